/*
 * Reads identifiers out of an incoming event's XML through XPath paths and stores them in the
 * EventInfoHolder passed in: a hierarchy instance ID taken from ECSParentID, and an event sequence
 * index built from the progress and local counters. Each method first asks the Config whether its
 * value is wanted and returns at once if not. It then evaluates, stores the result, and treats a
 * null result or any Throwable as a failure. On failure it sets a detailed message and a failure
 * status on the holder, and logs at SEVERE only when the logger and Config both allow it.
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
 * The superclass is named in full because it shares this class's simple name.
 * needsHierarchyInstanceID, needsEventSequenceIndex, reportFilterFailureInLog, getLogger and
 * getLoggerName are called here but not defined in this body.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the hierarchy instance ID for the View_Claim_StatusCREATED event from the
	 * wbi:ECSParentID text of the event header. All results and failures go into eventInfoHolder,
	 * and nothing is returned or rethrown.
	 */
	private void getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED_9(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
	
		 // Passed as the source-method name to every log record, so log lines can be traced to
		 // this method.
		 final String METHOD = "getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED_9";
	
		 // return if no root instance id was requested for this event
		 if (!needsHierarchyInstanceID(config)) return;
	
		 try {
	
			 // The second argument to getScalarValueOf is passed as it stands. A missing
			 // ECSParentID reaches the null check below as null.
			 Object hierarchyInstanceIDValue = XPathFunctionsAndOperators.xsString_PreservingNull(
				 (java.lang.String) currentEvent.getScalarValueOf(
				 "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
				 "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class));
			 // The ternary keeps null as null, because String.valueOf on a null Object reference
			 // returns the four-character string "null", which would pass the null check below.
			 String hierarchyInstanceID = hierarchyInstanceIDValue == null ? null : String.valueOf(hierarchyInstanceIDValue);
	
			 // The value is stored before it is checked, so on failure the holder is left holding
			 // null rather than an older ID.
			 eventInfoHolder.setHierarchyInstanceID( hierarchyInstanceID );
	
			 // Checks the value read back from the holder, not the local, so the failure test
			 // matches exactly what later readers of the holder will see.
			 if (eventInfoHolder.getHierarchyInstanceID() == null) {
			
				 // The detailed message and status below are set even when this SEVERE log is
				 // skipped, so turning off failure reporting in Config silences only the log.
				 if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				
					 // The last argument is an empty string because no exception exists on this
					 // path. The catch block puts the stringified Throwable in that slot.
					 LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "View_Claim_StatusCREATED", "View Claim StatusCREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey() ,""});
				
				 }
			
				 // Formats the same message key and arguments into text kept on the holder, so the
				 // failure reason survives whether or not it was logged.
				 eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), (Object[])new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "View_Claim_StatusCREATED", "View Claim StatusCREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey() ,""}));
				 eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			
			 }
		
			 // The FINEST trace runs on success and on the null path alike, so it may print
			 // "hierarchyInstanceID=null".
			 if (getLogger().isLoggable(WsLevel.FINEST))
				 getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		
		 } 
		 catch (java.lang.Throwable t) {
			
			 // Catching Throwable also traps Errors from XPath evaluation or type casts. The full
			 // stack goes only to FINE, and the SEVERE record below carries just the stringified
			 // Throwable.
			 if (getLogger().isLoggable(WsLevel.FINE))
				 getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			
			 if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
			
				 LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "View_Claim_StatusCREATED", "View Claim StatusCREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey() , StringUtil.stringify(t) });
				
			 }
		
			 // Keeps the original Throwable on the holder, alongside the formatted message, for
			 // callers that need the cause.
			 eventInfoHolder.setFailureCausingException(t);
			 eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), (Object[])new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "View_Claim_StatusCREATED", "View Claim StatusCREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey() , StringUtil.stringify(t) }));
			 // Same status as the null path, so callers cannot tell a missing ID from an
			 // evaluation failure by status alone.
			 eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		
		 }
	
	}

	/**
	 * Builds a sequence index of the form padded progress counter, ':', then padded local counter,
	 * for the View_Claim_StatusEXIT event. Each counter path is read twice, once to measure its
	 * length and once for the value itself.
	 */
	private void getSequenceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusEXIT_10(
			 EventWrapper event,
			 EventInfoHolder eventInfoHolder,
			 Config config) {
		
		 final String METHOD = "getSequenceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusEXIT_10";
		
		 // return if no event sequence index was requested for this event
		 if (!needsEventSequenceIndex(config)) return;
		
		 // Padding uses XPath substring with a 1-based start. For a progress counter of 42, the
		 // string "42" has length 2, substring of the 20 zeros from position 2 gives 19 zeros, and
		 // concat yields 21 characters. A local counter of 7 gives 20 zeros then "7". Every
		 // counter of 1 to 21 digits therefore comes out 21 characters wide, so string order
		 // matches numeric order. A counter longer than 20 digits gets no padding.
		 try {
			
			 // zero-padded progress counter, ':' and zero-padded local counter
			 Object eventSequenceIndexValue = XPathFunctionsAndOperators.fnConcat(
					 (XsAnyAtomicType) InternalMarshall.instance.marshall(
						 XPathFunctionsAndOperators.fnSubstring(
							 new XsString("00000000000000000000"),
							 XPathFunctionsAndOperators.fnStringLength(
							 		XPathFunctionsAndOperators.xsStringAtomic(
									 (XsAnyAtomicType) InternalMarshall.instance.marshall(
										 XPathFunctionsAndOperators.xsInteger_PreservingNull(
												 (java.lang.String) event.getScalarValueOf(
												 		 "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
														 "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class
												 )),
									 XsAnyAtomicType.class
									 )
								 ))),
						 XsAnyAtomicType.class
					 ),
					 (XsAnyAtomicType) InternalMarshall.instance.marshall(
						 XPathFunctionsAndOperators.xsInteger_PreservingNull(
								 (java.lang.String) event.getScalarValueOf(
								 		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
										"ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class
								 )),
					 XsAnyAtomicType.class
					 ),
					 new XsAnyAtomicType[] {
					 
					 (XsAnyAtomicType) InternalMarshall.instance.marshall(
						 new XsString(":"),
						 XsAnyAtomicType.class
					 ),
					 
					 (XsAnyAtomicType) InternalMarshall.instance.marshall(
						 XPathFunctionsAndOperators.fnSubstring(
							 new XsString("00000000000000000000"),
							 XPathFunctionsAndOperators.fnStringLength(
								 XPathFunctionsAndOperators.xsStringAtomic(
										 (XsAnyAtomicType) InternalMarshall.instance.marshall(
											 XPathFunctionsAndOperators.xsInteger_PreservingNull(
													 (java.lang.String) event.getScalarValueOf(
													 		 "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
															 "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class
													 )),
										 XsAnyAtomicType.class
									 )
							 ))),
						 XsAnyAtomicType.class
					 ),
					 
					 (XsAnyAtomicType) InternalMarshall.instance.marshall(
						 XPathFunctionsAndOperators.xsInteger_PreservingNull(
								 (java.lang.String) event.getScalarValueOf(
								 		 "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
										 "ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class
								 )),
						 XsAnyAtomicType.class
					 )
					 });
			 // The same null-to-null guard as the hierarchy ID keeps a null concat result from
			 // turning into the text "null".
			 String eventSequenceIndex = eventSequenceIndexValue == null ? null : String.valueOf(eventSequenceIndexValue);
				
				 // Stored before the check, so a failed evaluation leaves null on the holder.
				 eventInfoHolder.setEventSequenceIndex( eventSequenceIndex );

			// A null result marks the event as failed with FAILED_SEQUENCE_NUMBER_GETTING, the
			// status distinct from the root instance ID failure.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				
				// As in the hierarchy methods, Config gates only the SEVERE log and not the holder
				// updates.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					
					// Unlike the hierarchy methods, the expression argument here is the XPath-form
					// source expression rather than the Java call text.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "View_Claim_StatusEXIT", "View Claim StatusEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter))), View_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter))), View_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey() ,""});
					
				}
				
				// The holder gets the formatted message even when logging is off, so the failure
				// reason is kept.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), (Object[])new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "View_Claim_StatusEXIT", "View Claim StatusEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter))), View_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter))), View_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey() ,""}));
				// This failure is recorded on the holder and does not stop the caller.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				
			}

			// Traces the final index, or null, at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST))
				 getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
					
		} 
		catch (java.lang.Throwable t) {
			
			// Any Throwable, including a cast or parse failure inside the nested marshalling,
			// lands here. Its stack is logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			
			// Shares its gate with the null path. The final message argument now carries the
			// stringified Throwable instead of an empty string.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "View_Claim_StatusEXIT", "View Claim StatusEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter))), View_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter))), View_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey() , StringUtil.stringify(t) });
				
			}
			
			// The cause is stored before message and status, mirroring the hierarchy methods.
			eventInfoHolder.setFailureCausingException(t);
			// Uses the CWMRT0052E key, the same key as the null path, so both failure kinds read
			// alike apart from the exception text.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), (Object[])new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "View_Claim_StatusEXIT", "View Claim StatusEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter))), View_Claim_StatusEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter))), View_Claim_StatusEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey() , StringUtil.stringify(t) }));
			
			// Status is set last on both failure paths.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			
		}
	}

	/**
	 * Same logic as the CREATED variant, reading ECSParentID from the event header. Only the event
	 * name in the log and message arguments differs, so a change to one copy must be repeated in
	 * the other.
	 */
	private void getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusEXIT_10(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		
		// Log records from this copy carry this name, which is how they are told apart from the
		// CREATED variant.
		final String METHOD = "getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusEXIT_10";
		
		// return if no root instance id was requested for this event
		if (!needsHierarchyInstanceID(config)) return;
		
		try {
			
			// Evaluates the same header path as the CREATED method, so both events resolve their
			// hierarchy ID from the same ECSParentID field.
			Object hierarchyInstanceIDValue = XPathFunctionsAndOperators.xsString_PreservingNull(
					(java.lang.String) currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
							"ClaimSummaryMM 2009-07-01T16:41:02Z", java.lang.String.class));
			// Null stays null here, so a missing ID is not stored as the text "null".
			String hierarchyInstanceID = hierarchyInstanceIDValue == null ? null : String.valueOf(hierarchyInstanceIDValue);
			
			eventInfoHolder.setHierarchyInstanceID( hierarchyInstanceID );
			
			// A null ID sets FAILED_ROOT_INSTANCE_ID_GETTING and the detailed message. Any earlier
			// status on the holder is overwritten.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				
				// Config gates only this SEVERE log; the message and status below are always set.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "View_Claim_StatusEXIT", "View Claim StatusEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey() ,""});
					
				}
				
				// The message arguments name View_Claim_StatusEXIT, which is the only difference
				// from the CREATED copy.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), (Object[])new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "View_Claim_StatusEXIT", "View Claim StatusEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey() ,""}));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				
			}
			
			// Traces the value, or null, at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
			
		} 
		catch (java.lang.Throwable t) {
			
			// The stack goes to FINE, while the SEVERE record below carries only the stringified
			// Throwable.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			
			// Same reporting gate as the null path above.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "View_Claim_StatusEXIT", "View Claim StatusEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey() , StringUtil.stringify(t) });
				
			}
			
			// Keeps the Throwable on the holder so the cause is available after the method returns
			// normally.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), (Object[])new Object[] { "ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimStatusInquiryProcess", "ClaimStatusInquiryProcess", "View_Claim_StatusEXIT", "View Claim StatusEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey() , StringUtil.stringify(t) }));
			// Ends with the same failure status as the null path, so status alone does not tell
			// the two failure kinds apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			
		}
		
	}
	
}
