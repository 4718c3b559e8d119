/*
 * Shared base for calculators whose expressions may refer below the edited context. It adds the
 * descendant monitoring context tree and the KPI contexts of the enclosing KPI model to a proposal
 * tree. appendDescendentProposals recurses through child monitoring contexts, hanging inbound
 * event and base metric proposals under an unselectable node for each. appendKPIProposals locates
 * the KPI model above a KPI context and lists the KPIs, targets and ranges of every KPI context,
 * attaching each KPI context node to the monitoring model proposal. The trigger field is not read
 * here; subclasses use it to limit base metrics.
 */
package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.RangesType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Base class for proposal calculators that append descendent monitoring context and KPI proposals.
 */
public abstract class ValueMapProposalCalculator extends ExpressionProposalCalculator
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

    /**
     * Trigger whose expression is being edited. It stays null until setTrigger is called, and
     * subclasses then skip any base metric limit.
     */
    TriggerType trigger;

    public void setTrigger(TriggerType trigger)
    {
        this.trigger = trigger;
    }

    /**
     * Depth-first over the containment tree below monitoringContext. Each child gets its inbound
     * events, then its base metrics, then its own descendants, before being attached to its
     * parent. The same validators are passed unchanged to every level.
     */
    protected void appendDescendentProposals(
            IExpressionProposal monitoringContextProposal,
            MonitoringContextType monitoringContext, IBaseMetricValidator baseMetricValidator, IInboundEventValidator inboundEventValidator)
    {
        List<MonitoringContextType> childMonitoringContexts = monitoringContext.getMonitoringContext();
        for (int i = 0; i < childMonitoringContexts.size(); i++)
        {
            MonitoringContextType childMonitoringContext = childMonitoringContexts.get(i);
            // Context nodes are unselectable: they only group proposals and insert no text.
            IExpressionProposal childMonitoringContextProposal = this.getUnSelectableExpressionProposal(monitoringContextImage,
                    childMonitoringContext.getDisplayName());
            appendInboundEventProposals(childMonitoringContextProposal, childMonitoringContext, inboundEventValidator);
            appendBaseMetricProposals(childMonitoringContextProposal, childMonitoringContext, baseMetricValidator);
            appendDescendentProposals(childMonitoringContextProposal,
                                      childMonitoringContext,
                                      baseMetricValidator,
                                      inboundEventValidator);
            // The child is added at index i, its position in the model's child list, and only
            // after its whole subtree has been built.
            monitoringContextProposal.addChild(i, childMonitoringContextProposal);
        }
    }

    /**
     * Lists the KPIs of every KPI context in the enclosing KPI model, not only the given context.
     * If no KPI model is found above the context, the list stays empty and nothing is added.
     */
    protected void appendKPIProposals(IExpressionProposal contextProposal, KPIContextType context)
    {
        KPIModelType kpiModel = getKPIModel(context);
        List<KPIContextType> kpiContexts = new ArrayList<KPIContextType>();
        if (kpiModel != null)
        {
            kpiContexts.addAll(kpiModel.getKpiContext());
        }
        if (kpiContexts.size() > 0)
        {
            for (int i = 0; i < kpiContexts.size(); i++)
            {
                KPIContextType kpiContext = kpiContexts.get(i);
                List<KPIType> kpis = kpiContext.getKpi();
                // KPI contexts without KPIs are skipped entirely, so no empty context node
                // appears.
                if (kpis.size() > 0)
                {
                    IExpressionProposal kpiContextProposal = null;
                    // The edited context reuses the existing contextProposal node, so its KPIs sit
                    // beside its ancestor proposals; other KPI contexts get new unselectable
                    // nodes.
                    if (kpiContext == context)
                    {
                        kpiContextProposal = contextProposal;
                    }
                    else
                    {
                        kpiContextProposal = getUnSelectableExpressionProposal(
                                kpiContextImage, kpiContext.getDisplayName());
                    }

                    for (int j = 0; j < kpis.size(); j++)
                    {
                        KPIType kpi = kpis.get(j);
                        String kpiReplacementString = getReplacementString(kpi);
                        IExpressionProposal kpiProposal = getSelectableExpressionProposal(
                                kpiReplacementString, documentOffset, kpiImage, kpi.getDisplayName());
                        // eIsSet checks whether the target feature was set in the model, not
                        // merely whether getTarget returns non-null.
                        if (kpi.eIsSet(MmPackage.eINSTANCE.getKPIType_Target()))
                        {
                            TargetValueType target = kpi.getTarget();
                            String targetReplacementString = getReplacementString(target);
                            IExpressionProposal targetProposal = getSelectableExpressionProposal(
                                    targetReplacementString, documentOffset, kpiTargetImage, target.getDisplayName());
                            kpiProposal.addChild(targetProposal);
                        }
                        RangesType rangesType = kpi.getRanges();
                        // A KPI without ranges gets only its own proposal and an optional target
                        // child.
                        if (rangesType != null)
                        {
                            if (rangesType.getRange().size() > 0)
                            {
                                List<RangeType> ranges = rangesType.getRange();
                                for (int k = 0; k < ranges.size(); k++)
                                {
                                    RangeType range = ranges.get(k);
                                    // Each range is a grouping node; only its start and end values
                                    // below are selectable.
                                    IExpressionProposal rangeProposal = getUnSelectableExpressionProposal(kpiRangeImage, range.getDisplayName());
                                    StartValueNamedElementType startValue = range.getStartValue();
                                    String startValueReplacementString = getReplacementString(startValue);
                                    IExpressionProposal startValueProposal = getSelectableExpressionProposal(startValueReplacementString, documentOffset, kpiRangeImage, startValue.getDisplayName());
                                    rangeProposal.addChild(startValueProposal);
                                    EndValueNamedElementType endValue = range.getEndValue();
                                    String endValueReplacementString = getReplacementString(endValue);
                                    IExpressionProposal endValueProposal = getSelectableExpressionProposal(endValueReplacementString, documentOffset, kpiRangeImage, endValue.getDisplayName());
                                    rangeProposal.addChild(endValueProposal);
                                    kpiProposal.addChild(rangeProposal);
                                }
                            }
                        }
                        kpiContextProposal.addChild(kpiProposal);
                    }
                    // The contains check keeps a KPI context node from being attached twice, for
                    // example when it is contextProposal and already sits under the monitoring
                    // model proposal.
                    IExpressionProposal monitoringModelProposal = getMonitoringModelProposal(contextProposal);
                    if (!monitoringModelProposal.getChildren().contains(kpiContextProposal))
                    {
                        monitoringModelProposal.addChild(kpiContextProposal);
                    }
                }
            }
        }
    }

    /**
     * Climbs containers until a KPIModelType is found. It returns null when the root is passed
     * without one, and casting null is allowed.
     */
    protected KPIModelType getKPIModel(KPIContextType context)
    {
        EObject container = context.eContainer();
        while (container != null && !(container instanceof KPIModelType))
        {
            container = container.eContainer();
        }
        return (KPIModelType) container;
    }
}
