package com.ibm.wbimonitor.migration.modelmerge.mappermodel;

import com.ibm.wbimonitor.xml.model.util.InvalidNCNameException;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Functionality to create predefined triggers
 * i.e. process, activity level triggers
 */
public class PredefinedTriggers {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
/**
 * One helper exists per level. The create methods further down do not use these helpers; they
 * insert triggers directly into an existing context body.
 */
private PredefinedActivityTriggers predefinedActivityTriggers=new PredefinedActivityTriggers();
private PredefinedProcessTriggers predefinedProcessTriggers=new PredefinedProcessTriggers();
private PredefinedBlockTriggers predefinedBlockTriggers=new PredefinedBlockTriggers();

/**
 * Creates process predefined triggers for a given process
 * 
 * @param processName, the process for which the triggers are to be created 
 * @param document, the Document
 * @return List,the list of predeined triggers of process
 * @throws InvalidNCNameException
 */

public List createPredefinedProcessTriggers(String processName,Document document)throws InvalidNCNameException
{
	return this.predefinedProcessTriggers.createProcessTriggers(processName,document);
}

/**
 * Creates activity predefined triggers for a given process 
 * 
 * @param actName, the activity name for which the triggers are to be created
 * @param document, the Document
 * @return List, the list of predeined triggers of activity
 * @throws InvalidNCNameException
 */
public List createPredefinedActivityTriggers(String actName,Document document)throws InvalidNCNameException
{
	return this.predefinedActivityTriggers.createPredefinedActivityTriggers(actName,document);
}

/**
 * Creates block predefined triggers for a given block
 * 
 * @param actName, the block name for which the triggers are to be created
 * @param blockMQName, the block MQ name
 * @param document, the Document
 * @return List, the list of predeined triggers of activity
 * @throws InvalidNCNameException
 */
public List createPredefinedBlockTriggers(String actName,String blockMQName,Document document)throws InvalidNCNameException
{
	return this.predefinedBlockTriggers.createBlockTriggers(actName,blockMQName,document);
}


/**
 * Creates Trigger with a gating condition in the context body.
 * 
 * @param triggerID, the trigger name
 * @param procName, the process name
 * @param gatingCondition, the gating condition to be put on trigger
 * @param eventName, the process Event Name
 * @param conBodyElement, the context body element
 * @param document, the Document
 * @return String, the name of trigger that is created
 * @throws InvalidNCNameException
 */

public String createTriggerWithCondition(String triggerID,String procName,String gatingCondition,String eventName,Element conBodyElement,Document document)throws InvalidNCNameException
{
	// The name is built from procName, the event's display name and triggerID, but the onEvent ref
	// is composed from eventName and triggerID. For example, procName "Order Flow", event display
	// name E and triggerID "Step 1" give Order_Flow_E_Step_1_trigger.
	String eventDN=Events.getEventName(eventName);
	String triggerDispName=(procName+"_"+eventDN+"_"+triggerID+"_trigger").replace(' ','_');
	String triggerName=NCNameConverter.ncnameToString(triggerDispName);

	Element triggerElement=document.createElement("trigger");
	triggerElement.setAttribute("displayName",triggerDispName);
	triggerElement.setAttribute("id",triggerName);
	
	String ref=Events.composeEventName(eventName, triggerID);
	Element onEventElement=document.createElement("onEvent");
	onEventElement.setAttribute("ref",ref);
	triggerElement.appendChild(onEventElement);
	
	Element gatingConElement=document.createElement("gatingCondition");
	String expr=gatingCondition;
	// gatingCondition must not be null. Each #EVENT_NAME# placeholder is replaced by the event
	// reference this trigger listens to.
	if(gatingCondition.indexOf("#EVENT_NAME#")>-1)
	{
		expr=expr.replaceAll("#EVENT_NAME#", ref);
	}
	gatingConElement.setAttribute("expression",expr);
	triggerElement.appendChild(gatingConElement);
	
	
	// Placement order: before the metric <triggerID>_ProcessInstanceID, then before the same id
	// with spaces removed, else before the first existing trigger. The node found must be a direct
	// child of conBodyElement, or insertBefore throws.
	Node node=this.getActivityReferenceNode(triggerID+"_ProcessInstanceID", conBodyElement, document);
	
	if(node !=null)
		conBodyElement.insertBefore(triggerElement,node);
	else
	{
		node=this.getActivityReferenceNode((triggerID.replaceAll(" ","")+"_ProcessInstanceID"), conBodyElement, document);
		if(node !=null)
			conBodyElement.insertBefore(triggerElement,node);
		else
		{
			// getElementsByTagName returns an empty list rather than null. With no direct trigger
			// children, the reference is null and insertBefore then appends at the end.
			NodeList list=conBodyElement.getElementsByTagName("trigger");
			if(list !=null )
				conBodyElement.insertBefore(triggerElement,this.getFirstChildTrigger(list, conBodyElement));
			else
				conBodyElement.appendChild(triggerElement);	
		}			
	}
	// Returns the converted id, not the display name.
	return triggerName;
}

/**
 * Creates Trigger in the context body.
 *
 * @param triggerID, the trigger name
 * @param procName, the process name 
 * @param eventName, the process Event Name
 * @param conBodyElement, the context body element
 * @param document, the Document
 * @return String, the name of trigger that is created
 * @throws InvalidNCNameException
 */

public String createTrigger(String triggerID,String procName,String eventName,Element conBodyElement,Document document) throws InvalidNCNameException
{
	// Same naming, reference and placement as createTriggerWithCondition, but without a gating
	// condition.
	String eventDN=Events.getEventName(eventName);
	String triggerDispName=(procName+"_"+eventDN+"_"+triggerID+"_trigger").replace(' ','_');
	String triggerName=NCNameConverter.ncnameToString(triggerDispName);

	Element triggerElement=document.createElement("trigger");
	triggerElement.setAttribute("displayName",triggerDispName);
	triggerElement.setAttribute("id",triggerName);
	
	String ref=Events.composeEventName(eventName, triggerID);
	Element onEventElement=document.createElement("onEvent");
	onEventElement.setAttribute("ref",ref);
	triggerElement.appendChild(onEventElement);
	
	Node node=this.getActivityReferenceNode(triggerID+"_ProcessInstanceID", conBodyElement, document);
	
	if(node !=null)
		conBodyElement.insertBefore(triggerElement,node);
	else
	{
		node=this.getActivityReferenceNode((triggerID.replaceAll(" ","")+"_ProcessInstanceID"), conBodyElement, document);
		if(node !=null)
			conBodyElement.insertBefore(triggerElement,node);
		else
		{
			NodeList list=conBodyElement.getElementsByTagName("trigger");
			if(list !=null )
			{
				conBodyElement.insertBefore(triggerElement,this.getFirstChildTrigger(list, conBodyElement));
			}
			else
				conBodyElement.appendChild(triggerElement);			
		}
	}
	
return triggerName;
	
}
/**
 * Creates Trigger with a gating condition in an activity monitoring context.
 * @param actID, the activity monitoring context ID
 * @param procName, the process name
 * @param gatingCondition, the gating condition to be put on trigger
 * @param actName, the activity name on which trigger is to be defined
 * @param eventName, the process Event Name
 * @param conBodyElement, the context body element
 * @param document, the Document
 * @return the String, name of trigger that is created
 * @throws InvalidNCNameException
 */

public String createActTriggerWithCondition(String actID,String procName,String gatingCondition,String actName,String eventName,Element conBodyElement,Document document) throws InvalidNCNameException
{
	// The display name and id use actID, but the event ref is composed from actName, so the two
	// can differ.
	String eventDN=Events.getEventName(eventName);
	String triggerDispName=(procName+"_"+eventDN+"_"+actID+"_trigger").replace(' ','_');
	String triggerName=NCNameConverter.ncnameToString(triggerDispName);

	
	Element triggerElement=document.createElement("trigger");
	triggerElement.setAttribute("displayName",triggerDispName);
	triggerElement.setAttribute("id",triggerName);
	
	String ref=Events.composeEventName(eventName, actName);
	
	Element onEventElement=document.createElement("onEvent");
	onEventElement.setAttribute("ref",ref);
	triggerElement.appendChild(onEventElement);
	
	Element gatingConElement=document.createElement("gatingCondition");
	String expr=gatingCondition;
	if(gatingCondition.indexOf("#EVENT_NAME#")>-1)
	{
		expr=expr.replaceAll("#EVENT_NAME#", ref);
	}
	gatingConElement.setAttribute("expression",expr);
	triggerElement.appendChild(gatingConElement);
	
	// actID must match the id of a monitoringContext under conBodyElement. Otherwise actNode is
	// null and the metric lookup below throws a NullPointerException.
	Node actNode=this.getActivityNodeByID(actID, conBodyElement, document);
	// Placement mirrors createTriggerWithCondition, but the search for metrics and triggers
	// happens inside the activity context.
	Node procRefNode=this.getActivityReferenceNode(actID+"_ProcessInstanceID", (Element)actNode, document);
	if(procRefNode!=null)
		actNode.insertBefore(triggerElement,procRefNode);
	else
	{
		procRefNode=this.getActivityReferenceNode((actID.replaceAll(" ","")+"_ProcessInstanceID"), (Element)actNode, document);
		if(procRefNode !=null)
			actNode.insertBefore(triggerElement,procRefNode);
		else
		{
			NodeList list=((Element)actNode).getElementsByTagName("trigger");
			if(list !=null )
				actNode.insertBefore(triggerElement,this.getFirstChildTrigger(list, (Element)actNode));
			else
				actNode.appendChild(triggerElement);			
		}		
	}
	return triggerName;
}


/**
 * Gets the activity monitoring context node for given activity mc id
 * @param mcID, the monitoring context id 
 * @param conBodyElement, the context body Element
 * @param docuement, the Document
 * @return Node
 */
private Node getActivityNode(String mcID,Element conBodyElement,Document docuement)
{
	// Searches all descendants in document order and returns the first monitoringContext whose id
	// matches exactly, or null.
	NodeList list=conBodyElement.getElementsByTagName("monitoringContext");
	
	for(int i=0;i<list.getLength();i++)
	{
		Element element=(Element)list.item(i);
		String acId=element.getAttribute("id");
		
		if(mcID.equals(acId))
		{
			return element;
		}
	}		
return null;
}

/**
 * Gets the metric node with the given id
 * @param procRefID, the reference id 
 * @param conBodyElement, the context body Element
 * @param docuement, the Document
 * @return Node
 */

private Node getActivityReferenceNode(String procRefID,Element conBodyElement,Document docuement)
{
	// Searches all descendants in document order and returns the first metric whose id matches
	// exactly, or null.
	NodeList list=conBodyElement.getElementsByTagName("metric");
	
	for(int i=0;i<list.getLength();i++)
	{
		Element element=(Element)list.item(i);
		String acId=element.getAttribute("id");
		
		if(procRefID.equals(acId))
		{
			return element;
		}
	}		
return null;	
}

/**
 * Gets the first trigger in the list that is a direct child of the given element
 * @param list, the trigger elements
 * @param parent, the parent Element
 * @return Node, or null if none is a direct child
 */
private Node getFirstChildTrigger(NodeList list,Element parent)
{
	for(int i=0;i<list.getLength();i++)
	{
		if(list.item(i).getParentNode()==parent)
			return list.item(i);
	}
	return null;
}

/**
 * Gets activity monitoring context node for given monitoring context id
 * @param mcID, the monitoring context id
 * @param conBodyElement, the context body Element
 * @param docuement, the Document
 * @return Node
 */
private Node getActivityNodeByID(String mcID,Element conBodyElement,Document docuement)
{
	NodeList list=conBodyElement.getElementsByTagName("monitoringContext");
	
	for(int i=0;i<list.getLength();i++)
	{
		Element element=(Element)list.item(i);
		String acId=element.getAttribute("id");
		
		if(mcID.equals(acId))
		{
			return element;
		}
	}		
return null;	
}

/**
 * Creates Trigger in an activity monitoring context.
 
 * @param actID, the activity monitoring context ID
 * @param procName, the process name
 * @param eventName, the process Event Name
 * @param actName, the activity name on which trigger is to be defined
 * @param conBodyElement, the context body element
 * @param document, the Document
 * @return the String, name of trigger that is created
 * @throws InvalidNCNameException
 */
public String createActTrigger(String actID,String procName,String eventName,String actName,Element conBodyElement,Document document) throws InvalidNCNameException
{
	String eventDN=Events.getEventName(eventName);
	String triggerDispName=(procName+"_"+eventDN+"_"+actID+"_trigger").replace(' ','_');
	String triggerName=NCNameConverter.ncnameToString(triggerDispName);

	
	Element triggerElement=document.createElement("trigger");
	triggerElement.setAttribute("displayName",triggerDispName);
	triggerElement.setAttribute("id",triggerName);
	
	String ref=Events.composeEventName(eventName, actName);
	
	Element onEventElement=document.createElement("onEvent");
	onEventElement.setAttribute("ref",ref);
	triggerElement.appendChild(onEventElement);
	
	// actID must name an existing monitoringContext under conBodyElement, as in
	// createActTriggerWithCondition.
	Node actNode=this.getActivityNode(actID, conBodyElement, document);
	Node procRefNode=this.getActivityReferenceNode(actID+"_ProcessInstanceID", (Element)actNode, document);
	if(procRefNode!=null)
		actNode.insertBefore(triggerElement,procRefNode);
	else
	{
		procRefNode=this.getActivityReferenceNode((actID.replaceAll(" ","")+"_ProcessInstanceID"), (Element)actNode, document);
		if(procRefNode !=null)
			actNode.insertBefore(triggerElement,procRefNode);
		else
		{
			NodeList list=((Element)actNode).getElementsByTagName("trigger");
			if(list !=null )
				actNode.insertBefore(triggerElement,this.getFirstChildTrigger(list, (Element)actNode));
			else
				actNode.appendChild(triggerElement);			
		}		
	}
	return triggerName;
}

}
