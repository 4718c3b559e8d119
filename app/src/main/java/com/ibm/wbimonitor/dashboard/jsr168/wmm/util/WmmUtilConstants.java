/*
 * Collects the string constants shared by the wmm utility: a naming lookup name and context
 * factory settings, the vault credential type, member type names, directory attribute names, a
 * login name and the resource bundle base name used for log messages.
 */
package com.ibm.wbimonitor.dashboard.jsr168.wmm.util;

/**
 * Common constants defined in the wmm utility
 */
public class WmmUtilConstants {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 " + "(c) Copyright IBM Corp. 2005. All rights reserved.  US Government "
			+ "Users Restricted Rights - Use, duplication or disclosure restricted " + "by GSA ADP Schedule Contract with IBM Corp.";

	public static final String EJB_NAME = "ejb/MemberServiceHome";
	/**
	 * Same text as the standard JNDI property key for the initial context factory, so it can serve
	 * as a key in a naming environment table.
	 */
	public static final String FACTORY = "java.naming.factory.initial";
	public static final String CONTEXT_FACTORY = "com.ibm.websphere.naming.WsnInitialContextFactory";
	/**
	 * Passed by VaultService.initCredential as the credential type when reading a slot.
	 */
	public static final String USER_PASSWORD_PASSIVE = "UserPasswordPassive";
	public static final String EMP_TYPE = "EmpType";
	public static final String ORGUNIT_TYPE = "OrgUnitType";
	public static final String ORG_TYPE = "OrgType";
	public static final String ORG_NAME_ATTR = "o";
	public static final String ORG_UNIT_NAME_ATTR = "ou";
	public static final String USER_ID_ATTR = "uid";
	public static final String EMAIL_ATTR = "ibm-primaryEmail";
	public static final String LAST_NAME_ATTR = "sn";
	public static final String FIRST_NAME_ATTR = "givenName";
	public static final String WS_LOGIN = "WSLogin";
	/**
	 * Base name of the resource bundle the VaultService logger uses to resolve its message keys.
	 */
	public static final String MESSAGE_BASE_NAME = "com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message";

}
