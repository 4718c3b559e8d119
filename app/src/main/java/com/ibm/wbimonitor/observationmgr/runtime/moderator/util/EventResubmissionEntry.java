package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

/**
 * Holder for one event to resubmit, with its correlation and model details. All fields are final
 * and set once.
 */
public class EventResubmissionEntry {
    
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2007.";

	/**
	 * The event to process.
	 */
	private final String event;
	/**
	 * The event correlation id.
	 */
	private final String correlationID;
	/**
	 * The last event correlation id.
	 */
	private final String lastCorrelationID;
	/**
	 * Whether this entry belongs to a resume request.
	 */
	private final boolean resumeRequest;
	/**
	 * The root instance id to process all resume entries within.
	 */
	private final String rootInstanceId;
	
	/**
	 * The monitoring model id this entry relates to.
	 */
	private final String monitoringModelId;
	
	/**
	 * The monitoring model version this entry relates to.
	 */
	private final long monitoringModelVersion;
	
	/**
	 * Parameter order differs from field order: model ID and version come before the root instance
	 * ID and last correlation ID. Most arguments are Strings, so a swap still compiles.
	 */
	public EventResubmissionEntry(String event, String correlationID, String monitoringModelId, long monitoringModelVersion,
			String rootInstanceId, String lastCorrelationID, boolean resumeRequest) {
		this.event = event;
		this.correlationID = correlationID;
		this.monitoringModelId = monitoringModelId;
		this.monitoringModelVersion = monitoringModelVersion;
		this.rootInstanceId = rootInstanceId;
		this.lastCorrelationID = lastCorrelationID;
		this.resumeRequest = resumeRequest;
	}
	
	/**
	 * The event payload is left out of the text.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("rootInstanceId=");
		sb.append(this.rootInstanceId);
		sb.append(", ");
		sb.append("correlationID=");
		sb.append(this.correlationID);
		sb.append(", ");
		sb.append("lastCorrelationID=");
		sb.append(this.lastCorrelationID);
		sb.append(", ");
		sb.append("resumeRequest=");
		sb.append(this.resumeRequest);
		sb.append(", ");		
		sb.append("monitoringModelId=");
		sb.append(this.monitoringModelId);
		sb.append(", ");
		sb.append("monitoringModelVersion=");
		sb.append(this.monitoringModelVersion);
		sb.append("}");
		return sb.toString();
	}
	
	public String getMonitoringModelId() {
		return monitoringModelId;
	}

	public long getMonitoringModelVersion() {
		return monitoringModelVersion;
	}

	public String getEvent() {
		return event;
	}

	public String getRootInstanceId() {
		return rootInstanceId;
	}

	public String getCorrelationID() {
		return correlationID;
	}

	public String getLastCorrelationID() {
		return lastCorrelationID;
	}
	
	public boolean isResumeRequest() {
		return resumeRequest;
	}
	
	/**
	 * Indicates if this entry was the final one in the list of resume 
	 * events.  If it is, the resume is complete.
	 */
	public boolean isLastEntryInBatch() {
		// correlationID must be non-null. Returns true only when it equals lastCorrelationID.
		return this.correlationID.equals(this.lastCorrelationID);
	}

}
