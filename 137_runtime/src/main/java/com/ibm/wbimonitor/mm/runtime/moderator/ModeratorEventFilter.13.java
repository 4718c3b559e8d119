/*
 * Extracts two correlation values from an incoming event: a hierarchy instance ID for the Submit
 * Claim Inquiry entry event, read from the event header's parent ID, and an event sequence index
 * for the matching exit event, built from its progress and local counters. Each private method
 * first asks an inherited configuration check whether the value is needed, evaluates the
 * expression against the wrapped event and stores the string in the shared EventInfoHolder. On a
 * null result or any Throwable it writes a detailed message and a failure status into that holder.
 * It logs a SEVERE message when the logger accepts SEVERE and the configuration asks for filter
 * failures to be reported.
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
 * Relies on the superclass for getLogger, getLoggerName, needsHierarchyInstanceID,
 * needsEventSequenceIndex and reportFilterFailureInLog; both methods return void, so their outcome
 * reaches a caller through the EventInfoHolder passed in.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Gets the hierarchy instance ID for the parent of the Submit_Claim_InquiryENTRY event. Failures are reported via the 
	 * event deserialization status.
	 * @param currentEvent The event to get the hierarchy instance ID from.
	 * @param eventInfoHolder The data holder for event deserialization info. 
	 * @param config The configuration that decides whether the ID is needed and whether failures are logged.
	 */
	private void getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryENTRY_5(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
		// Used as the source-method name in every log record this method writes.
		final String METHOD = "getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryENTRY_5"; //$NON-NLS-1$
		// Returning here leaves the holder untouched: no ID, no message and no status change.
		if (!needsHierarchyInstanceID(config)) return;
		String hierarchyInstanceID = null;
		try{
			// The cast to String and the conversion can both throw; any such failure, including
			// Errors, lands in the Throwable handler below rather than escaping to the caller.
			Object result = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
			// StringBuilder.append(Object) goes through String.valueOf, so a non-null result
			// becomes its toString text, while a null result stays null instead of becoming the
			// text "null".
			hierarchyInstanceID = result == null ? null : new StringBuilder().append(result).toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// A missing parent ID is treated as a failure even though no exception occurred; the
			// holder's stored value is what gets checked.
			if (eventInfoHolder.getHierarchyInstanceID() == null){
				// Two gates: the logger must accept SEVERE and the configuration must ask for
				// filter failures in the log; the detailed message and status below are set either
				// way.
				if (getLogger().isLoggable(WsLevel.SEVERE)){
					if (reportFilterFailureInLog(config)){
						// The ten arguments fill the CWMRT0051E message; the last slot is empty
						// because there is no exception to describe on this path.
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", //$NON-NLS-1$
							new Object[]{
								"ClaimSummaryMM",
								"ClaimSummaryMM",
								"2009-07-01T16:41:02Z",
								"ClaimStatusInquiryProcess",
								"ClaimStatusInquiryProcess",
								"Submit_Claim_InquiryENTRY",
								"Submit Claim InquiryENTRY", 
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", //$NON-NLS-1$
								currentEvent.getEventDisplayKey(),
								"" //$NON-NLS-1$
							});
					}
				}

				// Builds the same CWMRT0051E text for the holder, independent of whether it was
				// logged, so the caller can always report why the event failed.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
						new Object[]{
							"ClaimSummaryMM",
							"ClaimSummaryMM",
							"2009-07-01T16:41:02Z",
							"ClaimStatusInquiryProcess",
							"ClaimStatusInquiryProcess",
							"Submit_Claim_InquiryENTRY",
							"Submit Claim InquiryENTRY", 
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", //$NON-NLS-1$
							currentEvent.getEventDisplayKey(),
							""
						}));
				
				
				// Marks the event as failed at root-instance-ID extraction; the ID field itself
				// remains null.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traced on success and on the null path alike, so a null here confirms the failure
			// branch above ran.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID); //$NON-NLS-1$
		}catch (Throwable e){
			// The full stack goes only to the FINE trace; the SEVERE record carries just the
			// stringified exception in its last argument.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e); //$NON-NLS-1$
			if (getLogger().isLoggable(WsLevel.SEVERE)){
				if (reportFilterFailureInLog(config)){
					// Same message key and arguments as the null path, except the last slot now
					// holds StringUtil.stringify(e).
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", //$NON-NLS-1$
							new Object[]{
						"ClaimSummaryMM", //$NON-NLS-1$
						"ClaimSummaryMM", //$NON-NLS-1$
						"2009-07-01T16:41:02Z", //$NON-NLS-1$
						"ClaimStatusInquiryProcess", //$NON-NLS-1$
						"ClaimStatusInquiryProcess", //$NON-NLS-1$
						"Submit_Claim_InquiryENTRY", //$NON-NLS-1$
						"Submit Claim InquiryENTRY", //$NON-NLS-1$ 
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", //$NON-NLS-1$
						currentEvent.getEventDisplayKey(),
						StringUtil.stringify(e)
							});
				}
			}
			// Keeps the cause on the holder so the caller has the exception object and not only
			// the formatted text.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
						new Object[]{
							"ClaimSummaryMM",
							"ClaimSummaryMM",
							"2009-07-01T16:41:02Z",
							"ClaimStatusInquiryProcess",
							"ClaimStatusInquiryProcess",
							"Submit_Claim_InquiryENTRY",
							"Submit Claim InquiryENTRY", 
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", //$NON-NLS-1$
							currentEvent.getEventDisplayKey(),
							StringUtil.stringify(e)
						}));
				

			// Uses the same status as a null ID, so callers cannot tell an exception from a
			// missing value by status alone; the failure-causing exception distinguishes them.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}				
	}
	/**
	 * Gets the event sequence index for the  Submit_Claim_InquiryEXIT event. Failures are reported via the 
	 * event deserialization status.
	 * @param event The event to get the event sequence index from.
	 * @param eventInfoHolder The data holder for event deserialization info. 
	 * @param config The configuration that decides whether the index is needed and whether failures are logged.
	 */
	private void getSequenceID_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryEXIT_6(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
		// Used as the source-method name in every log record this method writes.
		final String METHOD = "getSequenceID_MC_ClaimStatusInquiryProcess_IE_Submit_Claim_InquiryEXIT_6"; //$NON-NLS-1$
		// Returning here leaves the holder untouched when the configuration does not need a
		// sequence index.
		if (!needsEventSequenceIndex(config)) return;		
		String eventSequenceIndex = null;
		// Each counter is read from the event twice, once to measure its length and once to append
		// it. Under XPath fn:substring, the padding is the 20-zero string taken from position
		// string-length onward, so a counter of n digits gets 21 - n zeros and the padded field is
		// always 21 characters. Example: progress counter 42 has length 2, giving 19 zeros plus
		// "42"; local counter 7 has length 1, giving 20 zeros plus "7"; the index is those two
		// fields joined by ":".
		try{
			// padded progress counter, ':', padded local counter
			Object result = XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"),  //$NON-NLS-1$
							XPathFunctionsAndOperators.fnStringLength(
								XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType) InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)),  //$NON-NLS-1$, $NON-NLS-2$
										XsAnyAtomicType.class)))),
						XsAnyAtomicType.class)
					,
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), XsAnyAtomicType.class)  //$NON-NLS-1$, $NON-NLS-2$
					,
					new XsAnyAtomicType[]{
					(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class) //$NON-NLS-1$
					,
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"),  //$NON-NLS-1$
							XPathFunctionsAndOperators.fnStringLength(
								XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType) InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)),  //$NON-NLS-1$, $NON-NLS-2$
										XsAnyAtomicType.class)))),
						XsAnyAtomicType.class)
					,
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), XsAnyAtomicType.class) //$NON-NLS-1$, $NON-NLS-2$
					});
			// A null concatenation result stays null here and is handled as a failure below, not
			// stored as the text "null".
			eventSequenceIndex = result == null ? null : new StringBuilder().append(result).toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);

			// A missing index is treated as a failure even without an exception, matching the
			// hierarchy-ID method.
			if (eventInfoHolder.getEventSequenceIndex() == null){
				// Logging needs both a SEVERE-enabled logger and reportFilterFailureInLog; the
				// holder is updated regardless.
				if (getLogger().isLoggable(WsLevel.SEVERE)){
					if (reportFilterFailureInLog(config)){
						// CWMRT0052E receives the expression in its XPath form, not the Java call
						// chain, with an empty final argument because no exception occurred.
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", //$NON-NLS-1$
							new Object[]{
								"ClaimSummaryMM", //$NON-NLS-1$
								"ClaimSummaryMM", //$NON-NLS-1$
								"2009-07-01T16:41:02Z", //$NON-NLS-1$
								"ClaimStatusInquiryProcess", //$NON-NLS-1$
								"ClaimStatusInquiryProcess", //$NON-NLS-1$
								"Submit_Claim_InquiryEXIT", //$NON-NLS-1$
								"Submit Claim InquiryEXIT", //$NON-NLS-1$
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryEXIT/BPELData/bpc:eventProgressCounter))), Submit_Claim_InquiryEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryEXIT/BPELData/bpc:eventLocalCounter))), Submit_Claim_InquiryEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
								event.getEventDisplayKey(),
								"" //$NON-NLS-1$
							});
					}	
				}
				
				// Records the same CWMRT0052E text on the holder whether or not it was logged.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$
								new Object[]{
								"ClaimSummaryMM", //$NON-NLS-1$
								"ClaimSummaryMM", //$NON-NLS-1$
								"2009-07-01T16:41:02Z", //$NON-NLS-1$
								"ClaimStatusInquiryProcess", //$NON-NLS-1$
								"ClaimStatusInquiryProcess", //$NON-NLS-1$
								"Submit_Claim_InquiryEXIT", //$NON-NLS-1$
								"Submit Claim InquiryEXIT", //$NON-NLS-1$
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryEXIT/BPELData/bpc:eventProgressCounter))), Submit_Claim_InquiryEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryEXIT/BPELData/bpc:eventLocalCounter))), Submit_Claim_InquiryEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
								event.getEventDisplayKey(),
								""}));
				
				// Marks the event as failed at sequence-number extraction; the index field remains
				// null.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traced on success and on the null path, so the logged value shows which branch was
			// taken.
			if (getLogger().isLoggable(WsLevel.FINEST)){
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex); //$NON-NLS-1$
			}
		}catch (Throwable e){
			// The stack trace appears only at FINE; the SEVERE record gets the stringified
			// exception instead.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e); //$NON-NLS-1$
			if (getLogger().isLoggable(WsLevel.SEVERE)){
				if (reportFilterFailureInLog(config)){
					// Same key and arguments as the null path, with StringUtil.stringify(e)
					// filling the last slot.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", //$NON-NLS-1$
						new Object[]{
								"ClaimSummaryMM", //$NON-NLS-1$
								"ClaimSummaryMM", //$NON-NLS-1$
								"2009-07-01T16:41:02Z", //$NON-NLS-1$
								"ClaimStatusInquiryProcess", //$NON-NLS-1$
								"ClaimStatusInquiryProcess", //$NON-NLS-1$
								"Submit_Claim_InquiryEXIT", //$NON-NLS-1$
								"Submit Claim InquiryEXIT", //$NON-NLS-1$
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryEXIT/BPELData/bpc:eventProgressCounter))), Submit_Claim_InquiryEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryEXIT/BPELData/bpc:eventLocalCounter))), Submit_Claim_InquiryEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
								event.getEventDisplayKey(),
								StringUtil.stringify(e)
							});
				}
			}
			
			// Stores the exception itself so callers can inspect the cause beyond the formatted
			// message.
			eventInfoHolder.setFailureCausingException(e);
			
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$
					new Object[]{
							"ClaimSummaryMM", //$NON-NLS-1$
							"ClaimSummaryMM", //$NON-NLS-1$
							"2009-07-01T16:41:02Z", //$NON-NLS-1$
							"ClaimStatusInquiryProcess", //$NON-NLS-1$
							"ClaimStatusInquiryProcess", //$NON-NLS-1$
							"Submit_Claim_InquiryEXIT", //$NON-NLS-1$
							"Submit Claim InquiryEXIT", //$NON-NLS-1$
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryEXIT/BPELData/bpc:eventProgressCounter))), Submit_Claim_InquiryEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Claim_InquiryEXIT/BPELData/bpc:eventLocalCounter))), Submit_Claim_InquiryEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
							event.getEventDisplayKey(),
							StringUtil.stringify(e)
						}));
			// The same status as the null-result path; the stored exception is what tells an
			// exception apart from a missing counter value.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}		
	}
}
