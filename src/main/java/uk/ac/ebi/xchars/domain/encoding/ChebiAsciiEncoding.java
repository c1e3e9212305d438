package uk.ac.ebi.xchars.domain.encoding;

/**
 * This encoding type represents a human readable ascii encoding of chebi.
 */
public class ChebiAsciiEncoding extends AbstractEncoding {

    private ChebiAsciiEncoding(String variableValue) {
        super(variableValue);
    }

    public static ChebiAsciiEncoding valueOf(String variableValue) {
        return new ChebiAsciiEncoding(variableValue);
    }

    public String getValue() {
        // The stored value is returned unchanged, with no wrapping or escaping.
        return getVariableValue();
    }

}
