/*
 * Derives two keys from a monitored event and stores them on the EventInfoHolder it is given: an
 * event sequence index built from the event's progress and local counters, and a hierarchy
 * instance ID read from the parent ID in the event header. Each method first asks an inherited
 * config check whether its key is needed, and returns without touching the holder when it is not.
 * Values are read by path through EventWrapper.getScalarValueOf and converted with the XPath
 * function helpers. A null result or any Throwable is never passed to the caller; the holder
 * instead gets a formatted detailed message and a failure status, and a severe log entry is
 * written when the logger level and config allow it.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Subclass of the shared moderator filter of the same simple name; its behavior depends on the
 * inherited needsEventSequenceIndex, needsHierarchyInstanceID, reportFilterFailureInLog, getLogger
 * and getLoggerName.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Builds the sequence index as a padded progress counter, a colon, then a padded local
     * counter, and stores it with setEventSequenceIndex. On a null index or any Throwable it
     * records the failure on the holder instead of throwing, so a caller learns the outcome only
     * from the holder's status.
     */
    private void getSequenceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionCREATED_15(
        EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Passed as the source method name on every log record this method writes, so it matches
        // the method name.
        final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionCREATED_15";

        // When the config needs no sequence index, the holder keeps exactly what it came in with:
        // no index, status or message is set.
        if (!needsEventSequenceIndex(config)) {
            return;
        }

        // Each counter is read as text, converted to an integer and back to a string, and its
        // length L is the one-based start of an XPath substring of the 20-zero string, which gives
        // 21 - L zeros. For a progress counter of 123 and a local counter of 7 that is eighteen
        // zeros then 123, a colon, twenty zeros then 7, so each side is 21 characters. Equal width
        // makes string comparison of two indexes agree with numeric order; a counter of more than
        // 21 digits gets no zeros and breaks that width.
        try {
            // Zero-padded progress counter, ':' and zero-padded local counter.
            Object eseiXS = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class),
                new XsAnyAtomicType[] {
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)
                }
            );

            // The ternary keeps a null result null; plain string concatenation would turn it into
            // the four-letter text null, which would get past the null check below.
            String eseiNative = eseiXS == null?null : ""+eseiXS;
            /* Value - Description: The event sequence index, or null. */
            eventInfoHolder.setEventSequenceIndex(eseiNative);

            // The test reads the value back from the holder rather than the local variable, so the
            // failure branch follows whatever the holder actually stores.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // The severe entry needs both the SEVERE level enabled and the config flag; the
                // detailed message and status below are set either way.
                if (getLogger().isLoggable(WsLevel.SEVERE)
                    && reportFilterFailureInLog(config)) {
                    // Arguments 0 to 6 are fixed strings for this model and event, 7 is the source
                    // expression text for the index, 8 identifies the event, and 9 is empty
                    // because no exception occurred.
                    LoggingUtil.logp(
                    		getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        METHOD,
                        "CWMRT0052E",
                        new Object[] {
                            /*  0 */ "OrderFeasibilityProcessMM",
                            /*  1 */ "OrderFeasibilityProcess",
                            /*  2 */ "2009-06-22T20:11:50Z",
                            /*  3 */ "OrderFeasibilityProcess",
                            /*  4 */ "OrderFeasibilityProcess",
                            /*  5 */ "Display_Order_SubmissionCREATED",
                            /*  6 */ "Display Order SubmissionCREATED",
                            /*  7 */ "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionCREATED/BPELData/bpc:eventProgressCounter))), Display_Order_SubmissionCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionCREATED/BPELData/bpc:eventLocalCounter))), Display_Order_SubmissionCREATED/BPELData/bpc:eventLocalCounter)",
                            /*  8 */ event.getEventDisplayKey(),
                            /*  9 */ ""
                        });
                }

                // Same arguments as the log entry, formatted with MessageFormat into the holder so
                // the failure text is kept even when logging is off.
                eventInfoHolder.setDetailedMessage(
                MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
                    /*  0 */ "OrderFeasibilityProcessMM",
                    /*  1 */ "OrderFeasibilityProcess",
                    /*  2 */ "2009-06-22T20:11:50Z",
                    /*  3 */ "OrderFeasibilityProcess",
                    /*  4 */ "OrderFeasibilityProcess",
                    /*  5 */ "Display_Order_SubmissionCREATED",
                    /*  6 */ "Display Order SubmissionCREATED",
                    /*  7 */ "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionCREATED/BPELData/bpc:eventProgressCounter))), Display_Order_SubmissionCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionCREATED/BPELData/bpc:eventLocalCounter))), Display_Order_SubmissionCREATED/BPELData/bpc:eventLocalCounter)",
                    /*  8 */ event.getEventDisplayKey(),
                    /*  9 */ ""
                    } ));

                // The event is marked as failed at sequence index extraction; the index stays null
                // on the holder.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }

            // Prints null when no index was built.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    new StringBuilder("eventSequenceIndex=").append(eseiNative).toString());
        } catch (Throwable t) {
            // Catching Throwable means errors and failed casts in the expression above also end
            // here; the full stack trace goes only to FINE tracing.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

            // Argument 9 carries the stringified throwable here instead of the empty string used
            // for a null result.
            if (getLogger().isLoggable(WsLevel.SEVERE)
                && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(
                		getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0052E",
                    new Object[] {
                        /*  0 */ "OrderFeasibilityProcessMM",
                        /*  1 */ "OrderFeasibilityProcess",
                        /*  2 */ "2009-06-22T20:11:50Z",
                        /*  3 */ "OrderFeasibilityProcess",
                        /*  4 */ "OrderFeasibilityProcess",
                        /*  5 */ "Display_Order_SubmissionCREATED",
                        /*  6 */ "Display Order SubmissionCREATED",
                        /*  7 */ "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionCREATED/BPELData/bpc:eventProgressCounter))), Display_Order_SubmissionCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionCREATED/BPELData/bpc:eventLocalCounter))), Display_Order_SubmissionCREATED/BPELData/bpc:eventLocalCounter)",
                        /*  8 */ event.getEventDisplayKey(),
                        /*  9 */ StringUtil.stringify(t)
                    });
            }

            // Depending on where the throwable came from, setEventSequenceIndex may or may not
            // already have run, so the holder's index can be either its old value or the new one.
            eventInfoHolder.setFailureCausingException(t);

            // Formatted from the same arguments as the severe entry, including the throwable text,
            // and stored whether or not that entry was logged.
            eventInfoHolder.setDetailedMessage(
            MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
                /*  0 */ "OrderFeasibilityProcessMM",
                /*  1 */ "OrderFeasibilityProcess",
                /*  2 */ "2009-06-22T20:11:50Z",
                /*  3 */ "OrderFeasibilityProcess",
                /*  4 */ "OrderFeasibilityProcess",
                /*  5 */ "Display_Order_SubmissionCREATED",
                /*  6 */ "Display Order SubmissionCREATED",
                /*  7 */ "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionCREATED/BPELData/bpc:eventProgressCounter))), Display_Order_SubmissionCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionCREATED/BPELData/bpc:eventLocalCounter))), Display_Order_SubmissionCREATED/BPELData/bpc:eventLocalCounter)",
                /*  8 */ event.getEventDisplayKey(),
                /*  9 */ StringUtil.stringify(t)
                    } ));

            // The same status as the null case; only this catch path also records an exception,
            // which is what tells the two apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Reads the parent ID from the event header as a string and stores it with
     * setHierarchyInstanceID, reporting failure on the holder the same way as the sequence index
     * method but with its own message key and status.
     */
    private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionCREATED_15(
        EventWrapper currentEvent,
        EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionCREATED_15";

        // Skipped entirely, leaving the holder untouched, when the config needs no hierarchy
        // instance ID.
        if (!needsHierarchyInstanceID(config)) {
            return;
        }

        try {
            // Unlike the sequence index, the value is taken as plain text with no numeric
            // conversion or padding.
            Object hiiID = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            /* Value - Description: The hierarchy instance ID, or null. */
            String hiiIDNative = hiiID == null?null : ""+hiiID;
            // A non-null result is stored even when it is an empty string, and that passes the
            // null check below.
            eventInfoHolder.setHierarchyInstanceID(hiiIDNative);

            // Only null sends the event down the failure path for a missing root instance ID.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE)
                    && reportFilterFailureInLog(config)) {
                    // Argument 7 here is the Java call text that read the value, not an XPath
                    // expression as in the sequence index messages.
                    LoggingUtil.logp(
                    		getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        METHOD,
                        "CWMRT0051E",
                        new Object[] {
                            /*  0 */ "OrderFeasibilityProcessMM",
                            /*  1 */ "OrderFeasibilityProcess",
                            /*  2 */ "2009-06-22T20:11:50Z",
                            /*  3 */ "OrderFeasibilityProcess",
                            /*  4 */ "OrderFeasibilityProcess",
                            /*  5 */ "Display_Order_SubmissionCREATED",
                            /*  6 */ "Display Order SubmissionCREATED",
                            /*  7 */ "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                            /*  8 */ currentEvent.getEventDisplayKey(),
                            /*  9 */ ""
                        });
                }

                // Set whether or not the severe entry was written, so the holder always explains
                // the failure.
                eventInfoHolder.setDetailedMessage(
                MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
                    /*  0 */ "OrderFeasibilityProcessMM",
                    /*  1 */ "OrderFeasibilityProcess",
                    /*  2 */ "2009-06-22T20:11:50Z",
                    /*  3 */ "OrderFeasibilityProcess",
                    /*  4 */ "OrderFeasibilityProcess",
                    /*  5 */ "Display_Order_SubmissionCREATED",
                    /*  6 */ "Display Order SubmissionCREATED",
                    /*  7 */ "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                    /*  8 */ currentEvent.getEventDisplayKey(),
                    /*  9 */ ""
                    } ));

                // The hierarchy instance ID stays null on the holder alongside this status.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }

            // Prints null when no ID was found.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    new StringBuilder("hierarchyInstanceID=").append(hiiIDNative).toString());
        } catch (Throwable t) {
            // Failures from getScalarValueOf, the cast to String or the conversion land here; the
            // stack trace appears only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // Same gate as the null case: SEVERE enabled and the config flag both required.
            if (getLogger().isLoggable(WsLevel.SEVERE)
                && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(
                		getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0051E",
                    new Object[] {
                        /*  0 */ "OrderFeasibilityProcessMM",
                        /*  1 */ "OrderFeasibilityProcess",
                        /*  2 */ "2009-06-22T20:11:50Z",
                        /*  3 */ "OrderFeasibilityProcess",
                        /*  4 */ "OrderFeasibilityProcess",
                        /*  5 */ "Display_Order_SubmissionCREATED",
                        /*  6 */ "Display Order SubmissionCREATED",
                        /*  7 */ "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                        /*  8 */ currentEvent.getEventDisplayKey(),
                        /*  9 */ StringUtil.stringify(t)
                    });
            }

            // Keeps the throwable on the holder; the hierarchy instance ID may already have been
            // stored if the failure came after the setter.
            eventInfoHolder.setFailureCausingException(t);

            // Argument 9 holds the stringified throwable so the stored message carries the cause.
            eventInfoHolder.setDetailedMessage(
            MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
                /*  0 */ "OrderFeasibilityProcessMM",
                /*  1 */ "OrderFeasibilityProcess",
                /*  2 */ "2009-06-22T20:11:50Z",
                /*  3 */ "OrderFeasibilityProcess",
                /*  4 */ "OrderFeasibilityProcess",
                /*  5 */ "Display_Order_SubmissionCREATED",
                /*  6 */ "Display Order SubmissionCREATED",
                /*  7 */ "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                /*  8 */ currentEvent.getEventDisplayKey(),
                /*  9 */ StringUtil.stringify(t)
                } ));

            // Same status as the null case; the recorded exception is what separates the two.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
}
