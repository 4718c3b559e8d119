package com.ibm.wbimonitor.xml.gen.patterns.wps;

import com.ibm.wbimonitor.xml.core.gen.resources.Messages;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.gen.controllers.PatternGenerationController;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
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
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Adds one string metric per event source holding the assigned user, filled by one map per event
 * descriptor whose name ends in WI_CREATED.
 */
public class AssignedUserPattern_HumanTaskEscalation implements IPatternDescriptor {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$

	/**
	 * createMetric receives this value. The staff and task assigned-user patterns use the same
	 * string.
	 */
	private static final String ID = "com.ibm.wbimonitor.xml.gen.patterns.wps.AssignedUserPattern_Staff"; //$NON-NLS-1$

	@Override
	public IStatus applyPattern(EventSource eventSource, MonitorType monitorModel,
			boolean emittedEventsOnly) {

		String xsdPrefix = PatternHelper.getPrefix("http://www.w3.org/2001/XMLSchema-datatypes"); //$NON-NLS-1$
		String monitorModelPrefix = PatternHelper.getPrefix("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"); //$NON-NLS-1$
		// The username element is read from the human-task namespace, not the business-process
		// one.
		String taskPrefix = PatternHelper.getPrefix("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0"); //$NON-NLS-1$
		/* Create one string METRIC for the event source
		   Create one MAP for each work item created event (in the MAD)
		*/
		MetricType metricAssignedUser = PatternGenerationController.createMetric(ControllerHelper.getDisplayName(eventSource), PatternHelper.ASSIGNED_USER, eventSource, ID);
		metricAssignedUser.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "string", xsdPrefix)); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The list is typed List<Object>. Only EventDescriptor entries are copied, so the cast in
		// the next loop cannot fail.
		List list = getRequiredMADElements(eventSource, emittedEventsOnly);
		List eventDescrs = new ArrayList();
		for (Object object : list) {
			if (object instanceof EventDescriptor) {
				eventDescrs.add(object);
			}
		}

		for (Object object : eventDescrs) {
			EventDescriptor event = (EventDescriptor)object;
			InboundEventType eventType=PatternGenerationController.getMonitorElement(event);
		  	// Create a MAP.
    	    MapType mapType=MmFactory.eINSTANCE.createMapType();
        	// Each event gets its own map, and no trigger is set on it. If no events match, the
        	// metric is still created but has no maps.
        	metricAssignedUser.getMap().add(mapType);
        	// set the outputValueType
    	    ValueSpecificationType valueSpecification=MmFactory.eINSTANCE.createValueSpecificationType();
    	    mapType.setOutputValue(valueSpecification);
        	// set the expression element of the valueType
     	    ExpressionSpecificationType expressionSpecification=MmFactory.eINSTANCE.createExpressionSpecificationType();  	    	
    	    valueSpecification.setSingleValue(expressionSpecification);
    	    // With prefixes "wbm" and "task" this gives
    	    // "wbm:event/wbm:eventPointData/task:username", which has no leading slash.
    	    String assignedUserXPath = monitorModelPrefix + ":event/" + monitorModelPrefix + ":eventPointData/" + taskPrefix + ":username"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		    // set the string for the assigned user
			String metricStringExpressionValue = ControllerHelper.getShortRepresentation(eventType, assignedUserXPath);
			// The expression is the event id and the shortened path joined by one '/', which the
			// shortened path already starts with when the event has event parts.
			expressionSpecification.setExpression(eventType.getId() + (metricStringExpressionValue.startsWith("/") ? "" : "/") + metricStringExpressionValue ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}		
		// Returns OK in every case, including when no event descriptor matched.
		return new Status(Status.OK, "com.ibm.wbimonitor.xml.gen", 0, "successfully applied pattern " + this.getName(), null);  //$NON-NLS-1$ //$NON-NLS-2$
	}	
	
	@Override
	public String getDescription() {
		return Messages.getString("TEMPLATE.ASSIGNED_USER_DESCRIPTION"); //$NON-NLS-1$
	}

	@Override
	public String getId() {
		return ID;
	}
	
	@Override
	public String getName() {
		return Messages.getString("TEMPLATE.ASSIGNED_USER"); //$NON-NLS-1$
	}

	@Override
	public List<Object> getRequiredMADElements(EventSource eventSource, boolean emittedEventsOnly) {
		
		List results = new ArrayList();
		
		// Every element of getEventDescriptor() is cast, so a non-EventDescriptor entry throws
		// ClassCastException.
		for (Iterator i = eventSource.getEventDescriptor().iterator(); i.hasNext();){
			EventDescriptor ed = (EventDescriptor)i.next();
			//If pattern is supposed to apply to emitted events only.
			if (emittedEventsOnly && ! ed.isIsEmitted()) {
				continue;
			}
			// Only names ending in WI_CREATED qualify. A null name throws here.
			if (! ed.getName().endsWith("WI_CREATED")) {  //$NON-NLS-1$
				continue;
			}
            results.add(ed);
		}
		return results;
	}
	
	@Override
	public boolean isApplicable(EventSource eventSource, boolean emittedEventsOnly) {
		
		List eventDescriptors = getRequiredMADElements(eventSource, emittedEventsOnly);
		return PatternHelper.isApplicableListNotEmpty(eventDescriptors, emittedEventsOnly);
	}
}
