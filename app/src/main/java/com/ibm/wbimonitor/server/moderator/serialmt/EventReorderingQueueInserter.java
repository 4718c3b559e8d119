/*
 * Moves batches of fragments from the reordering insertion queue into the event reordering queue,
 * as a long-lived worker. Each pass of the run loop polls the insertion queue with a bounded wait
 * and adds the whole batch to the reordering queue. It then schedules one EventReorderingReadiness
 * item per fragment on the fragment readiness timer, delayed by the late-arrival stand-off delay.
 * The loop ends when release() sets the released flag, or when an exception escapes it; in that
 * case the consumer daemon is told to stop processing. The thread re-registers itself with the
 * runtime thread statistics while running and unregisters on exit.
 */
package com.ibm.wbimonitor.server.moderator.serialmt;

import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.moderator.ModeratorDaemon;
import com.ibm.wbimonitor.server.moderator.ModeratorDaemonStatusListener;
import com.ibm.wbimonitor.server.moderator.serialmt.util.Fragment;
import com.ibm.wbimonitor.server.moderator.serialmt.util.SerialMTReferenceHolder;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Takes batches of fragments from the reordering insertion queue, adds them to the
 * EventReorderingQueue and schedules a readiness check for each fragment.
 * The thread waits on the insertion queue for a time window and then moves on.
 */
public class EventReorderingQueueInserter implements ModeratorDaemon, Work {

	public static final String COPYRIGHT = "Copyright Example Corporation 2007, 2011.";

	/**
	 * Optional; when it is null, run() skips the completion notifications.
	 */
	private ModeratorDaemonStatusListener consumerDaemonStatusListener;

	private final SerialMTReferenceHolder referenceHolder;
	private final String loggerName;
	private final Logger logger;

	/**
	 * Volatile so that a release() from another thread is seen by the loop at its next check, at
	 * most one poll timeout later.
	 */
	private volatile boolean released = false; //The status of this runnable.

	public EventReorderingQueueInserter(SerialMTReferenceHolder referenceHolder) {
		this.referenceHolder = referenceHolder;
		this.loggerName = Utils.determineMMVersionBasedLoggerName(this);
		// The logger name doubles as the FFDC source ID below, and message keys such as CWMRT0118E
		// are resolved from the named resource bundle.
		this.logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");        
	}


	/**
	 * Marks this daemon as released so that its run loop ends.
	 */
	public void release() {
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(), "release()", "Entry");
		}

		released = true;

		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(), "release()", "Exit");
		}
	}

	public void run() {
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(), "run()", "Entry");
		}

		// This check only logs; it does not return, so the loop below still starts.
		if (getReferenceHolder().IS_DEAD_IN_THIS_JVM()) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "run()", "The fragment cache inserter is in a failure state.  See the previous log for details. "
						+ "modelVersion="+getReferenceHolder().getConfig().getModelId()+"::"+getReferenceHolder().getConfig().getModelVersion());
			}
		}

		try {
			while (!released) {
				registerThread();
				if (getLogger().isLoggable(WsLevel.FINEST)
						&& getReferenceHolder().getConfig().getControlFlags().isEnableUltraFineInsertionLogging()) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "run()", "Starting the retrieval");
				}
				// Blocks up to the configured wait; a null result means the wait timed out, and
				// the loop goes round to re-check released and re-register.
				final Collection fragments =
					(Collection) getReferenceHolder().getQueueForReorderingQueueInsertion().poll(
							getReferenceHolder().getConfig().getControlFlags().getTimeToWaitForRetrievalFromEventReorderingInsertionQueue(),
							TimeUnit.MILLISECONDS);
				if (getLogger().isLoggable(WsLevel.FINEST)
						&& getReferenceHolder().getConfig().getControlFlags().isEnableUltraFineInsertionLogging()) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "run()", "Got something = "+(fragments != null));
				}
				if (fragments != null) {
					// The batch is added before any readiness work is scheduled, so each check,
					// which looks its fragment up by hierarchy instance ID, can find it in the
					// reordering queue.
					getReferenceHolder().getEventReorderingQueue().addAllFragments(fragments);
					for (final Iterator fit = fragments.iterator(); fit.hasNext();) {
						final Fragment fragment = (Fragment) fit.next();
						if (getLogger().isLoggable(WsLevel.FINEST)) {
							getLogger().logp(WsLevel.FINEST, getLoggerName(), "run()", "Starting the time for readiness check.  Waiting for "+
									getReferenceHolder().getConfig().getModeratorTuningConfig().getLateArrivalStandOffDelay()+
									" milliseconds.");
						}
						// The readiness item receives the same timer, so its own error retries
						// land there too; for example, with a stand-off delay of 5000 ms the first
						// check runs five seconds after the batch was taken.
						getReferenceHolder().getFragmentReadinessTimer().startWork(getEventReorderingReadiness(fragment.getHierarchyInstanceID(), getReferenceHolder().getFragmentReadinessTimer()),
								getReferenceHolder().getConfig().getModeratorTuningConfig().getLateArrivalStandOffDelay(),
								false);
					}
				}
			}
		} catch (Exception e) {
			// Any exception ends the daemon, not just the current batch: it is reported, released
			// is set, and the consumer daemon handler is told to stop, so this thread moves no
			// further batches.
			FFDCFilter.processException(e, getLoggerName() + "::" + "run()", "0001", this);

			if (getLogger().isLoggable(WsLevel.FATAL)) {
				getLogger().logp(WsLevel.FATAL, getLoggerName(), "run()", "CWMRT0118E", new Object[] {
						getReferenceHolder().getConfig().getModelId(),
						getReferenceHolder().getConfig().getModelVersion()+"",
						 StringUtil.stringify(e) });
			}

			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "run()", "Stack", e); 
			}

			// We are done with this daemon.
			release();

			if (consumerDaemonStatusListener != null) {
				consumerDaemonStatusListener.eventProcessingDaemonComplete(this);
			}

			// Tell the consumer daemon to stop processing.
			getReferenceHolder().getConsumerDaemonHandler().mustStopProcessing();

		} finally {
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "run()", "consumerDaemonStatusListener property set?: {0}", (consumerDaemonStatusListener == null ? "no" : "yes"));
			}

			if (consumerDaemonStatusListener != null) {
				consumerDaemonStatusListener.eventProcessingDaemonComplete(this);
			}
			// Runs after both a normal release and a failure, matching the registrations made by
			// registerThread().
			referenceHolder.getRuntimeStatistics().getMmAppThreads().unregisterInsertionThread();
		}

		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(), "run()", "Exit");
		}
	}

	// Do something every 2 minutes
	private long nextRegisterTime = 0;
	private void registerThread() {
		// Because nextRegisterTime starts at 0, the first pass of the loop always registers.
		if (nextRegisterTime - System.currentTimeMillis() < 0) {
			// Check to see if the next watchdog time has lapsed.  If so, send an alive message.
			referenceHolder.getRuntimeStatistics().getMmAppThreads().registerInsertionThread();
			// 60 * 2 * 1000 = 120000 ms, so a thread that polls every few seconds re-registers at
			// most once every two minutes.
			nextRegisterTime = System.currentTimeMillis() + (60 * 2 * 1000);
		}
	}


	/**
	 * Protected factory so that a subclass can supply a different readiness item; the timer passed
	 * in is the one that item reschedules its error retries on.
	 */
	protected EventReorderingReadiness getEventReorderingReadiness(
			String hierarchyInstanceID, QueueTimerJ2EE timer) {
		return new EventReorderingReadiness(getReferenceHolder(), hierarchyInstanceID, timer);
	}

	protected SerialMTReferenceHolder getReferenceHolder() {
		return referenceHolder;
	}

	public Logger getLogger() {
		return logger;
	}

	public String getLoggerName() {
		return loggerName;
	}


	/**
	 * run() reads this field only after its loop ends, in the failure and finally paths.
	 */
	public void setConsumerDaemonStatusListener(ModeratorDaemonStatusListener consumerDaemonStatusListener) {
		this.consumerDaemonStatusListener = consumerDaemonStatusListener;
	}
}
