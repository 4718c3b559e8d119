/*
 * Computes content-assist proposals for an inbound event's filter expression. For an inbound event
 * model, it sets contextRoot to the event's container and builds ancestor proposals with two
 * validators: one admits no base metric and the other admits only the edited event. It then
 * returns the monitoring model proposal above them; other models give null.
 */
package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;

public class InboundEventFilterProposalCalculator extends ExpressionProposalCalculator 
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
    
    InboundEventFilterProposalCalculator()
    {
        super();
    }

	public IExpressionProposal calculateCompletionProposal() 
    {
        if (model instanceof InboundEventType)
        {
            final InboundEventType inboundEvent = (InboundEventType) model;
            ContextType context = (ContextType) inboundEvent.eContainer();
            contextRoot = context;
            // Answers false for every base metric, whereas the correlation predicate calculator
            // passes null here instead.
            IBaseMetricValidator baseMetricValidator = new IBaseMetricValidator() {
                public boolean validateBaseMetric(BaseMetricType baseMetric) {
                    return false;
                }
            };
            IInboundEventValidator inboundEventValidator = new IInboundEventValidator() {
                public boolean validateInboundEvent(InboundEventType ie) {
                    // Identity comparison: an equal but distinct event object does not match.
                    if (ie == inboundEvent)
                        return true;
                    else
                        return false;
                }
            };
            IExpressionProposal contextRootProposal = buildAncestorProposals(context, baseMetricValidator, inboundEventValidator);
            return getMonitoringModelProposal(contextRootProposal);
        }
        else
        {
            return null;
        }
	}
}
