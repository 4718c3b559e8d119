/*
 * Holds one JMS message that could not be processed, together with a fault summary, fault details
 * and fault time, and returns them through the UnrecoverableEventEntry accessors. All four values
 * are set once in the constructor and no method changes them afterwards.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.wbimonitor.deadq.spi.UnrecoverableEventEntry;

import javax.jms.Message;

/**
 * Implementation of the UnrecoverableEventEntry interface.
 * 
 *
 */
public class UnrecoverableEventEntryImpl implements UnrecoverableEventEntry
{
	public static final String COPYRIGHT = 
        "(C) Copyright Example Vendor 2007.";
	
	private Message event;
	private final String faultDetails;
	private final String faultSummary;
	private final long faultTime;
	
	/**
	 * Stores each argument as given, with no null checks, so the getters may return null.
	 */
	public UnrecoverableEventEntryImpl(Message event, 
			String faultDetails, 
			String faultSummary, 
			long faultTime)
	{
		this.event = event;
		this.faultDetails = faultDetails;
		this.faultSummary = faultSummary;
		this.faultTime = faultTime; 
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString()
	{
		StringBuilder out = new StringBuilder();
		out.append("{");
		out.append("faultDetails="+faultDetails+", ");
		out.append("faultSummary="+faultSummary+", ");
		out.append("faultTime="+faultTime+", ");
		// String concatenation prints "null" for a missing message rather than throwing.
		out.append("event="+event);
		out.append("}");
		return out.toString();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Message getEvent() 
	{	
		return event;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getFaultDetails() 
	{
		return faultDetails;
	}


	/**
	 * {@inheritDoc}
	 */
	public String getFaultSummary() 
	{
		return faultSummary;
	}


	/**
	 * {@inheritDoc}
	 */
	public long getFaultTime() 
	{
		return faultTime;
	}
}
