/*
 * Feeds a batch of fragment entries, grouped by root instance ID, into the shared event reordering
 * queue, then schedules one delayed readiness check for each root instance. Each run first reads a
 * failure flag that the subclass keeps. It then adds the whole map to the queue and starts one
 * readiness work item per key on the fragment readiness timer, delayed by the late-arrival
 * stand-off delay. An exception in either phase sets the failure flag and tells the consumer
 * daemon handler to stop processing, so later runs that read the same flag stop at once.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Collection;
import java.util.Map;
import java.util.logging.Logger;

public abstract class EventReorderingQueueInserterBase
	implements
		Work
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	/**
	 * Maps each root instance ID to its fragments; the queue receives the map as a whole, and each
	 * key gets its own readiness check.
	 */
	private Map<String, ? extends Collection<FragmentEntry>> rootInstanceIDToFragmentEntries =  null;
	
	/**
	 * @param rootInstanceIDToFragmentEntries
	 */
	public EventReorderingQueueInserterBase(Map<String, ? extends Collection<FragmentEntry>> rootInstanceIDToFragmentEntries)
	{
		this.rootInstanceIDToFragmentEntries = rootInstanceIDToFragmentEntries;
	}	

	
	/**
	 * Empty, since this work holds nothing that needs releasing when it is asked to stop.
	 */
	public void release()
	{
		
	}//-- release

	public void run()
	{
		if(this.getLogger().isLoggable(WsLevel.FINER)) {
			final String METHOD_NAME ="run()";
			this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD_NAME, "Entry");
		}
		
		//-------------------------------------------------------------------
		//-- check to see if we've already had a failure.
		//-------------------------------------------------------------------
		if(this.hasFailed())
		{
			if(this.getLogger().isLoggable(WsLevel.SEVERE))
			{
				this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), "run()", "sev.0037", new Object[]{ this.getReferenceHolder().getConfig().getModelId(), this.getReferenceHolder().getConfig().getModelVersion()});

			}
			//-- stop processing.
			this.getReferenceHolder().getConsumerDaemonHandler().mustStopProcessing();
			// Returns before touching the queue, so none of this batch's fragments are added or
			// scheduled.
			return;
		}
		try
		{
			//-- PHASE I:  Add the fragments into the queue
			this.getReferenceHolder().getEventReorderingQueue().addAllFragments(this.rootInstanceIDToFragmentEntries);
	        //-------------------------------------------------------------------------------------
	        //-- PHASE II:
	        //-------------------------------------------------------------------------------------
	        //-- Start a timer to wait for the readiness of each root instance.
	        //-------------------------------------------------------------------------------------
			for(Map.Entry<String, ? extends Collection<FragmentEntry>> currentEntry : this.rootInstanceIDToFragmentEntries.entrySet())
			{
				if(this.getLogger().isLoggable(WsLevel.FINEST)){
					this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), "run()", "Starting the time for readiness check.  Waiting for " + this.getReferenceHolder().getConfig().getLateArrivalStandOffDelay() + " milliseconds.");
				}
				// Each root instance gets its own readiness work, and the stand-off delay gives
				// late fragments of that instance time to arrive before the check runs.
				this.getReferenceHolder().getFragmentReadinessTimer().startWork( this.getEventReorderingReadiness(currentEntry.getKey(), this.getReferenceHolder().getFragmentReadinessTimer()), this.getReferenceHolder().getConfig().getLateArrivalStandOffDelay(), false);
			}//-- for(Map.Entry<String, ? extends Collection<FragmentEntry>> currentEntry : this.rootInstanceIDToFragmentEntries)
			
		}
		catch(Exception e)
		{
			// Both phases share this handler, so a failure part-way through the loop leaves the
			// fragments queued and the timers already started for earlier keys in place.
			FFDCFilter.processException(e, this.getLoggerName() + "::" + "run()","0001", this);	
			// Recording the failure lets the hasFailed check at the top of run turn away later
			// runs that read the same flag.
			this.setFailed(true);
			if(this.getLogger().isLoggable(WsLevel.FATAL)){			
				this.getLogger().logp(WsLevel.FATAL, this.getLoggerName(), "run()", "fat.0118", new Object[]{ this.getReferenceHolder().getConfig().getModelId(), this.getReferenceHolder().getConfig().getModelVersion(), e.toString()});
			}
			
			if(this.getLogger().isLoggable(WsLevel.FINE)){			
				this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "run()", "Stack", e);
			}
				
			//-- flip the processing flag
			this.getReferenceHolder().getConsumerDaemonHandler().mustStopProcessing();
		}
		
		if(this.getLogger().isLoggable(WsLevel.FINER))
		{
			final String METHOD_NAME ="run()";
			this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD_NAME, "Exit");
		}		
	}//-- run()
	
	/**
	 * Subclasses decide where the failure flag lives; run reads it first and sets it to true on
	 * any exception.
	 */
	protected abstract boolean hasFailed();
	protected abstract void setFailed(boolean value);	
	/**
	 * Builds the readiness work scheduled in phase II for one root instance; it is given the
	 * fragment readiness timer.
	 */
	protected abstract EventReorderingReadinessBase getEventReorderingReadiness(String rootInstanceID, QueueTimerJ2EE queueTimer);
	protected abstract String getLoggerName();
	protected abstract Logger getLogger();
	protected abstract ReferenceHolder getReferenceHolder();
}
