package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/*
 * Static methods that build and run the queries which open a fetch on the DMS metadata
 * table, filtered by suspend flag, MCID, model ID, version or new flag.
 */
class DbAccDmsMetadata {

    /*
     * openFetchBySuspendFlagAndMcIdAndVersion() -- SELECT * FROM TABLE WHERE (suspendFlag = ?) AND (mcId = ?) AND (version = ?)
     */
    static final DbAccFetchContext openFetchBySuspendFlagAndMcIdAndVersion(
            final PersistenceManagerInterface pmi, final Short suspendFlag, final String mcId, final long version,
            final boolean forUpdate) throws SQLException
    {

        // Opens a cursor on DMS_METADATA_T rows that match the suspend flag, MCID and version. The
        // statement and result set stay open in the returned context, and the caller owns them. A
        // match of no rows still returns a context. SQLException from preparing or executing goes
        // to the caller.
        String sqlString = null;
        PreparedStatement stmt = null;
        ResultSet resultSet = null;
        DbAccFetchContext fetchContext = null;

        // Read once. The same value is passed on to the fetch context along with forUpdate.
        final short dbSystemType = pmi.getDbSystem();
        if (dbSystemType == 4)
        {
            // Unlike the other branches, this one puts no table hint between the table name and
            // WHERE. Locking, when forUpdate is set, comes only from the for-update string
            // appended after the WHERE clause.
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (VERSION = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        else if (dbSystemType == 14)
        {
            // Here a plain read still gets the " WITH (ROWLOCK) " table hint. With forUpdate that
            // hint is replaced by pmi's own hint, and pmi's for-update string is also appended
            // after WHERE.
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) "))
                    + "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (VERSION = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        else if (DbSystem.isDbSystemOracle())
        {
            // Builds the same text as the final else branch. The Oracle test reads DbSystem rather
            // than pmi, and it is reached only when the type is neither 4 nor 14.
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (((forUpdate) ? pmi.getForUpdateHint() : ""))
                    + "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (VERSION = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        else
        {
            // The space after DMS_METADATA_T keeps the hint or WHERE from running into the table
            // name. The schema prefix is prepended with no separator, so it must carry its own.
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (((forUpdate) ? pmi.getForUpdateHint() : "")) + "WHERE (SUSPENDED_FLAG = ?) AND (MCID = ?) AND (VERSION = ?) " + " "
                    + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        // The SQL is traced with placeholders only, so each bound value is traced separately
        // below.
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, sqlString);

        }

        stmt = pmi.getConnection().prepareStatement(sqlString);
        // Bind order must follow the placeholders: flag, MCID, version. A null suspendFlag throws
        // NullPointerException here, before the query runs.
        stmt.setShort(1, suspendFlag.shortValue());
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + suspendFlag);
        }
        stmt.setString(2, mcId);
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + mcId);
        }
        stmt.setLong(3, version);
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + version);
        }

        resultSet = stmt.executeQuery();
        // The cursor is returned unread, and rows are read through the context.
        fetchContext = new DbAccFetchContext(stmt, resultSet, dbSystemType, forUpdate);
        return fetchContext;
    }

    /*
     * openFetchBySuspendFlagAndModelId() -- SELECT * FROM TABLE WHERE (suspendFlag = ?) AND (modelId = ?)
     */
    static final DbAccFetchContext openFetchBySuspendFlagAndModelId(final PersistenceManagerInterface pmi, final Short suspendFlag, final String modelId, final boolean forUpdate)
            throws SQLException
    {

        // Same shape as the MCID query, but filters on suspend flag and model ID only, so every
        // version of the model can match. Statement and result set stay open in the returned
        // context.
        String sqlString = null;
        PreparedStatement stmt = null;
        ResultSet resultSet = null;
        DbAccFetchContext fetchContext = null;

        final short dbSystemType = pmi.getDbSystem();
        if (dbSystemType == 4)
        {
            // The column list is the same in every branch and method. Change all copies together.
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        else if (dbSystemType == 14)
        {
            // Without forUpdate the " WITH (ROWLOCK) " hint is still applied. With it, pmi's hint
            // and trailing for-update string are used instead.
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) "))
                    + "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        else if (DbSystem.isDbSystemOracle())
        {
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (((forUpdate) ? pmi.getForUpdateHint() : ""))
                    + "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        else
        {
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (((forUpdate) ? pmi.getForUpdateHint() : ""))
                    + "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, sqlString);

        }

        stmt = pmi.getConnection().prepareStatement(sqlString);
        // Two placeholders: flag, then model ID. A null suspendFlag throws NullPointerException
        // here.
        stmt.setShort(1, suspendFlag.shortValue());
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + suspendFlag);
        }
        stmt.setString(2, modelId);
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + modelId);
        }

        resultSet = stmt.executeQuery();
        fetchContext = new DbAccFetchContext(stmt, resultSet, dbSystemType, forUpdate);
        return fetchContext;
    }

    /*
     * openFetchBySuspendFlagAndModelIdAndVersion() -- SELECT * FROM TABLE WHERE (suspendFlag = ?) AND (modelId = ?) AND (version = ?)
     */
    static final DbAccFetchContext openFetchBySuspendFlagAndModelIdAndVersion(final PersistenceManagerInterface pmi, final Short suspendFlag, final String modelId, final long version,
            final boolean forUpdate) throws SQLException
    {

        // Narrows the model-ID query to one version. Statement and result set stay open in the
        // returned context.
        String sqlString = null;
        PreparedStatement stmt = null;
        ResultSet resultSet = null;
        DbAccFetchContext fetchContext = null;

        final short dbSystemType = pmi.getDbSystem();
        if (dbSystemType == 4)
        {
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T "
                    + "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) AND (VERSION = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        else if (dbSystemType == 14)
        {
            // As in the other methods, a plain read gets " WITH (ROWLOCK) " and forUpdate swaps in
            // pmi's hint.
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) "))
                    + "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) AND (VERSION = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        else if (DbSystem.isDbSystemOracle())
        {
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (((forUpdate) ? pmi.getForUpdateHint() : ""))
                    + "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) AND (VERSION = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        else
        {
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (((forUpdate) ? pmi.getForUpdateHint() : ""))
                    + "WHERE (SUSPENDED_FLAG = ?) AND (MODEL_ID = ?) AND (VERSION = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, sqlString);

        }

        stmt = pmi.getConnection().prepareStatement(sqlString);
        // Bind order is flag, model ID, version. A null suspendFlag throws NullPointerException
        // here.
        stmt.setShort(1, suspendFlag.shortValue());
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + suspendFlag);
        }
        stmt.setString(2, modelId);
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + modelId);
        }
        stmt.setLong(3, version);
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + version);
        }

        resultSet = stmt.executeQuery();
        fetchContext = new DbAccFetchContext(stmt, resultSet, dbSystemType, forUpdate);
        return fetchContext;
    }

    /*
     * openFetchByNewFlag() -- SELECT * FROM TABLE WHERE (newFlag = ?)
     */
    static final DbAccFetchContext openFetchByNewFlag(final PersistenceManagerInterface pmi, final Short newFlag, final boolean forUpdate) throws SQLException
    {

        // Selects rows by IS_NEW_FLAG alone, across all models and versions. Statement and result
        // set stay open in the returned context.
        String sqlString = null;
        PreparedStatement stmt = null;
        ResultSet resultSet = null;
        DbAccFetchContext fetchContext = null;

        final short dbSystemType = pmi.getDbSystem();
        if (dbSystemType == 4)
        {
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + "WHERE (IS_NEW_FLAG = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        else if (dbSystemType == 14)
        {
            // A plain read still gets " WITH (ROWLOCK) ", and forUpdate swaps in pmi's hint.
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (((forUpdate) ? pmi.getForUpdateHint() : " WITH (ROWLOCK) "))
                    + "WHERE (IS_NEW_FLAG = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        else if (DbSystem.isDbSystemOracle())
        {
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (((forUpdate) ? pmi.getForUpdateHint() : ""))
                    + "WHERE (IS_NEW_FLAG = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        else
        {
            sqlString = "SELECT MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, LAST_TIME_STARTED, LAST_TIME_CMPLTD, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, VERSION_ID FROM "
                    + pmi.getSchemaPrefix() + "DMS_METADATA_T " + (((forUpdate) ? pmi.getForUpdateHint() : ""))
                    + "WHERE (IS_NEW_FLAG = ?) " + " " + ((forUpdate) ? pmi.getForUpdateString() : "");
        }
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, sqlString);

        }

        stmt = pmi.getConnection().prepareStatement(sqlString);
        // The only placeholder. A null newFlag throws NullPointerException here.
        stmt.setShort(1, newFlag.shortValue());
        if (TraceLog.isTracing)
        {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + newFlag);
        }

        resultSet = stmt.executeQuery();
        fetchContext = new DbAccFetchContext(stmt, resultSet, dbSystemType, forUpdate);
        return fetchContext;
    }

}
