/*
 * Derives two per-event values for the moderator, an event sequence index built from the event's
 * progress and local counters and a hierarchy instance ID read from the event header, and stores
 * each on the shared EventInfoHolder. Each method first asks the Config whether its value is
 * needed and returns at once if not. On success the value is written to the holder and traced at
 * FINEST. When the result is null, or when evaluation throws anything, the method writes a
 * formatted detailed message and a failure status to the holder, and writes a SEVERE log entry
 * only if that level is enabled and the Config allows failure reporting. Callers learn of a
 * failure only through the holder's status, because nothing is rethrown.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Specialises the shared moderator filter base class, whose logger, logger name and Config checks
 * both methods here rely on.
 */
public class ModeratorEventFilter extends
    com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Stays silent when the result is usable; on a null result or a thrown error it sets the
	 * holder's status to a failed-sequence-number value, so anything reading the holder after this
	 * call must check that status before trusting the index.
	 */
	private void getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskCREATED_11(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source-method name to every log call below, so trace and error entries can
		// be matched to this method.
		final String METHOD = "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskCREATED_11";
		
        // When no sequence index is needed, the holder's sequence index and status are left
        // exactly as the caller passed them.
        if (!needsEventSequenceIndex(config)) {
            return;
        }

		// Every evaluation step, including the event lookups and the marshall casts, sits inside
		// this try so that any failure ends in the catch below rather than escaping to the caller.
		try {
			java.lang.String ret;
			{
			{
			// Sequence index: zero-padded progress counter, ':', zero-padded local counter
			Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
					.fnConcat(
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
									.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
											.fnSubstring(
													new com.ibm.wbimonitor.xml.server.gen.exp.XsString(
															"00000000000000000000"),
													com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
															.fnStringLength(
																	com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
																			.xsStringAtomic(
																					((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
																							.marshall(
																									com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
																											.xsInteger_PreservingNull(
																													(java.lang.String) currentEvent
																															.getScalarValueOf(
																																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																																	"HealthcarePayer 2008-07-30T12:05:02Z",
																																	java.lang.String.class)),
																									com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))))),
									com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
									.marshall(
											com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
													.xsInteger_PreservingNull(
															(java.lang.String) currentEvent
																	.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																			"HealthcarePayer 2008-07-30T12:05:02Z",
																			java.lang.String.class)),
											com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),
							new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[] {
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
									.marshall(
											new com.ibm.wbimonitor.xml.server.gen.exp.XsString(
													":"),
											com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
									.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
											.fnSubstring(
													new com.ibm.wbimonitor.xml.server.gen.exp.XsString(
															"00000000000000000000"),
													com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
															.fnStringLength(
																	com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
																			.xsStringAtomic(
																					((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
																							.marshall(
																									com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
																											.xsInteger_PreservingNull(
																													(java.lang.String) currentEvent
																															.getScalarValueOf(
																																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																																	"HealthcarePayer 2008-07-30T12:05:02Z",
																																	java.lang.String.class)),
																									com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))))),
									com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),
							((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
									.marshall(
											com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
													.xsInteger_PreservingNull(
															(java.lang.String) currentEvent
																	.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																			"HealthcarePayer 2008-07-30T12:05:02Z",
																			java.lang.String.class)),
											com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))});
			// Turns whatever object the concat produced into a plain String; a null result stays
			// null and drives the failure branch below.
			ret = o == null ? null : new StringBuilder().append(o)
					.toString();
			}
			}
			// The index is stored before it is checked, so on failure the holder holds null as its
			// sequence index as well as the failure status.
			eventInfoHolder.setEventSequenceIndex(ret);
			
			// Reads the value back from the holder rather than testing ret, so the failure test
			// follows whatever the holder actually kept.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
                // Logging is optional and gated twice, but the detailed message and status below
                // are set whether or not this entry is written.
                if (getLogger().isLoggable(WsLevel.SEVERE)&& reportFilterFailureInLog(config)) {

                // The ten positional arguments fill the message pattern in order, ending with the
                // event's display key and an empty string where the catch block passes the
                // exception text; keep the order and count in step with the pattern.
                LoggingUtil.logp(
                    ModeratorEventFilter.getLogger(),
                    WsLevel.SEVERE,
                    ModeratorEventFilter.getLoggerName(),
                    METHOD,
                    "CWMRT0052E",
                    new Object[] {("HealthcarePayer"),
                		("HealthcarePayer"),
                		("2008-07-30T12:05:02Z"),
                		("BenefitAndEligiblityAdapterProcess"),
                		("BenefitAndEligiblityAdapterProcess"),
                		("Display_Benefit_Eligibility_Details_TaskCREATED"),
                		("Display Benefit Eligibility Details TaskCREATED"),
						("fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventProgressCounter))), Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventLocalCounter))), Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventLocalCounter)"),
                		
                		(currentEvent.getEventDisplayKey()),("")
                		});

                }

				// Builds the same message text as the log entry with MessageFormat, so the holder
				// carries a readable reason even when SEVERE logging is off or failure reporting
				// is disabled.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$
                    ("HealthcarePayer"),
            		("HealthcarePayer"),
            		("2008-07-30T12:05:02Z"),
            		("BenefitAndEligiblityAdapterProcess"),
            		("BenefitAndEligiblityAdapterProcess"),
					("Display_Benefit_Eligibility_Details_TaskCREATED"),
					("Display Benefit Eligibility Details TaskCREATED"),
					
					("fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventProgressCounter))), Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventLocalCounter))), Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventLocalCounter)"),
                    
                    (currentEvent.getEventDisplayKey()),
                    ("")));
				
                // Marks the event as failed at the sequence-number stage; this status is how
                // callers learn that no index was produced.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

			}
			// Traces the final value even when it is null, so a FINEST trace shows
			// "eventSequenceIndex=null" next to the SEVERE entry for the same event.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
            }
		} catch (Throwable t) {

            // The full stack trace goes to FINE only; the SEVERE entry below carries just the
            // stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }

            // Same two-level gate as the null branch, but the last message argument is now the
            // stringified throwable instead of an empty string.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil
                    .logp(
                        ModeratorEventFilter.getLogger(),
                        WsLevel.SEVERE,
                        ModeratorEventFilter.getLoggerName(),
                        METHOD,
                        "CWMRT0052E", //$NON-NLS-1$
						 new Object[] {
								("HealthcarePayer"),
		                		("HealthcarePayer"),
		                		("2008-07-30T12:05:02Z"),
		                		("BenefitAndEligiblityAdapterProcess"),
		                		("BenefitAndEligiblityAdapterProcess"),
		                		("Display_Benefit_Eligibility_Details_TaskCREATED"),
		                		("Display Benefit Eligibility Details TaskCREATED"),
		                		
		                		("fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventProgressCounter))), Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventLocalCounter))), Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventLocalCounter)"),
		                		
		                		(currentEvent.getEventDisplayKey()),
                        (StringUtil.stringify(t))});
            }

            // Keeps the original throwable on the holder, so later handling has the cause and not
            // just the formatted text.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(
                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$
                ("HealthcarePayer"),
                		("HealthcarePayer"),
                		("2008-07-30T12:05:02Z"),
                		("BenefitAndEligiblityAdapterProcess"),
                		("BenefitAndEligiblityAdapterProcess"),
                		("Display_Benefit_Eligibility_Details_TaskCREATED"),
                		("Display Benefit Eligibility Details TaskCREATED"),
                		
                		("fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventProgressCounter))), Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventLocalCounter))), Display_Benefit_Eligibility_Details_TaskCREATED/BPELData/bpc:eventLocalCounter)"),
                		
                		(currentEvent.getEventDisplayKey()),
                (StringUtil.stringify(t))));
            // The status matches the null-result case, so callers cannot tell a missing counter
            // from a thrown exception by status alone; the failure-causing exception distinguishes
            // them.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        
		}
	}
    
	/**
	 * Follows the same pattern as the sequence-index method: check Config, evaluate, store on the
	 * holder, and on a null result or any throwable record a message and a failed-root-instance-ID
	 * status.
	 */
	private void getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskCREATED_11(EventWrapper currentEvent,
			final EventInfoHolder eventInfoHolder, Config config) {

        final String METHOD = "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskCREATED_11";
    	 
    	// Returning here leaves the holder's hierarchy instance ID and status untouched.
    	if (!needsHierarchyInstanceID(config)) {
            return;
        }

		try {
			java.lang.String ret;
			{
			{
			// Looks up the text of the ECSParentID element in the event header as a String and
			// runs it through the null-preserving string conversion, so an absent element can
			// yield null instead of an exception.
			Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
					.xsString_PreservingNull((java.lang.String) currentEvent
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
									"HealthcarePayer 2008-07-30T12:05:02Z",
									java.lang.String.class));
			// Converts the result to a String while keeping null as null; a null here is what
			// drives the failure branch below.
			ret = o == null ? null : new StringBuilder().append(o).toString();
			}
			}
			// The value is stored before the null test, so on failure the holder's hierarchy
			// instance ID is null as well as its status being set.
			eventInfoHolder.setHierarchyInstanceID(ret);
			// Tests the value the holder now holds, in the same way as the sequence-index method.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
                // Logs only when SEVERE is enabled and the Config allows failure reporting; the
                // expression argument here is the Java lookup call as text, where the
                // sequence-index method passes an XPath expression.
                if (getLogger().isLoggable(WsLevel.SEVERE)&& reportFilterFailureInLog(config)) {
                LoggingUtil.logp(
                    ModeratorEventFilter.getLogger(),
                    WsLevel.SEVERE,
                    ModeratorEventFilter.getLoggerName(),
                    METHOD,
                    "CWMRT0051E",
                    new Object[] {("HealthcarePayer"),
                        		("HealthcarePayer"),
                        		("2008-07-30T12:05:02Z"),
                        		("BenefitAndEligiblityAdapterProcess"),
                        		("BenefitAndEligiblityAdapterProcess"),
                        		("Display_Benefit_Eligibility_Details_TaskCREATED"),
                        		("Display Benefit Eligibility Details TaskCREATED"),
                        		
                        		("XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))"),
                        		
                        		(currentEvent.getEventDisplayKey()),
                        		("")
                        		});
                }
                // Sets the detailed message regardless of whether the log entry above was written,
                // with an empty string in the final argument because there is no exception.
                eventInfoHolder.setDetailedMessage(MessageFormat
					.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        ("HealthcarePayer"),
                		("HealthcarePayer"),
                		("2008-07-30T12:05:02Z"),
                		("BenefitAndEligiblityAdapterProcess"),
                		("BenefitAndEligiblityAdapterProcess"),
						("Display_Benefit_Eligibility_Details_TaskCREATED"),
						("Display Benefit Eligibility Details TaskCREATED"),
						
						("XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))"),
                        
                        (currentEvent.getEventDisplayKey()),
                        ("")));
                // This status, not a thrown exception, is how a missing parent ID is reported to
                // the caller.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traces the stored value at FINEST, including when it is null.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
            }
		} catch (Throwable t) {

            // Writes the stack trace at FINE before the SEVERE summary, which holds only the
            // stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }

            // Uses the same ten-argument order as the null branch, with the throwable's text in
            // the final position.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil
                    .logp(
                        ModeratorEventFilter.getLogger(),
                        WsLevel.SEVERE,
                        ModeratorEventFilter.getLoggerName(),
                        METHOD,
                        "CWMRT0051E", //$NON-NLS-1$
						new Object[] {
								("HealthcarePayer"),
				        		("HealthcarePayer"),
				        		("2008-07-30T12:05:02Z"),
				        		("BenefitAndEligiblityAdapterProcess"),
				        		("BenefitAndEligiblityAdapterProcess"),
				        		("Display_Benefit_Eligibility_Details_TaskCREATED"),
				        		("Display Benefit Eligibility Details TaskCREATED"),
				        		
				        		("XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))"),
				        		
				        		(currentEvent.getEventDisplayKey()),
                        (StringUtil.stringify(t))});
            }

            // Records the throwable on the holder so its cause survives beyond the formatted
            // message.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat
                    .format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
                        ("HealthcarePayer"),
                        		("HealthcarePayer"),
                        		("2008-07-30T12:05:02Z"),
                        		("BenefitAndEligiblityAdapterProcess"),
                        		("BenefitAndEligiblityAdapterProcess"),
                        		("Display_Benefit_Eligibility_Details_TaskCREATED"),
                        		("Display Benefit Eligibility Details TaskCREATED"),
                        		
                        		("XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))"),
                        		
                        		(currentEvent.getEventDisplayKey()),
                        (StringUtil.stringify(t))));
            // Any throwable during the lookup ends with the same failed-root-instance-ID status as
            // a null result; nothing is rethrown to the caller.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        
		}

	}
}
