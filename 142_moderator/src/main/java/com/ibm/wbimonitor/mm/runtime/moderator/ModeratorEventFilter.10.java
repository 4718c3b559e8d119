/*
 * Computes, for single incoming events, two values the moderator keys on: an event sequence index
 * and a hierarchy (root) instance ID, each read from the event's XML through fixed paths and
 * XPath-style functions. Each handler first asks the config whether its value is needed and
 * returns at once if not, writing nothing. Otherwise the result goes into the shared
 * EventInfoHolder. A null result or any Throwable instead leaves a failure status and a formatted
 * detailed message on that same holder, plus the Throwable itself when one was thrown. A SEVERE
 * log entry is written only when both the logger level and the config allow it.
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

// This file is an excerpt of the class ModeratorEventFilter. It holds private handlers that
// compute the event sequence index and the root instance ID for specific events, store the
// results in an EventInfoHolder, and log or report any failure. The members used here that
// are declared in other parts of the class are:
//   private boolean needsHierarchyInstanceID(Config config)
//   private boolean needsEventSequenceIndex(Config config)
//   private boolean reportFilterFailureInLog(Config config)
//   protected static Logger getLogger()
//   protected static String getLoggerName()
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * This method is used to populate the eventSequenceIndex property for the event
	 * ReplyEXIT of the monitoring context CorporatePayments.
	 * 
	 * @param event the event object.
	 * @param eventInfoHolder the data holder for this event.
	 * @param config the filter configuration.
	 */
	private void getSequenceID_MC_CorporatePayments_IE_ReplyEXIT_4(EventWrapper event
			, EventInfoHolder eventInfoHolder
			, Config config) {
		// The source-method name passed to every log call in this handler, so FINEST, FINE and
		// SEVERE entries can be traced back to it.
		final String METHOD = "getSequenceID_MC_CorporatePayments_IE_ReplyEXIT_4";
		// When the config does not need a sequence index, the holder is left untouched: no index,
		// message or status is set.
		if (! needsEventSequenceIndex(config)) return;
		try {
			// Stays null unless evaluation yields an object, so a null evaluation result reaches
			// the null check below as null.
			String ret = null; // return string
			// Builds "progressCounter:localCounter", left-padding each counter with zeros. The
			// padding is fn:substring of a twenty-zero string starting at the counter's string
			// length, which is 1-based, so it yields 21 minus length zeros. For example, progress
			// counter 42 (length 2) gets 19 zeros, and local counter 7 (length 1) gets 20 zeros.
			// Both parts are therefore 21 characters wide, giving "000…042:000…007". Each counter
			// path is read twice: once for its length and once for its value.
			Object o = XPathFunctionsAndOperators.fnConcat(
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(

							new XsString("00000000000000000000")
							, XPathFunctionsAndOperators.fnStringLength(
							
							XPathFunctionsAndOperators.xsStringAtomic(
							
								(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))
								    , XsAnyAtomicType.class)// xsStringAtomic
							)// fnStringLength
						))// fnSubstring
						, XsAnyAtomicType.class)// fnConcat
						, (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))
							, XsAnyAtomicType.class)// fnConcat
						, new XsAnyAtomicType[] {
						(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":")
							, XsAnyAtomicType.class)// fnConcat
						, (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(

							new XsString("00000000000000000000")
							, XPathFunctionsAndOperators.fnStringLength(
							
							XPathFunctionsAndOperators.xsStringAtomic(
							
								(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))
								    , XsAnyAtomicType.class)// xsStringAtomic
							)// fnStringLength
						))// fnSubstring
						, XsAnyAtomicType.class)// fnConcat
						, (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))
							, XsAnyAtomicType.class)// fnConcat
						});
			// Converts the evaluated atomic value to its string form. A null value stays null
			// instead of becoming the text "null".
			ret = o == null ? null : o.toString();
			// The holder is written before the check below, so on failure it still holds null as
			// the sequence index.
			eventInfoHolder.setEventSequenceIndex(ret);
			// Tests the value read back from the holder rather than the local, so the failure
			// branch runs whenever the holder ends up with no index.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Add this error into the eventInfoHolder.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// Ten message arguments: model and context identifiers, the event's internal
					// and display names, and a readable form of the expression that was evaluated.
					// Then come the event's display key and an empty last argument, because no
					// exception occurred on this path.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
					 "CorporatePaymentsMM"
					, "CorporatePaymentsMM"
					, "2009-06-30T14:57:01Z"
					, "CorporatePayments"
					, "CorporatePayments"
					, "ReplyEXIT"
					, "ReplyEXIT"
					, "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)"
					, event.getEventDisplayKey(), ""});
				}
				// The detailed message is set whether or not the SEVERE entry above was logged, so
				// the holder carries the explanation even when log reporting is turned off.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
					 "CorporatePaymentsMM"
					, "CorporatePaymentsMM"
					, "2009-06-30T14:57:01Z"
					, "CorporatePayments"
					, "CorporatePayments"
					, "ReplyEXIT"
					, "ReplyEXIT"
					, "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)"
					, event.getEventDisplayKey(), ""}));
				// Marks the event as failed at the sequence-index step. The same status is set in
				// the catch block below.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		   	// Logged on both success and null paths, so a FINEST trace shows
		   	// "eventSequenceIndex=null" when extraction failed.
		   	if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
		} catch (Throwable t) {
		   	// The full stack trace goes out only at FINE; the SEVERE entry and the detailed
		   	// message carry only the stringified Throwable as their last argument.
		   	if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			/* Change the failure status code */
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
					 "CorporatePaymentsMM"
					, "CorporatePaymentsMM"
					, "2009-06-30T14:57:01Z"
					, "CorporatePayments"
					, "CorporatePayments"
					, "ReplyEXIT"
					, "ReplyEXIT"
					, "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)"
					, event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Keeps the Throwable object itself on the holder, in addition to its text in the
			// detailed message.
			eventInfoHolder.setFailureCausingException(t);
			// Same arguments as the null path, except the last one, which holds the stringified
			// Throwable instead of an empty string.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
				 "CorporatePaymentsMM"
				, "CorporatePaymentsMM"
				, "2009-06-30T14:57:01Z"
				, "CorporatePayments"
				, "CorporatePayments"
				, "ReplyEXIT"
				, "ReplyEXIT"
				, "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)"
				, event.getEventDisplayKey(), StringUtil.stringify(t)}));
			// The status equals the one for a null result. Only the stored Throwable and the final
			// message argument tell an exception apart from a null value.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * This method is used to populate the hierarchy instance ID for the event
	 * ReplyEXIT of the monitoring context CorporatePayments.
	 * 
	 * @param currentEvent the event object.
	 * @param eventInfoHolder the data holder for this event.
	 * @param config the filter configuration.
	 */
	private void getRootInstanceID_MC_CorporatePayments_IE_ReplyEXIT_4(EventWrapper currentEvent
			, EventInfoHolder eventInfoHolder
			, Config config) {
		// The source-method name used in every log call of this handler.
		final String METHOD = "getRootInstanceID_MC_CorporatePayments_IE_ReplyEXIT_4";
		// Skips everything, holder included, when the config does not need a hierarchy instance
		// ID.
		if (! needsHierarchyInstanceID(config)) return;
		try {
			String ret = null; // return string
			// Reads the session ID text from the event header and converts it with the
			// null-preserving string conversion. The hierarchy ID is therefore the header value as
			// text, with no padding or combining.
			Object o = 

	XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))
	;
			// A null conversion result stays null, which triggers the failure branch below.
			ret = o == null ? null : o.toString();
			eventInfoHolder.setHierarchyInstanceID(ret);
			// Checked on the holder after it is written, as in the sequence-index handler; a
			// missing session ID leaves null stored there.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Add this error into the eventInfoHolder.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
					 "CorporatePaymentsMM"
					, "CorporatePaymentsMM"
					, "2009-06-30T14:57:01Z"
					, "CorporatePayments"
					, "CorporatePayments"
					, "ReplyEXIT"
					, "ReplyEXIT"
					, "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))"
					, currentEvent.getEventDisplayKey(), ""});
				}
				// Uses message key CWMRT0051E rather than the sequence-index key. Its eighth
				// argument is the Java form of the extraction call, since this value comes from no
				// readable expression.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
					 "CorporatePaymentsMM"
					, "CorporatePaymentsMM"
					, "2009-06-30T14:57:01Z"
					, "CorporatePayments"
					, "CorporatePayments"
					, "ReplyEXIT"
					, "ReplyEXIT"
					, "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))"
					, currentEvent.getEventDisplayKey(), ""}));
				// Failure status specific to the root-instance-ID step, distinct from the
				// sequence-number status.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
		   	// Logs the value even when null, so a trace shows whether a session ID was found.
		   	if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
		} catch (Throwable t) {
		   	// The stack trace is logged only at FINE; the SEVERE entry below carries the
		   	// stringified Throwable instead.
		   	if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			/* Change the failure status code */
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
					 "CorporatePaymentsMM"
					, "CorporatePaymentsMM"
					, "2009-06-30T14:57:01Z"
					, "CorporatePayments"
					, "CorporatePayments"
					, "ReplyEXIT"
					, "ReplyEXIT"
					, "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))"
					, currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Stores the causing Throwable on the holder before the message and status are set.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
				 "CorporatePaymentsMM"
				, "CorporatePaymentsMM"
				, "2009-06-30T14:57:01Z"
				, "CorporatePayments"
				, "CorporatePayments"
				, "ReplyEXIT"
				, "ReplyEXIT"
				, "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))"
				, currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			// The catch path sets the same status as a null result; the stored Throwable is what
			// tells the two cases apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * This method is used to populate the eventSequenceIndex property for the event
	 * Payment Network Selection Event of the monitoring context CorporatePayments.
	 * 
	 * @param event the event object.
	 * @param eventInfoHolder the data holder for this event.
	 * @param config the filter configuration.
	 */
	private void getSequenceID_MC_CorporatePayments_IE_Payment_Network_Selection_Event_5(EventWrapper event
			, EventInfoHolder eventInfoHolder
			, Config config) {
		// The source-method name used in every log call of this handler.
		final String METHOD = "getSequenceID_MC_CorporatePayments_IE_Payment_Network_Selection_Event_5";
		// Returns without touching the holder when the config does not need a sequence index.
		if (! needsEventSequenceIndex(config)) return;
		try {
			String ret = null; // return string
			// For this event, the sequence index is the creationTime attribute of the first
			// CommonBaseEvent, converted with the null-preserving dateTime conversion. A missing
			// attribute yields null and the failure branch below.
			Object o = 

	XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class))
	;
			// The index is the dateTime value's string form, not the raw attribute text.
			ret = o == null ? null : o.toString();
			eventInfoHolder.setEventSequenceIndex(ret);
			// Same read-back check as the other handlers: a null stored index marks this step as
			// failed.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Add this error into the eventInfoHolder.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
					 "CorporatePaymentsMM"
					, "CorporatePaymentsMM"
					, "2009-06-30T14:57:01Z"
					, "CorporatePayments"
					, "CorporatePayments"
					, "Payment_Network_Selection_Event"
					, "Payment Network Selection Event"
					, "Payment_Network_Selection_Event/predefinedData/creationTime"
					, event.getEventDisplayKey(), ""});
				}
				// The eighth argument names the field that was read instead of a full expression.
				// The event's internal name (underscores) and display name (spaces) are passed
				// separately.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
					 "CorporatePaymentsMM"
					, "CorporatePaymentsMM"
					, "2009-06-30T14:57:01Z"
					, "CorporatePayments"
					, "CorporatePayments"
					, "Payment_Network_Selection_Event"
					, "Payment Network Selection Event"
					, "Payment_Network_Selection_Event/predefinedData/creationTime"
					, event.getEventDisplayKey(), ""}));
				// Shares the sequence-number failure status with the ReplyEXIT handler, so the
				// status alone does not show which event type failed.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		   	if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
		} catch (Throwable t) {
		   	// The stack trace goes out only at FINE, while the stringified Throwable goes into the
		   	// SEVERE entry and the detailed message.
		   	if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			/* Change the failure status code */
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
					 "CorporatePaymentsMM"
					, "CorporatePaymentsMM"
					, "2009-06-30T14:57:01Z"
					, "CorporatePayments"
					, "CorporatePayments"
					, "Payment_Network_Selection_Event"
					, "Payment Network Selection Event"
					, "Payment_Network_Selection_Event/predefinedData/creationTime"
					, event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Keeps the causing Throwable on the holder alongside its text in the message.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
				 "CorporatePaymentsMM"
				, "CorporatePaymentsMM"
				, "2009-06-30T14:57:01Z"
				, "CorporatePayments"
				, "CorporatePayments"
				, "Payment_Network_Selection_Event"
				, "Payment Network Selection Event"
				, "Payment_Network_Selection_Event/predefinedData/creationTime"
				, event.getEventDisplayKey(), StringUtil.stringify(t)}));
			// Same status as the null path; the stored Throwable and the last message argument
			// tell the two apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

}
