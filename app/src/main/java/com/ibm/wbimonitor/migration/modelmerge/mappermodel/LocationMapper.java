package com.ibm.wbimonitor.migration.modelmerge.mappermodel;

import com.ibm.wbimonitor.migration.modelmerge.metamodel.Equation;
import com.ibm.wbimonitor.migration.modelmerge.metamodel.performance.ActivityLocation;
import com.ibm.wbimonitor.migration.modelmerge.metamodel.performance.Location;
import com.ibm.wbimonitor.migration.modelmerge.util.ActivityTriggerStruct;
import com.ibm.wbimonitor.xml.model.util.InvalidNCNameException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is responsible for mapping business measure locations
 */

public class LocationMapper {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	/**
	 * Rebuilt on every getMappedLocation call. The create*Trigger helpers read it to name
	 * triggers, so it must be set before they run.
	 */
	private String locationName;
	/**
	 * Only getMappedLocation writes this, and only ever to true. Once any measure on an instance
	 * sets it, it stays true.
	 */
	private boolean isAllActsLocation = false;
	private HashSet usedEnvVariables = null;

	/**
	 * @return Returns the locationName.
	 */
	public String getLocationName() {
		return locationName;
	}

	/**
	 * Creates triggers for a business measure (BM) depending on BM location
	 * inputs: 
	 * measure - a business measure (BM) to be mapped
	 * process - MappedProcess on which scope BM is defined
	 * monitorContext - output monitor model, where triggers should be added by this method
	 * document - document of the output monitor model, needed only by auxiliary
	 * methods
	 * 
	 * @return java.util.List with trigger structures created for this particular BM
	 *  
	 */
	public List getMappedLocation(MappedBusinessMeasure measure,
			MappedProcess process, Element monitorContext, Document document) {
		
		// Each location flag that is set adds its triggers to the one result list. Process
		// locations come first, then all-activities locations, then per-activity locations.
		Location location = measure.getLocation();
		Equation filter = measure.getCondition();
		Equation initiator = measure.getExpression();
		String BMName = measure.getBmName();
		String procName = process.getProcessID();
		// MQ names of activities, used as keys of the process's activity maps
		List actNamesList = process.getActivityMQNamesList();
		// names of activities, used as keys of the activities locations
		List actIDsList = process.getActivityNamesList();
		// actIDs of all activities in the procName, used for the
		// all-activities locations
		List allActIDs = process.getMcActivityIDs();

		ExpressionMapper mapper = new ExpressionMapper();
		
		String filterGSLMapping = null;
		String valueGSLMapping = null;
		
		List mappedLocationList = new ArrayList(5);
		
		//flag describing  whether process is block or not
		boolean isBlock = process.isBlock();
		
		// create a name for the location that is used for creation 
		//of measure's triggers names
		locationName = BMName + "_" + location.getName(); //$NON-NLS-1$

		List eventIDs = new ArrayList();
		
		// if On Process Start location is checked
		if (location.isOnProcessStart()) {
			eventIDs.clear();
			// At process level the activity and event-activity arguments are null. The last flag
			// is true when mapping the value and false when mapping the filter.
			if (initiator != null) {
				valueGSLMapping = mapper.mapEquation(initiator, procName, null, null, true);
			}
			if (filter != null) {
				filterGSLMapping = mapper.mapEquation(filter, procName, null, null, false);
			}
			
			// Blocks and processes are driven by different start event IDs.
			if (isBlock){
				eventIDs.add("21015"); //$NON-NLS-1$
				eventIDs.add("21056"); //$NON-NLS-1$
			}
			else {
				eventIDs.add("21000"); //$NON-NLS-1$
				eventIDs.add("21018"); //$NON-NLS-1$
			}
			//create process triggers and return a list with trigger names
			//is returned
			List mappedProcTriggers = this.createProcessTrigger(procName,
					filterGSLMapping, valueGSLMapping, eventIDs,
					monitorContext, document);
			//returned list is added 
			if (mappedProcTriggers != null)
				mappedLocationList.addAll(mappedProcTriggers);
		}
		
		if (location.isOnProcessEnd()) {
			eventIDs.clear();
			if (initiator != null) {
				valueGSLMapping = mapper.mapEquation(initiator, procName, null, null, true);
			}
			if (filter != null) {
				filterGSLMapping = mapper.mapEquation(filter, procName, null, null, false);
			}
			
			if (isBlock)
			{
				eventIDs.add("21016"); //$NON-NLS-1$
			} else{
				eventIDs.add("21004"); //$NON-NLS-1$
				eventIDs.add("21025"); //$NON-NLS-1$
			}

			//create process triggers and return a list with trigger names
			//is returned
			List mappedProcTriggers = this.createProcessTrigger(procName,
					filterGSLMapping, valueGSLMapping, eventIDs,
					monitorContext, document);
			//returned list is added 
			if (mappedProcTriggers != null)
				mappedLocationList.addAll(mappedProcTriggers);
		}
		
		// if After Last Activity Finishes location is checked
		if (location.isAfterAllFinish()) {
			eventIDs.clear();
			eventIDs.add("21032"); //$NON-NLS-1$
			//create triggers and return a list with trigger names
			//is returned
			List mappedActTriggers = this.createActivityTrigger(allActIDs,
					filter, initiator, process, eventIDs,
					monitorContext, document);
			// Tells callers that this measure has triggers on every activity of the scope.
			isAllActsLocation = true;
			//returned list is added 
			if (mappedActTriggers != null)
				mappedLocationList.addAll(mappedActTriggers);
		}
		
		// if After All Activities Start location is checked
		if (location.isAfterAllStart()) {
			eventIDs.clear();

			eventIDs.add("21007"); //$NON-NLS-1$
			eventIDs.add("21022"); //$NON-NLS-1$
			//create triggers and return a list with trigger names
			//is returned
			List mappedActTriggers = this.createActivityTrigger(allActIDs,
					filter, initiator, process, eventIDs,
					monitorContext, document);
			isAllActsLocation = true;
			//returned list is added 
			if (mappedActTriggers != null)
				mappedLocationList.addAll(mappedActTriggers);
		}
		
		//BEFORE_ALL_ACTIVITIES_END
		if (location.isBeforeAllFinish()) {
			eventIDs.clear();
			eventIDs.add("21023"); //$NON-NLS-1$
			//create triggers and return a list with trigger names
			//is returned
			List mappedActTriggers = this.createActivityTrigger(allActIDs,
					filter, initiator, process, eventIDs,
					monitorContext, document);
			isAllActsLocation = true;
			//returned list is added 
			if (mappedActTriggers != null)
				mappedLocationList.addAll(mappedActTriggers);
		}
		
		//BEFORE_ALL_ACTIVITIES_START
		if (location.isBeforeAllStart()) {
			eventIDs.clear();
			eventIDs.add("21006"); //$NON-NLS-1$
			//create triggers and return a list with trigger names
			//is returned
			List mappedActTriggers = this.createActivityTrigger(allActIDs,
					filter, initiator, process, eventIDs,
					monitorContext, document);
			isAllActsLocation = true;
			//returned list is added 
			if (mappedActTriggers != null)
				mappedLocationList.addAll(mappedActTriggers);
		}
		
		// A null table means there are no per-activity locations at all.
		Hashtable activitiesLocations = location.getActivitiesLocations();
		if (activitiesLocations != null){
			for (int i=0; i<actIDsList.size(); i++){
				// The lookup is by activity name. An activity with no location entry, or with no
				// monitor-context name, gets no triggers.
				ActivityLocation actLocation = (ActivityLocation)activitiesLocations.get((String)actIDsList.get(i));
				//names and IDs of mapped activities are used
				String actName = (String)process.getActNamesToIDsMap().get(actNamesList.get(i));
				String eventActivityID = (String)process.getActNamesToEventActIDsMap().get(actNamesList.get(i));
				if (actLocation != null && actName != null){
					List mappedCertainActTriggers = this.createCertainActivityTrigger(actName,
							filter, initiator, eventActivityID, actLocation, monitorContext, document);
					// if a list of triggers returned is valid, it is added
					if (mappedCertainActTriggers != null)
						mappedLocationList.addAll(mappedCertainActTriggers);
				}
			}
		} 
			
		return mappedLocationList;

	}

	/**
	 * Creates triggers for a particular(!) activity, this method is called for each 
	 * particular activity, if measure's location contains activity locations
	 * inputs: 
	 * actName - names of a particular activity in monitor context
	 * filter - GSL Equation defining BM condition
	 * value - GSL Equation defining BM expression
	 * eventActivityID - activity ID used to create current event names
	 * actLocation - location ActivityLocation for particular activity
	 * monitorContext - output monitor model, where triggers should be added by this method
	 * document - document of the output monitor model, needed only by auxiliary
	 * methods
	 * 
	 * @return java.util.List with trigger structures created for particular activity
	*/
	private List createCertainActivityTrigger(String actName,
			Equation filter, Equation value,
			String eventActivityID, ActivityLocation actLocation,
			Element monitorContext, Document document) {
		
		// The event list is local, so each activity gets only the events its own location selects.
		List triggersList = new ArrayList();
		List eventIDs = new ArrayList();
		PredefinedTriggers preTriggers = new PredefinedTriggers();
		
		if (actLocation.isAfterFinish()) {
			eventIDs.add("21032"); //$NON-NLS-1$
		}
		if (actLocation.isBeforeFinish()) {
			eventIDs.add("21023"); //$NON-NLS-1$
		}

		if (actLocation.isAfterStart()) {
			// After-start maps to two event IDs, giving two triggers.
			eventIDs.add("21007"); //$NON-NLS-1$			
			eventIDs.add("21022"); //$NON-NLS-1$			
		}

		if (actLocation.isBeforeStart()) {
			eventIDs.add("21006"); //$NON-NLS-1$
		}
		
		String filterGSLMapping = null;
		String valueGSLMapping = null;
		
		ExpressionMapper mapper = new ExpressionMapper();

		if (value != null){
			valueGSLMapping = mapper.mapEquation(value, null, actName, eventActivityID, true);
		}
		if (filter != null) {
			filterGSLMapping = mapper.mapEquation(filter, null, actName, eventActivityID, false);
		}

		try {
			// Without a value there is nothing to write, so null is returned instead of an empty
			// list. The caller skips null.
			if (valueGSLMapping == null)
				//if value is null there is no need to create triggers for a BM
				return null;
			for (int i = 0; i < eventIDs.size(); i++) {
				String triggerName;
				// With a filter, the conditional variant of the trigger is built.
				if (filterGSLMapping == null) {
					triggerName = preTriggers.createActTrigger(actName, locationName, 
							(String) eventIDs.get(i), eventActivityID, monitorContext, document);
				} else {
					triggerName = preTriggers.createActTriggerWithCondition(actName, locationName,
							filterGSLMapping, eventActivityID, (String) eventIDs.get(i),
							monitorContext, document);
				}

				List mappedValues = new ArrayList();
				// value containing event name has to be mapped for events
				// with this name
				if (valueGSLMapping.indexOf("#EVENT_NAME#") > -1) { //$NON-NLS-1$
					mappedValues.add(valueGSLMapping.replaceAll(
							"#EVENT_NAME#", //$NON-NLS-1$
							Events.composeEventName((String) eventIDs.get(i),
									eventActivityID)));
				} else
					mappedValues.add(valueGSLMapping);
				
				// true marks the entry as activity-scoped. Process entries use false.
				triggersList.add(new ActivityTriggerStruct(actName, triggerName, true, mappedValues));
			}
		} catch (InvalidNCNameException e) {
			e.fillInStackTrace();
			return null;
		} 

		return triggersList;
	}

	/**
	 * Creates triggers for process
	 * inputs: 
	 * procName - names of a process in monitor context
	 * mappedFilter - mapped filter, if filter is used for process triggers
	 * mappedValue - mapped value
	 * eventIDs - event IDS that will be used to create process's triggers names
	 * monitorContext - output monitor model, where triggers should be added by this method
	 * document - document of the output monitor model, needed only by auxiliary
	 * methods
	 * 
	 * @return java.util.List with process's trigger structures created
	 */
	private List createProcessTrigger(String procName,
			String mappedFilter, String mappedValue,
			List eventIDs, Element monitorContext,
			Document document) {
		// Without a value there is nothing to write, so null is returned, as in the activity case.
		if (mappedValue == null)
			return null;
		List triggersList = new ArrayList();
		PredefinedTriggers preTriggers = new PredefinedTriggers();

		try {
			for (int i = 0; i < eventIDs.size(); i++) {
				String triggerName;
				if (mappedFilter == null) {
					// Same pattern as the activity case, keyed by the process name instead of
					// activity IDs.
					triggerName = preTriggers.createTrigger(procName, locationName,  (String) eventIDs.get(i), 
							monitorContext, document);
				} else {
					triggerName = preTriggers.createTriggerWithCondition(procName, locationName, mappedFilter,
							(String) eventIDs.get(i), monitorContext, document);
				}
				
				List mappedValues = new ArrayList();
				// value containing event name has to be mapped for events
				// with this name
				if (mappedValue.indexOf("#EVENT_NAME#") > -1) { //$NON-NLS-1$
					mappedValues.add(mappedValue.replaceAll(
							"#EVENT_NAME#", //$NON-NLS-1$
							Events.composeEventName((String) eventIDs.get(i),
									procName)));
				} else
					mappedValues.add(mappedValue);

				// false marks the entry as process-scoped.
				triggersList.add(new ActivityTriggerStruct(procName, triggerName, false, mappedValues));
			}
		} catch (InvalidNCNameException e) {
			// One invalid name drops the whole list, and null is returned.
			e.fillInStackTrace();
			return null;
		} 

		return triggersList;
		
	}

	/**
	 * Creates triggers for all activities of process's scope
	 * (BM locations for all activities)
	 * inputs: 
	 * actNames - activity IDs of all activities in the monitor context
	 * filter - GSL Equation defining BM condition
	 * value - GSL Equation defining BM expression
	 * process - MappedProcess providing the event activity IDs
	 * eventIDs - event IDS that will be used to create triggers names
	 * monitorContext - output monitor model, where triggers should be added by this method
	 * document - document of the output monitor model, needed only by auxiliary
	 * methods
	 * 
	 * @return java.util.List with trigger structures created
	*/
	private List createActivityTrigger(List actNames,
			Equation filter, Equation value, MappedProcess process, 
			List eventIDs, Element monitorContext,
			Document document) {
		List mappedTriggers = new ArrayList();
		String tempValue = null;
		String tempCondition = null;
		
		ExpressionMapper mapper = new ExpressionMapper();
		PredefinedTriggers preTriggers = new PredefinedTriggers();
		
		// Read with the same index as actNames, so the list must be parallel to it and at least as
		// long.
		List eventActivityIDs = process.getEventActivityIDs();

		//if value is null there is no need to create triggers for a BM
		if (value == null)
			return null;

		try {
		for (int i = 0; i < actNames.size(); i++) {
			String actName = (String) actNames.get(i);
			String eventActivityID = (String)eventActivityIDs.get(i);
			
			//create naming context for activity
			if (value != null)
				tempValue = mapper.mapEquation(value, null, actName, eventActivityID, true);
			if (filter != null)
				tempCondition = mapper.mapEquation(filter, null, actName, eventActivityID, false);
			for (int j = 0; j < eventIDs.size(); j++) {
				String triggerName;
					
				// tempCondition is null exactly when no filter was given.
				if (tempCondition == null) {
					triggerName = preTriggers.createActTrigger(actName, locationName, 
							(String) eventIDs.get(j), eventActivityID, monitorContext, document);
				} else {
					triggerName = preTriggers.createActTriggerWithCondition(actName, locationName,
							tempCondition, eventActivityID, (String) eventIDs.get(j),
							monitorContext, document);
				}

				List mappedValues = new ArrayList();
				// value containing event name has to be mapped for events
				// with this name
				if (tempValue.indexOf("#EVENT_NAME#") > -1) { //$NON-NLS-1$
					mappedValues.add(tempValue.replaceAll(
							"#EVENT_NAME#", //$NON-NLS-1$
							Events.composeEventName((String) eventIDs.get(j),
									eventActivityID)));
				} else
					mappedValues.add(tempValue);
				
				
				// The result has one entry per activity per event ID. For example, 3 activities
				// and 2 events give 6 entries.
				mappedTriggers.add(new ActivityTriggerStruct(actName, triggerName, true, mappedValues));
			}
		}
		
		// The return sits inside the try, so an InvalidNCNameException anywhere in the loops
		// discards all entries and returns null.
		return mappedTriggers;
		} catch (InvalidNCNameException e) {
			e.fillInStackTrace();
			return null;
		} 

	}
	

	/**
	 * @return Returns the usedEnvVariables.
	 */
	public HashSet getUsedEnvVariables() {
		return usedEnvVariables;
	}
	
	/** 
	 * indicates if the measure, that is currently mapped, has 
	 * triggers defined on side of all activities
	 */
	public boolean isAllActsLocation() {
		return isAllActsLocation;
	}

}
