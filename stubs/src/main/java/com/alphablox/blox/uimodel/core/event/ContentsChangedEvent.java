/*
 * Stand-in for the OLAP reporting engine's UI model: an event on a component.
 */
package com.alphablox.blox.uimodel.core.event;

import com.alphablox.blox.uimodel.core.Component;

public class ContentsChangedEvent extends ModelEvent {

    public ContentsChangedEvent(Component component) {
        super(component);
    }
}
