/* Stand-in for draw2d's chopbox anchor (draw2d is not served): a connection end on the bounds of its figure. */
package org.eclipse.draw2d;

public class ChopboxAnchor implements ConnectionAnchor {

    private final IFigure owner;

    public ChopboxAnchor(IFigure owner) {
        this.owner = owner;
    }

    public IFigure getOwner() {
        return owner;
    }
}
