/*
 * Reads and writes rows of the META_MODEL_T table, one row per model version keyed by model id and
 * version number, and maps full rows to VersionVOGeneric value objects wired to the owning
 * MetaModelPersistenceManager. The constructor formats every SQL pattern once with the repository
 * schema name. Each query method then binds its keys, runs the statement on a fresh connection
 * from the DataSource, maps rows through buildModelVersion and releases resources in a finally
 * block. Model ids are converted with ModelIdPersistedValue.corruptForRepository before binding
 * and converted back when read. Updates write only the dirty columns of a value object, and
 * deletes remove related artifacts before the row itself.
 */
package com.ibm.wbimonitor.persistence.metamodel.spi.impl;

import com.ibm.wbimonitor.persistence.metamodel.spi.CombinedLifecycleState;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepStatus;
import com.ibm.wbimonitor.persistence.metamodel.spi.VersionIntegrationStatus;
import com.ibm.wbimonitor.persistence.spi.MajorDatabaseType;
import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.persistence.spi.impl.DataConversionUtilities;
import com.ibm.wbimonitor.persistence.spi.impl.ModelIdPersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.ZipBytesPersistedValue;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.wbimonitor.util.ProductVersion;
import com.ibm.wbimonitor.util.ZipBytes;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.sql.DataSource;

/**
 * Generic JDBC variant of the version-table manager, handling ModelVersion values.
 */
class VersionTablePMGeneric extends AbstractMetaModelPersistenceManagerImpl<ModelVersion> implements I_VersionTablePM {

	public static final String		COPYRIGHT		= "Copyright IBM Corporation 2011.";

	/**
	 * Unqualified table name; every pattern prefixes it with the {0} schema placeholder, which the
	 * constructor fills.
	 */
	public static final String TABLE_NAME = "META_MODEL_T";
	
	/**
	 * Column names of META_MODEL_T. Only some of them are part of SELECT_COLUMNS; others, such as
	 * MODEL, CUBES or DIAGRAMS, are not loaded with a full row and can be read one at a time
	 * through retrieveColumnValue.
	 */
	public static final String	COL_ABX_HOST				= "ABXHOST";
	public static final String	COL_ABX_PASSWORD			= "ABXPASSWORD";
	public static final String	COL_ABX_PORT				= "ABXPORT";
	public static final String	COL_ABX_USER_ID				= "ABXUSER_ID";
	public static final String	COL_APPLICATION_NAME		= "APPLICATION";
	public static final String	COL_BUILD_ID				= "BUILD_ID";
	public static final String	COL_CODE_GEN_VERSION			= "CODE_GEN_VERSION";
	public static final String	COL_CURRENT_STATE				= "CURRENT_STATE";
	public static final String COL_DISPLAY_NAME = "DISPLAY_NAME";
	public static final String	COL_CUBES					= "CUBES";
	public static final String	COL_DEPLOYMENT_OPTIONS			= "DEPLOYMENT_OPTIONS";
	public static final String	COL_DIAGRAMS				= "DIAGRAMS";
	public static final String	COL_DMS_DDLS				= "DMS_DDLS";
	public static final String	COL_GENERAL_PROPERTIES			= "GENERAL_PROPERTIES";
	public static final String	COL_INTEGRATION_STATUS 		= "INTEGRATION_STATUS";
	public static final String	COL_KPI_CACHE_REFRESH_INTERVAL			= "KPI_CACHE_REFRESH_INTERVAL";
	public static final String	COL_MODEL					= "MODEL";
	public static final String	COL_MODEL_ID				= "MODEL_ID";
	public static final String	COL_MODEL_VERSION			= "VERSION";
	public static final String COL_SCHEMA_DDLS = "SCHEMA_DDLS";
	public static final String	COL_SCHEMA_NAME				= "SCHEMA_NAME";
	public static final String	COL_TARGET_STATE				= "TARGET_STATE";
	public static final String	COL_UDF_JARS				= "UDF_JARS";
	public static final String	COL_APPLICATION_UPDATE  	= "APPLICATION_UPDATE";
	public static final String	COL_STOP_REQUESTED			= "IS_STOP_REQUESTED";
	public static final String	COL_NAME_MAPPER				= "NAME_MAPPER";
	public static final String  COL_TOM_VERSION_ID 			= "VERSION_ID";

	/** This is the list of all of the columns we select for a "select *" */
	private static final String SELECT_COLUMNS = 
		"{0}." + TABLE_NAME + "." + COL_ABX_HOST + ", " +
		"{0}." + TABLE_NAME + "." + COL_ABX_PASSWORD + ", " +
		"{0}." + TABLE_NAME + "." + COL_ABX_PORT + ", " +
		"{0}." + TABLE_NAME + "." + COL_ABX_USER_ID + ", " +
		"{0}." + TABLE_NAME + "." + COL_APPLICATION_NAME + ", " +
		"{0}." + TABLE_NAME + "." + COL_BUILD_ID + ", " + 
		"{0}." + TABLE_NAME + "." + COL_CODE_GEN_VERSION + ", " +
		"{0}." + TABLE_NAME + "." + COL_CURRENT_STATE + ", " +
		"{0}." + TABLE_NAME + '.' + COL_DISPLAY_NAME + ", " +
		"{0}." + TABLE_NAME + "." + COL_INTEGRATION_STATUS + ", " +
		"{0}." + TABLE_NAME + "." + COL_KPI_CACHE_REFRESH_INTERVAL	+ ", " +
		"{0}." + TABLE_NAME + "." + COL_MODEL_ID + ", " +
		"{0}." + TABLE_NAME + "." + COL_MODEL_VERSION + ", " +
		"{0}." + TABLE_NAME + "." + COL_SCHEMA_NAME + ", " +
		"{0}." + TABLE_NAME + "." + COL_TARGET_STATE + ", " +
		"{0}." + TABLE_NAME + "." + COL_APPLICATION_UPDATE + ", " +
		"{0}." + TABLE_NAME + "." + COL_STOP_REQUESTED + ", " + 
		"{0}." + TABLE_NAME + "." + COL_TOM_VERSION_ID + ' ';
	
	/** SQL to select one entire row. Values substituted into this statement are in-order the key column value */
	private static final String GET_PATTERN = 
			"SELECT " + SELECT_COLUMNS + 
			"FROM {0}." + TABLE_NAME + " " +
			"WHERE ((" + COL_MODEL_ID + "=?) AND (" + COL_MODEL_VERSION + "=?) )";
	
	/** SQL to select one entire row. Values substituted into this statement are in-order the key column value */
	private static final String GET_BY_APP_NAME_PATTERN = 
			"SELECT " + SELECT_COLUMNS + 
			"FROM {0}." + TABLE_NAME + " " +
			"WHERE ((" + COL_APPLICATION_NAME + "=?) )";
	
	/** SQL to select all registered versions of a model */
	private static final String LIST_BY_MODEL_PATTERN = 
			"SELECT DISTINCT " + SELECT_COLUMNS +
			"FROM {0}." + TABLE_NAME + ", {0}.META_MODEL_STEP_T " +
			"WHERE (({0}." + TABLE_NAME + "." + COL_MODEL_ID + "=?) AND ({0}." + 
				TABLE_NAME + "." + COL_MODEL_VERSION + " <> 0) AND " +
				"({0}." + TABLE_NAME + "." + COL_MODEL_ID + "={0}.META_MODEL_STEP_T.MODEL_ID) AND " +
				"({0}." + TABLE_NAME + "." + COL_MODEL_VERSION + "={0}.META_MODEL_STEP_T.VERSION) AND " +
				"({0}.META_MODEL_STEP_T.STEP_NAME=''" + StepId.REGISTER.getPersistenceKey() + "'') AND " +
				"({0}.META_MODEL_STEP_T.IS_COMPLETE=" + StepStatus.COMPLETE.getShortPersistenceKey() + ") " +
			") " +
			"ORDER BY " + COL_MODEL_VERSION;
	
	/** SQL to select all registered versions of all models */
	private static final String LIST_ALL_PATTERN = 
			"SELECT DISTINCT " + SELECT_COLUMNS +
			"FROM {0}." + TABLE_NAME + ", {0}.META_MODEL_STEP_T " +
			"WHERE (({0}." + 
				TABLE_NAME + "." + COL_MODEL_VERSION + " <> 0) AND " +
				"({0}." + TABLE_NAME + "." + COL_MODEL_ID + "={0}.META_MODEL_STEP_T.MODEL_ID) AND " +
				"({0}." + TABLE_NAME + "." + COL_MODEL_VERSION + "={0}.META_MODEL_STEP_T.VERSION) AND " +
				"({0}.META_MODEL_STEP_T.STEP_NAME=''" + StepId.REGISTER.getPersistenceKey() + "'') AND " +
				"({0}.META_MODEL_STEP_T.IS_COMPLETE=" + StepStatus.COMPLETE.getShortPersistenceKey() + ") " +
			") " +
			"ORDER BY " + COL_MODEL_ID + ", " + COL_MODEL_VERSION;
	
	/** SQL to select one individual column. Values substituted into this statement are in-order the key column value */
	private static final String INDIVIDUAL_COLUMN_LOOKUP_PATTERN = 
			"SELECT '{0}' " + 
			"FROM {0}." + TABLE_NAME + " " +
			"WHERE ((" + COL_MODEL_ID + "=?) AND (" + COL_MODEL_VERSION + "=?) )";
	
	/** SQL to insert a row. Parameters are substituted in order. */
	private static final String INSERT_PATTERN = 
			"INSERT INTO {0}." + TABLE_NAME + " ('{0}') VALUES ('{1}')";

	/** SQL to update one entire row. Values substituted into this statement are in-order as columns set and then key column valiues. */
	private static final String UPDATE_PATTERN = 
			"UPDATE {0}." + TABLE_NAME + " SET '{0}' " +
			"WHERE ((" + COL_MODEL_ID + "=?) AND (" + COL_MODEL_VERSION + "=?) )";

	/** SQL to delete one entire row. Values substituted into this statement are in-order the key column valiues. */
	private static final String DELETE_PATTERN = 
			"DELETE FROM {0}." + TABLE_NAME + " " +
			"WHERE ((" + COL_MODEL_ID + "=?) AND (" + COL_MODEL_VERSION + "=?) )";

	/**
	 * The MetaModelPersistenceManager which instantiated this class. Used to wire the constructed
	 * VO to a concrete implementation of the MetaModelPersistenceManager interface.
	 */
	private final MetaModelPersistenceManager mmpm;
	
	/**
	 * SQL texts with the schema name already substituted, built once in the constructor. The
	 * individual-column, insert and update texts still hold literal {0} (and {1}) placeholders
	 * because the patterns quoted them, so they must pass through MessageFormat a second time
	 * before use.
	 */
	private final String sqlGet;
	private final String sqlGetByAppName;
	private final String sqlListByModel;
	private final String sqlListAll;
	private final String sqlIndividualColumnLookup;
	private final String sqlInsert;
	private final String sqlUpdate;
	private final String sqlDelete;
	
	/**
	 * super runs first so that the no-argument getSchemaName() can supply the schema used in
	 * formatting. MessageFormat treats single quotes as escapes: '{0}' survives as a literal {0},
	 * and a doubled quote becomes one quote. So a fragment such as STEP_NAME=''key'' in a pattern
	 * ends up as STEP_NAME='key' in the finished SQL.
	 */
	protected VersionTablePMGeneric(String vendor, DataSource dataSource, String loggerName, MetaModelPersistenceManager mmpm) throws MonitorPersistenceException {
		super(vendor, dataSource, loggerName);
		this.mmpm = mmpm;
		sqlGet = MessageFormat.format(GET_PATTERN, getSchemaName());
		sqlGetByAppName = MessageFormat.format(GET_BY_APP_NAME_PATTERN, getSchemaName());
		sqlListByModel = MessageFormat.format(LIST_BY_MODEL_PATTERN, getSchemaName());
		sqlListAll = MessageFormat.format(LIST_ALL_PATTERN, getSchemaName());
		sqlIndividualColumnLookup = MessageFormat.format(INDIVIDUAL_COLUMN_LOOKUP_PATTERN, getSchemaName());
		sqlInsert = MessageFormat.format(INSERT_PATTERN, getSchemaName());
		sqlUpdate = MessageFormat.format(UPDATE_PATTERN, getSchemaName());
		sqlDelete = MessageFormat.format(DELETE_PATTERN, getSchemaName());
	}
	
	/**
	 * Maps the current row of a result set built from SELECT_COLUMNS into a value object. Columns
	 * are fetched by name, so their order in SELECT_COLUMNS does not matter, but each one read
	 * here must be in that list. The model id is converted back with uncorruptFromRepository, the
	 * counterpart of the corruptForRepository call used when binding keys.
	 */
	protected ModelVersion buildModelVersion(ResultSet rs) throws SQLException {
		// use helper method calls to interface with ResultSet to smooth out any differences between databases.
		String modelId = ModelIdPersistedValue.uncorruptFromRepository(rs.getString(COL_MODEL_ID));
		Long version = getLong(rs, COL_MODEL_VERSION);
		String abxHost = rs.getString(COL_ABX_HOST);
		// The password column passes through the getPlainTextPassword helper instead of a plain
		// getString.
		String abxPassword = getPlainTextPassword(rs, COL_ABX_PASSWORD);
		Integer abxPort = getInteger(rs, COL_ABX_PORT);
		String abxUserId = rs.getString(COL_ABX_USER_ID);
		String applicationName = rs.getString(COL_APPLICATION_NAME);
		String buildId = rs.getString(COL_BUILD_ID);
		ProductVersion codegenVersion = getProductVersion(rs, COL_CODE_GEN_VERSION);
		CombinedLifecycleState currentState = getCombinedLifecycleState(rs, COL_CURRENT_STATE);
		String displayName = rs.getString(COL_DISPLAY_NAME);
		VersionIntegrationStatus integrationStatus = getModelVersionStatus(rs, COL_INTEGRATION_STATUS);
		Short kpiCacheRefreshInterval = getShort(rs, COL_KPI_CACHE_REFRESH_INTERVAL);
		String schemaName = rs.getString(COL_SCHEMA_NAME);
		CombinedLifecycleState targetState = getCombinedLifecycleState(rs, COL_TARGET_STATE);
		// Both flags go through getNonNullableBoolean and come back as primitive booleans, not as
		// nullable objects.
		boolean transientApplication = getNonNullableBoolean(rs, COL_APPLICATION_UPDATE);
		boolean stopRequested = getNonNullableBoolean(rs, COL_STOP_REQUESTED);
		
		// Model id and version form the key of the returned object. The remaining values go to
		// VersionVOGeneric in constructor order, so a new column must be added at the matching
		// position in both places.
		ModelVersionId id = new ModelVersionId(modelId, version);
		return new VersionVOGeneric( mmpm, id, abxHost, abxPassword, abxPort, abxUserId, applicationName, buildId, codegenVersion, currentState, 
				displayName, integrationStatus, kpiCacheRefreshInterval, schemaName, targetState, transientApplication, stopRequested);
	}

	/**
	 * Looks up one version by its composite key. Returns null when no row matches and throws when
	 * more than one does. That exception is not an SQLException, so it skips the catch block, but
	 * the finally block still releases the connection, statement and result set.
	 */
	@Override
	public ModelVersion getMetaModelVersion(ModelVersionId modelVersionId) throws MetaModelPersistenceException {
		// The isLoggable guards keep the log message concatenation from running when tracing is
		// off.
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "getMetaModelVersion()", "Entry: modelVersionId=" + modelVersionId);
		
		String sql = getSqlGet();
		
		if( getLogger().isLoggable(WsLevel.FINEST) )
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "getMetaModelVersion()", "sql=" + sql);
		
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		ModelVersion ret = null;
		try {
			connection = getDataSource().getConnection();
			statement = connection.prepareStatement(sql);
			// Parameter order follows the WHERE clause of GET_PATTERN: model id first, version
			// second.
			statement.setString(1, ModelIdPersistedValue.corruptForRepository(modelVersionId.getModelId()));
			statement.setLong(2, modelVersionId.getModelVersion());
			rs = statement.executeQuery();
			if( rs.next() ) {
				ret = buildModelVersion(rs);
				if( rs.next() )
					throw new MetaModelPersistenceException("There was more than one result for: " + modelVersionId + "!", sql);
			} else ret = null;
		} catch (SQLException e) {
			// FFDC records the SQL text and the key; the exception is then rethrown wrapped
			// together with the SQL.
			FFDCFilter.processException(e, getClass().getName(), "0001", this, new Object[]{sql, modelVersionId});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			// May receive null for resources that were never opened, as when getConnection fails.
			cleanupJDBCResources(connection, statement, rs);
		}
		
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "getMetaModelVersion()", "Exit: ret=" + ret);
		
		return ret;
	}
	
	@Override
	public ModelVersion getMetaModelVersionByAppName(String applicationName) throws MetaModelPersistenceException {
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "getMetaModelVersionByAppName()", "Entry: appName=" + applicationName);
		
		// Names over 64 characters return null without touching the database, so a caller sees the
		// same result as for an unknown name. A null name reaches length() and throws
		// NullPointerException.
		if (applicationName.length() > 64) {
			
			if( getLogger().isLoggable(Level.FINER) )
				getLogger().logp(Level.FINER, getLoggerName(), "getMetaModelVersionByAppName()", 
					"appName [" + applicationName + "] is longer than " + 64 + " characters. Return null."); 

			return null;
		}

		String sql = getSqlGetByAppName();
		
		if( getLogger().isLoggable(WsLevel.FINEST) )
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "getMetaModelVersionByAppName()", "sql=" + sql);
		
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		ModelVersion ret = null;
		try {
			connection = getDataSource().getConnection();
			statement = connection.prepareStatement(sql);
			// The application name is bound as given, without the model-id conversion used for key
			// lookups.
			statement.setString(1, applicationName);
			rs = statement.executeQuery();
			if( rs.next() ) {
				ret = buildModelVersion(rs);
				if( rs.next() )
					throw new MetaModelPersistenceException("There was more than one result for: " + applicationName + "!", sql);
			} else ret = null;
		} catch (SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0002", this, new Object[]{sql, applicationName});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(connection, statement, rs);
		}
		
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "getMetaModelVersionByAppName()", "Exit: ret=" + ret);
		
		return ret;
	}

	/**
	 * Returns the versions of one model whose REGISTER step is complete, ordered by version and
	 * excluding version 0. The query joins META_MODEL_STEP_T on model id and version. DISTINCT
	 * keeps a version from appearing twice if the join matches more than one step row.
	 */
	@Override
	public List<ModelVersion> listMetaModelVersions(String modelId) throws MetaModelPersistenceException {
		if( modelId == null )
			throw new IllegalArgumentException("modelId may not be null!");
		if( modelId.equals("") )
			throw new IllegalArgumentException("modelId may not be empty!");
		// The caller must pass the id in its plain form. A leading slash is taken as a sign that
		// it was already converted for the repository, and this method applies
		// corruptForRepository itself when binding.
		if( modelId.startsWith("/") ) 
			throw new IllegalArgumentException("modelId \"" + modelId + "\" has almost certainly been corrupted by the repository component!");
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "listMetaModelVersions()", "Entry: modelId=" + modelId);
		
		String sql = getSqlListByModel();
		
		if( getLogger().isLoggable(WsLevel.FINEST) )
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "listMetaModelVersions()", "sql=" + sql);
		
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		List<ModelVersion> ret = null;
		try {
			connection = getDataSource().getConnection();
			statement = connection.prepareStatement(sql);
			statement.setString(1, ModelIdPersistedValue.corruptForRepository(modelId));
			rs = statement.executeQuery();
			// The list is created only after the query has run, so an empty result gives an empty
			// list rather than null.
			ret = new ArrayList<ModelVersion>();
			while( rs.next() ) {
				ret.add(buildModelVersion(rs));
			}
		} catch (SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0003", this, new Object[]{sql, modelId});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(connection, statement, rs);
		}
		
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "listMetaModelVersions()", "Exit: ret=" + MetaModelPM.getDisplayString(ret));
		
		return ret;
	}
	
	/**
	 * Same as the per-model listing but over all models, ordered by model id and then version; no
	 * parameters are bound.
	 */
	@Override
	public List<ModelVersion> listMetaModelVersions() throws MetaModelPersistenceException {
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "listMetaModelVersions()", "Entry");
		
		String sql = getSqlListAll();
		
		if( getLogger().isLoggable(WsLevel.FINEST) )
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "listMetaModelVersions()", "sql=" + sql);
		
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		List<ModelVersion> ret = null;
		try {
			connection = getDataSource().getConnection();
			statement = connection.prepareStatement(sql);
			rs = statement.executeQuery();
			ret = new ArrayList<ModelVersion>();
			while( rs.next() ) {
				ModelVersion mv = buildModelVersion(rs);
				ret.add(mv);
			}
		} catch (SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0004", this, new Object[]{sql});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(connection, statement, rs);
		}
		
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "listMetaModelVersions()", "Exit: ret=" + MetaModelPM.getDisplayString(ret));
		
		return ret;
	}

	/**
	 * Reads one column of one row by putting columnName into the SQL text in a second
	 * MessageFormat pass. For example, SCHEMA_NAME yields SELECT SCHEMA_NAME FROM
	 * schema.META_MODEL_T WHERE followed by the key conditions. Because the name becomes SQL text
	 * rather than a bound parameter, it must be an exact column identifier. A missing row throws,
	 * and conversion to columnType is left to the overload that takes the ResultSet.
	 */
	@Override
	public <R> R retrieveColumnValue(String columnName, Class<R> columnType, ModelVersionId modelVersionId) throws MetaModelPersistenceException {
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "retrieveColumnValue()", "Entry: columnName=" + columnName + " type=" + columnType + "keys=" + modelVersionId);
		
		String sqlPattern = getSqlIndividualColumnLookup();
		if( getLogger().isLoggable(WsLevel.FINEST) )
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "retrieveColumnValue()", "sqlPattern=" + sqlPattern);
		String sql = MessageFormat.format(sqlPattern, columnName);
		if( getLogger().isLoggable(WsLevel.FINEST) )
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "retrieveColumnValue()", "sql=" + sql);
		
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		R ret = null;
		try {
			connection = getDataSource().getConnection();
			statement = connection.prepareStatement(sql);
			statement.setString(1, ModelIdPersistedValue.corruptForRepository(modelVersionId.getModelId()));
			statement.setLong(2, modelVersionId.getModelVersion());
			rs = statement.executeQuery();
			if( rs.next() ) {
				// Only the first row is read.
				ret = retrieveColumnValue(rs, columnName, columnType);
			} else throw new MetaModelPersistenceException("Query: " + sql + " against key: " + modelVersionId + " did not return a result!", sql);
		} catch (SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0005", this, new Object[]{sql, columnName, columnType, modelVersionId});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(connection, statement, rs);
		}
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "retrieveColumnValue()", "Exit: ret=" + ret);
		return ret;
	}

	/**
	 * Hands the insert text, which still holds literal {0} and {1} for the column and value lists,
	 * to insert(String, ModelVersion). Any MonitorPersistenceException it throws is rewrapped as
	 * MetaModelPersistenceException.
	 */
	@Override
	public void insert(ModelVersion value) throws MetaModelPersistenceException {
		String sql = getSqlInsert();
		try {
			insert(sql, value);
		} catch (MonitorPersistenceException e) {
			throw new MetaModelPersistenceException(e);
		}
	}

	/**
	 * Writes only the dirty columns of a value object that must already exist in the table; null
	 * or not-yet-persisted values are rejected before any SQL is built.
	 */
	@Override
	public void update(ModelVersion modelVersion) throws MetaModelPersistenceException {
		if( modelVersion == null )
			throw new IllegalArgumentException("value may not be null!");
		if( ! modelVersion.isPresentInDatabase() ) 
			throw new IllegalArgumentException("value must be present in the database already!");
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "update()", "Entry: value=" + modelVersion);
		
		String sqlPattern = getSqlUpdate();
		if( getLogger().isLoggable(WsLevel.FINEST) )
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "update()", "sqlPattern=" + sqlPattern);
		
		// The dirty column values become ParamHolders, and createDynamicUpdateClause turns them
		// into the SET text that the second MessageFormat pass puts in place of {0}. The same list
		// is then bound in the same order, so the clause and the bindings must stay aligned.
		List<ParamHolder> params = getColumnValues(modelVersion.getDirtyList());
		String updateClause = createDynamicUpdateClause(params);
		String sql = MessageFormat.format(sqlPattern, updateClause);

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		try {
			connection = getDataSource().getConnection();
			if( getLogger().isLoggable(WsLevel.FINEST) )
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "update()", "sql=" + sql);
			statement = connection.prepareStatement(sql);
			substituteParameters(statement, params);
			// Key parameters follow the SET parameters: with two dirty columns, the model id goes
			// to index 3 and the version to index 4.
			statement.setString(params.size()+1, ModelIdPersistedValue.corruptForRepository(modelVersion.getModelVersionId().getModelId()));
			statement.setLong(params.size()+2, modelVersion.getModelVersionId().getModelVersion());
			int affectedCount = statement.executeUpdate();
			// Exactly one row, or Statement.SUCCESS_NO_INFO (-2) from drivers that report no
			// count, counts as success, and only then is markPersisted called. Zero rows, as when
			// the row was removed meanwhile, throws without calling markPersisted.
			if( affectedCount == 1 || affectedCount == Statement.SUCCESS_NO_INFO )
				// indicate the VO no longer has stale state
				modelVersion.markPersisted();
			else 
				throw new MetaModelPersistenceException("Update of \"" + modelVersion + "\" failed for some unknown reason using statement \"" + sql + "\" with params \"" + params + "\"!", sql);
		} catch (SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0007", this, new Object[]{sql, params, updateClause, modelVersion});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(connection, statement, rs);
		}
		
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "update()", "Exit:");
	}

	/**
	 * Removes one version in two steps: related artifacts first, then the row. getMetaModelVersion
	 * runs on its own connection and returns null if the row is absent, and that value is handed
	 * to deleteArtifactsRelatedToModelVersion as is.
	 */
	@Override
	public void delete(ModelVersionId key) throws MetaModelPersistenceException {
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "delete()", "Entry: modelVersionId=" + key);
		
		String sql = getSqlDelete();
		
		if( getLogger().isLoggable(WsLevel.FINEST) )
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "delete()", "sql=" + sql);
		
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		try {
			// delete database artifacts that would normally be handled via foreign keys
			HorribleTomHackForLackOfForeignKeys.deleteArtifactsRelatedToModelVersion(getDataSource(), getMetaModelVersion(key));
			connection = getDataSource().getConnection();
			statement = connection.prepareStatement(sql);
			statement.setString(1, ModelIdPersistedValue.corruptForRepository(key.getModelId()));
			statement.setLong(2, key.getModelVersion());
			int affectedCount = statement.executeUpdate();
			// Accepted counts fall through the empty statement. Any other count, such as 0 for a
			// key with no row, throws after the related artifacts were already processed.
			if( affectedCount == 1 || affectedCount == Statement.SUCCESS_NO_INFO );
			else 
				throw new MetaModelPersistenceException("Delete of \"" + key + "\" failed for some unknown reason using statement \"" + sql + "\"!", sql);
		} catch (SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0008", this, new Object[]{sql, key});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(connection, statement, rs);
		}
		
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "delete()", "Exit:");
	}

	/**
	 * Always reports the generic JDBC type for this implementation.
	 */
	public MajorDatabaseType getDatabaseType() {
		return MajorDatabaseType.JDBC;
	}

	/**
	 * @return the sqlIndividualColumnLookup
	 */
	public String getSqlIndividualColumnLookup() {
		// Still contains a literal {0} for the column name, which retrieveColumnValue fills.
		return sqlIndividualColumnLookup;
	}

	/**
	 * @return the sqlInsert
	 */
	public String getSqlInsert() {
		// Holds literal {0} and {1} placeholders for the column list and the value list.
		return sqlInsert;
	}

	/**
	 * @return the sqlUpdate
	 */
	public String getSqlUpdate() {
		// Holds a literal {0} for the SET clause, which update fills.
		return sqlUpdate;
	}

	/**
	 * @return the sqlDelete
	 */
	public String getSqlDelete() {
		return sqlDelete;
	}

	/**
	 * @return the sqlGet
	 */
	public String getSqlGet() {
		// Fully formatted; only the two key parameters remain to be bound.
		return sqlGet;
	}
	
	/**
	 * @return the sqlGetByAppName
	 */
	public String getSqlGetByAppName() {
		return sqlGetByAppName;
	}

	/**
	 * @return the sqlListByModel
	 */
	public String getSqlListByModel() {
		// Fully formatted, with the REGISTER step name and COMPLETE status embedded as literals;
		// only the model id is bound.
		return sqlListByModel;
	}

	/**
	 * @return the sqlListAll
	 */
	public String getSqlListAll() {
		return sqlListAll;
	}

	/**
	 * Fetches the ROUTING_JARS blob through retrieveColumnValue, so a missing row throws, while a
	 * null result yields null. A non-null blob is first passed through uncorruptBlobValuesSetByTom
	 * and then decoded as a ZipBytesPersistedValue. Its current bytes are wrapped in a new
	 * ZipBytes, and an IOException while decoding becomes a MetaModelPersistenceException.
	 */
	@Override
	public ZipBytes getRoutingJars(ModelVersionId modelVersionId) throws MetaModelPersistenceException {
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "getRoutingJars()", "Entry: modelVersionId=" + modelVersionId);
		
		byte[] blob = retrieveColumnValue("ROUTING_JARS", byte[].class, modelVersionId);
		ZipBytes routingJars;
		if( blob != null ) {
			try {
				ZipBytesPersistedValue zipped = ZipBytesPersistedValue.convertFromBytes(DataConversionUtilities.uncorruptBlobValuesSetByTom(blob));
				routingJars = new ZipBytes(zipped.getCurrentBytes());
			} catch (IOException e) {
				throw new MetaModelPersistenceException(e);
			}
		} else
			routingJars = null;
		
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "getRoutingJars()", "Exit: ret=" + routingJars);
		
		return routingJars;
	}
	
	/**
	 * Reads CODE_GEN_VERSION as text and parses it into a ProductVersion, returning null when the
	 * stored value comes back null.
	 */
	@Override
	public ProductVersion getCodegenVersion(ModelVersionId modelVersionId) throws MetaModelPersistenceException {
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "getCodegenVersion()", "Entry: modelVersionId=" + modelVersionId);
		
		String codegenVersionStr = retrieveColumnValue(COL_CODE_GEN_VERSION, String.class, modelVersionId);
		ProductVersion codegenVersion;
		if( codegenVersionStr != null )
			codegenVersion = new ProductVersion(codegenVersionStr);
		else codegenVersion = null;
		
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "getCodegenVersion()", "Exit: ret=" + codegenVersion);
		
		return codegenVersion;
	}

	/**
	 * Returns the SCHEMA_NAME stored for one model version. This is distinct from the no-argument
	 * getSchemaName(), whose value is substituted into every SQL text of this class.
	 */
	@Override
	public String getSchemaName(ModelVersionId modelVersionId) throws MetaModelPersistenceException {
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "getSchemaName()", "Entry: modelVersionId=" + modelVersionId);
		
		String schemaName = retrieveColumnValue(COL_SCHEMA_NAME, String.class, modelVersionId);
		
		if( getLogger().isLoggable(Level.FINER) )
			getLogger().logp(Level.FINER, getLoggerName(), "getSchemaName()", "Exit: ret=" + schemaName);
		
		return schemaName;
	}
}
