/*
 * Pulls two routing keys out of an incoming Common Base Event document for two event types and
 * records them in a shared EventInfoHolder. One key is an event sequence index taken from the
 * first event's creationTime attribute and converted through xs:dateTime; the other is a hierarchy
 * instance ID taken from the ECSCurrentID header text and converted through xs:string. Each of the
 * four methods first asks the inherited config predicate whether its key is needed. It then stores
 * the value, and when the value is null or any Throwable occurs, it records a formatted CWMRT
 * message, a failure status and, for throwables, the exception on the same holder.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * The superclass has the same simple name, so it must be written fully qualified in the extends
 * clause; an import of it would clash with this class's own name.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    /**
     * Sets the holder's event sequence index for the end-of-process event type. On return the
     * holder carries either a non-null index or a FAILED_SEQUENCE_NUMBER_GETTING status with a
     * detailed message. When the index is not needed it carries neither, because the method
     * returns before touching the holder.
     */
    private void getSequenceID_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessEXIT_2(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        // Passed as the source-method name to every log call below, so it should be kept equal to
        // the method's real name if the method is renamed.
        final String METHOD = "getSequenceID_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessEXIT_2";
        // Early return leaves the holder's sequence index, status and message exactly as the
        // caller passed them in.
        if(!needsEventSequenceIndex(config)) return;   
        try
        {          
            // The raw attribute is cast to String before conversion. A non-String value throws
            // ClassCastException, which the catch block below turns into the same failure status
            // as a missing value.
            Object ret = XPathFunctionsAndOperators.xsDateTime_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class));
            String hierarchyInstanceID = null;
            // Only a non-null conversion result becomes a string. A null result leaves the local
            // null, and that null is then written to the holder.
            if (ret != null)
                hierarchyInstanceID = ret.toString();
            // The value is stored before it is checked, so even a null is written to the holder
            // and can replace any index it held earlier.
            eventInfoHolder.setEventSequenceIndex(hierarchyInstanceID);
            // The test reads back through the holder's getter rather than the local, so the
            // failure decision rests on what the holder actually kept.
            if(eventInfoHolder.getEventSequenceIndex()  == null)
            {
                // The SEVERE entry is written only when the logger accepts SEVERE and the config
                // asks for filter failures to be logged. The last argument is an empty string
                // here, whereas the catch block puts the stringified throwable in that slot.
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), ""});
                // The detailed message is set regardless of the logging switches, so the holder
                // always explains the failure even when nothing is logged.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), ""));
                // The status is set last, after the message, so a caller that sees this status
                // also finds a matching detailed message.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traces the value on success and on null alike, which makes a null index visible at
            // FINEST even when SEVERE reporting is switched off.
            if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,"eventSequenceIndex="+hierarchyInstanceID);
        }
        catch(Throwable t)
        { 
            // The full stack goes to FINE first; the SEVERE entry below carries only the
            // stringified throwable.
            if(getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack", t);
            // Uses the same message key and arguments as the null case, except that the last
            // argument is StringUtil.stringify(t) instead of an empty string. For example, a
            // ClassCastException from the cast fills that final slot with its text.
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)});
            // Only this path records the causing exception, so a failure with a null exception on
            // the holder means the value was simply absent.
            eventInfoHolder.setFailureCausingException(t);
            // Because Throwable is caught, errors as well as exceptions end here and never reach
            // the caller; the caller learns of them only through this status and message.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
            "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)));
            // A failure inside the try block can happen after the index was already stored. For
            // example, a throw from the FINEST trace would leave a non-null index on the holder
            // alongside this failure status.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Sets the holder's hierarchy instance ID for the end-of-process event type, using the same
     * store, check, log and status steps as the sequence method. The differences are the
     * needsHierarchyInstanceID guard, the xs:string conversion of the ECSCurrentID text, message
     * key CWMRT0051E and status FAILED_ROOT_INSTANCE_ID_GETTING.
     */
    private void getRootInstanceID_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessEXIT_2(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getRootInstanceID_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessEXIT_2";
        // Skipping here leaves any hierarchy instance ID already on the holder untouched.
        if(!needsHierarchyInstanceID(config)) return;   
        try
        {          
            // The path has no [1] position predicate, so which CommonBaseEvent supplies the ID,
            // when there are several, is left to getScalarValueOf.
            Object ret = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class));
            String hierarchyInstanceID = null;
            if (ret != null)
                hierarchyInstanceID = ret.toString();            
            // A null result is stored as null, replacing any earlier ID on the holder.
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
            if(eventInfoHolder.getHierarchyInstanceID()  == null)
            {
                // The eighth message argument here is the text of the extraction expression
                // itself, whereas the sequence messages use a creationTime data path in that slot.
                // If the XPath above changes, this string should change with it so the log still
                // shows what was evaluated.
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
                // Mirrors the SEVERE arguments exactly so the logged text and the holder's
                // detailed message agree.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
                // This status differs from the sequence case, which lets a caller tell a missing
                // hierarchy ID apart from a missing sequence index.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Logs the ID even when it is null.
            if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,"hierarchyInstanceID="+hierarchyInstanceID);
        }
        catch(Throwable t)
        { 
            // Stack detail goes to FINE only; the SEVERE path carries just the stringified
            // throwable.
            if(getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack", t);
            // Same arguments as the null branch, with the stringified throwable in the last slot
            // instead of an empty string.
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
            // Recording the exception distinguishes a thrown failure from an absent value, since
            // both paths set the same status.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
            "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // Any Throwable, including one from the cast to String, ends in this status rather
            // than propagating.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    /**
     * Same steps as the first sequence method, but for the validation-failure event type. Only the
     * event-type names in the message arguments differ; the XPath, the conversion and the status
     * are identical.
     */
    private void getSequenceID_MC_BESubmissionModule_IE_ValidationPTProcessFAILURE_3(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getSequenceID_MC_BESubmissionModule_IE_ValidationPTProcessFAILURE_3";
        // Returns before any holder change when the sequence index is not needed.
        if(!needsEventSequenceIndex(config)) return;   
        try
        {          
            Object ret = XPathFunctionsAndOperators.xsDateTime_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class));
            String hierarchyInstanceID = null;
            if (ret != null)
                hierarchyInstanceID = ret.toString();
            // Stores the converted creationTime, or null, on the holder before checking it.
            eventInfoHolder.setEventSequenceIndex(hierarchyInstanceID);
            if(eventInfoHolder.getEventSequenceIndex()  == null)
            {
                // The event-type arguments here, and the creationTime path built from them, are
                // those of the validation-failure event; the remaining arguments match the first
                // method.
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE/predefinedData/creationTime", event.getEventDisplayKey(), ""});
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE/predefinedData/creationTime", event.getEventDisplayKey(), ""));
                // Marks the sequence-index failure after the message is in place.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,"eventSequenceIndex="+hierarchyInstanceID);
        }
        catch(Throwable t)
        { 
            // Stack detail goes to FINE before the SEVERE summary.
            if(getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack", t);
            // The last argument carries the stringified throwable in place of the empty string
            // used in the null branch.
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)});
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
            "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)));
            // The exception, message and status are all set, so the holder fully describes the
            // thrown failure.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Hierarchy-ID extraction for the validation-failure event type, with the same XPath,
     * conversion, key and status as the first hierarchy method but different event-type arguments.
     */
    private void getRootInstanceID_MC_BESubmissionModule_IE_ValidationPTProcessFAILURE_3(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
        final String METHOD = "getRootInstanceID_MC_BESubmissionModule_IE_ValidationPTProcessFAILURE_3";
        // Leaves the holder's hierarchy ID untouched when the config does not need it.
        if(!needsHierarchyInstanceID(config)) return;   
        try
        {          
            Object ret = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class));
            String hierarchyInstanceID = null;
            if (ret != null)
                hierarchyInstanceID = ret.toString();             
            // Writes the ID, or null, before the null check reads it back through the getter.
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
            if(eventInfoHolder.getHierarchyInstanceID()  == null)
            {
                // The eighth argument repeats the extraction expression text, so it must track the
                // XPath above.
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
                // Status for a missing hierarchy ID, set after the detailed message.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // FINEST trace of the extracted ID, including a null result.
            if(getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,"hierarchyInstanceID="+hierarchyInstanceID);
        }
        catch(Throwable t)
        { 
            if(getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack", t);
            // The last slot holds the stringified throwable rather than an empty string.
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
            "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // Ends the thrown-failure path with the same status as the null case; the recorded
            // exception is what tells the two apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
