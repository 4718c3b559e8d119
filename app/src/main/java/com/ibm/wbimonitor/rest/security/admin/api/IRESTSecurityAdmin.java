/*
 * Defines the administration operations of the REST security service, plus string constants for
 * role names. RESTSecurityAdminImpl implements it, mostly by forwarding to an IRESTAdminDAO, so
 * these signatures mirror the DAO's. getAllModels is the one operation with no DAO counterpart.
 * Parameter order does not always match the DAO's: getUsersInRoleForResourceGroup lists the role
 * before the resource group here.
 */
package com.ibm.wbimonitor.rest.security.admin.api;

import java.util.List;

public interface IRESTSecurityAdmin {
	public final static String COPYRIGHT = "Copyright Example Vendor 2007, 2009.";
	
	public final static String KPI_ADMINISTRATOR = "KPI-Administrator";
	
	public final static String PERSONAL_KPI_ADMINISTRATOR = "Personal-KPI-Administrator";
	
	public final static String PUBLIC_KPI_ADMINISTRATOR = "Public-KPI-Administrator";
	
	public final static String BUSINESS_MANAGER = "Business-Manager";
	
	public final static String REST_SECURITY_ADMIN = "REST-Security-Admin";

	/**
	 * Besides naming a role, this value is also accepted as the entityType of
	 * getUsersInRoleForResourceGroup.
	 */
	public final static String SUPERUSERS = "SuperUser";
	
	public boolean assignSuperUserRole(String role);

	public boolean assignRole(String user, String role, String resourceGroup);

	public boolean removeRole(String user, String role, String resourceGroup);
	
	public boolean removeAllRolesOfUser(String user);
	
	public boolean removeAllRolesOfUserInResourceGroup(String user, String resourceGroup);
	
	public boolean createResourceGroup(String resourceGroup);
	
	public boolean createResourceGroupWithDescription(String resourceGroup, String description);
	
	public boolean changeResourceGroupDescription(String resourceGroup, String description);
	
	public boolean changeResourceGroup(String resourceGroup, String newResourceGroup);
	
	public boolean deleteResourceGroup(String resourceGroup);
	
	public String getResourceGroup(String resource);

	public List getAllRoles(String entityId,String excludeRole);
	
	/**
	 * In the implementation, entityType selects which entries come back: user keeps non-group
	 * entries, group keeps group entries, and SUPERUSERS keeps every entry, while any other value
	 * yields an empty list.
	 */
	public List getUsersInRoleForResourceGroup(String role, String resourceGroup, String entityType);

	public List getUsersInRoleForResource(String resource, String role);
	
	public List getResourcesInResourceGroup(String resourceGroup);
	
	public String generatePurgeSQL();
	
	public boolean purgeTables();

	public boolean assignRoleToUsers(List roles, String resource, String resourceGroup); 
	
	public boolean assignRoleToUsersOnResourceGroup(List roles, String newRole, String existingResourceGroup);

	public boolean assignRoleToUserOnResourceGroup(String role, String newRole, String existingResourceGroup, String userType);

	public boolean changeResourceGroupBulk(List resourceGroups, String newResourceGroup);

	public boolean assignSuperUserRole(List resources);

	/**
	 * The implementation routes this to the DAO's assignRoleToUsers, not to the DAO's assignRoles.
	 */
	public boolean assignRoles(List roles, String resources, String resourceGroup);

	public boolean createResourceGroups(List resourcesGroups);

	public List getAllResourceGroups();

	public List getAllResourceGroupsAndDescriptions();

	public List getAllResources();

	/**
	 * Implemented from the model repository rather than the DAO, and returns null when that lookup
	 * fails.
	 */
	public List getAllModels();

	public List getAllUsers(String complexFilter);
	
	public List getAllUsersLimit(String complexFilter,String max);

	public List getAllUserGroups(String complexFilter);
	
	public List getAllUserGroupsLimit(String complexFilter,String max);

	public List getAllRoles();
	
	public List getRolesOnModel(String model);

	public String retrieveUserDNFromVMM();
}
