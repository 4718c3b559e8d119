/* Stand-in for draw2d's line border (draw2d is not served): a coloured line of a width round a figure. */
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.swt.graphics.Color;

public class LineBorder implements Border {

    private final Color color;
    private final int width;

    public LineBorder(Color color) {
        this(color, 1);
    }

    public LineBorder(Color color, int width) {
        this.color = color;
        this.width = width;
    }

    public Insets getInsets(IFigure figure) {
        return new Insets(width, width, width, width);
    }
}
