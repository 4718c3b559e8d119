/*
 * Supplies the fixed tables an XPath expression tool needs to resolve names. It maps short
 * prefixes to namespace URIs and back, assigns namespaces to two function-group classes, and loads
 * those classes reflectively to collect their function signatures. The map built by
 * getNamespacesForXPathFunctionGroup has the same shape the map-based getSignatures takes, so the
 * two can be chained to get every signature with its namespaces attached. Every table is rebuilt
 * from literals on each call and shares no state between calls.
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
 * Implementation of the XPathFunctionAssist interface that supplies the
 * namespace prefixes and the XPath function groups and signatures available
 * to expressions.
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {

    /**
     * Returns a new HashMap on every call, so callers may change it freely without affecting later
     * calls. Each prefix maps to exactly one URI, and the pairs are the inverse of those in
     * getPrefixesForNamespace.
     */
    @Override
    public Map<String, URI> getNamespaceForPrefix() {
        // Keys are the prefixes written in expressions. A HashMap keeps no insertion order, so the
        // order of the put calls below has no effect on the result.
        Map<String, URI> prefixToNamespace = new HashMap<String, URI>();
        try {
            // Each entry has its own try block, so a URISyntaxException in one literal drops only
            // that entry and the rest of the map is still built.
            prefixToNamespace.put("wbm", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("bo0", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("bo1", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/Package"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("bo2", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/Illustrations"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("bo3", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/ApplicationInformation"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("bo4", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/ESignConcent"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("bo5", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/SearchCustomer"));
        }
        catch (URISyntaxException e) {
        }
        try {
            // Pairs the prefix "fn" with the XPath functions namespace, which
            // getNamespacesForXPathFunctionGroup also assigns to the XPathFunctionsAndOperators
            // group.
            prefixToNamespace.put("fn", new URI("http://www.w3.org/2005/xpath-functions"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("xsd", new URI("http://www.w3.org/2001/XMLSchema-datatypes"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("bo6", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/ProductSelection"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("bo7", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/SelectCustomer"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("bo8", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/CustomerProfile"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("bo9", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/SuitabilityReviewPrincipalApproval"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("ns1", new URI("http://www.irionline.org/stp/order/2009-1/OFAC"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("bo", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/request"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("mad", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("sca", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("mm", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("bfm", new URI("http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("profile", new URI("http://www.irionline.org/stp/order/2009-1/PROFILE"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("disclosure", new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("IRIExtensions", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/IRIExtensions"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("tns", new URI("http://VariableAnnuityNewBusiness"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("xs", new URI("http://www.w3.org/2001/XMLSchema"));
        }
        catch (URISyntaxException e) {
        }
        try {
            prefixToNamespace.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        }
        catch (URISyntaxException e) {
        }
        // All prefixes are distinct literals, so no put overwrote an earlier one and every entry
        // above is present.
        return prefixToNamespace;
    }

    /**
     * Inverse of getNamespaceForPrefix, rebuilt from the same URI literals. Every URI here is
     * distinct, so each value is a one-element list holding the single prefix paired with that URI
     * in the forward map.
     */
    @Override
    public Map<URI, Collection<String>> getPrefixesForNamespace() {
        // URI keys are matched by URI equality, so a lookup must use a URI built from the same
        // string, not a prefix or a plain String.
        Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();
        try {
            // Arrays.asList returns a fixed-size list, so a caller that tries to add a second
            // prefix to a value gets an UnsupportedOperationException instead of a longer list.
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"), Arrays.asList(new String[] { "mm" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"), Arrays.asList(new String[] { "wbi" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/CustomerProfile"), Arrays.asList(new String[] { "bo8" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.irionline.org/stp/order/2009-1/PROFILE"), Arrays.asList(new String[] { "profile" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/ProductSelection"), Arrays.asList(new String[] { "bo6" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/ApplicationInformation"), Arrays.asList(new String[] { "bo3" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/Package"), Arrays.asList(new String[] { "bo1" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/SelectCustomer"), Arrays.asList(new String[] { "bo7" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/Illustrations"), Arrays.asList(new String[] { "bo2" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/request"), Arrays.asList(new String[] { "bo" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"), Arrays.asList(new String[] { "sca" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"), Arrays.asList(new String[] { "wbm" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/life/schema/iri/response"), Arrays.asList(new String[] { "bo0" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"), Arrays.asList(new String[] { "bpc" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/SearchCustomer"), Arrays.asList(new String[] { "bo5" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad"), Arrays.asList(new String[] { "mad" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), Arrays.asList(new String[] { "cbe" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/SuitabilityReviewPrincipalApproval"), Arrays.asList(new String[] { "bo9" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0"), Arrays.asList(new String[] { "bfm" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-instance"), Arrays.asList(new String[] { "xsi" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.irionline.org/stp/order/2009-1/OFAC"), Arrays.asList(new String[] { "ns1" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.w3.org/2005/xpath-functions"), Arrays.asList(new String[] { "fn" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"), Arrays.asList(new String[] { "htm" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema"), Arrays.asList(new String[] { "xs" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.irionline.org/stp/order/2009-1/DISCLOSURE"), Arrays.asList(new String[] { "disclosure" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/IRIExtensions"), Arrays.asList(new String[] { "IRIExtensions" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-datatypes"), Arrays.asList(new String[] { "xsd" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://VariableAnnuityNewBusiness"), Arrays.asList(new String[] { "tns" }));
        }
        catch (URISyntaxException e) {
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/insurance/life/extn/schema/ESignConcent"), Arrays.asList(new String[] { "bo4" }));
        }
        catch (URISyntaxException e) {
        }
        // Any URI added to or removed from getNamespaceForPrefix has to be changed here too, or
        // lookups in the two directions will disagree.
        return namespaceToPrefix;
    }

    /**
     * This list is used to associate function groups with the namespaces for
     * which each group's class defines functions.
     * 
     * @return the mapping from function group to namespace set, containing the
     * built-in functions group and the XPath functions and operators group.
     */
    public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
        // Keyed by XPathFunctionGroup, so the two groups stay separate entries only as long as
        // that type's equals and hashCode tell them apart.
        Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();
        // The built-in functions group gets a single namespace, the same one the prefix "wbm"
        // names in getNamespaceForPrefix.
        Set<URI> namespaces = new HashSet<URI>();
        try {
            namespaces.add(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
        }
        catch (URISyntaxException use) {
        }
        // The URL starts as null and stays null if the literal fails to parse. The group is then
        // built with a null URL rather than skipped.
        URL classpath = null;
        try {
            classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");
        }
        catch (MalformedURLException murle) {
        }
        Set<URL> requiredClasspaths = new HashSet<URL>();
        // The group holds a URL, a fully qualified class name and an empty set of required
        // classpaths. Both getSignatures methods in this class load the class by name through this
        // class's own loader and never read the URL.
        XPathFunctionGroup group = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions", requiredClasspaths);
        // The map-based getSignatures attaches this namespace set to every signature found in the
        // group's class.
        xpathFunctionGroupToNamespaces.put(group, namespaces);
        // A second, independent set for the XPath functions and operators group. It gets three
        // URIs, among them the ones the prefixes "fn" and "xs" name.
        Set<URI> namespaces1 = new HashSet<URI>();
        try {
            namespaces1.add(new URI(""));
        }
        catch (URISyntaxException use) {
        }
        try {
            namespaces1.add(new URI("http://www.w3.org/2005/xpath-functions"));
        }
        catch (URISyntaxException use) {
        }
        try {
            namespaces1.add(new URI("http://www.w3.org/2001/XMLSchema"));
        }
        catch (URISyntaxException use) {
        }
        // Built the same way as the first group's URL, with the same null fallback if parsing
        // fails.
        URL classpath1 = null;
        try {
            classpath1 = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
        }
        catch (MalformedURLException murle) {
        }
        Set<URL> requiredClasspaths1 = new HashSet<URL>();
        // Only the class name differs from the first group; the required-classpath set is again
        // empty and fresh.
        XPathFunctionGroup group1 = new XPathFunctionGroup(classpath1, "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators", requiredClasspaths1);
        xpathFunctionGroupToNamespaces.put(group1, namespaces1);
        // The result holds exactly two entries, the built-in group and the functions-and-operators
        // group, each with its own namespace set.
        return xpathFunctionGroupToNamespaces;
    }

    /**
     * 
     * @param namespacesForXPathFunctionGroup is a Map from function groups to associated sets of longform namespaces.
     * @param locale is a Locale for translations; the default Locale is used if null.
     * @return the Set of function signatures for all functions defined by the given function groups.
     * @throws XPathFunctionAssistException if a class cannot be loaded or a signature is defined more than once.
     */
    public Set<XPathFunctionSignature> getSignatures(Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup, Locale locale)
                    throws XPathFunctionAssistException {
        // A null locale becomes the JVM default; for example, on a JVM whose default is en_US, a
        // call with null behaves as if en_US had been passed.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // Collects the signatures of every group. A HashSet is used so a repeat can be found with
        // one contains check.
        Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
        // Each entry pairs a group with the namespaces its functions belong to. HashMap iteration
        // order is unspecified, so groups may be processed in any order.
        for (Map.Entry<XPathFunctionGroup, Set<URI>> classNameToNamespaceNames : namespacesForXPathFunctionGroup.entrySet()) {
            XPathFunctionGroup xpathFunctionGroup = classNameToNamespaceNames.getKey(); 
            Class currentClass;
            try {
                // Passing true runs the class's static initializers now. This class's own loader
                // is used, so the named class must be visible to it.
                currentClass = Class.forName(xpathFunctionGroup.classname, true, XPathFunctionAssist.class.getClassLoader()); 
            }
            catch (LinkageError e) {
                // LinkageError covers failures such as a missing dependency or an error in a
                // static initializer. It is wrapped so callers handle one checked exception type
                // for every loading failure.
                throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
            }
            catch (ClassNotFoundException e) {
                throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
            }
            // Signature extraction is handed to XPathFunctionAssistUtil, given the loaded class,
            // that group's namespace set and the resolved locale.
            Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass, classNameToNamespaceNames.getValue(), locale);
            for (XPathFunctionSignature newSignature : newSignatures) {
                // Rejects a signature already collected from an earlier group. For example, if
                // group A yields {s1, s2} and group B yields {s2}, whichever group comes second
                // triggers the exception on s2. Equality here is the signature's own equals and
                // hashCode.
                if (signatures.contains(newSignature)) {
                    throw new XPathFunctionAssistException("The signature " + newSignature.toString() + " is defined more than once.");
                }
                // The whole call fails on the first duplicate, so a partial set is never returned.
                signatures.add(newSignature);
            }
        }
        // A non-empty result means every loaded group's signatures are included with no repeats.
        // An empty input map returns an empty set.
        return signatures;
    }

    /**
     * Loads the class of the given function group and collects its signatures.
     * 
     * @param functionGroup an object that contains all the information needed to
     * load the class needed to retrieve the signatures.
     * 
     * @param locale is a Locale to provide translations into an appropriate language;
     * the default Locale is used if null.
     * 
     * @return the set of signatures
     * 
     * @throws XPathFunctionAssistException in the case that classes cannot be 
     * be found or loaded.
     */
    @Override
    public Set<XPathFunctionSignature> getSignatures(XPathFunctionGroup functionGroup, Locale locale) throws XPathFunctionAssistException {
        // Same null-locale rule as the map-based overload: null falls back to Locale.getDefault().
        if (locale == null) { 
            locale = Locale.getDefault();
        }
        Class cls;
        try {
            // Loads and initializes the group's class through this class's loader, exactly as the
            // map-based overload does.
            cls = Class.forName(functionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
            // Passes null instead of a namespace set, unlike the map-based overload, which passes
            // each group's set. There is also no duplicate check, because only one class is read.
            return XPathFunctionAssistUtil.getSignatures(cls, null, locale);
        } 
        catch (LinkageError e) {
            // Both loading failures are wrapped with the cause's localized message, matching the
            // other overload so callers see the same exception either way.
            throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
        }
        catch (ClassNotFoundException e) {
            throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
        }
    }
}
