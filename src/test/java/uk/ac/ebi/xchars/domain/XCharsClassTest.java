/*
 * Checks the rules that XCharsClass keeps as entries are added. A null key makes the single entry
 * of a singleton class, found under the empty key, and a second such entry is refused. One class
 * cannot hold both Character and Formatting entries. The shared fixtures have empty encoding sets,
 * because only membership is tested.
 */
package uk.ac.ebi.xchars.domain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import uk.ac.ebi.xchars.domain.encoding.EncodingSet;

public class XCharsClassTest {

    private final Character alpha = new Character("alpha", new EncodingSet());
    private final Formatting inf = new Formatting(alpha, new EncodingSet(), new EncodingSet());

    @Test
    public void groupsCharactersIntoSingletonAndCollectiveClasses() {
        XCharsClass singleton = new XCharsClass("alpha", new Definition("Greek small letter alpha"));
        singleton.add(null, alpha);
        assertTrue(singleton.isSingleton());
        assertSame(alpha, singleton.getCharacterAndEncodings().get(""));

        // Entries added under keys make the class collective, and each entry stays reachable by
        // its key.
        XCharsClass collective = new XCharsClass("space");
        Character space = new Character(" ", new EncodingSet());
        collective.add("sp", space);
        collective.add("a", alpha);
        assertFalse(collective.isSingleton());
        assertSame(space, collective.getCharacterAndEncodings().get("sp"));
    }

    @Test
    public void refusesASecondSingletonEntry() {
        XCharsClass xCharsClass = new XCharsClass("alpha");
        xCharsClass.add(null, alpha);
        try {
            // fail() runs only if this second keyless add does not throw IllegalArgumentException.
            xCharsClass.add(null, alpha);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void refusesToMixCharactersAndFormattings() {
        XCharsClass characters = new XCharsClass("space");
        characters.add("a", alpha);
        try {
            // A Formatting is refused once a Character is present.
            characters.add("i", inf);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        XCharsClass formattings = new XCharsClass("script");
        formattings.add("i", inf);
        try {
            // The reverse order is refused too, so whichever kind comes first fixes the class.
            formattings.add("a", alpha);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
