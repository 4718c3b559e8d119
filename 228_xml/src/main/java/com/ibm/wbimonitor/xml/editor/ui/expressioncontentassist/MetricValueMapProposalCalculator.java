/*
 * Builds the content-assist proposal tree for a metric's value map expression. The metric's
 * container becomes contextRoot and the base of ancestor proposals, which are built with a
 * validator that accepts every base metric. Under a monitoring context, descendant contexts are
 * appended, and their base metrics are limited to those that getBaseMetrics collects from the
 * trigger's enclosing contexts. Under a KPI context, KPI proposals are appended instead. Without a
 * trigger set through setTrigger, no limit applies.
 */
package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class MetricValueMapProposalCalculator extends ValueMapProposalCalculator 
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
    
    MetricValueMapProposalCalculator()
    {
        super();
    }

	public IExpressionProposal calculateCompletionProposal() 
    {
        if (model instanceof MetricType)
        {
            MetricType metric = (MetricType) model;
            ContextType context = (ContextType) metric.eContainer();
            contextRoot = context;
            // Answers true for every base metric, so ancestor base metrics are not filtered here.
            IBaseMetricValidator excludeBaseMetricValidator = new IBaseMetricValidator() {
                public boolean validateBaseMetric(BaseMetricType baseMetric) {
                    return true;
                }
            };            
            IExpressionProposal contextProposal = buildAncestorProposals(context, excludeBaseMetricValidator, null);
            if (context instanceof MonitoringContextType)
            {
                MonitoringContextType monitoringContext = (MonitoringContextType) context;
                final Set baseMetrics = getBaseMetrics(monitoringContext);
                IBaseMetricValidator baseMetricValidator = new IBaseMetricValidator() {
                    public boolean validateBaseMetric(BaseMetricType baseMetric) {
                        // A null set means no limit could be derived, so every descendant base
                        // metric passes. An empty set rejects all of them.
                        if (baseMetrics == null)
                            return true;
                        else if (baseMetrics.contains(baseMetric))
                            return true;
                        else
                            return false;
                    }
                };   
                appendDescendentProposals(contextProposal, monitoringContext, baseMetricValidator, null);
            }
            else
            {
                // Any context that is not a monitoring context is cast to a KPI context, so
                // another ContextType subtype would throw ClassCastException.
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
     * Walks up from the trigger's container and gathers the metrics, counters and stopwatches of
     * each monitoring context passed before the given one is reached. Example: a trigger in C,
     * with C inside B and B inside the given A, yields C's and B's base metrics. A trigger
     * directly in A yields an empty set.
     */
    protected Set getBaseMetrics(MonitoringContextType monitoringContext)
    {
        if (trigger != null)
        {
            Set baseMetrics = new HashSet();
            EObject container = trigger.eContainer();
            while (true)
            {
                if (container instanceof MonitoringContextType)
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
                        // Reaching the given context ends the walk without adding its own base
                        // metrics.
                        break;
                    }
                    container = container.eContainer();
                }
                else
                {
                    // A container that is not a monitoring context, including null above the root,
                    // was reached without meeting the given context, so no limit is returned.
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
