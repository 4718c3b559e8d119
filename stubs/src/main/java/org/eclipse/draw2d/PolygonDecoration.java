/* Stand-in for draw2d's polygon decoration (draw2d is not served): a shape, such as an arrow head, at a line end. */
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.PointList;

public class PolygonDecoration extends Figure {

    private PointList template;
    private boolean fill;
    private int lineWidth = 1;
    private double xScale = 1;
    private double yScale = 1;

    public void setTemplate(PointList template) {
        this.template = template;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    public void setLineWidth(int width) {
        lineWidth = width;
    }

    public void setScale(double x, double y) {
        xScale = x;
        yScale = y;
    }
}
