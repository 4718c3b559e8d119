package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.logging.Logger;

/*
 * Database access for DMS metadata rows: reads rows from a result set, writes them to prepared
 * statements, and builds the SQL for insert, delete, update, dummy-update and version-check
 * operations.
 */
class DbAccDmsMetadata
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	// Logging
	//
	protected static Logger logger = Logger.getLogger(DbAccDmsMetadata.class.getName());
	
	//------------------------------------------------------------------
	// STATIC DATA MEMBERS
	//------------------------------------------------------------------

	private static final String className = DbAccDmsMetadata.class.getName();
	
	/**
	 * Copies the next result row into dst and returns false once the cursor is exhausted; on
	 * false, dst is left unchanged. Columns are read by position 1 to 17, in the same order as the
	 * INSERT column list and the UPDATE SET list.
	 */
	private static final boolean resultToMember(short dbSystem, 
												ResultSet rs,
									 			DmsMetadata dst)
		throws SQLException
	{
		// Each call advances the cursor one row, so repeated calls walk the result set.
		boolean found = rs.next();

		if (found) {

			dst._pk._strModelId	= rs.getString(1);
	        if (TraceLog.isTracing)
	        {
	            TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(dst._pk._strModelId));
	        }
			dst._pk._strMCId	= rs.getString(2);
	        if (TraceLog.isTracing)
	        {
	            TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(dst._pk._strMCId));
	        }
			dst._pk._lVersion	= rs.getLong(3);
	        if (TraceLog.isTracing)
	        {
	            TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(dst._pk._lVersion));
	        }
			dst._strDmsCopyProc	= rs.getString(4);
			// JDBC getters return 0 for a SQL NULL numeric column, so wasNull() must follow the
			// getter of the same column to turn that into a null wrapper. Moving another read in
			// between breaks the check.
			if (rs.wasNull()) dst._strDmsCopyProc = null;
			dst._strTargetTable	= rs.getString(5);
			if (rs.wasNull()) dst._strTargetTable = null;
			dst._lLastTimeStarted	= new Long(rs.getLong(6));
			if (rs.wasNull()) dst._lLastTimeStarted = null;
			dst._lLastTimeCmpltd	= new Long(rs.getLong(7));
			if (rs.wasNull()) dst._lLastTimeCmpltd = null;
			dst._lDmsInterval	= new Long(rs.getLong(8));
			if (rs.wasNull()) dst._lDmsInterval = null;
			dst._sProgressFlag	= new Short(rs.getShort(9));
			if (rs.wasNull()) dst._sProgressFlag = null;
			dst._sIsNewFlag	= new Short(rs.getShort(10));
			if (rs.wasNull()) dst._sIsNewFlag = null;
			dst._sSuspendedFlag	= new Short(rs.getShort(11));
			if (rs.wasNull()) dst._sSuspendedFlag = null;
			dst._sIsDeletedFlag	= new Short(rs.getShort(12));
			if (rs.wasNull()) dst._sIsDeletedFlag = null;
			dst._sInvokeNow	= new Short(rs.getShort(13));
			if (rs.wasNull()) dst._sInvokeNow = null;
			dst._iRowsCopied	= new Integer(rs.getInt(14));
			if (rs.wasNull()) dst._iRowsCopied = null;
			dst._iRowsPruned	= new Integer(rs.getInt(15));
			if (rs.wasNull()) dst._iRowsPruned = null;
			dst._strDmsCopyProcMesg	= rs.getString(16);
			if (rs.wasNull()) dst._strDmsCopyProcMesg = null;
			// The key columns and VERSION_ID are read without a wasNull() check, so a SQL NULL
			// there arrives as null or 0.
			dst._sVersionId	= rs.getShort(17);
		}

		return found;
	}

	/**
	 * Binds parameters 1 to 17 in the column order of the INSERT and of the UPDATE SET list. A
	 * null wrapper becomes a SQL NULL typed for its column, so every nullable member may be null.
	 */
	private static final void memberToStatement(short dbSystem,
												DmsMetadata src,
									 			PreparedStatement ps)
		throws SQLException
	{
		ps.setString(1, src._pk._strModelId);
		ps.setString(2, src._pk._strMCId);
		ps.setLong(3, src._pk._lVersion);
		if (src._strDmsCopyProc == null) {
			ps.setNull(4, Types.VARCHAR);
		} else {
			ps.setString(4, src._strDmsCopyProc);
		}
		if (src._strTargetTable == null) {
			ps.setNull(5, Types.VARCHAR);
		} else {
			ps.setString(5, src._strTargetTable);
		}
		if (src._lLastTimeStarted == null) {
			ps.setNull(6, Types.BIGINT);
		} else {
			ps.setLong(6, src._lLastTimeStarted.longValue());
		}
		if (src._lLastTimeCmpltd == null) {
			ps.setNull(7, Types.BIGINT);
		} else {
			ps.setLong(7, src._lLastTimeCmpltd.longValue());
		}
		if (src._lDmsInterval == null) {
			ps.setNull(8, Types.BIGINT);
		} else {
			ps.setLong(8, src._lDmsInterval.longValue());
		}
		if (src._sProgressFlag == null) {
			ps.setNull(9, Types.SMALLINT);
		} else {
			ps.setShort(9, src._sProgressFlag.shortValue());
		}
		if (src._sIsNewFlag == null) {
			ps.setNull(10, Types.SMALLINT);
		} else {
			ps.setShort(10, src._sIsNewFlag.shortValue());
		}
		if (src._sSuspendedFlag == null) {
			ps.setNull(11, Types.SMALLINT);
		} else {
			ps.setShort(11, src._sSuspendedFlag.shortValue());
		}
		if (src._sIsDeletedFlag == null) {
			ps.setNull(12, Types.SMALLINT);
		} else {
			ps.setShort(12, src._sIsDeletedFlag.shortValue());
		}
		if (src._sInvokeNow == null) {
			ps.setNull(13, Types.SMALLINT);
		} else {
			ps.setShort(13, src._sInvokeNow.shortValue());
		}
		if (src._iRowsCopied == null) {
			ps.setNull(14, Types.INTEGER);
		} else {
			ps.setInt(14, src._iRowsCopied.intValue());
		}
		if (src._iRowsPruned == null) {
			ps.setNull(15, Types.INTEGER);
		} else {
			ps.setInt(15, src._iRowsPruned.intValue());
		}
		if (src._strDmsCopyProcMesg == null) {
			ps.setNull(16, Types.VARCHAR);
		} else {
			ps.setString(16, src._strDmsCopyProcMesg);
		}
		// VERSION_ID is a primitive short and is always bound as a value, never as NULL.
		ps.setShort(17, src._sVersionId);
	}
	
	//------------------------------------------------------------------------------
	// INSERT
	//------------------------------------------------------------------------------

	/**
	 * Create a prepared statement used to insert a object
	 *
	 * @param pmi		: The persistence manager providing the database connection
	 *
	 * @return The prepared statement ready to insert a new data
     *
	 * @exception SQLException
	 */
	
	static final PreparedStatement newInsertStatement(PersistenceManagerInterface pmi) throws SQLException {

		// Both branches build the same SQL; the 17 placeholders line up with memberToStatement.
		short dbSystem = pmi.getDbSystem();
		String sqlStatement = null;
		if (dbSystem == 4) {
		sqlStatement = 
		"INSERT INTO " + pmi.getSchemaPrefix() + "DMS_METADATA_T (" +			    "MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, " +
					"DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
					"DMS_COPY_PROC_MESG, VERSION_ID ) VALUES ( " +			    "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
					"?, ?, ?)"; 
		}
		else {
		sqlStatement = 
		"INSERT INTO " + pmi.getSchemaPrefix() + "DMS_METADATA_T (" +			    "MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, " +
					"DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
					"DMS_COPY_PROC_MESG, VERSION_ID ) VALUES ( " +			    "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
					"?, ?, ?)"; 
		}
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, sqlStatement);
        }
		// The caller owns the returned statement and must close it.
		return pmi.getConnection().prepareStatement(sqlStatement);
	}

	/**
	 * Insert the given object into the database.
	 *
	 * @param pmi   	: The persistence manager providing the database connection
	 * @param toInsert	: The objects to insert into the database
	 * @param ps		: The statement prepared with newInsertStatement()
	 *
	 * @exception SQLException
	 */
	
	static final void insert(PersistenceManagerInterface pmi, DmsMetadata toInsert, PreparedStatement ps)
		throws SQLException
	{
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, toInsert.traceString());
        }
		// Only binds parameters. Nothing reaches the database until the caller executes the
		// statement, so a statement can be reused for several rows.
		memberToStatement(pmi.getDbSystem(), toInsert, ps);
		
		// Set before any execution, so the persistence manager treats the binding itself as a
		// pending change.
		pmi.setUncommittedDbUpdates(true);		
	}

	//------------------------------------------------------------------------------
	// DELETE
	//------------------------------------------------------------------------------

	/**
	 * Delete from the database the object with the given primary key
	 *
	 * @param pmi		: The persistence manager providing the database connection
	 * @param pk		: The primary key used to delete
	 * 
	 * @return The number of rows deleted
	 *
	 * @exception SQLException
	 */
	
	static final int delete(PersistenceManagerInterface pmi, DmsMetadataPrimKey pk) throws SQLException {

		short dbSystem = pmi.getDbSystem();
		String sqlDelete = null;
		if (dbSystem == 4) {
		sqlDelete = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)"; 
		} else if (dbSystem == 14) {
		// For dbSystem 14 the WITH (ROWLOCK) table hint asks for row-level locks. Every other
		// branch issues the same plain DELETE.
		sqlDelete = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T WITH (ROWLOCK) WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)"; 
		} else if (DbSystem.isDbSystemOracle()) {
		sqlDelete = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)"; 
		} else {
		sqlDelete = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)"; 
		}
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, sqlDelete);
        }
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, pk.traceString());            
        }
		PreparedStatement ps = pmi.getConnection().prepareStatement(sqlDelete);
		ps.setString(1, pk._strModelId);
		ps.setString(2, pk._strMCId);
		ps.setLong(3, pk._lVersion);
		// Returns 0 when no row matches the key; no exception is raised for a missing row.
		int nRowsAffected = ps.executeUpdate();
		ps.close();
		
		// Set even when no row was deleted.
		pmi.setUncommittedDbUpdates(true);		
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(nRowsAffected));
        }
		return nRowsAffected;
	}

	//------------------------------------------------------------------------------
	// UPDATE
	//------------------------------------------------------------------------------

	/**
	 * Create a prepared statement used to update objects
	 *
	 * @param pmi		: The persistence manager providing the database connection
	 * 
	 * @return The prepared statement ready to be used in update().
	 *
	 * @exception SQLException
	 */
	
	static final PreparedStatement newUpdateStatement(PersistenceManagerInterface pmi) throws SQLException {

		short dbSystem = pmi.getDbSystem();
		String sqlUpdate = null;
		if (dbSystem == 4) {
		// 17 SET placeholders followed by 3 key placeholders, 20 in all; update binds positions 18
		// to 20 separately.
		sqlUpdate = 
		"UPDATE " + pmi.getSchemaPrefix() + "DMS_METADATA_T SET " +			    "MODEL_ID = ?, MCID = ?, VERSION = ?, DMS_COPY_PROC = ?, TARGET_TABLE = ?, " +
				"LAST_TIME_STARTED = ?, LAST_TIME_CMPLTD = ?, DMS_INTERVAL = ?, PROGRESS_FLAG = ?, IS_NEW_FLAG = ?, SUSPENDED_FLAG = ?, " +
				"IS_DELETED_FLAG = ?, INVOKE_NOW = ?, ROWS_COPIED = ?, ROWS_PRUNED = ?, DMS_COPY_PROC_MESG = ?, VERSION_ID = ? " +			    "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)"; 
		}
		else if (dbSystem == 14) {
		sqlUpdate = 
		"UPDATE " + pmi.getSchemaPrefix() + "DMS_METADATA_T WITH (ROWLOCK) SET " +			    "MODEL_ID = ?, MCID = ?, VERSION = ?, DMS_COPY_PROC = ?, TARGET_TABLE = ?, " +
				"LAST_TIME_STARTED = ?, LAST_TIME_CMPLTD = ?, DMS_INTERVAL = ?, PROGRESS_FLAG = ?, IS_NEW_FLAG = ?, SUSPENDED_FLAG = ?, " +
				"IS_DELETED_FLAG = ?, INVOKE_NOW = ?, ROWS_COPIED = ?, ROWS_PRUNED = ?, DMS_COPY_PROC_MESG = ?, VERSION_ID = ? " +			    "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)"; 
		}
		else if (DbSystem.isDbSystemOracle()) {
		sqlUpdate = 
		"UPDATE " + pmi.getSchemaPrefix() + "DMS_METADATA_T SET " +			    "MODEL_ID = ?, MCID = ?, VERSION = ?, DMS_COPY_PROC = ?, TARGET_TABLE = ?, " +
				"LAST_TIME_STARTED = ?, LAST_TIME_CMPLTD = ?, DMS_INTERVAL = ?, PROGRESS_FLAG = ?, IS_NEW_FLAG = ?, SUSPENDED_FLAG = ?, " +
				"IS_DELETED_FLAG = ?, INVOKE_NOW = ?, ROWS_COPIED = ?, ROWS_PRUNED = ?, DMS_COPY_PROC_MESG = ?, VERSION_ID = ? " +			    "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)"; 
		}
		else {
		sqlUpdate = 
		"UPDATE " + pmi.getSchemaPrefix() + "DMS_METADATA_T SET " +			    "MODEL_ID = ?, MCID = ?, VERSION = ?, DMS_COPY_PROC = ?, TARGET_TABLE = ?, " +
				"LAST_TIME_STARTED = ?, LAST_TIME_CMPLTD = ?, DMS_INTERVAL = ?, PROGRESS_FLAG = ?, IS_NEW_FLAG = ?, SUSPENDED_FLAG = ?, " +
				"IS_DELETED_FLAG = ?, INVOKE_NOW = ?, ROWS_COPIED = ?, ROWS_PRUNED = ?, DMS_COPY_PROC_MESG = ?, VERSION_ID = ? " +			    "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)"; 
		}
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, sqlUpdate);
        }
		// The caller owns the returned statement, executes it after update() has bound it, and
		// closes it.
		return pmi.getConnection().prepareStatement(sqlUpdate);
	}

	/**
	 * Update the given object in the database using the specified connection.
	 * The version id of the data is incremented before it is written.
	 *
	 * @param pmi		: The persistence manager providing the database connection
	 * @param pk    	: Primary key of the object to update
	 * @param data  	: The new data used to update the database  
	 * @param ps		: The statement prepared with newUpdateStatement()
	 *
	 * @exception SQLException
	 */
	
	static final void update(PersistenceManagerInterface pmi,
							 DmsMetadataPrimKey pk,
							 DmsMetadata data,
							 PreparedStatement ps)
	 	throws SQLException
	{
		// The version id is bumped on the caller's object before binding, so position 17 receives
		// the new value and data keeps it even if the statement never runs. Example: version id 5
		// is written as 6. The short cast wraps, so 32767 becomes -32768.
		data.setVersionId((short)(data.getVersionId()+1));  
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, data.traceString());
        }
		memberToStatement(pmi.getDbSystem(), data, ps);
		
		// Positions 18 to 20 bind the WHERE clause from pk, not from data._pk. The SET list can
		// therefore move a row to a new MODEL_ID, MCID or VERSION while the old key locates it.
		ps.setString(18, pk._strModelId);
		ps.setString(19, pk._strMCId);
		ps.setLong(20, pk._lVersion);
		pmi.setUncommittedDbUpdates(true);		
	}

	
	//------------------------------------------------------------------------------
	// FETCH
	//------------------------------------------------------------------------------
	
	/**
	 * Fetch the next object in the given context.
	 *	
	 * @param fc    : The DbAccFetchContext to use.
	 * @param dst   : Data buffer to use. The data will be overwritten
	 * 
	 * @return True on success, False if nothing read.
	 *
	 * @exception SQLException
	 */

	static final boolean fetch(DbAccFetchContext fc, DmsMetadata dst)
		throws SQLException
	{
		// Returns false when the context's result set has no more rows; dst keeps its earlier
		// contents.
		return resultToMember(fc.getDbSystem(), fc.getResultSet(), dst);
	}
	
	/**
	 * Close the given fetch context
	 *
	 * @param fc : Context to close
     *
	 * @exception SQLException
	 */
	static final void close(DbAccFetchContext fc) throws SQLException {
		fc.close();
	}

	/**
	 * This function doesn't really change anything in the database: it sets
	 * VERSION_ID to itself for the row with the given primary key, so that
	 * the row gets locked.
	 * 
	 * @param pmi		: The PersistenceManagerInterface object.  Required in order to get a database connection.
	 * @param pk 		: The primary key.
	 * 
	 * @return The number of modified rows, zero or one.
	 *
	 * @exception SQLException
	 */
	 
	static final int doDummyUpdate(PersistenceManagerInterface pmi, DmsMetadataPrimKey pk) throws SQLException {
        // Assigning VERSION_ID to itself changes no data. The database still takes a write lock on
        // the matched row, which holds until the transaction ends.
        if (TraceLog.isTracing)
        {
            TraceLog.entry();
        }		

		short dbSystem = pmi.getDbSystem();
		String sqlUpdate = null;
		if (dbSystem == 4) {
		sqlUpdate = "UPDATE " + pmi.getSchemaPrefix() + "DMS_METADATA_T SET VERSION_ID=VERSION_ID WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)";
		}
		else if (dbSystem == 14) {
		// For dbSystem 14 the WITH (ROWLOCK) hint keeps the lock at row level.
		sqlUpdate = "UPDATE " + pmi.getSchemaPrefix() + "DMS_METADATA_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)";
		}
		else if (DbSystem.isDbSystemOracle()) {
		sqlUpdate = "UPDATE " + pmi.getSchemaPrefix() + "DMS_METADATA_T SET VERSION_ID=VERSION_ID WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)";
		}
		else {
		sqlUpdate = "UPDATE " + pmi.getSchemaPrefix() + "DMS_METADATA_T SET VERSION_ID=VERSION_ID WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)";
		}
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, sqlUpdate);
        }
		PreparedStatement ps = pmi.getConnection().prepareStatement(sqlUpdate);
		ps.setString( 1, pk._strModelId);
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pk._strModelId));
        }
		ps.setString( 2, pk._strMCId);
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(pk._strMCId));
        }
		ps.setLong( 3, pk._lVersion);
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + String.valueOf(pk._lVersion));
        }
		// A result of 0 means no row has the key, so no lock was taken.
		int nRowsAffected = ps.executeUpdate();
		ps.close();
        if (TraceLog.isTracing)
        {
            TraceLog.exit(new Integer(nRowsAffected));
        }
		return nRowsAffected;
	}

	/**
	 * Verifies whether the specified version_id exists in the database for the primary key given.
	 * 
	 * @param pmi				: The PersistenceManagerInterface object.  Required in order to get a database connection.
	 * @param pk				: Primary key of the object to verify
	 * @param versionId			: The VERSION_ID used to verify whether it matches the one in the database. 
	 * @param lockIfFound       : Set to true if lock should be requested on row once found; adds the
	 *                            persistence manager's for-update hint and string to the query.
	 * 
	 * @return true if a matching row was found. On SQLException SQLException is thrown.
	 *
	 * @exception SQLException
	 */
	 
	static final boolean verifyVersionAndLock(PersistenceManagerInterface pmi,
                                              DmsMetadataPrimKey pk,
											  short versionId,
                                              boolean lockIfFound) throws SQLException {

		short dbSystem = pmi.getDbSystem();
		String sqlStatement = null;
		if (dbSystem == 4) {
		// Only the for-update string is appended here. No hint is placed after the table name, so
		// the clause must be valid directly after the last predicate.
		sqlStatement = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)" + (lockIfFound ? pmi.getForUpdateString() : "");
		} else if (dbSystem == 14) {
		// For dbSystem 14 a table hint must follow the table name, so the lock hint goes there
		// when locking is requested and WITH (ROWLOCK) is used otherwise. The for-update string is
		// still appended after the WHERE clause.
		sqlStatement = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (lockIfFound ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)" + (lockIfFound ? pmi.getForUpdateString() : "");
		} else if (DbSystem.isDbSystemOracle()) {
		sqlStatement = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (lockIfFound ? pmi.getForUpdateHint() : "") + " WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)" + (lockIfFound ? pmi.getForUpdateString() : "");
		} else {
		sqlStatement = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (lockIfFound ? pmi.getForUpdateHint() : "") + " WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)" + (lockIfFound ? pmi.getForUpdateString() : "");
		}
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, sqlStatement);
        }

		PreparedStatement ps = pmi.getConnection().prepareStatement(sqlStatement);
		
		ps.setString( 1, pk._strModelId);
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pk._strModelId));
        }
		ps.setString( 2, pk._strMCId);
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(pk._strMCId));
        }
		ps.setLong( 3, pk._lVersion);
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + String.valueOf(pk._lVersion));
        }
		ps.setShort( 4, versionId);
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 4 = " + String.valueOf(versionId));
        }
		
		// Only existence matters, so at most one row is fetched. The selected 'Y' is never read.
		ps.setMaxRows(1);
		ResultSet rs = ps.executeQuery();
		// Returns false both when the row is gone and when its VERSION_ID differs from versionId,
		// so a caller cannot tell the two apart.
		boolean found = rs.next();

		rs.close();
		ps.close();

		return found;
	}
}
