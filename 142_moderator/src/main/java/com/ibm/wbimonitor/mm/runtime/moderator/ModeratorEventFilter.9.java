/*
 * Derives two keys for one kind of inbound event from its XML payload: a sequence index built from
 * two process counters, and a root instance ID taken from the session ID in the event header. Each
 * method first asks the configuration whether its key is needed and returns at once if not.
 * Otherwise it evaluates its expression against the event and stores the result in the
 * EventInfoHolder passed in. A null result or any thrown error instead leaves a failure status and
 * a detail message in that holder; the two methods share no other state.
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
 * Adds type-specific extraction methods to the generic moderator filter it extends, and uses the
 * inherited logger, logger name and configuration checks.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds the sequence index as the zero-padded progress counter, a colon, then the zero-padded
	 * local counter, so that plain string comparison of two indexes orders them numerically.
	 */
	private void getSequenceID_MC_CorporatePayments_IE_Verify_TransactionEXIT_3(EventWrapper event, EventInfoHolder eventInfoHolder, Config cfg) {
		final String METHOD = "getSequenceID_MC_CorporatePayments_IE_Verify_TransactionEXIT_3";
		
		
		// When the configuration doesn't need a sequence index, the holder's index, status and
		// message are left as they were.
		if (!needsEventSequenceIndex(cfg)) 
			return;
		
		try {

			
		    // Each counter is read as text, cast to an integer and then back to a string, so a raw
		    // value such as "007" is measured as "7". The padding is the substring of twenty zeros
		    // starting at the digit count, which by XPath's 1-based rule leaves 21 minus that
		    // count zeros. A progress counter of 42 gives 19 zeros plus "42", and a local counter
		    // of 3 gives 20 zeros plus "3", so each half is 21 characters wide.
		    Object r0 = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)),XsAnyAtomicType.class), new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class)),XsAnyAtomicType.class)});
		    
		    // Whether or not the value is null, it is stored before the check below, so the holder
		    // always reflects this evaluation.
		    String ret = (r0 == null) ? null : r0.toString();
			
			eventInfoHolder.setEventSequenceIndex(ret);
			
			// A null index counts as a failure even though nothing was thrown; the last message
			// argument is then empty because there is no exception text to report.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Writing the severe log entry needs both the log level to be enabled and the
				// configuration to ask for filter failures to be reported.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(cfg)) {
					LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,"CWMRT0052E", new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "Verify_TransactionEXIT", "Verify TransactionEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionEXIT/BPELData/bpc:eventProgressCounter))), Verify_TransactionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionEXIT/BPELData/bpc:eventLocalCounter))), Verify_TransactionEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				}
				// The detail message is set whatever the logging settings are, so the failure
				// reason stays with the holder even when nothing is logged.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "Verify_TransactionEXIT", "Verify TransactionEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionEXIT/BPELData/bpc:eventProgressCounter))), Verify_TransactionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionEXIT/BPELData/bpc:eventLocalCounter))), Verify_TransactionEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The computed value is traced only at the finest level, and this trace also runs
			// after a null result has been marked as failed.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD, "eventSequenceIndex=" + ret);
        } catch (Throwable t) {
            // Any Throwable, including a failed cast or marshalling error inside the expression,
            // ends here; its full stack goes only to the fine-level trace.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD, "stack",t);
            // Same message as the null case, but the last argument now carries the exception's
            // text.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(cfg)) {
				LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,"CWMRT0052E", new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "Verify_TransactionEXIT", "Verify TransactionEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionEXIT/BPELData/bpc:eventProgressCounter))), Verify_TransactionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionEXIT/BPELData/bpc:eventLocalCounter))), Verify_TransactionEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)});
			}
			// The exception, detail message and status are always recorded together, so the
			// holder's status marks the failure and the exception gives its cause.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "Verify_TransactionEXIT", "Verify TransactionEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionEXIT/BPELData/bpc:eventProgressCounter))), Verify_TransactionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionEXIT/BPELData/bpc:eventLocalCounter))), Verify_TransactionEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
	}
	/**
	 * Takes the session ID from the event header, as a string and with nulls kept, and stores it
	 * as the hierarchy instance ID.
	 */
	private void getRootInstanceID_MC_CorporatePayments_IE_Verify_TransactionEXIT_3(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config cfg) {

		final String METHOD = "getRootInstanceID_MC_CorporatePayments_IE_Verify_TransactionEXIT_3";
		
		// When the configuration needs no hierarchy instance ID, the method does nothing and
		// reports no failure.
		if (!needsHierarchyInstanceID(cfg)) {
			return;
		}
		
		try {
			
		    // A missing session ID element comes through as null rather than an empty string,
		    // which the check below turns into a failure.
		    Object r0 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
		    String ret = (r0 == null) ? null : r0.toString();
			eventInfoHolder.setHierarchyInstanceID(ret);
			// A null ID sets the root-instance failure status, which is separate from the status
			// the sequence index uses.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(cfg)) {
					LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,"CWMRT0051E", new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "Verify_TransactionEXIT", "Verify TransactionEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				// As in the sequence-index method, the detail message is recorded even when the
				// severe log entry is skipped.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "Verify_TransactionEXIT", "Verify TransactionEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
				
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD, "hierarchyInstanceID=" + ret);
        } catch (Throwable t) {
            // The stack trace is kept at fine level, and the severe entry below only carries the
            // exception's text in its last argument.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD, "stack",t);
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(cfg)) {
				LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,"CWMRT0051E", new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "Verify_TransactionEXIT", "Verify TransactionEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)});
			}
			// The status set here matches the null case, so code that reads the holder can tell
			// the failure apart only by whether an exception is present.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"CorporatePaymentsMM", "CorporatePaymentsMM", "2009-06-30T14:57:01Z", "CorporatePayments", "CorporatePayments", "Verify_TransactionEXIT", "Verify TransactionEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
    }
}
