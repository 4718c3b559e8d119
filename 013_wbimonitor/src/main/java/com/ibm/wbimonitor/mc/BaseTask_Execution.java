/*
 * Declares the per-instance contract of a monitoring context for one task execution. It covers
 * event handlers, typed accessors for counters and metrics, situation triggers, map-firing entry
 * points and lifecycle queries. Events come in through complete, updateMonitoringContext and the
 * onIE_ and onOM_ handlers, which receive the consumed EventWrapper and, for the handlers, an
 * MCInstanceProcessingResult for the current pass. Triggers take the situations matched so far and
 * those sharing the initiating event, and answer with an XsBoolean. Maps either take a
 * List<SituationReference> or return an XmlDocumentFragment. Values cross the interface as
 * wrappers named after XML Schema types, and each instance sits under a BaseTask_Definition
 * parent.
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

import java.util.Collection;
import java.util.List;

/**
 * Because it extends BaseMonitoringContextInterface, an instance fits wherever the generic context
 * type is taken, for example as an element of a Collection<BaseMonitoringContextInterface> such as
 * getAllNonTerminatedChildren returns.
 */
public interface BaseTask_Execution extends BaseMonitoringContextInterface{
    /**
     * Interface fields are implicitly public static final, so SCHEMA and the two table names are
     * compile-time String constants that callers read without an instance. Java inlines such
     * constants into the classes that use them, so a changed value only reaches those classes once
     * they are recompiled.
     */
    public static final String SCHEMA="GLOBAL_PROCESS_MONITOR"; 
    /**
     * Holds a bare table name with no schema qualifier, so code that needs a qualified name has to
     * combine it with SCHEMA itself.
     */
    public static final String TABLENAME="MCT_TASK_EXECTN_20100428000000"; 
    /**
     * Shares its whole trailing part with TABLENAME and differs only in the leading prefix, so
     * renaming one without the other leaves the pair out of step.
     */
    public static final String DCL_TABLENAME="DCL_TASK_EXECTN_20100428000000"; 
	/**
	 * Takes only the event, with no MCInstanceProcessingResult argument, unlike the onIE_ handlers
	 * below. Its signature therefore offers no result object to report into, and it returns
	 * nothing.
	 */
	public void complete(EventWrapper e) throws OMRuntimeException;
	/**
	 * The contract fixes only a primitive int as the return type, unlike the Xs wrappers used for
	 * values elsewhere. The signature gives no meaning to particular numbers, so callers should
	 * not read a value as a count or status from this declaration alone.
	 */
	public int updateMonitoringContext (EventWrapper e)throws OMRuntimeException;
	/**
	 * The onIE_ handlers share one shape: the event that was consumed plus the
	 * MCInstanceProcessingResult for the current pass. Because they return void, the result
	 * argument is the only reporting channel their signatures provide.
	 */
	public void onIE_Deleted(EventWrapper consumedEvent, MCInstanceProcessingResult result)throws OMRuntimeException;
	/**
	 * Same parameters as onIE_Deleted. A handler that needs extra input cannot get it through this
	 * signature and must read it from the event wrapper or the context's own metrics.
	 */
	public void onIE_State_Changed(EventWrapper consumedEvent, MCInstanceProcessingResult result)throws OMRuntimeException;
	/**
	 * Same two-argument handler shape. The escalation children reached through fireMapMap_1642,
	 * fireMapMap_1643 and fireMapMap_1644 are passed to those maps separately, not to this
	 * handler.
	 */
	public void onIE_Escalation_State_Changed(EventWrapper consumedEvent, MCInstanceProcessingResult result)throws OMRuntimeException;
	/**
	 * Same handler shape. The C_Subtasks counter and the subtask metrics further down have their
	 * own accessors and are not parameters here.
	 */
	public void onIE_Subtask_Execution_Exists(EventWrapper consumedEvent, MCInstanceProcessingResult result)throws OMRuntimeException;
	/**
	 * Same handler shape, taking the consumed EventWrapper and the MCInstanceProcessingResult in
	 * that order.
	 */
	public void onIE_Aux_Report_From_Parent_Task(EventWrapper consumedEvent, MCInstanceProcessingResult result)throws OMRuntimeException;
	/**
	 * Same handler shape. The related-process metrics further down are reached only through their
	 * own setters, not through arguments of this method.
	 */
	public void onIE_Aux_Related_Process_Execution_Information(EventWrapper consumedEvent, MCInstanceProcessingResult result)throws OMRuntimeException;
	/**
	 * Carries the onOM_ prefix rather than onIE_, but takes the same EventWrapper and
	 * MCInstanceProcessingResult pair, so callers invoke it exactly like the handlers above.
	 */
	public void onOM_OnTimeEventEntry(EventWrapper consumedEvent, MCInstanceProcessingResult result)throws OMRuntimeException;
	/**
	 * C_Audit_Events is a counter. Besides get, set and create it has decrement, increment and
	 * reset, none of which take an argument, so the step size and the reset value are not chosen
	 * by the caller.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getC_Audit_Events()throws OMRuntimeException;
	public void setC_Audit_Events(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger newValue)throws OMRuntimeException;	
	/**
	 * create takes the same XsInteger as set. The two are told apart only by name, not by argument
	 * or return type, and the same holds for every create/set pair in the interface.
	 */
	public void createC_Audit_Events(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger newValue)throws OMRuntimeException;
	/**
	 * Decrement sits next to increment, so the counter can move down as well as up. Nothing in
	 * these signatures stops it at zero or caps it at an upper bound.
	 */
	public void decrementC_Audit_Events()throws OMRuntimeException;
	public void incrementC_Audit_Events()throws OMRuntimeException;
	public void resetC_Audit_Events()throws OMRuntimeException;
	/**
	 * C_Subtasks has the same six-method counter shape as C_Audit_Events (get, set, create,
	 * decrement, increment, reset). The two differ only in name.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getC_Subtasks()throws OMRuntimeException;
	public void setC_Subtasks(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger newValue)throws OMRuntimeException;	
	public void createC_Subtasks(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger newValue)throws OMRuntimeException;
	public void decrementC_Subtasks()throws OMRuntimeException;
	public void incrementC_Subtasks()throws OMRuntimeException;
	public void resetC_Subtasks()throws OMRuntimeException;
	/**
	 * From here to the waiting-for-subtask duration, each M_ metric has just set, create and get
	 * over one Xs wrapper type, with no increment or reset. Changing a metric through this
	 * interface means passing a complete new value.
	 */
	public void setM_Aux_Last_State_Reported(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Aux_Last_State_Reported(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	/**
	 * Returns the same XsString type that the setter takes, so a value read here can be written
	 * into another XsString metric, such as M_Aux_Saved_Last_State_Reported, with no conversion.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Last_State_Reported()throws OMRuntimeException;
	/**
	 * M_Caller_Identifier is held as text, like the other identifier metrics in this interface,
	 * rather than as an integer key.
	 */
	public void setM_Caller_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Caller_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Caller_Identifier()throws OMRuntimeException;
	/**
	 * M_Time_Started is typed XsDateTime. Its companion M_Time_Started_Xs_Format further down is
	 * typed XsString, and the two are reached through separate setters.
	 */
	public void setM_Time_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue)throws OMRuntimeException;	
	public void createM_Time_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Time_Started()throws OMRuntimeException;
	/**
	 * M_Identifier is one of several string identifiers here, alongside M_ID, M_Caller_Identifier,
	 * M_Parent_Task_Identifier and the Related_ and Top_Level_ identifiers, and each has its own
	 * accessor triple.
	 */
	public void setM_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Identifier()throws OMRuntimeException;
	/**
	 * M_State_History is a plain XsString. Any sequence of past states kept in it is a text
	 * encoding that these types do not expose.
	 */
	public void setM_State_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_State_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_State_History()throws OMRuntimeException;
	/**
	 * M_Time_Ended is an XsDateTime. M_Has_Ended just below is a separate XsBoolean, so the
	 * interface does not derive one from the other.
	 */
	public void setM_Time_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue)throws OMRuntimeException;	
	public void createM_Time_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Time_Ended()throws OMRuntimeException;
	/**
	 * M_Has_Ended and M_Aux_Has_Ended_At_Least_Once are two independent XsBoolean metrics, each
	 * with its own setter. A caller that updates one does not touch the other through this
	 * interface.
	 */
	public void setM_Has_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;	
	public void createM_Has_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getM_Has_Ended()throws OMRuntimeException;
	/**
	 * M_Aux_Last_Event_Timestamp is an XsDateTime. The member right after it holds the XsString
	 * form, so the typed value and the text value live side by side.
	 */
	public void setM_Aux_Last_Event_Timestamp(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue)throws OMRuntimeException;	
	public void createM_Aux_Last_Event_Timestamp(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Last_Event_Timestamp()throws OMRuntimeException;
	/**
	 * The XsString companion of M_Aux_Last_Event_Timestamp. The _Xs_Format suffix marks the same
	 * string-typed pairing used for the start, end, state-timestamp and several duration metrics.
	 */
	public void setM_Aux_Last_Event_Timestamp_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Aux_Last_Event_Timestamp_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Last_Event_Timestamp_Xs_Format()throws OMRuntimeException;
	/**
	 * M_Potential_Owners_History, like M_State_History, is a single XsString, so any history it
	 * keeps is encoded in text.
	 */
	public void setM_Potential_Owners_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Potential_Owners_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Potential_Owners_History()throws OMRuntimeException;
	/**
	 * M_Work_Item_Update_History is one XsString. M_Last_Work_Item_Update further down is a
	 * separate XsString metric, and trigger T_Aux_Work_Item_Update_Changed has the same name stem.
	 */
	public void setM_Work_Item_Update_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Work_Item_Update_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Work_Item_Update_History()throws OMRuntimeException;
	/**
	 * M_Potential_Owners is a single XsString even where several owners may apply, so any
	 * separation between names lies inside the text.
	 */
	public void setM_Potential_Owners(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Potential_Owners(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Potential_Owners()throws OMRuntimeException;
	/**
	 * M_Owner is a separate XsString from M_Potential_Owners and from M_Aux_Last_Principal, and
	 * each has its own set, create and get.
	 */
	public void setM_Owner(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Owner(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Owner()throws OMRuntimeException;
	public void setM_Description(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Description(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Description()throws OMRuntimeException;
	/**
	 * M_Escalation_History is an XsString. The count M_Escalations further down is an XsInteger,
	 * so the history text and the count are stored as two values.
	 */
	public void setM_Escalation_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Escalation_History(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Escalation_History()throws OMRuntimeException;
	/**
	 * XsString companion of M_Time_Ended, following the same _Xs_Format pattern as the start-time
	 * companion below.
	 */
	public void setM_Time_Ended_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Time_Ended_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Time_Ended_Xs_Format()throws OMRuntimeException;
	/**
	 * XsString companion of the XsDateTime M_Time_Started.
	 */
	public void setM_Time_Started_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Time_Started_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Time_Started_Xs_Format()throws OMRuntimeException;
	/**
	 * Durations use XsDuration, named after the XML Schema duration type. Their text companions
	 * are XsString and use three different suffixes: _Xs_Format for working, _Xs for total, and
	 * _Full for waiting.
	 */
	public void setM_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;	
	public void createM_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Waiting_Duration()throws OMRuntimeException;
	/**
	 * XsString companion of M_Working_Duration, which is declared further down with the XsDuration
	 * type.
	 */
	public void setM_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Working_Duration_Xs_Format()throws OMRuntimeException;
	/**
	 * Ends in _Xs rather than _Xs_Format, yet it plays the same role: an XsString held next to the
	 * XsDuration of M_Total_Duration. Search for both spellings when renaming these members.
	 */
	public void setM_Total_Duration_Xs(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Total_Duration_Xs(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Total_Duration_Xs()throws OMRuntimeException;
	/**
	 * Ends in _Full, not _Xs_Format, but is typed XsString beside the XsDuration
	 * M_Waiting_Duration, like the other text companions.
	 */
	public void setM_Waiting_Duration_Full(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Waiting_Duration_Full(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Waiting_Duration_Full()throws OMRuntimeException;
	/**
	 * M_Total_Duration, M_Working_Duration and M_Waiting_Duration are separate XsDuration metrics.
	 * Nothing in these signatures makes the total equal the sum of the others.
	 */
	public void setM_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;	
	public void createM_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Total_Duration()throws OMRuntimeException;
	public void setM_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;	
	public void createM_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Working_Duration()throws OMRuntimeException;
	/**
	 * M_State is a single XsString. M_Aux_Last_State_Reported and M_Aux_Saved_Last_State_Reported
	 * are further XsString metrics whose names share the state stem.
	 */
	public void setM_State(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_State(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_State()throws OMRuntimeException;
	/**
	 * M_Escalations is an XsInteger like the C_ counters but has no increment, decrement or reset.
	 * To raise it by one, a caller reads the value, for example 2, and sets 3 itself.
	 */
	public void setM_Escalations(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger newValue)throws OMRuntimeException;	
	public void createM_Escalations(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getM_Escalations()throws OMRuntimeException;
	public void setM_Task_Definition_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Task_Definition_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Task_Definition_Identifier()throws OMRuntimeException;
	/**
	 * The latest work-item update is kept as one XsString, separate from
	 * M_Work_Item_Update_History.
	 */
	public void setM_Last_Work_Item_Update(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Last_Work_Item_Update(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Last_Work_Item_Update()throws OMRuntimeException;
	/**
	 * M_Aux_Last_Event_Code is text (XsString), not a numeric code type.
	 */
	public void setM_Aux_Last_Event_Code(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Aux_Last_Event_Code(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Last_Event_Code()throws OMRuntimeException;
	/**
	 * M_Aux_Empty_DateTime is an ordinary XsDateTime metric with the usual set, create and get.
	 * Its signatures give it no special default value.
	 */
	public void setM_Aux_Empty_DateTime(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue)throws OMRuntimeException;	
	public void createM_Aux_Empty_DateTime(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Aux_Empty_DateTime()throws OMRuntimeException;
	/**
	 * Same XsString type as M_Aux_Last_State_Reported, so a value can be copied between the two
	 * with one get and one set.
	 */
	public void setM_Aux_Saved_Last_State_Reported(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Aux_Saved_Last_State_Reported(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Saved_Last_State_Reported()throws OMRuntimeException;
	/**
	 * A second ended flag beside M_Has_Ended. Keeping both lets the "ended once" state be held
	 * apart from the current one.
	 */
	public void setM_Aux_Has_Ended_At_Least_Once(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;	
	public void createM_Aux_Has_Ended_At_Least_Once(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getM_Aux_Has_Ended_At_Least_Once()throws OMRuntimeException;
	/**
	 * M_State_Timestamp is an XsDateTime, and M_State_Timestamp_Xs_Format further down is its
	 * XsString companion.
	 */
	public void setM_State_Timestamp(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue)throws OMRuntimeException;	
	public void createM_State_Timestamp(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_State_Timestamp()throws OMRuntimeException;
	/**
	 * M_Aux_Saved_Working_Duration, M_Aux_Saved_Waiting_Duration and M_Aux_Saved_Total_Duration
	 * use the same XsDuration type as their unsaved counterparts. A value such as PT5M read from
	 * getM_Working_Duration can therefore be stored here unchanged.
	 */
	public void setM_Aux_Saved_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;	
	public void createM_Aux_Saved_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Aux_Saved_Working_Duration()throws OMRuntimeException;
	public void setM_Aux_Saved_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;	
	public void createM_Aux_Saved_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Aux_Saved_Waiting_Duration()throws OMRuntimeException;
	/**
	 * The saved total is held apart from M_Total_Duration, so setting one leaves the other's value
	 * as it was through this interface.
	 */
	public void setM_Aux_Saved_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;	
	public void createM_Aux_Saved_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Aux_Saved_Total_Duration()throws OMRuntimeException;
	/**
	 * M_Aux_Empty_Duration is an ordinary XsDuration metric. As with M_Aux_Empty_DateTime, its
	 * signatures carry no fixed default.
	 */
	public void setM_Aux_Empty_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;	
	public void createM_Aux_Empty_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Aux_Empty_Duration()throws OMRuntimeException;
	/**
	 * XsString companion of M_State_Timestamp, matching the _Xs_Format pattern used for the start
	 * and end times.
	 */
	public void setM_State_Timestamp_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_State_Timestamp_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_State_Timestamp_Xs_Format()throws OMRuntimeException;
	/**
	 * M_Task_Definition_Name and M_Task_Definition_Identifier are plain string metrics of this
	 * execution. The parent definition object itself comes from getParentMC.
	 */
	public void setM_Task_Definition_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Task_Definition_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Task_Definition_Name()throws OMRuntimeException;
	/**
	 * M_Fault_Name and M_Fault_Message are two independent XsString metrics, so either can be set
	 * without the other.
	 */
	public void setM_Fault_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Fault_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Fault_Name()throws OMRuntimeException;
	public void setM_Fault_Message(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Fault_Message(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Fault_Message()throws OMRuntimeException;
	/**
	 * M_ID and M_Identifier are two distinct XsString metrics despite the similar names. Each has
	 * its own accessor triple, so edits to one do not carry over to the other.
	 */
	public void setM_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_ID()throws OMRuntimeException;
	/**
	 * The related-process identifier and the related-staff-activity identifier below are plain
	 * strings. The interface gives no typed link to those executions.
	 */
	public void setM_Related_Process_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Process_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Process_Execution_Identifier()throws OMRuntimeException;
	public void setM_Related_Staff_Activity_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Staff_Activity_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Staff_Activity_Execution_Identifier()throws OMRuntimeException;
	/**
	 * M_Name, M_Task_Instance_Name, M_Qualified_Name and M_Top_Level_Task_Name are separate
	 * XsString metrics, each with its own setter.
	 */
	public void setM_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Name()throws OMRuntimeException;
	/**
	 * M_Is_Subtask is an XsBoolean metric. M_Parent_Task_Identifier and M_Nesting_Depth further
	 * down are separate values, not computed from it here.
	 */
	public void setM_Is_Subtask(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;	
	public void createM_Is_Subtask(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getM_Is_Subtask()throws OMRuntimeException;
	/**
	 * M_Is_Waiting_For_Subtask is an XsBoolean separate from M_Is_Subtask. The time measure that
	 * goes with it is M_Waiting_For_Subtask_Duration at the end of the metrics.
	 */
	public void setM_Is_Waiting_For_Subtask(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;	
	public void createM_Is_Waiting_For_Subtask(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getM_Is_Waiting_For_Subtask()throws OMRuntimeException;
	/**
	 * M_Aux_Last_Principal is an XsString held apart from M_Owner.
	 */
	public void setM_Aux_Last_Principal(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Aux_Last_Principal(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Last_Principal()throws OMRuntimeException;
	/**
	 * M_Parent_Task_Identifier is only a string. getParentMC, further down, returns the parent
	 * BaseTask_Definition context object itself.
	 */
	public void setM_Parent_Task_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Parent_Task_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Parent_Task_Identifier()throws OMRuntimeException;
	public void setM_Task_Instance_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Task_Instance_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Task_Instance_Name()throws OMRuntimeException;
	/**
	 * M_Aux_Start_Times_Hierarchy is one XsString, so any per-level start times it records are
	 * encoded in text.
	 */
	public void setM_Aux_Start_Times_Hierarchy(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Aux_Start_Times_Hierarchy(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Start_Times_Hierarchy()throws OMRuntimeException;
	/**
	 * M_Nesting_Depth is an XsInteger with a saved twin, M_Aux_Saved_Nesting_Depth. Both share a
	 * type, so values such as 2 and 1 can be compared without conversion.
	 */
	public void setM_Nesting_Depth(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger newValue)throws OMRuntimeException;	
	public void createM_Nesting_Depth(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getM_Nesting_Depth()throws OMRuntimeException;
	/**
	 * M_Aux_Known_Subtask_Identifiers keeps subtask identifiers as a single XsString rather than a
	 * collection, so adding one means writing back a whole new string.
	 */
	public void setM_Aux_Known_Subtask_Identifiers(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Aux_Known_Subtask_Identifiers(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Known_Subtask_Identifiers()throws OMRuntimeException;
	/**
	 * Same XsInteger type as M_Nesting_Depth, so the current depth can be copied here with one get
	 * and one set.
	 */
	public void setM_Aux_Saved_Nesting_Depth(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger newValue)throws OMRuntimeException;	
	public void createM_Aux_Saved_Nesting_Depth(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getM_Aux_Saved_Nesting_Depth()throws OMRuntimeException;
	/**
	 * M_Task_Structure is an XsString metric with the usual three accessors.
	 */
	public void setM_Task_Structure(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Task_Structure(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Task_Structure()throws OMRuntimeException;
	/**
	 * The Related_Process_ name, description and definition members that follow are separate
	 * XsString metrics. Each is updated through its own setter.
	 */
	public void setM_Related_Process_Execution_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Process_Execution_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Process_Execution_Name()throws OMRuntimeException;
	public void setM_Related_Process_Execution_Description(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Process_Execution_Description(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Process_Execution_Description()throws OMRuntimeException;
	public void setM_Related_Process_Definition_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Process_Definition_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Process_Definition_Name()throws OMRuntimeException;
	/**
	 * The version is kept as text (XsString), so it is not limited to numeric versions.
	 */
	public void setM_Related_Process_Definition_Version(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Process_Definition_Version(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Process_Definition_Version()throws OMRuntimeException;
	/**
	 * A second XsString next to M_Related_Process_Definition_Version. The _No_Blanks form is
	 * stored as its own value, not computed on read through this interface.
	 */
	public void setM_Related_Process_Definition_Version_No_Blanks(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Process_Definition_Version_No_Blanks(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Process_Definition_Version_No_Blanks()throws OMRuntimeException;
	/**
	 * The deployed-at value is typed XsString, not XsDateTime, unlike the time metrics above.
	 */
	public void setM_Related_Process_Definition_Deployed_At(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Process_Definition_Deployed_At(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Process_Definition_Deployed_At()throws OMRuntimeException;
	/**
	 * An XsString companion of M_Related_Process_Definition_Name held as a separate metric, with
	 * the _Indented suffix.
	 */
	public void setM_Related_Process_Definition_Name_Indented(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Process_Definition_Name_Indented(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Process_Definition_Name_Indented()throws OMRuntimeException;
	/**
	 * M_Related_Process_Definition_Identifier and M_Related_Process_Definition_ID just below are
	 * two separate XsString metrics, mirroring the M_Identifier and M_ID pair.
	 */
	public void setM_Related_Process_Definition_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Process_Definition_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Process_Definition_Identifier()throws OMRuntimeException;
	public void setM_Related_Process_Definition_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Process_Definition_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Process_Definition_ID()throws OMRuntimeException;
	/**
	 * M_Qualified_Name and M_Top_Level_Task_Qualified_Name below are separate XsString values,
	 * each with its own setter.
	 */
	public void setM_Qualified_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Qualified_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Qualified_Name()throws OMRuntimeException;
	public void setM_Top_Level_Task_Qualified_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Top_Level_Task_Qualified_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Top_Level_Task_Qualified_Name()throws OMRuntimeException;
	public void setM_Top_Level_Task_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Top_Level_Task_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Top_Level_Task_Name()throws OMRuntimeException;
	/**
	 * The top-level identifiers are strings alongside M_Parent_Task_Identifier. No accessor in
	 * this interface returns a top-level context object.
	 */
	public void setM_Top_Level_Task_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Top_Level_Task_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Top_Level_Task_Execution_Identifier()throws OMRuntimeException;
	/**
	 * The Related_Step_ qualified name and definition identifier and the step execution identifier
	 * after them are three separate XsString metrics.
	 */
	public void setM_Related_Step_Definition_Qualified_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Step_Definition_Qualified_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Step_Definition_Qualified_Name()throws OMRuntimeException;
	public void setM_Related_Step_Definition_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Step_Definition_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Step_Definition_Identifier()throws OMRuntimeException;
	public void setM_Related_Step_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Related_Step_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Related_Step_Execution_Identifier()throws OMRuntimeException;
	/**
	 * M_Waiting_For_Subtask_Duration is an XsDuration whose XsString companion follows it using
	 * the _Xs_Format suffix.
	 */
	public void setM_Waiting_For_Subtask_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;	
	public void createM_Waiting_For_Subtask_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Waiting_For_Subtask_Duration()throws OMRuntimeException;
	public void setM_Waiting_For_Subtask_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;	
	public void createM_Waiting_For_Subtask_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Waiting_For_Subtask_Duration_Xs_Format()throws OMRuntimeException;
	/**
	 * Each fireMapMap_ in this run takes a List<SituationReference> named situationsToFireIt and
	 * returns void, and they appear in no numeric order. If an implementation adds to the list, a
	 * caller passing an unmodifiable one, such as List.of(), would get
	 * UnsupportedOperationException, so pass a mutable list.
	 */
	public void fireMapMap_1741(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1705(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1742(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1706(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1717(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1743(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1707(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1785(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1865(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1736(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1733(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1744(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1786(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1708(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1718(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1769(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1807(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1726(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1745(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1787(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1746(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1747(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	/**
	 * Unlike its neighbours, this map also takes a BaseAux_Task_Escalation. It works on one
	 * escalation child per call, so a caller with several children calls it once for each.
	 */
	public void fireMapMap_1642(List<SituationReference> situationsToFireIt,BaseAux_Task_Escalation xChild)throws OMRuntimeException;
	public void fireMapMap_1738(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1727(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1728(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1729(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1740(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1734(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1739(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1719(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1730(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	/**
	 * Takes the same extra BaseAux_Task_Escalation argument as fireMapMap_1642, so it too is
	 * called once per escalation child.
	 */
	public void fireMapMap_1643(List<SituationReference> situationsToFireIt,BaseAux_Task_Escalation xChild)throws OMRuntimeException;
	public void fireMapMap_1890(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1748(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1788(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1749(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1789(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1709(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1896(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1897(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1737(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1720(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1900(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1901(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1902(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1903(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1904(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1905(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1906(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1731(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1908(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1750(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1790(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1751(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1791(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1721(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1710(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1792(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1752(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1823(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1844(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1824(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1711(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1793(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1753(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1825(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1794(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1712(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1754(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1713(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1755(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1795(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1714(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1756(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1796(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1715(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1757(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1797(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1758(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1716(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1759(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1735(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1826(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1827(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1942(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1943(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1722(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1845(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1828(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1846(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1829(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1847(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1830(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1848(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1831(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1843(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1849(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1832(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1850(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1833(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1851(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1834(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1852(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1835(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1962(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1963(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1836(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1723(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1837(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1724(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1838(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1853(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1839(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1854(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1840(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1855(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1841(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1725(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	public void fireMapMap_1732(List<SituationReference> situationsToFireIt)throws OMRuntimeException;
	/**
	 * The maps from here on take no situation list and return an XmlDocumentFragment, so their
	 * output goes back to the caller as a value instead of being gathered in a list.
	 */
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_1977()throws OMRuntimeException;
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_1978()throws OMRuntimeException;
	/**
	 * fireMapMap_1644 is the only fragment-returning map with a parameter. It takes the
	 * BaseAux_Task_Escalation child, like fireMapMap_1642 and fireMapMap_1643.
	 */
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_1644(BaseAux_Task_Escalation xChild)throws OMRuntimeException;
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_1980()throws OMRuntimeException;
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_1981()throws OMRuntimeException;
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_1982()throws OMRuntimeException;
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_1983()throws OMRuntimeException;
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_1984()throws OMRuntimeException;
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_1985()throws OMRuntimeException;
	public com.ibm.wbimonitor.xsp.XmlDocumentFragment fireMapMap_1986()throws OMRuntimeException;
	/**
	 * Each trigger takes, in order, the situations matched so far, all situations sharing the same
	 * initiating event, and the processing result, and returns an XsBoolean. The two lists are
	 * separate arguments, so an empty one says nothing about the other.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Update_Aggregate_Durations(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;
	/**
	 * Same three-argument trigger shape. It has no stored last evaluation here, so this interface
	 * offers no previous outcome to compare with.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Work_Item_Update_Changed(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Potential_Owners_Changed(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;
	/**
	 * Of all the triggers, only T_Aux_Never has a next-evaluation time, an XsDateTime read through
	 * getNextEvalTime_1T_Aux_Never and written by the set and create methods after it.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Never(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;
	/**
	 * Only T_Aux_Never, T_Aux_Retried, T_Aux_Started and T_Aux_Ended have LastEvaluation accessors
	 * that keep their previous XsBoolean on the instance. The other triggers expose no stored
	 * result through this interface.
	 */
	public void setLastEvaluationT_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;	
	public void createLastEvaluationT_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Never()throws OMRuntimeException;
	/**
	 * An XsDateTime per instance with get, set and create, declared here with the getter first.
	 * Order of declaration in an interface has no effect on callers.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getNextEvalTime_1T_Aux_Never()throws OMRuntimeException;
	public void setNextEvalTime_1T_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue)throws OMRuntimeException;	
	public void createNextEvalTime_1T_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime newValue)throws OMRuntimeException;
	/**
	 * By name this trigger pairs with the M_Aux_Saved_ durations. Its signature is the same as
	 * every other trigger, so it does not show which metrics are read or written.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Clear_Saved_Durations(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;
	/**
	 * Same signature as T_Aux_Clear_Saved_Durations. Save and clear are separate triggers, each
	 * returning its own XsBoolean.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Save_Durations(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;
	/**
	 * Shares the state stem with M_Aux_Last_State_Reported and its saved twin, whose matching
	 * XsString types allow a direct comparison of the two values.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Reported_State_Changed(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;
	/**
	 * T_Aux_Retried keeps a last evaluation. With the previous XsBoolean available, a change from
	 * false to true can be told apart from a repeated true.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Retried(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;
	public void setLastEvaluationT_Aux_Retried(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;	
	public void createLastEvaluationT_Aux_Retried(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Retried()throws OMRuntimeException;
	/**
	 * T_Aux_Started also keeps its last XsBoolean outcome, read and written through the three
	 * accessors that follow.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Started(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;
	public void setLastEvaluationT_Aux_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;	
	public void createLastEvaluationT_Aux_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Started()throws OMRuntimeException;
	/**
	 * T_Aux_Ended keeps its last evaluation too, beside the M_Has_Ended and
	 * M_Aux_Has_Ended_At_Least_Once metrics that share the ended stem.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Ended(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;
	public void setLastEvaluationT_Aux_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;	
	public void createLastEvaluationT_Aux_Ended(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean newValue)throws OMRuntimeException;
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Ended()throws OMRuntimeException;
	/**
	 * No stored last evaluation. The subtask identifiers it shares a name with are held in the
	 * single XsString M_Aux_Known_Subtask_Identifiers.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_New_Subtask_Detected(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;
	/**
	 * No stored last evaluation. By name it relates to M_Nesting_Depth and
	 * M_Aux_Saved_Nesting_Depth, two XsInteger values that can be compared directly, for example 2
	 * against 1.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Nesting_Depth_Changed(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;
	/**
	 * Same trigger shape, with the related-process string metrics above sharing its name stem.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Related_Process_Information_Changed(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;
	/**
	 * The last trigger. Like the others it returns an XsBoolean and declares OMRuntimeException.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_ReBroadcast_Information(List<SituationReference> matchedSituations, List<SituationReference> allSituationsWithSameInitiatingEvent,MCInstanceProcessingResult processingResult)throws OMRuntimeException;	
		
	/**
	 * Returns the parent as the concrete BaseTask_Definition type, while children come back only
	 * as the generic BaseMonitoringContextInterface.
	 */
	public BaseTask_Definition getParentMC() throws OMRuntimeException;
	/**
	 * Returns all non-terminated children of this context.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
	
	
	/**
	 * Takes no argument, unlike setIsReadyForDeletion below, which takes an XsBoolean. Use that
	 * setter when the value to store is not fixed.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	
	/**
	 * The flag is exposed as an XsBoolean wrapper rather than a primitive boolean, the same as the
	 * other flags in this interface.
	 */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	public void setIsReadyForDeletion (XsBoolean isReadyForDeletion) throws OMRuntimeException;
	
	/**
	 * The termination time is an XsDateTime with its own setter, held apart from the
	 * ready-for-deletion flag, so setting one does not set the other through this interface.
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException;
	public void setTerminationTime (XsDateTime terminationTime) throws OMRuntimeException;
	
	/**
	 * Creation time has a getter but no setter here, so callers cannot change it through this
	 * interface.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getCreationTime() throws OMRuntimeException;
	
	/**
	 * The instance ID is returned as an XsInteger and declares OMRuntimeException.
	 * getPersistentInstanceID below returns a primitive long instead.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getContextInstanceID() throws OMRuntimeException;
	

	/**
	 * Declared without a throws clause, as is getPersistentInstanceID. Every other method in the
	 * interface lists OMRuntimeException.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	
	/**
	 * Returns a primitive long, so this getter cannot hand back null, unlike the wrapper-typed
	 * getContextInstanceID.
	 */
	public long getPersistentInstanceID();
	

	}
