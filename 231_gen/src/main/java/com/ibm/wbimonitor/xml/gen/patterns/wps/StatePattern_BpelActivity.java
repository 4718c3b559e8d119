package com.ibm.wbimonitor.xml.gen.patterns.wps;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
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
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * @see IPatternDescriptor
 */
public class StatePattern_BpelActivity implements IPatternDescriptor {

	/** This class' copyright */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	/** This class' ID */
	private static final String ID = "com.ibm.wbimonitor.xml.gen.patterns.wps.StatePattern_BpelActivity"; //$NON-NLS-1$

	/**
	 * @see IPatternDescriptor#applyPattern(EventSource, MonitorType, boolean)
	 */
	public IStatus applyPattern(EventSource primaryMadElement,
			MonitorType monitorType, boolean useIsEmitted) {
		// All three namespace prefixes are looked up once, before the loop, and reused for every
		// map built below.
		String xmlSchemaDatatypePrefix = PatternHelper
				.getPrefix("http://www.w3.org/2001/XMLSchema-datatypes"); //$NON-NLS-1$
		String wbiPrefix = PatternHelper.getPrefix("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
		String bpcPrefix = PatternHelper.getPrefix("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"); //$NON-NLS-1$

		// create metric from apply pattern node
		String displayName = ControllerHelper.getDisplayName(primaryMadElement);
		// One string-typed state metric is created on every call, even when no descriptor
		// qualifies. In that case it carries no maps and the call still reports OK.
		MetricType stateMetric = PatternGenerationController.createMetric(
				displayName, PatternHelper.STATE, primaryMadElement,
				"com.ibm.wbimonitor.xml.gen.patterns.wps.StatePattern_BpelActivity");
		stateMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "string",
				xmlSchemaDatatypePrefix));

		// getRequiredMADElements returns List<Object>, so the entries are narrowed here. That
		// method only ever adds EventDescriptor instances, so nothing is dropped and the order is
		// kept.
		List<Object> reqMadElements = getRequiredMADElements(
				primaryMadElement, useIsEmitted);
		List<EventDescriptor> reqEventDescr = new ArrayList<EventDescriptor>();
		for (Object o : reqMadElements) {
			if (o instanceof EventDescriptor) {
				reqEventDescr.add((EventDescriptor) o);
			}
		}

		// Put mapping for state with no trigger
		// This will finally create an xml structure as follows:
		// <metric name="Metric_State_ADD" type="xs:string">
		//   <map>
		//     <outputValue>
		//       <singleValue
		//         expression="Monitor_ADD_STARTED/cbe:CommonBaseEvent/b:event/b:eventPointData/b:state"/>
		//     </outputValue>
		//   </map>
		//   <map>
		//     <outputValue>
		//       <singleValue
		//         expression="Monitor_ADD_COMPLETED/cbe:CommonBaseEvent/b:event/b:eventPointData/b:state"/>
		//     </outputValue>
		//   </map>
		// </metric>
		for (EventDescriptor eventDescr : reqEventDescr) {
			InboundEventType ie = PatternGenerationController
					.getMonitorElement(eventDescr);

			// Beginning of map element
			MapType metricMap = MmFactory.eINSTANCE.createMapType();
			// Each descriptor gets its own map, appended in descriptor order. The map has no
			// trigger, so the value is read straight from the event.
			stateMetric.getMap().add(metricMap);

			// value specification goes into general output value for metric
			// document
			ValueSpecificationType valSpecType = MmFactory.eINSTANCE
					.createValueSpecificationType();
			metricMap.setOutputValue(valSpecType);
			// expression specification goes into value specification
			ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE
					.createExpressionSpecificationType();
			valSpecType.setSingleValue(exprSpecType);
			// <cbe:CommonBaseEvent>/<b:event>/<b:eventPointData>/<b:state>
			String path = "cbe:CommonBaseEvent/" + wbiPrefix + ":event/"
					+ wbiPrefix + ":eventPointData/" + bpcPrefix + ":state";
			// Only cbe is a literal prefix. The event and eventPointData steps use the monitoring
			// prefix, and the state step uses the business-process prefix, both looked up above.
			String shortRep = ControllerHelper.getShortRepresentation(ie, path);
			// No separator is added here. The expression is the inbound event id directly followed
			// by the short representation, as in Monitor_ADD_STARTED/cbe:CommonBaseEvent/... in
			// the example above.
			String expression = ie.getId() + shortRep;
			exprSpecType.setExpression(expression);
		}

		// The status is always OK, because nothing in this method reports a failure.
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
		List<Object> requiredMadElements = new ArrayList<Object>();

		// When useIsEmitted is false, every descriptor is kept whatever its flag. Descriptor order
		// is preserved.
		List<EventDescriptor> events = primaryMadElement.getEventDescriptor();
		for (EventDescriptor ed : events) {
			// Filter out events that want to be used only
			// if they have the IsEmitted flag set.
			//
			if (useIsEmitted && !ed.isIsEmitted())
				continue;

			requiredMadElements.add(ed);
		}

		return requiredMadElements;
	}

	/**
	 * @see IPatternDescriptor#isApplicable(EventSource, boolean)
	 */
	public boolean isApplicable(EventSource primaryMadElement,
			boolean useIsEmitted) {

		// This uses the same filtered list that applyPattern maps over, so both agree on which
		// events count.
		return PatternHelper.isApplicableListNotEmpty(getRequiredMADElements(
				primaryMadElement, useIsEmitted), useIsEmitted);
	}
}
