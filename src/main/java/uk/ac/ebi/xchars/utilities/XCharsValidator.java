package uk.ac.ebi.xchars.utilities;

import java.io.StringReader;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import uk.ac.ebi.xchars.SpecialCharacters;
import uk.ac.ebi.xchars.XMLErrorReport;

/**
 * Validates input to be correct XML.
 */
public class XCharsValidator {

    /**
     * Logger for this class
     */
    static transient Logger logger = Logger
            .getLogger(XCharsValidator.class.getPackage().getName());

    /**
     * Xml parser.
     */
    static XMLReader PARSER;

    static {
        try {
            PARSER = SAXParserFactory.newInstance().newSAXParser()
                    .getXMLReader();
        } catch (Exception e) {
            // If creation fails, PARSER stays null. Parsing then throws, and every text is
            // reported as invalid.
            logger.severe(e.getMessage());
        }
    }

    /**
     * Special character instance needed to validate.
     */
    static SpecialCharacters INSTANCE;

    static {
        INSTANCE = SpecialCharacters.getInstance("");
    }

    /**
     * Validates a text, finds errors and the position(s) of them.
     * 
     * @param text
     *            String which should be validated. Must be not null.
     * @return If <code>text</code> is valid xml <code>null</code> is
     *         returned. Otherwise a <code>XMLErrorReport</code> object is
     *         returned.
     * 
     * @see XMLErrorReport
     */
    static public XMLErrorReport validate(String text) {
        // Null input is rejected explicitly rather than failing later inside the regex matcher.
        if (text == null) {
            throw new NullPointerException(
                    "Parameter 'text' must not be null.");
        }
        XMLErrorReport errorReport = null;
        boolean wasFound = false;

        // Parse errors and unbalanced brackets are rejected before any tag matching is done. The
        // same code 2 is used when brackets appear without recognised tags.
        if (!validateNoIllegalArrows(text)) {
            errorReport = new XMLErrorReport(0, 2, text);
            logger.fine(errorReport.getErrorMessage());
            return errorReport;
        }

        // Only tags made of word characters match. Tags with attributes or spaces fall through to
        // the hasTags check below.
        Pattern tag = Pattern.compile("\\<(\\/?\\w+?)\\>");
        Matcher tagMatcher = tag.matcher(text);

        // Elements with content are checked first, and the first error found ends validation.
        if (tagMatcher.find()) {
            wasFound = true;
            errorReport = validateElementWithContent(text);
            if (errorReport != null) {
                return errorReport;
            }
        }
        
        // Every self-closing tag is passed on for checking, and the first error found ends validation.
        tag = Pattern.compile("\\<(\\w+?)\\/\\>");
        tagMatcher = tag.matcher(text);

        while (tagMatcher.find()) {
            wasFound = true;
            errorReport = validateElementWithoutContent(text, tagMatcher);
            if (errorReport != null) {
                return errorReport;
            }
        }
        /*
         * The text contains angle brackets but no recognised tags. In this
         * case the input is marked as xml not well formed.
         */
        if (!wasFound && hasTags(text)) {
            errorReport = new XMLErrorReport(0, 2, text);
            logger.fine(errorReport.getErrorMessage());
            return errorReport;
        }
        return errorReport;
    }
    
    /**
     * Validates an XML element without content.
     * 
     * @param text
     *            The thing which should be validated.
     * @param tagMatcher
     *            <code>java.util.regex.Matcher</code> with matched start and
     *            end tag of an empty element.
     * @return <code>null</code> if <code>text</code> is valid, otherwise a
     *         <code>XMLErrorReport</code>.
     */
    static private XMLErrorReport validateElementWithoutContent(String text, 
            Matcher tagMatcher) {
        XMLErrorReport errorReport = null;
        
        int tagStart = tagMatcher.start(0);
        int tagEnd = tagMatcher.end(0);
        
        if (!validateXMLElement(text, 0, 0, tagStart, tagEnd, false)) {
            errorReport = new XMLErrorReport(tagStart, 4, text);
            return errorReport;
        }
        return errorReport;
    }

    /**
     * Validates an XML element with content.
     * 
     * @param text
     *            The thing which should be checked.
     * @return <code>null</code> if <code>text</code> is valid, otherwise a
     *         <code>XMLErrorReport</code>.
     */
    static private XMLErrorReport validateElementWithContent(String text) {
        logger.fine("validateElementWithContent: " + text);

        XMLErrorReport errorReport = null;
        Pattern startTag = Pattern.compile("\\<(\\w+?)\\>");
        boolean startTagsExist = false; 

        /*
         * the index in text indicating the start of the last end tag found
         */
        int endTagStart = 0;

        /*
         * Loop over all start tags.
         */
        Matcher startTagMatcher = startTag.matcher(text);
        while (startTagMatcher.find()) {
            startTagsExist = true;

            /*
             * String between the '<' and '>'. e.g. if <code>startTag</code> ==
             * <code>"<taxon>"</code> then <code>startTagName</code> is
             * <code>"taxon"</code>.
             */
            String startTagName = startTagMatcher.group(1);
            String startTagFullName = "<" + startTagName + ">";
            logger.fine("startTagName = " + startTagName);

            // Both indices are derived from group 1. For "a<b>x</b>", group 1 spans 2 to 3, so
            // startTagStart is 1 (the '<') and startTagEnd is 4 (just past the '>').
            int startTagEnd = startTagMatcher.end(1) + 1;
            int startTagStart = startTagMatcher.start(1) - 1;
            String endTagFullName = "</" + startTagName + ">";

            // Start tags that lie inside an element already handled are skipped, because that
            // element's content was validated by the recursive call.
            if (startTagEnd < endTagStart) {
                continue;
            }

            /*
             * Check if there is any end tag before the new start tag. If so,
             * the text is reported as invalid.
             */
            int startFrom =
                endTagStart == 0 ? endTagStart : endTagStart + 2;
            // Searching from endTagStart + 2 skips the "</" of the previous end tag. An end tag
            // that comes before the next start tag has no opening partner.
            int firstEndTagIndex = text.indexOf("</", startFrom);
            if (firstEndTagIndex != -1 && firstEndTagIndex < startTagStart) {
                String firstEndTag =
                    text.substring(
                            firstEndTagIndex,
                            text.indexOf('>', firstEndTagIndex));
        
                errorReport =
                    new XMLErrorReport(
                            startTagEnd, 
                            4, 
                            text);
                logger.fine(errorReport.getErrorMessage() + firstEndTag);
                return errorReport;
            }

            endTagStart =
                findEndTagStart(
                    text, 
                    endTagFullName, 
                    endTagStart, 
                    startTagEnd, 
                    startTagFullName);
            if (endTagStart != -1) {
                int endTagEnd =
                    endTagStart + endTagFullName.length();

                // The content between the tags is validated recursively. A failure there is
                // returned with its code replaced by 5.
                XMLErrorReport contentErrorReport =
                    XCharsValidator.validate(
                            text.substring(startTagEnd, endTagStart));
                if (contentErrorReport == null) {
                    if (!validateXMLElement(
                            text,
                            startTagEnd,
                            endTagStart,
                            startTagStart,
                            endTagEnd,
                            true)) {
                        errorReport =
                            new XMLErrorReport(
                                    startTagEnd,
                                    4,
                                    text);
                        return errorReport;
                    }
                } else {
                    contentErrorReport.setCode(5);
                    logger.fine(contentErrorReport.getErrorMessage());
                    return contentErrorReport;
                }
            }
            else {
                logger.fine(
                    "No end tag for '"
                        + startTagName
                        + "' found.");
                errorReport =
                    new XMLErrorReport(
                            endTagStart,
                            1,
                            text);
                return errorReport;
            }
        }

        // This is reached when the first pattern matched only end tags such as "</x>".
        if (!startTagsExist) {
            logger.fine(
                "At least one end tag exist which has not got any corresponding "
                    + "start tag.");
            errorReport =
                new XMLErrorReport(
                        endTagStart,
                        1,
                        text);
            return errorReport;
        }
        else {
            // A value of 0 still means no end tag was recorded. Setting it to -1 makes it
            // comparable with the result of lastIndexOf when nothing is found.
            if (endTagStart == 0) {
                endTagStart = -1;
            }
            // The last "</" in the text must belong to the last top-level element. Any later end
            // tag has no start tag.
            if (text.lastIndexOf("</") != endTagStart) {
                logger.fine(
                    "At least one end tag exist which has not got any corresponding "
                        + "start tag.");
                errorReport =
                    new XMLErrorReport(
                            endTagStart,
                            1,
                            text);
                return errorReport;
            }
        }
        return errorReport;
    }

    /**
     * Validates any XML element.
     *
     * @param text <code>String</code> which has to be checked.
     * @param startTagEnd Index of the first char of the element
     * <code>text</code>. Might be <code>0</code> if <code>hasContent</code>
     * is <code>false</code>.
     * @param endTagStart Index of the last char of the element
     * <code>text</code>. Might be <code>0</code> if <code>hasContent</code>
     * is <code>false</code>.
     * @param startTagStart Index of the beginning of the start tag of this
     * element.
     * @param endTagEnd Index of the end of the end tag of this element.
     * @param hasContent The method works different if the element has content.
     * @return <code>true</code> if the element <code>text</code> is valid,
     * <code>false</code> otherwise.
     */
    static private boolean validateXMLElement(
            String text,
            int startTagEnd,
            int endTagStart,
            int startTagStart,
            int endTagEnd,
            boolean hasContent) {
        String element;
        if (hasContent) {
            // The content is translated before the whole element is compared, so translatable
            // content on its own is not the only thing tested by the final comparison.
            String innerElement = text.substring(startTagEnd, endTagStart);
            String translatedInnerElement = INSTANCE.xml2Display(innerElement);
            element =
                new StringBuffer()
                    .append(text.substring(startTagStart, startTagEnd))
                    .append(translatedInnerElement)
                    .append(text.substring(endTagStart, endTagEnd))
                    .toString();
        }
        else {
            element = text.substring(startTagStart, endTagEnd);
        }
        String translatedElement = INSTANCE.xml2Display(element);
        logger.fine("element = " + element);
        logger.fine("translatedElement = " + translatedElement);

        // The element counts as valid only if xml2Display changes it. With hasContent false, only
        // the matched tag is compared.
        if (translatedElement.equals(element)) {
            logger.fine("Element '" + element + "' is not existing");
            return false;
        }
        return true;
    }

    /**
     * Validates if <code>&lt;</code> and <code>&gt;</code> belong together. Such
     * as <code>&lt;code/&gt;</code> or <code>&lt;code&gt;some text&lt;br
     *  /&gt;&lt;/code&gt;</code>.
     *  
     *
     * @param text <code>String</code> which should be checked.
     * @return <code>true</code> if all of the angles are valid,
     * <code>false</code> otherwise.
     */
    static private boolean validateNoIllegalArrows(String text) {
        try {
            // The text is wrapped in a single root so that plain text and several top-level
            // elements still parse as one document.
            String textWithRoot =
                new StringBuffer()
                    .append("<root>")
                    .append(text)
                    .append("</root>")
                    .toString();
            
            // The reader is created once and shared by every call.
            PARSER.parse(new InputSource(new StringReader(textWithRoot)));
        } catch (Exception e) {
            logger.fine(e.getMessage());
            return false;
        }
        
        // The parser accepts a bare '>' in character data, so unequal bracket counts are checked
        // separately.
        int lessThanArrows = 
            countNumberOfOccurences(text, "<");
        int greaterThanArrows = 
            countNumberOfOccurences(text, ">");
        if (lessThanArrows == greaterThanArrows) {
            return true;
        }
        return false;
    }

    /**
     * Finds what should be the end tag index of the start tag identified by
     * <code>startTagFullName</code>.
     */
    static private int findEndTagStart(
            String text,
            String endTagFullName,
            int endTagStart,
            int startTagEnd,
            String startTagFullName) {
        int startTagCounter = 0;
        int countFromIndex = startTagEnd;
        int currentIndex;

        // The search starts one past the previous end tag so that tag is not found again. Each
        // same-named start tag before the candidate end tag then pushes the match one end tag
        // further. For "<i><i>a</i></i>" with startTagEnd 3, the first "</i>" is at 8 and one
        // "<i>" at 3 precedes it, so the result moves on to 12.
        endTagStart =
            text.indexOf(endTagFullName, endTagStart + 1);
        currentIndex =
            text.indexOf(startTagFullName, countFromIndex);
        while (currentIndex != -1 && currentIndex < endTagStart) {
            startTagCounter++;
            // Moving two characters on avoids finding the same start tag again.
            countFromIndex = currentIndex + 2;
            currentIndex =
                text.indexOf(startTagFullName, countFromIndex);
        }

        if (startTagCounter != 0) {
            while (startTagCounter != 0) {
                int previousEndTagStart = endTagStart;
                endTagStart =
                    text.indexOf(endTagFullName, endTagStart + 2);
                int nextStartTag =
                    text.indexOf(startTagFullName, previousEndTagStart);
                // A counter is only released when no further same-named start tag opens before the
                // newly found end tag.
                if (nextStartTag == -1 || nextStartTag >= endTagStart) {
                    startTagCounter--;
                }
            }
        }
        return endTagStart;
    }

    /**
     * Counts how often some <code>String</code> occurs within another
     * <code>String</code>.
     *
     * @param text <code>String</code> where to find the occurences.
     * @param textToFind <code>String</code> which should be found within
     * <code>text</code>.
     * @return number of occurences.
     */
    static private int countNumberOfOccurences(
            String text,
            String textToFind) {
        int counter = 0;
        int startFromCounter =
            text.indexOf(textToFind, 0);
        while (startFromCounter != -1) {
            counter++;
            startFromCounter =
                text.indexOf(textToFind, startFromCounter + 1);
        }
        return counter;
    }

    /**
     * Checks if a <code>String</code> has &lt; or &gt;.
     *
     * @param text <code>String</code> which should be checked.
     * @return <code>true</code> if <code>text</code> has angle brackets,
     * <code>false</code> otherwise.
     */
    static private boolean hasTags(String text) {
        int lessThanArrows =
            text.indexOf("<");
        int greaterThanArrows =
            text.indexOf(">");
        // A single '<' or '>' alone is enough to count as having tags.
        if (lessThanArrows == -1 && greaterThanArrows == -1) {
            return false;
        }
        return true;   
    }
}
