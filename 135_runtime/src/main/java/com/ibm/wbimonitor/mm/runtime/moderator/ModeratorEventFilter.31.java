/*
 * Extends the shared moderator event filter with per-event-type helpers that fill an
 * EventInfoHolder for four task-execution event kinds, each kind having a sequence-index method
 * and a root-instance method. Each helper first asks needsEventSequenceIndex or
 * needsHierarchyInstanceID whether the configured processing strategy wants that value, and
 * returns at once if not. When the sequence index is wanted, the helper stores it in the holder
 * and reads it back. On a null value or any thrown Throwable it writes a formatted detail message
 * and the FAILED_SEQUENCE_NUMBER_GETTING status into the same holder. SEVERE logging of those
 * failures is further gated by reportFilterFailureInLog, and all logging goes through the one
 * static logger defined at the end.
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
import java.util.logging.Logger;

/**
 * The superclass has the same simple name in another package, so it must be written fully
 * qualified here; the helpers reach configuration only through the three private gate methods of
 * this class.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    //
    // private methods used by moderator to filter for a specific event type.
    //

    /**
     * Sets the event sequence index for this event type. No sequence value is defined,
     * so the index is reported as missing.
     */
        private void getSequenceID_MC_Task_Execution_Inline_IE_State_Changed_Inline_51(EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
    {
        // Passed as the source-method argument of every logp call below, so log records name this
        // helper.
        final String METHOD = "getSequenceID_MC_Task_Execution_Inline_IE_State_Changed_Inline_51";

        // Strategies that do not need an index skip all work and leave the holder's sequence index
        // and status untouched; SERIAL_ST and RESUBMISSION always return here.
        if ( !needsEventSequenceIndex(config) ) { return; }

        // The try spans the value lookup, the holder writes and the logging, so a failure in any
        // of them ends in the catch block with the same status.
        try {
            // No event field supplies a sequence value for this event type, so the source object
            // is fixed at null.
            Object o = null;

            // A non-null source would be converted by string concatenation; with o null, ret is
            // null, so the null check below is true on every call that gets past the gate.
            String ret = ( o == null ) ? null : "" + o;

            // set event sequence id
            eventInfoHolder.setEventSequenceIndex(ret);

            // perform null check
            boolean error = ( eventInfoHolder.getEventSequenceIndex() == null );

            // A missing index is treated as a deserialization failure: the holder gets a message
            // and a failure status but no exception, since none was thrown.
            if ( error ) {
                // make sure we find out about deserialization errors
                if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ) ) {
                    // Logs the message key with ten arguments naming the monitor model, the
                    // context, the event type and the event's display key; the last slot is empty
                    // because this branch has no exception text.
                    LoggingUtil.logp( getLogger()
                                    , WsLevel.SEVERE
                                    , getLoggerName()
                                    , METHOD
                                    , "CWMRT0052E"
                                    , new Object[] { "Global_Process_Monitor",
                                                     "Global Process Monitor",
                                                     "2010-04-28T00:00:00Z",
                                                     "Task_Execution_Inline",
                                                     "Task Execution Inline",
                                                     "State_Changed_Inline",
                                                     "State Changed Inline",
                                                     "",
                                                     event.getEventDisplayKey(),
                                                     "" } );
                }

                // Resolves the same message key to its pattern and fills positions 0 through 9
                // with the same ten values as the log call, so the holder's message matches the
                // SEVERE entry even when that entry was suppressed.
                eventInfoHolder.setDetailedMessage(
                                MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E")
                                                    , "Global_Process_Monitor",
                                                      "Global Process Monitor",
                                                      "2010-04-28T00:00:00Z",
                                                      "Task_Execution_Inline",
                                                      "Task Execution Inline",
                                                      "State_Changed_Inline",
                                                      "State Changed Inline",
                                                      "",
                                                      event.getEventDisplayKey(),
                                                      "" )
                                 );
                // This method returns nothing, so the status and message in the holder are the
                // only record of the failure that it passes back.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
            }

            // The FINEST guard avoids building the concatenated string when tracing is off; when
            // on, the text logged here is eventSequenceIndex=null.
            if ( getLogger().isLoggable(WsLevel.FINEST) ) {
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret );
            }
        }
        // TODO following catches Exception !!! and Throwable !!!
        catch (Throwable t) {
            // The full stack trace goes only to FINE; the SEVERE entry below carries just the
            // stringified throwable.
            if ( getLogger().isLoggable(WsLevel.FINE) ) {
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
            }

            //make sure we find out about filtering errors
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ) ) {
                // Same arguments as the null-value case, except the tenth is the stringified
                // throwable, so the report shows what was thrown.
                LoggingUtil.logp( getLogger(),
                                  WsLevel.SEVERE,
                                  getLoggerName(),
                                  METHOD,
                                  "CWMRT0052E",
                                  new Object[] { "Global_Process_Monitor",
                                                 "Global Process Monitor",
                                                 "2010-04-28T00:00:00Z",
                                                 "Task_Execution_Inline",
                                                 "Task Execution Inline",
                                                 "State_Changed_Inline",
                                                 "State Changed Inline",
                                                 "",
                                                 event.getEventDisplayKey(),
                                                 StringUtil.stringify(t) } );
            }
            // Keeps the throwable itself in the holder alongside the text message; the null-value
            // branch sets no exception.
            eventInfoHolder.setFailureCausingException(t);

            // Built even when SEVERE logging is turned off by SUPPRESS, so the holder carries a
            // readable reason for the failure in both cases.
            eventInfoHolder.setDetailedMessage(
                            MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E")
                                                , "Global_Process_Monitor",
                                                  "Global Process Monitor",
                                                  "2010-04-28T00:00:00Z",
                                                  "Task_Execution_Inline",
                                                  "Task Execution Inline",
                                                  "State_Changed_Inline",
                                                  "State Changed Inline",
                                                  "",
                                                  event.getEventDisplayKey(),
                                                  StringUtil.stringify(t) )
                                             );
            // Both failure paths end with this same status, so the status alone does not tell a
            // null index from a thrown error; only the stored exception differs between them.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
        }
    }

    /**
     * No root instance ID is set for this event type.
     */
        private void getRootInstanceID_MC_Task_Execution_Inline_IE_State_Changed_Inline_51(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config )
    {
        final String METHOD = "getRootInstanceID_MC_Task_Execution_Inline_IE_State_Changed_Inline_51";
        // Returns early for SERIAL_ST and RESUBMISSION; for other strategies execution also
        // reaches the end with nothing set, so the holder's hierarchy instance ID is left as it
        // was in every case.
        if ( !needsHierarchyInstanceID(config) ) { return; }
    }

    /**
     * Sets the event sequence index for this event type. No sequence value is defined,
     * so the index is reported as missing.
     */
        private void getSequenceID_MC_Task_Execution_State_History_Inline_IE_Aux_Report_State_52(EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
    {
        // Labels log records from this helper with its own name, distinct from the first event
        // type's helper.
        final String METHOD = "getSequenceID_MC_Task_Execution_State_History_Inline_IE_Aux_Report_State_52";

        // Under SERIAL_MT, PARALLEL_MT or SMP the work below runs only when event reordering is
        // enabled in the capability configuration.
        if ( !needsEventSequenceIndex(config) ) { return; }

        try {
            // As for the first event type, no sequence field is read from the event, so the value
            // starts null.
            Object o = null;

            // Yields null here; a non-null o such as the Integer 7 would become the string "7".
            String ret = ( o == null ) ? null : "" + o;

            // set event sequence id
            eventInfoHolder.setEventSequenceIndex(ret);

            // perform null check
            boolean error = ( eventInfoHolder.getEventSequenceIndex() == null );

            // True on every call that passed the gate, since the index read back from the holder
            // is the null just stored.
            if ( error ) {
                // make sure we find out about deserialization errors
                if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ) ) {
                    // The fourth to seventh arguments name the state history context and its event
                    // type; the ninth is the event's display key and the tenth is empty because
                    // nothing was thrown.
                    LoggingUtil.logp( getLogger()
                                    , WsLevel.SEVERE
                                    , getLoggerName()
                                    , METHOD
                                    , "CWMRT0052E"
                                    , new Object[] { "Global_Process_Monitor",
                                                     "Global Process Monitor",
                                                     "2010-04-28T00:00:00Z",
                                                     "Task_Execution_State_History_Inline",
                                                     "State History",
                                                     "Aux_Report_State",
                                                     "Aux Report State",
                                                     "",
                                                     event.getEventDisplayKey(),
                                                     "" } );
                }

                // Mirrors the log arguments so the stored message and any SEVERE entry carry the
                // same text for this event type.
                eventInfoHolder.setDetailedMessage(
                                MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E")
                                                    , "Global_Process_Monitor",
                                                      "Global Process Monitor",
                                                      "2010-04-28T00:00:00Z",
                                                      "Task_Execution_State_History_Inline",
                                                      "State History",
                                                      "Aux_Report_State",
                                                      "Aux Report State",
                                                      "",
                                                      event.getEventDisplayKey(),
                                                      "" )
                                 );
                // The sequence index stays null in the holder after this status is set.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
            }

            // Trace output shows the value that was stored, which is null on this path.
            if ( getLogger().isLoggable(WsLevel.FINEST) ) {
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret );
            }
        }
        // TODO following catches Exception !!! and Throwable !!!
        catch (Throwable t) {
            // Catches Throwable, so Errors as well as exceptions become a failure status instead
            // of propagating to the caller.
            if ( getLogger().isLoggable(WsLevel.FINE) ) {
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
            }

            //make sure we find out about filtering errors
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ) ) {
                // Still gated on reportFilterFailureInLog, so under SUPPRESS the throwable appears
                // only in the holder and in the FINE trace.
                LoggingUtil.logp( getLogger(),
                                  WsLevel.SEVERE,
                                  getLoggerName(),
                                  METHOD,
                                  "CWMRT0052E",
                                  new Object[] { "Global_Process_Monitor",
                                                 "Global Process Monitor",
                                                 "2010-04-28T00:00:00Z",
                                                 "Task_Execution_State_History_Inline",
                                                 "State History",
                                                 "Aux_Report_State",
                                                 "Aux Report State",
                                                 "",
                                                 event.getEventDisplayKey(),
                                                 StringUtil.stringify(t) } );
            }
            // The stored throwable is what distinguishes this failure from the null-value branch,
            // which uses the same status.
            eventInfoHolder.setFailureCausingException(t);

            // The tenth argument is the throwable's string form instead of the empty string used
            // in the null-value branch.
            eventInfoHolder.setDetailedMessage(
                            MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E")
                                                , "Global_Process_Monitor",
                                                  "Global Process Monitor",
                                                  "2010-04-28T00:00:00Z",
                                                  "Task_Execution_State_History_Inline",
                                                  "State History",
                                                  "Aux_Report_State",
                                                  "Aux Report State",
                                                  "",
                                                  event.getEventDisplayKey(),
                                                  StringUtil.stringify(t) )
                                             );
            // Same failure status as the null branch, set after the message and exception so all
            // three are present once the block ends.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
        }
    }

    /**
     * No root instance ID is set for this event type.
     */
        private void getRootInstanceID_MC_Task_Execution_State_History_Inline_IE_Aux_Report_State_52(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config )
    {
        final String METHOD = "getRootInstanceID_MC_Task_Execution_State_History_Inline_IE_Aux_Report_State_52";
        // Only the strategy check runs; for any strategy the holder's hierarchy instance ID is not
        // written by this helper.
        if ( !needsHierarchyInstanceID(config) ) { return; }
    }

    /**
     * Sets the event sequence index for this event type. No sequence value is defined,
     * so the index is reported as missing.
     */
        private void getSequenceID_MC_Task_Execution_Potential_Owners_History_Inline_IE_Aux_Report_Potential_Owners_53(EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
    {
        // Names this helper in each log record it produces.
        final String METHOD = "getSequenceID_MC_Task_Execution_Potential_Owners_History_Inline_IE_Aux_Report_Potential_Owners_53";

        // Returns before the try, so nothing is logged and the holder is not written when the
        // strategy does not need the index.
        if ( !needsEventSequenceIndex(config) ) { return; }

        try {
            // The potential-owners event supplies no sequence value, so the source is null.
            Object o = null;

            // Null in, null out; the empty-string prefix is applied only to a non-null source.
            String ret = ( o == null ) ? null : "" + o;

            // set event sequence id
            eventInfoHolder.setEventSequenceIndex(ret);

            // perform null check
            boolean error = ( eventInfoHolder.getEventSequenceIndex() == null );

            // Entered whenever the gate lets the call through, since the stored index is null.
            if ( error ) {
                // make sure we find out about deserialization errors
                if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ) ) {
                    // Both isLoggable and the configured failure behavior must allow it; either
                    // one alone suppresses this SEVERE entry.
                    LoggingUtil.logp( getLogger()
                                    , WsLevel.SEVERE
                                    , getLoggerName()
                                    , METHOD
                                    , "CWMRT0052E"
                                    , new Object[] { "Global_Process_Monitor",
                                                     "Global Process Monitor",
                                                     "2010-04-28T00:00:00Z",
                                                     "Task_Execution_Potential_Owners_History_Inline",
                                                     "Potential Owners History",
                                                     "Aux_Report_Potential_Owners",
                                                     "Aux Report Potential Owners",
                                                     "",
                                                     event.getEventDisplayKey(),
                                                     "" } );
                }

                // The fourth to seventh values name the potential owners history context and its
                // report event type, matching the log call.
                eventInfoHolder.setDetailedMessage(
                                MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E")
                                                    , "Global_Process_Monitor",
                                                      "Global Process Monitor",
                                                      "2010-04-28T00:00:00Z",
                                                      "Task_Execution_Potential_Owners_History_Inline",
                                                      "Potential Owners History",
                                                      "Aux_Report_Potential_Owners",
                                                      "Aux Report Potential Owners",
                                                      "",
                                                      event.getEventDisplayKey(),
                                                      "" )
                                 );
                // Reports the missing index through the holder's status.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
            }

            // Logs the stored value at the finest trace level, after any failure status has been
            // set.
            if ( getLogger().isLoggable(WsLevel.FINEST) ) {
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret );
            }
        }
        // TODO following catches Exception !!! and Throwable !!!
        catch (Throwable t) {
            // Logged before the SEVERE report, so with both levels on the stack trace precedes the
            // summary entry.
            if ( getLogger().isLoggable(WsLevel.FINE) ) {
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
            }

            //make sure we find out about filtering errors
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ) ) {
                // The tenth argument carries the stringified throwable for this event type's
                // report.
                LoggingUtil.logp( getLogger(),
                                  WsLevel.SEVERE,
                                  getLoggerName(),
                                  METHOD,
                                  "CWMRT0052E",
                                  new Object[] { "Global_Process_Monitor",
                                                 "Global Process Monitor",
                                                 "2010-04-28T00:00:00Z",
                                                 "Task_Execution_Potential_Owners_History_Inline",
                                                 "Potential Owners History",
                                                 "Aux_Report_Potential_Owners",
                                                 "Aux Report Potential Owners",
                                                 "",
                                                 event.getEventDisplayKey(),
                                                 StringUtil.stringify(t) } );
            }
            // Kept so code reading the holder can reach the original throwable, not only its text.
            eventInfoHolder.setFailureCausingException(t);

            // Formatted independently of the SEVERE gate, so the message is set even when logging
            // is suppressed.
            eventInfoHolder.setDetailedMessage(
                            MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E")
                                                , "Global_Process_Monitor",
                                                  "Global Process Monitor",
                                                  "2010-04-28T00:00:00Z",
                                                  "Task_Execution_Potential_Owners_History_Inline",
                                                  "Potential Owners History",
                                                  "Aux_Report_Potential_Owners",
                                                  "Aux Report Potential Owners",
                                                  "",
                                                  event.getEventDisplayKey(),
                                                  StringUtil.stringify(t) )
                                             );
            // Ends the catch path with the same failure status as a null index.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
        }
    }

    /**
     * No root instance ID is set for this event type.
     */
        private void getRootInstanceID_MC_Task_Execution_Potential_Owners_History_Inline_IE_Aux_Report_Potential_Owners_53(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config )
    {
        final String METHOD = "getRootInstanceID_MC_Task_Execution_Potential_Owners_History_Inline_IE_Aux_Report_Potential_Owners_53";
        // SERIAL_ST and RESUBMISSION return here; all other strategies fall to the end of the
        // method, also without writing to the holder.
        if ( !needsHierarchyInstanceID(config) ) { return; }
    }

    /**
     * Sets the event sequence index for this event type. No sequence value is defined,
     * so the index is reported as missing.
     */
        private void getSequenceID_MC_Task_Execution_Work_Item_Update_History_Inline_IE_Aux_Report_Work_Item_Update_54(EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
    {
        // Source-method name used in this helper's log records.
        final String METHOD = "getSequenceID_MC_Task_Execution_Work_Item_Update_History_Inline_IE_Aux_Report_Work_Item_Update_54";

        // When event reordering is off under SERIAL_MT, PARALLEL_MT or SMP, the holder is left
        // untouched.
        if ( !needsEventSequenceIndex(config) ) { return; }

        try {
            // The work item update event supplies no sequence value, so the source is null.
            Object o = null;

            // The ternary keeps a missing value as null rather than turning it into the text
            // "null", which plain concatenation of a null would produce.
            String ret = ( o == null ) ? null : "" + o;

            // set event sequence id
            eventInfoHolder.setEventSequenceIndex(ret);

            // perform null check
            boolean error = ( eventInfoHolder.getEventSequenceIndex() == null );

            // Always true past the gate, so each such call records a failure for this event type.
            if ( error ) {
                // make sure we find out about deserialization errors
                if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ) ) {
                    // Arguments identify the work item update history context and its report event
                    // type; the last slot is empty.
                    LoggingUtil.logp( getLogger()
                                    , WsLevel.SEVERE
                                    , getLoggerName()
                                    , METHOD
                                    , "CWMRT0052E"
                                    , new Object[] { "Global_Process_Monitor",
                                                     "Global Process Monitor",
                                                     "2010-04-28T00:00:00Z",
                                                     "Task_Execution_Work_Item_Update_History_Inline",
                                                     "Work Item Update History",
                                                     "Aux_Report_Work_Item_Update",
                                                     "Aux Report Work Item Update",
                                                     "",
                                                     event.getEventDisplayKey(),
                                                     "" } );
                }

                // Same ten values as the log call above, filled into the resolved pattern for the
                // holder's message.
                eventInfoHolder.setDetailedMessage(
                                MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E")
                                                    , "Global_Process_Monitor",
                                                      "Global Process Monitor",
                                                      "2010-04-28T00:00:00Z",
                                                      "Task_Execution_Work_Item_Update_History_Inline",
                                                      "Work Item Update History",
                                                      "Aux_Report_Work_Item_Update",
                                                      "Aux Report Work Item Update",
                                                      "",
                                                      event.getEventDisplayKey(),
                                                      "" )
                                 );
                // Failure status set after the message, without a failure-causing exception.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
            }

            // Trace is written on both the success and the null-index outcome, since it follows
            // the if block.
            if ( getLogger().isLoggable(WsLevel.FINEST) ) {
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret );
            }
        }
        // TODO following catches Exception !!! and Throwable !!!
        catch (Throwable t) {
            // FINE receives the throwable object, so the stack trace is available at that level.
            if ( getLogger().isLoggable(WsLevel.FINE) ) {
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
            }

            //make sure we find out about filtering errors
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ) ) {
                // The SEVERE report for a thrown error differs from the null case only in its last
                // argument.
                LoggingUtil.logp( getLogger(),
                                  WsLevel.SEVERE,
                                  getLoggerName(),
                                  METHOD,
                                  "CWMRT0052E",
                                  new Object[] { "Global_Process_Monitor",
                                                 "Global Process Monitor",
                                                 "2010-04-28T00:00:00Z",
                                                 "Task_Execution_Work_Item_Update_History_Inline",
                                                 "Work Item Update History",
                                                 "Aux_Report_Work_Item_Update",
                                                 "Aux Report Work Item Update",
                                                 "",
                                                 event.getEventDisplayKey(),
                                                 StringUtil.stringify(t) } );
            }
            // The null-value branch never sets this field, so it is set only when something was
            // thrown.
            eventInfoHolder.setFailureCausingException(t);

            // Includes the stringified throwable as the tenth value of the message.
            eventInfoHolder.setDetailedMessage(
                            MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E")
                                                , "Global_Process_Monitor",
                                                  "Global Process Monitor",
                                                  "2010-04-28T00:00:00Z",
                                                  "Task_Execution_Work_Item_Update_History_Inline",
                                                  "Work Item Update History",
                                                  "Aux_Report_Work_Item_Update",
                                                  "Aux Report Work Item Update",
                                                  "",
                                                  event.getEventDisplayKey(),
                                                  StringUtil.stringify(t) )
                                             );
            // Same status as every other failure path in this class.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
        }
    }

    /**
     * No root instance ID is set for this event type.
     */
        private void getRootInstanceID_MC_Task_Execution_Work_Item_Update_History_Inline_IE_Aux_Report_Work_Item_Update_54(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config )
    {
        final String METHOD = "getRootInstanceID_MC_Task_Execution_Work_Item_Update_History_Inline_IE_Aux_Report_Work_Item_Update_54";
        // The strategy check is the whole body; no hierarchy ID is derived for this event type.
        if ( !needsHierarchyInstanceID(config) ) { return; }
    }


    //
    // private ModeratorEventFilter methods
    //

    /**
     * Returns whether this strategy requires the hierarchy instance ID to be filled in
     * by the moderator filter.
     */
    private boolean needsHierarchyInstanceID(Config config)
    {
        // Reads the strategy from the consumption configuration on every call; nothing is cached.
        switch ( config.getConsumptionConfig().getProcessingStrategy() )
        {
            // Single-threaded serial processing needs no hierarchy ID.
            case SERIAL_ST     : return false;
            // SERIAL_MT, PARALLEL_MT and SMP all need the ID, independent of any capability flag.
            case SERIAL_MT     : return true;
            case PARALLEL_MT   : return true;
            case SMP           : return true;
            // Resubmission also skips it.
            case RESUBMISSION  : return false;
            // Any other strategy value gets true, so an unlisted strategy has the ID requested.
            default            : return true;
        }
    }

    /**
     * Returns whether this strategy requires the event sequence index to be filled in
     * by the moderator filter.
     */
    private boolean needsEventSequenceIndex(Config config)
    {
        // Same strategy switch as needsHierarchyInstanceID, but three cases also consult the
        // capability configuration.
        switch ( config.getConsumptionConfig().getProcessingStrategy() )
        {
            // False regardless of the reordering flag.
            case SERIAL_ST     : return false;
            // With reordering off this returns false and the sequence helpers return before
            // touching the holder; with it on, they run.
            case SERIAL_MT     : return config.getCapabilityConfig().isEventReordering();
            case PARALLEL_MT   : return config.getCapabilityConfig().isEventReordering();
            case SMP           : return config.getCapabilityConfig().isEventReordering();
            case RESUBMISSION  : return false;
            // Unlisted strategies require the index whatever the reordering flag says.
            default            : return true;
        }
    }

    /**
     * Returns whether or not filter failures should be logged on SEVERE level.
     */
    private boolean reportFilterFailureInLog(Config config)
    {
        // The answer comes from the error-handling configuration's setting for failed moderator
        // filtering.
        switch ( config.getErrorHandlingConfig().getModeratorFilterFailedBehavior() ) {
            // SUPPRESS keeps failures out of the SEVERE log; the holder still receives message and
            // status.
            case SUPPRESS : return false;
            case REPORT   : return true;
            // REPORT and FAIL both log; nothing in this method tells them apart.
            case FAIL     : return true;
            // Unlisted behaviors log, so a failure is not silently dropped from SEVERE output.
            default       : return true;
        }
    }
    

    /**
     * One static logger shared by all instances, created with the runtime message bundle so that
     * localized records logged through it can be resolved against that bundle.
     */
    private final static Logger LOGGER = Logger.getLogger( "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.moderator.ModeratorEventFilter", "com.ibm.wbimonitor.server.common.runtimeMessages" );
    /**
     * Returns the logger of this filter.
     */
    protected static Logger getLogger(){
        // Static accessor, so every helper logs through the single LOGGER instance.
        return LOGGER;
    }
    /**
     * Returns the name of the logger of this filter.
     */
    protected static String getLoggerName(){
        // Returns the literal used to create LOGGER, so the source-class argument of each logp
        // call matches the logger name; changing one without the other would make them differ.
        return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.moderator.ModeratorEventFilter";
    }
}
