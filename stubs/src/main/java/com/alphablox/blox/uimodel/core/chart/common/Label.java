/*
 * Stand-in for the OLAP reporting engine's chart label.
 */
package com.alphablox.blox.uimodel.core.chart.common;

public class Label {

    private String displayText;
    private ChartTextStyle textStyle;
    private boolean visible = true;

    public Label() {
    }

    public Label(String displayText) {
        this.displayText = displayText;
    }

    public String getDisplayText() {
        return displayText;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setTextStyle(ChartTextStyle textStyle) {
        this.textStyle = textStyle;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
