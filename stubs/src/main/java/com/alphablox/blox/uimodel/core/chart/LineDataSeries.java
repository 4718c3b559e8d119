/* Stand-in for the OLAP engine's line series of a line chart. */
package com.alphablox.blox.uimodel.core.chart;

import java.awt.Color;

public class LineDataSeries extends SingleValueDataSeries {
    private Color lineColor;
    private int lineType;

    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }
}
