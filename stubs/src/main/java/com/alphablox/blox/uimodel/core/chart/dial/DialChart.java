/*
 * Stand-in for the OLAP reporting engine's dial chart (a gauge): its dials, title and legend. It draws no dial: it is
 * written as text, its title, then each dial's needles (their tooltips: value and target), scale and sectors (ranges).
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

    protected void render(StringBuilder out) {
        if (!isVisible()) {
            return;
        }
        if (chartTitle.isVisible() && chartTitle.getDisplayText() != null) {
            out.append(chartTitle.getDisplayText()).append('\n');
        }
        for (Dial dial : dials) {
            if (dial.getNeedles().isEmpty() && dial.getSectors().isEmpty()) {
                continue;
            }
            for (DialNeedle needle : dial.getNeedles()) {
                out.append(needle.getTooltip() != null ? needle.getTooltip() : String.valueOf(needle.getValue())).append('\n');
            }
            out.append("Scale: ").append(dial.getScale().getMinimum()).append(" - ").append(dial.getScale().getMaximum()).append('\n');
            for (DialSector sector : dial.getSectors()) {
                out.append(sector.getTooltip() != null ? sector.getTooltip() : sector.getStartValue() + " - " + sector.getStopValue())
                        .append('\n');
            }
        }
    }
}
