/*
 * Computes content-assist proposals for an inbound event's correlation predicate. When the model
 * is an inbound event, its container becomes contextRoot, and ancestor proposals are built with no
 * base metric validator and a validator that accepts only the edited event. The result is the
 * monitoring model proposal above that tree; any other model yields null.
 */
package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

public class InboundEventCorrelationPredicateProposalCalculator extends ExpressionProposalCalculator 
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
    
    InboundEventCorrelationPredicateProposalCalculator()
    {
        super();
    }

	public IExpressionProposal calculateCompletionProposal() 
    {
        if (model instanceof InboundEventType)
        {
            final InboundEventType inboundEvent = (InboundEventType) model;
            // The cast assumes the event sits directly in a monitoring context; any other
            // container throws ClassCastException before contextRoot is set.
            MonitoringContextType monitoringContext = (MonitoringContextType) inboundEvent.eContainer();
            contextRoot = monitoringContext;
            IInboundEventValidator inboundEventValidator = new IInboundEventValidator() {
                public boolean validateInboundEvent(InboundEventType ie) {
                    // Compared by identity, so only the very event object being edited is
                    // accepted.
                    if (ie == inboundEvent)
                        return true;
                    else
                        return false;
                }
            };
            IExpressionProposal contextRootProposal = buildAncestorProposals(monitoringContext, null, inboundEventValidator);
            return getMonitoringModelProposal(contextRootProposal);
        }
        else
        {
            return null;
        }
	}
}
