/*
 * Stand-in for the OLAP reporting engine's UI model: an event on a component.
 */
package com.alphablox.blox.uimodel.core.event;

import com.alphablox.blox.uimodel.core.Component;

public class ModelEvent {

    private final Component component;

    public ModelEvent(Component component) {
        this.component = component;
    }

    public Component getComponent() {
        return component;
    }
    /** The event's name: its type's simple name (e.g. "RightClickEvent"). */
    public String getEventName() {
        return getClass().getSimpleName();
    }

    /** The event's attribute of that name: "ModelEvent.COMPONENT" is the component it happened on. */
    public Object getAttribute(String name) {
        return "ModelEvent.COMPONENT".equals(name) ? component : null;
    }

    /** Where the mouse was on the page; the stand-in engine has no browser client, so 0. */
    public int getMousePositionX() {
        return 0;
    }

    public int getMousePositionY() {
        return 0;
    }
}
