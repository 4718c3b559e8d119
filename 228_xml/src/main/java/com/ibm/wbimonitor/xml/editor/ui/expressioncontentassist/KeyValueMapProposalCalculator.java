package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/** This base class is used for calculating proposals for the key definition value map rows.
 *  The proposal calculator calculates the base metric keys which are allowed to be mapped in the expression.
 */
public class KeyValueMapProposalCalculator extends ExpressionProposalCalculator
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

    KeyValueMapProposalCalculator() {}

    /**
     * Returns null unless the model is a metric marked as part of the key.
     */
    public IExpressionProposal calculateCompletionProposal() {
        if (model instanceof MetricType) {
            MetricType key = (MetricType) model;
            if (key.isIsPartOfKey())
            {
                // Always start off with the base metrics in the current monitoring context
                // which are part of the correlation 
                MonitoringContextType monitoringContext = (MonitoringContextType) key.eContainer();
                contextRoot = monitoringContext;
                IBaseMetricValidator baseMetricValidator = new IBaseMetricValidator() {
                    public boolean validateBaseMetric(BaseMetricType baseMetric) {
                        return false;
                    }
                };
                // Built once, and the validator below checks membership against this fixed list.
                final List<InboundEventType> creationEvents = getCreationEvents(monitoringContext);
                IInboundEventValidator inboundEventValidator = new IInboundEventValidator() {
                    public boolean validateInboundEvent(InboundEventType ie) {
                        return creationEvents.contains(ie);
                    }
                };
                // The returned root is kept for the final result. The walk below moves a separate
                // reference up the tree.
                IExpressionProposal contextRootProposal = buildAncestorProposals(monitoringContext, baseMetricValidator, inboundEventValidator);
                IExpressionProposal monitoringContextProposal = contextRootProposal;
                // Now go up the parent monitoring contexts and add any base metrics that
                // may be part of some subcontext.
                while (true) {
                    EObject monitoringContextParent = monitoringContext.eContainer();
                    if (monitoringContextParent instanceof MonitoringContextType)
                    {
                        MonitoringContextType parentMonitoringContext = (MonitoringContextType) monitoringContextParent;
                        // The proposal for each context must have a parent for its enclosing
                        // context. A null parent would throw on the next pass.
                        IExpressionProposal parentMonitoringContextProposal = monitoringContextProposal.getParent();    
                        // No validator is passed for the enclosing contexts, unlike for the
                        // starting context.
                        appendBaseMetricProposals(parentMonitoringContextProposal, parentMonitoringContext, null);
                        monitoringContext = parentMonitoringContext;
                        monitoringContextProposal = parentMonitoringContextProposal;
                    }
                    else
                    {
                        // Reached the outermost monitoring context
                        break;
                    }
                }
                return getMonitoringModelProposal(contextRootProposal);
            }
        }
        return null;
    }

    /**
     * Returns a new list, empty when no event qualifies, in the same order as the context's
     * inbound events.
     */
    protected List<InboundEventType> getCreationEvents(MonitoringContextType monitoringContext)
    {
        List<InboundEventType> creationEvents = new ArrayList<InboundEventType>();
        List<InboundEventType> inboundEvents = monitoringContext.getInboundEvent();
        for (int i = 0; i < inboundEvents.size(); i++) 
        {
            InboundEventType inboundEvent = inboundEvents.get(i);
            // Events whose no-correlation-match action creates a new context
            if (inboundEvent.getNoCorrelationMatches().getValue() == 2)
            {
                creationEvents.add(inboundEvent);
            }
        }
        return creationEvents;
    }
}
