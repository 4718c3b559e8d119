package com.ibm.wbimonitor.mc.persistence;

import java.io.Closeable;
import java.io.IOException;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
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

import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.util.StringUtil;
//import com.ibm.ws.ffdc.FFDCFilter;

public class MonitorPersistentManager implements Closeable {
	private static final String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(MonitorPersistentManager.class);
	private static final Logger logger = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);

	private static final ThreadLocal<Calendar> UTC_CALENDAR_INSTANCES = new ThreadLocal<Calendar>();
	private static Calendar getCalendar(){
		final Calendar utc = UTC_CALENDAR_INSTANCES.get();
		if (utc != null) { return utc; }
		
		final Calendar newUTC = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
		UTC_CALENDAR_INSTANCES.set(newUTC);
		return newUTC;
	}
	
	private static class DebuggablePreparedStatementWrapper {
		public final PreparedStatement preparedStatement;
		public final String sql;
		public final List<List<?>> params = new ArrayList<List<?>>();
		public DebuggablePreparedStatementWrapper(final PreparedStatement preparedStatement, final String sql) {
			this.preparedStatement = preparedStatement;
			this.sql = sql;
		}
	}
	/** Map from "mc.tableName + sqlStatement" to information about the statement. */
	private Map<String, DebuggablePreparedStatementWrapper> updateStatements = new HashMap<String,DebuggablePreparedStatementWrapper>();

	/** Map from mciid to context. Used to cache parent contexts. */
	private HashMap<String,MonitorContext> mcCache = new HashMap<String,MonitorContext>();
	
	public final static String DB2_UR_SUFFIX = " FOR READ ONLY WITH UR";
	public final static String DERBY_UR_SUFFIX = " WITH UR";
	public final static String ORACLE_SUFFIX = "";
	public final static String SQLSERVER_SUFFIX = "";
	
	final Connection connection;
	final String schemaName;
	final DatabaseType databaseType;
	protected final String sqlUrSuffix;
	private final long millisecondOffsetForTimestampsEncodingTime;
	public MonitorPersistentManager(final DataSource dataSource, final String schemaName) throws SQLException {
		this.connection = dataSource.getConnection();
		boolean constructed = false;
		try {
		this.schemaName = schemaName;
		this.databaseType = getTypeOf(this.connection);
		if (this.databaseType == null) {
			throw new SQLException("Unsupported database type"); //$NON-NLS-1$
		}
		
		if (this.databaseType == DatabaseType.SQLServer9) {
			final Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
			c.clear();
			c.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
			this.millisecondOffsetForTimestampsEncodingTime = c.getTimeInMillis();
		} else {
			final Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
			c.clear();
			c.set(1, Calendar.JANUARY, 1, 0, 0, 0);
			this.millisecondOffsetForTimestampsEncodingTime = c.getTimeInMillis();
		}
		
		switch (this.databaseType) {
		case DB2: case DB2Z8: this.sqlUrSuffix = DB2_UR_SUFFIX; break;
		case Derby10: this.sqlUrSuffix = DERBY_UR_SUFFIX; break;
		case Oracle10r2: this.sqlUrSuffix = ORACLE_SUFFIX; break;
		case SQLServer9: this.sqlUrSuffix = SQLSERVER_SUFFIX; break;
		default: this.sqlUrSuffix = "";
		}
		constructed = true;
		} finally {
			if (!constructed) {
				try { this.connection.close(); } catch (final SQLException e) { }
			}
		}
	}
	
	public long getMillisecondOffsetForTimestampsEncodingTime() {
		return this.millisecondOffsetForTimestampsEncodingTime;
	}
	
	/**
	 * SQLServer requires that its locking hints be placed just after each table name in the from clause.
	 * @param sqlStatement a sql statement which must have a FROM clause followed by a WHERE clause.
	 * The FROM clause must consist only of comma separated table references.
	 * @return The sqlStatement with 'WITH (READUNCOMMITTED)' inserted after each table reference.
	 */
	private static String sqlServerWithUR(String sqlStatement) {
		//XXX: This is not, in general, safe. However we specify that only table names will be used here.
		//It is also just as (un)safe as appending WITH UR blindly to the end of things.
		final int start = sqlStatement.indexOf(" FROM "); //$NON-NLS-1$
		final int end = sqlStatement.indexOf(" WHERE "); //$NON-NLS-1$
		if (end > -1) { //should always be true
			int back = end;
			while ((back = sqlStatement.lastIndexOf(',', back)) > start) {
				sqlStatement = sqlStatement.substring(0, back) + " WITH (READUNCOMMITTED)" + sqlStatement.substring(back); //$NON-NLS-1$
			}
			sqlStatement = sqlStatement.replace(" WHERE ", " WITH (READUNCOMMITTED) WHERE "); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return sqlStatement;
	}
	
	/**
	 * Performs an update for a monitoring context instance.
	 * If the monitoring context passed in has no dirty fields, no update will be done.
	 * @param mc a monitoring context with changes to be persisted.
	 */
	public void updateMonitorContext(MonitorContext mc) throws SQLException {

		final String METHOD = "updateMonitorContext(MonitorContext mcTemplate, String sqlStatement, List parameters)"; //$NON-NLS-1$

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"start"); //$NON-NLS-1$
		}

		// first get the SQLStatement and parms that represent the 
		// current state of the instance
		final String sqlStatement = mc.getUpdatePreparedStatement(this.databaseType);
		if (sqlStatement == null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD,"end - no update needed"); //$NON-NLS-1$
			}
			return;	//nothing to update
		}
		final List<?> parameters = mc.getUpdateParameters();

		DebuggablePreparedStatementWrapper pstmt = null;
		try {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD, "SQLStatement="+sqlStatement); //$NON-NLS-1$
			}
			// build up a key with the table name first...so that they statements can be sorted later and
			// all statements will be excuted in table alpha asc order. -- to avoid table locks
			final String key = mc.tableName + sqlStatement;
			if (this.updateStatements.containsKey(key)) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD, " using existing Prepared statement"); //$NON-NLS-1$
				}
				
				pstmt = this.updateStatements.get(key);
			} else {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD, " getting an new Prepared statment"); //$NON-NLS-1$
				}
				
				pstmt = new DebuggablePreparedStatementWrapper(
						this.connection.prepareStatement(sqlStatement)
						, sqlStatement
				);
				
				this.updateStatements.put(key, pstmt);// save it here so that we can use a key to find it later
			}

			// Set the parameters in the statement
			setStatementParameters(pstmt.preparedStatement, parameters);
			pstmt.params.add(parameters);

			// batch up
			pstmt.preparedStatement.addBatch();

		} catch (final SQLException ex) {
//			FFDCFilter.processException(ex, this.getClass().getName(), "0005", this, new Object[] { mc, pstmt, parameters }); //$NON-NLS-1$
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception="+ex.toString()); //$NON-NLS-1$
			}
			throw ex;
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"end"); //$NON-NLS-1$
		}
	}

	public void close() throws IOException {
		final String METHOD = "flush()"; //$NON-NLS-1$

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"start"); //$NON-NLS-1$
		}

		try {
			executeBatchStatements();
		} catch (SQLException e) {
			//IOException does not have cause constructor until Java6
			final IOException ioEx = new IOException();
			ioEx.initCause(e);
			throw ioEx;
		} finally {
			cleanup();
			try {
				this.connection.close();
			} catch (SQLException e) {
				//IOException does not have cause constructor until Java6
				final IOException ioEx = new IOException();
				ioEx.initCause(e);
				throw ioEx;
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"end"); //$NON-NLS-1$
		}
	}

	/**
	 * Clears out the various cache objects, as well as the PreparedStatements.
	 */
	private void cleanup() {
		final String METHOD = "cleanup()"; //$NON-NLS-1$

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"start"); //$NON-NLS-1$
		}

		this.updateStatements.clear();
		this.mcCache.clear();

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"end"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Executes all the statements cached in stmtCache in batch mode.
	 * @throws SQLException
	 */
	private void executeBatchStatements() throws SQLException {

		final String METHOD = "executeBatchStatements()"; //$NON-NLS-1$

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"start"); //$NON-NLS-1$
		}

		//first get a sorted list of the keys...
		final List<String> keys = new ArrayList<String>(this.updateStatements.keySet()); 
		Collections.sort(keys);

		//start pulling the statements out and executing them in order
		for (final String key : keys) {
			executeBatchStatement(this.updateStatements.get(key));
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"end"); //$NON-NLS-1$
		}
	}

	/**
	 * Utility method to execute a batched up PreparedStatement
	 * @param statement
	 */
	private void executeBatchStatement(DebuggablePreparedStatementWrapper statement) throws SQLException {
		final String METHOD = "executeBatchStatement()"; //$NON-NLS-1$
		if (statement == null) return;
		
		try {
			final int[] counts;
			try {
				counts = statement.preparedStatement.executeBatch();
			} catch (final BatchUpdateException e) {
				final int[] errorCounts = e.getUpdateCounts();
				final String errors = createBatchExecutionErrorMessage(statement, errorCounts);
				final String errorText;
				if (errorCounts.length == statement.params.size()) {
					//the jdbc driver continued to the end, there must be at least one EXECUTE_FAILED
					errorText = errors;
				} else {
					//the jdbc driver bailed at the first failure
					String exceptionText;
					if (errors != null) {
						exceptionText = errors;
					} else {
						exceptionText = "The following update or insert failed.";
						exceptionText += (statement.sql != null)
								? " " + statement.sql //$NON-NLS-1$
								: " MISSING STATEMENT"; //$NON-NLS-1$
					}
					exceptionText += "\nStatement[" + errorCounts.length + "] is next in batch ";  //$NON-NLS-1$ //$NON-NLS-2$
					exceptionText += (statement.params != null && statement.params.size() > errorCounts.length)
							? " with params: " + StringUtil.stringify(statement.params.get(errorCounts.length)) //$NON-NLS-1$
							: " MISSING PARAMS"; //$NON-NLS-1$
					
					errorText = exceptionText;
				}
				final SQLException ex = new SQLException(errorText);
				ex.initCause(e); //SQLException did not have a chainable constructor until 1.6.
				throw ex;
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Executed "+counts.length+" batched statements."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			final String errors = createBatchExecutionErrorMessage(statement, counts);
			if (errors != null) throw new SQLException(errors);
			
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD," Executed Batch complete"); //$NON-NLS-1$
			}
		} finally {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD," Closing statement"); //$NON-NLS-1$
			}
			statement.preparedStatement.close();
		}
	}
	
	/**
	 * Creates a loggable error message for a batch execution.
	 * @param statement
	 * @param counts the result of executing the statement.
	 * @return a String containing a loggable error message, or null if there are no errors.
	 */
	private String createBatchExecutionErrorMessage(DebuggablePreparedStatementWrapper statement, int[] counts) {
		final String METHOD = "createBatchExecutionErrorMessage()"; //$NON-NLS-1$
		
		//Each update or insert statement should update just one row.
		final List<String> failingSummaries = new ArrayList<String>();
		for (int i = 0; i < counts.length; i++) {
			int count = counts[i];
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Batched statement #" + i + " returned=" + count); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if (count == 1) continue; //each update or insert should update or insert one row
			if (count == Statement.SUCCESS_NO_INFO) continue; //if the database reports success, we'll just have to believe that
			
			String failingSummary = "Statement[" + i + "]"; //$NON-NLS-1$ //$NON-NLS-2$
			failingSummary += (count == Statement.EXECUTE_FAILED)
				 	? " failed" //$NON-NLS-1$
				 	:  " touched " + count + " rows"; //$NON-NLS-1$//$NON-NLS-2$
			
			failingSummary += (statement.params != null && statement.params.size() > i)
				 	? " with params: " + StringUtil.stringify(statement.params.get(i)) //$NON-NLS-1$
					: " MISSING PARAMS"; //$NON-NLS-1$
			
			failingSummaries.add(failingSummary);
		}
		
		if (failingSummaries.size() > 0) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Problem found with the executeBatch, at least one of the updates did not complete"); //$NON-NLS-1$
			}
			
			String exceptionText = failingSummaries.size() + " updates or inserts either failed or did not update one row.\n"; //$NON-NLS-1$
			exceptionText += (statement.sql != null)
					? statement.sql
					: "MISSING STATEMENT"; //$NON-NLS-1$
			
			for (final String failingSummary : failingSummaries) {
				exceptionText += "\n" + failingSummary; //$NON-NLS-1$
			}
			return exceptionText;
		}
		return null;
	}
	
	
	public static class NoParentFoundException extends PersistenceException {
		private static final long serialVersionUID = 1L;
	}
	public static class MultipleParentsFoundException extends PersistenceException {
		private static final long serialVersionUID = 1L;
		public final List<String> contextIDs;
		protected MultipleParentsFoundException(final List<String> contextIDs) {
			this.contextIDs = contextIDs;
		}
	}

	/**
	 * Get the parent MC for this Monitor Context 
	 * @param mcTemplate Monitor Context to build select 
	 * @param parentMCIID the id of the mc of the parent
	 * @return the parent MC or null
	 */
	public MonitorContext getParentMonitorContext(MonitorContext mcTemplate, long parentMCIID ) throws SQLException{

		final String METHOD = "getParentMonitorContext(mcTemplate, mciId)"; //$NON-NLS-1$

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"start"); //$NON-NLS-1$
		}

		final String mcCacheKey = mcTemplate.tableName + parentMCIID;
		// is the parent cached?
		if (this.mcCache.containsKey(mcCacheKey)) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD,"end -- context from cache"); //$NON-NLS-1$
			}
			return this.mcCache.get(mcCacheKey);
		}
		
		StringBuilder sql = new StringBuilder("SELECT "); //$NON-NLS-1$
		sql.append(mcTemplate.getSelectList(null));
		sql.append(" FROM "); //$NON-NLS-1$
		sql.append(mcTemplate.getFullTableName());
		sql.append(" WHERE (MCIID = ?)"); //$NON-NLS-1$
		sql.append(this.sqlUrSuffix);

		final MonitorContext parentMC;

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = this.connection.prepareStatement(sql.toString());
			pstmt.setLong(1, parentMCIID);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD, "SQLStatement="+sql.toString()+"\nParm1="+parentMCIID); //$NON-NLS-1$ //$NON-NLS-2$
			}
			rs = pstmt.executeQuery();
			if (rs.next()) {
				parentMC = mcTemplate.create(rs);
				this.mcCache.put(mcCacheKey, parentMC); // cache the MC
			} else {
				parentMC = null;
			}

		} catch (final SQLException e) {
//			FFDCFilter.processException(e, this.getClass().getName(), "0016", this, new Object[] { mcTemplate, parentMCIID }); //$NON-NLS-1$
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception="+e.toString()); //$NON-NLS-1$
			}
			throw e;
			
		} finally {
			try {
				if (rs != null) { rs.close(); }
				if (pstmt != null) { pstmt.close(); }
			} catch (final SQLException ex) {
//				FFDCFilter.processException(ex, this.getClass().getName(), "0017", this, new Object[] { mcTemplate, parentMCIID }); //$NON-NLS-1$
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception="+ex.toString()); //$NON-NLS-1$
				}
				throw ex;
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"end"); //$NON-NLS-1$
		}

		return parentMC;
	}	
	
	
	
	
	/**
	 * Inserts a new monitor context.
	 * @param context the MciId must be unset and will be set.
	 */
	public void insertMonitoringContext(MonitorContext context) throws SQLException {
		assert(context.getMciId() == null);
		
		final String METHOD = "insertMonitoringContext()"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"entry"); //$NON-NLS-1$
		}
		
		final String[] columnNames = new String[] {"MCIID"};
		// get the current statements and parameters directly from the context itself
		final String insertSQL = context.getCreatePreparedStatement(this.databaseType);
		
		// check to see where the MCIID will come from
		final PreparedStatement insertStmt;
		if (this.databaseType == DatabaseType.SQLServer9) {
			// if we use the "prepareStatement(String, String[])" on SQL server, it fails saying:
			//   Caused By: com.microsoft.sqlserver.jdbc.SQLServerException: The column array is not valid. Its length must be 1.
			// let's take that out and hope for the best.
			insertStmt = this.connection.prepareStatement(insertSQL, Statement.RETURN_GENERATED_KEYS);
		} else {
			insertStmt = this.connection.prepareStatement(insertSQL, columnNames);
		}
		final List<?> parameters = context.getCreateParameters();
		if (logger.isLoggable(Level.FINEST))  logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "insertSQL=" + insertSQL); //$NON-NLS-1$
		if (logger.isLoggable(Level.FINEST))  logger.logp(Level.FINEST, LOGGER_NAME, METHOD, "parameters=" + StringUtil.stringify(parameters)); //$NON-NLS-1$
		setStatementParameters(insertStmt, parameters);

		ResultSet generatedKeys = null;
		try {
			insertStmt.executeUpdate();

			generatedKeys = insertStmt.getGeneratedKeys();
			if (generatedKeys.next()) {
				context.setMciId(generatedKeys.getLong(1));
			}
			
		} catch (final SQLException e) {
//			FFDCFilter.processException(e, this.getClass().getName(), "0012", this, new Object[] { context }); //$NON-NLS-1$
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception="+e.toString()); //$NON-NLS-1$
			}
			throw e;
			
		} finally {
			try {
				if (generatedKeys != null) { generatedKeys.close(); }
				if (insertStmt != null) { insertStmt.close(); }
			} catch (final SQLException ex) {
//				FFDCFilter.processException(ex, this.getClass().getName(), "0013", this, new Object[] { context }); //$NON-NLS-1$
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception="+ex.toString()); //$NON-NLS-1$
				}
				throw ex;
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"exit MCIID=" + context.getMciId()); //$NON-NLS-1$
		}
	}
	
	/**
	 * Performs a query over the view for a particular MC. This is used for the correlation 
	 * predicate portion. The parameters will be substituted into the statement.
	 * @param mcTemplate
	 * @param where
	 * @param parameters
	 * @param limit
	 * @return
	 */
	public List<MonitorContext> findLimitedMonitorContext(MonitorContext mcTemplate, String where, List<?> parameters, long limit) throws SQLException {

		final String METHOD = "findLimitedMonitorContext()"; //$NON-NLS-1$

		if (logger.isLoggable(Level.FINER)) { logger.logp(Level.FINER, LOGGER_NAME, METHOD,"start"); } //$NON-NLS-1$

		StringBuilder sqlStatement = new StringBuilder("SELECT "); //$NON-NLS-1$

		// build SQL statement based on DB type
		switch (this.databaseType) {
		case DB2:
			sqlStatement.append(mcTemplate.getSelectList(null));
			sqlStatement.append(" FROM ");  //$NON-NLS-1$
			sqlStatement.append(mcTemplate.getFullTableName()); 
			sqlStatement.append(" WHERE "); //$NON-NLS-1$
			sqlStatement.append(where);
			sqlStatement.append(" FETCH FIRST "); //$NON-NLS-1$
			sqlStatement.append(limit);
			sqlStatement.append(" ROWS ONLY"); //$NON-NLS-1$
			break;
		case Oracle10r2:
			sqlStatement.append("* FROM ( SELECT "); //$NON-NLS-1$
			sqlStatement.append(mcTemplate.getSelectList(null));
			sqlStatement.append(" FROM "); //$NON-NLS-1$
			sqlStatement.append(mcTemplate.getFullTableName());
			sqlStatement.append(" WHERE "); //$NON-NLS-1$
			sqlStatement.append(where);
			sqlStatement.append(" ) WHERE ROWNUM <= "); //$NON-NLS-1$
			sqlStatement.append(limit);
			break;
		case SQLServer9:
			sqlStatement.append(" TOP " + limit + " "); //$NON-NLS-1$ //$NON-NLS-2$
			sqlStatement.append(mcTemplate.getSelectList(null));
			sqlStatement.append(" FROM "); //$NON-NLS-1$
			sqlStatement.append(mcTemplate.getFullTableName());
			sqlStatement.append(" WHERE "); //$NON-NLS-1$
			sqlStatement.append(where);
			break;
		default:
			sqlStatement.append(mcTemplate.getSelectList(null));
			sqlStatement.append(" FROM "); //$NON-NLS-1$
			sqlStatement.append(mcTemplate.getFullTableName());
			sqlStatement.append(" WHERE "); //$NON-NLS-1$
			sqlStatement.append(where);
			break;
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"end"); //$NON-NLS-1$
		}
		return findMonitorContextByMCView(mcTemplate, sqlStatement.toString(), parameters);
	}
	
	/**
	 * Performs a query over the view for a particular MC.  This is used for the correlation 
	 * predicate portion.  The parameters will be substituted into the statement.
	 * @param mcTemplate
	 * @param sqlStatement
	 * @param parameters
	 * @return
	 */
	public List<MonitorContext> findMonitorContextByMCView(MonitorContext mcTemplate, String sqlStatement, List<?> parameters) throws SQLException {
		
		final String METHOD = "findMonitorContextByMCView(MonitorContext, String, List)"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"start"); //$NON-NLS-1$
		}
		
		final List<MonitorContext> mcList = new ArrayList<MonitorContext>();
		if (mcTemplate == null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD,"end -- mcTemplate was null!"); //$NON-NLS-1$
			}
			return mcList;
		}
		
		sqlStatement += this.sqlUrSuffix;
		
		// as you can see in the line above, we always add an uncommitted read option.
		if (this.databaseType == DatabaseType.SQLServer9) {
			sqlStatement = sqlServerWithUR(sqlStatement);
		}
		
		// make sure 'parameters' is not null
		if (parameters == null) {
			parameters = Collections.emptyList();
		}
		
		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		
		try {
			// Prepare the statement
			pstmt = this.connection.prepareStatement(sqlStatement);
			
			// Set the parameters in the statement
			setStatementParameters(pstmt, parameters);
			
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD, "SQLStatement="+sqlStatement); //$NON-NLS-1$
			}
			
			// Execute the query
			resultSet = pstmt.executeQuery();
			
			// Walk the resultSet
			while (resultSet.next()) {
				mcList.add(mcTemplate.create(resultSet));
			}
			
		} catch (final SQLException ex) {
//			FFDCFilter.processException(ex, this.getClass().getName(), "0018", this, new Object[] { mcTemplate, sqlStatement, parameters }); //$NON-NLS-1$
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception="+ex.toString()); //$NON-NLS-1$
			}
			throw ex;
			
		} finally {
			try {
				if (resultSet != null) { resultSet.close(); }
				if (pstmt != null) { pstmt.close(); }
			} catch (final SQLException ex) {
//				FFDCFilter.processException(ex, this.getClass().getName(), "0019", this, new Object[] { mcTemplate, sqlStatement, parameters }); //$NON-NLS-1$
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception="+ex.toString()); //$NON-NLS-1$
				}
				throw ex;
			}
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"end"); //$NON-NLS-1$
		}
		
		return mcList;
	}
	
	/**
	 * Get children monitoring contexts specified by parent mciid which are not terminated.
	 * @param childTemplate a template of the child context.
	 * @param mciid parent mciid of children to be found.
	 * @return child monitoring contexts.
	 */
	public List<MonitorContext> getChildrenMonitorContexts(MonitorContext childTemplate, long mciid) throws SQLException {

		final String METHOD = "getChildrenMonitorContexts(MonitorContext, long)"; //$NON-NLS-1$

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"start"); //$NON-NLS-1$
		}

		StringBuilder sql = new StringBuilder("SELECT "); //$NON-NLS-1$
		sql.append(childTemplate.getSelectList(null));
		sql.append(" FROM "); //$NON-NLS-1$
		sql.append(childTemplate.getFullTableName());
		sql.append(" WHERE (PARENT_MCIID = ?) AND (READY_FOR_DELETE = 0)"); //$NON-NLS-1$
		sql.append(this.sqlUrSuffix);

		String sqlStatement = sql.toString();

		// as you can see in the line above, we always add an uncommitted read option.
		if (this.databaseType == DatabaseType.SQLServer9) {
			sqlStatement = sqlServerWithUR(sqlStatement);
		}
		
		final List<MonitorContext> contexts = new ArrayList<MonitorContext>();
		
		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		try {
			pstmt = this.connection.prepareStatement(sqlStatement);
			pstmt.setLong(1, mciid);

			// Execute the stmt
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD, "SQLStatement="+sqlStatement+"\nParm1="+mciid); //$NON-NLS-1$ //$NON-NLS-2$
			}

			resultSet = pstmt.executeQuery();

			while (resultSet.next()) {
				final MonitorContext found = childTemplate.create(resultSet);
				contexts.add(found);
			}

		} catch (SQLException e) {
//			FFDCFilter.processException(e, this.getClass().getName(), "0003", this, new Object[] { childTemplate, mciid  }); //$NON-NLS-1$
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, LOGGER_NAME, METHOD,
						"Encountered Exception=" + e.toString()); //$NON-NLS-1$
			}
			throw e;
		} finally {
			try {
				if (resultSet != null) { resultSet.close(); }
				if (pstmt != null) { pstmt.close(); }
			} catch (final SQLException ex) {
//				FFDCFilter.processException(ex, this.getClass().getName(), "0004", this, new Object[] { childTemplate, mciid }); //$NON-NLS-1$
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, LOGGER_NAME, METHOD,
							"Encountered Exception=" + ex.toString()); //$NON-NLS-1$
				}
				throw ex;
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end"); //$NON-NLS-1$
		}

		return contexts;
	}

	
	/**
	 * @param sql a sql statement which should produce a single integer value
	 * @param parameters parameters to the sql statement
	 * @return long The long produced by executing the sql. Hopefully a parent MCIID.
	 * @throws SQLException should the first result not be an integer.
	 * @throws NoParentFoundException should no result be returned.
	 * @throws MultipleParentsFoundException should multiple results be returned.
	 */
	public long getParentMCIID(String sql, List<?> parameters) throws SQLException, NoParentFoundException, MultipleParentsFoundException {
		final String METHOD = "getParentMCIID(String sql, List parameters)"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"start"); //$NON-NLS-1$
		}
		
		long parentMciID = -1;
		sql += this.sqlUrSuffix;
		// as you can see in the line above, we always add an uncommitted read option.
		if (this.databaseType == DatabaseType.SQLServer9) {
			sql = sqlServerWithUR(sql);
		}
		
		PreparedStatement parentQueryStmt = null;
		ResultSet pqRS = null;
		try {
			parentQueryStmt = this.connection.prepareStatement(sql);
			setStatementParameters(parentQueryStmt, parameters);
			
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, LOGGER_NAME, METHOD, "SQLStatement="+sql.toString()); //$NON-NLS-1$
			}
			
			pqRS = parentQueryStmt.executeQuery();
			if (!pqRS.next()) {
				//parent not found and we're expecting one 
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Parent NOT FOUND!"); //$NON-NLS-1$
				}
				throw new NoParentFoundException();
			}
			
			parentMciID = pqRS.getLong(1);
			if (parentMciID > 0 && pqRS.next()) {
				//multiple parents found, build up the list of parents
				final List<String> contextIds = new ArrayList<String>();
				contextIds.add(Long.toString(parentMciID)); //the first one
				contextIds.add(Long.toString(pqRS.getLong(1))); //the second one, which shows there are two
				while (pqRS.next()) {
					contextIds.add(Long.toString(pqRS.getLong(1))); //the rest
				}
				
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Too many parents FOUND!"); //$NON-NLS-1$
					logger.logp(Level.FINER, LOGGER_NAME, METHOD, "Parents="+contextIds); //$NON-NLS-1$
				}
				
				throw new MultipleParentsFoundException(contextIds);
			}
			
		} catch (final SQLException e) {
//			FFDCFilter.processException(e, this.getClass().getName(), "0034", this, new Object[] { context, sql, parameters }); //$NON-NLS-1$
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception="+e.toString()); //$NON-NLS-1$
			}
			throw e;
			
		} finally {
			try {
				if (pqRS != null) { pqRS.close(); }
				if (parentQueryStmt != null) { parentQueryStmt.close(); }
			} catch (java.sql.SQLException ex) {
//				FFDCFilter.processException(ex, this.getClass().getName(), "0035", this, new Object[] { context, sql, parameters }); //$NON-NLS-1$
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, LOGGER_NAME, METHOD, "Encountered Exception="+ex.toString()); //$NON-NLS-1$
				}
				throw ex;
			}
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"end"); //$NON-NLS-1$
		}
		
		return parentMciID;
	}
	
	private void setStatementParameters(PreparedStatement pstmt, List<?> parameters) throws SQLException {

		final String METHOD = "setStatementParameters"; //$NON-NLS-1$

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD, "start"); //$NON-NLS-1$
		}

		for (int i = 1; i <= parameters.size(); i++) {

			Object parameter = parameters.get(i - 1);
			if (parameter instanceof String) {
				pstmt.setString(i, (String) parameter);
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD,
							"setString parm:" + i + " value:" + parameter); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			else if (parameter instanceof Double) {
				pstmt.setDouble(i, ((Double) parameter).doubleValue());
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD,
							"setDouble parm:" + i + " value:" //$NON-NLS-1$ //$NON-NLS-2$
							+ ((Double) parameter).doubleValue());
				}
			}
			else if (parameter instanceof Long) {
				pstmt.setLong(i, ((Long) parameter).longValue());
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setLong parm:" //$NON-NLS-1$
							+ i + " value:" + ((Long) parameter).longValue()); //$NON-NLS-1$
				}
			}
			else if (parameter instanceof Boolean) {
				pstmt.setBoolean(i, ((Boolean) parameter).booleanValue());
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD,
							"setBoolean parm:" + i + " value:" //$NON-NLS-1$ //$NON-NLS-2$
							+ ((Boolean) parameter).booleanValue());
				}
			}
			else if (parameter instanceof Short) {
				pstmt.setShort(i, ((Short) parameter).shortValue());
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD,
							"setShort parm:" + i + " value:" //$NON-NLS-1$ //$NON-NLS-2$
							+ ((Short) parameter).shortValue());
				}
			}
			else if (parameter instanceof Integer) {
				pstmt.setInt(i, ((Integer) parameter).intValue());
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setInt parm:" //$NON-NLS-1$
							+ i + " value:" + ((Integer) parameter).intValue()); //$NON-NLS-1$
				}
			}
			else if (parameter instanceof java.sql.Timestamp) {
				final java.sql.Timestamp timestamp = (java.sql.Timestamp)parameter;
				pstmt.setTimestamp(i, timestamp, getCalendar());
				if (logger.isLoggable(Level.FINER)) {
					final Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
					c.setTimeInMillis(timestamp.getTime());
					logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setTimestamp parm:" //$NON-NLS-1$
							+ i + " value:" //$NON-NLS-1$
							+ timestamp.toString()
							+ " -> " + c.toString() //$NON-NLS-1$
					);
				}
			}
			else if (parameter instanceof TimestampZoned) {
				java.sql.Timestamp timestamp = ((TimestampZoned)parameter).timestamp;
				if (timestamp != null) {
					pstmt.setTimestamp(i, timestamp, getCalendar());
					if (logger.isLoggable(Level.FINER)) {
						final Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
						c.setTimeInMillis(timestamp.getTime());
						logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setTimestampZoned parm:" //$NON-NLS-1$
								+ i + " value:" //$NON-NLS-1$
								+ timestamp.toString()
								+ " -> " + c.toString() //$NON-NLS-1$
						);
					}
				} else {
					pstmt.setNull(i, java.sql.Types.TIMESTAMP);
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setNull parm:" //$NON-NLS-1$
								+ i + " value: TimeStampZoned(NULL)"); //$NON-NLS-1$
					}
				}
			}
			else if (parameter instanceof java.sql.Date) {
				pstmt.setDate(i, (java.sql.Date)parameter, getCalendar());
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setDate parm:" //$NON-NLS-1$
							+ i + " value:" //$NON-NLS-1$
							+ ((java.sql.Date) parameter).toString());
				}
			}
			else if (parameter instanceof SQLNull) {
				if (((SQLNull)parameter).type == java.sql.Types.BIGINT && this.databaseType == DatabaseType.DB2Z8) {
					pstmt.setNull(i, java.sql.Types.DECIMAL);
				} else {
					pstmt.setNull(i, ((SQLNull)parameter).type);
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD, "setNull parm:" + i + " value: NULL"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			} else {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, LOGGER_NAME, METHOD, " NOT setting this UNKNOWN parm index:" + i + " value:" + parameter.toString() + "   type:" + parameter.getClass().getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD, "end"); //$NON-NLS-1$
		}
	}
	
	public boolean setErrorStatusForHiid(final boolean errorStatus, final String hiid, final String tablename) throws SQLException {
		final String METHOD = "setErrorStatusForHiid(boolean, String, String)"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"start(" + errorStatus + ", " + hiid + ", " + tablename + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		
		final String sql = "UPDATE " + this.schemaName + "." + tablename //$NON-NLS-1$ //$NON-NLS-2$
			+ (databaseType == MonitorPersistentManager.DatabaseType.SQLServer9 ? " WITH (READPAST)" : "")
			+ " SET IS_ERRORED = ? WHERE (HIID = ? and READY_FOR_DELETE = 0)"; //$NON-NLS-1$
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"sql: " + sql + " errorStatus: " + errorStatus + " hiid: " + hiid); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		PreparedStatement ps = null;
		boolean rowsUpdated = false;
		try {
			ps = this.connection.prepareStatement(sql);
			ps.setShort(1, errorStatus ? (short)1 : (short)0);
			ps.setString(2, hiid);
			
			final int count = ps.executeUpdate();
			rowsUpdated = (count != 0);
		} finally {
			if (ps != null) { try { ps.close(); } catch (final SQLException e) { } }
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, METHOD,"end(" + rowsUpdated + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return rowsUpdated;
	}
	
	public static enum DatabaseType {
		Derby10,
		DB2,
		DB2Z8,
		Oracle10r2,
		SQLServer9,
		Generic,
		;
	}
	public static DatabaseType getTypeOf(final Connection connection) throws SQLException {
		final DatabaseMetaData metaData = connection.getMetaData();
		
		// Database product name to get the used DBMS
		final String strDatabaseProductName = metaData.getDatabaseProductName();

		// DB2 for zOS
		if (strDatabaseProductName.equals("DB2") || strDatabaseProductName.startsWith("DSN")) {
			//"DB" if using DB2 Connect, "DSN" if running native zOS
			if (metaData.getDatabaseMajorVersion() >= 8) {
				return DatabaseType.DB2Z8;
			}
		}
		// DB2 UDB
		else if (strDatabaseProductName.startsWith("DB2")) {
			// Windows: metaData.getDatabaseProductName() = DB2/NT
			// Solaris: metaData.getDatabaseProductName() = DB2/SUN
			return DatabaseType.DB2;
		}
		// Oracle
		else if (strDatabaseProductName.startsWith("Oracle")) {
			if (metaData.getDatabaseMajorVersion() > 10) {
				return DatabaseType.Oracle10r2;
			} else if (metaData.getDatabaseMajorVersion() == 10 && metaData.getDatabaseMinorVersion() >= 2) {
				return DatabaseType.Oracle10r2;
			}
		}
		// Cloudscape, Cloudscape 10 (Derby)
		else if (strDatabaseProductName.startsWith("DBMS:db2j") || strDatabaseProductName.startsWith("Apache Derby")) {
			return DatabaseType.Derby10;
		}
		// SQL Server
		else if (strDatabaseProductName.equals("Microsoft SQL Server")) {
			return DatabaseType.SQLServer9;
		}

		// Unsupported DB System
		return null;
	}
}