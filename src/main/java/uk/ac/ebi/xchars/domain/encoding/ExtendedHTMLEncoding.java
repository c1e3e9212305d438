/*
 * Holds a string with escaped angle brackets and gives it back with them restored as markup. The
 * superclass constructor rejects a null value, and instances come only from valueOf.
 */
package uk.ac.ebi.xchars.domain.encoding;

public class ExtendedHTMLEncoding extends AbstractEncoding {

    private ExtendedHTMLEncoding(String variableValue) {
        super(variableValue);
    }

    public static ExtendedHTMLEncoding valueOf(String variableValue) {
        return new ExtendedHTMLEncoding(variableValue);
    }

    public String getValue() {
        // Only &lt; and &gt; are unescaped. Example: "&lt;sub&gt;2&lt;/sub&gt;" gives
        // "<sub>2</sub>".
        String value = this.getVariableValue().replaceAll("\\&lt\\;", "<");
        return value.replaceAll("\\&gt\\;", ">");

    }

}
