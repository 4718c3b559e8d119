/*
 * Computes proposals when the model is itself a monitoring context: that context becomes
 * contextRoot. The ancestor tree is built from it with no base metric validator and an event
 * callback that rejects every inbound event.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

/**
 * The trigger for this completion proposal is a monitoring context 
 * 
 *
 */
public class MCParentCorrelationPredicateProposalCalculator extends ExpressionProposalCalculator {

   public static final String COPYRIGHT = "(C) Copyright Example Vendor  2011."; //$NON-NLS-1$

   MCParentCorrelationPredicateProposalCalculator() {
   }

   /**
    * No fillNamespacesMap call precedes the tree building here.
    */
   public IExpressionProposal calculateCompletionProposal() {
      if ((model instanceof MonitoringContextType)) {
         final MonitoringContextType mc = (MonitoringContextType) model;
         contextRoot = mc;
         return getMonitoringModelProposal(buildAncestorProposals(mc, null,
               new IInboundEventValidator() {

                  public boolean validateInboundEvent(InboundEventType type) {
                     return false;
                  }
               }));
      }
      // Any other model, including null, yields no proposal.
      return null;
   }

}
