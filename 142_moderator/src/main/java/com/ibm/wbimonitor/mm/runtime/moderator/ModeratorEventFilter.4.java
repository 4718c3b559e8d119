/*
 * Decides, for four event kinds of one monitor model, whether an incoming event belongs to each
 * kind. It reads three scalar values from the event's XML through path expressions and compares
 * them with shared constants. On a match a method flags the event for the model and calls the
 * matching per-kind helpers for the root instance and sequence IDs. It then records a true filter
 * status under its own key and copies the event key and, when absent, the creation time from the
 * first event element. On no match it records a false status, and on any Throwable it logs, marks
 * the info holder failed and still keeps the event for the model; no fields are shared, so all
 * state lives in the event wrapper and info holder passed in.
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
 * All four filter methods below share one shape and differ only in their constants, status key,
 * helper calls and log text, so a change to how one kind is handled usually belongs in all four.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Returns nothing; its whole result is written into the event wrapper (filter status, key,
	 * creation time) and the info holder (model flag, IDs, failure status).
	 */
	private void filter_MC_CorporatePayments_IE_ReceiveEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config configuration)
	{
		// Passed to every log call so entries name this method; keep it in step with the method
		// name.
		final String METHOD = "filter_MC_CorporatePayments_IE_ReceiveEXIT";
		try
		{
			// Evaluates (nature == constant17 && bpelId == constant18) && template == constant19,
			// each comparison wrapped in fnBoolean/XsBoolean conversions. Because Java's &&
			// short-circuits, an event whose nature does not match never has its bpelId or
			// template read. For example, a matching nature with a differing bpelId gives true &&
			// false, so the inner result is false, the outer && skips the template path, and
			// control goes to the else branch.
			if (XPathFunctionsAndOperators
					.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
							.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
									.fnBoolean(XPathFunctionsAndOperators
											.generalCompEq(XPathFunctionsAndOperators
													.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),Constants.constant17))
									.toBoolean()
									&& XPathFunctionsAndOperators
											.fnBoolean(XPathFunctionsAndOperators
													.generalCompEq(XPathFunctionsAndOperators
															.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),Constants.constant18))
													.toBoolean())).toBoolean() && XPathFunctionsAndOperators
							.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),Constants.constant19))
					.toBoolean())).toBoolean())
			{
				// The level check keeps the call from being made when FINER is off; matches log at
				// FINER, misses only at the finer FINEST level.
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(
							WsLevel.FINER, getLoggerName(), METHOD,
							"Filter for ReceiveEXIT matched!");
				// Set before the ID helpers run, so the flag is already true if either helper
				// throws and the catch block takes over.
				eventInfoHolder.setEventForModel(true);
				// Root instance ID is worked out before the sequence ID; both read from the same
				// event and write into the same holder.
				getRootInstanceID_MC_CorporatePayments_IE_ReceiveEXIT_1(event,
						eventInfoHolder, configuration);
				getSequenceID_MC_CorporatePayments_IE_ReceiveEXIT_1(event,
						eventInfoHolder, configuration);
				// The status is set to true only after both ID helpers return, so an exception
				// from either leaves this key's status unset rather than true or false.
				event
						.setEventFilterStatus(
								"CorporatePayments__IE_ReceiveEXIT", true);
				// Unlike the filter paths, this path indexes the first CommonBaseEvent with [1],
				// so with several events in one envelope only the first one's globalInstanceId
				// becomes the key.
				event.setEventSpecifiedKey((String)event.getScalarValueOf(("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId"),"CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
				// A creation time already on the wrapper is kept; only a null one is filled from
				// the first event's creationTime attribute.
				if (event.getCreationTime() == null)
				{
					event.setCreationTime((String)event.getScalarValueOf(("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime"),"CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
				}
			}
			
			else
			{
				// Records an explicit false under this filter's key, so a miss is distinguishable
				// from a filter that failed before setting any status.
				event.setEventFilterStatus("CorporatePayments__IE_ReceiveEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									METHOD,
									"Filter for ReceiveEXIT did NOT match!");
			}
		}
		catch (Throwable t)
		{
			// The full stack trace goes only to the FINE level; the SEVERE entry below carries the
			// throwable only as text.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);

			// The SEVERE report needs both the logger level and the configuration switch; with the
			// switch off, failures still reach the info holder below but not the SEVERE log.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(configuration))
			{
				// The message arguments give model, kind and filter names and the filter condition
				// as readable text, followed by the event's display key and the stringified
				// throwable.
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0204E",
								new Object[] {
									   "CorporatePaymentsMM",
										"CorporatePaymentsMM",
										"2009-06-30T14:57:01Z",
										"CorporatePayments",
										"CorporatePayments",
										"ReceiveEXIT",
										"ReceiveEXIT",
										"ReceiveEXIT/BPELData/wbi:eventNature = 'EXIT' and ReceiveEXIT/BPELData/bpc:bpelId = '3' and ReceiveEXIT/BPELData/bpc:processTemplateName = 'CorporatePayments'",																				
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// Any Throwable, from the path lookups, the comparisons or the ID helpers, ends here
			// with the same generic failure status.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// Keeps the cause on the holder so later processing can report the real exception, not
			// just the status.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true); // We didnt parse the
													// event.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD,
						"Exit: infoHolder="
								+ eventInfoHolder);
		}
	}

	/**
	 * Same steps as the ReceiveEXIT filter, under the key
	 * CorporatePayments__IE_Verify_TransactionENTRY and with the _2 ID helpers.
	 */
	private void filter_MC_CorporatePayments_IE_Verify_TransactionENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config configuration)
	{
		final String METHOD = "filter_MC_CorporatePayments_IE_Verify_TransactionENTRY";
		try
		{
			// Compares nature with constant20, bpelId with constant21 and template with
			// constant19. The bpelId and template constants are the ones the Verify
			// TransactionEXIT filter uses, so the two filters differ only in the nature constant.
			if (XPathFunctionsAndOperators
					.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
							.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
									.fnBoolean(XPathFunctionsAndOperators
											.generalCompEq(XPathFunctionsAndOperators
													.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),Constants.constant20))
									.toBoolean()
									&& XPathFunctionsAndOperators
											.fnBoolean(XPathFunctionsAndOperators
													.generalCompEq(XPathFunctionsAndOperators
															.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),Constants.constant21))
													.toBoolean())).toBoolean() && XPathFunctionsAndOperators
							.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),Constants.constant19))
					.toBoolean())).toBoolean())
			{
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(
							WsLevel.FINER, getLoggerName(), METHOD,
							"Filter for Verify TransactionENTRY matched!");
				// As in each filter, the model flag is raised before the ID helpers so a helper
				// failure still leaves the event kept.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_CorporatePayments_IE_Verify_TransactionENTRY_2(event,
						eventInfoHolder, configuration);
				getSequenceID_MC_CorporatePayments_IE_Verify_TransactionENTRY_2(event,
						eventInfoHolder, configuration);
				event
						.setEventFilterStatus(
								"CorporatePayments__IE_Verify_TransactionENTRY", true);
				// The key comes from the first CommonBaseEvent's globalInstanceId, the same source
				// every filter here uses.
				event.setEventSpecifiedKey((String)event.getScalarValueOf(("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId"),"CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
				if (event.getCreationTime() == null)
				{
					event.setCreationTime((String)event.getScalarValueOf(("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime"),"CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
				}
			}
			
			else
			{
				// A miss here leaves the model flag untouched; only matches and failures set it.
				event.setEventFilterStatus("CorporatePayments__IE_Verify_TransactionENTRY", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									METHOD,
									"Filter for Verify TransactionENTRY did NOT match!");
			}
		}
		catch (Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);

			// Reported only when SEVERE is loggable and the configuration allows filter failures
			// to be logged.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(configuration))
			{
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0204E",
								new Object[] {
									   "CorporatePaymentsMM",
										"CorporatePaymentsMM",
										"2009-06-30T14:57:01Z",
										"CorporatePayments",
										"CorporatePayments",
										"Verify_TransactionENTRY",
										"Verify TransactionENTRY",
										"Verify_TransactionENTRY/BPELData/wbi:eventNature = 'ENTRY' and Verify_TransactionENTRY/BPELData/bpc:bpelId = '149' and Verify_TransactionENTRY/BPELData/bpc:processTemplateName = 'CorporatePayments'",																				
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// Marks the holder failed for unknown causes; no status is written to the event
			// wrapper in this path.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true); // We didnt parse the
													// event.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD,
						"Exit: infoHolder="
								+ eventInfoHolder);
		}
	}

	/**
	 * Same steps again, under the key CorporatePayments__IE_Verify_TransactionEXIT and with the _3
	 * ID helpers.
	 */
	private void filter_MC_CorporatePayments_IE_Verify_TransactionEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config configuration)
	{
		final String METHOD = "filter_MC_CorporatePayments_IE_Verify_TransactionEXIT";
		try
		{
			// Nature is compared with constant17, the nature constant the ReceiveEXIT and
			// ReplyEXIT filters also use, while bpelId uses constant21 as in the ENTRY filter; the
			// template constant19 is common to all four filters.
			if (XPathFunctionsAndOperators
					.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
							.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
									.fnBoolean(XPathFunctionsAndOperators
											.generalCompEq(XPathFunctionsAndOperators
													.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),Constants.constant17))
									.toBoolean()
									&& XPathFunctionsAndOperators
											.fnBoolean(XPathFunctionsAndOperators
													.generalCompEq(XPathFunctionsAndOperators
															.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),Constants.constant21))
													.toBoolean())).toBoolean() && XPathFunctionsAndOperators
							.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),Constants.constant19))
					.toBoolean())).toBoolean())
			{
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(
							WsLevel.FINER, getLoggerName(), METHOD,
							"Filter for Verify TransactionEXIT matched!");
				// Raised first so that, if an ID helper throws, the catch block finds the event
				// already kept for the model.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_CorporatePayments_IE_Verify_TransactionEXIT_3(event,
						eventInfoHolder, configuration);
				getSequenceID_MC_CorporatePayments_IE_Verify_TransactionEXIT_3(event,
						eventInfoHolder, configuration);
				event
						.setEventFilterStatus(
								"CorporatePayments__IE_Verify_TransactionEXIT", true);
				// Overwrites any key already set on the wrapper, so when several matching filters
				// run, the last match sets the key, though all read the same attribute.
				event.setEventSpecifiedKey((String)event.getScalarValueOf(("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId"),"CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
				// Creation time is only filled in when missing, so a value set earlier for the
				// same event survives.
				if (event.getCreationTime() == null)
				{
					event.setCreationTime((String)event.getScalarValueOf(("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime"),"CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
				}
			}
			
			else
			{
				// Written before the FINEST log so the status is recorded even when that level is
				// off.
				event.setEventFilterStatus("CorporatePayments__IE_Verify_TransactionEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									METHOD,
									"Filter for Verify TransactionEXIT did NOT match!");
			}
		}
		catch (Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);

			// Both conditions must hold for the SEVERE entry; the FINE stack trace above depends
			// only on the logger level.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(configuration))
			{
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0204E",
								new Object[] {
									   "CorporatePaymentsMM",
										"CorporatePaymentsMM",
										"2009-06-30T14:57:01Z",
										"CorporatePayments",
										"CorporatePayments",
										"Verify_TransactionEXIT",
										"Verify TransactionEXIT",
										"Verify_TransactionEXIT/BPELData/wbi:eventNature = 'EXIT' and Verify_TransactionEXIT/BPELData/bpc:bpelId = '149' and Verify_TransactionEXIT/BPELData/bpc:processTemplateName = 'CorporatePayments'",																				
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// Status and exception are stored together so the holder carries both the outcome and
			// its cause.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true); // We didnt parse the
													// event.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD,
						"Exit: infoHolder="
								+ eventInfoHolder);
		}
	}

	/**
	 * Last of the same-shaped filters, under the key CorporatePayments__IE_ReplyEXIT and with the
	 * _4 ID helpers.
	 */
	private void filter_MC_CorporatePayments_IE_ReplyEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config configuration)
	{
		final String METHOD = "filter_MC_CorporatePayments_IE_ReplyEXIT";
		try
		{
			// Compares nature with constant17, bpelId with constant22 and template with
			// constant19; among the four filters here, it is the only one using constant22.
			if (XPathFunctionsAndOperators
					.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
							.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
									.fnBoolean(XPathFunctionsAndOperators
											.generalCompEq(XPathFunctionsAndOperators
													.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),Constants.constant17))
									.toBoolean()
									&& XPathFunctionsAndOperators
											.fnBoolean(XPathFunctionsAndOperators
													.generalCompEq(XPathFunctionsAndOperators
															.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),Constants.constant22))
													.toBoolean())).toBoolean() && XPathFunctionsAndOperators
							.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class)),Constants.constant19))
					.toBoolean())).toBoolean())
			{
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(
							WsLevel.FINER, getLoggerName(), METHOD,
							"Filter for ReplyEXIT matched!");
				// Flag first, then the root instance ID helper, then the sequence ID helper, then
				// the filter status, the same order as the other filters.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_CorporatePayments_IE_ReplyEXIT_4(event,
						eventInfoHolder, configuration);
				getSequenceID_MC_CorporatePayments_IE_ReplyEXIT_4(event,
						eventInfoHolder, configuration);
				event
						.setEventFilterStatus(
								"CorporatePayments__IE_ReplyEXIT", true);
				// Read from the first CommonBaseEvent via [1]; an event with no such attribute
				// leaves whatever getScalarValueOf returns for a missing path.
				event.setEventSpecifiedKey((String)event.getScalarValueOf(("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId"),"CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
				if (event.getCreationTime() == null)
				{
					event.setCreationTime((String)event.getScalarValueOf(("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime"),"CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
				}
			}
			
			else
			{
				// The false status is keyed by this filter's own name, so statuses from the four
				// filters sit side by side on the same wrapper.
				event.setEventFilterStatus("CorporatePayments__IE_ReplyEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
					getLogger()
							.logp(
									WsLevel.FINEST,
									getLoggerName(),
									METHOD,
									"Filter for ReplyEXIT did NOT match!");
			}
		}
		catch (Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);

			// The SEVERE report is skipped entirely when the configuration turns off
			// filter-failure reporting, even if SEVERE logging is on.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(configuration))
			{
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0204E",
								new Object[] {
									   "CorporatePaymentsMM",
										"CorporatePaymentsMM",
										"2009-06-30T14:57:01Z",
										"CorporatePayments",
										"CorporatePayments",
										"ReplyEXIT",
										"ReplyEXIT",
										"ReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and ReplyEXIT/BPELData/bpc:bpelId = '4' and ReplyEXIT/BPELData/bpc:processTemplateName = 'CorporatePayments'",																				
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// Failure handling ends the method; nothing is rethrown, so callers learn of the
			// failure only through the info holder.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Set even on failure, so this event is still treated as the model's rather than
			// dropped.
			eventInfoHolder.setEventForModel(true); // We didnt parse the
													// event.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD,
						"Exit: infoHolder="
								+ eventInfoHolder);
		}
	}

}
