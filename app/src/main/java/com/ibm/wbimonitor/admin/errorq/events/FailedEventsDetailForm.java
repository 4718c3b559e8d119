/*
 * Holds one row of the failed-events table. The controller fills it from an event bean's unique
 * instance id, sequence number, formatted failure time and last-submission text, then sorts the
 * rows by sequence. The setters for event name, time received and last submission turn null into
 * an empty string, so those getters never return null.
 */
package com.ibm.wbimonitor.admin.errorq.events;

import com.ibm.ws.console.core.form.AbstractDetailForm;

public class FailedEventsDetailForm extends AbstractDetailForm {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	private static final long serialVersionUID = -6614424123426498429L;
	
	/**
	 * The FailedEventsDetailForm "session" key to the form.
	 */
	public static final String FAILED_EVENTS_DETAIL_FORM_SESSION_KEY = "failedEventsDetailForm";

	/**
	 * Ordering key for the controller's quicksort, compared as longs, so 2 sorts before 10.
	 */
	private long sequence;
	private String name = "";
	private String applicationRefId = "";
	private String eventName = "";
	private String timeReceived = "";
	private String lastSubmission = "";

	public String getApplicationRefId() {
		return applicationRefId;
	}
	
	public void setApplicationRefId(String ref) {
		applicationRefId = ref;
	}
	
	public String getName() {
		return name;
	}

	/**
	 * Unlike the null-guarded setters, this one and setApplicationRefId store null as given.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getEventName() {
		return eventName;
	}
	
	public void setEventName( String eventName ) {
		if (eventName == null) {
			this.eventName = "";
		} else {
			this.eventName = eventName;
		}
	}

	public String getTimeReceived() {
		return timeReceived;
	}

	public void setTimeReceived( String value ) {
		if (value == null) {
			this.timeReceived = "";
		} else {
			this.timeReceived = value;
		}
	}

	public String getLastSubmission() {
		return lastSubmission;
	}

	public void setLastSubmission( String value) {
		if (value == null) {
			this.lastSubmission = "";
		} else {
			this.lastSubmission = value;
		}
	}

	public long getSequence() {
		return sequence;
	}

	public void setSequence( long sequence ) {
		this.sequence = sequence;
	}
}
