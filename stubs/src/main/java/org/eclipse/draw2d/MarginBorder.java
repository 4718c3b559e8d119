/* Stand-in for draw2d's margin border (draw2d is not served): empty space round a figure. */
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Insets;

public class MarginBorder implements Border {

    private final Insets insets;

    public MarginBorder(Insets insets) {
        this.insets = insets;
    }

    public MarginBorder(int width) {
        this(new Insets(width, width, width, width));
    }

    public Insets getInsets(IFigure figure) {
        return insets;
    }
}
