/*
 * Ties a list of consumer daemons to this member's state in a high availability group.
 * joinHighAvailabilityGroup registers this object as the group callback. The group manager then
 * calls memberIsActivated to start each daemon as work on the work manager, and memberDeactivate
 * to stop them. A counter of consuming daemons decides whether starting or stopping goes ahead:
 * startDaemon raises it for each daemon it starts, and eventProcessingDaemonComplete lowers it
 * when a daemon reports completion. Stopping marks the JVM dead, releases the daemons and both
 * timers, then waits on this object's monitor until the counter reaches zero. mustStopProcessing
 * also leaves the group.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.hamanager.AsynchOperationComplete;
import com.ibm.wsspi.hamanager.GroupManager;
import com.ibm.wsspi.hamanager.GroupMemberId;
import com.ibm.wsspi.hamanager.GroupName;
import com.ibm.wsspi.hamanager.HAException;
import com.ibm.wsspi.hamanager.HAGroup;
import com.ibm.wsspi.hamanager.HAGroupCallback;
import com.ibm.wsspi.hamanager.HAParameterRejectedException;
import com.ibm.wsspi.hamanager.corestack.CoreStack;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs the consumer daemons while this member is active in its high
 * availability group.
 */
public class ConsumerDaemonHandler implements
		HAGroupCallback, ConsumerDaemonStatusListener {
	public final static String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007.";

	/**
	 * Created in the constructor with the runtimeMessages bundle, so message keys such as
	 * info.0005 and fat.0113 resolve to text taking model id and version parameters.
	 */
	protected Logger logger = null;
	protected String loggerName = null;
	
	private WorkManager workManager = null;
	
	private List<Work> works = new LinkedList<Work>();
	
	/**
	 * List since there may be more.
	 */
	private List<ConsumerDaemonAbstract> consumerDaemons = null;
	
	/**
	 * Number of daemons started and not yet reported complete; greater than zero means consuming.
	 * startDaemon raises it under this object's lock, and the synchronized
	 * eventProcessingDaemonComplete lowers it.
	 */
	private int numberOfDaemonsConsuming = 0;
	
	/**
	 * True only between a joinGroup call that returned normally and a leave call that returned
	 * normally; it keeps leaveHighAvailabilityGroup from calling leave on a group that was never
	 * joined.
	 */
	private boolean activeInHAGroup = false;

	// Save for use while shutting down.
	private ReferenceHolder referenceHolder = null;
	/**
	 * Filled lazily by getHighAvailabilityGroupManager and reused after that.
	 */
	private GroupManager highAvailabilityGroupManager;
	/**
	 * Set by joinHighAvailabilityGroup and used only to leave the group.
	 */
	private HAGroup highAvailabilityGroup;
	private Config CONFIG = null;

	/**
	 * A list of consumer daemons.
	 * 
	 * @param referenceHolder
	 * @param loggerPrefix
	 * @param workManager
	 * @param consumerDaemons
	 */
	public ConsumerDaemonHandler(ReferenceHolder referenceHolder,
			String loggerPrefix, WorkManager workManager,
			List<ConsumerDaemonAbstract> consumerDaemons) {
		this.referenceHolder = referenceHolder;
		// referenceHolder must not be null; its config is read once here and supplies the model
		// id, version and processing strategy used in log messages.
		this.CONFIG = referenceHolder.getConfig();
		loggerName = loggerPrefix + ".DaemonHandler";
		logger = Logger
				.getLogger(
						loggerName,
						"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, loggerName, "DaemonHandler()", "Entry");

		this.workManager = workManager;
		this.consumerDaemons = consumerDaemons;

		// Registers this handler as the status listener of every daemon, which is how completions
		// reach eventProcessingDaemonComplete and lower the counter; a null list fails here with
		// NullPointerException.
		for(ConsumerDaemonAbstract cda : this.consumerDaemons){
			cda.setConsumerDaemonStatusListener(this);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, loggerName, "DaemonHandler()", "Exit");

	}

	/**
	 * Just logs.
	 */
	public void memberMayActivate(GroupName groupName) {
		if (logger.isLoggable(Level.FINER))
			logger.entering(loggerName, "memberMayActivate", groupName);
		// Deliberately does nothing.
	}

	/**
	 * Just logs.
	 */
	public void memberMayActivateCancelled(GroupName groupName) {
		if (logger.isLoggable(Level.FINER))
			logger
					.entering(loggerName, "memberMayActivateCancelled",
							groupName);
	}

	/**
	 * Starts the daemons when the group activates this member.
	 */
	public void memberIsActivated(GroupName groupName,
			AsynchOperationComplete operationComplete, Object cookie) {
		if (logger.isLoggable(Level.FINER))
			logger.entering(loggerName, "memberIsActivated");

		// startDaemon also returns true when daemons were already consuming, so a repeated
		// activation reports success; false, after a WorkException, is reported as a failure.
		try {
			if (startDaemon())
				operationComplete.success(cookie, null);
			else
				operationComplete
						.failed(
								cookie,
								"Event processing daemon could not be stopped.",
								null);
		} catch (HAParameterRejectedException e) {
			// A rejection of success or failed is recorded through FFDC and logged, not rethrown.
			FFDCFilter.processException(e, loggerName + "::"
					+ "memberIsActivated", "0004", this);
			logger.logp(Level.SEVERE, loggerName, "memberIsActivated",
					"Unexpected Exception", e);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(loggerName, "memberIsActivated");

	}

	/**
	 * Stops the daemons when the group deactivates this member.
	 */
	public void memberDeactivate(GroupName groupName,
			AsynchOperationComplete operationComplete, Object cookie) {
		if (logger.isLoggable(Level.FINER))
			logger.entering(loggerName, "memberDeactivate", new Object[] { groupName });
		try {
			// stopDaemon throws IllegalStateException when nothing is consuming; that case is
			// treated as already stopped, logged at FINE only, and success is still reported
			// below.
			stopDaemon();
		} catch (IllegalStateException e) {
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(WsLevel.FINE, loggerName, "memberDeactivate", "Stack", e);
		}
		try {
			operationComplete.success(cookie, null);
		} catch (HAParameterRejectedException e) {
			FFDCFilter.processException(e, loggerName + "::"
					+ "memberDeactivate", "0005", this);
			logger.logp(Level.SEVERE, loggerName, "memberDeactivate",
					"Unexpected Exception", e);
		}
		if (logger.isLoggable(Level.FINER))
			logger.exiting(loggerName, "memberDeactivate");

	}

	/**
	 * Just logs.
	 */
	public void membershipChanged(GroupName groupName,
			GroupMemberId[] groupMemberIDs) {
		if (logger.isLoggable(Level.FINER))
			logger.entering(loggerName, "membershipChanged", new Object[] {
					groupName, groupMemberIDs });
	}

	/**
	 * Always reports this member as alive.
	 */
	public boolean isAlive(GroupName groupName) {

		if (logger.isLoggable(Level.FINER))
			logger.entering(loggerName, "isAlive", groupName);
		
		if (logger.isLoggable(Level.FINER))
			logger.exiting(loggerName, "isAlive", String.valueOf(true));
		// Liveness is not checked; the same answer is given for any group name.
		return true;
	}

	/**
	 * Just logs.
	 */
	public void onMessage(GroupMemberId source, byte[] payload) {
		if (logger.isLoggable(Level.FINER))
			logger.entering(loggerName, "onMessage", new Object[] { source,
					payload });

	}

	/**
	 * Joins the named high availability group with a one-of-N policy
	 * that needs no quorum.
	 * 
	 * @param groupName
	 * @throws HAException
	 */
	public void joinHighAvailabilityGroup(String groupName) throws HAException {

		if (logger.isLoggable(Level.FINER))
			logger.entering(loggerName, "joinHighAvailabilityGroup");

		Map<String,Object> groupProperties = new HashMap<String,Object>();
		groupProperties.put("name", groupName);
		groupProperties.put("policy", "DefaultNoQuorumOneOfNPolicy");

		GroupName haGroupName = getHighAvailabilityGroupManager()
				.createGroupName(groupProperties);

		if (logger.isLoggable(WsLevel.FINE))
			logger.logp(WsLevel.FINE, loggerName,
					"joinHighAvailabilityGroup", "GroupName object created: "
							+ haGroupName.toString());

		// Now we can join.
		this.highAvailabilityGroup = getHighAvailabilityGroupManager()
				.joinGroup(haGroupName, new HashMap(), this);

		// Set only after joinGroup returns without throwing, so a failed join leaves the flag
		// false and leaveHighAvailabilityGroup then does nothing.
		activeInHAGroup = true;

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINE, loggerName,
					"joinHighAvailabilityGroup", "HAGroup joined");

		if (logger.isLoggable(Level.FINER))
			logger.exiting(loggerName, "joinHighAvailabilityGroup");

	}

	/**
	 * Leaves the group if it was joined.
	 * 
	 * @throws HAException
	 */
	public void leaveHighAvailabilityGroup() throws HAException {
		if (logger.isLoggable(Level.FINER))
			logger.entering(loggerName, "leaveHighAvailabilityGroup");

		if (activeInHAGroup) {
			this.highAvailabilityGroup.leave();
			// If leave throws, this line is skipped and the flag stays true, so a later call tries
			// to leave again.
			activeInHAGroup = false;
		}

		if (logger.isLoggable(Level.FINER))
			logger.exiting(loggerName, "leaveHighAvailabilityGroup");
	}

	/**
	 * Starts each consumer daemon as work on the work manager, unless the
	 * daemons are already consuming.
	 */
	public boolean startDaemon() {
		if (logger.isLoggable(Level.FINER))
			logger.entering(loggerName, "startDaemon()");
		// Stays true on the already-consuming branch, so no work is started and success is
		// reported.
		boolean started = true;

		if (!areDaemonsConsuming()) {

			if (logger.isLoggable(WsLevel.INFO))
				logger.logp(WsLevel.INFO, loggerName, "startDaemon()",
						"info.0005",
						new Object[] { CONFIG.getModelId(),
								CONFIG.getModelVersion(),
								CONFIG.getProcessingStrategy() });

			try {
				// Start each consumer daemon and keep its work.
				for(ConsumerDaemonAbstract cda : this.consumerDaemons){
					// Each successful start adds one to the counter. For example, if the third of
					// three daemons fails to start, the counter is 2 and the catch block stops
					// those two.
					WorkItem workItem = this.workManager.startWork(cda, true);
					works.add((Work)workItem.getEventTrigger(Work.class));
					// Locked because eventProcessingDaemonComplete lowers the same counter from
					// other threads.
					synchronized (this) {
						numberOfDaemonsConsuming++;
					}
					int status = workItem.getStatus();
					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, loggerName, "startDaemon()",
								"Status is " + status);
				}

			} catch (WorkException e) {
				FFDCFilter.processException(e, loggerName + "::"
						+ "startDaemon()", "0006", this);

				if (logger.isLoggable(WsLevel.FATAL))
					logger.logp(WsLevel.FATAL, loggerName, "startDaemon()",
							"fat.0113",
							new Object[] { CONFIG.getModelId(),
									CONFIG.getModelVersion(), e.toString() });

				if (logger.isLoggable(WsLevel.FINE))
					logger.logp(WsLevel.FINE, loggerName, "startDaemon()",
							"Stack", e);

				// Shut down what was started.
				if (areDaemonsConsuming())
					stopDaemon();
				// Reported as a failure even when some daemons started and were then stopped
				// above.
				started = false;
			}
		} else {
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(WsLevel.FINE, loggerName, "startDaemon()",
						"We've already daemonProcessing the "
								+ "eventProcessingDaemon.");
		}

		if (logger.isLoggable(Level.FINER))
			logger.exiting(loggerName, "startDaemon()",
					"we have " + this.numberOfDaemonsConsuming + " threads consuming");

		return started;
	}

	/**
	 * Marks this JVM dead, releases the daemons and timers, and waits for
	 * the daemons to finish.
	 */
	public void stopDaemon() {

		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(loggerName, "stopDaemon");

		if (logger.isLoggable(WsLevel.INFO))
			logger.logp(WsLevel.INFO, loggerName, "stopDaemon", "info.0006",
					new Object[] { CONFIG.getModelId(),
							CONFIG.getModelVersion() });

		// Set the running state to dead before anything else.
		referenceHolder.MARK_DEAD_IN_THIS_JVM();
		
		// The dead mark is set before this check, so a call that finds nothing consuming still
		// leaves it set when it throws.
		if (!areDaemonsConsuming()) {
			throw new IllegalStateException(
					"The event processing daemon is not running "
							+ "or has already been stopped.");
		} else {
			List<ConsumerDaemonAbstract> daemonsToRelease;
			synchronized (this) {
				// The list is copied under the lock because eventProcessingDaemonComplete removes
				// daemons from consumerDaemons, possibly while release runs below. Iterating the
				// copy keeps that removal from disturbing the loop.
				daemonsToRelease = new LinkedList<ConsumerDaemonAbstract>(this.consumerDaemons);
			}
			for(ConsumerDaemonAbstract cda : daemonsToRelease){
				cda.release();
			}

			// Shut down the timers.
			try {
				// Each timer is released in its own try block, so a failure on the first timer
				// still lets the second be released and the wait run.
				referenceHolder.getFragmentReadinessTimer().release();
			} catch (Exception e) {
				FFDCFilter.processException(e, loggerName + "::" + "stopDaemon", "0001", this);
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE,
							loggerName, "stopDaemon",
							"sev.0033", new Object[] {
									CONFIG
											.getModelId(),
									CONFIG
											.getModelVersion(),
									e.toString() });
				if (logger.isLoggable(WsLevel.FINE))
					logger.logp(WsLevel.FINE, loggerName, "stopDaemon",
							"Stack", e);
			}

			try {
				this.referenceHolder.getFragmentProcessorTimer().release();
			} catch (Exception e) {
				FFDCFilter.processException(e, loggerName + "::" + "stopDaemon", "0002", this);
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE,
							loggerName, "stopDaemon",
							"sev.0034", new Object[] {
									CONFIG
											.getModelId(),
									CONFIG
											.getModelVersion(),
									e.toString() });
				if (logger.isLoggable(WsLevel.FINE))
					logger.logp(WsLevel.FINE, loggerName, "stopDaemon",
							"Stack", e);
			}

			// Wait until all threads are done.
			try {
				// The wait comes after the releases so the daemons can finish and report
				// completion. If it is interrupted, the interruption is logged and stopDaemon
				// returns while daemons may still be consuming.
				waitForDaemonProcessingToStop();
			} catch (InterruptedException e) {
				FFDCFilter.processException(e, loggerName + "::"
						+ "stopDaemon", "0007", this);
				logger.logp(Level.SEVERE, loggerName, "stopDaemon",
						"Unexpected Exception", e);
			}

		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(loggerName, "stopDaemon");
	}

	/**
	 * Looks up the group manager from the core stack service once and
	 * caches it.
	 * 
	 * @return GroupManager
	 */
	private GroupManager getHighAvailabilityGroupManager() throws HAException {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, loggerName,
					"getHighAvailabilityGroupManager()", "Entry");

		// The lookup happens only on the first call; the check is not synchronized.
		if (null == highAvailabilityGroupManager) {
			// Look it up from the core stack service.
			CoreStack coreStack = null;
			try {
				coreStack = (CoreStack) WsServiceRegistry.getService(this,
						CoreStack.class);
			} catch (Exception e) {
				FFDCFilter.processException(e, loggerName + "::"
						+ "getHighAvailabilityGroupManager()", "0008", this);
				// Any lookup failure is wrapped in HAException, the one checked exception that
				// callers of this method handle.
				throw new HAException(e);
			}
			highAvailabilityGroupManager = coreStack.getGroupManager();
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, loggerName,
					"getHighAvailabilityGroupManager()", "Exit");

		return highAvailabilityGroupManager;
	}

	/**
	 * Reduce daemon count.
	 * 
	 * @param cda
	 */
	public synchronized void eventProcessingDaemonComplete(ConsumerDaemonAbstract cda) {

		if (logger.isLoggable(Level.FINER))
			logger.entering(loggerName, "eventProcessingDaemonComplete");

		// Only a daemon still in the list lowers the counter, so a second report for the same
		// daemon does not count twice. The daemon also leaves consumerDaemons, so a later
		// startDaemon starts only the daemons still listed.
		if(this.consumerDaemons.remove(cda)){
			if (logger.isLoggable(Level.FINEST))
				logger
					.logp(
							Level.FINEST,
							loggerName,
							"eventProcessingDaemonComplete",
							"removed the work");
			this.numberOfDaemonsConsuming--;
		}
		else{
			if (logger.isLoggable(Level.FINEST))
				logger
					.logp(
							Level.FINEST,
							loggerName,
							"eventProcessingDaemonComplete",
							"work wasn't present.  Work=" + cda + " List=" + this.consumerDaemons);
		}
		
		// Wake up anyone waiting for the daemons to stop.
		this.notifyAll();

		if (logger.isLoggable(Level.FINER))
			logger.exiting(loggerName, "eventProcessingDaemonComplete");

	}

	/**
	 * Stops the daemons and leaves the high availability group.
	 */
	public synchronized void mustStopProcessing() {
		if (logger.isLoggable(Level.FINER))
			logger.entering(loggerName, "mustStopProcessing");

		if (logger.isLoggable(WsLevel.FATAL))
			logger.logp(WsLevel.FATAL, loggerName, "mustStopProcessing",
					"fat.0120", new Object[] { CONFIG.getModelId(),
							CONFIG.getModelVersion() });

		referenceHolder.MARK_DEAD_IN_THIS_JVM();
		try {
			// The lock is held throughout, but the wait inside waitForDaemonProcessingToStop
			// releases this monitor, so completion callbacks can still run and lower the counter.
			stopDaemon();
		} catch (IllegalStateException e) {
			FFDCFilter.processException(e, loggerName + "::"
					+ "mustStopProcessing", "0009", this);
			// IllegalStateException here means nothing was consuming; the group is still left
			// below.
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(WsLevel.FINE, loggerName,
						"mustStopProcessing", "Stack", e);
		}

		try {
			// Runs whether or not stopDaemon succeeded, so the member leaves the group even when
			// its daemons were already stopped.
			leaveHighAvailabilityGroup();
		} catch (HAException e) {
			FFDCFilter.processException(e, loggerName + "::"
					+ "mustStopProcessing", "0003", this);
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(WsLevel.FINE, loggerName,
						"mustStopProcessing", "Stack", e);
		}

		// Wakes any other thread blocked in waitForDaemonProcessingToStop, which rechecks the
		// counter and may wait again.
		this.notifyAll();

		if (logger.isLoggable(Level.FINER))
			logger.exiting(loggerName, "mustStopProcessing");
	}

	/**
	 * Blocks until no daemon is consuming any more, logging before each wait.
	 *  
	 * @throws InterruptedException
	 */
	private synchronized void waitForDaemonProcessingToStop()
			throws InterruptedException {

		if (logger.isLoggable(Level.FINER))
			logger.entering(loggerName, "waitForDaemonProcessingToStop");

		// Worked trace: the first loop waits max(20000, 30000) = 30000 ms, then 40000 and 50000
		// ms. A notifyAll ends a wait early.
		long timeOut = 10000;

		// A loop rather than a single wait, because a wakeup, timeout or notification does not
		// mean the counter has reached zero.
		while (areDaemonsConsuming() ) {
			logger
					.logp(
							Level.INFO,
							loggerName,
							"waitForDaemonProcessingToStop",
							"info.0007",
							new Object[] { CONFIG.getModelId(),
									CONFIG.getModelVersion(), Integer
											.valueOf(numberOfDaemonsConsuming) });

			// This gets longer each time we loop.
			timeOut = Math.max(timeOut + 10000, 30000);

			// wait releases this monitor so eventProcessingDaemonComplete can enter and call
			// notifyAll.
			this.wait(timeOut);
		}

		if (logger.isLoggable(Level.FINER))
			logger.exiting(loggerName, "waitForDaemonProcessingToStop");

	}

	/**
	 * Are they consuming?
	 * 
	 * @return are they consuming?
	 */
	private boolean areDaemonsConsuming() {
		return(this.numberOfDaemonsConsuming > 0);
	}

}
