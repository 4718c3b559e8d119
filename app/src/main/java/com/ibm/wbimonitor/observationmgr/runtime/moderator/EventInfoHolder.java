/*
 * Carries what a subclass's locateValues found for one event back to EventDeserializerMTBase.run.
 * run reads isEventForModel first, then the status, and reads the root instance, sequence and
 * global instance ids only when the status is SUCCESS.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

/**
 * Simple POJO to contain the result of the search for the necessary items.
 */
public class EventInfoHolder
{
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";

    private String rootInstanceID = null;
    private String eventSequenceID = null;
    private String globalInstanceId = null;
    /**
     * Defaults to false, so run treats an untouched holder as not for this model and skips the
     * event.
     */
    private boolean isEventForModel = false;
    /**
     * Defaults to SUCCESS, so a failed lookup must set another status. run copies that status per
     * event and, when it stops on malformed events, into the overall status.
     */
    private EventDeserializerMTBase.Status status = EventDeserializerMTBase.Status.SUCCESS;
    /**
     * Might be null
     */
    private Throwable failureCausingException = null;
	
	public EventDeserializerMTBase.Status getStatus() {
		return status;
	}
	public void setStatus(EventDeserializerMTBase.Status status) {
		this.status = status;
	}
	public String getGlobalInstanceId() {
		return globalInstanceId;
	}
	public boolean isEventForModel() {
		return isEventForModel;
	}
	public String getRootInstanceID() {
		return rootInstanceID;
	}
	public String getEventSequenceID() {
		return eventSequenceID;
	}
	public void setEventSequenceID(String eventSequenceID) {
		this.eventSequenceID = eventSequenceID;
	}
	public void setGlobalInstanceId(String globalInstanceId) {
		this.globalInstanceId = globalInstanceId;
	}
	public void setEventForModel(boolean isEventForModel) {
		this.isEventForModel = isEventForModel;
	}
	public void setRootInstanceID(String rootInstanceID) {
		this.rootInstanceID = rootInstanceID;
	}
	public Throwable getFailureCausingException() {
		return failureCausingException;
	}
	public void setFailureCausingException(Throwable failureCausingException) {
		this.failureCausingException = failureCausingException;
	}
}
