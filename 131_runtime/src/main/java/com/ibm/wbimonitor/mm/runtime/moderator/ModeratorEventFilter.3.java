/*
 * Decides which monitor-model event filters match an incoming event and records the outcome in an
 * EventInfoHolder. locateValues first stores the event's extension name and clears the holder's
 * for-model flag. It then runs a fixed sequence of filter methods, each gated on that flag, the
 * pass-by-reference setting from the capability config and the holder's status, and finishes with
 * a transfer-event check. A status still RUNNING at the end becomes SUCCESS, while any Throwable
 * turns it into FAILED_UNKNOWN_CAUSES. getXPathCompiler returns one of two static compilers chosen
 * by the same kind of pass-by-reference flag.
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
 * The filter_ methods, the logger accessors, reportFilterFailureInLog and determineIfTransferEvent
 * are all called without a receiver, so they resolve through this class or its superclass.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter  {

/**
 * Static, so each compiler slot is shared by every instance of this filter class; getXPathCompiler
 * returns this one for pass-by-reference events.
 */
private static XPathCompiler xpathCompiler1;
/**
 * Returned by getXPathCompiler whenever isPassByReference is false.
 */
private static XPathCompiler xpathCompiler2;

// Pass-by-reference events use the first compiler, all others the second one
public XPathCompiler getXPathCompiler(boolean isPassByReference) {
	if (!isPassByReference) {
		return xpathCompiler2;
	}
	return xpathCompiler1;
}

/**
 * Classifies one event and returns nothing: callers read the holder's status, its for-model flag
 * and, on failure, its stored exception. The event itself also gets its extension name.
 */
public void locateValues(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
	final String METHOD = "locateValues";
	
	// The level check means the entry trace does no work unless FINER tracing is enabled.
	if (getLogger().isLoggable(WsLevel.FINER)) {
		getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
			"Entry");
	}
		
	// When pass-by-reference is off, every filter in the chain is tried even after one has claimed
	// the event. When it is on, the chain stops offering the event once a filter sets the
	// for-model flag.
	boolean checkAllFilters = false;
	checkAllFilters = !config.getCapabilityConfig().isPassByReference();
	
	// Scalar values that are always present
	event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class ));
	// This reset is needed before the chain because every guard below reads the flag; a true value
	// left in the holder would make pass-by-reference mode skip all filters. An exception from the
	// extension-name lookup just above is not caught by the handler below, since that lookup sits
	// outside the try and the exception leaves locateValues.
	eventInfoHolder.setEventForModel(false);
	
	// Process the event filters
	try {
		// Every guard in the chain has this shape. Example: with pass-by-reference on, if this
		// ENTRY filter sets the for-model flag, the first half of each later guard is false, so
		// the remaining filters are skipped; with it off, they all still run. In either mode, a
		// filter that sets FAILED_UNKNOWN_CAUSES stops all later ones. The call order therefore
		// decides which filter claims an event first.
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessENTRY(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessTERMINATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_ReceiveENTRY(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_ReceiveEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Order_SummaryEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_ReplyEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationCREATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationWI_CREATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionWI_CREATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionCREATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityCREATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Notify_Service_AvailabilityWI_CREATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityCREATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityWI_CREATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Resource_SelectionEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Order_SummaryCREATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Order_SummaryWI_CREATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibilityProcess_IE_Resource_SelectionCREATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			// This ENTRY filter runs after the EXIT filter of the same name called earlier. In
			// pass-by-reference mode, an event that both filters would match is therefore claimed
			// by the EXIT filter.
			filter_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityENTRY(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			// From here the filter names carry the OrderFeasibility prefix instead of
			// OrderFeasibilityProcess, but they share the same holder and guard. A claim made
			// above still skips them in pass-by-reference mode.
			filter_MC_OrderFeasibility_IE_ReplyEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibility_IE_Decompose_Product_OrderEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityENTRY(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityRESTARTED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPENSATED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityDELETED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibility_IE_ReceiveEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityCOMPFAILED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityFAILED(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			filter_MC_OrderFeasibility_IE_Check_Resource_AvailabilityEXIT(event, eventInfoHolder, config);
		}
		if ( (! eventInfoHolder.isEventForModel() || checkAllFilters) && eventInfoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) {
			// This is the last filter in the chain; a filter added after it needs the same guard
			// so that it behaves correctly in both modes.
			filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityTERMINATED(event, eventInfoHolder, config);
		}
		// Process the event filter for event which is used for model transfer
		determineIfTransferEvent(event, eventInfoHolder, config);
		// determineIfTransferEvent just above has no guard, so it runs even when a filter has
		// already claimed the event or set a failure status. Only RUNNING is promoted to SUCCESS;
		// any other status, such as FAILED_UNKNOWN_CAUSES set by a filter, is left as it is.
		if ( eventInfoHolder.getStatus() == EventDeserializationStatus.RUNNING ) {
			eventInfoHolder.setStatus(EventDeserializationStatus.SUCCESS);
		}
	} catch (Throwable e) {
		// Catching Throwable means Errors raised by a filter or the transfer check are recorded in
		// the holder rather than propagated. The full stack goes only to FINE trace.
		if (getLogger().isLoggable(WsLevel.FINE)) {
			getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
				"stack", e);
		}
						
		// The SEVERE message also depends on reportFilterFailureInLog(config), so it can be
		// suppressed while the holder is still marked failed below.
		if (getLogger().isLoggable(WsLevel.SEVERE) &&
			reportFilterFailureInLog(config))
		{
			// Message CWMRT0204E receives the model and process names, the same timestamp string
			// passed to the extension-name lookup, and empty strings in the remaining slots. It
			// also receives the event's display key and the stringified throwable.
			LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
				"CWMRT0204E",
				new Object[] {
					"OrderFeasibilityProcessMM", 
					"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", 
					"", "", 
					"", "",      
					"", "", 
					event.getEventDisplayKey(), 
					StringUtil.stringify(e)});
		}
		
		// Set status to FAILED_UNKNOWN_CAUSES
		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
		// The throwable is kept on the holder because locateValues returns normally after a
		// failure, so callers can only reach the exception through the holder.
		eventInfoHolder.setFailureCausingException(e);
		// On failure the event is treated as belonging to the model
		eventInfoHolder.setEventForModel(true);		
	}
	
	// The exit trace concatenates the holder's string form, and that concatenation happens only
	// when FINER is enabled.
	if (getLogger().isLoggable(WsLevel.FINER)) {
		getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
			"Exit: infoHolder=" + eventInfoHolder);
	}
}
}
