/*
 * Classifies an incoming event as a transfer source or a transfer target. It does this by matching
 * XPath-extracted fields against two fixed process template name and valid-from pairs and an event
 * code. It then fills an EventInfoHolder with what later processing needs. The helper reads every
 * value from the event's XML through getScalarValueOf and writes only into the holder passed in,
 * so that holder is the state shared with the caller. Extraction failures do not throw: they are
 * logged when configured and recorded in the holder as a status, a detailed message and, for
 * exceptions, the cause.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Extends the base moderator filter with one private step that relies on the inherited logger
 * accessors and on the config checks needsHierarchyInstanceID, needsEventSequenceIndex and
 * reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Marks the event as a transfer source or target event for the known process templates and,
     * for such events, extracts the current template data, the hierarchy instance ID and the
     * event sequence index.
     */
    private void determineIfTransferEvent(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        // Method name passed to each log call below so that entries identify this step.
        final String METHOD="determineIfTransferEvent";

        // When the config needs no hierarchy instance ID the method returns before any check, so
        // the holder's transfer flags, template data, ID and sequence index are left untouched.
        if(!needsHierarchyInstanceID(config)){
            return;
        }
        // Both the template name and the valid-from text must equal the literals. The valid-from
        // is compared as a plain string, so it must match character for character, including the
        // weekday prefix and the millisecond part. The XsBoolean wrap, fnBoolean and toBoolean
        // only carry the Java && result between Java and XPath booleans.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), new XsString("BenefitsAndEligibilitySubmissionProcess"))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), new XsString("Sat 2007-04-21 09:42:01.000"))).toBoolean())).toBoolean())
        {
            // The event code is compared as text. This code makes the event a transfer source, and
            // only source events also record the template they are transferred to.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), new XsString("42080"))).toBoolean())).toBoolean())
            {
                eventInfoHolder.setTransferSourceEvent(true);
                // Each optional field is set only when its path yields a value, so a missing
                // element leaves whatever the holder already held.
                XsString migrateToValidFrom = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
                if(migrateToValidFrom!=null) {
                    eventInfoHolder.setTransferTargetWPSValidFrom(migrateToValidFrom.toString());
                }
                // The target template name is read from the same processTemplateName path as the
                // current template name further down, so for a source event both end up with the
                // same text.
                XsString targetWPSTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
                if(targetWPSTemplateName != null) {
                    eventInfoHolder.setTransferTargetWPSTemplateName(targetWPSTemplateName.toString());
                }
            }
            else
            {
                // Any other code is checked against the second literal, which marks a transfer
                // target. Target events get no target template name or valid-from here.
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), new XsString("42079"))).toBoolean())).toBoolean())
                {
                    eventInfoHolder.setTransferTargetEvent(true);
                }
            }
        }
        // This is not an else branch of the first block, so both blocks are evaluated. Because
        // their template name literals differ, at most one can match a given event. The body
        // repeats the first block's source and target logic.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), new XsString("BenefitAndEligiblityAdapterProcess"))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), new XsString("Wed 2009-04-15 08:59:58.000"))).toBoolean())).toBoolean())
        {
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), new XsString("42080"))).toBoolean())).toBoolean())
            {
                eventInfoHolder.setTransferSourceEvent(true);
                XsString migrateToValidFrom = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
                if(migrateToValidFrom!=null) {
                    eventInfoHolder.setTransferTargetWPSValidFrom(migrateToValidFrom.toString());
                }
                XsString targetWPSTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
                if(targetWPSTemplateName != null) {
                    eventInfoHolder.setTransferTargetWPSTemplateName(targetWPSTemplateName.toString());
                }
            }
            else
            {
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), new XsString("42079"))).toBoolean())).toBoolean())
                {
                    eventInfoHolder.setTransferTargetEvent(true);
                }
            }
        }
        // Tests the holder rather than local results. Nothing here resets the flags to false, so a
        // flag already set on the holder before this call also enters this branch.
        if (eventInfoHolder.isTransferSourceEvent() || eventInfoHolder.isTransferTargetEvent())
        {
            // Transfer events of either kind are accepted for the model. The event's own template
            // name and valid-from are then copied, each only when present.
            eventInfoHolder.setEventForModel(true);
            XsString curWPSTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
            if(curWPSTemplateName!=null) {
                eventInfoHolder.setCurrentWPSTemplateName(curWPSTemplateName.toString());
            }
            XsString curWPSValidFrom = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
            if(curWPSValidFrom!=null) {
                eventInfoHolder.setCurrentWPSValidFrom(curWPSValidFrom.toString());
            }
            // An ID already on the holder is kept; the event's ECSCurrentID is read only when none
            // is set.
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
                try
                {
                    Object hierarchyInstanceIDValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
                    // String concatenation turns the XsString into its text while keeping null as
                    // null, so the check below can see a missing element.
                    java.lang.String hierarchyInstanceID = hierarchyInstanceIDValue==null?null:""+hierarchyInstanceIDValue;
                    eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
                    // A missing ID does not stop the method. It records the detailed message for
                    // key CWMRT0051E and the FAILED_ROOT_INSTANCE_ID_GETTING status, and the
                    // sequence index is still computed afterwards.
                    if (eventInfoHolder.getHierarchyInstanceID() == null)
                    {
                        // The SEVERE entry is written only when that level is enabled and the
                        // config asks for filter failures in the log. The holder's message and
                        // status below are set in every case.
                        if(getLogger().isLoggable(WsLevel.SEVERE)) {
                            if (reportFilterFailureInLog(config)) {
                                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
                            }
                        }
                        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "", "", "", "", "", event.getEventDisplayKey(), ""));
                        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                    }
                    // Traces the extracted ID, null included, when FINEST is enabled.
                    if(getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
                    }
                }
                catch (Throwable ee)
                {
                    // Any Throwable from extraction is caught, so a failure is reported through
                    // the holder instead of propagating to the caller. The stack goes to FINE, and
                    // the same key and status as the null case are recorded together with the
                    // exception itself.
                    if(getLogger().isLoggable(WsLevel.FINE)) {
                        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", ee);
                    }
                    if(getLogger().isLoggable(WsLevel.SEVERE)) {
                        if (reportFilterFailureInLog(config)) {
                            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
                        }
                    }
                    eventInfoHolder.setFailureCausingException(ee);
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "", "", "", "", "", event.getEventDisplayKey(), ""));
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                }
            }
            // The sequence index is computed whether or not the hierarchy ID step failed. If both
            // fail, the sequence status is set after the hierarchy status.
            if(needsEventSequenceIndex(config))
            {
                try
                {
                    // zero-padded progress counter, ":" and zero-padded local counter
                    Object eventSeqIndexValue = XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), XsAnyAtomicType.class)))), XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class))), new XsString(":")), XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), XsAnyAtomicType.class))))), XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)));
                    // Same null-preserving text conversion as for the hierarchy ID.
                    java.lang.String eventSeqIndex = eventSeqIndexValue==null?null:""+eventSeqIndexValue;
                    eventInfoHolder.setEventSequenceIndex(eventSeqIndex);
                    // When the concatenation yields null, the CWMRT0052E message and the
                    // FAILED_SEQUENCE_NUMBER_GETTING status are recorded, again without throwing.
                    if (eventInfoHolder.getEventSequenceIndex() == null)
                    {
                        if(getLogger().isLoggable(WsLevel.SEVERE)) {
                            if (reportFilterFailureInLog(config)) {
                                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
                            }
                        }
                        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "", "", "", "", "", event.getEventDisplayKey(), ""));
                        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                    }
                    if(getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSeqIndex);
                    }
                }
                catch (Throwable ee)
                {
                    // Any failure while reading or padding the counters is handled like the ID
                    // failure above, but with key CWMRT0052E and the sequence status. The caught
                    // exception is kept on the holder as the cause.
                    if(getLogger().isLoggable(WsLevel.FINE)) {
                        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", ee);
                    }
                    if(getLogger().isLoggable(WsLevel.SEVERE)) {
                        if (reportFilterFailureInLog(config)) {
                            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
                        }
                    }
                    eventInfoHolder.setFailureCausingException(ee);
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "", "", "", "", "", event.getEventDisplayKey(), ""));
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                }
            }
        }
    }
}
