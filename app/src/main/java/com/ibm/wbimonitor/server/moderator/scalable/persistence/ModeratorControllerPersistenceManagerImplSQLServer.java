/*
 * Supplies SQL Server-specific SQL to a generic moderator-controller persistence base class and
 * fetches the next controller sequence number through a stored procedure. Statements are formatted
 * once per instance from the schema name and, in the two updates, the expiry length; the getSQL
 * overrides return these strings. Table hints shape locking: the updates use READPAST, the
 * unlocked read uses READUNCOMMITTED, and the locked read and row lock use UPDLOCK. The sequence
 * call alone is executed here, as a callable statement with an integer return parameter.
 */
package com.ibm.wbimonitor.server.moderator.scalable.persistence;

import com.ibm.wbimonitor.server.common.exception.PersistenceManagerException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.moderator.persistence.PersistenceManagerDatabaseType;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.logging.Level;

import javax.sql.DataSource;

public class ModeratorControllerPersistenceManagerImplSQLServer extends
		ModeratorControllerPersistenceManagerImplGeneric {

	// CHECKSTYLE:OFF -- disable checkstyle
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";

	// ===================================================================================
	// SQL statements
	// ===================================================================================
	private static final String BECOME_MODERATOR_PATTERN = "UPDATE {0}." 
			+ "MODERATOR_CONTROLLER WITH (READPAST) SET "
			+ "UNIQUE_ID=?, "
			+ "EXPIRY=DATEADD(s, {1}, current_timestamp), "
			+ "WAS_TARGET=?, " 
			+ "STATE=? WHERE ((MM_VERSION=?) AND (UNIQUE_ID=?))";

	/**
	 * EXPIRED is the count of seconds from EXPIRY to the database's current time, positive once
	 * expiry has passed: EXPIRY 10:00:00 with now 10:00:05 gives 5. READUNCOMMITTED reads without
	 * shared locks, so another transaction's uncommitted change may be seen.
	 */
	private static final String RETRIEVE_CURRENT_CONTROLLER_NO_LOCK_PATTERN = "SELECT "
			+ "DATEDIFF(SECOND, EXPIRY, current_timestamp) as EXPIRED, "
			+ "EXPIRY, "
			+ "MM_VERSION, "
			+ "STATE, "
			+ "UNIQUE_ID, "
			+ "WAS_TARGET "
			+ "FROM {0}." 
			+ "MODERATOR_CONTROLLER WITH (READUNCOMMITTED) WHERE (MM_VERSION=?)";

	/**
	 * Same columns as the unlocked read, but UPDLOCK holds an update lock on the row until the
	 * transaction completes, so a second caller running this select blocks until the first commits
	 * or rolls back.
	 */
	private static final String RETRIEVE_CURRENT_CONTROLLER_UPDATE_LOCK_PATTERN = "SELECT "
			+ "DATEDIFF(SECOND, EXPIRY, current_timestamp) as EXPIRED, "
			+ "EXPIRY, " 
			+ "MM_VERSION, "
			+ "STATE, "
			+ "UNIQUE_ID, "
			+ "WAS_TARGET "
			+ "FROM {0}." 
			+ "MODERATOR_CONTROLLER WITH (UPDLOCK) WHERE (MM_VERSION=?)";

	/**
	 * Update-locks the row only while UNIQUE_ID still equals the given id; if another id has taken
	 * over, the result is empty.
	 */
	private static final String LOCK_CONTROLLER_ROW_PATTERN = "SELECT "
			+ "DATEDIFF(SECOND, EXPIRY, current_timestamp) as EXPIRED, "
			+ "UNIQUE_ID "
			+ "FROM {0}." 
			+ "MODERATOR_CONTROLLER WITH (UPDLOCK) WHERE ((MM_VERSION=?) AND (UNIQUE_ID=?))";

	/**
	 * Not a query: getNextModeratorControllerSequence wraps it in JDBC call-escape braces, and the
	 * leading ? receives the procedure's return value.
	 */
	private static final String NEXT_SEQ_VAL_PATTERN = "? = call {0}.GetNextModeratorSequence";
	// CHECKSTYLE:ON -- enable checkstyle

	private static final String UPDATE_EXPIRY = "UPDATE {0}." 
			+ "MODERATOR_CONTROLLER WITH (READPAST) SET "
			+ "EXPIRY=DATEADD(s, {1}, current_timestamp), "
			+ "STATE=? "
			+ "WHERE ((MM_VERSION=?) AND (UNIQUE_ID=?))";

	// ===================================================================================
	// Prepared statement strings unique to the SQLServer.
	// ===================================================================================
	private final String becomeModerator = MessageFormat.format(
			BECOME_MODERATOR_PATTERN, getSchemaName(),
			String.valueOf(getExpirySeconds()));

	private final String retrieveCurrentControllerNoLock = MessageFormat.format(
			RETRIEVE_CURRENT_CONTROLLER_NO_LOCK_PATTERN, getSchemaName(),
			getExpirySeconds());

	private final String retrieveCurrentControllerUpdateLock = MessageFormat
			.format(RETRIEVE_CURRENT_CONTROLLER_UPDATE_LOCK_PATTERN,
					getSchemaName(), getExpirySeconds());

	private final String lockController = MessageFormat.format(
			LOCK_CONTROLLER_ROW_PATTERN, getSchemaName(),
			getExpirySeconds());

	private final String nextSequenceValue = MessageFormat.format(
			NEXT_SEQ_VAL_PATTERN, getSchemaName(),
			getExpirySeconds());
	
	/**
	 * READPAST makes both UPDATE statements skip a row another transaction has locked instead of
	 * waiting, so a blocked update changes zero rows. DATEADD with 30 sets EXPIRY to the database
	 * time plus 30 seconds; the seconds go in as a String so MessageFormat does not group them, as
	 * in 1,200.
	 */
	private final String updateExpiry = MessageFormat.format(
			UPDATE_EXPIRY, getSchemaName(),
			String.valueOf(getExpirySeconds())); 

	// ===================================================================================
	// Constructor(s)
	// ===================================================================================

	public ModeratorControllerPersistenceManagerImplSQLServer(DataSource ds,
			String MMversion, int controllerExpirySeconds)
			throws PersistenceManagerException {
		super(ds, MMversion, controllerExpirySeconds);
	}

	/**
	 * Overrides the base version to run the sequence as a stored-procedure call on its own
	 * connection, closing statement and connection whether it returns or throws.
	 */
	@Override
	public long getNextModeratorControllerSequence()
			throws PersistenceManagerFindException {
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(),
					"getNextModeratorControllerSequence()", "Entry");
		}
		Connection conn = null;
		CallableStatement stmt = null;
		try {
			conn = getDataSource().getConnection();
			String sql = getSQLNextModeratorControllerSequence();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(),
						"getNextModeratorControllerSequence()", "sql=" + sql);
			}
			stmt = conn.prepareCall("{ " + sql + " }");
			// Parameter 1 is the return-value placeholder; it must be registered before execute so
			// getInt can read it afterwards.
			stmt.registerOutParameter(1, Types.INTEGER);

			stmt.execute();
			// The INTEGER result is widened to long; under JDBC getInt rules a SQL NULL return
			// reads as 0.
			long retVal = stmt.getInt(1);
			if (getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(),
						"getNextModeratorControllerSequence()", "Exit: ret=" + retVal);
			}
			return retVal;
		} catch (SQLException e) {
			// A SQLException from connecting, preparing or executing is recorded through
			// FFDCFilter, logged as CWMRT0210E at SEVERE with the stack trace only at FINE, then
			// rethrown wrapped in PersistenceManagerFindException.
			FFDCFilter
					.processException(
							e,
							getLoggerName() + "::"
									+ "getNextModeratorControllerSequence()",
							"0004", this, new Object[0]);
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(),
						"getNextModeratorControllerSequence()", "CWMRT0210E",
						StringUtil.stringify(e));
			}
			// -- Stack Trace
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger()
						.logp(Level.FINE, getLoggerName(),
								"getNextModeratorControllerSequence()",
								"Stack", e);
			}
			throw new PersistenceManagerFindException(e);
		} finally {
			// Statement and connection close in separate try blocks so a failure closing the
			// statement still lets the connection close; close failures are only recorded, and the
			// null checks cover a failed getConnection.
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (Exception e) {
				FFDCFilter.processException(e, getLoggerName() + "::"
						+ "getNextModeratorControllerSequence()", "0025",
						this, new Object[] { conn, stmt });
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception e) {
				FFDCFilter.processException(e, getLoggerName() + "::"
						+ "getNextModeratorControllerSequence()", "0026",
						this, new Object[] { conn, stmt });
			}
		}
	}

	// ===================================================================================
	// Protected methods
	// ===================================================================================

	@Override
	protected String getSQLBecomeModeratorController() {
		return becomeModerator;
	}
	
	@Override
	protected String getSQLGetCurrentModeratorControlWithNoLock() {
		return retrieveCurrentControllerNoLock;
	}

	@Override
	protected String getSQLGetCurrentModeratorControlWithUpdateLock() {
		return retrieveCurrentControllerUpdateLock;
	}

	@Override
	protected String getSQLNextModeratorControllerSequence() {
		return nextSequenceValue;
	}

	@Override
	protected String getSQLUpdateExpiry() {
		return updateExpiry;
	}
	
	@Override
	protected String getSQLLockModeratorController() {
		return lockController;
	}
	
	public PersistenceManagerDatabaseType getDatabaseType() {
		return PersistenceManagerDatabaseType.SQL_SRV;
	}
}
