/*
 * Builds the tree of completion proposals for an expression whose model is a ContextType, and
 * returns null for any other model. Ancestor proposals are built with two validators: one accepts
 * only base metrics contained directly in this context, and the other rejects every inbound event.
 * For a KPI context, appendKPIProposals then adds the KPIs of every KPI context in the enclosing
 * monitor's KPI model. The result is wrapped by getMonitoringModelProposal before being returned.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class VisualizationActionProposalCalculator
extends ExpressionProposalCalculator {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	public IExpressionProposal calculateCompletionProposal()
	{
		if(model instanceof ContextType){
			final ContextType context = (ContextType)model;
			// The context is stored in the inherited contextRoot field before any proposals are
			// built from it.
			contextRoot = context;
			IExpressionProposal returnProposal = buildAncestorProposals(context,
					new IBaseMetricValidator()
					{
						public boolean validateBaseMetric(BaseMetricType basemetric)
						{
							if(basemetric.eContainer() == context)
								return true;
							else
								return false;
						}
					},
					new IInboundEventValidator()
					{
						public boolean validateInboundEvent(InboundEventType event)
						{
							return false;
						}
					});
			// KPI proposals are added only when the context is a KPI context; other contexts get
			// metric proposals alone.
			if(context instanceof KPIContextType)
			{
				appendKPIProposals(returnProposal, context);
			}
			return getMonitoringModelProposal(returnProposal);
		} else{
			return null;
		}
	}

	protected KPIModelType getKPIModel(ContextType context){
		EObject contextRoot = context.eContainer();
		// Climbs the container chain, so the context must sit somewhere under a MonitorType.
		while(!(contextRoot instanceof MonitorType)){
			contextRoot = contextRoot.eContainer();
		}
		return ((MonitorType)contextRoot).getKpiModel();
	}

	protected void appendKPIProposals(IExpressionProposal context, ContextType refContext){
		KPIModelType kpiModel = getKPIModel(refContext);
		IExpressionProposal rootContext = getMonitoringModelProposal(context);
		List kpiCollection = kpiModel.getKpiContext();
		List kpiContextList = new ArrayList(kpiCollection);
		for(int metricContexts = 0; metricContexts < kpiContextList.size(); metricContexts++){
			KPIContextType currentContext = (KPIContextType)kpiContextList.get(metricContexts);
			List metrics = (List)currentContext.getKpi();
			if(metrics.size() > 0){
				IExpressionProposal currentContextRoot = null;
				// KPIs of the referenced context attach to the given proposal node itself, while
				// every other context gets its own unselectable group node. For example, with
				// contexts A (the reference) and B, each holding two KPIs, A's two KPIs go under
				// the given node and B's two go under a new group added to the root. Contexts with
				// no KPIs are skipped, so no empty groups appear.
				if(currentContext == refContext){
					currentContextRoot = context;
				}else {
					currentContextRoot = getUnSelectableExpressionProposal(kpiContextImage, getDisplayString(currentContext));
				}
				for(int dataItems = 0; dataItems < metrics.size(); dataItems++){
					KPIType currentDataItemType = (KPIType)metrics.get(dataItems);
					currentContextRoot.addChild(getSelectableExpressionProposal(getReplacementString(currentDataItemType), 0, kpiImage, getDisplayString(currentDataItemType)));
				}
				// The referenced context's node is already the given proposal, so only the new
				// group nodes are attached to the root.
				if(currentContext != refContext){
					rootContext.addChild(currentContextRoot);
				}
			}
		}
	}
}
