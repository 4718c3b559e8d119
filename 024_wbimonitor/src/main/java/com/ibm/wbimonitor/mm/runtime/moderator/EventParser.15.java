package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.HashMap;
import java.util.Map;

/**
 * Fills the hierarchy event data for the EnrichNetworkTroubleProcess monitoring context from a
 * Common Base Event. It derives a sequence index from the event point counters and a hierarchy
 * instance ID from the event header.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {

    /**
     * Every method here reads and writes the one entry under ENRICHNETWORKTROUBLEPROCESS.
     * Whichever sequence or instance-ID method runs last for an event decides the stored value.
     */
    private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();

    // The sequence index is the zero-padded progress counter, a colon, and the zero-padded local counter.
    private void getSequenceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY_23() throws EventParsingException {
        // Because the counter passes through xs:integer first, text such as 007 becomes 7 and the
        // padding counts only its significant digits. The fixed width holds only for counters of 1
        // to 20 characters. A longer counter gets no zeros and widens the index. A minus sign
        // counts as a character, so negative counters do not sort numerically.
        final String METHOD = "getSequenceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY_23";
        // Each counter is cast to xs:integer and turned back into text, and the length of that
        // text picks the start position in the twenty zeros. XPath substring is 1-based, so a
        // length of n keeps 21 - n zeros and every padded counter is 21 characters wide. For
        // example, progress counter 7 gives twenty zeros then 7, and local counter 123 gives
        // eighteen zeros then 123. The whole index is then 43 characters and sorts as text in
        // numeric order.
        final Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.fnSubstring(
                    new XsString("00000000000000000000"),
                    XPathFunctionsAndOperators.fnStringLength(
                        XPathFunctionsAndOperators.xsStringAtomic(
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                XsAnyAtomicType.class)))),
                XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                    getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                XsAnyAtomicType.class),
            new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    new XsString(":"),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                    XsAnyAtomicType.class)))),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                    XsAnyAtomicType.class) });
        // The null check keeps a missing result as null. Without it, string concatenation would
        // store the text "null".
        String sequenceIndex = sequenceValue == null ? null : "" + sequenceValue;
        // The map must already hold an entry under ENRICHNETWORKTROUBLEPROCESS. Otherwise get
        // returns null and this line throws NullPointerException, not EventParsingException.
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setEventSequenceIndex(sequenceIndex);
        // The level check avoids building the message string when FINEST tracing is off.
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sequenceIndex);
        }
    }

    /**
     * Sets the hierarchy instance ID for the process entry event from ECSCurrentID in the event
     * header.
     */
    private void getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY_23() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY_23";
        Object headerValue =
            XPathFunctionsAndOperators.xsString_PreservingNull(
                getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                    "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        // A missing header value leaves the ID null rather than the text "null". Only the
        // substring(1, 256) slice of the header text is stored.
        final String hiid = headerValue == null ? null : new XsString("" + headerValue).substring(1, 256).toString();
        // This has the same precondition as the sequence index: the ENRICHNETWORKTROUBLEPROCESS
        // entry must exist, or this throws NullPointerException.
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }

    /**
     * Builds the same 43-character index as the entry event from the exit event's own counters. It
     * replaces whatever index the shared entry held.
     */
    private void getSequenceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT_24() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT_24";
        final Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.fnSubstring(
                    new XsString("00000000000000000000"),
                    XPathFunctionsAndOperators.fnStringLength(
                        XPathFunctionsAndOperators.xsStringAtomic(
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                XsAnyAtomicType.class)))),
                XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                    getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                XsAnyAtomicType.class),
            new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    new XsString(":"),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                    XsAnyAtomicType.class)))),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                    XsAnyAtomicType.class) });
        String sequenceIndex = sequenceValue == null ? null : "" + sequenceValue;
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setEventSequenceIndex(sequenceIndex);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sequenceIndex);
        }
    }

    /**
     * Like the process entry event, the exit event takes its ID from ECSCurrentID.
     */
    private void getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT_24() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT_24";
        Object headerValue =
            XPathFunctionsAndOperators.xsString_PreservingNull(
                getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                    "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        final String hiid = headerValue == null ? null : new XsString("" + headerValue).substring(1, 256).toString();
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }

    /**
     * Builds the index for the Execute_Test entry event the same way. It writes to the same
     * EnrichNetworkTroubleProcess entry as the process events.
     */
    private void getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY_25() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY_25";
        final Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.fnSubstring(
                    new XsString("00000000000000000000"),
                    XPathFunctionsAndOperators.fnStringLength(
                        XPathFunctionsAndOperators.xsStringAtomic(
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                XsAnyAtomicType.class)))),
                XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                    getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                XsAnyAtomicType.class),
            new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    new XsString(":"),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                    XsAnyAtomicType.class)))),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                    XsAnyAtomicType.class) });
        String sequenceIndex = sequenceValue == null ? null : "" + sequenceValue;
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setEventSequenceIndex(sequenceIndex);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sequenceIndex);
        }
    }

    /**
     * Unlike the process entry and exit events, this one takes the ID from ECSParentID. The test
     * event is therefore keyed by the parent ID in its header rather than its own current ID.
     */
    private void getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY_25() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY_25";
        Object headerValue = XPathFunctionsAndOperators.xsString_PreservingNull(
            getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        final String hiid = headerValue == null ? null : new XsString("" + headerValue).substring(1, 256).toString();
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }

    /**
     * Builds the index for the Execute_Test exit event the same way and overwrites the shared
     * entry's index.
     */
    private void getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT_26() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT_26";
        final Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.fnSubstring(
                    new XsString("00000000000000000000"),
                    XPathFunctionsAndOperators.fnStringLength(
                        XPathFunctionsAndOperators.xsStringAtomic(
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                XsAnyAtomicType.class)))),
                XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                    getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                XsAnyAtomicType.class),
            new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    new XsString(":"),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                    XsAnyAtomicType.class)))),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                    XsAnyAtomicType.class) });
        String sequenceIndex = sequenceValue == null ? null : "" + sequenceValue;
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setEventSequenceIndex(sequenceIndex);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sequenceIndex);
        }
    }

    /**
     * Like the Execute_Test entry event, this reads ECSParentID, not ECSCurrentID.
     */
    private void getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT_26() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT_26";
        Object headerValue = XPathFunctionsAndOperators.xsString_PreservingNull(
            getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        final String hiid = headerValue == null ? null : new XsString("" + headerValue).substring(1, 256).toString();
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }

}
