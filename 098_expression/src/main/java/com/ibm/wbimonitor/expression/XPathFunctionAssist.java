/*
 * Supplies XPath assistance data as two fixed tables, prefix to namespace and back, plus a map of
 * two function groups to the namespaces their functions are exposed under. It also provides
 * lookups that load a group's class by name and collect its function signatures through
 * XPathFunctionAssistUtil. The map from getNamespacesForXPathFunctionGroup has the shape that the
 * map-taking getSignatures expects. No state is kept between calls: each method builds new maps
 * and sets on every call.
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
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class XPathFunctionAssist implements IXPathFunctionAssist {

	/**
	 * Each URI is parsed in its own try block, so one that failed to parse would leave only its
	 * prefix out of the map. The other six entries would still be added.
	 */
	@Override
	public Map<String, URI> getNamespaceForPrefix() {

		// Predefined prefixes to namespaces
		Map<String, URI> prefixToNamespace = new HashMap<String, URI>();
		try {
			prefixToNamespace.put("wbi",
					new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (URISyntaxException e) {
		}
		try {
			prefixToNamespace.put("xsi",
					new URI("http://www.w3.org/2001/XMLSchema-instance"));
		} catch (URISyntaxException e) {
		}
		try {
			prefixToNamespace.put("xsd",
					new URI("http://www.w3.org/2001/XMLSchema-datatypes"));
		} catch (URISyntaxException e) {
		}
		try {
			prefixToNamespace.put("cbe",
					new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (URISyntaxException e) {
		}
		try {
			prefixToNamespace
					.put("bpc",
							new URI(
									"http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (URISyntaxException e) {
		}
		try {
			prefixToNamespace.put("htm",
					new URI(
							"http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (URISyntaxException e) {
		}
		try {
			// MM namespace
			prefixToNamespace.put("mm", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"));
		} catch (URISyntaxException e) {
		}

		return prefixToNamespace;
	}

	@Override
	public Map<URI, Collection<String>> getPrefixesForNamespace() {
		// Holds the inverse of getNamespaceForPrefix, with the same seven pairs keyed by
		// namespace. Each value is a one-element list from Arrays.asList, which is fixed-size, so
		// callers cannot add prefixes to it in place.
		Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();

		try {
			namespaceToPrefix.put(
					new URI("http://www.w3.org/2001/XMLSchema-instance"),
					Arrays.asList("xsi"));
		} catch (URISyntaxException e1) {
		}
		try {
			namespaceToPrefix.put(
					new URI("http://www.w3.org/2001/XMLSchema-datatypes"),
					Arrays.asList("xsd"));
		} catch (URISyntaxException e) {
		}
		try {
			namespaceToPrefix
					.put(
							new URI(
									"http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"),
							Arrays.asList("bpc"));
		} catch (URISyntaxException e) {
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"),
					Arrays.asList("htm"));
		} catch (URISyntaxException e) {
		}
		try {
			namespaceToPrefix
					.put(
							new URI(
									"http://www.ibm.com/AC/commonbaseevent1_0_1"),
							Arrays.asList("cbe"));
		} catch (URISyntaxException e) {
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"),
					Arrays.asList("wbi"));
		} catch (URISyntaxException e) {
		}
		try {
			// MM namespace
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"),
					Arrays.asList("mm"));
		} catch (URISyntaxException e) {
		}
		return namespaceToPrefix;
	}

	@Override
	public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
		Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();
		//add elements with the namespaces in which the functions should be made available:
		
		//XML Schema, XPath Functions, and no namespace
		Set<URI> namespaces = new HashSet<URI>();
		try {
			namespaces.add(new URI("http://www.w3.org/2001/XMLSchema"));
		} catch (URISyntaxException e) {
		}
		try {
			namespaces.add(new URI("http://www.w3.org/2005/xpath-functions"));
		} catch (URISyntaxException e) {
		}
		try {
			namespaces.add(new URI(""));
		} catch (URISyntaxException e) {
		}
		
		// The URL only has to parse here. getSignatures loads a group's class by its classname
		// field and never reads this URL. If parsing failed, the group would be built with a null
		// URL.
		URL classpath = null;
		try {
			classpath = new URL(
					"http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
		} catch (MalformedURLException e) {
		}//dummy classpath
		
		// Neither group needs extra classpath entries, so each is given its own empty set.
		final Set<URL> requiredClasspaths = new HashSet<URL>();
		// XPath functions
		final XPathFunctionGroup group = new XPathFunctionGroup(classpath,
				"com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators", requiredClasspaths);
		xpathFunctionGroupToNamespaces.put(group, namespaces);

		// Built-in XPath functions
		namespaces = new HashSet<URI>();
		try {
			namespaces
					.add(new URI(
							"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
		} catch (URISyntaxException e) {
		}
		classpath = null;
		try {
			classpath = new URL(
					"http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");
		} catch (MalformedURLException e) { }//dummy classpath
		final Set<URL> requiredClasspaths2 = new HashSet<URL>();
		final XPathFunctionGroup group2 = new XPathFunctionGroup(classpath,
				"com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions", requiredClasspaths2);
		xpathFunctionGroupToNamespaces.put(group2, namespaces);
		
		return xpathFunctionGroupToNamespaces;
	}

	@Override
	public Set<XPathFunctionSignature> getSignatures(Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup, Locale locale) throws XPathFunctionAssistException {
		// A null locale falls back to the JVM default, so XPathFunctionAssistUtil always receives
		// a non-null locale.
		if (locale == null)
			locale = Locale.getDefault();
		
		final Set<XPathFunctionSignature> results = new HashSet<XPathFunctionSignature>();
		// Visits every group in the caller's map, loading the group's class and collecting its
		// signatures restricted to that group's namespace set.
		for (Iterator<Entry<XPathFunctionGroup, Set<URI>>> iterator = namespacesForXPathFunctionGroup.entrySet().iterator(); iterator
				.hasNext();) {
			final Entry<XPathFunctionGroup, Set<URI>> entry = iterator.next();
			final XPathFunctionGroup xpathFunctionGroup = entry.getKey();
			Class<?> currentClass = null;
			// Loading with initialize set to true runs the class's static initializers. A failure
			// there arrives as a LinkageError, such as ExceptionInInitializerError. Like a missing
			// class, it is rethrown wrapped, and every signature gathered so far is discarded.
			try {
				currentClass = Class.forName(xpathFunctionGroup.classname,
						true, XPathFunctionAssist.class.getClassLoader());
			} catch (LinkageError e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(),
						e);
			} catch (ClassNotFoundException e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(),
						e);
			}
			final Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil
					.getSignatures(currentClass, entry.getValue(), locale);
			//check if signatures are  already contained before adding them:
			for(final XPathFunctionSignature newSignature:newSignatures){
				// Duplicates are judged by XPathFunctionSignature equality across all groups seen
				// so far. If a later group yields a signature equal to an earlier one, the whole
				// call fails rather than keeping either copy.
				if (results.contains(newSignature)) { throw new XPathFunctionAssistException("The signature "+newSignature.toString()+" is defined more than once.");}
				results.add(newSignature);
			}
		}
		
		// Results come from a HashSet, so callers get no ordering of signatures by group or name.
		return results;
	}

	@Override
	public Set<XPathFunctionSignature> getSignatures(XPathFunctionGroup functionGroup, Locale locale)
			throws XPathFunctionAssistException {
		if (locale == null)
			locale = Locale.getDefault();
		
		Class<?> currentClass = null;
		try {
			// Loads the class exactly as the map-based overload does, but passes a null namespace
			// set and leaves its handling to XPathFunctionAssistUtil. The utility's set is
			// returned directly, without the duplicate check.
			currentClass = Class.forName(functionGroup.classname,
					true, XPathFunctionAssist.class.getClassLoader());
			final Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil
						.getSignatures(currentClass, null, locale);
			return newSignatures;
		} catch (LinkageError e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(),
					e);
		} catch (ClassNotFoundException e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(),
					e);
		}
	}

}
