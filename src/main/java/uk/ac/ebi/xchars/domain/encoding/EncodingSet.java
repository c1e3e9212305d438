package uk.ac.ebi.xchars.domain.encoding;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import uk.ac.ebi.xchars.domain.EncodingType;

/** represents a set of encodings that defines all encodings of a character. Additionally
 * it manages a default encodings that represents the character without any conversions.
 */
public class EncodingSet {

    private Map encodingSet;
    private Encoding defaultEncoding;

    public EncodingSet() {
        super();
        // Starts empty, so looking up any non-null type gives null until addEncoding is called.
        encodingSet = new HashMap();
        defaultEncoding = DefaultEncoding.INSTANCE;
    }

    /** Standard constructor for instantiation with all properties being given.
     * To instantiate an EncodingSet with a default empty encodingSet and a default default
     * encoding use the EncodingSet() constructor.
     *
     * @param encodingSet a map containing the EncodingType - Encoding pairs
     * @param defaultEncoding the default encoding
     */
    public EncodingSet(Map encodingSet, Encoding defaultEncoding) {
        // Both arguments are stored by reference, so the caller's map and this set share later
        // changes.
        if (encodingSet != null && defaultEncoding != null) {
            this.encodingSet = encodingSet;
            this.defaultEncoding = defaultEncoding;
        } else {
            throw new NullPointerException("Neither parameter 'encodingSet nor parameter 'defaultEncoding' can be null.");
        }
    }

    /** Copy constructor.
     *
     * @param instance the EncodingSet instance to be copied.
     */
    public EncodingSet(EncodingSet instance) {
        // this() must run first so that encodingSet holds a fresh map before the entries are
        // copied. The copy is shallow: a new map holding the same Encoding objects.
        this();
        if (instance == null) {
            throw new NullPointerException("Parameter 'instance' must not be null.");
        }
        this.defaultEncoding = instance.getDefaultEncoding();
        Map encodingSet = instance.getEncodingSet();
        for (Iterator it = encodingSet.keySet().iterator(); it.hasNext(); ) {
            Object encodingType = it.next();
            this.encodingSet.put(encodingType, encodingSet.get(encodingType));
        }
    }

    /**
     * Get the encoding of an encodingType from the EncodingSet
     *
     * @param encodingType the encoding type, or null for the default encoding
     */
    public Encoding getEncoding(EncodingType encodingType) {
        // A type that was never added gives null, not the default encoding.
        if (encodingType == null) {
            return defaultEncoding;
        } else {
            return (Encoding) encodingSet.get(encodingType);

        }
    }

    /**
     * Add an encoding type with the associated encoding.
     *
     * @param encodingType
     * @param encoding
     */
    public void addEncoding(EncodingType encodingType, Encoding encoding) {
        if (encodingType != null && encoding != null) {
            // An existing entry for the same type is replaced.
            encodingSet.put(encodingType, encoding);
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Remove the entry whose value is the given encoding.
     *
     * @param encoding the encoding to remove
     * @return the removed encoding, or null if the set does not hold it
     */
    public Encoding removeEncoding(Encoding encoding) {
        if (this.encodingSet.values().remove(encoding)) {
            return encoding;
        }
        return null;
    }

    public Map getEncodingSet() {
        // Returns the live map, so changes to it change this set.
        return encodingSet;
    }

    public void setEncodingSet(Map encodingSet) {
        this.encodingSet = encodingSet;
    }

    public Encoding getDefaultEncoding() {
        return defaultEncoding;
    }

    public void setDefaultEncoding(Encoding defaultEncoding) {
        this.defaultEncoding = defaultEncoding;
    }
}
