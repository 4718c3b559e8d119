/*
 * Computes proposals for an inbound event's parent correlation predicate: the event's monitoring
 * context becomes contextRoot. The ancestor tree is built with no base metric validator and an
 * event callback that admits only the triggering event, by reference.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

/**
 * The trigger for this completion proposal is an inboundEvent's correlationPredicate 
 * 
 *
 */
public class ParentCorrelationPredicateProposalCalculator extends ExpressionProposalCalculator {

   public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2011."; //$NON-NLS-1$

   ParentCorrelationPredicateProposalCalculator() {
   }

   public IExpressionProposal calculateCompletionProposal() {
      if (model instanceof InboundEventType) {
         final InboundEventType inboundEvent = (InboundEventType) model;
         // The cast throws ClassCastException if the event sits in anything other than a
         // monitoring context.
         final MonitoringContextType mc = (MonitoringContextType) inboundEvent.eContainer();
         contextRoot = mc;
         return getMonitoringModelProposal(buildAncestorProposals(mc,null,new IInboundEventValidator(){
        	 public boolean validateInboundEvent(InboundEventType type){
        		 return type == inboundEvent;
        	 }
         }));
      }
      // Also returned when no model is set, since instanceof is false for null.
      return null;
   }

}
