/*
 * Stand-in for the process server's event endpoint (/rest/bpm/events/itc), to which the test client
 * posts the events it composes: it hands each Common Base Event of the posted document to the event
 * service through the service's emitter, and answers with the ids the service gave them, one a line.
 * A body that holds no event is refused (400).
 */
package com.ibm.events.emitter;

import com.ibm.events.EventsException;

import java.io.IOException;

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
        } catch (EventsException e) {
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
        }
    }
}
