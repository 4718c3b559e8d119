/* Stand-in for draw2d's connection (draw2d is not served): a figure that joins two anchors. */
package org.eclipse.draw2d;

public interface Connection extends IFigure {

    void setSourceAnchor(ConnectionAnchor anchor);

    void setTargetAnchor(ConnectionAnchor anchor);
}
