/*
 * Builds the content-assist tree for a trigger's evaluate-at-date-time expression. It takes the
 * context containing the trigger, adds ancestor proposals with a validator that accepts every base
 * metric, then adds either nested monitoring contexts or KPI proposals, and returns the
 * monitoring-model proposal above them.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

public class TriggerEvaluateAtDateTimeProposalCalculator extends
		ValueMapProposalCalculator {
	public static final String COPYRIGHT = "(C) Copyright Example Corp 2006, 2007.";

	TriggerEvaluateAtDateTimeProposalCalculator() {
		super();
	}

	public IExpressionProposal calculateCompletionProposal() {

		fillNamespacesMap();

		if (getModel() instanceof TriggerType) {
			TriggerType trigger = (TriggerType) getModel();

			// The trigger's container is cast to ContextType; anything that is not a monitoring
			// context is then cast to a KPI context.
			ContextType context = (ContextType) trigger
					.eContainer();
			this.contextRoot = context;

			// This validator accepts every base metric, and null is passed for the inbound-event
			// validator.
			IExpressionProposal rootProposal = buildAncestorProposals(context,
					new IBaseMetricValidator() {

						public boolean validateBaseMetric(
								BaseMetricType baseMetric) {
							return true;
						}
					}, null);

			if (context instanceof MonitoringContextType) {
				appendDescendentProposals(rootProposal,
						(MonitoringContextType) context,
						new IBaseMetricValidator() {

							public boolean validateBaseMetric(
									BaseMetricType baseMetric) {
								return true;
							}
						}, null);
			} else {
				appendKPIProposals(rootProposal, (KPIContextType) context);
			}

			return getMonitoringModelProposal(rootProposal);
		}

		// Returns null when the model is not a trigger.
		return null;
	}

}
