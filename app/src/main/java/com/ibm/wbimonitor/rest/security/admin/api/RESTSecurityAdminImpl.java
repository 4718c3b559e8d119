/*
 * Serves REST security administration requests by delegating to one IRESTAdminDAO, which the
 * factory creates when the class is first loaded. Several methods reorder their arguments before
 * forwarding. getUsersInRoleForResourceGroup reduces the DAO's party records to entity ids, and
 * getAllModels reads model ids from the repository on a separate connection. The fetch methods
 * reuse the get methods, passing arguments by position.
 */
package com.ibm.wbimonitor.rest.security.admin.api;

import com.ibm.wbimonitor.lifecycle.spi.mbeans.RESTSecurityAdminMBean;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper;
import com.ibm.wbimonitor.rest.security.modelsecurity.api.ModelSecurityPartyRole;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Facade over one DAO shared by every instance. Apart from getAllModels and the filtering in
 * getUsersInRoleForResourceGroup, each method forwards its arguments unchanged and returns the
 * DAO's result. The server registers it as its RESTSecurityAdmin MBean, whose fetch operations
 * are the get methods.
 */
public class RESTSecurityAdminImpl implements RESTSecurityAdminMBean, IRESTSecurityAdmin {

	/**
	 * Created once when the class initialises and shared by all instances and threads; if the
	 * factory returned null, every method that forwards to it throws NullPointerException.
	 */
	private static IRESTAdminDAO dao = RESTDAOFactory.getRESTAdminDAO();
	
	public final static String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2015.";
	
	public boolean assignRole(String user, String role, String resourceGroup) {
		
		return dao.assignRole(user, role, resourceGroup);
	}

	/**
	 * Forwards to the DAO's assignRoleToUsers, not its assignRoles, passing resourceGroup as the
	 * second argument and role as the third.
	 */
	public boolean assignRoles(List users, String role, String resourceGroup) {
		
		return dao.assignRoleToUsers(users, resourceGroup, role);
	}
	
	public boolean assignSuperUserRole(String role) {
		return dao.assignSuperUserRole(role);
	}

	public boolean assignSuperUserRole(List users) {
		return dao.assignSuperUserRole(users);
	}
	
	public boolean changeResourceGroup(String resourceGroup, String newResourceGroup) {
		
		return dao.changeResourceGroup(resourceGroup, newResourceGroup);
	}
	
	public boolean changeResourceGroupBulk(List resourceGroups, String newResourceGroup) {
		
		return dao.changeResourceGroupBulk(resourceGroups, newResourceGroup);
	} 
	
	public boolean createResourceGroup(String resourceGroup) {
		
		return dao.createResourceGroup(resourceGroup);
	}

	public boolean createResourceGroupWithDescription(String resourceGroup, String description) {

		return dao.createResourceGroupWithDescription(resourceGroup,description);
	}
	public boolean changeResourceGroupDescription(String resourceGroup, String description) {
		
		return dao.changeResourceGroupDescription(resourceGroup,description);
	}
	
	public boolean createResourceGroups(List resourcesGroups) {
		return dao.createResourceGroups(resourcesGroups);
	} 
	
	public boolean deleteResourceGroup(String resourceGroup) {
		return dao.deleteResourceGroup(resourceGroup);
	} 

	public String generatePurgeSQL() {
		
		return dao.generatePurgeSQL();
	}
	
	/**
	 * The second argument reaches the DAO's excludeRole parameter.
	 */
	public List getAllRoles(String entityId, String role) {
		return dao.getAllRoles(entityId, role);
	}
	
	public String getResourceGroup(String resource) {
		return dao.getResourceGroup(resource);
	}

	/**
	 * The first argument goes to the DAO's resource parameter, whatever it is named here.
	 */
	public List getUsersInRoleForResource(String resourceGroup, String role) {
		return dao.getUsersInRoleForResource(resourceGroup, role);
	}
	public List getUsersInRoleForResourceGroup(String resourceGroupName, String role, String entityType) {

                // The DAO takes the resource group first, matching this method's order but not the
                // interface's, which lists the role first.
                List users = dao.getUsersInRoleForResourceGroup(resourceGroupName, role, entityType);
                // Builds a new list of entity id values rather than returning the DAO's party
                // records.
                List usersReturn = new ArrayList();
                Iterator iter = users.iterator();
                while (iter.hasNext())
                {
                        ModelSecurityPartyRole user = (ModelSecurityPartyRole)iter.next();
                        // Branches are tried in order. For example, entries u1 (not a group) and
                        // g1 (a group) give [u1] for user, [g1] for group and [u1, g1] for
                        // SuperUser, and an empty list for any other entityType, including null.
                        if ("user".equals(entityType) && !user.isGroup())
                                usersReturn.add(user.getEntityId());
                        else if ("group".equals(entityType) && user.isGroup())
                                usersReturn.add(user.getEntityId());
                        else if (IRESTSecurityAdmin.SUPERUSERS.equals(entityType))
                                usersReturn.add(user.getEntityId());
                }
                return usersReturn;
	}
	
	public boolean purgeTables() {
		return dao.purgeTables();
	}
	
	public boolean removeRole(String user, String role, String resourceGroup) {
		return dao.removeRole(user, role, resourceGroup);
	}

	/**
	 * Same reordering as assignRoles: resourceGroup goes second and role third.
	 */
	public boolean assignRoleToUsers(List users, String role, String resourceGroup) {
		return dao.assignRoleToUsers(users, resourceGroup, role);
	}

	public List getResourcesInResourceGroup(String resourceGroup){
		return dao.getResourcesInResourceGroup(resourceGroup);
	}
	
	public boolean removeAllRolesOfUser(String user) {
		return dao.removeAllRolesOfUser(user);
	}
	
	public boolean removeAllRolesOfUserInResourceGroup(String user, String resourceGroup) {
		return dao.removeAllRolesOfUserInResourceGroup(user, resourceGroup);
	}

	/**
	 * The DAO receives resourceGroup in its newRole position and role in its existingResource
	 * position.
	 */
	public boolean assignRoleToUsersOnResourceGroup(List users, String role, String resourceGroup) {
		return dao.assignRoleToUsersOnResourceGroup(users, resourceGroup, role);
	}
	
	public List getAllResourceGroups() {
		return dao.getAllResourceGroups();
	}
	
	public List getAllResourceGroupsAndDescriptions() {
		return dao.getAllResourceGroupsAndDescriptions();
	}
	
	public List getAllResources() {
		return dao.getAllResources();
	}
	
	public List getAllModels() {
		try {
			// Uses its own connection from ConnectionHelper, not the DAO's, so model ids come
			// straight from the repository.
			RepositoryAccess repos = new RepositoryAccess(ConnectionHelper.getConnection());
			String[] ids = repos.getAllModelIds();
			// Copies the id array into a Vector; an empty repository gives an empty Vector, not
			// null.
			Vector v = new Vector();
			for (int i = 0; i < ids.length; i++) {
				v.add(ids[i]);
			}
			System.out.println("getAllModels():: model count = " + v.size());
			return v;

		} catch (DataAccessException e) {
			FFDCFilter.processException(
					e,
					"com.ibm.wbimonitor.rest.security.admin.api.RESTSecurityAdminImpl.getAllModels",
					"234", this);
			e.printStackTrace();
		} catch (SQLException e) {
			FFDCFilter.processException(
					e,
					"com.ibm.wbimonitor.rest.security.admin.api.RESTSecurityAdminImpl.getAllModels",
					"238", this);
			e.printStackTrace();
		}
		// Reached only after a DataAccessException or SQLException, each recorded with FFDC and
		// printed, so callers must handle null.
		return null;

	}
	
	public String getIdentification() {
		return "RESTSecurityAdminImpl";
	}

    public List getAllUsers(String complexFilter){
        return dao.getAllUsers(complexFilter);
    }

    public List getAllUsersLimit(String complexFilter,String max){
        return dao.getAllUsersLimit(complexFilter,max);
    }

    public List getAllUserGroups(String complexFilter){
        return dao.getAllUserGroups(complexFilter);
    }

    public List getAllUserGroupsLimit(String complexFilter,String max){
        return dao.getAllUserGroupsLimit(complexFilter,max);
    }
    public boolean assignRoleToUserOnResourceGroup(String role, String newRole, String existingResourceGroup, String userType) {

        return dao.assignRoleToUserOnResourceGroup(role, newRole, existingResourceGroup, userType);
    } 

    public List getAllRoles() {
        return dao.getAllRoles();
    }
    
	public List getRolesOnModel(String model) {
		return dao.getRolesOnModel(model);
	}
    
    public String retrieveUserDNFromVMM()
    {
    	return dao.retrieveUserDNFromVMM();
    }

	/**
	 * The fetch methods delegate to the get methods by position, not by parameter name.
	 */
	public String fetchResourceGroup(String resource) { return getResourceGroup(resource); }

	/**
	 * user becomes entityId and resourceGroup becomes the DAO's excludeRole.
	 */
	public List fetchAllRoles(String user, String resourceGroup) { return getAllRoles(user, resourceGroup); }

	/**
	 * role lands in getUsersInRoleForResourceGroup's resourceGroupName and resourceGroup in its
	 * role, so the DAO receives them in that order.
	 */
	public List fetchUsersInRoleForResourceGroup(String role, String resourceGroup, String entityType) { return getUsersInRoleForResourceGroup(role, resourceGroup, entityType); }

	/**
	 * role reaches the DAO's resource parameter and resource reaches its role parameter.
	 */
	public List fetchUsersInRoleForResource(String role, String resource) { return getUsersInRoleForResource(role, resource); }

	public List fetchResourcesInResourceGroup(String resourceGroup) { return getResourcesInResourceGroup(resourceGroup); }

	public List fetchAllResourceGroups() { return getAllResourceGroups(); }

	public List fetchAllResourceGroupsAndDescriptions() { return getAllResourceGroupsAndDescriptions(); }

	public List fetchAllResources() { return getAllResources(); }

	public List fetchAllRoles() { return getAllRoles(); }

	/**
	 * Model lifecycle notices go straight to the DAO; IRESTSecurityAdmin does not declare them.
	 */
	public boolean notifyRESTofModelInstall(String model, long version) { return dao.notifyRESTofModelInstall(model, version); }

	public boolean notifyRESTofModelUnInstall(String model) { return dao.notifyRESTofModelUnInstall(model); }
}
