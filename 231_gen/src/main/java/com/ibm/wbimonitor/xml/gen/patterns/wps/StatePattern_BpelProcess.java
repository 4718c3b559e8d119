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
public class StatePattern_BpelProcess implements IPatternDescriptor {

	/** This class' copyright */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	/** This class' ID */
	private static final String ID = "com.ibm.wbimonitor.xml.gen.patterns.wps.StatePattern_BpelProcess"; //$NON-NLS-1$

	/**
	 * @see IPatternDescriptor#applyPattern(EventSource, MonitorType, boolean)
	 */
	public IStatus applyPattern(EventSource primaryMadElement,
			MonitorType monitorType, boolean useIsEmitted) {
		String xmlSchemaDatatypePrefix = PatternHelper
				.getPrefix("http://www.w3.org/2001/XMLSchema-datatypes"); //$NON-NLS-1$
		// The monitoring and business-process prefixes are resolved once and shared by every
		// expression built in the loop.
		String wbiPrefix = PatternHelper.getPrefix("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
		String bpcPrefix = PatternHelper.getPrefix("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"); //$NON-NLS-1$

		// create metric from apply pattern node
		String displayName = ControllerHelper.getDisplayName(primaryMadElement);
		// A string-typed state metric is always created. If no descriptor qualifies, it is left
		// with no maps and the status is still OK.
		MetricType stateMetric = PatternGenerationController.createMetric(
				displayName, PatternHelper.STATE, primaryMadElement,
				"com.ibm.wbimonitor.xml.gen.patterns.wps.StatePattern_BpelProcess");//$NON-NLS-1$
		stateMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "string", //$NON-NLS-1$
				xmlSchemaDatatypePrefix));

		// The required elements come back as List<Object>. Only EventDescriptor instances are ever
		// added there, so this narrowing keeps every entry in its original order.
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
		//         expression="Monitor_ADD_STARTED/cbe:CommonBaseEvent/b:event/b:eventPointData/b:processInstanceExecutionState"/>
		//     </outputValue>
		//   </map>
		//   <map>
		//     <outputValue>
		//       <singleValue
		//         expression="Monitor_ADD_COMPLETED/cbe:CommonBaseEvent/b:event/b:eventPointData/b:processInstanceExecutionState"/>
		//     </outputValue>
		//   </map>
		// </metric>
		for (EventDescriptor eventDescr : reqEventDescr) {
			InboundEventType ie = PatternGenerationController
					.getMonitorElement(eventDescr);

			// Beginning of map element
			MapType metricMap = MmFactory.eINSTANCE.createMapType();
			// There is one map per descriptor, in descriptor order, and no trigger. The metric
			// simply takes the value carried by whichever event arrives.
			stateMetric.getMap().add(metricMap);
			ValueSpecificationType valSpecType = MmFactory.eINSTANCE
					.createValueSpecificationType();
			metricMap.setOutputValue(valSpecType);
			ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE
					.createExpressionSpecificationType();
			valSpecType.setSingleValue(exprSpecType);
			// <cbe:CommonBaseEvent>/<b:event>/<b:eventPointData>/<b:processInstanceExecutionState>
			String path = "cbe:CommonBaseEvent/" + wbiPrefix + ":event/"
					+ wbiPrefix + ":eventPointData/" + bpcPrefix
					+ ":processInstanceExecutionState";
			// The path reads processInstanceExecutionState rather than state. cbe is written
			// literally, while the other prefixes come from the lookups above.
			String shortRep = ControllerHelper.getShortRepresentation(ie, path);
			// The event id and the short representation are joined with one path separator, as in
			// Monitor_ADD_STARTED/cbe:CommonBaseEvent/... shown in the example; the short
			// representation already starts with it when the event has event parts.
			String expression = ie.getId() + (shortRep.startsWith("/") ? "" : "/") + shortRep; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			exprSpecType.setExpression(expression);
		}

		// OK is returned unconditionally, because no step here produces an error status.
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

		// If useIsEmitted is false, the IsEmitted flag is ignored and every descriptor is taken,
		// in list order.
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

		// Applicability is decided on the same list that applyPattern maps, so a pattern found
		// applicable always yields at least one map.
		return PatternHelper.isApplicableListNotEmpty(getRequiredMADElements(
				primaryMadElement, useIsEmitted), useIsEmitted);
	}
}
