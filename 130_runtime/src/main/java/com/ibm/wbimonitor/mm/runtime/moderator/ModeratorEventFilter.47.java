/*
 * Derives two per-event values from an event's XML payload: a sequence index and a hierarchy
 * (root) instance ID. The sequence index joins two zero-padded counters with a colon, and the
 * hierarchy ID is the parent ID taken from the event header. Each method first asks the config
 * whether its value is needed at all, then writes the result into the shared EventInfoHolder. On a
 * null result or any Throwable, it also stores a formatted detail message and a failure status in
 * that holder. SEVERE logging happens only when both the logger level and the config flag allow
 * it, using the logger helpers inherited from the superclass.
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

/*
 * Computes the event sequence index and the root (hierarchy) instance ID for
 * one event, and records a failure when either cannot be found.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds the sequence index from the progress counter and the local counter and stores it in
	 * the holder. It sets a failure status and message on a null result or any thrown error, so
	 * the caller has to inspect the holder rather than a return value.
	 */
	private void getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusENTRY_27(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
		final String METHOD = "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusENTRY_27";
		
		// When the config says no sequence index is needed, the holder is left untouched,
		// including any status or index it already carries.
		if(!needsEventSequenceIndex(config)) return;
		
		try{
		
			
			
			// Each counter is read, made an integer, then turned back into a string to measure its
			// length. fn:substring counts from 1, so taking the 20-zero string from position L
			// yields 21 minus L zeros, and every counter 1 to 20 digits long is padded to 21
			// characters. For example, progress counter 42 gives 19 zeros plus "42", and local
			// counter 7 gives 20 zeros plus "7", joined as those two parts around ":". Equal
			// widths make comparing the strings as text order them like the numbers.
			Object prim =
						XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.fnSubstring(
								new XsString("00000000000000000000"),
								XPathFunctionsAndOperators.fnStringLength(
									XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.xsInteger_PreservingNull(
											(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
										)
									, XsAnyAtomicType.class)))
								)
						, XsAnyAtomicType.class),
(XsAnyAtomicType)InternalMarshall.instance.marshall(
XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
)
, XsAnyAtomicType.class),
new XsAnyAtomicType[]{
(XsAnyAtomicType)InternalMarshall.instance.marshall(
new XsString(":")
, XsAnyAtomicType.class),
(XsAnyAtomicType)InternalMarshall.instance.marshall(
XPathFunctionsAndOperators.fnSubstring(
new XsString("00000000000000000000"),
XPathFunctionsAndOperators.fnStringLength(
XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
)
, XsAnyAtomicType.class)))
)
, XsAnyAtomicType.class),
(XsAnyAtomicType)InternalMarshall.instance.marshall(
XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
)
, XsAnyAtomicType.class)}
);
			// Without the null test, concatenating with "" would turn a null result into the text
			// "null", and the failure branch below could never run.
			String sequenceIndex = (prim==null) ? (String)null : prim + "";
			eventInfoHolder.setEventSequenceIndex(sequenceIndex);
			// The check reads the value back from the holder instead of using the local variable,
			// so it reflects what the holder actually kept.
			if(eventInfoHolder.getEventSequenceIndex() == null){
				// The arguments describe the monitored element and carry the expression text and
				// the event's display key. The final argument is empty here because there is no
				// exception; the catch block fills that slot with the exception text.
				if(getLogger().isLoggable(WsLevel.SEVERE)&&reportFilterFailureInLog(config)){
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD, 
					"CWMRT0052E",
					new Object[]{
						"MortgageRefinancingMM",
						"MortgageRefinancingMM",
						"2009-10-30T11:38:52Z",
						"CollateMortgageDetailsSubProcess",
						"CollateMortgageDetailsSubProcess",
						"Verify_Occupation_StatusENTRY",
						"Verify Occupation StatusENTRY",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusENTRY/BPELData/bpc:eventProgressCounter))), Verify_Occupation_StatusENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusENTRY/BPELData/bpc:eventLocalCounter))), Verify_Occupation_StatusENTRY/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(),
						""
						}
						);
				}	
				// The detail message is stored whether or not it was logged, so the holder
				// describes the failure even when SEVERE logging is off or disabled by config.
				eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey(
							"CWMRT0052E"
						),
						new Object[]{
							"MortgageRefinancingMM",
							"MortgageRefinancingMM",
							"2009-10-30T11:38:52Z",
							"CollateMortgageDetailsSubProcess",
							"CollateMortgageDetailsSubProcess",
							"Verify_Occupation_StatusENTRY",
							"Verify Occupation StatusENTRY",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusENTRY/BPELData/bpc:eventProgressCounter))), Verify_Occupation_StatusENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusENTRY/BPELData/bpc:eventLocalCounter))), Verify_Occupation_StatusENTRY/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(),
							""
						}
					)
				);
				// This status marks the event as failed in its sequence-number step; the caller is
				// expected to read it from the holder.
				eventInfoHolder.setStatus(
					EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING
				);
			}
			// The trace also prints a null index, which lets a FINEST log show both successful and
			// failed results.
			if(getLogger().isLoggable(WsLevel.FINEST)){
				getLogger().logp(
					WsLevel.FINEST,
					getLoggerName(),
					METHOD,
					"eventSequenceIndex=" + sequenceIndex
					);
			}
		}catch(Throwable t){
			// The full stack trace appears only at FINE; the SEVERE message below carries only the
			// stringified exception.
			if(getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if(getLogger().isLoggable(WsLevel.SEVERE)&&reportFilterFailureInLog(config)){				
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD, 
					"CWMRT0052E",
					new Object[]{
						"MortgageRefinancingMM",
						"MortgageRefinancingMM",
						"2009-10-30T11:38:52Z",
						"CollateMortgageDetailsSubProcess",
						"CollateMortgageDetailsSubProcess",
						"Verify_Occupation_StatusENTRY",
						"Verify Occupation StatusENTRY",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusENTRY/BPELData/bpc:eventProgressCounter))), Verify_Occupation_StatusENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusENTRY/BPELData/bpc:eventLocalCounter))), Verify_Occupation_StatusENTRY/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
					);
					
			}
			// Only this path stores the exception. A null result sets the same status without one,
			// so the exception field is what tells the two failures apart.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey(
						"CWMRT0052E"
					),
					new Object[]{
						"MortgageRefinancingMM",
						"MortgageRefinancingMM",
						"2009-10-30T11:38:52Z",
						"CollateMortgageDetailsSubProcess",
						"CollateMortgageDetailsSubProcess",
						"Verify_Occupation_StatusENTRY",
						"Verify Occupation StatusENTRY",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusENTRY/BPELData/bpc:eventProgressCounter))), Verify_Occupation_StatusENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_Occupation_StatusENTRY/BPELData/bpc:eventLocalCounter))), Verify_Occupation_StatusENTRY/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
				)
			);
			// The status is the same one used for a null result, so callers see a single failure
			// kind for this step.
			eventInfoHolder.setStatus(
				EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING
			);
		}					
	}
	/**
	 * Reads the parent ID from the event header and stores it as the hierarchy instance ID. It
	 * follows the same pattern as the sequence-index method: config gate, store, then failure
	 * message and status on a null result or any Throwable.
	 */
	private void getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusENTRY_27(
		EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config
	){
		final String METHOD = "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Verify_Occupation_StatusENTRY_27";
		
		// When the config says no hierarchy ID is needed, the method returns before reading the
		// event and leaves the holder unchanged.
		if(!needsHierarchyInstanceID(config)) return;
		
		try{
						
			// The header text is passed through the null-preserving string conversion, so a
			// missing parent ID can reach the null check below instead of becoming some default
			// string.
			Object prim =
						XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
						)
					;
			// As with the sequence index, null is kept as null so that concatenation does not
			// store the text "null" as an ID.
			String hierarchyID = (prim==null)?(String)null:prim + "";
			eventInfoHolder.setHierarchyInstanceID(hierarchyID);
			// A null ID after storing means the event cannot be tied to a parent instance, and it
			// is reported as a failure.
			if(eventInfoHolder.getHierarchyInstanceID() == null){				
				
				if(getLogger().isLoggable(WsLevel.SEVERE)&&reportFilterFailureInLog(config)){
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD, 
					"CWMRT0051E",
					new Object[]{
						"MortgageRefinancingMM",
						"MortgageRefinancingMM",
						"2009-10-30T11:38:52Z",
						"CollateMortgageDetailsSubProcess",
						"CollateMortgageDetailsSubProcess",
						"Verify_Occupation_StatusENTRY",
						"Verify Occupation StatusENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						""
						}
						);
				}	
				// The expression argument here is the Java call text rather than XPath, but the
				// placeholder order matches the sequence-index message so one message layout
				// serves both.
				eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey(
							"CWMRT0051E"
						),
						new Object[]{
							"MortgageRefinancingMM",
							"MortgageRefinancingMM",
							"2009-10-30T11:38:52Z",
							"CollateMortgageDetailsSubProcess",
							"CollateMortgageDetailsSubProcess",
							"Verify_Occupation_StatusENTRY",
							"Verify Occupation StatusENTRY",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(),
							""
						}
					)
				);
				// This status is different from the sequence-number one, so a caller can tell
				// which of the two steps failed.
				eventInfoHolder.setStatus(
					EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING
				);
			}
			// The FINEST trace records the ID even when it is null, after the failure handling
			// above has run.
			if(getLogger().isLoggable(WsLevel.FINEST)){
				getLogger().logp(
					WsLevel.FINEST,
					getLoggerName(),
					METHOD, 
					"hierarchyInstanceID=" + hierarchyID //$NON-NLS-1$
					);
			}			
		}catch(Throwable t){
			// The full stack is logged only at FINE, separately from the SEVERE summary.
			if(getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if(getLogger().isLoggable(WsLevel.SEVERE)&&reportFilterFailureInLog(config)){				
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD, 
					"CWMRT0051E",
					new Object[]{
						"MortgageRefinancingMM",
						"MortgageRefinancingMM",
						"2009-10-30T11:38:52Z",
						"CollateMortgageDetailsSubProcess",
						"CollateMortgageDetailsSubProcess",
						"Verify_Occupation_StatusENTRY",
						"Verify Occupation StatusENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
					);
					
			}
			// The exception is stored only on this path; a plain null ID leaves the exception
			// field as it was.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey(
						"CWMRT0051E"
					),
					new Object[]{
						"MortgageRefinancingMM",
						"MortgageRefinancingMM",
						"2009-10-30T11:38:52Z",
						"CollateMortgageDetailsSubProcess",
						"CollateMortgageDetailsSubProcess",
						"Verify_Occupation_StatusENTRY",
						"Verify Occupation StatusENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
				)
			);
			// Any thrown error gets the same root-instance failure status as a null ID, so
			// processing of the event can stop at this step either way.
			eventInfoHolder.setStatus(
				EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING
			);
		}
	}
}
