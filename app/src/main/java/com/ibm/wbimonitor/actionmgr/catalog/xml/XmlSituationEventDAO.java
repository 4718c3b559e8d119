package com.ibm.wbimonitor.actionmgr.catalog.xml;

import com.ibm.wbimonitor.actionmgr.catalog.service.SituationEventDAO;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAACtrl;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAMatching;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.wbimonitor.actionmgr.util.UUID;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** 
 * 
 * This class is used to store all Situation Event-related data in the 
 * XML file.
 *  
 */
public class XmlSituationEventDAO extends AbstractXmlDAO implements SituationEventDAO
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2007.";
	
	private static Logger logger = Logger.getLogger(AbstractXmlDAO.class.getName(), "com.ibm.wbimonitor.actionmgr.actionmanager");

	//We store this instead of looking for it every time
	private Element seList = null;

	public XmlSituationEventDAO(Document doc) {
		super(doc);
		// The list element is looked up once, and every read and write in this class goes through
		// this cached element.
		seList = this.getXmlList(XmlDAOConsts.SITUATION_EVENT_LIST);
	}
	
	/**
	 * deleteActionToSituationEventBindings - does nothing in the XML catalog.
	 * 
	 * @param etaIDArray - Type: String[] - UUIDs of Situation Events to which a binding is being deleted.
	 * @param vAAID - Type: String - UUID of Action that the binding is involved with
	 * @throws CatalogException if a persistence-layer error is encountered
	 * @ejb.interface-method view-type="local"
	 */
	public void deleteActionToSituationEventBindings (String[] etaIDArray, String vAAID)
		throws CatalogException
	{
		// Bindings are stored as children of their situation event element, so they stay in the
		// document until that situation event itself is deleted.
		return;
	}
	
	/**
	 *  deleteSituationEvents - deletes the situationEvents
	 *	 
	 * @param situationEventArray - Type: String[] - The UUID's of the Situation Events which are being deleted
	 * @throws CatalogException if a persistence-layer error is encountered
	 * @ejb.interface-method view-type="local"
	 */
	public void deleteSituationEvents(String[] situationEventArray, boolean updateRefs)
		throws CatalogException
	{
		// Each id removes at most one element, because findElementWithAttribute returns a single
		// Element. Ids with no match are skipped, and a repeated id removes a second match only if
		// one exists. Removing the element also drops its nested action references. updateRefs is
		// not read, and a null array throws NullPointerException.
		for (int i = 0 ; i < situationEventArray.length ; i++)
		{
			Element srcSE = this.findElementWithAttribute(this.seList, 
			        XmlDAOConsts.SITUATION_EVENT, XmlDAOConsts.ID, situationEventArray[i]);
			if (srcSE != null)
				this.seList.removeChild(srcSE);
		}
	}
	
    /**
     * Gets the SituationEvent specified by the supplied unique identifier
     * 
     * @param eTAMID Type: String - Unique Identifier of the situation event to get
     * @return com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAMatching the 
     * specified situation event
     * @throws CatalogException if a persistence-layer error is encountered
     * @ejb.interface-method view-type="local"
     */
	public VOETAMatching getSituationEvent(String eTAMID)
		throws CatalogException
	{
		Element seTarget = this.findElementWithAttribute(this.seList , 
		        XmlDAOConsts.SITUATION_EVENT, XmlDAOConsts.ID, eTAMID);
		// This returns null when no event has the id, because readSE maps a null element to null.
		return readSE(seTarget);
	}
	
	/**
	 * getSituationEvents - gets a list of all situation event types.
	 * @return Type List<VOETAMatching> the list of all situation events
	 * @throws CatalogException if a persistence-layer error is encountered
	 * @ejb.interface-method view-type="local"
	 */
	public List<VOETAMatching> getSituationEvents()
		throws CatalogException
	{
		List<VOETAMatching> listTargets = new LinkedList<VOETAMatching>();
		
		NodeList nl = this.seList.getElementsByTagName(XmlDAOConsts.SITUATION_EVENT);
		for (int i = 0 ; i < nl.getLength() ; i++)
		{
			Node nTarget = nl.item(i);
			if (nTarget instanceof Element)
				listTargets.add(readSE((Element)nTarget));
			else
				if(logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, this.getClass().getName(),"getSituationEvents()","error");
		}
		return listTargets;
	}

	/**
	 * getETAACtrl - Gets the ETAACtrl bindings of the specified action, as the DB layer does.
	 * @param actionId Type: String - UUID of an Action
	 * @return List of ETAACtrl bindings.
	 * @throws CatalogException if a persistence-layer error is encountered
	 * @ejb.interface-method view-type="local"
	 */
	public List<VOETAACtrl> getETAACtrl(String actionId)
		throws CatalogException
	{
		List<VOETAACtrl> listBindings = new ArrayList<VOETAACtrl>();
		
		// getElementsByTagName searches all descendants, so only bindings whose ACTIONID matches
		// actionId are returned, in document order.
		NodeList nl = this.seList.getElementsByTagName(XmlDAOConsts.ACTION_REF);
		for (int i = 0 ; i < nl.getLength() ; i++)
		{
			Node nActionRef = nl.item(i);
			if (nActionRef instanceof Element
					&& ((Element)nActionRef).getAttribute(XmlDAOConsts.ACTIONID).equals(actionId))
			{
				VOETAACtrl b = new VOETAACtrl();
				b.setId (((Element)nActionRef).getAttribute(XmlDAOConsts.ID));
				b.setActionId (((Element)nActionRef).getAttribute(XmlDAOConsts.ACTIONID));
				b.setEtamId (((Element)nActionRef).getAttribute(XmlDAOConsts.ETAMID));
				b.setBindingName (((Element)nActionRef).getAttribute(XmlDAOConsts.NAME));
				b.setBindingDescription (((Element)nActionRef).getAttribute(XmlDAOConsts.DESC));
				b.setCategory (((Element)nActionRef).getAttribute(XmlDAOConsts.CATEGORY));
				// The stored creation-date attribute is not read back. Each value object gets a
				// newly constructed UTCDate instead.
				b.setBindingCreationDate (new UTCDate());
				
				listBindings.add(b);
			}
		}
		return listBindings;
	}
	
	// Not supported by the XML catalog; logs an error and returns an empty list.
	public List<VOETAACtrl> getAllETAACtrl()
	throws CatalogException
	{
		if(logger.isLoggable(WsLevel.SEVERE))
			logger.logp(WsLevel.SEVERE, this.getClass().getName(),"getAllETAACtrl()","error.0039");
		return new ArrayList<VOETAACtrl>(0);
	}

	
	/**
	 * getSituationEventByExtensionName - Gets the situation event given the event name from the extensionId
	 * @param extensionName - Event Name from the extension of the Situation Event
	 * @throws CatalogException
	 */
	public VOETAMatching getSituationEventByExtensionName (String extensionName)
		throws CatalogException
	{
 		// The match is on the EVENT_NAME attribute, not the id, and null is returned when nothing
 		// matches.
 		Element seTarget = this.findElementWithAttribute(this.seList , 
		        XmlDAOConsts.SITUATION_EVENT, XmlDAOConsts.EVENT_NAME, extensionName);
		return readSE(seTarget);
	}

	/**
	 * setActionToSituationEventBinding - Sets an Action >> Situation Event binding A binding 
	 * associates an Action with a Situation Event Type so that when an instance of the situation
	 * occurs, the action will be invoked.
	 * @param etaaCtrl - Type: VOETAACtrl - The binding to create
	 * @return String - the UUID of the newly created binding, or null if the situation event does not exist
	 * @throws CatalogException if a persistence-layer error is encountered
	 * @ejb.interface-method view-type="local"
	 */
	public String setActionToSituationEventBinding(VOETAACtrl etaaCtrl)	throws CatalogException
	{
		Element sourceSE = this.findElementWithAttribute(
		        this.seList, 
		        XmlDAOConsts.SITUATION_EVENT, 
		        XmlDAOConsts.ID,
		        etaaCtrl.getEtamId ());
		// When the situation event is missing, nothing is written and null is returned rather than
		// an exception being thrown.
		if (sourceSE == null)
			return null;
		
		// The binding always gets a newly generated id, whatever id the caller's object carries.
		String refID = UUID.getUUID();
	
        Element sourceAction = this.getDoc().createElement(XmlDAOConsts.ACTION_REF);
		sourceAction.setAttribute(XmlDAOConsts.ID, refID);
		sourceAction.setAttribute(XmlDAOConsts.ACTIONID, etaaCtrl.getActionId ());
		sourceAction.setAttribute(XmlDAOConsts.ETAMID,etaaCtrl.getEtamId ());
		sourceAction.setAttribute(XmlDAOConsts.NAME,etaaCtrl.getBindingName ());
		sourceAction.setAttribute(XmlDAOConsts.DESC,etaaCtrl.getBindingDescription ());
		sourceAction.setAttribute(XmlDAOConsts.CATEGORY,etaaCtrl.getCategory ());
		// getBindingCreationDate() must not be null here. The element is nested under its
		// situation event, so readSE lists the action id as a child action.
		sourceAction.setAttribute(XmlDAOConsts.CREATION_DATE,etaaCtrl.getBindingCreationDate ().toXsdString());
		sourceSE.appendChild(sourceAction);
		
		return refID;
	}
	
	/**
	 * setSituationEvent - creates a new SituationEvent
	 * @param etam - Type: VOETAMatching - The situation event being created
	 * @return String - the UUID of the newly created situation event
	 * @throws CatalogException if a persistence-layer error is encountered
	 * @ejb.interface-method view-type="local"
	 */
	public String setSituationEvent(VOETAMatching etam)
		throws CatalogException
	{
		// A fresh UUID is generated on every call, and any id already on etam is ignored. The
		// extension name is not checked for duplicates, so two events may share a name and
		// getSituationEventByExtensionName returns only one of them.
		String uuid = UUID.getUUID();
        Element sourceSE = this.getDoc().createElement(XmlDAOConsts.SITUATION_EVENT);
		sourceSE.setAttribute(XmlDAOConsts.ID, uuid);
		sourceSE.setAttribute(XmlDAOConsts.EVENT_NAME, etam.getExtensionName());
		sourceSE.setAttribute(XmlDAOConsts.DESC, etam.getDescription());
		this.seList.appendChild(sourceSE);
		
		return uuid;
	}

	//Helper method - reads a situation event element into a value object
	protected static VOETAMatching readSE(Element se)
		throws CatalogException
	{
		if (se == null)
			return null;
		String def_id = "";
		String def_name = "";
		String def_description = "";
		
		String name = def_name;
		String description = def_description;
		String id = def_id;

		// Absent attributes come back as "" under DOM rules, so these fields are never null.
		id = se.getAttribute(XmlDAOConsts.ID);
		name = se.getAttribute(XmlDAOConsts.EVENT_NAME);
		description = se.getAttribute(XmlDAOConsts.DESC);

		VOETAMatching vo = new VOETAMatching();
		vo.setId(id);
		vo.setExtensionName(name);
		vo.setDescription(description);
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, XmlSituationEventDAO.class.getName(), "readSE(Element se)","Setting SE: " + vo);

		
		// Every ACTION_REF descendant of this event contributes its ACTIONID. A binding repeated
		// for the same action therefore yields a repeated id.
		NodeList nl = se.getElementsByTagName(XmlDAOConsts.ACTION_REF);
		List<String> actionList = new LinkedList<String>();
		
		for (int i = 0 ; i < nl.getLength() ; i++)
		{
			Node nse = nl.item(i);
			if (nse instanceof Element)
				actionList.add(((Element)nse).getAttribute(XmlDAOConsts.ACTIONID));
			else
				if(logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, XmlSituationEventDAO.class.getName(), "readSE(Element se)","error");
		}
		
		vo.setChildActionIds(actionList);
	
		return vo;
	}


	// Returns the bindings matching both the action id and the situation event id.
	public List<VOETAACtrl> getSituationEventBindingsByActionIdAndETAMId(String actionId, String etamId)	throws CatalogException
	{
		List<VOETAACtrl> listBindings = new LinkedList<VOETAACtrl>();
		
		NodeList nl = this.seList.getElementsByTagName(XmlDAOConsts.ACTION_REF);
		for (int i = 0 ; i < nl.getLength() ; i++)
		{
			Node nActionRef = nl.item(i);
			if (nActionRef instanceof Element)
			{
				
				Element actionRef = (Element)nActionRef;
				// getAttribute returns "" for an absent attribute, never null. A null actionId or
				// etamId therefore matches nothing.
				if ((actionRef.getAttribute(XmlDAOConsts.ACTIONID)).equals(actionId) && 
						(actionRef.getAttribute(XmlDAOConsts.ETAMID)).equals(etamId))
				{
					VOETAACtrl b = new VOETAACtrl();
					b.setId (((Element)nActionRef).getAttribute(XmlDAOConsts.ID));
					b.setActionId (((Element)nActionRef).getAttribute(XmlDAOConsts.ACTIONID));
					b.setEtamId (((Element)nActionRef).getAttribute(XmlDAOConsts.ETAMID));
					b.setBindingName (((Element)nActionRef).getAttribute(XmlDAOConsts.NAME));
					b.setBindingDescription (((Element)nActionRef).getAttribute(XmlDAOConsts.DESC));
					b.setCategory (((Element)nActionRef).getAttribute(XmlDAOConsts.CATEGORY));
					// As in getETAACtrl, the stored creation date is replaced by a newly
					// constructed UTCDate.
					b.setBindingCreationDate (new UTCDate());

					listBindings.add(b);
				}
			}
			else
			{
				if(logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, this.getClass().getName(),"getSituationEventBindingsByActionIdAndETAMId(String actionId, String seId)","error");
			}
		}
		return listBindings;
	}
	
	// Not supported by the XML catalog; logs an error and returns null.
	public VOETAACtrl getSituationEventBinding(String etaaCtrlId)
	throws CatalogException
	{
		if(logger.isLoggable(WsLevel.SEVERE))
			logger.logp(WsLevel.SEVERE, this.getClass().getName(),"getSituationEventBinding(String etaaCtrlId)","error.0039");
		// This returns null rather than throwing, so callers cannot tell "unsupported" from "not
		// found".
		return null;
	}

	// Not supported by the XML catalog; logs an error and returns an empty list.
	public List<VOETAACtrl> getSituationEventBindingsByName(String name)
	throws CatalogException
	{
		if(logger.isLoggable(WsLevel.SEVERE))
			logger.logp(WsLevel.SEVERE, this.getClass().getName(),"getSituationEventBindingsByName(String name)","error.0039");
		return new ArrayList<VOETAACtrl>(0);
	}
	

}
