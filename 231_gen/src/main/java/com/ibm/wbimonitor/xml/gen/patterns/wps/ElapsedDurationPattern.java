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
 * Pattern descriptor that adds a non-accumulating duration stopwatch, started by the start events
 * and stopped by the end events of the primary element.
 */
public class ElapsedDurationPattern implements IPatternDescriptor {

	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2007.";
	private static final String ID = ElapsedDurationPattern.class.getCanonicalName();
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
    	// The double cast only widens the element type to Object to fit the interface; the same
    	// list object is returned.
    	return (List<Object>) (List) PatternHelper.getStartAndEndEvents(primaryMadElement, useIsEmitted);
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
        
        // Goes through getRequiredMADElements, so a subclass overriding it changes which events
        // get wired. Entries that are not EventDescriptor are dropped.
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
            // The start check comes first, so an event flagged as both start and end only starts
            // the stopwatch. An event that is neither gets a reference that is never added to the
            // stopwatch, though its ref is still set below.
            if (eventDescr.isIsStartEvent())
                stopwatch.getStartedWhen().add(startedStoppedWhenRef);
            else if (eventDescr.isIsEndEvent()) 
                stopwatch.getStoppedWhen().add(startedStoppedWhenRef);
            //do not do anything in else case, because we did check for start and end events ONLY

            //now the ref of the started/ended when element is set to the id of the inboundEventType
            startedStoppedWhenRef.setRef(ie.getId());
            // Both the id string and the event object are set, so the reference holds the textual
            // ref and the resolved inbound event.
            startedStoppedWhenRef.setRefObject(ie);
        }
        
        // Returned so subclasses can attach measures to the same stopwatch.
        return stopwatch;
	}
	

	/**
	 * Judged on the same event list that applyPattern_internal later wires into the stopwatch.
	 */
	public boolean isApplicable(EventSource primaryMadElement, boolean useIsEmitted) {
	    List<Object> requiredMadElements = getRequiredMADElements(primaryMadElement, useIsEmitted);
		return PatternHelper.isApplicableAtLeastOneStartAndEndEvent(requiredMadElements, useIsEmitted);
	}

	
}
