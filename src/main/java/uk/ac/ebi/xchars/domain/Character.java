package uk.ac.ebi.xchars.domain;

import uk.ac.ebi.xchars.domain.encoding.Encoding;
import uk.ac.ebi.xchars.domain.encoding.EncodingSet;

/**
 * Character is a class that represents one logical character. A character has one or more associated encodings
 * based on the encoding type.
 * <p/>
 * A character may have a definition that defines the usage of that character.
 */
public class Character {
    private String content;
    private EncodingSet encoding;
    private Definition definition;


    /**
     * Constructor to create a character with no reference to a definition.
     *
     * @param content the character content
     */
    public Character(String content, EncodingSet encoding) {
        // Neither argument is checked. The definition stays null until setDefinition is called.
        this.content = content;
        this.encoding = encoding;
    }

    /**
     * Second constructor to create a character with reference to a definition.
     *
     * @param content    the content
     * @param definition the definition associated with this character
     */
    public Character(String content, EncodingSet encoding, Definition definition) {
        this.content = content;
        this.encoding = encoding;
        this.definition = definition;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * Looks the type up in the encoding set. A null type gives the set's default encoding, and a
     * type that was never added gives null.
     */
    public Encoding getEncoding(String character, EncodingType encodingType) {
        return encoding.getEncoding(encodingType);
    }

    public Definition getDefinition() {
        return this.definition;
    }

    public void setDefinition(Definition definition) {
        this.definition = definition;
    }
}
