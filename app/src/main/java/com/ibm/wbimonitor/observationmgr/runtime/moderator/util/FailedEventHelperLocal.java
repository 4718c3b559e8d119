/*
 * Local EJB view of the failed-event helper, matching the public methods of
 * FailedEventHelperBeanBase. Callers hand failed fragments to the error queue, list failed root
 * instances, request a resubmission and get back a correlation id, reply with the resubmission
 * result, move failed instances between model versions, and send a single unrecoverable event to
 * the dead queue. Every method except isFailedEventManagerEnabled declares
 * FailedEventHelperException.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.wbimonitor.deadq.spi.UnrecoverableEventEntry;
import com.ibm.wbimonitor.errorq.spi.EventResubmissionResult;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

public interface FailedEventHelperLocal extends EJBLocalObject {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	/**
	 * The two collections are matched by position. Results may be shorter or null, and fragments
	 * without a result get a default summary.
	 */
	public void submitFailedEvents(
			Collection<FragmentEntry> fragmentEntries,
			Collection<EventProcessingResult> eventProcessingResults) 
			throws FailedEventHelperException;
	
	public Collection<java.lang.String> getFailedRootInstanceIds() throws FailedEventHelperException;
	
	public void moveFailedRootInstanceIds(
			String monitoringModelId,
			long fromMonitoringModelVersion,
			long toMonitoringModelVersion) throws FailedEventHelperException;
	
	public java.lang.String resubmitEventsForResumeProcessing(String instanceId) throws FailedEventHelperException;
	
	public void reply(
			EventResubmissionResult reply) throws FailedEventHelperException;

	public void submitUnrecoverableEvent(UnrecoverableEventEntry event) throws FailedEventHelperException;

	public boolean isFailedEventManagerEnabled();

}
