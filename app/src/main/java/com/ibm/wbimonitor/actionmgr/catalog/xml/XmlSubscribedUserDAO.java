package com.ibm.wbimonitor.actionmgr.catalog.xml;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.actionmgr.catalog.service.SubscribedUserDAO;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOSubscribedUser;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.wbimonitor.actionmgr.exception.ValueNotFoundException;
import com.ibm.wbimonitor.actionmgr.util.AAMTr;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is used to create subscribed user controls in the XML file.
 * 
 *
 */
public class XmlSubscribedUserDAO extends AbstractXmlDAO implements SubscribedUserDAO
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2007.";
	private static final TraceComponent tc = AAMTr.register(XmlSubscribedUserDAO.class, "com.ibm.wbimonitor.actionmgr.actionmanager");
	
	//We store this instead of looking for it every time
	private Element subscribedUserList = null;

	static
	{
		if (tc.isDebugEnabled())
			AAMTr.debug(tc,"init","Source info: @(#)MONSRVR/ws/code/ActionMgr/src/com/ibm/wbimonitor/actionmgr/catalog/xml/XmlSubscribedUserDAO.java, mon.Action_Manager, MON61.MONSRVR, if20838.02 1.11");
	}

	public XmlSubscribedUserDAO(Document doc) {
		super(doc);
		// The list element is fetched once, and all queries, inserts and deletes act on this
		// cached element.
		this.subscribedUserList = this.getXmlList(XmlDAOConsts.SUBSCRIBED_USER_LIST);
	}
	
	
	/**
	 * Utility method used to get the subscribeduser attributes out of a node.
	 * 
	 * @param subscribedUser the subscribed user element
	 * @return the subscribed user value object
	 */
	protected static VOSubscribedUser readSubscribedUser(Element subscribedUser)
	{
		AAMTr.entry(tc, "readSubscribedUser(subscribedUser)", new Object[]{subscribedUser});
		//Setup default values.
		String def_userid = "";
		String def_etaactrlid = "";
		int def_one = 0;
		int def_two = 0;
		int def_three = 0;
		int def_four = 0;
		boolean dashboard;
		boolean email;
		boolean cell;
		boolean pager;

		//Default case will be these values.
		String userid = def_userid;
		String etaactrlid = def_etaactrlid;

		// Missing USERID or BINDINGID attributes become "", never null.
		userid = subscribedUser.getAttribute(XmlDAOConsts.USERID);
		etaactrlid = subscribedUser.getAttribute(XmlDAOConsts.BINDINGID);
		// Boolean.valueOf is true only for "true" in any letter case. A missing attribute reads as
		// "" and so becomes false.
		dashboard = Boolean.valueOf(subscribedUser.getAttribute(XmlDAOConsts.DASHBOARD)).booleanValue();
		email = Boolean.valueOf(subscribedUser.getAttribute(XmlDAOConsts.EMAIL)).booleanValue();
		cell = Boolean.valueOf(subscribedUser.getAttribute(XmlDAOConsts.CELL)).booleanValue();
		pager = Boolean.valueOf(subscribedUser.getAttribute(XmlDAOConsts.PAGER)).booleanValue();
		
		AAMTr.debug(tc, "readSubscribedUser(subscribedUser)", "Setting Subscribed user with userid=" + userid + " bindingid=" + etaactrlid + " dashboard=" + dashboard + " email=" + email + " cell=" + cell +" pager="+ pager);
		VOSubscribedUser ts = new VOSubscribedUser(userid,etaactrlid,dashboard,email,cell,pager);
		AAMTr.exit(tc, "readSubscribedUser(subscribedUser)", ts);
		return ts;
	}
	
   
    /**
     * Gets complete list of subscribedUsers in the system
     * 
     * @return a list containing these objects - Type: List - List<VOSubscribedUser>
     * @throws CatalogException if a persistence-layer error is encountered
     * @ejb.interface-method view-type="local"
     */
	public List getSubscribedUsers() throws CatalogException 
	{
	    AAMTr.entry(tc,"getSubscribedUsers()");
		List<VOSubscribedUser> listVOSubscribedUsers =  new LinkedList<VOSubscribedUser>();
		
		// getElementsByTagName matches descendants at any depth under the list, not only its
		// direct children.
		NodeList nl = this.subscribedUserList.getElementsByTagName(XmlDAOConsts.SUBSCRIBED_USER);
		for (int i = 0 ; i < nl.getLength() ; i++)
		{
			Node nRoleRef = nl.item(i);
			if (nRoleRef instanceof Element)
				listVOSubscribedUsers.add(readSubscribedUser((Element)nRoleRef));
			else
				AAMTr.severe(tc,"error.0019");
		}
		return listVOSubscribedUsers;
	}
	
	/**
	 * Gets list of subscribed user that are subscribed with the supplied userid
	 * 
	 * @param userid Type: String - userid
	 * 
	 * @return List of VOSubscribedUser
	 * @throws CatalogException if a persistence-layer error is encountered
	 * @ejb.interface-method view-type="local"
	 */
	public List<VOSubscribedUser> getSubscribedUsersByUserId (String userid) throws CatalogException 
	{
	    AAMTr.entry(tc,"getSubscribedUsersByUserId(userId)",new Object[]{userid});
		// Every subscription element whose USERID equals userid is read, across all controls.
		List<Element> elements = this.findAllElementsWithAttribute(this.subscribedUserList,XmlDAOConsts.SUBSCRIBED_USER,XmlDAOConsts.USERID, userid);
		List<VOSubscribedUser> result = new ArrayList<VOSubscribedUser>();
		for (Element element : elements)
			result.add(XmlSubscribedUserDAO.readSubscribedUser(element));
		AAMTr.exit(tc,"getSubscribedUsersByUserId(userId)",result);
		return result;
		
	}

	/**
	 * Gets list of subscribed user that are subscribed with the selected Control
	 * 
	 * @param eTAACtrlID Type: String - ETAACtrlId of the control
	 * 
	 * @return  list containing these objects - Type: List - List<VOSubscribedUser>
	 * @throws CatalogException if a persistence-layer error is encountered
	 * @ejb.interface-method view-type="local"
	 */
	public List<VOSubscribedUser> getSubscribedUsersByEtaaCtrlId (String eTAACtrlID) throws CatalogException 
	{
	    AAMTr.entry(tc,"getSubscribedUsersByEtaaCtrlId(etaaCtrlId)",new Object[]{eTAACtrlID});
		List<Element> elements = this.findAllElementsWithAttribute(this.subscribedUserList,XmlDAOConsts.SUBSCRIBED_USER,XmlDAOConsts.BINDINGID,  eTAACtrlID);
		List<VOSubscribedUser> result = new ArrayList<VOSubscribedUser>();
		for (Element element : elements)
			result.add(XmlSubscribedUserDAO.readSubscribedUser(element));
		AAMTr.exit(tc,"getSubscribedUsersByEtaaCtrlId(etaaCtrlId)",result);
		return result;
	}

	/**
	 * Gets the single subscribed user with the given userid on the given control
	 * 
	 * @param etaaCtrlId - Type: String - ETAACtrlId in question
	 * @param userid - Type: String - userid of interest
	 * @return the matching subscribed user - Type: VOSubscribedUser
	 * @throws ValueNotFoundException if no subscribed user matches
	 * @ejb.interface-method view-type="local"
	 */
	public VOSubscribedUser getSubscribedUser (String etaaCtrlId, String userid) throws CatalogException 
	{
	    AAMTr.entry(tc,"getSubscribedUser(String etaaCtrlId, String userName)",new Object[]{etaaCtrlId,userid});
		// The loop does not stop at the first match, so when several subscriptions on the control
		// share the userid, the last one in list order is returned. With no match,
		// ValueNotFoundException is thrown and no exit trace is written.
		List<VOSubscribedUser> vosSubUsers = this.getSubscribedUsersByEtaaCtrlId(etaaCtrlId);
		VOSubscribedUser resultVo = null;
		for (VOSubscribedUser user : vosSubUsers)
		{
			if (user.getUserID().equals(userid))
				resultVo = user;
		}
		if (resultVo == null)
			throw new ValueNotFoundException();

		AAMTr.exit(tc,"getSubscribedUser(String etaaCtrlId, String userName)",resultVo);
		return resultVo;
	}

	/**
	 * setSubscribedUser - Creates a new subscribedUser
     * @param subscribedUser Type: VOSubscribedUser - The subscribeduser to create
     * @ejb.interface-method view-type="local"
	 */
	public void setSubscribedUser(VOSubscribedUser subscribedUser)
		throws CatalogException
	{
	    // There is no duplicate check. Subscribing the same user to the same control twice appends
	    // two elements, and both are returned by the list queries.
	    AAMTr.entry(tc,"setSubscribedUser(user)",new Object[]{subscribedUser});
		Element newSub = this.getDoc().createElement(XmlDAOConsts.SUBSCRIBED_USER);
		newSub.setAttribute(XmlDAOConsts.USERID,subscribedUser.getUserID());
		newSub.setAttribute(XmlDAOConsts.BINDINGID,subscribedUser.getEtaaCtrlID());
		// The flags are written as "true" or "false", which readSubscribedUser parses back with
		// Boolean.valueOf.
		newSub.setAttribute(XmlDAOConsts.DASHBOARD,Boolean.toString(subscribedUser.getDashboard()));
		newSub.setAttribute(XmlDAOConsts.EMAIL,Boolean.toString(subscribedUser.getEmail()));
		newSub.setAttribute(XmlDAOConsts.CELL,Boolean.toString(subscribedUser.getCell()));
		newSub.setAttribute(XmlDAOConsts.PAGER,Boolean.toString(subscribedUser.getPager()));
		
		this.subscribedUserList.appendChild(newSub);
		AAMTr.exit(tc,"setSubscribedUser(user)");
	}
	
	/**
	 * Deletes a list of subscribed users by userid
	 * 
	 * @param userIDArr Type: String[] - userids of subscribed users to delete
	 * @throws CatalogException if a persistence-layer error is encountered
	 * @ejb.interface-method view-type="local"
	 */
	public void deleteSubscribedUsersByUserId(String[] userIDArr)
	throws CatalogException
	{
	    AAMTr.entry(tc,"deleteSubscribedUsersByUserId(String[])");
		// Every subscription whose USERID matches an entry is removed, across all controls.
		// Ids with no match are skipped.
		for (int i = 0 ; i < userIDArr.length ; i++)
		{
			for (Object subUser : this.findAllElementsWithAttribute(this.subscribedUserList 
			        , XmlDAOConsts.SUBSCRIBED_USER,XmlDAOConsts.USERID, 
			        userIDArr[i]))
				this.subscribedUserList.removeChild((Element)subUser);
		}
		AAMTr.exit(tc,"deleteSubscribedUsersByUserId(String[])");
		return;
	}

	/**
	 * Deletes a list of subscribed users selected by their ETAACtrlIDId the user subscribed to.
	 * 
	 * @param eTAACtrlIDArr Type: String[] - ETAACtrlIds that the user is subscribed to.
	 * @throws CatalogException if a persistence-layer error is encountered
	 * @ejb.interface-method view-type="local"
	 */
	public void deleteSubscribedUsersByEtaaCtrlId(String[] eTAACtrlIDArr)
	throws CatalogException
	{
	    AAMTr.entry(tc,"deleteSubscribedUsersByEtaaCtrlId(String[])");
		// Every subscription to each listed control is removed, for all users.
		for (int i = 0 ; i < eTAACtrlIDArr.length ; i++)
		{
			for (Object subUser : this.findAllElementsWithAttribute(this.subscribedUserList ,
			        XmlDAOConsts.SUBSCRIBED_USER, XmlDAOConsts.BINDINGID, 
			        eTAACtrlIDArr[i]))
				this.subscribedUserList.removeChild((Element)subUser);
		}
		AAMTr.exit(tc,"deleteSubscribedUsersByEtaaCtrlId(String[])");
		return;
	}
}
