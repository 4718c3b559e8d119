/*
 * Gives the moderator event filter private per-event hooks, one getSequenceID and one
 * getRootInstanceID method for each inbound event kind, and all results go out through the
 * EventInfoHolder passed in. Each getSequenceID method first asks the inherited
 * needsEventSequenceIndex(config) whether to run. It then stores a string sequence index in the
 * holder. If that index is null, or any Throwable is raised, it records a formatted CWMRT0052E
 * detailed message and the FAILED_SEQUENCE_NUMBER_GETTING status on the holder. It logs SEVERE
 * only when both the logger and reportFilterFailureInLog(config) allow it. Each getRootInstanceID
 * method consults needsHierarchyInstanceID(config) and returns without writing to the holder.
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
 * Unqualified calls such as getLogger, getLoggerName, needsEventSequenceIndex,
 * needsHierarchyInstanceID and reportFilterFailureInLog are not declared in this class, so they
 * resolve to members inherited from the superclass of the same simple name.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	/**
	 * On both the early-return path and the fall-through path this leaves eventInfoHolder and
	 * currentEvent untouched. A caller sees no change to the holder from this method.
	 */
	private void getRootInstanceID_MC_Task_Execution_IE_Escalation_State_Changed_40 ( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getRootInstanceID_MC_Task_Execution_IE_Escalation_State_Changed_40";

		if ( ! needsHierarchyInstanceID(config)) return ;



	}

	/**
	 * Sets the holder's sequence index for the Subtask_Execution_Exists event of Task_Execution,
	 * and turns a null index or any thrown failure into a failed status on the holder.
	 */
	private void getSequenceID_MC_Task_Execution_IE_Subtask_Execution_Exists_41 ( EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getSequenceID_MC_Task_Execution_IE_Subtask_Execution_Exists_41";

		// When the configuration does not need a sequence index, the holder is left exactly as it
		// came in: no index, no message and no status are written.
		if ( ! needsEventSequenceIndex(config)) return ;

		try
		{
			java.lang.Object r = null;
			// The conditional maps null to null and anything else to its string form. For example,
			// an Integer 7 would become "7". Here r is null, so ret is null and the failure branch
			// below runs.
			String ret = r == null ? null : ( r + "" );
			// The index is stored before the null check. The check then reads it back through the
			// holder, so the value the holder keeps is what decides the failure path.
			eventInfoHolder.setEventSequenceIndex(ret);

			// Reporting for sequence number failure if required.
			if (eventInfoHolder.getEventSequenceIndex() == null) 
			{
				// Because && short-circuits, reportFilterFailureInLog(config) is consulted only
				// when SEVERE is loggable. Either condition being false suppresses only this log
				// entry, not the holder updates that follow.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					// The ten-element argument array carries the model and event identifiers,
					// their display names, an empty slot, the event's display key and a final
					// slot. That final slot is empty here and holds the stringified Throwable on
					// the catch path.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
							"getSequenceID_MC_Task_Execution_IE_Subtask_Execution_Exists_41", // method name 
							"CWMRT0052E",  // message
							new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Subtask_Execution_Exists", "Subtask Execution Exists", "", event.getEventDisplayKey(), "" });
				} 
				// The detailed message is built from the resolved CWMRT0052E text with the same
				// arguments as the log entry. It is set whether or not anything was logged, so the
				// holder carries the reason even with logging off.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Subtask_Execution_Exists", "Subtask Execution Exists", "", event.getEventDisplayKey(), "" }));
				// Status is set last, after the message, so a holder marked failed already carries
				// its explanation.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// The trace runs on success and failure alike. With a null index it prints
			// "eventSequenceIndex=null".
			if (getLogger().isLoggable(WsLevel.FINEST))
			{ 
				getLogger().logp(WsLevel.FINEST, getLoggerName(), 
						"getSequenceID_MC_Task_Execution_IE_Subtask_Execution_Exists_41",
						"eventSequenceIndex=" + ret); // message
			}
		}
		catch (Throwable t)
		{
			// Catching Throwable covers Errors as well as exceptions, so no failure here escapes
			// to the caller. Instead it is turned into holder state. The full stack goes only to
			// the FINE log.
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), 
						"getSequenceID_MC_Task_Execution_IE_Subtask_Execution_Exists_41", 
						"stack", t);
			}
			// Same gate as the null path. The SEVERE entry differs only in its last argument,
			// which is the stringified Throwable instead of an empty string.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
						"getSequenceID_MC_Task_Execution_IE_Subtask_Execution_Exists_41", // method name 
						"CWMRT0052E",  // message
						new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Subtask_Execution_Exists", "Subtask Execution Exists", "", event.getEventDisplayKey(), StringUtil.stringify(t) });
			} 
			// Unlike the null path, the catch path also keeps the Throwable itself on the holder,
			// so later code can tell a thrown failure from a merely missing index.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Subtask_Execution_Exists", "Subtask Execution Exists", "", event.getEventDisplayKey(), StringUtil.stringify(t) }));
			// Both failure routes end with the same status value. Status alone therefore does not
			// say which route was taken; the stored exception does.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Same shape as the other root-instance hooks: a config check and no writes to eventInfoHolder
	 * on either path.
	 */
	private void getRootInstanceID_MC_Task_Execution_IE_Subtask_Execution_Exists_41 ( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getRootInstanceID_MC_Task_Execution_IE_Subtask_Execution_Exists_41";

		if ( ! needsHierarchyInstanceID(config)) return ;



	}

	/**
	 * Sequence-index hook for the Aux_Report_From_Parent_Task event of Task_Execution. It runs the
	 * same steps as the hook above, and only the event names in the message arguments differ.
	 */
	private void getSequenceID_MC_Task_Execution_IE_Aux_Report_From_Parent_Task_42 ( EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getSequenceID_MC_Task_Execution_IE_Aux_Report_From_Parent_Task_42";

		// A false answer skips all work, including the FINEST trace.
		if ( ! needsEventSequenceIndex(config)) return ;

		try
		{
			java.lang.Object r = null;
			// With r null, ret is null, so the index stored next is null.
			String ret = r == null ? null : ( r + "" );
			eventInfoHolder.setEventSequenceIndex(ret);

			// Reporting for sequence number failure if required.
			if (eventInfoHolder.getEventSequenceIndex() == null) 
			{
				// SEVERE logging needs both the logger level and the config flag. The holder
				// updates below happen regardless of either.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
							"getSequenceID_MC_Task_Execution_IE_Aux_Report_From_Parent_Task_42", // method name 
							"CWMRT0052E",  // message
							new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Aux_Report_From_Parent_Task", "Aux Report From Parent Task", "", event.getEventDisplayKey(), "" });
				} 
				// The message text comes from the runtime bundle and is filled in with the model,
				// the Task_Execution context and the Aux_Report_From_Parent_Task event names.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Aux_Report_From_Parent_Task", "Aux Report From Parent Task", "", event.getEventDisplayKey(), "" }));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			if (getLogger().isLoggable(WsLevel.FINEST))
			{ 
				getLogger().logp(WsLevel.FINEST, getLoggerName(), 
						"getSequenceID_MC_Task_Execution_IE_Aux_Report_From_Parent_Task_42",
						"eventSequenceIndex=" + ret); // message
			}
		}
		catch (Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), 
						"getSequenceID_MC_Task_Execution_IE_Aux_Report_From_Parent_Task_42", 
						"stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
						"getSequenceID_MC_Task_Execution_IE_Aux_Report_From_Parent_Task_42", // method name 
						"CWMRT0052E",  // message
						new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Aux_Report_From_Parent_Task", "Aux Report From Parent Task", "", event.getEventDisplayKey(), StringUtil.stringify(t) });
			} 
			// Keeps the exception before the message and status are written, matching the order
			// used in the other hooks.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Aux_Report_From_Parent_Task", "Aux Report From Parent Task", "", event.getEventDisplayKey(), StringUtil.stringify(t) }));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Only checks needsHierarchyInstanceID(config); eventInfoHolder is not written on either path.
	 */
	private void getRootInstanceID_MC_Task_Execution_IE_Aux_Report_From_Parent_Task_42 ( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getRootInstanceID_MC_Task_Execution_IE_Aux_Report_From_Parent_Task_42";

		if ( ! needsHierarchyInstanceID(config)) return ;



	}

	/**
	 * Sequence-index hook for the Aux_Related_Process_Execution_Information event of
	 * Task_Execution, following the same store-then-verify flow.
	 */
	private void getSequenceID_MC_Task_Execution_IE_Aux_Related_Process_Execution_Information_43 ( EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getSequenceID_MC_Task_Execution_IE_Aux_Related_Process_Execution_Information_43";

		if ( ! needsEventSequenceIndex(config)) return ;

		try
		{
			java.lang.Object r = null;
			// A null r gives a null ret, so the null-index branch is taken.
			String ret = r == null ? null : ( r + "" );
			eventInfoHolder.setEventSequenceIndex(ret);

			// Reporting for sequence number failure if required.
			if (eventInfoHolder.getEventSequenceIndex() == null) 
			{
				// The failure log entry is written only when SEVERE is enabled and
				// reportFilterFailureInLog(config) returns true.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
							"getSequenceID_MC_Task_Execution_IE_Aux_Related_Process_Execution_Information_43", // method name 
							"CWMRT0052E",  // message
							new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Aux_Related_Process_Execution_Information", "Aux Related Process Execution Information", "", event.getEventDisplayKey(), "" });
				} 
				// The formatted message mirrors the log arguments, with an empty final argument
				// because no exception is involved on this path.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Aux_Related_Process_Execution_Information", "Aux Related Process Execution Information", "", event.getEventDisplayKey(), "" }));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			if (getLogger().isLoggable(WsLevel.FINEST))
			{ 
				getLogger().logp(WsLevel.FINEST, getLoggerName(), 
						"getSequenceID_MC_Task_Execution_IE_Aux_Related_Process_Execution_Information_43",
						"eventSequenceIndex=" + ret); // message
			}
		}
		catch (Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), 
						"getSequenceID_MC_Task_Execution_IE_Aux_Related_Process_Execution_Information_43", 
						"stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
						"getSequenceID_MC_Task_Execution_IE_Aux_Related_Process_Execution_Information_43", // method name 
						"CWMRT0052E",  // message
						new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Aux_Related_Process_Execution_Information", "Aux Related Process Execution Information", "", event.getEventDisplayKey(), StringUtil.stringify(t) });
			} 
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Aux_Related_Process_Execution_Information", "Aux Related Process Execution Information", "", event.getEventDisplayKey(), StringUtil.stringify(t) }));
			// The same failure status as the null path is used for thrown errors.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * The hierarchy check is the only action; the holder is not modified.
	 */
	private void getRootInstanceID_MC_Task_Execution_IE_Aux_Related_Process_Execution_Information_43 ( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getRootInstanceID_MC_Task_Execution_IE_Aux_Related_Process_Execution_Information_43";

		if ( ! needsHierarchyInstanceID(config)) return ;



	}

	/**
	 * Sequence-index hook for the State_Changed event of Aux_Task_Escalation. Only the
	 * model-object names in the message arguments set it apart from the Task_Execution hooks.
	 */
	private void getSequenceID_MC_Aux_Task_Escalation_IE_State_Changed_44 ( EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getSequenceID_MC_Aux_Task_Escalation_IE_State_Changed_44";

		if ( ! needsEventSequenceIndex(config)) return ;

		try
		{
			java.lang.Object r = null;
			// r is null, so ret is null, and that null is what gets stored and then tested.
			String ret = r == null ? null : ( r + "" );
			eventInfoHolder.setEventSequenceIndex(ret);

			// Reporting for sequence number failure if required.
			if (eventInfoHolder.getEventSequenceIndex() == null) 
			{
				// Logs the failure at SEVERE only when both the level and the config flag permit
				// it.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
							"getSequenceID_MC_Aux_Task_Escalation_IE_State_Changed_44", // method name 
							"CWMRT0052E",  // message
							new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Aux_Task_Escalation", "Aux Task Escalation", "State_Changed", "State Changed", "", event.getEventDisplayKey(), "" });
				} 
				// The detailed message names Aux_Task_Escalation and State_Changed, so the holder
				// records which event kind failed.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Aux_Task_Escalation", "Aux Task Escalation", "State_Changed", "State Changed", "", event.getEventDisplayKey(), "" }));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			if (getLogger().isLoggable(WsLevel.FINEST))
			{ 
				getLogger().logp(WsLevel.FINEST, getLoggerName(), 
						"getSequenceID_MC_Aux_Task_Escalation_IE_State_Changed_44",
						"eventSequenceIndex=" + ret); // message
			}
		}
		catch (Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), 
						"getSequenceID_MC_Aux_Task_Escalation_IE_State_Changed_44", 
						"stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
						"getSequenceID_MC_Aux_Task_Escalation_IE_State_Changed_44", // method name 
						"CWMRT0052E",  // message
						new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Aux_Task_Escalation", "Aux Task Escalation", "State_Changed", "State Changed", "", event.getEventDisplayKey(), StringUtil.stringify(t) });
			} 
			// Stores the Throwable so it stays available alongside the message and the failed
			// status.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Aux_Task_Escalation", "Aux Task Escalation", "State_Changed", "State Changed", "", event.getEventDisplayKey(), StringUtil.stringify(t) }));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Consults needsHierarchyInstanceID(config) and makes no change to eventInfoHolder on either
	 * path.
	 */
	private void getRootInstanceID_MC_Aux_Task_Escalation_IE_State_Changed_44 ( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getRootInstanceID_MC_Aux_Task_Escalation_IE_State_Changed_44";

		if ( ! needsHierarchyInstanceID(config)) return ;



	}

	/**
	 * Sequence-index hook for the Aux_Report_State event of Task_Execution_State_History, using
	 * the same flow and failure handling as the hooks above.
	 */
	private void getSequenceID_MC_Task_Execution_State_History_IE_Aux_Report_State_45 ( EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getSequenceID_MC_Task_Execution_State_History_IE_Aux_Report_State_45";

		if ( ! needsEventSequenceIndex(config)) return ;

		try
		{
			java.lang.Object r = null;
			// With r null, ret is null, so the null-index handling below applies.
			String ret = r == null ? null : ( r + "" );
			eventInfoHolder.setEventSequenceIndex(ret);

			// Reporting for sequence number failure if required.
			if (eventInfoHolder.getEventSequenceIndex() == null) 
			{
				// The config flag is consulted only once SEVERE is known to be loggable.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
							"getSequenceID_MC_Task_Execution_State_History_IE_Aux_Report_State_45", // method name 
							"CWMRT0052E",  // message
							new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution_State_History", " State History", "Aux_Report_State", "Aux Report State", "", event.getEventDisplayKey(), "" });
				} 
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution_State_History", " State History", "Aux_Report_State", "Aux Report State", "", event.getEventDisplayKey(), "" }));
				// Marks the holder failed after its message is set, so the status and the
				// explanation are present together.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			if (getLogger().isLoggable(WsLevel.FINEST))
			{ 
				getLogger().logp(WsLevel.FINEST, getLoggerName(), 
						"getSequenceID_MC_Task_Execution_State_History_IE_Aux_Report_State_45",
						"eventSequenceIndex=" + ret); // message
			}
		}
		catch (Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), 
						"getSequenceID_MC_Task_Execution_State_History_IE_Aux_Report_State_45", 
						"stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
						"getSequenceID_MC_Task_Execution_State_History_IE_Aux_Report_State_45", // method name 
						"CWMRT0052E",  // message
						new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution_State_History", " State History", "Aux_Report_State", "Aux Report State", "", event.getEventDisplayKey(), StringUtil.stringify(t) });
			} 
			// Records the exception, then the message that includes its string form, then the
			// failed status.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution_State_History", " State History", "Aux_Report_State", "Aux Report State", "", event.getEventDisplayKey(), StringUtil.stringify(t) }));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * This final root-instance hook also returns after the hierarchy check without writing to
	 * eventInfoHolder.
	 */
	private void getRootInstanceID_MC_Task_Execution_State_History_IE_Aux_Report_State_45 ( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getRootInstanceID_MC_Task_Execution_State_History_IE_Aux_Report_State_45";

		if ( ! needsHierarchyInstanceID(config)) return ;



	}

}
