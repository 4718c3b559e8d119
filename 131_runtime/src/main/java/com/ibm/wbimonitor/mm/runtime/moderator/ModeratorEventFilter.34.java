/*
 * Computes two per-event keys for one monitor model's inbound event type and stores them on an
 * EventInfoHolder. The first is a sequence index built from the BPEL progress and local counters.
 * The second is a hierarchy instance ID read from the event header's ECSParentID. Each method
 * first asks an inherited config check whether its key is needed, then evaluates an XPath-style
 * expression against the event and writes the result to the holder. On a null result or any thrown
 * Throwable, it records a detailed message and a failure status instead.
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
 * Inherits the logger, the config checks and the failure-reporting switch that both methods below
 * rely on.
 */
@SuppressWarnings("nls")
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the event sequence index on eventInfoHolder, or marks the holder
	 * FAILED_SEQUENCE_NUMBER_GETTING. It returns nothing, so callers read the outcome only from
	 * the holder.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityCREATED_19(
		EventWrapper event, EventInfoHolder eventInfoHolder, Config config)  {
		final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityCREATED_19";
		// When the config needs no sequence index, the holder is left untouched, with no index,
		// status or message set.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		
		try {
			// Each counter is left-padded with zeros by taking fn:substring of a 20-zero string
			// from position string-length(counter). Under XPath's 1-based positions this yields 21
			// minus the length in zeros. Example: progress counter 42 and local counter 7 give 19
			// zeros plus "42", a colon, then 20 zeros plus "7", so both halves are 21 characters
			// wide. Each counter path is read from the event twice, once for its length and once
			// for its value.
			Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), new XsAnyAtomicType[] {(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)});
			// A null expression result stays null rather than becoming the text "null", so the
			// check below can detect it.
			String ret = (o == null) ? null : o.toString();
			eventInfoHolder.setEventSequenceIndex(ret);
			// Reads back from the holder rather than testing ret, so the failure branch follows
			// whatever the holder actually stored.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The SEVERE log is written only when that level is enabled and the config asks
				// for filter failures to be reported. The detailed message and status below are
				// set either way.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityCREATED", "Notify Service UnavailabilityCREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				}
				// The message arguments name the model, the event and the expression as written in
				// the model, plus the event's display key. The last argument is empty because no
				// exception occurred.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityCREATED", "Notify Service UnavailabilityCREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
				// Setting this status is how the failure reaches the caller, since the method
				// neither throws nor returns a value.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traced at FINEST whether or not an index was found, so a missing one shows as
			// "eventSequenceIndex=null".
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder("eventSequenceIndex=").append(ret).toString());
			}
		} catch (Throwable t) {
			// Any Throwable from evaluation, casting or marshalling lands here, and the full stack
			// goes only to the FINE log.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Same report as the null case, except that the last argument carries the stringified
			// throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityCREATED", "Notify Service UnavailabilityCREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The exception is kept on the holder next to the message, so the caller can inspect
			// the cause as well as the text.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityCREATED", "Notify Service UnavailabilityCREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_UnavailabilityCREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}));
			// Catching everything means a bad event fails only this lookup, recorded as a status,
			// instead of propagating out of the filter.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Sets the hierarchy instance ID on eventInfoHolder from the event's ECSParentID header value,
	 * or marks the holder FAILED_ROOT_INSTANCE_ID_GETTING. It has the same shape as the sequence
	 * index method.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityCREATED_19(
		EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)  {
		final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityCREATED_19";
		// Skipped entirely when the config needs no hierarchy instance ID, leaving the holder
		// unchanged.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		
		try {
			// The header text is read as a string and passed through xsString_PreservingNull. If
			// this yields null, the failure branch below runs.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class));
			String ret = (o == null) ? null : o.toString();
			eventInfoHolder.setHierarchyInstanceID(ret);
			// Only null counts as failure here; any non-null string is accepted as the ID,
			// whatever its content.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityCREATED", "Notify Service UnavailabilityCREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				// Unlike the sequence index method, the expression argument here is the Java call
				// text rather than the model's XPath, so log readers see the lookup path directly.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityCREATED", "Notify Service UnavailabilityCREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				// This status is distinct from the sequence-number failure, letting the caller
				// tell which key could not be derived.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder("hierarchyInstanceID=").append(ret).toString());
			}
		} catch (Throwable t) {
			// Catches failures from reading or converting the header value, and logs the full
			// stack at FINE only.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityCREATED", "Notify Service UnavailabilityCREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The throwable, the formatted message and the failure status are all set, matching
			// the handling in the sequence index method.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityCREATED", "Notify Service UnavailabilityCREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
