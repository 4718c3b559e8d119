/*
 * Handles five events, each named by the identifier strings it puts into its messages, and gives
 * each one a pair of private hooks that work on an EventInfoHolder. The sequence hook first asks
 * the inherited configuration check whether a sequence index is wanted. It then stores the index
 * in the holder. If the index comes back null or anything is thrown, it marks the holder with a
 * failure status and a formatted detailed message. SEVERE output needs both the logger level and
 * reportFilterFailureInLog to allow it, while the holder is updated either way. The root-instance
 * hooks only run their own configuration check and leave the holder unchanged.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Declares no fields of its own. Every helper it calls comes from the parent filter class that has
 * the same simple name: getLogger, getLoggerName, needsEventSequenceIndex,
 * needsHierarchyInstanceID and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter  {
	
	/**
	 * Fills the holder's sequence index for the Process_Execution_Migration / Completed event. It
	 * returns at once, leaving the holder as it was, when the configuration does not need a
	 * sequence index.
	 */
	private void getSequenceID_MC_Process_Execution_Migration_IE_Completed_20 
			(com.ibm.wbimonitor.server.common.EventWrapper event, 
					com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder,
					com.ibm.wbimonitor.server.common.Config config) {
		// This name is passed to every logp call so that the log records name this hook as their
		// source.
		final String METHOD = "getSequenceID_MC_Process_Execution_Migration_IE_Completed_20";

		if (!needsEventSequenceIndex(config)) return;

		try {
			// Nothing is read from the event here, so this local stays null and the ternary below
			// gives null.
			Object sequenceIndex = null;
			
			// A non-null value would be turned into text by string concatenation, so an Integer 7
			// would become "7". Null is kept as null rather than becoming the text "null".
			final String eventSequenceIndex = (sequenceIndex == null) ? null : ""+sequenceIndex;
			
			// The value is stored before the check, so the holder carries it even when the failure
			// branch runs next.
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			
			// Tests the value as the holder reports it back. Since the index computed above is
			// null, this branch runs on every call that gets past the configuration check.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
			     // SEVERE logging needs both the logger level and the configuration's
			     // reportFilterFailureInLog flag. The holder's detailed message below is set
			     // whether or not this log happens.
			     if (getLogger().isLoggable(WsLevel.SEVERE)
			    		 && reportFilterFailureInLog(config)) {
			    	// Produce a full message with the context of this event
			    	 LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
		    					"CWMRT0052E",
		    					new Object[] {
		    						"Global_Process_Monitor", 
		    						"Global Process Monitor", 
		    						"2010-04-28T00:00:00Z", 
		    						"Process_Execution_Migration", 
		    						"Process Execution Migration", 
		    						"Completed", 
		    						"Completed", 
		    						"",
		    						event.getEventDisplayKey(), 
		    						""
		    					});
			     }
			     
			     // MessageFormat.format fills the resolved pattern's placeholders by position with
			     // the ten arguments just logged. These are identifier and display-name pairs, a
			     // fixed timestamp string, an empty slot, the event's display key and an empty
			     // failure text, since no exception is involved.
			     eventInfoHolder.setDetailedMessage(MessageFormat.format(
			    		 RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
			    					"Global_Process_Monitor", 
		    						"Global Process Monitor", 
		    						"2010-04-28T00:00:00Z", 
		    						"Process_Execution_Migration", 
		    						"Process Execution Migration", 
		    						"Completed", 
		    						"Completed", 
		    						"",
		    						event.getEventDisplayKey(), 
		    						""
			     ));
			     
			     // The status is set last. It is what marks this event as a failed sequence-number
			     // lookup, while the detailed message only explains it.
			     eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// With a null index, string concatenation writes "eventSequenceIndex=null" at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
						"eventSequenceIndex="+eventSequenceIndex);
			}

		} catch (Throwable t) {
			// Catching Throwable means Errors as well as Exceptions end here instead of leaving
			// the method. The full stack is written only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, 
						"stack", t);
			}
			
			// Uses the same SEVERE gating as the null branch, but the tenth argument now carries
			// StringUtil.stringify(t) instead of an empty string.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				
				// Produce a full message with the context of this event
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
					"CWMRT0052E",
					new Object[] {
						"Global_Process_Monitor", 
	 					"Global Process Monitor", 
						"2010-04-28T00:00:00Z", 
						"Process_Execution_Migration", 
						"Process Execution Migration", 
						"Completed", 
						"Completed", 
						"",
						event.getEventDisplayKey(), 
						StringUtil.stringify(t)
					});
			}
			
			// Keeps the throwable on the holder, so the cause travels with it alongside the
			// formatted text.
			eventInfoHolder.setFailureCausingException(t);
			// Built from the same ten arguments as the SEVERE log, so the holder's text matches
			// that log line even when logging is turned off.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(
					"CWMRT0052E"), 
					"Global_Process_Monitor", 
 					"Global Process Monitor", 
					"2010-04-28T00:00:00Z", 
					"Process_Execution_Migration", 
					"Process Execution Migration", 
					"Completed", 
					"Completed", 
					"",
					event.getEventDisplayKey(), 
					StringUtil.stringify(t)));
			
			// Both failure paths end in this same status. Only the failure-causing exception, set
			// in this path alone, tells a thrown failure apart from a null index.
			eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Checks needsHierarchyInstanceID and returns whatever the answer. The event, the holder and
	 * METHOD are not used, so the holder keeps whatever it already had.
	 */
	private void getRootInstanceID_MC_Process_Execution_Migration_IE_Completed_20 
			(com.ibm.wbimonitor.server.common.EventWrapper currentEvent, 
					com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder,
					com.ibm.wbimonitor.server.common.Config config) {
		final String METHOD = "getRootInstanceID_MC_Process_Execution_Migration_IE_Completed_20";

		if (!needsHierarchyInstanceID(config)) return;
	}

	/**
	 * Runs the same steps as the Completed hook above, for the Step_Definition / Exists event.
	 * Only the identifier and display-name strings in its messages differ.
	 */
	private void getSequenceID_MC_Step_Definition_IE_Exists_21 
			(com.ibm.wbimonitor.server.common.EventWrapper event, 
					com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder,
					com.ibm.wbimonitor.server.common.Config config) {
		final String METHOD = "getSequenceID_MC_Step_Definition_IE_Exists_21";

		// A false answer skips everything below, so no status or message is set and no exception
		// is recorded.
		if (!needsEventSequenceIndex(config)) return;

		try {
			Object sequenceIndex = null;
			
			final String eventSequenceIndex = (sequenceIndex == null) ? null : ""+sequenceIndex;
			
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			
			// The local index is null, so whenever the configuration asks for a sequence index,
			// this event ends with a failure status.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
			     if (getLogger().isLoggable(WsLevel.SEVERE)
			    		 && reportFilterFailureInLog(config)) {
			    	// Produce a full message with the context of this event
			    	 LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
		    					"CWMRT0052E",
		    					new Object[] {
		    						"Global_Process_Monitor", 
		    						"Global Process Monitor", 
		    						"2010-04-28T00:00:00Z", 
		    						"Step_Definition", 
		    						"Step Definition", 
		    						"Exists", 
		    						"Exists", 
		    						"",
		    						event.getEventDisplayKey(), 
		    						""
		    					});
			     }
			     
			     // The last argument is empty here; only the catch path below puts exception text
			     // into the tenth slot.
			     eventInfoHolder.setDetailedMessage(MessageFormat.format(
			    		 RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
			    					"Global_Process_Monitor", 
		    						"Global Process Monitor", 
		    						"2010-04-28T00:00:00Z", 
		    						"Step_Definition", 
		    						"Step Definition", 
		    						"Exists", 
		    						"Exists", 
		    						"",
		    						event.getEventDisplayKey(), 
		    						""
			     ));
			     
			     eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
						"eventSequenceIndex="+eventSequenceIndex);
			}

		} catch (Throwable t) {
			// FINE is checked separately from SEVERE, so a stack trace can appear without the
			// summary message, or the other way round.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, 
						"stack", t);
			}
			
			// Places the throwable's text in the tenth argument. When logging is off, only the
			// holder's detailed message records it.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				
				// Produce a full message with the context of this event
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
					"CWMRT0052E",
					new Object[] {
						"Global_Process_Monitor", 
	 					"Global Process Monitor", 
						"2010-04-28T00:00:00Z", 
						"Step_Definition", 
						"Step Definition", 
						"Exists", 
						"Exists", 
						"",
						event.getEventDisplayKey(), 
						StringUtil.stringify(t)
					});
			}
			
			// The exception is recorded before the message and status, so all three are set
			// together by the time the method returns.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(
					"CWMRT0052E"), 
					"Global_Process_Monitor", 
 					"Global Process Monitor", 
					"2010-04-28T00:00:00Z", 
					"Step_Definition", 
					"Step Definition", 
					"Exists", 
					"Exists", 
					"",
					event.getEventDisplayKey(), 
					StringUtil.stringify(t)));
			
			eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Runs only the configuration check and returns with no change to the holder, whether the
	 * check passes or not.
	 */
	private void getRootInstanceID_MC_Step_Definition_IE_Exists_21 
			(com.ibm.wbimonitor.server.common.EventWrapper currentEvent, 
					com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder,
					com.ibm.wbimonitor.server.common.Config config) {
		final String METHOD = "getRootInstanceID_MC_Step_Definition_IE_Exists_21";

		if (!needsHierarchyInstanceID(config)) return;
	}

	/**
	 * Sequence hook for the Step_Execution / State_Changed event. Its messages carry
	 * "State_Changed" as the identifier and "State Changed" as the display name.
	 */
	private void getSequenceID_MC_Step_Execution_IE_State_Changed_22 
			(com.ibm.wbimonitor.server.common.EventWrapper event, 
					com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder,
					com.ibm.wbimonitor.server.common.Config config) {
		final String METHOD = "getSequenceID_MC_Step_Execution_IE_State_Changed_22";

		if (!needsEventSequenceIndex(config)) return;

		try {
			Object sequenceIndex = null;
			
			final String eventSequenceIndex = (sequenceIndex == null) ? null : ""+sequenceIndex;
			
			// The holder gets null here, which the next check turns into a failure status.
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			
			if (eventInfoHolder.getEventSequenceIndex() == null) {
			     if (getLogger().isLoggable(WsLevel.SEVERE)
			    		 && reportFilterFailureInLog(config)) {
			    	// Produce a full message with the context of this event
			    	 LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
		    					"CWMRT0052E",
		    					new Object[] {
		    						"Global_Process_Monitor", 
		    						"Global Process Monitor", 
		    						"2010-04-28T00:00:00Z", 
		    						"Step_Execution", 
		    						"Step Execution", 
		    						"State_Changed", 
		    						"State Changed", 
		    						"",
		    						event.getEventDisplayKey(), 
		    						""
		    					});
			     }
			     
			     // Resolves the message pattern by key on each failure, then formats it with this
			     // event's strings and an empty failure text.
			     eventInfoHolder.setDetailedMessage(MessageFormat.format(
			    		 RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
			    					"Global_Process_Monitor", 
		    						"Global Process Monitor", 
		    						"2010-04-28T00:00:00Z", 
		    						"Step_Execution", 
		    						"Step Execution", 
		    						"State_Changed", 
		    						"State Changed", 
		    						"",
		    						event.getEventDisplayKey(), 
		    						""
			     ));
			     
			     eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
						"eventSequenceIndex="+eventSequenceIndex);
			}

		} catch (Throwable t) {
			// Any throwable from the steps above, including one raised while logging, lands here.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, 
						"stack", t);
			}
			
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				
				// Produce a full message with the context of this event
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
					"CWMRT0052E",
					new Object[] {
						"Global_Process_Monitor", 
	 					"Global Process Monitor", 
						"2010-04-28T00:00:00Z", 
						"Step_Execution", 
						"Step Execution", 
						"State_Changed", 
						"State Changed", 
						"",
						event.getEventDisplayKey(), 
						StringUtil.stringify(t)
					});
			}
			
			eventInfoHolder.setFailureCausingException(t);
			// Same message as the SEVERE log, with StringUtil.stringify(t) as its last argument.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(
					"CWMRT0052E"), 
					"Global_Process_Monitor", 
 					"Global Process Monitor", 
					"2010-04-28T00:00:00Z", 
					"Step_Execution", 
					"Step Execution", 
					"State_Changed", 
					"State Changed", 
					"",
					event.getEventDisplayKey(), 
					StringUtil.stringify(t)));
			
			eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Ends after the configuration check in both outcomes, so calling it has no effect on the
	 * holder.
	 */
	private void getRootInstanceID_MC_Step_Execution_IE_State_Changed_22 
			(com.ibm.wbimonitor.server.common.EventWrapper currentEvent, 
					com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder,
					com.ibm.wbimonitor.server.common.Config config) {
		final String METHOD = "getRootInstanceID_MC_Step_Execution_IE_State_Changed_22";

		if (!needsHierarchyInstanceID(config)) return;
	}

	/**
	 * Sequence hook for the Step_Execution / Called_Execution_Exists event. It follows the same
	 * flow, and only the message strings change.
	 */
	private void getSequenceID_MC_Step_Execution_IE_Called_Execution_Exists_23 
			(com.ibm.wbimonitor.server.common.EventWrapper event, 
					com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder,
					com.ibm.wbimonitor.server.common.Config config) {
		final String METHOD = "getSequenceID_MC_Step_Execution_IE_Called_Execution_Exists_23";

		if (!needsEventSequenceIndex(config)) return;

		try {
			Object sequenceIndex = null;
			
			final String eventSequenceIndex = (sequenceIndex == null) ? null : ""+sequenceIndex;
			
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			
			// The index read back is null, so this event's failure status and detailed message are
			// set on each call past the configuration check.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
			     if (getLogger().isLoggable(WsLevel.SEVERE)
			    		 && reportFilterFailureInLog(config)) {
			    	// Produce a full message with the context of this event
			    	 LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
		    					"CWMRT0052E",
		    					new Object[] {
		    						"Global_Process_Monitor", 
		    						"Global Process Monitor", 
		    						"2010-04-28T00:00:00Z", 
		    						"Step_Execution", 
		    						"Step Execution", 
		    						"Called_Execution_Exists", 
		    						"Called Execution Exists", 
		    						"",
		    						event.getEventDisplayKey(), 
		    						""
		    					});
			     }
			     
			     eventInfoHolder.setDetailedMessage(MessageFormat.format(
			    		 RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
			    					"Global_Process_Monitor", 
		    						"Global Process Monitor", 
		    						"2010-04-28T00:00:00Z", 
		    						"Step_Execution", 
		    						"Step Execution", 
		    						"Called_Execution_Exists", 
		    						"Called Execution Exists", 
		    						"",
		    						event.getEventDisplayKey(), 
		    						""
			     ));
			     
			     eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// This trace runs after the null branch as well, so failed lookups are traced too.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
						"eventSequenceIndex="+eventSequenceIndex);
			}

		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, 
						"stack", t);
			}
			
			// SEVERE output appears only when the configuration flag also allows it. The status
			// and message below are set unconditionally.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				
				// Produce a full message with the context of this event
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
					"CWMRT0052E",
					new Object[] {
						"Global_Process_Monitor", 
	 					"Global Process Monitor", 
						"2010-04-28T00:00:00Z", 
						"Step_Execution", 
						"Step Execution", 
						"Called_Execution_Exists", 
						"Called Execution Exists", 
						"",
						event.getEventDisplayKey(), 
						StringUtil.stringify(t)
					});
			}
			
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(
					"CWMRT0052E"), 
					"Global_Process_Monitor", 
 					"Global Process Monitor", 
					"2010-04-28T00:00:00Z", 
					"Step_Execution", 
					"Step Execution", 
					"Called_Execution_Exists", 
					"Called Execution Exists", 
					"",
					event.getEventDisplayKey(), 
					StringUtil.stringify(t)));
			
			// Same failure status as the null-index path above.
			eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Returns right after needsHierarchyInstanceID with no other work.
	 */
	private void getRootInstanceID_MC_Step_Execution_IE_Called_Execution_Exists_23 
			(com.ibm.wbimonitor.server.common.EventWrapper currentEvent, 
					com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder,
					com.ibm.wbimonitor.server.common.Config config) {
		final String METHOD = "getRootInstanceID_MC_Step_Execution_IE_Called_Execution_Exists_23";

		if (!needsHierarchyInstanceID(config)) return;
	}

	/**
	 * Sequence hook for the Step_Execution / Aux_Receive_Called_Execution_Waiting_Duration event.
	 * It has the same flow as the others, with the longest identifier strings in its messages.
	 */
	private void getSequenceID_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration_24 
			(com.ibm.wbimonitor.server.common.EventWrapper event, 
					com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder,
					com.ibm.wbimonitor.server.common.Config config) {
		final String METHOD = "getSequenceID_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration_24";

		if (!needsEventSequenceIndex(config)) return;

		try {
			Object sequenceIndex = null;
			
			final String eventSequenceIndex = (sequenceIndex == null) ? null : ""+sequenceIndex;
			
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			
			// The null branch applies here just as in the other four sequence hooks.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
			     if (getLogger().isLoggable(WsLevel.SEVERE)
			    		 && reportFilterFailureInLog(config)) {
			    	// Produce a full message with the context of this event
			    	 LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
		    					"CWMRT0052E",
		    					new Object[] {
		    						"Global_Process_Monitor", 
		    						"Global Process Monitor", 
		    						"2010-04-28T00:00:00Z", 
		    						"Step_Execution", 
		    						"Step Execution", 
		    						"Aux_Receive_Called_Execution_Waiting_Duration", 
		    						"Aux Receive Called Execution Waiting Duration", 
		    						"",
		    						event.getEventDisplayKey(), 
		    						""
		    					});
			     }
			     
			     // The formatted message is the only text the holder gets for this failure,
			     // because no exception is stored on this path.
			     eventInfoHolder.setDetailedMessage(MessageFormat.format(
			    		 RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
			    					"Global_Process_Monitor", 
		    						"Global Process Monitor", 
		    						"2010-04-28T00:00:00Z", 
		    						"Step_Execution", 
		    						"Step Execution", 
		    						"Aux_Receive_Called_Execution_Waiting_Duration", 
		    						"Aux Receive Called Execution Waiting Duration", 
		    						"",
		    						event.getEventDisplayKey(), 
		    						""
			     ));
			     
			     eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, 
						"eventSequenceIndex="+eventSequenceIndex);
			}

		} catch (Throwable t) {
			// The stack goes to FINE before any SEVERE summary, so with both levels on it is
			// logged first.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, 
						"stack", t);
			}
			
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				
				// Produce a full message with the context of this event
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
					"CWMRT0052E",
					new Object[] {
						"Global_Process_Monitor", 
	 					"Global Process Monitor", 
						"2010-04-28T00:00:00Z", 
						"Step_Execution", 
						"Step Execution", 
						"Aux_Receive_Called_Execution_Waiting_Duration", 
						"Aux Receive Called Execution Waiting Duration", 
						"",
						event.getEventDisplayKey(), 
						StringUtil.stringify(t)
					});
			}
			
			// The throwable is stored only in this catch path, never in the null-index branch.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(
					"CWMRT0052E"), 
					"Global_Process_Monitor", 
 					"Global Process Monitor", 
					"2010-04-28T00:00:00Z", 
					"Step_Execution", 
					"Step Execution", 
					"Aux_Receive_Called_Execution_Waiting_Duration", 
					"Aux Receive Called Execution Waiting Duration", 
					"",
					event.getEventDisplayKey(), 
					StringUtil.stringify(t)));
			
			// The status is set after the exception and the message, matching the order used in
			// the other sequence hooks.
			eventInfoHolder.setStatus(com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Checks needsHierarchyInstanceID and returns, leaving the holder as it was, like the other
	 * root-instance hooks.
	 */
	private void getRootInstanceID_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration_24 
			(com.ibm.wbimonitor.server.common.EventWrapper currentEvent, 
					com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder,
					com.ibm.wbimonitor.server.common.Config config) {
		final String METHOD = "getRootInstanceID_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration_24";

		if (!needsHierarchyInstanceID(config)) return;
	}
}
