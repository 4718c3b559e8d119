/*
 * Builds proposals for an outbound event's value map expression. The event's container becomes
 * contextRoot and the base of ancestor proposals built with both validators null. Under a
 * monitoring context, descendant contexts are appended, and their base metrics are limited to
 * those found between the trigger and that context by getBaseMetrics. Under a KPI context, KPI
 * proposals are appended instead. Without a trigger, no limit applies, and non-outbound-event
 * models yield null.
 */
package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class OutboundEventValueMapProposalCalculator extends ValueMapProposalCalculator
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
    
    OutboundEventValueMapProposalCalculator()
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
            if (context instanceof MonitoringContextType)
            {
                MonitoringContextType monitoringContext = (MonitoringContextType) context;
                // Null means every base metric passes the validator below. An empty set, which
                // results when the trigger sits directly in this context, rejects them all.
                final Set baseMetrics = getBaseMetrics(monitoringContext);
                IBaseMetricValidator baseMetricValidator = new IBaseMetricValidator() {
                    public boolean validateBaseMetric(BaseMetricType baseMetric) {
                        if (baseMetrics == null)
                            return true;
                        else if (baseMetrics.contains(baseMetric))
                            return true;
                        else
                            return false;
                    }
                };   
                // Inbound events in descendant contexts are passed no validator; only base metrics
                // are limited.
                appendDescendentProposals(contextProposal, monitoringContext, baseMetricValidator, null);
            }
            else
            {
                // Any non-monitoring context is cast to KPIContextType, so another ContextType
                // subtype throws ClassCastException.
                appendKPIProposals(contextProposal, (KPIContextType) context);
            }
            return getMonitoringModelProposal(contextProposal);
        }
        else
        {
            return null;
        }
	}
    
    /**
     * Climbs the containers from the trigger, collecting the metrics, counters and stopwatches of
     * each monitoring context until the given one is met. Example: a trigger in C, with C inside B
     * and B inside the given A, gives C's and B's base metrics; A's own metrics are not added.
     */
    protected Set getBaseMetrics(MonitoringContextType monitoringContext)
    {
        if (trigger != null)
        {
            Set baseMetrics = new HashSet();
            EObject container = trigger.eContainer();
            while (true)
            {
                // Passing the top of the containment tree without meeting the given context
                // returns no limit.
                if (container == null)
                {
                    return null;
                }
                else if (container instanceof MonitoringContextType)
                {
                    MonitoringContextType containingMonitoringContext = (MonitoringContextType) container;
                    if (containingMonitoringContext != monitoringContext)
                    {
                        baseMetrics.addAll((containingMonitoringContext).getMetric());
                        baseMetrics.addAll(containingMonitoringContext.getCounter());
                        baseMetrics.addAll(containingMonitoringContext.getStopwatch());
                    }
                    else
                    {
                        break;
                    }
                    container = container.eContainer();
                }
                else
                {
                    // Trigger is contained in some other model root element. Return null.
                    return null;                    
                }
            }
            return baseMetrics;
        }
        else
        {
            return null;
        }
    }
}
