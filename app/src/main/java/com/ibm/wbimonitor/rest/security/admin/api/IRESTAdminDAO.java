/*
 * Declares the data-access operations behind REST security administration: assigning and removing
 * roles for users, groups and superusers, managing resource groups and their descriptions, listing
 * users, groups, roles and resources, purging the security tables, and handling model install and
 * uninstall notices. RESTDAOFactory returns one of its database-specific implementations, built on
 * an open JDBC connection and a schema name. RESTSecurityAdminImpl forwards nearly all of its
 * calls here. Most list queries return raw Lists.
 */
package com.ibm.wbimonitor.rest.security.admin.api;

import com.ibm.wbimonitor.rest.security.modelsecurity.api.ModelSecurityPartyRole;

import java.util.List;

public interface IRESTAdminDAO {
	
	public final static String COPYRIGHT = "Copyright Example Vendor 2007, 2011.";
	
	public boolean assignSuperUserRole(String role);
	
	public boolean assignSuperUserRole(List users);
	
	public boolean assignRole(String user, String role, String resourceGroup);

	public boolean assignRoles(List role, String user, String resourceGroup);
	
	/**
	 * RESTSecurityAdminImpl calls this from both its assignRoles and its assignRoleToUsers,
	 * supplying its resourceGroup argument as resource and its role argument as resourceGroup.
	 */
	public boolean assignRoleToUsers(List roles, String resource, String resourceGroup); 
	
	/**
	 * RESTSecurityAdminImpl supplies its resourceGroup argument as newRole and its role argument
	 * as existingResource.
	 */
	public boolean assignRoleToUsersOnResourceGroup(List roles, String newRole, String existingResource);
	
	public boolean assignRoleToUserOnResourceGroup(String role, String newRole, String existingResource, String userType);
	
	public boolean changeResourceGroup(String resourceGroup, String newResourceGroup);
	
	public boolean changeResourceGroupBulk(List resourceGroups, String newResourceGroup);
	
	public boolean createResourceGroup(String resourceGroup);

	public boolean createResourceGroupWithDescription(String resourceGroup, String description);
	
	public boolean changeResourceGroupDescription(String resourceGroup, String description);
	
	public boolean createResourceGroups(List resourcesGroups);
	
	public boolean deleteResourceGroup(String resourceGroup);

	public String generatePurgeSQL();
	
	public List getAllRoles(String entityId,String excludeRole);
	
	public String getResourceGroup(String resource);

	public List getUsersInRoleForResource(String resource, String role);
	
	/**
	 * Takes the resource group before the role, the reverse of IRESTSecurityAdmin's order, and is
	 * the only query here with a typed element, which RESTSecurityAdminImpl reads through isGroup
	 * and getEntityId.
	 */
	public List<ModelSecurityPartyRole> getUsersInRoleForResourceGroup(String resourceGroup, String role, String entityType);
	
	public boolean purgeTables();
	
	public boolean removeRole(String user, String role, String resourceGroup);
	
	public List getResourcesInResourceGroup(String resourceGroup);
	
	public boolean removeAllRolesOfUser(String user);
	
	public boolean removeAllRolesOfUserInResourceGroup(String user, String resourceGroup);
	
	public List getAllResourceGroups();
	
	public List getAllResourceGroupsAndDescriptions();
	
	public List getAllResources();

	public List getAllUsers(String complexFilter);
	
	/**
	 * The limit arrives as a String rather than a number.
	 */
	public List getAllUsersLimit(String complexFilter, String max);
	
	public List getAllUserGroups(String complexFilter);
	
	public List getAllUserGroupsLimit(String complexFilter, String max);
	
	public List getAllRoles();
	
	public List getRolesOnModel(String model);
	
	/**
	 * Not declared in IRESTSecurityAdmin, yet RESTSecurityAdminImpl forwards install and uninstall
	 * notices here directly.
	 */
	public boolean notifyRESTofModelInstall(String model, long version);
	
	public boolean notifyRESTofModelUnInstall(String model);

	public String retrieveUserDNFromVMM();
	
}
