/* Stand-in for draw2d's dimension (draw2d is not served): a width and a height. */
package org.eclipse.draw2d.geometry;

public class Dimension {

    public int width;
    public int height;

    public Dimension() {
    }

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
