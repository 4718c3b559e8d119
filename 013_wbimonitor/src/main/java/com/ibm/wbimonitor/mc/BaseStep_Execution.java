/*
 * Declares the contract for one step-execution monitoring context instance, as an extension of
 * BaseMonitoringContextInterface. Events arrive as EventWrapper objects through complete,
 * updateMonitoringContext and the on... handlers, and each handler also takes a
 * MCInstanceProcessingResult that the caller supplies. Most members are typed accessor groups over
 * Xs value types, with fireMapMap and trigger methods that take lists of SituationReference.
 * Beside these sit a link to a parent BaseStep_Definition, access to non-terminated children,
 * deletion and termination members, and three String constants naming two tables and a schema.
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
 * Every method here except getStaticMCInstanceMetadata and getPersistentInstanceID declares
 * OMRuntimeException. Callers of all other members must handle that exception or let it propagate.
 * Adding a method to this interface breaks every implementing class until that class supplies a
 * body.
 */
public interface BaseStep_Execution extends BaseMonitoringContextInterface
{
	/**
	 * Takes a single event and returns nothing, so its effect can be seen only through state
	 * changes on this instance or through a thrown OMRuntimeException.
	 */
	void complete(EventWrapper event_IE_Completed) throws OMRuntimeException;
	/**
	 * Unlike the other event entry points it returns an int. It has no MCInstanceProcessingResult
	 * parameter, so the count or code it returns is the only direct result the caller gets.
	 */
	int updateMonitoringContext(EventWrapper event) throws OMRuntimeException;
	/**
	 * The on... handlers return void and take the result object as a parameter. Any outcome an
	 * implementation reports must therefore be written into that caller-owned
	 * MCInstanceProcessingResult or signalled by an exception. The caller creates the result and
	 * reads it after the call.
	 */
	void onIE_State_Changed(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
	void onIE_Called_Execution_Exists(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
	/**
	 * This handler and the next form a matched pair, one for the waiting duration and one for the
	 * working duration. Both have the same signature as the other on... handlers.
	 */
	void onIE_Aux_Receive_Called_Execution_Waiting_Duration(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
	void onIE_Aux_Receive_Called_Execution_Working_Duration(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * Has the same (EventWrapper, MCInstanceProcessingResult) shape as the other handlers, so a
	 * dispatcher can call it the same way it calls them.
	 */
	void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;
	/**
	 * C_Subtasks is the only XsInteger member with increment, decrement and reset operations as
	 * well as get, set and create. Callers can adjust it in steps without reading it and writing
	 * it back themselves.
	 */
	XsInteger getC_Subtasks() throws OMRuntimeException;
	void setC_Subtasks(XsInteger value) throws OMRuntimeException;
	void createC_Subtasks(XsInteger value) throws OMRuntimeException;
	/**
	 * No bound is declared for decrementing, so nothing in this signature stops the value from
	 * being taken below any floor. Callers that need a lower limit must check getC_Subtasks first.
	 */
	void decrementC_Subtasks() throws OMRuntimeException;
	void incrementC_Subtasks() throws OMRuntimeException;
	void resetC_Subtasks() throws OMRuntimeException;
	/**
	 * From here on, each M_ member comes as a setter, a creator and a getter that share one Xs
	 * type. The setter and the creator take the same argument type, so only the method name tells
	 * them apart at a call site. A new member needs all three declared here and implemented
	 * everywhere this interface is used.
	 */
	void setM_Identifier(XsString value) throws OMRuntimeException;
	void createM_Identifier(XsString value) throws OMRuntimeException;
	XsString getM_Identifier() throws OMRuntimeException;
	void setM_Aux_Last_State_Reported(XsString value) throws OMRuntimeException;
	void createM_Aux_Last_State_Reported(XsString value) throws OMRuntimeException;
	XsString getM_Aux_Last_State_Reported() throws OMRuntimeException;
	/**
	 * Duration members use XsDuration, while their _Xs_Format partners further down use XsString.
	 * The two are separate members, and nothing in this interface links their values.
	 */
	void setM_Total_Duration(XsDuration value) throws OMRuntimeException;
	void createM_Total_Duration(XsDuration value) throws OMRuntimeException;
	XsDuration getM_Total_Duration() throws OMRuntimeException;
	void setM_Process_Execution_Identifier(XsString value) throws OMRuntimeException;
	void createM_Process_Execution_Identifier(XsString value) throws OMRuntimeException;
	XsString getM_Process_Execution_Identifier() throws OMRuntimeException;
	void setM_State_History(XsString value) throws OMRuntimeException;
	void createM_State_History(XsString value) throws OMRuntimeException;
	XsString getM_State_History() throws OMRuntimeException;
	void setM_Called_Execution_Identifier(XsString value) throws OMRuntimeException;
	void createM_Called_Execution_Identifier(XsString value) throws OMRuntimeException;
	XsString getM_Called_Execution_Identifier() throws OMRuntimeException;
	void setM_Owner(XsString value) throws OMRuntimeException;
	void createM_Owner(XsString value) throws OMRuntimeException;
	XsString getM_Owner() throws OMRuntimeException;
	/**
	 * M_Time_Ended and M_Has_Ended use different types, XsDateTime and XsBoolean. They are stored
	 * and read on their own, so one can be set while the other is not.
	 */
	void setM_Time_Ended(XsDateTime value) throws OMRuntimeException;
	void createM_Time_Ended(XsDateTime value) throws OMRuntimeException;
	XsDateTime getM_Time_Ended() throws OMRuntimeException;
	void setM_Has_Ended(XsBoolean value) throws OMRuntimeException;
	void createM_Has_Ended(XsBoolean value) throws OMRuntimeException;
	XsBoolean getM_Has_Ended() throws OMRuntimeException;
	void setM_Aux_Last_Event_Timestamp(XsDateTime value) throws OMRuntimeException;
	void createM_Aux_Last_Event_Timestamp(XsDateTime value) throws OMRuntimeException;
	XsDateTime getM_Aux_Last_Event_Timestamp() throws OMRuntimeException;
	/**
	 * The _Xs_Format members are all XsString. Each has a partner declared with a typed value:
	 * Total_Duration, Time_Started, Time_Ended, Waiting_Duration, Working_Duration,
	 * Aux_Last_Event_Timestamp, State_Timestamp and Waiting_For_Subtask_Duration.
	 */
	void setM_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException;
	void createM_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException;
	XsString getM_Total_Duration_Xs_Format() throws OMRuntimeException;
	void setM_Time_Started_Xs_Format(XsString value) throws OMRuntimeException;
	void createM_Time_Started_Xs_Format(XsString value) throws OMRuntimeException;
	XsString getM_Time_Started_Xs_Format() throws OMRuntimeException;
	void setM_Time_Ended_Xs_Format(XsString value) throws OMRuntimeException;
	void createM_Time_Ended_Xs_Format(XsString value) throws OMRuntimeException;
	XsString getM_Time_Ended_Xs_Format() throws OMRuntimeException;
	void setM_Name(XsString value) throws OMRuntimeException;
	void createM_Name(XsString value) throws OMRuntimeException;
	XsString getM_Name() throws OMRuntimeException;
	void setM_Kind(XsString value) throws OMRuntimeException;
	void createM_Kind(XsString value) throws OMRuntimeException;
	XsString getM_Kind() throws OMRuntimeException;
	void setM_Waiting_Duration(XsDuration value) throws OMRuntimeException;
	void createM_Waiting_Duration(XsDuration value) throws OMRuntimeException;
	XsDuration getM_Waiting_Duration() throws OMRuntimeException;
	void setM_Working_Duration(XsDuration value) throws OMRuntimeException;
	void createM_Working_Duration(XsDuration value) throws OMRuntimeException;
	XsDuration getM_Working_Duration() throws OMRuntimeException;
	void setM_Waiting_Duration_Xs_Format(XsString value) throws OMRuntimeException;
	void createM_Waiting_Duration_Xs_Format(XsString value) throws OMRuntimeException;
	XsString getM_Waiting_Duration_Xs_Format() throws OMRuntimeException;
	void setM_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException;
	void createM_Working_Duration_Xs_Format(XsString value) throws OMRuntimeException;
	XsString getM_Working_Duration_Xs_Format() throws OMRuntimeException;
	void setM_State(XsString value) throws OMRuntimeException;
	void createM_State(XsString value) throws OMRuntimeException;
	XsString getM_State() throws OMRuntimeException;
	void setM_Aux_Last_Event_Timestamp_Xs_Format(XsString value) throws OMRuntimeException;
	void createM_Aux_Last_Event_Timestamp_Xs_Format(XsString value) throws OMRuntimeException;
	XsString getM_Aux_Last_Event_Timestamp_Xs_Format() throws OMRuntimeException;
	void setM_Qualified_Name(XsString value) throws OMRuntimeException;
	void createM_Qualified_Name(XsString value) throws OMRuntimeException;
	XsString getM_Qualified_Name() throws OMRuntimeException;
	/**
	 * The Aux_Called_Execution durations match the two on... handlers for received
	 * called-execution durations, which have the same Waiting and Working naming.
	 */
	void setM_Aux_Called_Execution_Waiting_Duration(XsDuration value) throws OMRuntimeException;
	void createM_Aux_Called_Execution_Waiting_Duration(XsDuration value) throws OMRuntimeException;
	XsDuration getM_Aux_Called_Execution_Waiting_Duration() throws OMRuntimeException;
	void setM_Aux_Called_Execution_Working_Duration(XsDuration value) throws OMRuntimeException;
	void createM_Aux_Called_Execution_Working_Duration(XsDuration value) throws OMRuntimeException;
	XsDuration getM_Aux_Called_Execution_Working_Duration() throws OMRuntimeException;
	/**
	 * M_Escalations is an XsInteger like C_Subtasks, but it has only set, create and get. There
	 * are no increment, decrement or reset helpers, so any change means reading the value and
	 * writing it back.
	 */
	void setM_Escalations(XsInteger value) throws OMRuntimeException;
	void createM_Escalations(XsInteger value) throws OMRuntimeException;
	XsInteger getM_Escalations() throws OMRuntimeException;
	void setM_Potential_Owners_History(XsString value) throws OMRuntimeException;
	void createM_Potential_Owners_History(XsString value) throws OMRuntimeException;
	XsString getM_Potential_Owners_History() throws OMRuntimeException;
	void setM_Potential_Owners(XsString value) throws OMRuntimeException;
	void createM_Potential_Owners(XsString value) throws OMRuntimeException;
	XsString getM_Potential_Owners() throws OMRuntimeException;
	void setM_Escalation_History(XsString value) throws OMRuntimeException;
	void createM_Escalation_History(XsString value) throws OMRuntimeException;
	XsString getM_Escalation_History() throws OMRuntimeException;
	void setM_Aux_Last_Event_Principal(XsString value) throws OMRuntimeException;
	void createM_Aux_Last_Event_Principal(XsString value) throws OMRuntimeException;
	XsString getM_Aux_Last_Event_Principal() throws OMRuntimeException;
	/**
	 * The Aux_Empty members, one XsDateTime here and one XsDuration further down, are ordinary
	 * accessor triples. This interface places no rule on the values they hold.
	 */
	void setM_Aux_Empty_DateTime(XsDateTime value) throws OMRuntimeException;
	void createM_Aux_Empty_DateTime(XsDateTime value) throws OMRuntimeException;
	XsDateTime getM_Aux_Empty_DateTime() throws OMRuntimeException;
	/**
	 * Each Aux_Saved member has a typed partner without the Saved prefix: Last_State_Reported,
	 * Total_Duration, Waiting_Duration and Working_Duration. The Save_Durations and
	 * Clear_Saved_Durations triggers sit beside them.
	 */
	void setM_Aux_Saved_Last_State_Reported(XsString value) throws OMRuntimeException;
	void createM_Aux_Saved_Last_State_Reported(XsString value) throws OMRuntimeException;
	XsString getM_Aux_Saved_Last_State_Reported() throws OMRuntimeException;
	void setM_Aux_Saved_Total_Duration(XsDuration value) throws OMRuntimeException;
	void createM_Aux_Saved_Total_Duration(XsDuration value) throws OMRuntimeException;
	XsDuration getM_Aux_Saved_Total_Duration() throws OMRuntimeException;
	void setM_Aux_Saved_Waiting_Duration(XsDuration value) throws OMRuntimeException;
	void createM_Aux_Saved_Waiting_Duration(XsDuration value) throws OMRuntimeException;
	XsDuration getM_Aux_Saved_Waiting_Duration() throws OMRuntimeException;
	void setM_Aux_Saved_Working_Duration(XsDuration value) throws OMRuntimeException;
	void createM_Aux_Saved_Working_Duration(XsDuration value) throws OMRuntimeException;
	XsDuration getM_Aux_Saved_Working_Duration() throws OMRuntimeException;
	/**
	 * XsBoolean, like M_Has_Ended, with its own accessors. A reset of one of these members does
	 * not change the other through this interface.
	 */
	void setM_Aux_Has_Ended_At_Least_Once(XsBoolean value) throws OMRuntimeException;
	void createM_Aux_Has_Ended_At_Least_Once(XsBoolean value) throws OMRuntimeException;
	XsBoolean getM_Aux_Has_Ended_At_Least_Once() throws OMRuntimeException;
	void setM_Process_Definition_Identifier(XsString value) throws OMRuntimeException;
	void createM_Process_Definition_Identifier(XsString value) throws OMRuntimeException;
	XsString getM_Process_Definition_Identifier() throws OMRuntimeException;
	void setM_Process_Definition_Name(XsString value) throws OMRuntimeException;
	void createM_Process_Definition_Name(XsString value) throws OMRuntimeException;
	XsString getM_Process_Definition_Name() throws OMRuntimeException;
	void setM_State_Timestamp(XsDateTime value) throws OMRuntimeException;
	void createM_State_Timestamp(XsDateTime value) throws OMRuntimeException;
	XsDateTime getM_State_Timestamp() throws OMRuntimeException;
	void setM_Time_Started(XsDateTime value) throws OMRuntimeException;
	void createM_Time_Started(XsDateTime value) throws OMRuntimeException;
	XsDateTime getM_Time_Started() throws OMRuntimeException;
	void setM_Work_Item_Update_History(XsString value) throws OMRuntimeException;
	void createM_Work_Item_Update_History(XsString value) throws OMRuntimeException;
	XsString getM_Work_Item_Update_History() throws OMRuntimeException;
	void setM_Last_Work_Item_Update(XsString value) throws OMRuntimeException;
	void createM_Last_Work_Item_Update(XsString value) throws OMRuntimeException;
	XsString getM_Last_Work_Item_Update() throws OMRuntimeException;
	void setM_Aux_Empty_Duration(XsDuration value) throws OMRuntimeException;
	void createM_Aux_Empty_Duration(XsDuration value) throws OMRuntimeException;
	XsDuration getM_Aux_Empty_Duration() throws OMRuntimeException;
	void setM_State_Timestamp_Xs_Format(XsString value) throws OMRuntimeException;
	void createM_State_Timestamp_Xs_Format(XsString value) throws OMRuntimeException;
	XsString getM_State_Timestamp_Xs_Format() throws OMRuntimeException;
	void setM_Fault_Name(XsString value) throws OMRuntimeException;
	void createM_Fault_Name(XsString value) throws OMRuntimeException;
	XsString getM_Fault_Name() throws OMRuntimeException;
	void setM_Fault_Message(XsString value) throws OMRuntimeException;
	void createM_Fault_Message(XsString value) throws OMRuntimeException;
	XsString getM_Fault_Message() throws OMRuntimeException;
	void setM_Description(XsString value) throws OMRuntimeException;
	void createM_Description(XsString value) throws OMRuntimeException;
	XsString getM_Description() throws OMRuntimeException;
	void setM_Related_Task_Execution_Identifier(XsString value) throws OMRuntimeException;
	void createM_Related_Task_Execution_Identifier(XsString value) throws OMRuntimeException;
	XsString getM_Related_Task_Execution_Identifier() throws OMRuntimeException;
	void setM_Waiting_For_Subtask_Duration(XsDuration value) throws OMRuntimeException;
	void createM_Waiting_For_Subtask_Duration(XsDuration value) throws OMRuntimeException;
	XsDuration getM_Waiting_For_Subtask_Duration() throws OMRuntimeException;
	void setM_Waiting_For_Subtask_Duration_Xs_Format(XsString value) throws OMRuntimeException;
	void createM_Waiting_For_Subtask_Duration_Xs_Format(XsString value) throws OMRuntimeException;
	XsString getM_Waiting_For_Subtask_Duration_Xs_Format() throws OMRuntimeException;
	/**
	 * Every fireMapMap method in this run takes only the SituationReference list and returns void.
	 * The numeric suffixes appear in no particular order, so a method must be found by its exact
	 * name and not by its position in the list.
	 */
	void fireMapMap_961(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_962(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_991(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_963(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1005(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_994(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_964(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_989(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_988(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_965(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_993(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_980(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_992(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1014(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1015(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_975(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_976(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_981(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_982(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_983(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_977(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_966(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_995(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_998(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_967(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_984(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_968(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_985(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_969(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1030(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1031(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1032(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1033(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1034(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1035(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1036(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1037(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_990(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1039(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1040(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_978(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_979(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_986(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_970(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_1045(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_987(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_971(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_972(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_973(List<SituationReference> situationRefs) throws OMRuntimeException;
	void fireMapMap_974(List<SituationReference> situationRefs) throws OMRuntimeException;
	/**
	 * These two take a BaseStep_Execution_Related_Task_Execution in addition to the situation
	 * list. The caller must supply that collection object, unlike the list-only variants above.
	 */
	void fireMapMap_921(List<SituationReference> situationRefs, BaseStep_Execution_Related_Task_Execution collection) throws OMRuntimeException;
	void fireMapMap_922(List<SituationReference> situationRefs, BaseStep_Execution_Related_Task_Execution collection) throws OMRuntimeException;
	/**
	 * These four take no arguments and return an XmlDocumentFragment. They are the only fireMapMap
	 * methods that give back a value instead of returning void.
	 */
	XmlDocumentFragment fireMapMap_1053() throws OMRuntimeException;
	XmlDocumentFragment fireMapMap_1054() throws OMRuntimeException;
	XmlDocumentFragment fireMapMap_1055() throws OMRuntimeException;
	XmlDocumentFragment fireMapMap_1056() throws OMRuntimeException;
	/**
	 * Each trigger method takes two SituationReference lists and a caller-owned result, and
	 * returns an XsBoolean. Only Started, Ended and Retried have LastEvaluation set, create and
	 * get members, so a stored previous outcome can be read back only for those three triggers.
	 */
	XsBoolean triggerT_Aux_Started(List<SituationReference> situationRefs, List<SituationReference> forVerificationOnly, MCInstanceProcessingResult result) throws OMRuntimeException;
	/**
	 * Same set, create and get shape as the M_ members, but over XsBoolean. Paired with
	 * triggerT_Aux_Started just above.
	 */
	void setLastEvaluationT_Aux_Started(XsBoolean value) throws OMRuntimeException;
	void createLastEvaluationT_Aux_Started(XsBoolean value) throws OMRuntimeException;
	XsBoolean getLastEvaluationT_Aux_Started() throws OMRuntimeException;
	XsBoolean triggerT_Aux_Ended(List<SituationReference> situationRefs, List<SituationReference> forVerificationOnly, MCInstanceProcessingResult result) throws OMRuntimeException;
	void setLastEvaluationT_Aux_Ended(XsBoolean value) throws OMRuntimeException;
	void createLastEvaluationT_Aux_Ended(XsBoolean value) throws OMRuntimeException;
	XsBoolean getLastEvaluationT_Aux_Ended() throws OMRuntimeException;
	/**
	 * Save_Durations, Update_Aggregate_Durations and Potential_Owners_Changed have no
	 * LastEvaluation accessors. Nothing in this interface keeps their previous XsBoolean results.
	 */
	XsBoolean triggerT_Aux_Save_Durations(List<SituationReference> situationRefs, List<SituationReference> forVerificationOnly, MCInstanceProcessingResult result) throws OMRuntimeException;
	XsBoolean triggerT_Aux_Update_Aggregate_Durations(List<SituationReference> situationRefs, List<SituationReference> forVerificationOnly, MCInstanceProcessingResult result) throws OMRuntimeException;
	XsBoolean triggerT_Aux_Potential_Owners_Changed(List<SituationReference> situationRefs, List<SituationReference> forVerificationOnly, MCInstanceProcessingResult result) throws OMRuntimeException;
	XsBoolean triggerT_Aux_Retried(List<SituationReference> situationRefs, List<SituationReference> forVerificationOnly, MCInstanceProcessingResult result) throws OMRuntimeException;
	void setLastEvaluationT_Aux_Retried(XsBoolean value) throws OMRuntimeException;
	void createLastEvaluationT_Aux_Retried(XsBoolean value) throws OMRuntimeException;
	XsBoolean getLastEvaluationT_Aux_Retried() throws OMRuntimeException;
	/**
	 * T_Aux_Never is the only trigger with NextEvalTime_1 accessors. The getter is declared before
	 * the setter and the creator, the reverse of the order used elsewhere, so take care when
	 * editing by copying from a neighbouring group.
	 */
	XsBoolean triggerT_Aux_Never(List<SituationReference> situationRefs, List<SituationReference> forVerificationOnly, MCInstanceProcessingResult result) throws OMRuntimeException;
	XsDateTime getNextEvalTime_1T_Aux_Never() throws OMRuntimeException;
	void setNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException;
	void createNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException;
	/**
	 * Clear_Saved_Durations, Reported_State_Changed, Escalation_Changed and
	 * Work_Item_Update_Changed follow the same signature as the other triggers and have no
	 * LastEvaluation members.
	 */
	XsBoolean triggerT_Aux_Clear_Saved_Durations(List<SituationReference> situationRefs, List<SituationReference> forVerificationOnly, MCInstanceProcessingResult result) throws OMRuntimeException;
	XsBoolean triggerT_Aux_Reported_State_Changed(List<SituationReference> situationRefs, List<SituationReference> forVerificationOnly, MCInstanceProcessingResult result) throws OMRuntimeException;
	XsBoolean triggerT_Aux_Escalation_Changed(List<SituationReference> situationRefs, List<SituationReference> forVerificationOnly, MCInstanceProcessingResult result) throws OMRuntimeException;
	XsBoolean triggerT_Aux_Work_Item_Update_Changed(List<SituationReference> situationRefs, List<SituationReference> forVerificationOnly, MCInstanceProcessingResult result) throws OMRuntimeException;
	/**
	 * The return type is the concrete BaseStep_Definition rather than the base context interface,
	 * so a caller can use the definition-specific members without a cast.
	 */
	BaseStep_Definition getParentMC() throws OMRuntimeException;
	/**
	 * Returns the wider BaseMonitoringContextInterface element type. Callers that need a specific
	 * child type must check and cast each element.
	 */
	Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()throws OMRuntimeException;
	/**
	 * Unlike setIsReadyForDeletion, this method takes no value, so a caller can only mark the
	 * instance as ready through it. Writing any other XsBoolean needs setIsReadyForDeletion.
	 */
	void setIsReadyForDeletionWrapperToTrue()throws OMRuntimeException;
	XsBoolean getIsReadyForDeletion()throws OMRuntimeException;
	void setIsReadyForDeletion(XsBoolean isReadyForDeletion)throws OMRuntimeException;
	/**
	 * Termination time has a getter and a setter but no creator, unlike the M_ members. Creation
	 * time and the context instance ID are read-only here.
	 */
	XsDateTime getTerminationTime() throws OMRuntimeException;
	void setTerminationTime(XsDateTime value) throws OMRuntimeException;
	XsDateTime getCreationTime()throws OMRuntimeException;
	XsInteger getContextInstanceID()throws OMRuntimeException;
	/**
	 * One of only two methods here that declare no checked exception. Code that reads static
	 * metadata needs no OMRuntimeException handling.
	 */
	StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	/**
	 * Returns a primitive long, so the persistent ID can never be null. getContextInstanceID, by
	 * contrast, returns an XsInteger object and may throw OMRuntimeException.
	 */
	long getPersistentInstanceID();
	/**
	 * Fields in a Java interface are implicitly public, static and final. These string constants
	 * are shared by every implementing class and can be read directly through the interface name.
	 */
	static final String TABLENAME = "MCT_STEP_EXECTN_20100428000000";
	static final String DCL_TABLENAME = "DCL_STEP_EXECTN_20100428000000";
	/**
	 * The schema name is kept apart from the two table names, so code that needs a qualified table
	 * name must join SCHEMA with TABLENAME or DCL_TABLENAME itself.
	 */
	static final String SCHEMA = "GLOBAL_PROCESS_MONITOR";
}
