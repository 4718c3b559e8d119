/*
 * Supplies sequence-index and root-instance-ID hooks for five numbered entries, 46 to 50, in a
 * moderator event filter, on top of the same-named base filter class. Each entry has a pair of
 * methods that take the event, an EventInfoHolder and the Config, and report results only through
 * the holder's setters. The sequence-ID methods run only when needsEventSequenceIndex(config) is
 * true. They store a null sequence index, and on finding no index they record the CWMRT0052E
 * message and the FAILED_SEQUENCE_NUMBER_GETTING status; if any step throws, they make the same
 * record and also keep the throwable. The root-instance-ID methods consult
 * needsHierarchyInstanceID(config) and then return without touching the holder either way.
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
 * The logger accessors and the configuration checks called below (getLogger, getLoggerName,
 * needsEventSequenceIndex, needsHierarchyInstanceID, reportFilterFailureInLog) are not declared in
 * this class and come through inheritance from the base filter.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/**
	 * Sets the sequence index for entry 46. The holder is the only output, and the method never
	 * throws past its catch except from the calls made inside the catch itself.
	 */
	private void getSequenceID_MC_Task_Execution_Escalation_History_IE_Aux_Report_Escalation_46(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    	// METHOD is passed only to the FINE stack-trace call in the catch; every other log call
    	// spells the method name out as a literal, so a rename has to touch both.
    	final String METHOD="getSequenceID_MC_Task_Execution_Escalation_History_IE_Aux_Report_Escalation_46";
    	// When the configuration does not ask for a sequence index, the holder is left as it was,
    	// with no index, message or status written.
    	if (!needsEventSequenceIndex(config))
    		return;
    	// The try covers every step below, including the failure reporting, and catches Throwable
    	// rather than Exception, so Errors raised here are also turned into a
    	// FAILED_SEQUENCE_NUMBER_GETTING status instead of escaping.
    	try {
            // No sequence source is defined for this entry, so the index is always null
            Object rawValue = null;
            // With rawValue fixed at null, ret is null. A non-null value would be stored as its
            // toString text; for example, an Integer 7 would become "7".
            String ret = rawValue == null ? null : rawValue.toString();
            // The index is stored before the check below, so the holder carries the null value
            // even when the failure branch then marks the event as failed.
            eventInfoHolder.setEventSequenceIndex(ret);
            // The test reads the value back from the holder rather than testing ret, so whatever
            // the holder returns after the setter decides whether the failure branch runs.
            if ( eventInfoHolder.getEventSequenceIndex() == null ) {
	            	// SEVERE output needs both the logger level and
	            	// reportFilterFailureInLog(config). The argument array and the display-key
	            	// lookup are built only when both are true.
	            	if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) 
	            		LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
	                        "getSequenceID_MC_Task_Execution_Escalation_History_IE_Aux_Report_Escalation_46", "CWMRT0052E", new Object[] { 
	            					"Global_Process_Monitor",
	            	                "Global Process Monitor",
	            	                "2010-04-28T00:00:00Z",
	            	                "Task_Execution_Escalation_History",
	            	                "Escalation History",
	            	                "Aux_Report_Escalation",
	            	                "Aux Report Escalation",
	                    			"",
	            	                event.getEventDisplayKey(),
	            	                ""
	                				});
	            	// The detailed message is set whether or not the SEVERE line was written, so
	            	// turning the log flag off never loses the text. It uses the same ten
	            	// arguments as the log call, with an empty last argument because there is no
	            	// throwable in this path.
	            	eventInfoHolder.setDetailedMessage(
	                		MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
	            					"Global_Process_Monitor",
	            	                "Global Process Monitor",
	            	                "2010-04-28T00:00:00Z",
	            	                "Task_Execution_Escalation_History",
	            	                "Escalation History",
	            	                "Aux_Report_Escalation",
	            	                "Aux Report Escalation",
	                    			"",
	            	                event.getEventDisplayKey(),
	            	            	""
	                				));
	            	// Marks the event as failed. No exception is stored on this path, so
	            	// setFailureCausingException stays whatever the holder already held.
	            	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Runs on the success and failure paths alike. Java string concatenation renders a
            // null ret, giving the text "eventSequenceIndex=null".
            if (getLogger().isLoggable(WsLevel.FINEST)) 
            	getLogger().logp(WsLevel.FINEST, getLoggerName(), "getSequenceID_MC_Task_Execution_Escalation_History_IE_Aux_Report_Escalation_46", "eventSequenceIndex="+ret);
        } catch (Throwable t) {
            // The full stack is logged only at FINE. The SEVERE record below carries the throwable
            // only as text, through StringUtil.stringify.
            if (getLogger().isLoggable(WsLevel.FINE))
            	getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD,"stack", t);             
			// event.getEventDisplayKey() is evaluated again here. A throwable from it at this
			// point is not caught and leaves the method.
			if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
	                     "getSequenceID_MC_Task_Execution_Escalation_History_IE_Aux_Report_Escalation_46", "CWMRT0052E", new Object[] { 
            					"Global_Process_Monitor",
            	                "Global Process Monitor",
            	                "2010-04-28T00:00:00Z",
            	                "Task_Execution_Escalation_History",
            	                "Escalation History",
            	                "Aux_Report_Escalation",
            	                "Aux Report Escalation",
                    			"",
            	                event.getEventDisplayKey(),
            	                StringUtil.stringify(t)
                				});
			// Keeping the throwable object here is the only thing that tells this outcome apart
			// from the no-index branch, because both set the same status.
			eventInfoHolder.setFailureCausingException(t);
			// If the throwable came from the no-index branch after its setDetailedMessage call,
			// this call replaces that message with one whose last argument is the stringified
			// throwable.
			eventInfoHolder.setDetailedMessage(
            		MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
        					"Global_Process_Monitor",
        	                "Global Process Monitor",
        	                "2010-04-28T00:00:00Z",
        	                "Task_Execution_Escalation_History",
        	                "Escalation History",
        	                "Aux_Report_Escalation",
        	                "Aux Report Escalation",
                			"",
        	                event.getEventDisplayKey(),
        	                StringUtil.stringify(t)
            				));
			// Same status as the no-index branch, so anything that checks only the status sees one
			// kind of failure for both causes.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    /**
     * Hierarchy-instance hook for entry 46. It returns at once when
     * needsHierarchyInstanceID(config) is false, and it also ends without writing to the holder
     * when the check is true.
     */
    private void getRootInstanceID_MC_Task_Execution_Escalation_History_IE_Aux_Report_Escalation_46(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD="getRootInstanceID_MC_Task_Execution_Escalation_History_IE_Aux_Report_Escalation_46";
    	// Evaluating the check is the only step, so the config is consulted but currentEvent and
    	// eventInfoHolder are never read.
    	if (!needsHierarchyInstanceID(config))
    		return;
    }
    /**
     * Sequence-index hook for entry 47, the potential-owners history. It has the same steps and
     * outputs as entry 46; only the second-level and third-level names and their display texts in
     * the message arguments differ.
     */
    private void getSequenceID_MC_Task_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_47(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD="getSequenceID_MC_Task_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_47";
    	// Skipped entirely, with no holder writes, when the configuration needs no sequence index.
    	if (!needsEventSequenceIndex(config))
    		return;
    	// As in entry 46, the try encloses the failure reporting too, so a formatting failure
    	// inside the no-index branch still ends in the catch with the same status.
    	try {
            // No sequence source is defined for this entry, so the index is always null
            Object rawValue = null;
            // Always null here. The conversion is kept so that a value source would be stored in
            // string form.
            String ret = rawValue == null ? null : rawValue.toString();
            // Writes the index first; the branch below then reads it back from the holder.
            eventInfoHolder.setEventSequenceIndex(ret);
            // The failure branch runs whenever the holder reports no index after the store.
            if ( eventInfoHolder.getEventSequenceIndex() == null ) {
	            	// The SEVERE line is gated by the level check and by
	            	// reportFilterFailureInLog(config), and the message key matches the one used
	            	// for the detailed message.
	            	if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) 
	            		LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
	                        "getSequenceID_MC_Task_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_47", "CWMRT0052E", new Object[] { 
	            					"Global_Process_Monitor",
	            	                "Global Process Monitor",
	            	                "2010-04-28T00:00:00Z",
	            	                "Task_Execution_Potential_Owners_History",
	            	                "Potential Owners History",
	            	                "Aux_Report_Potential_Owners",
	            	                "Aux Report Potential Owners",
	                    			"",
	            	                event.getEventDisplayKey(),
	            	                ""
	                				});
	            	// Stored regardless of the logging gate. The eight leading arguments are
	            	// constants for this entry, then the display key, then an empty slot.
	            	eventInfoHolder.setDetailedMessage(
	                		MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
	            					"Global_Process_Monitor",
	            	                "Global Process Monitor",
	            	                "2010-04-28T00:00:00Z",
	            	                "Task_Execution_Potential_Owners_History",
	            	                "Potential Owners History",
	            	                "Aux_Report_Potential_Owners",
	            	                "Aux Report Potential Owners",
	                    			"",
	            	                event.getEventDisplayKey(),
	            	            	""
	                				));
	            	// Flags the event with FAILED_SEQUENCE_NUMBER_GETTING and leaves the
	            	// failure-causing exception unset on this path.
	            	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Trace of the stored value, logged even after a failure has been recorded.
            if (getLogger().isLoggable(WsLevel.FINEST)) 
            	getLogger().logp(WsLevel.FINEST, getLoggerName(), "getSequenceID_MC_Task_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_47", "eventSequenceIndex="+ret);
        } catch (Throwable t) {
            // Stack output at FINE, logged before the SEVERE summary so both appear in order when
            // FINE is enabled.
            if (getLogger().isLoggable(WsLevel.FINE))
            	getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD,"stack", t);             
			// The SEVERE summary is gated the same way as in the no-index branch, with the
			// throwable's text replacing the empty last argument.
			if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
	                     "getSequenceID_MC_Task_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_47", "CWMRT0052E", new Object[] { 
            					"Global_Process_Monitor",
            	                "Global Process Monitor",
            	                "2010-04-28T00:00:00Z",
            	                "Task_Execution_Potential_Owners_History",
            	                "Potential Owners History",
            	                "Aux_Report_Potential_Owners",
            	                "Aux Report Potential Owners",
                    			"",
            	                event.getEventDisplayKey(),
            	                StringUtil.stringify(t)
                				});
			// Keeps the cause for later inspection through the holder.
			eventInfoHolder.setFailureCausingException(t);
			// Overwrites any message that the no-index branch may already have stored before the
			// throwable.
			eventInfoHolder.setDetailedMessage(
            		MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
        					"Global_Process_Monitor",
        	                "Global Process Monitor",
        	                "2010-04-28T00:00:00Z",
        	                "Task_Execution_Potential_Owners_History",
        	                "Potential Owners History",
        	                "Aux_Report_Potential_Owners",
        	                "Aux Report Potential Owners",
                			"",
        	                event.getEventDisplayKey(),
        	                StringUtil.stringify(t)
            				));
			// Ends with the same status as the no-index path.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    /**
     * Entry 47's hierarchy hook. Whatever needsHierarchyInstanceID(config) returns, the method
     * finishes with no effect on the holder.
     */
    private void getRootInstanceID_MC_Task_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_47(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD="getRootInstanceID_MC_Task_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_47";
    	if (!needsHierarchyInstanceID(config))
    		return;
    }
    /**
     * Sequence-index hook for entry 48, the work-item-update history. It follows the entry 46
     * steps, with this entry's names in the message.
     */
    private void getSequenceID_MC_Task_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_48(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD="getSequenceID_MC_Task_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_48";
    	// The early return keeps the holder unchanged when the configuration needs no index.
    	if (!needsEventSequenceIndex(config))
    		return;
    	// Catching Throwable means even an Error in the steps below is recorded on the holder
    	// rather than propagated.
    	try {
            // No sequence source is defined for this entry, so the index is always null
            Object rawValue = null;
            // ret is null, because rawValue is null.
            String ret = rawValue == null ? null : rawValue.toString();
            // Stores null as the sequence index before the failure check.
            eventInfoHolder.setEventSequenceIndex(ret);
            // The no-index test is made against the holder's stored value.
            if ( eventInfoHolder.getEventSequenceIndex() == null ) {
	            	// Building the argument array costs a display-key lookup, which is why the
	            	// level and flag checks come first.
	            	if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) 
	            		LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
	                        "getSequenceID_MC_Task_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_48", "CWMRT0052E", new Object[] { 
	            					"Global_Process_Monitor",
	            	                "Global Process Monitor",
	            	                "2010-04-28T00:00:00Z",
	            	                "Task_Execution_Work_Item_Update_History",
	            	                "Work Item Update History",
	            	                "Aux_Report_Work_Item_Update",
	            	                "Aux Report Work Item Update",
	                    			"",
	            	                event.getEventDisplayKey(),
	            	                ""
	                				});
	            	// The message text is kept on the holder even when SEVERE logging is off or
	            	// the flag suppresses it.
	            	eventInfoHolder.setDetailedMessage(
	                		MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
	            					"Global_Process_Monitor",
	            	                "Global Process Monitor",
	            	                "2010-04-28T00:00:00Z",
	            	                "Task_Execution_Work_Item_Update_History",
	            	                "Work Item Update History",
	            	                "Aux_Report_Work_Item_Update",
	            	                "Aux Report Work Item Update",
	                    			"",
	            	                event.getEventDisplayKey(),
	            	            	""
	                				));
	            	// The status is set after the message, so a throwable from the message
	            	// formatting skips this line and the catch sets the status instead.
	            	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Logs "eventSequenceIndex=null" at FINEST for this entry.
            if (getLogger().isLoggable(WsLevel.FINEST)) 
            	getLogger().logp(WsLevel.FINEST, getLoggerName(), "getSequenceID_MC_Task_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_48", "eventSequenceIndex="+ret);
        } catch (Throwable t) {
            // The FINE stack trace uses the METHOD constant as the source-method name.
            if (getLogger().isLoggable(WsLevel.FINE))
            	getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD,"stack", t);             
			// The SEVERE record repeats the entry constants and appends the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
	                     "getSequenceID_MC_Task_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_48", "CWMRT0052E", new Object[] { 
            					"Global_Process_Monitor",
            	                "Global Process Monitor",
            	                "2010-04-28T00:00:00Z",
            	                "Task_Execution_Work_Item_Update_History",
            	                "Work Item Update History",
            	                "Aux_Report_Work_Item_Update",
            	                "Aux Report Work Item Update",
                    			"",
            	                event.getEventDisplayKey(),
            	                StringUtil.stringify(t)
                				});
			// The throwable is kept alongside the status for this entry.
			eventInfoHolder.setFailureCausingException(t);
			// Message built from the same arguments as the SEVERE line, so the log and the holder
			// agree.
			eventInfoHolder.setDetailedMessage(
            		MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
        					"Global_Process_Monitor",
        	                "Global Process Monitor",
        	                "2010-04-28T00:00:00Z",
        	                "Task_Execution_Work_Item_Update_History",
        	                "Work Item Update History",
        	                "Aux_Report_Work_Item_Update",
        	                "Aux Report Work Item Update",
                			"",
        	                event.getEventDisplayKey(),
        	                StringUtil.stringify(t)
            				));
			// Failure status for a throwable raised anywhere in the try.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    /**
     * Hierarchy hook for entry 48. It reads only config and changes nothing.
     */
    private void getRootInstanceID_MC_Task_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_48(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD="getRootInstanceID_MC_Task_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_48";
    	if (!needsHierarchyInstanceID(config))
    		return;
    }
    /**
     * Sequence-index hook for entry 49, whose message names differ in form from the history
     * entries. The control flow is the same as entry 46.
     */
    private void getSequenceID_MC_Task_Definition_Inline_IE_Exists_Inline_49(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD="getSequenceID_MC_Task_Definition_Inline_IE_Exists_Inline_49";
    	// With no sequence index required, the method returns before any holder write.
    	if (!needsEventSequenceIndex(config))
    		return;
    	// Everything from the conversion to the trace log is inside the try.
    	try {
            // No sequence source is defined for this entry, so the index is always null
            Object rawValue = null;
            // Evaluates to null, because rawValue is fixed.
            String ret = rawValue == null ? null : rawValue.toString();
            // The holder receives the null index.
            eventInfoHolder.setEventSequenceIndex(ret);
            // Read back from the holder; a null there routes to the failure record.
            if ( eventInfoHolder.getEventSequenceIndex() == null ) {
	            	// SEVERE output for the missing index, written only if the level and the
	            	// configuration flag both allow it.
	            	if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) 
	            		LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
	                        "getSequenceID_MC_Task_Definition_Inline_IE_Exists_Inline_49", "CWMRT0052E", new Object[] { 
	            					"Global_Process_Monitor",
	            	                "Global Process Monitor",
	            	                "2010-04-28T00:00:00Z",
	            	                "Task_Definition_Inline",
	            	                "Task Definition Inline",
	            	                "Exists_Inline",
	            	                "Exists Inline",
	                    			"",
	            	                event.getEventDisplayKey(),
	            	                ""
	                				});
	            	// The detailed message carries the entry 49 constants, the display key and an
	            	// empty trailing argument.
	            	eventInfoHolder.setDetailedMessage(
	                		MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
	            					"Global_Process_Monitor",
	            	                "Global Process Monitor",
	            	                "2010-04-28T00:00:00Z",
	            	                "Task_Definition_Inline",
	            	                "Task Definition Inline",
	            	                "Exists_Inline",
	            	                "Exists Inline",
	                    			"",
	            	                event.getEventDisplayKey(),
	            	            	""
	                				));
	            	// FAILED_SEQUENCE_NUMBER_GETTING is recorded with no stored exception.
	            	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // FINEST trace of the stored index.
            if (getLogger().isLoggable(WsLevel.FINEST)) 
            	getLogger().logp(WsLevel.FINEST, getLoggerName(), "getSequenceID_MC_Task_Definition_Inline_IE_Exists_Inline_49", "eventSequenceIndex="+ret);
        } catch (Throwable t) {
            // Stack trace at FINE for the throwable.
            if (getLogger().isLoggable(WsLevel.FINE))
            	getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD,"stack", t);             
			// The SEVERE record for the throwable is gated like the others.
			if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
	                     "getSequenceID_MC_Task_Definition_Inline_IE_Exists_Inline_49", "CWMRT0052E", new Object[] { 
            					"Global_Process_Monitor",
            	                "Global Process Monitor",
            	                "2010-04-28T00:00:00Z",
            	                "Task_Definition_Inline",
            	                "Task Definition Inline",
            	                "Exists_Inline",
            	                "Exists Inline",
                    			"",
            	                event.getEventDisplayKey(),
            	                StringUtil.stringify(t)
                				});
			// Stores the throwable on the holder.
			eventInfoHolder.setFailureCausingException(t);
			// Replaces any earlier detailed message with one including the throwable text.
			eventInfoHolder.setDetailedMessage(
            		MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
        					"Global_Process_Monitor",
        	                "Global Process Monitor",
        	                "2010-04-28T00:00:00Z",
        	                "Task_Definition_Inline",
        	                "Task Definition Inline",
        	                "Exists_Inline",
        	                "Exists Inline",
                			"",
        	                event.getEventDisplayKey(),
        	                StringUtil.stringify(t)
            				));
			// Same failure status as the no-index path.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    /**
     * Entry 49 hierarchy hook. It consults the config and returns with no holder changes.
     */
    private void getRootInstanceID_MC_Task_Definition_Inline_IE_Exists_Inline_49(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD="getRootInstanceID_MC_Task_Definition_Inline_IE_Exists_Inline_49";
    	if (!needsHierarchyInstanceID(config))
    		return;
    }
    /**
     * Sequence-index hook for entry 50, the last in this class. It is identical in flow to the
     * others, with its own names in the message.
     */
    private void getSequenceID_MC_Task_Execution_Inline_IE_Deleted_Inline_50(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD="getSequenceID_MC_Task_Execution_Inline_IE_Deleted_Inline_50";
    	// Returns immediately when the configuration needs no sequence index.
    	if (!needsEventSequenceIndex(config))
    		return;
    	// The Throwable catch below covers this whole block.
    	try {
            // No sequence source is defined for this entry, so the index is always null
            Object rawValue = null;
            // Null, because rawValue is null.
            String ret = rawValue == null ? null : rawValue.toString();
            // Stores the null index before testing it.
            eventInfoHolder.setEventSequenceIndex(ret);
            // The holder's value decides the branch.
            if ( eventInfoHolder.getEventSequenceIndex() == null ) {
	            	// The missing index is logged at SEVERE only when both gates pass.
	            	if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) 
	            		LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
	                        "getSequenceID_MC_Task_Execution_Inline_IE_Deleted_Inline_50", "CWMRT0052E", new Object[] { 
	            					"Global_Process_Monitor",
	            	                "Global Process Monitor",
	            	                "2010-04-28T00:00:00Z",
	            	                "Task_Execution_Inline",
	            	                "Task Execution Inline",
	            	                "Deleted_Inline",
	            	                "Deleted Inline",
	                    			"",
	            	                event.getEventDisplayKey(),
	            	                ""
	                				});
	            	// The detailed message is set on the holder whatever the logging gates allow.
	            	eventInfoHolder.setDetailedMessage(
	                		MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
	            					"Global_Process_Monitor",
	            	                "Global Process Monitor",
	            	                "2010-04-28T00:00:00Z",
	            	                "Task_Execution_Inline",
	            	                "Task Execution Inline",
	            	                "Deleted_Inline",
	            	                "Deleted Inline",
	                    			"",
	            	                event.getEventDisplayKey(),
	            	            	""
	                				));
	            	// The event is marked with FAILED_SEQUENCE_NUMBER_GETTING.
	            	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Writes the stored index at FINEST, rendering null as the text "null".
            if (getLogger().isLoggable(WsLevel.FINEST)) 
            	getLogger().logp(WsLevel.FINEST, getLoggerName(), "getSequenceID_MC_Task_Execution_Inline_IE_Deleted_Inline_50", "eventSequenceIndex="+ret);
        } catch (Throwable t) {
            // Full stack at FINE.
            if (getLogger().isLoggable(WsLevel.FINE))
            	getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD,"stack", t);             
			// SEVERE summary including the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
	                     "getSequenceID_MC_Task_Execution_Inline_IE_Deleted_Inline_50", "CWMRT0052E", new Object[] { 
            					"Global_Process_Monitor",
            	                "Global Process Monitor",
            	                "2010-04-28T00:00:00Z",
            	                "Task_Execution_Inline",
            	                "Task Execution Inline",
            	                "Deleted_Inline",
            	                "Deleted Inline",
                    			"",
            	                event.getEventDisplayKey(),
            	                StringUtil.stringify(t)
                				});
			// Keeps the throwable on the holder.
			eventInfoHolder.setFailureCausingException(t);
			// Message matching the SEVERE record, replacing any earlier one.
			eventInfoHolder.setDetailedMessage(
            		MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
        					"Global_Process_Monitor",
        	                "Global Process Monitor",
        	                "2010-04-28T00:00:00Z",
        	                "Task_Execution_Inline",
        	                "Task Execution Inline",
        	                "Deleted_Inline",
        	                "Deleted Inline",
                			"",
        	                event.getEventDisplayKey(),
        	                StringUtil.stringify(t)
            				));
			// Same status as the no-index path.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    /**
     * Entry 50 hierarchy hook. Neither branch of the check writes to the holder.
     */
    private void getRootInstanceID_MC_Task_Execution_Inline_IE_Deleted_Inline_50(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD="getRootInstanceID_MC_Task_Execution_Inline_IE_Deleted_Inline_50";
    	if (!needsHierarchyInstanceID(config))
    		return;
    }

}
