/*
 * Stand-in for the OLAP reporting engine's toolbar of a grid component.
 */
package com.alphablox.blox;

import java.util.HashSet;
import java.util.Set;

public class ToolbarBlox {

    private final Set<String> removedButtons = new HashSet<String>();
    private boolean visible = true;

    public void setRemoveButton(String button) {
        removedButtons.add(button);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
