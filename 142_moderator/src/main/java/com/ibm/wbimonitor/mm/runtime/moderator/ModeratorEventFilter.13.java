/*
 * Derives two per-event values for a moderator event filter from fields of a Common Base Event and
 * stores them on an EventInfoHolder: a sequence index built from the progress and local counters,
 * and a hierarchy instance ID read from the header's ECSParentID. Each method first asks an
 * inherited config check whether its value is needed, and returns without touching the holder if
 * not. Results and failures pass only through the holder. On a null result or any Throwable, the
 * method records a formatted detailed message and a failure status, and logs at SEVERE only when
 * both the logger level and the config allow it.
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
 * Subclass of the shared moderator filter base class that supplies extraction logic for one
 * specific event; it relies on the inherited logger, logger name and config predicates.
 */
public class ModeratorEventFilter  extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	/**
	 * Computes the event sequence index for the event:
	 * <ul>
	 * <li/>vertex id=getSequenceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT_9
	 * <li/>eventName = Submit_Corporate_Payments_RequestEXIT
	 * <li/>eventDisplayKey = Submit Corporate Payments RequestEXIT
	 * </ul>
	 * The index is the zero-padded progress counter, a colon and the zero-padded local counter.
	 */

	private void getSequenceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT_9(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// Passed as the source method name to every log call below, so traces from this method can
		// be told apart from the root-ID method.
		final String METHOD = "getSequenceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT_9";

		// When the config says no sequence index is needed, the holder keeps whatever index and
		// status it already had.
		if (! needsEventSequenceIndex(config)) {
			return;
		}


		try
		{
			// Builds progress:local with each counter left-padded by XPath fn:substring, which is
			// 1-based, over a twenty-zero string starting at the counter's string length. Counter
			// 7 has length 1, so it gets all 20 zeros and becomes twenty zeros then 7. Counter 12
			// has length 2, so it gets 19 zeros. Both therefore come out equally wide, and
			// equal-width digit strings compare in numeric order. Each counter is read from the
			// event twice, once to measure its length and once for its value.
			Object o = XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", java.lang.String.class)), XsAnyAtomicType.class),
					new XsAnyAtomicType[]{
						(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", java.lang.String.class)), XsAnyAtomicType.class) });
			// The concatenated atomic value is turned into a plain string; a null result stays
			// null rather than becoming the text "null".
			String eventSequenceIndex = o == null ? null : o.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);


			// Tests the value as stored on the holder rather than the local, so the failure path
			// follows whatever the holder kept.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
					{
					// The arguments are the model, process and event identifiers, the XPath text
					// of the index expression, and the event's display key. An empty string fills
					// the slot that the catch path uses for the exception text.
					LoggingUtil.logp(
								getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
								"CWMRT0052E", new Object[] {
								"CorporatePaymentsMM",
								"CorporatePaymentsMM",
								"2009-06-30T14:57:01Z",
								"CorporatePaymentsUIProcess",
								"CorporatePaymentsUIProcess",
								"Submit_Corporate_Payments_RequestEXIT",
								"Submit Corporate Payments RequestEXIT",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventProgressCounter))), Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventLocalCounter))), Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventLocalCounter)",
								event.getEventDisplayKey(), ""
								});
					}
					// Sits outside the logging guard, so the detailed message is set even when
					// SEVERE logging is off or the config suppresses filter-failure reports. It
					// uses the same message key and arguments as the log entry.
					eventInfoHolder.setDetailedMessage(
											java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
											"CorporatePaymentsMM",
											"CorporatePaymentsMM",
											"2009-06-30T14:57:01Z",
											"CorporatePaymentsUIProcess",
											"CorporatePaymentsUIProcess",
											"Submit_Corporate_Payments_RequestEXIT",
											"Submit Corporate Payments RequestEXIT",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventProgressCounter))), Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventLocalCounter))), Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(), ""
											));
					// Marks the event as failed for sequence-number extraction; the method does
					// not throw, so callers must inspect this status.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traced on both success and failure, so a null index shows up here as
			// eventSequenceIndex=null.
			if(getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
			}
		}
		catch(Throwable t)
		{
			// The full stack trace goes only to FINE; the SEVERE entry below carries the
			// stringified throwable instead.
			if(getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			// Catches every Throwable, including errors from marshalling, casting or reading the
			// event, so no failure escapes this method.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
				{
					LoggingUtil.logp(
							getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
							"CWMRT0052E", new Object[] {
							"CorporatePaymentsMM",
							"CorporatePaymentsMM",
							"2009-06-30T14:57:01Z",
							"CorporatePaymentsUIProcess",
							"CorporatePaymentsUIProcess",
							"Submit_Corporate_Payments_RequestEXIT",
							"Submit Corporate Payments RequestEXIT",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventProgressCounter))), Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventLocalCounter))), Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(), StringUtil.stringify(t)
							});
				}
				// Kept on the holder alongside the message and status so the cause remains
				// available after this method returns normally.
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(
										java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
										"CorporatePaymentsMM",
										"CorporatePaymentsMM",
										"2009-06-30T14:57:01Z",
										"CorporatePaymentsUIProcess",
										"CorporatePaymentsUIProcess",
										"Submit_Corporate_Payments_RequestEXIT",
										"Submit Corporate Payments RequestEXIT",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventProgressCounter))), Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventLocalCounter))), Submit_Corporate_Payments_RequestEXIT/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(), StringUtil.stringify(t)
										));
				// The same status as the null-result path, so callers cannot tell a thrown failure
				// from a null index by status alone; the failure-causing exception distinguishes
				// them.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Computes the root (hierarchy) instance ID for the event:
	 * <ul>
	 * <li/>vertex id=getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT_9
	 * <li/>eventName = Submit_Corporate_Payments_RequestEXIT
	 * <li/>eventDisplayKey = Submit Corporate Payments RequestEXIT
	 * </ul>
	 * The ID is taken from the ECSParentID of the event header.
	 */

	private void getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT_9(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Used as the source method name in this method's log calls.
		final String METHOD = "getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestEXIT_9";

		// When the config needs no hierarchy instance ID, the method returns before reading the
		// event and leaves the holder unchanged.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		try
		{
			// Takes the ECSParentID text from the event header as-is, with no padding or
			// concatenation, wrapped as an XPath string value.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", java.lang.String.class));
			String hierarchyInstanceID = o == null ? null : o.toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);

			// A null stored ID is treated as a failure, just as a thrown exception is.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					// Unlike the sequence-index entry, the expression argument here is the text of
					// the Java call that reads ECSParentID, not an XPath expression.
					LoggingUtil.logp(
						getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0051E", new Object[] {
						"CorporatePaymentsMM",
						"CorporatePaymentsMM",
						"2009-06-30T14:57:01Z",
						"CorporatePaymentsUIProcess",
						"CorporatePaymentsUIProcess",
						"Submit_Corporate_Payments_RequestEXIT",
						"Submit Corporate Payments RequestEXIT",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(), ""
						});
				}
				// Built regardless of the logging guard above, so the holder always carries a
				// readable reason when the ID is missing.
				eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
											"CorporatePaymentsMM",
											"CorporatePaymentsMM",
											"2009-06-30T14:57:01Z",
											"CorporatePaymentsUIProcess",
											"CorporatePaymentsUIProcess",
											"Submit_Corporate_Payments_RequestEXIT",
											"Submit Corporate Payments RequestEXIT",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(), ""
											));

				// Uses the root-instance failure status rather than the sequence-number one, so
				// the two extraction failures stay distinguishable.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Also traces a null ID, which helps match a FAILED_ROOT_INSTANCE_ID_GETTING status to
			// the event that caused it.
			if(getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger().logp(WsLevel.FINEST, getLoggerName(),METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
			}
		}
		catch(Throwable t)
		{
			// Stack details are written only when FINE is enabled; the SEVERE entry gets the
			// stringified throwable.
			if(getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
			    // Logs with the same message key and arguments as the null path, except that the
			    // last slot holds the exception text instead of an empty string.
			    LoggingUtil.logp(
						getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0051E", new Object[] {
						"CorporatePaymentsMM",
						"CorporatePaymentsMM",
						"2009-06-30T14:57:01Z",
						"CorporatePaymentsUIProcess",
						"CorporatePaymentsUIProcess",
						"Submit_Corporate_Payments_RequestEXIT",
						"Submit Corporate Payments RequestEXIT",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(), StringUtil.stringify(t)
						});
			}
			// Records the cause before the message and status, mirroring the sequence-index catch
			// block, so all three describe the same failure.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
										"CorporatePaymentsMM",
										"CorporatePaymentsMM",
										"2009-06-30T14:57:01Z",
										"CorporatePaymentsUIProcess",
										"CorporatePaymentsUIProcess",
										"Submit_Corporate_Payments_RequestEXIT",
										"Submit Corporate Payments RequestEXIT",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(), StringUtil.stringify(t)
										));
		    // Whether the ID was null or extraction threw, the holder ends with this status.
		    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
