/* Stand-in for draw2d's update manager (draw2d is not served): schedules the repainting of figures. */
package org.eclipse.draw2d;

public class UpdateManager {

    private boolean disposed;

    public void dispose() {
        disposed = true;
    }
}
