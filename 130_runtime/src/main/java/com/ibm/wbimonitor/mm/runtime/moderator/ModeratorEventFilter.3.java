/*
 * Decides whether one inbound event belongs to this monitor model by running a fixed, ordered
 * chain of per-event filter methods over it. The info holder is the state they share: it carries
 * the deserialization status and the event-for-model flag. Before every filter call the method
 * re-reads both values, so whatever a filter writes there decides whether later filters run. After
 * the chain, a transfer-event check runs and the status is finalised. Any throwable is turned into
 * a failed status with its cause recorded. A separate accessor picks one of two class-wide XPath
 * compilers according to the pass-by-reference setting.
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
 * Specialises the shared moderator filter for one model by overriding locateValues; the filter
 * methods and helpers it calls are inherited or defined alongside it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	
  	/**
  	 * Chooses a compiler by the flag alone: false returns xpathCompiler2 and true returns
  	 * xpathCompiler1, with no other state consulted.
  	 */
  	public XPathCompiler getXPathCompiler(boolean passByReference) {
		if (!passByReference) {
			return xpathCompiler2;
		}
		return xpathCompiler1;
	}
  
	/**
	 * Static, so both compilers are shared by every instance of this filter and by every event
	 * they process, rather than held per event.
	 */
	private static XPathCompiler xpathCompiler1;
	private static XPathCompiler xpathCompiler2;
	
	/**
	 * Runs the model's event filters over the event and records the final
	 * deserialization status in the info holder.
	 * @param event Wrapper for the event (with its raw XML)
	 * @param infoHolder information about this event, including the final status
	 *        of attempting to deserialize it.
	 * @param config Customisable behaviour of the moderator
	 */
	 @Override
	public void locateValues(EventWrapper event, EventInfoHolder infoHolder, Config config) {

		// Method name passed to every logp call below, so entry, exit, stack and SEVERE records
		// all carry the same method tag.
		final String METHOD = "locateValues";
		// The level check comes before the call, so the entry record is only written when FINER
		// tracing is on.
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry");
		}

		// Without pass-by-reference every filter is run, even once the event is claimed for the model
		final boolean checkAllFilters = !config.getCapabilityConfig().isPassByReference(); 

		// Collect the extension name
		event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); 

		// Each event starts unclaimed, so the first guard below always lets the ENTRY filter run
		// unless the status is already FAILED_UNKNOWN_CAUSES. The flag is reset here, not left
		// from any earlier value in the holder.
		infoHolder.setEventForModel(false);
 		try {

				// Every filter call uses the same guard. Run if the event is not yet claimed, or
				// if all filters must run; and in either case, only if the status is not
				// FAILED_UNKNOWN_CAUSES. Example: with pass-by-reference on, checkAllFilters is
				// false; if this ENTRY filter sets the flag true, every later guard is false and
				// no other filter runs. With pass-by-reference off, later filters still run after
				// a claim. Only a FAILED_UNKNOWN_CAUSES status stops them.
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessENTRY(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessEXIT(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_InitiateMortgageRefinancingRequestCHANGED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingRequestFormCHANGED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestENTRY(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestEXIT(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestWI_CREATED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingENTRY(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_Initiate_Mortgage_RefinancingEXIT(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsENTRY(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsEXIT(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageENTRY(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageEXIT(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					// Filters named for CollateMortgageDetailsSubProcess follow the main-process
					// ones. The order of the calls is the order in which filters get a chance to
					// claim the event under pass-by-reference.
					filter_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXPIRED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFAILED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFCOMPLETED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreFRETRIED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSTOPPED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreTERMINATED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusENTRY(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusEXIT(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					// Filters named for UnderwriteMortgageSubProcess come next, guarded the same
					// way. Moving one earlier changes which filter claims an event first when
					// pass-by-reference is on.
					filter_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessENTRY(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXIT(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXPIRED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFAILED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFRETRIED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedENTRY(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedEXIT(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedENTRY(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_RejectedEXIT(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					// The last three filters, named for InitiateMortgageRefinancingSubProcess, end
					// the chain. Any filter added later needs the same guard, or it would run
					// after a claim or after a failure.
					filter_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListEXIT(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_CREATED(event, infoHolder, config);
				}
	 
				if ((! infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus()!=EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
					filter_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_DELETED(event, infoHolder, config);
				}
	 

			// Runs once after the whole chain with no guard. It is called whether or not any
			// filter claimed the event, and even when the status is FAILED_UNKNOWN_CAUSES.
			// Anything it throws lands in the catch below.
			determineIfTransferEvent(event, infoHolder, config);

			// Only a status still at RUNNING is promoted to SUCCESS. Any other value a filter or
			// the transfer check left, such as FAILED_UNKNOWN_CAUSES, is kept as it is.
			if (infoHolder.getStatus() == EventDeserializationStatus.RUNNING) {
				infoHolder.setStatus(EventDeserializationStatus.SUCCESS);
			}

		} catch (Throwable t) {
			// The full throwable goes to the trace only at FINE, separate from the SEVERE message
			// that follows.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			// The SEVERE message is written only when SEVERE is loggable and
			// reportFilterFailureInLog(config) also returns true; if either is false, the failure
			// is still recorded in the holder below. The message arguments are the model name
			// twice, a timestamp string, five empty strings, the event's display key and the
			// throwable rendered by StringUtil.stringify.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", 
						new Object[] {"MortgageRefinancingMM", 
						"MortgageRefinancingMM", 
						"2009-10-30T11:38:52Z",
						"",
						"",
						"",
						"",
						"",
						event.getEventDisplayKey(),
						StringUtil.stringify(t) });
			}

			// Any throwable, including Errors, ends as FAILED_UNKNOWN_CAUSES with the throwable
			// stored as the cause. The exception is not rethrown, so the caller learns of it only
			// through the holder.
			infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			infoHolder.setFailureCausingException(t);
			// A failed event is still marked as belonging to this model, so a caller that checks
			// the flag treats the failure as this model's event.
			infoHolder.setEventForModel(true);
 		}

		// Written on both the success and the failure paths, because the catch does not return.
		// The holder is appended to the message string, so its toString output appears in the exit
		// record.
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+infoHolder);
		}
	}
}
