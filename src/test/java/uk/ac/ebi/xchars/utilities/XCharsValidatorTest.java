/*
 * Checks that XCharsValidator.validate returns null for known markup, and otherwise a report whose
 * message gives the code, the position and the checked text.
 */
package uk.ac.ebi.xchars.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class XCharsValidatorTest {

    private static String message(String text) {
        return XCharsValidator.validate(text).getErrorMessage();
    }

    @Test
    public void knownMarkupIsValid() {
        assertNull(XCharsValidator.validate("H<inf>2</inf>O <alpha/> <space>sp</space><degC/>"));
    }

    @Test
    public void reportsEachKindOfError() {
        // An attribute on a known tag gives code 1 at position 0.
        assertEquals("Error 1 at position 0: start tag without end tag, or end tag without start tag"
                + " in '<inf x=\"1\">2</inf>'", message("<inf x=\"1\">2</inf>"));
        assertEquals("Error 2 at position 0: text is not well-formed XML in 'a < b'", message("a < b"));
        // Position 5 falls just past the five-character start tag.
        assertEquals("Error 4 at position 5: element is no known character class in '<foo>2</foo>'",
                message("<foo>2</foo>"));
        // The report holds only the inner content, so its text and position refer to that part and
        // not to the whole input.
        assertEquals("Error 5 at position 0: error inside an element's content in '<foo/>'",
                message("<inf><foo/></inf>"));
    }

    @Test
    public void reportsAnUnknownEmptyElementAfterAKnownOne() {
        // Position 8 is where the unknown element starts, right after the eight-character known
        // one.
        assertEquals("Error 4 at position 8: element is no known character class in '<alpha/><foo/>'",
                message("<alpha/><foo/>"));
    }
}
