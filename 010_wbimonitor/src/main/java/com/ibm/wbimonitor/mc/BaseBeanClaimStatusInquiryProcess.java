/*
 * Keeps one monitoring-context instance's attributes current as process events arrive, and marks
 * the instance finished when asked. Each onIE_ handler stores the incoming event and runs a fixed
 * sequence of fireMapMap_ methods. Each of those reads a value from the event by path and writes
 * it through an inherited attribute setter. The handler then passes its situation and terminate
 * lists to the inherited trigger and termination steps. A failing map is reported through
 * MCExceptionHandler and does not stop the next map in the same handler, and fireMapMap_83, which
 * derives the claim state from attributes set earlier, always runs last.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * The attribute getters and setters such as setM_ClaimState, the event accessors, the persistent
 * ID and the trigger and terminate helpers are not defined here; they come from the superclass,
 * the interface or a subclass. This class only wires events to maps.
 */
public abstract class BaseBeanClaimStatusInquiryProcess
    extends BaseMonitoringContext
    implements BaseClaimStatusInquiryProcess
{
    /**
     * Shared by every instance of this class. Each construction reads it and then increments it,
     * so the first instance built gets 1 and the second gets 2.
     */
    public static int counter = 1;
    /**
     * Read once when the instance is built and appended after a colon to LOGGER_NAME, so trace
     * records from different instances can be told apart by that suffix.
     */
    private int beanCount = counter++;

//  ------------------------ CACHED LOGGER -----------------------
    private String LOGGER_NAME =
        "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.BaseBeanClaimStatusInquiryProcess:" + beanCount;

    /**
     * One logger shared by all instances and bound to a resource bundle of runtime messages. The
     * per-instance LOGGER_NAME is only passed as the source-class argument of logp; it is never
     * used to look up a logger.
     */
    private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.BaseBeanClaimStatusInquiryProcess",
        "com.ibm.wbimonitor.server.common.runtimeMessages") ;

    // --------------------- CONFIG -------------------------------

    private final Config CONFIG;

    // ------------------- CONSTRUCTOR ----------------------------

    public BaseBeanClaimStatusInquiryProcess(Config config)
    {
        // Held for the life of the instance and handed out by getConfig to MCExceptionHandler
        // whenever a map fails. It is not checked for null here.
        this.CONFIG = config;
    }


    // --------------------- METHODS --------------------------------

    public void onIE_Submit_Claim_InquiryENTRY(
        EventWrapper event,
        MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        // Guarded so that the string concatenation and the getInstanceID call are skipped unless
        // FINER tracing is on; every handler and map uses the same pattern.
        if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit_Claim_InquiryENTRY", "Entry: MCIID=" + getInstanceID());
        }

        // Both lists start empty and belong to this one event only, so nothing gathered for an
        // earlier event carries over. The maps receive situationList, and both lists then go to
        // triggerSitutations and afterwards to terminateInstances, in that order.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // Must come before the maps, because each map reads its source value through
        // getCurrentEvent(). Without this step the maps would read whichever event was stored
        // last.
        setCurrentEvent(event);

        // Update all the attributes in this instance.
        try {
        	 // Each map has its own try block, so if one fails, for example on a path that cannot
        	 // be read, it is reported and the remaining maps for this event still run. Throwable
        	 // is caught rather than Exception, so Errors thrown from a map also land here.
        	 fireMapMap_80(situationList);
        }
        catch (Throwable t) {
            // Describes the failed map for the report: display name, attribute ID, map method name
            // and source expression text, with a null final argument as in every other handler. It
            // wraps the execution information already held by ret.
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ClaimStatusInquiryProcess Instance ID" , "ClaimStatusInquiryProcess_Instance_ID", "fireMapMap_80" , "Submit_Claim_InquiryENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // Copies this event's eventNature text into the claimInquiryHT attribute. No other
            // handler writes claimInquiryHT, and fireMapMap_83 does not read it.
            fireMapMap_81(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "claimInquiryHT" , "claimInquiryHT", "fireMapMap_81" , "Submit_Claim_InquiryENTRY/BPELData/wbi:eventNature", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // Copies the same eventNature text into submitClaimInquiry, which the first and fourth
            // branches of fireMapMap_83 test.
            fireMapMap_82(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "submitClaimInquiry" , "submitClaimInquiry", "fireMapMap_82" , "Submit_Claim_InquiryENTRY/BPELData/wbi:eventNature ", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // Placed after fireMapMap_82 because the claim state reads submitClaimInquiry; run
            // earlier, it would use the value left by the previous event. Trace: if
            // submitClaimInquiry now equals constant9, the first branch wins and the state becomes
            // constant86 whatever the other attributes hold.
            fireMapMap_83(situationList);
        }
        catch (Throwable t) {
            // The quoted expression is only diagnostic text for the report. The logic that
            // actually runs is the Java expression inside fireMapMap_83, which has the same
            // five-way branch shape.
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Inquiry State" , "ClaimState", "fireMapMap_83" , "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        // Trigger the collected situations
        triggerSitutations( situationList, terminateList);

        // Terminate any instances that need to be terminated.
        terminateInstances(terminateList);

        // The exit trace mirrors the entry trace, so a FINER log brackets each handler run for one
        // instance ID.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit_Claim_InquiryENTRY", "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * Handles the end of the submit step. It refreshes submitClaimInquiry from this event and then
     * recomputes the claim state; unlike the ENTRY handler, it runs no identifier map.
     */
    public void onIE_Submit_Claim_InquiryEXIT(
        EventWrapper event,
        MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit_Claim_InquiryEXIT", "Entry: MCIID=" + getInstanceID());
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        setCurrentEvent(event);

        // Update all the attributes in this instance.
        try {
        	 // Overwrites the submitClaimInquiry value stored by the ENTRY handler. After this
        	 // event, the first branch of fireMapMap_83 applies only if this event's eventNature
        	 // also equals constant9; if it equals constant4 and viewClaimStatusHT does not, the
        	 // fourth branch yields constant84.
        	 fireMapMap_84(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "submitClaimInquiry" , "submitClaimInquiry", "fireMapMap_84" , "Submit_Claim_InquiryEXIT/BPELData/wbi:eventNature ", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // Recomputed after fireMapMap_84 for the same ordering reason as in the ENTRY handler.
            fireMapMap_83(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Inquiry State" , "ClaimState", "fireMapMap_83" , "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        // Trigger the collected situations
        triggerSitutations( situationList, terminateList);

        // Terminate any instances that need to be terminated.
        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit_Claim_InquiryEXIT", "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * Records only the instance identifier from this event. It sets none of the three attributes
     * fireMapMap_83 reads, so the claim state is not recomputed here.
     */
    public void onIE_Retrieve_Claim_StatusENTRY(
        EventWrapper event,
        MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Retrieve_Claim_StatusENTRY", "Entry: MCIID=" + getInstanceID());
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        setCurrentEvent(event);

        // Update all the attributes in this instance.
        try {
        	 // fireMapMap_86 reads the same ECSParentID header path and writes the same attribute
        	 // as fireMapMap_80; each handler calls its own numbered copy.
        	 fireMapMap_86(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ClaimStatusInquiryProcess Instance ID" , "ClaimStatusInquiryProcess_Instance_ID", "fireMapMap_86" , "Retrieve_Claim_StatusENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        // Trigger the collected situations
        triggerSitutations( situationList, terminateList);

        // Terminate any instances that need to be terminated.
        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Retrieve_Claim_StatusENTRY", "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * Runs no maps. It stores the event and passes two empty lists to the trigger and terminate
     * steps, so any effect of this event comes only from those inherited methods.
     */
    public void onIE_Retrieve_Claim_StatusEXIT(
        EventWrapper event,
        MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Retrieve_Claim_StatusEXIT", "Entry: MCIID=" + getInstanceID());
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // Stored before triggering, keeping the same order as every other handler.
        setCurrentEvent(event);

        // Trigger the collected situations
        triggerSitutations( situationList, terminateList);

        // Terminate any instances that need to be terminated.
        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Retrieve_Claim_StatusEXIT", "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * The creation handler fills in the most attributes. In order it sets the identifier, line of
     * business, the view step's eventNature, the insured name and the claim number, and then the
     * claim state.
     */
    public void onIE_View_Claim_StatusCREATED(
        EventWrapper event,
        MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_View_Claim_StatusCREATED", "Entry: MCIID=" + getInstanceID());
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        setCurrentEvent(event);

        // Update all the attributes in this instance.
        try {
        	 // Same ECSParentID-to-identifier map as the other handlers, numbered 87 here.
        	 fireMapMap_87(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ClaimStatusInquiryProcess Instance ID" , "ClaimStatusInquiryProcess_Instance_ID", "fireMapMap_87" , "View_Claim_StatusCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // Reads LOB from the claimSummary content block of the event's application data rather
            // than from the event header.
            fireMapMap_88(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "LOB " , "LOB", "fireMapMap_88" , "View_Claim_StatusCREATED/claimSummary/LOB", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // Sets viewClaimStatusHT, which the second and third branches of fireMapMap_83 test
            // against constant4.
            fireMapMap_89(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewClaimStatusHT" , "viewClaimStatusHT", "fireMapMap_89" , "View_Claim_StatusCREATED/BPELData/wbi:eventNature", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // The insured name is stored under the Instance_Name attribute; the report's display
            // name "Insured Name" ties the two together if this map fails.
            fireMapMap_90(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Insured Name" , "Instance_Name", "fireMapMap_90" , "View_Claim_StatusCREATED/claimSummary/InsuredName ", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // The claim number comes from the same claimSummary content block as LOB and the
            // insured name.
            fireMapMap_91(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Number" , "Claim_Number", "fireMapMap_91" , "View_Claim_StatusCREATED/claimSummary/ClaimNumber ", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // Last again. viewClaimStatusHT was just set from this event, so if it equals
            // constant4 and claimStatusIssue still equals constant9 from an earlier transfer
            // event, the state becomes constant85.
            fireMapMap_83(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Inquiry State" , "ClaimState", "fireMapMap_83" , "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        // Trigger the collected situations
        triggerSitutations( situationList, terminateList);

        // Terminate any instances that need to be terminated.
        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_View_Claim_StatusCREATED", "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * Handles the end of the view step. It refreshes viewClaimStatusHT, records Customer_Satisfied
     * from the response and then recomputes the claim state.
     */
    public void onIE_View_Claim_StatusEXIT(
        EventWrapper event,
        MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_View_Claim_StatusEXIT", "Entry: MCIID=" + getInstanceID());
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        setCurrentEvent(event);

        // Update all the attributes in this instance.
        try {
        	 // fireMapMap_93 writes viewClaimStatusHT from eventNature exactly as fireMapMap_89
        	 // and fireMapMap_96 do.
        	 fireMapMap_93(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewClaimStatusHT" , "viewClaimStatusHT", "fireMapMap_93" , "View_Claim_StatusEXIT/BPELData/wbi:eventNature", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // Customer_Satisfied is read from claimState inside the claimSummaryResponse content,
            // a different block from the claimSummary block the creation handler reads.
            fireMapMap_94(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Customer Satisfied" , "Customer_Satisfied", "fireMapMap_94" , "View_Claim_StatusEXIT/claimSummaryResponse/claimState ", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // Trace: if submitClaimInquiry does not equal constant9, viewClaimStatusHT equals
            // constant4 and claimStatusIssue does not equal constant9, the first two branches fail
            // and the third yields constant27.
            fireMapMap_83(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Inquiry State" , "ClaimState", "fireMapMap_83" , "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        // Trigger the collected situations
        triggerSitutations( situationList, terminateList);

        // Terminate any instances that need to be terminated.
        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_View_Claim_StatusEXIT", "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * A work item for the view step was created. Only viewClaimStatusHT and the claim state are
     * refreshed.
     */
    public void onIE_View_Claim_StatusWI_CREATED(
        EventWrapper event,
        MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_View_Claim_StatusWI_CREATED", "Entry: MCIID=" + getInstanceID());
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        setCurrentEvent(event);

        // Update all the attributes in this instance.
        try {
        	 // Overwrites viewClaimStatusHT with this event's eventNature, replacing whatever the
        	 // CREATED or EXIT handler stored earlier.
        	 fireMapMap_96(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewClaimStatusHT" , "viewClaimStatusHT", "fireMapMap_96" , "View_Claim_StatusWI_CREATED/BPELData/wbi:eventNature", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // Recomputed after fireMapMap_96 so that the new viewClaimStatusHT value feeds the
            // second and third branches.
            fireMapMap_83(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Inquiry State" , "ClaimState", "fireMapMap_83" , "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        // Trigger the collected situations
        triggerSitutations( situationList, terminateList);

        // Terminate any instances that need to be terminated.
        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_View_Claim_StatusWI_CREATED", "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * Handles the start of a transfer. It refreshes the identifier and claimStatusIssue, then the
     * claim state.
     */
    public void onIE_Transfer_To_SpecialistENTRY(
        EventWrapper event,
        MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Transfer_To_SpecialistENTRY", "Entry: MCIID=" + getInstanceID());
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        setCurrentEvent(event);

        // Update all the attributes in this instance.
        try {
        	 // Identifier map for this event, numbered 98, reading the same ECSParentID header
        	 // path as the others.
        	 fireMapMap_98(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ClaimStatusInquiryProcess Instance ID" , "ClaimStatusInquiryProcess_Instance_ID", "fireMapMap_98" , "Transfer_to_SpecialistENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // Sets claimStatusIssue, the attribute the second branch of fireMapMap_83 needs
            // alongside viewClaimStatusHT.
            fireMapMap_99(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "claimStatusIssue" , "claimStatusIssue", "fireMapMap_99" , "Transfer_to_SpecialistENTRY/BPELData/wbi:eventNature ", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // Must follow fireMapMap_99; otherwise the second branch would test the
            // claimStatusIssue value from an earlier event.
            fireMapMap_83(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Inquiry State" , "ClaimState", "fireMapMap_83" , "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        // Trigger the collected situations
        triggerSitutations( situationList, terminateList);

        // Terminate any instances that need to be terminated.
        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Transfer_To_SpecialistENTRY", "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * Handles the end of a transfer. It refreshes claimStatusIssue and then the claim state.
     */
    public void onIE_Transfer_To_SpecialistEXIT(
        EventWrapper event,
        MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Transfer_To_SpecialistEXIT", "Entry: MCIID=" + getInstanceID());
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        setCurrentEvent(event);

        // Update all the attributes in this instance.
        try {
        	 // Overwrites claimStatusIssue with this event's eventNature. Afterwards, the second
        	 // branch of the state expression holds only if that text equals constant9 and
        	 // viewClaimStatusHT equals constant4.
        	 fireMapMap_101(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "claimStatusIssue" , "claimStatusIssue", "fireMapMap_101" , "Transfer_to_SpecialistEXIT/BPELData/wbi:eventNature ", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        try {
            // Recomputed so that the state reflects the claimStatusIssue value just written.
            fireMapMap_83(situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Inquiry State" , "ClaimState", "fireMapMap_83" , "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null ) ;
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME)  ;
        }

        // Trigger the collected situations
        triggerSitutations( situationList, terminateList);

        // Terminate any instances that need to be terminated.
        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Transfer_To_SpecialistEXIT", "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * Reads the ECSParentID text from the event header and stores it as the
     * ClaimStatusInquiryProcess_Instance_ID attribute. fireMapMap_80, _86 and _98 have identical
     * bodies, and none of them reads situationList.
     */
    public void fireMapMap_87(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_87(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            // getScalarValueOf evaluates the path against the stored event, together with a model
            // label string and String.class. The returned value is cast to String, so a result of
            // another type throws ClassCastException, which the catch below wraps. The string is
            // then converted to an XsString.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            // FINEST trace of the value about to be stored, printed through XsString's string
            // form.
            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_87(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // The last step inside the try, so if reading or converting the path fails, the
            // attribute keeps its previous value.
            setM_ClaimStatusInquiryProcess_Instance_ID(exprOutput);
        } catch (Exception e)
        {
            // Only Exception is caught here. OMRuntimeException passes through unchanged and any
            // other exception is wrapped in one, so callers see a single exception type, while
            // Errors escape to the handler's Throwable catch.
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        // Skipped when the try block throws, so a failed map leaves an entry trace without a
        // matching exit trace.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_87(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Identifier map used by the submit ENTRY handler; same path and setter as fireMapMap_87.
     */
    public void fireMapMap_80(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_80(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            // The path targets the header's ECSParentID, not the event's own ID.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_80(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // Writes the identifier on every submit ENTRY event, so a later event with a different
            // parent ID replaces it.
            setM_ClaimStatusInquiryProcess_Instance_ID(exprOutput);
        } catch (Exception e)
        {
            // Same rethrow-or-wrap rule as every other map.
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_80(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Identifier map used by the transfer ENTRY handler; same path and setter as fireMapMap_87.
     */
    public void fireMapMap_98(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_98(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_98(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // Replaces the identifier with this event's header value, as the other identifier maps
            // do.
            setM_ClaimStatusInquiryProcess_Instance_ID(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_98(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Identifier map used by the retrieve ENTRY handler; same path and setter as fireMapMap_87.
     */
    public void fireMapMap_86(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_86(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_86(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // This is the only attribute the retrieve ENTRY handler changes.
            setM_ClaimStatusInquiryProcess_Instance_ID(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_86(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Reads the line of business from the claimSummary content of the application data and stores
     * it through setM_LOB. Only the view CREATED handler calls it.
     */
    public void fireMapMap_88(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_88(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            // The predicate [@wbi:name='claimSummary'] selects the content entry by name before
            // descending to its LOB child text.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/LOB/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_88(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // Set only inside the try, so a read failure leaves the earlier LOB value in place.
            setM_LOB(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_88(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Computes the claim state only from three stored attributes and reads nothing from the event,
     * so its result depends entirely on which maps ran before it in the same handler and in
     * earlier events.
     */
    public void fireMapMap_83(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_83(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            // Each test is fnCompare(attribute, constant) equal to zero, meaning the two strings
            // compare equal. Branches in order: submitClaimInquiry equals constant9 gives
            // constant86; else viewClaimStatusHT equals constant4 and claimStatusIssue equals
            // constant9 gives constant85; else viewClaimStatusHT equals constant4 gives
            // constant27; else submitClaimInquiry equals constant4 gives constant84; else
            // constant27. The && short-circuits, so claimStatusIssue is compared only when
            // viewClaimStatusHT matches.
            exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(getM_SubmitClaimInquiry(),Constants.constant9),XsInteger.ZERO)).toBoolean() ? Constants.constant86:XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(getM_ViewClaimStatusHT(),Constants.constant4),XsInteger.ZERO)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(getM_ClaimStatusIssue(),Constants.constant9),XsInteger.ZERO)).toBoolean())).toBoolean() ? Constants.constant85:XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(getM_ViewClaimStatusHT(),Constants.constant4),XsInteger.ZERO)).toBoolean()? Constants.constant27:XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(getM_SubmitClaimInquiry(),Constants.constant4),XsInteger.ZERO)).toBoolean()? Constants.constant84:Constants.constant27;

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_83(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // Written on every call, even when the chosen constant matches the stored state.
            setM_ClaimState(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_83(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Copies eventNature into viewClaimStatusHT on the view CREATED event.
     */
    public void fireMapMap_89(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_89(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            // The eventPointData path is shared by every eventNature map here; only the target
            // setter differs.
            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_89(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // Feeds the second and third branches of fireMapMap_83, which the same handler runs
            // afterwards.
            setM_ViewClaimStatusHT(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_89(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Copies eventNature into viewClaimStatusHT on the work-item-created event; the body matches
     * fireMapMap_89.
     */
    public void fireMapMap_96(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_96(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_96(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // Overwrites any viewClaimStatusHT value set by an earlier view event.
            setM_ViewClaimStatusHT(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_96(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Copies eventNature into viewClaimStatusHT on the view EXIT event; the body matches
     * fireMapMap_89.
     */
    public void fireMapMap_93(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_93(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_93(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // After this write, a value equal to constant4 makes the third branch of the state
            // expression reachable.
            setM_ViewClaimStatusHT(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_93(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Copies eventNature into claimInquiryHT on the submit ENTRY event.
     */
    public void fireMapMap_81(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_81(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_81(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // claimInquiryHT is written here only and is not read by the state expression.
            setM_ClaimInquiryHT(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_81(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Copies eventNature into submitClaimInquiry on the submit ENTRY event.
     */
    public void fireMapMap_82(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_82(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_82(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // Must run before fireMapMap_83 in the same handler, which it does.
            setM_SubmitClaimInquiry(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_82(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Copies eventNature into submitClaimInquiry on the submit EXIT event; the body matches
     * fireMapMap_82.
     */
    public void fireMapMap_84(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_84(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_84(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // Replaces the value stored by fireMapMap_82 for the entry event.
            setM_SubmitClaimInquiry(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_84(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Copies eventNature into claimStatusIssue on the transfer ENTRY event.
     */
    public void fireMapMap_99(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_99(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_99(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // Compared with constant9 in the second branch of fireMapMap_83.
            setM_ClaimStatusIssue(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_99(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Copies eventNature into claimStatusIssue on the transfer EXIT event; the body matches
     * fireMapMap_99.
     */
    public void fireMapMap_101(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_101(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_101(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // Overwrites the value stored on the transfer ENTRY event.
            setM_ClaimStatusIssue(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_101(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Reads InsuredName from the claimSummary content and stores it as the Instance_Name
     * attribute.
     */
    public void fireMapMap_90(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_90(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/InsuredName/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_90(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // The attribute name differs from the source element name; the report's display name
            // links them.
            setM_Instance_Name(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_90(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Reads ClaimNumber from the claimSummary content and stores it as the Claim_Number attribute.
     */
    public void fireMapMap_91(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_91(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/ClaimNumber/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_91(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // Written only on the view CREATED event, so it stays fixed unless another such event
            // arrives.
            setM_Claim_Number(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_91(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /**
     * Reads claimState from the claimSummaryResponse content and stores it as Customer_Satisfied
     * on the view EXIT event.
     */
    public void fireMapMap_94(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_94(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        }

        try
        {
            XsString exprOutput;

            exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummaryResponse']/wbi:value/claimState/text()","ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                );

            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_94(List situationList)",
            			"MCIID="+ getFrameworkInstanceID() + " " +
            			"NewValue="+ exprOutput
            			);
            }

            // Stored as raw text, with no comparison or conversion beyond the XsString wrap.
            setM_Customer_Satisfied(exprOutput);
        } catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
            {
                throw (OMRuntimeException) e;
            } else
            {

                throw new OMRuntimeException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_94(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }


    /**
     * Hands the event to the inherited updateMonitoringContext and only traces its int result; the
     * method returns nothing.
     */
    public void complete( EventWrapper event )
        throws OMRuntimeException
    {
        // Used as the logp method name for both the entry and exit traces.
        final String METHOD = "complete()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The int result is traced at FINEST and otherwise unused.
        int result = updateMonitoringContext(event);
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
        }
    }

//  ----------------------- Additional Instance Methods ------------------------

    /**
     * Set this instance as completed and ready for deletion.
     */
     public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException
     {
        // Entry trace uses the same MCIID format as the handlers.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
        }

        // Timers are stopped first. terminateTimers is empty in this class, so a subclass that
        // overrides it runs before the instance is marked.
        terminateTimers(ret);

        // Starts as null and is always assigned by one of the two branches below before use.
        XsDateTime currentTime = null;
        // Stamps termination with the stored event's creation time. If reading it or building the
        // XsDateTime throws, for example because no event is stored and currentEvent is null, it
        // falls back to a no-argument XsDateTime.
        try {
            currentTime = new XsDateTime(currentEvent.getCreationTime());
        }
        catch(Exception e) {
            currentTime = new XsDateTime();
        }

        // The time is set first, then the deletion flag, and then the result flag that tells the
        // caller this instance has ended.
        setTerminationTime(currentTime);
        setIsReadyForDeletionWrapperToTrue();
        // The caller learns of termination through ret, since the method returns nothing.
        ret.setTerminated(true);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
        }
    }

    /**
     * Empty because this context declares no timers; terminate still calls it first.
     */
    public void terminateTimers(MCInstanceProcessingResult ret)
        throws OMRuntimeException
    {
        // No timers to terminate.
    }

    /**
     * All four arguments are ignored, so no situation is added to situationList or terminateList
     * through this method.
     */
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        // Intentionally does nothing.
      }

// --------------------- ACCESSOR METHODS ----------------------------

    public Config getConfig()
    {
    	// The same Config passed to the constructor; every map failure report in the handlers
    	// receives it.
    	return CONFIG;
    }

    // --------------------- StaticMCInstanceMetadata ----------------------------



    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
        "ClaimStatusInquiryProcess",
         "ClaimStatusInquiryProcess",
         true,
         "CLAIMSUMMARYMM",
         "DCL_CLMSTTSNQRY_20090701164102"
         );

    /**
     * The metadata object is built once per instance from fixed name strings. Each call stamps the
     * current persistent instance ID into it and then returns that same mutable object.
     */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
    {
        // Refreshed on every call, so the returned metadata reflects getPersistentInstanceID() at
        // the time of the call.
        staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
        return staticMCInstanceMetadata;
    }

    public String getInstanceID()
    {
        // The numeric persistent ID as decimal text, for example 42 becomes "42". This is the
        // MCIID shown in every trace line.
        return Long.toString(getPersistentInstanceID());
    }

    public String getFrameworkInstanceID()
    {
        // Returns the same value as getInstanceID. Map traces call this method and handler traces
        // call getInstanceID, so both show one ID.
        return getInstanceID();
    }

    public String getLoggerPrefix()
    {
        // Equal to the static logger's name with the trailing ".mc." segment and class name
        // removed.
        return "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102";
    }

}
