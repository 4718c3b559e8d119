package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stopwatch state is a pair: an accumulated duration and a last-started time. A last-started time
 * of ZERO means stopped, and any other value means running since that time.
 */
public abstract class BaseBeanIncidentProblemManagementProcess
    implements BaseIncidentProblemManagementProcess
{
  private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);
  private static final Logger logger = Logger.getLogger(loggerName, ("com.ibm.wbimonitor.server.common.runtimeMessages"));
  private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanIncidentProblemManagementProcess.class);

  /**
   * This sets the initial accumulated total and leaves the stopwatch stopped, so the first start
   * begins timing from this total.
   */
  public void createSW_Time_Spent_On_Diagnosis(XsDuration time)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Entry: MCIID=").append(getInstanceID()).toString());
    }
    // The total is stored before the start time is set to ZERO. Both values together form the
    // stopwatch state that start, stop and reset read.
    createAccumulatedSW_Time_Spent_On_Diagnosis(time);

    // a last-started time of ZERO marks the stopwatch as not running
    createLastStartedSW_Time_Spent_On_Diagnosis(XsDateTime.ZERO);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).toString());
    }
  }
  public void startSW_Time_Spent_On_Diagnosis()
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Entry: MCIID=").append(getInstanceID()).toString());
    }

    if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
    {
      // The trace annotation is built only when both the trace logger and XCT are enabled.
      // Otherwise no span is begun and none is ended.
      Annotation a = new Annotation("WBM")
        .add(new Annotation[] { 
        new Annotation("component").add(new String[] { "ModelLogic" }), 
        new Annotation("method").add(new String[] { "startStopwatch" }) });
      addModelAnnotations(a);
      a.add(new Annotation[] { new Annotation("stopwatchId")
          .add(new String[] { "Time_Spent_On_Diagnosis" }) });

      Svc.Xct.begin(new Annotation[] { a });
    }
    try {
      XsDateTime currentTime = null;
      try {
        // Time comes from the current event's creation time, not the clock. Replaying the same
        // events therefore gives the same durations.
        currentTime = new XsDateTime(getCurrentEvent().
          getEventParser().
          getCreationTime());
        // An untimezoned creation time is taken as UTC. Every stored start time then carries a
        // timezone, so later subtractions and comparisons use the same basis.
        if (!currentTime.isTimezoned().toBoolean())
        {
          currentTime = currentTime.getInTimezone(XsDuration.ZERO);
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
        }
      }
      catch (Exception e) {
        // Any failure to read the event time, of whatever exception type, falls back to a new
        // XsDateTime. The log message names this the local server time, so this one reading may
        // not match event times.
        currentTime = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", "WARNING: Reverted to local (server) time to start stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", new StringBuilder().append("currentTime: ").append(currentTime).toString());
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Non-accumulating stopwatch before modification: snapshot=").append
        (getLastStartedSW_Time_Spent_On_Diagnosis()).append(" accumulated=").append(getAccumulatedSW_Time_Spent_On_Diagnosis()).toString());
      }
      // A start while the stopwatch is running is ignored. The original start time is kept, so a
      // repeated start never drops time already elapsed.
      if (getLastStartedSW_Time_Spent_On_Diagnosis().equal(XsDateTime.ZERO).toBoolean()) {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", new StringBuilder()
            .append("Non-accumulating stopwatch is not currently running. It will be started now. Current time: ")
            .append(currentTime).toString());
        }
        setLastStartedSW_Time_Spent_On_Diagnosis(currentTime);
      } else if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", "Non-accumulating stopwatch is currently running. The start request is being discarded.");
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Non-accumulating stopwatch after modification: snapshot=").append
        (getLastStartedSW_Time_Spent_On_Diagnosis()).append(" accumulated=").append(getAccumulatedSW_Time_Spent_On_Diagnosis()).toString());
      }
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).toString());
    }
    finally
    {
      // This repeats the condition that opened the span, so a begun span is ended even when the
      // body throws.
      if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
        Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
    }
  }
  public void stopSW_Time_Spent_On_Diagnosis()
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Entry: MCIID=").append(getInstanceID()).toString());
    }

    if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
    {
      Annotation a = new Annotation("WBM")
        .add(new Annotation[] { 
        new Annotation("component").add(new String[] { "ModelLogic" }), 
        new Annotation("method").add(new String[] { "stopStopwatch" }) });
      addModelAnnotations(a);
      a.add(new Annotation[] { new Annotation("stopwatchId")
          .add(new String[] { "Time_Spent_On_Diagnosis" }) });

      Svc.Xct.begin(new Annotation[] { a });
    }
    try {
      XsDateTime currentTime = null;
      try {
        currentTime = new XsDateTime(getCurrentEvent().
          getEventParser().
          getCreationTime());
        if (!currentTime.isTimezoned().toBoolean())
        {
          currentTime = currentTime.getInTimezone(XsDuration.ZERO);
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
        }
      }
      catch (Exception e) {
        currentTime = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", "WARNING: Reverted to local (server) time to stop stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
      }
      // A stop while stopped returns early and adds nothing. The finally block still closes the
      // trace span opened above, although no exit line is logged.
      if (getLastStartedSW_Time_Spent_On_Diagnosis().equal(XsDateTime.ZERO).toBoolean()) {
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", "Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
        return;
      }
      // Example: with a start at 10:00Z and this event at 10:45Z, PT45M is added, so an
      // accumulated PT1H becomes PT1H45M.
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", new StringBuilder()
          .append("Non-accumulating stopwatch is currently running. It will be stoped now. Current time: ")
          .append(currentTime).toString());
      }
      // add the elapsed run time to the accumulated total, then mark the stopwatch as stopped
      setAccumulatedSW_Time_Spent_On_Diagnosis(getAccumulatedSW_Time_Spent_On_Diagnosis().add(currentTime.subtract(getLastStartedSW_Time_Spent_On_Diagnosis())));
      // ZERO is written only after the total is updated. The subtraction above needs the real
      // start time.
      setLastStartedSW_Time_Spent_On_Diagnosis(XsDateTime.ZERO);

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Non-accumulating stopwatch after modification:  accumulated=").append(getAccumulatedSW_Time_Spent_On_Diagnosis()).toString());
      }
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).toString());
    }
    finally
    {
      if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
        Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
    }
  }
  public void resetSW_Time_Spent_On_Diagnosis()
    throws OMRuntimeException
  {
    if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
    {
      Annotation a = new Annotation("WBM")
        .add(new Annotation[] { 
        new Annotation("component").add(new String[] { "ModelLogic" }), 
        new Annotation("method").add(new String[] { "resetStopwatch" }) });
      addModelAnnotations(a);
      a.add(new Annotation[] { new Annotation("stopwatchId")
          .add(new String[] { "Time_Spent_On_Diagnosis" }) });

      Svc.Xct.begin(new Annotation[] { a });
    }
    try {
      // The accumulated total is cleared whether or not the stopwatch is running. A stopped
      // stopwatch stays stopped with zero.
      setAccumulatedSW_Time_Spent_On_Diagnosis(XsDuration.ZERO);
      // a running stopwatch keeps running, restarted from the current time
      if (getLastStartedSW_Time_Spent_On_Diagnosis().greaterThan(XsDateTime.ZERO).toBoolean()) {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Spent_On_Diagnosis", "Non-accumulating stopwatch is being reset.");
        }
        XsDateTime currentTime = null;
        // The current time is read only when the stopwatch must be restarted. A reset of a stopped
        // stopwatch never touches the current event.
        try {
          currentTime = new XsDateTime(getCurrentEvent().
            getEventParser().
            getCreationTime());
          if (!currentTime.isTimezoned().toBoolean())
          {
            currentTime = currentTime.getInTimezone(XsDuration.ZERO);
            if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Spent_On_Diagnosis", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
          }
        }
        catch (Exception e) {
          currentTime = new XsDateTime();
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Spent_On_Diagnosis", "WARNING: Reverted to local (server) time to reset stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
        }
        setLastStartedSW_Time_Spent_On_Diagnosis(currentTime);
      } else if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Spent_On_Diagnosis", "Non-accumulating stopwatch is already reset.");
      }
    }
    finally
    {
      if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
        Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
    }
  }
  public void terminateSW_Time_Spent_On_Diagnosis()
    throws OMRuntimeException
  {
    if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
    {
      Annotation a = new Annotation("WBM")
        .add(new Annotation[] { 
        new Annotation("component").add(new String[] { "ModelLogic" }), 
        new Annotation("method").add(new String[] { "terminateStopwatch" }) });
      addModelAnnotations(a);
      a.add(new Annotation[] { new Annotation("stopwatchId")
          .add(new String[] { "Time_Spent_On_Diagnosis" }) });

      Svc.Xct.begin(new Annotation[] { a });
    }
    try {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Time_Spent_On_Diagnosis", "Non-accumulating stopwatch is being terminated.");
      }
      // Terminating is a stop. The accumulated total is kept, a stopped stopwatch is left as is,
      // and stop's own trace span nests inside this one.
      stopSW_Time_Spent_On_Diagnosis();
    }
    finally
    {
      if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
        Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
    }
  }
  public XsBoolean triggerT_IncidentProblemManagementProcess_Termination_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_IncidentProblemManagementProcess_Termination_Trigger(List situationList, List terminateList)", new StringBuilder().append("Entry: MCIID=").append(getInstanceID()).toString());
    }

    if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
    {
      Annotation a = new Annotation("WBM")
        .add(new Annotation[] { 
        new Annotation("component").add(new String[] { "ModelLogic" }), 
        new Annotation("method").add(new String[] { "trigger" }) });
      addModelAnnotations(a);
      a.add(new Annotation[] { new Annotation("triggerId")
          .add(new String[] { "IncidentProblemManagementProcess_Termination_Trigger" }) });

      Svc.Xct.begin(new Annotation[] { a });
    }
    try {
      XsBoolean returnValue = XsBoolean.FALSE;
      // When a preceding step has asked to stop further execution, the trigger returns FALSE
      // before the gating condition runs. The stored last evaluation is then left unchanged and
      // can still fire on a later event.
      if (ret.isStopFurtherExecution())
      {
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_IncidentProblemManagementProcess_Termination_Trigger(List situationList, List terminateList)", new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).append("  We're supposed to stop execution.").toString());
        return XsBoolean.FALSE;
      }

      if (evaluteGatingConditionT_IncidentProblemManagementProcess_Termination_Trigger().toBoolean())
      {
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_IncidentProblemManagementProcess_Termination_Trigger(List situationList, List terminateList)", new StringBuilder().append("MCIID=").append(getInstanceID()).append("Firing trigger : [TG] IncidentProblemManagementProcess/IncidentProblemManagementProcess_Termination_Trigger").toString());
        }

        // Firing only queues a reference to this instance and the result on terminateList. The
        // caller acts on that list after this method returns.
        terminateList.add(new com.ibm.wbimonitor.server.modellogic.SituationReference(this, ret));

        returnValue = XsBoolean.TRUE;
      }
      else
      {
        returnValue = XsBoolean.FALSE;
      }if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_IncidentProblemManagementProcess_Termination_Trigger(List situationList, List terminateList)", new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).append(" retVal=").append(returnValue).toString());
      }
      return returnValue;
    } finally {
      if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
        Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
    }
  }
  private XsBoolean evaluteGatingConditionT_IncidentProblemManagementProcess_Termination_Trigger() throws OMRuntimeException
  {
    if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
    {
      Annotation a = new Annotation("WBM")
        .add(new Annotation[] { 
        new Annotation("component").add(new String[] { "ModelLogic" }), 
        new Annotation("method").add(new String[] { "gatingCondition" }) });
      addModelAnnotations(a);
      a.add(new Annotation[] { new Annotation("triggerId")
          .add(new String[] { "IncidentProblemManagementProcess_Termination_Trigger" }) });

      Svc.Xct.begin(new Annotation[] { a });
    }
    try
    {
        // This must be non-null, because toBoolean is called on it without a check.
        XsBoolean previousEvaluation = this.getLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger();
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_IncidentProblemManagementProcess_Termination_Trigger()", new StringBuilder().append("previousEvaluation is ").append(previousEvaluation).toString());
        // The value is always TRUE, so the gate passes only while the stored last evaluation is
        // FALSE. After the first firing it stores TRUE, and every later call returns FALSE.
        XsBoolean currentEvaluation = XsBoolean.TRUE;
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_IncidentProblemManagementProcess_Termination_Trigger()", new StringBuilder().append("currentEvaluation is ").append(currentEvaluation).toString());
        // the trigger fires only when the evaluation changes from false to true
        if ((currentEvaluation != null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
        if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_IncidentProblemManagementProcess_Termination_Trigger()", new StringBuilder().append("setting previousEvaluation to ").append(currentEvaluation).toString());
  
              setLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger(currentEvaluation);
  
              if (currentEvaluation.toBoolean()) {
                  if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
                     // The annotation lands on the span begun at the top of this method.
                     Svc.Xct.current().annotate("fireTrigger", new String[] { "true" });
                  }
                  return XsBoolean.TRUE;
              }
          }
      if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
         Svc.Xct.current().annotate("fireTrigger", new String[] { "false" });
      }
      return XsBoolean.FALSE;
    }
    catch (Exception e)
    {
      // An OMRuntimeException is rethrown as is. Every other exception, checked ones included, is
      // wrapped so callers only see the declared type.
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    } finally {
         if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
              Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
    }
  }
}
