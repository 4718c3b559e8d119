package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Low-level database access class for dms_metadata_t.
 */
class DbAccDmsMetadata
{

	/**
	 * Opens a cursor over the DMS_METADATA_T rows with a matching MODEL_ID and returns it unread.
	 * The statement and result set stay open and are handed to the returned DbAccFetchContext
	 * rather than closed here. With forUpdate set, the query asks the database to lock the rows it
	 * selects.
	 */
	static final DbAccFetchContext openFetchByModelId(PersistenceManagerInterface pmi, String modelId, boolean forUpdate)
	throws SQLException
	{
		final short dbSystemId = pmi.getDbSystem();
		// The value 4 is tested before sqlServer, and both before the Oracle check, so a
		// connection matching 4 never reaches the later branches. Oracle is detected by the static
		// DbSystem.isDbSystemOracle() rather than by pmi's dbSystemId.
		final boolean sqlServer = dbSystemId == 14;
		String sqlStmt = null;
		if (dbSystemId == 4)
		{
			// The 17 columns appear in the same order in every branch of every method in this
			// class, so one row layout fits every cursor opened here. In this branch the lock
			// request comes only from getForUpdateString after the WHERE clause, and
			// getForUpdateHint is never used.
			sqlStmt = new StringBuilder().append("SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM ").append(pmi.getSchemaPrefix()).append("DMS_METADATA_T ").append("WHERE (MODEL_ID = ?)  ").append((forUpdate) ? pmi.getForUpdateString() : "").toString();
		}
		else if (sqlServer)
		{
			// Only this branch adds a table hint when forUpdate is false: WITH (ROWLOCK). The
			// other branches leave the FROM clause bare. The value from getForUpdateHint is placed
			// directly before WHERE with no separator, so it must end with its own space.
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (MODEL_ID = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		else if (DbSystem.isDbSystemOracle())
		{
			// Builds the same text as the default branch below.
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		else
		{
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		// The SQL is traced before it is prepared, so a statement that fails to prepare still
		// shows up in the trace.
		if(TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG,sqlStmt);
		}
		PreparedStatement pst = pmi.getConnection().prepareStatement(sqlStmt);
		// Index 1 binds the only placeholder, MODEL_ID.
		pst.setString(1, modelId);
		if(TraceLog.isTracing)
		{
			// Bound values are written to the trace as plain text.
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " +modelId);
		}

		// No matching row is not an error here; the empty result set is passed on as it is.
		ResultSet rs = pst.executeQuery();
		// The dialect id and the lock flag go into the context together with the open statement
		// and result set.
		return new DbAccFetchContext(pst, rs, dbSystemId, forUpdate);
	}

	/**
	 * Same as openFetchByModelId, narrowed to one VERSION of the model.
	 */
	static final DbAccFetchContext openFetchByModelIdAndVersion(PersistenceManagerInterface pmi, String modelId, long version, boolean forUpdate)
	throws SQLException
	{
		final short dbSystemId = pmi.getDbSystem();
		final boolean sqlServer = dbSystemId == 14;
		String sqlStmt = null;
		if (dbSystemId == 4)
		{
			sqlStmt = new StringBuilder().append("SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM ").append(pmi.getSchemaPrefix()).append("DMS_METADATA_T ").append("WHERE (MODEL_ID = ?) AND (VERSION = ?)  ").append((forUpdate) ? pmi.getForUpdateString() : "").toString();
		}
		else if (sqlServer)
		{
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (MODEL_ID = ?) AND (VERSION = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?) AND (VERSION = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		else
		{
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?) AND (VERSION = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		if(TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG,sqlStmt);
		}
		PreparedStatement pst = pmi.getConnection().prepareStatement(sqlStmt);
		pst.setString(1, modelId);
		if(TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " +modelId);
		}
		// Bind indices follow the placeholder order in the WHERE clause: MODEL_ID is 1 and VERSION
		// is 2. Reordering either side without the other would swap the filters.
		pst.setLong(2, version);
		if(TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " +version);
		}

		ResultSet rs = pst.executeQuery();
		return new DbAccFetchContext(pst, rs, dbSystemId, forUpdate);
	}

	/**
	 * Opens a cursor over the rows with a matching MCID, built and locked the same way as
	 * openFetchByModelId.
	 */
	static final DbAccFetchContext openFetchByMcId(PersistenceManagerInterface pmi, String mcId, boolean forUpdate)
	throws SQLException
	{
		final short dbSystemId = pmi.getDbSystem();
		final boolean sqlServer = dbSystemId == 14;
		String sqlStmt = null;
		if (dbSystemId == 4)
		{
			sqlStmt = new StringBuilder().append("SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM ").append(pmi.getSchemaPrefix()).append("DMS_METADATA_T ").append("WHERE (MCID = ?)  ").append((forUpdate) ? pmi.getForUpdateString() : "").toString();
		}
		else if (sqlServer)
		{
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (MCID = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : "") + "WHERE (MCID = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		else
		{
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : "") + "WHERE (MCID = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		if(TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG,sqlStmt);
		}
		PreparedStatement pst = pmi.getConnection().prepareStatement(sqlStmt);
		// Index 1 binds the only placeholder, MCID.
		pst.setString(1, mcId);
		if(TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " +mcId);
		}

		ResultSet rs = pst.executeQuery();
		return new DbAccFetchContext(pst, rs, dbSystemId, forUpdate);
	}

	/**
	 * Filters on both MODEL_ID and MCID. Rows must match both values.
	 */
	static final DbAccFetchContext openFetchByModelIdAndMcId(PersistenceManagerInterface pmi, String modelId, String mcId, boolean forUpdate)
	throws SQLException
	{
		final short dbSystemId = pmi.getDbSystem();
		final boolean sqlServer = dbSystemId == 14;
		String sqlStmt = null;
		if (dbSystemId == 4)
		{
			sqlStmt = new StringBuilder().append("SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM ").append(pmi.getSchemaPrefix()).append("DMS_METADATA_T ").append("WHERE (MODEL_ID = ?) AND (MCID = ?)  ").append((forUpdate) ? pmi.getForUpdateString() : "").toString();
		}
		else if (sqlServer)
		{
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		else
		{
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		if(TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG,sqlStmt);
		}
		PreparedStatement pst = pmi.getConnection().prepareStatement(sqlStmt);
		pst.setString(1, modelId);
		if(TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " +modelId);
		}
		// MCID is the second placeholder, after MODEL_ID.
		pst.setString(2, mcId);
		if(TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " +mcId);
		}

		ResultSet rs = pst.executeQuery();
		return new DbAccFetchContext(pst, rs, dbSystemId, forUpdate);
	}

	/**
	 * Filters on MCID and VERSION. The statement and result set stay open in the returned context.
	 */
	static final DbAccFetchContext openFetchByMcIdAndVersion(PersistenceManagerInterface pmi, String mcId, long version, boolean forUpdate)
	throws SQLException
	{
		final short dbSystemId = pmi.getDbSystem();
		final boolean sqlServer = dbSystemId == 14;
		String sqlStmt = null;
		if (dbSystemId == 4)
		{
			sqlStmt = new StringBuilder().append("SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM ").append(pmi.getSchemaPrefix()).append("DMS_METADATA_T ").append("WHERE (MCID = ?) AND (VERSION = ?)  ").append((forUpdate) ? pmi.getForUpdateString() : "").toString();
		}
		else if (sqlServer)
		{
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (MCID = ?) AND (VERSION = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : "") + "WHERE (MCID = ?) AND (VERSION = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		else
		{
			sqlStmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " + ((forUpdate) ? pmi.getForUpdateHint() : "") + "WHERE (MCID = ?) AND (VERSION = ?)  " + ((forUpdate) ? pmi.getForUpdateString() : "");
		}
		if(TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG,sqlStmt);
		}
		PreparedStatement pst = pmi.getConnection().prepareStatement(sqlStmt);
		pst.setString(1, mcId);
		if(TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " +mcId);
		}
		// VERSION is bound as a long at index 2, after MCID at index 1.
		pst.setLong(2, version);
		if(TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " +version);
		}

		ResultSet rs = pst.executeQuery();
		return new DbAccFetchContext(pst, rs, dbSystemId, forUpdate);
	}

}
