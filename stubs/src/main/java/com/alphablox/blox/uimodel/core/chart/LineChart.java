/* Stand-in for the OLAP engine's line chart: its data series, each drawn on a numeric axis. */
package com.alphablox.blox.uimodel.core.chart;

import com.alphablox.blox.uimodel.core.chart.common.NumericAxis;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart {
    private final List<SingleValueDataSeries> series = new ArrayList<SingleValueDataSeries>();
    private final List<NumericAxis> axes = new ArrayList<NumericAxis>();
    private final NumericAxis[] sideAxes = {new NumericAxis(NumericAxis.LEFT), new NumericAxis(NumericAxis.RIGHT)};

    public LineChart(String name) {
        super(name);
    }

    public SingleValueDataSeries[] getAllDataSeries() {
        return series.toArray(new SingleValueDataSeries[0]);
    }

    public int getDataSeriesCount() {
        return series.size();
    }

    public SingleValueDataSeries getDataSeries(int index) {
        return series.get(index);
    }

    /** The chart's axis on the given side; each side has one. */
    public NumericAxis getNumericAxis(int side, int index) {
        return sideAxes[side];
    }

    public void addDataSeries(SingleValueDataSeries s, NumericAxis axis) {
        series.add(s);
        axes.add(axis);
    }

    public void removeDataSeries(int index) {
        series.remove(index);
        axes.remove(index);
    }
}
