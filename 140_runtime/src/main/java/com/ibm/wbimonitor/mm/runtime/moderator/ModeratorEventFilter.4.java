/*
 * Decides whether a business process event is part of a process-template transfer and, if it is,
 * collects the keys needed to handle it. The one method reads event fields by path through
 * EventWrapper.getScalarValueOf and compares them with the XPath-style helpers. It writes every
 * result into the EventInfoHolder it is given; apart from logging, that holder is the only state
 * it changes. The steps run in a fixed order: a configuration gate, then matching against three
 * fixed template name and valid-from pairs, then, for flagged transfers only, template details,
 * the hierarchy instance ID and an optional sequence index. Failures while deriving the ID or the
 * index are recorded in the holder's status, message and exception instead of being thrown.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Model-specific subclass of the shared moderator filter. It relies on inherited helpers for its
 * configuration gates (needsHierarchyInstanceID, needsEventSequenceIndex,
 * reportFilterFailureInLog) and for logging (getLogger, getLoggerName).
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Marks the event as a transfer source (BPC event code 42080) or transfer target (42079) when its
     * process template name and valid-from match one of the known templates. For transfer events the
     * current WPS template, the hierarchy instance ID and, if needed, the event sequence index are recorded
     * in eventInfoHolder; failures set a detailed message and a failure status.
     */
    private void determineIfTransferEvent(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Names the source method in every log record this method writes, both trace and error.
        final String METHOD = "determineIfTransferEvent";

        // A scratch holder reused for each optional lookup. Each assignment sits inside an if that
        // tests the value for null, so a setter runs only when the event actually carries that
        // field.
        XsString tempString;

        // When the configuration needs no hierarchy instance ID, the method returns before any
        // classification. In that case no transfer flag is set and no sequence index is computed,
        // even if needsEventSequenceIndex would return true.
        if (!needsHierarchyInstanceID(config)) {
            return;
        }

        // The three template blocks are separate ifs, not an else chain. Each needs an exact match
        // on a different processTemplateName, so at most one block can match a given event. Both
        // the name and the valid-from must match. An event with a known template name but another
        // valid-from leaves every flag untouched.
        if (fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), new XsString("ProductDataExchangeModule")))
            .toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), new XsString("Thu 2009-10-22 10:51:43.000"))).toBoolean()))
            .toBoolean()) {
            // The event code is looked up again by path for each comparison rather than read once.
            // A code other than the two tested here sets no flag, even inside a matching template.
            if (fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), new XsString("42080")))
                .toBoolean())).toBoolean()) {

                // For a source event, migrateToValidFrom becomes the target valid-from. The target
                // template name is copied from the event's own processTemplateName, so the
                // recorded transfer keeps the same template name and changes only the valid-from.
                eventInfoHolder.setTransferSourceEvent(true);
                if ((tempString = xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))) != null) {
                    eventInfoHolder.setTransferTargetWPSValidFrom(tempString.toString());
                }
                if ((tempString = xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))) != null) {
                    eventInfoHolder.setTransferTargetWPSTemplateName(tempString.toString());
                }
            }
            else if (fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), new XsString("42079")))
                .toBoolean())).toBoolean()) {

                // A target event only raises its flag here. Its current template name and
                // valid-from are recorded later, in the step shared by both kinds of transfer.
                eventInfoHolder.setTransferTargetEvent(true);
            }
        }
        // Second known template pair. The branches inside match the first block exactly and differ
        // only in the name and valid-from compared.
        if (fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), new XsString("sendProductDataProcessBpel")))
            .toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), new XsString("Wed 2009-10-07 04:45:57.000"))).toBoolean()))
            .toBoolean()) {
            if (fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), new XsString("42080")))
                .toBoolean())).toBoolean()) {

                // Same source handling as in the first block, applied to the second template.
                eventInfoHolder.setTransferSourceEvent(true);
                if ((tempString = xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))) != null) {
                    eventInfoHolder.setTransferTargetWPSValidFrom(tempString.toString());
                }
                if ((tempString = xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))) != null) {
                    eventInfoHolder.setTransferTargetWPSTemplateName(tempString.toString());
                }
            }
            else if (fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), new XsString("42079")))
                .toBoolean())).toBoolean()) {

                eventInfoHolder.setTransferTargetEvent(true);
            }
        }
        // Third known template pair, with the same source and target branches as the two blocks
        // above.
        if (fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), new XsString("ReceiveModifiedProductDataProcess")))
            .toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), new XsString("Thu 2009-10-22 07:34:39.000"))).toBoolean()))
            .toBoolean()) {
            if (fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), new XsString("42080")))
                .toBoolean())).toBoolean()) {

                eventInfoHolder.setTransferSourceEvent(true);
                if ((tempString = xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))) != null) {
                    eventInfoHolder.setTransferTargetWPSValidFrom(tempString.toString());
                }
                if ((tempString = xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))) != null) {
                    eventInfoHolder.setTransferTargetWPSTemplateName(tempString.toString());
                }
            }
            else if (fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), new XsString("42079")))
                .toBoolean())).toBoolean()) {

                eventInfoHolder.setTransferTargetEvent(true);
            }
        }

        // This test reads the holder's flags rather than a local result. A flag already true in
        // the holder when the call begins therefore also leads into this step, even if no template
        // block matched.
        if (eventInfoHolder.isTransferSourceEvent() || eventInfoHolder.isTransferTargetEvent()) {
            // Any transfer event, whether source or target, is marked as an event for this model.
            eventInfoHolder.setEventForModel(true);
            // The current template name and valid-from are copied as found. When a field is
            // missing, the holder keeps whatever value it had before.
            if ((tempString = xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))) != null) {
                eventInfoHolder.setCurrentWPSTemplateName(tempString.toString());
            }
            if ((tempString = xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class))) != null) {
                eventInfoHolder.setCurrentWPSValidFrom(tempString.toString());
            }
            // The hierarchy ID is derived only when the holder has none yet. An ID set earlier is
            // kept, and the ECSCurrentID lookup is skipped.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                String hierarchyInstanceID;
                try {
                    // the hierarchy instance ID is taken from ECSCurrentID
                    Object hierarchyValue = xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
                    // Concatenating with an empty string turns the XsString into its text. A null
                    // lookup stays null here and does not become the text "null".
                    hierarchyInstanceID = hierarchyValue == null ? null : "" + hierarchyValue;
                    eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
                    // The value is read back through the getter. A missing ID always gets the
                    // formatted CWMRT0051E message and a failure status in the holder. The SEVERE
                    // log entry is written only when that level is enabled and
                    // reportFilterFailureInLog(config) allows it.
                    if (eventInfoHolder.getHierarchyInstanceID() == null) {
                        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProductDataExchangeMModel",
                                                                                                                                 "ProductDataExchangeMModel",
                                                                                                                                 "2009-10-27T20:11:13Z",
                                                                                                                                 "",
                                                                                                                                 "",
                                                                                                                                 "",
                                                                                                                                 "",
                                                                                                                                 "",
                                                                                                                                 event.getEventDisplayKey(),
                                                                                                                                 "" });
                        }
                        // These are the same ten arguments as in the log call. The event display
                        // key is the only per-event value; the rest are fixed model strings or
                        // empty.
                        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProductDataExchangeMModel",
                                                                                "ProductDataExchangeMModel",
                                                                                "2009-10-27T20:11:13Z",
                                                                                "",
                                                                                "",
                                                                                "",
                                                                                "",
                                                                                "",
                                                                                event.getEventDisplayKey(),
                                                                                ""));
                        // Processing does not stop here. The sequence-index step still runs, and
                        // if it fails it overwrites this status and the detailed message.
                        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                    }
                    // Trace output shows the derived ID, including the null case, when FINEST is
                    // enabled.
                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
                    }
                } catch (Throwable t) {
                    // Catching Throwable covers any failure in the lookup or the string
                    // conversion. The stack trace is logged only at FINE, while the SEVERE report
                    // matches the one for the null case.
                    if (getLogger().isLoggable(WsLevel.FINE)) {
                        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
                    }
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProductDataExchangeMModel",
                                                                                                                             "ProductDataExchangeMModel",
                                                                                                                             "2009-10-27T20:11:13Z",
                                                                                                                             "",
                                                                                                                             "",
                                                                                                                             "",
                                                                                                                             "",
                                                                                                                             "",
                                                                                                                             event.getEventDisplayKey(),
                                                                                                                             "" });
                    }
                    // Unlike the null case, the causing Throwable is stored as well, so the holder
                    // carries it alongside the message and status.
                    eventInfoHolder.setFailureCausingException(t);
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProductDataExchangeMModel",
                                                                            "ProductDataExchangeMModel",
                                                                            "2009-10-27T20:11:13Z",
                                                                            "",
                                                                            "",
                                                                            "",
                                                                            "",
                                                                            "",
                                                                            event.getEventDisplayKey(),
                                                                            ""));
                    // This is the same status as for a missing ID, so a caller cannot tell from
                    // the status alone whether the lookup returned null or threw.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                }
            }
            // Runs for every transfer event when the configuration asks for it, whatever the
            // outcome of the hierarchy step.
            if (needsEventSequenceIndex(config)) {
                String eventSequenceIndex;
                // Each counter is read twice. One read is marshalled to an atomic value and turned
                // into a string only to measure its length; the other read supplies the text that
                // is appended. The zero prefix is the part of the twenty-zero string that starts
                // at the position given by that length, so a longer counter gets fewer zeros. For
                // example, progress counter 12 and local counter 3 give zeros then 12, a colon,
                // then zeros then 3, with one fewer zero in front of 12 than in front of 3.
                try {
                    // "<progress counter padded to 20 digits>:<local counter padded to 20 digits>"
                    Object sequenceValue = fnConcat(fnConcat(fnConcat(fnConcat(fnSubstring(new XsString("00000000000000000000"),
                        fnStringLength(xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
                            XsAnyAtomicType.class)))),
                        xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                            String.class))),
                                                   new XsString(":")),
                        fnSubstring(new XsString("00000000000000000000"),
                            fnStringLength(xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                                String.class)),
                                XsAnyAtomicType.class))))),
                        xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                            "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                            String.class)));
                    // Same conversion as for the hierarchy ID: the XsString becomes its text, and
                    // a null result stays null.
                    eventSequenceIndex = sequenceValue == null ? null : "" + sequenceValue;
                    // The index is stored before it is checked. A null result therefore overwrites
                    // any sequence index the holder already had.
                    eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
                    // A null index gets CWMRT0052E and FAILED_SEQUENCE_NUMBER_GETTING. These
                    // replace any status and message left by a failed hierarchy step, so the later
                    // failure is the one reported.
                    if (eventInfoHolder.getEventSequenceIndex() == null) {
                        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProductDataExchangeMModel",
                                                                                                                                 "ProductDataExchangeMModel",
                                                                                                                                 "2009-10-27T20:11:13Z",
                                                                                                                                 "",
                                                                                                                                 "",
                                                                                                                                 "",
                                                                                                                                 "",
                                                                                                                                 "",
                                                                                                                                 event.getEventDisplayKey(),
                                                                                                                                 "" });
                        }
                        // The formatted message reuses the same ten arguments as the SEVERE log
                        // entry, keeping the holder's text consistent with the log.
                        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel",
                                                                                "ProductDataExchangeMModel",
                                                                                "2009-10-27T20:11:13Z",
                                                                                "",
                                                                                "",
                                                                                "",
                                                                                "",
                                                                                "",
                                                                                event.getEventDisplayKey(),
                                                                                ""));
                        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                    }
                    // Trace output shows the built index, or null, when FINEST is enabled.
                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
                    }
                } catch (Throwable t) {
                    // Catches any failure in the lookups, the marshalling, the substring or the
                    // concatenation. The stack trace is logged only at FINE.
                    if (getLogger().isLoggable(WsLevel.FINE)) {
                        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
                    }
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProductDataExchangeMModel",
                                                                                                                             "ProductDataExchangeMModel",
                                                                                                                             "2009-10-27T20:11:13Z",
                                                                                                                             "",
                                                                                                                             "",
                                                                                                                             "",
                                                                                                                             "",
                                                                                                                             "",
                                                                                                                             event.getEventDisplayKey(),
                                                                                                                             "" });
                    }
                    // Records the Throwable. If the hierarchy step also threw, this replaces the
                    // exception stored there.
                    eventInfoHolder.setFailureCausingException(t);
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel",
                                                                            "ProductDataExchangeMModel",
                                                                            "2009-10-27T20:11:13Z",
                                                                            "",
                                                                            "",
                                                                            "",
                                                                            "",
                                                                            "",
                                                                            event.getEventDisplayKey(),
                                                                            ""));
                    // This is the last write to the status in the method. When both steps fail,
                    // the holder reports the sequence-number failure.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                }
            }
        }
    }

}
