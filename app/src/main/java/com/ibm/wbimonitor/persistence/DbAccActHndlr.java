/*
 * Maps rows of the ACT_HNDLR_T table to and from ActHndlr objects through JDBC, building each SQL
 * string from the schema prefix and the database system code that PersistenceManagerInterface
 * supplies. Insert and update work in two steps: newInsertStatement or newUpdateStatement prepares
 * a statement, then insert or update binds one member into it without executing it. Single-row
 * reads go through select and verifyVersionAndLock, while openFetchByType returns a
 * DbAccFetchContext that the caller drains with fetch and releases with close. Reads and writes
 * share one fixed seven-column order (ID, NAME, TYPE, INVOCATION_TYPE, INVOCATION_PROFILE,
 * DESCRIPTION, VERSION_ID) in resultToMember and memberToStatement.
 */
package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

class DbAccActHndlr {

    public static final String COPYRIGHT =
        "(C) Copyright Example Corporation 2001, 2007";

    
    /**
     * Advances the cursor one row and copies that row into member by position, so the result set's
     * columns must follow the seven-column order of the SELECT lists in select and
     * openFetchByType. When no row is left it returns false and member keeps its previous values.
     * The three nullable text columns are checked with wasNull right after their own getString, so
     * a SQL NULL ends up as a Java null.
     */
    private static final boolean
        resultToMember( short dbSystem, ResultSet resultSet, ActHndlr member )
        throws SQLException
    {
        boolean rc = resultSet.next();
        int col = 1;
        if ( rc )
        {
            member._pk._strId = resultSet.getString( col++ );
            if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,String.valueOf(member._pk._strId));
            member._strName = resultSet.getString( col++ );
            member._strType = resultSet.getString( col++ );
            member._strInvocationType = resultSet.getString( col++ );
            if (resultSet.wasNull()) {
                member._strInvocationType = null;
            }
            member._strInvocationProfile = resultSet.getString( col++ );
            if (resultSet.wasNull()) {
                member._strInvocationProfile = null;
            }
            member._strDescription = resultSet.getString( col++ );
            if (resultSet.wasNull()) {
                member._strDescription = null;
            }
            member._sVersionId = resultSet.getShort( col++ );
        }
        return rc;
    }
    

    /**
     * Binds member to parameters 1 to 7 in the same column order as the INSERT column list and the
     * UPDATE SET list. A null invocation type, invocation profile or description is bound with
     * setNull as VARCHAR, so the column stores SQL NULL. Other values, including an empty string,
     * are bound with setString. Nothing is executed here.
     */
    private static final void
        memberToStatement( short dbSystem, ActHndlr member, PreparedStatement statement )
        throws SQLException
    {
        int col = 1;
        statement.setString( col++, member._pk._strId );
        statement.setString( col++, member._strName );
        statement.setString( col++, member._strType );
        if ( member._strInvocationType == null ) {
            statement.setNull( col++, java.sql.Types.VARCHAR );
        } else {
            statement.setString( col++, member._strInvocationType );
        }
        if ( member._strInvocationProfile == null ) {
            statement.setNull( col++, java.sql.Types.VARCHAR );
        } else {
            statement.setString( col++, member._strInvocationProfile );
        }
        if ( member._strDescription == null ) {
            statement.setNull( col++, java.sql.Types.VARCHAR );
        } else {
            statement.setString( col++, member._strDescription );
        }
        statement.setShort( col++, member._sVersionId );
    }
    
    
    
    /**
     * Returns a prepared statement with seven placeholders that the caller owns and must close.
     * insert only binds it, so executing it is left to the code that holds the statement.
     */
    static final PreparedStatement
        newInsertStatement( PersistenceManagerInterface pmi )
        throws SQLException
    {
        short dbSystem = pmi.getDbSystem();
        String strSql = null;
        
        if ( dbSystem == 4 ) {
            strSql = "INSERT INTO " + pmi.getSchemaPrefix() + "ACT_HNDLR_T (" +
                        "ID, NAME, TYPE, INVOCATION_TYPE, INVOCATION_PROFILE, DESCRIPTION, VERSION_ID )" +
                        " VALUES ( ?, ?, ?, ?, ?, ?, ?)" ;
        } else {
            strSql = "INSERT INTO " + pmi.getSchemaPrefix() + 
                    "ACT_HNDLR_T (" +
                        "ID, NAME, TYPE, INVOCATION_TYPE, INVOCATION_PROFILE, DESCRIPTION, VERSION_ID )" +
                        " VALUES ( ?, ?, ?, ?, ?, ?, ?)" ;
        }
        
        if ( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
        return pmi.getConnection().prepareStatement( strSql );
    }
    
    
    
    /**
     * Binds member into a statement from newInsertStatement and marks the persistence manager as
     * holding uncommitted updates. The flag is set before any execution, so it is already true if
     * the later execute fails.
     */
    static final void
        insert( PersistenceManagerInterface pmi, ActHndlr member, PreparedStatement statement )
        throws SQLException
    {
        if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,member.traceString());
        
        memberToStatement( pmi.getDbSystem(), member, statement );
        pmi.setUncommittedDbUpdates( true );
    }


    
    /**
     * Deletes the row whose ID equals id._strId and returns the JDBC update count, which is 0 when
     * no such row exists. For dbSystem 14 the statement adds a WITH (ROWLOCK) table hint.
     */
    static final int
        delete( PersistenceManagerInterface pmi, ActHndlrPrimKey id ) throws SQLException {
        short dbSystem = pmi.getDbSystem();
        String strSql = null;
        
        if ( dbSystem == 4 ) {
            strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_HNDLR_T"  + " WHERE (ID = ?)" ;
        } else if ( dbSystem == 14 ) {
            strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_HNDLR_T" +
                                 " WITH (ROWLOCK)" + " WHERE (ID = ?)" ;
        } else if ( DbSystem.isDbSystemOracle() ) {
            strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_HNDLR_T"  + " WHERE (ID = ?)" ;
        } else {
            strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_HNDLR_T"  + " WHERE (ID = ?)" ;
        }
        
        if ( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
        if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,id.traceString());
        
        PreparedStatement sqlPreparedStatement = pmi.getConnection().prepareStatement( strSql );
        
        int col = 1;
        sqlPreparedStatement.setString( col++, id._strId );
        

        // The statement is closed whether executeUpdate returns normally or throws.
        int rowcount;
        try {
            rowcount = sqlPreparedStatement.executeUpdate();
        } finally {
            sqlPreparedStatement.close();
        }
        // Reached only after executeUpdate returns normally, so a failed delete leaves the
        // uncommitted-updates flag as it was.
        pmi.setUncommittedDbUpdates( true );
        if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,Integer.toString(rowcount));
        return rowcount;
    }
    

    
    /**
     * Builds an eight-placeholder UPDATE: placeholders 1 to 7 are the SET columns bound by
     * memberToStatement, and placeholder 8 is the key in the WHERE clause. The row is found by the
     * old key, and its ID column is rewritten from member._pk.
     */
    static final PreparedStatement
        newUpdateStatement( PersistenceManagerInterface pmi )
        throws SQLException
    {
        short dbSystem = pmi.getDbSystem();
        String strSql = null;
        
        if ( dbSystem == 4 ) {
            strSql = "UPDATE " + pmi.getSchemaPrefix() + 
                    "ACT_HNDLR_T SET ID = ?, NAME = ?, TYPE = ?, INVOCATION_TYPE = ?, INVOCATION_PROFILE = ?, " +
                             "DESCRIPTION = ?, VERSION_ID = ? " +
                             "WHERE (ID = ?)" ;
        } else if ( dbSystem == 14 ) {
            strSql = "UPDATE " + pmi.getSchemaPrefix() + 
                    "ACT_HNDLR_T" + " WITH (ROWLOCK) SET ID = ?, NAME = ?, TYPE = ?, INVOCATION_TYPE = ?, INVOCATION_PROFILE = ?, " +
                             "DESCRIPTION = ?, VERSION_ID = ? " +
                             "WHERE (ID = ?)" ;
        } 
        else if ( DbSystem.isDbSystemOracle() ) 
        {
            strSql = "UPDATE " + pmi.getSchemaPrefix() + 
                    "ACT_HNDLR_T SET ID = ?, NAME = ?, TYPE = ?, INVOCATION_TYPE = ?, INVOCATION_PROFILE = ?, " +
                             "DESCRIPTION = ?, VERSION_ID = ? " +
                             "WHERE (ID = ?)" ;
        } else {
            strSql = "UPDATE " + pmi.getSchemaPrefix() + 
                    "ACT_HNDLR_T SET ID = ?, NAME = ?, TYPE = ?, INVOCATION_TYPE = ?, INVOCATION_PROFILE = ?, " +
                             "DESCRIPTION = ?, VERSION_ID = ? " +
                             "WHERE (ID = ?)" ;
        }
        
        if ( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
        return pmi.getConnection().prepareStatement( strSql );
    }
    

    
    /**
     * Increments the member's version before binding, so the stored VERSION_ID is one higher than
     * the value read. For example, 3 becomes 4. The short cast wraps 32767 to -32768. The
     * in-memory version stays incremented even if the statement is never executed or fails.
     */
    static final void
        update( PersistenceManagerInterface pmi, ActHndlrPrimKey id, ActHndlr member, PreparedStatement statement )
        throws SQLException
    {
        member.setVersionId( (short) (member.getVersionId()+1) );
        if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,member.traceString());
        
        memberToStatement( pmi.getDbSystem(), member, statement );
        // Parameter 8 is the WHERE key. It comes from id and not from member._pk, so a changed key
        // in member is written to the row found by the old id.
        statement.setString( 8, id._strId );
        
        pmi.setUncommittedDbUpdates( true );
    }
    
    
    /**
     * Reads the next row of an open fetch context into member and returns false once the rows run
     * out. It can be called repeatedly after openFetchByType until it returns false.
     */
    static final boolean
        fetch( DbAccFetchContext fetchContext, ActHndlr member )
        throws SQLException
    {
        boolean rc = resultToMember( fetchContext.getDbSystem(), fetchContext.getResultSet(), member );
        return rc;
    }


    
    /**
     * Releases a context from openFetchByType. The context holds both the statement and its result
     * set.
     */
    static final void
        close( DbAccFetchContext fetchContext )
        throws SQLException
    {
        fetchContext.close();
    }
    
    

    // Updates the row without changing its values, so that the row gets locked.
    static final int
        doDummyUpdate( PersistenceManagerInterface pmi, ActHndlrPrimKey id ) 
        throws SQLException
    {
        // Rowcount is the JDBC update count: 1 when the row exists and 0 when it does not. Unlike
        // delete and update, this method does not set the uncommitted-updates flag.
        if ( TraceLog.isTracing ) {
            TraceLog.entry();
        }
        
        int rowcount = 0;
        short dbSystem = pmi.getDbSystem();
        String strSql = null;
        
        if ( dbSystem == 4 ) {
            strSql = "UPDATE " + pmi.getSchemaPrefix() + "ACT_HNDLR_T SET VERSION_ID=VERSION_ID WHERE (ID = ?)" ;
        } else if ( dbSystem == 14 ) {
            strSql = "UPDATE " + pmi.getSchemaPrefix() + "ACT_HNDLR_T" +
                     " WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (ID = ?)" ;
        } else if ( DbSystem.isDbSystemOracle() ) 
        {
            strSql = "UPDATE " + pmi.getSchemaPrefix() + "ACT_HNDLR_T SET VERSION_ID=VERSION_ID WHERE (ID = ?)" ;
        } else {
            strSql = "UPDATE " + pmi.getSchemaPrefix() + "ACT_HNDLR_T SET VERSION_ID=VERSION_ID WHERE (ID = ?)" ;
        }
        
        if ( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
        PreparedStatement sqlPreparedStatement = pmi.getConnection().prepareStatement( strSql );
        
        int col = 1;
        
        sqlPreparedStatement.setString( col++, id._strId );
        if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = " + id._strId);
        
        try {
            rowcount = sqlPreparedStatement.executeUpdate();
        } finally {
            sqlPreparedStatement.close();
        }
        if ( TraceLog.isTracing ) {
            Integer objRC = new Integer( rowcount );
            TraceLog.exit( objRC );
        }
        return rowcount;
    }
    
  
    /**
     * Returns true when a row exists with both the given ID and versionId, so a false result
     * covers both a missing row and a changed version. When bLock is set, the manager's for-update
     * hint goes after the table name and its for-update string goes at the end. Without bLock,
     * dbSystem 14 still gets a WITH (ROWLOCK) hint.
     */
    static final boolean   
        verifyVersionAndLock( PersistenceManagerInterface pmi, ActHndlrPrimKey id, short versionId, boolean bLock )
        throws SQLException
    {
        String strSql = null;
        short dbSystem = pmi.getDbSystem();
        
        if ( dbSystem == 4 ) {
            strSql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ACT_HNDLR_T WHERE (ID = ?) AND (VERSION_ID = ?)" + (bLock ? pmi.getForUpdateString() : "");
        } else if ( dbSystem == 14 ) {
            strSql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ACT_HNDLR_T " + (bLock ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ")
                      + " WHERE (ID = ?) AND (VERSION_ID = ?)" + (bLock ? pmi.getForUpdateString() : "");
        } else if ( DbSystem.isDbSystemOracle() ) {
        	strSql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ACT_HNDLR_T " + (bLock ? pmi.getForUpdateHint() : "")
                    + " WHERE (ID = ?) AND (VERSION_ID = ?)" + (bLock ? pmi.getForUpdateString() : "");
        } else {
        	strSql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ACT_HNDLR_T " + (bLock ? pmi.getForUpdateHint() : "")
		            + " WHERE (ID = ?) AND (VERSION_ID = ?)" + (bLock ? pmi.getForUpdateString() : "");
        }
        
        if ( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
        PreparedStatement sqlPreparedStatement = pmi.getConnection().prepareStatement( strSql );
        int col = 1;
        
        sqlPreparedStatement.setString( col++, id._strId );
        if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = " + id._strId);
        sqlPreparedStatement.setShort( col++, versionId );
        if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 2 = " + versionId);
        // Only row existence matters, so at most one row is requested. The selected constant 'Y'
        // is never read.
        sqlPreparedStatement.setMaxRows(1);
        
        ResultSet resultSet = null;
        boolean rc;
        try {
            resultSet = sqlPreparedStatement.executeQuery();
            rc = resultSet.next();
        } finally {
            // The nested finally closes the statement even if closing the result set throws. The
            // null check covers the case where executeQuery itself threw.
            try {
                if ( resultSet != null ) resultSet.close();
            } finally {
                sqlPreparedStatement.close();
            }
        }
        return rc;
    }
    
        
    /**
     * Reads the row with the given ID into member through resultToMember and returns false,
     * leaving member unchanged, when there is none. bLock adds the same for-update hint and string
     * as verifyVersionAndLock.
     */
    static final boolean
        select( PersistenceManagerInterface pmi, ActHndlrPrimKey id, ActHndlr member, boolean bLock )
        throws SQLException
    {
        String strSql = null;
        short dbSystem = pmi.getDbSystem();
        
        if ( dbSystem == 4 ) {
            strSql = "SELECT ID, NAME, TYPE, INVOCATION_TYPE, INVOCATION_PROFILE, " +
                            "DESCRIPTION, VERSION_ID FROM " + pmi.getSchemaPrefix() + "ACT_HNDLR_T" 
                            + " WHERE (ID = ?)" + (bLock ? pmi.getForUpdateString() : "");
        } else if ( dbSystem == 14 ) {
            strSql = "SELECT ID, NAME, TYPE, INVOCATION_TYPE, INVOCATION_PROFILE, " +
                               "DESCRIPTION, VERSION_ID FROM " + pmi.getSchemaPrefix() + "ACT_HNDLR_T " + (bLock ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") 
                               + " WHERE (ID = ?)" + (bLock ? pmi.getForUpdateString() : "");
        } else if ( DbSystem.isDbSystemOracle() ) {
            strSql = "SELECT ID, NAME, TYPE, INVOCATION_TYPE, INVOCATION_PROFILE, " +
                              "DESCRIPTION, VERSION_ID FROM " + pmi.getSchemaPrefix() + "ACT_HNDLR_T " + (bLock ? pmi.getForUpdateHint() : "") 
                              + " WHERE (ID = ?)" + (bLock ? pmi.getForUpdateString() : "");
        } else {
                strSql = "SELECT ID, NAME, TYPE, INVOCATION_TYPE, INVOCATION_PROFILE, " +
                                 "DESCRIPTION, VERSION_ID FROM " + pmi.getSchemaPrefix() + "ACT_HNDLR_T " + (bLock ? pmi.getForUpdateHint() : "") 
			+ " WHERE (ID = ?)" + (bLock ? pmi.getForUpdateString() : "");
        }
        
        if ( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
        PreparedStatement sqlPreparedStatement = pmi.getConnection().prepareStatement( strSql );
        
        int col = 1;
        
        sqlPreparedStatement.setString( col++, id._strId );
        if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = " + id._strId);
        
        ResultSet resultSet = null;
        boolean rc;
        try {
            resultSet = sqlPreparedStatement.executeQuery();
            rc = resultToMember( pmi.getDbSystem(), resultSet, member );
        } finally {
            try {
                if ( resultSet != null ) resultSet.close();
            } finally {
                sqlPreparedStatement.close();
            }
        }
        return rc;
    }
    
        
    /**
     * Opens a query over every row with the given TYPE and hands the open statement and result set
     * to a new DbAccFetchContext instead of closing them. The caller must call close on the
     * returned context. bForUpdate selects the manager's for-update hint and string, and for
     * dbSystem 14 without it, WITH (ROWLOCK). The bForUpdate flag is also stored in the context.
     */
    static final DbAccFetchContext
        openFetchByType( PersistenceManagerInterface pmi, String type, boolean bForUpdate )
        throws SQLException {
        String strSql = null;
        short dbSystem = pmi.getDbSystem();
        
        if ( dbSystem == 4 ) {
            strSql = 
                "SELECT ID, NAME, TYPE, INVOCATION_TYPE, INVOCATION_PROFILE, " +
                             "DESCRIPTION, VERSION_ID FROM " + pmi.getSchemaPrefix() + 
                             "ACT_HNDLR_T " +
                             "WHERE (TYPE = ?) " +
                             (bForUpdate ? pmi.getForUpdateString() : "");
                  
        } else if ( dbSystem == 14 ) {
            strSql = 
                "SELECT ID, NAME, TYPE, INVOCATION_TYPE, INVOCATION_PROFILE, " +
                               "DESCRIPTION, VERSION_ID FROM " + pmi.getSchemaPrefix() + 
                               "ACT_HNDLR_T " +
                                 (bForUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
                                 "WHERE (TYPE = ?) " +
                                 (bForUpdate ? pmi.getForUpdateString() : "");
        } else if ( DbSystem.isDbSystemOracle() ) {
            strSql = 
                "SELECT ID, NAME, TYPE, INVOCATION_TYPE, INVOCATION_PROFILE, " +
                              "DESCRIPTION, VERSION_ID FROM " + pmi.getSchemaPrefix() + 
                              "ACT_HNDLR_T " +
                                 (bForUpdate ? pmi.getForUpdateHint() : "") +
                                 "WHERE (TYPE = ?) " +
                                 (bForUpdate ? pmi.getForUpdateString() : "");
        } else {
                strSql = 
                    "SELECT ID, NAME, TYPE, INVOCATION_TYPE, INVOCATION_PROFILE, " +
                                 "DESCRIPTION, VERSION_ID FROM " + pmi.getSchemaPrefix() + 
                                 "ACT_HNDLR_T " +
				(bForUpdate ? pmi.getForUpdateHint() : "") +
				 "WHERE (TYPE = ?) " +
				 (bForUpdate ? pmi.getForUpdateString() : "");
        }
        if ( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,strSql);
        PreparedStatement sqlPreparedStatement = pmi.getConnection().prepareStatement( strSql );
        
        int col = 1;
        sqlPreparedStatement.setString( col++, type );
        if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"set 1 = " + type);
        ResultSet resultSet = DbAccBase.executeQuery(sqlPreparedStatement);
        DbAccFetchContext fetchContext = new DbAccFetchContext(
                                                 sqlPreparedStatement,
                                                 resultSet,
                                                 dbSystem,
                                                 bForUpdate );
        return fetchContext;
    }
}
