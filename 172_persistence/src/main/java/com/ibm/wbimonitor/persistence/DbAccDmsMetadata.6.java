package com.ibm.wbimonitor.persistence;

import java.sql.SQLException;

/**
 * Query-opening helpers for the DMS metadata table.
 * Each helper builds a SELECT on the DMS metadata table for the database in use,
 * adds an optional row lock clause, binds its parameters with trace output, and
 * returns the open fetch context.
 */
class DbAccDmsMetadata
{
 /**
  * Opens a query for rows matching a suspended flag, model id and deleted flag. The flags are
  * boxed Short values, so a null one throws NullPointerException when it is bound and no query
  * runs. The statement and result set stay open inside the returned context; this method never
  * closes them.
  */
 static final DbAccFetchContext openFetchBySuspendFlagAndModelIdAndDeleteFlag (PersistenceManagerInterface pmi,Short p1,String p2,Short p3,boolean forUpdate)
  throws SQLException
 {
  short dbSystem = pmi.getDbSystem();
  String sql = null;
  // Branches differ only in what goes between the table name and WHERE. When forUpdate is false on
  // code 14, the text reads "FROM <prefix>DMS_METADATA_T  WITH (ROWLOCK) WHERE ...". Any hint is
  // placed directly before WHERE with no separator, so it has to carry its own trailing space.
  if (dbSystem == 4)
  {
    // Code 4 never places a hint before WHERE; only the trailing for-update clause can be added.
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }
  else if (dbSystem == 14)
  {
    // SQL Server
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
          "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }
  else if (DbSystem.isDbSystemOracle() )
  {
    // Same text as the fallback branch: the optional hint before WHERE and the optional trailing
    // clause.
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          (forUpdate ? pmi.getForUpdateHint() : "") +
          "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }
  else
  {
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          (forUpdate ? pmi.getForUpdateHint() : "") +
          "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }

  // Logs the full statement, including the schema prefix and any lock clauses, before it is
  // prepared.
  if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,sql);

  java.sql.Connection connection = pmi.getConnection();
  // Every helper selects the same 17 columns in the same order, so anything reading the result set
  // by position works for all four queries.
  java.sql.PreparedStatement stmt = connection.prepareStatement(sql);

  // Bind indexes follow the placeholder order in WHERE (suspended flag, model id, deleted flag).
  // Reordering the conditions requires reordering these calls. Each value is traced only after it
  // has been bound.
  stmt.setShort(1,p1); if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = "+p1);
  stmt.setString(2,p2); if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 2 = "+p2);
  stmt.setShort(3,p3); if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 3 = "+p3);

  // On success the cursor is open, and with forUpdate set the matched rows may be locked until the
  // caller ends the transaction.
  java.sql.ResultSet rs = stmt.executeQuery();

  // Passes dbSystem and forUpdate along so the context knows how the query was built.
  return new DbAccFetchContext(stmt,rs,dbSystem,forUpdate);
 }

 /**
  * Same as the suspended-flag query with an extra VERSION condition. The version is a primitive
  * long, so it can't be null, while the three Short values still can.
  */
 static final DbAccFetchContext openFetchBySuspendFlagAndModelIdAndVersionAndDeleteFlag (PersistenceManagerInterface pmi,Short p1,String p2,long p3,Short p4,boolean forUpdate)
  throws SQLException
 {
  short dbSystem = pmi.getDbSystem();
  String sql = null;
  if (dbSystem == 4)
  {
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }
  else if (dbSystem == 14)
  {
    // SQL Server
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
          "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }
  else if (DbSystem.isDbSystemOracle() )
  {
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          (forUpdate ? pmi.getForUpdateHint() : "") +
          "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }
  else
  {
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          (forUpdate ? pmi.getForUpdateHint() : "") +
          "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }

  if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,sql);

  java.sql.Connection connection = pmi.getConnection();
  java.sql.PreparedStatement stmt = connection.prepareStatement(sql);

  stmt.setShort(1,p1); if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = "+p1);
  stmt.setString(2,p2); if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 2 = "+p2);
  // The version goes to placeholder 3 because VERSION = ? is the third condition in WHERE.
  stmt.setLong(3,p3); if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 3 = "+p3);
  stmt.setShort(4,p4); if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 4 = "+p4);

  java.sql.ResultSet rs = stmt.executeQuery();

  return new DbAccFetchContext(stmt,rs,dbSystem,forUpdate);
 }

 /**
  * Selects rows by new flag and deleted flag only, with two Short placeholders in that order. A
  * null flag fails at binding.
  */
 static final DbAccFetchContext openFetchByNewFlagAndDeleteFlag (PersistenceManagerInterface pmi,Short p1,Short p2,boolean forUpdate)
  throws SQLException
 {
  short dbSystem = pmi.getDbSystem();
  String sql = null;
  if (dbSystem == 4)
  {
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          "WHERE (IS_NEW_FLAG = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }
  else if (dbSystem == 14)
  {
    // SQL Server
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
          "WHERE (IS_NEW_FLAG = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }
  else if (DbSystem.isDbSystemOracle() )
  {
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          (forUpdate ? pmi.getForUpdateHint() : "") +
          "WHERE (IS_NEW_FLAG = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }
  else
  {
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          (forUpdate ? pmi.getForUpdateHint() : "") +
          "WHERE (IS_NEW_FLAG = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }

  if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,sql);

  java.sql.Connection connection = pmi.getConnection();
  java.sql.PreparedStatement stmt = connection.prepareStatement(sql);

  // Placeholder 1 is IS_NEW_FLAG and placeholder 2 is IS_DELETED_FLAG, matching the WHERE order.
  stmt.setShort(1,p1); if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = "+p1);
  stmt.setShort(2,p2); if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 2 = "+p2);

  java.sql.ResultSet rs = stmt.executeQuery();

  return new DbAccFetchContext(stmt,rs,dbSystem,forUpdate);
 }

 /**
  * Selects rows by model id and deleted flag. Here the model id is placeholder 1, not 2 as in the
  * suspended-flag queries. Lock and hint handling is the same as in the other helpers.
  */
 static final DbAccFetchContext openFetchByModelIdAndDeleteFlag (PersistenceManagerInterface pmi,String p1,Short p2,boolean forUpdate)
  throws SQLException
 {
  short dbSystem = pmi.getDbSystem();
  String sql = null;
  if (dbSystem == 4)
  {
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          "WHERE (MODEL_ID = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }
  else if (dbSystem == 14)
  {
    // SQL Server
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
          "WHERE (MODEL_ID = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }
  else if (DbSystem.isDbSystemOracle() )
  {
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          (forUpdate ? pmi.getForUpdateHint() : "") +
          "WHERE (MODEL_ID = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }
  else
  {
    sql = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, " +
          "PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, " +
          "DMS_COPY_PROC_MESG, VERSION_ID " +
          "FROM " + pmi.getSchemaPrefix() + "DMS_METADATA_T " +
          (forUpdate ? pmi.getForUpdateHint() : "") +
          "WHERE (MODEL_ID = ?) AND (IS_DELETED_FLAG = ?)  " +
          (forUpdate ? pmi.getForUpdateString() : "");
  }

  if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,sql);

  java.sql.Connection connection = pmi.getConnection();
  java.sql.PreparedStatement stmt = connection.prepareStatement(sql);

  // The string is bound first because MODEL_ID = ? comes first in this WHERE clause. A null model
  // id is passed to setString as it is, while a null flag throws on unboxing.
  stmt.setString(1,p1); if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = "+p1);
  stmt.setShort(2,p2); if (TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 2 = "+p2);

  java.sql.ResultSet rs = stmt.executeQuery();

  return new DbAccFetchContext(stmt,rs,dbSystem,forUpdate);
 }
}
