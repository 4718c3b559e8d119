/* Stand-in for draw2d's figure canvas (draw2d is not served): the SWT canvas a tree of figures is shown on; it paints nothing. */
package org.eclipse.draw2d;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

public class FigureCanvas extends Canvas {

    private final Viewport viewport = new Viewport();
    private final LightweightSystem lightweightSystem = new LightweightSystem();
    private IFigure contents;

    public FigureCanvas(Composite parent) {
        super(parent, SWT.DOUBLE_BUFFERED);
    }

    public Viewport getViewport() {
        return viewport;
    }

    public LightweightSystem getLightweightSystem() {
        return lightweightSystem;
    }

    public void setContents(IFigure contents) {
        this.contents = contents;
    }

    public IFigure getContents() {
        return contents;
    }
}
