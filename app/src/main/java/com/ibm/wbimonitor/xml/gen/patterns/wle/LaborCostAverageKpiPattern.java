package com.ibm.wbimonitor.xml.gen.patterns.wle;

import com.ibm.wbimonitor.xml.core.gen.resources.Messages;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.gen.controllers.PatternGenerationController;
import com.ibm.wbimonitor.xml.gen.patterns.wps.PatternHelper;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.KpiFragment;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IStatus;

/**
 * Adds one average labor-cost KPI for each step of a process, filtered to that step through the
 * StepName metric. Each new KPI is typed as decimal.
 */
public class LaborCostAverageKpiPattern extends LaborCostPattern {

	public static final String COPYRIGHT = "Copyright Example Vendor 2010, 2013.";

	/** The unique ID for this pattern */
	public static final String ID = "com.ibm.wbimonitor.xml.gen.patterns.wle.LaborCostAverageKpiPattern"; //$NON-NLS-1$
	
	@Override
	public String getName() {
		return Messages.getString("TEMPLATE.AVG_LABOR_COST"); //$NON-NLS-1$
	}

	@Override
	public String getDescription() {
		return Messages.getString("TEMPLATE.AVG_LABOR_COST_DESCRIPTION"); //$NON-NLS-1$
	}
	
	@Override
	public String getId() {
		return ID;
	}

	@Override
	public IStatus applyPattern(EventSource eventSource,
			MonitorType monitorModel, boolean multiPattern) {
		// Let the parent do any advance work and find the metric to use.
		IStatus parentApplyStatus = super.applyPattern(eventSource, 
				monitorModel, multiPattern);
		// A failed parent apply is passed back unchanged, so no KPI is built on a metric that may
		// not exist.
		if (!parentApplyStatus.isOK()) {
			return parentApplyStatus;
		}
		
		// The prefix is fetched before the early returns, but it is used only when a new KPI is
		// typed.
		String schemaNS = PatternHelper.getPrefix(
				"http://www.w3.org/2001/XMLSchema-datatypes"); //$NON-NLS-1$
		
		MetricType metric = getMetric();
		// With no metric there is nothing to average, and this ends as OK rather than as an error.
		if (metric == null) {
			return org.eclipse.core.runtime.Status.OK_STATUS;
		}
		
		// Find the bpd event source and the StepName metric
		EventSource bpdEventSource = WLEUtils.getBPDEventSource(eventSource);
		if (bpdEventSource == null) {
			return org.eclipse.core.runtime.Status.OK_STATUS;
		}
		
		// Find or create (so double apply won't create multiple) StepName metric
		MetricType stepNameMetric = null;
		// StepNamePattern runs only when the source has child nodes. With none, the parent's OK
		// status is returned; a failed StepName apply returns that failure instead.
		if (eventSource.getEventSource().size() > 0) {
			StepNamePattern stepNamePattern = new StepNamePattern();
			parentApplyStatus = stepNamePattern.applyPattern(
					eventSource, monitorModel, multiPattern);
			if (parentApplyStatus.isOK()) {
				stepNameMetric = stepNamePattern.getMetric();
			}
		}
		if (stepNameMetric == null) {
			return parentApplyStatus;
		}
		
		String bpdName = WLEUtils.getBPDNameWithinLimit(
				WLEUtils.getFullyQualifiedName(bpdEventSource), 
				bpdEventSource.getDisplayName());
		
		// The map records the KPI context this bpd's KPIs went into earlier. A new id derived from
		// the bpd name is used only when nothing is recorded.
		String kpiContextId =
			PatternGenerationController.getMadIdToKpiContextIdMap()
					.get(bpdEventSource.getId());
		if (kpiContextId == null) {
			kpiContextId = ControllerHelper.getValidMonitorId(bpdName, 
					null, null, null)[0];
		}
		
		Iterator<EventSource> nodeIter = eventSource.getEventSource()
				.iterator();

		while (nodeIter.hasNext()) {
			EventSource node = nodeIter.next();

			// Don't do a virtual node - one is created under every model
			if ("VIRTUAL.Event".equals(node.getType().getLocalPart())) { //$NON-NLS-1$
				continue;
			}
			
			// Was the correct fragment calculated for this node
			List<KpiFragment> kpiFragmentList = this.getKpiFragment(
					node, ID);
			// A node with no fragment, or with more than one, for this pattern is skipped.
			if (kpiFragmentList.size() != 1) {
				continue;
			}
			
			// We want the fragment for later.
			KpiFragment fragment = kpiFragmentList.get(0);			
			
			// Determine the step name for this node
			String stepName = ControllerHelper.getDisplayName(node);
			
			Map<MetricType, String> filters = new HashMap<MetricType, String>();
			filters.put(stepNameMetric, stepName);
			
			// Matching on context, AVG aggregation, metric and step filter stops a repeated apply
			// from adding duplicates. Found KPIs keep their type and description and only get
			// their visualization.
			KPIType kpi = getKpi(monitorModel, kpiContextId, 
					AggregationType.AVG_LITERAL, metric, filters);
			if (kpi == null) {
				kpi = PatternHelper.createKpi(node, monitorModel, getId(), 
						kpiContextId, bpdName, stepName, getName(), metric);
				
				// This KPI will always be of type xsd:decimal
				kpi.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", //$NON-NLS-1$
					"decimal", //$NON-NLS-1$
					schemaNS));
				
				kpi.setDescription(Messages.getString(
						"KPI.AVG_LABOR_COST_DESCRIPTION", //$NON-NLS-1$
						new String[]{stepName}));
				// If the KPI landed in a different KPIContext, remember
				// that context for this bpd.
				if (kpi.eContainer() instanceof KPIContextType) {
					KPIContextType kpiContext = (KPIContextType) kpi.eContainer();
					// createKpi may place the KPI in another context. Recording it keeps this
					// bpd's later KPIs in the same place.
					if (!kpiContextId.equals(kpiContext.getId())) {
						PatternGenerationController.getMadIdToKpiContextIdMap()
								.put(bpdEventSource.getId(), kpiContext.getId());
					}
				}
				
				createMetricFilter(kpi, stepNameMetric, stepName);
				createKpiRanges(kpi, fragment.getRanges());
			}

			createVisualization(kpi, monitorModel, fragment);
		}

		return new org.eclipse.core.runtime.Status(
				  IStatus.OK, 
				  "com.ibm.wbimonitor.xml.gen", //$NON-NLS-1$
                  IStatus.OK, 
                  "successfully applied pattern " + getName(), //$NON-NLS-1$ 
                  null); 
	}
	
	
}
