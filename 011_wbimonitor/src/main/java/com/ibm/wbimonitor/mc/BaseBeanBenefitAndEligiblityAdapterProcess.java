package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.sample.fabric.udf.Hipaa271Parse;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.logging.Logger;

public abstract class BaseBeanBenefitAndEligiblityAdapterProcess extends BaseMonitoringContext implements BaseBenefitAndEligiblityAdapterProcess {
	
	/**
	 * Shared by all instances. Each new instance takes the current value and then increments it.
	 */
	public static int counter = 1;
	/**
	 * Numbers instances in creation order. The first instance gets 1 and the second gets 2.
	 */
	private int beanCount = counter++; 
	
	/**
	 * Adds the instance number to the class name, for example a suffix of ":1" or ":2". This lets
	 * log lines from different instances be told apart. It is only the source-class argument to
	 * logp.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.BaseBeanBenefitAndEligiblityAdapterProcess" +  ":" + beanCount;
	/**
	 * One logger is shared by all instances and uses the name without the instance suffix. Its
	 * messages come from the runtimeMessages bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.BaseBeanBenefitAndEligiblityAdapterProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
	private final Config CONFIG;
	
	public BaseBeanBenefitAndEligiblityAdapterProcess(final Config config) {
		// Kept for getConfig, which passes it to every MCExceptionHandler call.
		this.CONFIG = config;
	}
	
	/**
	 * Handle the BenefitAndEligiblityAdapterProcess_IntermediateEvent BO subscriber <b>IE_Build_EDI_270_Messages</b> event <b>ENTRY</b>.  This method executes all of
	 * the logic defined in the monitor model that is associated with this particular event type for the
	 * monitoring context specified. 
	 */
	public void onIE_Build_EDI_270_MessagesENTRY(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Entry and exit tracing runs only at FINER, so the message strings are not built when
		// tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Build_EDI_270_MessagesENTRY", "Entry: MCIID=" + getInstanceID());
		}
		
		// List of which situations to trigger.
		final java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// List of monitoring context to terminate.
		final java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		

		//Set the event we are currently processing.
		setCurrentEvent(event);
		
		
		/* 
		 * Execute the eventHandlers for this event.
		 */
		{
			// setCurrentEvent above must come first, because every map reads its input through
			// getCurrentEvent. Each map has its own try block, so a failing map goes to
			// MCExceptionHandler and the following map is still attempted, unless the handler
			// itself throws.
			try {
				
				fireMapMap_55(situationList);
				
			} catch (Throwable t) {
				// Identifies the failing map by metric display name, metric ID, method name and
				// model expression, and passes this with the throwable to MCExceptionHandler.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "BenefitAndEligiblityAdapterProcess Instance ID", "BenefitAndEligiblityAdapterProcess_Instance_ID", "fireMapMap_55", "Build_EDI_270_MessagesENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			
			try {
				
				fireMapMap_56(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "build270Request", "Build_270_Request", "fireMapMap_56", "Build_EDI_270_MessagesENTRY/BPELData/wbi:eventNature", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			
			try {
				
				fireMapMap_57(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Patient Name", "Patient_Name", "fireMapMap_57", "fn:concat(Build_EDI_270_MessagesENTRY/PatientDetails/firstName ,\"  \", Build_EDI_270_MessagesENTRY/PatientDetails/lastName )", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		}
		

		
		
		// Process any triggers that we should run.
		triggerSitutations(situationList, terminateList);
				
		// Wrap up the context.
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Build_EDI_270_MessagesENTRY", "Exit: MCIID=" + getInstanceID());
		}
	}
	
	/**
	 * Handle the BenefitAndEligiblityAdapterProcess_IntermediateEvent BO subscriber <b>IE_Build_EDI_270_Messages</b> event <b>EXIT</b>.  This method executes all of
	 * the logic defined in the monitor model that is associated with this particular event type for the
	 * monitoring context specified. 
	 */
	public void onIE_Build_EDI_270_MessagesEXIT(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Build_EDI_270_MessagesEXIT", "Entry: MCIID=" + getInstanceID());
		}
		
		// List of which situations to trigger.
		final java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// List of monitoring context to terminate.
		final java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		

		//Set the event we are currently processing.
		setCurrentEvent(event);
		
		
		/* 
		 * Execute the eventHandlers for this event.
		 */
		{
			try {
				
				fireMapMap_58(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "build270Request", "Build_270_Request", "fireMapMap_58", "Build_EDI_270_MessagesEXIT/BPELData/wbi:eventNature", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		}
		

		
		
		// Process any triggers that we should run.
		triggerSitutations(situationList, terminateList);
				
		// Wrap up the context.
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Build_EDI_270_MessagesEXIT", "Exit: MCIID=" + getInstanceID());
		}
	}
	
	/**
	 * Handle the BenefitAndEligiblityAdapterProcess_IntermediateEvent BO subscriber <b>IE_Submit_Benefit_Eligibility</b> event <b>ENTRY</b>.  This method executes all of
	 * the logic defined in the monitor model that is associated with this particular event type for the
	 * monitoring context specified. 
	 */
	public void onIE_Submit_Benefit_EligibilityENTRY(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Submit_Benefit_EligibilityENTRY", "Entry: MCIID=" + getInstanceID());
		}
		
		// List of which situations to trigger.
		final java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// List of monitoring context to terminate.
		final java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		

		//Set the event we are currently processing.
		setCurrentEvent(event);
		
		
		/* 
		 * Execute the eventHandlers for this event.
		 */
		{
			try {
				
				fireMapMap_59(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "BenefitAndEligiblityAdapterProcess Instance ID", "BenefitAndEligiblityAdapterProcess_Instance_ID", "fireMapMap_59", "Submit_Benefit_EligibilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			
			try {
				
				fireMapMap_60(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "submissionProcess", "Submission_Process", "fireMapMap_60", "Submit_Benefit_EligibilityENTRY/BPELData/wbi:eventNature", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		}
		

		
		
		// Process any triggers that we should run.
		triggerSitutations(situationList, terminateList);
				
		// Wrap up the context.
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Submit_Benefit_EligibilityENTRY", "Exit: MCIID=" + getInstanceID());
		}
	}
	
	/**
	 * Handle the BenefitAndEligiblityAdapterProcess_IntermediateEvent BO subscriber <b>IE_Submit_Benefit_Eligibility</b> event <b>EXIT</b>.  This method executes all of
	 * the logic defined in the monitor model that is associated with this particular event type for the
	 * monitoring context specified. 
	 */
	public void onIE_Submit_Benefit_EligibilityEXIT(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Submit_Benefit_EligibilityEXIT", "Entry: MCIID=" + getInstanceID());
		}
		
		// List of which situations to trigger.
		final java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// List of monitoring context to terminate.
		final java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		

		//Set the event we are currently processing.
		setCurrentEvent(event);
		
		
		/* 
		 * Execute the eventHandlers for this event.
		 */
		{
			try {
				
				fireMapMap_61(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "submissionProcess", "Submission_Process", "fireMapMap_61", "Submit_Benefit_EligibilityEXIT/BPELData/wbi:eventNature", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		}
		

		
		
		// Process any triggers that we should run.
		triggerSitutations(situationList, terminateList);
				
		// Wrap up the context.
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Submit_Benefit_EligibilityEXIT", "Exit: MCIID=" + getInstanceID());
		}
	}
	
	/**
	 * Handle the BenefitAndEligiblityAdapterProcess_IntermediateEvent BO subscriber <b>IE_Display_Benefit_Eligibility_Details_Task</b> event <b>CREATED</b>.  This method executes all of
	 * the logic defined in the monitor model that is associated with this particular event type for the
	 * monitoring context specified. 
	 */
	public void onIE_Display_Benefit_Eligibility_Details_TaskCREATED(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Display_Benefit_Eligibility_Details_TaskCREATED", "Entry: MCIID=" + getInstanceID());
		}
		
		// List of which situations to trigger.
		final java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// List of monitoring context to terminate.
		final java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		

		//Set the event we are currently processing.
		setCurrentEvent(event);
		
		
		/* 
		 * Execute the eventHandlers for this event.
		 */
		{
			try {
				
				fireMapMap_62(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "BenefitAndEligiblityAdapterProcess Instance ID", "BenefitAndEligiblityAdapterProcess_Instance_ID", "fireMapMap_62", "Display_Benefit_Eligibility_Details_TaskCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			
			// Patient_Id is set here, before the EPO, HMO and Other Specialist triggers are queued
			// below, because all three gating conditions read Patient_Id. If this map runs after
			// the triggers, or fails, those conditions see the earlier value.
			try {
				
				fireMapMap_63(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Patient Id", "Patient_Id", "fireMapMap_63", "Display_Benefit_Eligibility_Details_TaskCREATED/BenefitEligibilityResponse/PatientDetails/patientId", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			
			try {
				
				fireMapMap_64(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewHT", "View_HT", "fireMapMap_64", "Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/wbi:eventNature", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		}
		

		
		
		// Process any triggers that we should run.
		

		// Add any staticly triggered situations.
		addTriggeredElement(situationList, this, 2, ret); // Adds T_EPO_TRIGGER
		addTriggeredElement(situationList, this, 3, ret); // Adds T_HMO_TRIGGER
		addTriggeredElement(situationList, this, 4, ret); // Adds T_OTHER_SPECIALIST_TRIGGER

		// The IDs passed to addTriggeredElement above (2, 3, 4) are the local trigger IDs declared
		// near the end of the class and dispatched by triggerSituation. A renumbered constant must
		// be changed in both places, or the wrong trigger runs.
		triggerSitutations(situationList, terminateList);
				
		// Wrap up the context.
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Display_Benefit_Eligibility_Details_TaskCREATED", "Exit: MCIID=" + getInstanceID());
		}
	}
	
	/**
	 * Handle the BenefitAndEligiblityAdapterProcess_IntermediateEvent BO subscriber <b>IE_Display_Benefit_Eligibility_Details_TaskWI</b> event <b>CREATED</b>.  This method executes all of
	 * the logic defined in the monitor model that is associated with this particular event type for the
	 * monitoring context specified. 
	 */
	public void onIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED", "Entry: MCIID=" + getInstanceID());
		}
		
		// List of which situations to trigger.
		final java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// List of monitoring context to terminate.
		final java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		

		//Set the event we are currently processing.
		setCurrentEvent(event);
		
		
		/* 
		 * Execute the eventHandlers for this event.
		 */
		{
			try {
				
				fireMapMap_65(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "viewHT", "View_HT", "fireMapMap_65", "Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/wbi:eventNature", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		}
		

		
		
		// Process any triggers that we should run.
		triggerSitutations(situationList, terminateList);
				
		// Wrap up the context.
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED", "Exit: MCIID=" + getInstanceID());
		}
	}
	
	/**
	 * Handle the BenefitAndEligiblityAdapterProcess_IntermediateEvent BO subscriber <b>If_Co_Pay_x002f_Deductible_Information_is_Not_Available</b> event <b>True</b>.  This method executes all of
	 * the logic defined in the monitor model that is associated with this particular event type for the
	 * monitoring context specified. 
	 */
	public void onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True", "Entry: MCIID=" + getInstanceID());
		}
		
		// List of which situations to trigger.
		final java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// List of monitoring context to terminate.
		final java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		

		//Set the event we are currently processing.
		setCurrentEvent(event);
		
		
		/* 
		 * Execute the eventHandlers for this event.
		 */
		{
			try {
				
				fireMapMap_66(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "BenefitAndEligiblityAdapterProcess Instance ID", "BenefitAndEligiblityAdapterProcess_Instance_ID", "fireMapMap_66", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		}
		

		
		
		// Process any triggers that we should run.
		

		// Add any staticly triggered situations.
		addTriggeredElement(situationList, this, 0, ret); // Adds T_TRUETRIGGER

		// Trigger 0 is T_TRUETRIGGER. Its gating condition always yields TRUE, so unless ret asks
		// execution to stop, every event of this kind runs map_84.
		triggerSitutations(situationList, terminateList);
				
		// Wrap up the context.
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True", "Exit: MCIID=" + getInstanceID());
		}
	}
	
	/**
	 * Handle the BenefitAndEligiblityAdapterProcess_IntermediateEvent BO subscriber <b>If_Co_Pay_x002f_Deductible_Information_is_Not_Available</b> event <b>False</b>.  This method executes all of
	 * the logic defined in the monitor model that is associated with this particular event type for the
	 * monitoring context specified. 
	 */
	public void onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False", "Entry: MCIID=" + getInstanceID());
		}
		
		// List of which situations to trigger.
		final java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// List of monitoring context to terminate.
		final java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		

		//Set the event we are currently processing.
		setCurrentEvent(event);
		

		
		
		// Process any triggers that we should run.
		

		// Add any staticly triggered situations.
		addTriggeredElement(situationList, this, 1, ret); // Adds T_FALSETRIGGER

		// This handler runs no maps. It only queues trigger 1 (T_FALSETRIGGER), whose map_85 reads
		// Patient_Id. In this class only fireMapMap_63 sets that metric, so the value comes from
		// whichever earlier event ran map_63.
		triggerSitutations(situationList, terminateList);
				
		// Wrap up the context.
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False", "Exit: MCIID=" + getInstanceID());
		}
	}
	
	/**
	 * Handle the BenefitAndEligiblityAdapterProcess_IntermediateEvent BO subscriber <b>Plan_Type_Specialist_Invoker</b> event <b>ENTRY</b>.  This method executes all of
	 * the logic defined in the monitor model that is associated with this particular event type for the
	 * monitoring context specified. 
	 */
	public void onIE_Plan_Type_Specialist_InvokerENTRY(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Plan_Type_Specialist_InvokerENTRY", "Entry: MCIID=" + getInstanceID());
		}
		
		// List of which situations to trigger.
		final java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// List of monitoring context to terminate.
		final java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		

		//Set the event we are currently processing.
		setCurrentEvent(event);
		
		
		/* 
		 * Execute the eventHandlers for this event.
		 */
		{
			try {
				
				fireMapMap_67(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "BenefitAndEligiblityAdapterProcess Instance ID", "BenefitAndEligiblityAdapterProcess_Instance_ID", "fireMapMap_67", "Plan_Type_Specialist_InvokerENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			
			try {
				
				fireMapMap_68(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "specialist", "specialist", "fireMapMap_68", "Plan_Type_Specialist_InvokerENTRY/BPELData/wbi:eventNature", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		}
		

		
		
		// Process any triggers that we should run.
		triggerSitutations(situationList, terminateList);
				
		// Wrap up the context.
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Plan_Type_Specialist_InvokerENTRY", "Exit: MCIID=" + getInstanceID());
		}
	}
	
	/**
	 * Handle the BenefitAndEligiblityAdapterProcess_IntermediateEvent BO subscriber <b>Plan_Type_Specialist_Invoker</b> event <b>EXIT</b>.  This method executes all of
	 * the logic defined in the monitor model that is associated with this particular event type for the
	 * monitoring context specified. 
	 */
	public void onIE_Plan_Type_Specialist_InvokerEXIT(final EventWrapper event, final MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Plan_Type_Specialist_InvokerEXIT", "Entry: MCIID=" + getInstanceID());
		}
		
		// List of which situations to trigger.
		final java.util.List<SituationReference> situationList = new ArrayList<SituationReference>();
		
		// List of monitoring context to terminate.
		final java.util.List<SituationReference> terminateList = new ArrayList<SituationReference>();
		

		//Set the event we are currently processing.
		setCurrentEvent(event);
		
		
		/* 
		 * Execute the eventHandlers for this event.
		 */
		{
			try {
				
				fireMapMap_69(situationList);
				
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "specialist", "specialist", "fireMapMap_69", "Plan_Type_Specialist_InvokerEXIT/BPELData/wbi:eventNature", null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
														 getCurrentEvent(), logger, LOGGER_NAME);
			}
			
		}
		

		
		
		// Process any triggers that we should run.
		triggerSitutations(situationList, terminateList);
				
		// Wrap up the context.
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,  "onIE_Plan_Type_Specialist_InvokerEXIT", "Exit: MCIID=" + getInstanceID());
		}
	}
	
	/**
	 * This is the method for the map map_59.
	 */
	public void fireMapMap_59(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_59(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				// Maps 55, 59, 62, 66 and 67 read the same ECSParentID path and all write
				// Instance_ID. Whichever of those events is processed last decides the stored
				// value.
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_59(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_BenefitAndEligiblityAdapterProcess_Instance_ID(exprOutput);
			
		} catch (Exception e) {
			// An OMRuntimeException is rethrown unchanged so it is not wrapped twice. Any other
			// Exception is wrapped with the original as its cause. Errors are not caught here and
			// reach the caller's Throwable handler unwrapped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_59(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_67.
	 */
	public void fireMapMap_67(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_67(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_67(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_BenefitAndEligiblityAdapterProcess_Instance_ID(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_67(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_55.
	 */
	public void fireMapMap_55(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_55(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_55(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_BenefitAndEligiblityAdapterProcess_Instance_ID(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_55(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_62.
	 */
	public void fireMapMap_62(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_62(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_62(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_BenefitAndEligiblityAdapterProcess_Instance_ID(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_62(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_66.
	 */
	public void fireMapMap_66(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_66(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_66(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_BenefitAndEligiblityAdapterProcess_Instance_ID(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_66(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_63.
	 */
	public void fireMapMap_63(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_63(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='BenefitEligibilityResponse']/wbi:value/PatientDetails/patientId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				// The path selects the content element named BenefitEligibilityResponse. If the
				// event has no such element, the value comes from whatever getScalarValueOf
				// returns for an absent node.
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='BenefitEligibilityResponse']/wbi:value/PatientDetails/patientId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_63(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_Patient_Id(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_63(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_60.
	 */
	public void fireMapMap_60(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_60(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				// Maps 60 and 61 both write Submission_Process from eventNature. After the EXIT
				// event, the field holds the EXIT event's value instead of the ENTRY one.
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_60(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_Submission_Process(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_60(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_61.
	 */
	public void fireMapMap_61(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_61(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_61(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_Submission_Process(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_61(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_64.
	 */
	public void fireMapMap_64(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_64(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				// Maps 64 and 65 both write View_HT from eventNature, so the later task event
				// overwrites the earlier one.
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_64(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_View_HT(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_64(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_65.
	 */
	public void fireMapMap_65(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_65(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_65(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_View_HT(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_65(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_56.
	 */
	public void fireMapMap_56(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_56(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				// Maps 56 and 58 both write Build_270_Request, so the EXIT event's eventNature
				// replaces the ENTRY event's.
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_56(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_Build_270_Request(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_56(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_58.
	 */
	public void fireMapMap_58(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_58(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_58(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_Build_270_Request(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_58(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_68.
	 */
	public void fireMapMap_68(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_68(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				// Maps 68 and 69 both write Specialist, so the EXIT value replaces the ENTRY
				// value.
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_68(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_Specialist(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_68(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_69.
	 */
	public void fireMapMap_69(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_69(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString).

			final XsString exprOutput;
			{
				java.lang.String inputValue;
	
				inputValue = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String inputValueNVT = inputValue;
				exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(inputValueNVT);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_69(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_Specialist(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_69(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_84.
	 */
	public void fireMapMap_84(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_84(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: 'No'.

			final XsString exprOutput;
			{
				// This map only runs from the TrueTrigger, where it sets IsCoPayNotAvailable to
				// the constant value. map_85 writes the same metric from the FalseTrigger.
				exprOutput = Constants.constant49;
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_84(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_IsCoPayNotAvailable(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_84(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_85.
	 */
	public void fireMapMap_85(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_85(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: be:checkCoPayDeductible(Patient_Id,"Yes").

			final XsString exprOutput;
			{
				java.lang.String patientId, flagValue;
	
				// Both arguments are converted from model types to java.lang.String, because
				// Hipaa271Parse takes and returns plain strings.
				patientId = (java.lang.String)JAXBMarshall.instance.marshall(this.getM_Patient_Id(), java.lang.String.class);
				flagValue = (java.lang.String)JAXBMarshall.instance.marshall(Constants.constant50, java.lang.String.class);
	
				final java.lang.String exprOutputNVT;
				// This is the external check behind be:checkCoPayDeductible. Its result becomes
				// the new IsCoPayNotAvailable value, and anything it throws is wrapped by the
				// catch below.
				exprOutputNVT = Hipaa271Parse.checkCoPayDeductibleAvailableAndPatientValid(patientId, flagValue);
	
				// The plain string result is converted back to XsString, because the setter takes
				// the model type.
				exprOutput = (XsString)JAXBMarshall.instance.unmarshall(exprOutputNVT, XsString.class);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_85(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_IsCoPayNotAvailable(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_85(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_86.
	 */
	public void fireMapMap_86(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_86(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: 'EPO'.

			final XsString exprOutput;
			{
				exprOutput = Constants.constant52;
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_86(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_Plan_Type(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_86(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_87.
	 */
	public void fireMapMap_87(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_87(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: 'HMO'.

			final XsString exprOutput;
			{
				exprOutput = Constants.constant54;
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_87(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_Plan_Type(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_87(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_88.
	 */
	public void fireMapMap_88(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_88(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: 'Other'.

			final XsString exprOutput;
			{
				exprOutput = Constants.constant56;
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_88(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_Plan_Type(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_88(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * This is the method for the map map_57.
	 */
	public void fireMapMap_57(final java.util.List <SituationReference> situationList) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_57(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
		}
		

		try {
			// Expression: fn:concat(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PatientDetails']/wbi:value/firstName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString),"  ",getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PatientDetails']/wbi:value/lastName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", xsString)).

			final XsString exprOutput;
			{
				XsAnyAtomicType arg0 = null;
				XsAnyAtomicType arg1 = null;
				// fnConcat takes two fixed arguments and an array for the rest, so the last name
				// goes in slot 0 of this one-element array.
				XsAnyAtomicType[] arg2 = new XsAnyAtomicType[1];
				java.lang.String firstName;
	
				firstName = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PatientDetails']/wbi:value/firstName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String firstNameNVT = firstName;
				final XsString firstNameNC = XPathFunctionsAndOperators.xsString_PreservingNull(firstNameNVT);
				arg0 = (XsAnyAtomicType)InternalMarshall.instance.marshall(firstNameNC, XsAnyAtomicType.class);
				// The separator is marshalled like the name parts, so all three concat arguments
				// are XsAnyAtomicType.
				arg1 = (XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant57, XsAnyAtomicType.class);
				java.lang.String lastName;
	
				lastName = (java.lang.String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PatientDetails']/wbi:value/lastName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class);
	
				final java.lang.String lastNameNVT = lastName;
				final XsString lastNameNC = XPathFunctionsAndOperators.xsString_PreservingNull(lastNameNVT);
				arg2[0] = (XsAnyAtomicType)InternalMarshall.instance.marshall(lastNameNC, XsAnyAtomicType.class);
	
				// The result is first name, then the separator constant, then last name. For
				// example, "Ann", a two-space separator and "Lee" give "Ann  Lee".
				exprOutput = XPathFunctionsAndOperators.fnConcat(arg0, arg1, arg2);
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "fireMapMap_57(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
			}
			
			// Setting the new status/value.
			this.setM_Patient_Name(exprOutput);
			
		} catch (Exception e) {
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_57(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
		}
	} 
	
	/**
	 * Processes trigger T_TrueTrigger.
	 * 	
	 */
	public XsBoolean triggerT_TrueTrigger(final java.util.List<SituationReference> situationList, final java.util.List <SituationReference> terminateList, final MCInstanceProcessingResult ret) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_TrueTrigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
		
		
		/*
		 * Return value.
		 */
		XsBoolean returnValue = XsBoolean.FALSE; 
		
		
		/*
		 * See if we have been requested to end execution.
		 */
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_TrueTrigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			// Returning FALSE here means the trigger did not fire and its map was not run. The
			// same value is returned when the gating condition is false.
			return XsBoolean.FALSE;
		}
		/* 
		 * First evaluate the conditions for this trigger.
		 */
		if (evaluteGatingConditionT_TrueTrigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "triggerT_TrueTrigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] BenefitAndEligiblityAdapterProcess/TrueTrigger");
			}
			
			
			/*
			 * See if we have been requested to end execution.
			 */
			if (ret.isStopFurtherExecution()) {
				// ret is checked again after the condition, so a stop request set by then still
				// prevents the map from running.
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_TrueTrigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			/*
			 * Execute the simple trigger actions.
			 */             
			{
				try {
					
						// A failure in map_84 is handled inside this block. The trigger still
						// returns TRUE afterwards unless the handler throws, so a TRUE result does
						// not prove the map's value was stored.
						fireMapMap_84(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Is CoPay /Deductible Info Available", "isCoPayNotAvailable", "fireMapMap_84", "'No'", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
																	 getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_TrueTrigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	} 
	
	/**
	 * There is no gating expression, so this always yields TRUE. The try/catch keeps the same
	 * exception contract as the other gating methods.
	 */
	private XsBoolean evaluteGatingConditionT_TrueTrigger() throws OMRuntimeException{
		try{ 
			return XsBoolean.TRUE;  
		} catch(final Exception e) {
			
			// throw the exception along.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
	} 
	
	/**
	 * Processes trigger T_FalseTrigger.
	 * 	
	 */
	public XsBoolean triggerT_FalseTrigger(final java.util.List<SituationReference> situationList, final java.util.List <SituationReference> terminateList, final MCInstanceProcessingResult ret) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_FalseTrigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
		
		
		/*
		 * Return value.
		 */
		XsBoolean returnValue = XsBoolean.FALSE; 
		
		
		/*
		 * See if we have been requested to end execution.
		 */
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_FalseTrigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		/* 
		 * First evaluate the conditions for this trigger.
		 */
		if (evaluteGatingConditionT_FalseTrigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "triggerT_FalseTrigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] BenefitAndEligiblityAdapterProcess/FalseTrigger");
			}
			
			
			/*
			 * See if we have been requested to end execution.
			 */
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_FalseTrigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			/*
			 * Execute the simple trigger actions.
			 */             
			{
				// map_85 failures are handled here. FalseTrigger still returns TRUE unless the
				// handler throws.
				try {
					
						fireMapMap_85(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Is CoPay /Deductible Info Available", "isCoPayNotAvailable", "fireMapMap_85", "be:checkCoPayDeductible(Patient_Id,\"Yes\")", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
																	 getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_FalseTrigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	} 
	
	private XsBoolean evaluteGatingConditionT_FalseTrigger() throws OMRuntimeException{
		try{ 
			return XsBoolean.TRUE;  
		} catch(final Exception e) {
			
			// throw the exception along.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
	} 
	
	/**
	 * Processes trigger T_EPO_Trigger.
	 * 	
	 */
	public XsBoolean triggerT_EPO_Trigger(final java.util.List<SituationReference> situationList, final java.util.List <SituationReference> terminateList, final MCInstanceProcessingResult ret) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_EPO_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
		
		
		/*
		 * Return value.
		 */
		XsBoolean returnValue = XsBoolean.FALSE; 
		
		
		/*
		 * See if we have been requested to end execution.
		 */
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_EPO_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		/* 
		 * First evaluate the conditions for this trigger.
		 */
		if (evaluteGatingConditionT_EPO_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "triggerT_EPO_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] BenefitAndEligiblityAdapterProcess/EPO_Trigger");
			}
			
			
			/*
			 * See if we have been requested to end execution.
			 */
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_EPO_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			/*
			 * Execute the simple trigger actions.
			 */             
			{
				try {
					
						fireMapMap_86(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Plan Type", "Plan_Type", "fireMapMap_86", "'EPO'", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
																	 getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_EPO_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	} 
	
	private XsBoolean evaluteGatingConditionT_EPO_Trigger() throws OMRuntimeException{
		try{
			// Condition: fn:starts-with(Patient_Id,"AMX"). 

			final XsBoolean exprOutput;
			{
				final XsString patientId = this.getM_Patient_Id();
	
				// fnStartsWith tests the stored Patient_Id against the prefix constant, and
				// fnBoolean turns the result into an XsBoolean for the trigger. The condition is
				// evaluated on each call, so it always uses the current Patient_Id.
				exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(patientId, Constants.constant58));
			}
			return exprOutput;
			
		} catch(final Exception e) {
			
			// throw the exception along.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
	} 
	
	/**
	 * Processes trigger T_HMO_Trigger.
	 * 	
	 */
	public XsBoolean triggerT_HMO_Trigger(final java.util.List<SituationReference> situationList, final java.util.List <SituationReference> terminateList, final MCInstanceProcessingResult ret) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_HMO_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
		
		
		/*
		 * Return value.
		 */
		XsBoolean returnValue = XsBoolean.FALSE; 
		
		
		/*
		 * See if we have been requested to end execution.
		 */
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_HMO_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		/* 
		 * First evaluate the conditions for this trigger.
		 */
		if (evaluteGatingConditionT_HMO_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "triggerT_HMO_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] BenefitAndEligiblityAdapterProcess/HMO_Trigger");
			}
			
			
			/*
			 * See if we have been requested to end execution.
			 */
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_HMO_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			/*
			 * Execute the simple trigger actions.
			 */             
			{
				try {
					
						fireMapMap_87(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Plan Type", "Plan_Type", "fireMapMap_87", "'HMO'", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
																	 getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_HMO_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	} 
	
	private XsBoolean evaluteGatingConditionT_HMO_Trigger() throws OMRuntimeException{
		try{
			// Condition: fn:starts-with(Patient_Id,"BMX"). 

			final XsBoolean exprOutput;
			{
				final XsString patientId = this.getM_Patient_Id();
	
				exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(patientId, Constants.constant59));
			}
			return exprOutput;
			
		} catch(final Exception e) {
			
			// throw the exception along.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
	} 
	
	/**
	 * Processes trigger T_Other_Specialist_Trigger.
	 * 	
	 */
	public XsBoolean triggerT_Other_Specialist_Trigger(final java.util.List<SituationReference> situationList, final java.util.List <SituationReference> terminateList, final MCInstanceProcessingResult ret) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Other_Specialist_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
		
		
		/*
		 * Return value.
		 */
		XsBoolean returnValue = XsBoolean.FALSE; 
		
		
		/*
		 * See if we have been requested to end execution.
		 */
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Other_Specialist_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		/* 
		 * First evaluate the conditions for this trigger.
		 */
		if (evaluteGatingConditionT_Other_Specialist_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST , LOGGER_NAME, "triggerT_Other_Specialist_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] BenefitAndEligiblityAdapterProcess/Other_Specialist_Trigger");
			}
			
			
			/*
			 * See if we have been requested to end execution.
			 */
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Other_Specialist_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			/*
			 * Execute the simple trigger actions.
			 */             
			{
				try {
					
						fireMapMap_88(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Plan Type", "Plan_Type", "fireMapMap_88", "'Other'", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
																	 getCurrentEvent(), logger, LOGGER_NAME);
				}
			}
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Other_Specialist_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	} 
	
	private XsBoolean evaluteGatingConditionT_Other_Specialist_Trigger() throws OMRuntimeException{
		try{
			// Condition: fn:starts-with(Patient_Id,"AAA"). 

			final XsBoolean exprOutput;
			{
				final XsString patientId = this.getM_Patient_Id();
	
				// Same rule as the EPO and HMO conditions, with a different prefix constant. More
				// than one of the three triggers can fire only if their prefixes overlap.
				exprOutput = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnStartsWith(patientId, Constants.constant60));
			}
			return exprOutput;
			
		} catch(final Exception e) {
			
			// throw the exception along.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			
			// must chain the other exceptions
			throw new OMRuntimeException(e);
		}
	} 
	
	
	/** 
	 * Completes this monitoring context by updating the MC Instance with the given event.
	 */
	public void complete(final EventWrapper event) throws OMRuntimeException {
		
		
		final String  METHOD = "complete()"; 
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The result of updateMonitoringContext is only logged. The method neither checks it nor
		// returns it.
		int result = updateMonitoringContext(event);

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
		}
		
	}
	
	/**
	 * This method is for all internal use for when the monitoring context needs to be terminated, it should not have anything to do
	 * with the updating of objects stored in persistent storage.  The "complete()" method should be called if the object
	 * should be updated in persistent storage as well as marked as ready for delete.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
		}
		
		// Timers are stopped before the termination time and deletion flag are set. This class
		// holds no timers, so the call is currently a no-op.
		terminateTimers(ret);

		// Set the time in which this MC Instance terminated.
		XsDateTime currentTime = null;
		try {
			// The termination time is taken from the creation time of the event being processed,
			// not from the clock. It falls back to a fresh XsDateTime only if that conversion
			// throws.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			// Unlikely...
			currentTime = new XsDateTime();
		}
		setTerminationTime(currentTime);
		
		// Setup the context for deletion.
		setIsReadyForDeletionWrapperToTrue();
		// Marks the result as terminated after the instance is flagged ready for deletion, so the
		// caller sees both changes together.
		ret.setTerminated(true);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
		}
	}
	
	/**
	 * This method is responsible only for terminating any timers associated with this monitoring context.
	 * It should only be used for internal use. 
	 */
	public void terminateTimers(final MCInstanceProcessingResult ret) throws OMRuntimeException {
		/*
		 * This monitoring context holds no timers.
		 */
	}

	/**
	 * This method allows the user to force the triggering of a situation.
	 * 
	 *  @param situationList
	 *  	The reference to the list of current triggered situations.
	 * 
	 *  @param terminateList
	 *  	The reference to the list of current monitoring context to terminate.
	 * 
	 *  @param situationID
	 *     The local ID of the situation. (Relative to this monitoring context)
	 */
	public void triggerSituation(java.util.List<SituationReference> situationList, java.util.List <SituationReference> terminateList, 
			int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// The cases use the local trigger IDs declared below. An ID with no matching case falls to
		// the empty default, which does nothing and logs nothing.
		switch (situationID) {
			case T_TRUETRIGGER:

				/*
				 * See if we have been requested to end execution.
				 */
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_TRUETRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					// Returning here skips the trigger entirely and does not report the skip as an
					// error.
					return;
				}
				try {
					
						triggerT_TrueTrigger(situationList, terminateList, ret);
						
				} catch (Throwable t) {
					// The last argument is null because TrueTrigger has no gating expression to
					// report. The EPO, HMO and Other cases pass their condition text instead.
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "TrueTrigger", "TrueTrigger", "triggerT_TrueTrigger", null);
					MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret,
																	getCurrentEvent(), logger, LOGGER_NAME);
				}
				break;
					
			case T_FALSETRIGGER:

				/*
				 * See if we have been requested to end execution.
				 */
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_FALSETRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
				try {
					
						triggerT_FalseTrigger(situationList, terminateList, ret);
						
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "FalseTrigger", "FalseTrigger", "triggerT_FalseTrigger", null);
					MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret,
																	getCurrentEvent(), logger, LOGGER_NAME);
				}
				break;
					
			case T_EPO_TRIGGER:

				/*
				 * See if we have been requested to end execution.
				 */
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_EPO_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
				try {
					
						triggerT_EPO_Trigger(situationList, terminateList, ret);
						
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "EPO_Trigger", "EPO_Trigger", "triggerT_EPO_Trigger", "fn:starts-with(Patient_Id,\"AMX\")");
					MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret,
																	getCurrentEvent(), logger, LOGGER_NAME);
				}
				break;
					
			case T_HMO_TRIGGER:

				/*
				 * See if we have been requested to end execution.
				 */
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_HMO_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
				try {
					
						triggerT_HMO_Trigger(situationList, terminateList, ret);
						
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "HMO Trigger", "HMO_Trigger", "triggerT_HMO_Trigger", "fn:starts-with(Patient_Id,\"BMX\")");
					MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret,
																	getCurrentEvent(), logger, LOGGER_NAME);
				}
				break;
					
			case T_OTHER_SPECIALIST_TRIGGER:

				/*
				 * See if we have been requested to end execution.
				 */
				if (ret.isStopFurtherExecution()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_OTHER_SPECIALIST_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return;
				}
				try {
					
						triggerT_Other_Specialist_Trigger(situationList, terminateList, ret);
						
				} catch (Throwable t) {
					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Other Specialist Trigger", "Other_Specialist_Trigger", "triggerT_Other_Specialist_Trigger", "fn:starts-with(Patient_Id,\"AAA\")");
					MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret,
																	getCurrentEvent(), logger, LOGGER_NAME);
				}
				break;
					
		default:
		}
	}
	
	/* 
	 * Local ID that represents the T_TRUETRIGGER trigger.
	 */
	static final int T_TRUETRIGGER = 0;
	
	/* 
	 * Local ID that represents the T_FALSETRIGGER trigger.
	 */
	static final int T_FALSETRIGGER = 1;
	
	/* 
	 * Local ID that represents the T_EPO_TRIGGER trigger.
	 */
	static final int T_EPO_TRIGGER = 2;
	
	/* 
	 * Local ID that represents the T_HMO_TRIGGER trigger.
	 */
	static final int T_HMO_TRIGGER = 3;
	
	/* 
	 * Local ID that represents the T_OTHER_SPECIALIST_TRIGGER trigger.
	 */
	static final int T_OTHER_SPECIALIST_TRIGGER = 4;
	
	/**
	 * Returns the configuration object for this Monitoring Context Instance.
	 */
	public Config getConfig() {
		return this.CONFIG;
	}
	
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = 
		new StaticMCInstanceMetadata("BenefitAndEligiblityAdapterProcess", 
									"BenefitAndEligiblityAdapterProcess", true, "HEALTHCAREPAYER", 
									"DCL_BNFTNDLGBLT_20080730120502");
	
	/**
	 * Returns the metadata object for this Monitoring Context Instance.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// The same metadata object is returned on every call. Its MCI ID is refreshed from the
		// persistent instance ID each time, so earlier callers also see the new ID.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		
		return staticMCInstanceMetadata;
	}
	
	/**
	 * Returns the instance ID for this Monitoring Context Instance.
	 */
	public String getInstanceID() {
		// Renders the persistent numeric ID as text, for example 42 becomes "42". This is the
		// MCIID shown in every trace line.
		return Long.toString( getPersistentInstanceID() );
	}
	
	/**
	 * Returns the framework instance ID for this Monitoring Context Instance.
	 */
	public String getFrameworkInstanceID() {
		// Identical to getInstanceID. The map methods log this value and the handlers log
		// getInstanceID.
		return getInstanceID();
	}
	
	
	/**
	 * Returns the logger prefix used for logging for this Monitoring Context Instance.
	 */
	public String getLoggerPrefix() {
		// Matches the start of LOGGER_NAME and the static logger's name, without the class suffix.
		return "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502";
	}


}
