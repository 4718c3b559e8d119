/*
 * Holds the display strings for one unrecoverable event on its details page, as a form kept in the
 * session. The four event fields start empty, and their setters turn null into an empty string, so
 * their getters never return null. The name and applicationRefId setters store values as given.
 */
package com.ibm.wbimonitor.admin.deadq.eventdetails;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * The form for the unrecoverable event details page. The form holds the display fields for an
 * individual event.  It is in the session for the
 * corresponding event details page to use.
 */
public class UnrecoverableEventDetailsForm extends AbstractDetailForm {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

    /** serial */
    private static final long serialVersionUID = -6614424123426498429L; 
    
    private String contextId = "";
    private String name = "";
    private String applicationRefId = "";


    public String getApplicationRefId() {
        return applicationRefId;
    }

    /**
     * Stored as given, so null passes through here, unlike the event fields below.
     */
    public void setApplicationRefId(String applicationRefId) {
        this.applicationRefId = applicationRefId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String eventInfo = "";
    
    public String getEventInfo() {
        return eventInfo;
    }

    /**
     * A null failure detail, passed by the controller when no detail bean was found, is kept as an
     * empty string.
     */
    public void setEventInfo(String eventInfo) {
        if(eventInfo==null){
            this.eventInfo="";
        }else{
            this.eventInfo=eventInfo;            
        }
    }
    
    
    private String eventName = "";
    
    public String getEventName() {
        return eventName;
    }

    /**
     * Storing an empty string for null means the export action's blank check falls back to the
     * refId parameter or session value.
     */
    public void setEventName(String eventName) {
        if(eventName==null){
            this.eventName="";
        }else{
            this.eventName=eventName;            
        }
    }

    private String timeReceived = "";
    
    public String getTimeReceived() {
        return timeReceived;
    }

    public void setTimeReceived(String timeReceived) {
        if(timeReceived==null){
            this.timeReceived="";
        }else{
            this.timeReceived=timeReceived;            
        }
    }
    
    private String failedMessage = "";
    
    public String getFailedMessage() {
        return failedMessage;
    }

    public void setFailedMessage(String failedMessage) {
        if(failedMessage==null){
            this.failedMessage="";
        }else{
            this.failedMessage=failedMessage;            
        }
    }
    
 
}
