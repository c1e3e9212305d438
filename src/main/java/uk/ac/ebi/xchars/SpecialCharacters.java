package uk.ac.ebi.xchars;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import uk.ac.ebi.xchars.domain.Character;
import uk.ac.ebi.xchars.domain.EncodingType;
import uk.ac.ebi.xchars.domain.Formatting;
import uk.ac.ebi.xchars.domain.ImageUsageConstant;
import uk.ac.ebi.xchars.domain.XCharsClass;
import uk.ac.ebi.xchars.domain.encoding.Encoding;
import uk.ac.ebi.xchars.domain.encoding.EncodingFactory;
import uk.ac.ebi.xchars.domain.encoding.EncodingSet;

/**
 * Holds the character classes read from xchars.xml beside this class, and translates markup such as
 * <code>H&lt;inf&gt;2&lt;/inf&gt;O &lt;alpha/&gt;</code> into display text.
 */
public class SpecialCharacters {

    /**
     * A start tag or an empty element made of word characters only.
     */
    private static final Pattern TAG = Pattern.compile("\\<(\\w+)(\\/?)\\>");

    private String imagePath;

    /**
     * The XCharsClass objects, kept by name.
     */
    private Map classes = new HashMap();

    /**
     * @param imagePath the path put in front of the file name of every image encoding; "" means no path
     * @return a new instance holding the character classes of the data file
     */
    public static SpecialCharacters getInstance(String imagePath) {
        return new SpecialCharacters(imagePath);
    }

    private SpecialCharacters(String imagePath) {
        this.imagePath = imagePath;
        try {
            InputStream data = SpecialCharacters.class.getResourceAsStream("xchars.xml");
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data)
                    .getDocumentElement();
            List classElements = children(root, "class");
            for (int i = 0; i < classElements.size(); i++) {
                Element classElement = (Element) classElements.get(i);
                XCharsClass xCharsClass = new XCharsClass(classElement.getAttribute("name"));
                List entries = children(classElement, null);
                for (int j = 0; j < entries.size(); j++) {
                    Element entry = (Element) entries.get(j);
                    String key = entry.hasAttribute("key") ? entry.getAttribute("key") : null;
                    if (entry.getNodeName().equals("formatting")) {
                        xCharsClass.add(key, new Formatting(
                                character((Element) children(entry, "character").get(0)),
                                encodingSet((Element) children(entry, "lhs").get(0)),
                                encodingSet((Element) children(entry, "rhs").get(0))));
                    } else {
                        xCharsClass.add(key, character(entry));
                    }
                }
                classes.put(xCharsClass.getName(), xCharsClass);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the character classes from xchars.xml", e);
        }
    }

    /**
     * Replaces each known element by its display form: <code>&lt;name/&gt;</code> by the entry of the
     * singleton class name, <code>&lt;name&gt;key&lt;/name&gt;</code> by the entry under key, and the
     * content of a singleton formatting by its translation between the formatting's sides. Plain text,
     * stray brackets, unknown elements and unknown keys stay as they are.
     *
     * @param text the markup to translate
     * @return the display text
     */
    public String xml2Display(String text) {
        StringBuffer display = new StringBuffer();
        Matcher tag = TAG.matcher(text);
        int done = 0;
        while (tag.find(done)) {
            display.append(text.substring(done, tag.start()));
            done = tag.end();
            String name = tag.group(1);
            XCharsClass xCharsClass = (XCharsClass) classes.get(name);
            String shown = null;
            if (xCharsClass != null && tag.group(2).length() > 0) {
                if (xCharsClass.isSingleton()) {
                    shown = display(xCharsClass.getCharacterAndEncodings().get(""), null);
                }
            } else if (xCharsClass != null) {
                int endTagStart = findEndTagStart(text, name, done);
                if (endTagStart != -1) {
                    String content = text.substring(done, endTagStart);
                    Object entry = xCharsClass.getCharacterAndEncodings().get(content);
                    Object singleton = xCharsClass.getCharacterAndEncodings().get("");
                    if (xCharsClass.isSingleton() && singleton instanceof Formatting) {
                        shown = display(singleton, xml2Display(content));
                    } else if (entry != null) {
                        shown = display(entry, null);
                    }
                    if (shown != null) {
                        done = endTagStart + name.length() + 3;
                    }
                }
            }
            display.append(shown != null ? shown : tag.group());
        }
        display.append(text.substring(done));
        return display.toString();
    }

    /**
     * Finds the end tag of the element name whose content starts at from, counting nested elements of
     * the same name.
     *
     * @return the index of the matching end tag, or -1 if there is none
     */
    private static int findEndTagStart(String text, String name, int from) {
        String startTag = "<" + name + ">";
        String endTag = "</" + name + ">";
        int depth = 1;
        while (true) {
            int endTagStart = text.indexOf(endTag, from);
            int startTagStart = text.indexOf(startTag, from);
            if (endTagStart == -1) {
                return -1;
            }
            if (startTagStart != -1 && startTagStart < endTagStart) {
                depth++;
                from = startTagStart + startTag.length();
            } else if (--depth == 0) {
                return endTagStart;
            } else {
                from = endTagStart + endTag.length();
            }
        }
    }

    /**
     * A Character displays as its default encoding; a Formatting as its left side, the middle and its
     * right side, where a null middle stands for the display of the formatting's character.
     */
    private static String display(Object characterOrFormatting, String middle) {
        if (characterOrFormatting instanceof Formatting) {
            Formatting formatting = (Formatting) characterOrFormatting;
            if (middle == null) {
                middle = display(formatting.getCharacter(), null);
            }
            return formatting.getLhs().getEncoding(null).getValue() + middle
                    + formatting.getRhs().getEncoding(null).getValue();
        }
        Character character = (Character) characterOrFormatting;
        return character.getEncoding(character.getContent(), null).getValue();
    }

    private Character character(Element element) {
        return new Character(element.getAttribute("content"), encodingSet(element));
    }

    /**
     * Makes an EncodingSet of the encoding elements directly inside the given element.
     */
    private EncodingSet encodingSet(Element element) {
        EncodingSet encodingSet = new EncodingSet();
        List encodingElements = children(element, "encoding");
        for (int i = 0; i < encodingElements.size(); i++) {
            Element encodingElement = (Element) encodingElements.get(i);
            Encoding encoding = encoding(encodingElement);
            encodingSet.addEncoding(EncodingType.valueOf(encodingElement.getAttribute("type")), encoding);
            if ("true".equals(encodingElement.getAttribute("default"))) {
                encodingSet.setDefaultEncoding(encoding);
            }
        }
        return encodingSet;
    }

    private Encoding encoding(Element element) {
        EncodingType type = EncodingType.valueOf(element.getAttribute("type"));
        String value = element.getAttribute("value");
        if (type == EncodingType.HTML) {
            return EncodingFactory.valueOfHtmlEncodingType(value, element.getAttribute("element"));
        }
        if (type == EncodingType.GIF) {
            return EncodingFactory.valueOfGifEncodingType(value, ImageUsageConstant.IMG_TAG, imagePath);
        }
        if (type == EncodingType.JPG) {
            return EncodingFactory.valueOfJpegEncodingType(value, ImageUsageConstant.IMG_TAG, imagePath);
        }
        if (type == EncodingType.COMPOSED) {
            List elements = new ArrayList();
            List encodingElements = children(element, "encoding");
            for (int i = 0; i < encodingElements.size(); i++) {
                elements.add(encoding((Element) encodingElements.get(i)));
            }
            return EncodingFactory.valueOfComposedEncodingType(elements);
        }
        return EncodingFactory.valueOf(type, value);
    }

    /**
     * @param name the element name to keep, or null for every element
     * @return the elements directly inside parent
     */
    private static List children(Element parent, String name) {
        List children = new ArrayList();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (name == null || node.getNodeName().equals(name))) {
                children.add(node);
            }
        }
        return children;
    }
}
