package com.ibm.wbimonitor.dashboard.client.orgunit;

import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.portlet.PortletLink;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.PeerBasedController;
import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.DropDownList;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.GridLayout;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.event.ExpandCollapseEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.InitialRenderEvent;
import com.alphablox.blox.uimodel.core.tree.Tree;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.alphablox.render.Theme;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.MemberUtility;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.MemberUtilityFactory;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.SimpleMember;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletResponse;

/**
 * This class defines the OrgUnitViewBean. 
 * This is a backing class for the Organization Unit portlet.
 * @see     MemberUtility
 * @see     MemberUtilityFactory
 * @see     SimpleMember
 */
public class OrgUnitViewBean implements IEventHandler {
	/**
	 * The logger is bound to the portlet's message bundle, so keys such as "exception.occurred"
	 * are looked up in that bundle when logged.
	 */
	private static Logger logger = Logger.getLogger(OrgUnitViewBean.class.getName(),
			"com.ibm.wbimonitor.dashboard.client.i18n.orgunit_message");

	/**
	 * This is the constant which represents the required license information for clients.
	 */
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * This represents the map of all the Blox used by the bean.
	 */
	private Map bloxMap = new HashMap();
	/**
	 * This represents the Tree definition for the tree created.
	 */
	private Tree userTree = new Tree();
	
	/**
	 * This represents the internal <code>BloxModel</code> for the bean.
	 */
	private BloxModel internalGridBloxModel = null;
	
	/**
	 * This represents the employee icon's URI.
	 */
	private String employeeURI = null;
	/**
	 * This represents the organization unit icon's URI.
	 */
	private String organizationUnitURI = null;
	/**
	 * This represents the organization icon's URI.
	 */
	private String organizationURI = null;
	/**
	 * This represents the expand icon's URI.
	 */
	private String expandURI = null;
	
	/**
	 * This is the variable which contains the name of the logged in user.
	 */
	private String loggedInUser = null;
	
	/**
	 * This is the variable which contains the source string for the employee icon.
	 */
	private String employeeImageUri = null;
	/**
	 * This is the variable which contains the source string for the organizational unit icon.
	 */
	private String orgUnitImageUri = null;
	/**
	 * This is the variable which contains the source string for the organization icon.
	 */
	private String orgImageUri = null;
	/**
	 * This is the variable which contains the name of the vault slot to which this portlet is attached.
	 */
	private String slotName = null;
	
	/**
	 * This is the variable which contains the name preference set to determine the display name in the tree.
	 */
	private String namePref = null;
	
	/**
	 * This represents the unique code associated with this portlet for use in GUI ids which must be unique.
	 */
	private String portletCode = null;
	/**
	 * This represents the variable which contains the user preference for sorting in the tree.
	 */
	private String sortBy = null; 
	
	/**
	 * This is the variable which records whether the user has set to display the help text on the portlet.
	 */
	private Boolean displayText = Boolean.TRUE;
	
	
	/**
	 * This is the variable which records if the tree must be rebuilt.
	 */
	private boolean reload = true;
	
	/**
	 * This is the variable which records if a C2A error should be displayed.
	 */
	private boolean displayC2AError = false;
	
	/**
	 * This is the variable which holds the portlet link from the page.
	 */
	private PortletLink treePortletLink = null;
	
	/**
	 * This is the variable which lists if the window is currently maximized. 
	 */
	private boolean maxWindow = false;
	
	/**
	 * This represents the array which contains the keys for localized message constants on the client.
	 */
	private String[] messageKeys = {"specify.last.name", "specify.organization", "max.results.exceeded"};
	
	/**
	 * This represents the map which contains the localized message constants on the client.
	 */
	private HashMap messageMap = null;
	
	/**
	 * This is the array which represents keys for all the localized portlet strings which are localized on the client.
	 */
	private String[] resourceKeys = {"search.for", "employee", "organization", "search.last.name", "search.first.name", 
			"search.organization", "search.req.organization", "search.button", "name", "email", "sort.indicator"};
	
	/**
	 * This is the map which represents all the localized portlet strings which are localized on the client.
	 */
	private HashMap resourceMap = null;

	/**
	 * The constructor for the class.
	 * This constructor uses a map for the parameters to be passed in.
	 * @param prefs Parameters from the vault.
	 */
	public OrgUnitViewBean(HashMap prefs)
	{
		// A missing key leaves the matching field null. getEmployeeDisplayName and
		// addEmployeesToTree call equals on the name and sort preferences, so those two need
		// values before the tree is built.
		setSlotName((String) prefs.get("VaultSlot"));
		//Set the fully qualified name pref.
		setNamePref((String) prefs.get("NamePref"));
		//Set the sort pref.		
		setSortBy((String) prefs.get("SortPref"));
		//Set the display text preference.
		setDisplayText(Boolean.valueOf((String) prefs.get("OrgUnitDisplayInfoText")));
	}

	/**
	 * This method changes the user settings for the portlet.
	 * @param settings The settings HashMap that might have changed from the portlet edit mode.
	 */
	public void setSettings(HashMap settings) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "setSettings(HashMap settings = " + settings + ")", "Method Started");
		}
	    
		// Applies the same preferences as the constructor and follows the same rules for missing
		// values.
		String tempString = (String) settings.get("NamePref");
		setSlotName((String) settings.get("VaultSlot"));
		//Set the fully qualified name pref.
		setNamePref(tempString);
		//Set the sort pref.		
		setSortBy((String) settings.get("SortPref"));
		//Set the display text preference.
		setDisplayText(Boolean.valueOf((String) settings.get("OrgUnitDisplayInfoText")));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "setSettings(HashMap settings = " + settings + ")", "Method Ended");
		}
		
	}


	/**
	 * This method adds the members to the tree's branch already existing.
	 * @param childMembers An array of all the members of a branch to be added.
	 * @param parent The <code>TreeNode</code> object for the root of the new branch.
	 * @throws DashboardException
	 */
	public void addBranch(TreeNode parent, ArrayList childMembers) throws DashboardException
    {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "addBranch(TreeNode parent = " + parent + ", ArrayList membersToAdd = " + childMembers + ")", "Method Started");
		}

    	try
    	{
    		// An empty child list means the member has nothing beneath it. The node is rebuilt
    		// with the leaf flag set, so the tree stops offering to expand it.
    		if (childMembers.isEmpty())
    		{
    			/*
    			 * A node with no children is swapped out with a new node
    			 * marked as a leaf, copying the attributes of the old node
    			 * and keeping its position under the same parent.
    			 */
    			TreeNode newNode = new TreeNode(parent.getName(), parent.getTitle(), true);
        		newNode.setNodeImageURL(parent.getNodeImageURL());
        		newNode.setThemeBasedImage(false);
        		newNode.setClientLink(parent.getClientLink());
        		newNode.setUserObject(parent.getUserObject());
        		// The parent's position is read before the node is deleted, because afterwards it
        		// no longer belongs to grandParent. Inserting at that index keeps the replacement
        		// leaf in the same place among its siblings.
        		TreeNode grandParent = parent.getParentNode();
        		int position = grandParent.getNodePosition(parent);
        		if (logger.isLoggable(WsLevel.FINEST)) {
        			logger.logp(WsLevel.FINEST, this.getClass().getName(), "addBranch()", "int nodePosition = " + position);
        		}
        		parent.delete();
        		grandParent.insertNode(position, newNode);
    		}
    		else
    		{
	    		// The call order fixes the display order under the parent: organizations first,
	    		// then organizational units, then employees. Only the employees are sorted. The
	    		// other two keep the order of the member list.
	    		addOrganizationsToTree(parent, childMembers);
	    		
	    		addOrganizationalUnitsToTree(parent, childMembers);
	    		
	    		addEmployeesToTree(parent, childMembers);    			
    		}
    		      		
    		/*
    		 * Once the nodes are inserted into the tree, the UI model must be updated for the
    		 * display to change.
    		 */
    		userTree.changed();
    	}
    	catch (Throwable t)
    	{
    		// Log tracing info for debugging.
    		if (logger.isLoggable(WsLevel.SEVERE)) {
    			logger.logp(WsLevel.SEVERE, this.getClass().getName(),  "addBranch(TreeNode parent = " + parent + ", ArrayList membersToAdd = " + childMembers + ")", "exception.occurred", t);
    		}
    		
    		// A DashboardException thrown by a helper passes through unchanged, so its more
    		// specific message key survives. Any other throwable is wrapped under this method's
    		// key. The other methods repeat this pattern with their own keys.
    		if (t instanceof DashboardException) {
    			throw (DashboardException) t;
    		}
    		else {
    			throw new DashboardException("orgunit.exception.add.branch", t);
    		}

    	}
    	
    	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "addBranch(TreeNode parent = " + parent + ", ArrayList membersToAdd = " + childMembers + ")", "Method Ended");
		}
    } //addBranch.
    
    
    /**
     * This method will add a group of Employees to the tree.
     * @param membersToAdd A collection of all the children of an <code>OrganizationalUnit</code>.
     * @param parent The <code>TreeNode</code> object for the root of the new branch.
     * @throws DashboardException
     */
    private void addEmployeesToTree(TreeNode parent, ArrayList membersToAdd) throws DashboardException {
    	
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "addEmployeesToTree(TreeNode parent = " + parent + ", ArrayList membersToAdd = " + membersToAdd + ")", "Method Started");
		}

    	try {
    		SimpleMember member;
    		ArrayList subList = new ArrayList();
    		
    		/*
    		 * Collect the employees, setting the display name
    		 * used for sorting from the sort preference.
    		 */
    		for (int index = 0; index < membersToAdd.size(); index++)
    		{
    			// Only members whose type is "EmpType" are kept. Organizations and units in the
    			// same list are skipped here, because the other add methods handle them.
    			member = (SimpleMember)membersToAdd.get(index);
    			
    			if (member.getType().equals("EmpType"))
    			{
    				// The sort preference writes into the member object itself, and that object
    				// becomes the node's user object. If the preference is neither "SortLast" nor
    				// "SortFirst", the member keeps its existing display name. A null preference
    				// throws here.
    				if (getSortBy().equals("SortLast"))
    				{
    					member.setDisplayName(member.getLastName());
    				}
    				else if (getSortBy().equals("SortFirst"))
    				{
    					member.setDisplayName(member.getFirstName());
    				}
    				
                    subList.add(member);			
        			
    			}
    		    
    		}
    		
    		Collections.sort(subList);
    		
    		//Iterate through the sorted list
    		for (int index = 0; index < subList.size(); index++)    		
    		{
    			member = (SimpleMember)subList.get(index);
    			
				// The node title comes from the name preference, not from the display name set for
				// sorting. Node IDs are the portlet code plus the member ID, so findNodeByName
				// must be given the bare member ID.
				TreeNode node = new TreeNode(getPortletCode() + member.getID(),
						getEmployeeDisplayName(member.getFirstName(), member.getLastName()), false);
				node.setNodeImageURL(getEmployeeImageUri());
				node.setThemeBasedImage(false);
    			// One shared link object serves every node. Its parameters are overwritten for
    			// each member, and they carry over between calls. That is why the client link
    			// string is read right after the parameters are set, before the next member
    			// changes them.
    			PortletLink portletLink = this.getTreePortletLink();
    			portletLink.setParameterValue("OrgUnitIdParam", member.getID());
    			portletLink.setParameterValue("OrgUnitUidParam", member.getUID());
    			portletLink.setParameterValue("OrgUnitTypeParam", "Employee");

    			/*
				 * Once the portlet link has been configured, the client link
				 * may be inserted into the node.
				 */

    			ClientLink clientLink = portletLink.getClientLink();
    			node.setClientLink(clientLink);
    			node.setClientLink(portletLink.getClientLink());
    			node.setUserObject(member);
    			parent.addNode(node);
    			
    		}
    		    		
    	}
    	catch (Throwable t) {
    		
    					
    		// Log tracing info for debugging.
    		if (logger.isLoggable(WsLevel.SEVERE)) {
    			logger.logp(WsLevel.SEVERE, this.getClass().getName(),  "addEmployeesToTree(TreeNode parent = " + parent + ", ArrayList membersToAdd = " + membersToAdd + ")", "exception.occurred", t);
    		}
    		
    		if (t instanceof DashboardException) {
				throw (DashboardException) t;
    		}
    		else {
    			throw new DashboardException("orgunit.exception.add.employees", t);
    		}			
		}
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "addEmployeesToTree(TreeNode parent = " + parent + ", ArrayList membersToAdd = " + membersToAdd + ")", "Method Ended");
		}

    	
    }
    
    /**
     * This method adds the organizations members to the tree.
     * @param membersToAdd A collection of all the children organizations of an <code>OrganizationalUnit</code>.
     * @param parent The <code>TreeNode</code> object for the root of the new branch.
     * @throws DashboardException
     */
    private void addOrganizationsToTree(TreeNode parent, ArrayList membersToAdd) throws DashboardException {

    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "addOrganizationsToTree(TreeNode parent = " + parent + ", ArrayList membersToAdd = " + membersToAdd + ")", "Method Started");
		}
    	
    	try {
    		SimpleMember member;
    		
    		//Add the organizations.
    		for (int index = 0; index < membersToAdd.size(); index++)
    		{
    			member = (SimpleMember)membersToAdd.get(index);
    			if (member.getType().equals("OrgType"))
    			{
    				
    				TreeNode node = new TreeNode(getPortletCode() + member.getID(), member.getDisplayName(), false);
    				node.setNodeImageURL(getOrgImageUri());
    				node.setThemeBasedImage(false);
        			PortletLink portletLink = this.getTreePortletLink();
        			portletLink.setParameterValue("OrgUnitIdParam", member.getID());
        			portletLink.setParameterValue("OrgUnitTypeParam", "Organization");

        			/*
    				 * Once the portlet link has been configured, the client link
    				 * may be inserted into the node.
    				 */

        			ClientLink clientLink = portletLink.getClientLink();
        			node.setClientLink(clientLink);
        			node.setUserObject(member);
        			parent.addNode(node);
    				
    			}
    		    		            
    		}
    		
    	}
    	catch (Throwable t) {
    		// Log tracing info for debugging.
    		if (logger.isLoggable(WsLevel.SEVERE)) {
    			logger.logp(WsLevel.SEVERE, this.getClass().getName(),  "addOrganizationsToTree(TreeNode parent = " + parent + ", ArrayList membersToAdd = " + membersToAdd + ")", "exception.occurred", t);
    		}
    		
    		if (t instanceof DashboardException) {
    			throw (DashboardException) t;    		
    		}
    		else {
    		throw new DashboardException("orgunit.exception.add.organizations", t);
    		}
    		    		
    	}
    	
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "addOrganizationsToTree(TreeNode parent = " + parent + ", ArrayList membersToAdd = " + membersToAdd + ")", "Method Ended");
		}

    } // addOrganizationsToTree.
    
    /**
     * This method adds the organizational unit members to the tree.
     * @param membersToAdd A collection of all the children organization units of an
     * <code>OrganizationalUnit</code>.
     * @param parent The <code>TreeNode</code> object for the root of the new branch.
     * @throws DashboardException
     */
    private void addOrganizationalUnitsToTree(TreeNode parent, 
    		ArrayList membersToAdd) throws DashboardException {

    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "addOrganizationalUnitsToTree(TreeNode parent = " + parent + ", ArrayList membersToAdd = " + membersToAdd + ")", "Method Started");
		}

    	try {
    			
    		SimpleMember member;  		  		
    		
    		/*
    		 * Iterate through the list of organization units.
    		 */
    		for (int index = 0; index < membersToAdd.size(); index++)
    		{
    			member = (SimpleMember)membersToAdd.get(index);
    			if (member.getType().equals("OrgUnitType"))
    			{
    				
    				TreeNode node = new TreeNode(getPortletCode() + member.getID(), member.getDisplayName(), false);
    				node.setNodeImageURL(getOrgUnitImageUri());
    				node.setThemeBasedImage(false);
        			PortletLink portletLink = this.getTreePortletLink();
        			portletLink.setParameterValue("OrgUnitIdParam", member.getID());
        			portletLink.setParameterValue("OrgUnitTypeParam", "Organizational Unit");

        			/*
    				 * Once the portlet link has been configured, the client link
    				 * may be inserted into the node.
    				 */

        			ClientLink clientLink = portletLink.getClientLink();
        			node.setClientLink(clientLink);
        			node.setUserObject(member);
        			parent.addNode(node);

    			}
    		    		            
    		}
    		
    	}
    	catch (Throwable t) {
    		// Log tracing info for debugging.
    		if (logger.isLoggable(WsLevel.SEVERE)) {
    			logger.logp(WsLevel.SEVERE, this.getClass().getName(),  "addOrganizationalUnitsToTree(TreeNode parent = " + parent + ", ArrayList membersToAdd = " + membersToAdd + ")", "exception.occurred", t);
    		}
    		
    		if (t instanceof DashboardException) {
    			throw (DashboardException) t;
    		}
    		else {
				throw new DashboardException("orgunit.exception.add.orgunits", t);
    		}
    		
    	}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "addOrganizationalUnitsToTree(TreeNode parent = " + parent + ", ArrayList membersToAdd = " + membersToAdd + ")", "Method Ended");
		}

    } //addOrganizationalUnitsToTree

    /**
     * This method allows the tree to expand a node programmatically.
     * @param nodeID The ID of the node to be expanded.
     * @throws DashboardException
     */
    public void expandInTree(String nodeID) throws DashboardException {

    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "expandInTree(String nodeID = " + nodeID + ")", "Method Started");
		}
    	
    	try {
            	   
            MemberUtility util = MemberUtilityFactory.createMemberUtility();
               	    
            ArrayList nodeNames = new ArrayList();
            nodeNames.add(nodeID);
            TreeNode node = null;
            String nodeNameString = nodeID;
            node = this.findNodeByName(nodeID);
            String parentID = null;

            // Walks up the member hierarchy one parent at a time until an ancestor is found in the
            // tree. Every ID visited is recorded in nodeNames. If the requested node is already
            // loaded, the loop never runs and nodeNames holds only nodeID.
            while (node == null) {

                	parentID = util.getParentID(nodeNameString);
                	
                	// If the walk runs out of parents before reaching a loaded node, the method
                	// returns without changing the tree or the selection.
                	if (parentID == null) {
                		// No ancestor of the member is loaded in the tree.
                		if (logger.isLoggable(WsLevel.FINER)){
                			logger.logp(WsLevel.FINER, this.getClass().getName(),  "expandInTree(String nodeID = " + nodeID + ")", "Method Ended");
                		}
                		return;
                	}
                	//Walk up the ancestors until the closest one
                	//already in the tree is found, and load from there.
                    node = this.findNodeByName(parentID);
                    nodeNames.add(parentID);
                    nodeNameString = parentID;
                    if (logger.isLoggable(WsLevel.FINEST)){
                    	logger.logp(WsLevel.FINEST, this.getClass().getName(),  "expandInTree(String nodeID = " + nodeID + ")", "String nodeNameString = " + nodeNameString + ", String parentID = " + parentID);
                    }
            }

            // Loads the missing levels from the top down. The last entry in nodeNames is the
            // nearest ancestor already in the tree, and index 0 is the requested member. For
            // example, to reach employee E under unit U under organization O, with only O loaded,
            // nodeNames is [E, U, O]. Step i=2 adds O's children, which creates U. Step i=1 adds
            // U's children, which creates E. Each step depends on the step before it, so the order
            // cannot be reversed.
            for (int i = nodeNames.size() - 1; i > 0; i--) {
            	
                node = findNodeByName((String)nodeNames.get(i));
                // The user object is always the SimpleMember stored when the node was added, so
                // the cast holds for nodes created by this class.
                ArrayList children = util.getChildMembers((SimpleMember)node.getUserObject());
                this.addBranch(node, children);
                // Notify the model of the changes so the tree can fixup the display.
                node.changed();
                userTree.changed();

            }
            
            // The requested member is only revealed and selected here. Its own children are not
            // loaded, so it is expanded no further than its parent path.
            TreeNode uidNode = findNodeByName((String)nodeNames.get(0));
            uidNode.expandPathToNode();
            uidNode.setSelected(true);
            // Notify the model of the changes so the tree can fixup the display.
            uidNode.changed();
            userTree.changed();
        } 
        catch (Throwable t) {

    		// Log tracing info for debugging.
    		if (logger.isLoggable(WsLevel.SEVERE)) {
    			logger.logp(WsLevel.SEVERE, this.getClass().getName(),  "expandInTree(String nodeID = " + nodeID + ")", "exception.occurred", t);
    		}
        	
        	t.printStackTrace();
    		if (t instanceof DashboardException) {
    			throw (DashboardException) t;
    		}
    		
    		else {
	    		throw new DashboardException("orgunit.exception.expand.member", t);
    		}       	
        }

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "expandInTree(String nodeID = " + nodeID + ")", "Method Ended");
		}

    } //expandInTree.
   
    private TreeNode findNodeByName(String name) {
    	
    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "findNodeByName(String nodeName = " + name + ")", "Method Started");
		}

    	
        // Nodes are registered under the portlet code plus the member name or ID. The same prefix
        // is added here, so callers pass the plain ID. The result is null when no such node has
        // been loaded yet.
        TreeNode node =
            (TreeNode)userTree.searchForComponent(this.getPortletCode() + name);

        if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),	  "findNodeByName(String nodeName = " + name + ")", "Method Ended" + " - return value = " + node);
		}
        
        return node;
    } //findNodeByName

    /**
     * This method examines the user's credentials to make sure they are ok.
     * If an exception is thrown, then an authentication error has occurred.
     * @throws DashboardException
     */
    public void checkWMMCredentials() throws DashboardException
    {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "checkWMMCredentials()", "Method Started");
		}
    	
    	try
    	{
    		MemberUtility util = MemberUtilityFactory.createMemberUtility();

    		// Any failure here counts as a credentials error. Errors that are not
    		// DashboardExceptions are wrapped under the credentials message key.
    		util.testWMMCredentials();
    	}
    	catch (Throwable t) {

    		// Log tracing info for debugging.
    		if (logger.isLoggable(WsLevel.SEVERE)) {
    			logger.logp(WsLevel.SEVERE, this.getClass().getName(),  "checkWMMCredentials()", "exception.occurred", t);
    		}
    		
    		if (t instanceof DashboardException) {
    			throw (DashboardException) t;
    		}
    		else {
    			throw new DashboardException("orgunit.exception.wmm.credentials", t);
    		}
    		
    	}
    	
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "checkWMMCredentials()", "Method Ended");
		}
    	
    }
    /**
     * This method initializes the tree if a reload is pending.
     * @param response The interface providing for a response from this portlet.
     * @param container The container for the new tree.
     * @param portletLink The link to be used as the model for all embedded links.
     */
    public void initTree(ContainerBlox container, PortletResponse response, PortletLink portletLink) throws DashboardException 
    {
    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "initTree(ContainerBlox container = " + container + ", PortletResponse response = " + response + ", PortletLink portletLink = " + portletLink + ")", "Method Started");
    	}

    	try {
    		// The tree is rebuilt only while a reload is pending. Otherwise the existing tree,
    		// with the branches already expanded, is kept as is.
    		if (!isReload())
    		{
    			if (logger.isLoggable(WsLevel.FINER)){
    				logger.logp(WsLevel.FINER, this.getClass().getName(),  "initTree(ContainerBlox container = " + container + ", PortletResponse response = " + response + ", PortletLink portletLink = " + portletLink + ")", "Method Ended");
    			}
    			return;
    		}

    		//The portlet link sent in represents a new model for 
    		//creating hyperlinks stored into this object.
    		this.setTreePortletLink(portletLink);
    		
    		//Get a local reference to the main model.
    		BloxModel model = container.getBloxModel();
    		//Clean up the previous tree
    		userTree.clear();
    		userTree.removeAllNodes();
    		userTree.delete();
    		//Clean up old model.
    		model.clear();
    		// A fresh Tree replaces the deleted one. Later lookups, expansions and theme styling
    		// all act on this new instance.
    		userTree = new Tree();    		
    		// Registers this bean with the model's controller so it receives
    		// handleInitialRenderEvent after the rebuilt model renders.
    		model.getController().addEventHandler(this);
    		//Add a wrapper to allow stylistic changes to the tree.
    		
    		ComponentContainer treeContainer = new ComponentContainer(response.encodeNamespace("InnerTreeContainer"));
    		treeContainer.setLayout(new VerticalLayout());    		
    		treeContainer.setWidth(-100);    	
    		//Create the dynamic tree.		
    		try {    			
    			// If the controller cannot be attached, the error is logged and the build
    			// continues. The tree still shows its top level, but expanding a node loads
    			// nothing.
    			userTree.setController(new MemberTreeController(container, this));
    		}
    		catch (Exception e)
    		{
    			// Log tracing info for debugging.
    			if (logger.isLoggable(WsLevel.SEVERE)) {
    				logger.logp(WsLevel.SEVERE, this.getClass().getName(),  "initTree(ContainerBlox container = " + container + ", PortletResponse response = " + response + ", PortletLink portletLink = " + portletLink + ")", "exception.occurred", e);
    			}
    			e.printStackTrace();
    		}      		    			
    		
    		//Disable Drag and Drop.
    		userTree.setEnableDragDrop(false);    
    		
    		/*
    		 * Configure the tree's height to fit the portlet's height.
    		 */
    		
    		if (!isMaxWindow())
    		{
    			// A normal window gets a fixed height of 300. A maximized window uses the same
    			// -100 value that is used for the widths.
    			userTree.setHeight(300);
    		}
    		else
    		{
    			userTree.setHeight(-100);
    		}
    		userTree.setWidth(-100);
    		    		  		
    		ArrayList userList;	
    		
    		//Get the root nodes of the tree and then add the first level to the tree.
    		userList = MemberUtilityFactory.createMemberUtility().getRootMembers(this.getLoggedInUser());  		
    		
    		// A null root list leaves the tree empty but still adds it to the model, so the reload
    		// flag is cleared as usual.
    		if (userList != null) {    			
    			//Add all the organizations to the tree.
    			addOrganizationsToTree(userTree, userList);
    			
    			//Add all the org units to the tree.
        		addOrganizationalUnitsToTree(userTree, userList);
        		
        		addEmployeesToTree(userTree, userList);
        		
        	}
    		
    		
    		treeContainer.add(userTree);    		    		
    		treeContainer.add(new Spacer());    		   		   		
    		
    		//Add the tree to the main model.
    		model.add(treeContainer);		
    		model.changed();
    		// The reload flag is cleared only after the whole build succeeds. A failure anywhere
    		// above leaves it set, so the next render tries the rebuild again.
    		setReload(false);
    	}
    	catch (Throwable t) {
    		// Log tracing info for debugging.
    		if (logger.isLoggable(WsLevel.SEVERE)) {
    			logger.logp(WsLevel.SEVERE, this.getClass().getName(),  "initTree(ContainerBlox container = " + container + ", PortletResponse response = " + response + ", PortletLink portletLink = " + portletLink + ")", "exception.occurred", t);
    		}
    		
    		t.printStackTrace();
    		
    		if (t instanceof DashboardException) {
    			throw (DashboardException) t;
    		}    		
    		else {
    			throw new DashboardException("orgunit.exception.init.tree", t);
    		}
    		
    	}
    	
    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "initTree(ContainerBlox container = " + container + ", PortletResponse response = " + response + ", PortletLink portletLink = " + portletLink + ")", "Method Ended");
		}

    } //initTree.
    
    
    /**
     * This method will initialize the search part of the portlet.
     * @param response The interface providing for a response from this portlet.
     * @param container The container for the search panel.
     */
    public void initSearch(ContainerBlox container, PortletResponse response) throws DashboardException
    {
    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "initSearch(ContainerBlox container = " + container + ", PortletResponse response = " + response + ")", "Method Started");
		}

    	try {	   		
    		
    		BloxModel model = container.getBloxModel();
    		//Clean up old model.
    		model.clear();
    					
    		ComponentContainer searchContainer = new ComponentContainer(response.encodeNamespace("ViewSearchContainer"));
    		initEmpSearch(searchContainer);    		

    		model.add(searchContainer);
    		model.changed();
    		
    	}
    	catch (Throwable t) {
    		// Log tracing info for debugging.
    		if (logger.isLoggable(WsLevel.SEVERE)) {
    			logger.logp(WsLevel.SEVERE, this.getClass().getName(),  "initSearch(ContainerBlox container = " + container + ", PortletResponse response = " + response + ")", "exception.occurred", t);
    		}
    		
    		if (t instanceof DashboardException) {
    			throw (DashboardException) t;
    		}    		
    		else {
    			throw new DashboardException("orgunit.exception.init.search", t);
    		}
    		    		    		    		
    	}
    	
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "initSearch(ContainerBlox container = " + container + ", PortletResponse response = " + response + ")", "Method Ended");
		}
    	
    }
    
    /**
     * This method will initialize the Employee search for the portlet.
     * Contains the following components : A drop-down list to choose 
     * between Employee/Organization, a single edit box for entering an organization,
     * and two text boxes-one for entering in the last name and one for the first name.
     * @param searchContainer The main container for the search configuration.	   
     */
    public void initEmpSearch(ComponentContainer searchContainer) throws ModelException
    {
    	
    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "initEmpSearch(ComponentContainer searchContainer = " + searchContainer + ")", "Method Started");
		}
    	
    	//The layout is a 5 column grid.
    	searchContainer.setLayout(new GridLayout(5));
    	searchContainer.setWidth(-100);		
		//The components take half of the container width.
		int boxWidth = (int)(searchContainer.getWidth() * .5);
		
		Static l = new Static((String) resourceMap.get("search.for"));
		// The search components use the same IDs in the employee form and the organization form.
		// Whichever form is built uses the same names for the list, the organization box and the
		// button.
		DropDownList listBox = new DropDownList(this.getPortletCode() + "ViewSearchList");
		listBox.add((String) resourceMap.get("employee"), "OrgUnitEmployeeSearch");
		listBox.add((String) resourceMap.get("organization"), "OrgUnitOrganizationSearch");
		listBox.setSorted(true);
		// Sorting may reorder the two entries by their localized labels, so the entry at position
		// 0 is checked by value. Whatever the language, this form opens with the employee search
		// selected.
		if (((String) listBox.getUserObject(0)).equals("OrgUnitEmployeeSearch")) {
			listBox.setSelected(0);
		}
		else {
			listBox.setSelected(1);
		}		
		listBox.setWidth(boxWidth);
		
		Static l1 = new Static((String) resourceMap.get("search.last.name"));
		Edit e = new Edit(this.getPortletCode() + "ViewLastNameEdit");
		e.setWidth(boxWidth);
				
		Static l2 = new Static((String) resourceMap.get("search.first.name"));
		Edit e1 = new Edit(this.getPortletCode() + "ViewFirstNameEdit");
		e1.setWidth(boxWidth);
		
		Static l3 = new Static((String) resourceMap.get("search.organization"));
		Edit e2 = new Edit(this.getPortletCode() + "ViewOrgEdit");
		e2.setWidth(boxWidth);						
		
		Button searchButton = new Button(this.getPortletCode() + "ViewFindButton", (String) resourceMap.get("search.button"));
		searchButton.setAlignment(3);
		
		// The grid has five columns, so every five adds form a row. The sequence makes seven rows,
		// 35 cells in all: labels, spacers, list and organization box, spacers, name labels,
		// spacers, name boxes and button. Adding or removing a single component shifts every later
		// cell into a different column.
		searchContainer.add(l);
		searchContainer.add(new Spacer(10, 15));
		searchContainer.add(l3);
		searchContainer.add(new Spacer());
		searchContainer.add(new Spacer());
		searchContainer.add(new Spacer(5, 5));
		searchContainer.add(new Spacer(5, 5));
		searchContainer.add(new Spacer(5, 5));
		searchContainer.add(new Spacer(5, 5));
		searchContainer.add(new Spacer(5, 5));
		searchContainer.add(listBox);
		searchContainer.add(new Spacer(10, 15));
		searchContainer.add(e2);
		searchContainer.add(new Spacer());
		searchContainer.add(new Spacer());
		searchContainer.add(new Spacer(15, 15));
		searchContainer.add(new Spacer(15, 15));
		searchContainer.add(new Spacer(15, 15));
		searchContainer.add(new Spacer(15, 15));
		searchContainer.add(new Spacer(15, 15));		
		searchContainer.add(l1);
		searchContainer.add(new Spacer(10, 15));
		searchContainer.add(l2);
		searchContainer.add(new Spacer());
		searchContainer.add(new Spacer());		
		searchContainer.add(new Spacer(5, 5));
		searchContainer.add(new Spacer(5, 5));
		searchContainer.add(new Spacer(5, 5));
		searchContainer.add(new Spacer(5, 5));
		searchContainer.add(new Spacer(5, 5));		
		searchContainer.add(e);
		searchContainer.add(new Spacer(10, 15));
		searchContainer.add(e1);
		searchContainer.add(new Spacer(10, 15));
		searchContainer.add(searchButton);
				
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "initEmpSearch(ComponentContainer searchContainer = " + searchContainer + ")", "Method Ended");
		}
		
    } //initEmpSearch.

    /**
     * This method will initialize the Organization search part of the portlet.
     * The method creates the following components : a drop-down list and one text box.
     * The drop-down list is used to determine if an employee or organization is 
     * searched for.
     * The text box is for entering in the organization.
     * @param searchContainer The main container for the search configuration.	  
     */
    public void initOrgSearch(ComponentContainer searchContainer) throws ModelException
    {
    	
    	if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "initOrgSearch(ComponentContainer searchContainer = " + searchContainer + ")", "Method Started");
		}
    	
    	//The layout is a 5 column grid.
    	searchContainer.setLayout(new GridLayout(5));
    	searchContainer.setWidth(-100);		
		//The components take half of the container width.
		int boxWidth = (int)(searchContainer.getWidth() * .50);
		
		Static l = new Static((String) resourceMap.get("search.for"));
		DropDownList listBox = new DropDownList(this.getPortletCode() + "ViewSearchList");
		listBox.add((String)resourceMap.get("employee"), "OrgUnitEmployeeSearch");
		listBox.add((String)resourceMap.get("organization"), "OrgUnitOrganizationSearch");
		listBox.setSorted(true);
		// The same check as in initEmpSearch, except that here the organization entry is the one
		// selected.
		if (((String) listBox.getUserObject(0)).equals("OrgUnitOrganizationSearch")) {
			listBox.setSelected(0);
		}
		else {
			listBox.setSelected(1);
		}		
		listBox.setWidth(boxWidth);
		
		Static l3 = new Static((String) resourceMap.get("search.req.organization"));
		Edit e2 = new Edit(this.getPortletCode() + "ViewOrgEdit");
		e2.setWidth(boxWidth);						
		
		Button searchButton = new Button(this.getPortletCode() + "ViewFindButton", (String)resourceMap.get("search.button"));
		searchButton.setAlignment(3);
		
		// With the same five-column grid, these fifteen adds make three rows: labels, spacers,
		// then the list, the organization box and the button.
		searchContainer.add(l);
		searchContainer.add(new Spacer(10, 15));
		searchContainer.add(l3);
		searchContainer.add(new Spacer());
		searchContainer.add(new Spacer());		
		searchContainer.add(new Spacer(5, 5));
		searchContainer.add(new Spacer(5, 5));
		searchContainer.add(new Spacer(5, 5));
		searchContainer.add(new Spacer(5, 5));
		searchContainer.add(new Spacer(5, 5));		
		searchContainer.add(listBox);
		searchContainer.add(new Spacer(10, 15));
		searchContainer.add(e2);
		searchContainer.add(new Spacer(10, 15));
		searchContainer.add(searchButton);
				
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "initOrgSearch(ComponentContainer searchContainer = " + searchContainer + ")", "Method Ended");
		}

    } //initOrgSearch.
    
    public void setEmployeeURI(String imageURI) 
    {
    	employeeURI = imageURI;
    }
    
    public String getEmployeeURI()
    {
    	return employeeURI;
    }
    
    public void setOrganizationURI(String imageURI)
    {
    	this.organizationURI = imageURI;
    }
    
    public String getOrganizationURI()
    {
    	return organizationURI;
    }
    
    public void setOrganizationUnitURI(String imageURI) 
    {
    	organizationUnitURI = imageURI;
    }
    
    public String getOrganizationUnitURI()
    {
    	return organizationUnitURI;
    }
    
    /**
     * This method will return the value of the loggedInUser.
     * @return The name of the logged in user.
     */
    public String getLoggedInUser() 
    {
    	return loggedInUser;
    }
    
    public void setLoggedInUser(String user) 
    {
    	this.loggedInUser = user;
    }
    
    /**
     * This method will return the value of the employeeImageUri.
     * @return String return the value of employeeImageUri.
     */
    public String getEmployeeImageUri() {
    	return employeeImageUri;
    }
    
    /**
     * This method will return the value of the orgImageUri.     
     * @return String return the value of orgImageUri.
     */
    public String getOrgImageUri() {
    	return orgImageUri;
    }
    /**
     * This method will return the value of the orgUnitImageUri.
     * @return String returns the value of orgUnitImageUri.
     */
    public String getOrgUnitImageUri() {
    	return orgUnitImageUri;
    }
    
    public void setEmployeeImageUri(String uri) {
    	employeeImageUri = uri;
    }
    
    public void setOrgImageUri(String uri) {
    	orgImageUri = uri;
    }
    
    public void setOrgUnitImageUri(String uri) {
    	orgUnitImageUri = uri;
    }
 
    public String getNamePref() {
    	return namePref;
    }
    
    public String getSlotName() {
    	return slotName;
    }
    
    public void setNamePref(String nameString) {
    	namePref = nameString;
    }
    
    public void setSlotName(String slotName) {   	
    	this.slotName = slotName;
    }
    
    /**
	 * This method takes the <code>SimpleMember</code> names and will build the display
	 * name based on the settings.
	 */
	public String getEmployeeDisplayName(String firstName, String lastName) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "getEmployeeDisplayName(String firstName = " + firstName + ", String lastName = " + lastName + ")", "Method Started");
		}

		String returnName = null;
		boolean lastNameEmpty = false;
		boolean firstNameEmpty = false;
		
		if (firstName == null || firstName.equals("") || firstName.equals(" "))
		{
			firstNameEmpty = true;
		}
		
		if (lastName == null || lastName.equals(""))
		{
			lastNameEmpty = true;
		}
		
		// If only one name is present, that name is used whatever the preference says. Both names
		// are formatted by the preference only when both are present. For example, "Ann" and "Lee"
		// give "Ann Lee" for FirstLast, "Lee, Ann" for LastCommaFirst and "Lee Ann" for
		// LastSpaceFirst.
		if (firstNameEmpty && lastNameEmpty)
		{
			returnName = " ";
		}
		else if (!firstNameEmpty && lastNameEmpty)
		{
			returnName = firstName;
		}
		else if (!lastNameEmpty && firstNameEmpty)
		{
			returnName = lastName;
		}
		else if (getNamePref().equals("FirstLast"))
		{
			returnName = firstName + " " + lastName;
		}
		else if (getNamePref().equals("LastCommaFirst"))
		{
			returnName = lastName + ", " + firstName;
		}
		else if (getNamePref().equals("LastSpaceFirst"))
		{
			returnName = lastName + " " + firstName;
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(),  "getEmployeeDisplayName(String firstName = " + firstName + ", String lastName = " + lastName + ")",  "String displayName = " + returnName + ", boolean lastNameEmpty = " + lastNameEmpty + ", boolean firstNameEmpty = " + firstNameEmpty);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "getEmployeeDisplayName(String firstName = " + firstName + ", String lastName = " + lastName + ")",  "Method Ended" + " - return value = " + returnName);
		}

		return returnName;
		
	} //getEmployeeDisplayName.
	
	public boolean handleInitialRenderEvent(InitialRenderEvent e)
	  throws Exception {    
		
		Component component = e.getComponent();
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),  "handleInitialRenderEvent(IntialRenderEvent event = " + e + ")", "Method Started");
		}
		
	    // Only events for the whole model are handled. Events from other components pass through
	    // untouched.
	    if (component instanceof BloxModel) {
	    	BloxModel model = (BloxModel)component;
	    	
	    	Theme theme = model.getAppliedTheme();

	    	if (logger.isLoggable(WsLevel.FINEST)) {
	    		logger.logp(WsLevel.FINEST, this.getClass().getName(),  "handleInitialRenderEvent(InitialRenderEvent event = " + e + ")", "String themeName = " + theme.getName());
	    	}
	    	
	    	// Under the "wbmonitor" theme the inline style is cleared and the theme class is
	    	// applied instead. Other themes keep the tree's default look.
	    	if (theme.getName().equals("wbmonitor")) {
		    	userTree.setStyle("");
		    	userTree.setThemeClass("csTreeBrdr");
		    	model.changed();
	    	}
	    }

	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, this.getClass().getName(),  "handleInitialRenderEvent(InitialRenderEvent event = " + e + ")", "Method Ended" + " - return value = " + false);
	    }
	    
	    return false;
	} 

	  /**
	   * This method returns the value of the expand handle URI.
	   * @return The expand URI.
	   */
	  public String getExpandURI() {
		  return expandURI;
	  }
	  
	  public void setExpandURI(String uri) {
		  expandURI = uri;
	  }
	  
	  /**
	   * This method determines if the tree must be rebuilt.
	   * @return True if a reload is pending, false otherwise.
	   */
	  public boolean isReload() {
		  return reload;
	  }

	  public void setReload(boolean reloadedPage) {
		  reload = reloadedPage;
	  }
	 
	  /**
	   * This method will return the current portlet code.
	   * @return The current portlet unique code associated with portlet instance.
	   */
	   public String getPortletCode() {
		   return portletCode;
	   }
	
	   public void setPortletCode(String code) {
		   portletCode = code;
	   }
	   
	   public String getSortBy() {
		   return sortBy;
	   }
	   
	   public void setSortBy(String sortCriteria) {
		   sortBy = sortCriteria;
	   }
	   
	   /**
	    * This method is used to get all the keys for the localized client message strings.
	    * @return The array of keys for the localized message strings.
	    */
	  public String[] getMessageKeys() {
		  return messageKeys;
	  }
	  
	  /**
	   * This method gets the map of the localized client message strings.
	   * 
	   * @return The hashmap with all the resource keys for the localized message strings as keys
	   * and the values as the localized string for that key.
	   */
	  public HashMap getMessageMap() {
		  return messageMap;
	  }
	  
	  /**
	   * This method gets the array of all resource keys which need to be identified for localization.
	   * @return The string array containing all the resource keys for the localized strings.
	   */
	  public String[] getResourceKeys() {
		  
		  return resourceKeys;
		  
	  }
	  
	  /**
	   * This method gets the map object which contains the localized strings.
	   * The values in the map are the localized strings, the keys are the resource
	   * constants used for localization.
	   * @return The map which contains all the localized strings.
	   */
	  public HashMap getResourceMap() {
		  
		  return resourceMap;
		  
	  }
	  
	  /**
	   * This method sets the keys for the localized client message strings.
	   * @param keys The array of keys for the localized message strings.
	   */
	  public void setMessageKeys(String[] keys) {
		  messageKeys = keys;
	  }
	  
	  
	  /**
	   * This method supplies a HashMap, in which each key is the string constant used
	   * to match the localized string to the English string.
	   * The value matching that key is the localized string.
	   * @param map The HashMap of localized strings.
	   */
	  public void setMessageMap(HashMap map) {
		  messageMap = map;
	  }
	  
	  /**
	   * This method sets all the resource keys for the localized client strings.
	   * @param keys The array of keys for the localized strings.
	   */
	  public void setResourceKeys(String[] keys) {
		  resourceKeys = keys;
		  
	  }
	  
	  
	  /**
	   * This method supplies a HashMap, in which each key is the string constant used
	   * to match the localized string to the English string.
	   * The value matching that key is the localized string.
	   * @param map The HashMap of localized strings.
	   */
	  public void setResourceMap(HashMap map) {
		  resourceMap = map;
	  }
	  
	  
	  /**
	   * This method will return the current portlet link associated with this bean.
	   * @return The portlet link associated with this bean's tree.
	   */
	  public PortletLink getTreePortletLink() {
		  return treePortletLink;
	  }
	
	  /**
	   * This method will set the portletLink associated with this bean's tree.
	   * @param link The portletLink to be used in the tree.
	   */
	  public void setTreePortletLink(PortletLink link) {
		  this.treePortletLink = link;
	  }
	  
	  /**
	   * This method will return the max window flag, which dictates if
	   * a window is maximized.
	   * @return The value of the max window flag.
	   */
	  public boolean isMaxWindow() {
		  return maxWindow;
	  }
	  
	  public void setMaxWindow(boolean flag) {
		  maxWindow = flag;
	  }
	  
	  /**
	   * This method returns whether a C2A error should be displayed.
	   * @return The flag which shows if a C2A error occurred.
	   */
	  public boolean isDisplayC2AError() {
		  return displayC2AError;
	  }
	
	  public void setDisplayC2AError(boolean error) {
		  this.displayC2AError = error;
	  }
	  
	  /**
	   * This method will return the value for whether or not to display the help text on the portlet.
	   * @return The Boolean value, if set to true the text will be displayed, otherwise it will not.
	   */
	  
	  public Boolean getDisplayText()
	  {
		  return displayText;
	  }
	  
	  /**
	   * This method will set the value for whether or not to display the help text on the portlet.
	   * @param display The Boolean value, which if true will display the help text,
	   * otherwise dont display the text.
	   */
	  
	  public void setDisplayText(Boolean display)
	  {
		  this.displayText = display;
	  }
	  
	  /**
	   * This class represents the controller for the internal tree.
	   * It loads the children of a node when the node is expanded.
	   */
	  public class MemberTreeController extends Controller
	  {
		  
		  /**
		   * This is a copy of a reference to the main Container object in this class.
		   */
		  ContainerBlox container;
		  
		  /**
		   * This is a reference to the main ViewBean for this class.
		   */
		  OrgUnitViewBean viewBean;
		  
		  /**
		   * This represents a constructor for the class.
		   * 
		   * @param container A reference to the main container in this class.
		   * @param viewBean The reference to the bean for the current portlet instance.
		   */
		  public MemberTreeController(ContainerBlox container, OrgUnitViewBean viewBean)
		  {
			  this.container = container;
			  this.viewBean = viewBean;
		  }
		  /**
		   * This method will load all the children of a node if it was just expanded
		   * and it has no children loaded yet.
		   * @param e the expanded collapsed event that occurred.
		   * @return Always false.
		   * @throws Exception
		   */
		  public boolean handleExpandCollapseEvent(ExpandCollapseEvent e)
		    throws Exception {
			  
			  
			  if (logger.isLoggable(WsLevel.FINER)) {
				  logger.logp(WsLevel.FINER, getClass().getName(), "handleExpandCollapseEvent("
						  + "ExpandCollapseEvent e = " + e + ")", "Method Started");
			  }
			  
		    // Collapse events are ignored. Only an expansion can trigger loading.
		    if (e.isExpanded())
		    {
		    	BloxModel model = container.getBloxModel();
		    	try
		    	{
		    		TreeNode node = (TreeNode)e.getComponent();
		    		
		    		//Only add branches to a node that has no children loaded yet.
		    		if (!node.hasChildren())
		    		{		    					    			
		    			ArrayList children = MemberUtilityFactory.createMemberUtility().getChildMembers((SimpleMember)node.getUserObject());
		    			viewBean.addBranch(node, children);		    						    											
		    		}		    			    						    	  
		    		
		    	}
		    	catch (Exception ex)
		    	{
		    		// Log tracing info for debugging.
		    		if (logger.isLoggable(WsLevel.SEVERE)) {
		    			logger.logp(WsLevel.SEVERE, getClass().getName(), "handleExpandCollapseEvent("
		    					+ "ExpandCollapseEvent e = " + e + ")", "exception.occurred", ex);
		    		}
		    		
		    		PeerBasedController controller = (PeerBasedController)model.getController(); 
		    		controller.reportErrorToClient(ex);		    		
		    	}
		    	    	
		    }
		    
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, getClass().getName(), "handleExpandCollapseEvent("
						+ "ExpandCollapseEvent e = " + e + ")", "Method Ended" + " - return value = " + false);
			}

		    // Returns false in every case.
		    return false;
		  } //MemberTreeController.handleExpandCollapseEvent.
	  } //MemberTreeController
} //class OrgUnitViewBean
