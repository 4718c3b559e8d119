/*
 * Maps rows of the alert template table to FgsAlertTmplt objects and back through JDBC, covering
 * single-row select, cursor fetch by model, insert, update, delete and row locking. Each
 * SQL-building method asks the persistence manager for its database system and schema prefix, then
 * picks the table name and lock hints before binding key values in a fixed order. Inserts and
 * updates take two steps: newInsertStatement or newUpdateStatement prepares a statement, and
 * insert or update binds one member into it. Execution of those statements is left to the caller.
 * Every read goes through resultToMember, whose column order must match each SELECT list here.
 * Insert, update and both delete methods flag the manager as holding uncommitted writes.
 */
package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * This class contains the DB access methods for all the SQL
 * APIs required to support FGS_ALERT_TMPLT_T table
 */
class DbAccFgsAlertTmplt {

	// ----------------------------------------------------------------------
	// Class information
	// ----------------------------------------------------------------------
	public final static String COPYRIGHT = "Copyright Example Vendor 2010.";
	/**
	 * Used only on the failure path of select, to log the failed SQL at SEVERE level.
	 */
	protected static Logger logger = Logger.getLogger(DbAccFgsAlertTmplt.class.getName());
	/**
	 * Passed as the source class to logp in select's failure log.
	 */
	private static final String className = DbAccFgsAlertTmplt.class.getName();

	// ----------------------------------------------------------------------
	// Primary entry points
	//
	// DbAccFgsAlertTmplt reflects the structure we expect for each of these
	// classes.  Do not add additional methods or fields unless they fit this
	// basic structure.
	//
	// openFetchXXX (optional)
	// fetch (optional, should be added to above if exists)
	// close (optional, should be added to above if exists)
	// select (optional)
	// update (optional)
	// insert (optional)
	// delete (optional)
	//
	// In addition, some helper methods required are:
	//
	// resultToMember (should exist if there are any fetches)
	// memberToStatement (should exist if there are any inserts or updates)
	// newXXXStatement (should exist if there are any inserts or updates)
	// verifyVersionAndLock (should exist if optimistic concurrency control is used)
	//
	// Database system 4 uses the short table name FGS_ALT_TMPLT_T;
	// database system 14 uses ROWLOCK table hints.
	// ----------------------------------------------------------------------

	/**
	 * Fetch members from a prepared statement based on a member
	 */
	private static final boolean resultToMember(short dbSystem, ResultSet resultSet, FgsAlertTmplt member_)
	throws SQLException {

		// Advances the cursor by exactly one row, so each call consumes one row; repeated fetch
		// calls walk the cursor forward.
		boolean hasData = resultSet.next();

		// When no row is left, member_ keeps its previous values and false is returned, so callers
		// must check the result before reading the member.
		if (hasData)
		{
			// Pre-incremented from zero so the first read hits JDBC column 1. The reads below must
			// follow the SELECT list ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE,
			// VISIBLE, VERSION_ID used by select and both openFetch methods, or values land in the
			// wrong fields.
			int index = 0;

			// Alert key, entity ID and entity type go into the embedded key object, matching the
			// three columns every keyed WHERE clause in this class uses; the other columns fill
			// the member itself.
			member_._pk._strAlertKey = resultSet.getString(++index);
			if (TraceLog.isTracing) TraceLog.trace(0, "" + member_._pk._strAlertKey);

			member_._strModelId = resultSet.getString(++index);
			member_._strTemplateId = resultSet.getString(++index);
			member_._pk._strEntityId = resultSet.getString(++index);
			if (TraceLog.isTracing) TraceLog.trace(0, "" + member_._pk._strEntityId);

			member_._pk._strEntityType = resultSet.getString(++index);
			if (TraceLog.isTracing) TraceLog.trace(0, "" + member_._pk._strEntityType);

			// Under JDBC, getShort returns 0 for a SQL NULL, so a null VISIBLE or VERSION_ID reads
			// as 0.
			member_._sVisible = resultSet.getShort(++index);
			member_._sVersionId = resultSet.getShort(++index);
		}

		return hasData;
	}

	/**
	 * Sets up prepared statement for insert operation or update operation.
	 */
	private static final void memberToStatement(short dbSystem, FgsAlertTmplt member_, PreparedStatement statement)
	throws SQLException {

		// Binds positions 1 through 7 in the column order of both the INSERT column list and the
		// UPDATE SET list. The update method relies on this stopping at 7, because it binds the
		// WHERE key at 8 to 10.
		int index = 0;
		statement.setString(++index, member_._pk._strAlertKey);
		statement.setString(++index, member_._strModelId);
		statement.setString(++index, member_._strTemplateId);
		statement.setString(++index, member_._pk._strEntityId);
		statement.setString(++index, member_._pk._strEntityType);
		statement.setShort(++index, member_._sVisible);
		statement.setShort(++index, member_._sVersionId);
	}

	/**
	 * Creates the sql statement to insert a FgsAlertTmplt to the database.
	 */
	static final PreparedStatement newInsertStatement(PersistenceManagerInterface pm)
	throws SQLException {

		short dbSystem = pm.getDbSystem();
		PreparedStatement statement = null;
		String sql = null;

		// Only the table name varies for inserts: database system 4 gets the short name and every
		// other system the full name, with no lock hint in either case.
		if (dbSystem == 4)
		{
			sql = "INSERT INTO "+pm.getSchemaPrefix()+"FGS_ALT_TMPLT_T ("
			+ "ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID ) VALUES ( "
			+ "?, ?, ?, ?, ?, ?, ?)";
		}
		else
		{
			sql = "INSERT INTO "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T ("
			+ "ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID ) VALUES ( "
			+ "?, ?, ?, ?, ?, ?, ?)";
		}

		if (TraceLog.isTracing)  TraceLog.trace(0, sql);
		// Returned unexecuted and open; the caller owns the statement and may bind many members
		// into it through insert before executing and closing it.
		statement = pm.getConnection().prepareStatement(sql);

		return statement;
	}

	/**
	 * Inserts a FgsAlertTmplt into the database.
	 */
	static final void insert(PersistenceManagerInterface pm, FgsAlertTmplt member_, PreparedStatement statement)
	throws SQLException
	{
		if (TraceLog.isTracing) TraceLog.trace(0, member_.traceString());

		// Only binds the member's seven values into a statement from newInsertStatement; nothing
		// reaches the database here, so execution is up to whoever holds the statement.
		memberToStatement(pm.getDbSystem(), member_, statement);
		// Set as soon as values are bound, before the statement has actually run.
		pm.setUncommittedDbUpdates(true);

	}

	/**
	 * Delete a FgsAlertTmplt from the database.
	 * Note: this method is not using an optimistic concurrency scheme.
	 */
	static final int delete(PersistenceManagerInterface pm, FgsAlertTmpltPrimKey pk_)
	throws SQLException {
		// Removes rows by the three key columns with no version check and returns the count
		// removed, which is 0 when nothing matched.
		short dbSystem = pm.getDbSystem();
		int rowsDeleted = 0;
		String sql = null;

		// Database system 4 uses the short table name, system 14 adds a ROWLOCK hint, and the
		// Oracle branch and the default branch build identical SQL.
		if (dbSystem == 4) {
			sql = "DELETE FROM "+pm.getSchemaPrefix()+"FGS_ALT_TMPLT_T " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
		} else if (dbSystem == 14) {
			sql = "DELETE FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T WITH (ROWLOCK) " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
		} else if (DbSystem.isDbSystemOracle()) {
			sql = "DELETE FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
		} else {
			sql = "DELETE FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
		}

		if (TraceLog.isTracing) TraceLog.trace(0, sql);
		if (TraceLog.isTracing) TraceLog.trace(0, pk_.traceString());

		PreparedStatement statement = pm.getConnection().prepareStatement(sql);
		int index = 0;

		statement.setString(++index, pk_._strAlertKey);
		statement.setString(++index, pk_._strEntityId);
		statement.setString(++index, pk_._strEntityType);

		// The finally block closes the statement even if executeUpdate throws; in that case the
		// exception propagates and the uncommitted-updates flag is not set.
		try {
			rowsDeleted = statement.executeUpdate();
		} finally {
			statement.close();
		}
		// Set even when rowsDeleted is 0.
		pm.setUncommittedDbUpdates(true); 

		if (TraceLog.isTracing) TraceLog.trace(0, Integer.toString(rowsDeleted));
		return rowsDeleted;
	}

	/**
	 * Creates the sql statement to update a FgsAlertTmplt in the database.
	 */
	static final PreparedStatement newUpdateStatement(PersistenceManagerInterface pm)
	throws SQLException {

		short dbSystem = pm.getDbSystem();
		PreparedStatement statement =  null;
		String sql = null;

		// The SET list includes the key columns, so an update can change a row's key. The new key
		// comes from member_._pk at positions 1, 4 and 5, while the old key in the WHERE clause is
		// bound at 8 to 10.
		if (dbSystem == 4)
		{
			sql = "UPDATE "+pm.getSchemaPrefix()+"FGS_ALT_TMPLT_T SET " +
			"ALERT_KEY = ?, MODEL_ID = ?, TEMPLATE_ID = ?, ENTITY_ID = ?, ENTITY_TYPE = ?, " +
			"VISIBLE = ?, VERSION_ID = ? " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
		}
		else if (dbSystem == 14)
		{
			sql = "UPDATE "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T WITH (ROWLOCK) SET " +
			"ALERT_KEY = ?, MODEL_ID = ?, TEMPLATE_ID = ?, ENTITY_ID = ?, ENTITY_TYPE = ?, " +
			"VISIBLE = ?, VERSION_ID = ? " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sql = "UPDATE "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T SET " +
			"ALERT_KEY = ?, MODEL_ID = ?, TEMPLATE_ID = ?, ENTITY_ID = ?, ENTITY_TYPE = ?, " +
			"VISIBLE = ?, VERSION_ID = ? " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
		}
		else
		{
			sql = "UPDATE "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T SET " +
			"ALERT_KEY = ?, MODEL_ID = ?, TEMPLATE_ID = ?, ENTITY_ID = ?, ENTITY_TYPE = ?, " +
			"VISIBLE = ?, VERSION_ID = ? " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
		}

		if (TraceLog.isTracing) TraceLog.trace(0, sql);
		// Returned unexecuted, like the insert statement, so one prepared statement can serve
		// repeated update calls.
		statement = pm.getConnection().prepareStatement(sql);

		return statement;
	}

	/**
	 * Updates a FgsAlertTmplt  in the database.  The version ID in
	 * the update object will automatically be set to a value
	 * one greater than the current value.
	 * Note: there is no optimistic concurrency being used.
	 */
	static final void update(PersistenceManagerInterface pm, FgsAlertTmpltPrimKey pk_, FgsAlertTmplt member_,
			PreparedStatement statement)
	throws SQLException {

		// Bumps the version before binding, so the stored VERSION_ID becomes one more than the
		// member held; for example 3 becomes 4. The short cast wraps at its limit, so 32767
		// becomes -32768. The member is changed even if the statement is never executed.
		member_.setVersionId((short)(member_.getVersionId()+1));

		if (TraceLog.isTracing) TraceLog.trace(0, member_.traceString());

		memberToStatement(pm.getDbSystem(), member_, statement);
		// Positions 8 to 10 are the WHERE parameters of newUpdateStatement. The old key in pk_
		// selects the row, while member_._pk written at 1, 4 and 5 supplies the new key values.
		statement.setString(8, pk_._strAlertKey);
		statement.setString(9, pk_._strEntityId);
		statement.setString(10, pk_._strEntityType);
		pm.setUncommittedDbUpdates(true); 

	}

	/**
	 * Gets the next result in a cursor.
	 */
	static final boolean fetch(DbAccFetchContext context, FgsAlertTmplt member_)
	throws SQLException {

		// Uses the database system recorded in the context when the cursor was opened; returns
		// false once the cursor is exhausted, after which the caller releases it with close.
		boolean hasData = resultToMember(context.getDbSystem(), context.getResultSet(), member_);
		return hasData;
	}

	/**
	 * Closes the cursor.
	 */
	static final void close(DbAccFetchContext context)
	throws SQLException {

		// Delegates to the context, which an openFetch method built from its open statement and
		// result set.
		context.close();
	}
	/**
	 * Executes a dummy update of the returned record to lock the corresponding database record.
	 * 
	 * @param pm - Persistence manager the context of which we will use 
	 * @param pk_ - primary key being used
	 * @return int - number of rows updated
	 * @throws SQLException
	 */
	static final int doDummyUpdate(PersistenceManagerInterface pm, FgsAlertTmpltPrimKey pk_)
	throws SQLException {


		if (TraceLog.isTracing) TraceLog.entry();
		short dbSystem = pm.getDbSystem();

		int numRows = 0;

		String sql = null;
		PreparedStatement statement = null;

		// Setting VERSION_ID to itself leaves the row's data unchanged, but the database still
		// takes a write lock on each matched row, held until the transaction ends.
		if (dbSystem == 4) {
			sql = "UPDATE "+pm.getSchemaPrefix()+"FGS_ALT_TMPLT_T SET VERSION_ID=VERSION_ID " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
		} else if (dbSystem == 14) {
			sql = "UPDATE "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
		} else if (DbSystem.isDbSystemOracle()) {
			sql = "UPDATE "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T SET VERSION_ID=VERSION_ID " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
		} else {
			sql = "UPDATE "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T SET VERSION_ID=VERSION_ID " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
		}

		if (TraceLog.isTracing) TraceLog.trace(0, sql);
		statement = pm.getConnection().prepareStatement(sql);

		// Parameters are bound by fixed position here because the WHERE clause is the only
		// parameterised part of the statement.
		statement.setString(1, pk_._strAlertKey);
		if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = "+pk_._strAlertKey);
		statement.setString(2, pk_._strEntityId);
		if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = "+pk_._strEntityId);
		statement.setString(3, pk_._strEntityType);
		if (TraceLog.isTracing) TraceLog.trace(0, "set 3 = "+pk_._strEntityType);

		// Returns 0 when no row matches the key, which tells the caller that nothing was locked.
		try {
			numRows = statement.executeUpdate();
		} finally {
			statement.close();
		}

		// The row count is boxed only so the trace exit can record it.
		if (TraceLog.isTracing) TraceLog.exit(new Integer(numRows));

		return numRows;
	}

	/**
	 * Verifies that a FgsAlertTmplt in the database exists with the
	 * specified primary key and versionId.  When forUpdate is set, the
	 * row is locked using the database's update hint and FOR UPDATE clause.
	 */
	static final boolean verifyVersionAndLock(PersistenceManagerInterface pm, 
			FgsAlertTmpltPrimKey pk_, short versionId, boolean forUpdate)
	throws SQLException {


		short dbSystem = pm.getDbSystem();
		boolean exists = false;

		String sql = null;
		PreparedStatement statement = null;

		// Selects a constant because only the existence of a row with this key and VERSION_ID
		// matters. With forUpdate set, the manager's hint follows the table name and its
		// for-update string ends the query. System 4 gets only the trailing string, and system 14
		// falls back to ROWLOCK when not locking.
		if (dbSystem == 4)
		{
			sql = "SELECT 'Y' " +
			"FROM "+pm.getSchemaPrefix()+"FGS_ALT_TMPLT_T "+
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" +
			(forUpdate ? pm.getForUpdateString() : "");
		}
		else if (dbSystem == 14)
		{
			sql = "SELECT 'Y' " +
			"FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " +
			(forUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") + 
			" WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" +
			(forUpdate ? pm.getForUpdateString() : "");
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sql = "SELECT 'Y' " +
			"FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " +
			(forUpdate ? pm.getForUpdateHint() : "") + 
			" WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" +
			(forUpdate ? pm.getForUpdateString() : "");
		}
		else
		{
			sql = "SELECT 'Y' " +
			"FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " +
			(forUpdate ? pm.getForUpdateHint() : "") + 
			" WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" +
			(forUpdate ? pm.getForUpdateString() : "");
		}

		if (TraceLog.isTracing) TraceLog.trace(0, sql);
		statement = pm.getConnection().prepareStatement(sql);

		statement.setString(1, pk_._strAlertKey);
		if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = "+pk_._strAlertKey);
		statement.setString(2, pk_._strEntityId);
		if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = "+pk_._strEntityId);
		statement.setString(3, pk_._strEntityType);
		if (TraceLog.isTracing) TraceLog.trace(0, "set 3 = "+pk_._strEntityType);
		// The version is bound at position 4, so a row whose VERSION_ID has changed since the
		// caller read it yields false.
		statement.setShort(4, versionId);
		if (TraceLog.isTracing) TraceLog.trace(0, "set 4 = "+versionId);

		// Only next() is checked below, so one row is enough to answer.
		statement.setMaxRows(1);

		// The result set is closed on the normal path, and the statement is closed in finally
		// whether or not the query throws.
		try {
			ResultSet resultSet = statement.executeQuery();
			exists = resultSet.next();
			resultSet.close();
		} finally {
			statement.close();
		}

		return exists;
	}

	/**
	 * Selects a FgsAlertTmplt from the database.
	 */
	static final boolean select(PersistenceManagerInterface pm, FgsAlertTmpltPrimKey pk_, FgsAlertTmplt member_, boolean forUpdate)
	throws SQLException
	{
		short dbSystem = pm.getDbSystem();
		boolean notNull = false;

		String sql = null;
		PreparedStatement statement = null;

		// Same branch scheme as verifyVersionAndLock: short table name for system 4, and the hint
		// or ROWLOCK after the table name elsewhere, with the for-update string appended last.
		if (dbSystem == 4)
		{
			sql = "SELECT ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
			"FROM "+pm.getSchemaPrefix()+"FGS_ALT_TMPLT_T " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" +
			(forUpdate ? pm.getForUpdateString() : "");
		}
		else if (dbSystem == 14)
		{
			sql = "SELECT ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
			"FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " + 
			(forUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") + 
			" WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" +
			(forUpdate ? pm.getForUpdateString() : "");
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sql = "SELECT ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " + 
			"FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " + 
			(forUpdate ? pm.getForUpdateHint() : "") + 
			" WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" +
			(forUpdate ? pm.getForUpdateString() : "");
		}
		else
		{
			sql = "SELECT ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " + 
			"FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " + 
			(forUpdate ? pm.getForUpdateHint() : "") + 
			" WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" +
			(forUpdate ? pm.getForUpdateString() : "");
		}


		if (TraceLog.isTracing) TraceLog.trace(0, sql);
		statement = pm.getConnection().prepareStatement(sql);
		int index = 0;

		statement.setString(++index, pk_._strAlertKey);
		if (TraceLog.isTracing) TraceLog.trace(0, "set "+index+" = "+pk_._strAlertKey);
		statement.setString(++index, pk_._strEntityId);
		if (TraceLog.isTracing) TraceLog.trace(0, "set "+index+" = "+pk_._strEntityId);
		statement.setString(++index, pk_._strEntityType);
		if (TraceLog.isTracing) TraceLog.trace(0, "set "+index+" = "+pk_._strEntityType);
		ResultSet resultSet = null;


		// Only failures of executeQuery are caught. The handler records the failure through FFDC
		// with the call arguments, logs the SQL and bound keys at SEVERE, closes the statement and
		// rethrows a new SQLException wrapping the original as its cause.
		try {
			resultSet = statement.executeQuery();
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, DbAccFgsAlertTmplt.class.getName(), "0001", 
					new Object[] { pm, pk_, member_, forUpdate } ); 
			
			if ( logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, className, null , 
					"Exception thown by SQL Statement: "+sql+"  "+
					"1="+pk_._strAlertKey+","+
					"2="+pk_._strEntityId+","+
					"3="+pk_._strEntityType);
			statement.close();
			throw new SQLException(sqle);
		}

		// Reads at most one row: true means member_ was filled, and false means no row matched and
		// member_ is untouched.
		notNull = resultToMember(pm.getDbSystem(), resultSet, member_);
		resultSet.close();

		statement.close();
		return notNull;
	}

	/**
	 * Selects the records from FGS ALERT TEMPLATE TABLE based on model ID
	 */
	static final DbAccFetchContext openFetchByModelId(PersistenceManagerInterface pm, String model_id_, boolean forUpdate)
	throws SQLException
	{
		short dbSystem = pm.getDbSystem();
		String sql = null;

		// Filters on MODEL_ID alone, which is not one of the key columns used elsewhere, so the
		// cursor can yield many rows.
		if (dbSystem == 4)
		{
			sql = "SELECT ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
			"FROM "+pm.getSchemaPrefix()+"FGS_ALT_TMPLT_T " +
			"WHERE (MODEL_ID = ?)  "+
			(forUpdate ? pm.getForUpdateString() : "");
		}
		else if (dbSystem == 14)
		{
			sql = "SELECT ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
			"FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " + 
			(forUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") + 
			"WHERE (MODEL_ID = ?)  "+
			(forUpdate ? pm.getForUpdateString() : "");
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sql = "SELECT ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " + 
			"FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " + 
			(forUpdate ? pm.getForUpdateHint() : "") + 
			"WHERE (MODEL_ID = ?)  "+
			(forUpdate ? pm.getForUpdateString() : "");
		}
		else
		{
			sql = "SELECT ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " + 
			"FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " + 
			(forUpdate ? pm.getForUpdateHint() : "") + 
			"WHERE (MODEL_ID = ?)  "+
			(forUpdate ? pm.getForUpdateString() : "");
		}

		if (TraceLog.isTracing) TraceLog.trace(0, sql);
		PreparedStatement statement = pm.getConnection().prepareStatement(sql);
		int index = 0;

		statement.setString(++index, model_id_);
		if (TraceLog.isTracing) TraceLog.trace(0, "set "+index+" = "+model_id_);

		// The statement stays open here; it and the result set pass into the context so that fetch
		// can read rows until close(context) ends the cursor.
		ResultSet resultSet = DbAccBase.executeQuery(statement);
		return new DbAccFetchContext(statement, resultSet, dbSystem, forUpdate);
	}

	/**
	 * Selects the records from FGS ALERT TEMPLATE TABLE based on model ID, entity ID and entity type
	 */
	static final DbAccFetchContext openFetchByModelIdAndEntity(PersistenceManagerInterface pm, String model_id_, String entity_id_, String entity_type_, boolean forUpdate)
	throws SQLException
	{
		short dbSystem = pm.getDbSystem();
		String sql = null;

		// Same as openFetchByModelId but narrowed by entity ID and entity type, bound in that
		// order after the model ID.
		if (dbSystem == 4)
		{
			sql = "SELECT ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
			"FROM "+pm.getSchemaPrefix()+"FGS_ALT_TMPLT_T " +
			"WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  "+
			(forUpdate ? pm.getForUpdateString() : "");
		}
		else if (dbSystem == 14)
		{
			sql = "SELECT ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
			"FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " + 
			(forUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") + 
			"WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  "+
			(forUpdate ? pm.getForUpdateString() : "");
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sql = "SELECT ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " + 
			"FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " + 
			(forUpdate ? pm.getForUpdateHint() : "") + 
			"WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  "+
			(forUpdate ? pm.getForUpdateString() : "");
		}
		else
		{
			sql = "SELECT ALERT_KEY, MODEL_ID, TEMPLATE_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " + 
			"FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T " + 
			(forUpdate ? pm.getForUpdateHint() : "") + 
			"WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  "+
			(forUpdate ? pm.getForUpdateString() : "");
		}

		if (TraceLog.isTracing) TraceLog.trace(0, sql);
		PreparedStatement statement = pm.getConnection().prepareStatement(sql);
		int index = 0;

		statement.setString(++index, model_id_);
		if (TraceLog.isTracing) TraceLog.trace(0, "set "+index+" = "+model_id_);
		statement.setString(++index, entity_id_);
		if (TraceLog.isTracing) TraceLog.trace(0, "set "+index+" = "+entity_id_);
		statement.setString(++index, entity_type_);
		if (TraceLog.isTracing) TraceLog.trace(0, "set "+index+" = "+entity_type_);

		ResultSet resultSet = DbAccBase.executeQuery(statement);
		return new DbAccFetchContext(statement, resultSet, dbSystem, forUpdate);
	}

	/**
	 * Deletes the records from FGS ALERT TEMPLATE TABLE matching the alert key, entity ID and entity type
	 */
	static final int deleteDbByAlertKeyAndEntity(PersistenceManagerInterface pm, String alert_key_, String entity_id_, String entity_type_)
	throws SQLException
	{
		short dbSystem = pm.getDbSystem();

		int rowsDeleted = 0;
		String sql = null;

		// Builds the same SQL and bindings as delete, but takes the three key values as separate
		// strings rather than a key object.
		if (dbSystem == 4)
		{
			sql = "DELETE FROM "+pm.getSchemaPrefix()+"FGS_ALT_TMPLT_T  " +
					"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
		}
		else if (dbSystem == 14)
		{
			sql = "DELETE FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T  WITH (ROWLOCK) " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sql = "DELETE FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T  " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
		}
		else
		{
			sql = "DELETE FROM "+pm.getSchemaPrefix()+"FGS_ALERT_TMPLT_T  " +
			"WHERE (ALERT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
		}

		if (TraceLog.isTracing) TraceLog.trace(0, sql);
		PreparedStatement statement = pm.getConnection().prepareStatement(sql);
		int index = 0;

		statement.setString(++index, alert_key_);
		if (TraceLog.isTracing) TraceLog.trace(0, "set "+index+" = "+alert_key_);

		statement.setString(++index, entity_id_);
		if (TraceLog.isTracing) TraceLog.trace(0, "set "+index+" = "+entity_id_);

		statement.setString(++index, entity_type_);
		if (TraceLog.isTracing) TraceLog.trace(0, "set "+index+" = "+entity_type_);
		// The statement is closed in finally; if executeUpdate throws, the uncommitted-updates
		// flag below is not reached.
		try {
			rowsDeleted = statement.executeUpdate();
		} finally {
			statement.close();
		}
		// Set even when no rows were deleted.
		pm.setUncommittedDbUpdates(true); 

		if (TraceLog.isTracing) TraceLog.trace(0, Integer.toString(rowsDeleted));

		return rowsDeleted;
	}
}
