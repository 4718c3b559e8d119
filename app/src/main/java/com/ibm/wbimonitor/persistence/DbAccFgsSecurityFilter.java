/*
 * Maps rows of the security-filter table to and from FgsSecurityFilter objects through JDBC,
 * building each SQL string at call time from the persistence manager's schema prefix and database
 * system code. Reads go through resultToMember and writes through memberToStatement, so the nine
 * column positions in those two methods must match every SELECT list, the INSERT column list and
 * the UPDATE SET list. The statement builders pick the table name and locking clauses by the same
 * test order: system code 4 uses FGS_SEC_FILT_T, code 14 adds the WITH (ROWLOCK) table hint, and
 * the remaining branches use FGS_SECURITY_FILTER_T. Insert and update only bind values into a
 * statement made by newInsertStatement or newUpdateStatement, which leaves running it to the
 * caller. The openFetch methods return a DbAccFetchContext that the caller reads with fetch until
 * it returns false and then passes to close.
 */
package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Logger;

/**
 * A holder of static, package-private methods with no instance state beyond two static fields;
 * every data method gets its connection, schema prefix, system code and lock fragments from the
 * PersistenceManagerInterface it is given.
 */
class DbAccFgsSecurityFilter {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";

    /**
     * Used only by select, to write a SEVERE record when its query fails; the isLoggable check
     * there avoids building the long message when that level is off.
     */
    protected static Logger logger = Logger.getLogger(DbAccFgsSecurityFilter.class.getName());
    /**
     * Passed as the source class to FFDCFilter.processException and to the logger, so failure
     * reports from both select and updateLobs4Oracle name this class.
     */
    private static final String className = DbAccFgsSecurityFilter.class.getName();

   /**
     * Translates the next row from a result set into a member object.
     *
     * @param rs__ - the result set containing the row data
     * @param member__ - the member object to receive the row data
     * @return true if the row data was successfully fetched, false if no more data
     */
    private static final boolean resultToMember(short dbSystem__, ResultSet rs__, FgsSecurityFilter member__) throws SQLException {
        // Calls next exactly once per call, so a caller must not advance the result set itself;
        // when there is no further row the method returns false and leaves every field of member__
        // as it was.
        boolean hasNext__ = false;
        // Be sure to advance result set
        hasNext__ = rs__.next();

        // Columns are read by position in this order: context key, model id, MCID, entity id,
        // entity type, display indication, filter value, last updated, version id; reordering a
        // SELECT list without changing these indexes would load values into the wrong fields.
        if (hasNext__)
        {
            // 1
            member__._pk._strContextKey = rs__.getString(1);
            // Only the three key parts are traced; the other columns are copied without tracing.
            if (TraceLog.isTracing) TraceLog.trace(0,String.valueOf(member__._pk._strContextKey));
            // 2
            member__._strModelId = rs__.getString(2);
            // 3
            member__._strMCId = rs__.getString(3);
            // 4
            member__._pk._strEntityId = rs__.getString(4);
            // Entity id and entity type, together with the context key read first, fill the
            // primary-key object the member carries.
            if (TraceLog.isTracing) TraceLog.trace(0,String.valueOf(member__._pk._strEntityId));
            // 5
            member__._pk._strEntityType = rs__.getString(5);
            if (TraceLog.isTracing) TraceLog.trace(0,String.valueOf(member__._pk._strEntityType));
            // 6
            member__._sDisplayIndication = rs__.getShort(6);
            // 7
            member__._strFilterValue = DbAccBase.readResultClob(rs__, 7,1048576L);
            // A SQL NULL in the filter column gives a null filter value whatever readResultClob
            // returned; the same 1048576 value is passed to the CLOB helpers in memberToStatement.
            if (rs__.wasNull())
            {
                member__._strFilterValue = null;
            }
            // 8
            Timestamp tmpTs8__ = rs__.getTimestamp(8,DbAccBase.getUTCCalendar(dbSystem__));
            // The timestamp is read with the UTC calendar from DbAccBase for this system code, the
            // same calendar memberToStatement writes with, so a stored value comes back without a
            // time-zone shift; a SQL NULL leaves the member's date null.
            if (tmpTs8__ != null && !rs__.wasNull()) {
                member__._tsLastUpdated = new UTCDate(tmpTs8__); }
            else {
                // Explicitly clearing the field matters when a member object is reused across
                // fetch calls, so a date from an earlier row does not survive.
                member__._tsLastUpdated = null;
            }
            // 9
            member__._sVersionId = rs__.getShort(9);
        }
       // True means member__ now holds the row just read; false means the result set has no more
       // rows.
       return hasNext__;
    }

    /**
     * Translates a member object into a prepared statement.
     *
     * @param member__ - the member object containing the row data
     * @param stmt__ - the statement object to receive the member data
     */
    private static final void memberToStatement(short dbSystem__, FgsSecurityFilter member__, PreparedStatement stmt__) throws SQLException {
        // 1
        stmt__.setString( 1, member__._pk._strContextKey);
        // 2
        stmt__.setString( 2, member__._strModelId);
        // 3
        stmt__.setString( 3, member__._strMCId);
        // 4
        stmt__.setString( 4, member__._pk._strEntityId);
        // 5
        stmt__.setString( 5, member__._pk._strEntityType);
        // 6
        stmt__.setShort( 6, member__._sDisplayIndication);
        // 7
        if (member__._strFilterValue != null)
        {
            // Positions 1 to 9 follow the column order of the INSERT list and the UPDATE SET list,
            // and update binds the old key after them at 10 to 12; a non-null filter value is
            // written through DbAccBase.setStmtClob.
            DbAccBase.setStmtClob(stmt__,7,member__._strFilterValue,1048576L);
        }
        else
        {
            // A null filter value is bound as SQL NULL with the CLOB type code that getClobSqlType
            // gives for this system, since setNull needs a type code matching the column.
            stmt__.setNull(7,DbAccBase.getClobSqlType(dbSystem__,1048576L));
        }
        // 8
        if (member__._tsLastUpdated == null)
        {
            // A null last-updated date becomes SQL NULL of type TIMESTAMP rather than a default
            // time.
            stmt__.setNull( 8, java.sql.Types.TIMESTAMP );
        }
        else
        {
            // Written with the UTC calendar so the value read back in resultToMember matches the
            // one stored here.
            stmt__.setTimestamp( 8, member__._tsLastUpdated.getTimestamp(),DbAccBase.getUTCCalendar(dbSystem__));
        }
        // 9
        stmt__.setShort( 9, member__._sVersionId);
    }

    /**
     * Updates the LOB CLOB fields of a Filter
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param member__ <code>FgsSecurityFilter</code> object to be written
     */
    static final void updateLobs4Oracle(PersistenceManagerInterface tom__, FgsSecurityFilter member__) throws SQLException {

        // Streams the filter value into an existing row only when it is longer than 1000
        // characters: a null value or a value of exactly 1000 characters returns at once with no
        // query, while 1001 characters goes on to the select below.
        if (((member__._strFilterValue != null)) && (member__._strFilterValue.length() > 1000) ){
            // Always names FGS_SECURITY_FILTER_T, not the short table name chosen elsewhere for
            // code 4, and locks the selected row with FOR UPDATE for the rest of the transaction.
            String strSELECT_BY_PK_FOR_UPDATE__ =
                "SELECT FILTER_VALUE " +
                "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " +
                "WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) FOR UPDATE";
            // The three key parts are bound in WHERE order: context key, entity id, entity type.
            PreparedStatement selectStmt__ = tom__.getConnection().prepareStatement(strSELECT_BY_PK_FOR_UPDATE__);
            selectStmt__.setString(1, member__._pk._strContextKey);
            if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( member__._pk._strContextKey));
            selectStmt__.setString(2, member__._pk._strEntityId);
            if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf( member__._pk._strEntityId));
            selectStmt__.setString(3, member__._pk._strEntityType);
            if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf( member__._pk._strEntityType));
            // The query runs before the try, so its result set and statement are closed by the
            // finally block below on every path once the query has succeeded.
            ResultSet rs__ = selectStmt__.executeQuery();
            try {
            // When no row has this key, nothing is written and the method returns normally without
            // an error.
            if (rs__.next()) {
                try{
                    // The Clob and the byte array are final locals so the anonymous action can
                    // read them.
                    final Clob filter = rs__.getClob(1);
                    // The string is converted to bytes once, before the privileged block, and the
                    // whole array is then written in chunks.
                    final byte objByteArr[] = member__._strFilterValue.getBytes();

                    // getAsciiOutputStream and getChunkSize are looked up and called by reflection
                    // on the runtime class of the Clob the driver returned, inside doPrivileged;
                    // any exception from that lookup or those calls, including
                    // NoSuchMethodException when the class lacks either method, arrives wrapped in
                    // PrivilegedActionException.
                    AccessController.doPrivileged(new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            Class clobClass = filter.getClass();
                            Method getOutMethod = clobClass.getMethod("getAsciiOutputStream", null);
                            Method getChunkSizeMethod = clobClass.getMethod("getChunkSize", null);

                            OutputStream streams = null;
                            streams = (OutputStream)getOutMethod.invoke(filter, null);

                            // The chunk size reported by the Clob sets how many bytes each write
                            // call sends; it must be positive for the loop below to advance.
                            Integer chunksize = (Integer)getChunkSizeMethod.invoke(filter, null);
                            int chunks = chunksize.intValue();

                            try {
                            // Writes whole chunks while a full chunk still fits and then the
                            // remainder: 2500 bytes with a chunk size of 1000 gives writes of 1000
                            // at 0, 1000 at 1000 and 500 at 2000; exactly 2000 bytes gives 1000 at
                            // 0 and then the else branch writes the last 1000.
                            for (int i=0, len=objByteArr.length; i < len; i += chunks) {
                                if ((i + chunks) < len) {
                                    streams.write(objByteArr, i, chunks);
                                } else {
                                    streams.write(objByteArr, i, (len - i));
                                }
                            }
                            } finally {
                                // Closing the stream ends the write.
                                streams.close();
                            }
                            // The action has no result value; success is shown only by returning
                            // without an exception.
                            return null;
                        }
                    });
                } catch (PrivilegedActionException e) {
                    // Records the failure through FFDCFilter with the manager and member as
                    // captured data, using probe id "0001", before tracing and rethrowing.
                    FFDCFilter.processException(e, className, "0001",
                            new java.lang.Object[] { tom__, member__ });
                    // Traces the wrapper's text, not the cause that is rethrown below.
                    if (TraceLog.isTracing) TraceLog.trace(0,e.toString());

                    // rethrow the checked exception wrapped by the privileged action
                    throw new TomSQLException(e.getException());
                }
            }
            } finally {
                // Runs after a normal write, after an empty result and after the rethrow, closing
                // the result set before its statement.
                rs__.close();
                selectStmt__.close();
            }
        }
    }

    /**
     * Generates a new prepared statement for use with <code>DbAccFgsSecurityFilter.insert</code>
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @return Prepared statement for inserting members
     */
    static final PreparedStatement newInsertStatement(PersistenceManagerInterface tom__) throws SQLException {
        // The statement is prepared here but neither executed nor closed; insert only binds values
        // into it.
        PreparedStatement stmt__ = null;
        String str__ = null;
        // Only system code 4 changes the SQL here; there is no code-14 branch, so inserts get no
        // WITH (ROWLOCK) hint on any system.
        short dbSystem__ = tom__.getDbSystem();
        // database system 4 uses the shortened table name
        if (dbSystem__ == 4){
            // The nine columns and placeholders match the binding order in memberToStatement;
            // adding or moving a column means changing both, and resultToMember if the column is
            // read back.
            str__ =
                "INSERT INTO " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T ("
              + "CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, "
              + "LAST_UPDATED, VERSION_ID ) VALUES ( "
              + "?, ?, ?, ?, ?, ?, ?, ?, ?)"
              ;
        }
        else{
            // Same column list as the code-4 text, differing only in the full table name.
            str__ =
                "INSERT INTO " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T ("
              + "CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, "
              + "LAST_UPDATED, VERSION_ID ) VALUES ( "
              + "?, ?, ?, ?, ?, ?, ?, ?, ?)"
              ;
        }
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        // Returned open and unexecuted; the caller owns it, runs it after insert has bound a
        // member's values, and closes it.
        stmt__ = tom__.getConnection().prepareStatement(str__);
        return stmt__;
    }

    /**
     * Inserts a member object into the database.
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param member__ <code>FgsSecurityFilter</code> object to be inserted
     * @param stmt__ - the prepared statement to use
     */
    static final void insert(PersistenceManagerInterface tom__, FgsSecurityFilter member__, PreparedStatement stmt__) throws SQLException {
        // Traces the whole member before binding.
        if (TraceLog.isTracing) TraceLog.trace(0,member__.traceString());

        // transfer the data from the member object to the prepared statement
        memberToStatement(tom__.getDbSystem(),member__,stmt__);
         // Marks the manager as holding uncommitted changes as soon as the values are bound,
         // although this method does not execute the statement.
         tom__.setUncommittedDbUpdates(true);
    }

    /**
     * Deletes a member from the database
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param pkey__ <code>FgsSecurityFilterPrimKey</code> object to be deleted
     * @return the count of members deleted
     */
    static final int delete(PersistenceManagerInterface tom__, FgsSecurityFilterPrimKey pkey__) throws SQLException {

        // Stays 0 only if executeUpdate reports no matching row; an exception leaves the method
        // before it is returned.
        int count__ = 0;

        String str__ = null;
        PreparedStatement stmt__ = null;
        // The system code is read once and used for every branch test except the Oracle test,
        // which is a static DbSystem check that does not look at dbSystem__.
        short dbSystem__ = tom__.getDbSystem();
        // Code 4 uses the short table name, code 14 adds WITH (ROWLOCK) after the table, and the
        // Oracle branch and the final branch build identical text.
        if (dbSystem__ == 4)
            str__ =
                "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)"
                ;
        else if (dbSystem__ == 14)
            str__ =
                "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T WITH (ROWLOCK) WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)"
                ;
        else if (DbSystem.isDbSystemOracle()) 
            str__ =
                "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)"
                ;
        else
            str__ =
                "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)"
                ;
        // The SQL text and then the key values are traced, before the statement is prepared.
        if (TraceLog.isTracing) TraceLog.trace(0,str__);

        if (TraceLog.isTracing) TraceLog.trace(0,pkey__.traceString());

        // create a new statement object for the delete
        stmt__ = tom__.getConnection().prepareStatement(str__);

        // transfer the data from the primary key object to the prepared statement
        // 1
        stmt__.setString( 1, pkey__._strContextKey);
        // 2
        stmt__.setString( 2, pkey__._strEntityId);
        // 3
        stmt__.setString( 3, pkey__._strEntityType);

        // execute the SQL statement
        try {
            // Returns the number of rows removed, 0 when no row has this key.
            count__ = stmt__.executeUpdate();
        } finally {
            // Closes the statement whether or not executeUpdate throws.
            stmt__.close();
        }
        // Reached only when executeUpdate succeeds, and set even when no row was deleted.
        tom__.setUncommittedDbUpdates(true);

        if (TraceLog.isTracing) TraceLog.trace(0,Integer.toString(count__));
        return count__;
    }

    /**
     * Generates a new prepared statement for use with <code>DbAccFgsSecurityFilter.update</code>
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @return Prepared statement for updating members
     */
    static final PreparedStatement newUpdateStatement(PersistenceManagerInterface tom__) throws SQLException {
        PreparedStatement stmt__ = null;
        String str__ = null;
        // Every builder reads the system code once and uses it for all branch tests except the
        // Oracle check.
        short dbSystem__ = tom__.getDbSystem();
        // The SET list holds all nine columns, key columns included, at positions 1 to 9 in
        // memberToStatement order, and the WHERE clause takes the old key at 10 to 12, so an
        // update can move a row to a new key; code 14 adds WITH (ROWLOCK) and the Oracle and final
        // branches are identical.
        if (dbSystem__ == 4)
            str__ =  "UPDATE " + tom__.getSchemaPrefix() +
                   "FGS_SEC_FILT_T SET CONTEXT_KEY = ?, MODEL_ID = ?, MCID = ?, ENTITY_ID = ?, ENTITY_TYPE = ?, " +
                   "DISPLAY_INDICATION = ?, FILTER_VALUE = ?, LAST_UPDATED = ?, VERSION_ID = ? " +
                   "WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";

        else if (dbSystem__ == 14)
            str__ =  "UPDATE " + tom__.getSchemaPrefix() +
                   "FGS_SECURITY_FILTER_T WITH (ROWLOCK) SET CONTEXT_KEY = ?, MODEL_ID = ?, MCID = ?, ENTITY_ID = ?, ENTITY_TYPE = ?, " +
                   "DISPLAY_INDICATION = ?, FILTER_VALUE = ?, LAST_UPDATED = ?, VERSION_ID = ? " +
                   "WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
        else if (DbSystem.isDbSystemOracle())
            str__ =  "UPDATE " + tom__.getSchemaPrefix() +
                   "FGS_SECURITY_FILTER_T SET CONTEXT_KEY = ?, MODEL_ID = ?, MCID = ?, ENTITY_ID = ?, ENTITY_TYPE = ?, " +
                   "DISPLAY_INDICATION = ?, FILTER_VALUE = ?, LAST_UPDATED = ?, VERSION_ID = ? " +
                   "WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
        else
            str__ =  "UPDATE " + tom__.getSchemaPrefix() +
                   "FGS_SECURITY_FILTER_T SET CONTEXT_KEY = ?, MODEL_ID = ?, MCID = ?, ENTITY_ID = ?, ENTITY_TYPE = ?, " +
                   "DISPLAY_INDICATION = ?, FILTER_VALUE = ?, LAST_UPDATED = ?, VERSION_ID = ? " +
                   "WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
        // Traces only the SQL text; parameter values are traced by update through the member's
        // trace string.
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        // Returned open and unexecuted; update only binds values into it, so running and closing
        // it are left to the caller.
        stmt__ = tom__.getConnection().prepareStatement(str__);
        return stmt__;
    }

    /**
     * Updates a member in the database
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param pkey__ <code>FgsSecurityFilterPrimKey</code> object to be updated
     * @param member__ <code>FgsSecurityFilter</code> object with updated values
     * @param stmt__ - the prepared statement to use
     */
    static final void update(PersistenceManagerInterface tom__, FgsSecurityFilterPrimKey pkey__, FgsSecurityFilter member__,PreparedStatement stmt__) throws SQLException {
        // Increments the member's version before binding, so position 9 writes the new value; the
        // short cast wraps at the top, turning 32767 into -32768. The member keeps the new version
        // even if the caller's later execution fails.
        member__.setVersionId((short)(member__.getVersionId() + 1));

        // The trace shows the member with its already incremented version.
        if (TraceLog.isTracing) TraceLog.trace(0,member__.traceString());

        // transfer the data from the member object to the prepared statement
        memberToStatement(tom__.getDbSystem(),member__,stmt__);

        // transfer the key data to the prepared statement
        // 10
        stmt__.setString( 10, pkey__._strContextKey);
        // 11
        stmt__.setString( 11, pkey__._strEntityId);
        // 12
        stmt__.setString( 12, pkey__._strEntityType);

         // As in insert, the flag is set here although this method does not run the statement.
         tom__.setUncommittedDbUpdates(true);
    }

    /**
     * Fetches a row from a <code>DbAccFetchContext</code> result set and translates the data into a member object.
     *
     * @param context <code>DbAccFetchContext</code> object containing the result set
     * @param member <code>FgsSecurityFilter</code> object to receive the fetched data
     * @return true if the row data was successfully fetched, false if no more data
     */
    static final boolean fetch(DbAccFetchContext context, FgsSecurityFilter member) throws SQLException {
        // Reads one row per call through resultToMember, using the system code the context was
        // opened with for the UTC calendar; after it returns false the context is meant to be
        // passed to close.
        return DbAccFgsSecurityFilter.resultToMember(context.getDbSystem(), context.getResultSet(), member);
    }

    /**
     * Closes a <code>DbAccFetchContext</code>
     *
     * @param context <code>DbAccFetchContext</code> object
     */
    static final void close(DbAccFetchContext context) throws SQLException {
        // Delegates all cleanup to the context, which holds the statement and result set an
        // openFetch method handed to it.
        context.close();
    }

    /**
     * Issue a dummy update on the rows matching a given primary key.
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param pkey__ <code>FgsSecurityFilterPrimKey</code> object to be updated
     * @return the count of members updated
     */
    static final int doDummyUpdate(PersistenceManagerInterface tom__, FgsSecurityFilterPrimKey pkey__) throws SQLException {
        // Sets VERSION_ID to itself, so the matching rows keep their values while still being
        // updated; the count returned is the number of rows the key matched.
        if (TraceLog.isTracing) TraceLog.entry();
        // Stays 0 when no row matches the key.
        int count__ = 0;

        String str__ = null;
        PreparedStatement stmt__ = null;
        short dbSystem__ = tom__.getDbSystem();
        // Same branch layout as delete: code 4 uses the short table name, code 14 adds WITH
        // (ROWLOCK), and the Oracle and final branches are identical.
        if (dbSystem__ == 4)
            str__ =  "UPDATE " + tom__.getSchemaPrefix() +
              "FGS_SEC_FILT_T SET VERSION_ID=VERSION_ID WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
        else if (dbSystem__ == 14)
            str__ =  "UPDATE " + tom__.getSchemaPrefix() +
              "FGS_SECURITY_FILTER_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
        else if (DbSystem.isDbSystemOracle())
            str__ =  "UPDATE " + tom__.getSchemaPrefix() +
              "FGS_SECURITY_FILTER_T SET VERSION_ID=VERSION_ID WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
        else
            str__ =  "UPDATE " + tom__.getSchemaPrefix() +
              "FGS_SECURITY_FILTER_T SET VERSION_ID=VERSION_ID WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
        if (TraceLog.isTracing) TraceLog.trace(0,str__);

        stmt__ = tom__.getConnection().prepareStatement(str__);
        // Key parts are bound in WHERE order: context key, entity id, entity type.
        stmt__.setString(1, pkey__._strContextKey);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( pkey__._strContextKey));
        stmt__.setString(2, pkey__._strEntityId);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf( pkey__._strEntityId));
        stmt__.setString(3, pkey__._strEntityType);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf( pkey__._strEntityType));
        // execute the SQL statement
        try {
            // executeUpdate counts rows matched by the WHERE clause even though no column value
            // changes.
            count__ = stmt__.executeUpdate();
        } finally {
            // Closes the statement whether or not executeUpdate throws.
            stmt__.close();
        }
        // Unlike delete and the other writes, this method never calls setUncommittedDbUpdates.
        if (TraceLog.isTracing) TraceLog.exit(new Integer(count__));
        return count__;
    }

    /**
     * Checks that the version id of a member in the database equals the specified value.
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param pkey__ <code>FgsSecurityFilterPrimKey</code> object to be verified
     * @param versionId__ to be verified
     * @param lock__ true to lock the row
     * @return true if the member exists in the database and the version id matches
     *         the parameter false otherwise
     * @throws SQLException
     */
    static final boolean verifyVersionAndLock(PersistenceManagerInterface tom__, FgsSecurityFilterPrimKey pkey__, short versionId__, boolean lock__) throws SQLException {
        // Only the key and version are checked; no column values are copied into a member.
        String strSELECT_BY_PK__;
        short dbSystem__ = tom__.getDbSystem();
        ResultSet rs__ = null;
        // When lock__ is true the Oracle and final branches put getForUpdateHint after the table
        // name, code 14 puts it in place of WITH (ROWLOCK), and every branch appends
        // getForUpdateString after the WHERE clause; code 4 uses only the trailing string.
        if (dbSystem__ == 4)
            strSELECT_BY_PK__ =
                "SELECT 'Y' FROM " + tom__.getSchemaPrefix() +
                "FGS_SEC_FILT_T WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" +
                ((lock__) ? tom__.getForUpdateString():"");
        else if (dbSystem__ == 14)
            strSELECT_BY_PK__ =
                "SELECT 'Y' FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + 
                (lock__ ? tom__.getForUpdateHint() : " WITH (ROWLOCK) ") +
                " WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" +
                ((lock__) ? tom__.getForUpdateString() : "");
        else if (DbSystem.isDbSystemOracle())
            strSELECT_BY_PK__ =
                "SELECT 'Y' FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " +
                (lock__? tom__.getForUpdateHint():"") +
                " WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" +
                ((lock__) ? tom__.getForUpdateString():"");
        else
        	strSELECT_BY_PK__ =
                "SELECT 'Y' FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " +
                (lock__? tom__.getForUpdateHint():"") +
                " WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" +
                ((lock__) ? tom__.getForUpdateString():"");
        if (TraceLog.isTracing) TraceLog.trace(0,strSELECT_BY_PK__);
        // Prepared on each call and closed in the finally block below.
        PreparedStatement selectStmt__ = tom__.getConnection().prepareStatement(strSELECT_BY_PK__);
        // Binds context key, entity id and entity type in WHERE order before the version.
        selectStmt__.setString(1, pkey__._strContextKey);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( pkey__._strContextKey));
        selectStmt__.setString(2, pkey__._strEntityId);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf( pkey__._strEntityId));
        selectStmt__.setString(3, pkey__._strEntityType);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf( pkey__._strEntityType));
        // The version is part of the WHERE clause, so a row with the same key but another version
        // counts as absent: a stored version of 5 checked against 4 returns false.
        selectStmt__.setShort(4, versionId__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 4 = " + String.valueOf( versionId__));
        // At most one row is fetched, since only its existence matters; the selected constant 'Y'
        // is never read.
        selectStmt__.setMaxRows(1);
        boolean exists__;
        try {
            // If the query or next throws, exists__ is never assigned and the exception leaves
            // through the finally block.
            rs__ = selectStmt__.executeQuery();

            // True when a row with this key and version exists, false otherwise.
            exists__ = rs__.next();
            rs__.close();
        } finally {
            // Closes the statement on success and on failure.
            selectStmt__.close();
        }
        // When lock__ is true and the result is true, the matching row was selected with the lock
        // clauses above.
        return exists__;
    }

    /**
     * Selects a single row from a database and translates the data into a member object.
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param pkey__ <code>FgsSecurityFilterPrimKey</code> object to be selected
     * @param member__ <code>FgsSecurityFilter</code> object to receive the fetched data
     * @param lock__ true to lock the row
     * @return true if the row data was found in the database, false otherwise
     */
    static final boolean select(PersistenceManagerInterface tom__, FgsSecurityFilterPrimKey pkey__, FgsSecurityFilter member__, boolean lock__) throws SQLException {
        // Same lock-clause layout as verifyVersionAndLock, but the query returns all nine columns
        // in resultToMember order and does not filter on version.
        String strSELECT_BY_PK__;
        short dbSystem__ = tom__.getDbSystem();
        ResultSet rs__ = null;
        // Code 4 adds only the trailing lock string, code 14 uses WITH (ROWLOCK) or the lock hint,
        // and the Oracle and final branches build identical text.
        if (dbSystem__ == 4)
            strSELECT_BY_PK__ =
            "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" + ((lock__) ? tom__.getForUpdateString():"")
            ;
        else if (dbSystem__ == 14)
            strSELECT_BY_PK__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID FROM " + 
                tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " +
                (lock__ ? tom__.getForUpdateHint() : " WITH (ROWLOCK) ") +
                " WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" + ((lock__) ? tom__.getForUpdateString() : "")
                ;
        else if (DbSystem.isDbSystemOracle())
            strSELECT_BY_PK__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                " WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" + ((lock__) ? tom__.getForUpdateString():"")
                ;
        else
        	strSELECT_BY_PK__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                " WHERE (CONTEXT_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" + ((lock__) ? tom__.getForUpdateString():"")
                ;
        // The SQL text is traced before the key values.
        if (TraceLog.isTracing) TraceLog.trace(0,strSELECT_BY_PK__);
        // Prepared on each call; it is closed after the failure path below or after the single row
        // is read.
        PreparedStatement selectStmt__ = tom__.getConnection().prepareStatement(strSELECT_BY_PK__);
        // Key parts are bound in WHERE order: context key, entity id, entity type.
        selectStmt__.setString(1, pkey__._strContextKey);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( pkey__._strContextKey));
        selectStmt__.setString(2, pkey__._strEntityId);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf( pkey__._strEntityId));
        selectStmt__.setString(3, pkey__._strEntityType);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf( pkey__._strEntityType));

        // Reset before the guarded call so the variable holds only this query's result.
        rs__ = null;
        try
        {
            // Only query execution is guarded by the handler below; errors while reading the row
            // propagate without being logged here.
            rs__ = selectStmt__.executeQuery();
        }
        catch (SQLException sqle)
        {
            // Records the failure through FFDCFilter with all four arguments as captured data,
            // using probe id "0001".
            FFDCFilter.processException(sqle, className, "0001",
                    new java.lang.Object[] { tom__, pkey__, member__, Boolean.valueOf(lock__) });
            // Writes the SQL text and the three key values to the SEVERE log, so the failed lookup
            // can be matched to its row.
            if (DbAccFgsSecurityFilter.logger.isLoggable(WsLevel.SEVERE)) {
                DbAccFgsSecurityFilter.logger.logp(WsLevel.SEVERE, DbAccFgsSecurityFilter.className,
                        null, "Exception thown by SQL Statement: " + strSELECT_BY_PK__ + "  " +
                        "1=" + String.valueOf( pkey__._strContextKey) + "," +
                        "2=" + String.valueOf( pkey__._strEntityId) + "," +
                        "3=" + String.valueOf( pkey__._strEntityType));
            }
            // Closes the statement before rethrowing, since control then leaves without reaching
            // the later close.
            selectStmt__.close();
            // new SQLException(sqle) makes a new exception with the driver's exception as its
            // cause; its own SQLState is null and its vendor code is 0, so callers that inspect
            // those must look at getCause.
            throw new SQLException(sqle);
        }

        // Stays false when the query returns no row.
        boolean exists__ = false;
        // Reads at most the first row; when the key matches nothing the result is false and
        // member__ keeps its earlier values.
        exists__ = DbAccFgsSecurityFilter.resultToMember(tom__.getDbSystem(),rs__,member__);
        // The result set is closed before the statement that produced it.
        rs__.close();
        selectStmt__.close();

        // True means member__ now holds the stored row, its primary-key fields included.
        return exists__;
    }

    /**
     * Opens a <code>DbAccFetchContext</code> for fetching all rows from the database.
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param lock__ true to lock the rows
     * @return a <code>DbAccFetchContext</code> object ready for fetching
     */
    static final DbAccFetchContext openFetchAll(PersistenceManagerInterface tom__, boolean lock__) throws SQLException {
        // Same lock-clause layout as select; only the WHERE clause differs.
        String str__ = null;
        short dbSystem__ = tom__.getDbSystem();
        ResultSet rs__ = null;
        // WHERE 1 = 1 matches every row in the table, so with lock__ true every row is selected
        // with the lock clauses.
        if (dbSystem__ == 4)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T " +
                  "WHERE 1 = 1 " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (dbSystem__ == 14)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " +
                  (lock__ ? tom__.getForUpdateHint():" WITH (ROWLOCK) ") + 
                  "WHERE 1 = 1 " +
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (DbSystem.isDbSystemOracle())
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE 1 = 1 " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else
        	str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE 1 = 1 " + 
                  ((lock__)? tom__.getForUpdateString() : "");
        // Traces only the SQL text, as this query takes no parameters.
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        // The statement is not closed here; it is handed to the context together with its result
        // set.
        PreparedStatement stmt__ = tom__.getConnection().prepareStatement(str__);
        // Runs the query through DbAccBase.executeQuery rather than directly on the statement.
        rs__ = DbAccBase.executeQuery(stmt__);
        // The context keeps the system code for fetch and the lock flag alongside the open
        // statement and result set; the caller must pass it to close when done.
        return new DbAccFetchContext(stmt__,rs__, dbSystem__, lock__);
    }

    /**
     * Opens a <code>DbAccFetchContext</code> for fetching rows from the database matching a model id.
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param primaryKey1__ the model id
     * @param lock__ true to lock the rows
     * @return a <code>DbAccFetchContext</code> object ready for fetching
     */
    static final DbAccFetchContext openFetchByModelId(PersistenceManagerInterface tom__, String primaryKey1__, boolean lock__) throws SQLException {
        // Same layout as openFetchAll, filtering on MODEL_ID alone, so one call can return rows
        // for many contexts and entities.
        String str__ = null;
        short dbSystem__ = tom__.getDbSystem();
        ResultSet rs__ = null;
        // Code 4 uses the short table name, code 14 uses WITH (ROWLOCK) or the lock hint, and the
        // Oracle and final branches build identical text.
        if (dbSystem__ == 4)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T " +
                  "WHERE (MODEL_ID = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (dbSystem__ == 14)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " +
                  (lock__ ? tom__.getForUpdateHint():" WITH (ROWLOCK) ") + 
                  "WHERE (MODEL_ID = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (DbSystem.isDbSystemOracle())
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE (MODEL_ID = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else
        	str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE (MODEL_ID = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        PreparedStatement stmt__ = tom__.getConnection().prepareStatement(str__);
        // The model id is the only parameter; an equality test in SQL never matches NULL, so a
        // null argument returns no rows.
        stmt__.setString(1, primaryKey1__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( primaryKey1__));
        // As in openFetchAll, the statement and result set stay open inside the returned context
        // until close is called.
        rs__ = DbAccBase.executeQuery(stmt__);
        return new DbAccFetchContext(stmt__,rs__, dbSystem__, lock__);
    }

    /**
     * Opens a <code>DbAccFetchContext</code> for fetching rows from the database matching an entity id and type.
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param primaryKey1__ the entity id
     * @param primaryKey2__ the entity type
     * @param lock__ true to lock the rows
     * @return a <code>DbAccFetchContext</code> object ready for fetching
     */
    static final DbAccFetchContext openFetchByEntityIdAndType(PersistenceManagerInterface tom__, String primaryKey1__, String primaryKey2__, boolean lock__) throws SQLException {
        // Filters on entity id and entity type, so one call can return rows for many contexts and
        // models.
        String str__ = null;
        short dbSystem__ = tom__.getDbSystem();
        ResultSet rs__ = null;
        // Same branch layout as the other fetch builders; only the WHERE clause changes.
        if (dbSystem__ == 4)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T " +
                  "WHERE (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (dbSystem__ == 14)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " +
                  (lock__ ? tom__.getForUpdateHint() : " WITH (ROWLOCK) ") + 
                  "WHERE (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (DbSystem.isDbSystemOracle())
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else
        	str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        PreparedStatement stmt__ = tom__.getConnection().prepareStatement(str__);
        // Binds entity id at 1 and entity type at 2, in WHERE order.
        stmt__.setString(1, primaryKey1__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( primaryKey1__));
        stmt__.setString(2, primaryKey2__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf( primaryKey2__));
        rs__ = DbAccBase.executeQuery(stmt__);
        // Returned open; read with fetch and release with close.
        return new DbAccFetchContext(stmt__,rs__, dbSystem__, lock__);
    }

    /**
     * Opens a <code>DbAccFetchContext</code> for fetching rows from the database matching a model id and MC id.
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param primaryKey1__ the model id
     * @param primaryKey2__ the MC id
     * @param lock__ true to lock the rows
     * @return a <code>DbAccFetchContext</code> object ready for fetching
     */
    static final DbAccFetchContext openFetchByModelIdAndMcId(PersistenceManagerInterface tom__, String primaryKey1__, String primaryKey2__, boolean lock__) throws SQLException {
        // Filters on model id and MCID, so one call can return many entities of one model.
        String str__ = null;
        short dbSystem__ = tom__.getDbSystem();
        ResultSet rs__ = null;
        // Same branch layout as the other fetch builders.
        if (dbSystem__ == 4)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T " +
                  "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (dbSystem__ == 14)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " +
                  (lock__ ? tom__.getForUpdateHint() : " WITH (ROWLOCK) ") + 
                  "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (DbSystem.isDbSystemOracle())
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else
        	str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        PreparedStatement stmt__ = tom__.getConnection().prepareStatement(str__);
        // Binds model id at 1 and MCID at 2, in WHERE order.
        stmt__.setString(1, primaryKey1__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( primaryKey1__));
        stmt__.setString(2, primaryKey2__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf( primaryKey2__));
        rs__ = DbAccBase.executeQuery(stmt__);
        // Returned open; read with fetch and release with close.
        return new DbAccFetchContext(stmt__,rs__, dbSystem__, lock__);
    }

    /**
     * Opens a <code>DbAccFetchContext</code> for fetching rows from the database matching a model id, entity id and entity type.
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param primaryKey1__ the model id
     * @param primaryKey2__ the entity id
     * @param primaryKey3__ the entity type
     * @param lock__ true to lock the rows
     * @return a <code>DbAccFetchContext</code> object ready for fetching
     */
    static final DbAccFetchContext openFetchByModelIdAndEntityAndType(PersistenceManagerInterface tom__, String primaryKey1__, String primaryKey2__, String primaryKey3__, boolean lock__) throws SQLException {
        // Filters on model id, entity id and entity type without MCID or context key, so one call
        // can return several rows.
        String str__ = null;
        short dbSystem__ = tom__.getDbSystem();
        ResultSet rs__ = null;
        // Same branch layout as the other fetch builders.
        if (dbSystem__ == 4)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T " +
                  "WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (dbSystem__ == 14)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " +
                  (lock__ ? tom__.getForUpdateHint() : " WITH (ROWLOCK) ") + 
                  "WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (DbSystem.isDbSystemOracle())
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else
        	str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        PreparedStatement stmt__ = tom__.getConnection().prepareStatement(str__);
        // Binds model id, entity id and entity type in that order at 1 to 3.
        stmt__.setString(1, primaryKey1__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( primaryKey1__));
        stmt__.setString(2, primaryKey2__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf( primaryKey2__));
        stmt__.setString(3, primaryKey3__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf( primaryKey3__));
        rs__ = DbAccBase.executeQuery(stmt__);
        // Returned open; read with fetch and release with close.
        return new DbAccFetchContext(stmt__,rs__, dbSystem__, lock__);
    }

    /**
     * Opens a <code>DbAccFetchContext</code> for fetching rows from the database matching a model id, MC id and entity id.
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param primaryKey1__ the model id
     * @param primaryKey2__ the MC id
     * @param primaryKey3__ the entity id
     * @param lock__ true to lock the rows
     * @return a <code>DbAccFetchContext</code> object ready for fetching
     */
    static final DbAccFetchContext openFetchByModelIdAndMcIdAndEntity(PersistenceManagerInterface tom__, String primaryKey1__, String primaryKey2__, String primaryKey3__, boolean lock__) throws SQLException {
        // Filters on model id, MCID and entity id but not entity type, so rows of different entity
        // types with the same id can all be returned.
        String str__ = null;
        short dbSystem__ = tom__.getDbSystem();
        ResultSet rs__ = null;
        // Same branch layout as the other fetch builders.
        if (dbSystem__ == 4)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T " +
                  "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (dbSystem__ == 14)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " +
                  (lock__ ? tom__.getForUpdateHint() : " WITH (ROWLOCK) ") + 
                  "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (DbSystem.isDbSystemOracle())
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else
        	str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        PreparedStatement stmt__ = tom__.getConnection().prepareStatement(str__);
        // Binds model id, MCID and entity id in that order at 1 to 3.
        stmt__.setString(1, primaryKey1__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( primaryKey1__));
        stmt__.setString(2, primaryKey2__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf( primaryKey2__));
        stmt__.setString(3, primaryKey3__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf( primaryKey3__));
        rs__ = DbAccBase.executeQuery(stmt__);
        // Returned open; read with fetch and release with close.
        return new DbAccFetchContext(stmt__,rs__, dbSystem__, lock__);
    }

    /**
     * Opens a <code>DbAccFetchContext</code> for fetching rows from the database matching a model id, MC id, entity id and entity type.
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param primaryKey1__ the model id
     * @param primaryKey2__ the MC id
     * @param primaryKey3__ the entity id
     * @param primaryKey4__ the entity type
     * @param lock__ true to lock the rows
     * @return a <code>DbAccFetchContext</code> object ready for fetching
     */
    static final DbAccFetchContext openFetchByModelIdAndMcIdAndEntityAndType(PersistenceManagerInterface tom__, String primaryKey1__, String primaryKey2__, String primaryKey3__, String primaryKey4__, boolean lock__) throws SQLException {
        // Filters on all four of model id, MCID, entity id and entity type, yet not on the context
        // key, so more than one row can still match.
        String str__ = null;
        short dbSystem__ = tom__.getDbSystem();
        ResultSet rs__ = null;
        // Same branch layout as the other fetch builders.
        if (dbSystem__ == 4)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T " +
                  "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (dbSystem__ == 14)
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " +
                  (lock__ ? tom__.getForUpdateHint() : " WITH (ROWLOCK) ") + 
                  "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else if (DbSystem.isDbSystemOracle())
            str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
         else
        	str__ =
                "SELECT CONTEXT_KEY, MODEL_ID, MCID, ENTITY_ID, ENTITY_TYPE, DISPLAY_INDICATION, FILTER_VALUE, LAST_UPDATED, VERSION_ID " +
                  "FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + (lock__? tom__.getForUpdateHint():"") +
                  "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + 
                  ((lock__)? tom__.getForUpdateString() : "");
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        PreparedStatement stmt__ = tom__.getConnection().prepareStatement(str__);
        // Binds model id, MCID, entity id and entity type in that order at 1 to 4.
        stmt__.setString(1, primaryKey1__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( primaryKey1__));
        stmt__.setString(2, primaryKey2__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf( primaryKey2__));
        stmt__.setString(3, primaryKey3__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf( primaryKey3__));
        stmt__.setString(4, primaryKey4__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 4 = " + String.valueOf( primaryKey4__));
        rs__ = DbAccBase.executeQuery(stmt__);
        // Returned open; read with fetch and release with close.
        return new DbAccFetchContext(stmt__,rs__, dbSystem__, lock__);
    }

    /**
     * Deletes all members from a database
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @return the count of members deleted
     */
    static final int deleteDbAll(PersistenceManagerInterface tom__) throws SQLException {
        // Returns the number of rows removed, 0 for an empty table.
        int count__ = 0;
        String str__ = null;
        PreparedStatement stmt__ = null;
        short dbSystem__ = tom__.getDbSystem();
        // WHERE 1 = 1 matches every row, so this removes the whole table in one statement; code 14
        // adds WITH (ROWLOCK) and the Oracle and final branches are identical.
        if (dbSystem__ == 4)
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T " + " WHERE 1 = 1";
        else if (dbSystem__ == 14)
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WITH (ROWLOCK) WHERE 1 = 1";
        else if (DbSystem.isDbSystemOracle()) 
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WHERE 1 = 1";
        else
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WHERE 1 = 1";
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        // Prepared on each call and closed in the finally block below.
        stmt__ = tom__.getConnection().prepareStatement(str__);
        // execute the SQL statement
        try {
            // No parameters are bound, as the WHERE clause has none.
            count__ = stmt__.executeUpdate();
        } finally {
            stmt__.close();
        }
        // Reached only when executeUpdate succeeds, and set even when no row was deleted.
        tom__.setUncommittedDbUpdates(true);

        if (TraceLog.isTracing) TraceLog.trace(0,Integer.toString(count__));
        return count__;
    }

    /**
     * Deletes members from a database matching a given key
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param primaryKey1__ to be deleted
     * @return the count of members deleted
     */
    static final int deleteDbByModelId(PersistenceManagerInterface tom__, String primaryKey1__) throws SQLException {
        // Removes every row with the given model id, across all contexts, MCIDs and entities.
        int count__ = 0;
        String str__ = null;
        PreparedStatement stmt__ = null;
        short dbSystem__ = tom__.getDbSystem();
        // Same branch layout as delete: code 4 uses the short table name, code 14 adds WITH
        // (ROWLOCK), and the last two branches are identical.
        if (dbSystem__ == 4)
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T " + " WHERE (MODEL_ID = ?) ";
        else if (dbSystem__ == 14)
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WITH (ROWLOCK) WHERE (MODEL_ID = ?) ";
        else if (DbSystem.isDbSystemOracle())
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WHERE (MODEL_ID = ?) ";
        else
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WHERE (MODEL_ID = ?) ";
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        stmt__ = tom__.getConnection().prepareStatement(str__);
        // The model id is the only parameter.
        stmt__.setString(1, primaryKey1__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( primaryKey1__));


        // execute the SQL statement
        try {
            // The count returned is 0 when no row has this model id.
            count__ = stmt__.executeUpdate();
        } finally {
            stmt__.close();
        }
        // Reached only when executeUpdate succeeds.
        tom__.setUncommittedDbUpdates(true);

        if (TraceLog.isTracing) TraceLog.trace(0,Integer.toString(count__));
        return count__;
    }

    /**
     * Deletes members from a database matching a given key
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param primaryKey1__ to be deleted
     * @param primaryKey2__ to be deleted
     * @return the count of members deleted
     */
    static final int deleteDbByEntityIdAndType(PersistenceManagerInterface tom__, String primaryKey1__, String primaryKey2__) throws SQLException {
        // Removes every row with the given entity id and type, whatever its context, model or
        // MCID.
        int count__ = 0;
        String str__ = null;
        PreparedStatement stmt__ = null;
        short dbSystem__ = tom__.getDbSystem();
        // Same branch layout as the other delete builders.
        if (dbSystem__ == 4)
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T " + " WHERE (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
        else if (dbSystem__ == 14)
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WITH (ROWLOCK) WHERE (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
        else if (DbSystem.isDbSystemOracle())
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WHERE (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
        else
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WHERE (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        stmt__ = tom__.getConnection().prepareStatement(str__);
        // Binds entity id at 1 and entity type at 2, in WHERE order.
        stmt__.setString(1, primaryKey1__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( primaryKey1__));

        stmt__.setString(2, primaryKey2__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf( primaryKey2__));


        // execute the SQL statement
        try {
            // The count returned is 0 when no row matches.
            count__ = stmt__.executeUpdate();
        } finally {
            stmt__.close();
        }
        // Reached only when executeUpdate succeeds, and set even when no row was deleted.
        tom__.setUncommittedDbUpdates(true);

        if (TraceLog.isTracing) TraceLog.trace(0,Integer.toString(count__));
        return count__;
    }

    /**
     * Deletes members from a database matching a given key
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param primaryKey1__ to be deleted
     * @param primaryKey2__ to be deleted
     * @param primaryKey3__ to be deleted
     * @return the count of members deleted
     */
    static final int deleteDbByModelIdAndEntityAndType(PersistenceManagerInterface tom__, String primaryKey1__, String primaryKey2__, String primaryKey3__) throws SQLException {
        // Removes rows with the given model id, entity id and entity type, whatever their context
        // key and MCID.
        int count__ = 0;
        String str__ = null;
        PreparedStatement stmt__ = null;
        short dbSystem__ = tom__.getDbSystem();
        // Same branch layout as the other delete builders.
        if (dbSystem__ == 4)
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T " + " WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
        else if (dbSystem__ == 14)
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WITH (ROWLOCK) WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
        else if (DbSystem.isDbSystemOracle())
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
        else
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        stmt__ = tom__.getConnection().prepareStatement(str__);
        // Binds model id, entity id and entity type in that order at 1 to 3.
        stmt__.setString(1, primaryKey1__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( primaryKey1__));

        stmt__.setString(2, primaryKey2__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf( primaryKey2__));

        stmt__.setString(3, primaryKey3__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf( primaryKey3__));


        // execute the SQL statement
        try {
            // The count returned is 0 when no row matches.
            count__ = stmt__.executeUpdate();
        } finally {
            stmt__.close();
        }
        // Reached only when executeUpdate succeeds.
        tom__.setUncommittedDbUpdates(true);

        if (TraceLog.isTracing) TraceLog.trace(0,Integer.toString(count__));
        return count__;
    }

    /**
     * Deletes members from a database matching a given key
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param primaryKey1__ to be deleted
     * @param primaryKey2__ to be deleted
     * @return the count of members deleted
     */
    static final int deleteDbByModelIdAndMcId(PersistenceManagerInterface tom__, String primaryKey1__, String primaryKey2__) throws SQLException {
        // Removes every row with the given model id and MCID, across all entities and contexts.
        int count__ = 0;
        String str__ = null;
        PreparedStatement stmt__ = null;
        short dbSystem__ = tom__.getDbSystem();
        // Same branch layout as the other delete builders.
        if (dbSystem__ == 4)
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T " + " WHERE (MODEL_ID = ?) AND (MCID = ?) ";
        else if (dbSystem__ == 14)
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WITH (ROWLOCK) WHERE (MODEL_ID = ?) AND (MCID = ?) ";
        else if (DbSystem.isDbSystemOracle())
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WHERE (MODEL_ID = ?) AND (MCID = ?) ";
        else
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WHERE (MODEL_ID = ?) AND (MCID = ?) ";
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        stmt__ = tom__.getConnection().prepareStatement(str__);
        // Binds model id at 1 and MCID at 2, in WHERE order.
        stmt__.setString(1, primaryKey1__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( primaryKey1__));

        stmt__.setString(2, primaryKey2__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf( primaryKey2__));


        // execute the SQL statement
        try {
            // The count returned is 0 when no row matches.
            count__ = stmt__.executeUpdate();
        } finally {
            stmt__.close();
        }
        // Reached only when executeUpdate succeeds.
        tom__.setUncommittedDbUpdates(true);

        if (TraceLog.isTracing) TraceLog.trace(0,Integer.toString(count__));
        return count__;
    }

    /**
     * Deletes members from a database matching a given key
     *
     * @param tom__ <code>PersistenceManagerInterface</code> object
     * @param primaryKey1__ to be deleted
     * @param primaryKey2__ to be deleted
     * @param primaryKey3__ to be deleted
     * @param primaryKey4__ to be deleted
     * @return the count of members deleted
     */
    static final int deleteDbByModelIdAndMcIdAndEntityAndType(PersistenceManagerInterface tom__, String primaryKey1__, String primaryKey2__, String primaryKey3__, String primaryKey4__) throws SQLException {
        // Removes rows matching all four of model id, MCID, entity id and entity type, whatever
        // their context key.
        int count__ = 0;
        String str__ = null;
        PreparedStatement stmt__ = null;
        short dbSystem__ = tom__.getDbSystem();
        // Same branch layout as the other delete builders.
        if (dbSystem__ == 4)
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SEC_FILT_T " + " WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
        else if (dbSystem__ == 14)
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WITH (ROWLOCK) WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
        else if (DbSystem.isDbSystemOracle())
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
        else
            str__ = "DELETE FROM " + tom__.getSchemaPrefix() + "FGS_SECURITY_FILTER_T " + " WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
        if (TraceLog.isTracing) TraceLog.trace(0,str__);
        stmt__ = tom__.getConnection().prepareStatement(str__);
        // Binds model id, MCID, entity id and entity type in that order at 1 to 4.
        stmt__.setString(1, primaryKey1__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf( primaryKey1__));

        stmt__.setString(2, primaryKey2__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf( primaryKey2__));

        stmt__.setString(3, primaryKey3__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf( primaryKey3__));

        stmt__.setString(4, primaryKey4__);
        if (TraceLog.isTracing) TraceLog.trace(0,"set 4 = " + String.valueOf( primaryKey4__));


        // execute the SQL statement
        try {
            // The count returned is 0 when no row matches.
            count__ = stmt__.executeUpdate();
        } finally {
            stmt__.close();
        }
        // Reached only when executeUpdate succeeds, and set even when no row was deleted.
        tom__.setUncommittedDbUpdates(true);

        if (TraceLog.isTracing) TraceLog.trace(0,Integer.toString(count__));
        return count__;
    }

}
