/*
 * Checks whether the fragment held for one hierarchy instance in the event reordering queue is
 * ready, and if so passes it on to the fragment cache insertion queue. Each run asks the
 * reordering queue for that instance's status. An absent fragment ends the work, and a fragment
 * that is not yet ready reschedules this same object after the wait the status reports. A ready
 * fragment is offered as a one-element list until the offer succeeds. Failures in the lookup or
 * the offer reschedule the work on the given timer after 10000 ms, and nothing runs once this JVM
 * is marked dead.
 */
package com.ibm.wbimonitor.server.moderator.serialmt;

import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.moderator.serialmt.util.EventReorderingStatus;
import com.ibm.wbimonitor.server.moderator.serialmt.util.Fragment;
import com.ibm.wbimonitor.server.moderator.serialmt.util.SerialMTReferenceHolder;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * The same object is handed back to a timer on each retry, so its fields carry over from one
 * attempt to the next.
 */
public class EventReorderingReadiness implements Work {

	public static final String COPYRIGHT = "Copyright Example Corporation 2007, 2011.";

	private final SerialMTReferenceHolder referenceHolder;
	private final String loggerName;
	private final Logger logger;
	
	
	private String hierarchyInstanceID = null;
	private QueueTimerJ2EE timer = null;

	/**
	 * Checked only inside the insert loop; release() stops further offer attempts but does not
	 * stop a not-ready reschedule.
	 */
	private volatile boolean released = false;
	
	public EventReorderingReadiness(SerialMTReferenceHolder referenceHolder, String hierarchyInstanceID, QueueTimerJ2EE timer) {
		this.referenceHolder = referenceHolder;
		this.hierarchyInstanceID = hierarchyInstanceID;
		this.timer = timer;
		this.loggerName = Utils.determineMMVersionBasedLoggerName(this);
		this.logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");

	}

	public void release() {
		released = true;
	}

	public void run() {
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(), "run", "Entry.  rootInstanceID="+hierarchyInstanceID);
		}
		
		// Returns without rescheduling, so no further checks happen for this instance once the JVM
		// is marked dead.
		if (getReferenceHolder().IS_DEAD_IN_THIS_JVM()) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "run","Exit: " +
						"Root instanceID:"+hierarchyInstanceID+".  " +
						"Aborted due to failure in this JVM.");
			}
			return;
		}
		
		EventReorderingStatus readyFragment;
		
		try {
			// Caught as Throwable so that even an Error in the lookup leads to a retry instead of
			// losing the check.
			readyFragment =
				getReferenceHolder().getEventReorderingQueue().getReadyFragment(hierarchyInstanceID);
		} catch (Throwable e) {
			FFDCFilter.processException(e, getClass().getName(), "0002", this);

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				// The 10000 passed here matches the retry delay used below.
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), "run", "CWMRT0066E",
						new Object[] {
							Long.valueOf(10000L),
							getReferenceHolder().getConfig().getModelId(),
							getReferenceHolder().getConfig().getModelVersion()+"",
							hierarchyInstanceID,
							StringUtil.stringify(e)
						}
						);
			}
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "run", "Stack", e); 
			}
			
			// Retry the readiness check later.
			timer.startWork(this, 10000, false);
			
			return;
		}
		
		// When the fragment is absent, the work ends without rescheduling.
		if (readyFragment.isPresent()) {
			if (readyFragment.isReady()) {
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "run", "Starting insertion work");
				}

				try {
					boolean inserted = false;
					// Repeats an offer that timed out; for example, with a 1000 ms wait and a full
					// queue, each pass blocks for one second, and the loop exits early if released
					// or if the JVM is marked dead, leaving the fragment uninserted.
					while (!inserted && !isReleased() && !getReferenceHolder().IS_DEAD_IN_THIS_JVM()) {
						if (getLogger().isLoggable(WsLevel.FINEST)) {
							getLogger().logp(WsLevel.FINEST, getLoggerName(), "run", "Starting the insert for: "+readyFragment.getFragment());
						}
						// The fragment cache queue takes lists, so the single fragment is wrapped
						// in a fixed-size one-element list.
						inserted =
							getReferenceHolder().getQueueForFragmentCacheInsertion().offer(
					        		Arrays.asList(new Fragment[] { readyFragment.getFragment() } ), 
									getReferenceHolder().getConfig().getControlFlags().getTimeToWaitForInsertionIntoFragmentCacheInsertionQueue(),
									TimeUnit.MILLISECONDS);
						if (getLogger().isLoggable(WsLevel.FINEST)) {
							getLogger().logp(WsLevel.FINEST, getLoggerName(), "run", "insert successful? "+inserted);
						}						
					}
				} catch (Exception e) {
					FFDCFilter.processException(e, getLoggerName() + "::" + "run", "0001", this);

					if (getLogger().isLoggable(WsLevel.SEVERE)) {
						getLogger().logp(WsLevel.SEVERE, getLoggerName(), "run", "CWMRT0066E",
								new Object[] {
									Long.valueOf(10000L),
									getReferenceHolder().getConfig().getModelId(),
									getReferenceHolder().getConfig().getModelVersion()+"",
									hierarchyInstanceID,
									StringUtil.stringify(e)
								}
								);
					}
					if (getLogger().isLoggable(WsLevel.FINE)) {
						getLogger().logp(WsLevel.FINE, getLoggerName(), "run", "Stack", e); 
					}
					// After an exception in the offer, the whole check runs again in 10000 ms,
					// starting with a fresh getReadyFragment lookup.
					timer.startWork(this, 10000, false);
				}
			} else { //Not ready
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "run", "trying again later after "+readyFragment.getTimeToWait()+" milliseconds");
				}

				// Not-ready retries go through the reference holder's readiness timer rather than
				// the timer field, using the delay that the status computed.
				getReferenceHolder().getFragmentReadinessTimer().startWork(this, readyFragment.getTimeToWait(), false);	
			}
		} else { //Fragment not present.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "run", "Wasn't present");
			}
		}
	}

	/**
	 * @return the referenceHolder
	 */
	protected SerialMTReferenceHolder getReferenceHolder() {
		return referenceHolder;
	}

	public Logger getLogger() {
		return logger;
	}

	public String getLoggerName() {
		return loggerName;
	}

	public boolean isReleased() {
		return released;
	}

}
