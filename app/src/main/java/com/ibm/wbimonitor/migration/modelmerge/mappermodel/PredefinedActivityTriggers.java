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
 * <p>
 * This class contains functionality to generate predefined triggers for 
 * an automated activity
 * </p>
 */
public class PredefinedActivityTriggers {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	private static final Logger logger = Logger.getLogger(ModelMerge.class.getName());
/**
 * Creates the predefined triggers of an activity
 * @param activityName, the activity name
 * @param document, the Document
 * @return List, list of triggers
 * @throws InvalidNCNameException
 */
public List createPredefinedActivityTriggers(String activityName,Document document)throws InvalidNCNameException
	{
		// Always returns twelve triggers in this fixed event order. Each one is built by create,
		// so an InvalidNCNameException from any of them aborts the whole list.
		List predefinedtriggersList=new ArrayList();
		Element element=create("21022",activityName,document);
		predefinedtriggersList.add(element);
		Element element1=create("21006",activityName,document);
		predefinedtriggersList.add(element1);
		Element element2=create("21007",activityName,document);
		predefinedtriggersList.add(element2);
		Element element3=create("21011",activityName,document);
		predefinedtriggersList.add(element3);
		Element element4=create("21012",activityName,document);
		predefinedtriggersList.add(element4);
		Element element5=create("21031",activityName,document);
		predefinedtriggersList.add(element5);
		Element element6=create("21014",activityName,document);
		predefinedtriggersList.add(element6);
		Element element7=create("21023",activityName,document);
		predefinedtriggersList.add(element7);
		Element element8=create("21027",activityName,document);
		predefinedtriggersList.add(element8);
		Element element9=create("21032",activityName,document);
		predefinedtriggersList.add(element9);
		Element element10=create("21013",activityName,document);
		predefinedtriggersList.add(element10);
		Element element11=create("21021",activityName,document);
		predefinedtriggersList.add(element11);
		return predefinedtriggersList;
	}

/**
 * Creates trigger
 * @param eventID, the predefined event id
 * @param activityName, the activity name on which the trigger is to be defined
 * @param document, the Document
 * @return the trigger element
 * @throws InvalidNCNameException
 */
public Element create(String eventID,String activityName,Document document)throws InvalidNCNameException
{
	// The onEvent ref is the composed event name for this activity. The id and display name come
	// from the event's label in the Events map.
	String eventName=Events.composeEventName(eventID, activityName);
	if (logger.isLoggable(Level.FINEST)) {
		logger.finest(Messages.getString("PredefinedActivityTriggers.CWMMG6070I") +activityName);
	}
	Element triggerElement=document.createElement("trigger");
	// Every space becomes an underscore, including any in the event label. For example, activity
	// "Check Order" with label "A B" gives Check_Order_A_B_trigger.
	String triggerDN=(activityName+"_"+Events.getEventsMap().get(eventID)+"_trigger").replace(' ','_');
	
	triggerElement.setAttribute("displayName",triggerDN);
	// The id is the display name passed through NCNameConverter, so it can differ from
	// displayName. A name the converter rejects throws InvalidNCNameException.
	triggerElement.setAttribute("id",NCNameConverter.ncnameToString(triggerDN));
	
	Element onEventElement=document.createElement("onEvent");
	onEventElement.setAttribute("ref",eventName);
	triggerElement.appendChild(onEventElement);
	
	return triggerElement;
}
}
