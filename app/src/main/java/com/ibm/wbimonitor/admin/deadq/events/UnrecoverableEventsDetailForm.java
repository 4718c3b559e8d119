/*
 * Holds one row of the unrecoverable events table: an event name, a formatted receive time and a
 * name, each starting as an empty string. The setters for eventName and timeReceived turn null
 * into an empty string, so those two getters never return null. setName stores its argument as
 * given.
 */
package com.ibm.wbimonitor.admin.deadq.events;

import com.ibm.ws.console.core.form.AbstractDetailForm;

public class UnrecoverableEventsDetailForm extends AbstractDetailForm {

    public static final java.lang.String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

    /**
         * Change the serialVersionUID when more fields are added or the class
         * signature changes
         */
    private static final long serialVersionUID = -6614424123426498429L;

    public static final String UNRECOVERABLE_EVENT_DETAIL_FORM_SESSION_KEY = "unrecoverableEventsDetailForm";

    private String contextId = "";

    private String name = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /*
     * The event name
     */
    private String eventName = "";

    public String getEventName() {
        return eventName;
    }

    /**
     * A null failure summary passed in by the controller becomes an empty event name here.
     */
    public void setEventName(String eventName) {
        if (eventName == null) {
            this.eventName = "";
        } else {
            this.eventName = eventName;
        }
    }

    private String timeReceived = "";

    public String getTimeReceived() {
        return timeReceived;
    }

    public void setTimeReceived(String timeReceived) {
        if (timeReceived == null) {
            this.timeReceived = "";
        } else {
            this.timeReceived = timeReceived;
        }
    }

}
