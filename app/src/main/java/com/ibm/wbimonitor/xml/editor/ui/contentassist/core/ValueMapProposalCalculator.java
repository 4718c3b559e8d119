/*
 * Base for value-map proposal calculators, adding two kinds of branches to a proposal tree: nested
 * monitoring contexts with their inbound events and base metrics, and KPI contexts with their
 * KPIs, targets and ranges. The subclasses shown build ancestor proposals first and then call one
 * of these, depending on whether the trigger sits in a monitoring or a KPI context.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public abstract class ValueMapProposalCalculator extends
		ExpressionProposalCalculator {
	public static final String COPYRIGHT = "(C) Copyright Example Corp 2006, 2007.";
	TriggerType trigger;

	public void setTrigger(TriggerType trigger) {
		this.trigger = trigger;
	}


	/**
	 * Depth-first: each child monitoring context becomes an unselectable node holding its inbound
	 * events, its base metrics and then its own child contexts. The validators are passed down
	 * unchanged at every level.
	 */
	protected void appendDescendentProposals(IExpressionProposal rootProposal,
			MonitoringContextType monitoringContext,
			IBaseMetricValidator baseMetricValidator,
			IInboundEventValidator inboundEventValidator) {

		List descendents = monitoringContext.getMonitoringContext();

		for (int i = 0; i < descendents.size(); i++) {

			MonitoringContextType descendent = (MonitoringContextType) descendents.get(i);

			UnSelectableExpressionProposal descendentProposal = getUnSelectableExpressionProposal(monitoringContextImage,getDisplayString(descendent));

			appendInboundEventProposals(descendentProposal, descendent,
					inboundEventValidator);
			appendBaseMetricProposals(descendentProposal, descendent,
					baseMetricValidator);

			appendDescendentProposals(descendentProposal, descendent,
					baseMetricValidator, inboundEventValidator);

			// Placed at index i, so the child contexts keep their model order.
			rootProposal.addChild(descendentProposal, i);
		}

	}

	/**
	 * Covers every KPI context in the enclosing KPI model, not only the given one. KPIs of the
	 * given context attach straight to rootProposal, while each other context gets its own
	 * unselectable node; contexts with no KPIs are skipped.
	 */
	protected void appendKPIProposals(IExpressionProposal rootProposal,
	KPIContextType kpiContext) {

		KPIModelType kpiModel = getKPIModel(kpiContext);

		List kpiContexts = new ArrayList();

		// A null KPI model leaves the list empty, so nothing is added.
		if (kpiModel != null) {
			kpiContexts.addAll(kpiModel.getKpiContext());
		}
		if (kpiContexts.size() > 0) {
			for (int i = 0; i < kpiContexts.size(); i++) {

				KPIContextType context = (KPIContextType) kpiContexts.get(i);
				List kpis = context.getKpi();
				
				// Only add this context if it has KPI's
				if (kpis.size() > 0) {
					IExpressionProposal contextProposal = null;
					
					// Set the context
					if(context == kpiContext) {
						contextProposal = rootProposal;
					}
					else {
						contextProposal = 
							getUnSelectableExpressionProposal(kpiContextImage,
									getDisplayString(context));
					}
					
					for (int j = 0; j < kpis.size(); j++) {
						KPIType kpi = (KPIType) kpis.get(j);
						// Each KPI is selectable. It gets a target child only when the target
						// feature is explicitly set, and one unselectable child for each range,
						// which holds selectable start-value and end-value proposals.
						IExpressionProposal kpiProposal = getSelectableExpressionProposal(getReplacementString(kpi),0,kpiImage,getDisplayString(kpi));
						
						if(kpi.eIsSet(MmPackage.eINSTANCE.getKPIType_Target())) {
							TargetValueType target = kpi.getTarget();
							kpiProposal.addChild(getSelectableExpressionProposal(getReplacementString(target), 0, kpiTargetImage, getDisplayString(target)));
						}
						
						List ranges = kpi.getRange();
						for(int idx=0; idx<ranges.size(); idx++) {
							RangeType range = (RangeType) ranges.get(idx);
							
							IExpressionProposal rangeProposal = getUnSelectableExpressionProposal(kpiRangeImage,getDisplayString(range));
							
							StartValueNamedElementType startValue = range.getStartValue();
							rangeProposal.addChild(getSelectableExpressionProposal(getReplacementString(startValue), 0, kpiRangeImage, getDisplayString(startValue)));
							
							EndValueNamedElementType endValue = range.getEndValue();
							rangeProposal.addChild(getSelectableExpressionProposal(getReplacementString(endValue), 0, kpiRangeImage, getDisplayString(endValue)));
							
							kpiProposal.addChild(rangeProposal);
						}
						
						contextProposal.addChild(kpiProposal);
					}
					
					IExpressionProposal monitoringModelProposal = getMonitoringModelProposal(rootProposal);
					// The contains check keeps a context node from being added twice under the
					// monitoring-model proposal, for example when contextProposal is rootProposal
					// and is already there.
					if(!monitoringModelProposal.getChildren().contains(contextProposal)) {
						monitoringModelProposal.addChild(contextProposal);
					}
				}
			}
		}
	}

	protected KPIModelType getKPIModel(KPIContextType context) {
		EObject parent = context.eContainer();
		// Climbs the containment chain until it reaches a KPI model. Some ancestor must be one:
		// otherwise parent becomes null and the next eContainer call throws NullPointerException.
		while(!(parent instanceof KPIModelType)) {
			parent=parent.eContainer();
		}
		
		return (KPIModelType) parent;
	}
}
