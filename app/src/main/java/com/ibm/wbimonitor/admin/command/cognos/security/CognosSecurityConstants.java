/*
 * Shared names for object security: the all-authenticated-users token in input JSON and the camid
 * that replaces it, the security type that switches on LDAP-style camids, and the entity type
 * labels.
 */
package com.ibm.wbimonitor.admin.command.cognos.security;

public interface CognosSecurityConstants {
	public static final String COPYRIGHT = "Copyright Example Vendor 2011.";
	public static final String ALL_AUTHENTICATED_USERS_FILTER = "$AllAuthenticatedUsers";
	public static final String ALL_AUTHENTICATED_USERS_COGNOS= "::All Authenticated Users";
	public static final String SECURITY_TYPE_STANDARD_ALONE_LDAP = "Standard_Alone_LDAP";
	
	public static final String ENTITY_TYPE_ACCOUNT = "account";
	public static final String ENTITY_TYPE_GROUP = "group";
	public static final String ENTITY_TYPE_USER = "user";
}
