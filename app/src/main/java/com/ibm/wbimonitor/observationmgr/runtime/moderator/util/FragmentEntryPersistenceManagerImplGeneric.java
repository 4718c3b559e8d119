package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * This class permits the create, find, and removal of fragment entry records from
 * a backing store. <code>FragmentEntry</code> instances are persistently
 * held in the consumed event table through JDBC.
 */
public class FragmentEntryPersistenceManagerImplGeneric implements
		FragmentEntryPersistenceManager {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";
	/**
	 * Used only when the constructor is given no data source.
	 */
	private static final String FRAGMENT_ENTRY_DATASOURCE_JNDI = "jdbc/wbm/MonitorDatabase";

	protected static final String COLUMN_MONITORING_MODEL_VERSION = "VERSIONID";

	protected static final String COLUMN_GLOBALY_UNIQUE_INSTANCE_ID = "GIID";

	protected static final String COLUMN_HIERARCHICAL_INSTANCE_ID = "ROOT_IID";

	protected static final String COLUMN_ASSIGNED_SEQUENCE_NUMBER = "ASSGN_SEQ_NUM";

	protected static final String COLUMN_EVENT_SEQUENCE_NUMBER = "EVENT_SEQ_NUM";

	protected static final String COLUMN_EVENT = "EVENT";

	protected static final String COLUMN_BATCH_ID = "BATCH_ID";

	protected static final String COLUMN_IS_VALID = "IS_VALID";

	protected static final String TABLE_NAME = "CONSUMED_EVENT_T";

	/**
	 * SQLSTATE class prefix; matched with startsWith against the full five-character state.
	 */
	private static final String SQLSTATE_CONSTRAINT_VIOLATION_CODE = "23";

	/** The data source for this object */
	private final DataSource dataSource;

	/** The schema name of the database */
	private final String schemaName;

	/** The monitoring model Id */
	private final String monitoringModelId;

	/** The monitoring model version */
	private final long monitoringModelVersion;

	/** Configuration */
	private final Config config;

	/** SQL Statement Strings */
	private String sqlUpdateBatchID;
	private String sqlInsert;
	private String sqlDelete;
	private String sqlCountAll;
	private String sqlFindAllPassByReference;
	private String sqlFindAllPassByValue;
	private String sqlMakeValid;
	private String sqlFindByGlobalUniqueID;
	private String sqlGetMaxAssignedSequenceNumber;
	private String sqlGetNextFragmentEntry;

	/* Message logger */
	protected final Logger logger;
	protected final String loggerName;

	/**
	 * Creates a new FragmentEntryPersistenceManagerImplGeneric. This
	 * instance is associated with a particular
	 * monitoring model with specified id and version
	 * 
	 * @param config
	 *            The current configuration
	 * 
	 * @param schemaName
	 *            The database schema name (table prefix)
	 * @throws NamingException
	 */
	public FragmentEntryPersistenceManagerImplGeneric(
			final Config config,
			final String schemaName) throws NamingException {
		this(null, config, schemaName);
	}

	/**
	 * 
	 * @param dataSource
	 *            Datasource
	 * @param config
	 *            Configuration
	 * @param schemaName
	 *            The database schema name (table prefix)
	 * @throws NamingException
	 */
	public FragmentEntryPersistenceManagerImplGeneric(
			final DataSource dataSource,
			final Config config,
			final String schemaName) throws NamingException {
		super();
		// Only when no data source is supplied is it looked up in JNDI; a failed lookup ends
		// construction with NamingException.
		if (dataSource == null) {
			final Context context = new InitialContext();
			try {
				this.dataSource = (DataSource) context
						.lookup(FRAGMENT_ENTRY_DATASOURCE_JNDI);
			} finally {
				context.close();
			}
		} else {
			this.dataSource = dataSource;
		}
		this.config = config;
		this.monitoringModelId = this.config.getModelId();
		monitoringModelVersion = this.config.getModelVersion();
		this.schemaName = schemaName;

		/* Initialize the all of the members related to message logging */
		this.loggerName = "com.ibm.wbimonitor.om." + monitoringModelId + "." //$NON-NLS-1$ //$NON-NLS-2$
				+ monitoringModelVersion
				+ ".runtime.moderator.util.FragmentEntryPersistenceManager"; //$NON-NLS-1$
		this.logger = Logger.getLogger(this.loggerName,
				"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages"); //$NON-NLS-1$

		// At FINEST all SQL strings are built now so each is logged once at startup; otherwise
		// each is built lazily on its first use and then reused.
		if (logger.isLoggable(Level.FINEST)) {
			getSQLCountAll();
			getSQLDelete();
			getSQLFindAllAsPassByReference();
			getSQLFindAllAsPassByValue();
			getSQLFindByGlobalUniqueID();
			getSQLGetMaxAssignedSequenceNumber();
			getSQLGetNextFragmentEntry();
			getSQLInsert();
			getSQLMakeValid();
			getSQLUpdateBatchID();
		}
	}

	/**
	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager#findAll()
	 */
	public Collection<FragmentEntry> findAll()
			throws FragmentEntryPersistenceManager.FinderException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.loggerName, "findAll()"); //$NON-NLS-1$
		}

		// If there are too many entries to be stored in memory, switch the
		// configuration to pass by reference.
		long fragmentEntryCount = this.getNumberOfFragmentEntries();
		// The threshold is the in-RAM limit plus the optimal event count; with 1000 and 50, a
		// count of 1051 switches modes while 1050 does not. The switch is written into the shared
		// Config and nothing here sets it back, so later calls and later-built entries keep pass
		// by reference.
		if (fragmentEntryCount > this.config.getMaxNumberOfFragmentEntriesInRAM()
				+ this.config.getOptimalEventCount()) {
			this.config.setPassByReference(true);
			if (logger.isLoggable(Level.WARNING))
				logger.logp(Level.WARNING, loggerName, "findAll()", "warn.0011",
						new Object[] { getMonitoringModelId(),
								monitoringModelVersion, fragmentEntryCount,
								this.config
										.getMaxNumberOfFragmentEntriesInRAM() });
		}

		if (config.isPassByReference()) {
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, loggerName, "findAll()",
						"Calling pass by reference."); //$NON-NLS-1$
				
			}
			return findAllAsPassByReference();
		} else {
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, loggerName, "findAll()",
						"Calling pass by value."); //$NON-NLS-1$
				
			}
			return findAllAsPassByValue();
		}
	}

	/**
	 * This will find or return the event associated with the given global
	 * instance id.
	 * 
	 * @param globalUniqueInstanceID The global instance ID for the event to find. 
	 * @return The event or <code>null</code> if no event is found.
	 * @throws FragmentEntryPersistenceManager.FinderException
	 *             If any exception occurred during database communication.
	 */
	public String getEventByGlobalUniqueInstanceID(
			String globalUniqueInstanceID) throws FinderException {

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.loggerName,
					"getEventByGlobalUniqueInstanceID()", new Object[] { globalUniqueInstanceID }); //$NON-NLS-1$
		}

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			connection = this.getDataSource().getConnection();

			// This lookup does not filter on IS_VALID, so it can return the event of a row whose
			// batch has not yet been marked valid.
			String findSelect = this.getSQLFindByGlobalUniqueID();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, loggerName,
						"getEventByGlobalUniqueInstanceID()", "findSelect=" + findSelect); //$NON-NLS-1$ //$NON-NLS-2$
			statement = connection.prepareStatement(findSelect);

			statement.setLong(1, this.getMonitoringModelVersion());
			statement.setString(2, globalUniqueInstanceID);

			resultSet = statement.executeQuery();
			if (resultSet.next()) {
				// Decode the event blob as UTF-8.
				Blob event = resultSet.getBlob(COLUMN_EVENT);
				// Blob positions are 1-based, so this reads the whole blob from its first byte.
				String xmlStringFile = new String(event.getBytes(1, (int) event
						.length()), "UTF8"); //$NON-NLS-1$
				
				if (logger.isLoggable(Level.FINER)) {
					logger.exiting(this.loggerName,
							"getEventByGlobalUniqueInstanceID()", xmlStringFile); //$NON-NLS-1$	
				}
				
				return xmlStringFile;
			} else {
				if (logger.isLoggable(Level.FINER)) {
					logger.exiting(this.loggerName,
							"getEventByGlobalUniqueInstanceID()", "null"); //$NON-NLS-1$	
				}
				return null;
			}
		} catch (SQLException e) {
			FFDCFilter.processException(
					e,
					loggerName + "::" + "getEventByGlobalUniqueInstanceID()", //$NON-NLS-1$ //$NON-NLS-2$
					"0011",
					this);
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(
						Level.SEVERE,
						loggerName,
						"getEventByGlobalUniqueInstanceID()", "sev.0062", new Object[] { e.toString() }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, loggerName,
						"getEventByGlobalUniqueInstanceID()", "Stack", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new FinderException(e);
		} catch (UnsupportedEncodingException e) {
			FFDCFilter.processException(
					e,
					loggerName + "::" + "getEventByGlobalUniqueInstanceID()", //$NON-NLS-1$ //$NON-NLS-2$
					"0012",
					this);
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(
						Level.SEVERE,
						loggerName,
						"getEventByGlobalUniqueInstanceID()", "sev.0062", new Object[] { e.toString() }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, loggerName,
						"getEventByGlobalUniqueInstanceID()", "Stack", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new FinderException(e);
		} finally {
			this.cleanupJDBCResources(connection, statement, resultSet);
		}
	}

	/**
	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager#getMaxAssignedSequenceNumber()
	 */
	public long getMaxAssignedSequenceNumber() throws FinderException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.loggerName,
					"getMaxAssignedSequenceNumber()", new Object[] {}); //$NON-NLS-1$
		}

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			connection = this.getDataSource().getConnection();

			String findSelect = this.getSQLGetMaxAssignedSequenceNumber();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, loggerName,
						"getMaxAssignedSequenceNumber()", "findSelect=" + findSelect); //$NON-NLS-1$//$NON-NLS-2$
			statement = connection.prepareStatement(findSelect);

			statement.setLong(1, this.getMonitoringModelVersion());

			resultSet = statement.executeQuery();
			if (resultSet.next()) {
				// Next number after the larger of the assigned sequence number and batch id
				long maxSequenceNumber = Math.max(resultSet.getLong(1)+ 1, resultSet.getLong(2)+ 1);
	            if ( logger.isLoggable( Level.FINER ) )
	            {
	                logger.exiting( this.loggerName, "getMaxAssignedSequenceNumber()", maxSequenceNumber );
	            }
				return maxSequenceNumber;
			} else {
	            if ( logger.isLoggable( Level.FINER ) )
	            {
	                logger.exiting( this.loggerName, "getMaxAssignedSequenceNumber()", "nothing found, return 1" );
	            }
	            return 1;
			}
		} catch (SQLException e) {
			FFDCFilter.processException(
					e,
					loggerName + "::" + "getMaxAssignedSequenceNumber()", //$NON-NLS-1$ //$NON-NLS-2$
					"0009",
					this);
			if (logger.isLoggable(Level.SEVERE)) {
				logger
						.logp(
								Level.SEVERE,
								loggerName,
								"getMaxAssignedSequenceNumber()", "sev.0062", new Object[] { e.toString() }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, loggerName,
						"getMaxAssignedSequenceNumber()", "Stack", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new FinderException(e);
		} finally {
			this.cleanupJDBCResources(connection, statement, resultSet);
		}
	}

	/**
	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager#getMonitoringModelId()
	 */
	public String getMonitoringModelId() {
		return this.monitoringModelId;
	}

	/**
	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager#getMonitoringModelVersion()
	 */
	public long getMonitoringModelVersion() {
		return this.monitoringModelVersion;
	}
	
	/**
	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager#getNextFragmentEntry(long)
	 */
	public FragmentEntry getNextFragmentEntry(long versionId)
			throws FinderException {
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.loggerName, "getNextFragmentEntry()", new Object[] {versionId} ); //$NON-NLS-1$
		}
		
		FragmentEntryImpl result = null;
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			connection = this.getDataSource().getConnection();

			String findSelect = this.getSQLGetNextFragmentEntry();

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, loggerName,
						"getNextFragmentEntry()", "findSelect=" + findSelect); //$NON-NLS-1$ //$NON-NLS-2$
			statement = connection.prepareStatement(findSelect);

			// The version comes from the argument, not from this instance's model version.
			statement.setLong(1, versionId);

			resultSet = statement.executeQuery();            
			// Only the first row is read. If several rows share the lowest assigned sequence
			// number, the one returned is whichever the database delivers first. No row gives a
			// null result.
			if (resultSet.next()) {
				// Decode the event blob as UTF-8.
				Blob blob = resultSet.getBlob(COLUMN_EVENT);
				String xml = new String(blob.getBytes(1,(int) blob.length()), "UTF8"); //$NON-NLS-1$
				result = new FragmentEntryImpl(this,
						resultSet.getString(COLUMN_HIERARCHICAL_INSTANCE_ID),
						resultSet.getString(COLUMN_EVENT_SEQUENCE_NUMBER),
						resultSet.getLong(COLUMN_ASSIGNED_SEQUENCE_NUMBER),
						resultSet.getString(COLUMN_GLOBALY_UNIQUE_INSTANCE_ID),
						xml,
						true,
						!this.config.isPassByReference());
			}
		} catch (SQLException e) {
			FFDCFilter.processException(
					e,
					loggerName + "::" + "getNextFragmentEntry()", //$NON-NLS-1$ //$NON-NLS-2$
					"0014",
					this);
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, loggerName, "getNextFragmentEntry()",
						"sev.0062", new Object[] { e.toString() }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, loggerName, "getNextFragmentEntry()",
						"Stack", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new FinderException(e);
		} catch (UnsupportedEncodingException e) {
			FFDCFilter.processException(
					e,
					loggerName + "::" + "getNextFragmentEntry()", //$NON-NLS-1$ //$NON-NLS-2$
					"0015",
					this);
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, loggerName, "getNextFragmentEntry()",
						"sev.0062", new Object[] { e.toString() }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, loggerName, "getNextFragmentEntry()",
						"Stack", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new FinderException(e);
		} finally {
			this.cleanupJDBCResources(connection, statement, resultSet);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "getNextFragmentEntry()", result );
		}
		return result;
	}
	
	/**
	 * @see com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager#getSchemaName()
	 */
	public String getSchemaName() {
		return schemaName;
	}

	/**
	 * Marks as valid the given batch and monitoring model version.
	 * 
	 * @param batchId
	 *            The batch <code>ID</code> to make valid.
	 * @throws CreateException
	 *             If any exception occurred during database communication.
	 */
	public void markAsValid(long batchId) throws CreateException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.loggerName, "markAsValid", new Object[] { batchId }); //$NON-NLS-1$
		}

		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = this.getDataSource().getConnection();

			String sqlMakeValid = getSQLMakeValid();

			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, loggerName, "markAsValid", "sqlString=" + sqlMakeValid); //$NON-NLS-1$ //$NON-NLS-2$
			statement = connection.prepareStatement(sqlMakeValid);

			statement.setLong(1, batchId);
			statement.setLong(2, this.getMonitoringModelVersion());
			statement.executeUpdate();
			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, loggerName, "markAsValid", "batchID=" + batchId + " marked as valid."); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (SQLException e) {
			FFDCFilter.processException(
					e,
					loggerName + "::" + "markAsValid", //$NON-NLS-1$ //$NON-NLS-2$
					"0005",
					this);
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, loggerName, "markAsValid",
						"sev.0064", new Object[] { e.toString() }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, loggerName, "markAsValid", "Stack", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new CreateException(e);
		} finally {
			this.cleanupJDBCResources(connection, statement);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "markAsValid", "ID=" + batchId); //$NON-NLS-1$
		}
	}

	/**
	 * This will persist the given <code>FragmentEntry</code> to the datastore,
	 * effectively checkpointing the event.
	 * 
	 * @param fragmentEntry
	 *            The fragment entry to persist.
	 * @param batchId
	 *            The batch this entry is associated with.
	 * @throws CreateException
	 *             If any exception occurred during database communication.
	 */
	public void persist(FragmentEntry fragmentEntry, long batchId)
			throws CreateException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.loggerName, "persist", new Object[] { fragmentEntry, batchId }); //$NON-NLS-1$
		}

		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = this.getDataSource().getConnection();
			
			try {		
				insert(fragmentEntry, batchId, connection);
			} catch (SQLException e) {
				// An existing row for this version and GIID only gets its batch id moved; its
				// event, sequence numbers and validity flag are left as they were.
				if (isDuplicateKeyException(e) == true) {
					updateBatchID(fragmentEntry, batchId, connection);
				} else {
					throw e;
				}
			}
			// Reached after either the insert or the batch-id update, so the entry counts as saved
			// in both cases.
			fragmentEntry.setSaved(true);
		} catch (SQLException e) {
			FFDCFilter.processException(
					e,
					loggerName + "::" + "persist", //$NON-NLS-1$ //$NON-NLS-2$
					"0001",
					this);
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, loggerName, "persist", "sev.0064",
						new Object[] { e.toString() }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, loggerName, "persist", "Stack", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new CreateException(e);
		} catch (IOException e) {
			FFDCFilter.processException(
					e,
					loggerName + "::" + "persist", //$NON-NLS-1$ //$NON-NLS-2$
					"0002",
					this);
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, loggerName, "persist", "sev.0064",
						new Object[] { e.toString() }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, loggerName, "persist", "Stack", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new CreateException(e);
		} finally {
			this.cleanupJDBCResources(connection, statement);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "persist", "ID=" + fragmentEntry.getGlobalUniqueInstanceID()); //$NON-NLS-1$
		}
	}

	/**
	 * This will remove all of the entries in the collection that it was given.
	 * 
	 * @param fragmentEntries
	 *            The fragment entries to remove.
	 * @throws RemoveException
	 *             If any exception occurred during database communication.
	 */
	public void removeAll(Collection<FragmentEntry> fragmentEntries)
			throws RemoveException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.loggerName, "removeAll(Collection<FragmentEntry>)", fragmentEntries); //$NON-NLS-1$
		}

		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = this.getDataSource().getConnection();
			if (logger.isLoggable(Level.FINEST))
				logger.finest("Batch updates supported: " //$NON-NLS-1$
						+ (connection.getMetaData().supportsBatchUpdates() ? "Yes" //$NON-NLS-1$
								: "No")); //$NON-NLS-1$
			statement = connection.prepareStatement(this.getSQLDelete());
			// JDBC keeps a bound parameter across executions until it is cleared, so the version
			// is bound once and only the GIID changes per entry.
			statement.setLong(1, this.getMonitoringModelVersion());
			// An empty collection issues no deletes, and a GIID with no matching row is not an
			// error. Deletes run one at a time, and a failure stops the loop after the earlier
			// deletes have already executed.
			for (FragmentEntry fragmentEntry : fragmentEntries) {
				if (logger.isLoggable(Level.FINEST))
					logger.logp(WsLevel.FINEST, loggerName,
							"removeAll(Collection<FragmentEntry>)", "Deleting event with GUID = \"" //$NON-NLS-1$ //$NON-NLS-2$
									+ fragmentEntry
											.getGlobalUniqueInstanceID() + "\""); //$NON-NLS-1$
				statement.setString(2, fragmentEntry
						.getGlobalUniqueInstanceID());
				statement.executeUpdate();
			}
		} catch (SQLException e) {
			FFDCFilter.processException(
					e,
					loggerName + "::" + "removeAll(Collection<FragmentEntry>)", //$NON-NLS-1$ //$NON-NLS-2$
					"0007",
					this);
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, loggerName, "removeAll(Collection<FragmentEntry>)",
						"sev.0063", new Object[] { e.toString() }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, loggerName, "removeAll(Collection<FragmentEntry>)", "Stack", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new RemoveException(e);
		} finally {
			this.cleanupJDBCResources(connection, statement);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "removeAll(Collection<FragmentEntry>)"); //$NON-NLS-1$
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Fragment Entry Persistence Manager (Generic) [" + getMonitoringModelId() //$NON-NLS-1$
				+ ":" + getMonitoringModelVersion() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}
	

	/**
	 * Close the Connection, ResultSet, and PreparedStatement objects in a robust manner.
	 * 
	 * Call this object from a finally block in order to close objects regardless of the
	 * state of the parent block in terms of exceptions but without munging the stack.
	 * 
	 * @param connection
	 * @param statement
	 */
	protected void cleanupJDBCResources(Connection connection, PreparedStatement statement) {
		// Delegates with no result set for callers that only execute updates.
		cleanupJDBCResources(connection, statement, null);
	}

	/**
	 * Close the Connection, ResultSet, and PreparedStatement objects in a robust manner.
	 * 
	 * Call this object from a finally block in order to close objects regardless of the
	 * state of the parent block in terms of exceptions but without munging the stack, but
	 * deal with the cases where some of the objects are <code>null</code>.
	 * 
	 * @param connection
	 * @param statement
	 * @param resultSet
	 */
	protected void cleanupJDBCResources(Connection connection, PreparedStatement statement,
			ResultSet resultSet) {
		// Closes the result set, then the statement, then the connection, each in its own try so
		// that one failure does not skip the rest. Failures are only reported to FFDC and never
		// thrown, so calling this from a finally block cannot replace the exception already in
		// flight.
		try {
			if (resultSet != null) {
				resultSet.close();
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, loggerName + "::" + "cleanupJDBCResources", //$NON-NLS-1$ //$NON-NLS-2$
					"0024", this);
		}
		try {
			if (statement != null) {
				statement.close();
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, loggerName + "::" + "cleanupJDBCResources", //$NON-NLS-1$ //$NON-NLS-2$
					"0025", this);
		}
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, loggerName + "::" + "cleanupJDBCResources", //$NON-NLS-1$ //$NON-NLS-2$
					"0026", this);
		}
	}

	/**
	 * See {@link #findAll()}
	 * @return
	 * @throws FinderException
	 */
	protected Collection<FragmentEntry> findAllAsPassByReference()
			throws FinderException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.loggerName, "findAllAsPassByReference()"); //$NON-NLS-1$
		}

		// LinkedHashSet keeps rows in the order the query returns them (it has no ORDER BY) and
		// drops entries that FragmentEntryImpl's equals considers duplicates.
		Collection<FragmentEntry> fragmentEntries = new LinkedHashSet<FragmentEntry>();

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			connection = this.getDataSource().getConnection();
			statement = connection.prepareStatement(this
					.getSQLFindAllAsPassByReference());
			statement.setLong(1, this.getMonitoringModelVersion());

			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				// The EVENT column is not selected in this mode, so entries carry a null event.
				fragmentEntries.add(new FragmentEntryImpl(this, resultSet
						.getString(COLUMN_HIERARCHICAL_INSTANCE_ID), 
						resultSet.getString(COLUMN_EVENT_SEQUENCE_NUMBER),
						resultSet
								.getLong(COLUMN_ASSIGNED_SEQUENCE_NUMBER),
						resultSet
								.getString(COLUMN_GLOBALY_UNIQUE_INSTANCE_ID),
						null, 
						true, 
						!this.config.isPassByReference()));
			}

		} catch (SQLException e) {
			FFDCFilter.processException(
					e,
					loggerName + "::" + "findAllAsPassByReference()", //$NON-NLS-1$ //$NON-NLS-2$
					"0019",
					this);
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, loggerName,
						"findAllAsPassByReference()", "sev.0062", new Object[] { e.toString() }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, loggerName,
						"findAllAsPassByReference()", "Stack", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new FinderException(e);
		} finally {
			this.cleanupJDBCResources(connection, statement, resultSet);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "findAllAsPassByReference()", fragmentEntries); //$NON-NLS-1$
		}
		return fragmentEntries;
	}

	/**
	 * See {@link #findAll()}
	 * @return
	 * @throws FinderException
	 */
	protected Collection<FragmentEntry> findAllAsPassByValue()
			throws FinderException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.loggerName, "findAllAsPassByValue()"); //$NON-NLS-1$
		}
		Collection<FragmentEntry> fragmentEntries = new LinkedHashSet<FragmentEntry>();

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			connection = this.getDataSource().getConnection();
			statement = connection.prepareStatement(this
					.getSQLFindAllAsPassByValue());
			statement.setLong(1, this.getMonitoringModelVersion());

			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				// Decode the event blob as UTF-8.
				Blob blob = resultSet.getBlob(COLUMN_EVENT);
				// Unlike the by-reference query, this one loads every event blob, so memory use
				// grows with the number and size of valid rows.
				String xml = new String(blob.getBytes(1, (int) blob.length()), "UTF8"); //$NON-NLS-1$

				fragmentEntries.add(new FragmentEntryImpl(
						this,
						resultSet.getString(COLUMN_HIERARCHICAL_INSTANCE_ID),
						resultSet.getString(COLUMN_EVENT_SEQUENCE_NUMBER),
						resultSet.getLong(COLUMN_ASSIGNED_SEQUENCE_NUMBER),
						resultSet.getString(COLUMN_GLOBALY_UNIQUE_INSTANCE_ID), 
						xml,
						true,
						!this.config.isPassByReference()));
			}

		} catch (SQLException e) {
			FFDCFilter.processException(
					e,
					loggerName + "::" + "findAllAsPassByValue()", //$NON-NLS-1$ //$NON-NLS-2$
					"0021",
					this);
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, loggerName, "findAllAsPassByValue()",
						"sev.0062", new Object[] { e.toString() }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, loggerName, "findAllAsPassByValue()",
						"Stack", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new FinderException(e);
		} catch (UnsupportedEncodingException e) {
			FFDCFilter.processException(
					e,
					loggerName + "::" + "findAllAsPassByValue()", //$NON-NLS-1$ //$NON-NLS-2$
					"0022",
					this);
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, loggerName, "findAllAsPassByValue()",
						"sev.0062", new Object[] { e.toString() }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, loggerName, "findAllAsPassByValue()",
						"Stack", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new FinderException(e);
		} finally {
			this.cleanupJDBCResources(connection, statement, resultSet);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "findAllAsPassByValue()", fragmentEntries); //$NON-NLS-1$
		}
		return fragmentEntries;
	}

	/**
	 * Gets the synchronized DataSource.
	 * 
	 * @return the synchronized DataSource.
	 */
	protected synchronized DataSource getDataSource() {
		return dataSource;
	}

	/**
	 * Gets the number of valid fragment entries held by this persistence
	 * manager for the current monitoring model version.
	 * 
	 * @throws FinderException
	 *             If any exception occurred during database communication.
	 */
	protected long getNumberOfFragmentEntries() throws FinderException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.loggerName, "getNumberOfFragmentEntries()"); //$NON-NLS-1$
		}
		long numberOfFragmentEntries = 0;

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			connection = this.getDataSource().getConnection();
			statement = connection.prepareStatement(this.getSQLCountAll());
			statement.setLong(1, this.getMonitoringModelVersion());

			resultSet = statement.executeQuery();
			if (resultSet.next()) {
				// count(GIID) skips rows whose GIID is NULL. If no row comes back the count stays
				// 0.
				numberOfFragmentEntries = resultSet.getLong(1);
			}

		} catch (SQLException e) {
			FFDCFilter.processException(
					e,
					loggerName + "::" + "getNumberOfFragmentEntries()", //$NON-NLS-1$ //$NON-NLS-2$
					"0017",
					this);
			if (logger.isLoggable(Level.SEVERE)) {
				logger
						.logp(
								Level.SEVERE,
								loggerName,
								"getNumberOfFragmentEntries()", "sev.0062", new Object[] { e.toString() }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, loggerName,
						"getNumberOfFragmentEntries()", "Stack", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new FinderException(e);
		} finally {
			this.cleanupJDBCResources(connection, statement, resultSet);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "getNumberOfFragmentEntries()", numberOfFragmentEntries ); //$NON-NLS-1$
		}
		return numberOfFragmentEntries;
	}

	/**
	 * Get a SQL statement to count all the valid rows matching the version-number of
	 * the monitoring model.
	 * 
	 * @return
	 */
	protected String getSQLCountAll() {
		if (sqlCountAll == null) {
			sqlCountAll = "SELECT count(" + COLUMN_GLOBALY_UNIQUE_INSTANCE_ID //$NON-NLS-1$
					+ ") FROM " //$NON-NLS-1$
					+ schemaName + "." + TABLE_NAME + " " //$NON-NLS-1$ //$NON-NLS-2$
					+ "WHERE ((" + COLUMN_MONITORING_MODEL_VERSION + " = ?) AND (" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ COLUMN_IS_VALID + "=1))"; //$NON-NLS-1$
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "getSQLCountAll()", sqlCountAll); //$NON-NLS-1$
		}
		return sqlCountAll;
	}

	/**
	 * Get a SQL statement to delete rows matching the version-number of the
	 * monitoring model and the provided global unique instance id.
	 * 
	 * @return
	 */
	protected String getSQLDelete() {
		// Unlike the queries, the delete ignores IS_VALID and removes the row for this version and
		// GIID whether or not it has been marked valid.
		if (sqlDelete == null) {
			sqlDelete = "delete from " + schemaName + "." + TABLE_NAME + " where ((" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ COLUMN_MONITORING_MODEL_VERSION + "=?) AND (" //$NON-NLS-1$
					+ COLUMN_GLOBALY_UNIQUE_INSTANCE_ID + "=?))"; //$NON-NLS-1$
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "getSQLDeleteString()", sqlDelete); //$NON-NLS-1$
		}
		return sqlDelete;
	}

	protected String getSQLFindAllAsPassByReference() {
		if (sqlFindAllPassByReference == null) {
			sqlFindAllPassByReference = "SELECT " //$NON-NLS-1$
					+ COLUMN_GLOBALY_UNIQUE_INSTANCE_ID + ", " + COLUMN_HIERARCHICAL_INSTANCE_ID + ", " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					+ COLUMN_ASSIGNED_SEQUENCE_NUMBER + ", " //$NON-NLS-1$
					+ COLUMN_EVENT_SEQUENCE_NUMBER + ", " //$NON-NLS-1$
					+ COLUMN_MONITORING_MODEL_VERSION + " FROM " //$NON-NLS-1$
					+ schemaName + "." + TABLE_NAME + " " //$NON-NLS-1$ //$NON-NLS-2$
					+ "WHERE ((" + COLUMN_MONITORING_MODEL_VERSION + " = ?) AND (" + COLUMN_IS_VALID
					+ "=1))";
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName,
					"getSQLFindAllAsPassByReference()", sqlFindAllPassByReference); //$NON-NLS-1$
		}
		return sqlFindAllPassByReference;
	}

	protected String getSQLFindAllAsPassByValue() {
		if (sqlFindAllPassByValue == null) {
			sqlFindAllPassByValue = "SELECT " //$NON-NLS-1$
					+ COLUMN_GLOBALY_UNIQUE_INSTANCE_ID + ", " + COLUMN_HIERARCHICAL_INSTANCE_ID + ", " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					+ COLUMN_ASSIGNED_SEQUENCE_NUMBER + ", " //$NON-NLS-1$
					+ COLUMN_EVENT_SEQUENCE_NUMBER + ", " //$NON-NLS-1$
					+ COLUMN_EVENT + ", " //$NON-NLS-1$
					+ COLUMN_MONITORING_MODEL_VERSION + " FROM " //$NON-NLS-1$
					+ schemaName + "." + TABLE_NAME + " " //$NON-NLS-1$ //$NON-NLS-2$
					+ "WHERE ((" + COLUMN_MONITORING_MODEL_VERSION + " = ?) AND (" + COLUMN_IS_VALID
					+ "=1))";
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "getSQLFindAllAsPassByValue()", sqlFindAllPassByValue); //$NON-NLS-1$
		}
		return sqlFindAllPassByValue;
	}

	protected String getSQLFindByGlobalUniqueID() {
		if (sqlFindByGlobalUniqueID == null) {
			sqlFindByGlobalUniqueID = "SELECT * FROM " //$NON-NLS-1$
					+ schemaName + "." + TABLE_NAME + " " //$NON-NLS-1$ //$NON-NLS-2$
					+ "WHERE (("
					+ COLUMN_MONITORING_MODEL_VERSION + "=?) AND (" //$NON-NLS-1$
					+ COLUMN_GLOBALY_UNIQUE_INSTANCE_ID + "=?))"; //$NON-NLS-1$
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "getSQLFindByGlobalUniqueID()", sqlFindByGlobalUniqueID); //$NON-NLS-1$
		}
		return sqlFindByGlobalUniqueID;
	}

	protected String getSQLGetMaxAssignedSequenceNumber() {
		// Not restricted to valid rows, so batches still waiting for markAsValid count toward the
		// maximum.
		if (sqlGetMaxAssignedSequenceNumber == null) {
            sqlGetMaxAssignedSequenceNumber =
                  "SELECT MAX(" + COLUMN_ASSIGNED_SEQUENCE_NUMBER + "), MAX(" + COLUMN_BATCH_ID + ") "
                + " FROM " + this.schemaName + "." + TABLE_NAME
                + " WHERE " + COLUMN_MONITORING_MODEL_VERSION + "=?";
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "getSQLGetMaxAssignedSequenceNumber()", sqlGetMaxAssignedSequenceNumber); //$NON-NLS-1$
		}
		
		return sqlGetMaxAssignedSequenceNumber;
	}
	
	protected String getSQLGetNextFragmentEntry() {
		// Selects the valid row of the given version that has no valid row of that version with a
		// smaller assigned sequence number:
		// SELECT * FROM <schema>.<table> T1 WHERE (T1.VERSIONID=?) AND (T1.IS_VALID=1) AND
		// (SELECT COUNT(*) FROM <schema>.<table> WHERE ((VERSIONID=T1.VERSIONID) AND
		// (IS_VALID=1) AND (ASSGN_SEQ_NUM < T1.ASSGN_SEQ_NUM))) < 1
		if (sqlGetNextFragmentEntry == null) {
			sqlGetNextFragmentEntry = MessageFormat.format("SELECT * FROM {0}.{1} T1 WHERE (T1.{2}=?) AND (T1.{3}=1) AND (SELECT COUNT(*) FROM {0}.{1} WHERE (({2}=T1.{2}) AND ({3}=1) AND ({4} < T1.{4}))) < 1" //$NON-NLS-1$
							, //
							getSchemaName(), //
							TABLE_NAME, //
							COLUMN_MONITORING_MODEL_VERSION, //
							COLUMN_IS_VALID, //
							COLUMN_ASSIGNED_SEQUENCE_NUMBER//
					);

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, loggerName,
						"getSQLGetNextFragmentEntry", //$NON-NLS-1$
						"SQLGetNextFragmentEntry = \"{0}\"", //$NON-NLS-1$
						sqlGetNextFragmentEntry);
			}
		}
		return sqlGetNextFragmentEntry;
	}
	
	protected String getSQLInsert() {
		// The generated column order here fixes the parameter positions used by insert; change
		// both together.
		if (sqlInsert == null) {
			sqlInsert = MessageFormat.format("INSERT INTO {0}.{1} ({2}, {3}, {4}, {5}, {6}, {7}, {8}) VALUES (?, ?, ?, ?, ?, ?, ?)" //$NON-NLS-1$
							, //
							schemaName, //
							TABLE_NAME, //
							COLUMN_MONITORING_MODEL_VERSION, //
							COLUMN_GLOBALY_UNIQUE_INSTANCE_ID, //
							COLUMN_HIERARCHICAL_INSTANCE_ID, //
							COLUMN_ASSIGNED_SEQUENCE_NUMBER,
							COLUMN_EVENT_SEQUENCE_NUMBER, //
							COLUMN_EVENT, //
							COLUMN_BATCH_ID //
					);

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, loggerName,
						"getSQLFindExisting", //$NON-NLS-1$
						"SQLInsert = \"{0}\"", //$NON-NLS-1$
						sqlInsert);
			}
		}

		return sqlInsert;
	}
	
	protected String getSQLMakeValid() {
		if (sqlMakeValid == null) {
			// Flips every row of one batch for this version to valid in one statement; the count,
			// findAll and next-entry queries see only rows with IS_VALID=1. A batch with no rows
			// updates nothing and raises no error.
			sqlMakeValid = "UPDATE "//$NON-NLS-1$
					+ schemaName + "." + TABLE_NAME + " SET "//$NON-NLS-1$ //$NON-NLS-2$
					+ COLUMN_IS_VALID + "=1" //$NON-NLS-1$
					+ " WHERE ((" + COLUMN_BATCH_ID // $NON-NLS-1$ //$NON-NLS-1$
					+ "=?) AND (" //$NON-NLS-1$
					+ COLUMN_MONITORING_MODEL_VERSION + "=?))"; //$NON-NLS-1$
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "getSQLMakeValid()", sqlMakeValid); //$NON-NLS-1$
		}
		return sqlMakeValid;
	}
	
	protected String getSQLUpdateBatchID() {
		if (sqlUpdateBatchID == null) {
			// The placeholders are not in argument order: {4} (BATCH_ID) comes first in the text,
			// so it is JDBC parameter 1 even though it is the last format argument. MessageFormat
			// treats single quotes as escapes, so any quoted SQL literal added to these patterns
			// has to be written with doubled quotes.
			sqlUpdateBatchID = MessageFormat.format("UPDATE {0}.{1} SET {4}=? WHERE (({2}=?) AND ({3}=?))" //$NON-NLS-1$
					, //
					getSchemaName(), //
					TABLE_NAME, //
					COLUMN_MONITORING_MODEL_VERSION, //
					COLUMN_GLOBALY_UNIQUE_INSTANCE_ID,//					
					COLUMN_BATCH_ID //
			);

			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, loggerName,
						"getSQLUpdateBatchID", //$NON-NLS-1$
						"SQLUpdateBatchID = \"{0}\"", //$NON-NLS-1$
						sqlUpdateBatchID);
			}
		}
		return sqlUpdateBatchID;
	}
	
	/**
	 * Helper method that calls the SQL <code>INSERT</code>.
	 * 
	 * @param fragmentEntry
	 *            The fragment entry to persist.
	 * @param batchId
	 *            The batch this entry is associated with.
	 * @param connection
	 *            The SQL connection to use.
	 *      
	 * @throws SQLException
	 *             If any exception occurred during database communication.
	 * @throws UnsupportedEncodingException 
	 */
	protected void insert(FragmentEntry fragmentEntry, long batchId,
			Connection connection) throws SQLException, UnsupportedEncodingException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.loggerName, "insert", new Object[] { //$NON-NLS-1$
					fragmentEntry.getGlobalUniqueInstanceID(), batchId});
		}

		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(this.getSQLInsert());
			// Parameter positions must match the column list in getSQLInsert: version, GIID,
			// ROOT_IID, ASSGN_SEQ_NUM, EVENT_SEQ_NUM, EVENT, BATCH_ID.
			statement.setLong(1, this.getMonitoringModelVersion());
			statement.setString(2, fragmentEntry.getGlobalUniqueInstanceID());
			statement.setString(3, fragmentEntry.getHierarchyInstanceID());
			statement.setLong(4, fragmentEntry.getAssignedSequenceNumber());
			// A missing event sequence number is stored as SQL NULL rather than as a string.
			if (fragmentEntry.getEventSequenceNumber() == null){
				statement.setNull(5, Types.VARCHAR); 
			}else {
				statement.setString(5, fragmentEntry.getEventSequenceNumber());
			}
			// The event must not be null. The stream length is the UTF-8 byte count, not the
			// character count; one "é" is two bytes.
			byte[] eventBytes = fragmentEntry.getEvent().getBytes("UTF8");
			statement.setBinaryStream(6,
					new ByteArrayInputStream(eventBytes), eventBytes.length);
			statement.setLong(7, batchId);
			
			statement.executeUpdate();
		} finally {
			// The connection is passed as null so only the statement is closed; the caller owns
			// the connection and may still need it for the batch-id update.
			this.cleanupJDBCResources( null, statement);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "insert"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Helper method that calls the SQL <code>UPDATE</code>.
	 * 
	 * @param fragmentEntry
	 *            The fragment entry to persist.
	 * @param batchId
	 *            The batch this entry is associated with.
	 * @param connection
	 *            The SQL connection to use.
	 *      
	 * @throws SQLException
	 *             If any exception occurred during database communication.
	 */
	protected void updateBatchID(FragmentEntry fragmentEntry, long batchId,
			Connection connection) throws SQLException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.loggerName, "update", new Object[] { //$NON-NLS-1$
					fragmentEntry.getGlobalUniqueInstanceID(), batchId});
		}

		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(this.getSQLUpdateBatchID());
			
			// Binding order follows the placeholders in the statement text: batch id, then
			// version, then GIID.
			statement.setLong(1, batchId);
			statement.setLong(2, this.getMonitoringModelVersion());
			statement.setString(3, fragmentEntry.getGlobalUniqueInstanceID());
			statement.executeUpdate();
			fragmentEntry.setSaved(true);
		} finally {
			// Same as in insert: the caller's connection stays open.
			this.cleanupJDBCResources( null, statement);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.loggerName, "update"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Determines if the sqlException matches the code pattern for duplicate key
	 * exceptions.
	 * 
	 * @param sqlException
	 * 
	 * @return <code>true</code> if the exception represents a key violation
	 *         error, <code>false</code> otherwise
	 */
	protected boolean isDuplicateKeyException(SQLException sqlException) {
		if (sqlException == null)
			return false;
		// With no SQLSTATE the error is not treated as a key violation, so persist rethrows it.
		if (sqlException.getSQLState() == null)
			return false;
		// Any SQLSTATE in class 23 (integrity constraint violation) counts, so persist takes the
		// update path for every constraint violation the driver reports this way, not only
		// duplicate keys.
		return sqlException.getSQLState().startsWith(
				SQLSTATE_CONSTRAINT_VIOLATION_CODE);
	}
}
