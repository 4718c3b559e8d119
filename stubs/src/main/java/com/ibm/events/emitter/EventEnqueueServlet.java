/*
 * Stand-in for the process server's event endpoint (/rest/bpm/events/itc), to which the test client
 * posts the events it composes: it hands each Common Base Event of the posted document to the event
 * service through the service's emitter, and answers with the ids the service gave them, one a line.
 * Each event is also fired through the program's event framework, as the process server's event
 * point of the test client (its listeners, such as the event recording, take it), whose element is the event's
 * extension name, or the plain event's definition name "CommonBaseEvent" for an event without one. A body that
 * holds no event is refused (400).
 */
package com.ibm.events.emitter;

import com.ibm.events.EventsException;

import java.io.IOException;
import java.util.logging.Logger;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.FormattingException;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

public class EventEnqueueServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        response.setContentType("text/plain;charset=UTF-8");
        CommonBaseEvent[] events;
        try {
            events = EventFormatter.eventsFromCanonicalXMLDoc(request.getInputStream());
        } catch (FormattingException e) {
            events = new CommonBaseEvent[0];
        }
        if (events.length == 0) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "The request holds no Common Base Event.");
            return;
        }
        try {
            Emitter emitter = new EventServiceEmitterFactory().getEmitter();
            for (String id : emitter.sendEvents(events)) {
                response.getWriter().println(id);
            }
            emitter.close();
            for (CommonBaseEvent event : events) {
                fire(event);
            }
        } catch (EventsException | ReflectiveOperationException e) {
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
        }
    }

    /** Fires the event at the test client's event point through the program's event framework emitter. */
    private static void fire(CommonBaseEvent event) throws ReflectiveOperationException {
        ClassLoader program = Thread.currentThread().getContextClassLoader();
        Class<?> keyType = program.loadClass("com.ibm.bpm.def.spi.EventPointKey");
        Class<?> eventType = program.loadClass("com.ibm.wbimonitor.server.modellogic.DefEvent");
        Class<?>[] parts = new Class<?>[7];
        java.util.Arrays.fill(parts, String.class);
        Object key = keyType.getConstructor(parts).newInstance("itc", "1", "TestClient", "EventEnqueue", "CommonBaseEvent",
                event.getExtensionName() != null ? event.getExtensionName() : "CommonBaseEvent", "EMIT");
        Object defEvent = eventType.getConstructor(keyType, String.class).newInstance(key, EventFormatter.toCanonicalXMLString(event));
        program.loadClass("com.ibm.wbimonitor.server.modellogic.MCEventEmitter").getMethod("sendEvent", eventType, Logger.class,
                String.class).invoke(null, defEvent, Logger.getLogger(EventEnqueueServlet.class.getName()), EventEnqueueServlet.class.getName());
    }
}
