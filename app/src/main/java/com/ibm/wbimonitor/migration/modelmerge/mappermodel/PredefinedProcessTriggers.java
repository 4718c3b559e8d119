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
 * process
 * </p>
 */
public class PredefinedProcessTriggers {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	private static final Logger logger = Logger.getLogger(ModelMerge.class.getName());

	/**
	 * Creates process level triggers
	 * @param processName, the process name
	 * @param document, the Document
	 * @return List , list of triggers done on process
	 * @throws InvalidNCNameException
	 */
	public List createProcessTriggers(String processName,Document document)throws InvalidNCNameException
	{
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(Messages.getString("PredefinedProcessTriggers.CWMMG6080I") +processName);
		}
		
		List list=new ArrayList();
		// Returns ten triggers in this fixed event order. An InvalidNCNameException from any one
		// of them aborts the whole list.
		Element startElement=create("21017",processName,document);
		list.add(startElement);
		Element completeElement=create("21018",processName,document);
		list.add(completeElement);
		Element pauseElement=create("21000",processName,document);
		list.add(pauseElement);
		Element terminateElement=create("21002",processName,document);
		list.add(terminateElement);
		Element dataChangedElement=create("21019",processName,document);
		list.add(dataChangedElement);
		Element changedElement=create("21001",processName,document);
		list.add(changedElement);
		Element revertElement=create("21004",processName,document);
		list.add(revertElement);
		Element indoubtElement=create("21025",processName,document);
		list.add(indoubtElement);
		Element servicechangeElement=create("21005",processName,document);
		list.add(servicechangeElement);
		Element paramchangeElement=create("21026",processName,document);
		list.add(paramchangeElement);
		
		return list;
	}

	/**
	 * Creates trigger
	 * @param eventID, the predefined event id
	 * @param processName, the process name on which the trigger is to be defined
	 * @param document, the Document
	 * @return the trigger element
	 * @throws InvalidNCNameException
	 */
	public Element create(String eventID,String processName,Document document)throws InvalidNCNameException
	{
		String eventName=Events.composeEventName(eventID, processName);
		Element triggerElement=document.createElement("trigger");
		// Spaces in both the process name and the event label become underscores. For example,
		// "Order Flow" with label L gives Order_Flow_L_trigger.
		String triggerDN=(processName+"_"+Events.getEventsMap().get(eventID)+"_trigger").replace(' ','_');
		
		triggerElement.setAttribute("displayName",triggerDN);
		// The id is the converted display name and can differ from displayName.
		triggerElement.setAttribute("id",NCNameConverter.ncnameToString(triggerDN));
		
		Element onEventElement=document.createElement("onEvent");
		onEventElement.setAttribute("ref",eventName);
		triggerElement.appendChild(onEventElement);
		
		return triggerElement;
		
	}

}
