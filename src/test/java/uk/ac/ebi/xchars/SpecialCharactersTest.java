/*
 * Checks that SpecialCharacters.xml2Display turns markup into display text, using instances read
 * from the bundled data file. Most tests share one instance with an empty image path. The image
 * test builds its own instance with "img/" so that the path shows in front of each image file
 * name.
 */
package uk.ac.ebi.xchars;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SpecialCharactersTest {

    private final SpecialCharacters specialCharacters = SpecialCharacters.getInstance("");

    @Test
    public void translatesMarkupToDisplayText() {
        assertEquals("H<sub>2</sub>O &#945;", specialCharacters.xml2Display("H<inf>2</inf>O <alpha/>"));
    }

    @Test
    public void translatesACollectiveKeyAndNestedElements() {
        // The collective class space maps each key to its own entry, so sp and nb give different
        // results.
        assertEquals("a&#32;b&nbsp;", specialCharacters.xml2Display("a<space>sp</space>b<space>nb</space>"));
        // The inner inf is counted when the end tag is searched for, so the outer element ends at
        // the last end tag, and its content is translated recursively.
        assertEquals("<sub>&#945;<sub>2</sub></sub>x",
                specialCharacters.xml2Display("<inf><alpha/><inf>2</inf></inf>x"));
    }

    @Test
    public void putsTheImagePathInFrontOfImages() {
        assertEquals("<img src=\"img/equilibrium.gif\"><img src=\"img/benzene.jpg\">",
                SpecialCharacters.getInstance("img/").xml2Display("<equilibrium/><benzene/>"));
    }

    @Test
    public void leavesUnknownElementsAndKeysAsTheyAre() {
        // The unknown foo keeps its tags, but its content is still translated. The unknown key xx
        // leaves its element whole, and a lone "<" matches no tag.
        assertEquals("<foo>&#945;</foo><space>xx</space> a < b",
                specialCharacters.xml2Display("<foo><alpha/></foo><space>xx</space> a < b"));
    }
}
