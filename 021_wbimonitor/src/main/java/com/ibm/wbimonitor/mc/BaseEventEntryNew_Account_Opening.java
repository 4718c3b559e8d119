/*
 * Filters one incoming monitoring event against a single monitoring context definition, and builds
 * a processing result that carries one sub-result per inbound event definition. filterAndHandle
 * stores the config, tags the event with its extension name, and makes it the current event. It
 * then runs fifteen handlers in a fixed order, catching each one's Throwable so that one failure
 * does not block the rest. listWPSProcessInstances and listTransferredWPSProcessInstances first
 * check that the fragment's process template name and valid-from string match. Only then do they
 * call the protected correlation hooks, which return empty lists unless overridden.
 * setMetricDefaults gives every metric and stopwatch of a new context its starting value.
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

public abstract class BaseEventEntryNew_Account_Opening extends EventEntryLogic {

	/**
	 * Static and shared by all instances, starting at 1. The first instance created takes 1 and
	 * the second takes 2.
	 */
	public static int counter = 1;
	// Each instance takes the next number so that its logger name is unique.
	private int entryCount = BaseEventEntryNew_Account_Opening.counter++;
	/**
	 * Field initializers run in declaration order, so entryCount is already set when this suffix
	 * is appended. The third instance, for example, gets a name ending in ":3".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening:" + entryCount;
	/**
	 * One logger, with a message resource bundle, is shared by every instance. LOGGER_NAME is only
	 * passed as the source-class argument of logp and the exception handler, so each instance's
	 * log records can be told apart.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Stays null until filterAndHandle runs, then holds the config from the most recent call.
	 */
	private Config config = null;

	/**
	 * Returns true if the fragment's event comes from the NewAccountOpening process template with the expected valid-from date.
	 */
	private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fragmentEntry) throws OMRuntimeException {
		// Both conditions must hold, and && short-circuits, so the valid-from path is not read
		// when the template name differs. Each value is read from the fragment's cached event
		// wrapper and compared by general equality with a fixed literal. The model-identifier
		// string goes with every lookup. The outer fnBoolean and XsBoolean wrapping leaves the
		// result of the && unchanged.
		return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), new XsString("NewAccountOpening"))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), new XsString("Tue 2010-03-09 14:10:57.000"))).toBoolean())).toBoolean();
	}

	/**
	 * Returns the process instance IDs to which the fragment is correlated. This default returns an empty list.
	 *
	 * @param fragmentEntry
	 *            The incoming fragment.
	 * @return a list of process instance IDs; empty when there are none.
	 */
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		// Arrays.asList over an empty array gives a fixed-size list, so a caller that tries to add
		// to this result gets an UnsupportedOperationException.
		return Arrays.asList(new Long[0]);
	}
	
	/**
	 * Same empty fixed-size default as the hook above, but for instances transferred to this
	 * definition. A subclass overrides it to supply real IDs.
	 */
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		return Arrays.asList(new Long[0]);
	}
	
	/**
	 * Returns the process instances to which the fragment is correlated, or an empty list if the fragment does not belong to this MC definition.
	 *
	 * @param fragmentEntry
	 *            The incoming fragment.
	 * @return a list of process instance IDs; empty when there are none.
	 */
	public List<Long> listWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		// The template check gates the hook. A fragment from a different template, or with a
		// different valid-from string, yields an empty list without the correlation hook being
		// called.
		if (isFragmentEntryForThisMCDefinition(fragmentEntry))
			return correlateTransferEventToInstances(fragmentEntry);
		else
			return Arrays.asList(new Long[0]);
	}
	
	/**
	 * Same gate as listWPSProcessInstances, but it delegates to the transferred-instance hook
	 * instead.
	 */
	public List<Long> listTransferredWPSProcessInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		if (isFragmentEntryForThisMCDefinition(fragmentEntry))
			return correlateTransferEventToTransferredInstances(fragmentEntry);
		else
			return Arrays.asList(new Long[0]);
	}

	/**
	 * Returns null until filterAndHandle has been called at least once. After that it returns the
	 * config passed to the latest call.
	 */
	public Config getConfig() {
		return config;
	}

	/**
	 * Fixed identifier, matching the id passed to MCDefinitionExecutionInformation in
	 * filterAndHandle.
	 */
	public String getMCDefinitionID() {
		return "New_Account_Opening";
	}

	/**
	 * Same prefix that begins both the static logger name and LOGGER_NAME.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824";
	}
	
	/**
	 * Every metric and stopwatch of the context is created here, so later handlers find each one
	 * present. Most start as null. Is_STP, Is_Processed, Application_Status and LOB start from
	 * named model constants, and the two clocks start at a zero duration.
	 */
	protected void setMetricDefaults(BaseNew_Account_Opening monitoringContext) throws OMRuntimeException {
		monitoringContext.createM_New_Account_Opening_Instance_ID(null);
		monitoringContext.createM_Add_Applicant_Process(null);
		monitoringContext.createM_Decide_Application(null);
		monitoringContext.createM_Configure_Product_Process(null);
		monitoringContext.createM_Submit_And_Arrangement_Process(null);
		monitoringContext.createM_Activate_Arrangement_Process(null);
		monitoringContext.createM_Notify_Customer_Process(null);
		monitoringContext.createM_Initiation_By_Role(null);
		monitoringContext.createM_Accepted_OR_Rejected_Value(null);
		monitoringContext.createM_Verification_Status(null);
		monitoringContext.createM_Application_Number(null);
		monitoringContext.createM_Application_Date(null);
		monitoringContext.createM_Customer_Id(null);
		monitoringContext.createM_Account_Type(null);
		monitoringContext.createM_First_Name(null);
		monitoringContext.createM_Last_Name(null);
		monitoringContext.createM_Customer_Name(null);
		// These four metrics take shared constants rather than null, so they hold a value before
		// any event has set them.
		monitoringContext.createM_Is_STP(Constants.constant18);
		monitoringContext.createM_Is_Processed(Constants.constant16);
		monitoringContext.createM_Application_Status(Constants.constant28);
		monitoringContext.createM_Account_Number(null);
		monitoringContext.createM_Notification_Message(null);
		monitoringContext.createM_State(null);
		monitoringContext.createM_LOB(Constants.constant29);
		// Both stopwatches begin at XsDuration.ZERO, so accumulated time counts from nothing
		// rather than from null.
		monitoringContext.createSW_Turnaround_Time_Clock(XsDuration.ZERO);
		monitoringContext.createSW_Process_Time_Clock(XsDuration.ZERO);
    }

	/**
	 * Returns a result holding one IEDefinitionProcessingResult per handler, in call order,
	 * whether or not any handler failed.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		// Stored first, so getConfig already returns this config while the handlers run.
		this.config = config;
		// Takes the extensionName attribute of the first CommonBaseEvent ([1] is 1-based in XPath)
		// and sets it on the wrapper before any handler reads the event.
		event.setExtensionName(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
		final String METHOD = "filterAndHandle";
		// The execution information pairs the definition's display name and id with the event's
		// batch and display keys, so every sub-result can be traced back to this event.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("New Account Opening", "New_Account_Opening", event.getEventBatchKey(), event.getEventDisplayKey()));
		// The level check keeps the string concatenation from running when FINER logging is off.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);
		// Must come before the handlers, because each catch block passes getCurrentEvent() to the
		// exception handler.
		setCurrentEvent(event);
		// This method sets the filtering status only here. The handlers receive their own
		// sub-results, not ret.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		/**
		 * Each IED gets its own IEDefinitionProcessingResult and its handler 'fh<n>' is run; a failure in one handler is reported and does not stop the others.
		 */
		IEDefinitionExecutionInformation executionInformation_1 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "New Account OpeningEXIT", "New_Account_OpeningEXIT");
		// Each sub-result shares the parent's execution information and adds its own display name
		// and id.
		IEDefinitionProcessingResult ieDefProcessingResult_New_Account_OpeningEXIT_1 = new IEDefinitionProcessingResult(executionInformation_1);
		// Added to ret before the handler runs, so a handler that throws still leaves its
		// sub-result in the returned list.
		ret.addIEDefinitionResult(ieDefProcessingResult_New_Account_OpeningEXIT_1);
		try {
			// The event and this handler's sub-result are the only arguments. Any state the
			// handler needs beyond them comes from the current event and config set above.
			fh1(event, ieDefProcessingResult_New_Account_OpeningEXIT_1);
		} catch (Throwable t) {
			// Catching Throwable covers Errors as well as exceptions. The handler gets this
			// handler's execution information and sub-result, so the failure is recorded against
			// that event definition alone before the next handler runs.
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_1, ieDefProcessingResult_New_Account_OpeningEXIT_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Each remaining block follows the same pattern: build the execution information, create
		// and register the sub-result, then call the handler inside its own try.
		IEDefinitionExecutionInformation executionInformation_2 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Add ApplicantENTRY", "Add_ApplicantENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult_Add_ApplicantENTRY_1 = new IEDefinitionProcessingResult(executionInformation_2);
		ret.addIEDefinitionResult(ieDefProcessingResult_Add_ApplicantENTRY_1);
		try {
			fh2(event, ieDefProcessingResult_Add_ApplicantENTRY_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_2, ieDefProcessingResult_Add_ApplicantENTRY_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation_3 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Add ApplicantEXIT", "Add_ApplicantEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult_Add_ApplicantEXIT_1 = new IEDefinitionProcessingResult(executionInformation_3);
		ret.addIEDefinitionResult(ieDefProcessingResult_Add_ApplicantEXIT_1);
		try {
			fh3(event, ieDefProcessingResult_Add_ApplicantEXIT_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_3, ieDefProcessingResult_Add_ApplicantEXIT_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation_4 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Decide ApplicationENTRY", "Decide_ApplicationENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult_Decide_ApplicationENTRY_1 = new IEDefinitionProcessingResult(executionInformation_4);
		ret.addIEDefinitionResult(ieDefProcessingResult_Decide_ApplicationENTRY_1);
		try {
			fh4(event, ieDefProcessingResult_Decide_ApplicationENTRY_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_4, ieDefProcessingResult_Decide_ApplicationENTRY_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation_5 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Decide ApplicationEXIT", "Decide_ApplicationEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult_Decide_ApplicationEXIT_1 = new IEDefinitionProcessingResult(executionInformation_5);
		ret.addIEDefinitionResult(ieDefProcessingResult_Decide_ApplicationEXIT_1);
		try {
			fh5(event, ieDefProcessingResult_Decide_ApplicationEXIT_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_5, ieDefProcessingResult_Decide_ApplicationEXIT_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation_6 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Configure Product ENTRY", "Configure_Product_ENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult_Configure_Product_ENTRY_1 = new IEDefinitionProcessingResult(executionInformation_6);
		ret.addIEDefinitionResult(ieDefProcessingResult_Configure_Product_ENTRY_1);
		try {
			fh6(event, ieDefProcessingResult_Configure_Product_ENTRY_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_6, ieDefProcessingResult_Configure_Product_ENTRY_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation_7 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Configure Product EXIT", "Configure_Product_EXIT");
		IEDefinitionProcessingResult ieDefProcessingResult_Configure_Product_EXIT_1 = new IEDefinitionProcessingResult(executionInformation_7);
		ret.addIEDefinitionResult(ieDefProcessingResult_Configure_Product_EXIT_1);
		try {
			fh7(event, ieDefProcessingResult_Configure_Product_EXIT_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_7, ieDefProcessingResult_Configure_Product_EXIT_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation_8 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Submit And Accept ArrangementENTRY", "Submit_And_Accept_ArrangementENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult_Submit_And_Accept_ArrangementENTRY_1 = new IEDefinitionProcessingResult(executionInformation_8);
		ret.addIEDefinitionResult(ieDefProcessingResult_Submit_And_Accept_ArrangementENTRY_1);
		try {
			fh8(event, ieDefProcessingResult_Submit_And_Accept_ArrangementENTRY_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_8, ieDefProcessingResult_Submit_And_Accept_ArrangementENTRY_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation_9 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Submit And Accept ArrangementEXIT", "Submit_And_Accept_ArrangementEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult_Submit_And_Accept_ArrangementEXIT_1 = new IEDefinitionProcessingResult(executionInformation_9);
		ret.addIEDefinitionResult(ieDefProcessingResult_Submit_And_Accept_ArrangementEXIT_1);
		try {
			fh9(event, ieDefProcessingResult_Submit_And_Accept_ArrangementEXIT_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_9, ieDefProcessingResult_Submit_And_Accept_ArrangementEXIT_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation_10 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Activate ArrangementENTRY", "Activate_ArrangementENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult_Activate_ArrangementENTRY_1 = new IEDefinitionProcessingResult(executionInformation_10);
		ret.addIEDefinitionResult(ieDefProcessingResult_Activate_ArrangementENTRY_1);
		try {
			fh10(event, ieDefProcessingResult_Activate_ArrangementENTRY_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_10, ieDefProcessingResult_Activate_ArrangementENTRY_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation_11 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Activate ArrangementEXIT", "Activate_ArrangementEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult_Activate_ArrangementEXIT_1 = new IEDefinitionProcessingResult(executionInformation_11);
		ret.addIEDefinitionResult(ieDefProcessingResult_Activate_ArrangementEXIT_1);
		try {
			fh11(event, ieDefProcessingResult_Activate_ArrangementEXIT_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_11, ieDefProcessingResult_Activate_ArrangementEXIT_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation_12 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Notify CustomerENTRY", "Notify_CustomerENTRY");
		IEDefinitionProcessingResult ieDefProcessingResult_Notify_CustomerENTRY_1 = new IEDefinitionProcessingResult(executionInformation_12);
		ret.addIEDefinitionResult(ieDefProcessingResult_Notify_CustomerENTRY_1);
		try {
			fh12(event, ieDefProcessingResult_Notify_CustomerENTRY_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_12, ieDefProcessingResult_Notify_CustomerENTRY_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		IEDefinitionExecutionInformation executionInformation_13 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Notify CustomerEXIT", "Notify_CustomerEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult_Notify_CustomerEXIT_1 = new IEDefinitionProcessingResult(executionInformation_13);
		ret.addIEDefinitionResult(ieDefProcessingResult_Notify_CustomerEXIT_1);
		try {
			fh13(event, ieDefProcessingResult_Notify_CustomerEXIT_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_13, ieDefProcessingResult_Notify_CustomerEXIT_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The reply-exit definition runs after all the step entry and exit handlers, second to
		// last in the order.
		IEDefinitionExecutionInformation executionInformation_14 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "New Account OpeningReplyEXIT", "New_Account_OpeningReplyEXIT");
		IEDefinitionProcessingResult ieDefProcessingResult_New_Account_OpeningReplyEXIT_1 = new IEDefinitionProcessingResult(executionInformation_14);
		ret.addIEDefinitionResult(ieDefProcessingResult_New_Account_OpeningReplyEXIT_1);
		try {
			fh14(event, ieDefProcessingResult_New_Account_OpeningReplyEXIT_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_14, ieDefProcessingResult_New_Account_OpeningReplyEXIT_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The last handler. Its sub-result is the final entry added to ret.
		IEDefinitionExecutionInformation executionInformation_15 = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Approval Path Initiated Event", "Approval_Path_Initiated_Event");
		IEDefinitionProcessingResult ieDefProcessingResult_Approval_Path_Initiated_Event_1 = new IEDefinitionProcessingResult(executionInformation_15);
		ret.addIEDefinitionResult(ieDefProcessingResult_Approval_Path_Initiated_Event_1);
		try {
			fh15(event, ieDefProcessingResult_Approval_Path_Initiated_Event_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config,t, executionInformation_15, ieDefProcessingResult_Approval_Path_Initiated_Event_1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Returned even when every handler threw, since each failure was caught and recorded in
		// its own sub-result.
		return ret;
	}

}
