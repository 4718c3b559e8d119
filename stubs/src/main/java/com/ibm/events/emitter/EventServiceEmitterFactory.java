/*
 * Stand-in for the event service (Common Event Infrastructure) behind an emitter factory: the
 * emitters it hands out keep a copy of every event sent through them, in order, in this one
 * service; receivedEvents() hands them back. An event sent without a global instance id or creation
 * time gets them, as the event service completes an event. An event that an event group's selector
 * matches is also distributed, as a text message of an events document (CommonBaseEvents) holding it, to the JMS queue
 * of that group (distribute). A group that names its own event selector filter class (customEventSelectorFilterClass)
 * has that class built with the group's selector, and its match, given the event's XML (unprefixed, without the event
 * namespace's declaration, which the program's filters add), decides instead.
 */
package com.ibm.events.emitter;

import com.ibm.events.EventsException;
import com.ibm.events.access.EventAccessBean;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Session;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;
import org.w3c.dom.Element;

public class EventServiceEmitterFactory implements EmitterFactory {

    /** The event service's default emitter factory name. */
    public static final String DEFAULT_JNDI_NAME = "com/ibm/events/configuration/emitter/Default";

    private static final List<CommonBaseEvent> RECEIVED = new CopyOnWriteArrayList<CommonBaseEvent>();

    private static final List<Object[]> DISTRIBUTIONS = new CopyOnWriteArrayList<Object[]>();

    public static List<CommonBaseEvent> receivedEvents() {
        return RECEIVED;
    }

    /** The events the event group's selector matches go to the queue, as the group's distribution queue. */
    public static void distribute(String eventSelector, ConnectionFactory factory, Destination queue) {
        DISTRIBUTIONS.add(new Object[] { eventSelector, factory, queue, null });
    }

    /** The events that the group's filter, the named class built with its selector, matches go to the queue. */
    public static void distribute(String eventSelector, String filterClass, ConnectionFactory factory, Destination queue)
            throws ReflectiveOperationException {
        if (filterClass == null) {
            distribute(eventSelector, factory, queue);
            return;
        }
        DISTRIBUTIONS.add(new Object[] { eventSelector, factory, queue, Class.forName(filterClass, true,
                Thread.currentThread().getContextClassLoader()).getConstructor(String.class).newInstance(eventSelector) });
    }

    private static boolean matches(CommonBaseEvent event, Object[] group) throws EventsException {
        if (group[3] == null) {
            return EventAccessBean.matches(event, (String) group[0]);
        }
        try {
            return (Boolean) group[3].getClass().getMethod("match", String.class).invoke(group[3],
                    EventFormatter.toCanonicalXMLString(event).replaceFirst(" xmlns=\"http://www.ibm.com/AC/commonbaseevent1_0_1\"", ""));
        } catch (ReflectiveOperationException ex) {
            throw new EventsException("The event group's filter " + group[3] + " cannot evaluate the event: "
                    + (ex.getCause() != null ? ex.getCause() : ex));
        }
    }

    private static void distribute(CommonBaseEvent event) throws EventsException {
        for (Object[] selectorFactoryQueue : DISTRIBUTIONS) {
            if (matches(event, selectorFactoryQueue)) {
                try (Connection connection = ((ConnectionFactory) selectorFactoryQueue[1]).createConnection()) {
                    Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
                    session.createProducer((Destination) selectorFactoryQueue[2])
                            .send(session.createTextMessage("<CommonBaseEvents xmlns=\"http://www.ibm.com/AC/commonbaseevent1_0_1\">"
                                    + EventFormatter.toCanonicalXMLString(event) + "</CommonBaseEvents>"));
                } catch (JMSException ex) {
                    throw new EventsException("The event cannot be distributed: " + ex);
                }
            }
        }
    }

    public Emitter getEmitter() {
        return new Emitter() {
            private boolean closed = false;

            public String sendEvent(CommonBaseEvent event) throws EventsException {
                if (closed) {
                    throw new EventsException("The emitter is closed.");
                }
                if (event.getGlobalInstanceId() == null) {
                    event.setGlobalInstanceId("CE" + UUID.randomUUID().toString().replace("-", "").toUpperCase());
                }
                if (!event.isSetCreationTime()) {
                    event.setCreationTimeAsLong(System.currentTimeMillis());
                }
                RECEIVED.add(new CommonBaseEvent((Element) event.getElement().cloneNode(true)));
                distribute(event);
                return event.getGlobalInstanceId();
            }

            /** The service stores every event at once, so the modes change nothing. */
            public String sendEvent(CommonBaseEvent event, int synchronizationMode, int transactionMode)
                    throws EventsException {
                return sendEvent(event);
            }

            public String[] sendEvents(CommonBaseEvent[] events) throws EventsException {
                String[] ids = new String[events.length];
                for (int i = 0; i < events.length; i++) {
                    ids[i] = sendEvent(events[i]);
                }
                return ids;
            }

            public void close() {
                closed = true;
            }
        };
    }
}
