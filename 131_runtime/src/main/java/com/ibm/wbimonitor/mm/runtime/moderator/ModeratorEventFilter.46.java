/*
 * For one kind of inbound event, computes the two keys used to order events within an instance and
 * writes them into the EventInfoHolder passed in: a sequence index built from two counters in the
 * event's point data, and a hierarchy instance ID read from its header. Both methods follow the
 * same order of steps. They first return when the base class's config check says the key is not
 * needed. They then evaluate an expression on the event, store the result and trace it. A null
 * result or any thrown failure sets a detailed message and a failure status, and logs at SEVERE
 * only when the config allows it.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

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
 * Adds no fields of its own, so the only state the methods change is the holder they receive;
 * logging and the config checks all come from the base filter class.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    /**
     * Get event sequence index; when sorting across events in the same instance,
     * this will be the sequence they are placed
     * into.  This is always a zero padded progress counter, a colon and then a
     * zero padded local counter.
     * @param event
     * @param eventInfoHolder
     * @param config
     */
    @SuppressWarnings({"unchecked", "unused"})
    private void getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityDELETED_32(
        com.ibm.wbimonitor.server.common.EventWrapper event,
        com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder,
        com.ibm.wbimonitor.server.common.Config config)
    {
        // Passed as the source-method name to every log call below, so entries written while
        // building the sequence index can be told apart from those of the root-instance-ID method.
        final String METHOD = "getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityDELETED_32";

        // Skip unless we really need it.
        if (!this.needsEventSequenceIndex(config))
        {
            // When the config does not ask for a sequence index, nothing is evaluated or written,
            // and the holder keeps whatever index, message and status it already had.
            return;
        }
        
        // Catching Throwable, not just Exception, means any failure in reading, casting,
        // marshalling or concatenating ends in the failure status below instead of escaping to the
        // caller.
        try
        {
            // Computes concat(pad(progress), progress, ':', pad(local), local), where each counter
            // is read as text, cast to xs:integer and back to a string, and pad is fn:substring of
            // twenty zeros starting at that string's length, which under XPath's 1-based rule
            // leaves 21 minus the length zeros. For a progress counter of 37 and a local counter
            // of 5 this gives nineteen zeros then 37, a colon, then twenty zeros then 5. Each half
            // is then 21 characters, so for non-negative counters of up to 20 digits, text order
            // matches numeric order.
            final Object o = 
                XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), XsAnyAtomicType.class)});
            // A null result stays null so that the check below can catch it; any other result is
            // turned into its string form.
            final String eventSequenceIndex = o == null ? null : new StringBuilder().append(o).toString();
            // The value is stored before it is checked, so on a null result the holder still
            // receives the null, and the check reads it back from the holder.
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
            
            // Record event filtering failures if an XPath call returned null, since
            // we can't filter on those.
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                // The SEVERE entry needs both the logger level and the config's reporting flag,
                // but the detailed message and the failure status below are set either way. The
                // ten message arguments are given in the same order in all four places that use
                // this message key, and the last one is empty here because no exception exists.
                if (getLogger().isLoggable(WsLevel.SEVERE)
                    && reportFilterFailureInLog(config))
                {
                    // Log a message that this reference value was null.
                    LoggingUtil.logp(getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),                        
                        METHOD,
                        "CWMRT0052E",                        
                        new Object[]{
                            "OrderFeasibilityProcessMM", 
                            "OrderFeasibilityProcess",
                            "2009-06-22T20:11:50Z",                            
                            "OrderFeasibility", 
                            "OrderFeasibility",                
                            "PerformCustomerOrderFeasibilityDELETED",
                            "PerformCustomerOrderFeasibilityDELETED", 
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(),                                                
                            ""});
                }
                            
                // Build a detailed message explaining this failure.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                        "OrderFeasibilityProcessMM", 
                        "OrderFeasibilityProcess",
                        "2009-06-22T20:11:50Z",
                        "OrderFeasibility", 
                        "OrderFeasibility",                
                        "PerformCustomerOrderFeasibilityDELETED",
                        "PerformCustomerOrderFeasibilityDELETED", 
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(),                                                
                        ""));
                
                // Mark the entire event as a failure, since this will prevent
                // ordering.
                eventInfoHolder.setStatus(
                    EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            
            // Runs on both the success and the null path, so a failed lookup is traced as
            // eventSequenceIndex=null after its failure status has already been set.
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(WsLevel.FINEST, getLoggerName(),
                    METHOD, "eventSequenceIndex=" + eventSequenceIndex);
            }
        }
        catch (final Throwable t)
        {
            // The full stack trace goes only to the FINE level; the SEVERE entry below carries the
            // throwable only as text from StringUtil.stringify.
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(WsLevel.FINE,
                    getLoggerName(),
                    METHOD,
                    "stack",
                    t);
            }

            // Uses the same gate and arguments as the null case, except that the last argument is
            // the stringified throwable instead of an empty string.
            if (getLogger().isLoggable(WsLevel.SEVERE)
                && reportFilterFailureInLog(config))
            {
                // We encountered a serious failure getting the XPath reference.
                LoggingUtil.logp(getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),                        
                    METHOD,
                    "CWMRT0052E",                
                    new Object[]{
                        "OrderFeasibilityProcessMM", 
                        "OrderFeasibilityProcess",
                        "2009-06-22T20:11:50Z",                            
                        "OrderFeasibility", 
                        "OrderFeasibility",                
                        "PerformCustomerOrderFeasibilityDELETED",
                        "PerformCustomerOrderFeasibilityDELETED", 
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(),                                                
                        StringUtil.stringify(t)});                        
            }
            
            // The throwable is kept on the holder along with the message and the status, so
            // whoever reads the holder can see the cause and not only the text. The status is set
            // last, after the message.
            eventInfoHolder.setFailureCausingException(t);
            // Build a detailed message explaining this failure.
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                    "OrderFeasibilityProcessMM", 
                    "OrderFeasibilityProcess",
                    "2009-06-22T20:11:50Z",                            
                    "OrderFeasibility", 
                    "OrderFeasibility",
                    "PerformCustomerOrderFeasibilityDELETED",
                    "PerformCustomerOrderFeasibilityDELETED", 
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityDELETED/BPELData/bpc:eventLocalCounter)",
                    event.getEventDisplayKey(),                                                
                    StringUtil.stringify(t)));
            
            // Mark the entire event as a failure, since this will prevent
            // ordering.
            eventInfoHolder.setStatus(
                EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Get hierarchy ID; when sorting across events in the same instance, this
     * will be the instance they are grouped in.
     * @param currentEvent
     * @param eventInfoHolder
     * @param config
     */
    @SuppressWarnings({"unchecked", "unused"})
    private void getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityDELETED_32(
        com.ibm.wbimonitor.server.common.EventWrapper currentEvent, 
        com.ibm.wbimonitor.server.moderator.util.EventInfoHolder eventInfoHolder,
        com.ibm.wbimonitor.server.common.Config config)
    {
        // Source-method name for this method's log calls, kept distinct from the sequence-index
        // method's name.
        final String METHOD = "getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityDELETED_32";

        // Skip unless we really need it.
        if (!this.needsHierarchyInstanceID(config))
        {
            // Same skip rule as for the sequence index, but driven by needsHierarchyInstanceID, so
            // either key can be needed without the other.
            return;
        }
        
        // Catching Throwable here likewise turns any failure in reading or converting the header
        // value into the root-instance-ID failure status.
        try
        {        
            // Reads the text of ECSCurrentID from the event header data. The null-preserving
            // string conversion returns null instead of a value when nothing is read, so a missing
            // element reaches the failure branch below rather than becoming an ID.
            final Object o = 
                XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));        
            // Same conversion as for the sequence index: null stays null, and anything else
            // becomes its string form.
            final String root_InstanceID = o == null ? null : new StringBuilder().append(o).toString();
            
            // Stored even when null, and the check below reads the value back from the holder
            // rather than from the local variable.
            eventInfoHolder.setHierarchyInstanceID(root_InstanceID);
            
            // Record event filtering failures if an XPath call returned null, since
            // we can't filter on those.
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
                // Same gate as for the sequence index, but with message key CWMRT0051E, and the
                // expression argument is the text of the Java call used above rather than an XPath
                // expression.
                if (getLogger().isLoggable(WsLevel.SEVERE)
                    && reportFilterFailureInLog(config))
                {
                    // Log a message that this reference value was null.
                    LoggingUtil.logp(getLogger(),
                            WsLevel.SEVERE,
                            getLoggerName(),                        
                            METHOD,
                            "CWMRT0051E",
                            new Object[]{
                                "OrderFeasibilityProcessMM", 
                                "OrderFeasibilityProcess",
                                "2009-06-22T20:11:50Z",                            
                                "OrderFeasibility", 
                                "OrderFeasibility",            
                                "PerformCustomerOrderFeasibilityDELETED",
                                "PerformCustomerOrderFeasibilityDELETED",
                                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                currentEvent.getEventDisplayKey(),                                                
                            "",});
                }
                            
                // Build a detailed message explaining this failure.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        "OrderFeasibilityProcessMM", 
                        "OrderFeasibilityProcess",
                        "2009-06-22T20:11:50Z",                            
                        "OrderFeasibility", 
                        "OrderFeasibility",            
                        "PerformCustomerOrderFeasibilityDELETED",
                        "PerformCustomerOrderFeasibilityDELETED",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),                                                
                        ""));
                
                // Mark the entire event as a failure.
                eventInfoHolder.setStatus(
                    EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            
            // Traced on both the success and the null path, so a failed lookup shows as
            // hierarchyInstanceID=null.
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(WsLevel.FINEST, getLoggerName(),
                    METHOD, "hierarchyInstanceID=" + root_InstanceID);
            }
        }
        catch (final Throwable t)
        {
            // The stack trace is written only at FINE; the SEVERE entry below carries just the
            // stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(WsLevel.FINE,
                    getLoggerName(),
                    METHOD,
                    "stack",
                    t);
            }

            // Logged only when SEVERE is enabled and the config asks for filter failures to be
            // reported; the last argument carries the stringified throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE)
                && reportFilterFailureInLog(config))
            {
                // We encountered a serious failure getting the XPath reference.
                LoggingUtil.logp(getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),                        
                        METHOD,
                        "CWMRT0051E",
                        new Object[]{
                            "OrderFeasibilityProcessMM", 
                            "OrderFeasibilityProcess",
                            "2009-06-22T20:11:50Z",                                                    
                            "OrderFeasibility", 
                            "OrderFeasibility",
                            "PerformCustomerOrderFeasibilityDELETED",
                            "PerformCustomerOrderFeasibilityDELETED",            
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(),                                                
                            StringUtil.stringify(t)});
            }
            
            // Keeps the cause on the holder, then sets the message and finally
            // FAILED_ROOT_INSTANCE_ID_GETTING, a status separate from the sequence-number one, so
            // the holder's status shows which of the two keys failed.
            eventInfoHolder.setFailureCausingException(t);
            // Build a detailed message explaining this failure.
            eventInfoHolder.setDetailedMessage(
                MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                    "OrderFeasibilityProcessMM", 
                    "OrderFeasibilityProcess",
                    "2009-06-22T20:11:50Z",                                                    
                    "OrderFeasibility", 
                    "OrderFeasibility",
                    "PerformCustomerOrderFeasibilityDELETED",
                    "PerformCustomerOrderFeasibilityDELETED",            
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                    currentEvent.getEventDisplayKey(),                                                
                    StringUtil.stringify(t)));
            
            // Mark the entire event as a failure.
            eventInfoHolder.setStatus(
                EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
