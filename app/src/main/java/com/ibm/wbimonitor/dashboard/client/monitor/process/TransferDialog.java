/*
 * Builds a dialog for moving an activity's work item from one of its assigned users to another
 * member picked from an organization tree. The constructor asks the workflow engine (MQWF or BPC)
 * for the assigned users and shows them on the left as a "from" group. Beside it is a tree of root
 * members for the logged-in user, with OK and Cancel buttons below. The tree loads lazily:
 * MemberTreeController fetches a node's child members on its first expand, and addBranch adds
 * organizations, organizational units and then employees, or turns a childless node into a leaf.
 * Employee radio buttons pile up in fTreeRadioBtns, and fOneAssignedUser records how the "from"
 * list was rendered. The OK handler uses both to pick the two users, calls the engine's reassign
 * function and closes the dialog.
 */
package com.ibm.wbimonitor.dashboard.client.monitor.process;

import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Dialog;
import com.alphablox.blox.uimodel.core.GroupBox;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.RadioButton;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.event.ExpandCollapseEvent;
import com.alphablox.blox.uimodel.core.tree.Tree;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.monitor.InstancesGridDataBean;
import com.ibm.wbimonitor.dashboard.client.monitor.process.adminfunctions.Bpc60Manager;
import com.ibm.wbimonitor.dashboard.client.monitor.process.adminfunctions.Mqwf35Manager;
import com.ibm.wbimonitor.dashboard.client.util.TreeThemeHandler;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.MemberUtilityFactory;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.SimpleMember;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class TransferDialog extends Dialog {

	/**
	 *	This class is the transfer dialog which is opened every time a user requests to
	 * 	'transfer' an activity. The dialog contains a list of 'transfer from' users and a
	 * 	tree of organization members to transfer to.
	 *
	 */
	
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * The logger is bound to a message bundle, so keys such as "view.exception.transferDlgInit"
	 * passed to logp are resolved as messages in that bundle.
	 */
	private static Logger logger = Logger.getLogger(TransferDialog.class.getName(),"com.ibm.wbimonitor.dashboard.client.i18n.monitor_message");
	
	/**
	 * Supplies the MQWF configuration id and engine credentials; the BPC calls do not use it.
	 */
	private InstancesGridDataBean fDataBean;
	/**
	 * Labels for titles and buttons, while fMessageBundle supplies alert texts and the messages
	 * behind DashboardException keys.
	 */
	private ResourceBundle        fResourceBundle;
	private ResourceBundle        fMessageBundle;
	private String				  fProcessKey;
	private String				  fActivityInstanceId;
	private String				  fLoggedInUser;
	private String				  fPortletURI;
	/**
	 * Every employee radio button added to the tree, including those added by later lazy
	 * expansions; the OK handler scans it in insertion order for the checked one.
	 */
	private ArrayList			  fTreeRadioBtns;  
	/**
	 * Compared case-insensitively with "MQWF" and "BPC" to choose which engine manager is called,
	 * both when loading users and when reassigning.
	 */
	private String				  fEngineType;
		
	/**
	 * These names let the click handler find components again by name: the group box, the tree
	 * (also used by TreeThemeHandler), the radio group of "from" users and the single-user Static.
	 */
	private final String ASSIGNED_USERS_GROUPBOX	= "assignedUserContainer";
	private final String SYSTEM_USERS_TREE			= "systemUserTree";
	private final String ASSIGNED_USERS_GROUP		= "assignedUserGroup";
	private final String ONLY_ASSIGNED_USER			= "onlyAssignedUser";
	
	/**
	 * True when the "from" list shows a single Static rather than radio buttons, which tells the
	 * OK handler where to read the source user.
	 */
	private boolean fOneAssignedUser;
	
	
	public TransferDialog(	InstancesGridDataBean dataBean,
							ResourceBundle resourceBundle,
							ResourceBundle messageBundle,
							String portletURI,
							String processKey,
							String activityInstanceId,
							String engineType,
							String loggedInUser) throws DashboardException
	{		
		// Any failure while loading users or members or building components is logged at SEVERE
		// and rethrown as DashboardException with key "view.exception.transferDlgInit", so callers
		// see one exception type.
		try
		{
			fDataBean 			= dataBean;
			fResourceBundle		= resourceBundle;
			fMessageBundle		= messageBundle;
			fProcessKey 		= processKey;
			fActivityInstanceId	= activityInstanceId;
			fEngineType			= engineType;
			fLoggedInUser		= loggedInUser;
			fPortletURI 		= portletURI;
			fOneAssignedUser 	= false;
			fTreeRadioBtns		= new ArrayList();
						        
		    setLayout(new VerticalLayout());

		    // Fixed at 500 by 300, the same size set on the dialog itself below.
		    ComponentContainer topContainer = new ComponentContainer();
		    topContainer.setWidth(500);
		    topContainer.setHeight(300);

		    topContainer.setLayout(new VerticalLayout());
		    
		    ComponentContainer container = new ComponentContainer();
		    container.setLayout(new HorizontalLayout());

		    // Built before the tree, so the list sits on the left of the horizontal row; this call
		    // also sets fOneAssignedUser.
		    Component listbox = createAssignedUsersList();
		    container.add(listbox);

		    Component tree = createOrgUnitTree();
		    container.add(tree);

		    topContainer.add(container);
		    
		    Component panel = createButtons();
		    topContainer.add(panel);

		    add(topContainer);
	     
		    setWidth(500);
		    setHeight(300);

		    // The dialog controller handles button clicks; TreeThemeHandler is registered against
		    // the tree by its component name.
		    setController(new TransferDialogController());
		    getController().addEventHandler(new TreeThemeHandler(SYSTEM_USERS_TREE));
		}
		catch(ModelException me)
		{
			if(logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.monitor.process.TransferDialog","TransferDialog(InstancesGridDataBean dataBean = "+dataBean+", ResourceBundle resourceBundle = "+resourceBundle+", ResourceBundle messageBundle = "+messageBundle+", String portletURI = "+portletURI+", String processKey = "+processKey+", String activityInstanceId = "+activityInstanceId+", String engineType = "+engineType+ ", String loggedInUser = "+loggedInUser+")","view.exception.transferDlgInit",me);
			}
			throw new DashboardException("view.exception.transferDlgInit", me); 
		} 
		catch(Exception e)
		{
			if(logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.monitor.process.TransferDialog","TransferDialog(InstancesGridDataBean dataBean = "+dataBean+", ResourceBundle resourceBundle = "+resourceBundle+", ResourceBundle messageBundle = "+messageBundle+", String portletURI = "+portletURI+", String processKey = "+processKey+", String activityInstanceId = "+activityInstanceId+", String engineType = "+engineType+ ", String loggedInUser = "+loggedInUser+")","view.exception.transferDlgInit",e);
			}
			throw new DashboardException("view.exception.transferDlgInit", e); 
		}
	}

	/**
	 * The button names "OkBtn" and "CancelBtn" are exactly what TransferDialogController compares
	 * against, so renaming one breaks its handler.
	 */
	private ComponentContainer createButtons()throws ModelException
	{
		ComponentContainer panel = new ComponentContainer();
		panel.setWidth(100);
		panel.setLayout(new HorizontalLayout());
		
		Button submitBtn = new Button("OkBtn", fResourceBundle.getString("monitor.button.ok") ); 
		submitBtn.setWidth(60);
	    // A 10-pixel-high spacer precedes each button.
	    Component space = new Spacer(0, 10);
	    panel.add(space);
	    panel.add(submitBtn);
	    
	    Button cancelBtn = new Button("CancelBtn", fResourceBundle.getString("monitor.button.cancel")); 
	    cancelBtn.setWidth(60);
	    space = new Spacer(0, 10);
	    panel.add(space);
	    panel.add(cancelBtn);		
		
		return panel;
	}
	
	/**
	 * MQWF needs the configuration id, engine credentials and process key to find the work item's
	 * users, whereas BPC needs only the activity instance id.
	 */
	private Component createAssignedUsersList()throws DashboardException, ModelException
	{
		String[] assignedUsers = null;
		
		if(fEngineType.equalsIgnoreCase("MQWF"))
		{
			assignedUsers = Mqwf35Manager.getWorkItemUsers(fDataBean.getMqwfConfigId(), fDataBean.getEngineUserName(), fDataBean.getEnginePswd(), fDataBean.isMQWFCredential(), fProcessKey, fActivityInstanceId);
		}
		else if(fEngineType.equalsIgnoreCase("BPC"))
		{
			assignedUsers = Bpc60Manager.getWorkItemUsers(fActivityInstanceId);	
		}
				
		GroupBox listbox = new GroupBox(ASSIGNED_USERS_GROUPBOX, fResourceBundle.getString("view.title.transferFrom"));
		
		// With two or more users, each becomes a radio button in one group; for example
		// ["alice","bob"] gives two buttons with "alice" checked, so the OK handler always finds a
		// checked one. Otherwise the first entry is shown as plain text.
		if (assignedUsers.length > 1)
		{			
			for(int i = 0; i < assignedUsers.length; i++)
		    {  	// create radiobutton for Transfer From list
		    	fOneAssignedUser = false;
		    	// The user id serves as both name and title; the OK handler reads getName() as the
		    	// source user.
		    	RadioButton fromUsersButton = new RadioButton(assignedUsers[i], assignedUsers[i], ASSIGNED_USERS_GROUP);
		        
		        fromUsersButton.setAlignment(1);
		        if(i == 0)
		        	fromUsersButton.setChecked(true); // set first item selected by default
				
		        fromUsersButton.setThemeClass("csFntSpc");
				listbox.setLayout(new VerticalLayout());					
				listbox.add(fromUsersButton);			
		    } 
		}
		else 
		{
			fOneAssignedUser = true;
			
			Static aStaticText = new Static(ONLY_ASSIGNED_USER, assignedUsers[0]);
			aStaticText.setAlignment(1);
			listbox.add(aStaticText);
		}
		    
		return listbox;
	}
	
	/**
	 * Builds only the top level; deeper levels are fetched by MemberTreeController on expand. A
	 * null root list leaves the tree empty.
	 */
	private Tree createOrgUnitTree() throws ModelException, Exception
	{	
		Tree tree = new Tree(SYSTEM_USERS_TREE);
		tree.setBatchEvents(false);
		tree.setWidth(230);
		tree.setHeight(260);
		tree.setEnableDragDrop(false);
		
		// set client side controller to our Tree Controller (handles the expand/collapse event)
		tree.setController(new MemberTreeController());
		
		ArrayList rootMembers = MemberUtilityFactory.createMemberUtility().getRootMembers(this.fLoggedInUser);
		
		if(rootMembers != null)
		{
			// The call order fixes display order under each parent: organizations first, then
			// units, then employees.
			addOrganizationsToTree(tree, rootMembers);
			addOrganizationalUnitsToTree(tree, rootMembers);
			addEmployeesToTree(tree, rootMembers);
		}
		
		return tree;
	}    
	    	
	/**
	 * Only members of type "EmpType" are added, each as a leaf node whose label is a radio button,
	 * sorted with Collections.sort on SimpleMember's natural ordering.
	 */
	private void addEmployeesToTree(TreeNode parentNode, ArrayList members) throws ModelException {
		
	    ArrayList employees = new ArrayList();
		
		SimpleMember member = null;
		for(int i=0; i<members.size(); i++)
		{
		    member = (SimpleMember)members.get(i);	
			
			if(member.getType().equals("EmpType"))
			{
			    // construct employee name
			    member.setDisplayName(new StringBuffer().append(member.getFirstName()).append(" ").append(member.getLastName()).toString());
			    employees.add(member);
			}
		}
		
		Collections.sort(employees);
		
		for(int i=0; i<employees.size(); i++)
		{
		    member = (SimpleMember)employees.get(i);
		    			    
		    TreeNode newNode = new TreeNode(null, null, true);
		    
		    // create employee radio button for user name and add it to the node
			RadioButton orgUnitRadioBtn = new RadioButton(member.getDisplayName(), member.getDisplayName(), "orgUnitTreeGroup");
			orgUnitRadioBtn.setAlignment(1);
			newNode.setNodeImageURL(null);
		    // The radio button takes the node label's theme class so it looks like an ordinary
		    // node label.
		    orgUnitRadioBtn.setThemeClass(newNode.getLabelContainer().getThemeClass());
		    newNode.add(orgUnitRadioBtn);
		    // Registering the button here is the only way the OK handler finds the selected
		    // target.
		    fTreeRadioBtns.add(orgUnitRadioBtn);
		    
		    newNode.setUserObject(member);
		    parentNode.addNode(newNode);
		}
	}	
	
	/**
	 * Organization nodes are created non-leaf so they can be expanded. Their names are "org" plus
	 * the member ID, and they use an image under the portlet URI instead of the theme image.
	 */
	private void addOrganizationsToTree(TreeNode parentNode, ArrayList members) throws ModelException {
		SimpleMember member = null;
		for(int i=0; i<members.size(); i++)
		{
		    member = (SimpleMember)members.get(i);
			
			if(member.getType().equals("OrgType"))
			{
				TreeNode newNode = new TreeNode("org" + member.getID(), member.getDisplayName(), false);
				newNode.setNodeImageURL(fPortletURI + "/images/gift.jpg");
				newNode.setThemeBasedImage(false);
				// The member is stored on the node so MemberTreeController can ask for its
				// children on expand.
				newNode.setUserObject(member);
				parentNode.addNode(newNode);
			}
		}
	}	
	
	private void addOrganizationalUnitsToTree(TreeNode parentNode, ArrayList members) throws ModelException {
		SimpleMember member = null;
		for(int i=0; i<members.size(); i++)
		{
		    member = (SimpleMember)members.get(i);
		    
			if(member.getType().equals("OrgUnitType"))
			{
				// The "orgunit" prefix keeps these node names apart from organization nodes that
				// share an ID.
				TreeNode newNode = new TreeNode("orgunit" + member.getID(), member.getDisplayName(), false);
				newNode.setNodeImageURL(fPortletURI + "/images/rainbow.jpg");
				newNode.setThemeBasedImage(false);
				newNode.setUserObject(member);
				parentNode.addNode(newNode);
			}
		}
		
	}
	
	/**
	 * Handles OK and Cancel; any button click is reported handled (true), while clicks on other
	 * components return false.
	 */
	private class TransferDialogController extends com.alphablox.blox.uimodel.core.Controller {

		public boolean handleClickEvent(com.alphablox.blox.uimodel.core.event.ClickEvent e) {
			Component src = e.getComponent();

		    if ((src instanceof com.alphablox.blox.uimodel.core.Button)) 
		    {
				com.alphablox.blox.uimodel.core.Button btn = (com.alphablox.blox.uimodel.core.Button)e.getComponent();
				
				if(btn.getName().equals("OkBtn"))
				{			
					String fromUser = null;
					String toUser	= null;
															
					// The source user comes from the Static text when only one user was listed,
					// otherwise from the name of the checked radio button.
					GroupBox assignedUser = getGroupBox(ASSIGNED_USERS_GROUPBOX);
					
					if(fOneAssignedUser)
					{
						Static fromUserView = assignedUser.getStatic(ONLY_ASSIGNED_USER);
						fromUser = fromUserView.getTitle();
					}
					else
					{
						RadioButton checkedBtn = assignedUser.getCheckedRadioButton(ASSIGNED_USERS_GROUP);
						fromUser = checkedBtn.getName();					
					}
							        
				    // get selected user to transfer work item to
			        RadioButton currElement;
			        // Takes the first checked employee button; with one shared group at most one
			        // should be checked.
			        for(int i=0; i<fTreeRadioBtns.size(); i++)
			        {
			            currElement = (RadioButton)fTreeRadioBtns.get(i);
			            
			            if(currElement.isChecked())
			            {
			                toUser = currElement.getName();
			                break;
			            }
			        }
			        	            
			        // Without a target the dialog shows a warning and returns without closing, so
			        // the user can still choose someone.
			        if(toUser == null)
			        {   // show warning that no target user was selected
	                    String msg 			= fMessageBundle.getString("view.alert.noToUserSelected");
			            String title 		= fMessageBundle.getString("view.title.error");
			            
			            MessageBox.message(btn, title, msg);
			            
			            return true;
			        }

					// An engine failure shows the localized message for the exception's key, but
					// execution still reaches close() below, so the dialog closes after a failed
					// reassignment too.
					if(fEngineType.equalsIgnoreCase("MQWF"))
					{
						try
						{
							Mqwf35Manager.callActivityFunction("reassignFunction", fDataBean.getMqwfConfigId(), fDataBean.getEngineUserName(), fDataBean.getEnginePswd(), fDataBean.isMQWFCredential(), fProcessKey, fActivityInstanceId, fromUser, toUser);
						}
						catch(DashboardException de)
						{
				            String msg 	= fMessageBundle.getString(de.getMessageKey());
				            String title = fMessageBundle.getString("view.title.error");
	
				            MessageBox.message(btn, title, msg);
						}
					}
					else if(fEngineType.equalsIgnoreCase("BPC"))
					{
						try
						{
							Bpc60Manager.callActivityFunction("reassignFunction", fActivityInstanceId, fromUser, toUser);	
						}
						catch(DashboardException de)
						{
				            String msg 	= fMessageBundle.getString(de.getMessageKey());
				            String title = fMessageBundle.getString("view.title.error");
	
				            MessageBox.message(btn, title, msg);
						}
					}
					
					close();
					
					return true;
				}
				else if( btn.getName().equals("CancelBtn") )
				{
					close();
				}
	
				return true;
			}
	
			return false;
		}
	}
	
	/**
	 * Loads tree branches on demand when a node is expanded.
	 */
	public class MemberTreeController extends com.alphablox.blox.uimodel.core.Controller 
	{
	    public boolean handleExpandCollapseEvent(ExpandCollapseEvent e) throws Exception
	    {
	        if(e.isExpanded())
	        {
		        TreeNode expandedNode = (TreeNode) e.getComponent();
		        
		        // if expanding node has no children yet
		        if(!expandedNode.hasChildren())
		        {
		            SimpleMember member = (SimpleMember)expandedNode.getUserObject();
		            
		            ArrayList children = MemberUtilityFactory.createMemberUtility().getChildMembers(member);
		            addBranch(expandedNode, children);
		        }
	        }
	        
	        return false;
	    }
	}
	  	
	/**
	 * addBranch - utility method to add a branch to the Org Tree.  If there are no subordinate members, then the node
	 * is replaced with a leaf node so that it can no longer be expanded.
	 * @param node the expanded tree node
	 * @param subordinateMembers the child members of the node
	 * @throws ModelException
	 */
	public void addBranch(TreeNode node, ArrayList subordinateMembers) throws ModelException
	{
	    // The tree is captured first because in the empty case the node itself is deleted before
	    // the redraw.
	    Tree tree = node.getTree();
	    
	    if(subordinateMembers.isEmpty())
	    {
	        // no children to drill into.  Replace the +/- sign by constructing a leaf node
	        TreeNode leafNode = new TreeNode(node.getName(), node.getTitle(), true);
	        leafNode.setNodeImageURL(node.getNodeImageURL());
	        leafNode.setThemeBasedImage(false);
	        leafNode.setClientLink(node.getClientLink());
	        leafNode.setUserObject(node.getUserObject());
	        
	        // Top-level nodes have the Tree itself as parent, which is used as a TreeNode.
	        TreeNode parentNode = node.getParentNode();
	        // The position is read before delete() so the leaf goes back into the same slot; for
	        // example, a node third among its siblings is removed and the leaf is inserted at that
	        // same index.
	        int nodePosition = parentNode.getNodePosition(node);
	        node.delete();
	        parentNode.insertNode(nodePosition, leafNode);
	    }
	    else
	    {
		    // Same order as the top level: organizations, units, then employees.
		    addOrganizationsToTree(node, subordinateMembers);
		    addOrganizationalUnitsToTree(node, subordinateMembers);
		    addEmployeesToTree(node, subordinateMembers);		    
	    }
	    
	    // redraw the tree
	    node.changed();
	    // Marks both the expanded node and the whole tree as changed so the client redraws them.
	    tree.changed();
	}
}
