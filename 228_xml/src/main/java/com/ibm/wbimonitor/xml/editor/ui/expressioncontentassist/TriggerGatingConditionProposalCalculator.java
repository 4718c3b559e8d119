/*
 * Builds proposals for a trigger's gating condition. The trigger's container becomes contextRoot
 * and the base of ancestor proposals built with no validators. A monitoring context then gets all
 * descendant contexts with their inbound events and base metrics, both validators being null. Any
 * other context is treated as a KPI context and gets KPI proposals. Models other than triggers
 * yield null.
 */
package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

public class TriggerGatingConditionProposalCalculator extends ValueMapProposalCalculator 
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
    
    TriggerGatingConditionProposalCalculator()
    {
        super();
    }

	public IExpressionProposal calculateCompletionProposal() 
    {
        if (model instanceof TriggerType)
        {
            TriggerType model = (TriggerType) this.model;            
            // The container is read from the field, not the shadowing local; a non-ContextType
            // container throws ClassCastException.
            ContextType context = (ContextType) this.model.eContainer();
            contextRoot = context;
            IExpressionProposal contextProposal = buildAncestorProposals(context, null, null);
            if (context instanceof MonitoringContextType)
            {
                appendDescendentProposals(contextProposal, (MonitoringContextType) context, null, null);
            }
            else
            {
                // Cast assumes every non-monitoring context here is a KPI context.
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
