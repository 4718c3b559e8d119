/* Stand-in for draw2d's graphics (draw2d is not served): the drawing calls a figure makes when it is painted. */
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public abstract class Graphics {

    public abstract void pushState();

    public abstract void popState();

    public abstract void setForegroundColor(Color color);

    public abstract void setBackgroundColor(Color color);

    public abstract void fillGradient(int x, int y, int width, int height, boolean vertical);

    public void fillGradient(Rectangle rectangle, boolean vertical) {
        fillGradient(rectangle.x, rectangle.y, rectangle.width, rectangle.height, vertical);
    }
}
