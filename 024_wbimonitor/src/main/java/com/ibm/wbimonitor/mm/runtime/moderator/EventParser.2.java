package com.ibm.wbimonitor.mm.runtime.moderator;

import static com.ibm.wbimonitor.mm.runtime.Constants.constant17;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant18;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant19;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant20;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant21;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant22;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant23;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant24;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant25;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses incoming Common Base Events, records which inbound event definitions of the
 * monitoring contexts they match and collects the hierarchy event data of the root contexts.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser
{

    /**
     * Only a matching filter sets this, and only to true; nothing here sets it back, so once any
     * filter matches it stays true for this parser.
     */
    private boolean forThisModel = false;

    /**
     * Keyed by monitoring context definition. Each list collects the numbers of the inbound event
     * definitions whose filters matched, 1 to 5 for INCIDENTPROBLEMMANAGEMENTPROCESS. The filters
     * add to the list without creating it, so the key must already map to a list or the add throws
     * NullPointerException.
     */
    private final Map<String, List<Integer>> mcDefsToMatchingInboundEventDefs = new HashMap<String, List<Integer>>();

    /**
     * Same precondition as the map above: the filters call setters on the
     * INCIDENTPROBLEMMANAGEMENTPROCESS entry without a null check.
     */
    private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();

    /**
     * Filter for inbound event definition 1. It matches when event nature equals constant17, the
     * BPC event code equals constant18, and the process template name and valid-from equal
     * constant19 and constant20. On a match it records definition 1, sets forThisModel and fills
     * the root context's hierarchy data; on a miss it changes nothing.
     */
    protected void filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY() throws EventParsingException {
        final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY";
        // The four comparisons are joined with Java &&, so they run left to right and stop at the
        // first false; later XPath lookups are skipped once the event nature differs. These paths
        // have no positional predicate, unlike the [1] paths used for the event id and creation
        // time below.
        if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant17)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant18)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant19)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant20)).toBoolean())).toBoolean()) {
            // Matches log at FINER and misses at FINEST, so tracing misses needs the finer level.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for IncidentProblemManagementProcessENTRY matched!");
            }
            // The number identifies this filter's inbound event definition. Every filter adds its
            // own number, so one event can leave several numbers here. For example, an event with
            // nature constant17 that passes both this filter and the bpelId-based ENTRY filter
            // adds 1 and 4.
            this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(1);
            this.forThisModel = true;
            // These run only after the match is recorded. If either throws, the definition number
            // and forThisModel stay set, while the event id and creation time below are not
            // written.
            getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY_1();
            getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY_1();
            // Every filter reads the same two attributes of the first CommonBaseEvent, so when
            // several filters match, the later writes repeat the same values.
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        } else {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for IncidentProblemManagementProcessENTRY did NOT match!");
            }
        }
    }

    /**
     * Filter for inbound event definition 2. It uses the same template checks as definition 1,
     * with event nature constant21 and event code constant22.
     */
    protected void filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT() throws EventParsingException {
        final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT";
        if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant21)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant22)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant19)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant20)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for IncidentProblemManagementProcessEXIT matched!");
            }
            this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(2);
            this.forThisModel = true;
            getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT_2();
            getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT_2();
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        } else {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for IncidentProblemManagementProcessEXIT did NOT match!");
            }
        }
    }

    /**
     * Filter for inbound event definition 3. It uses the same template checks, with event nature
     * constant23 and event code constant24.
     */
    protected void filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED() throws EventParsingException {
        final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED";
        if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant23)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant24)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant19)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant20)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for IncidentProblemManagementProcessTERMINATED matched!");
            }
            this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(3);
            this.forThisModel = true;
            getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED_3();
            getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED_3();
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        } else {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for IncidentProblemManagementProcessTERMINATED did NOT match!");
            }
        }
    }

    /**
     * Filter for inbound event definition 4. Unlike definitions 1 to 3, it tests bpc:bpelId
     * against constant25 instead of the BPC event code. It shares event nature constant17 and the
     * template checks with definition 1.
     */
    protected void filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY() throws EventParsingException {
        final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY";
        if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant17)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant25)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant19)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant20)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Incident and Problem ManagementENTRY matched!");
            }
            this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(4);
            this.forThisModel = true;
            getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY_4();
            getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY_4();
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        } else {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Incident and Problem ManagementENTRY did NOT match!");
            }
        }
    }

    /**
     * Filter for inbound event definition 5. It combines the bpelId test of definition 4 with the
     * event nature constant21 used by definition 2.
     */
    protected void filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT() throws EventParsingException {
        final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT";
        if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant21)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant25)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant19)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant20)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Incident and Problem ManagementEXIT matched!");
            }
            this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(5);
            this.forThisModel = true;
            getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT_5();
            getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT_5();
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        } else {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Incident and Problem ManagementEXIT did NOT match!");
            }
        }
    }

}
