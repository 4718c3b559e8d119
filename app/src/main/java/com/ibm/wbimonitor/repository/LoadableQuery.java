package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.StringReader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * This is a wrapper to a query loadable,
 * contains all the relevant methods.
 * 
 * 
 */
class LoadableQuery {

    private static Logger logger = Logger.getLogger(LoadableQuery.class
							.getName());

    public static final String COPYRIGHT = "Licensed Material - Property of Acme 5724-M24 "
	    + "(c) Copyright Acme Corp. 2005. All rights reserved.  US Government Users "
	    + "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
	    + "Schedule Contract with Acme Corp.";

    /*
     * query string.
     */
    private String fQueryString;

    /*
     * actual arguments to the query string. (can be objects, or directly put
     * strings)
     */
    private Map fArgsMap;

    /**
     * Packaged constructor.
     */
    LoadableQuery() {
    }

    /**
     * Sets the query string.
     * 
     * @param str
     *            replacement string for this object.
     */
    void setQueryString(String str) {
	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery",
		    "setQueryString(String str = " + str + ")",
		    "Method Started");
	}

	fQueryString = str;

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery", "setQueryString(String)",
		    "Method Exit");
	}

    }

    /**
     * Returns the query string.
     * 
     * @return String
     */
    String getQueryString() {
	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery", "getQueryString()",
		    "Method Started");
	}

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery", "getQueryString()",
		    "Method Exit" + " - return value = " + fQueryString);
	}

	return fQueryString;
    }

    /**
     * Sets the arguments map.
     * 
     * @param args
     *            arguments of the query.
     */
    void setArgsMap(Map args) {
	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery",
		    "setArgsMap(Map args = " + args + ")", "Method Started");
	}

	fArgsMap = args;

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery", "setArgsMap(Map)",
		    "Method Exit");
	}

    }

    /**
     * Returns the arguments map.
     * 
     * @return Map.
     */
    Map getArgsMap() {

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery", "getArgsMap()",
		    "Method Started");
	}

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery", "getArgsMap()",
		    "Method Exit" + " - return value = " + fArgsMap);
	}

	return fArgsMap;
    }

    /**
     * Converts a java sql type into the data types that the collateral repository
     * uses.
     * 
     * @param javaType
     * @return byte
     */
    private byte typeMapping(int javaType) {

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery",
		    "typeMapping(int javaType = " + javaType + ")",
		    "Method Started");
	}

	switch (javaType) {
	case java.sql.Types.BIGINT:
	case java.sql.Types.DECIMAL:
	    return 6;
	case java.sql.Types.BINARY:
	    return 15;
	case java.sql.Types.CHAR:
	case java.sql.Types.VARCHAR:
	    return 1;
	case java.sql.Types.INTEGER:
	case java.sql.Types.SMALLINT:
	    return 5;
	case java.sql.Types.FLOAT:
	    return 7;
	case java.sql.Types.DOUBLE:
	    return 8;
	case java.sql.Types.BOOLEAN:
	    return 2;
	case java.sql.Types.DATE:
	    return 9;
	case java.sql.Types.TIME:
	    return 10;
	case java.sql.Types.STRUCT:
	    return 19;
	case java.sql.Types.BLOB:
	    return 16;
	case java.sql.Types.CLOB:
	    return 18;
	default:
	    return 0;
	}
    }

    /**
     * Advances the ResultSet to count approprierate offset.
     * 
     * @param rs
     * @param count
     * @return boolean, if it worked.
     * @throws SQLException
     */
    private static boolean skip(ResultSet rs, int count) 
    					throws SQLException {

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery", "skip(ResultSet resultSet = " + rs + ", int count = " + count + ")", "Method Started");
	}

	if (count == 0) {
	    return false;
	}

	if (!rs.next()) {
	    return false;
	}

	count--;

	if (rs.getType() == rs.TYPE_SCROLL_INSENSITIVE) {
	    boolean returnValue = rs.relative(count);
	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery", "skip(ResultSet, int)",
		    "Method Exit" + " - return value = " + returnValue);
	}
	return returnValue;
	}

	for (int x = 0; x < count; x++) {
	    if (!rs.next()) {
	    return false;
	    }
	}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, "LoadableQuery", "skip(ResultSet, int)", "Method Exit - return value = true");
		}
	return true;
    }

    /**
     * 
     * Assigns a value to the RecordSet.
     *  
     * @param rs
     *            resultSet input
     * @param data
     *            RecordSet which contains data.
     * @param row
     *            row of new value
     * @param col
     *            col of new value
     * @param type
     *            type of data.
     * @throws SQLException
     */
    private void assignValue(ResultSet rs, RecordSet data, int row,
	    int col, byte type) throws SQLException {

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery", "assignValue(ResultSet rs = " + rs + ", RecordSet data = " + data + ", int row = " + row + ", int col = " + col + ", byte type = " + type + ")", "Method Started");
	}

	// get the value and put it in.
	switch (type) {

	case 1:
	    data.setString(row, col, rs.getString(col + 1));
	    break;
	case 9:
	    java.sql.Date aDate = rs.getDate(col + 1);
	    data.setDate(row, col, aDate == null ? 0L : aDate.getTime());
	    break;
	case 10:
	    java.sql.Time aTime = rs.getTime(col + 1);
	    data.setTime(row, col, aTime == null ? 0L : aTime.getTime());
	    break;
	case 11:
	    data.setDateTime(row, col, rs.getLong(col + 1));
	    break;
	case 12:
	    data.setDuration(row, col, rs.getLong(col + 1));
	    break;
	case 13:
	    data.setCost(row, col, rs.getDouble(col + 1));
	    break;
	case 15:
	    data.setBinary(row, col, rs.getBytes(col + 1));
	    break;
	case 3:
	    data.setByte(row, col, rs.getByte(col + 1));
	    break;
	case 4:
	    data.setShort(row, col, rs.getShort(col + 1));
	    break;
	case 5:
	    data.setInt(row, col, rs.getInt(col + 1));
	    break;
	case 6:
	    data.setLong(row, col, rs.getLong(col + 1));
	    break;
	case 7:
	    data.setFloat(row, col, rs.getFloat(col + 1));
	    break;
	case 8:
	    data.setDouble(row, col, rs.getDouble(col + 1));
	    break;
	case 16:
	    data.setBlob(row, col, rs.getBytes(col + 1));
	    break;
	case 18:
	    Clob aClob = rs.getClob(col + 1);
	    if (aClob != null) {
		data.setClob(row, col, aClob.getSubString(1L, (int) aClob
			.length()));
	    } else {
		data.setClob(row, col, null);
		}
	    break;
	case 2:
	    data.setBoolean(row, col, rs.getBoolean(col + 1));
	    break;
	case 20:
	    data.setSequence(row, col, rs.getLong(col + 1));
	    break;
	default:
	    data.setValue(row, col, rs.getObject(col + 1));
	    break;
	}
	 
	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery", "assignValue(ResultSet, RecordSet, int, int, byte)", "Method Exit");
	}
			
     }
    

    /**
     * Processes a direct query, the query is simply used with no other input
     * parsing. (numerous args are OK because they are just string concatenated.)
     * 
     * @throws SQLException
     */
    private void processDirectQuery() throws SQLException {

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery",
		    "processDirectQuery()", "Method Started");
	}

	for (int i = 0; i < fArgsMap.size(); i++) {
	    Object obj = fArgsMap.get(new Integer(i));
	    if (obj instanceof String) {
		fQueryString = fQueryString.replaceFirst("\\$",
			(String) obj);
	    }
	}

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery",
		    "processDirectQuery()", "Method Exit");
	}
    }

    /**
     * Binds the arguments of a prepared query to the prepared statement.
     * 
     * @param prepStmt,
     *            input prepared statement.
     * @throws SQLException
     */
    private void processPreparedQuery(PreparedStatement prepStmt)
	    throws SQLException {

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery",
		    "processPreparedQuery(PreparedStatement prepStmt = "
			    + prepStmt + ")", "Method Started");
	}

	// process the arguments of the prepared query.
	for (int index = 0; index < fArgsMap.size(); index++) {

	    Object obj = fArgsMap.get(new Integer(index));

	    if (obj instanceof Long) {
		Long aLong = (Long) obj;
		prepStmt.setLong(index + 1, aLong.longValue());
	    } else if (obj instanceof byte[]) {
		byte[] aByteArray = (byte[]) obj;
		prepStmt.setBytes(index + 1, aByteArray);
	    } else if (obj instanceof Boolean) {
		Boolean aBoolean = (Boolean) obj;
		prepStmt.setBoolean(index + 1, aBoolean.booleanValue());
	    } else if (obj instanceof Integer) {
		Integer anInteger = (Integer) obj;
		prepStmt.setInt(index + 1, anInteger.intValue());
	    } else if (obj instanceof Double) {
		Double aDouble = (Double) obj;
		prepStmt.setDouble(index + 1, aDouble.doubleValue());
	    } else if (obj instanceof String) {
		String aString = (String) obj;
		prepStmt.setCharacterStream(index + 1,
			new StringReader(aString), aString.length());
	    } else if (obj == null) {
		prepStmt.setNull(index + 1, java.sql.Types.CHAR);
	    }
	}

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery",
		    "processPreparedQuery(PreparedStatement)", "Method Exit");
	}

    }

    /**
     * Creates a MonitorResultSet based on a ResultSet.
     * 
     * @param rs
     *            , input ResultSet
     * @return MonitorResultSet, newly created.
     * @throws SQLException
     */
    private MonitorResultSet getMonitorResultSet(ResultSet rs)
	    throws SQLException {

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery",
		    "getMonitorResultSet(ResultSet rs = " + rs + ")",
		    "Method Started");
	}

	int startRow = 0;
	int endRow = -1;
	int rowOffset = -1;

	// create structure of monitor result set.
	ResultSetMetaData meta = rs.getMetaData();
	Column[] cols = new Column[meta.getColumnCount()];
	for (int x = 1; x <= meta.getColumnCount(); x++) {
	    byte type = typeMapping(meta.getColumnType(x));
	    cols[x - 1] = new Column(type, meta.getColumnName(x));
	}

	// fill in the monitor result set.
	// rs.getFetchSize can return zero if setFetchSize has not been
	// called.
	RecordSet data = new RecordSet(cols, rs.getFetchSize() + 1);

	int row = 0;
	boolean isFirstIteration = true;
	while (skip(rs, (isFirstIteration ? (startRow + 1) : rowOffset))) {
	    // if this is the first record, then a simple next would be
	    // sufficient, skip is used to support scrolling.

	    // read the row into the recordset.
	    for (int col = 0; col < data.getColCount(); col++) {

		assignValue(rs, data, row, col, data
			.getColType(col));
	    }

	    // check for end conditions.
	    row++;
	    isFirstIteration = false;

	    if (endRow != -1) {

		if (row >= endRow) {
		    break;
		}
	    }

	}

	MonitorResultSet mrs = new MonitorResultSet(data);

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery",
		    "getMonitorResultSet(ResultSet)", "Method Exit"
			    + " - return value = " + mrs);
	    }

	return mrs;
    }

    /**
     * Executes a query, directly if there are no arguments, otherwise as a
     * prepared statement.
     * 
     * @param con
     *            connection
     * @return MonitorResultSet
     * @throws SQLException
     */
    MonitorResultSet executeQuery(Connection con) throws SQLException {

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery",
		    "executeQuery(Connection conn = " + con + ")",
		    "Method Started");
	}

	ResultSet rs = null;

	// is this a direct query?
	if (fArgsMap.size() == 0) {
	    Statement stmt = null; // output statement

	    try {
		// process a direct sql query
		stmt = con.createStatement();

		processDirectQuery();
		rs = stmt.executeQuery(fQueryString);
		MonitorResultSet mrs = getMonitorResultSet(rs);

		if (logger.isLoggable(Level.FINER)) {
		    logger
			    .logp(Level.FINER, "LoadableQuery",
				    "executeQuery(Connection)", "Method Exit"
					    + " - return value = " + mrs);
		}

		return mrs;
	    } finally {
		if (rs != null) {
		    try {
			rs.close();
		    } catch (SQLException ecp) {
			FFDCFilter.processException(ecp,
					"com.ibm.wbimonitor.repository.LoadableQuery.executeQuery",
					                  "414", this);		        
			if (logger.isLoggable(Level.WARNING)) {
			    logger.logp(Level.WARNING, "LoadableQuery",
				    "executeQuery(Connection conn = " + con + ")",
				    "Exception Occured", ecp);
			}
		    }
		}
		if (stmt != null) {
		    try {
			stmt.close();
		    } catch (SQLException ecp) {
			FFDCFilter.processException(ecp,
					"com.ibm.wbimonitor.repository.LoadableQuery.executeQuery",
					                  "403", this);
			if (logger.isLoggable(Level.WARNING)) {
			    logger.logp(Level.WARNING, "LoadableQuery",
				    "executeQuery(Connection conn = " + con + ")",
				    "Exception Occured", ecp);
			}
		    }
		}
	    }
	}

	PreparedStatement prepStmt = null; // output prepared statement
	try {
	    // process a Prepared sql query.
	    prepStmt = con.prepareStatement(fQueryString);

	    processPreparedQuery(prepStmt);
	    prepStmt.execute();
	    rs = prepStmt.getResultSet();
	    MonitorResultSet mrs = getMonitorResultSet(rs);
	    
	    if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, "LoadableQuery",
			"executeQuery(Connection)", "Method Exit"
				+ " - return value = " + mrs);
		}
	    
	    return mrs;
	} finally {
	    if (rs != null) {
		try {
		    rs.close();
		} catch (SQLException ecp) {

		    FFDCFilter.processException(ecp,
					"com.ibm.wbimonitor.repository.LoadableQuery.executeQuery",
						      "454", this);

		    if (logger.isLoggable(Level.WARNING)) {
			logger.logp(Level.WARNING, "LoadableQuery",
			"executeQuery(Connection conn = " + con + ")",
			"Exception Occured", ecp);
			}
		}
	    }
	    if (prepStmt != null) {
		try {
		    prepStmt.close();
		} catch (SQLException ecp) {
		    FFDCFilter.processException(ecp,
				   "com.ibm.wbimonitor.repository.LoadableQuery.executeQuery",
					                 "443", this);
		    if (logger.isLoggable(Level.WARNING)) {
			logger.logp(Level.WARNING, "LoadableQuery",
				"executeQuery(Connection conn = " + con + ")",
				"Exception Occured", ecp);
		    }
		}
	    }
	}

    }

    /**
     * Executes an update, directly if there are no arguments, otherwise as a
     * prepared statement.
     * 
     * @param con
     * @return int - number of rows affected.
     * @throws SQLException
     */
    int executeUpdate(Connection con) throws SQLException {

	if (logger.isLoggable(Level.FINER)) {
	    logger.logp(Level.FINER, "LoadableQuery",
		    "executeUpdate(Connection conn = " + con + ")",
		    "Method Started");
	}

	// is this a direct query?
	if (fArgsMap.size() == 0) {
	    Statement stmt = null; // output statement
	    try {
		stmt = con.createStatement();
		processDirectQuery();
		int returnValue = stmt.executeUpdate(fQueryString);

		if (logger.isLoggable(Level.FINER)) {
		    logger.logp(Level.FINER, "LoadableQuery",
			    "executeUpdate(Connection)", "Method Exit"
				    + " - return value = " + returnValue);
		}

		return returnValue;
	    } finally {
		if (stmt != null) {
		    try {
			stmt.close();
		    } catch (SQLException ecp) {
			FFDCFilter.processException(ecp,
					"com.ibm.wbimonitor.repository.LoadableQuery.executeUpdate",
			                               "489", this);
			if (logger.isLoggable(Level.WARNING)) {
			    logger.logp(Level.WARNING, "LoadableQuery",
				    "executeUpdate(Connection conn = " + con + ")",
				    "Exception Occured", ecp);
			}
		    }
		}
	    }
	}

	PreparedStatement prepStmt = null; // output prepared statement
	try {

	    // process prepared sql query
	    prepStmt = con.prepareStatement(fQueryString);

	    processPreparedQuery(prepStmt);
	    int returnValue = prepStmt.executeUpdate();

	    if (logger.isLoggable(Level.FINER)) {
		logger.logp(Level.FINER, "LoadableQuery",
			"executeUpdate(Connection)", "Method Exit"
				+ " - return value = " + returnValue);
	    }

	    return returnValue;
	} finally {
	    if (prepStmt != null) {
		try {
		    prepStmt.close();
		} catch (SQLException ecp) {
		    FFDCFilter.processException(ecp,
						"com.ibm.wbimonitor.repository.LoadableQuery.executeUpdate",
						"515", this);
		    if (logger.isLoggable(Level.WARNING)) {
			logger.logp(Level.WARNING, "LoadableQuery",
				"executeUpdate(Connection conn = " + con + ")",
				"Exception Occured", ecp);
		    }
		}
            }    
        }    
    }    
}
