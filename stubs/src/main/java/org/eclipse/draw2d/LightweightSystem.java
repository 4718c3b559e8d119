/* Stand-in for draw2d's lightweight system (draw2d is not served): joins a tree of figures to its canvas. */
package org.eclipse.draw2d;

public class LightweightSystem {

    private final UpdateManager updateManager = new UpdateManager();

    public UpdateManager getUpdateManager() {
        return updateManager;
    }
}
