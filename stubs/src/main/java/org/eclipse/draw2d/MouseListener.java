/* Stand-in for draw2d's mouse listener (draw2d is not served): clicks on a figure. */
package org.eclipse.draw2d;

public interface MouseListener {

    void mousePressed(MouseEvent me);

    void mouseReleased(MouseEvent me);

    void mouseDoubleClicked(MouseEvent me);

    class Stub implements MouseListener {

        public void mousePressed(MouseEvent me) {
        }

        public void mouseReleased(MouseEvent me) {
        }

        public void mouseDoubleClicked(MouseEvent me) {
        }
    }
}
