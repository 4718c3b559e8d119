/*
 * Stores events as UTF-8 bytes in one relational table, through a JDBC DataSource passed in or
 * looked up in JNDI, and moves each row from unconsumed (OBSERVED=0) to consumed (OBSERVED=1)
 * within a version and queue ID. The constructor formats every SQL statement once from the schema
 * and table names. Each operation then opens its own connection, runs one prepared statement and
 * closes everything through cleanupJDBCResources in a finally block. A consumer reads a
 * key-ordered batch, marks those keys consumed on the same connection, and later deletes them by
 * key. SQL failures go to FFDC and the localized log, then surface as the matching persistence
 * exception.
 */
package com.ibm.wbimonitor.router.persistence.withoutxct;

import com.ibm.wbimonitor.router.persistence.spi.DBResults;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceCreateException;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceDeleteException;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManager;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceRetrieveException;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceUpdateException;
import com.ibm.wbimonitor.router.persistence.spi.PersistedEvent;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.pmi.factory.StatsFactoryException;
import com.ibm.wsspi.pmi.factory.StatsInstance;
import com.ibm.wsspi.pmi.stat.SPICountStatistic;
import com.ibm.wsspi.pmi.stat.SPITimeStatistic;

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
 * Class responsible for managing Monitor events in a relational database
 * using JDBC.
 */
public class EventPersistenceManagerImplGeneric implements EventPersistenceManager {
	
	/** String containing IBM copyright and date info */
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2008, 2010.";
	
    protected static final int EVENT_STRING_STORAGE_SIZE = 30000;
    
	// Localized messages
	private Logger logger;
	/**
	 * Set once in the constructor from the runtime class name, together with the logger, so a
	 * subclass logs and reports FFDC under its own name. It is passed as the source class of every
	 * logp call.
	 */
	private String loggerName;
	
	/**
	 * Fixed at construction to either the caller's DataSource or the JNDI result. Every operation
	 * pulls a new Connection from it and closes that connection afterwards, except the result-set
	 * query, which hands its connection to the caller.
	 */
	private final DataSource dataSource;
	/**
	 * Substituted into every SQL pattern as {0}.{1}, and also used in SEVERE messages and in the
	 * per-table stats instance name.
	 */
	private final String schemaName;
	private final String tableName;
	
	
	// Column names for the database
	protected static final String COL_KEY = "ID";
	/**
	 * Columns as the SQL in this class uses them: ID is the key that every lookup and delete
	 * binds, VERSION and QUEUE_ID partition events, and OBSERVED is 0 for unconsumed and 1 for
	 * consumed. The payload is written and read only through the blob column here.
	 */
	protected static final String COL_VERSION = "VERSION";
	protected static final String COL_QUEUE_ID = "QUEUE_ID";
	protected static final String COL_OBSERVED = "OBSERVED";
	protected static final String COL_PAYLOAD_VARCHAR = "PAYLOAD_VARCHAR";
	protected static final String COL_PAYLOAD_BLOB = "PAYLOAD_BLOB";
	
	/**
	 * OBSERVED is a literal 0, so every inserted row starts unconsumed. ID is not listed, so its
	 * value comes from the table itself. {0} and {1} become the schema and table in the
	 * constructor.
	 */
	private static final String CREATE_OVER_LIMIT_PATTERN =
		"INSERT INTO {0}.{1} (" + COL_VERSION + ", " + COL_QUEUE_ID + ", " + COL_OBSERVED + ", " + COL_PAYLOAD_BLOB + ") " +
		"VALUES (?, ?, 0, ?)";
	/**
	 * Selects ID and the payload blob that getPersistedEvent reads, plus VERSION and OBSERVED,
	 * which it does not read.
	 */
	private static final String RETRIEVE_BY_KEY_PATTERN =
		"SELECT " + COL_KEY + ", " + COL_VERSION + ", " + COL_OBSERVED + ", " + COL_PAYLOAD_BLOB + " " +
		"FROM {0}.{1} " +
		"WHERE (" + COL_KEY + "=?)";
	/**
	 * Unconsumed rows of one version and queue ID, ascending by ID. This order lets
	 * retrieveUnconsumedEvents take the lowest keys first when it cuts a batch; the SQL itself has
	 * no row limit.
	 */
	private static final String RETRIEVE_UNCONSUMED_PATTERN =
		"SELECT " + COL_KEY + ", " + COL_VERSION + ", " + COL_OBSERVED + ", " + COL_PAYLOAD_BLOB + " " +
		"FROM {0}.{1} T1 " +
		"WHERE ((" + COL_OBSERVED + "=0) AND (" + COL_VERSION + "=?) AND (" + COL_QUEUE_ID + "=?)) " +
		" ORDER BY " + COL_KEY;
	
	/**
	 * Marks one row consumed. The WHERE clause also requires OBSERVED=0 and the same version and
	 * queue, so a row already marked, or one in another queue, is left as it is and the update
	 * counts zero rows.
	 */
	private static final String UPDATE_UNCONSUMED_PATTERN =
		"UPDATE {0}.{1} " +
		"SET " + COL_OBSERVED + "=1 " +
		"WHERE ((" + COL_OBSERVED + "=0) AND (" + COL_VERSION + "=?) AND (" + COL_QUEUE_ID + "=?) AND (" + COL_KEY + "=?))";
	/**
	 * Consumed rows of one version and queue ID in key order, with no row limit.
	 */
	private static final String RETRIEVE_CONSUMED_PATTERN =
		"SELECT " + COL_KEY + ", " + COL_VERSION + ", " + COL_OBSERVED + ", " + COL_PAYLOAD_BLOB + " " +
		"FROM {0}.{1} " +
		"WHERE (" + COL_OBSERVED + "=1) AND (" + COL_VERSION + "=?) AND (" + COL_QUEUE_ID + "=?) ORDER BY " + COL_KEY;
	/**
	 * Deletes by key alone, whatever the row's version, queue or OBSERVED state.
	 */
	private static final String DELETE_BY_KEY_PATTERN =
		"DELETE FROM {0}.{1} " +
		"WHERE (" + COL_KEY + "=?)";
	/**
	 * Returns every consumed row of a version, across all queue IDs, to OBSERVED=0, so these rows
	 * come back from the unconsumed query.
	 */
	private static final String RESET_ALL_OBSERVED_PATTERN =
		"UPDATE {0}.{1} " +
		"SET OBSERVED=0 " +
		"WHERE ((" + COL_OBSERVED + "=1) AND (" + COL_VERSION + "=?))";
	
	// SQL statements for accessing the database.
	final private String sqlCreateOverLimit;
	/**
	 * Formatted once in the constructor and returned unchanged by the matching getSql accessors,
	 * which are public and non-final.
	 */
	final private String sqlDeleteByKey;
	final private String sqlRetrieveByKey;
	final private String sqlRetrieveUnconsumed;
	final private String sqlUpdateUnconsumed;
	final private String sqlRetrieveConsumed;
	final private String sqlResetAllObserved;
	
	/**
	 * Statistics are read from the one shared stats instance by numeric id. Odd ids are counts and
	 * even ids are the matching durations: inserts 1 and 2, deletes 3 and 4, key lookups 5 and 6,
	 * batch reads 7 and 8. Durations are nanosecond spans from System.nanoTime taken around the
	 * JDBC execute call.
	 */
	protected final SPICountStatistic getCountInserts() {
		return PmiHelper.getCountStat(stats, 1);		
	}

	protected final SPITimeStatistic getDurationInserts() {
		return PmiHelper.getDurationStat(stats, 2);		
	}

	protected final SPICountStatistic getCountDeletes() {
		return PmiHelper.getCountStat(stats, 3);		
	}

	protected final SPITimeStatistic getDurationDeletes() {
		return PmiHelper.getDurationStat(stats, 4);		
	}

	protected final SPICountStatistic getCountGetByKey() {
		return PmiHelper.getCountStat(stats, 5);		
	}

	protected final SPITimeStatistic getDurationGetByKey() {
		return PmiHelper.getDurationStat(stats, 6);		
	}

	protected final SPICountStatistic getCountGetBatch() {
		return PmiHelper.getCountStat(stats, 7);		
	}

	protected final SPITimeStatistic getDurationGetBatch() {
		return PmiHelper.getDurationStat(stats, 8);		
	}

	/**
	 * Constructor for the EventPersistenceManagerImplGeneric object
	 * @param dataSource  The <code>dataSource</code> used by the manager.
	 * If dataSource is <code>null</code>, then the datasource is retrieved from JNDI.
	 * @param schema  The database schema containing the event table.
	 * @param jndiName  The JNDI name of the datasource, used if dataSource is <code>null</code>.
	 * @param tablename  The name of the database table used to store events.
	 * @throws NamingException If dataSource is <code>null</code> and jndiName can not
	 * be resolved to a datasource.
	 */
	public EventPersistenceManagerImplGeneric(DataSource dataSource, String schema, String jndiName,
			String tablename) throws NamingException {
		super();

		// A non-null DataSource takes precedence and jndiName is then ignored. With null, the JNDI
		// lookup result is used, and a failed lookup throws NamingException out of the
		// constructor.
		if (dataSource == null) {

			// Get the datasource from JNDI
			Context env = new InitialContext();
			// The context is closed in finally, so it is released whether or not the lookup
			// succeeds.
			try {
				this.dataSource = (DataSource)env.lookup(jndiName);
			} finally {
				// Cleanup JNDI stuff
				env.close();
			}

		} else {

			// Use the datasource that was passed in
			this.dataSource = dataSource;
		}

		this.schemaName = schema;	
		this.tableName = tablename;

        // getClass() gives the runtime subclass, so traces and FFDC reports name the concrete
        // class.
        loggerName = getClass().getName();
        // The logger is tied to the persistence message bundle. This is why the SEVERE calls below
        // pass keys such as CWMRT6711E with a parameter array instead of literal text.
        logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.router.persistence.spi.messages");

    	// Initialize some SQL statements that are used frequently
    	sqlCreateOverLimit =
    		MessageFormat.format(
    				CREATE_OVER_LIMIT_PATTERN,
    				new Object[] {schemaName, tablename});		
    	// MessageFormat puts the schema into {0} and the table into {1}. With schema MON and table
    	// EVENTS, the delete becomes DELETE FROM MON.EVENTS WHERE (ID=?).
    	sqlDeleteByKey =
    		MessageFormat.format(
    				DELETE_BY_KEY_PATTERN,
    				new Object[] {schemaName, tablename});
    	sqlRetrieveByKey =
    		MessageFormat.format(
    				RETRIEVE_BY_KEY_PATTERN,
    				new Object[] {schemaName, tablename});
    	sqlRetrieveUnconsumed =
    		MessageFormat.format(
    				RETRIEVE_UNCONSUMED_PATTERN,
    				new Object[] {schemaName, tablename});
    	sqlUpdateUnconsumed =
    		MessageFormat.format(
    				UPDATE_UNCONSUMED_PATTERN,
    				new Object[] {schemaName, tablename});
    	sqlRetrieveConsumed =
    		MessageFormat.format(
    				RETRIEVE_CONSUMED_PATTERN,
    				new Object[] {schemaName, tablename});
    	sqlResetAllObserved =
    		MessageFormat.format(
    				RESET_ALL_OBSERVED_PATTERN,
    				new Object[] {schemaName, tablename});		

        // Describes two stats instances built from the same definition file: one under a fixed
        // group name and one under this table's schema.table name.
        try {
        	List<PmiHelper.StatsInstanceInfo> statsInstanceInfoList = new ArrayList<PmiHelper.StatsInstanceInfo>();
        	
        	statsInstanceInfoList.add( new PmiHelper.StatsInstanceInfo("MonitorEventRouter", "com/ibm/wbimonitor/router/persistence/spi/stats.xml"));
        	// For schema MON and table EVENTS this instance is named MON.EVENTS.
        	statsInstanceInfoList.add( new PmiHelper.StatsInstanceInfo(schema + "." + tablename, "com/ibm/wbimonitor/router/persistence/spi/stats.xml"));
        	
        	stats = PmiHelper.getInstance(statsInstanceInfoList);
		} catch (StatsFactoryException e) {
			// A stats failure does not stop construction. It is reported to FFDC with the
			// constructor arguments, and stats is left null.
			FFDCFilter.processException(e, getClass().getName(), "0003", this,
					new Object[] {dataSource, schema, jndiName, tablename});			
			stats = null;
		}
	}

	/**
	 * Store an unconsumed event in the database.
	 * @param event event to be stored in the database
	 * @throws EventPersistenceCreateException
	 */
	@Override
	public void insertEvent(String event, String queueID, long version, String dcSeqNbr)
	throws EventPersistenceCreateException {
		// The extra sequence number is not stored, so this variant writes exactly what the
		// three-argument insert writes.
		insertEvent(event,queueID,version);
	}
	
	/**
	 * Store an unconsumed event in the database.
	 * @param event event to be stored in the database
	 * @throws EventPersistenceCreateException
	 */
	@Override
	public void insertEvent(String event, String queueID, long version)
	throws EventPersistenceCreateException {
		
    	// Entry trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "insertEvent", "Entry: event=" + event + " queueID=" + queueID + " version=" + version);
        }

		// Rejected before any connection is opened, so a null event causes no database work.
		if (event == null) {
			throw new EventPersistenceCreateException("Incoming event may not be null.");
		}

        // Both start null so that the shared cleanup in finally closes only what was actually
        // opened.
        Connection con = null;
		PreparedStatement ps = null;

		try {
			// The connection is taken before encoding, so even an encoding failure reaches the
			// finally block that closes it.
			con = getDataSource().getConnection();

			// Get string as a UTF-8 byte array.
			byte[] eventBytes = event.getBytes("UTF-8");
			
			// The encoded bytes are passed to the statement choice, but in this class the result
			// is always the blob insert, whatever their length.
			String sql = getSqlCreate(eventBytes);
	        
	    	if (getLogger().isLoggable(Level.FINEST)) {
	            getLogger().logp(Level.FINEST, getLoggerName(), "insertEvent", "sql=" + sql);
	        }

			ps = con.prepareStatement(sql);
			// Parameters bind in the pattern's order: 1 version, 2 queue ID, 3 payload. The blob
			// holds the UTF-8 byte length rather than the character count; for example, "é" takes
			// 2 bytes.
			ps.setLong(1, version);
			ps.setString(2, queueID);
			ps.setBytes(3, eventBytes);
			// Only executeUpdate is timed. Connection and statement setup fall outside the
			// measured span.
			final long nanoStart = System.nanoTime();
			ps.executeUpdate();
			final long nanoEnd = System.nanoTime();
			// Stats change only after a successful insert, because a failing insert throws before
			// reaching this point.
			getDurationInserts().add(nanoEnd - nanoStart);
			getCountInserts().increment();
        	
        	// Exit trace
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "insertEvent", "Exit");
            }


		} catch (SQLException e) {
			// An SQL error is reported to FFDC and logged as a localized SEVERE message with
			// schema, table, version and queue. The stack is logged only at FINE, and the error is
			// then wrapped so callers see only the persistence exception.
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("insertEvent").toString(), "0041", this,
					new Object[] {event, queueID, version});
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "insertEvent",
						"CWMRT6711E",
						new Object[] {getSchemaName(),
						getTableName(),
						version,
						queueID,
						StringUtil.stringify(e)});				
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "insertEvent",
						"Stack", e);
			}
			throw new EventPersistenceCreateException(e);
		} catch (UnsupportedEncodingException e) {
			// The Java platform must support UTF-8, so getBytes is not expected to raise this. It
			// is handled the same way as an SQL failure.
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("insertEvent").toString(), "0042", this,
					new Object[] {event, queueID, version});
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "insertEvent",
						"CWMRT6711E",
						new Object[] {getSchemaName(),
						getTableName(),
						version,
						queueID,
						StringUtil.stringify(e)});				
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "insertEvent",
						"Stack", e);
			}
			throw new EventPersistenceCreateException(e);
		}finally{
			// Runs on success and failure alike. No ResultSet exists here, so the two-argument
			// form is used.
			cleanupJDBCResources(con, ps);
		}
	}

	/**
	 * Retrieve up to batchSize unconsumed events from the database and mark them consumed.
	 */
	@Override
	public List<PersistedEvent> retrieveUnconsumedEvents(long version, String queueID, int batchSize)
	throws EventPersistenceRetrieveException, EventPersistenceUpdateException {
		
    	// Entry trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEvents()", "Entry: version=" + version + " queueID=" + queueID + " maxToConsume=" + batchSize);
        }

		// Query, list building and marking all run on the one connection opened by
		// retrieveUnconsumedEventsWithResultSet. This method takes ownership of that connection
		// and closes it in finally.
		List<PersistedEvent> ret = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		Connection con = null;
		
		try {
			// If the query fails, the helper closes its own resources and throws
			// EventPersistenceRetrieveException, so nothing is assigned here to close.
			DBResults dbResults = retrieveUnconsumedEventsWithResultSet(version,queueID,batchSize);
			con = dbResults.getConnection();
			ps = dbResults.getPreparedStatement();
			rs = dbResults.getResultSet();			
									
			// The result is an empty list, never null, when no rows match or batchSize is zero or
			// below; marking then returns without database work.
			ret = new LinkedList<PersistedEvent>();        
			int count =0;
		    // rs.next() runs before the count check, so once the batch is full one more row may be
		    // advanced past but is never read. Example: unconsumed keys 4, 7, 9, 12 and 15 with
		    // batchSize 3 return 4, 7 and 9, and only those three are marked consumed next, on the
		    // same connection. A marking failure propagates, and finally still closes everything.
		    while (rs.next() && (count < batchSize))
		    {
		    	count++;
		    	ret.add (getPersistedEvent(rs));          
		    }
		    
		    // Post process the event stream		    
		    retrieveUnconsumedEventsCompleteUpdate(dbResults.getConnection(), version, queueID, ret);		    

	    	// Exit trace
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEvents()", "Exit: ret=" + ret);
            }
            
		} catch (SQLException e) {
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("retrieveUnconsumedEvents()").toString(), "0071", this,
					new Object[] {version,queueID,batchSize});
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "retrieveUnconsumedEvents()",
						"CWMRT6712E",
						new Object[] {StringUtil.stringify(e)});				
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "retrieveUnconsumedEvents()",
						"Stack", e);
			}
			throw new EventPersistenceRetrieveException(e);
		} finally {
			// Closes the ResultSet, statement and connection even when reading or marking fails.
			cleanupJDBCResources(con, ps, rs);
		}        
        
		return ret;
	}
	
	/**
	 * Query the unconsumed events from the database.  The caller is responsible
	 * for closing the returned JDBC resources.
	 */
	@Override
	public DBResults retrieveUnconsumedEventsWithResultSet(long version, String queueID, int batchSize)
	throws EventPersistenceRetrieveException {
		
    	// Entry trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsWithResultSet()", "Entry: version=" + version + " queueID=" + queueID + " maxToConsume=" + batchSize);
        }

		ResultSet rs = null;
        PreparedStatement ps = null;
		Connection con = null;
		
		try {
			// On success this connection is not closed. It travels in DBResults to the caller,
			// together with the statement and the open ResultSet.
			con = getDataSource().getConnection();

			String sql = getSqlRetrieveUnconsumed();
	        
	    	if (getLogger().isLoggable(Level.FINEST)) {
	            getLogger().logp(Level.FINEST, getLoggerName(), "retrieveUnconsumedEventsWithResultSet()", "sql=" + sql);
	        }

			// Binds version and then queue ID, in the order the WHERE clause lists them.
			ps = con.prepareStatement(sql);
	    	ps.setLong(1, version);
	    	ps.setString(2, queueID);
	    	final long nanoStart = System.nanoTime();
			// Only query execution is timed. Rows are fetched later by the caller, so fetch time
			// is not part of this statistic.
			rs = ps.executeQuery();
			final long nanoEnd = System.nanoTime();
			getDurationGetBatch().add(nanoEnd - nanoStart);
			getCountGetBatch().increment();
		    
		    // batchSize is only traced. The ResultSet covers every matching row, and the caller
		    // decides how many to read.
		    DBResults ret = new DBResults(con,ps,rs);
		    
	    	// Exit trace
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsWithResultSet()", "Exit: ret=" + ret);
            }
            
            return ret;

		} catch (SQLException e) {
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("retrieveUnconsumedEventsWithResultSet()").toString(), "0091", this,
					new Object[] {version,queueID,batchSize});
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "retrieveUnconsumedEventsWithResultSet()",
						"CWMRT6712E",
						new Object[] {StringUtil.stringify(e)});				
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "retrieveUnconsumedEventsWithResultSet()",
						"Stack", e);
			}
			// On failure the partly opened resources are closed here, because no DBResults reaches
			// the caller to close them.
			cleanupJDBCResources(con, ps, rs);
			throw new EventPersistenceRetrieveException(e);
		}
	}
	
	/**
	 * Marks the given events consumed on the caller's connection, which this method neither opens
	 * nor closes. It accepts a list of PersistedEvent or of Long keys and judges the type from the
	 * first element only; later elements are cast to that type. A null or empty list returns at
	 * once without database work.
	 */
	@Override
	public void retrieveUnconsumedEventsCompleteUpdate(Connection con, long version, String queueID, List toMarkConsumed)
	throws EventPersistenceUpdateException {
		
    	// Entry trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", "Entry: version=" + version + " queueID=" + queueID + " toMarkConsumed=" + toMarkConsumed);
        }            
        
        if ((toMarkConsumed==null) || (toMarkConsumed.isEmpty())) {        	
        	// Exit trace
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", "Exit.  null or empty");
            }            
        	return;
        }
                
        // support either List<Long> or List<PersistedEvent>.   Convert List<PersistedEvent> to List<Long>
        List<Long> toMarkConsumedIDs = null;
        // Two PersistedEvents with keys 4 and 7 become the key list [4, 7].
        if (toMarkConsumed.get(0) instanceof PersistedEvent) {
        	toMarkConsumedIDs = new ArrayList<Long>(toMarkConsumed.size());
        	for (PersistedEvent pe : (List<PersistedEvent>)toMarkConsumed) {
        		toMarkConsumedIDs.add(pe.getKey());
        	}	        	
        	
        } else if (toMarkConsumed.get(0) instanceof Long) {
        	// A key list is passed through as it is, without copying.
        	toMarkConsumedIDs = (List<Long>)toMarkConsumed;	        	

        } else {
        	// Exit trace
        	if (getLogger().isLoggable(Level.FINER)) {
        		getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", "Exit.  Unknown list.");
        	}            
        	// Any other element type, such as String, fails before any row is updated.
        	throw new EventPersistenceUpdateException("List was of an unexpected type: " + toMarkConsumed.get(0).getClass().getName());	        	
        }

        // Invoke the list variant to do the work
        retrieveUnconsumedEventsCompleteUpdateByKeys(con,version,queueID,toMarkConsumedIDs);

    	// Exit trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", "Exit");
        }            
	}

	/**
	 * Reuses one prepared statement for every key and rebinds version and queue each time. Each
	 * execution touches only rows with that key that are still unconsumed in that version and
	 * queue, and the update counts are not collected.
	 */
	private void retrieveUnconsumedEventsCompleteUpdateByKeys(Connection con, long version, String queueID, List<Long> toMarkConsumed)
	throws EventPersistenceUpdateException {
		
    	// Entry trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", "Entry: version=" + version + " queueID=" + queueID + " toMarkConsumed=" + toMarkConsumed);
        }            
        
        PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			String sql = getSqlUpdateUnconsumed();
	        
	    	if (getLogger().isLoggable(Level.FINEST)) {
	            getLogger().logp(Level.FINEST, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", "sql=" + sql);
	        }

			// Prepared on the caller's connection; this method opens no connection of its own.
			ps = con.prepareStatement(sql);

			// Update each event to be marked consumed
			for (Long id : toMarkConsumed) {
		    	if (getLogger().isLoggable(Level.FINEST)) {
		            getLogger().logp(Level.FINEST, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", "marking=" + id);
		        }
		    	ps.setLong(1, version);
		    	ps.setString(2, queueID);
		    	ps.setLong(3, id);
		    	// Runs one key at a time, so a failure partway through leaves the earlier updates
		    	// already executed on that connection.
		    	ps.executeUpdate();
			}
			
	    	// Exit trace
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", "Exit");
            }            
            
		} catch (SQLException e) {
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("retrieveUnconsumedEventsCompleteUpdate()").toString(), "0081", this,
					new Object[] {con,version,queueID,toMarkConsumed});
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()",
						"CWMRT6712E",
						new Object[] {StringUtil.stringify(e)});				
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()",
						"Stack", e);
			}
			throw new EventPersistenceUpdateException(e);
		} finally {
			// The connection is passed as null so only the statement is closed and the caller
			// keeps its connection. rs is never assigned in this method.
			cleanupJDBCResources(null, ps, rs);
		}        
	}


	/**
	 * Retrieve all consumed events from database.  
	 */
	@Override
	public List<PersistedEvent> retrieveConsumedEvents(long version, String queueID)
	throws EventPersistenceRetrieveException, EventPersistenceUpdateException {
		
    	// Entry trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "retrieveConsumedEvents()", "Entry: version=" + version + " queueID=" + queueID);
        }

		// Reads every consumed row of the version and queue, in key order, fully into a list, so
		// the connection can be closed before returning. Unlike the unconsumed read, there is no
		// batch limit and no stats are recorded.
		List<PersistedEvent> ret = null;
        Connection con = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			con = getDataSource().getConnection();

			String sql = getSqlRetrieveConsumed();
	        
	    	if (getLogger().isLoggable(Level.FINEST)) {
	            getLogger().logp(Level.FINEST, getLoggerName(), "retrieveConsumedEvents()", "sql=" + sql);
	        }

			ps = con.prepareStatement(sql);
	    	ps.setLong(1, version);
	    	ps.setString(2, queueID);
			rs = ps.executeQuery();
		    
		    
		    ret = new LinkedList<PersistedEvent>();        
		    while (rs.next())
		    {
		    	ret.add (getPersistedEvent( rs));          
		    }
	    	
			// Exit trace
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "retrieveConsumedEvents()", "Exit: ret=" + ret);
            }

		} catch (SQLException e) {
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("retrieveConsumedEvents()").toString(), "0051", this,
					new Object[] {version,queueID});
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "retrieveConsumedEvents()",
						"CWMRT6712E",
						new Object[] {getSchemaName(),
						getTableName(),
						version,
						queueID,
						StringUtil.stringify(e)});				
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "retrieveConsumedEvents()",
						"Stack", e);
			}
			throw new EventPersistenceRetrieveException(e);
		} finally {
			cleanupJDBCResources(con, ps, rs);
		}        
		// An empty list when no consumed rows exist.
		return ret;
	}



	/**
	 * The delete variants without a return value delegate to the WithReturn forms and discard the
	 * row count.
	 */
	@Override
	public void deleteConsumedEvent(PersistedEvent toDelete)
			throws EventPersistenceDeleteException {
		deleteConsumedEventWithReturn(toDelete);
	}
	
	/**
	 * Deletes by the event's key and returns the row count the database reports, which is 0 when
	 * no row had that key. The delete count statistic rises by one per call, whatever that row
	 * count is.
	 */
	@Override
	public int deleteConsumedEventWithReturn(PersistedEvent toDelete)
			throws EventPersistenceDeleteException {
		
    	// Entry trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvent(PersistedEvent)", "Entry: toDelete=" + toDelete);
        }

        Connection con = null;
		PreparedStatement ps = null;
		int ret = 0;
		try {
			con = getDataSource().getConnection();
			// Batch update support is only logged. The delete still runs as a single statement.
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().finest("Batch updates supported: " + (con.getMetaData().supportsBatchUpdates() ? "Yes" : "No"));
			}			
			
			String sql =
					getSqlDeleteByKey();

	    	if (getLogger().isLoggable(Level.FINEST)) {
	            getLogger().logp(Level.FINEST, getLoggerName(), "deleteConsumedEvent(PersistedEvent)", "sql=" + sql);
	        }
			
			ps = con.prepareStatement(sql);
				if (getLogger().isLoggable(Level.FINEST)) {
					getLogger().logp(Level.FINEST, getLoggerName(), "deleteConsumedEvent(PersistedEvent)",
							"Deleting event with key = \"" + toDelete.getKey() + "\"");
				}
				// Only the key is bound. Version, queue and OBSERVED are not checked, so an
				// unconsumed row with this key is deleted too.
				ps.setLong(1, toDelete.getKey());
				final long nanoStart = System.nanoTime();
				ret = ps.executeUpdate();
				final long nanoEnd = System.nanoTime();
				getDurationDeletes().add(nanoEnd - nanoStart);
				getCountDeletes().increment();
							
			// Exit trace
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvent(PersistedEvent)", "Exit: ret=" + ret);
            }
			
			return ret;

		} catch (SQLException e) {
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("deleteConsumedEvent(PersistedEvent)").toString(), "0021", this,
					new Object[] {toDelete});
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "deleteConsumedEvent(PersistedEvent)",
						"CWMRT6714E",
						new Object[] {getSchemaName(),
						getTableName(),
						toDelete,
						StringUtil.stringify(e)});				
			}			
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "deleteConsumedEvent(PersistedEvent)",
						"Stack", e);
			}
			throw new EventPersistenceDeleteException(e);
		} finally {
			cleanupJDBCResources(con, ps);
		}
		
	}

	@Override
	public void deleteConsumedEvent(Long key)
			throws EventPersistenceDeleteException {

		deleteConsumedEventWithReturn(key);
	}
	
	/**
	 * Same steps as the PersistedEvent form, but the Long key is bound directly and unboxed when
	 * bound.
	 */
	@Override
	public int deleteConsumedEventWithReturn(Long key)
			throws EventPersistenceDeleteException {
		
    	// Entry trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvent(Long)", "Entry: toDelete=" + key);
        }

        Connection con = null;
		PreparedStatement ps = null;
		int ret = 0;
		try {
			con = getDataSource().getConnection();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().finest("Batch updates supported: " + (con.getMetaData().supportsBatchUpdates() ? "Yes" : "No"));
			}			
			
			String sql =
					getSqlDeleteByKey();

	    	if (getLogger().isLoggable(Level.FINEST)) {
	            getLogger().logp(Level.FINEST, getLoggerName(), "deleteConsumedEvent(Long)", "sql=" + sql);
	        }
			
			ps = con.prepareStatement(sql);
				if (getLogger().isLoggable(Level.FINEST)) {
					getLogger().logp(Level.FINEST, getLoggerName(), "deleteConsumedEvent(Long)",
							"Deleting event with key = \"" + key + "\"");
				}
				ps.setLong(1, key);
				final long nanoStart = System.nanoTime();
				ret = ps.executeUpdate();
				final long nanoEnd = System.nanoTime();
				getDurationDeletes().add(nanoEnd - nanoStart);
				getCountDeletes().increment();
							
			// Exit trace
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvent(Long)", "Exit: ret=" + ret);
            }
			
			return ret;

		} catch (SQLException e) {
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("deleteConsumedEvent(Long)").toString(), "0031", this,
					new Object[] {key});
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "deleteConsumedEvent(Long)",
						"CWMRT6714E",
						new Object[] {getSchemaName(),
						getTableName(),
						key,
						StringUtil.stringify(e)});				
			}			
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "deleteConsumedEvent(Long)",
						"Stack", e);
			}
			throw new EventPersistenceDeleteException(e);
		} finally {
			cleanupJDBCResources(con, ps);
		}
		
	}

	/**
	 * Discards the total count returned by the WithReturn form.
	 */
	@Override
	public void deleteConsumedEvents(List toDelete)
	throws EventPersistenceDeleteException {
		deleteConsumedEventsWithReturn(toDelete);
	}
	
	/**
	 * Delete a list of events, given as PersistedEvents or keys, from the database
	 */
	@Override
	public int deleteConsumedEventsWithReturn(List toDelete)
	throws EventPersistenceDeleteException {
		
    	// Entry trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvents(List)", "Entry: toDelete=" + toDelete);
        }
		
		// ensure that the List list is not empty or null prior to deleting
		if ((toDelete == null) || (toDelete.isEmpty())) {			
			// Exit trace
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvents(List)", "Exit.  toDelete was null or empty.");
            }
			
			// A null or empty list deletes nothing, opens no connection and returns 0.
			return 0;
		}
		
		// init variables
		int ret = 0;
        
        // convert PersistedEvents to keys.  If the incoming List is a List<Long>,
        // we'll conveniently just pass it on through.
        List<Long> toDeleteKeys = null;
        // The element type is judged from the first entry only, as in the consumed-marking method.
        // A list of PersistedEvents is converted to their keys.
        if (toDelete.get(0) instanceof PersistedEvent) {
        	 toDeleteKeys = new ArrayList<Long>(toDelete.size());
			for (PersistedEvent pe : (List<PersistedEvent>)toDelete) {
				toDeleteKeys.add(pe.getKey());
			}	        	
        	
        } else if (toDelete.get(0) instanceof Long) {

        	// The raw list is assigned unchecked. Its elements are cast to Long only when the loop
        	// in deleteConsumedEventsByKeys reads them.
        	toDeleteKeys = toDelete;	        	

        } else {
			// Exit trace
			if (getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvents(List)", "Exit.  Unknown list.");
			}

			// Unknown element types fail before any connection is opened or any row is deleted.
			throw new EventPersistenceDeleteException("List was of an unexpected type: " + toDelete.get(0).getClass().getName());	        	
        }
	
        // Invoke the keys variant of the method to do the work.
        ret = deleteConsumedEventsByKeys(toDeleteKeys);
        
		
		// Exit trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEvents(List)", "Exit: ret=" + ret);
        }
		
		return ret;

	}

	/**
	 * Delete a List of events from the database
	 */
	protected int deleteConsumedEventsByKeys(List<Long> toDelete)
	throws EventPersistenceDeleteException {
		
    	// Entry trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEventsByKeys", "Entry: toDelete=" + toDelete);
        }

		// Deletes the keys one by one with one prepared statement on one connection and returns
		// the sum of rows removed. Example: keys [4, 7, 9], where 7 no longer exists, give 1 + 0 +
		// 1 = 2.
		Connection con = null;
		PreparedStatement ps = null;
		int ret = 0;
		try {
			con = getDataSource().getConnection();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().finest("Batch updates supported: " + (con.getMetaData().supportsBatchUpdates() ? "Yes" : "No"));
			}			
			
			String sql =
					getSqlDeleteByKey();

	    	if (getLogger().isLoggable(Level.FINEST)) {
	            getLogger().logp(Level.FINEST, getLoggerName(), "deleteConsumedEventsByKeys", "sql=" + sql);
	        }
			
			ps = con.prepareStatement(sql);
			// Iterates in list order. A failure on one key throws at once, after the keys before
			// it have already been executed.
			for (Long key : toDelete) {
				if (getLogger().isLoggable(Level.FINEST)) {
					getLogger().logp(Level.FINEST, getLoggerName(), "deleteConsumedEventsByKeys",
							"Deleting event with key = \"" + key + "\"");
				}
				ps.setLong(1, key);
				final long nanoStart = System.nanoTime();
				ret += ps.executeUpdate();
				final long nanoEnd = System.nanoTime();
				// Each single delete adds its own duration sample, so three keys give three
				// samples.
				getDurationDeletes().add(nanoEnd - nanoStart);
			}
			
			// The count rises by rows actually deleted, 2 in the example above, unlike the
			// single-key methods, which add one per call.
			getCountDeletes().increment(ret);
							
			// Exit trace
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "deleteConsumedEventsByKeys", "Exit: ret=" + ret);
            }
			
			return ret;

		} catch (SQLException e) {
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("deleteConsumedEventsByKeys").toString(), "0011", this,
					new Object[] {toDelete});
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "deleteConsumedEventsByKeys",
						"CWMRT6714E",
						new Object[] {getSchemaName(),
						getTableName(),
						toDelete,
						StringUtil.stringify(e)});				
			}			
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "deleteConsumedEventsByKeys",
						"Stack", e);
			}
			throw new EventPersistenceDeleteException(e);
		} finally {
			cleanupJDBCResources(con, ps);
		}
	}
	
	/**
	 * Retrieve an event from the database by key.
	 */
	@Override
	public PersistedEvent retrieveEventByKey(long key)
	throws EventPersistenceRetrieveException {
		
    	// Entry trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "retrieveEventByKey()", "Entry: key=" + key);
        }

		// Stays null when no row has the key, which is how a missing event reaches the caller.
		PersistedEvent ret = null;
		Connection con = null;
        PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			con = getDataSource().getConnection();
			
			String sql = getSqlRetrieveByKey();
	        
	    	if (getLogger().isLoggable(Level.FINEST)) {
	            getLogger().logp(Level.FINEST, getLoggerName(), "retrieveEventByKey()", "sql=" + sql);
	        }

			ps = con.prepareStatement(sql);
	    	ps.setLong(1, key);
	    	final long nanoStart = System.nanoTime();
			rs = ps.executeQuery();
			final long nanoEnd = System.nanoTime();
			getDurationGetByKey().add(nanoEnd - nanoStart);
			getCountGetByKey().increment();
				
			// Only the first row is read.
			boolean found = rs.next();

			// Only if found, then proceed with the retrieve
			if (found) {
		    	ret = getPersistedEvent(rs);
		    	
			}			

	    	// Exit trace
            if (getLogger().isLoggable(Level.FINER)) {
            	if (found) {
		            getLogger().logp(Level.FINER, getLoggerName(), "retrieveEventByKey()", "Exit: ret=" + ret);
            	} else {
		            getLogger().logp(Level.FINER, getLoggerName(), "retrieveEventByKey()", "Exit: no result set");
            	}
            }
		} catch (SQLException e) {
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("retrieveEventByKey()").toString(), "0061", this,
					new Object[] {key});
			// Empty strings fill the message's version and queue slots, which a key lookup does
			// not have.
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "retrieveEventByKey()",
						"CWMRT6712E",
						new Object[] {getSchemaName(),
						getTableName(),
						"",
						"",
						StringUtil.stringify(e)});				
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "retrieveEventByKey()",
						"Stack", e);
			}
			throw new EventPersistenceRetrieveException(e);  
        } finally {
            cleanupJDBCResources(con, ps, rs);
        }
		return ret;
	}
	
	/**
	 * Puts every consumed row of a version back to unconsumed, across all queues. The number of
	 * rows changed is neither returned nor counted in stats.
	 */
	@Override
	public void resetAllObserved(long version)
			throws EventPersistenceUpdateException {
		
		// Entry trace
	    if (getLogger().isLoggable(Level.FINER)) {
	        getLogger().logp(Level.FINER, getLoggerName(), "resetAllObserved()", "Entry: version=" + version);
	    }
	    
		Connection con = null;
	    PreparedStatement ps = null;
	    
	    try {
	        con = getDataSource().getConnection();
	        
	        String sql = getSqlResetAllObserved();
	        
	    	if (getLogger().isLoggable(Level.FINEST)) {
	            getLogger().logp(Level.FINEST, getLoggerName(), "resetAllObserved()", "sql=" + sql);
	        }
	
	        ps = con.prepareStatement(sql);
	    	ps.setLong(1, version);
	    	ps.executeUpdate();
	        	    	
		} catch (SQLException e) {
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("resetAllObserved()").toString(), "0001", this,
					new Object[] {version});
			if (getLogger().isLoggable(Level.SEVERE)) {
				getLogger().logp(Level.SEVERE, getLoggerName(), "resetAllObserved()",
						"CWMRT6712E",
						new Object[] {getSchemaName(),
						getTableName(),
						version,
						"",
						StringUtil.stringify(e)});				
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "resetAllObserved()",
						"Stack", e);
			}
			throw new EventPersistenceUpdateException(e);  
        } finally {
            cleanupJDBCResources(con, ps);
        }
	}

	/**
	 * Get the payload from the DB ResultSet
	 * @param rs ResultSet from the DB.
	 * @return Monitor event.
	 */
	public byte[] getEvent(ResultSet rs) throws SQLException {

		// Entry trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "getEvent(ResultSet resultSet)", "Entry");
        }

		byte[] retBytes = null;

		// Get the event from the payload_blob column
		Blob payloadBlob = rs.getBlob(COL_PAYLOAD_BLOB);
		// Blob positions start at 1, so this copies the whole payload; for example, a 120-byte
		// blob yields bytes 1 to 120. The length is narrowed to int for the array size.
		retBytes = payloadBlob.getBytes(1, (int)payloadBlob.length());

		// Exit trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "getEvent(ResultSet resultSet)", "Exit");
        }

		return retBytes;
	}

	/**
	 * Get the PersistedEvent from the DB ResultSet
	 * @param resultSet Results of db query.
	 * @return Persisted event object.
	 * @throws EventPersistenceRetrieveException
	 */
	@Override
	public PersistedEvent getPersistedEvent(ResultSet resultSet) throws EventPersistenceRetrieveException {

		// Entry trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "getPersistedEvent(ResultSet resultSet)", "Entry");
        }

		// Pairs the ID column with the payload bytes from getEvent. The caller must already have
		// positioned the ResultSet on a row, and the cursor is not moved here.
		PersistedEvent ret = null;
		try {
			byte[] event = getEvent(resultSet);
			Long key = resultSet.getLong(COL_KEY);
			ret = new PersistedEvent(key, event);

		} catch (SQLException e) {
			FFDCFilter.processException(e, this.getClass().getName(), "0002", this,
					new Object[] {resultSet});
			// Reported to FFDC with the ResultSet and wrapped. No SEVERE message is logged here.
			throw new EventPersistenceRetrieveException(e);
		}

		// Exit trace
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "getPersistedEvent(ResultSet resultSet)", "Exit: ret=" + ret);
        }

		return ret;
	}

	/**
	 * Synchronized, although the field is final and assigned only in the constructor.
	 */
	synchronized public DataSource getDataSource() {
		return dataSource;
	}

	/**
	 * Closes the <code>PreparedStatement</code> and the <code>Connection</code>.
	 * @param con
	 * @param ps
	 */
	protected void cleanupJDBCResources(Connection con, PreparedStatement ps) {
		// Delegates with a null ResultSet, which the three-argument form skips.
		cleanupJDBCResources(con,ps,null);
	}

	/**
	 * Closes the <code>ResultSet</code>, the <code>PreparedStatement</code> and the <code>Connection</code>.
	 * @param con
	 * @param ps
	 * @param rs 
	 */
	protected void cleanupJDBCResources(Connection con, PreparedStatement ps, ResultSet rs) {
		// Closes in reverse order of opening: ResultSet, then statement, then connection. Each
		// close has its own try, so a failure on one still lets the rest close. Exceptions are
		// reported to FFDC and not rethrown, because this runs from finally blocks, where a throw
		// would replace the exception already in flight. Null arguments are skipped.
		try {
			if (rs != null){
				rs.close();
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("cleanupJDBCResources").toString(), "0024", this,
					new Object[] {con, ps, rs});
		}
		try {
			if (ps != null){
				ps.close();
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("cleanupJDBCResources").toString(), "0025", this,
					new Object[] {con, ps, rs});
		}
		try {
			if (con != null){
				con.close();
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, new StringBuilder().append(getLoggerName()).append("::").append("cleanupJDBCResources").toString(), "0026", this,
					new Object[] {con, ps, rs});
		}
	}

	// Utility accessors for subclasses...
	public Logger getLogger() {
		return logger;
	}

	public String getLoggerName() {
		return loggerName;
	}


	public String getSchemaName() {
		return schemaName;
	}

	/**
	 * The byte array does not change the result here. Every insert uses the one blob statement
	 * built in the constructor, and the trace reports it as the exit value.
	 */
	public String getSqlCreate(byte[] eventBytes) {
		
    	if (getLogger().isLoggable(Level.FINER)) {
    		getLogger().exiting(getLoggerName(), "getSqlCreate", sqlCreateOverLimit);
    	}

    	return sqlCreateOverLimit;
	}
	/**
	 * The getSql accessors return the statements built in the constructor and only add a FINER
	 * trace.
	 */
	public String getSqlDeleteByKey() {
		
    	if (getLogger().isLoggable(Level.FINER)) {
    		logger.logp(Level.FINER, getLoggerName(), "getSqlDeleteByKey", "Exit: ret=" + sqlDeleteByKey);
    	}

		return sqlDeleteByKey;
	}

	public String getSqlRetrieveByKey() {
		
    	if (getLogger().isLoggable(Level.FINER)) {
    		logger.logp(Level.FINER, getLoggerName(), "getSqlRetrieveByKey", "Exit: ret=" + sqlRetrieveByKey);
    	}

		return sqlRetrieveByKey;
	}

	public String getSqlRetrieveConsumed() {
		
    	if (getLogger().isLoggable(Level.FINER)) {
    		logger.logp(Level.FINER, getLoggerName(), "getSqlRetrieveConsumed", "Exit: ret=" + sqlRetrieveConsumed);
    	}

		return sqlRetrieveConsumed;
	}

	public String getSqlRetrieveUnconsumed() {
		
    	if (getLogger().isLoggable(Level.FINER)) {
    		logger.logp(Level.FINER, getLoggerName(), "getSqlRetrieveUnconsumed", "Exit: ret=" + sqlRetrieveUnconsumed);
    	}

		return sqlRetrieveUnconsumed;
	}

	public String getSqlUpdateUnconsumed() {
		
    	if (getLogger().isLoggable(Level.FINER)) {
    		logger.logp(Level.FINER, getLoggerName(), "getSqlUpdateUnconsumed", "Exit: ret=" + sqlUpdateUnconsumed);
    	}

		return sqlUpdateUnconsumed;
	}

	public String getSqlResetAllObserved() {
		
    	if (getLogger().isLoggable(Level.FINER)) {
    		logger.logp(Level.FINER, getLoggerName(), "getSqlResetAllObserved", "Exit: ret=" + sqlResetAllObserved);
    	}

		return sqlResetAllObserved;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Shows the class name and schema only; the table name is not included.
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("classname=").append(getClass().getName()).append(",");
		sb.append("schema=").append(schemaName).append(",");
		sb.append("}");
		
		return sb.toString();
	}

	/**
	 * Null when stats creation failed in the constructor. Otherwise it is the instance from which
	 * every statistic accessor reads.
	 */
	private StatsInstance stats;

	public String getTableName() {
		return tableName;
	}

}
