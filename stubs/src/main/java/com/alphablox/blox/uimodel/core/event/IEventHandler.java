/*
 * Stand-in for the OLAP reporting engine's UI model: an event handler of a component model. The engine calls the
 * handle method of an event's class, where the handler has one; a true answer ends the event.
 */
package com.alphablox.blox.uimodel.core.event;

public interface IEventHandler {

    default boolean handleClickEvent(ClickEvent event) throws Exception {
        return false;
    }
}
