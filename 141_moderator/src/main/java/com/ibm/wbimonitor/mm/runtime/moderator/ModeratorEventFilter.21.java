/*
 * Four private helpers each evaluate one XPath on an incoming event and store the result on the
 * EventInfoHolder passed in. Two read the text of the session-ID element in the event header data
 * as the hierarchy (root) instance ID; the other two read the creationTime attribute of the first
 * CommonBaseEvent, converted as a date-time, as the event sequence index. Each helper first asks
 * an inherited configuration check whether its value is needed at all and returns without touching
 * the holder if not. A null result or any Throwable never propagates: the helper records a
 * formatted detailed message and a failure status on the holder, adds the exception when one was
 * thrown, and may also log at SEVERE. Callers must therefore read the holder's status afterwards
 * instead of expecting an exception, and the holder is the only state these helpers write.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * The superclass is named by its full package path because it has the same simple name as this
 * class, and Java cannot import a type whose simple name clashes with the class being declared.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Returns nothing; the outcome is left entirely on eventInfoHolder as either a hierarchy
     * instance ID or a failure status plus detailed message. The four messages built below differ
     * from the other root-ID helper only in their step labels.
     */
    private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseWI_CREATED_17(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {

        // Passed as the source-method argument of every log record this helper writes, so log
        // lines can be traced back here.
        String METHOD = "getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Display_997_ResponseWI_CREATED_17";

        // When the configuration does not need a hierarchy instance ID, the helper exits before
        // reading the event, leaving the holder's ID, status and message exactly as they were.
        if (!needsHierarchyInstanceID(config))
            return;

        // Everything that can fail, including the cast, the XPath read and the message formatting,
        // sits inside this try, so the helper never throws to its caller.
        try {
            // Starts as null so that a missing value and a failed read both end as null on the
            // holder.
            String ret = null;

            {
            
            // root instance ID (before ret assignment)
            Object retObject
            = XPathFunctionsAndOperators
            .xsString_PreservingNull(
            (String) currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()"
            , "ProcessClaim 2009-10-31T00:04:34Z"
            , String.class));

            // The null check matters: string concatenation would turn a null into the four-letter
            // text "null", which would then pass the null test below as if it were a real ID. Any
            // non-null object becomes its toString() text.
            ret = retObject == null ? null
            : "" + retObject;

            }

            // Stored before the check below, so a null ID is written to the holder as well; the
            // holder never keeps an ID from an earlier value.
            eventInfoHolder.setHierarchyInstanceID(ret);

            // Reads the value back from the holder rather than testing ret, so the failure test
            // goes by whatever the holder actually kept.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {

                // The SEVERE record appears only when that level is enabled and the configuration
                // asks for filter failures to be reported; the detailed message and status below
                // are set either way. The tenth argument is empty here because no exception is
                // involved.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(
                        getLogger()
                        , WsLevel.SEVERE
                        , getLoggerName()
                        , METHOD
                        , "CWMRT0051E"
                        , new Object[] { "ProcessClaim", "ProcessClaim"
                            , "2009-10-31T00:04:34Z"
                            , "RealTimeClaimAdjudicationModule"
                            , "RealTimeClaimAdjudicationModule"
                            , "Display_997_ResponseWI_CREATED"
                            , "Display 997 ResponseWI_CREATED"
                            , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))"
                            , currentEvent.getEventDisplayKey()
                            , "" });

                // Formats the same ten values with the resolved pattern for the same key, so the
                // stored detailed message matches the log record.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey ( "CWMRT0051E")
                        , "ProcessClaim", "ProcessClaim"
                        , "2009-10-31T00:04:34Z"
                        , "RealTimeClaimAdjudicationModule"
                        , "RealTimeClaimAdjudicationModule"
                        , "Display_997_ResponseWI_CREATED"
                        , "Display 997 ResponseWI_CREATED"
                        , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))"
                        , currentEvent.getEventDisplayKey()
                        , "" ));

                // This status is how the caller learns that the ID could not be obtained; nothing
                // is thrown.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }

            // Traced even on failure, in which case it logs "hierarchyInstanceID=null".
            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                    "hierarchyInstanceID=" + ret);

        } catch (Throwable t) {

            // The full stack goes out only at FINE; the SEVERE record below carries just the
            // stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                    "stack", t);

            // Catches any Throwable, including a ClassCastException from the String cast or one
            // raised while formatting the null-case message. In that last case the status is
            // simply set to the same value again, and the detailed message is replaced by one that
            // carries the exception text.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(
                    getLogger()
                    , WsLevel.SEVERE
                    , getLoggerName()
                    , METHOD
                    , "CWMRT0051E"
                    , new Object[] { "ProcessClaim", "ProcessClaim"
                        , "2009-10-31T00:04:34Z"
                        , "RealTimeClaimAdjudicationModule"
                        , "RealTimeClaimAdjudicationModule"
                        , "Display_997_ResponseWI_CREATED"
                        , "Display 997 ResponseWI_CREATED"
                        , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))"
                        , currentEvent.getEventDisplayKey()
                        , StringUtil.stringify(t) });

            // Only the exception path records a causing exception; a null result leaves this
            // unset.
            eventInfoHolder.setFailureCausingException(t);
            // Same message as the null case except that the last argument is the stringified
            // throwable instead of an empty string.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey ( "CWMRT0051E")
                    , "ProcessClaim", "ProcessClaim"
                    , "2009-10-31T00:04:34Z"
                    , "RealTimeClaimAdjudicationModule"
                    , "RealTimeClaimAdjudicationModule"
                    , "Display_997_ResponseWI_CREATED"
                    , "Display 997 ResponseWI_CREATED"
                    , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))"
                    , currentEvent.getEventDisplayKey()
                    , StringUtil.stringify(t) ));

            // Set last, after the message and exception, so the holder is complete by the time it
            // is marked as failed.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    /**
     * Sequence-index counterpart of the root-ID helpers: it reads the first CommonBaseEvent's
     * creationTime through a date-time conversion and stores its text form as the event sequence
     * index. Failures and the null case are recorded on the holder in the same way, but with key
     * CWMRT0052E and the sequence-number failure status.
     */
    private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionENTRY_18(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

        // Used as the source-method name in this helper's log records.
        String METHOD = "getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionENTRY_18";

        // The check and early return mirror the root-ID guard, but use the sequence-index setting.
        if (!needsEventSequenceIndex(config))
            return;

        // Keeps the read, the conversion and the message building inside one catch-all, so every
        // failure is recorded on the holder.
        try {
            // Remains null if the attribute is absent or the conversion yields null.
            String ret = null;

            {
            
            // sequence ID (before ret assignment)
            Object retObject
            = XPathFunctionsAndOperators.
            xsDateTime_PreservingNull(
            (String) event.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime"
            ,"ProcessClaim 2009-10-31T00:04:34Z"
            , String.class));

            // Turns the converted date-time object into its toString() form. A null is kept as
            // null instead of becoming the text "null", so the failure branch below still runs.
            ret = retObject == null ? null
            : "" + retObject;

            }

            // Written even when null, so a missing index overwrites rather than inherits any
            // earlier value.
            eventInfoHolder.setEventSequenceIndex(ret);

            // Tested on the holder's value, matching the pattern used for the hierarchy ID.
            if (eventInfoHolder.getEventSequenceIndex() == null) {

                // Logged only if SEVERE is enabled and failure reporting is configured; the last
                // argument is empty because no exception occurred.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(
                        getLogger()
                        , WsLevel.SEVERE
                        , getLoggerName()
                        , METHOD
                        , "CWMRT0052E"
                        , new Object[] { "ProcessClaim", "ProcessClaim"
                            , "2009-10-31T00:04:34Z"
                            , "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule"
                            , "Submit_Claim_CorrectionENTRY"
                            , "Submit Claim CorrectionENTRY"
                            , "Submit_Claim_CorrectionENTRY/predefinedData/creationTime"
                            , event.getEventDisplayKey()
                            , "" });

                // Builds the detailed message from the same arguments as the log record, so both
                // read alike.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
                        .resolveMessageAndKey ( "CWMRT0052E")
                        , "ProcessClaim", "ProcessClaim"
                        , "2009-10-31T00:04:34Z"
                        , "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule"
                        , "Submit_Claim_CorrectionENTRY", "Submit Claim CorrectionENTRY"
                        , "Submit_Claim_CorrectionENTRY/predefinedData/creationTime"
                        , event.getEventDisplayKey(), "" ));

                // Marks the event as having no usable sequence index; the caller has to check this
                // status.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

            }

            // Also runs on failure, so null shows up as "eventSequenceIndex=null".
            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                    "eventSequenceIndex=" + ret);

        } catch (Throwable t) {

            // Stack trace at FINE only; the SEVERE record below embeds the stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                    "stack", t);

            // Reached for any Throwable, for example an unparsable creationTime rejected by the
            // date-time conversion or a failed cast to String.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(
                    getLogger()
                    , WsLevel.SEVERE
                    , getLoggerName()
                    , METHOD
                    , "CWMRT0052E"
                    , new Object[] { "ProcessClaim", "ProcessClaim"
                        , "2009-10-31T00:04:34Z"
                        , "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule"
                        , "Submit_Claim_CorrectionENTRY"
                        , "Submit Claim CorrectionENTRY"
                        , "Submit_Claim_CorrectionENTRY/predefinedData/creationTime"
                        , event.getEventDisplayKey()
                        , StringUtil.stringify(t) });

            // The throwable is kept on the holder so that later handling can reach the underlying
            // cause.
            eventInfoHolder.setFailureCausingException(t);
            // Differs from the null-case message only in the final argument, which carries the
            // throwable text.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
                    .resolveMessageAndKey ( "CWMRT0052E")
                    , "ProcessClaim", "ProcessClaim"
                    , "2009-10-31T00:04:34Z"
                    , "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule"
                    , "Submit_Claim_CorrectionENTRY", "Submit Claim CorrectionENTRY"
                    , "Submit_Claim_CorrectionENTRY/predefinedData/creationTime"
                    , event.getEventDisplayKey()
                    , StringUtil.stringify(t) ));

            // Failure status is set after the message so the holder is fully populated when it is
            // flagged.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Performs the same steps, the same XPath and the same failure handling as the first root-ID
     * helper, but names a different step in its messages.
     */
    private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionENTRY_18(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {

        // Source-method name for this helper's log records.
        String METHOD = "getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionENTRY_18";

        // Skips all work when the hierarchy instance ID is not needed; the holder is untouched.
        if (!needsHierarchyInstanceID(config))
            return;

        // The catch-all below makes this helper report every failure through the holder instead of
        // throwing.
        try {
            // Null until the XPath result has been converted.
            String ret = null;

            {
            
            // root instance ID (before ret assignment)
            Object retObject
            = XPathFunctionsAndOperators
            .xsString_PreservingNull(
            (String) currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()"
            , "ProcessClaim 2009-10-31T00:04:34Z"
            , String.class));

            // Keeps a null result as null; otherwise concatenation would produce the text "null"
            // and hide the failure.
            ret = retObject == null ? null
            : "" + retObject;

            }

            // Overwrites the holder's ID even with null.
            eventInfoHolder.setHierarchyInstanceID(ret);

            // The failure branch is chosen from the holder's stored value.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {

                // Conditional SEVERE record with an empty final argument, because this is the
                // no-value case rather than an exception.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(
                        getLogger()
                        , WsLevel.SEVERE
                        , getLoggerName()
                        , METHOD
                        , "CWMRT0051E"
                        , new Object[] { "ProcessClaim", "ProcessClaim"
                            , "2009-10-31T00:04:34Z"
                            , "RealTimeClaimAdjudicationModule"
                            , "RealTimeClaimAdjudicationModule"
                            , "Submit_Claim_CorrectionENTRY"
                            , "Submit Claim CorrectionENTRY"
                            , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))"
                            , currentEvent.getEventDisplayKey()
                            , "" });

                // The stored message uses the same argument list as the log call.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey ( "CWMRT0051E")
                        , "ProcessClaim", "ProcessClaim"
                        , "2009-10-31T00:04:34Z"
                        , "RealTimeClaimAdjudicationModule"
                        , "RealTimeClaimAdjudicationModule"
                        , "Submit_Claim_CorrectionENTRY"
                        , "Submit Claim CorrectionENTRY"
                        , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))"
                        , currentEvent.getEventDisplayKey()
                        , "" ));

                // The caller sees the failure only through this status.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }

            // The trace line is written whether or not an ID was found.
            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                    "hierarchyInstanceID=" + ret);

        } catch (Throwable t) {

            // Full stack only when FINE is enabled.
            if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                    "stack", t);

            // Handles any Throwable thrown in the try, including one from building the null-case
            // message, in which case the message is rebuilt here with the exception text.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(
                    getLogger()
                    , WsLevel.SEVERE
                    , getLoggerName()
                    , METHOD
                    , "CWMRT0051E"
                    , new Object[] { "ProcessClaim", "ProcessClaim"
                        , "2009-10-31T00:04:34Z"
                        , "RealTimeClaimAdjudicationModule"
                        , "RealTimeClaimAdjudicationModule"
                        , "Submit_Claim_CorrectionENTRY"
                        , "Submit Claim CorrectionENTRY"
                        , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))"
                        , currentEvent.getEventDisplayKey()
                        , StringUtil.stringify(t) });

            // Only this path records the causing exception on the holder.
            eventInfoHolder.setFailureCausingException(t);
            // Same as the null-case message but ending with the stringified throwable.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey ( "CWMRT0051E")
                    , "ProcessClaim", "ProcessClaim"
                    , "2009-10-31T00:04:34Z"
                    , "RealTimeClaimAdjudicationModule"
                    , "RealTimeClaimAdjudicationModule"
                    , "Submit_Claim_CorrectionENTRY"
                    , "Submit Claim CorrectionENTRY"
                    , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))"
                    , currentEvent.getEventDisplayKey()
                    , StringUtil.stringify(t) ));

            // Final step of the failure path: flag the hierarchy ID lookup as failed.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    /**
     * Same creationTime read and date-time conversion as the earlier sequence helper, labelled
     * with a different step in its messages; the outcome lands on the holder.
     */
    private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionEXIT_19(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

        // Source-method name for this helper's log records.
        String METHOD = "getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionEXIT_19";

        // Returns at once when the configuration needs no sequence index.
        if (!needsEventSequenceIndex(config))
            return;

        // Catch-all scope, so no exception leaves this helper.
        try {
            // Null unless the conversion yields a value.
            String ret = null;

            {
            
            // sequence ID (before ret assignment)
            Object retObject
            = XPathFunctionsAndOperators.
            xsDateTime_PreservingNull(
            (String) event.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime"
            ,"ProcessClaim 2009-10-31T00:04:34Z"
            , String.class));

            // A null converted value stays null; anything else becomes its toString() text.
            ret = retObject == null ? null
            : "" + retObject;

            }

            // Written before the null check, so the holder always reflects this event's result.
            eventInfoHolder.setEventSequenceIndex(ret);

            // The failure test reads back from the holder.
            if (eventInfoHolder.getEventSequenceIndex() == null) {

                // SEVERE only when enabled and reporting is configured, with an empty exception
                // argument.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(
                        getLogger()
                        , WsLevel.SEVERE
                        , getLoggerName()
                        , METHOD
                        , "CWMRT0052E"
                        , new Object[] { "ProcessClaim", "ProcessClaim"
                            , "2009-10-31T00:04:34Z"
                            , "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule"
                            , "Submit_Claim_CorrectionEXIT"
                            , "Submit Claim CorrectionEXIT"
                            , "Submit_Claim_CorrectionEXIT/predefinedData/creationTime"
                            , event.getEventDisplayKey()
                            , "" });

                // Detailed message mirrors the log arguments.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
                        .resolveMessageAndKey ( "CWMRT0052E")
                        , "ProcessClaim", "ProcessClaim"
                        , "2009-10-31T00:04:34Z"
                        , "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule"
                        , "Submit_Claim_CorrectionEXIT", "Submit Claim CorrectionEXIT"
                        , "Submit_Claim_CorrectionEXIT/predefinedData/creationTime"
                        , event.getEventDisplayKey(), "" ));

                // Signals the missing sequence index to the caller.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

            }

            // Logs the index, or null, at FINEST.
            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                    "eventSequenceIndex=" + ret);

        } catch (Throwable t) {

            // Stack trace at FINE before the SEVERE summary.
            if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                    "stack", t);

            // Covers conversion, cast and formatting failures alike.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(
                    getLogger()
                    , WsLevel.SEVERE
                    , getLoggerName()
                    , METHOD
                    , "CWMRT0052E"
                    , new Object[] { "ProcessClaim", "ProcessClaim"
                        , "2009-10-31T00:04:34Z"
                        , "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule"
                        , "Submit_Claim_CorrectionEXIT"
                        , "Submit Claim CorrectionEXIT"
                        , "Submit_Claim_CorrectionEXIT/predefinedData/creationTime"
                        , event.getEventDisplayKey()
                        , StringUtil.stringify(t) });

            // The cause is stored only on this exception path.
            eventInfoHolder.setFailureCausingException(t);
            // Final argument carries the throwable text, unlike the null case.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
                    .resolveMessageAndKey ( "CWMRT0052E")
                    , "ProcessClaim", "ProcessClaim"
                    , "2009-10-31T00:04:34Z"
                    , "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule"
                    , "Submit_Claim_CorrectionEXIT", "Submit Claim CorrectionEXIT"
                    , "Submit_Claim_CorrectionEXIT/predefinedData/creationTime"
                    , event.getEventDisplayKey()
                    , StringUtil.stringify(t) ));

            // Marks the sequence index lookup as failed; execution then returns normally to the
            // caller.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

}
