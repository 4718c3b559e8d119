/*
 * Handles one kind of inbound event for a monitoring context instance. It copies the event's
 * timestamp, potential owners and principal into metrics, then builds a formatted time string from
 * the stored time. onIE_Aux_Report_Potential_Owners sets the current event and runs four map
 * methods in a fixed order. Each map runs in its own guard, so a failure is reported into the
 * processing result and the next map still runs. Situations are then triggered and instances
 * terminated. The remaining methods handle completion, termination, configuration, metadata and
 * instance ids.
 */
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

public abstract class BaseBeanProcess_Execution_Step_Potential_Owners_History 
    extends BaseMonitoringContext implements BaseProcess_Execution_Step_Potential_Owners_History {
   /**
    * Shared across all instances: each new instance takes the current value and advances it by
    * one, so the first instance gets 1 and the second gets 2.
    */
   public static int counter = 1;
   private int beanCount = counter++;
   /**
    * Appends this instance's number to the class name and is passed as the source class to every
    * logp call, so log lines can be told apart per instance, for example ending in ":1" or ":2".
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step_Potential_Owners_History:" + beanCount;
   /**
    * One static logger shared by all instances, bound to the runtime messages resource bundle.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step_Potential_Owners_History", "com.ibm.wbimonitor.server.common.runtimeMessages");
   
   /**
    * Set once in the constructor and returned by getConfig, which the map exception handler is
    * given when a map fails.
    */
   private final Config CONFIG;
   public BaseBeanProcess_Execution_Step_Potential_Owners_History(Config config){
      super();
      this.CONFIG = config;
   }
   
   public void onIE_Aux_Report_Potential_Owners(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Report_Potential_Owners", "Entry: MCIID="+getInstanceID());
      }
      // Neither list is added to by the four maps in this class; both are handed on to
      // triggerSitutations and terminateInstances once all maps have run.
      List situationList = new ArrayList();
      List terminateList = new ArrayList();
      // Must precede the maps, because each of them reads its input through getCurrentEvent.
      setCurrentEvent(event);
      try {
         // Throwable is caught, Errors included, so a failing map never stops later maps; the
         // handler records the failure in ret instead.
         fireMapMap_13(situationList);
      }
      catch (Throwable t) {
         // Records the metric's display name and id, the map method and its source expression,
         // which the handler uses when it reports the failure against ret.
         MapExecutionInformation executionInformation =
            new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time","Time", "fireMapMap_13", "Aux_Report_Potential_Owners/timestamp", null);
         MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }
      try {
         fireMapMap_14(situationList);
      }
      catch (Throwable t) {
         MapExecutionInformation executionInformation =
            new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Potential Owners","Potential_Owners", "fireMapMap_14", "Aux_Report_Potential_Owners/processExecutionStepPotentialOwners", null);
         MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }
      try {
         fireMapMap_15(situationList);
      }
      catch (Throwable t) {
         MapExecutionInformation executionInformation =
            new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Principal","Principal", "fireMapMap_15", "Aux_Report_Potential_Owners/principal", null);
         MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }
      try {
         // Runs after fireMapMap_13 because it reads the Time metric; if that map failed, Time
         // keeps whatever value it held before this event.
         fireMapMap_16(situationList);
      }
      catch (Throwable t) {
         MapExecutionInformation executionInformation =
            new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time (xs format)","Time_xs_format", "fireMapMap_16", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )", null);
         MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
      }
      // Triggering comes first so that terminateInstances receives whatever terminateList holds
      // once triggering is done.
      triggerSitutations(situationList, terminateList);
      terminateInstances(terminateList);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Report_Potential_Owners", "Exit: MCIID="+getInstanceID());
      }
   }
   
   public void fireMapMap_13(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
      }
      try {
         // Reads the text of the event's timestamp element as a String and converts it to an
         // xs:dateTime before storing it as the Time metric.
         XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull( (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_13(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+newValue);
         }
         setM_Time(newValue);
      }
      catch (Exception e) {
         // An OMRuntimeException is rethrown unchanged so it is not wrapped twice; any other
         // Exception is wrapped, so callers only ever see OMRuntimeException.
         if (e instanceof OMRuntimeException)
            throw (OMRuntimeException)e;
         else
            throw new OMRuntimeException(e);
      }
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
      }
   }
   
   public void fireMapMap_14(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
      }
      try {
         // Same pattern as the timestamp map, reading the potentialOwners element text into the
         // Potential Owners metric as an xs:string.
         XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull( (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepPotentialOwners/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_14(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+newValue);
         }
         setM_Potential_Owners(newValue);
      }
      catch (Exception e) {
         if (e instanceof OMRuntimeException)
            throw (OMRuntimeException)e;
         else
            throw new OMRuntimeException(e);
      }
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
      }
   }
   
   public void fireMapMap_16(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
      }
      try {
         // Evaluated inside out: the Time metric is adjusted to a timezone, marshalled to an
         // atomic type, cast to xs:string, marshalled to a Java String, formatted by
         // FormattingUtils, and finally unmarshalled back into an XsString. This mirrors the
         // expression recorded for this map in onIE_Aux_Report_Potential_Owners.
         XsString newValue = (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone( getM_Time()),  XsAnyAtomicType.class)),  String.class)),  XsString.class);
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_16(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+newValue);
         }
         setM_Time_Xs_Format(newValue);
      }
      catch (Exception e) {
         if (e instanceof OMRuntimeException)
            throw (OMRuntimeException)e;
         else
            throw new OMRuntimeException(e);
      }
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
      }
   }
   
   public void fireMapMap_15(List<SituationReference> situationList) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList)", "Entry: MCIID="+getFrameworkInstanceID());
      }
      try {
         // Reads the principal element text into the Principal metric as an xs:string.
         XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull( (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:principal/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_15(List situationList)", "MCIID="+getFrameworkInstanceID()+" NewValue="+newValue);
         }
         setM_Principal(newValue);
      }
      catch (Exception e) {
         if (e instanceof OMRuntimeException)
            throw (OMRuntimeException)e;
         else
            throw new OMRuntimeException(e);
      }
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList, boolean executeExpr)", "Exit: MCIID="+getFrameworkInstanceID());
      }
   }
   
   public void complete(EventWrapper event) throws OMRuntimeException {
      final String METHOD = "complete()";
      if (logger.isLoggable(WsLevel.FINEST)) {
               logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      // Delegates the whole update to updateMonitoringContext; the returned int is only logged and
      // is not checked here.
      int result = updateMonitoringContext(event);
      if (logger.isLoggable(WsLevel.FINEST)) {
               logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
      }
   }
   
   public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID="+getInstanceID());
      }
      // Called first, but its body in this class is empty, so nothing is cancelled here.
      terminateTimers(ret);
      XsDateTime currentTime = null;
      // The termination time comes from the current event's creation time; if reading it throws,
      // for example when no event is set, the no-argument XsDateTime is used instead.
      try{
          currentTime = new XsDateTime(currentEvent.getCreationTime());
      }catch(Exception e){
          currentTime = new XsDateTime();
      }
      setTerminationTime(currentTime);
      // After the termination time is set, the instance is flagged for deletion and ret reports
      // the termination to the caller.
      setIsReadyForDeletionWrapperToTrue();
      ret.setTerminated(true);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID="+getInstanceID());
      }
   }
   
   public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
   }
   
   /**
    * Empty body, so every situation id passed in is ignored and neither list is changed.
    */
   public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
   }
   
    
    /**{@inheritDoc}**/
    @Override public Config getConfig() {
        return CONFIG;
    }
    
    /**
     * Created once per instance; the names and identifiers are fixed, and only the instance id is
     * refreshed on each read.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Potential Owners History", "Process_Execution_Step_Potential_Owners_History", false, "GLOBAL_PROCESS_MONITOR", "DCL_PRCSSXCTNS4_20100428000000");
    /**{@inheritDoc}**/
    @Override public StaticMCInstanceMetadata getStaticMCInstanceMetadata(){
        // Overwrites the id on the same shared object each time, so any caller holding an earlier
        // reference sees the new id.
        staticMCInstanceMetadata.setMciID( getPersistentInstanceID() );
        return staticMCInstanceMetadata;
    }
        /** Returns the monitoring context instance id.
     *  @return It returns the monitoring context instance id.
     */
    @Override
    public String getInstanceID() {
    	// The persistent id rendered in decimal, for example 42 becomes "42"; this string is what
    	// the entry and exit log lines show as MCIID.
    	return Long.toString(getPersistentInstanceID());
    }
    
    /** Returns the framework instance id, which is the monitoring context instance id.
     *  @return It returns the monitoring context instance id.
     */
    public String getFrameworkInstanceID() {
    	return getInstanceID();
    }
    
    public String getLoggerPrefix() {
    	// Matches the start of the name used in LOGGER_NAME and the static logger, without the
    	// class name or the per-instance number.
    	return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }
}
