/* Stand-in for draw2d's label (draw2d is not served): a figure with a text and an icon. */
package org.eclipse.draw2d;

import org.eclipse.swt.graphics.Image;

public class Label extends Figure {

    private String text;
    private Image icon;
    private int textPlacement = PositionConstants.EAST;
    private int textAlignment = PositionConstants.CENTER;

    public Label(String text) {
        this(text, null);
    }

    public Label(Image icon) {
        this("", icon);
    }

    public Label(String text, Image icon) {
        this.text = text;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Without a renderer no text is cut short. */
    public boolean isTextTruncated() {
        return false;
    }

    public void setTextPlacement(int placement) {
        textPlacement = placement;
    }

    public void setTextAlignment(int alignment) {
        textAlignment = alignment;
    }
}
