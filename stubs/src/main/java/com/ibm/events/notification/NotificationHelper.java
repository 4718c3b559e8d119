/*
 * Stand-in for the event service's (Common Event Infrastructure) notification helper: turns an
 * event notification message back into the event. A notification is a JMS text message holding the
 * event's XML.
 */
package com.ibm.events.notification;

import com.ibm.events.EventsException;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.FormattingException;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

public class NotificationHelper {

    public CommonBaseEvent getCreatedEvent(Message message) throws EventsException {
        if (!(message instanceof TextMessage)) {
            throw new EventsException("An event notification is a text message, not " + message);
        }
        try {
            CommonBaseEvent[] events = EventFormatter.eventsFromCanonicalXMLDoc(((TextMessage) message).getText());
            if (events.length == 0) {
                throw new EventsException("The notification holds no event.");
            }
            return events[0];
        } catch (JMSException ex) {
            throw new EventsException("The notification cannot be read: " + ex);
        } catch (FormattingException ex) {
            throw new EventsException("The notification holds no event XML: " + ex);
        }
    }

    /** Each event of the notification message, as a created-event notification. */
    public EventNotification[] getEventNotifications(Message message) throws EventsException {
        if (!(message instanceof TextMessage)) {
            throw new EventsException("An event notification is a text message, not " + message);
        }
        try {
            CommonBaseEvent[] events = EventFormatter.eventsFromCanonicalXMLDoc(((TextMessage) message).getText());
            EventNotification[] notifications = new EventNotification[events.length];
            for (int i = 0; i < events.length; i++) {
                notifications[i] = new EventNotification(EventNotification.EVENT_CREATED, events[i]);
            }
            return notifications;
        } catch (JMSException ex) {
            throw new EventsException("The notification cannot be read: " + ex);
        } catch (FormattingException ex) {
            throw new EventsException("The notification holds no event XML: " + ex);
        }
    }
}
