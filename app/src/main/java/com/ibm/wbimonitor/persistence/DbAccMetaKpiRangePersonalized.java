/*
 * Maps personalized KPI range rows between MetaKpiRangePersonalized objects and their database
 * table through JDBC, building each SQL text per call from the database kind and schema prefix
 * reported by the persistence manager. Writes go through memberToStatement, which binds ten
 * columns in a fixed order, and reads go through resultToMember, which unpacks the same ten
 * columns in that order, so both must change together with every column list. Insert and update
 * only bind a statement the caller prepared with newInsertStatement or newUpdateStatement and
 * leave execution to the caller, while the delete, select, version-check and dummy-update methods
 * prepare, run and close their own statements. The openFetch methods instead hand statement and
 * result set to a DbAccFetchContext that the caller drains with fetch and releases with close.
 * Insert, update and the delete methods mark the manager as holding uncommitted updates.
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
 * Holds only static members and is package-private, so its methods are reached from other classes
 * of this package; each method works on the persistence manager or fetch context it is given and
 * keeps no state between calls.
 */
class DbAccMetaKpiRangePersonalized {
  
public static final String COPYRIGHT = "Copyright Northwind Labs 2010.";
/**
 * Used only on the failure path of select, where a SEVERE record with the failing SQL text and key
 * values is written if that level is enabled.
 */
protected static Logger logger = Logger.getLogger(DbAccMetaKpiRangePersonalized.class.getName());
 /**
  * Passed as the source-class argument of that SEVERE record in select.
  */
 private final static String className = DbAccMetaKpiRangePersonalized.class.getName();
//------
private static final boolean resultToMember
(
short dbSystem, 
ResultSet rsltSet,
MetaKpiRangePersonalized memb
)
throws SQLException
{
  // Advances the cursor by exactly one row and copies it into memb by column position, so
  // positions 1 to 10 must match the SELECT lists in select and the openFetch methods. When no row
  // is left it returns false and memb keeps whatever values it had before.
  boolean rc = rsltSet.next();
  if (rc) 
  {
    // The three key parts go into memb._pk and the remaining columns into memb itself; each key
    // part is traced when tracing is on.
    memb._pk._strKpiRangeId = rsltSet.getString(1);
    if ( TraceLog.isTracing ) TraceLog.trace(0,String.valueOf(memb._pk._strKpiRangeId));
    memb._strKpiId = rsltSet.getString(2);
    memb._pk._lVersion = rsltSet.getLong(3);
    if ( TraceLog.isTracing ) TraceLog.trace(0,String.valueOf(memb._pk._lVersion));
    memb._pk._strUserId = rsltSet.getString(4);
    if ( TraceLog.isTracing ) TraceLog.trace(0,String.valueOf(memb._pk._strUserId));
    memb._strDisplayName = rsltSet.getString(5);
    if(rsltSet.wasNull())
        memb._strDisplayName  = null;
    // Under JDBC getDouble yields 0.0 for an SQL NULL, so a missing start or end value reaches the
    // object as 0.0, not as null.
    memb._dStartValue = rsltSet.getDouble(6);
    memb._dEndValue = rsltSet.getDouble(7);
    memb._strColor = rsltSet.getString(8);
    if(rsltSet.wasNull())
        memb._strColor  = null;
    memb._strIcon = rsltSet.getString(9);
    if(rsltSet.wasNull())
        memb._strIcon  = null;
    // getShort likewise yields 0 for NULL; this is the version number that verifyVersionAndLock
    // compares and update increments.
    memb._sVersionId = rsltSet.getShort(10);
  }
  return rc;
}// boolean resultToMember
//------
private static final void memberToStatement
(
short dbSystem, 
MetaKpiRangePersonalized memb,
PreparedStatement stmt
)
throws SQLException
{
// Binds parameters 1 to 10 in the same order as the INSERT column list and the UPDATE SET clause;
// update relies on this to leave parameters 11 to 13 free for the old key. The three optional
// strings are bound as typed VARCHAR nulls when absent, while the numeric fields are always bound
// as values.
stmt.setString(1,memb._pk._strKpiRangeId);
stmt.setString(2,memb._strKpiId);
stmt.setLong(3,memb._pk._lVersion);
stmt.setString(4,memb._pk._strUserId);
if (memb._strDisplayName == null)
    stmt.setNull(5,Types.VARCHAR);
else
    stmt.setString(5,memb._strDisplayName);
stmt.setDouble(6,memb._dStartValue);
stmt.setDouble(7,memb._dEndValue);
if (memb._strColor == null)
    stmt.setNull(8,Types.VARCHAR);
else
    stmt.setString(8,memb._strColor);
if (memb._strIcon == null)
    stmt.setNull(9,Types.VARCHAR);
else
    stmt.setString(9,memb._strIcon);
stmt.setShort(10,memb._sVersionId);
}// void memberToStatement
//------
static final PreparedStatement newInsertStatement
(
PersistenceManagerInterface _pmi
)
throws SQLException
{
// Only prepares the statement on the manager's connection; insert binds values into it and the
// caller executes and closes it, so one prepared statement can be rebound for many rows.
String strStar = null;
short dbSystem = _pmi.getDbSystem();

// dbSystem 4 uses the shorter table name META_KPI_RNG_P_T and every other value uses
// META_KPI_RANGE_PERSONALIZED_T, a split repeated in each method below. The schema prefix is
// concatenated directly before the table name, so a prefix of "MON." yields
// "MON.META_KPI_RANGE_PERSONALIZED_T" and any separator has to be part of the prefix.
if (dbSystem == 4)
{
strStar = "INSERT INTO "+_pmi.getSchemaPrefix()+"META_KPI_RNG_P_T (";
strStar += "KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, ";
strStar += "COLOR, ICON, VERSION_ID ) VALUES ( ";
strStar += "?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
}
else
{
strStar = "INSERT INTO "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T (";
strStar += "KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, ";
strStar += "COLOR, ICON, VERSION_ID ) VALUES ( ";
strStar += "?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
// The returned statement belongs to the caller, who must close it when done.
return _pmi.getConnection().prepareStatement( strStar );
}// PreparedStatement newInsertStatement
//------
static final void insert
(
PersistenceManagerInterface _pmi,
MetaKpiRangePersonalized memb,
PreparedStatement stmt
)
throws SQLException
{
// Binds memb into a statement from newInsertStatement without executing it; the uncommitted flag
// is raised now although the row reaches the database only when the caller runs the statement.
if ( TraceLog.isTracing ) TraceLog.trace( 0, memb.traceString() ); 
memberToStatement(_pmi.getDbSystem(), memb, stmt);
_pmi.setUncommittedDbUpdates(true);
}// void insert
//------
static final int delete
(
PersistenceManagerInterface _pmi,
MetaKpiRangePersonalizedPrimKey pk
)
throws SQLException
{
// Removes the row addressed by the three-part key and returns the driver's update count, 0 when no
// row matches.
short dbSystem = _pmi.getDbSystem();
int affectedRows = -1;
String strStar = null;

if (dbSystem == 4)
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RNG_P_T WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
}
else if (dbSystem == 14)
{
// For dbSystem 14 the statement carries a WITH (ROWLOCK) table hint, as do the UPDATE and DELETE
// texts for that system further down.
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T WITH (ROWLOCK) WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
}
else if (DbSystem.isDbSystemOracle())
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
}
else
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
if ( TraceLog.isTracing ) TraceLog.trace( 0, pk.traceString() ); 
PreparedStatement stmt = _pmi.getConnection().prepareStatement( strStar );
stmt.setString(1,pk._strKpiRangeId);
stmt.setLong(2,pk._lVersion);
stmt.setString(3,pk._strUserId);
// The statement is closed even when execution throws; the exception then propagates, so the flag
// below is not raised and -1 is never returned.
try { affectedRows = stmt.executeUpdate(); }
finally { stmt.close(); }
// Raised only after a successful execution, recording that the connection now holds changes not
// yet committed.
_pmi.setUncommittedDbUpdates(true);
if ( TraceLog.isTracing ) TraceLog.trace( 0, Integer.toString(affectedRows) ); 
return affectedRows;
}// int delete
//------
static final PreparedStatement newUpdateStatement
(
PersistenceManagerInterface _pmi
)
throws SQLException
{
// Builds an UPDATE that may rewrite all ten columns, key columns included, and finds the row by
// WHERE parameters 11 to 13; update fills those from the old key, so a row can move to a new key
// in one statement.
String strStar = null;
short dbSystem = _pmi.getDbSystem();

if (dbSystem == 4)
{
strStar = "UPDATE "+_pmi.getSchemaPrefix()+"META_KPI_RNG_P_T SET ";
strStar += "KPI_RANGE_ID = ?, KPI_ID = ?, VERSION = ?, USER_ID = ?, DISPLAY_NAME = ?, ";
strStar += "START_VALUE = ?, END_VALUE = ?, COLOR = ?, ICON = ?, VERSION_ID = ? ";
strStar += "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
}
else if (dbSystem == 14)
{
strStar = "UPDATE "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T WITH (ROWLOCK) SET ";
strStar += "KPI_RANGE_ID = ?, KPI_ID = ?, VERSION = ?, USER_ID = ?, DISPLAY_NAME = ?, ";
strStar += "START_VALUE = ?, END_VALUE = ?, COLOR = ?, ICON = ?, VERSION_ID = ? ";
strStar += "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
}
else if (DbSystem.isDbSystemOracle())
{
strStar = "UPDATE "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T SET ";
strStar += "KPI_RANGE_ID = ?, KPI_ID = ?, VERSION = ?, USER_ID = ?, DISPLAY_NAME = ?, ";
strStar += "START_VALUE = ?, END_VALUE = ?, COLOR = ?, ICON = ?, VERSION_ID = ? ";
strStar += "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
}
else
{
strStar = "UPDATE "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T SET ";
strStar += "KPI_RANGE_ID = ?, KPI_ID = ?, VERSION = ?, USER_ID = ?, DISPLAY_NAME = ?, ";
strStar += "START_VALUE = ?, END_VALUE = ?, COLOR = ?, ICON = ?, VERSION_ID = ? ";
strStar += "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
// As with the insert statement, executing and closing are left to the caller.
return _pmi.getConnection().prepareStatement( strStar );
}// PreparedStatement newUpdateStatement
//------
static final void update
(
PersistenceManagerInterface _pmi,
MetaKpiRangePersonalizedPrimKey oldPk,
MetaKpiRangePersonalized memb, // memb is the new dataobj
PreparedStatement stmt
)
throws SQLException
{
// Increments the version number on memb before binding, so the stored VERSION_ID becomes the next
// value and memb already carries it even if the caller's execution later fails. For example 5
// becomes 6, and the cast to short turns 32767 into -32768.
memb.setVersionId( (short)(memb.getVersionId()+1) );
if ( TraceLog.isTracing ) TraceLog.trace( 0, memb.traceString() ); 
memberToStatement(_pmi.getDbSystem(), memb, stmt);
// Parameters 11 to 13 take the key the row currently has in the database rather than memb's key,
// because memb may carry a changed key.
stmt.setString(11,oldPk._strKpiRangeId);
stmt.setLong(12,oldPk._lVersion);
stmt.setString(13,oldPk._strUserId);
// Like insert, this only binds; the row changes when the caller executes the statement.
_pmi.setUncommittedDbUpdates(true);
}// end of update()
//------
static final boolean fetch
(
DbAccFetchContext fchCntx,
MetaKpiRangePersonalized memb
)
throws SQLException
{ 
// Reads the next row of a context opened by an openFetch method into memb and returns false once
// the rows are exhausted; callers loop until false and then call close.
return resultToMember( fchCntx.getDbSystem(), fchCntx.getResultSet(), memb );
}// boolean fetch( MetaKpiRangePersonalized )
//------
static final void close
( 
DbAccFetchContext fchCntx
)
throws SQLException
{ 
	// Delegates to the context, which holds the statement and result set handed over by an
	// openFetch method.
	fchCntx.close();
}// void close( DbAccFetchContext )
//------
static final int doDummyUpdate
(
PersistenceManagerInterface _pmi,
MetaKpiRangePersonalizedPrimKey pk
)
throws SQLException
{
// Runs an UPDATE that assigns VERSION_ID to itself, so no column value changes but the matched row
// is written by this transaction. The result is the driver's update count, 0 when no row has the
// key; a failing execution propagates after the statement is closed.
if ( TraceLog.isTracing ) TraceLog.entry();

short dbSystem = _pmi.getDbSystem();
int affectedRows = -1;
String strStar = null;
if (dbSystem == 4) {
strStar = "UPDATE "+_pmi.getSchemaPrefix()+"META_KPI_RNG_P_T SET VERSION_ID=VERSION_ID WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
}
else if (dbSystem == 14) {
strStar = "UPDATE "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
}
else if (DbSystem.isDbSystemOracle()) {
strStar = "UPDATE "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T SET VERSION_ID=VERSION_ID WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
}
else {
strStar = "UPDATE "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T SET VERSION_ID=VERSION_ID WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
PreparedStatement stmt = _pmi.getConnection().prepareStatement( strStar );
// Parameters follow the WHERE order: range id, version, user id.
stmt.setString(1,pk._strKpiRangeId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 1 = " + String.valueOf(pk._strKpiRangeId) ); 
stmt.setLong(2,pk._lVersion);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 2 = " + String.valueOf(pk._lVersion) ); 
stmt.setString(3,pk._strUserId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 3 = " + String.valueOf(pk._strUserId) ); 
try { affectedRows = stmt.executeUpdate(); }
finally { stmt.close(); }
if ( TraceLog.isTracing ) TraceLog.exit(new Integer(affectedRows));
return affectedRows;
}// int doDummyUpdate
//------
static final boolean verifyVersionAndLock
(
PersistenceManagerInterface _pmi,
MetaKpiRangePersonalizedPrimKey pk, short versionId, boolean doLock
)
throws SQLException
{
// Checks whether the row with this key still has the given VERSION_ID, returning true when it does
// and false when the row is gone or its version has moved on, for example after an update raised
// it from 5 to 6 while 5 was passed. Only existence matters, so the query selects a constant
// instead of columns.
boolean rc = false;
short dbSystem = _pmi.getDbSystem();
String strStar = null;
// With doLock, dbSystem 4 appends only the manager's for-update string, while the other branches
// also place the for-update hint after the table name; without doLock dbSystem 14 falls back to a
// WITH (ROWLOCK) hint and the rest add nothing.
if (dbSystem == 4) {
strStar = "SELECT 'Y' FROM "+_pmi.getSchemaPrefix()+"META_KPI_RNG_P_T WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) AND (VERSION_ID = ?)" + (doLock ? _pmi.getForUpdateString() : "");
}
else if (dbSystem == 14) {
strStar = "SELECT 'Y' FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) AND (VERSION_ID = ?)" + (doLock ? _pmi.getForUpdateString() : "");
}
else if (DbSystem.isDbSystemOracle()) {
strStar = "SELECT 'Y' FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : "") + " WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) AND (VERSION_ID = ?)" + (doLock ? _pmi.getForUpdateString() : "");
}
else {
strStar = "SELECT 'Y' FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : "") + " WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) AND (VERSION_ID = ?)" + (doLock ? _pmi.getForUpdateString() : "");
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
PreparedStatement stmt = _pmi.getConnection().prepareStatement( strStar );
stmt.setString(1,pk._strKpiRangeId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 1 = " + String.valueOf(pk._strKpiRangeId) ); 
stmt.setLong(2,pk._lVersion);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 2 = " + String.valueOf(pk._lVersion) ); 
stmt.setString(3,pk._strUserId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 3 = " + String.valueOf(pk._strUserId) ); 
// The fourth parameter is the expected version, which turns the key lookup into a version
// comparison.
stmt.setShort(4,versionId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 4 = " + String.valueOf(versionId) ); 
stmt.setMaxRows( 1 ); // only first row
try {
ResultSet rsltSet = stmt.executeQuery();
// next() alone decides the answer; the result set is closed here and the statement in the finally
// block whether or not the query throws.
rc = rsltSet.next();
rsltSet.close();
}
finally { stmt.close(); }
return rc;
}// boolean verifyVersionAndLock

static final boolean select
(
PersistenceManagerInterface _pmi,
MetaKpiRangePersonalizedPrimKey pk, MetaKpiRangePersonalized memb, boolean doLock
)
throws SQLException
{
// Loads the row with the given key into memb and returns true, or returns false and leaves memb
// unchanged when no row has that key; doLock adds the same hint and for-update string per database
// kind as verifyVersionAndLock.
boolean rc = false; 
short dbSystem = _pmi.getDbSystem();
String strStar = null;

if (dbSystem == 4)
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RNG_P_T WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)" + (doLock ? _pmi.getForUpdateString() : "");
}
else if (dbSystem == 14)
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)" + (doLock ? _pmi.getForUpdateString() : "");
}
else if (DbSystem.isDbSystemOracle())
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : "") + " WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)" + (doLock ? _pmi.getForUpdateString() : "");
}
else
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : "") + " WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)" + (doLock ? _pmi.getForUpdateString() : "");
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
PreparedStatement stmt = _pmi.getConnection().prepareStatement( strStar );
stmt.setString(1,pk._strKpiRangeId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 1 = " + String.valueOf(pk._strKpiRangeId) ); 
stmt.setLong(2,pk._lVersion);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 2 = " + String.valueOf(pk._lVersion) ); 
stmt.setString(3,pk._strUserId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 3 = " + String.valueOf(pk._strUserId) ); 
ResultSet rsltSet = null;
// A failing query is reported to FFDCFilter with the identifier "0001" and the call arguments,
// logged as SEVERE together with the SQL text and the three key values, and rethrown wrapped in a
// new SQLException that keeps the original as its cause.
try { rsltSet = stmt.executeQuery(); }
catch(SQLException ex)
{
    FFDCFilter.processException(ex, DbAccMetaKpiRangePersonalized.class.getName(), 
                                        "0001", new Object[]{_pmi, pk, memb, Boolean.valueOf(doLock)});
    if(logger.isLoggable(WsLevel.SEVERE))
      logger.logp(WsLevel.SEVERE,className,null,"Exception thown by SQL Statement: " + strStar + "  " + "1=" + String.valueOf(pk._strKpiRangeId) + "," + "2=" + String.valueOf(pk._lVersion) + "," + "3=" + String.valueOf(pk._strUserId) + "");
    // The statement is closed before rethrowing, and any error from closing is dropped so it
    // cannot replace the query failure.
    try { stmt.close(); } catch(SQLException closeEx) { }
    throw new SQLException(ex);
}// catch
try {
// Only the first matching row is copied; the statement is closed in the finally block even if
// reading the row throws.
rc = resultToMember(_pmi.getDbSystem(), rsltSet, memb);
rsltSet.close();
}
finally { stmt.close(); }
return rc;
}// boolean select
//-----
static final DbAccFetchContext openFetchByKpiIdAndVersion
(
PersistenceManagerInterface _pmi, String p_strKpiId, long p_lVersion, boolean doLock
)
throws SQLException
{
// Selects every personalized range of one KPI version across all users and returns an open cursor
// instead of objects. The returned DbAccFetchContext owns statement and result set, so both stay
// open until the caller closes the context; doLock is passed to the context as well as into the
// SQL.
String strStar = null;
short dbSystem = _pmi.getDbSystem();

if (dbSystem == 4)
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM ";
strStar += _pmi.getSchemaPrefix();
strStar += "META_KPI_RNG_P_T ";
strStar += "WHERE (KPI_ID = ?) AND (VERSION = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}
else if (dbSystem == 14)
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (KPI_ID = ?) AND (VERSION = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}
else if (DbSystem.isDbSystemOracle())
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : "") + "WHERE (KPI_ID = ?) AND (VERSION = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}
else
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : "") + "WHERE (KPI_ID = ?) AND (VERSION = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
PreparedStatement stmt = _pmi.getConnection().prepareStatement( strStar );
stmt.setString(1,p_strKpiId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 1 = " + String.valueOf(p_strKpiId) ); 
stmt.setLong(2,p_lVersion);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 2 = " + String.valueOf(p_lVersion) ); 
ResultSet rsltSet;
// If the query fails the statement is closed here and the original exception rethrown, since no
// context exists yet to own it.
try { rsltSet = stmt.executeQuery(); }
catch(SQLException ex) { stmt.close(); throw ex; }
return new DbAccFetchContext( stmt, rsltSet, dbSystem, doLock  );
}// DbAccFetchContext openFetchByKpiIdAndVersion
//-----
static final DbAccFetchContext openFetchByKpiRangeIdAndVersion
(
PersistenceManagerInterface _pmi, String p_strKpiRangeId, long p_lVersion, boolean doLock
)
throws SQLException
{
// Same cursor pattern as openFetchByKpiIdAndVersion but keyed by range id, so it yields that
// range's rows for every user in the given version.
String strStar = null;
short dbSystem = _pmi.getDbSystem();

if (dbSystem == 4)
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM ";
strStar += _pmi.getSchemaPrefix();
strStar += "META_KPI_RNG_P_T ";
strStar += "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}
else if (dbSystem == 14)
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}
else if (DbSystem.isDbSystemOracle())
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : "") + "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}
else
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : "") + "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
PreparedStatement stmt = _pmi.getConnection().prepareStatement( strStar );
stmt.setString(1,p_strKpiRangeId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 1 = " + String.valueOf(p_strKpiRangeId) ); 
stmt.setLong(2,p_lVersion);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 2 = " + String.valueOf(p_lVersion) ); 
ResultSet rsltSet;
try { rsltSet = stmt.executeQuery(); }
catch(SQLException ex) { stmt.close(); throw ex; }
return new DbAccFetchContext( stmt, rsltSet, dbSystem, doLock  );
}// DbAccFetchContext openFetchByKpiRangeIdAndVersion
//-----
static final DbAccFetchContext openFetchByKpiIdAndVersionAndUserId
(
PersistenceManagerInterface _pmi, String p_strKpiId, long p_lVersion, String p_strUserId, boolean doLock
)
throws SQLException
{
// Narrows the KPI lookup to one user, returning that user's ranges for the KPI version; ownership
// of statement and result set passes to the returned context as above.
String strStar = null;
short dbSystem = _pmi.getDbSystem();

if (dbSystem == 4)
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM ";
strStar += _pmi.getSchemaPrefix();
strStar += "META_KPI_RNG_P_T ";
strStar += "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}
else if (dbSystem == 14)
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}
else if (DbSystem.isDbSystemOracle())
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : "") + "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}
else
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : "") + "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
PreparedStatement stmt = _pmi.getConnection().prepareStatement( strStar );
stmt.setString(1,p_strKpiId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 1 = " + String.valueOf(p_strKpiId) ); 
stmt.setLong(2,p_lVersion);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 2 = " + String.valueOf(p_lVersion) ); 
stmt.setString(3,p_strUserId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 3 = " + String.valueOf(p_strUserId) ); 
ResultSet rsltSet;
try { rsltSet = stmt.executeQuery(); }
catch(SQLException ex) { stmt.close(); throw ex; }
return new DbAccFetchContext( stmt, rsltSet, dbSystem, doLock  );
}// DbAccFetchContext openFetchByKpiIdAndVersionAndUserId
//-----
static final DbAccFetchContext openFetchByKpiRangeIdAndVersionAndUserId
(
PersistenceManagerInterface _pmi, String p_strKpiRangeId, long p_lVersion, String p_strUserId, boolean doLock
)
throws SQLException
{
// Filters on all three key columns, so the cursor matches the same rows as the WHERE clause of
// select, but the caller receives them through a context to drain and close.
String strStar = null;
short dbSystem = _pmi.getDbSystem();

if (dbSystem == 4)
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM ";
strStar += _pmi.getSchemaPrefix();
strStar += "META_KPI_RNG_P_T ";
strStar += "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}
else if (dbSystem == 14)
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}
else if (DbSystem.isDbSystemOracle())
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : "") + "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}
else
{
strStar = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, USER_ID, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON, VERSION_ID FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T " + (doLock ? _pmi.getForUpdateHint() : "") + "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)  " + (doLock ? _pmi.getForUpdateString() : "");
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
PreparedStatement stmt = _pmi.getConnection().prepareStatement( strStar );
stmt.setString(1,p_strKpiRangeId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 1 = " + String.valueOf(p_strKpiRangeId) ); 
stmt.setLong(2,p_lVersion);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 2 = " + String.valueOf(p_lVersion) ); 
stmt.setString(3,p_strUserId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 3 = " + String.valueOf(p_strUserId) ); 
ResultSet rsltSet;
try { rsltSet = stmt.executeQuery(); }
catch(SQLException ex) { stmt.close(); throw ex; }
return new DbAccFetchContext( stmt, rsltSet, dbSystem, doLock  );
}// DbAccFetchContext openFetchByKpiRangeIdAndVersionAndUserId
//-----
static final int deleteDbByKpiId
(
PersistenceManagerInterface _pmi, String p_strKpiId
)
throws SQLException
{
// Deletes every personalized range of a KPI across all versions and users and returns the driver's
// count, 0 when none exist. The statement is closed in the finally block, and the uncommitted flag
// is raised only after a successful execution.
String strStar = null;
int affectedRows = -1;
short dbSystem = _pmi.getDbSystem();

if (dbSystem == 4)
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RNG_P_T  WHERE (KPI_ID = ?) ";
}
else if (dbSystem == 14)
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WITH (ROWLOCK) WHERE (KPI_ID = ?) ";
}
else if (DbSystem.isDbSystemOracle())
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WHERE (KPI_ID = ?) ";
}
else
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WHERE (KPI_ID = ?) ";
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
PreparedStatement stmt = _pmi.getConnection().prepareStatement( strStar );
stmt.setString(1,p_strKpiId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 1 = " + String.valueOf(p_strKpiId) ); 
try { affectedRows = stmt.executeUpdate(); }
finally { stmt.close(); }
_pmi.setUncommittedDbUpdates(true);
if ( TraceLog.isTracing ) TraceLog.trace( 0, Integer.toString(affectedRows) ); 
return affectedRows;
}// int deleteDbByKpiId
//-----
static final int deleteDbByKpiIdAndVersion
(
PersistenceManagerInterface _pmi, String p_strKpiId, long p_lVersion
)
throws SQLException
{
// Narrows the bulk delete to one version; a KPI with rows in versions 1 and 2 keeps its version 2
// rows when this is called with version 1.
String strStar = null;
int affectedRows = -1;
short dbSystem = _pmi.getDbSystem();

if (dbSystem == 4)
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RNG_P_T  WHERE (KPI_ID = ?) AND (VERSION = ?) ";
}
else if (dbSystem == 14)
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WITH (ROWLOCK) WHERE (KPI_ID = ?) AND (VERSION = ?) ";
}
else if (DbSystem.isDbSystemOracle())
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WHERE (KPI_ID = ?) AND (VERSION = ?) ";
}
else
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WHERE (KPI_ID = ?) AND (VERSION = ?) ";
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
PreparedStatement stmt = _pmi.getConnection().prepareStatement( strStar );
stmt.setString(1,p_strKpiId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 1 = " + String.valueOf(p_strKpiId) ); 
stmt.setLong(2,p_lVersion);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 2 = " + String.valueOf(p_lVersion) ); 
try { affectedRows = stmt.executeUpdate(); }
finally { stmt.close(); }
_pmi.setUncommittedDbUpdates(true);
if ( TraceLog.isTracing ) TraceLog.trace( 0, Integer.toString(affectedRows) ); 
return affectedRows;
}// int deleteDbByKpiIdAndVersion
//-----
static final int deleteDbByKpiRangeIdAndVersion
(
PersistenceManagerInterface _pmi, String p_strKpiRangeId, long p_lVersion
)
throws SQLException
{
// Deletes all users' personalizations of one range in one version and returns how many rows were
// removed.
String strStar = null;
int affectedRows = -1;
short dbSystem = _pmi.getDbSystem();

if (dbSystem == 4)
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RNG_P_T  WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) ";
}
else if (dbSystem == 14)
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WITH (ROWLOCK) WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) ";
}
else if (DbSystem.isDbSystemOracle())
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) ";
}
else
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) ";
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
PreparedStatement stmt = _pmi.getConnection().prepareStatement( strStar );
stmt.setString(1,p_strKpiRangeId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 1 = " + String.valueOf(p_strKpiRangeId) ); 
stmt.setLong(2,p_lVersion);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 2 = " + String.valueOf(p_lVersion) ); 
try { affectedRows = stmt.executeUpdate(); }
finally { stmt.close(); }
_pmi.setUncommittedDbUpdates(true);
if ( TraceLog.isTracing ) TraceLog.trace( 0, Integer.toString(affectedRows) ); 
return affectedRows;
}// int deleteDbByKpiRangeIdAndVersion
//-----
static final int deleteDbByKpiIdAndVersionAndUserId
(
PersistenceManagerInterface _pmi, String p_strKpiId, long p_lVersion, String p_strUserId
)
throws SQLException
{
// Removes one user's ranges for a KPI version, leaving other users' rows for the same KPI and
// version in place.
String strStar = null;
int affectedRows = -1;
short dbSystem = _pmi.getDbSystem();

if (dbSystem == 4)
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RNG_P_T  WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) ";
}
else if (dbSystem == 14)
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WITH (ROWLOCK) WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) ";
}
else if (DbSystem.isDbSystemOracle())
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) ";
}
else
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) ";
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
PreparedStatement stmt = _pmi.getConnection().prepareStatement( strStar );
stmt.setString(1,p_strKpiId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 1 = " + String.valueOf(p_strKpiId) ); 
stmt.setLong(2,p_lVersion);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 2 = " + String.valueOf(p_lVersion) ); 
stmt.setString(3,p_strUserId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 3 = " + String.valueOf(p_strUserId) ); 
try { affectedRows = stmt.executeUpdate(); }
finally { stmt.close(); }
_pmi.setUncommittedDbUpdates(true);
if ( TraceLog.isTracing ) TraceLog.trace( 0, Integer.toString(affectedRows) ); 
return affectedRows;
}// int deleteDbByKpiIdAndVersionAndUserId
//-----
static final int deleteDbByKpiRangeIdAndVersionAndUserId
(
PersistenceManagerInterface _pmi, String p_strKpiRangeId, long p_lVersion, String p_strUserId
)
throws SQLException
{
// Uses the same three-column WHERE clause as delete but takes the key parts as separate arguments
// instead of a primary-key object.
String strStar = null;
int affectedRows = -1;
short dbSystem = _pmi.getDbSystem();

if (dbSystem == 4)
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RNG_P_T  WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) ";
}
else if (dbSystem == 14)
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WITH (ROWLOCK) WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) ";
}
else if (DbSystem.isDbSystemOracle())
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) ";
}
else
{
strStar = "DELETE FROM "+_pmi.getSchemaPrefix()+"META_KPI_RANGE_PERSONALIZED_T  WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) ";
}

if ( TraceLog.isTracing ) TraceLog.trace( 0, strStar ); 
PreparedStatement stmt = _pmi.getConnection().prepareStatement( strStar );
stmt.setString(1,p_strKpiRangeId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 1 = " + String.valueOf(p_strKpiRangeId) ); 
stmt.setLong(2,p_lVersion);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 2 = " + String.valueOf(p_lVersion) ); 
stmt.setString(3,p_strUserId);
if ( TraceLog.isTracing ) TraceLog.trace( 0, "set 3 = " + String.valueOf(p_strUserId) ); 
try { affectedRows = stmt.executeUpdate(); }
finally { stmt.close(); }
_pmi.setUncommittedDbUpdates(true);
if ( TraceLog.isTracing ) TraceLog.trace( 0, Integer.toString(affectedRows) ); 
return affectedRows;
}// int deleteDbByKpiRangeIdAndVersionAndUserId
//-----
} // end of class DbAccMetaKpiRangePersonalized
//------
