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
 * This class is responsible for processing events in an adaptive polling from the
 * sourceQueue of the model
 * 
 */
public abstract class EventProcessingDaemonBase implements Work
{
    /**
     * The daemon loops in run until release() is called, choosing between the engine's normal and
     * error actions and backing off between passes when the queue is idle.
     */
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006."; //$NON-NLS-1$

    /** Class name */
    private static final String CLASS_NAME = EventProcessingDaemonBase.class.getName();

    /**
     * Trace logger for this object.
     */
    private Logger logger;

    // Alternative source class name for log records; currently unused.
    private String loggerSourceClass;

    // If we accumulate more than this many consecutive calls
    // to doNormalAction, which result in no events being processed,
    // and the configuration indicates that the queue is draining,
    // then we assume the queue is fully drained and we should
    // call back to LifecycleUtilities.signalEventQueueDrained()
    private static final int NUM_CONSECUTIVE_NO_PROCESS_THRESHOLD = 2;

    /** The OM Engine used to process events in the Source queue. */
    private OMEngineLocalBase observationManagerEngine = null;

    /**
     * The listener notified when this daemon stops processing events
     */
    private EventProcessingDaemonStatusListener eventProcessingDaemonStatusListener = null;

    /** Is the daemon released? */
    private boolean released = false;

    /** Are we still checking for locked messages? */
    private boolean checkingForLockedMessagesState = true;
    /**
     * Never reset, so at most one in-doubt alert is sent over the life of this daemon, however
     * long the locked message stays.
     */
    private boolean lockedMessagesAlertSent = false;

    /**
     * Selects the mode of processEvents: zero or more means normal action, negative means error
     * action. It starts at 0, so the first pass is normal. An early return from the locked-message
     * check leaves it unchanged.
     */
    private int previousProcessedEventCount = 0;

    /**
     * The minimum processing delay in milliseconds between polls of the source queue.
     */
    private static final long PROCESSING_DELAY_MINMUM = 10;

    /**
     * The maximum processing delay in milliseconds between polls of the source queue.
     */
    private static final long PROCESSING_DELAY_MAXIMUM = 60000;

    /**
     * Creates the daemon that uses the given engine to process events.
     * 
     * @param observationManagerEngine The engine used to process events.
     */
    public EventProcessingDaemonBase(OMEngineLocalBase observationManagerEngine)
    {
        // The same engine serves every pass of run and also supplies the event source for the
        // in-doubt alert.
        this.observationManagerEngine = observationManagerEngine;
        // Message keys passed to logp, such as sev.0030 and fat.0115, are resolved against this
        // resource bundle.
        this.logger = Logger.getLogger(getLoggerName(),
            "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages"); //$NON-NLS-1$
    }

    /**
     * This method is called by the system to inform the daemon to stop once it
     * is done processing the event it is currently involved with.
     */
    public synchronized void release()
    {
        // Release only sets a flag. Run sees it before the next engine call, after the current
        // pass, or after its sleep, so the event in progress is finished first.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, getLoggerSourceClass(),
            "release()", "Entry");  //$NON-NLS-1$ //$NON-NLS-2$

        // If we are debugging at the FINEST level, create an Exception to hold
        // the current stack, and trace it out so we will have a record of what
        // code called release, to help debugging.

        if (logger.isLoggable(WsLevel.FINEST))
        {
            // Throwing and catching records the caller's stack without interrupting release. The
            // cost of an exception is paid only when FINEST is enabled.
            try
            {
                // Use this little trick to capture the current stack in an Exception object
                throw new Exception();
            }
            catch (Exception e)
            {
                // Write it to the log in FINEST level so we can find it
                logger.logp(WsLevel.FINEST, getLoggerSourceClass(), "release()", //$NON-NLS-1$
                    "Stack that called us.", e); //$NON-NLS-1$
            }
        }

        // Set the released flag
        this.released = true;
    }

    /**
     * This method is responsible for running the code to process events from
     * the source queue.
     */
    public void run()
    {
        if (logger.isLoggable(Level.FINER)) logger.entering(getLoggerSourceClass(), "run"); //$NON-NLS-1$
        // This is the time in millisecods that this thread
        // will sleep before checking events queues again:
        long adaptiveProcessingDelay = PROCESSING_DELAY_MINMUM;
        // The outer handler catches whatever escapes the loop itself, such as an exception from
        // the per-pass handler. The finally block still tells the listener the daemon has stopped.
        try
        {
            // Do this loop while we not been released:
            while (!isReleased())
            {
                // Starts at -1 so a pass that throws counts as no work and doubles the delay.
                int numInputEventsProcessed = -1;
                try
                {
                    // In normal mode this returns only after doNormalAction goes negative or the
                    // daemon is released. A positive count reaching the delay update therefore
                    // comes from error mode.
                    numInputEventsProcessed = this.processEvents();
                }
                catch (Throwable ex)
                {
                    // Each failed pass is logged and the loop carries on. Rethrowing would end run
                    // and stop event processing.
                    if (logger.isLoggable(WsLevel.SEVERE))
                    {
                        logger
                            .logp(
                                WsLevel.SEVERE,
                                getLoggerSourceClass(),
                                "run", //$NON-NLS-1$
                                "sev.0030", //$NON-NLS-1$
                                new Object[]
                                {getConfig().getModelId(),
                                 "" + getConfig().getModelVersion(), //$NON-NLS-1$
                                 StringUtil.getStackTrace(ex)});
                    }

                    // Note: don't re-throw, since if we do we will surely be
                    // terminated! This is the one method in the whole system
                    // that should *not* just rethrow Throwable!
                }

                // Checked before sleeping, so a release during the pass ends run without waiting
                // out a full delay.
                if (isReleased()) break;

                // Update the sleep time, based on if we found events to process
                if (numInputEventsProcessed > 0)
                    adaptiveProcessingDelay = Math.max(adaptiveProcessingDelay / 2,
                        PROCESSING_DELAY_MINMUM);
                else adaptiveProcessingDelay = Math.min(adaptiveProcessingDelay * 2,
                    PROCESSING_DELAY_MAXIMUM);

                // The delay doubles after each pass with no events and halves after a productive
                // one, kept within 10 ms to 60 s. From 10 ms, empty passes give 20, 40, ... 40960,
                // then 60000. A productive pass from 60000 gives 30000.
                if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,
                    getLoggerSourceClass(), "run", "Event Processing Delay = {0}", //$NON-NLS-1$
                    new Long(adaptiveProcessingDelay));

                try
                {
                    // Release does not cut the sleep short, so a released daemon may wait up to 60
                    // seconds before run returns.
                    Thread.sleep(adaptiveProcessingDelay);
                }
                catch (InterruptedException ie)
                {
                    // An interrupt is recorded and otherwise ignored; only the released flag ends
                    // the loop.
                    FFDCFilter.processException(ie, CLASS_NAME + "."
                        + "run", "138", this); //$NON-NLS-2$ //$NON-NLS-3$

                    logger.logp(Level.WARNING, getLoggerSourceClass(), "run", //$NON-NLS-1$
                        "EventProcessingDaemon was unexpectedly awoken from sleep.", ie); //$NON-NLS-1$
                }
            }
        }
        catch (Throwable ex)
        {
            // Reached only when something escapes the per-pass handler. Run then ends without
            // rethrowing, and the finally block still notifies the listener.
            if (logger.isLoggable(WsLevel.FATAL))
            {
                logger.logp(WsLevel.FATAL, getLoggerSourceClass(), "run", //$NON-NLS-1$
                    "fat.0115", //$NON-NLS-1$
                    new Object[]
                    {getConfig().getModelId(),
                     "" + getConfig().getModelVersion(), //$NON-NLS-1$
                     StringUtil.getStackTrace(ex)});
            }
            // Note: Declared to catch Throwable!
        }
        finally
        {
            // Notify our listener, if any, that we are done.
            signalEventProcessingComplete();
        }

        if (logger.isLoggable(Level.FINER)) logger.exiting(getLoggerSourceClass(), "run"); //$NON-NLS-1$
    }

    /**
     * This is where all the work of this daemon thread takes place.
     * 
     * 
     * @return int the number of events that were processed, or -1 if we are shutting
     * down and so did not actually do any work.
     */
    private int processEvents()
    {
        if (logger.isLoggable(Level.FINER)) logger.entering(getLoggerSourceClass(), "processEvents"); //$NON-NLS-1$

        // While the in-doubt check is active, no events are processed until the first queued
        // message is unlocked. Once a check finds none, checking stops for the life of this
        // daemon. An exception leaves the check active, so it is retried on the next wake-up.
        int processedEventCount = 0;

        // If we are currently checking for locked locks...
        if (isCheckingForLockedMessagesState()) try
        {
            // Do any locked messages exist?
            if (isLockedMessagePresent())
            {
                // Yes; have we already sent an alert?
                if (! isLockedMessagesAlertSent())
                {
                    // Later passes that still find a locked message skip the alert and return 0,
                    // which keeps lengthening run's delay.
                    sendInDoubtMessageAlert();

                    // Remember that we sent an alert
                    setLockedMessagesAlertSent(true);
                }

                // No messages were processed:
                return 0;
            }
            else
                // No locked messages; we don't need to check again
                setCheckingForLockedMessagesState(false);
        }
        // If we got an exception, log an error and do nothing in the hope
        // that it will somehow get fixed by our next wake-up cycle
        catch (Exception ex)
        {
            // Returning 0 doubles run's delay, so repeated failures back off to one retry a
            // minute.
            FFDCFilter.processException(ex, CLASS_NAME + "."
                + "processEvents", "125", this); //$NON-NLS-2$ //$NON-NLS-3$
            if (logger.isLoggable(Level.SEVERE))
            {
                logger.logp(Level.SEVERE,
                    getLoggerSourceClass(),
                    "processEvents", //$NON-NLS-1$
                    "sev.0019", //$NON-NLS-1$
                    new Object[]
                    {ex.toString(),
                     getConfig().getCellName(),
                     getConfig().getQueueName(),
                     getConfig().getMessagingEngineName()});
            }

            // At FINE level, print the whole stack
            if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, getLoggerSourceClass(),
                "processEvents", "Stack", ex); //$NON-NLS-1$ //$NON-NLS-2$

            // no messages were processed:
            return 0;
        }

        // The mode comes from the previous call's result. After doNormalAction returns negative,
        // the next call uses doErrorAction, and a non-negative error-mode result switches back to
        // normal.
        if (getPreviousProcessedEventCount() >= 0)
        {
            // Call the doNormalAction method of the Event Engine until it
            // returns -1, which means we need to shut down, or until we
            // have been released.

            int nConsecutiveNumberOfEventsProcessed = 0;
            // Local to this call, so one drained signal is sent per empty stretch within a call. A
            // later call starts fresh and may signal again.
            boolean hasSignalledQueueIsEmpty = false;
            // Each result is tested before the next call, so a negative result ends the loop and
            // is what this method returns and stores.
            while (processedEventCount >= 0 && !isReleased())
            {
                processedEventCount = observationManagerEngine.doNormalAction();

                // If the queue is draining, then some of the normal behaviors change. We need to
                // count the number of consecutive times doNormalAction() was called and returned
                // with zero input events processed. If it exceeds some number of times, then
                // we call back to the LifecycleUtilities to signal the queue is empty.

                // Are we draining?
                if (getConfig().isDraining())
                {
                    // If we didn't process any events during this iteration,
                    // increment our count of consecutive times where we did
                    // nothing:
                    if (processedEventCount == 0)
                    {
                        // Despite its name, this counts consecutive empty passes, not events.
                        nConsecutiveNumberOfEventsProcessed++;

                        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST,
                            getLoggerSourceClass(), "processEvents", //$NON-NLS-1$
                            "didn't process any events: " + nConsecutiveNumberOfEventsProcessed); //$NON-NLS-1$
                    }
                    else
                    {
                        // A negative result also lands here and resets both counters, but the loop
                        // ends right after.
                        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST,
                            getLoggerSourceClass(), "processEvents", "did process events.  reset"); //$NON-NLS-1$ //$NON-NLS-2$

                        nConsecutiveNumberOfEventsProcessed = 0;
                        hasSignalledQueueIsEmpty = false;
                    }

                    // Now, if we didn't process anything during more than the specified
                    // number of iterations, then assume that the queue is drained.
                    if (!hasSignalledQueueIsEmpty
                        && nConsecutiveNumberOfEventsProcessed > NUM_CONSECUTIVE_NO_PROCESS_THRESHOLD)
                    {
                        // With a threshold of 2 and a strict comparison, the signal fires on the
                        // third consecutive empty pass while draining. If signalling throws, the
                        // flag stays false and the signal is retried on every further empty pass.
                        try
                        {
                            // We 'runAsSystem' because we want to be sure this method is run with
                            // SystemSubject. Nothing else.
                            ContextManagerFactory.getInstance().runAsSystem(
                                new PrivilegedExceptionAction()
                                {
                                    public Object run() throws Exception
                                    {
                                        LifecycleUtilities.signalEventQueueDrained(getConfig().getModelId(),
                                            getConfig().getModelVersion());
                                        return null;
                                    }
                                });

                            // If that worked, then we won't need to come back in here
                            // until events are processed again.

                            hasSignalledQueueIsEmpty = true;
                        }
                        catch (Exception ex)
                        {
                            if (logger.isLoggable(Level.SEVERE))
                            {
                                logger
                                    .logp(
                                        Level.SEVERE,
                                        getLoggerSourceClass(),
                                        "processEvents", "sev.0026", ex.toString()); //$NON-NLS-1$ //$NON-NLS-2$
                            }

                            // At FINE level, print the stack too
                            if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE,
                                getLoggerSourceClass(), "processEvents", "Stack", ex); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    }

                }
            }
        }
        // Call the doErrorAction method of the Event Engine.
        else
        {
            // Error mode runs once per call. Its result becomes the stored count that picks the
            // next call's mode.
            processedEventCount = observationManagerEngine.doErrorAction();
        }

        // Keep track of our count as seen by previous run of this method:
        setPreviousProcessedEventCount(processedEventCount);

        if (logger.isLoggable(Level.FINER)) logger.exiting(getLoggerSourceClass(), "processEvents", //$NON-NLS-1$
            new Integer(processedEventCount));

        return processedEventCount;
    }

    /**
     * Gets the property called 'eventProcessingDaemonStatusListener'
     * This listener will be notified on conditions related to the operation of this daemon.
     * 
     * @return The property called 'eventProcessingDaemonStatusListener'
     */
    private EventProcessingDaemonStatusListener getEventProcessingDaemonStatusListener()
    {
        return eventProcessingDaemonStatusListener;
    }

    /**
     * Sets the listener that is notified when this daemon stops processing events.
     * 
     * @param eventProcessingDaemonStatusListener
     *            the listener to notify, or null for none
     */
    public void setEventProcessingDaemonStatusListener(
        EventProcessingDaemonStatusListener eventProcessingDaemonStatusListener)
    {
        // Read only from run's finally block, so whatever is set when run ends is notified. Null
        // means no notification.
        this.eventProcessingDaemonStatusListener = eventProcessingDaemonStatusListener;
    }

    /**
     * If our eventProcessingDaemonStatusListener is not null, then we call into it
     * and notify the listener that this daemon has stopped processing events.
     */
    private void signalEventProcessingComplete()
    {
        if (logger.isLoggable(Level.FINER)) logger.entering(getLoggerSourceClass(),
            "signalEventProcessingComplete()"); //$NON-NLS-1$

        // Trace the condition of our listener
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, getLoggerSourceClass(),
            "signalEventProcessingComplete()", //$NON-NLS-1$
            "eventProcessingDaemonStatusListener property set?: {0}", //$NON-NLS-1$
            (getEventProcessingDaemonStatusListener() == null ? "no" : "yes")); //$NON-NLS-1$ //$NON-NLS-2$

        // If there is a listener object
        if (getEventProcessingDaemonStatusListener() != null)
        {
            // Notify the listener object
            getEventProcessingDaemonStatusListener().eventProcessingDaemonComplete();
        }

        if (logger.isLoggable(Level.FINER)) logger.exiting(getLoggerSourceClass(),
            "signalEventProcessingComplete()"); //$NON-NLS-1$
    }

    /**
     * This method checks the SIB MBean for the status of the messages on the
     * current sourceQueue for that model.
     * 
     * @return boolean - true if the first message on the sourceQueue is not
     *         UNLOCKED, or if no message list could be obtained.
     * @throws MalformedObjectNameException
     * @throws InstanceNotFoundException
     * @throws MBeanException
     * @throws ReflectionException
     * @throws ConnectorException
     * @throws AdminException
     * @throws PrivilegedActionException -
     *             if an exception occurs when running as System.
     */
    @SuppressWarnings("unchecked")
    public boolean isLockedMessagePresent() throws MalformedObjectNameException, InstanceNotFoundException, MBeanException,
            ReflectionException, ConnectorException, AdminException, PrivilegedActionException
    {
        if (logger.isLoggable(Level.FINER)) logger.entering(getLoggerSourceClass(),
            "isLockedMessagePresent"); //$NON-NLS-1$

        // Write the method so that we enforce it running as system.
        // There is no reason to enforce security here, this state information
        // is required by the system to decide whether is should continue with
        // normal startup of the daemon thread.

        return (Boolean) ContextManagerFactory.getInstance()
            .runAsSystem(new PrivilegedExceptionAction()
            {
                public Object run() throws Exception
                {
                    // Defaults to locked, so a null message array from the MBean counts as a
                    // locked message and holds back processing.
                    boolean result = true;

                    // The trailing * in the ObjectName pattern matches any remaining key properties.
                    String destinationName = "WebSphere:cell=" + getConfig().getCellName() //$NON-NLS-1$
                        + ",type=SIBQueuePoint,name=" + getConfig().getQueueName() //$NON-NLS-1$
                        + ",SIBMessagingEngine=" + getConfig().getMessagingEngineName() //$NON-NLS-1$
                        + ",*"; //$NON-NLS-1$

                    logger.logp(Level.FINER,
                        getLoggerSourceClass(),
                        "isLockedMessagePresent", "current destination filter is: {0}", //$NON-NLS-1$ //$NON-NLS-2$
                        destinationName);

                    // The pattern can match several queue points; only the first one the query
                    // yields is used.
                    ObjectName on = new ObjectName(destinationName);
                    ObjectName sib = null;
                    AdminService as = AdminServiceFactory.getAdminService();
                    SIBQueuedMessage[] messages = null;
                    // UnManagedProcess is the process type of a stand-alone server, which answers
                    // the query itself. Any other type goes through the deployment manager's admin
                    // client.
                    if (as.getProcessType().equals("UnManagedProcess")) //$NON-NLS-1$
                    {
                        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST,
                            getLoggerSourceClass(), "isLockedMessagePresent", //$NON-NLS-1$
                            "Stand-alone server.  Using the service."); //$NON-NLS-1$
                        // stand-alone; use the first matching queue point
                        Iterator it = as.queryNames(on, null).iterator();
                        if (it.hasNext())
                        {
                            sib = (ObjectName) it.next();
                        }
                        messages = (SIBQueuedMessage[]) as.invoke(sib,
                            "getQueuedMessages", null, null); //$NON-NLS-1$
                    }
                    else
                    {
                        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST,
                            getLoggerSourceClass(), "isLockedMessagePresent", //$NON-NLS-1$
                            "In ND.  Contacting dmgr."); //$NON-NLS-1$
                        // Retrieve a dmgr connector
                        AdminClient dmgr = as.getDeploymentManagerAdminClient();
                        Iterator it = dmgr.queryNames(on, null).iterator();
                        if (it.hasNext())
                        {
                            sib = (ObjectName) it.next();
                        }
                        messages = (SIBQueuedMessage[]) dmgr.invoke(sib,
                            "getQueuedMessages", null, null); //$NON-NLS-1$
                    }
                    // Only the first message's state decides, and any state other than UNLOCKED
                    // counts as locked.
                    if (messages != null && messages.length > 0)
                    {
                        // grab the first message to check against
                        if (messages[0].getState().equals("UNLOCKED")) //$NON-NLS-1$
                            result = false;
                        else
                            result = true;
                    }
                    // no messages were found on the destination, proceed with normal startup
                    else if (messages != null && messages.length == 0)
                    {
                        if (logger.isLoggable(Level.FINEST)) logger
                            .logp(
                                Level.FINEST,
                                getLoggerSourceClass(),
                                "isLockedMessagePresent", //$NON-NLS-1$
                                "no messages were found on the specified destination, proceeding with normal startup..."); //$NON-NLS-1$
                        result = false;
                    }

                    if (logger.isLoggable(Level.FINER)) logger.exiting(getLoggerSourceClass(),
                        "isLockedMessagePresent", Boolean.valueOf(result)); //$NON-NLS-1$
                    return result;
                }
            });
    }

    /**
     * 
     * On startup, if we find locked messages on the monitor queue. This
     * method is responsible for creating and sending a
     * CommonBaseEvent for the exception.
     * 
     */
    private void sendInDoubtMessageAlert()
    {
        if (logger.isLoggable(Level.FINER)) logger.entering(getLoggerSourceClass(),
            "sendInDoubtMessageAlert"); //$NON-NLS-1$

        if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(
            WsLevel.SEVERE,
            getLoggerSourceClass(),
            "sendInDoubtMessageAlert", "sev.0031", //$NON-NLS-1$ //$NON-NLS-2$
            new Object[]
            {getConfig().getModelId(),
             "" + getConfig().getModelVersion(), //$NON-NLS-1$
             getConfig().getQueueName(),
             getConfig().getMessagingEngineName(),});

        try
        {
            EventSource sourceEventSource = observationManagerEngine.getEventSource();

            CommonBaseEvent commonBaseEvent = sourceEventSource.createCBEvent();

            // Set timestamp as current time
            commonBaseEvent.setCreationTimeAsLong(System.currentTimeMillis());

            // Create sourceComponentID for the alert:
            CBEUtil.setupSourceComponent(commonBaseEvent, sourceEventSource.createComponentIdentification());

            // Add info about the business situation
            commonBaseEvent.addExtendedDataElement("BusinessSituationName", //$NON-NLS-1$
                "com.ibm.wbimonitor.IndoubtEventInMonitorQueue"); //$NON-NLS-1$
            // The exception message text comes from the same bundle as the logger messages, under
            // key Amsev.0007.
            commonBaseEvent.addContextDataElementWithValue("string", //$NON-NLS-1$
                "ExceptionMessage", //$NON-NLS-1$
                ResourceBundle.getBundle("com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages") //$NON-NLS-1$
                    .getString("Amsev.0007")); //$NON-NLS-1$

            // CBE severity 70 is the fatal level:
            commonBaseEvent.setSeverity((short) 70);

            // Set the event priority to the same level:
            commonBaseEvent.setPriority((short) 70);

            // Mark the event as a MonitorSituation
            commonBaseEvent.setExtensionName("MonitorSituation"); //$NON-NLS-1$

            // Set the fixed situation type as "report situation"
            Situation situation = sourceEventSource.createSituation();
            situation.setReportSituation("EXTERNAL", "ecode"); //$NON-NLS-1$ //$NON-NLS-2$
            commonBaseEvent.setSituation(situation);

            // Send the CEI Event
            sourceEventSource.sendCBEvent(commonBaseEvent);
        }
        catch (CreateException ex)
        {
            // Alert failures are logged and swallowed. The caller still marks the alert as sent,
            // so it is not retried.
            FFDCFilter.processException(ex, CLASS_NAME + "."
                + "sendInDoubtMessageAlert", "326", this); //$NON-NLS-2$ //$NON-NLS-3$
            if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE,
                getLoggerSourceClass(),
                "sendInDoubtMessageAlert", //$NON-NLS-1$
                ex.getMessage(), ex);
        }
        catch (CEIAccessLayerException ceiEx)
        {
            FFDCFilter.processException(ceiEx, CLASS_NAME + "."
                + "sendInDoubtMessageAlert", "333", this); //$NON-NLS-2$ //$NON-NLS-3$
            if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE,
                getLoggerSourceClass(),
                "sendInDoubtMessageAlert", //$NON-NLS-1$
                ceiEx.getMessage(), ceiEx);
        }

        if (logger.isLoggable(Level.SEVERE)) logger.exiting(getLoggerSourceClass(),
            "sendInDoubtMessageAlert"); //$NON-NLS-1$
    }

    /**
     * @return Boolean indicating if the daemon is released or not.
     */
    private synchronized boolean isReleased()
    {
        // Checked before each engine call and between passes; release takes effect only at these
        // points.
        return this.released;
    }

    /**
     * @return String The name to use for the classname in the log file.
     */
    protected String getLoggerSourceClass()
    {
        // By default the source class in log records is the logger name. Subclasses may override
        // this to report a different one.
        return getLoggerName();
    }

    /**
     * @return String The name to use for the classname in the log file.
     */
    protected abstract String getLoggerName();

    /**
     * @return Config The configuration class for this EventProcessingDaemon
     * implementation.
     */
    protected abstract Config getConfig();

    private boolean isCheckingForLockedMessagesState()
    {
        // Both the instance flag and Config.checkInDoubtMessages must be true. The config is read
        // on every call, so turning it off skips the check from the next pass on.
        return checkingForLockedMessagesState && getConfig().checkInDoubtMessages();
    }

    /**
     * @param checkingForLockedMessagesState The checkingForLockedMessagesState to set.
     */
    private void setCheckingForLockedMessagesState(boolean checkingForLockedMessagesState)
    {
        this.checkingForLockedMessagesState = checkingForLockedMessagesState;
    }

    private boolean isLockedMessagesAlertSent()
    {
        return lockedMessagesAlertSent;
    }

    /**
     * @param lockedMessagesAlertSent The lockedMessagesAlertSent to set.
     */
    private void setLockedMessagesAlertSent(boolean lockedMessagesAlertSent)
    {
        this.lockedMessagesAlertSent = lockedMessagesAlertSent;
    }

    /**
     * @return Returns the previousProcessedEventCount.
     */
    private int getPreviousProcessedEventCount()
    {
        return previousProcessedEventCount;
    }

    /**
     * @param previousProcessedEventCount The previousProcessedEventCount to set.
     */
    private void setPreviousProcessedEventCount(int previousProcessedEventCount)
    {
        this.previousProcessedEventCount = previousProcessedEventCount;
    }
}
