package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * Describes the external methods of the
 * BenefitAndEligiblityAdapterProcess monitoring context.
 */
public interface BaseBenefitAndEligiblityAdapterProcess extends
        BaseMonitoringContextInterface
{
    /* ----- constants ----- */
    public final static String SCHEMA = "HEALTHCAREPAYER";
    /**
     * Name of this context's table in SCHEMA. It shares its suffix with DCL_TABLENAME, and the two
     * names differ only in their prefix.
     */
    public final static String TABLENAME =
            "MCT_BNFTNDLGBLT_20080730120502";
    /**
     * Second table of this context, with the same suffix as TABLENAME. Change both names together.
     */
    public final static String DCL_TABLENAME =
            "DCL_BNFTNDLGBLT_20080730120502";

    /* ----- complete methods ----- */
    /**
     * Complete this MC.
     */
    void complete(EventWrapper event) throws OMRuntimeException;

    /**
     * Update this MC.
     */
    int updateMonitoringContext(EventWrapper event) throws OMRuntimeException;

    /* ----- onInputEvent methods for each Input Event ----- */
    /**
     * EventHandler call for evt: IE_Build_EDI_270_Messages
     * when event is output of stage ENTRY
     */
    void onIE_Build_EDI_270_MessagesENTRY(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /**
     * EventHandler call for evt: IE_Build_EDI_270_Messages
     * when event is output of stage EXIT
     */
    void onIE_Build_EDI_270_MessagesEXIT(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /**
     * EventHandler call for evt: IE_Submit_Benefit_Eligibility
     * when event is output of stage ENTRY
     */
    void onIE_Submit_Benefit_EligibilityENTRY(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /**
     * EventHandler call for evt: IE_Submit_Benefit_Eligibility
     * when event is output of stage EXIT
     */
    void onIE_Submit_Benefit_EligibilityEXIT(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /**
     * EventHandler call for evt: IE_Display_Benefit_Eligibility_Details
     * when event is output of stage TaskCREATED
     */
    void onIE_Display_Benefit_Eligibility_Details_TaskCREATED(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /**
     * EventHandler call for evt: IE_Display_Benefit_Eligibility_Details
     * when event is output of stage TaskWI_CREATED
     */
    void onIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /**
     * EventHandler call for evt:
     * IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available
     * when event is output of stage True
     */
    void onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /**
     * EventHandler call for evt:
     * IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available
     * when event is output of stage False
     */
    void onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /**
     * EventHandler call for evt: IE_Plan_Type_Specialist_Invoker
     * when event is output of stage ENTRY
     */
    void onIE_Plan_Type_Specialist_InvokerENTRY(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /**
     * EventHandler call for evt: IE_Plan_Type_Specialist_Invoker
     * when event is output of stage EXIT
     */
    void onIE_Plan_Type_Specialist_InvokerEXIT(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /* ----- Setter and Getter methods for current Metric Values ----- */
    /**
     * Setter method for Metric: M_BenefitAndEligiblityAdapterProcess_Instance_ID
     * 
     */
    void setM_BenefitAndEligiblityAdapterProcess_Instance_ID(XsString
            newVal) throws OMRuntimeException;

    /**
     * Create method for Metric: M_BenefitAndEligiblityAdapterProcess_Instance_ID
     * 
     */
    void createM_BenefitAndEligiblityAdapterProcess_Instance_ID(XsString
            newVal) throws OMRuntimeException;

    /**
     * Getter method for Metric: M_BenefitAndEligiblityAdapterProcess_Instance_ID
     * 
     */
    XsString getM_BenefitAndEligiblityAdapterProcess_Instance_ID()
            throws OMRuntimeException;

    /**
     * Setter method for Metric: M_Patient_Id
     * 
     */
    void setM_Patient_Id(XsString newVal) throws OMRuntimeException;

    /**
     * Create method for Metric: M_Patient_Id
     * 
     */
    void createM_Patient_Id(XsString newVal) throws OMRuntimeException;

    /**
     * Getter method for Metric: M_Patient_Id
     * 
     */
    XsString getM_Patient_Id() throws OMRuntimeException;

    /**
     * Setter method for Metric: M_Submission_Process
     * 
     */
    void setM_Submission_Process(XsString newVal) throws OMRuntimeException;

    /**
     * Create method for Metric: M_Submission_Process
     * 
     */
    void createM_Submission_Process(XsString newVal) throws
            OMRuntimeException;

    /**
     * Getter method for Metric: M_Submission_Process
     * 
     */
    XsString getM_Submission_Process() throws OMRuntimeException;

    /**
     * Setter method for Metric: M_View_HT
     * 
     */
    void setM_View_HT(XsString newVal) throws OMRuntimeException;

    /**
     * Create method for Metric: M_View_HT
     * 
     */
    void createM_View_HT(XsString newVal) throws OMRuntimeException;

    /**
     * Getter method for Metric: M_View_HT
     * 
     */
    XsString getM_View_HT() throws OMRuntimeException;

    /**
     * Setter method for Metric: M_Build_270_Request
     * 
     */
    void setM_Build_270_Request(XsString newVal) throws OMRuntimeException;

    /**
     * Create method for Metric: M_Build_270_Request
     * 
     */
    void createM_Build_270_Request(XsString newVal) throws
            OMRuntimeException;

    /**
     * Getter method for Metric: M_Build_270_Request
     * 
     */
    XsString getM_Build_270_Request() throws OMRuntimeException;

    /**
     * Setter method for Metric: M_Specialist
     * 
     */
    void setM_Specialist(XsString newVal) throws OMRuntimeException;

    /**
     * Create method for Metric: M_Specialist
     * 
     */
    void createM_Specialist(XsString newVal) throws OMRuntimeException;

    /**
     * Getter method for Metric: M_Specialist
     * 
     */
    XsString getM_Specialist() throws OMRuntimeException;

    /**
     * Setter method for Metric: M_IsCoPayNotAvailable
     * 
     */
    void setM_IsCoPayNotAvailable(XsString newVal) throws
            OMRuntimeException;

    /**
     * Create method for Metric: M_IsCoPayNotAvailable
     * 
     */
    void createM_IsCoPayNotAvailable(XsString newVal) throws
            OMRuntimeException;

    /**
     * Getter method for Metric: M_IsCoPayNotAvailable
     * 
     */
    XsString getM_IsCoPayNotAvailable() throws OMRuntimeException;

    /**
     * Setter method for Metric: M_Plan_Type
     * 
     */
    void setM_Plan_Type(XsString newVal) throws OMRuntimeException;

    /**
     * Create method for Metric: M_Plan_Type
     * 
     */
    void createM_Plan_Type(XsString newVal) throws OMRuntimeException;

    /**
     * Getter method for Metric: M_Plan_Type
     * 
     */
    XsString getM_Plan_Type() throws OMRuntimeException;

    /**
     * Setter method for Metric: M_Patient_Name
     * 
     */
    void setM_Patient_Name(XsString newVal) throws OMRuntimeException;

    /**
     * Create method for Metric: M_Patient_Name
     * 
     */
    void createM_Patient_Name(XsString newVal) throws OMRuntimeException;

    /**
     * Getter method for Metric: M_Patient_Name
     * 
     */
    XsString getM_Patient_Name() throws OMRuntimeException;

    /* ----- methods for situation trigger tasks ----- */
    /**
     * Firing methods for the map expressions of this MC.
     */
    void fireMapMap_59(List<SituationReference> situationList)
            throws OMRuntimeException;

    /**
     * Same contract as fireMapMap_59: it takes the situation list of the event being handled and
     * reports failure only as OMRuntimeException. The numeric suffixes are identifiers.
     */
    void fireMapMap_67(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_55(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_62(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_66(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_63(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_60(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_61(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_64(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_65(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_56(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_58(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_68(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_69(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_84(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_85(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_86(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_87(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_88(List<SituationReference> situationList)
            throws OMRuntimeException;

    void fireMapMap_57(List<SituationReference> situationList)
            throws OMRuntimeException;

    /**
     * Evaluates trigger TrueTrigger.
     */
    XsBoolean triggerT_TrueTrigger(List<SituationReference>
            situationList, List<SituationReference> terminateList,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /**
     * Evaluates trigger FalseTrigger.
     */
    XsBoolean triggerT_FalseTrigger(List<SituationReference>
            situationList, List<SituationReference> terminateList,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /**
     * Evaluates trigger EPO_Trigger.
     */
    XsBoolean triggerT_EPO_Trigger(List<SituationReference>
            situationList, List<SituationReference> terminateList,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /**
     * Evaluates trigger HMO_Trigger.
     */
    XsBoolean triggerT_HMO_Trigger(List<SituationReference>
            situationList, List<SituationReference> terminateList,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /**
     * Evaluates trigger Other_Specialist_Trigger.
     */
    XsBoolean triggerT_Other_Specialist_Trigger(List<SituationReference>
            situationList, List<SituationReference> terminateList,
            MCInstanceProcessingResult ret) throws OMRuntimeException;

    /* ----- methods for ARD ----- */
    /**
     * All direct children that are not yet terminated.
     */
    Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
            throws OMRuntimeException;

    /**
     * Takes no value, unlike setIsReadyForDeletion below, which accepts any XsBoolean, FALSE
     * included.
     */
    void setIsReadyForDeletionWrapperToTrue()
            throws OMRuntimeException;

    XsBoolean getIsReadyForDeletion() throws OMRuntimeException;

    void setIsReadyForDeletion(XsBoolean newValue)
            throws OMRuntimeException;

    XsDateTime getTerminationTime() throws OMRuntimeException;

    void setTerminationTime(XsDateTime newValue)
            throws OMRuntimeException;

    /* ----- methods for related concepts ----- */
    public XsDateTime getCreationTime()
            throws OMRuntimeException;

    /**
     * Returned as XsInteger, while getPersistentInstanceID returns a primitive long.
     */
    XsInteger getContextInstanceID()
            throws OMRuntimeException;

    StaticMCInstanceMetadata getStaticMCInstanceMetadata();

    /**
     * A primitive long, so it always has a value, even before anything is stored.
     */
    long getPersistentInstanceID();
}
