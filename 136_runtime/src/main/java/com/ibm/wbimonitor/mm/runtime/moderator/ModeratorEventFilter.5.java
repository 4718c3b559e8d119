/*
 * Decides whether an incoming event belongs to the Dynamic Order Fulfillment model by testing
 * three event kinds against four fields read from the event payload by XPath. Each method follows
 * the same path: evaluate the criteria, and on a match flag the info holder, run that kind's
 * root-instance and sequence ID helpers, record a true filter status, and fill the event's key
 * and, if absent, its creation time. A miss records a false status only. Any Throwable is logged
 * and turned into a FAILED_UNKNOWN_CAUSES status on the info holder, so callers read the outcome
 * from the event and holder, not from a return value.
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
 *  Event filter methods for the Dynamic Order Fulfillment EXIT, WI_CREATED
 *  and ENTRY2 event types. Each method tests an event against its criteria,
 *  records the result on the event and the info holder, and logs any failure.
 * 
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
	{




			/**
			 * Runs the EXIT-kind filter and reports only through side effects on event and
			 * eventInfoHolder; neither argument is checked for null before use.
			 */
			private void filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT (EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
		{
			// Passed as the source-method argument of every logp call below, so each log record
			// names this filter.
			final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT";

			// Matches event nature, BPC event code, process template name and template valid-from date
			try
			{
				// Four equality tests joined by && in the order nature, event code, template name,
				// valid-from; && short-circuits, so a failed earlier test skips the later
				// getScalarValueOf lookups. Each extracted text is cast to String, wrapped by
				// xsString_PreservingNull and compared by generalCompEq with a Constants field.
				// Applying fnBoolean to an XsBoolean yields the same value, so the nested wrappers
				// give the plain conjunction: matching nature and code but a different template
				// name gives true && true && false, and valid-from is never read.
				if (  XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( 
															 XPathFunctionsAndOperators.fnBoolean(
															 	XPathFunctionsAndOperators.generalCompEq( 
															 										  XPathFunctionsAndOperators.xsString_PreservingNull(
															 										 	(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )),
																									   Constants.constant21)) 
																									   .toBoolean()
															 &&  XPathFunctionsAndOperators.fnBoolean(
															 	XPathFunctionsAndOperators.generalCompEq( 
															 										  XPathFunctionsAndOperators.xsString_PreservingNull(
															 										 	(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )),
																									   Constants.constant22)) 
																									   .toBoolean())) .toBoolean()
														 &&  XPathFunctionsAndOperators.fnBoolean(
														 	XPathFunctionsAndOperators.generalCompEq( 
														 										  XPathFunctionsAndOperators.xsString_PreservingNull(
														 										 	(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )),
																								   Constants.constant19)) 
																								   .toBoolean())) .toBoolean()
													 &&  XPathFunctionsAndOperators.fnBoolean(
													 	XPathFunctionsAndOperators.generalCompEq( 
													 										  XPathFunctionsAndOperators.xsString_PreservingNull(
													 										 	(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )),
																								   Constants.constant20)) 
																								   .toBoolean())) .toBoolean()) 
				{
					// The match message is written only when FINER is loggable.
					if (getLogger().isLoggable(WsLevel.FINER)) {
						getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
					"Filter for Dynamic Order FulfillmentEXIT matched!");
					}
					// Set before the ID helpers run, so the holder already counts the event as
					// this model's even if a helper throws.
					eventInfoHolder.setEventForModel(true);

					// The root instance ID helper runs before the sequence ID helper, and both run
					// before the status is set true; if either throws, control jumps to the catch
					// block and the true status, key and creation time below are never written.
					getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT_2 (event, eventInfoHolder, config);
					getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentEXIT_2 (event, eventInfoHolder, config);

					// The status is keyed by a string naming this model and event kind; the miss
					// branch writes false under the same key, so each evaluation that completes
					// leaves one boolean under it.
					event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentEXIT", true);
												// The key comes from the globalInstanceId attribute
												// of the first CommonBaseEvent only, as the [1] in
												// the path selects, however many events the envelope
												// holds.
												event.setEventSpecifiedKey( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", 
														"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) );

					// An existing creation time is kept; only a null one is filled from the first
					// CommonBaseEvent's creationTime attribute, so a value set earlier, for
					// example by another filter that matched the same event, is not overwritten.
					if (event.getCreationTime() == null)
					{
						event.setCreationTime( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
								"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) );
					}
				}
				else
				{
					// A miss changes only the filter status; the info holder is untouched, so its
					// eventForModel flag keeps whatever value it had before this call.
					event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentEXIT", false);
					// Logged at FINEST, one level finer than the FINER match message.
					if (getLogger().isLoggable(WsLevel.FINEST)) {
						getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
					"Filter for Dynamic Order FulfillmentEXIT did NOT match!");
					}
				}
			}
			catch (Throwable t) {
				// Throwable is caught, so errors as well as exceptions from XPath evaluation, the
				// casts or the ID helpers end here instead of reaching the caller; the stack trace
				// is logged at FINE.
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
				}

				// The CWMRT0204E record needs both SEVERE to be loggable and
				// reportFilterFailureInLog(config) to agree; its arguments are the model
				// identifiers, the display names of the model and event kind, the criteria in
				// readable form, the event's display key and the stringified throwable.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0204E",
							new Object[]{"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM",
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment",
								"Dynamic Order Fulfillment",
								"Dynamic_Order_FulfillmentEXIT",
								"Dynamic Order FulfillmentEXIT",
								"Dynamic_Order_FulfillmentEXIT/BPELData/wbi:eventNature = 'EXIT' and Dynamic_Order_FulfillmentEXIT/BPELData/bpc:BPCEventCode = '21004' and Dynamic_Order_FulfillmentEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Dynamic_Order_FulfillmentEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
 								event.getEventDisplayKey(),
 								StringUtil.stringify(t)});
				}

				// The holder gets status FAILED_UNKNOWN_CAUSES with the throwable attached, and
				// eventForModel is forced true, so the failed event is still flagged as this
				// model's whether or not the throw came before the match point.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setEventForModel(true);
				// The holder's string form is concatenated only inside this FINER guard, so the
				// concatenation is skipped when the level is off.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
				}
			}
		}


			/**
			 * Same flow as the EXIT filter for WI_CREATED events; it differs only in the nature
			 * and event-code constants, the _3 ID helpers and the status key.
			 */
			private void filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED (EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
		{
			// Names this method in the log records below.
			final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED";

			// Matches event nature, BPC event code, process template name and template valid-from date
			try
			{
				// Template name and valid-from are compared against constant19 and constant20, the
				// same fields the EXIT filter uses, so only the first two tests tell the two kinds
				// apart.
				if (  XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( 
															 XPathFunctionsAndOperators.fnBoolean(
															 	XPathFunctionsAndOperators.generalCompEq( 
															 										  XPathFunctionsAndOperators.xsString_PreservingNull(
															 										 	(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )),
																									   Constants.constant23)) 
																									   .toBoolean()
															 &&  XPathFunctionsAndOperators.fnBoolean(
															 	XPathFunctionsAndOperators.generalCompEq( 
															 										  XPathFunctionsAndOperators.xsString_PreservingNull(
															 										 	(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )),
																									   Constants.constant24)) 
																									   .toBoolean())) .toBoolean()
														 &&  XPathFunctionsAndOperators.fnBoolean(
														 	XPathFunctionsAndOperators.generalCompEq( 
														 										  XPathFunctionsAndOperators.xsString_PreservingNull(
														 										 	(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )),
																								   Constants.constant19)) 
																								   .toBoolean())) .toBoolean()
													 &&  XPathFunctionsAndOperators.fnBoolean(
													 	XPathFunctionsAndOperators.generalCompEq( 
													 										  XPathFunctionsAndOperators.xsString_PreservingNull(
													 										 	(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )),
																								   Constants.constant20)) 
																								   .toBoolean())) .toBoolean()) 
				{
					if (getLogger().isLoggable(WsLevel.FINER)) {
						getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
					"Filter for Dynamic Order FulfillmentWI_CREATED matched!");
					}
					// Flagged before the _3 helpers, so a throw from them still leaves the holder
					// flagged.
					eventInfoHolder.setEventForModel(true);

					// Both helpers must finish before the true status below is written; a throw
					// here skips the status, key and creation time.
					getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED_3 (event, eventInfoHolder, config);
					getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentWI_CREATED_3 (event, eventInfoHolder, config);

					// Distinct key from the EXIT filter, so both statuses can sit on the same
					// event side by side.
					event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentWI_CREATED", true);
												event.setEventSpecifiedKey( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", 
														"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) );

					// Kept when already set, so whichever filter matched first supplies the
					// creation time.
					if (event.getCreationTime() == null)
					{
						event.setCreationTime( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
								"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) );
					}
				}
				else
				{
					// False is written under the same key the match branch uses; the holder is not
					// touched.
					event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentWI_CREATED", false);
					if (getLogger().isLoggable(WsLevel.FINEST)) {
						getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
					"Filter for Dynamic Order FulfillmentWI_CREATED did NOT match!");
					}
				}
			}
			catch (Throwable t) {
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
				}

				// Same two-part condition as the EXIT filter; the arguments differ only in the
				// event-kind names and the readable criteria.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0204E",
							new Object[]{"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM",
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment",
								"Dynamic Order Fulfillment",
								"Dynamic_Order_FulfillmentWI_CREATED",
								"Dynamic Order FulfillmentWI_CREATED",
								"Dynamic_Order_FulfillmentWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED' and Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:BPCEventCode = '42042' and Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Dynamic_Order_FulfillmentWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
 								event.getEventDisplayKey(),
 								StringUtil.stringify(t)});
				}

				// Same failure recording as the EXIT filter: failed status, attached throwable,
				// and eventForModel forced true.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setEventForModel(true);
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
				}
			}
		}


			/**
			 * ENTRY2 filter; unlike the other two, its second test reads bpc:bpelId instead of the
			 * BPC event code. Its log messages and display name say ENTRY, while the method,
			 * status key and helpers carry the 2 suffix.
			 */
			private void filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY2 (EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
		{
			// Carries the 2 suffix, unlike the ENTRY wording of the messages logged under it.
			final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY2";

			// Matches event nature, BPEL id, process template name and template valid-from date
			try
			{
				// Same short-circuit order as the EXIT filter, with constant17 for nature and
				// constant25 for the bpelId text; template name and valid-from reuse constant19
				// and constant20.
				if (  XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( XPathFunctionsAndOperators.fnBoolean(new XsBoolean( 
															 XPathFunctionsAndOperators.fnBoolean(
															 	XPathFunctionsAndOperators.generalCompEq( 
															 										  XPathFunctionsAndOperators.xsString_PreservingNull(
															 										 	(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )),
																									   Constants.constant17)) 
																									   .toBoolean()
															 &&  XPathFunctionsAndOperators.fnBoolean(
															 	XPathFunctionsAndOperators.generalCompEq( 
															 										  XPathFunctionsAndOperators.xsString_PreservingNull(
															 										 	(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )),
																									   Constants.constant25)) 
																									   .toBoolean())) .toBoolean()
														 &&  XPathFunctionsAndOperators.fnBoolean(
														 	XPathFunctionsAndOperators.generalCompEq( 
														 										  XPathFunctionsAndOperators.xsString_PreservingNull(
														 										 	(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )),
																								   Constants.constant19)) 
																								   .toBoolean())) .toBoolean()
													 &&  XPathFunctionsAndOperators.fnBoolean(
													 	XPathFunctionsAndOperators.generalCompEq( 
													 										  XPathFunctionsAndOperators.xsString_PreservingNull(
													 										 	(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class )),
																								   Constants.constant20)) 
																								   .toBoolean())) .toBoolean()) 
				{
					if (getLogger().isLoggable(WsLevel.FINER)) {
						getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
					"Filter for Dynamic Order FulfillmentENTRY matched!");
					}
					// Flagged before the _4 helpers, matching the order in the other two filters.
					eventInfoHolder.setEventForModel(true);

					// The _4 helpers pair with this event kind; a throw from either skips the
					// status and key writes below.
					getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY2_4 (event, eventInfoHolder, config);
					getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY2_4 (event, eventInfoHolder, config);

					// The status key includes the 2 suffix, so any code reading this status must
					// use the suffixed name, not the ENTRY wording from the log messages.
					event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentENTRY2", true);
												event.setEventSpecifiedKey( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", 
														"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) );

					// Filled only when still null, as in the other filters.
					if (event.getCreationTime() == null)
					{
						event.setCreationTime( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
								"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class ) );
					}
				}
				else
				{
					// A miss only records false under the ENTRY2 key.
					event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentENTRY2", false);
					if (getLogger().isLoggable(WsLevel.FINEST)) {
						getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
					"Filter for Dynamic Order FulfillmentENTRY did NOT match!");
					}
				}
			}
			catch (Throwable t) {
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
				}

				// Only the arguments differ from the other filters: the ENTRY2 names and criteria
				// mentioning bpc:bpelId.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0204E",
							new Object[]{"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM",
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment",
								"Dynamic Order Fulfillment",
								"Dynamic_Order_FulfillmentENTRY2",
								"Dynamic Order FulfillmentENTRY",
								"Dynamic_Order_FulfillmentENTRY2/BPELData/wbi:eventNature = 'ENTRY' and Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:bpelId = '-460573813' and Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Dynamic_Order_FulfillmentENTRY2/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
 								event.getEventDisplayKey(),
 								StringUtil.stringify(t)});
				}

				// Failure recorded the same way as in the other two filters, leaving the event
				// flagged for this model.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setEventForModel(true);
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
				}
			}
		}

	}
