package com.ibm.wbimonitor.rest.security.resourcegroups;

import com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper;
import com.ibm.wbimonitor.rest.security.util.RoleTable;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * JDBC implementation over the RAT_* tables. Each method takes its own connection from
 * ConnectionHelper and releases it in a finally block through closeResources. Table names get the
 * schema prefix; values are bound as parameters.
 */
public class BaseDataSource implements IResourceGroupsRESTAccess {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";
	private String schema = "MONITOR";

	private static final Logger logger = Logger.getLogger("com.ibm.wbimonitor.rest.security.resourcegroups.BaseDataSource");
	private static final String CLASSNAME = BaseDataSource.class.getName();

	
	/**
	 * The schema becomes the table prefix. For example, "MONITOR" gives
	 * MONITOR.RAT_RESOURCE_GROUPS.
	 */
	public BaseDataSource(String schema) {
		super();
		this.schema = schema;
		logFine(CLASSNAME,"BaseDataSource  constructor called with schema name = " , schema);
	}
	

	/** 
	 * Get a list of all defined roles.
	 */
	public List getAllRoles() {
		RoleTable rt = new RoleTable();

		// The role names are copied into a new Vector, so callers can change the list without
		// touching the RoleTable.
		return new Vector(rt.roleDefs.keySet());
	}

	/** 
	 * This method retrieves all defined {Resource-Group-ID+Resource-Group-Description}
	 * from the RAT_RESOURCE_GROUPS table. 
	 * The returned is List 
	 *        - the first column shall be String resource group IDs
	 *        - the second column shall be String resource group Description
	 * 
	 */
	public List getAllResourceGroupsAndDescriptions() throws SQLException {
		logFine(CLASSNAME,"getAllResourceGroupsAndDescriptions","entry");
		
		ResultSet rs = null;
		Connection conn = null;
		String sql;
		Statement stmt = null;

		try {
			conn = ConnectionHelper.getConnection();
			stmt = conn.createStatement();
			sql = "select ID,DESCRIPTION from " + schema + ".RAT_RESOURCE_GROUPS";
			
			rs = stmt.executeQuery(sql);
			// A null result set gives null rather than an empty list, so callers must handle both.
			if (rs == null) {
				logFinest(CLASSNAME,"getAllResourceGroupsAndDescriptions","returning NULL");
				return null;
			}
			
			List reGrps = new Vector();
			while (rs.next()) {
				String id = rs.getString("ID");
				String description = rs.getString("DESCRIPTION");

				// Each element is a two-item list [ID, DESCRIPTION], e.g. ["RG1", "Sales"].
				List idDescription = new Vector();
				idDescription.add(id);
				idDescription.add(description);
				reGrps.add(idDescription);
			}
			logFine(CLASSNAME,"getAllResourceGroupsAndDescriptions - reGrps returned = ",reGrps.toString());
			return reGrps;
		} finally {
			closeResources(rs, stmt, conn);
		}
	}

	/** 
	 * This method searches the RAT_AUTH_DOMAIN table to find all defined resources for a specified resource group.
	 * The returned is List, of which each element is String Resource ID
	 * 
	 */
	public List getResourcesInResourceGroup(String resgrp) throws SQLException {
		ResultSet rs = null;
		Connection conn = null;
		PreparedStatement stmt = null;
		// distinct makes a resource recorded more than once in the group appear only once.
		String sql = "select distinct RESOURCE1"
				+ " from " + schema + ".RAT_AUTH_DOMAIN"
				+ " where RESOURCE_GROUP = ?";

		try {
			conn = ConnectionHelper.getConnection();
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, resgrp);
			rs = stmt.executeQuery();
			if (rs == null) {
				logFinest(CLASSNAME,"getResourcesInResourceGroup","returning NULL");
				return null;
			}
			
			List resList = new Vector();
			while (rs.next()) {
				resList.add(rs.getString("RESOURCE1"));
			}
			
			return resList;
		} finally {
			closeResources(rs, stmt, conn);
		}
	}

	/** 
	 * This method retrieves all defined grantees for a given {userOrGroup + one effective role + one effective resource group}
	 * from the RAT_PARTY_ROLES table. 
	 * The returned result is List
	 *  
	 * 
	 */
	public List getUsersInRoleForResourceGroup(String role, String resourceGroupID, String memberType ) throws SQLException {

		logFine(CLASSNAME, "getUsersInRoleForResourceGroup", "> entry. role, resourcegroup, memberType = " + role + ", " + resourceGroupID + ", " + memberType);
		
		//if role  == "SuperUser" instead add all the SuperUsers
		if (role.equalsIgnoreCase(SUPERUSERS)) {
			// For SuperUser, both resourceGroupID and memberType are ignored, and every user ID in
			// RAT_SUPERUSERS is returned.
			ResultSet rs = null;
			Connection conn = null;
			PreparedStatement stmt = null;
		
			String sql = "select USERID"
					+ " from " + schema + ".RAT_SUPERUSERS";

			try {
				conn = ConnectionHelper.getConnection();
				stmt = conn.prepareStatement(sql);
				rs = stmt.executeQuery();
				if (rs == null) {
					logFinest(CLASSNAME, "getUsersInRoleForResourceGroup", "> exit. role=superuser, rs=null, return null");
					return null;
				}
				
				List userList = new Vector();
				while (rs.next()) {
					userList.add(rs.getString("USERID"));
				}

				logFinest(CLASSNAME, "getUsersInRoleForResourceGroup", "> exit. role=superuser, returning users");
				return userList;
			} finally {
				closeResources(rs, stmt, conn);
			}
			
			
		}
		
		
		else {
	
			ResultSet rs = null;
			Connection conn = null;
			PreparedStatement stmt = null;
		
			String sql = null;
	
			try {
				conn = ConnectionHelper.getConnection();
				// "user+group" selects both kinds, "user" selects users, and any other value
				// selects groups. Rows whose MEMBER_TYPE is null match every filter. A null
				// memberType throws NullPointerException here. Results are sorted by USERID.
				if(memberType.equalsIgnoreCase("user+group")){
					sql = "select USERID"
						+ " from " + schema + ".RAT_PARTY_ROLES"
						+ " where ROLE = ?"
						+ " and RESOURCE_GROUP = ? and (MEMBER_TYPE='user' or MEMBER_TYPE='group' or MEMBER_TYPE is null) order by USERID"; //Just returning the userid as String
				} else if(memberType.equalsIgnoreCase("user")){
					sql = "select USERID"
						+ " from " + schema + ".RAT_PARTY_ROLES"
						+ " where ROLE = ?"
						+ " and RESOURCE_GROUP = ? and (MEMBER_TYPE ='user' or MEMBER_TYPE is null) order by USERID"; //Just returning the userid as String
				} else {
					sql = "select USERID"
						+ " from " + schema + ".RAT_PARTY_ROLES"
						+ " where ROLE = ?"
						+ " and RESOURCE_GROUP = ? and (MEMBER_TYPE ='group' or MEMBER_TYPE is null) order by USERID"; //Just returning the userid as String
				}
				stmt = conn.prepareStatement(sql);
				stmt.setString(1, role);
				stmt.setString(2, resourceGroupID);
				rs = stmt.executeQuery();
				if (rs == null) {
					logFinest(CLASSNAME, "getUsersInRoleForResourceGroup", "> exit. rs=null, return null");
					return null;
				}
				List userList = new Vector();
				while (rs.next()) {
					String userid = rs.getString("USERID");
					logFinest(CLASSNAME, "getUsersInRoleForResourceGroup", "> exit. returning users");
					userList.add(userid);
				}
				return userList;
			} finally {
				closeResources(rs, stmt, conn);
			}	
		}
	}

	/** 
	 * This method assigns one specified role to one speicifed user or group on one specified resource
	 * The role is specified via <role> and the resource group is specified via <resourceGroup>.
	 * If the <role> parameter is equal to "SuperUser", the speicified user <userOrGroup> is assigned to have all roles on all resource groups.
	 * 
	 */
	@Override
	public synchronized boolean assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType)
			throws SQLException {
		
		logFine(CLASSNAME,"assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType))","Entry");
		
		logFine(CLASSNAME,"assignRoleToUserOnResourceGroup","user,resGrp,role = " + user + "," + resourceGroup + "," + role + "," + memberType);

		// Super user role is stored separately
		if (role.equalsIgnoreCase(SUPERUSERS)) {
			// SuperUser is matched ignoring case. Grants for it go only to RAT_SUPERUSERS, and
			// resourceGroup and memberType are ignored.
			assignSuperUserRole(user);
			return true;
		}

		Connection conn = null;
		String sql;
		PreparedStatement stmt = null;
		
		conn = ConnectionHelper.getConnection();
		// Values are bound by position, so the table's columns must be in the order user, role,
		// resource group, member type.
		sql = "insert into " + schema + ".RAT_PARTY_ROLES" + " values (?,?,?,?)";

		try {
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, user);
			stmt.setString(2, role);
			stmt.setString(3, resourceGroup);
			stmt.setString(4, memberType);
			// Success is always reported as true. Failures reach the caller only as SQLException.
			stmt.executeUpdate();
			return true;
		} finally {
			closeResources(null, stmt, conn);
		}
	}

	/** 
	 * This method removes one speicified role to one speicified user or group on one specified resource
	 * The role is specified via <role> and the resource group is specified via <resourceGroup>.
	 * If the role parameter <role> is equal to "SuperUser", the speicified user <userOrGroup> is removed from the above list.
	 * 
	 */
	@Override
	public synchronized boolean removeRole(String user, String role, String resourceGroup)
			throws SQLException {
		Connection conn = null;
		String sql;
		PreparedStatement stmt = null;

		// The connection is opened before the branch, and each branch closes it in its own finally
		// block.
		conn = ConnectionHelper.getConnection();

		// Super user role is stored separately
		if (role.equalsIgnoreCase(SUPERUSERS)) {
			sql = "delete from " + schema + ".RAT_SUPERUSERS" + " where USERID = ?";
			try {
				stmt = conn.prepareStatement(sql);
				stmt.setString(1, user);
				stmt.executeUpdate();
				return true;
			} finally {
				closeResources(null, stmt, conn);
			}
		}

		// MEMBER_TYPE is not part of the match, so a user row and a group row with the same ID,
		// role and group are removed together. It returns true even when no row matched.
		sql = "delete from " + schema + ".RAT_PARTY_ROLES" + " where USERID = ? and ROLE =? and RESOURCE_GROUP =?";

		try {
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, user);
			stmt.setString(2, role);
			stmt.setString(3, resourceGroup);
			stmt.executeUpdate();
			return true;
		} finally {
			closeResources(null, stmt, conn);
		}
	}

	/** 
	 * @param resource ID
	 * @return resource group ID - string, or "" if the resource has no resource group
	 * this method searches the RAT_AUTH_DOMAIN table to find the resource group id for the specified resource ID
 	 */
	public String getResourceGroup(String resource) throws SQLException {
		
		logFine(CLASSNAME,"getResourceGroup resource=" , resource);
		ResultSet rs = null;
		Connection conn = null;
		PreparedStatement stmt = null;
		

		// Only the first row is read. The result is "" when the resource has no row and null when
		// the result set is null.
		String sql = "select RESOURCE_GROUP from " + schema + ".RAT_AUTH_DOMAIN" + " where RESOURCE1 = ?";
		try {
			conn = ConnectionHelper.getConnection();
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, resource);
			rs = stmt.executeQuery();

			if (rs == null) {
				return null;
			}
			if (rs.next()) {
				return rs.getString("RESOURCE_GROUP");
			} else {
				return "";
			}
		} finally {
			closeResources(rs, stmt, conn);
		}
	}

	public synchronized boolean assignSuperUserRole(String user)
			throws SQLException {
		Connection conn = null;
		String sql;
		PreparedStatement stmt = null;
		// TODO : Add existence check here
		conn = ConnectionHelper.getConnection();
		// The second column is always stored as an empty string.
		sql = "insert into " + schema + ".RAT_SUPERUSERS" + " values(?,'')";

		try {
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, user);
			logFine(CLASSNAME,"assignSuperUserRole(userId)","userId = " + user);
			stmt.executeUpdate();
			return true;
		} finally {
			closeResources(null, stmt, conn);
		}
	}

	//	********************  Internal Helper Methods **************************	

	static void closeResources(ResultSet rs, Statement stmt, Connection conn) {
		try {
			if (rs != null)
				rs.close();
		} catch (SQLException ex) {
			FFDCFilter.processException(ex, CLASSNAME + ".closeResources", "952");
		}
		;

		try {
			if (stmt != null)
				stmt.close();
		} catch (SQLException ex) {
			FFDCFilter.processException(ex, CLASSNAME + ".closeResources", "961");
		}
		;

		try {
			if (conn != null)
				conn.close();
		} catch (SQLException ex) {
			FFDCFilter.processException(ex, CLASSNAME + ".closeResources", "970");
		}
		;
	}
	
	protected static void logWarning(String msg) {
        if (logger.isLoggable(WsLevel.WARNING)) logger.warning(msg);
    }
	
	protected static void logSevere(String msg) {
        if (logger.isLoggable(WsLevel.SEVERE)) logger.severe(msg);
    }
	
	/**
	 * The level is checked before logging. Callers still build the message string either way.
	 */
	protected static void logFine(String className, String methodName, String args) {
        if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, className, methodName, args);
    }
	
	protected static void logFiner(String className, String methodName, String args) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, methodName, args);
    }
	
	protected static void logFinest(String className, String methodName, String args) {
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, className, methodName, args);
    }




}
