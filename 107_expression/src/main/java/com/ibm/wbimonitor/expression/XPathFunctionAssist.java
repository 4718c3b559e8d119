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
 * Assists with determining the set of XPath functions that may be used in
 * expressions and providing metadata for them.
 */
public class XPathFunctionAssist implements IXPathFunctionAssist {

	/**
	 * Gets a map from namespace prefix to the function namespace URI.
	 * The mapping may include built-in function namespace prefixes and
	 * any other prefixes that should be supported.
	 */
	public Map<String, URI> getNamespaceForPrefix() {
		// A new map is built on every call, so callers may modify the result. Each put sits in its
		// own try, so a URI that fails to parse silently drops only that prefix. Every prefix here
		// must stay paired with the same URI in getPrefixesForNamespace, or lookups in the two
		// directions disagree.
		Map<String, URI> prefixToNamespace =
			new HashMap<String, URI>();
		try {
			prefixToNamespace.put("dur", new URI(
					"http://duration.functions.ibm.com/expression"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("wbm", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("bo0", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2008/12/plm/vda/extensions/EcmResultDataMessage"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("bo1", new URI(
					"urn:omg.org/plm20/informational/model"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("bo3", new URI(
					"urn:omg.org/plm20/informational/ecm"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("bo4", new URI(
					"http://www.openapplications.org/oagis/9/ecm"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("fn", new URI(
					"http://www.w3.org/2005/xpath-functions"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("bo6", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2008/12/plm/vda/extensions/EcmMessage"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			// "xsd" and "xs" are bound to different namespaces, so each URI keeps exactly one
			// prefix in the reverse map.
			prefixToNamespace.put("xsd", new URI(
					"http://www.w3.org/2001/XMLSchema-datatypes"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("bo7", new URI(
					"http://www.openapplications.org/oagis/9/ecr"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("bo", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2008/12/omg-plm/extensions/PlmEcmMessage"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("xsi", new URI(
					"http://www.w3.org/2001/XMLSchema-instance"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("mad", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("sca", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("ecr", new URI(
					"http://InquireEcrModule"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("bpc", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("xst", new URI(
					"http://string.to.decimal.functions.ibm.com/expression"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("mm", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("htm", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("cbe", new URI(
					"http://www.ibm.com/AC/commonbaseevent1_0_1"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("bo10", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/EcrObjectMessage"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("bo11", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/EcrObject"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("trk", new URI(
					"http://track.duration.functions.ibm.com/expression"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("bo12", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2008/12/omg-plm/extensions/ResultDataMessage"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("tns", new URI(
					"http://SpecifyAndDecideOnEcrModule"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("xs", new URI(
					"http://www.w3.org/2001/XMLSchema"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			prefixToNamespace.put("wbi", new URI(
					"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		return prefixToNamespace;
	}

	/**
	 * Gets a map from function namespace URI to namespace prefixes
	 * to use.
	 */
	public Map<URI, Collection<String>> getPrefixesForNamespace() {
		// This is the reverse of getNamespaceForPrefix, with 27 entries on each side. Each value
		// is a fixed-size list from Arrays.asList, so adding a second prefix to it throws
		// UnsupportedOperationException. Put a new list instead.
		Map<URI, Collection<String>> namespaceToPrefix
			= new HashMap<URI, Collection<String>>();
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2008/12/omg-plm/extensions/PlmEcmMessage"), Arrays.asList("bo"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm"), Arrays.asList("mm"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"), Arrays.asList("wbi"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://InquireEcrModule"), Arrays.asList("ecr"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2008/12/omg-plm/extensions/ResultDataMessage"), Arrays.asList("bo12"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.openapplications.org/oagis/9/ecm"), Arrays.asList("bo4"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"urn:omg.org/plm20/informational/model"), Arrays.asList("bo1"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0:Component"), Arrays.asList("sca"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.openapplications.org/oagis/9/ecr"), Arrays.asList("bo7"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"), Arrays.asList("wbm"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"), Arrays.asList("bpc"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad"), Arrays.asList("mad"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://string.to.decimal.functions.ibm.com/expression"), Arrays.asList("xst"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/AC/commonbaseevent1_0_1"), Arrays.asList("cbe"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2008/12/plm/vda/extensions/EcmMessage"), Arrays.asList("bo6"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://SpecifyAndDecideOnEcrModule"), Arrays.asList("tns"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.w3.org/2001/XMLSchema-instance"), Arrays.asList("xsi"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.w3.org/2005/xpath-functions"), Arrays.asList("fn"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/fabric/2008/12/plm/vda/extensions/EcmResultDataMessage"), Arrays.asList("bo0"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/EcrObject"), Arrays.asList("bo11"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"urn:omg.org/plm20/informational/ecm"), Arrays.asList("bo3"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"), Arrays.asList("htm"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/icp/2009/12/plm/schema/EcrObjectMessage"), Arrays.asList("bo10"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.w3.org/2001/XMLSchema"), Arrays.asList("xs"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://duration.functions.ibm.com/expression"), Arrays.asList("dur"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://www.w3.org/2001/XMLSchema-datatypes"), Arrays.asList("xsd"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		try {
			namespaceToPrefix.put(new URI(
					"http://track.duration.functions.ibm.com/expression"), Arrays.asList("trk"));
		}
		catch(URISyntaxException e)
		{
			//Just keep going
		}
		return namespaceToPrefix;
	}

	/**
	 * Gets a map from the function group key to set of namespace URIs
	 * for the namespaces which the functions will be contained in.
	 */
	public Map<XPathFunctionGroup, Set<URI>> getNamespacesForXPathFunctionGroup() {
		// There is one group per function class, and each group is keyed to the namespaces its
		// functions belong to. A fresh map is returned per call.
		Map<XPathFunctionGroup, Set<URI>> xpathFunctionGroupToNamespaces
			= new HashMap<XPathFunctionGroup, Set<URI>>();
		Set<URI> namespaces
			= new HashSet<URI>();
		try {
			namespaces.add(new URI(
					"http://track.duration.functions.ibm.com/expression"));
		}
		catch(URISyntaxException e){
			//Ignore
		}
		// classpath is reset to null before each group. A malformed URL then leaves null rather
		// than the previous group's URL.
		URL classpath = null;
		try {
			// Three groups point at this same jar URL and differ only in class name.
			classpath = new URL(
					"file:///userfunction8320839277594721331.jar");
		}
		catch(MalformedURLException e) {
			//Ignore
		}
		Set<URL> requiredClasspaths
			= new HashSet<URL>();
		XPathFunctionGroup xpathFunctionGroup
			= new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.sample.fabric.udf.TrackDecider", requiredClasspaths);
		xpathFunctionGroupToNamespaces.put(xpathFunctionGroup, namespaces);

		// A new set is needed because the previous set is already stored as a map value. Clearing
		// and reusing it would change the earlier group's entry.
		namespaces
			= new HashSet<URI>();
		try {
			namespaces.add(new URI(
					"http://string.to.decimal.functions.ibm.com/expression"));
		}
		catch(URISyntaxException e){
			//Ignore
		}
		classpath = null;
		try {
			classpath = new URL(
					"file:///userfunction8320839277594721331.jar");
		}
		catch(MalformedURLException e) {
			//Ignore
		}
		// requiredClasspaths gets a new set for the same reason as namespaces. It stays empty for
		// every group here.
		requiredClasspaths
			= new HashSet<URL>();
		xpathFunctionGroup
			= new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.sample.fabric.udf.CostMonitor", requiredClasspaths);
		xpathFunctionGroupToNamespaces.put(xpathFunctionGroup, namespaces);

		// This group alone maps to three namespaces. Any other group that also produces signatures
		// in these namespaces can trigger the duplicate check in getSignatures.
		namespaces
			= new HashSet<URI>();
		try {
			namespaces.add(new URI(
					""));
		}
		catch(URISyntaxException e){
			//Ignore
		}
		try {
			namespaces.add(new URI(
					"http://www.w3.org/2005/xpath-functions"));
		}
		catch(URISyntaxException e){
			//Ignore
		}
		try {
			namespaces.add(new URI(
					"http://www.w3.org/2001/XMLSchema"));
		}
		catch(URISyntaxException e){
			//Ignore
		}
		classpath = null;
		try {
			classpath = new URL(
					"http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators");
		}
		catch(MalformedURLException e) {
			//Ignore
		}
		requiredClasspaths
			= new HashSet<URL>();
		xpathFunctionGroup
			= new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators", requiredClasspaths);
		xpathFunctionGroupToNamespaces.put(xpathFunctionGroup, namespaces);

		namespaces
			= new HashSet<URI>();
		try {
			namespaces.add(new URI(
					"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions"));
		}
		catch(URISyntaxException e){
			//Ignore
		}
		classpath = null;
		try {
			classpath = new URL(
					"http://ibm.com/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions");
		}
		catch(MalformedURLException e) {
			//Ignore
		}
		requiredClasspaths
			= new HashSet<URL>();
		xpathFunctionGroup
			= new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions", requiredClasspaths);
		xpathFunctionGroupToNamespaces.put(xpathFunctionGroup, namespaces);

		namespaces
			= new HashSet<URI>();
		try {
			namespaces.add(new URI(
					"http://duration.functions.ibm.com/expression"));
		}
		catch(URISyntaxException e){
			//Ignore
		}
		classpath = null;
		try {
			classpath = new URL(
					"file:///userfunction8320839277594721331.jar");
		}
		catch(MalformedURLException e) {
			//Ignore
		}
		requiredClasspaths
			= new HashSet<URL>();
		xpathFunctionGroup
			= new XPathFunctionGroup(classpath, "com.ibm.wbimonitor.sample.fabric.udf.DurationCalculator", requiredClasspaths);
		xpathFunctionGroupToNamespaces.put(xpathFunctionGroup, namespaces);

		return xpathFunctionGroupToNamespaces;
	}

	/**
	 * Gets the signatures of the functions provided by each function group
	 * within the given namespaces.
	 *
	 * Each signature must be unique; a signature found more than once
	 * causes an exception.
	 * @throws XPathFunctionAssistException if a function group class cannot
	 * be loaded or a signature is defined more than once
	 */
	public Set<XPathFunctionSignature> getSignatures(Map<XPathFunctionGroup, Set<URI>> namespacesForXPathFunctionGroup, Locale locale)
			throws XPathFunctionAssistException {
		// A null locale falls back to the JVM default, so callers may pass null.
		Locale realLocale = null;
		if (null == locale)
			realLocale = Locale.getDefault();
		else
			realLocale = locale;
		Set<XPathFunctionSignature> signatures = new HashSet<XPathFunctionSignature>();
		// HashMap iteration order is unspecified, so when two groups share a signature, either
		// group may be the one reported. Any exception discards every signature gathered so far.
		for(Map.Entry<XPathFunctionGroup, Set<URI>> classNameToNamespaceNames : namespacesForXPathFunctionGroup.entrySet()){
			XPathFunctionGroup xpathFunctionGroup = classNameToNamespaceNames.getKey();
			
			Class currentClass=null;
			try {
				// initialize=true runs the class's static initializers here. Loading uses this
				// class's own class loader, and the group's classpath URL is never consulted, so
				// the class must already be reachable from that loader.
				currentClass = Class.forName(xpathFunctionGroup.classname, true, XPathFunctionAssist.class.getClassLoader());
			} catch (LinkageError e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			} catch (ClassNotFoundException e) {
				throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
			}
			Set<XPathFunctionSignature> newSignatures = XPathFunctionAssistUtil.getSignatures(currentClass, classNameToNamespaceNames.getValue(), realLocale);
			for(XPathFunctionSignature newSignature : newSignatures){
				// A duplicate must fail loudly, because a plain Set add would merge it silently.
				// The check depends on XPathFunctionSignature's equals and hashCode.
				if (signatures.contains(newSignature)){
					throw new XPathFunctionAssistException("The signature " + newSignature.toString() + " is defined more than once.");
				}
				else
					signatures.add(newSignature);
			}
		}
		return signatures;
	}

	/**
	 * Gets the signatures of the functions provided by the class of the
	 * given function group.
	 * @throws XPathFunctionAssistException if the function group class cannot
	 * be loaded
	 */
	public Set<XPathFunctionSignature> getSignatures(
			XPathFunctionGroup functionGroup, Locale locale) throws XPathFunctionAssistException {
		// A null locale falls back to the JVM default, as in the map overload.
		Locale realLocale = null;
		if (null == locale)
			realLocale = Locale.getDefault();
		else
			realLocale = locale;
		try {
			// Unlike the map overload, this passes null instead of a namespace set and does no
			// duplicate check.
			return XPathFunctionAssistUtil.getSignatures(Class.forName(functionGroup.classname, true, XPathFunctionAssist.class.getClassLoader()), null, realLocale);
		} catch (LinkageError e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		} catch (ClassNotFoundException e) {
			throw new XPathFunctionAssistException(e.getLocalizedMessage(), e);
		}
	}
}
