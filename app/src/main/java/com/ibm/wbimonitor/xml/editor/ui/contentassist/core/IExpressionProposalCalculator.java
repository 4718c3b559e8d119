/*
 * Contract for computing a proposal tree: setModel supplies the element that triggered completion,
 * and calculateCompletionProposal reads that model to build the tree.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import org.eclipse.emf.ecore.EObject;

public interface IExpressionProposalCalculator {

 	public static final String COPYRIGHT =
	    "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

	IExpressionProposal calculateCompletionProposal();
		
	void setModel(EObject model);
	
	EObject getModel();
}
