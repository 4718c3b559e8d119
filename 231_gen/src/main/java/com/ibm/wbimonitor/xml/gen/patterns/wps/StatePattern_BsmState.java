/*
 * Builds one string-typed state metric for an event source from its event descriptors whose names
 * end in "StateEntry" or "StateExit". applyPattern gets those descriptors from
 * getRequiredMADElements, which drops descriptors without the IsEmitted flag when useIsEmitted is
 * true. For each descriptor it creates a trigger on the matching inbound event and a metric map
 * that, when that trigger fires, sets the metric to 'running' on entry or 'completed' on exit.
 * isApplicable uses the same filtered list.
 */
package com.ibm.wbimonitor.xml.gen.patterns.wps;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.gen.controllers.ModelGenerationController;
import com.ibm.wbimonitor.xml.gen.controllers.PatternGenerationController;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.resources.Messages;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * @see IPatternDescriptor
 */
public class StatePattern_BsmState implements IPatternDescriptor {

	/** This class' copyright */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	/** This class' ID */
	private static final String ID = "com.ibm.wbimonitor.xml.gen.patterns.wps.StatePattern_BsmState"; //$NON-NLS-1$

	/**
	 * @see IPatternDescriptor#applyPattern(EventSource, MonitorType, boolean)
	 */
	public IStatus applyPattern(EventSource primaryMadElement,
			MonitorType monitorType, boolean useIsEmitted) {
		// Prefix of the XML Schema datatypes namespace, used only to build the metric's string
		// type.
		String xmlSchemaDatatypePrefix = PatternHelper
				.getPrefix("http://www.w3.org/2001/XMLSchema-datatypes"); //$NON-NLS-1$

		// create metric from apply pattern node
		String displayName = ControllerHelper.getDisplayName(primaryMadElement);
		// All maps built in the loop go into this one metric, so an entry and an exit descriptor
		// give one metric with two maps.
		MetricType stateMetric = PatternGenerationController.createMetric(
				displayName, PatternHelper.STATE, primaryMadElement,
				"com.ibm.wbimonitor.xml.gen.patterns.wps.StatePattern_BsmState");
		stateMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "string",
				xmlSchemaDatatypePrefix));

		// Narrowed from List<Object> to event descriptors before the loop.
		List<Object> reqMadElements = getRequiredMADElements(
				primaryMadElement, useIsEmitted);
		List<EventDescriptor> reqEventDescr = new ArrayList<EventDescriptor>();
		for (Object o : reqMadElements) {
			if (o instanceof EventDescriptor) {
				reqEventDescr.add((EventDescriptor) o);
			}
		}

		// Put mapping for state with a trigger
		// This will finally create an xml structure as follows:
		// <metric name="Metric_State_AS" type="xs:string">
		//   <map>
		//     <trigger ref="Trigger_StateEntry"/>
		//     <outputValue>
		//       <singleValue
		//         expression="'running'"/>
		//     </outputValue>
		//   </map>
		//   <map>
		//     <trigger ref="Trigger_StateExit"/>
		//     <outputValue>
		//       <singleValue
		//         expression="'completed'"/>
		//     </outputValue>
		//   </map>
		// </metric>
		for (EventDescriptor eventDescr : reqEventDescr) {
			// Inbound event element for this descriptor; the trigger below fires on it.
			InboundEventType ie = PatternGenerationController
					.getMonitorElement(eventDescr);
			String ieDisplayName = ControllerHelper.getDisplayName(ie);
			// One trigger per event, named from the inbound event's display name.
			TriggerType trigger = PatternGenerationController.createTrigger(
					ieDisplayName, ModelGenerationController.TRIGGER,
					primaryMadElement,
					"com.ibm.wbimonitor.xml.gen.patterns.wps.StatePattern_BsmState");
			// The onEvent reference holds the inbound event both by id and as an object.
			ReferenceType refType = MmFactory.eINSTANCE.createReferenceType();
			trigger.getOnEvent().add(refType);
			refType.setRef(ie.getId());
			refType.setRefObject(ie);

			// Beginning of map element
			MapType metricMap = MmFactory.eINSTANCE.createMapType();
			stateMetric.getMap().add(metricMap);
			// A second, separate reference: it binds the map to the trigger's id, so the value is
			// set only when this event's trigger fires.
			refType = MmFactory.eINSTANCE.createReferenceType();
			metricMap.setTrigger(refType);
			refType.setRef(trigger.getId());
			ValueSpecificationType valSpecType = MmFactory.eINSTANCE
					.createValueSpecificationType();
			metricMap.setOutputValue(valSpecType);
			ExpressionSpecificationType metricMapExpr = MmFactory.eINSTANCE
					.createExpressionSpecificationType();
			valSpecType.setSingleValue(metricMapExpr);
			// The name suffix picks the value, e.g. "Step_StateEntry" gives 'running' and
			// "Step_StateExit" gives 'completed'. Because only names with one of these suffixes
			// reach the loop, one branch always sets the expression.
			String ieName = eventDescr.getName();
			if (ieName.endsWith("StateEntry")) { //$NON-NLS-1$
				metricMapExpr.setExpression("'running'"); //$NON-NLS-1$					
			} else if (ieName.endsWith("StateExit")) //$NON-NLS-1$
				metricMapExpr.setExpression("'completed'"); //$NON-NLS-1$
		}

		// Returns OK on every path; failures are not reported through this status.
		return new Status(IStatus.OK, "com.ibm.wbimonitor.xml.gen", //$NON-NLS-1$
				IStatus.OK, "successfully applied pattern " + getName(), null); //$NON-NLS-1$
	}

	/**
	 * @see IPatternDescriptor#getDescription()
	 */
	public String getDescription() {
		return Messages.getString("TEMPLATE.STATE_DESCRIPTION"); //$NON-NLS-1$
	}

	/**
	 * @see IPatternDescriptor#getId()
	 */
	public String getId() {
		return ID;
	}

	/**
	 * @see IPatternDescriptor#getName()
	 */
	public String getName() {
		return Messages.getString("TEMPLATE.STATE"); //$NON-NLS-1$
	}

	/**
	 * @see IPatternDescriptor#getRequiredMADElements(EventSource, boolean)
	 */
	public List<Object> getRequiredMADElements(EventSource primaryMadElement,
			boolean useIsEmitted) {
		// Descriptors keep the event source's order, which sets the order of the maps in the
		// metric.
		List<Object> requiredMadElements = new ArrayList<Object>();

		// collect the "StateEntry" and "StateExit" event descriptors
		List<EventDescriptor> events = primaryMadElement.getEventDescriptor();
		for (EventDescriptor ed : events) {
			// Filter out events that want to be used only
			// if they have the IsEmitted flag set.
			//
			if (useIsEmitted && !ed.isIsEmitted())
				continue;

			// Matching is by case-sensitive suffix, so "stateentry" would not be kept.
			String name = ed.getName();
			if (name.endsWith("StateEntry") //$NON-NLS-1$
					|| name.endsWith("StateExit")) { //$NON-NLS-1$
				requiredMadElements.add(ed);
			}
		}

		// Empty when no name matches, or when every match lacks the IsEmitted flag and
		// useIsEmitted is true.
		return requiredMadElements;
	}

	/**
	 * @see IPatternDescriptor#isApplicable(EventSource, boolean)
	 */
	public boolean isApplicable(EventSource primaryMadElement,
			boolean useIsEmitted) {

		// Passes the same filtered list and useIsEmitted flag that applyPattern works from.
		return PatternHelper.isApplicableListNotEmpty(getRequiredMADElements(
				primaryMadElement, useIsEmitted), useIsEmitted);
	}
}
