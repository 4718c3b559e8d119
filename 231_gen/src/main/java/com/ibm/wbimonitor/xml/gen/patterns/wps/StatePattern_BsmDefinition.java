/*
 * Builds one string-typed state metric for an event source from its event descriptors whose names
 * end in "ALLOCATED" or "RELEASED". applyPattern gets those descriptors from
 * getRequiredMADElements, which skips descriptors without the IsEmitted flag when useIsEmitted is
 * true. For each descriptor it creates a trigger that fires on the matching inbound event, and
 * adds to the metric a map that sets the value to the literal 'allocated' or 'released' when that
 * trigger fires. isApplicable checks the same filtered list, so the check and the generated maps
 * rest on the same descriptors.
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
public class StatePattern_BsmDefinition implements IPatternDescriptor {

	/** This class' copyright */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	/** This class' ID */
	private static final String ID = "com.ibm.wbimonitor.xml.gen.patterns.wps.StatePattern_StatePattern_BsmDefinition"; //$NON-NLS-1$

	/**
	 * @see IPatternDescriptor#applyPattern(EventSource, MonitorType, boolean)
	 */
	public IStatus applyPattern(EventSource primaryMadElement,
			MonitorType monitorType, boolean useIsEmitted) {
		// Prefix of the XML Schema datatypes namespace, used only for the metric's string type
		// QName.
		String xmlSchemaDatatypePrefix = PatternHelper
				.getPrefix("http://www.w3.org/2001/XMLSchema-datatypes"); //$NON-NLS-1$

		// create metric from apply pattern node
		String displayName = ControllerHelper.getDisplayName(primaryMadElement);
		// A single metric is created per call and every map built below is appended to it, so two
		// matching descriptors give one metric with two maps.
		MetricType stateMetric = PatternGenerationController.createMetric(
				displayName, PatternHelper.STATE, primaryMadElement,
				"com.ibm.wbimonitor.xml.gen.patterns.wps.StatePattern_StatePattern_BsmDefinition");
		stateMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "string",
				xmlSchemaDatatypePrefix));

		// The required elements come back as List<Object>; the instanceof check narrows them to
		// event descriptors for the loop.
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
		// <metric name="Metric_State_ADD" type="xs:string">
		//   <map>
		//     <trigger ref="Trigger_ALLOCATED"/>
		//     <outputValue>
		//       <singleValue
		//         expression="'allocated'"/>
		//     </outputValue>
		//   </map>
		//   <map>
		//     <trigger ref="Trigger_RELEASED"/>
		//     <outputValue>
		//       <singleValue
		//         expression="'released'"/>
		//     </outputValue>
		//   </map>
		// </metric>
		for (EventDescriptor eventDescr : reqEventDescr) {
			// Inbound event element for this descriptor; its id is what the trigger's onEvent
			// reference points at.
			InboundEventType ie = PatternGenerationController
					.getMonitorElement(eventDescr);
			String ieDisplayName = ControllerHelper.getDisplayName(ie);
			// Each event gets its own trigger, named from the inbound event's display name.
			TriggerType trigger = PatternGenerationController.createTrigger(
					ieDisplayName, ModelGenerationController.TRIGGER,
					primaryMadElement,
					"com.ibm.wbimonitor.xml.gen.patterns.wps.StatePattern_StatePattern_BsmDefinition");
			// The trigger's onEvent entry refers to the inbound event by id and also holds the
			// object itself.
			ReferenceType refType = MmFactory.eINSTANCE.createReferenceType();
			trigger.getOnEvent().add(refType);
			refType.setRef(ie.getId());
			refType.setRefObject(ie);

			// Beginning of map element
			MapType metricMap = MmFactory.eINSTANCE.createMapType();
			stateMetric.getMap().add(metricMap);
			// A new reference object for the map: it names the trigger by id, so this map applies
			// only when this event's trigger fires.
			refType = MmFactory.eINSTANCE.createReferenceType();
			metricMap.setTrigger(refType);
			refType.setRef(trigger.getId());
			ValueSpecificationType valSpecType = MmFactory.eINSTANCE
					.createValueSpecificationType();
			metricMap.setOutputValue(valSpecType);
			ExpressionSpecificationType metricMapExpr = MmFactory.eINSTANCE
					.createExpressionSpecificationType();
			valSpecType.setSingleValue(metricMapExpr);
			// The literal follows the descriptor name's suffix, e.g. "Res_ALLOCATED" gives
			// 'allocated'; the quotes make the expression a string literal. getRequiredMADElements
			// keeps only names with one of the two suffixes, so one branch matches for every
			// descriptor in the loop.
			String ieName = eventDescr.getName();
			if (ieName.endsWith("ALLOCATED")) { //$NON-NLS-1$
				metricMapExpr.setExpression("'allocated'"); //$NON-NLS-1$					
			} else if (ieName.endsWith("RELEASED")) //$NON-NLS-1$
				metricMapExpr.setExpression("'released'"); //$NON-NLS-1$
		}

		// The status is OK on every path; nothing in this method reports a failure.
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
		// Descriptors are kept in the event source's order, which is also the order in which
		// applyPattern adds the maps.
		List<Object> requiredMadElements = new ArrayList<Object>();

		// collect the "ALLOCATED" and "RELEASED" event descriptors
		List<EventDescriptor> events = primaryMadElement.getEventDescriptor();
		for (EventDescriptor ed : events) {
			// Filter out events that want to be used only
			// if they have the IsEmitted flag set.
			//
			if (useIsEmitted && !ed.isIsEmitted())
				continue;

			// The suffix test is case-sensitive: a name ending in "allocated" in lower case is not
			// kept.
			String name = ed.getName();
			if (name.endsWith("ALLOCATED") //$NON-NLS-1$
					|| name.endsWith("RELEASED")) { //$NON-NLS-1$
				requiredMadElements.add(ed);
			}
		}

		// The list is empty when no name matches or every match lacks the IsEmitted flag while
		// useIsEmitted is true.
		return requiredMadElements;
	}

	/**
	 * @see IPatternDescriptor#isApplicable(EventSource, boolean)
	 */
	public boolean isApplicable(EventSource primaryMadElement,
			boolean useIsEmitted) {

		// Applicability is decided on the same filtered list that applyPattern loops over, with
		// the same useIsEmitted flag passed on.
		return PatternHelper.isApplicableListNotEmpty(getRequiredMADElements(
				primaryMadElement, useIsEmitted), useIsEmitted);
	}
}
