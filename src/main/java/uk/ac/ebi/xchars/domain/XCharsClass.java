package uk.ac.ebi.xchars.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * This class implement the structured representation of one character class. <br> Each class contains a Map of
 * characters that represent that class. <br> ie <SPACE> = sp <br> This would result in a Map of characters mapped to
 * the string "sp" where "sp" is not a text for the output of the class but just a representation of the class in
 * human readable form.
 */
public class XCharsClass {

    private String type;
    private Map characterAndEncodings;
    private boolean isSingleton;
    private Definition definition;

    /**
     * Constructor that will name the XCharsClass object
     *
     * @param type the name of the class
     */
    public XCharsClass(String type) {
        // isSingleton starts false. Only add with a null key sets it.
        this.type = type;
        this.isSingleton = false;
        // This map holds one kind of value only: all Characters or all Formattings.
        this.characterAndEncodings = new XCharsClassMap();
    }

    /**
     * constructor that will name the XCharsClass objecta and set a definition on the object
     *
     * @param type       the name of the class
     * @param definition the definition associated with the name
     */
    public XCharsClass(String type, Definition definition) {
        this.type = type;
        this.definition = definition;
        this.isSingleton = false;
        this.characterAndEncodings = new XCharsClassMap();
    }

    /**
     * Returns the name of the class
     *
     * @return the name of the class
     */
    public String getName() {
        return this.type;
    }

    /**
     * Method to return the character and associated encodings for the class
     *
     * @return A map containing the Key Characters and their associated Encodings
     */
    public Map getCharacterAndEncodings() {
        // Returns the live map, so puts made through it still pass the XCharsClassMap checks.
        return this.characterAndEncodings;
    }

    /**
     * Returns true if there is only one XChars character associated with this class, and false otherwise (ie it is a
     * collective class)
     *
     * @return true if the class is singleton, false otherwise
     */
    public boolean isSingleton() {
        return this.isSingleton;
    }

    /**
     * Method to add a class character and Object to an XChars class. The class element is generally the letter
     * representing the class in human-readable form.
     *
     * @param characterClassContent The content of the character class
     * @param characterOrFormatting An object of the character or formatting
     */
    public void add(String characterClassContent, Object characterOrFormatting) {
        // if the character class name is null..
        if (characterClassContent == null) {
            // .. and the class already holds an element ..
            if (!this.characterAndEncodings.isEmpty()) {
                // .. throw an exception
                throw new IllegalArgumentException("Attempt to create a singleton character class, " +
                        "but there is already an element existing!");
            }

            // .. otherwise set the class type to singleton
            this.isSingleton = true;
            // .. and add the character or formatting to the 'null' key class as a singleton character
            this.characterAndEncodings.put("", characterOrFormatting);
        } // otherwise add a standard (non-singleton) character to the class
        else {
            // A non-null key replaces any earlier value under the same key. The map's put still
            // refuses to mix Characters and Formattings.
            this.characterAndEncodings.put(characterClassContent, characterOrFormatting);
        }
    }

    /**
     * Overridden HashMap to handle uniqueness in the sense of XChars
     */
    private class XCharsClassMap extends HashMap {
        /**
         * The first value fixes the kind of the map, and each later value must have exactly the
         * same class. An empty map accepts either kind. A null value on a non-empty map throws
         * NullPointerException. Replacing the only entry with the other kind also throws.
         */
        public Object put(Object key, Object value) {
            if (!this.isEmpty()) {
                // Character here is the domain class of this package, not java.lang.Character.
                if (value.getClass().equals(Character.class)

                        && !this.values().iterator().next().getClass().equals(Character.class)) {

                    throw new IllegalArgumentException("This class already contains Formatting(s)");
                }

                if (value.getClass().equals(Formatting.class)

                        && !this.values().iterator().next().getClass().equals(Formatting.class)) {

                    throw new IllegalArgumentException("This class already contains Character(s)");
                }
            }

            return super.put(key, value);
        }
    }

    public Definition getDefinition() {
        return this.definition;
    }

    public void setDefinition(Definition definition) {
        this.definition = definition;
    }

}
