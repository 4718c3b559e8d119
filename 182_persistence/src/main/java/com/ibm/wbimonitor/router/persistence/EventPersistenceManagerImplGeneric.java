/*
 * Stores router events as rows of one database table and hands them back per version and queue in
 * ascending key order. insertEvent writes a UTF-8 payload as an unobserved row.
 * retrieveUnconsumedEvents takes up to a limit of the lowest-keyed unobserved rows through
 * retrieveUnconsumedEventsWithResultSet, then flips those rows to observed on the same connection.
 * retrieveConsumedEvents rereads observed rows, the delete methods remove rows by key, and
 * resetAllObserved returns a version's observed rows to unobserved. Each operation takes its own
 * connection from the data source and releases it through cleanupJDBCResources, except
 * retrieveUnconsumedEventsWithResultSet, which hands its open resources to the caller. The
 * constructor builds every SQL string once from a fixed pattern, and caught SQLExceptions are
 * reported to FFDCFilter and the logger, then rethrown wrapped in the persistence exception for
 * that operation.
 */
package com.ibm.wbimonitor.router.persistence;

import com.ibm.nws.ffdc.FFDCFilter;
import com.ibm.wbimonitor.router.persistence.spi.DBResults;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceCreateException;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceDeleteException;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManager;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceRetrieveException;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceUpdateException;
import com.ibm.wbimonitor.router.persistence.spi.PersistedEvent;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Each row of INCOMING_EVENTS has an id key that the insert does not supply, the version and
 * queue_id that partition events, an observed flag of 0 or 1, and the payload in payload_blob.
 * Every statement pattern spells the table name literally, so TABLE_NAME is used here only as a
 * log message parameter.
 */
public class EventPersistenceManagerImplGeneric implements EventPersistenceManager {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";
	
	/**
	 * The number of characters to store for a String-based event.
	 */
	protected static final int EVENT_STRING_STORAGE_SIZE = 30000;
	
	/**
	 * The name of the table that stores events to be consumed by the 
	 * Event Processing mechanism.
	 */
	protected static final String TABLE_NAME = "INCOMING_EVENTS";
	
	/**
	 * The ID of the column that stores the key value of each event.
	 */
	protected static final String COL_KEY = "id";
	
	/**
	 * The ID of the column that stores the version value of each event.
	 */
	protected static final String COL_VERSION = "version";
	
	/**
	 * The ID of the column that stores the queue ID for event ordering
	 */
	protected static final String COL_QUEUE_ID = "queue_id";
	
	/**
	 * The ID of the column that stores whether each event has been observed 
	 * yet by the Event Processing mechanism.
	 */
	protected static final String COL_OBSERVED = "observed";
	
	/**
	 * The ID of the column that stores the payload of each event.
	 */
	protected static final String COL_PAYLOAD_VARCHAR = "payload_varchar";
	
	/**
	 * The ID of the column that stores the payload of each event.
	 */
	protected static final String COL_PAYLOAD_BLOB = "payload_blob";

	/**
	 * The string pattern used to insert an event into the payload_blob column.
	 */
	private static final String CREATE_OVER_LIMIT_PATTERN = 
		"INSERT INTO {0}.INCOMING_EVENTS (version, queue_id, observed, payload_blob) VALUES (?, ?, 0, ?)";
	
	/**
	 * The string pattern used to define this manager's retrieveEventByKey() method
	 */
	private static final String RETRIEVE_BY_KEY_PATTERN =
		"SELECT id, version, observed, payload_blob FROM {0}.INCOMING_EVENTS WHERE (id=?)";
	
	/**
	 * The string pattern used to define this manager's retrieveUnconsumedEvents()
	 * method.
	 */
	private static final String RETRIEVE_UNCONSUMED_PATTERN =
		"SELECT id, version, observed, payload_blob FROM {0}.INCOMING_EVENTS T1 "
		+ "WHERE ((observed=0) AND (version=?) AND "
			+ "(queue_id=?) AND "
			+ "((SELECT COUNT(id) FROM {0}.INCOMING_EVENTS T2 "
				+ "WHERE ((T2.version=?) AND (T2.queue_id=?) AND (T2.observed=0) AND "
					+ "(T2.id < T1.id))) < ?) )  "
		+ "ORDER BY id";
	
	/**
	 * The string pattern used to mark an unconsumed event as consumed.
	 */
	private static final String UPDATE_UNCONSUMED_PATTERN =
		"UPDATE {0}.INCOMING_EVENTS SET observed=1 WHERE ((observed=0) AND (version=?) AND (queue_id=?) AND (id=?))";
	
	/**
	 * The string pattern used to define this manager's retrieveConsumedEvents()
	 * method. 
	 */
	private static final String RETRIEVE_CONSUMED_PATTERN =
		"SELECT id, version, observed, payload_blob FROM {0}.INCOMING_EVENTS "
		+ "WHERE (observed=1) AND (version=?) AND (queue_id=?) ORDER BY id";
	
	/**
	 * The string pattern used to delete an event by its key.
	 */
	private static final String DELETE_BY_KEY_PATTERN =
		"DELETE FROM {0}.INCOMING_EVENTS WHERE (id=?)";
	
	/**
	 * The string pattern used to define this manager's resetAllObserved() 
	 * method.
	 */
	private static final String RESET_ALL_OBSERVED_PATTERN =
		"UPDATE {0}.INCOMING_EVENTS SET observed=0 WHERE ((observed=1) AND (version=?))";

	/**
	 * Complete SQL strings, fixed per instance once the constructor substitutes the schema. The
	 * getSql accessors return them, so a subclass that overrides an accessor changes the statement
	 * its operation runs.
	 */
	private final String sqlCreateOverLimit;
	private final String sqlDeleteByKey;
	private final String sqlRetrieveByKey;
	private final String sqlRetrieveUnconsumed;
	private final String sqlUpdateUnconsumed;
	private final String sqlRetrieveConsumed;
	private final String sqlResetAllObserved;
	
	/**
	 * Not final, because the four-argument constructor replaces the logger that the three-argument
	 * one created. Messages such as sev.0001 are keys resolved in the messages resource bundle
	 * given to Logger.getLogger.
	 */
	private Logger logger;
	private String loggerName;
	
    /**
     * Either the caller's instance or the one found through JNDI; every operation asks it for a
     * fresh connection.
     */
    private final DataSource dataSource;
    private final String schemaName;
    /*------------------------------------------------------------------------*/
    /* 							Constructors								  */
    /*------------------------------------------------------------------------*/
    
    /**
     * Constructs a new EventPersistenceManager using the input information.
     * 
     * @param dataSourceArg javax.sql.DataSource instance to use
     * @param schemaName String name of the schema containing the event
     * persistence table.
     * @param dsJNDIName JNDIName to use to initialize dataSource if input 
     * dataSourceArg is null.
     * @throws NamingException if unable to initialize dataSource. 
     */
	public EventPersistenceManagerImplGeneric(DataSource dataSourceArg, String schemaName, 
	                                          String dsJNDIName) throws NamingException {
		super();
		// A non-null dataSourceArg always wins, so dsJNDIName is read only when dataSourceArg is
		// null and may be null otherwise.
		if (dataSourceArg == null) {
			// The naming context is closed right after the lookup. A NamingException from creating
			// the context, the lookup or the close leaves the object unconstructed. A bound object
			// that is not a DataSource fails the cast with ClassCastException.
			Context ctx = new InitialContext();
			dataSource = (DataSource)ctx.lookup(dsJNDIName);
			ctx.close();
		} else {
			dataSource = dataSourceArg;
		}
		this.schemaName = schemaName;
		
		// The default logger is named after the runtime class, so a subclass logs under its own
		// name.
		this.loggerName = this.getClass().getName();
		this.logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.router.persistence.messages");
		
		/*
		 * The schema name is substituted into each statement pattern.
		 */
		sqlCreateOverLimit = MessageFormat.format(CREATE_OVER_LIMIT_PATTERN, 
				this.schemaName
		);
		// MessageFormat treats a single quote in a pattern as an escape, so a pattern that gains
		// an SQL string literal must double its quotes. The schema argument itself is inserted as
		// is, with no quoting.
		sqlDeleteByKey = MessageFormat.format(DELETE_BY_KEY_PATTERN, 
				this.schemaName
		);
		
		sqlRetrieveByKey = MessageFormat.format(RETRIEVE_BY_KEY_PATTERN,
				this.schemaName
		);
		
		// Every {0} in this pattern, including the one inside the subquery, is replaced, so the
		// outer table and the counted table come from the same schema.
		sqlRetrieveUnconsumed = MessageFormat.format(RETRIEVE_UNCONSUMED_PATTERN,
				this.schemaName
		);
		
		sqlUpdateUnconsumed = MessageFormat.format(UPDATE_UNCONSUMED_PATTERN,
				this.schemaName
		);
		
		sqlRetrieveConsumed = MessageFormat.format(RETRIEVE_CONSUMED_PATTERN,
				this.schemaName
		);
		
		sqlResetAllObserved = MessageFormat.format(RESET_ALL_OBSERVED_PATTERN,
				this.schemaName
		);
	}
    
    /*------------------------------------------------------------------------*/
    /* 						Constructors and Initialization					  */
    /*------------------------------------------------------------------------*/
    
    /**
     * Constructs a new EventPersistenceManager using the input information.
     * 
     * @param dataSourceArg javax.sql.DataSource instance to use
     * @param schemaName String name of the schema containing the event
     * persistence table.
     * @param dsJNDIName JNDIName to use to initialize dataSource if input 
     * dataSourceArg is null.
     * @param loggerName used when initializing &quot;logger&quot;.
     * @throws NamingException if unable to initialize dataSource. 
     */
    public EventPersistenceManagerImplGeneric(DataSource dataSourceArg, String schemaName, 
            String dsJNDIName,
            String loggerName) throws NamingException {
        // Delegating first sets the data source, schema and statements exactly as the
        // three-argument form does; only the logger is swapped afterwards.
        this(dataSourceArg, schemaName, dsJNDIName);
        this.loggerName = loggerName;
        // The statements built by the other constructor do not depend on the logger, so replacing
        // it here is enough. Logger.getLogger rejects a null name with a NullPointerException.
        this.logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.router.persistence.messages");
    }
    
    /*------------------------------------------------------------------------*/
    /* 							Public APIs									  */
    /*------------------------------------------------------------------------*/

	public void deleteConsumedEvents(List toDelete)
			throws EventPersistenceDeleteException {
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvents(List)", 
					"Entry: toDelete=" + toDelete);
		}
		
		// Null and empty lists return without opening a connection.
		if (toDelete == null || toDelete.isEmpty()) {
			if (getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvents(List)", 
						"Exit.  toDelete was null or empty.");
			}
			return;
		}
		
		// Only the first element decides how the list is read, so every element must share its
		// type. A list that starts with a PersistedEvent but also holds a Long fails with
		// ClassCastException in the loop below, outside the declared exception.
		if (toDelete.get(0) instanceof PersistedEvent) {
			List<Long> keys = new ArrayList<Long>(toDelete.size());
			// Keys are copied into a new list so both element types reach the database through the
			// same key-based method; for example, events with keys 4 and 9 become the list [4, 9].
			for (PersistedEvent event : (List<PersistedEvent>)toDelete) {
				keys.add(event.getKey());
			}
			deleteConsumedEventsByKeys(keys);
		} else if (toDelete.get(0) instanceof Long) {
			// The raw list is passed on unchecked as a list of Long; its elements are cast one by
			// one only when the delete loop reads them.
			deleteConsumedEventsByKeys(toDelete);
		} else {
			if (getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvents(List)", 
						"Exit.  Unknown list.");
			}
			// Any other first element, such as a String, is rejected before a connection is
			// opened.
			throw new EventPersistenceDeleteException("List was of an unexpected type: " 
					+ toDelete.get(0).getClass().getName());
		}
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvents(List)", 
					"Exit");
		}
	}
	
	/**
	 * Prepares one DELETE on a single connection and executes it once per key, in list order. A
	 * key with no matching row deletes nothing and raises no error.
	 */
	protected void deleteConsumedEventsByKeys(List<Long> toDelete)
			throws EventPersistenceDeleteException {
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEventsByKeys", 
					"Entry: toDelete=" + toDelete);
		}
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = getDataSource().getConnection();
			// The batch-support answer is only logged; the deletes below still run one at a time.
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().finest("Batch updates supported: " + (conn.getMetaData().supportsBatchUpdates() ? "Yes" : "No"));
			}
			
			String sql = getSqlDeleteByKey();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "deleteConsumedEventsByKeys", 
						"sql=" + sql);
			}
			pstmt = conn.prepareStatement(sql);
			for (Long key : toDelete) {	
				if (getLogger().isLoggable(Level.FINEST)) {
					getLogger().logp(Level.FINEST, getLoggerName(), "deleteConsumedEventsByKeys", 
							"Deleting event with key = \"" + key + "\"");
				}
				// setLong unboxes the key, so a null element throws NullPointerException, which is
				// not caught here but still passes through the finally cleanup.
				pstmt.setLong(1, key);
				pstmt.executeUpdate();
			}
			
			if (getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEventsByKeys", 
						"Exit");
			}
			
		} catch (SQLException e) {
			// The probe id given to FFDCFilter differs at each catch site, so a report shows which
			// method and branch failed.
			FFDCFilter.processException(e, getLoggerName() 
					+ "::" + "deleteConsumedEventsByKeys", "0011", this);

			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "deleteConsumedEventsByKeys", 
							"sev.0004", 
							new Object[] {getSchemaName(), TABLE_NAME, toDelete, e.toString()});
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "deleteConsumedEventsByKeys", 
						"Stack", e);
			}
			
			// The SQLException is kept as the cause. This method does not set the connection's
			// commit mode, so whether deletes already run for earlier keys stay in place depends
			// on that mode.
			throw new EventPersistenceDeleteException(e);
		} finally {
			// Runs on success and failure alike, closing the statement and then the connection.
			cleanupJDBCResources(conn, pstmt);
		}
	}
	
	/**
	 * Performs the same delete as the key-list method, for one row. toDelete must not be null,
	 * because getKey is called on it with no check.
	 */
	public void deleteConsumedEvent(PersistedEvent toDelete)
			throws EventPersistenceDeleteException {

		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvent(PersistedEvent)", 
					"Entry: toDelete=" + toDelete);
		}
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = getDataSource().getConnection();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().finest("Batch updates supported: " + (conn.getMetaData().supportsBatchUpdates() ? "Yes" : "No"));
			}
			
			String sql = getSqlDeleteByKey();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "deleteConsumedEvent(PersistedEvent)", 
						"sql=" + sql);
			}
			pstmt = conn.prepareStatement(sql);
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "deleteConsumedEvent(PersistedEvent)",
						"Deleting event with key = \"" + toDelete.getKey() + "\"");
			}
			pstmt.setLong(1, toDelete.getKey());
			pstmt.executeUpdate();
			
			if (getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvent(PersistedEvent)", 
						"Exit");
			}
			
		} catch (SQLException e) {
			// Probe 0021 separates this overload's failures from the Long overload (0031) and the
			// list method (0011).
			FFDCFilter.processException(e, getLoggerName() 
					+ "::" + "deleteConsumedEvent(PersistedEvent)", "0021", this);
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "deleteConsumedEvent(PersistedEvent)",
							"sev.0004", 
							new Object[] {getSchemaName(), TABLE_NAME, toDelete, e.toString()});
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "deleteConsumedEvent(PersistedEvent)", 
						"Stack", e);
			}
			
			throw new EventPersistenceDeleteException(e);
		} finally {
			cleanupJDBCResources(conn, pstmt);
		}
		
	}
	
	/**
	 * Deletes the single row whose id equals toDelete. A null toDelete fails with
	 * NullPointerException when setLong unboxes it.
	 */
	public void deleteConsumedEvent(Long toDelete)
			throws EventPersistenceDeleteException {

		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvent(Long)", 
					"Entry: toDelete=" + toDelete);
		}
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = getDataSource().getConnection();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().finest("Batch updates supported: " + (conn.getMetaData().supportsBatchUpdates() ? "Yes" : "No"));
			}
			
			String sql = getSqlDeleteByKey();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "deleteConsumedEvent(Long)",
						"sql=" + sql);
			}
			pstmt = conn.prepareStatement(sql);
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "deleteConsumedEvent(Long)", 
						"Deleting event with key = \"" + toDelete + "\"");
			}
			pstmt.setLong(1, toDelete);
			pstmt.executeUpdate();
			
			if (getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvent(Long)",
						"Exit");
			}
			
		} catch (SQLException e) {
			FFDCFilter.processException(e, getLoggerName() 
					+ "::" + "deleteConsumedEvent(Long)", "0031", this);
			
			// The message parameters follow the same order as the list-based delete: schema,
			// table, what was to be deleted, then the error text.
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "deleteConsumedEvent(Long)",
						"sev.0004", 
						new Object[] {getSchemaName(), TABLE_NAME, toDelete, e.toString()});
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "deleteConsumedEvent(Long)", 
						"Stack", e);
			}
			
			throw new EventPersistenceDeleteException(e);
		} finally {
			cleanupJDBCResources(conn, pstmt);
		}
		
	}
	
	/**
	 * Inserts one event as a new row with observed set to 0 for the given version and queue. The
	 * id the table assigns becomes the key that the retrieve and delete methods use later.
	 */
	public void insertEvent(String incomingEvent, String eventQueueId,
			long version) throws EventPersistenceCreateException {
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "insertEvent", 
					"Entry: event=" + incomingEvent + " queueID=" + eventQueueId + " version=" + version);
		}
		
		// Null payloads are refused before a connection is taken. A null eventQueueId is not
		// checked and is bound as given.
		if (incomingEvent == null) {
			throw new EventPersistenceCreateException("Incoming event may not be null.");
		}
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = getDataSource().getConnection();
			// The payload is stored as UTF-8 bytes and getEvent returns those same bytes, so
			// readers must decode them as UTF-8; for example, "é" is stored as two bytes.
			byte[] eventBytes = incomingEvent.getBytes("UTF-8");
			
			// The chosen statement must take exactly three parameters, in the order version,
			// queue_id, payload, because the bindings below are positional.
			String sql = getSqlCreate(eventBytes);
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "insertEvent", 
						"sql=" + sql);
			}
			pstmt = conn.prepareStatement(sql);
			pstmt.setLong(1, version);
			pstmt.setString(2, eventQueueId);
			// With the default useOverByteLimitQuery, the payload is always streamed with its
			// exact byte length. setBytes is reached only when a subclass returns false.
			if (useOverByteLimitQuery(eventBytes)) {
				pstmt.setBinaryStream(3, new ByteArrayInputStream(eventBytes), eventBytes.length);
				
			} else {
				pstmt.setBytes(3, eventBytes);
			}
			pstmt.executeUpdate();
			
			if (getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "insertEvent", 
						"Exit");
			}
		} catch (SQLException e) {
			FFDCFilter.processException(e, getLoggerName() 
					+ "::" + "insertEvent", "0041", this);
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "insertEvent",
							"sev.0001", 
							new Object[] {getSchemaName(), TABLE_NAME, version, eventQueueId, e.toString()});
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "insertEvent", 
						"Stack", e);
			}
			
			throw new EventPersistenceCreateException(e);
		} catch (UnsupportedEncodingException e) { // For the byte[] conversion...
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// on a standard runtime. It is logged and wrapped in the same way as an SQL failure.
			FFDCFilter.processException(e, getLoggerName() 
					+ "::" + "insertEvent", "0042", this);
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "insertEvent",
							"sev.0001", 
							new Object[] {getSchemaName(), TABLE_NAME, version, eventQueueId, e.toString()});
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "insertEvent", 
						"Stack", e);
			}
			
			throw new EventPersistenceCreateException(e);
		} finally {
			cleanupJDBCResources(conn, pstmt);
		}
	}
	
	/**
	 * Returns every observed row for the version and queue in ascending id order, with no limit,
	 * as a new list that is empty when nothing matches. It only reads and changes no flags.
	 */
	public List<PersistedEvent> retrieveConsumedEvents(long version, String eventQueueId) 
			throws EventPersistenceRetrieveException, 
			EventPersistenceUpdateException {
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "retrieveConsumedEvents()", 
					"Entry: version=" + version + " queueID=" + eventQueueId);
		}
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = getDataSource().getConnection();
			String sql = getSqlRetrieveConsumed();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "retrieveConsumedEvents()", 
						"sql=" + sql);
			}
			pstmt = conn.prepareStatement(sql);
			pstmt.setLong(1, version);
			pstmt.setString(2, eventQueueId);
			rs = pstmt.executeQuery();
			
			List<PersistedEvent> ret = new LinkedList<PersistedEvent>();
			PersistedEvent toAdd = null;
			while (rs.next()) {
				// getPersistedEvent can throw EventPersistenceRetrieveException, which bypasses
				// the SQLException handler below and is not reported to FFDCFilter; the finally
				// block still closes the resources.
				toAdd = getPersistedEvent(rs);
				/*
				 * Add the retrieved event to our return list
				 */
				ret.add(toAdd);
			}
			
			if (getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "retrieveConsumedEvents()", 
						"Exit: ret=" + ret);
			}
			return ret;
		} catch (SQLException e) {
			FFDCFilter.processException(e, getLoggerName() 
					+ "::" + "retrieveConsumedEvents()", "0051", this);

			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "retrieveConsumedEvents()",
							"sev.0002", 
							new Object[] {getSchemaName(), TABLE_NAME, version, eventQueueId, e.toString()});
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "retrieveConsumedEvents()", 
						"Stack", e);
			}
			
			throw new EventPersistenceRetrieveException(e);
		} finally {
			cleanupJDBCResources(conn, pstmt, rs);
		}
	}
	
	/**
	 * Returns the row whose id equals key, or null when no row matches; only the first row is read
	 * if several match.
	 */
	public PersistedEvent retrieveEventByKey(long key)
			throws EventPersistenceRetrieveException {

		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "retrieveEventByKey()", 
					"Entry: key=" + key);
		}
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = getDataSource().getConnection();
			String sql = getSqlRetrieveByKey();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "retrieveEventByKey()", 
						"sql=" + sql);
			}
			pstmt = conn.prepareStatement(sql);
			pstmt.setLong(1, key);
			rs = pstmt.executeQuery();
			if (rs.next()) {
				PersistedEvent ret = getPersistedEvent(rs);
				
				if (getLogger().isLoggable(Level.FINER)) {
					getLogger().logp(Level.FINER, getLoggerName(), "retrieveEventByKey()", 
							"Exit: ret=" + ret);
				}
				return ret;
			} else {
				if (getLogger().isLoggable(Level.FINER)) {
					getLogger().logp(Level.FINER, getLoggerName(), "retrieveEventByKey()", 
							"Exit: no result set");
				}
				return null;
			}
			
		} catch (SQLException e) {
			FFDCFilter.processException(e, getLoggerName() 
					+ "::" + "retrieveEventByKey()", "0061", this);
			if (getLogger().isLoggable(Level.SEVERE)) {
				// The sev.0002 message expects version and queue values, which a key lookup does
				// not have, so empty strings fill those two slots.
				getLogger().logp(Level.SEVERE, getLoggerName(), "retrieveEventByKey()",
							"sev.0002", 
							new Object[] {getSchemaName(), TABLE_NAME, "", "", e.toString()});
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "retrieveEventByKey()", 
						"Stack", e);
			}
			
			throw new EventPersistenceRetrieveException(e);
		} finally {
			cleanupJDBCResources(conn, pstmt, rs);
		}
	}

	/**
	 * Reads up to maxEventsReturned of the lowest-keyed unobserved rows for the version and queue,
	 * and marks those rows observed before returning them. Later calls therefore skip those rows
	 * unless resetAllObserved clears their flags first.
	 */
	public List<PersistedEvent> retrieveUnconsumedEvents(long version, String eventQueueId, int maxEventsReturned)
	throws EventPersistenceRetrieveException,
    EventPersistenceUpdateException {
	    if (getLogger().isLoggable(Level.FINER)) {
	        getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEvents()", 
	                "Entry: version=" + version + " queueID=" + eventQueueId + " maxToConsume=" + maxEventsReturned);
	    }
	    Connection conn = null;
	    PreparedStatement pstmt = null;
	    ResultSet rs = null;
	    try {
	        // The helper hands over an open connection, statement and result set. Holding them in
	        // locals lets the finally block below close all three however this method exits.
	        DBResults results = retrieveUnconsumedEventsWithResultSet(version, eventQueueId, maxEventsReturned);
	        conn = results.getConnection();
	        pstmt = results.getPreparedStatement();
	        rs = results.getResultSet();

	        long maxKey = 0;
	        List<PersistedEvent> ret = new LinkedList<PersistedEvent>();
	        PersistedEvent toAdd = null;
	        while (rs.next()) {
	            /*
	             * Retrieve the row contents to add to the list and
	             * to store the maximum key value retrieved.
	             */
	            toAdd = getPersistedEvent(rs);
	            ret.add(toAdd);
	            if (maxKey < toAdd.getKey()) {
	                maxKey = toAdd.getKey();
	            }
	        }

	        // The update runs on the connection that produced the rows, and only after the whole
	        // result set has been read, so flags change only for rows actually returned. An empty
	        // result returns with no update. An update failure propagates as
	        // EventPersistenceUpdateException, and the rows already read are not returned.
	        retrieveUnconsumedEventsCompleteUpdate(results.getConnection(), version, eventQueueId, ret);

	        if (getLogger().isLoggable(Level.FINER)) {
	            getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEvents()", 
	                    "Exit: ret=" + ret);
	        }
	        return ret;
	    } catch (SQLException e) {
	        FFDCFilter.processException(e, getLoggerName() 
	                + "::" + "retrieveUnconsumedEvents()", "0071", this);
	        if (getLogger().isLoggable(Level.SEVERE)) {
	            getLogger().logp(Level.SEVERE, getLoggerName(), "retrieveUnconsumedEvents()", "sev.0002", 
	                    new Object[] {e.toString()});
	        }
	        if (getLogger().isLoggable(Level.FINE)) {
	            getLogger().logp(Level.FINE, getLoggerName(), "retrieveUnconsumedEvents()", 
	                    "Stack", e);
	        }
	        throw new EventPersistenceRetrieveException(e);
	    } finally {
	        cleanupJDBCResources(conn, pstmt, rs);
	    }	
	}


	/**
	 * Marks the listed events observed on a connection the caller supplies and keeps open. The
	 * list may hold PersistedEvents or Long keys, judged by its first element as in
	 * deleteConsumedEvents. A null or empty list does nothing.
	 */
	public void retrieveUnconsumedEventsCompleteUpdate(Connection con, long version, String eventQueueId, List toMarkConsumed)
	throws EventPersistenceUpdateException {

	    if (getLogger().isLoggable(Level.FINER)) {
	        getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", 
	                "Entry: version=" + version + " queueID=" + eventQueueId + " toMarkConsumed=" + toMarkConsumed);
	    }

	    if (toMarkConsumed == null || toMarkConsumed.isEmpty()) {
	        if (getLogger().isLoggable(Level.FINER)) {
	            getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", 
	                    "Exit.  null or empty");
	        }
	        return;
	    }

	    List<Long> keys = null;
	    if (toMarkConsumed.get(0) instanceof PersistedEvent) {
	        keys = new ArrayList<Long>(toMarkConsumed.size());
	        for (PersistedEvent event : (List<PersistedEvent>)toMarkConsumed) {
	            keys.add(event.getKey());
	        }
	    } else if (toMarkConsumed.get(0) instanceof Long) {
	        // The raw list is used unchecked as a list of Long, so every element must be a Long
	        // for the loop in the by-keys method to read it.
	        keys = toMarkConsumed;
	    } else {
	        if (getLogger().isLoggable(Level.FINER)) {
	            getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", 
	                    "Exit.  Unknown list.");
	        }
	        // An unknown element type is reported as an update failure, matching this method's
	        // declared exception, and no statement is run.
	        throw new EventPersistenceUpdateException("List was of an unexpected type: " 
	                + toMarkConsumed.get(0).getClass().getName());
	    }

	    retrieveUnconsumedEventsCompleteUpdateByKeys(con, version, eventQueueId, keys);
	    if (getLogger().isLoggable(Level.FINER)) {
	        getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", 
	        "Exit");
	    }
	}

	/**
	 * Prepares one UPDATE and runs it once per key on the caller's connection. The statement also
	 * requires observed=0, so a key that is already observed updates zero rows and raises no
	 * error.
	 */
	private void retrieveUnconsumedEventsCompleteUpdateByKeys(Connection conn, long version, String eventQueueId, 
			List<Long> toMarkConsumed)
	throws EventPersistenceUpdateException {

		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", 
					"Entry: version=" + version + " queueID=" + eventQueueId + " toMarkConsumed=" + toMarkConsumed);
		}
		PreparedStatement pstmtUpdate = null;
		ResultSet rs = null;
		try {
            String sql = getSqlUpdateUnconsumed();
            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", 
                        "sql=" + sql);
            }
			/*
			 * Now we update the rows we read.
			 */
			pstmtUpdate = conn.prepareStatement(sql);
			for (Long key : toMarkConsumed) {
	            if (getLogger().isLoggable(Level.FINEST)) {
	                getLogger().logp(Level.FINEST, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", 
	                        "marking=" + key);
	            }
				/*
				 * The version and queueID are matched along with the key, so
				 * only this queue's event with that key is marked as consumed.
				 */

				pstmtUpdate.setLong(1, version);
				pstmtUpdate.setString(2,  eventQueueId);
				pstmtUpdate.setLong(3, key);
				pstmtUpdate.executeUpdate();
			}
	        if (getLogger().isLoggable(Level.FINER)) {
	            getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", 
	                    "Exit");
	        }
		} catch (SQLException e) {
			FFDCFilter.processException(e, getLoggerName() 
					+ "::" + "retrieveUnconsumedEventsCompleteUpdate()", "0081", this);
	        if (getLogger().isLoggable(Level.SEVERE)) {
	            getLogger().logp(Level.SEVERE, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", 
	                    "sev.0002", new Object[] {e.toString()});
	        }
	        if (getLogger().isLoggable(Level.FINE)) {
	            getLogger().logp(Level.FINE, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", 
	                    "Stack", e);
	        }
			throw new EventPersistenceUpdateException(e);
		} finally {
			// The connection is passed as null so it stays open; it belongs to the caller, and
			// only the update statement is released here.
			cleanupJDBCResources(null, pstmtUpdate, rs);
		}	
	}
	
	/**
	 * Opens a connection and runs the bounded unconsumed query, then returns the live connection,
	 * statement and result set wrapped in DBResults instead of building a list. On success nothing
	 * is closed here.
	 */
	public DBResults retrieveUnconsumedEventsWithResultSet(long version, String eventQueueId, 
			int maxToConsume)
	    throws EventPersistenceRetrieveException {

        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsWithResultSet()", 
                    "Entry: version=" + version + " queueID=" + eventQueueId + " maxToConsume=" + maxToConsume);
        }
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            conn = getDataSource().getConnection();
            String sql = getSqlRetrieveUnconsumed();
            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, getLoggerName(), "retrieveUnconsumedEventsWithResultSet()", 
                        "sql=" + sql);
            }

            pstmt = conn.prepareStatement(sql);
            // Parameters 1 and 2 bind the outer filter, and 3 and 4 bind the same version and
            // queue inside the subquery; parameter 5 is the limit. A row passes when fewer than
            // limit unobserved rows of its queue have a smaller id. With unobserved ids 3, 7, 9
            // and 12 and a limit of 2, ids 3 and 7 have 0 and 1 smaller ids and are returned; 9
            // and 12 have 2 and 3 and are not.
            pstmt.setLong(1, version);
            pstmt.setString(2, eventQueueId);
            pstmt.setLong(3, version);
            pstmt.setString(4, eventQueueId);
            // A limit of zero or less returns no rows, because the count is never negative.
            pstmt.setLong(5, maxToConsume);
            rs = pstmt.executeQuery();
            
            // The caller owns these resources and must close them.
            DBResults ret = new DBResults(conn, pstmt, rs);
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsWithResultSet()", 
                        "Exit: ret=" + ret);
            }
            return ret;
        } catch (SQLException e) {
            FFDCFilter.processException(e, getLoggerName() 
                    + "::" + "retrieveUnconsumedEventsWithResultSet()", "0091", this);
            if (getLogger().isLoggable(Level.SEVERE)) {
                getLogger().logp(Level.SEVERE, getLoggerName(), "retrieveUnconsumedEventsWithResultSet()", 
                        "sev.0002", new Object[] {e.toString()});
            }
            if (getLogger().isLoggable(Level.FINE)) {
                getLogger().logp(Level.FINE, getLoggerName(), "retrieveUnconsumedEventsWithResultSet()", 
                        "Stack", e);
            }
            // On failure the resources are closed here, since the caller never receives them; any
            // that are still null are skipped by the cleanup.
            cleanupJDBCResources(conn, pstmt, rs);
            throw new EventPersistenceRetrieveException(e);
        }
	}
	
	/**
	 * Sets observed back to 0 on every observed row of the version, across all queues. Those
	 * events are then returned again by retrieveUnconsumedEvents and no longer by
	 * retrieveConsumedEvents.
	 */
	public void resetAllObserved(long version)
			throws EventPersistenceUpdateException {
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "resetAllObserved()", 
					"Entry: version=" + version);
		}
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = getDataSource().getConnection();
			String sql = getSqlResetAllObserved();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "resetAllObserved()", 
						"sql=" + sql);
			}
			
			pstmt = conn.prepareStatement(sql);
			pstmt.setLong(1, version);
			pstmt.executeUpdate();
		} catch (SQLException e) {
			FFDCFilter.processException(e, getLoggerName() 
					+ "::" + "resetAllObserved()", "0061", this);
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "resetAllObserved()",
							"sev.0002", 
							new Object[] {getSchemaName(), TABLE_NAME, version, "", e.toString()});
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "resetAllObserved()", 
						"Stack", e);
			}
			
			throw new EventPersistenceUpdateException(e);
		} finally {
			cleanupJDBCResources(conn, pstmt);
		}
	}
	
	/**
	 * This method determines whether the payload is written as a stream
	 * or as a byte array.  This particular class will always
	 * return <code>true</code>.
	 * 
	 * @param event The event bytes to be stored
	 * 
	 * @return true if the payload should be written as a stream
	 */
	protected boolean useOverByteLimitQuery(byte[] event) {
		// insertEvent asks this method and getSqlCreate about the same bytes, so an override must
		// keep the binding it picks consistent with the statement getSqlCreate returns.
		return true;
	}

	/**
	 * Retrieves the event as a byte array from the payload_blob column
	 * of the input result set.
	 */
	public byte[] getEvent(ResultSet rs) throws SQLException {
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getEvent(ResultSet resultSet)", 
					"Entry");
		}
		
		byte[] ret = null;
		
		// The blob is read whole in one call. JDBC Blob positions start at 1, and the long length
		// is narrowed to int, so a payload must fit in an int-sized length.
		Blob blob = rs.getBlob(COL_PAYLOAD_BLOB);
		ret = blob.getBytes(1, (int)blob.length());
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getEvent(ResultSet resultSet)", 
					"Exit");
		}
		
		return ret;
	}
	
	/**
	 * Builds an event from the current row only, using the id column as the key and the
	 * payload_blob bytes, so the cursor must already be on a row; this method does not move it.
	 * SQLExceptions are wrapped without being reported to FFDCFilter or logged.
	 */
	public PersistedEvent getPersistedEvent(ResultSet rs)
			throws EventPersistenceRetrieveException {
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getPersistedEvent(ResultSet resultSet)", 
					"Entry");
		}
		
		PersistedEvent ret = null;
		
		try {
			byte[] eventBytes = getEvent(rs);
			ret = new PersistedEvent(Long.valueOf(rs.getLong(COL_KEY)), 
					eventBytes);
				
		} catch (SQLException e) {
			throw new EventPersistenceRetrieveException(e);
		}
		
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getPersistedEvent(ResultSet resultSet)", 
					"Exit");
		}
		return ret;
	}

    /*------------------------------------------------------------------------*/
    /* 						Internal implementation methods					  */
    /*------------------------------------------------------------------------*/

    public synchronized DataSource getDataSource() {
        // Every operation reaches the database through this accessor, so a subclass can redirect
        // them all by overriding it.
        return dataSource;
    }
    
	/**
	 * Call the other cleanup method with no result set.
	 */
	protected void cleanupJDBCResources(Connection conn, PreparedStatement pstmt) {
		// Used where no result set was opened; the null result set is skipped by the
		// three-argument cleanup.
		cleanupJDBCResources(conn, pstmt, null);
	}

	protected void cleanupJDBCResources(Connection conn, 
			PreparedStatement pstmt, ResultSet rs) {
		
		// Closes in reverse order of acquisition: result set, then statement, then connection.
		// Each close has its own try, so one failing close still lets the others run. Close
		// failures go to FFDCFilter and are swallowed, so they never replace an exception already
		// leaving the caller.
		try {
			if (rs != null) {
				rs.close();
			} 
		} catch (Exception e) {
			FFDCFilter.processException(e, 
					getLoggerName() + "::" 
					+ "cleanupJDBCResources", "0024", this);
		}
		
		try {
			if (pstmt != null) {
				pstmt.close();
			} 
		} catch (Exception e) {
			FFDCFilter.processException(e, 
					getLoggerName() + "::" 
					+ "cleanupJDBCResources", "0025", this);
		}
		
		try {
			if (conn != null) {
				conn.close();
			} 
		} catch (Exception e) {
			FFDCFilter.processException(e, 
					getLoggerName() + "::" 
					+ "cleanupJDBCResources", "0026", this);
		}
	}    
	
	/**
	 * All methods log through these two accessors, so overriding them changes the logger and
	 * source class name used everywhere.
	 */
	public Logger getLogger() {
		return logger;
	}

	public String getLoggerName() {
		return loggerName;
	}

    /*------------------------------------------------------------------------*/
    /* 								Accessors									  */
    /*------------------------------------------------------------------------*/
    
    /**
     * @return the schema name
     */
    public String getSchemaName() {
        return schemaName;
    }
    
    /*------------------------------------------------------------------------*/
    /* 							Query Construction								  */
    /*------------------------------------------------------------------------*/

	public  String getSqlCreate(byte[] event) {
		// This class always uses the over-limit insert statement.
		
		if (getLogger().isLoggable(Level.FINER)) {
			// The event argument does not affect the result; every payload gets the same text,
			// whose three placeholders insertEvent binds as version, queue_id, payload.
			getLogger().exiting(getLoggerName(), "getSqlCreate", sqlCreateOverLimit);
		}
		
		return sqlCreateOverLimit;
	}
	
	public String getSqlDeleteByKey() {
		// Each SQL accessor logs the text it returns at FINER on every call. Operations call their
		// accessor once, not once per key.
		if (getLogger().isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, getLoggerName(), "getSqlDeleteByKey", 
					"Exit: ret=" + sqlDeleteByKey);
		}
		return sqlDeleteByKey;
	}
	
	public String getSqlRetrieveByKey() {
		if (getLogger().isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, getLoggerName(), "getSqlRetrieveByKey", 
					"Exit: ret=" + sqlRetrieveByKey);
		}
		return sqlRetrieveByKey;
	}

	public String getSqlRetrieveConsumed() {
		if (getLogger().isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, getLoggerName(), "getSqlRetrieveConsumed", 
					"Exit: ret=" + sqlRetrieveConsumed);
		}
		return sqlRetrieveConsumed;
	}

	public String getSqlRetrieveUnconsumed() {
		if (getLogger().isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, getLoggerName(), "getSqlRetrieveUnconsumed", 
					"Exit: ret=" + sqlRetrieveUnconsumed);
		}
		return sqlRetrieveUnconsumed;
	}

	public String getSqlUpdateUnconsumed() {
		if (getLogger().isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, getLoggerName(), "getSqlUpdateUnconsumed", 
					"Exit: ret=" + sqlUpdateUnconsumed);
		}
		return sqlUpdateUnconsumed;
	}

	public String getSqlResetAllObserved() {
		if (getLogger().isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, getLoggerName(), "getSqlResetAllObserved", 
					"Exit: ret=" + sqlResetAllObserved);
		}
		return sqlResetAllObserved;
	}
	
    /**
     * Shows only the runtime class and the schema, not the data source or the logger.
     */
    @Override
    public String toString() {
        return "{classname=" + getClass().getName() 
            + "," + "schema=" + schemaName + "," + "}";
    }

}
