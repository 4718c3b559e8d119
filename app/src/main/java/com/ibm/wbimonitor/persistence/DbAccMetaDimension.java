/*
 * Maps MetaDimension beans to and from rows of the META_DIMENSION_T table over JDBC. Each SQL
 * string is built at call time from the schema prefix and database system code that the
 * persistence manager interface supplies. Inserts and updates work in two steps:
 * newInsertStatement or newUpdateStatement prepares a statement, then insert or update binds one
 * bean into it through memberToStatement, which uses the same column order that resultToMember
 * reads back. Reads go through select for one key, or through openFetchByMCIdByVersion, then
 * repeated fetch calls, then close. VERSION_ID supports optimistic checks: update increments it
 * and verifyVersionAndLock compares it.
 */
package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Has only static members and is used as a holder of SQL helpers; the row key is the pair
 * DIMENSION_ID and VERSION, which every single-row statement here matches in its WHERE clause.
 */
class DbAccMetaDimension {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    /**
     * Used only in select, to log the failing statement and its bind values at SEVERE level when
     * the query throws.
     */
    protected static Logger logger = Logger.getLogger(DbAccMetaDimension.class.getName());

    // used to obtain our class name for logger related calls
    private static final String className = DbAccMetaDimension.class.getName();

    /**
     * Advances the cursor by one row and, if a row exists, copies columns 1 to 8 into the bean in
     * the fixed SELECT order: DIMENSION_ID, MODEL_ID, VERSION, MCID, TABLE_NAME, DISPLAY_NAME,
     * ABX_DISPLAY_NAME, VERSION_ID. The key fields in member._pk are overwritten too. When no row
     * is left it returns false and leaves the bean untouched, so callers must check the result
     * before using the bean.
     */
    private static final boolean resultToMember(short dbSystem,
                                                ResultSet resultSet,
                                                MetaDimension member)
                    throws SQLException {

        // next() both moves the cursor and reports whether a row exists; calling this method again
        // on the same result set reads the following row, which is how fetch walks a cursor.
        boolean ret = resultSet.next(); 

        if (ret)
        {
            member._pk._strDimensionId = resultSet.getString(1);

            if (TraceLog.isTracing) TraceLog.trace(0, String.valueOf(member._pk._strDimensionId));

            member._strModelId = resultSet.getString(2);

            member._pk._lVersion = resultSet.getLong(3);

            if (TraceLog.isTracing) TraceLog.trace(0, String.valueOf(member._pk._lVersion));

            member._strMCId = resultSet.getString(4);

            member._strTableName = resultSet.getString(5);

            // wasNull refers to the last column read, so this check must stay directly after the
            // TABLE_NAME read; in that case the field is set to null, mirroring the setNull
            // binding in memberToStatement.
            if (resultSet.wasNull())
            {
                member._strTableName = null;
            }

            member._strDisplayName = resultSet.getString(6);

            member._strAbxDisplayName = resultSet.getString(7);

            // getShort returns 0 for an SQL NULL, so a missing VERSION_ID reads back as version id
            // 0.
            member._sVersionId = resultSet.getShort(8);
        }

        return ret;

    }

    /**
     * Binds the bean to parameters 1 to 8 in the same column order as the INSERT column list and
     * the UPDATE SET list. This lets insert and update share it; update then adds parameters 9 and
     * 10 for the WHERE key. Changing the order here requires the same change in both statement
     * builders and in resultToMember.
     */
    private static final void memberToStatement(short dbSystem,
                                                MetaDimension member,
                                                PreparedStatement 
                                                    preparedStatment)
                    throws SQLException {

        
        preparedStatment.setString(1,member._pk._strDimensionId);

        preparedStatment.setString(2,member._strModelId);

        preparedStatment.setLong(3,member._pk._lVersion);

        preparedStatment.setString(4,member._strMCId);

        // TABLE_NAME is the one column given an explicit typed NULL, bound as VARCHAR; the other
        // strings go through setString as they are.
        if (member._strTableName == null)
        {
            preparedStatment.setNull(5, Types.VARCHAR);
        }
        else
        {
            preparedStatment.setString(5, member._strTableName);
        }

        preparedStatment.setString(6, member._strDisplayName);

        preparedStatment.setString(7, member._strAbxDisplayName);

        preparedStatment.setShort(8, member._sVersionId);

    }

        
    /**
     * Prepares, but does not execute, the insert statement on the interface's connection; the
     * returned statement belongs to the caller, which fills it with insert and is responsible for
     * running and closing it.
     */
    static final PreparedStatement newInsertStatement 
        (PersistenceManagerInterface
         pmInterface) throws SQLException {

        short dbSystem = pmInterface.getDbSystem();

        PreparedStatement 
            preparedStatement;

        String 
            statement = null;

        // Both branches build identical text, so the insert does not vary by database system.
        if (dbSystem == 4)
        {
              statement = "INSERT INTO " +
                  pmInterface.getSchemaPrefix()+"META_DIMENSION_T" +

                  " ("+
                  "DIMENSION_ID"+
                  ", MODEL_ID" +
                  ", VERSION" +
                  ", MCID" +
                  ", TABLE_NAME" +
                  ", DISPLAY_NAME" +
                  ", ABX_DISPLAY_NAME" +
                  ", VERSION_ID" +
                  " )"  +
                  " VALUES ( " +
                  "?, ?, ?, ?, ?, ?, ?, ?" +
                  ")" ;
        }
        else
        {
              statement = "INSERT INTO " +
                  pmInterface.getSchemaPrefix()+"META_DIMENSION_T" +

                  " ("+
                  "DIMENSION_ID"+
                  ", MODEL_ID" +
                  ", VERSION" +
                  ", MCID" +
                  ", TABLE_NAME" +
                  ", DISPLAY_NAME" +
                  ", ABX_DISPLAY_NAME" +
                  ", VERSION_ID" +
                  " )"  +
                  " VALUES ( " +
                  "?, ?, ?, ?, ?, ?, ?, ?" +
                  ")" ;
        }

        if (TraceLog.isTracing) TraceLog.trace(0, statement);

        // Preparing on pmInterface.getConnection() ties the statement to that connection and
        // therefore to its transaction.
        preparedStatement = pmInterface.getConnection().prepareStatement(statement);
        return preparedStatement;
    }

    /**
      * Method to insert a MetaDimension using the given prepared statement
      * 
      * @param pmInterface PMInterface
      * 
      * @param member - bean to be inserted
      *
      * @param preparedStatement - insert statement to fill
      *
      * @exception SQLException from JDBC
      * 
      */
    static final void insert
        (PersistenceManagerInterface
         pmInterface,
         MetaDimension member,
         PreparedStatement preparedStatement)
        throws SQLException {

        // Only the bean trace is written here; the SQL text itself was traced when
        // newInsertStatement built it.
        if (TraceLog.isTracing) TraceLog.trace(0, member.traceString());

        // Only binds parameters 1 to 8; nothing is executed in this method, so the row appears
        // only once the caller runs the statement.
        memberToStatement(pmInterface.getDbSystem(),member,preparedStatement);

        // The flag is raised when the values are bound, before the caller executes the statement.
        pmInterface.setUncommittedDbUpdates(true);

    } 

    /**
      * Method to delete a MetaDimension 
      * @param pmInterface
      * @param key
      * @exception SQLException from JDBC
      * @return number of rows deleted (should be zero or one)
      */

    static final int delete
        (PersistenceManagerInterface
         pmInterface,
         MetaDimensionPrimKey key)
        throws SQLException {

        // Builds, runs and closes its own statement in a single call, unlike insert and update,
        // which fill a statement prepared earlier.
        short dbSystem = pmInterface.getDbSystem();

        String 
	    deleteStatement = null;

        // Only the dbSystem 14 branch differs, adding a WITH (ROWLOCK) table hint; the code 4,
        // Oracle and default branches produce the same text.
        if (dbSystem == 4)
        {
              deleteStatement = "DELETE FROM " +
                  pmInterface.getSchemaPrefix() +
                  "META_DIMENSION_T WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" ;
        }
        else if (dbSystem == 14)
        {
              deleteStatement = "DELETE FROM " +
                  pmInterface.getSchemaPrefix() +
                  "META_DIMENSION_T WITH (ROWLOCK) WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" ;
        }
        else if (DbSystem.isDbSystemOracle())
        {
              deleteStatement = "DELETE FROM " +
                  pmInterface.getSchemaPrefix() +
                  "META_DIMENSION_T WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" ;
        }
        else
        {
              deleteStatement = "DELETE FROM " +
                  pmInterface.getSchemaPrefix() +
                  "META_DIMENSION_T WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" ;
        }

        if (TraceLog.isTracing) TraceLog.trace(0, deleteStatement);

        if (TraceLog.isTracing) TraceLog.trace(0, key.traceString());

        
        // The statement is local to this call; it is closed in the finally block below, so it is
        // released even when executeUpdate throws.
        PreparedStatement preparedStatment = 
            pmInterface.getConnection().prepareStatement(deleteStatement);


  	// Parameter 1 is DIMENSION_ID and parameter 2 is VERSION, matching the order of the WHERE
  	// clause.
  	preparedStatment.setString(1,key._strDimensionId);

        preparedStatment.setLong(2,key._lVersion);

        int rowsDeleted;
        try {
            rowsDeleted = preparedStatment.executeUpdate();
        } finally {
            preparedStatment.close();
        }

        // mark that we have updates which need to be committed

        pmInterface.setUncommittedDbUpdates(true);

        // The trace shows the affected count: 0 means no row matched the key pair.
        if (TraceLog.isTracing) TraceLog.trace(0, Integer.toString(rowsDeleted));

        return rowsDeleted;

    } 


    /**
     * Prepares, but does not execute, an update whose SET list writes all eight columns, including
     * the key columns. The WHERE key comes from parameters 9 and 10, so a bean whose key differs
     * from the WHERE key rewrites the row under its new key.
     */
    static final PreparedStatement newUpdateStatement 
        (PersistenceManagerInterface
         pmInterface) throws SQLException {

        short dbSystem = pmInterface.getDbSystem();

        PreparedStatement 
            preparedStatement;

        String
            statement = null;

        // As with delete, only the dbSystem 14 branch differs, placing WITH (ROWLOCK) after the
        // table name and before SET; the other three texts are identical.
        if (dbSystem == 4)
        {
              statement = "UPDATE " + 
                  pmInterface.getSchemaPrefix() +

                  "META_DIMENSION_T SET "+
                  "DIMENSION_ID = ?, " +
                  "MODEL_ID = ?, " +
                  "VERSION = ?, " +
                  "MCID = ?, " +
                  "TABLE_NAME = ?, " +
                  "DISPLAY_NAME = ?, " +
                  "ABX_DISPLAY_NAME = ?, " +
                  "VERSION_ID = ? " +

                  "WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" ;
        }
        else if (dbSystem == 14)
        {
              statement = "UPDATE " + 
                  pmInterface.getSchemaPrefix() +

                  "META_DIMENSION_T WITH (ROWLOCK) SET "+
                  "DIMENSION_ID = ?, " +
                  "MODEL_ID = ?, " +
                  "VERSION = ?, " +
                  "MCID = ?, " +
                  "TABLE_NAME = ?, " +
                  "DISPLAY_NAME = ?, " +
                  "ABX_DISPLAY_NAME = ?, " +
                  "VERSION_ID = ? " +

                  "WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" ;
        }
        else if (DbSystem.isDbSystemOracle())
        {
              statement = "UPDATE " + 
                  pmInterface.getSchemaPrefix() +

                  "META_DIMENSION_T SET "+
                  "DIMENSION_ID = ?, " +
                  "MODEL_ID = ?, " +
                  "VERSION = ?, " +
                  "MCID = ?, " +
                  "TABLE_NAME = ?, " +
                  "DISPLAY_NAME = ?, " +
                  "ABX_DISPLAY_NAME = ?, " +
                  "VERSION_ID = ? " +

                  "WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" ;
        }
        else
        {
              statement = "UPDATE " + 
                  pmInterface.getSchemaPrefix() +

                  "META_DIMENSION_T SET "+
                  "DIMENSION_ID = ?, " +
                  "MODEL_ID = ?, " +
                  "VERSION = ?, " +
                  "MCID = ?, " +
                  "TABLE_NAME = ?, " +
                  "DISPLAY_NAME = ?, " +
                  "ABX_DISPLAY_NAME = ?, " +
                  "VERSION_ID = ? " +

                  "WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" ;
        }

        if (TraceLog.isTracing) TraceLog.trace(0, statement);

        // The returned statement stays with the caller, who fills it through update and then runs
        // and closes it.
        preparedStatement = pmInterface.getConnection().prepareStatement(statement);

        return preparedStatement;
    } 

    /**
      * Method to update a MetaDimension using the given prepared statement
      * 
      * @param  pmInterface PMInterface
      * 
      * @param key - primary key of the row to be updated
      * 
      * @param member - bean to be stored in db
      *
      * @param preparedStatement - update statement to fill
      *
      * @exception SQLException from JDBC
      * 
      */
    static final void update
        (PersistenceManagerInterface
         pmInterface,
         MetaDimensionPrimKey
         key,
         MetaDimension 
         member,
         PreparedStatement preparedStatement)
        throws SQLException {

        // increment the version id in the bean before it is written, so that
        // the stored row carries the new version id

        member.setVersionId((short)(member.getVersionId()+1));

        // The trace shows the bean after the increment, so the logged version id is the one being
        // stored. Example: a bean read with version id 5 is traced and bound as 6. The short cast
        // wraps 32767 round to -32768.
        if (TraceLog.isTracing) TraceLog.trace(0, member.traceString());

        // Binds parameters 1 to 8 from the bean, including the incremented VERSION_ID.
        memberToStatement(pmInterface.getDbSystem(),member,preparedStatement);


        // The WHERE key comes from the separate key argument, not from member._pk, so the row is
        // found by the key it had before any change to the bean's key.
        preparedStatement.setString(9,key._strDimensionId);

        preparedStatement.setLong(10,key._lVersion);

        // As in insert, the flag is raised at bind time; the statement has not been executed here.
        pmInterface.setUncommittedDbUpdates(true);

    } 
    /**
      * fetch next MetaDimension entry from the context
      * for open query context
      */

    static final boolean fetch(DbAccFetchContext context,
                               MetaDimension member)
            throws SQLException
    {

        // Reads one row per call into the given bean, overwriting its previous values, and returns
        // false once the cursor opened by openFetchByMCIdByVersion is exhausted. A caller can
        // therefore loop on this method while it returns true, then call close.
        return resultToMember(context.getDbSystem(),context.getResultSet(),member);

    }

    /** close the context */
    static final void close(DbAccFetchContext context) 
                 throws SQLException {
         // Delegates to the context, which holds the statement and result set created in
         // openFetchByMCIdByVersion; skipping this call leaves them open.
         context.close();
    }


    /**
    * Method to perform a dummy update of one MetaDimension.
    * 
    * @param pmInterface PMInterface
    * 
    * @param primKey MetaDimension primary key
    *
    * @return number of rows updated (should be zero or one)
    * 
    * @exception SQLException from JDBC
    * 
    */

   static final int doDummyUpdate(PersistenceManagerInterface pmInterface,
                                  MetaDimensionPrimKey primKey) throws SQLException {

    // here only the id and primary key is enough

    if (TraceLog.isTracing) TraceLog.entry();

    // The statement sets VERSION_ID to itself, so no column value changes, yet the matching row
    // still counts as updated. The returned count therefore shows whether a row with this key
    // exists, and the database treats that row as written in the current transaction.
    short dbSystem = pmInterface.getDbSystem();

    String 
	    updateStatement = null;

    // Only the dbSystem 14 branch differs, adding WITH (ROWLOCK); the other branches produce the
    // same text.
    if (dbSystem == 4) {
        updateStatement = "UPDATE " +
          pmInterface.getSchemaPrefix() +
          "META_DIMENSION_T SET VERSION_ID=VERSION_ID" + 
          " WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" ;
    } else if (dbSystem == 14) {
        updateStatement = "UPDATE " +
          pmInterface.getSchemaPrefix() +
          "META_DIMENSION_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID" + 
          " WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" ;
    } else if (DbSystem.isDbSystemOracle()) {
        updateStatement = "UPDATE " +
          pmInterface.getSchemaPrefix() +
          "META_DIMENSION_T SET VERSION_ID=VERSION_ID" + 
          " WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" ;
    } else {
        updateStatement = "UPDATE " +
          pmInterface.getSchemaPrefix() +
          "META_DIMENSION_T SET VERSION_ID=VERSION_ID" + 
          " WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" ;
    }

    if (TraceLog.isTracing) TraceLog.trace(0, updateStatement);

    PreparedStatement updatePS = pmInterface.getConnection().prepareStatement(updateStatement);

    updatePS.setString(1,primKey._strDimensionId);

    if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = "+String.valueOf(primKey._strDimensionId) );

    updatePS.setLong(2,primKey._lVersion);

    if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = "+String.valueOf(primKey._lVersion) );

    int updateCount;
    try {
        // Returns 0 when no row has this DIMENSION_ID and VERSION, and 1 when the row exists.
        updateCount = updatePS.executeUpdate();
    } finally {
        updatePS.close();
    }

    // The count is boxed only to pass it to the exit trace.
    if (TraceLog.isTracing) TraceLog.exit(new Integer(updateCount));

    return updateCount;

  }

    /**
    * Method to verify that the version of a MetaDimension
    * did not change and lock the entry against updates
    * by other transactions if requested.
    * 
    * @param pmInterface PMInterface
    * 
    * @param key MetaDimension primary key
    *
    * @param versionId of the entry which we must have locked
    *
    * @param forUpdate  true if serialization is requested
    *
    * @return true if the locking was successfull 
    * 
    * @exception SQLException from JDBC
    * 
    */
         

  static final boolean verifyVersionAndLock 
      (PersistenceManagerInterface
       pmInterface, MetaDimensionPrimKey
       key, short versionId, boolean forUpdate )
      throws SQLException {


        // Returns true only if a row matches all three of DIMENSION_ID, VERSION and VERSION_ID.
        // Example: the stored row has VERSION_ID 6 after another update, while the caller passes
        // 5; the query finds nothing and the method returns false. The selected constant 'Y' is
        // never read; only the existence of a row matters.
        short dbSystem = pmInterface.getDbSystem();

        String 
            selectStatement = null;

        // With forUpdate set, the code 4 branch appends only the getForUpdateString suffix. The
        // other branches also insert getForUpdateHint after the table name. Without forUpdate,
        // dbSystem 14 still gets WITH (ROWLOCK) and the rest get nothing.
        if (dbSystem == 4)
        {
              selectStatement ="SELECT" + 
              " 'Y'" + 
              " FROM " + pmInterface.getSchemaPrefix() +
              "META_DIMENSION_T " + 
                 
              "WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" + " AND (VERSION_ID = ?)" + 
              (forUpdate ?  pmInterface.getForUpdateString() : "");
        }
        else if (dbSystem == 14)
        {
              selectStatement ="SELECT" + 
              " 'Y'" + 
              " FROM " + pmInterface.getSchemaPrefix()+
              "META_DIMENSION_T " + 

              (forUpdate ?  pmInterface.getForUpdateHint() : " WITH (ROWLOCK) ") +
              " WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" + " AND (VERSION_ID = ?)" + 
              (forUpdate ?  pmInterface.getForUpdateString() : "");
        }
        else if (DbSystem.isDbSystemOracle())
        {
              selectStatement ="SELECT" + 
              " 'Y'" + 
              " FROM " + pmInterface.getSchemaPrefix()+
              "META_DIMENSION_T " + 

              (forUpdate ?  pmInterface.getForUpdateHint() : "") +
              " WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" + " AND (VERSION_ID = ?)" + 
              (forUpdate ?  pmInterface.getForUpdateString() : "");
        }
        else
        {
              selectStatement ="SELECT" + 
              " 'Y'" + 
              " FROM " + pmInterface.getSchemaPrefix()+
              "META_DIMENSION_T " + 

              (forUpdate ?  pmInterface.getForUpdateHint() : "") +
              " WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" + " AND (VERSION_ID = ?)" + 
              (forUpdate ?  pmInterface.getForUpdateString() : "");
        }

        if (TraceLog.isTracing) TraceLog.trace(0, selectStatement);

        PreparedStatement selectPreparedStatement = 
            pmInterface.getConnection().prepareStatement(selectStatement);


  	// Parameters follow the WHERE clause: 1 is DIMENSION_ID, 2 is VERSION, 3 is the expected
  	// VERSION_ID.
  	selectPreparedStatement.setString(1,key._strDimensionId);

        if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = "+String.valueOf(key._strDimensionId) );

        selectPreparedStatement.setLong(2,key._lVersion);

        if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = "+String.valueOf(key._lVersion) );

        selectPreparedStatement.setShort(3,versionId);

        if (TraceLog.isTracing) TraceLog.trace(0, "set 3 = "+String.valueOf(versionId) );

        // we know we will get at most one row back

        selectPreparedStatement.setMaxRows(1);

        boolean ret;
        try {
            // When forUpdate adds a locking suffix or hint, this execution is what takes the lock
            // on the matched row.
            ResultSet resultSet = selectPreparedStatement.executeQuery();

            // next will return true if we have a row; false otherwise

            ret = resultSet.next();

            // Closing the statement in the finally block also closes its current result set under
            // JDBC rules, which covers the path where next() throws before this line.
            resultSet.close();
        } finally {
            selectPreparedStatement.close();
        }

        return ret ;

    } 

/**
    * Find a MetaDimension entry from its primary key.
    *
    * @param pmInterface
    * input persistence manager interface
    *
    * @param key
    * input primaryKey of the entry we are looking for
    *
    * @param member member
    * output bean containing the values selected
    *
    * @param forUpdate true if lock is required
    * 
    * @return boolean  true if an entry was found
    * 
    * @exception SQLException from JDBC
    * 
    */

    static final boolean select
        (PersistenceManagerInterface
         pmInterface, MetaDimensionPrimKey
         key, MetaDimension member,boolean forUpdate)
        throws SQLException {

        // Looks up one row by its DIMENSION_ID and VERSION key and copies it into the bean through
        // resultToMember. It returns false, with the bean unchanged, when no row has that key. The
        // bean's _pk fields are overwritten with the values read from the row.
        short dbSystem = pmInterface.getDbSystem();

        String 
            selectStatement = null;

        // The locking text follows the same pattern as in verifyVersionAndLock: a suffix only for
        // code 4, a hint after the table name plus the suffix for the others, and WITH (ROWLOCK)
        // for dbSystem 14 when forUpdate is false.
        if (dbSystem == 4)
        {
              selectStatement ="SELECT" +
                  " DIMENSION_ID, MODEL_ID, VERSION, MCID, TABLE_NAME, DISPLAY_NAME, ABX_DISPLAY_NAME, VERSION_ID" +
                  " FROM " + pmInterface.getSchemaPrefix() +
                  "META_DIMENSION_T " +


                  "WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" +
                  (forUpdate ? pmInterface.getForUpdateString() : "");
        }
        else if (dbSystem == 14)
        {
              selectStatement ="SELECT" +
                  " DIMENSION_ID, MODEL_ID, VERSION, MCID, TABLE_NAME, DISPLAY_NAME, ABX_DISPLAY_NAME, VERSION_ID" +
                  " FROM " + pmInterface.getSchemaPrefix()+
                  "META_DIMENSION_T " +


                  (forUpdate ?  pmInterface.getForUpdateHint() : " WITH (ROWLOCK) ") +
                  " WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" +
                  (forUpdate ? pmInterface.getForUpdateString() : "");
        }
        else if (DbSystem.isDbSystemOracle())
        {
              selectStatement ="SELECT" +
                  " DIMENSION_ID, MODEL_ID, VERSION, MCID, TABLE_NAME, DISPLAY_NAME, ABX_DISPLAY_NAME, VERSION_ID" +
                  " FROM " + pmInterface.getSchemaPrefix()+
                  "META_DIMENSION_T " +


                  (forUpdate ?  pmInterface.getForUpdateHint() : "") +
                  " WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" +
                  (forUpdate ? pmInterface.getForUpdateString() : "");
        }
        else
        {
              selectStatement ="SELECT" +
                  " DIMENSION_ID, MODEL_ID, VERSION, MCID, TABLE_NAME, DISPLAY_NAME, ABX_DISPLAY_NAME, VERSION_ID" +
                  " FROM " + pmInterface.getSchemaPrefix()+
                  "META_DIMENSION_T " +


                  (forUpdate ?  pmInterface.getForUpdateHint() : "") +
                  " WHERE (DIMENSION_ID = ?) AND (VERSION = ?)" +
                  (forUpdate ? pmInterface.getForUpdateString() : "");
        }

        if (TraceLog.isTracing) TraceLog.trace(0, selectStatement);

        PreparedStatement selectPreparedStatement = 
            pmInterface.getConnection().prepareStatement(selectStatement);


  	// Parameter 1 is DIMENSION_ID and parameter 2 is VERSION, in WHERE clause order.
  	selectPreparedStatement.setString(1,key._strDimensionId);

        if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = "+String.valueOf(key._strDimensionId) );

        selectPreparedStatement.setLong(2,key._lVersion);

        if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = "+String.valueOf(key._lVersion) );


        ResultSet resultSet = null;

        try {

            // The query runs in its own try block so that only its failure is reported with the
            // statement text and bind values.
            resultSet = selectPreparedStatement.executeQuery();

        } catch (SQLException sqlex) {
            // Records the failure under probe id "0001", passing the interface, key and bean as
            // context objects.
            FFDCFilter.processException(sqlex,DbAccMetaDimension.class.getName(),"0001"
                ,new Object[]{pmInterface,key,member});
            
            if ( logger.isLoggable(WsLevel.SEVERE))
              logger.logp(WsLevel.SEVERE, className, null, 
                "Exception thown by SQL Statement" + ": " +
                selectStatement + "  " +
                "1=" + String.valueOf(key._strDimensionId)+ ","  +
                "2=" + String.valueOf(key._lVersion)
                
            ) ;
            // The statement is closed before rethrowing because the later finally block is not
            // reached on this path; the new SQLException carries the original as its cause.
            selectPreparedStatement.close();
            throw new SQLException(sqlex);
        }

        boolean ret;
        try {
            // resultToMember reads only the first row; the key is expected to match one row at
            // most.
            ret = resultToMember(pmInterface.getDbSystem(),resultSet,member);

            resultSet.close();
        } finally {
            selectPreparedStatement.close();
        }

        return ret ;

    } 
    /**
     * Open a cursor on MetaDimension records by their attributes.
     * @param pmInterface pmInterface
     * @param mcId from bean
     * @param version from bean
     * @param forUpdate true if lock is required
     * @access package
     * @exception SQLException from JDBC
     * @return DbAccFetchContext
     */
    static final DbAccFetchContext openFetchByMCIdByVersion 
        (PersistenceManagerInterface
         pmInterface,
         String mcId,
         long version,
         boolean forUpdate)
        throws SQLException {

        // Opens a cursor over every row with the given MCID and VERSION and wraps it in a
        // DbAccFetchContext. The caller then reads rows through fetch and must finish with close,
        // because the statement and result set stay open after this method returns.
        ResultSet resultSet = null;

        short dbSystem = pmInterface.getDbSystem();

        String 
            selectStatement = null;
        
        // ORDER BY upper(DISPLAY_NAME) sorts the rows by display name without regard to case, so
        // fetch returns them in that order.
        if (dbSystem == 4)
        {
              selectStatement ="SELECT" +
                  " DIMENSION_ID, MODEL_ID, VERSION, MCID, TABLE_NAME, DISPLAY_NAME, ABX_DISPLAY_NAME, VERSION_ID" +
                  " FROM " + pmInterface.getSchemaPrefix() +
                  "META_DIMENSION_T " +


                  "WHERE (MCID = ?) AND (VERSION = ?) "+
                  " ORDER BY upper(DISPLAY_NAME)"
                  + (forUpdate ? pmInterface.getForUpdateString() : "");
        }
        else if (dbSystem == 14)
        {
              selectStatement ="SELECT" +
                  " DIMENSION_ID, MODEL_ID, VERSION, MCID, TABLE_NAME, DISPLAY_NAME, ABX_DISPLAY_NAME, VERSION_ID" +
                  " FROM " + pmInterface.getSchemaPrefix()+
                  "META_DIMENSION_T " +


                  (forUpdate ?  pmInterface.getForUpdateHint() : " WITH (ROWLOCK) ") +
                  "WHERE (MCID = ?) AND (VERSION = ?) "+
                  " ORDER BY upper(DISPLAY_NAME)"
                  + (forUpdate ? pmInterface.getForUpdateString() : "");
        }
        else if (DbSystem.isDbSystemOracle())
        {
              selectStatement ="SELECT" +
                  " DIMENSION_ID, MODEL_ID, VERSION, MCID, TABLE_NAME, DISPLAY_NAME, ABX_DISPLAY_NAME, VERSION_ID" +
                  " FROM " + pmInterface.getSchemaPrefix()+
                  "META_DIMENSION_T " +


                  (forUpdate ?  pmInterface.getForUpdateHint() : "") +
                  "WHERE (MCID = ?) AND (VERSION = ?) "+
                  " ORDER BY upper(DISPLAY_NAME)"
                  + (forUpdate ? pmInterface.getForUpdateString() : "");
        }
        else
        {
              selectStatement ="SELECT" +
                  " DIMENSION_ID, MODEL_ID, VERSION, MCID, TABLE_NAME, DISPLAY_NAME, ABX_DISPLAY_NAME, VERSION_ID" +
                  " FROM " + pmInterface.getSchemaPrefix()+
                  "META_DIMENSION_T " +


                  (forUpdate ?  pmInterface.getForUpdateHint() : "") +
                  "WHERE (MCID = ?) AND (VERSION = ?) "+
                  " ORDER BY upper(DISPLAY_NAME)"
                  + (forUpdate ? pmInterface.getForUpdateString() : "");
        }

        if (TraceLog.isTracing) TraceLog.trace(0, selectStatement);

        PreparedStatement 
            selectPreparedStatement = 
            pmInterface.getConnection().prepareStatement(selectStatement);

  	// Parameter 1 is MCID and parameter 2 is VERSION, matching the WHERE clause.
  	selectPreparedStatement.setString(1,mcId);

        if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = "+String.valueOf(mcId) );

        selectPreparedStatement.setLong(2,version);

        if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = "+String.valueOf(version) );

        // Neither the statement nor the result set is closed here; both are handed to the context,
        // which close later releases.
        resultSet = DbAccBase.executeQuery(selectPreparedStatement);

        // The dbSystem stored in the context is what fetch later passes to resultToMember, and
        // forUpdate records whether the cursor was opened with locking text.
        return new DbAccFetchContext(selectPreparedStatement,resultSet,dbSystem,forUpdate);
    }

    /**
     * delete MetaDimension records by their attributes.
     * @param pmInterface pmInterface
     * @param mcId from bean
     * @param version from bean
     * @access package
     * @exception SQLException from JDBC
     * @return number of rows deleted
     */

    static final int deleteDbByMCIdByVersion 
        (PersistenceManagerInterface
         pmInterface,
         String mcId,
         long version)
        throws SQLException {

        // Removes every row with the given MCID and VERSION, so unlike delete it can remove many
        // rows in one call and return a count above one.
        short dbSystem = pmInterface.getDbSystem();

        String 
	    deleteStatement = null;

        // Only the dbSystem 14 branch differs, adding WITH (ROWLOCK) before WHERE; the trailing
        // blank is the same in all branches.
        if (dbSystem == 4)
        {
              deleteStatement = "DELETE FROM " +
                  pmInterface.getSchemaPrefix() +

                  "META_DIMENSION_T "+
                  " WHERE (MCID = ?) AND (VERSION = ?)" + " ";
        }
        else if (dbSystem == 14)
        {
              deleteStatement = "DELETE FROM " +
                  pmInterface.getSchemaPrefix() +

                  "META_DIMENSION_T "+
                  " WITH (ROWLOCK) WHERE (MCID = ?) AND (VERSION = ?)" + " ";
        }
        else if (DbSystem.isDbSystemOracle())
        {
              deleteStatement = "DELETE FROM " +
                  pmInterface.getSchemaPrefix() +

                  "META_DIMENSION_T "+
                  " WHERE (MCID = ?) AND (VERSION = ?)" + " ";
        }
        else
        {
              deleteStatement = "DELETE FROM " +
                  pmInterface.getSchemaPrefix() +

                  "META_DIMENSION_T "+
                  " WHERE (MCID = ?) AND (VERSION = ?)" + " ";
        }

        if (TraceLog.isTracing) TraceLog.trace(0, deleteStatement);

        PreparedStatement deletePreparedStatement = pmInterface.getConnection().prepareStatement(deleteStatement);


  	deletePreparedStatement.setString(1,mcId);

        if (TraceLog.isTracing) TraceLog.trace(0, "set 1 = "+String.valueOf(mcId) );

        deletePreparedStatement.setLong(2,version);

        if (TraceLog.isTracing) TraceLog.trace(0, "set 2 = "+String.valueOf(version) );

        int rowsDeleted;
        try {
            // The finally block closes the statement even when executeUpdate throws, in which case
            // the flag below is not set.
            rowsDeleted = deletePreparedStatement.executeUpdate();
        } finally {
            deletePreparedStatement.close();
        }

        // Unlike insert and update, the flag is raised here after the statement has run, because
        // this method executes its own statement.
        pmInterface.setUncommittedDbUpdates(true);

        if (TraceLog.isTracing) TraceLog.trace(0, Integer.toString(rowsDeleted));

        // A result of 0 means no row had that MCID and VERSION.
        return rowsDeleted;
    }
}
