package com.ibm.wbimonitor.mm.runtime.moderator;

import static com.ibm.wbimonitor.mm.runtime.Constants.constant17;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant19;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant20;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant21;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant31;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant32;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant33;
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
 * Per-event parser: each filter_ method tests the parsed event and, on a match, records the
 * inbound event definition id and the root hierarchy data under the key
 * "INCIDENTPROBLEMMANAGEMENTPROCESS".
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {
  /**
   * Set true by any matching filter and never cleared by these methods, so one match keeps it true
   * for the rest of this parser's life.
   */
  private boolean forThisModel = false;
  
  // map of mc_def_name to the list of inbound event definitions identified as matching that mc_def
  private final Map<String, List<Integer>> mcDefsToMatchingInboundEventDefs = new HashMap<String, List<Integer>>();
  // map of mc_def_name to the hierarchy event data for the top-level mc_parent_def match 
  private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();

  
  /**
   * Matches the VerifyTrouble EXIT event and records it as inbound event definition 16. Both maps
   * must already hold an entry for "INCIDENTPROBLEMMANAGEMENTPROCESS", since Map.get returns null
   * for a missing key and the calls on it would throw NullPointerException.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT() 
    throws EventParsingException {
    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT";
    
    // All four fields must equal their constants: eventNature, bpelId, processTemplateName and
    // processTemplateValidFrom. The nested fnBoolean/XsBoolean wrappers turn each Java boolean
    // into an XPath boolean and back, so the result is a plain AND. Because && stops at the first
    // mismatch, later fields are not read once one fails. All five filters share constant19 and
    // constant20. The ENTRY and EXIT filters of one activity share a bpelId constant and differ
    // only in eventNature: constant17 for ENTRY, constant21 for EXIT.
    if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant21)).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant31)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant19)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant20)).toBoolean())).toBoolean()) {
    
      // A match is logged at FINER and a miss at FINEST; the isLoggable guard skips the logp call
      // when that level is off.
      if( getLogger().isLoggable( WsLevel.FINER ))
        getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for VerifyTroubleEXIT matched!" );

      // there was a match, so add the data to the data structures
      mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(16);
      // The id and flag are recorded before the id getters run, so if one of those throws
      // EventParsingException the match is already recorded.
      forThisModel = true;

      // The _16 suffix matches the definition id added above; keep both in step if either changes.
      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT_16();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT_16();

      // Reads CommonBaseEvent[1], the first event in the envelope, while the filter tested
      // unindexed paths. Every matching filter writes the same two values from the same paths to
      // the same root entry, so several matches on one event give the same result.
      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(
           getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(
          getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));                         
    } else {
      if( getLogger().isLoggable( WsLevel.FINEST ))
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for VerifyTroubleEXIT did NOT match!" );
      
      // there was no match, so do nothing.
    }
  }
  
  /**
   * Matches the Close Trouble ENTRY event (eventNature constant17, bpelId constant32) and records
   * it as definition 17. It has the same map preconditions as the VerifyTrouble filter.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY() 
    throws EventParsingException {
    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY";
    
    if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant17)).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant32)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant19)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant20)).toBoolean())).toBoolean()) {
    
      if( getLogger().isLoggable( WsLevel.FINER ))
        getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Close TroubleENTRY matched!" );

      // there was a match, so add the data to the data structures
      mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(17);
      // Set before the _17 id getters run, as in the other filters.
      forThisModel = true;

      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY_17();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY_17();

      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(
           getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(
          getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));                         
    } else {
      if( getLogger().isLoggable( WsLevel.FINEST ))
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Close TroubleENTRY did NOT match!" );
      
      // there was no match, so do nothing.
    }
  }
  
  /**
   * Matches the Close Trouble EXIT event (eventNature constant21, bpelId constant32) and records
   * it as definition 18. It differs from the Close Trouble ENTRY filter only in the eventNature
   * constant.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT() 
    throws EventParsingException {
    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT";
    
    if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant21)).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant32)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant19)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant20)).toBoolean())).toBoolean()) {
    
      if( getLogger().isLoggable( WsLevel.FINER ))
        getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Close TroubleEXIT matched!" );

      // there was a match, so add the data to the data structures
      mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(18);
      // Set before the _18 id getters run, as in the other filters.
      forThisModel = true;

      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT_18();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT_18();

      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(
           getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(
          getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));                         
    } else {
      if( getLogger().isLoggable( WsLevel.FINEST ))
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Close TroubleEXIT did NOT match!" );
      
      // there was no match, so do nothing.
    }
  }
  
  /**
   * Matches the Incident and Problem Management Reply ENTRY event (eventNature constant17, bpelId
   * constant33) and records it as definition 19. It has the same map preconditions as the other
   * filters.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY() 
    throws EventParsingException {
    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY";
    
    if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant17)).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant33)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant19)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant20)).toBoolean())).toBoolean()) {
    
      if( getLogger().isLoggable( WsLevel.FINER ))
        getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Incident and Problem Management ReplyENTRY matched!" );

      // there was a match, so add the data to the data structures
      mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(19);
      // Set before the _19 id getters run, as in the other filters.
      forThisModel = true;

      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY_19();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY_19();

      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(
           getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(
          getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));                         
    } else {
      if( getLogger().isLoggable( WsLevel.FINEST ))
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Incident and Problem Management ReplyENTRY did NOT match!" );
      
      // there was no match, so do nothing.
    }
  }
  
  /**
   * Matches the Incident and Problem Management Reply EXIT event (eventNature constant21, bpelId
   * constant33) and records it as definition 20. It differs from the Reply ENTRY filter only in
   * the eventNature constant.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT() 
    throws EventParsingException {
    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT";
    
    if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant21)).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant33)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant19)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant20)).toBoolean())).toBoolean()) {
    
      if( getLogger().isLoggable( WsLevel.FINER ))
        getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Incident and Problem Management ReplyEXIT matched!" );

      // there was a match, so add the data to the data structures
      mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(20);
      // Set before the _20 id getters run, as in the other filters.
      forThisModel = true;

      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT_20();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT_20();

      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(
           getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(
          getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));                         
    } else {
      if( getLogger().isLoggable( WsLevel.FINEST ))
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Incident and Problem Management ReplyEXIT did NOT match!" );
      
      // there was no match, so do nothing.
    }
  }
}
