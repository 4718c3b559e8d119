package com.ibm.wbimonitor.server.moderator.persistence;

import com.ibm.wbimonitor.server.common.EventSequenceIndexEntry;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerCreateException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerRemoveException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerUpdateException;
import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.server.common.persistence.EventSequenceIndexPersistenceManager;
import com.ibm.wbimonitor.server.common.persistence.PersistenceManagerDatabaseType;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.logging.Level;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * EventSequenceIndexPersistenceManager implementation that uses
 * row-by-row JDBC calls. A generic variant of this must be able to
 * work on all databases. However, there can be DBMS-specific variants.
 * See the Oracle implementation, for example.
 */
public class EventSequenceIndexPersistenceManagerImplGeneric 
 extends AbstractPersistenceManager 
 implements EventSequenceIndexPersistenceManager
{
	////////////////////////////////////////
	// ATTRIBUTES
	////////////////////////////////////////
	
	/** Standard copyright */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";
	
	/**
	 * The base of the JNDI name that correlates to the javax.sql.DataSource for the
	 * fragment entries.
	 */
	private static final String FRAGMENT_ENTRY_DATASOURCE_JNDI = "jdbc/wbm/MonitorDatabase";

	
	////////////////////////////////////////
	// SQL METADATA
	////////////////////////////////////////
	
	/**
	 * Column: VERSIONID.
	 */
	protected final static String COLUMN_MONITORING_MODEL_VERSION = "VERSIONID";

	/**
	 * Column: HIID.
	 */
	protected final static String COLUMN_HIERARCHICAL_INSTANCE_ID = "HIID";

	/**
	 * Column: EVENT_INDEX.
	 */
	protected final static String COLUMN_EVENT_SEQUENCE_NUMBER = "EVENT_INDEX";

	/**
	 * Column: LAST_UPDATED.
	 */
	protected final static String COLUMN_LAST_UPDATED = "LAST_UPDATED";


	/**
	 * The table name.
	 */
	protected final static String TABLE_NAME = "EVENT_SEQUENCE_INDICES";


	////////////////////////////////////////
	// SQL - RAW FORMS
	////////////////////////////////////////
	
	/**
	 * Retrieve(HIID).
	 */
	private static final String RETRIEVE_BY_HIID_PATTERN = 
		"SELECT * FROM {0}." + TABLE_NAME +
		" WHERE ((" + COLUMN_HIERARCHICAL_INSTANCE_ID + "=?)" +
		" AND (" + COLUMN_MONITORING_MODEL_VERSION + "=?))";

	/**
	 * Store for HIID (SQL).
	 */
	private static final String STORE_FOR_HIID_PATTERN = 
		"INSERT INTO {0}." + TABLE_NAME +
		" (" +
		COLUMN_EVENT_SEQUENCE_NUMBER + ", " +
		COLUMN_LAST_UPDATED + ", " +
		COLUMN_HIERARCHICAL_INSTANCE_ID +
		", " + COLUMN_MONITORING_MODEL_VERSION +
		") VALUES (?, ?, ?, ?)";

	/**
	 * Update for HIID (SQL).
	 */
	private static final String UPDATE_FOR_HIID_PATTERN = 
		"UPDATE {0}." + TABLE_NAME +
		" SET " +
		COLUMN_EVENT_SEQUENCE_NUMBER + "=?, " +
		COLUMN_LAST_UPDATED + "=?" +
		" WHERE (" +
		"(" + COLUMN_HIERARCHICAL_INSTANCE_ID + "=?)" +
		" AND (" + COLUMN_MONITORING_MODEL_VERSION + "=?))";

	/**
	 * SQL for updating all records associated with this processor
	 * to have a new expiry timeout.
	 */
	private static final String RESET_EXPIRY_TIME_PATTERN = 
		"UPDATE {0}." + TABLE_NAME +
		" SET " +
		COLUMN_LAST_UPDATED + "=?" +
		" WHERE (" +
		COLUMN_MONITORING_MODEL_VERSION + "=?)";


	/**
	 * Remove all 'old'.
	 */
	private static final String DELETE_ALL_OLD_PATTERN = 
			"DELETE FROM {0}." + TABLE_NAME +
			" WHERE (" +
			"(" + COLUMN_LAST_UPDATED + "<?)" +
			" AND (" + COLUMN_MONITORING_MODEL_VERSION + "=?))";
	
	
	/////////////////////////////////////////
	// SQL - TEMPLATES (ALL) (SCHEMA-SPECIFIC)
	////////////////////////////////////////
	
	// NOTE: These are the schema-specific forms of the SQL, formatted
	// once at construction. Subclasses can alter them by overriding
	// the getSQL* methods.
	
	
	/**
	 * Retrieve by HIID: Template.
	 */
	private final String retrieveByHIID;
	
	/**
	 * Store for HIID: Template.
	 */
	private final String storeForHIID;
	
	/**
	 * Update for HIID: Template.
	 */
	private final String updateForHIID;
	
	/**
	 * Delete all old: Template.
	 */
	private final String deleteAllOld;
	
	/**
	 * Reset expiry time: Template.
	 */
	private final String resetExpiryTime;
	
	
	////////////////////////////////////////
	// CONSTRUCTORS
	////////////////////////////////////////

	/**
	 * Constructor using the default DataSource.
	 * @param monitoringModelVersion the version for which this manager has been
	 * instantiated.
	 * @param schemaName the name of the schema under which we will be operating.
	 * @throws NamingException 
	 */
	public EventSequenceIndexPersistenceManagerImplGeneric(ModelVersionInfo monitoringModelVersion, final String schemaName) throws NamingException
	{
		// We pass a null DataSource object.
		this(null, monitoringModelVersion, schemaName);
	}

	/**
	 * Standard constructor.
	 * @param dataSourceObject DataSource object for the EventSequenceIndex, or null
	 * for the default.
	 * @param monitoringModelVersion the version for which this manager has been
	 * instantiated.
	 * @param schemaName the name of the schema under which we will be operating.
	 * @throws NamingException 
	 */
	public EventSequenceIndexPersistenceManagerImplGeneric(DataSource dataSourceObject, ModelVersionInfo monitoringModelVersion, final String schemaName) throws NamingException
	{
		// The JNDI name goes to the superclass along with the DataSource, which the constructor
		// javadoc says may be null to mean the default.
		super(dataSourceObject, monitoringModelVersion, schemaName, FRAGMENT_ENTRY_DATASOURCE_JNDI);

		// The schema name is substituted into each {0} once, after the super call has set it, so
		// these SQL strings stay fixed for this instance. MessageFormat treats single quotes in a
		// pattern as escapes, so any quoted literal added to a pattern must be written as two
		// quotes ('').
		this.retrieveByHIID = MessageFormat.format(RETRIEVE_BY_HIID_PATTERN, getSchemaName());
		this.storeForHIID = MessageFormat.format(STORE_FOR_HIID_PATTERN, getSchemaName());
		this.updateForHIID = MessageFormat.format(UPDATE_FOR_HIID_PATTERN, getSchemaName());
		this.deleteAllOld = MessageFormat.format(DELETE_ALL_OLD_PATTERN, getSchemaName());
		this.resetExpiryTime = MessageFormat.format(RESET_EXPIRY_TIME_PATTERN, getSchemaName());
	}

	
	
	////////////////////////////////////////
	// INHERITED METHODS
	////////////////////////////////////////
	
	/**
	 * This is the generic implementation for all databases.
	 */
	@Override
	public PersistenceManagerDatabaseType getDatabaseType() {
		// Reports JDBC for this row-by-row variant. Subclasses override this to report their own
		// type while inheriting all the SQL.
		return PersistenceManagerDatabaseType.JDBC;
	}
	
	@Override
	public String getPersistenceManagerName()
	{
		return "Event Sequence Index";
	}
	
	/**
	 * Deletes rows of this model version whose LAST_UPDATED is strictly below the threshold. With
	 * lastUpdated=1000, a row at 999 is removed and a row at 1000 is kept. When the reordering
	 * cache timeout is configured as -1, nothing is deleted and no connection is opened.
	 */
	public void deleteAllOld(long lastUpdated) throws PersistenceManagerRemoveException {
		String methodName = "deleteAllOld()";
		
		// ENTRY
		if (getLogger().isLoggable(Level.FINER))
			getLogger().logp(Level.FINER, getLoggerName(), methodName, "Entry: threshold=" + lastUpdated);
		
		// Are we enabled?
		if (getConfig().getModeratorTuningConfig().getReorderingPersistentCacheTimeout() == -1L)
		{
			if (getLogger().isLoggable(Level.FINER))
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: not enabled.");
			
			return;
		}
		
		
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			// The connection is taken inside the try so that the finally block releases whatever
			// was acquired. cleanupJDBCResources may receive null for a statement that was never
			// prepared.
			conn = getDataSource().getConnection();
			
			if (getLogger().isLoggable(Level.FINEST)) {
				// This metadata lookup is only for the FINEST trace and costs an extra call only
				// when that level is on.
				getLogger().finest("Batch updates supported: " + (conn.getMetaData().supportsBatchUpdates() ? "Yes" : "No"));
			}
			
	
			String sql = getSQLDeleteAllOld();

			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName, "sql=" + sql);


			ps = conn.prepareStatement(sql);

			// Binding order must match DELETE_ALL_OLD_PATTERN: the threshold first, then the model
			// version.
			ps.setLong(1, lastUpdated);
			ps.setLong(2, getMonitoringModelVersion());
			
			// This is a DELETE
			ps.executeUpdate();
			
			
			// EXIT (successful)
			if (getLogger().isLoggable(Level.FINER))
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit");
		
		} catch (SQLException sqle) {
			// Each catch site in this class passes its own probe ID (0001, 0011, 0021, 0031,
			// 0041). Keep them distinct when adding another.
			FFDCFilter.processException(sqle, getLoggerName() + "::" + methodName, "0001", this, new Object[]{lastUpdated});
			if (getLogger().isLoggable(Level.SEVERE))
					LoggingUtil.logp(getLogger(), Level.SEVERE, getLoggerName(), methodName, "CWMRT0079E", 
							new Object[]{StringUtil.stringify(sqle)});
			
			if (getLogger().isLoggable(Level.FINE))
				getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack", sqle);
			
			// Callers see only the persistence-layer exception type, never SQLException directly.
			throw new PersistenceManagerRemoveException(sqle);
			
		} finally {
			
			// Close JDBC resources
			cleanupJDBCResources(conn, ps);
		}
	}
	
	////////////////////////////////////////
	// IMPLEMENTATION
	////////////////////////////////////////
	
	public String getByHIID(String eventHID)
			throws PersistenceManagerFindException {
		// Returns EVENT_INDEX for the HIID within this manager's model version, or null when no
		// row matches. Only the first row is read. A row whose EVENT_INDEX is SQL NULL also yields
		// null, which setForHIID treats the same as a missing row.
		String methodName = "getByHIID()";

		if (getLogger().isLoggable(Level.FINER))
			getLogger().logp(Level.FINER, getLoggerName(), methodName,
					"Entry: hiid=" + eventHID);


		// Create the JDBC resources...
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String ret = null;
		try {
			conn = getDataSource().getConnection();
			
			String sql = getSQLRetrieveByHIID();

			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName, "sql=" + sql);

			ps = conn.prepareStatement(sql);

			// Set the condition...
			ps.setString(1, eventHID);
			// The model version is always bound, so rows of other versions with the same HIID are
			// never returned.
			ps.setLong(2, getMonitoringModelVersion());

			rs = ps.executeQuery();
			
			if (rs.next()) {
				// The column is read by name, so the column order of SELECT * does not matter
				// here.
				ret = rs.getString(COLUMN_EVENT_SEQUENCE_NUMBER);
				
				if (getLogger().isLoggable(Level.FINER))
					getLogger().logp(Level.FINER, getLoggerName(), methodName,
							"Exit: ret=" + ret);
			} else {
				if (getLogger().isLoggable(Level.FINER))
					getLogger().logp(Level.FINER, getLoggerName(), methodName,
						"Exit: no results found");
			}
			
			
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, getLoggerName() + "::" + methodName, "0011", this, new Object[]{eventHID});
			if (getLogger().isLoggable(Level.SEVERE))
					LoggingUtil.logp(getLogger(), Level.SEVERE, getLoggerName(), methodName, "CWMRT0077E", 
							new Object[]{StringUtil.stringify(sqle)});
			
			if (getLogger().isLoggable(Level.FINE))
				getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack", sqle);
			
			throw new PersistenceManagerFindException(sqle);
		} finally {
			
			// Close JDBC resources
			cleanupJDBCResources(conn, ps, rs);
		}

		
		// Return.
		return ret;
	}

	
	/**
	 * Inserts a new entry.
	 * @param entry the EventSequenceIndexEntry to be inserted.
	 * @throws PersistenceManagerCreateException
	 */
	protected void insert(EventSequenceIndexEntry entry)
	    throws PersistenceManagerCreateException
	{
		// Inserts one row for the entry under this manager's model version.
		String methodName = "insert";

		if (getLogger().isLoggable(Level.FINER))
			getLogger().logp(Level.FINER, getLoggerName(), methodName,
					"Entry: entry=" + entry);

		
		// INSERT THE NEW...
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getDataSource().getConnection();

			String sql = getSQLStoreForHIID();

			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName,
						"sql=" + sql);

			ps = conn.prepareStatement(sql);
			
			// parmCount advances after each bind, so the set calls must follow the column list of
			// STORE_FOR_HIID_PATTERN: index, last updated, HIID, version.
			int parmCount = 1;
			
			ps.setString(parmCount++, entry.getEventSequenceIndex());
			ps.setLong(parmCount++, entry.getLastUpdatedTime());
			ps.setString(parmCount++, entry.getHierarchyInstanceID());
			ps.setLong(parmCount++, getMonitoringModelVersion());
			
			// This is an INSERT
			ps.executeUpdate();		
			
			// EXIT (successful)
			if (getLogger().isLoggable(Level.FINER))
				getLogger().logp(Level.FINER, getLoggerName(), methodName,
						"Exit");
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, getLoggerName() + "::" + methodName, "0021", this, new Object[]{entry});
			if (getLogger().isLoggable(Level.SEVERE))
					LoggingUtil.logp(getLogger(), Level.SEVERE, getLoggerName(), methodName, "CWMRT0076E", 
							new Object[]{StringUtil.stringify(sqle)});
			
			if (getLogger().isLoggable(Level.FINE))
				getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack", sqle);
			
			throw new PersistenceManagerCreateException(sqle);
		} finally {
			
			// Close JDBC resources
			cleanupJDBCResources(conn, ps);
		}
	}

	
	/**
	 * Updates an existing entry.
	 * @param entry the EventSequenceIndexEntry to be updated.
	 * @throws PersistenceManagerUpdateException
	 */
	protected void update(EventSequenceIndexEntry entry)
	    throws PersistenceManagerUpdateException
	{
		// Overwrites the index and timestamp of the row matching HIID and model version. The
		// executeUpdate count is ignored, so matching zero rows completes without error.
		String methodName = "update";

		if (getLogger().isLoggable(Level.FINER))
			getLogger().logp(Level.FINER, getLoggerName(), methodName,
					"Entry: entry=" + entry);

		
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getDataSource().getConnection();

			String sql = getSQLUpdateForHIID();

			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName,
						"sql=" + sql);

			ps = conn.prepareStatement(sql);
			
			// The two SET values are bound first, then the two WHERE values, as in
			// UPDATE_FOR_HIID_PATTERN.
			int parmCount = 1;

			ps.setString(parmCount++, entry.getEventSequenceIndex());
			ps.setLong(parmCount++, entry.getLastUpdatedTime());
			
			// UPDATE condition...
			ps.setString(parmCount++, entry.getHierarchyInstanceID());
			ps.setLong(parmCount++, getMonitoringModelVersion());
			
			// This is an UPDATE
			ps.executeUpdate();		
			
			// EXIT (successful)
			if (getLogger().isLoggable(Level.FINER))
				getLogger().logp(Level.FINER, getLoggerName(), methodName,
						"Exit");
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, getLoggerName() + "::" + methodName, "0031", this, new Object[]{entry});
			if (getLogger().isLoggable(Level.SEVERE))
					LoggingUtil.logp(getLogger(), Level.SEVERE, getLoggerName(), methodName, "CWMRT0076E", 
							new Object[]{StringUtil.stringify(sqle)});
			
			if (getLogger().isLoggable(Level.FINE))
				getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack", sqle);
			
			throw new PersistenceManagerUpdateException(sqle);
		} finally {
			
			// Close JDBC resources
			cleanupJDBCResources(conn, ps);
		}
	}

	
	/**
	 * Chooses update or insert according to what getByHIID finds. The lookup and the write run on
	 * separate connections. A find failure propagates before any write is attempted.
	 */
	public void setForHIID(EventSequenceIndexEntry entry) 
		throws PersistenceManagerCreateException,
			PersistenceManagerUpdateException, PersistenceManagerFindException
	{
		String methodName = "setForHIID";

		if (getLogger().isLoggable(Level.FINER))
			getLogger().logp(Level.FINER, getLoggerName(), methodName,
					"Entry: entry=" + entry);


		// GET THE EXISTING
		String existingSeqIndexEntry = getByHIID(entry.getHierarchyInstanceID());
		
		// Now let's Update or insert as appropriate...
		if (existingSeqIndexEntry != null) {
			update(entry);
		} else {
			insert(entry);
		}
		
		// EXIT (successful)
		if (getLogger().isLoggable(Level.FINER))
			getLogger().logp(Level.FINER, getLoggerName(), methodName,
					"Exit");
		
	}
	
	
	/**
	 * Stamps every row of this model version with the current time. A later deleteAllOld with an
	 * earlier threshold then keeps them all: after a reset at 5000, deleteAllOld(4000) removes
	 * none. Unlike deleteAllOld, this runs regardless of the cache timeout setting.
	 */
	public void resetAllExpiryTimes()
	    throws PersistenceManagerUpdateException
	{
		String methodName = "resetAllExpiryTimes";

		if (getLogger().isLoggable(Level.FINER))
			getLogger().logp(Level.FINER, getLoggerName(), methodName,
					"Entry");

		
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getDataSource().getConnection();

			String sql = getSQLResetExpiryTime();

			if (getLogger().isLoggable(Level.FINEST))
				getLogger().logp(Level.FINEST, getLoggerName(), methodName,
						"sql=" + sql);

			ps = conn.prepareStatement(sql);
			
			int parmCount = 1;

			// The new LAST_UPDATED is System.currentTimeMillis(), milliseconds since the epoch.
			ps.setLong(parmCount++, System.currentTimeMillis());
			
			// UPDATE condition...
			ps.setLong(parmCount++, getMonitoringModelVersion());
			
			// This is an UPDATE
			ps.executeUpdate();		
			
			// EXIT (successful)
			if (getLogger().isLoggable(Level.FINER))
				getLogger().logp(Level.FINER, getLoggerName(), methodName,
						"Exit");
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, getLoggerName() + "::" + methodName, "0041", this);
			if (getLogger().isLoggable(Level.SEVERE))
					LoggingUtil.logp(getLogger(), Level.SEVERE, getLoggerName(), methodName, "CWMRT0078E", 
							new Object[]{StringUtil.stringify(sqle)});
			
			if (getLogger().isLoggable(Level.FINE))
				getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack", sqle);
			
			throw new PersistenceManagerUpdateException(sqle);
		} finally {
			
			// Close JDBC resources
			cleanupJDBCResources(conn, ps);
		}
	}
	

	/**
	 * Overridable method to get the 'storeForHIID' SQL.
	 * @return the SQL.
	 */
	protected String getSQLStoreForHIID() {
		// Callers bind parameters by fixed position, so an override of any getSQL* method must
		// keep the same placeholders in the same order.
		if (getLogger().isLoggable(Level.FINER))
			getLogger().exiting(getLoggerName(), "getSQLStoreForHIID", this.storeForHIID);
		
		return this.storeForHIID;
	}
	
	/**
	 * Overridable method to get the 'update' SQL.
	 * @return the SQL.
	 */
	protected String getSQLUpdateForHIID() {
		if (getLogger().isLoggable(Level.FINER))
			getLogger().exiting(getLoggerName(), "getSQLUpdateForHIID", this.updateForHIID);
		
		return this.updateForHIID;
	}
	
	/**
	 * Overridable method to get the 'resetExpiryTime' SQL.
	 * @return the SQL.
	 */
	protected String getSQLResetExpiryTime() {
		if (getLogger().isLoggable(Level.FINER))
			getLogger().exiting(getLoggerName(), "getSQLUpdateForHIID", this.resetExpiryTime);
		
		return this.resetExpiryTime;
	}

	/**
	 * Overridable method to get the 'deleteAllOld' SQL.
	 * @return the SQL.
	 */
	protected String getSQLDeleteAllOld() {
		if (getLogger().isLoggable(Level.FINER))
			getLogger().exiting(getLoggerName(), "getSQLDeleteAllOld()", this.deleteAllOld);
		
		return this.deleteAllOld;
	}

	/**
	 * Overridable method to get the 'retrieveByHIID' SQL.
	 * @return the SQL.
	 */
	protected String getSQLRetrieveByHIID() {
		// An override must still return a column named EVENT_INDEX, because getByHIID reads it by
		// name.
		if (getLogger().isLoggable(Level.FINER))
			getLogger().exiting(getLoggerName(), "getSQLRetrieveByHIID()", this.retrieveByHIID);
		
		return this.retrieveByHIID;
	}
	
}
