/*
 * Derives two keys from incoming events of one event type: a sequence index built from the event's
 * progress and local counters, and a hierarchy instance ID read from the event header. Each
 * private method first asks a superclass check whether the configuration needs its value and
 * returns if not; otherwise it evaluates its expression against the event, stores the result in
 * the shared EventInfoHolder and reads it back. A null result or any Throwable sets a failure
 * status and a formatted detailed message on the holder and may log a severe message. Neither
 * method rethrows, so callers learn of failures only through the holder.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Adds per-event-type extraction methods to the base filter, which supplies the logger, the
 * configuration checks and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Writes the sequence index into the holder as two zero-padded counters joined by ":", or
     * marks the holder failed.
     */
    private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT_30(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT_30";
        // Returning here leaves the holder's sequence index, status and message as they were, so a
        // skipped call never reports a failure.
        if (!needsEventSequenceIndex(config))
            return;
        // Each counter is read from its event path twice: once to measure its digit count and once
        // as the value to print. The pad is the twenty-zero string from the position equal to that
        // digit count, using XPath's 1-based positions. For example, a progress counter of 42
        // gives 19 zeros plus "42", and a local counter of 7 gives 20 zeros plus "7", so each side
        // is 21 characters wide.
        try {
            // zero-padded "progressCounter:localCounter"
            Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), XsAnyAtomicType.class)});
            // Turns the typed result into plain text through its toString, keeping null as null so
            // the check below can see it.
            String ret = o == null ? null : new StringBuilder().append(o).toString();
            eventInfoHolder.setEventSequenceIndex(ret);
            // The test reads the value back from the holder rather than using ret, so it checks
            // what the holder actually stored.
            if (eventInfoHolder.getEventSequenceIndex() == null) 
            {
            	// Logs only when SEVERE is enabled and the configuration asks for filter failures
            	// in the log. The arguments are fixed identifying strings, the source expression
            	// text and the event's display key. The last argument is empty because no
            	// exception exists on this path.
            	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName() ,METHOD , "CWMRT0052E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessEXIT", "UnderwriteMortgageSubProcessEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventProgressCounter))), UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventLocalCounter))), UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
            	// The detailed message is set whatever the logging flags are, so whoever reads the
            	// holder gets the text even when logging is off.
            	eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessEXIT", "UnderwriteMortgageSubProcessEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventProgressCounter))), UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventLocalCounter))), UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
        	    // Unlike the catch block, this path records no failure-causing exception, which is
        	    // how a null result can be told apart from a thrown one.
        	    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        	}
            // This also runs after a failure and then logs "eventSequenceIndex=null".
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
        }
        catch (Throwable t) 
        {
            // The full stack trace goes out only at FINE, separately from the one-line severe
            // message below.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // Same message key and arguments as the null case, except that the last slot carries
            // the stringified throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName() ,METHOD , "CWMRT0052E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessEXIT", "UnderwriteMortgageSubProcessEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventProgressCounter))), UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventLocalCounter))), UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
            // Keeps the throwable itself on the holder alongside the text, so later handling can
            // inspect the cause.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessEXIT", "UnderwriteMortgageSubProcessEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventProgressCounter))), UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventLocalCounter))), UnderwriteMortgageSubProcessEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}));
            // Same status as a null result, so the status alone does not show whether evaluation
            // threw or produced nothing.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Writes the text of the event header's ECSCurrentID element into the holder as the hierarchy
     * instance ID, or marks the holder failed. It follows the same gate, store, read-back and
     * failure pattern as the sequence index method.
     */
    private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT_30(com.ibm.wbimonitor.server.common.EventWrapper currentEvent, com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT_30";
        // When the configuration does not need the hierarchy instance ID, the holder is left
        // untouched and no failure can be reported.
        if (!needsHierarchyInstanceID(config)) 
            return;
        try {
            // A single scalar read converted to a string with no padding, so the stored ID is the
            // header text as returned by the event.
            Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));
            // As for the sequence index, a null result stays null here rather than becoming the
            // text "null".
            String ret = o == null ? null : new StringBuilder().append(o).toString();
            eventInfoHolder.setHierarchyInstanceID(ret);
            // Checked through the holder's getter right after the set, so this tests the value as
            // stored.
            if (eventInfoHolder.getHierarchyInstanceID() == null) 
            {
            	// Uses key CWMRT0051E. Here the expression argument is the Java call text rather
            	// than an XPath expression, and the last argument is empty because no exception
            	// occurred.
            	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName() ,METHOD , "CWMRT0051E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessEXIT", "UnderwriteMortgageSubProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
            	// Stored regardless of the logging flags so the failure carries readable text.
            	eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessEXIT", "UnderwriteMortgageSubProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
            	// No exception is recorded on this path, which separates a missing ID from an
            	// evaluation error.
            	eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        	}
            // Also runs after a failure, logging "hierarchyInstanceID=null".
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
        }
        catch (Throwable t) 
        {
            // The stack trace appears only at FINE and is independent of the configuration's
            // log-reporting flag.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // Same arguments as the null case but with the stringified throwable in the last slot.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName() ,METHOD , "CWMRT0051E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessEXIT", "UnderwriteMortgageSubProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
            // Kept together with the message below so later handling has both the cause and the
            // text.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessEXIT", "UnderwriteMortgageSubProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
            // Same status as a null ID; use the failure-causing exception on the holder to tell
            // the two apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
