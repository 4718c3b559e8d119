/* Stand-in for draw2d's point list (draw2d is not served): the corners of a polyline, as x,y pairs. */
package org.eclipse.draw2d.geometry;

public class PointList {

    private final int[] points;

    public PointList(int[] points) {
        this.points = points.clone();
    }

    public int size() {
        return points.length / 2;
    }
}
