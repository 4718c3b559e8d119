package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Logger;

/**
 * The DbAccActAlertComments class is responsible for the data access methods
 * associated with the Alert Comments table. This class defines all of the
 * methods used to query and update the dabase for all of the objects of the
 * type ActAlertComments.
 */
class DbAccActAlertComments
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";
	protected static Logger logger = Logger.getLogger(DbAccActAlertComments.class.getName());

    /**
     * Used as the source class in the SEVERE log record written by select.
     */
    private final static String className = DbAccActAlertComments.class.getName();

    /**
     * Fill the ActAlertComments object from the next row of the supplied result set.
     *
     * @return true if a row was read, false if the result set was exhausted
     */
    private static final boolean resultToMember(short dbSystem,
                                                ResultSet rs,
                                                ActAlertComments member)
        throws SQLException
    {
        // next() moves the cursor, so each call uses up one row. When it returns false, member is
        // left unchanged.
        boolean hadResult = rs.next();
        if (hadResult)
        {
            // The read order must match the SELECT column order used by select and
            // openFetchByAlertId: ALERT_ID, COMMENT_OWNER, COMMENT_TIME, COMMENT_TEXT, VERSION_ID.
            int index = 1; // column index

            // -----------------
            // pk._strAlertId
            member._pk._strAlertId = rs.getString(index++);
            if (TraceLog.isTracing) TraceLog.trace(0, String.valueOf(member._pk._strAlertId));

            // -----------------
            // pk._strCommentOwner
            member._pk._strCommentOwner = rs.getString(index++);
            if (TraceLog.isTracing) TraceLog.trace(0, String.valueOf(member._pk._strCommentOwner));

            // -----------------
            // pk._tsCommentTime
            //
            // Grab the timestamp value out of the result set and build the UTCDate object from the
            // timestamp value.
            Timestamp ts = rs.getTimestamp(index++, DbAccBase.getUTCCalendar(dbSystem) );
            // The timestamp is read with the same UTC calendar used to bind it, so a stored time
            // reads back the same whatever the JVM default time zone is.
            member._pk._tsCommentTime = new UTCDate(ts);
            if (TraceLog.isTracing) TraceLog.trace(0, String.valueOf(member._pk._tsCommentTime));

            // -----------------
            // _strCommentText
            member._strCommentText = rs.getString(index++);
            // COMMENT_TEXT may be NULL in the table; the field is then left null.
            if (rs.wasNull())
                member._strCommentText = null;

            // -----------------
            // _sVersionId
            member._sVersionId = rs.getShort(index++);

        }
        return hadResult;
    }

    /**
     * Copy an ActAlertComments to a PreparedStatement
     */
    private final static void memberToStatement(short dbSystem,
                                                ActAlertComments member,
                                                PreparedStatement statement)
        throws SQLException
    {
        // The binding order must match both the INSERT column list and the UPDATE SET list. Both
        // list the same five columns in the same order. _tsCommentTime must not be null, since
        // getTimestamp() is called on it.
        int index = 1; // column index

        // -----------------
        // pk._strAlertId
        statement.setString(index++, member._pk._strAlertId);

        // -----------------
        // pk._strCommentOwner
        statement.setString(index++, member._pk._strCommentOwner);

        // -----------------
        // pk._tsCommentTime
        statement.setTimestamp(index++, member._pk._tsCommentTime.getTimestamp(), DbAccBase.getUTCCalendar(dbSystem) );

        // -----------------
        // _strCommentText
        if (member._strCommentText == null)
            statement.setNull(index++, java.sql.Types.VARCHAR);
        else
            statement.setString(index++, member._strCommentText);

        // -----------------
        // verionId
        statement.setShort(index++, member._sVersionId);
    }

    /**
     * Create an INSERT statement appropriate for the dbSystem.
     * This statement may be use for inserting any number of ActAlertComments 
     * objects
     * To complete the INSERT, set the parameters, and then call executeUpdate().
     */
    final static PreparedStatement newInsertStatement(PersistenceManagerInterface pmi)
        throws SQLException
    {
        short dbSystem = pmi.getDbSystem();
        String sql = null;


        // Type 4 uses table ACT_MGR_CMNT_T and every other type uses ACT_ALERT_COMMENTS_T. This
        // split is repeated in every method, so a table change must touch every branch.
        if (dbSystem == 4) {
            sql = "INSERT INTO " + pmi.getSchemaPrefix() + "ACT_MGR_CMNT_T (" + 
                "ALERT_ID, COMMENT_OWNER, COMMENT_TIME, COMMENT_TEXT, VERSION_ID" + " ) VALUES ( " + 
                "?, ?, ?, ?, ?" + ")";
        } else {

            sql = "INSERT INTO " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T (" + 
                "ALERT_ID, COMMENT_OWNER, COMMENT_TIME, COMMENT_TEXT, VERSION_ID" + " ) VALUES ( " + 
                "?, ?, ?, ?, ?" + ")";
        }
        if (TraceLog.isTracing) TraceLog.trace(0, sql);
        
        // The caller owns the returned statement. It binds each row through insert, calls
        // executeUpdate, and closes the statement when done. One statement can serve many rows.
        return pmi.getConnection().prepareStatement(sql);
    }



    /**
     * Set the values of a new entry on the insert statement.
     */
    final static void insert(PersistenceManagerInterface pmi,
                             ActAlertComments member, 
                             PreparedStatement insertStatement)
        throws SQLException
    {
        if (TraceLog.isTracing) TraceLog.trace(0, member.traceString());

        // This only binds values; nothing reaches the database until the caller executes the
        // statement.
        memberToStatement(pmi.getDbSystem(), member, insertStatement);

        // The flag is set here, before the caller has executed the insert.
        pmi.setUncommittedDbUpdates(true);
    }

    /**
     * Delete this object from the database.
     *
     * @return the number of rows deleted by the delete statement
     */
    final static int delete(PersistenceManagerInterface pmi,
                            ActAlertCommentsPrimKey pk)
        throws SQLException
    {
        short dbSystem = pmi.getDbSystem();
        String sql = null;


        // Generate DELETE FROM statement
        if (dbSystem == 4) {
            sql = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_MGR_CMNT_T" +
                " WHERE (ALERT_ID = ?) AND" +
                " (COMMENT_OWNER = ?) AND" +
                " (COMMENT_TIME = ?)";
        } else if (dbSystem == 14) {
            // For type 14 the WITH (ROWLOCK) table hint asks for row-level locks. The Oracle
            // branch and the default branch build the same text.
            sql = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T WITH (ROWLOCK)" +
                " WHERE (ALERT_ID = ?) AND" +
                " (COMMENT_OWNER = ?) AND" +
                " (COMMENT_TIME = ?)";
        } else if (DbSystem.isDbSystemOracle() ) {
            sql = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T" +
                " WHERE (ALERT_ID = ?) AND" +
                " (COMMENT_OWNER = ?) AND" +
                " (COMMENT_TIME = ?)";
        } else {
            sql = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T" +
                " WHERE (ALERT_ID = ?) AND" +
                " (COMMENT_OWNER = ?) AND" +
                " (COMMENT_TIME = ?)";
        }
        if (TraceLog.isTracing) TraceLog.trace(0, sql);
        if (TraceLog.isTracing) TraceLog.trace(0, pk.traceString());

        // Prepare the DELETE FROM statement
        PreparedStatement stmt = pmi.getConnection().prepareStatement(sql);
        int rowCount;
        try {
        int index = 1;

        // Set argument values for the primary key
        stmt.setString (index++, pk._strAlertId);
        stmt.setString (index++, pk._strCommentOwner);
        stmt.setTimestamp(index++, pk._tsCommentTime.getTimestamp(), DbAccBase.getUTCCalendar(dbSystem) );

        // Returns 0 when no row matches the key; the flag below is set either way.
        rowCount = stmt.executeUpdate();
        } finally {
        stmt.close();
        }

        pmi.setUncommittedDbUpdates(true);

        if (TraceLog.isTracing) TraceLog.trace(0, Integer.toString(rowCount));
        return rowCount;

    }

    /**
      * Create an UPDATE statement appropriate for the dbSystem.
      * To complete the UPDATE, set the parameters, and then call executeUpdate().
      */
    final static PreparedStatement newUpdateStatement(PersistenceManagerInterface pmi)
        throws SQLException 
    {
        short dbSystem = pmi.getDbSystem();
        String sql = null;


        if (dbSystem == 4) {
            sql = "UPDATE " + pmi.getSchemaPrefix() + "ACT_MGR_CMNT_T SET " + 
                "ALERT_ID = ?, COMMENT_OWNER = ?, " +
                "COMMENT_TIME = ?, COMMENT_TEXT = ?, VERSION_ID = ? " + 
                "WHERE (ALERT_ID = ?) AND" +
                " (COMMENT_OWNER = ?) AND" +
                " (COMMENT_TIME = ?)";
        } else if (dbSystem == 14) {
            sql = "UPDATE " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T WITH (ROWLOCK) SET " + 
                "ALERT_ID = ?, COMMENT_OWNER = ?, " +
                "COMMENT_TIME = ?, COMMENT_TEXT = ?, VERSION_ID = ? " + 
                "WHERE (ALERT_ID = ?) AND" +
                " (COMMENT_OWNER = ?) AND" +
                " (COMMENT_TIME = ?)";
        } else if (DbSystem.isDbSystemOracle() ) {
            sql = "UPDATE " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T SET " + 
                "ALERT_ID = ?, COMMENT_OWNER = ?, " +
                "COMMENT_TIME = ?, COMMENT_TEXT = ?, VERSION_ID = ? " + 
                "WHERE (ALERT_ID = ?) AND" +
                " (COMMENT_OWNER = ?) AND" +
                " (COMMENT_TIME = ?)";
        } else {
            sql = "UPDATE " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T SET " + 
                "ALERT_ID = ?, COMMENT_OWNER = ?, " +
                "COMMENT_TIME = ?, COMMENT_TEXT = ?, VERSION_ID = ? " + 
                "WHERE (ALERT_ID = ?) AND" +
                " (COMMENT_OWNER = ?) AND" +
                " (COMMENT_TIME = ?)";
        }

        if (TraceLog.isTracing) TraceLog.trace(0, sql);

        return pmi.getConnection().prepareStatement(sql);
    }



    /**
     * Set the values and the primary key of this object on the update statement.
     */
    final static void update(PersistenceManagerInterface pmi,
                             ActAlertCommentsPrimKey pk,
                             ActAlertComments member, 
                             PreparedStatement updateStatement)
        throws SQLException
    {
        // Increment the cached version value by 1, this is the new version of the
        // data being written to the database.
        member.setVersionId( (short) (member.getVersionId() + 1) );
        if (TraceLog.isTracing) TraceLog.trace(0, member.traceString());

        // Fill in all UPDATE values
        short dbSystem = pmi.getDbSystem();
        // The version was raised above before binding, so the row is written with the old
        // VERSION_ID plus one, e.g. 7 becomes 8. The short cast wraps 32767 to -32768. The member
        // keeps the raised value whether or not the caller executes the statement.
        memberToStatement(dbSystem, member, updateStatement);


        // Also fill in primary key of entry to update
        int index = 6;             // Continue just after last parm from arg object
        // The WHERE key comes from pk, not member, because the SET list can change the key
        // columns. pk must name the row as it is stored now.
        updateStatement.setString (index++, pk._strAlertId);
        updateStatement.setString (index++, pk._strCommentOwner);
        updateStatement.setTimestamp(index++, pk._tsCommentTime.getTimestamp(), DbAccBase.getUTCCalendar(dbSystem) );


        pmi.setUncommittedDbUpdates(true);
    }

    /**
     * Fetches the next value and returns it in the arg object.
     *
     * @return true
     *            The next record was fetched successfully.
     *         false
     *            The end of the result set was reached
     */
    final static boolean fetch(DbAccFetchContext fetchContext,
                               ActAlertComments member)
        throws SQLException
    {
        short dbSystem = fetchContext.getDbSystem();

        ResultSet rs = fetchContext.getResultSet();

        // Each call moves the shared result set on by one row. false means the rows are used up.
        return resultToMember(dbSystem, rs, member);

    }

    /**
     * Closes the fetch context when all rows have been read.  You must call this
     * method if you did not read all the rows 
     */
    final static void close(DbAccFetchContext fetchContext)
        throws SQLException
    {
        fetchContext.close();
    }

    /**
      * Performs an update of a single database row to acquire a db lock.  Use VERSION_ID=VERSION_ID
      * so the contents of the record will not change, but if the record is locked by another process,
      * this call will wait until the lock is released or the SQL Timeout occurrs.
      */
    final static int doDummyUpdate(PersistenceManagerInterface pmi,
                                   ActAlertCommentsPrimKey pk)
        throws SQLException
    {
        if (TraceLog.isTracing) TraceLog.entry();
        short dbSystem = pmi.getDbSystem();
        String sql = null;


        // Generate UPDATE
        if (dbSystem == 4) {
            sql = "UPDATE " + pmi.getSchemaPrefix() + "ACT_MGR_CMNT_T" +
                " SET VERSION_ID=VERSION_ID WHERE (ALERT_ID = ?) AND" +
                " (COMMENT_OWNER = ?) AND" +
                " (COMMENT_TIME = ?)";
        } else if (dbSystem == 14) {
            sql = "UPDATE " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T WITH (ROWLOCK)" +
                " SET VERSION_ID=VERSION_ID WHERE (ALERT_ID = ?) AND" +
                " (COMMENT_OWNER = ?) AND" +
                " (COMMENT_TIME = ?)";
        } else if (DbSystem.isDbSystemOracle() ) {
            sql = "UPDATE " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T" +
                " SET VERSION_ID=VERSION_ID WHERE (ALERT_ID = ?) AND" +
                " (COMMENT_OWNER = ?) AND" +
                " (COMMENT_TIME = ?)";
        } else {
            sql = "UPDATE " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T" +
                " SET VERSION_ID=VERSION_ID WHERE (ALERT_ID = ?) AND" +
                " (COMMENT_OWNER = ?) AND" +
                " (COMMENT_TIME = ?)";
        }
        if (TraceLog.isTracing) TraceLog.trace(0, sql);


        // Prepare this sql statement
        PreparedStatement stmt = pmi.getConnection().prepareStatement(sql);
        int rowCount;
        try {
        int index = 1;

        // Set argument values for the primary key
        stmt.setString (index++, pk._strAlertId);
        if (TraceLog.isTracing) TraceLog.trace(0, "set " + String.valueOf(index-1) + " = " + String.valueOf(pk._strAlertId));
        stmt.setString (index++, pk._strCommentOwner);
        if (TraceLog.isTracing) TraceLog.trace(0, "set " + String.valueOf(index-1) + " = " + String.valueOf(pk._strCommentOwner));
        stmt.setTimestamp(index++, pk._tsCommentTime.getTimestamp(), DbAccBase.getUTCCalendar(dbSystem) );
        if (TraceLog.isTracing) TraceLog.trace(0, "set " + String.valueOf(index-1) + " = " + String.valueOf(pk._tsCommentTime));


        // Execute UPDATE
        rowCount = stmt.executeUpdate();
        } finally {
        stmt.close();
        }
        // rowCount is 0 when the key matches no row, so a caller can tell a missing row from a
        // locked one. The uncommitted flag is not set, because VERSION_ID=VERSION_ID changes no
        // value.
        if (TraceLog.isTracing) TraceLog.exit(new Integer(rowCount));

        // Return row count
        return rowCount;
    }

    /**
      * Returns whether or not the passed version id matches the specified db row, using
      * an optional forUpdate lock on the record.
      */
    final static boolean verifyVersionAndLock(PersistenceManagerInterface pmi,
                                              ActAlertCommentsPrimKey pk,
                                              short sRecordVersionId,
                                              boolean forUpdate)
        throws SQLException
    {
        short dbSystem = pmi.getDbSystem();

        String sql = null;

        if (dbSystem == 4) {
            sql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ACT_MGR_CMNT_T WHERE (ALERT_ID = ?) AND" + 
                " (COMMENT_OWNER = ?) AND" + 
                " (COMMENT_TIME = ?)" + 
                " AND (VERSION_ID = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
        } else if (dbSystem == 14) {
            // With forUpdate, the hint from getForUpdateHint replaces WITH (ROWLOCK) before WHERE,
            // and the getForUpdateString suffix goes after the predicates.
            sql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (ALERT_ID = ?) AND" + 
                " (COMMENT_OWNER = ?) AND" + 
                " (COMMENT_TIME = ?)" + 
                " AND (VERSION_ID = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
        } else if (DbSystem.isDbSystemOracle() ) {
            sql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + (forUpdate ? pmi.getForUpdateHint() : "") + " WHERE (ALERT_ID = ?) AND" + 
                " (COMMENT_OWNER = ?) AND" + 
                " (COMMENT_TIME = ?)" + 
                " AND (VERSION_ID = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
        } else {
            sql = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + (forUpdate ? pmi.getForUpdateHint() : "") + " WHERE (ALERT_ID = ?) AND" + 
                " (COMMENT_OWNER = ?) AND" + 
                " (COMMENT_TIME = ?)" + 
                " AND (VERSION_ID = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
        }

        if (TraceLog.isTracing) TraceLog.trace(0, sql);

        PreparedStatement stmt = pmi.getConnection().prepareStatement(sql);
        boolean bExists;
        try {
        // Parameters 1 to 3 are the primary key; parameter 4 is the expected version.
        int index = 1;

        // Set argument values for the primary key
        stmt.setString (index++, pk._strAlertId);
        if (TraceLog.isTracing) TraceLog.trace(0, "set " + String.valueOf(index-1) + " = " + String.valueOf(pk._strAlertId));
        stmt.setString (index++, pk._strCommentOwner);
        if (TraceLog.isTracing) TraceLog.trace(0, "set " + String.valueOf(index-1) + " = " + String.valueOf(pk._strCommentOwner));
        stmt.setTimestamp(index++, pk._tsCommentTime.getTimestamp(), DbAccBase.getUTCCalendar(dbSystem) );
        if (TraceLog.isTracing) TraceLog.trace(0, "set " + String.valueOf(index-1) + " = " + String.valueOf(pk._tsCommentTime));

        // Also set the specific version id used to verify the version
        stmt.setShort(index++, sRecordVersionId);
        if (TraceLog.isTracing) TraceLog.trace(0, "set " + String.valueOf(index-1) + " = " + String.valueOf(sRecordVersionId));

        // Limit the number of rows returned to 1, since there should be only 1 or none.
        stmt.setMaxRows(1);

        // Execute query
        ResultSet rs = stmt.executeQuery();

        // Determine if anything was found
        bExists = rs.next();

        // Exit resources for this query
        rs.close();
        } finally {
        stmt.close();
        }

        // False covers both a missing row and a row whose VERSION_ID differs from
        // sRecordVersionId; the caller cannot tell which.
        return bExists;
    }

    /**
     * Fetch an ActAlertComments object, using the primary key of another object
     * of the same type as a Restriction.
     *
     * @return true if a row was found
     */
    final static boolean select(PersistenceManagerInterface pmi,
                               ActAlertCommentsPrimKey pk,
                               ActAlertComments member,
                               boolean forUpdate)
        throws SQLException
    {
        short dbSystem = pmi.getDbSystem();
        String sql = null;

        if (dbSystem == 4) {
            sql = "SELECT ALERT_ID, COMMENT_OWNER, COMMENT_TIME, COMMENT_TEXT, VERSION_ID FROM " + pmi.getSchemaPrefix() + "ACT_MGR_CMNT_T WHERE (ALERT_ID = ?) AND" + 
                " (COMMENT_OWNER = ?) AND" + 
                " (COMMENT_TIME = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
        } else if (dbSystem == 14) {
            sql = "SELECT ALERT_ID, COMMENT_OWNER, COMMENT_TIME, COMMENT_TEXT, VERSION_ID FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (ALERT_ID = ?) AND" + 
                " (COMMENT_OWNER = ?) AND" + 
                " (COMMENT_TIME = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
        } else if (DbSystem.isDbSystemOracle() ) {
            sql = "SELECT ALERT_ID, COMMENT_OWNER, COMMENT_TIME, COMMENT_TEXT, VERSION_ID FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + (forUpdate ? pmi.getForUpdateHint() : "") + " WHERE (ALERT_ID = ?) AND" + 
                " (COMMENT_OWNER = ?) AND" + 
                " (COMMENT_TIME = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
        } else {
            sql = "SELECT ALERT_ID, COMMENT_OWNER, COMMENT_TIME, COMMENT_TEXT, VERSION_ID FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + (forUpdate ? pmi.getForUpdateHint() : "") + " WHERE (ALERT_ID = ?) AND" + 
                " (COMMENT_OWNER = ?) AND" + 
                " (COMMENT_TIME = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
        }

        if (TraceLog.isTracing) TraceLog.trace(0, sql);

        PreparedStatement stmt = pmi.getConnection().prepareStatement(sql);
        boolean bExists;
        try {
        int index = 1;

        // Set restriction arguments
        stmt.setString (index++, pk._strAlertId);
        if (TraceLog.isTracing) TraceLog.trace(0, "set " + String.valueOf(index-1) + " = " + String.valueOf(pk._strAlertId));
        stmt.setString (index++, pk._strCommentOwner);
        if (TraceLog.isTracing) TraceLog.trace(0, "set " + String.valueOf(index-1) + " = " + String.valueOf(pk._strCommentOwner));
        stmt.setTimestamp(index++, pk._tsCommentTime.getTimestamp(), DbAccBase.getUTCCalendar(dbSystem) );
        if (TraceLog.isTracing) TraceLog.trace(0, "set " + String.valueOf(index-1) + " = " + String.valueOf(pk._tsCommentTime));

        ResultSet rs = null;
        try {
            rs = stmt.executeQuery();
        } catch (SQLException sqle) {
            // The probe id "0001" marks this catch site in the FFDC record. The arguments are
            // passed so that the record shows the failing key.
            FFDCFilter.processException( sqle, DbAccActAlertComments.class.getName(), "0001", new Object[] { pmi, pk, member, Boolean.valueOf(forUpdate)} );

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, className, null,
                            "Exception thown by SQL Statement: " + sql + "  " +

                                        "1=" + String.valueOf(pk._strAlertId) + "," +
                                        "2=" + String.valueOf(pk._strCommentOwner) + "," +
                                        "3=" + String.valueOf(pk._tsCommentTime.getTimestamp()) + "" );
            }


            // The original exception is kept as the cause of the one rethrown.
            throw new SQLException (sqle);
        }

        // Fetch the row of retrieved data (only 1 or none is expected)
        bExists = resultToMember(pmi.getDbSystem(), rs, member);

        // Exit resources for this query
        rs.close();
        } finally {
        stmt.close();
        }

        return bExists;
    }

    //-----------------
    // Finder Methods
    //-----------------

    /**
     * Return all comment objects associated to the specified AlertId
     */
    final static DbAccFetchContext openFetchByAlertId(PersistenceManagerInterface pmi,
                                                      String pAlertId,
                                                      boolean forUpdate)
        throws SQLException
    {
        short dbSystem = pmi.getDbSystem();
        String sql = null;

        if (dbSystem == 4) {
            // Rows come back in COMMENT_TIME order, oldest first. The lock suffix goes after ORDER
            // BY, and for type 14 the hint goes before WHERE.
            sql = "SELECT ALERT_ID, COMMENT_OWNER, COMMENT_TIME, COMMENT_TEXT, VERSION_ID" +
                " FROM " + pmi.getSchemaPrefix() + "ACT_MGR_CMNT_T" + 
                " WHERE (ALERT_ID = ?) " + 
                " ORDER BY COMMENT_TIME" + (forUpdate ? pmi.getForUpdateString() : "");
        } else if (dbSystem == 14) {
            sql = "SELECT ALERT_ID, COMMENT_OWNER, COMMENT_TIME, COMMENT_TEXT, VERSION_ID" +
                " FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + 
                "WHERE (ALERT_ID = ?) " + 
                " ORDER BY COMMENT_TIME" + (forUpdate ? pmi.getForUpdateString() : "");
        } else if (DbSystem.isDbSystemOracle() ) {
            sql = "SELECT ALERT_ID, COMMENT_OWNER, COMMENT_TIME, COMMENT_TEXT, VERSION_ID" +
                " FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + (forUpdate ? pmi.getForUpdateHint() : "") + 
                "WHERE (ALERT_ID = ?) " + 
                " ORDER BY COMMENT_TIME" + (forUpdate ? pmi.getForUpdateString() : "");
        } else {
            sql = "SELECT ALERT_ID, COMMENT_OWNER, COMMENT_TIME, COMMENT_TEXT, VERSION_ID" +
                " FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + (forUpdate ? pmi.getForUpdateHint() : "") + 
                "WHERE (ALERT_ID = ?) " + 
                " ORDER BY COMMENT_TIME" + (forUpdate ? pmi.getForUpdateString() : "");
        }

        if (TraceLog.isTracing) TraceLog.trace(0, sql);

        PreparedStatement stmt = pmi.getConnection().prepareStatement(sql);
        ResultSet rs;
        try {
        int index = 1;

        // Set property arguments for the class to be returned
        stmt.setString (index++, pAlertId);
        if (TraceLog.isTracing) TraceLog.trace(0, "set " + String.valueOf(index-1) + " = " + String.valueOf(pAlertId));

        rs = stmt.executeQuery();
        } catch (SQLException e) {
        stmt.close();
        throw e;
        }
        // The context owns both stmt and rs. The caller reads rows through fetch and must call
        // close, or both stay open.
        return new DbAccFetchContext(stmt, rs, dbSystem, forUpdate);
    }

    /**
     * Deletes every comment of one alert and returns how many rows were removed, 0 if there were
     * none. The uncommitted flag is set even when nothing was deleted.
     */
    final static int deleteDbByAlertId(PersistenceManagerInterface pmi,
                                       String pAlertId)
        throws SQLException
    {
        int rowCount = 0;
        short dbSystem = pmi.getDbSystem();
        String sql = null;

        if (dbSystem == 4) {


            sql = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_MGR_CMNT_T " + 
            " WHERE (ALERT_ID = ?) ";
        } else if (dbSystem == 14) {


            sql = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + " WITH (ROWLOCK)" + 
            " WHERE (ALERT_ID = ?) ";
        } else if (DbSystem.isDbSystemOracle() ) {


            sql = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + 
            " WHERE (ALERT_ID = ?) ";
        } else {


            sql = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + 
            " WHERE (ALERT_ID = ?) ";
        }
        if (TraceLog.isTracing) TraceLog.trace(0, sql);

        int index = 1;
        PreparedStatement stmt = pmi.getConnection().prepareStatement(sql);
        try {

        // Set property arguments for the class to be deleted
        stmt.setString (index++, pAlertId);
        if (TraceLog.isTracing) TraceLog.trace(0, "set " + String.valueOf(index-1) + " = " + String.valueOf(pAlertId));

        rowCount = stmt.executeUpdate();
        } finally {
        stmt.close();
        }

        pmi.setUncommittedDbUpdates(true);

        if (TraceLog.isTracing) TraceLog.trace(0, Integer.toString(rowCount));
        return rowCount;

    }

    /**
     * Counts the comments of one alert without reading them.
     */
    final static int countByAlertId(PersistenceManagerInterface pmi,
                                    String pAlertId)
        throws SQLException
    {
        int rowCount = 0;
        short dbSystem = pmi.getDbSystem();
        String sql = null;

        if (dbSystem == 4) {


            sql = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "ACT_MGR_CMNT_T " + 
            " WHERE (ALERT_ID = ?) ";
        } else if (dbSystem == 14) {


            sql = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + " WITH (ROWLOCK)" + 
            " WHERE (ALERT_ID = ?) ";
        } else if (DbSystem.isDbSystemOracle() ) {


            sql = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + 
            " WHERE (ALERT_ID = ?) ";
        } else {


            sql = "SELECT COUNT(*) FROM " + pmi.getSchemaPrefix() + "ACT_ALERT_COMMENTS_T " + 
            " WHERE (ALERT_ID = ?) ";
        }
        if (TraceLog.isTracing) TraceLog.trace(0, sql);

        int index = 1;
        PreparedStatement stmt = pmi.getConnection().prepareStatement(sql);

        // Set the alert id restriction for the rows to be counted
        stmt.setString (index++, pAlertId);
        if (TraceLog.isTracing) TraceLog.trace(0, "set " + String.valueOf(index-1) + " = " + String.valueOf(pAlertId));

        try {
            ResultSet rs = stmt.executeQuery();
            // COUNT(*) returns one row even when nothing matches, giving 0. The initial 0 applies only
            // if no row comes back at all.
            if(rs.next()) {
                rowCount = rs.getInt(1);
            }

            rs.close();
        } finally {
            stmt.close();
        }

        return rowCount;

    }

}
