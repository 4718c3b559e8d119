package com.ibm.wbimonitor.persistence.fgs.spi.impl;

import com.ibm.wbimonitor.persistence.fgs.spi.CognosFGS;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.spi.MajorDatabaseType;
import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.persistence.spi.PersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.AbstractPersistenceManagerImpl;
import com.ibm.wbimonitor.util.CognosFgsId;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

import javax.sql.DataSource;

/**
 * JDBC persistence for rows of FGS_COGNOS_FILTER_T, keyed by user, model and MC id. Every method
 * opens its own connection and releases it in finally, so no JDBC resource outlives a call.
 */
class CognosFGS_PMGeneric extends AbstractCognosFGSPersistenceManagerImpl<CognosFGS> implements
		I_CognosFGS_PM {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2014.";

	public static final String TABLE_NAME = "FGS_COGNOS_FILTER_T";
	public static final String COL_USER_ID = "USER_ID";
	public static final String COL_MODEL_ID = "MODEL_ID";
	public static final String COL_MC_ID = "MCID";
	public static final String COL_SECURITY_PREDICATE = "SECURITY_PREDICATE";

	private static final String SELECT_COLUMNS = 
					COL_USER_ID+", "+
					COL_MODEL_ID+", "+
					COL_MC_ID+", "+
					COL_SECURITY_PREDICATE+" ";

	/**
	 * The key-based statements bind USER_ID, MODEL_ID and MCID as parameters 1, 2 and 3, in that
	 * order. getCognosFGS and delete rely on that order.
	 */
	private static final String GET_PATTERN =
			"SELECT "+SELECT_COLUMNS+"FROM {0}."+TABLE_NAME+" " +
			"WHERE " +
				"(("+COL_USER_ID+"=?) AND "+
				 "("+COL_MODEL_ID+"=?) AND "+
				 "("+COL_MC_ID+"=?) )";
	/**
	 * In MessageFormat, text inside single quotes is literal, so the schema pass turns '{0}' into
	 * a bare {0}. With schema MON this becomes "INSERT INTO MON.FGS_COGNOS_FILTER_T ({0}) VALUES
	 * ({1})", which is then ready for the column list and the parameter markers.
	 */
	private static final String INSERT_PATTERN = "INSERT INTO {0}."+TABLE_NAME+" ('{0}') VALUES ('{1}')";
	/**
	 * The SET placeholder survives the schema pass the same way. Its parameters come before the
	 * three key parameters of the WHERE clause.
	 */
	private static final String UPDATE_PATTERN = 
			"UPDATE {0}."+TABLE_NAME+" SET '{0}' " +
			"WHERE " +
				"(("+COL_USER_ID+"=?) AND "+
				 "("+COL_MODEL_ID+"=?) AND "+
				 "("+COL_MC_ID+"=?) )";
	private static final String DELETE_PATTERN = 
			"DELETE FROM {0}."+TABLE_NAME+" " +
			"WHERE " +
				"(("+COL_USER_ID+"=?) AND "+
				 "("+COL_MODEL_ID+"=?) AND "+
				 "("+COL_MC_ID+"=?) )";
	/**
	 * Matches every filter of a model, whatever the user or MC, and takes a single MODEL_ID
	 * parameter.
	 */
	private static final String DELETE_BY_MODEL_PATTERN =
			"DELETE FROM {0}."+TABLE_NAME+" " +
			"WHERE (("+COL_MODEL_ID+"=?))";

	private final CognosFGS_PM fgspm;

	//The SQL strings with the schema name already filled in
	private final String sqlGet;
	private final String sqlInsert;
	private final String sqlUpdate;
	private final String sqlDelete;
	private final String sqlDeleteByModel;

	/**
	 * All five statements are formatted once here with the schema name. Only insert and update
	 * still need per-call formatting for their column parts.
	 */
	protected CognosFGS_PMGeneric(String schemaName, DataSource dataSource,
			String subLoggerName, CognosFGS_PM fgspm)
					throws MonitorPersistenceException {
		super(schemaName, dataSource, subLoggerName);

		this.fgspm = fgspm;

		//Quoted placeholders ('{0}', '{1}') survive this first format and are filled in later
		this.sqlGet = MessageFormat.format(GET_PATTERN, getSchemaName());
		this.sqlInsert = MessageFormat.format(INSERT_PATTERN, getSchemaName());
		this.sqlUpdate = MessageFormat.format(UPDATE_PATTERN, getSchemaName());
		this.sqlDelete = MessageFormat.format(DELETE_PATTERN, getSchemaName());
		this.sqlDeleteByModel = MessageFormat.format(DELETE_BY_MODEL_PATTERN, getSchemaName());
	}

	/**
	 * Maps the current row to a value object marked present in the database, with an empty dirty
	 * set, so it can be updated but not inserted. Columns are read by name, so the order in
	 * SELECT_COLUMNS does not matter.
	 */
	protected CognosFGS buildCognosFGS(ResultSet rs) throws SQLException,
	MetaModelPersistenceException {

		String userId = rs.getString(COL_USER_ID);
		String modelId = rs.getString(COL_MODEL_ID);
		String mcId = rs.getString(COL_MC_ID);
		String securityPredicate = rs.getString(COL_SECURITY_PREDICATE);

		CognosFgsId cognosFGSId = new CognosFgsId(userId, modelId, mcId);
		return new CognosFGS_VOGeneric(fgspm, cognosFGSId, securityPredicate);
	}

	/**
	 * Nothing is read or written here. The returned object is not in the database and its key
	 * columns are already dirty, so insert writes them. The security predicate stays null and is
	 * left out until it is set.
	 */
	@Override
	public CognosFGS createNewCognosFGS(CognosFgsId cognosFGSId) {
		return new CognosFGS_VOGeneric(fgspm, cognosFGSId);
	}

	@Override
	public CognosFGS getCognosFGS(CognosFgsId cognosFGSId)
			throws MonitorPersistenceException {
		//Log arguments on entry
		if (getLogger().isLoggable(Level.FINER)) getLogger().logp(Level.FINER, getLoggerName(), "getCognosFGS()", 
				"Entry: cognosFGSId="+cognosFGSId);

		//Get the SQL that must be executed
		String sql = getSqlGet();
		if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "getCognosFGS()", "sql="+sql);

		//Resources to clean up when done executing
		Connection connection = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {
			connection = getDataSource().getConnection();
			preparedStatement = connection.prepareStatement(sql);
			preparedStatement.setString(1, cognosFGSId.getUserId());
			preparedStatement.setString(2, cognosFGSId.getModelId());
			preparedStatement.setString(3, cognosFGSId.getMcId());

			resultSet = preparedStatement.executeQuery();
			CognosFGS ret = null;
			// No row gives null. A second row for the same key is an error rather than a choice
			// between rows.
			if (resultSet.next()) {
				ret = buildCognosFGS(resultSet);
				if (resultSet.next()) {
					// This exception is not an SQLException, so it skips the catch and no FFDC
					// record is written. The finally block still closes the resources.
					throw new MetaModelPersistenceException("There was more than one result for: "+cognosFGSId+"!", sql);
				}
			}
			//Log return value on exit
			if (getLogger().isLoggable(Level.FINER)) getLogger().logp(Level.FINER, getLoggerName(), "getCognosFGS()", 
					"Exit: ret="+ret);
			return ret;
		} catch (SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0001", this, new Object[] { sql, cognosFGSId });
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(connection, preparedStatement, resultSet);
		}
	}

	@Override
	public void insert(CognosFGS value) throws MetaModelPersistenceException {
		if (value == null) {
			throw new IllegalArgumentException("value may not be null!");
		}
		// Objects returned by getCognosFGS, or already inserted, are refused here.
		if (value.isPresentInDatabase()) {
			throw new IllegalArgumentException("value may not be present in the database already!");
		}
		//Log parameters on entry
		if (getLogger().isLoggable(Level.FINER)) getLogger().logp(Level.FINER, getLoggerName(), "insert()", 
				"Entry: cognosFGS="+value);

		//Get the pattern to print values into and then execute it
		String sqlPattern = getSqlInsert();
		if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "insert()", 
				"sqlPattern="+sqlPattern);

		//Convert the dirty data objects (if any) into a list of columns and values to insert into the database
		List paramsList = getColumnValues((Collection<PersistedValue<?>>) (Collection) value.getDirtyList());

		//Get the Columns and parameters for the insert clause based on the objects as they exist now
		AbstractPersistenceManagerImpl.DynamicInsertClause dynamicInsertClause = createDynamicInsertClause(paramsList);

		//Format the string with the pattern and the dynamic parts as parameters
		String sql = MessageFormat.format(sqlPattern, dynamicInsertClause.getColumns(), dynamicInsertClause.getParameters());
		if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "insert()", 
				"sql="+sql);

		//Resources to clean up when done executing
		Connection connection = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {
			//Get the connection, create the PreparedStatement, substitute variables and execute it. Insert should have returned one row updated.
			connection = getDataSource().getConnection();
			// The INSERT names only the columns in the dirty set; all other columns are omitted
			// from the statement.
			preparedStatement = connection.prepareStatement(sql);
			substituteParameters(preparedStatement, paramsList);
			int updateCount = preparedStatement.executeUpdate();
			//SUCCESS_NO_INFO is accepted as well as a count of one row
			if (updateCount != 1 && updateCount != Statement.SUCCESS_NO_INFO) {
				throw new MetaModelPersistenceException(
						"Insert of \""+value+"\" failed for some unknown reason, " +
						"\""+updateCount+"\", using statement " +
						"\""+sql+"\" with params " +
						"\""+paramsList+"\"!", sql);
			}
			// Marking persisted only after the row count check means a failed insert keeps the
			// dirty set, so the same object can be retried. It also sets presentInDatabase, so a
			// second insert of this object is refused and update becomes allowed.
			value.markPersisted();
			
			//Log exit
			if (getLogger().isLoggable(Level.FINER)) getLogger().logp(Level.FINER, getLoggerName(), "insert()", 
					"Exit:");
		} catch (SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0006", this, new Object[] { sql, paramsList, dynamicInsertClause, value });
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(connection, preparedStatement, resultSet);
		}
	}

	@Override
	public void update(CognosFGS value) throws MetaModelPersistenceException {
		if (value == null) {
			throw new IllegalArgumentException("value may not be null!");
		}
		// Objects from createNewCognosFGS must go through insert before they can be updated.
		if (!value.isPresentInDatabase()) {
			throw new IllegalArgumentException("value must be present in the database already!");
		}

		//Log arguments on entry
		if (getLogger().isLoggable(Level.FINER)) getLogger().logp(Level.FINER, getLoggerName(), "update()", 
				"Entry: value="+value);

		//Get the pattern to print values into and then execute it
		String sqlPattern = getSqlUpdate();
		if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "update()", 
				"sqlPattern="+sqlPattern);

		//Convert the dirty data objects (if any) into a list of columns and values updates in the database
		List paramsList = getColumnValues((Collection<PersistedValue<?>>) (Collection) value.getDirtyList());

		//Get the just the set clause
		String dynamicUpdateClause = createDynamicUpdateClause(paramsList);

		//Format using the pattern
		String sql = MessageFormat.format(sqlPattern, dynamicUpdateClause);

		//Resources to clean up when done executing
		Connection connection = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {
			connection = getDataSource().getConnection();
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "update()", 
					"sql="+sql);
			preparedStatement = connection.prepareStatement(sql);
			substituteParameters(preparedStatement, paramsList);
			//Now substitute the where clause
			preparedStatement.setString(paramsList.size()+1, value.getUserId());
			preparedStatement.setString(paramsList.size()+2, value.getModelId());
			preparedStatement.setString(paramsList.size()+3, value.getMcId());
			
			int updateCount = preparedStatement.executeUpdate();
			//SUCCESS_NO_INFO is accepted as well as a count of one row
			if (updateCount != 1 && updateCount != Statement.SUCCESS_NO_INFO) {
				// A count of zero, where no row matches the key, also ends up here, and the object
				// stays dirty.
				throw new MetaModelPersistenceException(
						"Update of \""+value+"\" failed for some unknown reason, " +
						"\""+updateCount+"\", using statement " +
						"\""+sql+"\" with params " +
						"\""+paramsList+"\"!", sql);
			}
			value.markPersisted();
			//Log exit
			if (getLogger().isLoggable(Level.FINER)) getLogger().logp(Level.FINER, getLoggerName(), "update()", 
					"Exit:");
		} catch (SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0007", this, new Object[] { sql, paramsList, dynamicUpdateClause, value });
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(connection, preparedStatement, resultSet);
		}
	}

	@Override
	public void delete(CognosFgsId cognosFGSId)
			throws MonitorPersistenceException {
		//Log arguments on entry
		if (getLogger().isLoggable(Level.FINER)) getLogger().logp(Level.FINER, getLoggerName(), "delete()", 
				"Entry: cognosFGSId="+cognosFGSId);

		//Get the SQL that must be executed
		String sql = getSqlDelete();
		if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "delete()", 
				"sql="+sql);

		//Resources to clean up when done executing
		Connection connection = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {
			connection = getDataSource().getConnection();
			preparedStatement = connection.prepareStatement(sql);
			//substitute the where clause
			preparedStatement.setString(1, cognosFGSId.getUserId());
			preparedStatement.setString(2, cognosFGSId.getModelId());
			preparedStatement.setString(3, cognosFGSId.getMcId());

			int updateCount = preparedStatement.executeUpdate();
			//SUCCESS_NO_INFO is accepted as well as a count of one row
			if (updateCount != 1 && updateCount != Statement.SUCCESS_NO_INFO) {
				// Deleting a key that has no row gives a count of zero and throws, so delete is
				// not a silent no-op for a missing filter.
				throw new MetaModelPersistenceException(
						"Delete of \""+cognosFGSId+"\" failed for some unknown reason, " +
						"\""+updateCount+"\", using statement " +
						"\""+sql+"\"!", sql);
			}
			//Log exit
			if (getLogger().isLoggable(Level.FINER)) getLogger().logp(Level.FINER, getLoggerName(), "delete()", 
					"Exit:");
		} catch (SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0008", this, new Object[] { sql, cognosFGSId });
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(connection, preparedStatement, resultSet);
		}
	}
	
	@Override
	public void deleteAllFiltersForModel(String modelId) throws MonitorPersistenceException {
		//Log arguments on entry
		if (getLogger().isLoggable(Level.FINER)) getLogger().logp(Level.FINER, getLoggerName(), "delete()", 
				"Entry: modelId="+modelId);

		//Get the SQL that must be executed
		String sql = getSqlDeleteByModel();
		if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "delete()", 
				"sql="+sql);

		//Resources to clean up when done executing
		Connection connection = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {
			connection = getDataSource().getConnection();
			preparedStatement = connection.prepareStatement(sql);
			//substitute the where clause
			preparedStatement.setString(1, modelId);

			// Any count is accepted, including zero when the model has no filters.
			int updateCount = preparedStatement.executeUpdate();
			
			//Log exit
			if (getLogger().isLoggable(Level.FINER)) getLogger().logp(Level.FINER, getLoggerName(), "delete()", 
					"Exit:  "+ updateCount +" rows were deleted.");
		} catch (SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0008", this, new Object[] { sql, modelId });
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(connection, preparedStatement, resultSet);
		}
	}

	@Override
	public MajorDatabaseType getDatabaseType() {
		// This class reports the generic JDBC family.
		return MajorDatabaseType.JDBC;
	}
	
	public String getSqlInsert() {
		return sqlInsert;
	}

	public String getSqlUpdate() {
		return sqlUpdate;
	}

	public String getSqlDelete() {
		return sqlDelete;
	}

	public String getSqlDeleteByModel() {
		return sqlDeleteByModel;
	}
	
	public String getSqlGet() {
		return sqlGet;
	}

}
