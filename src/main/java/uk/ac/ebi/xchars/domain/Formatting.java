package uk.ac.ebi.xchars.domain;

import uk.ac.ebi.xchars.domain.encoding.EncodingSet;

/**
 * Formatting is a tuple that represents a character that has a formatting applied to one or more sides of it.
 * Either side may be padded by other characters on that side. Each side can use its own encoding types. <br> These
 * settings are all encapsulated in the formatting object.
 */
public class Formatting {

    private Character character;
    private EncodingSet lhs;
    private EncodingSet rhs;

    /**
     * No argument is checked. lhs and rhs hold the encodings for the left and right side of the
     * character and are kept by reference.
     */
    public Formatting(Character character, EncodingSet lhs, EncodingSet rhs) {
        this.character = character;
        this.lhs = lhs;
        this.rhs = rhs;
    }

    public Character getCharacter() {
        return character;
    }

    public EncodingSet getLhs() {
        return lhs;
    }

    public EncodingSet getRhs() {
        return rhs;
    }
}
