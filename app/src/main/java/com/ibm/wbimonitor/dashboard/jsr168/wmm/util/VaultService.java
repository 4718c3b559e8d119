/*
 * Keeps one credential vault service for the whole class and uses it either to read a user id and
 * password from a vault slot or to list the slot ids a request may access. init must run first,
 * because initCredential and getAvailableSlots both call the stored service; while it is still
 * null those calls throw, and the failure is rethrown as CommonDashboardException. initCredential
 * stores the credential in static fields shared by all callers, and getUserName and getPassword
 * read them back. Each public method logs its start and end at FINER, and logs a failure at SEVERE
 * before wrapping it.
 */
package com.ibm.wbimonitor.dashboard.jsr168.wmm.util;

import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityHelper;
import com.ibm.wps.portletservice.credentialvault.CredentialSlotConfig;
import com.ibm.wps.portletservice.credentialvault.CredentialVaultService;
import com.ibm.wps.portletservice.credentialvault.credentials.UserPasswordPassiveCredential;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletConfig;
import org.apache.jetspeed.portlet.PortletRequest;

public class VaultService {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 " + "(c) Copyright IBM Corp. 2005. All rights reserved.  US Government "
			+ "Users Restricted Rights - Use, duplication or disclosure restricted " + "by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Message text comes from the bundle named by MESSAGE_BASE_NAME, so keys such as
	 * exception.occurred are resolved there.
	 */
	private static Logger logger = Logger.getLogger(VaultService.class.getName(), WmmUtilConstants.MESSAGE_BASE_NAME);

	/**
	 * These fields are static, so one stored credential is seen by every caller; both stay null
	 * until initCredential reads a credential with server security enabled.
	 */
	private static String username = null;
	private static String password = null;
	/**
	 * Set by init and reused by the other methods; a later init call with another config keeps the
	 * service found first.
	 */
	private static CredentialVaultService vaultService = null;

	/**
	 * Looks up the credential vault service once.
	 *
	 * @param portletConfig
	 * @throws CommonDashboardException
	 */
	public static void init(PortletConfig portletConfig) throws CommonDashboardException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, getClassName(),
				"init(PortletConfig config = " + portletConfig + ")", "Method Started");
		try {
			// The null check makes repeated init calls skip the lookup.
			if (null == vaultService) {
				vaultService = (CredentialVaultService) portletConfig.getContext().getService(CredentialVaultService.class);
			}
		} catch (Exception e) {
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, getClassName(),
					"init(PortletConfig config = " + portletConfig + ")", "exception.occurred", e);
			throw new CommonDashboardException("wmm.exception.vault.initialization", e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, getClassName(),
				"init(PortletConfig config = " + portletConfig + ")", "Method Ended");

	}

	/**
	 * Reads user id and password from the given vault slot; only done when server security is enabled.
	 *
	 * @param config
	 * @param portletRequest
	 * @param resourceAccess
	 * @throws CommonDashboardException
	 */
	public static void initCredential(PortletConfig config, PortletRequest portletRequest, String resourceAccess) throws CommonDashboardException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, getClassName(),
				"initCredential(PortletConfig config = " + config + ", PortletRequest portletRequest = " + portletRequest
						+ ", String resourceAccess = " + resourceAccess + ")", "Method Started");
		try {
			// With server security off nothing is read, so username and password keep whatever
			// they held before, or null if they were never set.
			if (WSSecurityHelper.isServerSecurityEnabled()) {
				// The slot id in resourceAccess selects the credential, and the cast expects a
				// user/password passive credential; any other type throws ClassCastException,
				// which is caught below.
				final UserPasswordPassiveCredential cred = (UserPasswordPassiveCredential) vaultService.getCredential(resourceAccess,
						WmmUtilConstants.USER_PASSWORD_PASSIVE, new HashMap(), portletRequest);
				setUserName(cred.getUserId());
				setPassword(new String(cred.getPassword()));
			}
		} catch (Exception e) {
			// Any failure here, including a null vaultService or a bad cast, is logged and then
			// wrapped, so callers see one exception type carrying this message key.
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, getClassName(),
					"initCredential(PortletConfig config = " + config + ", PortletRequest portletRequest = " + portletRequest
							+ ", String resourceAccess = " + resourceAccess + ")", "exception.occurred", e);
			throw new CommonDashboardException("wmm.exception.credential.initialization", e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, getClassName(),
				"initCredential(PortletConfig config = " + config + ", PortletRequest portletRequest = " + portletRequest
						+ ", String resourceAccess = " + resourceAccess + ")", "Method Ended");
	}

	/**
	 * @param config
	 * @param portletRequest
	 * @return the ids of the slots accessible for the request
	 * @throws CommonDashboardException
	 */
	public static ArrayList getAvailableSlots(PortletConfig config, PortletRequest portletRequest) throws CommonDashboardException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, getClassName(),
				"getAvailableSlots(PortletConfig config = " + config + ", PortletRequest portletRequest = " + portletRequest + ")", "Method Started");
		// The list is created before the try, so with no accessible slots the method returns an
		// empty list rather than null.
		final ArrayList slots = new ArrayList();
		try {
			Iterator iter = vaultService.getAccessibleSlots(portletRequest);
			while (iter.hasNext()) {
				// Each element is a CredentialSlotConfig, and only its slot id is kept, in the
				// order the iterator yields them.
				slots.add(((CredentialSlotConfig) iter.next()).getSlotId());
			}
		} catch (Exception e) {
			// Failures are logged and rethrown with their own message key, so nothing partly
			// filled is returned.
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, getClassName(),
					"getAvailableSlots(PortletConfig config = " + config + ", PortletRequest portletRequest = " + portletRequest + ")",
					"exception.occurred", e);
			throw new CommonDashboardException("wmm.exception.slots.retrieval", e);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, getClassName(),
				"getAvailableSlots(PortletConfig config = " + config + ", PortletRequest portletRequest = " + portletRequest + ")",
				"Method Ended - return value = " + slots);
		return slots;
	}

	/**
	 * @param user
	 */
	private static void setUserName(String user) {
		username = user;
	}

	/**
	 * @return the user name
	 */
	public static String getUserName() {
		return username;
	}

	/**
	 * @param pswrd
	 */
	private static void setPassword(String pswrd) {
		password = pswrd;
	}

	/**
	 * @return the password
	 */
	public static String getPassword() {
		return password;
	}

	/**
	 * Supplies the source class name passed to every logp call in this class.
	 */
	private static String getClassName() {
		return (VaultService.class).getName();
	}
}
