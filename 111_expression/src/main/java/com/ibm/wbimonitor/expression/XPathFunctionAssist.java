/*
 * Supplies fixed prefix/namespace bindings and registered function groups for building XPath
 * expressions, and loads function signatures from the classes those groups name.
 * getNamespaceForPrefix and getPrefixesForNamespace build the same prefix/namespace pairs in
 * opposite directions, and each pair sits in its own try so a parse failure drops only that pair.
 * getNamespacesForXPathFunctionGroup returns the group-to-namespaces map that the first
 * getSignatures overload takes as input. Both getSignatures overloads turn a null locale into the
 * JVM default, load each group class through this class's own loader and hand it to
 * XPathFunctionAssistUtil. No state is kept between calls; every call builds new collections.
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
 * This class implements the IXPathFunctionAssist interface.
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {

	/**
	 * This method returns a Map which maps prefixes onto namespaces (URIs).
	 * The Map contains exactly the Prefixes and Namespaces that should be bound in the XPath Expression. 
	 * @return the Prefixes and Namespaces
	 */
	public Map<String, URI> getNamespaceForPrefix() {
		// Keyed by prefix, so each prefix can be bound to only one namespace; a second put with
		// the same prefix would silently replace the earlier binding.
		Map<String, URI> prefixToNamespace = new HashMap<String, URI>();
		
		// Shared by every block below; put runs only after its URI parsed, so a failed parse can
		// never store the URI left over from an earlier block.
		URI uri = null;
		
		// Each binding has its own try so that a namespace that fails to parse leaves just that
		// prefix unbound while the rest are still added.
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm");
			prefixToNamespace.put("mm", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
			prefixToNamespace.put("wbm", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("urn:iso:std:iso:20022:tech:xsd:pacs.008.001.01");
			prefixToNamespace.put("bo0", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/banking/payments/schema/VendorPaymentUIRequest");
			prefixToNamespace.put("bo1", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/banking/payments/schema/VendorPaymentUIResponse");
			prefixToNamespace.put("bo2", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
			prefixToNamespace.put("cbe", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02");
			prefixToNamespace.put("bo3", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("urn:iso:std:iso:20022:tech:xsd:pain.002.001.02");
			prefixToNamespace.put("bo4", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.w3.org/2005/xpath-functions");
			prefixToNamespace.put("fn", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/06/banking/payments/schema/CCTIValidation");
			prefixToNamespace.put("bo5", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/banking/payments/schema/CCTIDebulk");
			prefixToNamespace.put("bo6", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.w3.org/2001/XMLSchema-datatypes");
			prefixToNamespace.put("xsd", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/banking/payments/schema/PaymentAmountAprovalRequest");
			prefixToNamespace.put("bo7", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/common-event");
			prefixToNamespace.put("common", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/06/banking/payments/schema/error");
			prefixToNamespace.put("bo8", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event");
			prefixToNamespace.put("dynamic-selection-event", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.w3.org/2001/XMLSchema-instance");
			prefixToNamespace.put("xsi", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad");
			prefixToNamespace.put("mad", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component");
			prefixToNamespace.put("sca", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0");
			prefixToNamespace.put("bpc", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://currencyconvertor.functions.ibm.com/expression");
			prefixToNamespace.put("udf", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.w3.org/2001/XMLSchema");
			prefixToNamespace.put("xs", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://contextinfoextractor.wbsf.functions.ibm.com/expression");
			prefixToNamespace.put("da", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1");
			prefixToNamespace.put("wbi", uri);
		} catch (URISyntaxException e) {
			// ignore
		}
		
		// A new mutable map is built on every call, so a caller that edits the result does not
		// affect later calls.
		return prefixToNamespace;
	}

	/**
	 * This method returns a maps that maps namespaces to prefixes.
	 * The Map contains exactly the Prefixes and Namespaces that should be bound in the XPath Expression.
	 * @return the Namespaces and Prefixes
	 */
	public Map<URI, Collection<String>> getPrefixesForNamespace() {
		// Inverse of getNamespaceForPrefix with the same pairs in another order; if one is edited,
		// the other must get the same change or lookups in the two directions will disagree.
		Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();
		
		URI uri = null;
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad");
			// Arrays.asList gives a fixed-size list, so callers that try to add a second prefix to
			// a namespace get UnsupportedOperationException.
			namespaceToPrefix.put(uri, Arrays.asList("mad"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("urn:iso:std:iso:20022:tech:xsd:pacs.008.001.01");
			namespaceToPrefix.put(uri, Arrays.asList("bo0"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm");
			namespaceToPrefix.put(uri, Arrays.asList("mm"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/banking/payments/schema/PaymentAmountAprovalRequest");
			namespaceToPrefix.put(uri, Arrays.asList("bo7"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1");
			namespaceToPrefix.put(uri, Arrays.asList("wbi"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
			namespaceToPrefix.put(uri, Arrays.asList("cbe"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/banking/payments/schema/VendorPaymentUIResponse");
			namespaceToPrefix.put(uri, Arrays.asList("bo2"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/06/banking/payments/schema/error");
			namespaceToPrefix.put(uri, Arrays.asList("bo8"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://contextinfoextractor.wbsf.functions.ibm.com/expression");
			namespaceToPrefix.put(uri, Arrays.asList("da"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.w3.org/2001/XMLSchema-instance");
			namespaceToPrefix.put(uri, Arrays.asList("xsi"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://currencyconvertor.functions.ibm.com/expression");
			namespaceToPrefix.put(uri, Arrays.asList("udf"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component");
			namespaceToPrefix.put(uri, Arrays.asList("sca"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.w3.org/2005/xpath-functions");
			namespaceToPrefix.put(uri, Arrays.asList("fn"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/06/banking/payments/schema/CCTIValidation");
			namespaceToPrefix.put(uri, Arrays.asList("bo5"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/12/banking/payments/schema/CCTIDebulk");
			namespaceToPrefix.put(uri, Arrays.asList("bo6"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
			namespaceToPrefix.put(uri, Arrays.asList("wbm"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("urn:iso:std:iso:20022:tech:xsd:pain.002.001.02");
			namespaceToPrefix.put(uri, Arrays.asList("bo4"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/dynamic-selection-event");
			namespaceToPrefix.put(uri, Arrays.asList("dynamic-selection-event"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02");
			namespaceToPrefix.put(uri, Arrays.asList("bo3"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.w3.org/2001/XMLSchema");
			namespaceToPrefix.put(uri, Arrays.asList("xs"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0");
			namespaceToPrefix.put(uri, Arrays.asList("bpc"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2008/06/common-event");
			namespaceToPrefix.put(uri, Arrays.asList("common"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/banking/payments/schema/VendorPaymentUIRequest");
			namespaceToPrefix.put(uri, Arrays.asList("bo1"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		try {
			uri = new URI("http://www.w3.org/2001/XMLSchema-datatypes");
			namespaceToPrefix.put(uri, Arrays.asList("xsd"));
		} catch (URISyntaxException e) {
			// ignore
		}
		
		// Every value here is a one-element list, so each namespace maps back to exactly one
		// prefix.
		return namespaceToPrefix;
	}

	/**
	 * This method maps FunctionGroups to a set of namespaces. The namespaces represent the namespaces
	 * for which the function group is valid. 
	 * @return the mapping between function groups and namespaces 
	 */
	public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
		// Each group is built in its own brace block, so the namespaces, uri and classpath names
		// can be declared again for the next group.
		Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();
		
		{
			// The namespaces in this set are the ones the group's functions are offered under; the
			// set is passed on to the signature helper in getSignatures.
			Set<URI> namespaces = new HashSet<URI>();
			URI uri = null;
			
			try {
				uri = new URI("http://contextinfoextractor.wbsf.functions.ibm.com/expression");
				namespaces.add(uri);
			} catch (URISyntaxException e) {
				// ignore
			}
			
			// If the URL cannot be parsed, classpath stays null and the group is still built and
			// registered with that null location.
			URL classpath = null;
			
			try {
				classpath = new URL("file:///userfunction3425883355360087400.jar");
			} catch (MalformedURLException e1) {
				// ignore
			}
			
			// No group here needs extra classpath entries, so each is given an empty set.
			Set<URL> requiredClasspaths = new HashSet<URL>();
			// Only the class name is used by getSignatures below, which loads the class with this
			// class's loader rather than from the classpath URL.
			XPathFunctionGroup group = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.sample.fabric.udf.DAEventsUDF", requiredClasspaths);
			
			// The group object is the key, so whether two groups with equal fields collapse into
			// one entry depends on XPathFunctionGroup's equality.
			xpathFunctionGroupToNamespaces.put(group, namespaces);
		}
		
		{
			// This group gets three namespace entries in one set rather than one.
			Set<URI> namespaces = new HashSet<URI>();
			URI uri = null;
			
			try {
				uri = new URI("");
				namespaces.add(uri);
			} catch (URISyntaxException e) {
				// ignore
			}
			
			try {
				uri = new URI("http://www.w3.org/2005/xpath-functions");
				namespaces.add(uri);
			} catch (URISyntaxException e) {
				// ignore
			}
			
			try {
				uri = new URI("http://www.w3.org/2001/XMLSchema");
				namespaces.add(uri);
			} catch (URISyntaxException e) {
				// ignore
			}
			
			URL classpath = null;
			
			try {
				classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
			} catch (MalformedURLException e1) {
				// ignore
			}
			
			Set<URL> requiredClasspaths = new HashSet<URL>();
			// The class name given here is what getSignatures passes to Class.forName, so it must
			// be reachable by this class's loader.
			XPathFunctionGroup group = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators", requiredClasspaths);
			
			xpathFunctionGroupToNamespaces.put(group, namespaces);
		}
		
		{
			Set<URI> namespaces = new HashSet<URI>();
			URI uri = null;
			
			try {
				uri = new URI("http://currencyconvertor.functions.ibm.com/expression");
				namespaces.add(uri);
			} catch (URISyntaxException e) {
				// ignore
			}
			
			URL classpath = null;
			
			try {
				// Same location as the first group; the two groups differ only in class name and
				// namespace.
				classpath = new URL("file:///userfunction3425883355360087400.jar");
			} catch (MalformedURLException e1) {
				// ignore
			}
			
			Set<URL> requiredClasspaths = new HashSet<URL>();
			XPathFunctionGroup group = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.sample.fabric.udf.CurrencyConvertor", requiredClasspaths);
			
			xpathFunctionGroupToNamespaces.put(group, namespaces);
		}
		
		{
			Set<URI> namespaces = new HashSet<URI>();
			URI uri = null;
			
			try {
				uri = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
				namespaces.add(uri);
			} catch (URISyntaxException e) {
				// ignore
			}
			
			URL classpath = null;
			
			try {
				classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");
			} catch (MalformedURLException e1) {
				// ignore
			}
			
			Set<URL> requiredClasspaths = new HashSet<URL>();
			XPathFunctionGroup group = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions", requiredClasspaths);
			
			xpathFunctionGroupToNamespaces.put(group, namespaces);
		}
		
		// Holds one entry per registered group, each paired with the namespaces built for it.
		return xpathFunctionGroupToNamespaces;
	}

	/**
	 * Returns all defined signatures for each function group in the given map of XPath Function Groups to namespaces.
	 * @param namespacesForXPathFunctionGroup the function groups and their namespaces
	 * @param locale the used locale, or null for the default locale
	 * @throws XPathFunctionAssistException if more than one function has the same signature or if a problem occurs during signatures retrieval.
	 * @return the set of all signatures of the given function groups.  
	 */
	public Set<XPathFunctionSignature> getSignatures(Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup, Locale locale) throws XPathFunctionAssistException {
		
		Locale realLocale;
		
		// A null locale falls back to the JVM default, so the helper below is always given a
		// non-null locale.
		if (locale == null) {
			realLocale = Locale.getDefault();
		} else {
			realLocale = locale;
		}
			
		// Collects signatures across all groups; the duplicate check below depends on
		// XPathFunctionSignature's equals and hashCode.
		Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
		
		// Groups are visited in the iteration order of the map passed in, so when two groups clash
		// the error names whichever copy is met second.
		for (Map.Entry<XPathFunctionGroup, Set<URI>> classNameToNamespaceNames: namespacesForXPathFunctionGroup.entrySet()) {
			
			XPathFunctionGroup xpathFunctionGroup = classNameToNamespaceNames.getKey();
			
			Class currentClass;
			
			try {
				// Passing true initializes the class, so its static initializers run here; a
				// failure there comes back as a LinkageError.
				currentClass = Class.forName(xpathFunctionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
			} catch (LinkageError e) {
				// LinkageError and ClassNotFoundException are both wrapped with their localized
				// message, so callers handle a single exception type.
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			} catch (ClassNotFoundException e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			}
			

			Set<XPathFunctionSignature> newSignatures = null;
			
			// The group's own namespace set is passed, so the helper gets the namespaces
			// registered for this group.
			newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass, classNameToNamespaceNames.getValue(), realLocale);
			
			for (XPathFunctionSignature newSignature: newSignatures) {
				// Example: if groups A and B both yield signature S, A's S is added, then B's S is
				// found here and the whole call fails, returning none of the signatures gathered
				// so far.
				if (signatures.contains(newSignature)) {
					throw new XPathFunctionAssistException("The signature "
							+ newSignature.toString() + " is defined more than once.");
				}
				
				// Reached only for a signature not seen before, so the set never holds the same
				// signature twice.
				signatures.add(newSignature);
			}
			
		}
		
		// On success this contains every signature from every group in the map.
		return signatures;
	}

	/**
	 * Returns the signatures of the given function group.
	 * @param functionGroup the function group
	 * @param locale the used locale
	 * @throws XPathFunctionAssistException if a problem occurs during signatures retrieval.
	 * @return the signatures of the given function group.
	 */
	public Set<XPathFunctionSignature> getSignatures(XPathFunctionGroup functionGroup, Locale locale) throws XPathFunctionAssistException {
		
		Locale realLocale;
		
		// Same null-locale rule as the map overload.
		if (locale == null) {
			realLocale = Locale.getDefault();
		} else {
			realLocale = locale;
		}
		
		Class currentClass;
		
		Set<XPathFunctionSignature> newSignatures = null;
		
		try {
			// Loading and extraction share one try, but only LinkageError and
			// ClassNotFoundException are caught; exceptions the helper declares pass through
			// unchanged.
			currentClass = Class.forName(functionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
			
			// Unlike the map overload, null is passed where that overload passes the group's
			// namespace set.
			newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass, null, realLocale);
		} catch (LinkageError e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		} catch (ClassNotFoundException e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		}
		
		// Returned as the helper built it, with no duplicate check, because only one group is
		// involved.
		return newSignatures;
	}

}
