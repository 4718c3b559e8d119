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
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Average Wait Time Clock Pattern
 *
 */
public class WaitTimeClockAverageKpiPattern extends WaitTimeClockPattern {
	/** Identifier */
	public static final String ID = "com.ibm.wbimonitor.xml.gen.patterns.wle.WaitTimeClockAverageKpiPattern"; //$NON-NLS-1$

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2013."; //$NON-NLS-1$

	@Override
	public String getName() {
		return Messages.getString("TEMPLATE.AVG_WAIT_TIME"); //$NON-NLS-1$
	}

	@Override
	public String getDescription() {
		return Messages.getString("TEMPLATE.AVG_WAIT_TIME_DESCRIPTION"); //$NON-NLS-1$
	}

	@Override
	public String getId() {
		return ID;
	}

	@Override
	public IStatus applyPattern(EventSource source, MonitorType monitor,
			boolean createCubesForMeasures) {

		// create metric to measure the waiting time
		IStatus status = super.applyPattern(source, monitor, createCubesForMeasures);

		if (!status.isOK()) {
			return status;
		}

		// The superclass creates the metric. When none was made there is nothing to average, and
		// the call still returns OK.
		MetricType waitTimeMetric = getMetric();

		if (waitTimeMetric == null)
			return Status.OK_STATUS;

		EventSource bpdEventSource = WLEUtils.getBPDEventSource(source);

		if (bpdEventSource == null)
			return Status.OK_STATUS;

		MetricType stepNameMetric = null;

		// The step name metric only exists when the source has child event sources. Without it no
		// per-step KPI can be filtered, so the method returns early.
		if (source.getEventSource().size() > 0) {
			StepNamePattern stepPattern = new StepNamePattern();

			// create metric on the step
			status = stepPattern.applyPattern(source, monitor, createCubesForMeasures);

			if (!status.isOK()) {
				return status;
			}

			stepNameMetric = stepPattern.getMetric();
		}

		// we need the step metric created in the step pattern
		if (stepNameMetric == null)
			return status;

		// Shortened to the byte limit while keeping the BPD display name at the end.
		String fullyQualifiedName = WLEUtils
				.getBPDNameWithinLimit(
						WLEUtils.getFullyQualifiedName(bpdEventSource),
						bpdEventSource.getDisplayName());

		// Reuses a context id recorded for this BPD, so all its KPIs share one context.
		String kpiContextId = PatternGenerationController.getMadIdToKpiContextIdMap()
				.get(bpdEventSource.getId());

		// no known KPI context id: derive one from the name
		if (kpiContextId == null) {
			kpiContextId = ControllerHelper.getValidMonitorId(fullyQualifiedName, null,
					null, null)[0];
		}

		for (EventSource step : source.getEventSource()) {

			// skip steps virtual events
			if ("VIRTUAL.Event".equals(step.getType().getLocalPart())) { //$NON-NLS-1$
				continue;
			}

			List<KpiFragment> fragments = getKpiFragment(step, ID);

			// check that we have one unique KPI fragment for this pattern
			if (fragments.size() != 1) {
				continue;
			}

			KpiFragment triggeringDetectionFragment = fragments.get(0);

			String stepDisplayName = ControllerHelper.getDisplayName(step);

			Map<MetricType, String> metricToValueDescriptionMap = new HashMap<MetricType, String>();

			metricToValueDescriptionMap.put(stepNameMetric, stepDisplayName);

			// check if this KPI has already been created
			KPIType kpi = getKpi(monitor, kpiContextId, AggregationType.AVG_LITERAL,
					waitTimeMetric, metricToValueDescriptionMap);

			// An existing KPI with the same context, AVG aggregation, metric and step filter is
			// reused. Only the visualization is created for it again.
			if (kpi == null) {

				kpi = PatternHelper.createKpi(step, monitor, this.getId(),
						kpiContextId, fullyQualifiedName, stepDisplayName, this.getName(),
						waitTimeMetric);

				kpi.setDescription(Messages.getString(
						"KPI.AVG_WAIT_TIME_DESCRIPTION", //$NON-NLS-1$
						new String[] { stepDisplayName }));

				if (kpi.eContainer() instanceof KPIContextType) {
					KPIContextType contextType = (KPIContextType) kpi.eContainer();
					// The KPI can end up in a context whose id differs from the one requested. The
					// map records the actual id; kpiContextId takes it for the rest of this
					// loop.
					if (!kpiContextId.equals(contextType.getId())) {
						PatternGenerationController.getMadIdToKpiContextIdMap().put(
								bpdEventSource.getId(), contextType.getId());
						kpiContextId = contextType.getId();
					}
				}
				// create a metric filter using the stepNameMetric id
				createMetricFilter(kpi, stepNameMetric, stepDisplayName);

				// create the ranges.
				createKpiRanges(kpi, triggeringDetectionFragment.getRanges());
			}

			// create the visualization for the KPI
			createVisualization(kpi, monitor, triggeringDetectionFragment);
		}

		String patternName = this.getName();
		Status rc = new Status(IStatus.OK, "com.ibm.wbimonitor.xml.gen", 0, //$NON-NLS-1$
				"successfully applied pattern " + patternName, null); //$NON-NLS-1$
		return rc;
	}
}
