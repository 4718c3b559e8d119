package com.ibm.wbimonitor.persistence.errorq.spi;

import java.util.List;

/**
 * Reads and writes the failed events of the error queue.
 */
public interface FailedEventPersistenceManager {

	int countEventsWithUncommittedReadsForInstance(FailedHierarchyInstanceId hierarchyInstanceId) throws ErrorQueuePersistenceException;

	/**
	 * @return a new failed event of the hierarchy instance, written by persist, which also creates
	 *         its hierarchy instance and model version where they are missing
	 */
	FailedEvent createFailedEvent(FailedHierarchyInstanceId hierarchyInstanceId, String event) throws ErrorQueuePersistenceException;

	void delete(String dbId) throws ErrorQueuePersistenceException;

	/** Deletes some of the events of the hierarchy instance; @return how many, 0 when none is left */
	int deleteChunkOfEventsForHierarchyInstance(FailedHierarchyInstanceId hierarchyInstanceId) throws ErrorQueuePersistenceException;

	/** @return the event of the hierarchy instance with the database id, or null */
	FailedEvent getEventWithUncommittedReads(FailedHierarchyInstanceId hierarchyInstanceId, String dbId) throws ErrorQueuePersistenceException;

	/** @return the event with the database id, or null */
	FailedEvent getEventWithUncommittedReads(String dbId) throws ErrorQueuePersistenceException;

	/** @return at most maxResults events of the hierarchy instance, in error queue order, from the firstResult-th on */
	List<FailedEvent> listEventsWithUncommittedReadsForInstance(FailedHierarchyInstanceId hierarchyInstanceId, int firstResult,
			int maxResults) throws ErrorQueuePersistenceException;

	/** @return whether an event before this one in its hierarchy instance failed on resubmission */
	boolean isAnyPriorEventFailed(FailedEvent event) throws ErrorQueuePersistenceException;

	void persist(FailedEvent event) throws ErrorQueuePersistenceException;
}
