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
 * A pattern descriptor implementation that will be used to create a duration stop watch that
 * measures the time it took for the staff to execute the staff activity
 *
 */
public class WorkingDurationPattern_Staff implements IPatternDescriptor {

    // -------------------------------------------------------------------------
    // Member Variables
    // -------------------------------------------------------------------------
    
    public static final String COPYRIGHT = "\u00a9 Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$
    
    /**
     * This ID is returned by getId and passed to createStopWatch for every stopwatch this pattern
     * makes.
     */
    private static final String ID = "com.ibm.wbimonitor.xml.gen.patterns.wps."+ //$NON-NLS-1$
    "WorkingDurationPattern_Staff"; //$NON-NLS-1$
    
  
    // =======================================================================
    // Lifecycle Methods
    // =======================================================================

    public String getId() {
        return ID;
    }
    
    public String getName() {
        return Messages.getString( "TEMPLATE.WORKING_DURATION"); //$NON-NLS-1$
    }
    
    public String getDescription() {
        return Messages.getString( "TEMPLATE.WORKING_DURATION_DESCRIPTION"); //$NON-NLS-1$
    }

    // -------------------------------------------------------------------------
    // Methods
    // -------------------------------------------------------------------------
    public List<Object> getRequiredMADElements(EventSource primaryMadElement, boolean useIsEmitted){
    	// This stays empty when the element has no matching events.
    	List<Object> requiredMadElements = new ArrayList<Object>();
        
    	// Collect the assigned, end and deassigned events so that we can
        // determine if we want to apply the pattern
        List<EventDescriptor> events = primaryMadElement.getEventDescriptor();
        for( EventDescriptor ed: events ) {
            // With useIsEmitted set, events not marked as emitted are dropped before any other
            // test.
            if (useIsEmitted && !ed.isIsEmitted()){
            	continue;
            }
            // If this is the start of an activity then we will be interested.
        	if (ed.getName().endsWith("ASSIGNED") && !ed.getName().endsWith("DEASSIGNED")){ //$NON-NLS-1$ //$NON-NLS-2$
        		requiredMadElements.add(ed);
        		continue;
            }
            //If it is the end of the activity then we are interested.
        	if (ed.isIsEndEvent()){
        		requiredMadElements.add(ed);
        		continue;
            }
        	// A deassignment also ends the staff work
        	if (ed.getName().endsWith("DEASSIGNED")){ //$NON-NLS-1$ 
        		requiredMadElements.add(ed);
        		continue;
            }	
        }
        return requiredMadElements;
    	
    }
 
    
 
    public IStatus applyPattern(EventSource primaryMadElement, MonitorType monitorType, boolean useIsEmitted) {
        
    	// The created stopwatch is not returned here, and the status is always OK.
    	applyPattern_internal(primaryMadElement, monitorType, 
                PatternHelper.WORKING_DURATION, useIsEmitted);
        return new Status( IStatus.OK, "com.ibm.wbimonitor.xml.gen", IStatus.OK, //$NON-NLS-1$
                "successfully applied pattern " + getName(), null );  //$NON-NLS-1$
    }

    
    /**
     * This method is the real worker method that will apply that properties of the current
     * pattern to the model being generated from the MAD. 
     * 
     * @param primaryMadElement The MAD element that was chosen as the basis for this new monitoring capability
     * @param monitorType the model being used to generate the capabilities
     * @param stopwatchNameSuffix the suffix for the name of the generated stopwatch 
     * @param useIsEmitted If this flag is set to true only the designated events will be counted
     * other wise all defines events will be counter
     * 
     * @return The newly create duration stop watch
     */
    protected StopwatchType applyPattern_internal(EventSource primaryMadElement, MonitorType monitorType, 
            String stopwatchNameSuffix, boolean useIsEmitted) {

        String xmlSchemaDatatypePrefix = PatternHelper.getPrefix( "http://www.w3.org/2001/XMLSchema-datatypes" ); //$NON-NLS-1$
        // Initialize a few variables that will be used in the rest of the code
        // to determine what monitoring capabilities to generate
        String displayName = ControllerHelper.getDisplayName( primaryMadElement );
        // The pattern ID is passed along with the display name and suffix when the stopwatch is
        // created.
        StopwatchType stopwatch = PatternGenerationController.createStopWatch( displayName, stopwatchNameSuffix, 
                primaryMadElement, getId() );
    
        
        // The stopwatch value is an XML Schema duration, built with the prefix looked up for that
        // namespace.
        stopwatch.setType( new QName( "http://www.w3.org/2001/XMLSchema-datatypes",  "duration",  xmlSchemaDatatypePrefix  )); //$NON-NLS-1$ //$NON-NLS-2$
        // The stopwatch is created as not accumulated.
        stopwatch.setIsAccumulated( false);
        
        //Get required Mad element according to the pattern
        //ASSIGNED, end events, DEASSIGNED
        List<Object> reqMadElements = getRequiredMADElements(primaryMadElement, useIsEmitted);
       
        
        List<EventDescriptor> reqEventDescr = new ArrayList<EventDescriptor>();
        // Only EventDescriptor entries are kept, because the required-element list is typed as
        // Object.
        for(Object o : reqMadElements){
            if (o instanceof EventDescriptor) {
                reqEventDescr.add((EventDescriptor) o);
            }
        }
        
        // Every descriptor here passed the same tests in getRequiredMADElements, so each one
        // matches one of the branches below and its reference is always attached to the stopwatch.
        for(EventDescriptor eventDescr: reqEventDescr){
            //loop through required mad elements creating startedWhen, stoppedWhen depending on pattern type
            InboundEventType ie = PatternGenerationController.getMonitorElement(eventDescr);
            ReferenceType startedStoppedWhenRef = MmFactory.eINSTANCE.createReferenceType( );
            
            // A name ending in DEASSIGNED also ends in ASSIGNED (for example "TASK_DEASSIGNED"),
            // so the second test keeps deassignments from being taken as starts. The branch order
            // means an assignment that is also flagged as an end event only starts the stopwatch.
            if (eventDescr.getName().endsWith("ASSIGNED") && !eventDescr.getName().endsWith("DEASSIGNED")){ //$NON-NLS-1$ //$NON-NLS-2$
        		stopwatch.getStartedWhen().add( startedStoppedWhenRef);
            } else if (eventDescr.isIsEndEvent()) {
            	// An end event that is also a deassignment stops here, so it is added to
            	// stoppedWhen only once.
            	stopwatch.getStoppedWhen( ).add( startedStoppedWhenRef);
            } else if (eventDescr.getName().endsWith("DEASSIGNED")) { //$NON-NLS-1$
            	stopwatch.getStoppedWhen( ).add( startedStoppedWhenRef);
            }
                    
            startedStoppedWhenRef.setRef( ie.getId());
            startedStoppedWhenRef.setRefObject( ie);
        }
        
        return stopwatch;
    }

   
    public boolean isApplicable(EventSource primaryMadElement, boolean useIsEmitted ){
    	List<Object> requiredMadElements = getRequiredMADElements(primaryMadElement, useIsEmitted);
                
        // The list is already filtered by useIsEmitted, so an empty list (no matching events)
        // gives false.
        return isApplicableAtLeastOneStartAndEndEvent_Staff(requiredMadElements, useIsEmitted);
    }

    
      
  private boolean isApplicableAtLeastOneStartAndEndEvent_Staff(List<? extends Object> requiredMadElements, boolean useIsEmitted){
            
        boolean foundStart = false;
        boolean foundEnd = false;
            
        // The loop stops as soon as both a start and an end have been seen.
        for( int i = 0; i < requiredMadElements.size() &&
                ! (foundStart && foundEnd); i++ ) {
             if (requiredMadElements.get( i) instanceof EventDescriptor) {
            	EventDescriptor ed = (EventDescriptor)requiredMadElements.get(i);
                // An assignment event that has not been found yet counts as a start
                if ( ed.getName().endsWith("ASSIGNED") && !ed.getName().endsWith("DEASSIGNED") && !foundStart ){ //$NON-NLS-1$ //$NON-NLS-2$
                        // If emitted events are preferred, only an emitted event counts;
                        // otherwise any event counts.
                        foundStart = ( ed.isIsEmitted() || ! useIsEmitted );
                } 
                // An end event or a deassignment can act as the end
                else if ( ( ( ed.isIsEndEvent() ) || (ed.getName().endsWith("DEASSIGNED")) ) && ! foundEnd ) {//$NON-NLS-1$ 
                        // If emitted events are preferred, only an emitted event counts;
                        // otherwise any event counts.
                        foundEnd = ( ed.isIsEmitted() || ! useIsEmitted );
                }
            }
        }
        // The pattern applies only when there is at least one start and at least one end; either
        // alone gives false.
        if ( foundStart && foundEnd )
           return true;
        else
            return false;
    }

    

        
}
