/*
 * Implements the admin data-access operations over four tables in a configurable schema.
 * rat_auth_domain maps resources to resource groups, rat_resource_groups holds group ids and
 * descriptions, rat_party_roles holds user, role and group grants with an optional member type,
 * and rat_superusers lists super users. Each database method gets its own connection from
 * ConnectionHelper, binds values through prepared statements with the schema name concatenated
 * into the SQL, and releases everything through closeResources in a finally block. SQL and
 * directory-security failures are sent to FFDCFilter and turned into false, null, empty or marker
 * results rather than thrown. The role name SuperUser, matched case-insensitively, is routed to
 * rat_superusers in several assign, read and remove paths. User and group lookups go to
 * MemberHelper, and resource lists are filtered through the metamodel persistence manager.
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
 * Most insert, update and delete methods are synchronized on this instance, so they do not overlap
 * each other on the same object. The readers, deleteResourceGroup and purgeTables are not
 * synchronized. No JDBC object is kept between calls; each method opens and closes its own
 * connection.
 */
public class OracleDataSource implements IRESTAdminDAO {

    /**
     * Schema prefix put in front of every table name by plain string concatenation, so it must be
     * a valid SQL schema identifier. The constructor always replaces the MONITOR default.
     */
    private java.lang.String schema = "MONITOR";;

    /**
     * Shared by all the static log helpers at the bottom of the class.
     */
    private static final Logger logger = Logger.getLogger(OracleDataSource.class.getCanonicalName());
    /**
     * Used as the source class in log records and as the prefix of every FFDC source id, for
     * example CLASSNAME + ".assignRole".
     */
    private static final String CLASSNAME = OracleDataSource.class.getName();

    /**
     * The passed connection is not stored or used. Every method gets a fresh connection from
     * ConnectionHelper, so only the schema name matters here.
     */
    public OracleDataSource(java.sql.Connection wsCon, java.lang.String schema) {
        super();
        this.schema = schema;
        logFine(
                CLASSNAME,
            "OracleDataSource::constructor called with schema name = " + schema,
                "Entry");

    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean assignRole(String userId, String Role,
            String ResourceGroup) {
        logFine(
                CLASSNAME,
                "assignRole(userId, roleName, resource)",
                "Entry");
        // we are given the userId, ResourceGroup (Which is the resource in this
        // case),
        boolean rc = false;
        // The connection is obtained before the try block, so closeResources in the finally block
        // is the only place it is released.
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        // A scalar subquery that turns the resource argument into its group. FETCH FIRST 1 ROWS
        // ONLY keeps it to one value when the same resource1 appears in several rat_auth_domain
        // rows; otherwise a multi-row subquery would fail the insert.
        String resGrpStmt = "select resource_group from " + schema
                + ".rat_auth_domain where resource1 =?"
            + " FETCH FIRST 1 ROWS ONLY ";
        // This insert names the rat_party_roles columns userid, role, resource_group; member_type stays NULL.
        // The third value is not the argument itself. The argument is treated as a resource
        // (resource1), and its group is looked up in rat_auth_domain.
        String sql = "insert into " + schema
        + ".rat_party_roles (userid, role, resource_group) values(?,?,(" + resGrpStmt + "))";
        try {
            // The subquery is embedded in the insert's third value, so parameter 3 belongs to the
            // subquery's resource1 = ? and not to a column directly.
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, userId);
            stmt.setString(2, Role);
            stmt.setString(3, ResourceGroup);
            logFine(
                    CLASSNAME,
                    "assignRole(userId, roleName, resource)",
                    "userId = " + userId + ", roleName = " + Role
                    + "resource = " + ResourceGroup);
            stmt.executeUpdate();
            // rc becomes true once executeUpdate returns without an exception. The inserted row
            // count is not checked.
            rc = true;
            logFine(
                    CLASSNAME,
                    "assignRole(userId, roleName, resource)",
                    "Exit with TRUE");
        } catch (SQLException sqle) {
            // A SQLException is swallowed after FFDC, so callers see only the false return value.
            FFDCFilter.processException(sqle,
                    CLASSNAME + ".assignRole", "95", this);
            logFine(
                    CLASSNAME,
                    "assignRole(userId, roleName, resource)",
                    "Exit with FALSE");
        }
        finally {
            // The null first argument tells closeResources there is no result set to close. The
            // statement may also still be null if prepareStatement failed.
            closeResources(null, stmt, conn);
        }
        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean assignRoleToUsers(List userList,
            String ResourceGroup, String Role) {
        boolean rc = false;
        logFine(
                CLASSNAME,
                "assignRoleToUsers(List users, String resource, " +
                "String role)",
                "List of users = "
                + userList + ", resource = " + ResourceGroup + "role ="
                + Role);
        // Each user goes through assignRole with its own connection and insert, so a failure for
        // one user does not stop the others. rc holds only the last call's result: for users [a,
        // b] where a fails and b succeeds it is true, and an empty list returns false.
        for (int j = 0; j < userList.size(); j++) {
            // Elements are turned into strings with toString, so the list may hold any objects
            // whose string form is the user id. A null element throws NullPointerException.
            String logonID = userList.get(j).toString();
            rc = assignRole(logonID, Role, ResourceGroup);
        }
        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean assignRoles(List listOfRoles, String user,
            String ResourceGroup) {
        boolean rc = false;
        // Same last-result rule as assignRoleToUsers: rc reflects only the final role's insert,
        // and an empty list yields false.
        for (int j = 0; j < listOfRoles.size(); j++) {
            String Role = listOfRoles.get(j).toString();
            rc = assignRole(user, Role, ResourceGroup);
        }
        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean assignSuperUserRole(String user) {
        boolean rc = false;
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        // A positional insert with no column list, so rat_superusers must have exactly two
        // columns. The second always receives an empty string.
        String sql = "insert into " + schema + ".rat_superusers values(?,'')";
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, user);
            logFine(CLASSNAME, "assignSuperUserRole(userId)",
                    "userId = " + user);
            // A duplicate super user, or any other SQL error, ends up in the catch block with rc
            // still false.
            stmt.executeUpdate();
            rc = true;

        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME
                    + ".assignSuperUserRole", "134", this);
            sqle.printStackTrace();

        }
        finally {
            closeResources(null, stmt, conn);
        }
        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean assignSuperUserRole(List superUserList) {
        boolean rc = false;
        // Each super user is inserted separately through assignSuperUserRole. The returned flag is
        // only the last insert's outcome, and it is false for an empty list.
        for (int j = 0; j < superUserList.size(); j++) {
            String su = superUserList.get(j).toString();
            rc = assignSuperUserRole(su);
        }
        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean changeResourceGroup(String resource, String newResourceGroup) {
        logFine(
                CLASSNAME,
                "changeResourceGroup(resource, newResourceGroup)",
                "Entry");
        logFine(
                CLASSNAME,
                "changeResourceGroup(resource, newResourceGroup)",
                "resource =" + resource + ", newResourceGroup = "
                + newResourceGroup);
        boolean rc = false;
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        // Moves every rat_auth_domain row whose resource1 matches to the new group. The group
        // value is not checked against rat_resource_groups here.
        String sql = "update " + schema
                + ".rat_auth_domain set resource_group = ? where resource1 = ?";
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, newResourceGroup);
            stmt.setString(2, resource);
            logFine(
                    CLASSNAME,
                    "changeResourceGroup(resource, newResourceGroup)",
                    "Stmt =" + stmt);
            // Succeeds, and so returns true, even when no row matches the resource, because the
            // update count is not inspected.
            stmt.executeUpdate();
            rc = true;
            logFine(
               CLASSNAME,
               "changeResourceGroup(resource, newResourceGroup)",
                    "Exit with true");
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME
                    + ".changeResourceGroup", "165", this);
            sqle.printStackTrace();
            logFine(
                    CLASSNAME,
                    "changeResourceGroup(resource, newResourceGroup)",
                    "Exit with false");
        }

        finally {
            closeResources(null, stmt, conn);
        }
        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean changeResourceGroupBulk(List listOfResourceGroups,
            String ResourceGroup) {
        boolean rc = false;
        // Each entry is treated as a resource name and moved to the same target group. As in the
        // other bulk methods, only the last call's result is returned.
        for (int j = 0; j < listOfResourceGroups.size(); j++) {
            String oneResource = listOfResourceGroups.get(j).toString();
            rc = changeResourceGroup(oneResource, ResourceGroup);
        }
        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean createResourceGroup(String resourceGroupID) {
        logFine(
                CLASSNAME,
                "createResourceGroup(resourceGroup)",
                "Entry");
        logFine(
                CLASSNAME,
                "createResourceGroup(resourceGroup)",
                "resourceGroup to be created = " + resourceGroupID);
        boolean rc = false;
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        // A positional three-value insert: the id, then the literal 'root' in the second column,
        // then an empty string in the description column that changeResourceGroupDescription later
        // updates by id.
        String sql = "insert into " + schema
        + ".rat_resource_groups values(?,'root','')";
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, resourceGroupID);
            // An id that already exists, or any other constraint failure, is reported through the
            // catch block and returns false rather than throwing.
            stmt.executeUpdate();
            rc = true;
            logFine(
                    CLASSNAME,
                    "createResourceGroup(resourceGroup)",
                    "Exit with true");
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME
                    + ".createResourceGroup", "193", this);
            sqle.printStackTrace();
            logFine(
               CLASSNAME,
               "createResourceGroup(resourceGroup)",
                    "Exit with false");
        }
        finally {
            closeResources(null, stmt, conn);
        }
        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean createResourceGroupWithDescription(String resourceGroupID,
            String description) {
        logFine(
                CLASSNAME,
                "createResourceGroupWithDescription(resourceGroup,description)",
                "Entry");
        logFine(
                CLASSNAME,
                "createResourceGroupWithDescription(resourceGroup,description)",
                "resourceGroup/description to be created = "
                        + resourceGroupID + " desc =" + description);
        boolean rc = false;
        // A null description is stored as an empty string, the same value createResourceGroup
        // writes, so readers of the description column get "" rather than null for rows made by
        // these two methods.
        if (description == null) {
            description = "";
        }
        // Same column layout as in createResourceGroup, with the description bound as the third
        // parameter instead of a literal.
        String sql = "insert into " + schema
                + ".rat_resource_groups values(?,'root',?)";
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, resourceGroupID);
            stmt.setString(2, description);
            stmt.executeUpdate();
            rc = true;
            logFine(
                    CLASSNAME,
                    "createResourceGroupWithDescription(resourceGroup,description)",
                    "Exit with true");
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME
                    + ".createResourceGroupWithDescription", "199", this);
            sqle.printStackTrace();
            logFine(
                   CLASSNAME,
                   "createResourceGroupWithDescription(resourceGroup,description)",
                    "Exit with false");
        }
        finally {
            closeResources(null, stmt, conn);
        }
        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean changeResourceGroupDescription(String resourceGroup,
            String description) {
        logFine(
                CLASSNAME,
                "changeResourceGroupDescription(resourceGroup,description)",
                "Entry");
        logFine(
                CLASSNAME,
                "changeResourceGroupDescription(resourceGroup,description)",
                "description to be changed = " + description
                        + " for reourceGroup + " + resourceGroup);
        // A null description again becomes an empty string before the update.
        if (description == null) {
            description = "";
        }

        // Matches the group by its id column. An unknown id updates nothing and still returns
        // true.
        String updSql = "update " + schema + ".rat_resource_groups set description=? where id=?";
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement updStmt = null;

        boolean rc = false;
        try {
            updStmt = conn.prepareStatement(updSql);
            updStmt.setString(1, description);
            updStmt.setString(2, resourceGroup);
            updStmt.executeUpdate();

            rc = true;
            logFine(
                    CLASSNAME,
                    "changeResourceGroupDescription(resourceGroup,description)",
                    "Exit with true");
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME
                    + ".changeResourceGroupDescription", "200", this);
            sqle.printStackTrace();
            logFine(
                    CLASSNAME,
                    "changeResourceGroupDescription(resourceGroup,description)",
                    "Exit with false");
        }
        finally {
            closeResources(null, updStmt, conn);
        }

        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean createResourceGroups(List listOfResourceGroups) {
        boolean rc = false;
        // Groups are created one by one with their own connections. A failure for one does not
        // undo the earlier ones, and the return value comes only from the last group.
        for (int j = 0; j < listOfResourceGroups.size(); j++) {
            String oneResource = listOfResourceGroups.get(j).toString();
            rc = createResourceGroup(oneResource);
        }
        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public boolean deleteResourceGroup(String resourceGroup) {
        boolean rc = false;

        // Resources in the group being deleted are moved to the group id 'root' first, so no
        // rat_auth_domain row is left pointing at a group that no longer exists.
        String sql1 = "update " + schema + ".rat_auth_domain set resource_group='root' where resource_group =?";
        // rat_party_roles rows for this group are not touched here. Grants on the deleted group id
        // stay in that table.
        String sql2 = "delete from " + schema + ".rat_resource_groups where id = ?";

        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt1 = null;
        PreparedStatement stmt2 = null;

        try {
            // Auto-commit is turned off so that the move and the delete are committed together by
            // the single commit below.
            conn.setAutoCommit(false);
            stmt1 = conn.prepareStatement(sql1);
            stmt1.setString(1, resourceGroup);
            stmt1.executeUpdate();

            stmt2 = conn.prepareStatement(sql2);
            stmt2.setString(1, resourceGroup);
            stmt2.executeUpdate();

            // rc is set only after the commit returns. A failure in either statement skips the
            // commit and leaves rc false.
            conn.commit();
            rc = true;
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME
                    + ".deleteResourceGroup", "226", this);
            sqle.printStackTrace();
            logFine(CLASSNAME, "deleteResourceGroup", sqle.getSQLState()
                    + " " + sqle.getErrorCode());
        }
        finally {
            // The order matters: stmt1 is closed without the connection,
            // ConnectionHelper.endTransaction gets the still-open connection, and only then does
            // the last call close stmt2 and the connection.
            closeResources(null, stmt1, null);
            ConnectionHelper.endTransaction(conn);
            closeResources(null, stmt2, conn);
        }

        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public String generatePurgeSQL() {
        return null;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public List getAllRoles(String user, String ResourceGroup) {
        logFine(
                CLASSNAME,
                "getAllRoles(userId, resourceGroup)",
                "Entry. userID=" + user + " resourceGroup=" + ResourceGroup);
        List<String> roles = null;

        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        ResultSet rSet = null;
        String sql = "select role from " + schema
                + ".rat_party_roles where userid = ? "
                + " and resource_group = ?";
        // A null ResourceGroup picks the one-parameter query, which returns the user's roles
        // across all groups. A non-null one restricts them to that group.
        if (ResourceGroup != null) {
            sql = "select role from " + schema
                    + ".rat_party_roles where userid = ? "
                    + " and resource_group = ?";
        } else {
            sql = "select role from " + schema
                    + ".rat_party_roles where userid = ?";
        }
        try {

            // The bind branches mirror the SQL choice above: two parameters when a group is given,
            // one otherwise.
            if (ResourceGroup != null) {
                stmt = conn.prepareStatement(sql);
                stmt.setString(1, user);
                stmt.setString(2, ResourceGroup);
            } else {
                stmt = conn.prepareStatement(sql);
                stmt.setString(1, user);
            }
            rSet = stmt.executeQuery();
            if (rSet != null) {
                // A user with no matching rows gets an empty Vector, not null. Super user
                // membership is not included, because rat_superusers is not queried here.
                roles = new java.util.Vector<String>();
                while (rSet.next()) {

                    roles.add(rSet.getString("role"));
                }
                logFine(
                        CLASSNAME,
                        "getAllRoles(userId, resourceGroup)",
                        "Exit. returning roles=" + roles);
                return roles;
            }
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME
                    + ".getAllRoles", "270", this);
        } finally {
            closeResources(rSet, stmt, conn);
        }
        logFine(
                CLASSNAME,
                "getAllRoles(userId, resourceGroup)",
                "Exit. returning NULL");
        // Reached only when the query throws, so null here means a database error, while an empty
        // list means no roles.
        return null;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public String getResourceGroup(String Resource) {

        logFine(
                CLASSNAME,
                "getResourceGroup(resource)",
                "Entry. resource=" + Resource);
        String resGrp = null;
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        ResultSet rSet = null;
        // The group for a resource is read without a row limit, and only the first row returned is
        // used.
        String sql = "select resource_group from " + schema
                + ".rat_auth_domain where resource1 = ?";
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, Resource);
            rSet = stmt.executeQuery();
            if (rSet != null) {
                if (rSet.next()) {
                    resGrp = rSet.getString("resource_group");
                    logFine(
                            CLASSNAME,
                            "getResourceGroup(resource)",
                            "Exit. returning resGrp=" + resGrp);
                    return resGrp;
                } else {
                    logFine(
                            CLASSNAME,
                            "getResourceGroup(resource)",
                            "Exit. returning empty string");
                    // An unknown resource gives the empty string, while a SQL failure falls
                    // through to the null return below. Callers can tell the two apart.
                    return "";
                }

            }
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME
                    + ".getResourceGroup", "302", this);
        } finally {
            closeResources(rSet, stmt, conn);
        }
        logFine(
                CLASSNAME,
                "getResourceGroup(resource)",
                "Exit. returning NULL");
        return null;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public List getUsersInRoleForResource(String Role, String ResourceGroup) {

        logFine(
                CLASSNAME,
                "getUsersInRoleForResource(role, resource)",
                "Entry. role=" + Role + " resourceGroup=" + ResourceGroup);
        List<String> users = null;
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        ResultSet rSet = null;

        // SuperUser, in any letter case, ignores the resource argument and returns every row of
        // rat_superusers. A null Role throws NullPointerException here.
        if (Role.equalsIgnoreCase("SuperUser")) {
            String sql = "select userid from " + schema + ".rat_superusers";
            try {
                stmt = conn.prepareStatement(sql);
                rSet = stmt.executeQuery();
                if (rSet != null) {
                    users = new java.util.Vector<String>();
                    while (rSet.next()) {

                        users.add(rSet.getString("userid"));
                    }
                    logFine(
                            CLASSNAME,
                            "getUsersInRoleForResource(role, resource)",
                            "Exit. returning users=" + users);
                    return users;
                }
            } catch (SQLException sqle) {
                FFDCFilter.processException(sqle, CLASSNAME
                        + ".getUsersInRoleForResource", "341", this);
                // This branch returns null straight from the catch block. The finally block still
                // closes the resources before the method returns.
                return null;
            } finally {
                closeResources(rSet, stmt, conn);
            }

        } else {
            // The second parameter is treated as a resource name, even though it is called
            // ResourceGroup. Its group is found through rat_auth_domain, limited to one row, and
            // users holding the role in that group are returned.
            String sql = "select userid from " + schema
                    + ".rat_party_roles where role = ? and resource_group ="
                    + " (select resource_group from " + schema
                    + ".rat_auth_domain where resource1 = ?"
                    + " FETCH FIRST 1 ROWS ONLY )";
            try {
                stmt = conn.prepareStatement(sql);
                stmt.setString(1, Role);
                stmt.setString(2, ResourceGroup);
                rSet = stmt.executeQuery();
                if (rSet != null) {
                    users = new java.util.Vector<String>();
                    while (rSet.next()) {

                        users.add(rSet.getString("userid"));
                    }
                    logFine(
                            CLASSNAME,
                            "getUsersInRoleForResource(role, resource)",
                            "Exit. returning users=" + users);
                    return users;
                }
            } catch (SQLException sqle) {
                FFDCFilter.processException(sqle, CLASSNAME
                        + ".getUsersInRoleForResource", "370", this);
            } finally {
                closeResources(rSet, stmt, conn);
            }
        }
        logFine(
                CLASSNAME,
                "getUsersInRoleForResource(role, resource)",
                "Exit. returning NULL");
        return null;

    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public List getUsersInRoleForResourceGroup(String Role, String ResourceGroup, String MemberType) {

        logFine(
            CLASSNAME,
            "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )",
            "Entry. role, resourcegroup, memberType = " + Role + ", " + ResourceGroup + ", " + MemberType);
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        ResultSet rSet = null;
        // The list is created up front and returned on every path, so this method never returns
        // null. After a SQL error it holds whatever rows were read before the failure.
        List<ModelSecurityPartyRole> EntityList = new
                ArrayList<ModelSecurityPartyRole>();

        if (Role.equalsIgnoreCase("SuperUser")) {
           String sql = "select userid from " + schema + ".rat_superusers";

           try {
              stmt = conn.prepareStatement(sql);
              rSet = stmt.executeQuery();
              while (rSet.next()) {
                 ModelSecurityPartyRole aPartyRole =
                    new ModelSecurityPartyRole(rSet.getString("userid"), Role, MemberType, ResourceGroup);
                 logFinest(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )",
                       "ModelSecurityPartyRole userID=" + aPartyRole.getEntityId());

                 EntityList.add(aPartyRole);
              }
           } catch (SQLException sqle) {
              FFDCFilter.processException(
                 sqle,
                 CLASSNAME + ".getUsersInRoleForResourceGroup",
                 "400",
                 this);
              logSevere(CLASSNAME,
                  "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )",
                  "role, resourcegroup, memberType = " + Role + ", " + ResourceGroup + ", " + MemberType);
              logSevere(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )",
                "Problem with the query of super users " + sqle.toString());
           } finally {
            closeResources(rSet, stmt, conn);
           }

        } else {
           // Matches rows whose member_type equals the argument or is NULL. Rows written by
           // assignRole, which leaves member_type NULL, therefore match any member type. Under SQL
           // comparison rules a null MemberType matches only the NULL rows.
           String sql = "select * from " +
               schema + ".rat_party_roles " +
               "where role = ? and resource_group = ? and " +
               "(member_type =? or member_type is null)";

           try {
              stmt = conn.prepareStatement(sql);
              stmt.setString(1, Role);
              stmt.setString(2, ResourceGroup);
           stmt.setString(3, MemberType);
              rSet = stmt.executeQuery();
              while (rSet.next()) {
                    ModelSecurityPartyRole aPartyRole =
                       new ModelSecurityPartyRole(rSet.getString("userid"), Role, rSet.getString("member_type"),
                          ResourceGroup);
                    logFinest(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )",
                        "ModelSecurityPartyRole userID=" + aPartyRole.getEntityId());

                    EntityList.add(aPartyRole);
              }
              logFine(
                  CLASSNAME,
                  "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )",
                  "Exit. returning users=" + EntityList);
              return EntityList;
           } catch (SQLException sqle) {
              FFDCFilter.processException(
                 sqle,
                 CLASSNAME + ".getUsersInRoleForResourceGroup",
                 "429",
                 this);
              logSevere(CLASSNAME,
                  "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )",
                  "role, resourcegroup, memberType = " + Role + ", " + ResourceGroup + ", " + MemberType);
              logSevere(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )",
                  "Problem with the query of users " + sqle.toString());
           } finally {
            closeResources(rSet, stmt, conn);
           }
        }

        logFine(
            CLASSNAME,
            "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )",
            "Exit. returning users=" + EntityList);
        // Reached after the super user branch, or after a failed query in the other branch. In
        // both cases the list may be empty or partly filled.
        return EntityList;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public boolean purgeTables() {
        boolean rc = false;
        Connection conn = ConnectionHelper.getConnection();
        Statement s = null;
        try {
            s = conn.createStatement();
            // Auto-commit is turned off after the statement is created, but before any delete, so
            // all four deletes are committed or left uncommitted together.
            conn.setAutoCommit(false);
            s.executeUpdate("delete from " + schema + ".rat_auth_domain");
            s.executeUpdate("delete from " + schema + ".rat_resource_groups");
            s.executeUpdate("delete from " + schema + ".rat_superusers");
            // rat_party_roles is emptied last. All four tables end up empty after a successful
            // commit, whatever order they are deleted in.
            s.executeUpdate("delete from " + schema + ".rat_party_roles ");
            conn.commit();
            rc = true;
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle,
                    CLASSNAME + ".purgeTables", "454", this);
            sqle.printStackTrace();
        }
        finally {
            // The transaction is ended on the still-open connection before closeResources closes
            // the statement and the connection.
            ConnectionHelper.endTransaction(conn);
            closeResources(null, s, conn);
        }
        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean removeRole(String user, String roleName,
            String resourceGroup) {
        boolean rc = false;
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        // SuperUser, in any letter case, deletes the user's rat_superusers row and ignores
        // resourceGroup. Every other role deletes only the one matching grant in rat_party_roles.
        if (roleName.equalsIgnoreCase("SuperUser")) {
            String sql = "delete from " + schema
                    + ".rat_superusers where userid = ?";
            try {
                stmt = conn.prepareStatement(sql);
                stmt.setString(1, user);
                stmt.executeUpdate();
                // True means the delete ran without error, not that a row was actually removed.
                rc = true;
            } catch (SQLException sqle) {
                FFDCFilter.processException(sqle, CLASSNAME
                        + ".removeRole", "506", this);
                sqle.printStackTrace();
            } finally {
                closeResources(null, stmt, conn);
            }
        } else {
            // resourceGroup is matched directly against the stored group id, with no lookup
            // through rat_auth_domain.
            String sql = "delete from " + schema
                    + ".rat_party_roles where userid = ? "
                    + "and role =? and resource_group =?";

            try {
                stmt = conn.prepareStatement(sql);
                stmt.setString(1, user);
                stmt.setString(2, roleName);
                stmt.setString(3, resourceGroup);
                stmt.executeUpdate();
                rc = true;
            } catch (SQLException sqle) {
                FFDCFilter.processException(sqle, CLASSNAME
                        + ".removeRole", "532", this);
                sqle.printStackTrace();
            } finally {
                closeResources(null, stmt, conn);
            }
        }

        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public List<String> getResourcesInResourceGroup(
            String ResourceGroup) {
        logFine(
                CLASSNAME,
                "getResourcesInResourceGroup( resourceGroup )",
                "Entry. resourceGroup=" + ResourceGroup);
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        ResultSet rSet = null;
        // resources collects the final, filtered answer, and allResources collects the raw
        // distinct resource1 values from the query.
        List<String> resources = new Vector<String>();

        List<String> allResources = new Vector<String>();
        String sql = "select distinct resource1 from " + schema
        + ".rat_auth_domain where resource_group = ?";
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, ResourceGroup);
            rSet = stmt.executeQuery();
            if (rSet != null) {
                while (rSet.next()) {
                    // Any resource name in this group is collected here, whether or not it is a
                    // model. The filtering happens after the connection is closed.
                    allResources.add(rSet.getString("resource1"));
                }
            } else {
                logFine(
                        CLASSNAME,
                        "getResourcesInResourceGroup( resourceGroup )",
                        "Exit. returning NULL");
                return null;
            }
        } catch (SQLException sqle) {
            FFDCFilter.processException(
                    sqle,
                    CLASSNAME + ".getResourcesInResourceGroup",
                    "562",
                    this);

        } finally {
            closeResources(rSet, stmt, conn);
        }

        // The metamodel check runs after closeResources, so the database connection is not held
        // during the persistence-manager calls. After a SQL error, the rows read so far are still
        // filtered and returned.
        if (!allResources.isEmpty()) {
            // check whether each resource is a registered model. If so,
            // add to the list created above.
            for (String res : allResources) {

                // Each resource costs one metamodel version listing. A resource whose lookup
                // throws is left out, because isResourceARegisteredModel returns false then.
                if (isResourceARegisteredModel(res)) {
                    resources.add(res);
                }
            }
        }

        logFine(
                CLASSNAME,
                "getResourcesInResourceGroup( resourceGroup )",
                "Exit. returning list=" + resources);
        return resources;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean removeAllRolesOfUser(String user) {
        boolean rc = false;
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        // Deletes every group grant of the user in one statement. A rat_superusers entry for the
        // same user is not affected.
        String sql = "delete from " + schema
                + ".rat_party_roles where userid = ?";
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, user);
            stmt.executeUpdate();
            rc = true;
        } catch (SQLException sqle) {
            FFDCFilter.processException(
                    sqle,
                    CLASSNAME + ".removeAllRolesOfUser",
                    "584",
                    this);
        } finally {
            closeResources(null, stmt, conn);
        }
        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean removeAllRolesOfUserInResourceGroup(String user,
            String ResourceGroup) {
        boolean rc = false;
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        // Deletes the user's grants only in the given group id. Grants in other groups and super
        // user status remain.
        String sql = "delete from " + schema
                + ".rat_party_roles where userid = ? and resource_group = ?";
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, user);
            stmt.setString(2, ResourceGroup);
            stmt.executeUpdate();
            rc = true;
        } catch (SQLException sqle) {
            FFDCFilter.processException(
                    sqle,
                    CLASSNAME + ".removeAllRolesOfUserInResourceGroup",
                    "607",
                    this);
        } finally {
            closeResources(null, stmt, conn);
        }
        return rc;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean assignRoleToUsersOnResourceGroup(List userList,
            String ResourceGroup, String Role) {

        logFine(
                CLASSNAME,
                "assignRoleToUsersOnResourceGroup(List users, String resourceGroup, String role)",
                "enter");

        // SuperUser requests skip rat_party_roles and go through assignSuperUserRole per user. The
        // method returns true whatever those inserts report.
        if (Role.equalsIgnoreCase("SuperUser")) {
            assignSuperUserRole(userList);
            return true;
        }

        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        // This insert names the columns userid, role, resource_group. ResourceGroup is
        // the group ID itself, not a resource.
        String sql = "insert into " + schema + ".rat_party_roles (userid, role, resource_group) values (?,?,?)";

        try {
            stmt = conn.prepareStatement(sql);
            // Role and group are bound once, and only parameter 1 changes per user, so the single
            // prepared statement is reused for the whole list.
            stmt.setString(2, Role);
            stmt.setString(3, ResourceGroup);
            for (int j = 0; j < userList.size(); j++) {
                String logonID = userList.get(j).toString();
                stmt.setString(1, logonID);
                // The loop stops at the first user whose insert throws, and the method returns
                // false. Inserts already executed for earlier users are not undone in this method.
                stmt.executeUpdate();
            }
            return true;
        } catch (SQLException sqle) {

            logFine(
                    CLASSNAME,
                    "assignRoleToUsersOnResourceGroup(List users, String resourceGroup, String role)",
                    sqle.getLocalizedMessage());

            FFDCFilter.processException(
                    sqle,
                    CLASSNAME + ".assignRoleToUsersOnResourceGroup",
                    "631",
                    this);
            sqle.printStackTrace();
            // This return runs after the finally block has closed the statement and the
            // connection, just as the true return above does.
            return false;
        }

        finally {
            closeResources(null, stmt, conn);
        }

    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public synchronized boolean assignRoleToUserOnResourceGroup(String user, String ResourceGroup, String Role, String MemberType) {

        logFine(
                CLASSNAME,
                "assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType))",
                            "Entry");

        logFine(
                    CLASSNAME,
                    "assignRoleToUserOnResourceGroup",
                    "user,resGrp,role = "
                      + user
                      + ","
                      + ResourceGroup
                      + ","
                      + Role
                      + ","
                      + MemberType);

        // SuperUser is matched case-insensitively and is stored in rat_superusers with no resource
        // group. The method then returns the insert result.
        if (Role.equalsIgnoreCase("SuperUser")) {
            // Super user assignment does not use MemberType or ResourceGroup.
            return assignSuperUserRole(user);
        }

        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        // A positional insert with no column list: the four values go in as user, role, group,
        // member type. They must match the table's column order, and the table must have exactly
        // four columns.
        String sql = "insert into " + schema
            + ".rat_party_roles values (?,?,?,?)";

        try {
            stmt = conn.prepareStatement(sql);

            stmt.setString(1, user);
            stmt.setString(2, Role);
            stmt.setString(3, ResourceGroup);
            stmt.setString(4, MemberType);

            stmt.executeUpdate();
            // The return value is decided here, but the finally block still runs and closes the
            // statement and the connection first.
            return true;
        } catch (SQLException sqle) {
            // a duplicate key is expected and only logged at fine level
            if (sqle.getErrorCode() != -803
                || !"23505".equals(sqle.getSQLState()))
            {
                // Any failure other than one with both error code -803 and SQLState 23505 goes to
                // SEVERE. An error that carries only one of the two is also logged at SEVERE.
                logSevere(
                    CLASSNAME,
                    "assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType))",
                    sqle.getLocalizedMessage());
            } else {
                logFine(
                    CLASSNAME,
                    "assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType))",
                    sqle.getLocalizedMessage());
            }

            // FFDC is called for every failure, including the expected duplicate that was logged
            // only at FINE, and the method then returns false.
            FFDCFilter.processException(sqle,
                    CLASSNAME + ".assignRoleToUserOnResourceGroup",
                    "658", this);
            return false;
        }

        finally {
            closeResources(null, stmt, conn);
        }

    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public List getAllResourceGroups() {
        List<String> resourceGroups = null;
        Connection conn = ConnectionHelper.getConnection();

        Statement s = null;
        ResultSet rSet = null;
        try {
            s = conn.createStatement();
            // A plain Statement is enough here because the query takes no parameters; only the
            // schema name is concatenated in.
            rSet = s.executeQuery("select id from " + schema
                    + ".rat_resource_groups");
            if (rSet != null) {
                // With no groups the result is an empty Vector. null is returned only when the
                // query throws.
                resourceGroups = new java.util.Vector<String>();
                while (rSet.next()) {
                    resourceGroups.add(rSet.getString("id"));
                }
            } else {
                logFinest(
                        CLASSNAME,
                        "getAllResourceGroups",
                        "returning NULL");
                return null;
            }
            logFine(
                    CLASSNAME,
                    "getAllResourceGroups - reGrps returned = ",
                    resourceGroups.toString());

        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME
                    + ".getAllResourceGroups", "688", this);
            // The catch block returns null, and the finally block still closes the result set, the
            // statement and the connection.
            return null;
        } finally {
            closeResources(rSet, s, conn);
        }

        return resourceGroups;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public List getAllResourceGroupsAndDescriptions() {

        logFine(
            CLASSNAME,
            "getAllResourceGroupsAndDescriptions",
            "Entry");

        List<List<String>> resourceGroups = null;
        Connection conn = ConnectionHelper.getConnection();

        Statement s = null;
        ResultSet rSet = null;
        try {
            s = conn.createStatement();
            rSet = s.executeQuery("select id,description from " + schema
                    + ".rat_resource_groups");
            if (rSet != null) {
                // Each element is a two-element list, [id, description], in the order the rows
                // come back. The query has no ORDER BY, so that order is up to the database.
                resourceGroups = new java.util.Vector<List<String>>();
                while (rSet.next()) {
                    String aResGrp = rSet.getString("id");
                    String aDesc = rSet.getString("description");
                    List<String> aPair = new java.util.Vector<String>();
                    aPair.add(aResGrp);
                    aPair.add(aDesc);
                    resourceGroups.add(aPair);
                }
            } else {
                logFinest(
                        CLASSNAME,
                        "getAllResourceGroupsAndDescriptions",
                        "returning NULL");
                return null;
            }
            logFine(
                    CLASSNAME,
                    "getAllResourceGroupsAndDescriptions - resGrps returned = ",
                    resourceGroups.toString());
            // The success path returns from inside the try. Falling through to the code after the
            // finally block means a SQL error happened.
            return resourceGroups;

        } catch (SQLException sqle) {
            logFine(
               CLASSNAME,
               "getAllResourceGroupsAndDescriptions",
               sqle.getMessage());
            FFDCFilter.processException(
                sqle,
                CLASSNAME + ".getAllResourceGroups",
                "688",
                this);
        } finally {
            closeResources(rSet, s, conn);
        }

        logFine(
            CLASSNAME,
            "getAllResourceGroupsAndDescriptions",
            "error exit");
        // Null here means the query failed, as opposed to an empty list for a table with no
        // groups.
        return null;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public List<String> getAllResources() {

        logFine(CLASSNAME, "getAllResources()", "Entry");

        Connection conn = ConnectionHelper.getConnection();
        Statement s = null;
        ResultSet rSet = null;
        // resources is the filtered result returned to callers, and allResources holds every
        // distinct resource1 value from rat_auth_domain.
        List<String> resources = new Vector<String>();

        List<String> allResources = new Vector<String>();
        try {
            s = conn.createStatement();
            rSet = s.executeQuery("select distinct resource1 from " + schema
                    + ".rat_auth_domain");

            if (rSet != null) {
                while (rSet.next()) {
                    allResources.add(rSet.getString("resource1"));
                }
            } else {
                logFine(CLASSNAME, "getAllResources()", "Exit. returning NULL");
                return null;
            }
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME + ".getAllResources",
                    "720", this);
        } finally {
            closeResources(rSet, s, conn);
        }

        // Filtering runs after the connection is closed, as in getResourcesInResourceGroup. A SQL
        // error leaves allResources partly filled or empty, so the result can be smaller than the
        // table.
        if (!allResources.isEmpty()) {
            // check whether each resource is a registered model. If so,
            // add to the list created above.
            for (String res : allResources) {
                if (isResourceARegisteredModel(res)) {
                    resources.add(res);
                }
            }
        }

        logFine(CLASSNAME, "getAllResources()", "Exit. returning list="
                + resources);
        return resources;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public List getAllUsers(String memberFilter) {
     try {
        // Directory failures are not thrown. They become a marker list that callers must check
        // for.
        return MemberHelper.getAllUserDNs(memberFilter);
     } catch (WSSecurityException se) {
        // The error list has three elements: the marker "WBMON_RPC_EXCEPTION" at index 0, the
        // localized message at index 1, and the cause, possibly null, at index 2. Callers check
        // index 0 to tell it from a normal result.
        List<Object> l = new ArrayList<Object>();
        l.add("WBMON_RPC_EXCEPTION");
        l.add(se.getLocalizedMessage());
        l.add(se.getCause());
        FFDCFilter.processException(se, CLASSNAME + ".getAllUsers", "730",
            this);
        return l;
     } catch (RemoteException re) {
        List<Object> l = new ArrayList<Object>();
        l.add("WBMON_RPC_EXCEPTION");
        l.add(re.getLocalizedMessage());
        l.add(re.getCause());
        FFDCFilter.processException(re, CLASSNAME + ".getAllUsers", "739",
            this);
        return l;
     }
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public List getAllUsersLimit(String memberFilter, String limit) {
       try {
          // limit is parsed with the Integer constructor, so a null or non-numeric value throws
          // NumberFormatException. That exception is not caught here and reaches the caller.
          return MemberHelper.getAllUserDNs(memberFilter, new Integer(limit).intValue());
       } catch (WSSecurityException se) {
          List<Object> l = new ArrayList<Object>();
          l.add("WBMON_RPC_EXCEPTION");
          l.add(se.getLocalizedMessage());
          l.add(se.getCause());
          FFDCFilter.processException(se, CLASSNAME + ".getAllUsersLimit", "753",
          this);
          return l;
       } catch (RemoteException re) {
          List<Object> l = new ArrayList<Object>();
          l.add("WBMON_RPC_EXCEPTION");
          l.add(re.getLocalizedMessage());
          l.add(re.getCause());
          FFDCFilter.processException(re, CLASSNAME + ".getAllUsersLimit", "761",
          this);
          return l;
       }
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public List getAllUserGroups(String memberFilter) {
       try {
          // Same marker-list error shape as getAllUsers, but for group DNs.
          return MemberHelper.getAllGroupDNs(memberFilter);
       } catch (WSSecurityException se) {
          List<Object> l = new ArrayList<Object>();
          l.add("WBMON_RPC_EXCEPTION");
          l.add(se.getLocalizedMessage());
          l.add(se.getCause());
          FFDCFilter.processException(se, CLASSNAME + ".getAllUserGroups", "774",
          this);
          return l;
       } catch (RemoteException re) {
          List<Object> l = new ArrayList<Object>();
          l.add("WBMON_RPC_EXCEPTION");
          l.add(re.getLocalizedMessage());
          l.add(re.getCause());
          FFDCFilter.processException(re, CLASSNAME + ".getAllUserGroups", "782",
          this);
          return l;
       }
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public List getAllUserGroupsLimit(String memberFilter, String limit) {
       try {
          // As in getAllUsersLimit, a non-numeric limit throws NumberFormatException out of this
          // method instead of producing the marker list.
          return MemberHelper.getAllGroupDNs(memberFilter, new Integer(limit).intValue());
       } catch (WSSecurityException se) {
          List<Object> l = new ArrayList<Object>();
          l.add("WBMON_RPC_EXCEPTION");
          l.add(se.getLocalizedMessage());
          l.add(se.getCause());
          FFDCFilter.processException(se, CLASSNAME + ".getAllUserGroupsLimit", "794",
          this);
          return l;
       } catch (RemoteException re) {
          List<Object> l = new ArrayList<Object>();
          l.add("WBMON_RPC_EXCEPTION");
          l.add(re.getLocalizedMessage());
          l.add(re.getCause());
          FFDCFilter.processException(re, CLASSNAME + ".getAllUserGroupsLimit", "802",
          this);
          return l;
       }
    }



    /**
     * @see IRESTAdminDAO
     */
    @Override
    public List getAllRoles() {
        // Role names come from the keys of RoleTable.roleDefs, not from the database. Their order
        // follows that map's key iteration.
        RoleTable tableInfo = new RoleTable();
        // Copying the key set into a new Vector makes the returned list independent of the map's
        // live key view.
        List lst = new java.util.Vector((tableInfo.roleDefs.keySet()));
        return lst;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public List getRolesOnModel(String modelName) {
        logFinest(
                CLASSNAME,
                "getRolesOnModel",
                "Entry. modelName=" + modelName);
        List<String> vector;

        java.sql.Connection wsCon = ConnectionHelper.getConnection();

        PreparedStatement stmt = null;
        ResultSet rs = null;
        vector = new java.util.Vector<String>();
        try {
            // check the start ands for this model, by first looking up the
            // group it resides in.
            String sqlPart1 = "select userid,role from " + schema
                    + ".rat_party_roles where resource_group"
                    + " = (select resource_group from " + schema
                    + ".rat_auth_domain where resource1=";
            String sqlPart2 = sqlPart1 + "?";
            // ORDER BY userid keeps each user's rows next to each other, which the loop below
            // needs in order to merge one user's roles into a single string.
            String sqlFinal = sqlPart2
                    + " fetch first 1 rows only) order by userid";
            stmt = wsCon.prepareStatement(sqlFinal);
            stmt.setString(1, modelName);
            rs = stmt.executeQuery();
            if (rs != null) {

                String userName;
                String role;
                List<String> roleList = new java.util.Vector<String>();
                // oldUserName tracks the user whose roles are being collected, and modelToReturn
                // accumulates them as "userid#role1#role2". The empty string means no user has
                // been started yet.
                String oldUserName = "";
                String modelToReturn = "";

                while (rs.next()) {
                    userName = rs.getString("userid");
                    role = rs.getString("role");
                    // For example, the rows (u1, Business-Manager), (u1, KPI-Administrator), (u2,
                    // Public-KPI-Administrator) give "u1#Business-Manager", then
                    // "u1#Business-Manager#KPI-Administrator". The u2 row then flushes that string
                    // and starts "u2#Public-KPI-Administrator".
                    if ((userName.equals(oldUserName))) {
                        modelToReturn += ("#" + role); // this is me, add my role
                    } else // the username has changed....
                    {

                        // On the very first row modelToReturn is still empty, so there is nothing
                        // to flush. Later user changes pass the finished previous user to
                        // processRolesInModels.
                        if (modelToReturn.equals("")) {
                            // this means we havent be in a person yet.
                        } else {
                            // process the last model returned to me
                            String processedStringToReturn = processRolesInModels(modelToReturn);
                            vector.add(processedStringToReturn);
                        }
                        // this is a new person
                        oldUserName = userName;
                        modelToReturn = userName + "#" + role;
                    }
                }
                // The loop flushes a user only when the next user starts, so the last user's roles
                // are flushed here. No rows leaves modelToReturn empty and gives an empty list.
                if (!modelToReturn.equals("")) {
                    // this is the last one
                    String processedStringToReturn = processRolesInModels(modelToReturn);
                    vector.add(processedStringToReturn);
                }
                logFinest(
                        CLASSNAME,
                        "getRolesOnModel",
                        "vector= " + vector);

                return vector;
            }
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME
                    + ".getRolesOnModel", "835", this);
        } finally {
            closeResources(rs, stmt, wsCon);
        }
        logFinest(
                CLASSNAME,
                "getRolesOnModel",
                "returning NULL");
        // Null is returned only when the query throws. A model with no grants returns an empty
        // list from inside the try.
        return null;

    }

    /**
     * Builds the "name#X# #X# " style summary of one user's roles.
     */
    private String processRolesInModels(String modelToReturn) {

        // The text before the first '#' is the user id as stored. The role names after it are
        // checked below with substring tests on the whole string.
        StringTokenizer st2 = new StringTokenizer(modelToReturn, "#");
        String addedUserName = st2.nextToken();

        String processedString = "";

        String userNameStoredInTable;
        try {   
            // Takes the text between the first '=' and the first ','. For "uid=jdoe,o=x" that is
            // indexOf('=') = 3 and indexOf(',') = 8, so substring(4, 8) gives "jdoe". If there is
            // no '=', indexOf gives -1, and the start becomes 0.
            userNameStoredInTable = addedUserName.substring(addedUserName.indexOf("=") + 1, addedUserName.indexOf(","));
        } catch (StringIndexOutOfBoundsException e) {
            // no ',' in the name, fall back to '/' as the delimiter
            String [] params = {modelToReturn};
            FFDCFilter.processException(e, "OracleDataSource::processRolesInModels", "1032", this, params);
            // With no ',' the first attempt throws, because indexOf returns -1. This retry ends at
            // the first '/' instead. If there is no '/' either, this substring throws, and that
            // exception is not caught here.
            userNameStoredInTable = addedUserName.substring(addedUserName.indexOf("=") + 1, addedUserName.indexOf("/"));
        }
        String userNameToInject = userNameStoredInTable;

        // The result has four role columns after the name, separated by '#'. Each column is "X"
        // when the role is present and a space when it is absent.
        processedString = userNameToInject + "#";

        // First column: Business-Manager, found by a plain contains test on the whole accumulated
        // string.
        if (modelToReturn.contains("Business-Manager")) {
            processedString += ("X#");
        } else {
            processedString += (" #");
        }
        // The '#' on both sides stops "Personal-KPI-Administrator" and "Public-KPI-Administrator"
        // from matching here, because in those names the text is preceded by '-' and not '#'. A
        // '#' is appended before the check so a plain KPI-Administrator role also counts when last.
        if ((modelToReturn + "#").contains("#KPI-Administrator#")) {
            processedString += ("X#");
        } else {
            processedString += (" #");
        }

        // Third column: Personal-KPI-Administrator, found by substring, so it does not need '#'
        // delimiters.
        if (modelToReturn.contains("Personal-KPI-Administrator")) {
            processedString += ("X#");
        } else {
            processedString += (" #");
        }

        // The fourth and last column has no trailing '#', so the result has exactly four
        // separators.
        if (modelToReturn.contains("Public-KPI-Administrator")) {
            processedString += ("X");
        } else {
            processedString += (" ");
        }

        logFinest(
                CLASSNAME,
                "processRolesInModels",
                "stringToReturn = " + processedString);

        // Worked example: "uid=jdoe,o=x#Business-Manager#KPI-Administrator" becomes "jdoe#X#X# #
        // ", meaning the manager is present, the KPI administrator is present, and the personal
        // and public KPI administrators are absent.
        return processedString;

    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public boolean notifyRESTofModelInstall(String modelID, long tcVersionID) {
        // Model install needs no table change here; this method always returns true without using
        // a connection.
        return true;
    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public boolean notifyRESTofModelUnInstall(String modelID) {

        logFine(
                CLASSNAME,
                "notifyRESTofModelUnInstall( modelId )",
                "Entry. modelId=" + modelID);

        Connection conn = ConnectionHelper.getConnection();

        PreparedStatement stmt = null;
        try {
            // Only the model's rat_auth_domain rows are removed. The group it belonged to and any
            // grants in rat_party_roles stay in place.
            stmt = conn.prepareStatement("delete from " + schema
                    + ".rat_auth_domain where resource1 = ?");
            stmt.setString(1, modelID);
            stmt.executeUpdate();

            logFinest(
                    CLASSNAME,
                    "notifyRESTofModelUnInstall",
                    "removed model " + modelID + " from rat_auth_domain");

            logFine(
                    CLASSNAME,
                    "notifyRESTofModelUnInstall( modelId )",
                    "Exit. returning TRUE");
            // True is returned even when no row matched the model id, because the delete count is
            // not checked.
            return true;
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME
                    + ".notifyRESTofModelUnInstall", "913", this);
        } finally {
            closeResources(null, stmt, conn);
        }
        logFine(
                CLASSNAME,
                "notifyRESTofModelUnInstall( modelId )",
                "Exit. returning FALSE");
        return false;

    }

    /**
     * @see IRESTAdminDAO
     */
    @Override
    public String retrieveUserDNFromVMM() {
       try {
          // Returns the DN from MemberHelper, or null when a security exception occurs. The
          // exception is reported only through FFDC.
          return MemberHelper.getUserDNFromWAS();
       } catch (WSSecurityException se) {
          FFDCFilter.processException(se, CLASSNAME + ".retrieveUserDNFromVMM", "934",
          this);
          return null;
       }

    }

    /**
     * Closes the given JDBC resources, ignoring nulls.
     */
    static void closeResources(ResultSet rs, Statement stmt, Connection conn) {
       // Each resource is closed in its own try, in the order result set, statement, connection,
       // so a failure closing one still lets the others close. Nulls are skipped, which lets
       // callers pass a statement that was never prepared.
       try {
          if(rs!=null) {
             rs.close();
          }
       } catch (SQLException e) {
          FFDCFilter.processException(e, CLASSNAME + ".closeResources", "952");
       }
       try {
          if(stmt!=null) {
             stmt.close();
          }
       } catch (SQLException e) {
          FFDCFilter.processException(e, CLASSNAME + ".closeResources", "961");
       }
       try {
          if(conn!=null) {
             conn.close();
          }
       } catch (SQLException e) {
          FFDCFilter.processException(e, CLASSNAME + ".closeResources", "970");
       }
    }
    /**
     * Unlike the other helpers, this one logs with no source class or method, so java.util.logging
     * infers the caller for the record.
     */
    private static void logWarning(String message){
      if (logger.isLoggable(WsLevel.WARNING)) {
          logger.warning(message);
      }
    }

    /**
     * Used on query failures in getUsersInRoleForResourceGroup and on unexpected insert errors in
     * assignRoleToUserOnResourceGroup.
     */
    private static void logSevere(String sourceClass, String sourceMethod, String message){
      if (logger.isLoggable(WsLevel.SEVERE)) {
          logger.logp(WsLevel.SEVERE, sourceClass, sourceMethod, message);
      }
    }

    /**
     * Used for most entry, exit and parameter tracing. The isLoggable guard skips the logp call
     * when FINE is off, though callers have already built the message string.
     */
    private static void logFine(String sourceClass, String sourceMethod, String message){
      if (logger.isLoggable(WsLevel.FINE)) {
          logger.logp(WsLevel.FINE, sourceClass, sourceMethod, message);
      }
    }

    private static void logFiner(String sourceClass, String sourceMethod, String message){
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, sourceClass, sourceMethod, message);
      }
    }

    /**
     * Used for per-row detail, such as each party role read and the summary strings built by
     * processRolesInModels.
     */
    private static void logFinest(String sourceClass, String sourceMethod, String message){
      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, sourceClass, sourceMethod, message);
      }
    }

    /**
     * Checks to see whether a passed string that represents a resource is
     * actually a registered model.
     *
     * @param aRes -
     *            a resource found in the rat_auth_domain
     * @return true if the resource has at least one model version
     */
    private boolean isResourceARegisteredModel(String aRes) {
        logFine(
                CLASSNAME,
                "isResourceARegisteredModel(modelID)",
                "Entry. modelID=" + aRes);

        // Starts as true, so only an empty version list or a persistence exception marks the
        // resource as not registered.
        boolean isRegistered = true;
        try {
            // A resource counts as a registered model when the default MetaModelPersistenceManager
            // lists at least one metamodel version for that id.
            if
          (MetaModelPersistenceManager.getDEFAULT().listMetaModelVersions(aRes)
               .isEmpty()) {
                isRegistered = false;
            }
        } catch (MetaModelPersistenceException e) {
           FFDCFilter.processException(
              e,
              CLASSNAME + ".isResourceARegisteredModel",
              "1030",
              this);
           // A failed lookup is treated as not registered, so the list methods drop that resource
           // rather than failing entirely.
           isRegistered = false;
        }

        logFine(
           CLASSNAME,
           "isResourceARegisteredModel(modelID)",
           "Exit. isRegistered=" + isRegistered);

        return isRegistered;
    }
}
