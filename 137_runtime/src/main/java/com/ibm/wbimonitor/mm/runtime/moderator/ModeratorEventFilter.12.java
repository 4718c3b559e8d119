/*
 * Derives two identifiers for incoming monitoring events by evaluating compiled XPath expressions
 * over the event's Common Base Event XML, and stores them in the EventInfoHolder passed in. One
 * method takes the policy number of the Claim inbound event as the hierarchy instance ID. The
 * other builds a fixed-width sequence index for the Submit Claim InquiryENTRY event. Both follow
 * the same pattern: return early when the config says the value is not needed, evaluate, store the
 * result, then record a status, a detailed message and an optional SEVERE log entry when the
 * result is null or evaluation throws.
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
 * Subclass of the shared moderator filter base class that supplies model-specific extraction
 * methods. It uses the base class's logger, config predicates and status reporting rather than
 * adding any state of its own.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Reads the PolicyNumber extended data element of the first CommonBaseEvent and stores it as
	 * the hierarchy instance ID. Failure is reported only through the holder's status, detailed
	 * message and failure exception.
	 */
	private void getRootInstanceID_MC_Claims_Monitoring_Context_IE_Claim_Inbound_4(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Claims_Monitoring_Context_IE_Claim_Inbound_4";
		// When the config does not need a hierarchy instance ID, the holder is left completely
		// untouched, including its status.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		
		try {
			final String ret;
			{
				// The lookup is typed as String, and a null nativeValue becomes a null ret. This
				// lets an absent PolicyNumber reach the null check below instead of being stored
				// as text.
				Object nativeValue = (XPathFunctionsAndOperators.xsString_PreservingNull(((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PolicyNumber']/cbe:values/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class))));
				ret = nativeValue == null ? null : nativeValue.toString();
			}
			
			eventInfoHolder.setHierarchyInstanceID(ret);
			// The check reads the value back from the holder rather than testing ret. Whatever the
			// holder keeps after setHierarchyInstanceID therefore decides whether this counts as a
			// failure.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Writing the SEVERE entry depends on both the logger level and the config flag.
				// The detailed message and failure status below are set even when nothing is
				// logged.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","Claims_Monitoring_Context","Claims Monitoring Context","Claim_inbound","Claim inbound event","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PolicyNumber']/cbe:values/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""});
				}
				// The message arguments are the model identifiers, the context and event ids with
				// their display names, the Java form of the expression and the event display key.
				// The final cause argument is empty because no exception occurred.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","Claims_Monitoring_Context","Claims Monitoring Context","Claim_inbound","Claim inbound event","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PolicyNumber']/cbe:values/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","Claims_Monitoring_Context","Claims Monitoring Context","Claim_inbound","Claim inbound event","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PolicyNumber']/cbe:values/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)});
			}
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","Claims_Monitoring_Context","Claims Monitoring Context","Claim_inbound","Claim inbound event","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='PolicyNumber']/cbe:values/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	
	/**
	 * Builds the event sequence index from the BPEL event progress counter and event local
	 * counter. It uses the same skip, store, check and report flow as the hierarchy-ID method, but
	 * with its own message key and failure status.
	 */
	private void getSequenceID_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryENTRY_5(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryENTRY_5";
		// When the config does not need a sequence index, nothing is evaluated and the holder
		// keeps its prior state.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		
		try {
			// Each counter is padded by taking fn:substring of a 20-zero string from position
			// string-length(counter), with 1-based XPath positions. That yields 21 minus the
			// counter's length zeros, so each padded half is 21 characters wide. For example,
			// progress counter 42 gives 19 zeros plus "42", and local counter 7 gives 20 zeros
			// plus "7". The result is "0000000000000000000042:000000000000000000007", and for
			// counters of up to 20 digits, string order of two indexes matches numeric order.
			final String ret;
			{
				// zero-padded progress counter and local counter, joined by ':'
				Object nativeValue = (XPathFunctionsAndOperators.fnConcat(((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class))), XsAnyAtomicType.class))))), XsAnyAtomicType.class)), ((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class))), XsAnyAtomicType.class)), new XsAnyAtomicType[]{((XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class)), ((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class))), XsAnyAtomicType.class))))), XsAnyAtomicType.class)), ((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class))), XsAnyAtomicType.class))}));
				// The concatenated atomic value is turned into a plain String, or stays null when
				// the expression produced null.
				ret = nativeValue == null ? null : nativeValue.toString();
			}
			
			eventInfoHolder.setEventSequenceIndex(ret);
			// As in the hierarchy-ID method, the value read back from the holder decides whether
			// FAILED_SEQUENCE_NUMBER_GETTING is recorded.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
					// Unlike the first method, this message quotes the monitor-model XPath source
					// of the expression rather than its compiled Java form. The event-relative
					// paths under Submit_Claim_InquiryENTRY/BPELData therefore appear instead of
					// the full CBE paths.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","Submit_Claim_InquiryENTRY","Submit Claim InquiryENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryENTRY/BPELData/bpc:eventProgressCounter))), Submit_Claim_InquiryENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryENTRY/BPELData/bpc:eventLocalCounter))), Submit_Claim_InquiryENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""});
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","Submit_Claim_InquiryENTRY","Submit Claim InquiryENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryENTRY/BPELData/bpc:eventProgressCounter))), Submit_Claim_InquiryENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryENTRY/BPELData/bpc:eventLocalCounter))), Submit_Claim_InquiryENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","Submit_Claim_InquiryENTRY","Submit Claim InquiryENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryENTRY/BPELData/bpc:eventProgressCounter))), Submit_Claim_InquiryENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryENTRY/BPELData/bpc:eventLocalCounter))), Submit_Claim_InquiryENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)});
			}
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","Submit_Claim_InquiryENTRY","Submit Claim InquiryENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryENTRY/BPELData/bpc:eventProgressCounter))), Submit_Claim_InquiryENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryENTRY/BPELData/bpc:eventLocalCounter))), Submit_Claim_InquiryENTRY/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
}
