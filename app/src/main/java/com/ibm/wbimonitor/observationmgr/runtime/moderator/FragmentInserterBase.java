/*
 * Runs as asynchronous Work that loads one batch of fragment entries, keyed by instance ID, into
 * the shared fragment cache and then dispatches each key according to its readiness. Keys that are
 * ready now go to a fragment processor, keys that need a wait get readiness work on a timer, and
 * failed or absent keys are skipped. Subclasses supply the logger, references, failure flag,
 * processor and readiness objects. Any failure marks the inserter failed and asks the consumer
 * daemon handler to stop processing.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentReadinessChecker;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentReadinessStatus;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.StandardReadinessChecker;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class FragmentInserterBase implements Work {

	
	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008.";
	
	
	/**
	 * One readiness checker per inserter, built during construction from the subclass's
	 * getReferenceHolder(); it is used for both immediate and deferred checks.
	 */
	private StandardReadinessChecker standardReadinessChecker = new StandardReadinessChecker(getReferenceHolder());
	
	
	/**
	 * The batch to insert, stored as passed without copying; every one of its keys is checked in
	 * the cache only after all of its values are added.
	 */
	private Map<String, ? extends Collection<FragmentEntry>> rootInstanceIDToFragmentEntries = null;
	
    
    public FragmentInserterBase(Map<String, ? extends Collection<FragmentEntry>> rootInstanceIDToFragmentEntries) {
		this.rootInstanceIDToFragmentEntries = rootInstanceIDToFragmentEntries;
	}

	@Override
	public void release() {
		/* nothing to release */
	}

	/**
	 * Returns early, changing nothing in the cache, when the reference holder reports this JVM
	 * dead, or when hasFailed() is true, in which case it also asks the handler to stop.
	 */
	@Override
	public void run() {

		if( getLogger().isLoggable(WsLevel.FINER) ) {
			getLogger().logp(WsLevel.FINER, getLoggerName(), "run()", "Entry" );
		}


		if( getReferenceHolder().IS_DEAD_IN_THIS_JVM() ) {
			if( getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "run()", "We're dead in this JVM, return" );
			}
			return;
		}

		if( hasFailed() ) {
			if( getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "run()", "We've failed.   Make sure that that we stop on the JVM." );
			}
			getReferenceHolder().getConsumerDaemonHandler().mustStopProcessing();
			return;
		}

		try {
			// firstly, add all of the fragments to the fragment cache.
			getReferenceHolder().getFragmentCache().addAllFragments(rootInstanceIDToFragmentEntries);

			// then issue the ready fragments, and schedule readiness checks for the ones that are not ready yet.
			for (Map.Entry<String, ? extends Collection<FragmentEntry>> kvp : rootInstanceIDToFragmentEntries.entrySet()) {

				// All fragments were added before this first check, so each readiness check sees
				// the whole batch for its key.
				FragmentReadinessStatus status = getReferenceHolder().getFragmentCache().markFragmentReadyIfReady(kvp.getKey(), getReadinessChecker() );
				if( status.isFailed() || !status.isPresent() ) {
					if( status.isFailed() ) {
						if( getLogger().isLoggable(Level.FINEST) ) {
							getLogger().logp(Level.FINEST, getLoggerName(), "run()", "HIID " + kvp.getKey() + " is FAILED, but trying to resume." );
						}
					} else {
						if( getLogger().isLoggable(Level.FINEST) ) {
							getLogger().logp(Level.FINEST, getLoggerName(), "run()", "HIID " + kvp.getKey() + " was not present." );
						}

					}
					continue;
				}

				// The wait time chooses the path: 0 issues the key now, a positive value rechecks
				// after that many milliseconds, and a negative value does nothing for this key.
				if( status.getWaitTime() == 0 ) {

					if( getLogger().isLoggable(WsLevel.FINEST) ) {
						getLogger().logp(WsLevel.FINEST, getLoggerName(), "run()", "HIID " + kvp.getKey() + " was ready.  Issuing." );
					}


					/*
					 *  the fragment is ready.  hand it to a fragment processor.
					 */
					FragmentProcessorBase fragmentProcessor = getProcessor(kvp.getKey());


					if( isFromProcessor() ) {
						if( getLogger().isLoggable(WsLevel.FINEST) ) {
							getLogger().logp(WsLevel.FINEST, getLoggerName(), "run()", "using a timer" );
						}
						// When this inserter is marked as coming from a processor, the processor
						// is started on the timer after 50 ms instead of going to the processor
						// work manager.
						getReferenceHolder().getFragmentProcessorTimer().startWork(fragmentProcessor, 50L, false);
					} else {
						if( getLogger().isLoggable(WsLevel.FINEST) ) {
							getLogger().logp(WsLevel.FINEST, getLoggerName(), "run()", "using the work request queue" );
						}
						getReferenceHolder().getFragmentProcessorWM().startWork(fragmentProcessor);
					}
				} else if( status.getWaitTime() > 0 ) {


					if( getLogger().isLoggable(WsLevel.FINEST) ) {
						getLogger().logp(WsLevel.FINEST, getLoggerName(), "run()", "HIID " + kvp.getKey() + " was not ready.  Checking again in " + status.getWaitTime() + "milliseconds." );
					}


					FragmentReadinessBase readiness = getReadiness(
							kvp.getKey(), getReadinessChecker(), getReferenceHolder().
							getFragmentReadinessTimer());

					// The readiness work is started on the same timer it was given, after the wait
					// reported by the cache.
					getReferenceHolder().getFragmentReadinessTimer().startWork(readiness, status.getWaitTime(), false);
				}
			}

		} catch( Throwable t ) {
			FFDCFilter.processException( t, getLoggerName() + "::" + "run()", "0001", this );
			// Keys dispatched before the failure stay dispatched, and the remaining keys in the
			// batch are not handled.
			this.setFailed( true );
			if( getLogger().isLoggable(WsLevel.FATAL) ) {
				getLogger().logp(WsLevel.FATAL, getLoggerName(), "run()", 
						"fat.0118", new Object[] { 
					getReferenceHolder().getConfig().getModelId(), 
					getReferenceHolder().getConfig().getModelVersion(), 
					t.toString() } );
			}
			if( getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "run()", "Stack", t );
			}
			getReferenceHolder().getConsumerDaemonHandler().mustStopProcessing();
		}

		if( getLogger().isLoggable(WsLevel.FINER) ) {
			getLogger().logp(WsLevel.FINER, getLoggerName(), "run()", "Exit" );
		}

	}

	public FragmentReadinessChecker getReadinessChecker() {
		return standardReadinessChecker;
	}
	
	
	protected abstract boolean hasFailed();
	protected abstract void setFailed(boolean failed);
	protected abstract FragmentReadinessBase getReadiness(String fragmentKey, FragmentReadinessChecker readinessChecker, QueueTimerJ2EE timer);
	protected abstract FragmentProcessorBase getProcessor(String hierarchyInstanceID);
	protected abstract String getLoggerName();
	protected abstract Logger getLogger();
	protected abstract ReferenceHolder getReferenceHolder();
	
	/**
	 * Defaults to false, so ready keys go straight to the processor work manager unless a caller
	 * sets it.
	 */
	private boolean fromProcessor = false;
	public boolean isFromProcessor() {
		return fromProcessor;
	}
	public void setFromProcessor(boolean fromProcessor) {
		this.fromProcessor = fromProcessor;
	}
	
	

}
