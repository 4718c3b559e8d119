/*
 * Extends the moderator event filter base class with two private routines for one event type, each
 * of which derives a key from an EventWrapper and stores it on an EventInfoHolder. Each routine
 * first asks an inherited config check whether its key is needed, then evaluates an XPath-style
 * expression against the event and writes the result to the holder. On a null result or any
 * Throwable, it logs a SEVERE message when logging and config allow, stores a formatted detailed
 * message and sets a failure status. Neither routine returns a value, so the caller reads every
 * outcome from the holder passed in.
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
 * The class shares its simple name with its superclass in another package, so the superclass has
 * to be written fully qualified here.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    /**
     * Builds the event sequence index from the zero-padded progress and local
     * counters of the event and records it, or the failure, on the holder.
     */
    private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXIT_33(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        // Passed as the source-method name to every log call below, so each log entry points back
        // to this routine.
        final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXIT_33";
        // When the config says no sequence index is needed, the method returns before touching the
        // holder, so any index or status already on the holder stays as it was.
        if (!needsEventSequenceIndex(config))
            return;
        
	    // Catching Throwable turns any runtime error, including an Error, into a recorded failure
	    // on the holder instead of letting it propagate to the caller.
	    try
	    {
	        // Reads eventProgressCounter and eventLocalCounter as text, each twice, and converts
	        // them to integers. Each is zero-padded to a fixed width and the two are joined with
	        // ":". Padding comes from the 1-based fn:substring of twenty zeros starting at the
	        // integer's string length. For example, progress 42 has length 2, which yields 19
	        // zeros plus "42" for 21 characters. Local 7 yields 20 zeros plus "7". Equal width
	        // keeps string order equal to numeric order for non-negative counters of up to 20
	        // digits.
	        Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)event.getScalarValueOf(
	                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" //$NON-NLS-1$
	                , "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)event.getScalarValueOf(
	                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" //$NON-NLS-1$
	                , "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))), XsAnyAtomicType.class),new XsAnyAtomicType[]{
	                (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class) //$NON-NLS-1$
	                , (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)event.getScalarValueOf(
	                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" //$NON-NLS-1$
	                , "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)event.getScalarValueOf(
	                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" //$NON-NLS-1$
	                , "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))), XsAnyAtomicType.class)});
	        // Concatenating with "" turns the expression result into a Java string, while a null
	        // result stays null rather than becoming the text "null".
	        String ret = o == null ? null : "" + o; //$NON-NLS-1$
	        eventInfoHolder.setEventSequenceIndex(ret);
	        // The check reads the value back from the holder rather than testing ret, so it
	        // reflects what the holder actually stored.
	        if (eventInfoHolder.getEventSequenceIndex() == null)
	        {
	            // A SEVERE entry is written only when the logger accepts SEVERE and the config
	            // asks for filter failures in the log. The detailed message and status below are
	            // set either way.
	            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	            {
	                // Arguments are the model and version identifiers, the monitoring context and
	                // event names, the source expression text and the event's display key. The
	                // final empty string fills the cause slot, because no exception occurred on
	                // this path.
	                LoggingUtil.logp(
	                    getLogger(),
	                    WsLevel.SEVERE,
	                    getLoggerName(),
	                    METHOD, "CWMRT0052E", new Object[] {"MortgageRefinancingMM",                     "MortgageRefinancingMM",                     "2009-10-30T11:38:52Z",                     "UnderwriteMortgageSubProcess",                     "UnderwriteMortgageSubProcess",                     "Approve_MortgageEXIT",                     "Approve MortgageEXIT",                     "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXIT/BPELData/bpc:eventProgressCounter))), Approve_MortgageEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXIT/BPELData/bpc:eventLocalCounter))), Approve_MortgageEXIT/BPELData/bpc:eventLocalCounter)",                     event.getEventDisplayKey(), "" } //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	                    );
	            }
	            // The same arguments are formatted into the holder's detailed message, so the
	            // failure text is available even when nothing was logged.
	            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"MortgageRefinancingMM",                     "MortgageRefinancingMM",                     "2009-10-30T11:38:52Z",                     "UnderwriteMortgageSubProcess",                     "UnderwriteMortgageSubProcess",                     "Approve_MortgageEXIT",                     "Approve MortgageEXIT",                     "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXIT/BPELData/bpc:eventProgressCounter))), Approve_MortgageEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXIT/BPELData/bpc:eventLocalCounter))), Approve_MortgageEXIT/BPELData/bpc:eventLocalCounter)",                     event.getEventDisplayKey(), "" )); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	            // This status marks the event as having failed in the sequence-number step.
	            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	        }
	        // The FINEST trace records ret on both the success and the null path.
	        if (getLogger().isLoggable(WsLevel.FINEST))
	            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret); //$NON-NLS-1$
	    } catch (Throwable t)
	    {
	        // The full stack trace goes out only at FINE, while the SEVERE entry below carries
	        // just the stringified throwable.
	        if (getLogger().isLoggable(WsLevel.FINE))
	            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
	        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
	            // Same message as the null-result case, except that the last argument carries the
	            // stringified throwable instead of an empty string.
	            LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD, "CWMRT0052E", new Object[] {"MortgageRefinancingMM",                     "MortgageRefinancingMM",                     "2009-10-30T11:38:52Z",                     "UnderwriteMortgageSubProcess",                     "UnderwriteMortgageSubProcess",                     "Approve_MortgageEXIT",                     "Approve MortgageEXIT",                     "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXIT/BPELData/bpc:eventProgressCounter))), Approve_MortgageEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXIT/BPELData/bpc:eventLocalCounter))), Approve_MortgageEXIT/BPELData/bpc:eventLocalCounter)",                     event.getEventDisplayKey(), StringUtil.stringify(t) } //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    );
            }
	        // The throwable is kept on the holder so that later handling can see the cause, not
	        // just the message text.
	        eventInfoHolder.setFailureCausingException(t);
	        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"MortgageRefinancingMM",                     "MortgageRefinancingMM",                     "2009-10-30T11:38:52Z",                     "UnderwriteMortgageSubProcess",                     "UnderwriteMortgageSubProcess",                     "Approve_MortgageEXIT",                     "Approve MortgageEXIT",                     "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXIT/BPELData/bpc:eventProgressCounter))), Approve_MortgageEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageEXIT/BPELData/bpc:eventLocalCounter))), Approve_MortgageEXIT/BPELData/bpc:eventLocalCounter)",                     event.getEventDisplayKey(), StringUtil.stringify(t) )); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // Both failure paths set the same status, so a null result and a thrown error look
            // alike to whatever reads the status.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	    }
    }

    /**
     * Reads the parent ID from the event header as the hierarchy instance ID
     * and records it, or the failure, on the holder.
     */
    private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXIT_33(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        // Passed as the source-method name to each log call in this routine.
        final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXIT_33"; //$NON-NLS-1$
        // When the config says no hierarchy instance ID is needed, the method returns at once and
        // leaves the holder unchanged.
        if (!needsHierarchyInstanceID(config))
            return;
        
	    // As in the sequence routine, any Throwable from extraction is caught and recorded on the
	    // holder rather than rethrown.
	    try
	    {
	        // Takes the ECSParentID text from the event header data and converts it to an
	        // xs:string. No padding or arithmetic is applied here, unlike the sequence index.
	        Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()" //$NON-NLS-1$
	                , "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
	        // A null result stays null, so the check below can tell a missing parent ID from an
	        // empty one.
	        String ret = o == null ? null : "" + o; //$NON-NLS-1$
	        eventInfoHolder.setHierarchyInstanceID(ret);
	        // Reads back from the holder, so the failure branch depends on the stored value rather
	        // than on ret itself.
	        if (eventInfoHolder.getHierarchyInstanceID() == null)
	        {
	            // Logging is gated by both the SEVERE level and the config's failure-reporting
	            // setting, while the message and status are always recorded.
	            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	            {
	                // Here the expression argument is the Java call text rather than an XPath
	                // expression, and the empty last argument stands for the absent exception.
	                LoggingUtil.logp(
	                    getLogger(),
	                    WsLevel.SEVERE,
	                    getLoggerName(),
	                    METHOD, "CWMRT0051E", new Object[] {"MortgageRefinancingMM",                     "MortgageRefinancingMM",                     "2009-10-30T11:38:52Z",                     "UnderwriteMortgageSubProcess",                     "UnderwriteMortgageSubProcess",                     "Approve_MortgageEXIT",                     "Approve MortgageEXIT",                     "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",                     currentEvent.getEventDisplayKey(), "" } //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	                    );
	            }
	            // Stores the same formatted text on the holder, so it is available even when the
	            // SEVERE log is off.
	            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"MortgageRefinancingMM",                     "MortgageRefinancingMM",                     "2009-10-30T11:38:52Z",                     "UnderwriteMortgageSubProcess",                     "UnderwriteMortgageSubProcess",                     "Approve_MortgageEXIT",                     "Approve MortgageEXIT",                     "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",                     currentEvent.getEventDisplayKey(), "" )); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	            // This status is distinct from the sequence-number failure status, so callers can
	            // tell which extraction step failed.
	            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	        }
	        // The FINEST trace records the extracted ID, or null.
	        if (getLogger().isLoggable(WsLevel.FINEST))
	            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret); //$NON-NLS-1$
	    } catch (Throwable t)
	    {
	        // The stack trace is emitted only at FINE, keeping it out of SEVERE output.
	        if (getLogger().isLoggable(WsLevel.FINE))
	            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
	        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
	            // Same arguments as the null-result case, except that the last one is the
	            // stringified throwable.
	            LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD, "CWMRT0051E", new Object[] {"MortgageRefinancingMM",                     "MortgageRefinancingMM",                     "2009-10-30T11:38:52Z",                     "UnderwriteMortgageSubProcess",                     "UnderwriteMortgageSubProcess",                     "Approve_MortgageEXIT",                     "Approve MortgageEXIT",                     "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",                     currentEvent.getEventDisplayKey(), StringUtil.stringify(t) } //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    );
            }
	        // The throwable is stored so that later handling can inspect the original cause.
	        eventInfoHolder.setFailureCausingException(t);
	        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"MortgageRefinancingMM",                     "MortgageRefinancingMM",                     "2009-10-30T11:38:52Z",                     "UnderwriteMortgageSubProcess",                     "UnderwriteMortgageSubProcess",                     "Approve_MortgageEXIT",                     "Approve MortgageEXIT",                     "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",                     currentEvent.getEventDisplayKey(), StringUtil.stringify(t) )); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // Exceptions and null results end in the same status, matching the sequence routine's
            // handling.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	    }
    }
}
