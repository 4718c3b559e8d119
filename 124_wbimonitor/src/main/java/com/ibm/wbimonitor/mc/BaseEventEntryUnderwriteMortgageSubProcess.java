/*
 * Runs one incoming event through a fixed sequence of seventeen filter-and-handle steps, fh1 to
 * fh17, and collects each step's outcome in a single MCDefinitionProcessingResult; it also decides
 * which process instances a fragment entry refers to. filterAndHandle is the main path: it stores
 * the Config, tags the event with its extension name, makes it the current event and then calls
 * each step in turn. Every step gets its own result object, which is added before the step runs,
 * and its own catch block, so a failing step is recorded and the rest still run. The listing
 * methods first check the event's process template and then delegate to two protected correlation
 * hooks. setMetricDefaults gives a monitoring context object its starting metric values.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryUnderwriteMortgageSubProcess
	extends
		EventEntryLogic {
	/**
	 * Shared by all instances and advanced once per construction, so the first instance gets
	 * entryCount 1, the second gets 2, and so on.
	 */
	public static int counter=1;
	
	private int entryCount = counter++;
	/**
	 * Per-instance source name for log records, so that the third instance logs as the class name
	 * followed by ":3" and output from different instances can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess" + ":" + entryCount;
	/**
	 * A single logger shared by every instance, bound to the runtime messages resource bundle; the
	 * per-instance LOGGER_NAME is passed to logp separately.
	 */
	private static Logger logger = 
	    Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until filterAndHandle first runs; each later call replaces it with that call's
	 * Config.
	 */
	private Config config = null;
	// START FRAGMENT CORRELATION CODE GENERATION
	private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fe) throws OMRuntimeException {
		
		// True only when both string checks pass: the event's processTemplateName must equal
		// "UnderwriteMortgage", and its processTemplateValidFrom must equal the fixed valid-from
		// string. Both values come from the fragment's cached event wrapper. If either comparison
		// fails, the entry is treated as belonging to a different definition.
		return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) fe.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), new XsString("UnderwriteMortgage"))).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) fe.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), new XsString("Thu 2009-10-01 13:06:47.000"))).toBoolean())).toBoolean();
	}

	

	/**
	 * Default hook that correlates with no instances; a subclass can override it. Arrays.asList
	 * over an empty array returns a fixed-size list, so callers that try to add to it get
	 * UnsupportedOperationException.
	 */
	protected  List<Long> correlateTransferEventToInstances(FragmentEntry fe) throws OMRuntimeException {
		
		return Arrays.asList(new Long[]{});
	}	

	/**
	 * Same empty, fixed-size default as the hook above, but for instances that a transfer event
	 * moved.
	 */
	protected  List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fe) throws OMRuntimeException {
		
		return Arrays.asList(new Long[]{});
	}	
	
	// END FRAGMENT CORRELATION CODE GENERATION
	
	/** List the process instances that are relevant to this event.
	 *  @param  fe
	 *     the fragment entry to correlate
	 *  @return  
	 *     a list of zero or more WPS process instances that are relevant to this event.
	 *  @throws OMRuntimeException  */
	public List<Long> listWPSProcessInstances(FragmentEntry fe) throws OMRuntimeException {
		// The template check guards the hook, so entries for other process templates never reach
		// correlation and get an empty list.
		if(isFragmentEntryForThisMCDefinition(fe)){
			return correlateTransferEventToInstances(fe);
		}
		// return an empty list
		return Arrays.asList(new Long[]{});
	}

	/** List TRANSFERRED WPS process instances that are relevant to this event.
	 *  @param  fe
	 *     the fragment entry to correlate
	 *  @return  a list of zero or more instances that WERE TRANSFERRED according to this transfer event
	 *  @throws OMRuntimeException  */
	public List<Long> listTransferredWPSProcessInstances(FragmentEntry fe) throws OMRuntimeException {
		// Uses the same template guard as listWPSProcessInstances, but delegates to the
		// transferred-instance hook.
		if(isFragmentEntryForThisMCDefinition(fe)){
			return correlateTransferEventToTransferredInstances(fe);
		}
		// return an empty list if the fragment entry is not for this MC definition
		return Arrays.asList(new Long[]{});
	}
	
	
	/**
	 * Returns null before the first filterAndHandle call; afterwards it returns the Config passed
	 * to the most recent call.
	 */
	public Config getConfig(){
		return this.config;
	}


	/**
	 * Must match the definition name passed to MCDefinitionExecutionInformation in
	 * filterAndHandle, since both identify the same definition.
	 */
	public String getMCDefinitionID(){
		return "UnderwriteMortgageSubProcess";
	}

	/**
	 * The same string that begins the logger names above, without their ".mc" class suffix.
	 */
	public String getLoggerPrefix(){
		return "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852";
	}

	/**
	 * Explicitly sets every metric of the monitoring context to its default value.
	 */
	protected void setMetricDefaults(BaseUnderwriteMortgageSubProcess m) throws OMRuntimeException{
		// Nearly every metric defaults to null; only the period, the rate and the two durations
		// below get values.
		m.createM_UnderwriteMortgageSubProcess_Instance_ID(null); //set default to null;
		m.createM_Approval_Status(null); //set default to null;
		m.createM_Reject_Time(null); //set default to null;
		m.createM_Approve_Time(null); //set default to null;
		m.createM_Request_Number(null); //set default to null;
		m.createM_Mortgage_Type(null); //set default to null;
		m.createM_Approved_Mortgage_Amount(null); //set default to null;
		m.createM_Monthly_Payment(null); //set default to null;
		// Period and rate take their defaults from shared Constants fields rather than literals,
		// so these values are changed in Constants.
		m.createM_Period(Constants.constant52);
		m.createM_Rate_Of_Interest(Constants.constant51);
		// Both working-duration metrics start at zero length, not null, so later time arithmetic
		// begins from zero.
		m.createSW_Approve_Mortgage_Working_Duration(XsDuration.ZERO);
		m.createSW_Approve_Mortgage_Working_Duration_For_KPI(XsDuration.ZERO);
	}

	/** Filter and Handle the given CommonBaseEvent.
	 *  @param event
	 *     the CommonBaseEvent to execute the MC definition on
	 *  @param config
	 *     a subset of configuration parameters to run with
	 *  @return an MCDefinitionProcessingResult object
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		
		// Stored first so that getConfig returns this call's configuration while the steps below
		// run.
		this.config = config;
		// The extension name comes from the extensionName attribute of the first CommonBaseEvent
		// in the batch and is written back onto the wrapper before any step reads it.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName","MortgageRefinancingMM 2009-10-30T11:38:52Z",String.class));
		
		final String METHOD = "filterAndHandle";
		// The definition name is passed twice, together with the event's batch and display keys,
		// so every step result below can be traced to this event.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", event.getEventBatchKey(), event.getEventDisplayKey()));
		// The level check means the "Entry" message string is only built when FINER logging is on.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry: event=" + event);
		}
		
		// Must happen before any step runs, because the catch blocks pass getCurrentEvent() to the
		// exception handler.
		setCurrentEvent(event);
		// The only place this method sets the filtering status; it does not change it again before
		// returning.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		// Each step follows the same pattern: build its execution information under ret's
		// definition info, wrap it in a result, and add that result to ret before running the
		// step. A step that throws therefore still leaves its entry in ret. The two name strings
		// differ only in that spaces become underscores.
		IEDefinitionExecutionInformation fh1ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "UnderwriteMortgageSubProcessENTRY", "UnderwriteMortgageSubProcessENTRY");
		IEDefinitionProcessingResult fh1Ret = new IEDefinitionProcessingResult(fh1ExecutionInformation);
		ret.addIEDefinitionResult(fh1Ret);
		
		try {
			// This first step is the entry step for the sub-process.
			fh1(event, fh1Ret);
		} catch (Throwable t) {
			// Catching Throwable, not just exceptions, keeps one failing step from skipping the
			// later ones; the handler records the failure against this step's result only.
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh1ExecutionInformation, fh1Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		// Sub-process exit step; it runs even if the entry step failed.
		IEDefinitionExecutionInformation fh2ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "UnderwriteMortgageSubProcessEXIT", "UnderwriteMortgageSubProcessEXIT");
		IEDefinitionProcessingResult fh2Ret = new IEDefinitionProcessingResult(fh2ExecutionInformation);
		ret.addIEDefinitionResult(fh2Ret);
		
		try {
			fh2(event, fh2Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh2ExecutionInformation, fh2Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		// Step keyed to a change in the communication request; as with every step, its result is
		// kept separately in ret.
		IEDefinitionExecutionInformation fh3ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "SendCommunicationRequestCHANGED", "SendCommunicationRequestCHANGED");
		IEDefinitionProcessingResult fh3Ret = new IEDefinitionProcessingResult(fh3ExecutionInformation);
		ret.addIEDefinitionResult(fh3Ret);
		
		try {
			fh3(event, fh3Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh3ExecutionInformation, fh3Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		// Steps fh4 to fh13 each cover one state of the "Approve Mortgage" activity: entry, exit,
		// expired, failed, completed, retried, skipped, skipped on exit condition, stopped and
		// terminated.
		IEDefinitionExecutionInformation fh4ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve MortgageENTRY", "Approve_MortgageENTRY");
		IEDefinitionProcessingResult fh4Ret = new IEDefinitionProcessingResult(fh4ExecutionInformation);
		ret.addIEDefinitionResult(fh4Ret);
		
		try {
			fh4(event, fh4Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh4ExecutionInformation, fh4Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		IEDefinitionExecutionInformation fh5ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve MortgageEXIT", "Approve_MortgageEXIT");
		IEDefinitionProcessingResult fh5Ret = new IEDefinitionProcessingResult(fh5ExecutionInformation);
		ret.addIEDefinitionResult(fh5Ret);
		
		try {
			fh5(event, fh5Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh5ExecutionInformation, fh5Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		// The expired step, like every step, runs whether or not the entry and exit steps
		// succeeded.
		IEDefinitionExecutionInformation fh6ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve MortgageEXPIRED", "Approve_MortgageEXPIRED");
		IEDefinitionProcessingResult fh6Ret = new IEDefinitionProcessingResult(fh6ExecutionInformation);
		ret.addIEDefinitionResult(fh6Ret);
		
		try {
			fh6(event, fh6Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh6ExecutionInformation, fh6Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		IEDefinitionExecutionInformation fh7ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve MortgageFAILED", "Approve_MortgageFAILED");
		IEDefinitionProcessingResult fh7Ret = new IEDefinitionProcessingResult(fh7ExecutionInformation);
		ret.addIEDefinitionResult(fh7Ret);
		
		try {
			fh7(event, fh7Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh7ExecutionInformation, fh7Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		IEDefinitionExecutionInformation fh8ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve MortgageFCOMPLETED", "Approve_MortgageFCOMPLETED");
		IEDefinitionProcessingResult fh8Ret = new IEDefinitionProcessingResult(fh8ExecutionInformation);
		ret.addIEDefinitionResult(fh8Ret);
		
		try {
			fh8(event, fh8Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh8ExecutionInformation, fh8Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		IEDefinitionExecutionInformation fh9ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve MortgageFRETRIED", "Approve_MortgageFRETRIED");
		IEDefinitionProcessingResult fh9Ret = new IEDefinitionProcessingResult(fh9ExecutionInformation);
		ret.addIEDefinitionResult(fh9Ret);
		
		try {
			fh9(event, fh9Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh9ExecutionInformation, fh9Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		// The two skipped variants, plain and on an exit condition, are separate steps with
		// separate results.
		IEDefinitionExecutionInformation fh10ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve MortgageSKIPPED", "Approve_MortgageSKIPPED");
		IEDefinitionProcessingResult fh10Ret = new IEDefinitionProcessingResult(fh10ExecutionInformation);
		ret.addIEDefinitionResult(fh10Ret);
		
		try {
			fh10(event, fh10Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh10ExecutionInformation, fh10Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		IEDefinitionExecutionInformation fh11ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE");
		IEDefinitionProcessingResult fh11Ret = new IEDefinitionProcessingResult(fh11ExecutionInformation);
		ret.addIEDefinitionResult(fh11Ret);
		
		try {
			fh11(event, fh11Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh11ExecutionInformation, fh11Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		IEDefinitionExecutionInformation fh12ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve MortgageSTOPPED", "Approve_MortgageSTOPPED");
		IEDefinitionProcessingResult fh12Ret = new IEDefinitionProcessingResult(fh12ExecutionInformation);
		ret.addIEDefinitionResult(fh12Ret);
		
		try {
			fh12(event, fh12Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh12ExecutionInformation, fh12Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		IEDefinitionExecutionInformation fh13ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approve MortgageTERMINATED", "Approve_MortgageTERMINATED");
		IEDefinitionProcessingResult fh13Ret = new IEDefinitionProcessingResult(fh13ExecutionInformation);
		ret.addIEDefinitionResult(fh13Ret);
		
		try {
			fh13(event, fh13Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh13ExecutionInformation, fh13Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		// Steps fh14 to fh17 cover entry to and exit from the two status-update activities,
		// approved first and then rejected.
		IEDefinitionExecutionInformation fh14ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Update Status To ApprovedENTRY", "Update_Status_To_ApprovedENTRY");
		IEDefinitionProcessingResult fh14Ret = new IEDefinitionProcessingResult(fh14ExecutionInformation);
		ret.addIEDefinitionResult(fh14Ret);
		
		try {
			fh14(event, fh14Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh14ExecutionInformation, fh14Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		IEDefinitionExecutionInformation fh15ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Update Status To ApprovedEXIT", "Update_Status_To_ApprovedEXIT");
		IEDefinitionProcessingResult fh15Ret = new IEDefinitionProcessingResult(fh15ExecutionInformation);
		ret.addIEDefinitionResult(fh15Ret);
		
		try {
			fh15(event, fh15Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh15ExecutionInformation, fh15Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		// The rejected-status steps come after the approved-status steps; keeping this order keeps
		// the order of results in ret.
		IEDefinitionExecutionInformation fh16ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Update Status To RejectedENTRY", "Update_Status_To_RejectedENTRY");
		IEDefinitionProcessingResult fh16Ret = new IEDefinitionProcessingResult(fh16ExecutionInformation);
		ret.addIEDefinitionResult(fh16Ret);
		
		try {
			fh16(event, fh16Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh16ExecutionInformation, fh16Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		IEDefinitionExecutionInformation fh17ExecutionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Update Status To RejectedEXIT", "Update_Status_To_RejectedEXIT");
		IEDefinitionProcessingResult fh17Ret = new IEDefinitionProcessingResult(fh17ExecutionInformation);
		ret.addIEDefinitionResult(fh17Ret);
		
		try {
			fh17(event, fh17Ret);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, fh17ExecutionInformation, fh17Ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		
		// ret holds seventeen step results in call order, fh1 first, whatever each step's outcome.
		return ret;
	}
}
