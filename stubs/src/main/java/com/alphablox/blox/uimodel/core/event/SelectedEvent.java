/* Stand-in for the OLAP engine's event of a component selected by the user. */
package com.alphablox.blox.uimodel.core.event;

import com.alphablox.blox.uimodel.core.Component;

public class SelectedEvent extends ModelEvent {
    public SelectedEvent(Component component) {
        super(component);
    }
}
