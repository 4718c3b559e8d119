/*
 * Derives two per-event values for the PerformCustomerOrderFeasibilityTERMINATED event: a sortable
 * sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * read from its ECSCurrentID header. Each extractor first asks the processing strategy in the
 * Config whether the value is needed, and returns early without touching the EventInfoHolder when
 * it is not. A computed result is stored on the EventInfoHolder. A null result or any Throwable
 * marks the holder with a failure status and a formatted detailed message. The SEVERE log entry
 * for a failure is written only when the configured filter-failure behaviour is not SUPPRESS.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ExceptionReportingBehavior;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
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
import java.util.logging.Logger;

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * The logger is created with a resource bundle name, so keyed messages such as the failure
	 * codes below can be looked up in that bundle; its name must match the string returned by
	 * getLoggerName.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.moderator.ModeratorEventFilter",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	// Builds the sequence index "<zero-padded progress counter>:<zero-padded local counter>" for the event.
	private void getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityTERMINATED_38(
		EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityTERMINATED_38";
		// When the strategy does not need a sequence index, the holder keeps whatever index and
		// status it already had.
		if (!needsEventSequenceIndex(config))
			return;
		try {
			// Each counter is read twice, once to measure its length and once as the value. Under
			// XPath substring rules the zero string is cut from the 1-based position equal to that
			// length. For progress counter 42 and local counter 7: length 2 keeps 19 zeros, giving
			// 21 characters, and length 1 keeps all 20 zeros, also 21 characters, so the result is
			// 000…042:000…007. Because each part has a fixed width, indexes compare in the right
			// order as plain strings.
			Object o = XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class),
					new XsAnyAtomicType[] {
						(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class) });
			// A null concatenation result is carried through as null rather than the text "null",
			// so the failure check below can detect it.
			String ret = null == o ? null : o.toString();
			if (null == ret) {
				eventInfoHolder.setEventSequenceIndex(null);
			}
			else
				eventInfoHolder.setEventSequenceIndex(ret);
			// The getter is checked rather than ret, so the failure branch runs only when the
			// holder really ended up without an index.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The arguments are the model and version identifiers, the monitoring context and
				// event names, the source expression, and the event's display key. The last slot
				// is empty here because no exception was thrown.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "OrderFeasibilityProcessMM",
					"OrderFeasibilityProcess",
					"2009-06-22T20:11:50Z",
					"OrderFeasibility",
					"OrderFeasibility",
					"PerformCustomerOrderFeasibilityTERMINATED",
					"PerformCustomerOrderFeasibilityTERMINATED",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" });
				// The detailed message and status are recorded even when log reporting is
				// suppressed, so the failure stays visible on the holder whatever the log setting.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { 
				"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityTERMINATED", "PerformCustomerOrderFeasibilityTERMINATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" }));
				// This status is specific to sequence-index extraction, which lets whoever reads
				// the holder tell it apart from a failed hierarchy ID lookup.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// When the index is null, this trace prints "eventSequenceIndex=null".
			if (getLogger().isLoggable(WsLevel.FINEST)) 
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
		}
		catch (Throwable t) {
			// The full stack trace goes only to FINE tracing. The SEVERE entry below carries just
			// the stringified throwable in its last argument.
			if (getLogger().isLoggable(WsLevel.FINE)) 
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Any Throwable is handled here, including one raised while converting a counter to an
			// integer or while marshalling. The same argument list as the null case is used, with
			// the exception text filling the last slot.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "OrderFeasibilityProcessMM",
				"OrderFeasibilityProcess",
				"2009-06-22T20:11:50Z",
				"OrderFeasibility",
				"OrderFeasibility",
				"PerformCustomerOrderFeasibilityTERMINATED",
				"PerformCustomerOrderFeasibilityTERMINATED",
				"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) });
			// The original exception is kept on the holder, which the null-result branch never
			// does.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {  "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityTERMINATED", "PerformCustomerOrderFeasibilityTERMINATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) }));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	// Takes the hierarchy instance ID from the event's ECSCurrentID header.
	private void getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityTERMINATED_38(
		EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityTERMINATED_38";

		// Under SERIAL_ST and RESUBMISSION the method returns at once and the holder's hierarchy
		// ID is left as it was.
		if (!needsHierarchyInstanceID(config))
			return;

		try {
			// The header text is converted with the null-preserving string conversion, so a
			// missing ECSCurrentID element ends up as a null ret and takes the failure branch
			// below.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
			String ret = null == o ? null : o.toString();
			if (null == ret) {
				eventInfoHolder.setHierarchyInstanceID(null);
			}
			else
				eventInfoHolder.setHierarchyInstanceID(ret);
			// An absent header is treated as a failure of this extraction, reported under its own
			// message key and status rather than being left silently unset.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The expression argument here is the Java call text rather than an XPath
				// expression, and the last slot is empty because no exception occurred.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "OrderFeasibilityProcessMM",
					"OrderFeasibilityProcess",
					"2009-06-22T20:11:50Z",
					"OrderFeasibility",
					"OrderFeasibility",
					"PerformCustomerOrderFeasibilityTERMINATED",
					"PerformCustomerOrderFeasibilityTERMINATED",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {  "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityTERMINATED", "PerformCustomerOrderFeasibilityTERMINATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) 
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		}
		catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) 
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// The behaviour mirrors the sequence-index catch block, but uses this method's message
			// key and status so the two failures can be told apart.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "OrderFeasibilityProcessMM",
				"OrderFeasibilityProcess",
				"2009-06-22T20:11:50Z",
				"OrderFeasibility",
				"OrderFeasibility",
				"PerformCustomerOrderFeasibilityTERMINATED",
				"PerformCustomerOrderFeasibilityTERMINATED",
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {  "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibility", "OrderFeasibility", "PerformCustomerOrderFeasibilityTERMINATED", "PerformCustomerOrderFeasibilityTERMINATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) }));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * A hierarchy instance ID is skipped only for the SERIAL_ST and RESUBMISSION strategies. Every
	 * other value, including any value that no case lists, requires it.
	 */
	private boolean needsHierarchyInstanceID(Config config) {
		ModelVersionProcessingStrategy strategy = config
				.getConsumptionConfig().getProcessingStrategy();
		switch (strategy) {
		case SERIAL_ST:
		case RESUBMISSION:
			return false;
		case SERIAL_MT:
		case PARALLEL_MT:
		case SMP:
			return true;
		default:
			return true;
		}
	}

	/**
	 * SERIAL_ST and RESUBMISSION never need an index. SERIAL_MT, PARALLEL_MT and SMP need one only
	 * when event reordering is enabled in the capability configuration, and any unlisted strategy
	 * always needs one.
	 */
	private boolean needsEventSequenceIndex(Config config) {
		ModelVersionProcessingStrategy strategy = config
				.getConsumptionConfig().getProcessingStrategy();
		switch (strategy) {
		case SERIAL_ST:
		case RESUBMISSION:
			return false;
		case SERIAL_MT:
		case PARALLEL_MT:
		case SMP:
			return config.getCapabilityConfig().isEventReordering();
		default:
			return true;
		}
	}

	/**
	 * Only SUPPRESS keeps failures out of the SEVERE log, while REPORT, FAIL and any unlisted
	 * value log them. This setting gates logging alone, because status and detailed message are
	 * set regardless.
	 */
	private boolean reportFilterFailureInLog(Config config) {
		ExceptionReportingBehavior moderatorFilterFailedBehavior = config.getErrorHandlingConfig().
				getModeratorFilterFailedBehavior();
		switch (moderatorFilterFailedBehavior) {
		case SUPPRESS :
			return false;
		case REPORT :
		case FAIL :
			return true;
		default:
			return true;
		}			
	}

    /**
     * This is static, so a subclass can hide it but cannot override it. Calls in this class always
     * reach LOGGER.
     */
    protected static Logger getLogger() {
    	return LOGGER;
    }

    /**
     * Passed as the source class on every logp call. It repeats the LOGGER name literally, so the
     * two strings must be changed together.
     */
    protected static String getLoggerName() {
    	return "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.moderator.ModeratorEventFilter";
    }
}
