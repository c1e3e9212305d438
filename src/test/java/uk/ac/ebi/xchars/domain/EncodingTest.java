/*
 * Exercises the encoding factory, lookup of EncodingType by name, and the EncodingSet through
 * which a Character reads its encodings. Encodings are built directly and compared by their
 * rendered values, then a set's lookup, default, copying and removal are checked.
 */
package uk.ac.ebi.xchars.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import uk.ac.ebi.xchars.domain.encoding.Encoding;
import uk.ac.ebi.xchars.domain.encoding.EncodingFactory;
import uk.ac.ebi.xchars.domain.encoding.EncodingSet;

public class EncodingTest {

    @Test
    public void encodesACharacterInEachKindOfType() {
        // A lowercase type name resolves here, while the capitalised name "GIF" below gives null.
        Encoding entity = EncodingFactory.valueOf(EncodingType.valueOf("html_code"), "alpha");
        assertEquals("&alpha;", entity.getValue());
        // The extended HTML value is passed escaped and renders unescaped.
        assertEquals("<sub>", EncodingFactory.valueOf(EncodingType.EXTENDED_HTML, "&lt;sub&gt;").getValue());
        assertEquals("<sup>2</sup>", EncodingFactory.valueOfHtmlEncodingType("2", "sup").getValue());
        List elements = new ArrayList();
        elements.add(entity);
        elements.add(EncodingFactory.valueOf(EncodingType.UNICODE, "945"));
        // A composed encoding joins the values of its parts in list order.
        assertEquals("&alpha;&#945;", EncodingFactory.valueOfComposedEncodingType(elements).getValue());
        assertEquals("<img src=\"img/a.gif\">",
                EncodingFactory.valueOfGifEncodingType("a", ImageUsageConstant.IMG_TAG, "img/").getValue());
        // With a copy of IMG_TAG rather than IMG_TAG itself, the JPEG encoding renders as the bare
        // path and file name instead of an img tag.
        assertEquals("img/a.jpg", EncodingFactory.valueOfJpegEncodingType("a",
                ImageUsageConstant.copy(ImageUsageConstant.IMG_TAG), "img/").getValue());
    }

    @Test
    public void unknownTypeNameGivesNull() {
        assertNull(EncodingType.valueOf("GIF"));
    }

    @Test
    public void encodingSetHoldsLooksUpAndCopiesACharactersEncodings() {
        Encoding unicode = EncodingFactory.valueOf(EncodingType.UNICODE, "945");
        EncodingSet set = new EncodingSet();
        set.addEncoding(EncodingType.UNICODE, unicode);
        Character alpha = new Character("alpha", set);
        assertSame(unicode, alpha.getEncoding("alpha", EncodingType.UNICODE));
        assertNull(alpha.getEncoding("alpha", EncodingType.HTML_CODE));
        // The set has no default, yet asking for a null type still returns an encoding, and its
        // value is empty.
        assertEquals("", alpha.getEncoding("alpha", null).getValue());

        // The copy gets its own default and HTML_CODE entry, and the last assertion shows that the
        // original set stays without HTML_CODE.
        EncodingSet copy = new EncodingSet(set);
        copy.setDefaultEncoding(unicode);
        copy.addEncoding(EncodingType.HTML_CODE, EncodingFactory.valueOf(EncodingType.HTML_CODE, "alpha"));
        assertSame(unicode, copy.getEncoding(EncodingType.UNICODE));
        assertSame(unicode, copy.getEncoding(null));
        assertNull(set.getEncoding(EncodingType.HTML_CODE));
    }

    @Test
    public void removeEncodingRemovesTheGivenEncoding() {
        Encoding unicode = EncodingFactory.valueOf(EncodingType.UNICODE, "945");
        EncodingSet set = new EncodingSet();
        set.addEncoding(EncodingType.UNICODE, unicode);
        // removeEncoding returns the encoding it removed, and null once that encoding is gone.
        assertSame(unicode, set.removeEncoding(unicode));
        assertNull(set.getEncoding(EncodingType.UNICODE));
        assertNull(set.removeEncoding(unicode));
    }
}
