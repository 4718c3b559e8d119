/*
 * Builds proposals for an outbound event's filter expression. The event's container becomes
 * contextRoot and the base of ancestor proposals built without validators. Outbound event
 * proposals for the edited event are appended to that node, and KPI proposals are added as well
 * when the container is a KPI context. Any other model yields null.
 */
package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

public class OutboundEventFilterProposalCalculator extends ValueMapProposalCalculator
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
    
    OutboundEventFilterProposalCalculator()
    {
        super();
    }

	public IExpressionProposal calculateCompletionProposal() 
    {
        if (model instanceof OutboundEventType)
        {
            OutboundEventType outboundEvent = (OutboundEventType) model;
            ContextType context = (ContextType) outboundEvent.eContainer();
            contextRoot = context;
            IExpressionProposal contextProposal = buildAncestorProposals(context, null, null);
            boolean isMonitoringContext = context instanceof MonitoringContextType;
            appendOutboundEventProposals(contextProposal, outboundEvent);
            // Unlike the value map calculators, a monitoring context gets no descendant context
            // proposals here.
            if (context instanceof KPIContextType)
            {
                appendKPIProposals(contextProposal, (KPIContextType) context);
            }
            return getMonitoringModelProposal(contextProposal);
        }
        else
        {
            return null;
        }
	}
}
