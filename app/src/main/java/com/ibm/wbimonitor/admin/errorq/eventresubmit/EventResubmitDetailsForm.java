/*
 * Holds the values shown on the resubmit-events details page: the event name and selection, a
 * display string for the model version, the model name, the numeric version and the ids of the
 * events to resubmit. The controller fills it and stores it in the session under
 * "eventResubmitDetailsForm", where the action can find the same instance.
 */
package com.ibm.wbimonitor.admin.errorq.eventresubmit;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * 
 * This class is the form for the Resubmit events Details page. 
 * 
 */

public class EventResubmitDetailsForm extends AbstractDetailForm {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	private static final long serialVersionUID = -6614424123426498429L;
		
	private String eventName = "";
	private String eventSelected = "";
	private String selectedModelVersion = "";
	/**
	 * Defaults to true. The controller also sets it to true once it has parsed a refId.
	 */
	private boolean selectedModel = true;
	/**
	 * Because this field is transient, it is not serialized with the session and reads as null
	 * after deserialization.
	 */
	private transient String[] eventsToResubmit;
	
	String modelName = "";
	/**
	 * This stays 0 until setSelectedVersion is called. The controller sets it from the parsed
	 * refId version.
	 */
	long versionNumber;
	
	/**
	 * @return Returns the eventsToResubmit.
	 */
	public String[] getEventsToResubmit() {
		return eventsToResubmit;
	}
	
	/**
	 * @param eventsToResubmit The eventsToResubmit to set.
	 */
	public void setEventsToResubmit(String[] eventsToResubmit) {
		this.eventsToResubmit = eventsToResubmit;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		// Null becomes "", so getEventName never returns null. The other string setters follow the
		// same rule.
		if (eventName == null) {
			this.eventName = "";
		} else {
			this.eventName = eventName;
		}
	}

	public String getEventSelected() {
		return eventSelected;
	}

	public void setEventSelected(String eventSelected) {
		if (eventSelected == null) {
			this.eventSelected = "";
		} else {
			this.eventSelected = eventSelected;
		}
	}

	public String getSelectedModelVersion() {
		return selectedModelVersion;
	}

	public void setSelectedModelVersion(String selectedModelVersion) {
		if (selectedModelVersion == null) {
			this.selectedModelVersion = "";
		} else {
			this.selectedModelVersion = selectedModelVersion;
		}
	}

	public boolean isSelectedModel() {
		return selectedModel;
	}

	public void setSelectedModel(boolean selectedModel) {
		this.selectedModel = selectedModel;
	}

	public void setSelectedModelName(String name) {
		this.modelName = name;
	}
	
	public String getSelectedModelName() {
		return modelName;
	}

	public void setSelectedVersion(long num) {
		this.versionNumber = num;
	}
	
	public long getSelectedVersion() {
		return versionNumber;
	}

}
