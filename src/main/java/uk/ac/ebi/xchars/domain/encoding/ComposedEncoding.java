package uk.ac.ebi.xchars.domain.encoding;

import java.util.List;

public class ComposedEncoding extends AbstractEncoding {

    private List elements;

    /**
     * Constructor for the Composed Encoding.
     *
     * @param elements A List of Encoding objects whose values are concatenated
     */
    private ComposedEncoding(List elements) {
        // The list is kept by reference, so later changes to it show up in getValue.
        this.elements = elements;
    }

    public static ComposedEncoding valueOf(List elements) {
        return new ComposedEncoding(elements);
    }

    /**
     * Concatenates the values of all contained encodings in order.
     *
     * @return String representing a compilation of all the encoding Strings held by this ComposedEncoding object
     */
    public String getValue() {
        StringBuffer value = new StringBuffer();
        // Every element must be an Encoding, or a ClassCastException is thrown. An empty list
        // gives an empty string. Example: HTML code "alpha" followed by Unicode "945" gives
        // "&alpha;&#945;".
        for (int i = 0; i < elements.size(); i++) {
            value.append(((Encoding)elements.get(i)).getValue());
        }
        return value.toString();
    }

}
