/*
 * Stand-in for the OLAP reporting engine's chart axis scale.
 */
package com.alphablox.blox.uimodel.core.chart.common;

public class AxisScale {

    private double minimum;
    private double maximum = 100;
    private double stepSize;

    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public double getStepSize() {
        return stepSize;
    }

    public void setStepSize(double stepSize) {
        this.stepSize = stepSize;
    }
}
