/*
 * Decides whether an incoming event belongs to two event types of a monitor model and builds a
 * sortable sequence index for a third event type. Every result is written onto the EventWrapper
 * and EventInfoHolder that the caller passes in, and no fields are kept on the class itself. Each
 * filter reads four fields of the event point data by XPath-style path and compares each with a
 * model constant. Only when all four are equal does it claim the event, call the root-instance and
 * sequence helpers, and set the filter status, event key and creation time. Failures go into the
 * holder: FAILED_UNKNOWN_CAUSES when a filter throws, and FAILED_SEQUENCE_NUMBER_GETTING when the
 * index is null or cannot be computed.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Event filter routines for the CorporatePaymentsMM monitor model: the filters for the
 * CorporatePaymentsUIProcess view events (CREATED and EXIT) and the sequence-ID helper for the
 * CorporatePayments ReceiveEXIT event.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	/**
	 * Tests four event point fields against model constants: event nature, BPEL id, process
	 * template name and template valid-from. The event matches only if every comparison is equal.
	 * A non-match and a thrown failure are both recorded on the event or holder, so the method
	 * never returns silently without a status.
	 */
	private void filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED";
		try {
			// Each Java && result is wrapped back into an XsBoolean and passed through fnBoolean,
			// so the test is ((nature && bpelId) && templateName) && validFrom. Because Java's &&
			// short-circuits, once one comparison is false the later paths are never read from the
			// event. A throw while reading any of them goes to the catch block below.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant29)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant30)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant26)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant27)).toBoolean())).toBoolean())
			{
				if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED", "Filter for View Corporate Payments ResponseCREATED matched!");
				// The event is claimed for the model before the helpers run, so it stays claimed
				// even if a helper records a failure status in the holder.
				eventInfoHolder.setEventForModel(true);
				// The root instance ID is resolved first and the sequence ID second, and both
				// write into eventInfoHolder. A Throwable escaping either call skips the remaining
				// match steps and lands in the catch block.
				getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED_12(event, eventInfoHolder, config);
				getSequenceID_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED_12(event, eventInfoHolder, config);
				// The match is recorded under this filter's own key, and the no-match branch below
				// uses the same key with false.
				event.setEventFilterStatus("CorporatePaymentsUIProcess__IE_View_Corporate_Payments_ResponseCREATED", true);
				// The event key is taken from the globalInstanceId attribute of the first
				// CommonBaseEvent in the payload.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
				// The creation time is filled only when it is still null, so a value set earlier,
				// by the caller or a previous filter, is kept.
				if (event.getCreationTime() == null) event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
			}
			else
			{
				// On a non-match only the filter status is set to false. setEventForModel is not
				// called here, so any value already in the holder stays as it is.
				event.setEventFilterStatus("CorporatePaymentsUIProcess__IE_View_Corporate_Payments_ResponseCREATED", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED", "Filter for View Corporate Payments ResponseCREATED did NOT match!");
			}
		} catch(Throwable t) {
			// The full stack trace is logged only at FINE. The SEVERE entry below carries the
			// stringified throwable instead.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED", "stack" , t);
			// Message CWMRT0204E is written only when SEVERE is enabled and
			// reportFilterFailureInLog allows it. Its arguments include the model's filter
			// expression text, the event display key and the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED", "CWMRT0204E", new Object[]{"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "View_Corporate_Payments_ResponseCREATED", "View Corporate Payments ResponseCREATED", "View_Corporate_Payments_ResponseCREATED/BPELData/wbi:eventNature = 'CREATED' and View_Corporate_Payments_ResponseCREATED/BPELData/bpc:bpelId = '16' and View_Corporate_Payments_ResponseCREATED/BPELData/bpc:processTemplateName = 'CorporatePaymentsUIProcess' and View_Corporate_Payments_ResponseCREATED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-05-28 19:57:03.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			// The status, cause and model claim are set whether or not the SEVERE line was logged,
			// so the holder always records the failure.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The event is claimed for the model even though the filter could not be evaluated,
			// which ties the failure to this model rather than treating it as a plain non-match.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED", new StringBuilder().append("Exit: infoHolder=").append(eventInfoHolder).toString());
		}
	}

	/**
	 * Works the same way as the CREATED filter above. Only the event-nature constant, the filter
	 * status key, the log texts and the helper methods it calls are different.
	 */
	private void filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT";
		try {
			// The first comparison uses constant17 where the CREATED filter uses constant29. The
			// BPEL id, template name and valid-from comparisons use the same constants, so events
			// from the same process template are split between the two filters by event nature
			// alone.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant30)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant26)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), Constants.constant27)).toBoolean())).toBoolean())
			{
				if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT", "Filter for View Corporate Payments ResponseEXIT matched!");
				// The event is claimed before the helpers run, as in the CREATED filter.
				eventInfoHolder.setEventForModel(true);
				// The helpers run in the same order as in the CREATED filter: root instance ID,
				// then sequence ID.
				getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT_13(event, eventInfoHolder, config);
				getSequenceID_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT_13(event, eventInfoHolder, config);
				event.setEventFilterStatus("CorporatePaymentsUIProcess__IE_View_Corporate_Payments_ResponseEXIT", true);
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
				// An existing creation time is kept, and only a null one is filled from the first
				// CommonBaseEvent.
				if (event.getCreationTime() == null) event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
			}
			else
			{
				// A non-match sets only the filter status and leaves the holder's model claim
				// untouched.
				event.setEventFilterStatus("CorporatePaymentsUIProcess__IE_View_Corporate_Payments_ResponseEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT", "Filter for View Corporate Payments ResponseEXIT did NOT match!");
			}
		} catch(Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT", "stack" , t);
			// This SEVERE entry has the same gating as in the CREATED filter. The expression text
			// it logs names the EXIT event type.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT", "CWMRT0204E", new Object[]{"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", "View_Corporate_Payments_ResponseEXIT", "View Corporate Payments ResponseEXIT", "View_Corporate_Payments_ResponseEXIT/BPELData/wbi:eventNature = 'EXIT' and View_Corporate_Payments_ResponseEXIT/BPELData/bpc:bpelId = '16' and View_Corporate_Payments_ResponseEXIT/BPELData/bpc:processTemplateName = 'CorporatePaymentsUIProcess' and View_Corporate_Payments_ResponseEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-05-28 19:57:03.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Even after a failure the event is claimed for the model, and the FINER trace below
			// then shows the holder's final state.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT", new StringBuilder().append("Exit: infoHolder=").append(eventInfoHolder).toString());
		}
	}

	/**
	 * Builds the event sequence index for ReceiveEXIT events from two counters in the event point
	 * data. Each counter is left-padded with zeros and the two are joined with a colon, so the
	 * string order of indexes follows the numeric order of the counters.
	 */
	private void getSequenceID_MC_CorporatePayments_IE_ReceiveEXIT_1(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getSequenceID_MC_CorporatePayments_IE_ReceiveEXIT_1";
		// When the config needs no sequence index, the method returns at once and the holder's
		// index is left unset, with no log and no status change.
		if (!needsEventSequenceIndex(config)) return;
		try {
			// Each counter is parsed as an integer and turned back into a string to measure its
			// length L. The padding is fn:substring of twenty zeros starting at position L, with
			// XPath positions counting from 1, which gives 21-L zeros. For progress counter 42 and
			// local counter 7 that is 19 zeros + "42" + ":" + 20 zeros + "7", and each side is 21
			// characters wide. Counters of 21 digits get no zeros, and longer counters make a side
			// wider than 21.
			Object o = XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), 
				XPathFunctionsAndOperators.fnStringLength(
				XPathFunctionsAndOperators.xsStringAtomic(
						(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), XsAnyAtomicType.class),
				new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), 
				XPathFunctionsAndOperators.fnStringLength(
				XPathFunctionsAndOperators.xsStringAtomic(
						(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)), XsAnyAtomicType.class)
			});
			// A null result from fnConcat stays null here rather than becoming the text "null"
			// through StringBuilder.
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setEventSequenceIndex(ret);
			// A null index does not throw. It is reported through the log, the detailed message
			// and the status, and the method then goes on to its trace line.
			if (eventInfoHolder.getEventSequenceIndex() == null) 
			{
				// CWMRT0052E is logged with an empty last argument because no exception exists in
				// this case. It is still gated by SEVERE and reportFilterFailureInLog.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_CorporatePayments_IE_ReceiveEXIT_1", "CWMRT0052E", new Object[]{"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "ReceiveEXIT", "ReceiveEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				// The detailed message is always set, whatever the log gating. It is formatted
				// from the bundle text for CWMRT0052E with the same arguments as the log entry.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "ReceiveEXIT", "ReceiveEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The trace shows ret, which may be null, only when FINEST is enabled.
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "getSequenceID_MC_CorporatePayments_IE_ReceiveEXIT_1", new StringBuilder().append("eventSequenceIndex=").append(ret).toString());
		} catch(Throwable t) {
			// Any Throwable raised while reading or building the counters ends up here, and the
			// stack trace is logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), "getSequenceID_MC_CorporatePayments_IE_ReceiveEXIT_1", "stack", t);
			// The same CWMRT0052E message is used as for the null case, but its last argument now
			// carries the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_CorporatePayments_IE_ReceiveEXIT_1", "CWMRT0052E", new Object[]{"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "ReceiveEXIT", "ReceiveEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			// Unlike the filters' catch blocks, this one does not call setEventForModel. It
			// records the cause, the formatted detailed message and FAILED_SEQUENCE_NUMBER_GETTING
			// in the holder.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "ReceiveEXIT", "ReceiveEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

}
