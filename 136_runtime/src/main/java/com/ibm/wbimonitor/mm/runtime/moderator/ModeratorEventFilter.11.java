/*
 * Decides whether an incoming event belongs to one of three event points of a single monitoring
 * context. It reads four BPEL fields from the event by path and compares each with a value held in
 * Constants. Each filter method follows the same path: it evaluates the combined condition. On a
 * match it marks the holder as belonging to the model, derives the root instance and sequence IDs,
 * records a true filter status under the event point's key, and copies the key and creation time
 * from the first Common Base Event. On no match it records only a false status, and any Throwable
 * is caught and stored on the holder instead of being thrown to the caller.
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
 * Filter methods for the Dynamic Order Fulfillment event points. Each one tests
 * an incoming event against its BPEL data and records the outcome on the event
 * and its holder.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Filters the Issue Completed Customer Order EXIT point. The outcome is written to the event
	 * (filter status, key, creation time) and to the holder (model membership, IDs, failure
	 * details), so the method returns nothing. It never throws, because every Throwable ends in
	 * the catch block below.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderEXIT(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		// Passed as the source-method argument of every log call so that trace lines and the error
		// message name this filter.
		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderEXIT";

		try {

			// The nesting is an AND of four comparisons: eventNature, bpelId, processTemplateName
			// and processTemplateValidFrom, each against its own Constants value. The
			// fnBoolean/XsBoolean wrapping only converts between Java booleans and XPath booleans.
			// Java && short-circuits, so if eventNature fails, the other three paths are never
			// read from the event. A failing read or comparison throws into the catch block rather
			// than producing false.
			boolean b = XPathFunctionsAndOperators
					.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
							.fnBoolean(new XsBoolean(
									XPathFunctionsAndOperators
											.fnBoolean(new XsBoolean(
													XPathFunctionsAndOperators
															.fnBoolean(XPathFunctionsAndOperators
																	.generalCompEq(
																			XPathFunctionsAndOperators
																					.xsString_PreservingNull((java.lang.String) event
																							.getScalarValueOf(
																									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																									"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																									String.class)),
																			Constants.constant21))
															.toBoolean()
															&& XPathFunctionsAndOperators
																	.fnBoolean(XPathFunctionsAndOperators
																			.generalCompEq(
																					XPathFunctionsAndOperators
																							.xsString_PreservingNull((java.lang.String) event
																									.getScalarValueOf(
																											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																											String.class)),
																					Constants.constant32))
																	.toBoolean()))
											.toBoolean()
											&& XPathFunctionsAndOperators
													.fnBoolean(XPathFunctionsAndOperators
															.generalCompEq(
																	XPathFunctionsAndOperators
																			.xsString_PreservingNull((java.lang.String) event
																					.getScalarValueOf(
																							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																							String.class)),
																	Constants.constant19))
													.toBoolean()))
							.toBoolean()
							&& XPathFunctionsAndOperators
									.fnBoolean(XPathFunctionsAndOperators
											.generalCompEq(
													XPathFunctionsAndOperators
															.xsString_PreservingNull((java.lang.String) event
																	.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
																			"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																			String.class)),
													Constants.constant20))
									.toBoolean()))
					.toBoolean();

			// Only a full match of all four fields takes this branch. The else branch leaves the
			// holder untouched.
			if (b) {
				// Guarding with isLoggable avoids the logp call entirely when FINER tracing is
				// off.
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger()
							.logp(
									WsLevel.FINER,
									getLoggerName(),
									METHOD,
									"Filter for Issue Completed Customer OrderEXIT matched!");
				// The holder is marked as belonging to the model before the ID lookups. If one of
				// them throws, the catch block still sees a holder already marked, and the filter
				// status below is never set.
				eventInfoHolder.setEventForModel(true);
				// The root instance ID is derived before the sequence ID. Both calls receive the
				// same event, holder and config and run only after a match. The suffix 20 ties
				// this pair to this event point.
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderEXIT_20(
						event, eventInfoHolder, config);
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderEXIT_20(
						event, eventInfoHolder, config);
				// The true status is keyed by the event point's name, so the other filters in this
				// class record their results under different keys on the same event.
				event
						.setEventFilterStatus(
								"Dynamic_Order_Fulfillment__IE_Issue_Completed_Customer_OrderEXIT",
								true);

				// The key comes from the globalInstanceId attribute of the first Common Base Event
				// only. If the envelope holds several events, later ones do not affect the key.
				event
						.setEventSpecifiedKey((String) event
								.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
										"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
										String.class));

				// An existing creation time is kept. The attribute from the first Common Base
				// Event is used only when nothing has set it yet, so whichever step sets it first
				// wins.
				if (event.getCreationTime() == null)
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));

			} else {
				// A non-match still records an explicit false under this event point's key, so the
				// status is set on every path except an exception.
				event
						.setEventFilterStatus(
								"Dynamic_Order_Fulfillment__IE_Issue_Completed_Customer_OrderEXIT",
								false);
				// Non-matches are expected for most events, so they are traced only at the finest
				// level to keep the normal trace small.
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									METHOD,
									"Filter for Issue Completed Customer OrderEXIT did NOT match!");
			}

		} catch (Throwable t) {
			// The full stack goes to the FINE trace, separately from the SEVERE message, which
			// carries the throwable only in text form.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger()
						.logp(
								WsLevel.FINE,
								getLoggerName(),
								METHOD,
								"stack",
								t);

			// The SEVERE message is logged only when both conditions hold: the level is enabled,
			// and reportFilterFailureInLog says this config wants filter failures reported.
			// Otherwise the failure is recorded only on the holder. The arguments are the model
			// name twice, the model version, the context ID and display name, the event point ID
			// and display name, the filter expression as text, the event's display key and the
			// stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config))
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0204E",
									new Object[] {
											"DynamicOrderFulfillmentMM",
											"DynamicOrderFulfillmentMM",
											"2010-03-24T11:39:35Z",
											"Dynamic_Order_Fulfillment",
											"Dynamic Order Fulfillment",
											"Issue_Completed_Customer_OrderEXIT",
											"Issue Completed Customer OrderEXIT",
											"Issue_Completed_Customer_OrderEXIT/BPELData/wbi:eventNature = 'EXIT' and Issue_Completed_Customer_OrderEXIT/BPELData/bpc:bpelId = '-195774010' and Issue_Completed_Customer_OrderEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Issue_Completed_Customer_OrderEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
											event.getEventDisplayKey(),
											StringUtil.stringify(t) });
			}
			// The failure is reported through the holder rather than rethrown. It gets a generic
			// failure status and keeps the throwable for later inspection.
			eventInfoHolder.setStatus(EventDeserializationStatus
					.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The event is still treated as belonging to the model, so a failed filter is not
			// silently dropped like a non-match. The caller can tell the two apart by the status
			// set above.
			eventInfoHolder.setEventForModel(true);

			// Traces the final holder state after a failure, so the trace shows what the caller
			// will receive.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="
						+ eventInfoHolder);
		}
	}

	/**
	 * Filters the Close Customer Order ENTRY point and works like the first filter. It differs
	 * only in the Constants values compared, the ID helpers with suffix 21, the status key and the
	 * log texts.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderENTRY(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderENTRY";

		try {

			// Uses the same four-way AND and short-circuit order as the first filter. Here
			// eventNature is compared with constant17, and bpelId with constant33, which is also
			// the bpelId value of the Close EXIT filter. The name and valid-from values,
			// constant19 and constant20, are shared by all three filters.
			boolean b = XPathFunctionsAndOperators
					.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
							.fnBoolean(new XsBoolean(
									XPathFunctionsAndOperators
											.fnBoolean(new XsBoolean(
													XPathFunctionsAndOperators
															.fnBoolean(XPathFunctionsAndOperators
																	.generalCompEq(
																			XPathFunctionsAndOperators
																					.xsString_PreservingNull((java.lang.String) event
																							.getScalarValueOf(
																									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																									"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																									String.class)),
																			Constants.constant17))
															.toBoolean()
															&& XPathFunctionsAndOperators
																	.fnBoolean(XPathFunctionsAndOperators
																			.generalCompEq(
																					XPathFunctionsAndOperators
																							.xsString_PreservingNull((java.lang.String) event
																									.getScalarValueOf(
																											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																											String.class)),
																					Constants.constant33))
																	.toBoolean()))
											.toBoolean()
											&& XPathFunctionsAndOperators
													.fnBoolean(XPathFunctionsAndOperators
															.generalCompEq(
																	XPathFunctionsAndOperators
																			.xsString_PreservingNull((java.lang.String) event
																					.getScalarValueOf(
																							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																							String.class)),
																	Constants.constant19))
													.toBoolean()))
							.toBoolean()
							&& XPathFunctionsAndOperators
									.fnBoolean(XPathFunctionsAndOperators
											.generalCompEq(
													XPathFunctionsAndOperators
															.xsString_PreservingNull((java.lang.String) event
																	.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
																			"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																			String.class)),
													Constants.constant20))
									.toBoolean()))
					.toBoolean();

			// A match requires all four fields to be equal. The first failing comparison ends
			// evaluation without reading the remaining paths.
			if (b) {
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger()
							.logp(
									WsLevel.FINER,
									getLoggerName(),
									METHOD,
									"Filter for Close Customer OrderENTRY matched!");
				// Model membership is set before the ID lookups, as in the first filter. An
				// exception in either lookup therefore skips the true status and key below.
				eventInfoHolder.setEventForModel(true);
				// The helpers with suffix 21 belong to this event point. The root instance ID is
				// fetched before the sequence ID.
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderENTRY_21(
						event, eventInfoHolder, config);
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderENTRY_21(
						event, eventInfoHolder, config);
				// Recorded under this event point's key, separate from the keys of the other two
				// filters.
				event
						.setEventFilterStatus(
								"Dynamic_Order_Fulfillment__IE_Close_Customer_OrderENTRY",
								true);

				// The key again comes from the globalInstanceId of the first Common Base Event in
				// the envelope.
				event
						.setEventSpecifiedKey((String) event
								.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
										"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
										String.class));

				// An earlier creation time is kept. Only a null value is replaced from the first
				// event's creationTime attribute.
				if (event.getCreationTime() == null)
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));

			} else {
				// Records an explicit false for this key. The holder's model membership is not
				// changed on this path.
				event
						.setEventFilterStatus(
								"Dynamic_Order_Fulfillment__IE_Close_Customer_OrderENTRY",
								false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									METHOD,
									"Filter for Close Customer OrderENTRY did NOT match!");
			}

		} catch (Throwable t) {
			// The stack trace is logged at FINE before the user-facing error, which is gated
			// separately below.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger()
						.logp(
								WsLevel.FINE,
								getLoggerName(),
								METHOD,
								"stack",
								t);

			// The error is shown only when SEVERE is enabled and the config asks for filter
			// failures to be reported. The argument list names this event point and its condition
			// text.
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config))
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0204E",
									new Object[] {
											"DynamicOrderFulfillmentMM",
											"DynamicOrderFulfillmentMM",
											"2010-03-24T11:39:35Z",
											"Dynamic_Order_Fulfillment",
											"Dynamic Order Fulfillment",
											"Close_Customer_OrderENTRY",
											"Close Customer OrderENTRY",
											"Close_Customer_OrderENTRY/BPELData/wbi:eventNature = 'ENTRY' and Close_Customer_OrderENTRY/BPELData/bpc:bpelId = '-1804192877' and Close_Customer_OrderENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Close_Customer_OrderENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
											event.getEventDisplayKey(),
											StringUtil.stringify(t) });
			}
			// The failure status and throwable on the holder are the only signal the caller
			// receives. Nothing propagates from this method.
			eventInfoHolder.setStatus(EventDeserializationStatus
					.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// A failed evaluation still counts as belonging to the model, unlike a plain
			// non-match.
			eventInfoHolder.setEventForModel(true);

			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="
						+ eventInfoHolder);
		}
	}

	/**
	 * Filters the Close Customer Order EXIT point and works like the other two filters. It shares
	 * its bpelId value, constant33, with the Close ENTRY filter, and its eventNature value,
	 * constant21, with the Issue Completed EXIT filter.
	 */
	private void filter_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderEXIT(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderEXIT";

		try {

			// Uses the same AND of four field comparisons. With constant21 and constant33
			// together, only events matching both the nature used by the first filter and the
			// bpelId used by the second filter pass here.
			boolean b = XPathFunctionsAndOperators
					.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
							.fnBoolean(new XsBoolean(
									XPathFunctionsAndOperators
											.fnBoolean(new XsBoolean(
													XPathFunctionsAndOperators
															.fnBoolean(XPathFunctionsAndOperators
																	.generalCompEq(
																			XPathFunctionsAndOperators
																					.xsString_PreservingNull((java.lang.String) event
																							.getScalarValueOf(
																									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																									"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																									String.class)),
																			Constants.constant21))
															.toBoolean()
															&& XPathFunctionsAndOperators
																	.fnBoolean(XPathFunctionsAndOperators
																			.generalCompEq(
																					XPathFunctionsAndOperators
																							.xsString_PreservingNull((java.lang.String) event
																									.getScalarValueOf(
																											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																											String.class)),
																					Constants.constant33))
																	.toBoolean()))
											.toBoolean()
											&& XPathFunctionsAndOperators
													.fnBoolean(XPathFunctionsAndOperators
															.generalCompEq(
																	XPathFunctionsAndOperators
																			.xsString_PreservingNull((java.lang.String) event
																					.getScalarValueOf(
																							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																							String.class)),
																	Constants.constant19))
													.toBoolean()))
							.toBoolean()
							&& XPathFunctionsAndOperators
									.fnBoolean(XPathFunctionsAndOperators
											.generalCompEq(
													XPathFunctionsAndOperators
															.xsString_PreservingNull((java.lang.String) event
																	.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
																			"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																			String.class)),
													Constants.constant20))
									.toBoolean()))
					.toBoolean();

			// All four comparisons must be true. Any exception from reading or comparing goes to
			// the catch block instead.
			if (b) {
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger()
							.logp(
									WsLevel.FINER,
									getLoggerName(),
									METHOD,
									"Filter for Close Customer OrderEXIT matched!");
				// Membership comes first, so a failure in the ID lookups still leaves the holder
				// marked, and the catch block then adds the failure status.
				eventInfoHolder.setEventForModel(true);
				// Uses the helpers with suffix 22 for this event point, calling the root instance
				// lookup before the sequence lookup.
				getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderEXIT_22(
						event, eventInfoHolder, config);
				getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderEXIT_22(
						event, eventInfoHolder, config);
				// The true status goes under this event point's own key on the event.
				event
						.setEventFilterStatus(
								"Dynamic_Order_Fulfillment__IE_Close_Customer_OrderEXIT",
								true);

				// Copies the globalInstanceId of the first Common Base Event as the event's key.
				event
						.setEventSpecifiedKey((String) event
								.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
										"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
										String.class));

				// Fills the creation time from the first event only when it is still null, keeping
				// any earlier value.
				if (event.getCreationTime() == null)
					event
							.setCreationTime((String) event
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											String.class));

			} else {
				// A non-match sets only the false status for this key.
				event
						.setEventFilterStatus(
								"Dynamic_Order_Fulfillment__IE_Close_Customer_OrderEXIT",
								false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									METHOD,
									"Filter for Close Customer OrderEXIT did NOT match!");
			}

		} catch (Throwable t) {
			// Logs the stack trace at FINE for diagnosis.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger()
						.logp(
								WsLevel.FINE,
								getLoggerName(),
								METHOD,
								"stack",
								t);

			// Reports the error only when SEVERE is enabled and reportFilterFailureInLog allows it
			// for this config.
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config))
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0204E",
									new Object[] {
											"DynamicOrderFulfillmentMM",
											"DynamicOrderFulfillmentMM",
											"2010-03-24T11:39:35Z",
											"Dynamic_Order_Fulfillment",
											"Dynamic Order Fulfillment",
											"Close_Customer_OrderEXIT",
											"Close Customer OrderEXIT",
											"Close_Customer_OrderEXIT/BPELData/wbi:eventNature = 'EXIT' and Close_Customer_OrderEXIT/BPELData/bpc:bpelId = '-1804192877' and Close_Customer_OrderEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Close_Customer_OrderEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
											event.getEventDisplayKey(),
											StringUtil.stringify(t) });
			}
			// Marks the holder as failed for unknown causes and keeps the throwable, instead of
			// throwing.
			eventInfoHolder.setStatus(EventDeserializationStatus
					.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// As in the other filters, a failed event stays attached to the model so that its
			// failure status is seen downstream.
			eventInfoHolder.setEventForModel(true);

			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="
						+ eventInfoHolder);
		}
	}

}
