package uk.ac.ebi.xchars.domain.encoding;

public abstract class AbstractEncoding implements Encoding {

    private String variableValue;

    abstract public String getValue();

    /**
     * Constructor should only be called from subclasses which need to access the variableValue
     * to create a composed encoding String.
     */
    AbstractEncoding() {
        // Used by encodings that build their value elsewhere. Setting a value here keeps
        // getVariableValue non-null for every subclass.
        variableValue = "";
    }

    /**
     * Package-private Constructor for all encodings that are valid without reference to other Strings.
     *
     * @param variableValue the String holding the encoding String
     */
    AbstractEncoding(String variableValue) {
        // Rejecting null here lets subclasses append getVariableValue without their own null
        // check.
        if (variableValue == null) {
            throw new NullPointerException("Parameter 'variableValue' must not be null.");
        }
        this.variableValue = variableValue;
    }

    /**
     * Method for subclasses to access the variableValue
     *
     * @return String the encoding value
     */
    String getVariableValue() {
        return variableValue;
    }

}
