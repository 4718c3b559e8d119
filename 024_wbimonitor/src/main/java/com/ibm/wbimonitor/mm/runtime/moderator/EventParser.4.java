package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one filter method per inbound event definition. Each filter tests the current event
 * against the definition. On a match it records the definition id under the monitoring context,
 * flags the event as belonging to this model, and derives the root instance and sequence ids. It
 * then copies the event id and creation time into the root's hierarchy data.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {

  //
  //Set once any inbound event filter of this model has matched.
  private boolean forThisModel = false;

  //
  //In each matching model containing matching inbound events, the ids of the matching event
  //definitions.
  private final Map<String, List<Integer>> mcDefsToMatchingInboundEventDefs = new HashMap<String, List<Integer>>();

  //
  //Hierarchy event data for each root monitoring context definition.
  private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();

  /**
   * Definition id 11. It matches when eventNature equals constant17 and bpelId equals constant29,
   * together with the shared template name (constant19) and validFrom (constant20). The EXIT
   * filter for the same activity differs only in comparing eventNature with constant21.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY() throws EventParsingException {

    // The method name is passed to logp as the source method so that log records name this filter.
    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY";

    // Four equality tests joined by &&, which short-circuits: the bpelId, template name and
    // template validFrom paths are read only while every earlier test has matched. The nested
    // fnBoolean(new XsBoolean(...)) wrappers return the same truth value as a plain && chain.
    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant17)).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant29)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
      // Guarded so that nothing is logged unless FINER is enabled. A match is logged at FINER and
      // a miss only at FINEST, the finer level.
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Diagnose TroubleENTRY matched!");
      }
      // Both maps must already hold an entry under "INCIDENTPROBLEMMANAGEMENTPROCESS" before any
      // filter runs. They start empty here, so a missing entry makes get return null and this add
      // throw NullPointerException. The list accepts duplicates, so running the same filter twice
      // on one event records id 11 twice.
      this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(Integer.valueOf(11));
      // Only ever set to true in this class, so one matching filter marks the whole event as
      // belonging to this model.
      forThisModel = true;
      // The return values of these two calls are discarded, so they are called only for their
      // effects.
      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY_11();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY_11();
      // Event id and creation time are read from CommonBaseEvent[1], the first event in the batch.
      // The filter tests themselves use paths without that index. Every matching filter writes
      // into the same root entry, so the last filter to match sets these values.
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    } else {
      // A non-match changes no state. The maps and forThisModel keep whatever earlier filters set.
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Diagnose TroubleENTRY did NOT match!");
      }
    }
  }

  /**
   * Definition id 12. It uses the same bpelId (constant29) as id 11 and tells the two apart only
   * by eventNature equal to constant21.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT() throws EventParsingException {

    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT";

    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant21)).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant29)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Diagnose TroubleEXIT matched!");
      }
      // Ids 11 to 15 identify the definitions in this list, one per filter. A new filter needs its
      // own id here, matching the suffix of its getRootInstanceID and getSequenceID helpers.
      this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(Integer.valueOf(12));
      forThisModel = true;
      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT_12();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT_12();
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    } else {
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Diagnose TroubleEXIT did NOT match!");
      }
    }
  }

  /**
   * Definition id 13. It matches eventNature constant17 with bpelId constant30, so Fix Trouble is
   * identified by constant30 and Diagnose Trouble by constant29.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY() throws EventParsingException {

    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY";

    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant17)).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant30)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Fix TroubleENTRY matched!");
      }
      this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(Integer.valueOf(13));
      forThisModel = true;
      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY_13();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY_13();
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    } else {
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Fix TroubleENTRY did NOT match!");
      }
    }
  }

  /**
   * Definition id 14. It matches eventNature constant21 with bpelId constant30.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT() throws EventParsingException {

    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT";

    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant21)).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant30)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Fix TroubleEXIT matched!");
      }
      this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(Integer.valueOf(14));
      forThisModel = true;
      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT_14();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT_14();
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    } else {
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Fix TroubleEXIT did NOT match!");
      }
    }
  }

  /**
   * Definition id 15. It matches eventNature constant17 with bpelId constant31. Unlike the other
   * two activities, this one has only an ENTRY filter in this class.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY() throws EventParsingException {

    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY";

    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant17)).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant31)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for VerifyTroubleENTRY matched!");
      }
      this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(Integer.valueOf(15));
      forThisModel = true;
      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY_15();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY_15();
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    } else {
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for VerifyTroubleENTRY did NOT match!");
      }
    }
  }

}
