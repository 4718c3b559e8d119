/*
 * Declares the operations one monitoring-context instance exposes to the code that processes
 * events against it. Events arrive as an EventWrapper, either through complete and
 * updateMonitoringContext or through the onIE_ handlers, which also receive an
 * MCInstanceProcessingResult. Values are read and written through typed accessors for stopwatches
 * and attributes, each using an Xs wrapper type rather than a Java primitive. Map and trigger
 * methods are given lists of SituationReference. Lifecycle accessors cover deletion readiness,
 * termination, creation time and identity. An interface holds no instance state, so the stored
 * values and the effect of each call belong to the implementing class.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

/**
 * Extends BaseMonitoringContextInterface, so an instance can be passed wherever the base type is
 * expected, including the collection type returned by getAllNonTerminatedChildren.
 */
public interface BaseInquireVdaEcrCoordinatorBP extends BaseMonitoringContextInterface {
	/**
	 * SCHEMA, TABLENAME and DCL_TABLENAME are implicitly static and final in an interface, and as
	 * String constants they are inlined into the classes that reference them, so those classes
	 * must be recompiled after one of these values changes.
	 */
	public static final String SCHEMA = "ENGINEERINGCHANGEREQSTMMDL";
	/**
	 * TABLENAME and DCL_TABLENAME share the same suffix and differ only in their MCT_ and DCL_
	 * prefixes; when editing one, keep that suffix identical in the other, since it is the only
	 * thing pairing the two names here.
	 */
	public static final String TABLENAME = "MCT_NQRVDCRCRDN_20090706125716";
	public static final String DCL_TABLENAME = "DCL_NQRVDCRCRDN_20090706125716";
	
	/**
	 * complete returns nothing, so its outcome can reach the caller only through the context's own
	 * state or through OMRuntimeException.
	 */
	public void complete(EventWrapper eventWrapper) throws OMRuntimeException ;
	/**
	 * Unlike complete, updateMonitoringContext returns an int, and the signature places no range
	 * on that value.
	 */
	public int updateMonitoringContext(EventWrapper eventWrapper) throws OMRuntimeException;
	
	/**
	 * The onIE_ handlers share one shape: the event wrapper plus an MCInstanceProcessingResult
	 * passed in rather than returned, so a handler's outcome reaches its caller only through that
	 * object or through an exception.
	 */
	public void onIE_InquireVdaEcrCoordinatorBPENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	public void onIE_InquireVdaEcrCoordinatorBPEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	public void onIE_ReceiveENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	public void onIE_ReceiveEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	/**
	 * The Inquire_VDA_ECR_HT handlers come in CREATED, EXIT, FAILED, EXPIRED, STOPPED and
	 * TERMINATED variants, while the coordinator, Receive and Reply handlers come only as ENTRY
	 * and EXIT pairs. Adding another event kind means declaring one more method here and
	 * implementing it in each implementing class.
	 */
	public void onIE_Inquire_VDA_ECR_HTCREATED(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	public void onIE_Inquire_VDA_ECR_HTEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	public void onIE_Inquire_VDA_ECR_HTFAILED(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	public void onIE_Inquire_VDA_ECR_HTEXPIRED(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	public void onIE_Inquire_VDA_ECR_HTSTOPPED(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	public void onIE_Inquire_VDA_ECR_HTTERMINATED(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	public void onIE_ReplyENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	public void onIE_ReplyEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult result) throws OMRuntimeException;
	
	// Stopwatch for InquireVdaEcrCoordinatorBP.Elapsed_Duration_For_KPI: 
	
	
	public XsDuration getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException;
	/**
	 * Each stopwatch group has twelve methods: get, set and create for an accumulated XsDuration,
	 * a last-started XsDateTime and a current XsDuration, followed by start, stop and reset.
	 */
	public void setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException ;
	public void createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException ;
	
	/**
	 * The last-started value is an XsDateTime instant, while the accumulated and current values
	 * are XsDuration lengths. Code moving values between these accessors must convert rather than
	 * pass one type where the other is declared.
	 */
	public XsDateTime getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException;
	public void setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDateTime value) throws OMRuntimeException ;
	public void createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDateTime value) throws OMRuntimeException ;
	
	public XsDuration getSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException;
	public void setSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException ;
	public void createSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException ;
	/**
	 * start, stop and reset take no arguments and return nothing, so any effect they have is on
	 * state held by the implementing object, read back through the three getters above.
	 */
	public void startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException ;
	 public void stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException ;
	 public void resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException ;
	 
	 // Stopwatch for InquireVdaEcrCoordinatorBP.Elapsed_Duration_For_Measure: 
	
	
	public XsDuration getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException;
	/**
	 * This group has the same twelve-method layout as the stopwatch above, with only the name
	 * suffix changed. A signature change made to one stopwatch leaves the four groups out of step
	 * unless it is repeated in the others.
	 */
	public void setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration value) throws OMRuntimeException ;
	public void createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration value) throws OMRuntimeException ;
	
	public XsDateTime getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException;
	public void setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDateTime value) throws OMRuntimeException ;
	public void createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDateTime value) throws OMRuntimeException ;
	
	public XsDuration getSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException;
	public void setSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration value) throws OMRuntimeException ;
	public void createSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration value) throws OMRuntimeException ;
	public void startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException ;
	 public void stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException ;
	 public void resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException ;
	 
	 // Stopwatch for InquireVdaEcrCoordinatorBP.Inquire_VDA_ECR_HT_Elapsed_Duration: 
	
	
	public XsDuration getAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException;
	public void setAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDuration value) throws OMRuntimeException ;
	public void createAccumulatedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDuration value) throws OMRuntimeException ;
	
	public XsDateTime getLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException;
	public void setLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDateTime value) throws OMRuntimeException ;
	public void createLastStartedSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDateTime value) throws OMRuntimeException ;
	
	public XsDuration getSW_Inquire_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException;
	public void setSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDuration value) throws OMRuntimeException ;
	public void createSW_Inquire_VDA_ECR_HT_Elapsed_Duration(XsDuration value) throws OMRuntimeException ;
	public void startSW_Inquire_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException ;
	 public void stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException ;
	 public void resetSW_Inquire_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException ;
	 
	 // Stopwatch for InquireVdaEcrCoordinatorBP.Pending_Duration_For_KPI_: 
	
	
	public XsDuration getAccumulatedSW_Pending_Duration_For_KPI_() throws OMRuntimeException;
	/**
	 * The name of this stopwatch ends in a trailing underscore, and each of its twelve accessors
	 * keeps it, so references must spell it exactly.
	 */
	public void setAccumulatedSW_Pending_Duration_For_KPI_(XsDuration value) throws OMRuntimeException ;
	public void createAccumulatedSW_Pending_Duration_For_KPI_(XsDuration value) throws OMRuntimeException ;
	
	public XsDateTime getLastStartedSW_Pending_Duration_For_KPI_() throws OMRuntimeException;
	public void setLastStartedSW_Pending_Duration_For_KPI_(XsDateTime value) throws OMRuntimeException ;
	public void createLastStartedSW_Pending_Duration_For_KPI_(XsDateTime value) throws OMRuntimeException ;
	
	public XsDuration getSW_Pending_Duration_For_KPI_() throws OMRuntimeException;
	public void setSW_Pending_Duration_For_KPI_(XsDuration value) throws OMRuntimeException ;
	public void createSW_Pending_Duration_For_KPI_(XsDuration value) throws OMRuntimeException ;
	public void startSW_Pending_Duration_For_KPI_() throws OMRuntimeException ;
	 public void stopSW_Pending_Duration_For_KPI_() throws OMRuntimeException ;
	 public void resetSW_Pending_Duration_For_KPI_() throws OMRuntimeException ;
	
	// Attributes of the monitoring context: 
	
	public void setM_InquireVdaEcrCoordinatorBP_Instance_ID(XsString value) throws OMRuntimeException ;
	
	/**
	 * Each attribute is reachable through a set, a create and a get that share one Xs type.
	 * Changing an attribute's type means changing all three together so that writers and readers
	 * agree.
	 */
	public void createM_InquireVdaEcrCoordinatorBP_Instance_ID(XsString value) throws OMRuntimeException ;
	
	
	
	public XsString getM_InquireVdaEcrCoordinatorBP_Instance_ID() throws OMRuntimeException ;
	
	/**
	 * The HT start and end times and the coordinator start time are XsDateTime values carrying a
	 * time of day. Start_Time, Acceptance_Time and Start_Time_For_HT further down are plain dates.
	 */
	public void setM_Inquire_VDA_ECR_HT_Start_Time(XsDateTime value) throws OMRuntimeException ;
	
	public void createM_Inquire_VDA_ECR_HT_Start_Time(XsDateTime value) throws OMRuntimeException ;
	
	
	
	public XsDateTime getM_Inquire_VDA_ECR_HT_Start_Time() throws OMRuntimeException ;
	
	public void setM_Inquire_VDA_ECR_HT_End_Time(XsDateTime value) throws OMRuntimeException ;
	
	public void createM_Inquire_VDA_ECR_HT_End_Time(XsDateTime value) throws OMRuntimeException ;
	
	
	
	public XsDateTime getM_Inquire_VDA_ECR_HT_End_Time() throws OMRuntimeException ;
	
	public void setM_Inquire_VDA_ECR_HT_State(XsString value) throws OMRuntimeException ;
	
	public void createM_Inquire_VDA_ECR_HT_State(XsString value) throws OMRuntimeException ;
	
	
	
	public XsString getM_Inquire_VDA_ECR_HT_State() throws OMRuntimeException ;
	
	public void setM_InquireVdaEcrCoordinatorBP_Start_Time(XsDateTime value) throws OMRuntimeException ;
	
	public void createM_InquireVdaEcrCoordinatorBP_Start_Time(XsDateTime value) throws OMRuntimeException ;
	
	
	
	public XsDateTime getM_InquireVdaEcrCoordinatorBP_Start_Time() throws OMRuntimeException ;
	
	public void setM_InquireVdaEcrCoordinatorBP_State(XsString value) throws OMRuntimeException ;
	
	public void createM_InquireVdaEcrCoordinatorBP_State(XsString value) throws OMRuntimeException ;
	
	
	
	public XsString getM_InquireVdaEcrCoordinatorBP_State() throws OMRuntimeException ;
	
	public void setM_ECR_ID(XsString value) throws OMRuntimeException ;
	
	public void createM_ECR_ID(XsString value) throws OMRuntimeException ;
	
	
	
	public XsString getM_ECR_ID() throws OMRuntimeException ;
	
	/**
	 * Start_Time, Acceptance_Time and Start_Time_For_HT are XsDate values, which in XML Schema
	 * have no time-of-day part. Filling one from an XsDateTime attribute needs a conversion, and
	 * the time part is lost.
	 */
	public void setM_Start_Time(XsDate value) throws OMRuntimeException ;
	
	public void createM_Start_Time(XsDate value) throws OMRuntimeException ;
	
	
	
	public XsDate getM_Start_Time() throws OMRuntimeException ;
	
	public void setM_Acceptance_Time(XsDate value) throws OMRuntimeException ;
	
	public void createM_Acceptance_Time(XsDate value) throws OMRuntimeException ;
	
	
	
	public XsDate getM_Acceptance_Time() throws OMRuntimeException ;
	
	/**
	 * Acceptance_Duration is an XsInteger rather than an XsDuration like the stopwatch values, so
	 * it cannot be assigned from a stopwatch getter without converting. This declaration fixes no
	 * unit for the number.
	 */
	public void setM_Acceptance_Duration(XsInteger value) throws OMRuntimeException ;
	
	public void createM_Acceptance_Duration(XsInteger value) throws OMRuntimeException ;
	
	
	
	public XsInteger getM_Acceptance_Duration() throws OMRuntimeException ;
	
	public void setM_Start_Time_For_HT(XsDate value) throws OMRuntimeException ;
	
	public void createM_Start_Time_For_HT(XsDate value) throws OMRuntimeException ;
	
	
	
	public XsDate getM_Start_Time_For_HT() throws OMRuntimeException ;
	
	// Situations of the monitoring context: 
	
	
	public void fireMapMap_18(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	/**
	 * Like fireMapMap_18 above, each fireMapMap_ method takes one list of SituationReference and
	 * returns nothing. The declaration order is not numeric: 0 to 18 come first in mixed order,
	 * then 38 to 42, so locate a method by its number rather than by its position.
	 */
	public void fireMapMap_5(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_4(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_0(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_6(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_8(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_10(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_12(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_14(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_16(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_7(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_9(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_11(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_13(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_15(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_17(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_1(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_2(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_3(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	/**
	 * The numbering jumps from 3 to 38 here; this interface declares no fireMapMap_ method
	 * numbered 19 to 37.
	 */
	public void fireMapMap_38(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_39(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_40(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_41(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	public void fireMapMap_42(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList) throws OMRuntimeException ;
	
	
	
	/**
	 * Each trigger method takes two SituationReference lists, a plain one and one for triggers
	 * with data, plus the processing result, and returns an XsBoolean. Because the return value is
	 * that boolean, any situations a trigger reports have to go into the lists passed in.
	 */
	public XsBoolean triggerT_Reply_Trigger(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerWithDataList, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException ;
	
	/**
	 * Each trigger is paired with a stored XsBoolean, the same type the trigger returns, through
	 * setLastEvaluation, createLastEvaluation and getLastEvaluation.
	 */
	public void setLastEvaluationT_Reply_Trigger(XsBoolean value) throws OMRuntimeException ;
	
	public void createLastEvaluationT_Reply_Trigger(XsBoolean value) throws OMRuntimeException ;
	public XsBoolean getLastEvaluationT_Reply_Trigger() throws OMRuntimeException ;
	
	public XsBoolean triggerT_Request_Trigger(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerWithDataList, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException ;
	
	public void setLastEvaluationT_Request_Trigger(XsBoolean value) throws OMRuntimeException ;
	
	public void createLastEvaluationT_Request_Trigger(XsBoolean value) throws OMRuntimeException ;
	public XsBoolean getLastEvaluationT_Request_Trigger() throws OMRuntimeException ;
	
	/**
	 * triggerT_Exit_Trigger keeps its own LastEvaluation value, separate from that of
	 * triggerT_Exit_Trigger_For_HT below, even though their names overlap.
	 */
	public XsBoolean triggerT_Exit_Trigger(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerWithDataList, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException ;
	
	public void setLastEvaluationT_Exit_Trigger(XsBoolean value) throws OMRuntimeException ;
	
	public void createLastEvaluationT_Exit_Trigger(XsBoolean value) throws OMRuntimeException ;
	public XsBoolean getLastEvaluationT_Exit_Trigger() throws OMRuntimeException ;
	
	/**
	 * This trigger follows the same four-method pattern as the others: one trigger method plus
	 * set, create and get for its last evaluation.
	 */
	public XsBoolean triggerT_Exit_Trigger_For_HT(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerList, java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationTriggerWithDataList, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException ;
	
	public void setLastEvaluationT_Exit_Trigger_For_HT(XsBoolean value) throws OMRuntimeException ;
	
	public void createLastEvaluationT_Exit_Trigger_For_HT(XsBoolean value) throws OMRuntimeException ;
	public XsBoolean getLastEvaluationT_Exit_Trigger_For_HT() throws OMRuntimeException ;

	
	/**
	 * Returns the children typed as BaseMonitoringContextInterface, the supertype of this
	 * interface, so callers see only the base contract unless they cast.
	 */
	public java.util.Collection<com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException ;
	
	   
	    /**
	     * setIsReadyForDeletionWrapperToTrue takes no argument, while setIsReadyForDeletion below
	     * accepts an arbitrary XsBoolean, including false.
	     */
	    public void setIsReadyForDeletionWrapperToTrue() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException ;
	    public XsBoolean getIsReadyForDeletion() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException ;
	    public void setIsReadyForDeletion(XsBoolean value)
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	    /**
	     * Termination time has both a getter and a setter, while creation time below has only a
	     * getter, so the creation time cannot be changed through this interface.
	     */
	    public XsDateTime getTerminationTime() throws OMRuntimeException ;
	    public void setTerminationTime(XsDateTime value)
				throws OMRuntimeException;
	
	public XsDateTime getCreationTime() throws OMRuntimeException ;
	/**
	 * getContextInstanceID returns an XsInteger, while getPersistentInstanceID below returns a
	 * primitive long. They are separate methods with different return types.
	 */
	public XsInteger getContextInstanceID() throws OMRuntimeException ;
	
	/**
	 * getStaticMCInstanceMetadata and getPersistentInstanceID are the only methods in this
	 * interface that declare no OMRuntimeException, so callers of these two need no handler for
	 * it.
	 */
	public com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	  public long getPersistentInstanceID();

}
