package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {



 //Tracks, for an inbound CBE being parsed, if it matches a MC_event definition
    private boolean forThisModel = false;

  //May hold the indices of any inbound event definitions that have matched the current inbound CBE event that's being parsed
    private final Map<String, List<Integer>> mcDefsToMatchingInboundEventDefs = new HashMap<String, List<Integer>>();
    
   
    //Map of a root MC_Event definition to the data associated with the MC_Event for which it is the root.  The root event name
    //is the key to the Map, and the HierarchyEventData instance is the value
    private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();
   

    // Filter on eventNature, bpelId, processTemplateName and processTemplateValidFrom of the inbound event
    protected void filter_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT() throws EventParsingException {
        // Passed to logp as the source method name, so it must stay the same as the method's name.
        final String METHOD = "filter_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT";

        //inbound event filter for event with id 26 resolved.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant41)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant39)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant40)).toBoolean())).toBoolean()) {
            // The level check means the message is only logged when FINER is enabled. Matches log
            // at FINER and misses at the finer FINEST level, so per-event misses stay out of the
            // normal trace.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Execute TestEXIT matched!");
            }
            // Relies on a list already being registered under this key, because HashMap.get
            // returns null for an absent key and the add would then throw NullPointerException.
            // The id 26 is recorded so that later steps can tell which inbound definition matched
            // this event.
            mcDefsToMatchingInboundEventDefs.get("ENRICHNETWORKTROUBLEPROCESS").add(Integer.valueOf(26));
            // This flag is only ever set to true in these filters, never cleared. A filter that
            // does not match leaves it unchanged, so one match from any filter is enough to mark
            // the event as belonging to this model.
            forThisModel = true;
            // These two calls run only after the match has been recorded, and only for events that
            // passed this filter.
            getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT_26();
            getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT_26();
            // The filter reads the path without an index, but these two values come from the first
            // CommonBaseEvent, since XPath positions start at 1. Every matching filter for the
            // same root writes the same two paths, so the value a later filter writes is the same
            // as the one it replaces.
            rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)); 
        } else if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Execute TestEXIT did NOT match!");
            }
    }

    // Filter on eventNature, bpelId, processTemplateName and processTemplateValidFrom of the inbound event
    protected void filter_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY() throws EventParsingException {
        final String METHOD = "filter_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY";

        //inbound event filter for event with id 27 resolved.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant42)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant39)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant40)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Variation - Enrich Network Trouble ReplyENTRY matched!");
            }
            // The same list can gather several ids when filters for the same root match one event,
            // so its contents are not limited to one entry.
            mcDefsToMatchingInboundEventDefs.get("ENRICHNETWORKTROUBLEPROCESS").add(Integer.valueOf(27));
            forThisModel = true;
            getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY_27();
            getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY_27();

            // Overwrites any value set by an earlier matching filter for this root. Both read the
            // same attributes, so the result is the same.
            rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)); 
        } else if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Variation - Enrich Network Trouble ReplyENTRY did NOT match!");
            }
    }

    // Filter on eventNature, bpelId, processTemplateName and processTemplateValidFrom of the inbound event
    protected void filter_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT() throws EventParsingException {
        final String METHOD = "filter_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT";

        //inbound event filter for event with id 28 resolved.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant42)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant39)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant40)).toBoolean())).toBoolean()) {
             if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Variation - Enrich Network Trouble ReplyEXIT matched!");
            }
            // Same precondition as the other filters: the list under this key must already exist,
            // or the add throws NullPointerException.
            mcDefsToMatchingInboundEventDefs.get("ENRICHNETWORKTROUBLEPROCESS").add(Integer.valueOf(28));
            forThisModel = true;
            getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT_28();
            getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT_28();

            rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)); 
        } else if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Variation - Enrich Network Trouble ReplyEXIT did NOT match!");
            }
    }

    // Filter on eventNature, BPCEventCode, processTemplateName and processTemplateValidFrom of the inbound event
    protected void filter_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY() throws EventParsingException {
        final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY";

        //inbound event filter for event with id 29 resolved.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant18)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant43)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant44)).toBoolean())).toBoolean()) {
             if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for VerifyNetworkTroubleProcessENTRY matched!");
            }
            // A different key from the Enrich filters, so an event matching both kinds of filter
            // adds ids to two separate lists.
            mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(Integer.valueOf(29));
            forThisModel = true;
            getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY_29();
            getSequenceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY_29();

            rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)); 
        } else if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for VerifyNetworkTroubleProcessENTRY did NOT match!");
            }
    }

    // Filter on eventNature, BPCEventCode, processTemplateName and processTemplateValidFrom of the inbound event
    protected void filter_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT() throws EventParsingException {
        final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT";

        //inbound event filter for event with id 30 resolved.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant22)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant43)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant44)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for VerifyNetworkTroubleProcessEXIT matched!");
            }
            // The list under VERIFYNETWORKTROUBLEPROCESS must already exist, or the add throws
            // NullPointerException.
            mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(Integer.valueOf(30));
            forThisModel = true;
            getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT_30();
            getSequenceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT_30();

            // The event id and creation time are set only on a match, so a root whose filters all
            // miss keeps the values it had before.
            rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)); 
        } else if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for VerifyNetworkTroubleProcessEXIT did NOT match!");
            }
    }

    
}
