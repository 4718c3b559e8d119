package com.ibm.wbimonitor.xml.ice.compiler;

import java.net.URI;

/**
 * Representation of a XML QName in terms of the namespace URI and the local part.
 * This representation, which is used internally in the compiler, is meant
 * to avoid using prefixes. Immutable.
 */
public class QName {

	public static final String COPYRIGHT = "Copyright Example Vendor 2008.";
	
	/**
	 * Null means no namespace.
	 */
	private URI namespaceURI;
	
	private String localPart;

	
	/**
	 * Creates a QName for the empty namespace and empty localPart.
	 */
	public QName() {
		this.namespaceURI = null;
		this.localPart = null;
	}
	
	/**
	 * Creates a QName for a given namespace URI and local part.
	 * 
	 * @param namespaceURI URI representing the namespace
	 * @param localPart String respresenting the local part
	 */
	public QName(URI namespaceURI, String localPart) {
		super();
		this.namespaceURI = namespaceURI;
		this.localPart = localPart;
	}
	
	/**
	 * Get namespace URI part of this QName.
	 * 
	 * @return namespace URI; null if namespace empty.
	 */
	public URI getNamespaceURI() {
		return namespaceURI;
	}
	
	/**
	 * Get localPart part of this QName.
	 * @return local part
	 */
	public String getLocalPart(){
		return localPart;
	}
	
	@Override
	public boolean equals(Object other) {
		
		if (! (other instanceof QName)) {
			return false;
		}
		
		QName otherQName = (QName) other;
		
		// Null and empty are treated alike in both parts, so new QName() equals new QName(new
		// URI(""), "").
		String thisNamespaceURIString = (this.namespaceURI == null)? "" : this.namespaceURI.toString();
		String otherNamespaceURIString = (otherQName.namespaceURI == null)? "" : otherQName.namespaceURI.toString();

		String thisLocalPartString = (this.localPart == null)? "" : this.localPart.toString();
		String otherLocalPartString = (otherQName.localPart == null)? "" : otherQName.localPart.toString();
		
		return thisNamespaceURIString.equals(otherNamespaceURIString)
				&& thisLocalPartString.equals(otherLocalPartString);
	}

	@Override
	public int hashCode() {
		// Null and empty are treated alike in both parts, consistent with equals.
		String namespaceURIString = (namespaceURI == null)? "" : namespaceURI.toString();
		String localPartString = (localPart == null)? "" : localPart;
		return ("{" + namespaceURIString + "}" + localPartString).hashCode();
	}
	
	/**
	 * Return QName as a qualified string, i.e.
	 * {@code {namespace URI} local part}, or the empty string if the namespace URI is null.
	 * @return Qualified string representing this QName
	 */
	@Override
	public String toString() {
		// A null namespace drops the local part: (null, "x") gives "", while ("urn:a", "x") gives
		// "{urn:a}x".
		return namespaceURI == null? "" :  "{" + namespaceURI.toString() + "}" + (localPart == null? "" : localPart);
	}

	
	
}
