/*
 * Stand-in for the OLAP reporting engine's dial chart (a gauge): its dials, title and legend.
 */
package com.alphablox.blox.uimodel.core.chart.dial;

import com.alphablox.blox.uimodel.core.chart.Chart;
import com.alphablox.blox.uimodel.core.chart.common.Label;

import java.util.ArrayList;
import java.util.List;

public class DialChart extends Chart {

    private final List<Dial> dials = new ArrayList<Dial>();
    private final Label chartTitle = new Label();
    private final Label legend = new Label();
    private DialDimensions dimensions;

    public DialChart(String name) {
        super(name);
    }

    public void addDial(Dial dial) {
        dials.add(dial);
    }

    public List<Dial> getDials() {
        return dials;
    }

    public Label getChartTitle() {
        return chartTitle;
    }

    public Label getLegend() {
        return legend;
    }

    public void setDimensions(DialDimensions dimensions) {
        this.dimensions = dimensions;
    }
}
