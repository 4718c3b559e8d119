/*
 * Supplies Oracle-specific SQL to a generic moderator-controller persistence base class and
 * decodes the controller row its reads return. Each statement is formatted once per instance from
 * a pattern, using the schema name and, in the two updates, the expiry length in seconds; the
 * getSQL overrides return these prebuilt strings. Expiry is judged only by the database clock:
 * updates set EXPIRY to current_timestamp plus the interval, and reads fetch current_timestamp
 * beside EXPIRY so the two can be compared.
 */
package com.ibm.wbimonitor.server.moderator.scalable.persistence;

import com.ibm.wbimonitor.server.common.exception.PersistenceManagerException;
import com.ibm.wbimonitor.server.moderator.persistence.PersistenceManagerDatabaseType;
import com.ibm.wbimonitor.server.moderator.scalable.controller.ModeratorControllerState;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.GregorianCalendar;

import javax.sql.DataSource;

public class ModeratorControllerPersistenceManagerImplOracle extends
		ModeratorControllerPersistenceManagerImplGeneric {

	// CHECKSTYLE:OFF -- disable checkstyle
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";
	private static final String SECONDS_IN_DAY = "" + (60 * 60 * 24);
	/**
	 * Alias for the selected database time; both the query text and the getTimestamp lookup use
	 * this constant, so they stay in step.
	 */
	protected static final String ORACLE_ONLY_CURRENT_TIME = "ORACLE_ONLY_CURRENT_TIME";

	// ===================================================================================
	// SQL statements
	// ===================================================================================
	private static final String BECOME_MODERATOR_PATTERN = "UPDATE {0}.MODERATOR_CONTROLLER SET "
			+ "UNIQUE_ID=?, " 
			+ "EXPIRY=(current_timestamp + INTERVAL ''{1}'' SECOND), " 
			+ "WAS_TARGET=?, " 
			+ "STATE=? WHERE ((MM_VERSION=?) AND (UNIQUE_ID=?))";

	private static final String RETRIEVE_CURRENT_CONTROLLER_BASE = "SELECT " 
			+ "current_timestamp as " +ORACLE_ONLY_CURRENT_TIME+ ", " 
			+ "EXPIRY, " 
			+ "MM_VERSION, " 
			+ "STATE, " 
			+ "UNIQUE_ID, " 
			+ "WAS_TARGET " 
			+ "FROM {0}.MODERATOR_CONTROLLER WHERE (MM_VERSION=?)";

	private static final String RETRIEVE_CURRENT_CONTROLLER_NO_LOCK_PATTERN = RETRIEVE_CURRENT_CONTROLLER_BASE;

	/**
	 * FOR UPDATE row-locks the selected row until the transaction ends, so a concurrent caller
	 * running this same query waits rather than reading it.
	 */
	private static final String RETRIEVE_CURRENT_CONTROLLER_UPDATE_LOCK_PATTERN = RETRIEVE_CURRENT_CONTROLLER_BASE 
			+" FOR UPDATE";

	/**
	 * Locks the row only while it is still held by the given UNIQUE_ID; if another id has taken
	 * over, nothing is selected or locked.
	 */
	private static final String LOCK_CONTROLLER_ROW_PATTERN = "SELECT "
			+ "UNIQUE_ID "
			+ "FROM {0}.MODERATOR_CONTROLLER " 
			+ "WHERE ((MM_VERSION=?) "
			+ "AND (UNIQUE_ID=?)) "
			+ "FOR UPDATE";

	/**
	 * Each execution advances MODERATOR_SEQ; DUAL has a single row, so exactly one value comes
	 * back under the column NEXT.
	 */
	private static final String NEXT_SEQ_VAL_PATTERN = "SELECT ({0}.MODERATOR_SEQ.NEXTVAL) AS NEXT FROM DUAL";

	/**
	 * A doubled quote is a literal quote in MessageFormat, so 30 seconds yields INTERVAL '30'
	 * SECOND. Matching both MM_VERSION and UNIQUE_ID means the update changes the row only while
	 * the given id holds it, the same guard BECOME_MODERATOR_PATTERN uses.
	 */
	private static final String UPDATE_EXPIRY = "UPDATE {0}." 
			+ "MODERATOR_CONTROLLER SET "
			+ "EXPIRY=(current_timestamp + INTERVAL ''{1}'' SECOND), "
			+ "STATE=? "
			+ "WHERE ((MM_VERSION=?) "
			+ "AND (UNIQUE_ID=?))";

	// CHECKSTYLE:ON -- enable checkstyle

	// ===================================================================================
	// Prepared statement strings unique to the Oracle.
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
	 * The seconds go in as a String because MessageFormat would format an int with locale
	 * grouping, turning 1200 into 1,200 inside the SQL.
	 */
	private final String updateExpiry = MessageFormat.format(
			UPDATE_EXPIRY, getSchemaName(),
			String.valueOf(getExpirySeconds()));

	// ===================================================================================
	// Constructor(s)
	// ===================================================================================

	public ModeratorControllerPersistenceManagerImplOracle(DataSource ds,
			String MMversion, int controllerExpirySeconds)
			throws PersistenceManagerException {
		// Field initializers run only after this call returns, so getSchemaName and
		// getExpirySeconds see the state the superclass constructor set.
		super(ds, MMversion, controllerExpirySeconds);
	}

	// ===================================================================================
	// Protected methods
	// ===================================================================================

	@Override
	protected ModeratorControllerInfo getCurrentModeratorControllerInfo(
			ResultSet rs) throws SQLException {
		// Reads only the first row; when no row exists for this MM_VERSION, null is returned.
		if (rs.next()) {
			// -- Retrieve the controller row values
			long uniqueId = rs.getLong("UNIQUE_ID");
			String targetName = rs.getString("WAS_TARGET");
			String controllerStateString = rs.getString("STATE");
			// A NULL STATE gives a null state; any other text must exactly name a
			// ModeratorControllerState constant, or valueOf throws IllegalArgumentException.
			ModeratorControllerState controllerState = (controllerStateString == null) ? null
					: ModeratorControllerState.valueOf(controllerStateString);
			// No server time is reported for Oracle
			GregorianCalendar serverTime = null;
			// Use Oracle's interpretation of the time (not Java's) to compute the expiry interval
			boolean controllerExpired = rs.getTimestamp(ORACLE_ONLY_CURRENT_TIME).after(rs.getTimestamp("EXPIRY"));
			// -- Create a new ModeratorControllerInfo object
			ModeratorControllerInfo retVal = new ModeratorControllerInfo(
					uniqueId, targetName, controllerState, serverTime, controllerExpired);
			return retVal;
		}
		// -- If nothing matches this query return.
		return null;
	}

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
		return PersistenceManagerDatabaseType.ORACLE;
	}
}
