/*
 * Supplies per-event hooks for a monitor model's event filter, one pair of private methods per
 * event kind, each kind being a step or state-history event of one monitoring context. Each
 * getSequenceID method runs only when the inherited needsEventSequenceIndex(config) allows it. It
 * then stores a sequence index in the shared EventInfoHolder and, when that index reads back as
 * null or an exception escapes, records a failed status plus a formatted detailed message. Each
 * getRootInstanceID method only consults needsHierarchyInstanceID(config) and then returns. Logger
 * access, logger name and the failure-report switch all come from the inherited base filter.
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
 * Subclasses the generic moderator filter of the same simple name, so the fully qualified
 * superclass is required to avoid a name clash; it declares no fields, and all shared state lives
 * in the EventInfoHolder passed to each method.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Fills in the sequence index for the State Changed event of the step context, reporting
	 * failure through eventInfoHolder rather than by throwing, because the catch below absorbs
	 * every Throwable.
	 */
	private void getSequenceID_MC_Process_Execution_Step_IE_State_Changed_5(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD="getSequenceID_MC_Process_Execution_Step_IE_State_Changed_5";
		// When the configuration does not ask for sequence indexes, the method returns before
		// touching the holder, so its status and message keep whatever an earlier step set.
		if (this.needsEventSequenceIndex(config)==false) return;
		try {
			// No sequence number source is defined, so the index is always null
			Object seqNO=null;
			String eventSeqIndex = null;
			// Converts the sequence number to text only when it exists, for example a value 42
			// would be stored as "42", while null stays null rather than becoming the string
			// "null".
			eventSeqIndex = (seqNO==null)?null:(""+seqNO);
			eventInfoHolder.setEventSequenceIndex(eventSeqIndex);
			// The check reads the index back through the holder instead of testing the local, so
			// the decision follows whatever the holder actually kept.
			if (eventInfoHolder.getEventSequenceIndex()==null) {
				// The SEVERE entry is written only when the logger accepts SEVERE and the
				// configuration enables filter-failure reporting; the holder is updated below
				// regardless of either switch.
				if ((this.getLogger().isLoggable(WsLevel.SEVERE)) && this.reportFilterFailureInLog(config)) {
					// The message arguments name the model, its version, the context, and the
					// event, each as id and display name, followed by an empty slot, the event's
					// display key, and a final cause slot left empty because no exception occurred
					// here.
					LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E",
						new Object[]{
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step",
							"Process Execution Step",
							"State_Changed",
							"State Changed",
							"",
							currentEvent.getEventDisplayKey(),
							""});
				}
				// Builds the same text as the log entry by resolving the message key from the
				// runtime bundle and substituting identical arguments, so the holder carries a
				// readable reason even when logging is off.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"Global_Process_Monitor",
					"Global Process Monitor",
					"2010-04-28T00:00:00Z",
					"Process_Execution_Step",
					"Process Execution Step",
					"State_Changed",
					"State Changed",
					"",
					currentEvent.getEventDisplayKey(),
					""));
				// Marks the event as failed at the sequence-number stage; this status is the
				// signal other code can check, since the method itself returns nothing.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// FINEST tracing prints the computed index, which appears as "eventSequenceIndex=null"
			// whenever the null branch above was taken.
			if (this.getLogger().isLoggable(WsLevel.FINEST)) {
				this.getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSeqIndex);
			}
		} catch (Throwable e) {
			// The full stack trace goes only to FINE level, while the SEVERE entry below carries
			// just the stringified exception.
			if (this.getLogger().isLoggable(WsLevel.FINE)){
				this.getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			}
			if ((this.getLogger().isLoggable(WsLevel.SEVERE)) && this.reportFilterFailureInLog(config)) {
				// Same argument layout as the null-index case, except the last slot holds
				// StringUtil.stringify(e) so the log names the cause.
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD,
						"CWMRT0052E",
					new Object[]{
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step",
							"Process Execution Step",
							"State_Changed",
							"State Changed",
							"",
							currentEvent.getEventDisplayKey(),
					StringUtil.stringify(e)});
			}
			// Storing the Throwable first keeps the original cause available on the holder
			// alongside the formatted message and status set next.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step",
							"Process Execution Step",
							"State_Changed",
							"State Changed",
							"",
							currentEvent.getEventDisplayKey(),
					StringUtil.stringify(e)));
			// Both failure paths end in the same status value, so a reader of the holder cannot
			// tell a null index from a thrown exception by status alone; the stored exception
			// distinguishes them.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root-instance hook for the State Changed event; it performs only the hierarchy-ID gate check
	 * and has no effect on the holder on either path.
	 */
	private void getRootInstanceID_MC_Process_Execution_Step_IE_State_Changed_5(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD="getRootInstanceID_MC_Process_Execution_Step_IE_State_Changed_5";
		// After this check the method returns in every case, whether or not the configuration asks
		// for hierarchy instance IDs.
		if (this.needsHierarchyInstanceID(config)==false) return;
	}
	/**
	 * Sequence-index hook for the Called Execution Exists event of the step context; its control
	 * flow, gate, and failure recording match the State Changed version, with only the event id
	 * and display name in the message changed.
	 */
	private void getSequenceID_MC_Process_Execution_Step_IE_Called_Execution_Exists_6(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD="getSequenceID_MC_Process_Execution_Step_IE_Called_Execution_Exists_6";
		// Returns early when sequence indexes are not requested, leaving the holder untouched.
		if (this.needsEventSequenceIndex(config)==false) return;
		try {
			// No sequence number source is defined, so the index is always null
			Object seqNO=null;
			String eventSeqIndex = null;
			eventSeqIndex = (seqNO==null)?null:(""+seqNO);
			eventInfoHolder.setEventSequenceIndex(eventSeqIndex);
			// Reading back through the holder decides between leaving the event as is and
			// recording a sequence-number failure.
			if (eventInfoHolder.getEventSequenceIndex()==null) {
				if ((this.getLogger().isLoggable(WsLevel.SEVERE)) && this.reportFilterFailureInLog(config)) {
					LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E",
						new Object[]{
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step",
							"Process Execution Step",
							"Called_Execution_Exists",
							"Called Execution Exists",
							"",
							currentEvent.getEventDisplayKey(),
							""});
				}
				// Detailed message uses the Called Execution Exists id and label with an empty
				// cause slot.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"Global_Process_Monitor",
					"Global Process Monitor",
					"2010-04-28T00:00:00Z",
					"Process_Execution_Step",
					"Process Execution Step",
					"Called_Execution_Exists",
					"Called Execution Exists",
					"",
					currentEvent.getEventDisplayKey(),
					""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (this.getLogger().isLoggable(WsLevel.FINEST)) {
				this.getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSeqIndex);
			}
		} catch (Throwable e) {
			if (this.getLogger().isLoggable(WsLevel.FINE)){
				this.getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			}
			if ((this.getLogger().isLoggable(WsLevel.SEVERE)) && this.reportFilterFailureInLog(config)) {
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD,
						"CWMRT0052E",
					new Object[]{
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step",
							"Process Execution Step",
							"Called_Execution_Exists",
							"Called Execution Exists",
							"",
							currentEvent.getEventDisplayKey(),
					StringUtil.stringify(e)});
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step",
							"Process Execution Step",
							"Called_Execution_Exists",
							"Called Execution Exists",
							"",
							currentEvent.getEventDisplayKey(),
					StringUtil.stringify(e)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root-instance hook for Called Execution Exists; only the hierarchy gate runs, and nothing is
	 * written to the holder.
	 */
	private void getRootInstanceID_MC_Process_Execution_Step_IE_Called_Execution_Exists_6(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD="getRootInstanceID_MC_Process_Execution_Step_IE_Called_Execution_Exists_6";
		if (this.needsHierarchyInstanceID(config)==false) return;
	}
	/**
	 * Sequence-index hook for the Aux Receive Called Execution Waiting Duration event of the step
	 * context, following the same gate, null check, and failure recording as the other
	 * getSequenceID methods.
	 */
	private void getSequenceID_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Waiting_Duration_7(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD="getSequenceID_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Waiting_Duration_7";
		// Skips all work when the configuration does not need event sequence indexes.
		if (this.needsEventSequenceIndex(config)==false) return;
		try {
			// No sequence number source is defined, so the index is always null
			Object seqNO=null;
			String eventSeqIndex = null;
			eventSeqIndex = (seqNO==null)?null:(""+seqNO);
			eventInfoHolder.setEventSequenceIndex(eventSeqIndex);
			if (eventInfoHolder.getEventSequenceIndex()==null) {
				if ((this.getLogger().isLoggable(WsLevel.SEVERE)) && this.reportFilterFailureInLog(config)) {
					LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E",
						new Object[]{
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step",
							"Process Execution Step",
							"Aux_Receive_Called_Execution_Waiting_Duration",
							"Aux Receive Called Execution Waiting Duration",
							"",
							currentEvent.getEventDisplayKey(),
							""});
				}
				// The detailed message is set even when the SEVERE log entry was suppressed, so
				// callers always see the reason on the holder.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"Global_Process_Monitor",
					"Global Process Monitor",
					"2010-04-28T00:00:00Z",
					"Process_Execution_Step",
					"Process Execution Step",
					"Aux_Receive_Called_Execution_Waiting_Duration",
					"Aux Receive Called Execution Waiting Duration",
					"",
					currentEvent.getEventDisplayKey(),
					""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (this.getLogger().isLoggable(WsLevel.FINEST)) {
				this.getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSeqIndex);
			}
		} catch (Throwable e) {
			if (this.getLogger().isLoggable(WsLevel.FINE)){
				this.getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			}
			if ((this.getLogger().isLoggable(WsLevel.SEVERE)) && this.reportFilterFailureInLog(config)) {
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD,
						"CWMRT0052E",
					new Object[]{
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step",
							"Process Execution Step",
							"Aux_Receive_Called_Execution_Waiting_Duration",
							"Aux Receive Called Execution Waiting Duration",
							"",
							currentEvent.getEventDisplayKey(),
					StringUtil.stringify(e)});
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step",
							"Process Execution Step",
							"Aux_Receive_Called_Execution_Waiting_Duration",
							"Aux Receive Called Execution Waiting Duration",
							"",
							currentEvent.getEventDisplayKey(),
					StringUtil.stringify(e)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root-instance hook for the waiting-duration event; it returns right after the hierarchy gate
	 * without changing the holder.
	 */
	private void getRootInstanceID_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Waiting_Duration_7(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD="getRootInstanceID_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Waiting_Duration_7";
		if (this.needsHierarchyInstanceID(config)==false) return;
	}
	/**
	 * Sequence-index hook for the Aux Receive Called Execution Working Duration event, mirroring
	 * the waiting-duration method except for the event id and display name.
	 */
	private void getSequenceID_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Working_Duration_8(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD="getSequenceID_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Working_Duration_8";
		// Early return when sequence indexes are not required keeps any earlier holder state
		// intact.
		if (this.needsEventSequenceIndex(config)==false) return;
		try {
			// No sequence number source is defined, so the index is always null
			Object seqNO=null;
			String eventSeqIndex = null;
			eventSeqIndex = (seqNO==null)?null:(""+seqNO);
			eventInfoHolder.setEventSequenceIndex(eventSeqIndex);
			if (eventInfoHolder.getEventSequenceIndex()==null) {
				if ((this.getLogger().isLoggable(WsLevel.SEVERE)) && this.reportFilterFailureInLog(config)) {
					LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E",
						new Object[]{
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step",
							"Process Execution Step",
							"Aux_Receive_Called_Execution_Working_Duration",
							"Aux Receive Called Execution Working Duration",
							"",
							currentEvent.getEventDisplayKey(),
							""});
				}
				// Message arguments identify the working-duration event; the cause slot stays
				// empty because this path has no exception.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"Global_Process_Monitor",
					"Global Process Monitor",
					"2010-04-28T00:00:00Z",
					"Process_Execution_Step",
					"Process Execution Step",
					"Aux_Receive_Called_Execution_Working_Duration",
					"Aux Receive Called Execution Working Duration",
					"",
					currentEvent.getEventDisplayKey(),
					""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (this.getLogger().isLoggable(WsLevel.FINEST)) {
				this.getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSeqIndex);
			}
		} catch (Throwable e) {
			if (this.getLogger().isLoggable(WsLevel.FINE)){
				this.getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			}
			if ((this.getLogger().isLoggable(WsLevel.SEVERE)) && this.reportFilterFailureInLog(config)) {
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD,
						"CWMRT0052E",
					new Object[]{
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step",
							"Process Execution Step",
							"Aux_Receive_Called_Execution_Working_Duration",
							"Aux Receive Called Execution Working Duration",
							"",
							currentEvent.getEventDisplayKey(),
					StringUtil.stringify(e)});
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step",
							"Process Execution Step",
							"Aux_Receive_Called_Execution_Working_Duration",
							"Aux Receive Called Execution Working Duration",
							"",
							currentEvent.getEventDisplayKey(),
					StringUtil.stringify(e)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root-instance hook for the working-duration event; only the hierarchy gate is evaluated.
	 */
	private void getRootInstanceID_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Working_Duration_8(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD="getRootInstanceID_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Working_Duration_8";
		if (this.needsHierarchyInstanceID(config)==false) return;
	}
	/**
	 * Sequence-index hook for the Aux Report State event of the state-history context, whose
	 * context display name in the message is State History rather than the step context's label.
	 */
	private void getSequenceID_MC_Process_Execution_Step_State_History_IE_Aux_Report_State_9(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD="getSequenceID_MC_Process_Execution_Step_State_History_IE_Aux_Report_State_9";
		// Returns without effect when the configuration does not require sequence indexes.
		if (this.needsEventSequenceIndex(config)==false) return;
		try {
			// No sequence number source is defined, so the index is always null
			Object seqNO=null;
			String eventSeqIndex = null;
			eventSeqIndex = (seqNO==null)?null:(""+seqNO);
			eventInfoHolder.setEventSequenceIndex(eventSeqIndex);
			if (eventInfoHolder.getEventSequenceIndex()==null) {
				if ((this.getLogger().isLoggable(WsLevel.SEVERE)) && this.reportFilterFailureInLog(config)) {
					LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E",
						new Object[]{
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step_State_History",
							"State History",
							"Aux_Report_State",
							"Aux Report State",
							"",
							currentEvent.getEventDisplayKey(),
							""});
				}
				// The context arguments here use the state-history id and its State History label,
				// so messages for this event differ from the step-context ones in those two slots.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"Global_Process_Monitor",
					"Global Process Monitor",
					"2010-04-28T00:00:00Z",
					"Process_Execution_Step_State_History",
					"State History",
					"Aux_Report_State",
					"Aux Report State",
					"",
					currentEvent.getEventDisplayKey(),
					""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (this.getLogger().isLoggable(WsLevel.FINEST)) {
				this.getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSeqIndex);
			}
		} catch (Throwable e) {
			if (this.getLogger().isLoggable(WsLevel.FINE)){
				this.getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			}
			if ((this.getLogger().isLoggable(WsLevel.SEVERE)) && this.reportFilterFailureInLog(config)) {
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD,
						"CWMRT0052E",
					new Object[]{
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step_State_History",
							"State History",
							"Aux_Report_State",
							"Aux Report State",
							"",
							currentEvent.getEventDisplayKey(),
					StringUtil.stringify(e)});
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
							"Global_Process_Monitor",
							"Global Process Monitor",
							"2010-04-28T00:00:00Z",
							"Process_Execution_Step_State_History",
							"State History",
							"Aux_Report_State",
							"Aux Report State",
							"",
							currentEvent.getEventDisplayKey(),
					StringUtil.stringify(e)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root-instance hook for Aux Report State; like the other getRootInstanceID methods, it only
	 * runs the hierarchy gate and then returns.
	 */
	private void getRootInstanceID_MC_Process_Execution_Step_State_History_IE_Aux_Report_State_9(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD="getRootInstanceID_MC_Process_Execution_Step_State_History_IE_Aux_Report_State_9";
		// Whether or not hierarchy instance IDs are needed, control leaves the method here with
		// the holder unchanged.
		if (this.needsHierarchyInstanceID(config)==false) return;
	}
}
