/*
 * Maps rows of the FGS_KPI_T table to and from FgsKpi objects over JDBC, taking the connection,
 * schema prefix and database system code from a PersistenceManagerInterface. A row is keyed by
 * KPI_KEY, ENTITY_ID and ENTITY_TYPE, carried in FgsKpiPrimKey, and also holds model id, KPI id, a
 * visibility flag and a version number. Inserts and updates take two steps: the caller gets an
 * unexecuted statement from newInsertStatement or newUpdateStatement, binds each object with
 * insert or update, and runs the statement itself. Delete, dummy update, version check and select
 * prepare, run and close their own statements. Multi-row reads return a DbAccFetchContext that the
 * caller reads with fetch and releases with close.
 */
package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Package-private holder of static helpers only; no instance state, so all state lives in the
 * persistence manager, the statements and the fetch contexts.
 */
class    DbAccFgsKpi {

public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";

   /**
    * Used only in select, to log a SEVERE message when the query fails.
    */
   static protected Logger logger = Logger.getLogger( DbAccFgsKpi.class.getName() );
   /**
    * Passed as the source class name to logp in select's failure message.
    */
   private static final String className = DbAccFgsKpi.class.getName();

/***
*  Fetch a row from the open result set and put it in an object.
*
*****/
private static final boolean  resultToMember(

	short                 dbSystem,                     /* Input -- database system identifier */
    java.sql.ResultSet                   resultSet,      /* Input -- open sql result set */
    FgsKpi                nextMember                    /* Output -- next member */
) throws SQLException
{
    // Advances the cursor one row; on false (no row, or past the last) nextMember is left
    // unchanged, so callers must check the result before using the object.
    boolean rc = resultSet.next();

	if (rc) {

        // Read positions 1 to 7 follow the column order of every SELECT list in this class
        // (KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID); reordering one
        // without the other swaps fields.
        int   colpos = 1;
        nextMember._pk._strKpiKey = resultSet.getString(colpos++);
			if (TraceLog.isTracing) TraceLog.trace(0,String.valueOf(nextMember._pk._strKpiKey));
        nextMember._strModelId    = resultSet.getString(colpos++);
        nextMember._strKPIId      = resultSet.getString(colpos++);
        nextMember._pk._strEntityId = resultSet.getString(colpos++);
			if (TraceLog.isTracing) TraceLog.trace(0,String.valueOf(nextMember._pk._strEntityId));
        nextMember._pk._strEntityType = resultSet.getString(colpos++);
			if (TraceLog.isTracing) TraceLog.trace(0,String.valueOf(nextMember._pk._strEntityType));
        // getShort yields 0 for a SQL NULL, so a null VISIBLE or VERSION_ID arrives as 0.
        nextMember._sVisible      = resultSet.getShort(colpos++);
        nextMember._sVersionId    = resultSet.getShort(colpos++);

	} //***** if/else (rc)

  return( rc );
}

/**
* Put fields from a FgsKpi object into a SQL prepared statement
*
***/
private static final void memberToStatement(

	short       	dbSystem,       /* Input -- database system identifier */
    FgsKpi          member,         /* Input -- object with fields to be put in the statement */
    java.sql.PreparedStatement      preparedstatement     /* Output -- prepared statement which is"filled in" in this method */

)  throws SQLException
{
    // Binds positions 1 to 7 in the same column order as the INSERT column list and the UPDATE SET
    // list; update relies on this stopping at 7 so that its WHERE parameters start at 8.
    int   colpos = 1; // position in statement(s)

	preparedstatement.setString(colpos++, member._pk._strKpiKey);
	preparedstatement.setString(colpos++, member._strModelId);
	preparedstatement.setString(colpos++, member._strKPIId);
	preparedstatement.setString(colpos++, member._pk._strEntityId);
	preparedstatement.setString(colpos++, member._pk._strEntityType);
	preparedstatement.setShort(colpos++, member._sVisible);
	preparedstatement.setShort(colpos++, member._sVersionId);

}

/*******************
*   Prepares the insert statement for FGS_KPI_T rows.
*
********************/
static final java.sql.PreparedStatement newInsertStatement(

	PersistenceManagerInterface pmi
) throws SQLException
{
	short dbSystem = pmi.getDbSystem();
    java.sql.Connection con = null;
	String sql = null;

	// Both branches build the same text, so the system code does not change the insert.
	if (dbSystem == 4 )
	{
		sql =  "INSERT INTO " + pmi.getSchemaPrefix() + "FGS_KPI_T (" +
		"KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID" +
		" ) VALUES ( " +
		"?, ?, ?, ?, ?, ?, ?)";
	} else
	{
		sql =  "INSERT INTO " + pmi.getSchemaPrefix() + "FGS_KPI_T (" +
		"KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID" +
		" ) VALUES ( " +
		"?, ?, ?, ?, ?, ?, ?)";
	}

	if (TraceLog.isTracing) TraceLog.trace(0,sql);
	con = pmi.getConnection();
	// The statement is returned unexecuted and stays open; the caller runs it after insert has
	// bound an object and is responsible for closing it.
	return con.prepareStatement( sql );

}

/***
*  Fills the insert statement with the values of the object.
*****/
static final void insert(

	PersistenceManagerInterface           pmi,            /* Input */
	FgsKpi                   member,            /* Input */
	java.sql.PreparedStatement              stmt            /* Input */
) throws SQLException
{
   if (TraceLog.isTracing) TraceLog.trace(0,member.traceString());

    // Only binds parameters on the given statement; nothing is executed here, so the row is
    // written only when the caller executes stmt.
    memberToStatement(pmi.getDbSystem(), member, stmt);

	// The flag is raised at bind time, before the caller executes, so it is set even if execution
	// later fails.
	pmi.setUncommittedDbUpdates(true);
}

/**********
*  Deletes one row by primary key.
*
************/

   static final int delete(

	PersistenceManagerInterface           pmi,
    FgsKpiPrimKey      pk

)  throws SQLException
{
    java.sql.Connection con = null;

	short dbSystem = pmi.getDbSystem();
	String sql = null;

	// The system 14 branch adds the WITH (ROWLOCK) table hint; the other three branches produce
	// the same plain statement.
	if (dbSystem == 4 )
	{
		sql =  "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T" +
		" WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
	} else if (dbSystem == 14 )
	{
		sql =  "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T WITH (ROWLOCK)" +
		" WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
	} else if (DbSystem.isDbSystemOracle() == true)
	{
		sql =  "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T" +
		" WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
	} else
	{
		sql =  "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T" +
		" WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
	}
		if (TraceLog.isTracing) TraceLog.trace(0,sql);
		if (TraceLog.isTracing) TraceLog.trace(0,pk.traceString());

	    con = pmi.getConnection();
		// Parameter order 1 to 3 matches the WHERE clause: KPI key, entity id, entity type.
		java.sql.PreparedStatement statement = con.prepareStatement(sql);
        int colpos = 1;
	    statement.setString(colpos++,pk._strKpiKey);
	    statement.setString(colpos++,pk._strEntityId);
	    statement.setString(colpos++,pk._strEntityType);
	    int rows;
	    try {
	        rows = statement.executeUpdate();
	    } finally {
    	    // The finally block closes the statement even when executeUpdate throws; in that case
    	    // the flag below is not set and the exception propagates.
    	    statement.close();
	    }
		pmi.setUncommittedDbUpdates(true);
		if (TraceLog.isTracing) TraceLog.trace(0,Integer.toString(rows));
		// Returns the affected row count, 0 when no row has the key; that case is not treated as
		// an error.
		return rows;
}

/**
* Prepares the update-by-primary-key statement.
*
******/
static final java.sql.PreparedStatement newUpdateStatement(

	PersistenceManagerInterface pmi
) throws SQLException
{
	short dbSystem = pmi.getDbSystem();
    java.sql.Connection con = null;
	String sql = null;

	// Primary keys are also included in the WHERE clause.

	if (dbSystem == 4 )
	{
		// Parameters 1 to 7 are the new values in SET and 8 to 10 are the current key in WHERE, so
		// the key columns themselves can be changed by passing a different key in newMember than
		// in currentPk.
		sql =  "UPDATE " + pmi.getSchemaPrefix() + "FGS_KPI_T SET " +
		"KPI_KEY = ?, MODEL_ID = ?, KPIID = ?, ENTITY_ID = ?, ENTITY_TYPE = ?, " +
		"VISIBLE = ?, VERSION_ID = ? " +
		"WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
	} else if (dbSystem == 14 )
	{
		sql =  "UPDATE " + pmi.getSchemaPrefix() + "FGS_KPI_T WITH (ROWLOCK) SET " +
		"KPI_KEY = ?, MODEL_ID = ?, KPIID = ?, ENTITY_ID = ?, ENTITY_TYPE = ?, " +
		"VISIBLE = ?, VERSION_ID = ? " +
		"WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
	} else if (DbSystem.isDbSystemOracle() == true)
	{
		sql =  "UPDATE " + pmi.getSchemaPrefix() + "FGS_KPI_T SET " +
		"KPI_KEY = ?, MODEL_ID = ?, KPIID = ?, ENTITY_ID = ?, ENTITY_TYPE = ?, " +
		"VISIBLE = ?, VERSION_ID = ? " +
		"WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
	} else
	{
		sql =  "UPDATE " + pmi.getSchemaPrefix() + "FGS_KPI_T SET " +
		"KPI_KEY = ?, MODEL_ID = ?, KPIID = ?, ENTITY_ID = ?, ENTITY_TYPE = ?, " +
		"VISIBLE = ?, VERSION_ID = ? " +
		"WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
	}

	if (TraceLog.isTracing) TraceLog.trace(0, sql);
	con = pmi.getConnection();
	// Returned unexecuted and open; update binds each object and the caller executes and closes
	// it.
	return con.prepareStatement(sql);

}

/***
*  Increments the version and fills the update statement with the new values and the current key.
*****/
static final void  update(

	PersistenceManagerInterface  pmi,
    FgsKpiPrimKey   currentPk,                  // primary key of the object we want to update.
	FgsKpi    newMember,  // object with the new member values
    java.sql.PreparedStatement   updateDbByPkGenObjStmt
) throws SQLException
{

	// The version is raised on the caller's object before binding, so the row receives the new
	// value; e.g. version 5 is bound as 6. The cast to short wraps 32767 to -32768. The object
	// keeps the raised version even if the statement is never executed.
	newMember.setVersionId( (short)(newMember.getVersionId() + 1));         // sVersionId + 1

   if (TraceLog.isTracing) TraceLog.trace(0, newMember.traceString());

	memberToStatement(pmi.getDbSystem(), newMember, updateDbByPkGenObjStmt);
	// Starts at 8 because memberToStatement has already bound positions 1 to 7.
	int   nextParameterIt = 8;

	// now fill in the PK values in the WHERE clause.
	updateDbByPkGenObjStmt.setString(nextParameterIt++, currentPk._strKpiKey);
	updateDbByPkGenObjStmt.setString(nextParameterIt++, currentPk._strEntityId);
	updateDbByPkGenObjStmt.setString(nextParameterIt++, currentPk._strEntityType);

	pmi.setUncommittedDbUpdates(true);
}


// ---------------------------------------------------------------------
// Fetch row for a row from the open fetch context result set
//

static final boolean fetch(

	DbAccFetchContext fc,
    FgsKpi member
) throws SQLException
{
	boolean rc = false;

	// Returns false once the context's result set is exhausted, leaving member unchanged.
	rc = resultToMember(fc.getDbSystem(), fc.getResultSet(), member);
	return rc;
}

static final void close(DbAccFetchContext fc) throws SQLException
{
	// Releases the context's statement and result set; call once reading is done, whether or not
	// every row was fetched.
	fc.close();
}

/**
* Get Statement to do dummy update of latest record
*
**/
static final int doDummyUpdate( PersistenceManagerInterface pmi, FgsKpiPrimKey Pk )
throws SQLException
{
	if (TraceLog.isTracing) TraceLog.entry();

	java.sql.Connection con = null;

 	short dbSystem  = pmi.getDbSystem();
	String sql = null;

	// Each branch sets VERSION_ID to itself, so no column value changes; only system 14 adds the
	// ROWLOCK hint.
	if (dbSystem == 4 )
	{
		// Don't set version ID.  Just set the same column to itself.
		sql =  "UPDATE " + pmi.getSchemaPrefix() + "FGS_KPI_T SET VERSION_ID=VERSION_ID WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
	} else if (dbSystem == 14 )
	{
		sql =  "UPDATE " + pmi.getSchemaPrefix() + "FGS_KPI_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID " +
		"WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
	} else if (DbSystem.isDbSystemOracle() == true)
	{
		sql =  "UPDATE " + pmi.getSchemaPrefix() + "FGS_KPI_T SET VERSION_ID=VERSION_ID WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
	} else
	{
		sql =  "UPDATE " + pmi.getSchemaPrefix() + "FGS_KPI_T SET VERSION_ID=VERSION_ID WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)";
	}

	if (TraceLog.isTracing) TraceLog.trace(0,sql);
	con = pmi.getConnection();
	java.sql.PreparedStatement PreparedStatement = con.prepareStatement( sql );

	PreparedStatement.setString(1, Pk._strKpiKey);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf(Pk._strKpiKey));
	PreparedStatement.setString(2, Pk._strEntityId);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf(Pk._strEntityId));
	PreparedStatement.setString(3, Pk._strEntityType);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf(Pk._strEntityType));

	int rc;
	try {
		// The returned count tells whether a row with this key exists: 1 if so, 0 if not.
		rc = PreparedStatement.executeUpdate();
	} finally {
		// Closed in finally so a failing update does not leave the statement open. Unlike insert,
		// update and the deletes, this method does not call setUncommittedDbUpdates.
		PreparedStatement.close();
	}

	if (TraceLog.isTracing) TraceLog.exit(new Integer(rc));
	return ( rc );
}

/******
*   verifyVersionAndLock() checks that the row with the given key still has the given version.
* When forUpdate is true the row is also locked by adding the FOR UPDATE hint and clause of the persistence manager.
*
*****/
static final boolean   verifyVersionAndLock(

	PersistenceManagerInterface    pmi,
    FgsKpiPrimKey pk,         // PK of object
    short versionId,    // expected versionId
    boolean       forUpdate        // lock the row
) throws SQLException
{
	short dbSystem = pmi.getDbSystem();
	String sql = null;

	if (dbSystem == 4 )
	{
		// When forUpdate is true the persistence manager's FOR UPDATE text is appended after the
		// WHERE clause; when false nothing is appended.
		sql =  "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T" +
		 " WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" +
		(forUpdate ? pmi.getForUpdateString() : "");
	}else if (dbSystem == 14 )
	{
		// For system 14 the hint sits after the table name: the manager's lock hint when locking,
		// otherwise WITH (ROWLOCK).
		sql =  "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T "+(forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ")+
		" WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" +
		(forUpdate ? pmi.getForUpdateString() : "");
	} else if (DbSystem.isDbSystemOracle() == true)
	{
		// The Oracle branch and the default branch insert the manager's hint after the table name
		// only when locking, and append its FOR UPDATE text the same way.
		sql =  "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T "+(forUpdate ? pmi.getForUpdateHint() : "")+
		" WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" +
		(forUpdate ? pmi.getForUpdateString() : "");
	}else
	{
		sql =  "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T "+(forUpdate ? pmi.getForUpdateHint() : "")+
		" WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)" +
		(forUpdate ? pmi.getForUpdateString() : "");
	}

	if (TraceLog.isTracing) TraceLog.trace(0,sql);

	java.sql.Connection con = pmi.getConnection();
	java.sql.PreparedStatement stmt = con.prepareStatement(sql);
	java.sql.ResultSet resultSet = null;
	int   colpos = 1;
	stmt.setString(colpos++,  pk._strKpiKey);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf(pk._strKpiKey));
	stmt.setString(colpos++,  pk._strEntityId);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf(pk._strEntityId));
	stmt.setString(colpos++,  pk._strEntityType);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf(pk._strEntityType));
	// The expected version is the fourth parameter, so a row that another writer has moved to a
	// new version no longer matches.
	stmt.setShort(colpos++,   versionId);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 4 = " + String.valueOf(versionId));
	boolean rc = false;

	// Only existence matters, so the driver is told to return at most one row.
	stmt.setMaxRows(1);  // only need 1 row
	try {
		resultSet = stmt.executeQuery();
		// True only when a row has this key and this exact version; false covers both a deleted
		// row and a changed version, which the caller cannot tell apart.
		rc = resultSet.next();
	} finally {
		// Both the result set and the statement are closed even when the query throws; the result
		// set is null if executeQuery failed.
		if (resultSet != null) resultSet.close();
		stmt.close();
	}

	return (rc);
}


/****
* This method select a Row from the database using a key
*
*****/
static final boolean select(

	PersistenceManagerInterface pmi,
    FgsKpiPrimKey  pk,
    FgsKpi     member,
    boolean        forUpdate
) throws SQLException
{
	short dbSystem = pmi.getDbSystem();
	String sql = null;

	if (dbSystem == 4 )
	{
		// The select list order must match resultToMember; forUpdate adds locking the same way as
		// in verifyVersionAndLock.
		sql =  "SELECT KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
		"FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" +(forUpdate ? pmi.getForUpdateString() : "");
	}else if (dbSystem == 14 )
	{
		sql =  "SELECT KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
		"FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T "+(forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ")+" WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" +(forUpdate ? pmi.getForUpdateString() : "");
	} else if (DbSystem.isDbSystemOracle() == true)
	{
		sql =  "SELECT KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
		"FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T "+(forUpdate ? pmi.getForUpdateHint() : "")+
		" WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" +(forUpdate ? pmi.getForUpdateString() : "");
	}else
	{
		sql =  "SELECT KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
		"FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T "+(forUpdate ? pmi.getForUpdateHint() : "")+
		" WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)" +(forUpdate ? pmi.getForUpdateString() : "");
	}

	if (TraceLog.isTracing) TraceLog.trace(0,sql);

	java.sql.Connection con = pmi.getConnection();
	java.sql.PreparedStatement stmt = con.prepareStatement(sql);

	int   colpos = 1;
	stmt.setString(colpos++, pk._strKpiKey);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf(pk._strKpiKey));
	stmt.setString(colpos++, pk._strEntityId);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf(pk._strEntityId));
	stmt.setString(colpos++, pk._strEntityType);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf(pk._strEntityType));
	ResultSet resultSet = null;
	try {
		resultSet = stmt.executeQuery();
	}
	catch (SQLException e) {
		// The failure is recorded with FFDCFilter using probe id "0001" and the arguments, then
		// logged at SEVERE with the SQL and the three key values.
		FFDCFilter.processException(e, DbAccFgsKpi.class.getName() , "0001", new Object[] {pmi, pk, member});
		if(logger.isLoggable(WsLevel.SEVERE))
			logger.logp(WsLevel.SEVERE, className, null, "Exception thown by SQL Statement: " + sql +"  " + "1=" + String.valueOf(pk._strKpiKey) + ","+ "2=" + String.valueOf(pk._strEntityId) + ","+ "3=" + String.valueOf(pk._strEntityType));
		// The statement is closed here because the normal close below is not reached; an error
		// from close is ignored so that the original failure is the one rethrown.
		try {
			stmt.close();
		} catch (SQLException closeEx) {
		}
		// Rethrown wrapped in a new SQLException with the original as its cause.
		throw new SQLException(e);
	}
	// Reads only the first row; since the key matches at most one row in normal use, false means
	// no row has this key.
	boolean rc = resultToMember(pmi.getDbSystem(), resultSet, member);

	// Result set and statement are closed after the row is copied into member, which keeps its
	// values after close.
	resultSet.close();
	stmt.close();

	return(rc);
}

/**
* Opens a fetch context over all rows of a model.
*
******/
static final DbAccFetchContext openFetchByModelId(

	PersistenceManagerInterface           pmi,
    java.lang.String      MODEL_ID,
    boolean lock)
 throws SQLException
{
    java.sql.Connection con = null;
   short dbSystem             = pmi.getDbSystem();
    String sql = null;

	if (dbSystem == 4 )
	{
		sql = "SELECT KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
		"FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T " +
		"WHERE (MODEL_ID = ?)  " + (lock ? pmi.getForUpdateString() : "");
	}else if (dbSystem == 14 )
	{
		// As in select, system 14 uses the manager's lock hint when lock is true and WITH
		// (ROWLOCK) otherwise.
		sql =  "SELECT KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
		"FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T "+(lock ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ")+
		"WHERE (MODEL_ID = ?)  " + (lock ? pmi.getForUpdateString() : "");
	} else if (DbSystem.isDbSystemOracle() == true)
	{
		sql =  "SELECT KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
		"FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T "+(lock ? pmi.getForUpdateHint() : "")+
		"WHERE (MODEL_ID = ?)  " + (lock ? pmi.getForUpdateString() : "");
	}else
	{
		sql =  "SELECT KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
		"FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T "+(lock ? pmi.getForUpdateHint() : "")+
		"WHERE (MODEL_ID = ?)  " + (lock ? pmi.getForUpdateString() : "");
	}

	if (TraceLog.isTracing) TraceLog.trace(0,sql);
	con = pmi.getConnection();
	java.sql.PreparedStatement stmt = con.prepareStatement(sql);

	int   colpos = 1;
	stmt.setString(colpos++, MODEL_ID);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf(MODEL_ID));

	// The query runs through DbAccBase.executeQuery rather than directly on the statement.
	ResultSet resultSet = DbAccBase.executeQuery(stmt);
	// The statement and result set stay open and pass to the context along with the system code
	// and lock flag; the caller reads rows with fetch and must finish with close.
	return( new  DbAccFetchContext( stmt, resultSet, dbSystem, lock) );

}

/**
* Opens a fetch context over the rows of a model for one entity.
*
******/
static final DbAccFetchContext openFetchByModelIdAndEntity(

	PersistenceManagerInterface           pmi,
    java.lang.String      MODEL_ID,
    java.lang.String      ENTITY_ID,
    java.lang.String      ENTITY_TYPE,
    boolean lock)

 throws SQLException
{
    java.sql.Connection con = null;
   short dbSystem             = pmi.getDbSystem();
    String sql = null;

	if (dbSystem == 4 )
	{
		sql = "SELECT KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
		"FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T " +
		"WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (lock ? pmi.getForUpdateString() : "");
	}else if (dbSystem == 14 )
	{
		sql =  "SELECT KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
		"FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T "+(lock ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ")+
		"WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (lock ? pmi.getForUpdateString() : "");
	} else if (DbSystem.isDbSystemOracle() == true)
	{
		sql =  "SELECT KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
		"FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T "+(lock ? pmi.getForUpdateHint() : "")+
		"WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (lock ? pmi.getForUpdateString() : "");
	}else
	{
		sql =  "SELECT KPI_KEY, MODEL_ID, KPIID, ENTITY_ID, ENTITY_TYPE, VISIBLE, VERSION_ID " +
		"FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T "+(lock ? pmi.getForUpdateHint() : "")+
		"WHERE (MODEL_ID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  " + (lock ? pmi.getForUpdateString() : "");
	}

	if (TraceLog.isTracing) TraceLog.trace(0,sql);
	con = pmi.getConnection();
	java.sql.PreparedStatement stmt = con.prepareStatement(sql);

	int   colpos = 1;
	stmt.setString(colpos++, MODEL_ID);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf(MODEL_ID));
	stmt.setString(colpos++, ENTITY_ID);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf(ENTITY_ID));
	stmt.setString(colpos++, ENTITY_TYPE);
	if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf(ENTITY_TYPE));

	// Runs the query through DbAccBase.executeQuery, as openFetchByModelId does.
	ResultSet resultSet = DbAccBase.executeQuery(stmt);
	// As with openFetchByModelId, the returned context owns the open statement and result set
	// until close is called.
	return( new  DbAccFetchContext( stmt, resultSet, dbSystem, lock) );

}

/**
* Deletes the rows with the given KPI key and entity.
*
******/

   static final int deleteDbByKpiKeyAndEntity(

	PersistenceManagerInterface           pmi,
    java.lang.String      KPI_KEY,
    java.lang.String      ENTITY_ID,
    java.lang.String      ENTITY_TYPE

)  throws SQLException
{
    java.sql.Connection con = null;

 	short dbSystem  = pmi.getDbSystem();
	String sql = null;

	if (dbSystem == 4 )
	{
		// Same condition as delete, but the key parts are passed as separate strings instead of an
		// FgsKpiPrimKey.
		sql =  "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T  " +
		"WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
	} else if (dbSystem == 14 )
	{
		sql =  "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T  WITH (ROWLOCK) " +
		"WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
	} else if (DbSystem.isDbSystemOracle() == true)
	{
		sql =  "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T  " +
		"WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
	} else
	{
		sql =  "DELETE FROM " + pmi.getSchemaPrefix() + "FGS_KPI_T  " +
		"WHERE (KPI_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ";
	}
		if (TraceLog.isTracing) TraceLog.trace(0,sql);

	    con = pmi.getConnection();
		java.sql.PreparedStatement statement = con.prepareStatement(sql);
        int colpos = 1;
	    statement.setString(colpos++,KPI_KEY);
		if (TraceLog.isTracing) TraceLog.trace(0,"set 1 = " + String.valueOf(KPI_KEY));
	    statement.setString(colpos++,ENTITY_ID);
		if (TraceLog.isTracing) TraceLog.trace(0,"set 2 = " + String.valueOf(ENTITY_ID));
	    statement.setString(colpos++,ENTITY_TYPE);
		if (TraceLog.isTracing) TraceLog.trace(0,"set 3 = " + String.valueOf(ENTITY_TYPE));
	    int rows;
	    try {
	        rows = statement.executeUpdate();
	    } finally {
    	    // Closed in finally; when executeUpdate throws, the uncommitted flag is not set.
    	    statement.close();
	    }
		pmi.setUncommittedDbUpdates(true);
		if (TraceLog.isTracing) TraceLog.trace(0,Integer.toString(rows));
		// Returns the number of rows removed, 0 when none match.
		return rows;
}

}
