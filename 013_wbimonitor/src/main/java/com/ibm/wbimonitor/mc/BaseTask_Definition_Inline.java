/*
 * Declares the contract of one monitoring context instance over its stored state. It covers event
 * entry points, named counters and stopwatches, metric accessors, map-firing methods, trigger
 * evaluation, and lifecycle and identity accessors. Events come in as an EventWrapper: two
 * handlers also take an MCInstanceProcessingResult, and the three trigger methods write into the
 * situation reference lists and result they are given. Most stored values come as get, set and
 * create methods, where create takes an initialValue and set takes a newValue. Every method
 * declares OMRuntimeException except the two at the end that return static metadata and the
 * persistent ID.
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
 * Extends BaseMonitoringContextInterface, so an instance can be passed wherever the base contract
 * is expected, such as inside the Collection returned by getAllNonTerminatedChildren, and callers
 * can only reach members declared here after holding this type.
 */
public interface BaseTask_Definition_Inline extends BaseMonitoringContextInterface {
    /**
     * Interface fields are implicitly public static final, so these explicit modifiers change
     * nothing. The three strings are compile-time constants, which means other classes compiled
     * against them carry the text inline and keep the old value until they are recompiled.
     */
    public final String SCHEMA = "GLOBAL_PROCESS_MONITOR";    
    /**
     * Used as an identifier by whatever reads it, so the text must stay exactly as stored
     * elsewhere; editing any character here gives a different name, not an alias.
     */
    public final String TABLENAME = "MCT_TSKDFNTNNLN_20100428000000";
    /**
     * Kept as a separate constant from TABLENAME so the two names can be referenced independently;
     * the shared suffix is part of the name and must not be dropped.
     */
    public final String DCL_TABLENAME = "DCL_TSKDFNTNNLN_20100428000000";
    
    
    /**
     * Takes the same EventWrapper as the other entry points but returns nothing, so callers see
     * its effect only through this instance's state or through OMRuntimeException.
     */
    public void complete(EventWrapper wrapper) throws OMRuntimeException;
    
    /**
     * The int result is not described by the signature; look at the implementing class before
     * treating any particular value, such as zero, as success or failure.
     */
    public int updateMonitoringContext(EventWrapper wrapper) throws OMRuntimeException;
	
	/**
	 * Receives the incoming event together with the MCInstanceProcessingResult shared for this
	 * processing pass, so anything recorded in that result is visible to the caller after return.
	 */
	public void onIE_Exists_Inline(EventWrapper wrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
	
		/**
		 * Same shape as onIE_Exists_Inline: event wrapper in, results reported through the passed
		 * MCInstanceProcessingResult, nothing returned.
		 */
		public void onOM_OnTimeEventEntry(EventWrapper wrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
	    	
	/**
	 * First of three counters, C_Started, C_Finished and C_Audit_Events, each exposed through the
	 * same six methods: get, set, create, decrement, increment and reset. Increment, decrement and
	 * reset take no argument, so the step size and the reset value are fixed by the
	 * implementation, not chosen by the caller.
	 */
	public XsInteger getC_Started() throws OMRuntimeException;
	public void setC_Started(XsInteger newValue) throws OMRuntimeException;	
	/**
	 * Takes an initialValue rather than a newValue, in line with every create method here, which
	 * separates first-time population from later replacement through set.
	 */
	public void createC_Started(XsInteger initialValue) throws OMRuntimeException;
	/**
	 * Nothing in the signature bounds the result below; if a caller decrements more often than it
	 * increments, whatever floor applies comes from the implementation.
	 */
	public void decrementC_Started() throws OMRuntimeException;
	public void incrementC_Started() throws OMRuntimeException;
	public void resetC_Started() throws OMRuntimeException;
	/**
	 * Counter with the same six operations as C_Started; the two are independent values, so
	 * changing one leaves nothing in this contract that adjusts the other.
	 */
	public XsInteger getC_Finished() throws OMRuntimeException;
	public void setC_Finished(XsInteger newValue) throws OMRuntimeException;	
	public void createC_Finished(XsInteger initialValue) throws OMRuntimeException;
	public void decrementC_Finished() throws OMRuntimeException;
	public void incrementC_Finished() throws OMRuntimeException;
	public void resetC_Finished() throws OMRuntimeException;
	/**
	 * Third counter, with the identical six-method shape; values are exchanged as XsInteger, not
	 * Java primitives, both on read and write.
	 */
	public XsInteger getC_Audit_Events() throws OMRuntimeException;
	public void setC_Audit_Events(XsInteger newValue) throws OMRuntimeException;	
	public void createC_Audit_Events(XsInteger initialValue) throws OMRuntimeException;
	public void decrementC_Audit_Events() throws OMRuntimeException;
	public void incrementC_Audit_Events() throws OMRuntimeException;
	public void resetC_Audit_Events() throws OMRuntimeException;
	/**
	 * First of two stopwatches. Each one is exposed as three stored values, an accumulated
	 * XsDuration, a last-started XsDateTime and the stopwatch XsDuration itself, plus
	 * argument-free start, stop and reset operations.
	 */
	public XsDuration getAccumulatedSW_Time_Since_First_Active() throws OMRuntimeException;
    public void setAccumulatedSW_Time_Since_First_Active(XsDuration newValue) throws OMRuntimeException;

	
	/**
	 * Create variant for the accumulated duration; like the other create methods it takes the
	 * first value to store, here an XsDuration.
	 */
	public void createAccumulatedSW_Time_Since_First_Active(XsDuration initialValue) throws OMRuntimeException;
	/**
	 * Holds an XsDateTime, not a duration, so this is a point in time kept per stopwatch, separate
	 * from the accumulated total above.
	 */
	public XsDateTime getLastStartedSW_Time_Since_First_Active() throws OMRuntimeException;
    public void setLastStartedSW_Time_Since_First_Active(XsDateTime newValue) throws OMRuntimeException;

	
	public void createLastStartedSW_Time_Since_First_Active(XsDateTime initialValue) throws OMRuntimeException;
	/**
	 * The stopwatch value is an XsDuration with its own get, set and create, stored apart from the
	 * accumulated and last-started values, so writing it directly does not go through start or
	 * stop.
	 */
	public XsDuration getSW_Time_Since_First_Active() throws OMRuntimeException;
	public void setSW_Time_Since_First_Active(XsDuration newValue) throws OMRuntimeException;	
	public void createSW_Time_Since_First_Active(XsDuration initialValue) throws OMRuntimeException;
	/**
	 * Start, stop and reset take no arguments, so the times they record come from inside the
	 * implementation and not from the event being processed.
	 */
	public void startSW_Time_Since_First_Active() throws OMRuntimeException;
	public void stopSW_Time_Since_First_Active() throws OMRuntimeException;
	/**
	 * Reset is offered alongside set, so callers can clear the stopwatch without building an
	 * XsDuration themselves.
	 */
	public void resetSW_Time_Since_First_Active() throws OMRuntimeException;
	/**
	 * Second stopwatch, with the same three stored values and operations as
	 * SW_Time_Since_First_Active but kept fully separate, so starting or stopping one has no
	 * effect on the other through this contract.
	 */
	public XsDuration getAccumulatedSW_Time_Since_Last_Active() throws OMRuntimeException;
    public void setAccumulatedSW_Time_Since_Last_Active(XsDuration newValue) throws OMRuntimeException;

	
	public void createAccumulatedSW_Time_Since_Last_Active(XsDuration initialValue) throws OMRuntimeException;
	/**
	 * Last-started time for the second stopwatch, kept as XsDateTime just like its counterpart on
	 * the first stopwatch.
	 */
	public XsDateTime getLastStartedSW_Time_Since_Last_Active() throws OMRuntimeException;
    public void setLastStartedSW_Time_Since_Last_Active(XsDateTime newValue) throws OMRuntimeException;

	
	public void createLastStartedSW_Time_Since_Last_Active(XsDateTime initialValue) throws OMRuntimeException;
	/**
	 * Current value of the second stopwatch, exchanged as XsDuration.
	 */
	public XsDuration getSW_Time_Since_Last_Active() throws OMRuntimeException;
	public void setSW_Time_Since_Last_Active(XsDuration newValue) throws OMRuntimeException;	
	public void createSW_Time_Since_Last_Active(XsDuration initialValue) throws OMRuntimeException;
	/**
	 * Argument-free start and stop, matching the first stopwatch; the order in which callers
	 * invoke start, stop and reset is up to the implementation to tolerate.
	 */
	public void startSW_Time_Since_Last_Active() throws OMRuntimeException;
	public void stopSW_Time_Since_Last_Active() throws OMRuntimeException;
	public void resetSW_Time_Since_Last_Active() throws OMRuntimeException;
	
	/**
	 * The metric accessors from here on come as set, create and get triples. Sum-of-squares values
	 * are XsDecimal, not XsDuration. As an example of why such a sum is kept next to a sum and a
	 * count, samples 2 and 4 give sum 6 and sum of squares 20, mean 3, and 20/2 - 3*3 = 1 as the
	 * population variance, with no individual samples stored.
	 */
	public void setM_Aux_Sum_Squares_Total_Duration(XsDecimal newValue) throws OMRuntimeException;
	
	public void createM_Aux_Sum_Squares_Total_Duration(XsDecimal initialValue) throws OMRuntimeException;
	public XsDecimal getM_Aux_Sum_Squares_Total_Duration() throws OMRuntimeException;
	
	/**
	 * Candidate lists for minima and maxima are kept as a single XsString each, so any structure
	 * inside them is a text format that readers and writers must agree on.
	 */
	public void setM_Aux_Candidate_Min_Waiting_Durations(XsString newValue) throws OMRuntimeException;
	
	public void createM_Aux_Candidate_Min_Waiting_Durations(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Aux_Candidate_Min_Waiting_Durations() throws OMRuntimeException;
	
	/**
	 * Many metrics appear twice, once typed (XsDuration or XsDateTime) and once as an XsString
	 * with an Xs_Format suffix. This is the string twin of M_Earliest_Audit_Event; nothing in the
	 * interface links the two setters, so both need writing when both are kept.
	 */
	public void setM_Earliest_Audit_Event_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Earliest_Audit_Event_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Earliest_Audit_Event_Xs_Format() throws OMRuntimeException;
	
	/**
	 * Plain XsString metric with the standard set, create and get triple.
	 */
	public void setM_Aux_Step_Definition_Identifier(XsString newValue) throws OMRuntimeException;
	
	public void createM_Aux_Step_Definition_Identifier(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Aux_Step_Definition_Identifier() throws OMRuntimeException;
	
	/**
	 * XsString metric; as with every metric triple, create is the initializing write and set the
	 * replacing one.
	 */
	public void setM_Name(XsString newValue) throws OMRuntimeException;
	
	public void createM_Name(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Name() throws OMRuntimeException;
	
	/**
	 * Typed average duration; its string twin is M_Avg_Total_Duration_Xs_Format further down, and
	 * the two are set independently.
	 */
	public void setM_Avg_Total_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_Avg_Total_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_Avg_Total_Duration() throws OMRuntimeException;
	
	/**
	 * String form of the waiting-duration standard deviation; the typed XsDuration form is
	 * M_StdDev_Waiting_Duration.
	 */
	public void setM_StdDev_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_StdDev_Waiting_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_StdDev_Waiting_Duration_Xs_Format() throws OMRuntimeException;
	
	/**
	 * Typed running sum for working durations, paired with M_Sum_Working_Duration_Xs_Format and
	 * with the XsDecimal M_Aux_Sum_Squares_Working_Duration.
	 */
	public void setM_Sum_Working_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_Sum_Working_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_Sum_Working_Duration() throws OMRuntimeException;
	
	/**
	 * One of several M_Defining_Process_ fields, each a separate XsString triple: name, ID,
	 * version, version without blanks and deployed-at.
	 */
	public void setM_Defining_Process_Name(XsString newValue) throws OMRuntimeException;
	
	public void createM_Defining_Process_Name(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Defining_Process_Name() throws OMRuntimeException;
	
	public void setM_Sum_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Sum_Waiting_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Sum_Waiting_Duration_Xs_Format() throws OMRuntimeException;
	
	/**
	 * Typed minimum total duration; the candidate values behind minima are held separately in
	 * M_Aux_Candidate_Min_Total_Durations.
	 */
	public void setM_Min_Total_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_Min_Total_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_Min_Total_Duration() throws OMRuntimeException;
	
	/**
	 * String twin of M_Min_Waiting_Duration.
	 */
	public void setM_Min_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Min_Waiting_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Min_Waiting_Duration_Xs_Format() throws OMRuntimeException;
	
	/**
	 * Typed minimum working duration, paired with M_Min_Working_Duration_Xs_Format.
	 */
	public void setM_Min_Working_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_Min_Working_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_Min_Working_Duration() throws OMRuntimeException;
	
	/**
	 * String twin of M_Max_Total_Duration; the typed value is further down.
	 */
	public void setM_Max_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Max_Total_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Max_Total_Duration_Xs_Format() throws OMRuntimeException;
	
	/**
	 * Typed standard deviation of working durations, exchanged as XsDuration while the sum of
	 * squares it pairs with is XsDecimal.
	 */
	public void setM_StdDev_Working_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_StdDev_Working_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_StdDev_Working_Duration() throws OMRuntimeException;
	
	public void setM_Avg_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Avg_Working_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Avg_Working_Duration_Xs_Format() throws OMRuntimeException;
	
	/**
	 * Candidate list for total-duration minima, held as one XsString like the other candidate
	 * fields.
	 */
	public void setM_Aux_Candidate_Min_Total_Durations(XsString newValue) throws OMRuntimeException;
	
	public void createM_Aux_Candidate_Min_Total_Durations(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Aux_Candidate_Min_Total_Durations() throws OMRuntimeException;
	
	/**
	 * Working-duration sum of squares, kept as XsDecimal alongside the waiting and total variants.
	 */
	public void setM_Aux_Sum_Squares_Working_Duration(XsDecimal newValue) throws OMRuntimeException;
	
	public void createM_Aux_Sum_Squares_Working_Duration(XsDecimal initialValue) throws OMRuntimeException;
	public XsDecimal getM_Aux_Sum_Squares_Working_Duration() throws OMRuntimeException;
	
	/**
	 * An XsDuration metric with the standard triple; it holds a duration value of its own rather
	 * than an absent one.
	 */
	public void setM_Aux_Empty_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_Aux_Empty_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_Aux_Empty_Duration() throws OMRuntimeException;
	
	/**
	 * Deployment time is stored as XsString, not XsDateTime, so callers get text and must parse it
	 * themselves if they need a time.
	 */
	public void setM_Deployed_At(XsString newValue) throws OMRuntimeException;
	
	public void createM_Deployed_At(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Deployed_At() throws OMRuntimeException;
	
	/**
	 * Typed form of the earliest audit event time; compare M_Latest_Audit_Event for the other end
	 * of the range.
	 */
	public void setM_Earliest_Audit_Event(XsDateTime newValue) throws OMRuntimeException;
	
	public void createM_Earliest_Audit_Event(XsDateTime initialValue) throws OMRuntimeException;
	public XsDateTime getM_Earliest_Audit_Event() throws OMRuntimeException;
	
	/**
	 * Version text as XsString; a separate M_Version_No_Blanks field exists, so the two are kept
	 * apart and can differ.
	 */
	public void setM_Version(XsString newValue) throws OMRuntimeException;
	
	public void createM_Version(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Version() throws OMRuntimeException;
	
	public void setM_Sum_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_Sum_Waiting_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_Sum_Waiting_Duration() throws OMRuntimeException;
	
	/**
	 * Identifier exchanged as XsString with the usual triple; distinct from getContextInstanceID
	 * and getPersistentInstanceID near the end.
	 */
	public void setM_Identifier(XsString newValue) throws OMRuntimeException;
	
	public void createM_Identifier(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Identifier() throws OMRuntimeException;
	
	public void setM_Avg_Working_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_Avg_Working_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_Avg_Working_Duration() throws OMRuntimeException;
	
	/**
	 * Stored as its own field rather than computed by this interface, so it stays in step with
	 * M_Version only if both are written.
	 */
	public void setM_Version_No_Blanks(XsString newValue) throws OMRuntimeException;
	
	public void createM_Version_No_Blanks(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Version_No_Blanks() throws OMRuntimeException;
	
	public void setM_Min_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Min_Working_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Min_Working_Duration_Xs_Format() throws OMRuntimeException;
	
	public void setM_Max_Working_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_Max_Working_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_Max_Working_Duration() throws OMRuntimeException;
	
	public void setM_Max_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Max_Waiting_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Max_Waiting_Duration_Xs_Format() throws OMRuntimeException;
	
	/**
	 * Typed minimum waiting duration; candidate minima are in
	 * M_Aux_Candidate_Min_Waiting_Durations.
	 */
	public void setM_Min_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_Min_Waiting_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_Min_Waiting_Duration() throws OMRuntimeException;
	
	public void setM_Avg_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Avg_Total_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Avg_Total_Duration_Xs_Format() throws OMRuntimeException;
	
	public void setM_Sum_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Sum_Working_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Sum_Working_Duration_Xs_Format() throws OMRuntimeException;
	
	/**
	 * Candidate list for total-duration maxima, one XsString.
	 */
	public void setM_Aux_Candidate_Max_Total_Durations(XsString newValue) throws OMRuntimeException;
	
	public void createM_Aux_Candidate_Max_Total_Durations(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Aux_Candidate_Max_Total_Durations() throws OMRuntimeException;
	
	public void setM_StdDev_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_StdDev_Working_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_StdDev_Working_Duration_Xs_Format() throws OMRuntimeException;
	
	public void setM_Aux_Candidate_Max_Working_Durations(XsString newValue) throws OMRuntimeException;
	
	public void createM_Aux_Candidate_Max_Working_Durations(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Aux_Candidate_Max_Working_Durations() throws OMRuntimeException;
	
	/**
	 * Waiting-duration sum of squares, XsDecimal like the other two.
	 */
	public void setM_Aux_Sum_Squares_Waiting_Duration(XsDecimal newValue) throws OMRuntimeException;
	
	public void createM_Aux_Sum_Squares_Waiting_Duration(XsDecimal initialValue) throws OMRuntimeException;
	public XsDecimal getM_Aux_Sum_Squares_Waiting_Duration() throws OMRuntimeException;
	
	public void setM_StdDev_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_StdDev_Total_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_StdDev_Total_Duration_Xs_Format() throws OMRuntimeException;
	
	/**
	 * Typed latest audit event time; its string twin is M_Latest_Audit_Event_Xs_Format.
	 */
	public void setM_Latest_Audit_Event(XsDateTime newValue) throws OMRuntimeException;
	
	public void createM_Latest_Audit_Event(XsDateTime initialValue) throws OMRuntimeException;
	public XsDateTime getM_Latest_Audit_Event() throws OMRuntimeException;
	
	public void setM_Min_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Min_Total_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Min_Total_Duration_Xs_Format() throws OMRuntimeException;
	
	public void setM_Avg_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_Avg_Waiting_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_Avg_Waiting_Duration() throws OMRuntimeException;
	
	/**
	 * In-progress count exchanged as XsInteger through a plain triple, without the increment and
	 * decrement helpers the C_ counters have, so callers adjust it by reading and then setting.
	 */
	public void setM_In_Progress(XsInteger newValue) throws OMRuntimeException;
	
	public void createM_In_Progress(XsInteger initialValue) throws OMRuntimeException;
	public XsInteger getM_In_Progress() throws OMRuntimeException;
	
	/**
	 * Typed running total of total durations, paired with M_Sum_Total_Duration_Xs_Format and
	 * M_Aux_Sum_Squares_Total_Duration.
	 */
	public void setM_Sum_Total_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_Sum_Total_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_Sum_Total_Duration() throws OMRuntimeException;
	
	public void setM_StdDev_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_StdDev_Waiting_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_StdDev_Waiting_Duration() throws OMRuntimeException;
	
	public void setM_Max_Working_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Max_Working_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Max_Working_Duration_Xs_Format() throws OMRuntimeException;
	
	/**
	 * Typed maximum total duration; candidates behind it are in
	 * M_Aux_Candidate_Max_Total_Durations.
	 */
	public void setM_Max_Total_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_Max_Total_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_Max_Total_Duration() throws OMRuntimeException;
	
	public void setM_Avg_Waiting_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Avg_Waiting_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Avg_Waiting_Duration_Xs_Format() throws OMRuntimeException;
	
	public void setM_Max_Waiting_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_Max_Waiting_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_Max_Waiting_Duration() throws OMRuntimeException;
	
	public void setM_Sum_Total_Duration_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Sum_Total_Duration_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Sum_Total_Duration_Xs_Format() throws OMRuntimeException;
	
	public void setM_Latest_Audit_Event_Xs_Format(XsString newValue) throws OMRuntimeException;
	
	public void createM_Latest_Audit_Event_Xs_Format(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Latest_Audit_Event_Xs_Format() throws OMRuntimeException;
	
	/**
	 * Candidate list for working-duration minima, one XsString.
	 */
	public void setM_Aux_Candidate_Min_Working_Durations(XsString newValue) throws OMRuntimeException;
	
	public void createM_Aux_Candidate_Min_Working_Durations(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Aux_Candidate_Min_Working_Durations() throws OMRuntimeException;
	
	public void setM_StdDev_Total_Duration(XsDuration newValue) throws OMRuntimeException;
	
	public void createM_StdDev_Total_Duration(XsDuration initialValue) throws OMRuntimeException;
	public XsDuration getM_StdDev_Total_Duration() throws OMRuntimeException;
	
	/**
	 * Candidate list for waiting-duration maxima, one XsString.
	 */
	public void setM_Aux_Candidate_Max_Waiting_Durations(XsString newValue) throws OMRuntimeException;
	
	public void createM_Aux_Candidate_Max_Waiting_Durations(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Aux_Candidate_Max_Waiting_Durations() throws OMRuntimeException;
	
	/**
	 * Process ID as XsString, separate from this context's own M_Identifier.
	 */
	public void setM_Defining_Process_ID(XsString newValue) throws OMRuntimeException;
	
	public void createM_Defining_Process_ID(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Defining_Process_ID() throws OMRuntimeException;
	
	public void setM_Defining_Process_Version(XsString newValue) throws OMRuntimeException;
	
	public void createM_Defining_Process_Version(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Defining_Process_Version() throws OMRuntimeException;
	
	/**
	 * Stored separately from M_Defining_Process_Version, so the two stay consistent only if both
	 * are set.
	 */
	public void setM_Defining_Process_Version_No_Blanks(XsString newValue) throws OMRuntimeException;
	
	public void createM_Defining_Process_Version_No_Blanks(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Defining_Process_Version_No_Blanks() throws OMRuntimeException;
	
	public void setM_Defining_Process_Deployed_At(XsString newValue) throws OMRuntimeException;
	
	public void createM_Defining_Process_Deployed_At(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Defining_Process_Deployed_At() throws OMRuntimeException;
	
	/**
	 * User roles are held as one XsString, so a collection of roles must be encoded in that text.
	 */
	public void setM_Aux_User_Roles(XsString newValue) throws OMRuntimeException;
	
	public void createM_Aux_User_Roles(XsString initialValue) throws OMRuntimeException;
	public XsString getM_Aux_User_Roles() throws OMRuntimeException;

	
	/**
	 * fireMapMap methods each take the running list of SituationReference objects created during
	 * processing. Those with an mc_Source parameter also receive a BaseTask_Execution_Inline
	 * instance; those without it work from this instance alone.
	 */
	public void fireMapMap_2546(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2607(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2547(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2608(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	/**
	 * No mc_Source parameter, unlike the 25xx and 26xx variants with a source, so this map has
	 * only this instance and the situation list to work with.
	 */
	public void fireMapMap_2716(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2705(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2706(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	/**
	 * Source-taking variant; callers must provide a BaseTask_Execution_Inline along with the
	 * situation list.
	 */
	public void fireMapMap_2558(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2728(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2548(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2609(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2707(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2559(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2560(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2570(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2561(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2571(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	/**
	 * Situation-list-only variant like fireMapMap_2716.
	 */
	public void fireMapMap_2737(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2572(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2549(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2610(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2550(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2611(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2581(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2708(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2709(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2710(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2551(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2612(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2711(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2562(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2717(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2573(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2563(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2574(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2564(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2575(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2565(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2552(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2613(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	/**
	 * Situation-list-only variant; the list passed in is the same kind every fireMapMap method
	 * accepts.
	 */
	public void fireMapMap_2760(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2553(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2614(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2554(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2615(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2765(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2712(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2576(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2566(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2616(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2555(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2617(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	/**
	 * Situation-list-only variant.
	 */
	public void fireMapMap_2772(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2577(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2567(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2578(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2568(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2569(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2718(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2556(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2618(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2781(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2557(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2619(List<SituationReference> situationReferencesCreated, BaseTask_Execution_Inline mc_Source) throws OMRuntimeException;
	
	
	public void fireMapMap_2713(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2714(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	public void fireMapMap_2719(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	/**
	 * Last map method; like the rest it returns nothing, so any situation it creates can reach the
	 * caller only through the list passed in.
	 */
	public void fireMapMap_2715(List<SituationReference> situationReferencesCreated) throws OMRuntimeException;
	
	
	/**
	 * Trigger evaluation takes the situations that might terminate, the current situations and the
	 * processing result, and returns an XsBoolean. Any changes to the lists or the result are the
	 * caller's to read after return.
	 */
	public XsBoolean triggerT_Aux_Never(List<SituationReference> situationsThatMightTerminate, List<SituationReference> currentSituations, MCInstanceProcessingResult result) throws OMRuntimeException;
		
	/**
	 * Each of T_Aux_Never and T_Aux_Inactive stores its last evaluation as an XsBoolean with set,
	 * create and get.
	 */
	public void setLastEvaluationT_Aux_Never(XsBoolean newValue) throws OMRuntimeException;
	
	public void createLastEvaluationT_Aux_Never(XsBoolean initialValue) throws OMRuntimeException;
	public XsBoolean getLastEvaluationT_Aux_Never() throws OMRuntimeException;
	/**
	 * Per-trigger next evaluation time as XsDateTime, with get, set and create like the counters.
	 */
	public XsDateTime getNextEvalTime_1T_Aux_Never() throws OMRuntimeException;
	public void setNextEvalTime_1T_Aux_Never(XsDateTime newValue) throws OMRuntimeException;	
	public void createNextEvalTime_1T_Aux_Never(XsDateTime initialValue) throws OMRuntimeException;
	/**
	 * Same signature as the other two triggers, but this interface declares no last-evaluation or
	 * next-evaluation-time accessors for T_Aux_Update_StdDev.
	 */
	public XsBoolean triggerT_Aux_Update_StdDev(List<SituationReference> situationsThatMightTerminate, List<SituationReference> currentSituations, MCInstanceProcessingResult result) throws OMRuntimeException;
	
	/**
	 * Third trigger, with the same stored last-evaluation and next-evaluation-time companions as
	 * T_Aux_Never.
	 */
	public XsBoolean triggerT_Aux_Inactive(List<SituationReference> situationsThatMightTerminate, List<SituationReference> currentSituations, MCInstanceProcessingResult result) throws OMRuntimeException;
		
	public void setLastEvaluationT_Aux_Inactive(XsBoolean newValue) throws OMRuntimeException;
	
	public void createLastEvaluationT_Aux_Inactive(XsBoolean initialValue) throws OMRuntimeException;
	public XsBoolean getLastEvaluationT_Aux_Inactive() throws OMRuntimeException;
	public XsDateTime getNextEvalTime_1T_Aux_Inactive() throws OMRuntimeException;
	public void setNextEvalTime_1T_Aux_Inactive(XsDateTime newValue) throws OMRuntimeException;	
	public void createNextEvalTime_1T_Aux_Inactive(XsDateTime initialValue) throws OMRuntimeException;
	/**
	 * Returns children typed as the base interface, so callers need a cast to reach subtype
	 * members.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
	
	/**
	 * Takes no argument, unlike setIsReadyForDeletion below, which takes an explicit XsBoolean.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
	
	/**
	 * Readiness for deletion as XsBoolean, with a getter and setter but no create method.
	 */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
	public void setIsReadyForDeletion(XsBoolean newValue) throws OMRuntimeException;
	/**
	 * Termination time is settable, while creation time below has only a getter.
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException;
	public void setTerminationTime(XsDateTime newValue) throws OMRuntimeException;
	/**
	 * Read-only through this interface; no setter or create method is declared.
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException;
	
	/**
	 * Context instance ID as XsInteger, separate from the long returned by
	 * getPersistentInstanceID.
	 */
	public XsInteger getContextInstanceID() throws OMRuntimeException;
	
	/**
	 * One of the two members that declare no OMRuntimeException; it returns static metadata rather
	 * than reading an instance field.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	
	/**
	 * Returns a primitive long with no declared exception, unlike the XsInteger context instance
	 * ID above.
	 */
	public long getPersistentInstanceID();
}
