package uk.ac.ebi.xchars.domain.encoding;

import uk.ac.ebi.xchars.domain.ImageUsageConstant;

public class JPGEncoding extends AbstractEncoding {

    private ImageUsageConstant imageUsageConstant;
    private String relativePath;

    /**
     * Constructor for the JPG subclass of Encoding
     *
     * @param variableValue      the file name of the image without extension
     * @param imageUsageConstant how the image is referenced
     * @param relativePath       the path prepended to the file name
     */
    private JPGEncoding(String variableValue, ImageUsageConstant imageUsageConstant, String relativePath) {
        super(variableValue); // variableValue is the filename without .jpg
        // Checked here because getValue appends both without null tests. The file name itself is
        // checked in AbstractEncoding.
        if (imageUsageConstant == null || relativePath == null) {
            throw new NullPointerException();
        }
        this.imageUsageConstant = imageUsageConstant;
        this.relativePath = relativePath;
    }

    public static JPGEncoding valueOf(String variableValue, ImageUsageConstant imageUsageConstant, String relativePath) {
        return new JPGEncoding(variableValue, imageUsageConstant, relativePath);
    }


    public String getValue() {
        StringBuffer value = new StringBuffer();
        // Usage is compared by identity, so only the IMG_TAG constant itself adds the tag.
        // Example: path "img/" and name "alpha" give <img src="img/alpha.jpg">, or img/alpha.jpg
        // for FILE.
        if (imageUsageConstant == ImageUsageConstant.IMG_TAG) {
            value.append("<img src=\"");
        }
        // The path is joined to the name with no separator in between.
        value.append(relativePath);
        value.append(this.getVariableValue());
        value.append(".jpg");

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
