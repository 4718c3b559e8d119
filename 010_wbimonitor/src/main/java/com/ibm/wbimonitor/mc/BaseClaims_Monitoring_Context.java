/*
 * Declares the operations a claims monitoring-context instance exposes on top of
 * BaseMonitoringContextInterface: handlers for inbound events, typed accessors for each metric,
 * numbered map firings, trigger evaluators, and lifecycle and deletion state. An event arrives as
 * an EventWrapper and is passed, along with an MCInstanceProcessingResult, to onIE_Claim_Inbound
 * or onOM_OnTimeEventEntry. Metric values cross this interface only as Xs wrapper types (XsString,
 * XsDuration, XsInteger, XsDecimal, XsDateTime, XsBoolean), never as Java primitives. Every method
 * declares OMRuntimeException except the final two.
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
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;

import java.util.Collection;
import java.util.List;

public interface BaseClaims_Monitoring_Context extends BaseMonitoringContextInterface {
    /**
     * Interface constants are implicitly static, so callers can reach the schema and table names
     * without holding an instance.
     */
    public static final String SCHEMA = "CLAIMSUMMARYMM";
    /**
     * The instance table and the DCL_ table below share the same suffix after their prefix; keep
     * them in step if either is renamed.
     */
    public static final String TABLENAME = "MCT_CLMSMNTRNGC_20090701164102";
    public static final String DCL_TABLENAME = "DCL_CLMSMNTRNGC_20090701164102";

    /**
     * Both complete and updateMonitoringContext take the root event wrapper, but only the update
     * variant returns a value, an int.
     */
    public void complete(EventWrapper input_root)throws OMRuntimeException;

    public int updateMonitoringContext(EventWrapper input_root)throws OMRuntimeException;

    /**
     * The two event handlers share one signature, so an implementation can route both kinds of
     * event through the same processing-result object.
     */
    public void onIE_Claim_Inbound(EventWrapper eventWrapper,MCInstanceProcessingResult miProResult)throws OMRuntimeException;

    public void onOM_OnTimeEventEntry(EventWrapper eventWrapper,MCInstanceProcessingResult miProResult)throws OMRuntimeException;

    /**
     * Each metric from here down follows the same set/create/get triple over a single Xs type, so
     * adding or retyping a metric means changing all three signatures together.
     */
    public void setM_ClaimKey(XsString value)throws OMRuntimeException;

    public void createM_ClaimKey(XsString value)throws OMRuntimeException;

    public XsString getM_ClaimKey()throws OMRuntimeException;

    public void setM_Claim_Duration(XsDuration value)throws OMRuntimeException;

    public void createM_Claim_Duration(XsDuration value)throws OMRuntimeException;

    public XsDuration getM_Claim_Duration()throws OMRuntimeException;

    /**
     * Status_Flag, Paid_Claim_Flag and Submitted_Claim_Flag are typed XsInteger, not XsBoolean, so
     * callers must pass integer wrappers.
     */
    public void setM_Status_Flag(XsInteger value)throws OMRuntimeException;

    public void createM_Status_Flag(XsInteger value)throws OMRuntimeException;

    public XsInteger getM_Status_Flag()throws OMRuntimeException;

    public void setM_ClaimStatusCode(XsString value)throws OMRuntimeException;

    public void createM_ClaimStatusCode(XsString value)throws OMRuntimeException;

    public XsString getM_ClaimStatusCode()throws OMRuntimeException;

    public void setM_ReportedDate(XsDateTime value)throws OMRuntimeException;

    public void createM_ReportedDate(XsDateTime value)throws OMRuntimeException;

    public XsDateTime getM_ReportedDate()throws OMRuntimeException;

    public void setM_Paid_Claim_Flag(XsInteger value)throws OMRuntimeException;

    public void createM_Paid_Claim_Flag(XsInteger value)throws OMRuntimeException;

    public XsInteger getM_Paid_Claim_Flag()throws OMRuntimeException;

    public void setM_LOB_Type(XsString value)throws OMRuntimeException;

    public void createM_LOB_Type(XsString value)throws OMRuntimeException;

    public XsString getM_LOB_Type()throws OMRuntimeException;

    public void setM_PaymentDate(XsDateTime value)throws OMRuntimeException;

    public void createM_PaymentDate(XsDateTime value)throws OMRuntimeException;

    public XsDateTime getM_PaymentDate()throws OMRuntimeException;

    public void setM_Submitted_Claim_Flag(XsInteger value)throws OMRuntimeException;

    public void createM_Submitted_Claim_Flag(XsInteger value)throws OMRuntimeException;

    public XsInteger getM_Submitted_Claim_Flag()throws OMRuntimeException;

    /**
     * TotalPaymentAmount is the only metric that uses XsDecimal.
     */
    public void setM_TotalPaymentAmount(XsDecimal value)throws OMRuntimeException;

    public void createM_TotalPaymentAmount(XsDecimal value)throws OMRuntimeException;

    public XsDecimal getM_TotalPaymentAmount()throws OMRuntimeException;

    public void setM_StateProvCode(XsString value)throws OMRuntimeException;

    public void createM_StateProvCode(XsString value)throws OMRuntimeException;

    public XsString getM_StateProvCode()throws OMRuntimeException;

    public void setM_ClaimStatusDate(XsDateTime value)throws OMRuntimeException;

    public void createM_ClaimStatusDate(XsDateTime value)throws OMRuntimeException;

    public XsDateTime getM_ClaimStatusDate()throws OMRuntimeException;

    public void setM_Insured_Name(XsString value)throws OMRuntimeException;

    public void createM_Insured_Name(XsString value)throws OMRuntimeException;

    public XsString getM_Insured_Name()throws OMRuntimeException;

    /**
     * Each list-taking fire method receives the caller's situation list. The numbers are not
     * declared in order: 38 comes after 50, and there is no 39 or 51.
     */
    public void fireMapMap_37(List<SituationReference> situations)throws OMRuntimeException;

    public void fireMapMap_40(List<SituationReference> situations)throws OMRuntimeException;

    public void fireMapMap_41(List<SituationReference> situations)throws OMRuntimeException;

    public void fireMapMap_42(List<SituationReference> situations)throws OMRuntimeException;

    public void fireMapMap_43(List<SituationReference> situations)throws OMRuntimeException;

    public void fireMapMap_44(List<SituationReference> situations)throws OMRuntimeException;

    public void fireMapMap_45(List<SituationReference> situations)throws OMRuntimeException;

    public void fireMapMap_46(List<SituationReference> situations)throws OMRuntimeException;

    public void fireMapMap_47(List<SituationReference> situations)throws OMRuntimeException;

    public void fireMapMap_48(List<SituationReference> situations)throws OMRuntimeException;

    public void fireMapMap_49(List<SituationReference> situations)throws OMRuntimeException;

    public void fireMapMap_50(List<SituationReference> situations)throws OMRuntimeException;

    public void fireMapMap_38(List<SituationReference> situations)throws OMRuntimeException;

    /**
     * Unlike the other map methods, fireMapMap_52 takes no situation list and returns an
     * XmlDocumentFragment.
     */
    public XmlDocumentFragment fireMapMap_52()throws OMRuntimeException;

    /**
     * Each trigger receives both the new and the old situation lists plus the processing result,
     * and reports its evaluation as an XsBoolean.
     */
    public XsBoolean triggerT_Claim_Trigger(List<SituationReference> newSituations,List<SituationReference> oldSituations,MCInstanceProcessingResult miProResult)throws OMRuntimeException;

    public XsBoolean triggerT_Submitted_Claims(List<SituationReference> newSituations,List<SituationReference> oldSituations,MCInstanceProcessingResult miProResult)throws OMRuntimeException;

    public XsBoolean triggerT_Long_Duration_Of_UnPaid_Claims_Alert(List<SituationReference> newSituations,List<SituationReference> oldSituations,MCInstanceProcessingResult miProResult)throws OMRuntimeException;

    /**
     * Only the Long_Duration and Paid triggers have stored last-evaluation accessors, and only
     * Long_Duration also has a stored next-evaluation time. Changing which triggers keep state
     * means adding or removing these accessor groups.
     */
    public void setLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert(XsBoolean value)throws OMRuntimeException;

    public void createLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert(XsBoolean value)throws OMRuntimeException;

    public XsBoolean getLastEvaluationT_Long_Duration_Of_UnPaid_Claims_Alert()throws OMRuntimeException;

    /**
     * The getter here is declared before its setter and creator, unlike the metric triples above;
     * all three use XsDateTime.
     */
    public XsDateTime getNextEvalTime_1T_Long_Duration_Of_UnPaid_Claims_Alert()throws OMRuntimeException;

    public void setNextEvalTime_1T_Long_Duration_Of_UnPaid_Claims_Alert(XsDateTime value)throws OMRuntimeException;

    public void createNextEvalTime_1T_Long_Duration_Of_UnPaid_Claims_Alert(XsDateTime value)throws OMRuntimeException;

    public XsBoolean triggerT_Paid_Trigger(List<SituationReference> newSituations,List<SituationReference> oldSituations,MCInstanceProcessingResult miProResult)throws OMRuntimeException;

    public void setLastEvaluationT_Paid_Trigger(XsBoolean value)throws OMRuntimeException;

    public void createLastEvaluationT_Paid_Trigger(XsBoolean value)throws OMRuntimeException;

    public XsBoolean getLastEvaluationT_Paid_Trigger()throws OMRuntimeException;

    public XsBoolean triggerT_Status_Trigger(List<SituationReference> newSituations,List<SituationReference> oldSituations,MCInstanceProcessingResult miProResult)throws OMRuntimeException;

    /**
     * The unchecked suppression sits on an abstract declaration, and the return type is the base
     * interface rather than this one, so callers get children typed as
     * BaseMonitoringContextInterface.
     */
    @SuppressWarnings(value={"unchecked"}) public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;

    /**
     * There are two ways to mark deletion: the wrapper method takes no argument and is named for
     * setting true, while setIsReadyForDeletion accepts any XsBoolean value.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

    public XsBoolean getIsReadyForDeletion()throws OMRuntimeException;

    public void setIsReadyForDeletion(XsBoolean value)throws OMRuntimeException;

    /**
     * Termination time can be both read and written, but creation time and the context instance ID
     * have getters only here.
     */
    public XsDateTime getTerminationTime()throws OMRuntimeException;

    public void setTerminationTime(XsDateTime value)throws OMRuntimeException;

    public XsDateTime getCreationTime()throws OMRuntimeException;

    public XsInteger getContextInstanceID()throws OMRuntimeException;

     /**
      * These two methods alone declare no checked OMRuntimeException and return plain Java types
      * instead of Xs wrappers.
      */
     public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

     public long getPersistentInstanceID();
    }
