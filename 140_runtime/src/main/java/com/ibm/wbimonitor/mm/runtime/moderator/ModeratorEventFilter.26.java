/*
 * Pulls two per-event values out of a wrapped event with fixed XPath expressions and records them
 * on an EventInfoHolder: a hierarchy instance ID taken from the WBISESSION_ID header text, and a
 * sequence index taken from the creationTime attribute of the first CommonBaseEvent. Each private
 * method follows the same steps: it returns at once when the inherited config check says the value
 * is not needed, converts the XPath result to a String, and stores it. When the result is null or
 * any Throwable escapes, it writes a formatted detailed message and a failure status onto the
 * holder. It writes a SEVERE log entry only when that level is enabled and the config asks for
 * filter failures to be logged.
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
 * Shares the same simple name as the superclass it extends, so the superclass is named by its
 * fully qualified name; logger access, the needs checks and reportFilterFailureInLog are inherited
 * from it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	/**
	 * Sets the hierarchy instance ID for the SKIPPED_ON_EXIT_CONDITION_TRUE reply event; it
	 * reports failure only through the holder's status, message and exception, never by throwing,
	 * because every Throwable raised inside the try is caught.
	 */
	private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE_14(EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder, Config config) {
		// The method name is passed to every logp call as the source method, so it must stay in
		// step with the declared name if that is renamed.
		final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE_14";
		// When the config does not need hierarchy IDs the holder is left unchanged, so no ID,
		// status or message is set at all.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		// The try covers the extraction and also the failure handling and tracing below, so an
		// exception thrown while building the null-case message also ends in the catch and
		// overwrites that message.
		try {	
		// The String cast fails with ClassCastException if getScalarValueOf hands back a
		// non-String; the catch treats that like any other extraction failure.
		Object hierarchyInstanceIDValue = XPathFunctionsAndOperators.
				xsString_PreservingNull(
				(String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
							  "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							  String.class)
				);
		// A non-null result becomes its String.valueOf form, so a value whose text is abc is
		// stored as "abc"; null stays null rather than becoming the text "null".
		String hierarchyInstanceID = hierarchyInstanceIDValue == null ? null : String.valueOf(hierarchyInstanceIDValue);
		
		eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
		// Reads the value back from the holder instead of testing the local, so the check reflects
		// whatever the holder actually stores.
		if (eventInfoHolder.getHierarchyInstanceID() == null) {
			// The level check comes first so the reportFilterFailureInLog config lookup only runs
			// when SEVERE output is enabled.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The ten message arguments are positional for CWMRT0051E; the eighth is the text
				// of the extraction expression and the last is empty because there is no exception
				// in this branch.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
					"ProductDataExchangeMModel",
					"ProductDataExchangeMModel",
					"2009-10-27T20:11:13Z",
					"ProductDataExchangeModuleModule",
					"ProductDataExchangeModuleModule",
					"ReplySKIPPED_ON_EXIT_CONDITION_TRUE",
					"ReplySKIPPED_ON_EXIT_CONDITION_TRUE", 					
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(),
					""
				});
			}
			// The detailed message is set whether or not the SEVERE entry was logged, so callers
			// reading the holder always see why the ID is missing.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
				"ProductDataExchangeMModel",
				"ProductDataExchangeMModel",
				"2009-10-27T20:11:13Z",
				"ProductDataExchangeModuleModule",
				"ProductDataExchangeModuleModule",
				"ReplySKIPPED_ON_EXIT_CONDITION_TRUE",
				"ReplySKIPPED_ON_EXIT_CONDITION_TRUE", 					
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
				currentEvent.getEventDisplayKey(),
				""
			}));
			// The status is set last, after the message, so the holder never carries this failure
			// status without an explanation.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// Runs on success and on the null path alike, so a missing ID is traced as
		// hierarchyInstanceID=null.
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		}
		} catch (Throwable throwable) {
			// The full stack trace goes only to FINE; the SEVERE entry below carries the throwable
			// just as a stringified final argument.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", throwable);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
					"ProductDataExchangeMModel",
					"ProductDataExchangeMModel",
					"2009-10-27T20:11:13Z",
					"ProductDataExchangeModuleModule",
					"ProductDataExchangeModuleModule",
					"ReplySKIPPED_ON_EXIT_CONDITION_TRUE",
					"ReplySKIPPED_ON_EXIT_CONDITION_TRUE", 					
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(),
					StringUtil.stringify(throwable)
				});
			}
			// The cause is recorded before the message and status, so the holder keeps the
			// original exception even if formatting the message fails.
			eventInfoHolder.setFailureCausingException(throwable);
			// Same arguments as the null case except the last, which now holds the stringified
			// throwable.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
				"ProductDataExchangeMModel",
				"ProductDataExchangeMModel",
				"2009-10-27T20:11:13Z",
				"ProductDataExchangeModuleModule",
				"ProductDataExchangeModuleModule",
				"ReplySKIPPED_ON_EXIT_CONDITION_TRUE",
				"ReplySKIPPED_ON_EXIT_CONDITION_TRUE", 					
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
				currentEvent.getEventDisplayKey(),
				StringUtil.stringify(throwable)
			}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sets the event sequence index for the STOPPED reply event from the first CommonBaseEvent's
	 * creationTime; the control flow matches the hierarchy-ID methods but uses CWMRT0052E and
	 * FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED_15(EventWrapper event,
			EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED_15";
		// When sequencing is not needed the method returns before reading the event, leaving the
		// holder's sequence index untouched.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		try {	
		// The raw attribute text goes through xsDateTime_PreservingNull, so the stored index is
		// the String.valueOf form of that result rather than the attribute text itself.
		Object sequenceIDValue = XPathFunctionsAndOperators.
				xsDateTime_PreservingNull(
				(String)event.getScalarValueOf(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							  "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							  String.class)
				);
		// A null conversion result stays null here, which is what drives the failure branch below.
		String sequenceID = sequenceIDValue == null ? null : String.valueOf(sequenceIDValue);
		
		eventInfoHolder.setEventSequenceIndex(sequenceID);
		// As in the ID methods, the value is read back from the holder to decide whether it is
		// missing.
		if (eventInfoHolder.getEventSequenceIndex() == null) {
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// For the sequence methods the eighth argument names the value by a model path
				// rather than by the code expression used in the CWMRT0051E messages.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
					"ProductDataExchangeMModel",
					"ProductDataExchangeMModel",
					"2009-10-27T20:11:13Z",
					"ProductDataExchangeModuleModule",
					"ProductDataExchangeModuleModule",
					"ReplySTOPPED",
					"ReplySTOPPED", 					
"ReplySTOPPED/predefinedData/creationTime",
					event.getEventDisplayKey(),
					""
				});
			}
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
				"ProductDataExchangeMModel",
				"ProductDataExchangeMModel",
				"2009-10-27T20:11:13Z",
				"ProductDataExchangeModuleModule",
				"ProductDataExchangeModuleModule",
				"ReplySTOPPED",
				"ReplySTOPPED", 					
"ReplySTOPPED/predefinedData/creationTime",
				event.getEventDisplayKey(),
				""
			}));
			// Marks the event as failing sequence-number extraction; this branch does not set a
			// failure-causing exception because nothing was thrown.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// Logs the local value even after the failure branch, so a missing index traces as
		// eventSequenceIndex=null.
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sequenceID);
		}
		} catch (Throwable throwable) {
			// Catching Throwable also catches Errors and the cast failure, so every problem during
			// extraction ends as a status on the holder and not as an exception to the caller.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", throwable);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
					"ProductDataExchangeMModel",
					"ProductDataExchangeMModel",
					"2009-10-27T20:11:13Z",
					"ProductDataExchangeModuleModule",
					"ProductDataExchangeModuleModule",
					"ReplySTOPPED",
					"ReplySTOPPED", 					
"ReplySTOPPED/predefinedData/creationTime",
					event.getEventDisplayKey(),
					StringUtil.stringify(throwable)
				});
			}
			// Records the cause first, then the CWMRT0052E message carrying the stringified
			// throwable, then the status.
			eventInfoHolder.setFailureCausingException(throwable);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
				"ProductDataExchangeMModel",
				"ProductDataExchangeMModel",
				"2009-10-27T20:11:13Z",
				"ProductDataExchangeModuleModule",
				"ProductDataExchangeModuleModule",
				"ReplySTOPPED",
				"ReplySTOPPED", 					
"ReplySTOPPED/predefinedData/creationTime",
				event.getEventDisplayKey(),
				StringUtil.stringify(throwable)
			}));
			// This is the same status as the null branch, so callers can tell the two cases apart
			// only by whether a failure-causing exception was set.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Does the same as the SKIPPED_ON_EXIT_CONDITION_TRUE ID method above, with the same XPath and
	 * source string; only the event name in the message arguments and the METHOD text differ.
	 */
	private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED_15(EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED_15";
		// The same config gate as the other ID method; skipped events get no ID and no status.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		try {	
		Object hierarchyInstanceIDValue = XPathFunctionsAndOperators.
				xsString_PreservingNull(
				(String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
							  "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							  String.class)
				);
		// Non-null results are converted with String.valueOf and null is kept as null.
		String hierarchyInstanceID = hierarchyInstanceIDValue == null ? null : String.valueOf(hierarchyInstanceIDValue);
		
		eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
		// A null stored value leads to a CWMRT0051E message and FAILED_ROOT_INSTANCE_ID_GETTING.
		if (eventInfoHolder.getHierarchyInstanceID() == null) {
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
					"ProductDataExchangeMModel",
					"ProductDataExchangeMModel",
					"2009-10-27T20:11:13Z",
					"ProductDataExchangeModuleModule",
					"ProductDataExchangeModuleModule",
					"ReplySTOPPED",
					"ReplySTOPPED", 					
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(),
					""
				});
			}
			// The message is built whatever the logging settings, with an empty final argument
			// since no exception occurred.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
				"ProductDataExchangeMModel",
				"ProductDataExchangeMModel",
				"2009-10-27T20:11:13Z",
				"ProductDataExchangeModuleModule",
				"ProductDataExchangeModuleModule",
				"ReplySTOPPED",
				"ReplySTOPPED", 					
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
				currentEvent.getEventDisplayKey(),
				""
			}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		}
		} catch (Throwable throwable) {
			// Exceptions follow the same path as in the first method: FINE stack trace, optional
			// SEVERE entry, then cause, message and status on the holder.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", throwable);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
					"ProductDataExchangeMModel",
					"ProductDataExchangeMModel",
					"2009-10-27T20:11:13Z",
					"ProductDataExchangeModuleModule",
					"ProductDataExchangeModuleModule",
					"ReplySTOPPED",
					"ReplySTOPPED", 					
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(),
					StringUtil.stringify(throwable)
				});
			}
			// Keeps the throwable on the holder so it is not lost when SEVERE logging is turned
			// off.
			eventInfoHolder.setFailureCausingException(throwable);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
				"ProductDataExchangeMModel",
				"ProductDataExchangeMModel",
				"2009-10-27T20:11:13Z",
				"ProductDataExchangeModuleModule",
				"ProductDataExchangeModuleModule",
				"ReplySTOPPED",
				"ReplySTOPPED", 					
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
				currentEvent.getEventDisplayKey(),
				StringUtil.stringify(throwable)
			}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sets the sequence index for the TERMINATED reply event, identical to the STOPPED version
	 * apart from the event name in the message arguments and the METHOD text.
	 */
	private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyTERMINATED_16(EventWrapper event,
			EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyTERMINATED_16";
		// Returns without setting anything when the config does not need a sequence index.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		try {	
		// Uses the same creationTime XPath and date-time conversion as the STOPPED method.
		Object sequenceIDValue = XPathFunctionsAndOperators.
				xsDateTime_PreservingNull(
				(String)event.getScalarValueOf(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							  "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							  String.class)
				);
		String sequenceID = sequenceIDValue == null ? null : String.valueOf(sequenceIDValue);
		
		eventInfoHolder.setEventSequenceIndex(sequenceID);
		// A null index leads to a CWMRT0052E message and FAILED_SEQUENCE_NUMBER_GETTING.
		if (eventInfoHolder.getEventSequenceIndex() == null) {
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
					"ProductDataExchangeMModel",
					"ProductDataExchangeMModel",
					"2009-10-27T20:11:13Z",
					"ProductDataExchangeModuleModule",
					"ProductDataExchangeModuleModule",
					"ReplyTERMINATED",
					"ReplyTERMINATED", 					
"ReplyTERMINATED/predefinedData/creationTime",
					event.getEventDisplayKey(),
					""
				});
			}
			// Built independently of the SEVERE check, so the holder always gets the message on
			// this path.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
				"ProductDataExchangeMModel",
				"ProductDataExchangeMModel",
				"2009-10-27T20:11:13Z",
				"ProductDataExchangeModuleModule",
				"ProductDataExchangeModuleModule",
				"ReplyTERMINATED",
				"ReplyTERMINATED", 					
"ReplyTERMINATED/predefinedData/creationTime",
				event.getEventDisplayKey(),
				""
			}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sequenceID);
		}
		} catch (Throwable throwable) {
			// Throwables are traced at FINE with their stack before the SEVERE entry is
			// considered.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", throwable);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
					"ProductDataExchangeMModel",
					"ProductDataExchangeMModel",
					"2009-10-27T20:11:13Z",
					"ProductDataExchangeModuleModule",
					"ProductDataExchangeModuleModule",
					"ReplyTERMINATED",
					"ReplyTERMINATED", 					
"ReplyTERMINATED/predefinedData/creationTime",
					event.getEventDisplayKey(),
					StringUtil.stringify(throwable)
				});
			}
			// The exception is recorded before the message and status, as in the other three
			// methods.
			eventInfoHolder.setFailureCausingException(throwable);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
				"ProductDataExchangeMModel",
				"ProductDataExchangeMModel",
				"2009-10-27T20:11:13Z",
				"ProductDataExchangeModuleModule",
				"ProductDataExchangeModuleModule",
				"ReplyTERMINATED",
				"ReplyTERMINATED", 					
"ReplyTERMINATED/predefinedData/creationTime",
				event.getEventDisplayKey(),
				StringUtil.stringify(throwable)
			}));
			// Ends with the same sequence failure status used on the null path.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

}
