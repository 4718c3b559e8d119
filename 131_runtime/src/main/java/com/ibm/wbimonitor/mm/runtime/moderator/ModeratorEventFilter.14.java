/*
 * Decides, for each incoming wrapped event, whether it belongs to this monitor model by testing
 * three text values read through XPath from the event's Common Base Event payload, with one method
 * per event kind. On a match the method marks the info holder as a model event, calls the matching
 * root-instance and sequence ID extractors, and records a true filter status under that kind's
 * key. It then copies the first event's globalInstanceId onto the wrapper, and its creationTime
 * when none is set. On a miss only a false filter status is recorded, while any Throwable raised
 * while filtering or extracting is caught, logged, and stored in the info holder as a failed
 * status, with the event still marked as belonging to the model.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * The class is responsible for filtering-in relevant event (relevant for current monitor model), and extract the RootInstanceID and SequenceID from
 * the raw event.
 * 
 * It records the result of the filtering, and on failure the deserialization status, in the event's info holder.
 */

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/**
	 * Tests whether the event has the nature, BPEL id and process template name that the failure
	 * message spells out as 'EXIT', '15' and 'PerformCustomerOrderFeasibility'. It returns nothing
	 * and writes its result only into the wrapper and the info holder, so callers read the outcome
	 * from those two objects.
	 */
	private void filter_MC_OrderFeasibility_IE_Decompose_Product_OrderEXIT(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		
		// Method name passed to every logp call so trace and error entries can be tied to this
		// filter.
		final String METHOD = "filter_MC_OrderFeasibility_IE_Decompose_Product_OrderEXIT";		
		
		// Everything from the first XPath read to the creation-time fallback sits in one try, so a
		// failure in a lookup, a comparison or either ID extractor ends up in the same catch.
		try {		
			// Evaluated as (nature AND bpelId) AND templateName with Java short-circuiting. If the
			// nature does not compare equal, neither of the other two values is read from the
			// event. If the nature matches but the bpelId does not, the template name is never
			// read and the else branch runs.
			if (XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))), 
									Constants.constant18
								)
							).toBoolean()
							&&	
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))), 
									Constants.constant41
								)
							).toBoolean()
						)
					).toBoolean()
					&&	
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull(
								((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))), 
							Constants.constant40
						)
					).toBoolean()
				)
			).toBoolean()) {
				// Guarded by isLoggable so the message is only passed when FINER tracing is on.
				if (this.getLogger().isLoggable(WsLevel.FINER)) { this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Filter for Decompose Product OrderEXIT matched!"); }
				
				// Set before the ID extraction so the holder already counts as a model event if an
				// extractor throws; the catch sets the same flag anyway.
				eventInfoHolder.setEventForModel(true);
				
				// Extract rootInstanceID and sequenceID for normal filter match:
				getRootInstanceID_MC_OrderFeasibility_IE_Decompose_Product_OrderEXIT_28(event, eventInfoHolder, config);
				// Root instance ID is extracted before the sequence ID, and both run before the
				// filter status is recorded, so an exception here leaves the status for this key
				// unset and the catch takes over.
				getSequenceID_MC_OrderFeasibility_IE_Decompose_Product_OrderEXIT_28(event, eventInfoHolder, config);
				
				// The key string identifies this filter's result on the wrapper; the else branch
				// writes false under the same key.
				event.setEventFilterStatus("OrderFeasibility__IE_Decompose_Product_OrderEXIT", true);
				
				// Key is always taken from the first CommonBaseEvent's globalInstanceId, however
				// many events the payload holds.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				
				// A creation time already present on the wrapper is kept; only a null one is
				// replaced from the payload.
				if (event.getCreationTime()==null) {
					// No creationTime set on the event - fall back to the creationTime attribute of Common Base Event[1]:
					
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				}
			} else {
				// A miss is not an error: no exception is raised, the info holder is left
				// untouched and only the false status is recorded.
				event.setEventFilterStatus("OrderFeasibility__IE_Decompose_Product_OrderEXIT", false);
				
				if (this.getLogger().isLoggable(WsLevel.FINEST)) { this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "Filter for Decompose Product OrderEXIT did NOT match!"); }
			}


		} catch (Throwable t) {
			// The full stack trace goes to the FINE trace independently of the SEVERE report
			// below.
			if (this.getLogger().isLoggable(WsLevel.FINE)) { this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t); }
			// The SEVERE entry needs both the level enabled and reportFilterFailureInLog(config)
			// to agree. Its parameters name the model, the filter and the readable condition, plus
			// the event's display key and the stringified Throwable.
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"OrderFeasibilityProcessMM", 
					"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility",
					"Decompose_Product_OrderEXIT", "Decompose Product OrderEXIT",
						"Decompose_Product_OrderEXIT/BPELData/wbi:eventNature = 'EXIT' and Decompose_Product_OrderEXIT/BPELData/bpc:bpelId = '15' and Decompose_Product_OrderEXIT/BPELData/bpc:processTemplateName = 'PerformCustomerOrderFeasibility'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Failure status and cause are stored so later stages can see why this event could not
			// be handled.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Even a failed filter marks the event as belonging to the model, so the failure
			// travels with the event instead of the event being treated as unrelated.
			eventInfoHolder.setEventForModel(true);
			// Traces the holder state on exit, since the method returns normally after a failure.
			if (this.getLogger().isLoggable(WsLevel.FINER)) { this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder); }
		}

	}
	

	/**
	 * Same structure as the EXIT filter, but the second condition reads bpc:BPCEventCode instead
	 * of bpc:bpelId. The failure message spells the condition as nature 'ENTRY', event code
	 * '21000' and the same template name, and the extractors and status key carry the ENTRY
	 * suffix.
	 */
	private void filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityENTRY(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		
		final String METHOD = "filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityENTRY";		
		
		try {		
			// The template comparison reuses the same constant as the other two filters while the
			// nature and event-code constants differ, so only events of this process template can
			// match here.
			if (XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))), 
									Constants.constant14
								)
							).toBoolean()
							&&	
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))), 
									Constants.constant15
								)
							).toBoolean()
						)
					).toBoolean()
					&&	
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull(
								((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))), 
							Constants.constant40
						)
					).toBoolean()
				)
			).toBoolean()) {
				if (this.getLogger().isLoggable(WsLevel.FINER)) { this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Filter for PerformCustomerOrderFeasibilityENTRY matched!"); }
				
				eventInfoHolder.setEventForModel(true);
				
				// Extract rootInstanceID and sequenceID for normal filter match:
				getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityENTRY_29(event, eventInfoHolder, config);
				// As in the EXIT filter, the two extractors run in this order before the status
				// write, and any Throwable from them is handled by the catch below.
				getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityENTRY_29(event, eventInfoHolder, config);
				
				event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityENTRY", true);
				
				// Key and creation-time handling are identical to the other filters.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				
				if (event.getCreationTime()==null) {
					// No creationTime set on the event - fall back to the creationTime attribute of Common Base Event[1]:
					
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				}
			} else {
				// On a miss, false is written under the ENTRY key.
				event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityENTRY", false);
				
				if (this.getLogger().isLoggable(WsLevel.FINEST)) { this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "Filter for PerformCustomerOrderFeasibilityENTRY did NOT match!"); }
			}


		} catch (Throwable t) {
			if (this.getLogger().isLoggable(WsLevel.FINE)) { this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t); }
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"OrderFeasibilityProcessMM", 
					"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility",
					"PerformCustomerOrderFeasibilityENTRY", "PerformCustomerOrderFeasibilityENTRY",
						"PerformCustomerOrderFeasibilityENTRY/BPELData/wbi:eventNature = 'ENTRY' and PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:BPCEventCode = '21000' and PerformCustomerOrderFeasibilityENTRY/BPELData/bpc:processTemplateName = 'PerformCustomerOrderFeasibility'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Same failure recording as the EXIT filter: status, cause, and the model flag set to
			// true.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (this.getLogger().isLoggable(WsLevel.FINER)) { this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder); }
		}

	}
	

	/**
	 * Third variant, matching the nature, BPCEventCode and template name that the failure message
	 * spells out as 'RESTARTED', '21019' and 'PerformCustomerOrderFeasibility', with the RESTARTED
	 * extractors and key. Because it shares the template name with the ENTRY filter, the two
	 * differ only in nature and event code.
	 */
	private void filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityRESTARTED(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		
		final String METHOD = "filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityRESTARTED";		
		
		try {		
			// Example: a RESTARTED-natured event whose event code compares unequal fails the inner
			// AND, the template name is skipped, and only a false status is written.
			if (XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))), 
									Constants.constant42
								)
							).toBoolean()
							&&	
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))), 
									Constants.constant43
								)
							).toBoolean()
						)
					).toBoolean()
					&&	
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull(
								((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))), 
							Constants.constant40
						)
					).toBoolean()
				)
			).toBoolean()) {
				if (this.getLogger().isLoggable(WsLevel.FINER)) { this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Filter for PerformCustomerOrderFeasibilityRESTARTED matched!"); }
				
				eventInfoHolder.setEventForModel(true);
				
				// Extract rootInstanceID and sequenceID for normal filter match:
				getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityRESTARTED_30(event, eventInfoHolder, config);
				getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityRESTARTED_30(event, eventInfoHolder, config);
				
				// Status is recorded only after both extractors have returned.
				event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityRESTARTED", true);
				
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				
				if (event.getCreationTime()==null) {
					// No creationTime set on the event - fall back to the creationTime attribute of Common Base Event[1]:
					
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				}
			} else {
				event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityRESTARTED", false);
				
				if (this.getLogger().isLoggable(WsLevel.FINEST)) { this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "Filter for PerformCustomerOrderFeasibilityRESTARTED did NOT match!"); }
			}


		} catch (Throwable t) {
			if (this.getLogger().isLoggable(WsLevel.FINE)) { this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t); }
			// Same two-condition gate as the other filters; the message parameters name the
			// RESTARTED filter and its condition.
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"OrderFeasibilityProcessMM", 
					"OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility",
					"PerformCustomerOrderFeasibilityRESTARTED", "PerformCustomerOrderFeasibilityRESTARTED",
						"PerformCustomerOrderFeasibilityRESTARTED/BPELData/wbi:eventNature = 'RESTARTED' and PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:BPCEventCode = '21019' and PerformCustomerOrderFeasibilityRESTARTED/BPELData/bpc:processTemplateName = 'PerformCustomerOrderFeasibility'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// As in the other two filters, the event stays marked for the model after a failure.
			eventInfoHolder.setEventForModel(true);
			if (this.getLogger().isLoggable(WsLevel.FINER)) { this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder); }
		}

	}
}
