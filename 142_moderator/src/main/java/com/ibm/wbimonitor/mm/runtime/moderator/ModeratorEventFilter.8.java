/*
 * Derives correlation values for incoming monitor events. Two methods read the session ID from an
 * event's header data and store it as the hierarchy instance ID, and one builds a fixed-width
 * sequence index from the event's progress and local counters. Each method first asks an inherited
 * configuration check whether its value is needed, and returns without touching the holder if not.
 * Results, failure status, detailed messages and any thrown exception all go into the
 * EventInfoHolder passed in. A null result and any Throwable raised while evaluating both end in
 * the same failure status for that value, so failures surface through the holder and the log.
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
 * Subclass of the shared moderator filter, from which it takes the logger, the logger name and the
 * checks needsHierarchyInstanceID, needsEventSequenceIndex and reportFilterFailureInLog. It
 * declares no fields, so the methods below share state only through the EventInfoHolder argument.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Sets the hierarchy instance ID of the ReceiveEXIT event from its session ID.
     * 
     * @param currentEvent the event to use as input to the expression
     * @param eventInfoHolder the object to initialize with the expression result
     * @param config a configuration object to help assess the filter strings
     */
    private void getRootInstanceID_MC_CorporatePayments_IE_ReceiveEXIT_1(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        // Passed to every log call so that trace and error entries name this extraction step.
        final String METHOD = "getRootInstanceID_MC_CorporatePayments_IE_ReceiveEXIT_1"; //$NON-NLS-1$
        // When the configuration needs no hierarchy instance ID, nothing is evaluated and the
        // holder keeps whatever ID and status it already had.
        if (!needsHierarchyInstanceID(config))
            return;
    
        // All reading and conversion of event data sits inside this try. A missing element, a
        // failed cast or any other Throwable is turned into holder state by the catch instead of
        // propagating.
        try {
            String ret=null;
            // Reads the text of the session ID element in the event header, asking for a String,
            // and runs it through the xs:string conversion. A scalar of another type would fail
            // the String cast and be handled by the catch.
            Object value = 
                    
                    XPathFunctionsAndOperators.xsString_PreservingNull(
                    
                            (java.lang.String)currentEvent.getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", //$NON-NLS-1$
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z", 
                                    java.lang.String.class
                            )
            );
            // The ternary keeps a null result as null instead of calling toString on it, which
            // would throw NullPointerException; the null check below then reports it as a missing
            // ID.
            String valueString = value==null?null:value.toString();
            ret=valueString;
        
            // The value is stored first and then read back from the holder, so the null check
            // judges what the holder actually kept.
            eventInfoHolder.setHierarchyInstanceID(ret);
        
            // A null ID counts as a failure even though nothing threw. It is reported under key
            // CWMRT0051E with an empty last argument, because there is no exception text to
            // include.
            if(eventInfoHolder.getHierarchyInstanceID()==null){
                // The SEVERE entry needs both the logger level and the configuration's
                // reportFilterFailureInLog flag. The detailed message and status below are set
                // whether or not either holds.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                            "CWMRT0051E",
                            new Object[] {
                            "CorporatePaymentsMM", //$NON-NLS-1$
                            "CorporatePaymentsMM", //$NON-NLS-1$
                            "2009-06-30T14:57:01Z", //$NON-NLS-1$
                            "CorporatePayments", //$NON-NLS-1$
                            "CorporatePayments", //$NON-NLS-1$
                            "ReceiveEXIT", //$NON-NLS-1$
                            "ReceiveEXIT", //$NON-NLS-1$
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$
                            currentEvent.getEventDisplayKey(),
                            ""
                            });
                // Formats the same CWMRT0051E text for the holder, using the same ten arguments as
                // the log entry so that the stored message and the logged one agree.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        "CorporatePaymentsMM", //$NON-NLS-1$
                        "CorporatePaymentsMM", //$NON-NLS-1$
                        "2009-06-30T14:57:01Z", //$NON-NLS-1$
                        "CorporatePayments", //$NON-NLS-1$
                        "CorporatePayments", //$NON-NLS-1$
                        "ReceiveEXIT", //$NON-NLS-1$
                        "ReceiveEXIT", //$NON-NLS-1$
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$
                        currentEvent.getEventDisplayKey(),
                        ""
                    ));
                // In the path where nothing threw, this is the only place the method changes the
                // status, and it does so only when the ID is null.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
        
            // Traces the final value at FINEST, including a null one, after any failure handling
            // above.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(),METHOD, "hierarchyInstanceID="+ret); //$NON-NLS-1$
            }
        } catch (Throwable t) {
            // The full stack goes to the log only at FINE. The SEVERE entry below carries the
            // throwable only as text, through StringUtil.stringify.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
            }
            // Same gating as the null case: the logger level first, then the configuration flag,
            // with short-circuit evaluation skipping the flag when SEVERE is off.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0051E",
                        new Object[] {
                        "CorporatePaymentsMM", //$NON-NLS-1$
                        "CorporatePaymentsMM", //$NON-NLS-1$
                        "2009-06-30T14:57:01Z", //$NON-NLS-1$
                        "CorporatePayments", //$NON-NLS-1$
                        "CorporatePayments", //$NON-NLS-1$
                        "ReceiveEXIT", //$NON-NLS-1$
                        "ReceiveEXIT", //$NON-NLS-1$
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$
                        currentEvent.getEventDisplayKey(),
                        StringUtil.stringify(t)
                        });
            // Keeps the throwable itself on the holder, next to the formatted message that embeds
            // it as text in its last argument.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                    "CorporatePaymentsMM", //$NON-NLS-1$
                    "CorporatePaymentsMM", //$NON-NLS-1$
                    "2009-06-30T14:57:01Z", //$NON-NLS-1$
                    "CorporatePayments", //$NON-NLS-1$
                    "CorporatePayments", //$NON-NLS-1$
                    "ReceiveEXIT", //$NON-NLS-1$
                    "ReceiveEXIT", //$NON-NLS-1$
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$
                    currentEvent.getEventDisplayKey(),
                    StringUtil.stringify(t)
                )
            );
        // Set whichever step threw, so a failure in getScalarValueOf, in the conversion or in a
        // holder setter all end as FAILED_ROOT_INSTANCE_ID_GETTING.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    /**
     * Sets the event sequence index of the Verify TransactionENTRY event: the zero-padded
     * progress counter and the zero-padded local counter, joined by ':'.
     * 
     * @param event the event to use as input to the expression
     * @param eventInfoHolder the object to initialize with the expression result
     * @param config a configuration object to help assess the filter strings
     */
    private void getSequenceID_MC_CorporatePayments_IE_Verify_TransactionENTRY_2(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Method name used to tag this method's trace and error log entries.
        final String METHOD = "getSequenceID_MC_CorporatePayments_IE_Verify_TransactionENTRY_2"; //$NON-NLS-1$
        // Returns at once when the configuration needs no sequence index. In that case the
        // holder's existing index and status stay as they were.
        if (!needsEventSequenceIndex(config))
            return;
    
        // Each counter is read twice, once to size its padding and once for its digits. Every read
        // is parsed as xs:integer and marshalled to XsAnyAtomicType, so xs:string, string-length
        // and concat get atomic values; a parse, cast or marshall failure is handled by the catch.
        try {
            String ret=null;
            // Computes fn:concat(pad(progress), progress, ':', pad(local), local), where pad is
            // fn:substring of a twenty-zero string from the 1-based position equal to the
            // counter's length, giving 21 minus that length zeros. Each half is then 21
            // characters: progress 7 becomes twenty zeros and 7, and local 12 becomes nineteen
            // zeros and 12, joined by ':'. For non-negative counters of up to 21 digits, string
            // order then matches numeric order. Counters of 21 or more digits get no padding.
            Object value = XPathFunctionsAndOperators.fnConcat(
                                    (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall( 
                                            XPathFunctionsAndOperators.fnSubstring(
                                                    new XsString("00000000000000000000"),  //$NON-NLS-1$
                                                            
                                                    XPathFunctionsAndOperators.fnStringLength(
                                                            XPathFunctionsAndOperators.xsStringAtomic(
                                                                
                                                                (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall( 
                                                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                                        
                                                                        (java.lang.String)event.getScalarValueOf(
                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", //$NON-NLS-1$
                                                                            "CorporatePaymentsMM 2009-06-30T14:57:01Z", //$NON-NLS-1$
                                                                            java.lang.String.class
                                                                        )
                                                                    ),
                                                                    com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class 
                                                                )
                                                            )
                                                    )
                                                ),
                                                com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class 
                                        ),
                                    
                                        (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall( 
                                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                
                                                (java.lang.String)event.getScalarValueOf(
                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", //$NON-NLS-1$
                                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z", //$NON-NLS-1$
                                                    java.lang.String.class
                                                )
                                            ),
                                            com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class 
                                        ),
                                    
                                        new XsAnyAtomicType[] { 
                                                (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall( new XsString(":"), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),  //$NON-NLS-1$
                                    
                                                (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall( 
                                                    XPathFunctionsAndOperators.fnSubstring(
                                                            new XsString("00000000000000000000"),  //$NON-NLS-1$
                                                            
                                                            XPathFunctionsAndOperators.fnStringLength(
                                                                    XPathFunctionsAndOperators.xsStringAtomic(
                                                                        
                                                                        (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall( 
                                                                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                                                
                                                                                (java.lang.String)event.getScalarValueOf(
                                                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", //$NON-NLS-1$
                                                                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z", //$NON-NLS-1$
                                                                                    java.lang.String.class
                                                                                )
                                                                            ),
                                                                            com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class 
                                                                        )
                                                                    )
                                                            )
                                                        ),
                                                        com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class 
                                                    ),
                                            
                                                (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall( 
                                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                        
                                                        (java.lang.String)event.getScalarValueOf(
                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", //$NON-NLS-1$
                                                            "CorporatePaymentsMM 2009-06-30T14:57:01Z", //$NON-NLS-1$
                                                            java.lang.String.class
                                                        )
                                                    ),
                                                    com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class 
                                                )
                                            }
                            );
            // Turns fnConcat's result into Java text, keeping a null result null so that the check
            // below can report it.
            String valueString = value==null?null:value.toString();
            // Holds the text so that the FINEST trace at the end logs the same value that was
            // stored.
            ret=valueString;
        
            // Stored before the check, so the holder's own view of the index decides whether this
            // counts as a failure.
            eventInfoHolder.setEventSequenceIndex(ret);
        
            // A null index is reported under key CWMRT0052E. Here the expression argument is the
            // XPath form of the padding expression rather than Java call text, and the last
            // argument is empty because nothing threw.
            if(eventInfoHolder.getEventSequenceIndex()==null){
                // Written only when SEVERE is loggable and reportFilterFailureInLog allows it; the
                // message and status that follow do not depend on this.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                            "CWMRT0052E",
                            new Object[] {
                            "CorporatePaymentsMM", //$NON-NLS-1$
                            "CorporatePaymentsMM", //$NON-NLS-1$
                            "2009-06-30T14:57:01Z", //$NON-NLS-1$
                            "CorporatePayments", //$NON-NLS-1$
                            "CorporatePayments", //$NON-NLS-1$
                            "Verify_TransactionENTRY", //$NON-NLS-1$
                            "Verify TransactionENTRY", //$NON-NLS-1$
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionENTRY/BPELData/bpc:eventProgressCounter))), Verify_TransactionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionENTRY/BPELData/bpc:eventLocalCounter))), Verify_TransactionENTRY/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
                            event.getEventDisplayKey(),
                            ""
                            });
                // Formats the CWMRT0052E text for the holder with the same arguments as the log
                // entry, so both describe the failure the same way.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                        "CorporatePaymentsMM", //$NON-NLS-1$
                        "CorporatePaymentsMM", //$NON-NLS-1$
                        "2009-06-30T14:57:01Z", //$NON-NLS-1$
                        "CorporatePayments", //$NON-NLS-1$
                        "CorporatePayments", //$NON-NLS-1$
                        "Verify_TransactionENTRY", //$NON-NLS-1$
                        "Verify TransactionENTRY", //$NON-NLS-1$
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionENTRY/BPELData/bpc:eventProgressCounter))), Verify_TransactionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionENTRY/BPELData/bpc:eventLocalCounter))), Verify_TransactionENTRY/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
                        event.getEventDisplayKey(),
                        ""
                    ));
                // FAILED_SEQUENCE_NUMBER_GETTING differs from the status used for a missing
                // hierarchy ID, so the holder records which value failed.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        
            }
        
            // Traces the computed index at FINEST, whether or not it was null.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(),METHOD, "eventSequenceIndex="+ret); //$NON-NLS-1$
            }
        } catch (Throwable t) {
            // The stack trace is logged only at FINE; otherwise the exception appears only as text
            // inside the SEVERE entry and the detailed message.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
            }
            // The error entry carries StringUtil.stringify of the throwable as its last argument,
            // in place of the empty string used when the result was only null.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0052E",
                        new Object[] {
                        "CorporatePaymentsMM", //$NON-NLS-1$
                        "CorporatePaymentsMM", //$NON-NLS-1$
                        "2009-06-30T14:57:01Z", //$NON-NLS-1$
                        "CorporatePayments", //$NON-NLS-1$
                        "CorporatePayments", //$NON-NLS-1$
                        "Verify_TransactionENTRY", //$NON-NLS-1$
                        "Verify TransactionENTRY", //$NON-NLS-1$
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionENTRY/BPELData/bpc:eventProgressCounter))), Verify_TransactionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionENTRY/BPELData/bpc:eventLocalCounter))), Verify_TransactionENTRY/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
                        event.getEventDisplayKey(),
                        StringUtil.stringify(t)
                        });
            // Records the throwable on the holder before the message and status, so all three
            // describe the same failure.
            eventInfoHolder.setFailureCausingException(t);
            // The stored message matches the SEVERE log entry argument for argument, including the
            // exception text.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                    "CorporatePaymentsMM", //$NON-NLS-1$
                    "CorporatePaymentsMM", //$NON-NLS-1$
                    "2009-06-30T14:57:01Z", //$NON-NLS-1$
                    "CorporatePayments", //$NON-NLS-1$
                    "CorporatePayments", //$NON-NLS-1$
                    "Verify_TransactionENTRY", //$NON-NLS-1$
                    "Verify TransactionENTRY", //$NON-NLS-1$
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionENTRY/BPELData/bpc:eventProgressCounter))), Verify_TransactionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Verify_TransactionENTRY/BPELData/bpc:eventLocalCounter))), Verify_TransactionENTRY/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
                    event.getEventDisplayKey(),
                    StringUtil.stringify(t)
                )
            );
        // Applied for any Throwable from reading, parsing, padding or concatenation, so the holder
        // shows a sequence failure whichever step went wrong.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Sets the hierarchy instance ID of the Verify TransactionENTRY event from its session ID.
     * 
     * @param currentEvent the event to use as input to the expression
     * @param eventInfoHolder the object to initialize with the expression result
     * @param config a configuration object to help assess the filter strings
     */
    private void getRootInstanceID_MC_CorporatePayments_IE_Verify_TransactionENTRY_2(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        // Method name attached to each trace and error entry this method writes.
        final String METHOD = "getRootInstanceID_MC_CorporatePayments_IE_Verify_TransactionENTRY_2"; //$NON-NLS-1$
        // Same configuration gate as the ReceiveEXIT variant above: with no hierarchy ID needed,
        // nothing is read and the holder is left unchanged.
        if (!needsHierarchyInstanceID(config))
            return;
    
        // The same session ID path is evaluated as for ReceiveEXIT. Only the event names passed
        // into the messages differ, so a log entry shows which event type failed.
        try {
            String ret=null;
            // The session ID text is fetched as a String and converted with xs:string. The cast
            // fails into the catch if the scalar is not a String.
            Object value = 
                    
                    XPathFunctionsAndOperators.xsString_PreservingNull(
                    
                            (java.lang.String)currentEvent.getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", //$NON-NLS-1$
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z", 
                                    java.lang.String.class
                            )
            );
            // A null result stays null here rather than reaching toString, so the missing-ID
            // branch below can run.
            String valueString = value==null?null:value.toString();
            ret=valueString;
        
            // Writes the ID into the holder and then reads it back for the null check, so the
            // check reflects the holder's stored value.
            eventInfoHolder.setHierarchyInstanceID(ret);
        
            // An absent session ID is treated as an extraction failure under CWMRT0051E, with an
            // empty exception argument.
            if(eventInfoHolder.getHierarchyInstanceID()==null){
                // The log entry depends on both SEVERE being enabled and reportFilterFailureInLog;
                // the holder message and status are updated either way.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                            "CWMRT0051E",
                            new Object[] {
                            "CorporatePaymentsMM", //$NON-NLS-1$
                            "CorporatePaymentsMM", //$NON-NLS-1$
                            "2009-06-30T14:57:01Z", //$NON-NLS-1$
                            "CorporatePayments", //$NON-NLS-1$
                            "CorporatePayments", //$NON-NLS-1$
                            "Verify_TransactionENTRY", //$NON-NLS-1$
                            "Verify TransactionENTRY", //$NON-NLS-1$
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$
                            currentEvent.getEventDisplayKey(),
                            ""
                            });
                // Detailed message for the holder, formatted from the same arguments as the log
                // entry so the two stay consistent.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        "CorporatePaymentsMM", //$NON-NLS-1$
                        "CorporatePaymentsMM", //$NON-NLS-1$
                        "2009-06-30T14:57:01Z", //$NON-NLS-1$
                        "CorporatePayments", //$NON-NLS-1$
                        "CorporatePayments", //$NON-NLS-1$
                        "Verify_TransactionENTRY", //$NON-NLS-1$
                        "Verify TransactionENTRY", //$NON-NLS-1$
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$
                        currentEvent.getEventDisplayKey(),
                        ""
                    ));
                // Flags the root instance ID failure for this event; nothing else changes the
                // status in the path where nothing threw.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
        
            // FINEST trace of the resulting ID, logged after the failure branch and including
            // null.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(),METHOD, "hierarchyInstanceID="+ret); //$NON-NLS-1$
            }
        } catch (Throwable t) {
            // Stack trace only at FINE; the SEVERE entry below includes the throwable as a string.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
            }
            // Error entry for the thrown case, gated like the null case, with the stringified
            // throwable as its last argument.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0051E",
                        new Object[] {
                        "CorporatePaymentsMM", //$NON-NLS-1$
                        "CorporatePaymentsMM", //$NON-NLS-1$
                        "2009-06-30T14:57:01Z", //$NON-NLS-1$
                        "CorporatePayments", //$NON-NLS-1$
                        "CorporatePayments", //$NON-NLS-1$
                        "Verify_TransactionENTRY", //$NON-NLS-1$
                        "Verify TransactionENTRY", //$NON-NLS-1$
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$
                        currentEvent.getEventDisplayKey(),
                        StringUtil.stringify(t)
                        });
            // The raw throwable is kept on the holder so it stays available beyond the formatted
            // text.
            eventInfoHolder.setFailureCausingException(t);
            // Message text for the holder, built from the same arguments as the log entry,
            // exception text included.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                    "CorporatePaymentsMM", //$NON-NLS-1$
                    "CorporatePaymentsMM", //$NON-NLS-1$
                    "2009-06-30T14:57:01Z", //$NON-NLS-1$
                    "CorporatePayments", //$NON-NLS-1$
                    "CorporatePayments", //$NON-NLS-1$
                    "Verify_TransactionENTRY", //$NON-NLS-1$
                    "Verify TransactionENTRY", //$NON-NLS-1$
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$
                    currentEvent.getEventDisplayKey(),
                    StringUtil.stringify(t)
                )
            );
        // Whatever step threw, the holder ends with FAILED_ROOT_INSTANCE_ID_GETTING, matching the
        // status set for a null ID.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }



}
