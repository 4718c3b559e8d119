/*
 * Pulls two correlation keys out of incoming monitoring events: a hierarchy instance ID taken from
 * the WBISESSION_ID header text, and an event sequence index taken from the creationTime attribute
 * of the first CommonBaseEvent. Each private method first checks an inherited config gate and
 * returns without touching anything if its key is not wanted. Otherwise it evaluates a fixed XPath
 * on the EventWrapper, converts the result and stores it in the EventInfoHolder it was given. A
 * null result or any Throwable leaves a FAILED_* status and a formatted detailed message on that
 * holder, so callers must check the holder because nothing is rethrown.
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
 * Adds event-specific extraction methods on top of the inherited filter, reusing its logger,
 * logger name and config checks; it declares no fields of its own, so every result travels through
 * the holder argument.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * !!! THIS METHOD DEALS *ONLY* WITH ReceiveWI_CREATED DATA EXCHANGE !!!
	 */
	private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED_8(
			EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder, Config config) {
		// Source-method name passed to every logp call so that log entries from this extractor can
		// be told apart from those of its sibling methods.
		final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED_8";
		// When the config does not ask for a hierarchy ID, the holder's ID, status and message are
		// left exactly as they were.
		if (!needsHierarchyInstanceID(config)) return;

		try {
		// The cast to String happens before conversion, so a non-String result raises
		// ClassCastException, and the catch block below treats that like any other extraction
		// failure.
		Object hierarchyInstanceIDValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
		// Keeps null as null instead of turning it into the text "null", so the failure check
		// below still sees a missing value.
		String hierarchyInstanceID = hierarchyInstanceIDValue != null ? hierarchyInstanceIDValue.toString() : null;

		eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID); // make sure event holder always include a hierarchy instance ID parsed from the CBE
		// Reads the value back from the holder rather than the local, so the status reflects what
		// the holder actually stores.
		if (eventInfoHolder.getHierarchyInstanceID() == null) {
			// Logging is gated on both the logger level and the config flag, but the detailed
			// message and status below are set either way.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
					METHOD, "CWMRT0051E", new Object[] {"ProductDataExchangeMModel",
					"ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveWI_CREATED", "ReceiveWI_CREATED",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(), ""});
			}
			
			// The ten arguments fill the message pattern in this order: model names, module names,
			// event names, the extraction expression, the event's display key, and finally the
			// exception text, which is empty here because nothing was thrown.
			eventInfoHolder.setDetailedMessage(MessageFormat
				.format(RuntimeBundleKeys.resolveMessageAndKey(
					"CWMRT0051E"),
					new Object[] {"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveWI_CREATED", "ReceiveWI_CREATED",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(), ""}));

			// Marks the event as failed without returning early, so the FINEST trace below still
			// records the null value.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// Runs on both success and null outcomes; for example, a header text of "abc" logs
		// "hierarchyInstanceID=abc".
		if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(),
					METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		} 
		} catch (Throwable t) { 
			// The full stack trace goes only to FINE, while the SEVERE entry below carries the
			// stringified throwable as its last message argument.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(),
					METHOD, "stack", t);
			
				// Same gate as the null branch; with logging off or the config flag clear,
				// failures are recorded only in the holder.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0051E", new Object[] {"ProductDataExchangeMModel",
						"ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveWI_CREATED", "ReceiveWI_CREATED",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
				}
				// Keeps the throwable on the holder so later stages can inspect the cause; the
				// catch takes Throwable, so Errors are absorbed here too.
				eventInfoHolder.setFailureCausingException(t);
			
					// Differs from the null-branch message only in the last argument, which
					// carries StringUtil.stringify(t) instead of an empty string.
					eventInfoHolder.setDetailedMessage(MessageFormat
						.format(RuntimeBundleKeys.resolveMessageAndKey(
							"CWMRT0051E"),
							new Object[] {"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveWI_CREATED", "ReceiveWI_CREATED",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
					// Uses the same status as a null result, so a caller cannot tell a thrown
					// failure from a missing value by status alone and must look at the stored
					// exception.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * !!! THIS METHOD DEALS *ONLY* WITH ReplyENTRY DATA EXCHANGE !!!
	 */
	private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY_9(
				EventWrapper event, 
				EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY_9";
		// Skips the whole extraction, leaving the holder's sequence index untouched, when the
		// config does not need one.
		if (!needsEventSequenceIndex(config)) return;

		try {
		// Only the first CommonBaseEvent is read ([1]); its creationTime is converted as an
		// xs:dateTime before being stored as text.
		Object eventSequenceIndexValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
		// The stored index is the toString form of the converted dateTime value, not the raw
		// attribute text.
		String eventSequenceIndex = eventSequenceIndexValue != null ? eventSequenceIndexValue.toString() : null;

		eventInfoHolder.setEventSequenceIndex(eventSequenceIndex); // make sure event holder always include a sequence index parsed from the monitoring event data
		// A missing creationTime attribute, or one the conversion turns into null, takes this
		// branch.
		if (eventInfoHolder.getEventSequenceIndex() == null) {
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				// Here the eighth argument is a model path for the field rather than the XPath
				// expression used by the hierarchy-ID methods.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
					METHOD, "CWMRT0052E", new Object[] {"ProductDataExchangeMModel",
					"ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyENTRY", "ReplyENTRY",
					"ReplyENTRY/predefinedData/creationTime", event.getEventDisplayKey(), ""});
			}
			
			// Built even when SEVERE logging is off, so the holder always explains a
			// sequence-index failure.
			eventInfoHolder.setDetailedMessage(MessageFormat
				.format(RuntimeBundleKeys.resolveMessageAndKey(
					"CWMRT0052E"),
					new Object[] {"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyENTRY", "ReplyENTRY",
					"ReplyENTRY/predefinedData/creationTime", event.getEventDisplayKey(), ""}));

			// Sequence failures use their own status, separate from hierarchy-ID failures, so both
			// kinds can be told apart on one holder.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(),
					METHOD, "eventSequenceIndex=" + eventSequenceIndex);
		} 
		} catch (Throwable t) { 
			// Any Throwable from the XPath read, the cast or the dateTime conversion ends up in
			// this block.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(),
					METHOD, "stack", t);
			
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0052E", new Object[] {"ProductDataExchangeMModel",
						"ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyENTRY", "ReplyENTRY",
						"ReplyENTRY/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)});
				}
				// Records the cause before the message and status are set; all three are written
				// on every exception path.
				eventInfoHolder.setFailureCausingException(t);
			
					eventInfoHolder.setDetailedMessage(MessageFormat
						.format(RuntimeBundleKeys.resolveMessageAndKey(
							"CWMRT0052E"),
							new Object[] {"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyENTRY", "ReplyENTRY",
							"ReplyENTRY/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)}));

					// The method then returns normally, leaving the failure visible only through
					// the holder.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * !!! THIS METHOD DEALS *ONLY* WITH ReplyENTRY DATA EXCHANGE !!!
	 */
	private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY_9(
			EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY_9";
		// Same config gate as the other hierarchy-ID method; returning here leaves the holder
		// unchanged.
		if (!needsHierarchyInstanceID(config)) return;

		try {
		// Reads the identical header path as the ReceiveWI_CREATED variant; only the event names
		// in the messages differ.
		Object hierarchyInstanceIDValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
		String hierarchyInstanceID = hierarchyInstanceIDValue != null ? hierarchyInstanceIDValue.toString() : null;

		eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID); // make sure event holder always include a hierarchy instance ID parsed from the CBE
		// Null from either the XPath read or the conversion leads here and yields a
		// FAILED_ROOT_INSTANCE_ID_GETTING status.
		if (eventInfoHolder.getHierarchyInstanceID() == null) {
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
					METHOD, "CWMRT0051E", new Object[] {"ProductDataExchangeMModel",
					"ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyENTRY", "ReplyENTRY",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(), ""});
			}
			
			eventInfoHolder.setDetailedMessage(MessageFormat
				.format(RuntimeBundleKeys.resolveMessageAndKey(
					"CWMRT0051E"),
					new Object[] {"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyENTRY", "ReplyENTRY",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(), ""}));

			// Processing continues to the FINEST trace after the failure is marked.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(),
					METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		} 
		} catch (Throwable t) { 
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(),
					METHOD, "stack", t);
			
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0051E", new Object[] {"ProductDataExchangeMModel",
						"ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyENTRY", "ReplyENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
				}
				eventInfoHolder.setFailureCausingException(t);
			
					// Carries the stringified throwable as the final argument so the detailed
					// message names the cause.
					eventInfoHolder.setDetailedMessage(MessageFormat
						.format(RuntimeBundleKeys.resolveMessageAndKey(
							"CWMRT0051E"),
							new Object[] {"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyENTRY", "ReplyENTRY",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * !!! THIS METHOD DEALS *ONLY* WITH ReplyEXIT DATA EXCHANGE !!!
	 */
	private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyEXIT_10(
				EventWrapper event, 
				EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyEXIT_10";
		// Returns at once when the config does not require a sequence index for this event.
		if (!needsEventSequenceIndex(config)) return;

		try {
		// Same creationTime extraction as the ReplyENTRY variant, applied to ReplyEXIT events.
		Object eventSequenceIndexValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
		String eventSequenceIndex = eventSequenceIndexValue != null ? eventSequenceIndexValue.toString() : null;

		eventInfoHolder.setEventSequenceIndex(eventSequenceIndex); // make sure event holder always include a sequence index parsed from the monitoring event data
		// Checked through the holder getter, matching the other extractors.
		if (eventInfoHolder.getEventSequenceIndex() == null) {
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
					METHOD, "CWMRT0052E", new Object[] {"ProductDataExchangeMModel",
					"ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyEXIT", "ReplyEXIT",
					"ReplyEXIT/predefinedData/creationTime", event.getEventDisplayKey(), ""});
			}
			
			eventInfoHolder.setDetailedMessage(MessageFormat
				.format(RuntimeBundleKeys.resolveMessageAndKey(
					"CWMRT0052E"),
					new Object[] {"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyEXIT", "ReplyEXIT",
					"ReplyEXIT/predefinedData/creationTime", event.getEventDisplayKey(), ""}));

			// Leaves the stored null index in place and marks the sequence lookup as failed.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(),
					METHOD, "eventSequenceIndex=" + eventSequenceIndex);
		} 
		} catch (Throwable t) { 
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(),
					METHOD, "stack", t);
			
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
						METHOD, "CWMRT0052E", new Object[] {"ProductDataExchangeMModel",
						"ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyEXIT", "ReplyEXIT",
						"ReplyEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)});
				}
				// Stores the throwable for later stages; nothing is rethrown from this method.
				eventInfoHolder.setFailureCausingException(t);
			
					eventInfoHolder.setDetailedMessage(MessageFormat
						.format(RuntimeBundleKeys.resolveMessageAndKey(
							"CWMRT0052E"),
							new Object[] {"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyEXIT", "ReplyEXIT",
							"ReplyEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)}));

					// Final step of the catch path; the status and message written here are what
					// the caller sees.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

}
