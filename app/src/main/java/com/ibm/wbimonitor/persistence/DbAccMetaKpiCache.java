package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Logger;

/**
 * This Class provides Persistence for META_KPI_CACHE_T table
 */
class DbAccMetaKpiCache {

    /**
     * Every statement builder below branches on pm.getDbSystem(). For 4 the calculation time
     * column is named KPI_LAST_CALC, and every other system uses KPI_LAST_CALCULATION_TIME. For 14
     * a WITH (ROWLOCK) table hint follows the table name. Keep these splits in step when adding or
     * changing a statement.
     */
    public static final String COPYRIGHT = "Copyright Example Vendor 2010.";

    /**
     * a Logger for Trace and Diagnostic Messages
     */
    protected static Logger logger = Logger.getLogger(DbAccMetaKpiCache.class.getName());

    // Set the class name for logging
    private static final String className = DbAccMetaKpiCache.class.getName();

    /**
     * Load values from the ResultSet to the given MetaKpiCache object.
     *
     * @param dbSystem the identification of the type of database system
     * @param rs ResultSet containing values to be loaded to MetaKpiCache fields
     * @param member MetaKpiCache object to receive results of resultSet
     *
     * @return boolean true if ResultSet contains a row(success), false otherwise
     * @exception SQLException when a problem with the ResultSet query
     * 				or values loaded from ResultSet to MetaKpiCache
     */
    private final static boolean resultToMember( short       dbSystem, ResultSet rs, MetaKpiCache member ) throws SQLException {
        // Each call advances the cursor by one row; when it returns false the member is left
        // untouched. Columns are read by position, so every SELECT that feeds this method must
        // list the seven columns in this order: KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH,
        // KPI_CACHE_VALUE, the calculation time column, VERSION_ID.
        boolean b = rs.next();
        if ( b ) {
            member._pk._strKpiId = rs.getString(1);
            // Trace output is guarded by TraceLog.isTracing, so strings are only built when
            // tracing is on.
            if ( TraceLog.isTracing ) TraceLog.trace( 0, String.valueOf(member._pk._strKpiId) );
            member._strModelId = rs.getString(2);                                             
            member._pk._lVersion = rs.getLong(3);
            if ( TraceLog.isTracing ) TraceLog.trace( 0, String.valueOf(member._pk._lVersion) );
            member._pk._lFgsFilterHash = rs.getLong(4);
            if ( TraceLog.isTracing ) TraceLog.trace( 0, String.valueOf(member._pk._lFgsFilterHash) );
            // getDouble returns 0 for SQL NULL, so wasNull must be checked right after it, before
            // any other column is read. Without the check a missing value would come back as a
            // cached 0.0.
            member._dKpiCacheValue = Double.valueOf(rs.getDouble(5));
            if (rs.wasNull()) {
                member._dKpiCacheValue = null;
            }

            Timestamp ts;
            // The timestamp is read through a UTC calendar, the same one memberToStatement writes
            // with. Changing only one side would shift stored times by the offset between UTC and
            // the JVM's default zone.
            ts = rs.getTimestamp(6, DbAccBase.getUTCCalendar(dbSystem));
            if (ts != null && ! rs.wasNull()) {
                member._tsKpiLastCalculationTime = new UTCDate(ts);
            } else {
                member._tsKpiLastCalculationTime = null;
            }
            // A NULL VERSION_ID comes back as 0 from getShort; there is no wasNull check for it.
            member._sVersionId = rs.getShort(7);
        }
        return b;
    }
    /**
     * Load values from the given MetaKpiCache object to the given
     * PreparedStatement.
     * @param dbSystem the identification of the type of database system
     * @param member MetaKpiCache object to load statement values
     * @param ps PreparedStatement to load MetaKpiCache values
     *
     * @exception SQLException when a problem occurs loading MetaKpiCache values into the
     * 				the statement
     */
    private final static void memberToStatement( short    dbSystem,
                                                 MetaKpiCache member,
                                                 PreparedStatement   ps ) throws SQLException {
        // Parameter positions 1 to 7 follow the column order of both the INSERT list and the
        // UPDATE SET list. update() relies on this list ending at 7 and binds its WHERE key from 8
        // onward.
        ps.setString(1, member._pk._strKpiId);
        ps.setString(2, member._strModelId);
        ps.setLong(3, member._pk._lVersion);
        ps.setLong(4, member._pk._lFgsFilterHash);
        // A null cached value or calculation time is written as a typed SQL NULL, so
        // resultToMember reads it back as null rather than as 0.0 or a default time.
        if (member._dKpiCacheValue == null) {
            ps.setNull(5, java.sql.Types.DOUBLE);
        } else {
            ps.setDouble(5, member._dKpiCacheValue.doubleValue());
        }
        if (member._tsKpiLastCalculationTime == null) {
            ps.setNull(6, java.sql.Types.TIMESTAMP);
        } else {
            ps.setTimestamp(6, member._tsKpiLastCalculationTime.getTimestamp(), DbAccBase.getUTCCalendar(dbSystem));
        }
        ps.setShort(7, member._sVersionId);
    }
    /**
     * Creates a PreparedStatement to insert into META_KPI_CACHE_T
     *
     * @param   pm                  The pm using the connection
     * @return  The PreparedStatement
     * @exception SQLException when a problem occurs preparing the statement
     */
    final static PreparedStatement newInsertStatement( PersistenceManagerInterface pm ) throws SQLException {
        final short dbSystem = pm.getDbSystem();
        String sqlInsertStr = null;
        // Only system 4 names the time column KPI_LAST_CALC. The column order must stay in step
        // with memberToStatement's parameter positions.
        if (dbSystem == 4 ) {
            sqlInsertStr = "INSERT INTO " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T (" +
                    "KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALC, VERSION_ID ) VALUES ( " + 
                    "?, ?, ?, ?, ?, ?, ?)";                                                   
        } else {
            sqlInsertStr = "INSERT INTO " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T (" +
                    "KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, VERSION_ID ) VALUES ( " + 
                    "?, ?, ?, ?, ?, ?, ?)";                                                   
        }
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, sqlInsertStr );
        // The statement is returned unexecuted. insert() only binds values into it, so the caller
        // executes and closes it, and can bind and execute it once per member.
        return pm.getConnection().prepareStatement(sqlInsertStr);
    }

    /**
     * Loads a MetaKpiCache into the provided insert statement for META_KPI_CACHE_T.
     * Uses memberToStatement to load MetaKpiCache primary and non-primary values
     * into the statement.
     *
     * @param   pm                  The pm using the connection
     * @param   member              The MetaKpiCache to insert
     * @param ps PreparedStatement to execute insert
     * @exception SQLException when a problem occurs loading the statement
     */
    final static void insert( PersistenceManagerInterface pm,
                              MetaKpiCache member,
                              PreparedStatement ps) throws SQLException {
        if ( TraceLog.isTracing ) TraceLog.trace( 0, member.traceString() );
        memberToStatement(pm.getDbSystem(), member, ps);
        // The pm is marked as holding uncommitted updates as soon as values are bound, before the
        // statement has run.
        pm.setUncommittedDbUpdates(true);
    }

    /**
     * Deletes the row in META_KPI_CACHE_T whose primary key matches the specified primary key.
     * Note: Creates and closes the statement.
     *
     * @param   pm                  The pm using the connection
     * @param pk primary key with values to load into the statement
     * @exception SQLException when a problem with delete or creation of statement for execution
     * @return int count of rows removed
     */
    final static int delete( PersistenceManagerInterface pm,
                             MetaKpiCachePrimKey pk) throws SQLException{
        // The statement is created, executed and closed within this call, so nothing is left for
        // the caller to release.
        final short dbSystem = pm.getDbSystem();
        String sqlDeleteStr = null;
        if (dbSystem == 4 ) {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)";
        } else if(dbSystem == 14) {
            // For 14 the DELETE carries a WITH (ROWLOCK) table hint; otherwise the SQL is the same
            // for every system.
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T WITH (ROWLOCK) WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)";
        } else if ( DbSystem.isDbSystemOracle() ) {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)";
        } else {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)";
        }

        if ( TraceLog.isTracing ) TraceLog.trace ( 0, sqlDeleteStr );
        if ( TraceLog.isTracing ) TraceLog.trace( 0, pk.traceString() );
        PreparedStatement ps = pm.getConnection().prepareStatement(sqlDeleteStr);
        ps.setString(1, pk._strKpiId);
        ps.setLong(2, pk._lVersion);
        ps.setLong(3, pk._lFgsFilterHash);
        // Returns 0 when no row has this key. The pm is still marked as having uncommitted
        // updates.
        int result;
        try {
            result = ps.executeUpdate();
        } finally {
            ps.close();
        }
        pm.setUncommittedDbUpdates(true);
        if ( TraceLog.isTracing ) TraceLog.trace( 0, Integer.toString(result) );
        return result;
    }

    final static PreparedStatement newUpdateStatement( PersistenceManagerInterface pm ) throws SQLException {
        final short dbSystem = pm.getDbSystem();
        String sqlUpdateStr = null;
        if (dbSystem == 4 ) {
            sqlUpdateStr = "UPDATE " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T SET KPI_ID = ?, MODEL_ID = ?, VERSION = ?, FGS_FILTER_HASH = ?, KPI_CACHE_VALUE = ?, " +
                    "KPI_LAST_CALC = ?, VERSION_ID = ? " +
                    "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)";    
        } else if(dbSystem == 14) {                                           
            sqlUpdateStr = "UPDATE " +                                                        
                    pm.getSchemaPrefix() +                                                    
                    "META_KPI_CACHE_T WITH (ROWLOCK) SET KPI_ID = ?, MODEL_ID = ?, VERSION = ?, FGS_FILTER_HASH = ?, KPI_CACHE_VALUE = ?, " +
                    "KPI_LAST_CALCULATION_TIME = ?, VERSION_ID = ? " +                        
                    "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)";         
        } else if ( DbSystem.isDbSystemOracle() ) {                                           
            sqlUpdateStr = "UPDATE " +                                                        
                    pm.getSchemaPrefix() +                                                    
                    "META_KPI_CACHE_T SET KPI_ID = ?, MODEL_ID = ?, VERSION = ?, FGS_FILTER_HASH = ?, KPI_CACHE_VALUE = ?, " +
                    "KPI_LAST_CALCULATION_TIME = ?, VERSION_ID = ? " +                        
                    "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)";         
        } else {                                                                              
            sqlUpdateStr = "UPDATE " +                                                        
                    pm.getSchemaPrefix() +                                                    
                    "META_KPI_CACHE_T SET KPI_ID = ?, MODEL_ID = ?, VERSION = ?, FGS_FILTER_HASH = ?, KPI_CACHE_VALUE = ?, " +
                    "KPI_LAST_CALCULATION_TIME = ?, VERSION_ID = ? " +                        
                    "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)";         
        }
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, sqlUpdateStr );
        // Parameters 1 to 7 take the new column values and 8 to 10 the current key; update() binds
        // them in that split. The caller owns the returned statement and closes it.
        PreparedStatement ps = pm.getConnection().prepareStatement(sqlUpdateStr);
        return ps;
    }


    /**
     * Updates the row in META_KPI_CACHE_T whose primary key matches the specified primary key
     * Note: Uses the given PreparedStatement with values from the given MetaKpiCache
     * and MetaKpiCachePrimKey objects.
     *
     * @param pm The pm using the connection
     * @param pk primary key with values to load into the statement
     * @param member MetaKpiCache object holding new values for update
     * @param ps PreparedStatement holding for update
     *
     * @exception SQLException when a problem with the update of values or execution
     * 				of the statement
     */
    final static void update( PersistenceManagerInterface pm,
                              MetaKpiCachePrimKey pk,
                              MetaKpiCache member,
                              PreparedStatement ps) throws SQLException
    {
        // The version counter is bumped on the member before it is bound, so the row is written
        // with the old VERSION_ID plus one; a member read with 5 writes 6. The cast to short wraps
        // 32767 to -32768. The member keeps the new value even if the statement is never executed,
        // so calling update again with the same member adds one more.
        member.setVersionId( (short) (member.getVersionId() + 1) );
        if ( TraceLog.isTracing ) TraceLog.trace( 0, member.traceString() );
        memberToStatement(pm.getDbSystem(), member, ps);
        // Parameters 1 to 7 are the SET values bound by memberToStatement; 8 to 10 are the WHERE
        // key, taken from pk and not from member. Because the SET list also rewrites KPI_ID,
        // VERSION and FGS_FILTER_HASH, a member whose key differs from pk moves the matched row to
        // the member's key.
        ps.setString(8, pk._strKpiId);
        ps.setLong(9, pk._lVersion);
        ps.setLong(10, pk._lFgsFilterHash);

        // The statement is only bound here. Executing it, reading the update count and closing it
        // are left to the caller that got it from newUpdateStatement.
        pm.setUncommittedDbUpdates(true);
    }

    /**
     * Retrieve the next row from the open fetch context and populate the given
     * member.
     *
     * @param fetchCtx Fetch context
     * @param member MetaKpiCache into which to gather data
     * @throws SQLException
     */
    final static boolean fetch( DbAccFetchContext fetchCtx,
                                MetaKpiCache   member ) throws SQLException {
        ResultSet rs = fetchCtx.getResultSet();
        // Returns false once the result set is exhausted; the member then keeps the values from
        // the last row read.
        return resultToMember(fetchCtx.getDbSystem(), rs, member);
    }


    /**
     * Close a fetch context.
     *
     * @param fetchCtx Fetch context
     * @throws SQLException
     */
    final static void close( DbAccFetchContext fetchCtx ) throws SQLException {
        // This is the only release path shown for the statement and result set opened by the
        // openFetch methods.
        fetchCtx.close();
    }


    /**
     * This special method will perform a dummy update on the row specified
     * by pk (if it exists) to determine if a row is currently locked.
     *
     * @param pm The pm using the connection
     * @return number of rows locked if not SQLException will be thrown
     * @throws SQLException
     */
    final static int doDummyUpdate( PersistenceManagerInterface pm,
            MetaKpiCachePrimKey pk) throws SQLException {

        if (TraceLog.isTracing) TraceLog.entry();
        // The entry and exit traces wrap the whole call, and the exit trace records the number of
        // rows touched.
        final short dbSystem = pm.getDbSystem();
        String sqlDummyUpdate = null;
        if (dbSystem == 4 ) {
            // Setting VERSION_ID to itself changes no data, but the database still takes a write
            // lock on the matching row. So this call either waits for or fails on a lock held by
            // another transaction, and a row that matches stays locked by this one. A return of 0
            // means no row has this key and nothing was locked. Unlike the other writes, this
            // method does not mark the pm as holding uncommitted updates.
            sqlDummyUpdate = "UPDATE " +
                             pm.getSchemaPrefix() +
                             "META_KPI_CACHE_T SET VERSION_ID=VERSION_ID WHERE " +
                             "(KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)";
        } else if (dbSystem == 14) {
            sqlDummyUpdate = "UPDATE " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE " +
                    "(KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)";
        } else if ( DbSystem.isDbSystemOracle() ) {
            sqlDummyUpdate = "UPDATE " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T SET VERSION_ID=VERSION_ID WHERE " +
                    "(KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)";
        } else {
            sqlDummyUpdate = "UPDATE " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T SET VERSION_ID=VERSION_ID WHERE " +
                    "(KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)";
        }
        if ( TraceLog.isTracing ) TraceLog.trace( 0, sqlDummyUpdate );
        PreparedStatement ps = pm.getConnection().prepareStatement(sqlDummyUpdate);
        ps.setString(1, pk._strKpiId);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 1 = " + String.valueOf(pk._strKpiId) ); 
        ps.setLong(2, pk._lVersion);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 2 = " + String.valueOf(pk._lVersion) ); 
        ps.setLong(3, pk._lFgsFilterHash);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 3 = " + String.valueOf(pk._lFgsFilterHash) ); 

        int result;
        try {
            result = ps.executeUpdate();
        } finally {
            ps.close();
        }
        if (TraceLog.isTracing) TraceLog.exit(new Integer(result));
        return result;
    }
    /**
     * Determines if a row specified by Primary Key exists and has the given index
     * on its VERSION_ID column.
     * @param pm The pm using the connection
     * @param pk Primary key of rows
     * @param version version to check index with
     * @param bUpdateMode determines if a FOR UPDATE will be used during statement execution
     * @return boolean of success; passed versionId is same as table row versionId
     * @throws SQLException
     */
    final static boolean verifyVersionAndLock( PersistenceManagerInterface pm,
            MetaKpiCachePrimKey pk,
            short    version,
            boolean  bUpdateMode) throws SQLException {
        final short dbSystem = pm.getDbSystem();
        boolean result = true;
        String sqlSelectStr = null;
        if ( dbSystem == 4 ) {
            // The extra VERSION_ID condition makes this an optimistic check. A false result means
            // either the row is gone or another writer has bumped VERSION_ID since the caller read
            // it; update() always bumps it. In update mode a matching row is also locked for the
            // rest of the transaction.
            sqlSelectStr = "SELECT 'Y' FROM " +
                           pm.getSchemaPrefix() +
                           "META_KPI_CACHE_T WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?) AND (VERSION_ID = ?)" +
                           (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        } else if ( dbSystem == 14 ) {
            // For 14 the table name is followed by exactly one hint: pm's for-update hint in
            // update mode, otherwise WITH (ROWLOCK).
            sqlSelectStr = "SELECT 'Y' FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                    (( bUpdateMode ) ? pm.getForUpdateHint() : " WITH (ROWLOCK) " ) +
                    " WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?) AND (VERSION_ID = ?)" +
                    (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        } else if ( DbSystem.isDbSystemOracle() ) {
            sqlSelectStr = "SELECT 'Y' FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                    (( bUpdateMode ) ? pm.getForUpdateHint() : "" ) +
                    " WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?) AND (VERSION_ID = ?)" +
                    (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        } else {
            sqlSelectStr = "SELECT 'Y' FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                    (( bUpdateMode ) ? pm.getForUpdateHint() : "" ) +
                    " WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?) AND (VERSION_ID = ?)" +
                    (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        }
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, sqlSelectStr );
        PreparedStatement ps = pm.getConnection().prepareStatement(sqlSelectStr);
        ps.setString(1, pk._strKpiId);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 1 = " + String.valueOf(pk._strKpiId) ); 
        ps.setLong(2, pk._lVersion);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 2 = " + String.valueOf(pk._lVersion) ); 
        ps.setLong(3, pk._lFgsFilterHash);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 3 = " + String.valueOf(pk._lFgsFilterHash) ); 
        ps.setShort(4, version);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 4 = " + String.valueOf(version) ); 
        // since we're only checking for existence, limit rowcount to 1
        ps.setMaxRows(1);
        try {
            ResultSet rs = ps.executeQuery();
            // The result is true only when a row matched. The initial true is always overwritten here.
            result = rs.next();
            rs.close();
        } finally {
            ps.close();
        }
        return result;
    }

    /**
     * Perform a select of a single row from META_KPI_CACHE_T matching the given
     * primary key.
     *
     * @param pm                  The pm using the connection
     * @param pk primary key with values to load into the statement
     * @param member MetaKpiCache object to receive the selected row
     * @param bUpdateMode determines if a FOR UPDATE will be used during statement
     * 				 execution
     *
     * @exception SQLException when a problem with the query or result set when
     * 				executing or loading values into the member.
     */
    final static boolean select( PersistenceManagerInterface pm,
                                 MetaKpiCachePrimKey pk,
                                 MetaKpiCache member,
                                 boolean bUpdateMode ) throws SQLException {
        final short dbSystem = pm.getDbSystem();
        String sqlQueryStr = null;
        if ( dbSystem == 4 ) {
            // The for-update string is appended straight after the closing parenthesis, with no
            // space added here. In the other branches the for-update hint goes between the table
            // name and WHERE.
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALC, VERSION_ID FROM " +
                          pm.getSchemaPrefix() +
                          "META_KPI_CACHE_T WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)" +
                            (( bUpdateMode ) ? pm.getForUpdateString() : "" );

        } else if ( dbSystem == 14 ) {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, VERSION_ID FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                             (( bUpdateMode ) ? pm.getForUpdateHint() : " WITH (ROWLOCK) " ) +
                            " WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)" +
                            (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        }             else if ( DbSystem.isDbSystemOracle() ) {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, VERSION_ID FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                    (( bUpdateMode ) ? pm.getForUpdateHint() : "" ) +
                    " WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)" +
                    (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        } else {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, VERSION_ID FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                    (( bUpdateMode ) ? pm.getForUpdateHint() : "" ) +
                    " WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)" +
                    (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        }
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, sqlQueryStr );
        PreparedStatement ps = pm.getConnection().prepareStatement(sqlQueryStr);
        ps.setString(1, pk._strKpiId);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 1 = " + String.valueOf(pk._strKpiId) ); 
        ps.setLong(2, pk._lVersion);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 2 = " + String.valueOf(pk._lVersion) ); 
        ps.setLong(3, pk._lFgsFilterHash);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 3 = " + String.valueOf(pk._lFgsFilterHash) ); 

        java.sql.ResultSet rs = null;
        try {
            rs = ps.executeQuery();
        } catch (SQLException e) {
            // The failure is recorded for first-failure data capture under probe id "0001" and
            // logged with the three key values. It is then rethrown wrapped in a new SQLException,
            // so callers see a wrapper whose cause is the driver's exception.
            FFDCFilter.processException(e, DbAccMetaKpiCache.class.getName(), "0001", new Object[] {pm, pk, member, Boolean.valueOf(bUpdateMode)});
            if ( logger.isLoggable(WsLevel.SEVERE) ) logger.logp(WsLevel.SEVERE, className, null,
                        "Exception thown by SQL Statement: " + sqlQueryStr +
                        "  " +
                                    "1=" + String.valueOf(pk._strKpiId) + "," +
                                    "2=" + String.valueOf(pk._lVersion) + "," +
                                    "3=" + String.valueOf(pk._lFgsFilterHash) );
            ps.close();
            throw new SQLException(e);
        }
        // Only the first row is read; with all three key columns in the WHERE clause it is treated
        // as the single match. A false result means no row matched and member is left unchanged.
        boolean result;
        try {
            result = resultToMember(pm.getDbSystem(), rs, member);
            rs.close();
        } finally {
            ps.close();
        }
        return result;
    }


    /**
     * Create a fetch context that can be used by fetch() to iterate through the result
     * set for scan by kpiId.
     *
     * Build a ResultSet from a query of the META_KPI_CACHE_T
     * For the given kpiId
     *
     * @param   pm                  The pm using the connection
     *
     * @param kpiId The kpiId against which
     *                       the table is to be scanned.
     *
     * @param  bUpdateMode If true, the ResultSet will be marked as update-able,
     *                     otherwise it will be marked as read-only.
     *
     */
    final static DbAccFetchContext openFetchByKpiId( PersistenceManagerInterface pm,
                                                     String kpiId,
                                                     boolean bUpdateMode) throws SQLException {
        final short dbSystem = pm.getDbSystem();
        String sqlQueryStr = null;
        if ( dbSystem == 4 ) {
            // These scans match on only part of the key, so they can return many rows. There is no
            // ORDER BY, so row order is whatever the database returns.
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALC, VERSION_ID FROM " +
                          pm.getSchemaPrefix() +
                          "META_KPI_CACHE_T " +
                          "WHERE (KPI_ID = ?)  " +
                          (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        } else if ( dbSystem == 14 ) {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, VERSION_ID FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                             (( bUpdateMode ) ? pm.getForUpdateHint() : " WITH (ROWLOCK) " ) +
                            "WHERE (KPI_ID = ?)  " +
                            (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        } else if ( DbSystem.isDbSystemOracle() ) {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, VERSION_ID FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                    (( bUpdateMode ) ? pm.getForUpdateHint() : "" ) +
                    "WHERE (KPI_ID = ?)  " +
                    (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        } else {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, VERSION_ID FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                    (( bUpdateMode ) ? pm.getForUpdateHint() : "" ) +
                    "WHERE (KPI_ID = ?)  " +
                    (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        }

        if ( TraceLog.isTracing ) TraceLog.trace ( 0, sqlQueryStr );
        PreparedStatement ps = pm.getConnection().prepareStatement(sqlQueryStr);
        ps.setString(1, kpiId);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 1 = " + String.valueOf(kpiId) ); 

        java.sql.ResultSet rs = DbAccBase.executeQuery(ps);
        // The statement and result set now belong to the fetch context. Rows are read one at a
        // time through fetch(), and the caller must pass the context to close() when done.
        return new DbAccFetchContext(ps, rs, dbSystem, bUpdateMode);
    }
    /**
     * Create a fetch context that can be used by fetch() to iterate through the result
     * set for scan by kpiId and version.
     *
     * Build a ResultSet from a query of the META_KPI_CACHE_T
     * For the given kpiId and version
     *
     * @param   pm                  The pm using the connection
     *
     * @param kpiId The kpiId against which
     *                       the table is to be scanned.
     * @param version Version number to limit search by
     *
     * @param  bUpdateMode If true, the ResultSet will be marked as update-able,
     *                     otherwise it will be marked as read-only.
     */
    final static DbAccFetchContext openFetchByKpiIdAndVersion( PersistenceManagerInterface pm,
                                                               String kpiId,
                                                               long version,
                                                               boolean bUpdateMode) throws SQLException {
        // The scan matches one KPI version across all of its filter hashes.
        final short dbSystem = pm.getDbSystem();
        String sqlQueryStr = null;
        if ( dbSystem == 4 ) {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALC, VERSION_ID FROM " +
                          pm.getSchemaPrefix() +
                          "META_KPI_CACHE_T " +
                          "WHERE (KPI_ID = ?) AND (VERSION = ?)  " +
                          (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        } else if ( dbSystem == 14 ) {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, VERSION_ID FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                             (( bUpdateMode ) ? pm.getForUpdateHint() : " WITH (ROWLOCK) " ) +
                            "WHERE (KPI_ID = ?) AND (VERSION = ?)  " +
                            (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        } else if ( DbSystem.isDbSystemOracle() ) {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, VERSION_ID FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                    (( bUpdateMode ) ? pm.getForUpdateHint() : "" ) +
                    "WHERE (KPI_ID = ?) AND (VERSION = ?)  " +
                    (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        } else {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, VERSION_ID FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                    (( bUpdateMode ) ? pm.getForUpdateHint() : "" ) +
                    "WHERE (KPI_ID = ?) AND (VERSION = ?)  " +
                    (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        }

        if ( TraceLog.isTracing ) TraceLog.trace ( 0, sqlQueryStr );
        PreparedStatement ps = pm.getConnection().prepareStatement(sqlQueryStr);
        ps.setString(1, kpiId);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 1 = " + String.valueOf(kpiId) ); 
        ps.setLong(2, version);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 2 = " + String.valueOf(version) ); 

        java.sql.ResultSet rs = DbAccBase.executeQuery(ps);
        // Same ownership as openFetchByKpiId: the caller reads through fetch() and releases with
        // close().
        return new DbAccFetchContext(ps, rs, dbSystem, bUpdateMode);
    }
    /**
     * Create a fetch context that can be used by fetch() to iterate through the result
     * set for scan by kpiId, version and hash.
     *
     * Build a ResultSet from a query of the META_KPI_CACHE_T
     * For the given kpiId, version and hash
     *
     * @param   pm                  The pm using the connection
     *
     * @param kpiId The kpiId against which
     *                       the table is to be scanned.
     * @param version Version number to limit search by
     * @param fgsFilterHash fgs filter hash to limit search by
     *
     * @param  bUpdateMode If true, the ResultSet will be marked as update-able,
     *                     otherwise it will be marked as read-only.
     */
    final static DbAccFetchContext openFetchByKpiIdAndVersionAndHash( PersistenceManagerInterface pm,
                                                                      String kpiId,
                                                                      long version,
                                                                      long fgsFilterHash,
                                                                      boolean bUpdateMode) throws SQLException {
        final short dbSystem = pm.getDbSystem();
        // The trailing spaces after the WHERE clause separate it from the for-update string, which
        // is appended with no separator of its own.
        String sqlQueryStr = null;
        if ( dbSystem == 4 ) {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALC, VERSION_ID FROM " +
                          pm.getSchemaPrefix() +
                          "META_KPI_CACHE_T " +
                          "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)  " +
                          (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        } else if ( dbSystem == 14 ) {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, VERSION_ID FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                             (( bUpdateMode ) ? pm.getForUpdateHint() : " WITH (ROWLOCK) " ) +
                            "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)  " +
                            (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        } else if ( DbSystem.isDbSystemOracle() ) {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, VERSION_ID FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                   (( bUpdateMode ) ? pm.getForUpdateHint() : "" ) +
                    "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)  " +
                   (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        } else {
            sqlQueryStr = "SELECT KPI_ID, MODEL_ID, VERSION, FGS_FILTER_HASH, KPI_CACHE_VALUE, KPI_LAST_CALCULATION_TIME, VERSION_ID FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T " +
                   (( bUpdateMode ) ? pm.getForUpdateHint() : "" ) +
                    "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?)  " +
                   (( bUpdateMode ) ? pm.getForUpdateString() : "" );
        }

        if ( TraceLog.isTracing ) TraceLog.trace ( 0, sqlQueryStr );
        PreparedStatement ps = pm.getConnection().prepareStatement(sqlQueryStr);
        ps.setString(1, kpiId);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 1 = " + String.valueOf(kpiId) ); 
        ps.setLong(2, version);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 2 = " + String.valueOf(version) ); 
        ps.setLong(3, fgsFilterHash);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 3 = " + String.valueOf(fgsFilterHash) ); 

        java.sql.ResultSet rs = DbAccBase.executeQuery(ps);
        // Although all three key columns are given, the result is still returned as a fetch
        // context, to be read with fetch() and released with close().
        return new DbAccFetchContext(ps, rs, dbSystem, bUpdateMode);
    }

    /**
     * Deletes rows in META_KPI_CACHE_T whose MODEL_ID matches the given model id.
     * Note: Creates and closes the statement.
     *
     * @param   pm                  The pm using the connection
     * @param modelId model id of the rows to be deleted
     * @exception SQLException when a problem with delete or creation of statement for execution
     * @return int count of rows removed
     */
    final static int deleteDbByModelId( PersistenceManagerInterface pm,
                                        String modelId ) throws SQLException {
        final short dbSystem = pm.getDbSystem();
        int result = 0;
        String sqlDeleteStr = null;
        if (dbSystem == 4 ) {
            // Removes every row of the model across all KPIs, versions and filter hashes. It
            // returns the count and marks the pm as having uncommitted updates even when the count
            // is 0.
            sqlDeleteStr = "DELETE FROM " +
                           pm.getSchemaPrefix() +
                           "META_KPI_CACHE_T  WHERE (MODEL_ID = ?) ";
        } else if(dbSystem == 14) {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WITH (ROWLOCK) WHERE (MODEL_ID = ?) ";
        } else if ( DbSystem.isDbSystemOracle() ) {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WHERE (MODEL_ID = ?) ";
        } else {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WHERE (MODEL_ID = ?) ";
        }

        if ( TraceLog.isTracing ) TraceLog.trace ( 0, sqlDeleteStr );
        PreparedStatement ps = pm.getConnection().prepareStatement(sqlDeleteStr);
        ps.setString(1, modelId);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 1 = " + String.valueOf(modelId) ); 
        try {
            result = ps.executeUpdate();
        } finally {
            ps.close();
        }
        pm.setUncommittedDbUpdates(true);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, Integer.toString(result) );
        return result;
    }
    /**
     * Like deleteDbByModelId, but limited to one VERSION of the model. It marks the pm as having
     * uncommitted updates even when nothing matched.
     */
    final static int deleteDbByModelIdAndVersion( PersistenceManagerInterface pm,
                                                  String modelId,
                                                  long version ) throws SQLException {
        final short dbSystem = pm.getDbSystem();
        int result = 0;
        String sqlDeleteStr = null;
        if (dbSystem == 4 ) {
            sqlDeleteStr = "DELETE FROM " +
                           pm.getSchemaPrefix() +
                           "META_KPI_CACHE_T  WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
        } else if(dbSystem == 14) {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WITH (ROWLOCK) WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
        } else if ( DbSystem.isDbSystemOracle() ) {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
        } else {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
        }

        if ( TraceLog.isTracing ) TraceLog.trace ( 0, sqlDeleteStr );
        PreparedStatement ps = pm.getConnection().prepareStatement(sqlDeleteStr);
        ps.setString(1, modelId);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 1 = " + String.valueOf(modelId) ); 
        ps.setLong(2, version);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 2 = " + String.valueOf(version) ); 
        try {
            result = ps.executeUpdate();
        } finally {
            ps.close();
        }
        pm.setUncommittedDbUpdates(true);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, Integer.toString(result) );
        return result;
    }

    /**
     * Deletes any row in META_KPI_CACHE_T whose KPI_ID matches the given kpi id.
     * Note: Creates and closes the statement.
     *
     * @param  pm                  The pm using the connection
     * @param kpiId kpi id of the rows to be deleted
     * @exception SQLException when a problem with delete or creation of statement for execution
     * @return int count of rows removed
     */
    final static int deleteDbByKpiId( PersistenceManagerInterface pm,
                                      String kpiId ) throws SQLException{

        final short dbSystem = pm.getDbSystem();
        int result = 0;
        String sqlDeleteStr = null;
        if (dbSystem == 4 ) {
            // Matches the KPI across all of its versions and filter hashes.
            sqlDeleteStr = "DELETE FROM " +
                           pm.getSchemaPrefix() +
                           "META_KPI_CACHE_T  WHERE (KPI_ID = ?) ";
        } else if(dbSystem == 14) {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WITH (ROWLOCK) WHERE (KPI_ID = ?) ";
        } else if ( DbSystem.isDbSystemOracle() ) {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WHERE (KPI_ID = ?) ";
        } else {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WHERE (KPI_ID = ?) ";
        }

        if ( TraceLog.isTracing ) TraceLog.trace ( 0, sqlDeleteStr );
        PreparedStatement ps = pm.getConnection().prepareStatement(sqlDeleteStr);
        ps.setString(1, kpiId);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 1 = " + String.valueOf(kpiId) ); 
        try {
            result = ps.executeUpdate();
        } finally {
            ps.close();
        }
        pm.setUncommittedDbUpdates(true);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, Integer.toString(result) );
        return result;
    }
    /**
     * Removes every filter-hash variant of one KPI version. It marks the pm as having uncommitted
     * updates even when nothing matched.
     */
    final static int deleteDbByKpiIdAndVersion( PersistenceManagerInterface pm,
                                                String kpiId,
                                                long version ) throws SQLException{

        final short dbSystem = pm.getDbSystem();
        int result = 0;
        String sqlDeleteStr = null;
        if (dbSystem == 4 ) {
            sqlDeleteStr = "DELETE FROM " +
                           pm.getSchemaPrefix() +
                           "META_KPI_CACHE_T  WHERE (KPI_ID = ?) AND (VERSION = ?) ";
        } else if(dbSystem == 14) {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WITH (ROWLOCK) WHERE (KPI_ID = ?) AND (VERSION = ?) ";
        } else if ( DbSystem.isDbSystemOracle() ) {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WHERE (KPI_ID = ?) AND (VERSION = ?) ";
        } else {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WHERE (KPI_ID = ?) AND (VERSION = ?) ";
        }

        if ( TraceLog.isTracing ) TraceLog.trace ( 0, sqlDeleteStr );
        PreparedStatement ps = pm.getConnection().prepareStatement(sqlDeleteStr);
        ps.setString(1, kpiId);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 1 = " + String.valueOf(kpiId) ); 
        ps.setLong(2, version);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 2 = " + String.valueOf(version) ); 
        try {
            result = ps.executeUpdate();
        } finally {
            ps.close();
        }
        pm.setUncommittedDbUpdates(true);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, Integer.toString(result) );
        return result;
    }
    /**
     * With all three key columns this matches the same rows as delete(pm, pk), but takes the
     * values as separate arguments instead of a key object.
     */
    final static int deleteDbByKpiIdAndVersionAndHash( PersistenceManagerInterface pm,
                                                       String kpiId,
                                                       long version,
                                                       long fgsFilterHash ) throws SQLException{

        final short dbSystem = pm.getDbSystem();
        int result = 0;
        String sqlDeleteStr = null;
        if (dbSystem == 4 ) {
            sqlDeleteStr = "DELETE FROM " +
                           pm.getSchemaPrefix() +
                           "META_KPI_CACHE_T  WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?) ";
        } else if(dbSystem == 14) {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WITH (ROWLOCK) WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?) ";
        } else if ( DbSystem.isDbSystemOracle() ) {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?) ";
        } else {
            sqlDeleteStr = "DELETE FROM " +
                    pm.getSchemaPrefix() +
                    "META_KPI_CACHE_T  WHERE (KPI_ID = ?) AND (VERSION = ?) AND (FGS_FILTER_HASH = ?) ";
        }

        if ( TraceLog.isTracing ) TraceLog.trace ( 0, sqlDeleteStr );
        PreparedStatement ps = pm.getConnection().prepareStatement(sqlDeleteStr);
        ps.setString(1, kpiId);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 1 = " + String.valueOf(kpiId) ); 
        ps.setLong(2, version);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 2 = " + String.valueOf(version) ); 
        ps.setLong(3, fgsFilterHash);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, "set 3 = " + String.valueOf(fgsFilterHash) ); 
        try {
            result = ps.executeUpdate();
        } finally {
            ps.close();
        }
        pm.setUncommittedDbUpdates(true);
        if ( TraceLog.isTracing ) TraceLog.trace ( 0, Integer.toString(result) );
        return result;
    }

}
