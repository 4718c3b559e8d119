/* Stand-in for draw2d's mouse event (draw2d is not served): the button and position of a mouse action on a figure. */
package org.eclipse.draw2d;

public class MouseEvent {

    public int button;
    public int x;
    public int y;

    public MouseEvent(int button, int x, int y) {
        this.button = button;
        this.x = x;
        this.y = y;
    }
}
