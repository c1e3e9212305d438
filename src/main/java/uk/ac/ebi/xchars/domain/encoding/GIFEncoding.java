package uk.ac.ebi.xchars.domain.encoding;

import uk.ac.ebi.xchars.domain.ImageUsageConstant;

public class GIFEncoding extends AbstractEncoding {
    private ImageUsageConstant imageUsageConstant;
    private String relativePath;

    /**
     * Constructor for the GIF subclass of Encoding
     *
     * @param variableValue      the file name of the image without extension
     * @param imageUsageConstant how the image is referenced
     * @param relativePath       the path prepended to the file name
     */
    private GIFEncoding(String variableValue, ImageUsageConstant imageUsageConstant, String relativePath) {
        super(variableValue); // variableValue is the filename without .gif
        // Checked here because getValue appends both without null tests. The file name itself is
        // checked in AbstractEncoding.
        if (imageUsageConstant == null || relativePath == null) {
            throw new NullPointerException();
        }

        this.imageUsageConstant = imageUsageConstant;
        this.relativePath = relativePath;
    }

    public static GIFEncoding valueOf(String variableValue, ImageUsageConstant imageUsageConstant, String relativePath) {
        return new GIFEncoding(variableValue, imageUsageConstant, relativePath);
    }


    public String getValue() {
        StringBuffer value = new StringBuffer();
        // Usage is compared by identity, so only the IMG_TAG constant itself adds the tag.
        // Example: path "img/" and name "alpha" give <img src="img/alpha.gif">, or img/alpha.gif
        // for FILE.
        if (imageUsageConstant == ImageUsageConstant.IMG_TAG) {
            value.append("<img src=\"");
        }
        // The path is joined to the name with no separator in between.
        value.append(relativePath);
        value.append(this.getVariableValue());
        value.append(".gif");

        if(imageUsageConstant == ImageUsageConstant.IMG_TAG) {
            value.append("\">");
        }
        return value.toString();
    }

    public ImageUsageConstant getImageUsageConstant() {
        return this.imageUsageConstant;
    }

    public String getRelativePath() {
        return this.relativePath;
    }
}
