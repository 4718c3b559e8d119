/*
 * Derives two values from one incoming event and stores them on an EventInfoHolder: a sequence
 * index built from two counters in the event's point data, and a hierarchy instance ID read from
 * the parent ID in the event header. Each method first asks an inherited configuration check
 * whether its value is needed and returns without touching the holder when it is not. Otherwise it
 * evaluates an expression against the event, turns the result into a string and writes it to the
 * holder. A null result or any Throwable gives the holder a failure status and a detailed message,
 * plus a SEVERE log entry when the logger and configuration allow it. The methods share no fields
 * and work only through their arguments and the logger and config helpers of the superclass.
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
 * The superclass has the same simple name in another package, so it must be written with its full
 * name here; it supplies getLogger, getLoggerName and the configuration checks used below.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter 
{
    
    /**
     * Extracts the Event Sequence Index using XPath, then set the result in eventInfoHolder.
     * 
     * @param currentEvent
     * @param eventInfoHolder
     */
    private void getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveEXIT_38(EventWrapper currentEvent,
                EventInfoHolder eventInfoHolder, Config config)
    {
        // METHOD is passed to every log call in this method as the source method name, so it
        // should be changed together with the method's name.
        final String METHOD = "getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveEXIT_38";
        //) Extracts the event sequence index if we need it
        if (!needsEventSequenceIndex(config))
        {
            // Returning here writes nothing to the holder, neither an index nor a failure status.
            return;
        }
        // The whole extraction and its logging are inside this try, so any Throwable from the
        // XPath helpers, errors included, ends in the catch branch below rather than reaching the
        // caller.
        try
        {
            // Stays null when the raw value is null, which the check below treats as failure.
            String eventSequenceIndex = null;
            // The expression pads each counter with zeros to 21 characters and joins the two with
            // a colon. fn:substring counts from 1, so taking the 20-zero string from position n,
            // the counter's length, keeps 21 - n zeros. Example: progress counter 42 and local
            // counter 7 give 19 zeros + "42", then ":", then 20 zeros + "7". Each counter passes
            // through xs:integer before its length is taken, and each is read from the event
            // twice, once for its length and once for its digits.
            Object rawValue_eventSequenceIndex = null;
            {
	            //) Calculate the value of the Expression block                        
	            rawValue_eventSequenceIndex = 
	                (Object) XPathFunctionsAndOperators.fnConcat(
	                     (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                           XPathFunctionsAndOperators.fnSubstring(
	                                new XsString("00000000000000000000"),
	                                XPathFunctionsAndOperators.fnStringLength(
	                                     XPathFunctionsAndOperators.xsStringAtomic(
	                                           (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                                                 XPathFunctionsAndOperators.xsInteger_PreservingNull(
	                                                      (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)) 
	                                            , XsAnyAtomicType.class))))
	                            , XsAnyAtomicType.class)
	                           , (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                                   XPathFunctionsAndOperators.xsInteger_PreservingNull(
	                                         (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)) 
	                                     , XsAnyAtomicType.class)
	                            , new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(
	                                           new XsString(":")
	                                         , XsAnyAtomicType.class)
	                            ,(XsAnyAtomicType) InternalMarshall.instance.marshall(
	                               XPathFunctionsAndOperators.fnSubstring(
	                                    new XsString("00000000000000000000"),
	                                    XPathFunctionsAndOperators.fnStringLength(
	                                         XPathFunctionsAndOperators.xsStringAtomic(
	                                               (XsAnyAtomicType) InternalMarshall.instance.marshall(
	                                                     XPathFunctionsAndOperators.xsInteger_PreservingNull(
	                                                          (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)) 
	                                                , XsAnyAtomicType.class))))
	                                , XsAnyAtomicType.class)
	                            , (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                        XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                               (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)) 
                                    , XsAnyAtomicType.class)}
	                    );
            }
            
            // A null raw value maps to null; any other result is stored as its string form, the
            // joined padded text.
            eventSequenceIndex =
                rawValue_eventSequenceIndex == null ?
                        null
                        : rawValue_eventSequenceIndex.toString();
            
            //) Set the result in eventinfo holder.
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
            
            // The check reads the value back from the holder rather than the local variable, so it
            // tests what the holder actually stored.
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                // The SEVERE entry is written only when the logger accepts SEVERE and the
                // configuration asks for filter failures to be logged; the detailed message and
                // status below are set in either case.
                if (getLogger().isLoggable(WsLevel.SEVERE)
                        && reportFilterFailureInLog(config))
                {
                    // Arguments 0 to 6 are fixed strings naming the model and the elements this
                    // method handles, 7 is the expression text, 8 identifies the failing event,
                    // and 9 is empty because no exception occurred.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                            "CWMRT0052E", 
                                 new Object[] {
                                    /* 0 */ "ProductDataExchangeMModel",
                                    /* 1 */ "ProductDataExchangeMModel",
                                    /* 2 */ "2009-10-27T20:11:13Z",
                                    /* 3 */ "ReceiveModifiedProductDataProcess",
                                    /* 4 */ "ReceiveModifiedProductDataProcess",
                                    /* 5 */ "ReceiveEXIT",
                                    /* 6 */ "ReceiveEXIT",
                                    /* 7 */ "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)",
                                    /* 8 */ currentEvent.getEventDisplayKey(),
                                    /* 9 */ "",
                                 }
                            );
                }
                
                // The same key and arguments are resolved into message text and kept on the
                // holder, so the failure detail stays with the event even when nothing is logged.
                eventInfoHolder.setDetailedMessage(
                            MessageFormat.format(
                            RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                 new Object[] {
                                    /* 0 */ "ProductDataExchangeMModel",
                                    /* 1 */ "ProductDataExchangeMModel",
                                    /* 2 */ "2009-10-27T20:11:13Z",
                                    /* 3 */ "ReceiveModifiedProductDataProcess",
                                    /* 4 */ "ReceiveModifiedProductDataProcess",
                                    /* 5 */ "ReceiveEXIT",
                                    /* 6 */ "ReceiveEXIT",
                                    /* 7 */ "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)",
                                    /* 8 */ currentEvent.getEventDisplayKey(),
                                    /* 9 */ "",
                                 } 
                            )
                        );
                // Marks the event as failing sequence-index extraction; the null index written
                // above remains on the holder.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            
            // Traces the computed index at FINEST only, including a null value.
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                        "eventSequenceIndex=" + eventSequenceIndex); //$NON-NLS-1$
            }
        }
        catch(Throwable t)
        {
            // The full stack trace goes out only at FINE; the SEVERE entry below carries the
            // throwable as a string instead.
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                        "stack", t); //$NON-NLS-1$
            }
            
            // Same gate as in the null case: both the SEVERE level and the configuration must
            // allow the entry.
            if (getLogger().isLoggable(WsLevel.SEVERE)
                    && reportFilterFailureInLog(config))
            {
                // Unlike the null case, argument 9 is the stringified throwable; all other
                // arguments match.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0052E", 
                            new Object[] {
                                /* 0 */ "ProductDataExchangeMModel",
                                /* 1 */ "ProductDataExchangeMModel",
                                /* 2 */ "2009-10-27T20:11:13Z",
                                /* 3 */ "ReceiveModifiedProductDataProcess",
                                /* 4 */ "ReceiveModifiedProductDataProcess",
                                /* 5 */ "ReceiveEXIT",
                                /* 6 */ "ReceiveEXIT",
                                /* 7 */ "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)",
                                /* 8 */ currentEvent.getEventDisplayKey(),
                                /* 9 */ StringUtil.stringify(t),
                            }
                        );
            }
            
            // The throwable itself is kept on the holder; the null case has no exception to store.
            eventInfoHolder.setFailureCausingException(t);
            // The detailed message differs from the null case only in argument 9, the stringified
            // throwable.
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
            RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                 new Object[] {
                    /* 0 */ "ProductDataExchangeMModel",
                    /* 1 */ "ProductDataExchangeMModel",
                    /* 2 */ "2009-10-27T20:11:13Z",
                    /* 3 */ "ReceiveModifiedProductDataProcess",
                    /* 4 */ "ReceiveModifiedProductDataProcess",
                    /* 5 */ "ReceiveEXIT",
                    /* 6 */ "ReceiveEXIT",
                    /* 7 */ "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)",
                    /* 8 */ currentEvent.getEventDisplayKey(),
                    /* 9 */ StringUtil.stringify(t),
                 }                    
            )
        );
            // The status is the same as for a null index; only the stored throwable and argument 9
            // of the message set the two failure paths apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    
    /**
     * Extracts the Root Instance Id (aka hierarchy Instance Id) using XPath, then set the result in eventInfoHolder.
     * 
     * @param currentEvent
     * @param eventInfoHolder
     */
    private void getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveEXIT_38(EventWrapper currentEvent,
                EventInfoHolder eventInfoHolder, Config config)
    {
        // Follows the same steps as the sequence-index method, but its value is a single string
        // read from the ECSParentID element of the event header, and it uses key CWMRT0051E and a
        // status of its own.
        final String METHOD = "getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveEXIT_38";
        //) Extracts the hierarchy ID if we need it
        if (!needsHierarchyInstanceID(config))
        {
            // Nothing is written to the holder when the configuration does not need the hierarchy
            // ID.
            return;
        }
        // As above, every Throwable raised while reading, storing or logging is caught below and
        // recorded on the holder.
        try
        {
            String hierarchyInstanceID = null;
            // The parent ID text gets only the xs:string step, with no padding or joining as in
            // the sequence index.
            Object rawValue_hierarchyInstanceID = null;
            {
	            //) Calculate the value of the Expression block                        
	            rawValue_hierarchyInstanceID = 
	                (Object) XPathFunctionsAndOperators.xsString_PreservingNull(
	                        (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
            }
            
            // A null raw value stays null; any other value is stored in its string form.
            hierarchyInstanceID =
                rawValue_hierarchyInstanceID == null ?
                        null
                        : rawValue_hierarchyInstanceID.toString();
            
            //) Set the result in eventinfo holder.
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
            
            // Only null counts as failure here, and the value is read back from the holder rather
            // than from the local variable.
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
                // The SEVERE entry needs both the logger level and the configuration flag; the
                // message and status below are set regardless.
                if (getLogger().isLoggable(WsLevel.SEVERE)
                        && reportFilterFailureInLog(config))
                {
                    // Argument 7 here is the text of the Java call used to read the ID, not an
                    // XPath expression, and argument 9 is empty since no exception occurred.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                            "CWMRT0051E", 
                                 new Object[] {
                                    /* 0 */ "ProductDataExchangeMModel",
                                    /* 1 */ "ProductDataExchangeMModel",
                                    /* 2 */ "2009-10-27T20:11:13Z",
                                    /* 3 */ "ReceiveModifiedProductDataProcess",
                                    /* 4 */ "ReceiveModifiedProductDataProcess",
                                    /* 5 */ "ReceiveEXIT",
                                    /* 6 */ "ReceiveEXIT",
                                    /* 7 */ "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                    /* 8 */ currentEvent.getEventDisplayKey(),
                                    /* 9 */ "",
                                 }
                            );
                }
                
                // The resolved message text is stored on the holder with the same arguments as the
                // log entry above.
                eventInfoHolder.setDetailedMessage(
                            MessageFormat.format(
                            RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                 new Object[] {
                                    /* 0 */ "ProductDataExchangeMModel",
                                    /* 1 */ "ProductDataExchangeMModel",
                                    /* 2 */ "2009-10-27T20:11:13Z",
                                    /* 3 */ "ReceiveModifiedProductDataProcess",
                                    /* 4 */ "ReceiveModifiedProductDataProcess",
                                    /* 5 */ "ReceiveEXIT",
                                    /* 6 */ "ReceiveEXIT",
                                    /* 7 */ "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                    /* 8 */ currentEvent.getEventDisplayKey(),
                                    /* 9 */ "",
                                 } 
                            )
                        );
                // Marks the event as failing hierarchy-ID extraction; the null ID stays on the
                // holder.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            
            // Traces the resulting ID at FINEST only, null included.
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                        "hierarchyInstanceID=" + hierarchyInstanceID); //$NON-NLS-1$
            }
        }
        catch(Throwable t)
        {
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                // The stack trace is logged only at FINE; the SEVERE entry below holds the
                // throwable as text.
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                        "stack", t); //$NON-NLS-1$
            }
            
            if (getLogger().isLoggable(WsLevel.SEVERE)
                    && reportFilterFailureInLog(config))
            {
                // Argument 9 carries the stringified throwable; the other arguments match the null
                // case.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0051E", 
                            new Object[] {
                                /* 0 */ "ProductDataExchangeMModel",
                                /* 1 */ "ProductDataExchangeMModel",
                                /* 2 */ "2009-10-27T20:11:13Z",
                                /* 3 */ "ReceiveModifiedProductDataProcess",
                                /* 4 */ "ReceiveModifiedProductDataProcess",
                                /* 5 */ "ReceiveEXIT",
                                /* 6 */ "ReceiveEXIT",
                                /* 7 */ "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                /* 8 */ currentEvent.getEventDisplayKey(),
                                /* 9 */ StringUtil.stringify(t),
                            }
                        );
            }
            
            // The throwable is kept on the holder for later inspection alongside the message.
            eventInfoHolder.setFailureCausingException(t);
            // The detailed message matches the null case except for argument 9.
            eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
            RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                 new Object[] {
                    /* 0 */ "ProductDataExchangeMModel",
                    /* 1 */ "ProductDataExchangeMModel",
                    /* 2 */ "2009-10-27T20:11:13Z",
                    /* 3 */ "ReceiveModifiedProductDataProcess",
                    /* 4 */ "ReceiveModifiedProductDataProcess",
                    /* 5 */ "ReceiveEXIT",
                    /* 6 */ "ReceiveEXIT",
                    /* 7 */ "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                    /* 8 */ currentEvent.getEventDisplayKey(),
                    /* 9 */ StringUtil.stringify(t),
                 }                    
            )
        );
            // Same status as the null case above; only the stored throwable and argument 9 of the
            // message differ between the two failure paths.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    
}
