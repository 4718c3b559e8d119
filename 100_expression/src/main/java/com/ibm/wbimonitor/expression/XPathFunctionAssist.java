/*
 * Answers XPath expression lookups from fixed tables: a prefix-to-namespace map, its inverse, and
 * a map from function groups (a location URL plus a class name) to the namespaces their functions
 * belong to. Every table is rebuilt as a new HashMap on each call, so callers get independent
 * mutable copies and no state is kept between calls or instances. The signature methods take such
 * a group map, or a single group, and load each group's class by name through this class's own
 * class loader. They then hand the class to XPathFunctionAssistUtil for the requested locale, and
 * the map form rejects a signature that more than one group produces.
 */
package com.ibm.wbimonitor.expression;

import com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionGroup;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionSignature;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Supplies namespace prefixes, XPath function groups and the signatures of the functions
 * in those groups.
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {
  /**
   * Default constructor.
   */
  public XPathFunctionAssist() {
    super();
  }

  /**
   * Gets a map from prefix names to namespaces.  
   */
  public Map<String, URI> getNamespaceForPrefix() {
    // A new HashMap on every call, so iteration order is unspecified and a caller may change the
    // result without affecting later calls or other callers.
    Map<String, URI> prefixToNamespace = new HashMap<String, URI>();

    // Each entry has its own try, so a URISyntaxException drops only that one prefix; the empty
    // catch blocks mean a bad literal silently shrinks the map instead of failing the whole call.
    try {
      prefixToNamespace.put("hc837", new URI(
          "http://hipaa.functions.com/parse837"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "wbm",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo0",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/Build837Service"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace.put("bo1", new URI(
          "http://www.webifysolutions.com/healthcare/common/validation/edi"));
    } catch (URISyntaxException e) {
    }
    // bo2, bo5 and bo5_1 all bind the same namespace, so the forward map is many-to-one;
    // getPrefixesForNamespace lists all three under that single URI.
    try {
      prefixToNamespace
          .put(
              "bo2",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/ClaimCorrection"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo3",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/claimMgt/ClaimSubmission"));
    } catch (URISyntaxException e) {
    }
    // bo4 shares its namespace with bo6 and bo6_1, and bo3 shares its namespace with bo4_1. A
    // prefix added here for an existing namespace must also be appended to that namespace's list
    // in getPrefixesForNamespace, or the two maps stop being inverses.
    try {
      prefixToNamespace
          .put(
              "bo4",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/foundation/types"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo5",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/ClaimCorrection"));
    } catch (URISyntaxException e) {
    }
    // fn and xs resolve to namespaces that getNamespacesForXPathFunctionGroup assigns to the
    // XPathFunctionsAndOperators group, which links functions written with these prefixes to that
    // class.
    try {
      prefixToNamespace.put("fn", new URI(
          "http://www.w3.org/2005/xpath-functions"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo6",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/foundation/types"));
    } catch (URISyntaxException e) {
    }
    // xsd and xs are separate prefixes bound to different URIs; only the URI bound to xs appears
    // in a function group's namespace set.
    try {
      prefixToNamespace.put("xsd", new URI(
          "http://www.w3.org/2001/XMLSchema-datatypes"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo7",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/ProcessLOBClaim"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo8",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/Process"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo9",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/schema/planMgt/ValidatePlan"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/ClaimsRequest"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace.put("xsi", new URI(
          "http://www.w3.org/2001/XMLSchema-instance"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace.put("sca", new URI(
          "http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace.put("bpc", new URI(
          "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace.put("mm", new URI(
          "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "htm",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace.put("cbe", new URI(
          "http://www.ibm.com/AC/commonbaseevent1_0_1"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bfm",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo10",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/memberMgt/ValidateMember"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo11",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/Process__List"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo12",
              new URI(
                  "http://www.webifysolutions.com/healthcare/common/edi/validation/report"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo13",
              new URI(
                  "http://www.webifysolutions.com/healthcare/common/edi/validation/neutral/result"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo14",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/planMgt/RetrievePlan"));
    } catch (URISyntaxException e) {
    }
    try {
      prefixToNamespace
          .put(
              "bo15",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/ClaimResponse"));
    } catch (URISyntaxException e) {
    }
    // Suffixed prefixes are plain keys: bo2_1 maps to a different namespace than bo2, so the
    // suffix creates no link between the two.
    try {
      prefixToNamespace
          .put(
              "bo2_1",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/MatchProvider/MatchProviderRequest"));
    } catch (URISyntaxException e) {
    }
    
    try {
      prefixToNamespace.put("bo3_1", new URI(
          "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/MatchProvider/MatchProviderResponse"));
    } catch (URISyntaxException e) {
    }
    
    try {
      prefixToNamespace.put("tns", new URI(
              "http://RealTimeClaimAdjudication"));
    } catch (URISyntaxException e) {
    }
    
    // Second prefix for the namespace of bo3; the inverse map holds both under one key.
    try {
      prefixToNamespace
          .put(
              "bo4_1",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/claimMgt/ClaimSubmission"));
    } catch (URISyntaxException e) {
    }
    
    try {
      prefixToNamespace
          .put(
              "bo5_1",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/ClaimCorrection"));
    } catch (URISyntaxException e) {
    }
    
    try {
      prefixToNamespace
          .put(
              "bo6_1",
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/foundation/types"));
    } catch (URISyntaxException e) {
    }
    
    try {
      prefixToNamespace.put("xs", new URI(
          "http://www.w3.org/2001/XMLSchema"));
    } catch (URISyntaxException e) {
    }
    
    try {
      prefixToNamespace.put("wbi", new URI(
          "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
    } catch (URISyntaxException e) {
    }
    
    // Of the prefixes in this map, only fn, xs, wbm, hc835 and hc837 bind namespaces that also
    // appear in a function group's namespace set; the rest appear in no group.
    try {
      prefixToNamespace.put("hc835", new URI(
          "http://hipaa.functions.com/parse835"));
    } catch (URISyntaxException e) {
    }
    // Every prefix key above is distinct, so no put overwrites an earlier one and each successful
    // put leaves one entry.
    return prefixToNamespace;
  }

  /**
   * Gets a map from namespace URIs to prefixes (Collection<String>) in the namespace.
   */
  public Map<URI, Collection<String>> getPrefixesForNamespace() {
    // Inverse of getNamespaceForPrefix, keyed by URI. The key literals must spell the same URIs as
    // the forward map for a round trip to land on the same entry.
    Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();
    // Each value is a fixed-size list from Arrays.asList, so a caller that calls add or remove on
    // it gets UnsupportedOperationException. The empty catch again drops only the failing
    // namespace.
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/memberMgt/ValidateMember"),
              Arrays.asList(new String[] { "bo10" }));
    } catch (URISyntaxException e) {
    }
    
    try {
      namespaceToPrefix.put(new URI(
      "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/Process"),
      Arrays.asList(new String[] { "bo8" }));
    } catch (URISyntaxException e) {
    }
    
    try {
      namespaceToPrefix.put(new URI(
      "http://RealTimeClaimAdjudication"),
      Arrays.asList(new String[] { "tns" }));
    } catch (URISyntaxException e) {
    }

    try {
      namespaceToPrefix
      .put(
          new URI(
              "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/ProcessLOBClaim"),
          Arrays.asList(new String[] { "bo7" }));
    } catch (URISyntaxException e) {
    }

    try {
      namespaceToPrefix
      .put(
          new URI(
              "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"),
          Arrays.asList(new String[] { "mm" }));
    } catch (URISyntaxException e) {
    }
    
    try {
      namespaceToPrefix
      .put(
          new URI(
              "http://www.webifysolutions.com/healthcare/common/edi/validation/report"),
          Arrays.asList(new String[] { "bo12" }));
    } catch (URISyntaxException e) {
    }
    
    try {
      namespaceToPrefix
      .put(
          new URI(
              "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"),
          Arrays.asList(new String[] { "wbi" }));
    } catch (URISyntaxException e) {
    }

    // A multi-prefix list gathers every prefix the forward map binds to this URI; the order inside
    // the list is simply the array order.
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/claimMgt/ClaimSubmission"),
              Arrays.asList(new String[] { "bo3", "bo4_1" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/Build837Service"),
              Arrays.asList(new String[] { "bo0" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/schema/planMgt/ValidatePlan"),
              Arrays.asList(new String[] { "bo9" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix.put(new URI(
          "http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"),
          Arrays.asList(new String[] { "sca" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/ClaimResponse"),
              Arrays.asList(new String[] { "bo15" }));
    } catch (URISyntaxException e) {
    }
    // Worked check: the forward map sends bo2, bo5 and bo5_1 to this URI. Looking up the URI here
    // and then any listed prefix there returns the same URI.
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/ClaimCorrection"),
              Arrays.asList(new String[] { "bo2", "bo5_1", "bo5" }));
    } catch (URISyntaxException e) {
    }
    
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/MatchProvider/MatchProviderRequest"),
              Arrays.asList(new String[] { "bo2_1" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"),
              Arrays.asList(new String[] { "wbm" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix.put(new URI(
          "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"),
          Arrays.asList(new String[] { "bpc" }));
    } catch (URISyntaxException e) {
    }
    
    try {
      namespaceToPrefix.put(new URI(
          "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/Process__List"),
          Arrays.asList(new String[] { "bo11" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix.put(new URI(
          "http://hipaa.functions.com/parse837"),
          Arrays.asList(new String[] { "hc837" }));
    } catch (URISyntaxException e) {
    }
    // Same pattern for the namespace of bo4, bo6 and bo6_1. A namespace bound by several prefixes
    // needs one put with all of them, because a second put with the same URI key would replace the
    // first list.
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/foundation/types"),
              Arrays.asList(new String[] { "bo4", "bo6", "bo6_1" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix.put(new URI(
          "http://hipaa.functions.com/parse835"),
          Arrays.asList(new String[] { "hc835" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix.put(new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
          Arrays.asList(new String[] { "cbe" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0"),
              Arrays.asList(new String[] { "bfm" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix.put(
          new URI("http://www.w3.org/2001/XMLSchema-instance"), Arrays
              .asList(new String[] { "xsi" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/MatchProvider/MatchProviderResponse"),
              Arrays.asList(new String[] { "bo3_1" }));
    } catch (URISyntaxException e) {
    }
    
    try {
      namespaceToPrefix.put(
          new URI("http://www.w3.org/2005/xpath-functions"), Arrays
              .asList(new String[] { "fn" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.webifysolutions.com/healthcare/common/edi/validation/neutral/result"),
              Arrays.asList(new String[] { "bo13" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.webifysolutions.com/healthcare/common/validation/edi"),
              Arrays.asList(new String[] { "bo1" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/healthcare/ClaimsAdjudication/ClaimsRequest"),
              Arrays.asList(new String[] { "bo" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix.put(new URI(
          "http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"),
          Arrays.asList(new String[] { "htm" }));
    } catch (URISyntaxException e) {
    }
    
    try {
      namespaceToPrefix.put(
          new URI("http://www.w3.org/2001/XMLSchema"), Arrays
              .asList(new String[] { "xs" }));
    } catch (URISyntaxException e) {
    }
    
    try {
      namespaceToPrefix
          .put(
              new URI(
                  "http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/planMgt/RetrievePlan"),
              Arrays.asList(new String[] { "bo14" }));
    } catch (URISyntaxException e) {
    }
    try {
      namespaceToPrefix.put(
          new URI("http://www.w3.org/2001/XMLSchema-datatypes"), Arrays
              .asList(new String[] { "xsd" }));
    } catch (URISyntaxException e) {
    }

    // Because the result is a HashMap keyed by URI, the scattered order of the puts above has no
    // effect on the returned map.
    return namespaceToPrefix;
  }

  /**
   * Gets a map from groups, they correspond to Java classes, to namespace URIs (Set<URI>) containing functions in that class.
   */
  public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
    // Each brace block below builds one group and its namespace set in its own scope, so the same
    // local names can be reused without clashing.
    Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();
    {
      Set<URI> namespaces = new HashSet<URI>();
      try {
        // Each namespace is added in its own try, so one bad URI leaves the others in the set.
        namespaces.add(new URI(""));
      } catch (URISyntaxException e) {
      }
      try {
        namespaces.add(new URI("http://www.w3.org/2005/xpath-functions"));
      } catch (URISyntaxException e) {
      }
      try {
        namespaces.add(new URI("http://www.w3.org/2001/XMLSchema"));
      } catch (URISyntaxException e) {
      }

      // Starts as null and stays null if the URL literal is malformed; the group constructor then
      // receives null instead of a location.
      URL classpath = null;
      try {
        classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
      } catch (MalformedURLException e) {
      }

      // This group declares no further class path entries, so an empty set is passed.
      Set<URL> requiredClasspaths = new HashSet<URL>();
      
      // A group pairs a location URL with the fully qualified name of the class whose functions it
      // exposes; getSignatures later loads that class by this name alone.
      XPathFunctionGroup group = new XPathFunctionGroup(classpath,
          "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators",
          requiredClasspaths);

      // HashMap keys use XPathFunctionGroup's equals and hashCode, so a later group would replace
      // this entry only if those methods judge the two groups equal.
      xpathFunctionGroupToNamespaces.put(group, namespaces);
    }
    {
      // Second group: only the wbm namespace, served by the BuiltInFunctions class.
      Set<URI> namespaces = new HashSet<URI>();
      try {
        namespaces
            .add(new URI(
                "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
      } catch (URISyntaxException e) {
      }
      URL classpath = null;
      try {
        classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");
      } catch (MalformedURLException e) {
      }
      Set<URL> requiredClasspaths = new HashSet<URL>();
      

      XPathFunctionGroup group = new XPathFunctionGroup(classpath,
          "com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions",
          requiredClasspaths);

      xpathFunctionGroupToNamespaces.put(group, namespaces);
    }
    {
      // Third group: the namespace bound to hc835 in the prefix maps, served by the Hipaa835Parser
      // class.
      Set<URI> namespaces = new HashSet<URI>();
      try {
        namespaces
            .add(new URI(
                "http://hipaa.functions.com/parse835"));
      } catch (URISyntaxException e) {
      }
      URL classpath = null;
      try {
        // Same jar URL as the next group; the two groups differ only in class name and namespace
        // set.
        classpath = new URL("file:///userfunction3385989564721872846.jar");
      } catch (MalformedURLException e) {
      }
      Set<URL> requiredClasspaths = new HashSet<URL>();
      

      XPathFunctionGroup group = new XPathFunctionGroup(classpath,
          "com.ibm.websphere.icp.healthcare.udf.Hipaa835Parser",
          requiredClasspaths);

      xpathFunctionGroupToNamespaces.put(group, namespaces);
    }
    {
      // Fourth group: the namespace bound to hc837, served by the Hipaa837Parser class.
      Set<URI> namespaces = new HashSet<URI>();
      try {
        namespaces
            .add(new URI(
                "http://hipaa.functions.com/parse837"));
      } catch (URISyntaxException e) {
      }
      URL classpath = null;
      try {
        classpath = new URL("file:///userfunction3385989564721872846.jar");
      } catch (MalformedURLException e) {
      }
      Set<URL> requiredClasspaths = new HashSet<URL>();
      

      XPathFunctionGroup group = new XPathFunctionGroup(classpath,
          "com.ibm.websphere.icp.healthcare.udf.Hipaa837Parser",
          requiredClasspaths);

      xpathFunctionGroupToNamespaces.put(group, namespaces);
    }

    // Four groups in total, so passing this map to getSignatures(Map, Locale) loads four classes
    // and calls the utility four times.
    return xpathFunctionGroupToNamespaces;
  }

  /**
   * 
   * Gets the set of function signatures for the classes provided on the given locale.
   * 
   * @param namespacesForXPathFunctionGroup The map from function groups to the namespaces they support.
   * @param locale The locale to use, if null the default locale is used.  null is acceptable.
   * @return The set of function signatures for the classes provided on the given locale. May be
   *         empty but won't be null.
   * @throws XPathFunctionAssistException Thrown when there is an issue that stops the signatures
   *           from being extracted.
   */
  public Set<XPathFunctionSignature> getSignatures(
      Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup, Locale locale)
      throws XPathFunctionAssistException {
    // The null-locale case is resolved once, before the loop, so every group is processed under
    // the same locale.
    Locale realLocale = null;
    if (locale == null) {
      realLocale = Locale.getDefault();
    } else {
      realLocale = locale;
    }
    // Collects signatures across all groups and also serves as the duplicate detector in the loop
    // below.
    Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();

    for (Map.Entry<XPathFunctionGroup, Set<URI>> classNameToNamespaceNames : namespacesForXPathFunctionGroup
        .entrySet()) {
      XPathFunctionGroup xpathFunctionGroup = classNameToNamespaceNames.getKey();
      Class currentClass = null;
      try {
        // Loads and initializes the class by name through this class's loader. The group's URL and
        // required class paths are not used here, so the class must already be visible to that
        // loader.
        currentClass = Class.forName(xpathFunctionGroup.classname, true,
            XPathFunctionAssist.class.getClassLoader());
      } catch (LinkageError e) {
        // Both load failures are rethrown as XPathFunctionAssistException with the cause kept. One
        // group that cannot be loaded aborts the whole call, and no partial set is returned.
        throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
      } catch (ClassNotFoundException e) {
        throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
      }
      // Extraction is delegated entirely; this method supplies only the loaded class, this group's
      // namespace set and the resolved locale.
      Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil
          .getSignatures(currentClass, classNameToNamespaceNames.getValue(),
              realLocale);
      for (XPathFunctionSignature newSignature : newSignatures) {
        // The test uses HashSet.contains, and so the signature's equals and hashCode. If two
        // groups yield equal signatures, whichever is reached second throws. Since HashMap
        // iteration order is unspecified, which group comes second is not fixed, but the call
        // fails either way.
        if (signatures.contains(newSignature)) {
          throw new XPathFunctionAssistException("The signature "+newSignature.toString()+" is defined more than once.");
        } else {
          signatures.add(newSignature);
        }
      }
    }
    // Empty when the map is empty or no group yields any signature; otherwise it holds each
    // group's signatures with none repeated.
    return signatures;
  }

  /**
   * Gets the function signatures of a single group on the given locale, not restricted to any namespace.
   */
  public Set<XPathFunctionSignature> getSignatures(
      XPathFunctionGroup functionGroup, Locale locale)
      throws XPathFunctionAssistException {
    // Same null-to-default locale rule as the map-based overload.
    Locale realLocale = null;
    if (locale == null) {
      realLocale = Locale.getDefault();
    } else {
      realLocale = locale;
    }
    Class currentClass;
    try {
      // Loading and extraction share one try, so only LinkageError and ClassNotFoundException are
      // wrapped; anything else the utility throws propagates unchanged.
      currentClass = Class.forName(functionGroup.classname, true,
          XPathFunctionAssist.class.getClassLoader());
      // Passes null in place of a namespace set. There is no duplicate check here, and the
      // utility's set is returned as it comes.
      return XPathFunctionAssistUtil.getSignatures(currentClass, null,
          realLocale);
    } catch (LinkageError e) {
      throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
    } catch (ClassNotFoundException e) {
      throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
    }
  }
}
