/*
 * Supplies expression tooling with fixed namespace bindings, one built-in function group and the
 * function signatures that group's class defines. getNamespaceForPrefix and
 * getPrefixesForNamespace hold the same nine prefix/namespace pairs, one map keyed each way.
 * getNamespacesForXPathFunctionGroup returns a map of the shape that the map overload of
 * getSignatures takes. That overload loads each group's class by name and asks
 * XPathFunctionAssistUtil for its signatures. Every method builds new collections on each call, so
 * no state is shared between calls.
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
 * Stateless, so one instance can serve any number of callers and calls in any order.
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getNamespaceForPrefix()
     */
    @Override
    public Map<String, URI> getNamespaceForPrefix() {
        // A new map on each call, so a caller may change the result without affecting later calls.
        Map<String, URI> prefixToNamespace = new HashMap<String, URI>();
        
        // Each pair has its own try, so a URI that failed to parse would drop only that prefix and
        // the remaining puts would still run.
        try {
            prefixToNamespace.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch(URISyntaxException e) {
            // nothing to do
        }
        try {
            prefixToNamespace.put("xs", new URI("http://www.w3.org/2001/XMLSchema"));
        } catch(URISyntaxException e) {
            // nothing to do
        }
        try {
            prefixToNamespace.put("xsd", new URI("http://www.w3.org/2001/XMLSchema-datatypes"));
        } catch(URISyntaxException e) {
            // nothing to do
        }
        try {
            prefixToNamespace.put("tns", new URI("http://HelloWorldModule"));
        } catch(URISyntaxException e) {
            // nothing to do
        }
        try {
            prefixToNamespace.put("fn", new URI("http://www.w3.org/2005/xpath-functions"));
        } catch(URISyntaxException e) {
            // nothing to do
        }
        try {
            prefixToNamespace.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch(URISyntaxException e) {
            // nothing to do
        }
        try {
            prefixToNamespace.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch(URISyntaxException e) {
            // nothing to do
        }
        
        try {
            prefixToNamespace.put("sca", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
        } catch(URISyntaxException e) {
            // nothing to do
        }
        
        try {
            prefixToNamespace.put("mm", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"));
        } catch(URISyntaxException e) {
            // nothing to do
        }
        
        // Holds nine entries when every literal parses, each prefix mapping to exactly one
        // namespace.
        return prefixToNamespace;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getPrefixesForNamespace()
     */
    @Override
    public Map<URI, Collection<String>> getPrefixesForNamespace() {
        // The inverse of getNamespaceForPrefix: the same nine pairs, each namespace keyed to a
        // one-element list holding its prefix.
        Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();

        // Arrays.asList gives a fixed-size list, so a caller can set its element but cannot add or
        // remove prefixes.
        try {
            namespaceToPrefix.put( new URI("http://www.w3.org/2001/XMLSchema-datatypes"), 
                    Arrays.asList(new String[] {"xsd"}) );
        } catch (URISyntaxException e) {
            // nothing to do
        }
        
        try {
            namespaceToPrefix.put( new URI("http://www.w3.org/2001/XMLSchema"), 
                    Arrays.asList(new String[] {"xs"}) );
        } catch (URISyntaxException e) {
            // nothing to do
        }
        
        try {
            namespaceToPrefix.put( new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"), 
                    Arrays.asList(new String[] {"bpc"}) );
        } catch (URISyntaxException e) {
            // nothing to do
        }
        
        try {
            namespaceToPrefix.put( new URI("http://HelloWorldModule"), 
                    Arrays.asList(new String[] {"tns"}) );
        } catch (URISyntaxException e) {
            // nothing to do
        }
        
        try {
            namespaceToPrefix.put( new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), 
                    Arrays.asList(new String[] {"cbe"}) );
        } catch (URISyntaxException e) {
            // nothing to do
        }
        
        try {
            namespaceToPrefix.put( new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"), 
                    Arrays.asList(new String[] {"wbi"}) );
        } catch (URISyntaxException e) {
            // nothing to do
        }
        
        try {
            namespaceToPrefix.put( new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"), 
                    Arrays.asList(new String[] {"mm"}) );
        } catch (URISyntaxException e) {
            // nothing to do
        }
        
        try {
            namespaceToPrefix.put( new URI("http://www.w3.org/2005/xpath-functions"), 
                    Arrays.asList(new String[] {"fn"}) );
        } catch (URISyntaxException e) {
            // nothing to do
        }
        
        try {
            namespaceToPrefix.put( new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"), 
                    Arrays.asList(new String[] {"sca"}) );
        } catch (URISyntaxException e) {
            // nothing to do
        }

        // Callers that change a prefix binding must change both maps to keep them inverse.
        return namespaceToPrefix;
    }


    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getNamespacesForXPathFunctionGroup()
     */
    @Override
    public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
        // The result has exactly one entry: the built-in function group mapped to the namespaces
        // its functions are offered under.
        Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();
        
        
        // This set becomes that group's namespace set and is passed on to XPathFunctionAssistUtil
        // by getSignatures.
        Set<URI> namespaces = new HashSet<URI>();
        try {
            namespaces.add(new URI("http://www.w3.org/2001/XMLSchema"));
        } catch (URISyntaxException e) {
            // nothing to do
        }
        try {
            namespaces.add(new URI("http://www.w3.org/2005/xpath-functions"));
        } catch (URISyntaxException e) {
            // nothing to do
        }
        try {
            namespaces.add(new URI(""));
        } catch (URISyntaxException e) {
            // nothing to do
        }
        
        
        // Stays null if the literal fails to parse, and the group is then built with a null
        // location.
        URL classpath = null;
        try {
            classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
        } catch (MalformedURLException e) {
            // nothing to do
        }
        // Empty, so the group declares no further locations it depends on.
        Set<URL> requiredClasspaths = new HashSet<URL>();
        
        // getSignatures reads only the class name from the group, so this name must resolve
        // through this class's own class loader.
        XPathFunctionGroup group = new XPathFunctionGroup(classpath,
                "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators",
                requiredClasspaths
        );
        
        
        // The group is the map key, so lookups on this map rely on XPathFunctionGroup's equals and
        // hashCode.
        xpathFunctionGroupToNamespaces.put(group, namespaces);
        
        return xpathFunctionGroupToNamespaces;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getSignatures(java.util.Map, java.util.Locale)
     */
    @Override
    public Set<XPathFunctionSignature> getSignatures(
            Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup,
            Locale locale) throws XPathFunctionAssistException 
    {
        
        // A null locale falls back to the JVM default locale, so callers may omit it.
        Locale realLocale = null;
        if (locale == null) {
            realLocale = Locale.getDefault();
        }
        else {
            realLocale = locale;
        }
            
        
        // Collects the signatures of all groups. A signature counts as a duplicate when
        // XPathFunctionSignature's equals finds it already present.
        Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
        
        
        // The map must not be null, since entrySet is called on it directly. An empty map gives an
        // empty result.
        for (Map.Entry<XPathFunctionGroup, Set<URI>> classNameToNamespaceNames : namespacesForXPathFunctionGroup.entrySet()) {
            
            XPathFunctionGroup xpathFunctionGroup = classNameToNamespaceNames.getKey();
            
            Class currentClass = null;
            // Initializing the class runs its static initializers. A failure there is an
            // ExceptionInInitializerError, which is a LinkageError and so is caught below.
            try {
                currentClass = Class.forName(
                        xpathFunctionGroup.classname,
                        true, 
                        XPathFunctionAssist.class.getClassLoader()
                );
            } catch (LinkageError e) {
                throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
            } catch (ClassNotFoundException e) {
                throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
            }
            
            // Passes this group's own namespace set, so the same class mapped to other namespaces
            // can yield other signatures.
            Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass, classNameToNamespaceNames.getValue(), realLocale);
            
            for (XPathFunctionSignature newSignature : newSignatures) {
                // If group A yields signature S and group B also yields S, A's S is added and B's
                // S throws. Everything collected so far is dropped, so the caller gets no partial
                // result.
                if (signatures.contains(newSignature)) {
                    throw new XPathFunctionAssistException("The signature "+newSignature.toString()+" is defined more than once.");
                }
                else {
                    signatures.add(newSignature);
                }
            }
            
        
        }
        
        // Holds the signatures of every group in the map, each one present once.
        return signatures;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getSignatures(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionGroup, java.util.Locale)
     */
    @Override
    public Set<XPathFunctionSignature> getSignatures(
            XPathFunctionGroup functionGroup, Locale locale)
            throws XPathFunctionAssistException 
    {
        
        // Same locale fallback as the map overload.
        Locale realLocale = null;
        if (locale == null) {
            realLocale = Locale.getDefault();
        }
        else {
            realLocale = locale;
        }
        
        
        // Loaded and initialized exactly as in the map overload, with the same wrapping of load
        // and link failures.
        Class currentClass = null;
        try {
            currentClass = Class.forName(
                functionGroup.classname,
                true, 
                XPathFunctionAssist.class.getClassLoader()
            );
        } catch (LinkageError e) {
            throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
        } catch (ClassNotFoundException e) {
            throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
        }
    
        // Passes null in place of a namespace set, unlike the map overload, which passes each
        // group's own set.
        Set<XPathFunctionSignature> signatures = XPathFunctionAssistUtil.getSignatures(currentClass, null, realLocale);
    
        // Returned unchanged from XPathFunctionAssistUtil with no duplicate check, since only one
        // class is read.
        return signatures;
    }

}
