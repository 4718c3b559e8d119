/*
 * Decides whether an incoming event matches one of three step-level filters of a monitoring
 * context, and prepares matching events for it. Each private method runs a four-part equality test
 * on fields read from the event's Common Base Event payload. On a match it flags the holder as
 * belonging to the model, calls the root-instance-ID and sequence-ID helpers, records a true
 * filter status, and copies the event key and creation time from the first Common Base Event. On
 * no match it records a false status; any throwable is logged and stored in the holder as a
 * failure, and the event is still flagged for the model.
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
 * Subclass of the shared moderator filter; the three methods use its logger, logger name,
 * failure-reporting switch and per-filter helpers, and each writes only to the event wrapper and
 * info holder it is given.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/**
	 * Filter for the Evaluate Customer Risk exit event; it compares event nature, bpelId, process
	 * template name and template valid-from date against Constants.constant3, constant10,
	 * constant5 and constant6.
	 */
	private void filter_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskEXIT(EventWrapper event,
			EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskEXIT";
		try {
			// The nested fnBoolean(new XsBoolean(a && b)) wrappers reduce to ((nature && bpelId)
			// && templateName) && validFrom, and Java's && short-circuits, so once one comparison
			// is false the later fields are never read from the event; e.g. a wrong event nature
			// skips all three remaining lookups.
			if (XPathFunctionsAndOperators

							.fnBoolean(

					new XsBoolean(

							XPathFunctionsAndOperators

									.fnBoolean(

									new XsBoolean(

									XPathFunctionsAndOperators

											.fnBoolean(

											new XsBoolean(

											XPathFunctionsAndOperators

													.fnBoolean(

													XPathFunctionsAndOperators

															.generalCompEq(

															XPathFunctionsAndOperators

																	.xsString_PreservingNull(

																	(String) event.getScalarValueOf(

																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																			"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
																Constants.constant3)).toBoolean()

											&& XPathFunctionsAndOperators

													.fnBoolean(

													XPathFunctionsAndOperators

															.generalCompEq(

															XPathFunctionsAndOperators

																	.xsString_PreservingNull(

																	(String) event.getScalarValueOf(

																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																			"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
																Constants.constant10)).toBoolean()))

											.toBoolean()

									&& XPathFunctionsAndOperators

											.fnBoolean(

											XPathFunctionsAndOperators

													.generalCompEq(

													XPathFunctionsAndOperators

															.xsString_PreservingNull(

															(String) event.getScalarValueOf(

																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																	"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
														Constants.constant5)).toBoolean()))

									.toBoolean()

							&& XPathFunctionsAndOperators

									.fnBoolean(

									XPathFunctionsAndOperators

											.generalCompEq(

											XPathFunctionsAndOperators

													.xsString_PreservingNull(

													(String) event.getScalarValueOf(

															"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
															"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
												Constants.constant6)).toBoolean()))

							.toBoolean()) {

				// The level check keeps the message from being built and logged when FINER is off.
				if (getLogger().isLoggable(WsLevel.FINER)) {

					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
							"Filter for Evaluate Customer RiskEXIT matched!");

				}
				
				// The holder is flagged before the ID helpers run, so it stays flagged even if one
				// of them throws and the catch block takes over.
				eventInfoHolder.setEventForModel(true);
				
					// The root instance ID is computed before the sequence ID; both helpers read
					// this event and update the same holder.
					getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskEXIT_7(event, eventInfoHolder, config);
					
					getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskEXIT_7(event, eventInfoHolder, config);
					// The true status is recorded only after both ID helpers return; if either
					// throws, this key is left without a status and the catch block records the
					// failure instead.
					event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Evaluate_Customer_RiskEXIT", true);

					
					// The event key always comes from the globalInstanceId attribute of the first
					// Common Base Event, whichever filter matched.
					event
							.setEventSpecifiedKey((String) event
									.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
											"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

					// A creation time already on the wrapper is kept; only a null one is filled
					// from the first Common Base Event's creationTime attribute.
					if (event.getCreationTime() == null) {
						event.setCreationTime(
								(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
										"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
					}
			} else {
				
				// Event does not match monitoring context
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Evaluate_Customer_RiskEXIT", false);
				// Non-matches log only at FINEST, the most detailed level, so routine misses stay
				// out of normal traces.
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					 getLogger().logp(WsLevel.FINEST, getLoggerName(),
													   METHOD,
							"Filter for Evaluate Customer RiskEXIT did NOT match!");
				}
		}
		} catch (Throwable ex) {
			// The full stack trace goes out at FINE, separate from the SEVERE summary below, so it
			// appears only when detailed tracing is on.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				 getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", ex);
			}
			// The SEVERE message CWMRT0204E needs both SEVERE logging enabled and
			// reportFilterFailureInLog(config) returning true.
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config)) {
				// The arguments give the model name, version time, context and step IDs with
				// display names, the filter expression in readable form, the event's display key
				// and the stringified exception.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
						new Object[] { "NewAccountOpeningMM",
									   "NewAccountOpeningMM", 
									   "2010-03-24T20:18:24Z",
									   "Submit__x0026__Accept_Arrangement",
									   "Submit & Accept Arrangement",
									   "Evaluate_Customer_RiskEXIT", 
									   "Evaluate Customer RiskEXIT",
									   "Evaluate_Customer_RiskEXIT/BPELData/wbi:eventNature = 'EXIT' and Evaluate_Customer_RiskEXIT/BPELData/bpc:bpelId = '-1803414092' and Evaluate_Customer_RiskEXIT/BPELData/bpc:processTemplateName = 'SubmitAcceptArrangement' and Evaluate_Customer_RiskEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 11:50:28.000'",
									   event.getEventDisplayKey(), StringUtil.stringify(ex)});
			}}
			// Catching Throwable means any failure, whether a failed lookup, a class cast or an
			// Error, ends here instead of leaving the method.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(ex);
			// The event is flagged for the model even on failure, so the holder reaches later
			// processing carrying the FAILED_UNKNOWN_CAUSES status and its cause.
			eventInfoHolder.setEventForModel(true);
		
			// This exit trace shows the holder's state and is written only on the failure path.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				 getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
		}

	}
	
	/**
	 * Filter for the Ensure KYC Norms entry event; it has the same four comparisons, with
	 * constants 7, 11, 5 and 6 and the _8 helpers.
	 */
	private void filter_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsENTRY(EventWrapper event,
			EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsENTRY";
		try {
			// Same short-circuit chain as in the risk exit filter; only the first two constants
			// differ, so the template name and valid-from date must match the same values in all
			// three filters.
			if (XPathFunctionsAndOperators

							.fnBoolean(

					new XsBoolean(

							XPathFunctionsAndOperators

									.fnBoolean(

									new XsBoolean(

									XPathFunctionsAndOperators

											.fnBoolean(

											new XsBoolean(

											XPathFunctionsAndOperators

													.fnBoolean(

													XPathFunctionsAndOperators

															.generalCompEq(

															XPathFunctionsAndOperators

																	.xsString_PreservingNull(

																	(String) event.getScalarValueOf(

																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																			"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
																Constants.constant7)).toBoolean()

											&& XPathFunctionsAndOperators

													.fnBoolean(

													XPathFunctionsAndOperators

															.generalCompEq(

															XPathFunctionsAndOperators

																	.xsString_PreservingNull(

																	(String) event.getScalarValueOf(

																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																			"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
																Constants.constant11)).toBoolean()))

											.toBoolean()

									&& XPathFunctionsAndOperators

											.fnBoolean(

											XPathFunctionsAndOperators

													.generalCompEq(

													XPathFunctionsAndOperators

															.xsString_PreservingNull(

															(String) event.getScalarValueOf(

																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																	"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
														Constants.constant5)).toBoolean()))

									.toBoolean()

							&& XPathFunctionsAndOperators

									.fnBoolean(

									XPathFunctionsAndOperators

											.generalCompEq(

											XPathFunctionsAndOperators

													.xsString_PreservingNull(

													(String) event.getScalarValueOf(

															"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
															"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
												Constants.constant6)).toBoolean()))

							.toBoolean()) {

				if (getLogger().isLoggable(WsLevel.FINER)) {

					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
							"Filter for Ensure KYC NormsENTRY matched!");

				}
				
				eventInfoHolder.setEventForModel(true);
				
					// The _8 helpers serve this filter only; the _7 and _9 helpers serve the other
					// two, so each filter keeps its own ID rules.
					getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsENTRY_8(event, eventInfoHolder, config);
					
					getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsENTRY_8(event, eventInfoHolder, config);
					// The status key is this filter's own string, so a true result here does not
					// change the status recorded under the other two keys.
					event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Ensure_KYC_NormsENTRY", true);

					
					event
							.setEventSpecifiedKey((String) event
									.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
											"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

					// As in the other filters, an existing creation time takes priority over the
					// payload attribute.
					if (event.getCreationTime() == null) {
						event.setCreationTime(
								(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
										"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
					}
			} else {
				
				// Event does not match monitoring context
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Ensure_KYC_NormsENTRY", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					 getLogger().logp(WsLevel.FINEST, getLoggerName(),
													   METHOD,
							"Filter for Ensure KYC NormsENTRY did NOT match!");
				}
		}
		} catch (Throwable ex) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				 getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", ex);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config)) {
				// The readable filter expression passed here must be kept in step with the
				// constants in the condition above by hand, since nothing links them.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
						new Object[] { "NewAccountOpeningMM",
									   "NewAccountOpeningMM", 
									   "2010-03-24T20:18:24Z",
									   "Submit__x0026__Accept_Arrangement",
									   "Submit & Accept Arrangement",
									   "Ensure_KYC_NormsENTRY", 
									   "Ensure KYC NormsENTRY",
									   "Ensure_KYC_NormsENTRY/BPELData/wbi:eventNature = 'ENTRY' and Ensure_KYC_NormsENTRY/BPELData/bpc:bpelId = '-1786888148' and Ensure_KYC_NormsENTRY/BPELData/bpc:processTemplateName = 'SubmitAcceptArrangement' and Ensure_KYC_NormsENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 11:50:28.000'",
									   event.getEventDisplayKey(), StringUtil.stringify(ex)});
			}}
			// Failure handling is the same as in the risk exit filter: failed status, stored
			// cause, and the event still flagged for the model.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(ex);
			eventInfoHolder.setEventForModel(true);
		
			if (getLogger().isLoggable(WsLevel.FINER)) {
				 getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
		}

	}
	
	/**
	 * Filter for the Ensure KYC Norms exit event; it shares constant3 with the risk exit filter
	 * and constant11 with the KYC entry filter, so its event nature and bpelId pair differs from
	 * each of them.
	 */
	private void filter_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsEXIT(EventWrapper event,
			EventInfoHolder eventInfoHolder, Config config) {

		final String METHOD = "filter_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsEXIT";
		try {
			// Same short-circuit chain; it matches only when the nature equals constant3 and the
			// bpelId equals constant11, together with the shared template name and valid-from
			// values.
			if (XPathFunctionsAndOperators

							.fnBoolean(

					new XsBoolean(

							XPathFunctionsAndOperators

									.fnBoolean(

									new XsBoolean(

									XPathFunctionsAndOperators

											.fnBoolean(

											new XsBoolean(

											XPathFunctionsAndOperators

													.fnBoolean(

													XPathFunctionsAndOperators

															.generalCompEq(

															XPathFunctionsAndOperators

																	.xsString_PreservingNull(

																	(String) event.getScalarValueOf(

																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																			"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
																Constants.constant3)).toBoolean()

											&& XPathFunctionsAndOperators

													.fnBoolean(

													XPathFunctionsAndOperators

															.generalCompEq(

															XPathFunctionsAndOperators

																	.xsString_PreservingNull(

																	(String) event.getScalarValueOf(

																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																			"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
																Constants.constant11)).toBoolean()))

											.toBoolean()

									&& XPathFunctionsAndOperators

											.fnBoolean(

											XPathFunctionsAndOperators

													.generalCompEq(

													XPathFunctionsAndOperators

															.xsString_PreservingNull(

															(String) event.getScalarValueOf(

																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																	"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
														Constants.constant5)).toBoolean()))

									.toBoolean()

							&& XPathFunctionsAndOperators

									.fnBoolean(

									XPathFunctionsAndOperators

											.generalCompEq(

											XPathFunctionsAndOperators

													.xsString_PreservingNull(

													(String) event.getScalarValueOf(

															"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
															"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
												Constants.constant6)).toBoolean()))

							.toBoolean()) {

				if (getLogger().isLoggable(WsLevel.FINER)) {

					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
							"Filter for Ensure KYC NormsEXIT matched!");

				}
				
				eventInfoHolder.setEventForModel(true);
				
					// The _9 helpers run in the same root-then-sequence order as in the other
					// filters.
					getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsEXIT_9(event, eventInfoHolder, config);
					
					getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsEXIT_9(event, eventInfoHolder, config);
					// This key is separate from the entry filter's key, so one event can leave the
					// entry filter false and this one true.
					event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Ensure_KYC_NormsEXIT", true);

					
					event
							.setEventSpecifiedKey((String) event
									.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
											"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

					// A creation time already on the wrapper is kept; only a null one is filled
					// from the event.
					if (event.getCreationTime() == null) {
						event.setCreationTime(
								(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
										"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
					}
			} else {
				
				// Event does not match monitoring context
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Ensure_KYC_NormsEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					 getLogger().logp(WsLevel.FINEST, getLoggerName(),
													   METHOD,
							"Filter for Ensure KYC NormsEXIT did NOT match!");
				}
		}
		} catch (Throwable ex) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				 getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", ex);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
						new Object[] { "NewAccountOpeningMM",
									   "NewAccountOpeningMM", 
									   "2010-03-24T20:18:24Z",
									   "Submit__x0026__Accept_Arrangement",
									   "Submit & Accept Arrangement",
									   "Ensure_KYC_NormsEXIT", 
									   "Ensure KYC NormsEXIT",
									   "Ensure_KYC_NormsEXIT/BPELData/wbi:eventNature = 'EXIT' and Ensure_KYC_NormsEXIT/BPELData/bpc:bpelId = '-1786888148' and Ensure_KYC_NormsEXIT/BPELData/bpc:processTemplateName = 'SubmitAcceptArrangement' and Ensure_KYC_NormsEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 11:50:28.000'",
									   event.getEventDisplayKey(), StringUtil.stringify(ex)});
			}}
			// Failure status and cause are stored on the holder; the filter status key for this
			// method is not written on this path.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(ex);
			eventInfoHolder.setEventForModel(true);
		
			if (getLogger().isLoggable(WsLevel.FINER)) {
				 // The exit trace is written only here in the catch block, not on normal returns.
				 getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
		}

	}
	
}
