/*
 * Maps ETAMatch objects to and from rows of the ETAMATCH_T table, whose name is prefixed with the
 * schema from the persistence manager. Every method first reads the database kind from
 * pmi.getDbSystem() and builds SQL text for it. For code 14 it adds a WITH (ROWLOCK) hint, and the
 * lock-taking reads splice in the manager's for-update hint and suffix. Inserts and updates happen
 * in two steps: a newXxxStatement call prepares the statement, then insert or update binds one
 * member into it and leaves execution to the caller. Single-row reads go through select, while
 * multi-row reads go through openFetchByExtensionName, then fetch for each row, then close.
 */
package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

class DbAccETAMatch {
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2001, 2007";

	/**
	 * Advances the cursor by exactly one row. If there is none, it returns false and leaves member
	 * unchanged. Otherwise it copies the five columns by position, so every SELECT list here must
	 * keep the order ID, DETERMINER_TYPE, EXTENSION_NAME, DESCRIPTION, VERSION_ID.
	 */
	private static final boolean resultToMember(short c, ResultSet rs, ETAMatch member) throws SQLException {
		boolean result = rs.next();
		if (result) {
			member._pk._strId = rs.getString(1);
			if (TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG, String.valueOf(member._pk._strId));
			}

			member._strDeterminerType = rs.getString(2);
			member._strExtensionName = rs.getString(3);
			member._strDescription = rs.getString(4);
			// wasNull refers to the most recent column read, getString(4), so this check must stay
			// directly after it. A NULL description ends up as null in the member.
			if (rs.wasNull()) {
				member._strDescription = null;
			}
			// getShort returns 0 when the VERSION_ID column is SQL NULL.
			member._sVersionId = rs.getShort(5);
		}
		return result;
	}

	/**
	 * Binds parameters 1 to 5 in the same order as the INSERT column list and the UPDATE SET
	 * clause. update relies on this order and binds the sixth parameter itself.
	 */
	private static final void memberToStatement(short c, ETAMatch member, PreparedStatement stmt) throws SQLException {
		stmt.setString(1, member._pk._strId);
		stmt.setString(2, member._strDeterminerType);
		stmt.setString(3, member._strExtensionName);
		// A missing description is bound as an explicit VARCHAR null rather than passed to
		// setString.
		if (member._strDescription == null) {
			stmt.setNull(4, Types.VARCHAR);
		} else {
			stmt.setString(4, member._strDescription);
		}
		stmt.setShort(5, member._sVersionId);
	}

	/**
	 * Both branches produce identical text. The returned statement is open and belongs to the
	 * caller, who fills it through insert and must execute and close it.
	 */
	static final PreparedStatement newInsertStatement(PersistenceManagerInterface pmi) throws SQLException {
		short c = pmi.getDbSystem();
		String stmtString =  null;
		if (c == 4) {
			stmtString = "INSERT INTO " + pmi.getSchemaPrefix() + "ETAMATCH_T (" + "ID, DETERMINER_TYPE, EXTENSION_NAME, DESCRIPTION, VERSION_ID )"
					+ " VALUES ( " + 
					"?, ?, ?, ?, ?" + ")";
		} else {
			stmtString = "INSERT INTO " + pmi.getSchemaPrefix() + "ETAMATCH_T (" + "ID, DETERMINER_TYPE, EXTENSION_NAME, DESCRIPTION, VERSION_ID )"
			+ " VALUES ( " + 
			"?, ?, ?, ?, ?" + ")";
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, stmtString);
		}
		return pmi.getConnection().prepareStatement(stmtString);
	}

	/**
	 * Only binds the member's values and never executes anything, so the caller must run stmt
	 * afterwards. The uncommitted-updates flag is set as soon as the values are bound.
	 */
	static final void insert(PersistenceManagerInterface pmi, ETAMatch member, PreparedStatement stmt) throws SQLException {
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, member.traceString());
		}
		memberToStatement(pmi.getDbSystem(), member, stmt);
		pmi.setUncommittedDbUpdates(true);
	}

	/**
	 * Removes the row whose ID equals pk._strId and returns the number of rows removed, which is 0
	 * when no such row exists.
	 */
	static final int delete(PersistenceManagerInterface pmi, ETAMatchPrimKey pk) throws SQLException {
		short c = pmi.getDbSystem();
		String stmtString =  null;
		if (c == 4)
		{
			stmtString = "DELETE FROM " + pmi.getSchemaPrefix() + "ETAMATCH_T " + 
				"WHERE (ID = ?)";
		}
		else {
			// SQL Server
			if (c == 14) {
				stmtString = "DELETE FROM " + pmi.getSchemaPrefix() + "ETAMATCH_T " + 
					"WITH (ROWLOCK) WHERE (ID = ?)";
			} else {
				// Oracle
				if (DbSystem.isDbSystemOracle()) {
					stmtString = "DELETE FROM " + pmi.getSchemaPrefix() + "ETAMATCH_T " + 
						"WHERE (ID = ?)";
				} else {
					stmtString = "DELETE FROM " + pmi.getSchemaPrefix() + "ETAMATCH_T " + 
						"WHERE (ID = ?)";
				}
			}
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, stmtString);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, pk.traceString());
		}
		// The statement is prepared on each call and closed in the finally block even if binding
		// or execution throws. The uncommitted flag below is set only when executeUpdate returns
		// normally.
		PreparedStatement stmt = pmi.getConnection().prepareStatement(stmtString);
		int cnt;
		try {
			stmt.setString(1, pk._strId);
			cnt = stmt.executeUpdate();
		} finally {
			stmt.close();
		}
		pmi.setUncommittedDbUpdates(true);
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(cnt));
		}
		return cnt;
	}

	/**
	 * Parameters 1 to 5 carry the new values and parameter 6 is the key of the row to change. ID
	 * itself is therefore rewritten when the member's key differs from pk.
	 */
	static final PreparedStatement newUpdateStatement(PersistenceManagerInterface pmi) throws SQLException {
		short c = pmi.getDbSystem();
		String stmtString =  null;
		if (c == 4) {
			stmtString = "UPDATE " + pmi.getSchemaPrefix() + "ETAMATCH_T "
					+ "SET ID = ?, DETERMINER_TYPE = ?, EXTENSION_NAME = ?, DESCRIPTION = ?, VERSION_ID = ? "
					+ "WHERE (ID = ?)" ;
		}
		else {
			// SQL Server
			if (c == 14) {
				stmtString = "UPDATE " + pmi.getSchemaPrefix() + "ETAMATCH_T "
						+
						"WITH (ROWLOCK) SET ID = ?, DETERMINER_TYPE = ?, EXTENSION_NAME = ?, DESCRIPTION = ?, VERSION_ID = ? "
						+ "WHERE (ID = ?)";
			}
			else {
				// Oracle
				if (DbSystem.isDbSystemOracle()) {
					stmtString = "UPDATE " + pmi.getSchemaPrefix() + "ETAMATCH_T "
					+
					"SET ID = ?, DETERMINER_TYPE = ?, EXTENSION_NAME = ?, DESCRIPTION = ?, VERSION_ID = ? "
					+ "WHERE (ID = ?)";
				} else {
					stmtString = "UPDATE " + pmi.getSchemaPrefix() + "ETAMATCH_T "
					+
					"SET ID = ?, DETERMINER_TYPE = ?, EXTENSION_NAME = ?, DESCRIPTION = ?, VERSION_ID = ? "
					+ "WHERE (ID = ?)" ;
				}
			}
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, stmtString);
		}
		return pmi.getConnection().prepareStatement(stmtString);
	}

	static final void update(PersistenceManagerInterface pmi, ETAMatchPrimKey pk, ETAMatch member, PreparedStatement stmt) throws SQLException {
		// The version is raised before binding, so the row is written with the new version: a
		// member read with version 3 is stored as 4. The cast wraps at the short limit, turning
		// 32767 into -32768. The member keeps the raised value even if the statement is never run
		// or fails.
		member.setVersionId((short) (member.getVersionId() + 1));
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, member.traceString());
		}
		memberToStatement(pmi.getDbSystem(), member, stmt);
		// pk, not the member's key, selects the row, so pk must hold the ID currently stored in
		// the table.
		stmt.setString(6, pk._strId);
		pmi.setUncommittedDbUpdates(true);
	}

	/**
	 * Reads the next row of a context opened by openFetchByExtensionName into member. A result of
	 * false means the rows are exhausted.
	 */
	static final boolean fetch(DbAccFetchContext fc, ETAMatch member) throws SQLException {
		return resultToMember(fc.getDbSystem(), fc.getResultSet(), member);
	}

	/**
	 * Delegates to the context's own close; call it once fetching ends, because the context still
	 * holds the open statement and result set.
	 */
	static final void close(DbAccFetchContext fc) throws SQLException {
		fc.close();
	}

	/**
	 * Sets VERSION_ID to its own value, so the row is written without any column changing. The
	 * return value is the count reported by executeUpdate, which is 0 when no row has the ID.
	 * Unlike delete, update and insert, it does not set the uncommitted-updates flag.
	 */
	static final int doDummyUpdate(PersistenceManagerInterface pmi, ETAMatchPrimKey pk) throws SQLException {
		if (TraceLog.isTracing) {
			TraceLog.entry();
		}
		short c = pmi.getDbSystem();
		String stmtString =  null;
		if (c == 4) {
			stmtString = "UPDATE " + pmi.getSchemaPrefix() + "ETAMATCH_T " + 
				"SET VERSION_ID=VERSION_ID WHERE (ID = ?)" ;
		}
		else {
			// SQL Server
			if (c == 14) {
				stmtString = "UPDATE " + pmi.getSchemaPrefix() + "ETAMATCH_T " + 
					"WITH (ROWLOCK) SET VERSION_ID=VERSION_ID WHERE (ID = ?)" ;
			} else {
				// Oracle
				if (DbSystem.isDbSystemOracle()) {
					stmtString = "UPDATE " + pmi.getSchemaPrefix() + "ETAMATCH_T " + 
						"SET VERSION_ID=VERSION_ID WHERE (ID = ?)" ;
				} else {
					stmtString = "UPDATE " + pmi.getSchemaPrefix() + "ETAMATCH_T " + 
						"SET VERSION_ID=VERSION_ID WHERE (ID = ?)" ;
				}
			}
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, stmtString);
		}
		PreparedStatement stmt = pmi.getConnection().prepareStatement(stmtString);
		stmt.setString(1, pk._strId);
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pk._strId));
		}
		int cnt;
		try {
			cnt = stmt.executeUpdate();
		} finally {
			stmt.close();
		}
		if (TraceLog.isTracing) {
			TraceLog.exit(new Integer(cnt));
		}
		return cnt;
	}

	/**
	 * Returns true only when a row has both this ID and exactly this version; a stored version of
	 * 5 checked with 4 yields false. With setLock, the manager's for-update hint and suffix are
	 * spliced in. Without it, code 14 still uses the ROWLOCK hint.
	 */
	static final boolean verifyVersionAndLock(PersistenceManagerInterface pmi, ETAMatchPrimKey pk, short version, boolean setLock) throws SQLException {
		short c = pmi.getDbSystem();
		String stmtString =  null;
		if (c == 4) {
			stmtString = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ETAMATCH_T " + 
				"WHERE (ID = ?) AND (VERSION_ID = ?)" + (setLock ? pmi.getForUpdateString() : "");
		}
		else {
			// SQL Server
			if (c == 14) {
				stmtString = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ETAMATCH_T "
					+ (setLock ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (ID = ?) AND (VERSION_ID = ?)"
					+ (setLock ? pmi.getForUpdateString() : "");
			} else {
				// Oracle
				if (DbSystem.isDbSystemOracle()) {
					stmtString = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ETAMATCH_T "
						+ (setLock ? pmi.getForUpdateHint() : "")
						+ " WHERE (ID = ?) AND (VERSION_ID = ?)"
						+ (setLock ? pmi.getForUpdateString() : "");
				} else {
					stmtString = "SELECT 'Y' FROM " + pmi.getSchemaPrefix() + "ETAMATCH_T "
						+ (setLock ? pmi.getForUpdateHint() : "")
						+ " WHERE (ID = ?) AND (VERSION_ID = ?)"
						+ (setLock ? pmi.getForUpdateString() : "");
				}
			}
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, stmtString);
		}
		PreparedStatement stmt = pmi.getConnection().prepareStatement(stmtString);
		boolean result;
		try {
			stmt.setString(1, pk._strId);
			if (TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pk._strId));
			}
			stmt.setShort(2, version);
			if (TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 2 = " + String.valueOf(version));
			}
			// A single row is enough to answer the check, so the driver is told to return no more
			// than one.
			stmt.setMaxRows(1);
			ResultSet rs = stmt.executeQuery();
			// The selected 'Y' value is never read; only whether any row came back matters.
			result = rs.next();
			rs.close();
		} finally {
			stmt.close();
		}
		return result;
	}

	/**
	 * Loads the row with pk's ID into member and returns whether it was found. forUpdate adds the
	 * same hint and suffix that verifyVersionAndLock uses for setLock.
	 */
	static final boolean select(PersistenceManagerInterface pmi, ETAMatchPrimKey pk, ETAMatch member, boolean forUpdate) throws SQLException {
		short c = pmi.getDbSystem();
		String stmtString =  null;
		if (c == 4) {
			stmtString = "SELECT ID, DETERMINER_TYPE, EXTENSION_NAME, DESCRIPTION, VERSION_ID FROM "
				+ pmi.getSchemaPrefix() + "ETAMATCH_T " + "WHERE (ID = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
		}
		else {
			// SQL Server
			if (c == 14) {
				stmtString = "SELECT ID, DETERMINER_TYPE, EXTENSION_NAME, DESCRIPTION, VERSION_ID FROM " + pmi.getSchemaPrefix() + "ETAMATCH_T "
					+ (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ") + " WHERE (ID = ?)"
					+ (forUpdate ? pmi.getForUpdateString() : "");
			} else {
				// Oracle
				if (DbSystem.isDbSystemOracle()) {
					stmtString = "SELECT ID, DETERMINER_TYPE, EXTENSION_NAME, DESCRIPTION, VERSION_ID FROM " + pmi.getSchemaPrefix() + "ETAMATCH_T "
						+ (forUpdate ? pmi.getForUpdateHint() : "") + " WHERE (ID = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
				} else {
					stmtString = "SELECT ID, DETERMINER_TYPE, EXTENSION_NAME, DESCRIPTION, VERSION_ID FROM " + pmi.getSchemaPrefix() + "ETAMATCH_T "
						+ (forUpdate ? pmi.getForUpdateHint() : "") + " WHERE (ID = ?)" + (forUpdate ? pmi.getForUpdateString() : "");
				}
			}
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, stmtString);
		}
		PreparedStatement stmt = pmi.getConnection().prepareStatement(stmtString);
		boolean result;
		try {
			stmt.setString(1, pk._strId);
			if (TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(pk._strId));
			}
			ResultSet rs = stmt.executeQuery();
			// Only the first row of the result is read into member.
			result = resultToMember(pmi.getDbSystem(), rs, member);
			rs.close();
		} finally {
			stmt.close();
		}
		return result;
	}

	/**
	 * The statement and its result set stay open inside the returned context, because nothing here
	 * closes them. The caller reads the rows with fetch and must finish with close.
	 */
	static final DbAccFetchContext openFetchByExtensionName(PersistenceManagerInterface pmi, String extensionName, boolean forUpdate) throws SQLException {
		short c = pmi.getDbSystem();
		String stmtString =  null;
		if (c == 4) {
			stmtString = 
				"SELECT ID, DETERMINER_TYPE, EXTENSION_NAME, DESCRIPTION, VERSION_ID FROM "
				+ pmi.getSchemaPrefix() + "ETAMATCH_T "
				+ "WHERE (EXTENSION_NAME = ?) " + (forUpdate ? pmi.getForUpdateString() : "");
		}
		else {
			// SQL Server
			if (c == 14) {
				stmtString = 
					"SELECT ID, DETERMINER_TYPE, EXTENSION_NAME, DESCRIPTION, VERSION_ID FROM "
					+ pmi.getSchemaPrefix() + "ETAMATCH_T "
					+ (forUpdate ? pmi.getForUpdateHint() : " WITH (ROWLOCK) ")
					+ "WHERE (EXTENSION_NAME = ?) " + (forUpdate ? pmi.getForUpdateString() : "");
			} else {
				// Oracle
				if (DbSystem.isDbSystemOracle()) {
					stmtString = 
						"SELECT ID, DETERMINER_TYPE, EXTENSION_NAME, DESCRIPTION, VERSION_ID FROM "
						+ pmi.getSchemaPrefix() + "ETAMATCH_T "
						+ (forUpdate ? pmi.getForUpdateHint() : "")
						+ "WHERE (EXTENSION_NAME = ?) " + (forUpdate ? pmi.getForUpdateString() : "");
				} else {
					stmtString = 
						"SELECT ID, DETERMINER_TYPE, EXTENSION_NAME, DESCRIPTION, VERSION_ID FROM "
						+ pmi.getSchemaPrefix() + "ETAMATCH_T "
						+ (forUpdate ? pmi.getForUpdateHint() : "")
						+ "WHERE (EXTENSION_NAME = ?) " + (forUpdate ? pmi.getForUpdateString() : "");
				}
			}
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, stmtString);
		}
		PreparedStatement stmt = pmi.getConnection().prepareStatement(stmtString);
		stmt.setString(1,extensionName);
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(extensionName));
		}
		ResultSet rs = DbAccBase.executeQuery(stmt);
		// The database kind c is stored in the context, and fetch later reads it back through
		// fc.getDbSystem().
		return new DbAccFetchContext(stmt, rs, c, forUpdate);
	}

	/**
	 * Removes every row carrying this extension name and returns how many were removed, which can
	 * be 0. It sets the uncommitted-updates flag only after executeUpdate returns normally.
	 */
	static final int deleteDbByExtensionName(PersistenceManagerInterface pmi, String extensionName) throws SQLException {
		short c = pmi.getDbSystem();
		String stmtString =  null;
		if (c == 4) {
			stmtString =
				"DELETE FROM "
				+ pmi.getSchemaPrefix() + "ETAMATCH_T  "
				+ "WHERE (EXTENSION_NAME = ?) ";
		}
		else {
			// SQL Server
			if (c == 14) {
				stmtString =
					"DELETE FROM "
					+ pmi.getSchemaPrefix() + "ETAMATCH_T  "
					+ "WITH (ROWLOCK) "
					+ "WHERE (EXTENSION_NAME = ?) ";
			} else {
				// Oracle
				if (DbSystem.isDbSystemOracle()) {
					stmtString =
						"DELETE FROM "
						+ pmi.getSchemaPrefix() + "ETAMATCH_T  "
						+ "WHERE (EXTENSION_NAME = ?) ";
				} else {
					stmtString =
						"DELETE FROM "
						+ pmi.getSchemaPrefix() + "ETAMATCH_T  "
						+ "WHERE (EXTENSION_NAME = ?) ";
				}
			}
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, stmtString);
		}
		PreparedStatement stmt = pmi.getConnection().prepareStatement(stmtString);
		stmt.setString(1,extensionName);
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "set 1 = " + String.valueOf(extensionName));
		}
		int cnt;
		try {
			cnt = stmt.executeUpdate();
		} finally {
			stmt.close();
		}
		pmi.setUncommittedDbUpdates(true);
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, Integer.toString(cnt));
		}
		return cnt;
	}

}
