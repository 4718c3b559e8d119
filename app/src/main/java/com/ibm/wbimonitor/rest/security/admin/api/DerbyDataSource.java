/*
 * Keeps role-based access data in four tables under one schema and answers queries against them.
 * rat_auth_domain maps each resource (a model) to a resource group and a version,
 * rat_resource_groups lists the groups, rat_party_roles holds user, role, group and member-type
 * grants, and rat_superusers lists superusers. Every method that prepares SQL itself takes a fresh
 * connection from ConnectionHelper and hands its result set, statement and connection to
 * closeResources in a finally block. SQLExceptions are caught, recorded through FFDCFilter and
 * turned into false, null or an empty or partial list. A role named "SuperUser", in any case, is
 * sent to rat_superusers instead of rat_party_roles, and list-based methods loop over the
 * single-item methods.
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
 * Most methods that write are synchronized on the instance, so two writes through the same object
 * do not interleave; the readers, deleteResourceGroup, purgeTables and the two model notification
 * methods take no lock. The lock covers only this object, not other instances or other users of
 * the same tables. The list-based methods can call the single-item methods because Java monitors
 * are reentrant.
 */
public class DerbyDataSource implements IRESTAdminDAO {
    public static final String COPYRIGHT =
    "Copyright Example Vendor 2006, 2015."; //$NON-NLS-1$

    /**
     * Prefix joined with a dot in front of every table name the class builds; the only constructor
     * overwrites this default.
     */
    private String schema = "MONITOR";
    private static final Logger logger = Logger
                                               .getLogger("com.ibm.wbimonitor.rest.security.admin.api.DerbyDataSource");  //$NON-NLS-1$
    /**
     * Used as the source class in every log record and as the start of every FFDCFilter source id.
     */
    private static final String CLASSNAME = DerbyDataSource.class.getName();

    /**
     * The connection argument is not stored; each method gets its own connection. The schema name
     * is concatenated unquoted into every statement, so it must be a valid SQL schema identifier,
     * and a null here would yield table names beginning with "null.".
     */
    public DerbyDataSource(Connection conn, String schemaName) {
        schema = schemaName;
        logFine(CLASSNAME, "DerbyDataSource  constructor called with schema name = ", schemaName); //$NON-NLS-1$
    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#assignRole(String
     *      user, String role, String resource)
     */
    @Override
    synchronized
    public boolean assignRole(String user, String role, String resource) {
        logFine(CLASSNAME, "assignRole(userId, roleName, resource)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$

        // Taken before the try so the finally block can close it on every path, including the
        // return inside the try.
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement assignRole = null;
        // The third value is a scalar subselect that turns the resource into its resource group,
        // so callers pass a resource, not a group. FETCH FIRST 1 ROWS ONLY keeps it to one row if
        // the resource appears more than once. If no row matches, the subselect yields NULL, and
        // whether the insert then succeeds depends on the table's constraints.
        String assignRoleStmtStr = "insert into " + schema + ".rat_party_roles (userid, role, resource_group) values(?,?," + "(select resource_group from " + schema //$NON-NLS-1$ //$NON-NLS-2$
                                   + ".rat_auth_domain where resource1 =? FETCH FIRST 1 ROWS ONLY ))"; //$NON-NLS-1$

        try {
            // The user, role and resource go in as bound parameters, so their text is never
            // spliced into the SQL; only the schema is.
            assignRole = conn.prepareStatement(assignRoleStmtStr);
            assignRole.setString(1, user);
            assignRole.setString(2, role);
            assignRole.setString(3, resource);
            logFine(CLASSNAME, "assignRole(userId, roleName, resource)", "userId = " //$NON-NLS-1$ //$NON-NLS-2$
                                                                         + user + ", roleName = " + role + "resource = " + resource); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

            // The update count is not read: success means only that the insert raised no
            // SQLException.
            assignRole.executeUpdate();
            logFine(CLASSNAME, "assignRole(userId, roleName, resource)", "Exit with TRUE"); //$NON-NLS-1$ //$NON-NLS-2$
            return true;

        } // end of try block
        catch (SQLException sqle) {
            // FFDCFilter records the exception with the source id "class.method" and a probe id
            // string; the caller just sees false, so the cause is only in the FFDC record.
            FFDCFilter.processException(sqle, CLASSNAME + ".assignRole", "95", this);//$NON-NLS-1$ //$NON-NLS-2$
            logFine(CLASSNAME, "assignRole(userId, roleName, resource)", "Exit with FALSE"); //$NON-NLS-1$ //$NON-NLS-2$
            return false;
        }
        finally {
            // Null is passed for the result set because an update produces none; closeResources
            // skips null arguments.
            closeResources(null, assignRole, conn);
        }

    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#assignRoleToUsers
     *      (java.util.List users, String resourceGroup, String role)
     */
    @Override
    synchronized
    public boolean assignRoleToUsers(List users, String resourceGroup, String role) {
        // Starts false so an empty list returns false without touching the database.
        boolean add_role_complete = false;
        logFine(CLASSNAME, "assignRoleToUsers(List users, String resource, String role)", "List of users = " + users + ", resource = " + resourceGroup + "role =" + role); //$NON-NLS-1$ //$NON-NLS-5$ //$NON-NLS-2$ //$NON-NLS-3$
        for (int i = 0; i < users.size(); i++) {
            // Each pass overwrites the flag, so only the last user's result is returned. Example:
            // for users ["a","b"], if a's insert fails and b's succeeds the method returns true;
            // if a succeeds and b fails it returns false. Entries are turned into strings with
            // toString, so a null entry throws a NullPointerException.
            add_role_complete = assignRole(users.get(i).toString(), role,
                                           resourceGroup);
        }
        return add_role_complete;
    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#assignRoles(java.util.List
     *      resourceGroups, String user, String role)
     */
    @Override
    synchronized
    public boolean assignRoles(List resourceGroups, String user, String role) {
        // Same pattern as assignRoleToUsers: an empty list gives false and only the last call's
        // result survives.
        boolean add_role_complete = false;
        for (int i = 0; i < resourceGroups.size(); i++) {
            // Calls assignRole once per list entry; each call opens and closes its own connection,
            // so nothing is shared or committed together across entries.
            add_role_complete = assignRole(user, resourceGroups.get(i)
                                                               .toString(), role);
        }
        return add_role_complete;
    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#assignSuperUserRole
     *      (java.lang.String user)
     */
    @Override
    synchronized
    public boolean assignSuperUserRole(String user) {
        // Adds one row to rat_superusers; the role is implied by the table, so no role name is
        // stored.
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement assignRole = null;
        // A positional insert of the user plus an empty string, so it relies on the table having
        // exactly two columns in that order.
        String assignRoleStmtStr = "insert into " + schema + ".rat_superusers values(?,'')";  //$NON-NLS-1$ //$NON-NLS-2$

        try {
            assignRole = conn.prepareStatement(assignRoleStmtStr);
            assignRole.setString(1, user);
            logFine(CLASSNAME, "assignSuperUserRole(userId)", "userId = " //$NON-NLS-1$ //$NON-NLS-2$
                                                              + user); //$NON-NLS-1$

            // A second insert of the same user fails or succeeds according to the table's keys; a
            // failure shows up as false.
            assignRole.executeUpdate();
            return true;

        } // end of try block
        catch (SQLException e) {
            FFDCFilter.processException(e, CLASSNAME + ".assignSuperUserRole", "134", this);//$NON-NLS-1$ //$NON-NLS-2$
            e.printStackTrace();
            return false;
        }
        finally {
            closeResources(null, assignRole, conn);
        }
    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#assignSuperUserRole
     *      (java.util.List users)
     */
    @Override
    synchronized
    public boolean assignSuperUserRole(List users) {
        // Loops over the single-user form; starts false so an empty list returns false, and only
        // the last user's result is kept.
        boolean add_superuser_complete = false;
        for (int i = 0; i < users.size(); i++) {
            add_superuser_complete = assignSuperUserRole(users.get(i)
                                                              .toString());
        }

        return add_superuser_complete;

    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#changeResourceGroup
     *      (String resource, String resourceGroup)
     */
    @Override
    synchronized
    public boolean changeResourceGroup(String resource, String resourceGroup) {
        logFine(CLASSNAME, "changeResourceGroup(resource, newResourceGroup)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        logFine(CLASSNAME, "changeResourceGroup(resource, newResourceGroup)", //$NON-NLS-1$
                "resource =" + resource + ", newResourceGroup = " + resourceGroup); //$NON-NLS-1$ //$NON-NLS-2$
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement updateRgaStmt = null;
        // Moves one resource to another group by rewriting its row in rat_auth_domain; rows in
        // rat_party_roles are keyed by group, so grants on the old group no longer reach this
        // resource.
        String updateRgaStmtStr = "update " + schema //$NON-NLS-1$
                                  + ".rat_auth_domain set resource_group = ? where resource1 = ?"; //$NON-NLS-1$
        try {
            updateRgaStmt = conn.prepareStatement(updateRgaStmtStr);
            updateRgaStmt.setString(1, resourceGroup);
            updateRgaStmt.setString(2, resource);
            logFine(CLASSNAME, "changeResourceGroup(resource, newResourceGroup)", "Stmt =" + updateRgaStmt); //$NON-NLS-1$ //$NON-NLS-2$
            // The update count is ignored, so a resource with no row in rat_auth_domain still
            // yields true even though zero rows changed.
            updateRgaStmt.executeUpdate();

            logFine(CLASSNAME, "changeResourceGroup(resource, newResourceGroup)", "Exit with true"); //$NON-NLS-1$ //$NON-NLS-2$
            return true;
        }
        catch (SQLException e) {
            FFDCFilter.processException(e, CLASSNAME + ".changeResourceGroup", "165", this);//$NON-NLS-1$ //$NON-NLS-2$
            e.printStackTrace();
            logFine(CLASSNAME, "changeResourceGroup(resource, newResourceGroup)", "Exit with false"); //$NON-NLS-1$ //$NON-NLS-2$
            return false;
        }
        finally {
            closeResources(null, updateRgaStmt, conn);
        }

    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#changeResourceGroupBulk
     *      (java.util.List <String>resources, String
     *      resourceGroup)
     */
    @Override
    synchronized
    public boolean changeResourceGroupBulk(List resources, String resourceGroup) {
        // Same last-result-wins loop as the other list methods; each resource is moved in its own
        // statement and connection, so a failure part way leaves the earlier moves in place.
        boolean change_resource_groupBulk_complete = false;
        for (int i = 0; i < resources.size(); i++) {
            // Example: resources ["m1","m2"] with m1 failing and m2 succeeding returns true.
            change_resource_groupBulk_complete =
                                                 changeResourceGroup(resources.get(i).toString(),
                                                                     resourceGroup);
        }

        return change_resource_groupBulk_complete;
    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#createResourceGroup
     *      (java.lang.String resourceGroup)
     */
    @Override
    synchronized
    public boolean createResourceGroup(String resourceGroup) {
        logFine(CLASSNAME, "createResourceGroup(resourceGroup)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        logFine(CLASSNAME, "createResourceGroup(resourceGroup)", "resourceGroup to be created = " + resourceGroup); //$NON-NLS-1$ //$NON-NLS-2$
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement assignRole = null;
        // Each group is inserted with the literal 'root' in its second column and an empty string
        // in the third, the slot createResourceGroupWithDescription fills with the description.
        String assignRoleStmtStr = "insert into " + schema + ".rat_resource_groups values(?,'root','')"; //$NON-NLS-1$ //$NON-NLS-2$

        try {
            assignRole = conn.prepareStatement(assignRoleStmtStr);
            assignRole.setString(1, resourceGroup);

            // A group id the table's constraints reject, such as one already present, comes back
            // as false through the catch below.
            assignRole.executeUpdate();
            logFine(CLASSNAME, "createResourceGroup(resourceGroup)", "Exit with true"); //$NON-NLS-1$ //$NON-NLS-2$
            return true;

        } // end of try block
        catch (SQLException e) {
            FFDCFilter.processException(e, CLASSNAME + ".createResourceGroup", "193", this);//$NON-NLS-1$ //$NON-NLS-2$
            e.printStackTrace();
            logFine(CLASSNAME, "createResourceGroup(resourceGroup)", "Exit with false"); //$NON-NLS-1$ //$NON-NLS-2$
            return false;
        }
        finally {
            closeResources(null, assignRole, conn);
        }

    }


    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#createResourceGroupWithDescription
     *      (java.lang.String resourceGroup, java.lang.String description).
     */
    @Override
    synchronized
    public boolean createResourceGroupWithDescription(String resourceGroup, String description) {
        logFine(CLASSNAME, "createResourceGroupWithDescription(resourceGroup,description)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        logFine(CLASSNAME, "createResourceGroupWithDescription(resourceGroup,description)", "resourceGroup/description to be created = " //$NON-NLS-1$
                                                                                           + resourceGroup + " desc =" + description); //$NON-NLS-1$

        // Null becomes the empty string so the stored description matches the '' that
        // createResourceGroup writes instead of being SQL NULL.
        if (description == null) {
            description = ""; //$NON-NLS-1$
        }
        // Same row shape as createResourceGroup, with the third value bound to the description
        // instead of a literal.
        String assignRoleStmtStr = "insert into " + schema + ".rat_resource_groups values(?,'root',?)"; //$NON-NLS-1$ //$NON-NLS-2$
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement assignRole = null;
        try {

            assignRole = conn.prepareStatement(assignRoleStmtStr);
            assignRole.setString(1, resourceGroup);
            assignRole.setString(2, description);

            assignRole.executeUpdate();
            logFine(CLASSNAME, "createResourceGroupWithDescription(resourceGroup,description)", "Exit with true"); //$NON-NLS-1$ //$NON-NLS-2$
            return true;

        } // end of try block
        catch (SQLException e) {
            FFDCFilter.processException(e, CLASSNAME + ".createResourceGroupWithDescription", "199", this);//$NON-NLS-1$ //$NON-NLS-2$
            e.printStackTrace();
            logFine(CLASSNAME, "createResourceGroupWithDescription(resourceGroup,description)", "Exit with false"); //$NON-NLS-1$ //$NON-NLS-2$
            return false;
        }
        finally {
            closeResources(null, assignRole, conn);
        }

    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#changeResourceGroupDescription
     *      (java.lang.String resourceGroup,String description).
     */
    @Override
    synchronized
    public boolean changeResourceGroupDescription(String resourceGroup, String description) {
        logFine(CLASSNAME, "changeResourceGroupDescription(resourceGroup,description)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        logFine(CLASSNAME, "changeResourceGroupDescription(resourceGroup,description)", "description to be changed = " //$NON-NLS-1$
                                                                                        + description + " for reourceGroup + " + resourceGroup); //$NON-NLS-1$

        // Null becomes "" so the update never stores SQL NULL as the description.
        if (description == null) {
            description = ""; //$NON-NLS-1$
        }
        // Matches the group by its id column; a group that does not exist updates zero rows and
        // still returns true.
        String changeDescriptionStm = "update " + schema + ".rat_resource_groups set description=? where id=?"; //$NON-NLS-1$ //$NON-NLS-2$
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement assignRole = null;
        try {
            assignRole = conn.prepareStatement(changeDescriptionStm);
            assignRole.setString(1, description);
            assignRole.setString(2, resourceGroup);

            assignRole.executeUpdate();
            logFine(CLASSNAME, "changeResourceGroupDescription(resourceGroup,description)", "Exit with true"); //$NON-NLS-1$ //$NON-NLS-2$
            return true;

        } // end of try block
        catch (SQLException e) {
            FFDCFilter.processException(e, CLASSNAME + ".changeResourceGroupDescription", "200", this);//$NON-NLS-1$ //$NON-NLS-2$
            e.printStackTrace();
            logFine(CLASSNAME, "changeResourceGroupDescription(resourceGroup,description)", "Exit with false"); //$NON-NLS-1$ //$NON-NLS-2$
            return false;
        }
        finally {
            closeResources(null, assignRole, conn);
        }

    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#createResourceGroups
     *      (java.util.List resourceGroup)
     */
    @Override
    synchronized
    public boolean createResourceGroups(List resourceGroups) {
        // Last-result-wins loop: an empty list gives false, and a failure on an early group is
        // hidden if a later one succeeds.
        boolean create_resource_groups_complete = false;

        for (int i = 0; i < resourceGroups.size(); i++) {
            create_resource_groups_complete =
                                              createResourceGroup(resourceGroups.get(i).toString());
        }
        return create_resource_groups_complete;
    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#deleteResourceGroup
     *      (java.lang.String resourceGroup)
     */
    @Override
    public boolean deleteResourceGroup(String resourceGroup) {
        // Runs two statements on one connection: first every resource in the group is moved to
        // 'root', then the group row is deleted. rat_party_roles rows that name this group are
        // left as they are. Example: deleting "sales" while model M is in it leaves M in 'root'
        // and removes the "sales" row.
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement updateStmt = null;
        PreparedStatement delStmt = null;
        // Reassigning first means no row in rat_auth_domain is left naming the deleted group once
        // both statements commit.
        String updateStmtStr = "update " + schema + ".rat_auth_domain set resource_group='root' where resource_group =?";   //$NON-NLS-1$ //$NON-NLS-2$
        String delStmtStr = "delete from " + schema + ".rat_resource_groups where id = ?";//$NON-NLS-1$ //$NON-NLS-2$
        try {
            // Turns off auto-commit so the reassignment and the delete commit together; if either
            // statement throws, the commit below is skipped.
            conn.setAutoCommit(false);

            updateStmt = conn.prepareStatement(updateStmtStr);
            updateStmt.setString(1, resourceGroup);
            updateStmt.executeUpdate();

            delStmt = conn.prepareStatement(delStmtStr);
            delStmt.setString(1, resourceGroup);
            delStmt.executeUpdate();

            // Reached only if both statements succeeded; then the method returns true regardless
            // of how many rows each touched.
            conn.commit();

            return true;

        } // end of try block
        catch (SQLException e) {
            FFDCFilter.processException(e, CLASSNAME + ".deleteResourceGroup", "226", this);//$NON-NLS-1$ //$NON-NLS-2$
            e.printStackTrace();
            // The SQL state and vendor error code are logged at fine level next to the FFDC record
            // to tell failures apart.
            logFine(CLASSNAME, "deleteResourceGroup", e.getSQLState() + " " + e.getErrorCode()); //$NON-NLS-1$
            return false;
        }
        finally {
            // The first statement is closed without the connection so the connection is still open
            // for ConnectionHelper.endTransaction, and only the second call closes it.
            closeResources(null, updateStmt, null);
            ConnectionHelper.endTransaction(conn);
            closeResources(null, delStmt, conn);
        }
    }

    /**
     * Callers receive null, not an empty string, and must handle it.
     */
    @Override
    public String generatePurgeSQL() {
        // no purge statements are generated for these tables
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#getAllRoles(java.lang.String, java.lang.String)
     */
    @Override
    public List getAllRoles(String user, String resourceGroup) {
        // Returns the role names of one user, either within one group or, when resourceGroup is
        // null, across all groups.
        logFine(CLASSNAME, "getAllRoles(userId, resourceGroup)", "Entry. userID=" + user + " resourceGroup=" + resourceGroup); //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement getStmt = null;
        ResultSet rs = null;
        String getStmtStr = "select role from " + schema + ".rat_party_roles where userid = ?  and resource_group = ?";   //$NON-NLS-1$ //$NON-NLS-2$
        String getStmtStr2 = "select role from " + schema + ".rat_party_roles where userid = ?";   //$NON-NLS-1$ //$NON-NLS-2$
        try {
            // With a null group the second query is used; a user holding the same role in two
            // groups then gets that role twice, for example
            // ["KPI-Administrator","KPI-Administrator"].
            if (resourceGroup != null) {
                getStmt = conn.prepareStatement(getStmtStr);
                getStmt.setString(1, user);
                getStmt.setString(2, resourceGroup);
            }
            else {
                // no resource group given: roles of the user in all resource groups
                getStmt = conn.prepareStatement(getStmtStr2);
                getStmt.setString(1, user);
            }
            // A user with no grants gives an empty list, not null; null is returned only after an
            // SQLException.
            rs = getStmt.executeQuery();
            if (rs == null) {
                logFine(CLASSNAME, "getAllRoles(userId, resourceGroup)", "Exit. returning NULL"); //$NON-NLS-1$ //$NON-NLS-2$
                return null;
            }
            // Returned as a Vector; callers see it only through the List interface.
            List v = new Vector();
            while (rs.next()) {
                v.add(rs.getString("role")); //$NON-NLS-1$
            }

            logFine(CLASSNAME, "getAllRoles(userId, resourceGroup)", "Exit. returning roles=" + v); //$NON-NLS-1$ //$NON-NLS-2$
            return v;
        }
        // end of try block
        catch (SQLException e) {
            // The exception is recorded and control falls through past the finally block to the
            // null return below.
            FFDCFilter.processException(e, CLASSNAME + ".getAllRoles", "270", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        finally {
            closeResources(rs, getStmt, conn);
        }
        logFine(CLASSNAME, "getAllRoles(userId, resourceGroup)", "Exit. returning NULL"); //$NON-NLS-1$ //$NON-NLS-2$
        return null;

    }

    /*
     * (non-Javadoc)
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#getResourceGroup(java.lang.String
     * resource)
     */
    @Override
    public String getResourceGroup(String resource) {
        // Has three outcomes: the group name when a row exists, an empty string when the resource
        // has no row, and null when the query fails.
        logFine(CLASSNAME, "getResourceGroup(resource)", "Entry. resource=" + resource); //$NON-NLS-1$ //$NON-NLS-2$
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement p_stmt = null;
        ResultSet rs = null;
        String getStmtStr =
                            "select resource_group from " + schema + ".rat_auth_domain where resource1 = ?"; //$NON-NLS-1$ //$NON-NLS-2$

        try {
            p_stmt = conn.prepareStatement(getStmtStr);
            p_stmt.setString(1, resource);
            rs = p_stmt.executeQuery();
            if (rs == null) {
                logFine(CLASSNAME, "getResourceGroup(resource)", "Exit. returning NULL"); //$NON-NLS-1$ //$NON-NLS-2$
                return null;
            }
            // Only the first row is read; if the resource appears more than once, which row comes
            // first is up to the database.
            if (rs.next()) {
                String resGrp = rs.getString("resource_group"); //$NON-NLS-1$
                logFine(CLASSNAME, "getResourceGroup(resource)", "Exit. returning resGrp=" + resGrp); //$NON-NLS-1$ //$NON-NLS-2$
                return resGrp;
            }
            logFine(CLASSNAME, "getResourceGroup(resource)", "Exit. returning empty string"); //$NON-NLS-1$ //$NON-NLS-2$
            // The empty string tells callers the resource is unknown, distinct from null for a
            // query failure.
            return ""; //$NON-NLS-1$
        }
        // end of try block
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME + ".getResourceGroup", "302", this);//$NON-NLS-1$ //$NON-NLS-2$
        }

        finally {
            closeResources(rs, p_stmt, conn);
        }
        logFine(CLASSNAME, "getResourceGroup(resource)", "Exit. returning NULL"); //$NON-NLS-1$ //$NON-NLS-2$
        return null;

    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#getUsersInRoleForResource(java.lang.String
     *      role, java.lang.String resource)
     */
    @Override
    public List getUsersInRoleForResource(String role, String resource) {
        // The role must not be null, because equalsIgnoreCase is called on it before any try
        // block.
        logFine(CLASSNAME, "getUsersInRoleForResource(role, resource)", "Entry. role=" + role + " resourceGroup=" + resource); //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement p_stmt = null;
        ResultSet rs = null;
        String getStmtStr2;
        // "SuperUser" in any case lists every row of rat_superusers and ignores the resource,
        // since superusers are not stored per group.
        if (role.equalsIgnoreCase("SuperUser")) { //$NON-NLS-1$
            getStmtStr2 = "select userid from " + schema + ".rat_superusers"; //$NON-NLS-1$ //$NON-NLS-2$
            try {
                p_stmt = conn.prepareStatement(getStmtStr2);
                rs = p_stmt.executeQuery();
                if (rs == null) {
                    logFine(CLASSNAME, "getUsersInRoleForResource(role, resource)", "Exit. returning NULL"); //$NON-NLS-1$ //$NON-NLS-2$
                    return null;
                }
                List v = new Vector();
                while (rs.next()) {
                    String user = rs.getString("userid"); //$NON-NLS-1$
                    v.add(user);
                }
                logFine(CLASSNAME, "getUsersInRoleForResource(role, resource)", "Exit. returning users=" + v); //$NON-NLS-1$ //$NON-NLS-2$
                return v;
            }
            // end of try block
            catch (SQLException e) {
                FFDCFilter.processException(e, CLASSNAME + ".getUsersInRoleForResource", "341", this);//$NON-NLS-1$ //$NON-NLS-2$
                // In this branch a query failure returns null at once, the same result the
                // fall-through at the end would give.
                return null;
            }
            finally {
                closeResources(rs, p_stmt, conn);
            }
        }
        else {
            // Finds users whose grant is on the group that currently holds the resource; the
            // subselect turns the resource into its group.
            getStmtStr2 =
                          "select userid from " + schema + ".rat_party_roles where role = ? and resource_group = " //$NON-NLS-1$ //$NON-NLS-2$
                                                          +
                                                          "(select resource_group from " //$NON-NLS-1$
                                                          + schema
                                                          + ".rat_auth_domain where resource1 = ?"; //$NON-NLS-1$

            // Limits the subselect to one row so the equality comparison gets a single value if
            // the resource appears more than once.
            getStmtStr2 += " FETCH FIRST 1 ROWS ONLY )"; //$NON-NLS-1$

            try {
                p_stmt = conn.prepareStatement(getStmtStr2);
                p_stmt.setString(1, role);
                p_stmt.setString(2, resource);
                rs = p_stmt.executeQuery();
                if (rs == null) {
                    logFine(CLASSNAME, "getUsersInRoleForResource(role, resource)", "Exit. returning NULL"); //$NON-NLS-1$ //$NON-NLS-2$
                    return null;
                }
                List v = new Vector();
                while (rs.next()) {
                    String user = rs.getString("userid"); //$NON-NLS-1$
                    v.add(user);
                }
                logFine(CLASSNAME, "getUsersInRoleForResource(role, resource)", "Exit. returning users=" + v); //$NON-NLS-1$ //$NON-NLS-2$
                // A resource with no grants, or with no row in rat_auth_domain, gives an empty
                // list.
                return v;
            }
            // end of try block
            catch (SQLException sqle) {
                FFDCFilter.processException(sqle, CLASSNAME + ".getUsersInRoleForResource", "370", this);//$NON-NLS-1$ //$NON-NLS-2$
            }
            finally {
                closeResources(rs, p_stmt, conn);
            }
        }

        logFine(CLASSNAME, "getUsersInRoleForResource(role, resource)", "Exit. returning NULL"); //$NON-NLS-1$ //$NON-NLS-2$
        // Reached only after an SQLException in the non-superuser branch.
        return null;

    }

    /*
     * (non-Javadoc)
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#getUsersInRoleForResourceGroup
     * (String role, String resourceGroup, String member_type)
     */
    @Override
    public List getUsersInRoleForResourceGroup(String role, String resourceGroup,
                                               String member_type) {
        logFine(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", //$NON-NLS-1$
                "Entry. role, resourcegroup, memberType = " + role + ", " + resourceGroup + ", " + member_type); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        // Unlike getUsersInRoleForResource this works on a group name directly and returns
        // ModelSecurityPartyRole objects instead of user id strings.
        Connection c = ConnectionHelper.getConnection();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String stmt = null;
        // Created before either branch so every exit returns a list; after a failure it holds
        // whatever rows were read before the exception, possibly none.
        List users = new ArrayList();
        // The role must be non-null; a case-insensitive "SuperUser" reads rat_superusers and
        // ignores the group filter.
        if (role.equalsIgnoreCase("SuperUser")) { // if it is a super user ... then //$NON-NLS-1$
            stmt = "select userid from " + schema + ".rat_superusers"; //$NON-NLS-1$ //$NON-NLS-2$

            try {
                pstmt = c.prepareStatement(stmt);
                rs = pstmt.executeQuery();
                while (rs.next()) {
                    ModelSecurityPartyRole msUser = null;
                    String userDN = rs.getString("userid"); //$NON-NLS-1$
                    // Superuser entries carry the caller's member_type and group, since
                    // rat_superusers stores only the user id.
                    msUser = new ModelSecurityPartyRole(userDN, role, member_type, resourceGroup);
                    logFinest(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", //$NON-NLS-1$
                              "ModelSecurityPartyRole userID=" + msUser.getEntityId()); //$NON-NLS-1$
                    users.add(msUser);
                }
            }
            catch (SQLException e) {
                FFDCFilter.processException(e, CLASSNAME + ".getUsersInRoleForResourceGroup", "400", this);//$NON-NLS-1$ //$NON-NLS-2$
                logSevere(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", //$NON-NLS-1$
                          "role, resourcegroup, memberType = " + role + ", " + resourceGroup + ", " + member_type); // log the exceptional condition
                logSevere(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", //$NON-NLS-1$
                          "Problem with the query of super users " + e.toString()); //$NON-NLS-1$
            }
            finally {
                closeResources(rs, pstmt, c);
            }
        }
        else {
            // any role other than super user
            stmt =
                   "select * from " + schema + ".rat_party_roles where role = ? and resource_group = ? and " //$NON-NLS-1$ //$NON-NLS-2$
                                   +
                                   "(member_type =? or member_type is null)"; //$NON-NLS-1$

            // The member_type test also accepts rows whose member_type is NULL. Example: with
            // "group" passed, rows with 'group' or NULL match. If member_type itself is null,
            // "member_type = NULL" is never true in SQL, so only the NULL rows match.
            try {
                pstmt = c.prepareStatement(stmt);
                pstmt.setString(1, role);
                pstmt.setString(2, resourceGroup);
                pstmt.setString(3, member_type);
                rs = pstmt.executeQuery();
                while (rs.next()) {
                    ModelSecurityPartyRole msUser = null;
                    String userDN = rs.getString("userid"); //$NON-NLS-1$
                    // Here the member type comes from the row, so it may be null even when the
                    // caller passed a value.
                    msUser = new ModelSecurityPartyRole(userDN, role, rs.getString("member_type"), resourceGroup);
                    logFinest(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", //$NON-NLS-1$
                              "ModelSecurityPartyRole userID=" + msUser.getEntityId()); //$NON-NLS-1$
                    users.add(msUser);
                }
                logFine(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", //$NON-NLS-1$
                        "Exit. returning users=" + users); //$NON-NLS-1$  //$NON-NLS-2$
                // The success path of this branch returns here; the code after the if/else runs
                // for the superuser branch and for failures of either branch.
                return users;
            }
            catch (SQLException e) {
                FFDCFilter.processException(e, CLASSNAME + ".getUsersInRoleForResourceGroup", "429", this);//$NON-NLS-1$ //$NON-NLS-2$
                logSevere(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", //$NON-NLS-1$
                          "role, resourcegroup, memberType = " + role + ", " + resourceGroup + ", " + member_type); // log the exceptional condition
                logSevere(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", //$NON-NLS-1$
                          "Problem with the query of users " + e.toString()); //$NON-NLS-1$
            }
            finally {
                closeResources(rs, pstmt, c);
            }
        }
        logFine(CLASSNAME, "getUsersInRoleForResourceGroup( role, resourceGroup, memberType )", //$NON-NLS-1$
                "Exit. returning users=" + users); //$NON-NLS-1$
        return users;

    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#purgeTables()
     */
    @Override
    public boolean purgeTables() {
        // Not synchronized and destructive: clears all four tables.
        Connection conn = ConnectionHelper.getConnection();
        Statement s = null;
        try {
            s = conn.createStatement();
            // Auto-commit is turned off so all four deletes commit together at the end; a failure
            // in any of them skips the commit.
            conn.setAutoCommit(false);
            // The order is auth domain, groups, superusers, then party roles; one Statement object
            // is reused for all four deletes.
            s.executeUpdate("delete from " + schema + ".rat_auth_domain"); //$NON-NLS-1$ //$NON-NLS-2$
            s.executeUpdate("delete from " + schema + ".rat_resource_groups"); //$NON-NLS-1$ //$NON-NLS-2$
            s.executeUpdate("delete from " + schema + ".rat_superusers"); //$NON-NLS-1$ //$NON-NLS-2$
            s.executeUpdate("delete from " + schema + ".rat_party_roles "); //$NON-NLS-1$ //$NON-NLS-2$
            conn.commit();
            return true;
        }
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME + ".purgeTables", "454", this);//$NON-NLS-1$ //$NON-NLS-2$
            sqle.printStackTrace();
            return false;
        }
        finally {
            // Called before the connection is closed so the transaction can be ended on the open
            // connection; closeResources then closes the statement and the connection.
            ConnectionHelper.endTransaction(conn);
            closeResources(null, s, conn);
        }
    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#removeRole(java.lang.String userid, java.lang.String role, java.lang.String
     *      resourceGroup).
     */
    @Override
    synchronized
    public boolean removeRole(String user, String role, String resourceGroup) {
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement p_stmt = null;
        // Role must be non-null. "SuperUser" in any case removes the user from rat_superusers and
        // ignores resourceGroup.
        if (role.equalsIgnoreCase("SuperUser")) { // if it is a superuser ... //$NON-NLS-1$
            String delstmt =
                             "delete from " + schema + ".rat_superusers where userid = ?"; //$NON-NLS-1$ //$NON-NLS-2$
            try {
                p_stmt = conn.prepareStatement(delstmt);
                p_stmt.setString(1, user);
                p_stmt.executeUpdate();
                // True means only that the delete ran; a user who held no such grant still yields
                // true.
                return true;
            }
            catch (SQLException e) {
                FFDCFilter.processException(e, CLASSNAME + ".removeRole", "506", this);//$NON-NLS-1$ //$NON-NLS-2$
                e.printStackTrace();
            }
            finally {
                closeResources(null, p_stmt, conn);
            }
        }
        else { // else if it is one of the other roles anybody but superuser
            // Removes only the one grant matching all three values; other roles or groups for the
            // user stay.
            String delstmt =
                             "delete from " + schema + ".rat_party_roles where userid = ? and role =? and resource_group =?";//$NON-NLS-1$ //$NON-NLS-2$

            try {
                p_stmt = conn.prepareStatement(delstmt);
                p_stmt.setString(1, user);
                p_stmt.setString(2, role);
                p_stmt.setString(3, resourceGroup);
                p_stmt.executeUpdate();
                return true;
            }
            catch (SQLException e) {
                FFDCFilter.processException(e, CLASSNAME + ".removeRole", "532", this);//$NON-NLS-1$ //$NON-NLS-2$
                e.printStackTrace();
            }
            finally {
                closeResources(null, p_stmt, conn);
            }
        }
        // Reached only when either branch's delete threw an SQLException, because each branch
        // returns true on success.
        return false;
    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#getResourcesInResourceGroup(
     * java.lang.String resourceGroup).
     */
    @Override
    public List<String> getResourcesInResourceGroup(String resourceGroup) {
        // Lists the distinct resources mapped to a group, then keeps only those the metamodel
        // store still knows.
        logFine(CLASSNAME, "getResourcesInResourceGroup( resourceGroup )", "Entry. resourceGroup=" + resourceGroup); //$NON-NLS-1$ //$NON-NLS-2$
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement pStmt = null;
        List<String> resources = null;
        ResultSet rs = null;
        // The filtered result; on an SQLException it stays empty, so failures come back as an
        // empty list, not null.
        List<String> resList = new Vector();
        String stmtStr = "select distinct resource1 from " + schema + ".rat_auth_domain where resource_group = ?"; //$NON-NLS-1$ //$NON-NLS-2$

        try {
            // Set first inside the try so it is non-null by the filter loop below even if the
            // query throws.
            resources = new Vector();
            pStmt = conn.prepareStatement(stmtStr);
            pStmt.setString(1, resourceGroup);
            rs = pStmt.executeQuery();
            if (rs == null) {
                logFine(CLASSNAME, "getResourcesInResourceGroup( resourceGroup )", "Exit. returning NULL"); //$NON-NLS-1$ //$NON-NLS-2$
                return null;
            }
            while (rs.next()) {
                String res = rs.getString("resource1"); //$NON-NLS-1$
                resources.add(res);
            }
        }
        // end of try block
        catch (SQLException e) {
            FFDCFilter.processException(e, CLASSNAME + ".getResourcesInResourceGroup", "562", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        finally {
            closeResources(rs, pStmt, conn);
        }

        // Filtering happens after closeResources, so the database connection is released before
        // the metamodel lookups run.
        if (!resources.isEmpty()) {
            for (String resource : resources) {
                // A resource mapped in rat_auth_domain but without any version in the metamodel
                // store is dropped. Example: rows M1 and M2 with only M1 registered give [M1].
                if (isResourceARegisteredModel(resource))
                    resList.add(resource);
            }
        }
        logFine(CLASSNAME, "getResourcesInResourceGroup( resourceGroup )", "Exit. returning list=" + resList); //$NON-NLS-1$ //$NON-NLS-2$
        return resList;
    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#removeAllRolesOfUser(java.lang.String user
     *      ).
     */
    @Override
    synchronized
    public boolean removeAllRolesOfUser(String user) {
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        // Removes every grant the user holds in every group; rows in rat_superusers are not
        // touched.
        String stmtStr =
                         "delete from " + schema + ".rat_party_roles where userid = ?"; //$NON-NLS-1$ //$NON-NLS-2$

        try {
            stmt = conn.prepareStatement(stmtStr);
            stmt.setString(1, user);
            stmt.executeUpdate();
            return true;
        }
        // end of try block
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME + ".removeAllRolesOfUser", "584", this);//$NON-NLS-1$ //$NON-NLS-2$
            return false;
        }
        finally {
            closeResources(null, stmt, conn);
        }

    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#removeAllRolesOfUserInResourceGroup(java.lang.String
     *      user, java.lang.String resourceGroup).
     */
    @Override
    synchronized
    public boolean removeAllRolesOfUserInResourceGroup(String user, String resourceGroup) {
        // Removes every role of the user in one group only; returns true even when no row matched.
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement stmt = null;
        String stmtStr =
                         "delete from " + schema + ".rat_party_roles where userid = ? and resource_group = ?"; //$NON-NLS-1$ //$NON-NLS-2$

        try {
            stmt = conn.prepareStatement(stmtStr);
            stmt.setString(1, user);
            stmt.setString(2, resourceGroup);
            stmt.executeUpdate();
            return true;
        }
        // end of try block
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME + ".removeAllRolesOfUserInResourceGroup", "607", this);//$NON-NLS-1$ //$NON-NLS-2$
            return false;
        }
        finally {
            closeResources(null, stmt, conn);
        }

    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#assignRoleToUsersOnResourceGroup
     *      (java.util.List users, String resourceGroup, String role)
     */
    @Override
    synchronized
    public boolean assignRoleToUsersOnResourceGroup(List users, String resourceGroup, String role) {
        // Unlike assignRoleToUsers, this takes a group name directly instead of resolving a
        // resource through rat_auth_domain.
        logFine(CLASSNAME, "assignRoleToUsersOnResourceGroup(List users, String resourceGroup, String role)", "enter"); //$NON-NLS-1$ //$NON-NLS-2$
        // For "SuperUser" in any case the list form of assignSuperUserRole runs and true is
        // returned without reading its result.
        if (role.equalsIgnoreCase("SuperUser")) { // if it is a superuser ... //$NON-NLS-1$
            assignSuperUserRole(users);
            return true;
        }
        else { // else if it is one of the other roles
            Connection conn = ConnectionHelper.getConnection();
            PreparedStatement assignRoleStmt = null;
            // Inserts only the three named columns, so member_type gets its column default, unlike
            // the four-value insert in assignRoleToUserOnResourceGroup.
            String assignRoleStmtStr = "insert into " + schema + ".rat_party_roles (userid, role, resource_group) values (?,?,?)"; //$NON-NLS-1$ //$NON-NLS-2$
            try {
                assignRoleStmt = conn.prepareStatement(assignRoleStmtStr);
                // The role and group are bound once; only the user parameter changes in the loop,
                // so one prepared statement serves the whole list.
                assignRoleStmt.setString(2, role);
                assignRoleStmt.setString(3, resourceGroup);
                // The loop stops at the first insert that throws. No transaction boundary is set
                // here, so whether the earlier inserts persist depends on the connection's commit
                // mode.
                for (int i = 0; i < users.size(); i++) {
                    assignRoleStmt.setString(1, users.get(i).toString());
                    assignRoleStmt.executeUpdate();
                }
                // An empty list reaches this return with no insert run and yields true.
                return true;
            }
            // end of try block
            catch (SQLException e) {
                logFine(CLASSNAME, "assignRoleToUsersOnResourceGroup(List users, String resourceGroup, String role)", e.getLocalizedMessage()); //$NON-NLS-1$
                FFDCFilter.processException(e, CLASSNAME + ".assignRoleToUsersOnResourceGroup", "631", this);//$NON-NLS-1$ //$NON-NLS-2$
                e.printStackTrace();
                return false;
            }
            finally {
                closeResources(null, assignRoleStmt, conn);
            }
        }

    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#assignRoleToUserOnResourceGroup( java.lang.String userDN, java.lang.String
     *      resourceGroup, java.lang.String role, java.lang.String member_type). The member_type tells whether the role is set for a
     *      User or a Group
     */
    @Override
    synchronized
    public boolean assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role,
                                                   String member_type) {
        logFine(CLASSNAME, "assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType))", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        logFine(CLASSNAME, "assignRoleToUserOnResourceGroup", //$NON-NLS-1$
                "user,resGrp,role = " + user + "," + resourceGroup + "," + role + "," + member_type); //$NON-NLS-1$ //$NON-NLS-5$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$

        // A "SuperUser" role in any case goes to the single-user superuser insert and ignores
        // resourceGroup and member_type.
        if (role.equalsIgnoreCase("SuperUser")) { // if it is a superuser ... //$NON-NLS-1$
            return assignSuperUserRole(user);
        }
        else { // else if it is one of the other roles
            Connection conn = ConnectionHelper.getConnection();
            PreparedStatement assignRoleStmt = null;
            // A positional four-value insert, so it relies on rat_party_roles declaring its
            // columns as user, role, resource group and member type in that order.
            String assignRoleStmtStr = "insert into " + schema + ".rat_party_roles values (?,?,?,?)"; //$NON-NLS-1$ //$NON-NLS-2$
            try {
                assignRoleStmt = conn.prepareStatement(assignRoleStmtStr);
                assignRoleStmt.setString(1, user);
                assignRoleStmt.setString(2, role);
                assignRoleStmt.setString(3, resourceGroup);
                // The member type is stored as given; a null here becomes SQL NULL, which the
                // member_type filter in getUsersInRoleForResourceGroup accepts for any type.
                assignRoleStmt.setString(4, member_type);
                assignRoleStmt.executeUpdate();
                return true;
            }
            // end of try block
            catch (SQLException e) {
                // a duplicate key means the entry already exists, so it is only logged at fine level
                if (e.getErrorCode() == -803 && "23505".equals(e.getSQLState())) //$NON-NLS-1$
                    logFine(CLASSNAME, "assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType))", //$NON-NLS-1$
                            e.getLocalizedMessage());
                else logSevere(CLASSNAME, "assignRoleToUserOnResourceGroup(String user, String resourceGroup, String role, String memberType))", //$NON-NLS-1$
                               e.getLocalizedMessage()); // an error in any other case
                FFDCFilter.processException(e, CLASSNAME + ".assignRoleToUserOnResourceGroup", "658", this);//$NON-NLS-1$ //$NON-NLS-2$
                // A duplicate entry also returns false; the two cases differ only in the log level
                // chosen above.
                return false;
            }
            finally {
                closeResources(null, assignRoleStmt, conn);
            }
        }
    }

    @Override
    public List getAllResourceGroups() {
        Connection conn = ConnectionHelper.getConnection();
        Statement s = null;
        ResultSet rs = null;
        try {
            s = conn.createStatement();
            // Returns every group id, including 'root' if that row exists; no filtering or
            // ordering is applied.
            rs = s.executeQuery("select id from " + schema + ".rat_resource_groups"); //$NON-NLS-1$ //$NON-NLS-2$
            if (rs == null) {
                logFinest(CLASSNAME, "getAllResourceGroups", "returning NULL"); //$NON-NLS-1$ //$NON-NLS-2$
                return null;
            }
            List v = new Vector();
            while (rs.next()) {
                String resGrp = rs.getString("id"); //$NON-NLS-1$
                v.add(resGrp);
            }
            logFine(CLASSNAME, "getAllResourceGroups - reGrps returned = ", v.toString()); //$NON-NLS-1$
            return v;
        }
        // end of try block
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME + ".getAllResourceGroups", "688", this);//$NON-NLS-1$ //$NON-NLS-2$
            // An SQLException gives null, while an empty table gives an empty list.
            return null;
        }
        finally {
            closeResources(rs, s, conn);
        }
    }

    @Override
    public List getAllResourceGroupsAndDescriptions() {
        logFine(CLASSNAME, "getAllResourceGroupsAndDescriptions", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        Connection conn = ConnectionHelper.getConnection();
        Statement s = null;
        ResultSet rs = null;
        try {
            s = conn.createStatement();
            // Each element of the result is itself a two-element list: the group id, then its
            // description.
            rs = s.executeQuery("select id,description from " + schema + ".rat_resource_groups"); //$NON-NLS-1$ //$NON-NLS-2$
            if (rs == null) {
                logFinest(CLASSNAME, "getAllResourceGroupsAndDescriptions", "returning NULL"); //$NON-NLS-1$ //$NON-NLS-2$
                return null;
            }
            List v = new Vector();
            while (rs.next()) {
                String resGrp = rs.getString("id"); //$NON-NLS-1$
                String desc = rs.getString("description"); //$NON-NLS-1$
                // A fresh inner list per row so each group gets its own pair; the description may
                // be null if the column holds NULL.
                List theList = new Vector();
                theList.add(resGrp);
                theList.add(desc);
                v.add(theList);
            }
            logFine(CLASSNAME, "getAllResourceGroupsAndDescriptions - resGrps returned = ", v.toString()); //$NON-NLS-1$
            return v;
        }
        // end of try block
        catch (SQLException sqle) {
            logFine(CLASSNAME, "getAllResourceGroupsAndDescriptions", sqle.getMessage()); //$NON-NLS-1$
            FFDCFilter.processException(sqle, CLASSNAME + ".getAllResourceGroups", "688", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        finally {
            closeResources(rs, s, conn);
        }
        logFine(CLASSNAME, "getAllResourceGroupsAndDescriptions", "error exit"); //$NON-NLS-1$ //$NON-NLS-2$
        // Reached only after an SQLException.
        return null;
    }

    @Override
    public List<String> getAllResources() {
        logFine(CLASSNAME, "getAllResources()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        Connection conn = ConnectionHelper.getConnection();
        Statement s = null;
        // Collected before filtering; on an SQLException it stays empty or partly filled and the
        // filter below runs on what it holds.
        List<String> resources = new Vector();
        ResultSet rs = null;
        List<String> resList = new Vector();

        try {
            s = conn.createStatement();
            // Lists every distinct resource across all groups, then the loop below drops those not
            // registered in the metamodel store.
            rs = s.executeQuery("select distinct resource1 from " + schema + ".rat_auth_domain"); //$NON-NLS-1$ //$NON-NLS-2$
            if (rs == null) {
                logFine(CLASSNAME, "getAllResources()", "Exit. returning NULL"); //$NON-NLS-1$ //$NON-NLS-2$
                return null;
            }
            while (rs.next()) {
                String res = rs.getString("resource1"); //$NON-NLS-1$
                resources.add(res);
            }
        }
        // end of try block
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME + ".getAllResources", "720", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        finally {
            closeResources(rs, s, conn);
        }

        if (!resources.isEmpty()) {
            for (String resource : resources) {
                if (isResourceARegisteredModel(resource))
                    resList.add(resource);
            }
        }
        logFine(CLASSNAME, "getAllResources()", "Exit. returning list=" + resList); //$NON-NLS-1$ //$NON-NLS-2$
        return resList;
    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#getAllUsers(java.lang.String)
     */
    @Override
    public List getAllUsers(String search) {
        // Delegates the search to MemberHelper; the result is null only if MemberHelper itself
        // returns null.
        List theUsers = null;
        try {
            theUsers = MemberHelper.getAllUserDNs(search);
        }
        catch (WSSecurityException wss) {
            // On a security failure the list carries an error marker instead of users:
            // "WBMON_RPC_EXCEPTION", then the localized message, then the cause. Callers must
            // check the first element to tell this apart from a real result.
            theUsers = new ArrayList();
            theUsers.add("WBMON_RPC_EXCEPTION"); //$NON-NLS-1$
            theUsers.add(wss.getLocalizedMessage());
            // The cause is a Throwable, not a String, and may be null, so this list mixes element
            // types.
            theUsers.add(wss.getCause());
            FFDCFilter.processException(wss, CLASSNAME + ".getAllUsers", "730", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        catch (RemoteException re) {
            // Same three-element error shape as the security case, so callers need handle only one
            // form.
            theUsers = new ArrayList();
            theUsers.add("WBMON_RPC_EXCEPTION"); //$NON-NLS-1$
            theUsers.add(re.getLocalizedMessage());
            theUsers.add(re.getCause());
            FFDCFilter.processException(re, CLASSNAME + ".getAllUsers", "739", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        return theUsers;
    }

    /**
     * Gets the user DNs matching the search, at most limit of them.
     */
    @Override
    public List getAllUsersLimit(String search, String limit) {
        List theUsers = null;
        try {
            // The limit arrives as text and is parsed here; "25" becomes 25, while null or "abc"
            // throws a NumberFormatException, which is not caught and reaches the caller.
            theUsers = MemberHelper.getAllUserDNs(search, new Integer(limit).intValue());
        }
        catch (WSSecurityException wss) {
            theUsers = new ArrayList();
            theUsers.add("WBMON_RPC_EXCEPTION"); //$NON-NLS-1$
            theUsers.add(wss.getLocalizedMessage());
            theUsers.add(wss.getCause());
            FFDCFilter.processException(wss, CLASSNAME + ".getAllUsersLimit", "753", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        catch (RemoteException re) {
            theUsers = new ArrayList();
            theUsers.add("WBMON_RPC_EXCEPTION"); //$NON-NLS-1$
            theUsers.add(re.getLocalizedMessage());
            theUsers.add(re.getCause());
            FFDCFilter.processException(re, CLASSNAME + ".getAllUsersLimit", "761", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        return theUsers;
    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#getAllUserGroups(java.lang.String)
     */
    @Override
    public List getAllUserGroups(String search) {
        List theUsers = null;
        try {
            // Same pattern as getAllUsers, but searches group DNs; failures produce the same
            // marker-first list.
            theUsers = MemberHelper.getAllGroupDNs(search);
        }
        catch (WSSecurityException wss) {
            theUsers = new ArrayList();
            theUsers.add("WBMON_RPC_EXCEPTION"); //$NON-NLS-1$
            theUsers.add(wss.getLocalizedMessage());
            theUsers.add(wss.getCause());
            FFDCFilter.processException(wss, CLASSNAME + ".getAllUserGroups", "774", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        catch (RemoteException re) {
            theUsers = new ArrayList();
            theUsers.add("WBMON_RPC_EXCEPTION"); //$NON-NLS-1$
            theUsers.add(re.getLocalizedMessage());
            theUsers.add(re.getCause());
            FFDCFilter.processException(re, CLASSNAME + ".getAllUserGroups", "782", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        return theUsers;
    }

    /**
     * Gets the group DNs matching the search, at most limit of them.
     */
    @Override
    public List getAllUserGroupsLimit(String search, String limit) {
        List theUsers = null;
        try {
            // Parses limit like getAllUsersLimit, so a non-numeric or null limit throws
            // NumberFormatException out of this method.
            theUsers = MemberHelper.getAllGroupDNs(search, new Integer(limit).intValue());
        }
        catch (WSSecurityException wss) {
            theUsers = new ArrayList();
            theUsers.add("WBMON_RPC_EXCEPTION"); //$NON-NLS-1$
            theUsers.add(wss.getLocalizedMessage());
            theUsers.add(wss.getCause());
            FFDCFilter.processException(wss, CLASSNAME + ".getAllUserGroupsLimit", "794", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        catch (RemoteException re) {
            theUsers = new ArrayList();
            theUsers.add("WBMON_RPC_EXCEPTION"); //$NON-NLS-1$
            theUsers.add(re.getLocalizedMessage());
            theUsers.add(re.getCause());
            FFDCFilter.processException(re, CLASSNAME + ".getAllUserGroupsLimit", "802", this);//$NON-NLS-1$ //$NON-NLS-2$
        }

        return theUsers;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#getAllRoles()
     */
    @Override
    public List getAllRoles() {
        // Role names come from the keys of RoleTable's roleDefs map, not from the database.
        RoleTable rt = new RoleTable();
        // The keys are copied into a new Vector, so changes by the caller do not reach RoleTable;
        // the order follows the map's key iteration.
        return new Vector(rt.roleDefs.keySet());
    }

    /*
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#getRolesOnModel(java.lang.String)
     */
    @Override @SuppressWarnings("unchecked")
    public List getRolesOnModel(String model) {
        // Builds one summary string per user for the roles granted on the group that holds the
        // given model; superusers are not included, since they live in another table.
        logFinest(CLASSNAME, "getRolesOnModel", "Entry. modelName=" + model); //$NON-NLS-1$ //$NON-NLS-2$
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement s = null;
        ResultSet rs = null;
        String stmtStr;
        Vector rolePerUserList = new Vector();
        try {
            // The subselect turns the model name into its resource group, limited to one row as in
            // the other lookups.
            stmtStr =
                      "select userid,role from " + schema //$NON-NLS-1$
                                       + ".rat_party_roles where resource_group = " //$NON-NLS-1$
                                       +
                                       "(select resource_group from " //$NON-NLS-1$
                                       + schema
                                       + ".rat_auth_domain where resource1="; //$NON-NLS-1$

            // Ordering by userid puts each user's rows next to each other, which the grouping loop
            // below depends on.
            stmtStr +=
                       "? fetch first 1 rows only) order by userid"; //$NON-NLS-1$
            s = conn.prepareStatement(stmtStr);
            s.setString(1, model);
            rs = s.executeQuery();
            if (rs == null) {
                logFinest(CLASSNAME, "getRolesOnModel", "returning NULL"); //$NON-NLS-1$ //$NON-NLS-2$
                return null;
            }
            // Collects one string per user, each produced by processRolesInModels.
            Vector singleRolePerUserList = new Vector();
            // Starts as "" so the first row is seen as a new user.
            String prevUserId = "";  //$NON-NLS-1$
            String thisUserId = null;
            String thisRole = null;
            String stringToReturn = "";  //$NON-NLS-1$
            // the rows are ordered by user, so the roles of one user are collected until the user changes
            while (rs.next()) {
                thisUserId = rs.getString("userid"); //$NON-NLS-1$
                thisRole = rs.getString("role"); //$NON-NLS-1$
                // Same user as the previous row: its role is appended after a '#'. Example: rows
                // (cn=alice,o=x, Business-Manager) and (cn=alice,o=x, KPI-Administrator) build
                // "cn=alice,o=x#Business-Manager#KPI-Administrator".
                if (thisUserId.equals(prevUserId)) {
                    stringToReturn += "#"; //$NON-NLS-1$
                    stringToReturn += thisRole;
                }
                else {
                    // A new user flushes the previous user's string through processRolesInModels
                    // before starting over; on the first row the string is still empty, so nothing
                    // is flushed.
                    if (!stringToReturn.equals("")) { //$NON-NLS-1$
                        stringToReturn = processRolesInModels(stringToReturn);
                        singleRolePerUserList.add(stringToReturn);
                        stringToReturn = ""; //$NON-NLS-1$
                    }
                    prevUserId = thisUserId;
                    // Starts the new user's string with the user id, then '#', then the first
                    // role.
                    stringToReturn = thisUserId + "#" + thisRole; //$NON-NLS-1$
                }
            }
            // The loop flushes a user only when the next user starts, so the last user is flushed
            // here; with no rows the string is empty and the list stays empty.
            if (!stringToReturn.equals("")) { //$NON-NLS-1$
                stringToReturn = processRolesInModels(stringToReturn);
                singleRolePerUserList.add(stringToReturn);
                stringToReturn = ""; //$NON-NLS-1$
            }
            rolePerUserList = singleRolePerUserList;
            logFinest(CLASSNAME, "getRolesOnModel", "vector= " + rolePerUserList); //$NON-NLS-1$ //$NON-NLS-2$
            return rolePerUserList;
        }
        // end of try block
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME + ".getRolesOnModel", "835", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        finally {
            closeResources(rs, s, conn);
        }

        logFinest(CLASSNAME, "getRolesOnModel", "returning NULL"); //$NON-NLS-1$ //$NON-NLS-2$
        // Reached only after an SQLException; exceptions of other kinds from processRolesInModels
        // are not caught and leave the method after the finally block.
        return null;
    }

    /*
     * Puts together the X or blank value for each of the roles on the model for the user, in a prescribed order captured in a
     * string; the X or blank will appear in the proper position or just blank if no row with that role for the userid
     */
    private String processRolesInModels(String fullDesc) { // pull out the user ID and the roles from the combined string in that
                                                           // order
        String stringToReturn = ""; //$NON-NLS-1$
        // Input is "userDN#role#role..."; the first token is the user DN up to the first '#'.
        StringTokenizer st = new StringTokenizer(fullDesc, "#"); //$NON-NLS-1$
        String bOWSUser = st.nextToken();
        String userOnly = ""; //$NON-NLS-1$
        try {
            // Takes the text between the first '=' and the first ','. Example:
            // "cn=alice,o=example" gives indexOf("=") 2 and indexOf(",") 8, so substring(3, 8) is
            // "alice". With no '=', indexOf returns -1 and the start becomes 0.
            userOnly = bOWSUser.substring((bOWSUser.indexOf("=")) + 1, bOWSUser.indexOf(",")); //$NON-NLS-1$ //$NON-NLS-2$
        }
        catch (StringIndexOutOfBoundsException sioobe) {
            FFDCFilter.processException(sioobe, "DerbyDataSource::processRolesInModels", "1032", this, new Object[] { fullDesc }); //$NON-NLS-1$ //$NON-NLS-2$
            // Runs when the DN has no ',' (indexOf gives -1 and substring throws). Example:
            // "uid=bob/realm" gives substring(4, 7) = "bob". If there is no '/' either, this line
            // throws too, and that exception leaves the method.
            userOnly = bOWSUser.substring((bOWSUser.indexOf("=")) + 1, bOWSUser.indexOf("/")); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Output is five '#'-separated fields: the short user name, then one flag per role, in
        // this order: Business-Manager, KPI-Administrator, Personal-KPI-Administrator,
        // Public-KPI-Administrator.
        stringToReturn = stringToReturn + userOnly + "#"; //$NON-NLS-1$
        // Each flag is "X" when the role appears and a blank otherwise, so every output has the
        // same number of fields.
        if (fullDesc.contains("Business-Manager")) stringToReturn = stringToReturn + "X#"; //$NON-NLS-1$ //$NON-NLS-2$
        else stringToReturn = stringToReturn + " #"; //$NON-NLS-1$
        // Appending '#' and matching "#KPI-Administrator#" counts only the whole role token, so
        // "Personal-KPI-Administrator" or "Public-KPI-Administrator" alone do not set this flag.
        // Example: "cn=alice,o=x#Business-Manager#KPI-Administrator" yields "alice#X#X# # ".
        if ((fullDesc + "#").contains("#KPI-Administrator#")) stringToReturn = stringToReturn + "X#"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        else stringToReturn = stringToReturn + " #"; //$NON-NLS-1$
        // Plain substring match: the role token "Personal-KPI-Administrator" sets this flag.
        if (fullDesc.contains("Personal-KPI-Administrator")) stringToReturn = stringToReturn + "X#"; //$NON-NLS-1$ //$NON-NLS-2$
        else stringToReturn = stringToReturn + " #"; //$NON-NLS-1$
        // The last field has no trailing '#'. Example: "cn=bob,o=x#Public-KPI-Administrator"
        // yields "bob# # # #X".
        if (fullDesc.contains("Public-KPI-Administrator")) stringToReturn = stringToReturn + "X"; //$NON-NLS-1$ //$NON-NLS-2$
        else stringToReturn = stringToReturn + " "; //$NON-NLS-1$

        logFinest(CLASSNAME, "processRolesInModels", "stringToReturn = " + stringToReturn); //$NON-NLS-1$ //$NON-NLS-2$
        return stringToReturn;
    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#notifyRESTofModelInstall(java.lang.String
     *      modelName, long version)
     */
    @Override
    public boolean notifyRESTofModelInstall(String modelName, long version) {
        // Registers an installed model version: adds the model to rat_auth_domain if it is absent,
        // otherwise only updates its version. The lookup and the write are separate statements
        // with no transaction or lock around them.
        Connection conn = ConnectionHelper.getConnection();
        ResultSet rs = null;
        PreparedStatement s = null;
        PreparedStatement updateStmt = null;
        try {
            String qStr =
                          "select * from " + schema + ".rat_auth_domain where resource1 = ?"; //$NON-NLS-1$ //$NON-NLS-2$
            s = conn.prepareStatement(qStr);
            s.setString(1, modelName);
            rs = s.executeQuery();

            // No row yet: the model is inserted with its version, group 'root' and an empty last
            // column, so new models start in the root group.
            if (!rs.next()) { // If the model has not been added to the auth_domain table, add the entry
                logFinest(CLASSNAME, "notifyRESTofModelInstall", "step 1 - model " + modelName + " not found"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                // the model is always added to the root resource group
                updateStmt = conn.prepareStatement("insert into " + schema + ".rat_auth_domain values(?,?,'root','')"); //$NON-NLS-1$ //$NON-NLS-2$
                updateStmt.setString(1, modelName);
                updateStmt.setLong(2, version);
                updateStmt.executeUpdate();
                return true;
            }
            else { // just update the version from the model since the auth domain table already had it.
                // An existing row keeps its resource group; only the version is overwritten.
                updateStmt = conn.prepareStatement("update " + schema + ".rat_auth_domain set version = ? where resource1 = ?"); //$NON-NLS-1$ //$NON-NLS-2$
                updateStmt.setLong(1, version);
                updateStmt.setString(2, modelName);
                updateStmt.executeUpdate();
                System.out.println("Derby - notifyRESTofModelInstall step 1 - model " + modelName + " found. Version updated.");
                return true;
            }
        }
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME + ".notifyRESTofModelInstall", "906", this);//$NON-NLS-1$ //$NON-NLS-2$
            sqle.printStackTrace();
            return false;
        }
        catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + ".notifyRESTofModelInstall", "912", this);//$NON-NLS-1$ //$NON-NLS-2$
            e.printStackTrace();
            return false;
        }
        finally {
            // The write statement is closed separately, keeping the connection open until the
            // second call closes the query's result set, statement and connection.
            closeResources(null, updateStmt, null);
            closeResources(rs, s, conn);
        }
    }

    /**
     * @see com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#notifyRESTofModelUnInstall(java.lang.String
     *      modelName)
     */
    @Override
    public boolean notifyRESTofModelUnInstall(String modelName) {
        logFine(CLASSNAME, "notifyRESTofModelUnInstall( modelId )", "Entry. modelId=" + modelName); //$NON-NLS-1$ //$NON-NLS-2$
        Connection conn = ConnectionHelper.getConnection();
        PreparedStatement s = null;
        try {
            // Deletes the model's row from rat_auth_domain; grants in rat_party_roles are keyed by
            // group, not by model, so they stay.
            s = conn.prepareStatement("delete from " + schema //$NON-NLS-1$
                                      + ".rat_auth_domain where resource1 = ?"); //$NON-NLS-1$
            s.setString(1, modelName);
            s.executeUpdate();
            logFinest(CLASSNAME, "notifyRESTofModelUnInstall", "removed model " //$NON-NLS-1$ //$NON-NLS-2$
                                                               + modelName + " from rat_auth_domain"); //$NON-NLS-1$
            logFine(CLASSNAME, "notifyRESTofModelUnInstall( modelId )", "Exit. returning TRUE"); //$NON-NLS-1$ //$NON-NLS-2$
            // True even when the model had no row, because the delete count is not read.
            return true;

        }
        catch (SQLException e) {
            FFDCFilter.processException(e, CLASSNAME + ".notifyRESTofModelUnInstall", "913", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        finally {
            closeResources(null, s, conn);
        }
        logFine(CLASSNAME, "notifyRESTofModelUnInstall( modelId )", "Exit. returning FALSE"); //$NON-NLS-1$ //$NON-NLS-2$
        // Reached only after an SQLException.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO#retrieveUserDNFromVMM()
     */
    @Override
    public String retrieveUserDNFromVMM() {
        try {
            // Returns whatever MemberHelper reports for the current user; a WSSecurityException is
            // recorded and turned into null.
            return MemberHelper.getUserDNFromWAS();
        }
        catch (WSSecurityException wss) {
            FFDCFilter.processException(wss, CLASSNAME + ".retrieveUserDNFromVMM", "934", this);//$NON-NLS-1$ //$NON-NLS-2$
        }
        return null;
    }

    /**
     * Close the persistent resources used by the Result Set, Statement and Connection.
     * @param rs - Result Set to close
     * @param ps - prepared Statement to close
     * @param c - Connection to close
     */
    static void closeResources(ResultSet rs, Statement ps, Connection c) {
        // Each close sits in its own try so a failure closing the result set still lets the
        // statement and the connection close. Null arguments are skipped, which lets callers close
        // a statement while keeping the connection open.
        try {
            if (rs != null) rs.close();
        }
        catch (SQLException sqle) {
            // Record any problems on close. Not much that we can do at this point.
            FFDCFilter.processException(sqle, CLASSNAME + ".closeResources", "952"); //$NON-NLS-1$
        }
        // The statement is closed after its result set and before the connection, the usual JDBC
        // order from innermost to outermost.
        try {
            if (ps != null) ps.close();
        }
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME + ".closeResources", "961"); //$NON-NLS-1$
        }
        try {
            // The connection closes last; a failure here is only recorded, since the method
            // returns nothing.
            if (c != null) c.close();
        }
        catch (SQLException e) {
            FFDCFilter.processException(e, CLASSNAME + ".closeResources", "970"); //$NON-NLS-1$
        }
    }

    /*
     * Simple log functions
     */
    private static void logWarning(String msg) {
        // Each helper checks the level before calling the logger; the message is already built by
        // the caller, so the check only skips the logp call.
        if (logger.isLoggable(WsLevel.WARNING)) logger.warning(msg);
    }

    private static void logSevere(String cn, String method, String msg) {
        if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, cn, method, msg);
    }

    /**
     * logp sets the given class and method as the record's source instead of letting the logger
     * infer them.
     */
    private static void logFine(String cn, String method, String msg) {
        if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, cn, method, msg);
    }

    private static void logFiner(String cn, String method, String msg) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, cn, method, msg);
    }

    private static void logFinest(String cn, String method, String msg) {
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, cn, method, msg);
    }

    /**
     * Tells whether the MetaModelPersistenceManager has any version of the given model.
     * @param modelID - name of resource that may or may not be in the MetaModel persistent store.
     * @return false - if the resource is not found in the MetaModel persistent store or the lookup fails,
     *         true - if the resource is found in the MetaModel persistent store.
     */
    private boolean isResourceARegisteredModel(String modelID) {

        logFine(CLASSNAME, "isResourceARegisteredModel(modelID)", "Entry. modelID=" + modelID); //$NON-NLS-1$ //$NON-NLS-2$
        // Starts true and becomes false only when the store lists no versions or the lookup
        // throws, so a failed lookup hides the resource from the listing methods.
        boolean isRegistered = true;

        try {
            // Registered means the default store lists at least one version for the id; the
            // version numbers themselves are not checked.
            if (MetaModelPersistenceManager.getDEFAULT()
                                           .listMetaModelVersions(modelID).isEmpty()) {
                isRegistered = false;
            }
        }
        catch (MetaModelPersistenceException mmpe) {
            FFDCFilter.processException(mmpe, CLASSNAME + ".isResourceARegisteredModel", "1030", this);//$NON-NLS-1$ //$NON-NLS-2$
            // A lookup failure is treated as not registered, so getAllResources and
            // getResourcesInResourceGroup leave the resource out instead of failing.
            isRegistered = false;
        }

        logFine(CLASSNAME, "isResourceARegisteredModel(modelID)", "Exit. isRegistered=" + isRegistered); //$NON-NLS-1$ //$NON-NLS-2$
        return isRegistered;

    }
}
