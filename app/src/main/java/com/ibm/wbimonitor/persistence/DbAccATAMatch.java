/*
 * Maps ATAMatch objects to rows of the ATAMATCH_T table, whose name is prefixed by the persistence
 * manager's schema prefix, and runs that SQL over the manager's connection. Inserts and updates
 * work in two steps: newInsertStatement or newUpdateStatement prepares a statement the caller
 * keeps, and insert or update then binds one member's values into it without executing it. delete,
 * doDummyUpdate, verifyVersionAndLock and select each prepare, execute and close their own
 * statement. The SQL text depends on the manager's dbSystem code. VERSION_ID is a counter that
 * update raises by one and verifyVersionAndLock compares.
 */
package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Holds only static helpers with no shared mutable state, so each call depends only on the
 * manager, key and member passed in.
 */
class DbAccATAMatch {

    public static final String COPYRIGHT = "(C) Copyright Example Corp 2001, 2007";

    // Convert the result of a 'SELECT ID, DETERMINER_TYPE, PARENT_ACTION_ID, CHILD_ACTION_ID, DESCRIPTION, VERSION_ID FROM ...' into a member
    private static final boolean
    resultToMember(short dbSystem, ResultSet rs, ATAMatch member)
        throws SQLException
    {
        // Advances the cursor by exactly one row, so a caller reading many rows calls this
        // repeatedly; when no row remains it returns false and leaves the member unchanged.
        boolean status = rs.next();
        if (status) {
            // Column positions 1 to 6 must match the select list in select and the column order of
            // any result set passed in through fetch.
            member._pk._strId = rs.getString(1);
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(member._pk._strId));
            member._strDeterminerType = rs.getString(2);
            member._strParentActionId = rs.getString(3);
            member._strChildActionId = rs.getString(4);
            member._strDescription = rs.getString(5);
            // Any SQL NULL description ends up as a null field, which matches memberToStatement
            // writing a null description as a typed VARCHAR null.
            if (rs.wasNull())
                member._strDescription = null;
            // getShort returns 0 when VERSION_ID is SQL NULL.
            member._sVersionId = rs.getShort(6);
        }
        return status;
    }

    // Set the statement parms for the member
    private static final void
    memberToStatement(short dbSystem, ATAMatch member, PreparedStatement stmt)
        throws SQLException
    {
        // Parameters 1 to 6 follow the column order shared by the INSERT column list and the
        // UPDATE SET list, so this one method fills both statement kinds; the update's WHERE key
        // is parameter 7 and is bound separately.
        stmt.setString(1, member._pk._strId);
        stmt.setString(2, member._strDeterminerType);
        stmt.setString(3, member._strParentActionId);
        stmt.setString(4, member._strChildActionId);
        // A null description is bound with setNull and the VARCHAR type rather than passed to
        // setString, so the driver receives an explicit typed null.
        if (member._strDescription == null)
            stmt.setNull(5, java.sql.Types.VARCHAR);
        else
            stmt.setString(5, member._strDescription);
        stmt.setShort(6, member._sVersionId);
    }

    static final PreparedStatement
    newInsertStatement(PersistenceManagerInterface persist)
        throws SQLException
    {
        String SQL = null;

        // Create statement
        short dbSystem = persist.getDbSystem();
        // Both branches build the same text; the insert carries no per-platform table hint.
        if (dbSystem == 4) {
            SQL =
                "INSERT INTO " + persist.getSchemaPrefix() + "ATAMATCH_T (ID, DETERMINER_TYPE, " +
                 "PARENT_ACTION_ID, CHILD_ACTION_ID, DESCRIPTION, " +
                 "VERSION_ID ) VALUES ( " +
                 "?, ?, ?, ?, ?, ?)";
        } else {
            SQL =
                "INSERT INTO " + persist.getSchemaPrefix() + "ATAMATCH_T (ID, DETERMINER_TYPE, " +
                 "PARENT_ACTION_ID, CHILD_ACTION_ID, DESCRIPTION, " +
                 "VERSION_ID ) VALUES ( " +
                 "?, ?, ?, ?, ?, ?)";
        }
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, SQL);
        // The statement is returned open. The caller owns it, binds members into it through
        // insert, and must execute and close it.
        return persist.getConnection().prepareStatement(SQL);
    }

    static final void
    insert(PersistenceManagerInterface persist,
           ATAMatch member,
           PreparedStatement stmt)
        throws SQLException
    {
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, member.traceString());
        // Set parms
        memberToStatement(persist.getDbSystem(), member, stmt);
        // Flags the manager as holding uncommitted changes even though this method only binds
        // parameters and has not executed the statement.
        persist.setUncommittedDbUpdates(true);
    }
	
    static final int
	delete(PersistenceManagerInterface persist, ATAMatchPrimKey pk)
	throws SQLException
	{
        String SQL = null;
        short dbSystem = persist.getDbSystem();
        // Create Statement
        if (dbSystem == 4) {
            SQL = "DELETE FROM " + persist.getSchemaPrefix() + "ATAMATCH_T WHERE (ID = ?)";
        }
        else if (dbSystem == 14) {
            // WITH (ROWLOCK) requests row level locking
            SQL = "DELETE FROM " + persist.getSchemaPrefix() + "ATAMATCH_T WITH (ROWLOCK) WHERE (ID = ?)";
        }
        else if (DbSystem.isDbSystemOracle()) {
            SQL = "DELETE FROM " + persist.getSchemaPrefix() + "ATAMATCH_T WHERE (ID = ?)";
        }
        else { // other platforms
            SQL = "DELETE FROM " + persist.getSchemaPrefix() + "ATAMATCH_T WHERE (ID = ?)";
        }
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, SQL);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, pk.traceString());
        PreparedStatement stmt = persist.getConnection().prepareStatement(SQL);
		int resultCount;
		try {
		// Set parms
		stmt.setString(1, pk._strId);
		// Perform DELETE
		resultCount = stmt.executeUpdate();
		} finally {
		// Closing in finally releases the statement even when executeUpdate throws; in that case
		// the uncommitted flag below is never set.
		stmt.close();
		}
		persist.setUncommittedDbUpdates(true);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(resultCount));
		// Returns the driver's count of deleted rows, which is 0 when no row has the key.
		return resultCount;
	}

    static final PreparedStatement
    newUpdateStatement(PersistenceManagerInterface persist)
        throws SQLException
    {
        String SQL = null;
        
        // Create statement
        short dbSystem = persist.getDbSystem();
        if (dbSystem == 4) {
            // ID appears in the SET list, so a row can be given a new id. Parameter 1 takes the
            // member's id, while parameter 7 in the WHERE clause takes the key used to find the
            // row.
            SQL = 
                "UPDATE " + persist.getSchemaPrefix() + "ATAMATCH_T SET ID = ?, DETERMINER_TYPE = ?, " +
                "PARENT_ACTION_ID = ?, CHILD_ACTION_ID = ?, " +
                "DESCRIPTION = ?, VERSION_ID = ? " +
                "WHERE (ID = ?)";
        }
        else if (dbSystem == 14) {
            SQL = 
                "UPDATE " + persist.getSchemaPrefix() + "ATAMATCH_T WITH (ROWLOCK) SET ID = ?, DETERMINER_TYPE = ?, " +
                "PARENT_ACTION_ID = ?, CHILD_ACTION_ID = ?, " +
                "DESCRIPTION = ?, VERSION_ID = ? " +
                "WHERE (ID = ?)";
        }
        else if (DbSystem.isDbSystemOracle()) {
            SQL = 
                "UPDATE " + persist.getSchemaPrefix() + "ATAMATCH_T SET ID = ?, DETERMINER_TYPE = ?, " +
                "PARENT_ACTION_ID = ?, CHILD_ACTION_ID = ?, " +
                "DESCRIPTION = ?, VERSION_ID = ? " +
                "WHERE (ID = ?)";
        }
        else { // other platforms
            SQL = 
                "UPDATE " + persist.getSchemaPrefix() + "ATAMATCH_T SET ID = ?, DETERMINER_TYPE = ?, " +
                "PARENT_ACTION_ID = ?, CHILD_ACTION_ID = ?, " +
                "DESCRIPTION = ?, VERSION_ID = ? " +
                "WHERE (ID = ?)";
        }        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, SQL);
        return persist.getConnection().prepareStatement(SQL);
    }

    /**
     * Raises the member's version by one before binding, so a member read at version 5 is written
     * with VERSION_ID 6 in parameter 6. The short cast wraps 32767 to -32768. The member keeps the
     * raised version even if the caller's later execution fails.
     */
    static final void
    update(PersistenceManagerInterface persist,
                 ATAMatchPrimKey pk,
                 ATAMatch member,
                 PreparedStatement stmt)
        throws SQLException
    {
        // Increment version id
        member.setVersionId((short)(member.getVersionId() + 1));        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, member.traceString());
        // Set parms
        memberToStatement(persist.getDbSystem(), member, stmt);
        // pk fills the WHERE clause, so the row matched is the one stored under pk even when
        // member._pk holds a different id.
        stmt.setString(7, pk._strId);
        persist.setUncommittedDbUpdates(true);
    }

    // Fetch into the supplied member, the values obtained thru the result set
    static final boolean
    fetch(DbAccFetchContext dbConn, ATAMatch member)
        throws SQLException
    {
        // Each call reads the next row of the context's open result set; a caller loops until
        // false is returned and then calls close.
        return resultToMember(dbConn.getDbSystem(), dbConn.getResultSet(), member);
    }

    static final void
    close(DbAccFetchContext dbConn)
        throws SQLException
    {
        // Closes the context that fetch reads from; fetch closes nothing itself, so this is needed
        // once the loop ends.
        dbConn.close();
    }

    /**
     * Perform a dummy update of this member.  The version id is set to its
     * current value, so the row's contents do not change.
     * 
     * If the member does not exist on the database, no row is updated
     *   and the count zero is returned.  Callers must handle this.
     * 
     * @param persist      The persistence manager
     * @param pk           The primary key identifying the member to be updated
     * @return             The number of rows updated (zero or one)
     * @throws SQLException
     */
    static final int
    doDummyUpdate(PersistenceManagerInterface persist, ATAMatchPrimKey pk)
        throws SQLException
    {
        if (TraceLog.isTracing)
            TraceLog.entry();
        String SQL = null;
        // Create Statement
        short dbSystem = persist.getDbSystem();
        // Only the code-14 branch differs, by adding the WITH (ROWLOCK) table hint; the other
        // branches build the same statement.
        if (dbSystem == 4) {
            SQL = "UPDATE " + persist.getSchemaPrefix() + "ATAMATCH_T SET VERSION_ID=VERSION_ID WHERE (ID = ?)";
        }
        else if (dbSystem == 14) {
            SQL = "UPDATE " + persist.getSchemaPrefix() + "ATAMATCH_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (ID = ?)";
        }
        else if (DbSystem.isDbSystemOracle()) {
            SQL = "UPDATE " + persist.getSchemaPrefix() + "ATAMATCH_T SET VERSION_ID=VERSION_ID WHERE (ID = ?)";
        }
        else { // other platforms
            SQL = "UPDATE " + persist.getSchemaPrefix() + "ATAMATCH_T SET VERSION_ID=VERSION_ID WHERE (ID = ?)";
        }
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, SQL);
        PreparedStatement stmt = persist.getConnection().prepareStatement(SQL);
        int updateCount;
        try {
        // Set parms
        int i = 1;
        // i is post-incremented, so the trace below reports i-1, the index of the parameter just
        // bound.
        stmt.setString(i++, pk._strId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + (i-1) + " = " + pk._strId);
        // Perform UPDATE
        updateCount = stmt.executeUpdate();
        } finally {
        stmt.close();
        }
        if (TraceLog.isTracing)
            TraceLog.exit(new Integer(updateCount));
        // A count of 0 means no row has the key; the row's stored values are unchanged either way.
        return updateCount;
    }

    /**
     * Read the row and verify that it still exists, and has the specified
     * version id.  Optionally establish a 'lock' by selecting FOR UPDATE.
     * 
     * @param persist      The persistence manager
     * @param pk           The primary key identifying the member to be read
     * @param versionId    The row's expected version no
     * @param forUpdate    Specify true when establishing a 'lock'
     * @return             True iff the row exists and has the expected version
     * @throws SQLException
     */
    static final boolean
    verifyVersionAndLock(PersistenceManagerInterface persist, ATAMatchPrimKey pk, short versionId, boolean forUpdate)
        throws SQLException
    {
        // Perform SELECT
        String SQL = null;
        short dbSystem = persist.getDbSystem();
        if (dbSystem == 4) {
            // The version test sits in the WHERE clause, so a stale version matches no row. For
            // example, if the table holds VERSION_ID 7 and versionId is 6, the query returns
            // nothing and the method returns false.
            SQL =
                "SELECT 'Y' FROM " + persist.getSchemaPrefix() + "ATAMATCH_T " +
                "WHERE (ID = ?) " +
                "AND (VERSION_ID = ?)" +
                (forUpdate?persist.getForUpdateString():"");
        }
        else if (dbSystem == 14) {
            // On this branch a plain read still carries WITH (ROWLOCK), while a locking read
            // replaces it with the manager's for-update hint. Both the hint after the table name
            // and the for-update string at the end come from the manager.
            SQL =
                "SELECT 'Y' FROM " + persist.getSchemaPrefix() + "ATAMATCH_T " + (forUpdate?persist.getForUpdateHint():" WITH (ROWLOCK) ") + " " +
                "WHERE (ID = ?) " +
                "AND (VERSION_ID = ?)" +
                (forUpdate?persist.getForUpdateString():"");
        }
        else if (DbSystem.isDbSystemOracle()) {
            SQL =
                "SELECT 'Y' FROM " + persist.getSchemaPrefix() + "ATAMATCH_T " + (forUpdate?persist.getForUpdateHint():"") + " " +
                "WHERE (ID = ?) " +
                "AND (VERSION_ID = ?)" +
                (forUpdate?persist.getForUpdateString():"");
        }
        else { // other platforms
            SQL =
                "SELECT 'Y' FROM " + persist.getSchemaPrefix() + "ATAMATCH_T " + (forUpdate?persist.getForUpdateHint():"") + " " +
                "WHERE (ID = ?) " +
                "AND (VERSION_ID = ?)" +
                (forUpdate?persist.getForUpdateString():"");
        }
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, SQL);
        PreparedStatement stmt = persist.getConnection().prepareStatement(SQL);
        boolean retVal;
        try {
        // Set parms ...
        int i = 1;
        stmt.setString(i++, pk._strId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + (i-1) + " = " + pk._strId);
        stmt.setShort(i++, versionId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + (i-1) + " = " + versionId);
        // Execute statement
        stmt.setMaxRows(1);
        ResultSet rs = stmt.executeQuery();
        // Only the existence of a row matters, so at most one row is requested and its 'Y' value
        // is never read.
        retVal = rs.next();
        rs.close();
        } finally {
        stmt.close();
        }
        return retVal;
    }

    static final boolean
    select(PersistenceManagerInterface persist,
                 ATAMatchPrimKey pk,
                 ATAMatch member,
                 boolean forUpdate)
		throws SQLException
	{
        String SQL = null;
        short dbSystem = persist.getDbSystem();
        // Create Statement
        if (dbSystem == 4) {
            // The select list order must match the column positions read by resultToMember.
            SQL = 
                "SELECT ID, DETERMINER_TYPE, PARENT_ACTION_ID, CHILD_ACTION_ID, " +
                "DESCRIPTION, VERSION_ID FROM " + persist.getSchemaPrefix() + "ATAMATCH_T " +
                "WHERE (ID = ?)" +
                (forUpdate?persist.getForUpdateString():"");
        }
        else if (dbSystem == 14) {
            SQL = 
                "SELECT ID, DETERMINER_TYPE, PARENT_ACTION_ID, CHILD_ACTION_ID, " +
                "DESCRIPTION, VERSION_ID FROM " + persist.getSchemaPrefix() + "ATAMATCH_T " + (forUpdate?persist.getForUpdateHint():" WITH (ROWLOCK) ") + " " +
                "WHERE (ID = ?)" +
                (forUpdate?persist.getForUpdateString():"");
        }
        else if (DbSystem.isDbSystemOracle()) {
            SQL = 
                "SELECT ID, DETERMINER_TYPE, PARENT_ACTION_ID, CHILD_ACTION_ID, " +
                "DESCRIPTION, VERSION_ID FROM " + persist.getSchemaPrefix() + "ATAMATCH_T " + (forUpdate?persist.getForUpdateHint():"") + " " +
                "WHERE (ID = ?)" +
                (forUpdate?persist.getForUpdateString():"");
        }
        else { // other platforms
            SQL = 
                "SELECT ID, DETERMINER_TYPE, PARENT_ACTION_ID, CHILD_ACTION_ID, " +
                "DESCRIPTION, VERSION_ID FROM " + persist.getSchemaPrefix() + "ATAMATCH_T " + (forUpdate?persist.getForUpdateHint():"") + " " +
                "WHERE (ID = ?)" +
                (forUpdate?persist.getForUpdateString():"");
        }
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, SQL);
        PreparedStatement stmt = persist.getConnection().prepareStatement(SQL);
        boolean retVal;
        try {
        // Set parms
        int i = 1;
        stmt.setString(i++, pk._strId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "set " + (i-1) + " = " + pk._strId);
        // Perform SELECT
        ResultSet rs = stmt.executeQuery();
        // resultToMember reads only the first row. A false result means no row matched the key,
        // and the member is left as it was passed in.
        retVal = resultToMember(persist.getDbSystem(), rs, member);
        rs.close();
        } finally {
        stmt.close();
        }
        return retVal;
    }
}
