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
 * Pattern that adds a start-time metric to the monitoring context of a MAD event source.
 */
public class StartTimePattern implements IPatternDescriptor {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	
	private static final String ID = "com.ibm.wbimonitor.xml.gen.patterns.wps.StartTimePattern"; //$NON-NLS-1$

	/**
	 * Creates a dateTime metric holding the start time, with one expression map
	 * per required start event descriptor.
	 * 
	 * Each map keeps the metric's value once it is set; otherwise the start time
	 * is taken from the creation time in the event's predefined data.
	 */
	public IStatus applyPattern( EventSource primaryMadElement,
		final MonitorType monitorType, boolean useIsEmitted ) {
		
			
		// The prefixes are resolved, and registered if new, before the expression is built,
		// because the expression text embeds them.
		final String xmlSchemaDatatypePrefix = 
			PatternHelper.getPrefix("http://www.w3.org/2001/XMLSchema-datatypes"); //$NON-NLS-1$
		final String xmlSchemaPrefix = 
			PatternHelper.getPrefix("http://www.w3.org/2001/XMLSchema"); //$NON-NLS-1$
		final String xpathFuncPrefix = 
			PatternHelper.getPrefix("http://www.w3.org/2005/xpath-functions"); //$NON-NLS-1$

		// Create the metric
		final String displayName = ControllerHelper.getDisplayName(primaryMadElement);
		final MetricType startTimeMetric = PatternGenerationController.createMetric(
			displayName, PatternHelper.START_TIME, 
			primaryMadElement, ID);
		startTimeMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", //$NON-NLS-1$ 
			"dateTime", xmlSchemaDatatypePrefix)); //$NON-NLS-1$
		
		// For each required metadata element (event descriptor),
		// create a map
		List<Object> reqMadElements = getRequiredMADElements(primaryMadElement, useIsEmitted );
		List<EventDescriptor> reqEventDescr = new ArrayList<EventDescriptor>();
		for (Object o : reqMadElements) {
			if (o instanceof EventDescriptor) {
				reqEventDescr.add((EventDescriptor) o);
			}
		}
		
		// One map per start event. With no required descriptors the metric is still created, with
		// no maps, since applicability is not checked here.
		for(final EventDescriptor eventDescr : reqEventDescr) {
			final InboundEventType ie = PatternGenerationController.getMonitorElement(eventDescr);

			final MapType metricMap = MmFactory.eINSTANCE.createMapType();
			startTimeMetric.getMap().add(metricMap);
	
			// Set the output value 
			final ValueSpecificationType valSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
			metricMap.setOutputValue(valSpecType);
					
			final ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
			valSpecType.setSingleValue(exprSpecType);
			
			// Now give the Map its expression 
			// Derive an expression for start time.
			//   Create an if statement to check if the metric is already set.
			// if (fn:empty(startTime)) then xs:dateTime(event/predefinedData/creationTime) else startTime
			final String expression = 
				"if (" + xpathFuncPrefix + ":empty(" + startTimeMetric.getId() + //$NON-NLS-1$ //$NON-NLS-2$
					")) then " + xmlSchemaPrefix + ":dateTime(" +  //$NON-NLS-1$ //$NON-NLS-2$
					ie.getId() +  "/predefinedData/creationTime)" + //$NON-NLS-1$
					" else " + startTimeMetric.getId(); //$NON-NLS-1$
			exprSpecType.setExpression(expression);
		}
		
		// The result is always OK. No failure status is produced here.
		return new Status( 
			IStatus.OK, "com.ibm.wbimonitor.xml.gen", IStatus.OK, //$NON-NLS-1$
			"successfully applied pattern " + getName(), null); //$NON-NLS-1$
	}
	

	
	public String getDescription() {
		return Messages.getString("TEMPLATE.START_TIME_DESCRIPTION"); //$NON-NLS-1$
	}

	public String getId() {
		return ID;
	}

	
	
	public String getName() {
		return Messages.getString("TEMPLATE.START_TIME"); //$NON-NLS-1$
	}

	public List<Object> getRequiredMADElements( EventSource primaryMadElement, 
		boolean useIsEmitted ) {
		
		List<Object> requiredMadElements = new ArrayList<Object>();
		// For each start event descriptor
		final List<EventDescriptor> events = primaryMadElement.getEventDescriptor();
		for(final EventDescriptor ed : events) {
			if(useIsEmitted && !ed.isIsEmitted()) {
				continue;	
			}
			
			// Only start events qualify; end events are ignored.
			if (ed.isIsStartEvent()) {
				requiredMadElements.add( ed );
			} 
		}
		
		return requiredMadElements;
	}

	public boolean isApplicable( EventSource primaryMadElement, boolean useIsEmitted ) {
		
		List<Object> requiredMadElements = getRequiredMADElements( primaryMadElement, useIsEmitted );
		// True when at least one start event remains after the emitted filter.
		return PatternHelper.isApplicableListNotEmpty( requiredMadElements, useIsEmitted );
	}
}
