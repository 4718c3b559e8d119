/*
 * Stand-in for the OLAP reporting engine's chart text style.
 */
package com.alphablox.blox.uimodel.core.chart.common;

public class ChartTextStyle {

    private boolean bold;
    private int fontSize;
    private boolean textWrapped;

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setTextWrapped(boolean textWrapped) {
        this.textWrapped = textWrapped;
    }
}
