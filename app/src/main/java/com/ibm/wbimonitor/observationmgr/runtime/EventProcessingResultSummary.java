package com.ibm.wbimonitor.observationmgr.runtime;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * This class represents any details associated with processing an event or batch of events.
 * This class is NOT meant to provide detailed information about what happened during the processing
 * of the event(s).  Details of failed processing should be handled by the appropriate event
 * persistence mechanism.
 * 
 * Important:  This is a serializable object
 */
public class EventProcessingResultSummary implements Serializable
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	private static final long serialVersionUID = 6125547199221277634L;
	
	private boolean successful = false;
	
	/** the name of the server that has made the summary */
	private String serverName = null;
	
	/** number of instances of all types that were created/updated/etc. */
	private int numInstancesTouched = 0;
	
	private List<EventProcessingResult> individualResults = null;
	
	public EventProcessingResultSummary(boolean successful,
			List<EventProcessingResult> individualResults)
	{
		super();
		
		set(successful, individualResults);
	}
	
	public EventProcessingResultSummary(boolean successful,
			EventProcessingResult singleResult)
	{
		super();
		
		List<EventProcessingResult> individualResultAsList = new LinkedList<EventProcessingResult>();
		individualResultAsList.add(singleResult);
		
		set(successful, individualResultAsList);
	}
	
	private void set(boolean successful,
			List<EventProcessingResult> individualResults)
	{
		// When successful is true, the result list is dropped. getIndividualResults then returns
		// null and serverName stays null unless setServerName is called.
		this.successful = successful;
		
		// only set the individual results if this was a failed operation
		if (successful == false)
		{
			this.individualResults = individualResults;
			// The local server is recorded only for failed summaries.
			serverName = Consts.SERVER_NAME;
		}

		// now, figure out how many instances were touched
		if (individualResults != null)
		{
			// The tally runs whether or not the batch succeeded. For example, two events whose
			// definitions processed 2, 3 and 1 instance IDs give 6.
			for (EventProcessingResult eventProcessingResult : individualResults)
			{
				// each of the individual event processing results contains info about instances it touched
				// so, unwrap them and come up with a tally
				for (MCDefinitionProcessingResult mcDefPRes : eventProcessingResult.getMcDefinitionResults())
				{
					numInstancesTouched += mcDefPRes.getMCIIDsProcessed().size();
				}
			}			
		}
	}
	
	/**
	 * @return individual results of processing on a event by event basis
	 */
	public List<EventProcessingResult> getIndividualResults()
	{
		// This is null for successful summaries, because set keeps the list only on failure.
		return individualResults;
	}

	/**
	 * @return whether the attempt to process events was totally successful.  If this is false, then clients should use
	 *         the getIndividualResults method to see which ones were / were not processed successfully
	 */
	public boolean isSuccessful()
	{
		return successful;
	}
	
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		buffer.append("successful=" + successful + ",");
		buffer.append("serverName=" + serverName + ",");
		buffer.append("numInstancesTouched=" + numInstancesTouched + ",");
		buffer.append("individualResults=" + individualResults + "");
		buffer.append("}");		
		return buffer.toString();
	}

	/**
	 * @return number of particular instances touched during event processing
	 */
	public int getNumInstancesTouched()
	{
		return numInstancesTouched;
	}

	/**
	 * @return name of server that processed events
	 */
	public String getServerName()
	{
		return serverName;
	}

	/**
	 * Method for specifying which server was responsible for processing the various events associated
	 * with this summary
	 * @param serverName
	 */
	public void setServerName(String serverName)
	{
		this.serverName = serverName;
	}
	
	/**
	 * Convenience method to retrieve the specific results associated with processing a specific event
	 * @param fe the fragment entry definining the event that you're looking for
	 * @return the results associated with this particular event (note: could be null)
	 */
	public EventProcessingResult getResultForEvent(FragmentEntry fe)
	{
		// fe must be non-null. Results are matched on the global unique instance ID.
		String feEventID = fe.getGlobalUniqueInstanceID();
		
		if (individualResults != null)
		{
			for (EventProcessingResult epr : individualResults)
			{
				// Results without an event ID are skipped. If two results share an ID, the first
				// one in the list wins.
				if ( (epr.getEventID() != null) &&
				     (epr.getEventID().equals(feEventID)) )
				{
					return epr;
				}
			}
		}
		
		// no result was recorded for this event
		return null;
	}
}
