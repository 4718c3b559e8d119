/* Stand-in for the OLAP engine's chart component of a present blox: the chart's settings. */
package com.alphablox.blox;

import com.alphablox.blox.uimodel.BloxModel;

import java.util.HashMap;
import java.util.Map;

public class ChartBlox extends DataViewBlox {
    private final BloxModel model;
    private final Map<String, String> settings = new HashMap<String, String>();
    private boolean autoAxesPlacement = true;
    private final ToolbarBlox toolbarBlox = new ToolbarBlox();

    public ChartBlox() {
        this(new BloxModel());
    }

    public ChartBlox(BloxModel model) {
        this.model = model;
    }

    public BloxModel getBloxModel() {
        return model;
    }

    public String getSetting(String name) {
        return settings.get(name);
    }

    /** The same setting as setChartType. */
    public void setType(String type) {
        setChartType(type);
    }

    public void setTitle(String title) {
        settings.put("title", title);
    }

    public void setMenubarVisible(boolean menubarVisible) {
        settings.put("menubarVisible", String.valueOf(menubarVisible));
    }

    public void setRightClickMenuEnabled(boolean rightClickMenuEnabled) {
        settings.put("rightClickMenuEnabled", String.valueOf(rightClickMenuEnabled));
    }

    public ToolbarBlox getToolbarBlox() {
        return toolbarBlox;
    }

    public void setChartType(String chartType) {
        settings.put("chartType", chartType);
    }

    public void setXAxis(String dimension) {
        settings.put("xAxis", dimension);
    }

    public void setY1Axis(String members) {
        settings.put("y1Axis", members);
    }

    public void setY2Axis(String members) {
        settings.put("y2Axis", members);
    }

    public void setLineSeries(String series) {
        settings.put("lineSeries", series);
    }

    public void setBarSeries(String series) {
        settings.put("barSeries", series);
    }

    public void setAreaSeries(String series) {
        settings.put("areaSeries", series);
    }

    public void setLegend(String legend) {
        settings.put("legend", legend);
    }

    public void setFilter(String filter) {
        settings.put("filter", filter);
    }

    public void setAutoAxesPlacement(boolean autoAxesPlacement) {
        this.autoAxesPlacement = autoAxesPlacement;
    }
}
