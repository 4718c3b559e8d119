/*
 * Resolves XML namespace prefixes and URIs across a chain of scopes. Each instance keeps its own
 * prefix-to-URI map, filled from a map or by scanning a declaration string, and falls back to its
 * parent for any prefix it does not declare. The reserved xml and xmlns prefixes and their URIs
 * are answered directly, without consulting any map. toString writes every visible prefix back out
 * as xmlns attributes, resolving each one through the chain so a local declaration hides the
 * parent's.
 */
package com.ibm.wbimonitor.ice.program;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.NamespaceContext;

public class NamespaceContextImpl implements NamespaceContext, Serializable {
	public final static String COPYRIGHT = "Copyright Example Vendor 2008.";
	public final static long serialVersionUID = 0;
	
	
	/**
	 * The string constructor reads group 1 as an optional colon plus prefix and group 3 as the
	 * URI.
	 */
	private static final Pattern nsDeclPattern = com.ibm.wbimonitor.ice.Constants.getNamespaceDeclPattern("([^\\'\"]*)");

	// Namespace tracking
	private HashMap<String,String> namespaceDeclarations = null;
	private NamespaceContextImpl parentNamespaceContext = null;
	
	
	public NamespaceContextImpl(Map<String,String> namespaceDecls, NamespaceContextImpl parentCtx) {
		this.namespaceDeclarations = new HashMap<String,String>();
		if (namespaceDecls != null) {
			namespaceDeclarations.putAll(namespaceDecls);
		}
		this.parentNamespaceContext = parentCtx;
	}
	
	public NamespaceContextImpl(String nsDecls, NamespaceContextImpl parentCtx) {
		this.namespaceDeclarations = new HashMap<String,String>();
		// Strings shorter than xmlns='' (8 characters) are skipped and leave the map empty.
		if ((nsDecls != null) && (nsDecls.length() >= "xmlns=''".length())) {
		    Matcher m = nsDeclPattern.matcher(nsDecls);
		    while (m.find()) {
		    	String prefix = m.group(1);
		    	// A match without a prefix declares the default namespace and is stored under the
		    	// empty key; otherwise the leading colon is dropped, so ":a" becomes "a". A prefix
		    	// declared twice keeps its last URI.
		    	if (prefix == null || prefix.length() <= 0) {
		    		prefix = "";
		    	} else {
		    		prefix = prefix.substring(1); // Skip colon
		    	}
		    	// A declaration with no URI group is stored as an empty URI rather than null.
		    	String nsURI = (m.group(3) != null ? m.group(3) : "");
		    	this.namespaceDeclarations.put(prefix, nsURI); 
		    }
		}
		this.parentNamespaceContext = parentCtx;
	}
	
	public String getNamespaceURI(String prefix) {
		if (prefix == null) {
			throw new IllegalArgumentException("Prefix 'null' passed to 'com.ibm.wbimonitor.ice.machine.NamespaceContextImpl#getNamespaceURI()'.");
		}
		if (prefix.equals("xml")) {
			return "http://www.w3.org/XML/1998/namespace";
		}
		if (prefix.equals("xmlns")) {
			return "http://www.w3.org/2000/xmlns/";
		}
		// Local declarations win, so a prefix redeclared in a child hides the outer binding. An
		// unbound default prefix resolves to "" only after the whole chain has been searched; any
		// other unbound prefix yields null.
		String localValue = this.namespaceDeclarations.get(prefix);
		if (localValue != null) {
			return localValue;
		}
		if (parentNamespaceContext != null) {
			return parentNamespaceContext.getNamespaceURI(prefix);
		}		
		if (prefix.equals("")) {
			return "";
		}
		return null;
	}

	/**
	 * Returns any prefix in this namespace context that maps to the given URI; returns null if none.
	 */
	public String getPrefix(String prefix) {
		if (prefix == null) {
			throw new IllegalArgumentException("Prefix 'null' passed to 'com.ibm.wbimonitor.ice.machine.NamespaceContextImpl#getNamespaceURI()'.");
		}
		// The argument here is a namespace URI. The default namespace is checked first, so a URI
		// bound to both the default and a named prefix reports "". When no default is declared
		// anywhere, an empty URI also maps to "".
		if (prefix.equals(getNamespaceURI(""))) {
			return "";
		}
		 // Interpolate absent but assumed namespaces.
        if (prefix.equals("http://www.w3.org/XML/1998/namespace")) {
        	return "xml";
        }
        if (prefix.equals("http://www.w3.org/2000/xmlns/")) {
        	return "xmlns";
        }	
		for (Map.Entry<String,String> entry: this.namespaceDeclarations.entrySet()) {
			if (prefix.equals(entry.getValue())) {
				return entry.getKey();
			}
		}
		if (this.parentNamespaceContext != null) {
			// Each parent prefix is re-resolved through this context, so one that is rebound
			// locally to another URI is not returned.
			Iterator parentResults = parentNamespaceContext.getPrefixes(prefix);
			while (parentResults.hasNext()) {
				String parentPrefix = parentResults.next().toString();
				if (prefix.equals(getNamespaceURI(parentPrefix))) {
					return parentPrefix;
				}
			}
		}
		return null;
	}

    
	public Iterator getPrefixes(String prefix) {
		if (prefix == null) {
			throw new IllegalArgumentException("Prefix 'null' passed to 'com.ibm.wbimonitor.ice.machine.NamespaceContextImpl#getNamespaceURI()'.");
		}
		// Gathers matching prefixes from every level, using the set to remove duplicates and the
		// same shadowing check as getPrefix.
		Set<String> results = new HashSet<String>();
		
		if (prefix.equals(getNamespaceURI(""))) {
			results.add("");
		}
		
        // Interpolate absent but assumed namespaces.
        if (prefix.equals("http://www.w3.org/XML/1998/namespace")) {
        	results.add("xml");
        }
        if (prefix.equals("http://www.w3.org/2000/xmlns/")) {
        	results.add("xmlns");
        }
		for (Map.Entry<String,String> entry: this.namespaceDeclarations.entrySet()) {
			if (prefix.equals(entry.getValue())) {
				results.add(entry.getKey());
			}
		}
		if (this.parentNamespaceContext != null) {
			Iterator parentResults = parentNamespaceContext.getPrefixes(prefix);
			while (parentResults.hasNext()) {
				String parentPrefix = parentResults.next().toString();
				if (prefix.equals(getNamespaceURI(parentPrefix))) {
					results.add(parentPrefix);
				}
			}
		}
		return results.iterator();
	}
	
	
	/**
	 * @return All prefixes that are mapped to _some_ namespace.
	 */
	public Set<String> getAllPrefixes() {
		Set<String> result = new HashSet<String>();
		result.addAll(this.namespaceDeclarations.keySet());
		if (parentNamespaceContext != null) {
			// Shadowed parent prefixes are included too; the set merges them with the local key.
			result.addAll(parentNamespaceContext.getAllPrefixes());
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (String prefix: this.getAllPrefixes()) {
			// A prefix "a" becomes xmlns:a='…' and the default prefix becomes xmlns='…'; the order
			// follows HashSet iteration.
			sb.append(" xmlns" + (prefix.length() > 0 ? ':' : "") + prefix + "='" + getNamespaceURI(prefix) + "'");
		}
		return (sb.length() > 0 ? sb.toString().substring(1) : ""); // remove leading blank, if any
	}
	
}
