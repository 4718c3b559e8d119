/*
 * Builds the proposal tree for a trigger's gating condition the same way as the
 * evaluate-at-date-time calculator, but reads the inherited model field directly and passes null
 * for both validators.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

public class TriggerGatingConditionProposalCalculator extends
		ValueMapProposalCalculator {
	public static final String COPYRIGHT = "(C) Copyright Example Corp 2006, 2007.";

	TriggerGatingConditionProposalCalculator() {
		super();
	}

	public IExpressionProposal calculateCompletionProposal() {

		fillNamespacesMap();

		if (model instanceof TriggerType) {
			ContextType context = (ContextType) model.eContainer();
			this.contextRoot = context;

			IExpressionProposal rootProposal = buildAncestorProposals(context,
					null, null);

			if (context instanceof MonitoringContextType) {
				appendDescendentProposals(rootProposal,
						(MonitoringContextType) context, null, null);
			} else {
				appendKPIProposals(rootProposal, (KPIContextType) context);
			}

			return getMonitoringModelProposal(rootProposal);
		}

		// Returns null for any model that is not a trigger.
		return null;
	}

}
