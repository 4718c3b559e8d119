/*
 * Keeps a stopwatch and two edge-gated triggers for one monitoring-context instance. The stopwatch
 * is held as two values, an accumulated duration and a last-started timestamp, and a timestamp
 * equal to XsDateTime.ZERO means it is stopped. Start, stop, set and reset read "now" from the
 * current event's creation time, treat an untimezoned time as UTC, and fall back to a freshly
 * built XsDateTime if that fails. Each trigger first honours the stop flag on the processing
 * result. It then evaluates a condition that stores its last value and reports TRUE only on a
 * false-to-true change.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * All stopwatch and trigger state is read and written only through the get, set and create
 * accessors called here, so this class holds no copy of its own beyond the logger fields.
 */
public abstract class BaseBeanTask_Definition extends BaseMonitoringContext implements BaseTask_Definition
{
  /**
   * Per-instance source name, the base name plus beanCount's value at construction, passed to
   * every logp call so log lines can be told apart by instance.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition:" + beanCount;

  /**
   * Shared by all instances; the second argument names the resource bundle used for localized
   * messages.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition","com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Overwrites the accumulated duration with the given one and stamps the start with the current
   * time, so unlike create the stopwatch is left running after this call.
   */
  public void setSW_Time_Since_First_Active(XsDuration time)  throws OMRuntimeException
  {
            if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Time_Since_First_Active","Entry: MCIID="+this.getInstanceID());
    //Get the current time from the event.
    XsDateTime currentTime = null;
    try
    {
      // Any exception here, such as a missing event or an unparsable creation time, drops to the
      // catch block instead of aborting the set.
      currentTime = new XsDateTime(this.currentEvent.getCreationTime());
      if (!currentTime.isTimezoned().toBoolean())
      {
        // Untimezoned times are pinned to UTC so that later subtraction in stop compares like with
        // like.
        currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Time_Since_First_Active","WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] Task_Definition/Time_Since_First_Active.");
      }
    }
    catch (Exception e)
    {
      // The warning logged below records this as a switch to local server time, so durations may
      // mix event time and server time.
      currentTime = new XsDateTime();
       if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Time_Since_First_Active","WARNING: Reverted to local (server) time to set stopwatch [SW] Task_Definition/Time_Since_First_Active.");
    }

    // The order does not matter here because neither setter reads the other value.
    this.setAccumulatedSW_Time_Since_First_Active(time);
    this.setLastStartedSW_Time_Since_First_Active(currentTime);
            if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Time_Since_First_Active","Exit: MCIID="+this.getInstanceID());
  }

  /**
   * Initialises both stored values, with the ZERO timestamp marking the stopwatch as created but
   * not running.
   */
  public void createSW_Time_Since_First_Active(XsDuration time)  throws OMRuntimeException
  {
            if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"createSW_Time_Since_First_Active","Entry: MCIID="+this.getInstanceID());
    this.createAccumulatedSW_Time_Since_First_Active(time);
    this.createLastStartedSW_Time_Since_First_Active(XsDateTime.ZERO);
            if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"createSW_Time_Since_First_Active","Exit: MCIID="+this.getInstanceID());
  }

  public void startSW_Time_Since_First_Active()  throws OMRuntimeException
  {
            if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Time_Since_First_Active","Entry: MCIID="+this.getInstanceID());

    //Get the current time from the event.
    XsDateTime currentTime = null;
    // Same time-resolution steps as in set, repeated so each operation logs its own warning text.
    try
    {
      currentTime = new XsDateTime(this.currentEvent.getCreationTime());
      if (!currentTime.isTimezoned().toBoolean())
      {
        currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Time_Since_First_Active","WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Task_Definition/Time_Since_First_Active.");
      }
    }
     catch (Exception e)
    {
      currentTime = new XsDateTime();
       if (logger.isLoggable(WsLevel.FINER)) 
          logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Time_Since_First_Active","WARNING: Reverted to local (server) time to start stopwatch [SW] Task_Definition/Time_Since_First_Active.");
    }


     if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"startSW_Time_Since_First_Active","currentTime: "+currentTime);  
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"startSW_Time_Since_First_Active","Non-accumulating stopwatch before modification: snapshot="+ this.getLastStartedSW_Time_Since_First_Active()+" accumulated="+ this.getAccumulatedSW_Time_Since_First_Active());  
    // A ZERO snapshot means stopped, so only then is the start time recorded; a second start while
    // running is ignored and keeps the original start time.
    if (this.getLastStartedSW_Time_Since_First_Active().equal(XsDateTime.ZERO).toBoolean()) {
       
      if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Time_Since_First_Active","Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+ currentTime);  
      this.setLastStartedSW_Time_Since_First_Active(currentTime);
    } else {
      
      if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Time_Since_First_Active","Non-accumulating stopwatch is currently running. The start request is being discarded.");  
    }
   
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"startSW_Time_Since_First_Active","Non-accumulating stopwatch after modification: snapshot="+ this.getLastStartedSW_Time_Since_First_Active()+" accumulated="+ this.getAccumulatedSW_Time_Since_First_Active());  
            if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Time_Since_First_Active","Exit: MCIID="+this.getInstanceID());

  }

  /**
   * Folds the time since the last start into the accumulated duration and marks the stopwatch
   * stopped.
   */
  public void stopSW_Time_Since_First_Active()  throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Time_Since_First_Active","Entry: MCIID="+this.getInstanceID());

    //Get the current time from the event.
    XsDateTime currentTime = null;
    try
    {
      currentTime = new XsDateTime(this.currentEvent.getCreationTime());
      if (!currentTime.isTimezoned().toBoolean())
      {
        currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Time_Since_First_Active","WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] Task_Definition/Time_Since_First_Active.");
      }
    }
    catch (Exception e)
    {
      currentTime = new XsDateTime();
      if (logger.isLoggable(WsLevel.FINER)) 
          logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Time_Since_First_Active","WARNING: Reverted to local (server) time to stop stopwatch [SW] Task_Definition/Time_Since_First_Active.");
    }

    // Stopping a stopwatch that is not running returns early and leaves the accumulated duration
    // unchanged.
    if (this.getLastStartedSW_Time_Since_First_Active().equal(XsDateTime.ZERO).toBoolean()) {
      if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Time_Since_First_Active","Non-accumulating stopwatch is not currently running. The stop request is being discarded.");  
      return;
    } 
      if (logger.isLoggable(WsLevel.FINER))   logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Time_Since_First_Active","Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+ currentTime);  
      // Adds the elapsed interval to the total: with PT10M accumulated, a start at 10:00Z and an
      // event at 10:05Z, the new total is PT15M.
      this.setAccumulatedSW_Time_Since_First_Active(this.getAccumulatedSW_Time_Since_First_Active().add(currentTime.subtract(this.getLastStartedSW_Time_Since_First_Active()))); 
      // Clearing the snapshot is what keeps a repeated stop from adding the same interval twice.
      this.setLastStartedSW_Time_Since_First_Active(XsDateTime.ZERO);
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"stopSW_Time_Since_First_Active","Non-accumulating stopwatch after modification:  accumulated="+ this.getAccumulatedSW_Time_Since_First_Active());
    

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Time_Since_First_Active","Exit: MCIID="+this.getInstanceID());
  }

  /**
   * Zeroes the total; a running stopwatch keeps running from the current time, while a stopped one
   * stays stopped at zero.
   */
  public void resetSW_Time_Since_First_Active()  throws OMRuntimeException
  {
    this.setAccumulatedSW_Time_Since_First_Active(XsDuration.ZERO);
    // Running is tested here with greaterThan ZERO, whereas start and stop test equality with
    // ZERO.
    if (this.getLastStartedSW_Time_Since_First_Active().greaterThan(XsDateTime.ZERO).toBoolean())
    {
      
      if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_Time_Since_First_Active","Non-accumulating stopwatch is being reset.");  
      //Get the current time from the event.
      XsDateTime currentTime = null;
      try
      {
        currentTime = new XsDateTime(this.currentEvent.getCreationTime());
        if (!currentTime.isTimezoned().toBoolean())
        {
          currentTime = currentTime.getInTimezone(XsDuration.ZERO);
          if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_Time_Since_First_Active","WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] Task_Definition/Time_Since_First_Active.");
        }
      }
      catch (Exception e)
      {
        currentTime = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER)) 
          logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_Time_Since_First_Active","WARNING: Reverted to local (server) time to reset stopwatch [SW] Task_Definition/Time_Since_First_Active.");
      }
      // Restarting from now rather than keeping the old start keeps time from before the reset out
      // of the next stop.
      this.setLastStartedSW_Time_Since_First_Active(currentTime);
    } else {
      if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_Time_Since_First_Active","Non-accumulating stopwatch is already reset.");  
    }

  }

  /**
   * Termination is the same as a stop, so the accumulated duration is kept rather than cleared.
   */
  public void terminateSW_Time_Since_First_Active()  throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,"terminateSW_Time_Since_First_Active","Non-accumulating stopwatch is being terminated.");  
    // If the stopwatch is not running this call does nothing beyond logging.
    this.stopSW_Time_Since_First_Active();
  }

  /**
   * Returns TRUE when the gating condition has just turned true, and in that case queues this
   * context onto terminateList.
   */
  public XsBoolean triggerT_Aux_Inactive(List<SituationReference> situationList, List<SituationReference> terminateList,MCInstanceProcessingResult ret)  throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Inactive(List situationList, List terminateList)","Entry: MCIID="+this.getInstanceID());
    XsBoolean returnValue = XsBoolean.FALSE;
    // Once execution is flagged to stop, the condition is not evaluated, so its stored last
    // evaluation stays as it was.
    if (ret.isStopFurtherExecution()){
       if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Inactive(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
       return XsBoolean.FALSE;
    }

     if (this.evaluteGatingConditionT_Aux_Inactive().toBoolean()) {
       if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Aux_Inactive(List situationList, List terminateList)","MCIID="+getInstanceID()+"Firing trigger : [TG] Task_Definition/Aux_Inactive");  
       // The reference carries both this context and the processing result, for use by whoever
       // processes terminateList.
       terminateList.add(new SituationReference(this, ret));
       returnValue =  XsBoolean.TRUE;
     } else {
     
      returnValue =  XsBoolean.FALSE;
     }
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Inactive(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+" retVal="+returnValue);
     return returnValue;
  }

  // Fires only when the condition changes from false to true.
  private XsBoolean evaluteGatingConditionT_Aux_Inactive() throws OMRuntimeException
  {
    // Uses the stored last evaluation to turn a level condition into a one-shot rising-edge
    // signal.
    try{
      XsBoolean previousEvaluation = this.getLastEvaluationT_Aux_Inactive();
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Inactive()","previousEvaluation is " + previousEvaluation);
      
      XsBoolean currentEvaluation = null;
      // True when the Time_Since_Last_Active stopwatch value is greater than constant166, using
      // XPath general comparison and then effective boolean value.
      currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getSW_Time_Since_Last_Active(),Constants.constant166));
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Inactive()","currentEvaluation is " + currentEvaluation);
      // The state is stored only on change. For example, with a stored false and a current true,
      // true is stored and TRUE is returned. The next true call returns FALSE. A later false is
      // stored and returns FALSE, which rearms the trigger. A null result leaves the stored state
      // alone.
      if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Inactive()","setting previousEvaluation to " + currentEvaluation);
        this.setLastEvaluationT_Aux_Inactive(currentEvaluation);
        if (currentEvaluation.toBoolean() ) {
           
          return XsBoolean.TRUE;
        }
      }
      return XsBoolean.FALSE;
    }catch(Exception e){
	// Runtime exceptions of the model's own type pass through unchanged, and any other exception
	// is wrapped so callers see only OMRuntimeException.
	if(e instanceof OMRuntimeException)
	{
	  throw (OMRuntimeException) e;
	}
	throw new OMRuntimeException(e);
    }

  }

  /**
   * Same flow as Aux_Inactive, but a firing only changes the return value and adds nothing to
   * either list.
   */
  public XsBoolean triggerT_Aux_Never(List<SituationReference> situationList, List<SituationReference> terminateList,MCInstanceProcessingResult ret)  throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","Entry: MCIID="+this.getInstanceID());
    XsBoolean returnValue = XsBoolean.FALSE;
    if (ret.isStopFurtherExecution()){
       if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
       return XsBoolean.FALSE;
    }

     // When this condition returns TRUE, it has also updated the stored last evaluation for this
     // trigger.
     if (this.evaluteGatingConditionT_Aux_Never().toBoolean()) {
       if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","MCIID="+getInstanceID()+"Firing trigger : [TG] Task_Definition/Aux_Never");  
       
       returnValue =  XsBoolean.TRUE;
     } else {
     
      returnValue =  XsBoolean.FALSE;
     }
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+" retVal="+returnValue);
     return returnValue;
  }

  private XsBoolean evaluteGatingConditionT_Aux_Never() throws OMRuntimeException
  {
    try{
      XsBoolean previousEvaluation = this.getLastEvaluationT_Aux_Never();
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Never()","previousEvaluation is " + previousEvaluation);
      
      XsBoolean currentEvaluation = null;
      // The condition is the effective boolean of a fixed constant, so after the first stored
      // change it matches the stored value and later calls return FALSE.
      currentEvaluation = XPathFunctionsAndOperators.fnBoolean(Constants.constant118);
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Never()","currentEvaluation is " + currentEvaluation);
      // Whether this can ever return TRUE depends on the constant and on the initial stored value,
      // neither of which changes within this method.
      if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Never()","setting previousEvaluation to " + currentEvaluation);
        this.setLastEvaluationT_Aux_Never(currentEvaluation);
        if (currentEvaluation.toBoolean() ) {
           
          return XsBoolean.TRUE;
        }
      }
      return XsBoolean.FALSE;
    }catch(Exception e){
	// Same exception policy as the Aux_Inactive gate, so callers handle one exception type.
	if(e instanceof OMRuntimeException)
	{
	  throw (OMRuntimeException) e;
	}
	throw new OMRuntimeException(e);
    }

  }

}
