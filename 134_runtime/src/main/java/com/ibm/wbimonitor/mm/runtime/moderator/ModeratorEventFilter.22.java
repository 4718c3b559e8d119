/*
 * Derives two per-event keys for one kind of inbound event and records them on an EventInfoHolder,
 * which is the only output since both methods return nothing. One key is a sequence index built
 * from the event's progress and local counters; the other is a hierarchy (root) instance ID read
 * from the event header. Each method first asks the config whether its key is needed and returns
 * at once if not. On a null result or any Throwable, each method stores a formatted detailed
 * message and a failure status on the holder, so callers read the outcome from the holder rather
 * than from an exception.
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
import java.text.MessageFormat;

/**
 * The subclass only adds private helpers; all config checks, logging hooks and the
 * failure-reporting switch come from the inherited filter.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds "paddedProgress:paddedLocal" from the two point-data counters using XPath fn:concat
	 * and fn:substring semantics, where substring takes a 1-based start and no length. For
	 * example, a progress counter of 42 has string length 2, so the substring from position 2 of
	 * the 20 zeros yields 19 zeros, giving 21 characters. A local counter of 7 gives 20 zeros plus
	 * "7". Both halves come out 21 characters wide for counters of 1 to 21 digits, so the index
	 * strings sort in counter order.
	 */
	private void getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsEXIT_9(final EventWrapper event, final EventInfoHolder eventInfoHolder, final Config config) {
		final String METHOD = "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsEXIT_9";
		// When the config does not need a sequence index, the holder is left untouched and keeps
		// whatever index and status it already had.
		if (!needsEventSequenceIndex(config)){
			return;
		}
		try {
			// Evaluate the expression: zero-padded progress counter, ':', zero-padded local counter
			String ret = null;
			// Each counter is read twice from the event, once to measure its length and once to
			// append it. Every operand is marshalled to XsAnyAtomicType, so a cast failure here
			// lands in the Throwable handler below.
			final Object value = XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
							XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)))),
							XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class),
					new XsAnyAtomicType[]{
						(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
								XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)))),
								XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)});
			// A null from the expression becomes a null index, which the check below turns into a
			// failure status.
			ret = value == null ? null : value.toString();

			// Set the eventSequenceIndex
			eventInfoHolder.setEventSequenceIndex(ret);

			// The check reads the value back from the holder after setting it, so a null there
			// marks the event as failed even though no exception was thrown.
			if (eventInfoHolder.getEventSequenceIndex() == null) {

				// The severe log is written only when that level is enabled and the config asks
				// for filter failures to be reported. The detailed message below is stored on the
				// holder in either case.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Ensure_KYC_NormsEXIT", "Ensure KYC NormsEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsEXIT/BPELData/bpc:eventProgressCounter))), Ensure_KYC_NormsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsEXIT/BPELData/bpc:eventLocalCounter))), Ensure_KYC_NormsEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				}
				// The last format argument is empty because there is no exception to describe on
				// this path.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Ensure_KYC_NormsEXIT", "Ensure KYC NormsEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsEXIT/BPELData/bpc:eventProgressCounter))), Ensure_KYC_NormsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsEXIT/BPELData/bpc:eventLocalCounter))), Ensure_KYC_NormsEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));

				// The status is the signal that tells later processing this event has no usable
				// sequence index.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Trace output includes null values, so a failed lookup also shows as
			// eventSequenceIndex=null.
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);

		} catch (Throwable t) {
			// The stack trace is logged only at FINE. The severe entry below carries just the
			// stringified Throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Ensure_KYC_NormsEXIT", "Ensure KYC NormsEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsEXIT/BPELData/bpc:eventProgressCounter))), Ensure_KYC_NormsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsEXIT/BPELData/bpc:eventLocalCounter))), Ensure_KYC_NormsEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}

			// The catch takes Throwable, so errors as well as exceptions are recorded on the
			// holder instead of propagating to the caller.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Ensure_KYC_NormsEXIT", "Ensure KYC NormsEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsEXIT/BPELData/bpc:eventProgressCounter))), Ensure_KYC_NormsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsEXIT/BPELData/bpc:eventLocalCounter))), Ensure_KYC_NormsEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
			
			// The same status is set as for a null result, so callers cannot tell a missing
			// counter from an evaluation error by status alone.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the session ID from the Common Base Event header and stores it as the hierarchy
	 * instance ID. It follows the same evaluate, set, check-null and report pattern as the
	 * sequence-index method, with its own message key and failure status.
	 */
	private void getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsEXIT_9(final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, final Config config) {
		final String METHOD = "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsEXIT_9";
		// This is gated by a different config check than the sequence index, so either key can be
		// produced without the other.
		if (!needsHierarchyInstanceID(config)){
			return;
		}
		try {
			// Evaluate the expression: the session ID from the event header
			String ret = null;
			// The PreservingNull conversion lets an absent header element give a null result here
			// rather than an exception, which leads to the null branch below.
			final Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
			ret = value == null ? null : value.toString();
	
			// Set the hierarchyInstanceID
			eventInfoHolder.setHierarchyInstanceID(ret);

			// A null ID after setting marks the event as failed, using the same read-back check as
			// the sequence index.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {

				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Ensure_KYC_NormsEXIT", "Ensure KYC NormsEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Ensure_KYC_NormsEXIT", "Ensure KYC NormsEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));

				// This status is distinct from the sequence-number one, so callers can tell which
				// key could not be derived.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);

		} catch (Throwable t) {
			// Stack traces stay at FINE, matching the sequence-index handler.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Ensure_KYC_NormsEXIT", "Ensure KYC NormsEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}

			// The cause is kept on the holder alongside the formatted message, so later processing
			// can inspect the original Throwable.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Ensure_KYC_NormsEXIT", "Ensure KYC NormsEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			
			// Both the null path and the exception path end with this same status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

	}
}
