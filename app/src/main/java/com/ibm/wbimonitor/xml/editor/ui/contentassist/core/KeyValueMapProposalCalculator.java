package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.util.List;

/**
 * The trigger for this completion proposal is a KeyValue map property 
 *
 */
public class KeyValueMapProposalCalculator extends ExpressionProposalCalculator {

   public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
   
   KeyValueMapProposalCalculator() {
   }

   public IExpressionProposal calculateCompletionProposal() {
      fillNamespacesMap();
      // The trigger for this proposal must be a metric that is part of the key
      //
      if (model instanceof MetricType && ((MetricType) model).isIsPartOfKey()) {
         MonitoringContextType type =
               (MonitoringContextType) ((MetricType) model).eContainer();
         contextRoot = type;
         IBaseMetricValidator baseValidator = new IBaseMetricValidator() {

            public boolean validateBaseMetric(BaseMetricType type) {
               return false;
            }
         };
         // Get the inbound events that are in scope
         //
         final List inboundEvents = type.getInboundEvent();
         IInboundEventValidator eventValidator = new IInboundEventValidator() {

            public boolean validateInboundEvent(InboundEventType type) {
               return inboundEvents.contains(type);
            }
         };
         // Get the properties in this context and it's ancestors
         //
         IExpressionProposal root =
               buildAncestorProposals(type, baseValidator, eventValidator);
         // For each of the ancestors, get the sibling properties for these
         // ancestors and decendents
         //
         IExpressionProposal parent = root;
         MonitoringContextType ctx = type;
         // Make sure we are continuing up the hierachy of monitoring contexts 
         //
         while (ctx.eContainer() instanceof MonitoringContextType) {

            ctx = (MonitoringContextType) ctx.eContainer();
            parent = parent.getParent();
            // Since we do not pass in a inbound event validator, this will mean all events will be used
            //
            appendBaseMetricProposals(parent, ctx,  null);
         }

         // The root is returned, not the ancestor that parent has reached.
         return getMonitoringModelProposal(root);
      }
      return null;
   }

}
