/*
 * Computes proposals for an inbound event's correlation predicate: the event's monitoring context
 * becomes contextRoot, and the ancestor tree is built from it with no base metric validator and an
 * event filter. That tree is then wrapped by getMonitoringModelProposal.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

public class InboundEventCorrelationPredicateProposalCalculator extends
      ExpressionProposalCalculator {

   public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
   
   InboundEventCorrelationPredicateProposalCalculator() {
   }

   @Override
   public IExpressionProposal calculateCompletionProposal() {
      fillNamespacesMap();
      // Only the inbound event itself is offered among the inbound events
      //
      if (model instanceof InboundEventType) {
         final InboundEventType inboundEvent = (InboundEventType) model;
         // The cast throws ClassCastException if the event's container is not a monitoring
         // context.
         final MonitoringContextType type = (MonitoringContextType) inboundEvent.eContainer();
        contextRoot = type;
         return getMonitoringModelProposal(buildAncestorProposals(type, null, new IInboundEventValidator() {

            public boolean validateInboundEvent(InboundEventType type) {
               // Reference equality, so only the exact event object being edited passes.
               return type == inboundEvent;
            }
         }));
      }
      // Reached for any model that is not an inbound event, including when no model has been set.
      return null;
   }

}
