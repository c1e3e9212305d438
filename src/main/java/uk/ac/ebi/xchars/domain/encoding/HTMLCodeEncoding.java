package uk.ac.ebi.xchars.domain.encoding;

public class HTMLCodeEncoding extends AbstractEncoding {

    private HTMLCodeEncoding(String variableValue) {
        super(variableValue);
    }

    public static HTMLCodeEncoding valueOf(String variableValue) {
        return new HTMLCodeEncoding(variableValue);
    }

    public String getValue() {
        StringBuffer value = new StringBuffer();
        // Wraps the value as a named entity, so "alpha" gives "&alpha;". The value is not escaped.
        value.append("&");
        value.append(this.getVariableValue());
        value.append(";");
        return value.toString();
    }

}
