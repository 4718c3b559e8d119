/*
 * Stand-in for the OLAP reporting engine's UI model: an event on a component.
 */
package com.alphablox.blox.uimodel.core.event;

import com.alphablox.blox.uimodel.core.Component;

public class InitialRenderEvent extends ModelEvent {

    public InitialRenderEvent(Component component) {
        super(component);
    }
}
