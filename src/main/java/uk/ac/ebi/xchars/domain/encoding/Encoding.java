package uk.ac.ebi.xchars.domain.encoding;

/**
 * An encoding has a encoding type and a character that is encoded in that encoding type. <br/> <br/> An encoding
 * type is basically the way a character is stored or ready to be presented to the users.
 */
public interface Encoding {

    /**
     * Returns the character as text, ready for output in this encoding.
     */
    public String getValue();
}
