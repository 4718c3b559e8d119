/*
 * Maps EqModelVersion objects to and from rows of the EQ_MODEL_VERSION_T table over JDBC, with
 * rows identified by the DBID column. Every statement puts the persistence manager's schema prefix
 * before the table name and picks its SQL text by the numeric dbSystem code and by
 * DbSystem.isDbSystemOracle(), adding a WITH (ROWLOCK) hint or manager-supplied lock clauses where
 * a branch calls for them. Inserts and updates take two steps: a newXxxStatement method prepares
 * the statement, then insert() or update() binds one object's values through memberToStatement and
 * leaves execution to the caller. Reads go through resultToMember, once for select() or row by row
 * through a DbAccFetchContext cursor from the openFetch methods, driven by fetch() and ended by
 * close(). Insert, update and delete set the manager's uncommitted-updates flag.
 */
package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Only static helpers live here, and the class keeps no state beyond a constant string, so all
 * shared state is in the PersistenceManagerInterface, PreparedStatement and DbAccFetchContext
 * objects passed in.
 */
class DbAccEqModelVersion
{
    /**
     * Header plate.
     */
    public static final String COPYRIGHT = "\n\n(C) Copyright Sample Vendor Ltd 2001, 2007.\n\n";

    /**
     * Unload DB resources into member fields.
     */
    private static final boolean resultToMember(
        short dbSystem,
        java.sql.ResultSet resultSet,
        EqModelVersion member) throws java.sql.SQLException
    {
        // Advances the cursor exactly once, so each call maps at most one row; when next() is
        // false the member is left untouched and false is returned.
        boolean result = resultSet.next();
        if (result)
        {
                
            // Positions 1 to 6 follow the column order DBID, MODEL, VERSION, FAIL_TIME,
            // LAST_SUB_INST, VERSION_ID used by select and both openFetch queries, so changing the
            // order in either place means changing it in the other.
            member._pk._strDBID = resultSet.getString(1);
                
            // The isTracing guard keeps the trace string from being built when tracing is off.
            if (TraceLog.isTracing)
                TraceLog.trace(0, String.valueOf(member._pk._strDBID));
                    
            member._strModel = resultSet.getString(2);
                    
            // No wasNull check follows, so a NULL VERSION is read as 0.
            member._lVersion = resultSet.getLong(3);
                    
            // getLong returns 0 for SQL NULL, so wasNull must be asked right after this read to
            // tell a stored 0 from NULL; a NULL FAIL_TIME ends up as a null Long, not 0.
            member._lFailTime = new Long(resultSet.getLong(4));
        	if ( resultSet.wasNull() )
        	    member._lFailTime = null;
                    
            member._strLastSubInst = resultSet.getString(5);
        	if ( resultSet.wasNull() )
        	    member._strLastSubInst = null;
                    
            // VERSION_ID is the counter that update() raises and verifyVersionAndLock() compares;
            // a NULL here would be read as 0.
            member._sVersionId = resultSet.getShort(6);
                    
        }
        return result;
    }
        
    /**
     * Load DB resources from member fields.
     */
    private static final void memberToStatement(
        short dbSystem,
        EqModelVersion member,
        java.sql.PreparedStatement preparedStatement)
        throws java.sql.SQLException
    {
        // Parameter order 1 to 6 matches both the INSERT column list and the first six SET items
        // of the UPDATE, so this one binder serves insert() and update(), and update() then binds
        // its WHERE key at 7.
        preparedStatement.setString(1, member._pk._strDBID); 
                
        preparedStatement.setString(2, member._strModel); 
                
        preparedStatement.setLong(3, member._lVersion); 
                
        // setLong cannot take null, so a missing FAIL_TIME goes through setNull with the BIGINT
        // type; the other branch unboxes the Long.
        if (member._lFailTime == null)
            preparedStatement.setNull(4, java.sql.Types.BIGINT);
        else
            preparedStatement.setLong(4, member._lFailTime); 
        
        // LAST_SUB_INST gets the same treatment, bound as a VARCHAR NULL when absent.
        if (member._strLastSubInst == null)
            preparedStatement.setNull(5, java.sql.Types.VARCHAR);
        else
            preparedStatement.setString(5, member._strLastSubInst); 
                
        preparedStatement.setShort(6, member._sVersionId); 
                
    }
        
    /**
     * Obtain an insert statement to load the DBAcc resources. The caller can then 
     * call insert().
     */
    static final java.sql.PreparedStatement newInsertStatement(PersistenceManagerInterface persistenceManager)
        throws java.sql.SQLException
    {                
        // Both branches build the same text, so the statement does not change with dbSystem.
        short dbSystem = persistenceManager.getDbSystem();
        String statement = null;
        if (dbSystem == 4) {
            statement =
                "INSERT INTO " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T (" +
                    "DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID" +
                    " ) VALUES ( " +
                    "?, ?, ?, ?, ?, ?" +
                    ")";
        }
        else
        {
            statement =
                "INSERT INTO " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T (" +
                    "DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID" +
                    " ) VALUES ( " +
                    "?, ?, ?, ?, ?, ?" +
                    ")";
        }
        // The statement is returned open and is not closed here; closing it is up to the caller,
        // who binds rows into it with insert().
        if ( TraceLog.isTracing) 
            TraceLog.trace( 0, statement );
        return persistenceManager.getConnection().
            prepareStatement( statement );
    }
        
    /**
     * Insert member into table.
     */
    static final void insert(
        PersistenceManagerInterface persistenceManager,
        EqModelVersion member,
        java.sql.PreparedStatement preparedStatement)
        throws java.sql.SQLException
    {
        // Nothing is executed in this method: it only binds the six values, so the row reaches the
        // table only when the caller runs the statement.
        if (TraceLog.isTracing)
            TraceLog.trace( 0, member.traceString() );
        memberToStatement(persistenceManager.getDbSystem(), member, preparedStatement);
                
        // The flag is raised as soon as the values are bound, whether or not the caller goes on to
        // execute.
        persistenceManager.setUncommittedDbUpdates(true);
    }
        
    /**
     * Delete from table.
     */
    static final int delete(
        PersistenceManagerInterface persistenceManager,
        EqModelVersionPrimKey key) throws java.sql.SQLException
    {
        // Rows are removed by DBID alone, so at most the rows with that DBID are affected.
        short dbSystem = persistenceManager.getDbSystem();
        String statement = null;
        if (dbSystem == 4) {
            statement =
                "DELETE FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T WHERE (DBID = ?)";
        }
        else if ( dbSystem == 14 )
        {
            // This branch adds the WITH (ROWLOCK) table hint; the other branches all build the
            // same plain DELETE.
            statement =
            "DELETE FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T WITH (ROWLOCK) WHERE (DBID = ?)";
        }
        else if (DbSystem.isDbSystemOracle()) {
            statement =
            "DELETE FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T WHERE (DBID = ?)";
        }
        else
        {
            statement =
            "DELETE FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T WHERE (DBID = ?)" ;
        }
        if ( TraceLog.isTracing) 
            TraceLog.trace( 0, statement ); 
        if ( TraceLog.isTracing) 
            TraceLog.trace( 0, key.traceString() ); 
        // Each call prepares its own statement, and the finally block closes it even when
        // executeUpdate throws.
        java.sql.PreparedStatement preparedStatement = persistenceManager.getConnection().prepareStatement(statement);

        preparedStatement.setString(1, key._strDBID); 
        int rowsDeleted;
        try {
            rowsDeleted = preparedStatement.executeUpdate(); 
        } finally {
            preparedStatement.close();
        }
        // Reached only after executeUpdate returns normally, and set even when no row matched.
        persistenceManager.setUncommittedDbUpdates(true);
        if ( TraceLog.isTracing) 
            TraceLog.trace( 0, Integer.toString(rowsDeleted) );
        // The driver's count is returned as is, 0 when no row had the given DBID.
        return rowsDeleted;
    }
    
    /**
     * Obtain an update statement. The caller can then call update().
     */
    static final java.sql.PreparedStatement newUpdateStatement(PersistenceManagerInterface persistenceManager)
        throws java.sql.SQLException
    {
        short dbSystem = persistenceManager.getDbSystem();
        String statement = null;
        if (dbSystem == 4) {
            // Seven parameters: 1 to 6 set every column including DBID, and 7 selects the row by
            // DBID, so the row's key changes when the member's DBID differs from the key passed to
            // update().
            statement =
                "UPDATE " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                "SET " +
                "DBID = ?, MODEL = ?, VERSION = ?, FAIL_TIME = ?, LAST_SUB_INST = ?, " +
                "VERSION_ID = ? " +
                "WHERE (DBID = ?)";
        }
        else if ( dbSystem == 14 )
        {
            // The only branch that differs, adding WITH (ROWLOCK) after the table name.
            statement =
                "UPDATE " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T WITH (ROWLOCK) " +
                "SET " +
                "DBID = ?, MODEL = ?, VERSION = ?, FAIL_TIME = ?, LAST_SUB_INST = ?, " +
                "VERSION_ID = ? " +
                "WHERE (DBID = ?)";
        }
        else if (DbSystem.isDbSystemOracle()) {
            statement =
                "UPDATE " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                "SET " +
                "DBID = ?, MODEL = ?, VERSION = ?, FAIL_TIME = ?, LAST_SUB_INST = ?, " +
                "VERSION_ID = ? " +
                "WHERE (DBID = ?)";
        }
        else
        {
            statement =
                "UPDATE " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                "SET " +
                "DBID = ?, MODEL = ?, VERSION = ?, FAIL_TIME = ?, LAST_SUB_INST = ?, " +
                "VERSION_ID = ? " +
                "WHERE (DBID = ?)";
        }
        if ( TraceLog.isTracing) 
            TraceLog.trace( 0, statement );
        // Returned open for repeated use with update(); closing it is left to the caller.
        return persistenceManager.getConnection().
            prepareStatement( statement );
    }
  
    /**
     * Update a specified member.
     */
    static final void update(
        PersistenceManagerInterface persistenceManager,
        EqModelVersionPrimKey key,
        EqModelVersion member,
        java.sql.PreparedStatement preparedStatement)
        throws java.sql.SQLException
    {
        // The version is raised before binding, so the stored VERSION_ID becomes one past the
        // value the member was read with, which is what verifyVersionAndLock checks against. The
        // short cast wraps, for example 32767 + 1 becomes -32768. The member keeps the new value
        // even if the statement is never run.
        member.setVersionId((short) (member.getVersionId() + 1));
        if (TraceLog.isTracing)
            TraceLog.trace( 0, member.traceString() );
        memberToStatement(persistenceManager.getDbSystem(), member, preparedStatement);
                
        // The WHERE key comes from the separate key argument, not member._pk, so the row is found
        // by the DBID it had before this update.
        preparedStatement.setString(7, key._strDBID); 
                
        persistenceManager.setUncommittedDbUpdates(true);
    }
        
    /**
     * Fetch from an open cursor.
     */
    static final boolean fetch(DbAccFetchContext dbAccFetchContext, EqModelVersion member) throws java.sql.SQLException
    {
        // Maps the cursor's next row; it returns false once rows run out, so callers loop until
        // false and then call close().
        return resultToMember(dbAccFetchContext.getDbSystem(), dbAccFetchContext.getResultSet(), member);
    }

    /**
     * Close the cursor opened by one of the openFetch methods.
     */
    static final void close( DbAccFetchContext dbAccFetchContext ) throws java.sql.SQLException
    {
        // Hands the release of the statement and result set to the context opened by
        // openFetchByModelVersion or openFetchAll.
        dbAccFetchContext.close();
    }
    
    /**
     * Do a dummy update of a row to force exclusive locking on the row.
     */
    static final int doDummyUpdate( 
        PersistenceManagerInterface persistenceManager,  
        EqModelVersionPrimKey key 
        )
        throws java.sql.SQLException
    {
        if (TraceLog.isTracing)
            TraceLog.entry();
    		
        short dbSystem = persistenceManager.getDbSystem();
        String statement = null;
        if (dbSystem == 4) {
            // Setting VERSION_ID to itself changes no data, but as an UPDATE it makes the database
            // take a write lock on the matching row in the current transaction.
            statement =
                "UPDATE " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                "SET VERSION_ID=VERSION_ID " +
                "WHERE (DBID = ?)";
        }
        else if ( dbSystem == 14 )
        {
            // Same no-op update with the WITH (ROWLOCK) hint added.
            statement =
                "UPDATE " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T WITH (ROWLOCK) " +
                "SET VERSION_ID=VERSION_ID " +
                "WHERE (DBID = ?)";
        }
        else if (DbSystem.isDbSystemOracle()) {
            statement =
                "UPDATE " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                "SET VERSION_ID=VERSION_ID " +
                "WHERE (DBID = ?)";
        }
        else
        {
            statement =
                "UPDATE " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                "SET VERSION_ID=VERSION_ID " +
                "WHERE (DBID = ?)";
        }
        if ( TraceLog.isTracing) 
            TraceLog.trace( 0, statement );
        // Prepared per call and closed in the finally block below, even if the update throws.
        PreparedStatement preparedStatement = persistenceManager.getConnection().prepareStatement(statement);

        preparedStatement.setString(1, key._strDBID); 

        if (TraceLog.isTracing)
            TraceLog.trace(0, "set 1 = " + String.valueOf(key._strDBID) );
    		
        // Unlike delete and the update binders, this method does not set the uncommitted-updates
        // flag, since no data changes.
        int nRowsUpdated;
        try {
            nRowsUpdated = preparedStatement.executeUpdate();	// 0 if the row no longer exists
        } finally {
            preparedStatement.close();
        }

        if (TraceLog.isTracing)
            TraceLog.exit(new Integer(nRowsUpdated) );
            
        // 0 means no row with the DBID exists, so no lock was taken.
        return nRowsUpdated;
    }
    
    /**
     * Verify that the row's version id equals the passed-in argument, optionally locking the row.
     */
    static final boolean verifyVersionAndLock(
        PersistenceManagerInterface persistenceManager,
        EqModelVersionPrimKey key,
        short versionId,
        boolean lockRows) throws java.sql.SQLException
    {
        short dbSystem = persistenceManager.getDbSystem();
        String statement = null;
        if (dbSystem == 4) {
            // Only a constant is selected, because the answer is just whether a row with both this
            // DBID and this VERSION_ID exists; for example a stored 5 against versionId 4 returns
            // no row, so the method returns false. This branch never uses getForUpdateHint and
            // only appends the for-update string when locking.
            statement =
                "SELECT 'Y' FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                "WHERE (DBID = ?) " +
                "AND (VERSION_ID = ?)" +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");
        }
        else if ( dbSystem == 14 )
        {
            // Without locking this branch still adds WITH (ROWLOCK); with locking it puts the
            // manager's hint after the table name and its for-update string at the end.
            statement =
                "SELECT 'Y' FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                (lockRows ?
                    persistenceManager.getForUpdateHint() :
                    " WITH (ROWLOCK) ") +
                " WHERE (DBID = ?) " +
                "AND (VERSION_ID = ?)" +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");
        }
        else if ( DbSystem.isDbSystemOracle() ) {
            // Here the hint and the for-update string appear only when lockRows is true.
            statement =
                "SELECT 'Y' FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                (lockRows ?
                    persistenceManager.getForUpdateHint() :
                    "") +
                " WHERE (DBID = ?) " +
                "AND (VERSION_ID = ?)" +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");

        }
        else
        {
            statement =
                "SELECT 'Y' FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                (lockRows ?
                    persistenceManager.getForUpdateHint() :
                    "") +
                " WHERE (DBID = ?) " +
                "AND (VERSION_ID = ?)" +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");
        }
        if ( TraceLog.isTracing) 
            TraceLog.trace( 0, statement );
        PreparedStatement preparedStatement =
        persistenceManager.getConnection().
            prepareStatement( statement );
        preparedStatement.setString(1, key._strDBID); 
        if (TraceLog.isTracing)
            TraceLog.trace( 0 , "set 1 = " + String.valueOf(key._strDBID));
        preparedStatement.setShort(2, versionId); 
        if (TraceLog.isTracing)
            TraceLog.trace( 0 , "set 2 = " + String.valueOf(versionId));
        // One row settles the answer, so the driver is told to return no more.
        preparedStatement.setMaxRows( 1 );
        boolean result;
        try {
            // If next() throws, the result set is not closed here, but the finally still closes
            // the statement, and under JDBC that also closes any result set it still owns.
            ResultSet resultSet = preparedStatement.executeQuery(); 
            result = resultSet.next(); 
            resultSet.close(); 
        } finally {
            preparedStatement.close(); 
        }
        return result;
    }
        
    /**
     * Select into member.
     */
    static final boolean select(
        PersistenceManagerInterface persistenceManager,
        EqModelVersionPrimKey key,
        EqModelVersion member,
        boolean lockRows) throws java.sql.SQLException
    {
        // Reads one row by DBID, placing the hint and lock string by the same branch rules as
        // verifyVersionAndLock.
        short dbSystem = persistenceManager.getDbSystem();
        String statement = null;
        if (dbSystem == 4) {
            statement =
                "SELECT DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID " +
                "FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                "WHERE (DBID = ?)" +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");
        }
        else if ( dbSystem == 14 )
        {
            // Same pattern: WITH (ROWLOCK) when not locking, the manager's hint plus the trailing
            // for-update string when locking.
            statement =
                "SELECT DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID " +
                "FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                (lockRows ?
                    persistenceManager.getForUpdateHint() :
                    " WITH (ROWLOCK) ") +
                " WHERE (DBID = ?)" +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");
        }
        else if ( DbSystem.isDbSystemOracle() ) {
            statement =
                "SELECT DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID " +
                "FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                (lockRows ?
                    persistenceManager.getForUpdateHint() :
                    "") +
                " WHERE (DBID = ?)" +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");
        }
        else
        {
            statement =
                "SELECT DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID " +
                "FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                (lockRows ?
                    persistenceManager.getForUpdateHint() :
                    "") +
                " WHERE (DBID = ?)" +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");
        }
        if ( TraceLog.isTracing) 
            TraceLog.trace( 0, statement );
        PreparedStatement preparedStatement =
        persistenceManager.getConnection().
            prepareStatement( statement );
                
        preparedStatement.setString(1, key._strDBID); 
        if (TraceLog.isTracing)
            TraceLog.trace( 0 , "set 1 = " + String.valueOf(key._strDBID));
                
        boolean result;
        try {
            ResultSet resultSet = preparedStatement.executeQuery();
                
            // Only the first row is mapped; false means no row had the DBID and member keeps its
            // earlier values.
            result = resultToMember(persistenceManager.getDbSystem(), resultSet, member);
                
            resultSet.close();
        } finally {
            preparedStatement.close();
        }
                
        return result;
    }
        
    /**
     * Open a fetch cursor on the rows matching the given model and version.
     */
    static final DbAccFetchContext openFetchByModelVersion (
        PersistenceManagerInterface persistenceManager,
        String _strModel,
        long _lVersion,      
        boolean lockRows) throws java.sql.SQLException
    {
        // Unlike select, this query filters by MODEL and VERSION rather than by DBID, so the
        // cursor can yield any number of rows, none included.
        short dbSystem = persistenceManager.getDbSystem();
        String statement = null;
        if (dbSystem == 4) {
            statement =
                "SELECT DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID " +
                "FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                "WHERE (MODEL = ?) " +
                "AND (VERSION = ?)  " +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");
        }
        else if ( dbSystem == 14 )
        {
            // With lockRows false this branch still adds WITH (ROWLOCK) before the WHERE clause.
            statement =
                "SELECT DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID " +
                "FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                (lockRows ?
                    persistenceManager.getForUpdateHint() :
                    " WITH (ROWLOCK) ") +
                "WHERE (MODEL = ?) " +
                "AND (VERSION = ?)  " +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");
        }
        else if ( DbSystem.isDbSystemOracle() ) {
            statement =
                "SELECT DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID " +
                "FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                (lockRows ?
                    persistenceManager.getForUpdateHint() :
                    "") +
                "WHERE (MODEL = ?) " +
                "AND (VERSION = ?)  " +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");

        }
        else
        {
            statement =
                "SELECT DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID " +
                "FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                (lockRows ?
                    persistenceManager.getForUpdateHint() :
                    "") +
                "WHERE (MODEL = ?) " +
                "AND (VERSION = ?)  " +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");
        }
        if (TraceLog.isTracing)
            TraceLog.trace(0,  statement);
                
        // Nothing is closed here: the statement and its result set pass into the
        // DbAccFetchContext, which holds them until close() is called after the last fetch().
        PreparedStatement preparedStatement =
        persistenceManager.getConnection().
            prepareStatement( statement );
                
        // Binding order follows the WHERE clause: MODEL at 1, VERSION at 2.
        preparedStatement.setString(1, _strModel); 
        if (TraceLog.isTracing)
            TraceLog.trace(0,  "set 1 = " + String.valueOf(_strModel));
        preparedStatement.setLong(2, _lVersion); 
        if (TraceLog.isTracing)
            TraceLog.trace(0,  "set 2 = " + String.valueOf(_lVersion));
                
        ResultSet resultSet = DbAccBase.executeQuery(preparedStatement);
                
        DbAccFetchContext dbAccFetchContext = new DbAccFetchContext(preparedStatement, resultSet, dbSystem, lockRows);

        return dbAccFetchContext;
    }

    /**
     * Open a fetch cursor on all rows, ordered by model and version.
     */
    static final DbAccFetchContext openFetchAll (
        PersistenceManagerInterface persistenceManager,
        boolean lockRows) throws java.sql.SQLException
    {
        // Returns a cursor over the whole table, set up and released the same way as
        // openFetchByModelVersion.
        short dbSystem = persistenceManager.getDbSystem();
        String
            statement = null;
        if (dbSystem == 4) {
            // WHERE 1 = 1 is always true, so every row is returned; ORDER BY MODEL, VERSION fixes
            // the order fetch() walks, and any for-update string goes after the ORDER BY.
            statement =
                "SELECT DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID " +
                "FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                "WHERE 1 = 1 " +
                "ORDER BY MODEL, VERSION" +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");
        }
        else if ( dbSystem == 14 )
        {
            // As in the other reads, WITH (ROWLOCK) is added when lockRows is false and the
            // manager's hint when it is true.
            statement =
                "SELECT DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID " +
                "FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                (lockRows ?
                    persistenceManager.getForUpdateHint() :
                    " WITH (ROWLOCK) ") +
                "WHERE 1 = 1 " +
                "ORDER BY MODEL, VERSION" +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");
        }
        else if ( DbSystem.isDbSystemOracle() ) {
            statement =
                "SELECT DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID " +
                "FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                (lockRows ?
                    persistenceManager.getForUpdateHint() :
                    "") +
                "WHERE 1 = 1 " +
                "ORDER BY MODEL, VERSION" +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");

        }
        else
        {
            statement =
                "SELECT DBID, MODEL, VERSION, FAIL_TIME, LAST_SUB_INST, VERSION_ID " +
                "FROM " + persistenceManager.getSchemaPrefix() + "EQ_MODEL_VERSION_T " +
                (lockRows ?
                    persistenceManager.getForUpdateHint() :
                    "") +
                "WHERE 1 = 1 " +
                "ORDER BY MODEL, VERSION" +
                (lockRows ?
                    persistenceManager.getForUpdateString() :
                    "");
        }
        if (TraceLog.isTracing)
            TraceLog.trace(0,  statement);
                
        PreparedStatement preparedStatement =
        persistenceManager.getConnection().
            prepareStatement( statement );
                
        // The open statement and result set go into the returned context, so the caller must call
        // close() when done fetching.
        ResultSet resultSet = DbAccBase.executeQuery(preparedStatement);
                
        DbAccFetchContext dbAccFetchContext = new DbAccFetchContext(preparedStatement, resultSet, dbSystem, lockRows);

        return dbAccFetchContext;
    }
}
