package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentReadinessChecker;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentReadinessStatus;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This checks to see if a fragment is ready.
 * 
 * If it is ready, a fragment processor is handed to the fragment processor
 * work manager; if it is not ready yet, this work reschedules itself on the timer.
 */
public abstract class FragmentReadinessBase implements Work {

	private String rootInstanceID = null;
	private FragmentReadinessChecker checker = null;
	private QueueTimerJ2EE timer = null;
	
	/**
	 * Constructor.
	 * 
	 * @param rootInstanceID the ID to check for readiness.
	 * @param checker the filter object that will actually do the check.
	 * @param timer the timer used by this particular object.
	 */
	public FragmentReadinessBase(String rootInstanceID, FragmentReadinessChecker checker, QueueTimerJ2EE timer) {
		this.rootInstanceID = rootInstanceID;
		this.checker = checker;
		this.timer = timer;		
	}
	
	public void release() {
		// Nothing to do.		
	}	
	
	public void run() {
		if(getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(), "run()", "Entry");
		}

		// Quick escape if we have seen a failure on this JVM.
		if(this.getReferenceHolder().IS_DEAD_IN_THIS_JVM()) {
			if(getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "run()", "Root instanceID:" + this.rootInstanceID + ".  Aborted due to failure in this JVM.");
			}
			// Returns without rescheduling, so once the JVM is flagged dead every pending check
			// for this instance stops for good.
			return;
		}
		
		// Check to see if the instanceID is now ready.
		FragmentReadinessStatus status = getReferenceHolder().getFragmentCache().markFragmentReadyIfReady(rootInstanceID, this.checker);

		// Only a present, non-failed status is acted on. A failed or absent fragment ends this
		// chain of checks, because nothing below reschedules it.
		if(!status.isFailed() && status.isPresent()) {
			// A wait time of 0 means the fragment is ready now. A positive value is the delay in
			// milliseconds before the next check. A negative value is only logged and not
			// rescheduled, so checking stops for that instance.
			if(status.getWaitTime() == 0) {
				// It was ready, so send it off.
				if(getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "run()", "HIID " + this.rootInstanceID + " was ready.  Issuing.");
				}
				// Create an issue.
				FragmentProcessorBase issuer = this.getProcessor(this.rootInstanceID);
													
				try {
					getReferenceHolder().getFragmentProcessorWM().startWork(issuer);
				} catch(Exception e) {
					// We'll re-inspect in 10 seconds.
					FFDCFilter.processException(e, getLoggerName() + "::" + "run()", "0001", this);
					if(getLogger().isLoggable(WsLevel.SEVERE)) {
						getLogger().logp(WsLevel.SEVERE, getLoggerName(), "run()", "sev.0042", 
							new Object[] { new Long(10000), getReferenceHolder().getConfig().getModelId(), getReferenceHolder().getConfig().getModelVersion(), rootInstanceID, e.toString() });
						}
					if(getLogger().isLoggable(WsLevel.FINE)) {
						getLogger().logp(WsLevel.FINE, getLoggerName(), "run()", "Stack", e);
					}
					// The cache is told the hand-off failed before this same work is requeued. The
					// 10000 ms delay matches the value reported in the sev.0042 message.
					getReferenceHolder().getFragmentCache().fragmentFailedToBePutOnProcessingQueue(this.rootInstanceID);
					timer.startWork(this, 10000, false);
				}
			} else if(status.getWaitTime() > 0) {
				// It wasn't ready.  Register ourselves for another pass.
				if(getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "run()", "HIID " + this.rootInstanceID + " was not ready.  Checking again in " + status.getWaitTime() + " milliseconds.");
				}				
				// The same object is requeued, so rootInstanceID and checker carry over to the
				// next pass unchanged.
				timer.startWork(this, status.getWaitTime(), false);			
			} else {
				// This would seem to be a programming error.
				if(getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "run()", "HIID " + this.rootInstanceID + " was listed as being ready in negative time.  It claimed " + status.getWaitTime() + " milliseconds.");
				}				
			}
		} else if(status.isFailed()) {
			// The fragment was recorded, but has somehow failed.
			// Log it and go on ignoring.
			if(getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "run()", "HIID " + this.rootInstanceID + " is FAILED, but trying to resume.");
			}
		} else {
			// It wasn't there.  Do not schedule further.
			if(getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "run()", "HIID " + this.rootInstanceID + " was not present.");
			}
		}

		if(getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(), "run()", "Exit");
		}		
	}

	
	// --------------------------
	// Derived support.
	// --------------------------
	protected abstract FragmentProcessorBase getProcessor(String rootId);


	// --------------------------------------------------------------
	// Methods for handling our loggers and tracers.
	// --------------------------------------------------------------

	
	protected abstract String getLoggerName();
	
	
	protected abstract Logger getLogger();
	
	
	protected abstract ReferenceHolder getReferenceHolder();
		

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";

}
