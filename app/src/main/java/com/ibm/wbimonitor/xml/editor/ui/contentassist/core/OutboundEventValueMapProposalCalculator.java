package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * The trigger for this completion proposal is an outbound event value map 
 *
 */
public class OutboundEventValueMapProposalCalculator extends ValueMapProposalCalculator {

   public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
   
   OutboundEventValueMapProposalCalculator() {
   }

   @Override
   public IExpressionProposal calculateCompletionProposal() {
      fillNamespacesMap();
      if (model instanceof OutboundEventType) {
         final ContextType type = (ContextType) ((OutboundEventType) model).eContainer();
        contextRoot = type;
         // Both validators are null for the ancestor pass.
         IExpressionProposal root = buildAncestorProposals(type, null, null);
         if (type instanceof MonitoringContextType) {
            final MonitoringContextType ctx = (MonitoringContextType) type;
            // Get the properties in this context and it's ancestors
            //
            // Since any base metric MIGHT be able to be populated we use the
            // exsitance of the trigger as the marker here.  We then pick up any metrics
            // regardless of sequence;
            final Set inclusionSet = getBaseMetrics(ctx);
            IBaseMetricValidator baseValidator = new IBaseMetricValidator() {

               public boolean validateBaseMetric(BaseMetricType type) {
                  // A null set means the trigger was not found below ctx, so every base metric is
                  // accepted.
                  if (inclusionSet == null)
                     return true;
                  else if (inclusionSet.contains(type)) {
                     return true;
                  }
                  return false;
               }
               
            };

            // For each of the decendants, get the sibling properties for these
            // ancestors and decendents of the decendants
            appendDescendentProposals(root, ctx, baseValidator, null);
         } else {
            // Any context that is not a monitoring context is cast to KPIContextType. Another
            // context type throws here.
            appendKPIProposals(root, (KPIContextType)type);
         }

         return getMonitoringModelProposal(root);
      }
      return null;
   }
  
   /**
    * Create the set of base metrics that could be populated using the current
    * monitoringContext
    * 
    * @param mc
    *           the monitoringContext for which we are filling in a map
    * @return the set of metrics that could be populated during prior triggers
    */
   protected Set getBaseMetrics(MonitoringContextType mc) {
      EObject model = null;
      if (trigger != null) {
         Set baseMetrics = new HashSet();
         // The walk starts at the trigger's container, not the trigger itself. For example, if the
         // trigger is in C, C is in B and B is in mc, the set holds the base metrics of C and B.
         // If C is mc itself, the set is empty and every descendant base metric is rejected.
         model = trigger.eContainer();
         while (model != null && (model instanceof MonitoringContextType)) {
            MonitoringContextType m = (MonitoringContextType) model;
            if (m == mc) {
               break;
            } else {
               baseMetrics.addAll(m.getMetric());
               baseMetrics.addAll(m.getCounter());
               baseMetrics.addAll(m.getStopwatch());
               model = model.eContainer();
            }
         }
         // Only a walk that actually reached mc returns the set. Leaving the monitoring-context
         // chain first yields null.
         if (model == mc) {
            return baseMetrics;
         }
      }
      return null;
   }
}
