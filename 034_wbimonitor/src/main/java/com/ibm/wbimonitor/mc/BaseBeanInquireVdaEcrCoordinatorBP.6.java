/*
 * Implements stopwatch operations on top of a monitoring context, for a measure stopwatch (create,
 * set, start, stop, read-out, reset and terminate) and a KPI stopwatch (reset and terminate only).
 * Each stopwatch is held as two values reached through accessor methods: an accumulated XsDuration
 * and a last-started XsDateTime, with XsDateTime.ZERO marking a stopped stopwatch. Every operation
 * that needs "now" takes it from the creation time of currentEvent, reads an untimezoned value as
 * UTC, and falls back to a no-argument XsDateTime when reading or converting the time throws.
 * Elapsed time therefore counts only between a start and a stop, measured in event time, and a
 * read-out adds any interval still running.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * This class provides base method implementations for the
 * com.ibm.wbimonitor.mc.BaseInquireVdaEcrCoordinatorBP interface.
 */
public abstract class BaseBeanInquireVdaEcrCoordinatorBP extends BaseMonitoringContext implements com.ibm.wbimonitor.mc.BaseInquireVdaEcrCoordinatorBP   {

   /**
    * Per-instance source name for logging: the static logger name with beanCount appended, taken
    * when the field is initialized and passed as the source class to every logp call, so records
    * from different bean instances can be told apart.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP:"+beanCount;
   /**
    * Shared by all instances; the second argument names the resource bundle the logger uses to
    * localize its messages.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP", "com.ibm.wbimonitor.server.common.runtimeMessages");
   
   /**
    * Zeroes the KPI stopwatch's accumulated time but keeps its running state: a running stopwatch
    * restarts counting from the current event time, and a stopped one stays stopped. Example:
    * accumulated PT20M, started at 09:00Z, reset on an event at 09:30Z gives accumulated PT0S and
    * lastStarted 09:30Z, so the 30 minutes already run are dropped.
    */
   public void resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI()
            throws OMRuntimeException {
        
        // Reset the accumulated time on this stopwatch.
        setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration.ZERO);
    
        // If the stopwatch is currently "running" (that is, it has a
        // value for lastStarted), reset lastStarted to the time that
        // this method was called.
        if ((getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI().greaterThan(XsDateTime.ZERO)).toBoolean()) {
          // The isLoggable guard keeps the logp call and any string concatenation off the path
          // when FINER tracing is off; every log line in this class uses the same pattern.
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Non-accumulating stopwatch is being reset.");
          // Starts as null only so the catch branch can assign it; both paths below leave it set
          // before it is stored.
          XsDateTime currentDT = null;
          try {
            // Event time rather than wall-clock time is used, so elapsed time follows the event
            // timestamps and not when the event happens to be processed.
            currentDT = new XsDateTime(currentEvent.getCreationTime());
            // An untimezoned value is read at a zero offset, so it is treated as UTC and can be
            // subtracted against timezoned start values.
            if (!(currentDT.isTimezoned()).toBoolean()) {
              currentDT = currentDT.getInTimezone(XsDuration.ZERO);
              if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
            }
          }
          catch (Exception e) {
            // Any exception from reading or converting the creation time, including one caused by
            // a null currentEvent, ends here; the reset then uses the no-argument XsDateTime
            // instead of failing.
            currentDT = new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "WARNING: Reverted to local (server) time to reset stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI.");
          }
          // Restarting from now, rather than keeping the old start, keeps time run before the
          // reset out of later read-outs.
          setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(currentDT);
        }
        else {
          // lastStarted is not greater than ZERO, so only the accumulated value was changed.
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Non-accumulating stopwatch is already reset.");
        }
    
    }
    
    /**
     * Logs, then delegates entirely to the KPI stop method; nothing else is changed here.
     */
    public void terminateSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI()
            throws OMRuntimeException {
        // Calling resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI is not correct, as
        // resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI will continue "running" this
        // stopwatch.  But calling stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI is
        // the correct behavior as it will add the current accumulated
        // value to the accumulated time in the stopwatch and then turn it off.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "terminateSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "Non-accumulating stopwatch is being terminated.");
        stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI();
    }

    /**
     * Returns accumulated time plus, while running, the interval from lastStarted to the current
     * event time. It only reads the stopwatch state, so repeated read-outs leave it unchanged.
     * Example: accumulated PT10M, lastStarted 09:00Z, event created at 09:15Z gives PT25M; if
     * stopped, it returns PT10M as stored.
     */
    public XsDuration getSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure() 
        throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "getSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry: MCIID="+getInstanceID());

       XsDuration sw = getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure();

       // If the stopwatch is currently 'running', then add the
       // delta between now and the time the stopwatch last started.
       XsDateTime lastStart = getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure();
       // greaterThan ZERO serves as the running test; a stopped stopwatch holds exactly ZERO, so
       // it skips the delta.
       if ((lastStart.greaterThan(XsDateTime.ZERO)).toBoolean()) {
         XsDateTime currentDT = null;
         try {
           currentDT = new XsDateTime(currentEvent.getCreationTime());
           if (!(currentDT.isTimezoned()).toBoolean()) {
             currentDT = currentDT.getInTimezone(XsDuration.ZERO);
             if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "getSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
           }
         }
         catch (Exception e) {
           currentDT = new XsDateTime();
           if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "getSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "WARNING: Reverted to local (server) time to read-out stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
         }
         // Subtracting the two date-times yields an XsDuration; it is added to the accumulated
         // total and the result is reassigned to sw, leaving the stored value as it was.
         sw = sw.add(currentDT.subtract(lastStart));
       }

       if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "getSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit: duration="+sw);

       return sw;

    }

    /**
     * Replaces the accumulated time with elapsedDuration and sets lastStarted to the current event
     * time, which leaves the stopwatch running from now even if it was stopped before. Example:
     * set(PT1H) on an event at 12:00Z, then a read-out on an event at 12:10Z returns PT1H10M.
     */
    public void setSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration elapsedDuration) 
        throws OMRuntimeException 
    {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "setSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry: MCIID="+getInstanceID());
    
      // Set the current time on the stopwatch: 
      //    new XsDateTime is based on system time, not event time
      XsDateTime currentDT = null;
      // Resolves time the same way as the other operations: the event creation time, read as UTC
      // if untimezoned, with a fallback on any exception.
      try {
        currentDT = new XsDateTime(currentEvent.getCreationTime());
        if (!(currentDT.isTimezoned()).toBoolean()) {
          currentDT = currentDT.getInTimezone(XsDuration.ZERO);
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "setSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure.");

        }
      }
      catch (Exception e) {
        currentDT = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "setSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "WARNING: Reverted to local (server) time to set stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
      }
    
      // The accumulated value is replaced rather than added to, so any time counted before this
      // call is dropped.
      setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(elapsedDuration);
      setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(currentDT);
    
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "setSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit: MCIID="+getInstanceID());
    
    }
    
    /**
     * Initializes the stopwatch as stopped, with accumulated set to elapsedDuration and
     * lastStarted set to ZERO. This differs from set, which leaves it running. It goes through the
     * create accessors rather than the set accessors.
     */
    public void createSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration elapsedDuration) 
        throws OMRuntimeException 
    {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "createSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry: MCIID="+getInstanceID());
    
        createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(elapsedDuration);
        createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDateTime.ZERO);
    
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "createSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit: MCIID="+getInstanceID());
    
     }
    
    /**
     * Starts the measure stopwatch from the current event time unless it is already running, so a
     * second start keeps the earlier start time and no interval is counted twice.
     */
    public void startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure()
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry: MCIID="+getInstanceID());
    
        // Get the current date time from the event
      XsDateTime currentDT = null;
      try {
        currentDT = new XsDateTime(currentEvent.getCreationTime());
        if (!(currentDT.isTimezoned()).toBoolean()) {
          currentDT = currentDT.getInTimezone(XsDuration.ZERO);
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
        }
      }
      catch (Exception e) {
        currentDT = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "WARNING: Reverted to local (server) time to start stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
      }
      // The resolved time is logged at FINEST, which helps trace which of the three time sources
      // was used.
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST , LOGGER_NAME, "startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure","currentTime: "+currentDT);
    
    
      // If the stopwatch isn't currently running, then set the
      // lastStarted value to currentDT.  Otherwise, leave it alone
      // (that is, don't allow a double-start!)
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST , LOGGER_NAME, "startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure","Non-accumulating stopwatch before modification: snapshot="+getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure()+" accumulated="+getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure());
      // Running is tested here with equal ZERO: only a lastStarted of exactly ZERO lets the start
      // proceed.
      if ((getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure().equal(XsDateTime.ZERO)).toBoolean()) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure","Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentDT);
        // The accumulated time is not touched; it only grows when stop folds in the finished
        // interval.
        setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(currentDT);
      }
      else {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure","Non-accumulating stopwatch is currently running. The start request is being discarded.");
      }
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST , LOGGER_NAME, "startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure","Non-accumulating stopwatch after modification: snapshot="+getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure()+" accumulated="+getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure());
    
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit: MCIID="+getInstanceID());
    
    }
    
    /**
     * Folds the running interval into the accumulated time and marks the stopwatch stopped;
     * stopping a stopped stopwatch changes nothing. Example: accumulated PT5M, lastStarted 10:00Z,
     * stop on an event at 10:30Z leaves accumulated PT35M and lastStarted ZERO.
     */
    public void stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure()
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Entry: MCIID="+getInstanceID());
    
        // Get the current date time from the event
      XsDateTime currentDT = null;
      // The current time is resolved before the running check, so it is computed even when the
      // stop request is discarded.
      try {
        currentDT = new XsDateTime(currentEvent.getCreationTime());
        if (!(currentDT.isTimezoned()).toBoolean()) {
          currentDT = currentDT.getInTimezone(XsDuration.ZERO);
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
        }
      }
      catch (Exception e) {
        currentDT = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "WARNING: Reverted to local (server) time to stop stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
      }
    
      // If the stopwatch isn't currently running, do nothing
      if ((getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure().equal(XsDateTime.ZERO)).toBoolean()) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
        // Without this return, the delta would be measured from ZERO and would add the whole span
        // since that value to the total.
        return;
      }
    
      // If the stopwatch is currently running, then change
      // lastStart and add the delta to the
      // accumulated amount in the stopwatch.
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentDT);
      // The accumulated value must be updated before lastStarted is cleared, because the delta
      // reads lastStarted.
      setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(
          getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure().add(
                currentDT.subtract(
                   getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure())));
    
      // ZERO is the stopped marker that start, stop, reset and the read-out all test, so after
      // this a later start can run again.
      setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDateTime.ZERO);
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST , LOGGER_NAME, "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure","Non-accumulating stopwatch after modification: "+" accumulated="+getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure());
    
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Exit: MCIID="+getInstanceID());
    
    }
    
    /**
     * Measure version of the KPI reset: it zeroes the accumulated time, a running stopwatch
     * restarts from the current event time, and a stopped one stays stopped.
     */
    public void resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure()
            throws OMRuntimeException {
        
        // Reset the accumulated time on this stopwatch.
        setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration.ZERO);
    
        // If the stopwatch is currently "running" (that is, it has a
        // value for lastStarted), reset lastStarted to the time that
        // this method was called.
        if ((getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure().greaterThan(XsDateTime.ZERO)).toBoolean()) {
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Non-accumulating stopwatch is being reset.");
          XsDateTime currentDT = null;
          try {
            // Uses the same event-time resolution as the other operations, but only when the
            // stopwatch is running, since a stopped one needs no new start time.
            currentDT = new XsDateTime(currentEvent.getCreationTime());
            if (!(currentDT.isTimezoned()).toBoolean()) {
              currentDT = currentDT.getInTimezone(XsDuration.ZERO);
              if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
            }
          }
          catch (Exception e) {
            currentDT = new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "WARNING: Reverted to local (server) time to reset stopwatch [SW] InquireVdaEcrCoordinatorBP/Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure.");
          }
          // After this, a read-out returns only the time since this reset, for example PT5M on an
          // event five minutes later.
          setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(currentDT);
        }
        else {
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Non-accumulating stopwatch is already reset.");
        }
    
    }
    
    /**
     * Terminate only logs and calls the measure stop method. A terminated stopwatch keeps its
     * final total with lastStarted at ZERO, so a later start can still run it again.
     */
    public void terminateSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure()
            throws OMRuntimeException {
        // Calling resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure is not correct, as
        // resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure will continue "running" this
        // stopwatch.  But calling stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure is
        // the correct behavior as it will add the current accumulated
        // value to the accumulated time in the stopwatch and then turn it off.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER , LOGGER_NAME, "terminateSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "Non-accumulating stopwatch is being terminated.");
        stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure();
    }
}
