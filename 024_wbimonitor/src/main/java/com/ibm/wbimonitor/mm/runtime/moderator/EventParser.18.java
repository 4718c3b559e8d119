package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Extracts hierarchy data from Common Base Event XML for one model. Each private handler below
 * evaluates fixed XPath paths against the current event and writes the result into the
 * HierarchyEventData entry of its root monitoring context. The handlers return nothing; they work
 * only through that entry.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {

    /**
     * Keyed by the upper-case root monitoring context name. Every handler below looks up
     * "VERIFYNETWORKTROUBLEPROCESS" with no null check, so that entry must be in place before any
     * handler runs, or the call fails with a NullPointerException. This is a plain HashMap with no
     * locking of its own.
     */
    private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();

    /**
     * Builds the event sequence index for the Verify_By_NOC_Technician exit event and stores it on
     * the root entry.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT_35()
            throws EventParsingException {

        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT_35";

        // Sequence index: zero-padded progress counter, ":", zero-padded local counter
        Object ret = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(
                                        XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                        this.<String> getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        this
                                .<String> getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                        String.class)),
                        XsAnyAtomicType.class),
                new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(
                                        XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(this.<String>getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                                XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        this.<String> getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                        XsAnyAtomicType.class) });

        // If the concatenation yields null, the stored index is null and no empty string is stored
        // in its place.
        String eventSequenceIndex = ret == null ? null : ret.toString();

        // This overwrites any index stored earlier for the same entry. The ENTRY_36 and EXIT_37
        // handlers write the same field, so the last one run wins.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        // The guard skips building the log string when FINEST is off.
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "eventSequenceIndex="
                            + eventSequenceIndex
                            );
        }
    }

    /**
     * Sets the hierarchy instance ID for the Verify_By_NOC_Technician exit event from the event
     * header's ECSParentID.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT_35()
            throws EventParsingException {

        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT_35";

        Object ret = XPathFunctionsAndOperators.xsString_PreservingNull(
                this.<String> getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));

        // The bounds 1 and 256 are applied as XsString.substring defines them. If ECSParentID is
        // absent and ret is null, the ID stays null and no substring is taken.
        String hierarchyInstanceID = ret == null ? null : new XsString(String.valueOf(ret)).substring(1, 256).toString();

        // This uses the same root entry as the sequence index handlers, so both values end up on
        // one HierarchyEventData object.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "hierarchyInstanceID="
                            + hierarchyInstanceID
                            );
        }
    }

    /**
     * Same sequence index rule as the exit handler above: two 21-wide counters joined by ":". This
     * one applies to the Verify_Network_Trouble_Reply entry event. Changing the padding here
     * without changing it in the sibling handlers would mix widths and break text ordering between
     * events.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY_36()
            throws EventParsingException {

        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY_36";

        Object ret = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(
                                        XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                        this.<String> getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        this
                                .<String> getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                        String.class)),
                        XsAnyAtomicType.class),
                new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(
                                        XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(this.<String>getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                                XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        this.<String> getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                        XsAnyAtomicType.class) });

        String eventSequenceIndex = ret == null ? null : ret.toString();

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "eventSequenceIndex="
                            + eventSequenceIndex
                            );
        }
    }

    /**
     * Root instance ID for the Verify_Network_Trouble_Reply entry event. It reads the same
     * ECSParentID path and applies the same 1 to 256 substring as the other root ID handlers.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY_36()
            throws EventParsingException {

        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY_36";

        Object ret = XPathFunctionsAndOperators.xsString_PreservingNull(
                this.<String> getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));

        String hierarchyInstanceID = ret == null ? null : new XsString(String.valueOf(ret)).substring(1, 256).toString();

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "hierarchyInstanceID="
                            + hierarchyInstanceID
                            );
        }
    }

    /**
     * Sequence index for the Verify_Network_Trouble_Reply exit event. The expression is identical
     * to the entry handler's, so any entry and exit events for one instance are told apart only by
     * their counter values.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT_37()
            throws EventParsingException {

        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT_37";

        Object ret = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(
                                        XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                        this.<String> getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        this
                                .<String> getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                        String.class)),
                        XsAnyAtomicType.class),
                new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(
                                        XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(this.<String>getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                                XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        this.<String> getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                        XsAnyAtomicType.class) });

        String eventSequenceIndex = ret == null ? null : ret.toString();

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "eventSequenceIndex="
                            + eventSequenceIndex
                            );
        }
    }

    /**
     * Root instance ID for the Verify_Network_Trouble_Reply exit event. It uses the same
     * extraction and the same null handling as the other root ID handlers.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT_37()
            throws EventParsingException {

        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT_37";

        Object ret = XPathFunctionsAndOperators.xsString_PreservingNull(
                this.<String> getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));

        String hierarchyInstanceID = ret == null ? null : new XsString(String.valueOf(ret)).substring(1, 256).toString();

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "hierarchyInstanceID="
                            + hierarchyInstanceID
                            );
        }
    }

    /**
     * Per-context padding flags, held as constants on each instance. The monitoring context is
     * false and the KPI context is true.
     */
    private final boolean NEEDS_PADDING_MC_VERIFYNETWORKTROUBLEPROCESS = false;
    private final boolean NEEDS_PADDING_KC_INCIDENTPROBLEMMANAGEMENTPROCESS_0 = true;

    /**
     * Static, so one compiler is shared by every EventParser instance in the class loader.
     */
    private static XPathCompiler xpathCompiler;

    /**
     * This is the only declaration map created inline. The maps and contexts below are blank
     * finals.
     */
    public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();

    /**
     * As a static blank final, this must be assigned exactly once in a static initializer, or the
     * class does not compile. The same applies to every field from here down.
     */
    public static final Map<String, URI> namespaceDeclarations2;

    public static final Map<String, URI> namespaceDeclarations3;

    public static final Map<String, URI> namespaceDeclarations4;

    public static final Map<String, URI> namespaceDeclarations5;

    public static final Map<String, URI> namespaceDeclarations6;

    public static final Map<String, URI> namespaceDeclarations7;

    public static final Map<String, URI> namespaceDeclarations8;

    public static final Map<String, URI> namespaceDeclarations9;

    public static final Map<String, URI> namespaceDeclarations10;

    public static final Map<String, URI> namespaceDeclarations11;

    public static final Map<String, URI> namespaceDeclarations12;

    public static final Map<String, URI> namespaceDeclarations13;

    public static final Map<String, URI> namespaceDeclarations14;

    public static final Map<String, URI> namespaceDeclarations15;

    public static final Map<String, URI> namespaceDeclarations16;

    public static final Map<String, URI> namespaceDeclarations17;

    public static final Map<String, URI> namespaceDeclarations18;

    public static final Map<String, URI> namespaceDeclarations19;

    public static final Map<String, URI> namespaceDeclarations20;

    public static final Map<String, URI> namespaceDeclarations21;

    /**
     * The XPath and namespace contexts are blank static finals as well. Once set in static
     * initialization they cannot be reassigned, but the objects they refer to are not made
     * immutable by that.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext1;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext2;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext3;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext4;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext5;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext6;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext7;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext8;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext9;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext10;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext11;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext12;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext13;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext14;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext15;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext16;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext17;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext18;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext19;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext20;

    public static final XPathAndNamespaceContext xpathAndNamespaceContext21;

    /**
     * This is also a blank static final and must be assigned in static initialization like the
     * numbered maps.
     */
    public static final Map<String, URI> namespaceDeclarationsTimeCheckEvent;
}
