package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.wbimonitor.ceiaccess.EventSource;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.websphere.sib.admin.SIBQueuedMessage;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.Situation;

/**
 * Daemon that processes monitor events in a seperate thread managed by an
 * Asyncronous Work manager.
 */
public abstract class EventProcessingDaemonBase implements Work {

    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006.";

    // Tracing variables
    private static final String CLASS_NAME = EventProcessingDaemonBase.class
            .getName();

    private Logger logger;

    private String loggerSourceClass;

    /**
     * Compared with greater-than, so the drained signal needs three consecutive passes that
     * processed nothing.
     */
    private static final int NUM_CONSECUTIVE_NO_PROCESS_THRESHOLD = 2;

    /**
     * The stateless session bean that will process that actual events.
     */
    private OMEngineLocalBase observationManagerEngine;

    /**
     * A handle to our singleton that keeps track of running work.
     */
    private EventProcessingDaemonStatusListener eventProcessingDaemonStatusListener;

    /**
     * Indicates that the model has been released (no longer active).
     */
    private volatile boolean released = false;

    /**
     * Indicates that we're in an inital state where we have to double check for
     * locked messages on the Monitor queue.
     */
    private boolean checkingForLockedMessagesState = true;

    /**
     * Indicates that an <code>alertSent</code> message has already been sent
     * to the RAS log for the sitiuation that there are in-doubt events in the
     * monitor queue.
     */
    private boolean lockedMessagesAlertSent = false;

    /**
     * Indicate the number of previously processed events. Used to determine the
     * delay in processing events.
     */
    private int previousProcessedEventCount = 0;

    /**
     * Creates a daemon that processes events with the given engine.
     */
    public EventProcessingDaemonBase(
            OMEngineLocalBase observationManagerEngine) {
        // The daemon holds this engine for its whole life and calls it from the worker thread
        // only.
        this.observationManagerEngine = observationManagerEngine;

        // Construct logger for this class.
        this.logger = Logger.getLogger(getLoggerName(),
                "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    }

    /**
     * Called when the model is being removed.
     */
    public synchronized void release() {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, getLoggerSourceClass(), "release()",
                    "Entry");
        }

        // The exception is thrown and caught here only to record the caller's stack trace at
        // FINEST; it has no other effect.
        if (logger.isLoggable(WsLevel.FINEST)) {
            try {
                throw new Exception();
            } catch (Exception ex) {
                logger.logp(WsLevel.FINEST, getLoggerSourceClass(), "release()",
                        "Stack that called us.", ex);
            }
        }

        // The thread sees this only at its next check, so a sleeping daemon keeps running until
        // its current delay, up to one minute, has passed.
        this.released = true;
    }

    /**
     * Main processing loop for the thread.
     * <p>
     * The processing logic can be summarized like this:
     * <ol>
     * <li>Check for the presence of in-doubt events on the monitor queue.
     * If there are any, stay paused until they are removed by the user.</li>
     * <li>Try to process events while we have newly arrived events.
     * <li>Back off a bit and sleep for a while.
     * </ol>
     * <p>
     */
    public void run() {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(getLoggerSourceClass(), "run");
        }

        try {
            // The delay starts at 10 ms and is kept between 10 ms and one minute. Each pass that
            // processed nothing doubles it (10, 20, 40 ... 40960, then 60000 instead of 81920),
            // and each pass that processed events halves it. For example, 60000 becomes 30000 and
            // then 15000, but never drops below 10.
            long sleepTime = PROCESSING_DELAY_MINMUM;
            // Release is the only way out of this loop. The flag is checked before each pass,
            // right after it, and inside the inner loops of processEvents and
            // processOnTimeSituation.
            while (!isReleased()) {
                // Stays -1 if processEvents throws, so a failed pass counts as no progress and the
                // delay doubles.
                int eventsProcessedCount = -1;
                try {
                    eventsProcessedCount = processEvents();
                } catch (Throwable t) {
                    if (logger.isLoggable(WsLevel.SEVERE)) {
                        logger.logp(
                                WsLevel.SEVERE,
                                getLoggerSourceClass(),
                                "run",
                                "sev.0030",
                                new Object[] {
                                        getConfig().getModelId(),
                                        new StringBuffer()
                                                .append(
                                                        getConfig()
                                                                .getModelVersion())
                                                .toString(),
                                        StringUtil.getStackTrace(t) });
                    }
                }

                // If the deployment stopped while we were processing events.
                if (isReleased()) {
                    // Leaving here skips the sleep, so the listener is notified without waiting
                    // out the current delay.
                    break;
                }

                // The normal-action branch of processEvents returns only when the engine reports a
                // negative count or the daemon is released. A finished drain therefore counts as
                // nothing processed here; only an error pass that returned more than zero shortens
                // the delay.
                long newSleepTime = 0L;

                // If we've processed all the events, sleep.
                // Poll to see if there are more events.
                if (eventsProcessedCount > 0) {

                    // Cut the sleep time in half every time we process some
                    // events, so the queue is polled more often as long as
                    // we're processing events.
                    newSleepTime = Math.max((sleepTime / 2),
                            PROCESSING_DELAY_MINMUM);

                } else {
                    // Double the sleep time every time we DON'T process events,
                    // until it reaches the maximum delay.
                    newSleepTime = Math.min((sleepTime * 2),
                            PROCESSING_DELAY_MAXIMUM);
                }

                // Set the old sleep time to the new one.
                sleepTime = newSleepTime;

                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, getLoggerSourceClass(), "run",
                            "Event Processing Delay = {0}", new Long(sleepTime));
                }

                try {
                    // An interrupt only cuts this sleep short. It is logged and the loop carries
                    // on; it does not stop the daemon.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    FFDCFilter.processException(e, CLASS_NAME + "." + "run",
                            "138", this);
                    logger.logp(Level.WARNING, getLoggerSourceClass(), "run",
                            "EventProcessingDaemon was unexpectedly awoken from sleep.",
                            e);
                }
            }
        } catch (Throwable t) {
            // Reached only when something outside the guarded processing fails, such as the
            // logging in the inner catch. The loop is abandoned, but the finally block still
            // notifies the listener.
            if (logger.isLoggable(WsLevel.FATAL)) {
                logger.logp(WsLevel.FATAL, getLoggerSourceClass(), "run",
                        "fat.0115", new Object[] {
                                getConfig().getModelId(),
                                new StringBuffer().append(
                                        getConfig().getModelVersion()).toString(),
                                StringUtil.getStackTrace(t) });
            }
        } finally {
            // Signal that this thread is done processing events.
            signalEventProcessingComplete();
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(getLoggerSourceClass(), "run");
        }
    }

    /**
     * Process any events that might be queued.
     * <p>
     * 
     * @return the number of events that were processed.
     */
    private int processEvents() {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(getLoggerSourceClass(), "processEvents");
        }

        int eventsProcessedCount = 0;

        /**
         * INITIAL STATE 1. Determine if there are in-doubt events in the
         * Monitor SIB queue.
         * <p>
         * If there are any, pause event processing till they're gone.
         * <p>
         * If there aren't any, resume normal event processing.
         */
        if (isCheckingForLockedMessagesState()) {
            // While this state lasts, every pass returns 0 without touching the engine, so the run
            // loop backs off towards the one-minute delay between probes.
            try {
                if (isLockedMessagePresent()) {

                    // Send alert if we haven't already.
                    if (!isLockedMessagesAlertSent()) {
                        // The alert is sent at most once per daemon. If it throws a runtime
                        // exception, the flag below stays unset and the alert is tried again on
                        // the next pass.
                        sendInDoubtMessageAlert();
                        setLockedMessagesAlertSent(true);
                    }

                    // No events processed while locked messages are present.
                    return 0;
                } else {
                    // No locked messages... leave this state.
                    setCheckingForLockedMessagesState(false);
                }
            } catch (Exception e) {
                FFDCFilter.processException(e, CLASS_NAME + "."
                        + "processEvents", "125", this);
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, getLoggerSourceClass(),
                            "processEvents", "sev.0019", new Object[] {
                                    e.toString(),
                                    getConfig().getCellName(),
                                    getConfig().getQueueName(),
                                    getConfig().getMessagingEngineName() });
                }

                if (logger.isLoggable(Level.FINE)) {
                    logger
                            .logp(Level.FINE, getLoggerSourceClass(),
                                    "processEvents", "Stack", e);
                }
                // A failed probe leaves the checking state in place, so the probe is retried on
                // the next pass and events stay paused until a probe succeeds.
                return 0;
            }
        }

        // End in doubt checking state.

        /**
         * RUNNING STATE.
         */
        if (getPreviousProcessedEventCount() >= 0) {

            // Process normal action till there are no more messages to
            // process.

            int numberOfIterationsWithoutProcessedActions = 0;
            // Local to this call, like the counter above, so each call to processEvents can signal
            // the drained queue once more.
            boolean drainedEventsSentForDraining = false;
            // In draining mode, signal once that the queue has drained after
            // enough consecutive passes without processed actions.
            while (!(eventsProcessedCount < 0) && !isReleased()) {
                // Only a negative count ends this loop. Zero keeps it polling, which is what lets
                // the drain counter build up.
                eventsProcessedCount = this.observationManagerEngine
                        .doNormalAction();
                processOnTimeSituation();

                // Read on every pass, so switching draining on or off takes effect within the
                // current loop.
                if (getConfig().isDraining() == true) {
                    // Increment number of times.
                    if (eventsProcessedCount == 0) {
                        numberOfIterationsWithoutProcessedActions++;
                        if (logger.isLoggable(Level.FINEST)) {
                            logger
                                    .logp(
                                            Level.FINEST,
                                            getLoggerSourceClass(),
                                            "processEvents",
                                            new StringBuffer()
                                                    .append(
                                                            "didn't process any events: ")
                                                    .append(
                                                            numberOfIterationsWithoutProcessedActions)
                                                    .toString());
                        }

                    } else {
                        if (logger.isLoggable(Level.FINEST)) {
                            logger.logp(Level.FINEST, getLoggerSourceClass(),
                                    "processEvents", "did process events.  reset");
                        }
                        numberOfIterationsWithoutProcessedActions = 0;
                        drainedEventsSentForDraining = false;

                    }

                    // Uses greater-than with a threshold of 2, so the signal goes out on the third
                    // consecutive pass that processed nothing. If sending fails, the flag stays
                    // false and the next empty pass tries again.
                    if ((!drainedEventsSentForDraining)
                            && (numberOfIterationsWithoutProcessedActions > EventProcessingDaemonBase.NUM_CONSECUTIVE_NO_PROCESS_THRESHOLD)) {
                        // This model has reached the threshold of passes
                        // without actions.
                        // Indicate that the Monitor Queue for this model has
                        // drained.
                        try {

                            // Invoke mbean as system
                            PrivilegedExceptionAction action = new PrivilegedExceptionAction() {
                                public Object run() throws Exception {
                                    LifecycleUtilities
                                            .signalEventQueueDrained(
                                                    getConfig().getModelId(),
                                                    getConfig()
                                                            .getModelVersion());
                                    return null;
                                }

                            }; // PrivilegedAction inline class.

                            // Runs the lifecycle call under the system identity rather than the
                            // thread's own.
                            ContextManagerFactory.getInstance().runAsSystem(
                                    action);

                            drainedEventsSentForDraining = true;
                        } catch (Exception e) {
                            if (logger.isLoggable(Level.SEVERE)) {
                                logger.logp(Level.SEVERE,
                                        getLoggerSourceClass(),
                                        "processEvents", "sev.0026", e
                                                .toString());
                            }
                            if (logger.isLoggable(Level.FINE)) {
                                logger.logp(Level.FINE,
                                        getLoggerSourceClass(),
                                        "processEvents", "Stack", e);
                            }
                        }
                    }

                }// end isDraining

            }// end while loop
        } // end if previousProcessedEventCount >= 0
        else {

            // Process one error action.
            eventsProcessedCount = this.observationManagerEngine
                    .doErrorAction();
            // Exactly one error pass runs, followed by one on-time check. The stored count then
            // decides which branch the next call takes.
            processOnTimeSituation();

        }

        // A negative value stored here sends the next call into the error-action branch. Zero or
        // more keeps it in the normal branch.
        setPreviousProcessedEventCount(eventsProcessedCount);

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(getLoggerSourceClass(), "processEvents", new Integer(
                    eventsProcessedCount));
        }
        return eventsProcessedCount;
    }

    /**
     * Process on-time situations once the configured check interval has
     * elapsed.
     */
    private void processOnTimeSituation() {

        // In the old style configuration, this daemon never drives on-time situations.
        if (!getConfig().isNewStyleOnTimeSituations()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, getLoggerSourceClass(),
                        "processOnTimeSituation",
                        "Not new style, return");
            }
            return; // this is old style configuration
        }

        long lastFiredTime = getConfig().getOnTimeSitLastFireTime();
        long currentTime = System.currentTimeMillis();

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, getLoggerSourceClass(),
                    "processOnTimeSituation", new StringBuffer().append(
                            "CurrentTime = ").append(currentTime).append(
                            ", LastFireTime in memory = ").append(
                            lastFiredTime).append(
                            " Delta = ").append(currentTime - lastFiredTime)
                            .append(" Threshold = ").append(
                                    getConfig().getOnTimeCheckInterval())
                            .toString());
        }

        // The last fire time and the interval are both in milliseconds. With a last fire at 1000
        // and an interval of 60000, the check first fires at 61000. A last fire time of 0 always
        // passes this test.
        if ((currentTime - lastFiredTime) >= getConfig()
                .getOnTimeCheckInterval()) {
            // If never fired, don't keep 0 as the last fire time;
            // initialize it to the current time.

            if (lastFiredTime == 0) {
                // Set before the processing loop, so if the loop throws, a real timestamp is
                // already stored and the next attempt waits a full interval instead of firing
                // straight away.
                getConfig().setOnTimeSitLastFireTime(currentTime);
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, getLoggerSourceClass(),
                            "processOnTimeSituation",
                            new StringBuffer().append(
                                    "LastFireTime reinitialized to :").append(
                                    currentTime).toString());
                }
            }

            // Gotta process the situation

            int processed;

            // keep processing as long as something is processed
            do {
                // Every call in this loop passes the same currentTime. The loop repeats until the
                // engine reports nothing processed, or a negative count, for that time.
                processed = observationManagerEngine
                        .processOnTimeSituations(currentTime);

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, getLoggerSourceClass(),
                            "processOnTimeSituation",
                            new StringBuffer().append("Processed = ").append(
                                    processed).toString());
                }

                // Check if the engine has been stopped somehow.
                if (released) {
                    break;
                }

            } while ((processed > 0));

            // Records the time taken before the loop, not the time it finished, so a long loop
            // does not push the next check further back.
            getConfig().setOnTimeSitLastFireTime(currentTime);
        }
    }

    /**
     * @return the eventProcessingDaemonStatusListener
     */
    private EventProcessingDaemonStatusListener getEventProcessingDaemonStatusListener() {
        return eventProcessingDaemonStatusListener;
    }

    /**
     * @param eventProcessingDaemonStatusListener
     *            the eventProcessingDaemonStatusListener to set
     */
    public void setEventProcessingDaemonStatusListener(
            EventProcessingDaemonStatusListener eventProcessingDaemonStatusListener) {
        this.eventProcessingDaemonStatusListener = eventProcessingDaemonStatusListener;
    }

    /**
     * Notify the listener that we're done.
     */
    private void signalEventProcessingComplete() {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(getLoggerSourceClass(),
                    "signalEventProcessingComplete()");
        }

        if (logger.isLoggable(Level.FINER)) {
            logger
                    .logp(
                            Level.FINER,
                            getLoggerSourceClass(),
                            "signalEventProcessingComplete()",
                            "eventProcessingDaemonStatusListener property set?: {0}",
                            getEventProcessingDaemonStatusListener() == null ? "no"
                                    : "yes");
        }

        // The listener is optional; without one, completion is not reported anywhere except the
        // trace.
        if (getEventProcessingDaemonStatusListener() != null) {
            getEventProcessingDaemonStatusListener()
                    .eventProcessingDaemonComplete();
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(getLoggerSourceClass(),
                    "signalEventProcessingComplete()");
        }
    }

    /**
     * Check if a locked message is in the Monitor SIB Queue.
     * <p>
     * Use JMX requests to get messages that are currently on the Monitor SIB
     * queue.
     * <p>
     * Use a system subject to run this thread under.
     * 
     * @return <code>true</code> if there are locked messages in the queue,
     *         <code>false</code> if there aren't.
     * @throws PrivilegedActionException
     * 
     * @throws MalformedObjectNameException
     * @throws ReflectionException
     * @throws MBeanException
     * @throws InstanceNotFoundException
     */
    public boolean isLockedMessagePresent()
            throws MalformedObjectNameException, InstanceNotFoundException,
            MBeanException, ReflectionException, ConnectorException,
            AdminException, PrivilegedActionException {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(getLoggerSourceClass(), "isLockedMessagePresent");
        }

        // Invoke probe as system
        PrivilegedExceptionAction action = new PrivilegedExceptionAction() {

            public Object run() throws Exception {

                // Keeps the result at true when the call returns no array at all, so event
                // processing stays paused in that case.
                boolean lockedMessagePresent = true; // assume the worst.

                /**
                 * Construct a JMX ObjectName that matches the destination that
                 * contains the monitor events.
                 */
                StringBuffer stringBuff = new StringBuffer();
                // Builds the pattern
                // WebSphere:cell=<cell>,type=SIBQueuePoint,name=<queue>,SIBMessagingEngine=<engine>,*.
                // The trailing * allows further key properties. A cell, queue or engine name that
                // contains a comma, equals sign, colon or asterisk can make the ObjectName
                // malformed, and the probe then fails.
                stringBuff.append("WebSphere")
                        .append(':')
                        .append(
                                "cell=" + getConfig().getCellName() + ','
                                        + "type=SIBQueuePoint")
                        .append(",name=" + getConfig().getQueueName() + ',')
                        .append(
                                "SIBMessagingEngine="
                                        + getConfig()
                                                .getMessagingEngineName() + ',')
                        .append("*");

                String filter = stringBuff.toString();

                logger.logp(Level.FINER, getLoggerSourceClass(),
                        "isLockedMessagePresent",
                        "current destination filter is: {0}", filter);

                ObjectName destinationName = new ObjectName(filter);

                // Get the messages from the queue.

                SIBQueuedMessage[] messages = null;

                // The ObjectName of the SIBQueuePoint
                ObjectName queuePointObjectName = null;

                // Determine if we're running in a managed or unmanaged process.
                AdminService adminService = AdminServiceFactory
                        .getAdminService();
                // init the Admin Client
                AdminClient adminClient = null;

                // If this is a stand alone server, then use the admin
                // service directly
                String processType = adminService.getProcessType();
                // Only the exact string UnManagedProcess selects the local admin service; every
                // other process type goes through the deployment manager.
                if (processType.equals("UnManagedProcess")) {
                    if (logger.isLoggable(Level.FINEST)) {
                        logger.logp(Level.FINEST, getLoggerSourceClass(),
                                "isLockedMessagePresent",
                                "Stand-alone server.  Using the service.");
                    }

                    Set queuePointObjectNameSet = adminService.queryNames(
                            destinationName, null);
                    Iterator iterator = queuePointObjectNameSet.iterator();
                    // When several queue points match, only the first one the returned set yields
                    // is queried.
                    if (iterator.hasNext()) {
                        queuePointObjectName = (ObjectName) iterator.next();
                    }

                    // Now use the admin service to get the messages.

                    messages = (SIBQueuedMessage[]) adminService
                            .invoke(queuePointObjectName,
                                    "getQueuedMessages", // operation name
                                    null, // parameters
                                    null); // signature

                } else {
                    /**
                     * We're running in a network deployment (ND). Need
                     * AdminClient and then Messages
                     */
                    if (logger.isLoggable(Level.FINEST)) {
                        logger.logp(Level.FINEST, getLoggerSourceClass(),
                                "isLockedMessagePresent",
                                "In ND.  Contacting dmgr.");
                    }

                    // ND, use AdminClient
                    adminClient = adminService.getDeploymentManagerAdminClient();

                    // no query expression
                    Set queuePointObjectNameSet = adminClient.queryNames(
                            destinationName, null);
                    Iterator iterator = queuePointObjectNameSet.iterator();
                    if (iterator.hasNext()) {
                        queuePointObjectName = (ObjectName) iterator.next();
                    }

                    // Now use the admin client to get the messages.

                    messages = (SIBQueuedMessage[]) adminClient
                            .invoke(queuePointObjectName,
                                    "getQueuedMessages", // operation name
                                    null, // parameters
                                    null); // signature
                } // else ND with AdminClient.

                /**
                 * If at least one message was returned, the state of the first
                 * message decides whether a locked message is present.
                 */
                if ((messages != null) && (messages.length > 0)) {
                    // Only the first message on the queue is examined. Any state other than
                    // UNLOCKED counts as locked.
                    String state = messages[0].getState();

                    if (state.equals("UNLOCKED")) {
                        lockedMessagePresent = false;
                    } else {
                        lockedMessagePresent = true;
                    }
                } else if ((messages != null) && (messages.length == 0)) {
                    // The array of messages returned is zero length, this means
                    // that the destination we are trying to verify does not
                    // contain any
                    // messages on it.
                    if (logger.isLoggable(Level.FINEST)) {
                        logger
                                .logp(
                                        Level.FINEST,
                                        getLoggerSourceClass(),
                                        "isLockedMessagePresent",
                                        "no messages were found on the specified destination, proceeding with normal startup...");
                    }
                    lockedMessagePresent = false;
                }

                if (logger.isLoggable(Level.FINER)) {
                    logger
                            .exiting(getLoggerSourceClass(),
                                    "isLockedMessagePresent", Boolean
                                            .valueOf(lockedMessagePresent));
                }
                return Boolean.valueOf(lockedMessagePresent);
            }

        }; // PrivilegedAction inline class.

        // The action returns a Boolean. Exceptions thrown inside it are declared to reach the
        // caller as PrivilegedActionException.
        return ((Boolean) ContextManagerFactory.getInstance().runAsSystem(
                action)).booleanValue();
    }

    /**
     * Send an in-doubt message to the appropriate destination.
     * <p>
     * This method obtains the current <code>EventSource</code> so that it
     * can send a CBE with enough information to trigger a situational event
     * indicating that an in-doubt event exists in the Monitor SIB queue.
     * 
     */
    private void sendInDoubtMessageAlert() {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(getLoggerSourceClass(), "sendInDoubtMessageAlert");
        }

        // Logged before the event is built, so the log entry exists even when sending the event
        // fails.
        if (logger.isLoggable(WsLevel.SEVERE)) {
            logger.logp(WsLevel.SEVERE, getLoggerSourceClass(),
                    "sendInDoubtMessageAlert", "sev.0031", new Object[] {
                            getConfig().getModelId(),
                            new StringBuffer().append(
                                    getConfig().getModelVersion()).toString(),
                            getConfig().getQueueName(),
                            getConfig().getMessagingEngineName() });
        }
        // Only the two exceptions caught below are absorbed here, and the caller then still marks
        // the alert as sent. Any other exception propagates to processEvents.
        try {
            // Get handle to the event source from the session bean.
            EventSource eventSource = observationManagerEngine
                    .getEventSource();

            // Create a base CBE with our component id.
            CommonBaseEvent cbe = eventSource.createCBEvent();

            // Set the creation time.
            cbe.setCreationTimeAsLong(System.currentTimeMillis());

            // Setup the ComponenIdentification family.
            CBEUtil.setupSourceComponent(cbe, eventSource
                    .createComponentIdentification());

            // Identify the situation that we want to fire.
            cbe
                    .addExtendedDataElement(
                            "BusinessSituationName",
                            "com.ibm.wbimonitor.IndoubtEventInMonitorQueue");

            // ExceptionMessage add the "exception" message out of one of the
            // ResourceBundles.
            cbe.addContextDataElementWithValue("string",
                    "ExceptionMessage",
                    (ResourceBundle
                            .getBundle("com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages"))
                            .getString("Amsev.0007"));

            // Severity.
            cbe.setSeverity((short) 70);

            // Priority.
            cbe.setPriority((short) 70);

            cbe.setExtensionName("MonitorSituation");
            Situation situation = eventSource.createSituation();
            situation.setReportSituation(
                    "EXTERNAL",
                    "ecode");
            cbe.setSituation(situation);

            // Send the event.
            eventSource.sendCBEvent(cbe);

        } catch (CreateException ce) {
            FFDCFilter.processException(ce, CLASS_NAME + "."
                    + "sendInDoubtMessageAlert", "326", this);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, getLoggerSourceClass(),
                        "sendInDoubtMessageAlert", ce.getMessage(), ce);
            }
        } catch (CEIAccessLayerException ce) {
            FFDCFilter.processException(ce, CLASS_NAME + "."
                    + "sendInDoubtMessageAlert", "333", this);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, getLoggerSourceClass(),
                        "sendInDoubtMessageAlert", ce.getMessage(), ce);
            }
        }

        if (logger.isLoggable(Level.SEVERE)) {
            logger.exiting(getLoggerSourceClass(), "sendInDoubtMessageAlert");
        }
    }

    /**
     * @return the released
     */
    private boolean isReleased() {
        return released;
    }

    /**
     * Every log record from the base class uses this value as its source class. By default it is
     * the same name the logger was created with.
     */
    protected String getLoggerSourceClass() {
        return getLoggerName();
    }

    /**
     * Return the name that this daemon uses to log to when completing various
     * actions.
     * <p>
     * Subclasses determine what it is by implementing this method.
     * 
     * @return the name of the class that should be used when logging various
     *         actions.
     */
    protected abstract String getLoggerName();

    /**
     * Template method for getting the configuration information of the Model.
     * 
     * @return the <code>Config</code> object that contains the information
     *         about the Model's current configuration.
     */
    protected abstract Config getConfig();

    /**
     * Both the flag and the config switch must be true. Once the flag is cleared it is never set
     * back. If the switch is off, the flag stays true, so turning the switch on later still starts
     * the check.
     */
    private boolean isCheckingForLockedMessagesState() {
        return this.checkingForLockedMessagesState
                && getConfig().checkInDoubtMessages();
    }

    private void setCheckingForLockedMessagesState(
            boolean checkingForLockedMessagesState) {
        this.checkingForLockedMessagesState = checkingForLockedMessagesState;
    }

    /**
     * @return the lockedMessagesAlertSent
     */
    private boolean isLockedMessagesAlertSent() {
        return lockedMessagesAlertSent;
    }

    /**
     * @param lockedMessagesAlertSent
     *            the lockedMessagesAlertSent to set
     */
    private void setLockedMessagesAlertSent(boolean lockedMessagesAlertSent) {
        this.lockedMessagesAlertSent = lockedMessagesAlertSent;
    }

    /**
     * The minimum amount of time that this daemon sleeps between checking the
     * monitor queue.
     */
    private static final long PROCESSING_DELAY_MINMUM = 10;

    /**
     * The maximum amount of time that this daemon sleeps between checks of the
     * monitor queue.
     */
    private static final long PROCESSING_DELAY_MAXIMUM = 60 * 1000; // 1 minute.

    /**
     * @return the previousProcessedEventCount
     */
    private int getPreviousProcessedEventCount() {
        return previousProcessedEventCount;
    }

    /**
     * @param previousProcessedEventCount
     *            the previousProcessedEventCount to set
     */
    private void setPreviousProcessedEventCount(
            int previousProcessedEventCount) {
        this.previousProcessedEventCount = previousProcessedEventCount;
    }

}
