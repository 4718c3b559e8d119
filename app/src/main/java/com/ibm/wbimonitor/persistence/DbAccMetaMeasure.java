/*
 * Maps rows of the META_MEASURE_T table to and from MetaMeasure objects through JDBC.
 * resultToMember reads the eleven columns of a SELECT row into a MetaMeasure, and
 * memberToStatement binds the same eleven fields, in the same order, as statement parameters 1 to
 * 11. Each operation asks the PersistenceManagerInterface for its db system code and schema
 * prefix, builds SQL text for that code, prepares it on the manager's connection, and for most
 * writes marks the manager as holding uncommitted updates. Insert and update are split in two:
 * newInsertStatement and newUpdateStatement prepare a statement, and insert and update only bind
 * one object's values into it, leaving execution to the caller. Single-row reads and deletes
 * prepare, run and close their own statement, while the openFetch methods return a
 * DbAccFetchContext that keeps statement and result set open for repeated fetch calls until close;
 * VERSION_ID is raised by update and compared by verifyVersionAndLock.
 */
package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * DB access for the META_MEASURE_T table.
 */

class DbAccMetaMeasure {
    
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    // logger
    protected static Logger logger = Logger.getLogger(DbAccMetaMeasure.class.getName());
    /**
     * Source class name passed to logger.logp when select reports a failed query.
     */
    private static final String className = DbAccMetaMeasure.class.getName();


    /**
     * Private method to read the result set into the fields of the given MetaMeasure object. IMPORTANT: the order of
     * calling the "getXXX" methods must exactly match the order in which result set columns were specified. Do not
     * change any code below unless you know what you're doing.
     * 
     * @param dbSystem
     *            The DB system that this ResultSet is coming from.
     * @param xrs
     *            The resultSet to get data from.
     * @param metaM
     *            The object to copy values to.
     * @return True if actual data was read, false if at end.
     * @throws SQLException
     */
    private static final boolean resultToMember(final short dbSystem, ResultSet xrs, MetaMeasure metaM) throws SQLException {
        // The cursor is advanced before anything is read; when it returns false metaM is left
        // untouched, so on an empty result set or past the last row the caller's object keeps
        // whatever values it already had.
        boolean found = xrs.next();

        if (found) {
            // Column indexes 1 to 11 follow the column order of the SELECT lists built by select
            // and by every openFetch method (MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME,
            // ABX_DISPLAY_NAME, AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE,
            // SOURCE_METRIC_ID, VERSION_ID); adding or moving a column in any of those queries
            // needs the same change here.
            metaM._pk._strMeasureId = xrs.getString(1);
            if (TraceLog.isTracing) {
                TraceLog.trace(0, String.valueOf(metaM._pk._strMeasureId));
            }

            metaM._strModelId = xrs.getString(2);

            // Per JDBC, getLong returns 0 for an SQL NULL, so a NULL VERSION reads back as version
            // 0 in the key.
            metaM._pk._lVersion = xrs.getLong(3);
            if (TraceLog.isTracing) {
                TraceLog.trace(0, String.valueOf(metaM._pk._lVersion));
            }

            metaM._strMCId = xrs.getString(4);

            metaM._strDisplayName = xrs.getString(5);

            metaM._strAbxDisplayName = xrs.getString(6);

            metaM._strAggregationType = xrs.getString(7);

            // Columns 8 to 10 are the fields that memberToStatement writes with setNull; after
            // each of these reads, wasNull decides whether the field is stored as null.
            metaM._strTrackingKey = xrs.getString(8);
            if (xrs.wasNull()) {
                metaM._strTrackingKey = null;
            }

            metaM._strMeasureDataType = xrs.getString(9);
            if (xrs.wasNull()) {
                metaM._strMeasureDataType = null;
            }

            metaM._strSourceMetricId = xrs.getString(10);
            if (xrs.wasNull()) {
                metaM._strSourceMetricId = null;
            }

            // VERSION_ID is the row's version counter that update raises and verifyVersionAndLock
            // compares; an SQL NULL here reads as 0 per JDBC.
            metaM._sVersionId = xrs.getShort(11);
        }
        return found;
    }

    private static final void memberToStatement(final short p_dbSystem, MetaMeasure metaM, PreparedStatement ps) throws SQLException {
        // Parameter positions 1 to 11 match both the column list of the INSERT in
        // newInsertStatement and the SET list of the UPDATE in newUpdateStatement, so one binder
        // serves both statements; update then binds parameters 12 and 13 for the WHERE clause
        // itself.
        ps.setString(1, metaM._pk._strMeasureId);
        ps.setString(2, metaM._strModelId);
        ps.setLong(3, metaM._pk._lVersion);
        ps.setString(4, metaM._strMCId);
        ps.setString(5, metaM._strDisplayName);
        ps.setString(6, metaM._strAbxDisplayName);
        ps.setString(7, metaM._strAggregationType);
        // Only the tracking key, measure data type and source metric id get an explicit setNull
        // when null, each typed as VARCHAR; every other string field goes through setString as it
        // stands.
        if (metaM._strTrackingKey == null) {
            ps.setNull(8, java.sql.Types.VARCHAR);
        }
        else {
            ps.setString(8, metaM._strTrackingKey);
        }
        if (metaM._strMeasureDataType == null) {
            ps.setNull(9, java.sql.Types.VARCHAR);
        }
        else {
            ps.setString(9, metaM._strMeasureDataType);
        }
        if (metaM._strSourceMetricId == null) {
            ps.setNull(10, java.sql.Types.VARCHAR);
        }
        else {
            ps.setString(10, metaM._strSourceMetricId);
        }
        // Binds the version id held in the object; when called from update it has already been
        // raised by one.
        ps.setShort(11, metaM._sVersionId);
    }

    // ********************************
    // ********************************
    // DB access operations
    // ********************************
    // ********************************

    // ********************************
    // Insert
    // ********************************

    static final PreparedStatement newInsertStatement(PersistenceManagerInterface db) throws SQLException {
        // The db system code and schema prefix are read from the manager on each call, so the
        // statement text follows the database the manager is bound to at prepare time.
        final short dbSystem = db.getDbSystem();
        String strSql = null;

        // Both branches build the same INSERT text, so a column change has to be made in each
        // branch and in memberToStatement to keep the eleven placeholders aligned.
        if (dbSystem == 4) {
            strSql
                    = "INSERT INTO "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T (MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID ) VALUES ( "
                    + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }
        else {
            strSql
                    = "INSERT INTO "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T (MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID ) VALUES ( "
                    + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(0, strSql);
        }

        // insert only binds values into this statement, so running and closing it is left to the
        // code that called newInsertStatement.
        return db.getConnection().prepareStatement(strSql);
    }

    /**
     * Binds one MetaMeasure into a statement made by newInsertStatement but does not execute it;
     * the caller must run ps after this returns for the row to reach the table.
     */
    static final void insert(PersistenceManagerInterface db, MetaMeasure metaM, PreparedStatement ps) throws SQLException {
        if (TraceLog.isTracing) {
            TraceLog.trace(0, metaM.traceString());
        }

        memberToStatement(db.getDbSystem(), metaM, ps);
        // The manager is flagged as having uncommitted updates as soon as the values are bound,
        // before the statement is executed.
        db.setUncommittedDbUpdates(true);
    }

    // ********************************
    // Delete
    // ********************************

    static final int delete(PersistenceManagerInterface db, MetaMeasurePrimKey pk) throws SQLException {
        // Removes the row matched by the key's measure id and version and returns the
        // executeUpdate count, which is 0 when no row matched.
        final short dbSystem = db.getDbSystem();
        String strSql = null;

        if (dbSystem == 4) {
            strSql = "DELETE FROM " + db.getSchemaPrefix() + "META_MEASURE_T WHERE (MEASURE_ID = ?) AND (VERSION = ?)";
        }
        else if (dbSystem == 14) {
            // For db system code 14 the WITH (ROWLOCK) table hint follows the table name; the
            // other branches build the plain DELETE.
            strSql
                   = "DELETE FROM "
                   + db.getSchemaPrefix()
                   + "META_MEASURE_T WITH (ROWLOCK) WHERE (MEASURE_ID = ?) AND (VERSION = ?)";
        }
        else if (DbSystem.isDbSystemOracle()) {
            strSql = "DELETE FROM " + db.getSchemaPrefix() + "META_MEASURE_T WHERE (MEASURE_ID = ?) AND (VERSION = ?)";
        }
        else {
            strSql = "DELETE FROM " + db.getSchemaPrefix() + "META_MEASURE_T WHERE (MEASURE_ID = ?) AND (VERSION = ?)";
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(0, strSql);
        }
        if (TraceLog.isTracing) {
            TraceLog.trace(0, pk.traceString());
        }

        //
        // Create statement
        //
        PreparedStatement xps = db.getConnection().prepareStatement(strSql);

        // The statement is closed in finally, so it is released whether executeUpdate succeeds or
        // throws; when it throws, the exception propagates and the uncommitted-updates flag below
        // is not set.
        int ret;
        try {
            xps.setString(1, pk._strMeasureId);
            xps.setLong(2, pk._lVersion);
            ret = xps.executeUpdate();
        }
        finally {
            xps.close();
        }
        // Set even when zero rows were deleted.
        db.setUncommittedDbUpdates(true);
        
        if (TraceLog.isTracing) {
            TraceLog.trace(0, String.valueOf(Integer.toString(ret)));
        }
        return ret;
    }

    // ********************************
    // Update
    // ********************************

    static final PreparedStatement newUpdateStatement(PersistenceManagerInterface db) throws SQLException {
        // Prepares an UPDATE that rewrites all eleven columns, including the key columns
        // MEASURE_ID and VERSION, for the row matched by parameters 12 and 13; update binds it and
        // the caller executes it.
        final short dbSystem = db.getDbSystem();
        String strSql = null;

        // Branches differ only in the WITH (ROWLOCK) hint for code 14; the SET and WHERE lists are
        // identical in each, and the SET order must stay in step with memberToStatement.
        if (dbSystem == 4) {
            strSql
                    = "UPDATE "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T "
                    + "SET MEASURE_ID = ?, MODEL_ID = ?, VERSION = ?, "
                    + "MCID = ?, DISPLAY_NAME = ?, ABX_DISPLAY_NAME = ?, "
                    + "AGGREGATION_TYPE = ?, TRACKING_KEY = ?, MEASURE_DATA_TYPE = ?, SOURCE_METRIC_ID = ?, "
                    + "VERSION_ID = ? "
                    + "WHERE (MEASURE_ID = ?) AND (VERSION = ?)";
        }
        else if (dbSystem == 14) {
            strSql
                    = "UPDATE "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T WITH (ROWLOCK) "
                    + "SET MEASURE_ID = ?, MODEL_ID = ?, VERSION = ?, "
                    + "MCID = ?, DISPLAY_NAME = ?, ABX_DISPLAY_NAME = ?, "
                    + "AGGREGATION_TYPE = ?, TRACKING_KEY = ?, MEASURE_DATA_TYPE = ?, SOURCE_METRIC_ID = ?, "
                    + "VERSION_ID = ? "
                    + "WHERE (MEASURE_ID = ?) AND (VERSION = ?)";
        }
        else if (DbSystem.isDbSystemOracle()) {
            strSql
                   = "UPDATE "
                   + db.getSchemaPrefix()
                   + "META_MEASURE_T "
                   + "SET MEASURE_ID = ?, MODEL_ID = ?, VERSION = ?, "
                   + "MCID = ?, DISPLAY_NAME = ?, ABX_DISPLAY_NAME = ?, "
                   + "AGGREGATION_TYPE = ?, TRACKING_KEY = ?, MEASURE_DATA_TYPE = ?, SOURCE_METRIC_ID = ?, "
                   + "VERSION_ID = ? "
                   + "WHERE (MEASURE_ID = ?) AND (VERSION = ?)";
        }
        else {
            strSql
                    = "UPDATE "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T "
                    + "SET MEASURE_ID = ?, MODEL_ID = ?, VERSION = ?, "
                    + "MCID = ?, DISPLAY_NAME = ?, ABX_DISPLAY_NAME = ?, "
                    + "AGGREGATION_TYPE = ?, TRACKING_KEY = ?, MEASURE_DATA_TYPE = ?, SOURCE_METRIC_ID = ?, "
                    + "VERSION_ID = ? "
                    + "WHERE (MEASURE_ID = ?) AND (VERSION = ?)";
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(0, strSql);
        }

        return db.getConnection().prepareStatement(strSql);
    }

    /**
     * Binds one object into a statement from newUpdateStatement without executing it. pk selects
     * the existing row in the WHERE clause while metaM's own key fills the SET clause, so passing
     * a different pk moves the row to metaM's measure id and version. The version id in metaM is
     * raised by one first, so 5 becomes 6, and the short cast wraps 32767 to -32768; the caller's
     * object keeps the new value, which later verifyVersionAndLock calls must pass.
     */
    static final void update(
            PersistenceManagerInterface db,
            MetaMeasurePrimKey pk,
            MetaMeasure metaM,
            PreparedStatement xps) throws SQLException {
        //
        // Update version
        //
        metaM.setVersionId((short)(metaM.getVersionId() + 1));

        if (TraceLog.isTracing) {
            TraceLog.trace(0, metaM.traceString());
        }

        // Fills parameters 1 to 11 with the new values, including the just-raised version id.
        memberToStatement(db.getDbSystem(), metaM, xps);

        // Parameters 12 and 13 locate the row by the key passed in, not by the key inside metaM.
        xps.setString(12, pk._strMeasureId);
        xps.setLong(13, pk._lVersion);
        // Flagged as soon as binding is done, before the caller executes the statement.
        db.setUncommittedDbUpdates(true);
    }

    // ********************************
    // Select
    // ********************************

    /**
     * Do NextResult on the provided fetch context, and load the results into the provided Object. Return "true" if there
     * is another row in the resultset, and "false" otherwise.
     * 
     * @param inDbFetchContext
     *            The cursor to read from.
     * @param metaM
     *            The object to populate.
     * @return True if read succeeded, false if EOF.
     * @throws SQLException
     */
    static final boolean fetch(DbAccFetchContext inDbFetchContext, MetaMeasure metaM) throws SQLException {
        //
        // Now read the row
        //
        return resultToMember(inDbFetchContext.getDbSystem(), inDbFetchContext.getResultSet(), metaM);
    }

    /**
     * Closes a fetch context that was opened for "fetch" calls on the corresponding object.
     * 
     * @param inDbFetchContext
     *            The cursor to close.
     * @throws SQLException
     */
    static final void close(DbAccFetchContext inDbFetchContext) throws SQLException {
        // Closes the statement and result set held by a context from one of the openFetch methods;
        // call it once after fetch returns false or when reading stops early.
        inDbFetchContext.close();
    }

    /**
     * Runs an UPDATE that sets VERSION_ID to its own value, so the matched row is written without
     * any column changing, and returns the number of rows matched, 0 when the key does not exist.
     */
    static final int doDummyUpdate(PersistenceManagerInterface db, MetaMeasurePrimKey pk) throws SQLException {
        if (TraceLog.isTracing) {
            TraceLog.entry();
        }

        final short dbSystem = db.getDbSystem();
        String strSql = null;

        if (dbSystem == 4) {
            strSql = "UPDATE " + db.getSchemaPrefix() + "META_MEASURE_T SET VERSION_ID=VERSION_ID "
                    + "WHERE (MEASURE_ID = ?) AND (VERSION = ?)";
        }
        else if (dbSystem == 14) {
            // For code 14 the WITH (ROWLOCK) hint follows the table name; the other branches build
            // the same plain text.
            strSql
                   = "UPDATE "
                   + db.getSchemaPrefix()
                   + "META_MEASURE_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (MEASURE_ID = ?) AND (VERSION = ?)";
        }
        else if (DbSystem.isDbSystemOracle()) {
            strSql = "UPDATE " + db.getSchemaPrefix() + "META_MEASURE_T SET VERSION_ID=VERSION_ID "
                    + "WHERE (MEASURE_ID = ?) AND (VERSION = ?)";
        }
        else {
            strSql = "UPDATE " + db.getSchemaPrefix() + "META_MEASURE_T SET VERSION_ID=VERSION_ID "
                    + "WHERE (MEASURE_ID = ?) AND (VERSION = ?)";
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(0, strSql);
        }

        //
        // Create statement
        //
        PreparedStatement xps = db.getConnection().prepareStatement(strSql);

        int ret;
        // The statement is closed in finally whether executeUpdate succeeds or throws.
        try {
            xps.setString(1, pk._strMeasureId);
            if (TraceLog.isTracing) {
                TraceLog.trace(0, "set 1 = " + pk._strMeasureId);
            }

            xps.setLong(2, pk._lVersion);
            if (TraceLog.isTracing) {
                TraceLog.trace(0, "set 2 = " + pk._lVersion);
            }

            ret = xps.executeUpdate();
        }
        finally {
            xps.close();
        }

        if (TraceLog.isTracing) {
            // The exit trace carries the matched row count.
            TraceLog.exit(new Integer(ret));
        }
        
        return ret;
    }

    /**
     * Returns true only when a row with the given measure id and version still carries version id
     * lVersionId. Example: after update has raised the row's VERSION_ID to 6, a caller still
     * holding 5 gets false. With forUpdate the query also carries the manager's lock hint and
     * for-update clause, so the check can be combined with locking the row.
     */
    static final boolean verifyVersionAndLock(
            PersistenceManagerInterface db,
            MetaMeasurePrimKey pk,
            short lVersionId,
            boolean forUpdate) throws SQLException {
        final short dbSystem = db.getDbSystem();
        String strSql = null;

        if (dbSystem == 4) {
            // For code 4 only the trailing for-update clause is appended; nothing is inserted
            // after the table name.
            strSql
                    = "SELECT 'Y' FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T WHERE (MEASURE_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
                    + (forUpdate
                            ? db.getForUpdateString()
                            : "");
        }
        else if (dbSystem == 14) {
            // For code 14 the manager's hint takes the place of WITH (ROWLOCK) when forUpdate is
            // set, and the trailing clause is appended as well.
            strSql
                    = "SELECT 'Y' FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T "
                    + (forUpdate ?
                            db.getForUpdateHint()
                            : " WITH (ROWLOCK) ")
                    + " WHERE (MEASURE_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
                    + (forUpdate
                            ? db.getForUpdateString()
                            : "");
        }
        else if (DbSystem.isDbSystemOracle()) {
            // Here and in the default branch a hint is inserted after the table name only when
            // forUpdate is set, with nothing there otherwise.
            strSql
                   = "SELECT 'Y' FROM "
                   + db.getSchemaPrefix()
                   + "META_MEASURE_T "
                   + (forUpdate ?
                           db.getForUpdateHint()
                           : "")
                   + " WHERE (MEASURE_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
                   + (forUpdate
                           ? db.getForUpdateString()
                           : "");
        }
        else {
            strSql =
                    "SELECT 'Y' FROM "
                            + db.getSchemaPrefix()
                            + "META_MEASURE_T "
                            + (forUpdate ? db.getForUpdateHint()
                                    : "")
                            + " WHERE (MEASURE_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
                            + (forUpdate
                                    ? db.getForUpdateString()
                                    : "");
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(0, strSql);
        }

        PreparedStatement xps = db.getConnection().prepareStatement(strSql);

        try {
            xps.setString(1, pk._strMeasureId);
            if (TraceLog.isTracing) {
                TraceLog.trace(0, "set 1 = " + pk._strMeasureId);
            }
            xps.setLong(2, pk._lVersion);
            if (TraceLog.isTracing) {
                TraceLog.trace(0, "set 2 = " + pk._lVersion);
            }

            // The version id is bound as a short, matching how memberToStatement writes
            // VERSION_ID.
            xps.setShort(3, lVersionId);
            if (TraceLog.isTracing) {
                TraceLog.trace(0, "set 3 = " + lVersionId);
            }

            // One row is enough to answer, so the driver is told to return at most one.
            xps.setMaxRows(1);
            ResultSet rs = xps.executeQuery();
            // Only whether a row exists matters; the selected 'Y' value is never read.
            boolean result = rs.next();
            rs.close();
            return result;
        }
        finally {
            // Closing the statement in finally also closes its result set per JDBC if executeQuery
            // or next throws before rs.close runs.
            xps.close();
        }
    }

    /**
     * Reads the row for pk into metaM and returns true, or returns false with metaM unchanged when
     * no row matches; only the first row of the result is read. forUpdate adds the hint and clause
     * in the same way as verifyVersionAndLock.
     */
    static final boolean select(
            PersistenceManagerInterface db,
            MetaMeasurePrimKey pk,
            MetaMeasure metaM,
            boolean forUpdate) throws SQLException {
        final short dbSystem = db.getDbSystem();
        String strSql = null;

        if (dbSystem == 4) {
            // The column list order must match the indexes read by resultToMember.
            strSql
                    = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                    + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID "
                    + "FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T WHERE (MEASURE_ID = ?) AND (VERSION = ?)"
                    + (forUpdate
                            ? db.getForUpdateString()
                            : "");
        }
        else if (dbSystem == 14) {
            // For code 14 the manager's hint replaces WITH (ROWLOCK) when forUpdate is set.
            strSql
                    = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                    + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID "
                    + "FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T "
                    + (forUpdate ?
                             db.getForUpdateHint()
                             : " WITH (ROWLOCK) ")
                    + " WHERE (MEASURE_ID = ?) AND (VERSION = ?)"
                    + (forUpdate
                            ? db.getForUpdateString()
                            : "");
        }
        else if (DbSystem.isDbSystemOracle()) {
            strSql
                   = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                   + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID "
                   + "FROM "
                   + db.getSchemaPrefix()
                   + "META_MEASURE_T "
                   + (forUpdate ?
                          db.getForUpdateHint()
                          : "")
                   + " WHERE (MEASURE_ID = ?) AND (VERSION = ?)"
                   + (forUpdate
                           ? db.getForUpdateString()
                           : "");
        }
        else {
            strSql =
                    "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                            + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID "
                            + "FROM "
                            + db.getSchemaPrefix()
                            + "META_MEASURE_T "
                            + (forUpdate ? db.getForUpdateHint()
                                    : "")
                            + " WHERE (MEASURE_ID = ?) AND (VERSION = ?)"
                            + (forUpdate
                                    ? db.getForUpdateString()
                                    : "");
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(0, strSql);
        }

        PreparedStatement xps = db.getConnection().prepareStatement(strSql);

        try {
            xps.setString(1, pk._strMeasureId);
            if (TraceLog.isTracing) {
                TraceLog.trace(0, "set 1 = " + pk._strMeasureId);
            }

            xps.setLong(2, pk._lVersion);
            if (TraceLog.isTracing) {
                TraceLog.trace(0, "set 2 = " + pk._lVersion);
            }

            ResultSet xrs = null;

            try {
                // Only executeQuery has its own handler; failures while binding or reading
                // propagate unchanged.
                xrs = xps.executeQuery();
            }
            catch (SQLException e) {
                // Records the failure with FFDCFilter.processException under the probe id "0001",
                // passing the manager, key and target object as context, then logs the SQL text
                // and both key values at SEVERE.
                FFDCFilter.processException(e, DbAccMetaMeasure.class.getName(), "0001", new Object[] { db, pk, metaM
                });
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(
                            WsLevel.SEVERE,
                            className,
                            null,
                            "Exception thown by SQL Statement: "
                                    + strSql
                                    + "  "
                                    + "1="
                                    + String.valueOf(pk._strMeasureId)
                                    + ","
                                    + "2="
                                    + String.valueOf(pk._lVersion));
                }
                // The original exception becomes the cause of a new SQLException, so callers still
                // catch SQLException; the outer finally then closes the statement.
                throw new SQLException(e);
            }

            // Reads at most the first row into metaM; if this throws, closing the statement in
            // finally also closes xrs per JDBC.
            boolean result = resultToMember(db.getDbSystem(), xrs, metaM);
            xrs.close();
            return result;
        }
        finally {
            xps.close();
        }
    }

    /**
     * Opens a cursor over every row with the given MCID, ordered by DISPLAY_NAME without regard to
     * case through upper(), so "apple", "Banana", "cherry" come back in that order. The returned
     * DbAccFetchContext owns the statement and result set; read rows with fetch until it returns
     * false, then call close.
     */
    static final DbAccFetchContext openFetchByMCId(
            PersistenceManagerInterface db,
            String mcId,
            boolean forUpdate) throws SQLException {
        //
        // Prepare the string
        //

        final short dbSystem = db.getDbSystem();
        String strSql = null;

        // Only the text after the table name differs between branches; the WHERE, ORDER BY and
        // trailing for-update clause are the same in each.
        if (dbSystem == 4) {
            strSql
                    = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                    + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T "
                    + "WHERE (MCID = ?) "
                    + " ORDER BY upper(DISPLAY_NAME)"
                    + (forUpdate ? db.getForUpdateString() : "");
        }
        else if (dbSystem == 14) {
            strSql
                    = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                    + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T "
                    + (forUpdate ?
                            db.getForUpdateHint()
                            : " WITH (ROWLOCK) ")
                    + "WHERE (MCID = ?) "
                    + " ORDER BY upper(DISPLAY_NAME)"
                    + (forUpdate ? db.getForUpdateString() : "");
        }
        else if (DbSystem.isDbSystemOracle()) {
            strSql
                   = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                   + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                   + db.getSchemaPrefix()
                   + "META_MEASURE_T "
                   + (forUpdate ?
                           db.getForUpdateHint()
                           : "")
                   + "WHERE (MCID = ?) "
                   + " ORDER BY upper(DISPLAY_NAME)"
                   + (forUpdate ? db.getForUpdateString() : "");
        }
        else {
            strSql =
                    "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                            + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                            + db.getSchemaPrefix()
                            + "META_MEASURE_T "
                            + (forUpdate ? db.getForUpdateHint()
                                    : "")
                            + "WHERE (MCID = ?) "
                            + " ORDER BY upper(DISPLAY_NAME)"
                            + (forUpdate ? db.getForUpdateString() : "");
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(0, strSql);
        }

        //
        // Create statement
        //
        PreparedStatement xps = db.getConnection().prepareStatement(strSql);

        //
        // Set parameters
        //
        xps.setString(1, mcId);
        if (TraceLog.isTracing) {
            TraceLog.trace(0, "set 1 = " + mcId);
        }

        //
        // Execute statement and return cursor
        //
        ResultSet xrs = DbAccBase.executeQuery(xps);
        // The statement and result set are not closed here; they stay open inside the context,
        // together with the db system code and forUpdate flag, until close is called.
        return new DbAccFetchContext(xps, xrs, dbSystem, forUpdate);
    }

    /**
     * Same cursor as openFetchByMCId, narrowed to one VERSION value bound as parameter 2 and still
     * ordered by upper-cased display name.
     */
    static final DbAccFetchContext openFetchByMCIdAndVersion(
            PersistenceManagerInterface db,
            String mcId,
            long lVersion,
            boolean forUpdate) throws SQLException {
        //
        // Prepare the string
        //

        final short dbSystem = db.getDbSystem();
        String strSql = null;

        if (dbSystem == 4) {
            strSql
                    = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                    + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T "
                    + "WHERE (MCID = ?) AND (VERSION = ?) "
                    + " ORDER BY upper(DISPLAY_NAME)"
                    + (forUpdate ? db.getForUpdateString() : "");
        }
        else if (dbSystem == 14) {
            strSql
                    = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                    + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T "
                    + (forUpdate ?
                            db.getForUpdateHint()
                            : " WITH (ROWLOCK) ")
                    + "WHERE (MCID = ?) AND (VERSION = ?) "
                    + " ORDER BY upper(DISPLAY_NAME)"
                    + (forUpdate ? db.getForUpdateString() : "");
        }
        else if (DbSystem.isDbSystemOracle()) {
            strSql
                   = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                   + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                   + db.getSchemaPrefix()
                   + "META_MEASURE_T "
                   + (forUpdate ?
                           db.getForUpdateHint()
                           : "")
                   + "WHERE (MCID = ?) AND (VERSION = ?) "
                   + " ORDER BY upper(DISPLAY_NAME)"
                   + (forUpdate ? db.getForUpdateString() : "");
        }
        else {
            strSql =
                    "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                            + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                            + db.getSchemaPrefix()
                            + "META_MEASURE_T "
                            + (forUpdate ? db.getForUpdateHint()
                                    : "")
                            + "WHERE (MCID = ?) AND (VERSION = ?) "
                            + " ORDER BY upper(DISPLAY_NAME)"
                            + (forUpdate ? db.getForUpdateString() : "");
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(0, strSql);
        }

        //
        // Create statement
        //
        PreparedStatement xps = db.getConnection().prepareStatement(strSql);

        //
        // Set parameters
        //
        xps.setString(1, mcId);
        if (TraceLog.isTracing) {
            TraceLog.trace(0, "set 1 = " + mcId);
        }
        xps.setLong(2, lVersion);
        if (TraceLog.isTracing) {
            TraceLog.trace(0, "set 2 = " + lVersion);
        }

        //
        // Execute statement and return cursor
        //
        ResultSet xrs = DbAccBase.executeQuery(xps);
        // The context keeps the statement and result set open for fetch; the caller must call
        // close.
        return new DbAccFetchContext(xps, xrs, dbSystem, forUpdate);
    }

    /**
     * Opens a cursor over every row sharing one measure id, whatever its version, ordered by
     * upper-cased display name.
     */
    static final DbAccFetchContext openFetchByMeasureId(
            PersistenceManagerInterface db,
            String measureId,
            boolean forUpdate) throws SQLException {
        //
        // Prepare the string
        //

        final short dbSystem = db.getDbSystem();
        String strSql = null;

        if (dbSystem == 4) {
            strSql
                    = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                    + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T "
                    + "WHERE (MEASURE_ID = ?) "
                    + " ORDER BY upper(DISPLAY_NAME)"
                    + (forUpdate ? db.getForUpdateString() : "");
        }
        else if (dbSystem == 14) {
            strSql
                    = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                    + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T "
                    + (forUpdate ?
                            db.getForUpdateHint()
                            : " WITH (ROWLOCK) ")
                    + "WHERE (MEASURE_ID = ?) "
                    + " ORDER BY upper(DISPLAY_NAME)"
                    + (forUpdate ? db.getForUpdateString() : "");
        }
        else if (DbSystem.isDbSystemOracle()) {
            strSql
                   = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                   + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                   + db.getSchemaPrefix()
                   + "META_MEASURE_T "
                   + (forUpdate ?
                           db.getForUpdateHint()
                           : "")
                   + "WHERE (MEASURE_ID = ?) "
                   + " ORDER BY upper(DISPLAY_NAME)"
                   + (forUpdate ? db.getForUpdateString() : "");
        }
        else {
            strSql =
                    "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                            + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                            + db.getSchemaPrefix()
                            + "META_MEASURE_T "
                            + (forUpdate ? db.getForUpdateHint()
                                    : "")
                            + "WHERE (MEASURE_ID = ?) "
                            + " ORDER BY upper(DISPLAY_NAME)"
                            + (forUpdate ? db.getForUpdateString() : "");
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(0, strSql);
        }

        //
        // Create statement
        //
        PreparedStatement xps = db.getConnection().prepareStatement(strSql);

        //
        // Set parameters
        //
        xps.setString(1, measureId);
        if (TraceLog.isTracing) {
            TraceLog.trace(0, "set 1 = " + measureId);
        }

        //
        // Execute statement and return cursor
        //
        ResultSet xrs = DbAccBase.executeQuery(xps);
        // The context keeps the statement and result set open for fetch; the caller must call
        // close.
        return new DbAccFetchContext(xps, xrs, dbSystem, forUpdate);
    }

    /**
     * Opens a cursor for one measure id and version; unlike the other openFetch methods this query
     * has no ORDER BY, so rows come back in whatever order the database returns them.
     */
    static final DbAccFetchContext openFetchByMeasureIdAndVersion(
            PersistenceManagerInterface db,
            String measureId,
            long lVersion,
            boolean forUpdate) throws SQLException {
        //
        // Prepare the string
        //

        final short dbSystem = db.getDbSystem();
        String strSql = null;

        if (dbSystem == 4) {
            strSql
                    = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                    + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T "
                    + "WHERE (MEASURE_ID = ?) AND (VERSION = ?) "
                    + " "
                    + (forUpdate ? db.getForUpdateString() : "");
        }
        else if (dbSystem == 14) {
            strSql
                    = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                    + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T "
                    + (forUpdate ?
                            db.getForUpdateHint()
                            : " WITH (ROWLOCK) ")
                    + "WHERE (MEASURE_ID = ?) AND (VERSION = ?) "
                    + " "
                    + (forUpdate ? db.getForUpdateString() : "");
        }
        else if (DbSystem.isDbSystemOracle()) {
            strSql
                   = "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                   + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                   + db.getSchemaPrefix()
                   + "META_MEASURE_T "
                   + (forUpdate ?
                           db.getForUpdateHint()
                           : "")
                   + "WHERE (MEASURE_ID = ?) AND (VERSION = ?) "
                   + " "
                   + (forUpdate ? db.getForUpdateString() : "");
        }
        else {
            strSql =
                    "SELECT MEASURE_ID, MODEL_ID, VERSION, MCID, DISPLAY_NAME, ABX_DISPLAY_NAME, "
                            + "AGGREGATION_TYPE, TRACKING_KEY, MEASURE_DATA_TYPE, SOURCE_METRIC_ID, VERSION_ID FROM "
                            + db.getSchemaPrefix()
                            + "META_MEASURE_T "
                            + (forUpdate ? db.getForUpdateHint()
                                    : "")
                            + "WHERE (MEASURE_ID = ?) AND (VERSION = ?) "
                            + " "
                            + (forUpdate ? db.getForUpdateString() : "");
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(0, strSql);
        }

        //
        // Create statement
        //
        PreparedStatement xps = db.getConnection().prepareStatement(strSql);

        //
        // Set parameters
        //
        xps.setString(1, measureId);
        if (TraceLog.isTracing) {
            TraceLog.trace(0, "set 1 = " + measureId);
        }
        xps.setLong(2, lVersion);
        if (TraceLog.isTracing) {
            TraceLog.trace(0, "set 2 = " + lVersion);
        }

        //
        // Execute statement and return cursor
        //
        ResultSet xrs = DbAccBase.executeQuery(xps);
        // The context keeps the statement and result set open for fetch; the caller must call
        // close.
        return new DbAccFetchContext(xps, xrs, dbSystem, forUpdate);
    }

    /**
     * Removes every row with the given MCID in one statement, across all versions and without
     * reading them first, and returns the count; 0 is a normal result when nothing matches.
     */
    static final int deleteDbByMCId(PersistenceManagerInterface db, String f_MCId) throws SQLException {
        final short dbSystem = db.getDbSystem();
        String strSql = null;

        if (dbSystem == 4) {
            strSql = "DELETE FROM " + db.getSchemaPrefix() + "META_MEASURE_T  WHERE (MCID = ?) ";
        }
        else if (dbSystem == 14) {
            // For code 14 the WITH (ROWLOCK) hint follows the table name.
            strSql
                    = "DELETE FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T  WITH (ROWLOCK) WHERE (MCID = ?) ";
        }
        else if (DbSystem.isDbSystemOracle()) {
            strSql = "DELETE FROM " + db.getSchemaPrefix() + "META_MEASURE_T  WHERE (MCID = ?) ";
        }
        else {
            strSql = "DELETE FROM " + db.getSchemaPrefix() + "META_MEASURE_T  WHERE (MCID = ?) ";
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(0, strSql);
        }

        //
        // Create statement
        //
        PreparedStatement xps = db.getConnection().prepareStatement(strSql);

        //
        // Set parameters
        //
        xps.setString(1, f_MCId);
        if (TraceLog.isTracing) {
            TraceLog.trace(0, "set 1 = " + f_MCId);
        }

        // The statement is closed in finally whether executeUpdate succeeds or throws.
        int ret;
        try {
            ret = xps.executeUpdate();
        }
        finally {
            xps.close();
        }
        // Reached only after executeUpdate returns, even when it deleted zero rows.
        db.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) {
            TraceLog.trace(0, String.valueOf(Integer.toString(ret)));
        }
        return ret;
    }

    /**
     * This is the implementation of the query method "deleteDbByMCIdAndVersion". Rows will not be retrieved before
     * deleting them.
     * 
     * @return The number of rows that were deleted.
     * @param db
     *            The DBAccess context on which the query will be executed.
     * @param f_MCId
     *            The MCId for which rows will be selected. This parameter directly controls field "MCID" in the SQL
     *            statement.
     * @param lVersion
     *            The Version for which rows will be selected. This parameter directly controls field "VERSION" in the
     *            SQL statement.
     */
    static final int deleteDbByMCIdAndVersion(
            PersistenceManagerInterface db,
            String f_MCId,
            long lVersion) throws SQLException {
        // Rows must match both MCID and VERSION, so other versions of the same MCID stay in place.
        final short dbSystem = db.getDbSystem();
        String strSql = null;

        if (dbSystem == 4) {
            strSql = "DELETE FROM " + db.getSchemaPrefix() + "META_MEASURE_T  WHERE (MCID = ?) AND (VERSION = ?) ";
        }
        else if (dbSystem == 14) {
            // For code 14 the WITH (ROWLOCK) hint follows the table name.
            strSql
                    = "DELETE FROM "
                    + db.getSchemaPrefix()
                    + "META_MEASURE_T  WITH (ROWLOCK) WHERE (MCID = ?) AND (VERSION = ?) ";
        }
        else if (DbSystem.isDbSystemOracle()) {
            strSql = "DELETE FROM " + db.getSchemaPrefix() + "META_MEASURE_T  WHERE (MCID = ?) AND (VERSION = ?) ";
        }
        else {
            strSql = "DELETE FROM " + db.getSchemaPrefix() + "META_MEASURE_T  WHERE (MCID = ?) AND (VERSION = ?) ";
        }

        if (TraceLog.isTracing) {
            TraceLog.trace(0, strSql);
        }

        //
        // Create statement
        //
        PreparedStatement xps = db.getConnection().prepareStatement(strSql);

        //
        // Set parameters
        //
        xps.setString(1, f_MCId);
        if (TraceLog.isTracing) {
            TraceLog.trace(0, "set 1 = " + f_MCId);
        }
        xps.setLong(2, lVersion);
        if (TraceLog.isTracing) {
            TraceLog.trace(0, "set 2 = " + lVersion);
        }

        // The statement is closed in finally whether executeUpdate succeeds or throws.
        int ret;
        try {
            ret = xps.executeUpdate();
        }
        finally {
            xps.close();
        }
        // Reached only after executeUpdate returns, even when it deleted zero rows.
        db.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing) {
            TraceLog.trace(0, String.valueOf(Integer.toString(ret)));
        }
        return ret;
    }
}
