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
 * Fills the per-root entries of rootMcDefsToHierarchyEventData with a sequence index and a
 * hierarchy instance id read from Common Base Event XML. The methods come in ENTRY/EXIT pairs per
 * monitoring context, and within a pair the code differs only in the METHOD name used for logging,
 * so a change to one normally belongs in both.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {

    /**
     * Map from root monitor context ID to the values extracted for this event.
     */
    private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData =
        new HashMap<String, HierarchyEventData>();


    /**
     * Builds the event sequence index for ENRICHNETWORKTROUBLEPROCESS as padded progress counter,
     * colon, padded local counter, and stores it on that root's entry.
     */
    private void getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY_27() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY_27";
        String ret;

        // Left pad for the progress counter. This takes the substring of the 20 zeros starting at
        // the counter's digit count, using XPath's 1-based positions. A counter of 42 has length
        // 2, so this yields 19 zeros and the field is 21 characters. Every counter of up to 20
        // digits gets that same width, so plain string comparison of the result follows numeric
        // order.
        XsAnyAtomicType firstPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        // Reads the same path as the pad above. If either path changes, both must change, or the
        // pad width stops matching the digits it precedes.
        XsAnyAtomicType secondPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        XsAnyAtomicType thirdPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class);
        // Same padding for the local counter. For progress 42 and local 7 the final index is 19
        // zeros, 42, a colon, 20 zeros, 7.
        XsAnyAtomicType fourthPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType fifthPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        // The progress counter comes first, so it decides any comparison and the local counter
        // only breaks ties between equal progress counters.
        final Object tmp = XPathFunctionsAndOperators.fnConcat(firstPart, secondPart, new XsAnyAtomicType[]{thirdPart, fourthPart, fifthPart})
        ;
        // A null result stays null instead of becoming the text "null".
        ret = tmp == null ? null : ("" + tmp);

        // Precondition: the map must already hold an entry under this key before this runs. For a
        // missing key, get returns null and the setter call throws NullPointerException.
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setEventSequenceIndex(ret);
        // The guard keeps the message concatenation from running when FINEST is off.
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
        }
    }
    /**
     * Sets the hierarchy instance id for ENRICHNETWORKTROUBLEPROCESS from the event header.
     */
    private void getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY_27() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY_27";
        String hiid;

        // The Enrich methods take the hierarchy instance from ECSParentID, while the Verify
        // methods take it from ECSCurrentID.
        final Object tmp = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class))
        ;
        // When ECSParentID is absent, hiid stays null and is stored as null.
        hiid = tmp == null ? null : new XsString(String.valueOf(tmp)).substring(1, 256).toString();

        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }
    /**
     * Same computation and target key as the ENTRY_27 variant, so both event kinds produce indexes
     * that compare on one scale.
     */
    private void getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT_28() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT_28";
        String ret;

        XsAnyAtomicType firstPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType secondPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        XsAnyAtomicType thirdPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class);
        XsAnyAtomicType fourthPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType fifthPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        final Object tmp = XPathFunctionsAndOperators.fnConcat(firstPart, secondPart, new XsAnyAtomicType[]{thirdPart, fourthPart, fifthPart})
        ;
        ret = tmp == null ? null : ("" + tmp);

        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setEventSequenceIndex(ret);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
        }
    }
    /**
     * Same source path and target key as the ENTRY_27 variant.
     */
    private void getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT_28() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT_28";
        String hiid;

        final Object tmp = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class))
        ;
        hiid = tmp == null ? null : new XsString(String.valueOf(tmp)).substring(1, 256).toString();

        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }
    private final boolean NEEDS_PADDING_MC_ENRICHNETWORKTROUBLEPROCESS = false;
    /**
     * Same sequence index layout as the Enrich methods, stored under VERIFYNETWORKTROUBLEPROCESS.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY_29() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY_29";
        String ret;

        XsAnyAtomicType firstPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType secondPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        XsAnyAtomicType thirdPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class);
        XsAnyAtomicType fourthPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType fifthPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        final Object tmp = XPathFunctionsAndOperators.fnConcat(firstPart, secondPart, new XsAnyAtomicType[]{thirdPart, fourthPart, fifthPart})
        ;
        ret = tmp == null ? null : ("" + tmp);

        // The same precondition holds here: an entry under VERIFYNETWORKTROUBLEPROCESS must exist
        // before this call.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(ret);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
        }
    }
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY_29() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY_29";
        String hiid;

        // Reads ECSCurrentID here, unlike the Enrich methods, which read ECSParentID.
        final Object tmp = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class))
        ;
        hiid = tmp == null ? null : new XsString(String.valueOf(tmp)).substring(1, 256).toString();

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }
    /**
     * Same computation and target key as the ENTRY_29 variant.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT_30() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT_30";
        String ret;

        XsAnyAtomicType firstPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType secondPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        XsAnyAtomicType thirdPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class);
        XsAnyAtomicType fourthPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType fifthPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        final Object tmp = XPathFunctionsAndOperators.fnConcat(firstPart, secondPart, new XsAnyAtomicType[]{thirdPart, fourthPart, fifthPart})
        ;
        ret = tmp == null ? null : ("" + tmp);

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(ret);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
        }
    }
    /**
     * Same source path and target key as the ENTRY_29 variant.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT_30() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT_30";
        String hiid;

        final Object tmp = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class))
        ;
        hiid = tmp == null ? null : new XsString(String.valueOf(tmp)).substring(1, 256).toString();

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }
}
