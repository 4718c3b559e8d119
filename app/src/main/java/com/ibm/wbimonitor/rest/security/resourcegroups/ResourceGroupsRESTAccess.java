package com.ibm.wbimonitor.rest.security.resourcegroups;

import java.sql.SQLException;
import java.util.List;

/**
 * This class provides methods to get resource group and role data from the
 * database.
 *
 *
 */
public class ResourceGroupsRESTAccess {

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2010.";
  /**
   * The DAO is chosen once, when this class loads, and is shared by every instance. The factory
   * returns null when the database product is not recognized or the lookup fails, and then every
   * method here throws NullPointerException.
   */
  private static IResourceGroupsRESTAccess dao = ResourceGroupsRESTAccessDAOFactory.getResourceGroupsRESTAccessDAO();

  /**
   * Gets all roles.
   * 
   * @return a list of role names
   */
  public List getAllRoles() {
    // Every method is a straight delegation, so all database-specific behaviour comes from the DAO
    // picked at load time. Unlike the others, this method declares no SQLException.
    return dao.getAllRoles();
  }

  /**
   * Gets the resource groups and their descriptions from database.
   * 
   * @return the list of resource groups and descriptions
   */
  public List getAllResourceGroupsAndDescriptions() throws SQLException {
    return dao.getAllResourceGroupsAndDescriptions();

  }

  /**
   * Gets the resources in the specified resource group from database.
   * 
   * @param resourceGroup
   *          the resource group name
   * @return the list of resources
   */
  public List getResourcesInResourceGroup(String resourceGroup) throws SQLException {
    return dao.getResourcesInResourceGroup(resourceGroup);
  }

  /**
   * Gets the users in the specified role for the resource group.
   * 
   * @param resourceGroup
   *          the resource group name
   * @param role
   *          the role name
   * @param userNameSearchPattern
   *          comma separated list of list fields and their values used for
   *          searching the users
   * @return the users_in_role_for_resource_group
   */
  public List getUsersInRoleForResourceGroup(String resourceGroup, String role, String userNameSearchPattern) throws SQLException {
    return dao.getUsersInRoleForResourceGroup(resourceGroup, role, userNameSearchPattern);
  }

  /**
   * Gets the resource group.
   * 
   * @param userName
   *          the user name
   * @return the resource group
   */
  public String getResourceGroup(String userName) throws SQLException {
    return dao.getResourceGroup(userName);
  }

  /**
   * Assigns the role to the specified user for the specified resource group or
   * Monitor model.
   * 
   * @param resourceGroup
   *          the resource group name
   * @param roleName
   *          the role name
   * @param userOrGroupName
   *          the user or group name
   * @param userOrGroup
   *          whether the input is a user or group: U - user; G -group
   */
  public boolean assignRoleToUserOnResourceGroup(String resourceGroup, String roleName, String userOrGroupName, String userOrGroup) throws SQLException {
    // userOrGroup is passed on unchanged, so its "U" or "G" value must already be in the form the
    // DAO expects.
    return dao.assignRoleToUserOnResourceGroup(resourceGroup, roleName, userOrGroupName, userOrGroup);
  }

  /**
   * Removes the role from the specified user for the specified resource group
   * or Monitor model.
   * 
   * @param userName
   *          the user name
   * @param roleName
   *          the role name
   * @param resourceGroup
   *          the resource group name
   * 
   */
  public boolean removeRole(String userName, String roleName, String resourceGroup) throws SQLException {
    return dao.removeRole(userName, roleName, resourceGroup);
  }

}
