/*
 * Keeps a string and returns it unchanged from getValue; the superclass constructor rejects null,
 * so the value is never null.
 */
package uk.ac.ebi.xchars.domain.encoding;

public class SwissProtEncoding extends AbstractEncoding {

    private SwissProtEncoding(String variableValue) {
        super(variableValue);
    }

    public static SwissProtEncoding valueOf(String variableValue) {
        return new SwissProtEncoding(variableValue);
    }

    public String getValue() {
        return this.getVariableValue();
    }

}
