package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Static JDBC helpers for DMS_METADATA_T. Each call picks its SQL text by the value of
 * pmi.getDbSystem(), binds parameters by position in the order the markers appear in the WHERE
 * clause, and traces the SQL and bound values when tracing is on.
 */
class DbAccDmsMetadata {

	/**
	 * Opens a fetch context for DmsMetadata objects with specified modelId and version and invokeFlag and isNewFlag.
	 * Executes the query.
	 *
	 * @param  para_modelId
	 * @param  para_version
	 * @param  para_invokeFlag
	 * @param  para_isNewFlag
	 * @return DbAccFetchContext
	 */
	static final DbAccFetchContext openFetchByModelIdAndVersionAndInvokeFlagAndIsNewFlag
	(PersistenceManagerInterface pmi, String para_modelId,  long para_version ,  Short para_invokeFlag , Short para_isNewFlag, boolean forUpdate)
	throws SQLException {

		// Read once so the SQL choice and the returned fetch context use the same dialect value.
		final short dbSystem = pmi.getDbSystem();

		String sql = null;
		// With 4, the lock request is only the trailing pmi.getForUpdateString(); nothing is
		// placed between the table name and WHERE.
		if (dbSystem == 4)
		{
			// Every fragment ends with a space so the pieces don't run together. getSchemaPrefix()
			// is glued directly onto the table name, so it must carry its own separator: a prefix
			// of "APP." gives "APP.DMS_METADATA_T".
			sql = 
				"SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, " +
					"LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, " + 
					"IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, " +
					"VERSION_ID "+
			 "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
					"WHERE (MODEL_ID = ?) AND (VERSION = ?) AND (INVOKE_NOW = ?) AND (IS_DELETED_FLAG = ?)  " +
					(forUpdate ? pmi.getForUpdateString() : "");
		}
		else if (dbSystem == 14)
		{
			// Here a table hint always sits before WHERE: getForUpdateHint() when locking for
			// update, otherwise WITH (ROWLOCK). The trailing for-update string is still appended
			// after the WHERE clause.
			sql = 
				"SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, "+
					"LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, "+
					"IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, "+
					"VERSION_ID "+
			 "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
					(forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (MODEL_ID = ?) AND (VERSION = ?) AND (INVOKE_NOW = ?) AND (IS_DELETED_FLAG = ?)  " +
					(forUpdate ? pmi.getForUpdateString() : "");
		}
		else if (DbSystem.isDbSystemOracle())
		{
			// Reached only when the code is neither 4 nor 14. The test uses DbSystem rather than
			// the local dbSystem value. The text matches the default branch.
			sql = 
				"SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, " +
					"LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, " + 
					"IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, " +
					"VERSION_ID "+
					"FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
					(forUpdate ? pmi.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?) AND (VERSION = ?) AND (INVOKE_NOW = ?) AND (IS_DELETED_FLAG = ?)  " +
					(forUpdate ? pmi.getForUpdateString() : "");
		}
		else
		{
			sql = 
				"SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, " +
					"LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, " + 
					"IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, " +
					"VERSION_ID "+
			 	"FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
					(forUpdate ? pmi.getForUpdateHint() : "") + "WHERE (MODEL_ID = ?) AND (VERSION = ?) AND (INVOKE_NOW = ?) AND (IS_DELETED_FLAG = ?)  " +
					(forUpdate ? pmi.getForUpdateString() : "");
		}

		// Guarded so the string concatenation only happens when tracing is on.
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  sql ) ;
		// Prepared on every call because the text varies with the dialect and forUpdate.
		PreparedStatement stmt = pmi.getConnection().prepareStatement( sql );

		/* Set 1: model_id for the query */
		stmt.setString(1, para_modelId);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + para_modelId ) ;

		/* Set 2: version for the query */
		stmt.setLong(2, para_version);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + para_version ) ;

		/* Set 3 invoke flag for the query */
		stmt.setShort(3, para_invokeFlag);
		// The setShort above unboxes para_invokeFlag, so a null flag throws NullPointerException
		// before the query runs.
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + para_invokeFlag) ;

		/* Set 4 isNew flag for the query */
		stmt.setShort(4, para_isNewFlag);
		// The fourth marker is compared with IS_DELETED_FLAG, not IS_NEW_FLAG. A null flag also
		// fails when it is unboxed.
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 4 = " + para_isNewFlag) ;

		// A row must match all four values. An empty result is not treated as an error here.
		ResultSet resultSet = stmt.executeQuery();

		// The statement and result set are not closed here. They are handed to the fetch context
		// together with dbSystem and forUpdate.
		return new DbAccFetchContext(stmt, resultSet, dbSystem, forUpdate);
	}


	/**
	 * Deletes a DMS metadata object from the database for this modelId and version
	 * @param para_modelId ID of the business object model, i.e. key component
	 * @param para_version version identifier, i.e. key component
	 * @return number of deleted rows (should be 1 on success)
	 */
	static final int deleteDbByModelIdAndVersion(PersistenceManagerInterface pmi, String para_modelId,
		long para_version) throws SQLException {

		// relay the delete request to the DB
		PreparedStatement stmt = null;
		int rowsaffected = 0;
		final short dbSystem = pmi.getDbSystem();
		String sql = null;
		// Only the 14 branch differs: it adds WITH (ROWLOCK) between the table and WHERE. The
		// other three branches produce identical text.
		if (dbSystem == 4)
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
		}
		else if (dbSystem == 14)
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +
				"WITH (ROWLOCK) "+
				"WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
		}
		else
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
		}


		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  sql ) ;
		stmt = pmi.getConnection().prepareStatement( sql );

		/* Set 1: model_id for the update */
		stmt.setString(1, para_modelId);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + para_modelId ) ;

		/* Set 2: version for the update */
		stmt.setLong(2, para_version);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + para_version ) ;

		// update DB and close the statement
		rowsaffected = stmt.executeUpdate();
		stmt.close();
		// Set even when no row matched. This method issues no commit.
		pmi.setUncommittedDbUpdates (true);

		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  Integer.toString(rowsaffected) ) ;
		// Can be 0 when nothing matched, or more than 1 when several rows share these key values.
		return rowsaffected;
	}


	/**
	 * Deletes a DMS metadata object from the database for this mcId and version
	 * @param para_mcId Id of the monitor context, i.e. key component
	 * @param para_version version identifier, i.e. key component
	 * @return number of deleted rows (should be 1 on success)
	 */
	static final int deleteDbByMcIdAndVersion(PersistenceManagerInterface pmi, String para_mcId,
		long para_version) throws SQLException {

		// relay the delete request to the DB
		PreparedStatement stmt = null;
		int rowsaffected = 0;
		final short dbSystem = pmi.getDbSystem();
		String sql = null;
		// Same dialect split as deleteDbByModelIdAndVersion, keyed on MCID instead of MODEL_ID.
		if (dbSystem == 4)
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MCID = ?) AND (VERSION = ?) ";
		}
		else if (dbSystem == 14)
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +
				"WITH (ROWLOCK) "+
				"WHERE (MCID = ?) AND (VERSION = ?) ";
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MCID = ?) AND (VERSION = ?) ";
		}
		else
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MCID = ?) AND (VERSION = ?) ";
		}


		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  sql ) ;
		stmt = pmi.getConnection().prepareStatement( sql );

		/* Set 1: mc_id for the update */
		stmt.setString(1, para_mcId);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + para_mcId ) ;

		/* Set 2: version for the update */
		stmt.setLong(2, para_version);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + para_version ) ;

		// update DB and close the statement
		rowsaffected = stmt.executeUpdate();
		stmt.close();
		pmi.setUncommittedDbUpdates (true);

		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  Integer.toString(rowsaffected) ) ;
		return rowsaffected;
	}


	/**
	 * Deletes a DMS metadata object from the database for this modelId and mcId and version
	 * @param para_modelId ID of the business object model, i.e. foreign key component
	 * @param para_mcId Id of the monitor context, i.e. key component
	 * @param para_version version identifier, i.e. key component
	 * @return number of deleted rows (should be 1 on success)
	 */
	static final int deleteDbByModelIdAndMcIdAndVersion(PersistenceManagerInterface pmi, String para_modelId,
		String para_mcId, long para_version) throws SQLException {

		// relay the delete request to the DB
		PreparedStatement stmt = null;
		int rowsaffected = 0;
		final short dbSystem = pmi.getDbSystem();
		String sql = null;
		// Same dialect split as above, matching on MODEL_ID, MCID and VERSION together.
		if (dbSystem == 4)
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) ";
		}
		else if (dbSystem == 14)
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +
				"WITH (ROWLOCK) "+
				"WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) ";
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) ";
		}
		else
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) ";
		}


		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  sql ) ;
		// Bind order must follow the markers: MODEL_ID, then MCID, then VERSION.
		stmt = pmi.getConnection().prepareStatement( sql );

		/* Set 1: model_id for the update */
		stmt.setString(1, para_modelId);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + para_modelId ) ;

		/* Set 2: mc_id for the update */
		stmt.setString(2, para_mcId);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + para_mcId ) ;

		/* Set 3: version for the update */
		stmt.setLong(3, para_version);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + para_version ) ;

		// update DB and close the statement
		rowsaffected = stmt.executeUpdate();
		stmt.close();
		pmi.setUncommittedDbUpdates (true);

		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  Integer.toString(rowsaffected) ) ;
		return rowsaffected;
	}



	/**
	 * Deletes a DMS metadata object from the database for this modelId and mcId and version and delete flag.
	 *
	 * @param para_modelId
	 * @param para_mcId
	 * @param para_version
	 * @param para_deleteFlag
	 * @return number of deleted rows (should be 1 on success)
	 * @throws SQLException
	 */
	static final int deleteDbByModelIdAndMcIdAndVersionAndDeleteFlag(PersistenceManagerInterface pmi,
		String  para_modelId, 
		String  para_mcId, 
		long para_version,
		Short para_deleteFlag)
	throws SQLException {

		PreparedStatement stmt = null;
		int rowsaffected = 0;
		final short dbSystem = pmi.getDbSystem();
		String sql = null;
		// Same as deleteDbByModelIdAndMcIdAndVersion, plus a match on IS_DELETED_FLAG. A row with
		// the same key but a different flag is left in place.
		if (dbSystem == 4)
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?) " ;
		}
		else if (dbSystem == 14)
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +
				"WITH (ROWLOCK) "+
				"WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?) ";
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?) ";
		}
		else
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?) ";
		}

		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  sql ) ;
		// The markers bind in the order MODEL_ID, MCID, VERSION, IS_DELETED_FLAG. A null
		// para_deleteFlag throws NullPointerException when setShort unboxes it.
		stmt = pmi.getConnection().prepareStatement( sql );

		/* Set 1: model_id for the update */
		stmt.setString(1, para_modelId);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + para_modelId ) ;

		/* Set 2: mc_id for the update */
		stmt.setString(2, para_mcId);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + para_mcId ) ;

		/* Set 3: version for the update */
		stmt.setLong(3, para_version);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + para_version ) ;

		/* Set 4: delete flag for the update */
		stmt.setShort(4, para_deleteFlag);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 4 = " + para_deleteFlag ) ;

		// update DB and close the statement
		rowsaffected = stmt.executeUpdate();
		stmt.close();
		pmi.setUncommittedDbUpdates (true);

		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  Integer.toString(rowsaffected) ) ;
		return rowsaffected;
	}


	
	/**
	 * Deletes all DmsMetadata objects from the database which has suspend flag equal to isSuspended.
	 *
	 * @param  para_isSuspended
	 * @return number of deleted rows
	 * @throws SQLException
	 */
	static final int deleteDbBySuspendFlag(PersistenceManagerInterface pmi, Short para_isSuspended) throws SQLException {

		// run the delete request against the DB
		PreparedStatement stmt = null;
		int rowsaffected = 0;
		final short dbSystem = pmi.getDbSystem();
		String sql = null;
		// No key column is in the WHERE clause. Every row with a matching SUSPENDED_FLAG is
		// removed, across all models, MCIDs and versions.
		if (dbSystem == 4)
		{
			sql ="DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (SUSPENDED_FLAG = ?) ";
		}
		else if (dbSystem == 14)
		{
			sql ="DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +
				"WITH (ROWLOCK) "+
				"WHERE (SUSPENDED_FLAG = ?) ";
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sql ="DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (SUSPENDED_FLAG = ?) ";
		}
		else
		{
			sql ="DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (SUSPENDED_FLAG = ?) ";
		}

		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  sql ) ;
		// A null para_isSuspended throws NullPointerException when setShort unboxes it, before
		// anything is deleted.
		stmt = pmi.getConnection().prepareStatement( sql );

		/* Set 1: para_isSuspended for the update */
		stmt.setShort(1, para_isSuspended);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + para_isSuspended ) ;

		// run and close the statement
		rowsaffected = stmt.executeUpdate();
		stmt.close();
		pmi.setUncommittedDbUpdates (true);

		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  Integer.toString(rowsaffected) ) ;
		return rowsaffected;
	}


	/**
	 * Deletes all DmsMetadata objects from the database which has delete flag equal to para_delete_flag.
	 *
	 * @param  para_delete_flag is a short related to the DB column IS_DELETED_FLAG
	 * @return number of deleted rows
	 * @throws SQLException
	 */
	static final int deleteDbByDeleteFlag(PersistenceManagerInterface pmi, Short para_delete_flag) throws SQLException {

		// run the delete request against the DB
		PreparedStatement stmt = null;
		int rowsaffected = 0;
		final short dbSystem = pmi.getDbSystem();
		String sql = null;
		// Removes every row whose IS_DELETED_FLAG matches, regardless of model, MCID or version.
		if (dbSystem == 4)
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (IS_DELETED_FLAG = ?) ";
			}
		else if (dbSystem == 14)
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +
				"WITH (ROWLOCK) "+
				"WHERE (IS_DELETED_FLAG = ?) ";
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (IS_DELETED_FLAG = ?) ";
		}
		else
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (IS_DELETED_FLAG = ?) ";
		}

		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  sql ) ;
		// A null para_delete_flag throws NullPointerException when setShort unboxes it, before
		// anything is deleted.
		stmt = pmi.getConnection().prepareStatement( sql );

		/* Set 1: delete flag for the update */
		stmt.setShort(1, para_delete_flag);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + para_delete_flag ) ;

		// run and close the statement
		rowsaffected = stmt.executeUpdate();
		stmt.close();
		pmi.setUncommittedDbUpdates (true);

		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  Integer.toString(rowsaffected) ) ;
		return rowsaffected;
	}

	/**
	 * Deletes all DmsMetadata objects from the database which has the parametrized modelId.
	 *
	 * @param  para_modelId which is a String related to the DB column MODEL_ID
	 * @return number of deleted rows
	 * @throws SQLException
	 */
	static final int deleteDbByModelId(PersistenceManagerInterface pmi, String para_modelId) throws SQLException {

		// relay the delete request to the DB
		PreparedStatement stmt = null;
		int rowsaffected = 0;
		final short dbSystem = pmi.getDbSystem();
		String sql = null;
		// Removes every version and MCID stored for the model.
		if (dbSystem == 4)
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MODEL_ID = ?) ";
		}
		else if (dbSystem == 14)
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +
				"WITH (ROWLOCK) "+
				"WHERE (MODEL_ID = ?) ";
		}
		else if (DbSystem.isDbSystemOracle())
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MODEL_ID = ?) ";
		}
		else
		{
			sql = "DELETE FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T  " +"WHERE (MODEL_ID = ?) ";
		}

		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  sql ) ;
		stmt = pmi.getConnection().prepareStatement( sql );

		/* Set 1: model_id for deleting */
		stmt.setString(1, para_modelId);
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + para_modelId ) ;

		// run and close the statement
		rowsaffected = stmt.executeUpdate();
		stmt.close();
		pmi.setUncommittedDbUpdates (true);

		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,  Integer.toString(rowsaffected) ) ;
		return rowsaffected;
	}


} // DbAccDmsMetadata
