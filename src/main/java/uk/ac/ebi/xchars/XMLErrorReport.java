package uk.ac.ebi.xchars;

/**
 * Describes the error that XCharsValidator found in a text: where it is, what kind it is and the text
 * that was checked.
 */
public class XMLErrorReport {

    private int position;
    private int code;
    private String text;

    /**
     * @param position the index in <code>text</code> where the error was found
     * @param code     1 a start tag without its end tag, or an end tag without its start tag; 2 text
     *                 that is not well-formed XML; 4 an element that is no known character class; 5 an
     *                 error inside an element's content
     * @param text     the text that was checked
     */
    public XMLErrorReport(int position, int code, String text) {
        this.position = position;
        this.code = code;
        this.text = text;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Builds the message from the current code, the position and the text.
     *
     * @return the message, e.g. <code>Error 4 at position 0: element is no known character class
     *         in '&lt;foo/&gt;'</code>
     */
    public String getErrorMessage() {
        String description;
        switch (code) {
            case 1:
                description = "start tag without end tag, or end tag without start tag";
                break;
            case 2:
                description = "text is not well-formed XML";
                break;
            case 4:
                description = "element is no known character class";
                break;
            case 5:
                description = "error inside an element's content";
                break;
            default:
                description = "unknown error";
        }
        return "Error " + code + " at position " + position + ": " + description + " in '" + text + "'";
    }
}
