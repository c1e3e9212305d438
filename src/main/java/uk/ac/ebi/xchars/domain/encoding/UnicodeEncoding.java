package uk.ac.ebi.xchars.domain.encoding;

public class UnicodeEncoding extends AbstractEncoding {

    private UnicodeEncoding(String variableValue) {
        super(variableValue);
    }

    public static UnicodeEncoding valueOf(String variableValue) {
        return new UnicodeEncoding(variableValue);
    }

    public String getValue() {
        StringBuffer value = new StringBuffer();
        // Builds a numeric character reference, so "945" gives "&#945;". The value is inserted as
        // it stands.
        value.append("&#");
        value.append(this.getVariableValue());
        value.append(";");
        return value.toString();
    }

}
