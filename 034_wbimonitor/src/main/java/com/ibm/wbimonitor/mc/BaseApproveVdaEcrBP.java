/*
 * Declares what a monitoring context instance for the approval process must offer the server
 * runtime: per-event handlers, calls to complete or update the instance, typed accessors over its
 * stored attributes, three timers, condition-map firing and situation-trigger checks. Attribute
 * and timer values are wrapped in Xs value types, and most attributes come as set, create and get
 * groups. Each event handler takes the wrapped event together with a processing-result object that
 * the caller supplies. Every method except getStaticMCInstanceMetadata and getPersistentInstanceID
 * declares OMRuntimeException, so callers must handle that checked exception on nearly every
 * access.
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
 * Extends BaseMonitoringContextInterface, so an instance can be handled through the base type, the
 * same type getAllNonTerminatedChildren uses for its elements.
 */
public interface BaseApproveVdaEcrBP extends BaseMonitoringContextInterface {

    //  Constants
    public final static String SCHEMA = "ENGINEERINGCHANGEREQSTMMDL";
    /**
     * Instance table name, kept as a fixed string beside SCHEMA; its suffix is part of the literal
     * and must stay exactly as it is.
     */
    public final static String TABLENAME = "MCT_APPRVVDCRBP_20090706125716";
    /**
     * Carries the same suffix as TABLENAME and differs only in its leading prefix, so the two
     * names stay paired only if both are edited together.
     */
    public final static String DCL_TABLENAME = "DCL_APPRVVDCRBP_20090706125716";

    //  Method to complete an instance
    public void complete(EventWrapper eventWrapper) throws OMRuntimeException;

    //  Method to update an instance
    public int updateMonitoringContext(EventWrapper eventWrapper) throws OMRuntimeException;

    //  Methods to process ingoing event
    public void onIE_ReceiveENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
    /**
     * Receive and Reply handlers come in ENTRY and EXIT pairs; each returns void, so a handler can
     * report anything only through the MCInstanceProcessingResult passed in or through the
     * instance's own state.
     */
    public void onIE_ReceiveEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
    /**
     * Six handlers cover the Approve_VDA_ECR_HT events, one for each of CREATED, EXIT, FAILED,
     * EXPIRED, STOPPED and TERMINATED, all with the same parameters as the Receive and Reply
     * handlers.
     */
    public void onIE_Approve_VDA_ECR_HTCREATED(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
    public void onIE_Approve_VDA_ECR_HTEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
    public void onIE_Approve_VDA_ECR_HTFAILED(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
    public void onIE_Approve_VDA_ECR_HTEXPIRED(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
    public void onIE_Approve_VDA_ECR_HTSTOPPED(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
    public void onIE_Approve_VDA_ECR_HTTERMINATED(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
    /**
     * Reply handlers take the same pair of arguments as the Receive handlers, so a dispatcher can
     * call any handler with the same event and result objects.
     */
    public void onIE_ReplyENTRY(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
    public void onIE_ReplyEXIT(EventWrapper eventWrapper, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;

    //  Methods for timer SW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI
    public XsDuration getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException;
    /**
     * Accumulated time has both a set form and a create form taking the same XsDuration; only
     * create's parameter is named as an initial value.
     */
    public void setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration aSW_Approve_VDA_ECR_HT_Elapsed_Duration) throws OMRuntimeException;
    public void createAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration anInitialValue) throws OMRuntimeException;
    /**
     * The last-started value is an XsDateTime rather than a duration, so each timer keeps a point
     * in time next to its two durations.
     */
    public XsDateTime getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException;
    public void setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDateTime lastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration) throws OMRuntimeException;
    public void createLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDateTime anInitialValue) throws OMRuntimeException;
    /**
     * The current value is a third XsDuration alongside the accumulated one, with its own get, set
     * and create methods.
     */
    public XsDuration getSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException;
    public void setSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration aSW_Approve_VDA_ECR_HT_Elapsed_Duration) throws OMRuntimeException;
    public void createSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration anInitialValue) throws OMRuntimeException;
    /**
     * Start, stop and reset take no arguments and return nothing, so the caller supplies no time
     * value and gets back no reading; results must be read afterwards through the getters.
     */
    public void startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException;
    public void stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException;
    public void resetSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException;

    //  Methods for timer SW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure
    public XsDuration getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException;
    /**
     * The Measure timer repeats the KPI timer's shape exactly: accumulated duration, last-started
     * time, current duration, then start, stop and reset.
     */
    public void setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration aSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure) throws OMRuntimeException;
    public void createAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration anInitialValue) throws OMRuntimeException;
    public XsDateTime getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException;
    public void setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDateTime lastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure) throws OMRuntimeException;
    public void createLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDateTime anInitialValue) throws OMRuntimeException;
    public XsDuration getSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException;
    public void setSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration aSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure) throws OMRuntimeException;
    public void createSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration anInitialValue) throws OMRuntimeException;
    /**
     * These controls act on the Measure timer only; the KPI timer and the unsuffixed timer each
     * have their own start, stop and reset.
     */
    public void startSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException;
    public void stopSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException;
    public void resetSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException;

    //  Methods for timer SW_Approve_VDA_ECR_HT_Elapsed_Duration
    public XsDuration getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException;
    /**
     * A third timer with no suffix follows the same eleven-method layout as the KPI and Measure
     * timers.
     */
    public void setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDuration aSW_Approve_VDA_ECR_HT_Elapsed_Duration) throws OMRuntimeException;
    public void createAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDuration anInitialValue) throws OMRuntimeException;
    public XsDateTime getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException;
    public void setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDateTime lastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration) throws OMRuntimeException;
    public void createLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDateTime anInitialValue) throws OMRuntimeException;
    public XsDuration getSW_Approve_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException;
    public void setSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDuration aSW_Approve_VDA_ECR_HT_Elapsed_Duration) throws OMRuntimeException;
    public void createSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDuration anInitialValue) throws OMRuntimeException;
    /**
     * Starting or stopping this timer is separate from the other two; nothing in these signatures
     * ties the three timers together.
     */
    public void startSW_Approve_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException;
    public void stopSW_Approve_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException;
    public void resetSW_Approve_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException;

    //  Methods to access context attributes
    public void setM_ApproveVdaEcrBP_Instance_ID(XsString aM_ApproveVdaEcrBP_Instance_ID) throws OMRuntimeException;
    /**
     * Each context attribute follows the setter, create and getter pattern, with create taking the
     * first value for the attribute.
     */
    public void createM_ApproveVdaEcrBP_Instance_ID(XsString anInitialValue) throws OMRuntimeException;
    public XsString getM_ApproveVdaEcrBP_Instance_ID() throws OMRuntimeException;
    /**
     * Time attributes use XsDateTime, state and status attributes use XsString, and the one
     * duration attribute uses XsDecimal.
     */
    public void setM_Approve_VDA_ECR_HT_Start_Time(XsDateTime aM_Approve_VDA_ECR_HT_Start_Time) throws OMRuntimeException;
    public void createM_Approve_VDA_ECR_HT_Start_Time(XsDateTime anInitialValue) throws OMRuntimeException;
    public XsDateTime getM_Approve_VDA_ECR_HT_Start_Time() throws OMRuntimeException;
    public void setM_Approve_VDA_ECR_HT_End_Time(XsDateTime aM_Approve_VDA_ECR_HT_End_Time) throws OMRuntimeException;
    public void createM_Approve_VDA_ECR_HT_End_Time(XsDateTime anInitialValue) throws OMRuntimeException;
    public XsDateTime getM_Approve_VDA_ECR_HT_End_Time() throws OMRuntimeException;
    /**
     * The state attribute is a free XsString, so no set of allowed values is enforced by this
     * declaration.
     */
    public void setM_Approve_VDA_ECR_HT_State(XsString aM_Approve_VDA_ECR_HT_State) throws OMRuntimeException;
    public void createM_Approve_VDA_ECR_HT_State(XsString anInitialValue) throws OMRuntimeException;
    public XsString getM_Approve_VDA_ECR_HT_State() throws OMRuntimeException;
    public void setM_Start_Time(XsDateTime aM_Start_Time) throws OMRuntimeException;
    public void createM_Start_Time(XsDateTime anInitialValue) throws OMRuntimeException;
    public XsDateTime getM_Start_Time() throws OMRuntimeException;
    public void setM_Approval_Time(XsDateTime aM_Approval_Time) throws OMRuntimeException;
    public void createM_Approval_Time(XsDateTime anInitialValue) throws OMRuntimeException;
    public XsDateTime getM_Approval_Time() throws OMRuntimeException;
    /**
     * Approve_Duration is an XsDecimal, unlike the timers, which report XsDuration, so moving a
     * value between this attribute and a timer needs a conversion.
     */
    public void setM_Approve_Duration(XsDecimal aM_Approve_Duration) throws OMRuntimeException;
    public void createM_Approve_Duration(XsDecimal anInitialValue) throws OMRuntimeException;
    public XsDecimal getM_Approve_Duration() throws OMRuntimeException;
    /**
     * ECR_Status is another XsString attribute with the same three access methods.
     */
    public void setM_ECR_Status(XsString aM_ECR_Status) throws OMRuntimeException;
    public void createM_ECR_Status(XsString anInitialValue) throws OMRuntimeException;
    public XsString getM_ECR_Status() throws OMRuntimeException;
    /**
     * Receive time sits beside Start_Time and Approval_Time as a separate XsDateTime attribute
     * with its own accessors.
     */
    public void setM_Receive_Time(XsDateTime aM_Receive_Time) throws OMRuntimeException;
    public void createM_Receive_Time(XsDateTime anInitialValue) throws OMRuntimeException;
    public XsDateTime getM_Receive_Time() throws OMRuntimeException;

    // Methods to fire condition map mappings
    public void fireMapMap_90(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    /**
     * The numeric suffixes of the condition-map methods are not in declaration order, so no order
     * of calls should be read from the order they are listed.
     */
    public void fireMapMap_77(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_76(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_78(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_80(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_82(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_84(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    /**
     * Every condition-map method takes just the list of situations to be fired and returns
     * nothing, so any effect reaches the caller only through that list or the instance.
     */
    public void fireMapMap_86(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_88(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_79(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_81(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_83(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_85(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_87(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_89(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    /**
     * The methods from 106 to 110 share the same signature as the earlier group and can be invoked
     * in the same way.
     */
    public void fireMapMap_106(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_107(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_108(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_109(List<SituationReference> situationsToBeFired) throws OMRuntimeException;
    public void fireMapMap_110(List<SituationReference> situationsToBeFired) throws OMRuntimeException;

    //  Method to check for situation trigger T_Reply_Trigger
    public XsBoolean triggerT_Reply_Trigger(List<SituationReference> situationsToBeFired, List<SituationReference> alreadyFiredSituationOnCurrentInstance, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
    /**
     * Stores the trigger's last result as an XsBoolean, the same type triggerT_Reply_Trigger
     * returns, alongside the situations to be fired and those already fired on the current
     * instance.
     */
    public void setLastEvaluationT_Reply_Trigger(XsBoolean lastEvaluationT_Reply_Trigger) throws OMRuntimeException;
    public void createLastEvaluationT_Reply_Trigger(XsBoolean anInitialValue) throws OMRuntimeException;
    public XsBoolean getLastEvaluationT_Reply_Trigger() throws OMRuntimeException;

    //  Method to check for situation trigger T_Receive_Trigger
    public XsBoolean triggerT_Receive_Trigger(List<SituationReference> situationsToBeFired, List<SituationReference> alreadyFiredSituationOnCurrentInstance, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
    /**
     * The Receive trigger has the same four-method shape as the Reply trigger: an evaluation call
     * plus set, create and get for its last result.
     */
    public void setLastEvaluationT_Receive_Trigger(XsBoolean lastEvaluationT_Receive_Trigger) throws OMRuntimeException;
    public void createLastEvaluationT_Receive_Trigger(XsBoolean anInitialValue) throws OMRuntimeException;
    public XsBoolean getLastEvaluationT_Receive_Trigger() throws OMRuntimeException;

    //  Method to check for situation trigger T_Receive_Entry_Trigger
    public XsBoolean triggerT_Receive_Entry_Trigger(List<SituationReference> situationsToBeFired, List<SituationReference> alreadyFiredSituationOnCurrentInstance, MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException;
    /**
     * The Receive_Entry trigger is separate from the Receive trigger, with its own evaluation
     * method and its own stored last result.
     */
    public void setLastEvaluationT_Receive_Entry_Trigger(XsBoolean lastEvaluationT_Receive_Entry_Trigger) throws OMRuntimeException;
    public void createLastEvaluationT_Receive_Entry_Trigger(XsBoolean anInitialValue) throws OMRuntimeException;
    public XsBoolean getLastEvaluationT_Receive_Entry_Trigger() throws OMRuntimeException;

    //  OM Runtime child access methods
    Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException;

    //  OM Runtime deletion helper methods
    void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

    //  OM Runtime getter and setter methods
    XsBoolean getIsReadyForDeletion() throws OMRuntimeException;
    /**
     * Besides this setter taking a flag, setIsReadyForDeletionWrapperToTrue takes no argument and,
     * by its name, sets the same flag to true.
     */
    void setIsReadyForDeletion(XsBoolean aReadyForDeletion) throws OMRuntimeException;
    /**
     * Termination time has a getter and a setter, whereas creation time and the context instance
     * ID are exposed only through getters.
     */
    XsDateTime getTerminationTime() throws OMRuntimeException;
    void setTerminationTime(XsDateTime aTerminationTime) throws OMRuntimeException;
    XsDateTime getCreationTime() throws OMRuntimeException;
    XsInteger getContextInstanceID() throws OMRuntimeException;
    /**
     * The metadata getter and getPersistentInstanceID declare no checked exception, and the
     * persistent ID is a primitive long, unlike the XsInteger context instance ID.
     */
    StaticMCInstanceMetadata getStaticMCInstanceMetadata();
    long getPersistentInstanceID();

}
