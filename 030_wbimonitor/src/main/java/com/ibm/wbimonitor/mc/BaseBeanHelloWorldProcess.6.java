package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Stopwatch operations for the Elapsed, Working and Elapsed-for-KPI duration
 * stopwatches of the HelloWorldProcess, covering reset, terminate, start, stop,
 * read-out, set and create.
 */
public abstract class BaseBeanHelloWorldProcess extends BaseMonitoringContext implements BaseHelloWorldProcess
{

/**
 * Built once per instance from the inherited beanCount at initialization time, so log records from
 * different instances carry distinct source names.
 */
private String LOGGER_NAME="com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess:"+beanCount;

/**
 * Shared by all instances. The resource bundle is resolved once, when the class is loaded.
 */
private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess", "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");



/**
 * Resets the non-accumulating stopwatch for interval measurement between Start and Stop events.
 *
 **/

public void resetSW_HelloWorldProcess_Elapsed_Duration()
throws OMRuntimeException
{
            // Reset always clears accumulated time, whether or not the stopwatch is running.
            setAccumulatedSW_HelloWorldProcess_Elapsed_Duration(new XsDuration(new XsInteger(0)));       // accumulated time is reset
            // The stopwatch is running only when its start time is above ZERO. A stopped stopwatch
            // stays stopped with zero accumulated, and its start time is left as it was.
            if (getLastStartedSW_HelloWorldProcess_Elapsed_Duration().greaterThan(XsDateTime.ZERO).toBoolean())   // stopwatch is already running,
                                                                                                        //  reset is therefore restarting. Set the
                                                                                                        //  start time to the current time.
            {
                                XsDateTime currentTime = null;
                                if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_HelloWorldProcess_Elapsed_Duration","Non-accumulating stopwatch is being reset.");
                                try {
                                    // Stopwatch times come from the event's creation time, so
                                    // results follow event time rather than processing time.
                                    currentTime = new XsDateTime(currentEvent.getCreationTime());                       // get current effective time from the event
                                    // Under XML Schema rules, a dateTime without a timezone cannot
                                    // be ordered reliably against a timezoned one. Subtracting
                                    // stored start times from it could give a wrong interval, so
                                    // such timestamps are rejected.
                                    if (!currentTime.isTimezoned().toBoolean()) {                                        // event timestamp has no timezone info
                                        // because we will not use it for stopwatch control
                                        throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
                                    }
                                } catch (Exception e) {
                                    // This catch also takes any exception from reading the event,
                                    // including a NullPointerException when currentEvent is null.
                                    // In every failure case the no-argument XsDateTime is used
                                    // instead, which the log line treats as the server's local
                                    // time.
                                    currentTime = new XsDateTime();
                                    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_HelloWorldProcess_Elapsed_Duration","WARNING: Reverted to local (server) time to reset stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration.");
                                                                                        // we have no other choice than to use the server's local time
                                }
                                // The start time is reset to the current event time, so a running
                                // stopwatch measures again from zero starting now.
                                setLastStartedSW_HelloWorldProcess_Elapsed_Duration(currentTime);
            }
        else
        {
            // A stopped stopwatch keeps its start time, so it stays stopped after reset.
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_HelloWorldProcess_Elapsed_Duration","Non-accumulating stopwatch is already reset.");
        }


}


/**
 * Terminating delegates entirely to stop, so it ends the current interval rather than clearing
 * accumulated time.
 */
public void terminateSW_HelloWorldProcess_Elapsed_Duration()
throws OMRuntimeException
{
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"terminateSW_HelloWorldProcess_Elapsed_Duration","Non-accumulating stopwatch is being terminated.");
            stopSW_HelloWorldProcess_Elapsed_Duration();

}


/**
 * Provides read-out access to the accumulating stopwatch for interval
 * measurement including stop and restart (lifecycle control of the
 * stopwatch) for potentially multiple Start and Stop events.
 *
 * @return      The duration represented by the stopwatch.
 *
 **/

public XsDuration getSW_HelloWorldProcess_Working_Duration()
throws OMRuntimeException
{
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_HelloWorldProcess_Working_Duration","Entry: MCIID="+getInstanceID());

            // Time from completed start/stop intervals. When the stopwatch is stopped, this is the
            // whole result.
            XsDuration duration = getAccumulatedSW_HelloWorldProcess_Working_Duration();
            XsDateTime snapshot = getLastStartedSW_HelloWorldProcess_Working_Duration();
            // A start time above ZERO means the stopwatch is running. The live interval is added
            // to the result but not stored, so reading out never changes the stopwatch state.
            if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean())          // stopwatch is running currently:
                                                                            //      add the time since the start of the stopwatch to
                                                                            //      the accumulated duration
            {
                XsDateTime currentTime = null;
                try {
                    // The running interval is measured up to the current event's creation time.
                    currentTime = new XsDateTime(currentEvent.getCreationTime());               // get current effective time from the event
                    if (!currentTime.isTimezoned().toBoolean()) {                                // event timestamp has no timezone info
                                                                                // because we will not use it for stopwatch control
                        throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
                    }
                } catch (Exception e) {
                    // Falls back to the no-argument XsDateTime when the event time is missing,
                    // unreadable or has no timezone.
                    currentTime = new XsDateTime();
                    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_HelloWorldProcess_Working_Duration","WARNING: Reverted to local (server) time to read-out stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration.");
                                                                                // we have no other choice than to use the server's local time
                }
                // Example: accumulated 5 minutes, started 10:00:00Z, current event at 10:03:00Z,
                // so the result is 8 minutes.
                duration = duration.add(currentTime.subtract(snapshot)); // accumulated time up to now
            }

            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_HelloWorldProcess_Working_Duration","Exit: duration="+duration);
            return duration;

}


/**
 * Sets the value of the stopwatch for interval measurement including stop and restart 
 * (lifecycle control of the stopwatch) for potentially multiple Start and Stop events.
 *
 * @param           time                time to be set on the stopwatch
 *
 **/

public void setSW_HelloWorldProcess_Working_Duration(final XsDuration time)
throws OMRuntimeException
{
    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_HelloWorldProcess_Working_Duration","Entry: MCIID="+getInstanceID());

            // Set takes its start time from the current event, the same as start and stop, so
            // later read-outs subtract times from a single clock source.
            XsDateTime currentTime = null;
            try {
                currentTime = new XsDateTime(currentEvent.getCreationTime());                       // get current effective time from the event
                if (!currentTime.isTimezoned().toBoolean()) {                                        // event timestamp has no timezone info
                                                                                        // because we will not use it for stopwatch control
                    throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
                }
            } catch (Exception e) {
                currentTime = new XsDateTime();
                if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_HelloWorldProcess_Working_Duration","WARNING: Reverted to local (server) time to set stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration.");
                                                                                // we have no other choice than to use the server's local time
            }

            // The given duration replaces, rather than adds to, the time accumulated so far.
            setAccumulatedSW_HelloWorldProcess_Working_Duration(time);
            // The start time is always overwritten with the current time, so setting a value
            // leaves the stopwatch running from now, even if it was stopped before. A later
            // read-out returns time plus the interval since this call.
            setLastStartedSW_HelloWorldProcess_Working_Duration(currentTime);

    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_HelloWorldProcess_Working_Duration","Exit: MCIID="+getInstanceID());

}


/**
 * Creates the stopwatch for interval measurement including stop and restart
 * (lifecycle control of the stopwatch) for potentially multiple Start and Stop events.
 *
 * @param           time                  time to be set on the stopwatch
 *
 **/

public void createSW_HelloWorldProcess_Working_Duration(final XsDuration time)
throws OMRuntimeException
{
    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"createSW_HelloWorldProcess_Working_Duration","Entry: MCIID="+getInstanceID());

            // The accumulated value must be created before the start time, because read-out and
            // stop combine both.
            createAccumulatedSW_HelloWorldProcess_Working_Duration(time);
            // Starting from ZERO means a new stopwatch is stopped. It holds only the given time
            // until a start request arrives.
            createLastStartedSW_HelloWorldProcess_Working_Duration(XsDateTime.ZERO);

    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"createSW_HelloWorldProcess_Working_Duration","Exit: MCIID="+getInstanceID());

}


/**
 * Starts the accumulating stopwatch for interval measurement including stop and restart
 * (lifecycle control of the stopwatch) for potentially multiple Start and Stop events.
 *
 **/

public void startSW_HelloWorldProcess_Working_Duration()
throws OMRuntimeException
{
    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_HelloWorldProcess_Working_Duration","Entry: MCIID="+getInstanceID());

            // The current time is resolved even when the start is later discarded, so the fallback
            // warning can appear for a discarded request.
            XsDateTime currentTime = null;
            try {
                currentTime = new XsDateTime(currentEvent.getCreationTime());                       // get current effective time from the event
                if (!currentTime.isTimezoned().toBoolean()) {                                        // event timestamp has no timezone info
                                                                                        // because we will not use it for stopwatch control
                    throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
                }
            } catch (Exception e) {
                currentTime = new XsDateTime();
                if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_HelloWorldProcess_Working_Duration","WARNING: Reverted to local (server) time to start stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration.");
                                                                                // we have no other choice than to use the server's local time
            }
            if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"startSW_HelloWorldProcess_Working_Duration","currentTime: "+currentTime);
            if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"startSW_HelloWorldProcess_Working_Duration","Non-accumulating stopwatch before modification: snapshot="+getLastStartedSW_HelloWorldProcess_Working_Duration()+" accumulated="+getAccumulatedSW_HelloWorldProcess_Working_Duration());
            // Only a start time equal to ZERO counts as stopped. A second start on a running
            // stopwatch keeps the original start time, so the running interval is not cut short.
            if (getLastStartedSW_HelloWorldProcess_Working_Duration().equal(XsDateTime.ZERO).toBoolean())   // stopwatch is not running,
                                                                                                            //  start it now.
            {
                if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_HelloWorldProcess_Working_Duration","Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime);
                setLastStartedSW_HelloWorldProcess_Working_Duration(currentTime);
            }
            else
            {
                // Duplicate start requests leave both the accumulated value and the start time
                // unchanged.
                if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_HelloWorldProcess_Working_Duration","Non-accumulating stopwatch is currently running. The start request is being discarded.");
                                                // leave it running, but do nothing
            }
            if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"startSW_HelloWorldProcess_Working_Duration","Non-accumulating stopwatch after modification: snapshot="+getLastStartedSW_HelloWorldProcess_Working_Duration()+" accumulated="+getAccumulatedSW_HelloWorldProcess_Working_Duration());


    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_HelloWorldProcess_Working_Duration","Exit: MCIID="+getInstanceID());
}


/**
 * Stops the accumulating stopwatch for interval measurement including stop and restart
 * (lifecycle control of the stopwatch) for potentially multiple Start and Stop events.
 *
 **/

public void stopSW_HelloWorldProcess_Working_Duration()
throws OMRuntimeException
{
    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_HelloWorldProcess_Working_Duration","Entry: MCIID="+getInstanceID());

            // The time is read before the running check, so a discarded stop can still log the
            // fallback warning.
            XsDateTime currentTime = null;
            try {
                currentTime = new XsDateTime(currentEvent.getCreationTime());                       // get current effective time from the event
                if (!currentTime.isTimezoned().toBoolean()) {                                        // event timestamp has no timezone info
                                                                                        // because we will not use it for stopwatch control
                    throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
                }
            } catch (Exception e) {
                currentTime = new XsDateTime();
                if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_HelloWorldProcess_Working_Duration","WARNING: Reverted to local (server) time to stop stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration.");
                                                                                // we have no other choice than to use the server's local time
            }
            // A stop on a stopwatch that is not running is ignored. Accumulated time stays as it
            // is, so repeated stops are harmless.
            if (getLastStartedSW_HelloWorldProcess_Working_Duration().equal(XsDateTime.ZERO).toBoolean())   // stopwatch is not running,
                                                                                                        // ignore the request.
            {
                if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_HelloWorldProcess_Working_Duration","Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
                // The early return skips the after-modification trace, since nothing was changed.
                return;
            }
            else
            {
                if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_HelloWorldProcess_Working_Duration","Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime);
                // Example: accumulated 5 minutes, started 10:00:00Z, stop event at 10:03:00Z, so 8
                // minutes is stored. The sum has to be taken before the start time is cleared
                // below.
                setAccumulatedSW_HelloWorldProcess_Working_Duration(                            // stopwatch is running,
                            getAccumulatedSW_HelloWorldProcess_Working_Duration().add(          // add the time since the start of the stopwatch to
                            currentTime.subtract(
                                getLastStartedSW_HelloWorldProcess_Working_Duration())));        // the accumulated duration
                // ZERO marks the stopwatch as stopped. Every running/stopped check compares
                // against it, so this must be ZERO and not some other past time.
                setLastStartedSW_HelloWorldProcess_Working_Duration(XsDateTime.ZERO);           // set started/stopped flag
            }
            if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"stopSW_HelloWorldProcess_Working_Duration","Non-accumulating stopwatch after modification:  accumulated="+getAccumulatedSW_HelloWorldProcess_Working_Duration());

    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_HelloWorldProcess_Working_Duration","Exit: MCIID="+getInstanceID());

}


/**
 * Resets the accumulating stopwatch for interval measurement including stop and restart
 * (lifecycle control of the stopwatch) for potentially multiple Start and Stop events.
 *
 **/

public void resetSW_HelloWorldProcess_Working_Duration()
throws OMRuntimeException
{
            // Accumulated time is cleared first, in both branches, so after reset the read-out is
            // zero when stopped and counts only from now when running.
            setAccumulatedSW_HelloWorldProcess_Working_Duration(new XsDuration(new XsInteger(0)));       // accumulated time is reset
            // If the stopwatch is running, reset restarts it from zero at the current time. If it
            // is stopped, it stays stopped with zero accumulated.
            if (getLastStartedSW_HelloWorldProcess_Working_Duration().greaterThan(XsDateTime.ZERO).toBoolean())   // stopwatch is already running,
                                                                                                        //  reset is therefore restarting. Set the
                                                                                                        //  start time to the current time.
            {
                                XsDateTime currentTime = null;
                                if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_HelloWorldProcess_Working_Duration","Non-accumulating stopwatch is being reset.");
                                try {
                                    currentTime = new XsDateTime(currentEvent.getCreationTime());                       // get current effective time from the event
                                    if (!currentTime.isTimezoned().toBoolean()) {                                        // event timestamp has no timezone info
                                        // because we will not use it for stopwatch control
                                        throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
                                    }
                                } catch (Exception e) {
                                    currentTime = new XsDateTime();
                                    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_HelloWorldProcess_Working_Duration","WARNING: Reverted to local (server) time to reset stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Working_Duration.");
                                                                                        // we have no other choice than to use the server's local time
                                }
                                // Replaces the old start time so the interval before the reset is
                                // not counted again.
                                setLastStartedSW_HelloWorldProcess_Working_Duration(currentTime);
            }
        else
        {
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_HelloWorldProcess_Working_Duration","Non-accumulating stopwatch is already reset.");
        }


}


/**
 * Terminating is a stop. Accumulated time is kept, and a terminate on a stopped stopwatch is
 * discarded like any other stop.
 */
public void terminateSW_HelloWorldProcess_Working_Duration()
throws OMRuntimeException
{
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"terminateSW_HelloWorldProcess_Working_Duration","Non-accumulating stopwatch is being terminated.");
            // Any fallback warning or discard message comes from stop, under stop's method name.
            stopSW_HelloWorldProcess_Working_Duration();

}


/**
 * Provides read-out access to the accumulating stopwatch for interval
 * measurement including stop and restart (lifecycle control of the
 * stopwatch) for potentially multiple Start and Stop events, suitable
 * for obtaining stopwatch's accumulated elapsed time (e.g. for KPI
 * evaluation or for complete and incomplete information publication).
 *
 * @return      The duration represented by the stopwatch.
 *
 **/

public XsDuration getSW_HelloWorldProcess_Elapsed_Duration_for_KPI()
throws OMRuntimeException
{
            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_HelloWorldProcess_Elapsed_Duration_for_KPI","Entry: MCIID="+getInstanceID());

            // Time from completed intervals. When the stopwatch is stopped, this is the whole
            // result.
            XsDuration duration = getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI();
            XsDateTime snapshot = getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI();
            // Same rule as the Working stopwatch: only a start time above ZERO counts as running.
            // The live interval is added to the result here and never stored.
            if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean())          // stopwatch is running currently:
                                                                            //      add the time since the start of the stopwatch to
                                                                            //      the accumulated duration
            {
                XsDateTime currentTime = null;
                try {
                    currentTime = new XsDateTime(currentEvent.getCreationTime());               // get current effective time from the event
                    if (!currentTime.isTimezoned().toBoolean()) {                                // event timestamp has no timezone info
                                                                                // because we will not use it for stopwatch control
                        throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
                    }
                } catch (Exception e) {
                    currentTime = new XsDateTime();
                    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_HelloWorldProcess_Elapsed_Duration_for_KPI","WARNING: Reverted to local (server) time to read-out stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration_for_KPI.");
                                                                                // we have no other choice than to use the server's local time
                }
                // Example: accumulated 2 minutes, started 09:00:00Z, current event 09:10:00Z, so
                // the result is 12 minutes.
                duration = duration.add(currentTime.subtract(snapshot)); // accumulated time up to now
            }

            if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_HelloWorldProcess_Elapsed_Duration_for_KPI","Exit: duration="+duration);
            return duration;

}


/**
 * Sets the value of the stopwatch for interval measurement including stop and restart 
 * (lifecycle control of the stopwatch) for potentially multiple Start and Stop events,
 * suitable for obtaining stopwatch's accumulated elapsed time
 * (e.g. for KPI evaluation or for complete and incomplete information publication).
 *
 * @param           time                time to be set on the stopwatch
 *
 **/

public void setSW_HelloWorldProcess_Elapsed_Duration_for_KPI(final XsDuration time)
throws OMRuntimeException
{
    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_HelloWorldProcess_Elapsed_Duration_for_KPI","Entry: MCIID="+getInstanceID());

            XsDateTime currentTime = null;
            try {
                currentTime = new XsDateTime(currentEvent.getCreationTime());                       // get current effective time from the event
                if (!currentTime.isTimezoned().toBoolean()) {                                        // event timestamp has no timezone info
                                                                                        // because we will not use it for stopwatch control
                    throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
                }
            } catch (Exception e) {
                currentTime = new XsDateTime();
                if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_HelloWorldProcess_Elapsed_Duration_for_KPI","WARNING: Reverted to local (server) time to set stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration_for_KPI.");
                                                                                // we have no other choice than to use the server's local time
            }

            // The given duration replaces any accumulated time.
            setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(time);
            // The start time is always set to now, so after a set this stopwatch runs from the
            // given value even if it was stopped before.
            setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(currentTime);

    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_HelloWorldProcess_Elapsed_Duration_for_KPI","Exit: MCIID="+getInstanceID());

}


/**
 * Creates the stopwatch for interval measurement including stop and restart
 * (lifecycle control of the stopwatch) for potentially multiple Start and Stop events,
 * suitable for obtaining stopwatch's accumulated elapsed time
 * (e.g. for KPI evaluation or for complete and incomplete information publication).
 *
 * @param           time                  time to be set on the stopwatch
 *
 **/

public void createSW_HelloWorldProcess_Elapsed_Duration_for_KPI(final XsDuration time)
throws OMRuntimeException
{
    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"createSW_HelloWorldProcess_Elapsed_Duration_for_KPI","Entry: MCIID="+getInstanceID());

            // The accumulated value is created before the start time, as read-out combines both.
            createAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(time);
            // The stopwatch begins stopped and holds only the given time until it is started.
            createLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(XsDateTime.ZERO);

    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"createSW_HelloWorldProcess_Elapsed_Duration_for_KPI","Exit: MCIID="+getInstanceID());

}


} // end class
