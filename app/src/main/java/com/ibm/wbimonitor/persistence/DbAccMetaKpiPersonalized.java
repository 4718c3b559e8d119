/*
 * Maps MetaKpiPersonalized objects to and from rows of a personalized-KPI table over JDBC,
 * building each SQL text from the database system code that PersistenceManagerInterface reports.
 * System code 4 uses table META_KPI_PERS_T with column ENABLE_KPI_PRED; every other code uses
 * META_KPI_PERSONALIZED_T with ENABLE_KPI_PREDICTIONS, code 14 adds WITH (ROWLOCK) table hints,
 * and lock clauses come from the manager's getForUpdateHint and getForUpdateString.
 * memberToStatement and resultToMember share one fixed order of nine columns that every full-row
 * INSERT, UPDATE and SELECT here must keep. Insert and update only bind a statement the caller
 * prepared with newInsertStatement or newUpdateStatement, while the deletes and single-row reads
 * prepare, run and close their own. Multi-row reads open a DbAccFetchContext that the caller
 * drains with fetch and must release with close.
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
 * Holds only static methods; each one takes the connection, schema prefix and system code from the
 * PersistenceManagerInterface passed in, so the class keeps no mutable state between calls.
 */
class DbAccMetaKpiPersonalized {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";

 	/**
 	 * Used only by select, which logs a failed query at SEVERE level before rethrowing it.
 	 */
 	protected static Logger logger = Logger.getLogger(DbAccMetaKpiPersonalized.class.getName());
    /**
     * Passed as the source class to logp in select, so those log records name this class.
     */
    private static final String className = DbAccMetaKpiPersonalized.class.getName();

	/**
	 * Advances rs by one row and copies its nine columns into obj and its key; returns false on an
	 * empty or exhausted result set and leaves obj unchanged. Columns are read by position, so
	 * every SELECT list feeding this method must keep the order KPI_ID, MODEL_ID, VERSION,
	 * USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, prediction flag, VERSION_ID.
	 */
	private static final boolean	resultToMember(
		short dbSystem,
		ResultSet rs,
		MetaKpiPersonalized obj
	) throws SQLException {

		// JDBC column indexes start at 1; the index is bumped after each read so the reads follow
		// the select list in order.
		int col=1;
		
		// Only one row is read per call; fetch calls this repeatedly to walk a multi-row result.
		boolean retCode = rs.next();
		if (retCode) {
			obj._pk._strKpiId  = rs.getString(col++); // KPI_ID
			if (TraceLog.isTracing) {
				TraceLog.trace(0, String.valueOf(obj._pk._strKpiId));
			}
			obj._strModelId  = rs.getString(col++); // MODEL_ID
			obj._pk._lVersion  = rs.getLong(col++); // VERSION
			if (TraceLog.isTracing) {
				TraceLog.trace(0, String.valueOf(obj._pk._lVersion));
			}
			obj._pk._strUserId  = rs.getString(col++); // USER_ID
			if (TraceLog.isTracing) {
				TraceLog.trace(0, String.valueOf(obj._pk._strUserId));
			}
			// getDouble returns 0 for SQL NULL, so wasNull turns that case back into null, while a
			// stored TARGET of 0.0 stays a Double of 0.0.
			obj._dTarget = new Double(rs.getDouble(col++)); // TARGET
			if (rs.wasNull()) {
				obj._dTarget = null;
			}
			// Same handling as TARGET: a NULL hash comes back as null, not as 0L.
			obj._lFgsFilterHash = new Long(rs.getLong(col++)); // FGS_FILTER_HASH
			if (rs.wasNull()) {
				obj._lFgsFilterHash = null;
			}
			// The short flags are read without a wasNull check, so a NULL in these three columns
			// arrives as 0.
			obj._sEnableKpiHistory  = rs.getShort(col++); // ENABLE_KPI_HISTORY
			obj._sEnableKpiPredictions  = rs.getShort(col++); // ENABLE_KPI_PREDICTIONS (ENABLE_KPI_PRED in META_KPI_PERS_T)
			obj._sVersionId  = rs.getShort(col++); // VERSION_ID
		}
		
		return retCode;
		
	}

	/**
	 * Binds obj to parameters 1 through 9 in the same column order resultToMember reads, which
	 * matches both the INSERT column list and the UPDATE SET list; update relies on this ending at
	 * 9 so its WHERE keys start at 10.
	 */
	private static final void	memberToStatement(
		short dbSystem,
		MetaKpiPersonalized obj,
		PreparedStatement stmt
	) throws SQLException {
		
		int col=1;
		
		stmt.setString(col++, obj._pk._strKpiId); // KPI_ID
		stmt.setString(col++, obj._strModelId); // MODEL_ID
		stmt.setLong(col++, obj._pk._lVersion); // VERSION
		stmt.setString(col++, obj._pk._strUserId); // USER_ID
		// A null TARGET is bound as SQL NULL of type DOUBLE; calling doubleValue on it would throw
		// NullPointerException.
		if (obj._dTarget==null) {
			stmt.setNull(col++, Types.DOUBLE);
		} else {
			stmt.setDouble(col++, obj._dTarget.doubleValue()); // TARGET
		}
		// The hash gets the same null handling, typed as BIGINT to match a Java long.
		if (obj._lFgsFilterHash==null) {
			stmt.setNull(col++, Types.BIGINT);
		} else {
			stmt.setLong(col++, obj._lFgsFilterHash.longValue()); // FGS_FILTER_HASH
		}
		stmt.setShort(col++, obj._sEnableKpiHistory); // ENABLE_KPI_HISTORY
		stmt.setShort(col++, obj._sEnableKpiPredictions); // ENABLE_KPI_PREDICTIONS (ENABLE_KPI_PRED in META_KPI_PERS_T)
		stmt.setShort(col++, obj._sVersionId); // VERSION_ID
		
	}

	/**
	 * Prepares but neither executes nor closes the INSERT; the returned statement belongs to the
	 * caller, who binds each row through insert.
	 */
	static final PreparedStatement	newInsertStatement(
		PersistenceManagerInterface pmi
	) throws SQLException {

		short dbSystem = pmi.getDbSystem();
		String qry = null;

		// Only system code 4 switches to the short table and prediction-column names; all other
		// codes share one INSERT text.
		if ( dbSystem == 4 ){
			qry = "INSERT INTO " + pmi.getSchemaPrefix() + "META_KPI_PERS_T (" +
					"KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, " +
					"ENABLE_KPI_PRED, VERSION_ID ) VALUES ( " +
					"?, ?, ?, ?, ?, ?, ?, ?, ?)";
		} else { 
			// The column names here must stay in memberToStatement order, since values are bound
			// by position, not by name.
			qry = "INSERT INTO " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T (" +
					"KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, " +
					"ENABLE_KPI_PREDICTIONS, VERSION_ID ) VALUES ( " +
					"?, ?, ?, ?, ?, ?, ?, ?, ?)";
		}
		
		if (TraceLog.isTracing) {
			TraceLog.trace(0, qry);
		}
		PreparedStatement stmt = pmi.getConnection().prepareStatement( qry ); 

		return stmt;
		
	}
	
	/**
	 * Binds obj into a statement from newInsertStatement without executing it; running the
	 * statement is left to whoever holds it.
	 */
	static final	void	insert(
		PersistenceManagerInterface pmi,
		MetaKpiPersonalized obj, 
		PreparedStatement stmt
	) throws SQLException {

		if (TraceLog.isTracing) {
			TraceLog.trace(0, obj.traceString());
		}
		
		memberToStatement( pmi.getDbSystem(),
							obj,
							stmt );
		// Set before any execution, so the flag is true even if the statement is never run.
		pmi.setUncommittedDbUpdates(true);

	}

	/**
	 * Removes the row whose KPI_ID, VERSION and USER_ID equal pk's fields and returns the count
	 * from executeUpdate, which is 0 when nothing matched.
	 */
	static final	int	delete(
		PersistenceManagerInterface pmi,
		MetaKpiPersonalizedPrimKey pk
	) throws SQLException {

		short dbSystem = pmi.getDbSystem();
		String qry = null;

		if ( dbSystem == 4 ){
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERS_T " +
					"WHERE " +
					"(KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
		} else if ( dbSystem == 14 ) {
			// Code 14 adds a WITH (ROWLOCK) table hint after the table name; code 4 and the
			// remaining branches carry no hint.
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " +
					"WITH (ROWLOCK) " +
					"WHERE " +
					"(KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
		} else if ( DbSystem.isDbSystemOracle()) {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T "  +
					"WHERE " +
					"(KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
		} else {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " +
					"WHERE " +
					"(KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
		}
		
		if (TraceLog.isTracing) {
			TraceLog.trace(0, qry);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(0, pk.traceString());
		}

		PreparedStatement stmt = pmi.getConnection().prepareStatement( qry ); 
		// Parameter order follows the WHERE clause: KPI_ID, VERSION, USER_ID.
		stmt.setString(1, pk._strKpiId);
		stmt.setLong(2, pk._lVersion);
		stmt.setString(3, pk._strUserId);
		// The statement is closed whether or not executeUpdate succeeds.
		int rc;
		try {
			rc = stmt.executeUpdate();
		} finally {
			stmt.close();
		}
		// Reached only if executeUpdate returned, so a failed delete leaves the flag as it was,
		// while a delete of 0 rows still sets it.
		pmi.setUncommittedDbUpdates(true);
		
		if (TraceLog.isTracing) {
			TraceLog.trace(0, Integer.toString(rc));
		}
			
		return rc;

	}


	/**
	 * Prepares a full-row UPDATE whose nine SET parameters come first and whose three WHERE key
	 * parameters are 10 to 12; the caller owns and runs the statement and binds it through update.
	 */
	static final PreparedStatement	newUpdateStatement(
		PersistenceManagerInterface pmi
	) throws SQLException {

		short dbSystem = pmi.getDbSystem();
		String qry = null;

		// The SET list rewrites the key columns as well, taking their new values from obj while
		// the WHERE clause uses the old key.
		if ( dbSystem == 4 ){
			qry = "UPDATE " + pmi.getSchemaPrefix() + "META_KPI_PERS_T " +
					"SET KPI_ID = ?, MODEL_ID = ?, VERSION = ?, USER_ID = ?, TARGET = ?, " +
					"FGS_FILTER_HASH = ?, ENABLE_KPI_HISTORY = ?, ENABLE_KPI_PRED = ?, VERSION_ID = ? " +
					"WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
		} else if ( dbSystem == 14 ) {
			qry = "UPDATE " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " +
					"WITH (ROWLOCK) " +
					"SET KPI_ID = ?, MODEL_ID = ?, VERSION = ?, USER_ID = ?, TARGET = ?, " +
					"FGS_FILTER_HASH = ?, ENABLE_KPI_HISTORY = ?, ENABLE_KPI_PREDICTIONS = ?, VERSION_ID = ? " +
					"WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
		} else if ( DbSystem.isDbSystemOracle()) {
			qry = "UPDATE " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " +
					"SET KPI_ID = ?, MODEL_ID = ?, VERSION = ?, USER_ID = ?, TARGET = ?, " +
					"FGS_FILTER_HASH = ?, ENABLE_KPI_HISTORY = ?, ENABLE_KPI_PREDICTIONS = ?, VERSION_ID = ? " +
					"WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
		} else {
			qry = "UPDATE " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " +
					"SET KPI_ID = ?, MODEL_ID = ?, VERSION = ?, USER_ID = ?, TARGET = ?, " +
					"FGS_FILTER_HASH = ?, ENABLE_KPI_HISTORY = ?, ENABLE_KPI_PREDICTIONS = ?, VERSION_ID = ? " +
					"WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
		}

		if (TraceLog.isTracing) {
			TraceLog.trace(0, qry);
		}
		PreparedStatement stmt = pmi.getConnection().prepareStatement( qry);
		
		return stmt;
		
	}
	
	/**
	 * Bumps obj's version id, binds the new row values into the SET part and the old key pk into
	 * the WHERE part, and does not execute. Passing the old key separately lets a row change its
	 * own KPI_ID, VERSION or USER_ID.
	 */
	static final	void	update(
		PersistenceManagerInterface pmi,
		MetaKpiPersonalizedPrimKey pk,
		MetaKpiPersonalized obj, 
		PreparedStatement stmt
	) throws SQLException {

		// Incremented before binding so the stored VERSION_ID goes up by one, for example 3
		// becomes 4; obj keeps the new value even if the statement later fails, and the short cast
		// wraps 32767 to -32768.
		obj.setVersionId((short)(obj.getVersionId()+1));
		
		if (TraceLog.isTracing) {
			TraceLog.trace(0, obj.traceString());
		}
		
		memberToStatement( pmi.getDbSystem(),
							obj,
							stmt );
		// memberToStatement filled parameters 1 through 9, so the WHERE keys go to 10, 11 and 12;
		// adding a SET column means moving this start.
		int col=10; // Skip SET columns
		stmt.setString(col++, pk._strKpiId);  // WHERE columns
		stmt.setLong(col++, pk._lVersion);  // WHERE columns
		stmt.setString(col++, pk._strUserId);  // WHERE columns
		pmi.setUncommittedDbUpdates(true);

	}

	//
	// fetch - allows caller to iterate through result set rows.  Caller is responsible for calling
	//         close when done
	//
	//		   'true' return code means row returned, 'false' means EOF
	//

	static final boolean fetch(
		DbAccFetchContext fetchContext, 
		MetaKpiPersonalized obj
    ) throws SQLException {

		// Each call moves one row into obj, overwriting its fields, so a caller that needs every
		// row must copy obj before the next call; false means no row was left and obj is
		// untouched.
		short dbSystem = fetchContext.getDbSystem();
		ResultSet rs = fetchContext.getResultSet();
		
		return resultToMember( dbSystem,
												rs,
												obj );

	}

	//
	// close - caller must always call to free up resources
	//
	static final	void	close(
		DbAccFetchContext fetchContext
    ) throws SQLException {

		// The openFetch methods leave their statement and result set open inside the context, so
		// this call is what releases them.
		fetchContext.close();

	}
	
	//
	// doDummyUpdate - This dummy update makes the database take an
	//                 update lock on the selected row.
	//
	//                 Method returns # rows updated (0 => no row found)
	//
	static final	int	doDummyUpdate(
		PersistenceManagerInterface pmi, MetaKpiPersonalizedPrimKey pk)
	throws SQLException {
		if (TraceLog.isTracing) {
	        TraceLog.entry();
	    }
		String					qry;
		short					dbSystem;

		dbSystem = pmi.getDbSystem();

		if ( dbSystem == 4 ){
			// Assigning VERSION_ID to itself leaves every value, the version id included, as it
			// was, so the row is locked without upsetting the version check in
			// verifyVersionAndLock.
			qry	= "UPDATE " + pmi.getSchemaPrefix() + "META_KPI_PERS_T SET VERSION_ID=VERSION_ID " +
					"WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
		} else if ( dbSystem == 14 ){
			qry	= "UPDATE " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID " +
					"WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
		} else if ( DbSystem.isDbSystemOracle()){
			qry	= "UPDATE " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T SET VERSION_ID=VERSION_ID " +
					"WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
		} else {
			qry	= "UPDATE " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T SET VERSION_ID=VERSION_ID " +
					"WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)";
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(0, qry);
		}
		PreparedStatement			stmt;
		stmt = pmi.getConnection().prepareStatement( qry );
		stmt.setString( 1, pk._strKpiId );
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set 1 = " + String.valueOf(pk._strKpiId));
		}
		stmt.setLong( 2, pk._lVersion );
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set 2 = " + String.valueOf(pk._lVersion));
		}
		stmt.setString( 3, pk._strUserId );
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set 3 = " + String.valueOf(pk._strUserId));
		}
		int rc;
		try {
			rc = stmt.executeUpdate();
		} finally {
			stmt.close();
		}

		// Unlike the deletes, no setUncommittedDbUpdates call follows, since no value changed.
		if (TraceLog.isTracing) {
        	TraceLog.exit(new Integer(rc));
        }
		return rc;

	}

	//
	// verifyVersionAndLock - verify that current version matches expected value then lock row if requested
	//
	static final	boolean	verifyVersionAndLock(PersistenceManagerInterface pmi, 
	                                                   MetaKpiPersonalizedPrimKey pk, 
                                                   short expectedVersionId,
	                                                   boolean lockRow)
	throws SQLException
			{

		// Returns true only if a row matches all three key parts and holds expectedVersionId; a
		// row that exists with a different version id, for example 4 against an expected 3, gives
		// false just like a missing row.
		short dbSystem		= pmi.getDbSystem();
		String qry=null;

		// Code 4 never gets a hint after the table name; its lock comes only from the appended
		// getForUpdateString.
		if ( dbSystem == 4 ){
			qry	= "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "META_KPI_PERS_T WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) AND (VERSION_ID = ?)" +
				       (lockRow ? pmi.getForUpdateString(): "");
		} else if ( dbSystem == 14 ) {
			// For code 14 the lock hint replaces ROWLOCK only when lockRow is set; the other non-4
			// codes add the hint only then, and every branch appends getForUpdateString at the end
			// when locking.
			qry	= "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + (lockRow?pmi.getForUpdateHint():" WITH (ROWLOCK) ") +
					" WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) AND (VERSION_ID = ?)" +
				       (lockRow ? pmi.getForUpdateString(): "");
		} else if ( DbSystem.isDbSystemOracle()) {
		    qry	= "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " +
			              (lockRow ? pmi.getForUpdateHint(): "") +
                      " WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) AND (VERSION_ID = ?)" +
                       (lockRow ? pmi.getForUpdateString(): "");
		} else {
			qry	= "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + 
			              (lockRow ? pmi.getForUpdateHint(): "") +
                      " WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) AND (VERSION_ID = ?)" + 
                       (lockRow ? pmi.getForUpdateString(): "");
		}

		if (TraceLog.isTracing) {
			TraceLog.trace(0, qry);
		}
		PreparedStatement			stmt;
		int									n;
		boolean					rowFound;

		stmt = pmi.getConnection().prepareStatement( qry );
		n	= 0;

		stmt.setString( ++n, pk._strKpiId );
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(n) + " = " + String.valueOf(pk._strKpiId));
		}
		stmt.setLong( ++n, pk._lVersion );
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(n) + " = " + String.valueOf(pk._lVersion));
		}
		stmt.setString( ++n, pk._strUserId );
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(n) + " = " + String.valueOf(pk._strUserId));
		}
		// The fourth parameter compares VERSION_ID, so the check fails once another update has
		// bumped the version past the value the caller read.
		stmt.setShort( ++n, expectedVersionId );
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(n) + " = " + String.valueOf(expectedVersionId));
		}
		// Only existence matters, so at most one row is fetched.
		stmt.setMaxRows(1);
		// Closing the statement in finally also covers an exception from executeQuery or next
		// before rs.close runs, since JDBC closes a statement's result set with it.
		try {
			ResultSet rs = stmt.executeQuery();
			rowFound	= rs.next();
			rs.close();
		} finally {
			stmt.close();
		}
		return	rowFound;

	}

	//
	// select - reads the row with the given primary key into obj, locking it if requested.
	//          'true' return code means row found
	//
	static final	boolean	select(
		PersistenceManagerInterface pmi,
		MetaKpiPersonalizedPrimKey pk, 
		MetaKpiPersonalized obj,
		boolean lockRow
	) throws SQLException {

			
		// Reads one row by key into obj; when lockRow is set the same hint and suffix rules as
		// verifyVersionAndLock apply.
		short dbSystem = pmi.getDbSystem();
		String qry = null;

		// Each branch names the prediction column for its system code but keeps it at the eighth
		// position resultToMember expects.
		if ( dbSystem == 4 ){
			qry	= "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PRED, VERSION_ID " +
				   "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERS_T " +
				   "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)" +
				   	(lockRow ? pmi.getForUpdateString(): "");
		} else if ( dbSystem == 14 ) {
				qry	= "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PREDICTIONS, VERSION_ID " +
					   "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + (lockRow ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") +
					   " WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)" +
					   (lockRow ? pmi.getForUpdateString(): "");
		} else if ( DbSystem.isDbSystemOracle() ) {
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PREDICTIONS, VERSION_ID " +
				   "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + (lockRow ? pmi.getForUpdateHint() : "") +
				   " WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)" +
				   (lockRow ? pmi.getForUpdateString(): "");
		} else {
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PREDICTIONS, VERSION_ID " +
				   "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + (lockRow ? pmi.getForUpdateHint() : "") +
				   " WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)" + 
				   (lockRow ? pmi.getForUpdateString(): "");
		}

		if (TraceLog.isTracing) {
			TraceLog.trace(0, qry);
		}
		PreparedStatement stmt = pmi.getConnection().prepareStatement( qry ); 
		int n=0;
		stmt.setString(++n, pk._strKpiId);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(n) + " = " + String.valueOf(pk._strKpiId));
		}
		stmt.setLong(++n, pk._lVersion);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(n) + " = " + String.valueOf(pk._lVersion));
		}
		stmt.setString(++n, pk._strUserId);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(n) + " = " + String.valueOf(pk._strUserId));
		}

		ResultSet rs = null;
		try {
			rs = stmt.executeQuery();
		} catch ( SQLException e ) {
			// On query failure the exception is recorded through FFDC with probe id 0001 and the
			// arguments, logged with the query text and bound key values, then rethrown wrapped in
			// a new SQLException after the statement is closed.
			FFDCFilter.processException( e, DbAccMetaKpiPersonalized.class.getName(), "0001", new Object[] {pmi,pk,obj,Boolean.valueOf(lockRow)} );
		    if (logger.isLoggable(WsLevel.SEVERE)){	
				String message = "Exception thown by SQL Statement: "+qry+"  " + "1=" + String.valueOf(pk._strKpiId) + "," + "2=" + String.valueOf(pk._lVersion) + "," + "3=" + String.valueOf(pk._strUserId) ;
				logger.logp(WsLevel.SEVERE, className, null, message);
			}

			try {
				stmt.close();
			} catch ( SQLException closeEx ) {
				// the original exception is the one reported
			}
			throw new SQLException(e);
		}
		boolean result;
		try {
			// resultToMember reads just the first row; if the key matches nothing it returns false
			// and obj keeps its prior contents.
			result = resultToMember( pmi.getDbSystem(),
												rs,
												obj );
			rs.close();
		} finally {
			// The statement is closed whether or not resultToMember throws.
			stmt.close();
		}
		return result;

	}

	static final	DbAccFetchContext	openFetchByKpiIdAndVersion(
		PersistenceManagerInterface pmi, String kpiId, long version, boolean lockRows)
	throws SQLException {

		// Selects every user's row for one KPI and version; unlike select, the statement and
		// result set stay open inside the returned context, so the caller walks rows with fetch
		// and must call close.
		String	qry	= null;
		short dbSystem;
		
		dbSystem = pmi.getDbSystem();
		
		if ( dbSystem == 4) {
			// Two spaces after the WHERE condition keep the appended lock suffix separated from
			// it.
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PRED, VERSION_ID " +
				   "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERS_T " +
			       "WHERE (KPI_ID = ?) AND (VERSION = ?)  " + (lockRows?pmi.getForUpdateString():"");
		} else if ( dbSystem == 14 ) {
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PREDICTIONS, VERSION_ID " +
				   "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + (lockRows?pmi.getForUpdateHint():" WITH (ROWLOCK) ") +
				   "WHERE (KPI_ID = ?) AND (VERSION = ?)  " + (lockRows?pmi.getForUpdateString():""); 
		} else if ( DbSystem.isDbSystemOracle() ) {
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PREDICTIONS, VERSION_ID " +
				  "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + (lockRows?pmi.getForUpdateHint():"") +
				  "WHERE (KPI_ID = ?) AND (VERSION = ?)  " + (lockRows?pmi.getForUpdateString():"");
		} else {
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PREDICTIONS, VERSION_ID " +
 			      "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + (lockRows?pmi.getForUpdateHint():"") + 
 			      "WHERE (KPI_ID = ?) AND (VERSION = ?)  " + (lockRows?pmi.getForUpdateString():"");			           				
		}
		
		if (TraceLog.isTracing) {
			TraceLog.trace(0, qry);
		}
		
		PreparedStatement stmt = pmi.getConnection().prepareStatement( qry ); 
		int	col;
		col = 0;
		stmt.setString(++col, kpiId);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(kpiId));
		}
		stmt.setLong(++col, version);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(version));
		}
		// The result set stays open past this method. If the query throws, no context exists
		// and DbAccBase.executeQuery closes the statement.
		ResultSet rs = DbAccBase.executeQuery(stmt);
		// The context keeps the system code and lockRows, and fetch passes that code on to
		// resultToMember for each row.
		return new DbAccFetchContext( stmt, rs, dbSystem, lockRows );
	}

	static final	DbAccFetchContext	openFetchByKpiIdAndVersionAndUserId(
		PersistenceManagerInterface pmi, String kpiId, long version, String userId, boolean lockRows)
	throws SQLException {

		// Same as openFetchByKpiIdAndVersion with USER_ID added as a third bound parameter,
		// narrowing the rows to one user.
		String	qry	= null;
		short dbSystem;
		
		dbSystem = pmi.getDbSystem();
		
		if ( dbSystem == 4) {
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PRED, VERSION_ID " +
				   "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERS_T " +
			       "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)  " + (lockRows?pmi.getForUpdateString():"");
		} else if ( dbSystem == 14 ) {
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PREDICTIONS, VERSION_ID " +
				   "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + (lockRows?pmi.getForUpdateHint():" WITH (ROWLOCK) ") +
				   "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)  " + (lockRows?pmi.getForUpdateString():""); 
		} else if ( DbSystem.isDbSystemOracle() ) {
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PREDICTIONS, VERSION_ID " +
				  "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + (lockRows?pmi.getForUpdateHint():"") +
				  "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)  " + (lockRows?pmi.getForUpdateString():"");
		} else {
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PREDICTIONS, VERSION_ID " +
 			      "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + (lockRows?pmi.getForUpdateHint():"") + 
 			      "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?)  " + (lockRows?pmi.getForUpdateString():"");			           				
		}
		
		if (TraceLog.isTracing) {
			TraceLog.trace(0, qry);
		}
		
		PreparedStatement stmt = pmi.getConnection().prepareStatement( qry ); 
		int	col;
		col = 0;
		stmt.setString(++col, kpiId);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(kpiId));
		}
		stmt.setLong(++col, version);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(version));
		}
		stmt.setString(++col, userId);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(userId));
		}
		// Opened the same way as the other fetches: rs stays open in the returned context until
		// close.
		ResultSet rs = DbAccBase.executeQuery(stmt);
		return new DbAccFetchContext( stmt, rs, dbSystem, lockRows );
	}

	static final	DbAccFetchContext	openFetchByKpiIdAndVersionAndEnableKpiHistory(
		PersistenceManagerInterface pmi, String kpiId, long version, short enableKpiHistory, boolean lockRows)
	throws SQLException {

		// Filters by the history flag instead of the user, binding enableKpiHistory as a short;
		// under SQL comparison rules a row whose flag is NULL never matches.
		String	qry	= null;
		short dbSystem;
		
		dbSystem = pmi.getDbSystem();
		
		if ( dbSystem == 4) {
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PRED, VERSION_ID " +
				   "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERS_T " +
			       "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (ENABLE_KPI_HISTORY = ?)  " + (lockRows?pmi.getForUpdateString():"");
		} else if ( dbSystem == 14 ) {
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PREDICTIONS, VERSION_ID " +
				   "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + (lockRows?pmi.getForUpdateHint():" WITH (ROWLOCK) ") +
				   "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (ENABLE_KPI_HISTORY = ?)  " + (lockRows?pmi.getForUpdateString():""); 
		} else if ( DbSystem.isDbSystemOracle() ) {
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PREDICTIONS, VERSION_ID " +
				  "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + (lockRows?pmi.getForUpdateHint():"") +
				  "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (ENABLE_KPI_HISTORY = ?)  " + (lockRows?pmi.getForUpdateString():"");
		} else {
			qry = "SELECT KPI_ID, MODEL_ID, VERSION, USER_ID, TARGET, FGS_FILTER_HASH, ENABLE_KPI_HISTORY, ENABLE_KPI_PREDICTIONS, VERSION_ID " +
 			      "FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T " + (lockRows?pmi.getForUpdateHint():"") + 
 			      "WHERE (KPI_ID = ?) AND (VERSION = ?) AND (ENABLE_KPI_HISTORY = ?)  " + (lockRows?pmi.getForUpdateString():"");			           				
		}
		
		if (TraceLog.isTracing) {
			TraceLog.trace(0, qry);
		}
		
		PreparedStatement stmt = pmi.getConnection().prepareStatement( qry ); 
		int	col;
		col = 0;
		stmt.setString(++col, kpiId);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(kpiId));
		}
		stmt.setLong(++col, version);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(version));
		}
		stmt.setShort(++col, enableKpiHistory);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(enableKpiHistory));
		}
		ResultSet rs = DbAccBase.executeQuery(stmt);
		return new DbAccFetchContext( stmt, rs, dbSystem, lockRows );
	}

	/**
	 * Removes every row of one model across all KPIs, versions and users and returns the count
	 * removed; 0 is a normal result when the model has none.
	 */
	static final	int	deleteDbByModelId(
		PersistenceManagerInterface pmi, String modelId)
	throws SQLException {

		short dbSystem = pmi.getDbSystem();
		String qry = null;

		if ( dbSystem == 4 ){
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERS_T  WHERE (MODEL_ID = ?) ";
		} else if ( dbSystem == 14 ) {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T  WITH (ROWLOCK) WHERE (MODEL_ID = ?) ";
		} else if ( DbSystem.isDbSystemOracle()) {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T  WHERE (MODEL_ID = ?) ";
		} else {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T  WHERE (MODEL_ID = ?) ";
		}
		
		if (TraceLog.isTracing) {
			TraceLog.trace(0, qry);
		}

		PreparedStatement stmt = pmi.getConnection().prepareStatement( qry ); 
		int	col;

		col=0;
		stmt.setString(++col, modelId);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(modelId));
		}
		int rc;
		try {
			rc = stmt.executeUpdate();
		} finally {
			stmt.close();
		}
		// Set only after executeUpdate has returned and the statement is closed; an exception
		// skips it.
		pmi.setUncommittedDbUpdates(true);
			
		if (TraceLog.isTracing) {
			TraceLog.trace(0, Integer.toString(rc));
		}
			
		return rc;
	}


	/**
	 * Narrows the model-wide delete to a single VERSION value, binding MODEL_ID first and VERSION
	 * second.
	 */
	static final	int	deleteDbByModelIdAndVersion(
		PersistenceManagerInterface pmi, String modelId, long version)
	throws SQLException {

		short dbSystem = pmi.getDbSystem();
		String qry = null;

		if ( dbSystem == 4 ){
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERS_T  WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
		} else if ( dbSystem == 14 ) {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T  WITH (ROWLOCK) WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
		} else if ( DbSystem.isDbSystemOracle()) {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T  WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
		} else {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T  WHERE (MODEL_ID = ?) AND (VERSION = ?) ";
		}
		
		if (TraceLog.isTracing) {
			TraceLog.trace(0, qry);
		}

		PreparedStatement stmt = pmi.getConnection().prepareStatement( qry ); 
		int	col;

		col=0;
		stmt.setString(++col, modelId);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(modelId));
		}
		stmt.setLong(++col, version);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(version));
		}
		int rc;
		try {
			rc = stmt.executeUpdate();
		} finally {
			stmt.close();
		}
		pmi.setUncommittedDbUpdates(true);
			
		if (TraceLog.isTracing) {
			TraceLog.trace(0, Integer.toString(rc));
		}
			
		return rc;
	}


	/**
	 * Removes all users' rows for one KPI and version, the same set openFetchByKpiIdAndVersion
	 * reads.
	 */
	static final	int	deleteDbByKpiIdAndVersion(
		PersistenceManagerInterface pmi, String kpiId, long version)
	throws SQLException {

		short dbSystem = pmi.getDbSystem();
		String qry = null;

		if ( dbSystem == 4 ){
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERS_T  WHERE (KPI_ID = ?) AND (VERSION = ?) ";
		} else if ( dbSystem == 14 ) {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T  WITH (ROWLOCK) WHERE (KPI_ID = ?) AND (VERSION = ?) ";
		} else if ( DbSystem.isDbSystemOracle()) {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T  WHERE (KPI_ID = ?) AND (VERSION = ?) ";
		} else {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T  WHERE (KPI_ID = ?) AND (VERSION = ?) ";
		}
		
		if (TraceLog.isTracing) {
			TraceLog.trace(0, qry);
		}

		PreparedStatement stmt = pmi.getConnection().prepareStatement( qry ); 
		int	col;

		col=0;
		stmt.setString(++col, kpiId);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(kpiId));
		}
		stmt.setLong(++col, version);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(version));
		}
		int rc;
		try {
			rc = stmt.executeUpdate();
		} finally {
			stmt.close();
		}
		pmi.setUncommittedDbUpdates(true);
			
		if (TraceLog.isTracing) {
			TraceLog.trace(0, Integer.toString(rc));
		}
			
		return rc;
	}


	/**
	 * Matches the same three columns as delete but takes them as separate arguments rather than a
	 * key object.
	 */
	static final	int	deleteDbByKpiIdAndVersionAndUserId(
		PersistenceManagerInterface pmi, String kpiId, long version, String userId)
	throws SQLException {

		short dbSystem = pmi.getDbSystem();
		String qry = null;

		if ( dbSystem == 4 ){
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERS_T  WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) ";
		} else if ( dbSystem == 14 ) {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T  WITH (ROWLOCK) WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) ";
		} else if ( DbSystem.isDbSystemOracle()) {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T  WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) ";
		} else {
			qry = "DELETE FROM " + pmi.getSchemaPrefix() + "META_KPI_PERSONALIZED_T  WHERE (KPI_ID = ?) AND (VERSION = ?) AND (USER_ID = ?) ";
		}
		
		if (TraceLog.isTracing) {
			TraceLog.trace(0, qry);
		}

		PreparedStatement stmt = pmi.getConnection().prepareStatement( qry ); 
		int	col;

		col=0;
		stmt.setString(++col, kpiId);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(kpiId));
		}
		stmt.setLong(++col, version);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(version));
		}
		stmt.setString(++col, userId);
		if (TraceLog.isTracing) {
			TraceLog.trace(0, "set " + Integer.toString(col) + " = " + String.valueOf(userId));
		}
		int rc;
		try {
			rc = stmt.executeUpdate();
		} finally {
			stmt.close();
		}
		pmi.setUncommittedDbUpdates(true);
			
		if (TraceLog.isTracing) {
			TraceLog.trace(0, Integer.toString(rc));
		}
			
		return rc;
	}

};
