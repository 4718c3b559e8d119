package com.ibm.wbimonitor.dashboard.jsr168.wmm.util;

import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;

import java.rmi.RemoteException;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.security.auth.login.LoginException;

/**
 * <p><b>Interface Description:</b><br>
 * The MemberUtility is the class used to access the WMM MemberService database
 * to access the Member SimpleMemeber objects.  Implementations are created
 * by the MemberUtilityFactory.
 * 
 */
public interface MemberUtility 
{

	public static final String COPYRIGHT = "Licensed Material - Property of Acme Software Ltd. 5724-M24 (c) Copyright Acme Software Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd.";


	/**
	 * Checks whether a valid connection to WMM can be made; an exception is
	 * thrown when it cannot.
	 */
	public void testWMMCredentials() throws LoginException, PrivilegedActionException, RemoteException;

	/**
	 * This is a convenience method that will find the children WMM members.
	 * It requires a SimpleMember object to find the children from.
	 */
	public ArrayList getChildMembers(SimpleMember member) throws CommonDashboardException;

	/**
	 * Gets the RootMembers for the specified wmmId.
	 */
	public ArrayList getRootMembers(String wmmId) throws CommonDashboardException;
	
	/**
	 * Gets all the members whose type is = to "Employee"
	 * 
	 * This is used by the WMM paginated tree.  Since the tree requires all of the 
	 * first level of children to be present when the tree is instantiated
	 * we must have a retrieval method which will get them all.
	 */
	public ArrayList getAllEmployeeChildren(String uniqueName) throws CommonDashboardException;
	
	/**
	 * This is a convenience method for searching for members in wmm
	 * @param searchCriteria
	 * @param attrs
	 * @throws CommonDashboardException
	 */
	public ArrayList searchForMembers(String searchCriteria, HashMap attrs) 
		throws CommonDashboardException;
	
	/**
	 * Returns the attributes among which you can search on WMM
	 * @throws CommonDashboardException
	 */
	public ArrayList getAvailableAttributes(String wmmMemberId)
		throws CommonDashboardException;
	
	/**
	 * Returns the WMM id string of the parent of the id which is passed in...
	 * @param somWmmMemberId
	 * @throws CommonDashboardException
	 */
	public String getParentID(String somWmmMemberId)
		throws CommonDashboardException;
	
	/**
	 * Returns the WMM id string of the root of the id passed in. 
	 * @param somWmmMemberId
	 * @throws CommonDashboardException
	 */
	public String getRootID(String somWmmMemberId)
		throws CommonDashboardException;

}
