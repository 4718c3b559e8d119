/*
 * Stand-in for the OLAP reporting engine's dial of a dial chart: its scale, sectors,
 * needles and tick labels.
 */
package com.alphablox.blox.uimodel.core.chart.dial;

import com.alphablox.blox.uimodel.core.chart.common.AxisScale;
import com.alphablox.blox.uimodel.core.chart.common.Label;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Dial {

    private final List<DialNeedle> needles = new ArrayList<DialNeedle>();
    private final List<DialSector> sectors = new ArrayList<DialSector>();
    private AxisScale scale = new AxisScale();
    private Label[] ticLabels = new Label[0];
    private int borderType;
    private String fillColor;
    private int radius;
    private int startAngle;
    private int stopAngle;
    private int ticPosition;
    private int ticWidth;

    public void addNeedle(DialNeedle needle) {
        needles.add(needle);
    }

    public List<DialNeedle> getNeedles() {
        return needles;
    }

    public void addSector(DialSector sector) {
        sectors.add(sector);
    }

    public List<DialSector> getSectors() {
        return sectors;
    }

    public AxisScale getScale() {
        return scale;
    }

    public void setScale(AxisScale scale) {
        this.scale = scale;
    }

    public void setTicLabels(Label[] ticLabels) {
        this.ticLabels = ticLabels;
    }

    /** Labels the scale's steps (minimum to maximum) in the locale's number format. */
    public void calculateTicLabels(Locale locale) {
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        double step = scale.getStepSize() > 0 ? scale.getStepSize() : (scale.getMaximum() - scale.getMinimum()) / 5;
        List<Label> labels = new ArrayList<Label>();
        for (double v = scale.getMinimum(); step > 0 && v <= scale.getMaximum() + step / 1000; v += step) {
            labels.add(new Label(format.format(v)));
        }
        ticLabels = labels.toArray(new Label[0]);
    }

    /** Labels the scale's steps in the default locale's number format. */
    public void calculateTicLabels() {
        calculateTicLabels(Locale.getDefault());
    }

    public int getRadius() {
        return radius;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getStopAngle() {
        return stopAngle;
    }

    public void setBorderType(int borderType) {
        this.borderType = borderType;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    public void setStopAngle(int stopAngle) {
        this.stopAngle = stopAngle;
    }

    public void setTicPosition(int ticPosition) {
        this.ticPosition = ticPosition;
    }

    public void setTicWidth(int ticWidth) {
        this.ticWidth = ticWidth;
    }
}
