/*
 * Derives per-event identifiers from a monitored event's XML content and stores them in an
 * EventInfoHolder for the moderator. Two methods build a sortable sequence index from the progress
 * and local counters in the event point data, one for each of two event kinds. A third copies the
 * parent ID from the event header as the hierarchy instance ID. Each method first asks an
 * inherited config check whether its value is wanted, and on a null result or any thrown Throwable
 * it records a failure status, a formatted message and, where one exists, the cause on the holder
 * instead of propagating.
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
 * Takes the logger, logger name and the config predicates needsEventSequenceIndex,
 * needsHierarchyInstanceID and reportFilterFailureInLog from the base filter; this class adds only
 * the event-specific extraction built on them.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Gets the sequenceID for event processId=Process_Claims eventId=Process_LOB_ClaimENTRY
     */
    private void getSequenceID_MC_Process_Claims_IE_Process_LOB_ClaimENTRY_6(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Passed as the source-method name in every log record, so entries from this method can be
        // told apart from the near-identical EXIT variant below.
        final String METHOD = "getSequenceID_MC_Process_Claims_IE_Process_LOB_ClaimENTRY_6";
        // When the configuration does not call for a sequence index, nothing is evaluated and the
        // holder's index, status and message are left exactly as they were.
        if (!needsEventSequenceIndex(config)) return;
        try {
        	// Pads each counter with zeros to a fixed width. XPath fn:substring counts from 1, so
        	// a counter of n digits keeps the pad from position n, which is 21−n zeros, making
        	// each half 21 characters for counters up to 21 digits. Example: progress counter 42
        	// and local counter 7 give 19 zeros then "42", then ":", then 20 zeros then "7". Equal
        	// widths make string order match numeric order. Each counter is read twice, once for
        	// its length and once for its digits.
        	Object value = XPathFunctionsAndOperators.fnConcat(
        		(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),
        		(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),XsAnyAtomicType.class),
        		new XsAnyAtomicType[] {
        		(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),
        		(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),
        		(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),XsAnyAtomicType.class)
        				});
        	// A null evaluation stays null instead of becoming the text "null", and the failure
        	// check below depends on that.
        	String ret = value==null?null:""+value;
            eventInfoHolder.setEventSequenceIndex(ret);
            // Tests the value as the holder stored it rather than the local, so the failure branch
            // follows whatever the holder actually kept.
            if (eventInfoHolder.getEventSequenceIndex()==null) {
                // The SEVERE entry needs both the logger level and the config flag. The final
                // argument is empty because there is no exception here, while the catch block puts
                // the stringified throwable in that same slot.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimENTRY", "Process LOB ClaimENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimENTRY/BPELData/bpc:eventProgressCounter))), Process_LOB_ClaimENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimENTRY/BPELData/bpc:eventLocalCounter))), Process_LOB_ClaimENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}); }
                // The detailed message is stored even when the log entry is suppressed, so the
                // failure description travels with the holder. It uses the same arguments as the
                // log entry, including the text of the expression that produced no value.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimENTRY", "Process LOB ClaimENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimENTRY/BPELData/bpc:eventProgressCounter))), Process_LOB_ClaimENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimENTRY/BPELData/bpc:eventLocalCounter))), Process_LOB_ClaimENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
                // Callers learn of the failed sequence extraction only through this status,
                // because the method returns normally.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traces the resulting index at FINEST after both the success and the null path.
            if (getLogger().isLoggable(WsLevel.FINEST)) { getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);} 
        } catch (Throwable t) {
            // Because the catch takes Throwable, errors as well as exceptions raised while reading
            // or combining the counters end here. The full stack trace goes only to FINE, and the
            // SEVERE entry below carries the stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) { getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",t);} 
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimENTRY", "Process LOB ClaimENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimENTRY/BPELData/bpc:eventProgressCounter))), Process_LOB_ClaimENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimENTRY/BPELData/bpc:eventLocalCounter))), Process_LOB_ClaimENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}); }
            // Keeps the throwable on the holder so the cause is still available after this method
            // returns normally.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimENTRY", "Process LOB ClaimENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimENTRY/BPELData/bpc:eventProgressCounter))), Process_LOB_ClaimENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimENTRY/BPELData/bpc:eventLocalCounter))), Process_LOB_ClaimENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
            // This is the same status the null path sets, so the status alone does not tell a null
            // result from a thrown error. The stored exception and the message's last argument
            // tell them apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Gets the rootInstanceID for event processId=Process_Claims eventId=Process_LOB_ClaimENTRY
     */
    private void getRootInstanceID_MC_Process_Claims_IE_Process_LOB_ClaimENTRY_6(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        // Used as the source-method name in this method's log records.
        final String METHOD = "getRootInstanceID_MC_Process_Claims_IE_Process_LOB_ClaimENTRY_6";
        // When hierarchy instance IDs are not needed, the holder is left untouched and the header
        // is never read.
        if (!needsHierarchyInstanceID(config)) return;
        try {
        	// Reads the ECSParentID text from the event header and passes it through the string
        	// conversion unchanged in form. No padding or concatenation is applied, so whatever
        	// the header holds becomes the hierarchy instance ID.
        	Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class));
        	// Keeps a null result as null so the check below can detect it.
        	String ret = value==null?null:""+value;
            eventInfoHolder.setHierarchyInstanceID(ret);
            // As in the sequence methods, the check reads back what the holder stored.
            if (eventInfoHolder.getHierarchyInstanceID()==null) {
                // Uses message key CWMRT0051E instead of the sequence key. The expression argument
                // here is the Java call text rather than an XPath expression, so the logged text
                // names the extraction call itself.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimENTRY", "Process LOB ClaimENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}); }
                // Set even when the SEVERE entry is suppressed, so the holder always carries a
                // description of the failure.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimENTRY", "Process LOB ClaimENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
                // This status marks failure at the root-instance-ID step, which is distinct from
                // the sequence-number failure status.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traces the extracted ID at FINEST on both the success and the null path.
            if (getLogger().isLoggable(WsLevel.FINEST)) { getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);} 
        } catch (Throwable t) {
            // The full stack trace goes only to FINE, and the SEVERE entry below includes the
            // stringified throwable as its last argument.
            if (getLogger().isLoggable(WsLevel.FINE)) { getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",t);} 
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimENTRY", "Process LOB ClaimENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}); }
            // Records the cause on the holder, since nothing is rethrown to the caller.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimENTRY", "Process LOB ClaimENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // Any throwable during extraction leads to the same status as a null result.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    /**
     * Gets the sequenceID for event processId=Process_Claims eventId=Process_LOB_ClaimEXIT
     */
    private void getSequenceID_MC_Process_Claims_IE_Process_LOB_ClaimEXIT_7(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Distinguishes this EXIT variant's log records from the ENTRY method above, which it
        // otherwise mirrors.
        final String METHOD = "getSequenceID_MC_Process_Claims_IE_Process_LOB_ClaimEXIT_7";
        // Returns without touching the holder when no sequence index is configured.
        if (!needsEventSequenceIndex(config)) return;
        try {
        	// The counter paths are the same as in the ENTRY method. Only the event names in the
        	// failure messages differ, so both event kinds yield indexes in the same 21-character,
        	// colon-separated padded format and compare consistently.
        	Object value = XPathFunctionsAndOperators.fnConcat(
        		(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),
        		(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),XsAnyAtomicType.class),
        		new XsAnyAtomicType[] {
        		(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),
        		(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),
        		(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","ProcessClaim 2009-10-31T00:04:34Z",String.class)),XsAnyAtomicType.class)
        				});
        	// Null is kept as null rather than turned into text so the failure check can see it.
        	String ret = value==null?null:""+value;
            eventInfoHolder.setEventSequenceIndex(ret);
            // Reads back the stored index to decide whether extraction failed.
            if (eventInfoHolder.getEventSequenceIndex()==null) {
                // The empty last argument marks the no-exception case and matches the slot that
                // the catch block fills with the throwable.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimEXIT", "Process LOB ClaimEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimEXIT/BPELData/bpc:eventProgressCounter))), Process_LOB_ClaimEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimEXIT/BPELData/bpc:eventLocalCounter))), Process_LOB_ClaimEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}); }
                // The message names the EXIT event, which is the only difference from the ENTRY
                // method's message.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimEXIT", "Process LOB ClaimEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimEXIT/BPELData/bpc:eventProgressCounter))), Process_LOB_ClaimEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimEXIT/BPELData/bpc:eventLocalCounter))), Process_LOB_ClaimEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
                // Failure is signalled only through this status and the message, and the method
                // returns normally.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traces the index at FINEST whether or not it is null.
            if (getLogger().isLoggable(WsLevel.FINEST)) { getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);} 
        } catch (Throwable t) {
            // The stack trace is written only at FINE; at SEVERE the throwable appears only as
            // text.
            if (getLogger().isLoggable(WsLevel.FINE)) { getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",t);} 
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimEXIT", "Process LOB ClaimEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimEXIT/BPELData/bpc:eventProgressCounter))), Process_LOB_ClaimEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimEXIT/BPELData/bpc:eventLocalCounter))), Process_LOB_ClaimEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}); }
            // Keeps the cause available on the holder after the method returns.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Process_Claims", "Process Claims", "Process_LOB_ClaimEXIT", "Process LOB ClaimEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimEXIT/BPELData/bpc:eventProgressCounter))), Process_LOB_ClaimEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_LOB_ClaimEXIT/BPELData/bpc:eventLocalCounter))), Process_LOB_ClaimEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
            // Uses the same status as the null path, so callers check the stored exception to tell
            // the two failures apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }


}
