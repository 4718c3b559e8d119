/*
 * Extracts two values from one kind of incoming monitoring event and stores them on a shared
 * EventInfoHolder. One value is a sequence index built from the event's progress and local
 * counters. The other is a hierarchy instance ID read from the event header's ECSParentID. Each
 * extraction runs only when the inherited config check says it is needed. Neither method throws: a
 * null result or any Throwable is turned into a SEVERE log entry, when enabled, plus a detailed
 * message and a failure status on the holder. Callers must read that status to learn that
 * extraction failed.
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
 * Subclass of the generic moderator event filter. It adds model-specific extraction methods and
 * relies on the inherited getLogger, getLoggerName, needsEventSequenceIndex,
 * needsHierarchyInstanceID and reportFilterFailureInLog.
 */
public class ModeratorEventFilter
		extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the holder's event sequence index to the padded progress counter, a colon, then the
	 * padded local counter. fnConcat takes the first two parts as arguments and the remaining
	 * three in the trailing array.
	 */
	private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedENTRY_42(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedENTRY_42";
		// When config does not need a sequence index, the holder's index and status are left
		// exactly as they were.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		// Each counter is read twice, once to measure its length and once as the value. For
		// progress counter "42", casting to integer and back gives "42" with length 2.
		// fn:substring of twenty zeros from position 2 then yields 19 zeros, so that part is 21
		// characters long. A one-digit counter gets 20 zeros and is also 21 long. Leading zeros in
		// the raw text are dropped by the integer cast before padding.
		try {
			// zero-padded progress counter and zero-padded local counter, joined by ':'
			Object _result = XPathFunctionsAndOperators
					.fnConcat(
							(XsAnyAtomicType) InternalMarshall.instance
									.marshall(
											XPathFunctionsAndOperators
													.fnSubstring(
															new XsString(
																	"00000000000000000000"),
															XPathFunctionsAndOperators
																	.fnStringLength(XPathFunctionsAndOperators
																			.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance
																					.marshall(
																							XPathFunctionsAndOperators
																									.xsInteger_PreservingNull((String) currentEvent
																											.getScalarValueOf(
																													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																													"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																													String.class)),
																							XsAnyAtomicType.class)))),
											XsAnyAtomicType.class),
							(XsAnyAtomicType) InternalMarshall.instance
									.marshall(
											XPathFunctionsAndOperators
													.xsInteger_PreservingNull((String) currentEvent
															.getScalarValueOf(
																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																	"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																	String.class)),
											XsAnyAtomicType.class),
							new XsAnyAtomicType[] {
							(XsAnyAtomicType) InternalMarshall.instance
									.marshall(new XsString(":"),
											XsAnyAtomicType.class),
							(XsAnyAtomicType) InternalMarshall.instance
									.marshall(
											XPathFunctionsAndOperators
													.fnSubstring(
															new XsString(
																	"00000000000000000000"),
															XPathFunctionsAndOperators
																	.fnStringLength(XPathFunctionsAndOperators
																			.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance
																					.marshall(
																							XPathFunctionsAndOperators
																									.xsInteger_PreservingNull((String) currentEvent
																											.getScalarValueOf(
																													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																													"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																													String.class)),
																							XsAnyAtomicType.class)))),
											XsAnyAtomicType.class),
							(XsAnyAtomicType) InternalMarshall.instance
									.marshall(
											XPathFunctionsAndOperators
													.xsInteger_PreservingNull((String) currentEvent
															.getScalarValueOf(
																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																	"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																	String.class)),
											XsAnyAtomicType.class) }

					);
			// A null concatenation result becomes a null index rather than the string "null", so
			// the check below sees the failure.
			String eventSequenceIndex = (_result == null) ? null : _result
					.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// The test reads the value back from the holder, so failure is judged on what was
			// actually stored.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// SEVERE output needs both the logger level and the config flag. The message
				// arguments are the model, subprocess and event names, the source expression and
				// the event's display key. The final argument is empty because no exception exists
				// on this path.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
							getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
									"MortgageRefinancingMM",
									"MortgageRefinancingMM",
									"2009-10-30T11:38:52Z",
									"UnderwriteMortgageSubProcess",
									"UnderwriteMortgageSubProcess",
									"Update_Status_To_ApprovedENTRY",
									"Update Status To ApprovedENTRY",
									"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedENTRY/BPELData/bpc:eventProgressCounter))), Update_Status_To_ApprovedENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedENTRY/BPELData/bpc:eventLocalCounter))), Update_Status_To_ApprovedENTRY/BPELData/bpc:eventLocalCounter)",
									currentEvent.getEventDisplayKey(), "" });
				}
				// The detailed message is set whether or not anything was logged, so the failure
				// reason stays with the holder even when logging is off.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(RuntimeBundleKeys
										.resolveMessageAndKey("CWMRT0052E"),
										"MortgageRefinancingMM",
										"MortgageRefinancingMM",
										"2009-10-30T11:38:52Z",
										"UnderwriteMortgageSubProcess",
										"UnderwriteMortgageSubProcess",
										"Update_Status_To_ApprovedENTRY",
										"Update Status To ApprovedENTRY",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedENTRY/BPELData/bpc:eventProgressCounter))), Update_Status_To_ApprovedENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedENTRY/BPELData/bpc:eventLocalCounter))), Update_Status_To_ApprovedENTRY/BPELData/bpc:eventLocalCounter)",
										currentEvent.getEventDisplayKey(), ""));
				// The method still returns normally after this. The status is the only signal to
				// the caller that the sequence index could not be obtained.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

			}
			// The trace runs after the failure branch as well, so a null index is also traced at
			// FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"eventSequenceIndex=" + eventSequenceIndex);
			}
		} catch (Throwable t) {
			// Catching Throwable includes Errors, so nothing raised during extraction escapes this
			// method. The full stack trace is written only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);
			}
			// The same message key is used as on the null path, but the last argument carries the
			// stringified throwable instead of an empty string.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0052E", new Object[] {
								"MortgageRefinancingMM",
								"MortgageRefinancingMM", "2009-10-30T11:38:52Z",
								"UnderwriteMortgageSubProcess",
								"UnderwriteMortgageSubProcess",
								"Update_Status_To_ApprovedENTRY",
								"Update Status To ApprovedENTRY",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedENTRY/BPELData/bpc:eventProgressCounter))), Update_Status_To_ApprovedENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedENTRY/BPELData/bpc:eventLocalCounter))), Update_Status_To_ApprovedENTRY/BPELData/bpc:eventLocalCounter)",
								currentEvent.getEventDisplayKey(),
								StringUtil.stringify(t) });
			}
			// Only this path records a causing exception. The null-result path sets the same
			// status without one.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"MortgageRefinancingMM", "MortgageRefinancingMM",
					"2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess",
					"UnderwriteMortgageSubProcess",
					"Update_Status_To_ApprovedENTRY",
					"Update Status To ApprovedENTRY",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedENTRY/BPELData/bpc:eventProgressCounter))), Update_Status_To_ApprovedENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedENTRY/BPELData/bpc:eventLocalCounter))), Update_Status_To_ApprovedENTRY/BPELData/bpc:eventLocalCounter)",
					currentEvent.getEventDisplayKey(), StringUtil
							.stringify(t)));
			// The status matches the null-result branch, so status alone does not tell the two
			// failure causes apart.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

		}

	}

	/**
	 * Stores the ECSParentID text from the event header as the hierarchy instance ID. It follows
	 * the same gate, log, message and status pattern as the sequence-index method, using
	 * CWMRT0051E and FAILED_ROOT_INSTANCE_ID_GETTING instead.
	 */
	private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedENTRY_42(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedENTRY_42";
		// When config does not need a hierarchy ID, the holder is left unchanged.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		try {
			// No numeric conversion is applied here; the header text is taken as a string, and a
			// null result falls into the failure branch below.
			Object _result = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) currentEvent
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z",
									String.class));
			String hierarchyInstanceID = (_result == null) ? null : _result
					.toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// The failure check reads the stored value back from the holder, not from the local
			// variable.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
							getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
									"MortgageRefinancingMM",
									"MortgageRefinancingMM",
									"2009-10-30T11:38:52Z",
									"UnderwriteMortgageSubProcess",
									"UnderwriteMortgageSubProcess",
									"Update_Status_To_ApprovedENTRY",
									"Update Status To ApprovedENTRY",
									"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
									currentEvent.getEventDisplayKey(), "" });
				}
				// The expression argument here is the Java call text, not an XPath expression as
				// in the sequence-index method.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(RuntimeBundleKeys
										.resolveMessageAndKey("CWMRT0051E"),
										"MortgageRefinancingMM",
										"MortgageRefinancingMM",
										"2009-10-30T11:38:52Z",
										"UnderwriteMortgageSubProcess",
										"UnderwriteMortgageSubProcess",
										"Update_Status_To_ApprovedENTRY",
										"Update Status To ApprovedENTRY",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(), ""));
				// This status is distinct from the sequence-number failure, so a caller can tell
				// which extraction failed.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

			}
			// Tracing runs on success and failure alike, logging null when the ID was missing.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"hierarchyInstanceID=" + hierarchyInstanceID);
			}
		} catch (Throwable t) {
			// As above, Errors are caught too, and the stack trace appears only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0051E", new Object[] {
								"MortgageRefinancingMM",
								"MortgageRefinancingMM", "2009-10-30T11:38:52Z",
								"UnderwriteMortgageSubProcess",
								"UnderwriteMortgageSubProcess",
								"Update_Status_To_ApprovedENTRY",
								"Update Status To ApprovedENTRY",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(),
								StringUtil.stringify(t) });
			}
			// The throwable is kept on the holder so later handling can inspect the cause, not
			// just the message text.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(RuntimeBundleKeys
									.resolveMessageAndKey("CWMRT0051E"),
									"MortgageRefinancingMM",
									"MortgageRefinancingMM",
									"2009-10-30T11:38:52Z",
									"UnderwriteMortgageSubProcess",
									"UnderwriteMortgageSubProcess",
									"Update_Status_To_ApprovedENTRY",
									"Update Status To ApprovedENTRY",
									"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
									currentEvent.getEventDisplayKey(),
									StringUtil.stringify(t)));
			// The method ends normally after setting this status, so failure must be read from the
			// holder.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

		}

	}

}
