/*
 * Expression proposal for schema content that carries a namespace prefix and URI, and reports
 * whether its children have already been built.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

public interface ISchemaExpressionProposal extends IExpressionProposal {

 	public static final String COPYRIGHT =
	    "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

 	
 	boolean isChildrenInitialized();

	void setNamespacePrefix(String prefix);
	
	String getNamespacePrefix();
	
	void setNamespaceURI(String nsuri);
	
	String getNamespaceURI();
}
