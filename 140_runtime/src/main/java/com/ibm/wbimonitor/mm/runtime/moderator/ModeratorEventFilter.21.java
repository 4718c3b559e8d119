/*
 * Extracts two per-event keys for a moderator filter: a sequence index from the first event's
 * creationTime attribute, and a hierarchy instance ID from the session-ID text in the event
 * header. Each private method first asks an inherited config check whether its key is needed and
 * returns without touching anything if not. Otherwise it reads a scalar through a path expression,
 * converts it and stores it in the EventInfoHolder, which is the only state the methods share. If
 * the value is null or reading throws, the method stores a formatted message and a failure status
 * on that holder instead of throwing, and logs at SEVERE when the config allows.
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
 * Extends the shared moderator filter of the same simple name, so the base class has to be written
 * with its full package. The helpers used here come from that base class: needsEventSequenceIndex,
 * needsHierarchyInstanceID, reportFilterFailureInLog, getLogger and getLoggerName.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the sequence index for the ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE event. On success the
	 * holder's status is left as it was; on a null value or an exception the status becomes
	 * FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE_5(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) { 
		// Used as the source-method name in every log record this method writes.
		final String METHOD="getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE_5";		
		// When no sequence index is needed, the holder gets no value, message or status from this
		// method.
		if (!needsEventSequenceIndex(config)){
			return;
		}
		try {
			
 
			String eventSequenceIndex_ID 		= null;
 
			{
			// The (String) cast throws ClassCastException if the lookup returns another type, and
			// the catch below turns that into a failure status; the PreservingNull conversion lets
			// a missing attribute come through as null.
			Object eventSequenceIndex = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",	"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));		
			 		// Without this ternary, concatenating null would give the text "null", and a
			 		// missing value would slip past the null check below; a non-null value becomes
			 		// its toString text.
			 		eventSequenceIndex_ID = 
			 		((eventSequenceIndex == null) ? null : (eventSequenceIndex+""));
			}
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex_ID);

			 
			// Reads the value back from the holder, so the check sees exactly what was stored.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// SEVERE logging needs both the logger level and the config flag; the message and
				// status below are set whether or not anything is logged.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The last of the ten arguments is an empty string because no exception exists
					// on this path.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", 
							new Object[] {	"ProductDataExchangeMModel", 
									"ProductDataExchangeMModel", 
									"2009-10-27T20:11:13Z", 
									"ProductDataExchangeModuleModule", 
									"ProductDataExchangeModuleModule", 
									"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
									"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
									"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/predefinedData/creationTime", 
									event.getEventDisplayKey(),
									""});
				}

				// Uses the same arguments as the log call, so the stored message matches the
				// logged one.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),  
						"ProductDataExchangeMModel", 
									"ProductDataExchangeMModel", 
									"2009-10-27T20:11:13Z", 
									"ProductDataExchangeModuleModule", 
									"ProductDataExchangeModuleModule", 
									"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
									"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
									"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/predefinedData/creationTime", 
									event.getEventDisplayKey(),
									""));
				// On this path no failure-causing exception is stored, only the status and the
				// message.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// The trace shows the stored value, which may be null.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSequenceIndex_ID);
			}
		} catch (Throwable t) {
			// The full stack trace goes only to FINE; the SEVERE record carries the throwable as
			// text.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Because Throwable is caught, cast failures, conversion errors and even Errors all
			// end as a failed status instead of reaching the caller.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", 
						new Object[] {	"ProductDataExchangeMModel", 
									"ProductDataExchangeMModel", 
									"2009-10-27T20:11:13Z", 
									"ProductDataExchangeModuleModule", 
									"ProductDataExchangeModuleModule", 
									"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
									"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
									"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/predefinedData/creationTime", 
									event.getEventDisplayKey(),
						StringUtil.stringify(t)});
			}
			// The throwable itself is stored on the holder next to its text form in the message.
			eventInfoHolder.setFailureCausingException(t);
			
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
						"ProductDataExchangeMModel", 
									"ProductDataExchangeMModel", 
									"2009-10-27T20:11:13Z", 
									"ProductDataExchangeModuleModule", 
									"ProductDataExchangeModuleModule", 
									"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
									"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
									"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/predefinedData/creationTime",
									event.getEventDisplayKey(),
						StringUtil.stringify(t)));
			// Gives the same status as a null value; only this catch path also stores a
			// failure-causing exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Sets the hierarchy instance ID from the WBISESSION_ID text in the event header. It follows
	 * the same check, store and report steps as the sequence methods but uses CWMRT0051E and
	 * FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE_5(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) { 
		final String METHOD="getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE_5";		
		// Skipped entirely when the config does not need a hierarchy instance ID.
		if (!needsHierarchyInstanceID(config)){
			return;
		}
		try {
									
 
			String hierarchyInstanceID_ID		= null;
 
			{
			// Unlike the sequence path, this path has no [1] index on CommonBaseEvent, and the
			// value is converted as a string rather than a dateTime; only a null result counts as
			// missing.
			Object hierarchyInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",	"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));		
			 		// Same null-keeping conversion as in the sequence methods.
			 		hierarchyInstanceID_ID = 
			 		((hierarchyInstanceID == null) ? null : (hierarchyInstanceID+""));
			}				
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID_ID);
			
			 
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// Here the field argument is the whole extraction expression written as text,
					// not a short field path.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
							new Object[] {	"ProductDataExchangeMModel",
											"ProductDataExchangeMModel", 
											"2009-10-27T20:11:13Z", 
											"ProductDataExchangeModuleModule", 
											"ProductDataExchangeModuleModule", 
											"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
											"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(),
											""});
				}

				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),  
							"ProductDataExchangeMModel",
											"ProductDataExchangeMModel", 
											"2009-10-27T20:11:13Z", 
											"ProductDataExchangeModuleModule", 
											"ProductDataExchangeModuleModule", 
											"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
											"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(),
											""));
				// Marks the event as having no root instance ID.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+hierarchyInstanceID_ID);
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Same ten arguments as in the null branch, except that the last one is the
			// stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
						new Object[] {	"ProductDataExchangeMModel",
							"ProductDataExchangeMModel", 
							"2009-10-27T20:11:13Z", 
							"ProductDataExchangeModuleModule", 
							"ProductDataExchangeModuleModule", 
							"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
							"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(),
							StringUtil.stringify(t)});
			}
			// Stores the throwable for the caller next to the status set below.
			eventInfoHolder.setFailureCausingException(t);
			
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
						"ProductDataExchangeMModel",
							"ProductDataExchangeMModel", 
							"2009-10-27T20:11:13Z", 
							"ProductDataExchangeModuleModule", 
							"ProductDataExchangeModuleModule", 
							"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
							"ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", 
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(),
							StringUtil.stringify(t)));
			// The catch path gives the same status as a null ID.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}	

 
	/**
	 * Works exactly like the first sequence method, with the same path and conversion; only the
	 * event name ReceiveSTOPPED in the messages differs.
	 */
	private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSTOPPED_6(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) { 
		final String METHOD="getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveSTOPPED_6";		
		// Returns early and leaves the holder untouched when no sequence index is needed.
		if (!needsEventSequenceIndex(config)){
			return;
		}
		try {
			
 
			String eventSequenceIndex_ID 		= null;
 
			{
			// Reads the same creationTime attribute of the first CommonBaseEvent and converts it
			// as a dateTime, so a non-String result fails the cast and ends in the catch.
			Object eventSequenceIndex = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",	"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));		
			 		// Keeps null as null so that a missing attribute is not stored as the text
			 		// "null".
			 		eventSequenceIndex_ID = 
			 		((eventSequenceIndex == null) ? null : (eventSequenceIndex+""));
			}
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex_ID);

			 
			// Checks the value as it was stored on the holder.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// ReceiveSTOPPED/predefinedData/creationTime is the field named in the
					// message.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", 
							new Object[] {	"ProductDataExchangeMModel", 
									"ProductDataExchangeMModel", 
									"2009-10-27T20:11:13Z", 
									"ProductDataExchangeModuleModule", 
									"ProductDataExchangeModuleModule", 
									"ReceiveSTOPPED", 
									"ReceiveSTOPPED", 
									"ReceiveSTOPPED/predefinedData/creationTime", 
									event.getEventDisplayKey(),
									""});
				}

				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),  
						"ProductDataExchangeMModel", 
									"ProductDataExchangeMModel", 
									"2009-10-27T20:11:13Z", 
									"ProductDataExchangeModuleModule", 
									"ProductDataExchangeModuleModule", 
									"ReceiveSTOPPED", 
									"ReceiveSTOPPED", 
									"ReceiveSTOPPED/predefinedData/creationTime", 
									event.getEventDisplayKey(),
									""));
				// Only this status and the message mark the failure; no exception is stored on
				// this path.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSequenceIndex_ID);
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", 
						new Object[] {	"ProductDataExchangeMModel", 
									"ProductDataExchangeMModel", 
									"2009-10-27T20:11:13Z", 
									"ProductDataExchangeModuleModule", 
									"ProductDataExchangeModuleModule", 
									"ReceiveSTOPPED", 
									"ReceiveSTOPPED", 
									"ReceiveSTOPPED/predefinedData/creationTime", 
									event.getEventDisplayKey(),
						StringUtil.stringify(t)});
			}
			// Only the catch path stores a failure-causing exception.
			eventInfoHolder.setFailureCausingException(t);
			
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
						"ProductDataExchangeMModel", 
									"ProductDataExchangeMModel", 
									"2009-10-27T20:11:13Z", 
									"ProductDataExchangeModuleModule", 
									"ProductDataExchangeModuleModule", 
									"ReceiveSTOPPED", 
									"ReceiveSTOPPED", 
									"ReceiveSTOPPED/predefinedData/creationTime",
									event.getEventDisplayKey(),
						StringUtil.stringify(t)));
			// Same status as the null case, so the stored exception is what tells a thrown failure
			// apart from a missing value.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

}
