package com.ibm.wbimonitor.persistence.errorq.spi;

import com.ibm.wbimonitor.persistence.data.HistoryData;
import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;

import java.util.GregorianCalendar;

/**
 * A failed event kept in the error queue, as the failed event persistence manager creates and
 * reads it.
 */
public interface FailedEvent {

	String getDbId();

	FailedHierarchyInstanceId getOwningHierarchyInstanceId();

	String getOwningHierarchyInstanceDbId();

	long getErrorQueueSequenceIndex();

	void setErrorQueueSequenceIndex(long index);

	String getEventSequenceIndex();

	void setEventSequenceIndex(String index);

	String getEvent() throws MonitorPersistenceException;

	void setEvent(String event);

	GregorianCalendar getEventCreationTime();

	void setEventCreationTime(GregorianCalendar time);

	String getEventExtensionName();

	void setEventExtensionName(String name);

	GregorianCalendar getInitialProcessingConsumptionTime();

	void setProcessingConsumptionTime(GregorianCalendar time);

	String getLatestProcessingFailureSummary();

	String getLatestProcessingFailureDetails() throws MonitorPersistenceException;

	GregorianCalendar getLatestProcessingFailureTime();

	/** Adds a processing failure, which becomes the latest. */
	void addProcessingHistoryHistoryEntry(HistoryData entry);

	ResubmissionStatus getLastResubmissionStatus();

	/** Sets the status, and the resubmission time to now. */
	void setLastResubmissionStatus(ResubmissionStatus status);

	GregorianCalendar getLastResubmissionTime();
}
