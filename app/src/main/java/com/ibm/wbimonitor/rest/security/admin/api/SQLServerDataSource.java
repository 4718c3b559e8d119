/*
 * Reads and writes the role-based authorization tables of one database schema over JDBC.
 * RAT_PARTY_ROLES links users to roles within resource groups, RAT_AUTH_DOMAIN maps each resource
 * to its group, RAT_RESOURCE_GROUPS holds group IDs and descriptions, and RAT_SUPERUSERS lists
 * super users apart from all other roles. Each database method gets its own connection from
 * ConnectionHelper, runs one or a few statements qualified by the configured schema, and releases
 * everything through closeResources in a finally block. Failures go to FFDCFilter and come back as
 * false, null or partial lists rather than exceptions. List variants loop over the single-item
 * methods, the role name SuperUser is routed to RAT_SUPERUSERS, and directory lookups and
 * registered-model checks are passed to MemberHelper and the meta-model persistence manager.
 */
package com.ibm.wbimonitor.rest.security.admin.api;

import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper;
import com.ibm.wbimonitor.rest.security.modelsecurity.api.ModelSecurityPartyRole;
import com.ibm.wbimonitor.rest.security.util.RoleTable;
import com.ibm.wbimonitor.rest.util.MemberHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * No connection is kept between calls, so the only instance state is the schema name. Most methods
 * that change rows are synchronized on the instance, which serializes them with one another. The
 * readers, deleteResourceGroup, purgeTables and notifyRESTofModelUnInstall are not synchronized.
 */
public class SQLServerDataSource implements IRESTAdminDAO {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2015.";

	/**
	 * Schema prefix placed before every table name, giving for example MONITOR.RAT_PARTY_ROLES.
	 * The constructor replaces the default. The value is spliced into the SQL text rather than
	 * bound as a parameter, so it must be a valid schema identifier.
	 */
	private String schema = "MONITOR";
	private static final Logger logger = Logger.getLogger("com.ibm.wbimonitor.rest.security.admin.api.SQLServerDataSource");
	private static final String CLASSNAME = SQLServerDataSource.class.getName();
	
	/**
	 * The connection argument is not stored; every method takes a fresh connection from
	 * ConnectionHelper, so only schemaName affects behaviour.
	 */
	public SQLServerDataSource(Connection connection, String schemaName) {
		schema = schemaName;
		logFine(CLASSNAME, "DB2DataSource  constructor called with schema name = ", schema);
	}

	/**
	 * Adds one RAT_PARTY_ROLES row for the user and role in the group the resource currently
	 * belongs to. If the resource has no RAT_AUTH_DOMAIN row, the scalar subquery yields no row,
	 * which SQL evaluates as a null group value. Returns true once the insert executes, without
	 * checking the update count, and false on any SQLException.
	 */
	@Override
	public synchronized boolean assignRole(String userId, String roleName, String resource) {
		logFine(CLASSNAME, "assignRole(userId, roleName, resource)","Entry");
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement updateStmt = null;
		// Inserts (user, role, group, null member type). The group is looked up from the resource, and FETCH FIRST 1
		// ROWS ONLY keeps the subquery to a single value. The positional values depend on the
		// column order of RAT_PARTY_ROLES.
		String updateSql = "insert into " + schema + ".RAT_PARTY_ROLES values(?,?," +
		                   "(select RESOURCE_GROUP from " + schema + ".RAT_AUTH_DOMAIN where RESOURCE1 =? "+
		                   "FETCH FIRST 1 ROWS ONLY ), NULL)";
		
		try {
			updateStmt = connection.prepareStatement(updateSql);
			updateStmt.setString(1, userId);
			updateStmt.setString(2, roleName);
			updateStmt.setString(3, resource);
			logFine(CLASSNAME, "assignRole(userId, roleName, resource)", "userId = " + userId + ", roleName = "
			                    + roleName + "resource = " + resource);
			updateStmt.executeUpdate();
			logFine(CLASSNAME, "assignRole(userId, roleName, resource)", "Exit with TRUE");
			return true;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".assignRole", "95", this);
			logFine(CLASSNAME, "assignRole(userId, roleName, resource)", "Exit with FALSE");
			return false;
		} finally {
			// A null ResultSet is passed because no query ran; closeResources skips null
			// arguments.
			closeResources(null, updateStmt, connection);
		}
		
	}
	
	/**
	 * Calls assignRole once per user, and each call uses its own connection. Every element is
	 * turned into a user ID with toString. Only the last call's result is returned, so earlier
	 * failures do not show in the result, and an empty list returns false.
	 */
	@Override
	public synchronized boolean assignRoleToUsers(List userList, String resource, String role) {
		boolean stmt = false;
		logFine(CLASSNAME ,"assignRoleToUsers(List users, String resource, String role)","List of users = " + userList +
							", resource = " + resource + "role =" + role);
		for (int i = 0; i < userList.size(); i++) {
			stmt = assignRole(userList.get(i).toString(),role,resource);
		}
		return stmt;
	}

	/**
	 * Passes the role argument in assignRole's user ID position and each list entry as the role
	 * name. For roleList [A, B] and role u, the rows (u, A) and (u, B) are inserted on the
	 * resource's group. Only the last call's result is returned, and an empty list gives false.
	 */
	@Override
	public synchronized boolean assignRoles(List roleList, String role, String resource) {
		boolean stmt = false;
		for (int i = 0; i < roleList.size(); i++) {
			stmt = assignRole(role,roleList.get(i).toString(),resource);
		}
		return stmt;
	}


	/**
	 * Records the user in RAT_SUPERUSERS with an empty string in the second column. Super users
	 * carry no resource group and never appear in RAT_PARTY_ROLES through this method. Returns
	 * false when the insert throws.
	 */
	@Override
	public synchronized boolean assignSuperUserRole(String userId) {
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement updateStmt = null;
		String sSQL = "insert into "+ schema + ".RAT_SUPERUSERS values(?,'')";		
		
		try {
			updateStmt = connection.prepareStatement(sSQL);
			updateStmt.setString(1, userId);
			logFine(CLASSNAME, "assignSuperUserRole(userId)", "userId = " + userId);
			updateStmt.executeUpdate();
			return true;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".assignSuperUserRole", "134", this);
			sqlException.printStackTrace();
			return false;
		} finally {
			closeResources(null, updateStmt, connection);
		}
	}

	/**
	 * Loops through the single-user overload; the result reflects only the last user, and an empty
	 * list returns false.
	 */
	@Override
	public synchronized boolean assignSuperUserRole(List userlist) {
		boolean stmt = false;
		for (int i = 0; i < userlist.size(); i++) {
			stmt = assignSuperUserRole(userlist.get(i).toString());
		}
		return stmt;
	}
	
	/**
	 * Moves a resource into another group by rewriting its RESOURCE_GROUP in RAT_AUTH_DOMAIN. Role
	 * rows are keyed by group, not by resource, so the users resolved for the resource by
	 * getUsersInRoleForResource change to those of the new group. RAT_PARTY_ROLES itself is not
	 * touched. An update matching no row still returns true, because the update count is ignored.
	 */
	@Override
	public synchronized boolean changeResourceGroup(String resource, String resourceGroup) {
		
		logFine(CLASSNAME,"changeResourceGroup(resource, newResourceGroup)","Entry");
		logFine(CLASSNAME,"changeResourceGroup(resource, newResourceGroup)", "resource =" + resource + ", newResourceGroup = " + resourceGroup);
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement updateStmt = null;
		String updateSql = "update " + schema + ".RAT_AUTH_DOMAIN set RESOURCE_GROUP = ? where RESOURCE1 = ?";
		
		try {
			updateStmt = connection.prepareStatement(updateSql);
			updateStmt.setString(1, resourceGroup);
			updateStmt.setString(2, resource);
			logFine(CLASSNAME,"changeResourceGroup(resource, newResourceGroup)", "Stmt =" + updateStmt);
			updateStmt.executeUpdate();
			logFine(CLASSNAME,"changeResourceGroup(resource, newResourceGroup)", "Exit with true");
			return true;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".changeResourceGroup", "165", this);
			sqlException.printStackTrace();
			logFine(CLASSNAME,"changeResourceGroup(resource, newResourceGroup)", "Exit with false");
			return false;
		} finally {
			closeResources(null, updateStmt, connection);
		}
		
	}

	/**
	 * Applies the same new group to every listed resource, one connection per resource; only the
	 * last result is returned and an empty list gives false.
	 */
	@Override
	public synchronized boolean changeResourceGroupBulk(List resourceList, String newResourceGroup) {
		boolean stmt = false;
		for (int i = 0; i < resourceList.size(); i++) {
			stmt = changeResourceGroup(resourceList.get(i).toString(), newResourceGroup);
		}
		return stmt;
	}
	
	/**
	 * Inserts a group whose ID is the given name, with the literal 'root' in the second column and
	 * an empty description. That ID is the value every other group method matches on. Returns
	 * false when the insert throws.
	 */
	@Override
	public synchronized boolean createResourceGroup(String resourceGroup) {
		
		logFine(CLASSNAME,"createResourceGroup(resourceGroup)","Entry");
		logFine(CLASSNAME,"createResourceGroup(resourceGroup)", "resourceGroup to be created = " + resourceGroup);
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement updateStmt = null;
		String updateSql = "insert into " + schema + ".RAT_RESOURCE_GROUPS values(?,'root','')";
		
		try {
			updateStmt = connection.prepareStatement(updateSql);
			updateStmt.setString(1, resourceGroup);
			updateStmt.executeUpdate();
			logFine(CLASSNAME,"createResourceGroup(resourceGroup)", "Exit with true");
			return true;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".createResourceGroup", "193", this);
			sqlException.printStackTrace();
			logFine(CLASSNAME,"createResourceGroup(resourceGroup)", "Exit with false");
			return false;
		} finally {
			closeResources(null, updateStmt, connection);
		}
	}
	
	/**
	 * Same insert as createResourceGroup, but the description is bound as a parameter; a null
	 * description is stored as an empty string, so this method never writes null there.
	 */
	@Override
	public synchronized boolean createResourceGroupWithDescription(String resGroup, String description) {
		
		logFine(CLASSNAME,"createResourceGroupWithDescription(resourceGroup,description)","Entry");
		logFine(CLASSNAME,"createResourceGroupWithDescription(resourceGroup,description)", "resourceGroup/description to be created = " + resGroup + 
										" desc =" + description);
		if (description == null) {
			description = "";
		}
		String sql = "insert into " + schema + ".RAT_RESOURCE_GROUPS values(?,'root',?)";
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement updateStmt = null;
		
		try {
			updateStmt = conn.prepareStatement(sql);
			updateStmt.setString(1, resGroup);
			updateStmt.setString(2, description);
			updateStmt.executeUpdate();
			logFine(CLASSNAME,"createResourceGroupWithDescription(resourceGroup,description)", "Exit with true");
			return true;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".createResourceGroupWithDescription", "199", this);
			sqlException.printStackTrace();
			logFine(CLASSNAME,"createResourceGroupWithDescription(resourceGroup,description)", "Exit with false");
			return false;
		} finally {
			closeResources(null, updateStmt, conn);
		}
	}
	
	/**
	 * Updates the description of the group whose ID is resGroup. A null description is stored as
	 * an empty string, and a missing group still returns true because the update count is ignored.
	 */
	@Override
	public synchronized boolean changeResourceGroupDescription(String resGroup, String desc) {
		
		logFine(CLASSNAME,"changeResourceGroupDescription(resourceGroup,description)","Entry");
		logFine(CLASSNAME,"changeResourceGroupDescription(resourceGroup,description)","description to be changed = " + desc +
						" for reourceGroup + " + resGroup);
		
		if (desc == null) {
			desc = "";
		}
		String sql = "update " + schema + ".RAT_RESOURCE_GROUPS set DESCRIPTION=? where ID=?";
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement updateStmt = null;
		
		try {
			updateStmt = conn.prepareStatement(sql);
			updateStmt.setString(1, desc);
			updateStmt.setString(2, resGroup);
			updateStmt.executeUpdate();
			logFine(CLASSNAME,"changeResourceGroupDescription(resourceGroup,description)", "Exit with true");
			return true;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".changeResourceGroupDescription", "200", this);
			sqlException.printStackTrace();
			logFine(CLASSNAME,"changeResourceGroupDescription(resourceGroup,description)", "Exit with false");
			return false;
		} finally {
			closeResources(null, updateStmt, conn);
		}
	}
	
	/**
	 * Creates each listed group through createResourceGroup; only the last result is returned and
	 * an empty list gives false.
	 */
	@Override
	public synchronized boolean createResourceGroups(List newResourceGroupList) {
		boolean stmt = false;
		for (int i = 0; i < newResourceGroupList.size(); i++) {
			stmt = createResourceGroup(newResourceGroupList.get(i).toString());
		}
		return stmt;
	}
	
	/**
	 * Removes a group in one transaction. First every resource of the group is moved back to the
	 * 'root' group in RAT_AUTH_DOMAIN, then the group row is deleted, so a commit never leaves a
	 * resource pointing at a deleted group. Role rows for the group in RAT_PARTY_ROLES are not
	 * touched. Any SQLException returns false before the commit is reached.
	 */
	@Override
	public boolean deleteResourceGroup(String resourceGrp) {
		
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement updateStmt1 = null;
		PreparedStatement updateStmt2 = null;
		String sSQL1 = "update " + schema + ".RAT_AUTH_DOMAIN set RESOURCE_GROUP='root' where RESOURCE_GROUP =?";
		String sSQL2 = "delete from " + schema + ".RAT_RESOURCE_GROUPS where ID = ?";
		
		try {
			// Auto-commit is turned off so the reassignment and the delete below are committed
			// together by the single commit call.
			conn.setAutoCommit(false);
			updateStmt1 = conn.prepareStatement(sSQL1);
			updateStmt1.setString(1, resourceGrp);
			updateStmt1.executeUpdate();
			
			updateStmt2 = conn.prepareStatement(sSQL2);
			updateStmt2.setString(1, resourceGrp);
			updateStmt2.executeUpdate();
			
			conn.commit();
			return true;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".deleteResourceGroup", "226", this);
			sqlException.printStackTrace();
			logFine(CLASSNAME,"deleteResourceGroup", sqlException.getSQLState() + " " + sqlException.getErrorCode());
			return false;
		} finally {
			// The first statement is closed on its own, and ConnectionHelper.endTransaction then
			// runs while the connection is still open. Only after that are the second statement
			// and the connection closed.
			closeResources(null, updateStmt1, null);
			ConnectionHelper.endTransaction(conn);
			closeResources(null, updateStmt2, conn);
		}
	}
		
	/**
	 * Produces no purge script; callers always receive null.
	 */
	@Override
	public String generatePurgeSQL() {
		
		return null;
	}
	
	
	/**
	 * Lists the user's role names, limited to one group when resourceGroup is non-null and
	 * covering all groups otherwise. A name can repeat when the user holds it in several groups.
	 * Super-user status is not included, since it lives in RAT_SUPERUSERS. An SQL failure returns
	 * null, which callers must tell apart from an empty list meaning no roles.
	 */
	@Override
	public List getAllRoles(String userId, String resourceGroup) {
		
		logFine(CLASSNAME, "getAllRoles(userId, resourceGroup)", "Entry. userID=" + userId + " resourceGroup=" + resourceGroup);
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement selectStmt = null;
		ResultSet resultSet = null;
		
		String sSQL1 = "select ROLE from " + schema + ".RAT_PARTY_ROLES where USERID = ? " + " and RESOURCE_GROUP = ?";			
		String sSQL2 = "select ROLE from " + schema + ".RAT_PARTY_ROLES where USERID = ?";
		
		try {
			if (resourceGroup != null) {
				selectStmt = conn.prepareStatement(sSQL1);
				selectStmt.setString(1,userId);
				selectStmt.setString(2, resourceGroup);
				
			} else {
				selectStmt = conn.prepareStatement(sSQL2);
				selectStmt.setString(1, userId);
			}
			
			resultSet = selectStmt.executeQuery();
			if (resultSet == null) {
				logFine(CLASSNAME, "getAllRoles(userId, resourceGroup)", "Exit. returning NULL");
				return null;
			}

			List roleList = new Vector();
			while (resultSet.next()) {
				roleList.add(resultSet.getString("ROLE"));
			}
			logFine(CLASSNAME, "getAllRoles(userId, resourceGroup)", "Exit. returning roles=" + roleList);
			return roleList;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".getAllRoles", "270", this);
		} finally {
			closeResources(resultSet, selectStmt, conn);
		}
		logFine(CLASSNAME, "getAllRoles(userId, resourceGroup)", "Exit. returning NULL");
		return null;
	}

	/**
	 * Returns the group of the resource, the empty string when the resource has no row, or null
	 * after an SQL failure. If several rows exist for the resource, only the first one returned is
	 * read.
	 */
	@Override
	public String getResourceGroup(String resource) {
		
		logFine(CLASSNAME, "getResourceGroup(resource)", "Entry. resource=" + resource);
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement selectStmt = null;
		ResultSet resultSet = null;
		String sSQL1 = "select RESOURCE_GROUP from " + schema + ".RAT_AUTH_DOMAIN where RESOURCE1 = ?";
		
		try {
			selectStmt = conn.prepareStatement(sSQL1);
			selectStmt.setString(1, resource);
			resultSet = selectStmt.executeQuery();
			if (resultSet == null) {
				logFine(CLASSNAME, "getResourceGroup(resource)", "Exit. returning NULL");
				return null;
			}

			if (resultSet.next()) {
				String resGrp = resultSet.getString("RESOURCE_GROUP");
				logFine(CLASSNAME, "getResourceGroup(resource)", "Exit. returning resGrp=" + resGrp);
				return resGrp;
			} else {  // resource not found - return empty String
				logFine(CLASSNAME, "getResourceGroup(resource)", "Exit. returning empty string");
				return "";
			}
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".getResourceGroup", "302", this);
		} finally {
			closeResources(resultSet, selectStmt, conn);
		}
		logFine(CLASSNAME, "getResourceGroup(resource)", "Exit. returning NULL");
		return null;
	}
	
	/**
	 * Lists the user IDs that hold the role on the resource's group. A role of SuperUser, in any
	 * letter case, ignores the resource and returns every RAT_SUPERUSERS entry. Both branches
	 * return null on SQL failure and an empty list when no row matches.
	 */
	@Override
	public List getUsersInRoleForResource(String role, String resource) {
		
		logFine(CLASSNAME, "getUsersInRoleForResource(role, resource)", "Entry. role=" + role + " resourceGroup=" + resource);
		Connection conn = ConnectionHelper.getConnection();   
		PreparedStatement selectStmt = null; 
		ResultSet resultSet = null;
		
		if (role.equalsIgnoreCase("SuperUser")) {   
			
			String sSQL1 = "select USERID from " + schema + ".RAT_SUPERUSERS";
		
			try {
				selectStmt = conn.prepareStatement(sSQL1);
				resultSet = selectStmt.executeQuery();
				if (resultSet == null) {
					logFine(CLASSNAME, "getUsersInRoleForResource(role, resource)", "Exit. returning NULL");
					return null;
				}
	
				List userList = new Vector();
				while (resultSet.next()) {
					userList.add(resultSet.getString("USERID"));
				}
				logFine(CLASSNAME, "getUsersInRoleForResource(role, resource)", "Exit. returning users=" + userList);
				return userList;
			} catch (SQLException sqlException) {
				FFDCFilter.processException(sqlException,CLASSNAME+".getUsersInRoleForResource", "341", this);
				return null;
			} finally {
				closeResources(resultSet, selectStmt, conn);
			}
			
		} else {  
		
		    String sSQL1 = "select USERID from " + schema + ".RAT_PARTY_ROLES where ROLE = ? and " +
		    		"RESOURCE_GROUP = (select RESOURCE_GROUP from " + schema + 
		    		".RAT_AUTH_DOMAIN where RESOURCE1 = ? FETCH FIRST 1 ROWS ONLY )";
		    
		    try {
		    	selectStmt = conn.prepareStatement(sSQL1);
		    	selectStmt.setString(1, role);  
		    	selectStmt.setString(2, resource);
		    	resultSet = selectStmt.executeQuery();
		    	if (resultSet == null) {
		    		logFine(CLASSNAME, "getUsersInRoleForResource(role, resource)", "Exit. returning NULL");
		    		return null;
		    	}

		    	List userList = new Vector();
		    	while(resultSet.next()) {
		    		userList.add(resultSet.getString("USERID"));
		    	}
		    	logFine(CLASSNAME, "getUsersInRoleForResource(role, resource)", "Exit. returning users=" + userList);
				return userList;
		    } catch (SQLException sqlException) {
		    	FFDCFilter.processException(sqlException,CLASSNAME+".getUsersInRoleForResource", "370", this);
		    } finally { 
		    	closeResources(resultSet, selectStmt, conn);
		    }
		}
		logFine(CLASSNAME, "getUsersInRoleForResource(role, resource)", "Exit. returning NULL");
		return null;
	}
		
	/**
	 * Returns ModelSecurityPartyRole objects rather than plain IDs. For SuperUser, the group and
	 * memberType arguments are simply copied into each object. Unlike the other readers, an SQL
	 * failure is logged at SEVERE and the list is returned as far as it was filled, possibly
	 * empty, never null.
	 */
	@Override
	public List getUsersInRoleForResourceGroup(String role, String resourceGroup, String memberType) {
		
		logFine(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", "Entry. role, resourcegroup, memberType = " 
		         + role + ", " + resourceGroup + ", " + memberType);
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement selectStmt = null;
		ResultSet resultSet = null;
		ModelSecurityPartyRole partyRole;
		List userList = new ArrayList();
		
		if (role.equalsIgnoreCase("SuperUser")) { 
			
			String sSQL1 = "select USERID from " + schema + ".RAT_SUPERUSERS";  
			
			try {
				selectStmt = conn.prepareStatement(sSQL1);
				resultSet = selectStmt.executeQuery();
				
				while(resultSet.next()) {
					// JDBC column labels are matched without regard to case, so the lowercase
					// userid reads the USERID column.
					partyRole = new ModelSecurityPartyRole(resultSet.getString("userid"), role, memberType, resourceGroup);
					logFinest(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", "ModelSecurityPartyRole userID="  + partyRole.getEntityId());
		    		userList.add(partyRole);
		    	}
				
			} catch (SQLException sqlException) {
				FFDCFilter.processException(sqlException,CLASSNAME+".getUsersInRoleForResourceGroup", "400", this);
				logSevere(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", "role, resourcegroup, memberType = " + role + ", " + resourceGroup + ", " + memberType);
				logSevere(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", "Problem with the query of super users " + sqlException.toString());
			} finally {
				closeResources(resultSet, selectStmt, conn);
			}
			
		} else {
			
			// Rows whose MEMBER_TYPE is null match every requested member type. Each object then
			// takes the row's own member type, which can be null, rather than the argument.
			String sSQL1 = "select * from " + schema + ".RAT_PARTY_ROLES where ROLE = ? and " +
				    		"RESOURCE_GROUP = ? and (MEMBER_TYPE =? or MEMBER_TYPE is null)";
			try {
		    	selectStmt = conn.prepareStatement(sSQL1);
		    	selectStmt.setString(1, role);  
		    	selectStmt.setString(2, resourceGroup);
		    	selectStmt.setString(3, memberType);
		    	resultSet = selectStmt.executeQuery();
		    	
		    	while(resultSet.next()) {
		    		partyRole = new ModelSecurityPartyRole(resultSet.getString("USERID"), role, resultSet.getString("MEMBER_TYPE"),resourceGroup);
		    		logFinest(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", "ModelSecurityPartyRole userID=" + partyRole.getEntityId());
		    		userList.add(partyRole);
		    	}
		    	logFine(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", "Exit. returning users=" + userList);
		    	return userList;
		    	
		    } catch (SQLException sqlException) {
		    	FFDCFilter.processException(sqlException,CLASSNAME+".getUsersInRoleForResourceGroup", "429", this);
		    	logSevere(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", "role, resourcegroup, memberType = " + role + ", " + resourceGroup + ", " + memberType);
		    	logSevere(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", "Problem with the query of users " + sqlException.toString());
		    } finally { 
		    	closeResources(resultSet, selectStmt, conn);
		    }
		}
		logFine(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", "Exit. returning users=" + userList);
		return userList;
	}

	/**
	 * Deletes every row of all four authorization tables through one Statement, with auto-commit
	 * off so the deletes are committed together. A failure before the commit returns false, and
	 * the commit is skipped. ConnectionHelper.endTransaction runs before the statement and the
	 * connection are closed.
	 */
	@Override
	public boolean purgeTables() {
		
		Connection conn = ConnectionHelper.getConnection();
		Statement stmt = null;
		try {
			stmt = conn.createStatement();
			conn.setAutoCommit(false);
			stmt.executeUpdate("delete from " + schema + ".RAT_AUTH_DOMAIN");
			stmt.executeUpdate("delete from " + schema + ".RAT_RESOURCE_GROUPS");
			stmt.executeUpdate("delete from " + schema + ".RAT_SUPERUSERS");
			stmt.executeUpdate("delete from " + schema + ".RAT_PARTY_ROLES ");
			conn.commit();
			return true;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".purgeTables", "454", this);
			sqlException.printStackTrace();
			return false;
		} finally {
			ConnectionHelper.endTransaction(conn);
			closeResources(null, stmt, conn);
		}
	}
	
	/**
	 * Removes one assignment. For SuperUser in any case, the user's RAT_SUPERUSERS entry is
	 * deleted and resourceGroup is ignored. For any other role, the exact (user, role, group) row
	 * is deleted. Returns true even when nothing matched, and false only after an SQLException.
	 */
	@Override
	public synchronized boolean removeRole(String userId, String roleName, String resourceGroup) {
		
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement rmStmt = null;
		
		if (roleName.equalsIgnoreCase("SuperUser")) {
			String sSQL1 = "delete from " + schema + ".RAT_SUPERUSERS where USERID = ?";
			try {
				rmStmt = conn.prepareStatement(sSQL1);
				rmStmt.setString(1, userId);
				rmStmt.executeUpdate();
				return true;
			} catch (SQLException sqlException) {
				FFDCFilter.processException(sqlException,CLASSNAME+".removeRole", "506", this);
				sqlException.printStackTrace();
			} finally {
				closeResources(null, rmStmt, conn);
			}
			
		} else {
		
			String sSQL1 = "delete from " + schema + ".RAT_PARTY_ROLES where USERID = ? and ROLE =? and RESOURCE_GROUP =?";
			try {
				rmStmt = conn.prepareStatement(sSQL1);
				rmStmt.setString(1, userId);
				rmStmt.setString(2, roleName);
				rmStmt.setString(3, resourceGroup);
				rmStmt.executeUpdate();
				return true;
			} catch (SQLException sqlException) {
				FFDCFilter.processException(sqlException,CLASSNAME+".removeRole", "532", this);
				sqlException.printStackTrace();
			} finally {
				closeResources(null, rmStmt, conn);
			}
		}
		return false;
	}

	/**
	 * getResourcesInResourceGroup() - returns the distinct resources of the resource group that are registered models
	 */
	@Override
	public List<String> getResourcesInResourceGroup(String resourceGrp) {
		
		logFine(CLASSNAME, "getResourcesInResourceGroup( resourceGroup )", "Entry. resourceGroup=" + resourceGrp);
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement selectStmt = null;
		ResultSet resultSet = null;
		List vector = new Vector();
		List names = new Vector();
		
		String sSQL1 = "select distinct RESOURCE1 from " + schema + ".RAT_AUTH_DOMAIN where RESOURCE_GROUP = ?"; 
		try {
			selectStmt = conn.prepareStatement(sSQL1);
			selectStmt.setString(1, resourceGrp);
			resultSet = selectStmt.executeQuery();
			if (resultSet == null) {
				logFine(CLASSNAME, "getResourcesInResourceGroup( resourceGroup )", "Exit. returning NULL");
				return null;
			}
			
			while (resultSet.next()) {
				// get the resourceName and add to Vector
				names.add(resultSet.getString("RESOURCE1"));
			}
			
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".getResourcesInResourceGroup", "562", this);
			
		} finally {
			closeResources(resultSet, selectStmt, conn);
		}
		
        // The registered-model check runs after the connection is released, with one meta-model
        // lookup per name. An SQL failure also falls through to this point, so the caller gets an
        // empty or partial list instead of null.
        if(!names.isEmpty()) {
            // only return items in the collection if they are registered models
            for(String name : (List<String>)names) {
                if(isResourceARegisteredModel(name)) {
                    vector.add(name);
                }
            }
        }
		
		logFine(CLASSNAME, "getResourcesInResourceGroup( resourceGroup )", "Exit. returning list=" + vector);
		return vector;
	}
	
	/**
	 * Deletes every RAT_PARTY_ROLES row of the user across all groups. The user's RAT_SUPERUSERS
	 * entry is kept. Returns true even when no row matched.
	 */
	@Override
	public synchronized boolean removeAllRolesOfUser(String userId) {
		
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement rmStmt = null;
		
		String sSQL1 = "delete from " + schema + ".RAT_PARTY_ROLES where USERID = ?";
		try {
			rmStmt = conn.prepareStatement(sSQL1);
			rmStmt.setString(1, userId);
			rmStmt.executeUpdate();
			return true;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".removeAllRolesOfUser", "584", this);
			return false;
		} finally {
			closeResources(null, rmStmt, conn);
		}
	}
		
	/**
	 * Like removeAllRolesOfUser but limited to one group; it also returns true when nothing was
	 * deleted.
	 */
	@Override
	public synchronized boolean removeAllRolesOfUserInResourceGroup(String userId, String resourceGroup) {
		
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement rmStmt = null;
		
		String sSQL1 = "delete from " + schema + ".RAT_PARTY_ROLES where USERID = ? and RESOURCE_GROUP = ?";
		try {
			rmStmt = conn.prepareStatement(sSQL1);
			rmStmt.setString(1, userId);
			rmStmt.setString(2, resourceGroup);
			rmStmt.executeUpdate();
			return true;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".removeAllRolesOfUserInResourceGroup", "607", this);
			return false;
		} finally {
			closeResources(null, rmStmt, conn);
		}
	}
		
	/**
	 * Assigns the role on one group to every user with a single prepared statement. For SuperUser
	 * it calls assignSuperUserRole instead, ignores the group, and returns true whatever that call
	 * returns. Otherwise the loop stops at the first failing insert and returns false; rows
	 * inserted before the failure are not removed by this method.
	 */
	@Override
	public synchronized boolean assignRoleToUsersOnResourceGroup(List users, String resourceGroup, String role) {
	
		logFine(CLASSNAME, "assignRoleToUsersOnResourceGroup(List users, String resourceGroup, String role)", "enter");
		if (role.equalsIgnoreCase("SuperUser")) {
			assignSuperUserRole(users);
			return true;
		}
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement addStmt = null;
		
		// This insert binds three positional values, in the order user, role, group; the member type is null.
		String sSQL = "insert into " + schema + ".RAT_PARTY_ROLES values (?,?,?,NULL)";
		
		try {
			addStmt = conn.prepareStatement(sSQL);
			// Role and group are bound once before the loop; only the user parameter is rebound
			// for each insert.
			addStmt.setString(2,role);
			addStmt.setString(3,resourceGroup);
		
			for (int i = 0; i < users.size(); i++) {
				addStmt.setString(1,users.get(i).toString());
				addStmt.executeUpdate();
			}
			return true;
		
		} catch (SQLException sqlException) {
			logFine(CLASSNAME, "assignRoleToUsersOnResourceGroup(List users, String resourceGroup, String role)", sqlException.getLocalizedMessage());
			FFDCFilter.processException(sqlException,CLASSNAME+".assignRoleToUsersOnResourceGroup","631", this);
			sqlException.printStackTrace();	
			return false;
		} finally {
			closeResources(null, addStmt, conn);
		}
	}
	
	/**
	 * Inserts one (user, role, group, memberType) row with the member type taken from the caller,
	 * unlike the null member type written by the other assign methods. SuperUser is routed to
	 * assignSuperUserRole and returns true regardless of its outcome.
	 */
	@Override
	public synchronized boolean assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType) {
		logFine(CLASSNAME, "assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType))", "Entry");
		logFine(CLASSNAME, "assignRoleToUserOnResourceGroup", "user,resGrp,role = " + user + ","+resourceGroup+","+role+","+memberType);
		if (role.equalsIgnoreCase("SuperUser")) {
			assignSuperUserRole(user);
			return true;
		}
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement addStmt = null;
		
		String sSQL = "insert into " + schema + ".RAT_PARTY_ROLES values (?,?,?,?)";
		
		try {
			addStmt = conn.prepareStatement(sSQL);
			addStmt.setString(1, user);
			addStmt.setString(2, role);
			addStmt.setString(3,resourceGroup);
			addStmt.setString(4,memberType);
			addStmt.executeUpdate();
			return true;
		} catch (SQLException sqlException) {
			// SQLSTATE 23505 is the standard unique-constraint violation. Together with error code
			// -803 it identifies an assignment that already exists, which is logged only at FINE.
			// Any other failure is logged at SEVERE, and both cases return false.
			int returnCode = sqlException.getErrorCode();
			if (returnCode == -803 && "23505".equals(sqlException.getSQLState())) {
				logFine(CLASSNAME, "assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType))", sqlException.getLocalizedMessage());
			} else {
				logSevere(CLASSNAME, "assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType))", sqlException.getLocalizedMessage());
			}
			
			FFDCFilter.processException(sqlException,CLASSNAME+".assignRoleToUserOnResourceGroup","658", this);
			return false;
		} finally {
			closeResources(null, addStmt, conn);
		}
	}
	
	/**
	 * Returns every group ID in RAT_RESOURCE_GROUPS, or null on SQL failure.
	 */
	@Override
	public List getAllResourceGroups() {
		
		Connection conn = ConnectionHelper.getConnection();
		Statement stmt = null;
		ResultSet rs = null;
		
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery("select ID from " + schema + ".RAT_RESOURCE_GROUPS");
			if (rs == null) {
				logFinest(CLASSNAME, "getAllResourceGroups", "returning NULL");
				return null;
			}

			List reGrps = new Vector();
			while (rs.next()) {
				reGrps.add(rs.getString("ID"));
			}
			logFine(CLASSNAME, "getAllResourceGroups - reGrps returned = ",reGrps.toString());
			return reGrps;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".getAllResourceGroups", "688", this);
		} finally {
			closeResources(rs, stmt, conn);
		}
		return null;
	}
	
	/**
	 * Returns one two-element list per group, holding ID then DESCRIPTION, or null on SQL failure.
	 */
	@Override
	public List getAllResourceGroupsAndDescriptions() {
		
		logFine(CLASSNAME, "getAllResourceGroupsAndDescriptions", "Entry");
		
		Connection conn = ConnectionHelper.getConnection();
		Statement stmt = null;
		ResultSet rs = null;
		
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery("select ID,DESCRIPTION from " + schema + ".RAT_RESOURCE_GROUPS");
			if (rs == null) {
				logFinest(CLASSNAME, "getAllResourceGroupsAndDescriptions", "returning NULL");
				return null;
			}

			List resGrps = new Vector();
			while (rs.next()) {
				String name = rs.getString("ID");
				String desc = rs.getString("DESCRIPTION");
				List aResGroup = new Vector();
				aResGroup.add(name);
				aResGroup.add(desc);
				resGrps.add(aResGroup);
			}
			logFine(CLASSNAME, "getAllResourceGroupsAndDescriptions - resGrps returned = ",resGrps.toString());
			return resGrps;
		} catch (SQLException sqlException) {
			logFine(CLASSNAME, "getAllResourceGroupsAndDescriptions", sqlException.getMessage());
			FFDCFilter.processException(sqlException,CLASSNAME+".getAllResourceGroups", "688", this);
		} finally {
			closeResources(rs, stmt, conn);
		}
		logFine(CLASSNAME, "getAllResourceGroupsAndDescriptions", "error exit");
		return null;
	}
	
    /**
     * getAllResources()
     * Reads all distinct resource names from RAT_AUTH_DOMAIN and keeps only those that are registered models.
     * 
     * @return List the resources in our RAT tables that are registered models
     */
	@Override
	public List<String> getAllResources() {
		logFine(CLASSNAME, "getAllResources()", "Entry");
		
		Connection conn = ConnectionHelper.getConnection();
		Statement stmt = null;
		ResultSet rs = null;
		
		List vector = new Vector();
		List names = new Vector();
		
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery("select distinct RESOURCE1 from " + schema + ".RAT_AUTH_DOMAIN");
			if (rs == null) {
				logFine(CLASSNAME, "getAllResources()", "Exit. returning NULL");
				return null;
			}
			
			while (rs.next()) {
				// get the resourceName and add to Vector
				names.add(rs.getString("RESOURCE1"));
			}
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".getAllResources", "720", this);    		
		} finally {
		    closeResources(rs, stmt, conn);
		}
		
		// Filtering happens after the connection is released, as in getResourcesInResourceGroup,
		// so an SQL failure yields an empty or partial list rather than null.
		if(!names.isEmpty()) {
		    // only return items in the collection if they are registered models
		    for(String name : (List<String>)names) {
		        if(isResourceARegisteredModel(name)) {
		            vector.add(name);
		        }
		    }
		}
		
		logFine(CLASSNAME, "getAllResources()", "Exit. returning list=" + vector);
		return vector;			    
	}

	/**
	 * Returns user DNs from MemberHelper. On a security or remote failure it returns a
	 * three-element list instead: the marker WBMON_RPC_EXCEPTION, the localized message and the
	 * cause. Callers must therefore check the first element before treating the entries as DNs.
	 */
	@Override
	public List getAllUsers(String bogus) {
		try {
			return MemberHelper.getAllUserDNs(bogus);
		} catch (WSSecurityException e) {
			List errorList = new ArrayList();
			errorList.add("WBMON_RPC_EXCEPTION");
			errorList.add(e.getLocalizedMessage());
			errorList.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME+".getAllUsers", "730", this);
			return errorList;
		} catch (RemoteException e) {
			List errorList = new ArrayList();
			errorList.add("WBMON_RPC_EXCEPTION");
			errorList.add(e.getLocalizedMessage());
			errorList.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME+".getAllUsers", "739", this);
			return errorList;
		}
	}

	/**
	 * Same as getAllUsers with a result limit. The limit is parsed as a decimal integer, and a
	 * non-numeric value throws NumberFormatException, which is not caught here.
	 */
	@Override
	public List getAllUsersLimit(String bogus, String limit) {
		
		try {
			return MemberHelper.getAllUserDNs(bogus, new Integer(limit).intValue());
		} catch (WSSecurityException e) {
			List errorList = new ArrayList();
			errorList.add("WBMON_RPC_EXCEPTION");
			errorList.add(e.getLocalizedMessage());
			errorList.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME+".getAllUsersLimit", "753", this);
			return errorList;
		} catch (RemoteException e) {
			List errorList = new ArrayList();
			errorList.add("WBMON_RPC_EXCEPTION");
			errorList.add(e.getLocalizedMessage());
			errorList.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME+".getAllUsersLimit", "761", this);
			return errorList;
		}
	}

	/**
	 * Group counterpart of getAllUsers, returning the same three-element error list on failure.
	 */
	@Override
	public List getAllUserGroups(String bogus) {
		try {
			return MemberHelper.getAllGroupDNs(bogus);
		} catch (WSSecurityException e) {
			List errorList = new ArrayList();
			errorList.add("WBMON_RPC_EXCEPTION");
			errorList.add(e.getLocalizedMessage());
			errorList.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME+".getAllUserGroups", "774", this);
			return errorList;
		} catch (RemoteException e) {
			List errorList = new ArrayList();
			errorList.add("WBMON_RPC_EXCEPTION");
			errorList.add(e.getLocalizedMessage());
			errorList.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME+".getAllUserGroups", "782", this);
			return errorList;
		}
	}

	/**
	 * Group counterpart of getAllUsersLimit, with the same parsing of limit.
	 */
	@Override
	public List getAllUserGroupsLimit(String bogus, String limit) {
		try {
			return MemberHelper.getAllGroupDNs(bogus, new Integer(limit).intValue());
		} catch (WSSecurityException e) {
			List errorList = new ArrayList();
			errorList.add("WBMON_RPC_EXCEPTION");
			errorList.add(e.getLocalizedMessage());
			errorList.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME+".getAllUserGroupsLimit", "794", this);
			return errorList;
		} catch (RemoteException e) {
			List errorList = new ArrayList();
			errorList.add("WBMON_RPC_EXCEPTION");
			errorList.add(e.getLocalizedMessage());
			errorList.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME+".getAllUserGroupsLimit", "802", this);
			return errorList;
		}
	}

	/**
	 * Role names come from the keys of RoleTable.roleDefs, not from the database, so every defined
	 * role is listed whether or not anyone holds it.
	 */
	@Override
	public List getAllRoles() {
		RoleTable table = new RoleTable();
		List roleList = new Vector(table.roleDefs.keySet());     // the role names are the keys of roleDefs
	
		return roleList;
	}

	/**
	 * Builds one summary string per user holding roles in the resource's group, or returns null on
	 * SQL failure. The query orders rows by USERID so each user's rows are adjacent. The loop
	 * joins them as userID#role#role and passes each finished string to processRolesInModels when
	 * the ID changes, and once more after the last row. For example, rows (a,R1), (a,R2), (b,R1)
	 * give a#R1#R2, then b#R1.
	 */
	@Override
	public List getRolesOnModel(String resource) {
		logFinest(CLASSNAME, "getRolesOnModel", "Entry. modelName="+resource);
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			String sql = "select USERID, ROLE from " + schema + ".RAT_PARTY_ROLES where RESOURCE_GROUP = " +
		    		"(select RESOURCE_GROUP from " + schema + ".RAT_AUTH_DOMAIN where RESOURCE1=?";
			// The closing parenthesis comes after fetch first 1 rows only, so the limit applies to
			// the group subquery and the ORDER BY to the outer query.
			String sql2 = " fetch first 1 rows only) order by USERID";
			stmt = conn.prepareStatement(sql+sql2);
			stmt.setString(1, resource);
			rs = stmt.executeQuery();
			if (rs == null) {
				logFinest(CLASSNAME, "getRolesOnModel", "returning NULL");
				return null;
			}

			Vector rolesInModels = new Vector();
			List roleVector = new Vector();
			// oldUserID starts empty, so the first row always takes the else branch; an empty
			// stringToReturn means no user is pending yet.
			String oldUserID = "";
			String newRole = "";
			String newUserID = "";
			String stringToReturn = "";
			
			while (rs.next()) {
				newUserID = rs.getString("USERID");
				newRole = rs.getString("ROLE");

				if (newUserID.equals(oldUserID)) {
					stringToReturn = stringToReturn + "#" + newRole;
					// keep collecting the roles of this user; the string is added once the userID changes
				} else {
					if (!stringToReturn.equals("")) {  //Check for not being on the first iteration		
						rolesInModels.add(processRolesInModels(stringToReturn));
					} 
					oldUserID = newUserID;
					stringToReturn = newUserID + "#" + newRole;
				}
			}
			// the last user's roles are still pending
			if (!stringToReturn.equals("")) {
				rolesInModels.add(processRolesInModels(stringToReturn));
			}
			logFinest(CLASSNAME, "getRolesOnModel", "vector= " + rolesInModels);
			return rolesInModels;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".getRolesOnModel", "835", this);
		} finally {
			closeResources(rs, stmt, conn);
		}
		logFinest(CLASSNAME, "getRolesOnModel", "returning NULL");
		return null;
	}

	/**
	 * Turns userID#role#role into name#A#B#C#D. The name is the part of the first token between
	 * its first '=' and its first ','. Each of the four columns is X when its role is present and
	 * a space otherwise: Business-Manager, KPI-Administrator, Personal-KPI-Administrator,
	 * Public-KPI-Administrator. For example, uid=ann,o=x#Business-Manager#KPI-Administrator gives
	 * ann#X#X# # .
	 */
	private String processRolesInModels(String uniqueMember) {
		
		String stringToReturn = "";
		String processThisString = uniqueMember;
		
		// isolate the member name from the string and mark each role
		StringTokenizer st = new StringTokenizer(processThisString, "#");
		String s = st.nextToken();
		try {
			stringToReturn = s.substring(s.indexOf("=")+1,s.indexOf(","))+"#";   
		} catch (StringIndexOutOfBoundsException sbe) {
			FFDCFilter.processException(sbe, "SQLServerDataSource::processRolesInModels","1032",this,new Object[] {uniqueMember});
			// With no ',' in the token, indexOf returns -1 and substring throws, so the name is
			// cut at '/' instead. A token with neither character throws again from here. A token
			// with no '=' starts the name at index 0.
			stringToReturn = s.substring(s.indexOf("=")+1,s.indexOf("/"))+"#"; // fall back to '/' as the separator
		}
		
		if (processThisString.contains("Business-Manager")) {  // 1-business-manager
			stringToReturn = stringToReturn + "X#";
		} else {   
			stringToReturn = stringToReturn + " #";
		}
		
		// The role is searched with '#' on both sides so that Personal-KPI-Administrator and
		// Public-KPI-Administrator, which contain KPI-Administrator, do not also mark this column.
		if ((processThisString + "#").contains("#KPI-Administrator#")) {  // 2- KPI-Admin
			stringToReturn = stringToReturn + "X#";
		} else {
			stringToReturn = stringToReturn + " #";
		}
						
		if (processThisString.contains("Personal-KPI-Administrator")) { // 3-personal-KPI-admin
			stringToReturn = stringToReturn + "X#";
		} else {
			stringToReturn = stringToReturn + " #";
		}
						
		if (processThisString.contains("Public-KPI-Administrator")) {   // 4-public-kpi-admin
			stringToReturn = stringToReturn + "X";
		} else {
			stringToReturn = stringToReturn + " ";
		}
		logFinest(CLASSNAME, "processRolesInModels", "stringToReturn = " + stringToReturn);
		return stringToReturn;		
	}
	
	@Override
	public boolean notifyRESTofModelInstall(String modelID, long timeStamp) {
		// nothing to record here; the timestamp is not used by this implementation
		return true;
	}

	/**
	 * Deletes the model's RAT_AUTH_DOMAIN rows so it belongs to no group. Role rows are keyed by
	 * group and stay in RAT_PARTY_ROLES. Returns false only on SQL failure.
	 */
	@Override
	public boolean notifyRESTofModelUnInstall(String modelID) {
		
		logFine(CLASSNAME, "notifyRESTofModelUnInstall( modelId )", "Entry. modelId=" + modelID);
		Connection conn = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		
		try {
			stmt = conn.prepareStatement("delete from " + schema + ".RAT_AUTH_DOMAIN where RESOURCE1 = ?");
			stmt.setString(1, modelID);
			stmt.executeUpdate();  
			logFinest(CLASSNAME, "notifyRESTofModelUnInstall","removed model " + modelID + " from rat_auth_domain");
			logFine(CLASSNAME, "notifyRESTofModelUnInstall( modelId )", "Exit. returning TRUE");
			return true;
		} catch (SQLException sqlException) {
			FFDCFilter.processException(sqlException,CLASSNAME+".notifyRESTofModelUnInstall", "913", this);
		} finally {
			closeResources(null, stmt, conn);
		}
		logFine(CLASSNAME, "notifyRESTofModelUnInstall( modelId )", "Exit. returning FALSE");
		return false;
	}

	/**
	 * Returns the DN from MemberHelper.getUserDNFromWAS, or null when that call throws
	 * WSSecurityException.
	 */
	@Override
	public String retrieveUserDNFromVMM() {
		// delegates to MemberHelper
		try {
			return MemberHelper.getUserDNFromWAS();
		} catch (WSSecurityException e) {
			FFDCFilter.processException(e,CLASSNAME+".retrieveUserDNFromVMM", "934", this);
			return null;
		}
	}
	
	/**
	 * Each close sits in its own try, so a failure closing one resource is reported to FFDCFilter
	 * and does not skip the later closes. Any argument may be null, in which case it is skipped.
	 */
	static void closeResources(ResultSet resultSet, Statement statement, Connection connection)
	{
		// close in reverse order of creation
    	try {
	        if(resultSet != null)
	            resultSet.close();
    	}
    	catch(SQLException exception)
    	{
    		FFDCFilter.processException(exception, CLASSNAME + ".closeResources", "952");
    	}
		
    	try {
		    if(statement != null)
			    statement.close();
    	}
    	catch (SQLException exception)
    	{
    		FFDCFilter.processException(exception, CLASSNAME + ".closeResources", "961");
    	}
		
    	try {
		    if(connection != null)
			    connection.close();
    	}
    	catch(SQLException exception)
    	{
    		FFDCFilter.processException(exception, CLASSNAME + ".closeResources", "970");
    	}
	}
	
	/**
	 * Each logging helper checks the level first and skips the logger call when that level is off.
	 * The message string has already been built by the caller.
	 */
	private static void logWarning( String message ) {
		if(logger.isLoggable(WsLevel.WARNING))
			logger.warning(message);
	}
	
	private static void logSevere( String className, String methodName, String message ) {
		if(logger.isLoggable(WsLevel.SEVERE))
			logger.logp(WsLevel.SEVERE, className, methodName, message);
	}
	
	private static void logFine( String className, String methodName, String message ) {
		if(logger.isLoggable(WsLevel.FINE))
			logger.logp(WsLevel.FINE, className, methodName, message);
	}	

	@SuppressWarnings("unused")
	private static void logFiner( String className, String methodName, String message ) {
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, className, methodName, message);
	}	

	private static void logFinest( String className, String methodName, String message ) {
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, className, methodName, message);
	}

    /**
     * isResourceARegisteredModel(String resourceName)
     * use the Meta-Model APIs for this
     * 
     * @param resourceName The name of the resource we want to see if this is a model
     * @return boolean True if this is a Registered Model
     */
    private boolean isResourceARegisteredModel(String resourceName)
    {   
        logFine(CLASSNAME, "isResourceARegisteredModel(modelID)", "Entry. modelID=" + resourceName);
        // Starts as true and becomes false when no versions are listed for the name or the lookup
        // throws. A lookup failure therefore counts as not registered, and the resource is left
        // out of the filtered lists.
        boolean isRegistered = true;

        try {
            if (MetaModelPersistenceManager.getDEFAULT().listMetaModelVersions(resourceName).isEmpty()) {
                isRegistered = false;
            }
        } catch (MetaModelPersistenceException e) {
            FFDCFilter.processException(e, CLASSNAME + ".isResourceARegisteredModel", "1030", this);
            isRegistered = false;
        }

        logFine(CLASSNAME, "isResourceARegisteredModel(modelID)", "Exit. isRegistered=" + isRegistered);    
        return isRegistered;
    }
}
