/*
 * Routes one incoming event through a fixed chain of filters for one monitor model. It records in
 * an EventInfoHolder whether the event belongs to the model and how deserialization ended.
 * locateValues sets the event's extension name and clears the holder's claim flag. It then calls
 * each filter in turn while the holder allows it, and finishes with transfer-event detection. The
 * capability config's pass-by-reference setting decides whether filtering stops at the first
 * claim, and the same flag picks which of two static XPath compilers getXPathCompiler returns.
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

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	private static XPathCompiler xpathCompiler1;
	private static XPathCompiler xpathCompiler2;
	
	/**
	 * Returns the first compiler when passByReference is true and the second otherwise; both are
	 * static fields, so every instance returns the same objects.
	 */
	public XPathCompiler getXPathCompiler(boolean passByReference) {
		if (passByReference) {
			return xpathCompiler1;
		} else {
			return xpathCompiler2;
		}
	}

	/**
	 * Uses infoHolder as its output: callers read its event-for-model flag, its status and any
	 * failure exception after this returns.
	 */
	public void locateValues(EventWrapper event,
			EventInfoHolder infoHolder, Config config) {

		final String METHOD="locateValues";
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER,
					getLoggerName(), METHOD, "Entry");
		}
		// With pass-by-reference off, checkAllFilters is true and every filter runs even after one
		// has claimed the event; with it on, the first claim skips the remaining filters.
		boolean checkAllFilters = !config.getCapabilityConfig().isPassByReference();
		// The XPath and a fixed model string are passed to the scalar lookup, and the result is
		// cast to String to match the requested class.
		event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
					"ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
		// Cleared first so the guards below let the first filter run whatever state the holder
		// arrived with.
		infoHolder.setEventForModel(false);
		try {
			// Each filter runs until one claims the event, unless all filters must be checked
			if((!infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
				// Example: with pass-by-reference on, if the third of these thirteen filters sets
				// the flag, filters four to thirteen are skipped; a FAILED_UNKNOWN_CAUSES status
				// stops the chain in either mode.
				filter_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveEXIT(event, infoHolder, config);
			}
			if((!infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
				filter_MC_ClaimSummaryAcordGtwyBP_IE_ReplyEXIT(event, infoHolder, config);
			}
			if((!infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
				filter_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveENTRY(event, infoHolder, config);
			}
			if((!infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
				filter_MC_Claims_Monitoring_Context_IE_Claim_Inbound(event, infoHolder, config);
			}
			if((!infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
				filter_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryENTRY(event, infoHolder, config);
			}
			if((!infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
				filter_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryEXIT(event, infoHolder, config);
			}
			if((!infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
				filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY(event, infoHolder, config);
			}
			if((!infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
				filter_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT(event, infoHolder, config);
			}
			if((!infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
				filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED(event, infoHolder, config);
			}
			if((!infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
				filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusEXIT(event, infoHolder, config);
			}
			if((!infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
				filter_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusWI_CREATED(event, infoHolder, config);
			}
			if((!infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
				filter_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistENTRY(event, infoHolder, config);
			}
			if((!infoHolder.isEventForModel() || checkAllFilters) && infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
				filter_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistEXIT(event, infoHolder, config);
			}
			// Runs after the filters whatever they decided, as long as none of them threw.
			this.determineIfTransferEvent(event, infoHolder, config);
			// Only RUNNING becomes SUCCESS; any status a filter has already set, such as a
			// failure, is kept.
			if(infoHolder.getStatus() == EventDeserializationStatus.RUNNING) {
				infoHolder.setStatus(EventDeserializationStatus.SUCCESS);
			}
		} catch (Throwable e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel. FINE,
						getLoggerName(), METHOD, "stack", e);
			}
			// The SEVERE message is written only when that level is enabled and
			// reportFilterFailureInLog allows it; the FINE stack trace above does not depend on
			// that setting.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
						getLoggerName(), METHOD, "CWMRT0204E",
						new Object[] { "ClaimSummaryMM",
						"ClaimSummaryMM", "2009-07-01T16:41:02Z",
						"", "", "", "", "", event.getEventDisplayKey(),
						StringUtil.stringify(e)});
			}
			// Marks the event as failed and keeps the cause for the caller. The claim flag is also
			// set to true, so a failed event is reported as belonging to this model.
			infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			infoHolder.setFailureCausingException(e);
			infoHolder.setEventForModel(true);
		}
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER,
					getLoggerName(), METHOD,
					"Exit: infoHolder=" + infoHolder);
		}
	}

}
