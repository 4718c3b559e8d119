/*
 * Builds thirty XPath expressions once, when the class loads, and pairs each with its own
 * prefix-to-URI map; every expression starts from cbe:CommonBaseEvents/cbe:CommonBaseEvent, and
 * the expressions are then compiled into two XPathCompiler instances. Field initializers create
 * the logger and the thirty empty maps first. The static block then fills the maps, wraps each map
 * in a NamespaceContextImpl inside an XPathAndNamespaceContext, and collects the contexts into two
 * lists. The first list holds the sixteen paths that stay outside wbi:applicationData, and the
 * second holds all thirty. If a compile throws an Exception, it is logged at SEVERE and that
 * compiler field stays null; class loading does not stop.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Moderator event filter. Its static initializer sets up the namespace maps
 * and the compiled XPath expressions used by the filter.
 */
public class ModeratorEventFilter
    extends
    com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

  /**
   * Both error paths in the static block use this logger. The first argument is the logger name
   * and the second names a resource bundle for java.util.logging. It is declared above the static
   * block, so it is initialized before that block runs and is ready for the catch clauses.
   */
  private static final Logger LOGGER =
                                Logger.getLogger(
                                             "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.moderator.ModeratorEventFilter",
                                             "com.ibm.wbimonitor.server.common.runtimeMessages");
  /*
   * XPath compiler
   */
  private static XPathCompiler xpathCompiler1, xpathCompiler2;
  /*
   * Namespace declarations for the XPaths
   */
  public static final Map<String, URI>
                         namespaceDeclarations1 =
                                                new HashMap<String, URI>();
  /**
   * Each numbered map is used by only the context with the same number; map 2, for example, is
   * wrapped into context 2 and nowhere else. These maps are created by field initializers, which
   * Java runs in textual order before the static block below fills them. They remain public and
   * mutable afterwards.
   */
  public static final Map<String, URI>
                         namespaceDeclarations2 =
                                                new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations3 =
                                                new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations4 =
                                                new HashMap<String, URI>();
  /**
   * Map 5 receives bpc, cbe and wbi, but path 5 uses only cbe and wbi; map 18 and path 18 are the
   * same. A map can therefore hold more prefixes than its path uses, but every prefix written in a
   * path does appear in that path's map.
   */
  public static final Map<String, URI>
                         namespaceDeclarations5 =
                                                new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations6 =
                                                new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations7 =
                                                new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations8 =
                                                new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations9 =
                                                new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations10 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations11 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations12 =
                                                 new HashMap<String, URI>();
  /**
   * Maps 13, 15, 19, 20, 22, 23 and 25 to 30 each get an entry keyed by the empty string. Their
   * paths are exactly the ones that contain steps without a prefix, such as
   * MortgageRefinancingRequest or MortgageRefinancingUnderwriting.
   */
  public static final Map<String, URI>
                         namespaceDeclarations13 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations14 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations15 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations16 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations17 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations18 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations19 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations20 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations21 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations22 =
                                                 new HashMap<String, URI>();
  /**
   * Map 24 is the only map that declares bo0. With bo3 beside it, it serves path 24, which steps
   * from a bo0 element into a bo3 element.
   */
  public static final Map<String, URI>
                         namespaceDeclarations23 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations24 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations25 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations26 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations27 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations28 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations29 =
                                                 new HashMap<String, URI>();
  public static final Map<String, URI>
                         namespaceDeclarations30 =
                                                 new HashMap<String, URI>();
  /*
   * XPaths with namespace contexts
   */
  public static final XPathAndNamespaceContext xpathAndNamespaceContext1;
  /**
   * These blank static finals have no initializer, so Java requires the static block to assign
   * each one exactly once before it completes. Removing or repeating one of the assignments below
   * is a compile error.
   */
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
  public static final XPathAndNamespaceContext xpathAndNamespaceContext22;
  public static final XPathAndNamespaceContext xpathAndNamespaceContext23;
  public static final XPathAndNamespaceContext xpathAndNamespaceContext24;
  public static final XPathAndNamespaceContext xpathAndNamespaceContext25;
  public static final XPathAndNamespaceContext xpathAndNamespaceContext26;
  public static final XPathAndNamespaceContext xpathAndNamespaceContext27;
  public static final XPathAndNamespaceContext xpathAndNamespaceContext28;
  public static final XPathAndNamespaceContext xpathAndNamespaceContext29;
  public static final XPathAndNamespaceContext xpathAndNamespaceContext30;

  static {
    /*
     * Namespace declarations
     */
    try {
      // The URI String constructor declares the checked URISyntaxException, which is why each put
      // is inside a try. Because every put has its own try, one rejected URI does not skip the
      // puts that follow it.
      namespaceDeclarations1.put("cbe", new java.net.URI(
                                                          "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      // The caught exception is dropped without logging. If this URI were rejected, map 1 would
      // have no cbe entry and the block would simply carry on to map 2.
      ;
    }
    try {
      // Maps 2 and 3 match map 1: their paths read attributes directly on the first
      // CommonBaseEvent and use no prefix other than cbe.
      namespaceDeclarations2.put("cbe", new java.net.URI(
                                                          "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations3.put("cbe", new java.net.URI(
                                                          "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Map 4 declares bpc, cbe and wbi, the three prefixes path 4 needs to reach bpc:BPCEventCode
      // under wbi:eventPointData. Putting a key that is already in a HashMap replaces the earlier
      // URI, and here each key is put only once per map.
      namespaceDeclarations4.put("bpc", new java.net.URI(
                                                          "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations4.put("cbe", new java.net.URI(
                                                          "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations4.put("wbi", new java.net.URI(
                                                          "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Map 5 gets bpc even though path 5, which reads wbi:ECSCurrentID, has no bpc step.
      namespaceDeclarations5.put("bpc", new java.net.URI(
                                                          "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations5.put("cbe", new java.net.URI(
                                                          "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations5.put("wbi", new java.net.URI(
                                                          "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Maps 6 to 11 receive the same three prefixes in the same order. Their paths all end in a
      // bpc element under wbi:eventPointData.
      namespaceDeclarations6.put("bpc", new java.net.URI(
                                                          "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations6.put("cbe", new java.net.URI(
                                                          "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations6.put("wbi", new java.net.URI(
                                                          "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations7.put("bpc", new java.net.URI(
                                                          "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations7.put("cbe", new java.net.URI(
                                                          "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations7.put("wbi", new java.net.URI(
                                                          "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations8.put("bpc", new java.net.URI(
                                                          "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations8.put("cbe", new java.net.URI(
                                                          "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations8.put("wbi", new java.net.URI(
                                                          "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations9.put("bpc", new java.net.URI(
                                                          "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations9.put("cbe", new java.net.URI(
                                                          "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations9.put("wbi", new java.net.URI(
                                                          "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations10.put("bpc", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations10.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations10.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations11.put("bpc", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations11.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations11.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Map 12 has bo3 instead of bpc, because path 12 ends in a bo3:MortgageRefinancingStatus
      // element inside the UnderwriteMortgageResponse content entry.
      namespaceDeclarations12.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations12.put("bo3", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/UnderwriteMortgage"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations12.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // The empty-string key sits beside cbe and wbi because path 13 ends in
      // MortgageRefinancingRequest/borrowerstate, two steps written without a prefix.
      namespaceDeclarations13.put("", new java.net.URI(
                                                        ""));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations13.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations13.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Map 14 provides bpc for the bpc:bpelId step at the end of path 14, along with cbe and wbi
      // for the steps before it.
      namespaceDeclarations14.put("bpc", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations14.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations14.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Map 15 combines the empty-string key with bo13. Path 15 steps through
      // bo13:ApproveMortgageResponse and then into two elements that have no prefix.
      namespaceDeclarations15.put("", new java.net.URI(
                                                        ""));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations15.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations15.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // bo13 is declared in maps 15, 19, 22, 23 and 28 to 30. That is the same set whose paths
      // select inside the ApproveMortgageResponse content entry.
      namespaceDeclarations15.put("bo13", new java.net.URI(
                                                            "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Maps 16 and 17 declare only cbe and wbi, because paths 16 and 17 read ECSCurrentID and
      // ECSParentID under wbi:eventHeaderData with no bpc step.
      namespaceDeclarations16.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations16.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations17.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations17.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Map 18 carries bpc, cbe and wbi. Map 21, whose path is the same expression, gets only cbe
      // and wbi.
      namespaceDeclarations18.put("bpc", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations18.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations18.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Map 19 receives the same four entries as maps 15, 22, 23 and 28 to 30. Each of these maps
      // still has its own HashMap and its own URI objects.
      namespaceDeclarations19.put("", new java.net.URI(
                                                        ""));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations19.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations19.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations19.put("bo13", new java.net.URI(
                                                            "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Maps 13, 20 and 25 to 27 pair the empty-string key with cbe and wbi only. This matches
      // their paths into the MortgageRefinancingRequestForm content entry, whose final steps all
      // lack a prefix.
      namespaceDeclarations20.put("", new java.net.URI(
                                                        ""));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations20.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations20.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Map 21 has the same two entries as maps 16 and 17, because path 21 reads wbi:eventNature
      // with no bpc step.
      namespaceDeclarations21.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations21.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Map 22 gets the empty-string key, cbe, wbi and bo13, the four entries shared by every map
      // whose path reads ApproveMortgageResponse underwriting fields.
      namespaceDeclarations22.put("", new java.net.URI(
                                                        ""));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations22.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations22.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations22.put("bo13", new java.net.URI(
                                                            "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Map 23 repeats map 22's entries for the monthlypayments path.
      namespaceDeclarations23.put("", new java.net.URI(
                                                        ""));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations23.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations23.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations23.put("bo13", new java.net.URI(
                                                            "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // bo0 is put only into map 24. Path 24 is the only path that steps through a bo0 element.
      namespaceDeclarations24.put("bo0", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/MortgageRefinancing"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations24.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // bo3 appears here and in map 12, because both paths end in bo3:MortgageRefinancingStatus,
      // though they reach it through different content entries.
      namespaceDeclarations24.put("bo3", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/UnderwriteMortgage"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations24.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Maps 25 to 27 are filled identically, with one block for each of their three request-form
      // fields.
      namespaceDeclarations25.put("", new java.net.URI(
                                                        ""));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations25.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations25.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations26.put("", new java.net.URI(
                                                        ""));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations26.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations26.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations27.put("", new java.net.URI(
                                                        ""));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations27.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations27.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      // Maps 28 to 30 repeat map 19's four entries, one map per underwriting field read from
      // ApproveMortgageResponse.
      namespaceDeclarations28.put("", new java.net.URI(
                                                        ""));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations28.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations28.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations28.put("bo13", new java.net.URI(
                                                            "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations29.put("", new java.net.URI(
                                                        ""));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations29.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations29.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations29.put("bo13", new java.net.URI(
                                                            "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations30.put("", new java.net.URI(
                                                        ""));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations30.put("cbe", new java.net.URI(
                                                           "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations30.put("wbi", new java.net.URI(
                                                           "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    }
    catch (Exception e) {
      ;
    }
    try {
      namespaceDeclarations30.put("bo13", new java.net.URI(
                                                            "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"));
    }
    catch (Exception e) {
      ;
    }
    // The [1] predicate limits path 1 to the first CommonBaseEvent child. For a root that holds
    // two events, only the first event's globalInstanceId attribute is selected. All thirty
    // contexts receive the same third constructor argument string.
    xpathAndNamespaceContext1 =
                                new XPathAndNamespaceContext(
                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                                                             new NamespaceContextImpl(namespaceDeclarations1),
                                                             "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Path 2 reads the extensionName attribute of the first CommonBaseEvent only, using the same
    // [1] restriction as path 1.
    xpathAndNamespaceContext2 =
                                new XPathAndNamespaceContext(
                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
                                                             new NamespaceContextImpl(namespaceDeclarations2),
                                                             "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Path 3 reads the creationTime attribute of the first CommonBaseEvent. It is the last of the
    // three paths restricted to the first event.
    xpathAndNamespaceContext3 =
                                new XPathAndNamespaceContext(
                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                                             new NamespaceContextImpl(namespaceDeclarations3),
                                                             "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // From path 4 on there is no [1], so a path matches every CommonBaseEvent under the root. With
    // two events that each carry a BPCEventCode, path 4 selects two text nodes, and how those
    // results are used is up to XPathCompiler.
    xpathAndNamespaceContext4 =
                                new XPathAndNamespaceContext(
                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
                                                             new NamespaceContextImpl(namespaceDeclarations4),
                                                             "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Path 5 reads the text of wbi:ECSCurrentID in the event header. Path 16 below is the
    // identical expression, built with its own map and its own context object.
    xpathAndNamespaceContext5 =
                                new XPathAndNamespaceContext(
                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                                             new NamespaceContextImpl(namespaceDeclarations5),
                                                             "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Paths 6 and 7 read the bpc:eventProgressCounter and bpc:eventLocalCounter text under
    // wbi:eventPointData.
    xpathAndNamespaceContext6 =
                                new XPathAndNamespaceContext(
                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                             new NamespaceContextImpl(namespaceDeclarations6),
                                                             "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    xpathAndNamespaceContext7 =
                                new XPathAndNamespaceContext(
                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                             new NamespaceContextImpl(namespaceDeclarations7),
                                                             "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Path 8 selects the text of bpc:processTemplateValidFrom; path 10 reads the neighbouring
    // bpc:migrateToValidFrom element.
    xpathAndNamespaceContext8 =
                                new XPathAndNamespaceContext(
                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                             new NamespaceContextImpl(namespaceDeclarations8),
                                                             "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Paths 9 and 11 are the same expression for bpc:processTemplateName, built from separate maps
    // with identical content. Both contexts are added to both lists.
    xpathAndNamespaceContext9 =
                                new XPathAndNamespaceContext(
                                                             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                             new NamespaceContextImpl(namespaceDeclarations9),
                                                             "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    xpathAndNamespaceContext10 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations10),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    xpathAndNamespaceContext11 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations11),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // A predicate [@wbi:name='...'] keeps only the wbi:content element whose wbi:name attribute
    // equals the quoted string, so the wbi prefix must resolve inside the predicate as well as in
    // the steps. Path 12 then goes down through wbi:value into bo3:MortgageRefinancingStatus.
    xpathAndNamespaceContext12 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='UnderwriteMortgageResponse']/wbi:value/bo3:MortgageRefinancingStatus/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations12),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Path 13 selects from the MortgageRefinancingRequestForm content entry. Its last two steps
    // have no prefix, which is why map 13 holds the empty-string key.
    xpathAndNamespaceContext13 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerstate/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations13),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Path 14 reads bpc:bpelId under wbi:eventPointData, so it goes into the first list as well as
    // the second.
    xpathAndNamespaceContext14 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations14),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Path 15 goes through MortgageRefinancingUnderwritingInformation, while paths 19, 22, 23 and
    // 28 to 30 go through MortgageRefinancingUnderwriting. These are different element names, so
    // they cannot be swapped when a path is edited.
    xpathAndNamespaceContext15 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwritingInformation/mortgagerefinancingid/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations15),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Same expression as path 5, paired with map 16, which lacks the bpc entry that map 5 has.
    xpathAndNamespaceContext16 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations16),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Path 17 reads wbi:ECSParentID, the element beside ECSCurrentID in the event header.
    xpathAndNamespaceContext17 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations17),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Paths 18 and 21 are the same wbi:eventNature expression. Map 18 also carries bpc and map 21
    // does not, and both contexts go into both lists.
    xpathAndNamespaceContext18 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations18),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Path 19 reads loanperiod from the MortgageRefinancingUnderwriting element of the
    // ApproveMortgageResponse content entry.
    xpathAndNamespaceContext19 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/loanperiod/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations19),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Path 20 reads borrowerlastname from the request form. Path 26 reads borrowerfirstname
    // through the same steps.
    xpathAndNamespaceContext20 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerlastname/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations20),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    xpathAndNamespaceContext21 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations21),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Paths 22 and 23 read approveorreject and monthlypayments, both under
    // bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting.
    xpathAndNamespaceContext22 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/approveorreject/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations22),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    xpathAndNamespaceContext23 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/monthlypayments/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations23),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Path 24 uses two business prefixes in a row: the content named MortgageRefinancingResponse,
    // then bo0:UnderwriteMortgageResponse, then bo3:MortgageRefinancingStatus. Map 24 must declare
    // both bo0 and bo3 for these steps to resolve.
    xpathAndNamespaceContext24 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingResponse']/wbi:value/bo0:UnderwriteMortgageResponse/bo3:MortgageRefinancingStatus/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations24),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Path 25 reads mortgageoutstandingamount, and path 27 reads isHAModificationOpted, from the
    // same request form element.
    xpathAndNamespaceContext25 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/mortgageoutstandingamount/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations25),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    xpathAndNamespaceContext26 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/borrowerfirstname/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations26),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    xpathAndNamespaceContext27 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='MortgageRefinancingRequestForm']/wbi:value/MortgageRefinancingRequest/isHAModificationOpted/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations27),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Paths 28 to 30 read mortgageamount, mortgagetype and interestrate, using the same prefix
    // from start to finish as path 19.
    xpathAndNamespaceContext28 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/mortgageamount/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations28),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    xpathAndNamespaceContext29 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/mortgagetype/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations29),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    xpathAndNamespaceContext30 =
                                 new XPathAndNamespaceContext(
                                                              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='ApproveMortgageResponse']/wbi:value/bo13:ApproveMortgageResponse/MortgageRefinancingUnderwriting/interestrate/text()",
                                                              new NamespaceContextImpl(namespaceDeclarations30),
                                                              "MortgageRefinancingMM 2009-10-30T11:38:52Z");
    // Collects the sixteen contexts whose paths stay outside wbi:applicationData: 1 to 11, 14, 16,
    // 17, 18 and 21. Both lists are local variables of the static block.
    List<XPathAndNamespaceContext>
           xpathsCompiled1 =
                             new ArrayList<XPathAndNamespaceContext>();
    // Collects all thirty contexts, including the fourteen application-data paths 12, 13, 15, 19,
    // 20 and 22 to 30.
    List<XPathAndNamespaceContext>
           xpathsCompiled2 =
                             new ArrayList<XPathAndNamespaceContext>();
    // The adds alternate between the lists, second list first, so each list ends up in ascending
    // context order. A context that is in both lists is the same object in each.
    xpathsCompiled2.add(xpathAndNamespaceContext1);
    xpathsCompiled1.add(xpathAndNamespaceContext1);
    xpathsCompiled2.add(xpathAndNamespaceContext2);
    xpathsCompiled1.add(xpathAndNamespaceContext2);
    xpathsCompiled2.add(xpathAndNamespaceContext3);
    xpathsCompiled1.add(xpathAndNamespaceContext3);
    xpathsCompiled2.add(xpathAndNamespaceContext4);
    xpathsCompiled1.add(xpathAndNamespaceContext4);
    xpathsCompiled2.add(xpathAndNamespaceContext5);
    xpathsCompiled1.add(xpathAndNamespaceContext5);
    xpathsCompiled2.add(xpathAndNamespaceContext6);
    xpathsCompiled1.add(xpathAndNamespaceContext6);
    xpathsCompiled2.add(xpathAndNamespaceContext7);
    xpathsCompiled1.add(xpathAndNamespaceContext7);
    xpathsCompiled2.add(xpathAndNamespaceContext8);
    xpathsCompiled1.add(xpathAndNamespaceContext8);
    xpathsCompiled2.add(xpathAndNamespaceContext9);
    xpathsCompiled1.add(xpathAndNamespaceContext9);
    xpathsCompiled2.add(xpathAndNamespaceContext10);
    xpathsCompiled1.add(xpathAndNamespaceContext10);
    xpathsCompiled2.add(xpathAndNamespaceContext11);
    xpathsCompiled1.add(xpathAndNamespaceContext11);
    // Starting with context 12, application-data contexts go only into the second list. The first
    // list therefore skips 12, 13, 15, 19, 20 and every context from 22 to 30.
    xpathsCompiled2.add(xpathAndNamespaceContext12);
    xpathsCompiled2.add(xpathAndNamespaceContext13);
    xpathsCompiled2.add(xpathAndNamespaceContext14);
    // Context 14 goes into both lists again, because bpelId lies under wbi:eventPointData rather
    // than application data.
    xpathsCompiled1.add(xpathAndNamespaceContext14);
    xpathsCompiled2.add(xpathAndNamespaceContext15);
    xpathsCompiled2.add(xpathAndNamespaceContext16);
    xpathsCompiled1.add(xpathAndNamespaceContext16);
    xpathsCompiled2.add(xpathAndNamespaceContext17);
    xpathsCompiled1.add(xpathAndNamespaceContext17);
    xpathsCompiled2.add(xpathAndNamespaceContext18);
    xpathsCompiled1.add(xpathAndNamespaceContext18);
    xpathsCompiled2.add(xpathAndNamespaceContext19);
    xpathsCompiled2.add(xpathAndNamespaceContext20);
    xpathsCompiled2.add(xpathAndNamespaceContext21);
    // Context 21 is the last one added to the first list, which leaves that list with sixteen
    // entries.
    xpathsCompiled1.add(xpathAndNamespaceContext21);
    xpathsCompiled2.add(xpathAndNamespaceContext22);
    xpathsCompiled2.add(xpathAndNamespaceContext23);
    // The remaining adds, contexts 22 to 30, go only into the second list and bring it to thirty
    // entries.
    xpathsCompiled2.add(xpathAndNamespaceContext24);
    xpathsCompiled2.add(xpathAndNamespaceContext25);
    xpathsCompiled2.add(xpathAndNamespaceContext26);
    xpathsCompiled2.add(xpathAndNamespaceContext27);
    xpathsCompiled2.add(xpathAndNamespaceContext28);
    xpathsCompiled2.add(xpathAndNamespaceContext29);
    xpathsCompiled2.add(xpathAndNamespaceContext30);
    // The XPathCompiler constructor can throw, so it runs inside a try. If it fails,
    // xpathCompiler1 keeps its default null and the block goes on to build the second compiler.
    try {
      xpathCompiler1 = new XPathCompiler(xpathsCompiled1);
    }
    catch (Exception e) {
      // Joins each context's toString() followed by "; " so that the log line names the whole
      // group of paths that was being compiled.
      String
          allPaths =
                    "";
      for (XPathAndNamespaceContext
               xpathAndNC : xpathsCompiled1) {
        allPaths += xpathAndNC.toString() + "; ";
      }
      // Removes the trailing separator. With two contexts whose toString values are a and b,
      // allPaths is "a; b; " with length 6, and substring(0, 4) gives "a; b". This works because
      // the first list is not empty; on an empty list the end index would be -2 and substring
      // would throw.
      allPaths = allPaths.substring(0, allPaths.length() - 2);
      // The message is logged only when the logger accepts WsLevel.SEVERE. logp takes the source
      // class and method names explicitly, and the method name here is given as "static
      // initializer".
      if (LOGGER.isLoggable(WsLevel.SEVERE)) {
        LOGGER.logp(
                    WsLevel.SEVERE,
                    "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.moderator.ModeratorEventFilter",
                    "static initializer", "Error compiling XPaths "
                                                  + allPaths + ": "
                                                  + e.getLocalizedMessage());
      }
    }
    // This compiler is built in its own try after the first one. A failure on the first list does
    // not stop this build, so either compiler can end up null independently of the other.
    try {
      xpathCompiler2 = new XPathCompiler(xpathsCompiled2);
    }
    catch (Exception e) {
      String
          allPaths =
                    "";
      for (XPathAndNamespaceContext
               xpathAndNC : xpathsCompiled2) {
        allPaths += xpathAndNC.toString() + "; ";
      }
      // Same trimming as above. The second list always has thirty entries here, so the end index
      // is never negative.
      allPaths = allPaths.substring(0, allPaths.length() - 2);
      // This SEVERE record has the same form as the one for the first compiler, so the path list
      // it contains is what shows which compiler failed.
      if (LOGGER.isLoggable(WsLevel.SEVERE)) {
        LOGGER.logp(
                    WsLevel.SEVERE,
                    "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.moderator.ModeratorEventFilter",
                    "static initializer", "Error compiling XPaths "
                                                  + allPaths + ": "
                                                  + e.getLocalizedMessage());
      }
    }
  }
}
