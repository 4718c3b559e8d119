/*
 * Reads and writes rows of the ES_BMON_EVENT_SOURCE_T table over JDBC, each row holding a source
 * id, display name, host, port and auth alias, and keeps each row paired with a parent row handled
 * by an EventSourcePersistenceManager. SQL text is built once in the constructor by substituting
 * the schema name into MessageFormat patterns. The lookup, insert and update patterns keep a
 * second slot, filled on each call with a column name or with clauses built from the value's dirty
 * list. Each operation opens a connection from the data source, runs one statement, releases its
 * JDBC resources in a finally block and wraps SQLException in EventSourcePersistenceException.
 * insert creates a parent row of type DEF before its own row and removes it if its own insert does
 * not complete, while delete goes through the parent manager first and only touches this table
 * directly when that fails.
 */
package com.ibm.wbimonitor.persistence.eventsrc.spi.impl;

import com.ibm.wbimonitor.persistence.eventsrc.spi.DefEventSource;
import com.ibm.wbimonitor.persistence.eventsrc.spi.EventSource;
import com.ibm.wbimonitor.persistence.eventsrc.spi.EventSourceExistsException;
import com.ibm.wbimonitor.persistence.eventsrc.spi.EventSourceInUseException;
import com.ibm.wbimonitor.persistence.eventsrc.spi.EventSourcePersistenceException;
import com.ibm.wbimonitor.persistence.eventsrc.spi.EventSourcePersistenceManager;
import com.ibm.wbimonitor.persistence.eventsrc.spi.EventSourceType;
import com.ibm.wbimonitor.persistence.spi.MajorDatabaseType;
import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.persistence.spi.PersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.ColumnValue;
import com.ibm.wbimonitor.persistence.spi.impl.AbstractPersistenceManagerImpl;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

import javax.sql.DataSource;

/**
 * Persistence class for the BMon Event Source table.
 */
class DefEventSourceTablePMGeneric extends AbstractPersistenceManagerImpl<DefEventSource> implements
		I_BmonEventSourceTablePM {

	public final static String COPYRIGHT = "Copyright IBM Corporation 2013";

	public static final String TABLE_NAME = "ES_BMON_EVENT_SOURCE_T";

	/**
	 * Column names double as result-set labels in buildBmonEventSource, so renaming one here
	 * changes both the generated SQL and the reads.
	 */
	public static final String COL_SOURCE_ID = "SOURCE_ID";
	public static final String COL_DISPLAY_NAME = "DISPLAY_NAME";
	public static final String COL_HOST = "HOST";
	public static final String COL_PORT = "PORT";
	public static final String COL_AUTH_ALIAS = "AUTH_ALIAS";

	// The espm to interface with Event_Source_T
	private final EventSourcePersistenceManager espm;

	// Predefined SQL Statements
	private final String sqlGet;
	/**
	 * These strings are set once in the constructor and only read afterward through the getters,
	 * so the schema is fixed for the life of this instance.
	 */
	private final String sqlListAll;
	private final String sqlIndividualColumnLookup;
	private final String sqlInsert;
	private final String sqlUpdate;
	private final String sqlDelete;

	// Columns
	private static final String SELECT_COLUMNS = "{0}." + TABLE_NAME + "." + COL_SOURCE_ID + ", " + "{0}."
			+ TABLE_NAME + "." + COL_DISPLAY_NAME + ", " + "{0}." + TABLE_NAME + "." + COL_HOST + ", " + "{0}."
			+ TABLE_NAME + "." + COL_PORT + ", " + "{0}." + TABLE_NAME + "." + COL_AUTH_ALIAS + " ";

	// SQL patterns
	private static final String GET_PATTERN = "SELECT " + SELECT_COLUMNS + "FROM {0}." + TABLE_NAME + " "
			+ "WHERE (" + COL_SOURCE_ID + "=? )";

	/**
	 * Rows come back sorted by SOURCE_ID, which fixes the order of the list returned by
	 * listBmonEventSources.
	 */
	private static final String LIST_ALL_PATTERN = "SELECT " + SELECT_COLUMNS + "FROM {0}." + TABLE_NAME
			+ " ORDER BY " + COL_SOURCE_ID;

	/**
	 * MessageFormat treats quoted text as literal and drops the quotes, so the constructor leaves
	 * a bare {0} here while filling the schema; retrieveColumnValue then formats again with the
	 * column name. For schema MON and column HOST this yields SELECT HOST FROM
	 * MON.ES_BMON_EVENT_SOURCE_T WHERE (SOURCE_ID=? ).
	 */
	private static final String INDIVIDUAL_COLUMN_LOOKUP_PATTERN = "SELECT '{0}' FROM {0}." + TABLE_NAME + " "
			+ "WHERE (" + COL_SOURCE_ID + "=? )";

	/**
	 * The same two-stage quoting applies: after the constructor the text reads INSERT INTO
	 * schema.table ({0}) VALUES ({1}), and insert fills {0} with the column list and {1} with the
	 * markers from its DynamicInsertClause.
	 */
	private static final String INSERT_PATTERN = "INSERT INTO {0}." + TABLE_NAME + " ('{0}') VALUES ('{1}')";

	/**
	 * After the constructor the SET slot is a bare {0} for the clause from
	 * createDynamicUpdateClause; the source id marker in the WHERE comes after every SET marker,
	 * which update relies on when binding it.
	 */
	private static final String UPDATE_PATTERN = "UPDATE {0}." + TABLE_NAME + " " + "SET '{0}' " + "WHERE ("
			+ COL_SOURCE_ID + "=? )";

	/**
	 * Run only by delete, and only when the parent manager could not delete the row.
	 */
	private static final String DELETE_PATTERN = "DELETE FROM {0}." + TABLE_NAME + " WHERE (" + COL_SOURCE_ID
			+ "=? )";

	/**
	 * Protected Constructor.
	 * 
	 * @param loggerName
	 *            {@inheritDoc}
	 * @param dataSource
	 *            {@inheritDoc}
	 * @param schemaName
	 *            {@inheritDoc}
	 * @param epsm
	 *            The persistence manager for the Event_Source table
	 * @throws MonitorPersistenceException
	 *             If this PM cannot be created properly
	 */
	protected DefEventSourceTablePMGeneric(String loggerName, DataSource dataSource, String schemaName,
			EventSourcePersistenceManager epsm) throws MonitorPersistenceException {
		// The schema name given to the superclass is read back through getSchemaName for every
		// pattern below.
		super(loggerName, dataSource, schemaName);

		// Dereferenced without a null check in insert and delete, so a null manager fails only
		// when those methods run.
		this.espm = epsm;

		// Precompute the SQL statements
		this.sqlGet = MessageFormat.format(GET_PATTERN, this.getSchemaName());
		// Every {0} inside SELECT_COLUMNS is replaced as well, so selected columns are qualified
		// as schema.ES_BMON_EVENT_SOURCE_T.COLUMN.
		this.sqlListAll = MessageFormat.format(LIST_ALL_PATTERN, this.getSchemaName());
		this.sqlIndividualColumnLookup = MessageFormat.format(INDIVIDUAL_COLUMN_LOOKUP_PATTERN, this
				.getSchemaName());
		this.sqlInsert = MessageFormat.format(INSERT_PATTERN, this.getSchemaName());
		this.sqlUpdate = MessageFormat.format(UPDATE_PATTERN, this.getSchemaName());
		this.sqlDelete = MessageFormat.format(DELETE_PATTERN, this.getSchemaName());
	}

	// -----------------------------------------------------------------------------------------------------------------
	/**
	 * Utility method for creating a <code>BmonEventSource</code> instance from the current row of a result set.
	 * 
	 * @param rs
	 *            The result set positioned on the row to read
	 * @return The BmonEventSource we created.
	 * @throws SQLException
	 *             If we have any trouble interpreting the data from the database.
	 */
	protected DefEventSource buildBmonEventSource(ResultSet rs) throws SQLException {

		// Columns are read by label rather than by position, so the order in SELECT_COLUMNS does
		// not matter here.
		String sourceId = rs.getString(COL_SOURCE_ID);
		String displayName = rs.getString(COL_DISPLAY_NAME);
		String host = rs.getString(COL_HOST);
		Integer port = getInteger(rs, COL_PORT);
		String authAlias = rs.getString(COL_AUTH_ALIAS);

		return new DefEventSourceVOGeneric(sourceId, displayName, host, port, authAlias);
	}

	// -----------------------------------------------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 * 
	 * @throws EventSourcePersistenceException
	 */
	public DefEventSource getBmonEventSource(String sourceID) throws EventSourcePersistenceException {

		if (this.getLogger().isLoggable(Level.FINER))
			this.getLogger().entering(this.getLoggerName(), "getBmonEventSource( sourceID )", sourceID);

		// The precomputed query is held in a local so the same text is logged, executed and
		// attached to any exception.
		String sqlGet = this.getSqlGet();

		if (this.getLogger().isLoggable(Level.FINEST))
			this.getLogger().logp(Level.FINEST, this.getLoggerName(), "getBmonEventSource( sourceID )",
					"sql=" + sqlGet);

		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		DefEventSource returnValue = null;

		try {
			con = this.getDataSource().getConnection();

			ps = con.prepareStatement(sqlGet);
			// The id is bound as a parameter, not concatenated into the SQL text.
			ps.setString(1, sourceID);
			rs = ps.executeQuery();

			// Stays null when no row matches, so an unknown id returns null rather than throwing.
			DefEventSource result = null;

			// step 1, verify that we have a result.
			if (rs.next()) {
				result = buildBmonEventSource(rs);

				// step 2, verify that we have no more results (there should be
				// only 1)
				if (rs.next()) {
					// This is not an SQLException, so it bypasses the catch below and reaches the
					// caller unchanged after the finally block releases the resources.
					throw new EventSourcePersistenceException("There was more than one result for: " + sourceID
							+ "!", sqlGet);
				}
			}

			returnValue = result;
		} catch (SQLException sqle) {
			// The statement and key are recorded with FFDC before the SQLException is wrapped for
			// the caller.
			FFDCFilter.processException(sqle, this.getClass().getName(), "0001", this, new Object[] { sqlGet,
					sourceID });

			throw new EventSourcePersistenceException(sqle, sqlGet);
		} finally {
			// Runs on success and on every exception path, including the duplicate-row case.
			cleanupJDBCResources(con, ps, rs);
		}

		if (this.getLogger().isLoggable(Level.FINER))
			this.getLogger().exiting(this.getLoggerName(), "getBmonEventSource( sourceID )", returnValue);

		return returnValue;
	}

	// -----------------------------------------------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 * 
	 * @throws EventSourcePersistenceException
	 */
	public List<DefEventSource> listBmonEventSources() throws EventSourcePersistenceException {

		if (this.getLogger().isLoggable(Level.FINER))
			this.getLogger().entering(this.getLoggerName(), "listBmonEventSources()");

		String sqlListAll = this.getSqlListAll();

		if (this.getLogger().isLoggable(Level.FINEST))
			this.getLogger().logp(Level.FINEST, this.getLoggerName(), "listBmonEventSources()", "sql=" + sqlListAll);

		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<DefEventSource> returnValue = null;

		try {
			con = this.getDataSource().getConnection();

			ps = con.prepareStatement(sqlListAll);
			rs = ps.executeQuery();

			// Created before the loop so an empty table yields an empty list, never null.
			final List<DefEventSource> result = new ArrayList<DefEventSource>();

			// step 1, loop until we have no more results.
			while (rs.next()) {
				result.add(buildBmonEventSource(rs));
			}

			returnValue = result;
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, this.getClass().getName(), "0002", this, new Object[] { sqlListAll });

			throw new EventSourcePersistenceException(sqle, sqlListAll);
		} finally {
			cleanupJDBCResources(con, ps, rs);
		}

		if (this.getLogger().isLoggable(Level.FINER))
			this.getLogger()
					.exiting(this.getLoggerName(), "listBmonEventSources()",
							EventSourcePM.getDisplayString(returnValue));

		return returnValue;
	}

	// -----------------------------------------------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 * 
	 * @throws EventSourcePersistenceException
	 */
	public <R> R retrieveColumnValue(String columnName, Class<R> expectedType, String sourceID)
			throws EventSourcePersistenceException {

		if (this.getLogger().isLoggable(Level.FINER))
			this.getLogger().entering(this.getLoggerName(), "retrieveColumnValue( columnName, type, sourceID )",
					new Object[] { columnName, expectedType, sourceID });

		// Unlike the other queries this one is still a pattern, with its column slot open until
		// the format call below.
		String pattern = this.getSqlIndividualColumnLookup();

		if (this.getLogger().isLoggable(Level.FINEST))
			this.getLogger().logp(Level.FINEST, this.getLoggerName(),
					"retrieveColumnValue( columnName, type, sourceID )", "sqlPattern=" + pattern);

		// Munch in the column string into the proper spot in the SQL statement
		String sql = MessageFormat.format(pattern, columnName);

		if (this.getLogger().isLoggable(Level.FINEST))
			this.getLogger().logp(Level.FINEST, this.getLoggerName(),
					"retrieveColumnValue( columnName, type, sourceID )", "sql=" + sql);

		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		R returnValue = null;

		try {
			con = this.getDataSource().getConnection();

			// Because the column name is spliced into the SQL text, a different statement string
			// is prepared for each distinct column.
			ps = con.prepareStatement(sql);
			ps.setString(1, sourceID);
			rs = ps.executeQuery();

			// step 1, verify that we have a result.
			if (rs.next()) {
				// Conversion of the column to expectedType is left to the inherited three-argument
				// retrieveColumnValue overload.
				returnValue = retrieveColumnValue(rs, columnName, expectedType);
			} else {
				// Unlike getBmonEventSource, a missing row is an error here; if several rows
				// matched, only the first would be read.
				throw new EventSourcePersistenceException("Query: " + sql + " against key: " + sourceID
						+ " did not return a result!", sql);
			}

		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, this.getClass().getName(), "0003", this, new Object[] { sql,
					columnName, expectedType, sourceID });

			throw new EventSourcePersistenceException(sqle, sql);
		} finally {
			cleanupJDBCResources(con, ps, rs);
		}

		if (this.getLogger().isLoggable(Level.FINER))
			this.getLogger().exiting(this.getLoggerName(),
					"retrieveColumnValue( columnName, type, sourceID )", returnValue);

		return returnValue;
	}

	// -----------------------------------------------------------------------------------------------------------------
	/**
	 * {@inheritDoc}
	 * 
	 * @throws EventSourcePersistenceException
	 */
	public void insert(final DefEventSource value) throws EventSourceExistsException, EventSourcePersistenceException {
		if (this.getLogger().isLoggable(Level.FINER))
			this.getLogger().entering(this.getLoggerName(), "insert( value )", new Object[] { value });

		// The value must be new: null, or a value already marked present, is rejected with
		// IllegalArgumentException before any database work.
		if (value == null) {
			throw new IllegalArgumentException("BmonEventSource may not be null!");
		} else if (value.isPresentInDatabase()) {
			throw new IllegalArgumentException("BmonEventSource may not be present in the database already!");
		}

		// Check if an Event Source with the same source id already exists in
		// EventSource table
		final EventSource eventSource = this.espm.getEventSource(value.getSourceID());
		// The id is checked in the parent table, not in this one, so any existing parent row with
		// this id, whatever its type, blocks the insert.
		if (eventSource != null) {
			if (this.getLogger().isLoggable(Level.FINEST))
				this.getLogger().logp(Level.FINEST, this.getLoggerName(), "insert( value )",
						"An event source with id=" + eventSource.getSourceID() + " already exists");
			throw new EventSourceExistsException("An event source with id=" + eventSource.getSourceID()
					+ " already exists");
		}

		// create a new parent event source of type DEF
		final EventSource newEventSource = this.espm.createEventSource(value.getSourceID());
		// The parent row is typed DEF and persisted before this table's row exists; if the try
		// below does not complete, the finally block removes it again.
		newEventSource.setSourceType(EventSourceType.DEF);
		// persist the change to the event source table
		this.espm.persist(newEventSource);

		String sqlPattern = this.getSqlInsert();

		if (this.getLogger().isLoggable(Level.FINEST))
			this.getLogger().logp(Level.FINEST, this.getLoggerName(), "insert( value )", "sqlPattern=" + sqlPattern);

		// Create the parameters and verify that we have values
		final List<ColumnValue> params = this.getColumnValues((Collection<PersistedValue<?>>) (Collection) value
				.getDirtyList());
		// Only columns in the value's dirty list are written; an unchecked cast hands the dirty
		// list to getColumnValues as PersistedValue<?> elements.
		final DynamicInsertClause clause = this.createDynamicInsertClause(params);

		// Munch in the SQL string into the proper spot in the SQL statement
		String sql = MessageFormat.format(sqlPattern, clause.getColumns(), clause.getParameters());

		// Set true only after the row-count check and markPersisted succeed; the finally block
		// reads it to decide whether to undo the parent row.
		boolean inserted = false;

		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			con = this.getDataSource().getConnection();

			if (this.getLogger().isLoggable(Level.FINEST))
				this.getLogger().logp(Level.FINEST, this.getLoggerName(), "insert( value )", "sql=" + sql);

			ps = con.prepareStatement(sql);
			this.substituteParameters(ps, params);

			// step 1, do the insert.
			int updateCount = ps.executeUpdate();

			if (this.getLogger().isLoggable(Level.FINEST))
				this.getLogger().logp(Level.FINEST, this.getLoggerName(), "insert( value )",
						"rowsUpdated=" + updateCount);

			// One row or Statement.SUCCESS_NO_INFO counts as success; any other count, such as 0,
			// raises an exception and so triggers the parent-row cleanup.
			if (!(updateCount == 1 || updateCount == Statement.SUCCESS_NO_INFO)) {
				throw new EventSourcePersistenceException("Insert of \"" + value + "\" failed for some unknown reason "
						+ "using statement \"" + sql + "\" with params \"" + params + "\"!", sql);
			}

			// Marking happens only after the count check, so a failed insert leaves the value
			// unmarked.
			value.markPersisted();
			inserted = true;

		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, this.getClass().getName(), "0004", this, new Object[] { sql, params,
					clause, value });
			throw new EventSourcePersistenceException(sqle, sql);
		} finally {
			cleanupJDBCResources(con, ps, rs);
			// Covers both the SQLException path and the bad-count exception, since neither reaches
			// the assignment of inserted.
			if (!inserted) {
				// remove the parent row created above so that the insert can be repeated
				try {
					this.espm.deleteEventSource(value.getSourceID());
				} catch (Exception e) {
					// Cleanup failures are only recorded with FFDC and swallowed, so the caller
					// sees the exception that caused the rollback, not one from the cleanup.
					FFDCFilter.processException(e, this.getClass().getName(), "0007", this, new Object[] { value
							.getSourceID() });
				}
			}
		}

		if (this.getLogger().isLoggable(Level.FINER))
			this.getLogger().exiting(this.getLoggerName(), "insert( value )");
	}

	// -----------------------------------------------------------------------------------------------------------------
	/**
	 * {@inheritDoc}
	 * 
	 * @throws EventSourcePersistenceException
	 */
	public void update(final DefEventSource value) throws EventSourcePersistenceException {
		if (this.getLogger().isLoggable(Level.FINER))
			this.getLogger().entering(this.getLoggerName(), "update( value )", new Object[] { value });

		// The value must already be persisted; a value that is not yet present has to go through
		// insert instead.
		if (value == null) {
			throw new IllegalArgumentException("BmonEventSource may not be null!");
		} else if (!value.isPresentInDatabase()) {
			throw new IllegalArgumentException("BmonEventSource must be present in the database already!");
		}

		String sqlPattern = this.getSqlUpdate();

		if (this.getLogger().isLoggable(Level.FINEST))
			this.getLogger().logp(Level.FINEST, this.getLoggerName(), "update( value )", "sqlPattern=" + sqlPattern);

		// Create the parameters and verify that we have values
		final List<ColumnValue> params = this.getColumnValues((Collection<PersistedValue<?>>) (Collection) value
				.getDirtyList());
		// The SET clause names only the dirty columns, so untouched columns keep their stored
		// values.
		final String clause = this.createDynamicUpdateClause(params);

		// Munch in the SQL string into the proper spot in the SQL statement
		String sql = MessageFormat.format(sqlPattern, clause);

		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			con = this.getDataSource().getConnection();

			if (this.getLogger().isLoggable(Level.FINEST))
				this.getLogger().logp(Level.FINEST, this.getLoggerName(), "update( value )", "sql=" + sql);

			ps = con.prepareStatement(sql);
			this.substituteParameters(ps, params);

			// The WHERE marker follows the SET markers: with two dirty columns they take indexes 1
			// and 2, and the source id takes 3.
			ps.setString(params.size() + 1, value.getSourceID());

			// step 1, do the update.
			int updateCount = ps.executeUpdate();

			if (this.getLogger().isLoggable(Level.FINEST))
				this.getLogger().logp(Level.FINEST, this.getLoggerName(), "update( value )",
						"rowsUpdated=" + updateCount);

			// Zero rows, for example when the id no longer exists, fails here instead of passing
			// silently.
			if (!(updateCount == 1 || updateCount == Statement.SUCCESS_NO_INFO)) {
				throw new EventSourcePersistenceException("Update of \"" + value + "\" failed for some unknown reason "
						+ "using statement \"" + sql + "\" with params \"" + params + "\"!", sql);
			}

			// As in insert, the value is marked only after the row count passes.
			value.markPersisted();

		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, this.getClass().getName(), "0005", this, new Object[] { sql, params,
					clause, value });
			throw new EventSourcePersistenceException(sqle, sql);
		} finally {
			cleanupJDBCResources(con, ps, rs);
		}

		if (this.getLogger().isLoggable(Level.FINER))
			this.getLogger().exiting(this.getLoggerName(), "update( value )");
	}

	// -----------------------------------------------------------------------------------------------------------------
	/**
	 * {@inheritDoc}
	 * 
	 * @throws EventSourcePersistenceException
	 * @throws EventSourceInUseException
	 */
	public void delete(String sourceID) throws EventSourcePersistenceException, EventSourceInUseException {
		if (this.getLogger().isLoggable(Level.FINER))
			this.getLogger().entering(this.getLoggerName(), "delete( sourceID )", sourceID);

		// The DELETE statement is used only on the fallback path below; the normal path deletes
		// through the parent manager.
		String sqlPattern = this.getSqlDelete();

		if (this.getLogger().isLoggable(Level.FINEST))
			this.getLogger().logp(Level.FINEST, this.getLoggerName(), "delete( sourceID )", "sql=" + sqlPattern);

		// flag to know if the row was deleted in the parent table
		boolean isChldrenDeleted = false;

		// Delete the parent row in EventSource table
		try {
			// first delete the parent row from EVENT_SOURCE_T table
			if (this.getLogger().isLoggable(Level.FINEST))
				this.getLogger().logp(Level.FINEST, this.getLoggerName(), "delete( sourceID )",
						"Delete [" + sourceID + "] from Event_Source table");

			// a failure here is not rethrown; the row is then deleted from this table directly below
			this.espm.deleteEventSource(sourceID);
			// When the parent manager succeeds, this method issues no SQL against this table
			// itself.
			isChldrenDeleted = true;
		} catch (EventSourcePersistenceException espm) {
			// Only EventSourcePersistenceException is caught and logged here; any other exception
			// from the parent manager propagates to the caller.
			FFDCFilter.processException(espm, "DefEventSourceTablePMGeneric::delete", "8", this,
					new Object[] { sourceID });
			if (this.getLogger().isLoggable(Level.FINEST))
				this.getLogger().logp(Level.FINEST, this.getLoggerName(), "delete( sourceID )",
						"Error deleting [" + sourceID + "] from Event_Source table");
		}

		// If the parent row was not deleted, delete the row from this table directly
		if (!isChldrenDeleted) {
			if (this.getLogger().isLoggable(Level.FINEST))
				this.getLogger().logp(Level.FINEST, this.getLoggerName(), "delete( sourceID )",
						"Parent row [" + sourceID + "] was not deleted from Event_Source table");

			// check that the row exists in this table
			if (getBmonEventSource(sourceID) == null){
				if (this.getLogger().isLoggable(Level.FINEST))
				this.getLogger().logp(Level.FINEST, this.getLoggerName(), "delete( sourceID )",
						"[" + sourceID + "] not found in Bmon_Event_Source table");
				
				// Reached when the parent delete failed and this table has no row for the id
				// either; the message quotes the DELETE text even though it was never run.
				throw new EventSourcePersistenceException("Delete of \"" + sourceID + "\" failed for some unknown reason "
						+ "using statement \"" + sqlPattern + "\"!", sqlPattern);
			}

			if (this.getLogger().isLoggable(Level.FINEST))
				this.getLogger().logp(Level.FINEST, this.getLoggerName(), "delete( sourceID )",
						"Delete [" + sourceID + "] from Bmon_Event_Source table");

			Connection con = null;
			PreparedStatement ps = null;
			ResultSet rs = null;
			try {
				con = this.getDataSource().getConnection();

				// The existence check above opened and closed its own connection, so this delete
				// runs on a separate connection.
				ps = con.prepareStatement(sqlPattern);
				ps.setString(1, sourceID);

				// step 1, do the deletion.
				int updateCount = ps.executeUpdate();

				if (this.getLogger().isLoggable(Level.FINEST))
					this.getLogger().logp(Level.FINEST, this.getLoggerName(), "delete( sourceID )", "rowsUpdated="
							+ updateCount);

				// As in insert and update, one row or SUCCESS_NO_INFO counts as success, and zero
				// rows raises an exception.
				if (!(updateCount == 1 || updateCount == Statement.SUCCESS_NO_INFO)) {
					throw new EventSourcePersistenceException("Delete of \"" + sourceID
							+ "\" failed for some unknown reason " + "using statement \"" + sqlPattern + "\"!",
							sqlPattern);
				}
			} catch (SQLException sqle) {
				FFDCFilter.processException(sqle, this.getClass().getName(), "0006", this, new Object[] { sqlPattern,
						sourceID });

				throw new EventSourcePersistenceException(sqle, sqlPattern);
			} finally {
				cleanupJDBCResources(con, ps, rs);
			}

		}

		if (this.getLogger().isLoggable(Level.FINER))
			this.getLogger().exiting(this.getLoggerName(), "delete( sourceID )");
	}

	/**
	 * {@inheritDoc}
	 */
	public MajorDatabaseType getDatabaseType() {
		// Returns the fixed JDBC type for this implementation, whatever database the data source
		// connects to.
		return MajorDatabaseType.JDBC;
	}

	/**
	 * Returns the lookup pattern with its column slot still open; it must be formatted with a
	 * column name before it is prepared.
	 */
	public String getSqlIndividualColumnLookup() {
		return this.sqlIndividualColumnLookup;
	}

	/**
	 * Still holds the {0} and {1} slots for the column list and the value markers.
	 */
	public String getSqlInsert() {
		return this.sqlInsert;
	}

	/**
	 * Still holds the {0} slot for the SET clause and ends with the source id marker.
	 */
	public String getSqlUpdate() {
		return this.sqlUpdate;
	}

	public String getSqlDelete() {
		return this.sqlDelete;
	}

	/**
	 * @return The sqlGet
	 */
	public String getSqlGet() {
		// Unlike the lookup, insert and update strings, this one has no open slots and is prepared
		// as is.
		return this.sqlGet;
	}

	/**
	 * @return The sqlListAll
	 */
	public String getSqlListAll() {
		// Fully formatted as well, with no parameters to bind.
		return this.sqlListAll;
	}

}
