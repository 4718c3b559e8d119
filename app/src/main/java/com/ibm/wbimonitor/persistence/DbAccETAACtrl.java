package com.ibm.wbimonitor.persistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Database accessor class <b>ETAACtrl</b>.
 * <BR><BR>For description of the file format see {@link ETAACtrl}.
 *
 * See class {@link ETAACtrl} for a description of the ETAACTRL_T table in an
 * Business Monitoring database.
 */
class DbAccETAACtrl {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2001, 2007";
	
	//-----------------------------------------------------------------------
	// General Helper
	//-----------------------------------------------------------------------
	/**
	 * Transfer ResultSet to member variables.
	 *
	 * @param	dbSystem			the destination DB system constant, see {@link DbSystem}.
	 * @param	rs					Result set that contains values for the fields of an ETAACtrl.
	 * @param	inTarget			Instance of {@link ETAACtrl}.
	 *
	 * @return	<i>true</i> On success,
	 *			<i>false</i> On failure, e.g. no result row found.
	 *
	 * @exception	SQLException
	 *				Thrown if any problem occurs reading the result set <i>rs</i>.
	*/
	private static final boolean resultToMember(
				short dbSystem,
				ResultSet rs,
				ETAACtrl inTarget) throws SQLException
	{
		// Advances the cursor by exactly one row per call, so repeated calls through fetch walk
		// the result set. The indexes 1 to 8 below depend on the select list order ID, ETAMID,
		// ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID that every query
		// in this class uses. Reordering that list shifts every field.
		boolean hasRow = rs.next();
		// With no row left, inTarget is not touched and keeps whatever it held before.
		if (hasRow)
		{
			//
			// Transfer DB fields values to member variables.
			//
			//
			// ID
			//
			inTarget._pk._strId = rs.getString(1);
                        // String.valueOf turns a null ID into the text "null", so the trace call
                        // always receives a string.
                        if (TraceLog.isTracing)
                            TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(inTarget._pk._strId));
			//
			// ETAMID
			//
			inTarget._strETAMId = rs.getString(2);
			//
			// ACTION_ID
			//
			inTarget._strActionId = rs.getString(3);
			//
			// NAME
			//
			inTarget._strName = rs.getString(4);
			//
			// DESCRIPTION
			//
			inTarget._strDescription = rs.getString(5);
			// test for "is null" value
			if (rs.wasNull())
			{
				// wasNull reports on the column read most recently, so this check must stay
				// directly after reading column 5 and before the next get call.
				inTarget._strDescription = null;
			}
			//
			// BINDING_TIMESTAMP
			//
                        Timestamp ts = rs.getTimestamp(6, DbAccBase.getUTCCalendar(dbSystem));
                        // The timestamp is read with the same UTC calendar that memberToStatement
                        // writes with, so a stored instant reads back unchanged. Mixing calendars
                        // between read and write would shift it by the zone offset, for example
                        // two hours at UTC+2.
                        if (ts != null && !rs.wasNull()) {
                            inTarget._tsBindingTimestamp = new UTCDate(ts);
                        }
                        else {
                            // SQL NULL leaves the field null instead of an empty UTCDate.
                            inTarget._tsBindingTimestamp = null;
                        }
			//
			// CATEGORY
			//
			inTarget._strCategory = rs.getString(7);
			// test for "is null" value
			if (rs.wasNull())
			{
				// As with column 5, this check must directly follow the read of column 7.
				inTarget._strCategory = null;
			}
			//
			// VERSION_ID
			//
			inTarget._sVersionId = rs.getShort(8);
		}

		// True only when a row was consumed and copied. A NULL VERSION_ID arrives as 0, because
		// getShort yields 0 for SQL NULL.
		return hasRow;
	}

	/**
	 * Transfer the member variables to the prepared statement to store.
	 *
	 * @param	dbSystem			the destination DB system constant, see {@link DbSystem}.
	 * @param	inSrc				Source instance of {@link ETAACtrl}.
	 * @param	inDst				Prepared statement for the INSERT or UPDATE statement.
	 *
	 * @exception	SQLException
	 *				Thrown if any problem occurs.
	*/
	private static final void memberToStatement(
				short dbSystem,
				ETAACtrl inSrc,
				PreparedStatement inDst)
		throws SQLException
	{
		//
		// Transfer member fields values to prepared-statement by setting host values.
		//
                    inDst.setString(1, inSrc._pk._strId); // ID
		// Positions 1 to 8 follow the column order of the INSERT list and of the UPDATE SET list.
		// The UPDATE key in the WHERE clause is position 9, which update binds after this method
		// returns.
		inDst.setString(2, inSrc._strETAMId); // ETAMID
		inDst.setString(3, inSrc._strActionId); // ACTION_ID
		inDst.setString(4, inSrc._strName); // NAME
		// DESCRIPTION, BINDING_TIMESTAMP and CATEGORY may be null and are bound as typed SQL NULL.
		// ID, ETAMID, ACTION_ID and NAME go to setString as they are.
		if (null == inSrc._strDescription)
		{
                        inDst.setNull(5, java.sql.Types.VARCHAR);
                }
                else {
                    inDst.setString(5, inSrc._strDescription); // DESCRIPTION
                }
                if (null == inSrc._tsBindingTimestamp) {
                    inDst.setNull(6, java.sql.Types.TIMESTAMP);
                }
                else {
                    // Written with the UTC calendar. resultToMember reads with the same one, so
                    // the instant is kept stable across a round trip.
                    inDst.setTimestamp(6, inSrc._tsBindingTimestamp.getTimestamp(), DbAccBase.getUTCCalendar(dbSystem)); // BINDING_TIMESTAMP
                }
		if (null == inSrc._strCategory)
		{
                        inDst.setNull(7, java.sql.Types.VARCHAR);
                }
                else {
                    inDst.setString(7, inSrc._strCategory); // CATEGORY
                }
                // Bound as the member holds it. update has already raised it by one before calling
                // here, while insert stores it unchanged.
                inDst.setShort(8, inSrc._sVersionId); // VERSION_ID
	}


	//-----------------------------------------------------------------------
	// Insert
	//-----------------------------------------------------------------------

	/**
	 * Pre-compile INSERT statement.
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
	 *
	 * @exception	SQLException
	 *				Thrown from the driver if any problem occurs.
	 */
	static final PreparedStatement newInsertStatement(
		PersistenceManagerInterface inPersistManagerSession)
		throws SQLException
	{
		short dbSystem = inPersistManagerSession.getDbSystem();
		String sql = null;
                if (dbSystem == 4)
                {
                    // The schema prefix is joined directly to the table name, so it has to carry
                    // its own separator if one is needed. The eight placeholders match positions 1
                    // to 8 bound by memberToStatement.
                    sql = 
                        "INSERT INTO " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T (" +
                        "ID, " +
                        "ETAMID, " +
                        "ACTION_ID, " +
                        "NAME, " +
                        "DESCRIPTION, " +
                        "BINDING_TIMESTAMP, " +
                        "CATEGORY, " +
                        "VERSION_ID " +
                        ") VALUES ( " +
                        "?, ?, ?, ?, ?, ?, ?, ?" +
                        ")";
                }
                else
                {
                    sql = 
                        "INSERT INTO " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T (" +
                        "ID, " +
                        "ETAMID, " +
                        "ACTION_ID, " +
                        "NAME, " +
                        "DESCRIPTION, " +
                        "BINDING_TIMESTAMP, " +
                        "CATEGORY, " +
                        "VERSION_ID " +
                        ") VALUES ( " +
                        "?, ?, ?, ?, ?, ?, ?, ?" +
                        ")";
                }
		
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
		}

		// Create insert statement
		Connection conn = inPersistManagerSession.getConnection();
		// The statement is returned prepared but unexecuted. The caller binds each row through
		// insert, then runs the statement and closes it.
		PreparedStatement psInsert = conn.prepareStatement(sql);

		return psInsert;
	}

	/**
	 * Transfer a new record to the prepared INSERT statement.
	 * The statement itself is not executed here.
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
	 * @param	inMember
	 *			Instance of {@link ETAACtrl} containing the field values to insert.
	 * @param	inPs
	 *			Prepared statement for the INSERT statement.
	 *
	 * @exception	SQLException
	 *				Thrown if any problem occurs setting the statement parameters.
	*/
	static final void insert(
				PersistenceManagerInterface inPersistManagerSession,
				ETAACtrl inMember,
				PreparedStatement inPs)
		throws SQLException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, inMember.traceString());
		}

		memberToStatement(inPersistManagerSession.getDbSystem(), inMember, inPs);

		// As in update, the session is flagged before the row is written, because the prepared
		// statement is executed elsewhere.
		inPersistManagerSession.setUncommittedDbUpdates(true);
		
	} // insert


	//-----------------------------------------------------------------------
	// Delete
	//-----------------------------------------------------------------------

	/**
	 * Delete all rows from the database with the key attributes
	 * specified with parameter <i>inKey</i>.
	 *
	 * <BR><BR>Calls delete statement for the given key. The key fields
	 * will be read from <i>inKey</i>.
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
	 * @param	inKey
	 *			Instance of {@link ETAACtrlPrimKey} containing the DB key
	 *			of the rows(s) to delete .
	 *
	 * @return	number of rows deleted.
	 *
	 * @exception	SQLException
	 *				Thrown if any problem occurs executing this statement.
	*/
	static final int delete(
			PersistenceManagerInterface inPersistManagerSession,
			ETAACtrlPrimKey inKey)
		throws SQLException
	{
		int rc = 0;
		short dbSystem = inPersistManagerSession.getDbSystem();
		// Build the statement text for the current database system.
		String sql = null;
		// DB2
		if (dbSystem == 4)
		{
			sql = 
				"DELETE FROM " + inPersistManagerSession.getSchemaPrefix() + 
				"ETAACTRL_T" +
				" WHERE (ID = ?)";
		}
		// SQL Server
		else if (dbSystem == 14) 
		{
			// WITH (ROWLOCK) asks SQL Server to lock single rows rather than larger units. Its
			// spaces keep it separated from the table name and from the WHERE clause.
			sql = 
				"DELETE FROM " + inPersistManagerSession.getSchemaPrefix() + 
				"ETAACTRL_T "+ 
				"WITH (ROWLOCK)"+
				" WHERE (ID = ?)";
		}
		else if( DbSystem.isDbSystemOracle()){
				// This branch asks DbSystem.isDbSystemOracle() instead of comparing dbSystem. It
				// is reached only when dbSystem is neither 4 nor 14.
				sql = 
					"DELETE FROM " + inPersistManagerSession.getSchemaPrefix() + 
					"ETAACTRL_T" +
					" WHERE (ID = ?)";
            }
		// Other databases
		else {
			sql = 
				"DELETE FROM " + inPersistManagerSession.getSchemaPrefix() + 
				"ETAACTRL_T" +
				" WHERE (ID = ?)";
		}

		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, inKey.traceString());

		// Create delete statement
		Connection conn = inPersistManagerSession.getConnection();
		PreparedStatement psDelete = conn.prepareStatement(sql);

		//
		// Transfer key field values to prepared-statement by setting host values.
		//
		psDelete.setString(1, inKey._strId); // ID

		// Returns 0 when no row carries the ID.
		try {
		rc = psDelete.executeUpdate();
		} finally {
		psDelete.close();
		}
		
		// Unlike insert and update, the flag is set only after the statement has actually run.
		inPersistManagerSession.setUncommittedDbUpdates(true);
		
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(rc));

		return rc;
	}

	//-----------------------------------------------------------------------
	// Update
	//-----------------------------------------------------------------------

	/**
	 * Pre-compile UPDATE statement.
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
	 *
	 * @exception	SQLException
	 *				Thrown from the driver if any problem occurs.
	 */
	static final PreparedStatement newUpdateStatement(
		PersistenceManagerInterface inPersistManagerSession)
		throws SQLException
	{
		short dbSystem = inPersistManagerSession.getDbSystem();
		String sql = null;
                if (dbSystem == 4)
                {
                    // Placeholders 1 to 8 take the new values, including ID itself. Placeholder 9
                    // in the WHERE clause takes the key of the existing row, so a row gets a new
                    // ID when inKey and the ID inside inMember differ.
                    sql = 
                        "UPDATE " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T SET " +
                        "ID = ?, " +
                        "ETAMID = ?, " +
                        "ACTION_ID = ?, " +
                        "NAME = ?, " +
                        "DESCRIPTION = ?, " +
                        "BINDING_TIMESTAMP = ?, " +
                        "CATEGORY = ?, " +
                        "VERSION_ID = ? " +
                        "WHERE (ID = ?)";
                }
                    // SQL Server
                else if (dbSystem == 14) 
		{
                    sql = 
                        "UPDATE " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T "+ 
                        "WITH (ROWLOCK)"+
                        " SET " +
                        "ID = ?, " +
                        "ETAMID = ?, " +
                        "ACTION_ID = ?, " +
                        "NAME = ?, " +
                        "DESCRIPTION = ?, " +
                        "BINDING_TIMESTAMP = ?, " +
                        "CATEGORY = ?, " +
                        "VERSION_ID = ? " +
                        "WHERE (ID = ?)";
		}
		else if( DbSystem.isDbSystemOracle()){
                    sql = 
                        "UPDATE " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T" +
                        " SET " +
                        "ID = ?, " +
                        "ETAMID = ?, " +
                        "ACTION_ID = ?, " +
                        "NAME = ?, " +
                        "DESCRIPTION = ?, " +
                        "BINDING_TIMESTAMP = ?, " +
                        "CATEGORY = ?, " +
                        "VERSION_ID = ? " +
                        "WHERE (ID = ?)";
                }                
                else
                {
                    sql = 
                        "UPDATE " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T SET " +
                        "ID = ?, " +
                        "ETAMID = ?, " +
                        "ACTION_ID = ?, " +
                        "NAME = ?, " +
                        "DESCRIPTION = ?, " +
                        "BINDING_TIMESTAMP = ?, " +
                        "CATEGORY = ?, " +
                        "VERSION_ID = ? " +
                        "WHERE (ID = ?)";
                }
                
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);			
		}

		// Create update statement
		Connection conn = inPersistManagerSession.getConnection();
		// Returned unexecuted. update binds nine parameters into it, and the caller runs and
		// closes it.
		PreparedStatement psUpdate = conn.prepareStatement(sql);

		return psUpdate;

	} // newUpdateStatement		

	/**
	 * Transfer a single record to the prepared UPDATE statement.
	 *
	 * <BR>The version id of <i>inMember</i> is incremented, then its fields
	 * and the key of <i>inKey</i> are set as statement parameters.
	 * The statement itself is not executed here.
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
	 * @param	inKey
	 *			Instance of {@link ETAACtrlPrimKey} containing the DB key
	 *			of the row to update.
	 * @param	inMember
	 *			Instance of {@link ETAACtrl} containing the field values to store.
	 * @param	inPs
	 *			Prepared stmt.
	 *
	 * @exception	SQLException
	 *				Thrown from the driver if any problem occurs.
	*/
	static final void update(
					PersistenceManagerInterface inPersistManagerSession,
					ETAACtrlPrimKey inKey,
					ETAACtrl inMember,
					PreparedStatement inPs)
		throws SQLException
	{
		// The version is raised on the in-memory object before binding, so the row is written with
		// the new value and the object already carries it afterwards, even if the statement is
		// later never executed or fails. The short cast wraps at the limit: a version of 32767
		// becomes -32768.
		inMember.setVersionId((short)(inMember.getVersionId() + 1));

		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, inMember.traceString());
		}

		//
		// Transfer member fields values to prepared-statement by setting host values.
		//
		memberToStatement(inPersistManagerSession.getDbSystem(), inMember, inPs);

		//
		// Transfer key field value for the WHERE clause.
		//
		inPs.setString(9, inKey._strId); // ID

		// Flags the session as holding uncommitted changes although the statement has only been
		// bound here, not run. Running it is left to the holder of the statement.
		inPersistManagerSession.setUncommittedDbUpdates(true);

	} // update


	//-----------------------------------------------------------------------
	// Fetch
	//-----------------------------------------------------------------------

	/**
	 * Fetch one row.
	 *
	 * <BR><BR>The result values of this row are stored into <i>outTarget</i>.
	 *
	 * @param	inFetchContext
	 *			Instance of {@link DbAccFetchContext} containing the open DB fetch context.
	 * @param	outTarget
	 *			Structure to store the fetched field values. Must have been newly
	 *			created.
	 *
	 * @exception	NullPointerException
	 *					If <i>inFetchContext</i> or <i>outTarget</i> are <b>null</b>.
	 * @exception	SQLException
	 *	  				Thrown from the driver if any problem occurs.
	*/
	static final boolean fetch(DbAccFetchContext inFetchContext, ETAACtrl outTarget)
		throws SQLException
	{
		// Each call consumes one row. It returns false once the cursor is exhausted, and outTarget
		// is then left unchanged.
		return resultToMember(inFetchContext.getDbSystem(), inFetchContext.getResultSet(), outTarget);
	} // fetch


	
	//-----------------------------------------------------------------------
	// Close
	//-----------------------------------------------------------------------

	/**
	 * Close open DB cursor.
	 *
	 * @param	inFetchContext
	 *			Instance of {@link DbAccFetchContext} containing the prepared statement
	 *			with an open result set to close.
	 *
	 * @exception	NullPointerException
	 *					If <i>inFetchContext</i> is null.
	*/
	static final void close(DbAccFetchContext inFetchContext)
	throws SQLException
	{
		// The fetch context holds both the statement and the result set created by the open
		// methods, and closes them together.
		inFetchContext.close();
	} // close


	//***********************************************************************
	// All table specific methods, i.e. those methods depending on
	// unique or non-unique keys are listed here.
	//***********************************************************************


	//-----------------------------------------------------------------------
	// Update Version
	//-----------------------------------------------------------------------

	/**
	 * Do a dummy update. This sets VERSION_ID to its own value and leaves
	 * the record otherwise unchanged.
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
   * @param	inKey
   *			Instance of {@link ETAACtrlPrimKey} containing the DB key
   *			of the row(s) to update.
	 *
	 * @return	number of updated rows.
	 *
	 * @exception	SQLException
	 *				Thrown from the driver if any problem occurs.
	 */
	static final int doDummyUpdate(
		PersistenceManagerInterface inPersistManagerSession,
		ETAACtrlPrimKey inKey)
		throws SQLException
	{
		PreparedStatement psDummyUpdate = null;

		if (TraceLog.isTracing)
		{
			TraceLog.entry();
		}

		short dbSystem = inPersistManagerSession.getDbSystem();
		// Build the statement text for the current database system.
		String sql = null;
                if (dbSystem == 4)
                {
                    // SET VERSION_ID=VERSION_ID changes no value, but it still counts as an update
                    // of each matching row, so the database takes a write lock on it for the rest
                    // of the transaction.
                    sql = 
                        "UPDATE " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T SET VERSION_ID=VERSION_ID" +
                        " WHERE (ID = ?)";
                }
               // SQL Server
                else if (dbSystem == 14) 
		{
                    sql = 
                        "UPDATE " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T "+ 
                        "WITH (ROWLOCK)"+
                        " SET VERSION_ID=VERSION_ID WHERE (ID = ?)";
		}
		else if( DbSystem.isDbSystemOracle())
		{
                    sql = 
                        "UPDATE " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T" +
                        " SET VERSION_ID=VERSION_ID" +
                        " WHERE (ID = ?)";
                }                
                else
                {
                    sql = 
                        "UPDATE " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T SET VERSION_ID=VERSION_ID" +
                        " WHERE (ID = ?)";
                }

		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);

		// Create update statement
		Connection conn = inPersistManagerSession.getConnection();
		psDummyUpdate = conn.prepareStatement(sql);

		//
		// Transfer key field values to prepared-statement by setting host values.
		//
		psDummyUpdate.setString(1, inKey._strId); 
                if (TraceLog.isTracing) 
                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(inKey._strId));

		int		rc = 0;
		// Number of rows matching the ID, or 0 when there is none. No column value changes in
		// either case.
		try {
		rc = psDummyUpdate.executeUpdate();
		} finally {
		psDummyUpdate.close();
		}

		if (TraceLog.isTracing) TraceLog.exit(new Integer(rc));

		return rc;
		
	} // doDummyUpdate

	//-----------------------------------------------------------------------
	// Verify version and lock
	//-----------------------------------------------------------------------

	/**
	 * Select a row with the Primary Key (columns)
	 *
	 * <BR><BR>If the row has been found it is checked against the given
	 * version id.
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
   * @param	inKey
   *			Instance of {@link ETAACtrlPrimKey} containing the DB key
   *			of the row(s) to verify the db version id.
	 * @param	inVersionId
	 *			Version of database object.
	 * @param	inDoLockForUpdate
	 *			Whether this select should set a row lock on the record for update.
	 *
	 * @return	true if the record exists and table "VERSION_ID" row has the expected value,
	 *			false otherwise.
	 *
	 * @exception	SQLException
	 *				Thrown from the driver if any problem occurs.
	 */
	static final boolean verifyVersionAndLock(
		PersistenceManagerInterface inPersistManagerSession,
		ETAACtrlPrimKey inKey,
		short inVersionId,
		boolean inDoLockForUpdate)
		throws SQLException
	{
		PreparedStatement psVerifyVersion = null;

		short dbSystem = inPersistManagerSession.getDbSystem();
		// Build the statement text for the current database system.
		String sql = null;
                if (dbSystem == 4)
                {
                    // Only the existence of a row matters, so a constant 'Y' is selected instead
                    // of columns. The for-update suffix is joined directly after the closing
                    // parenthesis, so that string has to begin with its own space.
                    sql = 
                        "SELECT 'Y' FROM " + inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T" +
                        " WHERE (" + "ID = ?) AND (VERSION_ID = ?)" + 
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }
                else if (dbSystem == 14) 
		{
                    // When locking, the hint from getForUpdateHint takes the place of ROWLOCK, and
                    // the for-update suffix is added as well. Without locking, only ROWLOCK is
                    // used.
                    sql = 
                        "SELECT 'Y' FROM " + inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): " WITH (ROWLOCK) ") +
			" WHERE (" + "ID = ?) AND (VERSION_ID = ?)" + 
			(inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
		}
		else if( DbSystem.isDbSystemOracle()){
			sql = 
				"SELECT 'Y' FROM " + inPersistManagerSession.getSchemaPrefix() +
				"ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): "") +
				" WHERE (" + "ID = ?) AND (VERSION_ID = ?)" + 
				(inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }                
                else
                {
                    sql = 
                        "SELECT 'Y' FROM " + inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): "") +
                        " WHERE (" + "ID = ?) AND (VERSION_ID = ?)" + 
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }

		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);

		// Create select statement
		Connection conn = inPersistManagerSession.getConnection();
		psVerifyVersion = conn.prepareStatement(sql);
                
		//
		// Transfer key field values to prepared-statement by setting host values.
		//
		psVerifyVersion.setString(1, inKey._strId); 
                if (TraceLog.isTracing) {
                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(inKey._strId));
                }

		psVerifyVersion.setShort(2, inVersionId);
                if (TraceLog.isTracing) {
                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(inVersionId));
                }

		// Execute the statement to get a cursor
		try {
		psVerifyVersion.setMaxRows(1); // at most one qualifying row is needed
		ResultSet rs = psVerifyVersion.executeQuery();
		try {

		//
		// Step to the next row, which is the first (and only) result row.
		//
		boolean hasRow = rs.next();

		// A false result covers both a missing row and a row whose VERSION_ID differs from
		// inVersionId; the caller cannot tell the two apart from this method.
		return hasRow;
		} finally {
		rs.close();
		}
		} finally {
		psVerifyVersion.close();
		}
	}

	//-----------------------------------------------------------------------
	// Select with Primary Key (columns)
	//-----------------------------------------------------------------------

	/**
	 * Select a row with the Primary Key (columns)
	 *
	 * <BR><BR>If a row has been found then the contents are stored to
	 * <i>outMember</i> and the method returns <b>true</b>.
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
   * @param	inKey
   *			Instance of {@link ETAACtrlPrimKey} containing the DB key
   *			of the row to read.
	 * @param	outMember
   *			Structure to store the read field values into.
	 * @param	inDoLockForUpdate
	 *			Whether this select should set a row lock on the record for update.
	 *
	 * @return	<code>true</code> if a record has been found,
	 *          <code>false</code> otherwise.
	 *
	 * @exception	SQLException
	 *				Thrown from the driver if any problem occurs.
	 */
	static final boolean select(
		PersistenceManagerInterface inPersistManagerSession,
		ETAACtrlPrimKey inKey,
		ETAACtrl outMember,
                boolean inDoLockForUpdate)
		throws SQLException
	{
		PreparedStatement psSelect = null;

		short dbSystem = inPersistManagerSession.getDbSystem();
		// Build the statement text for the current database system.
		String sql = null;
                if (dbSystem == 4)
                {
                    sql = 
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T" +
                        " WHERE (" + "ID = ?)" + 
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }
               else if (dbSystem == 14) 
		{
                    sql = 
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): " WITH (ROWLOCK) ") +
                        " WHERE (" + "ID = ?)" + 
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
		}
		else if( DbSystem.isDbSystemOracle()){
                    sql = 
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint() : "") +
                        " WHERE (" + "ID = ?)" + 
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }                
                else
                {
                    sql = 
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint() : "") +
                        " WHERE (" + "ID = ?)" + 
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }

                if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);

		// Create select statement
		Connection conn = inPersistManagerSession.getConnection();
		psSelect = conn.prepareStatement(sql);
                
		//
		// Transfer key field values to prepared-statement by setting host values.
		//
		psSelect.setString(1, inKey._strId); 
                if (TraceLog.isTracing) 
                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(inKey._strId));

		// Execute the statement to get a cursor
		try {
		ResultSet rs = psSelect.executeQuery();
		try {

		//
		// Step to the next row, which is the first (and only) result row.
		// Transfer DB fields values to member variables.
		//
		boolean hasRow = resultToMember(inPersistManagerSession.getDbSystem(), rs, outMember);

		// A lock requested through inDoLockForUpdate is taken by the query. Closing the cursor
		// here does not commit.
		return hasRow;
		} finally {
		rs.close();
		}
		} finally {
		psSelect.close();
		}
	}


	//-----------------------------------------------------------------------
	//-----------------------------------------------------------------------

	/**
	 * Open a cursor to fetch all rows.
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
   * @param	inDoLockForUpdate
   *			Whether this select should lock the selected rows for later update.
	 *
	 * @return	A plain database fetch cursor of the class {@link DbAccFetchContext}.
	 *
	 * @exception	SQLException
	 *				Thrown from the driver if any problem occurs.
	 */
	static final DbAccFetchContext openFetchAll(
		PersistenceManagerInterface inPersistManagerSession,
		boolean inDoLockForUpdate)
		throws SQLException
	{
		short dbSystem = inPersistManagerSession.getDbSystem();
		// Build the statement text for the current database system.
		String sql = null;
		if(dbSystem == 4)
                {
                    // WHERE 1 = 1 matches every row. It gives the for-update suffix a WHERE clause
                    // to follow, the same shape as in the keyed queries.
                    sql = 
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " +
                        "WHERE 1 = 1" +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }
                else if(dbSystem == 14) 
		{
                    sql = 
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): " WITH (ROWLOCK) ") +
                        "WHERE 1 = 1" +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
		}
		else if(DbSystem.isDbSystemOracle()){
                    sql = 
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): "") +
                        "WHERE 1 = 1" +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }                
                else
                {
                    sql = 
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): "") +
                        "WHERE 1 = 1" +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);

		// Create select statement
		Connection conn = inPersistManagerSession.getConnection();
		PreparedStatement psFetch = conn.prepareStatement(sql);
		// Execute the statement to get a cursor
		ResultSet rs = DbAccBase.executeQuery(psFetch);
		
		// The statement and its result set stay open inside the returned context. The caller must
		// release them through close, also when it stops fetching before the last row.
		return new DbAccFetchContext(psFetch, rs, dbSystem, inDoLockForUpdate);
	}


	//-----------------------------------------------------------------------
	// Select by key field ETAMID provided by {@link ETAACtrl}.
	//-----------------------------------------------------------------------

	/**
	 * Open a cursor, for all records with given key field ETAMID.
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
   * @param	inETAMId
   *			Searched value for the table column.
   * @param	inDoLockForUpdate
   *			Whether this select should lock the selected rows for later update.
	 *
	 * @return	An opened database fetch cursor of the class {@link DbAccFetchContext}.
	 *
	 * @exception	SQLException
	 *				Thrown from the driver if any problem occurs.
	 */
	static final DbAccFetchContext openFetchByETAMId(
		PersistenceManagerInterface inPersistManagerSession,
		String inETAMId,
		boolean inDoLockForUpdate)
		throws SQLException
	{
		short dbSystem = inPersistManagerSession.getDbSystem();
		// Build the statement text for the current database system.
		String sql = null;
		if (dbSystem == 4)
                {
                    // The space after the closing parenthesis keeps the condition apart from the
                    // for-update suffix.
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " +
                        "WHERE (ETAMID = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }
		else if(dbSystem == 14) 
		{
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): " WITH (ROWLOCK) ") +
                        "WHERE (ETAMID = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
		}
		else if(DbSystem.isDbSystemOracle()){
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): "") +
                        "WHERE (ETAMID = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }                
                else
                {
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): "") +
                        "WHERE (ETAMID = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }
                if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);

		// Create select statement
		Connection conn = inPersistManagerSession.getConnection();
		PreparedStatement psFetch = conn.prepareStatement(sql);
		//
		// Transfer key field values to prepared-statement by setting host values.
		//
		psFetch.setString(1, inETAMId); 
                // ETAMID = ? never matches a row whose ETAMID is NULL, so such rows cannot be
                // fetched this way.
                if (TraceLog.isTracing) 
                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(inETAMId));

                // Execute the statement to get a cursor
		ResultSet rs = DbAccBase.executeQuery(psFetch);

		// The returned context owns the open statement and cursor. Release it through close.
		return new DbAccFetchContext(psFetch, rs, dbSystem, inDoLockForUpdate);
	}


	//-----------------------------------------------------------------------
	// Select by key field ACTION_ID provided by {@link ETAACtrl}.
	//-----------------------------------------------------------------------

	/**
	 * Open a cursor, for all records with given key field ACTION_ID.
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
   * @param	inActionId
   *			Searched value for the table column.
   * @param	inDoLockForUpdate
   *			Whether this select should lock the selected rows for later update.
	 *
	 * @return	An opened database fetch cursor of the class {@link DbAccFetchContext}.
	 *
	 * @exception	SQLException
	 *				Thrown from the driver if any problem occurs.
	 */
	static final DbAccFetchContext openFetchByActionId(
		PersistenceManagerInterface inPersistManagerSession,
		String inActionId,
		boolean inDoLockForUpdate)
		throws SQLException
	{
		short dbSystem = inPersistManagerSession.getDbSystem();
		// Build the statement text for the current database system.
		String sql = null;
                if (dbSystem == 4)
                {
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " +
                        "WHERE (ACTION_ID = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }
                else if(dbSystem == 14) 
		{
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): " WITH (ROWLOCK) ") +
                        "WHERE (ACTION_ID = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
		}
		else if(DbSystem.isDbSystemOracle()){
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): "") +
                        "WHERE (ACTION_ID = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }                
                else
                {
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): "") +
                        "WHERE (ACTION_ID = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }
                if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);

		// Create select statement
		Connection conn = inPersistManagerSession.getConnection();
		PreparedStatement psFetch = conn.prepareStatement(sql);
		//
		// Transfer key field values to prepared-statement by setting host values.
		//
		psFetch.setString(1, inActionId); 
                if (TraceLog.isTracing) 
                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(inActionId));

                // Execute the statement to get a cursor
		ResultSet rs = DbAccBase.executeQuery(psFetch);
		return new DbAccFetchContext(psFetch, rs, dbSystem, inDoLockForUpdate);
	}


	//-----------------------------------------------------------------------
	// Select by key fields (ACTION_ID, ETAMID) owned by {@link ETAACtrl}.
	//-----------------------------------------------------------------------

	/**
	 * Open a cursor, for all records with given key field (ACTION_ID, ETAMID).
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
   * @param	inActionId
   *			Searched value for the table column.
   * @param	inETAMId
   *			Searched value for the table column.
   * @param	inDoLockForUpdate
   *			Whether this select should lock the selected rows for later update.
	 *
	 * @return	An opened database fetch cursor of the class {@link DbAccFetchContext}.
	 *
	 * @exception	SQLException
	 *				Thrown from the driver if any problem occurs.
	 */
	static final DbAccFetchContext openFetchByActionIdAndETAMId(
		PersistenceManagerInterface inPersistManagerSession,
		String inActionId,
		String inETAMId,
		boolean inDoLockForUpdate)
		throws SQLException
	{
		short dbSystem = inPersistManagerSession.getDbSystem();
		// Build the statement text for the current database system.
		String sql = null;
		if (dbSystem == 4)
                {
                    // Placeholder order is ACTION_ID, then ETAMID. The binds below must follow
                    // that order.
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " +
                        "WHERE (ACTION_ID = ?) AND (ETAMID = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }
                else if(dbSystem == 14) 
		{
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): " WITH (ROWLOCK) ") +
                        "WHERE (ACTION_ID = ?) AND (ETAMID = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
		}
		else if(DbSystem.isDbSystemOracle()){
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): "") +
                        "WHERE (ACTION_ID = ?) AND (ETAMID = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }                
                else
                {
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): "") +
                        "WHERE (ACTION_ID = ?) AND (ETAMID = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }
                if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);

		// Create select statement
		Connection conn = inPersistManagerSession.getConnection();
		PreparedStatement psFetch = conn.prepareStatement(sql);
		//
		// Transfer key field values to prepared-statement by setting host values.
		//
		psFetch.setString(1, inActionId); 
                if (TraceLog.isTracing) 
                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(inActionId));
		// Position 2 belongs to ETAMID, following the WHERE clause. Swapping it with position 1
		// would search each value in the other column without any error.
		psFetch.setString(2, inETAMId); 
                if (TraceLog.isTracing) 
                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(inETAMId));

                // Execute the statement to get a cursor
		ResultSet rs = DbAccBase.executeQuery(psFetch);

		return new DbAccFetchContext(psFetch, rs, dbSystem, inDoLockForUpdate);
	}


	//-----------------------------------------------------------------------
	// Select by key field NAME provided by {@link ETAACtrl}.
	//-----------------------------------------------------------------------

	/**
	 * Open a cursor, for all records with given key field NAME.
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
   * @param	inName
   *			Searched value for the table column.
   * @param	inDoLockForUpdate
   *			Whether this select should lock the selected rows for later update.
	 *
	 * @return	An opened database fetch cursor of the class {@link DbAccFetchContext}.
	 *
	 * @exception	SQLException
	 *				Thrown from the driver if any problem occurs.
	 */
	static final DbAccFetchContext openFetchByName(
		PersistenceManagerInterface inPersistManagerSession,
		String inName,
		boolean inDoLockForUpdate)
		throws SQLException
	{
		short dbSystem = inPersistManagerSession.getDbSystem();
		// Build the statement text for the current database system.
		String sql = null;
                if (dbSystem == 4)
                {
                    // NAME is not the primary key here, so the cursor may return any number of
                    // rows.
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " +
                        "WHERE (NAME = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }
                else if(dbSystem == 14) 
		{
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): " WITH (ROWLOCK) ") +
                        "WHERE (NAME = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }
                else if(DbSystem.isDbSystemOracle()){
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): "") +
                        "WHERE (NAME = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }                
                else
                {
                    sql =
                        "SELECT " + "ID, ETAMID, ACTION_ID, NAME, DESCRIPTION, BINDING_TIMESTAMP, CATEGORY, VERSION_ID FROM " + 
                        inPersistManagerSession.getSchemaPrefix() +
                        "ETAACTRL_T " + (inDoLockForUpdate ? inPersistManagerSession.getForUpdateHint(): "") +
                        "WHERE (NAME = ?) " +
                        (inDoLockForUpdate ? inPersistManagerSession.getForUpdateString() : "");
                }
                if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);

		// Create select statement
		Connection conn = inPersistManagerSession.getConnection();
		PreparedStatement psFetch = conn.prepareStatement(sql);
		//
		// Transfer key field values to prepared-statement by setting host values.
		//
		psFetch.setString(1, inName); 
                if (TraceLog.isTracing) 
                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(inName));

   		// Execute the statement to get a cursor
		ResultSet rs = DbAccBase.executeQuery(psFetch);

		return new DbAccFetchContext(psFetch, rs, dbSystem, inDoLockForUpdate);
	}


	//-----------------------------------------------------------------------
	// Delete by key field ETAMID
	//-----------------------------------------------------------------------

	/**
	 * Delete all records with the given ETAMID.
	 *
	 * @param	inPersistManagerSession
	 *			Instance of {@link PersistenceManagerInterface} containing the open DB connection.
   * @param	inETAMId
   *			Searched value for the table column.
	 *
	 * @return	number of deleted rows.
	 *
	 * @exception	SQLException
	 *				Thrown from the driver if any problem occurs.
	*/
	static final int deleteDbByETAMId(
				PersistenceManagerInterface inPersistManagerSession,
				String inETAMId)
		throws SQLException
	{
		int rc = 0;
		short dbSystem = inPersistManagerSession.getDbSystem();
		// Build the statement text for the current database system.
		String sql = null;
                if (dbSystem == 4)
                {
                    // Removes every row with this ETAMID. The returned count can be 0 or many.
                    sql = 
                        "DELETE FROM " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T " +
                        " WHERE (ETAMID = ?) ";
                }
                // SQL Server
                else if (dbSystem == 14) 
		{
                    sql = 
                        "DELETE FROM " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T " + 
                        " WITH (ROWLOCK)" + 
                        " WHERE (ETAMID = ?) ";
                }
                else if (DbSystem.isDbSystemOracle()){
                    sql = 
                        "DELETE FROM " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T " +
                        " WHERE (ETAMID = ?) ";
                }                
                else
                {
                    sql = 
                        "DELETE FROM " + inPersistManagerSession.getSchemaPrefix() + 
                        "ETAACTRL_T " +
                        " WHERE (ETAMID = ?) ";
                }
                if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);

		// Create delete statement
		Connection conn = inPersistManagerSession.getConnection();
		PreparedStatement psDelete = conn.prepareStatement(sql);

		//
		// Transfer key field values to prepared-statement by setting host values.
		//
		psDelete.setString(1, inETAMId); 
                if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(inETAMId));

		try {
		rc = psDelete.executeUpdate();
		} finally {
		psDelete.close();
		}

		// Set only after executeUpdate returned, as in delete.
		inPersistManagerSession.setUncommittedDbUpdates(true);
		
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(rc));

		return rc;
	}

	//-----------------------------------------------------------------------
	//-----------------------------------------------------------------------
}
//***************************************************************************
// E O F
//***************************************************************************
