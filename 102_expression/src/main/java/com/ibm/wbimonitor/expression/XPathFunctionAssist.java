/*
 * Supplies the fixed namespace bindings and function groups that expression parsing works from,
 * and collects XPath function signatures by loading each group's class and handing it to
 * XPathFunctionAssistUtil. The two namespace maps hold the same nine prefix and namespace pairs,
 * one keyed each way, and every call builds new maps. getNamespacesForXPathFunctionGroup pairs two
 * function groups with the namespaces their functions may use. That map has the shape the
 * map-based getSignatures takes, which merges each group's signatures and rejects a signature that
 * appears twice. The single-group getSignatures loads one class and passes no namespace set.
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
 * This class implements the interface that can be used when parsing a monitor
 * model to determine the functions that are available for use.
 *
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {

	/*
	 * (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getNamespaceForPrefix()
	 */
	public Map<String, URI> getNamespaceForPrefix() {
		// Each binding sits in its own try block, so a URI that failed to parse would drop only
		// that one prefix and the rest would still be added.
		Map<String, URI> prefixToNamespace = new HashMap<String, URI>();
		try {
			prefixToNamespace.put("mm",
					new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"));
		} catch (URISyntaxException e1) {
		}
		try {
			prefixToNamespace
					.put("wbm",
							new URI(
									"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
		} catch (URISyntaxException e1) {
		}
		try {
			prefixToNamespace.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (URISyntaxException e1) {
		}
		try {
			prefixToNamespace.put("fn",	new URI("http://www.w3.org/2005/xpath-functions"));
		} catch (URISyntaxException e1) {
		}
		try {
			prefixToNamespace.put("xsd",new URI("http://www.w3.org/2001/XMLSchema-datatypes"));
		} catch (URISyntaxException e1) {
		}
		try {
			prefixToNamespace.put("xs",	new URI("http://www.w3.org/2001/XMLSchema"));
		} catch (URISyntaxException e1) {
		}
		try {
			prefixToNamespace.put("dme", new URI("http:///DiagnosticModel/DiagnosticModelEvent"));
		} catch (URISyntaxException e1) {
		}
		try {
			prefixToNamespace.put("dmudf", new URI("http://DiagnosticModelUDFs"));
		} catch (URISyntaxException e1) {
		}
		try {
			prefixToNamespace.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
		} catch (URISyntaxException e1) {
		}
		return prefixToNamespace;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getPrefixesForNamespace()
	 */
	public Map<URI, Collection<String>> getPrefixesForNamespace() {
		// Inverse of getNamespaceForPrefix: each namespace maps to a one-element list holding its
		// prefix, so a binding added to one method must be added to the other too. Arrays.asList
		// gives a fixed-size list, so adding a prefix to a returned collection throws
		// UnsupportedOperationException.
		Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();
		try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2005/xpath-functions"), (Collection<String>) Arrays
					.asList(new String[] { "fn" }));
		} catch (URISyntaxException e1) {
		}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"),
					(Collection<String>) Arrays.asList(new String[] { "mm" }));
		} catch (URISyntaxException e1) {
		}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"),
					(Collection<String>) Arrays.asList(new String[] { "wbm" }));
		} catch (URISyntaxException e1) {
		}
		try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
					(Collection<String>) Arrays.asList(new String[] { "cbe" }));
		} catch (URISyntaxException e1) {
		}
		try {
			namespaceToPrefix.put(new URI("http://DiagnosticModelUDFs"),
					(Collection<String>) Arrays.asList(new String[] { "dmudf" }));
		} catch (URISyntaxException e1) {
		}
		try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema"), (Collection<String>) Arrays
					.asList(new String[] { "xs" }));
		} catch (URISyntaxException e1) {
		}
		try {
			namespaceToPrefix.put(new URI("http:///DiagnosticModel/DiagnosticModelEvent"),
					(Collection<String>) Arrays.asList(new String[] { "dme" }));
		} catch (URISyntaxException e1) {
		}
		try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-datatypes"),
					(Collection<String>) Arrays.asList(new String[] { "xsd" }));
		} catch (URISyntaxException e1) {
		}
		try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-instance"),
					(Collection<String>) Arrays.asList(new String[] { "xsi" }));
		} catch (URISyntaxException e1) {
		}
		return namespaceToPrefix;
	}

	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getNamespacesForXPathFunctionGroup()
	 */
	public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
		Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();

		// The same variable is reassigned to a new HashSet for each group rather than cleared,
		// because the first group's set is still held in the map and clearing it would empty that
		// entry.
		Set<URI> namespaces;
		// first member of the functions group
		namespaces = new HashSet<URI>();
		try {
			namespaces.add(new URI("http://DiagnosticModelUDFs"));
		} catch (URISyntaxException e1) {
		}
		// Stays null if the URL cannot be built, and the group is then created with a null
		// classpath.
		URL classpath = null;
		try {
			classpath = new URL(
					"file:///userfunction48790.jar");
		} catch (MalformedURLException e) {
		}
		// The first group needs no other classpath entries, so it gets an empty set.
		Set<URL> requiredClasspaths = new HashSet<URL>();
		
		XPathFunctionGroup group = new XPathFunctionGroup(
				classpath,
				"com.ibm.wbimonitor.tools.udf.diagnosticmodel.Reporter",
				requiredClasspaths);
		xpathFunctionGroupToNamespaces.put(group, namespaces);
		
		// second member of the functions group
		namespaces = new HashSet<URI>();
		try {
			namespaces.add(new URI(""));
		} catch (URISyntaxException e1) {
		}
		try {
			namespaces
					.add(new URI("http://www.w3.org/2005/xpath-functions"));
		} catch (URISyntaxException e1) {
		}
		try {
			namespaces.add(new URI("http://www.w3.org/2001/XMLSchema"));
		} catch (URISyntaxException e1) {
		}
		// Reset so that a failed URL below leaves null rather than the first group's jar URL on
		// the second group.
		classpath = null;
		try {
			classpath = new URL(
					"http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
		} catch (MalformedURLException e) {
		}
		// A new empty set, so the two groups do not share one requiredClasspaths instance.
		requiredClasspaths = new HashSet<URL>();
		
		group = new XPathFunctionGroup(classpath,
				"com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators",
				requiredClasspaths);
		xpathFunctionGroupToNamespaces.put(group, namespaces);
		
		return xpathFunctionGroupToNamespaces;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getSignatures(java.util.Map, java.util.Locale)
	 */
	public Set<XPathFunctionSignature> getSignatures(
			Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup,
			Locale locale) throws XPathFunctionAssistException {
		Class<?> currentClass;

		Locale realLocale;
		// A null locale falls back to the JVM default, so the localized signature text follows the
		// server's locale.
		if (locale == null) {
			realLocale = Locale.getDefault();
		} else {
			realLocale = locale;
		}

		Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();

		// Signatures from every group go into one set. An empty map returns an empty set.
		for (Map.Entry<XPathFunctionGroup, Set<URI>> classNameToNamespaceNames : namespacesForXPathFunctionGroup.entrySet()) {
			XPathFunctionGroup xpathFunctionGroup = classNameToNamespaceNames.getKey();

			try {
				// Passing true runs the class's static initializers. The class is resolved through
				// this class's own loader, and the group's classpath URL is not used here.
				currentClass = Class.forName(xpathFunctionGroup.classname, true,
					XPathFunctionAssist.class.getClassLoader());
			} catch (LinkageError e) {
				// LinkageError covers failures such as an initializer that throws or a class whose
				// dependencies are missing. Both failure kinds are rethrown as
				// XPathFunctionAssistException with the cause kept.
				throw new XPathFunctionAssistException(e
						.getLocalizedMessage(), e);
			} catch (ClassNotFoundException e) {
				throw new XPathFunctionAssistException(e
						.getLocalizedMessage(), e);
			}

			Set<XPathFunctionSignature> newSignatures;
			// Only this group's namespace set is passed, so the util builds signatures just for
			// the namespaces tied to this class.
			newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass, classNameToNamespaceNames.getValue(), realLocale);
			for (XPathFunctionSignature newSignature : newSignatures) {
				// newSignatures is a Set, so repeats inside one group are already merged by
				// equals. This check therefore catches a signature that two different groups both
				// yield. For example, if the second group returns a signature the first already
				// added, the call throws and the signatures gathered so far are discarded.
				if (signatures.contains(newSignature)) {
					throw new XPathFunctionAssistException("The signature " + newSignature.toString() + " is defined more than once.");
				} else {
					signatures.add(newSignature);
				}
			}
		}
		return signatures;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getSignatures(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionGroup, java.util.Locale)
	 */
	public Set<XPathFunctionSignature> getSignatures(
			XPathFunctionGroup functionGroup, Locale locale)
			throws XPathFunctionAssistException {
		Class<?> currentClass = null;

		Locale realLocale;
		if (locale == null) {
			realLocale = Locale.getDefault();
		} else {
			realLocale = locale;
		}

		try {
			currentClass = Class.forName(functionGroup.classname,	true, XPathFunctionAssist.class.getClassLoader());
			// Unlike the map-based overload, null is passed in place of a namespace set. The
			// util's set is returned directly, with no duplicate check.
			return XPathFunctionAssistUtil.getSignatures(currentClass, null, realLocale);
		} catch (LinkageError e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		} catch (ClassNotFoundException e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		}
	}
}
