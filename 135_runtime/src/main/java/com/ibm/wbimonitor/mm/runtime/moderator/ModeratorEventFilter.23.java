/*
 * Holds pairs of private helpers for the moderator event filter, numbered 10 to 14. In each pair,
 * a getSequenceID_ method records an event sequence index in an EventInfoHolder, and a
 * getRootInstanceID_ method is gated on needsHierarchyInstanceID. Every helper first asks an
 * inherited config check whether its work is needed and returns at once if not. The helpers return
 * nothing, so their outcome reaches callers only through the shared EventInfoHolder: sequence
 * index, status, detailed message and, when something is thrown, the causing exception. SEVERE
 * logging depends on the logger level and reportFilterFailureInLog(config), but the holder is
 * updated whichever way those checks go.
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
 * Extends the base filter of the same simple name in the server moderator util package. getLogger,
 * getLoggerName, needsEventSequenceIndex, needsHierarchyInstanceID and reportFilterFailureInLog
 * are not declared here, so every call to them resolves through that superclass chain.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the sequence index for pair 10 and, when no index results or anything is thrown, marks
	 * the holder FAILED_SEQUENCE_NUMBER_GETTING with a CWMRT0052E detailed message. Its arguments
	 * 3 to 6 name the Potential Owners History step and the Aux_Report_Potential_Owners event.
	 */
	private void getSequenceID_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners_10(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source-method name to every logp call below, so trace and SEVERE records
		// point at this helper; it must track the method name if that changes.
		final String METHOD = "getSequenceID_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners_10";

		// The do/while(false) runs exactly once; break jumps past the block, giving an early exit
		// without a second return point.
		do { // for code block skipping
			// When the config does not need a sequence index, the holder is left untouched: no
			// index, status or message is written.
			if (!needsEventSequenceIndex(config))
				break;

			// Everything from storing the index to the trace line is guarded, so a Throwable from
			// the holder, the logger or message formatting lands in the catch below.
			try {
				// sequenceID is fixed to null here. Through the ternary, a value such as the
				// Integer 7 would become the String "7", while null stays null rather than
				// becoming the text "null".
				Object sequenceID = null;
				String eventSequenceIndex = sequenceID == null ? null : "" + sequenceID;
				// The index is stored before it is checked, so the holder carries the null even
				// when the failure branch follows.
				eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
				// The test reads the value back from the holder rather than the local variable, so
				// the failure branch follows whatever the holder reports after the store.
				if (eventInfoHolder.getEventSequenceIndex() == null) {
					// isLoggable is checked first, so the config lookup and the argument array are
					// skipped whenever SEVERE is disabled.
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						// Arguments 0 to 9 fill the message's numbered placeholders; argument 8 is
						// the only one taken from the event, via getEventDisplayKey().
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
							"Global_Process_Monitor", // 0
							"Global Process Monitor", // 1
							"2010-04-28T00:00:00Z", // 2
							"Process_Execution_Step_Potential_Owners_History", // 3
							"Potential Owners History", // 4
							"Aux_Report_Potential_Owners", // 5
							"Aux Report Potential Owners", // 6
							"", // 7
							event.getEventDisplayKey(), // 8
							"" // 9
						});
					}
					// The detailed message is stored even when logging was skipped. It uses the
					// same ten arguments as the log call, so a logged record and the holder's text
					// agree.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
						"Global_Process_Monitor", // 0
						"Global Process Monitor", // 1
						"2010-04-28T00:00:00Z", // 2
						"Process_Execution_Step_Potential_Owners_History", // 3
						"Potential Owners History", // 4
						"Aux_Report_Potential_Owners", // 5
						"Aux Report Potential Owners", // 6
						"", // 7
						event.getEventDisplayKey(), // 8
						""  // 9
					}));
					// Once set, this status is what marks the event as failed. Nothing later in
					// the try clears it.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
				// Runs on both the success and the failure path. With the null index from this
				// method, string concatenation yields the trace text "eventSequenceIndex=null".
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
			} catch (Throwable e) {
				// The full stack goes only to the FINE trace; the SEVERE record below carries just
				// the stringified exception.
				if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
				// Same gating as the non-exception branch, but argument 9 now carries
				// StringUtil.stringify(e), so the cause appears in the message.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
						"Global_Process_Monitor", // 0
						"Global Process Monitor", // 1
						"2010-04-28T00:00:00Z", // 2
						"Process_Execution_Step_Potential_Owners_History", // 3
						"Potential Owners History", // 4
						"Aux_Report_Potential_Owners", // 5
						"Aux Report Potential Owners", // 6
						"", // 7
						event.getEventDisplayKey(), // 8
						StringUtil.stringify(e) // 9
					});
				}
				// Keeps the Throwable itself on the holder, alongside the text form placed in the
				// message.
				eventInfoHolder.setFailureCausingException(e);
				// Replaces any detailed message written earlier in the try, so the stored text
				// describes the exception. These calls are outside any try, so a Throwable raised
				// here propagates to the caller.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
					"Global_Process_Monitor", // 0
					"Global Process Monitor", // 1
					"2010-04-28T00:00:00Z", // 2
					"Process_Execution_Step_Potential_Owners_History", // 3
					"Potential Owners History", // 4
					"Aux_Report_Potential_Owners", // 5
					"Aux Report Potential Owners", // 6
					"", // 7
					event.getEventDisplayKey(), // 8
					StringUtil.stringify(e) // 9
				}));
				// Reached whether the Throwable came before or after the non-exception failure
				// branch had already set this status, so the final status is the same either way.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		} while (false);
	}

	/**
	 * Root-instance helper for pair 10. It only consults needsHierarchyInstanceID(config); on
	 * either outcome it returns without reading currentEvent or writing eventInfoHolder.
	 */
	private void getRootInstanceID_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners_10(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		// Declared for the helper's own name but not referenced by any statement in the body.
		final String METHOD = "getRootInstanceID_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners_10";

		do { // for code block skipping
			// The break and falling off the end of the block lead to the same place, since nothing
			// follows the guard.
			if (!needsHierarchyInstanceID(config))
				break;

		} while (false);
	}

	/**
	 * Sequence-index helper for pair 11, for the Work Item Update History step and the
	 * Aux_Report_Work_Item_Update event. Its flow, gating and holder updates mirror the pair-10
	 * helper; only arguments 3 to 6 and METHOD differ.
	 */
	private void getSequenceID_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_11(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_11";

		do { // for code block skipping
			// When needsEventSequenceIndex is false, the holder's existing index, status and
			// message stay as they were.
			if (!needsEventSequenceIndex(config))
				break;

			try {
				// As in pair 10, the null source means the stored index is null and the failure
				// branch depends only on what the holder returns.
				Object sequenceID = null;
				String eventSequenceIndex = sequenceID == null ? null : "" + sequenceID;
				eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
				if (eventInfoHolder.getEventSequenceIndex() == null) {
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
							"Global_Process_Monitor", // 0
							"Global Process Monitor", // 1
							"2010-04-28T00:00:00Z", // 2
							"Process_Execution_Step_Work_Item_Update_History", // 3
							"Work Item Update History", // 4
							"Aux_Report_Work_Item_Update", // 5
							"Aux Report Work Item Update", // 6
							"", // 7
							event.getEventDisplayKey(), // 8
							"" // 9
						});
					}
					// Stored regardless of the SEVERE log gate; argument 8 again comes from the
					// event's display key.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
						"Global_Process_Monitor", // 0
						"Global Process Monitor", // 1
						"2010-04-28T00:00:00Z", // 2
						"Process_Execution_Step_Work_Item_Update_History", // 3
						"Work Item Update History", // 4
						"Aux_Report_Work_Item_Update", // 5
						"Aux Report Work Item Update", // 6
						"", // 7
						event.getEventDisplayKey(), // 8
						""  // 9
					}));
					// Marks this event's holder as failed in sequence-number retrieval.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
				// The trace prints the local value, not the holder's, after any failure handling
				// above.
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
			} catch (Throwable e) {
				if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The catch path differs from the try path only in argument 9 and in recording
					// the exception.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
						"Global_Process_Monitor", // 0
						"Global Process Monitor", // 1
						"2010-04-28T00:00:00Z", // 2
						"Process_Execution_Step_Work_Item_Update_History", // 3
						"Work Item Update History", // 4
						"Aux_Report_Work_Item_Update", // 5
						"Aux Report Work Item Update", // 6
						"", // 7
						event.getEventDisplayKey(), // 8
						StringUtil.stringify(e) // 9
					});
				}
				// The failure-causing exception is set before the message is formatted, so it is
				// on the holder even if formatting then throws.
				eventInfoHolder.setFailureCausingException(e);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
					"Global_Process_Monitor", // 0
					"Global Process Monitor", // 1
					"2010-04-28T00:00:00Z", // 2
					"Process_Execution_Step_Work_Item_Update_History", // 3
					"Work Item Update History", // 4
					"Aux_Report_Work_Item_Update", // 5
					"Aux Report Work Item Update", // 6
					"", // 7
					event.getEventDisplayKey(), // 8
					StringUtil.stringify(e) // 9
				}));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		} while (false);
	}

	/**
	 * Root-instance helper for pair 11; the hierarchy check is its only call, and it returns with
	 * its arguments unchanged.
	 */
	private void getRootInstanceID_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_11(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_11";

		do { // for code block skipping
			if (!needsHierarchyInstanceID(config))
				break;

		} while (false);
	}

	/**
	 * Sequence-index helper for pair 12, for the Escalation History step and the
	 * Aux_Report_Escalation event, following the same steps as the other sequence helpers.
	 */
	private void getSequenceID_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation_12(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation_12";

		do { // for code block skipping
			// The guard keeps all holder writes behind needsEventSequenceIndex(config).
			if (!needsEventSequenceIndex(config))
				break;

			try {
				Object sequenceID = null;
				String eventSequenceIndex = sequenceID == null ? null : "" + sequenceID;
				// The store happens before any logging, so the holder's index is set even if a
				// later logging call throws.
				eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
				if (eventInfoHolder.getEventSequenceIndex() == null) {
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
							"Global_Process_Monitor", // 0
							"Global Process Monitor", // 1
							"2010-04-28T00:00:00Z", // 2
							"Process_Execution_Step_Escalation_History", // 3
							"Escalation History", // 4
							"Aux_Report_Escalation", // 5
							"Aux Report Escalation", // 6
							"", // 7
							event.getEventDisplayKey(), // 8
							"" // 9
						});
					}
					// The holder message is formatted with MessageFormat from the resolved
					// CWMRT0052E text, independent of logger configuration.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
						"Global_Process_Monitor", // 0
						"Global Process Monitor", // 1
						"2010-04-28T00:00:00Z", // 2
						"Process_Execution_Step_Escalation_History", // 3
						"Escalation History", // 4
						"Aux_Report_Escalation", // 5
						"Aux Report Escalation", // 6
						"", // 7
						event.getEventDisplayKey(), // 8
						""  // 9
					}));
					// Status written on the non-exception failure path.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
			} catch (Throwable e) {
				if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// Exception text goes into argument 9 for both the log record and the stored
					// message.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
						"Global_Process_Monitor", // 0
						"Global Process Monitor", // 1
						"2010-04-28T00:00:00Z", // 2
						"Process_Execution_Step_Escalation_History", // 3
						"Escalation History", // 4
						"Aux_Report_Escalation", // 5
						"Aux Report Escalation", // 6
						"", // 7
						event.getEventDisplayKey(), // 8
						StringUtil.stringify(e) // 9
					});
				}
				eventInfoHolder.setFailureCausingException(e);
				// Overwrites any message set earlier in this call.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
					"Global_Process_Monitor", // 0
					"Global Process Monitor", // 1
					"2010-04-28T00:00:00Z", // 2
					"Process_Execution_Step_Escalation_History", // 3
					"Escalation History", // 4
					"Aux_Report_Escalation", // 5
					"Aux Report Escalation", // 6
					"", // 7
					event.getEventDisplayKey(), // 8
					StringUtil.stringify(e) // 9
				}));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		} while (false);
	}

	/**
	 * Root-instance helper for pair 12; with the guard as its only statement, its only effect is
	 * whatever needsHierarchyInstanceID does.
	 */
	private void getRootInstanceID_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation_12(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation_12";

		do { // for code block skipping
			if (!needsHierarchyInstanceID(config))
				break;

		} while (false);
	}

	/**
	 * Sequence-index helper for pair 13, for the Related Task Execution step and the
	 * Aux_Related_Task_Execution_Update event. Arguments 3 to 6 carry those names into both the
	 * log and the holder message.
	 */
	private void getSequenceID_MC_Process_Execution_Step_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update_13(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Process_Execution_Step_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update_13";

		do { // for code block skipping
			// The same config gate as the other sequence helpers.
			if (!needsEventSequenceIndex(config))
				break;

			try {
				Object sequenceID = null;
				String eventSequenceIndex = sequenceID == null ? null : "" + sequenceID;
				eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
				// Checks what the holder now holds.
				if (eventInfoHolder.getEventSequenceIndex() == null) {
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
							"Global_Process_Monitor", // 0
							"Global Process Monitor", // 1
							"2010-04-28T00:00:00Z", // 2
							"Process_Execution_Step_Related_Task_Execution", // 3
							"Related Task Execution", // 4
							"Aux_Related_Task_Execution_Update", // 5
							"Aux Related Task Execution Update", // 6
							"", // 7
							event.getEventDisplayKey(), // 8
							"" // 9
						});
					}
					// The message text follows the holder's outcome, not the logging decision.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
						"Global_Process_Monitor", // 0
						"Global Process Monitor", // 1
						"2010-04-28T00:00:00Z", // 2
						"Process_Execution_Step_Related_Task_Execution", // 3
						"Related Task Execution", // 4
						"Aux_Related_Task_Execution_Update", // 5
						"Aux Related Task Execution Update", // 6
						"", // 7
						event.getEventDisplayKey(), // 8
						""  // 9
					}));
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
			} catch (Throwable e) {
				if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// Logged only when SEVERE is enabled and reportFilterFailureInLog(config)
					// allows it.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
						"Global_Process_Monitor", // 0
						"Global Process Monitor", // 1
						"2010-04-28T00:00:00Z", // 2
						"Process_Execution_Step_Related_Task_Execution", // 3
						"Related Task Execution", // 4
						"Aux_Related_Task_Execution_Update", // 5
						"Aux Related Task Execution Update", // 6
						"", // 7
						event.getEventDisplayKey(), // 8
						StringUtil.stringify(e) // 9
					});
				}
				eventInfoHolder.setFailureCausingException(e);
				// Formatting here runs outside any try, so a Throwable from it leaves the method.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
					"Global_Process_Monitor", // 0
					"Global Process Monitor", // 1
					"2010-04-28T00:00:00Z", // 2
					"Process_Execution_Step_Related_Task_Execution", // 3
					"Related Task Execution", // 4
					"Aux_Related_Task_Execution_Update", // 5
					"Aux Related Task Execution Update", // 6
					"", // 7
					event.getEventDisplayKey(), // 8
					StringUtil.stringify(e) // 9
				}));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		} while (false);
	}

	/**
	 * Root-instance helper for pair 13; it leaves currentEvent and eventInfoHolder unchanged on
	 * both paths.
	 */
	private void getRootInstanceID_MC_Process_Execution_Step_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update_13(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Process_Execution_Step_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update_13";

		do { // for code block skipping
			if (!needsHierarchyInstanceID(config))
				break;

		} while (false);
	}

	/**
	 * Sequence-index helper for pair 14, for the Process_Execution_Variable step and the Accessed
	 * event. Here the event's name and display text in arguments 5 and 6 are the same string.
	 */
	private void getSequenceID_MC_Process_Execution_Variable_IE_Accessed_14(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Process_Execution_Variable_IE_Accessed_14";

		do { // for code block skipping
			// Skips the whole body when no sequence index is needed.
			if (!needsEventSequenceIndex(config))
				break;

			try {
				Object sequenceID = null;
				String eventSequenceIndex = sequenceID == null ? null : "" + sequenceID;
				// Same store-then-check order as the other helpers.
				eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
				if (eventInfoHolder.getEventSequenceIndex() == null) {
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
							"Global_Process_Monitor", // 0
							"Global Process Monitor", // 1
							"2010-04-28T00:00:00Z", // 2
							"Process_Execution_Variable", // 3
							"Process Execution Variable", // 4
							"Accessed", // 5
							"Accessed", // 6
							"", // 7
							event.getEventDisplayKey(), // 8
							"" // 9
						});
					}
					// The stored message carries the same argument values as the SEVERE record
					// above it.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
						"Global_Process_Monitor", // 0
						"Global Process Monitor", // 1
						"2010-04-28T00:00:00Z", // 2
						"Process_Execution_Variable", // 3
						"Process Execution Variable", // 4
						"Accessed", // 5
						"Accessed", // 6
						"", // 7
						event.getEventDisplayKey(), // 8
						""  // 9
					}));
					// The failure status for pair 14's non-exception path.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
				// FINEST output shows the computed local index for this helper.
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
			} catch (Throwable e) {
				if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// Argument 9 holds the stringified Throwable for pair 14's failures.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
						"Global_Process_Monitor", // 0
						"Global Process Monitor", // 1
						"2010-04-28T00:00:00Z", // 2
						"Process_Execution_Variable", // 3
						"Process Execution Variable", // 4
						"Accessed", // 5
						"Accessed", // 6
						"", // 7
						event.getEventDisplayKey(), // 8
						StringUtil.stringify(e) // 9
					});
				}
				// Records the cause before the message and status are updated.
				eventInfoHolder.setFailureCausingException(e);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
					"Global_Process_Monitor", // 0
					"Global Process Monitor", // 1
					"2010-04-28T00:00:00Z", // 2
					"Process_Execution_Variable", // 3
					"Process Execution Variable", // 4
					"Accessed", // 5
					"Accessed", // 6
					"", // 7
					event.getEventDisplayKey(), // 8
					StringUtil.stringify(e) // 9
				}));
				// Ends the catch path with the same status as the non-exception failure.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		} while (false);
	}

	/**
	 * Root-instance helper for pair 14, the last in this class; like the others, it contains only
	 * the needsHierarchyInstanceID guard.
	 */
	private void getRootInstanceID_MC_Process_Execution_Variable_IE_Accessed_14(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Process_Execution_Variable_IE_Accessed_14";

		do { // for code block skipping
			if (!needsHierarchyInstanceID(config))
				break;

		} while (false);
	}

}
