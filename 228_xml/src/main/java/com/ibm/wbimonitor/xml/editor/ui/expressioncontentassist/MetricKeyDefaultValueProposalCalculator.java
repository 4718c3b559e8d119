/*
 * Content-assist calculator for a metric key's default value that offers nothing:
 * calculateCompletionProposal returns null for every model.
 */
package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

public class MetricKeyDefaultValueProposalCalculator extends ExpressionProposalCalculator 
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
    
    MetricKeyDefaultValueProposalCalculator()
    {
        super();
    }

	public IExpressionProposal calculateCompletionProposal() 
    {
        return null;
	}
}
