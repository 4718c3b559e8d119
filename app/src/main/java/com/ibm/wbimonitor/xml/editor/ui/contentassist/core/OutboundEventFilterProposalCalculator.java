/*
 * Computes proposals for an outbound event's filter: the event's enclosing context becomes
 * contextRoot, and the ancestor tree is built with no base metric validator and a callback
 * rejecting all inbound events. The outbound event's own proposals are then appended, plus KPI
 * proposals when the context is a KPI context, before getMonitoringModelProposal wraps the root.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

/**
 * The trigger for this completion proposal is an outbound event filter
 * 
 * 
 */
public class OutboundEventFilterProposalCalculator extends
      ValueMapProposalCalculator {

   public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008."; //$NON-NLS-1$

   OutboundEventFilterProposalCalculator() {
   }

   @Override
   public IExpressionProposal calculateCompletionProposal() {
      fillNamespacesMap();
      if (model instanceof OutboundEventType) {
         final OutboundEventType outboundEvent = (OutboundEventType) model;
         final ContextType type = (ContextType) outboundEvent.eContainer();
         contextRoot = type;
         IExpressionProposal root = buildAncestorProposals(type, null,
               new IInboundEventValidator() {

                  public boolean validateInboundEvent(InboundEventType type) {
                     return false;
                  }
               });
         boolean isMonitoringContext = type instanceof MonitoringContextType;
         // Outbound event entries are added for every context kind; only the KPI step below
         // depends on the type.
         appendOutboundEventProposals(root, outboundEvent);
         if (type instanceof KPIContextType) {
            appendKPIProposals(root, (KPIContextType) type);
         }
         return getMonitoringModelProposal(root);
      }
      // Returned for any model that is not an outbound event, including null.
      return null;
   }

}
