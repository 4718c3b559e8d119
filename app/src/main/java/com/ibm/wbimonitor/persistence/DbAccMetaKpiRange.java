/*
 * Maps rows of the META_KPI_RANGE_T table to and from MetaKpiRange objects through JDBC prepared
 * statements, built from the schema prefix and database-system code that
 * PersistenceManagerInterface supplies. All reads go through resultToMember, which copies nine
 * columns in a fixed order. Insert and update share memberToStatement, which binds the same nine
 * values as parameters 1 to 9. Insert and update work in two steps: newInsertStatement or
 * newUpdateStatement prepares the statement, then insert or update binds one object into it,
 * leaving execution and closing to the caller. Multi-row reads open a DbAccFetchContext, step
 * through it with fetch and end with close, while insert, update and the delete methods mark the
 * manager as holding uncommitted updates.
 */
package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Every method is static and the only field is a constant, so the class keeps no state between
 * calls and works only through the manager or fetch context passed in.
 */
class DbAccMetaKpiRange {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2001, 2007";

	/**
	 * Advances rs by one row and, if there is one, copies columns 1 to 9 into member in the order
	 * KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, ICON,
	 * VERSION_ID. Every SELECT in this class lists its columns in that order, so changing one side
	 * means changing the other. Returns false with member untouched when the cursor is already
	 * past the last row, which is how select reports a missing key and fetch reports the end.
	 */
	private static final boolean resultToMember(
				final short dbSystem,
				final ResultSet rs,
				final MetaKpiRange member)
			throws SQLException
	{
		boolean bResult=false;
		int offset = 0;
		if ((bResult=rs.next())==true){
			member._pk._strKpiRangeId = rs.getString(offset+1);
		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			String.valueOf( member._pk._strKpiRangeId ));
			member._strKpiId = rs.getString(offset+2);
			member._pk._lVersion = rs.getLong(offset+3);
		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			String.valueOf( member._pk._lVersion ));
			member._strDisplayName = rs.getString(offset+4);
			// wasNull refers to the most recent get call, so each check must stay directly after
			// the getString it guards.
			if ( rs.wasNull()==true )
				member._strDisplayName = null;
			// getDouble returns 0 for a SQL NULL and no wasNull check follows, so a NULL start or
			// end value reads as 0.0, and a NULL VERSION_ID likewise reads as 0 below.
			member._dStartValue = rs.getDouble(offset+5);
			member._dEndValue = rs.getDouble(offset+6);
			member._strColor = rs.getString(offset+7);
			if ( rs.wasNull()==true )
				member._strColor = null;
			member._strIcon = rs.getString(offset+8);
			if ( rs.wasNull()==true )
				member._strIcon = null;
			member._sVersionId = rs.getShort(offset+9);
		}
		return bResult;
	}//resultToMember


	/**
	 * Binds the nine member values as parameters 1 to 9 in the column order of both the INSERT
	 * column list and the UPDATE SET list. update then binds the old key at 10 and 11, so these
	 * positions must not shift. Null strings are bound with setNull as VARCHAR so the column
	 * stores SQL NULL; the numeric fields have no null case.
	 */
	private static final void memberToStatement(
				final short dbSystem,
				final MetaKpiRange member,
				final PreparedStatement stmt)
			throws SQLException
	{
	  int offset = 0;
		stmt.setString(offset+1, member._pk._strKpiRangeId);
		stmt.setString(offset+2, member._strKpiId);
		stmt.setLong(offset+3, member._pk._lVersion);
		if ( member._strDisplayName == null )
			stmt.setNull(offset+4, Types.VARCHAR);
		else
			stmt.setString(offset+4, member._strDisplayName);
		stmt.setDouble(offset+5, member._dStartValue);
		stmt.setDouble(offset+6, member._dEndValue);
		if ( member._strColor == null )
			stmt.setNull(offset+7, Types.VARCHAR);
		else
			stmt.setString(offset+7, member._strColor);
		if ( member._strIcon == null )
			stmt.setNull(offset+8, Types.VARCHAR);
		else
			stmt.setString(offset+8, member._strIcon);
		stmt.setShort(offset+9, member._sVersionId);
	}//memberToStatement


	/**
	 * Prepares the nine-parameter INSERT; the caller owns the returned statement, fills it through
	 * insert for each object, executes it and closes it. Both branches build the same SQL text, so
	 * an edit to one must be copied to the other.
	 */
	static final PreparedStatement newInsertStatement(PersistenceManagerInterface pmi)
		throws SQLException
	{
		final short dbSystem = pmi.getDbSystem();
		String sSql=null;
		if (dbSystem == 4){
			sSql = "INSERT INTO "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T ("+
							"KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, "+
							"ICON, VERSION_ID ) VALUES ( "+
							"?, ?, ?, ?, ?, ?, ?, "+
							"?, ?)";
		}
		else {
			sSql = "INSERT INTO "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T ("+
							"KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, END_VALUE, COLOR, "+
							"ICON, VERSION_ID ) VALUES ( "+
							"?, ?, ?, ?, ?, ?, ?, "+
							"?, ?)";
		}

		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			sSql);

		return pmi.getConnection().prepareStatement( sSql);
	}//newInsertStatement


	/**
	*
	* Insert a MetaKpiRange object
	*
	*/
	static final void insert(
				PersistenceManagerInterface pmi,
				final MetaKpiRange member,
				final PreparedStatement stmtInsert)
			throws SQLException
	{
		// Only binds member into stmtInsert; no SQL runs here, so the row reaches the table only
		// when the caller executes the statement, although the uncommitted-updates flag is set
		// now.
		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			member.traceString());
		memberToStatement(
					pmi.getDbSystem(),
					member,
					stmtInsert);
		pmi.setUncommittedDbUpdates(true);
	}//insert


	/**
	*
	* Delete a MetaKpiRange object
	*
	*/
	static final int delete(
				PersistenceManagerInterface pmi,
				final MetaKpiRangePrimKey pk)
			throws SQLException
	{
				// Deletes the row whose KPI_RANGE_ID and VERSION match pk and returns the count
				// from executeUpdate, 0 when nothing matches. The branch for code 14 adds a WITH
				// (ROWLOCK) hint; the other three branches build identical text and must be edited
				// together.
				final short dbSystem = pmi.getDbSystem();
		String sSql=null;
		if (dbSystem == 4)
				sSql = "DELETE FROM "+pmi.getSchemaPrefix()+
						"META_KPI_RANGE_T WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)";
		else
		if (dbSystem == 14)
				sSql = "DELETE FROM "+pmi.getSchemaPrefix()+
						"META_KPI_RANGE_T WITH (ROWLOCK) WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)";
		else
		if (DbSystem.isDbSystemOracle()== true )
				sSql = "DELETE FROM "+pmi.getSchemaPrefix()+
						"META_KPI_RANGE_T WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)";
		else
				sSql = "DELETE FROM "+pmi.getSchemaPrefix()+
						"META_KPI_RANGE_T WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)";
		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			sSql);
		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			pk.traceString());

		final PreparedStatement stmt = pmi.getConnection().prepareStatement(sSql);
		int iResult;
		// Binding happens inside the try so the statement is closed whether binding or execution
		// throws; the exception then passes through finally, so the flag and trace below run only
		// after success.
		try {
											stmt.setString(
						1,
						pk._strKpiRangeId);
				stmt.setLong(
						2,
						pk._lVersion);

		iResult = stmt.executeUpdate();
		} finally {
		stmt.close();
		}
		// The flag is set even when 0 rows were deleted.
		pmi.setUncommittedDbUpdates(true);
		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			Integer.toString(
							iResult));
			return iResult;
	}//delete


	//For MetaKpiRange
	static final PreparedStatement newUpdateStatement(PersistenceManagerInterface pmi)
		throws SQLException
	{
		// Prepares an UPDATE with eleven parameters: 1 to 9 set every column, including the key
		// columns KPI_RANGE_ID and VERSION, and 10 and 11 locate the row by its current key, so
		// one update can move a row to a new key. The caller owns, executes and closes it, as with
		// the insert statement.
		final short dbSystem = pmi.getDbSystem();
		String sSql=null;
		if (dbSystem == 4){
			sSql = "UPDATE "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T SET "+
							"KPI_RANGE_ID = ?, KPI_ID = ?, VERSION = ?, DISPLAY_NAME = ?, START_VALUE = ?, "+
							"END_VALUE = ?, COLOR = ?, ICON = ?, VERSION_ID = ? "+
							"WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)";
		}
		else if (dbSystem == 14){
			sSql = "UPDATE "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T WITH (ROWLOCK) SET "+
							"KPI_RANGE_ID = ?, KPI_ID = ?, VERSION = ?, DISPLAY_NAME = ?, START_VALUE = ?, "+
							"END_VALUE = ?, COLOR = ?, ICON = ?, VERSION_ID = ? "+
							"WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)";
		}
		else if (DbSystem.isDbSystemOracle() == true ){
			sSql = "UPDATE "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T SET "+
							"KPI_RANGE_ID = ?, KPI_ID = ?, VERSION = ?, DISPLAY_NAME = ?, START_VALUE = ?, "+
							"END_VALUE = ?, COLOR = ?, ICON = ?, VERSION_ID = ? "+
							"WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)";
		}
		else {
			sSql = "UPDATE "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T SET "+
							"KPI_RANGE_ID = ?, KPI_ID = ?, VERSION = ?, DISPLAY_NAME = ?, START_VALUE = ?, "+
							"END_VALUE = ?, COLOR = ?, ICON = ?, VERSION_ID = ? "+
							"WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)";
		}

		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			sSql);

		return pmi.getConnection().prepareStatement( sSql);
	}//newUpdateStatement


	/**
	*
	* Update a MetaKpiRange object
	*
	*/
	static final void update(
				PersistenceManagerInterface pmi,
				final MetaKpiRangePrimKey where,
				final MetaKpiRange member,
				final PreparedStatement stmtUpdate)
			throws SQLException
	{
		// Raises the in-memory version id before binding so the new value is written at parameter
		// 9; for example an object read with VERSION_ID 5 is stored with 6, and the short cast
		// wraps 32767 to -32768. The member keeps the increment even if the caller's later
		// execution fails. The WHERE clause matches the key only; VERSION_ID is compared
		// separately in verifyVersionAndLock.
		member.setVersionId( (short)(member.getVersionId() + 1) );
		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			member.traceString());
		memberToStatement(
					pmi.getDbSystem(),
					member,
					stmtUpdate);
										// Parameters 10 and 11 take the key from where rather than
										// member, so the row is found by its old key even when
										// member carries a changed one.
										stmtUpdate.setString(
						10,
						where._strKpiRangeId);
				stmtUpdate.setLong(
						11,
						where._lVersion);
		pmi.setUncommittedDbUpdates(true);
	}//update


	/**
	* Fetch using open method.
	*/
	static final boolean fetch(
				final DbAccFetchContext context,
				final MetaKpiRange member)
			throws SQLException
	{
		// Reads the next row of an open fetch context into member, overwriting it on each call,
		// and returns false once the rows run out, after which the caller should call close.
		return resultToMember(
					context.getDbSystem(),
					context.getResultSet(),
					member);
	}//fetch


	/**
	* Close result set and statement.
	*/
	static final void close(final DbAccFetchContext context)
			throws SQLException
	{
		// Needed after every openFetchBy method, whether or not all rows were fetched, because
		// those methods leave the statement and result set open inside the context.
		context.close();
	}//close


	/*
	 * Dummy update that touches the row without changing its values
	 */
	static final int doDummyUpdate(
			PersistenceManagerInterface pmi,
			MetaKpiRangePrimKey pk)
		throws SQLException {
	   
	   // Runs an UPDATE that sets VERSION_ID to itself on the row keyed by pk, so stored values
	   // stay the same while the row is still written. The returned matched-row count is 0 when
	   // the key is absent. The statement is closed in finally even if execution throws.
	   if (TraceLog.isTracing) TraceLog.entry();
	   String sSql = null ;
	   final short iDbSystem = pmi.getDbSystem(); 
	   if ( iDbSystem == 4 )
	   {
	      sSql = "UPDATE "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T SET VERSION_ID=VERSION_ID WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)";
	   }
	   else
	   if ( iDbSystem == 14 )   
	   {
        // Same as the other branches apart from the WITH (ROWLOCK) table hint for code 14.
        sSql = "UPDATE "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)";
	   }
	   else
	   if ( DbSystem.isDbSystemOracle() == true )
       {
              sSql = "UPDATE "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T SET VERSION_ID=VERSION_ID WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)";
       }
       else     
	   {
	      sSql = "UPDATE "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T SET VERSION_ID=VERSION_ID WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)";
	   }
	   if (TraceLog.isTracing) TraceLog.trace( TraceLogger.TYPE_DEBUG, sSql);
	   int iResult = 0;
	   final PreparedStatement stmt;
	   stmt = pmi.getConnection().prepareStatement(sSql);
	   try {

					stmt.setString( 1, pk._strKpiRangeId );
					if (TraceLog.isTracing) TraceLog.trace(
						TraceLogger.TYPE_DEBUG,
						"set 1 = " + 
						pk._strKpiRangeId );
			stmt.setLong( 2, pk._lVersion );
					if (TraceLog.isTracing) TraceLog.trace(
						TraceLogger.TYPE_DEBUG,
						"set 2 = " + 
						pk._lVersion );
		iResult = stmt.executeUpdate();
	   } finally {
	   stmt.close();
	   }
	   if (TraceLog.isTracing) TraceLog.exit( Integer.valueOf(iResult));
	   return iResult;
	}//doDummyUpdate

	/**
	* A method to compare the persisted version id is same as the one
	* obtained before.
	*/
	static final boolean verifyVersionAndLock(
				PersistenceManagerInterface pmi,
				final MetaKpiRangePrimKey pk,
				final short iVerId,
                final boolean forUpdate)
			throws SQLException
	{
		// Checks that the row keyed by pk still holds VERSION_ID equal to iVerId by selecting a
		// constant 'Y'. True means the row exists with that id; false means it is gone or its id
		// differs, for example after update raised it from 5 to 6 and iVerId is still 5. With
		// forUpdate the manager's hint and suffix make it a for-update query.
		final PreparedStatement stmt;
		String sFinalSQL=null;
		final short iDbSystem = pmi.getDbSystem();
		// For code 4 only the suffix is appended; no table hint is placed after the table name.
		if (iDbSystem == 4){
				String sSql = "SELECT 'Y' FROM "+pmi.getSchemaPrefix()+
						"META_KPI_RANGE_T WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
						+ (forUpdate ? pmi.getForUpdateString() : "");
			sFinalSQL = sSql;
		}
		else
		if (iDbSystem == 14){
				// For code 14, forUpdate swaps the default WITH (ROWLOCK) for the manager's hint,
				// so the two hints never appear together.
				String sSql = "SELECT 'Y' FROM "+pmi.getSchemaPrefix()+
										"META_KPI_RANGE_T "
                                                                                + (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ")
                                                                                + " WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
										+ (forUpdate ? pmi.getForUpdateString() : "");
			sFinalSQL = sSql;
		}
		else
		if (DbSystem.isDbSystemOracle() == true ){
				String sSql = "SELECT 'Y' FROM "+pmi.getSchemaPrefix()+
										"META_KPI_RANGE_T "
                                                                                + (forUpdate ? pmi.getForUpdateHint() : "")
                                                                                + " WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
										+ (forUpdate ? pmi.getForUpdateString() : "");
			sFinalSQL = sSql;
		}
		else {		
			String sSql = "SELECT 'Y' FROM "+pmi.getSchemaPrefix()+
										"META_KPI_RANGE_T "
                                                                                + (forUpdate ? pmi.getForUpdateHint() : "")
                                                                                + " WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) AND (VERSION_ID = ?)"
										+ (forUpdate ? pmi.getForUpdateString() : "");
			sFinalSQL = sSql;
		}

		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			sFinalSQL);

		stmt = pmi.getConnection().prepareStatement( sFinalSQL);
											stmt.setString( 1, pk._strKpiRangeId );
						if (TraceLog.isTracing) TraceLog.trace(
							TraceLogger.TYPE_DEBUG,
							"set 1 = " + 
							pk._strKpiRangeId );
				stmt.setLong( 2, pk._lVersion );
						if (TraceLog.isTracing) TraceLog.trace(
							TraceLogger.TYPE_DEBUG,
							"set 2 = " + 
							pk._lVersion );
				stmt.setShort( 3, iVerId );
						if (TraceLog.isTracing) TraceLog.trace(
							TraceLogger.TYPE_DEBUG,
							"set 3 = " + 
							iVerId );
		final boolean bResult;
		try {
		// Only existence matters, so one row is enough for rs.next to decide the result.
		stmt.setMaxRows( 1 );
		final ResultSet rs = stmt.executeQuery();
		bResult = rs.next();
		rs.close();
		} finally {
		stmt.close();
		}
		return bResult;
	}//verifyVersionAndLock


	/**
	* Select a MetaKpiRange object
	*
	*/
	static final boolean select(
				PersistenceManagerInterface pmi,
				final MetaKpiRangePrimKey pk,
				final MetaKpiRange member,
				final boolean forUpdate)
			throws SQLException
	{
		// Reads the row keyed by pk into member and returns true, or returns false and leaves
		// member unchanged when no row matches. The hint and suffix are chosen per database code
		// in the same way as in verifyVersionAndLock.
		final PreparedStatement stmt;
		String sFinalSQL=null;
		final short iDbSystem = pmi.getDbSystem();
		if (iDbSystem == 4){
			String sSql =
					"SELECT KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, "+
							"END_VALUE, COLOR, ICON, VERSION_ID FROM "+pmi.getSchemaPrefix()+
										"META_KPI_RANGE_T WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)"
										+ (forUpdate ? pmi.getForUpdateString() : "");
			sFinalSQL = sSql;
		}
		else
		if (iDbSystem == 14){
			String sSql =
					"SELECT KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, "+
							"END_VALUE, COLOR, ICON, VERSION_ID FROM "+pmi.getSchemaPrefix()+
										"META_KPI_RANGE_T "
                                                         + (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ")
                                                         + " WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)"
										+ (forUpdate ? pmi.getForUpdateString() : "");
			sFinalSQL = sSql;
		}
		else
		if (DbSystem.isDbSystemOracle() == true ){
			String sSql =
					"SELECT KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, "+
							"END_VALUE, COLOR, ICON, VERSION_ID FROM "+pmi.getSchemaPrefix()+
										"META_KPI_RANGE_T "
					                         + (forUpdate ? pmi.getForUpdateHint() : "")
					                         + " WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)"            
										+ (forUpdate ? pmi.getForUpdateString() : "");
			sFinalSQL = sSql;
				}
		else
				{
			String sSql =
					"SELECT KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, "+
							"END_VALUE, COLOR, ICON, VERSION_ID FROM "+pmi.getSchemaPrefix()+
										"META_KPI_RANGE_T "
					                         + (forUpdate ? pmi.getForUpdateHint() : "")
					                         + " WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?)"
										+ (forUpdate ? pmi.getForUpdateString() : "");
			sFinalSQL = sSql;
				}

		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			sFinalSQL);

		stmt = pmi.getConnection().prepareStatement( sFinalSQL);
		// offset stays 0, so the key always binds at positions 1 and 2.
		int offset=0;
											stmt.setString( 1 + offset, pk._strKpiRangeId );
					if (TraceLog.isTracing) TraceLog.trace(
						TraceLogger.TYPE_DEBUG,
						"set 1 = " + 
						pk._strKpiRangeId );
					stmt.setLong( 2 + offset, pk._lVersion );
					if (TraceLog.isTracing) TraceLog.trace(
								TraceLogger.TYPE_DEBUG,
								"set 2 = " + 
								pk._lVersion );
		boolean bResult;
		try {
		// resultToMember consumes only the first row of the result, so any further rows would be
		// ignored.
		final ResultSet rs = stmt.executeQuery();
		bResult = resultToMember(
								pmi.getDbSystem(),
								rs,
								member);
		rs.close();
		} finally {
		stmt.close();
		}
		return bResult;
	}//select


	/**
	* Open to fetch multiple objects
	*
	*/
	static final DbAccFetchContext openFetchByKpiIdAndVersion(
				PersistenceManagerInterface pmi,
				final String KpiId,
				final long Version,
				final boolean forUpdate
			)
			throws SQLException
	{
			// Queries every range of one KPI at one VERSION and returns the statement and its open
			// result set wrapped in a DbAccFetchContext, together with the database code and
			// forUpdate. There is no ORDER BY, so row order is whatever the database returns. The
			// caller steps through the rows with fetch and must finish with close.
			final short dbSystem = pmi.getDbSystem();
		String sSql=null;
		if (dbSystem == 4){
			sSql = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, END_VALUE, "+
						"COLOR, ICON, VERSION_ID FROM "+pmi.getSchemaPrefix()+
						"META_KPI_RANGE_T "
                                                 + "WHERE (KPI_ID = ?) AND (VERSION = ?) "
						+ (forUpdate ? pmi.getForUpdateString() : "");
		}
        else
          if (dbSystem == 14){
                  sSql = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, END_VALUE, "+
                                          "COLOR, ICON, VERSION_ID FROM "+pmi.getSchemaPrefix()+
                                          "META_KPI_RANGE_T "
                                          + (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ")
                                          + "WHERE (KPI_ID = ?) AND (VERSION = ?) "
                                          + (forUpdate ? pmi.getForUpdateString() : "");
          }
          else
          if (DbSystem.isDbSystemOracle() == true ){
                  sSql = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, END_VALUE, "+
                                          "COLOR, ICON, VERSION_ID FROM "+pmi.getSchemaPrefix()+
                                          "META_KPI_RANGE_T "
                                          + (forUpdate ? pmi.getForUpdateHint() : "")
                                          + "WHERE (KPI_ID = ?) AND (VERSION = ?) "
                                          + (forUpdate ? pmi.getForUpdateString() : "");
          }
          else {
			sSql = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, END_VALUE, "+
						"COLOR, ICON, VERSION_ID FROM "+pmi.getSchemaPrefix()+
						"META_KPI_RANGE_T "
						+ (forUpdate ? pmi.getForUpdateHint() : "")
                                                 + "WHERE (KPI_ID = ?) AND (VERSION = ?) "
						+ (forUpdate ? pmi.getForUpdateString() : "");
		}

		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			sSql);

		final PreparedStatement stmt = pmi.getConnection().prepareStatement( sSql);
		int offset=0;
								stmt.setString( 1 + offset, KpiId );
					if (TraceLog.isTracing) TraceLog.trace(
						TraceLogger.TYPE_DEBUG,
						"set 1 = " + 
						KpiId );
					stmt.setLong( 2 + offset, Version );
					if (TraceLog.isTracing) TraceLog.trace(
								TraceLogger.TYPE_DEBUG,
								"set 2 = " + 
								Version );
		final ResultSet rs;
		// The statement is not closed here because the returned context now owns it along with the
		// result set.
		rs = DbAccBase.executeQuery(stmt);
		return new DbAccFetchContext(
						stmt,
						rs,
						dbSystem,
                forUpdate);
	}//openFetchByKpiIdAndVersion


	/**
	* Open to fetch multiple objects
	*
	*/
	static final DbAccFetchContext openFetchByKpiRangeIdAndVersion(
				PersistenceManagerInterface pmi,
				final String KpiRangeId,
				final long Version,
				final boolean forUpdate
			)
			throws SQLException
	{
			// Same as openFetchByKpiIdAndVersion but filtered on KPI_RANGE_ID and VERSION, the
			// pair that makes up MetaKpiRangePrimKey, and with the same fetch-then-close
			// obligation for the caller.
			final short dbSystem = pmi.getDbSystem();
		String sSql=null;
		if (dbSystem == 4){
			sSql = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, END_VALUE, "+
						"COLOR, ICON, VERSION_ID FROM "+pmi.getSchemaPrefix()+
						"META_KPI_RANGE_T "
                                                 + "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) "
						+ (forUpdate ? pmi.getForUpdateString() : "");
		}
        else
          if (dbSystem == 14){
                  sSql = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, END_VALUE, "+
                                          "COLOR, ICON, VERSION_ID FROM "+pmi.getSchemaPrefix()+
                                          "META_KPI_RANGE_T "
                                          + (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ")
                                          + "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) "
                                          + (forUpdate ? pmi.getForUpdateString() : "");
          }
          else
          if (DbSystem.isDbSystemOracle() == true ){
                  sSql = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, END_VALUE, "+
                                          "COLOR, ICON, VERSION_ID FROM "+pmi.getSchemaPrefix()+
                                          "META_KPI_RANGE_T "
                                          + (forUpdate ? pmi.getForUpdateHint() : "")
                                          + "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) "
                                          + (forUpdate ? pmi.getForUpdateString() : "");
          }
          else {
			sSql = "SELECT KPI_RANGE_ID, KPI_ID, VERSION, DISPLAY_NAME, START_VALUE, END_VALUE, "+
						"COLOR, ICON, VERSION_ID FROM "+pmi.getSchemaPrefix()+
						"META_KPI_RANGE_T "
						+ (forUpdate ? pmi.getForUpdateHint() : "")
                                                 + "WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) "
						+ (forUpdate ? pmi.getForUpdateString() : "");
		}

		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			sSql);

		final PreparedStatement stmt = pmi.getConnection().prepareStatement( sSql);
		int offset=0;
								stmt.setString( 1 + offset, KpiRangeId );
					if (TraceLog.isTracing) TraceLog.trace(
						TraceLogger.TYPE_DEBUG,
						"set 1 = " + 
						KpiRangeId );
					stmt.setLong( 2 + offset, Version );
					if (TraceLog.isTracing) TraceLog.trace(
								TraceLogger.TYPE_DEBUG,
								"set 2 = " + 
								Version );
		final ResultSet rs;
		rs = DbAccBase.executeQuery(stmt);
		return new DbAccFetchContext(
						stmt,
						rs,
						dbSystem,
                forUpdate);
	}//openFetchByKpiRangeIdAndVersion


	/**
	 * Removes the ranges of a KPI across every VERSION in one statement and returns the number
	 * deleted, 0 when there are none; for example a KPI with three ranges in version 1 and two in
	 * version 2 gives 5.
	 */
	static final int deleteDbByKpiId(
				PersistenceManagerInterface pmi,
				final String KpiId)
			throws SQLException
	{
			final short dbSystem = pmi.getDbSystem();
		String sSql=null;
		if (dbSystem == 4){
			sSql = "DELETE FROM "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T  WHERE (KPI_ID = ?) ";
		}
		else
		if (dbSystem == 14){
			sSql = "DELETE FROM "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T  WITH (ROWLOCK) WHERE (KPI_ID = ?) ";
		}
		else
		if (DbSystem.isDbSystemOracle() == true ){
				sSql = "DELETE FROM "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T  WHERE (KPI_ID = ?) ";
		}
		else {
			sSql = "DELETE FROM "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T  WHERE (KPI_ID = ?) ";
		}

		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			sSql);

		
		final PreparedStatement stmt = pmi.getConnection().prepareStatement(sSql);
				stmt.setString(
				1,
				KpiId);
					if (TraceLog.isTracing) TraceLog.trace(
						TraceLogger.TYPE_DEBUG,
						"set 1 = " + 
						KpiId );

		int iResult;
		try {
			iResult = stmt.executeUpdate();
		} finally {
			stmt.close();
		}
		// Set regardless of the count, including 0.
		pmi.setUncommittedDbUpdates(true);
		if (TraceLog.isTracing) TraceLog.trace(
								TraceLogger.TYPE_DEBUG,
					Integer.toString(
								iResult));
			return iResult;
	}//deleteDbByKpiId

	/**
	 * Narrows the delete to one VERSION of the KPI; in the example above, passing version 2
	 * deletes 2 rows and leaves the 3 in version 1.
	 */
	static final int deleteDbByKpiIdAndVersion(
				PersistenceManagerInterface pmi,
				final String KpiId,
				final long Version)
			throws SQLException
	{
			final short dbSystem = pmi.getDbSystem();
		String sSql=null;
		if (dbSystem == 4){
			sSql = "DELETE FROM "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T  WHERE (KPI_ID = ?) AND (VERSION = ?) ";
		}
		else
		if (dbSystem == 14){
			sSql = "DELETE FROM "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T  WITH (ROWLOCK) WHERE (KPI_ID = ?) AND (VERSION = ?) ";
		}
		else
		if (DbSystem.isDbSystemOracle() == true ){
				sSql = "DELETE FROM "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T  WHERE (KPI_ID = ?) AND (VERSION = ?) ";
		}
		else {
			sSql = "DELETE FROM "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T  WHERE (KPI_ID = ?) AND (VERSION = ?) ";
		}

		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			sSql);

		
		final PreparedStatement stmt = pmi.getConnection().prepareStatement(sSql);
				stmt.setString(
				1,
				KpiId);
					if (TraceLog.isTracing) TraceLog.trace(
						TraceLogger.TYPE_DEBUG,
						"set 1 = " + 
						KpiId );
				stmt.setLong(
				2,
				Version);
					if (TraceLog.isTracing) TraceLog.trace(
						TraceLogger.TYPE_DEBUG,
						"set 2 = " + 
						Version );

		int iResult;
		try {
			iResult = stmt.executeUpdate();
		} finally {
			stmt.close();
		}
		pmi.setUncommittedDbUpdates(true);
		if (TraceLog.isTracing) TraceLog.trace(
								TraceLogger.TYPE_DEBUG,
					Integer.toString(
								iResult));
			return iResult;
	}//deleteDbByKpiIdAndVersion

	/**
	 * Deletes the same rows as delete, but takes the key as two separate values instead of a
	 * MetaKpiRangePrimKey, and returns the count with the same flag and trace handling.
	 */
	static final int deleteDbByKpiRangeIdAndVersion(
				PersistenceManagerInterface pmi,
				final String KpiRangeId,
				final long Version)
			throws SQLException
	{
			final short dbSystem = pmi.getDbSystem();
		String sSql=null;
		if (dbSystem == 4){
			sSql = "DELETE FROM "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T  WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) ";
		}
		else
		if (dbSystem == 14){
			sSql = "DELETE FROM "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T  WITH (ROWLOCK) WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) ";
		}
		else
		if (DbSystem.isDbSystemOracle() == true ){
				sSql = "DELETE FROM "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T  WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) ";
		}
		else {
			sSql = "DELETE FROM "+pmi.getSchemaPrefix()+"META_KPI_RANGE_T  WHERE (KPI_RANGE_ID = ?) AND (VERSION = ?) ";
		}

		if (TraceLog.isTracing) TraceLog.trace(
			TraceLogger.TYPE_DEBUG,
			sSql);

		
		final PreparedStatement stmt = pmi.getConnection().prepareStatement(sSql);
				stmt.setString(
				1,
				KpiRangeId);
					if (TraceLog.isTracing) TraceLog.trace(
						TraceLogger.TYPE_DEBUG,
						"set 1 = " + 
						KpiRangeId );
				stmt.setLong(
				2,
				Version);
					if (TraceLog.isTracing) TraceLog.trace(
						TraceLogger.TYPE_DEBUG,
						"set 2 = " + 
						Version );

		int iResult;
		try {
			iResult = stmt.executeUpdate();
		} finally {
			stmt.close();
		}
		pmi.setUncommittedDbUpdates(true);
		if (TraceLog.isTracing) TraceLog.trace(
								TraceLogger.TYPE_DEBUG,
					Integer.toString(
								iResult));
			return iResult;
	}//deleteDbByKpiRangeIdAndVersion

    
	
}//End DbAccMetaKpiRange
