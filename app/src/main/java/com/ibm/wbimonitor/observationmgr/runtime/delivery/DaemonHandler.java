package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.observationmgr.hambean.WbiHaMBeanInterface;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.MBeanFactory;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.hamanager.AsynchOperationComplete;
import com.ibm.wsspi.hamanager.GroupManager;
import com.ibm.wsspi.hamanager.GroupMemberId;
import com.ibm.wsspi.hamanager.GroupName;
import com.ibm.wsspi.hamanager.HAException;
import com.ibm.wsspi.hamanager.HAGroup;
import com.ibm.wsspi.hamanager.HAGroupCallback;
import com.ibm.wsspi.hamanager.HAParameterRejectedException;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanServerInvocationHandler;

/**
 * A <code>DaemonHandler</code> handles the actual starting and stopping
 * of the EventProcessingDaemon. It is tightly coupled to the classes in this package.
 * This class is NOT completely thread safe.
 * 
 * We are written for:
 * 1. Invocation in a fully J2EE WAS environment only
 * 2. A deployed instance of the DaemonHandler for each deployed instance of the EventProcessingDaemon only
 * 3. Deployment into clustered container(s) only
 * 
 * In other words, we require Work and HAGroups to work reliably.
 */
public class DaemonHandler extends Object implements HAGroupCallback, EventProcessingDaemonStatusListener {
    
    /**
     * Logger name is the given prefix plus ".DaemonHandler"; for the prefix "com.x" it becomes
     * "com.x.DaemonHandler".
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
    
    private final static String CLASS_NAME = DaemonHandler.class.getName();    
    
    protected Logger logger = null;
    protected String loggerName = null;
    
    /** The work manager used for starting the daemon */
    private WorkManager workManager = null;
    /** The work object used for control of the daemon thread */
    private Work work = null;
    
    /** the daemon or a subclass that we want to start */
    private EventProcessingDaemonBase eventProcessingDaemon = null;
    
    private WbiHaMBeanInterface monitorHighAvailabilityMBean;
    private GroupManager highAvailabilityGroupManager;
    private HAGroup highAvailabilityGroup;
    
    private boolean daemonProcessing = false;
    
    /**
     * Initializes an instance of <code>DaemonHandler</code> and registers it
     * as the status listener of the given daemon.
     * 
     * @param className the prefix of the logger name
     * @param workManager The Work manager used to start the daemon
     * @param eventProcessingDaemon the daemon to be started and stopped
     */
    public DaemonHandler(String className, WorkManager workManager, EventProcessingDaemonBase eventProcessingDaemon) {
		this.loggerName = className + ".DaemonHandler";
		
		logger = Logger.getLogger(loggerName, 
				"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER,loggerName, "DaemonHandler()","Entry");

		this.workManager = workManager;
		this.eventProcessingDaemon = eventProcessingDaemon;
		// This registration routes the daemon's completion to eventProcessingDaemonComplete, the
		// only place daemonProcessing is cleared. Without it stopDaemon would wait forever. A null
		// daemon fails here with NullPointerException.
		this.eventProcessingDaemon.setEventProcessingDaemonStatusListener(this);
		
		if (logger.isLoggable(WsLevel.FINER))	logger.logp(WsLevel.FINER,loggerName, "DaemonHandler()","Exit");
		
    }
    
    //
    // ======== Implementation of HAGroupCallback ========
    //
    /*
	 * @see com.ibm.wsspi.hamanager.HAGroupCallback#memberMayActivate(com.ibm.wsspi.hamanager.GroupName)
	 */
	public void memberMayActivate(GroupName gn) {
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "memberMayActivate", gn);
	}

	/*
	 * @see com.ibm.wsspi.hamanager.HAGroupCallback#memberMayActivateCancelled(com.ibm.wsspi.hamanager.GroupName)
	 */
	public void memberMayActivateCancelled(GroupName gn) {
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "memberMayActivateCancelled", gn);
	}

	/*
	 * @see com.ibm.wsspi.hamanager.HAGroupCallback#memberIsActivated(com.ibm.wsspi.hamanager.GroupName, com.ibm.wsspi.hamanager.AsynchOperationComplete, java.lang.Object)
	 */
	public void memberIsActivated(GroupName gn, AsynchOperationComplete callback, Object context) {
		// The HA manager calls this on the member it activates, and starting the daemon here is
		// what makes that member process events. The outcome is reported through the callback on
		// either branch.
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "memberIsActivated");
		
		try {
			// startDaemon also returns true when the daemon is already running, so a repeated
			// activation reports success without submitting a second work.
			if(startDaemon()) {
				callback.success(context, null);
			} else {
				callback.failed(context, "Event processing daemon could not be stopped.",null);
			}
		} catch (HAParameterRejectedException e) {
			FFDCFilter.processException(e, CLASS_NAME + "." + "memberIsActivated", "119");
			if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASS_NAME, "memberIsActivated", "Unexpected Exception",e);
		}
		if (logger.isLoggable(Level.FINER))	logger.exiting(CLASS_NAME, "memberIsActivated");
	}

	/**
	 * Invoked asynchronously by the framework on a member once it has been
	 * deactivated. Stops the daemon and reports success to the callback.
	 *
	 * @param gn
	 *            The name of the group.
	 * @param callback
	 *            The callback object to which success or failure must be reported.
	 * @param context
	 *            The asynchronous event context, to be returned from the call back
	 *            invocation.
	 */
	public void memberDeactivate(GroupName gn, AsynchOperationComplete callback, Object context) {
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "memberDeactivate", new Object[]{gn});
		
		// stopDaemon throws IllegalStateException when the daemon is not running, which here means
		// there is nothing to stop. Otherwise it blocks until the daemon has finished or the wait is
		// interrupted, so success is reported only if the daemon has stopped.
		try {
			this.stopDaemon();
		} catch (IllegalStateException e) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASS_NAME, "memberDeactivate", "Event processing daemon was not running.");
		}
		
		try {
			if (isDaemonProcessing()) {
				callback.failed(context, "Event processing daemon could not be stopped.", null);
			} else {
				callback.success(context, null);
			}
		} catch (HAParameterRejectedException e) {
			FFDCFilter.processException(e, CLASS_NAME + "." + "memberDeactivate", "142");
			if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASS_NAME, "memberDeactivate", "Unexpected Exception",e);
		}
		
		if (logger.isLoggable(Level.FINER))	logger.exiting(CLASS_NAME, "memberDeactivate");
	}

	/*
	 * @see com.ibm.wsspi.hamanager.HAGroupCallback#membershipChanged(com.ibm.wsspi.hamanager.GroupName, com.ibm.wsspi.hamanager.GroupMemberId[])
	 */
	public void membershipChanged(GroupName gn, GroupMemberId[] gmids) {
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "membershipChanged", new Object[]{gn,gmids});

	}

	/*
	 * @see com.ibm.wsspi.hamanager.HAGroupCallback#isAlive(com.ibm.wsspi.hamanager.GroupName)
	 */
	public boolean isAlive(GroupName gn) {
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "isAlive", gn);
		// Always reports alive, so the HA manager gets no health signal from the daemon itself.
		boolean isAlive = true;
		if (logger.isLoggable(Level.FINER))	logger.exiting(CLASS_NAME, "isAlive", String.valueOf(isAlive));
		return isAlive;
	}

	/**
	 * Called when a message sent to the group is received.
	 *
	 * @param gmi
	 *            The <code>GroupMemberId</code> of the sending group member.
	 * @param data
	 *            A <code>byte[]</code> containing the raw data.
	 */
	public void onMessage(GroupMemberId gmi, byte[] data) {
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "onMessage", new Object[]{gmi,data});

	}

	// ======== Admin Methods ========
	/**
	 * Join the high availabilty group for this EJB deployment
	 */
	public void joinHighAvailabilityGroup(String groupUId) throws HAException {
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "joinHighAvailabilityGroup");
		Map groupProperties = new HashMap(); 
		groupProperties.put("name", groupUId);
		// Under a one-of-N policy the group keeps a single member active at a time. Every member
		// must pass the same groupUId to end up in the same group.
		groupProperties.put("policy", "DefaultNoQuorumOneOfNPolicy");
		GroupName gname = getHighAvailabilityGroupManager().createGroupName(groupProperties); 

		if (logger.isLoggable(WsLevel.FINE)) 
			logger.logp(WsLevel.FINE,CLASS_NAME, "joinHighAvailabilityGroup","GroupName object created: " + gname.toString());
		
		// From here on this object is the group callback, so activation may start the daemon at
		// any time. The returned group is kept for leaveHighAvailabilityGroup.
		highAvailabilityGroup = getHighAvailabilityGroupManager().joinGroup(gname, new HashMap(), this);
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINE,CLASS_NAME, "joinHighAvailabilityGroup","HAGroup joined");
		
		if (logger.isLoggable(Level.FINER))	logger.exiting(CLASS_NAME, "joinHighAvailabilityGroup");
		return;
	}
	
	/**
	 * Leave the high availabilty group for this EJB deployment
	 */
	public void leaveHighAvailabilityGroup() throws HAException {
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "leaveHighAvailabilityGroup");

		// Requires a prior successful joinHighAvailabilityGroup; otherwise highAvailabilityGroup
		// is null.
		highAvailabilityGroup.leave();

		if (logger.isLoggable(Level.FINER))	logger.exiting(CLASS_NAME, "leaveHighAvailabilityGroup");
		return;
	}
	
    /**
     * Starts the daemon thread. It is not guaranteed that the daemon will start
     * in a synchronous fashion but it is expected to start in a small amount
     * of real time.
     * 
     * @return <code>true</code> iff the request to start daemon was successful.
     */
    public boolean startDaemon() {
    	if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "startDaemon()");
    	
    	// do nothing if already daemonProcessing
        if (!daemonProcessing) {
            try {
                // The second argument marks this as long-running daemon work rather than a short
                // task.
            	daemonProcessing = true;
                WorkItem workItem = workManager.startWork(eventProcessingDaemon, true);
                // The event trigger is a proxy to the submitted Work. stopDaemon calls release on
                // it to ask the daemon to stop.
                work = (Work) workItem.getEventTrigger(Work.class);
                
                // The caller doesn't block, so the status read below may already
                // be out of date by the time it is logged.
            	int status = workItem.getStatus();
                if (logger.isLoggable(WsLevel.FINEST)) {
                	logger.logp(WsLevel.FINEST, loggerName, "startDaemon()",
                			"Status is " + status);
                }
            } catch (WorkException e) {
                 FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.DaemonHandler.startDaemon","x01",this);
                 if (logger.isLoggable(WsLevel.FATAL)) 
                	 logger.logp(WsLevel.FATAL, loggerName, "startDaemon()", "fat.0113", e.toString());
                daemonProcessing = false;
                // Cleans up only if the flag was already set; stopDaemon throws when it is not.
                if (daemonProcessing) {
                	stopDaemon();
                }
            }
        } else {
        	if (logger.isLoggable(WsLevel.FINE)) 
        		logger.logp(WsLevel.FINE, loggerName, "startDaemon()", "We've already daemonProcessing the eventProcessingDaemon.");
        }

        if (logger.isLoggable(Level.FINER))	logger.exiting(CLASS_NAME, "startDaemon()", String.valueOf(daemonProcessing));
    	return daemonProcessing;
    	
    }

    /**
     * Stops the daemon thread and blocks until the daemon reports that it has finished.
     * 
     * @throws IllegalStateException if the daemon is not running
     */
    public void stopDaemon() {
        if (logger.isLoggable(WsLevel.FINER)) logger.entering(CLASS_NAME, "stopDaemon");
        
    	// Only valid between a successful startDaemon and the daemon reporting completion.
    	if (!daemonProcessing) {
    		throw new IllegalStateException("The event processing daemon is not running or has already been stopped.");
    	}
    	// release only signals the daemon; the wait below is what makes this call block.
    	work.release();
        try {
            // If interrupted, this logs and returns even though the daemon may still be running.
            // The interrupt status cleared by the wait is restored for the caller.
            waitForDaemonProcessingToStop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
			FFDCFilter.processException(e, CLASS_NAME + "." + "stopDaemon", "256", this);
			if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASS_NAME, "stopDaemon", "Unexpected Exception",e);
        }
        
         if (logger.isLoggable(WsLevel.FINER)) logger.exiting(CLASS_NAME, "stopDaemon");
    }
    
    // ------------------------- PRIVATE METHODS -------------------------
    /**
     * will return the HAGroupManager instance obtained from the Monitor HA MBean
     * @return the group manager
     * @throws HAException
     */
    private GroupManager getHighAvailabilityGroupManager() throws HAException {
    	// Fetched once and cached for the life of this handler.
    	if (highAvailabilityGroupManager == null) {
    		// won't be instantiated yet so get-it from the MBean
    		highAvailabilityGroupManager = this.getMonitorHighAvailabilityMBean().obtainGroupManager();
    	}
    	return highAvailabilityGroupManager; 
    }
    
    private WbiHaMBeanInterface getMonitorHighAvailabilityMBean() {
    	// Stays null if the MBean is not registered, so the next call retries the lookup.
    	// getHighAvailabilityGroupManager then fails with NullPointerException.
    	if (monitorHighAvailabilityMBean == null) {
	    	MBeanFactory mBeanFactory = AdminServiceFactory.getMBeanFactory();
	    	try {
	    		monitorHighAvailabilityMBean = MBeanServerInvocationHandler.newProxyInstance(mBeanFactory.getMBeanServer(), 
	    				mBeanFactory.findMBean("WbiHaMBean"), WbiHaMBeanInterface.class, false);
			} catch (InstanceNotFoundException | AdminException e) {
				logger.log(Level.SEVERE, "Unable to find the Monitor High Availability MBean (WbiHaMBean)", e);
			} 
    	}
  
    	return monitorHighAvailabilityMBean; 
    }

	/**
	 * Invoked by the EventProcessingDaemon to tell us that the daemon
	 * processing has stopped/finished. Wakes up any thread waiting for the stop.
	 */
	synchronized public void eventProcessingDaemonComplete() {
        if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "eventProcessingDaemonComplete");
		// Runs on the daemon's side under this object's lock, so the waiter in
		// waitForDaemonProcessingToStop sees the cleared flag when notified.
		setDaemonProcessing(false);
		this.notifyAll();
       if (logger.isLoggable(Level.FINER)) logger.exiting(CLASS_NAME, "eventProcessingDaemonComplete");
	}
    
	/**
	 * Waits until the daemon processing has stopped, with a timeout that
	 * grows by ten seconds on each round.
	 * 
	 * @throws InterruptedException
	 */
	synchronized private void waitForDaemonProcessingToStop() throws InterruptedException {
        if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "waitForDaemonProcessingToStop");

		// The timeout grows before each wait, so the waits are 20 s, 30 s, 40 s and so on.
		long timeout = 10L * 1000L;

		// The flag is rechecked after every wake-up, so timeouts and spurious wake-ups just loop.
		// wait releases the lock so eventProcessingDaemonComplete can enter. There is no upper
		// bound: this returns only on completion or interrupt.
		while (this.isDaemonProcessing()) {
			logger.logp(Level.INFO, CLASS_NAME, "waitForDaemonProcessingToStop", "Waiting for the event processing daemon to shut down...");
			wait(timeout +=  10L * 1000L);
		}

        if (logger.isLoggable(Level.FINER)) logger.exiting(CLASS_NAME, "waitForDaemonProcessingToStop");
	}
    
	private boolean isDaemonProcessing() {
		return daemonProcessing;
	}

	private void setDaemonProcessing(boolean state) {
		daemonProcessing = state;
	}
	
}
