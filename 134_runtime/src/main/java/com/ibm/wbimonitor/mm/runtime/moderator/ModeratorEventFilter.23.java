/*
 * Derives two keys for one event in a monitoring model: a sequence index built from two
 * zero-padded counters, and a hierarchy instance ID read from the session header. Both are stored
 * in the supplied EventInfoHolder. Each private method first asks an inherited config check
 * whether its key is needed and returns without touching the holder if not. On a null result or
 * any Throwable, it records a formatted CWMRT message and a failure status in the holder, and logs
 * at SEVERE only when the config asks for filter failures to be reported. Neither method returns a
 * value, so callers read keys and status from the holder.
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
 * Only adds event-specific extraction methods; the logger, logger name and config checks used
 * below come from the inherited moderator filter.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Computes the event sequence index of the given event from its progress and local counters,
     * each zero-padded.
     */
    private void getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY_10(EventWrapper event,
    		EventInfoHolder eventInfoHolder, Config config) {

        // Used as the source-method name in FINE and FINEST logging and in the SEVERE log from the
        // catch block.
        final String METHOD = "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY_10";

        // When the config says no sequence index is wanted, the holder keeps whatever index and
        // status it already had.
        if(!needsEventSequenceIndex(config))
            return;

        // Any failure while reading or converting the counters, including a ClassCastException
        // from the casts, is caught below and turned into a failure status rather than propagated.
        try {
            // Pads each counter by taking the tail of a 20-zero string from the position equal to
            // the counter's digit count; with XPath's 1-based fn:substring this keeps 21 minus
            // that count zeros, so every padded counter is 21 characters. For example, progress
            // counter 42 gives 19 zeros then 42, and local counter 7 gives 20 zeros then 7, joined
            // by a colon.
            Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
            		XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class))
            		)), XsAnyAtomicType.class)
            		, (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
            		), XsAnyAtomicType.class)
            		, new XsAnyAtomicType[]{
            				(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class)
            				, (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class))
                    		)), XsAnyAtomicType.class)
                    		, (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                    		), XsAnyAtomicType.class)
                }
            );
            
            // A null concatenation result is kept as null rather than turned into text, so the
            // check below can detect it.
            String ret = (o == null)?null:o.toString();
            eventInfoHolder.setEventSequenceIndex(ret);

			// Reads the value back from the holder, so a null index, whatever its cause, is
			// reported as a sequence-number failure.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
                // Logging is gated by both the SEVERE level and the config flag, but the detailed
                // message and status below are set whichever way this test goes.
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY_10", "CWMRT0052E",
						new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerENTRY", "Notify CustomerENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter))), Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter))), Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" }
						);
                }
                // The last message argument is empty here because there is no exception to
                // describe, unlike the catch-block version.
                eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                		"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerENTRY", "Notify CustomerENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter))), Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter))), Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" ) );
                // Marks the event as failed even though the method itself returns normally, so
                // callers must check the status.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
           }
            
            // Traces the computed index, which may be null, only at the finest level.
            if(getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
            
        } catch(Throwable t) {
            // The full stack trace goes only to FINE; the SEVERE entry below carries the throwable
            // as stringified text.
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // Same gating as the null case; the final argument now holds the stringified throwable
            // instead of an empty string.
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
						new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerENTRY", "Notify CustomerENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter))), Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter))), Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) }
						);
                }
            // Keeps the original throwable on the holder alongside the formatted message.
            eventInfoHolder.setFailureCausingException(t);
            
            // Uses message key CWMRT0052E with the same arguments as the log entry, including the
            // stringified throwable.
            eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
    		"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerENTRY", "Notify CustomerENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter))), Notify_CustomerENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter))), Notify_CustomerENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) ));
            // Both failure paths end in this same status, so the status alone does not tell a null
            // result from an exception.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // Results are returned only through the holder, never by return value.
        return;
    }


    /**
     * Reads the hierarchy (root) instance ID from the given event.
     */
    private void getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY_10(EventWrapper currentEvent,
    		EventInfoHolder eventInfoHolder, Config config) {

        // Used as the source-method name for FINE and FINEST logging and for the SEVERE log in the
        // catch block.
        final String METHOD = "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY_10";

        // Skips extraction entirely when the config does not need a hierarchy instance ID, leaving
        // the holder unchanged.
        if(!needsHierarchyInstanceID(config))
            return;

        try {
            // Takes the text of the session ID header element as a string; the null-preserving
            // conversion lets an absent value flow through as null instead of an empty string.
            Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));

            // A null value stays null so the missing-ID check below can fire.
            String ret = (o == null)?null:o.toString();
            eventInfoHolder.setHierarchyInstanceID(ret);

            // Checks the stored value, so any null ID leads to the root-instance failure status.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                // SEVERE output also requires the config's report-failure flag; the holder is
                // updated either way.
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY_10", "CWMRT0051E",
						new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerENTRY", "Notify CustomerENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }
						);
               }
                // Message key CWMRT0051E is formatted with an empty final argument because no
                // exception occurred.
                eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                		"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerENTRY", "Notify CustomerENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" ) );
                // The method still returns normally, so this status is the only sign to callers
                // that the ID could not be read.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            
            // Logs the extracted ID, possibly null, only at the finest level.
            if(getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
        } catch(Throwable t) {
            // Writes the stack trace only when FINE logging is on; otherwise the throwable appears
            // only as text in the SEVERE entry and the detailed message.
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // Gated by level and config flag as in the null case, with the stringified throwable
            // as the last argument.
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
						new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerENTRY", "Notify CustomerENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) }
						);
                }
            // Stores the throwable so callers can inspect the root cause later.
            eventInfoHolder.setFailureCausingException(t);
            
            // Builds the same CWMRT0051E text that is logged, with the throwable's text appended.
            eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
    		"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerENTRY", "Notify CustomerENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) ) );
            // A thrown exception and a null ID end in the same failure status.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }

        // The outcome is available only from the holder's ID, message and status fields.
        return;
    }

}
