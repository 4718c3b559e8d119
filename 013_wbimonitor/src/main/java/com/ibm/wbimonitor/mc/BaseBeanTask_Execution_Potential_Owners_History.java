package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * This is the abstract base Java class for monitoring context Task_Execution_Potential_Owners_History.
 * <p>
 * It contains the runtime logic for the maps of this monitoring context, which are run when an
 * Aux_Report_Potential_Owners event arrives.
 */
public abstract class BaseBeanTask_Execution_Potential_Owners_History extends BaseMonitoringContext implements
BaseTask_Execution_Potential_Owners_History {
  /** Identifies the ith bean of this class. Used in debug logging only. */
  public static int counter = 1;
  /** This beans ID. Used in debug logging only. */
  private int beanCount=counter++;
  
  /**
   * The bean count is appended so that log lines from different bean instances can be told apart.
   * This name is passed as the source class in every logp call.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Potential_Owners_History:"+beanCount;
  /**
   * A single static logger, bound to the runtime message bundle, is shared by all beans of this
   * class.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Potential_Owners_History","com.ibm.wbimonitor.server.common.runtimeMessages");

  /** This monitoring context's config. */  
  private final Config CONFIG;
  /**
   * The config is kept for the life of the bean and is handed to MCExceptionHandler through
   * getConfig.
   */
  public BaseBeanTask_Execution_Potential_Owners_History(Config config) {
    CONFIG = config;    
  }
  
  /**
   * This method will be called after a new event is received by the monitor server.  The implementation of this method is code generated
   * based on the event processing activities defined in the monitoring definition.
   * 
   * @param event The new event that has arrived.
   * @throws OMRuntimeException If a processing error occurs.
   */
  public void onIE_Aux_Report_Potential_Owners(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
  	// The isLoggable guard avoids building the message string when FINER is disabled.
  	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Report_Potential_Owners", "Entry: MCIID="+this.getInstanceID()); }
    // This list is handed to every map and then to triggerSitutations, but none of the maps in
    // this class add to it.
    List<SituationReference> situationList = new ArrayList<SituationReference>();
   	//keeps track of MCs that are terminated by situations
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    //Save event to be furnished as a binding to several monitoring functions
    setCurrentEvent(event);
    // Each map runs in its own try/catch, so a failure in one map is recorded in ret through
    // MCExceptionHandler and the remaining maps still run. Order matters here: fireMapMap_1682
    // reads the Time metric that fireMapMap_1679 sets, so 1679 must stay ahead of 1682. If 1679
    // fails, 1682 formats whatever value Time held before this event.
    try {fireMapMap_1679(situationList);} catch (Throwable t) {
      // The label, metric id, method name and map expression are passed only so a failure report
      // can name the map that threw.
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Time","Time","fireMapMap_1679","Aux_Report_Potential_Owners/timestamp",null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);}
    try {fireMapMap_1680(situationList);} catch (Throwable t) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Potential Owners","Potential_Owners","fireMapMap_1680","Aux_Report_Potential_Owners/taskExecutionPotentialOwners",null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);}
    try {fireMapMap_1681(situationList);} catch (Throwable t) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Principal","Principal","fireMapMap_1681","Aux_Report_Potential_Owners/taskExecutionPotentialOwnersPrincipal ",null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);}
    try {fireMapMap_1682(situationList);} catch (Throwable t) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Time (xs format)","Time_xs_format","fireMapMap_1682","fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )",null);
      MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);}
    //trigger situations defined for the monitoring context
    triggerSitutations(situationList,terminateList);    
    //Terminate monitoring contexts that requested so by situation criteria
    terminateInstances(terminateList);
  	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Report_Potential_Owners", "Exit: MCIID="+this.getInstanceID()); }
  }
  /**
   * Fires the Map Activity "Time " after being enabled.
   * 
   * @param situationList - A list that will accumulate references to situations that need to be fired.
   * @throws OMRuntimeException If a processing error occurs.
   */
  public void fireMapMap_1679(List<SituationReference> situationList)  throws OMRuntimeException{
  	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1679(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID()); }
    try {
      //This is generated code for a Map.
      //The input to the expression is taken from the triggering event.
      XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
     	if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1679(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput); }
      //Apply the result
      setM_Time(exprOutput);
    } catch (Exception e) {
      //Wrap checked exception in OM runtime exception
      if (e instanceof OMRuntimeException) {
        // An OMRuntimeException is rethrown as it is, so it is not wrapped a second time.
        throw (OMRuntimeException)e;
      } else {
        // Any other Exception is wrapped so callers only see OMRuntimeException. Errors are not
        // caught here and reach the Throwable catch in onIE_Aux_Report_Potential_Owners.
        throw new OMRuntimeException(e);
      }
    }
	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1679(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID()); }
  }
  /**
   * Fires the Map Activity "Potential_Owners " after being enabled.
   * 
   * @param situationList - A list that will accumulate references to situations that need to be fired.
   * @throws OMRuntimeException If a processing error occurs.
   */
  public void fireMapMap_1680(List<SituationReference> situationList)  throws OMRuntimeException{
  	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1680(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID()); }
    try {
      //This is generated code for a Map.
      //The input to the expression is taken from the triggering event.
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
     	if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1680(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput); }
      //Apply the result
      setM_Potential_Owners(exprOutput);
    } catch (Exception e) {
      //Wrap checked exception in OM runtime exception
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1680(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID()); }
  }
  /**
   * Fires the Map Activity "Time_Xs_Format " after being enabled.
   * 
   * @param situationList - A list that will accumulate references to situations that need to be fired.
   * @throws OMRuntimeException If a processing error occurs.
   */
  public void fireMapMap_1682(List<SituationReference> situationList)  throws OMRuntimeException{
  	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1682(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID()); }
    // The expression adjusts Time to a timezone, turns it into an xs:string, formats it with
    // FormattingUtils and unmarshalls the result back into an XsString. It depends on the Time
    // metric having been set earlier in the same event.
    try {
      //This is generated code for a Map.
      //The input to the expression is the Time metric of this monitoring context.
      XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time()), XsAnyAtomicType.class)), String.class)), XsString.class);
     	if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1682(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput); }
      //Apply the result
      setM_Time_Xs_Format(exprOutput);
    } catch (Exception e) {
      //Wrap checked exception in OM runtime exception
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1682(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID()); }
  }
  /**
   * Fires the Map Activity "Principal " after being enabled.
   * 
   * @param situationList - A list that will accumulate references to situations that need to be fired.
   * @throws OMRuntimeException If a processing error occurs.
   */
  public void fireMapMap_1681(List<SituationReference> situationList)  throws OMRuntimeException{
  	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1681(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID()); }
    try {
      //This is generated code for a Map.
      //The input to the expression is taken from the triggering event.
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)this.getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwnersPrincipal/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
     	if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1681(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput); }
      //Apply the result
      setM_Principal(exprOutput);
    } catch (Exception e) {
      //Wrap checked exception in OM runtime exception
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException)e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1681(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID()); }
  }
  /**
   * Performs processing that is required during the persisting of this monitoring context instance.
   * 
   * @throws OMRuntimeException If a processing error occurs.
   */
  public void complete(EventWrapper event) throws OMRuntimeException {
    // The result of updateMonitoringContext is used only in the exit trace.
    String METHOD = "complete()";
    if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
    int result = this.updateMonitoringContext(event);
    if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result="+result);}
  }
  /**
   * Perform processing that is required to clean up the instance for deletion.
   */
  public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
  	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID="+this.getInstanceID()); }
    //cancel any timers not yet fired at the time of termiantion
    terminateTimers(ret);
    //Record the termination time
    XsDateTime currentTime = null;
    // If the event's creation time cannot be read or converted, the termination time falls back to
    // a no-argument XsDateTime instead of aborting the termination.
    try {
      currentTime = new XsDateTime(currentEvent.getCreationTime());
    } catch (Exception e){currentTime = new XsDateTime();}
    // Timers are cancelled first, then the termination time is stored, and only after that is the
    // instance flagged for deletion and the result marked as terminated.
    this.setTerminationTime(currentTime);
    this.setIsReadyForDeletionWrapperToTrue();
    ret.setTerminated(true);
  	if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID="+this.getInstanceID()); }
  }
  /**
   * Hook for terminating timers not yet executed at the time of instance termination.
   * This monitoring context defines no timers, so there is nothing to do.
   * 
   * @throws OMRuntimeException If a processing error occurs.
   */
  public void terminateTimers(MCInstanceProcessingResult ret) 
  throws OMRuntimeException 
  {
  }
  /**
   * Hook for evaluating a situation in a particular context.
   * This monitoring context defines no situations, so there is nothing to do.
   * 
   * @param situationList A list containing any situations that are fired.
   * @param terminateList A list containing any monitoring context instances that would be terminated.
   * @param situationID ID of the situation to evaluate.
   * @param ret contains diagnostic info about the execution.
   * @throws OMRuntimeException If any processing errors occur. 
   */
  public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList,
  		int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException 
  {
  }
  
  /**
   * Provides easy access to the monitoring context specific config object.
   * 
   * @return The monitor specific config object.
   */
  public Config getConfig() {
    return CONFIG;
  }

  /**
   * Static metadata for this monitoring context's definition.
   */
  private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Potential Owners History","Task_Execution_Potential_Owners_History",false, "GLOBAL_PROCESS_MONITOR","DCL_TSKXCTNPTNT_20100428000000");
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
    // The same metadata object is returned on every call, and its MCI id is overwritten with this
    // instance's persistent id each time.
    staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
    return staticMCInstanceMetadata;
  }
  
  public String getInstanceID()
  {
    // The persistent id is rendered as a decimal string.
    return Long.toString(getPersistentInstanceID());
  }
  
  public String getFrameworkInstanceID()
  {
    // The framework instance id is always the same as the instance id.
    return getInstanceID();
  }
  
  public String getLoggerPrefix() {
    // This prefix must match the leading part of the logger name used above.
    return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
  }
}
