package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

/**
 * The trigger for this completion proposal is set of values that are acceptable 
 * for the derived metric attribute
 *
 */
public class MetricKeyDefaultValueProposalCalculator extends
      ExpressionProposalCalculator {

   public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
   
   MetricKeyDefaultValueProposalCalculator() {
   }

   @Override
   public IExpressionProposal calculateCompletionProposal() {
      // No proposals are computed for this trigger: this always returns null.
      return null;
   }
}
