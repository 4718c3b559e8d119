package com.ibm.wbimonitor.migration.modelmerge.mappermodel;

import com.ibm.wbimonitor.migration.modelmerge.main.ModelMerge;
import com.ibm.wbimonitor.xml.model.util.InvalidNCNameException;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class supports block predefined Business Measures creation
 */

public class BlockPredefinedBMs {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	
	/**
	 * Set only by the five-argument createPredefinedBMs. The two working-duration trigger builders
	 * iterate both lists, so that overload must run first.
	 */
	private List actIDs = null;
	private List subProcIDs;
	
	private static final Logger logger = Logger
			.getLogger(ModelMerge.class.getName());
	
	BlockPredefinedBMs(){
	}
	
	/**
	 * creates BM for Block's name
	 * 
	 * @param monitorContext
	 * @param blockName
	 * @return
	 * @throws InvalidNCNameException
	 */
	private Element nameBM(Document monitorContext, String blockName)
			throws InvalidNCNameException {
		// One map that writes the block name once, when the block's 21015 event trigger fires.
		Element metricEl = monitorContext.createElement("metric"); //$NON-NLS-1$
		metricEl.setAttribute("displayName", "name"); //$NON-NLS-1$ //$NON-NLS-2$
		metricEl.setAttribute("id", NCNameConverter //$NON-NLS-1$
				.ncnameToString("BLOCK_NAME")); //$NON-NLS-1$
		metricEl.setAttribute("type", "xsd:string"); //$NON-NLS-1$ //$NON-NLS-2$

		Element mapEl = monitorContext.createElement("map"); //$NON-NLS-1$
		Element triggerEl = monitorContext.createElement("trigger"); //$NON-NLS-1$
		// Trigger refs are blockName + "_" + the event name mapped for the ID + "_trigger". For
		// example, block "B1" and mapped name "X" give "B1_X_trigger". The named trigger must
		// exist elsewhere in the model.
		triggerEl.setAttribute("ref", blockName + "_" //$NON-NLS-1$ //$NON-NLS-2$
				+ Events.getEventsMap().get("21015") + "_trigger"); //$NON-NLS-1$ //$NON-NLS-2$
		Element outputValueEl = monitorContext.createElement("outputValue"); //$NON-NLS-1$
		Element singleValueEl = monitorContext.createElement("singleValue"); //$NON-NLS-1$
		// The single quotes make the expression a constant string literal, not a path.
		singleValueEl
				.setAttribute("expression", "'" + blockName + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		outputValueEl.appendChild(singleValueEl);

		mapEl.appendChild(triggerEl);
		mapEl.appendChild(outputValueEl);

		metricEl.appendChild(mapEl);

		return metricEl;
	}

	/**
	 * BLOCK_STATE
	 * 
	 * @param monitorContext
	 * @param blockName
	 * @return
	 * @throws InvalidNCNameException
	 */
	private Element process_State(Document monitorContext, String blockName)
			throws InvalidNCNameException {
		// One map per event, each writing a constant state string. Maps are appended in the order
		// written here, which is their order in the output XML.
		Element metricEl = monitorContext.createElement("metric"); //$NON-NLS-1$
		metricEl.setAttribute("displayName", "BLOCK_STATE"); //$NON-NLS-1$ //$NON-NLS-2$
		metricEl.setAttribute("id", NCNameConverter //$NON-NLS-1$
				.ncnameToString("BLOCK_STATE")); //$NON-NLS-1$
		metricEl.setAttribute("type", "xsd:string"); //$NON-NLS-1$ //$NON-NLS-2$

		// Running map
		Element mapEl = monitorContext.createElement("map"); //$NON-NLS-1$
		// Every trigger ref in this method uses the same blockName + "_" + event name + "_trigger"
		// pattern as nameBM.
		Element triggerEl = monitorContext.createElement("trigger"); //$NON-NLS-1$
		triggerEl.setAttribute("ref", blockName + "_"//$NON-NLS-1$ //$NON-NLS-2$
				+ Events.getEventsMap().get("21015") + "_trigger"); //$NON-NLS-1$ //$NON-NLS-2$
		Element outputValueEl = monitorContext.createElement("outputValue"); //$NON-NLS-1$
		Element singleValueEl = monitorContext.createElement("singleValue"); //$NON-NLS-1$
		singleValueEl.setAttribute("expression", "'Running'"); //$NON-NLS-1$//$NON-NLS-2$
		outputValueEl.appendChild(singleValueEl);
		mapEl.appendChild(triggerEl);
		mapEl.appendChild(outputValueEl);
		metricEl.appendChild(mapEl);

		// Completed map
		mapEl = monitorContext.createElement("map"); //$NON-NLS-1$
		triggerEl = monitorContext.createElement("trigger"); //$NON-NLS-1$
		triggerEl.setAttribute("ref", blockName + "_"//$NON-NLS-1$ //$NON-NLS-2$
				+ Events.getEventsMap().get("21016") + "_trigger"); //$NON-NLS-1$ //$NON-NLS-2$
		outputValueEl = monitorContext.createElement("outputValue"); //$NON-NLS-1$
		singleValueEl = monitorContext.createElement("singleValue"); //$NON-NLS-1$
		singleValueEl.setAttribute("expression", "'Completed'"); //$NON-NLS-1$//$NON-NLS-2$
		outputValueEl.appendChild(singleValueEl);
		mapEl.appendChild(triggerEl);
		mapEl.appendChild(outputValueEl);
		metricEl.appendChild(mapEl);
		
		// Running map (21056)
		mapEl = monitorContext.createElement("map"); //$NON-NLS-1$
		triggerEl = monitorContext.createElement("trigger");
		triggerEl.setAttribute("ref", blockName + "_"//$NON-NLS-1$ //$NON-NLS-2$
				+ Events.getEventsMap().get("21056") + "_trigger"); //$NON-NLS-1$ //$NON-NLS-2$
		outputValueEl = monitorContext.createElement("outputValue");
		singleValueEl = monitorContext.createElement("singleValue"); //$NON-NLS-1$
		singleValueEl.setAttribute("expression", "'Running'");
		outputValueEl.appendChild(singleValueEl);
		mapEl.appendChild(triggerEl);
		mapEl.appendChild(outputValueEl);
		metricEl.appendChild(mapEl);
		
		// Suspended map
		mapEl = monitorContext.createElement("map");
		triggerEl = monitorContext.createElement("trigger"); 
		triggerEl.setAttribute("ref", blockName + "_"//$NON-NLS-1$ //$NON-NLS-2$
				+ Events.getEventsMap().get("21001") + "_trigger"); 
		outputValueEl = monitorContext.createElement("outputValue"); 
		singleValueEl = monitorContext.createElement("singleValue"); //$NON-NLS-1$
		singleValueEl.setAttribute("expression", "'Suspended'");
		outputValueEl.appendChild(singleValueEl);
		mapEl.appendChild(triggerEl);
		mapEl.appendChild(outputValueEl);
		metricEl.appendChild(mapEl);
		
		// Resumed map
		mapEl = monitorContext.createElement("map");
		triggerEl = monitorContext.createElement("trigger"); //$NON-NLS-1$
		triggerEl.setAttribute("ref", blockName + "_"//$NON-NLS-1$ //$NON-NLS-2$
				+ Events.getEventsMap().get("21002") + "_trigger"); //$NON-NLS-1$ //$NON-NLS-2$
		outputValueEl = monitorContext.createElement("outputValue");
		singleValueEl = monitorContext.createElement("singleValue"); //$NON-NLS-1$
		singleValueEl.setAttribute("expression", "'Running'");
		outputValueEl.appendChild(singleValueEl);
		mapEl.appendChild(triggerEl);
		mapEl.appendChild(outputValueEl);
		metricEl.appendChild(mapEl);
		
				
		//	 Terminated map
		mapEl = monitorContext.createElement("map"); //$NON-NLS-1$
		triggerEl = monitorContext.createElement("trigger"); //$NON-NLS-1$
		triggerEl.setAttribute("ref", blockName + "_"//$NON-NLS-1$ //$NON-NLS-2$
				+ Events.getEventsMap().get("21005") + "_trigger"); //$NON-NLS-1$ //$NON-NLS-2$
		outputValueEl = monitorContext.createElement("outputValue");
		singleValueEl = monitorContext.createElement("singleValue"); //$NON-NLS-1$
		singleValueEl.setAttribute("expression", "'Terminated'");
		outputValueEl.appendChild(singleValueEl);
		mapEl.appendChild(triggerEl);
		mapEl.appendChild(outputValueEl);
		metricEl.appendChild(mapEl);
		
		return metricEl;
	}
    
    
	/**
	 * creates BM - duration that is measured between the block start events
	 * and the block end or parent terminate events
	 * 
	 * @param monitorContext
	 * @param blockName
	 * @param blockID
	 * @return
	 * @throws InvalidNCNameException
	 */
	private Element elapsedDuration(Document monitorContext, String blockName, String blockID)
			throws InvalidNCNameException {
		// The stopwatch starts on either the 21015 or the 21056 block event. It stops on the
		// block's own 21016 event or on either of two parent events.
		Element stopwatchEl = monitorContext.createElement("stopwatch"); //$NON-NLS-1$

		stopwatchEl.setAttribute("displayName", "BLOCK_ELAPSED_DURATION");//$NON-NLS-1$ //$NON-NLS-2$
		stopwatchEl.setAttribute("id", NCNameConverter.ncnameToString("BLOCK_ELAPSED_DURATION")); //$NON-NLS-1$ //$NON-NLS-2$
		stopwatchEl.setAttribute("type", "xsd:duration");  //$NON-NLS-1$//$NON-NLS-2$
		Element startedWhenEl = monitorContext.createElement("startedWhen"); //$NON-NLS-1$
		// Start and own-stop refs are composed from blockID, while the parent refs below use
		// blockName.
		startedWhenEl.setAttribute("ref", Events.composeEventName("21015", blockID)); //$NON-NLS-1$ //$NON-NLS-2$
		
		Element woqStartedWhenEl = monitorContext.createElement("startedWhen"); //$NON-NLS-1$
		woqStartedWhenEl.setAttribute("ref", Events.composeEventName("21056", blockID)); //$NON-NLS-1$
		
		Element stoppedWhenEl = monitorContext
				.createElement("stoppedWhen"); //$NON-NLS-1$
		
		stoppedWhenEl.setAttribute("ref", Events //$NON-NLS-1$
				.composeEventName("21016", blockID)); //$NON-NLS-1$
		
		// The "../" prefix points the ref one context up, at the parent's event for this block.
		String ref = "../" //$NON-NLS-1$
				+ Events.composeEventName("21005", blockName); //$NON-NLS-1$
		Element stoppedWhenEl1 = monitorContext
				.createElement("stoppedWhen"); //$NON-NLS-1$
		
		stoppedWhenEl1.setAttribute("ref", ref); //$NON-NLS-1$
		
		ref = "../" //$NON-NLS-1$
				+ Events.composeEventName("21026", blockName); //$NON-NLS-1$
		Element stoppedWhenEl2 = monitorContext
				.createElement("stoppedWhen"); //$NON-NLS-1$
		
		stoppedWhenEl2.setAttribute("ref", ref); //$NON-NLS-1$
		
		// The starts are appended before the stops, giving two startedWhen and then three
		// stoppedWhen children.
		stopwatchEl.appendChild(startedWhenEl);
		stopwatchEl.appendChild(woqStartedWhenEl);
		stopwatchEl.appendChild(stoppedWhenEl);
		stopwatchEl.appendChild(stoppedWhenEl1);
		stopwatchEl.appendChild(stoppedWhenEl2);
		

		return stopwatchEl;
	}

	/**
	 * working duration of the block
	 * 
	 * @param monitorContext
	 * @param processName
	 * @return
	 * @throws InvalidNCNameException
	 */
	private Element workingDuration(Document monitorContext, String processName)
			throws InvalidNCNameException {
		// Start and stop refer to the trigger ids that workingDurationStarterTrigger and
		// workingDurationStopperTrigger create. The strings here must stay identical to theirs.
		Element stopwatchEl = monitorContext.createElement("stopwatch"); //$NON-NLS-1$

		stopwatchEl.setAttribute("displayName", "BLOCK_WORKING_DURATION");//$NON-NLS-1$ //$NON-NLS-2$
		stopwatchEl.setAttribute("id", NCNameConverter.ncnameToString("BLOCK_WORKING_DURATION")); //$NON-NLS-1$ //$NON-NLS-2$
		stopwatchEl.setAttribute("type", "xsd:duration"); //$NON-NLS-1$//$NON-NLS-2$
		
		Element startedWhenEl = monitorContext.createElement("startedWhen"); //$NON-NLS-1$
		startedWhenEl.setAttribute("ref", "Process_Working_Duration_Starter_Situation"); //$NON-NLS-1$ //$NON-NLS-2$
		stopwatchEl.appendChild(startedWhenEl);
		
		Element stoppedWhenEl = monitorContext
				.createElement("stoppedWhen"); //$NON-NLS-1$
		stoppedWhenEl.setAttribute("ref", "Process_Working_Duration_Stopper_Situation"); //$NON-NLS-1$ //$NON-NLS-2$
		stopwatchEl.appendChild(stoppedWhenEl);

		return stopwatchEl;
	}
	
	
	/**
	 * creates a trigger which is set when work duration starts
	 * 
	 * @param monitorContext
	 * @param processName
	 * @return
	 * @throws InvalidNCNameException
	 */
	private Element workingDurationStarterTrigger(Document monitorContext, String processName)
			throws InvalidNCNameException {
		// Fires when any child's own starter situation fires. Activities expose
		// Working_Duration_Starter_Situation and sub-blocks expose
		// Process_Working_Duration_Starter_Situation, so nested blocks chain upward.
		Element triggerEl = monitorContext.createElement("trigger"); //$NON-NLS-1$
		triggerEl.setAttribute("displayName", "Process_Working_Duration_Starter_Situation"); //$NON-NLS-1$ //$NON-NLS-2$
		triggerEl.setAttribute("id", NCNameConverter //$NON-NLS-1$
				.ncnameToString("Process_Working_Duration_Starter_Situation")); //$NON-NLS-1$
		
		// With empty lists the trigger has no onTrigger children. A null list throws, because
		// actIDs starts null and only the five-argument overload sets it.
		for (int i=0; i<actIDs.size(); i++){
			String actID = (String)actIDs.get(i);
		    Element onTriggerEl = monitorContext.createElement("onTrigger"); //$NON-NLS-1$
		    // For example, actID "A1" gives the ref "A1/Working_Duration_Starter_Situation".
		    onTriggerEl.setAttribute("ref", actID + "/Working_Duration_Starter_Situation"); //$NON-NLS-1$ //$NON-NLS-2$
		    triggerEl.appendChild(onTriggerEl);
		}

		for (int i=0; i<subProcIDs.size(); i++){
			String subProcID = (String)subProcIDs.get(i);
		    Element onTriggerEl = monitorContext.createElement("onTrigger"); //$NON-NLS-1$
		    onTriggerEl.setAttribute("ref", subProcID + "/Process_Working_Duration_Starter_Situation"); //$NON-NLS-1$//$NON-NLS-2$
		    triggerEl.appendChild(onTriggerEl);
		}

		return triggerEl;
	}
	
	/**
	 * creates a trigger which is set when work duration ends 
	 * 
	 * @param monitorContext
	 * @param processName
	 * @return
	 * @throws InvalidNCNameException
	 */
	private Element workingDurationStopperTrigger(Document monitorContext, String processName)
			throws InvalidNCNameException {
		// Mirror of workingDurationStarterTrigger for the stop side. Lists, naming and
		// preconditions are the same.
		Element triggerEl = monitorContext.createElement("trigger"); //$NON-NLS-1$
		triggerEl.setAttribute("displayName", "Process_Working_Duration_Stopper_Situation"); //$NON-NLS-1$ //$NON-NLS-2$
		triggerEl.setAttribute("id", NCNameConverter //$NON-NLS-1$
				.ncnameToString("Process_Working_Duration_Stopper_Situation")); //$NON-NLS-1$
		
		for (int i=0; i<actIDs.size(); i++){
			String actID = (String)actIDs.get(i);
		    Element onTriggerEl = monitorContext.createElement("onTrigger"); //$NON-NLS-1$
		    onTriggerEl.setAttribute("ref", actID + "/Working_Duration_Stopper_Situation"); //$NON-NLS-1$ //$NON-NLS-2$
		    triggerEl.appendChild(onTriggerEl);
		}

		for (int i=0; i<subProcIDs.size(); i++){
			String subProcID = (String)subProcIDs.get(i);
		    Element onTriggerEl = monitorContext.createElement("onTrigger"); //$NON-NLS-1$
		    onTriggerEl.setAttribute("ref", subProcID + "/Process_Working_Duration_Stopper_Situation"); //$NON-NLS-1$//$NON-NLS-2$
		    triggerEl.appendChild(onTriggerEl);
		}

		return triggerEl;
	}	

	/**
	 * creates BM for block's start time
	 * 
	 * @param monitorContext
	 * @param blockName
	 * @return
	 * @throws InvalidNCNameException
	 */
	private Element startingTime(Document monitorContext, String blockName)
			throws InvalidNCNameException {
		// Each path reads the event creation time from that event's EventPointData. The first
		// covers the 21015 event and the second the 21056 event.
		String value1 = blockName + '_'
		+ Events.getEventsMap().get("21015") //$NON-NLS-1$
		+ "/EventPointData/wmqwf:EventCreation"; //$NON-NLS-1$
		String woqValue1 = blockName + '_'
		+ Events.getEventsMap().get("21056") //$NON-NLS-1$
		+ "/EventPointData/wmqwf:EventCreation"; //$NON-NLS-1$
		Element metricEl = monitorContext.createElement("metric"); //$NON-NLS-1$
		metricEl.setAttribute("displayName", "BLOCK_STARTING_TIME"); //$NON-NLS-1$ //$NON-NLS-2$
		metricEl.setAttribute("id", NCNameConverter //$NON-NLS-1$
				.ncnameToString("BLOCK_STARTING_TIME")); //$NON-NLS-1$
		metricEl.setAttribute("type", "xsd:string"); //$NON-NLS-1$ //$NON-NLS-2$
		// Two maps, one per start event. They are appended 21015 first, then 21056, so the metric
		// takes whichever start event arrives.
		Element mapEl = monitorContext.createElement("map"); //$NON-NLS-1$
		Element woqMapEl = monitorContext.createElement("map");
		Element triggerEl = monitorContext.createElement("trigger"); //$NON-NLS-1$
		triggerEl.setAttribute("ref", blockName + "_"//$NON-NLS-1$ //$NON-NLS-2$
				+ Events.getEventsMap().get("21015") + "_trigger"); //$NON-NLS-1$ //$NON-NLS-2$
		Element woqTriggerEl = monitorContext.createElement("trigger"); //$NON-NLS-1$
		woqTriggerEl.setAttribute("ref", blockName + "_"
				+ Events.getEventsMap().get("21056") + "_trigger");
		Element outputValueEl = monitorContext.createElement("outputValue"); //$NON-NLS-1$
		Element singleValueEl = monitorContext.createElement("singleValue"); //$NON-NLS-1$
		singleValueEl.setAttribute("expression", value1); //$NON-NLS-1$
		Element woqOutputValueEl = monitorContext.createElement("outputValue");
		Element woqSingleValueEl = monitorContext.createElement("singleValue"); //$NON-NLS-1$
		woqSingleValueEl.setAttribute("expression", woqValue1);
		outputValueEl.appendChild(singleValueEl);
		mapEl.appendChild(triggerEl);
		mapEl.appendChild(outputValueEl);
		metricEl.appendChild(mapEl);
		woqOutputValueEl.appendChild(woqSingleValueEl);
		woqMapEl.appendChild(woqTriggerEl);
		woqMapEl.appendChild(woqOutputValueEl);
		metricEl.appendChild(woqMapEl);

		return metricEl;
	}

	/**
	 * creates BM for block's description
	 * 
	 * @param monitorContext
	 * @param blockName
	 * @return
	 * @throws InvalidNCNameException
	 */
	private Element processDescription(Document monitorContext,
			String blockName) throws InvalidNCNameException {
		// The path reads the object description carried by the block's 21015 event.
		String value1 = blockName + '_'
				+ Events.getEventsMap().get("21015") //$NON-NLS-1$
				+ "/EventPointData/wmqwf:ObjectDescription"; //$NON-NLS-1$
		// The metric id is DESCRIPTION.
		Element metricEl = monitorContext.createElement("metric"); //$NON-NLS-1$
		metricEl.setAttribute("displayName", "DESCRIPTION"); //$NON-NLS-1$ //$NON-NLS-2$
		metricEl.setAttribute("id", NCNameConverter //$NON-NLS-1$
				.ncnameToString("DESCRIPTION")); //$NON-NLS-1$
		metricEl.setAttribute("type", "xsd:string"); //$NON-NLS-1$ //$NON-NLS-2$
		Element mapEl = monitorContext.createElement("map"); //$NON-NLS-1$
		Element triggerEl = monitorContext.createElement("trigger"); //$NON-NLS-1$
		triggerEl.setAttribute("ref", blockName + "_"//$NON-NLS-1$ //$NON-NLS-2$
				+ Events.getEventsMap().get("21015") + "_trigger"); //$NON-NLS-1$ //$NON-NLS-2$
		Element outputValueEl = monitorContext.createElement("outputValue"); //$NON-NLS-1$
		Element singleValueEl = monitorContext.createElement("singleValue"); //$NON-NLS-1$
		singleValueEl.setAttribute("expression", value1); //$NON-NLS-1$
		outputValueEl.appendChild(singleValueEl);
		mapEl.appendChild(triggerEl);
		mapEl.appendChild(outputValueEl);
		metricEl.appendChild(mapEl);

		return metricEl;
	}
	
	/**
	 * Creates the predefined BMs of a block.
	 * 
	 * @param actIDs
	 * @param subProcIDs
	 * @param filename
	 * @param monitorContext
	 * @param blockName
	 * @return
	 * @throws InvalidNCNameException
	 */
	public List createPredefinedBMs(List actIDs, List subProcIDs, String filename,
			Document monitorContext, String blockName)
			throws InvalidNCNameException {
		// The message is only fetched and concatenated when FINEST logging is enabled.
		if (logger.isLoggable(Level.FINEST))
			logger.finest(Messages.getString("BlockPredefinedBMs.CWMMG6095I") + blockName); //$NON-NLS-1$
			
		// Both lists are stored by reference for the working-duration trigger builders. Later
		// changes by the caller are seen here.
		this.actIDs = actIDs;
		this.subProcIDs = subProcIDs;
		
		// Only the name and description metrics are returned. The order is name first, then
		// description.
		List metricsList = new ArrayList();
		metricsList.add(nameBM(monitorContext, blockName)); //BLOCK_NAME
		metricsList.add(processDescription(monitorContext, blockName)); //BLOCK_DESCRIPTION

		return metricsList;

	}
	
	
	/**
	 * Creates the predefined BMs of a block.
	 * 
	 * @param filename
	 * @param monitorContext
	 * @param blockName
	 * @return
	 * @throws InvalidNCNameException
	 */
	public List createPredefinedBMs(String filename,
			Document monitorContext, String blockName)
			throws InvalidNCNameException {
		// Same output as the five-argument overload. actIDs and subProcIDs keep whatever an
		// earlier call stored.
		if (logger.isLoggable(Level.FINEST))
			logger.finest(Messages.getString("BlockPredefinedBMs.CWMMG6095I") + blockName); //$NON-NLS-1$
		
		List metricsList = new ArrayList();
		metricsList.add(nameBM(monitorContext, blockName)); //BLOCK_NAME
		metricsList.add(processDescription(monitorContext, blockName)); //BLOCK_DESCRIPTION
		
		return metricsList;

	}

}
