/*
 * Mutable holder for the outcome of an event resubmission, exposed to callers through the
 * EventResubmissionResult interface. The setters fill it in and the interface getters read it
 * back, with no checks on the values. The fault time is kept as epoch milliseconds and is handed
 * out as a Date. Whether a failed event is present is worked out from the correlation id alone,
 * not from a separate flag.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.wbimonitor.errorq.spi.EventResubmissionResult;

import java.util.Collection;
import java.util.Date;

public class EventResubmissionResultImpl implements EventResubmissionResult {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	private String failedEventCorrelationId;
	private String faultDetails;
	private String faultSummary;
	/**
	 * Epoch milliseconds, so 0 stays in place until setFaultTime is called and reads back as a
	 * Date at the epoch.
	 */
	private long faultTime;
	private String monitoringModelId;
	private long monitoringModelVersion;
	private String rootInstanceId;
	private boolean processingResumed;
	private Collection<String> successfullyProcessedEvents;
	private Collection<String> unprocessedEvents;
	
	/**
	 * The two event collections are left out, so the string stays short however many event ids
	 * were collected.
	 */
	public String toString(){
		return "{failedEventCorrelationId=" + failedEventCorrelationId + ", " + 	 //$NON-NLS-1$ //$NON-NLS-2$
		"faultDetails=" + faultDetails + ", " + 	 //$NON-NLS-1$ //$NON-NLS-2$
		"faultSummary=" + faultSummary + ", " + 	 //$NON-NLS-1$ //$NON-NLS-2$
		"faultTime=" + faultTime + ", " + 	 //$NON-NLS-1$ //$NON-NLS-2$
		"monitoringModelId=" + monitoringModelId + ", " + 	 //$NON-NLS-1$ //$NON-NLS-2$
		"monitoringModelVersion=" + monitoringModelVersion + ", " + 	 //$NON-NLS-1$ //$NON-NLS-2$
		"rootInstanceId=" + rootInstanceId + ", " + 	 //$NON-NLS-1$ //$NON-NLS-2$
		"processingResumed=" + processingResumed + "}"; //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * True only once setFailedEventCorrelationId has been given a non-null value. A fault summary
	 * or fault details on their own do not count.
	 */
	public boolean containsFailedEvent() {
		return failedEventCorrelationId != null;
	}
	
	/**
	 * Returns the correlation id, not the event body.
	 */
	public String getFailedEvent() {
		return failedEventCorrelationId;
	}

	public String getFaultDetails() {
		return faultDetails;
	}

	public String getFaultSummary() {
		return faultSummary;
	}

	/**
	 * A new Date is built on each call, so changing the returned object leaves the stored
	 * millisecond value as it was.
	 */
	public Date getFaultTime() {
		return new Date(faultTime);
	}

	public String getModelId() {
		return monitoringModelId;
	}

	public long getModelVersion() {
		return monitoringModelVersion;
	}

	public String getRootInstanceId() {
		return rootInstanceId;
	}

	/**
	 * Returns the same reference given to the setter, without a copy, and null if the setter was
	 * never called.
	 */
	public Collection<String> getSuccessfullyProcessedEvents() {
		return successfullyProcessedEvents;
	}

	public Collection<String> getUnprocessedEvents() {
		return unprocessedEvents;
	}

	public boolean isProcessingResumed() {
		return processingResumed;
	}

	public void setFailedEventCorrelationId(String failedEventCorrelationId) {
		this.failedEventCorrelationId = failedEventCorrelationId;
	}

	public void setFaultDetails(String faultDetails) {
		this.faultDetails = faultDetails;
	}

	public void setFaultSummary(String faultSummary) {
		this.faultSummary = faultSummary;
	}

	public void setFaultTime(long faultTime) {
		this.faultTime = faultTime;
	}

	public void setMonitoringModelId(String monitoringModelId) {
		this.monitoringModelId = monitoringModelId;
	}

	public void setMonitoringModelVersion(long monitoringModelVersion) {
		this.monitoringModelVersion = monitoringModelVersion;
	}

	public void setProcessingResumed(boolean processingResumed) {
		this.processingResumed = processingResumed;
	}

	public void setRootInstanceId(String rootInstanceId) {
		this.rootInstanceId = rootInstanceId;
	}

	public void setSuccessfullyProcessedEvents(
			Collection<String> successfullyProcessedEvents) {
		this.successfullyProcessedEvents = successfullyProcessedEvents;
	}

	public void setUnprocessedEvents(Collection<String> unprocessedEvents) {
		this.unprocessedEvents = unprocessedEvents;
	}

	
}
