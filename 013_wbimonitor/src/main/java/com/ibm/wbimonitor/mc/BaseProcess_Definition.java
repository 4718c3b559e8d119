/*
 * Declares the contract for a monitoring context whose state is a set of typed attributes. Plain
 * attributes are reached through get, set and create methods, counters add increment, decrement
 * and reset, and stopwatches add start, stop and reset. Values travel as the Xs wrapper types:
 * XsInteger, XsDuration, XsDateTime, XsString, XsDecimal and XsBoolean. Event entry points take an
 * EventWrapper, the numbered fireMapMap methods and the trigger methods take lists of
 * SituationReference, and all methods except getStaticMCInstanceMetadata and
 * getPersistentInstanceID declare OMRuntimeException. Beyond three string constants naming a
 * schema and two tables, the interface holds no state.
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
 * This contains both getter and setter methods for all the attributes.
 * 
 */
public interface BaseProcess_Definition extends BaseMonitoringContextInterface {

	/**
	 * Interface fields are implicitly public static final, and a String initialised from a literal
	 * is a compile-time constant. Its value is therefore copied into every class that reads it
	 * when that class is compiled, so changing it means recompiling those readers as well.
	 */
	static final String SCHEMA = "GLOBAL_PROCESS_MONITOR";

	/**
	 * The two table names share one suffix and differ only in their prefix, MCT_ here and DCL_
	 * below. Neither string contains SCHEMA, so a schema-qualified name has to join SCHEMA on
	 * separately.
	 */
	static final String TABLENAME = "MCT_PROCSSDFNTN_20100428000000";

	/**
	 * Same suffix as TABLENAME with a DCL_ prefix. Like the other two constants, it is inlined
	 * into callers at compile time.
	 */
	static final String DCL_TABLENAME = "DCL_PROCSSDFNTN_20100428000000";

	/**
	 * Takes only the event and returns void, unlike onIE_Exists and onOM_OnTimeEventEntry, which
	 * also receive a processing result. Anything it produces leaves through the instance, the
	 * event object or an OMRuntimeException.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException;

	/**
	 * Unlike the other event entry points it returns an int, and this interface does not define
	 * what the number means. Callers should not treat it as a count or a status code on the
	 * strength of the signature alone.
	 */
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException;

	/**
	 * Receives the MCInstanceProcessingResult as a parameter instead of returning one, so whatever
	 * it reports goes into the object the caller hands in.
	 */
	public void onIE_Exists(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * Same shape as onIE_Exists, taking the event and a result object and returning nothing. The
	 * two handlers differ only in name here.
	 */
	public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * First of five counters, each exposed through the same six methods. Get, set and create read
	 * or take an XsInteger, while increment, decrement and reset take no argument and act on the
	 * stored value.
	 */
	public XsInteger getC_Started() throws OMRuntimeException;

	public void setC_Started(XsInteger newValue) throws OMRuntimeException;

	/**
	 * Create has the same signature as set, and the interface does not say how the two differ.
	 * Check the implementing class before swapping one for the other.
	 */
	public void createC_Started(XsInteger newValue) throws OMRuntimeException;

	/**
	 * Returns nothing and declares no lower bound. A caller that needs the resulting count reads
	 * it back with getC_Started.
	 */
	public void decrementC_Started() throws OMRuntimeException;

	/**
	 * Takes no step size, so a change by more than one is done either by repeated calls or by
	 * reading the value and writing it back with setC_Started.
	 */
	public void incrementC_Started() throws OMRuntimeException;

	/**
	 * Like increment and decrement, reset returns nothing. Whatever value it leaves behind is read
	 * with getC_Started.
	 */
	public void resetC_Started() throws OMRuntimeException;

	/**
	 * Second counter, with the same six-method shape as C_Started.
	 */
	public XsInteger getC_Finished() throws OMRuntimeException;

	public void setC_Finished(XsInteger newValue) throws OMRuntimeException;

	public void createC_Finished(XsInteger newValue) throws OMRuntimeException;

	public void decrementC_Finished() throws OMRuntimeException;

	public void incrementC_Finished() throws OMRuntimeException;

	public void resetC_Finished() throws OMRuntimeException;

	/**
	 * Third counter; same get, set, create, increment, decrement and reset set as the others.
	 */
	public XsInteger getC_Steps() throws OMRuntimeException;

	public void setC_Steps(XsInteger newValue) throws OMRuntimeException;

	public void createC_Steps(XsInteger newValue) throws OMRuntimeException;

	public void decrementC_Steps() throws OMRuntimeException;

	public void incrementC_Steps() throws OMRuntimeException;

	public void resetC_Steps() throws OMRuntimeException;

	/**
	 * Fourth counter, with the same six operations.
	 */
	public XsInteger getC_Variables() throws OMRuntimeException;

	public void setC_Variables(XsInteger newValue) throws OMRuntimeException;

	public void createC_Variables(XsInteger newValue) throws OMRuntimeException;

	public void decrementC_Variables() throws OMRuntimeException;

	public void incrementC_Variables() throws OMRuntimeException;

	public void resetC_Variables() throws OMRuntimeException;

	/**
	 * Fifth and last counter. No other attribute in the interface has increment or decrement
	 * methods.
	 */
	public XsInteger getC_Audit_Events() throws OMRuntimeException;

	public void setC_Audit_Events(XsInteger newValue) throws OMRuntimeException;

	public void createC_Audit_Events(XsInteger newValue) throws OMRuntimeException;

	public void decrementC_Audit_Events() throws OMRuntimeException;

	public void incrementC_Audit_Events() throws OMRuntimeException;

	public void resetC_Audit_Events() throws OMRuntimeException;

	/**
	 * Each of the two stopwatches has three stored values with their own accessors: an accumulated
	 * XsDuration, a last-started XsDateTime and the XsDuration returned by the plain getter.
	 * Nothing in these signatures links the three, so code that writes one directly has to look
	 * after the others itself.
	 */
	public XsDuration getAccumulatedSW_Time_Since_Last_Active() throws OMRuntimeException;

	public void setAccumulatedSW_Time_Since_Last_Active(XsDuration newValue) throws OMRuntimeException;

	public void createAccumulatedSW_Time_Since_Last_Active(XsDuration newValue) throws OMRuntimeException;

	/**
	 * Typed XsDateTime rather than XsDuration, so it holds a point in time, not an amount of time.
	 * It is the only stopwatch value of that type.
	 */
	public XsDateTime getLastStartedSW_Time_Since_Last_Active() throws OMRuntimeException;

	public void setLastStartedSW_Time_Since_Last_Active(XsDateTime newValue) throws OMRuntimeException;

	public void createLastStartedSW_Time_Since_Last_Active(XsDateTime newValue) throws OMRuntimeException;

	/** Stopwatch Time_Since_Last_Active; it accumulates time while started and is cleared by reset. */
	public XsDuration getSW_Time_Since_Last_Active() throws OMRuntimeException;

	public void setSW_Time_Since_Last_Active(XsDuration newValue) throws OMRuntimeException;

	/**
	 * Create and set for the stopwatch value share one signature, the same pairing as for the
	 * counters.
	 */
	public void createSW_Time_Since_Last_Active(XsDuration newValue) throws OMRuntimeException;

	/**
	 * Start, stop and reset take no arguments, so any clock reading they use comes from the
	 * implementation, not from the caller. Code that needs fixed times can write the accumulated
	 * and last-started values directly through the accessors above.
	 */
	public void startSW_Time_Since_Last_Active() throws OMRuntimeException;

	/**
	 * Returns nothing. The elapsed value is read afterwards through getSW_Time_Since_Last_Active.
	 */
	public void stopSW_Time_Since_Last_Active() throws OMRuntimeException;

	public void resetSW_Time_Since_Last_Active() throws OMRuntimeException;

	/**
	 * Second stopwatch, with the same three stored values and the same start, stop and reset
	 * operations as Time_Since_Last_Active.
	 */
	public XsDuration getAccumulatedSW_Time_Since_First_Active() throws OMRuntimeException;

	public void setAccumulatedSW_Time_Since_First_Active(XsDuration newValue) throws OMRuntimeException;

	public void createAccumulatedSW_Time_Since_First_Active(XsDuration newValue) throws OMRuntimeException;

	/**
	 * The last-started point in time for this stopwatch, again an XsDateTime.
	 */
	public XsDateTime getLastStartedSW_Time_Since_First_Active() throws OMRuntimeException;

	public void setLastStartedSW_Time_Since_First_Active(XsDateTime newValue) throws OMRuntimeException;

	public void createLastStartedSW_Time_Since_First_Active(XsDateTime newValue) throws OMRuntimeException;

	/** Stopwatch Time_Since_First_Active; it accumulates time while started and is cleared by reset. */
	public XsDuration getSW_Time_Since_First_Active() throws OMRuntimeException;

	public void setSW_Time_Since_First_Active(XsDuration newValue) throws OMRuntimeException;

	public void createSW_Time_Since_First_Active(XsDuration newValue) throws OMRuntimeException;

	/**
	 * Takes no time argument, like the other stopwatch's start.
	 */
	public void startSW_Time_Since_First_Active() throws OMRuntimeException;

	public void stopSW_Time_Since_First_Active() throws OMRuntimeException;

	public void resetSW_Time_Since_First_Active() throws OMRuntimeException;

	/**
	 * From here to the M_Aux_User_Roles accessors, every metric has exactly three methods: set,
	 * create and get, listed with the setter first in most cases. Unlike the counters, none of
	 * these metrics has increment or reset.
	 */
	public void setM_Identifier(XsString newValue) throws OMRuntimeException;

	public void createM_Identifier(XsString newValue) throws OMRuntimeException;

	public XsString getM_Identifier() throws OMRuntimeException;

	/**
	 * Total, Waiting and Working durations each get Sum, Max, Min and Avg metrics typed
	 * XsDuration, plus StdDev metrics further down. Every one of these also has an _Xs_Format twin
	 * typed XsString.
	 */
	public void setM_Sum_Total_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_Sum_Total_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_Sum_Total_Duration() throws OMRuntimeException;

	public void setM_Max_Total_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_Max_Total_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_Max_Total_Duration() throws OMRuntimeException;

	public void setM_Min_Total_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_Min_Total_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_Min_Total_Duration() throws OMRuntimeException;

	public void setM_Avg_Total_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_Avg_Total_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_Avg_Total_Duration() throws OMRuntimeException;

	/**
	 * The Waiting group repeats the Sum, Max, Min and Avg pattern of the Total group with the same
	 * types.
	 */
	public void setM_Sum_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_Sum_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_Sum_Waiting_Duration() throws OMRuntimeException;

	public void setM_Max_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_Max_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_Max_Waiting_Duration() throws OMRuntimeException;

	public void setM_Min_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_Min_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_Min_Waiting_Duration() throws OMRuntimeException;

	public void setM_Avg_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_Avg_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_Avg_Waiting_Duration() throws OMRuntimeException;

	/**
	 * The Working group is the third and last duration group, with the same four statistics.
	 */
	public void setM_Sum_Working_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_Sum_Working_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_Sum_Working_Duration() throws OMRuntimeException;

	public void setM_Max_Working_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_Max_Working_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_Max_Working_Duration() throws OMRuntimeException;

	public void setM_Min_Working_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_Min_Working_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_Min_Working_Duration() throws OMRuntimeException;

	public void setM_Avg_Working_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_Avg_Working_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_Avg_Working_Duration() throws OMRuntimeException;

	/**
	 * The only metric typed XsInteger. It has no _Xs_Format twin and no increment or decrement, so
	 * every change goes through set or create with a computed value.
	 */
	public void setM_In_Progress(XsInteger newValue) throws OMRuntimeException;

	public void createM_In_Progress(XsInteger newValue) throws OMRuntimeException;

	public XsInteger getM_In_Progress() throws OMRuntimeException;

	/**
	 * String twin of M_Max_Total_Duration. The interface does not link the two values, so a caller
	 * that changes the duration and wants the string to match writes both.
	 */
	public void setM_Max_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Max_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Max_Total_Duration_Xs_Format() throws OMRuntimeException;

	public void setM_Min_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Min_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Min_Total_Duration_Xs_Format() throws OMRuntimeException;

	public void setM_Avg_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Avg_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Avg_Total_Duration_Xs_Format() throws OMRuntimeException;

	/**
	 * Sum is listed after Max, Min and Avg among the format twins, but the order carries no
	 * meaning for an interface.
	 */
	public void setM_Sum_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Sum_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Sum_Total_Duration_Xs_Format() throws OMRuntimeException;

	/**
	 * Waiting-duration string twins follow the same rule as the Total ones: each is written
	 * independently of its XsDuration value.
	 */
	public void setM_Max_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Max_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Max_Waiting_Duration_Xs_Format() throws OMRuntimeException;

	public void setM_Min_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Min_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Min_Waiting_Duration_Xs_Format() throws OMRuntimeException;

	public void setM_Avg_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Avg_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Avg_Waiting_Duration_Xs_Format() throws OMRuntimeException;

	public void setM_Sum_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Sum_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Sum_Waiting_Duration_Xs_Format() throws OMRuntimeException;

	/**
	 * Working-duration string twins, independent of the Working XsDuration metrics in the same
	 * way.
	 */
	public void setM_Max_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Max_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Max_Working_Duration_Xs_Format() throws OMRuntimeException;

	public void setM_Min_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Min_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Min_Working_Duration_Xs_Format() throws OMRuntimeException;

	public void setM_Avg_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Avg_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Avg_Working_Duration_Xs_Format() throws OMRuntimeException;

	public void setM_Sum_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Sum_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Sum_Working_Duration_Xs_Format() throws OMRuntimeException;

	/**
	 * Name, Version and Deployed_At are plain XsString metrics with no duration or count semantics
	 * in their types.
	 */
	public void setM_Name(XsString newValue) throws OMRuntimeException;

	public void createM_Name(XsString newValue) throws OMRuntimeException;

	public XsString getM_Name() throws OMRuntimeException;

	public void setM_Version(XsString newValue) throws OMRuntimeException;

	public void createM_Version(XsString newValue) throws OMRuntimeException;

	public XsString getM_Version() throws OMRuntimeException;

	/**
	 * Typed XsString, not XsDateTime like M_Earliest_Audit_Event, so the value carries text and
	 * the type offers no date comparison.
	 */
	public void setM_Deployed_At(XsString newValue) throws OMRuntimeException;

	public void createM_Deployed_At(XsString newValue) throws OMRuntimeException;

	public XsString getM_Deployed_At() throws OMRuntimeException;

	/**
	 * The StdDev metrics are XsDuration like the other statistics, while the sums of squares below
	 * are XsDecimal.
	 */
	public void setM_StdDev_Total_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_StdDev_Total_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_StdDev_Total_Duration() throws OMRuntimeException;

	public void setM_StdDev_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_StdDev_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_StdDev_Waiting_Duration() throws OMRuntimeException;

	public void setM_StdDev_Working_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_StdDev_Working_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_StdDev_Working_Duration() throws OMRuntimeException;

	/**
	 * String twins of the three StdDev durations, again with no link in the signatures to the
	 * values they mirror.
	 */
	public void setM_StdDev_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_StdDev_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_StdDev_Total_Duration_Xs_Format() throws OMRuntimeException;

	public void setM_StdDev_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_StdDev_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_StdDev_Waiting_Duration_Xs_Format() throws OMRuntimeException;

	public void setM_StdDev_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_StdDev_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_StdDev_Working_Duration_Xs_Format() throws OMRuntimeException;

	/**
	 * Typed XsDecimal rather than XsDuration, so the stored value is a plain number, not a
	 * duration. It has no _Xs_Format twin.
	 */
	public void setM_Aux_Sum_Squares_Total_Duration(XsDecimal newValue) throws OMRuntimeException;

	public void createM_Aux_Sum_Squares_Total_Duration(XsDecimal newValue) throws OMRuntimeException;

	public XsDecimal getM_Aux_Sum_Squares_Total_Duration() throws OMRuntimeException;

	public void setM_Aux_Sum_Squares_Waiting_Duration(XsDecimal newValue) throws OMRuntimeException;

	public void createM_Aux_Sum_Squares_Waiting_Duration(XsDecimal newValue) throws OMRuntimeException;

	public XsDecimal getM_Aux_Sum_Squares_Waiting_Duration() throws OMRuntimeException;

	public void setM_Aux_Sum_Squares_Working_Duration(XsDecimal newValue) throws OMRuntimeException;

	public void createM_Aux_Sum_Squares_Working_Duration(XsDecimal newValue) throws OMRuntimeException;

	public XsDecimal getM_Aux_Sum_Squares_Working_Duration() throws OMRuntimeException;

	/**
	 * An XsDuration with no _Xs_Format twin, unlike the duration statistics above.
	 */
	public void setM_Aux_Empty_Duration(XsDuration newValue) throws OMRuntimeException;

	public void createM_Aux_Empty_Duration(XsDuration newValue) throws OMRuntimeException;

	public XsDuration getM_Aux_Empty_Duration() throws OMRuntimeException;

	/**
	 * Six candidate lists, for Max and Min across Total, Waiting and Working, are all typed
	 * XsString. The interface fixes no format for their contents, so whatever writes them and
	 * whatever reads them must agree on one.
	 */
	public void setM_Aux_Candidate_Max_Total_Durations(XsString newValue) throws OMRuntimeException;

	public void createM_Aux_Candidate_Max_Total_Durations(XsString newValue) throws OMRuntimeException;

	public XsString getM_Aux_Candidate_Max_Total_Durations() throws OMRuntimeException;

	public void setM_Aux_Candidate_Max_Waiting_Durations(XsString newValue) throws OMRuntimeException;

	public void createM_Aux_Candidate_Max_Waiting_Durations(XsString newValue) throws OMRuntimeException;

	public XsString getM_Aux_Candidate_Max_Waiting_Durations() throws OMRuntimeException;

	public void setM_Aux_Candidate_Max_Working_Durations(XsString newValue) throws OMRuntimeException;

	public void createM_Aux_Candidate_Max_Working_Durations(XsString newValue) throws OMRuntimeException;

	public XsString getM_Aux_Candidate_Max_Working_Durations() throws OMRuntimeException;

	/**
	 * The Min candidate lists mirror the three Max ones above with the same XsString type.
	 */
	public void setM_Aux_Candidate_Min_Total_Durations(XsString newValue) throws OMRuntimeException;

	public void createM_Aux_Candidate_Min_Total_Durations(XsString newValue) throws OMRuntimeException;

	public XsString getM_Aux_Candidate_Min_Total_Durations() throws OMRuntimeException;

	public void setM_Aux_Candidate_Min_Waiting_Durations(XsString newValue) throws OMRuntimeException;

	public void createM_Aux_Candidate_Min_Waiting_Durations(XsString newValue) throws OMRuntimeException;

	public XsString getM_Aux_Candidate_Min_Waiting_Durations() throws OMRuntimeException;

	public void setM_Aux_Candidate_Min_Working_Durations(XsString newValue) throws OMRuntimeException;

	public void createM_Aux_Candidate_Min_Working_Durations(XsString newValue) throws OMRuntimeException;

	public XsString getM_Aux_Candidate_Min_Working_Durations() throws OMRuntimeException;

	/**
	 * Earliest and Latest audit events are the two XsDateTime metrics, each with an XsString
	 * _Xs_Format twin.
	 */
	public void setM_Earliest_Audit_Event(XsDateTime newValue) throws OMRuntimeException;

	public void createM_Earliest_Audit_Event(XsDateTime newValue) throws OMRuntimeException;

	public XsDateTime getM_Earliest_Audit_Event() throws OMRuntimeException;

	public void setM_Earliest_Audit_Event_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Earliest_Audit_Event_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Earliest_Audit_Event_Xs_Format() throws OMRuntimeException;

	/**
	 * For this pair the format accessors come before the XsDateTime ones, the reverse of the
	 * Earliest pair. Only the listing order differs.
	 */
	public void setM_Latest_Audit_Event_Xs_Format(XsString newValue) throws OMRuntimeException;

	public void createM_Latest_Audit_Event_Xs_Format(XsString newValue) throws OMRuntimeException;

	public XsString getM_Latest_Audit_Event_Xs_Format() throws OMRuntimeException;

	public void setM_Latest_Audit_Event(XsDateTime newValue) throws OMRuntimeException;

	public void createM_Latest_Audit_Event(XsDateTime newValue) throws OMRuntimeException;

	public XsDateTime getM_Latest_Audit_Event() throws OMRuntimeException;

	/** Mirror of the Version attribute without blanks. */
	public void setM_Version_No_Blanks(XsString newValue) throws OMRuntimeException;

	/**
	 * Create for the same XsString field as the setter above. The interface does not derive this
	 * value from M_Version, so a writer sets it separately.
	 */
	public void createM_Version_No_Blanks(XsString newValue) throws OMRuntimeException;

	public XsString getM_Version_No_Blanks() throws OMRuntimeException;

	/**
	 * Separate from M_Identifier, with its own three XsString accessors. The interface states no
	 * relation between the two.
	 */
	public void setM_ID(XsString newValue) throws OMRuntimeException;

	public void createM_ID(XsString newValue) throws OMRuntimeException;

	public XsString getM_ID() throws OMRuntimeException;

	/**
	 * Last metric in the set, create and get pattern, typed XsString.
	 */
	public void setM_Aux_User_Roles(XsString newValue) throws OMRuntimeException;

	public void createM_Aux_User_Roles(XsString newValue) throws OMRuntimeException;

	public XsString getM_Aux_User_Roles() throws OMRuntimeException;

	/**
	 * The numbered fireMapMap methods come in two shapes. Some take only the situation list;
	 * others also take a BaseProcess_Execution correlator. The shape for each number is fixed
	 * here, so a call site must match it exactly, and the declarations are not sorted by number.
	 */
	public void fireMapMap_1477(List<SituationReference> situations) throws OMRuntimeException;

	/**
	 * One of the forms that needs a BaseProcess_Execution in addition to the situation list. All
	 * methods of this form take the situation list first and the correlator second.
	 */
	public void fireMapMap_687(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_647(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_660(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_661(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	/**
	 * Situation list only, with no correlator, like fireMapMap_1477.
	 */
	public void fireMapMap_619(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_688(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_648(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_663(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_664(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_620(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_689(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_649(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_666(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_667(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_621(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_622(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_672(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_673(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_623(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_669(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_675(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_676(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_624(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_670(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_678(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_679(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_625(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_671(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	/**
	 * 1478, 1479 and 1480 all take the situation list only.
	 */
	public void fireMapMap_1478(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_1479(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_1480(List<SituationReference> situations) throws OMRuntimeException;

	/**
	 * 626 through 631 form a run of six situation-list-only methods.
	 */
	public void fireMapMap_626(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_627(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_628(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_629(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_630(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_631(List<SituationReference> situations) throws OMRuntimeException;

	/**
	 * From 690 to 659 every method takes a correlator, except fireMapMap_1531.
	 */
	public void fireMapMap_690(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_651(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_691(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_652(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_692(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_653(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	/**
	 * The only method in that correlator run that takes just the situation list.
	 */
	public void fireMapMap_1531(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_693(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_654(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_694(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_655(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_695(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_656(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_696(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_657(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_697(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_658(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_698(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	public void fireMapMap_659(List<SituationReference> situations, BaseProcess_Execution correlator) throws OMRuntimeException;

	/**
	 * The six methods from 1481 to 1486, listed out of numeric order, all take the situation list
	 * only.
	 */
	public void fireMapMap_1481(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_1484(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_1485(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_1482(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_1486(List<SituationReference> situations) throws OMRuntimeException;

	public void fireMapMap_1483(List<SituationReference> situations) throws OMRuntimeException;

	/**
	 * Takes two situation lists, named in and out, plus the processing result, and returns an
	 * XsBoolean. The stored last evaluation and next evaluation time accessors that follow carry
	 * the T_Inactive suffix.
	 */
	public XsBoolean triggerT_Inactive(List<SituationReference> inSituRefs, List<SituationReference> outSituRefs,
	                                   MCInstanceProcessingResult result) throws OMRuntimeException;

	/**
	 * Create and set for the last evaluation share a signature, as they do elsewhere. Only the
	 * getter returns the stored XsBoolean.
	 */
	public void setLastEvaluationT_Inactive(XsBoolean newValue) throws OMRuntimeException;

	public void createLastEvaluationT_Inactive(XsBoolean newValue) throws OMRuntimeException;

	public XsBoolean getLastEvaluationT_Inactive() throws OMRuntimeException;

	/**
	 * A read-write XsDateTime for this trigger; here the getter is listed before set and create.
	 */
	public XsDateTime getNextEvalTime_1T_Inactive() throws OMRuntimeException;

	public void setNextEvalTime_1T_Inactive(XsDateTime value) throws OMRuntimeException;

	public void createNextEvalTime_1T_Inactive(XsDateTime value) throws OMRuntimeException;

	/**
	 * Same signature shape as triggerT_Inactive, with its own last evaluation and next evaluation
	 * time accessors.
	 */
	public XsBoolean triggerT_Aux_Never(List<SituationReference> inSituRefs, List<SituationReference> outSituRefs,
	                                    MCInstanceProcessingResult result) throws OMRuntimeException;

	public void setLastEvaluationT_Aux_Never(XsBoolean newValue) throws OMRuntimeException;

	public void createLastEvaluationT_Aux_Never(XsBoolean newValue) throws OMRuntimeException;

	/**
	 * Getter for the XsBoolean kept alongside triggerT_Aux_Never.
	 */
	public XsBoolean getLastEvaluationT_Aux_Never() throws OMRuntimeException;

	public XsDateTime getNextEvalTime_1T_Aux_Never() throws OMRuntimeException;

	public void setNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException;

	public void createNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException;

	/**
	 * Elements come back as BaseMonitoringContextInterface, so code that needs a specific context
	 * type has to cast or check each element.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;

	/**
	 * A no-argument alternative to setIsReadyForDeletion. The interface does not say whether it
	 * does more than set the flag to true, so do not replace one with the other without checking.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;

	public void setIsReadyForDeletion(XsBoolean value) throws OMRuntimeException;

	/**
	 * Termination time has a getter and a setter, but no create method.
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException;

	public void setTerminationTime(XsDateTime value) throws OMRuntimeException;

	/**
	 * Read-only here, unlike termination time, which has a setter.
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException;

	/**
	 * The context instance ID is an XsInteger, whereas getPersistentInstanceID returns a primitive
	 * long. The interface does not relate the two identifiers.
	 */
	public XsInteger getContextInstanceID() throws OMRuntimeException;

	/**
	 * Declares no OMRuntimeException, one of only two methods in the interface that do not.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	/**
	 * Returns a primitive long, so it can never be null, unlike the Xs-typed getters. It also
	 * declares no OMRuntimeException.
	 */
	public long getPersistentInstanceID();
}
