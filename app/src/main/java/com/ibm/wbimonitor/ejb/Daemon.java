package com.ibm.wbimonitor.ejb;

import com.ibm.wbimonitor.profiler.Profiler;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * This is the base class for service daemons on the WBI monitor server. It
 * runs the service action periodically, adapting the wait between runs to
 * the amount of work found, and only while the service is enabled.
 */
public abstract class Daemon implements Work
{
    private static final Logger logger;
	
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 " + "(c) Copyright IBM Corp. 2005."
            + " All rights reserved.  US Government Users" + " Restricted Rights - Use, duplication or disclosure restricted by"
            + " GSA ADP Schedule Contract with IBM Corp.";

    static
    {
        logger = Logger.getLogger(Daemon.class.getName(), "com.ibm.wbimonitor.log.i18n.util");        
    }

    /**
     * This is the default name of the service that will be used unless a more
     * meaningful name is provided.
     */
    protected static final String SERVICE_VALUE = "Service";

    /**
     * This is the default minimum wait time before the daemon does a check on
     * the service.
     */
    public static final long DEFAULT_MIN_WAIT = 10;

    /**
     * This is the default maximum wat to wait before calling for cleaning...
     */
    public static final long DEFAULT_MAX_WAIT = 2000;

    /**
     * This is the default time the server will wait before enabling or
     * disabling service. It is not really a time to wait between runs but
     * rather the interval between syncs with the server.
     */
    public static final long DEFAULT_SYNC_DELAY = 1000 * 60 * 30;

    /**
     * This is the name of this daemon, used when profiling the service
     * action.
     */
    private String fDaemonName;

    /**
     * This is the minimum wait time before resuming execution...
     */
    private long fMinWait;

    /**
     * This is the maximum wait time before resuming execution.
     */
    private long fMaxWait;

    /**
     * This is the time to sleep before refreshing the active state of this
     * service.
     */
    private long fSyncDelay;

    /**
     * This is the wait time, it is 'dynamic' constantly changing depending on
     * the amount of available work...
     */
    private long fWaitTime;

    /**
     * This is the state of the service; if true then the service should
     * continue to exist and execute...
     */
    private volatile boolean fState;

    /**
     * There is no need to record more then one error condition when the
     * service's action derives and error.
     */
    private boolean fErrorReported;

    /**
     * This is the active status of the service.
     */
    private boolean fIsEnabled;

    /**
     * The last time the enabled state was updated...
     */
    private long fLastUpdated;

    /**
     * Default constructor, creates an instance of a service named
     * SERVICE_VALUE with the default wait times.
     */
    protected Daemon() throws CreateException
    {
        try
        {
            // The defaults are a 10 ms minimum wait, a 2000 ms maximum wait and a sync delay of
            // 1000 * 60 * 30 = 1,800,000 ms, or 30 minutes. init is final, so no subclass code
            // runs here on a half-built object.
            init(SERVICE_VALUE, DEFAULT_MIN_WAIT, DEFAULT_MAX_WAIT, DEFAULT_SYNC_DELAY);
        } catch (NamingException e)
        {
            // A NamingException from init becomes a CreateException, so the daemon is never built
            // and fState never becomes true.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.ejb.Daemon.Daemon", "75", this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, "Daemon", "Daemon()", "Exception occured", e);
            throw new CreateException();
        }
        fState = true;
    }

    /**
     * This is called by the default constructor so default values are applied.
     * However, if outside values are avaiable they should be set using this
     * method.
     * 
     * @param name
     *            The name of the service that will be run by this daemon...
     * @param min
     *            The minimum time to wait before looking for servicing
     *            conditions...
     * @param max
     *            The maximum amount of time to wait when no know activity...
     * @param delay
     *            The delay between service status syncs...
     */
    protected final void init(final String name, final long min, final long max,
            final long delay) throws NamingException
    {
        // A subclass may call this again with values of its own. The name is also the key passed
        // to Profiler for each run.
        fDaemonName = name;
        fMinWait = min;
        fMaxWait = max;
        fSyncDelay = delay;
        // Resetting the wait to the minimum makes the next sleep the shortest one, whatever the
        // backoff was before.
        fWaitTime = fMinWait;
    }

    /**
     * Main loop: sleeps, then runs the service action while the daemon is
     * active and the service is enabled.
     */

    public final void run()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "Daemon", "run()", "start");

        // Only release() ends this loop; an interrupt does not.
        while (fState)
        {
            try
            {
                // Thread.sleep rejects a negative time, so a zero or negative wait falls back to
                // the minimum wait.
                Thread.sleep((fWaitTime > 0) ? fWaitTime : fMinWait);
            } catch (InterruptedException e)
            {
                // An interrupt is only logged. The loop carries on, and the action may still run
                // right after the shortened sleep.
                FFDCFilter.processException(e, "com.ibm.wbimonitor.ejb.Daemon.run", "104", this);
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, "Daemon", "run()", "Exception occured", e);
            }
            // fState is checked again because release() may have been called during the sleep.
            // isEnabled() comes last, so the status is not polled once the daemon is released or
            // the wait is negative.
            if (fState && fWaitTime >= 0 && isEnabled())
            {
                doAction();
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "Daemon", "run()", "end");
    }

    /**
     * Signals the main loop to stop.
     */

    public final void release()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "Daemon", "release()", "start");

        fState = false;

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "Daemon", "release()", "end");
    }

    /**
     * This is the main action that will periodically execute; it also adapts
     * the wait time to the result of the service action.
     */
    private void doAction()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "Daemon", "doAction()", "start");

        long duration = System.currentTimeMillis();
        // Stays 0 when the action throws, so a failing action counts as an idle run and the wait
        // doubles.
        int result = 0;
        try
        {
            Profiler.begin(fDaemonName);
            result = doServiceAction();
            // Not reached when the action throws, so the profiler gets no end for that run.
            Profiler.end(fDaemonName, result);
        } catch (Throwable e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.ejb.Daemon.doAction", "144", this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, "Daemon", "doAction()", "Exception occured", e);
            if (!fErrorReported) // We report only once...
            {
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, "Daemon", "doAction()", "Exception occured", e);
                fErrorReported = true;
            }
        }
        duration = System.currentTimeMillis() - duration;
        // Worked example with the defaults: idle runs grow the wait 10, 20, 40 ... 1280, then 2000
        // (capped). Busy runs shrink it 2000, 1000, 500, 250, 125, 62, 31, 15, then 10 (floored,
        // since 15 / 2 = 7).
        if (result > 0)
        {
            fWaitTime = Math.max(fWaitTime / 2, fMinWait);
        } else
        {
            fWaitTime = Math.min(fWaitTime * 2, fMaxWait);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "Daemon", "doAction()", "end");
    }

    /**
     * Returns true if this service is 'enabled' (available) the benifit of
     * knowing v.s just examining the property is that the isEnabled property is
     * only sync'd with the server at certain periods of time.
     * 
     * @return true if enabled, or false otherwise...
     */
    private boolean isEnabled()
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "Daemon", "isEnabled()", "start");

        final long temp = System.currentTimeMillis();
        // fLastUpdated starts at 0, so the first call always asks getStatus(). Later calls reuse
        // the cached value until more than fSyncDelay milliseconds have passed.
        if (temp - fLastUpdated > fSyncDelay)
        {
            try
            {
                fIsEnabled = getStatus();
            } catch (IOException e)
            {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.ejb.Daemon.isEnabled", "181", this);
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, "Daemon", "isEnabled()", "Exception occured", e);

                // fErrorReported is shared with doAction() and is never reset, so only the first
                // failure of either kind gets this extra entry.
                if (!fErrorReported) // We report only once...
                {
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(WsLevel.SEVERE, "Daemon", "isEnabled()", "Exception occured", e);
                    fErrorReported = true;
                }
            }
            // Updated even when getStatus() failed. A failure therefore keeps the previous state
            // (false before the first successful check) for a whole sync delay before the next
            // try.
            fLastUpdated = temp;
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, "Daemon", "isEnabled()", "end - return value = " + fIsEnabled);
        return fIsEnabled;
    }

    /**
     * Checks whether the service should still run. It is called at most once
     * per sync delay.
     * 
     * @return true if the service should continue to run or false otherwise...
     */
    protected abstract boolean getStatus() throws IOException;

    /**
     * The 'action' part of the service. When it returns a positive value the
     * wait before the next run is halved (but not below the minimum wait);
     * otherwise the wait is doubled (but not above the maximum wait).
     * 
     * @return It is usually the number of times it found work, or perfomed
     *         some job.
     */
    protected abstract int doServiceAction();

    /**
     * This is a simple utility to prase instance properties. The base class
     * does not know anything about instance properties but this method is
     * provided because of the logic behind calculating values.
     * 
     * @param target
     *            The target property object, should not be null
     * @param name
     *            The name of the property to look for in the target property
     * @param defValue
     *            The default value that will be returned if the name is not
     *            found, or the associated value is not a parsable integer.
     * 
     * @return The parsed value (if available) or the default value provided
     */
    protected static long getLongProperty(Properties target, String name,
            long defValue)
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,"Daemon", "getLongProperty(Properties properties = " + target + ", String propertyName = " + name
                    + ", long defaultValue = " + defValue + ")", "start");

        long result = 0;
        try
        {
            // A missing name yields the default as text, which parses back to the same value. A
            // non-numeric value or a null target ends in the catch below and returns defValue.
            result = Long.parseLong(target.getProperty(name, defValue + ""));

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,"Daemon", "getLongProperty(Properties properties = " + target + ", String propertyName = " + name
                        + ", long defaultValue = " + defValue + ")", "end - return value = " + result);
        } catch (Exception e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.ejb.Daemon.getLongProperty", "236");
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE,"Daemon", "getLongProperty(Properties properties = " + target + ", String propertyName = " + name
                        + ", long defaultValue = " + defValue + ")", "Exception occured", e);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,"Daemon", "getLongProperty(Properties properties = " + target + ", String propertyName = " + name
                        + ", long defaultValue = " + defValue + ")", "end - return value = " + defValue);
            result = defValue;
        }
        return result;
    }

    /**
     * This is a simple utility to prase instance properties. The base class
     * does not how anything about instance properties but this method is
     * provided because of the logic behind calculating values.
     * 
     * @param target
     *            The target property object, should not be null
     * @param name
     *            The name of the property to look for in the target property
     * @param defValue
     *            The default value that will be returned if the name is not
     *            found, or the associated value is not a parsable integer.
     * 
     * @return The parsed value (if available) or the default value provided
     */
    protected static int getIntProperty(Properties target, String name, int defValue)
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,"Daemon", "getIntProperty(Properties properties = " + target + ", String propertyName = " + name
                    + ", int defaultValue = " + defValue + ")", "start");

        int result = 0;
        try
        {
            // No default is passed to getProperty here. A missing name reaches parseInt as null
            // and throws, so it is logged at SEVERE before defValue is returned.
            result = Integer.parseInt(target.getProperty(name));

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,"Daemon", "getIntProperty(Properties properties = " + target + ", String propertyName = " + name
                        + ", int defaultValue = " + defValue + ")", "end - return value = " + result);
        } catch (Exception e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.ejb.Daemon.getIntProperty", "287");
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE,"Daemon", "getIntProperty(Properties properties = " + target + ", String propertyName = " + name
                        + ", int defaultValue = " + defValue + ")", "Exception occured", e);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,"Daemon", "getIntProperty(Properties properties = " + target + ", String propertyName = " + name
                        + ", int defaultValue = " + defValue + ")", "end - return value = " + defValue);
            result = defValue;
        }
        return result;
    }
}
