package uk.ac.ebi.xchars.domain;

/**
 * Constants describing how an image encoding is used: either as an HTML img tag or as a plain file path.
 * Copies of a constant can be created with {@link #copy(ImageUsageConstant)}.
 */
public class ImageUsageConstant {
    
    public static final ImageUsageConstant IMG_TAG = new ImageUsageConstant("img_tag");
    public static final ImageUsageConstant FILE = new ImageUsageConstant("file");
    
    private final String usage;

    private ImageUsageConstant( String usage ) {
        this.usage = usage;
    }
    
    /**
     * A copy has an equal usage string but is a different object. GIFEncoding and JPGEncoding test
     * usage with ==, so a copy of IMG_TAG gives a plain path.
     */
    private ImageUsageConstant( ImageUsageConstant instance ) {
        this.usage = new String(instance.usage);        
    }
    
    public static ImageUsageConstant copy( ImageUsageConstant instance ) {
        return new ImageUsageConstant( instance );
    }
    
    
    public String toString() {
        return usage;
    }
}
