/* Stand-in for the OLAP engine's numeric axis of a chart. */
package com.alphablox.blox.uimodel.core.chart.common;

public class NumericAxis {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private final int side;

    public NumericAxis(int side) {
        this.side = side;
    }

    public int getSide() {
        return side;
    }
}
