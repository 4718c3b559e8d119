/*
 * Runs directory member lookups through WmmWrapper as a JAAS subject logged in with the user name
 * and password from VaultService, and exposes them as the MemberUtility operations. Each public
 * lookup takes the class lock and copies its argument into a static field. It then builds an
 * action that reads that field, calls the matching WmmWrapper method and writes the result to
 * another static field. runSecureMethod logs in through getSubject and getLoginContext, runs the
 * action through WSSubject.doAs and turns failures into CommonDashboardException, and the caller
 * reads the result field before leaving the lock. All state is static, so every instance and
 * thread shares the same fields and the same lock.
 */
package com.ibm.wbimonitor.dashboard.jsr168.wmm.util;

import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.auth.WSSubject;
import com.ibm.websphere.security.auth.callback.WSCallbackHandlerImpl;

import java.rmi.RemoteException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

/**
 * Class that is used to securely call the methods needed from our WMMWrapper class. The getter/setter methods are
 * private, to ensure they're only used by our secure methods.
 * 
 * runSecureMethod() is the method that is called to perform all secure activities
 * 
 * getLoginContext() is a private method used by getSubject() to obtain a new loginContext built from the credentials
 * held by the VaultService, or null when no credentials are available
 * 
 * getSubject() is a private method used by runSecureMethod() to obtain the subject. A new Subject is created by
 * creating a loginContext, logging in, and returning its subject
 * 
 * doAs() is a private method used by runSecureMethod() that simply passes a subject and a PrivilegedExceptionAction
 * and returns an Object. This method uses WSSubject to run the secure method
 * 
 * setter/getter methods all called by our custom secure methods
 * 
 */
public class SecureWMMWrapper implements MemberUtility {

	/**
	 * Logger bound to the dashboard message bundle, so the SEVERE entries below log the bundle's
	 * text for the key exception.occurred instead of that key itself.
	 */
	private static Logger logger = Logger.getLogger(SecureWMMWrapper.class.getName(),
			"com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message");

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005."
			+ " All rights reserved."
			+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by"
			+ " GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Replaced by getSubject on every call, so no login context or subject is reused from one
	 * lookup to the next.
	 */
	private static LoginContext lc = null;

	/**
	 * Result slot shared by searchForMembers, getChildMembers and getRootMembers; the action
	 * writes it and the caller reads it under the class lock.
	 */
	private static ArrayList members = null;

	/**
	 * Input slot for getChildMembers.
	 */
	private static SimpleMember parent = null;

	/**
	 * Input slot for both getRootID and getRootMembers.
	 */
	private static String loggedInUser = null;

	/**
	 * Input for getAllEmployeeChildren and getParentID, and also the result slot of getRootID.
	 */
	private static String ID = null;

	/**
	 * Result slot for getAllEmployeeChildren.
	 */
	private static ArrayList employeeUIDs = null;

	/**
	 * Input slot shared by searchForMembers and getAvailableAttributes.
	 */
	private static String memberType = null;

	/**
	 * Attribute criteria staged for searchForMembers.
	 */
	private static HashMap attributes = null;

	/**
	 * Result slot for getParentID.
	 */
	private static String parentID = null;

	/**
	 * Result slot for getAvailableAttributes.
	 */
	private static ArrayList availableAttributes = null;

	/**
	 * Searches for members of the given type that match the attributes, staging both arguments in
	 * static fields and returning whatever WmmWrapper.search put into the shared members slot;
	 * every failure reaches the caller as CommonDashboardException.
	 */
	public ArrayList searchForMembers(final String memberType, final HashMap attributes)
			throws CommonDashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"searchForMembers(String memberType = " + memberType + ", HashMap attributes = " + attributes + ")",
					"Method Started");
		}
		
		// Local that shadows the static members field; it gets its value only after the action has
		// run.
		ArrayList members;
		// The class lock spans staging the inputs, running the action and reading the result, so a
		// concurrent lookup cannot overwrite the shared static fields in between; getSubject,
		// being static synchronized, takes this same monitor again reentrantly.
		synchronized (SecureWMMWrapper.class) {
			setAttributes(attributes);
			
			setMemberType(memberType);
			
			//
			// Action that performs the WMM call
			//
			PrivilegedExceptionAction action = new PrivilegedExceptionAction() {
				// Runs as the logged-in subject and reads the staged inputs, not the method
				// parameters; it returns null because the result is handed back through
				// setMembers.
				public Object run() throws CommonDashboardException {
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Started");
					}
					
					setMembers(WmmWrapper.search(getMemberType(), getAttributes()));
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Ended - return value = " + null);
					}
					
					return null;
				}
			};
			
			//
			// Run secure method
			//
			runSecureMethod(action);
			
			//
			// Get the return value of the secure method
			//
			members = getMembers();
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), 
					"searchForMembers(String memberType = " + memberType + ", HashMap attributes = " + attributes + ")", "Method Ended - return value = "
					+ members);
		}
		
		return members;
	}

	/**
	 * Looks up the root ID string for the given user. The user is passed in through loggedInUser
	 * and the answer comes back through ID, the slot that getAllEmployeeChildren and getParentID
	 * use as input, so it must be read before the lock is released.
	 */
	public String getRootID(final String loggedInUser) throws CommonDashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getRootID(String loggedInUser = "
					+ loggedInUser + ")", "Method Started");
		}
		
		String id;
		synchronized (SecureWMMWrapper.class) {
			setLoggedInUser(loggedInUser);
			
			//
			// Action that performs the WMM call
			//
			PrivilegedExceptionAction action = new PrivilegedExceptionAction() {
				public Object run() throws CommonDashboardException {
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Started");
					}
					
					// Overwrites ID with the lookup result; for this call ID carried no input.
					setID(WmmWrapper.getRootIDString(getLoggedInUser()));
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Ended - return value = " + null);
					}
					
					return null;
				}
			};
			
			//
			// Run secure method
			//
			runSecureMethod(action);
			
			//
			// Get the return value of the secure method
			//
			id = getID();
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"getRootID(String loggedInUser = " + loggedInUser + ")", "Method Ended - return value = "
							+ id);
		}
		
		return id;
	}

	/**
	 * Lists the children of the given member by staging it in parent, calling
	 * WmmWrapper.getChildMembers as the logged-in subject and returning the shared members slot.
	 */
	public ArrayList getChildMembers(final SimpleMember member) throws CommonDashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"getChildMembers(SimpleMember parent = " + member + ")", "Method Started");
		}
		
		ArrayList members;
		synchronized (SecureWMMWrapper.class) {
			setParent(member);
			
			//
			// Action that performs the WMM call
			//
			
			PrivilegedExceptionAction action = new PrivilegedExceptionAction() {
				public Object run() throws CommonDashboardException {
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Started");
					}
					
					setMembers(WmmWrapper.getChildMembers(getParent()));
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Ended - return value = " + null);
					}
					
					return null;
				}
			};
			
			//
			// Run secure method
			//
			runSecureMethod(action);
			
			//
			// Get the return value of the secure method
			//
			members = getMembers();
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"getChildMembers(SimpleMember parent = " + member + ")", "Method Ended - return value = "
							+ members);
		}
		
		return members;
	}

	/**
	 * Returns the root members for the given user, staged through loggedInUser, with the result
	 * passed back through the shared members slot.
	 */
	public ArrayList getRootMembers(final String loggedInUser) throws CommonDashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getRootMembers(String loggedInUser = "
					+ loggedInUser + ")", "Method Started");
		}
		
		ArrayList members;
		synchronized (SecureWMMWrapper.class) {
			setLoggedInUser(loggedInUser);
			
			//
			// Action that performs the WMM call
			//
			PrivilegedExceptionAction action = new PrivilegedExceptionAction() {
				public Object run() throws CommonDashboardException {
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Started");
					}
					
					setMembers(WmmWrapper.getRootMembers(getLoggedInUser()));
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Ended - return value = " + null);
					}
					
					return null;
				}
			};
			
			//
			// Run secure method
			//
			runSecureMethod(action);
			
			//
			// Get the return value of the secure method
			//
			members = getMembers();
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"getRootMembers(String loggedInUser = " + loggedInUser + ")", "Method Ended - return value = "
							+ members);
		}
		
		return members;
	}

	/**
	 * Collects employee UIDs below the given ID. The id is staged in ID, the same slot getRootID
	 * writes its result to, which works only because each call holds the class lock from setID
	 * until the result is read.
	 */
	public ArrayList getAllEmployeeChildren(final String id) throws CommonDashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getAllEmployeeChildren(String ID = " + id
					+ ")", "Method Started");
		}
		
		ArrayList employeeUIDs;
		synchronized (SecureWMMWrapper.class) {
			setID(id);
			
			//
			// Action that performs the WMM call
			//
			PrivilegedExceptionAction action = new PrivilegedExceptionAction() {
				public Object run() throws CommonDashboardException {
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Started");
					}
					
					setEmployeeUIDs(WmmWrapper.getAllEmployeeChildren(getID()));
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Ended - return value = " + null);
					}
					
					return null;
				}
			};
			
			//
			// Run secure method
			//
			runSecureMethod(action);
			
			//
			// Get the return value of the secure method
			//
			employeeUIDs = getEmployeeUIDs();
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getAllEmployeeChildren(String ID = " + id
					+ ")", "Method Ended - return value = " + employeeUIDs);
		}
		
		return employeeUIDs;
	}

	/**
	 * Lists the attributes available for a member type, staged through memberType and returned
	 * through the availableAttributes slot.
	 */
	public ArrayList getAvailableAttributes(final String memberType) throws CommonDashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"getAvailableAttributes(String memberType = " + memberType + ")", "Method Started");
		}
		
		// Local that shadows the static field; after the action runs it is filled by the private
		// no-argument getAvailableAttributes overload, which is not a recursive call to this
		// method.
		ArrayList availableAttributes;
		synchronized (SecureWMMWrapper.class) {
			setMemberType(memberType);
			
			//
			// Action that performs the WMM call
			//
			
			PrivilegedExceptionAction action = new PrivilegedExceptionAction() {
				public Object run() throws CommonDashboardException {
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Started");
					}
					
					setAvailableAttributes(WmmWrapper.getAvailableAttributes(getMemberType()));
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Ended - return value = " + null);
					}
					
					return null;
				}
			};
			
			//
			// Run secure method
			//
			runSecureMethod(action);
			
			//
			// Get the return value of the secure method
			//
			availableAttributes = getAvailableAttributes();
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(),
					"getAvailableAttributes(String memberType = " + memberType + ")", "Method Ended - return value = "
							+ availableAttributes);
		}
		
		return availableAttributes;
	}

	/**
	 * Finds the parent ID of childID; the child goes in through ID and the answer comes back
	 * through parentID.
	 */
	public String getParentID(final String childID) throws CommonDashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getParentID(String childID = " + childID
					+ ")", "Method Started");
		}
		
		// Filled after the action runs by the private no-argument getParentID overload, which is a
		// different method from this public one.
		String parentID;
		synchronized (SecureWMMWrapper.class) {
			setID(childID);
			
			//
			// Action that performs the WMM call
			//
			PrivilegedExceptionAction action = new PrivilegedExceptionAction() {
				public Object run() throws CommonDashboardException {
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Started");
					}
					
					setParentID(WmmWrapper.getParentID(getID()));
					
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Ended - return value = " + null);
					}
					
					return null;
				}
			};
			
			//
			// Run secure method
			//
			runSecureMethod(action);
			
			//
			// Get the return value of the secure method
			//
			parentID = getParentID();
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getParentID(String childID = " + childID
					+ ")", "Method Ended - return value = " + parentID);
		}
		
		return parentID;
	}

	/**
	 * Checks the vault credentials by logging in and running WmmWrapper.testWMMCredentials as that
	 * subject. It uses no staged fields and does not go through runSecureMethod, so LoginException
	 * and PrivilegedActionException reach the caller unwrapped instead of as
	 * CommonDashboardException.
	 */
	public void testWMMCredentials() throws LoginException, PrivilegedActionException, RemoteException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "testWMMCredentials()", "Method Started");
		}
		
		PrivilegedExceptionAction action = new PrivilegedExceptionAction() {
			
			public Object run() throws RemoteException {
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Started");
				}
				
				WmmWrapper.testWMMCredentials();
				
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, this.getClass().getName(), "run()", "Method Ended - return value = " + null);
				}
				
				return null;
			}
		};
		
		// getSubject is evaluated first, so a failed login throws before the action runs; when no
		// credentials are stored, a null subject is passed straight to doAs.
		doAs(getSubject(), action );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "testWMMCredentials()", "Method Ended");
		}
	}
	
	/**
	 * Logs in, runs the action as that subject and maps failures. A PrivilegedActionException
	 * whose cause is a CommonDashboardException is unwrapped so the caller sees the action's own
	 * error. Any other cause, and any LoginException, is wrapped under the message key
	 * wmm.exception.secure.activity. The action's return value is dropped because results travel
	 * through the static fields.
	 */
	private static void runSecureMethod(PrivilegedExceptionAction action)
			throws CommonDashboardException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, SecureWMMWrapper.class.getName(),
					"runSecureMethod(PrivilegedExceptionAction action = " + action + ")", "Method Started");
		}
		
		try {
			// A fresh login happens on every call, since getSubject keeps no subject between
			// calls.
			doAs(getSubject(), action);
		} catch (PrivilegedActionException e) {
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, SecureWMMWrapper.class.getName(),
						"runSecureMethod(PrivilegedExceptionAction action = " + action + ")", "exception.occurred", e);
			}

			// Example: if WmmWrapper.search throws CommonDashboardException X inside the action,
			// doAs wraps it in PrivilegedActionException, and this branch rethrows X itself rather
			// than a new exception around it.
			if (e.getCause() instanceof CommonDashboardException) {
				throw (CommonDashboardException) e.getCause();
			}
			throw new CommonDashboardException("wmm.exception.secure.activity", e);
		} catch (LoginException e) {
			// Comes from getSubject before doAs starts, so the action never ran and the result
			// slots still hold earlier values.
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, SecureWMMWrapper.class.getName(),
						"runSecureMethod(PrivilegedExceptionAction action = " + action + ")", "exception.occurred", e);
			}
			throw new CommonDashboardException("wmm.exception.secure.activity", e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, SecureWMMWrapper.class.getName(),
					"runSecureMethod(PrivilegedExceptionAction action = " + action + ")", "Method Ended");
		}
	}

	/**
	 * Builds, without logging in, a LoginContext for the WSLogin configuration whose callback
	 * handler answers with the vault's user name and password. Returns null unless both are
	 * present; for example, a stored user name with a null password gives null.
	 */
	private static LoginContext getLoginContext() throws LoginException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, SecureWMMWrapper.class.getName(), "getLoginContext()",
					"Method Started");
		}
		
		// Local that shadows the static lc field; getSubject stores the returned value there.
		LoginContext lc = null;
		String wmmId = VaultService.getUserName();
		String wmmPassword = VaultService.getPassword();

		if (wmmId != null && wmmPassword != null) {
			lc = new LoginContext("WSLogin", new WSCallbackHandlerImpl(wmmId, wmmPassword));
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, SecureWMMWrapper.class.getName(), "getLoginContext()", "Method Ended - return value = "
					+ lc);
		}
		
		return lc;
	}

	/**
	 * Creates a new LoginContext and logs in on each call, returning its Subject, or null when
	 * getLoginContext finds no credentials. A LoginException from building the context or from
	 * login is logged at SEVERE and rethrown unchanged for the caller to map.
	 */
	private static synchronized Subject getSubject() throws LoginException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, SecureWMMWrapper.class.getName(), "getSubject()", "Method Started");
		}
		
		try {
			lc = getLoginContext();
			// No credentials is not an error here; the null subject is returned and handed on to
			// doAs.
			if (lc == null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, SecureWMMWrapper.class.getName(), "getSubject()",
							"Method Ended - return value = " + null);
				}
				return null;
			}
			// login must succeed before the context's subject is read, since only then does it
			// hold the authenticated credentials; a failure jumps to the catch below.
			lc.login();
			Subject subject = lc.getSubject();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, SecureWMMWrapper.class.getName(), "getSubject()",
						"Method Ended - return value = " + subject);
			}
			return subject;

		} catch (LoginException e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, SecureWMMWrapper.class.getName(), "getSubject()", "exception.occurred", e);
			}
			throw e;
		}
	}

	/**
	 * Runs the action through WSSubject.doAs with the given subject and returns the action's
	 * result, which is null for every action in this class. Checked exceptions from the action
	 * arrive wrapped in PrivilegedActionException and are passed on to the caller.
	 */
	private static Object doAs(final Subject subject, final PrivilegedExceptionAction action)
			throws PrivilegedActionException {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, SecureWMMWrapper.class.getName(),
					"doAs(Subject subject = " + subject + ", PrivilegedExceptionAction action = " + action + ")",
					"Method Started");
		}
		
		Object result = WSSubject.doAs(subject, action);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, SecureWMMWrapper.class.getName(),
					"doAs(Subject subject = " + subject + ", PrivilegedExceptionAction action = " + action + ")",
					"Method Ended - return value = " + result);
		}
		
		return result;
	}

	/**
	 * These accessors read and write the shared static slots; the values only belong to one call
	 * while that call holds the class lock, as each lookup does from staging to reading.
	 */
	private static void setMembers(ArrayList members) {
		SecureWMMWrapper.members = members;
	}

	private static ArrayList getMembers() {
		return members;
	}

	private static void setParent(SimpleMember parent) {
		SecureWMMWrapper.parent = parent;
	}

	private static SimpleMember getParent() {
		return parent;
	}

	private static String getLoggedInUser() {
		return loggedInUser;
	}

	private static void setLoggedInUser(String loggedInUser) {
		SecureWMMWrapper.loggedInUser = loggedInUser;
	}

	private static String getID() {
		return ID;
	}

	private static void setID(String id) {
		ID = id;
	}

	private static ArrayList getEmployeeUIDs() {
		return employeeUIDs;
	}

	private static void setEmployeeUIDs(ArrayList employeeUIDs) {
		SecureWMMWrapper.employeeUIDs = employeeUIDs;
	}

	private static HashMap getAttributes() {
		return attributes;
	}

	private static String getMemberType() {
		return memberType;
	}

	private static void setAttributes(HashMap attributes) {
		SecureWMMWrapper.attributes = attributes;
	}

	private static void setMemberType(String memberType) {
		SecureWMMWrapper.memberType = memberType;
	}

	/**
	 * Private no-argument overload of the public getParentID(String); it returns the staged result
	 * and does no lookup.
	 */
	private static String getParentID() {
		return parentID;
	}

	private static void setParentID(String parentID) {
		SecureWMMWrapper.parentID = parentID;
	}

	/**
	 * Private no-argument overload of the public getAvailableAttributes(String); it returns the
	 * staged result and does no lookup.
	 */
	private static ArrayList getAvailableAttributes() {
		return availableAttributes;
	}

	private static void setAvailableAttributes(ArrayList availableAttributes) {
		SecureWMMWrapper.availableAttributes = availableAttributes;
	}

}
