/*
 * Builds the predefined monitor-model parts for one process model as DOM elements that are not yet
 * attached: metrics whose values come from event-driven maps, two stopwatches, and two aggregate
 * triggers. Every builder takes the target Document and the model's display name and creates its
 * nodes with doc.createElement. Most builders form trigger refs and XPath-style expressions by
 * joining that name with the value Events.getEventsMap() holds for a numeric event key. The public
 * createPredefinedBMs overloads are the entry points: they call some of the builders and return
 * the elements in a raw List, which the caller must insert into the same Document. The
 * four-argument overload also stores the activity and subprocess ID lists in fields, and the two
 * working-duration trigger builders read those fields.
 */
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
 * Instances keep the ID lists from the most recent four-argument createPredefinedBMs call. A
 * single instance reused for several models therefore builds working-duration triggers from
 * whichever lists it received last.
 */
public class ProcessPredefinedBMs {

  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

  /**
   * Activity IDs passed to the four-argument createPredefinedBMs. This is the caller's own list,
   * not a copy. It stays null until that call runs, and workingDurationStarterTrigger and
   * workingDurationStopperTrigger call size() on it.
   */
  List actIDs          = null;
  /**
   * Subprocess IDs set together with actIDs and under the same rules. It is also null until the
   * four-argument overload runs.
   */
  List subProcIDs      = null;
  /**
   * Logs under the ModelMerge class name rather than this class. The ModelMerge logger's level
   * settings therefore decide whether the FINEST messages below are written.
   */
  private static final Logger logger = Logger.getLogger(ModelMerge.class.getName());

  // this class can only be instantiated
  // by other classes within the same package
  ProcessPredefinedBMs() {

  }
  
  
  /**
   * Builds the "name" metric with two maps, one per event key ("21017" first, then "21018"). Each
   * map copies wmqwf:ProcessTemplateName from the event point data of its own event. The returned
   * element belongs to doc but has no parent yet.
   */
  private Element nameBM (Document doc,String modelDisplayName) throws InvalidNCNameException{
		// The expression begins with the same modelDisplayName_<event> prefix as the trigger ref,
		// minus the "_trigger" suffix. For example, with name "Loan" and event value E, it becomes
		// "Loan_E/EventPointData/wmqwf:ProcessTemplateName".
		String nameExpressionOnStart= modelDisplayName + "_" +  (Events.getEventsMap().get("21017")) +
		  "/EventPointData/wmqwf:ProcessTemplateName";
		String nameExpressionOnEnd= modelDisplayName + "_" +  (Events.getEventsMap().get("21018")) +
		  "/EventPointData/wmqwf:ProcessTemplateName";

		Element nameMetric = doc.createElement("metric"); //$NON-NLS-1$
		nameMetric.setAttribute("displayName", "name");
	    // The id goes through NCNameConverter, while displayName stays as the raw text. An
	    // InvalidNCNameException raised here is not caught and reaches the createPredefinedBMs
	    // caller.
	    nameMetric.setAttribute("id", NCNameConverter.ncnameToString("PROCESS_NAME")); 
	    nameMetric.setAttribute("type", "xsd:string");
	    Element objSubProcStartMap = doc.createElement("map");
	    Element objSubProcStartTrigger = doc.createElement("trigger"); 
	    // The ref is the display name, an underscore, the map value for the key, and "_trigger".
	    // With "Loan" and event value E this gives "Loan_E_trigger". That text must match the id
	    // of the trigger defined elsewhere for the map to resolve.
	    objSubProcStartTrigger.setAttribute("ref", modelDisplayName + "_" + (Events.getEventsMap().get("21017")) + "_trigger");

	
	    Element outputValueNameOnStart = doc.createElement("outputValue");
	    Element outputValueNameOnEnd = doc.createElement("outputValue");
	    
	    Element singleValueNameOnStart = doc.createElement("singleValue");
	    singleValueNameOnStart.setAttribute("expression", nameExpressionOnStart);
 
	    
	    Element singleValueNameOnEnd = doc.createElement("singleValue");
	    singleValueNameOnEnd.setAttribute("expression", nameExpressionOnEnd);

	    // Both outputValues are filled up front, but only the first goes into the start map here.
	    // The second is attached to the end map further down.
	    outputValueNameOnStart.appendChild(singleValueNameOnStart);
	    outputValueNameOnEnd.appendChild(singleValueNameOnEnd);
	    
	    objSubProcStartMap.appendChild(objSubProcStartTrigger);
	    objSubProcStartMap.appendChild(outputValueNameOnStart);
	   
	    // The start map is appended to the metric before the end map is built, so the children end
	    // up in start-then-end order.
	    nameMetric.appendChild(objSubProcStartMap);
	    
	    Element objSubProcEndMap = doc.createElement("map");
	    Element objSubProcEndTrigger = doc.createElement("trigger"); 
	    // The trigger ref is built the same way as the start trigger but uses key "21018". It must
	    // stay in step with the expression built in nameExpressionOnEnd.
	    objSubProcEndTrigger.setAttribute("ref", modelDisplayName + "_" + Events.getEventsMap().get("21018") + "_trigger");

	    objSubProcEndMap.appendChild(objSubProcEndTrigger);
	    
	    objSubProcEndMap.appendChild(outputValueNameOnEnd);
	    nameMetric.appendChild(objSubProcEndMap);
	    return nameMetric;
  }
  
  
  /**
   * Builds the PROCESS_STATE string metric as a sequence of maps. Each map pairs one event's
   * trigger with a fixed state word. The code builds nine maps: "Running" for four events,
   * "Completed" for two, and "Suspended", "Terminated" and "Ready" for one each. Every map repeats
   * the same trigger / outputValue / singleValue pattern.
   */
  private Element process_State (Document doc,String modelDisplayName) throws InvalidNCNameException{
	    Element processStateMetric = doc.createElement("metric"); //$NON-NLS-1$
	    processStateMetric.setAttribute("displayName", "PROCESS_STATE");
	    processStateMetric.setAttribute("id", NCNameConverter.ncnameToString("PROCESS_STATE")); 
	    processStateMetric.setAttribute("type", "xsd:string");
	    
	    //Running - on event 21000
	    Element objSubProcRunningStartMap = doc.createElement("map");
	    Element objSubProcRunningStartTrigger = doc.createElement("trigger");
	    objSubProcRunningStartTrigger.setAttribute("ref", modelDisplayName + "_" + (Events.getEventsMap().get("21000")) + "_trigger");

	    Element outputValueRunningStart = doc.createElement("outputValue");
	    Element singleValueRunningStart = doc.createElement("singleValue");
	    // The state word is wrapped in single quotes, so the expression is the literal 'Running'
	    // rather than a path into event data.
	    singleValueRunningStart.setAttribute("expression", "'" + "Running" + "'");
 
    
	    outputValueRunningStart.appendChild(singleValueRunningStart);

	    
	    objSubProcRunningStartMap.appendChild(objSubProcRunningStartTrigger);
	    objSubProcRunningStartMap.appendChild(outputValueRunningStart);
	   
	    // Each map is appended as soon as it is complete. The child order therefore follows the
	    // order of the blocks in this method, ending with the "Ready" map.
	    processStateMetric.appendChild(objSubProcRunningStartMap);
 
	      //Completed - on event 21004
	    Element objSubProcRunningEndMap = doc.createElement("map");
	    Element objSubProcRunningEndTrigger = doc.createElement("trigger"); 
	    objSubProcRunningEndTrigger.setAttribute("ref", modelDisplayName + "_" + Events.getEventsMap().get("21004") + "_trigger");

	  
	    Element outputValueRunningEnd = doc.createElement("outputValue");
	    Element singleValueRunningEnd = doc.createElement("singleValue");
	    singleValueRunningEnd.setAttribute("expression", "'" + "Completed" + "'");
	    outputValueRunningEnd.appendChild(singleValueRunningEnd);
	    
	    objSubProcRunningEndMap.appendChild(objSubProcRunningEndTrigger);
	    objSubProcRunningEndMap.appendChild(outputValueRunningEnd);
	   
	    processStateMetric.appendChild(objSubProcRunningEndMap);
	    
	    
	    //Running - on event 21018
	    
	    Element objSubProcReadyMap = doc.createElement("map");
	    Element objSubProcReadyTrigger = doc.createElement("trigger"); 
	    objSubProcReadyTrigger.setAttribute("ref", modelDisplayName + "_" + Events.getEventsMap().get("21018") + "_trigger");

	   
	    Element outputValueReady = doc.createElement("outputValue");
	    Element singleValueReady = doc.createElement("singleValue");
	    singleValueReady.setAttribute("expression", "'" + "Running" + "'");
	    outputValueReady.appendChild(singleValueReady);
	    
	    objSubProcReadyMap.appendChild(objSubProcReadyTrigger);
	    objSubProcReadyMap.appendChild(outputValueReady);
	   
	    processStateMetric.appendChild(objSubProcReadyMap);

	    
	    //Running - on event 21019
	    
	    Element objSubProcResumedMap = doc.createElement("map");
	    Element objSubProcResumedTrigger = doc.createElement("trigger"); 
	    objSubProcResumedTrigger.setAttribute("ref", modelDisplayName + "_" + Events.getEventsMap().get("21019") + "_trigger");

	   
	    Element outputValueResumed = doc.createElement("outputValue");
	    Element singleValueResumed = doc.createElement("singleValue");
	    singleValueResumed.setAttribute("expression", "'" + "Running" + "'");
	    outputValueResumed.appendChild(singleValueResumed);
	    
	    objSubProcResumedMap.appendChild(objSubProcResumedTrigger);
	    objSubProcResumedMap.appendChild(outputValueResumed);
	   
	    processStateMetric.appendChild(objSubProcResumedMap);
	  //Completed - on event 21025
	    
	    Element objSubProcFinishedMap = doc.createElement("map");
	    Element objSubProcFinishedTrigger = doc.createElement("trigger"); 
	    objSubProcFinishedTrigger.setAttribute("ref", modelDisplayName + "_" + Events.getEventsMap().get("21025") + "_trigger");

	   
	    Element outputValueFinished = doc.createElement("outputValue");
	    Element singleValueFinished = doc.createElement("singleValue");
	    singleValueFinished.setAttribute("expression", "'" + "Completed" + "'");
	    outputValueFinished.appendChild(singleValueFinished);
	    
	    objSubProcFinishedMap.appendChild(objSubProcFinishedTrigger);
	    objSubProcFinishedMap.appendChild(outputValueFinished);
	   
	    processStateMetric.appendChild(objSubProcFinishedMap);
	    
	  //Suspended - on event 21001
	    
	    Element objSubProcSuspendededMap = doc.createElement("map");
	    Element objSubProcSuspendedTrigger = doc.createElement("trigger"); 
	    objSubProcSuspendedTrigger.setAttribute("ref", modelDisplayName + "_" + Events.getEventsMap().get("21001") + "_trigger");

	   
	    Element outputValueSuspended = doc.createElement("outputValue");
	    Element singleValueSuspended = doc.createElement("singleValue");
	    singleValueSuspended.setAttribute("expression", "'" + "Suspended" + "'");
	    outputValueSuspended.appendChild(singleValueSuspended);
	    
	    objSubProcSuspendededMap.appendChild(objSubProcSuspendedTrigger);
	    objSubProcSuspendededMap.appendChild(outputValueSuspended);
	   
	    processStateMetric.appendChild(objSubProcSuspendededMap);
	    
	  //Running - on event 21002
	    Element objSubProcRuningMap = doc.createElement("map");
	    Element objSubProcRuningTrigger = doc.createElement("trigger"); 
	    objSubProcRuningTrigger.setAttribute("ref", modelDisplayName + "_" + Events.getEventsMap().get("21002") + "_trigger");

	   
	    Element outputValueRuning = doc.createElement("outputValue");
	    Element singleValueRuning = doc.createElement("singleValue");
	    singleValueRuning.setAttribute("expression", "'" + "Running" + "'");
	    outputValueRuning.appendChild(singleValueRuning);
	    
	    objSubProcRuningMap.appendChild(objSubProcRuningTrigger);
	    objSubProcRuningMap.appendChild(outputValueRuning);
	   
	    processStateMetric.appendChild(objSubProcRuningMap);
	    
	  //Terminated - on event 21005
	    Element objSubProcTerminatedMap = doc.createElement("map");
	    Element objSubProcTerminatedTrigger = doc.createElement("trigger"); 
	    objSubProcTerminatedTrigger.setAttribute("ref", modelDisplayName + "_" + Events.getEventsMap().get("21005") + "_trigger");

	   
	    Element outputValueTerminated = doc.createElement("outputValue");
	    Element singleValueTerminated = doc.createElement("singleValue");
	    singleValueTerminated.setAttribute("expression", "'" + "Terminated" + "'");
	    outputValueTerminated.appendChild(singleValueTerminated);
	    
	    objSubProcTerminatedMap.appendChild(objSubProcTerminatedTrigger);
	    objSubProcTerminatedMap.appendChild(outputValueTerminated);
	   
	    processStateMetric.appendChild(objSubProcTerminatedMap);
	    
	    // The last map sets the state to the literal 'Ready' on key "21017", the same event that
	    // starts the name, WFKEY and starting-time metrics.
	    Element readyMap = doc.createElement("map");
	    Element readtTrigger = doc.createElement("trigger"); 
	    readtTrigger.setAttribute("ref", modelDisplayName + "_" + Events.getEventsMap().get("21017") + "_trigger");

	   
	    Element outputValueReadyState = doc.createElement("outputValue");
	    Element singleValueReadyState = doc.createElement("singleValue");
	    singleValueReadyState.setAttribute("expression", "'" + "Ready" + "'");
	    outputValueReadyState.appendChild(singleValueReadyState);
	    
	    readyMap.appendChild(readtTrigger);
	    readyMap.appendChild(outputValueReadyState);
	   
	    processStateMetric.appendChild(readyMap);
	    
	  
	    
	    // The metric holds all nine maps and has no parent yet. The caller decides where to insert
	    // it.
	    return processStateMetric;
	    
}
  
  /**
   * Builds the PROCESS_ELAPSED_DURATION stopwatch with two startedWhen children (keys "21017" and
   * "21018") and four stoppedWhen children (keys "21005", "21004", "21025", "21026"). Every ref
   * comes from Events.composeEventName, not from the hand-built name_event_trigger form the metric
   * maps use, so changing one form leaves the other unchanged.
   */
  private Element elapsedDuration (Document doc,String modelDisplayName) throws InvalidNCNameException{
	    Element elapsedDurationSW = doc.createElement("stopwatch"); //$NON-NLS-1$
	    elapsedDurationSW.setAttribute("displayName", "PROCESS_ELAPSED_DURATION");
	    elapsedDurationSW.setAttribute("id", NCNameConverter.ncnameToString("PROCESS_ELAPSED_DURATION")); 
	    elapsedDurationSW.setAttribute("type", "xsd:duration");
	    
	    Element startSWStart = doc.createElement("startedWhen"); //$NON-NLS-1$
	    // composeEventName gets the raw event key and the model name. How the key is turned into a
	    // ref is decided inside Events, not here.
	    String startedWhenEvent = Events.composeEventName("21017", modelDisplayName);
	    startSWStart.setAttribute("ref", startedWhenEvent);
	    
	    Element startSWEnd = doc.createElement("startedWhen"); //$NON-NLS-1$
	    String startwhenEvent21018 = Events.composeEventName("21018", modelDisplayName);
	    startSWEnd.setAttribute("ref", startwhenEvent21018);

	    Element stopElapsedDurationSWTerminated = doc.createElement("stoppedWhen"); //$NON-NLS-1$
	    String stoppedWhenElapsedDuration = Events.composeEventName("21005", modelDisplayName);
	    stopElapsedDurationSWTerminated.setAttribute("ref", stoppedWhenElapsedDuration);
	    
	    Element stopElapsedDurationSWComplete = doc.createElement("stoppedWhen"); //$NON-NLS-1$
	    String stoppedWhenElapsedDurationComplete = Events.composeEventName("21004", modelDisplayName);
	    stopElapsedDurationSWComplete.setAttribute("ref", stoppedWhenElapsedDurationComplete);
	    
	    Element stopElapsedDurationSWFinish = doc.createElement("stoppedWhen"); //$NON-NLS-1$
	    String stoppedWhenElapsedDurationFinish = Events.composeEventName("21025", modelDisplayName);
	    stopElapsedDurationSWFinish.setAttribute("ref", stoppedWhenElapsedDurationFinish);
	    
	    Element stopElapsedDurationSWWithdraw = doc.createElement("stoppedWhen"); //$NON-NLS-1$
	    String stoppedWhenElapsedDurationWithdraw = Events.composeEventName("21026", modelDisplayName);
	    stopElapsedDurationSWWithdraw.setAttribute("ref", stoppedWhenElapsedDurationWithdraw);

	    // Both startedWhen elements are appended before any stoppedWhen, and the stop refs follow
	    // in terminated, completed, finished, withdrawn order.
	    elapsedDurationSW.appendChild(startSWStart);
	    elapsedDurationSW.appendChild(startSWEnd);
	    elapsedDurationSW.appendChild(stopElapsedDurationSWTerminated);
	    elapsedDurationSW.appendChild(stopElapsedDurationSWComplete);
	    elapsedDurationSW.appendChild(stopElapsedDurationSWFinish);
	    elapsedDurationSW.appendChild(stopElapsedDurationSWWithdraw);

	    return elapsedDurationSW;
  }
  
  /**
   * Builds the PROCESS_WORKING_DURATION stopwatch with one start and one stop ref. The refs are
   * fixed names, not event-derived names, and point at the triggers built by
   * workingDurationStarterTrigger and workingDurationStopperTrigger.
   */
  private Element workingDuration (Document doc,String modelDisplayName) throws InvalidNCNameException{
	    Element elapsedDurationSW = doc.createElement("stopwatch"); //$NON-NLS-1$
	    elapsedDurationSW.setAttribute("displayName", "PROCESS_WORKING_DURATION");
	    elapsedDurationSW.setAttribute("id", NCNameConverter.ncnameToString("PROCESS_WORKING_DURATION")); 
	    elapsedDurationSW.setAttribute("type", "xsd:duration");
	    
	    Element startWorkingDuration= doc.createElement("startedWhen"); //$NON-NLS-1$
	    // This literal must equal the name workingDurationStarterTrigger passes as displayName and
	    // to NCNameConverter. If only one of them is renamed, the ref no longer matches the
	    // trigger.
	    String startWorkingDurationTrigger = "Process_Working_Duration_Starter_Situation";
	    startWorkingDuration.setAttribute("ref", startWorkingDurationTrigger);
	    elapsedDurationSW.appendChild(startWorkingDuration);
	    
	    Element stopWorkingDuration= doc.createElement("stoppedWhen"); //$NON-NLS-1$
	    // This literal must likewise stay equal to the name used in workingDurationStopperTrigger.
	    String stopWorkingDurationTrigger = "Process_Working_Duration_Stopper_Situation";
	    stopWorkingDuration.setAttribute("ref", stopWorkingDurationTrigger);
	    elapsedDurationSW.appendChild(stopWorkingDuration);

	    return elapsedDurationSW;

  }
  
  /**
   * Builds the aggregate trigger that starts process working time. It has one onTrigger child for
   * each activity ID, then one for each subprocess ID, in list order. It reads actIDs and
   * subProcIDs, so the four-argument createPredefinedBMs must have run on this instance first;
   * otherwise size() is called on null. If both lists are empty, the trigger has no onTrigger
   * children.
   */
  private Element workingDurationStarterTrigger (Document doc,String modelDisplayName) throws InvalidNCNameException{
	    
	  	Element workingDurationTrigger = doc.createElement("trigger");
	    workingDurationTrigger.setAttribute("displayName", "Process_Working_Duration_Starter_Situation");
	    workingDurationTrigger.setAttribute("id", NCNameConverter.ncnameToString("Process_Working_Duration_Starter_Situation"));

	    // Activity IDs stored by createPredefinedBMs
	    for(int i=0;i<this.actIDs.size();i++) {
	    	// List entries are cast to String, so a list holding any other type fails here with
	    	// ClassCastException.
	    	String activityID = (String) this.actIDs.get(i);
		    Element onTrigger = doc.createElement("onTrigger");
		    // Activities are referenced through their own "Working_Duration_Starter_Situation"
		    // trigger. For example, activity ID "A1" gives
		    // "A1/Working_Duration_Starter_Situation".
		    onTrigger.setAttribute("ref", activityID + "/Working_Duration_Starter_Situation");
		    workingDurationTrigger.appendChild(onTrigger);

		}
	    
	    // Sub process IDs stored by createPredefinedBMs
	    for(int i=0;i<this.subProcIDs.size();i++) {
	    	
	    	// Subprocess IDs come from the same four-argument call and follow the same cast rule
	    	// as activity IDs.
	    	String subProcessID = (String) this.subProcIDs.get(i);
		    Element onTrigger = doc.createElement("onTrigger");
		    // The suffix for subprocesses is the same "Process_Working_Duration_Starter_Situation"
		    // name this method defines, not the activity-level name. For example, subprocess ID
		    // "S1" gives "S1/Process_Working_Duration_Starter_Situation".
		    onTrigger.setAttribute("ref", subProcessID + "/Process_Working_Duration_Starter_Situation");
		    workingDurationTrigger.appendChild(onTrigger);
		}


	    return workingDurationTrigger;

}
  
  /**
   * Mirrors workingDurationStarterTrigger for the stopper side. It has the same field
   * precondition, the same activity-then-subprocess order, and the same empty-list result.
   */
  private Element workingDurationStopperTrigger (Document doc,String modelDisplayName) throws InvalidNCNameException{
	    
  	Element workingStopperTrigger = doc.createElement("trigger");
  	workingStopperTrigger.setAttribute("displayName", "Process_Working_Duration_Stopper_Situation");
  	workingStopperTrigger.setAttribute("id", NCNameConverter.ncnameToString("Process_Working_Duration_Stopper_Situation"));

    // Activity IDs stored by createPredefinedBMs
    for(int i=0;i<this.actIDs.size();i++) {
    	String activityID = (String) this.actIDs.get(i);
	    Element onTrigger = doc.createElement("onTrigger");
	    // Activity ID "A1" gives "A1/Working_Duration_Stopper_Situation".
	    onTrigger.setAttribute("ref", activityID + "/Working_Duration_Stopper_Situation");
	    workingStopperTrigger.appendChild(onTrigger);

	}
    
    // Sub process IDs stored by createPredefinedBMs
    for(int i=0;i<this.subProcIDs.size();i++) {
    	String subProcessID = (String) this.subProcIDs.get(i);
	    Element onTrigger = doc.createElement("onTrigger");
	    // Subprocess refs reuse this trigger's own name. For example, "S1" gives
	    // "S1/Process_Working_Duration_Stopper_Situation".
	    onTrigger.setAttribute("ref", subProcessID + "/Process_Working_Duration_Stopper_Situation");
	    workingStopperTrigger.appendChild(onTrigger);
	}


    return workingStopperTrigger;

}
  /**
   * Builds the PROCESS_STARTING_TIME metric with two maps, one on the "21017" trigger and one on
   * the "21018" trigger. Both maps read the same creationTime attribute, so whichever of the two
   * events fires sets the metric from its own timestamp.
   */
  private Element startingTime (Document doc,String modelDisplayName) throws InvalidNCNameException{
	    
	    Element startingTimeOnStart = doc.createElement("map"); //$NON-NLS-1$
	    Element startingTimeOnEnd = doc.createElement("map"); //$NON-NLS-1$
	    
	    Element triggerStartingTimeOnStart = doc.createElement("trigger"); //$NON-NLS-1$
	    triggerStartingTimeOnStart.setAttribute("ref", modelDisplayName + "_" + (Events.getEventsMap().get("21017")) + "_trigger");
	    
	    Element triggerStartingTimeOnEnd = doc.createElement("trigger"); //$NON-NLS-1$
	    triggerStartingTimeOnEnd.setAttribute("ref", modelDisplayName + "_" + (Events.getEventsMap().get("21018")) + "_trigger");
	    
	    // This absolute path points at the incoming event's creationTime attribute itself. It does
	    // not use the modelDisplayName_<event> prefix that the other metric expressions use.
	    String expression = "/cbe:CommonBaseEvent/@creationTime";
	    
	    // Create the startingTimeMetric element.
	    Element startingTimeMetric = doc.createElement("metric"); //$NON-NLS-1$

	    startingTimeMetric.setAttribute("displayName", "PROCESS_STARTING_TIME");
	    startingTimeMetric.setAttribute("id", NCNameConverter.ncnameToString("PROCESS_STARTING_TIME"));
	    // The timestamp is stored under type xsd:string, as the code sets it.
	    startingTimeMetric.setAttribute("type", "xsd:string");

	    Element outputValueStartingTimeOnStart = doc.createElement("outputValue"); //$NON-NLS-1$
	    Element singleValueStartingTimeOnStart = doc.createElement("singleValue"); //$NON-NLS-1$

	    Element outputValueStartingTimeOnEnd = doc.createElement("outputValue"); //$NON-NLS-1$
	    Element singleValueStartingTimeOnEnd = doc.createElement("singleValue"); //$NON-NLS-1$

	    singleValueStartingTimeOnStart.setAttribute("expression", expression);
	    outputValueStartingTimeOnStart.appendChild(singleValueStartingTimeOnStart);
	    startingTimeOnStart.appendChild(triggerStartingTimeOnStart);
	    startingTimeOnStart.appendChild(outputValueStartingTimeOnStart);
	    startingTimeMetric.appendChild(startingTimeOnStart);
	    
	    singleValueStartingTimeOnEnd.setAttribute("expression", expression);
	    outputValueStartingTimeOnEnd.appendChild(singleValueStartingTimeOnEnd);
	    startingTimeOnEnd.appendChild(triggerStartingTimeOnEnd);
	    startingTimeOnEnd.appendChild(outputValueStartingTimeOnEnd);
	    // The end map is appended after the start map, matching the start-then-end order used in
	    // nameBM and wfKey.
	    startingTimeMetric.appendChild(startingTimeOnEnd);
	   
	    return startingTimeMetric;
  }
  
/**
 * Builds the WFKEY metric using exactly the layout of nameBM, reading wmqwf:ProcessInstanceID
 * instead of ProcessTemplateName. A change to the map structure of one of these two methods
 * usually needs the same change in the other.
 */
private Element wfKey (Document doc,String modelDisplayName) throws InvalidNCNameException{
	
		// With name "Loan" and event value E, the expression is
		// "Loan_E/EventPointData/wmqwf:ProcessInstanceID".
		String wfKeyExpressionOnStart= modelDisplayName + "_" +  (Events.getEventsMap().get("21017")) +
		  "/EventPointData/wmqwf:ProcessInstanceID";
		String wfKeyExpressionOnEnd= modelDisplayName + "_" +  (Events.getEventsMap().get("21018")) +
		  "/EventPointData/wmqwf:ProcessInstanceID";

		Element wfKeyMetric = doc.createElement("metric"); //$NON-NLS-1$
		wfKeyMetric.setAttribute("displayName", "WFKEY");
		wfKeyMetric.setAttribute("id", NCNameConverter.ncnameToString("WFKEY")); 
		wfKeyMetric.setAttribute("type", "xsd:string");
	    Element objSubProcStartMap = doc.createElement("map");
	    Element objSubProcStartTrigger = doc.createElement("trigger"); 
	    objSubProcStartTrigger.setAttribute("ref", modelDisplayName + "_" + (Events.getEventsMap().get("21017")) + "_trigger");

	
	    Element outputValueWfKeyOnStart = doc.createElement("outputValue");
	    Element outputValueWfKeyOnEnd = doc.createElement("outputValue");
	    
	    Element singleValueWfKeyOnStart = doc.createElement("singleValue");
	    singleValueWfKeyOnStart.setAttribute("expression", wfKeyExpressionOnStart);
 
	    
	    Element singleValueWfKeyOnEnd = doc.createElement("singleValue");
	    singleValueWfKeyOnEnd.setAttribute("expression", wfKeyExpressionOnEnd);

	    outputValueWfKeyOnStart.appendChild(singleValueWfKeyOnStart);
	    outputValueWfKeyOnEnd.appendChild(singleValueWfKeyOnEnd);
	    
	    objSubProcStartMap.appendChild(objSubProcStartTrigger);
	    objSubProcStartMap.appendChild(outputValueWfKeyOnStart);
	   
	    wfKeyMetric.appendChild(objSubProcStartMap);
	    
	    Element objSubProcEndMap = doc.createElement("map");
	    Element objSubProcEndTrigger = doc.createElement("trigger"); 
	    objSubProcEndTrigger.setAttribute("ref", modelDisplayName + "_" + Events.getEventsMap().get("21018") + "_trigger");

	    objSubProcEndMap.appendChild(objSubProcEndTrigger);
	    
	    objSubProcEndMap.appendChild(outputValueWfKeyOnEnd);
	    wfKeyMetric.appendChild(objSubProcEndMap);
	    return wfKeyMetric;
}


    /**
     * Builds the DESCRIPTION metric with three maps, on keys "21000", "21017" and "21018". Each
     * map reads wmqwf:ObjectDescription from the event point data of its own event.
     */
    private Element processDescription (Document doc,String modelDisplayName) throws InvalidNCNameException{
	
        // Each of the three expressions uses the same prefix as its trigger ref, minus "_trigger".
        // The key in the expression and the key in the trigger must match for each map.
        String descriptionOnState = modelDisplayName + "_" + (Events.getEventsMap()
                .get("21000")) + "/EventPointData/wmqwf:ObjectDescription";
        String descriptionOnStart = modelDisplayName + "_" + (Events.getEventsMap()
                .get("21017")) + "/EventPointData/wmqwf:ObjectDescription";
        String descriptionOnEnd = modelDisplayName + "_" + (Events.getEventsMap()
                .get("21018")) + "/EventPointData/wmqwf:ObjectDescription";
        

        Element descriptionMetric = doc.createElement("metric"); //$NON-NLS-1$
        descriptionMetric.setAttribute("displayName", "DESCRIPTION");
        descriptionMetric.setAttribute("id", NCNameConverter.ncnameToString("DESCRIPTION"));
        descriptionMetric.setAttribute("type", "xsd:string");

        Element objSubProcStateMap = doc.createElement("map");
        Element objSubProcStartMap = doc.createElement("map");
        Element objSubProcEndMap = doc.createElement("map");

        Element objSubProcStateTrigger = doc.createElement("trigger");
        objSubProcStateTrigger.setAttribute("ref", modelDisplayName + "_" + (Events.getEventsMap()
                .get("21000")) + "_trigger");

        Element objSubProcStartTrigger = doc.createElement("trigger");
        objSubProcStartTrigger.setAttribute("ref", modelDisplayName + "_" + (Events.getEventsMap()
                .get("21017")) + "_trigger");

        Element objSubProcEndTrigger = doc.createElement("trigger");
        objSubProcEndTrigger.setAttribute("ref", modelDisplayName + "_" + Events.getEventsMap()
                .get("21018") + "_trigger");

        Element outputValueDescriptionOnState = doc.createElement("outputValue");
        Element outputValueDescriptionOnStart = doc.createElement("outputValue");
        Element outputValueDescriptionOnEnd = doc.createElement("outputValue");

        Element singleValueDescriptionOnState = doc.createElement("singleValue");
        singleValueDescriptionOnState.setAttribute("expression", descriptionOnState);

        Element singleValueDescriptionOnStart = doc.createElement("singleValue");
        singleValueDescriptionOnStart.setAttribute("expression", descriptionOnStart);

        Element singleValueDescriptionOnEnd = doc.createElement("singleValue");
        singleValueDescriptionOnEnd.setAttribute("expression", descriptionOnEnd);

        outputValueDescriptionOnState.appendChild(singleValueDescriptionOnState);

        objSubProcStateMap.appendChild(objSubProcStateTrigger);
        objSubProcStateMap.appendChild(outputValueDescriptionOnState);

        // Maps are appended in state, start, end order. Each outputValue is filled just before its
        // map takes it.
        descriptionMetric.appendChild(objSubProcStateMap);

        outputValueDescriptionOnStart.appendChild(singleValueDescriptionOnStart);

        objSubProcStartMap.appendChild(objSubProcStartTrigger);
        objSubProcStartMap.appendChild(outputValueDescriptionOnStart);

        descriptionMetric.appendChild(objSubProcStartMap);

        outputValueDescriptionOnEnd.appendChild(singleValueDescriptionOnEnd);

        objSubProcEndMap.appendChild(objSubProcEndTrigger);

        objSubProcEndMap.appendChild(outputValueDescriptionOnEnd);
        descriptionMetric.appendChild(objSubProcEndMap);
        return descriptionMetric;
    }


	/**
	 * Entry point when activity and subprocess IDs are known. It keeps the two lists for the
	 * working-duration trigger builders and returns three elements in order: name, WFKEY,
	 * DESCRIPTION. The elements are created by domDoc but not inserted into it.
	 */
	public List createPredefinedBMs (List aIDs,List sIDs,Document domDoc, String modelDisplayName) throws InvalidNCNameException {
        
        // The guard keeps the message lookup and string concatenation from running unless FINEST
        // logging is enabled.
        if (logger.isLoggable(Level.FINEST))
          logger.finest(Messages.getString("ProcessPredefinedBMs.CWMMG6090I") //$NON-NLS-1$
                        + modelDisplayName);
        
        // The lists are stored by reference, so later changes the caller makes to them are seen by
        // this instance's trigger builders.
        this.actIDs = aIDs;
        this.subProcIDs = sIDs;
        List predefinedBMList = new ArrayList();
        // The list order is fixed by these add calls. A caller that inserts by position depends on
        // the name, WFKEY, DESCRIPTION sequence.
        predefinedBMList.add(nameBM(domDoc, modelDisplayName));
        predefinedBMList.add(wfKey(domDoc, modelDisplayName));
        predefinedBMList.add(processDescription(domDoc, modelDisplayName));

        return predefinedBMList;
	}

   /**
    * Shorter entry point that returns only the name and DESCRIPTION metrics, with no WFKEY. It
    * leaves actIDs and subProcIDs as they were: null on a new instance, or the lists from an
    * earlier four-argument call.
    */
   public List createPredefinedBMs (Document domDoc, String modelDisplayName) throws InvalidNCNameException {
        
        if (logger.isLoggable(Level.FINEST))
          logger.finest(Messages.getString("ProcessPredefinedBMs.CWMMG6090I") //$NON-NLS-1$
                        + modelDisplayName);
        
        // A new list is built on every call, so results from separate calls share no list, though
        // all their elements are created by the given Document.
        List predefinedBMList = new ArrayList();
        predefinedBMList.add(nameBM(domDoc, modelDisplayName));
        predefinedBMList.add(processDescription(domDoc, modelDisplayName));

        return predefinedBMList;
	}

}
