/*
 * Declares the contract that one kind of monitoring context instance must fulfil on top of
 * BaseMonitoringContextInterface. Event handlers receive an EventWrapper, and most of them also
 * receive an MCInstanceProcessingResult. There are typed set, create and get accessors for eleven
 * string metrics, and fireMapMap methods that each take a list of SituationReference. Lifecycle
 * accessors cover creation time, termination time, identifiers and a ready-for-deletion flag.
 * Apart from getStaticMCInstanceMetadata and getPersistentInstanceID, every method declares
 * OMRuntimeException, so callers must be prepared for it on almost any call.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

/**
 * Implementations must supply every method below as well as those inherited from
 * BaseMonitoringContextInterface. Renaming or removing a declaration here breaks every
 * implementing class and every caller together.
 */
public interface BaseClaimStatusInquiryProcess extends BaseMonitoringContextInterface {

    /**
     * Fields in an interface are implicitly public static final, so each implementing class and
     * any caller can read these names without an instance.
     */
    public static final String SCHEMA = "CLAIMSUMMARYMM";

    /**
     * This table name and DCL_TABLENAME share the same text after their prefixes. Edit them
     * together if that pairing must stay intact.
     */
    public static final String TABLENAME = "MCT_CLMSTTSNQRY_20090701164102";

    public static final String DCL_TABLENAME = "DCL_CLMSTTSNQRY_20090701164102";

    /**
     * Unlike the on* handlers, this takes only the event and no processing-result object.
     */
    public void complete(EventWrapper event)
            throws OMRuntimeException;

    /**
     * The only event method here that returns a value; what the int means is defined by the
     * implementation.
     */
    public int updateMonitoringContext(EventWrapper event)
            throws OMRuntimeException;

    /**
     * Each on* handler returns void. Any outcome therefore reaches the caller only through the
     * passed MCInstanceProcessingResult, the instance's own state, or a thrown OMRuntimeException.
     */
    public void onIE_Submit_Claim_InquiryENTRY(EventWrapper event,
            MCInstanceProcessingResult mcInstanceProcessingResult)
            throws OMRuntimeException;

    public void onIE_Submit_Claim_InquiryEXIT(EventWrapper event,
            MCInstanceProcessingResult mcInstanceProcessingResult)
            throws OMRuntimeException;

    public void onIE_Retrieve_Claim_StatusENTRY(EventWrapper event,
            MCInstanceProcessingResult mcInstanceProcessingResult)
            throws OMRuntimeException;

    public void onIE_Retrieve_Claim_StatusEXIT(EventWrapper event,
            MCInstanceProcessingResult mcInstanceProcessingResult)
            throws OMRuntimeException;

    /**
     * The View_Claim_Status handlers come as CREATED, EXIT and WI_CREATED rather than the ENTRY
     * and EXIT pair used by the other steps.
     */
    public void onIE_View_Claim_StatusCREATED(EventWrapper event,
            MCInstanceProcessingResult mcInstanceProcessingResult)
            throws OMRuntimeException;

    public void onIE_View_Claim_StatusEXIT(EventWrapper event,
            MCInstanceProcessingResult mcInstanceProcessingResult)
            throws OMRuntimeException;

    public void onIE_View_Claim_StatusWI_CREATED(EventWrapper event,
            MCInstanceProcessingResult mcInstanceProcessingResult)
            throws OMRuntimeException;

    public void onIE_Transfer_To_SpecialistENTRY(EventWrapper event,
            MCInstanceProcessingResult mcInstanceProcessingResult)
            throws OMRuntimeException;

    public void onIE_Transfer_To_SpecialistEXIT(EventWrapper event,
            MCInstanceProcessingResult mcInstanceProcessingResult)
            throws OMRuntimeException;

    /**
     * Each metric below has a set, a create and a get method, and all three use XsString. A value
     * read with a getter can therefore be passed straight to the same metric's setter or creator.
     */
    public void setM_ClaimStatusInquiryProcess_Instance_ID(XsString value)
            throws OMRuntimeException;

    public void createM_ClaimStatusInquiryProcess_Instance_ID(XsString value)
            throws OMRuntimeException;

    public XsString getM_ClaimStatusInquiryProcess_Instance_ID()
            throws OMRuntimeException;

    /**
     * Same set, create and get pattern as the metric above, with XsString throughout.
     */
    public void setM_LOB(XsString value) throws OMRuntimeException;

    public void createM_LOB(XsString value) throws OMRuntimeException;

    public XsString getM_LOB() throws OMRuntimeException;

    public void setM_ClaimState(XsString value) throws OMRuntimeException;

    public void createM_ClaimState(XsString value) throws OMRuntimeException;

    public XsString getM_ClaimState() throws OMRuntimeException;

    public void setM_ViewClaimStatusHT(XsString value) throws OMRuntimeException;

    public void createM_ViewClaimStatusHT(XsString value)
            throws OMRuntimeException;

    public XsString getM_ViewClaimStatusHT() throws OMRuntimeException;

    public void setM_ClaimInquiryHT(XsString value) throws OMRuntimeException;

    public void createM_ClaimInquiryHT(XsString value) throws OMRuntimeException;

    public XsString getM_ClaimInquiryHT() throws OMRuntimeException;

    public void setM_SubmitClaimInquiry(XsString value)
            throws OMRuntimeException;

    public void createM_SubmitClaimInquiry(XsString value)
            throws OMRuntimeException;

    public XsString getM_SubmitClaimInquiry() throws OMRuntimeException;

    public void setM_ClaimStatusIssue(XsString value) throws OMRuntimeException;

    public void createM_ClaimStatusIssue(XsString value)
            throws OMRuntimeException;

    public XsString getM_ClaimStatusIssue() throws OMRuntimeException;

    public void setM_Instance_Name(XsString value) throws OMRuntimeException;

    public void createM_Instance_Name(XsString value) throws OMRuntimeException;

    public XsString getM_Instance_Name() throws OMRuntimeException;

    public void setM_Claim_Number(XsString value) throws OMRuntimeException;

    public void createM_Claim_Number(XsString value) throws OMRuntimeException;

    public XsString getM_Claim_Number() throws OMRuntimeException;

    /**
     * Customer_Satisfied is typed XsString like the others, not XsBoolean.
     */
    public void setM_Customer_Satisfied(XsString value)
            throws OMRuntimeException;

    public void createM_Customer_Satisfied(XsString value)
            throws OMRuntimeException;

    public XsString getM_Customer_Satisfied() throws OMRuntimeException;

    public void setM_RetrieveClaimStatus(XsString value)
            throws OMRuntimeException;

    public void createM_RetrieveClaimStatus(XsString value)
            throws OMRuntimeException;

    public XsString getM_RetrieveClaimStatus() throws OMRuntimeException;

    /**
     * Each fireMapMap variant takes the same List<SituationReference> parameter and returns void.
     * Their numeric suffixes are neither ordered nor contiguous, and no common dispatch method is
     * declared here, so callers must invoke each one by its exact name.
     */
    public void fireMapMap_89(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_80(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_100(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_86(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_90(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_83(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_91(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_98(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_95(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_81(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_82(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_84(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_101(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_103(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_92(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_93(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_96(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_87(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    public void fireMapMap_88(List<SituationReference> situationReferences)
            throws OMRuntimeException;

    /**
     * The element type is the same supertype this interface extends, so the returned collection
     * can hold instances of this interface itself.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
            throws OMRuntimeException;

    /**
     * This sets the deletion flag without taking an argument, whereas setIsReadyForDeletion below
     * sets it from an XsBoolean value.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

    /**
     * Termination time has both a getter and a setter, while creation time below has only a getter
     * in this interface.
     */
    public XsDateTime getTerminationTime()
            throws OMRuntimeException;

    public void setTerminationTime(XsDateTime value)
            throws OMRuntimeException;

    public XsDateTime getCreationTime()
            throws OMRuntimeException;

    /**
     * This identifier is an XsInteger, whereas getPersistentInstanceID returns a primitive long.
     * Nothing here requires the two to hold the same value.
     */
    public XsInteger getContextInstanceID()
            throws OMRuntimeException;

    /**
     * Neither this method nor getPersistentInstanceID declares OMRuntimeException, so callers need
     * not handle it for these two.
     */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

    public long getPersistentInstanceID();

    /**
     * This is the XsBoolean counterpart read of the flag written by both setIsReadyForDeletion
     * methods.
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException;

    public void setIsReadyForDeletion(XsBoolean value)
            throws OMRuntimeException;

}
