/*
 * Stand-in for the OLAP reporting engine's UI model: an image.
 */
package com.alphablox.blox.uimodel.core;

public class Image extends Component {

    private String imageURL;
    private boolean themeBasedImage;

    public Image() {
    }

    public Image(String imageURL) {
        this.imageURL = imageURL;
    }

    public Image(String name, String imageURL) {
        super(name);
        this.imageURL = imageURL;
    }

    public Image(String name, String tooltip, String imageURL) {
        super(name);
        setTooltip(tooltip);
        this.imageURL = imageURL;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setThemeBasedImage(boolean themeBasedImage) {
        this.themeBasedImage = themeBasedImage;
    }
}
