/*
 * Wraps a value in an open and close tag of a given HTML element. Both the value and the element
 * name are required to be non-null.
 */
package uk.ac.ebi.xchars.domain.encoding;

public class HTMLEncoding extends AbstractEncoding {

    private String htmlElement;


    private HTMLEncoding(String variableValue, String htmlElement) {
        super(variableValue);
        // The superclass constructor has already rejected a null value, so after this check
        // neither part can be null.
        if (htmlElement == null) {
            throw new NullPointerException("Parameter 'htmlElement' must not be null");
        } else {
            this.htmlElement = htmlElement;
        }
    }

    public static HTMLEncoding valueOf(String variableValue, String htmlElement) {
        return new HTMLEncoding(variableValue, htmlElement);
    }

    /**
     * Neither part is escaped; for example, value "2" with element "sub" gives "<sub>2</sub>".
     */
    public String getValue() {
        StringBuffer value = new StringBuffer();
        value.append("<");
        value.append(htmlElement);
        value.append(">");
        value.append(this.getVariableValue());
        value.append("</");
        value.append(htmlElement);
        value.append(">");
        return value.toString();
    }

    public String getHtmlElement() {
        return this.htmlElement;
    }

}
