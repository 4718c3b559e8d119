/*
 * Extracts correlation keys from incoming monitoring events for a receive exit and a reply exit of
 * one process: a hierarchy instance ID read from the event header's ECSParentID, and, for the
 * reply exit, an event sequence index built from two counters. Each method checks the Config first
 * to see whether its key is needed, then reads values from the wrapped event by path and stores
 * the result on the shared EventInfoHolder. A null result and any Throwable both lead to the same
 * kind of failure record on the holder: a detailed message, a failure status and, when enabled, a
 * SEVERE log entry. Log levels are checked before each log call.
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
 * Extends the shared moderator filter, which supplies needsHierarchyInstanceID,
 * needsEventSequenceIndex, reportFilterFailureInLog and the logger accessors; it declares no
 * fields, so each method works only through its arguments.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	// Event Filter: MC_ClaimSummaryAcordGtwyBP_IE_ReceiveEXIT_1
	private void getRootInstanceID_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveEXIT_1(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		
		// METHOD tags every FINEST, FINE and SEVERE record written here, so log entries can be
		// traced to this extraction step.
		final String METHOD = "getRootInstanceID_MC_ClaimSummaryAcordGtwyBP_IE_ReceiveEXIT_1";
				
		// When the configuration does not ask for a hierarchy instance ID, the method returns
		// before touching the holder, so the holder's ID and status stay as they were.
		if (!needsHierarchyInstanceID(config))
			return;
		
		// One try block covers path evaluation and conversion, so a failure at any point ends in
		// the same failed status instead of propagating to the caller.
		try {
			// hierarchy instance ID:
			// /cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()
			Object hierarchyInstanceIDObject = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) );
			
			// Concatenating with an empty string turns any non-null result into its string form,
			// while null stays null so the check below can catch a missing parent ID.
			String hierarchyInstanceID = hierarchyInstanceIDObject == null? null : hierarchyInstanceIDObject + "";
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// A null ID counts as a failure even though nothing was thrown; the last message
			// argument is empty here because there is no throwable to describe.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The SEVERE record is written only when that level is enabled and the
				// configuration asks for filter failures to be logged; the detailed message and
				// status below are set either way.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0051E", new Object[] {
							"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP", "ReceiveEXIT", "ReceiveEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" } );
				}
				// The same key and arguments are formatted into text and kept on the holder, so
				// the failure reason stays with the event even when nothing was logged.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP","ClaimSummaryAcordGtwyBP","ReceiveEXIT","ReceiveEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" ) );
				// This status marks the event as failed at root instance ID lookup; the null ID
				// set just above stays on the holder.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traces the value at FINEST, including null, so a missing ID can be seen in a trace.
			if ( getLogger().isLoggable(WsLevel.FINEST) )
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		} catch (Throwable t) {
			
			// The full stack trace goes only to FINE tracing; the SEVERE record below carries the
			// throwable in stringified form instead.
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
					"CWMRT0051E", new Object[] {
						"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP", "ReceiveEXIT", "ReceiveEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) } );
			}
			// The cause is kept on the holder next to the message and status set after it, so
			// later handling can inspect it.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP","ClaimSummaryAcordGtwyBP","ReceiveEXIT","ReceiveEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) ) );
			// The catch path ends with the same status as the null-result path, so both kinds of
			// failure look the same on the holder.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	
	// Event Filter: MC_ClaimSummaryAcordGtwyBP_IE_ReplyEXIT_2
	private void getSequenceID_MC_ClaimSummaryAcordGtwyBP_IE_ReplyEXIT_2(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		
		// METHOD names this step in its log records, keeping them apart from the two root instance
		// ID methods.
		final String METHOD = "getSequenceID_MC_ClaimSummaryAcordGtwyBP_IE_ReplyEXIT_2";
				
		// Skips the work when no event sequence index is needed, leaving the holder's index and
		// status unchanged.
		if (!needsEventSequenceIndex(config))
			return;

		// Builds the index as the zero-padded progress counter, a colon, then the zero-padded
		// local counter, with padding taken as the substring of twenty zeros that starts at the
		// counter's string length. With 1-based substring positions, a progress counter of 123
		// yields eighteen zeros plus 123 and a local counter of 7 yields twenty zeros plus 7, so
		// each part is twenty-one characters and the indexes sort as text in counter order. Each
		// counter path is read twice, for length and for value, so both reads must change
		// together.
		try {
			// concat
			Object eventSequenceIndexObject = XPathFunctionsAndOperators.fnConcat(
				// substring
				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000")
					// string-length
					,(XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(
											// bpc:eventProgressCounter
											(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
													"ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ),
									    XsAnyAtomicType.class) )))),
								    XsAnyAtomicType.class) 
				// bpc:eventProgressCounter
				,(XsAnyAtomicType)InternalMarshall.instance.marshall( 
						XPathFunctionsAndOperators.xsInteger_PreservingNull(
								// bpc:eventProgressCounter
								(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
										"ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ),
									    XsAnyAtomicType.class) 
				// :
				,new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class)
						// substring
						,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
								new XsString("00000000000000000000")
								// string-length
								,(XPathFunctionsAndOperators.fnStringLength(
										XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance.marshall(
												XPathFunctionsAndOperators.xsInteger_PreservingNull(
														// bpc:eventLocalCounter
														(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																"ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ),
												    XsAnyAtomicType.class) )))),
											    XsAnyAtomicType.class) 
				// bpc:eventLocalCounter
				,(XsAnyAtomicType)InternalMarshall.instance.marshall( 
						XPathFunctionsAndOperators.xsInteger_PreservingNull(
								// bpc:eventLocalCounter
								(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
										"ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) ),
									    XsAnyAtomicType.class) }
								    );
			// As for the instance ID, a non-null concat result becomes its string form and a null
			// one stays null.
			String eventSequenceIndex = eventSequenceIndexObject == null? null : eventSequenceIndexObject + "";
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// A null index is treated as a lookup failure under key CWMRT0052E, and the message
			// quotes the concat expression that was evaluated.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E", new Object[] {
							"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP", "ReplyEXIT", "ReplyEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" } );
				}
				// The formatted text is stored on the holder whether or not the SEVERE record
				// above was written.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP","ClaimSummaryAcordGtwyBP","ReplyEXIT","ReplyEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" ) );
				// FAILED_SEQUENCE_NUMBER_GETTING keeps this failure apart from the root instance
				// ID failure set by the other two methods.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traces the computed index at FINEST, including null.
			if ( getLogger().isLoggable(WsLevel.FINEST) )
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
		} catch (Throwable t) {
			
			// The stack trace goes only to FINE tracing; the SEVERE record and the detailed
			// message carry the stringified throwable.
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
					"CWMRT0052E", new Object[] {
						"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP", "ReplyEXIT", "ReplyEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) } );
			}
			// Same failure record as in the root ID methods: cause first, then the detailed
			// message with the stringified throwable as the last argument, then the status.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP","ClaimSummaryAcordGtwyBP","ReplyEXIT","ReplyEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) ) );
			// The catch path sets the same status as the null-index path.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	// Event Filter: MC_ClaimSummaryAcordGtwyBP_IE_ReplyEXIT_2
	private void getRootInstanceID_MC_ClaimSummaryAcordGtwyBP_IE_ReplyEXIT_2(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		
		// The extraction matches the receive exit version; only METHOD and the step names in the
		// message arguments differ, so a change to the header path must be made in both methods
		// and in the quoted expressions of their message calls.
		final String METHOD = "getRootInstanceID_MC_ClaimSummaryAcordGtwyBP_IE_ReplyEXIT_2";
				
		// Returns without touching the holder when the configuration needs no hierarchy instance
		// ID.
		if (!needsHierarchyInstanceID(config))
			return;
		
		try {
			// hierarchy instance ID:
			// /cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()
			Object hierarchyInstanceIDObject = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"ClaimSummaryMM 2009-07-01T16:41:02Z", String.class) );
			
			// A non-null value becomes its string form; null is kept so the check below can flag a
			// missing parent ID.
			String hierarchyInstanceID = hierarchyInstanceIDObject == null? null : hierarchyInstanceIDObject + "";
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// A missing ID is a failure with no throwable, so the last message argument is left
			// empty.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0051E", new Object[] {
							"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP", "ReplyEXIT", "ReplyEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" } );
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP","ClaimSummaryAcordGtwyBP","ReplyEXIT","ReplyEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" ) );
				// Same failure status as the receive exit method and this method's own catch path
				// below.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if ( getLogger().isLoggable(WsLevel.FINEST) )
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		} catch (Throwable t) {
			
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
					"CWMRT0051E", new Object[] {
						"ClaimSummaryMM", "ClaimSummaryMM", "2009-07-01T16:41:02Z", "ClaimSummaryAcordGtwyBP", "ClaimSummaryAcordGtwyBP", "ReplyEXIT", "ReplyEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) } );
			}
			// Keeps the cause on the holder before the detailed message and status are set.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimSummaryAcordGtwyBP","ClaimSummaryAcordGtwyBP","ReplyEXIT","ReplyEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) ) );
			// The null and exception paths end in this same status, so callers see one failure
			// state for both.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	
	
}
