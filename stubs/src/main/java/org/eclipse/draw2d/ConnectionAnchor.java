/* Stand-in for draw2d's connection anchor (draw2d is not served): the figure a connection ends at. */
package org.eclipse.draw2d;

public interface ConnectionAnchor {

    IFigure getOwner();
}
