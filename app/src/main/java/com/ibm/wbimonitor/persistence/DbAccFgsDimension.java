/*
 * Moves rows of the FGS_DIMENSION_T table to and from FgsDimension objects through static JDBC
 * helpers. Each helper builds its SQL text at call time from pmgr.getDbSystem() and the static
 * DbSystem.isDbSystemOracle() check. Writes take two steps: newInsertStatement or
 * newUpdateStatement prepares a statement, then insert or update binds one object into it and
 * leaves execution to the caller. Reads do one of three things: select loads one row into an
 * object, verifyVersionAndLock tests a version, and the openFetch methods return a
 * DbAccFetchContext that the caller walks with fetch and releases with close. All the code shares
 * one nine-column order, DIMENSION_KEY through VERSION_ID, and the key triple DIMENSION_KEY,
 * ENTITY_ID, ENTITY_TYPE.
 */
package com.ibm.wbimonitor.persistence;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Package-private and made only of static members, so it holds no per-call state; the logger and
 * class name are shared, and only select's failure path uses them.
 */
class DbAccFgsDimension 
{
public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";
	
	/**
	 * Used only when select's query throws, to write a SEVERE record with the failing SQL and its
	 * key values.
	 */
	protected static Logger logger = Logger.getLogger (DbAccFgsDimension.class.getName ());
	/**
	 * Passed to logp as the source class of that SEVERE record.
	 */
	private static final String className = DbAccFgsDimension.class.getName () ;

	
   /**
    * Moves rsResult forward by exactly one row and, if a row is there, copies its nine columns
    * into obj by position: 1 DIMENSION_KEY, 2 MODEL_ID, 3 MCID, 4 CUBE_ID, 5 DIMENSION_ID, 6
    * ENTITY_ID, 7 ENTITY_TYPE, 8 VISIBLE, 9 VERSION_ID. This order must match every SELECT column
    * list below, or values land in the wrong fields without any error. Past the last row it
    * returns false and leaves obj untouched.
    */
   private static final boolean resultToMember (
   		short dbSystem,
    	ResultSet rsResult,
		FgsDimension obj)
	 	throws SQLException
   	{
	   	short nColumn = 0;
		// The next() call here is what moves the cursor, so each call reads the following row;
		// fetch relies on this to step through a result set.
		boolean bExists = rsResult.next();
		
   		if (bExists)
   		{
   			// JDBC columns are 1-based, and the post-increment reads column n and then moves to
   			// n+1, ending at 10 after VERSION_ID.
   			nColumn = 1;
   			// The three key columns are written into obj._pk, not obj itself, so a loaded object
   			// carries the key that update and delete later need.
   			obj._pk._strDimensionKey = rsResult.getString(nColumn++);
   			if (TraceLog.isTracing)
   			{
   				TraceLog.trace(0,String.valueOf(obj._pk._strDimensionKey));
   			}
   			obj._strModelId = rsResult.getString(nColumn++);
   			obj._strMCId = rsResult.getString(nColumn++);
   			obj._strCubeId = rsResult.getString(nColumn++);
   			obj._strDimensionId = rsResult.getString(nColumn++);
   			obj._pk._strEntityId = rsResult.getString(nColumn++);
   			if (TraceLog.isTracing)
   			{
   				TraceLog.trace(0,String.valueOf(obj._pk._strEntityId));
   			}
   			obj._pk._strEntityType = rsResult.getString(nColumn++);
   			if (TraceLog.isTracing)
   			{
   				TraceLog.trace(0,String.valueOf(obj._pk._strEntityType));
   			}
   			// getShort returns 0 for SQL NULL, so a null VISIBLE or VERSION_ID comes back as 0,
   			// the same as a stored 0.
   			obj._sVisible = rsResult.getShort(nColumn++);	
   			obj._sVersionId = rsResult.getShort(nColumn++);	
   		}
   	
   		return bExists;
   } 	

 /**
  * Binds obj's nine values into parameters 1 to 9, in the order of both the INSERT column list and
  * the UPDATE SET list. The pre-increment starts at 1 from a counter of 0. update depends on this
  * filling exactly nine slots, because it resumes binding at 10.
  */
 private static final void memberToStatement ( 
    	short dbSystem,
    	FgsDimension obj,	
    	PreparedStatement psSql )
    	throws SQLException
    	{
    		short nColumn = 0;
    		
    		psSql.setString(++nColumn,obj._pk._strDimensionKey);
    		psSql.setString(++nColumn,obj._strModelId);
    		psSql.setString(++nColumn,obj._strMCId);
    		psSql.setString(++nColumn,obj._strCubeId);
    		psSql.setString(++nColumn,obj._strDimensionId);
    		psSql.setString(++nColumn,obj._pk._strEntityId);
    		psSql.setString(++nColumn,obj._pk._strEntityType);
    		// VISIBLE and VERSION_ID are bound as shorts, matching the getShort reads in
    		// resultToMember.
    		psSql.setShort(++nColumn,obj._sVisible);
    		psSql.setShort(++nColumn,obj._sVersionId);
    	}    	


/**
 * Prepares, without executing, an INSERT of all nine columns. The caller owns the returned
 * statement: it binds each row through insert, then executes and closes the statement. The schema
 * prefix is joined directly to the table name, so any separator it needs must be part of the
 * string it returns.
 */
static final PreparedStatement newInsertStatement ( 
    	PersistenceManagerInterface pmgr )
    	throws SQLException
    	{
    	    	
    	StringBuilder sbSql = null;
    	short dbSystem = pmgr.getDbSystem();
		// Both branches produce the same SQL: the column list in memberToStatement order plus nine
		// placeholders. They differ only in how the string is assembled.
		if ( dbSystem ==  4)
		{
    	sbSql = new StringBuilder();
    sbSql.append("INSERT INTO ");
    sbSql.append(pmgr.getSchemaPrefix());
    sbSql.append("FGS_DIMENSION_T ");
    sbSql.append("(");
    sbSql.append("DIMENSION_KEY");
	sbSql.append(", ");
    sbSql.append("MODEL_ID");
	sbSql.append(", ");
    sbSql.append("MCID");
	sbSql.append(", ");
    sbSql.append("CUBE_ID");
	sbSql.append(", ");
    sbSql.append("DIMENSION_ID");
	sbSql.append(", ");
    sbSql.append("ENTITY_ID");
	sbSql.append(", ");
    sbSql.append("ENTITY_TYPE");
	sbSql.append(", ");
    sbSql.append("VISIBLE");
	sbSql.append(", ");
    sbSql.append("VERSION_ID");
    sbSql.append(" ) VALUES ( ");
    sbSql.append("?");
	sbSql.append(", ");
    sbSql.append("?");
	sbSql.append(", ");
    sbSql.append("?");
	sbSql.append(", ");
    sbSql.append("?");
	sbSql.append(", ");
    sbSql.append("?");
	sbSql.append(", ");
    sbSql.append("?");
	sbSql.append(", ");
    sbSql.append("?");
	sbSql.append(", ");
    sbSql.append("?");
	sbSql.append(", ");
    sbSql.append("?");
    sbSql.append(")");
		}
		else
		{
		sbSql = new StringBuilder()
                .append("INSERT INTO ")
                .append(pmgr.getSchemaPrefix())
                .append("FGS_DIMENSION_T ")
                .append("(")
                .append("DIMENSION_KEY, MODEL_ID, MCID, ")
                .append("CUBE_ID, DIMENSION_ID, ENTITY_ID, ")
                .append("ENTITY_TYPE, VISIBLE, VERSION_ID")
                .append(" ) VALUES ( ")
                 .append("?, ?, ?, ?, ?, ?, ?, ?, ?")
                 .append(")");

		}
		String strSql = sbSql.toString() ;
		// The SQL is traced before prepareStatement, so text that fails to prepare still appears
		// in the trace.
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,strSql);	
		}
    	// The statement is prepared on pmgr's current connection and stays tied to it, so it is
    	// usable only while that connection is open.
    	PreparedStatement psSql = pmgr.getConnection().prepareStatement(strSql);
    	return psSql ;
   }


/**
 * Binds obj into a statement from newInsertStatement and marks pmgr as having uncommitted updates.
 * Nothing runs here; the row reaches the table only when the caller executes psSql. The flag is
 * set at bind time, so it is already true if that later execute fails.
 */
static final void insert ( 	PersistenceManagerInterface pmgr,
    							FgsDimension obj,
    							PreparedStatement psSql )
    		throws SQLException
    {
    	if (TraceLog.isTracing)
    	{
    		// traceString is built only when tracing is on, so its cost is skipped otherwise.
    		String strTrace = obj.traceString();
    		TraceLog.trace(0,strTrace);
    	}
    	memberToStatement ( 
    	pmgr.getDbSystem(),
    	obj,
    	psSql);
    	pmgr.setUncommittedDbUpdates(true);
    	return;
    }
    
    
/**
 * Deletes the row matching the full key and returns the JDBC update count: 1 if the row existed, 0
 * if not. A result of 0 is not treated as an error. Unlike insert and update, this method
 * prepares, executes and closes its own statement.
 */
static final int delete (
    		PersistenceManagerInterface pmgr,
    		FgsDimensionPrimKey pkPrimKey )
    		throws SQLException
    	{
    		StringBuilder sbSql = null ;
    		short dbSystem = pmgr.getDbSystem();
			    		// Three of the four branches build the same text. Only dbSystem 14
			    		// differs, adding WITH (ROWLOCK) after the table name. Because the 14 test
			    		// comes first, DbSystem.isDbSystemOracle() is never consulted for that
			    		// value.
			    		if (dbSystem == 4)
    		sbSql = new StringBuilder()
    		.append("DELETE FROM ")
                .append(pmgr.getSchemaPrefix())
                .append("FGS_DIMENSION_T ")
                .append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)");
    		else 
	    	if (dbSystem == 14)
    		sbSql = new StringBuilder()
    		.append("DELETE FROM ")
                .append(pmgr.getSchemaPrefix())
                .append("FGS_DIMENSION_T WITH (ROWLOCK) ")
                .append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)");
	    	else
			    		if (DbSystem.isDbSystemOracle())
    		sbSql = new StringBuilder()
    		.append("DELETE FROM ")
                .append(pmgr.getSchemaPrefix())
                .append("FGS_DIMENSION_T ")
                .append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)");
    		else
    		sbSql = new StringBuilder()
    		.append("DELETE FROM ") 
                .append(pmgr.getSchemaPrefix())
                .append("FGS_DIMENSION_T ")
                .append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)");
    		String strSql = sbSql.toString() ;
    		if (TraceLog.isTracing)
    		{
    			TraceLog.trace(0,strSql);	
    		}
    		// The key values are traced separately from the SQL, since the SQL shows only
    		// placeholders.
    		if (TraceLog.isTracing)
    		{
    			TraceLog.trace(0,pkPrimKey.traceString());	
    		}
    		// Prepared fresh on each call and closed below, so this statement is never shared
    		// across rows the way the insert and update statements can be.
    		PreparedStatement psSql = pmgr.getConnection().prepareStatement(strSql);
    		// Parameter order follows the WHERE clause: 1 DIMENSION_KEY, 2 ENTITY_ID, 3
    		// ENTITY_TYPE.
    		short nColumn = 0;
    		psSql.setString(++nColumn,pkPrimKey._strDimensionKey);
    		psSql.setString(++nColumn,pkPrimKey._strEntityId);
    		psSql.setString(++nColumn,pkPrimKey._strEntityType);
    		int nRowCount;
    		// The finally closes the statement whether executeUpdate succeeds or throws. If it
    		// throws, the exception propagates and the uncommitted-updates flag below is not set.
    		try
    		{
    			nRowCount = psSql.executeUpdate();
    		}
    		finally
    		{
    			psSql.close();
    		}
    		// Set only after a successful execute, even when zero rows were deleted.
    		pmgr.setUncommittedDbUpdates(true);
    		if (TraceLog.isTracing)
    		{
    			TraceLog.trace(0,Integer.toString(nRowCount));	
    		}
    		return nRowCount ;
    	}
    	
/**
 * Prepares an UPDATE that rewrites all nine columns, including the three key columns, in the row
 * whose current key matches parameters 10 to 12. It is returned unexecuted, for the caller to bind
 * through update, execute and close. Because the key columns are in the SET list, one statement
 * can move a row to a new key: new values come from obj, the old key from pkPrimKey.
 */
static final PreparedStatement newUpdateStatement (
    		PersistenceManagerInterface pmgr )
    		throws SQLException
    		{
    		StringBuilder sbSql = null;
    		short dbSystem = pmgr.getDbSystem();
			// The empty appends in the dbSystem 4 branch add nothing, so its text matches the last
			// two branches. Only dbSystem 14 adds the WITH (ROWLOCK) hint.
			if (dbSystem == 4)
    			{
    	sbSql = new StringBuilder()
    	.append("UPDATE ") 
                .append(pmgr.getSchemaPrefix())
                .append("FGS_DIMENSION_T SET ")
                .append("")
                .append("DIMENSION_KEY = ?, ")
                .append("")
                .append("MODEL_ID = ?, ")
                .append("")
                .append("MCID = ?, ")
                .append("")
                .append("CUBE_ID = ?, ")
                .append("")
                .append("DIMENSION_ID = ?, ")
                .append("")
                .append("ENTITY_ID = ?, ")
                .append("")
                .append("ENTITY_TYPE = ?, ")
                .append("")
                .append("VISIBLE = ?, ")
                .append("")
                .append("VERSION_ID = ? ")
                .append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)");
    	}
					else
			if ( dbSystem ==  14)
		{
    	sbSql = new StringBuilder()
    	.append("UPDATE ") 
                .append(pmgr.getSchemaPrefix())
                .append("FGS_DIMENSION_T WITH (ROWLOCK) ")
                .append("SET DIMENSION_KEY = ?, ")
                .append("MODEL_ID = ?, ")
                .append("MCID = ?, ")
                .append("CUBE_ID = ?, ")
                .append("DIMENSION_ID = ?, ")
                .append("ENTITY_ID = ?, ")
                .append("ENTITY_TYPE = ?, ")
                .append("VISIBLE = ?, ")
                .append("VERSION_ID = ? ")
                .append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)");
		}
					else
			if ( DbSystem.isDbSystemOracle())
		{
    	sbSql = new StringBuilder()
    	.append("UPDATE ") 
                .append(pmgr.getSchemaPrefix())
                .append("FGS_DIMENSION_T ")
                .append("SET DIMENSION_KEY = ?, ")
                .append("MODEL_ID = ?, ")
                .append("MCID = ?, ")
                .append("CUBE_ID = ?, ")
                .append("DIMENSION_ID = ?, ")
                .append("ENTITY_ID = ?, ")
                .append("ENTITY_TYPE = ?, ")
                .append("VISIBLE = ?, ")
                .append("VERSION_ID = ? ")
                .append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)");
		}
		else
		{
    	sbSql = new StringBuilder()
    	.append("UPDATE ") 
                .append(pmgr.getSchemaPrefix())
                .append("FGS_DIMENSION_T ")
                .append("SET DIMENSION_KEY = ?, ")
                .append("MODEL_ID = ?, ")
                .append("MCID = ?, ")
                .append("CUBE_ID = ?, ")
                .append("DIMENSION_ID = ?, ")
                .append("ENTITY_ID = ?, ")
                .append("ENTITY_TYPE = ?, ")
                .append("VISIBLE = ?, ")
                .append("VERSION_ID = ? ")
                .append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)");
		}
    	String strSql = sbSql.toString() ;
    			if (TraceLog.isTracing)
    			{
    				TraceLog.trace(0,strSql);	
    			}
    	PreparedStatement psSql = pmgr.getConnection().prepareStatement(strSql);
    	return psSql ;
   }

  /**
   * Increments obj's version, binds all nine values from obj into parameters 1 to 9 and the old
   * key from pkPrimKey into 10 to 12, then flags pmgr as having uncommitted updates. Execution is
   * left to the caller. The version is bumped on obj before binding, so obj keeps the new version
   * even if the later execute fails.
   */
  static final void update (
    		PersistenceManagerInterface pmgr,
    		FgsDimensionPrimKey pkPrimKey,
    		FgsDimension obj,
    		PreparedStatement psSql )
    	throws SQLException
    	{
    		// The addition is done in int and the cast wraps it back into short range. Version 5
    		// becomes 6, but 32767 becomes -32768.
    		obj.setVersionId((short) (obj.getVersionId()+1)) ;
    		if (TraceLog.isTracing)
    		{
    			String strTrace = obj.traceString();
    			TraceLog.trace(0,strTrace);	
    		}
    		memberToStatement ( 
    		pmgr.getDbSystem(),
    		obj,
    		psSql);
	     	 	    		// Starts at 9 because memberToStatement has just filled parameters 1
	     	 	    		// to 9. The pre-increment puts the key at 10, 11 and 12, matching the
	     	 	    		// WHERE clause of newUpdateStatement. If the SET list changes length,
	     	 	    		// this number must change with it.
	     	 	    		int nColumn = 9;
	    	psSql.setString(++nColumn,pkPrimKey._strDimensionKey);
	    	psSql.setString(++nColumn,pkPrimKey._strEntityId);
	    	psSql.setString(++nColumn,pkPrimKey._strEntityType);
    		pmgr.setUncommittedDbUpdates(true);
    		return;
    	}
    	
 /**
  * Reads the next row of an open fetch context into obj, or returns false when no rows remain.
  * Each call moves the cursor by one row, so the caller loops until false and then calls close. On
  * false, obj keeps whatever it held before.
  */
 static final boolean fetch (
    		DbAccFetchContext dfc,
    		FgsDimension obj )
    		throws SQLException
    		{
    			boolean bFetched = resultToMember (
    			dfc.getDbSystem(),
    			dfc.getResultSet(),
    			obj);
    			return bFetched ;
    		}
    		
    /**
     * Releases a context returned by one of the openFetch methods by calling its own close.
     */
    static final void close (
		    DbAccFetchContext dfc)
		      throws SQLException
	   		{
		   			dfc.close();
		   		}


    /**
     * Runs an UPDATE that sets VERSION_ID to its own value in the row with key k. No column
     * changes, but the statement still matches and counts that row. The return is the update
     * count: 1 if the row exists, 0 otherwise. The statement is prepared, executed and closed
     * within this call.
     */
    static final int doDummyUpdate (
   			PersistenceManagerInterface pmgr,
   			FgsDimensionPrimKey k)
   			throws SQLException
   			{
   				if (TraceLog.isTracing)
   				{
   					TraceLog.entry ();
   				}
   				StringBuilder sbSql = null;
    		short dbSystem = pmgr.getDbSystem();
			    		// As in delete, only dbSystem 14 differs, by the WITH (ROWLOCK) hint after
			    		// the table name; the other three branches build identical text.
			    		if (dbSystem == 4)
   				sbSql = new StringBuilder()
	    			.append ("UPDATE ")
	    			.append(pmgr.getSchemaPrefix())	    	.append("FGS_DIMENSION_T ")
	    			.append ("SET VERSION_ID=VERSION_ID WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)");
					else
			    		if (dbSystem == 14)
   				sbSql = new StringBuilder()
	    			.append ("UPDATE ")
	    			.append(pmgr.getSchemaPrefix())	    	.append("FGS_DIMENSION_T WITH (ROWLOCK) ")
	    			.append ("SET VERSION_ID=VERSION_ID WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)");
					else
			    			    			    		if (DbSystem.isDbSystemOracle())
   				sbSql = new StringBuilder()
	    			.append ("UPDATE ")
	    			.append(pmgr.getSchemaPrefix())	    	.append("FGS_DIMENSION_T ")
	    			.append ("SET VERSION_ID=VERSION_ID WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)");
					else
   				sbSql = new StringBuilder()
	    			.append ("UPDATE ") 
	    			.append(pmgr.getSchemaPrefix())	    	.append("FGS_DIMENSION_T ")
	    			.append ("SET VERSION_ID=VERSION_ID WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)");
   				String strSql = sbSql.toString() ;
   				if (TraceLog.isTracing)
   				{
   					TraceLog.trace(0,strSql);
   				}
   				PreparedStatement psSql = pmgr.getConnection().prepareStatement (strSql);
   				// Binding follows the WHERE clause in positions 1 to 3. Each bind is traced with
   				// its position, for example "set 2 = " followed by the entity id.
   				short nColumn = 0;
     	 				psSql.setString(++nColumn,k._strDimensionKey);
   				if (TraceLog.isTracing)
   					{
   						TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(k._strDimensionKey));
   					}
     	 				psSql.setString(++nColumn,k._strEntityId);
   				if (TraceLog.isTracing)
   					{
   						TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(k._strEntityId));
   					}
     	 				psSql.setString(++nColumn,k._strEntityType);
   				if (TraceLog.isTracing)
   					{
   						TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(k._strEntityType));
   					}
   				// Assigned only if executeUpdate returns; if it throws, the finally still closes
   				// the statement before the exception propagates.
   				int nRowCount;
   				try
   				{
   					nRowCount = psSql.executeUpdate ();
   				}
   				finally
   				{
   					psSql.close ();
   				}
   				if ( TraceLog.isTracing)
   				{
   					TraceLog.exit (new Integer(nRowCount));
   				}
   				return nRowCount ;
   			}			
	    		
    /**
     * Returns true when a row exists with key k and VERSION_ID equal to nVersionId. For example,
     * passing 6 while the stored version is 7 returns false. With bLock true, pmgr's for-update
     * hint and for-update suffix are added to the query; with bLock false, no for-update text is
     * added.
     */
    static final boolean verifyVersionAndLock (
    		PersistenceManagerInterface pmgr,
    		FgsDimensionPrimKey k,
    		short nVersionId,
    		boolean bLock )
    		throws SQLException
    		{
	    		StringBuilder sbSql = null;
    		short dbSystem = pmgr.getDbSystem();
			    		// The for-update suffix follows the WHERE clause's closing parenthesis
			    		// directly, so any non-empty text it returns must begin with a space for
			    		// the SQL to parse. Per branch: dbSystem 4 adds only the suffix, never the
			    		// hint. dbSystem 14 uses WITH (ROWLOCK) in place of the hint when bLock is
			    		// false. The last two branches are identical.
			    		if (dbSystem == 4)
    		sbSql = new StringBuilder()
    			.append("SELECT 'Y' FROM ")
	    			.append(pmgr.getSchemaPrefix())	    		.append("FGS_DIMENSION_T ")
    			.append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)")
    			.append(bLock?pmgr.getForUpdateString():"");
    		else
    		if (dbSystem == 14)
    		sbSql = new StringBuilder()
    			.append("SELECT 'Y' FROM ")
	    			.append(pmgr.getSchemaPrefix())	    		.append("FGS_DIMENSION_T ")
    			.append(bLock?pmgr.getForUpdateHint():" WITH (ROWLOCK) ")
    			.append(" WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)")
    			.append(bLock?pmgr.getForUpdateString():"");
    		else
    		if (DbSystem.isDbSystemOracle())
    		sbSql = new StringBuilder()
    			.append("SELECT 'Y' FROM ")
	    			.append(pmgr.getSchemaPrefix())	    		.append("FGS_DIMENSION_T ")
    			.append(bLock?pmgr.getForUpdateHint():"")
    			.append(" WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)")
    			.append(bLock?pmgr.getForUpdateString():"");
    		else
    		sbSql = new StringBuilder()
    			.append("SELECT 'Y' FROM ")
	    			.append(pmgr.getSchemaPrefix())	    		.append("FGS_DIMENSION_T ")
    			.append(bLock?pmgr.getForUpdateHint():"")
    			.append(" WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) AND (VERSION_ID = ?)")
    			.append(bLock?pmgr.getForUpdateString():"");
    		String strSql = sbSql.toString() ;
    				if (TraceLog.isTracing)
    				{
    					TraceLog.trace(0,strSql);
    				}
    		PreparedStatement psSql = pmgr.getConnection().prepareStatement (strSql);
    		short nColumn = 0;
    		psSql.setString(++nColumn,k._strDimensionKey);
    		if (TraceLog.isTracing)
    		{
    			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(k._strDimensionKey));
    		}
    		psSql.setString(++nColumn,k._strEntityId);
    		if (TraceLog.isTracing)
    		{
    			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(k._strEntityId));
    		}
    		psSql.setString(++nColumn,k._strEntityType);
    		if (TraceLog.isTracing)
    		{
    			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(k._strEntityType));
    		}
    		// The version is the fourth parameter, matching the final VERSION_ID condition.
    		psSql.setShort(++nColumn,nVersionId);
    		if (TraceLog.isTracing)
    		{
    			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(nVersionId));
    		}
    		// Only existence is tested, so at most one row is requested; the selected 'Y' value is
    		// never read.
    		psSql.setMaxRows (1);
    		boolean bVerifyVersion;
    		try
    		{
    			ResultSet rsResultSet = 	psSql.executeQuery ();
    			// next() returns true if any row matched, and that alone is the answer.
    			bVerifyVersion = rsResultSet.next();
    			// The result set is closed before the finally closes its statement.
    			rsResultSet.close();
    		}
    		finally
    		{
    			psSql.close();
    		}
    		return bVerifyVersion;
    	}
    	
   /**
    * Loads the row with key k into obj and returns true. If no such row exists, it returns false
    * and leaves obj unchanged. The SELECT lists the nine columns in the order resultToMember reads
    * them, and bLock controls the same hint and suffix as in verifyVersionAndLock.
    */
   static final boolean select (
   		PersistenceManagerInterface pmgr,
   		FgsDimensionPrimKey k,
   		FgsDimension obj,
   		boolean bLock )
   		throws SQLException
   		{
   			StringBuilder sbSql = null;
    		short dbSystem = pmgr.getDbSystem();
			    			    		// The branches differ only in what follows the table name.
			    			    		// dbSystem 4 adds nothing; dbSystem 14 adds the for-update
			    			    		// hint or WITH (ROWLOCK); the last two add the hint or
			    			    		// nothing and build identical text. Here WHERE has a
			    			    		// leading space, so the hint needs no trailing one.
			    			    		if (dbSystem == 4)
   			sbSql = new StringBuilder()
   			.append("SELECT ")
   			.append("DIMENSION_KEY")
	.append(", ")
   			.append("MODEL_ID")
	.append(", ")
   			.append("MCID")
	.append(", ")
   			.append("CUBE_ID")
	.append(", ")
   			.append("DIMENSION_ID")
	.append(", ")
   			.append("ENTITY_ID")
	.append(", ")
   			.append("ENTITY_TYPE")
	.append(", ")
   			.append("VISIBLE")
	.append(", ")
   			.append("VERSION_ID ")
   			.append("FROM ")
	 			.append(pmgr.getSchemaPrefix())
	 			.append("FGS_DIMENSION_T ")
   			.append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)")
   			.append(bLock?pmgr.getForUpdateString():"");
   		else
   		if (dbSystem == 14)
   			sbSql = new StringBuilder()
   			.append("SELECT ")
   			.append("DIMENSION_KEY")
	.append(", ")
   			.append("MODEL_ID")
	.append(", ")
   			.append("MCID")
	.append(", ")
   			.append("CUBE_ID")
	.append(", ")
   			.append("DIMENSION_ID")
	.append(", ")
   			.append("ENTITY_ID")
	.append(", ")
   			.append("ENTITY_TYPE")
	.append(", ")
   			.append("VISIBLE")
	.append(", ")
   			.append("VERSION_ID ")
   			.append("FROM ")
	 			.append(pmgr.getSchemaPrefix())
	 			.append("FGS_DIMENSION_T ")
	 			.append(bLock?pmgr.getForUpdateHint():" WITH (ROWLOCK) ")
   			.append(" WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)")
   			.append(bLock?pmgr.getForUpdateString():"");
   		else
   		if (DbSystem.isDbSystemOracle())
   			sbSql = new StringBuilder()
   			.append("SELECT ")
   			.append("DIMENSION_KEY")
	.append(", ")
   			.append("MODEL_ID")
	.append(", ")
   			.append("MCID")
	.append(", ")
   			.append("CUBE_ID")
	.append(", ")
   			.append("DIMENSION_ID")
	.append(", ")
   			.append("ENTITY_ID")
	.append(", ")
   			.append("ENTITY_TYPE")
	.append(", ")
   			.append("VISIBLE")
	.append(", ")
   			.append("VERSION_ID ")
   			.append("FROM ")
	 			.append(pmgr.getSchemaPrefix())
	 			.append("FGS_DIMENSION_T ")
	 			.append(bLock?pmgr.getForUpdateHint():"")
   			.append(" WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)")
   			.append(bLock?pmgr.getForUpdateString():"");
   		else
   			sbSql = new StringBuilder()
   			.append("SELECT ")
   			.append("DIMENSION_KEY")
	.append(", ")
   			.append("MODEL_ID")
	.append(", ")
   			.append("MCID")
	.append(", ")
   			.append("CUBE_ID")
	.append(", ")
   			.append("DIMENSION_ID")
	.append(", ")
   			.append("ENTITY_ID")
	.append(", ")
   			.append("ENTITY_TYPE")
	.append(", ")
   			.append("VISIBLE")
	.append(", ")
   			.append("VERSION_ID ")
   			.append("FROM ")
	 			.append(pmgr.getSchemaPrefix())
	 			.append("FGS_DIMENSION_T ")
	 			.append(bLock?pmgr.getForUpdateHint():"")
   			.append(" WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)")
   			.append(bLock?pmgr.getForUpdateString():"");
   		String strSql = sbSql.toString() ;
   				if (TraceLog.isTracing)
   				{
   					TraceLog.trace(0,strSql);
   				}
   		// Prepared per call; the success path closes it in the finally below and the failure path
   		// closes it in the catch.
   		PreparedStatement psSql = pmgr.getConnection().prepareStatement (strSql);
   		short nColumn = 0;
   		psSql.setString(++nColumn,k._strDimensionKey);
   		if (TraceLog.isTracing)
   		{
   			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(k._strDimensionKey));
   		}
   		psSql.setString(++nColumn,k._strEntityId);
   		if (TraceLog.isTracing)
   		{
   			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(k._strEntityId));
   		}
   		psSql.setString(++nColumn,k._strEntityType);
   		if (TraceLog.isTracing)
   		{
   			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(k._strEntityType));
   		}
   		// Stays null until executeQuery succeeds. The catch always rethrows, so the code after it
   		// only runs with a non-null result set.
   		ResultSet rsResultSet = null;
   		try
   		{
   			rsResultSet = psSql.executeQuery ();
   		}
   		catch ( SQLException sqle )
   		{
   			// On failure, three steps happen before rethrowing. FFDCFilter receives the exception
   			// with the call's arguments under probe id "0001". If SEVERE is enabled, the logger
   			// receives the SQL and the three key values. The statement is closed here, because the
   			// finally further down is not reached from this path.
   			FFDCFilter.processException( sqle, DbAccFgsDimension.class.getName(), "0001", 
                                           new Object [] { pmgr, k, obj, Boolean.valueOf( bLock ) } ) ;
   			if ( logger.isLoggable(WsLevel.SEVERE))
   			{
   				logger.logp (WsLevel.SEVERE, className, (String)null, "Exception thown by SQL Statement: " + strSql + "  " +
   					"1=" + String.valueOf(k._strDimensionKey) + "," +
   					"2=" + String.valueOf(k._strEntityId) + "," +
   					"3=" + String.valueOf(k._strEntityType) );
   			}   	
   			psSql.close();
   			// The wrapper keeps the original exception as its cause. Its own SQLState is null and
   			// its error code is 0, so callers that need the database's codes must read them from
   			// getCause().
   			throw new SQLException(sqle);
   		}
   		
   		// Only the first row is read.
   		boolean bFound;
   		try
   		{
   			// resultToMember moves the cursor once. The result set is closed here and the
   			// statement in the finally, so the statement is released even if reading the row
   			// throws.
   			bFound = resultToMember(pmgr.getDbSystem(),rsResultSet,obj);
   			rsResultSet.close();
   		}
   		finally
   		{
   			psSql.close();
   		}
   		return bFound;
   	}   
   
   			/**
   			 * Queries every row with the given MODEL_ID and returns an open DbAccFetchContext.
   			 * Nothing is closed here; the statement and result set pass to the context, and the
   			 * caller reads rows with fetch and releases them with close. No ORDER BY is added, so
   			 * rows arrive in whatever order the database returns them.
   			 */
   			static final DbAccFetchContext openFetchByModelId (
			PersistenceManagerInterface pmgr,
		  	String strModelId,
		  	boolean bLock )
			throws SQLException
			 {
			   	StringBuilder sbSql = null;
    		short dbSystem = pmgr.getDbSystem();
				    			    			    		// Same per-database variation as select, except that
				    			    			    		// here WHERE has no leading space. For dbSystem 14 a
				    			    			    		// non-empty hint therefore has to end with a space,
				    			    			    		// as the WITH (ROWLOCK) fallback does. The trailing
				    			    			    		// spaces after the WHERE clause separate it from the
				    			    			    		// for-update suffix.
				    			    			    		if (dbSystem == 4)
				   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")
				.append ("WHERE (MODEL_ID = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
	    		}
				else
			    		if (dbSystem == 14)
			   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")		    	.append(bLock?pmgr.getForUpdateHint():" WITH (ROWLOCK) ")
				.append ("WHERE (MODEL_ID = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
			   		}
				else
			    			    		if (DbSystem.isDbSystemOracle())
			   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")		    	.append(bLock?pmgr.getForUpdateHint():"")
				.append ("WHERE (MODEL_ID = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
			   		}
	else
					   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")		    	.append(bLock?pmgr.getForUpdateHint():"")
				.append ("WHERE (MODEL_ID = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
					   		}
		String strSql = sbSql.toString() ;
				// The SQL is traced before it is prepared, and the model id is traced with its
				// parameter position.
				if (TraceLog.isTracing)
				{
					TraceLog.trace(0,strSql);
				}
		PreparedStatement psSql = pmgr.getConnection().prepareStatement (strSql);
		short nColumn = 0;
		psSql.setString(++nColumn,strModelId);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(strModelId));
		}
		ResultSet rsResultSet = DbAccBase.executeQuery(psSql);
		// The context is built from the statement, the open result set, the dbSystem value used to
		// choose the SQL, and bLock.
		DbAccFetchContext dbFetchContext=new DbAccFetchContext(psSql,rsResultSet,dbSystem,bLock);
		return dbFetchContext;

}	
 
   			/**
   			 * Like openFetchByModelId, but limited to rows matching all four of MODEL_ID, MCID,
   			 * ENTITY_ID and ENTITY_TYPE, bound in that order as parameters 1 to 4. The returned
   			 * context again holds the open statement and result set until close is called.
   			 */
   			static final DbAccFetchContext openFetchByModelIdAndMCIdAndEntity (
			PersistenceManagerInterface pmgr,
		  	String strModelId,String strMCId,String strEntityId,String strEntityType,
		  	boolean bLock )
			throws SQLException
			 {
			   	StringBuilder sbSql = null;
    		short dbSystem = pmgr.getDbSystem();
				    			    			    		// The branches follow the openFetchByModelId
				    			    			    		// pattern. For dbSystem 14 the hint goes between the
				    			    			    		// table name and WHERE, and the last two branches
				    			    			    		// are identical.
				    			    			    		if (dbSystem == 4)
				   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")
				.append ("WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
	    		}
				else
			    		if (dbSystem == 14)
			   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")		    	.append(bLock?pmgr.getForUpdateHint():" WITH (ROWLOCK) ")
				.append ("WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
			   		}
				else
			    			    		if (DbSystem.isDbSystemOracle())
			   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")		    	.append(bLock?pmgr.getForUpdateHint():"")
				.append ("WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
			   		}
	else
					   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")		    	.append(bLock?pmgr.getForUpdateHint():"")
				.append ("WHERE (MODEL_ID = ?) AND (MCID = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
					   		}
		String strSql = sbSql.toString() ;
				if (TraceLog.isTracing)
				{
					TraceLog.trace(0,strSql);
				}
		PreparedStatement psSql = pmgr.getConnection().prepareStatement (strSql);
		short nColumn = 0;
		// Bind order must follow the WHERE clause: model id, MCID, entity id, entity type.
		psSql.setString(++nColumn,strModelId);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(strModelId));
		}
		psSql.setString(++nColumn,strMCId);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(strMCId));
		}
		psSql.setString(++nColumn,strEntityId);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(strEntityId));
		}
		psSql.setString(++nColumn,strEntityType);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(strEntityType));
		}
		ResultSet rsResultSet = DbAccBase.executeQuery(psSql);
		DbAccFetchContext dbFetchContext=new DbAccFetchContext(psSql,rsResultSet,dbSystem,bLock);
		return dbFetchContext;

}	
 
   			/**
   			 * Opens a fetch over rows matching both MODEL_ID and MCID, bound as parameters 1 and
   			 * 2. Ownership and release work as in the other openFetch methods.
   			 */
   			static final DbAccFetchContext openFetchByModelIdAndMCId (
			PersistenceManagerInterface pmgr,
		  	String strModelId,String strMCId,
		  	boolean bLock )
			throws SQLException
			 {
			   	StringBuilder sbSql = null;
    		short dbSystem = pmgr.getDbSystem();
				    			    			    		if (dbSystem == 4)
				   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")
				.append ("WHERE (MODEL_ID = ?) AND (MCID = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
	    		}
				else
			    		if (dbSystem == 14)
			   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")		    	.append(bLock?pmgr.getForUpdateHint():" WITH (ROWLOCK) ")
				.append ("WHERE (MODEL_ID = ?) AND (MCID = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
			   		}
				else
			    			    		if (DbSystem.isDbSystemOracle())
			   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")		    	.append(bLock?pmgr.getForUpdateHint():"")
				.append ("WHERE (MODEL_ID = ?) AND (MCID = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
			   		}
	else
					   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")		    	.append(bLock?pmgr.getForUpdateHint():"")
				.append ("WHERE (MODEL_ID = ?) AND (MCID = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
					   		}
		String strSql = sbSql.toString() ;
				if (TraceLog.isTracing)
				{
					TraceLog.trace(0,strSql);
				}
		PreparedStatement psSql = pmgr.getConnection().prepareStatement (strSql);
		// Two parameters only, matching the two conditions in the WHERE clause.
		short nColumn = 0;
		psSql.setString(++nColumn,strModelId);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(strModelId));
		}
		psSql.setString(++nColumn,strMCId);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(strMCId));
		}
		ResultSet rsResultSet = DbAccBase.executeQuery(psSql);
		DbAccFetchContext dbFetchContext=new DbAccFetchContext(psSql,rsResultSet,dbSystem,bLock);
		return dbFetchContext;

}	
 
   			/**
   			 * Opens a fetch on the same three-column condition that select and delete use for the
   			 * key. It returns a cursor to walk with fetch rather than filling a single object as
   			 * select does.
   			 */
   			static final DbAccFetchContext openFetchByDimensionKeyAndEntity (
			PersistenceManagerInterface pmgr,
		  	String strDimensionKey,String strEntityId,String strEntityType,
		  	boolean bLock )
			throws SQLException
			 {
			   	StringBuilder sbSql = null;
    		short dbSystem = pmgr.getDbSystem();
				    			    			    		if (dbSystem == 4)
				   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")
				.append ("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
	    		}
				else
			    		if (dbSystem == 14)
			   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")		    	.append(bLock?pmgr.getForUpdateHint():" WITH (ROWLOCK) ")
				.append ("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
			   		}
				else
			    			    		if (DbSystem.isDbSystemOracle())
			   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")		    	.append(bLock?pmgr.getForUpdateHint():"")
				.append ("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
			   		}
	else
					   		{
    			sbSql = new StringBuilder()
    			.append ("SELECT ")
    			.append ("DIMENSION_KEY")
	.append(", ")
    			.append ("MODEL_ID")
	.append(", ")
    			.append ("MCID")
	.append(", ")
    			.append ("CUBE_ID")
	.append(", ")
    			.append ("DIMENSION_ID")
	.append(", ")
    			.append ("ENTITY_ID")
	.append(", ")
    			.append ("ENTITY_TYPE")
	.append(", ")
    			.append ("VISIBLE")
	.append(", ")
    			.append ("VERSION_ID ")
    			.append ("FROM ")
	.append (pmgr.getSchemaPrefix())
	.append ("FGS_DIMENSION_T ")		    	.append(bLock?pmgr.getForUpdateHint():"")
				.append ("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?)  ")
	    		.append (bLock?pmgr.getForUpdateString():"");
					   		}
		String strSql = sbSql.toString() ;
				if (TraceLog.isTracing)
				{
					TraceLog.trace(0,strSql);
				}
		PreparedStatement psSql = pmgr.getConnection().prepareStatement (strSql);
		short nColumn = 0;
		// Bind order follows the WHERE clause: dimension key, entity id, entity type.
		psSql.setString(++nColumn,strDimensionKey);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(strDimensionKey));
		}
		psSql.setString(++nColumn,strEntityId);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(strEntityId));
		}
		psSql.setString(++nColumn,strEntityType);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(strEntityType));
		}
		ResultSet rsResultSet = DbAccBase.executeQuery(psSql);
		DbAccFetchContext dbFetchContext=new DbAccFetchContext(psSql,rsResultSet,dbSystem,bLock);
		return dbFetchContext;

}	
 
   			/**
   			 * Deletes by the same three-column condition as delete, but takes the values as
   			 * separate strings instead of an FgsDimensionPrimKey. It returns the update count, 0
   			 * when nothing matched.
   			 */
   			static final int deleteDbByDimensionKeyAndEntity (
		   		PersistenceManagerInterface pmgr,
		   		String strDimensionKey,String strEntityId,String strEntityType )
		   		throws SQLException
		   		{ 
	   		   	StringBuilder sbSql = null;
    		short dbSystem = pmgr.getDbSystem();
				    			    			    		// For dbSystem 14 the row-lock hint is appended as a
				    			    			    		// separate piece after the table name. The other
				    			    			    		// three branches differ only in spacing and build
				    			    			    		// equivalent SQL.
				    			    			    		if (dbSystem == 4)
   		   		{
    		   		sbSql = new StringBuilder()
    		   			.append("DELETE FROM ")
		   		        .append(pmgr.getSchemaPrefix())
		   		    	.append("FGS_DIMENSION_T  ")
		   		        .append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ");
		   		}
				else
			   		    		if (dbSystem == 14)
		   		{
		   			sbSql = new StringBuilder()
		   				.append("DELETE FROM ")
				   		    .append(pmgr.getSchemaPrefix())
				   		   	.append("FGS_DIMENSION_T ")		    	.append(" WITH (ROWLOCK) ")
				   		        .append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ");
				   		}
				else
			   			    		if (DbSystem.isDbSystemOracle())
		   		{
		   			sbSql = new StringBuilder()
		   				.append("DELETE FROM ")
				   		    .append(pmgr.getSchemaPrefix())
				   		   	.append("FGS_DIMENSION_T ")		    	.append(" ")
				   		        .append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ");
				   		}
		else
				   		{
		   			sbSql = new StringBuilder()
		   				.append("DELETE FROM ")
				   		    .append(pmgr.getSchemaPrefix())
				   		   	.append("FGS_DIMENSION_T ")		    	.append(" ")
				   		        .append("WHERE (DIMENSION_KEY = ?) AND (ENTITY_ID = ?) AND (ENTITY_TYPE = ?) ");
				   		}
		String strSql = sbSql.toString() ;
			   		if (TraceLog.isTracing)
		   		{
		   			TraceLog.trace(0,strSql);
				}
		PreparedStatement psSql = pmgr.getConnection().prepareStatement(strSql);
		short nColumn = 0;
		psSql.setString(++nColumn,strDimensionKey);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(strDimensionKey));
		}
		psSql.setString(++nColumn,strEntityId);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(strEntityId));
		}
		psSql.setString(++nColumn,strEntityType);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,"set " + nColumn + " = " + String.valueOf(strEntityType));
		}
		int nRowCount;
		// The statement is closed whether the delete succeeds or throws.
		try
		{
			nRowCount = psSql.executeUpdate();
		}
		finally
		{
			psSql.close();
		}
		// Reached only after a successful execute, so a failed delete leaves the
		// uncommitted-updates flag as it was.
		pmgr.setUncommittedDbUpdates(true);
		if (TraceLog.isTracing)
		{
			TraceLog.trace(0,Integer.toString(nRowCount));	
		}
		return nRowCount;
	}	
 
}
