/*
 * Runs one model version's pool of event consumer daemons under a WebSphere HA manager group, so
 * that the member the HA manager activates consumes events and a deactivated member stops.
 * joinHighAvailabilityGroup registers this object as the group callback. memberIsActivated calls
 * startDaemon, which submits every daemon to the event consumption work manager. memberDeactivate
 * calls stopDaemon, which releases the daemons and blocks until they report back through
 * eventProcessingDaemonComplete. That method removes each finished daemon from the list, lowers
 * the shared count of consuming daemons and wakes the waiting stopper. reset must supply the
 * daemon list and reference holder while nothing is consuming, before activation starts them.
 */
package com.ibm.wbimonitor.server.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.StatusMBeanImpl;
import com.ibm.wbimonitor.server.moderator.util.Utils;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkItem;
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
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Uses two monitors. START_STOP_LOCK serializes the bodies of startDaemon and stopDaemon. This
 * object's own monitor guards the consuming counter and the daemon list, and is also the
 * wait/notify condition that stopDaemon blocks on.
 */
public class ConsumerDaemonHandlerImpl implements ConsumerDaemonHandler,
		HAGroupCallback, ConsumerDaemonStatusListener {
	/**
	 * Class used to manage a pool of eventProcessingDaemon threads
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010.";

	/**
	 * These four key/value pairs, built in the constructor, form the identity of this model
	 * version's HA group, and the group name is created from them.
	 */
	private static final String VERSION_KEY = "version";
	private static final String MODEL_KEY = "model";
	private static final String COMPONENT_KEY = "component";
	private static final String TYPE_KEY = "type";
	private static final String COMPONENT_VALUE = "MODERATOR";
	private static final String TYPE_VALUE = "WBM_MONITOR";
	/*
	 * Make sure that we are not stopping and starting at the same time.
	 */
	private final Object START_STOP_LOCK = new Object();
	/*
	 * Only one thread can perform a stop daemon at a time. Others can verify that the consumers have died,
	 * but only one can actually perform a stop
	 */
	private final Lock STOP_LOCK = new ReentrantLock();

	/**
	 * Set once in the constructor from a name computed from the model ID and version; every log
	 * call passes loggerName as the source class.
	 */
	protected Logger logger = null;
	protected String loggerName = null;
	
	// work items that we schedule
	private List<Work> works = new LinkedList<Work>();
	/**
	 * Supplied by reset and iterated by startDaemon and stopDaemon; eventProcessingDaemonComplete
	 * removes each daemon as it finishes.
	 */
	private List<ConsumerDaemon> consumerDaemons = null;
	/**
	 * Number of started daemons that have not yet reported completion. startDaemon increments it
	 * and eventProcessingDaemonComplete decrements it, both under this object's monitor. Every
	 * start, stop and reset decision tests it through areDaemonsConsuming, and zero means idle.
	 */
	private int numberOfDaemonsConsuming = 0;
	/**
	 * True between a successful joinGroup and the next leave, so leaveHighAvailabilityGroup does
	 * nothing when this member has not joined.
	 */
	private boolean activeInHAGroup = false;

	/**
	 * Looked up from the core stack on first use and cached after that.
	 */
	private GroupManager highAvailabilityGroupManager = null;
	/**
	 * Handle returned by joinGroup; this class uses it only to leave the group.
	 */
	private HAGroup highAvailabilityGroup = null;
	private InitializationLocalInterface initializer = null;
	/**
	 * Built once in the constructor. joinHighAvailabilityGroup works on a clone, so the policy
	 * entry it adds never lands here, and getGroupName returns this object.
	 */
	private Properties haName = null;
	/**
	 * Set by reset; provides the work manager, the two fragment timers and the moderator config
	 * used while the daemons run.
	 */
	private ReferenceHolder referenceHolder = null;
	/**
	 * Taken from the reference holder in reset and null until then; the failure path in
	 * startDaemon allows for that.
	 */
	private Config moderatorConfig = null;
	/**
	 * Receives the reference holder in reset and has it cleared to null at the end of stopDaemon.
	 */
	private StatusMBeanImpl statusMBean  = null;

	public ConsumerDaemonHandlerImpl(String modelID, long modelVersion, String commonModelContext,
			InitializationLocalInterface initializer,
			StatusMBeanImpl statusMBean) {
		this.loggerName = Utils.determineMMVersionBasedLoggerName(modelID,
				modelVersion, this);
	
		this.logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, loggerName, "DaemonHandler()", "Entry");
		}
		this.haName = new Properties();
		// Properties holds strings, so the long version is turned into text by concatenation;
		// version 3 becomes "3".
		this.haName.setProperty(VERSION_KEY, "" + modelVersion);
		this.haName.setProperty(MODEL_KEY, modelID);
		this.haName.setProperty(COMPONENT_KEY, COMPONENT_VALUE);
		this.haName.setProperty(TYPE_KEY, TYPE_VALUE);

		this.initializer = initializer;
		this.statusMBean = statusMBean;
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, loggerName, "DaemonHandler()", "Exit");
		}
	}

	// Interface method implementations

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.wsspi.hamanager.HAGroupCallback#memberMayActivate(com.ibm.wsspi
	 * .hamanager.GroupName)
	 */
	public void memberMayActivate(GroupName name) {
		// Only logs; all start work happens later, in memberIsActivated.
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(loggerName, "memberMayActivate", name);
		}
		// NO-OP
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wsspi.hamanager.HAGroupCallback#memberMayActivateCancelled(
	 * com.ibm.wsspi.hamanager.GroupName)
	 */
	public void memberMayActivateCancelled(GroupName name) {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(loggerName, "memberMayActivateCancelled", name);
		}
		// NO-OP
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.wsspi.hamanager.HAGroupCallback#memberIsActivated(com.ibm.wsspi
	 * .hamanager.GroupName,
	 * com.ibm.wsspi.hamanager.AsynchOperationComplete, java.lang.Object)
	 */
	public void memberIsActivated(GroupName name,
			AsynchOperationComplete complete, Object context) {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(loggerName, "memberIsActivated");
		}
		try {
			// Failure is reported when startup fails, because startDaemon then returns false.
			if (startDaemon()) {
				// startDaemon also returns true when daemons were already consuming, so a repeated
				// activation is reported as success and no extra daemons are started.
				complete.success(context, null);
			} else {
				complete
						.failed(
								context,
								"Event processing daemon could not be stopped.",
								null);
			}
		} catch (HAParameterRejectedException e) {
			// Only reaches here when the HA manager rejects the completion report. The exception
			// is logged and swallowed, and any daemons startDaemon started keep running.
			FFDCFilter
					.processException(
							e,
							loggerName
									+ "::"
									+ "memberIsActivated",
							"0004", this, new Object[] {
									name, complete,
									context });
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, loggerName, "memberIsActivated",
						"Unexpected Exception", e);
			}

		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(loggerName, "memberIsActivated");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.wsspi.hamanager.HAGroupCallback#memberDeactivate(com.ibm.wsspi
	 * .hamanager.GroupName,
	 * com.ibm.wsspi.hamanager.AsynchOperationComplete, java.lang.Object)
	 */
	public void memberDeactivate(GroupName name,
			AsynchOperationComplete complete, Object context) {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(loggerName, "memberDeactivate", new Object[] {
					name });
		}
		// Stop runs before success is reported. Success is still reported when stopDaemon returned
		// early, either because nothing was consuming or because another thread held the stop
		// lock.
		stopDaemon();
		try {
			complete.success(context, null);
		} catch (HAParameterRejectedException e) {
			FFDCFilter
					.processException(
							e,
							loggerName
									+ "::"
									+ "memberDeactivate",
							"0005", this, new Object[] {
									name, complete, context });
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, loggerName, "memberDeactivate",
						"Unexpected Exception", e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(loggerName, "memberDeactivate");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.wsspi.hamanager.HAGroupCallback#membershipChanged(com.ibm.wsspi
	 * .hamanager.GroupName, com.ibm.wsspi.hamanager.GroupMemberId[])
	 */
	public void membershipChanged(GroupName name, GroupMemberId[] members) {
		// NO-OP
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(loggerName, "membershipChanged", new Object[] {
					name, members });
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.wsspi.hamanager.HAGroupCallback#isAlive(com.ibm.wsspi.hamanager
	 * .GroupName)
	 */
	public boolean isAlive(GroupName name) {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(loggerName, "isAlive", name);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(loggerName, "isAlive", String.valueOf(true));
		}
		return true; // There's no state that needs to be preserved, so we can
		// always handle the isAlive case.
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.wsspi.hamanager.HAGroupCallback#onMessage(com.ibm.wsspi.hamanager
	 * .GroupMemberId, byte[])
	 */
	public void onMessage(GroupMemberId member, byte[] message) {
		// NO-OP
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(loggerName, "onMessage", new Object[] { member,
					message });
		}

	}

	// Other methods

	/**
	 * Method for initializing a daemon into the HAManager group.
	 * 
	 * @throws HAException
	 */
	public void joinHighAvailabilityGroup() throws HAException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(loggerName, "joinHighAvailabilityGroup");
		}
		// The "policy" entry added next goes only into this clone, which keeps haName unchanged
		// for getGroupName.
		Properties hashToUse = (Properties) haName.clone();
		hashToUse.put("policy", "DefaultNoQuorumOneOfNPolicy");
		GroupName groupName = getHighAvailabilityGroupManager()
				.createGroupName(hashToUse);
		if (logger.isLoggable(WsLevel.FINE)) {
			logger.logp(WsLevel.FINE, loggerName,
					"joinHighAvailabilityGroup",
					"GroupName object created: " + groupName.toString());
		}
		this.highAvailabilityGroup = getHighAvailabilityGroupManager()
				.joinGroup(groupName, new HashMap(), this);
		// Set only after joinGroup returns. If joinGroup throws HAException the flag stays false,
		// and a later leaveHighAvailabilityGroup skips the leave.
		this.activeInHAGroup = true;
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINE, loggerName,
					"joinHighAvailabilityGroup", "HAGroup joined");
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(loggerName, "joinHighAvailabilityGroup");
		}
	}

	
	/**
	 * Leaves the HAManager group if it was joined.
	 * 
	 * @throws HAException
	 */
	public void leaveHighAvailabilityGroup() throws HAException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(loggerName, "leaveHighAvailabilityGroup");
		}
		// Prevents calling leave on a group that was never joined or was already left; in those
		// cases highAvailabilityGroup is null or stale.
		if (this.activeInHAGroup) {
			highAvailabilityGroup.leave();
			this.activeInHAGroup = false;
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(loggerName, "leaveHighAvailabilityGroup");
		}
	}

	/**
	 * Start up the daemon.
	 * 
	 * @return false if startup failed, otherwise true
	 */
	private boolean startDaemon() {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(loggerName, "startDaemon()");
		}
		// Only the catch below sets this to false; both a fresh start and the already-consuming
		// case return true.
		boolean started = true;
		// A counter above zero means an earlier activation is still running, so resources are not
		// initialized again and no daemon is submitted twice.
		if (!(this.areDaemonsConsuming())) {
			try {
				if (logger.isLoggable(WsLevel.FINE)) {
					logger.logp(WsLevel.FINE, loggerName,
							"startDaemon()",
							"waiting for the stop_start lock");
				}
				// Held across initialization and the whole start loop, so stopDaemon, which takes
				// the same monitor, cannot release daemons while the loop is only part way
				// through.
				synchronized (START_STOP_LOCK) {
					if (logger.isLoggable(WsLevel.FINE)) {
						logger.logp(WsLevel.FINE, loggerName,
								"startDaemon()",
								"got the stop_start lock");
					}
					// The loop below reads consumerDaemons, referenceHolder and moderatorConfig.
					// In this class only reset sets them, so they are null unless reset has run by
					// the time initialization returns.
					initializer.initializeResources(this);
					if (logger.isLoggable(WsLevel.INFO)) {
						Object[] params = {
								moderatorConfig.getModelID(),
								moderatorConfig.getModelVersion()+"",
								moderatorConfig.getConsumptionConfig().getProcessingStrategy(),
								moderatorConfig.getConsumptionConfig().getConsumptionSource(),
								moderatorConfig.getCapabilityConfig().isEventReordering()};
						LoggingUtil.logp(logger, WsLevel.INFO,
								loggerName, 
								"startDaemon()", "CWMRT3005I",
								params);
					}
					for (ConsumerDaemon consumerDaemon : consumerDaemons) {
						WorkItem workItem = referenceHolder.getEventConsumptionWM().startWork(consumerDaemon, true);
						works.add((Work)workItem.getEventTrigger(Work.class));
						// The counter rises only after startWork has returned for this daemon. If
						// startWork throws on the third of five daemons, the count is 2, and the
						// stopDaemon call in the catch waits only for those two to report.
						synchronized (this) {
							numberOfDaemonsConsuming++;
						}
						int status = workItem.getStatus();
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, loggerName,
									"startDaemon()",
									"Status for " + consumerDaemon
											+ " is " + status);
						}
					}
				}
			} catch (Throwable e) {
				// Any Throwable, including one thrown by initializeResources or by logging with a
				// null config, ends up here. By then the START_STOP_LOCK monitor has already been
				// released, so the stopDaemon call below can take it.
				FFDCFilter
						.processException(
								e,
								loggerName
										+ "::"
										+ "startDaemon()",
								"0006", this);
				started = false;
				// moderatorConfig is checked for null because the failure may happen before reset
				// has ever set it.
				Object[] params = {
						(moderatorConfig == null ? "Uninitialized!"
								: moderatorConfig.getModelID()),
						(moderatorConfig == null ? "Uninitialized!"
								: ("" + moderatorConfig
										.getModelVersion())),
						StringUtil.stringify(e) };
				if (logger.isLoggable(WsLevel.FATAL)) {
					LoggingUtil.logp(logger, WsLevel.FATAL, loggerName,
							"startDaemon()", "CWMRT0113E", params);
				}
				if (logger.isLoggable(WsLevel.FINE)) {
					logger.logp(WsLevel.FINE, loggerName,
							"startDaemon()", "Stack", e);
				}
				// Releases whatever daemons did start. If none started, the counter is 0 and
				// stopDaemon returns as soon as it has the locks.
				stopDaemon();
			} finally {
				if (logger.isLoggable(WsLevel.FINE)) {
					logger.logp(WsLevel.FINE, loggerName,
							"startDaemon()",
							"released the stop_start lock");
				}
			}
		} else {
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, loggerName, "startDaemon()",
						"We've already daemonProcessing the eventProcessingDaemon.");
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(loggerName, "startDaemon()", "we have "
					+ numberOfDaemonsConsuming + " threads consuming");
		}
		// False when startup failed and the daemons were stopped again, so the HA manager is told
		// activation failed.
		return started;
	}

	
	/**
	 * Tell the eventProcessDaemon to stop, and wait for it to have stopped. You
	 * can use this method to stop the eventProcessDaemon.
	 */
	public void stopDaemon() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(loggerName, "stopDaemon");
		}
		try {
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, loggerName, "stopDaemon",
						"waiting for the stop lock");
			}
			// Waits at most one second for the lock. A thread that cannot get it returns without
			// releasing or waiting for any daemon, and leaves the stop to the thread that holds
			// the lock.
			if (!STOP_LOCK.tryLock(1, TimeUnit.SECONDS)) {
				if (logger.isLoggable(WsLevel.FINE)) {
					logger.logp(WsLevel.FINE, loggerName, "stopDaemon",
							"Someone else is stopping!");
				}
			} else {
				if (logger.isLoggable(WsLevel.FINE)) {
					logger.logp(WsLevel.FINE, loggerName, "stopDaemon",
							"got the stop lock");
				}
				try {
					if (logger.isLoggable(WsLevel.FINE)) {
						logger.logp(WsLevel.FINE, loggerName, "stopDaemon",
								"waiting for the stop_start lock");
					}
					// Same monitor as startDaemon, so a stop never runs in the middle of a start
					// loop.
					synchronized (START_STOP_LOCK) {
						if (logger.isLoggable(WsLevel.FINE)) {
							logger.logp(WsLevel.FINE, loggerName,
									"stopDaemon",
									"got the stop_start lock");
						}
						// Returning here still runs the outer finally, which unlocks STOP_LOCK.
						if (!(areDaemonsConsuming())) {
							if (logger.isLoggable(WsLevel.FINE)) {
								logger.logp(WsLevel.FINE, loggerName,
										"stopDaemon",
										"Exit: The event processing daemon is not running or has already been stopped.");
							}
							return;
						}
						if (logger.isLoggable(WsLevel.INFO)) {
							Object[] params = {
									moderatorConfig
											.getModelID(),
									moderatorConfig
									.getModelVersion()+""};
							LoggingUtil.logp(logger,
									WsLevel.INFO, loggerName,
									"stopDaemon", "CWMRT3006I", params);
						}
						referenceHolder.MARK_DEAD_IN_THIS_JVM();
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, loggerName,
									"stopDaemon",
									"Fixing to stop Daemons.  numDaemons="
											+ consumerDaemons.size()
											+ " numActive="
											+ numberOfDaemonsConsuming
											+ " daemons="
											+ consumerDaemons);
						}
						// notify all of our daemons that we think
						// that they should die.
						List<ConsumerDaemon> listToNotify = new LinkedList<ConsumerDaemon>();
						// The daemons are released from a copy. eventProcessingDaemonComplete
						// removes entries from consumerDaemons under this object's monitor rather
						// than START_STOP_LOCK, so a daemon finishing during release would
						// otherwise change the list being iterated.
						listToNotify.addAll(consumerDaemons);
						for (ConsumerDaemon consumerDaemon : listToNotify) {
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, loggerName,
										"stopDaemon",
										"Calling release on Daemon of Type:"
												+ consumerDaemon.getClass().getName() + " daemon=" + consumerDaemon);
							}
							consumerDaemon.release();
						}
						// Make sure that we no longer can time-out stuck
						// threads.
						try {
							// Each timer release and the status bean update sits in its own try. A
							// failure in one is logged and the remaining shutdown steps still run.
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, loggerName,
										"stopDaemon",
										"Stop readiness timer");
							}
							referenceHolder
									.getFragmentReadinessTimer()
									.release();
						} catch (Exception e) {
							FFDCFilter
									.processException(
											e,
											loggerName
													+ "::"
													+ "stopDaemon",
											"0001", this);
							if (logger.isLoggable(WsLevel.SEVERE)) {
								Object[] params = {
										moderatorConfig
												.getModelID(),
										(moderatorConfig
												.getModelVersion()
												+ ""),
										StringUtil
												.stringify(e) };
								LoggingUtil.logp(logger,
										WsLevel.SEVERE,
										loggerName, "stopDaemon",
										"CWMRT0033E", params);
							}
							if (logger.isLoggable(WsLevel.FINE)) {
								logger.logp(WsLevel.FINE,
										loggerName, "stopDaemon",
										"Stack", e);
							}
						}
						try {
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, loggerName,
										"stopDaemon",
										"Stop processor timer");
							}
							referenceHolder
									.getFragmentProcessorTimer()
									.release();
						} catch (Exception e) {
							FFDCFilter
									.processException(
											e,
											loggerName
													+ "::"
													+ "stopDaemon",
											"0002", this);
							if (logger.isLoggable(WsLevel.SEVERE)) {
								Object[] params = {
										moderatorConfig
												.getModelID(),
										(moderatorConfig
												.getModelVersion()
												+ ""),
										StringUtil
												.stringify(e) };
								LoggingUtil.logp(logger,
										WsLevel.SEVERE,
										loggerName, "stopDaemon",
										"CWMRT0034E", params);
							}
							if (logger.isLoggable(WsLevel.FINE)) {
								logger.logp(WsLevel.FINE,
										loggerName, "stopDaemon",
										"Stack", e);
							}
						}
						try {
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, loggerName,
										"stopDaemon",
										"Calling wait for stop");
							}
							// START_STOP_LOCK stays held during the wait, so no new start can
							// begin until every released daemon has reported. Daemons report
							// through eventProcessingDaemonComplete, which needs only this
							// object's monitor.
							waitForDaemonProcessingToStop();
						} catch (InterruptedException e) {
							// An interrupt abandons the wait. The status bean is still detached
							// below, even though some daemons may still be counted as consuming.
							FFDCFilter
									.processException(
											e,
											loggerName
													+ "::"
													+ "stopDaemon",
											"0007", this);
							if (logger.isLoggable(Level.FINE)) {
								LoggingUtil.logp(logger,
										Level.FINE, loggerName,
										"stopDaemon", "Stack",
										new Object[] { e });
							}
						}
						try {
							if (logger.isLoggable(WsLevel.FINEST)) {
								logger.logp(WsLevel.FINEST, loggerName,
										"stopDaemon",
										"disable status mbean");
							}
							// Detaches the status bean from the reference holder of this run; the
							// next reset gives it a new one.
							statusMBean.setReferenceHolder(null);
						} catch (Exception e) {
							FFDCFilter
									.processException(
											e,
											loggerName
													+ "::"
													+ "stopDaemon",
											"0011", this);
							if (logger.isLoggable(WsLevel.SEVERE)) {
								Object[] params = {
										moderatorConfig
												.getModelID(),
										(moderatorConfig
												.getModelVersion()
												+ ""),
										StringUtil
												.stringify(e) };
								LoggingUtil.logp(logger,
										WsLevel.SEVERE,
										loggerName, "stopDaemon",
										"CWMRT0034E", params);
							}
							if (logger.isLoggable(WsLevel.FINE)) {
								logger.logp(WsLevel.FINE,
										loggerName, "stopDaemon",
										"Stack", e);
							}
						}
					}
				} finally {
					if (logger.isLoggable(WsLevel.FINE)) {
						logger.logp(WsLevel.FINE, loggerName, "stopDaemon",
								"released the stop_start lock");
					}
					// The unlock is reached only in the branch where tryLock succeeded, so it
					// never unlocks a lock this thread does not own.
					STOP_LOCK.unlock();
					if (logger.isLoggable(WsLevel.FINE)) {
						logger.logp(WsLevel.FINE, loggerName, "stopDaemon",
								"released the stop lock");
					}
				}
			}
		} catch (InterruptedException e) {
			// Reached when the thread is interrupted while waiting in tryLock; at that point
			// nothing has been released.
			FFDCFilter.processException(e, this.getClass().getName(),
					"0010", this);
			if (logger.isLoggable(WsLevel.FINE)) {
				logger
						.logp(WsLevel.FINE, loggerName, "stopDaemon",
								"Interuppted!", e);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(loggerName, "stopDaemon");
		}
	}

	/**
	 * 
	 * @return The currently active HighAvailabilityGroupManager
	 * @throws HAException
	 */
	private GroupManager getHighAvailabilityGroupManager()
			throws HAException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, loggerName,
					"getHighAvailabilityGroupManager()", "Entry");
		}
		// The first call looks up the CoreStack service and caches its group manager. A lookup
		// failure is wrapped as HAException, so callers deal with a single exception type.
		if (this.highAvailabilityGroupManager == null) {
			CoreStack corestack;
			try {
				corestack = (CoreStack) WsServiceRegistry.getService(
						this, CoreStack.class);
			} catch (Exception e) {
				FFDCFilter.processException(e, loggerName + "::" + "getHighAvailabilityGroupManager()", "0008",
						this);
				// Wrap the exception in an HAException.
				throw new HAException(e);
			}
			this.highAvailabilityGroupManager = corestack.getGroupManager();
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, loggerName,
					"getHighAvailabilityGroupManager()", "Exit");
		}
		return this.highAvailabilityGroupManager;
	}

	/**
	 * Called by a daemon when it finishes, through the listener registered in reset. It is
	 * synchronized on this object, the same monitor waitForDaemonProcessingToStop waits on.
	 */
	public synchronized void eventProcessingDaemonComplete(
			ConsumerDaemon consumer) {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, loggerName,
					"eventProcessingDaemonComplete", "Entry: consumer="
							+ consumer);
		}
		// The counter is lowered only if the daemon was still in the list, so a second report from
		// the same daemon cannot lower it twice.
		if (consumerDaemons.remove(consumer)) {
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, loggerName,
						"eventProcessingDaemonComplete",
						"removed the work");
			}
			numberOfDaemonsConsuming--;
		} else {
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, loggerName,
						"eventProcessingDaemonComplete",
						"work wasn't present.  Work=" + consumer + " List=" + consumerDaemons);
			}
		}
		// Notifies even when the daemon was unknown, so the waiter rechecks the counter right away
		// instead of after its timeout.
		this.notifyAll();
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(loggerName, "eventProcessingDaemonComplete");
		}
	}

	/**
	 * Holds this object's monitor throughout. The wait inside stopDaemon releases every reentrant
	 * hold on that monitor, so daemons can still report completion while this method runs.
	 */
	public synchronized void mustStopProcessing() {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(loggerName, "mustStopProcessing");
		}
		if (logger.isLoggable(WsLevel.SEVERE)) {
			Object[] params = {
					this.moderatorConfig.getModelID(),
					(this.moderatorConfig.getModelVersion() + "") };
			LoggingUtil.logp(logger, WsLevel.SEVERE, loggerName,
					"mustStopProcessing", "CWMRT0120E", params);
		}
		// If we're truely stuck then mark ourselves as dead so that others can handle us.
		referenceHolder.MARK_DEAD_IN_THIS_JVM();
		try {
			// If another thread holds the stop lock, this returns after about a second without
			// waiting. The group is then left and rejoined anyway.
			this.stopDaemon();
		} catch (IllegalStateException e) {
			FFDCFilter.processException(e, loggerName
					+ "::"
					+ "mustStopProcessing", "0009", this);
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, loggerName,
						"mustStopProcessing", "Stack", e);
			}
		}
		try {
			// Leave and join are tried separately: a failed leave is logged and the join is still
			// attempted.
			leaveHighAvailabilityGroup();
		} catch (HAException e) {
			FFDCFilter.processException(e, loggerName
					+ "::"
					+ "mustStopProcessing", "0003", this);
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, loggerName,
						"mustStopProcessing", "Stack", e);
			}
		}
		// If there is a thread waiting for the processing to stop then we must tell it that it has
		// stopped.
		this.notifyAll();
		// Rejoin the HA group so that this member can become active again.
		try {
			if (logger.isLoggable(WsLevel.INFO)) {
				Object[] params = { this.moderatorConfig.getModelID(),
						(this.moderatorConfig.getModelVersion() + "") };
				LoggingUtil.logp(logger, Level.INFO, loggerName,
						"mustStopProcessing", "CWMRT3009I", params);
			}
			// If joining fails, activeInHAGroup stays false from the leave above, and this member
			// stays out of the group.
			joinHighAvailabilityGroup();
		} catch (HAException e) {
			FFDCFilter.processException(e, loggerName
					+ "::"
					+ "mustStopProcessing", "0012", this);
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, loggerName,
						"mustStopProcessing", "Stack", e);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(loggerName, "mustStopProcessing");
		}
	}

	/**
	 * Waits for the consumer daemons to stop processing.
	 */
	private synchronized void waitForDaemonProcessingToStop()
			throws InterruptedException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(loggerName,
					"waitForDaemonProcessingToStop");
		}
		// We don't know how long this will take, but it should
		// resolve itself *eventually*
		long waitTime = 10000;
		// The loop condition is rechecked after every wake-up or timeout, so a notify that arrives
		// while daemons remain simply waits again.
		while (this.areDaemonsConsuming()) {
			if (logger.isLoggable(Level.INFO)) {
				Object[] params = { this.moderatorConfig.getModelID(),
						(this.moderatorConfig.getModelVersion() + ""),
						this.numberOfDaemonsConsuming };
				LoggingUtil.logp(logger, Level.INFO, loggerName,
						"waitForDaemonProcessingToStop", "CWMRT3007I",
						params);
			}
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(WsLevel.FINEST, loggerName,
						"waitForDaemonProcessingToStop", "waiting for..." + this.consumerDaemons);
			}
			// The timeout grows on each pass. The first pass gives max(20000, 30000) = 30 s, then
			// 40 s, 50 s and so on, adding 10 s per pass. notifyAll ends a wait early, so the
			// timeout only bounds how late a missed notification can delay the recheck.
			waitTime = Math.max(waitTime + 10000, 30000);
			this.wait(waitTime);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(loggerName,
					"waitForDaemonProcessingToStop");
		}
	}

	/**
	 * 
	 * @return true if at least one daemon is still consuming
	 */
	private boolean areDaemonsConsuming() {
		// Only the counter is checked, not the list; a started daemon counts as consuming until
		// eventProcessingDaemonComplete removes it.
		if (this.numberOfDaemonsConsuming > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @param eventProcessingDaemons
	 * @param holder
	 */
	public void reset(List<ConsumerDaemon> eventProcessingDaemons,
			ReferenceHolder holder) {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(WsLevel.FINER, loggerName, "reset", "Entry");
		}		
		// A reset is refused while any daemon is consuming, so the list and holder in use are
		// never swapped under running daemons. The refusal is only logged at FINE, and the caller
		// is not told.
		if (!areDaemonsConsuming()) {
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(WsLevel.FINEST, loggerName, "reset", "resetting");
			}		
			this.referenceHolder = holder;
			statusMBean.setReferenceHolder(this.referenceHolder);
			this.moderatorConfig = this.referenceHolder
					.getModeratorConfig();
			// The caller's list object is kept, not copied, so eventProcessingDaemonComplete later
			// removes finished daemons from that same list.
			this.consumerDaemons = eventProcessingDaemons;
			for (ConsumerDaemon eventDaemon : this.consumerDaemons) {
				// Registers this handler on each daemon, so that daemon's status callbacks,
				// including its completion report, come here.
				eventDaemon.setConsumerDaemonStatusListener(this);
			}
		} else {
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(WsLevel.FINE, loggerName, "reset", "ILLEGAL RESET!!!");
			}		
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(WsLevel.FINER, loggerName, "reset", "Exit");
		}
	}

	/**
	 * Returns the haName object itself, without the policy entry that joinHighAvailabilityGroup
	 * adds to its clone.
	 */
	public Properties getGroupName() {
		return haName;
	}
}
