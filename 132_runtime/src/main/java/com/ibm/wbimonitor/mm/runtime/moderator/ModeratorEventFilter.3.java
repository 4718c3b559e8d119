/*
 * Decides which monitor-model filters match one incoming event and records the outcome on an
 * EventInfoHolder. locateValues first sets the event's extension name, clears the event-for-model
 * flag, then calls a fixed sequence of filter methods. Each call is guarded by the holder's flag
 * and status. After that it checks for a transfer event and marks the run successful. Any
 * Throwable from these steps is logged and stored on the holder, which is also marked as a failed,
 * for-model event. The two static XPath compilers are chosen by the pass-by-reference capability
 * setting.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

/**
 * The superclass has the same simple name as this class, so it is named by its fully qualified
 * name in the extends clause.
 */
@SuppressWarnings("nls")
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Static, so it is shared by every instance; getXPathCompiler returns it when
	 * pass-by-reference is on.
	 */
	private static XPathCompiler xpathCompiler1;
	/**
	 * Returned by getXPathCompiler when pass-by-reference is off, that is, in pass-by-value mode.
	 */
	private static XPathCompiler xpathCompiler2;
	/**
	 * Picks a compiler by the flag alone. For example, true returns xpathCompiler1 and false
	 * returns xpathCompiler2.
	 */
	public XPathCompiler getXPathCompiler(boolean  isPassByReference) {
		if (!isPassByReference) return xpathCompiler2;
		else return xpathCompiler1;
	}

	/*
	 * Runs each event filter in order and records the outcome on the event info holder.
	 */
	public void locateValues(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Method name passed to every logp call below, so entry, exit and failure records share
		// one source method.
		final String METHOD = "locateValues";
		// The level check skips building the log record when FINER tracing is off.
		if (getLogger().isLoggable(WsLevel.FINER))        
			getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,
"Entry");
		
		// Inverts the capability flag. When true, every guard below runs its filter even after an
		// earlier filter has set eventForModel.
		final boolean  PASS_BY_VALUE = !config.getCapabilityConfig().isPassByReference();
		// Reads the extensionName attribute of the first CommonBaseEvent. The String.class
		// argument sets the requested type, and the cast matches it.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",  "HealthcarePayer 2008-07-30T12:05:02Z", String.class));

		// Step 1. Set 'eventForModel' to false to initiate the processing
		eventInfoHolder.setEventForModel(false);

		/*  Step 2: run the filters against the event */
		try {
			// Step 2.a. Run each filter in sequential order; in pass-by-value mode every filter is checked.
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessENTRY(event, eventInfoHolder, config);
			// Each guard follows the same rule. A filter runs only if no earlier filter set
			// eventForModel, or the mode is pass-by-value, and the status is not
			// FAILED_UNKNOWN_CAUSES. For example, in pass-by-reference mode, an ENTRY filter that
			// sets eventForModel makes every later filter skip.
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessEXIT(event, eventInfoHolder, config);
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_BESubmissionModule_IE_ValidationPTProcessFAILURE(event, eventInfoHolder, config);
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY(event, eventInfoHolder, config);
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT(event, eventInfoHolder, config);
			// A filter that sets FAILED_UNKNOWN_CAUSES also stops all later filters, whatever the
			// mode.
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_Alert_Analysis_MC_IE_Alert_Event(event, eventInfoHolder, config);
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesENTRY(event, eventInfoHolder, config);
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesEXIT(event, eventInfoHolder, config);
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityENTRY(event, eventInfoHolder, config);
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityEXIT(event, eventInfoHolder, config);
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskCREATED(event, eventInfoHolder, config);
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(event, eventInfoHolder, config);
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(event, eventInfoHolder, config);
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(event, eventInfoHolder, config);
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY(event, eventInfoHolder, config);
			if ((!(eventInfoHolder.isEventForModel()) || (PASS_BY_VALUE)) 
				&& eventInfoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
			filter_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerEXIT(event, eventInfoHolder, config);
			// Step 2.c. Determine whether the event is a transfer event
			determineIfTransferEvent(event, eventInfoHolder, config);
			// Only RUNNING is promoted to SUCCESS. Any other status left by a filter or by the
			// transfer check is kept as is.
			if (eventInfoHolder.getStatus() == EventDeserializationStatus.RUNNING) eventInfoHolder.setStatus(EventDeserializationStatus.SUCCESS);
		} catch (Throwable e) {
			// The full stack trace is written only at FINE, separately from the SEVERE message.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			// The SEVERE message CWMRT0204E is emitted only if reportFilterFailureInLog(config)
			// allows it. Its arguments are the fixed model identifiers, five empty slots, the
			// event's display key and the stringified exception.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {
					"HealthcarePayer",
					"HealthcarePayer",
					"2008-07-30T12:05:02Z",
/*ARG3:*/					"",
/*ARG4:*/					"",
/*ARG5:*/					"",
/*ARG6:*/					"",
/*ARG7:*/					"",
					event.getEventDisplayKey(), StringUtil.stringify(e)
				});
			// Overwrites any status set by a filter, so the holder ends in the failed state even
			// if the error came from determineIfTransferEvent.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// Keeps the Throwable on the holder so callers can inspect the cause after this method
			// returns without rethrowing.
			eventInfoHolder.setFailureCausingException(e);
			// Sets the flag to true on failure, whatever the filters had set before the Throwable.
			eventInfoHolder.setEventForModel(true);
		}
		
		// Step 4. Log the exit and return.
		if (getLogger().isLoggable(WsLevel.FINER))        
			getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD, "Exit: infoHolder="+eventInfoHolder);
	}
	
}
