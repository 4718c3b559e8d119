/*
 * Resolves the event sequence index and the root instance ID for five event types of one monitor
 * model, writing the results onto an EventInfoHolder. It relies on the inherited filter for the
 * config checks, the logger and the failure-reporting flag. Each event type has a getSequenceID
 * method and a getRootInstanceID method, numbered 30 to 34. The sequence methods store a null
 * index. On that null, or on any Throwable, they write a formatted CWMRT0052E detail message and
 * mark the holder FAILED_SEQUENCE_NUMBER_GETTING. The root ID methods only consult the config and
 * return without touching the holder.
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
 * Model specific handlers that resolve the event sequence index and the root
 * instance ID for specific event types. The event types handled here have no
 * attribute mapped to the sequence index, so the index resolves to null and
 * the lookup is reported as failed.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Stores the sequence index for the Aux Related Task Execution Update event and reports
	 * failure through the holder rather than by throwing, because every Throwable is caught.
	 * Callers must therefore read the holder's status afterwards. When
	 * needsEventSequenceIndex(config) is false, the method returns before touching the holder,
	 * leaving its index, message and status as they were.
	 */
	private void getSequenceID_MC_Step_Execution_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update_30(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Kept equal to the method name and passed to every log call so that records identify this
		// method.
		final String METHOD = "getSequenceID_MC_Step_Execution_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update_30";
		// Skipping here is not a failure, so no status or message is set when the config needs no
		// sequence index.
		if (!needsEventSequenceIndex(config))
			return;

		try {
			// obj holds no source value, so the ternary yields null, and toString is never called
			// on a missing value.
			Object obj = null;
			String eventSequenceIndex = (obj == null) ? null
					: obj.toString();
			// The index is stored before it is checked, so the holder carries the resolved value,
			// null included, whatever status follows.
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);

			// Reads the value back from the holder rather than the local, so the failure decision
			// follows what the holder reports for the value just set.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Both checks must pass for the SEVERE record: the logger level and the
				// reportFilterFailureInLog flag from the config. With the flag off, nothing is
				// logged at SEVERE, but the detail message and status below are still set.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					// There are ten arguments: the names in id and display form, an empty eighth
					// slot, the event's display key, and finally the failure text, which is empty
					// here because no exception occurred.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
							"CWMRT0052E",
							new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Related_Task_Execution","Related Task Execution","Aux_Related_Task_Execution_Update","Aux Related Task Execution Update","",event.getEventDisplayKey(),""});
				}
				
				// Uses the same key and arguments as the log record, formatted through
				// MessageFormat so that the holder gets a detail message even when logging is off.
				// For an event whose display key is K, the ninth argument is K and the tenth is
				// empty.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Related_Task_Execution","Related Task Execution","Aux_Related_Task_Execution_Update","Aux Related Task Execution Update","",event.getEventDisplayKey(),""));
				
				// This status is what marks the event as failed; it is set after the message, so
				// both are present once this returns.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// FINEST trace of the resolved value; with a null index, the concatenation prints
			// eventSequenceIndex=null.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(WsLevel.FINEST, getLoggerName(), METHOD,
								"eventSequenceIndex=" + eventSequenceIndex);
			}
		} catch (Throwable e) {
			// The full stack trace goes out only at FINE; the SEVERE record below carries just the
			// stringified exception.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				// Identical to the null-index record except for the last argument, which is
				// StringUtil.stringify(e) instead of an empty string.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E",
						new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Related_Task_Execution","Related Task Execution","Aux_Related_Task_Execution_Update","Aux Related Task Execution Update","",event.getEventDisplayKey(),StringUtil.stringify(e)});
			}
			// The Throwable is not rethrown, so recording it here is the only way the cause
			// reaches whoever reads the holder.
			eventInfoHolder.setFailureCausingException(e);
			
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Related_Task_Execution","Related Task Execution","Aux_Related_Task_Execution_Update","Aux Related Task Execution Update","",event.getEventDisplayKey(),StringUtil.stringify(e)));
			
			// The null-index path sets the same status, so status alone does not separate the two
			// cases; the failure-causing exception does.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Root instance ID hook for the same event type. Whatever needsHierarchyInstanceID(config)
	 * returns, it ends without setting anything on the holder, so the root instance ID stays as
	 * the caller left it.
	 */
	private void getRootInstanceID_MC_Step_Execution_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update_30(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getRootInstanceID_MC_Step_Execution_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update_30";
		if (!needsHierarchyInstanceID(config))
			return;
	}


	/**
	 * Same flow as method 30, with only the event-type names passed to CWMRT0052E changed to
	 * Process_Migration and Started. Worked case: with needsEventSequenceIndex true and
	 * reportFilterFailureInLog false, nothing is logged at SEVERE. The holder still ends with a
	 * null index, a detail message naming Process Migration and Started, and status
	 * FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_Process_Migration_IE_Started_31(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Process_Migration_IE_Started_31";
		if (!needsEventSequenceIndex(config))
			return;

		try {
			// The source is null again, so the catch block below is reached only if one of the
			// holder, logger, message or event calls in this block throws.
			Object obj = null;
			String eventSequenceIndex = (obj == null) ? null
					: obj.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);

			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
							"CWMRT0052E",
							new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Migration","Process Migration","Started","Started","",event.getEventDisplayKey(),""});
				}
				
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Migration","Process Migration","Started","Started","",event.getEventDisplayKey(),""));
				
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(WsLevel.FINEST, getLoggerName(), METHOD,
								"eventSequenceIndex=" + eventSequenceIndex);
			}
		} catch (Throwable e) {
			// A throw from a call made after setStatus, such as the FINEST trace, also lands here
			// and overwrites the detail message with the exception variant.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E",
						new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Migration","Process Migration","Started","Started","",event.getEventDisplayKey(),StringUtil.stringify(e)});
			}
			eventInfoHolder.setFailureCausingException(e);
			
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Migration","Process Migration","Started","Started","",event.getEventDisplayKey(),StringUtil.stringify(e)));
			
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Returns after the needsHierarchyInstanceID check without reading currentEvent or writing to
	 * the holder.
	 */
	private void getRootInstanceID_MC_Process_Migration_IE_Started_31(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getRootInstanceID_MC_Process_Migration_IE_Started_31";
		if (!needsHierarchyInstanceID(config))
			return;
	}


	/**
	 * Mirrors the Started handler with the event name Completed. Only the message arguments
	 * differ, so a change to the failure handling has to be repeated in all five sequence methods
	 * to keep their holder states consistent.
	 */
	private void getSequenceID_MC_Process_Migration_IE_Completed_32(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Process_Migration_IE_Completed_32";
		if (!needsEventSequenceIndex(config))
			return;

		try {
			Object obj = null;
			String eventSequenceIndex = (obj == null) ? null
					: obj.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);

			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
							"CWMRT0052E",
							new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Migration","Process Migration","Completed","Completed","",event.getEventDisplayKey(),""});
				}
				
				// The event name appears twice, as Completed and Completed, because its id and
				// display forms coincide.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Migration","Process Migration","Completed","Completed","",event.getEventDisplayKey(),""));
				
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(WsLevel.FINEST, getLoggerName(), METHOD,
								"eventSequenceIndex=" + eventSequenceIndex);
			}
		} catch (Throwable e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E",
						new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Migration","Process Migration","Completed","Completed","",event.getEventDisplayKey(),StringUtil.stringify(e)});
			}
			eventInfoHolder.setFailureCausingException(e);
			
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Migration","Process Migration","Completed","Completed","",event.getEventDisplayKey(),StringUtil.stringify(e)));
			
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Root instance ID hook for Process Migration Completed; after the config check it leaves the
	 * holder unchanged.
	 */
	private void getRootInstanceID_MC_Process_Migration_IE_Completed_32(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getRootInstanceID_MC_Process_Migration_IE_Completed_32";
		if (!needsHierarchyInstanceID(config))
			return;
	}


	/**
	 * Sequence index handler for the Process Version Detected event, with Process_Version and
	 * Detected in the CWMRT0052E arguments. Otherwise it follows the same steps and order as the
	 * other sequence methods.
	 */
	private void getSequenceID_MC_Process_Version_IE_Detected_33(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Process_Version_IE_Detected_33";
		if (!needsEventSequenceIndex(config))
			return;

		try {
			Object obj = null;
			String eventSequenceIndex = (obj == null) ? null
					: obj.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);

			// A non-null index would skip straight to the FINEST trace and leave the status
			// untouched; with the null stored above, this branch is taken.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
							"CWMRT0052E",
							new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Version","Process Version","Detected","Detected","",event.getEventDisplayKey(),""});
				}
				
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Version","Process Version","Detected","Detected","",event.getEventDisplayKey(),""));
				
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(WsLevel.FINEST, getLoggerName(), METHOD,
								"eventSequenceIndex=" + eventSequenceIndex);
			}
		} catch (Throwable e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E",
						new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Version","Process Version","Detected","Detected","",event.getEventDisplayKey(),StringUtil.stringify(e)});
			}
			eventInfoHolder.setFailureCausingException(e);
			
			// StringUtil.stringify(e) is evaluated again here, so the log record and the detail
			// message each get their own rendering of the exception.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Process_Version","Process Version","Detected","Detected","",event.getEventDisplayKey(),StringUtil.stringify(e)));
			
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Root instance ID hook for Process Version Detected; it returns after the config check with
	 * nothing written.
	 */
	private void getRootInstanceID_MC_Process_Version_IE_Detected_33(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getRootInstanceID_MC_Process_Version_IE_Detected_33";
		if (!needsHierarchyInstanceID(config))
			return;
	}


	/**
	 * Sequence handler for Variable Definition Accessed. As in every handler here, the eighth
	 * argument is an empty string in both the log record and the detail message.
	 */
	private void getSequenceID_MC_Variable_Definition_IE_Accessed_34(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Variable_Definition_IE_Accessed_34";
		if (!needsEventSequenceIndex(config))
			return;

		try {
			Object obj = null;
			String eventSequenceIndex = (obj == null) ? null
					: obj.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);

			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
							"CWMRT0052E",
							new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Variable_Definition","Variable Definition","Accessed","Accessed","",event.getEventDisplayKey(),""});
				}
				
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Variable_Definition","Variable Definition","Accessed","Accessed","",event.getEventDisplayKey(),""));
				
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(WsLevel.FINEST, getLoggerName(), METHOD,
								"eventSequenceIndex=" + eventSequenceIndex);
			}
		} catch (Throwable e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E",
						new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Variable_Definition","Variable Definition","Accessed","Accessed","",event.getEventDisplayKey(),StringUtil.stringify(e)});
			}
			// The exception is recorded before the detail message and status, so all three are set
			// together once the catch block completes.
			eventInfoHolder.setFailureCausingException(e);
			
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Variable_Definition","Variable Definition","Accessed","Accessed","",event.getEventDisplayKey(),StringUtil.stringify(e)));
			
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Root instance ID hook for Variable Definition Accessed; like the other four, it consults
	 * needsHierarchyInstanceID and returns without changing the holder.
	 */
	private void getRootInstanceID_MC_Variable_Definition_IE_Accessed_34(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getRootInstanceID_MC_Variable_Definition_IE_Accessed_34";
		if (!needsHierarchyInstanceID(config))
			return;
	}
}
