/*
 * Supplies expression tooling with fixed tables: prefix-to-namespace bindings, their reverse
 * lookup, and which Java classes implement XPath functions under which namespaces. The
 * getSignatures methods take such a group (or a group-to-namespaces map like the one
 * getNamespacesForXPathFunctionGroup returns), load each group's class by name through this
 * class's class loader, and ask XPathFunctionAssistUtil for the signatures it offers. Every method
 * builds new collections on each call and the class holds no fields, so calls need no particular
 * order.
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

/**
 * Namespace bindings and XPath function groups available to monitor model expressions.
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {

	/**
	 * Prefixes are bound to a single URI, which can be bound to multiple prefixes
	 */
	@Override
	public Map<String, java.net.URI> getNamespaceForPrefix() {
		// A fresh HashMap is built per call, so callers may change the result without affecting
		// later calls; each of the twelve prefixes is put once, so no binding overwrites another.
		Map<String, java.net.URI> prefixToNamespace = 
			new HashMap<String, java.net.URI>();
		
		// Each URI parse sits in its own try, so a URISyntaxException drops only that one binding
		// and the rest of the map is still filled.
		try {
			prefixToNamespace.put("mm", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"));
		} catch (URISyntaxException e) { }
		
		try {
			prefixToNamespace.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		} catch (URISyntaxException e) { }
		
		try {
			prefixToNamespace.put("wbm", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
		} catch (URISyntaxException e) { }
		
		try {
			prefixToNamespace.put("evt", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"));
		} catch (URISyntaxException e) { }
		
		try {
			prefixToNamespace.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		} catch (URISyntaxException e) { }
		
		try {
			prefixToNamespace.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (URISyntaxException e) { }
		
		try {
			prefixToNamespace.put("fct", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions/Global_Process_Monitor"));
		} catch (URISyntaxException e) { }
		
		try {
			// The fn and xs namespaces here are also among those the functions-and-operators group
			// serves in getNamespacesForXPathFunctionGroup, which is how those prefixes reach that
			// group's functions.
			prefixToNamespace.put("fn", new URI("http://www.w3.org/2005/xpath-functions"));
		} catch (URISyntaxException e) { }
		
		try {
			prefixToNamespace.put("xsd", new URI("http://www.w3.org/2001/XMLSchema-datatypes"));
		} catch (URISyntaxException e) { }
		
		try {
			prefixToNamespace.put("xs", new URI("http://www.w3.org/2001/XMLSchema"));
		} catch (URISyntaxException e) { }
		
		try {
			prefixToNamespace.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		} catch (URISyntaxException e) { }
		
		try {
			prefixToNamespace.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
		} catch (URISyntaxException e) { }
		return prefixToNamespace;
	}

	/**
	 * Maps each namespace URI to the prefixes bound to it.
	 */
	@Override
	public Map<java.net.URI, Collection<String>> getPrefixesForNamespace() {
		// Inverse of getNamespaceForPrefix: each entry pairs the same URI and prefix as there,
		// with a one-element list, so a new binding must be added in both methods or the two
		// lookups disagree. Arrays.asList returns fixed-size lists, so adding a prefix to a
		// returned list throws UnsupportedOperationException.
		Map<java.net.URI, Collection<String>> namespaceToPrefix = 
			new HashMap<java.net.URI, Collection<String>>();
		
		try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2005/xpath-functions"), Arrays.asList("fn"));
		} catch (URISyntaxException e) { }
		
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions/Global_Process_Monitor"), Arrays.asList("fct"));
		} catch (URISyntaxException e) { }
		
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"), Arrays.asList("mm"));
		} catch (URISyntaxException e) { }
		
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"), Arrays.asList("wbi"));
		} catch (URISyntaxException e) { }
		
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"), Arrays.asList("wbm"));
		} catch (URISyntaxException e) { }
		
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), Arrays.asList("cbe"));
		} catch (URISyntaxException e) { }
		
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"), Arrays.asList("htm"));
		} catch (URISyntaxException e) { }
		
		try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema"), Arrays.asList("xs"));
		} catch (URISyntaxException e) { }
		
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"), Arrays.asList("bpc"));
		} catch (URISyntaxException e) { }
		
		try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-datatypes"), Arrays.asList("xsd"));
		} catch (URISyntaxException e) { }
		
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor"), Arrays.asList("evt"));
		} catch (URISyntaxException e) { }
		
		try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-instance"), Arrays.asList("xsi"));
		} catch (URISyntaxException e) { }
		return namespaceToPrefix;
	}

	/**
	 * An {@link XPathFunctionGroup} can contain one or more namespace, and a namespace can be contained by zero or more 
	 * {@link XPathFunctionGroup}s.
	 */
	@Override
	public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
		// Five groups are registered, each with its own namespace set and an empty
		// required-classpath set: three classes share one classpath URL and one namespace, and two
		// groups use a URL that names their own class.
		Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces  = 
			new HashMap<XPathFunctionGroup, Set<URI>>();
		
		Set<URI> listNamespaces = new HashSet<URI>();
		try {
			listNamespaces.add(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions/Global_Process_Monitor"));
		} catch (URISyntaxException e) { }
		// If the URL failed to parse, the group would still be built, with a null classpath;
		// getSignatures only uses the class name, so loading is unaffected.
		URL listClasspath = null;
		try {
			listClasspath = new URL("file:///userfunction15379.jar");
		} catch (MalformedURLException e) { }
		Set<URL> listRequiredClasspaths = new HashSet<URL>();
		// The group holds the classpath URL, the fully qualified class name that getSignatures
		// passes to Class.forName, and the extra classpaths, none here.
		XPathFunctionGroup listGroup = new XPathFunctionGroup(listClasspath, "com.ibm.wbimonitor.functions.globalProcessMonitor.ListUtils", listRequiredClasspaths);
		xpathFunctionGroupToNamespaces.put(listGroup, listNamespaces);
		
		// Same namespace as the list group, so one namespace is served by several groups;
		// getSignatures rejects any signature these groups together produce twice.
		Set<URI> formattingNamespaces = new HashSet<URI>();
		try {
			formattingNamespaces.add(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions/Global_Process_Monitor"));
		} catch (URISyntaxException e) { }
		URL formattingClasspath = null;
		try {
			formattingClasspath = new URL("file:///userfunction15379.jar");
		} catch (MalformedURLException e) { }
		Set<URL> formattingRequiredClasspaths = new HashSet<URL>();
		XPathFunctionGroup formattingGroup = new XPathFunctionGroup(formattingClasspath, "com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils", formattingRequiredClasspaths);
		xpathFunctionGroupToNamespaces.put(formattingGroup, formattingNamespaces);
		
		// This is the only group given three namespaces, so its class is asked for signatures
		// under each of them.
		Set<URI> functionsAndOperatorsNamespaces = new HashSet<URI>();
		try {
			functionsAndOperatorsNamespaces.add(new URI(""));
		} catch (URISyntaxException e) { }
		try {
			functionsAndOperatorsNamespaces.add(new URI("http://www.w3.org/2005/xpath-functions"));
		} catch (URISyntaxException e) { }
		try {
			functionsAndOperatorsNamespaces.add(new URI("http://www.w3.org/2001/XMLSchema"));
		} catch (URISyntaxException e) { }
		URL functionsAndOperatorsClasspath = null;
		try {
			functionsAndOperatorsClasspath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
		} catch (MalformedURLException e) { }
		Set<URL> functionsAndOperatorsRequiredClasspaths = new HashSet<URL>();
		XPathFunctionGroup functionsAndOperatorsGroup = new XPathFunctionGroup(functionsAndOperatorsClasspath, "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators", functionsAndOperatorsRequiredClasspaths);
		xpathFunctionGroupToNamespaces.put(functionsAndOperatorsGroup, functionsAndOperatorsNamespaces);
		
		Set<URI> mathNamespaces = new HashSet<URI>();
		try {
			mathNamespaces.add(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions/Global_Process_Monitor"));
		} catch (URISyntaxException e) { }
		URL mathClasspath = null;
		try {
			mathClasspath = new URL("file:///userfunction15379.jar");
		} catch (MalformedURLException e) { }
		Set<URL> mathRequiredClasspaths = new HashSet<URL>();
		XPathFunctionGroup mathGroup = new XPathFunctionGroup(mathClasspath, "com.ibm.wbimonitor.functions.globalProcessMonitor.MathUtils", mathRequiredClasspaths);
		xpathFunctionGroupToNamespaces.put(mathGroup, mathNamespaces);

		// This group alone serves the namespace that getNamespaceForPrefix binds to wbm.
		Set<URI> builtInNamespaces = new HashSet<URI>();
		try {
			builtInNamespaces.add(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
		} catch (URISyntaxException e) { }
		URL builtInClasspath = null;
		try {
			builtInClasspath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");
		} catch (MalformedURLException e) { }
		Set<URL> builtInRequiredClasspaths = new HashSet<URL>();
		XPathFunctionGroup builtInGroup = new XPathFunctionGroup(builtInClasspath, "com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions", builtInRequiredClasspaths);
		xpathFunctionGroupToNamespaces.put(builtInGroup, builtInNamespaces);
		return xpathFunctionGroupToNamespaces;
	}

	/**
	 * Collects the signatures of all given groups; a signature found more than once is an error.
	 */
	@Override
	public Set<XPathFunctionSignature> getSignatures(
			Map<XPathFunctionGroup, Set<java.net.URI>> namespacesForXPathFunctionGroup, 
			Locale locale) throws XPathFunctionAssistException {
		// A null locale falls back to the JVM default locale, which is then passed to
		// XPathFunctionAssistUtil for the signatures.
		Locale realLocale;
		if (locale == null) {
			realLocale = Locale.getDefault();
		} else {
			realLocale = locale;
		}
		// Accumulates signatures across all groups; XPathFunctionSignature equality in this
		// HashSet decides what counts as a repeat.
		Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
		Iterator<Entry<XPathFunctionGroup, Set<URI>>> entries =
			namespacesForXPathFunctionGroup.entrySet().iterator();
		while (entries.hasNext()) {
			Entry<XPathFunctionGroup, Set<URI>> entry = entries.next();
			XPathFunctionGroup xpathFunctionGroup = entry.getKey();
			Class currentClass;
			try {
				// Passing true runs the class's static initializers on first load, and the lookup
				// goes through this class's loader, so the group's classpath URL is not consulted
				// here.
				currentClass = Class.forName(xpathFunctionGroup.classname, 
						true, XPathFunctionAssist.class.getClassLoader());
			} catch (LinkageError e) {
				// Both a LinkageError (such as a failing static initializer) and a missing class
				// are wrapped, so callers only ever catch XPathFunctionAssistException, with the
				// cause kept.
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			} catch (ClassNotFoundException e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			}
			// Only the namespaces mapped to this group are passed, so a class registered under
			// three namespaces is asked about all three and no others.
			Set<XPathFunctionSignature> newSignatures = 
				XPathFunctionAssistUtil.getSignatures(currentClass, entry.getValue(), realLocale);
			for (XPathFunctionSignature newSignature : newSignatures) {
				// The first repeat aborts the whole call with no partial result; since HashMap
				// iteration order is not fixed, which of two clashing groups is reached second can
				// vary.
				if (signatures.contains(newSignature)) {
					throw new XPathFunctionAssistException("The signature " 
							+ newSignature.toString() + " is defined more than once.");
				}
				signatures.add(newSignature);
			}
		}
		return signatures;
	}

	/**
	 * Single-group variant: loads the class the same way and defaults the locale, but passes null
	 * instead of a namespace set and does no duplicate check, returning the utility's set
	 * directly.
	 */
	@Override
	public Set<XPathFunctionSignature> getSignatures(
			XPathFunctionGroup functionGroup, Locale locale)
			throws XPathFunctionAssistException {
		Locale realLocale;
		if (locale == null) {
			realLocale = Locale.getDefault();
		} else {
			realLocale = locale;
		}
		try {
			return XPathFunctionAssistUtil.getSignatures(Class.forName(functionGroup.classname, 
					true, XPathFunctionAssist.class.getClassLoader()), null, realLocale);
		} catch (LinkageError e) {
			// As in the map variant, load and link failures are wrapped in
			// XPathFunctionAssistException with the original error as cause.
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		} catch (ClassNotFoundException e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		}
	}

}
