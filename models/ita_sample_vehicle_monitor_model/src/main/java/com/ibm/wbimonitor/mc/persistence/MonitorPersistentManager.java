/*
 * Stores and reads monitor context rows over one JDBC connection taken from a DataSource when the
 * object is built. The constructor asks the connection's metadata which database it is talking to,
 * then picks a read-uncommitted suffix for SELECTs and a timestamp encoding offset. Updates are
 * not run at once: updateMonitorContext adds each row to a prepared statement cached under table
 * name plus SQL, and close runs those batches in sorted key order, requires every row count to be
 * 1, then clears the caches and closes the connection. Inserts, reads and the error-flag update
 * run immediately; reads build dialect-specific SQL and turn each row into a context through the
 * template's create method, and parent lookups are cached until close.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.util.StringUtil;

import java.io.Closeable;
import java.io.IOException;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class MonitorPersistentManager implements Closeable{
    
    
    /**
     * Static initializers run in source order, so this block sets the name before the logger field
     * below reads it.
     */
    private static final String LOGGER_NAME;
    static {
    	LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(MonitorPersistentManager.class); //$NON-NLS-1$
    }
    private static final Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
    
    /**
     * Calendar is mutable and not thread-safe, so each thread keeps its own UTC instance; it is
     * handed to setTimestamp and setDate so the driver converts values in UTC rather than the JVM
     * default zone.
     */
    private static final ThreadLocal<Calendar> UTC_CALENDAR_INSTANCES = new ThreadLocal<Calendar>();
    /**
     * Creates the thread's calendar on first use, stores it in the ThreadLocal, and returns that
     * same instance on later calls from the thread.
     */
    private static Calendar getCalendar(){
        Calendar utc = UTC_CALENDAR_INSTANCES.get();
        if(utc != null) return utc;
        Calendar newUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        UTC_CALENDAR_INSTANCES.set(newUTC);
        return newUTC;
    }
    
    /**
     * getTypeOf returns only Derby10, DB2, DB2Z8, Oracle10r2, SQLServer9 or null, so Generic
     * reaches the switch defaults below only if some other code supplies it.
     */
    public static enum DatabaseType {Derby10, DB2, DB2Z8, Oracle10r2, SQLServer9, Generic};

    /** Holds outstanding batched update statements, keyed by table name plus SQL. */
    // StatementID, updateStatement
    private Map<String, DebuggablePreparedStatementWrapper> updateStatements = new HashMap<String, DebuggablePreparedStatementWrapper>();

    /**
     * Parent contexts found by getParentMonitorContext, keyed by table name joined directly to the
     * MCIID, e.g. table "T" and id 42 give "T42"; emptied by cleanup on close.
     */
    private HashMap<String, MonitorContext> mcCache = new HashMap<String, MonitorContext>();

    /**
     * Appended to read SELECTs so they run with uncommitted read; SQL Server gets an empty suffix
     * and instead receives per-table hints from sqlServerWithUR.
     */
    public final static String DB2_UR_SUFFIX = " FOR READ ONLY WITH UR"; //$NON-NLS-1$
    public final static String DERBY_UR_SUFFIX = " WITH UR"; //$NON-NLS-1$
    public final static String ORACLE_SUFFIX = ""; //$NON-NLS-1$
    public final static String SQLSERVER_SUFFIX = ""; //$NON-NLS-1$
    
    /**
     * Owned by this object from construction until close, which closes it.
     */
    final Connection connection;
    final String schemaName;
    final DatabaseType databaseType;
    final protected String sqlUrSuffix;
    /**
     * Millis since 1970 UTC of the encoding base date; both bases are before 1970, so the value is
     * negative.
     */
    private final long millisecondOffsetForTimestampsEncodingTime;
    
    /**
     * The connection is opened first; if anything after it throws, including an unsupported
     * database, constructed stays false and the finally block closes the connection, swallowing
     * any close error so the original exception propagates.
     */
    public MonitorPersistentManager(DataSource dataSource, String schemaName) throws SQLException {
        this.connection = dataSource.getConnection();
        boolean constructed = false;
        try {
        this.schemaName = schemaName;
        this.databaseType = getTypeOf(connection);
        // getTypeOf returns null for any database or version it does not map, and such a manager
        // is never built.
        if (this.databaseType == null) {
            throw new SQLException("Unsupported database type"); //$NON-NLS-1$
        }
        // SQL Server base is 1900-01-01 00:00:00 UTC.
        if (this.databaseType == DatabaseType.SQLServer9) {
            // SQL Server: timestamps are encoded relative to 1900-01-01 00:00:00 UTC.
            GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
            // A new GregorianCalendar starts at the current time and set() below leaves
            // milliseconds untouched, so clear() is needed to make the offset exactly the midnight
            // value.
            c.clear();
            c.set(1900, 0, 1, 0, 0, 0);
        	this.millisecondOffsetForTimestampsEncodingTime = c.getTimeInMillis();
        } else {
        	// Other databases: timestamps are encoded relative to 0001-01-01 00:00:00 UTC.
        	long offset = 0l; // 1970-1-1 0:0:0.000
        	GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
        	c.clear();
        	// Month 0 is January, so this is 0001-01-01 00:00:00 UTC.
        	c.set(1, 0, 1, 0, 0, 0);
        	offset = c.getTimeInMillis();
        	this.millisecondOffsetForTimestampsEncodingTime = offset;
        }
        
        // sqlUrSuffix is final, so each branch must assign it exactly once for the class to
        // compile.
        switch (databaseType) {
        case Derby10:
                this.sqlUrSuffix = DERBY_UR_SUFFIX;
                break;
        case DB2:
        case DB2Z8:
                this.sqlUrSuffix = DB2_UR_SUFFIX;
                break;
        case Oracle10r2:
                this.sqlUrSuffix = ORACLE_SUFFIX;
                break;
        case SQLServer9:
                this.sqlUrSuffix = SQLSERVER_SUFFIX;
                break;
        default:
                this.sqlUrSuffix = "";
                break;
        }
        // Set only after every field is assigned; any earlier exception leaves it false and
        // triggers the close below.
        constructed = true;
        } finally {
            if (!constructed) {
                try { this.connection.close(); } catch (final SQLException e) { }
            }
        }
    }

    
	/**
	 * This represents the number of milliseconds (possibly negative) that the 
	 * time zone encoding time has to be before the millisecond time 0.
	 * 
	 * @return See description.
	 */
	public long getMillisecondOffsetForTimestampsEncodingTime() {
		// Negative for every supported database, since both base dates precede 1970.
		return millisecondOffsetForTimestampsEncodingTime;
	}

	/**
	 * Adds a READUNCOMMITTED hint after each table between FROM and WHERE. Example: "SELECT A, B
	 * FROM T1 t, T2 u WHERE X=1" scans back from WHERE, finds the comma after "t" (past FROM) and
	 * inserts the hint before it; the next search from the same index finds the comma between A
	 * and B, which lies before FROM, so the loop stops; then " WHERE " becomes " WITH
	 * (READUNCOMMITTED) WHERE ". Without " WHERE " the statement is returned unchanged.
	 */
	private static String sqlServerWithUR(String sqlStatement){
		// SQL Server with (readuncommitted): add the hint after each table between FROM and WHERE.
		int start = sqlStatement.indexOf(" FROM ");
		int end = sqlStatement.indexOf(" WHERE ");
		if(end > -1){
			int back = end;
			// Each insertion is placed before the comma at back, so searching again from the same
			// back moves on to earlier commas only.
			while((back = sqlStatement.lastIndexOf(',',back)) > start){
				sqlStatement = sqlStatement.substring(0, back) + " WITH (READUNCOMMITTED)" + sqlStatement.substring(back);
			}
			// String.replace rewrites every occurrence of " WHERE ", not just the first.
			sqlStatement = sqlStatement.replace(" WHERE ", " WITH (READUNCOMMITTED) WHERE ");
		}
		return sqlStatement;
	}

    
    
	/**
	 * Nothing is executed here: the row joins a batch that runs only when close is called, so a
	 * failing update surfaces from close, not from this call.
	 */
	public void updateMonitorContext(MonitorContext mc)
			throws SQLException {
        final String METHOD = "updateMonitorContext(MonitorContext mcTemplate, String sqlStatement, List parameters)";
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "start");
            
        String sqlStatement = mc.getUpdatePreparedStatement(this.databaseType);
        
        // A null statement from the context means it has nothing to write, and no batch entry is
        // added.
        if(sqlStatement == null){
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end - no update needed");
            return;
        }
        
        List<?> parameters = mc.getUpdateParameters();
        
        
        
        DebuggablePreparedStatementWrapper pstmt = null;
        try{
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "SQLStatement=" + sqlStatement); //$NON-NLS-1$
            
            // Rows with the same table and SQL share one statement and one batch, so many updates
            // of the same shape become a single executeBatch.
            String key = mc.tableName + sqlStatement;
            if (updateStatements.containsKey(key)) {
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, LOGGER_NAME, METHOD, " using existing Prepared statement");
                pstmt = (DebuggablePreparedStatementWrapper) updateStatements.get(key);
            } else {
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, LOGGER_NAME, METHOD, " getting an new Prepared statment");
                pstmt = new DebuggablePreparedStatementWrapper(connection.prepareStatement(sqlStatement), sqlStatement);
                updateStatements.put(key, pstmt);
            }
            // Parameters are bound, then the list is recorded, then the row is batched; keeping
            // params in addBatch order lets update count i be matched to params.get(i) in error
            // messages.
            setStatementParameters(pstmt.preparedStatement, parameters);
            pstmt.params.add(parameters);
            pstmt.preparedStatement.addBatch();

        } catch (SQLException ex) {
            if(logger.isLoggable(Level.FINE))
                logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception=" + ex.toString());
            throw ex;
        }

        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end");

    }
    
    
	/**
	 * Runs all pending batches, then in every case clears the caches and closes the connection. A
	 * batch failure and a close failure are both wrapped in IOException; if both happen, the
	 * exception thrown from the finally block is the one that propagates.
	 */
	public void close() throws IOException{
		final String METHOD = "flush()";
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, LOGGER_NAME, METHOD, "start");

		try
        {
			executeBatchStatements();
		} catch (SQLException e) {
			// Pass the SQLException along wrapped in an IOException.
			IOException ioEx = new IOException();
			ioEx.initCause(e);
			throw ioEx;
		}
		finally{
	    	// Cleanup runs even when a batch fails, so the caches are emptied on every close.
	    	cleanup();
            try {
                this.connection.close();
            } catch (SQLException e) {
    			// Pass the SQLException along wrapped in an IOException.
    			IOException ioEx = new IOException();
    			ioEx.initCause(e);
    			throw ioEx;
            }
	    }
		
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end");
		
	}
    
    
    
	/**
	 * Drops the statement and parent caches; batched statements are closed by
	 * executeBatchStatement, not here.
	 */
	private void cleanup(){
		final String METHOD = "cleanup()";
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, LOGGER_NAME, METHOD, "start");
	    updateStatements.clear();
	    mcCache.clear();
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end");
	}
	
	private void executeBatchStatements()
			throws SQLException {
		final String METHOD = "executeBatchStatements()";
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, LOGGER_NAME, METHOD, "start");
		
        // Sorting the keys gives a fixed lexical order by table name plus SQL instead of HashMap
        // order; the first failing batch throws and stops the loop, so later batches do not run.
        List<String> keys = new ArrayList<String>(updateStatements.keySet());
        Collections.sort(keys);
        for(String key : keys){
        	executeBatchStatement(updateStatements.get(key));
        }
		
		if(logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end");
	}
	
	/**
	 * Runs one statement's batch and closes the statement in the finally block whether or not it
	 * succeeds; a null wrapper is ignored.
	 */
	private void executeBatchStatement(DebuggablePreparedStatementWrapper statement) throws SQLException{
		final String METHOD = "executeBatchStatement()";
		if(statement == null) return;
		try
		{
			int[] counts;
			try {
				counts = statement.preparedStatement.executeBatch();
			} catch (BatchUpdateException e) {
                // The counts cover the rows the driver processed. If there is one count per
                // batched row, the driver went on past the failure and the message lists each bad
                // row; otherwise it stopped, and the row at index counts.length is named as next.
                // Example: 5 rows batched and counts [1,1] give "Statement[2] is next in batch"
                // with the third row's params.
                int[] errorCounts = e.getUpdateCounts();
                String errors = createBatchExecutionErrorMessage(statement, errorCounts);
                String errorText;
                if (errorCounts.length == statement.params.size())
                	errorText = errors;
                else {
                	String exceptionText;
                	if (errors != null)
                		exceptionText = errors;
                	else {
                		exceptionText = "The following update or insert failed."; //$NON-NLS-1$
                		exceptionText += statement.sql != null ? " " + statement.sql : " MISSING STATEMENT"; //$NON-NLS-1$
                	}
                	exceptionText += ("\nStatement[" + errorCounts.length + "] is next in batch "); //$NON-NLS-1$
                	exceptionText += ( (statement.params != null && statement.params.size() > errorCounts.length) ? " with params: " + StringUtil.stringify(statement.params.get(errorCounts.length)) : " MISSING PARAMS"); //$NON-NLS-1$
                	errorText = exceptionText;
                }
                SQLException ex = new SQLException(errorText);
				// The BatchUpdateException is kept as the cause so the driver's own detail is not
				// lost.
				ex.initCause(e);
  				throw ex;
			}
			
			if(logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Executed "+ counts.length + " batched statements.");
			
			// Check that the number of updated rows is expected.
			String errors = createBatchExecutionErrorMessage(statement, counts);
			if (errors != null)
				throw new SQLException(errors);

			if(logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, LOGGER_NAME, METHOD, " Executed Batch complete");
		}
		finally
		{
			if(logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, LOGGER_NAME, METHOD, " Closing statement");
			statement.preparedStatement.close();
		}
	}
	
	/**
	 * Returns null when every count is 1 or SUCCESS_NO_INFO; otherwise a message with the number
	 * of bad rows, the SQL, and one line per bad row with its index, outcome and bound parameters.
	 */
	private String createBatchExecutionErrorMessage(DebuggablePreparedStatementWrapper statement, int[] counts) {
		final String METHOD = "createBatchExecutionErrorMessage()";
		
		List<String> failingSummaries = new ArrayList<String>(); 
        for(int i = 0; i < counts.length; i++){
            int count = counts[i];
        	if(logger.isLoggable(Level.FINER))
        		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Batched statement #" + i + " returned=" + count); //$NON-NLS-1$
            // A count of 1 or SUCCESS_NO_INFO is treated as success.
            if(count != 1 && count != Statement.SUCCESS_NO_INFO) { 
                String failingSummary = "Statement[" + i + "]"; //$NON-NLS-1$
                // EXECUTE_FAILED is reported as failed; any other count, such as 0 or 2, is
                // reported as the number of rows touched.
                failingSummary += (count == Statement.EXECUTE_FAILED) ? " failed" : " touched " + count + " rows"; 
                failingSummary += statement.params != null && statement.params.size() > i ? 
                		" with params: " + StringUtil.stringify(statement.params.get(i)) : " MISSING PARAMS";
                failingSummaries.add(failingSummary);
            }
		}
        
        if (failingSummaries.size() > 0) {
           	if(logger.isLoggable(Level.FINER))
        		logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Problem found with the executeBatch, at least one of the updates did not complete");
           	String exceptionText =  failingSummaries.size() + " updates or inserts either failed or did not update one row.\n";
           	exceptionText += statement.sql != null ? statement.sql : "MISSING STATEMENT";
           	for (String failingSummary : failingSummaries)
          		exceptionText += ("\n" + failingSummary);
           	return exceptionText;
        } 

        return null; 
	}
    
	/**
	 * Returns the context whose MCIID matches, or null if there is none. Hits come from mcCache;
	 * only found contexts are cached, so a miss queries again on the next call. This query gets
	 * the suffix but does not go through sqlServerWithUR.
	 */
	public MonitorContext getParentMonitorContext(MonitorContext mcTemplate, long parentMCIID)
			throws SQLException {
        final String METHOD = "getParentMonitorContext(mcTemplate, mciId)";
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "start");

        String mcCacheKey = mcTemplate.tableName + parentMCIID;
        if (mcCache.containsKey(mcCacheKey)) {
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end -- context from cache");
            return (MonitorContext) mcCache.get(mcCacheKey);
        }
        
        StringBuilder sql = new StringBuilder("SELECT "); //$NON-NLS-1$
        sql.append(mcTemplate.getSelectList(null));
        sql.append(" FROM ");
        sql.append(mcTemplate.getFullTableName());
        sql.append(" WHERE (MCIID = ?)");
        sql.append(this.sqlUrSuffix);

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        MonitorContext parentMC;
        try {
            // Statement and result set are closed in the finally block; if closing also fails,
            // that exception replaces any earlier one.
            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setLong(1, parentMCIID);
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, //$NON-NLS-1$
                        "SQLStatement=" + sql.toString() + //$NON-NLS-1$
                        "\nParm1=" + parentMCIID); //$NON-NLS-1$

            rs = pstmt.executeQuery();
            if (rs.next()) {
                // Only the first row is read; the template builds a new context from the current
                // row.
                parentMC = mcTemplate.create(rs);
                mcCache.put(mcCacheKey, parentMC);
            } else {
                parentMC = null;
            }
        } catch (SQLException e) {
            if (logger.isLoggable(Level.FINE))
                logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception=" + e.toString());
            throw e;
        } finally {
            try {
                if (rs != null)
                    rs.close();
                if (pstmt != null)
                    pstmt.close();
            } catch (SQLException ex) {
                if (logger.isLoggable(Level.FINE))
                    logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception=" + ex.toString());
                throw ex;
            }
        }

        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end");
        
        return parentMC;
    }
    
    
    
    
	/**
	 * Inserts the context at once, not through the batch, so it reaches the database before any
	 * updates still waiting for close. The assert (checked only when assertions are enabled)
	 * requires the context to have no MCIID yet.
	 */
	public void insertMonitoringContext(MonitorContext context)
			throws SQLException {
		assert context.getMciId() == null;
		
        final String METHOD = "insertMonitoringContext()";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "entry");
        
        String[] columnNames = {"MCIID"}; //$NON-NLS-1$
        
        
		String insertSQL = context.getCreatePreparedStatement(databaseType);
		
		PreparedStatement insertStmt;
		
		// SQL Server is asked for generated keys in general; other databases are asked for the
		// MCIID column by name.
		if(databaseType == DatabaseType.SQLServer9){
			insertStmt = connection.prepareStatement(insertSQL, java.sql.Statement.RETURN_GENERATED_KEYS); 
		} else {
            insertStmt = connection.prepareStatement(insertSQL, columnNames); 
		}
		List<?> parameters = context.getCreateParameters();

        if (logger.isLoggable(Level.FINEST))
            logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "insertSQL="+insertSQL);
        if (logger.isLoggable(Level.FINEST))
            logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "parameters="+StringUtil.stringify(parameters));
        setStatementParameters(insertStmt, parameters);
        
        ResultSet generatedKeys = null;
        try {
            insertStmt.executeUpdate();
            generatedKeys = insertStmt.getGeneratedKeys();
            // The first generated key is read as a long and stored on the context; if the driver
            // returns no key, the MCIID stays unset.
            if (generatedKeys.next()) {
                long mciid = generatedKeys.getLong(1);
                context.setMciId(mciid);
            }
        } catch (SQLException e) {
            if(logger.isLoggable(Level.FINE))
                logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception=" + e.toString());
            throw e;
        } finally {
            try {
                if (generatedKeys != null)
                    generatedKeys.close();
                if (insertStmt != null)
                    insertStmt.close();
            } catch (SQLException ex) {
                if(logger.isLoggable(Level.FINE))
                    logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception=" + ex.toString());
                throw ex;
            }
        }

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "exit MCIID=" + context.getMciId());
    }
    
	/**
	 * Wraps the caller's WHERE fragment in a dialect-specific row limit, then runs it through
	 * findMonitorContextByMCView, which adds the read suffix. Example for DB2 with limit 10:
	 * "SELECT <list> FROM <table> WHERE <where> FETCH FIRST 10 ROWS ONLY FOR READ ONLY WITH UR".
	 * The where text is pasted in as is; parameters bind its placeholders.
	 */
	public List<MonitorContext> findLimitedMonitorContext(MonitorContext mcTemplate, String where, List<?> parameters, long limit) throws SQLException
	{
        final String METHOD = "findLimitedMonitorContext()";
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "start");
        
        StringBuilder sqlStatement = new StringBuilder("SELECT "); 
        switch(databaseType){
        case DB2:
            sqlStatement.append(mcTemplate.getSelectList(null));
            sqlStatement.append(" FROM ");
            sqlStatement.append(mcTemplate.getFullTableName());
            sqlStatement.append(" WHERE ");
            sqlStatement.append(where);
            sqlStatement.append(" FETCH FIRST ");
            sqlStatement.append(limit);
            sqlStatement.append(" ROWS ONLY");
            break;
        // Gives "SELECT * FROM ( SELECT <list> ... WHERE <where> ) WHERE ROWNUM <= limit", so
        // ROWNUM counts rows of the inner result.
        case Oracle10r2:
            // Limit the rows of an inner select via ROWNUM.
            sqlStatement.append("* FROM ( SELECT "); 
            sqlStatement.append(mcTemplate.getSelectList(null));
            sqlStatement.append(" FROM ");
            sqlStatement.append(mcTemplate.getFullTableName());
            sqlStatement.append(" WHERE ");
            sqlStatement.append(where);
            sqlStatement.append(" ) WHERE ROWNUM <= "); 
            sqlStatement.append(limit);
            break;
        case SQLServer9:
            // SQL Server uses TOP immediately after the SELECT not at the end of the SQL statement.
            sqlStatement.append(" TOP ");
            sqlStatement.append(limit);
            sqlStatement.append(" ");
            sqlStatement.append(mcTemplate.getSelectList(null));
            sqlStatement.append(" FROM ");
            sqlStatement.append(mcTemplate.getFullTableName());
            sqlStatement.append(" WHERE ");
            sqlStatement.append(where);
            break;
        // Derby10, DB2Z8 and Generic land here and get every matching row.
        default:
            // Other databases: limit is ignored.
            sqlStatement.append(mcTemplate.getSelectList(null));
            sqlStatement.append(" FROM ");
            sqlStatement.append(mcTemplate.getFullTableName());
            sqlStatement.append(" WHERE ");
            sqlStatement.append(where);
            break;
        }
        
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end");
        return findMonitorContextByMCView(mcTemplate, sqlStatement.toString(), parameters);
	}
	

	/**
	 * Runs a complete SELECT given by the caller and returns one context per row in result order.
	 * A null template returns an empty list without querying, and null parameters are treated as
	 * none because setStatementParameters calls size() on the list.
	 */
	public List<MonitorContext> findMonitorContextByMCView(MonitorContext mcTemplate, String sqlStatement, List<?>  parameters) throws SQLException {
        final String METHOD = "findMonitorContextByMCView(MonitorContext, String, List)";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "start");

        List<MonitorContext> mcList = new ArrayList<MonitorContext>();
        if (mcTemplate == null) {
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end -- mcTemplate was null!");
            return mcList;
        }
        // The suffix goes on the end of the caller's SQL, so the SQL must end in a form the suffix
        // can follow; SQL Server then gets table hints instead.
        sqlStatement += sqlUrSuffix;
        if(this.databaseType == DatabaseType.SQLServer9){
            sqlStatement = sqlServerWithUR(sqlStatement);
        }
        
        if( parameters == null ) {
            parameters = Collections.emptyList();
        } 
        
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {
            pstmt = connection.prepareStatement(sqlStatement);
            setStatementParameters(pstmt, parameters);
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, "SQLStatement=" + sqlStatement);
            resultSet = pstmt.executeQuery();
            while (resultSet.next())
                mcList.add(mcTemplate.create(resultSet));
        } catch (SQLException ex) {
            if(logger.isLoggable(Level.FINE))
                logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception=" + ex.toString());
            throw ex;
        } finally {
            try {
                if (resultSet != null)
                    resultSet.close();
                if (pstmt != null)
                    pstmt.close();
            } catch (SQLException ex) {
                if(logger.isLoggable(Level.FINE))
                    logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception=" + ex.toString());
                throw ex;
            }
        }
        
        
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end");
        return mcList;
    }
    

   
	/**
	 * Returns the child contexts of one parent whose READY_FOR_DELETE is 0, or an empty list;
	 * results are not cached, and SQL Server gets no table hints here.
	 */
	public List<MonitorContext> getChildrenMonitorContexts(MonitorContext childTemplate, long mciid)
			throws SQLException {
        final String METHOD = "getChildrenMonitorContexts(MonitorContext, long)";
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "start");
        
        StringBuilder sql = new StringBuilder("SELECT ");
        sql.append(childTemplate.getSelectList(null));
        sql.append(" FROM ");
        sql.append(childTemplate.getFullTableName());
        sql.append(" WHERE (PARENT_MCIID = ?) AND (READY_FOR_DELETE = 0)");
        sql.append(this.sqlUrSuffix);

        List<MonitorContext> contexts = new ArrayList<MonitorContext>();
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {
            pstmt = connection.prepareStatement(sql.toString());
            pstmt.setLong(1, mciid);
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, //$NON-NLS-1$
                        "SQLStatement=" + sql.toString() + //$NON-NLS-1$
                        "\nParm1=" + mciid); //$NON-NLS-1$


            resultSet = pstmt.executeQuery();
            while (resultSet.next()) {
                MonitorContext found = childTemplate.create(resultSet);
                contexts.add(found);
            }
        } catch (SQLException e) {
            if (logger.isLoggable(Level.FINE))
                logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception=" + e.toString());
            throw e;
        } finally {
            try {
                if (resultSet != null)
                    resultSet.close();
                if (pstmt != null)
                    pstmt.close();
            } catch (SQLException ex) {
                if(logger.isLoggable(Level.FINE))
                    logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception=" + ex.toString());
                throw ex;
            }
        }
        
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end");
        
        return contexts;
    }
    
    
    
    /**
     * Thrown by getParentMCIID when its query returns no rows; carries no data.
     */
    public static class NoParentFoundException extends PersistenceException {
		private static final long serialVersionUID = 1L;
	}

    /**
     * Carries the ids of every row the parent query returned, as strings in result order.
     */
    public static class MultipleParentsFoundException extends PersistenceException {
    	private static final long serialVersionUID = 1L;
		public final List<String> contextIDs;
        protected MultipleParentsFoundException(List<String> contextIDs) {
        	this.contextIDs = contextIDs;
        }
    }


    /**
     * Finds the MCIID of the parent MonitorContext by querying using the given
     * SQL statement and parameters.
     * 
     * @param sql the sql statement to run
     * @param parameters the parameters to be used by the sql statement
     * @return the MCIID of the parent; if there is no parent, a NoParentFoundException will be thrown
     * @throws NoParentFoundException if this context has no parent
     * @throws MultipleParentsFoundException if find more than one parent
     */
	public long getParentMCIID(String sql, List<?>  parameters)
			throws SQLException, NoParentFoundException,
			MultipleParentsFoundException {
        final String METHOD = "getParentMCIID(String sql, List parameters)";
        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "start");

        // Returned only if the first row holds a usable id; every other path throws.
        long parentMciID = -1;        
        sql += (sqlUrSuffix);
        if(this.databaseType == DatabaseType.SQLServer9){
            sql = sqlServerWithUR(sql);
        }

        PreparedStatement parentQueryStmt = null;
        ResultSet pqRS = null;
        try {
            parentQueryStmt = connection.prepareStatement(sql);
            setStatementParameters(parentQueryStmt, parameters);
            
            if(logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, LOGGER_NAME, METHOD, //$NON-NLS-1$
                        "SQLStatement=" + sql.toString()); //$NON-NLS-1$
            
            // Could be multiple records returned here.
            pqRS = parentQueryStmt.executeQuery();
            // No rows means no parent.
            if (!pqRS.next()) {
                if(logger.isLoggable(Level.FINE))
                    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Parent NOT FOUND!");
                throw new NoParentFoundException();
            } else {
                parentMciID = pqRS.getLong(1);
                
                // A second row is looked for only when the first id is positive; if the first
                // value is 0 or negative (JDBC getLong gives 0 for SQL NULL), extra rows are
                // ignored and that value is returned, e.g. rows 0 and 7 return 0.
                if(parentMciID > 0 && pqRS.next()) {
                    List<String> contextIds = new ArrayList<String>();
                    contextIds.add(Long.toString(parentMciID));
                    contextIds.add(Long.toString(pqRS.getLong(1)));
                    
                    // Collects all remaining ids so the exception lists every candidate parent.
                    while(pqRS.next())
                        contextIds.add(Long.toString(pqRS.getLong(1)));
                    if(logger.isLoggable(Level.FINE)) {
                        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Too many parents FOUND!");
                        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Parents=" + contextIds);
                    }
                    throw new MultipleParentsFoundException(contextIds);
                }
                
            }

        } catch (SQLException e) {
            if (logger.isLoggable(Level.FINE))
                logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception=" + e.toString());
            throw e;
        } finally {
            try {
                if (pqRS != null)
                    pqRS.close();
                if (parentQueryStmt != null)
                    parentQueryStmt.close();
            } catch (SQLException ex) {
                if (logger.isLoggable(Level.FINE))
                    logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception=" + ex.toString());
                throw ex;
            }
        }

        if(logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end");
        
        return parentMciID;
    }
    
	/**
	 * Set the statement parameters using the parameter list.
	 * 
	 * @param pstmt
	 * @param parameters
	 * @throws SQLException
	 */
	private void setStatementParameters(PreparedStatement pstmt, List<?>   parameters)
			throws SQLException {
        // Binds each list element to the placeholder of the same position, choosing the setter
        // from the element's runtime class in the order below.
        final String METHOD = "setStatementParameters";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "start");
        
        // JDBC indexes start at 1, so placeholder i takes list element i-1.
        for (int i = 1; i <= parameters.size(); i++) { 
			Object parameter = parameters.get(i - 1);
			if (parameter instanceof String) {
                pstmt.setString(i, (String) parameter);
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setString parm:" + i + " value:" + parameter);
            } else if (parameter instanceof Double) {
                pstmt.setDouble(i, (Double) parameter);
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setDouble parm:" + i + " value:" + ((Double) parameter).doubleValue());
            } else if (parameter instanceof Long) {
                pstmt.setLong(i, (Long) parameter);
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setLong parm:" + i + " value:" + ((Long) parameter).longValue());
            } else if (parameter instanceof Boolean) {
                pstmt.setBoolean(i, (Boolean) parameter);
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setBoolean parm:" + i + " value:" + ((Boolean) parameter).booleanValue());
            } else if (parameter instanceof Short) {
                pstmt.setShort(i, (Short) parameter);
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setShort parm:" + i + " value:" + ((Short) parameter).shortValue());
            } else if (parameter instanceof Integer) {
                pstmt.setInt(i, (Integer) parameter);
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setInt parm:" + i + " value:" + ((Integer) parameter).intValue());
            } else if (parameter instanceof Timestamp) { 
                Timestamp timestamp = (Timestamp) parameter;
   				// Binding with the UTC calendar stores the instant as UTC wall time, independent
   				// of the JVM zone.
   				pstmt.setTimestamp(i, timestamp, getCalendar());
                if(logger.isLoggable(Level.FINER)){
                	// A separate calendar is built only for the log text, so the shared thread
                	// calendar is not changed.
                	Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
                	c.setTimeInMillis(timestamp.getTime());
                    logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setTimestamp parm:" + i + " value:" + timestamp.toString() + " -> " + c.toString());
                }
            } else if (parameter instanceof TimestampZoned) { 
    			Timestamp timestamp = ((TimestampZoned) parameter).timestamp;
    			// A TimestampZoned holding no timestamp becomes a typed TIMESTAMP null.
    			if (timestamp != null) {
                    pstmt.setTimestamp(i, timestamp, getCalendar());
                    if(logger.isLoggable(Level.FINER)){
                    	Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
                        c.setTimeInMillis(timestamp.getTime());
                        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setTimestampZoned parm:" + i + " value:" + timestamp.toString() + " -> " + c.toString());
                    }
    			} else {
                    pstmt.setNull(i, Types.TIMESTAMP);
                    if (logger.isLoggable(Level.FINER))
                        logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setNull parm:" + i + " value: TimeStampZoned(NULL)");
    			}
			} else if (parameter instanceof Date) {
                pstmt.setDate(i, (Date) parameter, getCalendar());
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, LOGGER_NAME, METHOD,  "setDate parm:" + i + " value:" + ((Date) parameter).toString());
			} else if (parameter instanceof SQLNull){
				// On DB2Z8 a BIGINT null is bound as DECIMAL; every other type and database uses
				// the type the SQLNull carries.
				if (((SQLNull)parameter).type == Types.BIGINT && databaseType == DatabaseType.DB2Z8) {
					/*
					 * BIGINT nulls are set as DECIMAL on DB2Z8
					 */
					pstmt.setNull(i, Types.DECIMAL);
				} else {
					pstmt.setNull(i, ((SQLNull)parameter).type);
				}
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, LOGGER_NAME, METHOD,  "setNull parm:" + i + " value: NULL");
			} else {
                // Values of any other class are not bound at all, so that placeholder gets no
                // value from this call.
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, LOGGER_NAME, METHOD,  " NOT setting this UNKNOWN parm index:" + i + " value:" + parameter.toString() + "   type:" + parameter.getClass().getName());
			}
			
        } // end-for
        
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end");
    }


    /**
     * Sets the IS_ERRORED column of the record with given hiid in the given table
     * to the given status.
     * 
     * @return true if row was updated, false otherwise
     * @throws SQLException
     */
	public boolean setErrorStatusForHiid(final boolean errorStatus, final String hiid, final String tablename)
			throws SQLException {
        // Runs at once, outside the batch, and flags only rows not marked ready for delete. The
        // table name is joined to the schema as raw SQL text, so it must be a valid identifier.
        final String METHOD = "setErrorStatusForHiid(boolean, String, String)";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "start(" + errorStatus + ", " + hiid + ", " + tablename + ")");

        PreparedStatement ps = null;
        // On SQL Server the READPAST hint makes the update skip rows locked by other transactions
        // instead of waiting for them.
        String sql = "UPDATE " + this.schemaName + "." + tablename +
        		(this.databaseType == DatabaseType.SQLServer9 ? " WITH (READPAST)" : "") +
        		" SET IS_ERRORED = ? WHERE (HIID = ? and READY_FOR_DELETE = 0)";
        
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "sql: " + sql + " errorStatus: " + errorStatus + " hiid: " + hiid);
        
        boolean rowsUpdated = false;
        try {
            ps = this.connection.prepareStatement(sql);
            // The flag is stored as 1 or 0.
            ps.setShort(1, errorStatus ? (short)1 : (short)0);
            ps.setString(2, hiid);
            int count = ps.executeUpdate();
            
            // Any nonzero count gives true, so matching several rows also returns true.
            rowsUpdated = count != 0;
        } finally {
            if (ps != null) {
                try {
                    // A failure to close is ignored so it cannot hide the update's result or
                    // exception.
                    ps.close();
                } catch (SQLException e) {}
            }
        }
        
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end(" + rowsUpdated + ")");
        return rowsUpdated;
	}
    
    /**
     * Encapsulates a PreparedStatement and the SQL its generated from.  Used to avoid having to toString a PreparedStatement.
     */
    private static class DebuggablePreparedStatementWrapper{
        /**
         * params holds one parameter list per addBatch call, in the same order, so batch index i
         * maps to params.get(i) in error messages.
         */
        public final PreparedStatement preparedStatement;
        public final String sql;
        public final List<List<?>> params = new ArrayList<List<?>>();
        public DebuggablePreparedStatementWrapper(PreparedStatement preparedStatement, String sql){
        	this.preparedStatement = preparedStatement;
        	this.sql = sql;
        }
    }

    
    /**
     * @return The database type, or null if this is not a supported type.
     * @param connection
     * @throws SQLException
     */
	public static DatabaseType getTypeOf(Connection connection) throws SQLException{
        // Maps the metadata product name and version to a type. Exact "DB2" or a name starting
        // with "DSN" gives DB2Z8 only for major version 8 or higher and null below that, since the
        // else-if chain does not fall through. Other names starting with "DB2" give DB2. Oracle
        // needs 10.2 or later, SQL Server needs major version 10 or later, Derby is matched by
        // either prefix, and everything else is null.
        DatabaseMetaData metaData = connection.getMetaData();
        String strDatabaseProductName = metaData.getDatabaseProductName();
        if (strDatabaseProductName.equals("DB2") || strDatabaseProductName.startsWith("DSN")) { //$NON-NLS-1$  //$NON-NLS-2$
            if (metaData.getDatabaseMajorVersion() >= 8) {
                return DatabaseType.DB2Z8;
            }
        } else if (strDatabaseProductName.startsWith("DB2")) { //$NON-NLS-1$
            return DatabaseType.DB2;
        } else if (strDatabaseProductName.startsWith("Oracle")) { //$NON-NLS-1$
            if (metaData.getDatabaseMajorVersion() > 10) {
                return DatabaseType.Oracle10r2;
            } else if (metaData.getDatabaseMajorVersion() == 10) {
                // Oracle 10.0 and 10.1 fall through to null.
                if (metaData.getDatabaseMinorVersion() >= 2) {
                	return DatabaseType.Oracle10r2;
                }
            }
        } else if (strDatabaseProductName.startsWith("DBMS:db2j") || strDatabaseProductName.startsWith("Apache Derby")) { //$NON-NLS-1$ //$NON-NLS-2$
            return DatabaseType.Derby10;
        } else if (strDatabaseProductName.equals("Microsoft SQL Server")) { //$NON-NLS-1$
            // The SQL Server name must match exactly; major version 10 or higher maps to
            // SQLServer9, lower versions return null.
            if (metaData.getDatabaseMajorVersion() >= 10) {
                return DatabaseType.SQLServer9;
            }
        }
        return null;
	}
}
