/*
 * Answers the XPath function assist interface with fixed data rather than by discovering anything
 * at run time. Two methods return a prefix-to-namespace table and its exact inverse. A third binds
 * two function groups, each named by a class, to the namespaces they serve. The two getSignatures
 * methods load a group's class by name and delegate to XPathFunctionAssistUtil for the signatures.
 * No fields are kept: every call builds new collections. The group map returned by
 * getNamespacesForXPathFunctionGroup has the exact type the map-taking getSignatures accepts, so a
 * caller can pass one straight to the other.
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
 * Class that implements IXPathFunctionAssist.  Returns results statically as if
 * this is the 3rd party XPath function provider.
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getNamespaceForPrefix()
	 */
	public Map<String, URI> getNamespaceForPrefix() {
		// A new HashMap is built on every call, so a caller that changes the result cannot affect
		// later calls. Each put sits in its own try so that a literal the URI constructor rejects
		// with URISyntaxException would drop only that one prefix and the rest of the table would
		// still be built.
		Map<String, URI> prefixToNamespace = new HashMap<String, URI>();
		
        try {
            // The "wbm" namespace is also the one bound to the second function group in
            // getNamespacesForXPathFunctionGroup. If this URI changes, that binding and the
            // inverse map must change with it.
            prefixToNamespace.put("wbm", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            // The bo0 to bo17 prefixes and the bare "bo" are all distinct keys, so no put
            // overwrites an earlier one. Reusing a prefix would silently replace its namespace,
            // because HashMap keeps only the last value.
            prefixToNamespace.put("bo0", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/bestpractices/schema/ClaimInquiry"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo1", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/bestpractices/schema/ClaimSummary"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo2", new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo3", new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/06/insurance/pc/schema/ACORDRejectRepair"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo4", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/schema/PaymentProcessing"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            // The "fn" namespace is one of the three namespaces served by the first function
            // group, next to "xs" and the blank one.
            prefixToNamespace.put("fn", new URI("http://www.w3.org/2005/xpath-functions"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            // Both bo0 and bo5 map to namespaces ending in ClaimInquiry, but the paths before that
            // segment differ, so they are two separate namespaces, each with its own prefix.
            prefixToNamespace.put("bo5", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/schema/ClaimInquiry"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            // "xsd" and "xs" are bound to different URIs, the datatypes one here and the plain
            // schema one further down. Only the "xs" URI appears in a function group.
            prefixToNamespace.put("xsd", new URI("http://www.w3.org/2001/XMLSchema-datatypes"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo6", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/schema/CustomerInformationManagement"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo7", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/schema/IAABaseMsg"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo8", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/Common"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo9", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/Party"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/schema/PolicyInquiry"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("mad", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            // The colon inside the last path segment is legal URI path syntax, so this literal
            // parses and is kept as written, with no escaping.
            prefixToNamespace.put("sca", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("mm", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo10", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/ActivityConditionPlace"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo11", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/FinancialServicesAgreement"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo12", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/Intermediary"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo13", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/PhysicalObject"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo14", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/Claim"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo15", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/AccountAndFund"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo16", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/Communication"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("bo17", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/FinancialTransaction"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            // "tns" is bound to a short URI whose host-only form differs from the bo1 namespace
            // ending in ClaimSummary, so both entries coexist.
            prefixToNamespace.put("tns", new URI("http://ClaimSummary"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("xs", new URI("http://www.w3.org/2001/XMLSchema"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            prefixToNamespace.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        
		// The map holds 31 entries, one per distinct prefix. That is the same count as the inverse
		// built by getPrefixesForNamespace.
		return prefixToNamespace;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getPrefixesForNamespace()
	 */
	public Map<URI, Collection<String>> getPrefixesForNamespace() {
		// Builds the inverse of getNamespaceForPrefix: each of the 31 namespaces maps to a list
		// holding its single prefix. For example, the key for bo7's URI yields ["bo7"], and
		// getNamespaceForPrefix().get("bo7") returns that same URI. Keys are URI objects, so a
		// lookup needs an equal URI, not a string. The order of the puts doesn't matter, because
		// HashMap iteration order is unspecified.
		Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();
		
        try {
            // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add
            // or remove prefixes from a value, though set would still work. A namespace with two
            // prefixes would need a longer array here, not a second put.
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/schema/IAABaseMsg"), Arrays.asList(new String[]{"bo7"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"), Arrays.asList(new String[]{"mm"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"), Arrays.asList(new String[]{"wbi"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://ClaimSummary"), Arrays.asList(new String[]{"tns"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ACORD.org/standards/PC_Surety/ACORD1.10.0/xml/"), Arrays.asList(new String[]{"bo2"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/Party"), Arrays.asList(new String[]{"bo9"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            // This URI must match the "sca" literal in getNamespaceForPrefix character for
            // character. URI equality compares components, so any spelling difference would leave
            // the two maps out of step.
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"), Arrays.asList(new String[]{"sca"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/Common"), Arrays.asList(new String[]{"bo8"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"), Arrays.asList(new String[]{"wbm"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"), Arrays.asList(new String[]{"bpc"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/schema/CustomerInformationManagement"), Arrays.asList(new String[]{"bo6"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/Communication"), Arrays.asList(new String[]{"bo16"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad"), Arrays.asList(new String[]{"mad"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/ActivityConditionPlace"), Arrays.asList(new String[]{"bo10"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), Arrays.asList(new String[]{"cbe"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/PhysicalObject"), Arrays.asList(new String[]{"bo13"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/FinancialTransaction"), Arrays.asList(new String[]{"bo17"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-instance"), Arrays.asList(new String[]{"xsi"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/Intermediary"), Arrays.asList(new String[]{"bo12"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/AccountAndFund"), Arrays.asList(new String[]{"bo15"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            // Together with the "xs" entry below and the "wbm" entry above, this gives the
            // function-group namespaces a prefix a caller can look up.
            namespaceToPrefix.put(new URI("http://www.w3.org/2005/xpath-functions"), Arrays.asList(new String[]{"fn"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/bestpractices/schema/ClaimInquiry"), Arrays.asList(new String[]{"bo0"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/bestpractices/schema/ClaimSummary"), Arrays.asList(new String[]{"bo1"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/schema/PaymentProcessing"), Arrays.asList(new String[]{"bo4"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/schema/PolicyInquiry"), Arrays.asList(new String[]{"bo"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/Claim"), Arrays.asList(new String[]{"bo14"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema"), Arrays.asList(new String[]{"xs"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/fabric/2007/06/insurance/pc/schema/ACORDRejectRepair"), Arrays.asList(new String[]{"bo3"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-datatypes"), Arrays.asList(new String[]{"xsd"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/schema/ClaimInquiry"), Arrays.asList(new String[]{"bo5"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }
        try {
            namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/insurance/schema/iaa/80/FinancialServicesAgreement"), Arrays.asList(new String[]{"bo11"}));
        } catch (URISyntaxException e) {
            // this should never happen
        }

		// A new map is returned on every call, like in getNamespaceForPrefix. No state is shared
		// between the two tables.
		return namespaceToPrefix;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getNamespacesForXPathFunctionGroup()
	 */
	public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
		// Builds exactly two groups. Each one pairs a URL and a fully qualified class name with an
		// empty set of required classpaths, and is mapped to the set of namespaces whose functions
		// that class provides.
		Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();
		
        {		
		    // The namespaces served by the first group: the blank one, "fn" and "xs".
		    Set<URI> namespaces = new HashSet<URI>();
		    
		    // blank namespace
            try {
                namespaces.add(new URI(""));
            } catch (URISyntaxException e) {
                // this should never happen
            }
            // fn namespace
            try {
                namespaces.add(new URI("http://www.w3.org/2005/xpath-functions"));
            } catch (URISyntaxException e) {
                // this should never happen
            }
            // xs namespace
            try {
                namespaces.add(new URI("http://www.w3.org/2001/XMLSchema"));
            } catch (URISyntaxException e) {
                // this should never happen
            }
		    
            // Starts as null so that, had the URL literal been malformed, the group below would
            // still be built, only with a null URL.
            URL classpath = null;
            try {
                // The last path segment of this URL repeats the class name passed as the second
                // constructor argument below. Keep the two in step when renaming the class.
                classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
            } catch (MalformedURLException e) {
                // this should never happen
            }
            // An empty set: this group declares no classpaths beyond its own.
            Set<URL> requiredClasspaths = new HashSet<URL>();
            
		    // The class name string is what getSignatures later passes to Class.forName. It must
		    // therefore name a class that this class's own class loader can reach, or signature
		    // lookup fails with XPathFunctionAssistException.
		    XPathFunctionGroup xpathFunctionGroup = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators", requiredClasspaths);
		    // The group object is used as a HashMap key, so two groups that compare equal would
		    // collapse into one entry and keep only the later namespace set.
		    xpathFunctionGroupToNamespaces.put(xpathFunctionGroup, namespaces);
		}
		
        {       
            // The second group serves only the "wbm" namespace.
            Set<URI> namespaces = new HashSet<URI>();

            // wbm namespace
            try {
                namespaces.add(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
            } catch (URISyntaxException e) {
                // this should never happen
            }

            URL classpath = null;
            try {
                classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");
            } catch (MalformedURLException e) {
                // this should never happen
            }
            Set<URL> requiredClasspaths = new HashSet<URL>();
            
            // As for the first group, this class name is loaded reflectively by getSignatures. The
            // URL above ends with the same name.
            XPathFunctionGroup xpathFunctionGroup = new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions", requiredClasspaths);
            xpathFunctionGroupToNamespaces.put(xpathFunctionGroup, namespaces);
        }
		
		// The result holds the two groups. Passing it to getSignatures(Map, Locale) loads both
		// classes and merges their signatures.
		return xpathFunctionGroupToNamespaces;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getSignatures(java.util.Map, java.util.Locale)
	 */
	public Set<XPathFunctionSignature> getSignatures(
			Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup,
			Locale locale)
			throws XPathFunctionAssistException {

		// A null locale falls back to the JVM default, so XPathFunctionAssistUtil always receives
		// a non-null locale.
		Locale realLocale;
		if (locale == null) {
			realLocale = Locale.getDefault();
		} else {
			realLocale = locale;
		}
		
		// Collects signatures across all groups. It is also the record used to detect duplicates,
		// which are judged by the signature's own equals and hashCode.
		Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
		
		// Each entry pairs a group with the namespaces its functions are exposed under. The groups
		// are visited in the map's iteration order.
		for (Map.Entry<XPathFunctionGroup, Set<URI>> classNameToNamespaceNames : namespacesForXPathFunctionGroup.entrySet()) {
			XPathFunctionGroup xpathFunctionGroup = classNameToNamespaceNames.getKey();
			
			Class currentClass;
			try {
				// Passing true runs the class's static initializers on load. Using this class's
				// loader rather than the thread context loader decides which classes can be found.
				// A failing static initializer surfaces as a LinkageError such as
				// ExceptionInInitializerError and is wrapped like a missing class. Both keep the
				// original as the cause.
				currentClass = Class.forName(xpathFunctionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
			} catch (LinkageError e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			} catch (ClassNotFoundException e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			}
			
			// The group's own namespace set and the resolved locale are handed to the utility,
			// which produces the signatures for that class.
			Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass, classNameToNamespaceNames.getValue(), realLocale);
			for (XPathFunctionSignature newSignature : newSignatures) {
				// newSignatures is itself a Set, so a clash can only come from a group handled
				// earlier. For example, if both groups yielded an equal signature, the second
				// group processed would throw. The signatures gathered so far are discarded and
				// nothing is returned.
				if (signatures.contains(newSignature)) {
					throw new XPathFunctionAssistException("The signature " + newSignature.toString() + " is defined more than once.");
				} else {
					signatures.add(newSignature);
				}
			}
		}
		
		// Returns the union of all groups' signatures, with no duplicates.
		return signatures;
	}

	/**
	 * Single-group variant. Unlike the map-taking overload, it has no namespace set to pass (null
	 * goes to the utility instead) and it does no duplicate check: the utility's result is
	 * returned directly.
	 */
	public Set<XPathFunctionSignature> getSignatures(XPathFunctionGroup functionGroup,
			Locale locale) throws XPathFunctionAssistException {

		// Same null-locale fallback as the other overload.
		Locale realLocale;
		if (locale == null) {
			realLocale = Locale.getDefault();
		} else {
			realLocale = locale;
		}
		
			Class currentClass;
			try {
				// Loaded the same way as in the map-taking overload, with static initializers run
				// and this class's loader.
				currentClass = Class.forName(functionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
				// The return sits inside the try. Only the two listed error types are wrapped in
				// XPathFunctionAssistException; anything else thrown by the utility propagates
				// unchanged.
				return XPathFunctionAssistUtil.getSignatures(currentClass, null, realLocale);
			} catch (LinkageError e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			} catch (ClassNotFoundException e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			}
	}

}
