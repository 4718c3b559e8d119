/*
 * Derives two keys for each CustomerOccupationStatusCHANGED event of the
 * CollateMortgageDetailsSubProcess context. One is a sequence index: the BPEL progress and local
 * counters, each zero-padded and joined with a colon. The other is a root instance ID read from
 * the ECSCurrentID header field. Each method returns at once when the inherited config check says
 * its key is not needed; otherwise it stores the result on the shared EventInfoHolder. A null
 * result or any Throwable is never rethrown: it sets a detailed message and a failure status on
 * the holder, and is logged at SEVERE only when the config allows filter failures in the log.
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
 * Moderator event filter of the monitor model. Computes, among others, the event
 * sequence index and the root instance ID of incoming events, recording failures
 * on the event info holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    // Builds the sequence index as zero-padded "progressCounter:localCounter" from the BPEL event point data
    private void getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED_16(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        // Passed as the source method name in every log call below, so log entries from this
        // method can be told apart from those of the root-ID method.
        final String METHOD = "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED_16";

        // When no sequence index is required, the holder is left untouched, so its sequence index
        // and status keep whatever earlier steps set.
        if  (!needsEventSequenceIndex(config))
            return;

        try
        {
            String eventSequenceIndex;

        // Each counter is cast to an integer, and the string length L of that integer is taken.
        // fn:substring of the twenty-zero string from 1-based position L then yields 21 - L zeros,
        // so each padded part is 21 characters wide. For progress counter 42 and local counter 7
        // the result is 19 zeros + "42" + ":" + 20 zeros + "7". Because the cast comes first, a
        // raw counter of "007" is padded as 7. Each counter path is read from the event twice:
        // once for its length and once for its value.
        Object sequenceValue = XPathFunctionsAndOperators.fnConcat( (XsAnyAtomicType) InternalMarshall.instance.marshall(  XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(  XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull(  (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) ),  XsAnyAtomicType.class)))),  XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(  XPathFunctionsAndOperators.xsInteger_PreservingNull(  (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) ),  XsAnyAtomicType.class),
                new XsAnyAtomicType[]         {
(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString(":"),  XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(  XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(  XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull(  (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) ),  XsAnyAtomicType.class)))),  XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(  XPathFunctionsAndOperators.xsInteger_PreservingNull(  (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) ),  XsAnyAtomicType.class)});
        // A null concat result stays null instead of becoming the text "null", so the check below
        // can detect it.
        eventSequenceIndex = sequenceValue == null ? null : sequenceValue.toString();

        // Stored before the check, so on failure the holder carries a null sequence index as well
        // as the failure status.
        eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);

            // Tests the value the holder now stores, which is what later processing will read.
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
            	// Logging needs both the SEVERE level and the config flag. Arguments are the
            	// model, context and event identifiers, the source expression text, the event
            	// display key and an empty string, which the catch block fills with the
            	// stringified throwable instead.
            	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            		 LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",  new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "CustomerOccupationStatusCHANGED", "CustomerOccupationStatusCHANGED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(CustomerOccupationStatusCHANGED/BPELData/bpc:eventProgressCounter))), CustomerOccupationStatusCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(CustomerOccupationStatusCHANGED/BPELData/bpc:eventLocalCounter))), CustomerOccupationStatusCHANGED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});


                // Set whatever the log gate decides, so the failure reason is kept on the holder
                // even when nothing is logged.
                eventInfoHolder.setDetailedMessage (MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),  "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "CustomerOccupationStatusCHANGED", "CustomerOccupationStatusCHANGED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(CustomerOccupationStatusCHANGED/BPELData/bpc:eventProgressCounter))), CustomerOccupationStatusCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(CustomerOccupationStatusCHANGED/BPELData/bpc:eventLocalCounter))), CustomerOccupationStatusCHANGED/BPELData/bpc:eventLocalCounter)" ,  event.getEventDisplayKey(), "" ));
                // No failure-causing exception is recorded on this path because nothing was
                // thrown; only the status and message mark the failure.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Trace output runs for both success and the null case, printing
            // "eventSequenceIndex=null" in the latter.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                                 "eventSequenceIndex=" + eventSequenceIndex);
        }
        catch (Throwable throwable)
        {
            // The full stack is written only at FINE; the SEVERE entry below carries just the
            // stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                                 METHOD, "stack", throwable);
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",  new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "CustomerOccupationStatusCHANGED", "CustomerOccupationStatusCHANGED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(CustomerOccupationStatusCHANGED/BPELData/bpc:eventProgressCounter))), CustomerOccupationStatusCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(CustomerOccupationStatusCHANGED/BPELData/bpc:eventLocalCounter))), CustomerOccupationStatusCHANGED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(throwable)});

            // Kept on the holder so later handling can reach the original cause; this field is
            // what separates a thrown failure from a null result, since both paths set the same
            // status.
            eventInfoHolder.setFailureCausingException(throwable);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),  "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "CustomerOccupationStatusCHANGED", "CustomerOccupationStatusCHANGED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(CustomerOccupationStatusCHANGED/BPELData/bpc:eventProgressCounter))), CustomerOccupationStatusCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(CustomerOccupationStatusCHANGED/BPELData/bpc:eventLocalCounter))), CustomerOccupationStatusCHANGED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(throwable) ));
            // Same status as the null branch above.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }




    // Reads the hierarchy (root) instance ID from the ECSCurrentID of the event header
    private void getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED_16(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_CustomerOccupationStatusCHANGED_16";

        // Same early return as for the sequence index: when the config does not need a hierarchy
        // instance ID, the holder's ID and status are not changed.
        if  (!needsHierarchyInstanceID(config))
            return;

        try
        {
            // The ECSCurrentID text is taken as is, with no padding or integer cast, and converted
            // to a string value; a null result flows to the failure branch below.
            Object hierarchyValue = XPathFunctionsAndOperators.xsString_PreservingNull(  (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class) );
            // As with the sequence index, null is kept as null rather than turned into text.
            String hierarchyInstanceID = hierarchyValue == null ? null : hierarchyValue.toString();
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);


            // Checks the ID as stored on the holder, mirroring the sequence-index check.
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
            	// Uses message key CWMRT0051E. Here the expression argument is the text of the
            	// Java call rather than an XPath expression; otherwise the argument layout matches
            	// the sequence-index messages.
            	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            		LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",  new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "CustomerOccupationStatusCHANGED", "CustomerOccupationStatusCHANGED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});

                // Set independently of the log gate, so a failure reason is recorded even when
                // SEVERE logging is off or disabled by config.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),  "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "CustomerOccupationStatusCHANGED", "CustomerOccupationStatusCHANGED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",  currentEvent.getEventDisplayKey(), "" ));
                // Status specific to the root instance ID, separate from the sequence-number
                // status, so callers can tell which key failed.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                                 "hierarchyInstanceID=" + hierarchyInstanceID);
        }
        catch (Throwable throwable)
        {
            // The stack trace goes to the FINE log only; the SEVERE entry below holds the
            // stringified throwable as its last argument.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                                 METHOD, "stack", throwable);
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",  new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "CustomerOccupationStatusCHANGED", "CustomerOccupationStatusCHANGED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(throwable)});

            // Records the cause so the holder shows that an exception, not a null value, produced
            // this failure.
            eventInfoHolder.setFailureCausingException(throwable);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),  "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "CustomerOccupationStatusCHANGED", "CustomerOccupationStatusCHANGED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",  currentEvent.getEventDisplayKey(), StringUtil.stringify(throwable) ));
            // Same status as the null branch, so any failure in this method ends with
            // FAILED_ROOT_INSTANCE_ID_GETTING on the holder.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }


}
