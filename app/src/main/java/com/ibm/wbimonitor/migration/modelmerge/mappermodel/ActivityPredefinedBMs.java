/*
 * Builds the predefined monitor-model entries for one activity as detached DOM elements: metrics
 * fed by per-event maps, stopwatches, a counter and two triggers. Each builder takes the target
 * Document and a process template name and ties every child to events through the numeric codes
 * such as "21007". Trigger refs are built by hand from Events.getEventsMap(); the start, stop and
 * counter refs come from Events.composeEventName. createPredefinedBMs is the public entry point.
 * It builds only the running-employee metric and the counter and returns them for the caller to
 * place in the model.
 */
package com.ibm.wbimonitor.migration.modelmerge.mappermodel;

import com.ibm.wbimonitor.migration.modelmerge.merger.MonitorModelWriter;
import com.ibm.wbimonitor.xml.model.util.InvalidNCNameException;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds no instance state, so one instance can build entries for any number of templates and
 * documents.
 */
public class ActivityPredefinedBMs {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	/**
	 * The logger is named after MonitorModelWriter, so FINEST output from here appears under that
	 * writer's logger name.
	 */
	private static final Logger logger = Logger.getLogger(MonitorModelWriter.class.getName());
	
	/**
	 * Builds the ACTIVITY_NAME metric with two maps, one fired by the 21006 trigger and one by the
	 * 21007 trigger. Each map reads wmqwf:ActivityName from the event that fired it.
	 */
	private Element activityNameBM(Document xmlDoc, String processTemplateName) throws InvalidNCNameException {
		// The path is prefixed with the event name so it reads from that event. For template
		// "Loan" and a map value X for "21006", it becomes
		// "Loan_X/EventPointData/wmqwf:ActivityName". A code absent from the map would insert the
		// text "null" through string concatenation.
		String expressionString1 = processTemplateName + "_" + Events.getEventsMap().get("21006") +  "/EventPointData/wmqwf:ActivityName";
		String expressionString2 = processTemplateName + "_" + Events.getEventsMap().get("21007") + "/EventPointData/wmqwf:ActivityName";
		Element br = xmlDoc.createElement("metric");
		br.setAttribute("displayName", "name");
		// The id goes through NCNameConverter, and its InvalidNCNameException is passed straight
		// to the caller. The displayName stays the plain text "name".
		br.setAttribute("id",  NCNameConverter.ncnameToString("ACTIVITY_NAME"));
		br.setAttribute("type", "xsd:string");
		Element br21006 = xmlDoc.createElement("map");
		Element br21007 = xmlDoc.createElement("map");
		Element br21006Trigger = xmlDoc.createElement("trigger");
		br21006Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21006") + "_trigger");
		Element br21007Trigger = xmlDoc.createElement("trigger");
		br21007Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21007") + "_trigger");
		Element ov1 = xmlDoc.createElement("outputValue");
		Element sv1 = xmlDoc.createElement("singleValue");
		sv1.setAttribute("expression", expressionString1);
		Element ov2 = xmlDoc.createElement("outputValue");
		Element sv2 = xmlDoc.createElement("singleValue");
		sv2.setAttribute("expression", expressionString2);
		ov1.appendChild(sv1);
		// Each map gets its trigger before its outputValue, so in both maps the trigger is the
		// first child.
		br21006.appendChild(br21006Trigger);
		br21006.appendChild(ov1);
		ov2.appendChild(sv2);
		br21007.appendChild(br21007Trigger);
		br21007.appendChild(ov2);
		br.appendChild(br21006);
		br.appendChild(br21007);
		return br;
	}
	
	/**
	 * Builds the ACTIVITY_STATE metric with one map per event code, each setting a fixed state
	 * word. Ready comes from 21006 and 21021. Running comes from 21007, 21013, 21022 and 21031.
	 * Completed comes from 21011, 21023 and 21032. Terminated comes from 21012, 21014 and 21027.
	 * The maps are appended in the order the blocks appear.
	 */
	private Element activity_State(Document xmlDoc, String processTemplateName) throws InvalidNCNameException {
		Element br = xmlDoc.createElement("metric");
		br.setAttribute("displayName", "ACTIVITY_STATE");
		br.setAttribute("id",  NCNameConverter.ncnameToString("ACTIVITY_STATE"));
		br.setAttribute("type", "xsd:string");
		
		//21006
		Element br21006 = xmlDoc.createElement("map");
		// Every block follows the same trigger-ref pattern, template plus "_" plus mapped event
		// name plus "_trigger". It must match the ids under which those triggers are declared
		// elsewhere.
		Element br21006Trigger = xmlDoc.createElement("trigger");
		br21006Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21006") + "_trigger");
		Element ov21006 = xmlDoc.createElement("outputValue");
		Element sv21006 = xmlDoc.createElement("singleValue");
		// The single quotes make the expression a string literal rather than a path. The output
		// value is the word Ready itself, not data read from the event.
		sv21006.setAttribute("expression", "'Ready'");
		ov21006.appendChild(sv21006);
		br21006.appendChild(br21006Trigger);
		br21006.appendChild(ov21006);
		br.appendChild(br21006);
		
		//21007
		Element br21007 = xmlDoc.createElement("map");
		Element br21007Trigger = xmlDoc.createElement("trigger");
		br21007Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21007") + "_trigger");
		Element ov21007 = xmlDoc.createElement("outputValue");
		Element sv21007 = xmlDoc.createElement("singleValue");
		sv21007.setAttribute("expression", "'Running'");
		ov21007.appendChild(sv21007);
		br21007.appendChild(br21007Trigger);
		br21007.appendChild(ov21007);
		br.appendChild(br21007);
		
		//21011
		Element br21011 = xmlDoc.createElement("map");
		Element br21011Trigger = xmlDoc.createElement("trigger");
		br21011Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21011") + "_trigger");
		Element ov21011 = xmlDoc.createElement("outputValue");
		Element sv21011 = xmlDoc.createElement("singleValue");
		sv21011.setAttribute("expression", "'Completed'");
		ov21011.appendChild(sv21011);
		br21011.appendChild(br21011Trigger);
		br21011.appendChild(ov21011);
		br.appendChild(br21011);
		
		//21012
		Element br21012 = xmlDoc.createElement("map");
		Element br21012Trigger = xmlDoc.createElement("trigger");
		br21012Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21012") + "_trigger");
		Element ov21012 = xmlDoc.createElement("outputValue");
		Element sv21012 = xmlDoc.createElement("singleValue");
		sv21012.setAttribute("expression", "'Terminated'");
		ov21012.appendChild(sv21012);
		br21012.appendChild(br21012Trigger);
		br21012.appendChild(ov21012);
		br.appendChild(br21012);
		
		//21013
		Element br21013 = xmlDoc.createElement("map");
		Element br21013Trigger = xmlDoc.createElement("trigger");
		br21013Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21013") + "_trigger");
		Element ov21013 = xmlDoc.createElement("outputValue");
		Element sv21013 = xmlDoc.createElement("singleValue");
		// 21013 maps back to Running, the same value as 21007, so the state returns to Running
		// after that event.
		sv21013.setAttribute("expression", "'Running'");
		ov21013.appendChild(sv21013);
		br21013.appendChild(br21013Trigger);
		br21013.appendChild(ov21013);
		br.appendChild(br21013);
		

		//21014
		Element br21014 = xmlDoc.createElement("map");
		Element br21014Trigger = xmlDoc.createElement("trigger");
		br21014Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21014") + "_trigger");
		Element ov21014 = xmlDoc.createElement("outputValue");
		Element sv21014 = xmlDoc.createElement("singleValue");
		sv21014.setAttribute("expression", "'Terminated'");
		ov21014.appendChild(sv21014);
		br21014.appendChild(br21014Trigger);
		br21014.appendChild(ov21014);
		br.appendChild(br21014);
		
		//21022
		Element br21022 = xmlDoc.createElement("map");
		Element br21022Trigger = xmlDoc.createElement("trigger");
		br21022Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21022") + "_trigger");
		Element ov21022 = xmlDoc.createElement("outputValue");
		Element sv21022 = xmlDoc.createElement("singleValue");
		sv21022.setAttribute("expression", "'Running'");
		ov21022.appendChild(sv21022);
		br21022.appendChild(br21022Trigger);
		br21022.appendChild(ov21022);
		br.appendChild(br21022);
		
		//21023
		Element br21023 = xmlDoc.createElement("map");
		Element br21023Trigger = xmlDoc.createElement("trigger");
		br21023Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21023") + "_trigger");
		Element ov21023 = xmlDoc.createElement("outputValue");
		Element sv21023 = xmlDoc.createElement("singleValue");
		sv21023.setAttribute("expression", "'Completed'");
		ov21023.appendChild(sv21023);
		br21023.appendChild(br21023Trigger);
		br21023.appendChild(ov21023);
		br.appendChild(br21023);
		
		//21031
		Element br21031 = xmlDoc.createElement("map");
		Element br21031Trigger = xmlDoc.createElement("trigger");
		br21031Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21031") + "_trigger");
		Element ov21031 = xmlDoc.createElement("outputValue");
		Element sv21031 = xmlDoc.createElement("singleValue");
		sv21031.setAttribute("expression", "'Running'");
		ov21031.appendChild(sv21031);
		br21031.appendChild(br21031Trigger);
		br21031.appendChild(ov21031);
		br.appendChild(br21031);
		
		//21021
		Element br21021 = xmlDoc.createElement("map");
		Element br21021Trigger = xmlDoc.createElement("trigger");
		br21021Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21021") + "_trigger");
		Element ov21021 = xmlDoc.createElement("outputValue");
		Element sv21021 = xmlDoc.createElement("singleValue");
		sv21021.setAttribute("expression", "'Ready'");
		ov21021.appendChild(sv21021);
		br21021.appendChild(br21021Trigger);
		br21021.appendChild(ov21021);
		br.appendChild(br21021);
		
		//21027
		Element br21027 = xmlDoc.createElement("map");
		Element br21027Trigger = xmlDoc.createElement("trigger");
		br21027Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21027") + "_trigger");
		Element ov21027 = xmlDoc.createElement("outputValue");
		Element sv21027 = xmlDoc.createElement("singleValue");
		sv21027.setAttribute("expression", "'Terminated'");
		ov21027.appendChild(sv21027);
		br21027.appendChild(br21027Trigger);
		br21027.appendChild(ov21027);
		br.appendChild(br21027);
		
		//21032
		Element br21032 = xmlDoc.createElement("map");
		Element br21032Trigger = xmlDoc.createElement("trigger");
		br21032Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21032") + "_trigger");
		Element ov21032 = xmlDoc.createElement("outputValue");
		Element sv21032 = xmlDoc.createElement("singleValue");
		sv21032.setAttribute("expression", "'Completed'");
		ov21032.appendChild(sv21032);
		br21032.appendChild(br21032Trigger);
		br21032.appendChild(ov21032);
		br.appendChild(br21032);
		
		return br;
	}
	
	/**
	 * Builds the ACTIVITY_ELAPSED_DURATION stopwatch. It starts on event 21006 and stops on any of
	 * 21011, 21012, 21014, 21023, 21027 or 21032. These are the same six codes that the state
	 * metric maps to Completed or Terminated.
	 */
	private Element elapsedDuration(Document xmlDoc, String processTemplateName) throws InvalidNCNameException{
		Element br = xmlDoc.createElement("stopwatch");
		br.setAttribute("displayName", "ACTIVITY_ELAPSED_DURATION");
		br.setAttribute("id", NCNameConverter.ncnameToString("ACTIVITY_ELAPSED_DURATION"));
		br.setAttribute("type", "xsd:duration");
		Element br21006 = xmlDoc.createElement("startedWhen");
		// The start and stop refs use Events.composeEventName rather than the "_trigger" form, so
		// they point at events directly rather than at triggers.
		br21006.setAttribute("ref", Events.composeEventName("21006", processTemplateName));
		Element br21011 = xmlDoc.createElement("stoppedWhen");
		br21011.setAttribute("ref", Events.composeEventName("21011", processTemplateName));
		Element br21012 = xmlDoc.createElement("stoppedWhen");
		br21012.setAttribute("ref", Events.composeEventName("21012", processTemplateName));
		Element br21014 = xmlDoc.createElement("stoppedWhen");
		br21014.setAttribute("ref", Events.composeEventName("21014", processTemplateName));
		Element br21023 = xmlDoc.createElement("stoppedWhen");
		br21023.setAttribute("ref", Events.composeEventName("21023", processTemplateName));
		Element br21027 = xmlDoc.createElement("stoppedWhen");
		br21027.setAttribute("ref", Events.composeEventName("21027", processTemplateName));
		Element br21032 = xmlDoc.createElement("stoppedWhen");
		br21032.setAttribute("ref", Events.composeEventName("21032", processTemplateName));
		br.appendChild(br21006);
		br.appendChild(br21011);
		br.appendChild(br21012);
		br.appendChild(br21014);
		br.appendChild(br21023);
		br.appendChild(br21027);
		br.appendChild(br21032);
			
		return br;
	}
	
	/**
	 * Returns a raw List of three elements in fixed order: the starter trigger, the stopper
	 * trigger, then the ACTIVITY_WORKING_DURATION stopwatch. The stopwatch refers to the two
	 * triggers only by their literal ids. A caller has to add all three elements for those refs to
	 * resolve.
	 */
	private List workingDuration(Document xmlDoc, String processTemplateName) throws InvalidNCNameException{
		//starter trigger
		Element startTrigger = xmlDoc.createElement("trigger");
		startTrigger.setAttribute("displayName", "Working Duration Starter Situation");
		// The id is a fixed literal that does not include the template name. The stopwatch's
		// startedWhen ref must keep the identical text.
		startTrigger.setAttribute("id", "Working_Duration_Starter_Situation");
		// Both triggers are repeatable and do not end the context, so the start/stop cycle can run
		// more than once within one context.
		startTrigger.setAttribute("isRepeatable", "true");
		startTrigger.setAttribute("terminateContext", "false");
		Element onEvent = xmlDoc.createElement("onEvent");
		onEvent.setAttribute("ref", Events.composeEventName("21007", processTemplateName));
		startTrigger.appendChild(onEvent);
		
		//stopper trigger
		Element stopTrigger = xmlDoc.createElement("trigger");
		stopTrigger.setAttribute("displayName", "Working Duration Stopper Situation");
		stopTrigger.setAttribute("id", "Working_Duration_Stopper_Situation");
		stopTrigger.setAttribute("isRepeatable", "true");
		stopTrigger.setAttribute("terminateContext", "false");
		Element stopEvent2 = xmlDoc.createElement("onEvent");
		stopEvent2.setAttribute("ref", Events.composeEventName("21011", processTemplateName));
		Element stopEvent3 = xmlDoc.createElement("onEvent");
		stopEvent3.setAttribute("ref", Events.composeEventName("21012", processTemplateName));
		Element stopEvent4 = xmlDoc.createElement("onEvent");
		stopEvent4.setAttribute("ref", Events.composeEventName("21014", processTemplateName));
		Element stopEvent5 = xmlDoc.createElement("onEvent");
		stopEvent5.setAttribute("ref", Events.composeEventName("21023", processTemplateName));
		Element stopEvent6 = xmlDoc.createElement("onEvent");
		stopEvent6.setAttribute("ref", Events.composeEventName("21027", processTemplateName));
		Element stopEvent7 = xmlDoc.createElement("onEvent");
		stopEvent7.setAttribute("ref", Events.composeEventName("21032", processTemplateName));
		stopTrigger.appendChild(stopEvent2);
		stopTrigger.appendChild(stopEvent3);
		stopTrigger.appendChild(stopEvent4);
		stopTrigger.appendChild(stopEvent5);
		stopTrigger.appendChild(stopEvent6);
		stopTrigger.appendChild(stopEvent7);
		
		Element br = xmlDoc.createElement("stopwatch");
		br.setAttribute("displayName", "ACTIVITY_WORKING_DURATION");
		br.setAttribute("id", NCNameConverter.ncnameToString("ACTIVITY_WORKING_DURATION"));
		br.setAttribute("type", "xsd:duration");
		Element br21006 = xmlDoc.createElement("startedWhen");
		// The element names br21006 and br21011 are reused here, but these refs point at the two
		// triggers above, not at events 21006 and 21011.
		br21006.setAttribute("ref", "Working_Duration_Starter_Situation");
		Element br21011 = xmlDoc.createElement("stoppedWhen");
		br21011.setAttribute("ref", "Working_Duration_Stopper_Situation");

		br.appendChild(br21006);
		br.appendChild(br21011);
		List list = new ArrayList();
		list.add(startTrigger);
		list.add(stopTrigger);
		list.add(br);
		return list;
	}
	
	/**
	 * Builds the STARTING_TIME metric from events 21007 and 21031. Both maps use the same
	 * expression, and the type is declared as xsd:string rather than a date type.
	 */
	private Element startingTime(Document xmlDoc, String processTemplateName) throws InvalidNCNameException{
		// Unlike the other metrics, this path carries no template-and-event prefix. The same
		// string serves both maps.
		String expressionStr = "EventPointData/wmqwf:EventCreation";
		Element br = xmlDoc.createElement("metric");
		br.setAttribute("displayName", "STARTING_TIME");
		br.setAttribute("id", NCNameConverter.ncnameToString("STARTING_TIME"));
		br.setAttribute("type", "xsd:string");
		
		Element br21007 = xmlDoc.createElement("map");
		Element br21031 = xmlDoc.createElement("map");
		Element br21007Trigger = xmlDoc.createElement("trigger");
		br21007Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21007") + "_trigger");
		Element br21031Trigger = xmlDoc.createElement("trigger");
		br21031Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21031") + "_trigger");
		Element ov21007 = xmlDoc.createElement("outputValue");
		Element sv21007 = xmlDoc.createElement("singleValue");
		sv21007.setAttribute("expression", expressionStr);
		Element ov21031 = xmlDoc.createElement("outputValue");
		Element sv21031 = xmlDoc.createElement("singleValue");
		sv21031.setAttribute("expression", expressionStr);
		ov21007.appendChild(sv21007);
		br21007.appendChild(br21007Trigger);
		br21007.appendChild(ov21007);
		ov21031.appendChild(sv21031);
		br21031.appendChild(br21031Trigger);
		br21031.appendChild(ov21031);
		br.appendChild(br21007);
		br.appendChild(br21031);
		return br;
	}
	
	/**
	 * Builds the RUNNING_EMPLOYEE_NAME metric with three maps, for events 21007, 21022 and 21031.
	 * Each map reads wmqwf:UserID from its own event's path. The displayName is the camel-case
	 * text rather than the upper-case id.
	 */
	private Element runningEmployeeName(Document xmlDoc, String processTemplateName) throws InvalidNCNameException {
		String expressionString1 = processTemplateName + "_" + Events.getEventsMap().get("21007") +  "/EventPointData/wmqwf:UserID";
		String expressionString2 = processTemplateName + "_" + Events.getEventsMap().get("21022") +  "/EventPointData/wmqwf:UserID";
		String expressionString3 = processTemplateName + "_" + Events.getEventsMap().get("21031") + "/EventPointData/wmqwf:UserID";
		Element br = xmlDoc.createElement("metric");
		br.setAttribute("displayName", "runningEmployeeName");
		br.setAttribute("id",  NCNameConverter.ncnameToString("RUNNING_EMPLOYEE_NAME"));
		br.setAttribute("type", "xsd:string");
		Element br21007 = xmlDoc.createElement("map");
		Element br21022 = xmlDoc.createElement("map");
		Element br21031 = xmlDoc.createElement("map");
		Element br21007Trigger = xmlDoc.createElement("trigger");
		br21007Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21007") + "_trigger");
		Element br21022Trigger = xmlDoc.createElement("trigger");
		br21022Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21022") + "_trigger");
		Element br21031Trigger = xmlDoc.createElement("trigger");
		br21031Trigger.setAttribute("ref", processTemplateName + "_" + Events.getEventsMap().get("21031") + "_trigger");
		Element ov1 = xmlDoc.createElement("outputValue");
		Element sv1 = xmlDoc.createElement("singleValue");
		sv1.setAttribute("expression", expressionString1);
		ov1.appendChild(sv1);
		Element ov2 = xmlDoc.createElement("outputValue");
		Element sv2 = xmlDoc.createElement("singleValue");
		sv2.setAttribute("expression", expressionString2);
		ov2.appendChild(sv2);
		Element ov3 = xmlDoc.createElement("outputValue");
		Element sv3 = xmlDoc.createElement("singleValue");
		sv3.setAttribute("expression", expressionString3);
		ov3.appendChild(sv3);
		// All three triggers are appended before any outputValue. Within each map the trigger
		// still ends up as the first child.
		br21007.appendChild(br21007Trigger);
		br21022.appendChild(br21022Trigger);
		br21031.appendChild(br21031Trigger);
		br21007.appendChild(ov1);
		br21022.appendChild(ov2);
		br21031.appendChild(ov3);
		br.appendChild(br21007);
		br.appendChild(br21022);
		br.appendChild(br21031);
		return br;
	}
	
	/**
	 * Builds the counter with id ITERATION_COUNT. It goes up on 21007 and 21013 and down on the
	 * six terminal events 21011, 21012, 21014, 21023, 21027 and 21032. Example: 21007 then 21011
	 * gives 1 then 0; 21007, 21013 and then one 21023 gives 1, 2, 1.
	 */
	private Element activityCounter(Document xmlDoc, String processTemplateName) throws InvalidNCNameException {
		Element br = xmlDoc.createElement("counter");
		br.setAttribute("displayName", "Iteration Count");
		br.setAttribute("id",  NCNameConverter.ncnameToString("ITERATION_COUNT"));
		br.setAttribute("type", "xsd:integer");
		Element br21007 = xmlDoc.createElement("incrementedWhen");
		br21007.setAttribute("ref", Events.composeEventName("21007", processTemplateName));
		Element br21013 = xmlDoc.createElement("incrementedWhen");
		br21013.setAttribute("ref", Events.composeEventName("21013", processTemplateName));
		Element br21011 = xmlDoc.createElement("decrementedWhen");
		br21011.setAttribute("ref", Events.composeEventName("21011", processTemplateName));
		Element br21012 = xmlDoc.createElement("decrementedWhen");
		br21012.setAttribute("ref", Events.composeEventName("21012", processTemplateName));
		Element br21014 = xmlDoc.createElement("decrementedWhen");
		br21014.setAttribute("ref", Events.composeEventName("21014", processTemplateName));
		Element br21023 = xmlDoc.createElement("decrementedWhen");
		br21023.setAttribute("ref", Events.composeEventName("21023", processTemplateName));
		Element br21027 = xmlDoc.createElement("decrementedWhen");
		br21027.setAttribute("ref", Events.composeEventName("21027", processTemplateName));
		Element br21032 = xmlDoc.createElement("decrementedWhen");
		br21032.setAttribute("ref", Events.composeEventName("21032", processTemplateName));
		
		//Adding all the events to the counter
		br.appendChild(br21007);
		// Increment entries come first, then the decrement entries, in the order the codes were
		// created above.
		br.appendChild(br21013);
		br.appendChild(br21011);
		br.appendChild(br21012);	
		br.appendChild(br21014);	
		br.appendChild(br21023);	
		br.appendChild(br21027);	
		br.appendChild(br21032);		
		return br;
	}
	
	
	/**
	 * Builds and returns, in order, the running-employee metric and then the iteration counter.
	 * Both are created by xmlDoc but not inserted into it, so the caller must append them where
	 * they belong. Any InvalidNCNameException from an id conversion stops the build and reaches
	 * the caller.
	 */
	public List createPredefinedBMs(Document xmlDoc, String processTemplateName) throws InvalidNCNameException{
		List br = new ArrayList();
		// The level check skips the Messages lookup and formatting unless FINEST logging is on.
		if(logger.isLoggable(Level.FINEST))
			logger.finest(Messages.getString("ActivityPredefinedBMs.CWMMG6099I")); //$NON-NLS-1$
		// Both builders get the same document and template name, so their trigger and event refs
		// share the same template prefix.
		br.add(runningEmployeeName(xmlDoc, processTemplateName));
		br.add(activityCounter(xmlDoc, processTemplateName));
		return br;
	}
}
