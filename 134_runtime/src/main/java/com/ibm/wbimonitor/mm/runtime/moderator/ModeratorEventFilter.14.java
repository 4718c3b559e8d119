/*
 * Derives two keys from an incoming event: a sequence index built from the event's progress and
 * local counters, and a hierarchy instance ID taken from the session ID in the event header. Each
 * private method first asks an inherited config check whether its key is needed, and returns
 * untouched if it is not. Otherwise it evaluates an XPath-style expression over the event through
 * getScalarValueOf and stores the string result on the EventInfoHolder. A null result or any
 * Throwable counts as failure: the method puts a detailed message and a failure status on the
 * holder. It also logs a SEVERE record, but only when both the logger level and
 * reportFilterFailureInLog(config) allow it.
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

// Computes the event sequence index and the root instance ID for moderator events,
// recording results and failures on the event info holder.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Fills the holder's event sequence index with a fixed-width key: the padded progress counter,
     * a colon, then the padded local counter. Both counters are read from the event point data and
     * cast to integer and back to string before padding, so the padding is measured on the
     * integer's string form rather than on the raw text.
     */
    private void getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementEXIT_1(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {

        // Passed as the source method name on every log record this method writes.
        final String METHOD = "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementEXIT_1";
        // Returning here leaves the holder's index, message and status unchanged, and records no
        // failure.
        if ( ! needsEventSequenceIndex(config) ) {
            return;
        }

        // Any Throwable from reading, casting or joining the counters lands in the catch block
        // below instead of reaching the caller.
        try {

            // Zero-padded progress counter and local counter joined by ':'
            Object o = XPathFunctionsAndOperators.fnConcat(
                        (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
                            new XsString("00000000000000000000"),
                            XPathFunctionsAndOperators.fnStringLength(
                                XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( ( (String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class ) ) ),
                                XsAnyAtomicType.class )
                            )
                        )),
                        XsAnyAtomicType.class ),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( ( (String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class ) ) ),
                        XsAnyAtomicType.class ),
                        new XsAnyAtomicType[] {
                        (XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString(":"),
                        XsAnyAtomicType.class ),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
                            new XsString("00000000000000000000"),
                            XPathFunctionsAndOperators.fnStringLength(
                                XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( ( (String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class ) ) ),
                                XsAnyAtomicType.class )
                            )
                        )),
                        XsAnyAtomicType.class ),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( ( (String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class ) ) ),
                        XsAnyAtomicType.class )
                        }
                    );
            // Each counter is left-padded by taking the twenty-zero string from the position equal
            // to the counter's length, which under fn:substring rules keeps 21 minus that length
            // zeros. For example, progress 42 and local 7 give nineteen zeros then 42, a colon,
            // then twenty zeros then 7, so each half is 21 characters wide. A counter longer than
            // 20 digits gets no zeros and makes its half wider. A null o stays null here.
            String eventSequenceIndex = o == null ? null : new StringBuilder().append(o).toString();

            // Stored before the check so that the check below reads the value back from the holder
            // rather than from the local.
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
            
            // A null index fails the event even though nothing was thrown; the last message
            // argument is then empty because there is no exception text.
            if ( null == eventInfoHolder.getEventSequenceIndex() ) {
                if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog(config) ) {
                    // The arguments identify the model, the context and the event definitions,
                    // give the expression's source text and the event's display key, and end with
                    // the exception text.
                    LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",  new Object[] {
                        "NewAccountOpeningMM",
                        "NewAccountOpeningMM", "2010-03-24T20:18:24Z",
                        "Submit__x0026__Accept_Arrangement",
                        "Submit & Accept Arrangement",
                        "Submit__x0026__Accept_ArrangementEXIT",
                        "Submit & Accept ArrangementEXIT",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter))), Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter))), Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter)",
                        currentEvent.getEventDisplayKey(),
                        ""
                    } );
                }
                // Set whether or not SEVERE logging is enabled, so a caller reading the holder
                // gets the reason for the failure even when nothing was logged.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                        "NewAccountOpeningMM",
                        "NewAccountOpeningMM", "2010-03-24T20:18:24Z",
                        "Submit__x0026__Accept_Arrangement",
                        "Submit & Accept Arrangement",
                        "Submit__x0026__Accept_ArrangementEXIT",
                        "Submit & Accept ArrangementEXIT",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter))), Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter))), Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter)",
                        currentEvent.getEventDisplayKey(),
                        ""
                    )
                );
                // Marks the event as failed at sequence index extraction; the holder keeps the
                // null index set above.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Logged even when the index is null, after any failure has already been recorded on
            // the holder.
            if ( getLogger().isLoggable( WsLevel.FINEST ) ) {
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex );
            }
        } catch (Throwable t) {
            // Only the FINE record carries the full stack; the SEVERE record below carries just
            // the stringified exception.
            if ( getLogger().isLoggable( WsLevel.FINE ) ) {
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
            }
            // Same message key and arguments as the null case, except the last argument is the
            // exception's text instead of an empty string.
            if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog(config) ) {
                LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
                    "NewAccountOpeningMM",
                    "NewAccountOpeningMM", "2010-03-24T20:18:24Z",
                    "Submit__x0026__Accept_Arrangement",
                    "Submit & Accept Arrangement",
                    "Submit__x0026__Accept_ArrangementEXIT",
                    "Submit & Accept ArrangementEXIT",
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter))), Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter))), Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter)",
                    currentEvent.getEventDisplayKey(), StringUtil.stringify( t )
                } );
            }
            // Keeps the Throwable itself on the holder next to the formatted message and the
            // status.
            eventInfoHolder.setFailureCausingException(t);

            // Built independently of the log call, so the holder gets this message even when
            // reportFilterFailureInLog(config) is false.
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                    "NewAccountOpeningMM",
                    "NewAccountOpeningMM", "2010-03-24T20:18:24Z",
                    "Submit__x0026__Accept_Arrangement",
                    "Submit & Accept Arrangement",
                    "Submit__x0026__Accept_ArrangementEXIT",
                    "Submit & Accept ArrangementEXIT",
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter))), Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter))), Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter)",
                    currentEvent.getEventDisplayKey(), StringUtil.stringify( t )
                )
            );
            // The same status as a null result, so the status alone does not tell a thrown failure
            // from a null one; only this path stores a failure-causing exception.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Fills the holder's hierarchy instance ID with the session ID text from the event header
     * data. It follows the same skip, store, null-check and catch steps as the sequence index
     * method, but uses message CWMRT0051E and the root instance failure status.
     */
    private void getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementEXIT_1(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {

        // Passed as the source method name on each log record this method writes.
        final String METHOD = "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementEXIT_1";
        // Returns without touching the holder when the config does not need a hierarchy instance
        // ID.
        if ( ! needsHierarchyInstanceID(config) ) {
            return;
        }

        try {

            // No integer cast or padding here: the session ID text is passed through as a string.
            Object o = XPathFunctionsAndOperators.xsString_PreservingNull( ( (String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class ) ) );
            // The result is turned into its string form; a null o stays null and triggers the
            // failure branch below.
            String hierarchyInstanceID = o == null ? null : new StringBuilder().append(o).toString();

            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
            
            // Checked on the holder after storing, the same way as the sequence index; a null ID
            // fails the event without any exception.
            if ( null == eventInfoHolder.getHierarchyInstanceID() ) {
                if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog(config) ) {
                    // Unlike the sequence index messages, the expression argument here is the Java
                    // call text rather than an XPath expression.
                    LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",  new Object[] {
                        "NewAccountOpeningMM",
                        "NewAccountOpeningMM", "2010-03-24T20:18:24Z",
                        "Submit__x0026__Accept_Arrangement",
                        "Submit & Accept Arrangement",
                        "Submit__x0026__Accept_ArrangementEXIT",
                        "Submit & Accept ArrangementEXIT",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        ""
                    } );
                }
                // Set regardless of the logging switches, so the reason is always on the holder
                // when this branch runs.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        "NewAccountOpeningMM",
                        "NewAccountOpeningMM", "2010-03-24T20:18:24Z",
                        "Submit__x0026__Accept_Arrangement",
                        "Submit & Accept Arrangement",
                        "Submit__x0026__Accept_ArrangementEXIT",
                        "Submit & Accept ArrangementEXIT",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        ""
                    )
                );
                // This status marks the failure as a root instance ID problem, separate from the
                // sequence number status used above.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Logs the result, null or not, after any failure has been recorded.
            if ( getLogger().isLoggable( WsLevel.FINEST ) ) {
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID );
            }
        } catch (Throwable t) {
            // As in the sequence index method, only the FINE record carries the full stack.
            if ( getLogger().isLoggable( WsLevel.FINE ) ) {
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
            }
            if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog(config) ) {
                LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
                    "NewAccountOpeningMM",
                    "NewAccountOpeningMM", "2010-03-24T20:18:24Z",
                    "Submit__x0026__Accept_Arrangement",
                    "Submit & Accept Arrangement",
                    "Submit__x0026__Accept_ArrangementEXIT",
                    "Submit & Accept ArrangementEXIT",
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                    currentEvent.getEventDisplayKey(), StringUtil.stringify( t )
                } );
            }
            // Only the thrown path stores an exception; the null path above leaves it unset.
            eventInfoHolder.setFailureCausingException(t);

            // Same arguments as the null case, ending with the exception text rather than an empty
            // string.
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                    "NewAccountOpeningMM",
                    "NewAccountOpeningMM", "2010-03-24T20:18:24Z",
                    "Submit__x0026__Accept_Arrangement",
                    "Submit & Accept Arrangement",
                    "Submit__x0026__Accept_ArrangementEXIT",
                    "Submit & Accept ArrangementEXIT",
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                    currentEvent.getEventDisplayKey(), StringUtil.stringify( t )
                )
            );
            // Shares its status with the null result, so a caller must check the stored exception
            // to tell the two cases apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
