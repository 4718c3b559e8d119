/*
 * Declares the contract of a claim-processing monitoring context that extends
 * BaseMonitoringContextInterface: seven inbound event handlers, six integer counters, eleven typed
 * metrics, thirteen fireMapMap methods, eleven trigger evaluations and a group of lifecycle
 * accessors. Handlers receive an EventWrapper together with the MCInstanceProcessingResult of the
 * current pass. Map and trigger methods receive lists of SituationReference instead of the event.
 * Every member except the two metadata accessors at the end declares OMRuntimeException, so
 * callers must be ready for it on any counter, metric or trigger call. The schema and two table
 * names are fixed as constants.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * Implementations inherit everything in BaseMonitoringContextInterface as well, so code holding
 * only the base type can still reach the lifecycle members redeclared near the end.
 */
public interface BaseProcess_Claims
        extends BaseMonitoringContextInterface
{
  /**
   * Holds the same value as SCHEMA in BaseRealTimeClaimAdjudicationModule, so both contexts name
   * one schema and a change to one should be matched in the other.
   */
  public static final String SCHEMA =  "PROCESSCLAIM";

  /**
   * TABLENAME and DCL_TABLENAME share one suffix and differ only in their prefix; as interface
   * fields with literal values they are compile-time constants that Java inlines into callers, so
   * a changed value takes effect only after those callers are recompiled.
   */
  public static final String TABLENAME = "MCT_PROCESSCLMS_20091031000434";

  public static final String DCL_TABLENAME = "DCL_PROCESSCLMS_20091031000434";

  /**
   * complete and updateMonitoringContext take only the EventWrapper, unlike the onIE handlers that
   * also take a result object; updateMonitoringContext returns a plain int rather than an Xs
   * wrapper type.
   */
  public void complete( EventWrapper  anEventWrapper  )
    throws OMRuntimeException  ;

  public int  updateMonitoringContext( EventWrapper  anEventWrapper  )
    throws OMRuntimeException  ;

  /**
   * Each handler is void and gets the wrapped event plus the MCInstanceProcessingResult, so
   * anything it reports back must go through that parameter. This EV_RECEIVED handler stands
   * alone, while the remaining six handlers come in ENTRY and EXIT pairs.
   */
  public void onIE_Process_ClaimsEV_RECEIVED( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Validate_ClaimENTRY( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Validate_ClaimEXIT( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Process_ClaimsReplyENTRY( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Process_ClaimsReplyEXIT( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Process_LOB_ClaimENTRY( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void onIE_Process_LOB_ClaimEXIT( EventWrapper  anEventWrapper,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  /**
   * Each of the six counters below offers the same six operations in the same order: get, set,
   * create, decrement, increment and reset, all typed XsInteger.
   */
  public XsInteger getC_Accepted_Claim_Counter()
    throws OMRuntimeException  ;

  public void setC_Accepted_Claim_Counter(XsInteger param)
    throws OMRuntimeException  ;

  public void createC_Accepted_Claim_Counter(XsInteger param)
    throws OMRuntimeException  ;

  /**
   * decrement, increment and reset take no argument, so the step size and the reset value are not
   * chosen by callers; only set and create accept an explicit XsInteger.
   */
  public void decrementC_Accepted_Claim_Counter()
    throws OMRuntimeException  ;

  public void incrementC_Accepted_Claim_Counter()
    throws OMRuntimeException  ;

  public void resetC_Accepted_Claim_Counter()
    throws OMRuntimeException  ;

  public XsInteger getC_Rejected_Claim_Counter()
    throws OMRuntimeException  ;

  public void setC_Rejected_Claim_Counter(XsInteger param)
    throws OMRuntimeException  ;

  public void createC_Rejected_Claim_Counter(XsInteger param)
    throws OMRuntimeException  ;

  public void decrementC_Rejected_Claim_Counter()
    throws OMRuntimeException  ;

  public void incrementC_Rejected_Claim_Counter()
    throws OMRuntimeException  ;

  public void resetC_Rejected_Claim_Counter()
    throws OMRuntimeException  ;

  public XsInteger getC_Dental_Claims_Counter()
    throws OMRuntimeException  ;

  public void setC_Dental_Claims_Counter(XsInteger param)
    throws OMRuntimeException  ;

  public void createC_Dental_Claims_Counter(XsInteger param)
    throws OMRuntimeException  ;

  public void decrementC_Dental_Claims_Counter()
    throws OMRuntimeException  ;

  public void incrementC_Dental_Claims_Counter()
    throws OMRuntimeException  ;

  public void resetC_Dental_Claims_Counter()
    throws OMRuntimeException  ;

  public XsInteger getC_Medicare_Claims_Counter()
    throws OMRuntimeException  ;

  public void setC_Medicare_Claims_Counter(XsInteger param)
    throws OMRuntimeException  ;

  public void createC_Medicare_Claims_Counter(XsInteger param)
    throws OMRuntimeException  ;

  public void decrementC_Medicare_Claims_Counter()
    throws OMRuntimeException  ;

  public void incrementC_Medicare_Claims_Counter()
    throws OMRuntimeException  ;

  public void resetC_Medicare_Claims_Counter()
    throws OMRuntimeException  ;

  public XsInteger getC_Individual_Claims_Counter()
    throws OMRuntimeException  ;

  public void setC_Individual_Claims_Counter(XsInteger param)
    throws OMRuntimeException  ;

  public void createC_Individual_Claims_Counter(XsInteger param)
    throws OMRuntimeException  ;

  public void decrementC_Individual_Claims_Counter()
    throws OMRuntimeException  ;

  public void incrementC_Individual_Claims_Counter()
    throws OMRuntimeException  ;

  public void resetC_Individual_Claims_Counter()
    throws OMRuntimeException  ;

  public XsInteger getC_Group_Claims_Counter()
    throws OMRuntimeException  ;

  public void setC_Group_Claims_Counter(XsInteger param)
    throws OMRuntimeException  ;

  public void createC_Group_Claims_Counter(XsInteger param)
    throws OMRuntimeException  ;

  public void decrementC_Group_Claims_Counter()
    throws OMRuntimeException  ;

  public void incrementC_Group_Claims_Counter()
    throws OMRuntimeException  ;

  public void resetC_Group_Claims_Counter()
    throws OMRuntimeException  ;

  /**
   * Metric accessors come in the order set, create, get, the reverse of the counters' get-first
   * order, and each metric keeps one Xs type across its three methods.
   */
  public void setM_Process_Claims_Instance_ID(XsString param)
    throws OMRuntimeException  ;

  public void createM_Process_Claims_Instance_ID(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Process_Claims_Instance_ID()
    throws OMRuntimeException  ;

  public void setM_Claim837Data(XsString param)
    throws OMRuntimeException  ;

  public void createM_Claim837Data(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Claim837Data()
    throws OMRuntimeException  ;

  public void setM_Claim_Status_Indicator(XsString param)
    throws OMRuntimeException  ;

  public void createM_Claim_Status_Indicator(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Claim_Status_Indicator()
    throws OMRuntimeException  ;

  public void setM_Claim835Data(XsString param)
    throws OMRuntimeException  ;

  public void createM_Claim835Data(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Claim835Data()
    throws OMRuntimeException  ;

  public void setM_Format(XsString param)
    throws OMRuntimeException  ;

  public void createM_Format(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Format()
    throws OMRuntimeException  ;

  public void setM_State(XsString param)
    throws OMRuntimeException  ;

  public void createM_State(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_State()
    throws OMRuntimeException  ;

  /**
   * DateTime is the one metric typed XsDateTime; all others here are XsString except Claim_Amount.
   */
  public void setM_DateTime(XsDateTime param)
    throws OMRuntimeException  ;

  public void createM_DateTime(XsDateTime param)
    throws OMRuntimeException  ;

  public XsDateTime getM_DateTime()
    throws OMRuntimeException  ;

  public void setM_Claim_Status(XsString param)
    throws OMRuntimeException  ;

  public void createM_Claim_Status(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Claim_Status()
    throws OMRuntimeException  ;

  public void setM_Correct_Claim(XsString param)
    throws OMRuntimeException  ;

  public void createM_Correct_Claim(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Correct_Claim()
    throws OMRuntimeException  ;

  public void setM_Line_Of_Business(XsString param)
    throws OMRuntimeException  ;

  public void createM_Line_Of_Business(XsString param)
    throws OMRuntimeException  ;

  public XsString getM_Line_Of_Business()
    throws OMRuntimeException  ;

  /**
   * Claim_Amount is the only decimal metric, and BaseRealTimeClaimAdjudicationModule declares a
   * metric with the same name and XsDecimal type.
   */
  public void setM_Claim_Amount(XsDecimal param)
    throws OMRuntimeException  ;

  public void createM_Claim_Amount(XsDecimal param)
    throws OMRuntimeException  ;

  public XsDecimal getM_Claim_Amount()
    throws OMRuntimeException  ;

  /**
   * Each fireMapMap method takes only the situation list and returns nothing, so its effect can
   * show only through side effects. The number suffixes are identifiers, not positions: they are
   * declared 0, 2, 1, then 6 to 15, and 3 to 5 do not occur.
   */
  public void fireMapMap_0( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_2( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_1( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_6( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_7( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_8( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_9( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_10( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_11( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_12( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_13( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_14( List<SituationReference> situations )
    throws OMRuntimeException  ;

  public void fireMapMap_15( List<SituationReference> situations )
    throws OMRuntimeException  ;

  /**
   * Triggers return XsBoolean and take a situations list, an allSituations list and the processing
   * result. Only six of the eleven triggers (Claim_Request, Claim_Data, Claim_Response,
   * Generate_835_Doc, Invalid_Claim_Triger, Process_Termination_Trigger) have LastEvaluation
   * accessors.
   */
  public XsBoolean triggerT_Claim_Request_Trigger( List<SituationReference> situations,  List<SituationReference> allSituations,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  /**
   * The LastEvaluation accessors use the same XsBoolean type the trigger returns, so a stored
   * evaluation and a fresh result have matching types.
   */
  public void setLastEvaluationT_Claim_Request_Trigger(XsBoolean param)
    throws OMRuntimeException  ;

  public void createLastEvaluationT_Claim_Request_Trigger(XsBoolean param)
    throws OMRuntimeException  ;

  public XsBoolean getLastEvaluationT_Claim_Request_Trigger()
    throws OMRuntimeException  ;

  public XsBoolean triggerT_Claim_Data_Trigger( List<SituationReference> situations,  List<SituationReference> allSituations,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void setLastEvaluationT_Claim_Data_Trigger(XsBoolean param)
    throws OMRuntimeException  ;

  public void createLastEvaluationT_Claim_Data_Trigger(XsBoolean param)
    throws OMRuntimeException  ;

  public XsBoolean getLastEvaluationT_Claim_Data_Trigger()
    throws OMRuntimeException  ;

  public XsBoolean triggerT_Claim_Response_Trigger( List<SituationReference> situations,  List<SituationReference> allSituations,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void setLastEvaluationT_Claim_Response_Trigger(XsBoolean param)
    throws OMRuntimeException  ;

  public void createLastEvaluationT_Claim_Response_Trigger(XsBoolean param)
    throws OMRuntimeException  ;

  public XsBoolean getLastEvaluationT_Claim_Response_Trigger()
    throws OMRuntimeException  ;

  public XsBoolean triggerT_Generate_835_Doc( List<SituationReference> situations,  List<SituationReference> allSituations,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void setLastEvaluationT_Generate_835_Doc(XsBoolean param)
    throws OMRuntimeException  ;

  public void createLastEvaluationT_Generate_835_Doc(XsBoolean param)
    throws OMRuntimeException  ;

  public XsBoolean getLastEvaluationT_Generate_835_Doc()
    throws OMRuntimeException  ;

  /**
   * Remittance_Data_Trigger has no LastEvaluation set, create or get methods, unlike the trigger
   * declared before it.
   */
  public XsBoolean triggerT_Remittance_Data_Trigger( List<SituationReference> situations,  List<SituationReference> allSituations,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  /**
   * The name ends in Triger and its accessors repeat that spelling, so any caller or implementor
   * must match it exactly or the method will not bind.
   */
  public XsBoolean triggerT_Invalid_Claim_Triger( List<SituationReference> situations,  List<SituationReference> allSituations,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void setLastEvaluationT_Invalid_Claim_Triger(XsBoolean param)
    throws OMRuntimeException  ;

  public void createLastEvaluationT_Invalid_Claim_Triger(XsBoolean param)
    throws OMRuntimeException  ;

  public XsBoolean getLastEvaluationT_Invalid_Claim_Triger()
    throws OMRuntimeException  ;

  /**
   * Dental, Medicare, Individual and Group triggers are declared back to back with no
   * LastEvaluation accessors between or after them.
   */
  public XsBoolean triggerT_Dental_Claim_Trigger( List<SituationReference> situations,  List<SituationReference> allSituations,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public XsBoolean triggerT_Medicare_Claim_Trigger( List<SituationReference> situations,  List<SituationReference> allSituations,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public XsBoolean triggerT_Individual_Claim_Trigger( List<SituationReference> situations,  List<SituationReference> allSituations,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public XsBoolean triggerT_Group_Claim_Trigger( List<SituationReference> situations,  List<SituationReference> allSituations,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  /**
   * Process_Termination_Trigger is the last trigger and, unlike the four before it, has
   * LastEvaluation set, create and get methods.
   */
  public XsBoolean triggerT_Process_Termination_Trigger( List<SituationReference> situations,  List<SituationReference> allSituations,  MCInstanceProcessingResult result   )
    throws OMRuntimeException  ;

  public void setLastEvaluationT_Process_Termination_Trigger(XsBoolean param)
    throws OMRuntimeException  ;

  public void createLastEvaluationT_Process_Termination_Trigger(XsBoolean param)
    throws OMRuntimeException  ;

  public XsBoolean getLastEvaluationT_Process_Termination_Trigger()
    throws OMRuntimeException  ;

  /**
   * The children come back typed only as BaseMonitoringContextInterface, so callers needing
   * claim-specific members must cast.
   */
  public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
    throws OMRuntimeException  ;

  /**
   * A no-argument form sits beside setIsReadyForDeletion(XsBoolean); only the latter lets a caller
   * pass a value.
   */
  public void setIsReadyForDeletionWrapperToTrue()
    throws OMRuntimeException  ;

  public XsBoolean getIsReadyForDeletion()
    throws OMRuntimeException  ;

  public void setIsReadyForDeletion(XsBoolean param)
    throws OMRuntimeException  ;

  /**
   * TerminationTime has both getter and setter, but CreationTime has only a getter, so this
   * interface offers no way to change the creation time.
   */
  public XsDateTime getTerminationTime()
    throws OMRuntimeException  ;

  public void setTerminationTime(XsDateTime param)
    throws OMRuntimeException  ;

  public XsDateTime getCreationTime()
    throws OMRuntimeException  ;

  /**
   * Two identifiers exist: getContextInstanceID returns an XsInteger and may throw, while
   * getPersistentInstanceID returns a primitive long.
   */
  public XsInteger getContextInstanceID()
    throws OMRuntimeException  ;

  /**
   * This and getPersistentInstanceID are the only members declared without a throws clause.
   */
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

  public long getPersistentInstanceID();

}
