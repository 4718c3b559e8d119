/*
 * Supplies an XPath expression tool with fixed namespace tables and turns function groups into
 * function signatures. getNamespaceForPrefix and getPrefixesForNamespace hold the same prefix and
 * URI pairs, looked up from opposite sides. getNamespacesForXPathFunctionGroup pairs two function
 * groups, each built from a URL and a class name, with the namespace URIs their functions are tied
 * to. Both getSignatures methods load the class a group names through this class's loader and pass
 * it to XPathFunctionAssistUtil. No state is kept between calls, and the group map's type matches
 * the first getSignatures parameter, so the group map can be passed straight to it.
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

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getNamespaceForPrefix()
	 */
	public Map<String, URI> getNamespaceForPrefix() {
		// Each call builds a new HashMap, so a caller may change the result without affecting
		// later calls. Each put has its own try block, so a URI that fails to parse drops only its
		// own entry and the method never throws URISyntaxException. The order of the puts does not
		// matter because HashMap keeps none, but a repeated prefix would overwrite the earlier
		// entry.
		Map<String, URI> newMap = new HashMap<String, URI>();
		try {newMap.put("wbm", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));} catch (URISyntaxException ex) {}
		try {newMap.put("bo0", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/MortgageRefinancing"));} catch (URISyntaxException ex) {}
		try {newMap.put("bo1", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/InitiateMortgageRefinancing"));} catch (URISyntaxException ex) {}
		try {newMap.put("bo2", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/CollateMortgageDetails"));} catch (URISyntaxException ex) {}
		try {newMap.put("bo3", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/UnderwriteMortgage"));} catch (URISyntaxException ex) {}
		try {newMap.put("bo4", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/07/banking/ifw/81/schema/msg/base"));} catch (URISyntaxException ex) {}
		try {newMap.put("fn", new java.net.URI("http://www.w3.org/2005/xpath-functions"));} catch (URISyntaxException ex) {}
		try {newMap.put("xsd", new java.net.URI("http://www.w3.org/2001/XMLSchema-datatypes"));} catch (URISyntaxException ex) {}
		try {newMap.put("invlvd-prty", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/07/banking/ifw/81/schema/InvolvedParty"));} catch (URISyntaxException ex) {}
		try {newMap.put("bo8", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/VerifyOccupationStatus"));} catch (URISyntaxException ex) {}
		try {newMap.put("bo", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/MortgageRefinancingRequest"));} catch (URISyntaxException ex) {}
		try {newMap.put("xsi", new java.net.URI("http://www.w3.org/2001/XMLSchema-instance"));} catch (URISyntaxException ex) {}
		try {newMap.put("mad", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad"));} catch (URISyntaxException ex) {}
		try {newMap.put("sca", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));} catch (URISyntaxException ex) {}
		try {newMap.put("bpc", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));} catch (URISyntaxException ex) {}
		try {newMap.put("comm-dispatch", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/07/banking/ifw/81/schema/msg/CommunicationDispatch"));} catch (URISyntaxException ex) {}
		try {newMap.put("mm", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"));} catch (URISyntaxException ex) {}
		try {newMap.put("htm", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));} catch (URISyntaxException ex) {}
		try {newMap.put("cbe", new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));} catch (URISyntaxException ex) {}
		try {newMap.put("bfm", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0"));} catch (URISyntaxException ex) {}
		try {newMap.put("bo10", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/VerifyBusinessDetails"));} catch (URISyntaxException ex) {}
		try {newMap.put("bo11", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/CustomerOccupationStatus"));} catch (URISyntaxException ex) {}
		try {newMap.put("bo13", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"));} catch (URISyntaxException ex) {}
		try {newMap.put("bo15", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/MortgageRefinancingIdentification"));} catch (URISyntaxException ex) {}
		try {newMap.put("bo16", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/DocumentCheckList"));} catch (URISyntaxException ex) {}
		try {newMap.put("tns", new java.net.URI("http://MortgageRefinancing"));} catch (URISyntaxException ex) {}
		try {newMap.put("xs", new java.net.URI("http://www.w3.org/2001/XMLSchema"));} catch (URISyntaxException ex) {}
		try {newMap.put("wbi", new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));} catch (URISyntaxException ex) {}
		return newMap;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getPrefixesForNamespace()
	 */
	public Map<URI, Collection<String>> getPrefixesForNamespace() {
		// Keep this table in step with getNamespaceForPrefix: a prefix added there but not here
		// has no reverse lookup. Keys are compared with URI.equals, which compares the parsed
		// parts, so a namespace must be spelled exactly as here to match; for example, a trailing
		// slash makes it a different key. Each value comes from Arrays.asList, a fixed-size list,
		// so callers can replace its single element, but add or remove throws
		// UnsupportedOperationException.
		Map<URI, Collection<String>> newMap = new HashMap<URI, Collection<String>>();
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/07/banking/ifw/81/schema/msg/CommunicationDispatch"),Arrays.asList("comm-dispatch"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/VerifyOccupationStatus"),Arrays.asList("bo8"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"),Arrays.asList("mm"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"),Arrays.asList("wbi"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"),Arrays.asList("sca"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/07/banking/ifw/81/schema/msg/base"),Arrays.asList("bo4"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://MortgageRefinancing"),Arrays.asList("tns"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/ApproveMortgage"),Arrays.asList("bo13"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"),Arrays.asList("wbm"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/UnderwriteMortgage"),Arrays.asList("bo3"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"),Arrays.asList("bpc"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad"),Arrays.asList("mad"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2010/07/banking/ifw/81/schema/InvolvedParty"),Arrays.asList("invlvd-prty"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),Arrays.asList("cbe"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/MortgageRefinancingIdentification"),Arrays.asList("bo15"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/InitiateMortgageRefinancing"),Arrays.asList("bo1"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/business-process/events/7.0"),Arrays.asList("bfm"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.w3.org/2001/XMLSchema-instance"),Arrays.asList("xsi"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/MortgageRefinancingRequest"),Arrays.asList("bo"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/DocumentCheckList"),Arrays.asList("bo16"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.w3.org/2005/xpath-functions"),Arrays.asList("fn"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/VerifyBusinessDetails"),Arrays.asList("bo10"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/MortgageRefinancing"),Arrays.asList("bo0"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"),Arrays.asList("htm"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/CollateMortgageDetails"),Arrays.asList("bo2"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.w3.org/2001/XMLSchema"),Arrays.asList("xs"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.w3.org/2001/XMLSchema-datatypes"),Arrays.asList("xsd"));} catch (URISyntaxException ex) {}
		try {newMap.put(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/banking/payments/extn/schema/CustomerOccupationStatus"),Arrays.asList("bo11"));} catch (URISyntaxException ex) {}
		return newMap;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getNamespacesForXPathFunctionGroup()
	 */
	public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
		//func
		Map<XPathFunctionGroup, Set<URI>> newMap = new HashMap<XPathFunctionGroup, Set<URI>>();
		// The built-in group is tied to a single namespace, the one that getNamespaceForPrefix
		// binds to the prefix wbm.
		Set<URI> uriSet = new HashSet<URI>();
		try {uriSet.add(new java.net.URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));} catch (URISyntaxException ex) {}
		
		// Stays null if the URL is malformed, and the group is then built with a null URL.
		// Creating a java.net.URL only checks that the protocol is known and makes no network
		// connection.
		URL uri = null;
		try {uri = new java.net.URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");} catch (MalformedURLException ex) {}
		Set<URL> uriSet1 = new HashSet<URL>();
		// The class name is what getSignatures later loads with Class.forName, so it must name a
		// class that this class's loader can reach. The third argument is a new, empty set.
		XPathFunctionGroup newEntry = new XPathFunctionGroup(uri, "com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions", uriSet1);
		newMap.put(newEntry, uriSet);
		//operators
		Set<URI> uriSet2 = new HashSet<URI>();
		// The operators group gets three namespace URIs. The last two are the ones the prefix
		// tables bind to fn and xs.
		try {uriSet2.add(new java.net.URI(""));} catch (URISyntaxException ex) {}
		try {uriSet2.add(new java.net.URI("http://www.w3.org/2005/xpath-functions"));} catch (URISyntaxException ex) {}
		try {uriSet2.add(new java.net.URI("http://www.w3.org/2001/XMLSchema"));} catch (URISyntaxException ex) {}
		
		URL uri1 = null;
		try {uri1 = new java.net.URL("http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");} catch (MalformedURLException ex) {}
		Set<URL> uriSet3 = new HashSet<URL>();
		// Built the same way as the first group, with its own URL, class name and empty set, so
		// the two groups differ in URL and class name.
		XPathFunctionGroup newEntry1 = new XPathFunctionGroup(uri1, "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators", uriSet3);
		newMap.put(newEntry1, uriSet2);

		// Holds two entries, keyed by the group objects. Lookups in this map rely on
		// XPathFunctionGroup's own equality.
		return newMap;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getSignatures(java.util.Map, java.util.Locale)
	 */
	public Set<XPathFunctionSignature> getSignatures(
			Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup,
			Locale locale) throws XPathFunctionAssistException {
		// A null locale falls back to the JVM default locale at the time of the call, so changing
		// the default later changes which locale later calls use.
		Locale realLocale;
		
		if (locale == null) {
			realLocale = Locale.getDefault();
		} else {
			realLocale = locale;
		}
		
		// Collects the results of every group. Duplicates are found through
		// XPathFunctionSignature's equals and hashCode.
		Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
		
		// A null map throws NullPointerException here. HashMap iteration order is unspecified, so
		// when two groups clash, which group's signature is reported can differ between maps.
		for (Map.Entry<XPathFunctionGroup,Set<URI>> entry : namespacesForXPathFunctionGroup.entrySet()) {
			XPathFunctionGroup xpathFunctionGroup = entry.getKey();
			Class currentClass;
			try {
				// Passing true makes the class's static initializers run on first load. A failure
				// there surfaces as a LinkageError, such as ExceptionInInitializerError, and a
				// missing class as ClassNotFoundException. Both are wrapped with the original as
				// cause, so callers only need to handle XPathFunctionAssistException.
				currentClass = Class.forName(xpathFunctionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
			} catch (LinkageError e) {
				throw new XPathFunctionAssistException (e.getLocalizedMessage(),e);
			} catch (ClassNotFoundException e) {
				throw new XPathFunctionAssistException (e.getLocalizedMessage(),e);
			}
			// The group's namespace set from the map is passed on together with the loaded class
			// and the resolved locale. For the built-in group that is the single functions
			// namespace; for the operators group it is all three URIs.
			Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass, entry.getValue(), realLocale);
			for (XPathFunctionSignature newSignature : newSignatures) {
				// Any repeat stops the whole call and returns no partial result. For example, if
				// the first group yields a signature and a later group yields an equal one, the
				// exception names that signature and the set built so far is discarded.
				if (signatures.contains(newSignature)) {
					throw new XPathFunctionAssistException ("The signature " + newSignature.toString() + " is defined more than once.");
				}
				signatures.add(newSignature);
			}
		}
		
		// A new set on each call, holding the signatures of every group in the map.
		return signatures;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist#getSignatures(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionGroup, java.util.Locale)
	 */
	public Set<XPathFunctionSignature> getSignatures(
			XPathFunctionGroup functionGroup, Locale locale)
			throws XPathFunctionAssistException {
		
		Locale realLocale;
		Set<XPathFunctionSignature> result;
		
		// Uses the same null-locale fallback as the map-based overload.
		if (locale == null) {
			realLocale = Locale.getDefault();
		} else {
			realLocale = locale;
		}
		try {
			// Handles a single group: it passes null where the other overload passes a namespace
			// set, and does no duplicate check, so the result is whatever XPathFunctionAssistUtil
			// returns. A null functionGroup throws NullPointerException when its classname is
			// read.
			result = XPathFunctionAssistUtil.getSignatures(Class.forName(functionGroup.classname, true, XPathFunctionAssist.class.getClassLoader())
				, null, realLocale);
		} catch (LinkageError e) {
			// As in the other overload, loading and initialization failures are both turned into
			// XPathFunctionAssistException, keeping the original as cause.
			throw new XPathFunctionAssistException (e.getLocalizedMessage(),e);
		} catch (ClassNotFoundException e) {
			throw new XPathFunctionAssistException (e.getLocalizedMessage(),e);
		}
		
		return result;
	}

}
