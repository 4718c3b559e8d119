/*
 * Derives two keys for one kind of monitored event and records each on the EventInfoHolder passed
 * in, or records why it could not be derived. Each method first asks an inherited configuration
 * check whether its key is needed for the given Config, and returns without touching the holder if
 * it is not. Values are read from the event with path expressions and passed through the
 * expression runtime's XPath function helpers and marshaller. A null result or any Throwable
 * leaves the holder with a failure status and a formatted detail message; for a throwable, the
 * exception itself is stored too. Logging depends on the logger's levels and on
 * reportFilterFailureInLog.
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

/**
 * Specialises the shared filter base class, which supplies the logger, its name and the
 * configuration predicates used below. The methods keep no state of their own and write only to
 * the holder they are given.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    /**
     * Builds the event's sequence index from two fixed-width, zero-padded counters joined by a
     * colon, and stores it in the holder. It never throws: null results and exceptions both become
     * the FAILED_SEQUENCE_NUMBER_GETTING status, so a caller has to inspect the holder to learn
     * the outcome.
     */
    private void getSequenceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationWI_CREATED_13( com.ibm.wbimonitor.server.common.EventWrapper currentEvent,
                                                                                                    EventInfoHolder eventInfoHolder,
                                                                                                    Config rawLogEventConfig )
    {
        final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationWI_CREATED_13";
        // When the configuration does not need a sequence index, the holder is left exactly as it
        // was and no failure is recorded.
        if( !needsEventSequenceIndex( rawLogEventConfig ))
            return;

        // Each counter is read twice: once, converted to an integer and back to a string, to
        // measure its length, and once as the value to append. Under XPath's one-based
        // fn:substring, taking the 20-zero string from position L keeps 21 - L zeros, so each
        // padded part is 21 characters wide. For example, progress counter 42 and local counter 7
        // give 19 zeros, "42", ":", 20 zeros, "7". Equal widths make plain string order match
        // numeric order for non-negative counters of up to 21 digits.
        try
        {
            // zero-padded progress counter, ':', zero-padded local counter
            Object prevalue = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class),
                    new XsAnyAtomicType[] {
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class) } );
            // A null concatenation result stays null instead of becoming the text "null", so the
            // check below can detect it.
            String eventSequenceIndex = prevalue == null ? null : prevalue.toString();
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
            // Reading the value back from the holder tests what was actually stored; null means no
            // index could be formed from this event.
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                // The SEVERE entry is written only when that level is enabled and the
                // configuration asks for filter failures to be reported. The last argument is
                // empty because no exception exists on this path.
                if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(rawLogEventConfig))
                {
                    LoggingUtil.logp(  getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                                       "CWMRT0052E",
                                       new Object[] {"OrderFeasibilityProcessMM",
                                                     "OrderFeasibilityProcess",
                                                     "2009-06-22T20:11:50Z",
                                                     "OrderFeasibilityProcess",
                                                     "OrderFeasibilityProcess",
                                                     "Cancel_Order_NotificationWI_CREATED",
                                                     "Cancel Order NotificationWI_CREATED",
                                                     "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventProgressCounter))), Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventLocalCounter))), Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventLocalCounter)",
                                                     currentEvent.getEventDisplayKey(),
                                                     "" });
                }
                // The detail message is set whatever the log settings are, so the holder explains
                // the failure even when nothing was logged. It uses the same ten arguments as the
                // log entry, including the source expression as text and the event's display key.
                eventInfoHolder.setDetailedMessage( java.text.MessageFormat.format(
                                                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                         "OrderFeasibilityProcessMM",
                                                         "OrderFeasibilityProcess",
                                                         "2009-06-22T20:11:50Z",
                                                         "OrderFeasibilityProcess",
                                                         "OrderFeasibilityProcess",
                                                         "Cancel_Order_NotificationWI_CREATED",
                                                         "Cancel Order NotificationWI_CREATED",
                                                         "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventProgressCounter))), Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventLocalCounter))), Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventLocalCounter)",
                                                         currentEvent.getEventDisplayKey(),
                                                         "" ));
                // Marks the event as failed at the sequence step; the stored index stays null.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traces the resulting index at FINEST, including when it is null.
            if( getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD,
                                 "eventSequenceIndex=" + eventSequenceIndex);
        }
        catch( Throwable t)
        {
            // Any Throwable from reading, converting or concatenating ends up here, so nothing
            // reaches the caller. The full stack is logged only at FINE.
            if( getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD,"stack", t);
            // The same conditional SEVERE report as on the null path, except that the final
            // argument carries the stringified throwable.
            if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(rawLogEventConfig) )
            {
                LoggingUtil.logp(  getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                                   "CWMRT0052E",
                                   new Object[] {"OrderFeasibilityProcessMM",
                                                 "OrderFeasibilityProcess",
                                                 "2009-06-22T20:11:50Z",
                                                 "OrderFeasibilityProcess",
                                                 "OrderFeasibilityProcess",
                                                 "Cancel_Order_NotificationWI_CREATED",
                                                 "Cancel Order NotificationWI_CREATED",
                                                 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventProgressCounter))), Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventLocalCounter))), Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventLocalCounter)",
                                                 currentEvent.getEventDisplayKey(),
                                                 StringUtil.stringify(t) });
            }
            // Stores the original exception on the holder as well as its text in the message.
            eventInfoHolder.setFailureCausingException(t);
            // Built from the same arguments as the log entry, so the holder's message matches what
            // the log would show.
            eventInfoHolder.setDetailedMessage( java.text.MessageFormat.format(
                                                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                    "OrderFeasibilityProcessMM",
                                                    "OrderFeasibilityProcess",
                                                    "2009-06-22T20:11:50Z",
                                                    "OrderFeasibilityProcess",
                                                    "OrderFeasibilityProcess",
                                                    "Cancel_Order_NotificationWI_CREATED",
                                                    "Cancel Order NotificationWI_CREATED",
                                                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventProgressCounter))), Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventLocalCounter))), Cancel_Order_NotificationWI_CREATED/BPELData/bpc:eventLocalCounter)",
                                                    currentEvent.getEventDisplayKey(),
                                                    StringUtil.stringify(t)  ));
            // Both failure paths end in the same status. Only this path also stores an exception,
            // and that is what tells a thrown failure from a null result.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Copies the ECSParentID text from the event header into the holder as the hierarchy instance
     * ID. It follows the same guard, null check and failure handling as the sequence method, but
     * uses message CWMRT0051E and status FAILED_ROOT_INSTANCE_ID_GETTING.
     */
    private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationWI_CREATED_13( com.ibm.wbimonitor.server.common.EventWrapper currentEvent,
                                                                                                         EventInfoHolder eventInfoHolder,
                                                                                                         com.ibm.wbimonitor.server.common.Config rawLogEventConfig )
    {
        final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationWI_CREATED_13";
        // Returns without touching the holder unless the configuration needs a hierarchy instance
        // ID.
        if( !needsHierarchyInstanceID(rawLogEventConfig))
            return;

        try
        {
            // Unlike the sequence index, this ID is a single string taken from one path, with no
            // padding or concatenation.
            Object prevalue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
            // Keeps a null lookup result as null instead of the text "null", so the check below
            // can detect it.
            String hierarchyInstanceID = prevalue == null ? null : prevalue.toString();
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
            // A null ID means the root instance cannot be identified from this event, which is
            // treated as a failure.
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
                // Here the expression argument is the Java call as text rather than a path
                // expression. The trailing argument is empty because no exception occurred.
                if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(rawLogEventConfig))
                {
                    LoggingUtil.logp(  getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                                        "CWMRT0051E",
                                        new Object[] {"OrderFeasibilityProcessMM",
                                                      "OrderFeasibilityProcess",
                                                      "2009-06-22T20:11:50Z",
                                                      "OrderFeasibilityProcess",
                                                      "OrderFeasibilityProcess",
                                                      "Cancel_Order_NotificationWI_CREATED",
                                                      "Cancel Order NotificationWI_CREATED",
                                                      "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                      currentEvent.getEventDisplayKey(),
                                                      "" });
                }
                // Set regardless of logging, so the holder records why the ID is missing even when
                // the SEVERE entry was suppressed.
                eventInfoHolder.setDetailedMessage( java.text.MessageFormat.format(
                                                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                                         "OrderFeasibilityProcessMM",
                                                         "OrderFeasibilityProcess",
                                                         "2009-06-22T20:11:50Z",
                                                         "OrderFeasibilityProcess",
                                                         "OrderFeasibilityProcess",
                                                         "Cancel_Order_NotificationWI_CREATED",
                                                         "Cancel Order NotificationWI_CREATED",
                                                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                         currentEvent.getEventDisplayKey(),
                                                         ""    ));
                // Marks the failure at the root-instance step; the stored ID stays null.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traces the resulting ID at FINEST, including when it is null.
            if( getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD,
                                  "hierarchyInstanceID=" + hierarchyInstanceID);
        }
        catch( Throwable t)
        {
            // Catching Throwable keeps any failure of the lookup inside this method; the stack is
            // logged only at FINE.
            if( getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD,"stack", t);
            // Same conditions as the null path, but the report ends with the stringified
            // throwable.
            if( getLogger().isLoggable(WsLevel.SEVERE)  && reportFilterFailureInLog(rawLogEventConfig))
            {
                LoggingUtil.logp(  getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                                    "CWMRT0051E",
                                    new Object[] {"OrderFeasibilityProcessMM",
                                                  "OrderFeasibilityProcess",
                                                  "2009-06-22T20:11:50Z",
                                                  "OrderFeasibilityProcess",
                                                  "OrderFeasibilityProcess",
                                                  "Cancel_Order_NotificationWI_CREATED",
                                                  "Cancel Order NotificationWI_CREATED",
                                                  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                  currentEvent.getEventDisplayKey(),
                                                  StringUtil.stringify(t) });
            }
            // Stores the original exception on the holder, which only this failure path does.
            eventInfoHolder.setFailureCausingException(t);
            // Uses the same ten arguments as the log entry, so the stored message and the log
            // agree.
            eventInfoHolder.setDetailedMessage( java.text.MessageFormat.format(
                                                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                                    "OrderFeasibilityProcessMM",
                                                    "OrderFeasibilityProcess",
                                                    "2009-06-22T20:11:50Z",
                                                    "OrderFeasibilityProcess",
                                                    "OrderFeasibilityProcess",
                                                    "Cancel_Order_NotificationWI_CREATED",
                                                    "Cancel Order NotificationWI_CREATED",
                                                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                    currentEvent.getEventDisplayKey(),
                                                  StringUtil.stringify(t)   ));
            // The status is the same as on the null path; the stored exception is what tells the
            // two apart.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }


}
