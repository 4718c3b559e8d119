/*
 * Maps FgsMetric objects to and from rows of the FGS_METRIC_T table through JDBC, building each
 * SQL text on every call from pmi.getSchemaPrefix() and the database kind that pmi.getDbSystem()
 * reports. Reads fill a FgsMetric through resultToMember and writes bind one through
 * memberToStatement, so both rely on the same fixed eight-column order: METRIC_KEY, MODEL_ID,
 * MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID. Single-row operations find a row
 * by the three key columns METRIC_KEY, ENTITY_ID and ENTITY_TYPE, and they prepare and close their
 * own statement. Insert and update statements are prepared by one call and bound per object by
 * another, and the caller executes them. The openFetch methods leave their cursor open in a
 * DbAccFetchContext, which fetch steps through one row at a time and close ends.
 */
package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Static-only helper with package access; its only shared state is the two logger fields at the
 * end.
 */
class DbAccFgsMetric {

  static final public String COPYRIGHT = "Copyright IBM Corporation 2010.";

  /**
   * Advances rs by exactly one row. When a row exists, it copies columns 1 to 8 by position into m
   * and into m's key object m._pk. When the cursor is past the last row, it returns false and
   * leaves m unchanged. The positions must match the SELECT column order used by select and the
   * openFetch methods, so a column added to one list needs the same place in the other.
   */
  private static final boolean resultToMember(short dbSystem, ResultSet rs, FgsMetric m) throws SQLException {
    // JDBC column indexes are 1-based, and each nCol++ reads the current index and then moves on,
    // so METRIC_KEY is read at 1 and VERSION_ID at 8.
    int nCol = 1;
    boolean bMore = rs.next();
    if (bMore) {
    m._pk._strMetricKey = rs.getString(nCol++);
    if (TraceLog.isTracing)
      TraceLog.trace(0, String.valueOf(m._pk._strMetricKey));

    m._strModelId = rs.getString(nCol++);
    m._strMCId = rs.getString(nCol++);
    m._strMetricId = rs.getString(nCol++);
    m._pk._strEntityId = rs.getString(nCol++);
    if (TraceLog.isTracing)
      TraceLog.trace(0, String.valueOf(m._pk._strEntityId));

    m._pk._strEntityType = rs.getString(nCol++);
    if (TraceLog.isTracing)
      TraceLog.trace(0, String.valueOf(m._pk._strEntityType));

    // Under the JDBC getShort contract, a SQL NULL in VISIBLE or VERSION_ID arrives here as 0.
    m._sVisible = rs.getShort(nCol++);
    m._sVersionId = rs.getShort(nCol++);

    }
    return bMore;
  }

  /**
   * Binds m's eight fields to parameters 1 to 8. This is the INSERT column order and also the
   * order of the first eight SET parameters of the UPDATE, so one method serves both statements;
   * update then fills parameters 9 to 11 itself.
   */
  private static final void memberToStatement(short dbSystem, FgsMetric m, PreparedStatement stmt) throws SQLException {
    int nCol = 1;
    stmt.setString(nCol++, m._pk._strMetricKey);
    stmt.setString(nCol++, m._strModelId);
    stmt.setString(nCol++, m._strMCId);
    stmt.setString(nCol++, m._strMetricId);
    stmt.setString(nCol++, m._pk._strEntityId);
    stmt.setString(nCol++, m._pk._strEntityType);
    stmt.setShort(nCol++, m._sVisible);
    stmt.setShort(nCol++, m._sVersionId);

  }

  /**
   * Prepares an INSERT of all eight columns on pmi's connection without binding anything. The
   * insert method binds it for one object, and executing and closing it are left to the caller.
   * Because each insert call rebinds all eight parameters, the same statement can be reused for
   * many rows.
   */
  static final PreparedStatement newInsertStatement(PersistenceManagerInterface pmi)throws SQLException{

    PreparedStatement stmt = null;
    short dbSystem = pmi.getDbSystem();
    String strSql = null;

    if(dbSystem==4)
      strSql = "INSERT INTO " + pmi.getSchemaPrefix() + "FGS_METRIC_T (" + "METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID ) VALUES ( " + "?, ?, ?, ?, ?, ?, ?, ?)" ;
    else
      strSql = "INSERT INTO " + pmi.getSchemaPrefix() + "FGS_METRIC_T (" + "METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID ) VALUES ( " + "?, ?, ?, ?, ?, ?, ?, ?)" ;

    if (TraceLog.isTracing)
      TraceLog.trace(0, strSql);
    stmt =  pmi.getConnection().prepareStatement(strSql);
    return stmt;
  }

  /**
   * Only binds m's values to a statement from newInsertStatement. Nothing is sent to the database
   * here, so the row is written only when the caller executes the statement.
   */
  static final void insert(PersistenceManagerInterface pmi, FgsMetric m, PreparedStatement stmt) throws SQLException {
    if (TraceLog.isTracing)TraceLog.trace(0, m.traceString());
    memberToStatement(pmi.getDbSystem(), m, stmt);
    // The uncommitted-updates flag is set at bind time, before the caller executes, so it is
    // already true even if that later execute fails.
    pmi.setUncommittedDbUpdates(true);
  }

  /**
   * Deletes the row whose three key columns equal pk and returns the executeUpdate count, which is
   * 0 when no row matches. The finally block closes the statement even when executeUpdate throws.
   * In that case the uncommitted flag is not set, because the exception leaves the method first.
   */
  static final int delete(PersistenceManagerInterface pmi, FgsMetricPrimKey pk) throws SQLException {
    PreparedStatement stmt = null;
    String strSql = null;
    short dbSystem = pmi.getDbSystem();

    if(dbSystem==4)
    {
      strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
    }
    else if(dbSystem==14)
    {
      // For dbSystem 14, the WITH (ROWLOCK) table hint asks for row-level locking on the deleted
      // row; the other branches send the plain statement.
      strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T WITH (ROWLOCK) " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
    }
    else if(DbSystem.isDbSystemOracle())
    {
      strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
    }
    else
    {
      strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
    }
    if (TraceLog.isTracing)TraceLog.trace(0, strSql);
    if (TraceLog.isTracing)TraceLog.trace(0, pk.traceString());
    stmt =  pmi.getConnection().prepareStatement(strSql);
    // Parameters follow the WHERE order: METRIC_KEY at 1, ENTITY_ID at 2, ENTITY_TYPE at 3.
    int nCol = 1;

    stmt.setString(nCol++, pk._strMetricKey);
    stmt.setString(nCol++, pk._strEntityId);
    stmt.setString(nCol++, pk._strEntityType);

    int rc;
    try {
      rc = stmt.executeUpdate();
    } finally {
      stmt.close();
    }
    pmi.setUncommittedDbUpdates(true);
    if (TraceLog.isTracing)	TraceLog.trace(0,Integer.toString(rc));
    return rc;
  }

  /**
   * Prepares an UPDATE with eleven parameters. Parameters 1 to 8 set every column, the key columns
   * included, and 9 to 11 pick the row by its current key. Because the key columns are also in the
   * SET list, binding a key in m that differs from the WHERE key moves the row to the new key. The
   * statement is returned open for the caller to execute and close.
   */
  static final PreparedStatement newUpdateStatement(PersistenceManagerInterface pmi)throws SQLException{

    PreparedStatement stmt = null;
    String strSql = null;
    short dbSystem = pmi.getDbSystem();

    if(dbSystem==4)
      strSql = "UPDATE " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + "SET METRIC_KEY = ?, MODEL_ID = ?, MCID = ?, METRIC_ID = ?, ENTITY_ID = ?, " + "ENTITY_TYPE = ?, VISIBLE = ?, VERSION_ID = ? " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
    else if(dbSystem==14)
      strSql = "UPDATE " + pmi.getSchemaPrefix() + "FGS_METRIC_T WITH (ROWLOCK) SET METRIC_KEY = ?, MODEL_ID = ?, MCID = ?, METRIC_ID = ?, ENTITY_ID = ?, " + "ENTITY_TYPE = ?, VISIBLE = ?, VERSION_ID = ? " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
    else if(DbSystem.isDbSystemOracle())
      strSql = "UPDATE " + pmi.getSchemaPrefix() + "FGS_METRIC_T SET METRIC_KEY = ?, MODEL_ID = ?, MCID = ?, METRIC_ID = ?, ENTITY_ID = ?, " + "ENTITY_TYPE = ?, VISIBLE = ?, VERSION_ID = ? " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
    else
      strSql = "UPDATE " + pmi.getSchemaPrefix() + "FGS_METRIC_T SET METRIC_KEY = ?, MODEL_ID = ?, MCID = ?, METRIC_ID = ?, ENTITY_ID = ?, " + "ENTITY_TYPE = ?, VISIBLE = ?, VERSION_ID = ? " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";

    if(TraceLog.isTracing)TraceLog.trace(0, strSql);
    stmt =  pmi.getConnection().prepareStatement(strSql);
    return stmt;
  }

  /**
   * Raises m's version by one before binding, so the row is written with the next version. For
   * example, a metric at VERSION_ID 3 is bound with 4, and m itself holds 4 from then on even if
   * the statement is never executed. The WHERE clause has no VERSION_ID test; among these methods,
   * only verifyVersionAndLock compares the stored version.
   */
  static final void update(PersistenceManagerInterface pmi, FgsMetricPrimKey pk, FgsMetric m, PreparedStatement stmt)throws SQLException{
    // The cast back to short is needed because short plus int yields int; at 32767 the increment
    // wraps to -32768.
    m.setVersionId((short) (m.getVersionId() + 1));
    if (TraceLog.isTracing)
      TraceLog.trace(0, m.traceString());
    memberToStatement(pmi.getDbSystem(), m, stmt);

    // parameters 9-11 are the key in the WHERE clause
    stmt.setString(9, pk._strMetricKey);
    stmt.setString(10, pk._strEntityId);
    stmt.setString(11, pk._strEntityType);
    pmi.setUncommittedDbUpdates(true);

  }

  /**
   * Reads the next row of a cursor opened by an openFetch method into m. Once the rows run out it
   * returns false and m keeps its previous values, so a caller loops while it returns true and
   * then calls close.
   */
  static final boolean fetch(DbAccFetchContext fc, FgsMetric m) throws SQLException {
    return resultToMember(fc.getDbSystem(), fc.getResultSet(), m);
  }

  /**
   * Delegates to the context, which holds the statement and result set that the openFetch method
   * left open.
   */
  static final void close(DbAccFetchContext fc) throws SQLException {
    fc.close();
  }

  /**
   * Writes VERSION_ID back onto itself, so no value changes but each matched row still counts as
   * updated. The returned count is the number of rows matching pk, and 0 when none exists. Unlike
   * delete, insert and update, it does not set the uncommitted-updates flag.
   */
  static final int doDummyUpdate(PersistenceManagerInterface pmi, FgsMetricPrimKey pk)throws SQLException{

    PreparedStatement stmt = null;
    String strSql = null;
    if (TraceLog.isTracing)	TraceLog.entry();
    short dbSystem = pmi.getDbSystem();

    if(dbSystem==4)
      strSql = "UPDATE " + pmi.getSchemaPrefix() + "FGS_METRIC_T SET VERSION_ID=VERSION_ID " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
    else if(dbSystem==14)
      strSql = "UPDATE " + pmi.getSchemaPrefix() + "FGS_METRIC_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID" + " WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
    else if(DbSystem.isDbSystemOracle())
      strSql = "UPDATE " + pmi.getSchemaPrefix() + "FGS_METRIC_T SET VERSION_ID=VERSION_ID" + " WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
    else
      strSql = "UPDATE " + pmi.getSchemaPrefix() + "FGS_METRIC_T SET VERSION_ID=VERSION_ID WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";

    if (TraceLog.isTracing)TraceLog.trace(0, strSql);
    stmt =  pmi.getConnection().prepareStatement(strSql);
    int nCol = 1;

    stmt.setString(nCol++, pk._strMetricKey);
    // The set call has already advanced nCol, so nCol-1 is the index just bound. After the first
    // bind nCol is 2, and the trace reads "set 1 =" followed by the key. String.valueOf prints a
    // null key part as the text null.
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(pk._strMetricKey));
    stmt.setString(nCol++, pk._strEntityId);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(pk._strEntityId));
    stmt.setString(nCol++, pk._strEntityType);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(pk._strEntityType));
    int rc;
    try {
      rc = stmt.executeUpdate();
    } finally {
      stmt.close();
    }
    if (TraceLog.isTracing)TraceLog.exit(new Integer(rc));
    return rc;
  }

  /**
   * Returns true when a row with key pk exists and its VERSION_ID equals versionId. It returns
   * false when the row is missing or its version differs; with a stored version of 5, a call with
   * 5 yields true and a call with 4 yields false. With isLockRequired, the SELECT gets pmi's
   * for-update hint and suffix, while the dbSystem 4 form gets only the suffix. Without it, only
   * the dbSystem 14 form carries a hint, WITH (ROWLOCK).
   */
  static final boolean verifyVersionAndLock(PersistenceManagerInterface pmi, FgsMetricPrimKey pk,short versionId, boolean isLockRequired) throws SQLException {
    PreparedStatement stmt = null;
    String strSql = null;
    short dbSystem = pmi.getDbSystem();

    // Only whether a row comes back matters, so the query selects a constant instead of any
    // column.
    if(dbSystem==4)
      strSql = "SELECT 'Y' " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" + (isLockRequired?pmi.getForUpdateString():"");
    else if(dbSystem==14)
      strSql = "SELECT 'Y' " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():" WITH (ROWLOCK) ") + " WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" + (isLockRequired?pmi.getForUpdateString():"");
    else if(DbSystem.isDbSystemOracle())
      strSql = "SELECT 'Y' " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():"") + " WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" + (isLockRequired?pmi.getForUpdateString():"");
    else
      strSql = "SELECT 'Y' " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():"") + " WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" + (isLockRequired?pmi.getForUpdateString():"");

    if (TraceLog.isTracing)TraceLog.trace(0, strSql);
    stmt =  pmi.getConnection().prepareStatement(strSql);
    int nCol = 1;
    stmt.setString(nCol++, pk._strMetricKey);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(pk._strMetricKey));
    stmt.setString(nCol++, pk._strEntityId);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(pk._strEntityId));
    stmt.setString(nCol++, pk._strEntityType);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(pk._strEntityType));
    stmt.setShort(nCol++, versionId);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(versionId));
    // One row is enough to decide the answer, so the driver is limited to returning at most one.
    stmt.setMaxRows(1);
    boolean bMore;
    try {
      ResultSet rs = stmt.executeQuery();
      // The first rs.next() tells whether any row matched. The result set is closed on the normal
      // path, and the finally block closes the statement on either path.
      bMore = rs.next();
      rs.close();
    } finally {
      stmt.close();
    }
    return bMore;
  }

  /**
   * Reads the single row for key pk into m and returns true, or returns false with m unchanged
   * when no row has that key. The lock clauses follow verifyVersionAndLock: the hint and suffix
   * are added only with isLockRequired, and the dbSystem 14 form otherwise falls back to WITH
   * (ROWLOCK).
   */
  static final boolean select(PersistenceManagerInterface pmi, FgsMetricPrimKey pk, FgsMetric m, boolean isLockRequired) throws SQLException {
    PreparedStatement stmt = null;
    String strSql = null;
    short dbSystem = pmi.getDbSystem();

    if(dbSystem==4)
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" + (isLockRequired?pmi.getForUpdateString():"");
    else if(dbSystem==14)
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():" WITH (ROWLOCK) ") + " WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" + (isLockRequired?pmi.getForUpdateString():"");
    else if(DbSystem.isDbSystemOracle())
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():"") + " WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" + (isLockRequired?pmi.getForUpdateString():"");
    else
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():"") + " WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" + (isLockRequired?pmi.getForUpdateString():"");


    if (TraceLog.isTracing)TraceLog.trace(0, strSql);
    stmt =  pmi.getConnection().prepareStatement(strSql);
    int nCol = 1;
    stmt.setString(nCol++, pk._strMetricKey);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(pk._strMetricKey));
    stmt.setString(nCol++, pk._strEntityId);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(pk._strEntityId));
    stmt.setString(nCol++, pk._strEntityType);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(pk._strEntityType));
    ResultSet rs = null;
    boolean bMore;
    try{
    // The inner try covers only executeQuery. The diagnostics below fire for query failures, while
    // failures during reading reach the caller unchanged through the outer finally.
    try{
      rs = stmt.executeQuery();
    } catch (SQLException e) {
      // Records the failure through FFDC with probe id 0001, passing the manager, the key and the
      // target object as extra data, before logging and rethrowing.
      FFDCFilter.processException(e, DbAccFgsMetric.class.getName(), "0001", new Object[] { pmi, pk, m });
      if (logger.isLoggable(WsLevel.SEVERE)) {
        // The log entry repeats the SQL text together with the three bound key values, numbered in
        // parameter order, so the failing statement can be rebuilt from the log.
        logger.logp(WsLevel.SEVERE, className, null, "Exception thown by SQL Statement: "+ strSql + "  " + "1=" + String.valueOf(pk._strMetricKey) + "," + "2=" + String.valueOf(pk._strEntityId) + "," + "3=" + String.valueOf(pk._strEntityType));

      }
      // The original exception becomes the cause of a new SQLException, so callers see a
      // SQLException either way with the first error still attached.
      throw new SQLException(e);
    }
    bMore = resultToMember(pmi.getDbSystem(), rs, m);
    rs.close();
    } finally {
      // Under JDBC, closing the statement also closes a result set still open on it, which covers
      // the case where resultToMember throws before rs.close runs.
      stmt.close();
    }
    return bMore;


  }

  /**
   * Opens a cursor over every row whose MODEL_ID equals f1. It returns the cursor in a
   * DbAccFetchContext together with its statement, dbSystem and lock flag, and rows are then read
   * with fetch. Neither the statement nor the result set is closed here; both are handed to the
   * context for close to end.
   */
  static final DbAccFetchContext openFetchByModelId(PersistenceManagerInterface pmi, String f1, boolean isLockRequired) throws SQLException {
    PreparedStatement stmt = null;
    String strSql = null;
    ResultSet rs = null;
    short dbSystem = pmi.getDbSystem();

    if(dbSystem==4)
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + "WHERE (MODEL_ID = ?)  " + (isLockRequired?pmi.getForUpdateString():"");
    else if(dbSystem==14)
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():" WITH (ROWLOCK) ") + "WHERE (MODEL_ID = ?)  " + (isLockRequired?pmi.getForUpdateString():"");
    else if(DbSystem.isDbSystemOracle())
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():"") + "WHERE (MODEL_ID = ?)  " + (isLockRequired?pmi.getForUpdateString():"");
    else
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():"") + "WHERE (MODEL_ID = ?)  " + (isLockRequired?pmi.getForUpdateString():"");


    if (TraceLog.isTracing)TraceLog.trace(0, strSql);
    stmt =  pmi.getConnection().prepareStatement(strSql);
    int nCol = 1;
    stmt.setString(nCol++, f1);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(f1));
    rs = DbAccBase.executeQuery(stmt);
    return new DbAccFetchContext(stmt, rs, dbSystem, isLockRequired);

  }

  /**
   * Follows the openFetchByModelId pattern, narrowed to rows matching f1 to f4 on MODEL_ID, MCID,
   * ENTITY_ID and ENTITY_TYPE. The arguments must follow that WHERE order, because each one is
   * bound to the next parameter index.
   */
  static final DbAccFetchContext openFetchByModelIdAndMCIdAndEntity(PersistenceManagerInterface pmi, String f1, String f2, String f3, String f4, boolean isLockRequired) throws SQLException {
    PreparedStatement stmt = null;
    String strSql = null;
    ResultSet rs = null;
    short dbSystem = pmi.getDbSystem();

    if(dbSystem==4)
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (isLockRequired?pmi.getForUpdateString():"");
    else if(dbSystem==14)
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():" WITH (ROWLOCK) ") + "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (isLockRequired?pmi.getForUpdateString():"");
    else if(DbSystem.isDbSystemOracle())
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():"") + "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (isLockRequired?pmi.getForUpdateString():"");
    else
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():"") + "WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (isLockRequired?pmi.getForUpdateString():"");


    if (TraceLog.isTracing)TraceLog.trace(0, strSql);
    stmt =  pmi.getConnection().prepareStatement(strSql);
    int nCol = 1;
    stmt.setString(nCol++, f1);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(f1));
    stmt.setString(nCol++, f2);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(f2));
    stmt.setString(nCol++, f3);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(f3));
    stmt.setString(nCol++, f4);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(f4));
    rs = DbAccBase.executeQuery(stmt);
    return new DbAccFetchContext(stmt, rs, dbSystem, isLockRequired);

  }

  /**
   * Opens a cursor over rows with MODEL_ID f1 and MCID f2, in that parameter order. For dbSystem
   * 14 without a lock, the ROWLOCK hint sits between the table name and WHERE.
   */
  static final DbAccFetchContext openFetchByModelIdAndMCId(PersistenceManagerInterface pmi, String f1, String f2, boolean isLockRequired) throws SQLException {
    PreparedStatement stmt = null;
    String strSql = null;
    ResultSet rs = null;
    short dbSystem = pmi.getDbSystem();

    if(dbSystem==4)
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + (isLockRequired?pmi.getForUpdateString():"");
    else if(dbSystem==14)
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():" WITH (ROWLOCK) ") + "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + (isLockRequired?pmi.getForUpdateString():"");
    else if(DbSystem.isDbSystemOracle())
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():"") + "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + (isLockRequired?pmi.getForUpdateString():"");
    else
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():"") + "WHERE (MODEL_ID = ?) AND (MCID = ?)  " + (isLockRequired?pmi.getForUpdateString():"");


    if (TraceLog.isTracing)TraceLog.trace(0, strSql);
    stmt =  pmi.getConnection().prepareStatement(strSql);
    int nCol = 1;
    stmt.setString(nCol++, f1);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(f1));
    stmt.setString(nCol++, f2);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(f2));
    rs = DbAccBase.executeQuery(stmt);
    return new DbAccFetchContext(stmt, rs, dbSystem, isLockRequired);

  }

  /**
   * Opens a cursor by the full key: f1 is METRIC_KEY, f2 is ENTITY_ID and f3 is ENTITY_TYPE. These
   * are the columns select uses, but reading and closing are left to the caller.
   */
  static final DbAccFetchContext openFetchByMetricKeyAndEntity(PersistenceManagerInterface pmi, String f1, String f2, String f3, boolean isLockRequired) throws SQLException {
    PreparedStatement stmt = null;
    String strSql = null;
    ResultSet rs = null;
    short dbSystem = pmi.getDbSystem();

    if(dbSystem==4)
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (isLockRequired?pmi.getForUpdateString():"");
    else if(dbSystem==14)
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():" WITH (ROWLOCK) ") + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (isLockRequired?pmi.getForUpdateString():"");
    else if(DbSystem.isDbSystemOracle())
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, " + "VERSION_ID " + "FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():"") + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (isLockRequired?pmi.getForUpdateString():"");
    else
      strSql = "SELECT METRIC_KEY, MODEL_ID, MCID, METRIC_ID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T " + (isLockRequired?pmi.getForUpdateHint():"") + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (isLockRequired?pmi.getForUpdateString():"");


    if (TraceLog.isTracing)TraceLog.trace(0, strSql);
    stmt =  pmi.getConnection().prepareStatement(strSql);
    int nCol = 1;
    stmt.setString(nCol++, f1);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(f1));
    stmt.setString(nCol++, f2);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(f2));
    stmt.setString(nCol++, f3);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(f3));
    rs = DbAccBase.executeQuery(stmt);
    return new DbAccFetchContext(stmt, rs, dbSystem, isLockRequired);

  }

  /**
   * Deletes by the same three key columns as delete, but takes them as separate strings instead of
   * a FgsMetricPrimKey. It returns the affected row count and sets the uncommitted flag only after
   * executeUpdate returns.
   */
  static final int deleteDbByMetricKeyAndEntity(PersistenceManagerInterface pmi, String f1, String f2, String f3) throws SQLException {
    PreparedStatement stmt = null;
    String strSql = null;
    short dbSystem = pmi.getDbSystem();

    if(dbSystem==4)
      strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T  " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
    else if(dbSystem==14)
      strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T  WITH (ROWLOCK) " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
    else if(DbSystem.isDbSystemOracle())
      strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T  " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
    else
      strSql = "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_METRIC_T  " + "WHERE (METRIC_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";


    if (TraceLog.isTracing)TraceLog.trace(0, strSql);
    stmt =  pmi.getConnection().prepareStatement(strSql);
    int nCol = 1;
    stmt.setString(nCol++, f1);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(f1));
    stmt.setString(nCol++, f2);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(f2));
    stmt.setString(nCol++, f3);
    if (TraceLog.isTracing)
      TraceLog.trace(0, "set " + (nCol-1) + " = " +  String.valueOf(f3));
    int rc;
    try {
      rc = stmt.executeUpdate();
    } finally {
      stmt.close();
    }
    pmi.setUncommittedDbUpdates(true);
    if (TraceLog.isTracing)	TraceLog.trace(0,Integer.toString(rc));
    return rc;
  }


  /**
   * Serves both as the logger name and as the source class in select's SEVERE log entry.
   */
  private static final String className = DbAccFgsMetric.class.getName();
  /**
   * Static fields initialise in textual order, so logger must stay after className; if it were
   * declared first, it would read className before className is set.
   */
  protected static Logger logger = Logger.getLogger(className);

}
