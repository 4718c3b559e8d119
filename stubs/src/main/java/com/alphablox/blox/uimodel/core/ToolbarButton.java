/*
 * Stand-in for the OLAP reporting engine's UI model: a button of a toolbar.
 */
package com.alphablox.blox.uimodel.core;

public class ToolbarButton extends Component {

    private String imageURL;
    private boolean themeBasedImage;
    private boolean generateMissingImages;
    private boolean setBusyAfterEvent;

    public ToolbarButton() {
    }

    /** A button of that name, labelled with the title. */
    public ToolbarButton(String name, String title) {
        super(name);
        setTitle(title);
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

    public void setGenerateMissingImages(boolean generateMissingImages) {
        this.generateMissingImages = generateMissingImages;
    }

    public void setSetBusyAfterEvent(boolean setBusyAfterEvent) {
        this.setBusyAfterEvent = setBusyAfterEvent;
    }
}
