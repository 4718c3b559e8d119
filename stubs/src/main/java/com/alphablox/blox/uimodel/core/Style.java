/*
 * Stand-in for the OLAP reporting engine's UI model: the style of a component.
 */
package com.alphablox.blox.uimodel.core;

public class Style {

    private String backgroundColor;
    private String foregroundColor;
    private boolean bold;
    private boolean italic;
    private int padding;
    private boolean border;
    private int borderStyle;
    private int borderWidth;
    private boolean topBorderEnabled;

    /** Reads the background and foreground colours of a CSS text. */
    static Style parse(String css) {
        Style style = new Style();
        for (String declaration : css.split(";")) {
            int colon = declaration.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String property = declaration.substring(0, colon).trim().toLowerCase();
            String value = declaration.substring(colon + 1).trim();
            if (property.equals("background-color")) {
                style.backgroundColor = value;
            } else if (property.equals("color")) {
                style.foregroundColor = value;
            } else if (property.equals("font-weight")) {
                style.bold = value.equals("bold");
            }
        }
        return style;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setForegroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

    public void setBorderStyle(int borderStyle) {
        this.borderStyle = borderStyle;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setTopBorderEnabled(boolean topBorderEnabled) {
        this.topBorderEnabled = topBorderEnabled;
    }
}
