/*
 * Declares the operations the runtime can call on one monitoring context instance for the process.
 * These are a handler for each inbound event kind, accessors for six stopwatches and five metrics,
 * thirty numbered map methods, a termination trigger, and fields for deletion, termination,
 * creation and identity. Each stopwatch and metric is split into parts, and each part is reached
 * through its own get, set and create methods. The constants name a database schema and two
 * tables. No behaviour lives here, so call order and result rules come from the implementing
 * class.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * Extends the base context interface, so implementers owe its methods as well as the
 * model-specific ones below.
 */
public interface BaseHelloWorldProcess extends BaseMonitoringContextInterface {

    /**
     * Interface fields are implicitly public static final, so SCHEMA and both table names are
     * compile-time constants shared by every implementer and inlined into callers; changing a
     * table name means recompiling those callers too.
     */
    String SCHEMA = "HELLOWORLDMM";
	String TABLENAME = "MCT_HLLWRLDPRCS_20080121000000";
	String DCL_TABLENAME = "DCL_HLLWRLDPRCS_20080121000000";
    
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2007. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

    /**
     * Every method but getPersistentInstanceID declares the checked OMRuntimeException, so callers
     * must catch or rethrow it; complete and updateMonitoringContext both take the current
     * EventWrapper, and the meaning of the int returned by the latter is not fixed by this
     * declaration.
     */
    public void complete(EventWrapper ew) throws OMRuntimeException;

    public int updateMonitoringContext(EventWrapper ew) throws OMRuntimeException;

    /**
     * One handler per inbound event kind, each receiving the EventWrapper for that event; the
     * suffix names the kind (entry, exit, suspension, failure, compensation, work-item, escalation
     * and others), and adding a kind means adding a matching method here and in every implementer.
     */
    public void onIE_HelloWorldProcessENTRY(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessRESTARTED(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessEXIT(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessSUSPENDED(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessRESUMED(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessTERMINATED(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessTERMINATING(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessDELETED(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessFAILING(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessFAILED(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessCOMPENSATING(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessCOMPENSATED(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessCOMPFAILED(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessCORRELATION(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessWI_CREATED(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessWI_DELETED(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessWI_TRANSFERRED(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessEV_ESCALATED(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessEV_RECEIVED(EventWrapper ew) throws OMRuntimeException;
        
    public void onIE_HelloWorldProcessPA_CHANGED(EventWrapper ew) throws OMRuntimeException;
        
    /**
     * Unlike every other handler, this name lacks the HelloWorldProcess prefix; keep that exact
     * spelling when implementing or calling it.
     */
    public void onIE_InputMsgCHANGED(EventWrapper ew) throws OMRuntimeException;
        
/**
 * Each of the six stopwatches is split into three stored parts, and each part has get, set and
 * create: the accumulated XsDuration, the XsDateTime of the last start, and the XsDuration value
 * itself. Start, stop and reset controls follow.
 */
public XsDuration getAccumulatedSW_HelloWorldProcess_Elapsed_Duration() throws OMRuntimeException;
public void setAccumulatedSW_HelloWorldProcess_Elapsed_Duration(XsDuration object) throws OMRuntimeException;
public void createAccumulatedSW_HelloWorldProcess_Elapsed_Duration(XsDuration object) throws OMRuntimeException;

public XsDateTime getLastStartedSW_HelloWorldProcess_Elapsed_Duration() throws OMRuntimeException;
public void setLastStartedSW_HelloWorldProcess_Elapsed_Duration(XsDateTime object) throws OMRuntimeException;
public void createLastStartedSW_HelloWorldProcess_Elapsed_Duration(XsDateTime object) throws OMRuntimeException;

public XsDuration getSW_HelloWorldProcess_Elapsed_Duration() throws OMRuntimeException;
public void setSW_HelloWorldProcess_Elapsed_Duration(XsDuration object) throws OMRuntimeException;
public void createSW_HelloWorldProcess_Elapsed_Duration( XsDuration object ) throws OMRuntimeException;
                /**
                 * Start, stop and reset take no argument, so any instant or value they apply comes
                 * from the implementer, not the caller.
                 */
                public void startSW_HelloWorldProcess_Elapsed_Duration() throws OMRuntimeException;
public void stopSW_HelloWorldProcess_Elapsed_Duration() throws OMRuntimeException;
public void resetSW_HelloWorldProcess_Elapsed_Duration() throws OMRuntimeException;


/**
 * Working-duration stopwatch, with the same nine accessors and three controls as the elapsed one
 * above.
 */
public XsDuration getAccumulatedSW_HelloWorldProcess_Working_Duration() throws OMRuntimeException;
public void setAccumulatedSW_HelloWorldProcess_Working_Duration(XsDuration object) throws OMRuntimeException;
public void createAccumulatedSW_HelloWorldProcess_Working_Duration(XsDuration object) throws OMRuntimeException;

public XsDateTime getLastStartedSW_HelloWorldProcess_Working_Duration() throws OMRuntimeException;
public void setLastStartedSW_HelloWorldProcess_Working_Duration(XsDateTime object) throws OMRuntimeException;
public void createLastStartedSW_HelloWorldProcess_Working_Duration(XsDateTime object) throws OMRuntimeException;

public XsDuration getSW_HelloWorldProcess_Working_Duration() throws OMRuntimeException;
public void setSW_HelloWorldProcess_Working_Duration(XsDuration object) throws OMRuntimeException;
public void createSW_HelloWorldProcess_Working_Duration( XsDuration object ) throws OMRuntimeException;
                public void startSW_HelloWorldProcess_Working_Duration() throws OMRuntimeException;
public void stopSW_HelloWorldProcess_Working_Duration() throws OMRuntimeException;
public void resetSW_HelloWorldProcess_Working_Duration() throws OMRuntimeException;


/**
 * The for_KPI and for_Measure variants repeat the full set, so the plain value, the KPI and the
 * measure each have their own stopwatch that can be started, stopped and reset apart from the
 * others.
 */
public XsDuration getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI() throws OMRuntimeException;
public void setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(XsDuration object) throws OMRuntimeException;
public void createAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(XsDuration object) throws OMRuntimeException;

public XsDateTime getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI() throws OMRuntimeException;
public void setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(XsDateTime object) throws OMRuntimeException;
public void createLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_KPI(XsDateTime object) throws OMRuntimeException;

public XsDuration getSW_HelloWorldProcess_Elapsed_Duration_for_KPI() throws OMRuntimeException;
public void setSW_HelloWorldProcess_Elapsed_Duration_for_KPI(XsDuration object) throws OMRuntimeException;
public void createSW_HelloWorldProcess_Elapsed_Duration_for_KPI( XsDuration object ) throws OMRuntimeException;
                public void startSW_HelloWorldProcess_Elapsed_Duration_for_KPI() throws OMRuntimeException;
public void stopSW_HelloWorldProcess_Elapsed_Duration_for_KPI() throws OMRuntimeException;
public void resetSW_HelloWorldProcess_Elapsed_Duration_for_KPI() throws OMRuntimeException;


public XsDuration getAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure() throws OMRuntimeException;
public void setAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(XsDuration object) throws OMRuntimeException;
public void createAccumulatedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(XsDuration object) throws OMRuntimeException;

public XsDateTime getLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure() throws OMRuntimeException;
public void setLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(XsDateTime object) throws OMRuntimeException;
public void createLastStartedSW_HelloWorldProcess_Elapsed_Duration_for_Measure(XsDateTime object) throws OMRuntimeException;

public XsDuration getSW_HelloWorldProcess_Elapsed_Duration_for_Measure() throws OMRuntimeException;
public void setSW_HelloWorldProcess_Elapsed_Duration_for_Measure(XsDuration object) throws OMRuntimeException;
public void createSW_HelloWorldProcess_Elapsed_Duration_for_Measure( XsDuration object ) throws OMRuntimeException;
                public void startSW_HelloWorldProcess_Elapsed_Duration_for_Measure() throws OMRuntimeException;
public void stopSW_HelloWorldProcess_Elapsed_Duration_for_Measure() throws OMRuntimeException;
public void resetSW_HelloWorldProcess_Elapsed_Duration_for_Measure() throws OMRuntimeException;


/**
 * Working counterparts of the two variants above, making four suffixed variants in all, two
 * elapsed and two working.
 */
public XsDuration getAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI() throws OMRuntimeException;
public void setAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI(XsDuration object) throws OMRuntimeException;
public void createAccumulatedSW_HelloWorldProcess_Working_Duration_for_KPI(XsDuration object) throws OMRuntimeException;

public XsDateTime getLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI() throws OMRuntimeException;
public void setLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI(XsDateTime object) throws OMRuntimeException;
public void createLastStartedSW_HelloWorldProcess_Working_Duration_for_KPI(XsDateTime object) throws OMRuntimeException;

public XsDuration getSW_HelloWorldProcess_Working_Duration_for_KPI() throws OMRuntimeException;
public void setSW_HelloWorldProcess_Working_Duration_for_KPI(XsDuration object) throws OMRuntimeException;
public void createSW_HelloWorldProcess_Working_Duration_for_KPI( XsDuration object ) throws OMRuntimeException;
                public void startSW_HelloWorldProcess_Working_Duration_for_KPI() throws OMRuntimeException;
public void stopSW_HelloWorldProcess_Working_Duration_for_KPI() throws OMRuntimeException;
public void resetSW_HelloWorldProcess_Working_Duration_for_KPI() throws OMRuntimeException;


/**
 * Last of the six stopwatches; the groups differ only in their name suffix, so a new stopwatch
 * means a new block of nine accessors and three controls.
 */
public XsDuration getAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure() throws OMRuntimeException;
public void setAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure(XsDuration object) throws OMRuntimeException;
public void createAccumulatedSW_HelloWorldProcess_Working_Duration_for_Measure(XsDuration object) throws OMRuntimeException;

public XsDateTime getLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure() throws OMRuntimeException;
public void setLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure(XsDateTime object) throws OMRuntimeException;
public void createLastStartedSW_HelloWorldProcess_Working_Duration_for_Measure(XsDateTime object) throws OMRuntimeException;

public XsDuration getSW_HelloWorldProcess_Working_Duration_for_Measure() throws OMRuntimeException;
public void setSW_HelloWorldProcess_Working_Duration_for_Measure(XsDuration object) throws OMRuntimeException;
public void createSW_HelloWorldProcess_Working_Duration_for_Measure( XsDuration object ) throws OMRuntimeException;
                public void startSW_HelloWorldProcess_Working_Duration_for_Measure() throws OMRuntimeException;
public void stopSW_HelloWorldProcess_Working_Duration_for_Measure() throws OMRuntimeException;
public void resetSW_HelloWorldProcess_Working_Duration_for_Measure() throws OMRuntimeException;


/**
 * Five metrics follow, each with set, create and get in that order, while the stopwatches list get
 * first; Start_Time and End_Time take XsDateTime while Instance_ID, State and Name take XsString,
 * so passing the wrong Xs type fails to compile.
 */
public void setM_HelloWorldProcess_Instance_ID(XsString object) throws OMRuntimeException;
public void createM_HelloWorldProcess_Instance_ID(XsString object) throws OMRuntimeException;
public XsString getM_HelloWorldProcess_Instance_ID() throws OMRuntimeException;

public void setM_HelloWorldProcess_Start_Time(XsDateTime object) throws OMRuntimeException;
public void createM_HelloWorldProcess_Start_Time(XsDateTime object) throws OMRuntimeException;
public XsDateTime getM_HelloWorldProcess_Start_Time() throws OMRuntimeException;

public void setM_HelloWorldProcess_End_Time(XsDateTime object) throws OMRuntimeException;
public void createM_HelloWorldProcess_End_Time(XsDateTime object) throws OMRuntimeException;
public XsDateTime getM_HelloWorldProcess_End_Time() throws OMRuntimeException;

public void setM_HelloWorldProcess_State(XsString object) throws OMRuntimeException;
public void createM_HelloWorldProcess_State(XsString object) throws OMRuntimeException;
public XsString getM_HelloWorldProcess_State() throws OMRuntimeException;

public void setM_HelloWorldProcess_Name(XsString object) throws OMRuntimeException;
public void createM_HelloWorldProcess_Name(XsString object) throws OMRuntimeException;
public XsString getM_HelloWorldProcess_Name() throws OMRuntimeException;

    /**
     * Thirty map methods, numbered 0 to 29 with none missing and declared out of numeric order;
     * each takes a list of SituationReference values, and the declaration order has no effect at
     * run time.
     */
    public void fireMapMap_3(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_0(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_1(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_4(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_9(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_12(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_15(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_18(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_20(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_2(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_5(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_6(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_7(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_8(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_10(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_11(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_13(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_14(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_16(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_17(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_19(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_21(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_22(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_23(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_24(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_25(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_26(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_27(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_28(List<SituationReference> ls) throws OMRuntimeException;
public void fireMapMap_29(List<SituationReference> ls) throws OMRuntimeException;

/**
 * Takes one list of matching situations and one of termination situations and returns an
 * XsBoolean; the three accessors below hold an XsBoolean named as its last evaluation.
 */
public XsBoolean triggerT_HelloWorldProcess_Termination_Trigger( List<SituationReference> matchingSituations , List<SituationReference> terminationSituations) throws OMRuntimeException;

public void setLastEvaluationT_HelloWorldProcess_Termination_Trigger(XsBoolean object) throws OMRuntimeException;
public void createLastEvaluationT_HelloWorldProcess_Termination_Trigger(XsBoolean object) throws OMRuntimeException;
public XsBoolean getLastEvaluationT_HelloWorldProcess_Termination_Trigger() throws OMRuntimeException;



    /**
     * Returns a raw Collection with no element type, so callers must cast each element and the
     * compiler checks none of those casts.
     */
    public Collection getAllNonTerminatedChildren()  throws OMRuntimeException;



    /**
     * Takes no value, while setIsReadyForDeletion below accepts any XsBoolean;
     * getIsReadyForDeletion is the only reader declared for this flag.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;
    
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
    public void setIsReadyForDeletion(XsBoolean value) throws OMRuntimeException;
    
    /**
     * Termination time can be both read and written here, but creation time below has only a
     * getter in this interface.
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException;
    public void setTerminationTime(XsDateTime terminationTime) throws OMRuntimeException;
    
	public XsDateTime getCreationTime() throws OMRuntimeException;

	/**
	 * Returns a boxed Long, which can carry null, and unboxing a null into long throws
	 * NullPointerException; the other identifiers come as an XsInteger and as a primitive long.
	 */
	public Long getParentMCIID() throws OMRuntimeException;
	
	/**
	 * An XsInteger wrapper, distinct from the primitive long that getPersistentInstanceID returns;
	 * nothing here says the two identifiers hold the same value.
	 */
	public XsInteger getContextInstanceID() throws OMRuntimeException;
	
    /**
     * The only method here without a throws clause and with a primitive result, so it can be
     * called where a checked exception cannot be handled.
     */
    public long getPersistentInstanceID();
}
