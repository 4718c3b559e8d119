package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Static helpers that open filtered reads on DMS_METADATA_T. Every method selects the same 17
 * columns in the same order, from MODEL_ID through VERSION_ID, so keep the four column lists
 * aligned when one changes.
 */
class DbAccDmsMetadata {

	/**
	 * Opens a fetch for one model, MCID and version. The prepared statement and its open result
	 * set are handed to the returned context, not closed here. With forUpdate set, the
	 * database-specific lock text is added to the query.
	 */
	static final DbAccFetchContext openFetchByModelIdAndMcIdAndVersion(PersistenceManagerInterface ps, String modelId, String mcId, long version, boolean forUpdate) throws SQLException {

		short dbty = ps.getDbSystem();
		String stmt = null;

		/*
		 * SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE,
		 * LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG,
		 * IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW,
		 * ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM
		 * WBIMON.DMS_METADATA_T
		 * 
		 * WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) 
		 * 
		 */
		if (dbty == 4) {
			// This branch has no table hint, so a lock can come only from the for-update string
			// appended after the WHERE clause.
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " + 
				    "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		} else if (dbty == 14) {
			// Only this branch puts a hint between the table name and WHERE. Without forUpdate it
			// still adds " WITH (ROWLOCK) ", which gives "...DMS_METADATA_T  WITH (ROWLOCK) WHERE
			// ...".
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " + (forUpdate? ps.getForUpdateHint() : " WITH (ROWLOCK) ") + 
				    "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		} else if (DbSystem.isDbSystemOracle()) {
			// This builds the same text as the final branch, so keep both in step when the query
			// changes.
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " + (forUpdate? ps.getForUpdateHint() : "") + 
				    "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		} else {
			// getSchemaPrefix is joined straight to the table name, so the prefix carries its own
			// separator. The sketch above shows the prefix WBIMON. giving WBIMON.DMS_METADATA_T.
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " +  (forUpdate? ps.getForUpdateHint() : "") +
				    "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		}
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, stmt);
		// The bind indexes below follow the order of the placeholders in WHERE. Reordering the
		// predicates means renumbering these calls.
		PreparedStatement pst = ps.getConnection().prepareStatement(stmt);
		// set condition fields
		
	    pst.setString(1, modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + modelId);
	    pst.setString(2, mcId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + mcId);
	    // VERSION is bound as a long, matching the primitive parameter, so it can never be null.
	    pst.setLong(3, version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + version);

		ResultSet rst = pst.executeQuery();
		// The context also records dbty and forUpdate next to the open statement and result set.
		return new DbAccFetchContext(pst,rst, dbty, forUpdate);
	}

	/**
	 * Opens a fetch of every row matching both flags, across all models and versions.
	 */
	static final DbAccFetchContext openFetchBySuspendFlagAndDeleteFlag(PersistenceManagerInterface ps, Short suspendFlag, Short deleteFlag, boolean forUpdate) throws SQLException {

		short dbty = ps.getDbSystem();
		String stmt = null;

		/*
		 * SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE,
		 * LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG,
		 * IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW,
		 * ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM
		 * WBIMON.DMS_METADATA_T
		 * 
		 * WHERE (SUSPENDED_FLAG = ?) AND (IS_DELETED_FLAG = ?) 
		 * 
		 */
		if (dbty == 4) {
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " + 
				    "WHERE (SUSPENDED_FLAG = ?) AND (IS_DELETED_FLAG = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		} else if (dbty == 14) {
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " + (forUpdate? ps.getForUpdateHint() : " WITH (ROWLOCK) ") + 
				    "WHERE (SUSPENDED_FLAG = ?) AND (IS_DELETED_FLAG = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		} else if (DbSystem.isDbSystemOracle()) {
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " + (forUpdate? ps.getForUpdateHint() : "") + 
				    "WHERE (SUSPENDED_FLAG = ?) AND (IS_DELETED_FLAG = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		} else {
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " +  (forUpdate? ps.getForUpdateHint() : "") +
				    "WHERE (SUSPENDED_FLAG = ?) AND (IS_DELETED_FLAG = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		}
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, stmt);
		// The Short flags are unboxed when bound. A null suspendFlag or deleteFlag throws
		// NullPointerException here, before the query runs and after the statement is already
		// prepared.
		PreparedStatement pst = ps.getConnection().prepareStatement(stmt);
		// set condition fields
		
	    pst.setShort(1, suspendFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + suspendFlag);
	    // deleteFlag is bound second, matching IS_DELETED_FLAG, the second placeholder.
	    pst.setShort(2, deleteFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + deleteFlag);

		ResultSet rst = pst.executeQuery();
		return new DbAccFetchContext(pst,rst, dbty, forUpdate);
	}

	/**
	 * Like the suspend-and-delete fetch, but narrowed to one MCID. The parameter order (suspend
	 * flag, mcId, delete flag) matches the placeholder order.
	 */
	static final DbAccFetchContext openFetchBySuspendFlagAndMcIdAndDeleteFlag(PersistenceManagerInterface ps, Short suspendFlag, String mcId, Short deleteFlag, boolean forUpdate) throws SQLException {

		short dbty = ps.getDbSystem();
		String stmt = null;

		/*
		 * SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE,
		 * LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG,
		 * IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW,
		 * ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM
		 * WBIMON.DMS_METADATA_T
		 * 
		 * WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (IS_DELETED_FLAG =
		 * ?) 
		 * 
		 */
		if (dbty == 4) {
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " + 
				    "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (IS_DELETED_FLAG = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		} else if (dbty == 14) {
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " + (forUpdate? ps.getForUpdateHint() : " WITH (ROWLOCK) ") + 
				    "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (IS_DELETED_FLAG = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		} else if (DbSystem.isDbSystemOracle()) {
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " + (forUpdate? ps.getForUpdateHint() : "") + 
				    "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (IS_DELETED_FLAG = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		} else {
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " +  (forUpdate? ps.getForUpdateHint() : "") +
				    "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (IS_DELETED_FLAG = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		}
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, stmt);
		PreparedStatement pst = ps.getConnection().prepareStatement(stmt);
		// set condition fields
		
	    pst.setShort(1, suspendFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + suspendFlag);
	    pst.setString(2, mcId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + mcId);
	    // The third placeholder is IS_DELETED_FLAG, not VERSION as in the first method.
	    pst.setShort(3, deleteFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + deleteFlag);

		ResultSet rst = pst.executeQuery();
		return new DbAccFetchContext(pst,rst, dbty, forUpdate);
	}

	/**
	 * This is the narrowest flag query. It matches suspend flag, MCID, version and delete flag,
	 * bound as indexes 1 to 4 in that order.
	 */
	static final DbAccFetchContext openFetchBySuspendFlagAndMcIdAndVersionAndDeleteFlag(PersistenceManagerInterface ps, Short suspendFlag, String mcId, long version, Short deleteFlag, boolean forUpdate) throws SQLException {

		short dbty = ps.getDbSystem();
		String stmt = null;

		/*
		 * SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE,
		 * LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG,
		 * IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW,
		 * ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM
		 * WBIMON.DMS_METADATA_T
		 * 
		 * WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (VERSION = ?) AND
		 * (IS_DELETED_FLAG = ?) 
		 * 
		 */
		if (dbty == 4) {
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " + 
				    "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		} else if (dbty == 14) {
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " + (forUpdate? ps.getForUpdateHint() : " WITH (ROWLOCK) ") + 
				    "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		} else if (DbSystem.isDbSystemOracle()) {
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " + (forUpdate? ps.getForUpdateHint() : "") + 
				    "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		} else {
			stmt = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID " +
					"FROM " + ps.getSchemaPrefix() +"DMS_METADATA_T " +  (forUpdate? ps.getForUpdateHint() : "") +
				    "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  " + 
					(forUpdate ? ps.getForUpdateString() : "");
		}
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, stmt);
		PreparedStatement pst = ps.getConnection().prepareStatement(stmt);
		// set condition fields
		
	    pst.setShort(1, suspendFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + suspendFlag);
	    pst.setString(2, mcId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + mcId);
	    pst.setLong(3, version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + version);
	    // A null deleteFlag fails here when it is unboxed, after the first three values are
	    // already bound.
	    pst.setShort(4, deleteFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 4 = " + deleteFlag);

		ResultSet rst = pst.executeQuery();
		return new DbAccFetchContext(pst,rst, dbty, forUpdate);
	}

}
