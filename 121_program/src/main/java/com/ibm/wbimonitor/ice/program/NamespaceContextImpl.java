/*
 * Resolves XML namespace prefixes to URIs and back through a chain of contexts. Each context holds
 * its own prefix-to-URI map, filled only in a constructor, either from a map or by regex-parsing a
 * declaration string. Forward lookups check the fixed xml and xmlns bindings, then the local map,
 * then the parent, so inner bindings shadow outer ones. Reverse lookups gather local matches, then
 * parent prefixes that still resolve to the same URI here, and toString rebuilds declarations from
 * every visible prefix.
 */
package com.ibm.wbimonitor.ice.program;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/**
 * A small implementation of a namespace context designed to be processed at runtime. The constructor takes a 
 * String in the standard namespace definition pattern, and parses that out into the namespace declarations,
 * which it always expects in the order of [prefix]=[quote][uri][quote]. 
 */
public class NamespaceContextImpl implements NamespaceContext, Serializable {
  public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";  
  public static final long serialVersionUID = 0;
  
  /**
   * Compiled once and shared by all instances; its value group excludes quote characters.
   */
  private static final Pattern nsDeclPattern = com.ibm.wbimonitor.ice.Constants.getNamespaceDeclPattern("([^\\'\"]*)");
  
  /**
   * The key "" holds the default-namespace binding.
   */
  private HashMap<String, String> namespaceDeclarations = null;  
  /**
   * Null marks the root of the chain, where lookups stop.
   */
  private NamespaceContextImpl parentNamespaceContext = null;
  
  //===================================================================================================================
  // Constructors
  //===================================================================================================================
  /**
   * Construct an instance to delegate to.
   */
  public NamespaceContextImpl (Map<String, String> declarations, NamespaceContextImpl parent) {
    // Entries are copied, so later changes to the caller's map do not affect this context.
    namespaceDeclarations = new HashMap<String, String>();
    if (declarations != null) namespaceDeclarations.putAll(declarations);
    parentNamespaceContext = parent;
  }
  
  /**
   * Construct an instance to delegate to.
   */
  public NamespaceContextImpl (String declarations, NamespaceContextImpl parent) {
    namespaceDeclarations = new HashMap<String, String>();
    // Strings shorter than 8 characters are skipped, leaving the context with no local
    // declarations.
    if ((declarations != null) && (declarations.length() >= 8)) {
      Matcher m = nsDeclPattern.matcher(declarations);
      while (m.find()) {
        String rawPrefix = m.group(1);
        // The first character of group 1 is dropped, so a group of length n gives an n-1 character
        // prefix, and an absent or empty group binds the default prefix.
        String prefix = (rawPrefix != null && rawPrefix.length() > 0) ? rawPrefix.substring(1) : "";
        String uri = m.group(3) != null ? m.group(3) : "";
        // A repeated prefix overwrites the earlier entry, so the last declaration wins.
        namespaceDeclarations.put(prefix, uri);                
      }
    }
    parentNamespaceContext = parent;
  }
   
  /**
   * {@inheritDoc}
   */ 
  public String getNamespaceURI(String prefix) {
    if (prefix == null)
      throw new IllegalArgumentException("Prefix 'null' passed to 'com.ibm.wbimonitor.ice.machine.NamespaceContextImpl#getNamespaceURI()'.");
    
    if (prefix.equals(XMLConstants.XML_NS_PREFIX)) return XMLConstants.XML_NS_URI;
    else if (prefix.equals(XMLConstants.XMLNS_ATTRIBUTE)) return XMLConstants.XMLNS_ATTRIBUTE_NS_URI;
    
     String uri = namespaceDeclarations.get(prefix);
    // The default prefix falls back to the empty URI only when no context in the chain binds it;
    // any other unbound prefix yields null.
    return (uri != null) ? uri :
           (parentNamespaceContext != null) ? parentNamespaceContext.getNamespaceURI(prefix) :
           prefix.equals(XMLConstants.DEFAULT_NS_PREFIX) ? XMLConstants.NULL_NS_URI :
           null;
  }
  
  /**
   * {@inheritDoc}
   */ 
  public String getPrefix(String namespaceURI) {
    if (namespaceURI == null)
      throw new IllegalArgumentException("Prefix 'null' passed to 'com.ibm.wbimonitor.ice.machine.NamespaceContextImpl#getNamespaceURI()'.");
    
    // getNamespaceURI never returns null for the default prefix, so this comparison is always
    // defined; an empty URI maps to the default prefix when nothing rebinds it.
    if (namespaceURI.equals(getNamespaceURI(XMLConstants.DEFAULT_NS_PREFIX))) return XMLConstants.DEFAULT_NS_PREFIX;
    else if (namespaceURI.equals(XMLConstants.XML_NS_URI)) return XMLConstants.XML_NS_PREFIX;
    else if (namespaceURI.equals(XMLConstants.XMLNS_ATTRIBUTE_NS_URI)) return XMLConstants.XMLNS_ATTRIBUTE;
    
    // If several local prefixes share the URI, HashMap iteration order decides which one is
    // returned.
    for (Entry<String, String> nsDeclaration : namespaceDeclarations.entrySet()) 
      if (namespaceURI.equals(nsDeclaration.getValue())) return nsDeclaration.getKey();
    if (parentNamespaceContext != null) for (Iterator i = parentNamespaceContext.getPrefixes(namespaceURI); i.hasNext();) {
      String prefix = i.next().toString();
      // Rechecking through this context drops parent prefixes that are locally rebound to a
      // different URI.
      if (namespaceURI.equals(getNamespaceURI(prefix))) return prefix;
    }
    
    return null;
  }
  
  /**
   * {@inheritDoc}
   */ 
  public Iterator getPrefixes(String namespaceURI) {
    if (namespaceURI == null)
      throw new IllegalArgumentException("Prefix 'null' passed to 'com.ibm.wbimonitor.ice.machine.NamespaceContextImpl#getNamespaceURI()'.");
    
    // A set keeps each prefix once even when it matches both a fixed binding and a declaration.
    Set<String> result = new HashSet<String>();
    
    if (namespaceURI.equals(getNamespaceURI(XMLConstants.DEFAULT_NS_PREFIX))) result.add(XMLConstants.DEFAULT_NS_PREFIX);
    if (namespaceURI.equals(XMLConstants.XML_NS_URI)) result.add(XMLConstants.XML_NS_PREFIX); 
    if (namespaceURI.equals(XMLConstants.XMLNS_ATTRIBUTE_NS_URI)) result.add(XMLConstants.XMLNS_ATTRIBUTE);
    
    for (Entry<String, String> nsDeclaration : namespaceDeclarations.entrySet()) 
      if (namespaceURI.equals(nsDeclaration.getValue())) result.add(nsDeclaration.getKey());    
    if (parentNamespaceContext != null) for (Iterator i = parentNamespaceContext.getPrefixes(namespaceURI); i.hasNext();) {
      String prefix = i.next().toString();
      if (namespaceURI.equals(getNamespaceURI(prefix))) result.add(prefix);
    }
    
    return result.iterator();
  }
  
  /**
   * Returns all the prefixes in context. 
   */
  public Set<String> getAllPrefixes() {
    Set<String> prefixes = new HashSet<String>();
    prefixes.addAll(namespaceDeclarations.keySet());
    // Includes ancestor prefixes even if shadowed; the fixed xml and xmlns prefixes appear only if
    // declared.
    if (parentNamespaceContext != null) prefixes.addAll(parentNamespaceContext.getAllPrefixes());
    
    return prefixes;
  }
  
  /**
   * {@inheritDoc}
   */ 
  public String toString() {
    StringBuilder result = new StringBuilder();
    for (String nsDeclaration : getAllPrefixes()) 
      result.append(" xmlns" + (nsDeclaration.length() > 0 ? ':' : "") + nsDeclaration + "='" + getNamespaceURI(nsDeclaration) + "'");
    // Drops the leading space; a context with no prefixes yields "".
    return (result.length() > 0) ? result.toString().substring(1) : ""; 
  }
}
