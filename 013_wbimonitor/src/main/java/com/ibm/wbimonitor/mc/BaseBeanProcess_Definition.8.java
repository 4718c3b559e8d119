/*
 * Keeps two stopwatches for a process monitoring context, Time_Since_Last_Active and
 * Time_Since_First_Active, each held as a pair of values: an accumulated XsDuration and a
 * last-started XsDateTime, where XsDateTime.ZERO in the last-started slot means the watch is
 * stopped. Each operation that needs the present time takes it from the creation time of
 * currentEvent, forces a zone-less value to UTC, and uses a fresh XsDateTime if that step throws.
 * Start records the snapshot, stop folds the elapsed span into the accumulated value and clears
 * the snapshot, reset zeroes the accumulator and restarts a running watch, and terminate is a
 * stop. State is read and written only through the getAccumulated/getLastStarted accessors and
 * their set and create counterparts.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Abstract: the stopwatch code uses currentEvent, getInstanceID and the per-watch accessors, none
 * of which this class defines.
 */
public abstract class BaseBeanProcess_Definition
    extends BaseMonitoringContext
    implements BaseProcess_Definition
{
    /**
     * Source-class name passed to every logp call, with beanCount appended; as an instance field
     * initializer it is built after the superclass constructor has run, once per object.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition:" + beanCount;
    /**
     * One logger shared by all instances, bound to the runtime message bundle; each call site
     * checks isLoggable first so trace strings are only built when that level is on.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts the snapshot stopwatch [SW] Process_Definition/Time_Since_Last_Active on the 
     * current context. Starting the snapshot stopwatch has the following
     * behavior:
     * <ul>
     *   <li>If the stopwatch is already running, then method execution is
     *       ignored (NOP).</li>
     *   <li>Otherwise, if the stopwatch is currently stopped (not running), 
     *       then the current time is recorded as the time
     *       when the stopwatch was last started.</li>
     * </ul>
     * 
     * @throws OMRuntimeException
     */
    public void startSW_Time_Since_Last_Active() throws OMRuntimeException 
    {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_Last_Active", "Entry: MCIID=" + this.getInstanceID());
        // Time is taken from the event being processed, not from the clock, so replaying or
        // delayed events still measure in event time.
        XsDateTime currentTime = null;
        try {
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            // A zone-less value is reinterpreted at offset zero so it can be compared and
            // subtracted against snapshots stored with a zone.
            if (!currentTime.isTimezoned().toBoolean()) { // Let's assume UTC.
                currentTime = currentTime.getInTimezone(XsDuration.ZERO); 
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_Last_Active", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Process_Definition/Time_Since_Last_Active." );
            }
        } catch (Exception e) { 
            // Any failure while reading or converting the event time, including a missing
            // currentEvent, lands here; the no-argument XsDateTime is used instead, which the log
            // message describes as local server time.
            currentTime = new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_Last_Active", "WARNING: Reverted to local (server) time to start stopwatch [SW] Process_Definition/Time_Since_Last_Active." );
        }
        // currentTime is computed before the running check even when the start is discarded, so it
        // can always appear in this trace line.
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Since_Last_Active", "currentTime: " + currentTime );
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Since_Last_Active", "Non-accumulating stopwatch before modification: snapshot=" + getLastStartedSW_Time_Since_Last_Active() + " accumulated=" + getAccumulatedSW_Time_Since_Last_Active());

        // Stopped is encoded as a snapshot equal to XsDateTime.ZERO; only in that state is a new
        // start accepted, so a second start never moves an existing snapshot forward and never
        // loses elapsed time.
        if (this.getLastStartedSW_Time_Since_Last_Active().equal(XsDateTime.ZERO).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_Last_Active", "Non-accumulating stopwatch is not currently running. It will be started now. Current time: " + currentTime );
            // The snapshot now holds the event time, e.g. 10:00:00Z; the accumulated value is left
            // as it was until stop folds the span in.
            setLastStartedSW_Time_Since_Last_Active(currentTime);
        }
        else {
            // A running watch keeps its original snapshot; nothing is written.
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_Last_Active", "Non-accumulating stopwatch is currently running. The start request is being discarded." );
        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Since_Last_Active", "Non-accumulating stopwatch after modification: snapshot=" + getLastStartedSW_Time_Since_Last_Active() + " accumulated=" + getAccumulatedSW_Time_Since_Last_Active());
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_Last_Active", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Stops (pauses) the snapshot stopwatch [SW] Process_Definition/Time_Since_Last_Active on the 
     * current context. Stopping the snapshot stopwatch has the following
     * behavior:
     * <ul>
     *   <li>If the stopwatch is already stopped, then method execution is
     *       ignored (NOP).</li>
     *   <li>Otherwise, if the stopwatch is currently running, then the 
     *       accumulating stopwatch [SW] Process_Definition/Time_Since_Last_Active
     *       is increased by the time elapsed since the snapshot was taken,
     *       and the snapshot is cleared.</li>
     * </ul>
     * 
     * @throws OMRuntimeException
     */
    public void stopSW_Time_Since_Last_Active() throws OMRuntimeException
    {
        // Same event-time lookup, UTC default and fallback as in startSW_Time_Since_Last_Active,
        // so start and stop measure on one time base.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "Entry: MCIID=" + this.getInstanceID());
        XsDateTime currentTime = null; 
        try {
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            if (!currentTime.isTimezoned().toBoolean()) { // Let's assume UTC.
                currentTime = currentTime.getInTimezone(XsDuration.ZERO); 
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] Process_Definition/Time_Since_Last_Active." );
            }
        } catch (Exception e) { 
            currentTime = new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "WARNING: Reverted to local (server) time to stop stopwatch [SW] Process_Definition/Time_Since_Last_Active." );
        }
        
        // Any snapshot other than ZERO counts as running here.
        if (!this.getLastStartedSW_Time_Since_Last_Active().equal(XsDateTime.ZERO).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: " + currentTime );
            // Update the accumulating stopwatch by adding the value of the snapshot one.
            setAccumulatedSW_Time_Since_Last_Active(getAccumulatedSW_Time_Since_Last_Active().add(currentTime.subtract(getLastStartedSW_Time_Since_Last_Active())));
            // Clearing the snapshot after folding it in is what keeps a later stop from adding the
            // same span twice. Example: accumulated PT5M, snapshot 10:00:00Z, event at 10:03:00Z
            // gives accumulated PT8M and snapshot ZERO.
            setLastStartedSW_Time_Since_Last_Active(XsDateTime.ZERO);
        }
        else {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "Non-accumulating stopwatch is not currently running. The stop request is being discarded." );
            // The early return also skips the FINEST state trace and the Exit trace, so a
            // discarded stop leaves only the line above in the log.
            return;
        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "Non-accumulating stopwatch after modification:  accumulated=" + getAccumulatedSW_Time_Since_Last_Active());
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_Last_Active", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Resets the snapshot stopwatch [SW] Process_Definition/Time_Since_Last_Active on the
     * current context. Resetting the snapshot stopwatch has the following
     * behavior:
     * <ul>
     *   <li>First, the accumulating stopwatch [SW] Process_Definition/Time_Since_Last_Active
     *       is cleared (always).</li>
     *   <li>Secondly, if the snapshot stopwatch was running, then snapshot 
     *       stopwatch [SW] Process_Definition/Time_Since_Last_Active is 
     *       restared using the current time.</li>
     * </ul>
     * 
     * @throws OMRuntimeException
     */
    public void resetSW_Time_Since_Last_Active() throws OMRuntimeException
    {
        // Clearing happens before the running check, so a stopped watch ends with accumulated ZERO
        // and stays stopped.
        setAccumulatedSW_Time_Since_Last_Active(XsDuration.ZERO); // Step 1 (always).
        // Running is tested here as a snapshot later than ZERO, not as unequal to ZERO as in the
        // stop method.
        if (this.getLastStartedSW_Time_Since_Last_Active().greaterThan(XsDateTime.ZERO).toBoolean()) {
            // Step 2 (the stopwatch was running).
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_Last_Active", "Non-accumulating stopwatch is being reset." );
            // Event time is only looked up when a restart is needed, so a reset of a stopped watch
            // never reads currentEvent.
            XsDateTime currentTime = null;
            try {
                currentTime = new XsDateTime(currentEvent.getCreationTime());
                if (!currentTime.isTimezoned().toBoolean()) { // Let's assume UTC.
                    currentTime = currentTime.getInTimezone(XsDuration.ZERO); 
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_Last_Active", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] Process_Definition/Time_Since_Last_Active." );
                }
            } catch (Exception e) { 
                currentTime = new XsDateTime();
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_Last_Active", "WARNING: Reverted to local (server) time to reset stopwatch [SW] Process_Definition/Time_Since_Last_Active." );
            }
           // Moving the snapshot to now discards the span since the old start; e.g. reset at
           // 10:05Z then stop at 10:06Z leaves accumulated PT1M.
           setLastStartedSW_Time_Since_Last_Active(currentTime);
        }
        else {
            // No Entry or Exit trace is written by the reset methods; this line is their only
            // trace for a stopped watch.
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_Last_Active", "Non-accumulating stopwatch is already reset." );
        }
    }

    /**
     * Terminates the snapshot stopwatch [SW] Process_Definition/Time_Since_Last_Active. 
     * Terminating the stopwatch (always) uses the stopSW_Time_Since_Last_Active() method.
     * 
     */
    public void terminateSW_Time_Since_Last_Active() throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Time_Since_Last_Active", "Non-accumulating stopwatch is being terminated." );
        // Terminating therefore keeps the accumulated value and only stops a running watch; on a
        // stopped watch it is a no-op apart from the log lines.
        stopSW_Time_Since_Last_Active();
    }

    /**
     * Reads out the stopwatch [SW] Process_Definition/Time_Since_First_Active:
     * the accumulated duration plus, while it is running, the time elapsed
     * since it was last started.
     */
    public XsDuration getSW_Time_Since_First_Active() throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Since_First_Active", "Entry: MCIID=" + this.getInstanceID());
        XsDuration duration = null;
        // Starts from the stored total; the stored values are only read, so a read-out never
        // changes the stopwatch.
        duration = this.getAccumulatedSW_Time_Since_First_Active();
        XsDateTime snapshot = getLastStartedSW_Time_Since_First_Active(); 
        // A stopped watch (snapshot ZERO) returns the accumulated value alone, without touching
        // currentEvent.
        if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
            XsDateTime currentTime = null;
            try {
                // Same event-time lookup and UTC default as the mutating methods, so a read-out
                // and a later stop at the same event agree.
                currentTime = new XsDateTime(currentEvent.getCreationTime());
                if (!currentTime.isTimezoned().toBoolean()) { // Let's assume UTC.
                    currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Since_First_Active", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Process_Definition/Time_Since_First_Active." );
                }
            } catch (Exception e) { 
                // Ignore this problem. Simply revert to the local time.
                currentTime = new XsDateTime();
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Since_First_Active", "WARNING: Reverted to local (server) time to read-out stopwatch [SW] Process_Definition/Time_Since_First_Active." );
            }
            // Adds the live span without storing it. Example: accumulated PT2M, snapshot
            // 09:00:00Z, event at 09:10:00Z returns PT12M while the stored values stay PT2M and
            // 09:00:00Z.
            duration = duration.add(currentTime.subtract(snapshot));
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Since_First_Active", "Exit: duration=" + duration);
        return duration;
    }

    /**
     * Sets the stopwatch [SW] Process_Definition/Time_Since_First_Active to the
     * given accumulated duration and records the current time as its last start.
     * 
     * @param value
     *  
     * @throws OMRuntimeException
     */
    public void setSW_Time_Since_First_Active(
        XsDuration value)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_First_Active", "Entry: MCIID=" + this.getInstanceID());
        // The current time is resolved first so the two writes below are made back to back with
        // values already in hand.
        XsDateTime currentTime = null;
        try {
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            if (!currentTime.isTimezoned().toBoolean()) { // Let's assume UTC.
                currentTime = currentTime.getInTimezone(XsDuration.ZERO); 
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_First_Active", "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] Process_Definition/Time_Since_First_Active." );
            }
        } catch (Exception e) { 
            currentTime = new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_First_Active", "WARNING: Reverted to local (server) time to set stopwatch [SW] Process_Definition/Time_Since_First_Active." );
        }

        // The accumulated value is overwritten, not added to, so any time gathered before this
        // call is dropped.
        setAccumulatedSW_Time_Since_First_Active(value); 
        // Writing a real time as the snapshot leaves the watch running after a set, whatever state
        // it was in; a following read-out at the same event returns exactly value.
        setLastStartedSW_Time_Since_First_Active(currentTime); 
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Since_First_Active", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Called when the stopwatch [SW] Process_Definition/Time_Since_First_Active
     * is created in a monitoring context. The accumulated duration takes the
     * given value and the stopwatch is created in the stopped state.
     * 
     * @param value
     *  
     * @throws OMRuntimeException
     */
    public void createSW_Time_Since_First_Active(
        XsDuration value)
        throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Time_Since_First_Active", "Entry: MCIID=" + this.getInstanceID());
        // The create accessors are used instead of set, giving the watch its initial accumulated
        // value.
        createAccumulatedSW_Time_Since_First_Active(value);
        // ZERO as the first snapshot puts a new watch in the stopped state, so a start is needed
        // before any time is added.
        createLastStartedSW_Time_Since_First_Active(XsDateTime.ZERO);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Time_Since_First_Active", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Starts the stopwatch [SW] Process_Definition/Time_Since_First_Active unless it is already running.
     */
    public void startSW_Time_Since_First_Active() throws OMRuntimeException 
    {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_First_Active", "Entry: MCIID=" + this.getInstanceID());
        XsDateTime currentTime = null;
        try {
            // Event-time lookup shared with the other Time_Since_First_Active operations; if it
            // fails, the fallback time becomes the snapshot.
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            if (!currentTime.isTimezoned().toBoolean()) { // Let's assume UTC.
                currentTime = currentTime.getInTimezone(XsDuration.ZERO); 
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_First_Active", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Process_Definition/Time_Since_First_Active." );
            }
        } catch (Exception e) { 
            currentTime = new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_First_Active", "WARNING: Reverted to local (server) time to start stopwatch [SW] Process_Definition/Time_Since_First_Active." );
        }
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Since_First_Active", "currentTime: " + currentTime );
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Since_First_Active", "Non-accumulating stopwatch before modification: snapshot=" + getLastStartedSW_Time_Since_First_Active() + " accumulated=" + getAccumulatedSW_Time_Since_First_Active());

        // Starts only from the stopped state (snapshot equal to ZERO); a repeated start keeps the
        // first snapshot so no elapsed time is lost.
        if (this.getLastStartedSW_Time_Since_First_Active().equal(XsDateTime.ZERO).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_First_Active", "Non-accumulating stopwatch is not currently running. It will be started now. Current time: " + currentTime );
            // From here getSW_Time_Since_First_Active adds the span since this time to the
            // accumulated value.
            setLastStartedSW_Time_Since_First_Active(currentTime);
        }
        else {
            // The running watch is left untouched.
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_First_Active", "Non-accumulating stopwatch is currently running. The start request is being discarded." );
        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Since_First_Active", "Non-accumulating stopwatch after modification: snapshot=" + getLastStartedSW_Time_Since_First_Active() + " accumulated=" + getAccumulatedSW_Time_Since_First_Active());
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Since_First_Active", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Stops the stopwatch [SW] Process_Definition/Time_Since_First_Active if it is running,
     * adding the elapsed time to the accumulated duration.
     */
    public void stopSW_Time_Since_First_Active() throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_First_Active", "Entry: MCIID=" + this.getInstanceID());
        XsDateTime currentTime = null; 
        try {
            // Same time source as the start, so the span subtracted below is measured in event
            // time on both ends.
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            if (!currentTime.isTimezoned().toBoolean()) { // Let's assume UTC.
                currentTime = currentTime.getInTimezone(XsDuration.ZERO); 
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_First_Active", "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] Process_Definition/Time_Since_First_Active." );
            }
        } catch (Exception e) { 
            currentTime = new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_First_Active", "WARNING: Reverted to local (server) time to stop stopwatch [SW] Process_Definition/Time_Since_First_Active." );
        }
        
        // Any snapshot other than ZERO is treated as running and folded in.
        if (!this.getLastStartedSW_Time_Since_First_Active().equal(XsDateTime.ZERO).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_First_Active", "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: " + currentTime );
            // Update the accumulating stopwatch by adding the value of the snapshot one.
            setAccumulatedSW_Time_Since_First_Active(getAccumulatedSW_Time_Since_First_Active().add(currentTime.subtract(getLastStartedSW_Time_Since_First_Active())));
            // Resetting to ZERO marks the watch stopped; e.g. accumulated PT1H, snapshot
            // 08:00:00Z, event at 08:30:00Z leaves PT1H30M stored and the snapshot ZERO.
            setLastStartedSW_Time_Since_First_Active(XsDateTime.ZERO);
        }
        else {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_First_Active", "Non-accumulating stopwatch is not currently running. The stop request is being discarded." );
            // Returning here skips the state trace and Exit trace below.
            return;
        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Time_Since_First_Active", "Non-accumulating stopwatch after modification:  accumulated=" + getAccumulatedSW_Time_Since_First_Active());
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Since_First_Active", "Exit: MCIID=" + this.getInstanceID());
    }

    /**
     * Clears the accumulated duration of [SW] Process_Definition/Time_Since_First_Active
     * and, if it was running, restarts it from the current time.
     */
    public void resetSW_Time_Since_First_Active() throws OMRuntimeException
    {
        // The accumulator is cleared whatever the state, so a stopped watch reads PT0S afterwards.
        this.setAccumulatedSW_Time_Since_First_Active(XsDuration.ZERO); // Step 1 (always).
        // Only a snapshot later than ZERO counts as running for the restart.
        if (this.getLastStartedSW_Time_Since_First_Active().greaterThan(XsDateTime.ZERO).toBoolean()) {
            // Step 2 (the stopwatch was running).
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_First_Active", "Non-accumulating stopwatch is being reset." );
            XsDateTime currentTime = null;
            try {
                // Event time is looked up only on the restart path.
                currentTime = new XsDateTime(currentEvent.getCreationTime());
                if (!currentTime.isTimezoned().toBoolean()) { // Let's assume UTC.
                    currentTime = currentTime.getInTimezone(XsDuration.ZERO); 
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_First_Active", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] Process_Definition/Time_Since_First_Active." );
                }
            } catch (Exception e) { 
                currentTime = new XsDateTime();
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_First_Active", "WARNING: Reverted to local (server) time to reset stopwatch [SW] Process_Definition/Time_Since_First_Active." );
            }
            // The new snapshot restarts counting from this event, so a read-out at the same event
            // returns PT0S.
            this.setLastStartedSW_Time_Since_First_Active(currentTime);
        }
        else {
            // Already stopped: the cleared accumulator is the whole effect.
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Since_First_Active", "Non-accumulating stopwatch is already reset." );
        }
    }

    /**
     * Terminates the stopwatch [SW] Process_Definition/Time_Since_First_Active by stopping it.
     */
    public void terminateSW_Time_Since_First_Active() throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Time_Since_First_Active", "Non-accumulating stopwatch is being terminated." );
        // Delegates to stop, so terminating keeps the accumulated total and a later read-out
        // returns that fixed value.
        stopSW_Time_Since_First_Active();
    }
}
