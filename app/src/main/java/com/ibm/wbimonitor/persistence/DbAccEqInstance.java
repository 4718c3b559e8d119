package com.ibm.wbimonitor.persistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Database access methods for database representation of class EqInstance
 * (db table EQ_INSTANCE_T).
 */

class DbAccEqInstance
{
    /**
     * All methods are static and take their connection from pmi; none commits or rolls back. Write
     * methods raise the uncommitted-updates flag on pmi instead.
     */
    public static final String COPYRIGHT = "\n\n" +
            "(C) Copyright IBM Corporation 2001, 2007.\n\n";

    /**
     * Copy the values of the current <code>ResultSet</code> row into a
     * the database representation <code>member</code> of this class.
     *
     * @param dbSystem The type of database system for this connection.
     * @param resultSet The selected data.
     * @param member The receiver of the selected data.
     * 
     */
    private static final boolean resultToMember(short dbSystem,
                                                ResultSet resultSet,
                                                EqInstance member)
    throws SQLException {
        // This advances the cursor by one row before reading, so each call consumes exactly one
        // row. A false return means no row was read and member is left unchanged.
        boolean rc = resultSet.next();

        if (rc == true) 
        {
            // Column indexes 1 to 8 follow the order of the SELECT lists in select and the
            // openFetch methods. Reordering either side shifts every field.
            member._pk._strDBID = resultSet.getString(1);
            if (TraceLog.isTracing) TraceLog.trace(0, String.valueOf(member._pk._strDBID));
            member._strMvDBID = resultSet.getString(2);
            member._strRootInstID = resultSet.getString(3);
            // getLong returns 0 for SQL NULL, so wasNull must be checked right after the read to
            // keep NULL distinct from a stored 0. This only works if nothing else is read in
            // between.
            member._lFailTime = new Long(resultSet.getLong(4));
            if (resultSet.wasNull()) member._lFailTime=null;
            member._lLastSubTime = new Long(resultSet.getLong(5));
            if (resultSet.wasNull()) member._lLastSubTime=null;
            // These three columns turn NULL into 0, as the JDBC getters do, with no wasNull check.
            member._iLastSubStatus = resultSet.getInt(6);
            member._lLastSequenceNum = resultSet.getLong(7);
            member._sVersionId = resultSet.getShort(8);
        } // endif

        return rc;
    } // resultToMember()

    /**
     * Move the data of this class to the given PreparedStatement
     * to insert or update the database representation.  When
     * including an optimistic locking column you need to increment
     * its version (do a "++") at the same time.
     *
     * @param dbSystem the type of the database system to access.
     * @param member an object of this class with the data to move to the PreparedStatement.
     * @param preparedStatement the PreparedStatement to receive the data.
     * @see #newInsertStatement
     * @see #newUpdateStatement
     * @see #insert
     * @see #update
     */
    
    private static final void memberToStatement(short dbSystem,
                                                EqInstance member,
                                                PreparedStatement preparedStatement)
    throws SQLException 
    {
        // Markers are bound by position. Markers 1 to 8 must follow the column list in
        // newInsertStatement and the SET list in newUpdateStatement. Adding a column means
        // changing all three together, and update binds its key at marker 9, right after these.
        int i = 1;
        
        preparedStatement.setString(i++, member._pk._strDBID);
        preparedStatement.setString(i++, member._strMvDBID);
        preparedStatement.setString(i++, member._strRootInstID);
        // A null Long is bound as a typed NULL so the column stores NULL, which the wasNull checks
        // in resultToMember turn back into null.
        if (member._lFailTime == null) {
            preparedStatement.setNull(i++, Types.BIGINT);
        } else {
            preparedStatement.setLong(i++, member._lFailTime.longValue());
        }
        if (member._lLastSubTime == null) {
            preparedStatement.setNull(i++, Types.BIGINT);
        } else {
            preparedStatement.setLong(i++, member._lLastSubTime.longValue());
        }
        preparedStatement.setInt(i++, member._iLastSubStatus);
        preparedStatement.setLong(i++, member._lLastSequenceNum);
        preparedStatement.setShort(i++, member._sVersionId);
        
    } // memberToStatement()

    /**
     * Generate a statement (SQL insert command) to insert a row
     * of table EQ_INSTANCE_T into the database.
     *
     * @param pmi The persistence manager interface.
     * @return A <code>PreparedStatement</code> to do the insert.
     * @see #insert
     */
    static final PreparedStatement newInsertStatement(PersistenceManagerInterface pmi)
    throws SQLException
    {
        String strStatement = null;
        PreparedStatement preparedStatement = null;
        short sDbSystem = pmi.getDbSystem();

        /*
         * build the insert statement
         */
        if ( sDbSystem == 4 ) {

            // Column order here must match the binding order in memberToStatement. getSchemaPrefix
            // is prepended directly to the table name, so it must carry its own separator when it
            // is not empty.
            strStatement = "INSERT INTO " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T ("
                + "DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, "
                + "VERSION_ID "
                + ") VALUES ( "
                
                + "?, ?, ?, ?, ?, ?, ?, "
                
                + "?)";
            
        } 
        else {

            strStatement = "INSERT INTO " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T ("
                + "DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, "
                + "VERSION_ID "
                + ") VALUES ( "
                
                + "?, ?, ?, ?, ?, ?, ?, "
                
                + "?)";
        }

        if ( TraceLog.isTracing ) {
            TraceLog.trace( 0, strStatement );
        }

        // The statement is returned unexecuted and stays open. The caller owns it, binds it
        // through insert, and must execute and close it.
        Connection connection = pmi.getConnection();
        preparedStatement = connection.prepareStatement( strStatement );

        return preparedStatement;

    } // newInsertStatement

    /**
     * Insert a row to get this object into the database with
     * the given prepared SQL statement.
     *
     * @param pmi The persistence manager interface.
     * @param member The object to persist.
     * @param preparedStatement The statement to use to do the insert as prepared via newInsertStatement().
     * @throws SQLException
     * @see #newInsertStatement
     */
    
    static final void insert(PersistenceManagerInterface pmi,
                             EqInstance member,
                             PreparedStatement preparedStatement)
    throws SQLException
    {
        // This only binds parameters; the row is inserted when the caller executes the statement.
        // The uncommitted flag is therefore raised before the row exists.
        if (TraceLog.isTracing) TraceLog.trace(0, member.traceString());
        memberToStatement(pmi.getDbSystem(), member, preparedStatement);
        pmi.setUncommittedDbUpdates(true);
    } // insert()

    /**
     * Delete a row with the given primary key from the database.
     *
     * @param pmi The persistence manager interface.
     * @param primKey The primary key.
     * @return The number of rows deleted.
     */
    
    static final int delete(PersistenceManagerInterface pmi,
                             EqInstancePrimKey primKey)
    throws SQLException
    {
        String strStatement = null;
        short sDbSystem = pmi.getDbSystem();

        /*
         * build the delete statement
         */
        if ( sDbSystem == 4 ) {

            // DBID is the key, so at most one row is deleted. A missing row gives 0, not an error.
            strStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T WHERE (DBID = ?)";
            }
            else
            if ( sDbSystem == 14 ) {

                // For system 14 the WITH (ROWLOCK) table hint must stand between the table name
                // and WHERE; every statement in this class places it there.
                strStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T WITH (ROWLOCK) WHERE (DBID = ?)";
            }
            else
            if( DbSystem.isDbSystemOracle() ){

                strStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T WHERE (DBID = ?)";
            }
            else {

                strStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T WHERE (DBID = ?)";
            }

        if (TraceLog.isTracing) TraceLog.trace(0, strStatement);
        if (TraceLog.isTracing) TraceLog.trace(0, primKey.traceString());

        /*
         * prepare the delete statement
         */
        Connection connection = pmi.getConnection();
        PreparedStatement preparedStatement = connection.prepareStatement(strStatement);
        int rowCount;
        try {

        /*
         * set value to replace parameter marker in the statement
         */
        preparedStatement.setString(1, primKey._strDBID);

        /*
         * execute the delete
         */
        rowCount = preparedStatement.executeUpdate();

        } finally {
        /*
         * close the prepared statement
         */
        preparedStatement.close();
        }

        // The flag is raised even when rowCount is 0.
        pmi.setUncommittedDbUpdates(true);

        if (TraceLog.isTracing) TraceLog.trace(0, Integer.toString(rowCount));

        return rowCount;

    } // delete()

    /**
     * Generate a statement (SQL update command) to update a row
     * of table EQ_INSTANCE_T in the database.
     *
     * @param pmi The persistence manager interface.
     * @return A <code>PreparedStatement</code> to do the update.
     * @see #update
     */
    static final PreparedStatement newUpdateStatement(PersistenceManagerInterface pmi)
    throws SQLException
    {
        String strStatement = null;
        PreparedStatement preparedStatement = null;
        short sDbSystem = pmi.getDbSystem();

        /*
         * build the update statement
         */
        if ( sDbSystem == 4 ) {

            // There are nine markers: eight for the SET list in memberToStatement's order and a
            // ninth for the WHERE key, bound by update. The WHERE clause matches DBID only, not
            // VERSION_ID, so a version check has to come from verifyVersionAndLock.
            strStatement = "UPDATE " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T SET DBID = ?, MV_DBID = ?, ROOT_INST_ID = ?, FAIL_TIME = ?, LAST_SUB_TIME = ?, "
                + "LAST_SUB_STATUS = ?, LAST_SEQUENCE_NUM = ?, VERSION_ID = ? "
                + "WHERE (DBID = ?)";
        }
        else
        if ( sDbSystem == 14 ) {

            strStatement = "UPDATE " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T WITH (ROWLOCK) SET DBID = ?, MV_DBID = ?, ROOT_INST_ID = ?, FAIL_TIME = ?, LAST_SUB_TIME = ?, "
                + "LAST_SUB_STATUS = ?, LAST_SEQUENCE_NUM = ?, VERSION_ID = ? "
                + "WHERE (DBID = ?)";
        }
        else
        if ( DbSystem.isDbSystemOracle() ) {

            strStatement = "UPDATE " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T SET DBID = ?, MV_DBID = ?, ROOT_INST_ID = ?, FAIL_TIME = ?, LAST_SUB_TIME = ?, "
                + "LAST_SUB_STATUS = ?, LAST_SEQUENCE_NUM = ?, VERSION_ID = ? "
                + "WHERE (DBID = ?)";
        }
        else {

            strStatement = "UPDATE " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T SET DBID = ?, MV_DBID = ?, ROOT_INST_ID = ?, FAIL_TIME = ?, LAST_SUB_TIME = ?, "
                + "LAST_SUB_STATUS = ?, LAST_SEQUENCE_NUM = ?, VERSION_ID = ? "
                + "WHERE (DBID = ?)";
        }
        if ( TraceLog.isTracing ) {
            TraceLog.trace( 0, strStatement );
        }

        Connection connection = pmi.getConnection();
        // The statement is returned unexecuted and stays open. The caller owns it, binds it
        // through update, and must execute and close it.
        preparedStatement = connection.prepareStatement(strStatement);

        return preparedStatement;

    } // newUpdateStatement()

    /**
     * Update the database representation of this object.
     *
     * @param pmi The persistence manager interface.
     * @param primKey The primary key to indentify which database row to update.
     * @param preparedStatement The statement to use to do the update.
     */
    
    static final void update(PersistenceManagerInterface pmi,
                             EqInstancePrimKey primKey,
                             EqInstance member,
                             PreparedStatement preparedStatement)
    throws SQLException {

        // increment the optimistic (version) locking column
        member.setVersionId( (short) (member.getVersionId() + 1) );

        // The version was raised by one just above, before binding, so the row is written with the
        // old version plus one; for example, 5 becomes 6. The cast to short wraps 32767 to -32768.
        if (TraceLog.isTracing) TraceLog.trace(0, member.traceString());
            
        /*
         * build the update statement from the object
         */
        memberToStatement(pmi.getDbSystem(), member, preparedStatement);

        /*
         * set values to replace parameter markers in the statement
         * for parameters in the primary key.
         */
        preparedStatement.setString(9, primKey._strDBID);

        // Markers 1 to 8 come from memberToStatement. Marker 9 is the WHERE key and is bound from
        // primKey rather than member, so when the two DBIDs differ the row is rewritten under
        // member's DBID. Nothing is executed here, so the flag is raised before the caller runs
        // the statement.
        pmi.setUncommittedDbUpdates(true);

    } // update()

    /**
     * Fetch next row of EqInstance from multi-row result set to this object.
     *
     * @param fetchContext Holds the result set resulting from a prepared SQL
     *            query, statement and database system type.
     * @param member The value object to receive the data.
     * @return true if the row is valid, false if EOF.
     */
    
    static final boolean fetch(DbAccFetchContext fetchContext,
                               EqInstance member)
    throws SQLException {
        // Each call moves the shared result set one row forward. Rows arrive in the order set by
        // the open method that built the context.
        return resultToMember(fetchContext.getDbSystem(), fetchContext.getResultSet(), member);
    }

    /**
     * Close the fetch context previously opened via openFetch.
     *
     * @param fetchContext
     */
    
    static final void close(DbAccFetchContext fetchContext)
        throws SQLException
    {
        // The openFetch methods leave their statement and result set open inside the context; this
        // is the matching call to end them.
        fetchContext.close();
    }

    /**
     * This sets VERSION_ID to itself, so no value changes, but the UPDATE still takes the row's
     * write lock until the transaction ends. It returns 1 when the row exists and 0 when it does
     * not.
     */
    static final int doDummyUpdate(PersistenceManagerInterface pmi,
                                 EqInstancePrimKey primKey)
    throws SQLException 
    {
        int count = 0;

        if (TraceLog.isTracing) TraceLog.entry();

        // build the update statement
        String strStatement = null;
        short sDbSystem = pmi.getDbSystem();
        
        if ( sDbSystem == 4 ) {

            strStatement = "UPDATE " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T SET VERSION_ID=VERSION_ID WHERE (DBID = ?)";
        }
        else
        if ( sDbSystem == 14 ) {

            strStatement = "UPDATE " + pmi.getSchemaPrefix()  + "EQ_INSTANCE_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (DBID = ?)";
        }
        else
        if( DbSystem.isDbSystemOracle() ){

            strStatement = "UPDATE " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T SET VERSION_ID=VERSION_ID WHERE (DBID = ?)";
        }
        else {

            strStatement = "UPDATE " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T SET VERSION_ID=VERSION_ID WHERE (DBID = ?)";
        }
            
        if (TraceLog.isTracing) TraceLog.trace(0, strStatement);

        // prepare the update statement 
        Connection connection = pmi.getConnection();
        PreparedStatement preparedStatement = connection.prepareStatement(strStatement);

        // set value to replace parameter marker in the statement
        preparedStatement.setString(1, primKey._strDBID);
        // String.valueOf lets a null key trace as "null" instead of throwing.
        if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(primKey._strDBID));

        //  execute the update
        try {
            count = preparedStatement.executeUpdate();
        } finally {
            preparedStatement.close();
        }
            
        if (TraceLog.isTracing) TraceLog.exit(new Integer(count));

        return count;

    } // doDummyUpdate

    /**
     * Run a select to check whether the database representation of 
     * this object is still at the given version, and also to 
     * lock the row if the lock parameter is true.
     * 
     * @param pmi The persistence manager interface.
     * @param primKey The primary key to indentify the row to select.
     * @param expectedVersion The expected version id.
     * @param lock True if the row should be locked using SELECT ... FOR UPDATE.
     * @return True if this object was found (when found you can expect
     *         that the object is at the expected version and locked) or false
     *         if the object was not found (either it no longer exists, or we 
     *         assumed a wrong version).
     */
    static final boolean verifyVersionAndLock(PersistenceManagerInterface pmi,
                                         EqInstancePrimKey primKey,
                                         short expectedVersion, 
                                         boolean lock)
        throws SQLException
    {
        String strStatement = null;
        short sDbSystem = pmi.getDbSystem();

        /*
         * Build the select statement. If possible, use SELECT FOR UPDATE.
         * Note that unlike a regular select, we must always check
         * the current version id of our object.
         * We use SELECT ... FOR UPDATE because we must make sure
         * that no other persistence layer sets our object DELETED.
         * With SELECT ... FOR UPDATE this is guaranteed.
         * There is no other way to to that (except serializeable isolation).
         */
        if (sDbSystem == 4) {

            // A constant is selected because only the row's presence matters. Key and version must
            // both match, so false means either the row is gone or its version differs, and the
            // two cases cannot be told apart. For system 4 only the trailing lock string is used,
            // with no hint.
            strStatement = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T"
                + " WHERE (DBID = ?) AND (VERSION_ID = ?)"
                + (lock ? pmi.getForUpdateString() : "");
        }
        else
        if (sDbSystem == 14) {

            // When lock is false, system 14 still gets ROWLOCK. When lock is true, the hint from
            // pmi replaces it and the lock string is appended after WHERE as well.
            strStatement = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T "
                + (lock ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ")
                + " WHERE (DBID = ?) AND (VERSION_ID = ?)"
                + (lock ? pmi.getForUpdateString() : "");
        }
        else
        if ( DbSystem.isDbSystemOracle() ) {

            // The hint from getForUpdateHint goes between the table name and WHERE; the string
            // from getForUpdateString goes at the very end.
            strStatement = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T "
                + (lock ? pmi.getForUpdateHint() : "")
                + " WHERE (DBID = ?) AND (VERSION_ID = ?)"
                + (lock ? pmi.getForUpdateString() : "");
        }
        else {

            strStatement = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T "
                + (lock ? pmi.getForUpdateHint() : "")
                + " WHERE (DBID = ?) AND (VERSION_ID = ?)"
                + (lock ? pmi.getForUpdateString() : "");
        }
            
        if (TraceLog.isTracing) TraceLog.trace(0, strStatement);

        /*
         * Prepare the select statement
         */
        Connection connection = pmi.getConnection();
        PreparedStatement preparedStatement = connection.prepareStatement(strStatement);

        /*
         * Set value to replace parameter marker in the statement
         */
        preparedStatement.setString(1, primKey._strDBID);
        if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(primKey._strDBID));

        preparedStatement.setShort(2, expectedVersion);
        if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = " + String.valueOf(expectedVersion));

        /*
         * Execute the select. Note that we reduce the number
         * of returned rows to 1 because we don't really want
         * the returned data to be returned.
         */
        preparedStatement.setMaxRows(1);
        // setMaxRows(1) above caps the result at one row, since only the outcome of next() is
        // used.
        boolean rc;
        try {
            ResultSet resultSet = preparedStatement.executeQuery();

            rc = resultSet.next();

            resultSet.close();
        } finally {
            preparedStatement.close();
        }

        return rc;

    } // verifyVersionAndLock()

    /**
     * Select a row with the given primary key into this object.
     *
     * @param pmi The persistence manager interface.
     * @param primKey The primary key to indentify which database row to select.
     * @param member The object to persist.
     * @param forUpdate Whether to lock the database row.
     * @return True if the row is found, false if not found.
     * @throws SQLException
     */
    static final boolean select(PersistenceManagerInterface pmi,
                                EqInstancePrimKey primKey,
                                EqInstance member,
                                boolean forUpdate)
    throws SQLException 
    {
        // build the select statement
        String strStatement = null;
        short sDbSystem = pmi.getDbSystem();
        
        if ( sDbSystem == 4 ) {

            // The lock string is appended after WHERE, so it must remain the last part of the
            // statement.
            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T WHERE (DBID = ?)"
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
        else
        if ( sDbSystem == 14 ) {

            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T "
                + ( forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) " )                
                + " WHERE (DBID = ?)"
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
        else
        if( DbSystem.isDbSystemOracle() ){

            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T "
                + (forUpdate ? pmi.getForUpdateHint() : "")
                + " WHERE (DBID = ?)"
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
        else {

            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T "
                + (forUpdate ? pmi.getForUpdateHint() : "")
                + " WHERE (DBID = ?)"
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
            
        if (TraceLog.isTracing) TraceLog.trace(0, strStatement);

        // prepare the select statement 
        Connection connection = pmi.getConnection();
        PreparedStatement preparedStatement = connection.prepareStatement(strStatement);
        boolean rc;
        try {

        // set value to replace parameter marker in the statement
        preparedStatement.setString(1, primKey._strDBID);
        if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(primKey._strDBID));

        //  execute the select
        ResultSet resultSet = preparedStatement.executeQuery();
        try {

        // copy result set to container variables
        rc = resultToMember(pmi.getDbSystem(), resultSet, member);

        } finally {
        // Only the first row is read; since DBID is the key, there is at most one.
        resultSet.close();
        }

        } finally {
        preparedStatement.close();
        }

        return rc;

    } // select()

    /**
     * Execute a statement to fetch rows of EqInstance from the database
     * qualified by ModelVersionID and create fetch context for subsequently 
     * fetching.
     * 
     * @param pmi The persistence manager interface.
     * @param l_mvDBID The dbid of the ModelVersion for which to fetch.
     * @param forUpdate Whether to lock the database row.
     * @return The fetch context for subsequent use by fetch and close.
     * @throws SQLException
     * @see #fetch
     * @see #close(DbAccFetchContext)
     */
    
    static final DbAccFetchContext openFetchByModelVersion(PersistenceManagerInterface pmi,
                                                            String l_mvDBID,
                                                            boolean forUpdate)
    throws SQLException {
        // build the select statement
        String strStatement = null;
        short sDbSystem = pmi.getDbSystem();
        
        if ( sDbSystem == 4 ) {

            // Rows come back ordered by ROOT_INST_ID, so the rows of one root arrive together. The
            // lock string follows ORDER BY.
            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T "
                +"WHERE (MV_DBID = ?) "
                +" ORDER BY ROOT_INST_ID"
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
        else
        if ( sDbSystem == 14 ) {

            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T "
                + ( forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) " )                
                + "WHERE (MV_DBID = ?) "
                + " ORDER BY ROOT_INST_ID"
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
        else
        if( DbSystem.isDbSystemOracle() ){

            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T "
                + (forUpdate ? pmi.getForUpdateHint() : "")
                + "WHERE (MV_DBID = ?) "
                + " ORDER BY ROOT_INST_ID"
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
        else {

            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T "
                + (forUpdate ? pmi.getForUpdateHint() : "")
                + "WHERE (MV_DBID = ?) "
                + " ORDER BY ROOT_INST_ID"
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
            
        if (TraceLog.isTracing) TraceLog.trace(0, strStatement);

        // prepare the select statement 
        Connection con = pmi.getConnection();
        PreparedStatement preparedStatement = con.prepareStatement(strStatement);

        // set value to replace parameter marker in the statement
        preparedStatement.setString(1, l_mvDBID);
        if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(l_mvDBID));

        //  execute the select
        ResultSet resultSet = DbAccBase.executeQuery(preparedStatement);

        // The statement and result set stay open inside the returned context. The caller must call
        // close when done, including after fetch has returned false.
        return new DbAccFetchContext(preparedStatement, resultSet, sDbSystem, forUpdate);

    } // openFetchByModelVersion()

    /**
     * Execute a statement to fetch rows of EqInstance from the database
     * qualified by ModelVersionID and root instance and create fetch context
     * for subsequently fetching.
     * 
     * @param pmi The persistence manager interface.
     * @param l_mvDBID The dbid of the ModelVersion for which to fetch.
     * @param root_instID The id of the root instance for which to fetch.
     * @param forUpdate Whether to lock the database row.
     * @return The fetch context for subsequent use by fetch and close.
     * @throws SQLException
     * @see #fetch
     * @see #close(DbAccFetchContext)
     */
    
    static final DbAccFetchContext openFetchByRootId(PersistenceManagerInterface pmi,
                                                            String l_mvDBID, String root_instID,
                                                            boolean forUpdate)
    throws SQLException {
        // build the select statement
        String strStatement = null;
        short sDbSystem = pmi.getDbSystem();
        
        if ( sDbSystem == 4 ) {

            // There is no ORDER BY here, so row order is left to the database.
            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T "
                +"WHERE (MV_DBID = ?) AND (ROOT_INST_ID = ?)  "
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
        else
        if ( sDbSystem == 14 ) {

            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM "
                + pmi.getSchemaPrefix() 
                + "EQ_INSTANCE_T "
                + ( forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) " )                
                + "WHERE (MV_DBID = ?) AND (ROOT_INST_ID = ?)  "
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
        else
        if( DbSystem.isDbSystemOracle() ){

            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T "
                + (forUpdate ? pmi.getForUpdateHint() : "")
                + "WHERE (MV_DBID = ?) AND (ROOT_INST_ID = ?)  "
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
        else {

            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T "
                + (forUpdate ? pmi.getForUpdateHint() : "")
                + "WHERE (MV_DBID = ?) AND (ROOT_INST_ID = ?)  "
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
            
        if (TraceLog.isTracing) TraceLog.trace(0, strStatement);

        // prepare the select statement 
        Connection con = pmi.getConnection();
        PreparedStatement preparedStatement = con.prepareStatement(strStatement);

        // set value to replace parameter marker in the statement
        preparedStatement.setString(1, l_mvDBID);
        if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(l_mvDBID));

        preparedStatement.setString(2, root_instID);
        if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = " + String.valueOf(root_instID));


        //  execute the select
        ResultSet resultSet = DbAccBase.executeQuery(preparedStatement);

        // The statement and result set stay open inside the returned context until close is
        // called.
        return new DbAccFetchContext(preparedStatement, resultSet, sDbSystem, forUpdate);

    } // openFetchByRootId()

    /**
     * Execute a statement to fetch all rows of EqInstance from the database
     * and create fetch context for subsequently fetching.
     * 
     * @param pmi The persistence manager interface.
     * @param forUpdate Whether to lock the database row.
     * @return The fetch context for subsequent use by fetch and close.
     * @throws SQLException
     * @see #fetch
     * @see #close(DbAccFetchContext)
     */
    static final DbAccFetchContext openFetchAll(PersistenceManagerInterface pmi,
                                                boolean forUpdate)
    throws SQLException {
        // build the select statement
        String strStatement = null;
        short sDbSystem = pmi.getDbSystem();
        
        if ( sDbSystem == 4 ) {

            // WHERE 1 = 1 matches every row. Ordering by MV_DBID, then ROOT_INST_ID, groups rows
            // per model version and per root.
            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T "
                + "WHERE 1 = 1 ORDER BY MV_DBID, ROOT_INST_ID"
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
        else
        if ( sDbSystem == 14 ) {

            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM "
                + pmi.getSchemaPrefix() 
                + "EQ_INSTANCE_T "
                + ( forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) " )
                + "WHERE 1 = 1 ORDER BY MV_DBID, ROOT_INST_ID"
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
        else
        if( DbSystem.isDbSystemOracle() ){

            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T "
                + (forUpdate ? pmi.getForUpdateHint() : "")
                + "WHERE 1 = 1 ORDER BY MV_DBID, ROOT_INST_ID"
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
        else {

            strStatement = "SELECT DBID, MV_DBID, ROOT_INST_ID, FAIL_TIME, LAST_SUB_TIME, LAST_SUB_STATUS, LAST_SEQUENCE_NUM, VERSION_ID FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T "
                + (forUpdate ? pmi.getForUpdateHint() : "")
                + "WHERE 1 = 1 ORDER BY MV_DBID, ROOT_INST_ID"
                + (forUpdate ? pmi.getForUpdateString() : "");
        }
            
        if (TraceLog.isTracing) TraceLog.trace(0, strStatement);

        // prepare the select statement 
        Connection con = pmi.getConnection();
        PreparedStatement preparedStatement = con.prepareStatement(strStatement);

        //  execute the select
        ResultSet resultSet = DbAccBase.executeQuery(preparedStatement);

        // The statement and result set stay open inside the returned context until close is
        // called.
        return new DbAccFetchContext(preparedStatement, resultSet, sDbSystem, forUpdate);

    } // openFetchAll()

    /**
     * Return the number of rows for the given model version.
     * 
     * @param pmi The persistence manager interface.
     * @param l_mvDBID The dbid of the model version.
     * @return The number of rows for the given model version.
     * @throws SQLException
     */
    
    static final int countByModelVersion(PersistenceManagerInterface pmi,
                                    String l_mvDBID)
    throws SQLException {
        // build the count statement
        String strStatement = null;
        short sDbSystem = pmi.getDbSystem();
        
        if ( sDbSystem == 4 ) {

            // COUNT(*) always yields one row. The check below only guards against an empty result,
            // in which case count stays 0.
            strStatement = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T  "
                + "WHERE (MV_DBID = ?) ";
        }
        else
        if ( sDbSystem == 14 ) {

            strStatement = "SELECT COUNT(*) FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T  "
                + "WITH (ROWLOCK) WHERE (MV_DBID = ?) ";
        }
        else
        if( DbSystem.isDbSystemOracle() ){

            strStatement = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T  "
                + "WHERE (MV_DBID = ?) ";
        }
        else {

            strStatement = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T  "
                + "WHERE (MV_DBID = ?) ";
        }
            
        if (TraceLog.isTracing) TraceLog.trace(0, strStatement);

        int count = 0;

        // prepare the count statement 
        Connection con = pmi.getConnection();
        PreparedStatement preparedStatement = con.prepareStatement(strStatement);

        // set value to replace parameter marker in the statement
        preparedStatement.setString(1, l_mvDBID);
        if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(l_mvDBID));

        //  execute the select
        try {
            ResultSet resultSet = preparedStatement.executeQuery();

            // fetch single row for count
            if (resultSet.next() == true)
                count = resultSet.getInt(1);

            resultSet.close();
        } finally {
            preparedStatement.close();
        }
        
        return count;

    } // countByModelVersion()

    /**
     * Delete EqInstance from the database qualified by ModelVersionID
     * and root instance.
     * 
     * @param pmi The persistence manager interface.
     * @param l_mvDBID The dbid of the ModelVersion for which to delete.
     * @param root_instID The id of the root instance for which to delete.
     * @return The number of deleted rows.
     * @throws SQLException
     */
    
    static final int deleteDbByRootId(PersistenceManagerInterface pmi,
                                          String l_mvDBID, String root_instID)
    throws SQLException {
        // build the delete statement
        String strStatement = null;
        short sDbSystem = pmi.getDbSystem();
        
        if ( sDbSystem == 4 ) {

            // Same predicate as deleteDbByRootIdAndMvDBID, but here the model version id is the
            // first argument and binds the first marker.
            strStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T  "
                + "WHERE (MV_DBID = ?) AND (ROOT_INST_ID = ?) ";
        }
        else
        if ( sDbSystem == 14 ) {

            strStatement = "DELETE FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T  "
                + "WITH (ROWLOCK) WHERE (MV_DBID = ?) AND (ROOT_INST_ID = ?) ";
        }
        else
        if( DbSystem.isDbSystemOracle() ){

            strStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T  "
                + "WHERE (MV_DBID = ?) AND (ROOT_INST_ID = ?) ";
        }
        else {

            strStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T  "
                + "WHERE (MV_DBID = ?) AND (ROOT_INST_ID = ?) ";
        }
            
        if (TraceLog.isTracing) TraceLog.trace(0, strStatement);

        int rowCount = 0;

        // prepare the delete statement 
        Connection con = pmi.getConnection();
        PreparedStatement preparedStatement = con.prepareStatement(strStatement);

        // set value to replace parameter marker in the statement
        preparedStatement.setString(1, l_mvDBID);
        if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(l_mvDBID));

        preparedStatement.setString(2, root_instID);
        if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = " + String.valueOf(root_instID));

        //  execute the delete
        try {
            rowCount = preparedStatement.executeUpdate();
        } finally {
            preparedStatement.close();
        }

        // The flag is raised even when no row was deleted.
        pmi.setUncommittedDbUpdates(true);

        if (TraceLog.isTracing) TraceLog.trace(0, Integer.toString(rowCount));

        return rowCount;

    } // deleteDbByRootId()
    
    /**
     * Parameters come in the opposite order to deleteDbByRootId: root instance first, then model
     * version. Swapping the arguments at a call site gives no error; it simply matches no rows or
     * the wrong ones.
     */
    static final int deleteDbByRootIdAndMvDBID(PersistenceManagerInterface pmi,
                                          String root_instID, String l_mvDBID)
    throws SQLException {
        // build the delete statement
        String strStatement = null;
        short sDbSystem = pmi.getDbSystem();
        if ( sDbSystem == 4 ) {

            strStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T  "
                + "WHERE (ROOT_INST_ID = ?) AND (MV_DBID = ?) ";
        }
        else
        if ( sDbSystem == 14 ) {

            strStatement = "DELETE FROM "
                + pmi.getSchemaPrefix()
                + "EQ_INSTANCE_T  "
                + "WITH (ROWLOCK) WHERE (ROOT_INST_ID = ?) AND (MV_DBID = ?) ";
        }
        else
        if( DbSystem.isDbSystemOracle() ){

            strStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T  "
                + "WHERE (ROOT_INST_ID = ?) AND (MV_DBID = ?) ";
        }
        else {

            strStatement = "DELETE FROM " + pmi.getSchemaPrefix() + "EQ_INSTANCE_T  "
                + "WHERE (ROOT_INST_ID = ?) AND (MV_DBID = ?) ";
        }
            
        if (TraceLog.isTracing) TraceLog.trace(0, strStatement);

        int rowCount = 0;

        // prepare the delete statement 
        Connection con = pmi.getConnection();
        PreparedStatement preparedStatement = con.prepareStatement(strStatement);

        // set value to replace parameter marker in the statement
        preparedStatement.setString(1, root_instID);
        if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = " + String.valueOf(root_instID));

        preparedStatement.setString(2, l_mvDBID);
        if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = " + String.valueOf(l_mvDBID));

        //  execute the delete
        try {
            rowCount = preparedStatement.executeUpdate();
        } finally {
            preparedStatement.close();
        }

        // The flag is raised even when no row was deleted.
        pmi.setUncommittedDbUpdates(true);

        if (TraceLog.isTracing) TraceLog.trace(0, Integer.toString(rowCount));

        return rowCount;

    } // deleteDbByRootIdAndMvDBID()

} // class DbAccEqInstance
