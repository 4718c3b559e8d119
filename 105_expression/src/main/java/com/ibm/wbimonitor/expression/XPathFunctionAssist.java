/*
 * Supplies expression tooling with fixed namespace data and with the XPath function signatures
 * that can be called. Two hard-coded tables map prefixes to namespace URIs and namespace URIs back
 * to their prefixes, and a third ties two function-group classes to the namespaces their functions
 * belong to. getSignatures takes such a group-to-namespace map and loads each group's class by
 * name through this class's own loader. It asks XPathFunctionAssistUtil for that class's
 * signatures in the requested locale, merges them and rejects a signature offered by two groups.
 * No fields are kept, so each call builds fresh collections and calls may come in any order.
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
 * Implements IXPathFunctionAssist without state: every table is rebuilt on each call, so changing
 * a returned map never affects what a later call returns.
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {

	/**
	 * Returns a new mutable HashMap from prefix to namespace URI. Each put sits in its own try
	 * block, so if a literal failed to parse, only that prefix would be left out and the method
	 * would still return the rest.
	 */
	public Map<String, URI> getNamespaceForPrefix() {
		// Keys are unique but values are not. For example, bo11, bo13 and bo13_1 all map to the
		// customer_order v3_0 URI, so inverting this map by value would lose prefixes;
		// getPrefixesForNamespace keeps them as a list instead.
		Map<String, URI> prefixToNamespace = new HashMap<String, URI>();
		try {
			// The order of these puts does not matter, because HashMap keeps no insertion order
			// and no prefix is put twice. Putting an existing prefix again would replace its
			// earlier URI.
			prefixToNamespace.put("wbm", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo0", new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/usecase/schema/OrderFeasibilityMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo1", new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/assurance/schema/StandardCommunicationMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo2", new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/inventory/schema/ResourceOrderMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo3", new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/inventory/schema/CustomerMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo4", new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/ProductOrderMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("fn", new URI("http://www.w3.org/2005/xpath-functions"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo5", new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/OrderDecompositionMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("xsd", new URI("http://www.w3.org/2001/XMLSchema-datatypes"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo6", new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/CustomerOrderMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("bo7", new URI("http://www.ibm.com/telecom/inventory/schema/customer/v3_0"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("bo8", new URI("http://www.ibm.com/telecom/fulfillment/schema/service_order/v3_0"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("bo9", new URI("http://www.ibm.com/telecom/fulfillment/schema/resource_order/v3_0"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo", new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/ServiceOrderMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("mad", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("sca", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (URISyntaxException e) {}
		try {
			// A _1 suffix is no guide to the namespace: bo11_1 names a 2009/06 ServiceOrderMessage
			// URI, while bo11 further down names the customer_order v3_0 URI.
			prefixToNamespace
					.put("bo11_1",
							new URI(
									"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/fulfillment/schema/ServiceOrderMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("mm", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("bo12_1",
					new URI("http://www.ibm.com/telecom/common/schema/urban_property_address/v1_0"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("bo13_1", new URI("http://www.ibm.com/telecom/fulfillment/schema/customer_order/v3_0"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("bo14_1",
					new URI("http://www.ibm.com/telecom/assurance/schema/standard_communication/v1_0"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("tns_1", new URI("http://CheckOrderFeasibilityModule"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("bo10", new URI("http://www.ibm.com/telecom/fulfillment/schema/product_order/v3_0"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("bo11", new URI("http://www.ibm.com/telecom/fulfillment/schema/customer_order/v3_0"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("bo12", new URI("http://www.ibm.com/telecom/common/schema/urban_property_address/v3_0"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("bo13", new URI("http://www.ibm.com/telecom/fulfillment/schema/customer_order/v3_0"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo14", new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/usecase/schema/OrderFeasibility"));
		} catch (URISyntaxException e) {}
		try {
			// bo15 repeats bo14's URI exactly, so both prefixes resolve to one namespace; that
			// namespace is therefore listed with two prefixes in getPrefixesForNamespace.
			prefixToNamespace
					.put("bo15", new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/usecase/schema/OrderFeasibility"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo0_1",
							new URI(
									"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/inventory/schema/ResourceOrderMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo1_1",
							new URI(
									"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/inventory/schema/CustomerMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo2_1",
							new URI(
									"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/fulfillment/schema/ProductOrderMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo3_1",
							new URI(
									"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/fulfillment/schema/CustomerOrderMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo4_1",
							new URI(
									"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/fulfillment/schema/OrderDecompositionMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("tns", new URI("http://OrderFeasibilityModule"));
		} catch (URISyntaxException e) {}
		try {
			// Same URI as bo6 above, which makes the 2009/12 CustomerOrderMessage namespace
			// another one reached through two prefixes.
			prefixToNamespace
					.put("bo5_1",
							new URI(
									"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/CustomerOrderMessage"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("xs", new URI("http://www.w3.org/2001/XMLSchema"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("bo7_1", new URI("http://www.ibm.com/telecom/inventory/schema/customer/v1_0"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (URISyntaxException e) {}
		try {
			prefixToNamespace
					.put("bo_1",
							new URI(
									"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/assurance/schema/StandardCommunicationMessage"));
		} catch (URISyntaxException e) {}

		// The map itself is handed over, not a copy, but because it is created per call the caller
		// may modify it.
		return prefixToNamespace;
	}

	/**
	 * Holds the same prefix and namespace pairs as getNamespaceForPrefix, written out again keyed
	 * by namespace. A prefix added to only one of the two methods would make the two lookups
	 * disagree.
	 */
	public Map<URI, Collection<String>> getPrefixesForNamespace() {
		// URI keys are matched with URI.equals, so a lookup must use a URI whose components match.
		// For example, a trailing slash on the path makes a different key.
		Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();
		try {
			// Each value is a fixed-size list from Arrays.asList: elements can be read or set, but
			// add or remove throws UnsupportedOperationException. This namespace lists bo13_1,
			// bo11 and bo13, the three prefixes that map to it in getNamespaceForPrefix.
			namespaceToPrefix.put(new URI("http://www.ibm.com/telecom/fulfillment/schema/customer_order/v3_0"),
					Arrays.<String> asList("bo13_1", "bo11", "bo13"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"),
					Arrays.<String> asList("mm"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/assurance/schema/StandardCommunicationMessage"),
					Arrays.<String> asList("bo_1"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"),
					Arrays.<String> asList("wbi"));
		} catch (URISyntaxException e) {}
		try {
			// bo5_1 and bo6 both carry this namespace. The list order follows the asList
			// arguments, not the order the prefixes appear in the other method.
			namespaceToPrefix
					.put(new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/CustomerOrderMessage"),
							Arrays.<String> asList("bo5_1", "bo6"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/fulfillment/schema/ServiceOrderMessage"),
					Arrays.<String> asList("bo11_1"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix
					.put(new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/fulfillment/schema/OrderDecompositionMessage"),
							Arrays.<String> asList("bo4_1"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/inventory/schema/CustomerMessage"),
					Arrays.<String> asList("bo1_1"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/ServiceOrderMessage"),
					Arrays.<String> asList("bo"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/fulfillment/schema/ProductOrderMessage"),
					Arrays.<String> asList("bo2_1"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix
					.put(new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/OrderDecompositionMessage"),
							Arrays.<String> asList("bo5"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/inventory/schema/CustomerMessage"),
					Arrays.<String> asList("bo3"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"),
					Arrays.<String> asList("sca"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/ProductOrderMessage"),
					Arrays.<String> asList("bo4"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"),
					Arrays.<String> asList("wbm"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix
					.put(new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/inventory/schema/ResourceOrderMessage"),
							Arrays.<String> asList("bo2"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/usecase/schema/OrderFeasibilityMessage"),
					Arrays.<String> asList("bo0"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://OrderFeasibilityModule"), Arrays.<String> asList("tns"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"),
					Arrays.<String> asList("bpc"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/assurance/schema/StandardCommunicationMessage"),
					Arrays.<String> asList("bo1"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad"),
					Arrays.<String> asList("mad"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/telecom/common/schema/urban_property_address/v3_0"),
					Arrays.<String> asList("bo12"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/telecom/fulfillment/schema/product_order/v3_0"),
					Arrays.<String> asList("bo10"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
					Arrays.<String> asList("cbe"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/telecom/common/schema/urban_property_address/v1_0"),
					Arrays.<String> asList("bo12_1"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix
					.put(new URI(
							"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/fulfillment/schema/CustomerOrderMessage"),
							Arrays.<String> asList("bo3_1"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/telecom/fulfillment/schema/service_order/v3_0"),
					Arrays.<String> asList("bo8"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-instance"), Arrays.<String> asList("xsi"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/telecom/inventory/schema/customer/v3_0"),
					Arrays.<String> asList("bo7"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/telecom/fulfillment/schema/resource_order/v3_0"),
					Arrays.<String> asList("bo9"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://CheckOrderFeasibilityModule"), Arrays.<String> asList("tns_1"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2005/xpath-functions"), Arrays.<String> asList("fn"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/telecom/inventory/schema/customer/v1_0"),
					Arrays.<String> asList("bo7_1"));
		} catch (URISyntaxException e) {}
		try {
			// bo14 and bo15 both name OrderFeasibility. This is the third namespace in this method
			// with more than one prefix, after customer_order v3_0 and the 2009/12
			// CustomerOrderMessage.
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/usecase/schema/OrderFeasibility"),
					Arrays.<String> asList("bo14", "bo15"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"),
					Arrays.<String> asList("htm"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/telecom/assurance/schema/standard_communication/v1_0"),
					Arrays.<String> asList("bo14_1"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema"), Arrays.<String> asList("xs"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2009/06/telecom/operations/inventory/schema/ResourceOrderMessage"),
					Arrays.<String> asList("bo0_1"));
		} catch (URISyntaxException e) {}
		try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-datatypes"), Arrays.<String> asList("xsd"));
		} catch (URISyntaxException e) {}

		// A new HashMap per call, so the caller owns it.
		return namespaceToPrefix;
	}

	/**
	 * Builds the group-to-namespace map that getSignatures(Map, Locale) consumes. One group is for
	 * the class XPathFunctionsAndOperators with three namespace entries, and the other is for
	 * BuiltInFunctions with the single wbm functions namespace.
	 */
	public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
		Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();
		// A HashSet, so order is not kept and adding the same URI twice leaves a single entry.
		Set<URI> namespaces = new HashSet<URI>();
		try {
			namespaces.add(new URI(""));
		} catch (URISyntaxException e) {}
		try {
			namespaces.add(new URI("http://www.w3.org/2005/xpath-functions"));
		} catch (URISyntaxException e) {}
		try {
			namespaces.add(new URI("http://www.w3.org/2001/XMLSchema"));
		} catch (URISyntaxException e) {}
		// Starts as null, so a malformed URL literal would still give a group, built with a null
		// location, instead of failing the method. The URL is only stored here, never opened.
		URL classpath = null;
		try {
			classpath = new URL(
					"http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
		} catch (MalformedURLException e) {}
		// Left empty: this group declares no further class locations that it depends on.
		Set<URL> requiredClasspaths = new HashSet<URL>();
		// The class name stored here is what getSignatures later passes to Class.forName, so it
		// must name a class reachable from this class's loader.
		XPathFunctionGroup group = new XPathFunctionGroup(classpath,
				"com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators", requiredClasspaths);
		// Both groups share one HashMap, so they must not be equal under XPathFunctionGroup's
		// equals; otherwise the second put would replace this entry.
		xpathFunctionGroupToNamespaces.put(group, namespaces);
		// The built-in group gets only the wbm functions namespace, the same URI that
		// getNamespaceForPrefix binds to the wbm prefix.
		Set<URI> builtInNamespaces = new HashSet<URI>();
		try {
			builtInNamespaces.add(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
		} catch (URISyntaxException e) {}
		URL builtInClasspath = null;
		try {
			builtInClasspath = new URL(
					"http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");
		} catch (MalformedURLException e) {}
		// Empty for the same reason as requiredClasspaths: no extra class locations are declared.
		Set<URL> builtInRequiredClasspaths = new HashSet<URL>();
		XPathFunctionGroup builtInGroup = new XPathFunctionGroup(builtInClasspath,
				"com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions", builtInRequiredClasspaths);
		xpathFunctionGroupToNamespaces.put(builtInGroup, builtInNamespaces);

		// Holds two entries when the two groups are distinct keys, and is new on each call.
		return xpathFunctionGroupToNamespaces;
	}

	/**
	 * Merges the signatures of every group in the map. For each entry it loads and initialises the
	 * group's class, then passes the class, the entry's namespace set and the locale to
	 * XPathFunctionAssistUtil.getSignatures. A null map throws NullPointerException, and an empty
	 * map returns an empty set. The first load failure or repeated signature aborts the call, and
	 * nothing gathered before it is returned.
	 */
	public Set<XPathFunctionSignature> getSignatures(Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup,
			Locale locale) throws XPathFunctionAssistException {
		// A null locale falls back to the JVM default, for example en_US on a machine set that
		// way, and that one locale is used for every group.
		Locale realLocale;
		if (null == locale) {
			realLocale = Locale.getDefault();
		} else {
			realLocale = locale;
		}
	
		// Accumulates across all groups. Membership rests on XPathFunctionSignature's equals and
		// hashCode.
		Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
	
		for (Map.Entry<XPathFunctionGroup, Set<URI>> entry : namespacesForXPathFunctionGroup.entrySet()) {
	
			XPathFunctionGroup xpathFunctionGroup = entry.getKey();
	
			Class currentClass;
			// Passing true runs the class's static initialisers on first load. Passing this
			// class's loader makes the lookup independent of the thread context loader.
			try {
				currentClass = Class.forName(xpathFunctionGroup.classname, true,
						XPathFunctionAssist.class.getClassLoader());
			} catch (LinkageError e) {
				// LinkageError also covers ExceptionInInitializerError from a failing static
				// initialiser and NoClassDefFoundError. It is wrapped with its own localised
				// message, so callers handle only XPathFunctionAssistException.
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			} catch (ClassNotFoundException e) {
				// An unknown class name ends the whole loop here, so groups later in the iteration
				// are never read.
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			}
	
			// The namespace set tied to this group in the caller's map is passed along with the
			// class and locale.
			Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass,
					entry.getValue(), realLocale);
	
			// a signature may be contributed by only one function group
			for (XPathFunctionSignature newSignature : newSignatures) {
	
				// HashMap iteration order is not defined, so when two groups give the same
				// signature, either group may be the one read second. For example, if groups A and
				// B both give f(x), the error names f(x) whichever group happens to come later.
				if (signatures.contains(newSignature)) {
					throw new XPathFunctionAssistException("The signature " + newSignature.toString() + " is defined more than once.");
				}
	
				signatures.add(newSignature);
			}
		}
	
		// A new HashSet that the caller owns.
		return signatures;
	}

	/**
	 * Returns the signatures of one group with null passed where a namespace set would go; how
	 * null is handled is up to XPathFunctionAssistUtil.getSignatures. No duplicate check runs,
	 * since only one class is read.
	 */
	public Set<XPathFunctionSignature> getSignatures(XPathFunctionGroup functionGroup, Locale locale)
			throws XPathFunctionAssistException {
		// Same null-locale fallback as the map-based overload.
		Locale realLocale;
		if (null == locale) {
			realLocale = Locale.getDefault();
		} else {
			realLocale = locale;
		}
	
		try {
			// The class is loaded and initialised with the same loader and flag as in the other
			// overload, and the util's result is returned as it stands.
			return XPathFunctionAssistUtil.getSignatures(Class.forName(functionGroup.classname, true,
					XPathFunctionAssist.class.getClassLoader()), null, realLocale);
		} catch (LinkageError e) {
			// Both failure kinds are wrapped as in the other overload, so
			// XPathFunctionAssistException stays the only checked exception callers see.
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		} catch (ClassNotFoundException e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		}
	}

}
