/* Stand-in for draw2d's polyline connection (draw2d is not served): a line between two anchors, with an end decoration. */
package org.eclipse.draw2d;

public class PolylineConnection extends Figure implements Connection {

    private ConnectionAnchor sourceAnchor;
    private ConnectionAnchor targetAnchor;
    private int lineWidth = 1;
    private IFigure targetDecoration;

    public void setSourceAnchor(ConnectionAnchor anchor) {
        sourceAnchor = anchor;
    }

    public void setTargetAnchor(ConnectionAnchor anchor) {
        targetAnchor = anchor;
    }

    public void setLineWidth(int width) {
        lineWidth = width;
    }

    public void setTargetDecoration(IFigure decoration) {
        targetDecoration = decoration;
    }
}
