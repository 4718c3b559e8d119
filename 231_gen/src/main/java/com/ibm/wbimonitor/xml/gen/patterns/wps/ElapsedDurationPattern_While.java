package com.ibm.wbimonitor.xml.gen.patterns.wps;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.gen.controllers.PatternGenerationController;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.resources.Messages;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Mirrors ElapsedDurationPattern, except the events come from the _While helper and
 * condition-named events also drive the stopwatch. getName and getDescription use the same message
 * keys as ElapsedDurationPattern, so only getId tells them apart.
 */
public class ElapsedDurationPattern_While implements IPatternDescriptor {

	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2007.";
	private static final String ID = ElapsedDurationPattern_While.class.getCanonicalName();
	public String getId() {
		return ID;
	}

	public String getName() {
		return Messages.getString("TEMPLATE.ELAPSED_DURATION");
	}
	public String getDescription() {
		return Messages.getString("TEMPLATE.ELAPSED_DURATION_DESCRIPTION");
	}

	public List<Object> getRequiredMADElements(EventSource primaryMadElement, boolean useIsEmitted) {
    	return (List<Object>) (List) PatternHelper.getStartAndEndEvents_While(primaryMadElement, useIsEmitted);
	}

	public IStatus applyPattern(EventSource primaryMadElement, MonitorType monitorType, boolean useIsEmitted) {
	    applyPattern_internal(primaryMadElement, monitorType, PatternHelper.ELAPSED_DURATION, useIsEmitted); // Ignore return value
		return new Status(IStatus.OK, "com.ibm.wbimonitor.xml.gen", IStatus.OK, "successfully applied pattern " + getName(), null);
	}


	/*
	 * Create the Stopwatch and add the start/end stamps
	 */
	protected StopwatchType applyPattern_internal(EventSource primaryMadElement, MonitorType monitorType, String stopwatchNameSuffix, boolean useIsEmitted) {
	    // Get the namespace prefix for the schema namespace
        String xmlSchemaDatatypePrefix = PatternHelper.getPrefix("http://www.w3.org/2001/XMLSchema-datatypes");

        //This is the name of the primary MAD element, also becomes name of the StopwatchElement
        String displayName = ControllerHelper.getDisplayName(primaryMadElement);
        
        // Create the Stopwatch
        StopwatchType stopwatch = PatternGenerationController.createStopWatch(displayName, stopwatchNameSuffix, primaryMadElement, getId());

        // set base data type for this stopwatch
        stopwatch.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "duration", xmlSchemaDatatypePrefix));
        stopwatch.setIsAccumulated(false);
        
        List<Object> reqMadElements = getRequiredMADElements(primaryMadElement, useIsEmitted);
        List<EventDescriptor> reqEventDescr = new ArrayList<EventDescriptor>();
        for (Object o : reqMadElements)
            if (o instanceof EventDescriptor)
                reqEventDescr.add( (EventDescriptor) o);
        
        //create a started/stopped when reference in the stopwatch for each start/end event
        for (EventDescriptor eventDescr : reqEventDescr) {
            InboundEventType ie = PatternGenerationController.getMonitorElement(eventDescr); // -> mm.inboundEventType

            //now add start/ended when element to the stop watch
            ReferenceType startedStoppedWhenRef = MmFactory.eINSTANCE.createReferenceType();
            // The start and end flags are checked before the name suffix, so a start event named
            // with a CONDFALSE suffix still starts the stopwatch. The suffix match is
            // case-sensitive and exact: "X_CONDTRUE" starts it, "X_CONDFALSE" stops it, and
            // "X_CONDTRUE2" does neither. If an event that is neither start nor end has a null
            // name, endsWith throws a NullPointerException.
            if (eventDescr.isIsStartEvent())
                stopwatch.getStartedWhen().add(startedStoppedWhenRef);
            else if (eventDescr.isIsEndEvent()) 
                stopwatch.getStoppedWhen().add(startedStoppedWhenRef);
            //condition-true events also start the stopwatch, condition-false events also stop it
            else if (eventDescr.getName().endsWith("CONDTRUE"))
                stopwatch.getStartedWhen().add(startedStoppedWhenRef);
            else if (eventDescr.getName().endsWith("CONDFALSE"))
                stopwatch.getStoppedWhen().add(startedStoppedWhenRef);
            //do not do anything in else case, because we did check for start and end events ONLY

            //now the ref of the started/ended when element is set to the id of the inboundEventType
            startedStoppedWhenRef.setRef(ie.getId());
            startedStoppedWhenRef.setRefObject(ie);
        }
        
        // Returned so ElapsedDurationAverageMeasurePattern_While can build its average measure on
        // this stopwatch.
        return stopwatch;
	}
	

	/**
	 * Uses the _While applicability check on the same list that applyPattern_internal wires,
	 * including condition events.
	 */
	public boolean isApplicable(EventSource primaryMadElement, boolean useIsEmitted) {
	    List<Object> requiredMadElements = getRequiredMADElements(primaryMadElement, useIsEmitted);
		return PatternHelper.isApplicableAtLeastOneStartAndEndEvent_While(requiredMadElements, useIsEmitted);
	}

	
}
