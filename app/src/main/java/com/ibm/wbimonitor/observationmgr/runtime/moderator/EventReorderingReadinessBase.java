/*
 * Checks whether the fragments of one root instance ID in the event reordering queue are ready,
 * and hands them on for insertion once they are. Each run asks the queue for a status. If the
 * instance is no longer present, the work simply ends. If it is present but not ready, this same
 * object reschedules itself on the fragment readiness timer after the wait the status reports. If
 * it is ready, its fragments go to the fragment insertion work manager. Because the same object is
 * rescheduled, the check repeats until the instance disappears or its insertion work starts.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.EventReorderingStatus;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public abstract class EventReorderingReadinessBase
	implements
		Work
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	private String rootInstanceID = null;
	/**
	 * Used only to retry after the insertion work fails to start; the not-ready path uses the
	 * reference holder's fragment readiness timer instead.
	 */
	private QueueTimerJ2EE timer = null;
	
	/**
	 * @param rootInstanceID
	 * @param timer
	 */
	public EventReorderingReadinessBase(String rootInstanceID, QueueTimerJ2EE timer)
	{
		this.rootInstanceID = rootInstanceID;
		this.timer = timer;
	}
	
	public void release()
	{
		
	}

	public void run()
	{
	  if(this.getLogger().isLoggable(WsLevel.FINER)) {
		  final String METHOD_NAME = "run";
		  this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD_NAME, "Entry.  rootInstanceID=" + this.rootInstanceID);		  
	  }

	  // The status carries presence, readiness, the fragment entries and the time to wait; the
	  // branches below choose what happens next from these.
	  EventReorderingStatus status = this.getReferenceHolder().getEventReorderingQueue().getReadyFragmentEntries(this.rootInstanceID);
	  if (status.isPresent())
	  {
		  if (status.isReady())
		  {
			  //-- Ready: hand the fragment entries over to the insertion work.
			  Map<String, Collection<FragmentEntry>> allFragmentEntries = new HashMap<String, Collection<FragmentEntry> >();
			  // The map holds just this root instance, e.g. {rootInstanceID -> its ready entries},
			  // which is the map shape the inserter takes.
			  allFragmentEntries.put(this.rootInstanceID, status.getFragmentEntries());
			  FragmentInserterBase fragmentInserter = this.getFragmentInserter(allFragmentEntries);
			  if(this.getLogger().isLoggable(WsLevel.FINEST))
			  {
				  final String METHOD_NAME = "run";
				  this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD_NAME, "Starting insertion work");
			  }

			  try
			  {
				  this.getReferenceHolder().getFragmentInsertionWM().startWork(fragmentInserter);
			  }
			  catch(Exception e)
			  {
			      FFDCFilter.processException(e, this.getLoggerName() + "::" + "run", "0001", this);
				  if(this.getLogger().isLoggable(WsLevel.SEVERE))
				  {
					  // The 10000 ms in this message is the same delay used by the retry below,
					  // which reschedules this check on the constructor's timer.
					  this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), "run", "sev.0066",new Object[]{10000L, this.getReferenceHolder().getConfig().getModelId(), this.getReferenceHolder().getConfig().getModelVersion(), this.rootInstanceID, e.toString() });
				  }
				  
				  if(this.getLogger().isLoggable(WsLevel.FINE)){			
						this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "run", "Stack", e);
				  }				  
				  //-- retry this readiness check later
				  this.timer.startWork(this, 10000L, false);
			  }//-- catch(Exception e)			  
		  }
		  else
		  {
			  if(this.getLogger().isLoggable(WsLevel.FINEST))
			  {
				  final String METHOD_NAME = "run";
				  this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD_NAME, "trying again later after " + status.getTimeToWait() + " milliseconds");
			  }

	    	  // Rescheduling this object repeats the whole check; e.g. a status wait of 500 ms
	    	  // means run is called again about 500 ms later.
	    	  this.getReferenceHolder().getFragmentReadinessTimer().startWork(this, status.getTimeToWait(), false);
		  }	
	  }
	  else
	  {
		  // Nothing is rescheduled on this path, so the checks for this root instance end here.
		  if(this.getLogger().isLoggable(WsLevel.FINEST))
		  {
			  final String METHOD_NAME = "run";
    	      this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD_NAME, "Wasn't present");
		  }
	  }
	}//-- run()
	
	/**
	 * Supplies the work that inserts the ready fragments; run starts it on the fragment insertion
	 * work manager.
	 */
	protected abstract FragmentInserterBase getFragmentInserter(Map<String, Collection<FragmentEntry>> allFragmentEntries);
	protected abstract String getLoggerName();
	protected abstract Logger getLogger();
	protected abstract ReferenceHolder getReferenceHolder();	
}
