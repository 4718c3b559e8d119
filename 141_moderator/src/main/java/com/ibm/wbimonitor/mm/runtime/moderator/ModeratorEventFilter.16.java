/*
 * Pulls per-event correlation values out of incoming XML events and records them on an
 * EventInfoHolder for the caller to read. Each of the four methods first asks an inherited config
 * check whether the value is needed and returns at once if not. The root-instance methods read a
 * text node from the event header, and the sequence methods read the creationTime attribute of the
 * first CommonBaseEvent. On a null result or any Throwable, a method never throws: it may log a
 * SEVERE message, then stores a formatted detail message and a failure status on the holder. The
 * holder is the only channel for results and failures.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Named after and extending the filter class in the util package, so the superclass is written
 * fully qualified. getLogger, getLoggerName, needsHierarchyInstanceID, needsEventSequenceIndex and
 * reportFilterFailureInLog are not declared here and come from that superclass chain.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	

	/**
	 * Sets the holder's hierarchy instance ID from the ECSParentID text in the event header data.
	 * When extraction fails it records the failure on the holder instead of throwing.
	 */
	private void getRootInstanceID_MC_Process_Claims_IE_Process_LOB_ClaimEXIT_7(EventWrapper currentEvent, 
		EventInfoHolder eventInfoHolder, 
		Config config) {
		// Passed as the source-method name in every log record below, so it must match the method
		// name for traces to line up.
		final String METHOD = "getRootInstanceID_MC_Process_Claims_IE_Process_LOB_ClaimEXIT_7";
		// When config does not ask for a hierarchy ID, the holder is left untouched, including its
		// status.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
	
		try {
			
			// The XPath is evaluated for a String with a second label argument. A failure of the
			// call or of the String cast lands in the catch block, not in the null branch.
			final Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
			// The ternary keeps a missing value as null. Plain "" + o would turn null into the
			// four-character text "null", which would pass the null check below as a valid ID.
			final String ret = o == null ? null : "" + o;
			// Stored before the check, so on the null path the holder is left holding null
			// alongside the failure status.
			eventInfoHolder.setHierarchyInstanceID(ret);
			
			// If the rootInstanceID is still null, then the granularity field does not exist on the original event, meaning we are not
			// able to get the root instance id.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				
				// Logging needs both the SEVERE level to be enabled and the config flag. The
				// detail message and status below are set whether or not this logs. The last
				// insert is empty because there is no exception.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), 
						WsLevel.SEVERE, 
						getLoggerName(),
				    	METHOD, 
				    	"CWMRT0051E", 
				    	new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimEXIT", "Process LOB ClaimEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }); 
				}
				// Formats the bundle text for the same key with the same ten inserts as the log
				// call, so the stored message and the log entry read alike.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimEXIT", "Process LOB ClaimEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				// Only the status tells the caller this event failed. Processing in this method
				// continues to the trace line.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			
			// Runs on success and after the null branch, so a null ID is traced as
			// "hierarchyInstanceID=null".
			if (getLogger().isLoggable(WsLevel.FINEST))
		    	getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		
		} catch (Throwable t) {
			// The full stack trace is logged only at FINE. The SEVERE entry below carries only the
			// stringified Throwable.
			if (getLogger().isLoggable(WsLevel.FINE))
		    	getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			
			// Same inserts as the null branch, except the last, which holds
			// StringUtil.stringify(t) instead of an empty string.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), 
						WsLevel.SEVERE, 
						getLoggerName(),
				    	METHOD, 
				    	"CWMRT0051E", 
						new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimEXIT", "Process LOB ClaimEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) }
				); 
			}
			// Set exception and event status.
			eventInfoHolder.setFailureCausingException(t);
			// Because Throwable is caught, Errors as well as exceptions end up recorded here. The
			// exception is stored before the message and status.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimEXIT", "Process LOB ClaimEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			
		}
	}
	

	/**
	 * Sets the holder's sequence index from the creationTime attribute of the first
	 * CommonBaseEvent. The [1] is XPath's one-based index, so with three events only the first is
	 * read.
	 */
	private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY_8(EventWrapper event, 
		EventInfoHolder eventInfoHolder, 
		Config config) {
		// Used as the source-method name in the log records.
		final String METHOD = "getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY_8";
		// Returns with the holder unchanged when config does not need a sequence index.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		try {
			// The raw attribute string goes through the dateTime conversion and then back to a
			// String below. The stored index is therefore that object's string form, not the raw
			// attribute text.
			final Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
			final String ret = o == null ? null : "" + o;
			// Stored before the null check, so the failure branch leaves null in the holder.
			eventInfoHolder.setEventSequenceIndex(ret);
			
			// If the event index is still null, then the element does not exist, meaning we are not able to get a sequence index.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				
				// Uses a different message key from the root-instance methods. The insert naming
				// the field is a model path ending in predefinedData/creationTime, not the XPath
				// text.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), 
							WsLevel.SEVERE, 
							getLoggerName(),
					    	METHOD, 
					    	"CWMRT0052E", 
					    	new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessENTRY", "RealTime Claims Adjudication ProcessENTRY", "RealTime_Claims_Adjudication_ProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), "" }); 
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessENTRY", "RealTime Claims Adjudication ProcessENTRY", "RealTime_Claims_Adjudication_ProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), ""));
				// Uses a sequence-specific failure status, so callers can tell this failure apart
				// from the root-instance one.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// Also traces a null index after the failure branch.
			if (getLogger().isLoggable(WsLevel.FINEST))
		    	getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
			
		} catch (Throwable t) {
			// The stack trace is logged only when FINE is enabled.
			if (getLogger().isLoggable(WsLevel.FINE))
		    	getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			// Same inserts as the null branch, with the stringified Throwable in the last slot.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), 
						WsLevel.SEVERE, 
						getLoggerName(),
				    	METHOD, 
				    	"CWMRT0052E", 
						new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessENTRY", "RealTime Claims Adjudication ProcessENTRY", "RealTime_Claims_Adjudication_ProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t) }
				); 
			}
			// Set exception and event status.
			eventInfoHolder.setFailureCausingException(t);
			// The failure-causing exception is set just above, so the holder keeps both the
			// Throwable and this formatted text.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessENTRY", "RealTime Claims Adjudication ProcessENTRY", "RealTime_Claims_Adjudication_ProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}


	

	/**
	 * Same flow as the ECSParentID method above, but reads the WBISESSION_ID text from the header
	 * data. Its message inserts name this module and entry event.
	 */
	private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY_8(EventWrapper currentEvent, 
		EventInfoHolder eventInfoHolder, 
		Config config) {
		// Source-method name for the log records.
		final String METHOD = "getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessENTRY_8";
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
	
		// Any Throwable from extraction or logging inside this block is turned into a failure
		// status on the holder.
		try {
			
			// Only the header element differs from the other root-instance method. A missing
			// element gives null, which the check below catches.
			final Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
			final String ret = o == null ? null : "" + o;
			// The null check reads the value back from the holder rather than using ret directly.
			eventInfoHolder.setHierarchyInstanceID(ret);
			
			// If the rootInstanceID is still null, then the granularity field does not exist on the original event, meaning we are not
			// able to get the root instance id.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				
				// SEVERE logging here is gated by both the level and the config flag.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), 
						WsLevel.SEVERE, 
						getLoggerName(),
				    	METHOD, 
				    	"CWMRT0051E", 
				    	new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessENTRY", "RealTime Claims Adjudication ProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }); 
				}
				// Stored for the caller whether or not the log call ran.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessENTRY", "RealTime Claims Adjudication ProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			
			// Traces the extracted value, including null.
			if (getLogger().isLoggable(WsLevel.FINEST))
		    	getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		
		} catch (Throwable t) {
			// Stack detail is available only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE))
		    	getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			
			// The last insert carries the stringified Throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), 
						WsLevel.SEVERE, 
						getLoggerName(),
				    	METHOD, 
				    	"CWMRT0051E", 
						new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessENTRY", "RealTime Claims Adjudication ProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) }
				); 
			}
			// Set exception and event status.
			eventInfoHolder.setFailureCausingException(t);
			// Set after the failure-causing exception so the holder has both.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessENTRY", "RealTime Claims Adjudication ProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			
		}
	}


	

	/**
	 * Extraction is the same as in the ENTRY sequence method. Only the event labels and the model
	 * path in the message inserts say EXIT.
	 */
	private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT_9(EventWrapper event, 
		EventInfoHolder eventInfoHolder, 
		Config config) {
		// Source-method name for the log records.
		final String METHOD = "getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_RealTime_Claims_Adjudication_ProcessEXIT_9";
		// Returns with the holder unchanged when no sequence index is needed.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		try {
			// Reads the same first-event creationTime attribute as the ENTRY variant.
			final Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
			final String ret = o == null ? null : "" + o;
			eventInfoHolder.setEventSequenceIndex(ret);
			
			// If the event index is still null, then the element does not exist, meaning we are not able to get a sequence index.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				
				// The log inserts name the EXIT event and its creationTime path.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), 
							WsLevel.SEVERE, 
							getLoggerName(),
					    	METHOD, 
					    	"CWMRT0052E", 
					    	new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessEXIT", "RealTime Claims Adjudication ProcessEXIT", "RealTime_Claims_Adjudication_ProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), "" }); 
				}
				// The detail message uses the same ten inserts as the log call.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessEXIT", "RealTime Claims Adjudication ProcessEXIT", "RealTime_Claims_Adjudication_ProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// Traces the index on both success and null.
			if (getLogger().isLoggable(WsLevel.FINEST))
		    	getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
			
		} catch (Throwable t) {
			// The full stack is logged at FINE only.
			if (getLogger().isLoggable(WsLevel.FINE))
		    	getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			// The final insert holds the stringified Throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), 
						WsLevel.SEVERE, 
						getLoggerName(),
				    	METHOD, 
				    	"CWMRT0052E", 
						new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessEXIT", "RealTime Claims Adjudication ProcessEXIT", "RealTime_Claims_Adjudication_ProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t) }
				); 
			}
			// Set exception and event status.
			eventInfoHolder.setFailureCausingException(t);
			// The holder keeps both the Throwable and this formatted message.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "RealTime_Claims_Adjudication_ProcessEXIT", "RealTime Claims Adjudication ProcessEXIT", "RealTime_Claims_Adjudication_ProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}


	

}
