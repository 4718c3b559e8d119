package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import org.eclipse.emf.ecore.EObject;

/**
 * A single IExpressionProposal is returned; further choices can sit below it as children.
 */
public interface IExpressionProposalCalculator
{
	public static final String COPYRIGHT = "(C) Copyright Acme Widgets 2006."; //$NON-NLS-1$
	
	/**
	 * This method is responsible for calculating the expression proposal.
	 * 
	 * @return the calculated expression proposal
	 */	
	public IExpressionProposal calculateCompletionProposal();	
	
	public void setDocumentOffset(int offset);
	
	public void setModel(EObject model);
}
