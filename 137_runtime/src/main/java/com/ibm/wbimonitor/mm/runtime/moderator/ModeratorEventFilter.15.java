/*
 * Derives two identifiers for each event: a hierarchy instance ID taken from the ECS parent ID in
 * the event header, and an event sequence index built from the progress and local counters in the
 * event point data. Each method first asks the inherited configuration checks whether the value is
 * needed, and returns without touching the holder when it is not. Results, failure messages, the
 * causing exception and a failure status are all written into the shared EventInfoHolder. That
 * holder is how a caller learns the outcome: neither method returns a value or rethrows. Failures
 * are logged at SEVERE only when the configuration enables filter-failure reporting.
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
 * The parent has the same simple name, so it must be written fully qualified. The logger, the
 * logger name and the config-driven needs and report checks used below are inherited from it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	// Reads the ECS parent ID of the event as its hierarchy instance ID; on failure the
	// holder gets the detailed message and the failed status.
	private void getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY_7(
			EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder,
			Config config)
	{
		final String METHOD = "getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusENTRY_7";
		// When the configuration does not need a hierarchy ID, the holder is left exactly as
		// received, including any status set earlier.
		if (!needsHierarchyInstanceID(config)) return;
		
		try {
            // The ECS parent ID text is fetched as a String and passed through the null-preserving
            // xs:string conversion. A cast failure or lookup error here lands in the catch block
            // below.
            Object hierarchyInstanceID =
                XPathFunctionsAndOperators.xsString_PreservingNull(
                   (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
           
            // String.valueOf is applied only to a non-null result, so a missing value stays null
            // instead of becoming the text "null".
            String ret = (hierarchyInstanceID==null ? null : String.valueOf(hierarchyInstanceID));
            eventInfoHolder.setHierarchyInstanceID(ret);

			// A null ID is treated as a failure even though no exception occurred.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The SEVERE entry is written only when the log level allows it and failure
				// reporting is on, while the holder's message and status below are set regardless.
				// The last message argument is empty because there is no exception text to report.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
							getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
								"ClaimSummaryMM",
								"ClaimSummaryMM",
								"2009-07-01T16:41:02Z",
								"ClaimStatusInquiryProcess",
								"ClaimStatusInquiryProcess",
								"Retrieve_Claim_StatusENTRY",
								 "Retrieve Claim StatusENTRY",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(),
								""
							});
				}

				// The same template is filled with the same arguments as the log entry, so the
				// holder carries the failure text even when logging is suppressed.
				eventInfoHolder
					.setDetailedMessage(MessageFormat
						.format(
							
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
																	"ClaimSummaryMM",
																	"ClaimSummaryMM",
																	"2009-07-01T16:41:02Z",
																	"ClaimStatusInquiryProcess",
																	"ClaimStatusInquiryProcess",
																	"Retrieve_Claim_StatusENTRY",
																	 "Retrieve Claim StatusENTRY",
																	"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
																	currentEvent.getEventDisplayKey(),
																	""));
				// Unlike the catch path, no failure-causing exception is recorded here, so
				// consumers of the holder see only this status and the message.
				eventInfoHolder
				.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Runs on success and failure alike, so a null ID is traced as
			// "hierarchyInstanceID=null".
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {
			// Throwable is caught, so Errors from the lookup or conversion are absorbed here too.
			// The full stack goes only to FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);
			}
			
			// The final argument carries the stringified throwable in place of the empty string
			// used for a null result.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil
				.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0051E", new Object[] {
								"ClaimSummaryMM",
								"ClaimSummaryMM",
								"2009-07-01T16:41:02Z",
								"ClaimStatusInquiryProcess",
								"ClaimStatusInquiryProcess",
								"Retrieve_Claim_StatusENTRY",
								 "Retrieve Claim StatusENTRY",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(),
								StringUtil
										.stringify(t) });
			}

			// Recording the cause is what separates this path from the null-result path, since
			// both end with the same status.
			eventInfoHolder.setFailureCausingException(t);

			// Same template and arguments as the log entry above, ending with the throwable's
			// text. If the null branch had already set a message before something threw, this one
			// replaces it.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(

			RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
																	"ClaimSummaryMM",
																	"ClaimSummaryMM",
																	"2009-07-01T16:41:02Z",
																	"ClaimStatusInquiryProcess",
																	"ClaimStatusInquiryProcess",
																	"Retrieve_Claim_StatusENTRY",
																	 "Retrieve Claim StatusENTRY",
																	"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
																	currentEvent.getEventDisplayKey(),
																	StringUtil
																			.stringify(t)));
			// Same status as the null case, so the two kinds of failure differ only in the
			// recorded exception and message text.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	
	// Builds the event sequence index as zero-padded progress counter, ':' and
	// zero-padded local counter; on failure the holder gets the detailed message and the failed status.
	private void getSequenceID_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT_8(
			EventWrapper event, 
			EventInfoHolder eventInfoHolder,
			Config config)
	{
		final String METHOD = "getSequenceID_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT_8";
		// Returns early without touching the holder when no sequence index is needed.
		if (!needsEventSequenceIndex(config)) return;
		
		try {
						// fn:concat of five parts: zero padding, progress counter, ':', zero
						// padding, local counter. Each counter is read twice, once to measure its
						// length and once for its value. It is cast through xs:integer first, so
						// the padding follows the integer's string form. Under XPath fn:substring
						// rules, taking the 20-zero string from the 1-based position equal to the
						// digit count keeps 21 minus that count zeros, so each field is 21
						// characters wide. Example: progress 42 and local 7 give 19 zeros + "42",
						// then ':', then 20 zeros + "7".
						Object sequenceID = XPathFunctionsAndOperators.fnConcat(
                            
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.fnSubstring(
                                    new XsString("00000000000000000000"),
                                    // fn:string-length(xs:string(Retrieve_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter))
                                    XPathFunctionsAndOperators.fnStringLength(
                                        // xs:string(Retrieve_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter)
                                        XPathFunctionsAndOperators.xsStringAtomic(
                                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                // xs:integer Retrieve_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                    
                                                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                                                )
                                            , XsAnyAtomicType.class
                                            )
                                        
                                        )
                                    
                                    )
                                
                                )
                            , XsAnyAtomicType.class)
                            
            		    // xs:integer Retrieve_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter
                      , (XsAnyAtomicType) InternalMarshall.instance.marshall(
                          XPathFunctionsAndOperators.xsInteger_PreservingNull(
                              
                              (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                          )
                      , XsAnyAtomicType.class)
                      
        		    // xs:string ':'
                    , new XsAnyAtomicType[] { (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        new XsString(":")
                    , XsAnyAtomicType.class)
                    // fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter)))
                    , (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                            new XsString("00000000000000000000"),
                            // fn:string-length(xs:string(Retrieve_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter))
                            XPathFunctionsAndOperators.fnStringLength(
                                // xs:string(Retrieve_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter)
                                XPathFunctionsAndOperators.xsStringAtomic(
                                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                        // xs:integer Retrieve_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter
                                        XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                            
                                            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                                        )
                                    , XsAnyAtomicType.class
                                    )
                                
                                )
                            
                            )
                        
                        )
                    , XsAnyAtomicType.class)
                    
                    // xs:integer Retrieve_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter
                    , (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.xsInteger_PreservingNull(
                            
                            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
                        )
                    , XsAnyAtomicType.class)}
                );

	    	// As with the hierarchy ID, only a non-null result is turned into text, so a null
	    	// result stays null rather than "null".
	    	String ret = (sequenceID==null ? null : String.valueOf(sequenceID));
	    	eventInfoHolder.setEventSequenceIndex(ret);

			// A null index counts as a failure with its own status, distinct from the hierarchy-ID
			// status, so callers can tell which identifier was missing.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The logged expression is the source XPath for the sequence index. The trailing
				// empty argument takes the place of the exception text used on the catch path.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
							getLoggerName(), METHOD, "CWMRT0052E",
							new Object[] { "ClaimSummaryMM",
											"ClaimSummaryMM",
											"2009-07-01T16:41:02Z",
											"ClaimStatusInquiryProcess",
											"ClaimStatusInquiryProcess",
											"Retrieve_Claim_StatusEXIT",
											 "Retrieve Claim StatusEXIT",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter))), Retrieve_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter))), Retrieve_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(),
											"" });
				}

				// The message is stored even when SEVERE logging is off or the configuration
				// disables failure reporting.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(

								RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
										"ClaimSummaryMM",
										"ClaimSummaryMM",
										"2009-07-01T16:41:02Z",
										"ClaimStatusInquiryProcess",
										"ClaimStatusInquiryProcess",
										"Retrieve_Claim_StatusEXIT",
										 "Retrieve Claim StatusEXIT",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter))), Retrieve_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter))), Retrieve_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(), ""));

				// No exception is recorded on this path, only the message and status.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

			}
			// Traces the index after the failure handling above, including a null one.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {
			// Any Throwable from reading, casting, converting or concatenating the counters ends
			// here. The stack is logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);
			}
			
			// Same arguments as the null-result log entry except the last, which is the
			// stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
								METHOD, "CWMRT0052E", new Object[] {
										"ClaimSummaryMM",
										"ClaimSummaryMM",
										"2009-07-01T16:41:02Z",
										"ClaimStatusInquiryProcess",
										"ClaimStatusInquiryProcess",
										"Retrieve_Claim_StatusEXIT",
										 "Retrieve Claim StatusEXIT",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter))), Retrieve_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter))), Retrieve_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(),
										StringUtil
												.stringify(t) });
			}
				// Recording the cause lets the holder tell an exception from a plain null result,
				// since both paths set the same status.
				eventInfoHolder.setFailureCausingException(t);
				// Replaces any message the null branch may have set before something threw with
				// one that includes the throwable's text.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(

						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
								"ClaimSummaryMM",
								"ClaimSummaryMM",
								"2009-07-01T16:41:02Z",
								"ClaimStatusInquiryProcess",
								"ClaimStatusInquiryProcess",
								"Retrieve_Claim_StatusEXIT",
								 "Retrieve Claim StatusEXIT",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter))), Retrieve_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter))), Retrieve_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter)",
								event.getEventDisplayKey(),
								StringUtil
										.stringify(t)));
				// Set last, after the cause and message, in the same order as the hierarchy-ID
				// path.
				eventInfoHolder
							.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

		}
	}
}
