package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Builds and opens the SELECT on DMS_METADATA_T for four key combinations. Every variant reads the
 * same seventeen columns in the same order, so callers get one row shape whichever lookup or
 * database branch is used.
 */
class DbAccDmsMetadata {

    /**
     * Looks up rows by MODEL_ID, VERSION and IS_DELETED_FLAG. The prepared statement and result
     * set stay open inside the returned context, and nothing here closes them.
     */
    static final DbAccFetchContext openFetchByModelIdAndVersionAndDeleteFlag(
            final PersistenceManagerInterface pm,
            final String param1,
            final long param2,
            final Short param3,
            final boolean forUpdate)
            throws SQLException {

        // Read once and passed to the context, so the SQL built here and the context use the same
        // database value.
        final short dbSystem = pm.getDbSystem();
        ResultSet resultSet = null;
        String sql = null;

        // For system 4 no hint follows the table name. Row locking, when forUpdate is set, comes
        // only from the trailing for-update string.
        if (dbSystem == 4) {
            // The spaces after the last predicate keep the appended for-update string from running
            // into the placeholder.
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + "WHERE (MODEL_ID = ?) AND (VERSION = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        } else if (dbSystem == 14) {
            // For system 14 a hint always sits between the table name and WHERE. It is the
            // for-update hint when locking and WITH (ROWLOCK) otherwise, so even plain reads carry
            // a row-level lock hint.
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + (forUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ")
                + "WHERE (MODEL_ID = ?) AND (VERSION = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        } else if (DbSystem.isDbSystemOracle()) {
            // The Oracle branch and the default branch build identical text, so keep them in step
            // when changing either one.
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + (forUpdate ? pm.getForUpdateHint() : "")
                + "WHERE (MODEL_ID = ?) AND (VERSION = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        } else {
            // For any other database, the hint goes before WHERE and the for-update string after
            // the predicates, each only when forUpdate is set.
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + (forUpdate ? pm.getForUpdateHint() : "")
                + "WHERE (MODEL_ID = ?) AND (VERSION = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        }

        // The guard means the SQL text is handed to the trace only when tracing is on.
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
        }

        // Parameters are bound by position in WHERE order: MODEL_ID, VERSION, IS_DELETED_FLAG.
        // Reordering the predicates means renumbering the setters. param3 is a Short that setShort
        // unboxes, so a null value throws NullPointerException before the query runs.
        PreparedStatement ps = pm.getConnection().prepareStatement(sql);

        // set 1
        ps.setString(1, param1);
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + param1);
        }

        // set 2
        ps.setLong(2, param2);
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + param2);
        }

        // set 3
        ps.setShort(3, param3);
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + param3);
        }


        resultSet = ps.executeQuery();

        return new DbAccFetchContext(ps, resultSet, dbSystem, forUpdate);
    }


    // by_mcId_and_deleteFlag
    static final DbAccFetchContext openFetchByMcIdAndDeleteFlag(
        final PersistenceManagerInterface pm,
        final String param1,
        final Short param2,
        final boolean forUpdate)
        throws SQLException {

        // Looks up rows by MCID and IS_DELETED_FLAG only, using the same four database branches as
        // above. There are two placeholders, with MCID first.
        final short dbSystem = pm.getDbSystem();
        ResultSet resultSet = null;
        String sql = null;

        if (dbSystem == 4) {
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + "WHERE (MCID = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        } else if (dbSystem == 14) {
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + (forUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ")
                + "WHERE (MCID = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        } else if (DbSystem.isDbSystemOracle()) {
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + (forUpdate ? pm.getForUpdateHint() : "")
                + "WHERE (MCID = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        } else {
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + (forUpdate ? pm.getForUpdateHint() : "")
                + "WHERE (MCID = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
        }

        // Binding order is MCID, then IS_DELETED_FLAG. param2 is a Short unboxed by setShort, so
        // null throws NullPointerException before the query runs.
        PreparedStatement ps = pm.getConnection().prepareStatement(sql);

        // set 1
        ps.setString(1, param1);
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + param1);
        }

        // set 2
        ps.setShort(2, param2);
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + param2);
        }


        resultSet = ps.executeQuery();

        return new DbAccFetchContext(ps, resultSet, dbSystem, forUpdate);
    }


    // by_mcId_and_version_andDeleteFlag
    static final DbAccFetchContext openFetchByMcIdAndVersionAndDeleteFlag(
        final PersistenceManagerInterface pm,
        final String param1,
        final long param2,
        final Short param3,
        final boolean forUpdate)
        throws SQLException {

        // Same as the MODEL_ID lookup above, except that MCID takes MODEL_ID's place in the first
        // predicate. Parameter types and positions are unchanged.
        final short dbSystem = pm.getDbSystem();
        ResultSet resultSet = null;
        String sql = null;

        if (dbSystem == 4) {
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + "WHERE (MCID = ?) AND (VERSION = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        } else if (dbSystem == 14) {
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + (forUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ")
                + "WHERE (MCID = ?) AND (VERSION = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        } else if (DbSystem.isDbSystemOracle()) {
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + (forUpdate ? pm.getForUpdateHint() : "")
                + "WHERE (MCID = ?) AND (VERSION = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        } else {
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + (forUpdate ? pm.getForUpdateHint() : "")
                + "WHERE (MCID = ?) AND (VERSION = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
        }

        // Binding order is MCID, VERSION, IS_DELETED_FLAG. A null param3 throws
        // NullPointerException when setShort unboxes it.
        PreparedStatement ps = pm.getConnection().prepareStatement(sql);

        // set 1
        ps.setString(1, param1);
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + param1);
        }

        // set 2
        ps.setLong(2, param2);
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + param2);
        }

        // set 3
        ps.setShort(3, param3);
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + param3);
        }


        resultSet = ps.executeQuery();

        return new DbAccFetchContext(ps, resultSet, dbSystem, forUpdate);
    }


    // by_modelId_and_mcId_and_version_and_deleteFlag
    static final DbAccFetchContext openFetchByModelIdAndMcIdAndVersionAndDeleteFlag(
        final PersistenceManagerInterface pm,
        final String param1,
        final String param2,
        final long param3,
        final Short param4,
        final boolean forUpdate)
        throws SQLException {

        // Matches on all three keys plus the delete flag. param1 and param2 are both Strings, so
        // passing them swapped still compiles but compares MODEL_ID against the MCID value and the
        // reverse.
        final short dbSystem = pm.getDbSystem();
        ResultSet resultSet = null;
        String sql = null;

        if (dbSystem == 4) {
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + "WHERE (MODEL_ID = ?) AND (MCID = ?) "
                + "AND (VERSION = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        } else if (dbSystem == 14) {
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + (forUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ")
                + "WHERE (MODEL_ID = ?) AND (MCID = ?) "
                + "AND (VERSION = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        } else if (DbSystem.isDbSystemOracle()) {
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + (forUpdate ? pm.getForUpdateHint() : "")
                + "WHERE (MODEL_ID = ?) AND (MCID = ?) "
                + "AND (VERSION = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        } else {
            sql =
                  "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, "
                + "TARGET_TABLE, LAST_TIME_STARTED, "
                + "LAST_TIME_CMPLTD, DMS_INTERVAL, "
                + "PROGRESS_FLAG, IS_NEW_FLAG, "
                + "SUSPENDED_FLAG, IS_DELETED_FLAG, "
                + "INVOKE_NOW, ROWS_COPIED, "
                + "ROWS_PRUNED, DMS_COPY_PROC_MESG, "
                + "VERSION_ID FROM " + pm.getSchemaPrefix()
                + "DMS_METADATA_T "
                + (forUpdate ? pm.getForUpdateHint() : "")
                + "WHERE (MODEL_ID = ?) AND (MCID = ?) "
                + "AND (VERSION = ?) "
                + "AND (IS_DELETED_FLAG = ?)  "
                + (forUpdate ? pm.getForUpdateString() : "");
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
        }

        // Binding order is MODEL_ID, MCID, VERSION, IS_DELETED_FLAG, matching the four
        // placeholders left to right. A null param4 throws NullPointerException when setShort
        // unboxes it.
        PreparedStatement ps = pm.getConnection().prepareStatement(sql);

        // set 1
        ps.setString(1, param1);
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + param1);
        }

        // set 2
        ps.setString(2, param2);
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + param2);
        }

        // set 3
        ps.setLong(3, param3);
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + param3);
        }

        // set 4
        ps.setShort(4, param4);
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 4 = " + param4);
        }


        resultSet = ps.executeQuery();

        return new DbAccFetchContext(ps, resultSet, dbSystem, forUpdate);
    }

}
