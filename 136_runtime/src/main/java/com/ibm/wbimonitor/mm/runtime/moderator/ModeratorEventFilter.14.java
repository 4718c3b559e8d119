/*
 * Tests each incoming event wrapper against fixed conditions for three event kinds of one monitor
 * model, and records on the wrapper and the info holder whether the event belongs to the model.
 * Each private filter method reads four text values from the event through path lookups, compares
 * each one to a constant, and joins the four results with short-circuit conjunction. On a match it
 * flags the event for the model and runs the root-instance and sequence helpers, in that order. It
 * then marks the named filter status true and copies the global instance id onto the wrapper, plus
 * the creation time when none is set. On no match it only marks that filter status false, and any
 * throwable on either path becomes a failed status on the info holder instead of propagating.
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
 * Extends the shared moderator event filter; getLogger, getLoggerName and reportFilterFailureInLog
 * are called here without being declared, so they come from that superclass.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Returns nothing, so callers learn the outcome only from side effects: the filter status on
	 * the event, and the info holder's event-for-model flag, status and stored throwable.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY";
		try {
			// The nesting evaluates ((nature and bpelId) and templateName) and templateValidFrom,
			// each term being a generalCompEq of an extracted text value against a constant.
			// Java's && stops at the first false term, so an event whose nature fails the first
			// comparison never has its other three paths read. The (String) casts may throw
			// ClassCastException, which ends up in the catch below.
			if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
									new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.generalCompEq(
													XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) ),
													Constants.constant17 ) ).toBoolean()
											&& XPathFunctionsAndOperators.fnBoolean(
													XPathFunctionsAndOperators.generalCompEq(
															XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) ),
															Constants.constant37 ) ).toBoolean() ) ).toBoolean()
									&& XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.generalCompEq(
													XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) ),
													Constants.constant19 ) ).toBoolean() ) ).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) ),
											Constants.constant20 ) ).toBoolean() ) ).toBoolean()) {
				// processing for matched filter
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger()
							.logp(
									WsLevel.FINER,
									getLoggerName(),
									"filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY",
									"Filter for Close Service OrderENTRY matched!");

				// The catch path sets this flag true as well, so only the no-match path leaves it
				// unchanged.
				eventInfoHolder.setEventForModel(true);

				// If either helper throws, control jumps to the catch, so the true status, the key
				// and the creation time below are never written for this event.
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY_29(
						event, eventInfoHolder, config);

				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY_29(
						event, eventInfoHolder, config);

				// The else branch writes false under the same name, so after a normal return the
				// status reflects this evaluation.
				event
						.setEventFilterStatus(
								"Dynamic_Order_Fulfillment__IE_Close_Service_OrderENTRY",
								true);

				// The key is read from the first CommonBaseEvent ([1]), while the filter test
				// above reads its paths without an index.
				event
						.setEventSpecifiedKey((String) event
								.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
										"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) );

				// Only fills a missing creation time; a value already present on the wrapper is
				// kept as is.
				if (event.getCreationTime() == null)
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) );

			} else {
				// On no match only this status is written, and the info holder is left as it was.
				event.setEventFilterStatus(
						"Dynamic_Order_Fulfillment__IE_Close_Service_OrderENTRY",
						false);
				// Non-matches are traced at FINEST, a finer level than the FINER used for matches.
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									"filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY",
									"Filter for Close Service OrderENTRY did NOT match!");
			}
		} catch (Throwable t) {
			// Throwable is caught, so errors and runtime exceptions from the lookups, casts,
			// comparisons or helpers all end up here; the full stack trace is logged at FINE
			// first.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(),
						"filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY",
						"stack", t);
			// The SEVERE message appears only when SEVERE is loggable and
			// reportFilterFailureInLog(config) returns true; otherwise the failure is visible only
			// in the FINE trace and the info holder.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				// Message CWMRT0204E receives, in order, the model and filter identity, the filter
				// condition written out as text, the event's display key and the stringified
				// throwable.
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								"filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY",
								"CWMRT0204E",
								new Object[] {
										"DynamicOrderFulfillmentMM",
										"DynamicOrderFulfillmentMM",
										"2010-03-24T11:39:35Z",
										"Dynamic_Order_Fulfillment",
										"Dynamic Order Fulfillment",
										"Close_Service_OrderENTRY",
										"Close Service OrderENTRY",
										"Close_Service_OrderENTRY/BPELData/wbi:eventNature = 'ENTRY' and Close_Service_OrderENTRY/BPELData/bpc:bpelId = '432382868' and Close_Service_OrderENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Close_Service_OrderENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// The failure is recorded on the holder with the throwable kept beside it; the event's
			// filter status is not touched on this path, neither true nor false.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Like a match, a failure counts as an event for this model.
			eventInfoHolder.setEventForModel(true);

			// This Exit trace is written only on the failure path; the guard skips building the
			// concatenated string, which calls the holder's toString, when FINER is off.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						"filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderENTRY",
						"Exit: infoHolder=" + eventInfoHolder);
		}
	}

	/**
	 * Follows the same steps as the entry filter above, but the first term compares the nature
	 * against constant21 instead of constant17; the other three terms reuse constant37, constant19
	 * and constant20.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT";
		try {
			// Apart from constant21, this condition matches the entry filter term for term, with
			// the same short-circuit order.
			if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
									new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.generalCompEq(
													XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) ),
													Constants.constant21 ) ).toBoolean()
											&& XPathFunctionsAndOperators.fnBoolean(
													XPathFunctionsAndOperators.generalCompEq(
															XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) ),
															Constants.constant37 ) ).toBoolean() ) ).toBoolean()
									&& XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.generalCompEq(
													XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) ),
													Constants.constant19 ) ).toBoolean() ) ).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) ),
											Constants.constant20 ) ).toBoolean() ) ).toBoolean()) {
				// processing for matched filter
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger()
							.logp(
									WsLevel.FINER,
									getLoggerName(),
									"filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT",
									"Filter for Close Service OrderEXIT matched!");

				eventInfoHolder.setEventForModel(true);

				// Uses the _30 helpers in place of _29; a throw here likewise skips the true
				// status, the key and the creation time.
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT_30(
						event, eventInfoHolder, config);

				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT_30(
						event, eventInfoHolder, config);

				// The status name differs from the entry filter's, so both results can be recorded
				// on the same wrapper side by side.
				event
						.setEventFilterStatus(
								"Dynamic_Order_Fulfillment__IE_Close_Service_OrderEXIT",
								true);

				event
						.setEventSpecifiedKey((String) event
								.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
										"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) );

				// The creation time is copied only if no earlier step set it.
				if (event.getCreationTime() == null)
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) );

			} else {
				// On no match only this filter's status becomes false.
				event
						.setEventFilterStatus(
								"Dynamic_Order_Fulfillment__IE_Close_Service_OrderEXIT",
								false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									"filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT",
									"Filter for Close Service OrderEXIT did NOT match!");
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(),
						"filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT",
						"stack", t);
			// The same config check gates the SEVERE message as in the entry filter.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								"filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT",
								"CWMRT0204E",
								new Object[] {
										"DynamicOrderFulfillmentMM",
										"DynamicOrderFulfillmentMM",
										"2010-03-24T11:39:35Z",
										"Dynamic_Order_Fulfillment",
										"Dynamic Order Fulfillment",
										"Close_Service_OrderEXIT",
										"Close Service OrderEXIT",
										"Close_Service_OrderEXIT/BPELData/wbi:eventNature = 'EXIT' and Close_Service_OrderEXIT/BPELData/bpc:bpelId = '432382868' and Close_Service_OrderEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Close_Service_OrderEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// The failure handling is the same as in the entry filter: failed status, stored
			// throwable, event-for-model flag set true.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);

			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						"filter_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT",
						"Exit: infoHolder=" + eventInfoHolder);
		}
	}

	/**
	 * Uses the same nature constant as the Close Service Order entry filter but compares the
	 * bpelId against constant38 instead of constant37, so that single term is the only difference
	 * between the two entry conditions.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY";
		try {
			// Evaluation order and short-circuiting are as above; an event that passes the nature
			// test but carries the other bpelId stops at the second term.
			if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
									new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.generalCompEq(
													XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) ),
													Constants.constant17 ) ).toBoolean()
											&& XPathFunctionsAndOperators.fnBoolean(
													XPathFunctionsAndOperators.generalCompEq(
															XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) ),
															Constants.constant38 ) ).toBoolean() ) ).toBoolean()
									&& XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.generalCompEq(
													XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) ),
													Constants.constant19 ) ).toBoolean() ) ).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) ),
											Constants.constant20 ) ).toBoolean() ) ).toBoolean()) {
				// processing for matched filter
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger()
							.logp(
									WsLevel.FINER,
									getLoggerName(),
									"filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY",
									"Filter for Decompose Resource OrdersENTRY matched!");

				eventInfoHolder.setEventForModel(true);

				// The _31 helpers run here, again root instance first and then sequence.
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY_31(
						event, eventInfoHolder, config);

				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY_31(
						event, eventInfoHolder, config);

				// This is written only after both helpers return normally.
				event
						.setEventFilterStatus(
								"Dynamic_Order_Fulfillment__IE_Decompose_Resource_OrdersENTRY",
								true);

				// The same key path is used by all three filters, so any of them that matches
				// writes the same value.
				event
						.setEventSpecifiedKey((String) event
								.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
										"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) );

				// An existing creation time, whoever set it, is left alone.
				if (event.getCreationTime() == null)
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) );

			} else {
				// Written on no match; the failure path writes no status for this name.
				event
						.setEventFilterStatus(
								"Dynamic_Order_Fulfillment__IE_Decompose_Resource_OrdersENTRY",
								false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									"filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY",
									"Filter for Decompose Resource OrdersENTRY did NOT match!");
			}
		} catch (Throwable t) {
			// The stack trace goes to FINE before the SEVERE check, so it is logged even when
			// SEVERE reporting is turned off by config.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(),
						"filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY",
						"stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				// The condition text passed here names the bpelId that sets this filter apart from
				// the Close Service Order entry filter.
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								"filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY",
								"CWMRT0204E",
								new Object[] {
										"DynamicOrderFulfillmentMM",
										"DynamicOrderFulfillmentMM",
										"2010-03-24T11:39:35Z",
										"Dynamic_Order_Fulfillment",
										"Dynamic Order Fulfillment",
										"Decompose_Resource_OrdersENTRY",
										"Decompose Resource OrdersENTRY",
										"Decompose_Resource_OrdersENTRY/BPELData/wbi:eventNature = 'ENTRY' and Decompose_Resource_OrdersENTRY/BPELData/bpc:bpelId = '-1751027610' and Decompose_Resource_OrdersENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Decompose_Resource_OrdersENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// The info holder ends with a failed status and the throwable, whatever the helpers
			// may already have written to it.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The event-for-model flag is true after a failure, just as after a match.
			eventInfoHolder.setEventForModel(true);

			// The FINER exit trace shows the final holder state on the failure path only.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(),
						"filter_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY",
						"Exit: infoHolder=" + eventInfoHolder);
		}
	}
}
