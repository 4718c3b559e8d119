package com.ibm.wbimonitor.dashboard.jsr168.wmm.util;

import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;

import java.rmi.RemoteException;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.security.auth.login.LoginException;

/**
 * This class is intended to be instantiated by the MemberUtilityFactory.  It 
 * is acting as a passthrough to the WmmWrapper class.
 * 
 */
public class NonSecureWMMWrapper implements MemberUtility 
{

	public static final String COPYRIGHT = "Licensed Material - Property of Acme Software Ltd. 5724-M24 (c) Copyright Acme Software Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd.";
	
	/**
	 * A public no-argument constructor is required because MemberUtilityFactory creates this class
	 * directly.
	 */
	public NonSecureWMMWrapper()
	{
		super();
	}
	
	/**
	 * This is a convenience method for connecting with wmm
	 * in a non secure environment
	 */
	public void testWMMCredentials() 
		throws LoginException, PrivilegedActionException, RemoteException
	{
		// Each method here delegates to a static WmmWrapper method with no added checks. Results,
		// null handling and exceptions are all WmmWrapper's.
		WmmWrapper.testWMMCredentials();
	}

	public ArrayList getChildMembers(SimpleMember parent)
		throws CommonDashboardException
	{
		return WmmWrapper.getChildMembers(parent);
	}

	/**
	 * The parameter is named as a child member id, while the interface calls it wmmId. It is
	 * passed on unchanged.
	 */
	public ArrayList getRootMembers(String childWmmMemberId)
		throws CommonDashboardException
	{
		return WmmWrapper.getRootMembers(childWmmMemberId);
	}

	/**
	 * This is a convenience method for the wmm paginated tree.  It should
	 * only be used in a non secured environment.
	 */
	public ArrayList getAllEmployeeChildren(String uniqueName)
		throws CommonDashboardException
	{
		return WmmWrapper.getAllEmployeeChildren(uniqueName);
	}

	/**
	 * This is a convenience method for connecting with wmm
	 * in a non secure environment
	 */
	public ArrayList searchForMembers(String searchCriteria, HashMap attrs)
		throws CommonDashboardException
	{
		// The interface name searchForMembers maps to WmmWrapper.search. The criteria and
		// attribute map are passed as given.
		return WmmWrapper.search(searchCriteria, attrs);
	}

	/**
	 * This is a convenience method for connecting with wmm
	 * in a non secure environment
	 */
	public String getParentID(String somWmmMemberId)
		throws CommonDashboardException
	{
		return WmmWrapper.getParentID(somWmmMemberId);
	}

	
	public ArrayList getAvailableAttributes(String wmmMemberId)
		throws CommonDashboardException
	{
		return WmmWrapper.getAvailableAttributes(wmmMemberId);
	}

	/**
	 * This is a convenience method for connecting with wmm
	 * in a non secure environment
	 */
	public String getRootID(String somWmmMemberId)
		throws CommonDashboardException
	{
		// Maps to WmmWrapper.getRootIDString, not to a method named getRootID.
		return WmmWrapper.getRootIDString(somWmmMemberId);
	}

}
