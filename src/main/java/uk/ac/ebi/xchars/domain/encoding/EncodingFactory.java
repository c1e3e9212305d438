/*
 * Turns an encoding type and a raw value into the matching Encoding object. Types that need only
 * one string go through valueOf. HTML, composed, GIF and JPG encodings need extra arguments, so
 * they have their own methods, which hand those arguments straight to each class's own valueOf.
 */
package uk.ac.ebi.xchars.domain.encoding;

import java.util.List;

import uk.ac.ebi.xchars.domain.EncodingType;
import uk.ac.ebi.xchars.domain.ImageUsageConstant;

public class EncodingFactory {

    public static Encoding valueOf(EncodingType encodingType, String variableValue) {

        // The checks compare by reference, which works because each type is a single shared
        // constant; an equal type built any other way would not match.
        if (encodingType == EncodingType.UNICODE) {
            return UnicodeEncoding.valueOf(variableValue);
        }
        if (encodingType == EncodingType.HTML_CODE) {
            return HTMLCodeEncoding.valueOf(variableValue);
        }
        if (encodingType == EncodingType.EXTENDED_HTML) {
            return ExtendedHTMLEncoding.valueOf(variableValue);
        }
        if (encodingType == EncodingType.SWISSPROT_CODE) {
            return SwissProtEncoding.valueOf(variableValue);
        }
        if (encodingType == EncodingType.CHEBI_CODE){
            return ChebiAsciiEncoding.valueOf(variableValue);
        }

        // Reached for null, HTML, GIF, JPG and COMPOSED, so callers must use the dedicated methods
        // for those types.
        return null;
    }


    public static HTMLEncoding valueOfHtmlEncodingType(String variableValue, String htmlElement) {
        return HTMLEncoding.valueOf(variableValue, htmlElement);
    }

    public static ComposedEncoding valueOfComposedEncodingType(List elements) {
        return ComposedEncoding.valueOf(elements);
    }

    public static GIFEncoding valueOfGifEncodingType(String variableValue, ImageUsageConstant imageUsageConstant, String relativePath) {
        return GIFEncoding.valueOf(variableValue, imageUsageConstant, relativePath);
    }

    public static JPGEncoding valueOfJpegEncodingType(String variableValue, ImageUsageConstant imageUsageConstant, String relativePath) {
        return JPGEncoding.valueOf(variableValue, imageUsageConstant, relativePath);
    }

}
