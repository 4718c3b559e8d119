/*
 * Monitoring-context bean that turns numbered situations from incoming events into trigger runs,
 * fires each trigger's maps in a fixed order, and marks the instance as terminated when asked.
 * triggerSituation is the entry point: it dispatches an ID to one trigger method, and that trigger
 * first asks its gating method whether to fire. Gating is edge-triggered, because each gate keeps
 * its last result through a getLastEvaluation/setLastEvaluation pair and fires only on a change to
 * true. Every step shares the MCInstanceProcessingResult, and a stop flag set on it, usually by
 * MCExceptionHandler after a failure, cuts off the rest of the work.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base monitoring context bean for EngineeringChangeRequestBP.
 */
public abstract class BaseBeanEngineeringChangeRequestBP extends BaseMonitoringContext implements com.ibm.wbimonitor.mc.BaseEngineeringChangeRequestBP
{

  /**
   * Per-instance source name passed to every logp call; beanCount is appended so log lines from
   * different bean instances can be told apart, while the static logger below uses the name
   * without the suffix.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716" + ".mc." + "BaseBeanEngineeringChangeRequestBP:"+ beanCount;

  /**
   * The logger for this class.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716" + ".mc." + "BaseBeanEngineeringChangeRequestBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

  //Configuration returned by getConfig().
  private final Config CONFIG;

  /**
   * Evaluates if the gating condition for trigger t-exit-comment has been met by the current event.
   * @return true if the current event meets the triggers gating conditions.
   * @throws OMRuntimeException
   */
  private XsBoolean evaluteGatingConditionT_Exit_Comment() throws OMRuntimeException
  {
    try
    {
      // The stored value from the previous evaluation is what makes the gate edge-triggered; it is
      // read before the new value is computed so the two can be compared.
      XsBoolean previousEvaluation = getLastEvaluationT_Exit_Comment();
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Exit_Comment()", "previousEvaluation is "+previousEvaluation);

      // The condition is a constant true, so whether the gate fires depends only on the stored
      // previous value: if it was false, the gate fires once and stores true; every later call
      // sees true versus true and returns FALSE.
      XsBoolean currentEvaluation = XsBoolean.TRUE;

      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Exit_Comment()", "currentEvaluation is "+currentEvaluation);

      //The trigger fires only when the evaluation changes to true.
      if(
          (currentEvaluation != null) &&
          (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())
        )
      {
        if(logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Exit_Comment()", "setting previousEvaluation to "+currentEvaluation);

        // The new value is stored before the firing decision, so even if the caller stops mid-way
        // after this returns TRUE, the stored true keeps the trigger from firing again on a later
        // event.
        setLastEvaluationT_Exit_Comment(currentEvaluation);
        if(currentEvaluation.toBoolean())
        {
          return XsBoolean.TRUE;
        }
      }
    }
    catch(Exception e)
    {
      // OMRuntimeException is rethrown unchanged so callers see one exception type without double
      // wrapping; any other Exception is wrapped in it.
      if(e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException)e;
      }
      throw new OMRuntimeException(e);
    }
    // Reached when no transition happened or the new value is false, e.g. previous true and
    // current true gives FALSE here.
    return XsBoolean.FALSE;
  }

  /**
   * Fires the maps of the entry approve trigger if its gating condition is met.
   */
  public XsBoolean triggerT_Entry_Approve_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException
  {

    if(logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Entry_Approve_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
    // Stays FALSE unless the gate fires and all three maps get their chance to run; a stop at any
    // checkpoint returns FALSE early instead.
    XsBoolean returnValue = XsBoolean.FALSE;

    // The stop flag is checked before the gate is evaluated, so a stopped instance does not
    // consume the one-time transition stored by the gate.
    if(ret.isStopFurtherExecution())
    {
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Entry_Approve_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
      return XsBoolean.FALSE;
    }

    if(evaluteGatingConditionT_Entry_Approve_Trigger().toBoolean())
    {
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Entry_Approve_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] EngineeringChangeRequestBP/entry_approve_trigger");

      // The same stop check repeats before each map because a map failure handled below may set
      // the flag, and the following maps must not run on that result.
      if(ret.isStopFurtherExecution())
      {
        if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Entry_Approve_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        return XsBoolean.FALSE;
      }
      try
      {
        // Map 219 runs first, then 218 and 220; 218 and 220 take Comment as an input in their
        // descriptive strings, so this order lets them see the value map 219 has just set.
        fireMapMap_219(situationList);
      }
      catch (Throwable t)
      {
        // Records the metric name, identifier, map method and expression for the failing map so
        // the handler can report which map failed; the handler decides whether processing
        // continues.
        MapExecutionInformation executionInformation = new MapExecutionInformation
        (
          ret.getMcInstanceExecutionInformation(),"Comment","Comment","fireMapMap_219","Approve_Vda_EcrENTRY/container/bo7:EcrId[1]/bo7:EcrComment[1]/bo7:Description ",null
        );
        // A Throwable from a map is not rethrown here; the handler may set the stop flag on ret,
        // which the next check reads.
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if(ret.isStopFurtherExecution())
      {
        if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Entry_Approve_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        return XsBoolean.FALSE;
      }
      try
      {
        fireMapMap_218(situationList);
      }
      catch (Throwable t)
      {
        MapExecutionInformation executionInformation = new MapExecutionInformation
        (
          ret.getMcInstanceExecutionInformation(),"Fast Track Duration","Fast_Track_Duration","fireMapMap_218","trk:FastTrackDuration(Comment, Comment_Duration)",null
        );
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if(ret.isStopFurtherExecution())
      {
        if(logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Entry_Approve_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        return XsBoolean.FALSE;
      }
      try
      {
        fireMapMap_220(situationList);
      }
      catch (Throwable t)
      {
        MapExecutionInformation executionInformation = new MapExecutionInformation
        (
          ret.getMcInstanceExecutionInformation(),"Full Track Duration","Full_Track_Duration","fireMapMap_220","trk:FullTrackDuration(Comment, Comment_Duration)",null
        );
        MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }
      // Reached even if a map failed, as long as the handler left the stop flag unset, so TRUE
      // means the trigger fired, not that every map succeeded.
      returnValue = XsBoolean.TRUE;;
    }
    else
    {
      returnValue = XsBoolean.FALSE;
    }
    if(logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Entry_Approve_Trigger(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + " retVal=" +  returnValue);
    return returnValue;
  }


  /**
   * Evaluates if the gating condition for trigger t-entry-approve-trigger has been met by the current event.
   * @return true if the current event meets the triggers gating conditions.
   * @throws OMRuntimeException
   */
  private XsBoolean evaluteGatingConditionT_Entry_Approve_Trigger() throws OMRuntimeException
  {
    try
    {
      // Same edge-triggered scheme as the exit-comment gate, but with its own stored value, so the
      // two triggers fire independently.
      XsBoolean previousEvaluation = getLastEvaluationT_Entry_Approve_Trigger();
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Entry_Approve_Trigger()", "previousEvaluation is "+previousEvaluation);

      // Constant true again: the first call with a stored false fires and stores true, and later
      // calls return FALSE.
      XsBoolean currentEvaluation = XsBoolean.TRUE;

      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Entry_Approve_Trigger()", "currentEvaluation is "+currentEvaluation);

      //The trigger fires only when the evaluation changes to true.
      if(
          (currentEvaluation != null) &&
          (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())
        )
      {
        if(logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Entry_Approve_Trigger()", "setting previousEvaluation to "+currentEvaluation);

        // Stored before returning TRUE, so the caller's stop checks after this point cannot undo
        // the transition.
        setLastEvaluationT_Entry_Approve_Trigger(currentEvaluation);
        if(currentEvaluation.toBoolean())
        {
          return XsBoolean.TRUE;
        }
      }
    }
    catch(Exception e)
    {
      // Keeps a single checked exception type for callers, wrapping any other Exception.
      if(e instanceof OMRuntimeException)
      {
        throw (OMRuntimeException)e;
      }
      throw new OMRuntimeException(e);
    }
    return XsBoolean.FALSE;
  }


  /**
   * Applies the event to the context state through updateMonitoringContext; the int it returns is
   * only logged, not passed back to the caller.
   */
  public void complete(EventWrapper event) throws OMRuntimeException
  {
    final String METHOD = "complete()";

    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    int result = updateMonitoringContext(event);
    if(logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
  }


  public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    if(logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
    // Timers are ended before the termination time is recorded; the method is currently empty, so
    // this call has no effect yet.
    terminateTimers(ret);
    XsDateTime currentTime = null;
    try
    {
      // Termination time comes from the current event's creation time; any exception building it
      // falls back to a no-argument XsDateTime.
      currentTime = new XsDateTime(currentEvent.getCreationTime());
    }
    catch(Exception e)
    {
      currentTime = new XsDateTime();
    }
    setTerminationTime(currentTime);
    // The instance is flagged for deletion and ret is marked terminated, so the caller can tell
    // from ret that this context has ended.
    setIsReadyForDeletionWrapperToTrue();
    ret.setTerminated(true);
    if(logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
  }

  /**
   * No timers are cancelled; the body is empty, and terminate still calls it first.
   */
  public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException
  {


  }

  /**
   * Maps a situation ID in the range 0 to 5 to one trigger; any other ID matches no case and the
   * method returns without doing anything or logging.
   */
  public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    switch( situationID )
    {
      case 0:
        // Each case checks the stop flag before calling its trigger, so a stop set by an earlier
        // situation in the same processing skips this one.
        if(ret.isStopFurtherExecution())
        {
          if(logger.isLoggable(WsLevel.FINER))
          {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_ENGINEERINGCHANGEREQUESTBP_TERMINATION_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        // Each trigger call is wrapped so a Throwable becomes a TriggerExecutionInformation report
        // handled by MCExceptionHandler instead of propagating.
        try
        {
          triggerT_EngineeringChangeRequestBP_Termination_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          // The display name, identifier and method name identify the failing trigger in the
          // handler's report; the last argument is null here.
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation
          (
            ret.getMcInstanceExecutionInformation(),"EngineeringChangeRequestBP Termination Trigger","EngineeringChangeRequestBP_Termination_Trigger","triggerT_EngineeringChangeRequestBP_Termination_Trigger",null
          );
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
      return;
      case 1:
        if(ret.isStopFurtherExecution())
        {
          if(logger.isLoggable(WsLevel.FINER))
          {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_START_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {
          triggerT_Start_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation
          (
            ret.getMcInstanceExecutionInformation(),"start trigger","start_trigger","triggerT_Start_Trigger",null
          );
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
      return;
      case 2:
        if(ret.isStopFurtherExecution())
        {
          if(logger.isLoggable(WsLevel.FINER))
          {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_REPLY_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {
          triggerT_Reply_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation
          (
            ret.getMcInstanceExecutionInformation(),"Reply trigger","Reply_Trigger","triggerT_Reply_Trigger",null
          );
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
      return;
      case 3:
        if(ret.isStopFurtherExecution())
        {
          if(logger.isLoggable(WsLevel.FINER))
          {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_RECEIVE_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {
          triggerT_Receive_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation
          (
            ret.getMcInstanceExecutionInformation(),"Receive trigger","Receive_trigger","triggerT_Receive_Trigger",null
          );
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
      return;
      case 4:
        if(ret.isStopFurtherExecution())
        {
          if(logger.isLoggable(WsLevel.FINER))
          {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_EXIT_COMMENT", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {
          triggerT_Exit_Comment(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation
          (
            ret.getMcInstanceExecutionInformation(),"exit comment","exit_comment","triggerT_Exit_Comment",null
          );
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
      return;
      case 5:
        if(ret.isStopFurtherExecution())
        {
          if(logger.isLoggable(WsLevel.FINER))
          {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_ENTRY_APPROVE_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {
          // triggerT_Entry_Approve_Trigger repeats the stop check itself and returns FALSE when
          // stopped, so this outer check only avoids the call.
          triggerT_Entry_Approve_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation
          (
            ret.getMcInstanceExecutionInformation(),"entry approve trigger","entry_approve_trigger","triggerT_Entry_Approve_Trigger",null
          );
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
      return;
    }
  }


  /**
   * Returns the configuration that is passed to MCExceptionHandler with every map or trigger
   * failure.
   */
  public Config getConfig()
  {
    return CONFIG;
  }

  /**
   * One metadata object per bean instance, holding the context name, label, a flag and two
   * persistence identifiers; only the instance ID on it changes later.
   */
  private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
        "EngineeringChangeRequestBP", 
        "EngineeringChangeRequestBP", 
        true, 
        "ENGINEERINGCHANGEREQSTMMDL",
        "DCL_NGNRNGCHNGR_20090706125716");
  
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
  {
    // Writes the current persistent instance ID into the shared object before returning it, so
    // every call returns the same object updated in place.
    staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
    return staticMCInstanceMetadata;
  }

  /**
   * @see com.ibm.wbimonitor.mc.BaseEngineeringChangeRequestBP
   */
  public String getInstanceID()
  {
    // Renders the persistent numeric ID as a decimal string, e.g. 42 becomes "42"; this is the
    // MCIID value in every log line.
    return Long.toString(getPersistentInstanceID());
  }

  /**
   * @see com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext
   */
  public String getFrameworkInstanceID()
  {
    // The framework ID is the same string as getInstanceID, so both name the instance the same
    // way.
    return getInstanceID();
  }

  public String getLoggerPrefix()
  {
    // Returns the same prefix used to build the logger name and LOGGER_NAME above, without the
    // class suffix.
    return "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716";
  }

}
