/*
 * Declares the operations of one monitoring-context instance, on top of
 * BaseMonitoringContextInterface: table-name constants, event entry points, typed counter and
 * metric accessors, and generated trigger and fireMapMap hooks. Events come in as an EventWrapper
 * through complete, updateMonitoringContext or the onIE_/onOM_ handlers. The handlers also take an
 * MCInstanceProcessingResult, the same type the trigger methods take, so one result object can be
 * passed from a handler into trigger evaluation. Trigger methods and most fireMapMap hooks share
 * the List<SituationReference> parameter type. Values cross the interface as Xs wrapper types,
 * except the int from updateMonitoringContext and the long persistent instance ID.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;

import java.util.Collection;
import java.util.List;

/**
 * Child contexts come back from getAllNonTerminatedChildren as BaseMonitoringContextInterface, the
 * supertype extended here, not as this interface, so callers must cast or stay with the base
 * operations.
 */
public interface BaseProcess_Execution extends BaseMonitoringContextInterface
{

	/**
	 * Interface fields are implicitly public static final, so these three strings are compile-time
	 * constants shared by every implementation and caller; changing one needs a rebuild of code
	 * that inlined it.
	 */
	public static final String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	/**
	 * TABLENAME and DCL_TABLENAME share the same suffix after their MCT_ and DCL_ prefixes;
	 * editing one suffix without the other leaves the two names out of step.
	 */
	public static final String TABLENAME = "MCT_PROCESSXCTN_20100428000000";
	public static final String DCL_TABLENAME = "DCL_PROCESSXCTN_20100428000000";
	
	/**
	 * Takes only the event, with no MCInstanceProcessingResult, so through this signature it has
	 * no result object to report into, unlike the onIE_ and onOM_ handlers.
	 */
	public void complete(EventWrapper ew) throws OMRuntimeException;
	/**
	 * Returns a plain int rather than an Xs type, and this declaration does not fix what the
	 * number means, so callers should read the implementation before branching on it.
	 */
	public int updateMonitoringContext(EventWrapper ew) throws OMRuntimeException;
	/**
	 * Each onIE_ handler has the same shape: the event plus a caller-supplied
	 * MCInstanceProcessingResult, the same type passed to every trigger method further down.
	 */
	public void onIE_State_Changed(EventWrapper ew,MCInstanceProcessingResult oInstanceProcessingResult) throws OMRuntimeException;
	public void onIE_Step_State_Changed(EventWrapper ew,MCInstanceProcessingResult oInstanceProcessingResult) throws OMRuntimeException;
	public void onIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(EventWrapper ew,MCInstanceProcessingResult oInstanceProcessingResult) throws OMRuntimeException;
	/**
	 * The only handler with the onOM_ prefix, but its parameters match the onIE_ handlers, so the
	 * same calling code can drive it.
	 */
	public void onOM_OnTimeEventEntry(EventWrapper ew,MCInstanceProcessingResult oInstanceProcessingResult) throws OMRuntimeException;
	/**
	 * Opens five counter groups, Steps, Variables, Events, Audit_Events and Subtasks, each
	 * declaring the same six operations over XsInteger: get, set, create, decrement, increment and
	 * reset.
	 */
	public XsInteger getC_Steps() throws OMRuntimeException;
	public void setC_Steps(XsInteger Value) throws OMRuntimeException;
	/**
	 * create takes the same XsInteger as set, so the caller picks the behaviour by choosing the
	 * method, not by the argument.
	 */
	public void createC_Steps(XsInteger Value) throws OMRuntimeException;
	/**
	 * decrement and increment take no argument, so the step size is decided by the implementation;
	 * to move a counter by an arbitrary amount, read it and call set.
	 */
	public void decrementC_Steps() throws OMRuntimeException;
	public void incrementC_Steps() throws OMRuntimeException;
	/**
	 * reset takes no value, so the value a counter returns to is chosen by the implementation; use
	 * set when a specific number is needed.
	 */
	public void resetC_Steps() throws OMRuntimeException;
	public XsInteger getC_Variables() throws OMRuntimeException;
	public void setC_Variables(XsInteger Value) throws OMRuntimeException;
	public void createC_Variables(XsInteger Value) throws OMRuntimeException;
	public void decrementC_Variables() throws OMRuntimeException;
	public void incrementC_Variables() throws OMRuntimeException;
	public void resetC_Variables() throws OMRuntimeException;
	public XsInteger getC_Events() throws OMRuntimeException;
	public void setC_Events(XsInteger Value) throws OMRuntimeException;
	public void createC_Events(XsInteger Value) throws OMRuntimeException;
	public void decrementC_Events() throws OMRuntimeException;
	public void incrementC_Events() throws OMRuntimeException;
	public void resetC_Events() throws OMRuntimeException;
	public XsInteger getC_Audit_Events() throws OMRuntimeException;
	public void setC_Audit_Events(XsInteger Value) throws OMRuntimeException;
	public void createC_Audit_Events(XsInteger Value) throws OMRuntimeException;
	public void decrementC_Audit_Events() throws OMRuntimeException;
	public void incrementC_Audit_Events() throws OMRuntimeException;
	public void resetC_Audit_Events() throws OMRuntimeException;
	public XsInteger getC_Subtasks() throws OMRuntimeException;
	public void setC_Subtasks(XsInteger Value) throws OMRuntimeException;
	public void createC_Subtasks(XsInteger Value) throws OMRuntimeException;
	public void decrementC_Subtasks() throws OMRuntimeException;
	public void incrementC_Subtasks() throws OMRuntimeException;
	public void resetC_Subtasks() throws OMRuntimeException;
	/**
	 * From here each M_ metric has set, create and get, with set and create taking the same Xs
	 * type that get returns. Metrics have no increment, decrement or reset, unlike the counters
	 * above.
	 */
	public void setM_Identifier(XsString Value) throws OMRuntimeException;
	public void createM_Identifier(XsString Value) throws OMRuntimeException;
	public XsString getM_Identifier() throws OMRuntimeException;
	/**
	 * Several durations and timestamps have a companion _Xs_Format metric of type XsString
	 * (Total_Duration, Time_Started, Time_Ended, State_Timestamp, Waiting_Duration,
	 * Working_Duration, Aux_Last_Event_Timestamp, Waiting_For_Subtask_Duration). Nothing in these
	 * signatures ties each pair together, so code setting one should check whether the other needs
	 * setting too.
	 */
	public void setM_Total_Duration(XsDuration Value) throws OMRuntimeException;
	public void createM_Total_Duration(XsDuration Value) throws OMRuntimeException;
	public XsDuration getM_Total_Duration() throws OMRuntimeException;
	public void setM_Time_Started(XsDateTime Value) throws OMRuntimeException;
	public void createM_Time_Started(XsDateTime Value) throws OMRuntimeException;
	public XsDateTime getM_Time_Started() throws OMRuntimeException;
	public void setM_Time_Ended(XsDateTime Value) throws OMRuntimeException;
	public void createM_Time_Ended(XsDateTime Value) throws OMRuntimeException;
	public XsDateTime getM_Time_Ended() throws OMRuntimeException;
	/**
	 * Has a counterpart of the same XsString type in M_Aux_Saved_Last_State_Reported, so the value
	 * can be copied across without conversion.
	 */
	public void setM_Aux_Last_State_Reported(XsString Value) throws OMRuntimeException;
	public void createM_Aux_Last_State_Reported(XsString Value) throws OMRuntimeException;
	public XsString getM_Aux_Last_State_Reported() throws OMRuntimeException;
	/**
	 * Same XsDuration type as M_Total_Duration; Waiting and Working durations have matching
	 * M_Aux_Saved_ slots too. triggerT_Aux_Save_Durations and triggerT_Aux_Clear_Saved_Durations
	 * are the trigger hooks whose names refer to these saved values.
	 */
	public void setM_Aux_Saved_Total_Duration(XsDuration Value) throws OMRuntimeException;
	public void createM_Aux_Saved_Total_Duration(XsDuration Value) throws OMRuntimeException;
	public XsDuration getM_Aux_Saved_Total_Duration() throws OMRuntimeException;
	public void setM_Caller_Identifier(XsString Value) throws OMRuntimeException;
	public void createM_Caller_Identifier(XsString Value) throws OMRuntimeException;
	public XsString getM_Caller_Identifier() throws OMRuntimeException;
	/**
	 * History is kept as one XsString, not a list, so any structure inside it is defined by
	 * whoever writes it, not by this interface.
	 */
	public void setM_State_History(XsString Value) throws OMRuntimeException;
	public void createM_State_History(XsString Value) throws OMRuntimeException;
	public XsString getM_State_History() throws OMRuntimeException;
	public void setM_Aux_Saved_Last_State_Reported(XsString Value) throws OMRuntimeException;
	public void createM_Aux_Saved_Last_State_Reported(XsString Value) throws OMRuntimeException;
	public XsString getM_Aux_Saved_Last_State_Reported() throws OMRuntimeException;
	public void setM_State_Timestamp(XsDateTime Value) throws OMRuntimeException;
	public void createM_State_Timestamp(XsDateTime Value) throws OMRuntimeException;
	public XsDateTime getM_State_Timestamp() throws OMRuntimeException;
	/**
	 * A separate metric from M_Aux_Has_Ended_At_Least_Once, so the two XsBoolean values may
	 * differ, and code reading one must not substitute the other.
	 */
	public void setM_Has_Ended(XsBoolean Value) throws OMRuntimeException;
	public void createM_Has_Ended(XsBoolean Value) throws OMRuntimeException;
	public XsBoolean getM_Has_Ended() throws OMRuntimeException;
	public void setM_Aux_Last_Event_Timestamp(XsDateTime Value) throws OMRuntimeException;
	public void createM_Aux_Last_Event_Timestamp(XsDateTime Value) throws OMRuntimeException;
	public XsDateTime getM_Aux_Last_Event_Timestamp() throws OMRuntimeException;
	/**
	 * Held as an XsString beside the typed XsDuration of M_Total_Duration, so reading one never
	 * converts the other.
	 */
	public void setM_Total_Duration_Xs_Format(XsString Value) throws OMRuntimeException;
	public void createM_Total_Duration_Xs_Format(XsString Value) throws OMRuntimeException;
	public XsString getM_Total_Duration_Xs_Format() throws OMRuntimeException;
	public void setM_Time_Started_Xs_Format(XsString Value) throws OMRuntimeException;
	public void createM_Time_Started_Xs_Format(XsString Value) throws OMRuntimeException;
	public XsString getM_Time_Started_Xs_Format() throws OMRuntimeException;
	public void setM_Time_Ended_Xs_Format(XsString Value) throws OMRuntimeException;
	public void createM_Time_Ended_Xs_Format(XsString Value) throws OMRuntimeException;
	public XsString getM_Time_Ended_Xs_Format() throws OMRuntimeException;
	public void setM_Waiting_Duration(XsDuration Value) throws OMRuntimeException;
	public void createM_Waiting_Duration(XsDuration Value) throws OMRuntimeException;
	public XsDuration getM_Waiting_Duration() throws OMRuntimeException;
	public void setM_Working_Duration(XsDuration Value) throws OMRuntimeException;
	public void createM_Working_Duration(XsDuration Value) throws OMRuntimeException;
	public XsDuration getM_Working_Duration() throws OMRuntimeException;
	public void setM_Waiting_Duration_Xs_Format(XsString Value) throws OMRuntimeException;
	public void createM_Waiting_Duration_Xs_Format(XsString Value) throws OMRuntimeException;
	public XsString getM_Waiting_Duration_Xs_Format() throws OMRuntimeException;
	public void setM_Working_Duration_Xs_Format(XsString Value) throws OMRuntimeException;
	public void createM_Working_Duration_Xs_Format(XsString Value) throws OMRuntimeException;
	public XsString getM_Working_Duration_Xs_Format() throws OMRuntimeException;
	public void setM_Aux_Saved_Waiting_Duration(XsDuration Value) throws OMRuntimeException;
	public void createM_Aux_Saved_Waiting_Duration(XsDuration Value) throws OMRuntimeException;
	public XsDuration getM_Aux_Saved_Waiting_Duration() throws OMRuntimeException;
	public void setM_Aux_Saved_Working_Duration(XsDuration Value) throws OMRuntimeException;
	public void createM_Aux_Saved_Working_Duration(XsDuration Value) throws OMRuntimeException;
	public XsDuration getM_Aux_Saved_Working_Duration() throws OMRuntimeException;
	/**
	 * Current state, state history and state timestamp are three independent metrics with their
	 * own setters; updating M_State alone does not touch M_State_History or M_State_Timestamp
	 * through anything declared here.
	 */
	public void setM_State(XsString Value) throws OMRuntimeException;
	public void createM_State(XsString Value) throws OMRuntimeException;
	public XsString getM_State() throws OMRuntimeException;
	/**
	 * Correlation sets are held in a single XsString rather than a collection type.
	 */
	public void setM_Correlation_Sets(XsString Value) throws OMRuntimeException;
	public void createM_Correlation_Sets(XsString Value) throws OMRuntimeException;
	public XsString getM_Correlation_Sets() throws OMRuntimeException;
	public void setM_Aux_Last_Event_Timestamp_Xs_Format(XsString Value) throws OMRuntimeException;
	public void createM_Aux_Last_Event_Timestamp_Xs_Format(XsString Value) throws OMRuntimeException;
	public XsString getM_Aux_Last_Event_Timestamp_Xs_Format() throws OMRuntimeException;
	public void setM_Process_Definition_Identifier(XsString Value) throws OMRuntimeException;
	public void createM_Process_Definition_Identifier(XsString Value) throws OMRuntimeException;
	public XsString getM_Process_Definition_Identifier() throws OMRuntimeException;
	public void setM_Process_Definition_Name(XsString Value) throws OMRuntimeException;
	public void createM_Process_Definition_Name(XsString Value) throws OMRuntimeException;
	public XsString getM_Process_Definition_Name() throws OMRuntimeException;
	public void setM_Aux_Last_Event_Principal(XsString Value) throws OMRuntimeException;
	public void createM_Aux_Last_Event_Principal(XsString Value) throws OMRuntimeException;
	public XsString getM_Aux_Last_Event_Principal() throws OMRuntimeException;
	public void setM_Aux_Empty_DateTime(XsDateTime Value) throws OMRuntimeException;
	public void createM_Aux_Empty_DateTime(XsDateTime Value) throws OMRuntimeException;
	public XsDateTime getM_Aux_Empty_DateTime() throws OMRuntimeException;
	/**
	 * Distinct from M_Has_Ended; both are XsBoolean with separate set, create and get.
	 */
	public void setM_Aux_Has_Ended_At_Least_Once(XsBoolean Value) throws OMRuntimeException;
	public void createM_Aux_Has_Ended_At_Least_Once(XsBoolean Value) throws OMRuntimeException;
	public XsBoolean getM_Aux_Has_Ended_At_Least_Once() throws OMRuntimeException;
	public void setM_Aux_Empty_Duration(XsDuration Value) throws OMRuntimeException;
	public void createM_Aux_Empty_Duration(XsDuration Value) throws OMRuntimeException;
	public XsDuration getM_Aux_Empty_Duration() throws OMRuntimeException;
	public void setM_State_Timestamp_Xs_Format(XsString Value) throws OMRuntimeException;
	public void createM_State_Timestamp_Xs_Format(XsString Value) throws OMRuntimeException;
	public XsString getM_State_Timestamp_Xs_Format() throws OMRuntimeException;
	/**
	 * Linked by name with M_Invocation_Depth, with the
	 * onIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth handler and with
	 * triggerT_Aux_Initiator_Identifier_And_Invocation_Depth_Changed. The identifier is an
	 * XsString while the depth is an XsInteger.
	 */
	public void setM_Initiator_Identifier(XsString Value) throws OMRuntimeException;
	public void createM_Initiator_Identifier(XsString Value) throws OMRuntimeException;
	public XsString getM_Initiator_Identifier() throws OMRuntimeException;
	public void setM_Invocation_Depth(XsInteger Value) throws OMRuntimeException;
	public void createM_Invocation_Depth(XsInteger Value) throws OMRuntimeException;
	public XsInteger getM_Invocation_Depth() throws OMRuntimeException;
	/**
	 * The identifiers are one XsString and the count in M_Aux_Called_Executions is a separate
	 * XsInteger, so the interface does not keep the count consistent with the identifier list.
	 */
	public void setM_Aux_Called_Execution_Identifiers(XsString Value) throws OMRuntimeException;
	public void createM_Aux_Called_Execution_Identifiers(XsString Value) throws OMRuntimeException;
	public XsString getM_Aux_Called_Execution_Identifiers() throws OMRuntimeException;
	public void setM_Aux_Called_Executions(XsInteger Value) throws OMRuntimeException;
	public void createM_Aux_Called_Executions(XsInteger Value) throws OMRuntimeException;
	public XsInteger getM_Aux_Called_Executions() throws OMRuntimeException;
	public void setM_Process_Structure(XsString Value) throws OMRuntimeException;
	public void createM_Process_Structure(XsString Value) throws OMRuntimeException;
	public XsString getM_Process_Structure() throws OMRuntimeException;
	/**
	 * A combined XsString held apart from M_Initiator_Identifier and M_Time_Started_Xs_Format.
	 * Setting either source metric does not update it through anything declared here.
	 */
	public void setM_Aux_Initiator_Identifier_And_Time_Started_Xs_Format(XsString Value) throws OMRuntimeException;
	public void createM_Aux_Initiator_Identifier_And_Time_Started_Xs_Format(XsString Value) throws OMRuntimeException;
	public XsString getM_Aux_Initiator_Identifier_And_Time_Started_Xs_Format() throws OMRuntimeException;
	public void setM_Process_Definition_Version(XsString Value) throws OMRuntimeException;
	public void createM_Process_Definition_Version(XsString Value) throws OMRuntimeException;
	public XsString getM_Process_Definition_Version() throws OMRuntimeException;
	/**
	 * Stored separately from M_Process_Definition_Version, with its own setter, so both need
	 * setting when the version changes.
	 */
	public void setM_Process_Definition_Version_No_Blanks(XsString Value) throws OMRuntimeException;
	public void createM_Process_Definition_Version_No_Blanks(XsString Value) throws OMRuntimeException;
	public XsString getM_Process_Definition_Version_No_Blanks() throws OMRuntimeException;
	public void setM_Name(XsString Value) throws OMRuntimeException;
	public void createM_Name(XsString Value) throws OMRuntimeException;
	public XsString getM_Name() throws OMRuntimeException;
	public void setM_Process_Execution_Description(XsString Value) throws OMRuntimeException;
	public void createM_Process_Execution_Description(XsString Value) throws OMRuntimeException;
	public XsString getM_Process_Execution_Description() throws OMRuntimeException;
	public void setM_Fault_Name(XsString Value) throws OMRuntimeException;
	public void createM_Fault_Name(XsString Value) throws OMRuntimeException;
	public XsString getM_Fault_Name() throws OMRuntimeException;
	public void setM_Fault_Message(XsString Value) throws OMRuntimeException;
	public void createM_Fault_Message(XsString Value) throws OMRuntimeException;
	public XsString getM_Fault_Message() throws OMRuntimeException;
	/**
	 * M_ID is a separate XsString metric from M_Identifier, with its own accessors.
	 */
	public void setM_ID(XsString Value) throws OMRuntimeException;
	public void createM_ID(XsString Value) throws OMRuntimeException;
	public XsString getM_ID() throws OMRuntimeException;
	public void setM_Waiting_For_Subtask_Duration(XsDuration Value) throws OMRuntimeException;
	public void createM_Waiting_For_Subtask_Duration(XsDuration Value) throws OMRuntimeException;
	public XsDuration getM_Waiting_For_Subtask_Duration() throws OMRuntimeException;
	public void setM_Waiting_For_Subtask_Duration_Xs_Format(XsString Value) throws OMRuntimeException;
	public void createM_Waiting_For_Subtask_Duration_Xs_Format(XsString Value) throws OMRuntimeException;
	public XsString getM_Waiting_For_Subtask_Duration_Xs_Format() throws OMRuntimeException;
	/**
	 * Numbered fireMapMap_ hooks follow. Most take only the SituationReference list. Six also take
	 * a BaseProcess_Execution_Step, two take a BaseProcess_Execution_Step_Related_Task_Execution,
	 * and three take no list and return an XmlDocumentFragment.
	 */
	public void fireMapMap_508(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_534(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_531(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_517(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_529(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_509(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_535(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_566(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_567(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_510(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_569(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_570(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_518(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_527(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_511(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_536(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_533(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_524(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_532(List<SituationReference> oSituations) throws OMRuntimeException;
	/**
	 * The same shape is shared by 269, 270, 278, 279, 287 and 288: the caller must supply a
	 * BaseProcess_Execution_Step instance along with the situation list.
	 */
	public void fireMapMap_269(List<SituationReference> oSituations,BaseProcess_Execution_Step ofromStep) throws OMRuntimeException;
	public void fireMapMap_278(List<SituationReference> oSituations,BaseProcess_Execution_Step ofromStep) throws OMRuntimeException;
	public void fireMapMap_270(List<SituationReference> oSituations,BaseProcess_Execution_Step ofromStep) throws OMRuntimeException;
	public void fireMapMap_279(List<SituationReference> oSituations,BaseProcess_Execution_Step ofromStep) throws OMRuntimeException;
	public void fireMapMap_582(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_583(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_584(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_585(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_525(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_519(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_520(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_589(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_590(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_512(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_537(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_593(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_530(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_595(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_526(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_597(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_555(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_556(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_287(List<SituationReference> oSituations,BaseProcess_Execution_Step ofromStep) throws OMRuntimeException;
	public void fireMapMap_601(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_288(List<SituationReference> oSituations,BaseProcess_Execution_Step ofromStep) throws OMRuntimeException;
	public void fireMapMap_557(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_528(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_513(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_538(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_521(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_522(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_543(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_514(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_515(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_516(List<SituationReference> oSituations) throws OMRuntimeException;
	public void fireMapMap_523(List<SituationReference> oSituations) throws OMRuntimeException;
	/**
	 * Only 125 and 127 take a related task execution instead of a step.
	 */
	public void fireMapMap_125(List<SituationReference> oSituations,BaseProcess_Execution_Step_Related_Task_Execution oFromRelatedTaskExecution) throws OMRuntimeException;
	public void fireMapMap_127(List<SituationReference> oSituations,BaseProcess_Execution_Step_Related_Task_Execution oFromRelatedTaskExecution) throws OMRuntimeException;
	/**
	 * These three return an XmlDocumentFragment and take no situation list: 280 and 271 take a
	 * step, and 618 takes no argument.
	 */
	public XmlDocumentFragment fireMapMap_280(BaseProcess_Execution_Step	ofromStep) throws OMRuntimeException;
	public XmlDocumentFragment fireMapMap_271(BaseProcess_Execution_Step	ofromStep) throws OMRuntimeException;
	public XmlDocumentFragment fireMapMap_618() throws OMRuntimeException;
	/**
	 * Each trigger takes two situation lists, one named for before look-ahead and one for after,
	 * plus the processing result, and returns its evaluation as XsBoolean. Ended, Started and
	 * Restarted each also have LastEvaluation set, create and get.
	 */
	public XsBoolean triggerT_Aux_Ended(List<SituationReference> oSituationsTRUEafterCurrentEvaluationBeforeLookAhead,List<SituationReference> oSituationsTRUEafterCurrentEvaluationAfterLookAhead,MCInstanceProcessingResult oInstanceProcessingResult) throws OMRuntimeException;

	/**
	 * Takes the same XsBoolean type that triggerT_Aux_Ended returns, so a result can be stored
	 * here unchanged.
	 */
	public void setLastEvaluationT_Aux_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean Value)	 throws OMRuntimeException;

	public void createLastEvaluationT_Aux_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean Value)
	throws OMRuntimeException;

	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Ended()
	throws OMRuntimeException;

	/**
	 * Paired with the LastEvaluationT_Aux_Started accessors below, in the same pattern as Ended.
	 */
	public XsBoolean triggerT_Aux_Started(List<SituationReference> oSituationsTRUEafterCurrentEvaluationBeforeLookAhead,List<SituationReference> oSituationsTRUEafterCurrentEvaluationAfterLookAhead,MCInstanceProcessingResult oInstanceProcessingResult) throws OMRuntimeException;

	public void setLastEvaluationT_Aux_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean Value)	 throws OMRuntimeException;

	public void createLastEvaluationT_Aux_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean Value)
	throws OMRuntimeException;

	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Started()
	throws OMRuntimeException;

	/**
	 * No LastEvaluation or NextEvalTime accessors are declared for this trigger.
	 */
	public XsBoolean triggerT_Aux_Reported_State_Changed(List<SituationReference> oSituationsTRUEafterCurrentEvaluationBeforeLookAhead,List<SituationReference> oSituationsTRUEafterCurrentEvaluationAfterLookAhead,MCInstanceProcessingResult oInstanceProcessingResult) throws OMRuntimeException;

	/**
	 * Unlike Ended, Started and Restarted, this trigger is paired with an XsDateTime
	 * NextEvalTime_1 value instead of a LastEvaluation boolean.
	 */
	public XsBoolean triggerT_Aux_Never(List<SituationReference> oSituationsTRUEafterCurrentEvaluationBeforeLookAhead,List<SituationReference> oSituationsTRUEafterCurrentEvaluationAfterLookAhead,MCInstanceProcessingResult oInstanceProcessingResult) throws OMRuntimeException;

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getNextEvalTime_1T_Aux_Never()
	throws OMRuntimeException;

	/**
	 * Takes XsDateTime, the type getNextEvalTime_1T_Aux_Never returns, with a separate create
	 * variant of the same signature.
	 */
	public void setNextEvalTime_1T_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime Value) throws OMRuntimeException;

	public void createNextEvalTime_1T_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime Value)
	throws OMRuntimeException;

	/**
	 * Has LastEvaluation accessors, like Ended and Started.
	 */
	public XsBoolean triggerT_Aux_Restarted(List<SituationReference> oSituationsTRUEafterCurrentEvaluationBeforeLookAhead,List<SituationReference> oSituationsTRUEafterCurrentEvaluationAfterLookAhead,MCInstanceProcessingResult oInstanceProcessingResult) throws OMRuntimeException;

	public void setLastEvaluationT_Aux_Restarted(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean Value)	 throws OMRuntimeException;

	public void createLastEvaluationT_Aux_Restarted(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean Value)
	throws OMRuntimeException;

	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Restarted()
	throws OMRuntimeException;

	/**
	 * Update_Aggregate_Durations, Save_Durations and Clear_Saved_Durations declare no stored
	 * evaluation state here, only the trigger method itself.
	 */
	public XsBoolean triggerT_Aux_Update_Aggregate_Durations(List<SituationReference> oSituationsTRUEafterCurrentEvaluationBeforeLookAhead,List<SituationReference> oSituationsTRUEafterCurrentEvaluationAfterLookAhead,MCInstanceProcessingResult oInstanceProcessingResult) throws OMRuntimeException;

	public XsBoolean triggerT_Aux_Save_Durations(List<SituationReference> oSituationsTRUEafterCurrentEvaluationBeforeLookAhead,List<SituationReference> oSituationsTRUEafterCurrentEvaluationAfterLookAhead,MCInstanceProcessingResult oInstanceProcessingResult) throws OMRuntimeException;

	public XsBoolean triggerT_Aux_Clear_Saved_Durations(List<SituationReference> oSituationsTRUEafterCurrentEvaluationBeforeLookAhead,List<SituationReference> oSituationsTRUEafterCurrentEvaluationAfterLookAhead,MCInstanceProcessingResult oInstanceProcessingResult) throws OMRuntimeException;

	/**
	 * Linked by name with the onIE_ handler and the M_Initiator_Identifier and M_Invocation_Depth
	 * metrics above; it declares no LastEvaluation accessors.
	 */
	public XsBoolean triggerT_Aux_Initiator_Identifier_And_Invocation_Depth_Changed(List<SituationReference> oSituationsTRUEafterCurrentEvaluationBeforeLookAhead,List<SituationReference> oSituationsTRUEafterCurrentEvaluationAfterLookAhead,MCInstanceProcessingResult oInstanceProcessingResult) throws OMRuntimeException;

	/**
	 * The parent is typed as BaseProcess_Definition, so this context can only be attached under
	 * that definition type through this interface.
	 */
	public BaseProcess_Definition getParentMC() throws OMRuntimeException;
	/**
	 * Children are returned as the base interface, and the name limits the collection to
	 * non-terminated children.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
	//This method when called make sure that after quiesce is done, the MCInstaceWrapper for this instance
	//gets deleted.
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	/**
	 * Stores an XsBoolean flag with its own get and set, separate from the no-argument
	 * setIsReadyForDeletionWrapperToTrue above.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	public void setIsReadyForDeletion(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean b)  throws OMRuntimeException;
	/**
	 * Termination time has both getter and setter, but creation time below has only a getter, so
	 * it cannot be changed through this interface.
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException;
	public void setTerminationTime(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime Value) throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getCreationTime() throws OMRuntimeException;
	/**
	 * Returns an XsInteger, while getPersistentInstanceID returns a primitive long; this interface
	 * does not state how the two IDs relate.
	 */
	public XsInteger getContextInstanceID() throws OMRuntimeException;

	/**
	 * This getter and getPersistentInstanceID are the only methods here that declare no
	 * OMRuntimeException.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	public long getPersistentInstanceID();
}
