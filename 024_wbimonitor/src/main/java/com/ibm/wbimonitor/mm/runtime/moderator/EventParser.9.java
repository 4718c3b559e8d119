package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses incoming events and matches them against the inbound event
 * definitions of the monitoring contexts.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {
    /**
     * Marks that at least one filter of this model accepted the current event.
     */
    private boolean forThisModel = false;

    // Map of MC definition names to the ids of the matching inbound event definitions.
    // Filled in by the 'filter' methods when a filter matches.
    private final Map<String,List<Integer>> mcDefsToMatchingInboundEventDefs = new HashMap<String,List<Integer>>();


    // Map of root MC definition names to the data of their hierarchy
    private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();


    protected void filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY()  throws EventParsingException {
        String METHOD="filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY";
        // All four fields must equal their constants: eventNature, bpelId, processTemplateName and
        // processTemplateValidFrom. The ENTRY and EXIT filters differ only in the eventNature
        // constant, 17 versus 21. The nested fnBoolean/XsBoolean wrappers only combine the four
        // tests with "and".
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant17)).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant47)).toBoolean())).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant43)).toBoolean())).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant44)).toBoolean())).toBoolean())
         {
            // Matches are logged at FINER and misses at FINEST, so tracing hits alone does not
            // flood the log with every rejected event. The guard skips the call when the level is
            // off.
            if ( getLogger().isLoggable(WsLevel.FINER) )
            {
                getLogger().logp(WsLevel.FINER,
                    getLoggerName(),
                    METHOD,
                    "Filter for Variation - Verify Network Trouble ReplyENTRY matched!");
            }
     // The list for this key must already be in the map. Otherwise get returns null and add throws
     // NullPointerException. The id 36 has to match the suffix of the two helper methods called
     // below. A second match adds 36 again, because a List keeps duplicates.
     mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(36);
             // Only ever set to true here. A later filter that does not match leaves it true.
             this.forThisModel = true;
// Runs only after the match is recorded, so the root instance and sequence data are set only for
// events this filter accepted.
getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY_36();
getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY_36();
		// Event id and creation time come from the first CommonBaseEvent ([1]), while the filter
		// test uses the unindexed path. Every matching filter for this root writes the same entry,
		// so the last match wins.
		rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(
					getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));
		rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(
					getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));

         }
        else
        {
            if ( getLogger().isLoggable(WsLevel.FINEST) )
            {
                getLogger().logp(WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "Filter for Variation - Verify Network Trouble ReplyENTRY did NOT match!");
            }

        }
    }

    /**
     * Same test as the ENTRY filter except for the eventNature constant. A match records inbound
     * event definition 37.
     */
    protected void filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT()  throws EventParsingException {
        String METHOD="filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT";
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant21)).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant47)).toBoolean())).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant43)).toBoolean())).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant44)).toBoolean())).toBoolean())
         {
            if ( getLogger().isLoggable(WsLevel.FINER) )
            {
                getLogger().logp(WsLevel.FINER,
                    getLoggerName(),
                    METHOD,
                    "Filter for Variation - Verify Network Trouble ReplyEXIT matched!");
            }
     // Same precondition as for 36: the list must be present, and 37 must match the helper suffix
     // below.
     mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(37);
             this.forThisModel = true;
getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT_37();
getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT_37();
		rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(
					getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));
		rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(
					getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));

         }
        else
        {
            if ( getLogger().isLoggable(WsLevel.FINEST) )
            {
                getLogger().logp(WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "Filter for Variation - Verify Network Trouble ReplyEXIT did NOT match!");
            }

        }
    }

    /**
     * Stores the event sequence index for the INCIDENTPROBLEMMANAGEMENTPROCESS root. The EXIT
     * variant below uses the same formula, so ENTRY and EXIT events sort on one scale. Change both
     * together.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY_1() throws EventParsingException {
        String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY_1";

        // Builds the index as padded eventProgressCounter, ":", padded eventLocalCounter. The pad
        // is the 20-zero string from position string-length(n) on, so each part is 21 characters.
        // For example, counters 42 and 7 give 19 zeros + "42" + ":" + 20 zeros + "7". Equal widths
        // keep string order the same as numeric order for non-negative counters. A counter longer
        // than 21 digits gets no pad and breaks that order.
        Object eventSequenceIndexObject = XPathFunctionsAndOperators.fnConcat(
                            (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class)
                    ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)
                    ,new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class)
                    ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class)
                    ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)});
        // A null result stays null instead of becoming the text "null".
        String eventSequenceIndex = (eventSequenceIndexObject == null) ? null : eventSequenceIndexObject.toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(eventSequenceIndex);

        if ( getLogger().isLoggable(WsLevel.FINEST) )
        {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }
    }

    /**
     * Takes the hierarchy instance id from ECSCurrentID and stores it for the
     * INCIDENTPROBLEMMANAGEMENTPROCESS root. The EXIT variant must read and cut the value the same
     * way, or the two events of one instance would carry different ids.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY_1() throws EventParsingException {
        String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY_1";

        Object hierarchyInstanceIDObject = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));
        // A missing ECSCurrentID yields a null id rather than an exception. Otherwise the value is
        // cut with substring(1,256) before it is stored.
        String hierarchyInstanceID = (hierarchyInstanceIDObject == null) ? null : new XsString(hierarchyInstanceIDObject.toString()).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hierarchyInstanceID);

        if ( getLogger().isLoggable(WsLevel.FINEST) )
        {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }
    }

    /**
     * Must produce the same layout as the ENTRY sequence index, 21-digit counter ":" 21-digit
     * local counter, so indexes from both events compare correctly.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT_2() throws EventParsingException {
        String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT_2";

        Object eventSequenceIndexObject = XPathFunctionsAndOperators.fnConcat(
                            (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class)
                    ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)
                    ,new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class)
                    ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class)
                    ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)});
        String eventSequenceIndex = (eventSequenceIndexObject == null) ? null : eventSequenceIndexObject.toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(eventSequenceIndex);

        if ( getLogger().isLoggable(WsLevel.FINEST) )
        {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }
    }

    /**
     * Must cut ECSCurrentID the same way as the ENTRY variant so both events map to one hierarchy
     * instance.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT_2() throws EventParsingException {
        String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT_2";

        Object hierarchyInstanceIDObject = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));
        String hierarchyInstanceID = (hierarchyInstanceIDObject == null) ? null : new XsString(hierarchyInstanceIDObject.toString()).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hierarchyInstanceID);

        if ( getLogger().isLoggable(WsLevel.FINEST) )
        {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }
    }

}
