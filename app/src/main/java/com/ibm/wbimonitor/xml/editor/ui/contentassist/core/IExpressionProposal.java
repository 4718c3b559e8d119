/*
 * Completion proposal that is also a tree node: it knows its parent and its children, the model
 * element whose expression it completes, and a replacement offset and length that can be changed
 * after it is created.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

public interface IExpressionProposal extends ICompletionProposal {

 	public static final String COPYRIGHT =
	    "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

 	public EObject getElementWithExpression();
 	
 	public String getReplacmentString();
 	
	IExpressionProposal getParent();
	
	void setParent(IExpressionProposal parent);
	
	List getChildren();
	
	void addChild(IExpressionProposal child);
	
	/**
	 * The index form places the child at a given position in the child list.
	 */
	void addChild(IExpressionProposal child,int index);
	
	void removeChild(IExpressionProposal child);
	
	void setReplacementOffset(int offset);
	
	void setReplacementLength(int length);
}
