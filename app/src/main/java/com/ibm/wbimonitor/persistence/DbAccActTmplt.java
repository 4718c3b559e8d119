/*
 * Maps ActTmplt objects to and from rows of the ACT_TMPLT_T table, under the schema prefix that
 * the PersistenceManagerInterface supplies. Writes take two steps: newInsertStatement or
 * newUpdateStatement prepares the SQL, then insert or update binds one object's fields through
 * memberToStatement, and the caller executes the statement. Reads either select one row by ID into
 * an object, or open a DbAccFetchContext by name or type; fetch then advances that context one row
 * at a time, and close releases it. The SQL text is chosen per pmi.getDbSystem(), and lock hints
 * and suffixes are added when lockForUpdate is set. insert, update and both delete methods flag
 * the manager through setUncommittedDbUpdates, while updateLobs4Oracle rewrites large content
 * through the driver's own BLOB stream.
 */
package com.ibm.wbimonitor.persistence;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

class DbAccActTmplt {
	public static final String COPYRIGHT = "(C) Copyright Example Co. 2001, 2007";

	/**
	 * Reads at most one row: rs.next() is called once, so each call moves the cursor forward one
	 * row and returns false when no row is left, leaving m untouched. Column indexes 1 to 6 follow
	 * the ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID order that every SELECT in this class
	 * uses.
	 */
	private static final boolean resultToMember(short dbSystem, ResultSet rs, ActTmplt m) throws SQLException
	{			
		boolean rc = rs.next();		
		if (rc) {			
			// Key fields
			m._pk._strId = rs.getString(1);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(m._pk._strId));
			// Non-key fields
			m._strName = rs.getString(2);
			m._strType = rs.getString(3);			
			// The same 1048576 bound is passed here and in memberToStatement, so reading and
			// writing CONTENT use one limit.
			m._objContentByArr = DbAccBase.readResultBlob(rs, 4, 1048576L);
			// Clearing _objContent leaves the bytes just read as m's only content value, and
			// memberToStatement later passes both fields to TomObjectBase.serializedObject.
			m._objContent = null;
			m._strDescription = rs.getString(5);
			// An SQL NULL in DESCRIPTION becomes a Java null, which memberToStatement writes back
			// as a VARCHAR null.
			if (rs.wasNull()) m._strDescription = null;
			m._sVersionId = rs.getShort(6);						
		}	
		return rc;
	}
	
	/**
	 * Binds parameters 1 to 6 in the same column order as the INSERT and the SET clause of the
	 * UPDATE. dbSystem is not read, so every database gets the same binding.
	 */
	private static final void memberToStatement(short dbSystem, ActTmplt m, PreparedStatement ps) throws SQLException
	{
		ps.setString( 1, m._pk._strId);	
		ps.setString( 2, m._strName);	
		ps.setString( 3, m._strType);				
		// The result is stored back into m before binding, so m._objContentByArr holds exactly the
		// bytes that were bound. updateLobs4Oracle reads this field later to decide whether to
		// rewrite the BLOB.
		m._objContentByArr = TomObjectBase.serializedObject(m._objContent, m._objContentByArr);	
		DbAccBase.setStmtBlob( ps, 4, m._objContentByArr, 1048576L);		
		if (m._strDescription == null) {
			ps.setNull( 5, java.sql.Types.VARCHAR);
		} else {
			ps.setString( 5, m._strDescription);
		}		
		ps.setShort( 6, m._sVersionId);				
	}
	
		
	/**
	 * Runs only when the content bytes exceed 1000. It locks the row with SELECT ... FOR UPDATE
	 * and streams the bytes into the BLOB the driver returns. If no row matches m's ID, rs.next()
	 * is false and nothing is written.
	 */
	static final void updateLobs4Oracle(com.ibm.wbimonitor.persistence.PersistenceManagerInterface pmi, ActTmplt m) throws SQLException
	{			
		if (m._objContentByArr != null && m._objContentByArr.length > 1000) {
			String strSQL = "SELECT CONTENT " 
					+ "FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T " 
					+ "WHERE (ID = ?) " 
					+ "FOR UPDATE";
			PreparedStatement ps = pmi.getConnection().prepareStatement(strSQL);
			ps.setString( 1, m._pk._strId);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(m._pk._strId));		
			ResultSet rs = ps.executeQuery();
			try {
			if (rs.next()){
				try {
					final Blob blob = rs.getBlob(1);					
					// Re-derives the bytes just before writing, so the stream receives the same
					// value that memberToStatement would bind.
					m._objContentByArr = TomObjectBase.serializedObject(m._objContent, m._objContentByArr);
					final byte[] objByteArr = m._objContentByArr;
					// The driver BLOB methods are reached through reflection, and the calls run
					// inside doPrivileged. Any exception thrown in run() comes back wrapped in a
					// PrivilegedActionException.
					AccessController.doPrivileged(new PrivilegedExceptionAction() {
						public Object run() throws Exception {
							// call the Oracle BLOB methods via reflection
							Class oracleBlobClass = blob.getClass();
							Method oracleBlobWriteMethod = oracleBlobClass.getMethod("getBinaryOutputStream", null);
							Method chunkSizeMethod = oracleBlobClass.getMethod("getChunkSize", null);
							// oracle.sql.BLOB.getBinaryOutputStream -> OutputStream
							OutputStream os = (OutputStream)oracleBlobWriteMethod.invoke(blob, null);
							// The chunk size comes from the BLOB itself, so each write matches
							// what the driver reports.
							final int BLOB_CHUNK_SIZE = ((Integer)chunkSizeMethod.invoke(blob, null)).intValue();
							final byte[] data = objByteArr;
							final int len = objByteArr.length;
							// write the content chunk by chunk
							try {
							// Worked example with len 2500 and chunk 1024: the loop writes 1024
							// bytes at 0 and 1024 bytes at 1024. At p = 2048 the test 3072 < 2500
							// fails, so it writes the last 452 bytes and breaks. When len is an
							// exact multiple, such as 2048, the final full chunk is written in the
							// else branch.
							for (int p = 0; p < len; p += BLOB_CHUNK_SIZE) {
								if ((p+BLOB_CHUNK_SIZE) < len) {
									os.write(data, p, BLOB_CHUNK_SIZE);	
								} else {
									os.write(data, p, (len-p));
									break;
								}
							}
							} finally {
								// Closing the stream in finally releases it even when a write
								// fails partway through.
								os.close();
							}
							return null;
						}
					});	
				} catch (PrivilegedActionException e) {
					if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, e.toString());
					// The underlying exception is unwrapped from PrivilegedActionException and
					// rethrown as a TomSQLException, so callers only have to handle the
					// SQLException family.
					throw new TomSQLException(e.getException());					
				}						
			}
			} finally {
				rs.close();
				ps.close();
			}
		}		
		return;
	}

	

	/**
	 * Binds only and does not execute. The caller runs ps, which makes batching several objects on
	 * one statement from newInsertStatement possible. The manager is flagged as holding
	 * uncommitted updates.
	 */
	static final void insert(com.ibm.wbimonitor.persistence.PersistenceManagerInterface pmi, ActTmplt m, PreparedStatement ps) throws SQLException
	{		
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, m.traceString());
				
		memberToStatement (pmi.getDbSystem(), m, ps);
		pmi.setUncommittedDbUpdates(true);	
	}

	
	static final PreparedStatement newInsertStatement(com.ibm.wbimonitor.persistence.PersistenceManagerInterface pmi) throws SQLException
	{		
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;		
		// Both branches build identical text with six placeholders, in the order that
		// memberToStatement binds.
		if (dbSystem == 4) {					
			strSQL = "INSERT INTO " + pmi.getSchemaPrefix() + "ACT_TMPLT_T ("  
					+ "ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID ) "  
					+ "VALUES ( "
					+ "?, ?, ?, ?, ?, ?)";
		} else {					
			strSQL = "INSERT INTO " + pmi.getSchemaPrefix() + "ACT_TMPLT_T ("  
					+ "ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID ) "  
					+ "VALUES ( "
					+ "?, ?, ?, ?, ?, ?)";		
		}
		
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);			
		PreparedStatement ps = pmi.getConnection().prepareStatement(strSQL);		
		return ps;
	}
		
	/**
	 * Returns the executeUpdate row count, which is 0 when no row has that ID. The statement is
	 * closed in finally, but the uncommitted flag is set only after a successful execute.
	 */
	static final int delete(com.ibm.wbimonitor.persistence.PersistenceManagerInterface pmi, ActTmpltPrimKey m) throws SQLException
	{		
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;		
		if (dbSystem == 4) {				
			strSQL = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ "WHERE (ID = ?)";
		} else if (dbSystem == 14) {				
			strSQL = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ "WITH (ROWLOCK) " 
					+ "WHERE (ID = ?)";
		} else if (DbSystem.isDbSystemOracle()) {				
			strSQL = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ "WHERE (ID = ?)";								
		} else {				
			strSQL = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ "WHERE (ID = ?)";
		}	
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);			
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, m.traceString());		
		PreparedStatement ps = pmi.getConnection().prepareStatement(strSQL);
		ps.setString( 1, m._strId);	
		int rowCount;
		try {
			rowCount = ps.executeUpdate();
		} finally {
			ps.close();
		}
		pmi.setUncommittedDbUpdates(true);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(rowCount));
		return rowCount;
	}

	
	/**
	 * Parameters 1 to 6 are the new column values bound by memberToStatement. Parameter 7 is the
	 * ID in the WHERE clause, which update binds separately.
	 */
	static final PreparedStatement newUpdateStatement(com.ibm.wbimonitor.persistence.PersistenceManagerInterface pmi) throws SQLException
	{		
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;		
		if (dbSystem == 4) {					
			strSQL = "UPDATE " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ "SET ID = ?, NAME = ?, TYPE = ?, CONTENT = ?, DESCRIPTION = ?, " 
					+ "VERSION_ID = ? "
					+ "WHERE (ID = ?)";
		} else if (dbSystem == 14) {					
			strSQL = "UPDATE " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ "WITH (ROWLOCK) " 
					+ "SET ID = ?, NAME = ?, TYPE = ?, CONTENT = ?, DESCRIPTION = ?, " 
					+ "VERSION_ID = ? "
					+ "WHERE (ID = ?)";
		} else if (DbSystem.isDbSystemOracle()) {					
			strSQL = "UPDATE " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ "SET ID = ?, NAME = ?, TYPE = ?, CONTENT = ?, DESCRIPTION = ?, " 
					+ "VERSION_ID = ? "
					+ "WHERE (ID = ?)";
		} else {					
			strSQL = "UPDATE " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ "SET ID = ?, NAME = ?, TYPE = ?, CONTENT = ?, DESCRIPTION = ?, " 
					+ "VERSION_ID = ? "
					+ "WHERE (ID = ?)";
		}
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);			
		PreparedStatement ps = pmi.getConnection().prepareStatement(strSQL);		
		return ps;
	}
	
	
	/**
	 * Increments the version before binding, so the row is written with the next version. For
	 * example, 5 becomes 6, and 32767 wraps to -32768 through the short cast.
	 */
	static final void update(final com.ibm.wbimonitor.persistence.PersistenceManagerInterface pmi, final ActTmpltPrimKey key, final ActTmplt m, PreparedStatement ps) throws SQLException
	{
		m.setVersionId( (short)(m.getVersionId()+1) );		
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, m.traceString());
				
		memberToStatement (pmi.getDbSystem(), m, ps);
		// The WHERE clause uses key._strId, not m._pk._strId, so the row is found by the key
		// passed in even when the SET clause writes a different ID.
		ps.setString(7 , key._strId);
		pmi.setUncommittedDbUpdates(true);
	}
	

	/**
	 * Reads the next row of a context opened by openFetchByTemplateName or openFetchByType into m.
	 * It returns false once the rows are exhausted.
	 */
	static final boolean fetch (DbAccFetchContext dbContext, ActTmplt m) throws SQLException
	{		
		return resultToMember (dbContext.getDbSystem(), dbContext.getResultSet(), m);
	}
	
	static final void close(DbAccFetchContext dbContext)  throws SQLException
	{		
		dbContext.close();
	}

	/**
	 * Sets VERSION_ID to its own value, so no data changes. The UPDATE still touches the row,
	 * which makes the database take its write lock on it. The returned count is 1 when a row with
	 * that ID exists and 0 otherwise.
	 */
	static final int doDummyUpdate(PersistenceManagerInterface pmi, ActTmpltPrimKey key)
			throws SQLException {
		if (TraceLog.isTracing)
			TraceLog.entry();
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;
		if (dbSystem == 4) {
			strSQL = "UPDATE " + pmi.getSchemaPrefix() + "ACT_TMPLT_T SET VERSION_ID=VERSION_ID WHERE (ID = ?)";				
		} else if (dbSystem == 14) {
			strSQL = "UPDATE " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ "WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (ID = ?)";
		} else if (DbSystem.isDbSystemOracle()) {
			strSQL = "UPDATE " + pmi.getSchemaPrefix() + "ACT_TMPLT_T SET VERSION_ID=VERSION_ID WHERE (ID = ?)";
		} else {
			strSQL = "UPDATE " + pmi.getSchemaPrefix() + "ACT_TMPLT_T SET VERSION_ID=VERSION_ID WHERE (ID = ?)";
		}
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);
		PreparedStatement ps = pmi.getConnection().prepareStatement(strSQL);
		ps.setString(1, key._strId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(key._strId));
		int rowCount;
		try {
			rowCount = ps.executeUpdate();
		} finally {
			ps.close();
		}
		if (TraceLog.isTracing)
			TraceLog.exit(new Integer(rowCount));
		return rowCount;
	}

	

	/**
	 * Returns true only when a row still has both the given ID and the version prevVer. This lets
	 * a caller detect that the row changed since it was read. With lockForUpdate set, the row is
	 * also locked through the manager's hint and suffix strings.
	 */
	static final boolean verifyVersionAndLock(PersistenceManagerInterface pmi, ActTmpltPrimKey key, short prevVer, boolean lockForUpdate)
			throws SQLException {
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;		
		if (dbSystem == 4) {					
			strSQL = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ "WHERE (ID = ?) " 
					+ "AND (VERSION_ID = ?)"
					+ ((lockForUpdate)?pmi.getForUpdateString():"");
		} else if (dbSystem == 14) {					
			// For code 14, without locking, the ROWLOCK hint is used. With locking, the manager's
			// hint replaces it. The leading space before WHERE keeps the hint from running into
			// the clause.
			strSQL = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ ((lockForUpdate)?pmi.getForUpdateHint() : " WITH (ROWLOCK) ") 
					+ " WHERE (ID = ?) "
					+ "AND (VERSION_ID = ?)"
					+ ((lockForUpdate)?pmi.getForUpdateString():"");
		} else if (DbSystem.isDbSystemOracle()) {					
			strSQL = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ ((lockForUpdate)?pmi.getForUpdateHint() : "") 
					+ " WHERE (ID = ?) "
					+ "AND (VERSION_ID = ?)"
					+ ((lockForUpdate)?pmi.getForUpdateString():"");
		} else {					
			strSQL = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ ((lockForUpdate)?pmi.getForUpdateHint() : "") 
					+ " WHERE (ID = ?) "
					+ "AND (VERSION_ID = ?)"
					+ ((lockForUpdate)?pmi.getForUpdateString():"");
		}
			
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);			
		PreparedStatement ps = pmi.getConnection().prepareStatement(strSQL);
		ps.setString( 1, key._strId);	
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(key._strId));		
		ps.setShort( 2, prevVer);	
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(prevVer));		
		// Only the existence of a row matters, so at most one row is requested.
		ps.setMaxRows(1);
		boolean rc;
		try {
			ResultSet rs = ps.executeQuery();
			rc = rs.next();
			rs.close();
		} finally {
			ps.close();
		}
		return rc;
	}
	

	/**
	 * Loads the row with the given ID into m and returns false if none exists, in which case m
	 * keeps its previous values. The statement and result set are closed before returning, so no
	 * cursor outlives the call.
	 */
	static final boolean select(PersistenceManagerInterface pmi, ActTmpltPrimKey key, ActTmplt m, boolean lockForUpdate)
			throws SQLException {
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;		
		if (dbSystem == 4) {					
			strSQL = "SELECT ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID " 
								+ "FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
								+ "WHERE (ID = ?)"
								+ ((lockForUpdate)?pmi.getForUpdateString():"");
		} else if (dbSystem == 14) {					
			strSQL = "SELECT ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID " 
								+ "FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
								+ ((lockForUpdate)?pmi.getForUpdateHint() : " WITH (ROWLOCK) ") 
								+ " WHERE (ID = ?)"
								+ ((lockForUpdate)?pmi.getForUpdateString():"");
		} else if (DbSystem.isDbSystemOracle()) {					
			strSQL = "SELECT ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID " 
								+ "FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
								+ ((lockForUpdate)?pmi.getForUpdateHint() : "") 
								+ " WHERE (ID = ?)"
								+ ((lockForUpdate)?pmi.getForUpdateString():"");
		} else {					
			strSQL = "SELECT ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID " 
								+ "FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
								+ ((lockForUpdate)?pmi.getForUpdateHint() : "") 
								+ " WHERE (ID = ?)"
								+ ((lockForUpdate)?pmi.getForUpdateString():"");
		}
		
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);			
		PreparedStatement ps = pmi.getConnection().prepareStatement(strSQL);
		ps.setString( 1, key._strId);	
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(key._strId));		
		boolean rc;
		try {
			ResultSet rs = ps.executeQuery();
			rc = resultToMember(pmi.getDbSystem(), rs, m);
			rs.close();
		} finally {
			ps.close();
		}
		return rc;
	}
	

	
	/**
	 * Leaves ps and rs open inside the returned context. The caller must loop with fetch and then
	 * call close, or the statement stays open. Several rows can share one NAME, which is why a
	 * cursor is returned rather than one object.
	 */
	static final DbAccFetchContext openFetchByTemplateName(PersistenceManagerInterface pmi, String name, boolean lockForUpdate)
			throws SQLException {
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;		
		if (dbSystem == 4) {					
			strSQL = "SELECT ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID " 
								+ "FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
								+ "WHERE (NAME = ?)  "
								+ ((lockForUpdate)?pmi.getForUpdateString():"");
		} else if (dbSystem == 14) {					
			strSQL = "SELECT ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID " 
								+ "FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
								+ ((lockForUpdate)?pmi.getForUpdateHint() : " WITH (ROWLOCK) ") 
								+ "WHERE (NAME = ?)  "
								+ ((lockForUpdate)?pmi.getForUpdateString():"");
		} else if (DbSystem.isDbSystemOracle()) {					
			strSQL = "SELECT ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID " 
								+ "FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
								+ ((lockForUpdate)?pmi.getForUpdateHint() : "") 
								+ "WHERE (NAME = ?)  "
								+ ((lockForUpdate)?pmi.getForUpdateString():"");
		} else {					
			strSQL = "SELECT ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID " 
								+ "FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
								+ ((lockForUpdate)?pmi.getForUpdateHint() : "") 
								+ "WHERE (NAME = ?)  "
								+ ((lockForUpdate)?pmi.getForUpdateString():"");
		}
		
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);			
		PreparedStatement ps = pmi.getConnection().prepareStatement(strSQL);
		ps.setString( 1, name);	
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(name));		
		ResultSet rs = DbAccBase.executeQuery(ps);
		DbAccFetchContext dbContext = new DbAccFetchContext(ps, rs, dbSystem, lockForUpdate);
		return dbContext;
	}

	

	/**
	 * Works like openFetchByTemplateName but filters on TYPE. The same open-fetch-close order
	 * applies to the returned context.
	 */
	static final DbAccFetchContext openFetchByType(PersistenceManagerInterface pmi, String type, boolean lockForUpdate)
			throws SQLException {
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;		
		if (dbSystem == 4) {					
			strSQL = "SELECT ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID " 
								+ "FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
								+ "WHERE (TYPE = ?)  "
								+ ((lockForUpdate)?pmi.getForUpdateString():"");
		} else if (dbSystem == 14) {					
			strSQL = "SELECT ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID " 
								+ "FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
								+ ((lockForUpdate)?pmi.getForUpdateHint() : " WITH (ROWLOCK) ") 
								+ "WHERE (TYPE = ?)  "
								+ ((lockForUpdate)?pmi.getForUpdateString():"");
		} else if (DbSystem.isDbSystemOracle()) {					
			strSQL = "SELECT ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID " 
								+ "FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
								+ ((lockForUpdate)?pmi.getForUpdateHint() : "") 
								+ "WHERE (TYPE = ?)  "
								+ ((lockForUpdate)?pmi.getForUpdateString():"");
		} else {					
			strSQL = "SELECT ID, NAME, TYPE, CONTENT, DESCRIPTION, VERSION_ID " 
								+ "FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
								+ ((lockForUpdate)?pmi.getForUpdateHint() : "") 
								+ "WHERE (TYPE = ?)  "
								+ ((lockForUpdate)?pmi.getForUpdateString():"");
		}
		
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);			
		PreparedStatement ps = pmi.getConnection().prepareStatement(strSQL);
		ps.setString( 1, type);	
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(type));		
		ResultSet rs = DbAccBase.executeQuery(ps);
		DbAccFetchContext dbContext = new DbAccFetchContext(ps, rs, dbSystem, lockForUpdate);
		return dbContext;
	}

	

	/**
	 * Deletes every row with the given NAME and returns how many were removed, which may be zero
	 * or more than one. The manager is flagged as holding uncommitted updates only after the
	 * statement runs.
	 */
	static final int deleteDbByTemplateName(PersistenceManagerInterface pmi, String name)
			throws SQLException {
		short dbSystem = pmi.getDbSystem();
		String strSQL = null;		
		if (dbSystem == 4) {			
			strSQL = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ " WHERE (NAME = ?) ";
		} else if (dbSystem == 14) {			
			strSQL = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ " WITH (ROWLOCK) WHERE (NAME = ?) ";
		} else if (DbSystem.isDbSystemOracle()) {			
			strSQL = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ " WHERE (NAME = ?) ";					
		} else {			
			strSQL = "DELETE FROM " + pmi.getSchemaPrefix() + "ACT_TMPLT_T "
					+ " WHERE (NAME = ?) ";
		}		
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, strSQL);			
		PreparedStatement ps = pmi.getConnection().prepareStatement(strSQL);
		ps.setString( 1, name);	
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(name));		
		int rowCount;
		try {
			rowCount = ps.executeUpdate();
		} finally {
			ps.close();
		}
		pmi.setUncommittedDbUpdates(true);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(rowCount));
		return rowCount;
	}		
}
