/*
 * Builds QNames for XSD element and attribute declarations, picking a namespace-qualified name or
 * a bare local name from the declaration's own form or its schema's default. Qualified names take
 * a prefix from the caller's prefix-to-namespace map, which gains an entry when the namespace is
 * not yet bound, so calls sharing one map reuse prefixes.
 */
package com.ibm.wbimonitor.xml.editor.util;

import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDForm;
import org.eclipse.xsd.XSDSchema;

public class SchemaUtil
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007,2010.";

	/**
	 * Creates a QName for the XSDElement
	 */
	public static QName getElementName(XSDElementDeclaration dec, Map<String, String> nsMap)
			
	{   
		
		String prefix = null;

		XSDSchema schema = dec.getSchema();
		
		String namespace = dec.getTargetNamespace();
		
		XSDForm elementForm; 
		
		
		// An explicit form on the declaration overrides the schema-wide default.
		if (dec.getForm() != null)
			elementForm = dec.getForm();
		else 
			elementForm = schema.getElementFormDefault();
		
		
		if (namespace == null)
		{
			return new QName(null, dec.getName(), ""); 
		}
		else if (dec.isGlobal() || (XSDForm.QUALIFIED_LITERAL.equals(elementForm)))
		{
			// The lookup binds the prefix to the namespace in nsMap if needed, so the next line
			// reads that namespace back under the prefix.
			prefix = getPrefixForNamespace(namespace, nsMap, dec.getQName());
			return new QName(nsMap.get(prefix), dec.getName(), prefix);
		}
		else
		{
			// A local, unqualified element has no namespace even when its schema has a target
			// namespace.
			return new QName(null, dec.getName());
		}
		
		
	}

	
	/**
	 * Creates a QName for the XSDAttribute
	 */
	public static QName getAttributeName(XSDAttributeDeclaration dec, Map<String, String> nsMap)
	{
	
		String prefix = null;

		XSDSchema schema = dec.getSchema();
		
		String namespace = dec.getTargetNamespace();
		XSDForm attributeForm; 
		
		
		if (dec.getForm() != null)
			attributeForm = dec.getForm();
		else
			attributeForm = schema.getAttributeFormDefault();
		
		
		if (namespace == null)
		{
			return new QName(null, dec.getName());
		}
		else if (dec.isGlobal() || (XSDForm.QUALIFIED_LITERAL.equals(attributeForm)))
		{
			prefix = getPrefixForNamespace(namespace, nsMap, dec.getQName());
			return new QName(nsMap.get(prefix), dec.getName(), prefix);

		}
		else 
		{
			return new QName(null, dec.getName());
		} 
		
	}

	/**
	 * helper function to convert namespace to an unqualified prefix
	 */
	private static String getPrefixForNamespace(String namespace,Map<String, String> nsMap, String qname)
	{
		
		// Search through all of the namespaces currently in the context to see
		// if this namespace is already in there.
		String prefix = null;
		// If several prefixes map to this namespace, which one is reused depends on the map's
		// iteration order.
		for(String aPrefix : nsMap.keySet()) {
			if ( namespace.equals(nsMap.get(aPrefix)) ) {
				prefix = aPrefix;
				break;
			}
		}

		// If we didn't find the namespace, then create a prefix for it.
		if ( prefix == null ) {
			// Requiring a position above 0 keeps a qname that starts with ':' from giving an empty
			// prefix.
			if ( qname.indexOf(":") > 0 ) {
				prefix = qname.substring(0,qname.indexOf(":"));
			} else {
				prefix = "ns1";
			}
			
			int i = 0;
			int iLength = Integer.valueOf(i).toString().length(); 
			// Example: "ns1" is taken, so its trailing "1" is parsed and stripped, giving "ns2";
			// "tns" is taken and has no trailing digit, so it becomes "tns1".
			while ( nsMap.containsKey(prefix)) {
				try{
					if ( Character.isDigit(prefix.charAt(prefix.length() - iLength) ) ) {
						i = Integer.parseInt(prefix.substring(prefix.length() - iLength, prefix.length()));
						prefix = prefix.substring(0, prefix.length() - iLength);
					}
				} catch (Exception generalException) {
					// Stop generating candidate prefixes.
					break;
				}
				
				i = i + 1;
				prefix = prefix + i;
				iLength = Integer.valueOf(i).toString().length(); 
    	
			}
			
			// The new binding is written into the caller's map.
			nsMap.put(prefix,namespace);
		}
		
		return prefix;
	}
}
