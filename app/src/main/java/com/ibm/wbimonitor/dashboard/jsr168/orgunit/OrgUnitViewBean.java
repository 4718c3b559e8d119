package com.ibm.wbimonitor.dashboard.jsr168.orgunit;

import com.alphablox.blox.uimodel.core.tree.Tree;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.MemberUtility;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.MemberUtilityFactory;
import com.ibm.wbimonitor.dashboard.jsr168.wmm.util.SimpleMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.portlet.WindowState;

/**
 * The view of the organization portlet: the tree of the organizations, organizational units and
 * employees of the member repository below the logged-in user's root members, with the user's
 * name and sort preferences and the localized texts of the page.
 */
public class OrgUnitViewBean {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2008.";

	private Tree userTree = null;
	private String loggedInUser = null;
	private String employeeImageUri = null;
	private String orgUnitImageUri = null;
	private String orgImageUri = null;
	private String slotName = null;
	private String namePref = null;
	private String sortBy = null;
	private Boolean displayText = Boolean.TRUE;
	private String portletCode = null;
	/** The tree is built again from the member repository when set (a new view or saved preferences). */
	private boolean reload = true;
	private boolean displayC2AError = false;
	private WindowState previousWindowState = null;
	private String[] messageKeys = {"specify.last.name", "specify.organization", "max.results.exceeded"};
	private HashMap messageMap = null;
	private String[] resourceKeys = {"search.for", "employee", "organization", "search.last.name", "search.first.name",
			"search.organization", "search.req.organization", "search.button", "name", "email", "sort.indicator"};
	private HashMap resourceMap = null;

	/**
	 * @param prefs the portlet's settings: VaultSlot, NamePref, SortPref, OrgUnitDisplayInfoText
	 */
	public OrgUnitViewBean(HashMap prefs) {
		setSettings(prefs);
	}

	public void setSettings(HashMap settings) {
		slotName = (String) settings.get("VaultSlot");
		namePref = (String) settings.get("NamePref");
		sortBy = (String) settings.get("SortPref");
		displayText = Boolean.valueOf((String) settings.get("OrgUnitDisplayInfoText"));
	}

	/**
	 * Expands the tree to the member with the given ID and selects it: the member's ancestors are
	 * looked up until one is in the tree, and the missing levels are loaded from there down.
	 */
	public void expandInTree(String nodeID) throws DashboardException {
		try {
			MemberUtility util = MemberUtilityFactory.createMemberUtility();
			if (reload || userTree == null) {
				initTree(util);
			}
			ArrayList nodeNames = new ArrayList();
			nodeNames.add(nodeID);
			String nodeNameString = nodeID;
			TreeNode node = findNodeByName(nodeID);
			while (node == null) {
				String parentID = util.getParentID(nodeNameString);
				// No ancestor of the member is loaded in the tree.
				if (parentID == null) {
					return;
				}
				node = findNodeByName(parentID);
				nodeNames.add(parentID);
				nodeNameString = parentID;
			}
			// From the nearest loaded ancestor down: each step creates the next level's node.
			for (int i = nodeNames.size() - 1; i > 0; i--) {
				node = findNodeByName((String) nodeNames.get(i));
				addBranch(node, util.getChildMembers((SimpleMember) node.getUserObject()));
			}
			TreeNode uidNode = findNodeByName((String) nodeNames.get(0));
			uidNode.expandPathToNode();
			uidNode.setSelected(true);
		} catch (Throwable t) {
			if (t instanceof DashboardException) {
				throw (DashboardException) t;
			}
			throw new DashboardException("orgunit.exception.expand.member", t);
		}
	}

	/** The tree the page shows, built again from the member repository when it is to be reloaded. */
	public Tree getUserTree() throws Exception {
		if (reload || userTree == null) {
			initTree(MemberUtilityFactory.createMemberUtility());
		}
		return userTree;
	}

	/** Builds the tree's first level from the logged-in user's root members. */
	private void initTree(MemberUtility util) throws Exception {
		userTree = new Tree(portletCode + "OrgUnitTree");
		userTree.setEnableDragDrop(false);
		ArrayList userList = util.getRootMembers(loggedInUser);
		if (userList != null) {
			addBranch(userTree, userList);
		}
		reload = false;
	}

	private TreeNode findNodeByName(String name) {
		return (TreeNode) userTree.searchForComponent(portletCode + name);
	}

	/**
	 * Adds the members under the parent node: organizations, then organizational units, then the
	 * employees sorted by the sort preference and named by the name preference.
	 */
	private void addBranch(TreeNode parent, ArrayList members) throws Exception {
		ArrayList employees = new ArrayList();
		for (int type = 0; type < 2; type++) {
			for (int i = 0; i < members.size(); i++) {
				SimpleMember member = (SimpleMember) members.get(i);
				if (member.getType().equals(type == 0 ? "OrgType" : "OrgUnitType")) {
					addNode(parent, member, member.getDisplayName(), type == 0 ? orgImageUri : orgUnitImageUri);
				} else if (type == 0 && member.getType().equals("EmpType")) {
					if (sortBy.equals("SortLast")) {
						member.setDisplayName(member.getLastName());
					} else if (sortBy.equals("SortFirst")) {
						member.setDisplayName(member.getFirstName());
					}
					employees.add(member);
				}
			}
		}
		Collections.sort(employees);
		for (int i = 0; i < employees.size(); i++) {
			SimpleMember member = (SimpleMember) employees.get(i);
			addNode(parent, member, getEmployeeDisplayName(member.getFirstName(), member.getLastName()), employeeImageUri);
		}
	}

	private void addNode(TreeNode parent, SimpleMember member, String title, String imageUri) throws Exception {
		TreeNode node = new TreeNode(portletCode + member.getID(), title, member.getType().equals("EmpType"));
		node.setNodeImageURL(imageUri);
		node.setThemeBasedImage(false);
		node.setUserObject(member);
		parent.addNode(node);
	}

	/**
	 * The employee's name as the name preference orders it (FirstLast, LastCommaFirst,
	 * LastSpaceFirst); when only one name is present, that name.
	 */
	private String getEmployeeDisplayName(String firstName, String lastName) {
		boolean firstNameEmpty = firstName == null || firstName.equals("") || firstName.equals(" ");
		boolean lastNameEmpty = lastName == null || lastName.equals("");
		if (firstNameEmpty && lastNameEmpty)
			return " ";
		if (lastNameEmpty)
			return firstName;
		if (firstNameEmpty)
			return lastName;
		if (namePref.equals("FirstLast"))
			return firstName + " " + lastName;
		if (namePref.equals("LastCommaFirst"))
			return lastName + ", " + firstName;
		if (namePref.equals("LastSpaceFirst"))
			return lastName + " " + firstName;
		return null;
	}

	public void setLoggedInUser(String user) {
		loggedInUser = user;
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

	public void setReload(boolean reloadedPage) {
		reload = reloadedPage;
	}

	public void setPortletCode(String code) {
		portletCode = code;
	}

	public String[] getMessageKeys() {
		return messageKeys;
	}

	public void setMessageMap(HashMap map) {
		messageMap = map;
	}

	public String[] getResourceKeys() {
		return resourceKeys;
	}

	public void setResourceMap(HashMap map) {
		resourceMap = map;
	}

	public void setDisplayC2AError(boolean error) {
		displayC2AError = error;
	}

	public WindowState getPreviousWindowState() {
		return previousWindowState;
	}

	public void setPreviousWindowState(WindowState state) {
		previousWindowState = state;
	}
}
