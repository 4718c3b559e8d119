/* Stand-in for draw2d's mouse motion listener (draw2d is not served): the mouse entering, leaving and resting on a figure. */
package org.eclipse.draw2d;

public interface MouseMotionListener {

    void mouseEntered(MouseEvent me);

    void mouseExited(MouseEvent me);

    void mouseHover(MouseEvent me);

    class Stub implements MouseMotionListener {

        public void mouseEntered(MouseEvent me) {
        }

        public void mouseExited(MouseEvent me) {
        }

        public void mouseHover(MouseEvent me) {
        }
    }
}
