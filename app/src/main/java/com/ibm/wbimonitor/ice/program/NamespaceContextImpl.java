package com.ibm.wbimonitor.ice.program;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

import com.ibm.wbimonitor.ice.Constants;

/**
 * Instances of this class provide a context for resolving the namespaces of
 * elements and prefixes in iWAVE statements and expressions. The interface is
 * modeled on <code>org.apache.xml.utils.PrefixResolver</code> and
 * <code>javax.xml.namespace.NamespaceContext</code>.
 * 
 */
public class NamespaceContextImpl implements NamespaceContext, Serializable {
	public static final String COPYRIGHT = "Copyright Acme Software 2008.";

	public static final long serialVersionUID = 0;

	// Pattern that matches declarations of the form
	// xmlns="bar" or xmlns:foo='bar'.
	private static final Pattern nsDeclPattern = Constants
			.getNamespaceDeclPattern("([^\\'\"]*)");

	/**
	 * Declarations made at this level only. The key is the prefix, with the empty string for the
	 * default namespace; the map is never null after construction. Outer scopes are reached
	 * through parentNamespaceContext, and lookups walk that chain from the innermost context
	 * outward.
	 */
	private HashMap<String, String> namespaceDeclarations = null;
	private NamespaceContextImpl parentNamespaceContext = null;

	/**
	 * Class constructor. Create a <code>NamespaceContextImpl</code> object from
	 * the supplied data.
	 * 
	 * @param namespaceDecls
	 *            A Map containing keys and values that represent the namespace
	 *            prefixes that have been declared (the keys) and the namespaces
	 *            they are bound to (the values). For example, the prefix
	 *            "foo" may be bound to some namespace URI.
	 * @param parentNSContext
	 *            The parent namespace context, or <code>null</code> if there is
	 *            no parent.
	 */
	public NamespaceContextImpl(Map<String, String> namespaceDecls,
			NamespaceContextImpl parentNSContext) {
		// The supplied map is copied, so later changes to it do not alter this context.
		namespaceDeclarations = new HashMap<String, String>();

		if (namespaceDecls != null) {
			namespaceDeclarations.putAll(namespaceDecls);
		}

		this.parentNamespaceContext = parentNSContext;
	}

	/**
	 * Class constructor. Create a <code>NamespaceContextImpl</code> object from
	 * the supplied data.
	 * 
	 * @param namespaceDecls
	 *            A string containing a sequence of zero or more XML namespace
	 *            declarations (of the form xmlns='foo' ...).
	 * @param parentNSContext
	 *            The parent namespace context, or <code>null</code> if there is
	 *            no parent.
	 */
	public NamespaceContextImpl(String namespaceDecls,
			NamespaceContextImpl parentNSContext) {
		namespaceDeclarations = new HashMap<String, String>();

		// Eight is the length of the shortest declaration, xmlns='' (five letters, the equals sign
		// and two quotes).
		if (namespaceDecls != null && namespaceDecls.length() >= 8) {
			// Anything shorter than 8 characters can't actually define a
			// namespace.
			Matcher m = nsDeclPattern.matcher(namespaceDecls);

			while (m.find()) {
				String dic = m.group(1);
				// The first character of group 1 is dropped to leave the bare prefix. An absent or
				// empty group 1 binds the default namespace under the key "". A prefix declared
				// twice keeps the last value, because put overwrites.
				String key = (dic != null && dic.length() > 0) ? dic.substring(1) : "";
				// An absent value group is stored as the empty string, not null, so lookups never
				// see a null binding.
				String val = (m.group(3) != null) ? m.group(3) : "";
				namespaceDeclarations.put(key, val);
			}
		}

		this.parentNamespaceContext = parentNSContext;
	}

	/**
	 * Given a namespace prefix, return the namespace name given to that prefix.
	 * If no such namespace binding exists then <code>null</code> is returned,
	 * or the empty string if the prefix is the empty string.
	 * 
	 * @param prefix
	 *            The prefix to look up. If this method is passed the empty
	 *            string, it returns the default namespace.
	 * @return The associated namespace URI.
	 * @throw java.lang.IllegalArgumentException Thrown if <code>null</code> is
	 *        passed in.
	 * @see javax.xml.namespace.NamespaceContext#getNamespaceURI(java.lang.String)
	 */
	public String getNamespaceURI(String prefix) {
		if (prefix == null) {
			throw new IllegalArgumentException("Prefix \'"
					+ prefix
					+ "\' passed to \'"
					+ "com.ibm.wbimonitor.ice.machine.NamespaceContextImpl#"
					+ "getNamespaceURI()" + "\'.");
		}

		// The xml and xmlns prefixes are answered before the declarations are consulted, so a
		// declaration of either prefix is never returned.
		if (prefix.equals(XMLConstants.XML_NS_PREFIX)) {
			return XMLConstants.XML_NS_URI;
		}

		if (prefix.equals(XMLConstants.XMLNS_ATTRIBUTE)) {
			return XMLConstants.XMLNS_ATTRIBUTE_NS_URI;
		}

		// Local bindings are checked before the parent, so an inner declaration shadows an outer
		// one for the same prefix.
		String ans = namespaceDeclarations.get(prefix);
		if (ans != null) {
			return ans;
		}

		if (parentNamespaceContext != null) {
			return parentNamespaceContext.getNamespaceURI(prefix);
		}

		// Only reached at the outermost context. An unbound default prefix yields the empty
		// string, meaning no namespace, while any other unbound prefix yields null.
		if (prefix.equals("")) {
			return "";
		}

		return null;
	}

	/**
	 * For this set of namespace mappings, return the prefix that is bound to
	 * the supplied namespace name. The default namespace (if any) is denoted by
	 * the empty string. If no prefix has been explicitly bound to the
	 * namespace, then <code>null</code> is returned.
	 * 
	 * @param namespaceURI
	 *            The namespace URI to look up.
	 * @return The associated prefix.
	 * @throw java.lang.IllegalArgumentException Thrown if <code>null</code> is
	 *        passed in.
	 * @see javax.xml.namespace.NamespaceContext#getPrefix(java.lang.String)
	 */
	public String getPrefix(String namespaceURI) {
		if (namespaceURI == null) {
			throw new IllegalArgumentException("Prefix \'"
					+ namespaceURI
					+ "\' passed to \'"
					+ "com.ibm.wbimonitor.ice.machine.NamespaceContextImpl#"
					+ "getNamespaceURI()" + "\'.");
		}

		// The default namespace wins over any prefixed binding to the same URI. At a root with no
		// default declaration this resolves to "", so the empty URI maps to the empty prefix.
		if (namespaceURI.equals(this.getNamespaceURI(""))) {
			return "";
		}
		if (namespaceURI.equals(XMLConstants.XML_NS_URI)) {
			return XMLConstants.XML_NS_PREFIX;
		}
		if (namespaceURI.equals(XMLConstants.XMLNS_ATTRIBUTE_NS_URI)) {
			return XMLConstants.XMLNS_ATTRIBUTE;
		}

		// HashMap order is unspecified, so if several local prefixes share this URI, which one is
		// returned is not fixed.
		for (Map.Entry<String, String> me : namespaceDeclarations.entrySet()) {
			if (namespaceURI.equals(me.getValue())) {
				return me.getKey();
			}
		}

		// A parent prefix counts only where it is not rebound here to another URI.
		if (parentNamespaceContext != null) {
			Iterator parentPrefixes = parentNamespaceContext
					.getPrefixes(namespaceURI);
			while (parentPrefixes.hasNext()) {
				String parentPrefix = parentPrefixes.next().toString();
				if (namespaceURI.equals(getNamespaceURI(parentPrefix))) {
					return parentPrefix;
				}
			}
		}

		return null;
	}

	/**
	 * Return a list of all the prefixes that are bound to the supplied
	 * namespace name. A Java iterator, rather than the
	 * commonly used Java collection is used to make the interface
	 * 100% compatible with the same method in
	 * <code>javax.xml.namespace.NamespaceContext</code>.
	 * 
	 * @param namespaceURI
	 *            The namespace URI to look up.
	 * @return An iterator (that will always have a hasNext() method, though
	 *         that return value may be false), for which the values returned by
	 *         calling next() on that iterator will be of type String and will
	 *         the prefixes that are bound to the required URI.
	 */
	public Iterator getPrefixes(String namespaceURI) {
		if (namespaceURI == null) {
			throw new IllegalArgumentException("Prefix \'"
					+ namespaceURI
					+ "\' passed to \'"
					+ "com.ibm.wbimonitor.ice.machine.NamespaceContextImpl#"
					+ "getNamespaceURI()" + "\'.");
		}

		// A set, so a prefix found at several levels of the chain is reported once. Iteration
		// order is unspecified.
		Set<String> nsSet = new HashSet<String>();

		if (namespaceURI.equals(this.getNamespaceURI(""))) {
			nsSet.add("");
		}
		if (namespaceURI.equals(XMLConstants.XML_NS_URI)) {
			nsSet.add(XMLConstants.XML_NS_PREFIX);
		}
		if (namespaceURI.equals(XMLConstants.XMLNS_ATTRIBUTE_NS_URI)) {
			nsSet.add(XMLConstants.XMLNS_ATTRIBUTE);
		}

		for (Map.Entry<String, String> me : namespaceDeclarations.entrySet()) {
			if (namespaceURI.equals(me.getValue())) {
				nsSet.add(me.getKey());
			}
		}

		// Prefixes bound to the same URI further out are added too, recursing up the whole chain,
		// unless they are rebound here to another URI.
		if (parentNamespaceContext != null) {
			Iterator parentPrefixes = parentNamespaceContext
					.getPrefixes(namespaceURI);
			while (parentPrefixes.hasNext()) {
				String parentPrefix = parentPrefixes.next().toString();
				if (namespaceURI.equals(getNamespaceURI(parentPrefix))) {
					nsSet.add(parentPrefix);
				}
			}

		}

		return nsSet.iterator();
	}

	/**
	 * Return the set if all the prefixes that are bound to a namespace name. In
	 * particular, apart from checking for the default namespace, the special
	 * (XML and XMLNS namespaces) are not returned, only namespaces explicitly
	 * declared and bound to prefixes.
	 * 
	 * @return The set of prefixes.
	 */
	public Set<String> getAllPrefixes() {
		// Add all the namespace dic keys to the hashset in one go.
		Set<String> stringKeySet = new HashSet<String>();

		// Includes "" when a default namespace is declared at any level. The xml and xmlns
		// prefixes appear only if declared explicitly.
		stringKeySet.addAll(namespaceDeclarations.keySet());

		if (parentNamespaceContext != null) {
			stringKeySet.addAll(parentNamespaceContext.getAllPrefixes());
		}

		return stringKeySet;
	}

	/**
	 * Returns a string representation of this namespace content. This string
	 * representation has the form of a sequence of XML namespace declarations,
	 * of the kind used in XML elements (e.g. <code>xmlns:foo='msg'</code>) with
	 * a separator character between each individual declaration. No ordering on
	 * the individual declarations is guaranteed. 
	 * 
	 * @return The string representation of the namespace context. If this
	 *         namespace context contains no namespace declarations, an empty
	 *         string is returned.
	 */
	public String toString() {
		StringBuilder ans = new StringBuilder();

		// Each prefix is written once with its innermost binding, because getNamespaceURI resolves
		// through the chain. For {"": a, "p": b} the result is xmlns='a' xmlns:p='b', in either
		// order.
		for (String key : this.getAllPrefixes()) {
			ans.append(" xmlns" + ((key.length() > 0) ? ':' : "") + key + "='"
					+ this.getNamespaceURI(key) + "'");
		}

		// Every entry starts with a space; dropping the first character removes the leading one.
		return ans.length() > 0 ? ans.toString().substring(1) : "";
	}
}
