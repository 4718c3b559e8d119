/* Stand-in for draw2d's compound border (draw2d is not served): an outer border round an inner one. */
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Insets;

public class CompoundBorder implements Border {

    private final Border outer;
    private final Border inner;

    public CompoundBorder(Border outer, Border inner) {
        this.outer = outer;
        this.inner = inner;
    }

    public Insets getInsets(IFigure figure) {
        Insets o = outer.getInsets(figure);
        Insets i = inner.getInsets(figure);
        return new Insets(o.top + i.top, o.left + i.left, o.bottom + i.bottom, o.right + i.right);
    }
}
