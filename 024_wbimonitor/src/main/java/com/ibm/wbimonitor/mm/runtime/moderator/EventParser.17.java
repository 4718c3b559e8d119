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
 * Fills a HierarchyEventData entry, keyed by root monitoring context definition, from values read
 * out of the event by XPath paths. The methods come in pairs per event, one for the sequence index
 * and one for the instance id, and all of them write to the VERIFYNETWORKTROUBLEPROCESS entry.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {

    // HierarchyEventData keyed by root monitoring context definition
    private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();

    /**
     * Builds the event sequence index for the ENTRY_31 event of VerifyNetworkTroubleProcess from
     * the progress and local counters in eventPointData, and stores it on that root's
     * HierarchyEventData.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY_31() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY_31";

        // Each counter is cast to xs:integer and measured in characters. It is then left-padded
        // with the fn:substring of twenty zeros starting at that length, so each half is 21
        // characters wide for counters of up to 21 digits. For example, progress counter 42 and
        // local counter 7 give nineteen zeros then "42", a colon, then twenty zeros then "7".
        // Because both halves have a fixed width, comparing the strings orders events by progress
        // counter first and local counter second. Each counter path is read twice, once for the
        // padding length and once for the digits, so both reads must name the same element.
        Object ret =   XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
                        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)}
                        );
        
        // A null from fnConcat is stored as a null index rather than as the text "null".
        String eventSequenceIndex = (ret == null) ? null : ret.toString();
        
        // The map must already hold an entry under this key. Otherwise get returns null and this
        // call throws NullPointerException.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        
        // The guard skips building the message string when FINEST logging is off.
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }
    }

    /**
     * Reads ECSParentID from the event header and stores it as the hierarchy instance id of the
     * VerifyNetworkTroubleProcess root for the ENTRY_31 event.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY_31() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY_31";

        Object retObj = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        String hierarchyInstanceID;
        
        // An absent ECSParentID leaves the hierarchy instance id null instead of failing the
        // parse.
        if (retObj == null) 
            hierarchyInstanceID = null;
        else 
            hierarchyInstanceID = new XsString(String.valueOf(retObj)).substring(1,256).toString();    
        
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }
        
    }


    /**
     * Same sequence index as the ENTRY_31 method, here for the EXIT_32 event. All four sequence
     * methods read identical paths and padding, so a change to one belongs in all of them.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT_32() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT_32";

        Object ret =   XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
                        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)}
                        );
        
        String eventSequenceIndex = (ret == null) ? null : ret.toString();
        
        // Needs an existing VERIFYNETWORKTROUBLEPROCESS entry, as in the ENTRY_31 method.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }
    }

    /**
     * Same instance id rule as the ENTRY_31 method, here for the EXIT_32 event. The four instance
     * id methods read the same ECSParentID path and must stay aligned.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT_32() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT_32";

        Object retObj = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        String hierarchyInstanceID;
        
        if (retObj == null) 
            hierarchyInstanceID = null;
        else 
            hierarchyInstanceID = new XsString(String.valueOf(retObj)).substring(1,256).toString();    
        
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }
        
    }


    /**
     * Same sequence index as the ENTRY_31 method, here for the ASSIGNED_33 event.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED_33() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED_33";

        Object ret =   XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
                        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)}
                        );
        
        String eventSequenceIndex = (ret == null) ? null : ret.toString();
        
        // Needs an existing VERIFYNETWORKTROUBLEPROCESS entry, as in the ENTRY_31 method.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }
    }

    /**
     * Same instance id rule as the ENTRY_31 method, here for the ASSIGNED_33 event.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED_33() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED_33";

        Object retObj = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        String hierarchyInstanceID;
        
        if (retObj == null) 
            hierarchyInstanceID = null;
        else 
            hierarchyInstanceID = new XsString(String.valueOf(retObj)).substring(1,256).toString();    
        
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }
        
    }


    /**
     * Same sequence index as the ENTRY_31 method, here for the CREATED_34 event.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED_34() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED_34";

        Object ret =   XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
                        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)}
                        );
        
        String eventSequenceIndex = (ret == null) ? null : ret.toString();
        
        // Needs an existing VERIFYNETWORKTROUBLEPROCESS entry, as in the ENTRY_31 method.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }
    }

    /**
     * Same instance id rule as the ENTRY_31 method, here for the CREATED_34 event.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED_34() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED_34";

        Object retObj = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        String hierarchyInstanceID;
        
        if (retObj == null) 
            hierarchyInstanceID = null;
        else 
            hierarchyInstanceID = new XsString(String.valueOf(retObj)).substring(1,256).toString();    
        
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }
        
    }


}
