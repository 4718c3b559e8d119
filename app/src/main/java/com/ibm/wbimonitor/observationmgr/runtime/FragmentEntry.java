package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager;

import java.io.Serializable;

/**
 * Besides this natural ordering, FragmentEntryComparator and FragmentEntrySequenceIndexComparator
 * give explicit orderings based on the two sequence numbers below.
 */
public interface FragmentEntry extends Comparable<FragmentEntry>, Serializable
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	/**
     * Returns whether this fragment entry has been saved to the DB.
     */
	boolean isSaved();

    /**
     * Set this fragment entry as saved to DB or not.
     */
	void setSaved(boolean stored);

	/**
	 * FragmentEntrySequenceIndexComparator unboxes this value, so it must be non-null for any
	 * entry being sorted.
	 */
	Long getAssignedSequenceNumber();

	String getEvent();
	
	/**
	 * @return a representation of the wrapped event that can include a cached javax.jms.Message or a
	 *         com.ibm.event.EventProxy if they have been laoded somewhere thus far in the consumption process
	 */
	public EventWrapper getCachedEventWrapper();

	String getEventSequenceNumber();

	String getHierarchyInstanceID();

	String getGlobalUniqueInstanceID();

	public int getNoCorrelationMatchRetryCount();
	
	/**
	 * Set the retry counter.
	 * 
	 * @param retry retry count.
	 */
	public void setNoCorrelationMatchRetryCount(int retry);
	
	public long getEventConsumptionTime();

	public FragmentEntryPersistenceManager getPersistenceManager();

	public void setPersistenceManager(
			FragmentEntryPersistenceManager entryPersistenceManager);
}
