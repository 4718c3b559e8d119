/*
 * Declares the contract for a step-definition monitoring context: an object that takes events,
 * keeps counters and duration statistics for a step, and exposes them as typed Xs values. Event
 * entry points (complete, updateMonitoringContext and the two on… handlers) sit beside get, set
 * and create accessors for each stored value, numbered fireMapMap operations, trigger evaluations
 * with remembered outcomes, and parent, child and deletion hooks. Values move in and out as Xs
 * wrapper objects; the int from updateMonitoringContext and the long persistent ID are the only
 * primitive returns. A Java interface cannot enforce call order, so nothing here guarantees, for
 * example, that a create call comes before a set or that a trigger runs after a map.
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
 * Extending BaseMonitoringContextInterface lets an implementation be passed wherever the generic
 * context type is expected. It is that supertype, not this one, that getAllNonTerminatedChildren
 * hands back, so to reach members declared here on a child a caller must test and cast first.
 */
public interface BaseStep_Definition extends BaseMonitoringContextInterface {
    /**
     * Interface fields are implicitly public static final, and a String initialized from a literal
     * is a compile-time constant, so javac copies its value into every class that reads it; a
     * change to SCHEMA or either table name only reaches a caller once that caller is recompiled.
     */
    public static final String SCHEMA = "GLOBAL_PROCESS_MONITOR";
    /**
     * The table names carry no schema prefix and SCHEMA is held on its own, so a qualified name
     * such as SCHEMA + "." + TABLENAME has to be assembled by whoever uses them.
     */
    public static final String TABLENAME = "MCT_STEP_DEFNTN_20100428000000";
    public static final String DCL_TABLENAME = "DCL_STEP_DEFNTN_20100428000000";
    /**
     * Takes only the event and returns nothing, so any outcome of completion can only be seen
     * through state read afterwards with the getters, or through a thrown OMRuntimeException.
     */
    public void complete(EventWrapper event) throws OMRuntimeException;
    /**
     * Unlike complete, this returns an int whose range and meaning the interface does not define;
     * callers should treat it as an implementation-defined status and not assume that zero means
     * success.
     */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException;
    /**
     * With a void return, the mcpr argument is the only channel in the signature besides an
     * exception through which the handler can hand results back, so the caller should pass the
     * same MCInstanceProcessingResult instance it inspects later.
     */
    public void onIE_Exists(EventWrapper event, MCInstanceProcessingResult mcpr) throws OMRuntimeException;
    /**
     * Has exactly the same parameter list as onIE_Exists, so calling one where the other was meant
     * still compiles; the two differ only by name as far as the compiler can check.
     */
    public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult mcpr) throws OMRuntimeException;
    /**
     * The C_Started, C_Finished and C_Subtasks counters each get the same six operations. The
     * increment, decrement and reset forms take no argument, so the step size and the value reset
     * to are fixed by the implementation; a caller needing a particular value has to use set or
     * create with an XsInteger.
     */
    public XsInteger getC_Started() throws OMRuntimeException;
    public void setC_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger c_Started) throws OMRuntimeException;
    /**
     * set and create take the same XsInteger here, and the same set/create pairing recurs for the
     * M_ fields, the trigger last-evaluation values and the next-evaluation time below; the
     * compiler cannot tell one from the other, so picking the right one is a contract it cannot
     * check.
     */
    public void createC_Started(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger c_Started) throws OMRuntimeException;
    /**
     * Nothing in the signature bounds the counter from below, so a decrement with no matching
     * increment is not prevented by the interface; any floor at zero would have to come from the
     * implementation.
     */
    public void decrementC_Started() throws OMRuntimeException;
    public void incrementC_Started() throws OMRuntimeException;
    public void resetC_Started() throws OMRuntimeException;
    public XsInteger getC_Finished() throws OMRuntimeException;
    public void setC_Finished(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger c_Finished) throws OMRuntimeException;
    public void createC_Finished(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger c_Finished) throws OMRuntimeException;
    public void decrementC_Finished() throws OMRuntimeException;
    public void incrementC_Finished() throws OMRuntimeException;
    public void resetC_Finished() throws OMRuntimeException;
    public XsInteger getC_Subtasks() throws OMRuntimeException;
    public void setC_Subtasks(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger c_Subtasks) throws OMRuntimeException;
    public void createC_Subtasks(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger c_Subtasks) throws OMRuntimeException;
    public void decrementC_Subtasks() throws OMRuntimeException;
    public void incrementC_Subtasks() throws OMRuntimeException;
    public void resetC_Subtasks() throws OMRuntimeException;
    /**
     * The M_ values have no increment or reset, so adjusting one means reading it with the getter,
     * building a new Xs value and writing it back with the setter; the interface does not make
     * that two-call read-modify-write atomic.
     */
    public void setM_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Identifier) throws OMRuntimeException;
    public void createM_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Identifier) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Identifier() throws OMRuntimeException;
    public void setM_Kind(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Kind) throws OMRuntimeException;
    public void createM_Kind(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Kind) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Kind() throws OMRuntimeException;
    public void setM_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Name) throws OMRuntimeException;
    public void createM_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Name) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Name() throws OMRuntimeException;
    /**
     * Total, waiting and working durations each get Avg, Min, Max, Sum and, further down, StdDev
     * accessors as XsDuration. The interface does not tie them together, so writing Sum alone
     * leaves Avg and StdDev stale unless the implementation recomputes them; an average is a sum
     * over a count, so a Sum of 90 minutes over 3 samples gives an Avg of 30 minutes.
     */
    public void setM_Avg_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Avg_Total_Duration) throws OMRuntimeException;
    public void createM_Avg_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Avg_Total_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Avg_Total_Duration() throws OMRuntimeException;
    public void setM_Min_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Min_Total_Duration) throws OMRuntimeException;
    public void createM_Min_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Min_Total_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Min_Total_Duration() throws OMRuntimeException;
    public void setM_Max_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Max_Total_Duration) throws OMRuntimeException;
    public void createM_Max_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Max_Total_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Max_Total_Duration() throws OMRuntimeException;
    public void setM_Sum_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Sum_Total_Duration) throws OMRuntimeException;
    public void createM_Sum_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Sum_Total_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Sum_Total_Duration() throws OMRuntimeException;
    /**
     * Waiting and working are separate families and nothing here requires that they add up to the
     * total, so a waiting duration of 10 minutes and a working duration of 25 minutes need not
     * match a Total of 35.
     */
    public void setM_Avg_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Avg_Waiting_Duration) throws OMRuntimeException;
    public void createM_Avg_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Avg_Waiting_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Avg_Waiting_Duration() throws OMRuntimeException;
    public void setM_Min_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Min_Waiting_Duration) throws OMRuntimeException;
    public void createM_Min_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Min_Waiting_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Min_Waiting_Duration() throws OMRuntimeException;
    public void setM_Max_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Max_Waiting_Duration) throws OMRuntimeException;
    public void createM_Max_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Max_Waiting_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Max_Waiting_Duration() throws OMRuntimeException;
    public void setM_Sum_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Sum_Waiting_Duration) throws OMRuntimeException;
    public void createM_Sum_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Sum_Waiting_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Sum_Waiting_Duration() throws OMRuntimeException;
    public void setM_Avg_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Avg_Working_Duration) throws OMRuntimeException;
    public void createM_Avg_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Avg_Working_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Avg_Working_Duration() throws OMRuntimeException;
    public void setM_Min_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Min_Working_Duration) throws OMRuntimeException;
    public void createM_Min_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Min_Working_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Min_Working_Duration() throws OMRuntimeException;
    public void setM_Max_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Max_Working_Duration) throws OMRuntimeException;
    public void createM_Max_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Max_Working_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Max_Working_Duration() throws OMRuntimeException;
    public void setM_Sum_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Sum_Working_Duration) throws OMRuntimeException;
    public void createM_Sum_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Sum_Working_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Sum_Working_Duration() throws OMRuntimeException;
    /**
     * M_In_Progress is an XsInteger stored apart from C_Started and C_Finished and is not derived
     * from them by this interface; with Started at 5 and Finished at 3 it would read 2 only if the
     * implementation keeps it in step.
     */
    public void setM_In_Progress(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger m_In_Progress) throws OMRuntimeException;
    public void createM_In_Progress(com.ibm.wbimonitor.xml.server.gen.exp.XsInteger m_In_Progress) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getM_In_Progress() throws OMRuntimeException;
    /**
     * Each of the fifteen duration statistics has an XsString twin with the _Xs_Format suffix, so
     * a duration and its text form are stored and set independently; updating one without the
     * other lets them disagree, and this interface fixes no text layout for the string.
     */
    public void setM_Max_Total_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Max_Total_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_Max_Total_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Max_Total_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Max_Total_Duration_Xs_Format() throws OMRuntimeException;
    public void setM_Min_Total_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Min_Total_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_Min_Total_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Min_Total_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Min_Total_Duration_Xs_Format() throws OMRuntimeException;
    public void setM_Avg_Total_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Avg_Total_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_Avg_Total_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Avg_Total_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Avg_Total_Duration_Xs_Format() throws OMRuntimeException;
    public void setM_Sum_Total_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Sum_Total_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_Sum_Total_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Sum_Total_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Sum_Total_Duration_Xs_Format() throws OMRuntimeException;
    public void setM_Max_Waiting_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Max_Waiting_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_Max_Waiting_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Max_Waiting_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Max_Waiting_Duration_Xs_Format() throws OMRuntimeException;
    public void setM_Min_Waiting_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Min_Waiting_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_Min_Waiting_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Min_Waiting_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Min_Waiting_Duration_Xs_Format() throws OMRuntimeException;
    public void setM_Avg_Waiting_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Avg_Waiting_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_Avg_Waiting_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Avg_Waiting_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Avg_Waiting_Duration_Xs_Format() throws OMRuntimeException;
    public void setM_Sum_Waiting_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Sum_Waiting_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_Sum_Waiting_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Sum_Waiting_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Sum_Waiting_Duration_Xs_Format() throws OMRuntimeException;
    public void setM_Max_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Max_Working_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_Max_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Max_Working_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Max_Working_Duration_Xs_Format() throws OMRuntimeException;
    public void setM_Min_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Min_Working_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_Min_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Min_Working_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Min_Working_Duration_Xs_Format() throws OMRuntimeException;
    public void setM_Avg_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Avg_Working_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_Avg_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Avg_Working_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Avg_Working_Duration_Xs_Format() throws OMRuntimeException;
    public void setM_Sum_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Sum_Working_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_Sum_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Sum_Working_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Sum_Working_Duration_Xs_Format() throws OMRuntimeException;
    /**
     * The StdDev durations are declared apart from the Avg, Min, Max and Sum group but belong with
     * them, one for each of total, waiting and working, and their string twins follow directly.
     */
    public void setM_StdDev_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_StdDev_Total_Duration) throws OMRuntimeException;
    public void createM_StdDev_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_StdDev_Total_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_StdDev_Total_Duration() throws OMRuntimeException;
    public void setM_StdDev_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_StdDev_Waiting_Duration) throws OMRuntimeException;
    public void createM_StdDev_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_StdDev_Waiting_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_StdDev_Waiting_Duration() throws OMRuntimeException;
    public void setM_StdDev_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_StdDev_Working_Duration) throws OMRuntimeException;
    public void createM_StdDev_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_StdDev_Working_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_StdDev_Working_Duration() throws OMRuntimeException;
    public void setM_StdDev_Total_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_StdDev_Total_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_StdDev_Total_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_StdDev_Total_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_StdDev_Total_Duration_Xs_Format() throws OMRuntimeException;
    public void setM_StdDev_Waiting_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_StdDev_Waiting_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_StdDev_Waiting_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_StdDev_Waiting_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_StdDev_Waiting_Duration_Xs_Format() throws OMRuntimeException;
    public void setM_StdDev_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_StdDev_Working_Duration_Xs_Format) throws OMRuntimeException;
    public void createM_StdDev_Working_Duration_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_StdDev_Working_Duration_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_StdDev_Working_Duration_Xs_Format() throws OMRuntimeException;
    /**
     * Sum and Aux_Sum_Squares are the two running totals from which a population standard
     * deviation follows without keeping samples: durations of 2 and 4 give a sum of 6 and a sum of
     * squares of 20, so the variance is 20/2 − (6/2)² = 1 and the deviation is 1. A squared
     * duration has units of time squared, so it cannot be held as an XsDuration, which is why
     * these three are XsDecimal.
     */
    public void setM_Aux_Sum_Squares_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Aux_Sum_Squares_Waiting_Duration) throws OMRuntimeException;
    public void createM_Aux_Sum_Squares_Waiting_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Aux_Sum_Squares_Waiting_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Aux_Sum_Squares_Waiting_Duration() throws OMRuntimeException;
    public void setM_Aux_Sum_Squares_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Aux_Sum_Squares_Total_Duration) throws OMRuntimeException;
    public void createM_Aux_Sum_Squares_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Aux_Sum_Squares_Total_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Aux_Sum_Squares_Total_Duration() throws OMRuntimeException;
    public void setM_Aux_Sum_Squares_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Aux_Sum_Squares_Working_Duration) throws OMRuntimeException;
    public void createM_Aux_Sum_Squares_Working_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal m_Aux_Sum_Squares_Working_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Aux_Sum_Squares_Working_Duration() throws OMRuntimeException;
    /**
     * The qualified name is a separate XsString from M_Name, so renaming a step through one setter
     * does not change the other.
     */
    public void setM_Qualified_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Qualified_Name) throws OMRuntimeException;
    public void createM_Qualified_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Qualified_Name) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Qualified_Name() throws OMRuntimeException;
    /**
     * Six Aux_Candidate fields, one for the minimum and one for the maximum of total, waiting and
     * working durations, are typed XsString rather than XsDuration, so they can hold text of any
     * shape; their encoding is not fixed here and has to agree between every writer and reader.
     */
    public void setM_Aux_Candidate_Max_Working_Durations(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Candidate_Max_Working_Durations) throws OMRuntimeException;
    public void createM_Aux_Candidate_Max_Working_Durations(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Candidate_Max_Working_Durations) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Candidate_Max_Working_Durations() throws OMRuntimeException;
    public void setM_Aux_Candidate_Min_Waiting_Durations(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Candidate_Min_Waiting_Durations) throws OMRuntimeException;
    public void createM_Aux_Candidate_Min_Waiting_Durations(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Candidate_Min_Waiting_Durations) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Candidate_Min_Waiting_Durations() throws OMRuntimeException;
    public void setM_Aux_Candidate_Max_Total_Durations(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Candidate_Max_Total_Durations) throws OMRuntimeException;
    public void createM_Aux_Candidate_Max_Total_Durations(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Candidate_Max_Total_Durations) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Candidate_Max_Total_Durations() throws OMRuntimeException;
    public void setM_Aux_Candidate_Min_Working_Durations(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Candidate_Min_Working_Durations) throws OMRuntimeException;
    public void createM_Aux_Candidate_Min_Working_Durations(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Candidate_Min_Working_Durations) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Candidate_Min_Working_Durations() throws OMRuntimeException;
    public void setM_Aux_Empty_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Aux_Empty_Duration) throws OMRuntimeException;
    public void createM_Aux_Empty_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration m_Aux_Empty_Duration) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Aux_Empty_Duration() throws OMRuntimeException;
    public void setM_Aux_Candidate_Min_Total_Durations(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Candidate_Min_Total_Durations) throws OMRuntimeException;
    public void createM_Aux_Candidate_Min_Total_Durations(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Candidate_Min_Total_Durations) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Candidate_Min_Total_Durations() throws OMRuntimeException;
    public void setM_Aux_Candidate_Max_Waiting_Durations(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Candidate_Max_Waiting_Durations) throws OMRuntimeException;
    public void createM_Aux_Candidate_Max_Waiting_Durations(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Aux_Candidate_Max_Waiting_Durations) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Candidate_Max_Waiting_Durations() throws OMRuntimeException;
    /**
     * Earliest and Latest audit-event times are each stored both as XsDateTime and as an XsString
     * _Xs_Format copy; as with the durations, writing one form does not update the other through
     * this interface, and nothing here enforces Earliest being no later than Latest.
     */
    public void setM_Earliest_Audit_Event_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Earliest_Audit_Event_Xs_Format) throws OMRuntimeException;
    public void createM_Earliest_Audit_Event_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Earliest_Audit_Event_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Earliest_Audit_Event_Xs_Format() throws OMRuntimeException;
    public void setM_Latest_Audit_Event(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Latest_Audit_Event) throws OMRuntimeException;
    public void createM_Latest_Audit_Event(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Latest_Audit_Event) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Latest_Audit_Event() throws OMRuntimeException;
    public void setM_Earliest_Audit_Event(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Earliest_Audit_Event) throws OMRuntimeException;
    public void createM_Earliest_Audit_Event(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime m_Earliest_Audit_Event) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getM_Earliest_Audit_Event() throws OMRuntimeException;
    public void setM_Latest_Audit_Event_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Latest_Audit_Event_Xs_Format) throws OMRuntimeException;
    public void createM_Latest_Audit_Event_Xs_Format(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Latest_Audit_Event_Xs_Format) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Latest_Audit_Event_Xs_Format() throws OMRuntimeException;
    /**
     * Identifier and ID are separate fields with near-identical names and the same XsString type,
     * so the compiler accepts either wherever one is expected; check which one a caller actually
     * reads before changing what is written.
     */
    public void setM_Process_Definition_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Process_Definition_Identifier) throws OMRuntimeException;
    public void createM_Process_Definition_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Process_Definition_Identifier) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Process_Definition_Identifier() throws OMRuntimeException;
    public void setM_Process_Definition_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Process_Definition_ID) throws OMRuntimeException;
    public void createM_Process_Definition_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Process_Definition_ID) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Process_Definition_ID() throws OMRuntimeException;
    public void setM_Process_Definition_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Process_Definition_Name) throws OMRuntimeException;
    public void createM_Process_Definition_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString m_Process_Definition_Name) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Process_Definition_Name() throws OMRuntimeException;
    /**
     * The numbered fireMapMap methods come in two shapes: one takes only the SituationReference
     * list, the other also takes a BaseStep_Execution. Whether an implementation reads, appends
     * to, or does both with the list is not fixed by the signature, so passing an unmodifiable
     * list works only if it never adds to it.
     */
    public void fireMapMap_1220(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1221(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1222(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1068(List<SituationReference> list) throws OMRuntimeException;
    /**
     * Maps taking a BaseStep_Execution bind their work to a specific execution object; passing the
     * wrong execution, or null, is not caught at compile time.
     */
    public void fireMapMap_1091(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1092(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1078(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1112(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1069(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1094(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1095(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1079(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1113(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1070(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1097(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1098(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1080(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1114(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1057(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1102(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1103(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1072(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1099(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1105(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1106(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1073(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1100(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1108(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1109(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1074(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1101(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    /**
     * The numeric suffixes are neither contiguous nor in declaration order, so locating a
     * particular map means searching for its full name rather than by position.
     */
    public void fireMapMap_1262(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1263(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1264(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1265(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1266(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1267(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1081(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1115(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1082(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1116(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1083(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1117(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1223(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1084(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1118(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1085(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1119(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1086(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1120(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1087(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1121(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1283(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1088(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1122(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1089(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1123(List<SituationReference> list, BaseStep_Execution execution) throws OMRuntimeException;
    public void fireMapMap_1229(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1224(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1225(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1230(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1226(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1227(List<SituationReference> list) throws OMRuntimeException;
    public void fireMapMap_1228(List<SituationReference> list) throws OMRuntimeException;
    /**
     * Each trigger takes separate start and abort situation lists plus the processing result, and
     * returns an XsBoolean. Because the two lists are distinct parameters, passing the same list
     * object as both would mix whatever an implementation puts into each.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Never(List<SituationReference> startSituations, List<SituationReference> abortSituations, MCInstanceProcessingResult mcpr) throws OMRuntimeException;
    /**
     * T_Aux_Never and T_Aux_Exists store their previous outcome through LastEvaluation accessors,
     * which lets an implementation compare a new result against the old one; T_Aux_Update_StdDev
     * has no such accessors, so nothing here keeps its prior value between calls.
     */
    public void setLastEvaluationT_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean t_Aux_Never) throws OMRuntimeException;
    public void createLastEvaluationT_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean t_Aux_Never) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Never() throws OMRuntimeException;
    /**
     * Only T_Aux_Never has a NextEvalTime_1 slot, an XsDateTime with get, set and create, giving
     * that trigger a stored point in time that the other two lack.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getNextEvalTime_1T_Aux_Never() throws OMRuntimeException;
    public void setNextEvalTime_1T_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime time) throws OMRuntimeException;
    public void createNextEvalTime_1T_Aux_Never(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime time) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Update_StdDev(List<SituationReference> startSituations, List<SituationReference> abortSituations, MCInstanceProcessingResult mcpr) throws OMRuntimeException;
    /**
     * Same parameter shape as the other triggers; its last result is kept through the
     * LastEvaluation accessors that follow, but it has no next-evaluation time.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Aux_Exists(List<SituationReference> startSituations, List<SituationReference> abortSituations, MCInstanceProcessingResult mcpr) throws OMRuntimeException;
    public void setLastEvaluationT_Aux_Exists(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean t_Aux_Exists) throws OMRuntimeException;
    public void createLastEvaluationT_Aux_Exists(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean t_Aux_Exists) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Aux_Exists() throws OMRuntimeException;
    /**
     * Returns the narrower BaseProcess_Definition rather than the generic context type, so callers
     * reach process-level members without a cast; what is returned when no parent exists is not
     * fixed by the signature.
     */
    public BaseProcess_Definition getParentMC() throws OMRuntimeException;
    /**
     * Returns a Collection of the generic supertype, limited by its name to children not yet
     * terminated. Whether it is a live view or a copy is not fixed here, so a caller that changes
     * context state while iterating should copy it first.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;
    /**
     * Two setters exist for the deletion flag: this one takes no argument, while
     * setIsReadyForDeletion accepts any XsBoolean, so only the latter can pass false through this
     * interface.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
    public void setIsReadyForDeletion(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean isReadyForDeletion) throws OMRuntimeException;
    /**
     * Termination time has a getter and setter but no create form, and creation time below has
     * only a getter, so creation time cannot be changed through this interface.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getTerminationTime() throws OMRuntimeException;
    public void setTerminationTime(XsDateTime terminationTime) throws OMRuntimeException;
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getCreationTime () throws OMRuntimeException;

    /**
     * Two identifiers exist: this one returns an XsInteger object, which the language allows to be
     * null, while getPersistentInstanceID returns a primitive long that cannot be; code comparing
     * the two must convert between them explicitly.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getContextInstanceID () throws OMRuntimeException;

    /**
     * This method and getPersistentInstanceID are the only ones here that declare no
     * OMRuntimeException, so callers using just these two need no catch or throws clause for that
     * type.
     */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata() ;

    /**
     * As a primitive long, a missing ID cannot be signalled by null and would have to be some
     * particular number; which number that is is not fixed by this interface.
     */
    public long getPersistentInstanceID();
}
