package uk.ac.ebi.xchars.domain;

/**
 * The text that defines the usage of a character or a character class.
 */
public class Definition {

    private String text;

    /**
     * @param text the text of the definition
     */
    public Definition(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
