package com.ibm.wbimonitor.persistence;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Helpers shared by the database access classes: the UTC calendar timestamps are written and read
 * with, the binding and reading of LOB columns, and the query of a fetch context's statement.
 */
final class DbAccBase {

	private DbAccBase() {
	}

	/** @return a new calendar in UTC, for Timestamp columns */
	static Calendar getUTCCalendar(short dbSystem) {
		return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
	}

	/** @return the SQL type a null BLOB of at most maxLength bytes is bound as */
	static int getBlobSqlType(short dbSystem, long maxLength) {
		return Types.BLOB;
	}

	/** @return the SQL type a null CLOB of at most maxLength characters is bound as */
	static int getClobSqlType(short dbSystem, long maxLength) {
		return Types.CLOB;
	}

	static void setStmtBlob(PreparedStatement stmt, int index, byte[] value, long maxLength) throws SQLException {
		if (value == null) {
			stmt.setNull(index, Types.BLOB);
		} else {
			stmt.setBytes(index, value);
		}
	}

	static void setStmtClob(PreparedStatement stmt, int index, String value, long maxLength) throws SQLException {
		if (value == null) {
			stmt.setNull(index, Types.CLOB);
		} else {
			stmt.setString(index, value);
		}
	}

	/** @return the bytes of the BLOB column, or null */
	static byte[] readResultBlob(ResultSet rs, int index, long maxLength) throws SQLException {
		return rs.getBytes(index);
	}

	/** @return the text of the CLOB column, or null */
	static String readResultClob(ResultSet rs, int index, long maxLength) throws SQLException {
		return rs.getString(index);
	}

	/**
	 * Runs the query whose statement and result set a fetch context is to own. If the query
	 * throws, no context owns the statement, so it is closed here before the exception goes on.
	 */
	static ResultSet executeQuery(PreparedStatement stmt) throws SQLException {
		try {
			return stmt.executeQuery();
		} catch (SQLException e) {
			stmt.close();
			throw e;
		}
	}
}
