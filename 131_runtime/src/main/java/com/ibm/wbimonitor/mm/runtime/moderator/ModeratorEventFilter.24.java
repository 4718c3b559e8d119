/*
 * Derives two values for Cancel_Order_NotificationEXIT events and records them on the
 * EventInfoHolder passed in. One value is a sequence index built from the event's progress and
 * local counters. The other is a hierarchy instance ID read from the event's ECSParentID header.
 * Each method first checks a config flag from the base filter, then reads fields from the event
 * XML through getScalarValueOf and stores the result on the holder. On a null result or any
 * Throwable, it sets a formatted detailed message and a failure status, and may also log a SEVERE
 * entry. Both methods call the same detailed-message and status setters on the shared holder.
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
 * Relies on helpers inherited from the base filter of the same simple name: getLogger,
 * getLoggerName, the needs flags and reportFilterFailureInLog. The two private methods keep no
 * fields and communicate results only through the holder argument.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Computes the event sequence index of a Cancel_Order_NotificationEXIT event from its
	 * zero-padded progress and local counters, and stores it, or the failure, on the
	 * event info holder.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9";

		// Skip the evaluation when no sequence index is needed
		if (!needsEventSequenceIndex(config)) {
			return;
		}

		// Evaluation, storage and trace logging all sit inside one try. Any Throwable, including a
		// failed cast or a marshalling error, therefore ends in the catch below and marks the
		// holder failed instead of propagating.
		try {

			// The expression follows XPath fn:concat and fn:substring rules: the 1-based substring
			// of the 20-zero literal starts at the counter's string length, giving 21 - L zeros
			// for an L-digit counter. For progress counter 42 and local counter 7, this gives 19
			// zeros + "42" + ":" + 20 zeros + "7". Each half is 21 characters wide while a counter
			// has at most 21 digits. A 25-digit counter starts past the literal's end, gets no
			// padding, and makes the index wider. The padding is sized from the counter after
			// xsInteger_PreservingNull and xsStringAtomic, not from the raw text.
			Object o = XPathFunctionsAndOperators.fnConcat(
				( // 1
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
					( // 1.1
						new XsString("00000000000000000000")
					),
					( // 1.2
						XPathFunctionsAndOperators.fnStringLength(
						( // 1.2.1
							XPathFunctionsAndOperators.xsStringAtomic(
							( // 1.2.1.1
								(XsAnyAtomicType) InternalMarshall.instance.marshall(
								( // 1.2.1.1.1
									XPathFunctionsAndOperators.xsInteger_PreservingNull(
									( // 1.2.1.1.1.1
										// /cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()
										(String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
									)
									)
								),
								XsAnyAtomicType.class)
							)
							)
						)
						)
					)
					),
					XsAnyAtomicType.class)
				),
				( // 2
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(
					( // 2.1
						// /cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()
						(String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
					)
					),
					XsAnyAtomicType.class)
				),
				new XsAnyAtomicType[] {
					( // 3
						(XsAnyAtomicType) InternalMarshall.instance.marshall(
						new XsString(":"),
						XsAnyAtomicType.class)
					),
					( // 4
						(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(
						( // 4.1
							new XsString("00000000000000000000")
						),
						( // 4.2
							XPathFunctionsAndOperators.fnStringLength(
							( // 4.2.1
								XPathFunctionsAndOperators.xsStringAtomic(
								( // 4.2.1.1
									(XsAnyAtomicType) InternalMarshall.instance.marshall(
									( // 4.2.1.1.1
										XPathFunctionsAndOperators.xsInteger_PreservingNull(
										( // 4.2.1.1.1.1
											// /cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()
											(String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
										)
										)
									),
									XsAnyAtomicType.class)
								)
								)
							)
							)
						)
						),
						XsAnyAtomicType.class)
					),
					( // 5
						(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull(
						( // 5.1
							// /cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()
							(String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
						)
						),
						XsAnyAtomicType.class)
					)
				});
			// Appending to a StringBuilder turns a non-null result into its string form. A null
			// result stays null, so an empty outcome reaches the check below rather than becoming
			// the text "null".
			String ret = o == null ? null : new StringBuilder().append(o).toString();

		// The value is stored before the check, so the holder receives it even when it is null.
		// The check reads it back from the holder rather than testing ret.
		eventInfoHolder.setEventSequenceIndex(ret);
		if (eventInfoHolder.getEventSequenceIndex() == null) { // the expression yielded no value
			// The SEVERE entry needs both the logger level and the config switch. Its arguments
			// name the process, the event, the expression text and the event display key, and
			// leave the cause slot empty because no exception occurred.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9",
						"CWMRT0052E",
						new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Cancel_Order_NotificationEXIT", "Cancel Order NotificationEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationEXIT/BPELData/bpc:eventProgressCounter))), Cancel_Order_NotificationEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationEXIT/BPELData/bpc:eventLocalCounter))), Cancel_Order_NotificationEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
			}
			// The detailed message and status are set whatever the logging settings, so a caller
			// can still detect the failure from the holder when logging is off.
			eventInfoHolder.setDetailedMessage( MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
							"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Cancel_Order_NotificationEXIT", "Cancel Order NotificationEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationEXIT/BPELData/bpc:eventProgressCounter))), Cancel_Order_NotificationEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationEXIT/BPELData/bpc:eventLocalCounter))), Cancel_Order_NotificationEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "") );
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}

		// This trace runs after both a successful and a null result; for null,
		// StringBuilder.append writes the text "null".
		if (getLogger().isLoggable(WsLevel.FINEST))
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "getSequenceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9", new StringBuilder("eventSequenceIndex=").append(ret).toString());

		} catch (Throwable t) {
			// The stack trace goes to FINE, separate from the SEVERE message, so full traces
			// appear only at a finer log level.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), "getSequenceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9", "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9",
						"CWMRT0052E",
						new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Cancel_Order_NotificationEXIT", "Cancel Order NotificationEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationEXIT/BPELData/bpc:eventProgressCounter))), Cancel_Order_NotificationEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationEXIT/BPELData/bpc:eventLocalCounter))), Cancel_Order_NotificationEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Only this path records the throwable on the holder. The message below also fills the
			// last argument with the stringified throwable instead of an empty string.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage( MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
							"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Cancel_Order_NotificationEXIT", "Cancel Order NotificationEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationEXIT/BPELData/bpc:eventProgressCounter))), Cancel_Order_NotificationEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationEXIT/BPELData/bpc:eventLocalCounter))), Cancel_Order_NotificationEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)) );
			// The null path and the exception path set the same status. A caller can tell them
			// apart only by whether a failure-causing exception was recorded.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}

		// Nothing is returned; every outcome, success or failure, is visible only through the
		// holder.
		return;
	}

	/**
	 * Reads the hierarchy (root) instance ID of a Cancel_Order_NotificationEXIT event from
	 * its ECSParentID header, and stores it, or the failure, on the event info holder.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9";

		// Skip the evaluation when no hierarchy instance ID is needed
		if (!needsHierarchyInstanceID(config)) {
			return;
		}

		// Uses the same structure as the sequence-index method: evaluate, store, check for null,
		// trace, and route any Throwable to the catch.
		try {

			// Reads a single header field as a String and passes it through
			// xsString_PreservingNull, with no padding or concatenation. An ECSParentID with no
			// value leaves o null and leads to the failure branch below.
			Object o =
				( // 1

					// /cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()
					XPathFunctionsAndOperators.xsString_PreservingNull(
					( // 1.1
						(String)(currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class))
					)
					)
			);
			// Uses the same conversion as the sequence index: a non-null result becomes its string
			// form and null stays null.
			String ret = o == null ? null : new StringBuilder().append(o).toString();

		// The value is stored first, even when null, and the following check reads it back from
		// the holder.
		eventInfoHolder.setHierarchyInstanceID(ret);
		if (eventInfoHolder.getHierarchyInstanceID() == null) { // the expression yielded no value
			// Logs under message key CWMRT0051E rather than the sequence-index key. The expression
			// slot carries the Java call text instead of an XPath expression.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9",
						"CWMRT0051E",
						new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Cancel_Order_NotificationEXIT", "Cancel Order NotificationEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
			}
			// Set whatever the logging settings, so the holder carries the failure text even when
			// the SEVERE entry is suppressed.
			eventInfoHolder.setDetailedMessage( MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
							"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Cancel_Order_NotificationEXIT", "Cancel Order NotificationEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "") );
			// Uses a status separate from the sequence-index failure, so a caller can tell which
			// of the two values could not be derived.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		// Traces the stored value for both non-null and null results.
		if (getLogger().isLoggable(WsLevel.FINEST))
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9", new StringBuilder("hierarchyInstanceID=").append(ret).toString());

		} catch (Throwable t) {
			// The full stack trace appears only at FINE level, apart from the SEVERE message.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9", "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationEXIT_9",
						"CWMRT0051E",
						new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Cancel_Order_NotificationEXIT", "Cancel Order NotificationEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Only this path records the throwable, and the message's last argument becomes the
			// stringified throwable instead of an empty string.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage( MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
							"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Cancel_Order_NotificationEXIT", "Cancel Order NotificationEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)) );
			// Uses the same status as the null path; the recorded exception is what tells the two
			// apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		// Results leave the method only through the holder.
		return;
	}

}
