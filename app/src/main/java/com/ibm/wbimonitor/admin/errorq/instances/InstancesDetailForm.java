/*
 * Holds the display values for one row in the failed-instance list as strings. The controller
 * fills most of these values through the setters. Most setters turn null into an empty string, so
 * the page can read these values without a null check. setApplicationRefId and setName store
 * whatever value they are given, including null.
 */
package com.ibm.wbimonitor.admin.errorq.instances;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * Detail form for a single failed error queue instance.
 */
public class InstancesDetailForm extends AbstractDetailForm {
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";
    
    private static final long serialVersionUID = -6614424123426498429L;
    public static final String EVENT_INSTANCES_DETAIL_FORM_SESSION_KEY = "eventInstancesDetailForm";

    public InstancesDetailForm() {
    }

    private String contextId = "";
    
    private String name = "";
    
    /**
     * The controller always sets this to an empty string.
     */
    private String applicationRefId = "";
    
    
/**
 * @return Returns the applicationRefId.
 */
public String getApplicationRefId() {
    return applicationRefId;
}
/**
 * @param applicationRefId The applicationRefId to set.
 */
public void setApplicationRefId(String applicationRefId) {
    // Unlike the setters further down, this one stores null as given.
    this.applicationRefId = applicationRefId;
}
/**
 * @return Returns the name.
 */
public String getName() {
    return name;
}
/**
 * @param name The name to set.
 */
public void setName(String name) {
    this.name = name;
}
    
    // Error queue Instances fields
    private String eventsSelected = "";
	
    public String getEventsSelected() {
		return eventsSelected;
	}

    public void setEventsSelected(String eventsSelected) {
		// A null argument becomes "". The failedInstances, instanceDescription, eventName,
		// timeReceived and lastSubmission setters apply the same rule.
		if (eventsSelected == null) {
            this.eventsSelected = "";
        } else {
            this.eventsSelected = eventsSelected;
        }
		
	}

    /**
     * Holds the failed event count as decimal text. The controller stores a count of 5 as "5".
     */
    private String failedInstances = "";
    
    public String getFailedInstances() {
        return failedInstances;
    }
    
    public void setFailedInstances(String failedInstances) {
        if ( failedInstances == null){
            this.failedInstances = "";
        }else{
            this.failedInstances = failedInstances;
        }
    }
        
    /**
     * Holds the root instance id. It is also the column that quick search filters on.
     */
    private String instanceDescription = "";
    
    public String getInstanceDescription() {
        return instanceDescription;
    }
    
    public void setInstanceDescription(String instanceDescription){
        if (instanceDescription == null) {
            this.instanceDescription = "";
        } else {
            this.instanceDescription = instanceDescription;
        }
    }
    
    private String eventName = "";
    
    public String getEventName() {
        return eventName;
    }
    
    public void setEventName(String eventName){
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
    
    public void setTimeReceived(String timeReceived){
        if (timeReceived == null) {
            this.timeReceived = "";
        } else {
            this.timeReceived = timeReceived;
        }
    }
    
    /**
     * Holds the localized status, followed by a space and the formatted date when a submission
     * time exists.
     */
    private String lastSubmission = "";
    
    public String getLastSubmission() {
        return lastSubmission;
    }
    
    public void setLastSubmission(String lastSubmission){
        if (lastSubmission == null) {
            this.lastSubmission = "";
        } else {
            this.lastSubmission = lastSubmission;
        }
    }
    
}
