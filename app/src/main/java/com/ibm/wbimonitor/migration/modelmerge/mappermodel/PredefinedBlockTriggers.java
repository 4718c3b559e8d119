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
 * block
 * </p>
 */
public class PredefinedBlockTriggers {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	private static final Logger logger = Logger.getLogger(ModelMerge.class.getName());

	/**
	 * Creates the block level triggers
	 * @param blockName, the block name 
	 * @param blockMQName, the block MQ name
	 * @param document, the Document
	 * @return List, list of triggers
	 * @throws InvalidNCNameException
	 */
	public List createBlockTriggers(String blockName,String blockMQName,Document document)throws InvalidNCNameException
		{
			// Returns three triggers in this fixed order, all named after blockName.
			if (logger.isLoggable(Level.FINEST)) {
				logger.finest(Messages.getString("PredefinedBlockTriggers.CWMMG6085I") +blockName);
			}
			List list=new ArrayList();
			Element element=create("21015",blockName,document);
			list.add(element);
			Element element1=create("21016",blockName,document);
			list.add(element1);
			Element element2=create("21056",blockName,document);
			list.add(element2);
			return list;
		}

	/**
	 * Creates trigger
	 * @param eventID, the predefined event id
	 * @param blockName, the block name on which the trigger is to be defined
	 * @param document, the Document
	 * @return the trigger element
	 * @throws InvalidNCNameException
	 */
	public Element create(String eventID,String blockName,Document document)throws InvalidNCNameException
	{
		String eventName=Events.composeEventName(eventID, blockName);
		Element triggerElement=document.createElement("trigger");
		// Same naming as the other trigger builders: block "Main Block" with label L gives
		// Main_Block_L_trigger.
		String triggerDN=(blockName+"_"+Events.getEventsMap().get(eventID)+"_trigger").replace(' ','_');
		
		triggerElement.setAttribute("displayName",triggerDN);
		triggerElement.setAttribute("id",NCNameConverter.ncnameToString(triggerDN));
		
		Element onEventElement=document.createElement("onEvent");
		onEventElement.setAttribute("ref",eventName);
		triggerElement.appendChild(onEventElement);
		
		return triggerElement;
		
	}

	/**
	 * Creates trigger on a child that refers to the event of the parent
	 * @param eventID, the predefined event id
	 * @param childName, the name used for the trigger
	 * @param parentName, the name of the parent owning the event
	 * @param document, the Document
	 * @return the trigger element
	 * @throws InvalidNCNameException
	 */
	  public Element createFromParent(String eventID,String childName,String parentName,Document document)throws InvalidNCNameException
	 	{
	 		// The ../ prefix points the reference one context up, to the event composed for
	 		// parentName. The trigger's id and display name use childName instead.
	 		String eventName="../"+Events.composeEventName(eventID, parentName);
	 		Element triggerElement=document.createElement("trigger");
	 		// For example, child "Step A" and parent "Main" give the id Step_A_<label>_trigger and
	 		// the ref ../ followed by the event composed from Main.
	 		String triggerDN=(childName+"_"+Events.getEventsMap().get(eventID)+"_trigger").replace(' ','_');
	 		
	 		triggerElement.setAttribute("displayName",triggerDN);
	 		triggerElement.setAttribute("id",NCNameConverter.ncnameToString(triggerDN));
	 		
	 		Element onEventElement=document.createElement("onEvent");
	 		onEventElement.setAttribute("ref",eventName);
	 		triggerElement.appendChild(onEventElement);
	 		
	 		return triggerElement;
	 	}

}
