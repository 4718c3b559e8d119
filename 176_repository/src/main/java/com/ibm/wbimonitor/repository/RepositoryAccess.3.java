package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.repository.beans.TimerDetailBean;
import com.ibm.wbimonitor.repository.importer.AdminServicesDatabaseException;
import com.ibm.wbimonitor.repository.importer.RepositoryException;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.logging.Level;

/**
 * Every public method follows the same pattern. It opens a connection, builds a named query
 * through QueryLoader from an Integer-keyed parameter map, runs it through fDBEngine and closes
 * the connection in finally.
 */
public class RepositoryAccess {
	/**
	 * fDBType and fSchema go with every query name to QueryLoader.createLoadableQuery.
	 */
	private int fDBType = 0;
	private String fSchema;
	private DatabaseEngine fDBEngine = null;

	/**
	 * Get the timer detail for the given activity metric.
	 * 
	 * @param activityMetricS
	 * @return timer detail or null if no metric is found
	 * @throws SQLException
	 */
	public TimerDetailBean getActivityMetricDetail(long activityMetricS)
			throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getActivityMetricDetail(long activity_metric_s = "
							+ activityMetricS + ")", "Method Started");
		}
		// con stays null if getConnection throws, so closeConnection is also reached with null.
		Connection con = null;
		try {
			con = getConnection();
			new ArrayList<Object>();

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();
			Long lActivityMetricS = new Long(activityMetricS);
			keyParam_valueParam.put(new Integer(0), lActivityMetricS);

			LoadableQuery getActivityMetricDetailQuery = (LoadableQuery) QueryLoader
					.createLoadableQuery("getActivityMetricDetail",
							this.fDBType, this.fSchema, keyParam_valueParam);
			ResultSet rs = fDBEngine.executeStmt(con,
					getActivityMetricDetailQuery);
			// Only the first row is read; a metric id with several rows yields the first.
			if (rs.next()) {
				int columnCount = rs.getMetaData().getColumnCount();
				// the C_COL_NAME column is only present beyond the third column
				String cColName = null;
				if (columnCount > 3) {
					cColName = rs.getString("C_COL_NAME");
				}
				// columnCount goes to the bean along with the values, so it can tell whether
				// cColName was read or left null.
				TimerDetailBean timerDetail = new TimerDetailBean(
						rs.getLong("TIMER_S"), rs.getString("M_COL_NAME"),
						rs.getString("T_COL_NAME"), cColName, columnCount);
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getActivityMetricDetail(long activity_metric_s = "
									+ activityMetricS + ")",
							"Found Metric with ID: " + timerDetail.getTimerId());
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getActivityMetricDetail(long activity_metric_s = "
									+ activityMetricS + ")",
							"Method Ended - return value = " + timerDetail);
				}
				return timerDetail;
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getActivityMetricDetail(long activity_metric_s = "
								+ activityMetricS + ")",
						"No metric can be found");
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getActivityMetricDetail(long activity_metric_s = "
								+ activityMetricS + ")",
						"Method Ended - return value = " + null);
			}
			return null;
		} finally {
			closeConnection(con);
		}
	}

	public ResultSet checkPermission(String userid, String resourceid,
			String actionid, int permissionLevel, String resourceType)
			throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"checkPermission(String uid = " + userid
							+ ", String resource = " + resourceid
							+ ", String action = " + actionid
							+ ", int permissionFlag = " + permissionLevel
							+ ", String resourceType = " + resourceType + ")",
					"Method Started");
		}
		Connection con = null;
		try {
			ResultSet rs = null;

			con = getConnection();

			// new String throws NullPointerException on a null argument, so a null parameter fails
			// here, after the connection is opened but before any query runs.
			String sUserID = new String(userid);
			String sResourceID = new String(resourceid);
			String sActionID = new String(actionid);
			// The level is passed as its decimal string, for example 3 becomes "3", not as an
			// Integer.
			String sPermissionLevel = new String(new Integer(permissionLevel).toString());
			String sResourceType = new String(resourceType);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			// Map keys are the zero-based parameter positions of the named query, so the order of
			// these puts must match the query text.
			keyParam_valueParam.put(new Integer(0), sUserID);
			keyParam_valueParam.put(new Integer(1), sResourceID);
			keyParam_valueParam.put(new Integer(2), sActionID);
			keyParam_valueParam.put(new Integer(3), sPermissionLevel);
			keyParam_valueParam.put(new Integer(4), sResourceType);

			LoadableQuery checkPermissionQuery = (LoadableQuery) QueryLoader.createLoadableQuery("CheckPermission",this.fDBType,this.fSchema,keyParam_valueParam);
			rs = fDBEngine.executeStmt(con, checkPermissionQuery);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"checkPermission(String uid = " + userid
								+ ", String resource = " + resourceid
								+ ", String action = " + actionid
								+ ", int permissionFlag = " + permissionLevel
								+ ", String resourceType = " + resourceType
								+ ")", "Method Ended - return value = " + rs);
			}
			return rs;
		} finally {
			closeConnection(con);
		}
	}

	/**
	 * The getPrincipals method searches for any principals in the security table
	 * 
	 * @return
	 */
	public ResultSet getPrincipals() throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getPrincipals()", "Method Started");
		}
		Connection con = null;
		try {
			ResultSet rs = null;

			con = getConnection();

			// GetPrincipals takes no parameters, so the map stays empty.
			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			LoadableQuery getPrincipalsQuery = (LoadableQuery) QueryLoader
					.createLoadableQuery("GetPrincipals", this.fDBType,
							this.fSchema, keyParam_valueParam);
			rs = fDBEngine.executeStmt(con, getPrincipalsQuery);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getPrincipals()", "Method Ended - return value = "
								+ rs);
			}
			return rs;
		} finally {
			closeConnection(con);
		}
	}

	/**
	 * The addPermission method allows a new permission row to be added to the
	 * permission table in the database.
	 */
	public int addPermission(String userOrGroupId, int permissionType,
			String resourceId, String resourceType, String actionId,
			int permissionFlag) throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"addPermission(String principalName = "
							+ userOrGroupId
							+ ", int principalType = "
							+ permissionType
							+ ", String resourceId = "
							+ resourceId
							+ ", String resourceType = "
							+ resourceType
							+ ", String actionId = "
							+ actionId
							+ ", int permissionFlag = "
							+ permissionFlag + ")",
					"Method Started");
		}
		Connection con = null;
		try {
			int returnImpacted = 0;

			con = getConnection();

			String sPrincipalName = new String(userOrGroupId);
			Integer iPrincipalType = new Integer(permissionType);
			String sResourceID = new String(resourceId);
			String sResourceType = new String(resourceType);
			String sActionID = new String(actionId);
			Integer iPermissionFlag = new Integer(permissionFlag);

			// random permission object id
			Random randomGenerator = new Random(System.currentTimeMillis());
			String permissionID = new String(new Integer(randomGenerator
					.nextInt()).toString());

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();
			keyParam_valueParam.put(new Integer(0), permissionID);
			keyParam_valueParam.put(new Integer(1), sPrincipalName);
			// Principal type and permission flag go in as Integer here, while checkPermission
			// passes its level as a String.
			keyParam_valueParam.put(new Integer(2), iPrincipalType);
			keyParam_valueParam.put(new Integer(3), sResourceID);
			keyParam_valueParam.put(new Integer(4), sResourceType);
			keyParam_valueParam.put(new Integer(5), sActionID);
			keyParam_valueParam.put(new Integer(6), iPermissionFlag);

			LoadableQuery addPermissionQuery = (LoadableQuery) QueryLoader
					.createLoadableQuery("AddPermission", this.fDBType,
							this.fSchema, keyParam_valueParam);
			// executeUpdate gives the number of rows affected, which is returned unchanged to the
			// caller.
			returnImpacted = fDBEngine.executeUpdate(con, addPermissionQuery);

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"addPermission(String principalName = "
								+ userOrGroupId
								+ ", int principalType = "
								+ permissionType
								+ ", String resourceId = "
								+ resourceId
								+ ", String resourceType = "
								+ resourceType
								+ ", String actionId = "
								+ actionId
								+ ", int permissionFlag = "
								+ permissionFlag
								+ ")", "Method Ended - return value = "
								+ returnImpacted);
			}
			return returnImpacted;
		} finally {
			closeConnection(con);
		}
	}

	/**
	 * The removePermission method allows a permission row to be removed from the
	 * permission table in the database.
	 */
	public int removePermission(String userOrGroupId, String resourceId,
			String actionId, int permissionFlag) throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"removePermission(String userOrGroupId = " + userOrGroupId
							+ ", String resourceId = " + resourceId
							+ ", String actionId = " + actionId
							+ ", int permissionFlag = " + permissionFlag + ")",
					"Method Started");
		}
		Connection con = null;
		try {
			int rsStat = 0;

			con = getConnection();

			String sPrincipalName = new String(userOrGroupId);
			String sResourceID = new String(resourceId);
			String sActionID = new String(actionId);
			Integer iPermissionFlag = new Integer(permissionFlag);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			keyParam_valueParam.put(new Integer(0), sPrincipalName);
			keyParam_valueParam.put(new Integer(1), sResourceID);
			keyParam_valueParam.put(new Integer(2), sActionID);
			keyParam_valueParam.put(new Integer(3), iPermissionFlag);

			LoadableQuery removePermissionPermissionQuery = (LoadableQuery) QueryLoader
					.createLoadableQuery("RemovePermission", this.fDBType,
							this.fSchema, keyParam_valueParam);
			// Zero means no row matched all four values; nothing is thrown in that case.
			rsStat = fDBEngine.executeUpdate(con,
					removePermissionPermissionQuery);

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"removePermission(String userOrGroupId = "
								+ userOrGroupId + ", String resourceId = "
								+ resourceId + ", String actionId = "
								+ actionId + ", int permissionFlag = "
								+ permissionFlag + ")",
						"Method Ended - return value = " + rsStat);
			}
			return rsStat;
		} finally {
			closeConnection(con);
		}
	}

	/**
	 * Get all permissions associated with the user identified by principalId
	 * 
	 * @param principalId
	 *            name to get a list of permissions for.
	 * @return result set containing full set of permission data
	 * @throws SQLException
	 */
	public ResultSet getPermissionsForPrincipal(String principalId)
			throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getPermissionsForPrincipal(String principalId = "
							+ principalId + ")", "Method Started");
		}
		Connection con = null;
		try {
			ResultSet rs = null;

			con = getConnection();

			String sPrincipalID = new String(principalId);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			keyParam_valueParam.put(new Integer(0), sPrincipalID);

			LoadableQuery getPermissionsQuery = (LoadableQuery) QueryLoader
					.createLoadableQuery("GetPrincipalPermissions",
							this.fDBType, this.fSchema, keyParam_valueParam);
			rs = fDBEngine.executeStmt(con, getPermissionsQuery);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getPermissionsForPrincipal(String principalId = "
								+ principalId + ")",
						"Method Ended - return value = " + rs);
			}
			return rs;
		} finally {
			closeConnection(con);
		}
	}

	/**
	 * Find Observation Model parent resource Id from MC resource Id.
	 * 
	 * @param MCResourceId
	 * @return OM parent resource ID or null if not found
	 * @throws SQLException
	 */

	public String getMCParentId(String MCResourceId) throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getMCParentId(String MCResourceId = " + MCResourceId + ")",
					"Method Started");
		}
		Connection con = null;
		try {
			ResultSet rs = null;
			con = getConnection();

			// Parsed as an int, for example "42" becomes 42. A null, non-numeric or
			// out-of-int-range id throws NumberFormatException rather than SQLException.
			Integer iMcResID = new Integer(MCResourceId);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			keyParam_valueParam.put(new Integer(0), iMcResID);

			LoadableQuery getMCParentIdQuery = (LoadableQuery) QueryLoader
					.createLoadableQuery("GetMCParentId", this.fDBType,
							this.fSchema, keyParam_valueParam);
			rs = fDBEngine.executeStmt(con, getMCParentIdQuery);

			// Only the first row is used; any further rows are ignored.
			if ((rs != null) && (rs.next())) {
				String sOM_S;
				// getLong returns 0 for SQL NULL, so a null OM_S comes back as "0", not as null.
				sOM_S = "" + rs.getLong("OM_S");
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getMCParentId(String MCResourceId = "
									+ MCResourceId + ")", "Method Ended");
				}

				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, "RepositoryAccess",
							"getMCParentId(String MCResourceId = "
									+ MCResourceId + ")",
							"Method Ended - return value = " + sOM_S);
				}
				return sOM_S;
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getMCParentId(String MCResourceId = " + MCResourceId
								+ ")", "Method Ended");
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getMCParentId(String MCResourceId = " + MCResourceId
								+ ")", "Method Ended - return value = " + null);
			}
			return null;
		} finally {
			closeConnection(con);
		}
	}

	/**
	 * @param uId
	 * @param omId
	 * @return ResultSet of all permissions for user or group on given OM.
	 * @throws SQLException
	 */

	public ResultSet getPrincipalOMPermissions(String uId, String omId)
			throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getPrincipalOMPermissions(String uId = " + uId
							+ ", String omId = " + omId + ")", "Method Started");
		}
		Connection con = null;
		try {
			ResultSet rs = null;

			con = getConnection();

			String suId = new String(uId);
			String somId = new String(omId);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			keyParam_valueParam.put(new Integer(0), suId);
			keyParam_valueParam.put(new Integer(1), somId);

			LoadableQuery getPrincipalOMPermissionsQuery = (LoadableQuery) QueryLoader
					.createLoadableQuery("GetPrincipalOMPermissions",
							this.fDBType, this.fSchema, keyParam_valueParam);
			rs = fDBEngine.executeStmt(con, getPrincipalOMPermissionsQuery);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getPrincipalOMPermissions(String uId = " + uId
								+ ", String omId = " + omId + ")",
						"Method Ended - return value = " + rs);
			}
			return rs;
		} finally {
			closeConnection(con);
		}
	}

	/**
	 * @param uId
	 * @param omId
	 * @return
	 * @throws SQLException
	 */

	public ResultSet getOMChildernPermissions(String uId, String omId)
			throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getOMChildernPermissions(String uId = " + uId
							+ ", String omId = " + omId + ")", "Method Started");
		}
		Connection con = null;
		try {
			ResultSet rs = null;

			con = getConnection();

			String suId = new String(uId);
			// The model id is parsed as a long, for example "123" becomes 123L. A null or
			// non-numeric id throws NumberFormatException, which is not an SQLException, after the
			// connection is already open; the finally block still closes it.
			Long LOM_S = new Long(omId);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			// Principal and model id are each bound twice, at 0 and 2 and at 1 and 3, so the query
			// takes two principal/model pairs in that order.
			keyParam_valueParam.put(new Integer(0), suId);
			keyParam_valueParam.put(new Integer(1), LOM_S);
			keyParam_valueParam.put(new Integer(2), suId);
			keyParam_valueParam.put(new Integer(3), LOM_S);

			LoadableQuery getOMChildrenPermissionsQuery = (LoadableQuery) QueryLoader
					.createLoadableQuery("GetOMChildrenPermissions",
							this.fDBType, this.fSchema, keyParam_valueParam);
			rs = fDBEngine.executeStmt(con, getOMChildrenPermissionsQuery);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getOMChildernPermissions(String uId = " + uId
								+ ", String omId = " + omId + ")",
						"Method Ended - return value = " + rs);
			}
			return rs;
		} finally {
			closeConnection(con);
		}
	}

	/**
	 * The removeResPermissionsForPrincipal method allows the set of permission
	 * rows which cover the given resource for the given userOrGroupId to be
	 * removed from the permission table in the database.
	 * 
	 * @param userOrGroupId
	 * @param resourceId
	 * @param resourceType
	 */
	public int removeResPermissionsForPrincipal(String userOrGroupId,
			String resourceId, String resourceType) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"removeResPermissionsForPrincipal(String userOrGroupId = "
							+ userOrGroupId + ", String resourceId = "
							+ resourceId + ", String resourceType = "
							+ resourceType + ")", "Method Started");
		}
		Connection con = null;
		try {
			int rsStat = 0;
			con = getConnection();

			String sPrincipalName = new String(userOrGroupId);
			String sMCParentID = new String(resourceId);
			String sResourceType = new String(resourceType);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			keyParam_valueParam.put(new Integer(0), sPrincipalName);
			keyParam_valueParam.put(new Integer(1), sMCParentID);
			keyParam_valueParam.put(new Integer(2), sResourceType);

			LoadableQuery removePermissionsQuery = (LoadableQuery) QueryLoader
					.createLoadableQuery("RemoveResourcePermissionsForPrincipal",
							this.fDBType, this.fSchema, keyParam_valueParam);
			// All permission rows matching the principal, resource and resource type are removed
			// together, and their count is returned.
			rsStat = fDBEngine.executeUpdate(con, removePermissionsQuery);

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"removeResPermissionsForPrincipal(String userOrGroupId = "
								+ userOrGroupId + ", String resourceId = "
								+ resourceId + ", String resourceType = "
								+ resourceType + ")",
						"Method Ended - return value = " + rsStat);
			}
			return rsStat;
		} finally {
			closeConnection(con);
		}
	}

	/**
	 * The copyPermissions method allows the set of permissions which exist for
	 * one principal to be copied to another principal
	 * 
	 * @param fromUserOrGroupId
	 * @param toUserOrGroupId
	 * @throws SQLException
	 */
	public int copyPermissions(String fromUserOrGroupId,
			String toUserOrGroupId) throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"copyPermissions(String fromUserOrGroupId = "
							+ fromUserOrGroupId + ", String toUserOrGroupId = "
							+ toUserOrGroupId + ")", "Method Started");
		}
		Connection con = null;
		try {
			int rsStat = 0;
			con = getConnection();

			String sToUserOrGroupId = new String(toUserOrGroupId);
			String sFromUserOrGroupId = new String(fromUserOrGroupId);

			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			// The target principal is bound at position 0 and the source at 1, the reverse of the
			// method's parameter order, because CopyPermissions expects them that way round.
			keyParam_valueParam.put(new Integer(0), sToUserOrGroupId);
			keyParam_valueParam.put(new Integer(1), sFromUserOrGroupId);

			LoadableQuery copyPermissionQuery = (LoadableQuery) QueryLoader
					.createLoadableQuery("CopyPermissions", this.fDBType,
							this.fSchema, keyParam_valueParam);
			rsStat = fDBEngine.executeUpdate(con, copyPermissionQuery);

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"copyPermissions(String fromUserOrGroupId = "
								+ fromUserOrGroupId
								+ ", String toUserOrGroupId = "
								+ toUserOrGroupId + ")",
						"Method Ended - return value = " + rsStat);
			}
			return rsStat;
		} finally {
			closeConnection(con);
		}
	}
	
	/**
	 * The deleteSecurityEntry method allows all of the permissions for a user or group
	 * ID to be deleted.
	 * 
	 * @param userOrGroupId
	 * @throws SQLException
	 */
	public int deleteSecurityEntry(String userOrGroupId)
	throws SQLException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"deleteSecurityEntry(String userOrGroupId = "
					+ userOrGroupId + ")", "Method Started");
		}
		Connection con = null;
		try {
			int rsStat = 0;
			con = getConnection();

			String sUserOrGroupId = new String(userOrGroupId);


			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			keyParam_valueParam.put(new Integer(0), sUserOrGroupId);

			LoadableQuery queryToRun = (LoadableQuery) QueryLoader.createLoadableQuery("DeletePrincipal", this.fDBType,
					this.fSchema, keyParam_valueParam);
			// Removes every row for the principal in one statement; the count of deleted rows is
			// returned.
			rsStat = fDBEngine.executeUpdate(con, queryToRun);

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"deleteSecurityEntry(String userOrGroupId = "
						+ userOrGroupId + ")", "Method Ended - return value = " + rsStat);
			}
			return rsStat;
		} finally {
			closeConnection(con);
		}
	}

	/**
	 * Get observation model ver count
	 * 
	 * @param om_s
	 * @return
	 * @throws SQLException
	 */
	private int getOMVersionsCount(Connection con, long om_s)
			throws SQLException {

		// Runs on the caller's connection and never closes it; the caller keeps ownership and
		// closes it after the whole delete sequence.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getOMVersionsCount(long om_s = " + om_s + ")",
					"Method Started");
		}
		ResultSet rs = null;

		Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();
		keyParam_valueParam.put(new Integer(0), new Long(om_s));
		LoadableQuery queryToRun = (LoadableQuery) QueryLoader.createLoadableQuery(
				"getCountOMVersions", this.fDBType, this.fSchema,
				keyParam_valueParam);

		rs = fDBEngine.executeStmt(con, queryToRun);
		if (rs.next()) {
			// The count is read from the first column by position, so the column name in
			// getCountOMVersions does not matter.
			int versions = rs.getInt(1);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getOMVersionsCount(long om_s = " + om_s + ")",
						"Method Ended - return value = " + versions);
			}
			return versions;
		} else {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"getOMVersionsCount(long om_s = " + om_s + ")",
						"Result set is empty");
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"getOMVersionsCount(long om_s = " + om_s + ")",
					"Method Ended - return value = " + null);
		}
		// An empty result is reported as zero versions, and DeleteOMVer then deletes the model
		// row, so a missing count row and a model with no versions are treated alike.
		return 0;
	}

	/**
	 * 
	 * @param omS
	 * @param versionId
	 * @throws RepositoryException
	 */
	public void DeleteOMVer(long omS, long versionId)
			throws RepositoryException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "RepositoryAccess",
					"deleteOMVersion(long om_s = " + omS
							+ ", long version_id = " + versionId + ")",
					"Method Started");
		}
		// The connection is shared by every step below, so all of them see the same session.
		Connection con = null;
		try {
			con = getConnection();
			Map<Object, Object> keyParam_valueParam = new HashMap<Object, Object>();

			/*
			 * find the fully qualified name of the OM, delete the version,
			 * then delete the OM itself if it has no versions left
			 */
			try {
				// The name is read before the version rows are deleted and is handed to the
				// deletion.
				String fullyQualifiedName = getFullyQualifidName(con, omS);
				deleteObservationModelVersions(con, omS, fullyQualifiedName,
						versionId);
				deleteMonitorContext(con);
				// The count is taken after the version rows are deleted on the same connection, so
				// zero means the deleted version was the last one and the model row itself can go.
				if (getOMVersionsCount(con, omS) == 0) {
					// The map is reused for DeleteOM, which takes only the model id at position 0.
					keyParam_valueParam.clear();
					keyParam_valueParam.put(new Integer(0), new Long(omS));
					LoadableQuery dOMQuery = (LoadableQuery) QueryLoader
							.createLoadableQuery("DeleteOM", fDBType, fSchema,
									keyParam_valueParam);
					fDBEngine.executeUpdate(con, dOMQuery);
				}
			} catch (SQLException e) {
				FFDCFilter.processException(
						e,
						"com.ibm.wbimonitor.repository.RepositoryAccess.DeleteOMVer",
						"1998", this);
				// SQL failures in the delete steps reach the caller as
				// AdminServicesDatabaseException, not SQLException, since the method declares only
				// RepositoryException.
				throw new AdminServicesDatabaseException(e, 5);
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, "RepositoryAccess",
						"deleteOMVersion(long om_s = " + omS
								+ ", long version_id = " + versionId + ")",
						"Method Ended");
			}
		} catch (SQLException e) {
			// The probe id differs from the inner catch so the two FFDC sites can be told apart.
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.repository.RepositoryAccess.DeleteOMVer",
					"2007", this);
			throw new AdminServicesDatabaseException(e, 5);
		} finally {
			closeConnection(con);
		}
	}

}
