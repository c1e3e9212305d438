package uk.ac.ebi.xchars.domain;

/**
 * The encoding types are all constants and therefore final.
 */
public class EncodingType implements Cloneable {
    /**
     * The constructor is private, so these constants are the only instances. That is why
     * EncodingFactory can compare types with == instead of equals.
     */
    public static final EncodingType UNICODE = new EncodingType("unicode");
    public static final EncodingType HTML_CODE = new EncodingType("html_code");
    public static final EncodingType HTML = new EncodingType("html");
    public static final EncodingType EXTENDED_HTML = new EncodingType("ehtml");
    public static final EncodingType GIF = new EncodingType("gif");
    public static final EncodingType JPG = new EncodingType("jpg");
    public static final EncodingType SWISSPROT_CODE = new EncodingType("sp_code");
    public static final EncodingType CHEBI_CODE = new EncodingType("chebi_code");
    public static final EncodingType COMPOSED = new EncodingType("composed");

    private final String myName;

    /**
     * This method should be used to extract encoding type constants from Strings. 
     *
     * @param encodingTypeString an encoding type in String form that is to be transformed into an EncodingType object
     * @return EncodingType the encoding type constant that represents the String parameter, or null if none matches
     */
    public static EncodingType valueOf(String encodingTypeString) {

        // Always returns one of the constants above, never a new object, so identity tests on the
        // result hold. An unknown name gives null.
        EncodingType encodingType = null;

        // A null name throws instead of returning null, so a null result always means an unknown
        // name.
        if (encodingTypeString == null) {
            throw new NullPointerException();
        }
        // Matching is exact and case-sensitive, so "GIF" gives null.
        if (encodingTypeString.equals(GIF.toString())) {
            encodingType = GIF;
        } else if (encodingTypeString.equals(JPG.toString())) {
            encodingType = JPG;
        } else if (encodingTypeString.equals(HTML.toString())) {
            encodingType = HTML;
        } else if (encodingTypeString.equals(HTML_CODE.toString())) {
            encodingType = HTML_CODE;
        } else if (encodingTypeString.equals(EXTENDED_HTML.toString())) {
            encodingType = EXTENDED_HTML;
        } else if (encodingTypeString.equals(SWISSPROT_CODE.toString())) {
            encodingType = SWISSPROT_CODE;
        } else if (encodingTypeString.equals(UNICODE.toString())) {
            encodingType = UNICODE;
        } else if (encodingTypeString.equals(COMPOSED.toString())) {
            encodingType = COMPOSED;
        } else if (encodingTypeString.equals(CHEBI_CODE.toString())) {
        	encodingType = CHEBI_CODE;
        }

        return encodingType;
    }

    /**
     * The Constructor is private to prevent creation of further EncodingTypes after the constants have been initialised
     *
     * @param name the name of the encoding type; this is an informal descriptor
     */
    private EncodingType(String name) {
        this.myName = name;
    }

    /**
     * Utility method required by the factory method
     *
     * @return an encoding type in String form
     */
    public String toString() {
        return this.myName;
    }

    /**
     * Overridden method to handle checking for equality of two EncodingType objects
     *
     * @param o the other object this object has to be checked for equality with
     * @return true if the other object is an EncodingType with the same name
     */
    public boolean equals(Object o) {
        // Equality depends only on the name, as hashCode does. The two stay consistent when types
        // are used as map keys, as in EncodingSet.
        if (this == o) return true;
        if (!(o instanceof EncodingType)) return false;

        final EncodingType encodingType = (EncodingType) o;

        if (myName != null ? !myName.equals(encodingType.myName) : encodingType.myName != null) return false;

        return true;
    }

    public int hashCode() {
        return (myName != null ? myName.hashCode() : 0);
    }
}
