/*
 * Declares what a monitoring context whose elements describe a task execution offers to the event
 * processing code: its names, identifiers, state, owners, fault details, times, durations and
 * counts. Events arrive in an EventWrapper through complete, updateMonitoringContext or a single
 * handler that also gets the caller's MCInstanceProcessingResult. It holds 37 typed elements with
 * set, create and get methods, 37 numbered map methods over a SituationReference list, and four
 * trigger methods that take two situation lists plus the result and return an XsBoolean. Two
 * triggers keep a last-evaluation value of their own, and getParentMC ties the instance to a
 * BaseStep_Execution context.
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

import java.util.Collection;
import java.util.List;

/**
 * Of the three interfaces, only this one imports XsDuration, which types five of its elements: the
 * total, waiting, waiting-for-subtask, working and saved waiting-for-subtask durations.
 */
public interface BaseStep_Execution_Related_Task_Execution extends BaseMonitoringContextInterface {
	
	final String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	/**
	 * Like every interface field these are public static constants, and SCHEMA holds the same
	 * string as in the escalation and potential-owners contexts.
	 */
	final String TABLENAME = "MCT_STPXCTNRLTD_20100428000000";
	final String DCL_TABLENAME = "DCL_STPXCTNRLTD_20100428000000";
	
	// Wrapper Methods
	
	public void complete(EventWrapper wrapper) throws OMRuntimeException;
	/**
	 * Returns an int rather than void; what the number counts is set by the implementation, not by
	 * this declaration.
	 */
	public int updateMonitoringContext(EventWrapper wrapper) throws OMRuntimeException;
	/**
	 * The only event handler here; it returns void, so its outcome reaches the caller only through
	 * the supplied result object, the context's state or an OMRuntimeException.
	 */
	public void onIE_Aux_Related_Task_Execution_Update(EventWrapper wrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	
	// Element Methods
	public void setM_Total_Duration(XsDuration m_Total_Duration) throws OMRuntimeException;
	/**
	 * All 37 elements follow one pattern: setX, createX and getX share a single Xs type, so
	 * changing an element's type means editing all three signatures and every implementation. Of
	 * the 37, five use XsDuration, three use XsDateTime, three use XsInteger, and the other 26 use
	 * XsString.
	 */
	public void createM_Total_Duration(XsDuration m_Total_Duration) throws OMRuntimeException;
	public XsDuration getM_Total_Duration() throws OMRuntimeException;
	/**
	 * Time_Started, Time_Ended and State_Timestamp are the three XsDateTime elements, and each has
	 * an XsString element ending in _Xs_Format declared further down, so keep each pair in mind
	 * when changing either one.
	 */
	public void setM_Time_Started(XsDateTime m_Time_Started) throws OMRuntimeException;
	public void createM_Time_Started(XsDateTime m_Time_Started) throws OMRuntimeException;
	public XsDateTime getM_Time_Started() throws OMRuntimeException;
	public void setM_Fault_Name(XsString m_Fault_Name) throws OMRuntimeException;
	public void createM_Fault_Name(XsString m_Fault_Name) throws OMRuntimeException;
	public XsString getM_Fault_Name() throws OMRuntimeException;
	public void setM_Time_Ended(XsDateTime m_Time_Ended) throws OMRuntimeException;
	public void createM_Time_Ended(XsDateTime m_Time_Ended) throws OMRuntimeException;
	public XsDateTime getM_Time_Ended() throws OMRuntimeException;
	public void setM_Aux_Start_Times_Hierarchy(XsString m_Aux_Start_Times_Hierarchy) throws OMRuntimeException;
	public void createM_Aux_Start_Times_Hierarchy(XsString m_Aux_Start_Times_Hierarchy) throws OMRuntimeException;
	public XsString getM_Aux_Start_Times_Hierarchy() throws OMRuntimeException;
	/**
	 * Unlike Working_Duration and Waiting_For_Subtask_Duration, Waiting_Duration has no _Xs_Format
	 * element; Waiting_Duration_Full is a separate XsString element with its own accessors.
	 */
	public void setM_Waiting_Duration(XsDuration m_Waiting_Duration) throws OMRuntimeException;
	public void createM_Waiting_Duration(XsDuration m_Waiting_Duration) throws OMRuntimeException;
	public XsDuration getM_Waiting_Duration() throws OMRuntimeException;
	/**
	 * One of the three XsInteger elements, along with Nesting_Depth and Subtasks further down.
	 */
	public void setM_Escalations(XsInteger m_Escalations) throws OMRuntimeException;
	public void createM_Escalations(XsInteger m_Escalations) throws OMRuntimeException;
	public XsInteger getM_Escalations() throws OMRuntimeException;
	/**
	 * Has the same XsDuration type as Aux_Saved_Waiting_For_Subtask_Duration, so a value can pass
	 * between the two without conversion; both names also appear in trigger methods below.
	 */
	public void setM_Waiting_For_Subtask_Duration(XsDuration m_Waiting_For_Subtask_Duration) throws OMRuntimeException;
	public void createM_Waiting_For_Subtask_Duration(XsDuration m_Waiting_For_Subtask_Duration) throws OMRuntimeException;
	public XsDuration getM_Waiting_For_Subtask_Duration() throws OMRuntimeException;
	public void setM_Name(XsString m_Name) throws OMRuntimeException;
	public void createM_Name(XsString m_Name) throws OMRuntimeException;
	public XsString getM_Name() throws OMRuntimeException;
	/**
	 * Potential_Owners and Owner are distinct XsString elements here, each with its own set,
	 * create and get methods.
	 */
	public void setM_Potential_Owners(XsString m_Potential_Owners) throws OMRuntimeException;
	public void createM_Potential_Owners(XsString m_Potential_Owners) throws OMRuntimeException;
	public XsString getM_Potential_Owners() throws OMRuntimeException;
	/**
	 * State, State_History, State_Timestamp and State_Timestamp_Xs_Format are declared as four
	 * separate elements, and the interface links none of them, so each is written through its own
	 * methods.
	 */
	public void setM_State_History(XsString m_State_History) throws OMRuntimeException;
	public void createM_State_History(XsString m_State_History) throws OMRuntimeException;
	public XsString getM_State_History() throws OMRuntimeException;
	/**
	 * ID and Identifier are two separate XsString elements, as are Qualified_Name and
	 * Step_Definition_Qualified_Name; callers must use the exact name they mean.
	 */
	public void setM_ID(XsString m_ID) throws OMRuntimeException;
	public void createM_ID(XsString m_ID) throws OMRuntimeException;
	public XsString getM_ID() throws OMRuntimeException;
	public void setM_Waiting_Duration_Full(XsString m_Waiting_Duration_Full) throws OMRuntimeException;
	public void createM_Waiting_Duration_Full(XsString m_Waiting_Duration_Full) throws OMRuntimeException;
	public XsString getM_Waiting_Duration_Full() throws OMRuntimeException;
	public void setM_Qualified_Name(XsString m_Qualified_Name) throws OMRuntimeException;
	public void createM_Qualified_Name(XsString m_Qualified_Name) throws OMRuntimeException;
	public XsString getM_Qualified_Name() throws OMRuntimeException;
	public void setM_Task_Definition_Name(XsString m_Task_Definition_Name) throws OMRuntimeException;
	public void createM_Task_Definition_Name(XsString m_Task_Definition_Name) throws OMRuntimeException;
	public XsString getM_Task_Definition_Name() throws OMRuntimeException;
	/**
	 * Ends in _Xs, not _Xs_Format, unlike the other string companions of the duration and
	 * date-time elements, so searches on the _Xs_Format suffix will not find it.
	 */
	public void setM_Total_Duration_Xs(XsString m_Total_Duration_Xs) throws OMRuntimeException;
	public void createM_Total_Duration_Xs(XsString m_Total_Duration_Xs) throws OMRuntimeException;
	public XsString getM_Total_Duration_Xs() throws OMRuntimeException;
	public void setM_Task_Instance_Name(XsString m_Task_Instance_Name) throws OMRuntimeException;
	public void createM_Task_Instance_Name(XsString m_Task_Instance_Name) throws OMRuntimeException;
	public XsString getM_Task_Instance_Name() throws OMRuntimeException;
	public void setM_Time_Started_Xs_Format(XsString m_Time_Started_Xs_Format) throws OMRuntimeException;
	public void createM_Time_Started_Xs_Format(XsString m_Time_Started_Xs_Format) throws OMRuntimeException;
	public XsString getM_Time_Started_Xs_Format() throws OMRuntimeException;
	public void setM_State(XsString m_State) throws OMRuntimeException;
	public void createM_State(XsString m_State) throws OMRuntimeException;
	public XsString getM_State() throws OMRuntimeException;
	public void setM_Description(XsString m_Description) throws OMRuntimeException;
	public void createM_Description(XsString m_Description) throws OMRuntimeException;
	public XsString getM_Description() throws OMRuntimeException;
	public void setM_Working_Duration(XsDuration m_Working_Duration) throws OMRuntimeException;
	public void createM_Working_Duration(XsDuration m_Working_Duration) throws OMRuntimeException;
	public XsDuration getM_Working_Duration() throws OMRuntimeException;
	public void setM_Identifier(XsString m_Identifier) throws OMRuntimeException;
	public void createM_Identifier(XsString m_Identifier) throws OMRuntimeException;
	public XsString getM_Identifier() throws OMRuntimeException;
	public void setM_State_Timestamp(XsDateTime m_State_Timestamp) throws OMRuntimeException;
	public void createM_State_Timestamp(XsDateTime m_State_Timestamp) throws OMRuntimeException;
	public XsDateTime getM_State_Timestamp() throws OMRuntimeException;
	public void setM_Fault_Message(XsString m_Fault_Message) throws OMRuntimeException;
	public void createM_Fault_Message(XsString m_Fault_Message) throws OMRuntimeException;
	public XsString getM_Fault_Message() throws OMRuntimeException;
	public void setM_Nesting_Depth(XsInteger m_Nesting_Depth) throws OMRuntimeException;
	public void createM_Nesting_Depth(XsInteger m_Nesting_Depth) throws OMRuntimeException;
	public XsInteger getM_Nesting_Depth() throws OMRuntimeException;
	public void setM_State_Timestamp_Xs_Format(XsString m_State_Timestamp_Xs_Format) throws OMRuntimeException;
	public void createM_State_Timestamp_Xs_Format(XsString m_State_Timestamp_Xs_Format) throws OMRuntimeException;
	public XsString getM_State_Timestamp_Xs_Format() throws OMRuntimeException;
	public void setM_Waiting_For_Subtask_Duration_Xs_Format(XsString m_Waiting_For_Subtask_Duration_Xs_Format) throws OMRuntimeException;
	public void createM_Waiting_For_Subtask_Duration_Xs_Format(XsString m_Waiting_For_Subtask_Duration_Xs_Format) throws OMRuntimeException;
	public XsString getM_Waiting_For_Subtask_Duration_Xs_Format() throws OMRuntimeException;
	public void setM_Working_Duration_Xs_Format(XsString m_Working_Duration_Xs_Format) throws OMRuntimeException;
	public void createM_Working_Duration_Xs_Format(XsString m_Working_Duration_Xs_Format) throws OMRuntimeException;
	public XsString getM_Working_Duration_Xs_Format() throws OMRuntimeException;
	/**
	 * Parent_Task_Identifier, Task_Definition_Identifier and Process_Definition_Identifier are
	 * plain XsString values; the only typed link to another context is getParentMC.
	 */
	public void setM_Parent_Task_Identifier(XsString m_Parent_Task_Identifier) throws OMRuntimeException;
	public void createM_Parent_Task_Identifier(XsString m_Parent_Task_Identifier) throws OMRuntimeException;
	public XsString getM_Parent_Task_Identifier() throws OMRuntimeException;
	public void setM_Task_Definition_Identifier(XsString m_Task_Definition_Identifier) throws OMRuntimeException;
	public void createM_Task_Definition_Identifier(XsString m_Task_Definition_Identifier) throws OMRuntimeException;
	public XsString getM_Task_Definition_Identifier() throws OMRuntimeException;
	public void setM_Time_Ended_Xs_Format(XsString m_Time_Ended_Xs_Format) throws OMRuntimeException;
	public void createM_Time_Ended_Xs_Format(XsString m_Time_Ended_Xs_Format) throws OMRuntimeException;
	public XsString getM_Time_Ended_Xs_Format() throws OMRuntimeException;
	public void setM_Owner(XsString m_Owner) throws OMRuntimeException;
	public void createM_Owner(XsString m_Owner) throws OMRuntimeException;
	public XsString getM_Owner() throws OMRuntimeException;
	public void setM_Task_Structure(XsString m_Task_Structure) throws OMRuntimeException;
	public void createM_Task_Structure(XsString m_Task_Structure) throws OMRuntimeException;
	public XsString getM_Task_Structure() throws OMRuntimeException;
	public void setM_Subtasks(XsInteger m_Subtasks) throws OMRuntimeException;
	public void createM_Subtasks(XsInteger m_Subtasks) throws OMRuntimeException;
	public XsInteger getM_Subtasks() throws OMRuntimeException;
	public void setM_Step_Definition_Qualified_Name(XsString m_Step_Definition_Qualified_Name) throws OMRuntimeException;
	public void createM_Step_Definition_Qualified_Name(XsString m_Step_Definition_Qualified_Name) throws OMRuntimeException;
	public XsString getM_Step_Definition_Qualified_Name() throws OMRuntimeException;
	public void setM_Process_Definition_Identifier(XsString m_Process_Definition_Identifier) throws OMRuntimeException;
	public void createM_Process_Definition_Identifier(XsString m_Process_Definition_Identifier) throws OMRuntimeException;
	public XsString getM_Process_Definition_Identifier() throws OMRuntimeException;
	public void setM_Aux_Saved_Waiting_For_Subtask_Duration(XsDuration m_Aux_Saved_Waiting_For_Subtask_Duration) throws OMRuntimeException;
	public void createM_Aux_Saved_Waiting_For_Subtask_Duration(XsDuration m_Aux_Saved_Waiting_For_Subtask_Duration) throws OMRuntimeException;
	public XsDuration getM_Aux_Saved_Waiting_For_Subtask_Duration() throws OMRuntimeException;
	
	
	// Map Methods
	
	public void fireMapMap_847(List<SituationReference> situations) throws OMRuntimeException;
	/**
	 * Map numbers 847 to 880 are declared out of order, with 874 to 880 mixed in among the others,
	 * and 915 to 917 follow last; since declaration order sets no call order, any sequencing is
	 * fixed where they are called.
	 */
	public void fireMapMap_848(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_849(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_850(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_851(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_852(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_853(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_854(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_855(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_856(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_857(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_858(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_874(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_859(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_860(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_875(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_861(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_876(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_862(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_863(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_864(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_865(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_866(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_867(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_868(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_877(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_878(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_879(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_869(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_870(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_880(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_871(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_872(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_873(List<SituationReference> situations) throws OMRuntimeException;
	/**
	 * The numbering jumps from 880 to 915 for the last three map methods, and the interface does
	 * not tie a map number to any element.
	 */
	public void fireMapMap_915(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_916(List<SituationReference> situations) throws OMRuntimeException;
	public void fireMapMap_917(List<SituationReference> situations) throws OMRuntimeException;
	
	// Trigger Methods
	
	public XsBoolean triggerT_Aux_Created(List<SituationReference> situations, List<SituationReference> otherSituations, MCInstanceProcessingResult result) throws OMRuntimeException;
	/**
	 * Only T_Aux_Created and T_Aux_Nested_Subtask_Exists have last-evaluation members; they hold
	 * an XsBoolean, the same type their trigger method returns.
	 */
	public void setLastEvaluationT_Aux_Created(XsBoolean m_Value) throws OMRuntimeException;
	public void createLastEvaluationT_Aux_Created(XsBoolean m_Value) throws OMRuntimeException;
	public XsBoolean getLastEvaluationT_Aux_Created() throws OMRuntimeException;
	/**
	 * Takes the same three arguments as the other triggers: the situations list, a second list
	 * named otherSituations and the processing result, so the caller supplies both lists on every
	 * evaluation.
	 */
	public XsBoolean triggerT_Aux_Nested_Subtask_Exists(List<SituationReference> situations, List<SituationReference> otherSituations, MCInstanceProcessingResult result) throws OMRuntimeException;
	public void setLastEvaluationT_Aux_Nested_Subtask_Exists(XsBoolean m_Value) throws OMRuntimeException;
	public void createLastEvaluationT_Aux_Nested_Subtask_Exists(XsBoolean m_Value) throws OMRuntimeException;
	public XsBoolean getLastEvaluationT_Aux_Nested_Subtask_Exists() throws OMRuntimeException;
	/**
	 * Neither this trigger nor T_Aux_Waiting_For_Subtask_Duration_Changed has last-evaluation
	 * members, so each evaluation is reported only through the returned XsBoolean.
	 */
	public XsBoolean triggerT_Aux_Save_Waiting_For_Subtask_Duration(List<SituationReference> situations, List<SituationReference> otherSituations, MCInstanceProcessingResult result) throws OMRuntimeException;
	public XsBoolean triggerT_Aux_Waiting_For_Subtask_Duration_Changed(List<SituationReference> situations, List<SituationReference> otherSituations, MCInstanceProcessingResult result) throws OMRuntimeException;
	
	// Relationship Methods
	
	public BaseStep_Execution getParentMC() throws OMRuntimeException;
	
	// Return a list of all MonitoringContextInstances that are 
	// children (in the relationship graph) but for which we have
	// not yet detected termination.
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() 
	  throws OMRuntimeException;
	
	
	// Lifecycle Methods
	
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	
	// Mark this MonitoringContext as ready for deletion
	public void setIsReadyForDeletion(XsBoolean boolVal) throws OMRuntimeException;
	/**
	 * Takes no argument, whereas setIsReadyForDeletion takes the XsBoolean to store.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
    
	/**
	 * Termination time can be written through setTerminationTime, while this interface gives
	 * creation time only a getter.
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException;
	
	public void setTerminationTime(XsDateTime timeVal) throws OMRuntimeException;
	
	public XsDateTime getCreationTime() throws OMRuntimeException;
	
	/**
	 * Returns an XsInteger and may throw OMRuntimeException, whereas getPersistentInstanceID
	 * returns a long and has no throws clause; the two identifiers come from separate methods.
	 */
	public XsInteger getContextInstanceID() throws OMRuntimeException;
    
    public long getPersistentInstanceID();
    
    /**
     * Like getPersistentInstanceID, this has no throws clause, so the compiler requires no handler
     * around either call.
     */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	
}
