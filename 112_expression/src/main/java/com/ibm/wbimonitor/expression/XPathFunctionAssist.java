/*
 * Supplies fixed namespace and function-group tables for XPath expression assistance, and loads
 * function signatures from the classes those groups name. Two methods each build a new map pairing
 * 25 prefixes with namespace URIs, one the inverse of the other with exactly one prefix per
 * namespace. A third maps two function groups, each naming a class, to the namespaces its
 * functions are registered under. The signature methods load each group's class by name through
 * this class's loader and collect the signatures XPathFunctionAssistUtil extracts, wrapping load
 * failures in XPathFunctionAssistException. Nothing is cached between calls, so every call builds
 * its collections anew.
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
 * Declares no fields, so any number of calls on one instance are independent of each other and of
 * call order.
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {

    /**
     * Builds a new HashMap of 25 prefix-to-namespace entries on every call, so callers may modify
     * their copy freely. Each put sits in its own try block, so a URISyntaxException would drop
     * only that prefix while all later entries are still added. All 25 keys are distinct strings,
     * so no put overwrites an earlier one.
     */
    @Override
    public Map<String, URI> getNamespaceForPrefix() {
        // A HashMap keeps no insertion order, so iterating the result yields the prefixes in an
        // unspecified order.
        Map<String, URI> prefixToNamespace = new HashMap<String, URI>();
        try {
            // The namespace bound to wbm is the same one the second function group is registered
            // under in getNamespacesForXPathFunctionGroup, which links wbm-prefixed names to that
            // group.
            prefixToNamespace.put(
                "wbm",
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put(
                "bo0",
                new URI(
                    "http://www.ibm.com/telecom/assurance/schema/trouble_ticket/v3_0"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        // The percent-encoded spaces stay in the URI's raw form; the inverse map builds its key
        // from the identical string, so the two URI objects compare equal.
        try {
            prefixToNamespace.put(
                "bo1",
                new URI(
                    "http://Incident%20and%20Problem%20Management/Businessitems"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put(
                "bo2",
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/assurance/schema/IncidentMessage"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put(
                "bo3",
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/assurance/schema/ResourceOrderMessage"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put(
                "bo4",
                new URI(
                    "http://www.ibm.com/telecom/fulfillment/schema/resource_order/v3_0"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put(
                "bo5",
                new URI(
                    "http://www.ibm.com/telecom/assurance/schema/incident/v3_0"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        // The fn namespace is also one of the three members of the first function group's
        // namespace set.
        try {
            prefixToNamespace.put(
                "fn",
                new URI("http://www.w3.org/2005/xpath-functions"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        // xsd is bound to a different namespace than xs further down, so the two prefixes are not
        // interchangeable.
        try {
            prefixToNamespace.put(
                "xsd",
                new URI("http://www.w3.org/2001/XMLSchema-datatypes"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put(
                "bo6",
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/common/schema/Message"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put(
                "bo7",
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/inventory/schema/CustomerConfigurationMessage"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put(
                "bo8",
                new URI("http://www.ibm.com/telecom/common/schema/base/v3_0"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put(
                "bo9",
                new URI(
                    "http://www.ibm.com/telecom/inventory/schema/customer_configuration/v3_0"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        // Keys are compared as exact strings, so bo is independent of bo0 through bo9 and of bo02.
        try {
            prefixToNamespace.put(
                "bo",
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/assurance/schema/TroubleTicketMessage"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put(
                "xsi",
                new URI("http://www.w3.org/2001/XMLSchema-instance"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        // bo02 is a separate key from both bo0 and bo2; none of them shadows another.
        try {
            prefixToNamespace.put(
                "bo02",
                new URI("http://www.ibm.com/telecom/common/schema/mtosi/v3_0"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        // The colon inside the last path segment is legal in a hierarchical URI, so the
        // constructor accepts it and the colon stays part of the namespace value.
        try {
            prefixToNamespace.put(
                "sca",
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put(
                "bpc",
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put("mm", new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put(
                "htm",
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put(
                "cbe",
                new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put("bfm", new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put("tns", new URI(
                    "http://IncidentProblemManagementModule"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        // The xs namespace is also registered for the first function group, alongside fn's.
        try {
            prefixToNamespace.put(
                "xs",
                new URI("http://www.w3.org/2001/XMLSchema"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            prefixToNamespace.put("wbi", new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        // Returns the locally built map; no reference to it is kept here.
        return prefixToNamespace;
    }

    /**
     * Builds the inverse of getNamespaceForPrefix: the same 25 pairs, keyed by namespace URI, each
     * value a one-element list holding its prefix. The Collection type would allow several
     * prefixes per namespace, but every entry here has exactly one. Values come from
     * Arrays.asList, so they are fixed-size: set works, but add or remove on a value throws
     * UnsupportedOperationException, while the outer map is an ordinary mutable HashMap.
     */
    @Override
    public Map<URI, Collection<String>> getPrefixesForNamespace() {
        // Lookups use URI.equals, which compares the URI components, so a caller's URI must match
        // these spellings, including the case of the path, to find its prefix.
        Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();
        try {
            // Puts appear in a different order than in the forward map; that changes nothing,
            // since each key is distinct and lookups do not depend on insertion order.
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"),
                Arrays.asList(new String[] { "mm" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"),
                Arrays.asList(new String[] { "wbi" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/telecom/common/schema/mtosi/v3_0"),
                Arrays.asList(new String[] { "bo02" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"),
                Arrays.asList(new String[] { "sca" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/assurance/schema/IncidentMessage"),
                Arrays.asList(new String[] { "bo2" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"),
                Arrays.asList(new String[] { "wbm" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"),
                Arrays.asList(new String[] { "bpc" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI("http://www.ibm.com/telecom/common/schema/base/v3_0"),
                Arrays.asList(new String[] { "bo8" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/telecom/inventory/schema/customer_configuration/v3_0"),
                Arrays.asList(new String[] { "bo9" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/assurance/schema/ResourceOrderMessage"),
                Arrays.asList(new String[] { "bo3" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            // Each put has its own try block, as in the forward map, so one failing constant would
            // remove just that namespace and leave the rest.
            namespaceToPrefix.put(
                new URI("http://IncidentProblemManagementModule"),
                Arrays.asList(new String[] { "tns" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
                Arrays.asList(new String[] { "cbe" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/assurance/schema/TroubleTicketMessage"),
                Arrays.asList(new String[] { "bo" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI("http://www.w3.org/2001/XMLSchema-instance"),
                Arrays.asList(new String[] { "xsi" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0"),
                Arrays.asList(new String[] { "bfm" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/inventory/schema/CustomerConfigurationMessage"),
                Arrays.asList(new String[] { "bo7" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/telecom/fulfillment/schema/resource_order/v3_0"),
                Arrays.asList(new String[] { "bo4" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI("http://www.w3.org/2005/xpath-functions"),
                Arrays.asList(new String[] { "fn" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/telecom/assurance/schema/incident/v3_0"),
                Arrays.asList(new String[] { "bo5" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/telecom/assurance/schema/trouble_ticket/v3_0"),
                Arrays.asList(new String[] { "bo0" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"),
                Arrays.asList(new String[] { "htm" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://Incident%20and%20Problem%20Management/Businessitems"),
                Arrays.asList(new String[] { "bo1" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI("http://www.w3.org/2001/XMLSchema"),
                Arrays.asList(new String[] { "xs" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI("http://www.w3.org/2001/XMLSchema-datatypes"),
                Arrays.asList(new String[] { "xsd" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }
        try {
            namespaceToPrefix.put(
                new URI(
                    "http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/common/schema/Message"),
                Arrays.asList(new String[] { "bo6" }));
        } catch (URISyntaxException e) {
            /* URI is hard-coded constant, should never happen */
        }  
        // Returns a new map per call, like the forward map, so edits by one caller never reach
        // another.
        return namespaceToPrefix;
    }

    /**
     * Returns two function groups, each mapped to the set of namespaces its functions are
     * registered under. Each group is built in its own brace block, so the local names namespaces,
     * classpath and requiredClasspaths can be reused without clashing. The result is the kind of
     * map getSignatures(Map, Locale) takes as input.
     */
    @Override
    public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
        Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();
        {
            // The first group's set ends up with three members: an empty URI, the fn namespace and
            // the xs namespace.
            Set<URI> namespaces = new HashSet<URI>();
            try {
                namespaces.add(new URI(""));
            } catch (URISyntaxException e) {
                /* URI is hard-coded constant, should never happen */
            }
            try {
                namespaces.add(new URI(
                        "http://www.w3.org/2005/xpath-functions"));
            } catch (URISyntaxException e) {
                /* URI is hard-coded constant, should never happen */
            }
            try {
                namespaces.add(new URI(
                        "http://www.w3.org/2001/XMLSchema"));
            } catch (URISyntaxException e) {
                /* URI is hard-coded constant, should never happen */
            }
            // Starts as null; because the catch below is empty, a MalformedURLException would
            // leave it null and the group would still be built, with a null classpath.
            URL classpath = null;

            try {
                // The URL's last path segment is the same class name passed to the group below.
                classpath = new URL(
                    "http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
            } catch (MalformedURLException e) {
                /* URI is hard-coded constant, should never happen */
            }
            // An empty set: this group lists no further classpaths it depends on.
            Set<URL> requiredClasspaths = new HashSet<URL>();

            // The class name given here is what both getSignatures methods later pass to
            // Class.forName.
            XPathFunctionGroup xpathFunctionGroup = new XPathFunctionGroup(
                classpath,
                "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators",
                requiredClasspaths
            );
            // The group object is the map key, so two groups that compared equal would share one
            // slot, with the later put replacing the earlier set.
            xpathFunctionGroupToNamespaces.put(xpathFunctionGroup, namespaces);
        }
        {
            // The second group's set holds only the wbm namespace from the prefix tables.
            Set<URI> namespaces = new HashSet<URI>();
            try {
                namespaces.add(new URI(
                        "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
            } catch (URISyntaxException e) {
                /* URI is hard-coded constant, should never happen */
            }
            URL classpath = null;

            try {
                classpath = new URL(
                    "http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");
            } catch (MalformedURLException e) {
                /* URI is hard-coded constant, should never happen */
            }
            Set<URL> requiredClasspaths = new HashSet<URL>();

            XPathFunctionGroup xpathFunctionGroup = new XPathFunctionGroup(
                classpath,
                "com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions",
                requiredClasspaths
            );
            xpathFunctionGroupToNamespaces.put(xpathFunctionGroup, namespaces);
        }
        // Holds exactly two entries, one per block above.
        return xpathFunctionGroupToNamespaces;
    }

    /**
     * Collects the signatures of every group in the given map into one set. For each entry it
     * loads the group's class, asks XPathFunctionAssistUtil for that class's signatures under the
     * entry's namespace set, and merges them. A signature equal to one already gathered, from any
     * earlier group, aborts the whole call with an exception. An empty input map yields an empty
     * set.
     */
    @Override
    public Set<XPathFunctionSignature> getSignatures(
            Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup,
            Locale locale) throws XPathFunctionAssistException {
        // A null locale is replaced with the JVM default, so XPathFunctionAssistUtil always
        // receives a non-null locale.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
        // HashMap entry order is unspecified, so when two groups clash, which group is processed
        // first, and thus which signature the message names, can vary.
        for (Map.Entry<XPathFunctionGroup, Set<URI>> classNameToNamespaceNames : namespacesForXPathFunctionGroup
            .entrySet()) {
            XPathFunctionGroup xpathFunctionGroup = classNameToNamespaceNames
                .getKey();
            // Declared with the raw Class type, so no type argument is checked.
            Class currentClass;
            try {
                // With initialize set to true, the class's static initializers run here. It is
                // resolved through this class's own loader, so each group's class must be visible
                // to that loader.
                currentClass = Class
                    .forName(xpathFunctionGroup.classname, true,
                        XPathFunctionAssist.class.getClassLoader());
            } catch (LinkageError e) {
                // ExceptionInInitializerError from a failing static initializer is a LinkageError,
                // so it lands here. The original error is kept as the cause.
                throw new XPathFunctionAssistException(e.getLocalizedMessage(),
                        e);
            } catch (ClassNotFoundException e) {
                // Raised when the loader cannot find the group's class name; the message and cause
                // are carried over unchanged.
                throw new XPathFunctionAssistException(e.getLocalizedMessage(),
                        e);
            }
            // Passes the loaded class, this entry's namespace set and the resolved locale.
            // Building each signature is left entirely to XPathFunctionAssistUtil.
            Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil
                .getSignatures(currentClass,
                    classNameToNamespaceNames.getValue(), locale);
            // newSignatures is itself a Set, so duplicates within one group have already
            // collapsed. Only clashes between different groups reach the check below.
            for (XPathFunctionSignature newSignature : newSignatures) {
                // Depends on XPathFunctionSignature equality. Example: if both groups produced
                // equal signatures, the first group's copy is added and the second triggers the
                // exception, discarding everything gathered so far.
                if (signatures.contains(newSignature)) {
                    throw new XPathFunctionAssistException(
                            "The signature " + newSignature.toString()
                                    + " is defined more than once.");
                }
                // Added only after the check, so the set never holds two equal signatures.
                signatures.add(newSignature);
            }
        }
        // Contains the union of all groups' signatures, each appearing once.
        return signatures;
    }

    /**
     * Single-group variant: loads the class the same way but passes null instead of a namespace
     * set and performs no duplicate check. It returns whatever XPathFunctionAssistUtil returns.
     */
    @Override
    public Set<XPathFunctionSignature> getSignatures(
            XPathFunctionGroup functionGroup, Locale locale)
            throws XPathFunctionAssistException {
        // Same null handling as the map-based overload: a missing locale becomes the JVM default.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        Set<XPathFunctionSignature> signatures;
        try {
          // Loading and extraction share one try block, so a LinkageError or
          // ClassNotFoundException from forName is caught below. Anything else
          // XPathFunctionAssistUtil throws passes through unwrapped.
          signatures =
              XPathFunctionAssistUtil.getSignatures(
                  Class.forName(
                      functionGroup.classname,
                      true,
                      XPathFunctionAssist.class.getClassLoader()),
                  null,
                  locale);
        } catch (LinkageError e) {
            // Wraps the linkage failure, such as a static-initializer error, keeping the original
            // as the cause.
            throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
        } catch (ClassNotFoundException e) {
            // Wraps a missing class the same way as the map-based overload does.
            throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
        }
        // The set comes straight from XPathFunctionAssistUtil; no copy is made here.
        return signatures;
    }

}
