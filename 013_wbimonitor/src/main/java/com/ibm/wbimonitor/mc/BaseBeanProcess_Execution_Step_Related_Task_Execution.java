/*
 * Turns each related-task-execution update event into metric values on one monitoring-context
 * instance, then runs that instance's triggers. onIE_Aux_Related_Task_Execution_Update first runs
 * the fireMapMap methods, which copy or derive metrics from the event. It then hands the trigger
 * IDs it collected to triggerSitutations, and triggerSituation dispatches such IDs to the
 * triggerT_ methods. Those triggers test gating conditions against metric values and remembered
 * prior results, then update this instance or its parent step and process contexts. Every step's
 * failure goes to MCExceptionHandler with the shared MCInstanceProcessingResult, whose stop flag
 * cuts off the steps still to come.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base for the Related Task Execution monitoring context. The metric getters and setters,
 * the parent lookups and the last-evaluation storage used here are not declared in this class, so
 * they come from the base class, the implemented interface or a subclass. Each instance owns its
 * Config and a StaticMCInstanceMetadata describing itself, and works against the event installed
 * by setCurrentEvent.
 */
public abstract class BaseBeanProcess_Execution_Step_Related_Task_Execution extends BaseMonitoringContext implements BaseProcess_Execution_Step_Related_Task_Execution {

  /**
   * Static and shared by all instances: each construction reads it and advances it by one, so it
   * always holds the number the next instance will receive.
   */
  public static int counter = 1;
  /**
   * Taken from counter at construction: the first instance built gets 1, the second 2, and so on.
   * It only serves to tell instances apart in log output.
   */
  private int beanCount = counter++;
  /**
   * Per-instance source name for every logp call: the model's class path, then ':' and beanCount.
   * Log lines from different instances can be told apart even though they share one static logger.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step_Related_Task_Execution:" + beanCount;
  /**
   * One logger for all instances, bound to a resource bundle of runtime messages. The name given
   * here carries no instance suffix, which is why each logp call supplies LOGGER_NAME separately.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step_Related_Task_Execution",
    "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Set once in the constructor and handed to every MCExceptionHandler call through getConfig.
   */
  private final Config CONFIG;
  /**
   * Situation IDs for the four triggers. The update handler and the duration-changed trigger pass
   * them to addTriggeredElement, and triggerSituation switches on them. They must stay distinct,
   * because each case label selects a different trigger method.
   */
  static final int T_AUX_CREATED = 0;
  static final int T_AUX_NESTED_SUBTASK_EXISTS = 1;
  static final int T_AUX_WAITING_FOR_SUBTASK_DURATION_CHANGED = 2;
  static final int T_AUX_SAVE_WAITING_FOR_SUBTASK_DURATION = 3;
  
  /**
   * Calls the base constructor, then stores config. Nothing else is set up here, so the instance
   * has no current event until the update handler calls setCurrentEvent.
   */
  public BaseBeanProcess_Execution_Step_Related_Task_Execution(Config config) {
    super();
    CONFIG = config;
  }

  /**
   * Entry point for an update event aimed at this instance. The order of the map calls matters:
   * the '(xs format)' maps 79 to 85 read metrics written by earlier maps in the same pass, for
   * example map 79 formats the Waiting_Duration that map 57 has just set. Each map has its own try
   * block, so a failing map is reported and the remaining maps still run. This method does not
   * check the stop flag between maps.
   */
  public void onIE_Aux_Related_Task_Execution_Update(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Related_Task_Execution_Update", "Entry: MCIID=" + this.getInstanceID());
    }    
    
    // situationList collects the trigger IDs to run for this event and is also handed to every map
    // and trigger. terminateList is passed to triggerSitutations and then to terminateInstances.
    List<SituationReference> situationList = new ArrayList<SituationReference>();
    List<SituationReference> terminateList = new ArrayList<SituationReference>();
    
    // Must come before the maps, because every map reads its input through getCurrentEvent.
    setCurrentEvent(event);
    
    /* Execute the maps on incoming edges of Related Task Execution Update */
    try {
      // On failure, MapExecutionInformation records the metric display name, the metric ID, the
      // method name and the model expression. That recorded expression text is the rule each
      // fireMapMap method implements, so it is the reference when changing a map.
      fireMapMap_52(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Total Duration", "Total_Duration", "fireMapMap_52", "xs:dayTimeDuration(Aux_Related_Task_Execution_Update/taskExecutionTotalDuration)", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_53(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Time Started", "Time_Started", "fireMapMap_53", "Aux_Related_Task_Execution_Update/taskExecutionTimeStarted", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_54(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Fault Name", "Fault_Name", "fireMapMap_54", "Aux_Related_Task_Execution_Update/taskExecutionFaultName", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_55(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Time Ended", "Time_Ended", "fireMapMap_55", "Aux_Related_Task_Execution_Update/taskExecutionTimeEnded", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_56(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Aux Start Times Hierarchy", "Aux_Start_Times_Hierarchy", "fireMapMap_56", "Aux_Related_Task_Execution_Update/taskExecutionAuxStartTimesHierarchy", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_57(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Waiting Duration", "Waiting_Duration", "fireMapMap_57", "xs:dayTimeDuration(Aux_Related_Task_Execution_Update/taskExecutionWaitingDuration)", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_58(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Escalations", "Escalations", "fireMapMap_58", "Aux_Related_Task_Execution_Update/taskExecutionEscalations", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_59(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Waiting For Subtask Duration", "Waiting_For_Subtask_Duration", "fireMapMap_59", "xs:dayTimeDuration(Aux_Related_Task_Execution_Update/taskExecutionWaitingForSubtaskDuration)", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_60(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Name", "Name", "fireMapMap_60", "if ( fn:string-length(Aux_Related_Task_Execution_Update/taskExecutionName) > 0 ) then Aux_Related_Task_Execution_Update/taskExecutionName else Name", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_61(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Potential Owners", "Potential_Owners", "fireMapMap_61", "Aux_Related_Task_Execution_Update/taskExecutionPotentialOwners", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_62(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "State History", "State_History", "fireMapMap_62", "Aux_Related_Task_Execution_Update/taskExecutionStateHistory", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_63(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "ID", "ID", "fireMapMap_63", "if ( fn:string-length(Aux_Related_Task_Execution_Update/taskExecutionID) > 0 ) then Aux_Related_Task_Execution_Update/taskExecutionID else ID", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_64(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Qualified Name", "Qualified_Name", "fireMapMap_64", "if ( fn:string-length(Aux_Related_Task_Execution_Update/taskExecutionQualifiedName) > 0 ) then Aux_Related_Task_Execution_Update/taskExecutionQualifiedName else Qualified_Name", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_65(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Task Definition Name", "Task_Definition_Name", "fireMapMap_65", "if ( fn:string-length(Aux_Related_Task_Execution_Update/taskExecutionTaskDefinitionName) > 0 ) then Aux_Related_Task_Execution_Update/taskExecutionTaskDefinitionName else Task_Definition_Name", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_66(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Task Instance Name", "Task_Instance_Name", "fireMapMap_66", "Aux_Related_Task_Execution_Update/taskExecutionTaskInstanceName", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_67(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "State", "State", "fireMapMap_67", "if ( fn:string-length(Aux_Related_Task_Execution_Update/taskExecutionState) > 0 ) then Aux_Related_Task_Execution_Update/taskExecutionState else State", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_68(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Description", "Description", "fireMapMap_68", "Aux_Related_Task_Execution_Update/taskExecutionDescription", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_69(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Working Duration", "Working_Duration", "fireMapMap_69", "xs:dayTimeDuration(Aux_Related_Task_Execution_Update/taskExecutionWorkingDuration)", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_70(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Identifier", "Identifier", "fireMapMap_70", "Aux_Related_Task_Execution_Update/taskExecutionIdentifier", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_71(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "State Timestamp", "State_Timestamp", "fireMapMap_71", "Aux_Related_Task_Execution_Update/taskExecutionStateTimestamp", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_72(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Fault Message", "Fault_Message", "fireMapMap_72", "Aux_Related_Task_Execution_Update/taskExecutionFaultMessage", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    // The Nesting_Depth set here feeds the Aux_Nested_Subtask_Exists gating condition, which is
    // evaluated only after all maps have run.
    try {
      fireMapMap_73(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Nesting Depth", "Nesting_Depth", "fireMapMap_73", "if ( fn:exists(Aux_Related_Task_Execution_Update/taskExecutionNestingDepth) ) then Aux_Related_Task_Execution_Update/taskExecutionNestingDepth else Nesting_Depth", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_74(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Parent Task Identifier", "Parent_Task_Identifier", "fireMapMap_74", "Aux_Related_Task_Execution_Update/taskExecutionParentTaskIdentifier", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_75(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Task Definition Identifier", "Task_Definition_Identifier", "fireMapMap_75", "if ( fn:string-length(Aux_Related_Task_Execution_Update/taskExecutionTaskDefinitionIdentifier) > 0 ) then Aux_Related_Task_Execution_Update/taskExecutionTaskDefinitionIdentifier else Task_Definition_Identifier", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_76(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Owner", "Owner", "fireMapMap_76", "if ( fn:string-length(Aux_Related_Task_Execution_Update/taskExecutionOwner) > 0 ) then Aux_Related_Task_Execution_Update/taskExecutionOwner else Owner", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_77(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Task Structure", "Task_Structure", "fireMapMap_77", "Aux_Related_Task_Execution_Update/taskExecutionIndentedName", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_78(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Subtasks", "Subtasks", "fireMapMap_78", "Aux_Related_Task_Execution_Update/taskExecutionSubtasks", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    // From here on, the maps derive formatted strings from values already stored on this instance
    // rather than from the event. They must stay after the maps that set those values: 57, 52, 53,
    // 71, 59, 69 and 55.
    try {
      fireMapMap_79(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Waiting Duration (xs format)", "Waiting_Duration_full", "fireMapMap_79", "xs:string(Waiting_Duration)", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_80(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Total Duration (xs format)", "Total_Duration_xs", "fireMapMap_80", "xs:string(Total_Duration)", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_81(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Time Started (xs format)", "Time_Started_xs_format", "fireMapMap_81", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Started ) ) )", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_82(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "State Timestamp (xs format)", "State_Timestamp_xs_format", "fireMapMap_82", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( State_Timestamp ) ) )", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_83(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Waiting For Subtask Duration (xs format)", "Waiting_For_Subtask_Duration_xs_format", "fireMapMap_83", "xs:string(Waiting_For_Subtask_Duration)", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_84(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Working Duration (xs format)", "Working_Duration_xs_format", "fireMapMap_84", "xs:string(Working_Duration)", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    try {
      fireMapMap_85(situationList );
    } catch ( Throwable t ) {
      MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Time Ended (xs format)", "Time_Ended_xs_format", "fireMapMap_85", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) )", null );
      MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
    }
    /* Add the triggered elements */
      addTriggeredElement(situationList, this, T_AUX_CREATED, ret);
      // With the Aux_Created call just above, this hands three of the four trigger IDs to
      // addTriggeredElement: created, then nested-subtask, then duration-changed. The save ID is
      // not added here; the duration-changed trigger adds it when it fires.
      addTriggeredElement(situationList, this, T_AUX_NESTED_SUBTASK_EXISTS, ret);
      addTriggeredElement(situationList, this, T_AUX_WAITING_FOR_SUBTASK_DURATION_CHANGED, ret);
    
    
    // Runs only after every map has finished, so the gating conditions evaluate against the metric
    // values this event produced.
    triggerSitutations(situationList, terminateList);
    
    // Comes after triggering, so any instances listed for termination are ended only once all
    // triggers for this event have run.
    terminateInstances(terminateList);
    
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Related_Task_Execution_Update", "Exit: MCIID=" + this.getInstanceID());
    }
  }
  
  /**
   * Sets Total_Duration from the event's taskExecutionTotalDuration text. The string is parsed as
   * an xs:duration, marshalled to a generic atomic value and then cast to a day-time duration,
   * which carries out the xs:dayTimeDuration(...) cast in the model expression. Map 80 later
   * formats the stored result.
   */
  public void fireMapMap_52(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_52(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      // getScalarValueOf takes the path into the event, the model identifier string and the wanted
      // Java type. Its result is cast to String before conversion.
      XsDuration exprOutput = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDuration_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTotalDuration/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_52(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Total_Duration( exprOutput );
    } catch (Exception e) {
      // Any exception other than OMRuntimeException is wrapped, so this catch rethrows only
      // OMRuntimeException. Errors are not caught here and reach the caller's Throwable handler
      // unchanged.
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_52(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Sets Time_Started by parsing the event's taskExecutionTimeStarted text as an xs:dateTime. Map
   * 81 later reads this value to build Time_Started_xs_format, so this map must run first.
   */
  public void fireMapMap_53(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_53(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTimeStarted/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_53(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Time_Started( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_53(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Copies the event's taskExecutionFaultName text into Fault_Name as an xs:string. There is no
   * fallback to the stored value, unlike the conditional maps such as 60.
   */
  public void fireMapMap_54(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_54(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionFaultName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_54(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Fault_Name( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_54(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Sets Time_Ended from taskExecutionTimeEnded as an xs:dateTime. Map 85 formats it afterwards in
   * the same pass.
   */
  public void fireMapMap_55(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_55(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTimeEnded/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_55(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Time_Ended( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_55(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Stores the event's taskExecutionAuxStartTimesHierarchy text as an xs:string in
   * Aux_Start_Times_Hierarchy, without interpreting it.
   */
  public void fireMapMap_56(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_56(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionAuxStartTimesHierarchy/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_56(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Aux_Start_Times_Hierarchy( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_56(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Same parse, marshal and cast chain as map 52, here for Waiting_Duration. Map 79 depends on
   * this value being set earlier in the same pass.
   */
  public void fireMapMap_57(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_57(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsDuration exprOutput = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDuration_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWaitingDuration/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_57(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Waiting_Duration( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_57(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Parses taskExecutionEscalations as an xs:integer into Escalations. A conversion failure is
   * wrapped below and reported by the caller's map handler, and the other maps still run.
   */
  public void fireMapMap_58(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_58(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      // The integer maps use xsInteger_PreservingNull on the scalar text, just as the string maps
      // use xsString_PreservingNull.
      XsInteger exprOutput = XPathFunctionsAndOperators.xsInteger_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionEscalations/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_58(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Escalations( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_58(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Sets Waiting_For_Subtask_Duration as a day-time duration. The duration-changed gating
   * condition compares this value with Aux_Saved_Waiting_For_Subtask_Duration, and map 83 formats
   * it.
   */
  public void fireMapMap_59(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_59(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsDuration exprOutput = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDuration_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWaitingForSubtaskDuration/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_59(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Waiting_For_Subtask_Duration( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_59(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Keeps the stored Name unless the event's taskExecutionName passes a length test. Its string
   * length is compared with Constants.constant2 by a general greater-than, and the event value is
   * used only when that test is true. The recorded expression for this map reads
   * 'string-length(...) > 0', so an update with an empty name leaves an existing Name in place.
   */
  public void fireMapMap_60(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_60(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      // The event path is read twice, once for the length test and once for the value, both from
      // the same current event.
      XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), 
                          Constants.constant2)
            ).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
                       : getM_Name();
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_60(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      // Written even when the fallback branch chose getM_Name(); in that case the setter receives
      // the unchanged value.
      setM_Name( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_60(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Stores the taskExecutionPotentialOwners text unchanged as an xs:string in Potential_Owners,
   * with no fallback.
   */
  public void fireMapMap_61(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_61(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_61(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Potential_Owners( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_61(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Stores taskExecutionStateHistory as an xs:string in State_History. The new value is built from
   * the event alone, without reference to the history already stored.
   */
  public void fireMapMap_62(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_62(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStateHistory/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_62(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_State_History( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_62(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Applies the same keep-unless-present rule as map 60 to ID, taken from taskExecutionID. Text
   * that fails the length test leaves getM_ID() in place.
   */
  public void fireMapMap_63(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_63(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), 
                          Constants.constant2)
            ).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
                       : getM_ID();
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_63(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_ID( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_63(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Derives Waiting_Duration_Full as the xs:string form of the stored Waiting_Duration: the
   * duration is marshalled to a generic atomic value and passed to xsStringAtomic. It reads the
   * metric, not the event, so it reflects the result map 57 produced earlier in the same pass.
   */
  public void fireMapMap_79(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_79(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(getM_Waiting_Duration(), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_79(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Waiting_Duration_Full( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_79(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Keep-unless-present rule, as in map 60, for Qualified_Name taken from
   * taskExecutionQualifiedName.
   */
  public void fireMapMap_64(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_64(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionQualifiedName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), 
                          Constants.constant2)
            ).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionQualifiedName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
                       : getM_Qualified_Name();
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_64(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Qualified_Name( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_64(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Keep-unless-present rule, as in map 60, for Task_Definition_Name taken from
   * taskExecutionTaskDefinitionName.
   */
  public void fireMapMap_65(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_65(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), 
                          Constants.constant2)
            ).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
                       : getM_Task_Definition_Name();
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_65(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Task_Definition_Name( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_65(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * xs:string form of Total_Duration, stored in Total_Duration_Xs. It relies on map 52 having set
   * Total_Duration earlier in the same pass.
   */
  public void fireMapMap_80(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_80(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(getM_Total_Duration(), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_80(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Total_Duration_Xs( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_80(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Copies taskExecutionTaskInstanceName into Task_Instance_Name every time, with no fallback to
   * the stored value.
   */
  public void fireMapMap_66(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_66(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskInstanceName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_66(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Task_Instance_Name( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_66(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Builds Time_Started_xs_format from the stored Time_Started, which map 53 sets. Read from the
   * inside out: the dateTime is adjusted to a timezone, marshalled to a generic atomic value and
   * cast to xs:string. That string is marshalled to a Java String for
   * FormattingUtils.formatDateTimeValue, and the formatted result is unmarshalled back into an
   * XsString.
   */
  public void fireMapMap_81(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_81(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      // The two marshal layers have different targets. InternalMarshall is asked for an
      // XsAnyAtomicType, while JAXBMarshall is asked for a Java String and then for an XsString
      // around the formatting call.
      XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall( 
          FormattingUtils.formatDateTimeValue( 
              (String) JAXBMarshall.instance.marshall( 
                  XPathFunctionsAndOperators.xsStringAtomic( 
                      (XsAnyAtomicType) InternalMarshall.instance.marshall( 
                          XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone( 
                              getM_Time_Started() ), XsAnyAtomicType.class ) ), String.class ) ), XsString.class );
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_81(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Time_Started_Xs_Format( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_81(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Keep-unless-present rule for State, taken from taskExecutionState. Map 71 takes
   * State_Timestamp every time, so an event with an empty state can still change the timestamp
   * while State keeps its old value.
   */
  public void fireMapMap_67(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_67(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), 
                          Constants.constant2)
            ).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
                       : getM_State();
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_67(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_State( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_67(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Copies taskExecutionDescription into Description as an xs:string, with no fallback.
   */
  public void fireMapMap_68(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_68(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionDescription/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_68(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Description( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_68(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Same formatting chain as map 81, applied to State_Timestamp, which map 71 sets in the same
   * pass. The result goes to State_Timestamp_xs_format.
   */
  public void fireMapMap_82(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_82(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall( 
          FormattingUtils.formatDateTimeValue( 
              (String) JAXBMarshall.instance.marshall( 
                  XPathFunctionsAndOperators.xsStringAtomic( 
                      (XsAnyAtomicType) InternalMarshall.instance.marshall( 
                          XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone( 
                              getM_State_Timestamp() ), XsAnyAtomicType.class ) ), String.class ) ), XsString.class );
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_82(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_State_Timestamp_Xs_Format( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_82(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Parse, marshal and cast chain for Working_Duration from taskExecutionWorkingDuration. Map 84
   * formats this value afterwards.
   */
  public void fireMapMap_69(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_69(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsDuration exprOutput = XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsDuration_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkingDuration/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_69(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Working_Duration( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_69(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Copies taskExecutionIdentifier into Identifier as an xs:string every time, with no fallback.
   */
  public void fireMapMap_70(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_70(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_70(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Identifier( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_70(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Sets State_Timestamp by parsing taskExecutionStateTimestamp as an xs:dateTime. Map 82 formats
   * it later in the pass.
   */
  public void fireMapMap_71(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_71(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionStateTimestamp/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_71(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_State_Timestamp( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_71(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Copies taskExecutionFaultMessage into Fault_Message as an xs:string, with no fallback.
   */
  public void fireMapMap_72(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_72(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionFaultMessage/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_72(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Fault_Message( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_72(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Keeps Nesting_Depth unless the event contains taskExecutionNestingDepth. Unlike the string
   * maps, presence is tested with fnExists over getValueOf, whose matches are converted to a list
   * of integers. The scalar value is parsed as an xs:integer only when that list is non-empty.
   */
  public void fireMapMap_73(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_73(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      // The list form serves only the existence test. The value actually stored comes from a
      // second, scalar read of the same path.
      XsInteger exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsInteger_from_ListOfString( 
                          getCurrentEvent().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionNestingDepth/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) ))
            ).toBoolean() ? XPathFunctionsAndOperators.xsInteger_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionNestingDepth/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
                       : getM_Nesting_Depth();
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_73(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Nesting_Depth( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_73(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * xs:string form of Waiting_For_Subtask_Duration, which map 59 sets, stored in
   * Waiting_For_Subtask_Duration_Xs_Format.
   */
  public void fireMapMap_83(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_83(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(getM_Waiting_For_Subtask_Duration(), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_83(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Waiting_For_Subtask_Duration_Xs_Format( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_83(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * xs:string form of Working_Duration, which map 69 sets, stored in Working_Duration_Xs_Format.
   */
  public void fireMapMap_84(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_84(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(getM_Working_Duration(), XsAnyAtomicType.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_84(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Working_Duration_Xs_Format( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_84(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Copies taskExecutionParentTaskIdentifier into Parent_Task_Identifier every time, with no
   * fallback.
   */
  public void fireMapMap_74(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_74(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionParentTaskIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_74(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Parent_Task_Identifier( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_74(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Keep-unless-present rule, as in map 60, for Task_Definition_Identifier.
   */
  public void fireMapMap_75(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_75(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), 
                          Constants.constant2)
            ).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTaskDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
                       : getM_Task_Definition_Identifier();
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_75(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Task_Definition_Identifier( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_75(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Same formatting chain as map 81, applied to Time_Ended, which map 55 sets. The result goes to
   * Time_Ended_xs_format.
   */
  public void fireMapMap_85(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_85(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = (XsString) JAXBMarshall.instance.unmarshall( 
          FormattingUtils.formatDateTimeValue( 
              (String) JAXBMarshall.instance.marshall( 
                  XPathFunctionsAndOperators.xsStringAtomic( 
                      (XsAnyAtomicType) InternalMarshall.instance.marshall( 
                          XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone( 
                              getM_Time_Ended() ), XsAnyAtomicType.class ) ), String.class ) ), XsString.class );
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_85(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Time_Ended_Xs_Format( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_85(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Keep-unless-present rule, as in map 60, for Owner taken from taskExecutionOwner.
   */
  public void fireMapMap_76(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_76(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionOwner/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))), 
                          Constants.constant2)
            ).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionOwner/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))
                       : getM_Owner();
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_76(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Owner( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_76(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Fills Task_Structure from the event's taskExecutionIndentedName element. The metric and source
   * names differ, as the expression recorded for map 77 in the update handler shows.
   */
  public void fireMapMap_77(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_77(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIndentedName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_77(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Task_Structure( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_77(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Parses taskExecutionSubtasks as an xs:integer into this context's Subtasks. This is separate
   * from the C_Subtasks counters on the parent contexts, which the nested-subtask trigger raises.
   */
  public void fireMapMap_78(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_78(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsInteger exprOutput = XPathFunctionsAndOperators.xsInteger_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionSubtasks/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_78(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Subtasks( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_78(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Not run by the update handler; the Aux_Created trigger fires it. It walks up three parent
   * levels and copies that ancestor's Identifier into Process_Definition_Identifier when the
   * length test against Constants.constant2 passes; otherwise it keeps the stored value. The
   * recorded expression for this map is '../../../Identifier'.
   */
  public void fireMapMap_120(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_120(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      // Both the test and the chosen value walk the parent chain afresh.
      XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(getParentMC().getParentMC().getParentMC().getM_Identifier()), 
                          Constants.constant2)
            ).toBoolean() ? getParentMC().getParentMC().getParentMC().getM_Identifier()
                       : getM_Process_Definition_Identifier();
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_120(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Process_Definition_Identifier( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_120(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Fired from the Aux_Created trigger. It takes the parent step context's Qualified_Name as
   * Step_Definition_Qualified_Name when that name passes the length test, and otherwise keeps the
   * current value.
   */
  public void fireMapMap_121(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_121(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(XPathFunctionsAndOperators.fnStringLength(getParentMC().getM_Qualified_Name()), 
                          Constants.constant2)
            ).toBoolean() ? getParentMC().getM_Qualified_Name()
                       : getM_Step_Definition_Qualified_Name();
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_121(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Step_Definition_Qualified_Name( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_121(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Records the current Waiting_For_Subtask_Duration as Aux_Saved_Waiting_For_Subtask_Duration.
   * Only the save trigger runs this map, and the value it stores is the baseline for the next
   * duration-changed check and for the process context's map 125.
   */
  public void fireMapMap_122(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_122(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
    }
    
    try {
      XsDuration exprOutput = getM_Waiting_For_Subtask_Duration();
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_122(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
      }
      setM_Aux_Saved_Waiting_For_Subtask_Duration( exprOutput );
    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_122(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }
  }
  
  
  /**
   * Fires when its gating condition first changes to true, and when it does, runs maps 120 and 121
   * to copy identifying values down from the ancestors. It returns TRUE once both map calls have
   * been made, whether or not they failed. Stopping part way returns FALSE even though map 120 may
   * already have run.
   */
  public XsBoolean triggerT_Aux_Created(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Created(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
    }
    
    // Evaluate the gating condition to determine if the trigger should fire
    XsBoolean returnValue = XsBoolean.FALSE;
    // The stop flag is checked before the gating condition, so a halted run does not update the
    // stored last evaluation.
    if (ret.isStopFurtherExecution()){
      if (logger.isLoggable(WsLevel.FINER) == true) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Created(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
      }
      return XsBoolean.FALSE;
    }
    // Evaluating the condition has a side effect: on a change it stores the new evaluation, so a
    // second evaluation in the same state does not fire again.
    if (evaluteGatingConditionT_Aux_Created().toBoolean()) {
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Created(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_Related_Task_Execution/Aux_Created");
     }
      // Process any outgoing maps attached to any outgoing edges 
          
      if (ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER) == true) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Created(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      // A map failure is reported through MCExceptionHandler and does not stop the trigger by
      // itself; the next stop-flag check decides whether map 121 still runs.
      try {
        fireMapMap_120(situationList  );
      } catch ( Throwable t ) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Process Definition Identifier", "Process_Definition_Identifier", "fireMapMap_120", "if ( fn:string-length(../../../Identifier) > 0 ) then ../../../Identifier else Process_Definition_Identifier", null );
        MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
      }
      if (ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER) == true) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Created(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      try {
        fireMapMap_121(situationList  );
      } catch ( Throwable t ) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Step Definition Qualified Name", "Step_Definition_Qualified_Name", "fireMapMap_121", "if ( fn:string-length(../Qualified_Name) > 0 ) then ../Qualified_Name else Step_Definition_Qualified_Name", null );
        MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
      }
      returnValue = XsBoolean.TRUE;
      
    } else {
      returnValue = XsBoolean.FALSE;
    }
    
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Created(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }
  
  
    /**
     * Edge detector whose condition is fixed at TRUE. While the stored value is FALSE, the two
     * values differ, so TRUE is stored and returned. On every later evaluation both are TRUE, the
     * branch is skipped and FALSE is returned. The trigger therefore fires at most once unless the
     * stored evaluation is reset elsewhere.
     */
    private XsBoolean evaluteGatingConditionT_Aux_Created() throws OMRuntimeException {
    try {
      // Retrieve the previous evaluation
      XsBoolean previousEvaluation = getLastEvaluationT_Aux_Created();
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Created()", "previousEvaluation is " + previousEvaluation);
      }
      
      // Store the current evaluation
      XsBoolean currentEvaluation = XsBoolean.TRUE;
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Created()", "currentEvaluation is " + currentEvaluation);
      }
      
      // Check if we have changed to false->true
      if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
        if (logger.isLoggable(WsLevel.FINEST) == true) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Created()", "setting previousEvaluation to " + currentEvaluation);
        }
        // The stored value is updated on any change, true to false included. A later change from
        // false to true can therefore fire again, and only that direction returns TRUE.
        setLastEvaluationT_Aux_Created(currentEvaluation);
        if (currentEvaluation.toBoolean() == true) {
          return XsBoolean.TRUE;
        }
      }
      return XsBoolean.FALSE;

    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
  }

  /**
   * Fires when the nesting-depth condition changes from false to true, and then raises the
   * Subtasks counter on the process context two levels up and then on the step context one level
   * up. Each increment gets its own child processing result from ret, created or reused for that
   * owner's metadata. A counter failure is therefore recorded against the owner whose counter
   * failed, not against this context.
   */
  public XsBoolean triggerT_Aux_Nested_Subtask_Exists(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Nested_Subtask_Exists(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
    }
    
    // Evaluate the gating condition to determine if the trigger should fire
    XsBoolean returnValue = XsBoolean.FALSE;
    if (ret.isStopFurtherExecution()){
      if (logger.isLoggable(WsLevel.FINER) == true) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Nested_Subtask_Exists(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
      }
      return XsBoolean.FALSE;
    }
    if (evaluteGatingConditionT_Aux_Nested_Subtask_Exists().toBoolean()) {
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Nested_Subtask_Exists(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_Related_Task_Execution/Aux_Nested_Subtask_Exists");
     }
      // Process any outgoing maps attached to any outgoing edges 
          
       
      if (ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER) == true) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Nested_Subtask_Exists(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      // The parent of this context is a step, and the step's parent is the process. These are the
      // two contexts whose counters are raised.
      BaseProcess_Execution processOwner = getParentMC().getParentMC();
      MCInstanceProcessingResult processResult = ret.getOrCreateChildMCInstanceProcessingResult( processOwner.getStaticMCInstanceMetadata() );
      try {
        // Counter failures go to handleCounterExecutionThrowable with processResult rather than
        // ret. The stop check that follows still reads ret, the result for this context.
        processOwner.incrementC_Subtasks( );
      } catch ( Throwable t ) {
        CounterExecutionInformation executionInformation = new CounterExecutionInformation(
            processResult.getMcInstanceExecutionInformation(), "Subtasks", "Subtasks", "incrementC_Subtasks", "INCREMENT" );
        MCExceptionHandler.handleCounterExecutionThrowable( getConfig(), t, executionInformation, processResult, getCurrentEvent(), logger, LOGGER_NAME );
      }       
      if (ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER) == true) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Nested_Subtask_Exists(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      // The step is incremented after the process. If the stop flag is set after the first
      // increment, the process count has gone up while the step count has not.
      BaseProcess_Execution_Step stepOwner = getParentMC();
      MCInstanceProcessingResult stepResult = ret.getOrCreateChildMCInstanceProcessingResult( stepOwner.getStaticMCInstanceMetadata() );
      try {
        stepOwner.incrementC_Subtasks( );
      } catch ( Throwable t ) {
        CounterExecutionInformation executionInformation = new CounterExecutionInformation(
            stepResult.getMcInstanceExecutionInformation(), "Subtasks", "Subtasks", "incrementC_Subtasks", "INCREMENT" );
        MCExceptionHandler.handleCounterExecutionThrowable( getConfig(), t, executionInformation, stepResult, getCurrentEvent(), logger, LOGGER_NAME );
      }       
      returnValue = XsBoolean.TRUE;
      
    } else {
      returnValue = XsBoolean.FALSE;
    }
    
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Nested_Subtask_Exists(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }
  
  
    /**
     * Same edge detection as the created trigger, but with a live condition: Nesting_Depth
     * compared with Constants.constant3 by a general greater-or-equal, recorded for this trigger
     * as 'Nesting_Depth >= 1'. By that test, with FALSE stored, depth 2 gives TRUE, is stored and
     * fires. A later depth 2 gives TRUE again and does nothing, while depth 0 stores FALSE without
     * firing.
     */
    private XsBoolean evaluteGatingConditionT_Aux_Nested_Subtask_Exists() throws OMRuntimeException {
    try {
      // Retrieve the previous evaluation
      XsBoolean previousEvaluation = getLastEvaluationT_Aux_Nested_Subtask_Exists();
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Nested_Subtask_Exists()", "previousEvaluation is " + previousEvaluation);
      }
      
      // Store the current evaluation
      XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGtE(getM_Nesting_Depth(), 
                          Constants.constant3)
            );
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Nested_Subtask_Exists()", "currentEvaluation is " + currentEvaluation);
      }
      
      // Check if we have changed to false->true
      if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
        if (logger.isLoggable(WsLevel.FINEST) == true) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Nested_Subtask_Exists()", "setting previousEvaluation to " + currentEvaluation);
        }
        // Storing changes in both directions is what re-arms the trigger after the depth condition
        // turns false.
        setLastEvaluationT_Aux_Nested_Subtask_Exists(currentEvaluation);
        if (currentEvaluation.toBoolean() == true) {
          return XsBoolean.TRUE;
        }
      }
      return XsBoolean.FALSE;

    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
  }

  /**
   * Fires whenever Waiting_For_Subtask_Duration differs from the saved copy. Nothing stores the
   * result of the test; the saved copy itself plays that role. When it fires it runs process map
   * 125, step map 126, process map 127 and step map 128, in that order, passing this instance to
   * each. It then hands the save ID to addTriggeredElement so the saved copy is refreshed
   * afterwards.
   */
  public XsBoolean triggerT_Aux_Waiting_For_Subtask_Duration_Changed(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Waiting_For_Subtask_Duration_Changed(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
    }
    
    // Evaluate the gating condition to determine if the trigger should fire
    XsBoolean returnValue = XsBoolean.FALSE;
    if (ret.isStopFurtherExecution()){
      if (logger.isLoggable(WsLevel.FINER) == true) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Waiting_For_Subtask_Duration_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
      }
      return XsBoolean.FALSE;
    }
    if (evaluteGatingConditionT_Aux_Waiting_For_Subtask_Duration_Changed().toBoolean()) {
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Waiting_For_Subtask_Duration_Changed(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_Related_Task_Execution/Aux_Waiting_For_Subtask_Duration_Changed");
     }
      // Process any outgoing maps attached to any outgoing edges 
          
      if (ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER) == true) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Waiting_For_Subtask_Duration_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      // Map 125 must run before the saved copy is refreshed. By its recorded expression it
      // subtracts this task's saved duration from the process total and adds the current one.
      // Example: total PT10M, saved PT3M and current PT5M give PT10M - PT3M + PT5M = PT12M. If the
      // process total is empty, it takes PT5M.
      BaseProcess_Execution processOwner = getParentMC().getParentMC();
      MCInstanceProcessingResult processResult = ret.getOrCreateChildMCInstanceProcessingResult( processOwner.getStaticMCInstanceMetadata() );
      try {
        // The ancestor map is given this instance, and its failure is recorded on processResult,
        // the process context's child result.
        processOwner.fireMapMap_125( situationList, this );
      } catch ( Throwable t ) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(
            processResult.getMcInstanceExecutionInformation(), "Waiting For Subtask Duration", "Waiting_For_Subtask_Duration", "fireMapMap_125", "if ( fn:empty(Waiting_For_Subtask_Duration) ) then Process_Execution_Step/Process_Execution_Step_Related_Task_Execution/Waiting_For_Subtask_Duration else Waiting_For_Subtask_Duration - Process_Execution_Step/Process_Execution_Step_Related_Task_Execution/Aux_Saved_Waiting_For_Subtask_Duration + Process_Execution_Step/Process_Execution_Step_Related_Task_Execution/Waiting_For_Subtask_Duration", null );
        MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, processResult, getCurrentEvent(), logger, LOGGER_NAME );
      }
      if (ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER) == true) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Waiting_For_Subtask_Duration_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      BaseProcess_Execution_Step stepOwner = getParentMC();
      MCInstanceProcessingResult stepResult = ret.getOrCreateChildMCInstanceProcessingResult( stepOwner.getStaticMCInstanceMetadata() );
      try {
        // Map 126 runs on the step context. Its recorded expression takes this task's
        // Waiting_For_Subtask_Duration directly rather than accumulating it.
        stepOwner.fireMapMap_126( situationList, this );
      } catch ( Throwable t ) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(
            stepResult.getMcInstanceExecutionInformation(), "Waiting For Subtask Duration", "Waiting_For_Subtask_Duration", "fireMapMap_126", "Process_Execution_Step_Related_Task_Execution/Waiting_For_Subtask_Duration ", null );
        MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, stepResult, getCurrentEvent(), logger, LOGGER_NAME );
      }
      if (ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER) == true) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Waiting_For_Subtask_Duration_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      BaseProcess_Execution processXsOwner = getParentMC().getParentMC();
      MCInstanceProcessingResult processXsResult = ret.getOrCreateChildMCInstanceProcessingResult( processXsOwner.getStaticMCInstanceMetadata() );
      try {
        // Maps 127 and 128 produce each ancestor's '(xs format)' string. Each must follow the map
        // that set that ancestor's duration: 125 for the process and 126 for the step.
        processXsOwner.fireMapMap_127( situationList, this );
      } catch ( Throwable t ) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(
            processXsResult.getMcInstanceExecutionInformation(), "Waiting For Subtask Duration (xs format)", "Waiting_For_Subtask_Duration_xs_format", "fireMapMap_127", "xs:string(Waiting_For_Subtask_Duration)", null );
        MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, processXsResult, getCurrentEvent(), logger, LOGGER_NAME );
      }
      if (ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER) == true) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Waiting_For_Subtask_Duration_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      BaseProcess_Execution_Step stepXsOwner = getParentMC();
      MCInstanceProcessingResult stepXsResult = ret.getOrCreateChildMCInstanceProcessingResult( stepXsOwner.getStaticMCInstanceMetadata() );
      try {
        stepXsOwner.fireMapMap_128( situationList, this );
      } catch ( Throwable t ) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(
            stepXsResult.getMcInstanceExecutionInformation(), "Waiting For Subtask Duration (xs format)", "Waiting_For_Subtask_Duration_xs_format", "fireMapMap_128", "xs:string(Waiting_For_Subtask_Duration)", null );
        MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, stepXsResult, getCurrentEvent(), logger, LOGGER_NAME );
      }
      /* Add the triggered elements */
        addTriggeredElement(situationList, this, T_AUX_SAVE_WAITING_FOR_SUBTASK_DURATION, ret);
      // Reached after the save ID was handed to addTriggeredElement. Map 122 is not called here,
      // so maps 125 to 128 in this pass still see the old saved value.
      returnValue = XsBoolean.TRUE;
      
    } else {
      returnValue = XsBoolean.FALSE;
    }
    
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Waiting_For_Subtask_Duration_Changed(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }
  
  
    /**
     * Level test with no memory: a general not-equal between the current and saved durations.
     * Example: current PT5M and saved PT3M give TRUE. After the save trigger copies PT5M into the
     * saved metric, the next check with PT5M gives FALSE.
     */
    private XsBoolean evaluteGatingConditionT_Aux_Waiting_For_Subtask_Duration_Changed() throws OMRuntimeException {
    try {
      return XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompNotEq(getM_Waiting_For_Subtask_Duration(), 
                          getM_Aux_Saved_Waiting_For_Subtask_Duration())
            );

    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
  }

  /**
   * Trigger whose only action is map 122, and whose gating condition is always TRUE. The
   * duration-changed trigger adds its ID, so the saved baseline catches up with the value the
   * ancestors have just used.
   */
  public XsBoolean triggerT_Aux_Save_Waiting_For_Subtask_Duration(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Waiting_For_Subtask_Duration(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
    }
    
    // Evaluate the gating condition to determine if the trigger should fire
    XsBoolean returnValue = XsBoolean.FALSE;
    if (ret.isStopFurtherExecution()){
      if (logger.isLoggable(WsLevel.FINER) == true) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Waiting_For_Subtask_Duration(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
      }
      return XsBoolean.FALSE;
    }
    if (evaluteGatingConditionT_Aux_Save_Waiting_For_Subtask_Duration().toBoolean()) {
      if (logger.isLoggable(WsLevel.FINEST) == true) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Save_Waiting_For_Subtask_Duration(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_Related_Task_Execution/Aux_Save_Waiting_For_Subtask_Duration");
     }
      // Process any outgoing maps attached to any outgoing edges 
          
      if (ret.isStopFurtherExecution()){
        if (logger.isLoggable(WsLevel.FINER) == true) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Waiting_For_Subtask_Duration(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
        }
        return XsBoolean.FALSE;
      }
      try {
        fireMapMap_122(situationList  );
      } catch ( Throwable t ) {
        MapExecutionInformation executionInformation = new MapExecutionInformation(
            ret.getMcInstanceExecutionInformation(), "Aux Saved Waiting For Subtask Duration", "Aux_Saved_Waiting_For_Subtask_Duration", "fireMapMap_122", "Waiting_For_Subtask_Duration", null );
        MCExceptionHandler.handleMapExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
      }
      returnValue = XsBoolean.TRUE;
      
    } else {
      returnValue = XsBoolean.FALSE;
    }
    
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Save_Waiting_For_Subtask_Duration(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
    }
    return returnValue;
  }
  
  
    /**
     * No stored evaluation is kept, so every dispatch of the save ID fires map 122.
     */
    private XsBoolean evaluteGatingConditionT_Aux_Save_Waiting_For_Subtask_Duration() throws OMRuntimeException {
    try {
      return XsBoolean.TRUE;

    } catch (Exception e) {
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }
  }

  /**
   * Applies the given event through updateMonitoringContext and logs the integer result at the
   * finest level.
   */
  public void complete(EventWrapper event) throws OMRuntimeException {
    final String METHOD = "complete()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    
    /* update the monitoring context */
    int result = updateMonitoringContext(event);
 
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
    }
  }
  
  /**
   * Ends this instance in this order: stops timers, stamps the termination time, flags the
   * instance for deletion and marks ret as terminated.
   */
  public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
    }

    terminateTimers(ret);
    
    XsDateTime currentTime = null;
    // The termination time comes from the creation time of the current event when possible. If
    // reading it throws for any reason, including a missing current event, a no-argument
    // XsDateTime is used instead.
    try {
      currentTime = new XsDateTime( currentEvent.getCreationTime());
    } catch (Exception e ) {
      currentTime = new XsDateTime();
    }
    
    setTerminationTime(currentTime);
    setIsReadyForDeletionWrapperToTrue();
    // ret belongs to the caller, so the terminated flag is visible to whatever processes this
    // event's result.
    ret.setTerminated(true);
    if (logger.isLoggable(WsLevel.FINER) == true) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
    }
  }
  
  
  public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
  }

  /**
   * Dispatches one situation ID to its trigger method. Each case checks ret's stop flag first and
   * returns without running the trigger if it is set. A trigger's Throwable is reported through
   * handleTriggerExecutionThrowable with the trigger's names and recorded condition text, and does
   * not propagate. An ID outside the four constants matches no case and does nothing.
   */
  public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
    switch (situationID) {
      case T_AUX_CREATED:
        if (ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER) == true) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_CREATED", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          // The XsBoolean that the trigger returns is discarded; whether it fired shows only in
          // its logging and its effects.
          triggerT_Aux_Created(situationList, terminateList, ret);
        } catch ( Throwable t ) {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation( 
              ret.getMcInstanceExecutionInformation(), "Aux Created", "Aux_Created", "triggerT_Aux_Created", null );
          MCExceptionHandler.handleTriggerExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
        }
        break;
      case T_AUX_NESTED_SUBTASK_EXISTS:
        if (ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER) == true) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_NESTED_SUBTASK_EXISTS", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          triggerT_Aux_Nested_Subtask_Exists(situationList, terminateList, ret);
        } catch ( Throwable t ) {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation( 
              ret.getMcInstanceExecutionInformation(), "Aux Nested Subtask Exists", "Aux_Nested_Subtask_Exists", "triggerT_Aux_Nested_Subtask_Exists", "Nesting_Depth >= 1" );
          MCExceptionHandler.handleTriggerExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
        }
        break;
      case T_AUX_WAITING_FOR_SUBTASK_DURATION_CHANGED:
        if (ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER) == true) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_WAITING_FOR_SUBTASK_DURATION_CHANGED", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          // The condition text recorded here describes the not-equal test in
          // evaluteGatingConditionT_Aux_Waiting_For_Subtask_Duration_Changed.
          triggerT_Aux_Waiting_For_Subtask_Duration_Changed(situationList, terminateList, ret);
        } catch ( Throwable t ) {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation( 
              ret.getMcInstanceExecutionInformation(), "Aux Waiting For Subtask Duration Changed", "Aux_Waiting_For_Subtask_Duration_Changed", "triggerT_Aux_Waiting_For_Subtask_Duration_Changed", "Waiting_For_Subtask_Duration != Aux_Saved_Waiting_For_Subtask_Duration" );
          MCExceptionHandler.handleTriggerExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
        }
        break;
      case T_AUX_SAVE_WAITING_FOR_SUBTASK_DURATION:
        if (ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER) == true) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_SAVE_WAITING_FOR_SUBTASK_DURATION", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
          }
          return;
        }
        try {
          // Reached only after the duration-changed trigger has handed this ID to
          // addTriggeredElement; the update handler does not add it.
          triggerT_Aux_Save_Waiting_For_Subtask_Duration(situationList, terminateList, ret);
        } catch ( Throwable t ) {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation( 
              ret.getMcInstanceExecutionInformation(), "Aux Save Waiting For Subtask Duration", "Aux_Save_Waiting_For_Subtask_Duration", "triggerT_Aux_Save_Waiting_For_Subtask_Duration", null );
          MCExceptionHandler.handleTriggerExecutionThrowable( getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
        }
        break;
    }
  }
  
  /**
   * Supplies the Config stored at construction to every MCExceptionHandler call in this class.
   */
  public Config getConfig(){
    return CONFIG;
  }
  
  /**
   * Describes this context type to processing results: a display name, the model ID, a boolean
   * flag and two further identifiers. There is one such object per instance, reused on every call.
   */
  private final StaticMCInstanceMetadata staticMCInstanceMetadata =  new StaticMCInstanceMetadata("Related Task Execution", 
                "Process_Execution_Step_Related_Task_Execution", false, 
                "GLOBAL_PROCESS_MONITOR", 
                "DCL_PRCSSXCTNS7_20100428000000");
  
  /**
   * Sets the instance ID on the shared metadata object before returning it, so the ID is current
   * even if the persistent ID was assigned after construction.
   */
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata(){
    staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
    return staticMCInstanceMetadata;
  } 
  
  /**
   * The persistent instance ID as a string, used in the entry and exit log lines of the handler
   * and triggers.
   */
  public String getInstanceID() {
    return String.valueOf( getPersistentInstanceID() );
  }
  
  /**
   * Delegates to getInstanceID, so both return the same string; the map methods log with this one.
   */
  public String getFrameworkInstanceID() {
    return getInstanceID(); 
  }

  /**
   * Model-level logger prefix, without the per-instance suffix that LOGGER_NAME adds.
   */
  public String getLoggerPrefix(){
    return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
  }

}
