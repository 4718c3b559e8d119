/*
 * Declares the contract for one BaseTask_Definition monitoring-context instance, as typed methods
 * over Xs wrapper values. An EventWrapper enters through the event-handling methods, several of
 * which also take the MCInstanceProcessingResult that the trigger methods accept, so one result
 * object can pass through both while an event is handled. Around these entry points sit families
 * of per-instance state: counters, stopwatches, metric properties with string twins, numbered map
 * methods fed with situation references, and triggers with stored evaluation state. Lifecycle and
 * identity queries for the instance close the contract.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * Extends BaseMonitoringContextInterface, so any instance can be handed to code written against
 * the base type, including the collection element type that getAllNonTerminatedChildren returns.
 * Almost every method declares OMRuntimeException, so callers of these accessors must be ready for
 * it even on plain reads.
 */
public interface BaseTask_Definition extends BaseMonitoringContextInterface {
	
	/**
	 * Interface fields are implicitly public static final, so this and the two table names are
	 * compile-time constants that callers may inline. The NON-NLS marker tells
	 * string-externalization tooling to leave the literal untranslated.
	 */
	public static final String SCHEMA = "GLOBAL_PROCESS_MONITOR"; //$NON-NLS-1$
	/**
	 * Table name for this context type. It is a constant, so callers compiled against it keep the
	 * old value until they are rebuilt if it changes.
	 */
	public static final String TABLENAME = "MCT_TASK_DEFNTN_20100428000000"; //$NON-NLS-1$
    /**
     * Shares its numeric suffix with TABLENAME and differs from it only in the leading prefix. If
     * one name is changed, keep that shared suffix in step in the other.
     */
    public static final String DCL_TABLENAME = "DCL_TASK_DEFNTN_20100428000000"; //$NON-NLS-1$
    
    /**
     * Takes only the event, with no MCInstanceProcessingResult, unlike the onX handlers below.
     * Anything it produces therefore cannot be reported through that result object.
     */
    public void complete(EventWrapper ew) throws OMRuntimeException;
    
    /**
     * The only event entry point here that returns a value. The interface gives the int no meaning
     * beyond its type, so callers should not assume a range or sign.
     */
    public int updateMonitoringContext(EventWrapper ew) throws OMRuntimeException;
    
    /**
     * The onX handlers share one shape: the incoming event plus a result object, returning
     * nothing. Any outcome a handler has to hand back must go through that result object or
     * through the instance's own state.
     */
    public void onIE_Exists(EventWrapper ew, MCInstanceProcessingResult mcIPR) throws OMRuntimeException;
    
    /**
     * Same signature as the activity-event handler below. A dispatcher can route either kind of
     * auxiliary event with the same arguments and differs only in which method it picks.
     */
    public void onIE_Aux_Process_Event(EventWrapper ew, MCInstanceProcessingResult mcIPR) throws OMRuntimeException;
    
    public void onIE_Aux_Activity_Event(EventWrapper ew, MCInstanceProcessingResult mcIPR) throws OMRuntimeException;
    
    /**
     * Entry point for time-driven processing. It receives an EventWrapper like the other handlers,
     * so time events travel in the same wrapper type as ordinary events.
     */
    public void onOM_OnTimeEventEntry(EventWrapper ew, MCInstanceProcessingResult mcIPR) throws OMRuntimeException;
    
    /**
     * C_Started is one of three XsInteger counters, each with get, set, create, decrement,
     * increment and reset. Only set and create take a value; the other three changes take no
     * argument.
     */
    public XsInteger getC_Started() throws OMRuntimeException;
    
    public void setC_Started(XsInteger val) throws OMRuntimeException;

    /**
     * Takes the same XsInteger as setC_Started. The two writes are separate operations in the
     * contract, so a caller has to pick the one its situation calls for.
     */
    public void createC_Started(XsInteger val) throws OMRuntimeException;
    
    /**
     * No amount is passed, so the step size is not chosen by the caller. A caller wanting a larger
     * change must use setC_Started instead.
     */
    public void decrementC_Started() throws OMRuntimeException;

    public void incrementC_Started() throws OMRuntimeException;
    
    /**
     * Takes no value, so the state a reset leaves behind is not given by the caller.
     */
    public void resetC_Started() throws OMRuntimeException;
    
    /**
     * Same six-operation counter family as C_Started, over its own XsInteger value.
     */
    public XsInteger getC_Finished() throws OMRuntimeException;
    
    public void setC_Finished(XsInteger val) throws OMRuntimeException;

    public void createC_Finished(XsInteger val) throws OMRuntimeException;
    
    public void decrementC_Finished() throws OMRuntimeException;

    public void incrementC_Finished() throws OMRuntimeException;
    
    public void resetC_Finished() throws OMRuntimeException;
    
    /**
     * Third counter in the same family. Its value is also typed XsInteger, so it can be compared
     * with the other two counters without conversion.
     */
    public XsInteger getC_Audit_Events() throws OMRuntimeException;

    public void setC_Audit_Events(XsInteger val) throws OMRuntimeException;

    public void createC_Audit_Events(XsInteger val) throws OMRuntimeException;

    public void decrementC_Audit_Events() throws OMRuntimeException;

    public void incrementC_Audit_Events() throws OMRuntimeException;
    
    public void resetC_Audit_Events() throws OMRuntimeException;

    /**
     * SW_Time_Since_Last_Active is a stopwatch held as three separately stored parts: an
     * accumulated XsDuration, a last-started XsDateTime, and the reported XsDuration, each with
     * get, set and create. The accumulated part is a span and the start is a point in time, so the
     * two types cannot be swapped.
     */
    public XsDuration getAccumulatedSW_Time_Since_Last_Active() throws OMRuntimeException;

    public void setAccumulatedSW_Time_Since_Last_Active(XsDuration val) throws OMRuntimeException;

    public void createAccumulatedSW_Time_Since_Last_Active(XsDuration val) throws OMRuntimeException;

    /**
     * A point in time, not a span. Setting it directly bypasses startSW_Time_Since_Last_Active, so
     * a caller doing that must keep it consistent with the accumulated part.
     */
    public XsDateTime getLastStartedSW_Time_Since_Last_Active() throws OMRuntimeException;

    public void setLastStartedSW_Time_Since_Last_Active(XsDateTime val) throws OMRuntimeException;

    public void createLastStartedSW_Time_Since_Last_Active(XsDateTime val) throws OMRuntimeException;

    /**
     * The reported value has its own setter and creator beside the two parts above. Writing it
     * through this interface is a separate call from writing either part.
     */
    public XsDuration getSW_Time_Since_Last_Active() throws OMRuntimeException;
    
    public void setSW_Time_Since_Last_Active(XsDuration val) throws OMRuntimeException;

    public void createSW_Time_Since_Last_Active(XsDuration val) throws OMRuntimeException;

    /**
     * Start, stop and reset take no arguments, so the caller supplies no clock time. Any timestamp
     * they record is chosen behind the interface, not by the caller.
     */
    public void startSW_Time_Since_Last_Active() throws OMRuntimeException;

    public void stopSW_Time_Since_Last_Active() throws OMRuntimeException;
    
    /**
     * Reset sits beside stop rather than replacing it. A caller wanting a stopped, zeroed watch
     * may need to consider both calls.
     */
    public void resetSW_Time_Since_Last_Active() throws OMRuntimeException;

    /**
     * SW_Time_Since_First_Active mirrors the Last_Active stopwatch member for member, with the
     * same types and the same twelve operations. Code that handles one stopwatch can be pointed at
     * the other by name.
     */
    public XsDuration getAccumulatedSW_Time_Since_First_Active() throws OMRuntimeException;

    public void setAccumulatedSW_Time_Since_First_Active(XsDuration val) throws OMRuntimeException;

    public void createAccumulatedSW_Time_Since_First_Active(XsDuration val) throws OMRuntimeException;

    /**
     * As with the other stopwatch, this start point is an XsDateTime that can be written directly.
     */
    public XsDateTime getLastStartedSW_Time_Since_First_Active() throws OMRuntimeException;

    public void setLastStartedSW_Time_Since_First_Active(XsDateTime val) throws OMRuntimeException;

    public void createLastStartedSW_Time_Since_First_Active(XsDateTime val) throws OMRuntimeException;

    public XsDuration getSW_Time_Since_First_Active() throws OMRuntimeException;
    
    public void setSW_Time_Since_First_Active(XsDuration val) throws OMRuntimeException;

    public void createSW_Time_Since_First_Active(XsDuration val) throws OMRuntimeException;

    /**
     * The no-argument start, stop and reset for this stopwatch act only on its own three parts.
     * The Last_Active stopwatch is a separate set of properties.
     */
    public void startSW_Time_Since_First_Active() throws OMRuntimeException;

    public void stopSW_Time_Since_First_Active() throws OMRuntimeException;
    
    public void resetSW_Time_Since_First_Active() throws OMRuntimeException;

    /**
     * Metric properties from here on follow set, create, get order, the reverse of the counters.
     * Each metric is an independent typed property with no increment or reset.
     */
    public void setM_Identifier(XsString val) throws OMRuntimeException;
    
    public void createM_Identifier(XsString val) throws OMRuntimeException;
    
    public XsString getM_Identifier() throws OMRuntimeException;
    
    /**
     * The Sum and Avg of the Total, Waiting and Working durations are XsDuration properties. Each
     * also has an XsString twin further down, and that twin is a separate property written by its
     * own call.
     */
    public void setM_Sum_Total_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_Sum_Total_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_Sum_Total_Duration() throws OMRuntimeException;
    
    public void setM_Avg_Total_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_Avg_Total_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_Avg_Total_Duration() throws OMRuntimeException;
    
    public void setM_Sum_Waiting_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_Sum_Waiting_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_Sum_Waiting_Duration() throws OMRuntimeException;
    
    public void setM_Avg_Waiting_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_Avg_Waiting_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_Avg_Waiting_Duration() throws OMRuntimeException;

    public void setM_Sum_Working_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_Sum_Working_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_Sum_Working_Duration() throws OMRuntimeException;
    
    public void setM_Avg_Working_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_Avg_Working_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_Avg_Working_Duration() throws OMRuntimeException;
    
    /**
     * M_In_Progress is an XsInteger metric, but unlike C_Started and C_Finished it has only set,
     * create and get. Changing it means reading, computing and writing back.
     */
    public void setM_In_Progress(XsInteger val) throws OMRuntimeException;
    
    public void createM_In_Progress(XsInteger val) throws OMRuntimeException;
    
    public XsInteger getM_In_Progress() throws OMRuntimeException;

    /**
     * Name, qualified name and version are all XsString properties set independently. Nothing in
     * these signatures ties one to another.
     */
    public void setM_Qualified_Name(XsString val) throws OMRuntimeException;
    
    public void createM_Qualified_Name(XsString val) throws OMRuntimeException;
    
    public XsString getM_Qualified_Name() throws OMRuntimeException;

    public void setM_Version(XsString val) throws OMRuntimeException;
    
    public void createM_Version(XsString val) throws OMRuntimeException;
    
    public XsString getM_Version() throws OMRuntimeException;

    /**
     * The _Xs_Format properties hold XsString renderings next to the XsDuration metrics of the
     * same name. Setting a duration through this interface is a different call from setting its
     * string, so a caller that updates one and not the other can leave them out of step.
     */
    public void setM_Min_Total_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Min_Total_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Min_Total_Duration_Xs_Format() throws OMRuntimeException;

    public void setM_Max_Total_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Max_Total_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Max_Total_Duration_Xs_Format() throws OMRuntimeException;

    /**
     * The Avg and Sum string twins for Total duration. Each matches an XsDuration property
     * declared above.
     */
    public void setM_Avg_Total_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Avg_Total_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Avg_Total_Duration_Xs_Format() throws OMRuntimeException;

    public void setM_Sum_Total_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Sum_Total_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Sum_Total_Duration_Xs_Format() throws OMRuntimeException;

    /**
     * Min, Max, Avg and Sum string twins for Waiting duration, in the same order as the Total
     * group.
     */
    public void setM_Min_Waiting_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Min_Waiting_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Min_Waiting_Duration_Xs_Format() throws OMRuntimeException;

    public void setM_Max_Waiting_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Max_Waiting_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Max_Waiting_Duration_Xs_Format() throws OMRuntimeException;

    public void setM_Avg_Waiting_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Avg_Waiting_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Avg_Waiting_Duration_Xs_Format() throws OMRuntimeException;

    public void setM_Sum_Waiting_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Sum_Waiting_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Sum_Waiting_Duration_Xs_Format() throws OMRuntimeException;

    /**
     * Min, Max, Avg and Sum string twins for Working duration. This completes the same four-member
     * pattern used for Total and Waiting.
     */
    public void setM_Min_Working_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Min_Working_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Min_Working_Duration_Xs_Format() throws OMRuntimeException;

    public void setM_Max_Working_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Max_Working_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Max_Working_Duration_Xs_Format() throws OMRuntimeException;

    public void setM_Avg_Working_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Avg_Working_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Avg_Working_Duration_Xs_Format() throws OMRuntimeException;

    public void setM_Sum_Working_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Sum_Working_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Sum_Working_Duration_Xs_Format() throws OMRuntimeException;

    /**
     * String twin of the latest audit event time, declared ahead of its XsDateTime counterpart.
     * Unlike the duration twins, this one mirrors a point in time.
     */
    public void setM_Latest_Audit_Event_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Latest_Audit_Event_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Latest_Audit_Event_Xs_Format() throws OMRuntimeException;

    /**
     * The earliest and latest audit event times are stored as XsDateTime, while M_Deployed_At
     * below is XsString. Only the audit times can be handled as typed date-times through this
     * interface.
     */
    public void setM_Earliest_Audit_Event(XsDateTime val) throws OMRuntimeException;
    
    public void createM_Earliest_Audit_Event(XsDateTime val) throws OMRuntimeException;
    
    public XsDateTime getM_Earliest_Audit_Event() throws OMRuntimeException;

    public void setM_Latest_Audit_Event(XsDateTime val) throws OMRuntimeException;
    
    public void createM_Latest_Audit_Event(XsDateTime val) throws OMRuntimeException;
    
    public XsDateTime getM_Latest_Audit_Event() throws OMRuntimeException;

    public void setM_Earliest_Audit_Event_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_Earliest_Audit_Event_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_Earliest_Audit_Event_Xs_Format() throws OMRuntimeException;

    /**
     * A deployment moment kept as plain XsString, not XsDateTime. Callers receive text and must
     * parse it themselves if they need ordering.
     */
    public void setM_Deployed_At(XsString val) throws OMRuntimeException;
    
    public void createM_Deployed_At(XsString val) throws OMRuntimeException;
    
    public XsString getM_Deployed_At() throws OMRuntimeException;

    /**
     * The Aux_Sum_Squares values for Waiting, Total and Working are XsDecimal, the only decimal
     * properties in the contract. Every other duration statistic is an XsDuration or a string.
     */
    public void setM_Aux_Sum_Squares_Waiting_Duration(XsDecimal val) throws OMRuntimeException;
    
    public void createM_Aux_Sum_Squares_Waiting_Duration(XsDecimal val) throws OMRuntimeException;
    
    public XsDecimal getM_Aux_Sum_Squares_Waiting_Duration() throws OMRuntimeException;

    public void setM_Aux_Sum_Squares_Total_Duration(XsDecimal val) throws OMRuntimeException;
    
    public void createM_Aux_Sum_Squares_Total_Duration(XsDecimal val) throws OMRuntimeException;
    
    public XsDecimal getM_Aux_Sum_Squares_Total_Duration() throws OMRuntimeException;
    
    public void setM_Aux_Sum_Squares_Working_Duration(XsDecimal val) throws OMRuntimeException;
    
    public void createM_Aux_Sum_Squares_Working_Duration(XsDecimal val) throws OMRuntimeException;
    
    public XsDecimal getM_Aux_Sum_Squares_Working_Duration() throws OMRuntimeException;

    /**
     * The StdDev metrics exist both as XsDuration and as XsString twins. The Working twin is
     * declared before its duration while the Waiting and Total twins come after theirs, so look
     * these up by name, not by position.
     */
    public void setM_StdDev_Working_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_StdDev_Working_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_StdDev_Working_Duration_Xs_Format() throws OMRuntimeException;

    /**
     * StdDev duration properties for Total, Working and Waiting, each with set, create and get.
     */
    public void setM_StdDev_Total_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_StdDev_Total_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_StdDev_Total_Duration() throws OMRuntimeException;

    public void setM_StdDev_Working_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_StdDev_Working_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_StdDev_Working_Duration() throws OMRuntimeException;

    public void setM_StdDev_Waiting_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_StdDev_Waiting_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_StdDev_Waiting_Duration() throws OMRuntimeException;

    public void setM_StdDev_Waiting_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_StdDev_Waiting_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_StdDev_Waiting_Duration_Xs_Format() throws OMRuntimeException;

    public void setM_StdDev_Total_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public void createM_StdDev_Total_Duration_Xs_Format(XsString val) throws OMRuntimeException;
    
    public XsString getM_StdDev_Total_Duration_Xs_Format() throws OMRuntimeException;

    /**
     * The Aux_Candidate properties for Min and Max durations are XsString, while the matching Min
     * and Max metrics below are XsDuration. A candidate value has to be converted from text before
     * it can be compared as a duration.
     */
    public void setM_Aux_Candidate_Min_Waiting_Durations(XsString val) throws OMRuntimeException;
    
    public void createM_Aux_Candidate_Min_Waiting_Durations(XsString val) throws OMRuntimeException;
    
    public XsString getM_Aux_Candidate_Min_Waiting_Durations() throws OMRuntimeException;

    /**
     * The only Aux duration property that is a typed XsDuration instead of a string or decimal.
     */
    public void setM_Aux_Empty_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_Aux_Empty_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_Aux_Empty_Duration() throws OMRuntimeException;

    /**
     * The six candidate properties, for Min and Max of Waiting, Working and Total, are declared in
     * mixed order. All six share the same XsString type and set, create, get shape.
     */
    public void setM_Aux_Candidate_Max_Working_Durations(XsString val) throws OMRuntimeException;
    
    public void createM_Aux_Candidate_Max_Working_Durations(XsString val) throws OMRuntimeException;
    
    public XsString getM_Aux_Candidate_Max_Working_Durations() throws OMRuntimeException;

    public void setM_Aux_Candidate_Max_Waiting_Durations(XsString val) throws OMRuntimeException;
    
    public void createM_Aux_Candidate_Max_Waiting_Durations(XsString val) throws OMRuntimeException;
    
    public XsString getM_Aux_Candidate_Max_Waiting_Durations() throws OMRuntimeException;

    public void setM_Aux_Candidate_Min_Total_Durations(XsString val) throws OMRuntimeException;
    
    public void createM_Aux_Candidate_Min_Total_Durations(XsString val) throws OMRuntimeException;
    
    public XsString getM_Aux_Candidate_Min_Total_Durations() throws OMRuntimeException;

    public void setM_Aux_Candidate_Max_Total_Durations(XsString val) throws OMRuntimeException;
    
    public void createM_Aux_Candidate_Max_Total_Durations(XsString val) throws OMRuntimeException;
    
    public XsString getM_Aux_Candidate_Max_Total_Durations() throws OMRuntimeException;

    public void setM_Aux_Candidate_Min_Working_Durations(XsString val) throws OMRuntimeException;
    
    public void createM_Aux_Candidate_Min_Working_Durations(XsString val) throws OMRuntimeException;
    
    public XsString getM_Aux_Candidate_Min_Working_Durations() throws OMRuntimeException;

    /**
     * The Min and Max XsDuration metrics for Working, Waiting and Total are declared in mixed
     * order. Each has an XsString twin with the _Xs_Format suffix declared earlier.
     */
    public void setM_Min_Working_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_Min_Working_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_Min_Working_Duration() throws OMRuntimeException;

    public void setM_Min_Waiting_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_Min_Waiting_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_Min_Waiting_Duration() throws OMRuntimeException;

    public void setM_Max_Waiting_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_Max_Waiting_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_Max_Waiting_Duration() throws OMRuntimeException;

    public void setM_Min_Total_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_Min_Total_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_Min_Total_Duration() throws OMRuntimeException;

    public void setM_Max_Working_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_Max_Working_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_Max_Working_Duration() throws OMRuntimeException;

    public void setM_Max_Total_Duration(XsDuration val) throws OMRuntimeException;
    
    public void createM_Max_Total_Duration(XsDuration val) throws OMRuntimeException;
    
    public XsDuration getM_Max_Total_Duration() throws OMRuntimeException;

    /**
     * The Process properties describe a related process as separate XsString values: name,
     * version, version without blanks, deployment and ID. They are set one by one, so a partial
     * update can leave them inconsistent.
     */
    public void setM_Process_Name(XsString val) throws OMRuntimeException;
    
    public void createM_Process_Name(XsString val) throws OMRuntimeException;
    
    public XsString getM_Process_Name() throws OMRuntimeException;

    public void setM_Process_Version(XsString val) throws OMRuntimeException;
    
    public void createM_Process_Version(XsString val) throws OMRuntimeException;
    
    public XsString getM_Process_Version() throws OMRuntimeException;

    /**
     * A version variant stored as its own property rather than computed on read through this
     * interface. A caller changing M_Process_Version must set this one as well if the two are to
     * agree.
     */
    public void setM_Process_Version_No_Blanks(XsString val) throws OMRuntimeException;
    
    public void createM_Process_Version_No_Blanks(XsString val) throws OMRuntimeException;
    
    public XsString getM_Process_Version_No_Blanks() throws OMRuntimeException;

    public void setM_Process_Deployed_At(XsString val) throws OMRuntimeException;
    
    public void createM_Process_Deployed_At(XsString val) throws OMRuntimeException;
    
    public XsString getM_Process_Deployed_At() throws OMRuntimeException;

    /**
     * Same separate-property pattern as M_Process_Version_No_Blanks, here paired with M_Version.
     */
    public void setM_Version_No_Blanks(XsString val) throws OMRuntimeException;
    
    public void createM_Version_No_Blanks(XsString val) throws OMRuntimeException;
    
    public XsString getM_Version_No_Blanks() throws OMRuntimeException;

    /**
     * M_ID and M_Process_ID are independent XsString properties. Both are distinct from the
     * numeric getContextInstanceID and getPersistentInstanceID below.
     */
    public void setM_ID(XsString val) throws OMRuntimeException;
    
    public void createM_ID(XsString val) throws OMRuntimeException;
    
    public XsString getM_ID() throws OMRuntimeException;

    public void setM_Process_ID(XsString val) throws OMRuntimeException;
    
    public void createM_Process_ID(XsString val) throws OMRuntimeException;
    
    public XsString getM_Process_ID() throws OMRuntimeException;

    public void setM_Name(XsString val) throws OMRuntimeException;
    
    public void createM_Name(XsString val) throws OMRuntimeException;
    
    public XsString getM_Name() throws OMRuntimeException;

    /**
     * Kept as a single XsString, so any multi-valued content must be packed into and unpacked from
     * one string by its users.
     */
    public void setM_Aux_User_Roles(XsString val) throws OMRuntimeException;
    
    public void createM_Aux_User_Roles(XsString val) throws OMRuntimeException;
    
    public XsString getM_Aux_User_Roles() throws OMRuntimeException;

    /**
     * The fireMapMap methods come in two shapes: a list of SituationReference alone, or that list
     * plus a BaseTask_Execution. The numeric suffix of each method matches the suffix of its
     * parameter name.
     */
    public void fireMapMap_2237(List<SituationReference> stateSituationReferences_2237) throws OMRuntimeException;
    
    /**
     * The first map with a BaseTask_Execution argument. Maps of this shape receive another
     * context's instance and can read from it, which the list-only maps cannot.
     */
    public void fireMapMap_1987(List<SituationReference> stateSituationReferences_1987, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2052(List<SituationReference> stateSituationReferences_2052, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_1999(List<SituationReference> stateSituationReferences_1999, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_1988(List<SituationReference> stateSituationReferences_1988, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2053(List<SituationReference> stateSituationReferences_2053, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2000(List<SituationReference> stateSituationReferences_2000, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_1989(List<SituationReference> stateSituationReferences_1989, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2054(List<SituationReference> stateSituationReferences_2054, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2001(List<SituationReference> stateSituationReferences_2001, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2055(List<SituationReference> stateSituationReferences_2055, BaseTask_Execution action) throws OMRuntimeException;
    
    /**
     * List-only maps, such as this one, receive no context besides the situation references. The
     * data they can act on comes from this instance and that list.
     */
    public void fireMapMap_2238(List<SituationReference> stateSituationReferences_2238) throws OMRuntimeException;
    
    public void fireMapMap_2239(List<SituationReference> stateSituationReferences_2239) throws OMRuntimeException;
    
    /**
     * Maps with a BaseTask_Execution argument continue here in a run that is not in numeric order.
     * Adding or finding a map means searching by its number, not by position.
     */
    public void fireMapMap_2011(List<SituationReference> stateSituationReferences_2011, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2012(List<SituationReference> stateSituationReferences_2012, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2013(List<SituationReference> stateSituationReferences_2013, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2002(List<SituationReference> stateSituationReferences_2002, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2014(List<SituationReference> stateSituationReferences_2014, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2015(List<SituationReference> stateSituationReferences_2015, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2016(List<SituationReference> stateSituationReferences_2016, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2003(List<SituationReference> stateSituationReferences_2003, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2017(List<SituationReference> stateSituationReferences_2017, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2018(List<SituationReference> stateSituationReferences_2018, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2019(List<SituationReference> stateSituationReferences_2019, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2004(List<SituationReference> stateSituationReferences_2004, BaseTask_Execution action) throws OMRuntimeException;
    
    /**
     * Another run of list-only maps, again out of numeric order.
     */
    public void fireMapMap_2245(List<SituationReference> stateSituationReferences_2245) throws OMRuntimeException;
    
    public void fireMapMap_2240(List<SituationReference> stateSituationReferences_2240) throws OMRuntimeException;
    
    public void fireMapMap_2241(List<SituationReference> stateSituationReferences_2241) throws OMRuntimeException;
    
    public void fireMapMap_2246(List<SituationReference> stateSituationReferences_2246) throws OMRuntimeException;
    
    public void fireMapMap_2242(List<SituationReference> stateSituationReferences_2242) throws OMRuntimeException;
    
    /**
     * Maps with a BaseTask_Execution argument resume here in alternating pairs of numbers.
     */
    public void fireMapMap_1990(List<SituationReference> stateSituationReferences_1990, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2056(List<SituationReference> stateSituationReferences_2056, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_1991(List<SituationReference> stateSituationReferences_1991, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2057(List<SituationReference> stateSituationReferences_2057, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_1992(List<SituationReference> stateSituationReferences_1992, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2058(List<SituationReference> stateSituationReferences_2058, BaseTask_Execution action) throws OMRuntimeException;
    
    /**
     * Six list-only maps with consecutive numbers, declared in order.
     */
    public void fireMapMap_2293(List<SituationReference> stateSituationReferences_2293) throws OMRuntimeException;
    
    public void fireMapMap_2294(List<SituationReference> stateSituationReferences_2294) throws OMRuntimeException;
    
    public void fireMapMap_2295(List<SituationReference> stateSituationReferences_2295) throws OMRuntimeException;
    
    public void fireMapMap_2296(List<SituationReference> stateSituationReferences_2296) throws OMRuntimeException;
    
    public void fireMapMap_2297(List<SituationReference> stateSituationReferences_2297) throws OMRuntimeException;
    
    public void fireMapMap_2298(List<SituationReference> stateSituationReferences_2298) throws OMRuntimeException;
    
    /**
     * Maps with a BaseTask_Execution argument resume here, interleaving two numeric ranges in the
     * same way as the earlier runs.
     */
    public void fireMapMap_1993(List<SituationReference> stateSituationReferences_1993, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2059(List<SituationReference> stateSituationReferences_2059, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2022(List<SituationReference> stateSituationReferences_2022, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_1994(List<SituationReference> stateSituationReferences_1994, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2060(List<SituationReference> stateSituationReferences_2060, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_1995(List<SituationReference> stateSituationReferences_1995, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2061(List<SituationReference> stateSituationReferences_2061, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_1996(List<SituationReference> stateSituationReferences_1996, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2062(List<SituationReference> stateSituationReferences_2062, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_1997(List<SituationReference> stateSituationReferences_1997, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2063(List<SituationReference> stateSituationReferences_2063, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_1998(List<SituationReference> stateSituationReferences_1998, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2064(List<SituationReference> stateSituationReferences_2064, BaseTask_Execution action) throws OMRuntimeException;
    
    /**
     * A run of six maps with a BaseTask_Execution argument and consecutive numbers, declared in
     * order.
     */
    public void fireMapMap_2005(List<SituationReference> stateSituationReferences_2005, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2006(List<SituationReference> stateSituationReferences_2006, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2007(List<SituationReference> stateSituationReferences_2007, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2008(List<SituationReference> stateSituationReferences_2008, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2009(List<SituationReference> stateSituationReferences_2009, BaseTask_Execution action) throws OMRuntimeException;
    
    public void fireMapMap_2010(List<SituationReference> stateSituationReferences_2010, BaseTask_Execution action) throws OMRuntimeException;
    
    /**
     * The last run of list-only maps, again out of numeric order, ending the map declarations.
     */
    public void fireMapMap_2249(List<SituationReference> stateSituationReferences_2249) throws OMRuntimeException;
    
    public void fireMapMap_2253(List<SituationReference> stateSituationReferences_2253) throws OMRuntimeException;
    
    public void fireMapMap_2250(List<SituationReference> stateSituationReferences_2250) throws OMRuntimeException;
    
    public void fireMapMap_2254(List<SituationReference> stateSituationReferences_2254) throws OMRuntimeException;
    
    public void fireMapMap_2252(List<SituationReference> stateSituationReferences_2252) throws OMRuntimeException;
    
    public void fireMapMap_2251(List<SituationReference> stateSituationReferences_2251) throws OMRuntimeException;
    
    public void fireMapMap_2255(List<SituationReference> stateSituationReferences_2255) throws OMRuntimeException;
    
    public void fireMapMap_2247(List<SituationReference> stateSituationReferences_2247) throws OMRuntimeException;
    
    public void fireMapMap_2243(List<SituationReference> stateSituationReferences_2243) throws OMRuntimeException;
    
    public void fireMapMap_2244(List<SituationReference> stateSituationReferences_2244) throws OMRuntimeException;
    
    public void fireMapMap_2248(List<SituationReference> stateSituationReferences_2248) throws OMRuntimeException;
    
    /**
     * Each trigger takes two separate lists, event situation references and time-event situation
     * references, plus the shared result object, and returns an XsBoolean. The caller can thus
     * keep situations raised by events apart from those raised by time.
     */
    public XsBoolean triggerT_Aux_Inactive(List<SituationReference> eventSituationReferences, List<SituationReference> timeEventSituationReferences, MCInstanceProcessingResult mcIPR) throws OMRuntimeException;
    
    /**
     * The last evaluation of this trigger is stored as its own XsBoolean property with set, create
     * and get. A result can therefore be kept on the instance between trigger calls.
     */
    public void setLastEvaluationT_Aux_Inactive(XsBoolean val) throws OMRuntimeException;

    public void createLastEvaluationT_Aux_Inactive(XsBoolean val) throws OMRuntimeException;

    public XsBoolean getLastEvaluationT_Aux_Inactive() throws OMRuntimeException;

    /**
     * The next evaluation time is an XsDateTime with getter first, unlike the set, create, get
     * order of the LastEvaluation property above.
     */
    public XsDateTime getNextEvalTime_1T_Aux_Inactive() throws OMRuntimeException;
    
    public void setNextEvalTime_1T_Aux_Inactive(XsDateTime val) throws OMRuntimeException;

    public void createNextEvalTime_1T_Aux_Inactive(XsDateTime val) throws OMRuntimeException;
    
    /**
     * Same signature and the same pair of stored LastEvaluation and NextEvalTime properties as
     * triggerT_Aux_Inactive.
     */
    public XsBoolean triggerT_Aux_Never(List<SituationReference> eventSituationReferences, List<SituationReference> timeEventSituationReferences, MCInstanceProcessingResult mcIPR) throws OMRuntimeException;
    
    public void setLastEvaluationT_Aux_Never(XsBoolean val) throws OMRuntimeException;

    public void createLastEvaluationT_Aux_Never(XsBoolean val) throws OMRuntimeException;

    public XsBoolean getLastEvaluationT_Aux_Never() throws OMRuntimeException;

    public XsDateTime getNextEvalTime_1T_Aux_Never() throws OMRuntimeException;
    
    public void setNextEvalTime_1T_Aux_Never(XsDateTime val) throws OMRuntimeException;

    public void createNextEvalTime_1T_Aux_Never(XsDateTime val) throws OMRuntimeException;
    
    /**
     * Same signature as the other two triggers, but no LastEvaluation or NextEvalTime accessors
     * are declared for it. Nothing about this trigger is stored through this interface between
     * calls.
     */
    public XsBoolean triggerT_Aux_Update_StdDev(List<SituationReference> eventSituationReferences, List<SituationReference> timeEventSituationReferences, MCInstanceProcessingResult mcIPR) throws OMRuntimeException;
    
    /**
     * Returns children typed only as the base interface. Callers must cast to a concrete context
     * interface before reaching type-specific members.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
    
    /**
     * Takes no argument and sets only one value, while setIsReadyForDeletion below accepts any
     * XsBoolean. A caller needing to clear the flag must use the general setter.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
    
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
    
    public void setIsReadyForDeletion(XsBoolean val) throws OMRuntimeException;
    
    /**
     * Termination time is writable, while creation time below has only a getter. Through this
     * interface creation time can be read but never changed.
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException;
    
    public void setTerminationTime(XsDateTime val) throws OMRuntimeException;
    
    public XsDateTime getCreationTime() throws OMRuntimeException;
    
    /**
     * The context instance ID is an XsInteger and can throw OMRuntimeException, unlike
     * getPersistentInstanceID, which returns a primitive long. These are two separately typed
     * identifiers.
     */
    public XsInteger getContextInstanceID() throws OMRuntimeException;
    
    /**
     * One of only two methods here without a throws clause, so callers need no handler for
     * OMRuntimeException around it.
     */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
    
    /**
     * Returns a primitive long, so it cannot signal an absent value with null the way the Xs-typed
     * getters could.
     */
    public long getPersistentInstanceID();
    
}
