/*
 * Supplies a fixed expression-assist configuration: two lookup tables between namespace prefixes
 * and namespace URIs, a table from function groups to the namespaces their functions live in, and
 * signature discovery for those groups. The three table builders take no input and each call
 * builds fresh maps from literals, so callers may change the result without affecting later calls.
 * Signature discovery is meant to take the output of getNamespacesForXPathFunctionGroup, load each
 * group's class by name and gather its signatures through XPathFunctionAssistUtil. No fields are
 * kept, so nothing is shared between calls and the methods can be called in any order.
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
 * Stateless implementation of IXPathFunctionAssist; all data comes from literals in the method
 * bodies, so adding a prefix, namespace or function group means editing the matching method here.
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {

	/**
	 * Returns a new HashMap from each prefix to its namespace; several prefixes map to the same
	 * namespace (bo6, bo7, bo9 and bo7_1 all share one), so a namespace cannot be recovered by
	 * value lookup alone and getPrefixesForNamespace holds the reverse view.
	 */
	public Map<String, URI> getNamespaceForPrefix() {
		Map<String,URI> prefixToNamespace = new HashMap<String,URI>();
		 // Each entry has its own try block, so if one literal fails URI parsing only that prefix
		 // is missing and the entries after it are still added.
		 try {
			prefixToNamespace.put("wbm", new URI ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo0", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ProductDataMessage"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo1", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/UserInformation"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo2", new URI ("urn:omg.org/plm20/informational/model"));
		} catch (URISyntaxException e) {
		}
		 // bo3 repeats the namespace of bo2; both keys are kept because keys, not values, must be
		 // unique in this map.
		 try {
			prefixToNamespace.put("bo3", new URI ("urn:omg.org/plm20/informational/model"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo4", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/TechnicalSolutionDetails"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("fn", new URI ("http://www.w3.org/2005/xpath-functions"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo5", new URI ("urn:omg.org/plm20/computational/core"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("xsd", new URI ("http://www.w3.org/2001/XMLSchema-datatypes"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo6", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/Parameter"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo7", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/Parameter"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo8", new URI ("urn:omg.org/plm20/computational/core"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo9", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/Parameter"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/PlmContainerMessage"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("xsi", new URI ("http://www.w3.org/2001/XMLSchema-instance"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("mad", new URI ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("sca", new URI ("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo_10", new URI ("urn:omg.org/plm20/services/parameter"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bpc", new URI ("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("id", new URI ("http://id.finder.functions.ibm.com/expression"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("mm", new URI ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("htm", new URI ("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("st", new URI ("http://status.finder.functions.ibm.com/expression"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("cbe", new URI ("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bfm", new URI ("http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("tns_1", new URI ("http://SendProductDataModule"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo0_1", new URI ("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/12/plm/PLMContainerMessage"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo1_1", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ProductDataMessage"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo2_1", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ProductTree"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo3_1", new URI ("urn:omg.org/plm20/informational/model"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo4_1", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/Options"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("tns", new URI ("http://ProductDataExchangeModule"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo5_1", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/TechnicalSolutionDetails"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo6_1", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/PDXAdditionalInfo"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("xs", new URI ("http://www.w3.org/2001/XMLSchema"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo7_1", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/Parameter"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo8_1", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/Options"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo9_1", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ComparePlmContainers"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("wbi", new URI ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (URISyntaxException e) {
		}
		 try {
			prefixToNamespace.put("bo_1", new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ExtractEntitiesFromPlmContainerMessage"));
		} catch (URISyntaxException e) {
		}
		// The map holds 40 prefixes with no repeated key, so no put replaces an earlier one;
		// iteration order is that of HashMap and carries no meaning.
		return prefixToNamespace;
	}

	/**
	 * Reverse of getNamespaceForPrefix: each namespace maps to every prefix bound to it there, and
	 * each of the 40 prefixes appears in exactly one list, so changes to one method must be
	 * mirrored in the other to keep them consistent.
	 */
	public Map<URI, Collection<String>> getPrefixesForNamespace() {
		// Values come from Arrays.asList, which are fixed-size lists; a caller that tries to add
		// or remove prefixes from one gets an UnsupportedOperationException, while replacing a
		// list via put works.
		Map<URI,Collection<String>> namespaceToPrefix = new HashMap<URI,Collection<String>>();
		 try {
			// Lists with more than one element record shared namespaces, for example bo0 and bo1_1
			// both resolve to this ProductDataMessage namespace in getNamespaceForPrefix.
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ProductDataMessage"), Arrays.asList("bo0", "bo1_1"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"), Arrays.asList("mm"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"), Arrays.asList("wbi"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/UserInformation"), Arrays.asList("bo1"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/12/plm/PLMContainerMessage"), Arrays.asList("bo0_1"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/PDXAdditionalInfo"), Arrays.asList("bo6_1"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ComparePlmContainers"), Arrays.asList("bo9_1"));
		} catch (URISyntaxException e) {
		}
		 try {
			// Three prefixes share this namespace, matching the bo2, bo3 and bo3_1 entries of the
			// forward map.
			namespaceToPrefix.put(new URI ("urn:omg.org/plm20/informational/model"), Arrays.asList("bo2", "bo3", "bo3_1"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"), Arrays.asList("sca"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/PlmContainerMessage"), Arrays.asList("bo"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://ProductDataExchangeModule"), Arrays.asList("tns"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"), Arrays.asList("wbm"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("urn:omg.org/plm20/computational/core"), Arrays.asList("bo5", "bo8"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"), Arrays.asList("bpc"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad"), Arrays.asList("mad"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/TechnicalSolutionDetails"), Arrays.asList("bo5_1", "bo4"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://id.finder.functions.ibm.com/expression"), Arrays.asList("id"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ExtractEntitiesFromPlmContainerMessage"), Arrays.asList("bo_1"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/AC/commonbaseevent1_0_1"), Arrays.asList("cbe"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://SendProductDataModule"), Arrays.asList("tns_1"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/Options"), Arrays.asList("bo8_1", "bo4_1"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://status.finder.functions.ibm.com/expression"), Arrays.asList("st"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0"), Arrays.asList("bfm"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.w3.org/2001/XMLSchema-instance"), Arrays.asList("xsi"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.w3.org/2005/xpath-functions"), Arrays.asList("fn"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("urn:omg.org/plm20/services/parameter"), Arrays.asList("bo_10"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"), Arrays.asList("htm"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/ProductTree"), Arrays.asList("bo2_1"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.w3.org/2001/XMLSchema"), Arrays.asList("xs"));
		} catch (URISyntaxException e) {
		}
		 try {
			namespaceToPrefix.put(new URI ("http://www.w3.org/2001/XMLSchema-datatypes"), Arrays.asList("xsd"));
		} catch (URISyntaxException e) {
		}
		 try {
			// Largest group: four prefixes, matching bo6, bo7, bo9 and bo7_1 in
			// getNamespaceForPrefix.
			namespaceToPrefix.put(new URI ("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/Parameter"), Arrays.asList("bo6", "bo7", "bo9", "bo7_1"));
		} catch (URISyntaxException e) {
		}
		// Namespace keys are URI objects, so lookups compare by URI equality rather than by the
		// raw string.
		return namespaceToPrefix;
	}

	/**
	 * Builds six function groups, each pairing a class name and a classpath URL with the set of
	 * namespaces its functions are exposed under; the result is the expected input of the
	 * map-based getSignatures overload.
	 */
	public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
		Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();

		// These four locals are reused for every group, so each block must assign fresh objects
		// before putting them in the map.
		Set<URI> namespaces;
		URL classpath;
		Set<URL> requiredClasspaths;
		XPathFunctionGroup group;

		// A new set is created per group because the map keeps a reference; reusing one set would
		// make every group share and grow the same namespace collection.
		namespaces = new HashSet<URI>();
		try {
			namespaces.add(new URI (""));
		} catch (URISyntaxException e) {
		}
		try {
			namespaces.add(new URI ("http://www.w3.org/2005/xpath-functions"));
		} catch (URISyntaxException e) {
		}
		try {
			namespaces.add(new URI ("http://www.w3.org/2001/XMLSchema"));
		} catch (URISyntaxException e) {
		}
		// Reset to null before each attempt so that if the URL literal is malformed the group gets
		// a null classpath instead of the previous group's URL.
		classpath = null;
		try {
			classpath = new URL ("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
		} catch (MalformedURLException e) {
		}
		// No group declares extra required classpaths; each gets its own empty, mutable set.
		requiredClasspaths = new HashSet<URL>();
		// The group carries the class name that getSignatures later passes to Class.forName, so
		// the name must be a fully qualified class reachable from this class's loader.
		group = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators", requiredClasspaths);
		// Groups are map keys, so how duplicates collapse depends on XPathFunctionGroup equality,
		// which is defined outside this class.
		xpathFunctionGroupToNamespaces.put(group, namespaces);

		namespaces = new HashSet<URI>();
		try {
			namespaces.add(new URI ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
		} catch (URISyntaxException e) {
		}
		classpath = null;
		try {
			classpath = new URL ("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");
		} catch (MalformedURLException e) {
		}
		requiredClasspaths = new HashSet<URL>();
		group = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions", requiredClasspaths);
		xpathFunctionGroupToNamespaces.put(group, namespaces);

		// The remaining four groups all point at the same jar URL but name different classes, each
		// under its own single namespace.
		namespaces = new HashSet<URI>();
		try {
			namespaces.add(new URI ("http://track.duration.functions.ibm.com/expression"));
		} catch (URISyntaxException e) {
		}
		classpath = null;
		try {
			classpath = new URL ("file:///userfunction5178554905301905848.jar");
		} catch (MalformedURLException e) {
		}
		requiredClasspaths = new HashSet<URL>();
		group = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.sample.fabric.udf.TrackDecider", requiredClasspaths);
		xpathFunctionGroupToNamespaces.put(group, namespaces);

		namespaces = new HashSet<URI>();
		try {
			namespaces.add(new URI ("http://duration.functions.ibm.com/expression"));
		} catch (URISyntaxException e) {
		}
		classpath = null;
		try {
			classpath = new URL ("file:///userfunction5178554905301905848.jar");
		} catch (MalformedURLException e) {
		}
		requiredClasspaths = new HashSet<URL>();
		group = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.sample.fabric.udf.DurationCalculator", requiredClasspaths);
		xpathFunctionGroupToNamespaces.put(group, namespaces);

		namespaces = new HashSet<URI>();
		try {
			namespaces.add(new URI ("http://string.to.decimal.functions.ibm.com/expression"));
		} catch (URISyntaxException e) {
		}
		classpath = null;
		try {
			classpath = new URL ("file:///userfunction5178554905301905848.jar");
		} catch (MalformedURLException e) {
		}
		requiredClasspaths = new HashSet<URL>();
		group = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.sample.fabric.udf.CostMonitor", requiredClasspaths);
		xpathFunctionGroupToNamespaces.put(group, namespaces);

		namespaces = new HashSet<URI>();
		try {
			namespaces.add(new URI ("http://id.finder.functions.ibm.com/expression"));
		} catch (URISyntaxException e) {
		}
		classpath = null;
		try {
			classpath = new URL ("file:///userfunction5178554905301905848.jar");
		} catch (MalformedURLException e) {
		}
		requiredClasspaths = new HashSet<URL>();
		group = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.sample.fabric.udf.IdFinder", requiredClasspaths);
		xpathFunctionGroupToNamespaces.put(group, namespaces);

		// Returns the six entries; as with the prefix maps, HashMap order carries no meaning, and
		// that order later decides the order in which getSignatures loads classes.
		return xpathFunctionGroupToNamespaces;
	}

	/**
	 * Collects signatures across all groups in the given map and fails on the first signature seen
	 * twice; no partial result is returned on failure.
	 */
	public Set<XPathFunctionSignature> getSignatures(Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup, Locale locale) throws XPathFunctionAssistException {
		Locale realLocale;
		// A null locale falls back to the JVM default, so callers need not supply one.
		if(locale==null){
			realLocale = Locale.getDefault();
		}else{
			realLocale = locale;
		}

		// Accumulates across groups; because groups are visited in map order, which of two
		// clashing signatures is reported depends on that order.
		Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();

		// Only the key's class name and the entry's namespace set are used below; the group's
		// classpath URL plays no part in loading.
		for(Map.Entry<XPathFunctionGroup, Set<URI>> classNameToNamespaceNames : namespacesForXPathFunctionGroup.entrySet()){
			XPathFunctionGroup xpathFunctionGroup = classNameToNamespaceNames.getKey();

			Class currentClass;
			try {
				// Loads with initialization through this class's own class loader, so static
				// initializers of the function class run here; a failing initializer raises
				// ExceptionInInitializerError, a LinkageError, which is wrapped below.
				currentClass = Class.forName(xpathFunctionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
			} catch (LinkageError e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			} catch (ClassNotFoundException e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			}

			// Signatures are produced for the group's namespaces; for example the BuiltInFunctions
			// group is processed with its one functions namespace from
			// getNamespacesForXPathFunctionGroup.
			Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass, classNameToNamespaceNames.getValue(), realLocale);

			for(XPathFunctionSignature newSignature : newSignatures){
				// Detection relies on XPathFunctionSignature equality; a signature produced by two
				// groups, or appearing earlier in this loop, stops the whole call.
				if(signatures.contains(newSignature)){
					throw new XPathFunctionAssistException("The signature " + newSignature.toString() + " is defined more than once.");
				}

				// Added only after the duplicate check, so the set never receives a clashing entry
				// before the exception is thrown.
				signatures.add(newSignature);
			}
		}

		// Holds the union of all groups' signatures; an empty input map yields an empty set.
		return signatures;
	}

	/**
	 * Single-group variant: loads the group's class the same way but passes no namespace set to
	 * the helper and skips the duplicate check across groups.
	 */
	public Set<XPathFunctionSignature> getSignatures(XPathFunctionGroup functionGroup, Locale locale) throws XPathFunctionAssistException {
		Locale realLocale;
		if(locale==null){
			realLocale = Locale.getDefault();
		}else{
			realLocale = locale;
		}

		Class currentClass;
		try {
			// Same loading rule as the map overload: class name only, this class's loader, with
			// static initialization.
			currentClass = Class.forName(functionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
			// Returning inside the try means only LinkageError and ClassNotFoundException are
			// translated; any other exception from the helper propagates unchanged.
			return XPathFunctionAssistUtil.getSignatures(currentClass, null, realLocale);
		} catch (LinkageError e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		} catch (ClassNotFoundException e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		}
	}
}
