package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * The trigger for this completion proposal is a metric value map 
 *
 */
public class MetricValueMapProposalCalculator extends ValueMapProposalCalculator {
   
   public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
  
   MetricValueMapProposalCalculator() {
   }

   public IExpressionProposal calculateCompletionProposal()  {
      fillNamespacesMap();
      if (model instanceof MetricType) {
         // The metric's container may be a monitoring context or a KPI context; the branch below
         // handles each.
         final ContextType type = (ContextType) ((MetricType) model).eContainer();
        contextRoot = type;
         // This ancestor pass accepts every base metric and passes no event validator.
         IExpressionProposal root = buildAncestorProposals(type, new IBaseMetricValidator() {

            public boolean validateBaseMetric(BaseMetricType type) {
               return true;
            }
         }, null);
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
                  // A null set means no restriction: every base metric is accepted.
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
    * Collects metrics, counters and stopwatches from each monitoring context, starting at the
    * trigger's container and stopping before mc. For example, if the trigger is in C, C is in B
    * and B is in mc, the set holds the base metrics of C and B. If the trigger is directly in mc,
    * the set is empty, so the validator rejects every descendant base metric. Returns null when
    * trigger is null, or when the walk reaches a non-monitoring container before mc.
    */
   protected Set getBaseMetrics(MonitoringContextType mc) {
      // This local shadows the model field and only tracks the upward walk.
      EObject model = null;
      if (trigger != null) {
         Set baseMetrics = new HashSet();
         model = trigger.eContainer();
         while (model instanceof MonitoringContextType) {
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
         if (model == mc) {
            return baseMetrics;
         }
      }
      return null;
   }
}
