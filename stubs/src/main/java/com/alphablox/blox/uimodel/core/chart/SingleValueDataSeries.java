/* Stand-in for the OLAP engine's chart data series: one value per category. */
package com.alphablox.blox.uimodel.core.chart;

public class SingleValueDataSeries {
    private Number[] data = new Number[0];
    private String seriesName;

    public Number[] getData() {
        return data;
    }

    public void setData(Number[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
