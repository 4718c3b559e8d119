/*
 * Stand-in for the OLAP reporting engine's dimensions of a dial chart.
 */
package com.alphablox.blox.uimodel.core.chart.dial;

public class DialDimensions {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public DialDimensions(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
