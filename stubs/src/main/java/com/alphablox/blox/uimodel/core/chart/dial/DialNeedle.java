/*
 * Stand-in for the OLAP reporting engine's needle of a dial.
 */
package com.alphablox.blox.uimodel.core.chart.dial;

public class DialNeedle {

    private double value;
    private String color;
    private String tooltip;
    private int endType;
    private int endWidth;
    private int needleWidth;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setEndType(int endType) {
        this.endType = endType;
    }

    public void setEndWidth(int endWidth) {
        this.endWidth = endWidth;
    }

    public void setNeedleWidth(int needleWidth) {
        this.needleWidth = needleWidth;
    }
}
