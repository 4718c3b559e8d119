/* Stand-in for draw2d's viewport (draw2d is not served): the visible part of a canvas's contents. */
package org.eclipse.draw2d;

public class Viewport extends Figure {

    private boolean contentsTracksWidth;
    private boolean contentsTracksHeight;

    public void setContentsTracksWidth(boolean track) {
        contentsTracksWidth = track;
    }

    public void setContentsTracksHeight(boolean track) {
        contentsTracksHeight = track;
    }
}
