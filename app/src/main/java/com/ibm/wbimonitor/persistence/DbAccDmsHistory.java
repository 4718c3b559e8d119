/*
 * Maps rows of the DMS_HISTORY_T table to DmsHistory objects and back through JDBC prepared
 * statements; the table name is prefixed with whatever getSchemaPrefix returns. Each operation
 * asks the PersistenceManagerInterface for its db system code and builds SQL text for that code.
 * Only the db system 14 branches add a WITH (ROWLOCK) hint, and any lock text comes from the
 * manager. Reads go through resultToMember and writes through memberToStatement, so both depend on
 * one fixed 11-column order: MODEL_ID, MCID, VERSION, TIME_STARTED, then six nullable data
 * columns, then VERSION_ID. Single-row operations open and close their own statement, while the
 * openFetch methods hand an open statement and cursor to a DbAccFetchContext that fetch reads row
 * by row and close releases; insert, update and the delete methods flag the manager through
 * setUncommittedDbUpdates.
 */
package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Package-private and made only of static members, so it keeps no instance state; every method
 * receives the manager or fetch context it works on as an argument, and only code in this package
 * can call it.
 */
class DbAccDmsHistory {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

  /**
   * Used only by select, which logs a SEVERE record with the failing SQL text and the key values
   * when executeQuery throws.
   */
  protected static Logger logger = Logger
    .getLogger(DbAccDmsHistory.class.getName());

  /**
   * Passed as the source class to logger.logp in select, where the method name argument is null.
   */
  private static final String className = DbAccDmsHistory.class.getName();

  /**
   * Advances the cursor by one row and, if a row is there, copies its 11 columns into member by
   * position, so every SELECT that feeds this method must list MODEL_ID, MCID, VERSION,
   * TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG,
   * IS_DELETED_FLAG, VERSION_ID in that order. Once the cursor has no row left it returns false
   * and does not touch member.
   */
  private static final boolean resultToMember(short dbSystem,
                                              ResultSet resultSet,
                                              DmsHistory member)
    throws SQLException {

    boolean foundRow = false;

    // next() both tests for a row and moves onto it, so each call reads the following row; this is
    // how fetch walks a multi-row cursor one row per call.
    foundRow = resultSet.next();
    if (foundRow) {
      member._pk._strModelId = resultSet.getString(1);

      // The isTracing guard keeps the string concatenation from running when tracing is off; every
      // trace call in this class is wrapped the same way.
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "" + member._pk._strModelId);
      }

      member._pk._strMCId = resultSet.getString(2);

      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "" + member._pk._strMCId);
      }

      // Key columns 1 to 4 are read without a wasNull check: a SQL NULL in a string column gives
      // null, while getLong gives 0 for a NULL VERSION or TIME_STARTED.
      member._pk._lVersion = resultSet.getLong(3);

      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "" + member._pk._lVersion);
      }

      member._pk._lTimeStarted = resultSet.getLong(4);

      if (TraceLog.isTracing) {
        TraceLog
          .trace(TraceLogger.TYPE_DEBUG, "" + member._pk._lTimeStarted);
      }

      // getLong returns 0 for SQL NULL, so the wrapper is built first and then replaced with null
      // when wasNull reports a NULL. A row with TIME_COMPLETED NULL therefore ends with
      // _lTimeCompleted == null, not a Long of 0. wasNull refers to the last column read, which is
      // why each check follows its own get directly.
      member._lTimeCompleted = new Long( resultSet.getLong(5) );
      if ( resultSet.wasNull() ) {
        member._lTimeCompleted = null;
      }

      member._lDmsInterval = new Long( resultSet.getLong(6) );
      if ( resultSet.wasNull() ) {
        member._lDmsInterval = null;
      }

      // Same pattern for the int columns: getInt gives 0 for NULL, and wasNull turns that into a
      // null Integer, so a missing count stays distinct from a real count of 0.
      member._iRowsCopied = new Integer( resultSet.getInt(7) );
      if ( resultSet.wasNull() ) {
        member._iRowsCopied = null;
      }

      member._iRowsPruned = new Integer( resultSet.getInt(8) );
      if ( resultSet.wasNull() ) {
        member._iRowsPruned = null;
      }

      // getString already returns null for SQL NULL, so this check leaves the value unchanged and
      // only keeps the column in step with its neighbours.
      member._strDmsCopyProcMesg = resultSet.getString(9);
      if ( resultSet.wasNull() ) {
        member._strDmsCopyProcMesg = null;
      }

      // IS_DELETED_FLAG is held as a Short so that a NULL flag survives a round trip: it reads
      // back as null here, and memberToStatement writes it back as SMALLINT NULL.
      member._sIsDeletedFlag = new Short( resultSet.getShort(10) );
      if ( resultSet.wasNull() ) {
        member._sIsDeletedFlag = null;
      }

      // VERSION_ID is read into a primitive short, so a NULL in that column would read as 0;
      // update later increments this value before writing it back.
      member._sVersionId = resultSet.getShort(11);

    }

    // False for an empty result or an exhausted cursor, and in that case member keeps whatever
    // values it already held.
    return foundRow;
  }

  /**
   * Binds the member's 11 values to parameters 1 to 11 in the column order shared by the INSERT
   * column list and the UPDATE SET list. Key fields and VERSION_ID are primitives and are always
   * bound. Each nullable wrapper field is bound with setNull and its column's JDBC type when it is
   * null. update relies on this method leaving parameters 12 to 15 free for the WHERE key.
   */
  private final static void memberToStatement(short dbSystem,
                                              DmsHistory member,
                                              PreparedStatement statement)
    throws SQLException {

    // Parameters 1 to 4 carry the member's own key. In an update this may differ from the pk used
    // in the WHERE clause, so an update can move a row to new key values.
    statement.setString(1, member._pk._strModelId);

    statement.setString(2, member._pk._strMCId);

    statement.setLong(3, member._pk._lVersion);

    statement.setLong(4, member._pk._lTimeStarted);

    // setNull needs a SQL type: BIGINT for this and DMS_INTERVAL matches the Long fields, INTEGER
    // the two row counts, VARCHAR the message and SMALLINT the deleted flag. The null test must
    // come first because longValue() on a null wrapper would throw.
    if ( member._lTimeCompleted == null ) {

      statement.setNull( 5, java.sql.Types.BIGINT );

    } else {

      statement.setLong(5, member._lTimeCompleted.longValue());

    }

    if ( member._lDmsInterval == null ) {

      statement.setNull( 6, java.sql.Types.BIGINT );

    } else {

      statement.setLong(6, member._lDmsInterval.longValue());

    }

    if ( member._iRowsCopied == null ) {

      statement.setNull( 7, java.sql.Types.INTEGER );

    } else {

      statement.setInt(7, member._iRowsCopied.intValue());

    }

    if ( member._iRowsPruned == null ) {

      statement.setNull( 8, java.sql.Types.INTEGER );

    } else {

      statement.setInt(8, member._iRowsPruned.intValue());

    }

    if ( member._strDmsCopyProcMesg == null ) {

      statement.setNull( 9, java.sql.Types.VARCHAR );

    } else {

      statement.setString(9, member._strDmsCopyProcMesg);

    }

    if ( member._sIsDeletedFlag == null ) {

      statement.setNull( 10, java.sql.Types.SMALLINT );

    } else {

      statement.setShort(10, member._sIsDeletedFlag.shortValue());

    }

    // Parameter 11 is written exactly as the member holds it; update has already incremented it
    // before calling this method, while insert writes the member's current value.
    statement.setShort(11, member._sVersionId);

  }

  /**
   * Prepares the 11-placeholder INSERT on the manager's connection and returns it unbound and
   * unexecuted; insert fills its parameters, and nothing here closes it. The column list must stay
   * in step with memberToStatement, which binds by position.
   */
  final static PreparedStatement newInsertStatement(PersistenceManagerInterface pm)
    throws SQLException {

    PreparedStatement statement = null;

    String sql = null;

    // Inserts use no row-lock hint, so this branch and the fallback build the same text.
    if ( pm.getDbSystem() == 4 ) {

      // INSERT INTO <schemaPrefix>DMS_HISTORY_T ( MODEL_ID, MCID,
      //                  VERSION, TIME_STARTED, TIME_COMPLETED, ...
      sql = "INSERT INTO " + pm.getSchemaPrefix() + "DMS_HISTORY_T ("
        + "MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
        + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID ) VALUES ( " + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    } else {

      // INSERT INTO <schemaPrefix>DMS_HISTORY_T  ( MODEL_ID, MCID, VERSION,
      //                    TIME_STARTED, TIME_COMPLETED, ...
      sql = "INSERT INTO " + pm.getSchemaPrefix() + "DMS_HISTORY_T (" 
        + "MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
        + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID ) VALUES ( " + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    // Only the schema prefix is concatenated into the SQL text; every row value travels through a
    // ? placeholder.
    statement = pm.getConnection().prepareStatement(sql);

    return statement;

  }

  /**
   * Binds member into a statement from newInsertStatement but does not execute it; nothing in this
   * method calls executeUpdate. The manager is flagged as holding uncommitted updates as soon as
   * the values are bound, before any execution.
   */
  final static void insert(PersistenceManagerInterface pm, DmsHistory member,
                          PreparedStatement statement) throws SQLException {

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, member.traceString());
    }

    // All 11 parameters are bound here, one for each placeholder in the INSERT text.
    memberToStatement(pm.getDbSystem(), member, statement);
    // The following method call tells the
    // pm that there are uncommitted database updates.
    pm.setUncommittedDbUpdates(true /* newValue */);

  }

  /**
   * Deletes the rows whose four key columns equal pk and returns the count from executeUpdate,
   * which is 0 when nothing matched. The statement is prepared, run and closed within this call,
   * so nothing stays open afterwards.
   */
  final static int delete(PersistenceManagerInterface pm, DmsHistoryPrimKey pk)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    // DELETE FROM <schemaPrefix>DMS_HISTORY_T  WHERE (MODEL_ID = ?)
    // AND (MCID = ?) AND (VERSION = ?)
    // AND (TIME_STARTED = ?)
    if ( pm.getDbSystem() == 4 ) {

      // The WHERE clause lists the four key columns in the same order in which pk's fields are
      // bound below.
      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " + "WHERE (MODEL_ID = ?) AND (MCID = ?) "
        + "AND (VERSION = ?) AND (TIME_STARTED = ?)";

    } else if ( pm.getDbSystem() == 14 ) {

      // Only db system 14 places the WITH (ROWLOCK) table hint between the table name and WHERE;
      // the other branches build the statement without it.
      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " + "WITH (ROWLOCK) " + "WHERE (MODEL_ID = ?) AND (MCID = ?) "
      + "AND (VERSION = ?) AND (TIME_STARTED = ?)";

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " + "WHERE (MODEL_ID = ?) AND (MCID = ?) "
      + "AND (VERSION = ?) AND (TIME_STARTED = ?)";

    } else {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " + "WHERE (MODEL_ID = ?) AND (MCID = ?) "
      + "AND (VERSION = ?) AND (TIME_STARTED = ?)";

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, pk.traceString());
    }

    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, pk._strModelId);
    statement.setString(2, pk._strMCId);
    statement.setLong(3, pk._lVersion);
    statement.setLong(4, pk._lTimeStarted);

    int countRows;
    try {
      // The finally closes the statement whether or not executeUpdate throws; when it throws, the
      // exception propagates and setUncommittedDbUpdates below is not reached.
      countRows = statement.executeUpdate();
    } finally {
      statement.close();
    }

    // The following method call tells the pm that there
    // are uncommitted database updates.
    pm.setUncommittedDbUpdates(true /* newValue */);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(countRows));
    }

    // A count of 0 is returned, not raised as an error, so the caller decides whether a missing
    // row matters.
    return countRows;

  }

  /**
   * Prepares the 15-placeholder UPDATE: positions 1 to 11 are the SET values in memberToStatement
   * order and positions 12 to 15 are the old key in the WHERE clause. It is returned unbound and
   * unexecuted for update to fill.
   */
  final static PreparedStatement newUpdateStatement(PersistenceManagerInterface pm)
    throws SQLException {

    PreparedStatement statement = null;

    String sql = null;

    // Branches are tested in the order used across this class: db system 4, then 14, then the
    // static DbSystem.isDbSystemOracle(), which takes nothing from pm, then a fallback.
    if ( pm.getDbSystem() == 4 ) {

      // UPDATE <schemaPrefix>DMS_HISTORY_T  SET MODEL_ID = ?, MCID = ?,
      //                    VERSION = ?, TIME_STARTED = ?, TIME_COMPLETED =
      //                    ?, ...
      sql = "UPDATE " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
        + "SET MODEL_ID = ?, MCID = ?, VERSION = ?, TIME_STARTED = ?, "
        + "TIME_COMPLETED = ?, DMS_INTERVAL = ?, ROWS_COPIED = ?, "
        + "ROWS_PRUNED = ?, DMS_COPY_PROC_MESG = ?, IS_DELETED_FLAG = ?, VERSION_ID = ? "
        + "WHERE (MODEL_ID = ?) AND (MCID = ?) "
        + "AND (VERSION = ?) AND (TIME_STARTED = ?)";

    } else if ( pm.getDbSystem() == 14 ) {

      // For db system 14 the WITH (ROWLOCK) hint goes right after the table name and before SET.
      sql = "UPDATE " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
      + "WITH (ROWLOCK) "
      + "SET MODEL_ID = ?, MCID = ?, VERSION = ?, TIME_STARTED = ?, "
      + "TIME_COMPLETED = ?, DMS_INTERVAL = ?, ROWS_COPIED = ?, " 
      + "ROWS_PRUNED = ?, DMS_COPY_PROC_MESG = ?, IS_DELETED_FLAG = ?, VERSION_ID = ? "
      + "WHERE (MODEL_ID = ?) AND (MCID = ?) " 
      + "AND (VERSION = ?) AND (TIME_STARTED = ?)";

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "UPDATE " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
      + "SET MODEL_ID = ?, MCID = ?, VERSION = ?, TIME_STARTED = ?, "
      + "TIME_COMPLETED = ?, DMS_INTERVAL = ?, ROWS_COPIED = ?, " 
      + "ROWS_PRUNED = ?, DMS_COPY_PROC_MESG = ?, IS_DELETED_FLAG = ?, VERSION_ID = ? "
      + "WHERE (MODEL_ID = ?) AND (MCID = ?) " 
      + "AND (VERSION = ?) AND (TIME_STARTED = ?)";

    } else {

      sql = "UPDATE " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
      + "SET MODEL_ID = ?, MCID = ?, VERSION = ?, TIME_STARTED = ?, "
      + "TIME_COMPLETED = ?, DMS_INTERVAL = ?, ROWS_COPIED = ?, " 
      + "ROWS_PRUNED = ?, DMS_COPY_PROC_MESG = ?, IS_DELETED_FLAG = ?, VERSION_ID = ? "
      + "WHERE (MODEL_ID = ?) AND (MCID = ?) " 
      + "AND (VERSION = ?) AND (TIME_STARTED = ?)";

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    statement = pm.getConnection().prepareStatement(sql);

    return statement;

  }

  /**
   * Increments the member's version id, binds the member into parameters 1 to 11 and the old key
   * pk into 12 to 15, then flags the manager; it does not execute the statement. The increment
   * changes member itself, so calling update twice on one member raises its version twice. The
   * short cast wraps around: a version id of 32767 becomes -32768.
   */
  final static void update(PersistenceManagerInterface pm,
                          DmsHistoryPrimKey pk, DmsHistory member,
                          PreparedStatement statement) throws SQLException {

    // increment the version id for optimistic locking
    member.setVersionId((short) (member.getVersionId() + 1));

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, member.traceString());
    }

    // This must follow the increment so that parameter 11 carries the new version id; an id of 3
    // read from the row is written back as 4.
    memberToStatement(pm.getDbSystem(), member, statement);

    // The WHERE key comes from pk, not member._pk, so the SET list can change the key columns
    // while the row is still found by its old key.
    statement.setString(12, pk._strModelId);
    statement.setString(13, pk._strMCId);
    statement.setLong(14, pk._lVersion);
    statement.setLong(15, pk._lTimeStarted);

    // The following method call tells the pm that there
    // are uncommitted database updates.
    pm.setUncommittedDbUpdates(true /* newValue */);

  }

  /**
   * Reads the next row of an open fetch context into member and returns false once no rows remain.
   * The context should come from an openFetch method, because their SELECT lists use the column
   * order that resultToMember reads.
   */
  final static boolean fetch(DbAccFetchContext fc, DmsHistory member)
    throws SQLException {

    short dbSystem = fc.getDbSystem();

    ResultSet rs = fc.getResultSet();

    return resultToMember( dbSystem, rs, member );

  }

  /**
   * Delegates to the context's own close, which is the release path this class offers for
   * statements handed out by the openFetch methods.
   */
  final static void close(DbAccFetchContext fc) throws SQLException {
    fc.close();
  }

  /**
   * Forces a dummy update on the database by updating the table's versionId
   * column to its existing value for the row with the given primary key.
   * <p>
   * A dummy update does not update any non-key columns in the given row.
   * In particular, a dummy update does not update the table's versionId
   * column but simply resets it to the existing value.
   *
   * @return an integer that is the count of rows updated
   */
  final static int doDummyUpdate(PersistenceManagerInterface pm,
                                 DmsHistoryPrimKey key)
    throws SQLException {

    String sql = null;

    PreparedStatement statement = null;

    // Entry and exit are traced, and the exit record carries the row count.
    if (TraceLog.isTracing) {
      TraceLog.entry();
    }

    // UPDATE <schemaPrefix>DMS_HISTORY_T  SET
    //                VERSION_ID=VERSION_ID WHERE ...
    if ( pm.getDbSystem() == 4 ) {

      // Only the four key columns are matched and VERSION_ID is not compared, so the row is
      // touched whatever its current version.
      sql = "UPDATE " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
        + "SET VERSION_ID=VERSION_ID "
        + "WHERE (MODEL_ID = ?) AND (MCID = ?) "
        + "AND (VERSION = ?) AND (TIME_STARTED = ?)";

    } else if ( pm.getDbSystem() == 14 ) {

      // As in the other statements, db system 14 places WITH (ROWLOCK) between the table name and
      // SET.
      sql = "UPDATE " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
      + "WITH (ROWLOCK) "
      + "SET VERSION_ID=VERSION_ID "
      + "WHERE (MODEL_ID = ?) AND (MCID = ?) " 
      + "AND (VERSION = ?) AND (TIME_STARTED = ?)";

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "UPDATE " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
      + "SET VERSION_ID=VERSION_ID "
      + "WHERE (MODEL_ID = ?) AND (MCID = ?) " 
      + "AND (VERSION = ?) AND (TIME_STARTED = ?)";

    } else {

      sql = "UPDATE " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
      + "SET VERSION_ID=VERSION_ID "
      + "WHERE (MODEL_ID = ?) AND (MCID = ?) " 
      + "AND (VERSION = ?) AND (TIME_STARTED = ?)";

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    statement = pm.getConnection().prepareStatement(sql);

    // Key values are bound in the same four-column order as the WHERE text, and each is traced
    // with its position.
    statement.setString(1, key._strModelId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = "
        + key._strModelId);
    }

    statement.setString(2, key._strMCId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + key._strMCId);
    }

    statement.setLong(3, key._lVersion);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + key._lVersion);
    }

    statement.setLong(4, key._lTimeStarted);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 4 = " + key._lTimeStarted);
    }

    int countRows;
    try {
      // executeUpdate returns the number of matched rows, 0 when the key is absent; the finally
      // closes the statement even if the update throws.
      countRows = statement.executeUpdate();
    } finally {
      statement.close();
    }

    if (TraceLog.isTracing) {
      TraceLog.exit(new Integer(countRows));
    }

    return countRows;

  }

  /**
   * Returns true when a row with key pk has VERSION_ID equal to versionId, by selecting a constant
   * 'Y' instead of any column. For example, a caller holding version 5 gets false once the row has
   * been written back through update, which raises it to 6. With lockForUpdate the manager's
   * for-update string is appended, and for every db system except 4 the manager's for-update hint
   * also follows the table name.
   */
  final static boolean verifyVersionAndLock(PersistenceManagerInterface pm,
                                            DmsHistoryPrimKey pk,
                                            short versionId,
                                            boolean lockForUpdate)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;
    // Stays false unless the query returns at least one row.
    boolean versionIdMatch = false;

    // SELECT  <'Y' or column stms> FROM <schemaPrefix>DMS_HISTORY_T  &
    //                    WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) 
    //                    AND (TIME_STARTED = ?)
    if ( pm.getDbSystem() == 4 ) {

      // For db system 4 nothing is inserted after the table name; only the trailing for-update
      // string depends on lockForUpdate.
      sql = "SELECT 'Y' FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
        + "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) "
        + "AND (TIME_STARTED = ?) "
        + "AND (VERSION_ID = ?)" + (lockForUpdate ? pm.getForUpdateString()
                                    : "");

    } else if ( pm.getDbSystem() == 14 ) {

      // Without a lock request db system 14 still gets WITH (ROWLOCK); with one, the manager's
      // hint replaces it. The leading space before WHERE keeps the text valid when an empty string
      // is inserted.
      sql = "SELECT 'Y' FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
      + (lockForUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") 
      + " WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) " 
      + "AND (TIME_STARTED = ?) " 
      + "AND (VERSION_ID = ?)" + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "SELECT 'Y' FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
      + (lockForUpdate ? pm.getForUpdateHint() : "") 
      + " WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) " 
      + "AND (TIME_STARTED = ?) " 
      + "AND (VERSION_ID = ?)" + (lockForUpdate ? pm.getForUpdateString() : "");

    } else {

      sql = "SELECT 'Y' FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
      + (lockForUpdate ? pm.getForUpdateHint() : "") 
      + " WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) " 
      + "AND (TIME_STARTED = ?) " 
      + "AND (VERSION_ID = ?)" + (lockForUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    // create prepared statement
    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, pk._strModelId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = "
        + pk._strModelId);
    }

    statement.setString(2, pk._strMCId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + pk._strMCId);
    }

    statement.setLong(3, pk._lVersion);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + pk._lVersion);
    }

    statement.setLong(4, pk._lTimeStarted);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 4 = "
        + pk._lTimeStarted);
    }

    // Parameter 5 is the version the caller expects; a row whose VERSION_ID differs yields no
    // result row and so a false return.
    statement.setShort(5, versionId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 5 = "
        + versionId);
    }

    // One row is enough to answer the question, so the driver is asked to return at most one.
    statement.setMaxRows(1);

    try {
      ResultSet rs = statement.executeQuery();

      // Only the existence of a row matters; the 'Y' value itself is never read.
      if (rs.next()) {

        // found a row where versionId matches
        versionIdMatch = true;

      }

      // If executeQuery or next throws, this close is skipped and the finally closes the
      // statement; under JDBC, closing a statement also closes its current ResultSet.
      rs.close();
    } finally {
      statement.close();
    }

    return versionIdMatch;

  }

  /**
   * Reads the row with key pk into member and returns true if one was found; otherwise it returns
   * false and member keeps its values. Lock text is added the same way as in verifyVersionAndLock.
   * A failing query is recorded, logged and rethrown after its statement is closed.
   */
  final static boolean select(PersistenceManagerInterface pm,
                             DmsHistoryPrimKey pk, DmsHistory member,
                             boolean lockForUpdate) throws SQLException {

    boolean foundRow = false;

    String sql = null;

    PreparedStatement statement = null;

    // SELECT  <'Y' or column stms> FROM <schemaPrefix>DMS_HISTORY_T  &
    //   WHERE (MODEL_ID = ?) AND (MCID = ?) AND (VERSION = ?) AND
    //  (TIME_STARTED = ?)
    if ( pm.getDbSystem() == 4 ) {

      // As in the other db system 4 branches, any lock text is appended after the last key
      // condition and nothing goes after the table name.
      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, "
        + "DMS_INTERVAL, ROWS_COPIED, ROWS_PRUNED, DMS_COPY_PROC_MESG, "
        + "IS_DELETED_FLAG, VERSION_ID FROM "
        + pm.getSchemaPrefix() + "DMS_HISTORY_T "
        + "WHERE (MODEL_ID = ?) AND (MCID = ?) "
        + "AND (VERSION = ?) AND (TIME_STARTED = ?)"
        + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( pm.getDbSystem() == 14 ) {

      // For db system 14 the row-lock or for-update hint sits after the table name, while the
      // for-update string, if any, still goes at the end.
      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") 
      + " WHERE (MODEL_ID = ?) AND (MCID = ?) " 
      + "AND (VERSION = ?) AND (TIME_STARTED = ?)"
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "") 
      + " WHERE (MODEL_ID = ?) AND (MCID = ?) " 
      + "AND (VERSION = ?) AND (TIME_STARTED = ?)"
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "") 
      + " WHERE (MODEL_ID = ?) AND (MCID = ?) " 
      + "AND (VERSION = ?) AND (TIME_STARTED = ?)"
      + (lockForUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    // create prepared statement
    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, pk._strModelId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = "
        + pk._strModelId);
    }

    statement.setString(2, pk._strMCId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + pk._strMCId);
    }

    statement.setLong(3, pk._lVersion);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + pk._lVersion);
    }

    statement.setLong(4, pk._lTimeStarted);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 4 = "
        + pk._lTimeStarted);
    }

    ResultSet rs = null;

    try {
      // Only executeQuery sits inside the try, so the diagnostics below cover failures of the
      // query itself, not of reading the row.
      rs = statement.executeQuery();
    }

    catch (SQLException sqle) {
      // FFDCFilter.processException records the exception with this class name, the identifier
      // "0001", and the manager, key and member as extra data.
      FFDCFilter.processException(sqle, DbAccDmsHistory.class.getName(),
        "0001", new Object[] { pm, pk, member });

      // The SEVERE record repeats the SQL text together with the four key values bound to it,
      // labelled by parameter position.
      if (logger.isLoggable(WsLevel.SEVERE)) {
        logger.logp( WsLevel.SEVERE, className, null,
                     "Exception thown by SQL Statement: " + sql + "  " + "1=" + String.valueOf(pk._strModelId) + ","
                       + "2=" + String.valueOf(pk._strMCId) + ","
                       + "3=" + String.valueOf(pk._lVersion) + ","
                       + "4=" + String.valueOf(pk._lTimeStarted)
                   );
      }

      // The statement is closed before rethrowing so that it does not stay open on the failure
      // path.
      statement.close();

      // The original exception becomes the cause of a new SQLException, so callers still receive
      // an SQLException and can reach the driver's error through getCause; this constructor does
      // not copy the SQLState or vendor code from the cause.
      throw new SQLException(sqle);
    }

    // resultToMember moves to the first row only; any further rows in the result are not read.
    foundRow = resultToMember(pm.getDbSystem(), rs, member);

    rs.close();
    statement.close();

    return foundRow;

  }

  /**
   * Opens a cursor over every row with the given MODEL_ID and returns it, still open, inside a
   * DbAccFetchContext with the statement, db system code and lock flag. Rows are then read one at
   * a time through fetch, and the context is released through close. There is no ORDER BY, so rows
   * arrive in whatever order the database returns them.
   */
  final static DbAccFetchContext openFetchByModelId(PersistenceManagerInterface pm,
                                                    String _strModelId,
                                                    boolean lockForUpdate)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    // The SELECT list follows resultToMember's column order, which fetch depends on when it reads
    // each row.
    if ( pm.getDbSystem() == 4 ) {

      // SELECT MODEL_ID, MCID, ...
      // FROM <schemaPrefix>DMS_HISTORY_T  ...
      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
        + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
        + pm.getSchemaPrefix() + "DMS_HISTORY_T " + "WHERE (MODEL_ID = ?)  "
        + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( pm.getDbSystem() == 14 ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") 
      + "WHERE (MODEL_ID = ?)  "
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( DbSystem.isDbSystemOracle()) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "") 
      + "WHERE (MODEL_ID = ?)  "
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "") 
      + "WHERE (MODEL_ID = ?)  "
      + (lockForUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    // create prepared statement
    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, _strModelId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = "
        + _strModelId);
    }

    ResultSet rs = DbAccBase.executeQuery(statement);

    // The statement is not closed here: it moves into the returned context, and closing it now
    // would invalidate the cursor that fetch reads.
    return new DbAccFetchContext(statement, rs, pm.getDbSystem(),
                                 lockForUpdate);

  }

  /**
   * Like openFetchByModelId but also filters on VERSION; MODEL_ID is bound as parameter 1 and
   * VERSION as parameter 2, matching the placeholders.
   */
  final static DbAccFetchContext openFetchByModelIdAndVersion(PersistenceManagerInterface pm,
                                                              String _strModelId,
                                                              long _lVersion,
                                                              boolean lockForUpdate)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    if ( pm.getDbSystem() == 4 ) {

      // SELECT MODEL_ID, MCID, ...
      // FROM <schemaPrefix>DMS_HISTORY_T  ...
      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
        + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
        + pm.getSchemaPrefix() + "DMS_HISTORY_T " + "WHERE (MODEL_ID = ?) "
        + "AND (VERSION = ?)  " + (lockForUpdate ? pm.getForUpdateString()
                                  : "");

    } else if ( pm.getDbSystem() == 14 ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T "
      + (lockForUpdate ? pm.getForUpdateHint()  : " WITH (ROWLOCK) ") 
      + "WHERE (MODEL_ID = ?) AND (VERSION = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T "
      + (lockForUpdate ? pm.getForUpdateHint()  : "") 
      + "WHERE (MODEL_ID = ?) AND (VERSION = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T "
      + (lockForUpdate ? pm.getForUpdateHint()  : "") 
      + "WHERE (MODEL_ID = ?) AND (VERSION = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    // create prepared statement
    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, _strModelId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = "
        + _strModelId);
    }

    statement.setLong(2, _lVersion);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + _lVersion);
    }

    ResultSet rs = DbAccBase.executeQuery(statement);

    return new DbAccFetchContext(statement, rs, pm.getDbSystem(),
                                 lockForUpdate);

  }

  /**
   * Filters on MODEL_ID and IS_DELETED_FLAG. Because the test is an equality against a bound
   * value, rows whose flag column is NULL can never match.
   */
  final static DbAccFetchContext openFetchByModelIdAndDeletedFlag(PersistenceManagerInterface pm,
                                                                  String _strModelId,
                                                                  Short _sIsDeletedFlag,
                                                                  boolean lockForUpdate)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    if ( pm.getDbSystem() == 4 ) {

      // SELECT MODEL_ID, MCID, ...
      // FROM <schemaPrefix>DMS_HISTORY_T  ...
      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
        + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
        + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
        + "WHERE (MODEL_ID = ?) "
        + "AND (IS_DELETED_FLAG = ?)  " + (lockForUpdate ? pm.getForUpdateString()
                                                  : "");

    } else if ( pm.getDbSystem() == 14 ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ")
      + "WHERE (MODEL_ID = ?) AND (IS_DELETED_FLAG = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "")
      + "WHERE (MODEL_ID = ?) AND (IS_DELETED_FLAG = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "")
      + "WHERE (MODEL_ID = ?) AND (IS_DELETED_FLAG = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    // create prepared statement
    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, _strModelId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = "
        + _strModelId);
    }

    // The flag is unboxed here, so a null _sIsDeletedFlag throws NullPointerException at this
    // call.
    statement.setShort(2, _sIsDeletedFlag.shortValue());

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = "
        + _sIsDeletedFlag.shortValue());
    }

    ResultSet rs = DbAccBase.executeQuery(statement);

    return new DbAccFetchContext(statement, rs, pm.getDbSystem(),
                                 lockForUpdate);

  }

  /**
   * Narrows by MODEL_ID, VERSION and IS_DELETED_FLAG, bound as parameters 1, 2 and 3 in that
   * order; the returned context follows the same fetch and close sequence as the other openFetch
   * methods.
   */
  final static DbAccFetchContext openFetchByModelIdAndVersionAndDeletedFlag(PersistenceManagerInterface pm,
                                                                            String _strModelId,
                                                                            long _lVersion,
                                                                            Short _sIsDeletedFlag,
                                                                            boolean lockForUpdate)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    if ( pm.getDbSystem() == 4 ) {

      // SELECT MODEL_ID, MCID, ...
      // FROM <schemaPrefix>DMS_HISTORY_T  ...
      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
        + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
        + pm.getSchemaPrefix() + "DMS_HISTORY_T " + "WHERE (MODEL_ID = ?) "
        + "AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  "
        + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( pm.getDbSystem() == 14 ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ")
      + "WHERE (MODEL_ID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  "
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "")
      + "WHERE (MODEL_ID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  "
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "")
      + "WHERE (MODEL_ID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  "
      + (lockForUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    // create prepared statement
    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, _strModelId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = "
        + _strModelId);
    }

    statement.setLong(2, _lVersion);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + _lVersion);
    }

    // As in the other flag filters, the flag is unboxed here and must be non-null.
    statement.setShort(3, _sIsDeletedFlag.shortValue());

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = "
        + _sIsDeletedFlag.shortValue());
    }

    ResultSet rs = DbAccBase.executeQuery(statement);

    return new DbAccFetchContext(statement, rs, pm.getDbSystem(),
                                 lockForUpdate);

  }

  /**
   * Selects by MCID and VERSION with no MODEL_ID condition, so one call can return rows that carry
   * different MODEL_ID values.
   */
  final static DbAccFetchContext openFetchByMcIdAndVersion(PersistenceManagerInterface pm,
                                                           String _strMCId,
                                                           long _lVersion,
                                                           boolean lockForUpdate)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    if ( pm.getDbSystem() == 4 ) {

      // SELECT MODEL_ID, MCID, ...
      // FROM <schemaPrefix>DMS_HISTORY_T  ...
      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
        + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
        + pm.getSchemaPrefix() + "DMS_HISTORY_T " + "WHERE (MCID = ?) "
        + "AND (VERSION = ?)  " + (lockForUpdate ? pm.getForUpdateString()
                                  : "");

    } else if ( pm.getDbSystem() == 14 ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ")
      + "WHERE (MCID = ?) AND (VERSION = ?)  "
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "")
      + "WHERE (MCID = ?) AND (VERSION = ?)  "
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "")
      + "WHERE (MCID = ?) AND (VERSION = ?)  "
      + (lockForUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    // create prepared statement
    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, _strMCId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + _strMCId);
    }

    statement.setLong(2, _lVersion);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + _lVersion);
    }

    ResultSet rs = DbAccBase.executeQuery(statement);

    return new DbAccFetchContext(statement, rs, pm.getDbSystem(),
                                 lockForUpdate);

  }

  /**
   * Selects every row with the given MCID across all versions and models; with lockForUpdate the
   * manager-supplied lock text is added as in the other queries.
   */
  final static DbAccFetchContext openFetchByMcId(PersistenceManagerInterface pm,
                                                 String _strMCId,
                                                 boolean lockForUpdate)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    if ( pm.getDbSystem() == 4 ) {

      // SELECT MODEL_ID, MCID, ...
      // FROM <schemaPrefix>DMS_HISTORY_T  ...
      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
        + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
        + pm.getSchemaPrefix() + "DMS_HISTORY_T " + "WHERE (MCID = ?)  "
        + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( pm.getDbSystem() == 14 ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ")
      + "WHERE (MCID = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "")
      + "WHERE (MCID = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "")
      + "WHERE (MCID = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    // create prepared statement
    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, _strMCId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + _strMCId);
    }

    ResultSet rs = DbAccBase.executeQuery(statement);

    return new DbAccFetchContext(statement, rs, pm.getDbSystem(),
                                 lockForUpdate);

  }

  /**
   * Combines the MCID, VERSION and IS_DELETED_FLAG filters, with parameters bound in that order.
   */
  final static DbAccFetchContext openFetchByMcIdAndVersionAndDeletedFlag(PersistenceManagerInterface pm,
                                                                          String _strMCId,
                                                                          long _lVersion,
                                                                          Short _sIsDeletedFlag,
                                                                          boolean lockForUpdate)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    if ( pm.getDbSystem() == 4 ) {

      // SELECT MODEL_ID, MCID, ...
      // FROM <schemaPrefix>DMS_HISTORY_T  ...
      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
        + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
        + pm.getSchemaPrefix() + "DMS_HISTORY_T " + "WHERE (MCID = ?) "
        + "AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  "
        + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( pm.getDbSystem() == 14 ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") 
      + "WHERE (MCID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "") 
      + "WHERE (MCID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "") 
      + "WHERE (MCID = ?) AND (VERSION = ?) AND (IS_DELETED_FLAG = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    // create prepared statement
    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, _strMCId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + _strMCId);
    }

    statement.setLong(2, _lVersion);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + _lVersion);
    }

    statement.setShort(3, _sIsDeletedFlag.shortValue());

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = "
        + _sIsDeletedFlag.shortValue());
    }

    ResultSet rs = DbAccBase.executeQuery(statement);

    return new DbAccFetchContext(statement, rs, pm.getDbSystem(),
                                 lockForUpdate);

  }

  /**
   * Filters on MCID and IS_DELETED_FLAG only; parameter 2 is the unboxed flag, so rows with a NULL
   * flag never match.
   */
  final static DbAccFetchContext openFetchByMcIdAndDeletedFlag(PersistenceManagerInterface pm,
                                                               String _strMCId,
                                                               Short _sIsDeletedFlag,
                                                               boolean lockForUpdate)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    if ( pm.getDbSystem() == 4 ) {

      // SELECT MODEL_ID, MCID, ...
      // FROM <schemaPrefix>DMS_HISTORY_T  ...
      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
        + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
        + pm.getSchemaPrefix() 
        + "DMS_HISTORY_T " 
        + "WHERE (MCID = ?) " 
        + "AND (IS_DELETED_FLAG = ?)  "
        + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( pm.getDbSystem() == 14 ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : " WITH (ROWLOCK) ") 
      + "WHERE (MCID = ?) AND (IS_DELETED_FLAG = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "") 
      + "WHERE (MCID = ?) AND (IS_DELETED_FLAG = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    } else {

      sql = "SELECT MODEL_ID, MCID, VERSION, TIME_STARTED, TIME_COMPLETED, DMS_INTERVAL, ROWS_COPIED, "
      + "ROWS_PRUNED, DMS_COPY_PROC_MESG, IS_DELETED_FLAG, VERSION_ID FROM "
      + pm.getSchemaPrefix() 
      + "DMS_HISTORY_T " 
      + (lockForUpdate ? pm.getForUpdateHint() : "") 
      + "WHERE (MCID = ?) AND (IS_DELETED_FLAG = ?)  " 
      + (lockForUpdate ? pm.getForUpdateString() : "");

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    // create prepared statement
    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, _strMCId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + _strMCId);
    }

    // A null _sIsDeletedFlag throws NullPointerException here, as in the other flag filters.
    statement.setShort(2, _sIsDeletedFlag.shortValue());

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = "
        + _sIsDeletedFlag.shortValue());
    }

    ResultSet rs = DbAccBase.executeQuery(statement);

    return new DbAccFetchContext(statement, rs, pm.getDbSystem(),
                                 lockForUpdate);

  }

  /**
   * Deletes every row for one model and version in a single statement and returns how many were
   * removed, 0 when none matched. The manager is flagged only after executeUpdate returns
   * normally.
   */
  final static int deleteDbByModelIdAndVersion(PersistenceManagerInterface pm,
                                               String _strModelId,
                                               long _lVersion)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    if ( pm.getDbSystem() == 4 ) {

      // DELETE FROM <schemaPrefix>DMS_HISTORY_T  WHERE ...
      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
        + " WHERE (MODEL_ID = ?) " + "AND (VERSION = ?) ";

    } else if ( pm.getDbSystem() == 14 ) {

      // For db system 14 the WITH (ROWLOCK) hint follows the table name; the other branches build
      // the same text as one another.
      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + " WITH (ROWLOCK) "
      + "WHERE (MODEL_ID = ?) " 
      + "AND (VERSION = ?) ";

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + " WHERE (MODEL_ID = ?) " 
      + "AND (VERSION = ?) ";

    } else {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + " WHERE (MODEL_ID = ?) " 
      + "AND (VERSION = ?) ";

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, _strModelId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = "
        + _strModelId);
    }

    statement.setLong(2, _lVersion);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + _lVersion);
    }

    int countRows;
    try {
      // The count covers every matched row; for example, three start times recorded for one model
      // version give 3.
      countRows = statement.executeUpdate();
    } finally {
      statement.close();
    }

    // The following method call tells the
    // pm that there are uncommitted database updates.
    pm.setUncommittedDbUpdates(true /* newValue */);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(countRows));
    }

    return countRows;

  }

  /**
   * Deletes by MCID, VERSION and TIME_STARTED with no MODEL_ID condition, so rows from different
   * models can be removed in one call; the return value is the number of rows deleted.
   */
  final static int deleteDbByMcIdAndVersionAndStartTime(PersistenceManagerInterface pm,
                                                        String _strMCId,
                                                        long _lVersion,
                                                        long _lTimeStarted)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    if ( pm.getDbSystem() == 4 ) {

      // DELETE FROM <schemaPrefix>DMS_HISTORY_T  WHERE ...
      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
        + " WHERE (MCID = ?) " + "AND (VERSION = ?) "
        + "AND (TIME_STARTED = ?) ";

    } else if ( pm.getDbSystem() == 14 ) {

      // Same hint placement as the other db system 14 deletes: WITH (ROWLOCK) sits between the
      // table name and WHERE.
      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + " WITH (ROWLOCK) "
      + "WHERE (MCID = ?) " 
      + "AND (VERSION = ?) " 
      + "AND (TIME_STARTED = ?) ";

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + " WHERE (MCID = ?) " 
      + "AND (VERSION = ?) " 
      + "AND (TIME_STARTED = ?) ";

    } else {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + " WHERE (MCID = ?) " 
      + "AND (VERSION = ?) " 
      + "AND (TIME_STARTED = ?) ";

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, _strMCId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + _strMCId);
    }

    statement.setLong(2, _lVersion);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + _lVersion);
    }

    statement.setLong(3, _lTimeStarted);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = "
        + _lTimeStarted);
    }

    int countRows;
    try {
      countRows = statement.executeUpdate();
    } finally {
      statement.close();
    }

    // The following method call tells the
    // pm that there are uncommitted database updates.
    pm.setUncommittedDbUpdates(true /* newValue */);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(countRows));
    }

    return countRows;

  }

  /**
   * Matches the same four columns as delete, but takes them as separate arguments instead of a key
   * object and binds them in MODEL_ID, MCID, VERSION, TIME_STARTED order; the result is the number
   * of rows removed.
   */
  final static int deleteDbByModelIdAndMcIdAndVersionAndStartTime(PersistenceManagerInterface pm,
                                                                  String _strModelId,
                                                                  String _strMCId,
                                                                  long _lVersion,
                                                                  long _lTimeStarted)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    if ( pm.getDbSystem() == 4 ) {

      // DELETE FROM <schemaPrefix>DMS_HISTORY_T  WHERE ...
      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
        + " WHERE (MODEL_ID = ?) " + "AND (MCID = ?) "
        + "AND (VERSION = ?) " + "AND (TIME_STARTED = ?) ";

    } else if ( pm.getDbSystem() == 14 ) {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + " WITH (ROWLOCK) "
      + "WHERE (MODEL_ID = ?) " 
      + "AND (MCID = ?) " 
      + "AND (VERSION = ?) " 
      + "AND (TIME_STARTED = ?) ";

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + " WHERE (MODEL_ID = ?) " 
      + "AND (MCID = ?) " 
      + "AND (VERSION = ?) " 
      + "AND (TIME_STARTED = ?) ";

    } else {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + " WHERE (MODEL_ID = ?) " 
      + "AND (MCID = ?) " 
      + "AND (VERSION = ?) " 
      + "AND (TIME_STARTED = ?) ";

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, _strModelId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = "
        + _strModelId);
    }

    statement.setString(2, _strMCId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + _strMCId);
    }

    statement.setLong(3, _lVersion);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 3 = " + _lVersion);
    }

    statement.setLong(4, _lTimeStarted);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 4 = "
        + _lTimeStarted);
    }

    int countRows;
    try {
      countRows = statement.executeUpdate();
    } finally {
      statement.close();
    }

    // The following method call tells the
    // pm that there are uncommitted database updates.
    pm.setUncommittedDbUpdates(true /* newValue */);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(countRows));
    }

    return countRows;

  }

  /**
   * Removes all rows for one MCID and VERSION, whatever their MODEL_ID or start time, and returns
   * the count.
   */
  final static int deleteDbByMcIdAndVersion(PersistenceManagerInterface pm,
                                            String _strMCId, long _lVersion)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    if ( pm.getDbSystem() == 4 ) {

      // DELETE FROM <schemaPrefix>DMS_HISTORY_T  WHERE ...
      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
        + " WHERE (MCID = ?) " + "AND (VERSION = ?) ";

    } else if ( pm.getDbSystem() == 14 ) {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + " WITH (ROWLOCK) "
      + "WHERE (MCID = ?) " 
      + "AND (VERSION = ?) ";

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + " WHERE (MCID = ?) " 
      + "AND (VERSION = ?) ";

    } else {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T " 
      + " WHERE (MCID = ?) " 
      + "AND (VERSION = ?) ";

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, _strMCId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + _strMCId);
    }

    statement.setLong(2, _lVersion);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + _lVersion);
    }

    int countRows;
    try {
      countRows = statement.executeUpdate();
    } finally {
      statement.close();
    }

    // The following method call tells the
    // pm that there are uncommitted database updates.
    pm.setUncommittedDbUpdates(true /* newValue */);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(countRows));
    }

    return countRows;

  }

  /**
   * Removes every row for the model regardless of MCID, version or start time, the widest delete
   * in this class; the manager is flagged once the statement has run.
   */
  final static int deleteDbByModelId(PersistenceManagerInterface pm,
                                     String _strModelId)
    throws SQLException {

    String sql = null;
    PreparedStatement statement = null;

    if ( pm.getDbSystem() == 4 ) {

      // DELETE FROM <schemaPrefix>DMS_HISTORY_T  WHERE ...
      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
        + " WHERE (MODEL_ID = ?) ";

    } else if ( pm.getDbSystem() == 14 ) {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
      + " WITH (ROWLOCK) "
      + "WHERE (MODEL_ID = ?) ";

    } else if ( DbSystem.isDbSystemOracle() ) {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
      + " WHERE (MODEL_ID = ?) ";

    } else {

      sql = "DELETE FROM " + pm.getSchemaPrefix() + "DMS_HISTORY_T "
      + " WHERE (MODEL_ID = ?) ";

    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, sql);
    }

    statement = pm.getConnection().prepareStatement(sql);

    statement.setString(1, _strModelId);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = "
        + _strModelId);
    }

    int countRows;
    try {
      // As in the other deletes, the finally closes the statement even when executeUpdate throws,
      // and in that case the uncommitted-updates flag below is not set.
      countRows = statement.executeUpdate();
    } finally {
      statement.close();
    }

    // The following method call tells the
    // pm that there are uncommitted database updates.
    pm.setUncommittedDbUpdates(true /* newValue */);

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(countRows));
    }

    // Returns 0 when the model has no rows, without raising an error.
    return countRows;

  }

}
