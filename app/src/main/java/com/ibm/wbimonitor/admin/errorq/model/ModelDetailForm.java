package com.ibm.wbimonitor.admin.errorq.model;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * One row of the failed-model table. Every setter except setApplicationRefId turns null into "",
 * so those getters never return null.
 */
public class ModelDetailForm extends AbstractDetailForm {
    public static final String COPYRIGHT = "(C) Copyright Example Works 2007.";

    private static final long serialVersionUID = -6614424123426498429L;

    /**
     * This constant is the string key that is used to look up the detail form in the session.
     */
    public static final String ERRORQ_DETAIL_FORM_SESSION_KEY = "modelDetailForm"; 

    private String contextId = ""; 

    public ModelDetailForm() {
        super();
    }

    // Fields for table data

    /**
     * Hold the model name for this model.
     */
    private String modelName = ""; 

    /**
     * @return Returns the application reference id for this model.
     */
    public String getApplicationRefId() {
        return applicationRefId;
    }

    /**
     * @param applicationRefId the applicationRefId to set
     */
    public void setApplicationRefId(String applicationRefId) {
        // Unlike the other setters, this stores null as given, so getApplicationRefId can return
        // null.
        this.applicationRefId = applicationRefId;
    }

    private String applicationRefId = ""; 

    /**
     * @return Returns the value of modelName that holds the monitor model name for the failed model.
     */
    public String getModelName() {
        return modelName;
    }

    /**
     * @param modelName The new modelName value.
     */
    public void setModelName(String modelName) {
        // The controller passes the model name followed by the formatted version in parentheses.
        if (modelName == null)
            this.modelName = ""; 
        else
            this.modelName = modelName;
    }

    /**
     * Hold the number of failed instances for this model.
     */
    private String failedInstances = ""; 

    /**
     * @return Returns the number of failed instances for this model.
     */
    public String getFailedInstances() {
        return failedInstances;
    }

    /**
     * @param failedInstances The new failedInstances value.
     */
    public void setFailedInstances(String failedInstances) {
        // Decimal text of the failed instance count, set from an int by the controller.
        if (failedInstances == null)
            this.failedInstances = ""; 
        else
            this.failedInstances = failedInstances;
    }

    /**
     * Hold the failure time for this model.
     */
    private String failedTime = ""; 

    /**
     * @return Returns the value of failedTime that holds the failure time for this model.
     */
    public String getFailedTime() {
        return failedTime;
    }

    /**
     * @param failedTime The new failedTime value.
     */
    public void setFailedTime(String failedTime) {
        // This is either a formatted failure time or the localized "not available" text.
        if (failedTime == null)
            this.failedTime = ""; 
        else
            this.failedTime = failedTime;
    }

    /**
     * Hold the unrecoverableEvent event for this model.
     */
    private String unrecoverableEvent = ""; 

    /**
     * @return Returns the value of unrecoverableEvent hold the unrecoverableEvent event for this model.
     */
    public String getUnrecoverableEvent() {
        return unrecoverableEvent;
    }

    /**
     * @param unrecoverableEvent The new unrecoverableEvent value.
     */
    public void setUnrecoverableEvent(String unrecoverableEvent) {
        if (unrecoverableEvent == null)
            this.unrecoverableEvent = ""; 
        else
            this.unrecoverableEvent = unrecoverableEvent;
    }

    /**
     * Hold the last event status for this model.
     */
    private String lastEventStatus = ""; 

    /**
     * @return Returns the value of lastEventStatus hold the last event status for this model.
     */
    public String getLastEventStatus() {
        return lastEventStatus;
    }

    /**
     * @param lastEventStatus The new lastEventStatus value.
     */
    public void setLastEventStatus(String lastEventStatus) {
        // The controller passes the localized status from mapStatusToLocalizedString.
        if (lastEventStatus == null)
            this.lastEventStatus = ""; 
        else
            this.lastEventStatus = lastEventStatus;
    }
}
