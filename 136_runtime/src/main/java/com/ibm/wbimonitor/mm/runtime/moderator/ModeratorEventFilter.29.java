/*
 * Derives two per-event keys for one kind of monitored event: a sortable sequence index built from
 * two counters in the event's point data, and a hierarchy instance id read from the event header.
 * Each private method first asks an inherited configuration check whether its key is needed. It
 * then evaluates its expression against the wrapped event and writes the result into the shared
 * EventInfoHolder. On a null result or a caught Throwable it records a detailed message and a
 * failure status in that holder, plus the exception for throwables, and may log a severe entry, so
 * callers must inspect the holder afterwards.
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
 * The logger, the logger name and the needs.../reportFilterFailureInLog checks used below all come
 * from the superclass; this subclass adds the two per-event extraction methods.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {


	/**
	 * Builds the event sequence index from the zero-padded progress and local
	 * counters of the event and stores it in the given holder.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityEXIT_10(
			final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, Config configuration) {
		// Method name string used as the source-method argument in the log records written by this
		// method.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityEXIT_10";
		// When the configuration does not need a sequence index, the holder is left untouched, so
		// its index and status keep whatever values they already had.
		if (!needsEventSequenceIndex(configuration)) {
			return;
		}

		// Throwable rather than Exception is caught below, so errors raised during expression
		// evaluation are recorded in the holder instead of propagating to the caller.
		try {
			String eventSequenceIndex;
			
			// Concatenates four parts: zero padding, the progress counter, a colon, then zero
			// padding and the local counter. Each padding is fn:substring of a twenty-zero string
			// starting at the counter's string length, which with XPath's one-based positions
			// keeps 21 minus that length zeros, so each padded counter is 21 characters. For
			// example, progress counter 7 and local counter 12 give twenty zeros plus "7", ":",
			// nineteen zeros plus "12". Equal widths make string order follow numeric order for
			// counters of up to twenty digits. Each counter is read from the event twice, once for
			// its length and once for its value.
			final Object temp = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
					.xsStringAtomic((XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
							.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),
					com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
					.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent
									.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[] {
					(XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(new com.ibm.wbimonitor.xml.server.gen.exp.XsString(":"),
							com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
					(XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"), com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
									.xsStringAtomic((XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
											.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent
															.getScalarValueOf(
																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																	"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																	java.lang.String.class)),
													com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),
							com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
					(XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull(
													(String) currentEvent
															.getScalarValueOf(
																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																	"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																	java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)

			});

			
			// A non-null result is stored as its string form; a null result falls through to the
			// failure branch below.
			eventSequenceIndex = (temp == null ? null : temp.toString());
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);

			// The check reads back the value just stored in the holder, so a null expression
			// result is reported with a failure status rather than left as a silent null.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Writing the severe log entry depends on both the logger level and the
				// configuration's reportFilterFailureInLog flag, while the holder updates that
				// follow happen regardless of either.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(configuration)) {
					LoggingUtil.logp(
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0052E",
							new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
									"Initiate_Commercial_FeasibilityEXIT",
									"Initiate Commercial FeasibilityEXIT",
									"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventProgressCounter))), Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventLocalCounter))), Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventLocalCounter)",
									currentEvent.getEventDisplayKey(), "" });
				}
				// The final message argument is empty here because no exception exists; the catch
				// block fills that slot with the stringified throwable instead.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
										"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment",
										"Dynamic Order Fulfillment", "Initiate_Commercial_FeasibilityEXIT",
										"Initiate Commercial FeasibilityEXIT",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventProgressCounter))), Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventLocalCounter))), Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventLocalCounter)",
										currentEvent.getEventDisplayKey(), ""));
				// This status marks the sequence-number step as failed, letting the caller tell it
				// apart from the root-instance-id failure set by the other method.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Trace output is written on both the success and null-result paths, since it sits
			// after the null branch inside the try.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger()
						.logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
		} catch (Throwable t) {
			// The full stack trace goes only to the fine-level log; the severe entry below carries
			// the throwable as a string argument.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(configuration)) {
				LoggingUtil
						.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
								"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
								"Initiate_Commercial_FeasibilityEXIT",
								"Initiate Commercial FeasibilityEXIT",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventProgressCounter))), Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventLocalCounter))), Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventLocalCounter)",
								currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// Keeping the throwable in the holder lets the caller reach the original cause after
			// this method returns normally.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
									"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment",
									"Dynamic Order Fulfillment", "Initiate_Commercial_FeasibilityEXIT",
									"Initiate Commercial FeasibilityEXIT",
									"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventProgressCounter))), Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventLocalCounter))), Initiate_Commercial_FeasibilityEXIT/BPELData/bpc:eventLocalCounter)",
									currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			// Same status as the null-result path, so callers see one failure kind for this step
			// whether the value was missing or evaluation threw.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// Results and failures are passed back only through the holder; the method has no return
		// value.
		return;
	}


	/**
	 * Reads the parent ECS id of the event as the hierarchy instance id and
	 * stores it in the given holder.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityEXIT_10(
			final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, Config configuration) {
		// Source-method name for this method's log records.
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityEXIT_10";
		// Skipped entirely when the configuration does not need a hierarchy instance id, leaving
		// the holder's id and status unchanged.
		if (!needsHierarchyInstanceID(configuration)) {
			return;
		}

		try {
			String hierarchyInstanceID;
			// The parent ECS id text from the event header data serves as the hierarchy instance
			// id; the second argument is the same model identifier string used by the
			// sequence-index method.
			Object temp = currentEvent
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class);

			// Converts the extracted text to a string value; the null check below treats an absent
			// result as a failure.
			temp = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String) temp);

			hierarchyInstanceID = (temp == null ? null : temp.toString());
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);

			// A missing parent id leaves the holder's id null and triggers the error reporting and
			// failure status below.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(configuration)) {
					LoggingUtil
							.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
									new Object[] {
											"DynamicOrderFulfillmentMM",
											"DynamicOrderFulfillmentMM",
											"2010-03-24T11:39:35Z",
											"Dynamic_Order_Fulfillment",
											"Dynamic Order Fulfillment",
											"Initiate_Commercial_FeasibilityEXIT",
											"Initiate Commercial FeasibilityEXIT",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
				}
				// As in the sequence-index method, the detail message is set whether or not the
				// severe log entry was written; the last argument is empty because there is no
				// exception.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
										"DynamicOrderFulfillmentMM",
										"DynamicOrderFulfillmentMM",
										"2010-03-24T11:39:35Z",
										"Dynamic_Order_Fulfillment",
										"Dynamic Order Fulfillment",
										"Initiate_Commercial_FeasibilityEXIT",
										"Initiate Commercial FeasibilityEXIT",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				// This status is distinct from the sequence-number status, identifying the
				// root-instance-id step as the one that failed.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		} catch (Throwable t) {
			// Fine-level logging records the stack trace; the severe entry below embeds the
			// throwable only as text.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(configuration)) {
				LoggingUtil
						.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
								"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM",
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment",
								"Dynamic Order Fulfillment",
								"Initiate_Commercial_FeasibilityEXIT",
								"Initiate Commercial FeasibilityEXIT",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// The exception, message and status are recorded together here, so all three describe
			// the same failure.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
									"DynamicOrderFulfillmentMM",
									"DynamicOrderFulfillmentMM",
									"2010-03-24T11:39:35Z",
									"Dynamic_Order_Fulfillment",
									"Dynamic Order Fulfillment",
									"Initiate_Commercial_FeasibilityEXIT",
									"Initiate Commercial FeasibilityEXIT",
									"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			// Failure from a thrown error and failure from a null id share this status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		// As with the sequence-index method, failures reach the caller only through the holder's
		// status, message and exception.
		return;
	}

}
