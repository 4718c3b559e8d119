/*
 * Extends the shared moderator event filter with five pairs of private helpers, each pair tied to
 * one context and event identifier and numbered 15 to 19. Each getSequenceID helper writes the
 * event's sequence index into the EventInfoHolder passed in, but only when the Config asks for
 * one. If no index comes out, or anything is thrown on the way, the helper records a formatted
 * CWMRT0052E message and the FAILED_SEQUENCE_NUMBER_GETTING status on that same holder, plus the
 * exception when one was thrown. Each getRootInstanceID helper checks needsHierarchyInstanceID and
 * returns. Results leave only through the holder, and all logging uses the inherited logger and
 * logger name.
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
 * Shares its simple name with its superclass in another package, so the superclass has to be
 * written fully qualified to compile.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * The event argument is read only for its display key in messages. The caller learns the
	 * outcome from eventInfoHolder's index, status, message and exception, since nothing is
	 * returned or thrown.
	 */
	private void getSequenceID_MC_Process_Execution_Variable_Value_History_IE_Aux_Report_Variable_Value_15(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
        // Passed as the source method to every logp call so that log records point back to this
        // helper.
        String classMethod = "getSequenceID_MC_Process_Execution_Variable_Value_History_IE_Aux_Report_Variable_Value_15";
        // When no sequence index is needed the holder is left as it was, including any earlier
        // index, status or message.
        if(!needsEventSequenceIndex(config)) {
            return;
        }
    	// Catching Throwable rather than Exception means an Error raised inside also ends in a
    	// recorded failure status instead of reaching the caller.
    	try {
    		// Source value for the index; a string form is produced only when this is non-null.
    		Object rawSequenceNumber = null;
    		
    		String evtSequenceIndex = null;
    		// Concatenating with an empty string gives the value's string form, e.g. an Integer 42
    		// becomes "42". A null raw value leaves the index null rather than producing the text
    		// "null".
    		if (rawSequenceNumber != null )
    			evtSequenceIndex = rawSequenceNumber + "";

    		// The index is stored before the check, so on the failure path the holder ends with a
    		// null index, replacing any value set earlier.
    		eventInfoHolder.setEventSequenceIndex(evtSequenceIndex);
    		// The test reads the value back through the getter, so the outcome follows whatever
    		// the holder returns for what was just set.
    		if(eventInfoHolder.getEventSequenceIndex()==null) {
                // The SEVERE record is written only when the logger accepts SEVERE and the Config
                // enables filter-failure reporting. The detailed message and status below are set
                // whatever these two checks give.
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    				// Ten arguments for CWMRT0052E: fixed identifiers and display names for the
    				// model, context and event, an empty slot, the event's display key, and an
    				// empty last slot because no exception exists on this path.
    				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                  		   classMethod,
                  		   "CWMRT0052E",
                  		   new Object[]{ "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Variable_Value_History", "Value History", "Aux_Report_Variable_Value", "Aux Report Variable Value", "" , event.getEventDisplayKey(), ""  });
    			}
    			// Same ten arguments formatted with the resolved bundle text, so the holder
    			// carries a readable reason even when nothing is logged.
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                                        "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Variable_Value_History", "Value History", "Aux_Report_Variable_Value", "Aux Report Variable Value", "" , event.getEventDisplayKey(), ""  ));
    	    	// Setting this status, not throwing, is how the index failure is reported upward.
    	    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    		}
    		// Trace of the result; on the failure path it reads eventSequenceIndex=null.
    		if(getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST,  getLoggerName(),
                  		   classMethod,"eventSequenceIndex="+evtSequenceIndex);

    	} catch (Throwable exception) {
    		// The full stack trace goes only to FINE; the SEVERE record below carries the
    		// exception only as the string made by StringUtil.stringify.
    		if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,  getLoggerName(),
                  		   classMethod, "stack", exception);
                // Same two conditions as the null-index path decide whether a SEVERE record is
                // written.
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                  		   classMethod,
                  		   "CWMRT0052E",
                  		   new Object[]{ "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Variable_Value_History", "Value History", "Aux_Report_Variable_Value", "Aux Report Variable Value", "" , event.getEventDisplayKey(), StringUtil.stringify(exception)  });
    			}
    			// Unlike the null-index path, the exception itself is kept on the holder so the
    			// caller can inspect the cause.
    			eventInfoHolder.setFailureCausingException(exception);
    			// The last argument holds the stringified exception where the null-index path
    			// passes an empty string.
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                                        "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Variable_Value_History", "Value History", "Aux_Report_Variable_Value", "Aux Report Variable Value", "" , event.getEventDisplayKey(), StringUtil.stringify(exception) ));
    	    	// Both failure paths end in this same status, so the stored exception is the only
    	    	// thing that tells a thrown failure from a missing index.
    	    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	} 
    }
    
    /**
     * Paired with the sequence helper numbered 15 and guarded by needsHierarchyInstanceID in the
     * same way that helper is guarded by needsEventSequenceIndex.
     */
    private void getRootInstanceID_MC_Process_Execution_Variable_Value_History_IE_Aux_Report_Variable_Value_15(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
        String classMethod = "getRootInstanceID_MC_Process_Execution_Variable_Value_History_IE_Aux_Report_Variable_Value_15";
        if(!needsHierarchyInstanceID(config)) {
            return;
        }
    }
    
    /**
     * Same flow as the helper numbered 15. Only the context and event identifiers and display
     * names in the CWMRT0052E arguments differ, so a change to the shared flow has to be repeated
     * in every numbered helper.
     */
    private void getSequenceID_MC_Process_Execution_State_History_IE_Aux_Report_State_16(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
        String classMethod = "getSequenceID_MC_Process_Execution_State_History_IE_Aux_Report_State_16";
        // No index needed means the holder keeps its prior index and status.
        if(!needsEventSequenceIndex(config)) {
            return;
        }
    	try {
    		Object rawSequenceNumber = null;
    		
    		String evtSequenceIndex = null;
    		// A non-null raw value is turned to text, e.g. a Long 7 gives "7"; null stays null.
    		if (rawSequenceNumber != null )
    			evtSequenceIndex = rawSequenceNumber + "";

    		// Stored first so the check below sees exactly what the holder now holds.
    		eventInfoHolder.setEventSequenceIndex(evtSequenceIndex);
    		if(eventInfoHolder.getEventSequenceIndex()==null) {
                // Logging here depends on both the SEVERE level and reportFilterFailureInLog,
                // while the holder updates after it do not.
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                  		   classMethod,
                  		   "CWMRT0052E",
                  		   new Object[]{ "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_State_History", "State History", "Aux_Report_State", "Aux Report State", "" , event.getEventDisplayKey(), ""  });
    			}
    			// The formatted text stored here matches the logged arguments, with an empty final
    			// slot because nothing was thrown.
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                                        "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_State_History", "State History", "Aux_Report_State", "Aux Report State", "" , event.getEventDisplayKey(), ""  ));
    	    	// Marks this event as failed at sequence-number extraction without throwing.
    	    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    		}
    		if(getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST,  getLoggerName(),
                  		   classMethod,"eventSequenceIndex="+evtSequenceIndex);

    	} catch (Throwable exception) {
    		// The stack trace is logged at FINE before the SEVERE summary.
    		if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,  getLoggerName(),
                  		   classMethod, "stack", exception);
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                  		   classMethod,
                  		   "CWMRT0052E",
                  		   new Object[]{ "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_State_History", "State History", "Aux_Report_State", "Aux Report State", "" , event.getEventDisplayKey(), StringUtil.stringify(exception)  });
    			}
    			// The throwable is kept for the caller together with the message and status set
    			// next.
    			eventInfoHolder.setFailureCausingException(exception);
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                                        "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_State_History", "State History", "Aux_Report_State", "Aux Report State", "" , event.getEventDisplayKey(), StringUtil.stringify(exception) ));
    	    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	} 
    }
    
    /**
     * Returns at once when the Config does not call for a hierarchy instance ID.
     */
    private void getRootInstanceID_MC_Process_Execution_State_History_IE_Aux_Report_State_16(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
        String classMethod = "getRootInstanceID_MC_Process_Execution_State_History_IE_Aux_Report_State_16";
        if(!needsHierarchyInstanceID(config)) {
            return;
        }
    }
    
    /**
     * Same flow again, for the identifier pair whose names end in Process_Event_Received. Its
     * context display name is the longer Process Execution Event rather than a short history
     * label.
     */
    private void getSequenceID_MC_Process_Execution_Event_IE_Process_Event_Received_17(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
        String classMethod = "getSequenceID_MC_Process_Execution_Event_IE_Process_Event_Received_17";
        // Skipped entirely when the Config needs no sequence index.
        if(!needsEventSequenceIndex(config)) {
            return;
        }
    	try {
    		Object rawSequenceNumber = null;
    		
    		String evtSequenceIndex = null;
    		if (rawSequenceNumber != null )
    			evtSequenceIndex = rawSequenceNumber + "";

    		eventInfoHolder.setEventSequenceIndex(evtSequenceIndex);
    		// A null index is treated as a failure, the same as a thrown exception below.
    		if(eventInfoHolder.getEventSequenceIndex()==null) {
                // The SEVERE entry depends on the Config's reporting switch as well as the logger
                // level.
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                  		   classMethod,
                  		   "CWMRT0052E",
                  		   new Object[]{ "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Event", "Process Execution Event", "Process_Event_Received", "Process Event Received", "" , event.getEventDisplayKey(), ""  });
    			}
    			// Uses the same message key for the formatted text as the log entry, keeping log
    			// and holder consistent.
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                                        "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Event", "Process Execution Event", "Process_Event_Received", "Process Event Received", "" , event.getEventDisplayKey(), ""  ));
    	    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    		}
    		if(getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST,  getLoggerName(),
                  		   classMethod,"eventSequenceIndex="+evtSequenceIndex);

    	} catch (Throwable exception) {
    		// The FINE stack trace goes through getLogger().logp directly, while the SEVERE
    		// summary goes through LoggingUtil.logp with the message key.
    		if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,  getLoggerName(),
                  		   classMethod, "stack", exception);
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                  		   classMethod,
                  		   "CWMRT0052E",
                  		   new Object[]{ "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Event", "Process Execution Event", "Process_Event_Received", "Process Event Received", "" , event.getEventDisplayKey(), StringUtil.stringify(exception)  });
    			}
    			// Recording the exception before the message and status leaves all three fields
    			// set together on the holder for the caller.
    			eventInfoHolder.setFailureCausingException(exception);
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                                        "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Event", "Process Execution Event", "Process_Event_Received", "Process Event Received", "" , event.getEventDisplayKey(), StringUtil.stringify(exception) ));
    	    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	} 
    }
    
    /**
     * Guard only; returns early when needsHierarchyInstanceID is false.
     */
    private void getRootInstanceID_MC_Process_Execution_Event_IE_Process_Event_Received_17(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
        String classMethod = "getRootInstanceID_MC_Process_Execution_Event_IE_Process_Event_Received_17";
        if(!needsHierarchyInstanceID(config)) {
            return;
        }
    }
    
    /**
     * Same flow as the previous helper; it shares the Process_Execution_Event context and differs
     * only in the Scope_Event_Received event identifier and its display name.
     */
    private void getSequenceID_MC_Process_Execution_Event_IE_Scope_Event_Received_18(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
        String classMethod = "getSequenceID_MC_Process_Execution_Event_IE_Scope_Event_Received_18";
        if(!needsEventSequenceIndex(config)) {
            return;
        }
    	try {
    		Object rawSequenceNumber = null;
    		
    		String evtSequenceIndex = null;
    		// Guarding on null keeps the index null instead of the string "null", which the check
    		// below depends on.
    		if (rawSequenceNumber != null )
    			evtSequenceIndex = rawSequenceNumber + "";

    		eventInfoHolder.setEventSequenceIndex(evtSequenceIndex);
    		// A null index leads to the logged error, the detailed message and the failure status.
    		if(eventInfoHolder.getEventSequenceIndex()==null) {
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                  		   classMethod,
                  		   "CWMRT0052E",
                  		   new Object[]{ "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Event", "Process Execution Event", "Scope_Event_Received", "Scope Event Received", "" , event.getEventDisplayKey(), ""  });
    			}
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                                        "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Event", "Process Execution Event", "Scope_Event_Received", "Scope Event Received", "" , event.getEventDisplayKey(), ""  ));
    	    	// The status is set after the message, so both are present once this branch ends.
    	    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    		}
    		if(getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST,  getLoggerName(),
                  		   classMethod,"eventSequenceIndex="+evtSequenceIndex);

    	} catch (Throwable exception) {
    		// Only the stack trace is logged at FINE; the holder is updated below whether or not
    		// that level is on.
    		if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,  getLoggerName(),
                  		   classMethod, "stack", exception);
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                  		   classMethod,
                  		   "CWMRT0052E",
                  		   new Object[]{ "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Event", "Process Execution Event", "Scope_Event_Received", "Scope Event Received", "" , event.getEventDisplayKey(), StringUtil.stringify(exception)  });
    			}
    			// Stores the cause so it is kept with the event's failure details.
    			eventInfoHolder.setFailureCausingException(exception);
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                                        "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Event", "Process Execution Event", "Scope_Event_Received", "Scope Event Received", "" , event.getEventDisplayKey(), StringUtil.stringify(exception) ));
    	    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	} 
    }
    
    /**
     * Returns without work when the Config needs no hierarchy instance ID.
     */
    private void getRootInstanceID_MC_Process_Execution_Event_IE_Scope_Event_Received_18(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
        String classMethod = "getRootInstanceID_MC_Process_Execution_Event_IE_Scope_Event_Received_18";
        if(!needsHierarchyInstanceID(config)) {
            return;
        }
    }
    
    /**
     * Same flow for the Process_Execution_Migration context, where the event identifier and its
     * display name are both Started.
     */
    private void getSequenceID_MC_Process_Execution_Migration_IE_Started_19(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
        String classMethod = "getSequenceID_MC_Process_Execution_Migration_IE_Started_19";
        if(!needsEventSequenceIndex(config)) {
            return;
        }
    	try {
    		Object rawSequenceNumber = null;
    		
    		String evtSequenceIndex = null;
    		// Converts a non-null raw value to text, e.g. Integer 3 becomes "3".
    		if (rawSequenceNumber != null )
    			evtSequenceIndex = rawSequenceNumber + "";

    		eventInfoHolder.setEventSequenceIndex(evtSequenceIndex);
    		// Failure branch: log if enabled, then set message and status.
    		if(eventInfoHolder.getEventSequenceIndex()==null) {
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                  		   classMethod,
                  		   "CWMRT0052E",
                  		   new Object[]{ "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Migration", "Process Execution Migration", "Started", "Started", "" , event.getEventDisplayKey(), ""  });
    			}
    			// The sixth and seventh arguments here are both Started, since identifier and
    			// display name coincide for this event.
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                                        "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Migration", "Process Execution Migration", "Started", "Started", "" , event.getEventDisplayKey(), ""  ));
    	    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    		}
    		if(getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST,  getLoggerName(),
                  		   classMethod,"eventSequenceIndex="+evtSequenceIndex);

    	} catch (Throwable exception) {
    		// The stack trace is written only at FINE level.
    		if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE,  getLoggerName(),
                  		   classMethod, "stack", exception);
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
                  		   classMethod,
                  		   "CWMRT0052E",
                  		   new Object[]{ "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Migration", "Process Execution Migration", "Started", "Started", "" , event.getEventDisplayKey(), StringUtil.stringify(exception)  });
    			}
    			// The exception is stored only on this thrown path, not on the null-index path.
    			eventInfoHolder.setFailureCausingException(exception);
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                                        "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Migration", "Process Execution Migration", "Started", "Started", "" , event.getEventDisplayKey(), StringUtil.stringify(exception) ));
    	    	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	} 
    }
    
    /**
     * Last pair member; it checks needsHierarchyInstanceID and returns.
     */
    private void getRootInstanceID_MC_Process_Execution_Migration_IE_Started_19(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
        String classMethod = "getRootInstanceID_MC_Process_Execution_Migration_IE_Started_19";
        if(!needsHierarchyInstanceID(config)) {
            return;
        }
    }
}
