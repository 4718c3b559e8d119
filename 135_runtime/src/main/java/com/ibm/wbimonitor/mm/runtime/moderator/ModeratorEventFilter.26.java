/*
 * Records an event sequence index for several inbound event types on a shared EventInfoHolder, and
 * marks the holder as failed when no index can be set. Each numbered pair serves one event type.
 * Its getSequenceID method runs only when the Config asks for a sequence index. It turns a source
 * value into a string, stores it on the holder, and reads it back. On a null result or any
 * Throwable it sets status FAILED_SEQUENCE_NUMBER_GETTING and a formatted CWMRT0052E message. The
 * matching getRootInstanceID method consults needsHierarchyInstanceID and then returns. The
 * holder, passed in by the caller, is the only state these methods share.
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
 * The superclass is written fully qualified because this class reuses its simple name.
 * needsEventSequenceIndex, needsHierarchyInstanceID, reportFilterFailureInLog, getLogger and
 * getLoggerName all come from it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	/**
	 * Writes the sequence index, or a failure status with message, into eventInfoHolder for this
	 * event type; it reads nothing back from event except its display key for messages.
	 */
	private void getSequenceID_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration_25(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        // Passed as the source-method name on every log record this method writes.
        final String METHOD = "getSequenceID_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration_25";
     
        // When the config needs no sequence index, the holder is left untouched: no index, no
        // message and no status change.
        if (!needsEventSequenceIndex(config))
        {
            return;
        }
        
        try
        {
            Object value = null;
            // Null stays null, and any other value becomes its string form; for example Integer 7
            // gives "7". Here value is null, so ret is null.
            String ret = null == value ? null : value + "";
          
			// The check below reads the value back from the holder, so the decision rests on what
			// the holder stores, not on ret.
			eventInfoHolder.setEventSequenceIndex(ret);
            if (eventInfoHolder.getEventSequenceIndex()==null) {
	            // The SEVERE log needs both the logger level and the config's report flag. The
	            // message and status below are set even when this log is skipped.
	            if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	            {
	                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution","Step Execution","Aux_Receive_Called_Execution_Working_Duration","Aux Receive Called Execution Working Duration","",event.getEventDisplayKey(), ""});
	            }
	            // MessageFormat fills the resolved CWMRT0052E text with ten arguments: context and
	            // event identifiers with display names, an empty slot, the event's display key at
	            // index 8, and an empty cause at index 9 because no exception occurred.
	            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution","Step Execution","Aux_Receive_Called_Execution_Working_Duration","Aux Receive Called Execution Working Duration","",event.getEventDisplayKey(), ""}));
	            // The caller sees the failure only through this status, because the method returns
	            // normally.
	            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                // String concatenation prints a null ret as "eventSequenceIndex=null", so the
                // trace also shows failed lookups.
                getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex="+ret);
            }
            
        }
        catch (Throwable t)
        {          
            // Catching Throwable keeps errors as well as exceptions inside the method; the full
            // stack trace is written only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            }
            if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                // Same arguments as the null case, except the last slot carries the stringified
                // throwable instead of an empty string.
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution","Step Execution","Aux_Receive_Called_Execution_Working_Duration","Aux Receive Called Execution Working Duration","",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }

            // Stores the cause object next to the text message, so a caller can inspect the
            // exception itself.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution","Step Execution","Aux_Receive_Called_Execution_Working_Duration","Aux Receive Called Execution Working Duration","",event.getEventDisplayKey(),StringUtil.stringify(t)}));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
	/**
	 * Takes the same three arguments as its getSequenceID partner, but its body uses only config.
	 */
	private void getRootInstanceID_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration_25(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getRootInstanceID_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration_25";
        
        // Returns at once when the config needs no hierarchy instance ID; in both branches nothing
        // is written to the holder.
        if (!needsHierarchyInstanceID(config))
        {
            return;
        }

    }
	/**
	 * Same flow as the method above, for the potential-owners report event type; only METHOD and
	 * the message arguments differ.
	 */
	private void getSequenceID_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_26(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getSequenceID_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_26";
     
        // Skipped entirely when no sequence index is wanted, so the holder keeps whatever status
        // it had before.
        if (!needsEventSequenceIndex(config))
        {
            return;
        }
        
        try
        {
            Object value = null;
            // With value null the ternary yields null, not the text "null"; that avoids what value
            // + "" alone would produce.
            String ret = null == value ? null : value + "";
          
			eventInfoHolder.setEventSequenceIndex(ret);
            // A null index read back from the holder is treated as a failed lookup, not as a
            // missing optional value.
            if (eventInfoHolder.getEventSequenceIndex()==null) {
	            if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	            {
	                // Indexes 3 to 6 name the potential owners history context and its report
	                // event, both by identifier and by display name.
	                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Potential_Owners_History","Potential Owners History","Aux_Report_Potential_Owners","Aux Report Potential Owners","",event.getEventDisplayKey(), ""});
	            }
	            // The detailed message is built whether or not SEVERE logging is on, so it always
	            // reflects the arguments given here.
	            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Potential_Owners_History","Potential Owners History","Aux_Report_Potential_Owners","Aux Report Potential Owners","",event.getEventDisplayKey(), ""}));
	            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            
            // The FINEST trace runs after the failure branch, so it logs both successful and null
            // indexes.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex="+ret);
            }
            
        }
        catch (Throwable t)
        {          
            // Any Throwable thrown in the try, from the holder setters or the string conversion,
            // lands here.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            }
            if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                // The cause text is appended as the tenth argument; stringify is applied twice,
                // once for the log and once for the holder message.
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Potential_Owners_History","Potential Owners History","Aux_Report_Potential_Owners","Aux Report Potential Owners","",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }

            // The order is cause, then message, then status, which leaves the holder fully
            // described once the status reads as failed.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Potential_Owners_History","Potential Owners History","Aux_Report_Potential_Owners","Aux Report Potential Owners","",event.getEventDisplayKey(),StringUtil.stringify(t)}));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
	/**
	 * The hierarchy-ID counterpart for the potential-owners event; it exits early when the config
	 * does not need that ID.
	 */
	private void getRootInstanceID_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_26(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getRootInstanceID_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_26";
        
        if (!needsHierarchyInstanceID(config))
        {
            return;
        }

    }
	/**
	 * Sequence-index lookup for the state history report event; it keeps the same guard, null
	 * check and catch layout as the other lookups.
	 */
	private void getSequenceID_MC_Step_Execution_State_History_IE_Aux_Report_State_27(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getSequenceID_MC_Step_Execution_State_History_IE_Aux_Report_State_27";
     
        // The config decides per call, so the same filter can skip or run this lookup under
        // different configurations.
        if (!needsEventSequenceIndex(config))
        {
            return;
        }
        
        try
        {
            Object value = null;
            // ret is null whenever value is null, and then the failure branch below is reached if
            // the holder returns what was stored.
            String ret = null == value ? null : value + "";
          
			eventInfoHolder.setEventSequenceIndex(ret);
            if (eventInfoHolder.getEventSequenceIndex()==null) {
	            if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	            {
	                // Arguments 3 to 6 identify the state history context and its state report
	                // event; the cause slot is empty here.
	                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_State_History","State History","Aux_Report_State","Aux Report State","",event.getEventDisplayKey(), ""});
	            }
	            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_State_History","State History","Aux_Report_State","Aux Report State","",event.getEventDisplayKey(), ""}));
	            // The status records the failed lookup; the method itself neither throws nor
	            // returns a result.
	            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex="+ret);
            }
            
        }
        catch (Throwable t)
        {          
            // Logging the throwable as the record parameter keeps its stack trace, which the
            // SEVERE message reduces to a string.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            }
            if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_State_History","State History","Aux_Report_State","Aux Report State","",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }

            eventInfoHolder.setFailureCausingException(t);
            // The holder message uses the same CWMRT0052E key and arguments as the SEVERE log, so
            // both texts match.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_State_History","State History","Aux_Report_State","Aux Report State","",event.getEventDisplayKey(),StringUtil.stringify(t)}));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
	/**
	 * The hierarchy-ID counterpart for the state history event, with the same config guard and no
	 * further steps.
	 */
	private void getRootInstanceID_MC_Step_Execution_State_History_IE_Aux_Report_State_27(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getRootInstanceID_MC_Step_Execution_State_History_IE_Aux_Report_State_27";
        
        if (!needsHierarchyInstanceID(config))
        {
            return;
        }

    }
	/**
	 * Sequence-index lookup for the escalation history report event; the holder receives either
	 * the index or a failure status with message.
	 */
	private void getSequenceID_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation_28(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getSequenceID_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation_28";
     
        // Without a needed sequence index the method returns before the try, so no failure can be
        // recorded.
        if (!needsEventSequenceIndex(config))
        {
            return;
        }
        
        try
        {
            Object value = null;
            String ret = null == value ? null : value + "";
          
			// Setting the index first means a failed lookup still leaves an explicit null on the
			// holder.
			eventInfoHolder.setEventSequenceIndex(ret);
            if (eventInfoHolder.getEventSequenceIndex()==null) {
	            if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	            {
	                // Arguments 3 to 6 name the escalation history context and its escalation
	                // report event.
	                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Escalation_History","Escalation History","Aux_Report_Escalation","Aux Report Escalation","",event.getEventDisplayKey(), ""});
	            }
	            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Escalation_History","Escalation History","Aux_Report_Escalation","Aux Report Escalation","",event.getEventDisplayKey(), ""}));
	            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex="+ret);
            }
            
        }
        catch (Throwable t)
        {          
            if (getLogger().isLoggable(WsLevel.FINE)) {
                // The stack trace is written only when FINE is enabled, so the trace is not built
                // at coarser levels.
                getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            }
            if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Escalation_History","Escalation History","Aux_Report_Escalation","Aux Report Escalation","",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }

            // Records the throwable before the message and status, in the same order as the other
            // catch blocks.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Escalation_History","Escalation History","Aux_Report_Escalation","Aux Report Escalation","",event.getEventDisplayKey(),StringUtil.stringify(t)}));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
	/**
	 * The hierarchy-ID counterpart for the escalation event; config is the only argument it reads.
	 */
	private void getRootInstanceID_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation_28(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getRootInstanceID_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation_28";
        
        if (!needsHierarchyInstanceID(config))
        {
            return;
        }

    }
	/**
	 * Sequence-index lookup for the work item update report event, the last pair in this class.
	 */
	private void getSequenceID_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_29(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getSequenceID_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_29";
     
        // The guard depends only on config; event and holder are not read before it.
        if (!needsEventSequenceIndex(config))
        {
            return;
        }
        
        try
        {
            Object value = null;
            String ret = null == value ? null : value + "";
          
			eventInfoHolder.setEventSequenceIndex(ret);
            if (eventInfoHolder.getEventSequenceIndex()==null) {
	            if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	            {
	                // Arguments 3 to 6 name the work item update history context and its update
	                // report event; index 8 is the event's display key.
	                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Work_Item_Update_History","Work Item Update History","Aux_Report_Work_Item_Update","Aux Report Work Item Update","",event.getEventDisplayKey(), ""});
	            }
	            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Work_Item_Update_History","Work Item Update History","Aux_Report_Work_Item_Update","Aux Report Work Item Update","",event.getEventDisplayKey(), ""}));
	            // The same failure status as every other lookup here, so callers cannot tell from
	            // status alone which event type failed. METHOD and the message arguments do tell
	            // them apart.
	            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex="+ret);
            }
            
        }
        catch (Throwable t)
        {          
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            }
            if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                // In this catch block the cause string takes the slot that the null-index branch
                // leaves empty.
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Work_Item_Update_History","Work Item Update History","Aux_Report_Work_Item_Update","Aux Report Work Item Update","",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }

            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Step_Execution_Work_Item_Update_History","Work Item Update History","Aux_Report_Work_Item_Update","Aux Report Work Item Update","",event.getEventDisplayKey(),StringUtil.stringify(t)}));
            // The status is set last, after the exception and message are stored.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
	/**
	 * The hierarchy-ID counterpart for the work item update event; after its config check it
	 * returns without touching the holder.
	 */
	private void getRootInstanceID_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_29(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getRootInstanceID_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_29";
        
        if (!needsHierarchyInstanceID(config))
        {
            return;
        }

    }
}
