/* Stand-in for draw2d's point (draw2d is not served): a position in figure coordinates. */
package org.eclipse.draw2d.geometry;

public class Point {

    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
