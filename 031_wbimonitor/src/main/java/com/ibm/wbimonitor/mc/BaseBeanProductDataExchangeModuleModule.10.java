/*
 * Abstract monitoring-context base that runs one context instance's model logic: a
 * non-accumulating stopwatch, a trigger that fires when the current event's nature matches a
 * constant, and four maps that run when that trigger fires. Stopwatch state is a start time plus
 * an accumulated duration, and a start time equal to XsDateTime.ZERO means the stopwatch is
 * stopped. Every step shares one MCInstanceProcessingResult, and the code checks its stop flag
 * before each piece of work. Failures in maps, triggers and stopwatches go to MCExceptionHandler
 * instead of escaping, and that handler may set the flag that halts later steps. terminate stops
 * the timers first, then stamps the termination time and marks the instance as terminated and
 * ready for deletion.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanProductDataExchangeModuleModule
  extends BaseMonitoringContext
  implements BaseProductDataExchangeModuleModule
{
  /**
   * Per-instance source-class name passed to every logp call, suffixed with beanCount so log lines
   * from different beans of this class carry different names.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule:"+beanCount;
  /**
   * One logger shared by all instances, bound to the runtimeMessages resource bundle; every call
   * checks isLoggable first, so message strings are only built when the level is on.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");

  public void stopSW_Reply_Elapsed_Duration_For_KPI() throws OMRuntimeException
  {
    // Stopping adds the time since the last start to the accumulated duration and then marks the
    // stopwatch stopped. For example, started at 10:00:00Z with PT10S accumulated and an event
    // created at 10:00:45Z, the total becomes PT55S.
    if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Reply_Elapsed_Duration_For_KPI","Entry: MCIID="+getInstanceID());}
    XsDateTime currentTime = null;
    try
    {
      // The event's creation time is used rather than the clock, so elapsed time follows event
      // time; any exception here, such as an unparsable or missing value, drops to the server-time
      // branch.
      currentTime = new XsDateTime(currentEvent.getCreationTime());
      if( !currentTime.isTimezoned().toBoolean() )
      {
        //Creation time is untimezoned. In the interest of uniformity we will assume that such a creation time
        //is UTC.
        currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Reply_Elapsed_Duration_For_KPI","WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] ProductDataExchangeModuleModule/Reply_Elapsed_Duration_for_KPI.");}
      }
    }
    catch( Exception e )
    {
      //Fall back to using the server time if the creation time cannot be used.
      currentTime = new XsDateTime();
      if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Reply_Elapsed_Duration_For_KPI","WARNING: Reverted to local (server) time to stop stopwatch [SW] ProductDataExchangeModuleModule/Reply_Elapsed_Duration_for_KPI.");}
    }
    // ZERO is the "not running" sentinel, so a second stop, or a stop before any start, changes
    // nothing.
    if( getLastStartedSW_Reply_Elapsed_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean() )
    {
      //Stopwatch is not running. Discard this stop request.
      if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Reply_Elapsed_Duration_For_KPI","Non-accumulating stopwatch is not currently running. The stop request is being discarded.");}
      return;
    }
    if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Reply_Elapsed_Duration_For_KPI","Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime);}
    // This must run before the start time is cleared on the next line, because the subtraction
    // reads that start time; swapping the two lines would subtract ZERO from the current time.
    setAccumulatedSW_Reply_Elapsed_Duration_For_KPI(getAccumulatedSW_Reply_Elapsed_Duration_For_KPI().add( currentTime.subtract(getLastStartedSW_Reply_Elapsed_Duration_For_KPI()) ));
    setLastStartedSW_Reply_Elapsed_Duration_For_KPI(XsDateTime.ZERO);//Set to zero to indicate that the stopwatch is not running.
    if( logger.isLoggable(WsLevel.FINEST) ){logger.logp(WsLevel.FINEST,LOGGER_NAME,"stopSW_Reply_Elapsed_Duration_For_KPI","Non-accumulating stopwatch after modification:  accumulated="+getAccumulatedSW_Reply_Elapsed_Duration_For_KPI());}
    if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Reply_Elapsed_Duration_For_KPI","Exit: MCIID="+getInstanceID());}
  }

  /**
   * Reset always clears the accumulated duration. If the stopwatch is running it keeps running
   * from the current event time, and if it is stopped it stays stopped with a zero total.
   */
  public void resetSW_Reply_Elapsed_Duration_For_KPI() throws OMRuntimeException
  {
    setAccumulatedSW_Reply_Elapsed_Duration_For_KPI(XsDuration.ZERO);
    // Running is tested here as later than ZERO, while stop tests for not equal to ZERO; the two
    // agree for any start time after the sentinel.
    if( getLastStartedSW_Reply_Elapsed_Duration_For_KPI().greaterThan(XsDateTime.ZERO).toBoolean() )
    {
      //The stopwatch is currently running. Reset it and keep it running.
      if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_Reply_Elapsed_Duration_For_KPI","Non-accumulating stopwatch is being reset.");}
      //To reset just set the starter time to the current time.
      XsDateTime currentTime = null;
      try
      {
        // The current time is worked out the same way as in stop: event creation time, forced to
        // UTC when it has no timezone, or server time if reading it fails.
        currentTime = new XsDateTime(currentEvent.getCreationTime());
        if( !currentTime.isTimezoned().toBoolean() )
        {
          //Creation time is untimezoned. In the interest of uniformity we will assume that such a creation time
          //is UTC.
          currentTime = currentTime.getInTimezone(XsDuration.ZERO);
          if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_Reply_Elapsed_Duration_For_KPI","WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] ProductDataExchangeModuleModule/Reply_Elapsed_Duration_for_KPI.");}
        }
      }
      catch( Exception e )
      {
        //Fall back to using the server time if the creation time cannot be used.
        currentTime = new XsDateTime();
        if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_Reply_Elapsed_Duration_For_KPI","WARNING: Reverted to local (server) time to reset stopwatch [SW] ProductDataExchangeModuleModule/Reply_Elapsed_Duration_for_KPI.");}
      }
      // Overwriting only the start time is enough, because accumulated was already zeroed above.
      setLastStartedSW_Reply_Elapsed_Duration_For_KPI(currentTime);
    }
    else
    {
      //The stopwatch is already reset. Nothing to do.
      if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"resetSW_Reply_Elapsed_Duration_For_KPI","Non-accumulating stopwatch is already reset.");}
    }
  }

  /**
   * Termination is just a stop, so the accumulated duration is kept and the start time returns to
   * ZERO.
   */
  public void terminateSW_Reply_Elapsed_Duration_For_KPI() throws OMRuntimeException
  {
    if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"terminateSW_Reply_Elapsed_Duration_For_KPI","Non-accumulating stopwatch is being terminated.");}
    stopSW_Reply_Elapsed_Duration_For_KPI();
  }

  // ===================
  // Trigger support
  // ===================

  public XsBoolean triggerT_SendProductDataTrigger(List<SituationReference> situationList, List<SituationReference> terminateList
  ,MCInstanceProcessingResult ret
  ) throws OMRuntimeException
  {
    // Returns TRUE only when the gating condition held and processing reached the end of the four
    // maps. It returns FALSE if the stop flag was set beforehand, if the condition was false, or
    // if an earlier map's failure set the flag.
    if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_SendProductDataTrigger(List situationList, List terminateList)","Entry: MCIID="+getInstanceID());}
    XsBoolean returnValue = XsBoolean.FALSE;
    // A stop flag already set by earlier work ends the trigger before its condition is even
    // evaluated.
    if( ret.isStopFurtherExecution() )
    {
      if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_SendProductDataTrigger(List situationList, List terminateList)","Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");}
      return XsBoolean.FALSE;
    }
    if( evaluteGatingConditionT_SendProductDataTrigger().toBoolean() )
    {
      if( logger.isLoggable(WsLevel.FINEST) ){logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_SendProductDataTrigger(List situationList, List terminateList)","MCIID="+getInstanceID()+"Firing trigger : [TG] ProductDataExchangeModuleModule/sendProductDataTrigger");}
      // The flag is checked again before each map because the exception handler for the previous
      // map gets ret and may set it, which halts the remaining maps.
      if( ret.isStopFurtherExecution() )
      {
        if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_SendProductDataTrigger(List situationList, List terminateList)","Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");}
        return XsBoolean.FALSE;
      }
      try
      {
        // The maps run in a fixed order: Item ID, Component ID, Product ID, then Supplier. Each
        // runs in its own try block so one failure does not skip the handler for it.
        fireMapMap_101(situationList);
      }
      catch( Throwable t )
      {
        // Describes the failed map for the handler: its display name, its id, the method that ran
        // it, and its source expression.
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Item ID","Item_ID","fireMapMap_101","id:IDFinder(wbm:serialize(SendProductDataProcessEXIT/AdditionalInfo),\"itemId\")",null);
        MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t,executionInformation, ret,getCurrentEvent(), logger, LOGGER_NAME);
      }
      if( ret.isStopFurtherExecution() )
      {
        if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_SendProductDataTrigger(List situationList, List terminateList)","Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");}
        return XsBoolean.FALSE;
      }
      try
      {
        fireMapMap_102(situationList);
      }
      catch( Throwable t )
      {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Component ID","Component_ID","fireMapMap_102","id:IDFinder(wbm:serialize(SendProductDataProcessEXIT/AdditionalInfo),\"componentId\")",null);
        MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t,executionInformation, ret,getCurrentEvent(), logger, LOGGER_NAME);
      }
      if( ret.isStopFurtherExecution() )
      {
        if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_SendProductDataTrigger(List situationList, List terminateList)","Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");}
        return XsBoolean.FALSE;
      }
      try
      {
        fireMapMap_103(situationList);
      }
      catch( Throwable t )
      {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Product ID","Product_ID","fireMapMap_103","id:IDFinder(wbm:serialize(SendProductDataProcessEXIT/AdditionalInfo),\"productId\")",null);
        MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t,executionInformation, ret,getCurrentEvent(), logger, LOGGER_NAME);
      }
      if( ret.isStopFurtherExecution() )
      {
        if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_SendProductDataTrigger(List situationList, List terminateList)","Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");}
        return XsBoolean.FALSE;
      }
      try
      {
        fireMapMap_104(situationList);
      }
      catch( Throwable t )
      {
        MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Supplier","Supplier","fireMapMap_104","id:IDFinder(wbm:serialize(SendProductDataProcessEXIT/AdditionalInfo),\"supplier\")",null);
        MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t,executionInformation, ret,getCurrentEvent(), logger, LOGGER_NAME);
      }
      // No stop check follows the fourth map, so TRUE is returned here even if that map threw and
      // its handler set the flag.
      returnValue = XsBoolean.TRUE;
    }
    else
    {
      returnValue = XsBoolean.FALSE;
    }
    if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_SendProductDataTrigger(List situationList, List terminateList)","Exit: MCIID="+getInstanceID()+" retVal="+returnValue);}
    return returnValue;
  }

  /**
   * Gating condition evaluator.
   * True when the event nature of the current event compares equal to Constants.constant8.
   */
  private XsBoolean evaluteGatingConditionT_SendProductDataTrigger() throws OMRuntimeException
  {
    try
    {
      // fnCompare returns a negative, zero or positive integer. Testing it for numeric equality
      // with ZERO makes the condition true only when the event nature read from the event equals
      // Constants.constant8 exactly, for example a comparison result of 0 yields TRUE.
      return
      (com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean)
      com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
      .fnBoolean(
              com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
              .opNumericEqual(
              com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
              .fnCompare(
              com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.
                xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))
              ,com.ibm.wbimonitor.mm.runtime.Constants.constant8
              )
              ,com.ibm.wbimonitor.xml.server.gen.exp.XsInteger.ZERO
              )
              )
              ;
    }
    catch( Exception e )
    {
      // An OMRuntimeException is rethrown unchanged so it is not wrapped twice; any other
      // exception is wrapped, so callers only ever see OMRuntimeException from this evaluator.
      if( e instanceof OMRuntimeException )
      {
        throw (OMRuntimeException) e;
      }
      else
      {
        throw new OMRuntimeException(e);
      }
    }
  }

  // ===================
  // Framework hooks
  // ===================

  public void complete(EventWrapper event) throws OMRuntimeException
  {
    // Completion is delegated entirely to updateMonitoringContext; its int result is only logged
    // and is not passed back to the caller.
    final String METHOD = "complete()";
    if( logger.isLoggable(WsLevel.FINEST) ){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
    int result = updateMonitoringContext(event);
    if( logger.isLoggable(WsLevel.FINEST) ){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result="+result);}
  }

  public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate","Entry: MCIID="+getInstanceID());}
    //Stop/terminate all timers for the current MC instance.
    terminateTimers(ret);
    XsDateTime currentTime = null;
    try
    {
      // Unlike the stopwatch code, an untimezoned creation time is used here as it is, without
      // being moved to UTC.
      currentTime = new XsDateTime(currentEvent.getCreationTime());
    }
    catch( Exception e )
    {
      currentTime = new XsDateTime();//Fall back to server time.
    }
    setTerminationTime(currentTime);
    // Deletion readiness and the terminated flag on ret are set only after the timers are stopped
    // and the termination time is stored.
    setIsReadyForDeletionWrapperToTrue();
    ret.setTerminated(true);
    if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate","Exit: MCIID="+getInstanceID());}
  }

  /**
   * Each stopwatch is terminated in its own block, so a throw from the Receive stopwatch is
   * handled and the Reply stopwatch is still terminated; these calls do not check the stop flag
   * first.
   */
  public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    {
      try
      {
        terminateSW_Receive_Elapsed_Duration_For_KPI();
      }
      catch( Throwable t )
      {
        // TERMINATE names the operation that failed, so the handler can report which stopwatch
        // action threw.
        StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(),"Receive Elapsed Duration for KPI","Receive_Elapsed_Duration_for_KPI","terminateSW_Receive_Elapsed_Duration_For_KPI","TERMINATE");
        MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
      }
    }
    {
      try
      {
        terminateSW_Reply_Elapsed_Duration_For_KPI();
      }
      catch( Throwable t )
      {
        StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(),"Reply Elapsed Duration for KPI","Reply_Elapsed_Duration_for_KPI","terminateSW_Reply_Elapsed_Duration_For_KPI","TERMINATE");
        MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
      }
    }
  }

  /**
   * Dispatches on situationID, and only 0 is handled; any other ID falls through and does nothing.
   * The XsBoolean result of the trigger is discarded.
   */
  public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList,int situationID,MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    switch( situationID )
    {
      case 0://Trigger T_SENDPRODUCTDATATRIGGER

      // When earlier processing has already set the stop flag, the trigger is skipped entirely.
      if( ret.isStopFurtherExecution() )
      {
        //We have already encountered exception(s) in the current instance. No need to trigger situations. We must return.
        if( logger.isLoggable(WsLevel.FINER) ){logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerSituation::T_SENDPRODUCTDATATRIGGER","Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");}
        return;
      }
      try
      {
        triggerT_SendProductDataTrigger(situationList,terminateList,ret);
      }
      catch( Throwable t )
      {
        // The trigger's source expression is recorded as text for the handler; this block is
        // reached only when the trigger throws something its own map handlers did not catch, such
        // as a failure from the gating evaluator.
        TriggerExecutionInformation triggerExecutionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),"sendProductDataTrigger","sendProductDataTrigger","triggerT_SendProductDataTrigger", "SendProductDataProcessEXIT/BPELData/wbi:eventNature eq \"EXIT\"");
        MCExceptionHandler.handleTriggerExecutionThrowable( getConfig(), t,triggerExecutionInformation, ret,getCurrentEvent(), logger, LOGGER_NAME);
      }
      break;
    }
  }

  // ============================
  // Metadata support
  // ============================

  private final Config CONFIG;
  /**
   * Each exception-handler call in this class receives this configuration.
   */
  public Config getConfig(){return CONFIG;}
  /**
   * One metadata object per instance, holding fixed model and table names.
   */
  private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("ProductDataExchangeModuleModule","ProductDataExchangeModuleModule",true,"PRODUCTDATAEXCHANGEMMODEL","DCL_PRDCTDTXCHN_20091027201113");
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
  {
    // The instance ID is copied in on every call, so the object returned always carries the
    // current persistent ID, and callers always receive the same object.
    staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
    return staticMCInstanceMetadata;
  }
  /**
   * The persistent instance ID rendered as a decimal string; the log lines in this class use it as
   * MCIID.
   */
  public String getInstanceID(){return Long.toString(getPersistentInstanceID());}

  public String getFrameworkInstanceID()
  {
    // The framework ID is the same string as getInstanceID, so both identify the instance the same
    // way.
    return getInstanceID();
  }

  public String getLoggerPrefix()
  {
    // The same stem as the logger's name, but without the class name or the beanCount suffix that
    // LOGGER_NAME carries.
    return "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113";
  }
}
