/*
 * Decides whether one incoming event belongs to the DynamicOrderFulfillmentMM model and fills the
 * shared EventInfoHolder with the data the moderator needs to route it. Event fields are read by
 * path through getScalarValueOf, wrapped as XsString and compared with XPath general equality, and
 * conditions are joined with short-circuit && so a match needs every compared field to be equal.
 * The transfer check marks events with one of two event codes as transfer source or target, copies
 * template data, and derives a hierarchy instance ID and a zero-padded sequence index. The entry
 * filter records its match result on the event itself. Failures in the ID, sequence and filter
 * steps are caught and stored on the holder as a status, message and cause.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Extends a base class with the same simple name from another package, so the superclass has to be
 * written fully qualified.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Sets transfer flags and routing data on eventInfoHolder for events carrying one of two event
     * codes. The holder is both read and written here, so its state on entry affects the result.
     */
    private void determineIfTransferEvent(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "determineIfTransferEvent";

        // When the config needs no hierarchy instance ID, the method returns at once and leaves
        // the holder untouched.
        if (!needsHierarchyInstanceID(config)) {
            return;
        }

        // Both processTemplateName and processTemplateValidFrom must equal these literals. For any
        // other template this block is skipped, but the check below can still pass if the flags
        // were set before this call.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), new XsString("DynamicOrderFulfillment"))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), new XsString("Mon 2010-03-15 07:55:44.000"))).toBoolean())).toBoolean()) {
            // Code "42080" marks a transfer source and "42079" marks a transfer target. Any other
            // code sets neither flag.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), new XsString("42080"))).toBoolean())).toBoolean()) {
                eventInfoHolder.setTransferSourceEvent(true);
                // migrateToValidFrom is copied only when present, so a missing field leaves any
                // earlier value in the holder as it was.
                XsString s = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
                if (s != null) {
                    eventInfoHolder.setTransferTargetWPSValidFrom(s.toString());
                }
                // The transfer target template name is read from the event's own
                // processTemplateName, the same field later stored as the current template name.
                s = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
                if (s != null) {
                    eventInfoHolder.setTransferTargetWPSTemplateName(s.toString());
                }
            } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), new XsString("42079"))).toBoolean())).toBoolean()) {
                eventInfoHolder.setTransferTargetEvent(true);
            }
        }
        // Runs for source and target events alike and marks them as belonging to this model before
        // the IDs are filled in.
        if (eventInfoHolder.isTransferSourceEvent() || eventInfoHolder.isTransferTargetEvent()) {
            eventInfoHolder.setEventForModel(true);
            XsString s = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
            if (s != null) {
                eventInfoHolder.setCurrentWPSTemplateName(s.toString());
            }
            s = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
            if (s != null) {
                eventInfoHolder.setCurrentWPSValidFrom(s.toString());
            }
            // An ID already in the holder is kept and never overwritten. Only a missing one is
            // read from ECSCurrentID.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                try {
                    Object ret = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
                    // A missing ECSCurrentID gives null here, and that null leads to the failure
                    // branch below rather than to an exception.
                    String s2 = ret == null ? null : ret.toString();
                    eventInfoHolder.setHierarchyInstanceID(s2);
                    if (eventInfoHolder.getHierarchyInstanceID() == null) {
                        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
                        }
                        // The detailed message and status are set whether or not SEVERE logging is
                        // enabled, so the failure stays visible on the holder even when the log is
                        // quiet.
                        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "", "", "", "", "", event.getEventDisplayKey(), ""));
                        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                    }
                    // The FINEST trace runs on success and on the null path, so it can print
                    // hierarchyInstanceID=null.
                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + s2);
                    }
                } catch (Throwable e) {
                    if (getLogger().isLoggable(WsLevel.FINE)) {
                        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
                    }
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
                    }
                    // The cause is kept on the holder and the method carries on. The
                    // sequence-index step below runs even after the ID lookup fails.
                    eventInfoHolder.setFailureCausingException(e);
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "", "", "", "", "", event.getEventDisplayKey(), ""));
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                }
            }

            // The sequence index is built only when the config asks for it, and it is always
            // recomputed, unlike the hierarchy ID.
            if (needsEventSequenceIndex(config)) {
                try {
                    // Each counter is left-padded by taking the 20-zero string from position
                    // length(counter), which is 1-based, giving 21-length zeros plus the counter,
                    // 21 characters in total. For example, progress counter "42" and local counter
                    // "7" become 19 zeros + "42", then ":", then 20 zeros + "7". With digit-only
                    // counters of equal width, comparing the text gives the same order as
                    // comparing the numbers.
                    Object ret = XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnConcat(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), XsAnyAtomicType.class)))), XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class))), new XsString(":")), XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), XsAnyAtomicType.class))))), XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)));
                    String s2 = ret == null ? null : ret.toString();
                    eventInfoHolder.setEventSequenceIndex(s2);
                    // A null concatenation result sets FAILED_SEQUENCE_NUMBER_GETTING on the
                    // holder without throwing, just as a missing hierarchy ID does above.
                    if (eventInfoHolder.getEventSequenceIndex() == null) {
                        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
                        }
                        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "", "", "", "", "", event.getEventDisplayKey(), ""));
                        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                    }
                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + s2);
                    }
                } catch (Throwable e) {
                    if (getLogger().isLoggable(WsLevel.FINE)) {
                        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
                    }
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "", "", "", "", "", event.getEventDisplayKey(), ""});
                    }
                    // The cause recorded here replaces any exception stored earlier by the
                    // hierarchy-ID step, and the status is overwritten in the same way.
                    eventInfoHolder.setFailureCausingException(e);
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "", "", "", "", "", event.getEventDisplayKey(), ""));
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                }
            }
        }
    }

    /**
     * Tests whether the event matches the Dynamic Order Fulfillment entry filter and, if it does,
     * marks it for the model and fills in its IDs, key and creation time.
     */
    private void filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "filter_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY";
        try {
            // Four equalities are nested with short-circuit &&: eventNature against constant17,
            // BPCEventCode against constant18, processTemplateName against constant19 and
            // processTemplateValidFrom against constant20. The first mismatch stops evaluation, so
            // later fields are not read.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), Constants.constant18)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Dynamic Order FulfillmentENTRY matched!");
                }
                // The event is marked for the model before the ID helpers run, so the holder
                // already shows it as belonging even if those helpers record a failure.
                eventInfoHolder.setEventForModel(true);
                // The root instance ID is requested before the sequence ID. Both helpers receive
                // the same event, holder and config.
                getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1(event, eventInfoHolder, config);
                getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1(event, eventInfoHolder, config);
                // The match result is stored on the event under this filter's key, true here and
                // false in the else branch. The catch path sets no status at all.
                event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentENTRY", true);
                // The event key comes from the globalInstanceId attribute of the first
                // CommonBaseEvent.
                event.setEventSpecifiedKey((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
                // The creation time is filled in only when it is still null, so a time set earlier
                // is kept.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
                }
            } else {
                // A non-matching event leaves the holder unchanged and only records false on the
                // event for this filter.
                event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Dynamic_Order_FulfillmentENTRY", false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Dynamic Order FulfillmentENTRY did NOT match!");
                }
            }
        } catch (Throwable e) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // The log entry is given the filter condition as readable text and, in the last
                // slot, the stringified exception, so the log shows which expression failed and
                // why.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentENTRY", "Dynamic Order FulfillmentENTRY", "Dynamic_Order_FulfillmentENTRY/BPELData/wbi:eventNature = 'ENTRY' and Dynamic_Order_FulfillmentENTRY/BPELData/bpc:BPCEventCode = '21000' and Dynamic_Order_FulfillmentENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Dynamic_Order_FulfillmentENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'", event.getEventDisplayKey(), StringUtil.stringify(e)});
            }
            // Any throwable from evaluation or from the helpers ends up here as
            // FAILED_UNKNOWN_CAUSES. The event is still marked for the model, so the failure is
            // handled through its status instead of being dropped as unrelated.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }
}
