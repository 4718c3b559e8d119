/*
 * Stand-in for the OLAP reporting engine's coloured sector of a dial.
 */
package com.alphablox.blox.uimodel.core.chart.dial;

public class DialSector {

    private double startValue;
    private double stopValue;
    private String color;
    private String tooltip;

    public double getStartValue() {
        return startValue;
    }

    public void setStartValue(double startValue) {
        this.startValue = startValue;
    }

    public double getStopValue() {
        return stopValue;
    }

    public void setStopValue(double stopValue) {
        this.stopValue = stopValue;
    }

    public String getColorAsString() {
        return color;
    }

    public void setColor(String color) throws com.alphablox.util.InvalidPropertyException {
        this.color = color;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
}
