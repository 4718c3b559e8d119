package com.ibm.wbimonitor.server.moderator.persistence;

import com.ibm.wbimonitor.server.common.MonitoringModelMetadata;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 *  This abstract class provides a base for all monitor model version-based persistence managers.
 *  Each type of data persisted will have its own persistence manager.
 */
public abstract class AbstractPersistenceManager {

	public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2011.";

	/**
	 * The first two characters of an SQLSTATE give its class. In the SQL standard, class 23 is
	 * integrity constraint violation, which covers more than duplicate keys.
	 */
	private static final String SQLSTATE_CLASS_CONSTRAINT_VIOLATION = "23";//$NON-NLS-1$

	private final Logger logger;

	private final String loggerName;

	// The monitor model this persistence manager uses.
	private final String monitoringModelId;
	private final long monitoringModelVersion;

	// The data source and schema name used by this persistence manager
	private final DataSource dataSource;
	private final String schemaName;

	/**
	 *  Constructor for the persistence manager.
	 *
	 * @param dataSource [in] The data source to use.  If null, the persistence manager will use
	 * the JNDI name provided.
	 * @param schemaName [in] The name of the database schema that the persistence manager will
	 * operate against.
	 * @param jndiName [in] The JNDI of the data source.
	 */
	public AbstractPersistenceManager (DataSource dataSource, String schemaName, String jndiName) throws PersistenceManagerException {
		// Either a data source must be set or it will be looked up via the JNDI name provided.
		if (dataSource == null) {
			// The lookup is done once, here, and its result is kept for the life of this manager.
			Context ctx = null;
			try {
				ctx = new InitialContext();
				this.dataSource = (DataSource) ctx.lookup(jndiName);
				ctx.close();
			} catch (NamingException jndiEx) {
				// A lookup failure is recorded through FFDC and rethrown wrapped, so construction
				// fails instead of leaving the data source null.
				FFDCFilter.processException(jndiEx, getClass().getName(), "0001", this, new Object[]{dataSource, schemaName, jndiName}); //$NON-NLS-1$
				if (ctx != null) {
					try {
						ctx.close();
					} catch (NamingException closeEx) {
						// The lookup failure above is the one reported.
					}
				}
				throw new PersistenceManagerException(jndiEx);
			}
		} else {
			this.dataSource = dataSource;
		}
		// The model id and version are read from the shared metadata at construction, so this
		// manager stays tied to the model version current at that moment.
		this.monitoringModelId      = MonitoringModelMetadata.getInstance().getModelVersionId().getModelId();
		this.monitoringModelVersion = MonitoringModelMetadata.getInstance().getModelVersionId().getModelVersion();
		this.schemaName = schemaName;
		// This name is also the FFDC source used in cleanupJDBCResources.
		this.loggerName = Utils.determineMMVersionBasedLoggerName(this);
		logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
	}

	/** @return The JDBC data source type (e.g., Oracle, DB2, etc.) that this persistence manager will operate against */
	public abstract PersistenceManagerDatabaseType getDatabaseType ();
	/** @return The name of this persistence manager */
	public abstract String getPersistenceManagerName ();

	/** @return True if the SQLException appears to have been caused by an attempt to insert a duplicate key, based upon a test
	 * of the SQL state code.
	 */
	protected boolean isDuplicateKeyException (SQLException e) {
		// A null SQLSTATE gives false. When the database type has no specific duplicate-key code
		// (JDBC, DERBY), any class-23 state counts. Otherwise the state must match that code
		// exactly. For example, DB2 gives true for "23505" and false for "23503", while DERBY
		// gives true for "23503".
		boolean isDuplicateStateCode = false;
		// The SQL error code may be null.
		String sqlErrorCode = e.getSQLState();
		if (sqlErrorCode != null) {
			if (sqlErrorCode.startsWith(SQLSTATE_CLASS_CONSTRAINT_VIOLATION)) {
				isDuplicateStateCode = true;
				if (getDatabaseType().SQLSTATE_CODE_CONSTRAINT_VIOLATION_DUPLICATE_KEY != null) {
					isDuplicateStateCode = sqlErrorCode.equals(getDatabaseType().SQLSTATE_CODE_CONSTRAINT_VIOLATION_DUPLICATE_KEY);
				}
			}
		}
		return isDuplicateStateCode;
	}
	@Override
	public String toString () {
		// Subclasses must return a non-null database type, or this throws.
		return getPersistenceManagerName() + " Persistence Manager "	+ getDatabaseType().getDescription()
		+ " [" + getMonitoringModelId() + ":" + getMonitoringModelVersion() + "]";
	}

    /** Ensure that all the various JDBC elements are closed and their resources released.
     * @param con [in] The JDBC connection to be closed.
     * @param prepStmt [in] The JDBC prepared statement to be closed.
     */
    protected void cleanupJDBCResources (Connection con, PreparedStatement prepStmt) {
    	cleanupJDBCResources(con, prepStmt, null);
    }

    /** Ensure that all the various JDBC elements are closed and their resources released.
     * @param con [in] The JDBC connection to be closed.
     * @param prepStmt [in] The JDBC prepared statement to be closed.
     * @param result [in] The JDBC result set to be closed.
     */
    protected void cleanupJDBCResources (Connection con, PreparedStatement prepStmt, ResultSet result) {
    	// Resources are closed in reverse order of creation: result set, then statement, then
    	// connection. Each close has its own try so one failure does not skip the rest. Failures
    	// go to FFDC only and are never thrown. Null arguments are skipped.
    	try {
    		if (null != result)
    			result.close ();
    	} catch (Exception e) {
    		FFDCFilter.processException(e, loggerName + "::" + "cleanupJDBCResources", "0024", this, new Object[]{con, prepStmt, result}); //$NON-NLS-1$ //$NON-NLS-2$
    	}

    	try {
    		if (null != prepStmt)
    			prepStmt.close ();
    	} catch (Exception e) {
    		FFDCFilter.processException(e, loggerName + "::" + "cleanupJDBCResources", "0025", this, new Object[]{con, prepStmt, result}); //$NON-NLS-1$ //$NON-NLS-2$
    	}

    	try {
    		if (null != con)
    			con.close ();
    	} catch (Exception e) {
    		FFDCFilter.processException(e, loggerName + "::" + "cleanupJDBCResources", "0026", this, new Object[]{con, prepStmt, result}); //$NON-NLS-1$ //$NON-NLS-2$
    	}

    }
	/** @return The data source used by this persistence manager */
	public synchronized DataSource getDataSource () {
		return dataSource;
	}
	public Logger getLogger () {
		return logger;
	}
	public String getLoggerName () {
		return loggerName;
	}

	public String getMonitoringModelId() {
		return monitoringModelId;
	}

	public long getMonitoringModelVersion() {
		return monitoringModelVersion;
	}

	public String getSchemaName() {
		return schemaName;
	}
}
