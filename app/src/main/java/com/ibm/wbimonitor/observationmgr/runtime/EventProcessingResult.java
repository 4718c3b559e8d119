package com.ibm.wbimonitor.observationmgr.runtime;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * This class represents the result of a attempt to process a single event
 */
public class EventProcessingResult implements Serializable
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	/**
	 * Keep this value fixed so results serialized by one side still deserialize on the other.
	 */
	private static final long serialVersionUID = -3817514031379723642L;
	
	/** whether the event was successfully processed across all MC definitions */
	private boolean successfullyProcessed = true;
	
	/**  the ID of the event that was processed */
	private String eventID = null;
	
	/** the meat of the results -- the results of processing model context definitions and instances */
	private List<MCDefinitionProcessingResult> mcDefinitionResults = new LinkedList<MCDefinitionProcessingResult>();
	
	/** points to THE exception that caused the event to fail */
	private Throwable failureCausingException = null;
	
	/**
	 * Constructor
	 * @param successfullyProcessed
	 * @param eventID
	 */
	public EventProcessingResult(boolean successfullyProcessed, String eventID)
	{
		super();
		this.successfullyProcessed = successfullyProcessed;
		this.eventID = eventID;
	}
	
	/**
	 * Method for adding the result of processing each model context definition
	 * @param mcDefResult
	 */
	public void addMCDefResult(MCDefinitionProcessingResult mcDefResult)
	{
		// Results are kept in the order they are added. No null check is made here.
		mcDefinitionResults.add(mcDefResult);
	}
	
	public String toString()
	{
		StringBuffer result = new StringBuffer();
		
		result.append("[eventID=" + eventID);
		result.append(", successfullyProcessed=" + successfullyProcessed);
		result.append(", exception=" + failureCausingException);
		result.append(", mcDefResults=" + mcDefinitionResults);
		result.append("]");
		
		return result.toString();
	}
	
	/**
	 * @return event ID of fragment entry associated with this result
	 */
	public String getEventID()
	{
		return eventID;
	}
	
	/**
	 * @return the list of model def results
	 */
	public List<MCDefinitionProcessingResult> getMcDefinitionResults()
	{
		// Returns the live list, not a copy. Changes made by a caller show up in this result and
		// in any summary tally built afterwards.
		return mcDefinitionResults;
	}
	
	/**
	 * @return whether the event was successfully processed (based on its results)
	 */
	public boolean wasSuccessfullyProcessed()
	{
		// An explicit false always wins. Otherwise any failing definition result fails the event.
		// With the flag true and no definition results, the event counts as successful.
		if (successfullyProcessed == false) return false;
		
		// examine model def results
		for (MCDefinitionProcessingResult mcDefRes : mcDefinitionResults)
		{
			if (mcDefRes.wasSuccessfullyProcessed() == false) return false;
		}
		
		// at this point, all defs have passed - so the event was successfully processed
		return true;
	}
	
	/**
	 * Method for explicitly stating that this particular event was or was not processed correctly
	 * @param successfullyProcessed
	 */
	public void setSuccessfullyProcessed(boolean successfullyProcessed)
	{
		// Setting true does not clear failed definition results, so wasSuccessfullyProcessed can
		// still return false.
		this.successfullyProcessed = successfullyProcessed;
	}
	
	/**
	 * @return the "main" exception that caused the event to be processed unsuccessfully
	 */
	public Throwable getFailureCausingException()
	{
		return failureCausingException;
	}
	
	/**
	 * Method for specifying the "main" exception that caused the event to be processed unsuccessfully
	 */
	public void setFailureCausingException(Throwable failureCausingException)
	{
		this.failureCausingException = failureCausingException;
	}
	
}
