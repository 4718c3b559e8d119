/* Stand-in for the event service's (Common Event Infrastructure) event notification: one event carried by a notification message, with the kind of notification. */
package com.ibm.events.notification;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public class EventNotification {

    /** The notification type of a created event. */
    public static final int EVENT_CREATED = 1;

    private final int notificationType;
    private final CommonBaseEvent event;

    public EventNotification(int notificationType, CommonBaseEvent event) {
        this.notificationType = notificationType;
        this.event = event;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public CommonBaseEvent getEvent() {
        return event;
    }
}
