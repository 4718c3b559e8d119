/*
 * Stand-in for the OLAP reporting engine's UI model: the controller of a component. It hands the model's events to its own
 * handle methods and to the event handlers added to it, as the engine does: a handler's method
 * handle<EventClass>(event) is called if it has one, until one answers true; a click on a named component is also
 * handed to a method action<ComponentName>(event), which handles it.
 */
package com.alphablox.blox.uimodel.core;

import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.ModelEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Controller {

    Component component;
    private final List<Object> handlers = new ArrayList<Object>();

    public Component getComponent() {
        return component;
    }

    /** Adds the handler after the ones already there. */
    public void addEventHandlerToEnd(IEventHandler handler) {
        handlers.add(handler);
    }

    public void addEventHandler(IEventHandler handler) {
        handlers.add(handler);
    }

    /** Brings the model up to date with the client's state; the stand-in client keeps none. */
    public void synchronize() throws Exception {
    }

    /** Hands the event to this controller, then to its handlers; true once one has handled it. */
    public boolean dispatch(ModelEvent event) throws Exception {
        List<Object> targets = new ArrayList<Object>();
        targets.add(this);
        targets.addAll(handlers);
        String methodName = "handle" + event.getClass().getSimpleName();
        String name = event instanceof ClickEvent ? event.getComponent().getName() : null;
        // a click runs the action named after the component, its first letter capitalized
        String actionName = name == null || name.isEmpty() ? null : "action" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Object target : targets) {
            for (Method m : target.getClass().getMethods()) {
                if ((m.getName().equals(methodName) || m.getName().equals(actionName)) && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.setAccessible(true);
                        if (Boolean.TRUE.equals(m.invoke(target, event)) || m.getName().equals(actionName)) {
                            return true;
                        }
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        throw cause instanceof Exception ? (Exception) cause : new Exception(cause);
                    }
                }
            }
        }
        return false;
    }
}
