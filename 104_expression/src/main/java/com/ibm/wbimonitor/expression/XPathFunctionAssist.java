/*
 * Supplies fixed namespace tables and function-group definitions for XPath expressions, and turns
 * function groups into sets of function signatures. getNamespaceForPrefix and
 * getPrefixesForNamespace build two separate maps that hold the same prefix and namespace pairs,
 * one keyed each way. getNamespacesForXPathFunctionGroup pairs two function groups, each naming a
 * class, with the namespaces their functions belong to, and that map is the shape the first
 * getSignatures overload takes. Both getSignatures overloads load each named class through this
 * class's own loader and hand it to XPathFunctionAssistUtil, and the map overload rejects any
 * signature produced twice. There are no fields, so nothing is shared between calls and the three
 * table methods build new collections every time.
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
import java.util.Set;

/**
 * Holds no state, so one instance can be reused or many created without affecting each other. Each
 * result depends only on the arguments, the literals below and what class loading yields.
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {

    /**
     * Nothing needs setting up, because every method builds its data on demand.
     */
    public XPathFunctionAssist() {
    }

    /**
     * Returns a new mutable HashMap from prefix to namespace URI, so a caller may add or remove
     * entries without changing what later calls return. Every prefix below is distinct, so no put
     * replaces another; adding a literal with an existing prefix would silently replace the
     * earlier URI. getPrefixesForNamespace holds exactly these pairs inverted, and both tables
     * must be kept matching for a prefix to resolve back to itself.
     */
    public Map<String, URI> getNamespaceForPrefix() {
        Map<String, URI> prefixToNamespace = new HashMap<String, URI>();
        // Each URI is built in its own try block, so a literal that fails to parse leaves out only
        // its own prefix while the rest of the map is still filled.
        try {
            URI namespace0 = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
            prefixToNamespace.put("wbm", namespace0);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        // The order of the puts does not matter, because HashMap keeps no order and lookups give
        // the same answer whatever sequence filled it.
        try {
            URI namespace1 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/billing/schema/CustomerConfigurationMessage");
            prefixToNamespace.put("bo0", namespace1);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace2 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/ProductOrderMessage");
            prefixToNamespace.put("bo1", namespace2);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace3 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/OrderDecompositionMessage");
            prefixToNamespace.put("bo2", namespace3);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        // bo3 here and bo13 further down bind namespaces that end in the same segment but sit
        // under different parent paths. URI equality compares the whole URI, so the reverse table
        // keeps them as separate keys.
        try {
            URI namespace4 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/inventory/schema/ResourceOrderMessage");
            prefixToNamespace.put("bo3", namespace4);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace5 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/common/schema/Message");
            prefixToNamespace.put("bo4", namespace5);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace6 = new URI("http://www.w3.org/2005/xpath-functions");
            prefixToNamespace.put("fn", namespace6);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace7 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/ServiceOrderMessage");
            prefixToNamespace.put("bo5", namespace7);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        // xsd and xs further down are bound to different namespaces, one with the -datatypes
        // suffix, so the two prefixes are not interchangeable.
        try {
            URI namespace8 = new URI("http://www.w3.org/2001/XMLSchema-datatypes");
            prefixToNamespace.put("xsd", namespace8);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace9 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/OrderMessage__List");
            prefixToNamespace.put("bo6", namespace9);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace10 = new URI("http://www.ibm.com/telecom/fulfillment/schema/product_order/v3_0");
            prefixToNamespace.put("bo7", namespace10);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace11 = new URI("http://www.ibm.com/telecom/fulfillment/schema/service_order/v3_0");
            prefixToNamespace.put("bo8", namespace11);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace12 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/common/schema/BusinessInteractionMessage");
            prefixToNamespace.put("bo20", namespace12);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace13 = new URI("http://www.ibm.com/telecom/common/schema/business_interaction/v3_0");
            prefixToNamespace.put("bo21", namespace13);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace14 = new URI("http://www.ibm.com/telecom/fulfillment/schema/resource_order/v3_0");
            prefixToNamespace.put("bo9", namespace14);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace15 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/OrderMessage");
            // Lookups use the exact prefix string, so the plain "bo" key never matches "bo1" or
            // any other numbered prefix.
            prefixToNamespace.put("bo", namespace15);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace16 = new URI("http://www.w3.org/2001/XMLSchema-instance");
            prefixToNamespace.put("xsi", namespace16);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            // The path of this literal contains a colon. java.net.URI accepts a colon inside a
            // path segment, so it parses like the other entries.
            URI namespace17 = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component");
            prefixToNamespace.put("sca", namespace17);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace18 = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0");
            prefixToNamespace.put("bpc", namespace18);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace19 = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm");
            prefixToNamespace.put("mm", namespace19);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace20 = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0");
            prefixToNamespace.put("htm", namespace20);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace21 = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
            prefixToNamespace.put("cbe", namespace21);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace22 = new URI("http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0");
            prefixToNamespace.put("bfm", namespace22);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace23 = new URI("http://www.ibm.com/telecom/common/schema/base/v3_0");
            prefixToNamespace.put("bo10", namespace23);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace24 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/CustomerOrderMessage");
            prefixToNamespace.put("bo11", namespace24);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace25 = new URI("http://www.ibm.com/telecom/fulfillment/schema/customer_order/v3_0");
            prefixToNamespace.put("bo12", namespace25);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace26 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/ResourceOrderMessage");
            prefixToNamespace.put("bo13", namespace26);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace27 = new URI("http://www.ibm.com/telecom/fulfillment/schema/order/v3_0");
            prefixToNamespace.put("bo14", namespace27);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace28 = new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/telecom/usecase/DynamicOrderFulfillmentServices");
            prefixToNamespace.put("bo15", namespace28);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace29 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/inventory/schema/CustomerMessage");
            prefixToNamespace.put("bo16", namespace29);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            // This namespace and the one bound to tns have a bare host name with no dotted domain.
            // java.net.URI still parses them without error, so they behave like the other entries.
            URI namespace30 = new URI("http://DynamicOrderFulfillmentServices/DisplaySearch");
            prefixToNamespace.put("bo17", namespace30);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace31 = new URI("http://www.ibm.com/telecom/inventory/schema/customer/v3_0");
            prefixToNamespace.put("bo18", namespace31);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace32 = new URI("http://www.ibm.com/telecom/inventory/schema/customer_configuration/v3_0");
            prefixToNamespace.put("bo19", namespace32);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace33 = new URI("http://DynamicOrderFulfillmentModule");
            prefixToNamespace.put("tns", namespace33);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace34 = new URI("http://www.w3.org/2001/XMLSchema");
            prefixToNamespace.put("xs", namespace34);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace35 = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1");
            prefixToNamespace.put("wbi", namespace35);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        
        // The map itself is returned, but it was created in this call, so no other caller shares
        // it.
        return prefixToNamespace;
    }

    /**
     * Builds the reverse of getNamespaceForPrefix, where each namespace URI maps to a collection
     * that here always holds exactly one prefix. The collections come from Arrays.asList, so they
     * are fixed-size: set works, but add or remove throws UnsupportedOperationException. For
     * example, getNamespaceForPrefix().get("fn") yields the XPath functions URI, and looking up
     * that URI here gives the list ["fn"].
     */
    public Map<URI, Collection<String>> getPrefixesForNamespace() {
        // Keys are URI objects, so a lookup must pass an equal URI. Passing the namespace as a
        // String finds nothing, because a String never equals a URI.
        Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();
        try {
            URI uri0 = new URI("http://www.ibm.com/telecom/fulfillment/schema/customer_order/v3_0");
            // Another prefix for this namespace belongs in this same array. A second put with an
            // equal URI would replace this list instead of adding to it.
            namespaceToPrefix.put(uri0, Arrays.asList(new String[] { "bo12" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri1 = new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/telecom/usecase/DynamicOrderFulfillmentServices");
            namespaceToPrefix.put(uri1, Arrays.asList(new String[] { "bo15" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri2 = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm");
            namespaceToPrefix.put(uri2, Arrays.asList(new String[] { "mm" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri3 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/OrderMessage");
            namespaceToPrefix.put(uri3, Arrays.asList(new String[] { "bo" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri4 = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1");
            namespaceToPrefix.put(uri4, Arrays.asList(new String[] { "wbi" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri5 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/CustomerOrderMessage");
            namespaceToPrefix.put(uri5, Arrays.asList(new String[] { "bo11" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri6 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/ServiceOrderMessage");
            namespaceToPrefix.put(uri6, Arrays.asList(new String[] { "bo5" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri7 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/OrderDecompositionMessage");
            namespaceToPrefix.put(uri7, Arrays.asList(new String[] { "bo2" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri8 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/inventory/schema/CustomerMessage");
            namespaceToPrefix.put(uri8, Arrays.asList(new String[] { "bo16" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri9 = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component");
            namespaceToPrefix.put(uri9, Arrays.asList(new String[] { "sca" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri10 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/ProductOrderMessage");
            namespaceToPrefix.put(uri10, Arrays.asList(new String[] { "bo1" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri11 = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
            namespaceToPrefix.put(uri11, Arrays.asList(new String[] { "wbm" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri12 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/ResourceOrderMessage");
            namespaceToPrefix.put(uri12, Arrays.asList(new String[] { "bo13" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            // uri12 and uri13 differ only in one path segment, and both are needed so that bo13
            // and bo3 each resolve back to their own prefix.
            URI uri13 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/inventory/schema/ResourceOrderMessage");
            namespaceToPrefix.put(uri13, Arrays.asList(new String[] { "bo3" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri14 = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0");
            namespaceToPrefix.put(uri14, Arrays.asList(new String[] { "bpc" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri15 = new URI("http://DynamicOrderFulfillmentServices/DisplaySearch");
            namespaceToPrefix.put(uri15, Arrays.asList(new String[] { "bo17" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri16 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/common/schema/BusinessInteractionMessage");
            namespaceToPrefix.put(uri16, Arrays.asList(new String[] { "bo20" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri17 = new URI("http://www.ibm.com/telecom/common/schema/base/v3_0");
            namespaceToPrefix.put(uri17, Arrays.asList(new String[] { "bo10" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri18 = new URI("http://www.ibm.com/telecom/common/schema/business_interaction/v3_0");
            namespaceToPrefix.put(uri18, Arrays.asList(new String[] { "bo21" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri19 = new URI("http://www.ibm.com/telecom/fulfillment/schema/product_order/v3_0");
            namespaceToPrefix.put(uri19, Arrays.asList(new String[] { "bo7" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri20 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/fulfillment/schema/OrderMessage__List");
            namespaceToPrefix.put(uri20, Arrays.asList(new String[] { "bo6" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri21 = new URI("http://DynamicOrderFulfillmentModule");
            namespaceToPrefix.put(uri21, Arrays.asList(new String[] { "tns" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri22 = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
            namespaceToPrefix.put(uri22, Arrays.asList(new String[] { "cbe" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri23 = new URI("http://www.ibm.com/telecom/inventory/schema/customer_configuration/v3_0");
            namespaceToPrefix.put(uri23, Arrays.asList(new String[] { "bo19" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri24 = new URI("http://www.ibm.com/telecom/fulfillment/schema/service_order/v3_0");
            namespaceToPrefix.put(uri24, Arrays.asList(new String[] { "bo8" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri25 = new URI("http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0");
            namespaceToPrefix.put(uri25, Arrays.asList(new String[] { "bfm" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri26 = new URI("http://www.w3.org/2001/XMLSchema-instance");
            namespaceToPrefix.put(uri26, Arrays.asList(new String[] { "xsi" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri27 = new URI("http://www.ibm.com/telecom/inventory/schema/customer/v3_0");
            namespaceToPrefix.put(uri27, Arrays.asList(new String[] { "bo18" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri28 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/billing/schema/CustomerConfigurationMessage");
            namespaceToPrefix.put(uri28, Arrays.asList(new String[] { "bo0" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri29 = new URI("http://www.ibm.com/telecom/fulfillment/schema/resource_order/v3_0");
            namespaceToPrefix.put(uri29, Arrays.asList(new String[] { "bo9" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri30 = new URI("http://www.w3.org/2005/xpath-functions");
            namespaceToPrefix.put(uri30, Arrays.asList(new String[] { "fn" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri31 = new URI("http://www.ibm.com/telecom/fulfillment/schema/order/v3_0");
            namespaceToPrefix.put(uri31, Arrays.asList(new String[] { "bo14" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri32 = new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0");
            namespaceToPrefix.put(uri32, Arrays.asList(new String[] { "htm" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri33 = new URI("http://www.w3.org/2001/XMLSchema");
            namespaceToPrefix.put(uri33, Arrays.asList(new String[] { "xs" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri34 = new URI("http://www.w3.org/2001/XMLSchema-datatypes");
            namespaceToPrefix.put(uri34, Arrays.asList(new String[] { "xsd" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI uri35 = new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2009/12/telecom/operations/common/schema/Message");
            namespaceToPrefix.put(uri35, Arrays.asList(new String[] { "bo4" }));
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        
        // The lists in the returned map are views over arrays that nothing else references, so the
        // map and its lists belong to the caller alone.
        return namespaceToPrefix;
    }

    /**
     * Describes which function classes back which namespaces. Each XPathFunctionGroup is built
     * from a URL, the fully qualified class name, and a set of extra classpath URLs, which is
     * empty here. The returned map has the shape getSignatures(Map, Locale) takes, and that method
     * reads the key's classname and the value's namespace set.
     */
    public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
        Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();
        // The first group is exposed under a single namespace, the one bound to the wbm prefix in
        // getNamespaceForPrefix.
        Set<URI> namespaces = new HashSet<URI>();
        try {
            URI namespace0 = new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
            namespaces.add(namespace0);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        // The URL repeats the class name as its last path segment. getSignatures below loads the
        // class by classname alone and never reads this URL.
        URL classpath;
        try {
            classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");
        } catch (MalformedURLException ex) {
           // A malformed URL does not stop the group from being created; it is built with a null
           // classpath instead. The shown getSignatures code does not read that field.
           classpath = null; 
        }
        // Each group gets its own empty set, so the two groups never share one mutable
        // required-classpath set.
        Set<URL> requiredClasspaths = new HashSet<URL>();
        // This class name must resolve through XPathFunctionAssist's own class loader. Otherwise
        // getSignatures fails with a ClassNotFoundException wrapped in
        // XPathFunctionAssistException.
        XPathFunctionGroup group = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions", requiredClasspaths);
        // The group is used as a HashMap key, so its equals and hashCode decide whether the second
        // put below adds an entry or replaces this one.
        xpathFunctionGroupToNamespaces.put(group,namespaces);
        
        // The second group gets a separate set, because reusing namespaces would let the two
        // groups share and change one set.
        Set<URI> namespaces1 = new HashSet<URI>();
        try {
            URI namespace1 = new URI("");
            namespaces1.add(namespace1);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        // This group's set also receives the XPath functions and XML Schema namespaces, which
        // match the fn and xs prefixes in getNamespaceForPrefix.
        try {
            URI namespace2 = new URI("http://www.w3.org/2005/xpath-functions");
            namespaces1.add(namespace2);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        try {
            URI namespace3 = new URI("http://www.w3.org/2001/XMLSchema");
            namespaces1.add(namespace3);
        } catch (URISyntaxException ex) {
            // This should not occur.
        }
        URL classpath1;
        try {
            classpath1 = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
        } catch (MalformedURLException ex) {
           classpath1 = null; 
        }
        Set<URL> requiredClasspaths1 = new HashSet<URL>();
        // As with the first group, this name is what Class.forName receives in getSignatures,
        // while the URL above only repeats it in its path.
        XPathFunctionGroup group1 = new XPathFunctionGroup(classpath1, "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators", requiredClasspaths1);
        xpathFunctionGroupToNamespaces.put(group1,namespaces1);
        
        // The map holds two entries unless the two groups compare equal. Its iteration order is
        // unspecified, which affects getSignatures only in which duplicate it reports.
        return xpathFunctionGroupToNamespaces;
    }

    /**
     * Gathers the signatures of every group in the map into one set. For each group it loads the
     * class and passes it, with that group's namespaces, to XPathFunctionAssistUtil.getSignatures.
     * The result is all or nothing: a class that cannot load, or a signature seen twice, throws
     * XPathFunctionAssistException and the partly filled set is dropped. An empty map yields an
     * empty set, and a null map fails with NullPointerException at entrySet.
     */
    public Set<XPathFunctionSignature> getSignatures(Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup,
            Locale locale) throws XPathFunctionAssistException {
        Locale realLocale;
        // A null locale falls back to the JVM default, so callers may pass null. The chosen locale
        // is then used unchanged for every group.
        if (locale == null) {
            realLocale = Locale.getDefault();
        } else {
            realLocale = locale;
        }
        
        // This set grows across all groups, and the duplicate check tests against it. Each new
        // signature is therefore compared with those of every earlier group, not only the current
        // one.
        Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
        
        // iterate over each entry in the map.
        for (
            Iterator<Map.Entry<XPathFunctionGroup, Set<URI>>> classNameToNamespaceNamesIter = namespacesForXPathFunctionGroup.entrySet().iterator();
            classNameToNamespaceNamesIter.hasNext();
            ) {
            // A HashMap gives no fixed order. When two groups yield equal signatures, which copy
            // is added first and which one is named in the error can change.
            Map.Entry<XPathFunctionGroup, Set<URI>> classNameToNamespaceNames = classNameToNamespaceNamesIter.next();
            
            // This method is to accept multiple function groups in a Map keyed by function group
            // and containing a set of namespace names. For each entry, get the method signatures.
            XPathFunctionGroup xpathFunctionGroup = classNameToNamespaceNames.getKey();
            Class currentClass;
            // Passing true runs the class's static initialisers while it loads. The loader is the
            // one that loaded XPathFunctionAssist, so the function class must be reachable from it
            // and not only from the thread context loader.
            try {
                currentClass = 
                    Class.forName(
                        xpathFunctionGroup.classname,
                        true,
                        XPathFunctionAssist.class.getClassLoader());
            } catch (LinkageError e) {
                // LinkageError covers a static initialiser that throws
                // (ExceptionInInitializerError) or a dependency missing at link time
                // (NoClassDefFoundError). It is an Error, and here it becomes the checked
                // XPathFunctionAssistException with the original kept as the cause.
                throw new XPathFunctionAssistException(e.getLocalizedMessage(),e);
            } catch (ClassNotFoundException e) {
                // A classname with no matching class on that loader ends here, also wrapped with
                // its cause so the original stack trace is kept.
                throw new XPathFunctionAssistException(e.getLocalizedMessage(),e);
            }
            // The group's namespace set and the chosen locale go to XPathFunctionAssistUtil, which
            // decides how they shape each signature.
            Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass, classNameToNamespaceNames.getValue(), realLocale);
            for (
                 Iterator<XPathFunctionSignature> newSignaturesIter = newSignatures.iterator();
                 newSignaturesIter.hasNext();
                 ) {
                // newSignatures is itself a Set, so it cannot hold two equal elements. The check
                // below therefore catches a signature that an earlier group already produced.
                XPathFunctionSignature newSignature = newSignaturesIter.next();
                // validate that this is not being created twice.
                if (signatures.contains(newSignature)) {
                    // Throwing stops at the first clash, so later signatures and groups are never
                    // examined. For example, if the two groups' classes each yield one equal
                    // signature, whichever is reached second raises this error.
                    throw new XPathFunctionAssistException("The signature " + newSignature.toString() + " is defined more than once.");
                } else {
                    // add it to the bunch
                    signatures.add(newSignature);
                }
            }
        }
        // Returned only after every group has loaded and no clash was found, and the set was
        // created in this call.
        return signatures;
    }

    /**
     * Loads one group's class the same way as the map overload, but passes null where a namespace
     * set would go and leaves its meaning to XPathFunctionAssistUtil. The utility's set is
     * returned directly, with no duplicate check in this method.
     */
    public Set<XPathFunctionSignature> getSignatures(XPathFunctionGroup functionGroup, Locale locale)
            throws XPathFunctionAssistException {
        Locale realLocale;
        // Same null-locale fallback as in the map overload.
        if (locale == null) {
            realLocale = Locale.getDefault();
        } else {
            realLocale = locale;
        }

        try {
            // Again uses initialize set to true and this class's loader, so the same visibility
            // and static-initialiser rules apply as in the map overload.
            return XPathFunctionAssistUtil.getSignatures(
                Class.forName(
                    functionGroup.classname, 
                    true, 
                    XPathFunctionAssist.class.getClassLoader()), null, realLocale);
        } catch (LinkageError e) {
            // Any LinkageError from loading or initialising the class becomes
            // XPathFunctionAssistException, with the original as its cause.
            throw new XPathFunctionAssistException(e.getLocalizedMessage(),e);
        } catch (ClassNotFoundException e) {
            // A missing class is wrapped in the same way, so callers only need to handle
            // XPathFunctionAssistException.
            throw new XPathFunctionAssistException(e.getLocalizedMessage(),e);
        }
    }
}
