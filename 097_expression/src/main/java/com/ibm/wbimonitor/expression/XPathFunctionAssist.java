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
 * This class provides mapping information and endpoint APIs that can be used to
 * help provide contextual information to WBM in order to augment the XPATH
 * Expression editor experience. In particular, the class provides the following
 * functions:

 * 1. Mapping between namespace URIs and prefixes. For example, if the
 * "http://www.w3.org/1999/XSL/Format" namespace URI is provided, then the
 * prefix "fo" may be defined to be associated with this namespace.
 * 
 * 2. Mapping between an XPath function and the Java class and namespaces that
 * provide the implementation for the function.
 * 
 * Normally, WBM's XPath Expression editor will use the "Built-in" function Java
 * classes provided by WBM in order to supply the list of built-in functions to
 * populate the editor. However, there may be other functions that the
 * Expression editor should be aware of, such as functions belonging to the
 * user. The information returned from this class "completes" the editor's
 * function knowledge.
 * 
 * The editor may examine the run-time environment of the expression execution
 * and compare that to the information returned from this class, discarding any
 * function descriptions not in the run-time environment.
 * 
 * 3. Asset descriptions of the functions.
 */

@SuppressWarnings("unchecked")
public class XPathFunctionAssist implements IXPathFunctionAssist {

   /**
    * Consult IXPathFunctionAssistUserFunctionsHelper for a complete description
    * of this method.
    * 
    * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssistUserFunctionsHelper#getNamespaceForPrefix()
    */
   public Map<String, URI> getNamespaceForPrefix() {
      // Keyed by prefix, so each prefix appears once, and a later put with the same prefix would
      // replace the earlier namespace. Several prefixes share one namespace here (for example bo1
      // and bo1_1), which is allowed in this direction. The HashMap gives no ordering, so the
      // order of the puts below carries no meaning.
      Map<String, URI> prefixToNamespace = new HashMap<String, URI>();
      URI namespace = null;
      // Each pair sits in its own try so that a literal the URI parser rejects drops only that
      // prefix. The rest of the map is still built and returned.
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
         prefixToNamespace.put("wbm", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/06/healthcare/payor/schema/PolicyDetails");
         prefixToNamespace.put("bo0", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://hippa.functions.com/parse271");
         prefixToNamespace.put("be", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/healthcare/payor/schema/BenefitEligibility");
         prefixToNamespace.put("bo1", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.webifysolutions.com/2006/01/prism-context");
         prefixToNamespace.put("bo2", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/EDIDebulking");
         prefixToNamespace.put("bo3", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/healthcare/payor/schema/BenefitEligibilityDetails");
         prefixToNamespace.put("bo4", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.w3.org/2005/xpath-functions");
         prefixToNamespace.put("fn", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/06/healthcare/payor/schema/Build271");
         prefixToNamespace.put("bo5", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.w3.org/2001/XMLSchema-datatypes");
         prefixToNamespace.put("xsd", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.webifysolutions.com/healthcare/common/edi/validation/report");
         prefixToNamespace.put("bo6", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.webifysolutions.com/healthcare/common/edi/validation/neutral/result");
         prefixToNamespace.put("bo7", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      // bo8 repeats the namespace of bo7. getPrefixesForNamespace lists both under that one URI,
      // so the two methods have to be edited together to remain inverses of each other.
      try {
         namespace = new URI("http://www.webifysolutions.com/healthcare/common/edi/validation/neutral/result");
         prefixToNamespace.put("bo8", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.webifysolutions.com/healthcare/common/extract/edi");
         prefixToNamespace.put("bo9", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/healthcare/payor/schema/Build270");
         prefixToNamespace.put("bo", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.w3.org/2001/XMLSchema-instance");
         prefixToNamespace.put("xsi", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad");
         prefixToNamespace.put("mad", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component");
         prefixToNamespace.put("sca", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0");
         prefixToNamespace.put("bpc", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm");
         prefixToNamespace.put("mm", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0");
         prefixToNamespace.put("htm", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
         prefixToNamespace.put("cbe", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://BenefitEligibilitySubmissionModule");
         prefixToNamespace.put("tns_1", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/healthcare/payor/schema/BenefitEligibility");
         prefixToNamespace.put("bo1_1", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.webifysolutions.com/healthcare/common/validation/edi");
         prefixToNamespace.put("bo2_1", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/healthcare/payor/schema/BenefitEligibilityDetails");
         prefixToNamespace.put("bo4_1", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://BESubmission");
         prefixToNamespace.put("tns", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/EDIBulking");
         prefixToNamespace.put("bo5_1", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.w3.org/2001/XMLSchema");
         prefixToNamespace.put("xs", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/06/healthcare/payor/schema/Build271");
         prefixToNamespace.put("bo6_1", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.webifysolutions.com/healthcare/common/edi/validation/report");
         prefixToNamespace.put("bo7_1", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://hippa.functions.com/parse270");
         prefixToNamespace.put("he", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1");
         prefixToNamespace.put("wbi", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/healthcare/payor/schema/Build270");
         prefixToNamespace.put("bo_1", namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      return prefixToNamespace;
   }

   /**
    * Consult IXPathFunctionAssistUserFunctionsHelper for a complete description
    * of this method.
    * 
    * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssistUserFunctionsHelper#getPrefixesForNamespace()
    */
   public Map<URI, Collection<String>> getPrefixesForNamespace() {
      // Keyed by namespace, so every prefix that shares a namespace has to be listed in one
      // Arrays.asList call. A second put for the same URI would replace the earlier list, not
      // merge with it.
      Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();
      URI namespace = null;
      try {
         namespace = new URI("http://hippa.functions.com/parse271");
         // Arrays.asList returns a fixed-size list, so callers that try to add or remove prefixes
         // get UnsupportedOperationException.
         namespaceToPrefix.put(namespace, Arrays.asList("be"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/healthcare/payor/schema/BenefitEligibilityDetails");
         // The two prefixes match the bo4 and bo4_1 entries of getNamespaceForPrefix, and the
         // other two-element lists below pair up the same way. For example, looking up this URI
         // yields [bo4, bo4_1], while each of those prefixes maps back to this single URI.
         namespaceToPrefix.put(namespace, Arrays.asList("bo4", "bo4_1"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm");
         namespaceToPrefix.put(namespace, Arrays.asList("mm"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1");
         namespaceToPrefix.put(namespace, Arrays.asList("wbi"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.webifysolutions.com/healthcare/common/edi/validation/report");
         namespaceToPrefix.put(namespace, Arrays.asList("bo6", "bo7_1"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.webifysolutions.com/2006/01/prism-context");
         namespaceToPrefix.put(namespace, Arrays.asList("bo2"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/healthcare/payor/schema/Build270");
         namespaceToPrefix.put(namespace, Arrays.asList("bo", "bo_1"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/06/healthcare/payor/schema/Build271");
         namespaceToPrefix.put(namespace, Arrays.asList("bo5", "bo6_1"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/healthcare/payor/schema/BenefitEligibility");
         namespaceToPrefix.put(namespace, Arrays.asList("bo1", "bo1_1"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component");
         namespaceToPrefix.put(namespace, Arrays.asList("sca"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
         namespaceToPrefix.put(namespace, Arrays.asList("wbm"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0");
         namespaceToPrefix.put(namespace, Arrays.asList("bpc"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad");
         namespaceToPrefix.put(namespace, Arrays.asList("mad"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://hippa.functions.com/parse270");
         namespaceToPrefix.put(namespace, Arrays.asList("he"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
         namespaceToPrefix.put(namespace, Arrays.asList("cbe"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://BenefitEligibilitySubmissionModule");
         namespaceToPrefix.put(namespace, Arrays.asList("tns_1"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://BESubmission");
         namespaceToPrefix.put(namespace, Arrays.asList("tns"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.webifysolutions.com/healthcare/common/extract/edi");
         namespaceToPrefix.put(namespace, Arrays.asList("bo9"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.w3.org/2001/XMLSchema-instance");
         namespaceToPrefix.put(namespace, Arrays.asList("xsi"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.w3.org/2005/xpath-functions");
         namespaceToPrefix.put(namespace, Arrays.asList("fn"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.webifysolutions.com/healthcare/common/edi/validation/neutral/result");
         namespaceToPrefix.put(namespace, Arrays.asList("bo7", "bo8"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.webifysolutions.com/healthcare/common/validation/edi");
         namespaceToPrefix.put(namespace, Arrays.asList("bo2_1"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/06/healthcare/payor/schema/PolicyDetails");
         namespaceToPrefix.put(namespace, Arrays.asList("bo0"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0");
         namespaceToPrefix.put(namespace, Arrays.asList("htm"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/EDIBulking");
         namespaceToPrefix.put(namespace, Arrays.asList("bo5_1"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/healthcare/payer/schema/EDIDebulking");
         namespaceToPrefix.put(namespace, Arrays.asList("bo3"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.w3.org/2001/XMLSchema");
         namespaceToPrefix.put(namespace, Arrays.asList("xs"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.w3.org/2001/XMLSchema-datatypes");
         namespaceToPrefix.put(namespace, Arrays.asList("xsd"));
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      // Every namespace in getNamespaceForPrefix should appear here exactly once, with every
      // prefix that maps to it there.
      return namespaceToPrefix;
   }

   /**
    * Consult IXPathFunctionAssistUserFunctionsHelper for a complete description
    * of this method.
    * 
    * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssistUserFunctionsHelper#getNamespacesForXPathFunctionGroup()
    */
   public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
      // Each group below gets a freshly created namespace set and required-classpath set. If one
      // set object were reused, all map values would be the same instance, and a change made
      // through one group would show in all of them.
      Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();
      Set<URI> namespaces;
      URI namespace;
      URL classpath;
      Set<URL> requiredClasspaths;
      XPathFunctionGroup group;

      /**
       * XPathFunctionGroup 1:
       */
      namespaces = new HashSet<URI>();
      namespace = null;
      try {
         namespace = new URI("http://hippa.functions.com/parse270");
         namespaces.add(namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      // classpath is reset to null before each attempt so that a malformed URL leaves null rather
      // than the previous group's URL. The group is still created and added with a null classpath.
      classpath = null;
      try {
         // Constructing a URL only parses the string and opens nothing, so a missing jar file does
         // not make this method fail.
         classpath = new URL("file:///userfunction5951882764025586991.jar");
      } catch (MalformedURLException murle) {
         // Leaves the classpath null if it occurs.
      }
      // This group needs no further classpath entries, and the empty set is passed as is.
      requiredClasspaths = new HashSet<URL>();

      group = new XPathFunctionGroup(classpath,
                                     "com.ibm.wbimonitor.sample.fabric.udf.Hipaa270Parse",
                                     requiredClasspaths);
      // The key is the group object built just above. If two XPathFunctionGroup keys compared
      // equal, the later put would replace the earlier entry, depending on that class's equals.
      xpathFunctionGroupToNamespaces.put(group, namespaces);

      /**
       * XPathFunctionGroup 2:
       */
      namespaces = new HashSet<URI>();
      namespace = null;
      try {
         namespace = new URI("http://hippa.functions.com/parse271");
         namespaces.add(namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      classpath = null;
      try {
         // Group 2 uses the same jar URL as group 1 and differs only in class name and namespace.
         classpath = new URL("file:///userfunction5951882764025586991.jar");
      } catch (MalformedURLException murle) {
         // Leaves the classpath null if it occurs.
      }
      requiredClasspaths = new HashSet<URL>();

      group = new XPathFunctionGroup(classpath,
                                     "com.ibm.wbimonitor.sample.fabric.udf.Hipaa271Parse",
                                     requiredClasspaths);
      xpathFunctionGroupToNamespaces.put(group, namespaces);

      /**
       * XPathFunctionGroup 3:
       */
      namespaces = new HashSet<URI>();
      namespace = null;
      try {
         namespace = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
         namespaces.add(namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      classpath = null;
      try {
         // For the built-in groups the URL uses the http scheme and ends with the class name. Like
         // the file URL, it is only parsed here and never opened.
         classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");
      } catch (MalformedURLException murle) {
         // Leaves the classpath null if it occurs.
      }
      requiredClasspaths = new HashSet<URL>();

      group = new XPathFunctionGroup(classpath,
                                     "com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions",
                                     requiredClasspaths);
      xpathFunctionGroupToNamespaces.put(group, namespaces);

      /**
       * XPathFunctionGroup 4:
       */
      namespaces = new HashSet<URI>();
      namespace = null;
      try {
         namespace = new URI("");
         namespaces.add(namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      // This group binds one class to three namespaces, so the set that getSignatures receives for
      // it holds all three.
      try {
         namespace = new URI("http://www.w3.org/2005/xpath-functions");
         namespaces.add(namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      try {
         namespace = new URI("http://www.w3.org/2001/XMLSchema");
         namespaces.add(namespace);
      } catch (URISyntaxException urie) {
         // Should only affect this particular prefix/uri pair if it occurs.
      }
      namespace = null;
      classpath = null;
      try {
         classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
      } catch (MalformedURLException murle) {
         // Leaves the classpath null if it occurs.
      }
      requiredClasspaths = new HashSet<URL>();

      group = new XPathFunctionGroup(classpath,
                                     "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators",
                                     requiredClasspaths);
      xpathFunctionGroupToNamespaces.put(group, namespaces);

      // The returned map has the shape that getSignatures(Map, Locale) expects, and that method
      // loads each group's class by name.
      return xpathFunctionGroupToNamespaces;
   }

   /**
    * Consult IXPathFunctionAssistUserFunctionsHelper for a complete description
    * of this method.
    * 
    * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssistUserFunctionsHelper#getSignatures()
    */
   public Set<XPathFunctionSignature> getSignatures(Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup,
                                                    Locale locale)
                                                                  throws XPathFunctionAssistException {
      // Assure that "locale" has a value:
      Locale realLocale;
      // A null locale falls back to the JVM default locale, so the descriptions returned depend on
      // the host's locale settings rather than failing.
      if (null == locale) {
         realLocale = Locale.getDefault();
      } else {
         realLocale = locale;
      }

      Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
      Class<Object> currentClass;

      // Iterate over the namespacesForXPathFunctionGroup map, using the class name
      // given for each key to load the class and asking XPathFunctionAssistUtil to get
      // the signatures using that class and the Set returned for that key:
      for (Map.Entry<XPathFunctionGroup, Set<URI>> classNameToNamespaceNames : namespacesForXPathFunctionGroup.entrySet()) {
         // The map argument must not be null, because entrySet on null throws NullPointerException
         // before any class is loaded. An empty map yields an empty set.
         XPathFunctionGroup xpathFunctionGroup = classNameToNamespaceNames.getKey();

         try {
            // Loading uses this class's own class loader with initialize set to true, so the
            // function class's static initializers run here. The group's classpath URL is not read
            // by this method, so the named class must already be visible to that loader. The
            // unchecked cast to Class<Object> is covered by the class-level suppression.
            currentClass = (Class<Object>) Class.forName(xpathFunctionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
         } catch (LinkageError le) {
            // A failing static initializer or a missing dependency shows up as a LinkageError, not
            // a ClassNotFoundException. Both are wrapped so callers only ever see
            // XPathFunctionAssistException. One failing group aborts the whole call, and
            // signatures already gathered from other groups are discarded.
            throw new XPathFunctionAssistException(le.getLocalizedMessage(), le);
         } catch (ClassNotFoundException cnfe) {
            throw new XPathFunctionAssistException(cnfe.getLocalizedMessage(), cnfe);
         }

         // The namespaces paired with this group in the caller's map are handed through unchanged.
         // The result for this class is only merged into the combined set after the duplicate
         // check below.
         Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass,
                                                                                           classNameToNamespaceNames.getValue(),
                                                                                           realLocale);
         for (XPathFunctionSignature newSignature : newSignatures) {
            // Each returned set cannot hold duplicates itself, so a clash found here always comes
            // from two different groups. Equality is whatever XPathFunctionSignature defines. The
            // caller's map decides the iteration order, so with a HashMap it is not fixed which
            // group's signature is added first and which one triggers the exception.
            if (signatures.contains(newSignature)) {
               throw new XPathFunctionAssistException("The signature " + newSignature.toString() + " is defined more than once.");
            }
            signatures.add(newSignature);
         }
      }

      // The returned set is a new HashSet created by this call, and its iteration order is
      // unspecified.
      return signatures;
   }

   /**
    * Consult IXPathFunctionAssistUserFunctionsHelper for a complete description
    * of this method.
    * 
    * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssistUserFunctionsHelper#getSignatures()
    */
   public Set<XPathFunctionSignature> getSignatures(XPathFunctionGroup functionGroup, Locale locale)
                                                                                                    throws XPathFunctionAssistException {
      // Assure that "locale" has a value:
      Locale realLocale;
      // Same fallback as the map overload: a null locale becomes the JVM default.
      if (null == locale) {
         realLocale = Locale.getDefault();
      } else {
         realLocale = locale;
      }

      try {
         // This overload passes null for the namespace set and does no duplicate check, so it
         // returns exactly what XPathFunctionAssistUtil produces for the one class. A null
         // functionGroup throws NullPointerException on the classname access before any loading.
         return XPathFunctionAssistUtil.getSignatures((Class<Object>) Class.forName(functionGroup.classname,
                                                                                   true,
                                                                                   XPathFunctionAssist.class.getClassLoader()),
                                                      null,
                                                      realLocale);
      } catch (LinkageError le) {
         throw new XPathFunctionAssistException(le.getLocalizedMessage(), le);
      } catch (ClassNotFoundException cnfe) {
         throw new XPathFunctionAssistException(cnfe.getLocalizedMessage(), cnfe);
      }
   }
}
