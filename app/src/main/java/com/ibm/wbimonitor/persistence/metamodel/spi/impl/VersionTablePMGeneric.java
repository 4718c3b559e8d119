/*
 * Maps rows of the META_MODEL_T table to ModelVersion objects and back, using plain JDBC through a
 * DataSource. The constructor fills the schema name into each SQL pattern once. The query methods
 * bind a key, read the rows through buildModelVersion, and release the connection, statement and
 * result set in finally blocks. update writes only the columns a ModelVersion reports as dirty,
 * and single large columns such as the routing jars are read one at a time through
 * retrieveColumnValue. Model ids are encoded with ModelIdPersistedValue before binding and decoded
 * after reading, so stored ids never pass through unconverted.
 */
package com.ibm.wbimonitor.persistence.metamodel.spi.impl;

import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepStatus;
import com.ibm.wbimonitor.persistence.metamodel.spi.VersionConsumptionMode;
import com.ibm.wbimonitor.persistence.metamodel.spi.VersionIntegrationStatus;
import com.ibm.wbimonitor.persistence.metamodel.spi.VersionTransportType;
import com.ibm.wbimonitor.persistence.spi.MajorDatabaseType;
import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.persistence.spi.PersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.DataConversionUtilities;
import com.ibm.wbimonitor.persistence.spi.impl.ModelIdPersistedValue;
import com.ibm.wbimonitor.persistence.spi.impl.ZipBytesPersistedValue;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.wbimonitor.util.ProductVersion;
import com.ibm.wbimonitor.util.ZipBytes;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

import javax.sql.DataSource;

/**
 * Generic JDBC Persistency Manager for Version table.
 *
 */
class VersionTablePMGeneric extends AbstractMetaModelPersistenceManagerImpl<ModelVersion> implements I_VersionTablePM {
	public static final String COPYRIGHT =
            "Copyright Example Company 2011.";
	
	//---------------------------------------------------------------------
	// Table and column names.
	//---------------------------------------------------------------------
	
	public static final String TABLE_NAME = "META_MODEL_T";
	
	/**
	 * Column names of META_MODEL_T, used both in the shared SELECT list and as labels when
	 * buildModelVersion reads a row by name, so renaming one changes the SQL and the lookup
	 * together.
	 */
	public static final String COL_ABX_HOST = "ABXHOST";
	public static final String COL_ABX_PASSWORD = "ABXPASSWORD";
	public static final String COL_ABX_PORT = "ABXPORT";
	public static final String COL_ABX_USER_ID = "ABXUSER_ID";
	public static final String COL_APPLICATION_NAME = "APPLICATION";
	public static final String COL_BUILD_ID = "BUILD_ID";
	public static final String COL_CODE_GEN_VERSION = "CODE_GEN_VERSION";
	public static final String COL_TRANSPORT_TYPE = "TRANSPORT_TYPE";
	public static final String COL_CURRENT_CONSUMPTION_MODE = "CURRENT_CONSUMPTION_MODE";
	public static final String COL_TARGET_CONSUMPTION_MODE = "TARGET_CONSUMPTION_MODE";

	public static final String COL_DISPLAY_NAME = "DISPLAY_NAME";
	/**
	 * CUBES, DEPLOYMENT_OPTIONS, DIAGRAMS and the other blob-like columns below are not in the
	 * shared SELECT list; of these only ROUTING_JARS is read in this class, alone, through
	 * retrieveColumnValue.
	 */
	public static final String COL_CUBES = "CUBES";
	public static final String COL_DEPLOYMENT_OPTIONS = "DEPLOYMENT_OPTIONS";
	public static final String COL_DIAGRAMS = "DIAGRAMS";
	public static final String COL_DMS_DDLS = "DMS_DDLS";
	public static final String COL_GENERAL_PROPERTIES = "GENERAL_PROPERTIES";
	public static final String COL_INTEGRATION_STATUS = "INTEGRATION_STATUS";
	public static final String COL_KPI_CACHE_REFRESH_INTERVAL = "KPI_CACHE_REFRESH_INTERVAL";
	public static final String COL_MODEL = "MODEL";
	public static final String COL_MODEL_ID = "MODEL_ID";
	public static final String COL_MODEL_VERSION = "VERSION";	
	public static final String COL_ROUTING_JARS = "ROUTING_JARS";
	public static final String COL_SCHEMA_DDLS = "SCHEMA_DDLS";
	public static final String COL_SCHEMA_NAME = "SCHEMA_NAME";
	public static final String COL_UDF_JARS = "UDF_JARS";
	public static final String COL_ROOT_META_INF_CONTENTS = "ROOT_META_INF_CONTENTS";
	public static final String COL_APPLICATION_UPDATE = "APPLICATION_UPDATE";
	public static final String COL_STOP_REQUESTED = "IS_STOP_REQUESTED";
	public static final String COL_NAME_MAPPER = "NAME_MAPPER";
	public static final String COL_TOM_VERSION_ID = "VERSION_ID";		
	public static final String COL_COGNOS_PACKAGE_NAME = "COGNOS_PACKAGE";
	
	//---------------------------------------------------------------------
	// Select pattern for use with SQL compiled via MessageFormat.format().
	//---------------------------------------------------------------------
    private static final String SELECT_COLUMNS = "{0}." + 
	TABLE_NAME + "." + COL_ABX_HOST + ", " + 
	"{0}." + TABLE_NAME + "." + COL_ABX_PASSWORD + ", " + 
	"{0}." + TABLE_NAME + "." + COL_ABX_PORT + ", " + 
	"{0}." + TABLE_NAME + "." + COL_ABX_USER_ID + ", " + 
	"{0}." + TABLE_NAME + "." + COL_APPLICATION_NAME + ", " + 
	"{0}." + TABLE_NAME + "." + COL_BUILD_ID + ", " + 
	"{0}." + TABLE_NAME + "." + COL_CODE_GEN_VERSION + ", " + 
	"{0}." + TABLE_NAME + "." + COL_CURRENT_CONSUMPTION_MODE + ", " + 
	"{0}." + TABLE_NAME + "." + COL_TARGET_CONSUMPTION_MODE + ", " + 
	"{0}." + TABLE_NAME + "." + COL_TRANSPORT_TYPE + ", " + 
	"{0}." + TABLE_NAME + "." + COL_DISPLAY_NAME + ", "  +
	"{0}." + TABLE_NAME + "." + COL_INTEGRATION_STATUS + ", " + 
	"{0}." + TABLE_NAME + "." + COL_KPI_CACHE_REFRESH_INTERVAL + ", " + 
	"{0}." + TABLE_NAME + "." + COL_MODEL_ID + ", " +
	"{0}." + TABLE_NAME + "." + COL_MODEL_VERSION + ", " +
	"{0}." + TABLE_NAME + "." + COL_SCHEMA_NAME + ", " + 
	"{0}." + TABLE_NAME + "." + COL_APPLICATION_UPDATE + ", "  +
	"{0}." + TABLE_NAME + "." + COL_STOP_REQUESTED + ", "  +
	"{0}." + TABLE_NAME + "." + COL_COGNOS_PACKAGE_NAME + ", " +
	"{0}." + TABLE_NAME + "." + COL_TOM_VERSION_ID + " " 
	;
	/**
	 * Every pattern keeps {0} for the schema, which the constructor fills once with MessageFormat;
	 * SELECT_COLUMNS qualifies all 20 listed columns as schema.table.column and ends in a space,
	 * so FROM can follow directly. This pattern looks up one row by the two-part key, with
	 * MODEL_ID bound first and VERSION second.
	 */
	private static final String GET_PATTERN = "SELECT " + SELECT_COLUMNS + 
		"FROM {0}." + TABLE_NAME + " " +
		"WHERE ((MODEL_ID=?) AND (VERSION=?) )"
;
	/**
	 * Looks up by APPLICATION alone; the column is not the key, so getMetaModelVersionByAppName
	 * checks for a second row itself.
	 */
	private static final String GET_BY_APP_NAME_PATTERN = "SELECT " + SELECT_COLUMNS + 
		"FROM {0}." + TABLE_NAME + " " +
		"WHERE ((APPLICATION=?) )"
;
    /**
     * Same shape as the application lookup, keyed on COGNOS_PACKAGE.
     */
    private static final String GET_BY_COGNOS_PACKAGE_NAME_PATTERN = "SELECT " + SELECT_COLUMNS + 
		"FROM {0}." + TABLE_NAME + " " +
		"WHERE ((COGNOS_PACKAGE=?) )"
;

	/**
	 * Lists the versions of one model whose REGISTER step is marked complete in META_MODEL_STEP_T,
	 * joined on MODEL_ID and VERSION and leaving out VERSION 0. In MessageFormat a doubled quote
	 * '' gives one literal quote, so the step key reaches the SQL as a quoted string, while the
	 * completion key is inserted unquoted. DISTINCT merges repeated joined rows into one, and the
	 * result comes back in ascending VERSION order.
	 */
	private static final String LIST_BY_MODEL_PATTERN = "SELECT DISTINCT " + SELECT_COLUMNS + 
		"FROM {0}." + TABLE_NAME + ", {0}.META_MODEL_STEP_T " +
		"WHERE (({0}." +
		TABLE_NAME + "." + COL_MODEL_ID + "=?) AND " + 
		"({0}." + TABLE_NAME + "." + COL_MODEL_VERSION + " <> 0) AND " +
        // The keys used to join the tables together.
        "({0}." + TABLE_NAME + "." + COL_MODEL_ID + "=" +
                "{0}.META_MODEL_STEP_T.MODEL_ID) AND " +
        "({0}." + TABLE_NAME + "." + COL_MODEL_VERSION + "=" +
                "{0}.META_MODEL_STEP_T.VERSION) AND " +	
		// The registration step must have occurred already.
		"({0}.META_MODEL_STEP_T.STEP_NAME=" +
			"''" + StepId.REGISTER.getPersistenceKey() + "'') AND " + 
        // The step must be complete.
        "({0}.META_MODEL_STEP_T.IS_COMPLETE=" +
            StepStatus.COMPLETE.getShortPersistenceKey() + ") " +
		") " + 
		"ORDER BY " + COL_MODEL_VERSION;

	/**
	 * Same join and filters as the per-model list, with no model parameter, sorted by MODEL_ID and
	 * then VERSION; rows (B,1), (A,2), (A,1) would come back as (A,1), (A,2), (B,1).
	 */
	private static final String LIST_ALL_PATTERN = "SELECT DISTINCT " + SELECT_COLUMNS + 
		"FROM {0}." + TABLE_NAME + ", {0}.META_MODEL_STEP_T " +
		"WHERE (" +
    	"({0}." + TABLE_NAME + "." + COL_MODEL_VERSION + " <> 0) AND " +
		
        // The keys used to join the tables together.
        "({0}." + TABLE_NAME + "." + COL_MODEL_ID + "=" +
                "{0}.META_MODEL_STEP_T.MODEL_ID) AND " +
        "({0}." + TABLE_NAME + "." + COL_MODEL_VERSION + "=" +
                "{0}.META_MODEL_STEP_T.VERSION) AND " +
                
		// The registration step must have occurred already.
		"({0}.META_MODEL_STEP_T.STEP_NAME=" +
			"''" + StepId.REGISTER.getPersistenceKey() + "'') AND " +
        // The step must be complete.
        "({0}.META_MODEL_STEP_T.IS_COMPLETE=" +
            StepStatus.COMPLETE.getShortPersistenceKey() + ") " +
		") " +
		"ORDER BY " + COL_MODEL_ID + ", " + COL_MODEL_VERSION;

	/**
	 * The quoted '{0}' is a MessageFormat literal, so the constructor pass turns "SELECT '{0}'
	 * FROM {0}.META_MODEL_T" into "SELECT {0} FROM MYSCHEMA.META_MODEL_T" for schema MYSCHEMA.
	 * retrieveColumnValue then formats a second time to put the column name in place of the
	 * remaining {0}.
	 */
	private static final String INDIVIDUAL_COLUMN_LOOKUP_PATTERN =
			"SELECT '{0}' " +
			"FROM {0}." + TABLE_NAME + " " +
			"WHERE ((MODEL_ID=?) AND (VERSION=?) )"
	;
		/**
		 * After the schema pass this reads "INSERT INTO MYSCHEMA.META_MODEL_T ({0}) VALUES ({1})",
		 * leaving the column list and value list for the inherited insert to fill.
		 */
		private static final String INSERT_PATTERN = "INSERT INTO {0}." + TABLE_NAME + " ('{0}') VALUES ('{1}')"
	;
		/**
		 * After the schema pass the SET clause is a bare {0}; update fills it with the clause
		 * built from the dirty columns, and the two key markers follow any markers in that clause.
		 */
		private static final String UPDATE_PATTERN = "UPDATE {0}." + TABLE_NAME + " SET '{0}' " +
			"WHERE ((MODEL_ID=?) AND (VERSION=?) )"
	;
		/**
		 * Deletes by the full key; delete removes related artifacts before running it.
		 */
		private static final String DELETE_PATTERN = "DELETE FROM {0}." + TABLE_NAME + " " +
			"WHERE ((MODEL_ID=?) AND (VERSION=?) )"
	;
	//============================================================================
	//
	//                   Instance portion of the class
	//
	//============================================================================
	
	private final MetaModelPersistenceManager mmpm;
	/**
	 * SQL text with the schema already in place, fixed for the life of the object and read only
	 * through the getters below.
	 */
	private final String sqlGet;
	private final String sqlGetByAppName;
	private final String sqlGetByCognosPackageName;
	private final String sqlListByModel;
	private final String sqlListAll;
	private final String sqlIndividualColumnLookup;
	private final String sqlInsert;
	private final String sqlUpdate;
	private final String sqlDelete;
	
	/**
	 * The inherited constructor must run first, because getSchemaName() used for every pattern
	 * below comes from it; mmpm is kept only to hand to each VersionVOGeneric built from a row.
	 */
	protected VersionTablePMGeneric(String dataSourceName, DataSource dataSource, 
			String className,
			MetaModelPersistenceManager mmpm)
	throws MonitorPersistenceException {
		super(dataSourceName, dataSource, className);
		this.mmpm = mmpm;

		// Formatting here rather than per call means a schema change needs a new instance;
		// patterns with quoted placeholders still hold {0} or {1} for a second pass.
		sqlGet = MessageFormat.format(GET_PATTERN, getSchemaName());
		sqlGetByAppName = MessageFormat.format(GET_BY_APP_NAME_PATTERN, getSchemaName());	
		sqlGetByCognosPackageName = MessageFormat.format(GET_BY_COGNOS_PACKAGE_NAME_PATTERN, getSchemaName());
		sqlListByModel = MessageFormat.format(LIST_BY_MODEL_PATTERN, getSchemaName());
		sqlListAll = MessageFormat.format(LIST_ALL_PATTERN, getSchemaName());
		sqlIndividualColumnLookup = MessageFormat.format(INDIVIDUAL_COLUMN_LOOKUP_PATTERN, getSchemaName());
		sqlInsert = MessageFormat.format(INSERT_PATTERN, getSchemaName());
		sqlUpdate = MessageFormat.format(UPDATE_PATTERN, getSchemaName());
		sqlDelete = MessageFormat.format(DELETE_PATTERN, getSchemaName());
	}		

	/**
	 * Builds one ModelVersion from the current row of rs without moving the cursor, so callers
	 * must call rs.next() first. Columns are read by name, so their order in SELECT_COLUMNS does
	 * not matter, but each name read here must be in that list or the driver raises SQLException.
	 */
	protected ModelVersion buildModelVersion(ResultSet rs) throws SQLException {
		final String encodedModelId = rs.getString(COL_MODEL_ID);
		// Reverses the corruptForRepository encoding used when binding ids, so the returned
		// ModelVersionId carries the same id a caller passed in.
		final String modelId = ModelIdPersistedValue.uncorruptFromRepository(encodedModelId);
		final Long modelVersion = getLong(rs, COL_MODEL_VERSION);
		final String abxHost = rs.getString(COL_ABX_HOST);
		final String abxPassword = getPlainTextPassword(rs, COL_ABX_PASSWORD);
		final Integer abxPort = getInteger(rs, COL_ABX_PORT);
		final String abxUserId = rs.getString(COL_ABX_USER_ID);
		final String applicationName = rs.getString(COL_APPLICATION_NAME);
		final String buildId = rs.getString(COL_BUILD_ID);
		final ProductVersion codeGenVersion = getProductVersion(rs, COL_CODE_GEN_VERSION);
		final VersionConsumptionMode currentConsumptionMode = getVersionConsumptionMode(rs, COL_CURRENT_CONSUMPTION_MODE);
		final VersionConsumptionMode targetConsumptionMode = getVersionConsumptionMode(rs, COL_TARGET_CONSUMPTION_MODE);
		final VersionTransportType transportType = getVersionTransportType(rs, COL_TRANSPORT_TYPE);
		final String displayName = rs.getString(COL_DISPLAY_NAME);
		final VersionIntegrationStatus integrationStatus = getModelVersionStatus(rs, COL_INTEGRATION_STATUS);
		final Short kpiCacheRefreshInterval = getShort(rs, COL_KPI_CACHE_REFRESH_INTERVAL);
        final String schemaName = rs.getString(COL_SCHEMA_NAME);
        // The two flags go through getNonNullableBoolean into primitive booleans, unlike the boxed
        // numeric and enum values read above.
        final boolean isApplicationUpdate = getNonNullableBoolean(rs, COL_APPLICATION_UPDATE);
        final boolean isStopRequested = getNonNullableBoolean(rs, COL_STOP_REQUESTED);
        final String cognosPackageName = rs.getString(COL_COGNOS_PACKAGE_NAME);
		final ModelVersionId modelVersionId = new ModelVersionId(modelId, modelVersion);
		final ModelVersion modelVersionInstance =
			new VersionVOGeneric(mmpm, modelVersionId, 
				abxHost, abxPassword, abxPort, abxUserId, applicationName, 
				buildId, codeGenVersion, displayName, integrationStatus, kpiCacheRefreshInterval, 
				schemaName, isApplicationUpdate, isStopRequested, cognosPackageName,
				currentConsumptionMode, targetConsumptionMode, transportType
                );
		
		return modelVersionInstance;
	}
	
	/**
	 * Get an {@link ModelVersion} with the specified PK values. May return null if 
	 * requested key is not present.
	 * 
	 * @param key A ModelVersionId.
	 * @return A ModelVersion instance, or null if key not found.
	 */
	@Override
	public ModelVersion getMetaModelVersion(ModelVersionId key) throws MetaModelPersistenceException {
		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getMetaModelVersion()", "Entry: modelVersionId=" + key);
		}

		// Get the SQL prepared from the saved pattern.
		final String sql = getSqlGet();
		if(getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "getMetaModelVersion()", "sql=" + sql);
		}

		// Left null so the finally block can release whichever of the three was actually opened
		// before a failure.
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			conn = getDataSource().getConnection();
			ps = conn.prepareStatement(sql);
			// The model id is stored in encoded form, so it is encoded before binding; binding the
			// raw id would not match the stored value.
			ps.setString(1, ModelIdPersistedValue.corruptForRepository(key.getModelId()));
			ps.setLong(2, key.getModelVersion());
			rs = ps.executeQuery();
			final ModelVersion instance;
		
			if(rs.next()) {
				instance = buildModelVersion(rs);
				
				//---------------------------------------------
				// Does the result set contain multiple results?
				//---------------------------------------------
				if(rs.next()) {
					// This exception is not a SQLException, so it passes the catch below
					// unchanged, and the finally block still releases the JDBC resources.
					throw new MetaModelPersistenceException("There was more than one result for: " +
							key + "!",
							sql
					);
				}
			} else {
				instance = null;
			}
			
			if(getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "getMetaModelVersion()", "Exit: ret=" + instance);
			}
			return instance;
		} catch(SQLException e) {
			// Records the failure with the SQL and key for diagnostics, then rethrows it wrapped
			// with the SQL text.
			FFDCFilter.processException(e, getClass().getName(), "0001", this, 
					new Object[] {sql, key});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			// Runs on every path, including the early return of null and the thrown exceptions, so
			// no connection is left open.
			cleanupJDBCResources(conn, ps, rs);
		}
	}

	/**
	 * Returns the version whose APPLICATION equals appName, null when there is none, and throws
	 * when more than one row matches. Names over 64 characters return null without a query, so a
	 * 65-character name gives null; a null appName throws NullPointerException at the length
	 * check.
	 */
	@Override
	public ModelVersion getMetaModelVersionByAppName(String appName) throws MetaModelPersistenceException {
		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getMetaModelVersionByAppName()", 
					"Entry: appName=" + appName);
		}

		//------------------------------------------------------
		// Names longer than 64 characters are not looked up.
		//------------------------------------------------------
		if(appName.length() > 64) {
			if(getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "getMetaModelVersionByAppName()",
						"appName [" + appName + "] is longer than " + 
							64 + " characters. Return null.");
			}
			
			return null;
		}
		
		// Get the SQL prepared from the saved pattern.
		final String sql = getSqlGetByAppName();
		if(getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "getMetaModelVersionByAppName()", "sql=" + sql);
		}

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			conn = getDataSource().getConnection();
			ps = conn.prepareStatement(sql);
			// Unlike model ids, the application name is bound exactly as given, with no encoding.
			ps.setString(1, appName);
			rs = ps.executeQuery();
			final ModelVersion instance;
		
			if(rs.next()) {
				instance = buildModelVersion(rs);
				
				//---------------------------------------------
				// Does the result set contain multiple results?
				//---------------------------------------------
				if(rs.next()) {
					throw new MetaModelPersistenceException("There was more than one result for: " +
							appName + "!",
							sql
					);
				}
			} else {
				instance = null;
			}
			
			if(getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "getMetaModelVersionByAppName()", "Exit: ret=" + instance);
			}
			return instance;
		} catch(SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0002", this, 
					new Object[] {sql, appName});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(conn, ps, rs);
		}
	}

	/**
	 * Returns the registered versions of one model in ascending version order, or an empty list
	 * when none match. Null, empty and slash-prefixed ids are refused with
	 * IllegalArgumentException before any logging or database access.
	 */
	@Override
	public List<ModelVersion> listMetaModelVersions(String modelId) throws MetaModelPersistenceException {
		if(modelId == null) {
			throw new IllegalArgumentException("modelId may not be null!");
		}
		
		if(modelId.equals("")) {
			throw new IllegalArgumentException("modelId may not be empty!");
		}
		
		// The message treats a leading slash as the mark of an id already changed by the
		// repository component, and such an id is refused rather than encoded again.
		if(modelId.startsWith("/")) {
			throw new IllegalArgumentException("modelId \"" + modelId + 
					"\" has almost certainly been corrupted by the repository component!");
		}
		
		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "listMetaModelVersions()", 
					"Entry: modelId=" + modelId);
		}
		
		// Get the SQL prepared from the saved pattern.
		final String sql = getSqlListByModel();
		if(getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "listMetaModelVersions()", "sql=" + sql);
		}

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			conn = getDataSource().getConnection();
			ps = conn.prepareStatement(sql);
			// The only parameter is the encoded model id; the step name and completion status are
			// fixed in the SQL text.
			ps.setString(1, ModelIdPersistedValue.corruptForRepository(modelId));
			rs = ps.executeQuery();
			// A fresh list per call; no rows gives an empty list, not null.
			final List<ModelVersion> ret = new ArrayList<ModelVersion>();
		
			while(rs.next()) {
				ret.add(buildModelVersion(rs));
			}
			
			if(getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "listMetaModelVersions()", 
						"Exit: ret=" + MetaModelPM.getDisplayString(ret));
			}
			return ret;
		} catch(SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0003", this, 
					new Object[] {sql, modelId});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(conn, ps, rs);
		}	
	}

	/**
	 * Returns every registered version of every model, ordered by model id and then version, with
	 * the same exclusion of version 0 and of versions whose REGISTER step is not complete.
	 */
	@Override
	public List<ModelVersion> listMetaModelVersions() throws MetaModelPersistenceException {
		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "listMetaModelVersions()", 
					"Entry");
		}
		
		// Get the SQL prepared from the saved pattern.
		final String sql = getSqlListAll();
		if(getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "listMetaModelVersions()", "sql=" + sql);
		}

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			conn = getDataSource().getConnection();
			ps = conn.prepareStatement(sql);
			rs = ps.executeQuery();
			final List<ModelVersion> ret = new ArrayList<ModelVersion>();
		
			while(rs.next()) {
				ret.add(buildModelVersion(rs));
			}
			
			if(getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "listMetaModelVersions()", 
						"Exit: ret=" + MetaModelPM.getDisplayString(ret));
			}
			return ret;
		} catch(SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0004", this, 
					new Object[] {sql});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(conn, ps, rs);
		}	
	}

	/**
	 * Reads the value of a single column for the given key.
	 * 
	 * @param columnName
	 * @param type
	 * @param key
	 * @return
	 * @throws MetaModelPersistenceException
	 */
	@Override
	public <R> R retrieveColumnValue(String columnName, Class<R> type, ModelVersionId key) 
	throws MetaModelPersistenceException {
		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "retrieveColumnValue()", 
					"Entry: columnName=" + columnName + " type=" + type + 
					"keys=" + key
			);
		}
		
		// Get the SQL pattern saved.
		final String sqlPattern = getSqlIndividualColumnLookup();
		// The pattern still contains {0} where the column name goes; the schema was filled in the
		// constructor.
		if(getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "retrieveColumnValue()", 
					"sqlPattern=" + sqlPattern
			);
		}
		
		// Now substitute in the column value desired.
		final String sql = MessageFormat.format(sqlPattern, columnName);
		if(getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "retrieveColumnValue()", 
					"sql=" + sql
			);
		}

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			conn = getDataSource().getConnection();

			// Okay, now bind the parameters for the query.
			ps = conn.prepareStatement(sql);
			ps.setString(1, ModelIdPersistedValue.corruptForRepository(key.getModelId()));
			ps.setLong(2, key.getModelVersion());
			
			rs = ps.executeQuery();
			
			// Unlike getMetaModelVersion, a missing row is an error here, not null.
			// The callers below treat a null return as an absent column value.
			if(rs.next()) {
				// The inherited overload reads columnName from the current row as type R; a SQL
				// NULL gives null here, which getRoutingJars and getCodegenVersion treat as no
				// value.
				final R ret = retrieveColumnValue(rs, columnName, type);
				if(getLogger().isLoggable(Level.FINER)) {
					getLogger().logp(Level.FINER, getLoggerName(), "retrieveColumnValue()", 
							"Exit: ret=" + ret
					);
				}
				return ret;
			} else {
				// Thrown inside the try, but it is not a SQLException, so it leaves the method as
				// is after the finally block closes the resources.
				throw new MetaModelPersistenceException("Query: " + sql + 
						" against key: " + key + " did not return a result!",
						sql
				);
			}
		} catch(SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0005", this, 
					new Object[] {sql, columnName, type, key});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(conn, ps, rs);
		}
	}

	/**
	 * Perform an insert.
	 */
	@Override
	public void insert(ModelVersion modelVersion) throws MetaModelPersistenceException {
		// The pattern still holds {0} for the column list and {1} for the value list, and the
		// inherited insert(String, ModelVersion) works from it; its MonitorPersistenceException is
		// recorded and rewrapped as MetaModelPersistenceException.
		final String sqlPattern = getSqlInsert();
		
	    try {
            insert(sqlPattern, modelVersion);
        } catch (final MonitorPersistenceException e) {
            FFDCFilter.processException(e, "VersionTablePMGeneric::insert", "714", this, 
                    new Object[] {modelVersion});

            throw new MetaModelPersistenceException(e);
        }
	}
	
	/**
	 * Perform an update. The value must already be present in the database.
	 */
	@Override
	public void update(ModelVersion modelVersion) throws MetaModelPersistenceException {
		// Both checks run before any logging or SQL, so a null or never-inserted value fails fast
		// with IllegalArgumentException and the database is not touched.
		if(modelVersion == null) {
			throw new IllegalArgumentException("value may not be null!");
		}
		
		if(!modelVersion.isPresentInDatabase()) {
			throw new IllegalArgumentException("value must be present in the database already!");
		}

		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "update()",
				"Entry: value=" + modelVersion
			);
		}
		
		// Get the SQL pattern saved.
		final String sqlPattern = getSqlUpdate();
		if(getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "update()", 
					"sqlPattern=" + sqlPattern
			);
		}

		//------------------------------------------------------
		// Create a list of the dirty columns with their values.
		//------------------------------------------------------
		final List dirtyColumnValueList =
			getColumnValues((Collection<PersistedValue<?>>) (Collection) modelVersion.getDirtyList());
		
		//----------------------------------
		// Create the dynamic update clause.
		//----------------------------------
		final String dynamicUpdateClause = 
			createDynamicUpdateClause(dirtyColumnValueList);
		
		// Now substitute in the dynamic update clause desired.
		final String sql = MessageFormat.format(sqlPattern, dynamicUpdateClause);
		
		// rs is never assigned in this method, since executeUpdate returns a count; it stays null
		// and is passed along so the shared cleanup call has the same form everywhere.
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			conn = getDataSource().getConnection();
			if(getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "update()", 
						"sql=" + sql
				);
			}

			// Markers are numbered in order: the n dirty values take 1..n, then MODEL_ID takes n+1
			// and VERSION takes n+2. With three dirty columns the key is bound at 4 and 5, so the
			// order of dirtyColumnValueList must match the order of markers in the generated
			// clause.
			ps = conn.prepareStatement(sql);

			//-----------------------------------------------------------------
			// Set the values for the dynamic values in the update column list.
			//-----------------------------------------------------------------
			substituteParameters(ps, dirtyColumnValueList);
			
			//--------------------------------------------------
			// Set the value for the primary key in the WHERE...
			//--------------------------------------------------
			ps.setString(dirtyColumnValueList.size() + 1,
				ModelIdPersistedValue.corruptForRepository(modelVersion.getModelVersionId().getModelId()) 
			);
			
			ps.setLong(dirtyColumnValueList.size() + 2, modelVersion.getModelVersionId().getModelVersion());
			
			final int updateCode = ps.executeUpdate();
			// One affected row, or SUCCESS_NO_INFO when the driver gives no count, counts as
			// success; only then is the value marked persisted. A count of 0, as when no row
			// matches the key, throws and leaves the value dirty.
			if(updateCode == 1 || updateCode == Statement.SUCCESS_NO_INFO) {
				modelVersion.markPersisted();
			} else {
				throw new MetaModelPersistenceException("Update of \"" + 
					modelVersion + "\" failed for some unknown " + 
					"reason using statement \"" + sql + "\" with params \"" +
					dirtyColumnValueList + "\"!", 
					sql
				);
			}

			if(getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "update()", "Exit:");
			}
		} catch(SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0007", this, 
					new Object[] {sql, dirtyColumnValueList, dynamicUpdateClause,
					modelVersion});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(conn, ps, rs);
		}
	}
	
	/**
	 * Perform a delete, removing related artifacts first.
	 */
	@Override
	public void delete(ModelVersionId key) throws MetaModelPersistenceException {
		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "delete()", "Entry: modelVersionId=" + key);
		}

		// Get the SQL prepared from the saved pattern.
		final String sql = getSqlDelete();
		if(getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "delete()", "sql=" + sql);
		}

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		// Related artifacts are removed first because the call is given the ModelVersion read by
		// getMetaModelVersion, which needs the row to still exist. That read uses its own
		// connection, so it happens before this method opens one.
		try {
			//-----------------------------------------------------------------------------
			// Related artifacts are not removed through foreign keys, so delete them here.
			//-----------------------------------------------------------------------------
			HorribleTomHackForLackOfForeignKeys.deleteArtifactsRelatedToModelVersion(
					getDataSource(), getMetaModelVersion(key)
			);
			
			conn = getDataSource().getConnection();
			ps = conn.prepareStatement(sql);
			// Same key binding as getMetaModelVersion: encoded model id first, version second.
			ps.setString(1, ModelIdPersistedValue.corruptForRepository(key.getModelId()));
			ps.setLong(2, key.getModelVersion());
			
			final int updateCode = ps.executeUpdate();
			
			// Zero deleted rows, for example when the key is absent, is reported as an exception
			// after the artifact step has already run.
			if(updateCode == 1 || updateCode == Statement.SUCCESS_NO_INFO) {
				if(getLogger().isLoggable(Level.FINER)) {
					getLogger().logp(Level.FINER, getLoggerName(), "delete()", "Exit:");
				}
			} else {
				throw new MetaModelPersistenceException("Delete of \"" + 
					key + "\" failed for some unknown " + 
					"reason using statement \"" + sql + "\"!", 
					sql
				);
			}
		} catch(SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "0008", this, 
				new Object[] {sql, key});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(conn, ps, rs);
		}
	}

	/**
	 * The SQL here uses only standard JDBC with no vendor syntax, so this class reports the
	 * generic JDBC type.
	 */
	@Override
	public MajorDatabaseType getDatabaseType() {
		// This type should work on any database.
		return MajorDatabaseType.JDBC;
	}

	/**
	 * Each accessor returns SQL fixed in the constructor; the methods above read the SQL through
	 * these accessors rather than the fields.
	 */
	public String getSqlIndividualColumnLookup() {
		return sqlIndividualColumnLookup;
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

	public String getSqlGet() {
		return sqlGet;
	}

	public String getSqlGetByAppName() {
		return sqlGetByAppName;
	}

	public String getSqlGetByCognosPackageName() {
		return sqlGetByCognosPackageName;
	}
	
	public String getSqlListByModel() {
		return sqlListByModel;
	}

	public String getSqlListAll() {
		return sqlListAll;
	}

	/**
	 * Same contract as the application-name lookup: null when no row matches and an exception when
	 * more than one does. There is no length check here, so every name is sent to the database.
	 */
	@Override
	public ModelVersion getMetaModelVersionByCognosPackageName(
			String cognosPackageName) throws MetaModelPersistenceException {
		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getMetaModelVersionByAppName()", 
					"Entry: cognosPackageName=" + cognosPackageName);
		}

		
		// Get the SQL prepared from the saved pattern.
		final String sql = getSqlGetByCognosPackageName();
		if(getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "getMetaModelVersionByAppName()", 
					"sql=" + sql);
		}

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			conn = getDataSource().getConnection();
			ps = conn.prepareStatement(sql);
			// The package name is bound as given, with no encoding.
			ps.setString(1, cognosPackageName);
			rs = ps.executeQuery();
			final ModelVersion instance;
		
			if(rs.next()) {
				instance = buildModelVersion(rs);
				
				//---------------------------------------------
				// Does the result set contain multiple results?
				//---------------------------------------------
				if(rs.next()) {
					throw new MetaModelPersistenceException("There was more than one result for: " +
							cognosPackageName + "!",
							sql
					);
				}
			} else {
				instance = null;
			}
			
			if(getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "getMetaModelVersionByAppName()", 
						"Exit: ret=" + instance);
			}
			return instance;
		} catch(SQLException e) {
			FFDCFilter.processException(e, getClass().getName(), "712", this, 
					new Object[] {sql, cognosPackageName});
			throw new MetaModelPersistenceException(e, sql);
		} finally {
			cleanupJDBCResources(conn, ps, rs);
		}
	}

	/**
	 * Reads the ROUTING_JARS column alone for the key. A NULL column gives null, and a missing row
	 * throws from retrieveColumnValue.
	 */
	@Override
	public ZipBytes getRoutingJars(ModelVersionId key) throws MetaModelPersistenceException {
		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getRoutingJars()", "Entry: modelVersionId=" + key);
		}

		final byte[] corruptedValue = retrieveColumnValue(COL_ROUTING_JARS, byte[].class, key);
		
		final ZipBytes ret;
		
		// The stored bytes are first converted back by uncorruptBlobValuesSetByTom, and only the
		// converted bytes are passed to ZipBytesPersistedValue to build the ZipBytes.
		if(corruptedValue != null) {
			final byte[] uncorruptedValue = 
					DataConversionUtilities.uncorruptBlobValuesSetByTom(corruptedValue);
			
			//-------------------------------------------------------------------
			// Convert the raw bytes into ZipBytes via the persisted value class.
			//-------------------------------------------------------------------
			ret = ZipBytesPersistedValue.convertFromBytes(uncorruptedValue);
		} else {
			ret = null;
		}
		
		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getRoutingJars()", "Exit: ret=" + ret);
		}
		return ret;
	}

	@Override
	public ProductVersion getCodegenVersion(ModelVersionId key)
			throws MetaModelPersistenceException {
		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getCodegenVersion()", "Entry: modelVersionId=" + key);
		}

		final String codegenVersionString = retrieveColumnValue(COL_CODE_GEN_VERSION, String.class, key);
		final ProductVersion productVersion;
		
		// A NULL CODE_GEN_VERSION column gives null; any other string is parsed by the
		// ProductVersion constructor.
		if(codegenVersionString != null) {
			productVersion = new ProductVersion(codegenVersionString);
		} else {
			productVersion = null;
		}
		
		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getCodegenVersion()", "Exit: ret=" + productVersion);
		}
		return productVersion;
	}

	/**
	 * Reads the SCHEMA_NAME column of one version row, which is separate from the no-argument
	 * getSchemaName() this class used to build its SQL; a missing row throws and a NULL column
	 * gives null.
	 */
	@Override
	public String getSchemaName(ModelVersionId key) throws MetaModelPersistenceException {
		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getSchemaName()", "Entry: modelVersionId=" + key);
		}

		final String codegenVersionString = retrieveColumnValue(COL_SCHEMA_NAME, String.class, key);
		
		if(getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getSchemaName()", "Exit: ret=" + codegenVersionString);
		}
		
		return codegenVersionString;
	}

}
