/*
 * Decides whether a raw event belongs to this monitoring model and, if so, which hierarchy
 * instance it targets. parse optionally traces the event at FINE, calls prepare, then runs the
 * inbound event filters one by one in a fixed order. It stops at the first filter after which
 * isForThisModel_noParse reports true, and setHierarchyInstanceId then records an id from the root
 * context data and marks the parser as parsed. getHierarchyInstanceId parses lazily and falls back
 * to the superclass value when no id was recorded. Routing never reports an event id, a sequence
 * index or a matching definition.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.common.Utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RoutingEventParser extends EventParser {

  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006.";

  private static final String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(RoutingEventParser.class);
  /**
   * The two-argument Logger.getLogger ties the logger to a message resource bundle; the name comes
   * from Utils and is computed once when the class loads.
   */
  private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

  // will be initialized if isForThisModel_noParse() resolves to true
  private String hierarchyInstanceId = null;
  private boolean forThisModel = false;
  /**
   * Becomes true only inside setHierarchyInstanceId, that is, only after some filter has matched;
   * an event that no filter matches leaves it false.
   */
  private boolean parsed= false;

  /**
   * Only hands the bytes to the superclass; no parsing happens until parse or
   * getHierarchyInstanceId is called.
   */
  public RoutingEventParser(byte[] event) {
    super(event);
  }

  /**
   * Routing does not extract an event id, so this always returns null.
   */
  @Override
  public String getSpecifiedEventId() throws EventParsingException {
    return null;
  }

  /**
   * Parses on first use. When no filter matched, parsed stays false, so each call runs parse again
   * and then returns super.getHierarchyInstanceId() because the field is still null.
   */
  @Override
  public String getHierarchyInstanceId() throws EventParsingException {
    if (!this.parsed)
      this.parse();
    return hierarchyInstanceId == null ? super.getHierarchyInstanceId() : hierarchyInstanceId;
  }

  /**
   * Always null: routing supplies no sequence index.
   */
  @Override
  public String getEventSequenceIndex() throws EventParsingException {
    return null;
  }

  /**
   * Arrays.asList over an empty array yields a fixed-size list, so a caller that tries to add to
   * the result gets UnsupportedOperationException.
   */
  @Override
  public List<Integer> getMatchingInboundEventDefinitions(String mcDef_stemmedXPathLike) throws EventParsingException {
    // routing never matches any inbound event definition
    return Arrays.asList(new Integer[] {});
  }

  @Override
  public void parse() throws EventParsingException {
    final String METHOD = "parse";
    // if parsing has already been done, don't parse again
    if (this.parsed) {
      return;
    }
    try {
      // trace if enabled
      if (this.getLogger().isLoggable(Level.FINE)) {
        StringBuilder buff = new StringBuilder();
        buff.append("parsing event");
        buff.append('\n');
        buff.append(this.getXmlDocumentFragment().getContentAsString());
        this.getLogger().logp(Level.FINE, this.getLoggerName(), METHOD, buff.toString());
      }

      // prepare runs before the first filter, once per parse call that gets past the early return.
      this.prepare();

      // try each inbound event filter in turn and stop at the first one that matches this model
      this.filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED();
      // For example, if the event is picked up by this third filter, the TERMINATED one, the first
      // two run without a match, this check succeeds, and the other 34 filters are never tried.
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      // After the twenty INCIDENTPROBLEMMANAGEMENTPROCESS filters come those for the other three
      // contexts, in the same order as their event codes in Constants.
      this.filter_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY();
      if(isForThisModel_noParse()) { setHierarchyInstanceId(); return;}

      this.filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT();
      // The last filter needs no return, since parse ends here either way; if it also fails to
      // match, nothing is recorded and parsed stays false.
      if(isForThisModel_noParse())
        setHierarchyInstanceId();
    }
    catch (Throwable t) {
        // Any Throwable, Errors included, is wrapped in EventParsingException, so callers see one
        // exception type; a failure before a match leaves parsed false.
        throw new EventParsingException(t);
    }
  }

  /*
   * remembers the first hierarchy instance id found among the root MC
   * definitions and marks the event as parsed
   */
  private void setHierarchyInstanceId() {
    // Walks the map values in the map's own iteration order and keeps the first non-null id. If
    // every value has a null id, the field ends up null; if the map is empty, the field keeps its
    // earlier value. In either case getHierarchyInstanceId then falls back to the superclass.
    Iterator<HierarchyEventData> values = this.getRootMcDefsToHierarchyEventData().values().iterator();
    for(; values.hasNext(); ) {
      HierarchyEventData curr = values.next();
      this.hierarchyInstanceId = curr.getHierarchyInstanceId();
      if (hierarchyInstanceId != null) {
        break;
      }
    }
    // update this.parsed
    this.parsed = true;
  }

  /**
   * These accessors are static, so they hide rather than override any superclass method of the
   * same name; the this.getLogger() calls in parse bind at compile time to this class's LOGGER.
   */
  protected static Logger getLogger() {
    return LOGGER;
  }
  protected static String getLoggerName() {
    return LOGGER_NAME;
  }
  
}
