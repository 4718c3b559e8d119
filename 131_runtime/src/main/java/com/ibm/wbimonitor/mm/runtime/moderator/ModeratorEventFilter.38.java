/*
 * Derives two per-event keys from a Common Base Event and records them on the EventInfoHolder: a
 * sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * read from its ECS parent ID. Each method first asks an inherited config check whether its key is
 * needed and returns without touching the holder if not. Both then follow one pattern: evaluate,
 * store the string or null, and on a null result or any Throwable set a CWMRT005x detailed message
 * and a failure status on the holder. SEVERE logging happens only when the config allows it. The
 * holder is the only state the methods share, and the logger and config checks come from the
 * superclass.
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
 * The superclass must be fully qualified because it has the same simple name as this class.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds the sequence index from the progress and local counters, writes it to the holder, and
	 * marks the holder FAILED_SEQUENCE_NUMBER_GETTING when the index is null or evaluation throws.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Order_SummaryCREATED_23(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Order_SummaryCREATED_23";

		// If this filter is not needed, perform an early return
		if (!needsEventSequenceIndex(config)) {
			// Nothing is written to the holder on this path, so its sequence index and status stay
			// as they were.
			return;
		}

		// Each counter is left-padded to a fixed width. Following the XPath fn:substring rule of a
		// 1-based start, taking the 20-zero string from position len yields 21 - len zeros. For
		// progress 42 and local 7 this gives 19 zeros + "42", then ":", then 20 zeros + "7". Each
		// part is 21 characters for values up to 20 digits, so comparing the strings as text gives
		// the same order as comparing the numbers.
		try {
			// Sequence index: zero-padded progress counter, ':', zero-padded local counter
			Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
							"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
							String.class)),
							XsAnyAtomicType.class)))),
					XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
					"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
					String.class)),
			XsAnyAtomicType.class),
			new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
			XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
				(String)event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
					"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
					String.class)),
				XsAnyAtomicType.class)))),
					XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
							"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
							String.class)),
							XsAnyAtomicType.class)});
					
					// The null guard keeps toString from throwing when the concatenation yields no
					// value.
					String ret = o == null ? null : o.toString();
			eventInfoHolder.setEventSequenceIndex(ret);
			// The check reads the value back from the holder rather than using ret. Any null
			// stored there counts as a failure.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Both the logger level and the config flag must allow it. Otherwise the failure
				// is recorded on the holder silently.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0052E",
							new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess",
					"OrderFeasibilityProcess", "Order_SummaryCREATED", "Order SummaryCREATED",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryCREATED/BPELData/bpc:eventProgressCounter))), Order_SummaryCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryCREATED/BPELData/bpc:eventLocalCounter))), Order_SummaryCREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				}
				// The final message argument is empty here because no exception exists. The catch
				// block fills that slot with the stringified Throwable.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
			"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess",
			"OrderFeasibilityProcess", "Order_SummaryCREATED", "Order SummaryCREATED",
			"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryCREATED/BPELData/bpc:eventProgressCounter))), Order_SummaryCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryCREATED/BPELData/bpc:eventLocalCounter))), Order_SummaryCREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
				// The status is set only on this failure path. A successful evaluation leaves
				// whatever status the holder already had.
				eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// This also runs after a null result, logging "eventSequenceIndex=null".
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {
			// The full stack trace goes only to FINE. The SEVERE message below carries just the
			// stringified Throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						METHOD,
						"stack",
						t);
			}
			// The catch covers any Throwable, including a ClassCastException from the casts to
			// XsAnyAtomicType. When evaluation throws, setEventSequenceIndex is never reached, so
			// the holder keeps its prior index.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil
					.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess",
					"OrderFeasibilityProcess", "Order_SummaryCREATED", "Order SummaryCREATED",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryCREATED/BPELData/bpc:eventProgressCounter))), Order_SummaryCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryCREATED/BPELData/bpc:eventLocalCounter))), Order_SummaryCREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The cause is kept on the holder alongside the message and status, so callers can
			// inspect it.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess",
				"OrderFeasibilityProcess", "Order_SummaryCREATED", "Order SummaryCREATED",
				"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryCREATED/BPELData/bpc:eventProgressCounter))), Order_SummaryCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryCREATED/BPELData/bpc:eventLocalCounter))), Order_SummaryCREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder
				.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the ECS parent ID as a string, stores it as the hierarchy instance ID, and marks the
	 * holder FAILED_ROOT_INSTANCE_ID_GETTING when it is null or reading throws.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Order_SummaryCREATED_23(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Order_SummaryCREATED_23";

		// If this filter is not needed, perform an early return
		if (!needsHierarchyInstanceID(config)) {
			// Nothing is written to the holder on this path, so its hierarchy instance ID and
			// status stay as they were.
			return;
		}

		// A single scalar lookup is made, with no padding or concatenation. Whatever text the ECS
		// parent ID holds is taken as is.
		try {
			// Hierarchy instance ID: the ECS parent ID of the event
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
			String.class));			String ret = o == null ? null : o.toString();
			eventInfoHolder.setHierarchyInstanceID(ret);
			// As in the sequence index method, the stored value is read back from the holder, and
			// null is the only failure condition. An empty string passes the check.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0051E",
							new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess",
					"OrderFeasibilityProcess", "Order_SummaryCREATED", "Order SummaryCREATED",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				// The detailed message is set whether or not SEVERE logging is on. The expression
				// argument here quotes the Java call rather than an XPath expression.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
			"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess",
			"OrderFeasibilityProcess", "Order_SummaryCREATED", "Order SummaryCREATED",
			"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				// This status is specific to this key, so a failure can be told apart from
				// FAILED_SEQUENCE_NUMBER_GETTING.
				eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// This also runs after a null result, logging "hierarchyInstanceID=null".
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						METHOD,
						"stack",
						t);
			}
			// This is the same gate as the null branch: SEVERE must be loggable and
			// reportFilterFailureInLog(config) must allow it.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil
					.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0051E",
						new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess",
					"OrderFeasibilityProcess", "Order_SummaryCREATED", "Order SummaryCREATED",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// If the lookup threw, setHierarchyInstanceID was never called, so the holder keeps
			// its prior hierarchy ID while the status records the failure.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess",
				"OrderFeasibilityProcess", "Order_SummaryCREATED", "Order SummaryCREATED",
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder
				.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
