/*
 * Reads correlation values out of incoming XML events and records each one, or a failure, on an
 * EventInfoHolder. Two methods read the ECSCurrentID header text as the hierarchy instance ID, one
 * for the ENTRY event and one for the EXIT event. A third builds a zero-padded sequence index for
 * the EXIT event from its progress and local counters. Each method first asks an inherited config
 * check whether its value is needed, and returns without touching the holder if not. A missing
 * value or any thrown error is never rethrown; it is reported only through the holder's detailed
 * message and FAILED_* status, so callers must inspect the holder afterwards.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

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
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

/**
 * The logger, the logger name and the config predicates used throughout are inherited from the
 * shared moderator filter this class extends.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Resolves the hierarchy instance ID of an ENTRY event into eventInfoHolder; nothing is
	 * returned, and failure shows only in the holder's message and status fields.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessENTRY_1(final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, final Config config) {
		// Passed to every log call so that trace and error entries name this step.
		final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessENTRY_1";

		// Returning here leaves the holder's ID, message and status untouched, so a config that
		// does not need the ID can never produce this failure status.
		if (!this.needsHierarchyInstanceID(config)) return;

		try {
			final String xpathExpression = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
			// Same context string as every other getScalarValueOf call in this class; it travels
			// with the path into the lookup.
			final String xpathContext = "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z";

			// The raw element text is read as a String and converted; an absent element can yield
			// null, which the check below treats as failure.
			final Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(xpathExpression, xpathContext, String.class));
			// Concatenating with the empty string gives the string form of any non-null result,
			// while null stays null so the failure branch can see it.
			final String hierarchyInstanceID = value == null ? null : "" + value;
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// The check reads the value back from the holder, so the failure branch runs exactly
			// when no ID ended up stored there.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The SEVERE entry needs both the logger level and the config's request to log
				// filter failures; the message and status below are set whether or not it is
				// written.
				if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
					// Arguments are fixed identifier strings, the lookup expression in source
					// form, the event's display key, and an empty cause string because no
					// exception exists on this path.
					LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessENTRY", "OrderFeasibilityProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				// Same arguments formatted with MessageFormat against the resolved CWMRT0051E
				// text, so the holder carries a readable message even with logging off.
				eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessENTRY", "OrderFeasibilityProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Traces the final ID, null included, only at FINEST.
			if (this.getLogger().isLoggable(WsLevel.FINEST)) {
				this.getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
			}
		} catch (final Throwable t) {
			// Any Throwable raised while reading or converting the value lands here, so extraction
			// failure never propagates to the caller; the full stack goes to the FINE log.
			if (this.getLogger().isLoggable(WsLevel.FINE)) {
				this.getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
				// Unlike the null branch, the last argument is the stringified throwable instead
				// of an empty string.
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessENTRY", "OrderFeasibilityProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Only this path stores the throwable, which is what tells it apart from the null
			// case, since both set the same status.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessENTRY", "OrderFeasibilityProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Builds the EXIT event's sequence index as a zero-padded text value and stores it, or a
	 * failure, in eventInfoHolder.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessEXIT_2(final EventWrapper event, final EventInfoHolder eventInfoHolder, final Config config) {
		final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessEXIT_2";

		// Returns without touching the holder when the config does not need a sequence index.
		if (!this.needsEventSequenceIndex(config)) return;

		// Each counter element is looked up twice, once to measure its digit count and once for
		// the value itself, and both uses go through integer conversion first, so the width is
		// taken from the integer's string form rather than the raw text.
		try {
			// Builds the sequence index from the progress and local counters, each zero-padded, joined by ':'
			final Object value = XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"), 
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)
							))
					), 
					com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), 

					(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), 

					new XsAnyAtomicType[]{
					(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 

					(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"), 
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)
							))
					), 
					com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), 

					(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)
					}
				);
			// Padding uses the XPath fn:substring rule: taking twenty zeros from position n, the
			// counter's digit count, keeps 21 minus n zeros, so each half is at least 21
			// characters wide. Example: progress counter 7 has length 1, giving twenty zeros then
			// 7; local counter 123 has length 3, giving eighteen zeros then 123; the halves are
			// joined by a colon. A counter of 21 or more digits gets no zeros at all.
			final String eventSequenceIndex = value == null ? null : "" + value;

			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// As with the ID methods, failure is judged on what the holder actually stored.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
					// Same argument layout as the ID failures, but naming the EXIT event and
					// carrying the source-form index expression.
					LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessEXIT", "OrderFeasibilityProcessEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessEXIT/BPELData/bpc:eventProgressCounter))), OrderFeasibilityProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessEXIT/BPELData/bpc:eventLocalCounter))), OrderFeasibilityProcessEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				}
				eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessEXIT", "OrderFeasibilityProcessEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessEXIT/BPELData/bpc:eventProgressCounter))), OrderFeasibilityProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessEXIT/BPELData/bpc:eventLocalCounter))), OrderFeasibilityProcessEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
				// A status distinct from the root instance ID failure, so callers can tell which
				// extraction step failed.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Traces the final index, null included, only at FINEST.
			if (this.getLogger().isLoggable(WsLevel.FINEST)) {
				this.getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
			}
		} catch (final Throwable t) {
			// Catches any Throwable from the four counter lookups, the conversions or the
			// concatenation; the stack goes to FINE before the SEVERE report.
			if (this.getLogger().isLoggable(WsLevel.FINE)) {
				this.getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
				// The stringified throwable fills the last argument where the null branch passes
				// an empty string.
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessEXIT", "OrderFeasibilityProcessEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessEXIT/BPELData/bpc:eventProgressCounter))), OrderFeasibilityProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessEXIT/BPELData/bpc:eventLocalCounter))), OrderFeasibilityProcessEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Only this path stores the throwable on the holder; the status matches the null
			// branch.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessEXIT", "OrderFeasibilityProcessEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessEXIT/BPELData/bpc:eventProgressCounter))), OrderFeasibilityProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessEXIT/BPELData/bpc:eventLocalCounter))), OrderFeasibilityProcessEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Same lookup and failure handling as the ENTRY variant; only the event name in the message
	 * arguments differs, so a change to the header path or to failure reporting has to be made in
	 * both.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessEXIT_2(final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, final Config config) {
		final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessEXIT_2";

		// Returns with the holder untouched when the config does not need a hierarchy ID.
		if (!this.needsHierarchyInstanceID(config)) return;

		try {
			final String xpathExpression = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
			final String xpathContext = "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z";

			// The same header element is read as for the ENTRY event, so both events of one
			// instance resolve to the same ECSCurrentID text.
			final Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(xpathExpression, xpathContext, String.class));
			final String hierarchyInstanceID = value == null ? null : "" + value;
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// The failure branch runs when the holder ended up without an ID, whether the element
			// was absent or converted to null.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
					LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessEXIT", "OrderFeasibilityProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				// The formatted message is stored even when the SEVERE log entry above is
				// suppressed.
				eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessEXIT", "OrderFeasibilityProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				// Same status as the ENTRY variant's failure, so the status alone does not reveal
				// which event failed.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			if (this.getLogger().isLoggable(WsLevel.FINEST)) {
				this.getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
			}
		} catch (final Throwable t) {
			if (this.getLogger().isLoggable(WsLevel.FINE)) {
				this.getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Logged only when both the SEVERE level and the config allow it; the last argument
			// carries the stringified throwable.
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessEXIT", "OrderFeasibilityProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The holder keeps the throwable itself alongside the message and status set next.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "OrderFeasibilityProcessEXIT", "OrderFeasibilityProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
