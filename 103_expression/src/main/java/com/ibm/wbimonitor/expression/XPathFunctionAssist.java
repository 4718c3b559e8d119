/*
 * Supplies the fixed namespace tables and function-group table behind an XPath expression helper,
 * and turns function groups into sets of function signatures. The two namespace methods build the
 * same 23 prefix/namespace pairs, one keyed by prefix and one keyed by namespace URI.
 * getNamespacesForXPathFunctionGroup returns a map of exactly the shape the map-taking
 * getSignatures accepts, so the two can be chained. Both getSignatures methods load each group's
 * class by name through this class's loader and hand it to XPathFunctionAssistUtil, which extracts
 * the signatures. Every method builds new collections per call, and no state is kept between
 * calls.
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
 * <P>Provides methods that allow users of XPath expressions to be
 * assisted with using these expressions.</P> 
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {
	
	/**
	 * Builds a new HashMap on each call, so a caller may change the result without affecting later
	 * calls. For example, "fn" resolves to the W3C XPath functions namespace and "xs" to the XML
	 * Schema namespace. Each prefix maps to exactly one URI, and no prefix repeats, so no put
	 * overwrites an earlier one.
	 */
	public Map<String, URI> getNamespaceForPrefix() {
		Map<String, URI> prefixToNamespace = new HashMap<String, URI>();
		// Each entry has its own try, so a URI that failed to parse would drop only that prefix
		// from the map and the remaining puts would still run.
		try{ prefixToNamespace.put("mm", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("htm", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("wbm", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("bo0", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/banking/payments/schema/DocumentCheckList")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("bo1", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/banking/schema/ifw/81/extn/schema/SearchCustomer")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("bo2", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/ArrangementSetup")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("bo3", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/banking/payments/schema")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("bo4", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("fn", new URI("http://www.w3.org/2005/xpath-functions")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("bo5", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/RestrictedClassificationManagement")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("bfm", new URI("http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("bo6", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/CharacterEvaluation")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("xsd", new URI("http://www.w3.org/2001/XMLSchema-datatypes")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("bo7", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/banking/schema/ifw/81/extn/schema/InvolvedParty")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("bo8", new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/banking/schema/ifw/81/extn/schema/Communication")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("bo", new URI("http://www.ibm.com/industries/financialservices")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("xsi", new URI("http://www.w3.org/2001/XMLSchema-instance")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("sca", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("tns", new URI("http://NewAccountOpeningModule")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("xs", new URI("http://www.w3.org/2001/XMLSchema")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ prefixToNamespace.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); } catch (URISyntaxException use){ /* should never happen */ }
		return prefixToNamespace;
	}
	
	/**
	 * Same pairs as getNamespaceForPrefix, keyed the other way; when the two tables change, both
	 * must be edited together or lookups in one direction will miss. The Collection type allows
	 * several prefixes per namespace, but every namespace here has one. The values come from
	 * Arrays.asList, so they are fixed-size lists: set works, but add or remove throws
	 * UnsupportedOperationException.
	 */
	public Map<URI, Collection<String>> getPrefixesForNamespace() {
		Map<URI, Collection<String>> namespaceToPrefix = new HashMap<URI, Collection<String>>();
		// Each one-element array becomes the backing store of its list, so the value list has
		// length 1.
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/CharacterEvaluation"), Arrays.asList(new String[]{"bo6"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://NewAccountOpeningModule"), Arrays.asList(new String[]{"tns"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/banking/schema/ifw/81/extn/schema/Communication"), Arrays.asList(new String[]{"bo8"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"), Arrays.asList(new String[]{"mm"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"), Arrays.asList(new String[]{"wbi"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), Arrays.asList(new String[]{"cbe"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/RestrictedClassificationManagement"), Arrays.asList(new String[]{"bo5"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0"), Arrays.asList(new String[]{"bfm"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-instance"), Arrays.asList(new String[]{"xsi"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"), Arrays.asList(new String[]{"sca"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.w3.org/2005/xpath-functions"), Arrays.asList(new String[]{"fn"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/banking/payments/schema"), Arrays.asList(new String[]{"bo3"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"), Arrays.asList(new String[]{"wbm"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/industries/financialservices"), Arrays.asList(new String[]{"bo"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/banking/schema/ifw/81/extn/schema/SearchCustomer"), Arrays.asList(new String[]{"bo1"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"), Arrays.asList(new String[]{"htm"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/banking/schema/ifw/81/extn/schema/InvolvedParty"), Arrays.asList(new String[]{"bo7"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/05/banking/payments/schema/DocumentCheckList"), Arrays.asList(new String[]{"bo0"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema"), Arrays.asList(new String[]{"xs"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"), Arrays.asList(new String[]{"bpc"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/Arrangement"), Arrays.asList(new String[]{"bo4"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/schema/ifw/81/extn/schema/ArrangementSetup"), Arrays.asList(new String[]{"bo2"})); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaceToPrefix.put(new URI("http://www.w3.org/2001/XMLSchema-datatypes"), Arrays.asList(new String[]{"xsd"})); } catch (URISyntaxException use){ /* should never happen */ }
		return namespaceToPrefix;
	}
	
	/**
	 * Builds the two built-in function groups, each paired with the namespace URIs its functions
	 * answer to. The first covers the monitoring functions namespace; the second covers the XPath
	 * functions and XML Schema namespaces. The returned map can be passed straight to
	 * getSignatures(Map, Locale).
	 */
	public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
		Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces = new HashMap<XPathFunctionGroup, Set<URI>>();
		// Reused for both groups, but reassigned to a new HashSet before each group, so each map
		// value is its own set.
		Set<URI> namespaces;
		namespaces = new HashSet<URI>();
		try{ namespaces.add(new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions")); } catch (URISyntaxException use){ /* should never happen */ }
		// Starts as null so that a MalformedURLException below leaves the group built with a null
		// URL instead of failing the method.
		URL classpath = null;
		try{ classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions"); } catch (MalformedURLException mue){ /* should never happen */ }
		// Empty: the group declares no extra classpaths it depends on.
		Set<URL> requiredClasspaths = new HashSet<URL>();
		// The group carries both a URL and a class name; only the class name is read by
		// getSignatures in this class.
		XPathFunctionGroup group = new XPathFunctionGroup(
			classpath,
			"com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions",
			requiredClasspaths);
		// Stores the group with its one-namespace set before the variables are reused for the
		// second group.
		xpathFunctionGroupToNamespaces.put(group, namespaces);
		// A new set is needed here; clearing and refilling the old one would change the namespaces
		// already stored for the first group.
		namespaces = new HashSet<URI>();
		try{ namespaces.add(new URI("")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaces.add(new URI("http://www.w3.org/2005/xpath-functions")); } catch (URISyntaxException use){ /* should never happen */ }
		try{ namespaces.add(new URI("http://www.w3.org/2001/XMLSchema")); } catch (URISyntaxException use){ /* should never happen */ }
		// Reset so that, if the URL below fails to parse, the second group does not silently reuse
		// the first group's URL.
		classpath = null;
		try{ classpath = new URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators"); } catch (MalformedURLException mue){ /* should never happen */ }
		// A separate empty set, so the two groups never share a mutable collection.
		requiredClasspaths = new HashSet<URL>();
		group = new XPathFunctionGroup(
			classpath,
			"com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators",
			requiredClasspaths);
		// Second and last entry; the returned map holds two groups.
		xpathFunctionGroupToNamespaces.put(group, namespaces);
		return xpathFunctionGroupToNamespaces;
	}
	
	/**
	 * Merges the signatures of every group in the map into one set. A null locale falls back to
	 * the JVM default locale. An empty map yields an empty set. The first signature that equals
	 * one already collected aborts the whole call with an exception, so no partial result is ever
	 * returned. Because the map is iterated in its own order, which of two clashing signatures is
	 * reported first can vary, but any clash is always reported.
	 */
	public Set<XPathFunctionSignature> getSignatures(Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup, Locale locale) throws XPathFunctionAssistException {
		Locale realLocale;
		// Resolving null once here means XPathFunctionAssistUtil always receives a non-null
		// locale.
		if(null == locale){
			realLocale = Locale.getDefault();
		}else{
			realLocale = locale;
		}
		
		Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
		
		
		// Loop over the function groups, load each group, and add
		// all of the signatures
		
		for(Map.Entry<XPathFunctionGroup, Set<URI>> classNameToNamespaceNames : namespacesForXPathFunctionGroup.entrySet()){
			XPathFunctionGroup xpathFunctionGroup = classNameToNamespaceNames.getKey();
			Class currentClass;
			try {
				// initialize=true runs the class's static initializers now; any failure there
				// surfaces as a LinkageError and is caught below. The loader is the one that
				// loaded this class, so the function class must be visible to it.
				currentClass = Class.forName(xpathFunctionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
			}catch(LinkageError le){
				// Wraps both loading failures in the interface's checked exception, keeping the
				// original as the cause, so callers handle one exception type.
				throw new XPathFunctionAssistException(le.getLocalizedMessage(), le);
			}catch(ClassNotFoundException cnfe){
				throw new XPathFunctionAssistException(cnfe.getLocalizedMessage(), cnfe);
			}
			
			// The group's namespace set from the map entry is passed along with the class, which
			// ties the extracted signatures to those namespaces.
			Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass, classNameToNamespaceNames.getValue(), realLocale);
			for(XPathFunctionSignature newSignature : newSignatures){
				
				// Detection depends on XPathFunctionSignature equality; a clash with a signature
				// from an earlier group, or from this group, stops the loop at once.
				if(signatures.contains(newSignature)){
					// This signature is already defined.
					throw new XPathFunctionAssistException("The signature "+newSignature.toString()+" is defined more than once.");
				}
				
				// Reached only for signatures not yet seen, so the set grows by exactly one here.
				signatures.add(newSignature);
				
			}
		}
		
		// Holds the union of all groups' signatures, with no two equal entries.
		return signatures;
	}
	
	/**
	 * Single-group form: loads the group's class the same way as the map form and returns whatever
	 * XPathFunctionAssistUtil produces. A null locale again means the default locale. No duplicate
	 * check is made here, since only one group's signatures are involved.
	 */
	public Set<XPathFunctionSignature> getSignatures(XPathFunctionGroup functionGroup, Locale locale) throws XPathFunctionAssistException {
		Locale realLocale;
		if(null == locale){
			realLocale = Locale.getDefault();
		}else{
			realLocale = locale;
		}
		
		
		try {
			Class clazz = Class.forName(functionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
			// Passes null where the map form passes the group's namespace set; the result is
			// returned as is, without copying.
			return XPathFunctionAssistUtil.getSignatures(clazz, null, realLocale);
		}catch(LinkageError le){
			// Same wrapping as the map form, so both methods fail with the same exception type for
			// an unknown or unloadable class.
			throw new XPathFunctionAssistException(le.getLocalizedMessage(), le);
		}catch(ClassNotFoundException cnfe){
			throw new XPathFunctionAssistException(cnfe.getLocalizedMessage(), cnfe);
		}
	}
	
}
