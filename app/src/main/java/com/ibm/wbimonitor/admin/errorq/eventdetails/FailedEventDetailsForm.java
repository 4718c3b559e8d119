package com.ibm.wbimonitor.admin.errorq.eventdetails;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * This class is the Struts "details" form for the Event detail panel.
 * 
 */

public class FailedEventDetailsForm extends AbstractDetailForm {
    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2007.";

    /**
     * Forms are kept in the HTTP session. Changing this value stops previously serialized forms
     * from deserializing.
     */
    private static final long serialVersionUID = -6614424123426498429L;

    /**
     * Starts empty. setContextId is inherited, not declared here.
     */
    private String contextId = "";

    private String name = "";

    private String applicationRefId = "";

    public String getApplicationRefId() {
        return this.applicationRefId;
    }

    public void setApplicationRefId(String refId) {
        this.applicationRefId = refId;
    } // End of setApplicationRefId()

    public String getName() {
        return this.name;
    }

    /**
     * Unlike the event setters below, this stores null as given.
     */
    public void setName(String name) {
        this.name = name;
    } // End of setName()

    /**
     * The event setters below replace null with an empty string, so their getters never return
     * null.
     */
    private String eventName = "";

    /**
     * 
     * The 'eventName' property gets the Event name.
     * 
     * @return eventName
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * The 'eventName' property sets the Event name.
     * 
     * @param eventName
     *            the Event name; null is stored as an empty string
     */
    public void setEventName(String eventName) {

        if (eventName == null) {

            this.eventName = "";
        } else {
            this.eventName = eventName;
        }
    }

    private String timeReceived = "";

    /**
     * 
     * The 'time received' property gets the time that the event was received.
     * 
     * @return timeReceived
     */
    public String getTimeReceived() {
        return timeReceived;
    }

    /**
     * The 'time received' property sets the time that the event was received.
     * 
     * @param timeReceived
     *            the time received; null is stored as an empty string
     */
    public void setTimeReceived(String timeReceived) {

        if (timeReceived == null) {

            this.timeReceived = "";
        } else {
            this.timeReceived = timeReceived;
        }
    }

    private String lastSubmission = "";

    /**
     * 
     * The 'last submission' property gets the status of the last submission
     * attempt.
     * 
     * @return lastSubmission
     */
    public String getLastSubmission() {
        return lastSubmission;
    }

    /**
     * The 'lastSubmission' property sets the status of the last submission
     * attempt.
     * 
     * @param lastSubmission
     *            the status; null is stored as an empty string
     */
    public void setLastSubmission(String lastSubmission) {

        if (lastSubmission == null) {

            this.lastSubmission = "";
        } else {
            this.lastSubmission = lastSubmission;
        }
    }

    /**
     * Package-private, so classes in this package can assign it directly and bypass the setter's
     * null check.
     */
    String eventInfo = "";

    /**
     * 
     * The 'eventinfo' property gets the data of the event
     * 
     * @return eventInfo
     */
    public String getEventInfo() {
        return eventInfo;
    }

    /**
     * The 'eventinfo' property sets the data of the event.
     * 
     * @param eventInfo
     *            the event data; null is stored as an empty string
     */
    public void setEventInfo(String eventInfo) {

        if (eventInfo == null) {

            this.eventInfo = "";
        } else {
            this.eventInfo = eventInfo;
        }
    }

    String failedMessage = "";

    /**
     * 
     * The 'failedMessage' property gets the data about why the event failed
     * 
     * @return failedMessage
     */
    public String getFailedMessage() {
        return failedMessage;
    }

    /**
     * The 'failedMessage' property sets the data about why the event failed.
     * 
     * @param failedMessage
     *            the failure detail; null is stored as an empty string
     */
    public void setFailedMessage(String failedMessage) {

        if (failedMessage == null) {

            this.failedMessage = "";
        } else {
            this.failedMessage = failedMessage;
        }
    }

    String eventHistory = "";

    /**
     * 
     * The 'eventHistory' property gets the history of the event
     * 
     * @return eventHistory
     */
    public String getEventHistory() {
        return eventHistory;
    }

    /**
     * The 'eventHistory' property sets the history of the event.
     * 
     * @param eventHistory
     *            the history; null is stored as an empty string
     */
    public void setEventHistory(String eventHistory) {

        if (eventHistory == null) {

            this.eventHistory = "";
        } else {
            this.eventHistory = eventHistory;
        }
    }

    /**
     * The controller fills this and eventInfo with the same event data.
     */
    String eventDetails = "";

    /**
     * 
     * The 'eventDetails' property gets the list of details about the event
     * 
     * @return eventDetails
     */
    public String getEventDetails() {
        return eventDetails;
    }

    /**
     * The 'eventDetails' property sets the list of details about the event.
     * 
     * @param eventDetails
     *            the details; null is stored as an empty string
     */
    public void setEventDetails(String eventDetails) {

        if (eventDetails == null) {

            this.eventDetails = "";
        } else {
            this.eventDetails = eventDetails;
        }
    }

} // End of FailedEventDetailsForm
