/*
 * Stores and reads the monitor's admin security data in four tables under a configurable schema.
 * rat_auth_domain maps each resource (resource1) to a resource group, rat_resource_groups holds
 * the groups with descriptions, rat_party_roles holds user roles per group, and rat_superusers
 * holds super users. Each database method takes its own connection from ConnectionHelper, runs its
 * SQL and releases everything through closeResources. Most failures go to FFDC and come back as
 * false, null or an empty list rather than as exceptions. The role name "SuperUser", matched
 * case-insensitively, is routed to rat_superusers, while user and group directory lookups go to
 * MemberHelper and resource listings are checked against the meta model store.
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
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Methods marked synchronized serialize on this instance. The list variants call the single-item
 * methods while already holding that monitor, which Java allows because the lock is re-entrant.
 */
public class DB2DataSource implements IRESTAdminDAO {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2015.";
	
	private static final Logger logger = Logger.getLogger("com.ibm.wbimonitor.rest.security.admin.api.DB2DataSource");
	   private static final String CLASSNAME= DB2DataSource.class.getName();
	   /**
	    * Prefixed to every table name in the SQL strings, so with the default each query reads
	    * e.g. MONITOR.rat_party_roles. The constructor replaces it with the given prefix.
	    */
	   private String schema="MONITOR";

	/**
	 * Only the prefix is kept; every method opens its own connection from ConnectionHelper and
	 * closes it before returning.
	 */
	public DB2DataSource(Connection polledConnection, String polledPrefix) {
		schema = polledPrefix;
		logFine(CLASSNAME, "DB2DataSource  constructor called with schema name = ", schema);
	}


	/**
	 * This inserts one party role. The group is the one mapped to the resource, taking the first
	 * row if several exist. If the resource has no rat_auth_domain row, the subselect yields null
	 * for the group value. Values bind to the named columns userid, role and resource_group.
	 */
	public synchronized boolean assignRole(String userId, String role, String resource) {
		logFine(CLASSNAME,"assignRole(userId, roleName, resource)","Entry");
		boolean queryOk = false;
				
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		String qry = "insert into " + schema + ".rat_party_roles (userid, role, resource_group) values(?,?,(select resource_group from " + schema +".rat_auth_domain where resource1 =? FETCH FIRST 1 ROWS ONLY ))";
		try {
			stmt = connection.prepareStatement(qry);
			stmt.setString(1, userId);
			stmt.setString(2, role);
			stmt.setString(3, resource);
			logFine(CLASSNAME,"assignRole(userId, roleName, resource)","userId = " + userId + ", roleName = " + role + "resource = " + resource);
			// Success means only that executeUpdate returned without an SQLException; the updated
			// row count is not checked.
			stmt.executeUpdate();
			queryOk = true;
			logFine(CLASSNAME,"assignRole(userId, roleName, resource)","Exit with TRUE");			
		} catch (SQLException e) {
			FFDCFilter.processException(e,CLASSNAME + ".assignRole","95",this);
			logFine(CLASSNAME,"assignRole(userId, roleName, resource)","Exit with FALSE");
			queryOk = false;
		} finally {
			closeResources(null, stmt, connection);
		}
		return queryOk;
	}

	/**
	 * Calls assignRole once per element, using toString, and keeps only the last call's result.
	 * For users [a, b] where a fails and b succeeds, the method returns true. An empty list
	 * returns false.
	 */
	public synchronized boolean assignRoleToUsers(List users, String resource, String role){
		boolean queryOk = false;
		logFine(CLASSNAME,"assignRoleToUsers(List users, String resource, String role)","List of users = " +users+", resource = " + resource +"role =" + role);
		for (int i = 0; i < users.size(); i++) {
			queryOk = assignRole(users.get(i).toString(), role, resource);
		}
		return queryOk;
	}
	
	/**
	 * Same pattern as assignRoleToUsers, with the user fixed and the role varied: one assignRole
	 * call per role, and the last result wins.
	 */
	public synchronized boolean assignRoles(List roles, String userId, String resource){
		boolean queryOk = false;
		String role = null;
		for (int i = 0; i < roles.size(); i++) {
			role = roles.get(i).toString();
			queryOk = assignRole(userId, role, resource);
		}
		return queryOk;
	}
	
	/**
	 * Positional insert of two values into rat_superusers: the user and an empty string for the
	 * second column.
	 */
	public synchronized boolean assignSuperUserRole(String superUser) {
		boolean queryOk = false;
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		String qry = "insert into " + schema + ".rat_superusers values(?,'')";
		try {
			stmt = connection.prepareStatement(qry);
			stmt.setString(1, superUser);
			logFine(CLASSNAME,"assignSuperUserRole(userId)","userId = " + superUser );
			stmt.executeUpdate();
			queryOk = true;
		} catch (SQLException e) {
			FFDCFilter.processException(e,CLASSNAME + ".assignSuperUserRole","134",this);
			queryOk = false;
			e.printStackTrace();
		} finally {
			closeResources(null, stmt, connection);
		}
		return queryOk;
	}
	
	/**
	 * One insert per element; the result is that of the last element, and an empty list gives
	 * false.
	 */
	public synchronized boolean assignSuperUserRole(List suList) {
		boolean queryOk = false;
		for (int i = 0; i < suList.size(); i++) {
			queryOk = assignSuperUserRole(suList.get(i).toString());
		}
		return queryOk;
	}
	
	/**
	 * Moves one resource to another group by rewriting its rat_auth_domain rows. An update that
	 * matches no row still returns true.
	 */
	public synchronized boolean changeResourceGroup(String resource, String newResourceGroup){
		logFine(CLASSNAME,"changeResourceGroup(resource, newResourceGroup)","Entry");
		logFine(CLASSNAME,"changeResourceGroup(resource, newResourceGroup)","resource =" + resource + ", newResourceGroup = " + newResourceGroup);
		boolean queryOk = false;
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		
		String qry = "update " + schema + ".rat_auth_domain set resource_group = ? " + 
				"where resource1 = ?";
		try {
			stmt = connection.prepareStatement(qry);
			stmt.setString(1,newResourceGroup);
			stmt.setString(2,resource);
			logFine(CLASSNAME,"changeResourceGroup(resource, newResourceGroup)","Stmt =" + stmt);
			stmt.executeUpdate();
			queryOk = true;
			logFine(CLASSNAME,"changeResourceGroup(resource, newResourceGroup)","Exit with true");
		} catch (SQLException e) {
			FFDCFilter.processException(e,CLASSNAME + ".changeResourceGroup","165",this);
			queryOk = false;
			e.printStackTrace();
			logFine(CLASSNAME,"changeResourceGroup(resource, newResourceGroup)","Exit with false");
		} finally {
			closeResources(null, stmt, connection);
		}
		
		return queryOk;
	}
	
	/**
	 * Calls changeResourceGroup for each resource; earlier failures are overwritten by later
	 * results, and an empty list gives false.
	 */
	public synchronized boolean changeResourceGroupBulk(List resourceList,String newResourceGroup){
		
		boolean queryOk = false;
		String resource = null;
		for(int i=0; i < resourceList.size(); i++){
			resource = resourceList.get(i).toString();
			queryOk = changeResourceGroup(resource, newResourceGroup);
		}
		return queryOk;
	}
	
	/**
	 * Inserts the group id with the fixed value 'root' in the middle column and an empty
	 * description. A duplicate id surfaces as an SQLException and false.
	 */
	public synchronized boolean createResourceGroup(String resourceGroup){
		logFine(CLASSNAME,"createResourceGroup(resourceGroup)","Entry");
		logFine(CLASSNAME,"createResourceGroup(resourceGroup)","resourceGroup to be created = " + resourceGroup);
		boolean queryOk = false;
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		String qry = "insert into " + schema + ".rat_resource_groups values(?,'root','')";
		try {
			stmt = connection.prepareStatement(qry);
			stmt.setString(1,resourceGroup);
			stmt.executeUpdate();
			queryOk = true;
			logFine(CLASSNAME,"createResourceGroup(resourceGroup)","Exit with true");
		} catch (SQLException e) {
			FFDCFilter.processException(e,CLASSNAME + ".createResourceGroup","193",this);
			queryOk = false;
			e.printStackTrace();
			logFine(CLASSNAME,"createResourceGroup(resourceGroup)","Exit with false");
		} finally {
			closeResources(null, stmt, connection);
		}
		return queryOk;
	}

	public synchronized boolean createResourceGroupWithDescription(String resourceGroup, String description){
		logFine(CLASSNAME,"createResourceGroupWithDescription(resourceGroup,description)","Entry");
		logFine(CLASSNAME,"createResourceGroupWithDescription(resourceGroup,description)","resourceGroup/description to be created = " + resourceGroup + " desc =" + description);
		boolean queryOk = false;
		// A null description is stored as an empty string, matching what createResourceGroup
		// stores, so readers of the description column get "" rather than SQL NULL from this path.
		if (description == null) description = "";
		String qry = "insert into " + schema + ".rat_resource_groups values(?,'root',?)";
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		try {
			stmt = connection.prepareStatement(qry);
			stmt.setString(1,resourceGroup);
			stmt.setString(2,description);
			stmt.executeUpdate();
			queryOk = true;
			logFine(CLASSNAME,"createResourceGroupWithDescription(resourceGroup,description)","Exit with true");
		} catch (SQLException e) {
			FFDCFilter.processException(e,CLASSNAME + ".createResourceGroupWithDescription","199",this);
			queryOk = false;
			e.printStackTrace();
			logFine(CLASSNAME,"createResourceGroupWithDescription(resourceGroup,description)","Exit with false");
		} finally {
			closeResources(null, stmt, connection);
		}
		return queryOk;
	}

	/**
	 * Updates the description by group id; null becomes "" as in
	 * createResourceGroupWithDescription. An id with no row still returns true.
	 */
	public synchronized boolean changeResourceGroupDescription(String resG, String desc){
		logFine(CLASSNAME,"changeResourceGroupDescription(resourceGroup,description)","Entry");
		logFine(CLASSNAME,"changeResourceGroupDescription(resourceGroup,description)","description to be changed = " + desc + " for reourceGroup + " + resG);
		boolean queryOk = false;
		if (desc == null) desc = "";
		String qry = "update " + schema + ".rat_resource_groups set description=? where id=?";
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		try {
			stmt = connection.prepareStatement(qry);
			stmt.setString(1,desc);
			stmt.setString(2,resG);
			stmt.executeUpdate();
			queryOk = true;
			logFine(CLASSNAME,"changeResourceGroupDescription(resourceGroup,description)","Exit with true");
		} catch (SQLException e) {
			FFDCFilter.processException(e,CLASSNAME + ".changeResourceGroupDescription","200",this);
			queryOk = false;
			e.printStackTrace();
			logFine(CLASSNAME,"changeResourceGroupDescription(resourceGroup,description)","Exit with false");
		} finally {
			closeResources(null, stmt, connection);
		}
		return queryOk;
	}
	
	/**
	 * Creates each group through createResourceGroup; only the last outcome is returned.
	 */
	public synchronized boolean createResourceGroups(List resGrpList){

		boolean queryOk = false;
		String resourceGroup = null;
		for(int i=0; i < resGrpList.size(); i++){
			resourceGroup = resGrpList.get(i).toString();
			queryOk = createResourceGroup(resourceGroup);
		}
		return queryOk;
	}

	/**
	 * First moves every resource of the group to 'root' in rat_auth_domain, then deletes the group
	 * row, so no resource is left pointing at a removed group id.
	 */
	public boolean deleteResourceGroup( String resourceGroup )
	{
	    boolean queryOk = false;
	    Connection connection = ConnectionHelper.getConnection();
	    PreparedStatement updateStmt = null;
	    PreparedStatement deleteStmt = null;

	    String qry1 = "update " + schema + ".rat_auth_domain set resource_group='root' where resource_group =?";
	    String qry2 = "delete from " + schema + ".rat_resource_groups where id = ?";
	    try{
	        // With auto-commit off, the update and the delete become visible together at commit.
	        // If either throws, commit is skipped and queryOk stays false.
	        connection.setAutoCommit( false );
	        updateStmt = connection.prepareStatement( qry1 );
	        updateStmt.setString( 1, resourceGroup );
	        updateStmt.executeUpdate();

	        deleteStmt = connection.prepareStatement( qry2 );
	        deleteStmt.setString( 1, resourceGroup );
	        deleteStmt.executeUpdate();

	        connection.commit();
	        queryOk = true;
	    }
	    catch( SQLException e )
	    {
	        FFDCFilter.processException( e, CLASSNAME + ".deleteResourceGroup", "226", this );
	        queryOk = false;
	        e.printStackTrace();
	        logFine( CLASSNAME, "deleteResourceGroup", e.getSQLState() + " " +  e.getErrorCode() );
	    }
	    finally
	    {
	        // The update statement is closed first, then the connection goes to
	        // ConnectionHelper.endTransaction, and only after that are the delete statement and
	        // the connection closed.
	        closeResources( null, updateStmt, null );
	        ConnectionHelper.endTransaction( connection );
	        closeResources( null, deleteStmt, connection );
	    }

	    return queryOk;
	}

	public String generatePurgeSQL() {
		return null;
	}

	/**
	 * With resGrp null, qry2 collects the user's roles across every group. A role held in several
	 * groups then appears once per row. The method gives an empty list when nothing matches and
	 * null on an SQLException.
	 */
	public List getAllRoles(String userId, String resGrp) {
		logFine(CLASSNAME,"getAllRoles(userId, resourceGroup)","Entry. userID=" + userId + " resourceGroup=" + resGrp);
	
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		ResultSet queryResults = null;
		String qry1 = "select role from " + schema + ".rat_party_roles where userid = ? " + " and resource_group = ?"	;
		String qry2 = "select role from " + schema + ".rat_party_roles where userid = ?" ;
		try {
			if(resGrp != null){
				stmt = connection.prepareStatement(qry1);
				stmt.setString(1, userId);
				stmt.setString(2, resGrp);
				}else{
				stmt = connection.prepareStatement(qry2);
				stmt.setString(1, userId);
				}
			queryResults = stmt.executeQuery();

		   if (queryResults == null){
				logFine(CLASSNAME,"getAllRoles(userId, resourceGroup)","Exit. returning NULL");
				return null;
		   }

		   List<String> vr = new Vector<String>();
		   while (queryResults.next()) {
			   String role = queryResults.getString("role");
			   vr.add(role);
			}
		   logFine(CLASSNAME,"getAllRoles(userId, resourceGroup)","Exit. returning roles=" + vr);
		   return vr;
		} catch (SQLException e) {
			FFDCFilter.processException(e,CLASSNAME + ".getAllRoles","270",this);
		} finally {
			closeResources(queryResults, stmt, connection);
		}
		
		logFine(CLASSNAME,"getAllRoles(userId, resourceGroup)","Exit. returning NULL");
		return null;
	}

	/**
	 * Returns the group of the first matching row, "" when the resource has no row and null on an
	 * SQLException, so callers can tell "not mapped" from "query failed".
	 */
	public String getResourceGroup(String resource) {
		logFine(CLASSNAME,"getResourceGroup(resource)","Entry. resource=" + resource);
		
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		ResultSet queryResults = null;
		String qry = "select resource_group from " + schema + ".rat_auth_domain where resource1 = ?";

		try {
			stmt = connection.prepareStatement(qry);
			stmt.setString(1, resource);
			queryResults = stmt.executeQuery();

		   if (queryResults == null){
			   logFine(CLASSNAME,"getResourceGroup(resource)","Exit. returning NULL");
			   return null;
		   }

		   if(queryResults.next()){
			   String resGrp = queryResults.getString("resource_group");
			   logFine(CLASSNAME,"getResourceGroup(resource)","Exit. returning resGrp=" + resGrp);
			   return resGrp;
		   }
		   logFine(CLASSNAME,"getResourceGroup(resource)","Exit. returning empty string");
		   return "";
		} catch (SQLException e) {
			FFDCFilter.processException(e,CLASSNAME + ".getResourceGroup","302",this);
		} finally {
			closeResources(queryResults, stmt, connection);
		}
		
		logFine(CLASSNAME,"getResourceGroup(resource)","Exit. returning NULL");
		return null;
	}

	/**
	 * For SuperUser the resource is ignored and every super user is listed. Otherwise the resource
	 * is resolved to its first mapped group by the subselect. If there is no mapping, the
	 * subselect is NULL, the equality matches nothing and the list is empty.
	 */
	public List getUsersInRoleForResource(String role, String resource) {
		logFine(CLASSNAME,"getUsersInRoleForResource(role, resource)","Entry. role=" + role + " resourceGroup=" + resource);
		
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		ResultSet queryResults = null;
		if(role.equalsIgnoreCase("SuperUser")){
			String qry = "select userid from " + schema + ".rat_superusers";
			try {
				stmt = connection.prepareStatement(qry);
				queryResults = stmt.executeQuery();
		
			   if (queryResults == null){
					logFine(CLASSNAME,"getUsersInRoleForResource(role, resource)","Exit. returning NULL");
					return null;
			   }
		
			   List<String> users = new Vector<String>();
			   while (queryResults.next()) {
				   String user = queryResults.getString("userid");
				   users.add(user);
				}
			   logFine(CLASSNAME,"getUsersInRoleForResource(role, resource)","Exit. returning users=" + users);
			   return users;
			} catch (SQLException e) {
				FFDCFilter.processException(e,CLASSNAME + ".getUsersInRoleForResource","341",this);
				// Returning from the catch still runs the finally block, so the connection is
				// closed on this path too.
				return null;
			} finally {
				closeResources(queryResults, stmt, connection);
			}
		
		}else{
			String qry = "select userid from " + schema + ".rat_party_roles where role = ? and resource_group = (select resource_group from " + schema + ".rat_auth_domain where resource1 = ?" + " FETCH FIRST 1 ROWS ONLY )";
			try {
				stmt = connection.prepareStatement(qry);
				stmt.setString(1, role);
				stmt.setString(2, resource);
				queryResults = stmt.executeQuery();
		
			   if (queryResults == null){
				   logFine(CLASSNAME,"getUsersInRoleForResource(role, resource)","Exit. returning NULL");
				   return null;
			   }
		
			   List<String> users = new Vector<String>();
			   while (queryResults.next()) {
				   String user = queryResults.getString("userid");
				   users.add(user);
				}
			   logFine(CLASSNAME,"getUsersInRoleForResource(role, resource)","Exit. returning users=" + users);
			   return users;
			} catch (SQLException e) {
				FFDCFilter.processException(e,CLASSNAME + ".getUsersInRoleForResource","370",this);
			} finally {
				closeResources(queryResults, stmt, connection);
			}
			
			logFine(CLASSNAME,"getUsersInRoleForResource(role, resource)","Exit. returning NULL");
			return null;
		}
	}
	
	/**
	 * Never returns null. On an SQLException it returns the users gathered before the failure,
	 * possibly none. Super users are labelled with the requested role, group and type; other rows
	 * carry their own member_type.
	 */
	public List getUsersInRoleForResourceGroup(String role,String resG,String type){
		logFine(CLASSNAME,"getUsersInRoleForResourceGroup( role, resourceGroup, memberType )","Entry. role, resourcegroup, memberType = " + role + ", " + resG + ", " + type   );
		
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		ResultSet queryResults = null;
		List<ModelSecurityPartyRole> users = new ArrayList<ModelSecurityPartyRole>();
		if(role.equalsIgnoreCase("SuperUser")){
			String qry = "select userid from " + schema + ".rat_superusers";
			try {
				stmt = connection.prepareStatement(qry);
				queryResults = stmt.executeQuery();

			   while (queryResults.next()) {
				   String user = queryResults.getString("userid");
				   ModelSecurityPartyRole msp = new ModelSecurityPartyRole(user,role,type,resG);
				   logFinest(CLASSNAME,"getUsersInRoleForResourceGroup( role, resourceGroup, memberType )","ModelSecurityPartyRole userID=" + msp.getEntityId());
				   users.add(msp);
				}
			} catch (SQLException e) {
				FFDCFilter.processException(e,CLASSNAME + ".getUsersInRoleForResourceGroup","400",this);
				logSevere(CLASSNAME,"getUsersInRoleForResourceGroup( role, resourceGroup, memberType )","role, resourcegroup, memberType = " + role + ", " + resG + ", " + type);
				logSevere(CLASSNAME,"getUsersInRoleForResourceGroup( role, resourceGroup, memberType )","Problem with the query of super users " + e.toString());
			} finally {
				closeResources(queryResults, stmt, connection);
			}
		}else{
			// Rows whose member_type is NULL match any requested type. For type "group", rows with
			// member_type "group" or NULL are returned, and the NULL ones keep a null type in the
			// ModelSecurityPartyRole.
			String qry = "select * from " + schema + ".rat_party_roles where role = ? and resource_group = ? and (member_type =? or member_type is null)";			
			try {
				stmt = connection.prepareStatement(qry);
				stmt.setString(1, role);
				stmt.setString(2, resG);
				stmt.setString(3, type);
				queryResults = stmt.executeQuery();
				while (queryResults.next()) {
					String user = queryResults.getString("userid");
					String memberType = queryResults.getString("member_type");
					ModelSecurityPartyRole msp = new ModelSecurityPartyRole(user,role,memberType,resG);
					logFinest(CLASSNAME,"getUsersInRoleForResourceGroup( role, resourceGroup, memberType )","ModelSecurityPartyRole userID=" + msp.getEntityId());
					users.add(msp);
				}
					logFine(CLASSNAME,"getUsersInRoleForResourceGroup( role, resourceGroup, memberType )","Exit. returning users=" + users);
					return users;
			} catch (SQLException e) {
				FFDCFilter.processException(e,CLASSNAME + ".getUsersInRoleForResourceGroup","429",this);
				logSevere(CLASSNAME,"getUsersInRoleForResourceGroup( role, resourceGroup, memberType )","role, resourcegroup, memberType = " + role + ", " + resG + ", " + type);
				logSevere(CLASSNAME,"getUsersInRoleForResourceGroup( role, resourceGroup, memberType )","Problem with the query of users " + e.toString());
			} finally {
				closeResources(queryResults, stmt, connection);
			}

		}
		logFine(CLASSNAME,"getUsersInRoleForResourceGroup( role, resourceGroup, memberType )","Exit. returning users=" + users);
		return users;
	}

	/**
	 * Empties all four tables in one transaction: either every delete commits or, on an
	 * SQLException, commit is skipped and the method returns false.
	 */
	public boolean purgeTables() {
		boolean ret = false;
		Connection connection = ConnectionHelper.getConnection();
		Statement stmt = null;
		
		try {
			stmt = connection.createStatement();
			connection.setAutoCommit(false);
			stmt.executeUpdate("delete from " + schema + ".rat_auth_domain");
			stmt.executeUpdate("delete from " + schema + ".rat_resource_groups");
			stmt.executeUpdate("delete from " + schema + ".rat_superusers");
			stmt.executeUpdate("delete from " + schema + ".rat_party_roles ");
			connection.commit();
			ret = true;
		} catch (SQLException e) {
			FFDCFilter.processException(e,CLASSNAME + ".purgeTables","454",this);
			ret = false;
			e.printStackTrace();
		} finally {
			ConnectionHelper.endTransaction(connection);
			closeResources(null, stmt, connection);
		}
		
		return ret;
	}

	/**
	 * For SuperUser, resGrp is ignored and the user is removed from rat_superusers. Otherwise only
	 * the one user/role/group row is deleted. Deleting nothing still returns true.
	 */
	public synchronized boolean removeRole(String userId, String role, String resGrp) {
		boolean queryOk = false;
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		if(role.equalsIgnoreCase("SuperUser")){
			String qry = "delete from " + schema + ".rat_superusers where userid = ?";
			try {
				stmt = connection.prepareStatement(qry);
				stmt.setString(1, userId);
				stmt.executeUpdate();
				queryOk = true;
			} catch (SQLException e) {
				FFDCFilter.processException(e,CLASSNAME + ".removeRole","506",this);
				queryOk = false;
				e.printStackTrace();
			} finally {
				closeResources(null, stmt, connection);
			}
	
		}else{
			String qry = "delete from " + schema + ".rat_party_roles where userid = ? and role =? and resource_group =?";
			try {
				stmt = connection.prepareStatement(qry);
				stmt.setString(1, userId);
				stmt.setString(2, role);
				stmt.setString(3, resGrp);
				stmt.executeUpdate();
				queryOk = true;
			} catch (SQLException e) {
				FFDCFilter.processException(e,CLASSNAME + ".removeRole","532",this);
				queryOk = false;
				e.printStackTrace();
			} finally {
				closeResources(null, stmt, connection);
			}
		}
		return queryOk;
	}

	/**
	 * Lists the distinct resources mapped to the group and keeps only those registered as models.
	 */
	public List<String> getResourcesInResourceGroup( String resGrp )
	{
	    logFine( CLASSNAME, "getResourcesInResourceGroup( resourceGroup )", "Entry. resourceGroup=" + resGrp );

	    Connection connection = ConnectionHelper.getConnection();
	    PreparedStatement stmt = null;
	    ResultSet queryResults = null;
	    List< String > rV = new Vector< String >();
	    List< String > results = new Vector< String >();
	    String qry = "select distinct resource1 from " + schema + ".rat_auth_domain where resource_group = ?";

	    try
	    {
	        stmt = connection.prepareStatement( qry );
	        stmt.setString( 1, resGrp );
	        queryResults = stmt.executeQuery();
	        if( queryResults == null )
	        {
	            logFine( CLASSNAME, "getResourcesInResourceGroup( resourceGroup )", "Exit. returning NULL" );
	            return null;
	        }
	        
	        while( queryResults.next() )
	        {
	            String resource = queryResults.getString( "resource1" );
	            results.add( resource );
	        }
	    }
	    catch( SQLException e )
	    {
	        FFDCFilter.processException( e, CLASSNAME + ".getResourcesInResourceGroup", "562", this );
	    }
	    finally
	    {
	        closeResources( queryResults, stmt, connection );
	    }
	    
	    // The model check runs after the connection has been closed, so the meta model lookups do
	    // not hold a database connection. If the query failed partway, the rows read so far are
	    // still filtered and returned.
	    if( !results.isEmpty() )
	    {
	        Iterator< String > iter = results.iterator();
	        while( iter.hasNext() )
	        {
	            String moName = iter.next();
	            if( isResourceARegisteredModel( moName ) )
	                rV.add( moName );
	        }
	    }
	    logFine( CLASSNAME, "getResourcesInResourceGroup( resourceGroup )", "Exit. returning list=" + rV );
	    return rV;
	}

	/**
	 * Deletes the user's rows in every group from rat_party_roles; super user rows in
	 * rat_superusers are not touched.
	 */
	public synchronized boolean removeAllRolesOfUser(String userId) {
		boolean queryOk = false;
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		String qry = "delete from " + schema + ".rat_party_roles where userid = ?";
		try {
			stmt = connection.prepareStatement(qry);
			stmt.setString(1, userId);
			stmt.executeUpdate();
			queryOk = true;
		} catch (SQLException e) {
			FFDCFilter.processException(e,CLASSNAME + ".removeAllRolesOfUser","584",this);
			queryOk = false;
		} finally {
			closeResources(null, stmt, connection);
		}
		
		return queryOk;
	}

	/**
	 * Narrows the delete to one group; as elsewhere, matching zero rows still counts as success.
	 */
	public synchronized boolean removeAllRolesOfUserInResourceGroup(String userId, String resGrp) {
		boolean queryOk = false;
		Connection connection = ConnectionHelper.getConnection();
		PreparedStatement stmt = null;
		String qry = "delete from " + schema + ".rat_party_roles where userid = ? and resource_group = ?";
		try {
			stmt = connection.prepareStatement(qry);
			stmt.setString(1, userId);
			stmt.setString(2, resGrp);
			stmt.executeUpdate();
			queryOk = true;
		} catch (SQLException e) {
			FFDCFilter.processException(e,CLASSNAME + ".removeAllRolesOfUserInResourceGroup","607",this);
			queryOk = false;
		} finally {
			closeResources(null, stmt, connection);
		}
		
		return queryOk;
	}

	/**
	 * For SuperUser, resGrp is ignored and the list goes to assignSuperUserRole, and true is
	 * returned whatever that call reports.
	 */
	public synchronized boolean assignRoleToUsersOnResourceGroup(List users,
			String resGrp, String role) {
		boolean queryOk = false;
		logFine(CLASSNAME,"assignRoleToUsersOnResourceGroup(List users, String resourceGroup, String role)","enter");
		if(role.equalsIgnoreCase("SuperUser")){
			assignSuperUserRole(users);
			queryOk = true;
		}else{
			Connection connection = ConnectionHelper.getConnection();
			PreparedStatement stmt = null;
			String qry = "insert into " + schema + ".rat_party_roles (userid, role, resource_group) values (?,?,?)";
			try {
				// Role and group are bound once; only parameter 1 is rebound for each user, so one
				// prepared statement serves the whole list. The loop stops at the first failing
				// insert and the method returns false.
				stmt = connection.prepareStatement(qry);
				stmt.setString(2, role);
				stmt.setString(3, resGrp);
				for (int i = 0; i < users.size(); i++) {
					stmt.setString(1, users.get(i).toString());
					stmt.executeUpdate();
				}
				queryOk = true;
			} catch (SQLException e) {
				logFine(CLASSNAME,"assignRoleToUsersOnResourceGroup(List users, String resourceGroup, String role)",e.getLocalizedMessage());
				FFDCFilter.processException(e,CLASSNAME + ".assignRoleToUsersOnResourceGroup","631",this);
				queryOk = false;
				e.printStackTrace();
			} finally {
				closeResources(null, stmt, connection);
			}
		}
		return queryOk;
	}

	/**
	 * For SuperUser, resG and type are ignored and true is returned whatever assignSuperUserRole
	 * reports.
	 */
	public synchronized boolean assignRoleToUserOnResourceGroup(String user,
			String resG, String role, String type) {
		logFine(CLASSNAME,"assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType))","Entry");
		logFine(CLASSNAME,"assignRoleToUserOnResourceGroup","user,resGrp,role = " + user + "," + resG + "," + role +   "," + type   );
		boolean savedToDb = false;
		if(role.equalsIgnoreCase("SuperUser")){
			assignSuperUserRole(user);
			savedToDb = true;
		}else{
			Connection connection = ConnectionHelper.getConnection();
			PreparedStatement stmt = null;
			// Binds by the table's column order rather than by column name, so the four values
			// must line up with that order; the fourth is the member type.
			String qry = "insert into " + schema + ".rat_party_roles values (?,?,?,?)";
			try {
				stmt = connection.prepareStatement(qry);
				stmt.setString(1, user);
				stmt.setString(2, role);
				stmt.setString(3, resG);
				stmt.setString(4, type);
				stmt.executeUpdate();
				savedToDb = true;
			} catch (SQLException e) {
				// a duplicate row only gets logged at fine level
				if((e.getErrorCode() == -803) && ("23505".equals(e.getSQLState()))){
					logFine(CLASSNAME,"assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType))",e.getLocalizedMessage());
				}else{
					logSevere(CLASSNAME,"assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType))",e.getLocalizedMessage());
				}

				FFDCFilter.processException(e,CLASSNAME + ".assignRoleToUserOnResourceGroup","658",this);
				savedToDb = false;
			} finally {
				closeResources(null, stmt, connection);
			}
		}
		return savedToDb;
	}
			
	/**
	 * Returns every group id, null on an SQLException.
	 */
	public List getAllResourceGroups() {
		Connection connection = ConnectionHelper.getConnection();
		Statement stmt = null;
		ResultSet queryResults = null;

			String qry = "select id from " + schema + ".rat_resource_groups";
			try {
				stmt = connection.createStatement();
				queryResults = stmt.executeQuery(qry);

		   if (queryResults == null){
			   logFinest(CLASSNAME,"getAllResourceGroups","returning NULL");
			   return null;
		   }

		   List<String> vr = new Vector<String>();
		   while (queryResults.next()) {
			   String role = queryResults.getString("id");
			   vr.add(role);
			}
			logFine(CLASSNAME,"getAllResourceGroups - reGrps returned = ", vr.toString());
		   return vr;
		} catch (SQLException e) {
			FFDCFilter.processException(e,CLASSNAME + ".getAllResourceGroups","688",this);
		} finally {
			closeResources(queryResults, stmt, connection);
		}
		
		return null;
	}
	
	/**
	 * Each element is a two-item list [id, description], in the order the database returns the
	 * rows; null on an SQLException.
	 */
	public List getAllResourceGroupsAndDescriptions() {
		logFine(CLASSNAME,"getAllResourceGroupsAndDescriptions","Entry");
		Connection connection = ConnectionHelper.getConnection();
		Statement stmt = null;
		ResultSet queryResults = null;

			String qry = "select id,description from " + schema + ".rat_resource_groups";
			try {
				stmt = connection.createStatement();
				queryResults = stmt.executeQuery(qry);

		   if (queryResults == null){
			   logFinest(CLASSNAME,"getAllResourceGroupsAndDescriptions","returning NULL");
			   return null;
		   }

		   List<List> vr = new Vector<List>();
		   while (queryResults.next()) {
			   String resG = queryResults.getString("id");
			   String desc = queryResults.getString("description");
			   List temp = new Vector<String>();
			   temp.add(resG);
			   temp.add(desc);
			   vr.add(temp);
			}
		   logFine(CLASSNAME,"getAllResourceGroupsAndDescriptions - resGrps returned = ", vr.toString());
		   return vr;
		} catch (SQLException e) {
			logFine(CLASSNAME,"getAllResourceGroupsAndDescriptions",e.getMessage());
			FFDCFilter.processException(e,CLASSNAME + ".getAllResourceGroups","688",this);
		} finally {
			closeResources(queryResults, stmt, connection);
		}
		logFine(CLASSNAME,"getAllResourceGroupsAndDescriptions","error exit");
		return null;
	}


	/**
	 * Same registered-model filter as getResourcesInResourceGroup, applied to every distinct
	 * resource in rat_auth_domain.
	 */
	public List<String> getAllResources() {
		logFine(CLASSNAME,"getAllResources()","Entry");
		Connection connection = ConnectionHelper.getConnection();
		Statement stmt = null;
		ResultSet queryResults = null;
		List< String > rV = new Vector< String >();
		List< String > results = new Vector< String >();

			String qry = "select distinct resource1 from " + schema + ".rat_auth_domain";
			try {
				stmt = connection.createStatement();
				queryResults = stmt.executeQuery(qry);
	
			   if (queryResults == null){
				   logFine(CLASSNAME,"getAllResources()","Exit. returning NULL");
				   return null;
			   }
			   
			   while( queryResults.next() )
			   {
			       String resource = queryResults.getString( "resource1" );
			       results.add(resource);
			   }
			}
			catch( SQLException e )
			{
			    FFDCFilter.processException( e, CLASSNAME + ".getAllResources", "720", this );
			}
			finally
			{
			    closeResources( queryResults, stmt, connection );
			}
            
			if( !results.isEmpty() )
			{
			    Iterator< String > iter = results.iterator();
                while( iter.hasNext() )
                {
                    String moName = iter.next();
                    if( isResourceARegisteredModel( moName ) )
                        rV.add( moName );
                }
			}
		   logFine(CLASSNAME,"getAllResources()","Exit. returning list=" + rV);
		   return rV;
	}

	/**
	 * On a directory failure, the returned list has three items: the marker string
	 * "WBMON_RPC_EXCEPTION", the localized message and the cause, which may be null. Callers must
	 * check the first item to tell this from a list of DNs.
	 */
	public List getAllUsers(String filter){
		List retVal = null;
		try {
			retVal = MemberHelper.getAllUserDNs(filter);
		} catch (WSSecurityException e) {
			retVal = new ArrayList();
			retVal.add("WBMON_RPC_EXCEPTION");
			retVal.add(e.getLocalizedMessage());
			retVal.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME + ".getAllUsers","730",this);
		} catch (RemoteException e) {
			retVal = new ArrayList();
			retVal.add("WBMON_RPC_EXCEPTION");
			retVal.add(e.getLocalizedMessage());
			retVal.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME + ".getAllUsers","739",this);
		}
		return retVal;
	}
	
	public List getAllUsersLimit(String filter, String limit){
		List retVal = null;
		try {
			// limit must parse as a decimal int; a NumberFormatException from new Integer is not
			// caught here and reaches the caller.
			retVal = MemberHelper.getAllUserDNs(filter, new Integer(limit));
		} catch (WSSecurityException e) {
			retVal = new ArrayList();
			retVal.add("WBMON_RPC_EXCEPTION");
			retVal.add(e.getLocalizedMessage());
			retVal.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME + ".getAllUsersLimit","753",this);
		} catch (RemoteException e) {
			retVal = new ArrayList();
			retVal.add("WBMON_RPC_EXCEPTION");
			retVal.add(e.getLocalizedMessage());
			retVal.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME + ".getAllUsersLimit","761",this);
		}
		return retVal;
	}
	
	/**
	 * Group counterpart of getAllUsers, with the same three-item error list.
	 */
	public List getAllUserGroups(String filter){
		List retVal = null;
		try {
			retVal = MemberHelper.getAllGroupDNs(filter);
		} catch (WSSecurityException e) {
			retVal = new ArrayList();
			retVal.add("WBMON_RPC_EXCEPTION");
			retVal.add(e.getLocalizedMessage());
			retVal.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME + ".getAllUserGroups","774",this);
		} catch (RemoteException e) {
			retVal = new ArrayList();
			retVal.add("WBMON_RPC_EXCEPTION");
			retVal.add(e.getLocalizedMessage());
			retVal.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME + ".getAllUserGroups","782",this);
		}
		return retVal;
	}
	
	public List getAllUserGroupsLimit(String filter, String limit){
		List retVal = null;
		try {
			// The same parse rule for limit as in getAllUsersLimit applies.
			retVal = MemberHelper.getAllGroupDNs(filter, new Integer(limit));
		} catch (WSSecurityException e) {
			retVal = new ArrayList();
			retVal.add("WBMON_RPC_EXCEPTION");
			retVal.add(e.getLocalizedMessage());
			retVal.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME + ".getAllUserGroupsLimit","794",this);
		} catch (RemoteException e) {
			retVal = new ArrayList();
			retVal.add("WBMON_RPC_EXCEPTION");
			retVal.add(e.getLocalizedMessage());
			retVal.add(e.getCause());
			FFDCFilter.processException(e,CLASSNAME + ".getAllUserGroupsLimit","802",this);
		}
		return retVal;
	}
	
/**
 * The role names are the keys of a fresh RoleTable's roleDefs, copied into a Vector; their order
 * follows that map's key iteration.
 */
public List getAllRoles(){
    
    RoleTable table = new RoleTable();
    List retVal = new Vector(table.roleDefs.keySet());
    return retVal;
}

public List getRolesOnModel(String modelName){
	logFinest(CLASSNAME,"getRolesOnModel","Entry. modelName=" + modelName);
	Connection connection = ConnectionHelper.getConnection();
	PreparedStatement stmt = null;
	ResultSet queryResults = null;
	Vector RV = new Vector();

	String PreQry = "select userid,role from "+ schema +".rat_party_roles where resource_group = (select resource_group from " + schema + ".rat_auth_domain where resource1=";
	String Qry = PreQry + "?";
	// The finished SQL resolves the model to its first group and lists that group's user/role rows
	// ordered by userid. The grouping loop below relies on this ordering to see each user's rows
	// consecutively.
	String postQry = Qry + " fetch first 1 rows only)";
	postQry = postQry + " order by userid";
	
	try {
		stmt = connection.prepareStatement(postQry);
		stmt.setString(1, modelName);
		queryResults = stmt.executeQuery();
		if (queryResults == null){
			logFinest(CLASSNAME,"getRolesOnModel","returning NULL");
		   return null;
		}
	   String userID;
	   String roleName;
	   Vector resultLine = new Vector();
	   String uIDold = "";
	   String roleOld = "";
	   String resultString = "";
	   boolean isAlreadyProcessed = false;
	   // Rows for one user are joined into "user#role#role". For rows (a,R1), (a,R2), (b,R3): the
	   // first row starts "a#R1", the second extends it to "a#R1#R2", and the third flushes that
	   // string to RV and starts "b#R3".
	   while (queryResults.next()) {
		   userID = queryResults.getString("userid");
		   roleName = queryResults.getString("role");
		   if (userID.equals(uIDold)) { // should add this user entry to current list anyway
		   resultString = resultString + "#" + roleName;
		   isAlreadyProcessed = false;
		   }else{ // new entry so this is different
			   if (!(resultString.equals(""))) {
				   String trimmedString = processRolesInModels(resultString);
				   RV.add(trimmedString);
				   isAlreadyProcessed = true;
			   }
			   uIDold = userID; // now set string/vector etc for the new user
			   roleOld = roleName;
			   resultString = userID + "#" + roleName;
			   isAlreadyProcessed = false;
		   }
		}

	   // isAlreadyProcessed is false after every row, so this amounts to a non-empty check that
	   // flushes the last user's string.
	   if (!(isAlreadyProcessed)) { // for last user
		   if (!(resultString.equals(""))) {
			   String trimmedString = processRolesInModels(resultString);
			   RV.add(trimmedString);
			}
		}
	   logFinest(CLASSNAME,"getRolesOnModel","vector= "+RV);
	   return RV;
	} catch (SQLException e) {
		FFDCFilter.processException(e,CLASSNAME + ".getRolesOnModel","835",this);
	} finally {
		closeResources(queryResults, stmt, connection);
	}
	logFinest(CLASSNAME,"getRolesOnModel","returning NULL");
	return null;	
}
// input string is user#role#role#role
private String processRolesInModels(String inputString){

/*
The result is the short user name followed by one column per checked role
(Business-Manager, KPI-Administrator, Personal-KPI-Administrator,
Public-KPI-Administrator), each holding X when the user has that role
and a blank otherwise, e.g. user#X# #X# 
*/
	StringTokenizer tkns = new StringTokenizer(inputString,"#");
	// The first token is the user entry; it must contain '=' followed by a comma or a slash for
	// the cuts below.
	String firstUserTokenIn = tkns.nextToken();
	String toReturn = "";
	String userName = "";
	String strippedString="";
	try {
		// The short name is taken between the first '=' and the first ','. For "uid=u1,o=org",
		// indexOf("=") is 3 and indexOf(",") is 6, so substring(4, 6) gives "u1".
		strippedString = firstUserTokenIn.substring( (firstUserTokenIn.indexOf("=")+1), firstUserTokenIn.indexOf(",") );
	} catch (StringIndexOutOfBoundsException sioobe) {

		// no comma in the user name, so cut it at the slash instead
		FFDCFilter.processException(sioobe,"DB2DataSource::processRolesInModels","1032",this, new Object[]{ inputString });
		// indexOf(",") of -1 made the first substring throw. If the slash is also absent, this
		// second substring throws and the exception leaves the method.
		strippedString = firstUserTokenIn.substring( (firstUserTokenIn.indexOf("=")+1), firstUserTokenIn.indexOf("/") );
		
	}
	userName   = strippedString;
	toReturn = userName +"#";
	if (inputString.contains("Business-Manager")) {
		toReturn = toReturn + "X#";
	}else{
		toReturn = toReturn + " #";
	}
	
	// Wrapping in '#' matches only the whole role name. For
	// "uid=u1,o=org#Business-Manager#Public-KPI-Administrator", "-KPI-Administrator#" has '-'
	// before it, so this column stays blank and the full result is "u1#X# # #X".
	if ((inputString + "#").contains("#KPI-Administrator#")) {
		toReturn = toReturn + "X#";
	}else{
		toReturn = toReturn + " #";
	}
	
	if (inputString.contains("Personal-KPI-Administrator")) {
		toReturn = toReturn + "X#";
	}else{
		toReturn = toReturn + " #";
	}
	if (inputString.contains("Public-KPI-Administrator")) {
		toReturn = toReturn + "X";
	}else{
		toReturn = toReturn + " ";
	}
	
	logFinest(CLASSNAME,"processRolesInModels","stringToReturn = " + toReturn );
	return toReturn;
}

public boolean notifyRESTofModelInstall(String modelName, long version) {
	return true;
}

/**
 * Removes the model's mapping rows from rat_auth_domain; role rows keyed by group are left as they
 * are. Returns true even when no row matched, and false on an SQLException.
 */
public boolean notifyRESTofModelUnInstall(String modelName) {
	logFine(CLASSNAME,"notifyRESTofModelUnInstall( modelId )","Entry. modelId=" + modelName);
	Connection connection = ConnectionHelper.getConnection();
	PreparedStatement stmt = null;
	try {
		String qry = "delete from " + schema + ".rat_auth_domain where resource1 = ?";
		stmt = connection.prepareStatement(qry);
		stmt.setString(1, modelName);
		stmt.executeUpdate();
		logFinest(CLASSNAME,"notifyRESTofModelUnInstall","removed model "+ modelName+" from rat_auth_domain");
		logFine(CLASSNAME,"notifyRESTofModelUnInstall( modelId )","Exit. returning TRUE");
		return true;
	} catch (SQLException e) {
		FFDCFilter.processException(e,CLASSNAME + ".notifyRESTofModelUnInstall","913",this);
	} finally {
		closeResources(null, stmt, connection);
	}	
	logFine(CLASSNAME,"notifyRESTofModelUnInstall( modelId )","Exit. returning FALSE");
	return false;
}

/**
 * Returns the DN reported by MemberHelper, or null when it throws WSSecurityException.
 */
public String retrieveUserDNFromVMM(){ 
	String retVal = null;
	try {
		retVal = MemberHelper.getUserDNFromWAS();
	} catch (WSSecurityException e) {
		FFDCFilter.processException(e,CLASSNAME + ".retrieveUserDNFromVMM","934",this);
	}
	return retVal;
}


   /**
    * Closes in the order result set, statement, connection, each in its own try so a failing close
    * does not stop the next. Null arguments are skipped, which lets callers pass only the parts
    * they still own.
    */
   static void closeResources(ResultSet rs, Statement stmt, Connection con)
   {
     try
     {
        if (rs != null)
           rs.close();
     }
     catch (SQLException e){
    	 /* errors from close are only reported */
    	 FFDCFilter.processException(e,CLASSNAME + ".closeResources","952");
     }
     
     try
     {
        if (stmt != null)
           stmt.close();
     }
     catch (SQLException e)
     { 
    	 /* errors from close are only reported */
    	 FFDCFilter.processException(e,CLASSNAME + ".closeResources","961");
     } 

     
     try
     {
        if (con != null)
           con.close();
     }
     catch (SQLException e)
     {
    	 /* errors from close are only reported */
    	 FFDCFilter.processException(e,CLASSNAME + ".closeResources","970");
     }
   } 
   
   private static void logWarning( String msg )
   {
       if( logger.isLoggable( WsLevel.WARNING ) )
        {
           logger.warning( msg );
        }
        
   }
   
   /**
    * Each log helper checks the level before calling logp, tagging the record with the given class
    * and method names.
    */
   private static void logSevere( String className, String methodName, String msg )
    {
        if( logger.isLoggable( WsLevel.SEVERE ) )
        {
           logger.logp( WsLevel.SEVERE, className, methodName, msg );
        }
        
    }
 private static void logFine( String className, String methodName, String msg )
  {
      if( logger.isLoggable( WsLevel.FINE ) )
      {
         logger.logp( WsLevel.FINE, className, methodName, msg );
      }
      
  }
private static void logFiner( String className, String methodName, String msg )
  {
      if( logger.isLoggable( WsLevel.FINER ) )
      {
         logger.logp( WsLevel.FINER, className, methodName, msg );
      }
      
  }
   private static void logFinest( String className, String methodName, String msg )
   {
       if( logger.isLoggable( WsLevel.FINEST ) )
       {
          logger.logp( WsLevel.FINEST, className, methodName, msg );
       }
       
   }

	/**
	 * A resource counts as a registered model when the default MetaModelPersistenceManager lists
	 * at least one version for it. An empty list or a MetaModelPersistenceException makes it
	 * false.
	 */
	private boolean isResourceARegisteredModel( String resource )
	{
	    logFine( CLASSNAME, "isResourceARegisteredModel(modelID)", "Entry. modelID=" + resource );
	    boolean rV = true;
	    try
	    {
	        List mostDbl = MetaModelPersistenceManager.getDEFAULT().listMetaModelVersions( resource );
	        if( mostDbl.isEmpty() ) rV = false;
	    }
	    catch( MetaModelPersistenceException e )
	    {
	        FFDCFilter.processException( e, CLASSNAME + ".isResourceARegisteredModel", "1030", this );
	        rV = false;
	    }
	    
	    logFine( CLASSNAME, "isResourceARegisteredModel(modelID)", "Exit. isRegistered=" + rV );
	    return rV;
	}

}
