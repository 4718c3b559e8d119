/*
 * Stand-in for the event service (Common Event Infrastructure) behind an emitter factory: the
 * emitters it hands out keep a copy of every event sent through them, in order, in this one
 * service; receivedEvents() hands them back. An event sent without a global instance id or creation
 * time gets them, as the event service completes an event.
 */
package com.ibm.events.emitter;

import com.ibm.events.EventsException;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.w3c.dom.Element;

public class EventServiceEmitterFactory implements EmitterFactory {

    /** The event service's default emitter factory name. */
    public static final String DEFAULT_JNDI_NAME = "com/ibm/events/configuration/emitter/Default";

    private static final List<CommonBaseEvent> RECEIVED = new CopyOnWriteArrayList<CommonBaseEvent>();

    public static List<CommonBaseEvent> receivedEvents() {
        return RECEIVED;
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
