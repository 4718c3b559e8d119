/*
 * Supplies fixed XPath namespace data and turns function groups into sets of function signatures.
 * The two prefix maps are rebuilt on each call from the same seven prefix/namespace pairs, one map
 * keyed by prefix and the other by namespace. getNamespacesForXPathFunctionGroup returns one group
 * mapped to three namespaces, and its result fits the map-taking getSignatures directly. That
 * method loads each group's class through this class's loader and asks XPathFunctionAssistUtil for
 * the class's signatures. No state is kept between calls.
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

public class XPathFunctionAssist implements IXPathFunctionAssist {

    /**
     * Returns a new HashMap holding seven entries on every call, so a caller may change it without
     * affecting later calls.
     */
    public Map<String, URI> getNamespaceForPrefix() {
        Map<String, URI> prefixToNamespace = new HashMap<String, URI>();

        try {
			prefixToNamespace.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}

        try {
			prefixToNamespace.put("xs", new URI("http://www.w3.org/2001/XMLSchema"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}

        try {
			prefixToNamespace.put("xsd", new URI("http://www.w3.org/2001/XMLSchema-datatypes"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}

        try {
			prefixToNamespace.put("fn", new URI("http://www.w3.org/2005/xpath-functions"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}

        try {
			prefixToNamespace.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}

        try {
			prefixToNamespace.put("mor", new URI("http://MortgageLendingBAMModel"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}

        try {
			prefixToNamespace.put("mm", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}

        return prefixToNamespace;
    }

    /**
     * Holds the same seven pairs as getNamespaceForPrefix, keyed the other way; keep both methods
     * in step when adding a namespace. Each value list comes from Arrays.asList and is fixed-size,
     * so adding a second prefix means replacing the list rather than calling add on it.
     */
    public Map<URI, Collection<String>> getPrefixesForNamespace() {
        Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();

        try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-instance"), Arrays.asList("xsi"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}

        try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-datatypes"), Arrays.asList("xsd"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}

        try {
			namespaceToPrefix.put(new URI("http://MortgageLendingBAMModel"), Arrays.asList("mor"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}

        try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema"), Arrays.asList("xs"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}

        try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), Arrays.asList("cbe"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}

        try {
			namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"), Arrays.asList("mm"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}

        try {
			namespaceToPrefix.put(new URI("http://www.w3.org/2005/xpath-functions"), Arrays.asList("fn")); 
		} catch (URISyntaxException e) {
			// basically can't happen
		}
        
        return namespaceToPrefix;
    }

    /**
     * Builds a map with exactly one entry, a function group whose value is a set of three
     * namespace URIs.
     */
    public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
        Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();
        Set<URI> namespaces = new HashSet<URI>();
        
        try {
			namespaces.add(new URI("http://www.w3.org/2001/XMLSchema"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}
        
        try {
			namespaces.add(new URI("http://www.w3.org/2005/xpath-functions"));
		} catch (URISyntaxException e) {
			// basically can't happen
		}
        
        try {
			namespaces.add(new URI(""));
		} catch (URISyntaxException e) {
			// basically can't happen
		}
        
        // Declared outside the try so the group constructor below can use it after the try block.
        URL classpath = null;
		try {
			classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
		} catch (MalformedURLException e) {
			// basically can't happen
		}
		
        // Passed to the group constructor as an empty set.
        Set<URL> requiredClasspaths = new HashSet<URL>();
        // no required classpaths
        
        XPathFunctionGroup group = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators", requiredClasspaths);
        xpathFunctionGroupToNamespaces.put(group, namespaces);
        
        return xpathFunctionGroupToNamespaces;
    }

    /**
     * Merges the signatures of every group in the map into one set. Any failure to load or link a
     * group's class is rethrown as XPathFunctionAssistException, and so is a signature that an
     * earlier group already produced. Groups are visited in HashMap order, so when two groups
     * clash, which one is reported second is not fixed.
     */
    public Set<XPathFunctionSignature> getSignatures(
    		Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup, 
    		Locale locale
	) throws XPathFunctionAssistException {
    	// Need a locale (falls back to the default locale)
    	final Locale realLocale;
    	// A null locale falls back to the JVM default, so the util call always receives a non-null
    	// locale.
    	if (locale == null) {
    		realLocale = Locale.getDefault();
    	} else {
    		realLocale = locale;
    	}
    	
    	// Combine all the lists of functions from the group -> namespace maps
    	Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
    	
    	for (Map.Entry<XPathFunctionGroup,Set<URI>> classNameToNamespaceNames : namespacesForXPathFunctionGroup.entrySet()) {
    		XPathFunctionGroup xpathFunctionGroup = classNameToNamespaceNames.getKey();
    		
            final Class<?> currentClass;
			try {
				// Passing true initializes the class, so its static initializers run here; both
				// catch clauses keep the cause attached to the wrapping exception.
				currentClass = Class.forName(xpathFunctionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
			} catch (LinkageError e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			} catch (ClassNotFoundException e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			}
            
            // Each group's own set of namespaces goes with its class, so one class can be exposed
            // under different namespaces by different entries.
            Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass, classNameToNamespaceNames.getValue(), realLocale);
            
            for (XPathFunctionSignature newSignature : newSignatures) {
            	// This relies on XPathFunctionSignature equality. For example, if groups A and B
            	// each yield an equal signature, the entry handled second throws instead of being
            	// merged. Duplicates within a single group are already collapsed by the returned
            	// set and do not reach this check.
            	if (signatures.contains(newSignature)) {
            		throw new XPathFunctionAssistException("The signature " + newSignature.toString() + " is defined more than once.");
            	}
            	
               	signatures.add(newSignature);
            }
    	}
    	
		return signatures;
    }

    /**
     * Same class loading and wrapping of LinkageError and ClassNotFoundException as the map
     * overload, but for a single group.
     */
    public Set<XPathFunctionSignature> getSignatures(
    		XPathFunctionGroup functionGroup, 
    		Locale locale
	) throws XPathFunctionAssistException {
    	// Need a locale (falls back to the default locale)
    	final Locale realLocale;
    	if (locale == null) {
    		realLocale = Locale.getDefault();
    	} else {
    		realLocale = locale;
    	}

        try {
			// Unlike the map overload, this passes null instead of a namespace set to
			// XPathFunctionAssistUtil.getSignatures.
			return XPathFunctionAssistUtil.getSignatures(Class.forName(functionGroup.classname, true, XPathFunctionAssist.class.getClassLoader()),  null, realLocale);
		} catch (LinkageError e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		} catch (ClassNotFoundException e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		}
    }
    
}
