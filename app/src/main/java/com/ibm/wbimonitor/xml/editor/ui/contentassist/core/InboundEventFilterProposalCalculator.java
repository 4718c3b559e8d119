/*
 * Computes proposals for an inbound event's filter: the event's enclosing context is recorded as
 * contextRoot, and the ancestor tree is built from it through two filtering callbacks. The result
 * is then wrapped with getMonitoringModelProposal.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;

public class InboundEventFilterProposalCalculator extends
      ExpressionProposalCalculator {

   public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

   InboundEventFilterProposalCalculator() {

   }

   @Override
   public IExpressionProposal calculateCompletionProposal() {
      fillNamespacesMap();
      // No base metrics are offered, and only the inbound event itself
      //
      if (model instanceof InboundEventType) {
         final InboundEventType inboundEvent = (InboundEventType) model;
         // Unlike the correlation predicate calculator, the container is cast to the broader
         // ContextType, so any context kind is accepted.
         final ContextType type = (ContextType) inboundEvent.eContainer();
        contextRoot = type;
         return getMonitoringModelProposal(buildAncestorProposals(type, new IBaseMetricValidator() {

            public boolean validateBaseMetric(BaseMetricType type) {
               return false;
            }
         }, new IInboundEventValidator() {

            public boolean validateInboundEvent(InboundEventType type) {
               // Compared by reference: an equal but different event object is rejected.
               return type == inboundEvent;
            }
         }));
      }
      // Also returned when the model is null, since instanceof is false for null.
      return null;
   }

}
