package com.ibm.wbimonitor.admin.command.alphablox;

import com.ibm.websphere.management.cmdframework.CommandException;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Reads and writes the Alphablox repository kept in the Monitor database (ddl/alphablox-repository.sql):
 * a lookup of contexts, each a path, a name and a type numbered by its context id, and the
 * properties of each context. A server's own objects are the properties of
 * "servers/&lt;machine&gt;/&lt;instance&gt;", entered under "servers/&lt;machine&gt;"; the objects
 * all servers share are the properties of "global".
 */
public class RepositoryHelper {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2010.";

	/** The Alphablox version the objects are written for; set by the command or the service's start. */
	public static String ABX_VERSION = "";

	public static final String MONITOR_JDBC = "jdbc/wbm/MonitorDatabase";
	public static final String WAS_ALIAS = "MonitorAlphabloxWASAlias";

	public static final int PROPERTIES_TYPE = 1;
	public static final int INSTANCE_TYPE = 2;

	private static final String GLOBALS = "global";
	private static final String PROPERTIES = "properties";

	private static final String CLASS_NAME = RepositoryHelper.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	private RepositoryHelper() {
	}

	public static Connection getConnection() throws NamingException, SQLException {
		return ((DataSource) new InitialContext().lookup(MONITOR_JDBC)).getConnection();
	}

	public static boolean isMsSql(Connection conn) throws SQLException {
		return conn.getMetaData().getDatabaseProductName().toLowerCase().indexOf("microsoft") >= 0;
	}

	/** This machine's host name, lower case, as the server objects are entered under it. */
	public static String getUniqueMachineName() {
		try {
			return InetAddress.getLocalHost().getCanonicalHostName().toLowerCase();
		} catch (Exception e) {
			logger.logp(Level.INFO, CLASS_NAME, "getUniqueMachineName", "host name not found, using localhost: " + e);
			return "localhost";
		}
	}

	public static String getMissingAliasError() {
		return "The authentication alias " + WAS_ALIAS + " was not found; the Alphablox service has no WebSphere administrator.";
	}

	/** The id of the context, or -1 if the repository has none. */
	public static int getLookupContextID(Connection conn, String schema, String context, String name, int type) throws CommandException {
		String id = query(conn, "SELECT CONTEXT_ID FROM " + schema + ".ABX_LOOKUP WHERE CONTEXT = ? AND NAME = ? AND TYPE = ?", context, name, type);
		return id == null ? -1 : Integer.parseInt(id);
	}

	public static void deleteProperties(Connection conn, String schema, int contextID) throws CommandException {
		update(conn, "DELETE FROM " + schema + ".ABX_PROPERTIES WHERE CONTEXT_ID = ?", contextID);
	}

	public static void deleteLookup(Connection conn, String schema, int contextID) throws CommandException {
		update(conn, "DELETE FROM " + schema + ".ABX_LOOKUP WHERE CONTEXT_ID = ?", contextID);
	}

	public static boolean needLocals(Connection conn, String schema, String machineName, String instanceName) throws CommandException {
		return getLookupContextID(conn, schema, localContext(machineName, instanceName), PROPERTIES, PROPERTIES_TYPE) < 0;
	}

	public static boolean needGlobals(Connection conn, String schema) throws CommandException {
		return getLookupContextID(conn, schema, GLOBALS, PROPERTIES, PROPERTIES_TYPE) < 0;
	}

	public static void addGlobals(Connection conn, String schema, String clusterPort, String netMask) throws CommandException {
		int id = addLookup(conn, schema, GLOBALS, PROPERTIES, PROPERTIES_TYPE);
		setProperty(conn, schema, id, "version", ABX_VERSION);
		setProperty(conn, schema, id, "cluster.port", clusterPort);
		setProperty(conn, schema, id, "cluster.subnetmask", netMask);
	}

	public static void addLocals(Connection conn, String schema, String machineName, String serverName, String instanceName,
			String abxAdminName, String abxAdminPassword, String wasAdminName, String wasAdminPassword, String wasHost, String wasPort)
			throws CommandException {
		addLookup(conn, schema, "servers/" + machineName, instanceName, INSTANCE_TYPE);
		int id = addLookup(conn, schema, localContext(machineName, instanceName), PROPERTIES, PROPERTIES_TYPE);
		setProperty(conn, schema, id, "server.name", serverName);
		setProperty(conn, schema, id, "admin.user", abxAdminName);
		setProperty(conn, schema, id, "admin.password", abxAdminPassword);
		updateSettings(conn, schema, machineName, instanceName, wasAdminName, wasAdminPassword, wasHost, wasPort);
	}

	public static void updateSettings(Connection conn, String schema, String machineName, String instanceName,
			String wasAdminName, String wasAdminPassword, String wasHost, String wasPort) throws CommandException {
		int id = getLookupContextID(conn, schema, localContext(machineName, instanceName), PROPERTIES, PROPERTIES_TYPE);
		setProperty(conn, schema, id, "version", ABX_VERSION);
		setProperty(conn, schema, id, "was.user", wasAdminName);
		setProperty(conn, schema, id, "was.password", wasAdminPassword);
		setProperty(conn, schema, id, "was.host", wasHost);
		setProperty(conn, schema, id, "was.port", wasPort);
	}

	/**
	 * Makes this server a member of the Alphablox cluster on the cluster port, if one is given.
	 * @return true if clustering was turned on or moved to another port or subnet mask
	 */
	public static boolean setClustering(Connection conn, String schema, String machineName, String serverName, String instanceName,
			String wasHost, String wasPort, String clusterPort, String netMask) throws CommandException {
		if (clusterPort == null) {
			return false;
		}
		int globals = getLookupContextID(conn, schema, GLOBALS, PROPERTIES, PROPERTIES_TYPE);
		boolean changed = !clusterPort.equals(getProperty(conn, schema, globals, "cluster.port"))
				|| (netMask != null && !netMask.equals(getProperty(conn, schema, globals, "cluster.subnetmask")));
		setProperty(conn, schema, globals, "cluster.port", clusterPort);
		if (netMask != null) {
			setProperty(conn, schema, globals, "cluster.subnetmask", netMask);
		}
		int local = getLookupContextID(conn, schema, localContext(machineName, instanceName), PROPERTIES, PROPERTIES_TYPE);
		setProperty(conn, schema, local, "cluster.member", serverName + "@" + wasHost + ":" + wasPort);
		return changed;
	}

	/** The property of the context, or null. */
	public static String getProperty(Connection conn, String schema, int contextID, String name) throws CommandException {
		return query(conn, "SELECT VALUE FROM " + schema + ".ABX_PROPERTIES WHERE CONTEXT_ID = ? AND NAME = ?", contextID, name);
	}

	private static String localContext(String machineName, String instanceName) {
		return "servers/" + machineName + "/" + instanceName;
	}

	private static int addLookup(Connection conn, String schema, String context, String name, int type) throws CommandException {
		int id = Integer.parseInt(query(conn, "SELECT COALESCE(MAX(CONTEXT_ID), 0) + 1 FROM " + schema + ".ABX_LOOKUP"));
		update(conn, "INSERT INTO " + schema + ".ABX_LOOKUP (CONTEXT_ID, CONTEXT, NAME, TYPE) VALUES (?, ?, ?, ?)", id, context, name, type);
		return id;
	}

	/** Sets the property, in place of any it held; a null value removes it. */
	private static void setProperty(Connection conn, String schema, int contextID, String name, String value) throws CommandException {
		update(conn, "DELETE FROM " + schema + ".ABX_PROPERTIES WHERE CONTEXT_ID = ? AND NAME = ?", contextID, name);
		if (value != null) {
			update(conn, "INSERT INTO " + schema + ".ABX_PROPERTIES (CONTEXT_ID, NAME, VALUE) VALUES (?, ?, ?)", contextID, name, value);
		}
	}

	/** The first column of the first row, or null if there is no row. */
	private static String query(Connection conn, String sql, Object... params) throws CommandException {
		try (PreparedStatement ps = prepare(conn, sql, params); ResultSet rs = ps.executeQuery()) {
			return rs.next() ? rs.getString(1) : null;
		} catch (SQLException e) {
			throw failure(e);
		}
	}

	private static void update(Connection conn, String sql, Object... params) throws CommandException {
		try (PreparedStatement ps = prepare(conn, sql, params)) {
			ps.executeUpdate();
		} catch (SQLException e) {
			throw failure(e);
		}
	}

	private static PreparedStatement prepare(Connection conn, String sql, Object... params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}

	private static CommandException failure(SQLException e) {
		logger.logp(Level.SEVERE, CLASS_NAME, "failure", "Alphablox repository access failed", e);
		return new CommandException(Messages.getString("CWMTC2011E", MONITOR_JDBC, e.toString()));
	}
}
