/*
 * Derives two keys for events of one monitoring context and event type: a zero-padded sequence
 * index built from the event's progress and local counters, and a hierarchy instance ID read from
 * the ECSParentID element of the event header. Each extractor first asks an inherited
 * configuration check whether its key is needed, then evaluates its expression against the event
 * with the XPath helper library and stores the string result in the EventInfoHolder supplied by
 * the caller. A null result or any Throwable sets a failure status and a formatted detail message
 * on that holder. A SEVERE log entry is written for such a failure only when both the logger level
 * and the configuration allow it.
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
 * Specializes the base moderator filter of the same simple name, whose inherited members supply
 * the logger, the logger name and the configuration checks used below. The class declares no
 * fields of its own, so the two extractors share state only through the EventInfoHolder passed to
 * them. Both of them write its status and detailed message through the same setters.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Called when decoding an event from MC_CorporatePaymentsUIProcess to event type
	 * IE_View_Corporate_Payments_ResponseCREATED, the method will decode
	 * CorporatePaymentsMM_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED_12.eventSequenceIndex
	 * and put its string value in the event info holder.
	 *
	 * Does nothing unless needsEventSequenceIndex(config) is true.
	 *
	 * @param event
	 *        The event received from MC_CorporatePaymentsUIProcess to be filtered.
	 * @param eventInfoHolder
	 *        Fill attributes in this eventInfoHolder as required during filtering.
	 * @param config
	 *        General contextual information, e.g. runtime configuration parameters, passed
	 *        to the filter.
	 */
	private void getSequenceID_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED_12(
	                                                                                                       final EventWrapper event,
	                                                                                                       final EventInfoHolder eventInfoHolder,
	                                                                                                       final Config config) {
		// Passed as the source-method name to every log call in this method, which keeps entries
		// from the sequence-index path apart from those of the hierarchy-ID path in the log.
		final String METHOD = "getSequenceID_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED_12";

		// When the configuration does not ask for a sequence index, the method returns before
		// touching the holder. No index is stored, no status is changed and nothing is logged, so
		// the holder keeps whatever index and status it already had.
		if (!needsEventSequenceIndex(config)) {
			// eventSequenceIndex is not needed; leave it unset:
			return;
		}

		// Every step that reads or converts event data sits inside this try: the scalar lookups,
		// the String casts, the integer conversions and the marshalling. A malformed counter or a
		// failed cast therefore ends in the catch block below instead of reaching the caller.
		try {
			// Builds the index from five parts: padding, the progress counter, a colon, padding
			// and the local counter. Each counter is read as text from the event's point data,
			// converted to xs:integer and back to xs:string. Its length L then picks the padding
			// by taking the 20-zero literal from position L, which under XPath's 1-based
			// fn:substring leaves 21 - L zeros. Example: progress 123 (L=3) gives 18 zeros plus
			// 123, and local 7 (L=1) gives 20 zeros plus 7. The result is two 21-character fields
			// joined by ':'.
			final Object o =
			                // filter
			                // CorporatePaymentsMM_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED_12.eventSequenceIndex:
			                // fn:concat(fn:substring('00000000000000000000',
			                // fn:string-length(xs:string(View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter))),
			                // View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter,
			                // ':',
			                // fn:substring('00000000000000000000',
			                // fn:string-length(xs:string(View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter))),
			                // View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter)
			                XPathFunctionsAndOperators
			                                          .fnConcat(
			                                                    // 1st argument
			                                                    (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance
			                                                                                                                                     .marshall(
			                                                                                                                                               XPathFunctionsAndOperators
			                                                                                                                                                                         .fnSubstring(
			                                                                                                                                                                                      // 1st
			                                                                                                                                                                                      // argument
			                                                                                                                                                                                      new XsString(
			                                                                                                                                                                                                   "00000000000000000000"),
			                                                                                                                                                                                      // 2nd
			                                                                                                                                                                                      // argument
			                                                                                                                                                                                      XPathFunctionsAndOperators
			                                                                                                                                                                                                                .fnStringLength(
			                                                                                                                                                                                                                                // 1st
			                                                                                                                                                                                                                                // argument
			                                                                                                                                                                                                                                XPathFunctionsAndOperators
			                                                                                                                                                                                                                                                          .xsStringAtomic(
			                                                                                                                                                                                                                                                                          (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance
			                                                                                                                                                                                                                                                                                                                                                     .marshall(
			                                                                                                                                                                                                                                                                                                                                                               // CommonBaseEvents/CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text():
			                                                                                                                                                                                                                                                                                                                                                               // View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter/text()
			                                                                                                                                                                                                                                                                                                                                                               XPathFunctionsAndOperators
			                                                                                                                                                                                                                                                                                                                                                                                         .xsInteger_PreservingNull(
			                                                                                                                                                                                                                                                                                                                                                                                                                   // 1st
			                                                                                                                                                                                                                                                                                                                                                                                                                   // argument
			                                                                                                                                                                                                                                                                                                                                                                                                                   (java.lang.String) event
			                                                                                                                                                                                                                                                                                                                                                                                                                                                          .getScalarValueOf(
			                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // CommonBaseEvents/CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text():
			                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter/text()
			                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "CorporatePaymentsMM 2009-06-30T14:57:01Z",
			                                                                                                                                                                                                                                                                                                                                                                                                                                                                            java.lang.String.class)),
			                                                                                                                                                                                                                                                                                                                                                     com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),
			                                                                                                                                     com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
			                                                    // 2nd argument
			                                                    //
			                                                    //
			                                                    // CommonBaseEvents/CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text():
			                                                    // View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter/text()
			                                                    (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(
			                                                                                                                               XPathFunctionsAndOperators
			                                                                                                                                                         .xsInteger_PreservingNull(
			                                                                                                                                                                                   // 1st
			                                                                                                                                                                                   // argument
			                                                                                                                                                                                   (java.lang.String) event
			                                                                                                                                                                                                          .getScalarValueOf(
			                                                                                                                                                                                                                            // CommonBaseEvents/CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text():
			                                                                                                                                                                                                                            // View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter/text()
			                                                                                                                                                                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			                                                                                                                                                                                                                            "CorporatePaymentsMM 2009-06-30T14:57:01Z",
			                                                                                                                                                                                                                            java.lang.String.class)),
			                                                                                                                                                     com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
			                                                    //
			                                                    //
			                                                    // Remaining arguments:
			                                                    new XsAnyAtomicType[] {
			                                                    (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(
			                                                                                                                               // ':'
			                                                                                                                               new XsString(
			                                                                                                                                            ":"),
			                                                                                                                               com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
			                                                    (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance
			                                                                                                                                     .marshall(
			                                                                                                                                               XPathFunctionsAndOperators
			                                                                                                                                                                         .fnSubstring(
			                                                                                                                                                                                      // 1st
			                                                                                                                                                                                      // argument
			                                                                                                                                                                                      new XsString(
			                                                                                                                                                                                                   "00000000000000000000"),
			                                                                                                                                                                                      // 2nd
			                                                                                                                                                                                      // argument
			                                                                                                                                                                                      XPathFunctionsAndOperators
			                                                                                                                                                                                                                .fnStringLength(
			                                                                                                                                                                                                                                // 1st
			                                                                                                                                                                                                                                // argument
			                                                                                                                                                                                                                                XPathFunctionsAndOperators
			                                                                                                                                                                                                                                                          .xsStringAtomic(
			                                                                                                                                                                                                                                                                          (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance
			                                                                                                                                                                                                                                                                                                                                                     .marshall(
			                                                                                                                                                                                                                                                                                                                                                               // CommonBaseEvents/CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text():
			                                                                                                                                                                                                                                                                                                                                                               // View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter/text()
			                                                                                                                                                                                                                                                                                                                                                               XPathFunctionsAndOperators
			                                                                                                                                                                                                                                                                                                                                                                                         .xsInteger_PreservingNull(
			                                                                                                                                                                                                                                                                                                                                                                                                                   // 1st
			                                                                                                                                                                                                                                                                                                                                                                                                                   // argument
			                                                                                                                                                                                                                                                                                                                                                                                                                   (java.lang.String) event
			                                                                                                                                                                                                                                                                                                                                                                                                                                                          .getScalarValueOf(
			                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // CommonBaseEvents/CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text():
			                                                                                                                                                                                                                                                                                                                                                                                                                                                                            // View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter/text()
			                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
			                                                                                                                                                                                                                                                                                                                                                                                                                                                                            "CorporatePaymentsMM 2009-06-30T14:57:01Z",
			                                                                                                                                                                                                                                                                                                                                                                                                                                                                            java.lang.String.class)),
			                                                                                                                                                                                                                                                                                                                                                     com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),
			                                                                                                                                     com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
			                                                    //
			                                                    //
			                                                    // CommonBaseEvents/CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text():
			                                                    // View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter/text()
			                                                    (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(
			                                                                                                                               XPathFunctionsAndOperators
			                                                                                                                                                         .xsInteger_PreservingNull(
			                                                                                                                                                                                   // 1st
			                                                                                                                                                                                   // argument
			                                                                                                                                                                                   (java.lang.String) event
			                                                                                                                                                                                                          .getScalarValueOf(
			                                                                                                                                                                                                                            // CommonBaseEvents/CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text():
			                                                                                                                                                                                                                            // View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter/text()
			                                                                                                                                                                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
			                                                                                                                                                                                                                            "CorporatePaymentsMM 2009-06-30T14:57:01Z",
			                                                                                                                                                                                                                            java.lang.String.class)),
			                                                                                                                                                     com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class) });
			// A non-null result is turned into its string form, while a null one stays null and is
			// handled below as a failed extraction. Because both counters are padded to the same
			// width, two indexes compare as strings in the same order as their progress-then-local
			// counter pairs compare as numbers. This holds as long as neither counter has more
			// than 21 digits; a longer counter gets no padding and its field grows past 21
			// characters.
			final String ret = o == null ? null : o.toString();
			// The index is stored first and then read back through the getter. The null test below
			// therefore checks what the holder keeps rather than only the local result.
			eventInfoHolder.setEventSequenceIndex(ret);

			// Null is the only failure case that does not come from an exception. An empty string
			// would pass this test and be kept as the index.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// A null eventSequenceIndex is a failure for this event:
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// Logs message key CWMRT0052E with ten substitution values. They are the model
					// identifiers, the context name twice, the event-type name and its display
					// form, the expression text, the event's display key, and an empty cause
					// because nothing was thrown. This entry is written only when the logger
					// accepts SEVERE and reportFilterFailureInLog allows filter failures to be
					// logged.
					LoggingUtil
					           .logp(
					                 getLogger(),
					                 WsLevel.SEVERE,
					                 getLoggerName(),
					                 METHOD,
					                 "CWMRT0052E",
					                 new Object[] {
					                               "CorporatePaymentsMM",
					                               "CorporatePaymentsMM",
					                               "2009-06-30T14:57:01Z",
					                               "CorporatePaymentsUIProcess",
					                               "CorporatePaymentsUIProcess",
					                               "View_Corporate_Payments_ResponseCREATED",
					                               "View Corporate Payments ResponseCREATED",
					                               "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter))), View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter))), View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter)",
					                               event.getEventDisplayKey(),
					                               "" });
				}
				// The key is first resolved to its message pattern, and then MessageFormat fills
				// the same ten values into it. This detail message is set whatever the logging
				// settings are, so the failure text reaches the holder even when the SEVERE entry
				// was suppressed.
				eventInfoHolder
				                .setDetailedMessage(MessageFormat
				                                                 .format(
				                                                         RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
				                                                         "CorporatePaymentsMM",
				                                                         "CorporatePaymentsMM",
				                                                         "2009-06-30T14:57:01Z",
				                                                         "CorporatePaymentsUIProcess",
				                                                         "CorporatePaymentsUIProcess",
				                                                         "View_Corporate_Payments_ResponseCREATED",
				                                                         "View Corporate Payments ResponseCREATED",
				                                                         "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter))), View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter))), View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter)",
				                                                         event.getEventDisplayKey(),
				                                                         ""));
				// Marks the event as failed at the sequence-number step. This path does not call
				// setFailureCausingException, which is what separates it from the catch block
				// below.
				eventInfoHolder
				                .setStatus(
				                           EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Runs after the failure handling, so the FINEST trace records the final value on both
			// outcomes of the null check.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				// String concatenation renders a null index as the text null, so a failed
				// extraction still shows up in the trace.
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
				                 "eventSequenceIndex=" +
				                 ret);
			}

		} catch (Throwable t) {
			// The full stack trace is logged only at FINE. The SEVERE entry below carries just the
			// stringified cause.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				// Logs the stack trace with the Throwable attached, so the log record keeps the
				// complete trace rather than only its text.
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Catching Throwable means errors as well as exceptions from the XPath helpers, the
			// casts or the marshaller end up here. The SEVERE entry is gated exactly as on the
			// null path.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// Uses the same ten substitution values as the null path, except that the last one
				// is StringUtil.stringify(t) rather than an empty string, so the log line names
				// the cause.
				LoggingUtil
				           .logp(
				         getLogger(),
				         WsLevel.SEVERE,
				         getLoggerName(),
				         METHOD,
				         "CWMRT0052E",
				         new Object[] {
				                       "CorporatePaymentsMM",
				                       "CorporatePaymentsMM",
				                       "2009-06-30T14:57:01Z",
				                       "CorporatePaymentsUIProcess",
				                       "CorporatePaymentsUIProcess",
				                       "View_Corporate_Payments_ResponseCREATED",
				                       "View Corporate Payments ResponseCREATED",
				                       "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter))), View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter))), View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter)",
				                       event.getEventDisplayKey(),
				                       StringUtil.stringify(t) });
			}
			// Keeps the thrown object in the holder; this is the only item the exception path sets
			// that the null path does not. If the throw came before the index was stored, the
			// holder's index keeps its earlier value.
			eventInfoHolder.setFailureCausingException(t);
			// Builds the detail message from the same pattern and values as the log entry, with
			// the stringified cause in the last position. If the throw came from the logging or
			// formatting that follows a null result, this call replaces the detail message set
			// there.
			eventInfoHolder
			                .setDetailedMessage(MessageFormat
			                                                 .format(
			                                                         RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
			                                                         "CorporatePaymentsMM",
			                                                         "CorporatePaymentsMM",
			                                                         "2009-06-30T14:57:01Z",
			                                                         "CorporatePaymentsUIProcess",
			                                                         "CorporatePaymentsUIProcess",
			                                                         "View_Corporate_Payments_ResponseCREATED",
			                                                         "View Corporate Payments ResponseCREATED",
			                                                         "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter))), View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter))), View_Corporate_Payments_ResponseCREATED/BPELData/bpc:eventLocalCounter)",
			                                                         event.getEventDisplayKey(),
			                                                         StringUtil.stringify(t)));
			// Both failure routes end in this same status. Only a failure-causing exception stored
			// by this block marks the thrown case.
			eventInfoHolder
			                .setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Called when decoding an event from MC_CorporatePaymentsUIProcess to event type
	 * IE_View_Corporate_Payments_ResponseCREATED, the method will decode
	 * CorporatePaymentsMM_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED_12.hierarchyInstanceID
	 * and put its string value in the event info holder.
	 *
	 * Does nothing unless needsHierarchyInstanceID(config) is true.
	 *
	 * @param currentEvent
	 *        The event received from MC_CorporatePaymentsUIProcess to be filtered.
	 * @param eventInfoHolder
	 *        Fill attributes in this eventInfoHolder as required during filtering.
	 * @param config
	 *        General contextual information, e.g. runtime configuration parameters, passed
	 *        to the filter.
	 */
	private void getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED_12(
	                                                                                                           final EventWrapper currentEvent,
	                                                                                                           final EventInfoHolder eventInfoHolder,
	                                                                                                           final Config config) {
		// Passed as the source-method name to every log call here, so hierarchy-ID failures are
		// logged under a different method than sequence-index failures.
		final String METHOD = "getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED_12";

		// Same guard as for the sequence index, driven by needsHierarchyInstanceID. When it
		// returns false, the holder's hierarchy ID and status stay as they were and nothing is
		// logged.
		if (!needsHierarchyInstanceID(config)) {
			// hierarchyInstanceID is not needed; leave it unset:
			return;
		}

		// The lookup, the String cast and the conversion are all inside this try. A
		// ClassCastException from a non-String scalar value is therefore handled by the catch
		// block like any other failure.
		try {
			// Reads the text of ECSParentID from the event header data, not from the point data
			// the counters come from. The text is converted with xsString_PreservingNull, and no
			// padding, trimming or concatenation is applied, so the stored ID is that value in its
			// xs:string form.
			final Object o =
			                // filter
			                // CorporatePaymentsMM_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseCREATED_12.hierarchyInstanceID:
			                // XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			                // "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))
			                XPathFunctionsAndOperators
			                                          .xsString_PreservingNull((String) currentEvent
			                                                                                        .getScalarValueOf(
			                                                                                                          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			                                                                                                          "CorporatePaymentsMM 2009-06-30T14:57:01Z",
			                                                                                                          String.class));
			// A non-null converted value is turned into its string form, while a null one stays
			// null and becomes the failure case tested below.
			final String ret = o == null ? null : o.toString();
			// The ID is stored first and then read back through the getter. The null test below
			// therefore reflects what the holder keeps.
			eventInfoHolder.setHierarchyInstanceID(ret);

			// Only null counts as failure here, so an ECSParentID element with empty text would
			// pass this test and be kept as the hierarchy ID.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// A null hierarchyInstanceID is a failure for this event:
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// Logs message key CWMRT0051E with ten values laid out as in the
					// sequence-index method. Here the expression argument is the Java call text
					// with escaped quotes rather than an XPath expression, and the cause is empty
					// because nothing was thrown.
					LoggingUtil
					           .logp(
					                 getLogger(),
					                 WsLevel.SEVERE,
					                 getLoggerName(),
					                 METHOD,
					                 "CWMRT0051E",
					                 new Object[] {
					                               "CorporatePaymentsMM",
					                               "CorporatePaymentsMM",
					                               "2009-06-30T14:57:01Z",
					                               "CorporatePaymentsUIProcess",
					                               "CorporatePaymentsUIProcess",
					                               "View_Corporate_Payments_ResponseCREATED",
					                               "View Corporate Payments ResponseCREATED",
					                               "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",
					                               currentEvent.getEventDisplayKey(),
					                               "" });
				}
				// The resolved CWMRT0051E pattern is filled with the same ten values and stored as
				// the holder's detail message, independent of whether the SEVERE entry above was
				// written.
				eventInfoHolder
				                .setDetailedMessage(MessageFormat
				                                                 .format(
				                                                         RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
				                                                         "CorporatePaymentsMM",
				                                                         "CorporatePaymentsMM",
				                                                         "2009-06-30T14:57:01Z",
				                                                         "CorporatePaymentsUIProcess",
				                                                         "CorporatePaymentsUIProcess",
				                                                         "View_Corporate_Payments_ResponseCREATED",
				                                                         "View Corporate Payments ResponseCREATED",
				                                                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",
				                                                         currentEvent.getEventDisplayKey(),
				                                                         ""));
				// This status differs from the one the sequence-index method sets, so the holder's
				// status shows which of the two extractors failed.
				eventInfoHolder
				                .setStatus(
				                           EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// The FINEST trace runs after the failure handling, so the final value is traced
			// whether or not it was null.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				// A null ID prints as the text null through string concatenation, so a failed
				// lookup stays visible at this level.
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
				                 "hierarchyInstanceID=" +
				                 ret);
			}

		} catch (Throwable t) {
			// The full stack trace is logged only at FINE. The SEVERE entry below carries just the
			// stringified cause.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				// Logs the stack trace with the Throwable attached, keeping the complete trace in
				// the log record.
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Any Throwable reaches this point, including one raised while logging or formatting
			// after a null result. The SEVERE entry is gated on the same two conditions as the
			// null path.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// Uses the same values as the null-path entry, except that the last one is
				// StringUtil.stringify(t), so the log line names the cause.
				LoggingUtil
				           .logp(
				         getLogger(),
				         WsLevel.SEVERE,
				         getLoggerName(),
				         METHOD,
				         "CWMRT0051E",
				         new Object[] {
				                       "CorporatePaymentsMM",
				                       "CorporatePaymentsMM",
				                       "2009-06-30T14:57:01Z",
				                       "CorporatePaymentsUIProcess",
				                       "CorporatePaymentsUIProcess",
				                       "View_Corporate_Payments_ResponseCREATED",
				                       "View Corporate Payments ResponseCREATED",
				                       "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",
				                       currentEvent.getEventDisplayKey(),
				                       StringUtil.stringify(t) });
			}
			// The thrown object is stored only on this path, which marks the thrown case apart
			// from a null ID. If the throw came before the ID was stored, the holder's previous
			// hierarchy ID is left in place.
			eventInfoHolder.setFailureCausingException(t);
			// The detail message repeats the log entry's pattern and values with the stringified
			// cause last. It replaces any message set earlier by the null path when the throw came
			// from that path's logging or formatting.
			eventInfoHolder
			                .setDetailedMessage(MessageFormat
			                                                 .format(
			                                                         RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
			                                                         "CorporatePaymentsMM",
			                                                         "CorporatePaymentsMM",
			                                                         "2009-06-30T14:57:01Z",
			                                                         "CorporatePaymentsUIProcess",
			                                                         "CorporatePaymentsUIProcess",
			                                                         "View_Corporate_Payments_ResponseCREATED",
			                                                         "View Corporate Payments ResponseCREATED",
			                                                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",
			                                                         currentEvent.getEventDisplayKey(),
			                                                         StringUtil.stringify(t)));
			// Both failure routes of this method end in this status; only the failure-causing
			// exception stored above marks a thrown case.
			eventInfoHolder
			                .setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
