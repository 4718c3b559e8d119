/* Stand-in for the OLAP reporting engine's UI model: a tree node was opened or closed. */
package com.alphablox.blox.uimodel.core.event;

import com.alphablox.blox.uimodel.core.Component;

public class ExpandCollapseEvent extends ModelEvent {

    private final boolean expanded;

    public ExpandCollapseEvent(Component component, boolean expanded) {
        super(component);
        this.expanded = expanded;
    }

    /** True when the node was opened. */
    public boolean isExpanded() {
        return expanded;
    }
}
