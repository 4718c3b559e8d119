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
 * This class is the base class that will be extended by the bean class for a non-DETECT configuration instance.
 * It runs the maps of each inbound event and handles termination of the instance.
 * This bean is for the monitor context: ClaimStatusInquiryProcess
 */
public abstract class BaseBeanClaimStatusInquiryProcess extends BaseMonitoringContext implements
		BaseClaimStatusInquiryProcess {

	// The static counter that will be used to identify instances.
	public static int counter = 1;
	/**
	 * Each new bean takes the current value of the shared counter and then advances it. The first
	 * bean gets 1, the next 2, and so on. The number is only used to tell beans apart in
	 * LOGGER_NAME, which every trace line below uses as its source class.
	 */
	private int beanCount = BaseBeanClaimStatusInquiryProcess.counter++;
	
	// The prefix for the log messages
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.BaseBeanClaimStatusInquiryProcess" + ":" + beanCount;

	// The logger
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.BaseBeanClaimStatusInquiryProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Set once in the constructor. Every handler passes it, through getConfig(), to
	 * MCExceptionHandler whenever a map throws.
	 */
	private final Config CONFIG;

	/**
	 * Constructs the bean
	 *
	 * @param config the object representing the configuration of the monitoring module instance
	 */
	public BaseBeanClaimStatusInquiryProcess( Config config) {
		super();
		CONFIG = config;
	}

	// onEventENTRY(Submit_Claim_InquiryENTRY)
	@Override
	public void onIE_Submit_Claim_InquiryENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		//If tracing is on, write an ENTRY trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_Submit_Claim_InquiryENTRY", "Entry: MCIID=" + getInstanceID());

		// Create the situation list.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// create the terminate list
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// The maps below read the event only through getCurrentEvent(), so the event must be
		// installed before the first map runs. If this line moved down, the maps would read
		// whatever event was set before this one.
		setCurrentEvent(event);

		// Call each map
		try {

			// Maps run in this order, and each writes one metric from the event. Each call has its
			// own try block so that a throwable from one map, including an Error, goes to
			// MCExceptionHandler with that map's own details rather than leaving this method
			// directly. Whether the later maps still run depends on what that handler does with
			// it.
			fireMapMap_80(situationList);
		} catch (Throwable t) {
			// These strings name the metric and the map method and quote the map's source path.
			// They serve only to make a failure report point at this map, so they must be kept in
			// step with fireMapMap_80.
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"ClaimStatusInquiryProcess Instance ID", 
						"ClaimStatusInquiryProcess_Instance_ID", "fireMapMap_80", "Submit_Claim_InquiryENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			// fireMapMap_81 and fireMapMap_82 read the same eventNature text, so after this event
			// claimInquiryHT and submitClaimInquiry hold the same value.
			fireMapMap_81(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"claimInquiryHT", 
						"claimInquiryHT", "fireMapMap_81", "Submit_Claim_InquiryENTRY/BPELData/wbi:eventNature", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			fireMapMap_82(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"submitClaimInquiry", 
						"submitClaimInquiry", "fireMapMap_82", "Submit_Claim_InquiryENTRY/BPELData/wbi:eventNature ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			// Claim state is derived from submitClaimInquiry, viewClaimStatusHT and
			// claimStatusIssue. It must therefore run after fireMapMap_82 has stored this event's
			// value; if it ran earlier it would see the value left by the previous event.
			fireMapMap_83(situationList);
		} catch (Throwable t) {
			// The expression text here is only reported on failure. The logic that is actually
			// evaluated lives in fireMapMap_83, and nothing ties the two together.
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Claim Inquiry State", 
						"ClaimState", "fireMapMap_83", "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

			// Trigger the specific situations that have already been detected
		triggerSitutations(situationList, terminateList);
		// Terminate the instances
		terminateInstances(terminateList);

		//If tracing is on, write a EXIT trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_Submit_Claim_InquiryENTRY", "Exit: MCIID=" + getInstanceID());
	}

	// onEventEXIT(Submit_Claim_InquiryEXIT)
	@Override
	public void onIE_Submit_Claim_InquiryEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		//If tracing is on, write an ENTRY trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_Submit_Claim_InquiryEXIT", "Entry: MCIID=" + getInstanceID());

		// Create the situation list.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// create the terminate list
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		// Call each map
		try {

			// On the exit event, submitClaimInquiry is overwritten with this event's eventNature
			// before claim state is recomputed. claimInquiryHT is not touched here, so it keeps
			// the value stored by the entry event.
			fireMapMap_84(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"submitClaimInquiry", 
						"submitClaimInquiry", "fireMapMap_84", "Submit_Claim_InquiryEXIT/BPELData/wbi:eventNature ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			// Runs after fireMapMap_84 so the state reflects the submitClaimInquiry value just
			// written.
			fireMapMap_83(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Claim Inquiry State", 
						"ClaimState", "fireMapMap_83", "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

			// Trigger the specific situations that have already been detected
		triggerSitutations(situationList, terminateList);
		// Terminate the instances
		terminateInstances(terminateList);

		//If tracing is on, write a EXIT trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_Submit_Claim_InquiryEXIT", "Exit: MCIID=" + getInstanceID());
	}

	// onEventENTRY(Retrieve_Claim_StatusENTRY)
	@Override
	public void onIE_Retrieve_Claim_StatusENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		//If tracing is on, write an ENTRY trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_Retrieve_Claim_StatusENTRY", "Entry: MCIID=" + getInstanceID());

		// Create the situation list.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// create the terminate list
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		// Call each map
		try {

			// The instance ID is read again from ECSParentID on this event. Any of the events that
			// run fireMapMap_80, 86, 89 or 100 can set it, and a later event with a different
			// ECSParentID overwrites it.
			fireMapMap_86(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"ClaimStatusInquiryProcess Instance ID", 
						"ClaimStatusInquiryProcess_Instance_ID", "fireMapMap_86", "Retrieve_Claim_StatusENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			// This handler does not run fireMapMap_83. The state expression does not use
			// retrieveClaimStatus, so claim state is left as it was.
			fireMapMap_87(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"retrieveClaimStatus", 
						"retrieveClaimStatus", "fireMapMap_87", "Retrieve_Claim_StatusENTRY/BPELData/wbi:eventNature ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

			// Trigger the specific situations that have already been detected
		triggerSitutations(situationList, terminateList);
		// Terminate the instances
		terminateInstances(terminateList);

		//If tracing is on, write a EXIT trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_Retrieve_Claim_StatusENTRY", "Exit: MCIID=" + getInstanceID());
	}

	// onEventEXIT(Retrieve_Claim_StatusEXIT)
	@Override
	public void onIE_Retrieve_Claim_StatusEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		//If tracing is on, write an ENTRY trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_Retrieve_Claim_StatusEXIT", "Entry: MCIID=" + getInstanceID());

		// Create the situation list.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// create the terminate list
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		// Call each map
		try {

			// As with the entry event, only retrieveClaimStatus changes here, and claim state is
			// not recomputed.
			fireMapMap_88(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"retrieveClaimStatus", 
						"retrieveClaimStatus", "fireMapMap_88", "Retrieve_Claim_StatusEXIT/BPELData/wbi:eventNature ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

			// Trigger the specific situations that have already been detected
		triggerSitutations(situationList, terminateList);
		// Terminate the instances
		terminateInstances(terminateList);

		//If tracing is on, write a EXIT trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_Retrieve_Claim_StatusEXIT", "Exit: MCIID=" + getInstanceID());
	}

	// onEventCREATED(View_Claim_StatusCREATED)
	@Override
	public void onIE_View_Claim_StatusCREATED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		//If tracing is on, write an ENTRY trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_View_Claim_StatusCREATED", "Entry: MCIID=" + getInstanceID());

		// Create the situation list.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// create the terminate list
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		// Call each map
		try {

			// The created event sets the instance ID, then LOB, viewClaimStatusHT, insured name
			// and claim number, and recomputes claim state last.
			fireMapMap_89(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"ClaimStatusInquiryProcess Instance ID", 
						"ClaimStatusInquiryProcess_Instance_ID", "fireMapMap_89", "View_Claim_StatusCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			fireMapMap_90(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"LOB ", 
						"LOB", "fireMapMap_90", "View_Claim_StatusCREATED/claimSummary/LOB", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			// Stores this event's eventNature in viewClaimStatusHT. fireMapMap_83 reads that
			// value, so it must stay after this call.
			fireMapMap_91(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"viewClaimStatusHT", 
						"viewClaimStatusHT", "fireMapMap_91", "View_Claim_StatusCREATED/BPELData/wbi:eventNature", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			fireMapMap_92(situationList);
		} catch (Throwable t) {
			// The insured name is written to the Instance_Name metric.
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Insured Name", 
						"Instance_Name", "fireMapMap_92", "View_Claim_StatusCREATED/claimSummary/InsuredName ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			fireMapMap_93(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Claim Number", 
						"Claim_Number", "fireMapMap_93", "View_Claim_StatusCREATED/claimSummary/ClaimNumber ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			// Kept last so the state sees the viewClaimStatusHT value written by fireMapMap_91
			// above.
			fireMapMap_83(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Claim Inquiry State", 
						"ClaimState", "fireMapMap_83", "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

			// Trigger the specific situations that have already been detected
		triggerSitutations(situationList, terminateList);
		// Terminate the instances
		terminateInstances(terminateList);

		//If tracing is on, write a EXIT trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_View_Claim_StatusCREATED", "Exit: MCIID=" + getInstanceID());
	}

	// onEventEXIT(View_Claim_StatusEXIT)
	@Override
	public void onIE_View_Claim_StatusEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		//If tracing is on, write an ENTRY trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_View_Claim_StatusEXIT", "Entry: MCIID=" + getInstanceID());

		// Create the situation list.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// create the terminate list
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		// Call each map
		try {

			// Replaces viewClaimStatusHT with the exit event's eventNature before claim state is
			// recomputed below.
			fireMapMap_95(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"viewClaimStatusHT", 
						"viewClaimStatusHT", "fireMapMap_95", "View_Claim_StatusEXIT/BPELData/wbi:eventNature", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			// Customer_Satisfied is filled from claimState in the claimSummaryResponse content,
			// not from the claimSummary content the created event uses.
			fireMapMap_96(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Customer Satisfied", 
						"Customer_Satisfied", "fireMapMap_96", "View_Claim_StatusEXIT/claimSummaryResponse/claimState ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			fireMapMap_83(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Claim Inquiry State", 
						"ClaimState", "fireMapMap_83", "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

			// Trigger the specific situations that have already been detected
		triggerSitutations(situationList, terminateList);
		// Terminate the instances
		terminateInstances(terminateList);

		//If tracing is on, write a EXIT trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_View_Claim_StatusEXIT", "Exit: MCIID=" + getInstanceID());
	}

	// onEventCREATED(View_Claim_StatusWI_CREATED)
	@Override
	public void onIE_View_Claim_StatusWI_CREATED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		//If tracing is on, write an ENTRY trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_View_Claim_StatusWI_CREATED", "Entry: MCIID=" + getInstanceID());

		// Create the situation list.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// create the terminate list
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		// Call each map
		try {

			// The work-item-created event also writes viewClaimStatusHT, replacing whatever the
			// created or exit event stored. Claim state is then recomputed from this newest value.
			fireMapMap_98(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"viewClaimStatusHT", 
						"viewClaimStatusHT", "fireMapMap_98", "View_Claim_StatusWI_CREATED/BPELData/wbi:eventNature", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			fireMapMap_83(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Claim Inquiry State", 
						"ClaimState", "fireMapMap_83", "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

			// Trigger the specific situations that have already been detected
		triggerSitutations(situationList, terminateList);
		// Terminate the instances
		terminateInstances(terminateList);

		//If tracing is on, write a EXIT trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_View_Claim_StatusWI_CREATED", "Exit: MCIID=" + getInstanceID());
	}

	// onEventENTRY(Transfer_to_SpecialistENTRY)
	@Override
	public void onIE_Transfer_To_SpecialistENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		//If tracing is on, write an ENTRY trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_Transfer_To_SpecialistENTRY", "Entry: MCIID=" + getInstanceID());

		// Create the situation list.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// create the terminate list
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		// Call each map
		try {

			fireMapMap_100(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"ClaimStatusInquiryProcess Instance ID", 
						"ClaimStatusInquiryProcess_Instance_ID", "fireMapMap_100", "Transfer_to_SpecialistENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			// claimStatusIssue takes this event's eventNature. fireMapMap_83 only uses it together
			// with viewClaimStatusHT, so this event alone changes the state only if
			// viewClaimStatusHT already matches.
			fireMapMap_101(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"claimStatusIssue", 
						"claimStatusIssue", "fireMapMap_101", "Transfer_to_SpecialistENTRY/BPELData/wbi:eventNature ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			// Kept after fireMapMap_101 so the combined test in the state expression sees the new
			// claimStatusIssue.
			fireMapMap_83(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Claim Inquiry State", 
						"ClaimState", "fireMapMap_83", "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

			// Trigger the specific situations that have already been detected
		triggerSitutations(situationList, terminateList);
		// Terminate the instances
		terminateInstances(terminateList);

		//If tracing is on, write a EXIT trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_Transfer_To_SpecialistENTRY", "Exit: MCIID=" + getInstanceID());
	}

	// onEventEXIT(Transfer_to_SpecialistEXIT)
	@Override
	public void onIE_Transfer_To_SpecialistEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		//If tracing is on, write an ENTRY trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_Transfer_To_SpecialistEXIT", "Entry: MCIID=" + getInstanceID());

		// Create the situation list.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// create the terminate list
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);

		// Call each map
		try {

			// Overwrites claimStatusIssue with the exit event's eventNature before the state is
			// recomputed.
			fireMapMap_103(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"claimStatusIssue", 
						"claimStatusIssue", "fireMapMap_103", "Transfer_to_SpecialistEXIT/BPELData/wbi:eventNature ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {

			fireMapMap_83(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = 
				new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Claim Inquiry State", 
						"ClaimState", "fireMapMap_83", "if (submitClaimInquiry eq \"ENTRY\") then (\"Claim Status Requested\") else if (( viewClaimStatusHT eq \"EXIT\" ) and  (claimStatusIssue eq \"ENTRY\")) then (\"Transfered To Specialist\") else  if ( viewClaimStatusHT eq \"EXIT\" ) then (\"Closed\") else if ( submitClaimInquiry eq \"EXIT\" ) then (\"View Claim Status\") else (\"Closed\")", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Situations are triggered only after every map has run, and instances are terminated only
		// after triggering, since terminateList is handed to triggering before it is used. None of
		// the maps in this class add to situationList.
		triggerSitutations(situationList, terminateList);
		// Terminate the instances
		terminateInstances(terminateList);

		//If tracing is on, write a EXIT trace entry
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_Transfer_To_SpecialistEXIT", "Exit: MCIID=" + getInstanceID());
	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance ID:
	 * ClaimStatusInquiryProcess Instance ID
	 */
	public void fireMapMap_89(List<SituationReference> situationList) throws OMRuntimeException {
		// Copies the ECSParentID text from the event header into the instance-ID metric.
		// fireMapMap_80, fireMapMap_86 and fireMapMap_100 do the same; they differ only in the
		// name used for tracing. situationList is not used.
		String METHOD = "fireMapMap_89(List situationList)";

		// The level check keeps the message string from being built when tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_ClaimStatusInquiryProcess_Instance_ID( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				// Rethrown as is, so an OMRuntimeException is never wrapped twice. Anything else,
				// such as a ClassCastException from the casts above, is wrapped, so callers only
				// ever see OMRuntimeException.
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_89(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance ID:
	 * ClaimStatusInquiryProcess Instance ID
	 */
	public void fireMapMap_80(List<SituationReference> situationList) throws OMRuntimeException {
		// Same as fireMapMap_89; runs for the Submit_Claim_Inquiry entry event.
		String METHOD = "fireMapMap_80(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_ClaimStatusInquiryProcess_Instance_ID( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_80(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance ID:
	 * ClaimStatusInquiryProcess Instance ID
	 */
	public void fireMapMap_100(List<SituationReference> situationList) throws OMRuntimeException {
		// Same as fireMapMap_89; runs for the Transfer_to_Specialist entry event.
		String METHOD = "fireMapMap_100(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_ClaimStatusInquiryProcess_Instance_ID( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_100(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance ID:
	 * ClaimStatusInquiryProcess Instance ID
	 */
	public void fireMapMap_86(List<SituationReference> situationList) throws OMRuntimeException {
		// Same as fireMapMap_89; runs for the Retrieve_Claim_Status entry event.
		String METHOD = "fireMapMap_86(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_ClaimStatusInquiryProcess_Instance_ID( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_86(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance LOB
	 * using an expression for type: XsString
	 */
	public void fireMapMap_90(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_90(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/LOB/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_LOB( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_90(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance Claim State
	 * using an expression for type: XsString
	 */
	public void fireMapMap_83(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_83(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		// The branches are tested in order and the first match wins, matching the expression text
		// the handlers report. The order is: submitClaimInquiry against constant9; then
		// viewClaimStatusHT against constant4 together with claimStatusIssue against constant9;
		// then viewClaimStatusHT alone; then submitClaimInquiry against constant4. The combined
		// test must stay ahead of the viewClaimStatusHT-only test. Any state that matches it also
		// matches the later test, so it would otherwise never produce constant85. The third branch
		// and the final fallback both give constant27. Each test counts as equal when fnCompare
		// returns zero.
		try	{
				// Compute the expression
			XsString exprOutput = (XsString) ( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual( XPathFunctionsAndOperators.fnCompare( getM_SubmitClaimInquiry() , Constants.constant9 ), XsInteger.ZERO)). toBoolean () ? (XsString) Constants.constant86 : (XsString) ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual( XPathFunctionsAndOperators.fnCompare( getM_ViewClaimStatusHT() , Constants.constant4 ), XsInteger.ZERO)). toBoolean () && (boolean) XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual( XPathFunctionsAndOperators.fnCompare( getM_ClaimStatusIssue() , Constants.constant9 ), XsInteger.ZERO)). toBoolean () )). toBoolean () ? (XsString) Constants.constant85 : (XsString) ( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual( XPathFunctionsAndOperators.fnCompare( getM_ViewClaimStatusHT() , Constants.constant4 ), XsInteger.ZERO)). toBoolean () ? (XsString) Constants.constant27 : (XsString) ( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.opNumericEqual( XPathFunctionsAndOperators.fnCompare( getM_SubmitClaimInquiry() , Constants.constant4 ), XsInteger.ZERO)). toBoolean () ? (XsString) Constants.constant84 : (XsString) Constants.constant27))));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			// ClaimState is replaced on every call, so it always reflects the three source metrics
			// as they stand after the calling handler's earlier maps.
			setM_ClaimState( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_83(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance View Claim Status HT
	 * using an expression for type: XsString
	 */
	public void fireMapMap_91(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_91(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_ViewClaimStatusHT( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_91(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance View Claim Status HT
	 * using an expression for type: XsString
	 */
	public void fireMapMap_98(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_98(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_ViewClaimStatusHT( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_98(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance View Claim Status HT
	 * using an expression for type: XsString
	 */
	public void fireMapMap_95(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_95(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_ViewClaimStatusHT( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_95(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance Claim Inquiry HT
	 * using an expression for type: XsString
	 */
	public void fireMapMap_81(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_81(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_ClaimInquiryHT( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_81(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance Submit Claim Inquiry
	 * using an expression for type: XsString
	 */
	public void fireMapMap_82(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_82(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_SubmitClaimInquiry( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_82(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance Submit Claim Inquiry
	 * using an expression for type: XsString
	 */
	public void fireMapMap_84(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_84(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_SubmitClaimInquiry( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_84(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance Claim Status Issue
	 * using an expression for type: XsString
	 */
	public void fireMapMap_101(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_101(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_ClaimStatusIssue( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_101(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance Claim Status Issue
	 * using an expression for type: XsString
	 */
	public void fireMapMap_103(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_103(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_ClaimStatusIssue( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_103(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance Insured Name
	 * using an expression for type: XsString
	 */
	public void fireMapMap_92(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_92(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/InsuredName/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_Instance_Name( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_92(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance Claim Number
	 * using an expression for type: XsString
	 */
	public void fireMapMap_93(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_93(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummary']/wbi:value/ClaimNumber/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_Claim_Number( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_93(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance Customer Satisfied
	 * using an expression for type: XsString
	 */
	public void fireMapMap_96(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_96(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='claimSummaryResponse']/wbi:value/claimState/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_Customer_Satisfied( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_96(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance Retrieve Claim Status
	 * using an expression for type: XsString
	 */
	public void fireMapMap_87(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_87(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_RetrieveClaimStatus( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_87(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	/**
	 * This method computes and sets all the instance variables for
	 * non-detect use of monitoring context instance Retrieve Claim Status
	 * using an expression for type: XsString
	 */
	public void fireMapMap_88(List<SituationReference> situationList) throws OMRuntimeException {
		String METHOD = "fireMapMap_88(List situationList)";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , METHOD, "Entry: MCIID=" + getFrameworkInstanceID());

		try	{
				// Compute the expression
			XsString exprOutput = (XsString) (XPathFunctionsAndOperators.xsString_PreservingNull( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)));
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			setM_RetrieveClaimStatus( exprOutput );
		} catch (Exception e) {
			// The map is not shared, we'll let the caller log this, and wrap
			// this in an OM exception, if it isn't already
			if( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException( e );
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "fireMapMap_88(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());

	}

	public void complete(EventWrapper event) throws OMRuntimeException
	{
		final String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// The returned int is only traced at FINEST and does not change what this method does.
		int result = updateMonitoringContext(event);
	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
	}

	/**
	 * terminates this instance
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "terminate", "Entry: MCIID=" + getInstanceID());
		// Timers are ended before the termination time is set. terminateTimers does nothing in
		// this class.
		terminateTimers(ret);
		XsDateTime currentTime = null;
		// Termination time is the creation time of the current event when it can be read. Any
		// exception, including one from a null currentEvent, falls back to the no-argument
		// XsDateTime.
		try
		{
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		}
		catch (Exception e)
		{
			currentTime = new XsDateTime();
		}
		
		setTerminationTime(currentTime);
		// The instance is flagged for deletion, and the result marked terminated, only after the
		// termination time has been stored.
		setIsReadyForDeletionWrapperToTrue();
		ret.setTerminated(true);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME , "terminate", "Exit: MCIID=" + getInstanceID());
		
	}

	/**
	 * Does nothing here. terminate still calls it first, so any code added here runs before the
	 * termination time is set.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
			
	}

	/**
	 * Does nothing here: no situation ID is acted on, and neither list is changed.
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret)
			throws OMRuntimeException {
			
	}

	public Config getConfig() {
		return this.CONFIG;
	}	
	
	// The StaticMCInstanceMetadata instance that is returned on calls to this bean
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
			"ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", true, "CLAIMSUMMARYMM", "DCL_CLMSTTSNQRY_20090701164102");

	/**
	 * Extracts the specific instance metadata fields for the monitoring context instance represented by this object that
	 * are needed by the dispatcher in order to do its work.
	 *
	 * @see com.ibm.wbimonitor.mc.BaseClaimStatusInquiryProcess#getStaticMCInstanceMetadata()
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// The same metadata object is reused on every call to this bean, and its ID is overwritten
		// with the current persistent ID each time. A caller holding an earlier result therefore
		// sees the newer ID.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}	
	

	/**
	 * Returns the ID of the instance represented by this object, as a single string
	 */
	@Override
	public String getInstanceID() {
		// Decimal form of the persistent ID, for example 1234 becomes "1234". Every handler trace
		// line shows it as MCIID.
		return Long.toString(getPersistentInstanceID());
	}
	
	@Override
	public String getFrameworkInstanceID()
	{
		// Returns the same string as getInstanceID, so map traces and handler traces show
		// identical IDs.
		return getInstanceID();
	}	
	
	/**
	 * @return the prefix for log messages
	 */
	public String getLoggerPrefix() {
		// The logger name without its trailing class part.
		return "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102";
	}
}
