/*
 * Computes proposals for a KPI definition: the KPI's enclosing KPI context becomes contextRoot,
 * and the ancestor tree is built with callbacks that reject every base metric and every inbound
 * event. KPI proposals for that context are appended to the same root before it is wrapped.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;

public class KPIDefinitionProposalCalculator extends ValueMapProposalCalculator {

   public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2011."; //$NON-NLS-1$
   
   KPIDefinitionProposalCalculator() {
   }

   /**
    * Unlike the inbound event calculators, fillNamespacesMap is not called before the tree is
    * built.
    */
   public IExpressionProposal calculateCompletionProposal() {
      // The trigger for this proposal must be a KPI
      //
      if (model instanceof KPIType) {
         // The cast throws ClassCastException if the KPI is not held directly by a KPI context.
         final KPIContextType type = (KPIContextType) model.eContainer();
        contextRoot = type;
         IExpressionProposal root = buildAncestorProposals(type,
               new IBaseMetricValidator() {
                  public boolean validateBaseMetric(BaseMetricType type) {
                     return false;
                  }
               }, new IInboundEventValidator() {

                  public boolean validateInboundEvent(InboundEventType type) {
                     return false;
                  }
               });
         // KPI entries are appended to the root after the ancestors are built, so they end up in
         // the tree returned below.
         appendKPIProposals(root, type);
         return getMonitoringModelProposal(root);
      }
      return null;
   }

}
