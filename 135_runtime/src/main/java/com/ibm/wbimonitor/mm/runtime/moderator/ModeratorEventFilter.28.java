/*
 * Per-event hooks for a moderator event filter that record their outcome in an EventInfoHolder
 * instead of returning a value. Each getSequenceID method runs only when
 * needsEventSequenceIndex(config) is true. It stores a sequence index in the holder. If that index
 * is null or any Throwable is caught, it records the formatted CWMRT0052E message and the
 * FAILED_SEQUENCE_NUMBER_GETTING status, and for a Throwable it also stores the exception. Each
 * getRootInstanceID method only consults needsHierarchyInstanceID(config), and the methods differ
 * from one another only in the message arguments they pass.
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
 * Builds on the shared moderator filter base and relies on its inherited helpers getLogger,
 * getLoggerName, needsEventSequenceIndex, needsHierarchyInstanceID and reportFilterFailureInLog;
 * no fields are declared here, so the methods share state only through the holder and config
 * passed in.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
   
    /**
     * Perform sequence id retrieval for event Task_Definition Information Element Exists
     */    
    private void getSequenceID_MC_Task_Definition_IE_Exists_35(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    	// METHOD is passed as the source-method name to every logp call, so each log record names
    	// the hook that produced it.
    	final String METHOD = "getSequenceID_MC_Task_Definition_IE_Exists_35";
    	// When the configuration needs no sequence index the holder is left untouched: no index,
    	// message or status is written for this event.
    	if (!needsEventSequenceIndex(config)) {
            return;
    	}
    	// Catches Throwable, Errors included, and never rethrows, so the caller learns of a
    	// failure only through the status and message stored in the holder.
    	try {
		    String ret = null;
		    Object o;
		
		    o = null;
		    // o is null at this point, so the conditional yields ret = null without calling
		    // String.valueOf; a non-null o would be stored in string form, for example an Integer
		    // 7 would become "7".
		    ret = o==null?null:String.valueOf(o);
			eventInfoHolder.setEventSequenceIndex(ret);
		    // The check reads the index back through the holder's getter, so it tests the stored
		    // value rather than the local ret.
		    if( eventInfoHolder.getEventSequenceIndex() == null )
		    {
		    	// SEVERE logging needs both the logger level and reportFilterFailureInLog(config);
		    	// the detailed message and status set below are written whether or not this log
		    	// happens.
		    	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) 
		    	{
		    	    // The ten message arguments name the context and the event in both id and
		    	    // display form, followed by the event display key; the final slot is empty
		    	    // because no exception exists on this path.
		    	    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new java.lang.Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Definition", "Task Definition", "Exists", "Exists", "", event.getEventDisplayKey(), ""});
		    	}
			    // The same arguments are formatted against the CWMRT0052E pattern that
			    // RuntimeBundleKeys resolves, so the holder carries the text even when the SEVERE
			    // log is suppressed.
			    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Definition", "Task Definition", "Exists", "Exists", "", event.getEventDisplayKey(), ""));
		    	// Marks the event as failed at sequence number lookup; the catch block below sets
		    	// this same status, so the two failure paths can only be told apart by the stored
		    	// exception.
		    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		    }
		    if (getLogger().isLoggable(WsLevel.FINEST)) {
		    	// String concatenation turns a null ret into the text eventSequenceIndex=null
		    	// rather than throwing.
		    	String msg="eventSequenceIndex="+ret;
		    	getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,msg);
		    }
    	} catch(Throwable t) {
    		// The full stack trace goes out only at FINE; the SEVERE record below carries the
    		// Throwable flattened by StringUtil.stringify in the last message argument.
    		if (getLogger().isLoggable(WsLevel.FINE)) {
    			getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
    		}
    		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) 
    		{
    				LoggingUtil.logp( getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new java.lang.Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Definition", "Task Definition", "Exists", "Exists", "", event.getEventDisplayKey(), StringUtil.stringify(t)});    		
    		}
    		// Unlike the null-index path, this path also keeps the Throwable itself in the holder
    		// alongside the message and status.
    		eventInfoHolder.setFailureCausingException(t);
    		// The message text matches the SEVERE log above, including the stringified Throwable,
    		// so the holder's copy is complete even when logging is off.
    		eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Definition", "Task Definition", "Exists", "Exists", "", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	}
    }
       
    /**
     * Perform unique instance id retrieval for event Task_Definition Information Element Exists
     */    
    private void getRootInstanceID_MC_Task_Definition_IE_Exists_35(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
	final String METHOD = "getRootInstanceID_MC_Task_Definition_IE_Exists_35";
	// The needsHierarchyInstanceID check is the only action; either way the method returns without
	// reading currentEvent or writing to eventInfoHolder.
	if (!needsHierarchyInstanceID(config) ) { 
	    return;
	}
    }
       
    /**
     * Perform sequence id retrieval for event Task_Definition Information Element Aux Process Event
     */    
    private void getSequenceID_MC_Task_Definition_IE_Aux_Process_Event_36(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD = "getSequenceID_MC_Task_Definition_IE_Aux_Process_Event_36";
    	// Same gate as the other sequence hooks: with no sequence index required, nothing is
    	// stored and no failure can be recorded.
    	if (!needsEventSequenceIndex(config)) {
            return;
    	}
    	try {
		    String ret = null;
		    Object o;
		
		    o = null;
		    // With o set to null just above, ret is null here, so the holder's index is cleared
		    // and the failure branch is taken.
		    ret = o==null?null:String.valueOf(o);
			eventInfoHolder.setEventSequenceIndex(ret);
		    if( eventInfoHolder.getEventSequenceIndex() == null )
		    {
		    	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) 
		    	{
		    	    // Arguments match the first sequence hook except for the event pair,
		    	    // Aux_Process_Event and its display form Aux Process Event.
		    	    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new java.lang.Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Definition", "Task Definition", "Aux_Process_Event", "Aux Process Event", "", event.getEventDisplayKey(), ""});
		    	}
			    // Keep this argument list in step with the log call above so that the logged text
			    // and the stored text stay identical.
			    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Definition", "Task Definition", "Aux_Process_Event", "Aux Process Event", "", event.getEventDisplayKey(), ""));
		    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		    }
		    if (getLogger().isLoggable(WsLevel.FINEST)) {
		    	String msg="eventSequenceIndex="+ret;
		    	getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,msg);
		    }
    	} catch(Throwable t) {
    		if (getLogger().isLoggable(WsLevel.FINE)) {
    			getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
    		}
    		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) 
    		{
    				// The last argument holds the stringified Throwable, where the null-index path
    				// above passes an empty string.
    				LoggingUtil.logp( getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new java.lang.Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Definition", "Task Definition", "Aux_Process_Event", "Aux Process Event", "", event.getEventDisplayKey(), StringUtil.stringify(t)});    		
    		}
    		// The exception is stored before the message and status; all three are overwritten on
    		// every failure, so only the latest failure for the event remains.
    		eventInfoHolder.setFailureCausingException(t);
    		eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Definition", "Task Definition", "Aux_Process_Event", "Aux Process Event", "", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	}
    }
       
    /**
     * Perform unique instance id retrieval for event Task_Definition Information Element Aux Process Event
     */    
    private void getRootInstanceID_MC_Task_Definition_IE_Aux_Process_Event_36(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
	final String METHOD = "getRootInstanceID_MC_Task_Definition_IE_Aux_Process_Event_36";
	// Takes only the hierarchy-ID check and returns; no root instance ID is set for this event.
	if (!needsHierarchyInstanceID(config) ) { 
	    return;
	}
    }
       
    /**
     * Perform sequence id retrieval for event Task_Definition Information Element Aux Activity Event
     */    
    private void getSequenceID_MC_Task_Definition_IE_Aux_Activity_Event_37(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD = "getSequenceID_MC_Task_Definition_IE_Aux_Activity_Event_37";
    	// Returns before the try block, so a configuration that skips sequencing also skips the
    	// FINEST trace.
    	if (!needsEventSequenceIndex(config)) {
            return;
    	}
    	try {
		    String ret = null;
		    Object o;
		
		    o = null;
		    // Converts o only when it is non-null; with o null, ret stays null and is stored as
		    // null.
		    ret = o==null?null:String.valueOf(o);
			eventInfoHolder.setEventSequenceIndex(ret);
		    if( eventInfoHolder.getEventSequenceIndex() == null )
		    {
		    	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) 
		    	{
		    	    // Only the event pair Aux_Activity_Event / Aux Activity Event differs from the
		    	    // neighbouring hooks in this message.
		    	    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new java.lang.Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Definition", "Task Definition", "Aux_Activity_Event", "Aux Activity Event", "", event.getEventDisplayKey(), ""});
		    	}
			    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Definition", "Task Definition", "Aux_Activity_Event", "Aux Activity Event", "", event.getEventDisplayKey(), ""));
		    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		    }
		    if (getLogger().isLoggable(WsLevel.FINEST)) {
		    	String msg="eventSequenceIndex="+ret;
		    	getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,msg);
		    }
    	} catch(Throwable t) {
    		if (getLogger().isLoggable(WsLevel.FINE)) {
    			getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
    		}
    		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) 
    		{
    				// The two SEVERE conditions are checked together, so a filter configured not
    				// to report failures logs nothing at SEVERE even while the status is set.
    				LoggingUtil.logp( getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new java.lang.Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Definition", "Task Definition", "Aux_Activity_Event", "Aux Activity Event", "", event.getEventDisplayKey(), StringUtil.stringify(t)});    		
    		}
    		eventInfoHolder.setFailureCausingException(t);
    		eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Definition", "Task Definition", "Aux_Activity_Event", "Aux Activity Event", "", event.getEventDisplayKey(), StringUtil.stringify(t)));
			// The status is the last step, so once it is set the message and exception already
			// describe the failure.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	}
    }
       
    /**
     * Perform unique instance id retrieval for event Task_Definition Information Element Aux Activity Event
     */    
    private void getRootInstanceID_MC_Task_Definition_IE_Aux_Activity_Event_37(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
	final String METHOD = "getRootInstanceID_MC_Task_Definition_IE_Aux_Activity_Event_37";
	// Returns in either branch; callers can rely on the holder being unchanged by this call.
	if (!needsHierarchyInstanceID(config) ) { 
	    return;
	}
    }
       
    /**
     * Perform sequence id retrieval for event Task_Execution Information Element Deleted
     */    
    private void getSequenceID_MC_Task_Execution_IE_Deleted_38(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD = "getSequenceID_MC_Task_Execution_IE_Deleted_38";
    	// The Task_Execution hooks follow the same sequence-index gate as the Task_Definition
    	// ones.
    	if (!needsEventSequenceIndex(config)) {
            return;
    	}
    	try {
		    String ret = null;
		    Object o;
		
		    o = null;
		    // A null o gives a null ret, which is written to the holder and then triggers the
		    // failure branch below.
		    ret = o==null?null:String.valueOf(o);
			eventInfoHolder.setEventSequenceIndex(ret);
		    if( eventInfoHolder.getEventSequenceIndex() == null )
		    {
		    	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) 
		    	{
		    	    // The context arguments switch to Task_Execution / Task Execution here, and
		    	    // the event pair is Deleted.
		    	    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new java.lang.Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Deleted", "Deleted", "", event.getEventDisplayKey(), ""});
		    	}
			    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Deleted", "Deleted", "", event.getEventDisplayKey(), ""));
		    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		    }
		    if (getLogger().isLoggable(WsLevel.FINEST)) {
		    	String msg="eventSequenceIndex="+ret;
		    	getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,msg);
		    }
    	} catch(Throwable t) {
    		if (getLogger().isLoggable(WsLevel.FINE)) {
    			getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
    		}
    		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) 
    		{
    				// The SEVERE record names the Deleted event and ends with the stringified
    				// Throwable.
    				LoggingUtil.logp( getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new java.lang.Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Deleted", "Deleted", "", event.getEventDisplayKey(), StringUtil.stringify(t)});    		
    		}
    		eventInfoHolder.setFailureCausingException(t);
    		eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Deleted", "Deleted", "", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	}
    }
       
    /**
     * Perform unique instance id retrieval for event Task_Execution Information Element Deleted
     */    
    private void getRootInstanceID_MC_Task_Execution_IE_Deleted_38(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
	final String METHOD = "getRootInstanceID_MC_Task_Execution_IE_Deleted_38";
	// Only the hierarchy-ID check runs; the holder keeps whatever root instance data it already
	// had.
	if (!needsHierarchyInstanceID(config) ) { 
	    return;
	}
    }
       
    /**
     * Perform sequence id retrieval for event Task_Execution Information Element State Changed
     */    
    private void getSequenceID_MC_Task_Execution_IE_State_Changed_39(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD = "getSequenceID_MC_Task_Execution_IE_State_Changed_39";
    	// The sequence index is written only when the configuration asks for it; otherwise this
    	// returns at once.
    	if (!needsEventSequenceIndex(config)) {
            return;
    	}
    	try {
		    String ret = null;
		    Object o;
		
		    o = null;
		    ret = o==null?null:String.valueOf(o);
			eventInfoHolder.setEventSequenceIndex(ret);
		    if( eventInfoHolder.getEventSequenceIndex() == null )
		    {
		    	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) 
		    	{
		    	    // The event pair for this hook is State_Changed / State Changed; the other
		    	    // arguments match the Deleted hook.
		    	    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new java.lang.Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "State_Changed", "State Changed", "", event.getEventDisplayKey(), ""});
		    	}
			    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "State_Changed", "State Changed", "", event.getEventDisplayKey(), ""));
		    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		    }
		    if (getLogger().isLoggable(WsLevel.FINEST)) {
		    	String msg="eventSequenceIndex="+ret;
		    	getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,msg);
		    }
    	} catch(Throwable t) {
    		if (getLogger().isLoggable(WsLevel.FINE)) {
    			getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
    		}
    		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) 
    		{
    				LoggingUtil.logp( getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new java.lang.Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "State_Changed", "State Changed", "", event.getEventDisplayKey(), StringUtil.stringify(t)});    		
    		}
    		eventInfoHolder.setFailureCausingException(t);
    		// The formatted text repeats the logged arguments so the holder stays self-describing
    		// without the log.
    		eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "State_Changed", "State Changed", "", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	}
    }
       
    /**
     * Perform unique instance id retrieval for event Task_Execution Information Element State Changed
     */    
    private void getRootInstanceID_MC_Task_Execution_IE_State_Changed_39(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
	final String METHOD = "getRootInstanceID_MC_Task_Execution_IE_State_Changed_39";
	// No root instance ID is derived; the method returns after the hierarchy check.
	if (!needsHierarchyInstanceID(config) ) { 
	    return;
	}
    }
       
    /**
     * Perform sequence id retrieval for event Task_Execution Information Element Escalation State Changed
     */    
    private void getSequenceID_MC_Task_Execution_IE_Escalation_State_Changed_40(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD = "getSequenceID_MC_Task_Execution_IE_Escalation_State_Changed_40";
    	// The same early return when sequencing is off, so neither index nor status changes.
    	if (!needsEventSequenceIndex(config)) {
            return;
    	}
    	try {
		    String ret = null;
		    Object o;
		
		    o = null;
		    ret = o==null?null:String.valueOf(o);
			eventInfoHolder.setEventSequenceIndex(ret);
		    if( eventInfoHolder.getEventSequenceIndex() == null )
		    {
		    	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) 
		    	{
		    	    // The event pair here is Escalation_State_Changed / Escalation State Changed,
		    	    // and the final argument stays empty because no exception occurred.
		    	    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new java.lang.Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Escalation_State_Changed", "Escalation State Changed", "", event.getEventDisplayKey(), ""});
		    	}
			    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Escalation_State_Changed", "Escalation State Changed", "", event.getEventDisplayKey(), ""));
		    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		    }
		    if (getLogger().isLoggable(WsLevel.FINEST)) {
		    	String msg="eventSequenceIndex="+ret;
		    	getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,msg);
		    }
    	} catch(Throwable t) {
    		if (getLogger().isLoggable(WsLevel.FINE)) {
    			getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
    		}
    		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) 
    		{
    				// The trailing argument carries StringUtil.stringify(t), which gives the log
    				// record the failure detail without needing FINE tracing.
    				LoggingUtil.logp( getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new java.lang.Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Escalation_State_Changed", "Escalation State Changed", "", event.getEventDisplayKey(), StringUtil.stringify(t)});    		
    		}
    		eventInfoHolder.setFailureCausingException(t);
    		eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution", "Task Execution", "Escalation_State_Changed", "Escalation State Changed", "", event.getEventDisplayKey(), StringUtil.stringify(t)));
			// Both failure paths of this hook end in FAILED_SEQUENCE_NUMBER_GETTING, the status
			// the caller inspects.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	}
    }
}
