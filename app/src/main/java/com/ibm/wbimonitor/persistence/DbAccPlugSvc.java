/*
 * Maps PlugSvc objects to and from rows of the PLUG_SVC_T table through JDBC, building each SQL
 * string at call time from the persistence manager's schema prefix and its dbSystem code. Writes
 * take two steps: newInsertStatement or newUpdateStatement prepares a statement, then insert or
 * update only binds one object's values to it, and running the statement is left to the caller.
 * Reads either load one row by ID through select, or open a cursor by service type whose
 * DbAccFetchContext the caller drains with fetch and then releases with close. insert, update and
 * delete mark the manager as holding uncommitted updates, and VERSION_ID backs an optimistic
 * version check through verifyVersionAndLock.
 */
package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Holds no state; every entry point takes the persistence manager or fetch context it works on as
 * an argument.
 */
class DbAccPlugSvc
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2001, 2007";

	
	/**
	 * Copies the row the cursor moves to into plugSvc, reading columns by position 1 to 7, so the
	 * SELECT lists in select and openFetchByServiceType must keep the order ID, NAME,
	 * SERVICE_TYPE, SUB_TYPE, ACTION_HANDLER_ID, DESCRIPTION, VERSION_ID. Returns false with
	 * plugSvc untouched when the cursor has no further row; the dbSystem argument is not read.
	 */
	private final static boolean resultToMember(short dbSystem, ResultSet resultSet, PlugSvc plugSvc) throws SQLException
	{
		boolean bFetched = resultSet.next();
		if (bFetched)
		{
			/* Get the ID */
			plugSvc._pk._strId = resultSet.getString(1);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(plugSvc._pk._strId));

			/* Get the NAME */
			plugSvc._strName = resultSet.getString(2);

			/* Get the SERVICE_TYPE */
			plugSvc._strServiceType = resultSet.getString(3);

			/* Get the SUB_TYPE */
			plugSvc._strSubType = resultSet.getString(4);

			/* Get the ACTION_HANDLER_ID */
			plugSvc._strActionHandlerId = resultSet.getString(5);

			/* Get the DESCRIPTION */
			plugSvc._strDescription = resultSet.getString(6);
			// wasNull reports on the column read last, so this check must stay directly after the
			// DESCRIPTION read.
			if (resultSet.wasNull()) plugSvc._strDescription = null;

			/* Get the VERSION_ID */
			plugSvc._sVersionId = resultSet.getShort(7);

		}
		return bFetched;
	}


	/**
	 * Binds the seven fields to parameters 1 to 7 in the column order shared by the INSERT and by
	 * the SET part of the UPDATE, which is why update can put its WHERE key at parameter 8. A null
	 * description is bound as a VARCHAR null.
	 */
	private final static void memberToStatement(short dbSystem, PlugSvc plugSvc, PreparedStatement stmt) throws SQLException
	{
		/* set the ID */
		stmt.setString(1, plugSvc._pk._strId);

		/* set the NAME */
		stmt.setString(2, plugSvc._strName);

		/* set the SERVICE_TYPE */
		stmt.setString(3, plugSvc._strServiceType);

		/* set the SUB_TYPE */
		stmt.setString(4, plugSvc._strSubType);

		/* set the ACTION_HANDLER_ID */
		stmt.setString(5, plugSvc._strActionHandlerId);

		/* set the DESCRIPTION */
		if (plugSvc._strDescription == null) stmt.setNull(6, java.sql.Types.VARCHAR);
		else stmt.setString(6, plugSvc._strDescription);

		/* set the VERSION_ID */
		stmt.setShort(7, plugSvc._sVersionId);
	}



	/**
	 * Prepares the seven-parameter INSERT on the manager's connection and returns it open to the
	 * caller, who owns it; since each insert call rebinds all seven parameters, one statement can
	 * serve several rows. Both branches build the same text.
	 */
	final static PreparedStatement newInsertStatement(PersistenceManagerInterface pmi) throws SQLException
	{
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;

		if (dbSystem == 4)
		{
			strSQL = "INSERT INTO " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T (" +
				"ID, NAME, SERVICE_TYPE, SUB_TYPE, ACTION_HANDLER_ID, DESCRIPTION, VERSION_ID" +
				" ) VALUES ( " +
				"?, ?, ?, ?, ?, ?, ?" +
				")";
		}
		else
		{
			strSQL = "INSERT INTO " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T (" +
				"ID, NAME, SERVICE_TYPE, SUB_TYPE, ACTION_HANDLER_ID, DESCRIPTION, VERSION_ID" +
				" ) VALUES ( " +
				"?, ?, ?, ?, ?, ?, ?" +
				")";
		}
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);

		PreparedStatement prepstmt = pmi.getConnection().prepareStatement(strSQL);

		return prepstmt;
	}


	/**
	 * Binds plugSvc to a statement from newInsertStatement but does not execute it. The manager is
	 * flagged as holding uncommitted updates already at bind time.
	 */
	final static void insert(PersistenceManagerInterface pmi, PlugSvc plugSvc, PreparedStatement prepstmt) throws SQLException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, plugSvc.traceString());

		memberToStatement(pmi.getDbSystem(), plugSvc, prepstmt);

		pmi.setUncommittedDbUpdates(true);
	}

	/**
	 * Deletes the row with the given ID at once, on a statement it prepares and closes itself, and
	 * returns the row count, 0 when no row had that ID. dbSystem code 14 adds the WITH (ROWLOCK)
	 * table hint; the other branches build the same text.
	 */
	final static int delete(PersistenceManagerInterface pmi, PlugSvcPrimKey plugSvcPrimKey) throws SQLException
	{
		int cRowsDeleted = 0;
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;

		if (dbSystem == 4)
		{
			strSQL = "DELETE FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T WHERE (ID = ?)";
		}
		else if (dbSystem == 14)
		{
			strSQL = "DELETE FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T WITH (ROWLOCK) WHERE (ID = ?)";
		}
		else if (DbSystem.isDbSystemOracle())
		{
			strSQL = "DELETE FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T WHERE (ID = ?)";
                }
		else
		{
			strSQL = "DELETE FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T WHERE (ID = ?)";
		}

		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, plugSvcPrimKey.traceString());
		PreparedStatement prepstmt = pmi.getConnection().prepareStatement(strSQL);

		/* set the ID */
		prepstmt.setString(1, plugSvcPrimKey._strId);

		try {
			// If executeUpdate throws, the finally still closes the statement and the uncommitted
			// flag below is never set.
			cRowsDeleted = prepstmt.executeUpdate();
		} finally {
			prepstmt.close();
		}

		// Set even when zero rows were deleted.
		pmi.setUncommittedDbUpdates(true);

		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(cRowsDeleted));

		return cRowsDeleted;
	}


	/**
	 * Prepares an UPDATE that rewrites all seven columns, ID included, of the row matched by the
	 * key in parameter 8, so a row's key can change; code 14 adds WITH (ROWLOCK) after the table
	 * name. The caller owns the returned statement.
	 */
	final static PreparedStatement newUpdateStatement(PersistenceManagerInterface pmi) throws SQLException
	{
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;

		if (dbSystem == 4)
		{
			strSQL = "UPDATE " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T" +
				" SET " +
				"ID = ?, NAME = ?, SERVICE_TYPE = ?, SUB_TYPE = ?, ACTION_HANDLER_ID = ?, " +
				"DESCRIPTION = ?, VERSION_ID = ? " +
				"WHERE (ID = ?)";
		}
		else if (dbSystem == 14)
		{
			strSQL = "UPDATE " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T WITH (ROWLOCK)" +
				" SET " +
				"ID = ?, NAME = ?, SERVICE_TYPE = ?, SUB_TYPE = ?, ACTION_HANDLER_ID = ?, " +
				"DESCRIPTION = ?, VERSION_ID = ? " +
				"WHERE (ID = ?)";
		}
		else if (DbSystem.isDbSystemOracle())
		{
			strSQL = "UPDATE " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T" +
				" SET " +
				"ID = ?, NAME = ?, SERVICE_TYPE = ?, SUB_TYPE = ?, ACTION_HANDLER_ID = ?, " +
				"DESCRIPTION = ?, VERSION_ID = ? " +
				"WHERE (ID = ?)";

                }
		else
		{
			strSQL = "UPDATE " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T" +
				" SET " +
				"ID = ?, NAME = ?, SERVICE_TYPE = ?, SUB_TYPE = ?, ACTION_HANDLER_ID = ?, " +
				"DESCRIPTION = ?, VERSION_ID = ? " +
				"WHERE (ID = ?)";
		}
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);

		PreparedStatement prepstmt = pmi.getConnection().prepareStatement(strSQL);

		return prepstmt;
	}


	/**
	 * Bumps the version in plugSvc before binding, so the row is written with the next version
	 * while origPrimaryKey picks the row by its old ID; the statement is not executed here, and
	 * plugSvc keeps the bumped version whatever the caller's execution does. The increment wraps
	 * in short arithmetic: 5 becomes 6, but 32767 becomes -32768.
	 */
	final static void update(PersistenceManagerInterface pmi, PlugSvcPrimKey origPrimaryKey, PlugSvc plugSvc, PreparedStatement prepstmt) throws SQLException
	{
		int icol = 1;

		plugSvc.setVersionId((short) (plugSvc.getVersionId() +  1));

		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, plugSvc.traceString());

		memberToStatement(pmi.getDbSystem(), plugSvc, prepstmt);

		/* set the WHERE clause */
		icol = 8;
		// memberToStatement fills parameters 1 to 7, so the old key goes to 8, matching WHERE (ID
		// = ?).
		prepstmt.setString(icol++, origPrimaryKey._strId);

		pmi.setUncommittedDbUpdates(true);
	}


	/**
	 * Reads the next row of a cursor from openFetchByServiceType into plugSvc; returns false once
	 * the rows are used up, after which the caller finishes with close.
	 */
	final static boolean fetch(DbAccFetchContext fetchContext, PlugSvc plugSvc) throws SQLException
	{
		boolean bFetched = resultToMember(fetchContext.getDbSystem(), fetchContext.getResultSet(), plugSvc);

		return bFetched;
	}

	/**
	 * Releases the fetch context, which holds the statement and result set opened by
	 * openFetchByServiceType.
	 */
	final static void close(DbAccFetchContext fetchContext) throws SQLException
	{
		fetchContext.close();
	}

	/**
	 * Runs an UPDATE that sets VERSION_ID to itself, touching the row with the given ID without
	 * changing any value, and returns the affected count, nonzero when the row exists and 0 when
	 * it does not. Unlike insert, update and delete, it does not set the uncommitted flag. Code 14
	 * adds WITH (ROWLOCK).
	 */
	final static int doDummyUpdate(PersistenceManagerInterface pmi, PlugSvcPrimKey primaryKey) throws SQLException
	{
		if (TraceLog.isTracing) TraceLog.entry();

		int cUpdates = 0;
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;

		if (dbSystem == 4)
		{
			strSQL = "UPDATE " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T SET VERSION_ID=VERSION_ID WHERE (ID = ?)";
		}
		else if (dbSystem == 14)
		{
			strSQL = "UPDATE " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (ID = ?)";
		}
		else if (DbSystem.isDbSystemOracle())
		{
			strSQL = "UPDATE " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T SET VERSION_ID=VERSION_ID WHERE (ID = ?)";

                }
		else
		{
			strSQL = "UPDATE " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T SET VERSION_ID=VERSION_ID WHERE (ID = ?)";
		}

		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);
		PreparedStatement prepstmt = pmi.getConnection().prepareStatement(strSQL);

		/* set the primary key */
		prepstmt.setString(1, primaryKey._strId);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(primaryKey._strId));

		try {
			cUpdates = prepstmt.executeUpdate();
		} finally {
			prepstmt.close();
		}

		if (TraceLog.isTracing) TraceLog.exit(new Integer(cUpdates));
		return cUpdates;
	}


	/**
	 * Returns true only when a row has both the given ID and the given version, so it returns
	 * false if the row is gone or an update has since bumped VERSION_ID. With bLockRequired, the
	 * manager's for-update hint goes after the table name and its for-update string at the end;
	 * code 4 uses only the trailing string, and code 14 without a lock uses WITH (ROWLOCK) in
	 * place of the hint.
	 */
	final static boolean verifyVersionAndLock(PersistenceManagerInterface pmi, PlugSvcPrimKey primaryKey, short sVersionId, boolean bLockRequired) throws SQLException
	{
		boolean bRowExists = false;
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;

		if (dbSystem == 4)
		{
			strSQL = "SELECT 'Y' FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T WHERE (ID = ?) AND (VERSION_ID = ?)" +
				(bLockRequired ? pmi.getForUpdateString() : "");
		}
		else if (dbSystem == 14)
		{
			strSQL = "SELECT 'Y' FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T " + (bLockRequired ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
				" WHERE (ID = ?) AND (VERSION_ID = ?)" +
				(bLockRequired ? pmi.getForUpdateString() : "");
		}
		else if (DbSystem.isDbSystemOracle())
		{
			strSQL = "SELECT 'Y' FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T " + (bLockRequired ? pmi.getForUpdateHint() : "") +
				" WHERE (ID = ?) AND (VERSION_ID = ?)" +
				(bLockRequired ? pmi.getForUpdateString() : "");
                }
		else
		{
			strSQL = "SELECT 'Y' FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T " + (bLockRequired ? pmi.getForUpdateHint() : "") +
				" WHERE (ID = ?) AND (VERSION_ID = ?)" +
				(bLockRequired ? pmi.getForUpdateString() : "");
		}

		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);
		PreparedStatement prepstmt = pmi.getConnection().prepareStatement(strSQL);

		// Parameters are numbered by pre-increment, so the key binds to 1 and the version to 2, in
		// the order of the WHERE clause.
		int cSetValues = 0;
		/* set the primary key */
		prepstmt.setString(++cSetValues, primaryKey._strId);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + cSetValues + " = " + String.valueOf(primaryKey._strId));

		/* set the version ID */
		prepstmt.setShort(++cSetValues, sVersionId);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + cSetValues + " = " + String.valueOf(sVersionId));

		// Only whether a row comes back matters, so at most one row is fetched.
		prepstmt.setMaxRows(1);
		try {
			ResultSet searchResultSet = prepstmt.executeQuery();

			// The result set is closed here when the query succeeds; the finally closes the
			// statement on every path.
			bRowExists = searchResultSet.next();
			searchResultSet.close();
		} finally {
			prepstmt.close();
		}

		return bRowExists;
	}


	/**
	 * Loads the row with the given ID into plugSvc through resultToMember, returning false and
	 * leaving plugSvc unchanged when no row has that ID. Locking text is added by the same
	 * per-dbSystem pattern as in verifyVersionAndLock.
	 */
	final static boolean select(PersistenceManagerInterface pmi, PlugSvcPrimKey primaryKey, PlugSvc plugSvc, boolean bLockRequired) throws SQLException
	{
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;

		if (dbSystem == 4)
		{
			strSQL = "SELECT ID, NAME, SERVICE_TYPE, SUB_TYPE, ACTION_HANDLER_ID, DESCRIPTION, VERSION_ID" +
				" FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T WHERE (ID = ?)" +
				(bLockRequired ? pmi.getForUpdateString() : "");
		}
		else if (dbSystem == 14)
		{
			strSQL = "SELECT ID, NAME, SERVICE_TYPE, SUB_TYPE, ACTION_HANDLER_ID, DESCRIPTION, VERSION_ID" +
				" FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T " + (bLockRequired ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
				" WHERE (ID = ?)" +
				(bLockRequired ? pmi.getForUpdateString() : "");
		}
		else if (DbSystem.isDbSystemOracle())
		{
			strSQL = "SELECT ID, NAME, SERVICE_TYPE, SUB_TYPE, ACTION_HANDLER_ID, DESCRIPTION, VERSION_ID" +
				" FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T " + (bLockRequired ? pmi.getForUpdateHint() : "") +
				" WHERE (ID = ?)" +
				(bLockRequired ? pmi.getForUpdateString() : "");
                }
		else
		{
			strSQL = "SELECT ID, NAME, SERVICE_TYPE, SUB_TYPE, ACTION_HANDLER_ID, DESCRIPTION, VERSION_ID" +
				" FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T " + (bLockRequired ? pmi.getForUpdateHint() : "") +
				" WHERE (ID = ?)" +
				(bLockRequired ? pmi.getForUpdateString() : "");
		}
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);
		PreparedStatement prepstmt = pmi.getConnection().prepareStatement(strSQL);

		int cSetValues = 0;

		/* set the primary key */
		prepstmt.setString(++cSetValues, primaryKey._strId);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + cSetValues + " = " + String.valueOf(primaryKey._strId));

		boolean bFetched;
		try {
			ResultSet searchResultSet = prepstmt.executeQuery();

			bFetched = resultToMember(pmi.getDbSystem(), searchResultSet, plugSvc);
			searchResultSet.close();
		} finally {
			prepstmt.close();
		}

		return bFetched;
	}



	/**
	 * Opens a query for every row whose SERVICE_TYPE equals strServiceType and returns it as a
	 * DbAccFetchContext without reading any row. The statement is not closed here: the context
	 * holds both it and the result set, so the caller reads with fetch and ends with close.
	 * Locking text follows the same pattern as select.
	 */
	final static DbAccFetchContext openFetchByServiceType(PersistenceManagerInterface pmi, String strServiceType, boolean bLockRequired) throws SQLException
	{
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;

		if (dbSystem == 4)
		{
			strSQL = "SELECT ID, NAME, SERVICE_TYPE, SUB_TYPE, ACTION_HANDLER_ID, DESCRIPTION, VERSION_ID" +
				" FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T " +
				"WHERE (SERVICE_TYPE = ?) " +
				(bLockRequired ? pmi.getForUpdateString() : "");
		}
		else if (dbSystem == 14)
		{
			strSQL = "SELECT ID, NAME, SERVICE_TYPE, SUB_TYPE, ACTION_HANDLER_ID, DESCRIPTION, VERSION_ID" +
				" FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T " + (bLockRequired ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
				"WHERE (SERVICE_TYPE = ?) " +
				(bLockRequired ? pmi.getForUpdateString() : "");
		}
		else if (DbSystem.isDbSystemOracle())
		{
			strSQL = "SELECT ID, NAME, SERVICE_TYPE, SUB_TYPE, ACTION_HANDLER_ID, DESCRIPTION, VERSION_ID" +
				" FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T " + (bLockRequired ? pmi.getForUpdateHint() : "") +
				"WHERE (SERVICE_TYPE = ?) " +
				(bLockRequired ? pmi.getForUpdateString() : "");
                }
		else
		{
			strSQL = "SELECT ID, NAME, SERVICE_TYPE, SUB_TYPE, ACTION_HANDLER_ID, DESCRIPTION, VERSION_ID" +
				" FROM " +
				pmi.getSchemaPrefix() +
				"PLUG_SVC_T " + (bLockRequired ? pmi.getForUpdateHint() : "") +
				"WHERE (SERVICE_TYPE = ?) " +
				(bLockRequired ? pmi.getForUpdateString() : "");
		}
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);
		PreparedStatement prepstmt = pmi.getConnection().prepareStatement(strSQL);

		int cSetValues = 0;

		/* set the SERVICE_TYPE */
		prepstmt.setString(++cSetValues, strServiceType);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + cSetValues + " = " + String.valueOf(strServiceType));

		ResultSet searchResultSet = DbAccBase.executeQuery(prepstmt);

		// dbSystem is kept with the cursor because fetch reads it back from the context.
		DbAccFetchContext fetchContext = new DbAccFetchContext(prepstmt, searchResultSet, dbSystem, bLockRequired);

		return fetchContext;
	}

}
