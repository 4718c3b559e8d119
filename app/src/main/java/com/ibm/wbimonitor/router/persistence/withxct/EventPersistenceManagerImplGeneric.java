/*
 * Stores router events as rows of one database table, reached through a JDBC DataSource that is
 * either passed in or looked up in JNDI, and reads them back in ascending key order. Each row
 * holds a version, a queue id, an OBSERVED flag, a UTF-8 payload in a blob column and an optional
 * XCT_ID, and every insert starts with the flag at 0. A consumer reads the unconsumed rows for a
 * version and queue, marks them consumed by setting the flag to 1 on the same connection, and
 * later deletes them by key; resetAllObserved puts every flagged row of a version back to 0. All
 * SQL text is built once in the constructor from the schema and table names. Most operations open
 * and close their own connection, but retrieveUnconsumedEventsWithResultSet hands its open
 * resources to the caller, and the marking step runs on a connection the caller supplies.
 */
package com.ibm.wbimonitor.router.persistence.withxct;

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
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * A implementation of {@link EventPersistenceManager} compatible with most RDBMS platforms.
 * 
 */
public class EventPersistenceManagerImplGeneric implements EventPersistenceManager {

    /**
     * String containing copyright information.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010.";

    protected static final int EVENT_STRING_STORAGE_SIZE = 30000;
    
    /**
     * Column names used when reading a row by name in getEvent and getPersistedEvent. The SQL
     * patterns below spell out the same names directly, so renaming a column means changing both
     * the constant and every pattern that uses it.
     */
    protected static final String COL_KEY = "ID", COL_VERSION = "VERSION", COL_QUEUE_ID = "QUEUE_ID", 
    COL_OBSERVED = "OBSERVED", COL_PAYLOAD_VARCHAR = "PAYLOAD_VARCHAR", COL_PAYLOAD_BLOB = "PAYLOAD_BLOB";
    public static final String COL_XCT_ID = "XCT_ID";

    /**
     * Placeholders {0} and {1} take the schema and the table name. The four parameters are
     * version, queue id, payload bytes and XCT id, in that order. OBSERVED is fixed at 0, so a new
     * row is always unconsumed. ID is not supplied here, so its value comes from the table's own
     * definition.
     */
    private static final String CREATE_OVER_LIMIT_PATTERN = 
        "INSERT INTO {0}.{1} (VERSION, QUEUE_ID, OBSERVED, PAYLOAD_BLOB, "+COL_XCT_ID+") VALUES (?, ?, 0, ?, ?)";
    /**
     * Selects the columns that getPersistedEvent reads: ID, PAYLOAD_BLOB and XCT_ID. QUEUE_ID is
     * not selected, so it cannot be read back from these rows.
     */
    private static final String RETRIEVE_BY_KEY_PATTERN = 
        "SELECT ID, VERSION, OBSERVED, PAYLOAD_BLOB, "+COL_XCT_ID+" FROM {0}.{1} WHERE (ID=?)";
    /**
     * Only rows with the flag at 0 for one version and queue are returned, in ascending ID order.
     * retrieveUnconsumedEvents keeps the first maxToConsume of these rows, so the lowest keys are
     * consumed first.
     */
    private static final String RETRIEVE_UNCONSUMED_PATTERN = 
        "SELECT ID, VERSION, OBSERVED, PAYLOAD_BLOB, "+COL_XCT_ID+" FROM {0}.{1} T1 WHERE ((OBSERVED=0) AND (VERSION=?) AND (QUEUE_ID=?)) "+ 
        " ORDER BY ID"; 
    /**
     * The OBSERVED=0 guard makes marking a row more than once harmless: a second run on the same
     * key matches no row and changes nothing.
     */
    private static final String UPDATE_UNCONSUMED_PATTERN = 
        "UPDATE {0}.{1} SET OBSERVED=1 WHERE ((OBSERVED=0) AND (VERSION=?) AND (QUEUE_ID=?) AND (ID=?))"; 
    /**
     * Counterpart of the unconsumed query for rows whose flag is already 1, again limited to one
     * version and queue and sorted by ID.
     */
    private static final String RETRIEVE_CONSUMED_PATTERN = 
        "SELECT ID, VERSION, OBSERVED, PAYLOAD_BLOB, "+COL_XCT_ID+" FROM {0}.{1} WHERE (OBSERVED=1) AND (VERSION=?) AND (QUEUE_ID=?) ORDER BY ID";
    private static final String DELETE_BY_KEY_PATTERN = 
        "DELETE FROM {0}.{1} WHERE (ID=?)";
    /**
     * Not limited by queue: every flagged row of the version, across all queues, is set back to 0.
     */
    private static final String RESET_ALL_OBSERVED_PATTERN = 
        "UPDATE {0}.{1} SET OBSERVED=0 WHERE ((OBSERVED=1) AND (VERSION=?))";

    // SQL statements
    final private String sqlCreateOverLimit;
    final private String sqlDeleteByKey;
    final private String sqlRetrieveByKey;
    final private String sqlRetrieveUnconsumed;
    final private String sqlUpdateUnconsumed;
    final private String sqlRetrieveConsumed;
    final private String sqlResetAllObserved;

    /**
     * Created with the message bundle named in the constructor, so the SEVERE log calls below pass
     * message keys such as CWMRT6714E, which java.util.logging resolves through that bundle.
     */
    private Logger logger;
    private String loggerName;

    /**
     * Final and set exactly once in the constructor, either from the argument or from the JNDI
     * lookup.
     */
    private final DataSource dataSource;
    private final String schemaName;
    private final String tableName;

    /**
     * Stays null if registering the statistics fails in the constructor. Every statistic getter
     * below passes it on unchanged.
     */
    private StatsInstance stats;

    /**
     * Creates an instance of {@link EventPersistenceManagerImplGeneric}.
     * 
     * @param dataSource
     * @param schemaName
     * @param jndiName
     * @param tableName
     * @throws NamingException
     */
    public EventPersistenceManagerImplGeneric(	DataSource dataSource,
                                                String schemaName, 
                                                String jndiName, 
                                                String tableName) throws NamingException {
        super();
        
        // A non-null DataSource argument takes priority, and jndiName is then ignored. Only when
        // it is null is jndiName looked up, and a failed lookup propagates as NamingException out
        // of the constructor.
        if (dataSource == null) {
            Context context = new InitialContext();
            try {
                this.dataSource = (DataSource) context.lookup(jndiName);
            } finally {
                // Closed in finally, so the context is released whether the lookup succeeds or
                // throws.
                context.close();
            }
        } else
            this.dataSource = dataSource;

        this.schemaName = schemaName;
        this.tableName = tableName;
        
        // The class name doubles as the sourceClass argument of every logp call, so a subclass
        // logs under its own name.
        loggerName = getClass().getName();
        logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.router.persistence.spi.messages");
        
        // Each pattern is formatted once here and reused for the object's lifetime. For example,
        // schema MON and table EVENTS turn the delete pattern into DELETE FROM MON.EVENTS WHERE
        // (ID=?). The names are pasted into the SQL text, not bound as parameters.
        sqlCreateOverLimit = MessageFormat.format(CREATE_OVER_LIMIT_PATTERN, schemaName, tableName);
        sqlDeleteByKey = MessageFormat.format(DELETE_BY_KEY_PATTERN, schemaName, tableName);
        sqlRetrieveByKey = MessageFormat.format(RETRIEVE_BY_KEY_PATTERN, schemaName, tableName);
        sqlRetrieveUnconsumed = MessageFormat.format(RETRIEVE_UNCONSUMED_PATTERN, schemaName, tableName);
        sqlUpdateUnconsumed = MessageFormat.format(UPDATE_UNCONSUMED_PATTERN, schemaName, tableName);
        sqlRetrieveConsumed = MessageFormat.format(RETRIEVE_CONSUMED_PATTERN, schemaName, tableName);
        sqlResetAllObserved = MessageFormat.format(RESET_ALL_OBSERVED_PATTERN, schemaName, tableName);
        
        try {
            // Registers two statistics instances from the same stats.xml template: one under the
            // fixed name MonitorEventRouter and one named after schema.table, so figures can be
            // kept both overall and per table.
            stats = PmiHelper.getInstance(Arrays.asList(
                new PmiHelper.StatsInstanceInfo("MonitorEventRouter", "com/ibm/wbimonitor/router/persistence/spi/stats.xml"),
                new PmiHelper.StatsInstanceInfo(schemaName+"."+tableName, "com/ibm/wbimonitor/router/persistence/spi/stats.xml")));
        } catch (StatsFactoryException e) {
            // Records the failure with FFDC, passing the constructor arguments as data, and then
            // carries on, so a statistics problem never stops construction.
            FFDCFilter.processException(e, this.getClass().getName(),
                    "0003", this, new Object[] { dataSource, schemaName, jndiName, tableName }); 
            stats = null;  // tracing of entry args is sufficient
        }

    }
    
    /**
     * Each statistic getter reads one fixed numeric id from the stats instance. Inserts use ids 1
     * and 2, deletes 3 and 4, key lookups 5 and 6 and batch reads 7 and 8; within each pair the
     * odd id is the count and the even id is the duration.
     */
    protected final SPICountStatistic getCountInserts()
    {
        return PmiHelper.getCountStat(stats, 1);
    }

    protected final SPITimeStatistic getDurationInserts()
    {
        return PmiHelper.getDurationStat(stats, 2);
    }

    protected final SPICountStatistic getCountDeletes()
    {
        return PmiHelper.getCountStat(stats, 3);
    }

    protected final SPITimeStatistic getDurationDeletes()
    {
        return PmiHelper.getDurationStat(stats, 4);
    }

    protected final SPICountStatistic getCountGetByKey()
    {
        return PmiHelper.getCountStat(stats, 5);
    }

    protected final SPITimeStatistic getDurationGetByKey()
    {
        return PmiHelper.getDurationStat(stats, 6);
    }

    protected final SPICountStatistic getCountGetBatch()
    {
        return PmiHelper.getCountStat(stats, 7);
    }

    protected final SPITimeStatistic getDurationGetBatch()
    {
        return PmiHelper.getDurationStat(stats, 8);
    }

    /**
     * {@inheritDoc}
     */
    public int deleteConsumedEventsWithReturn(List toDelete)
            throws EventPersistenceDeleteException {

        // Accepts a raw List of either PersistedEvent objects or Long keys and sends both forms to
        // deleteConsumedEventsByKeys, returning the total number of rows deleted.
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
            		 "deleteConsumedEvents(List)",
                    "Entry: toDelete=" + toDelete);
        }

        // A null or empty list returns 0 at once, without opening a connection.
        if (toDelete==null || toDelete.isEmpty() ) {
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(),
                		 "deleteConsumedEvents(List)",
                        "Exit.  toDelete was null or empty.");
            }
            return 0;
        }

        int ret=0;
        // Only the first element decides how the whole list is treated. A list that mixes the two
        // types fails with a ClassCastException while iterating, and that exception is not
        // wrapped.
        Object entry0=toDelete.get(0);
        if (entry0 instanceof PersistedEvent) {
    		List<Long> newArg=new ArrayList<Long>(toDelete.size());
        	// Builds a key list of the same size, so the rest of the delete path only has to
        	// handle Long keys.
        	for(PersistedEvent pe: (List <PersistedEvent>)toDelete) {
        		newArg.add(pe.getKey());
        	}
        	ret=deleteConsumedEventsByKeys(newArg);
        }
        else if (entry0 instanceof Long) {
        	// Unchecked alias: the list is passed on as List<Long> without being copied or checked
        	// element by element.
        	List <Long> keyList=toDelete;  // just an alias, type is known
        	ret=deleteConsumedEventsByKeys(keyList);
        }
        else {
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(),
                		 "deleteConsumedEvents(List)",
                        "Exit.  Unknown list.");
            }
            // Any other first element, such as a String, is rejected before any database work is
            // done, and the exception names the element's class.
            throw new EventPersistenceDeleteException("List was of an unexpected type: "+entry0.getClass().getName());
        }

        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
            		 "deleteConsumedEvents(List)",
                    "Exit: ret=" + ret);
        }
        return ret;
    }


    /**
     * Deletes the rows whose keys are given, one executeUpdate per key, all on a single connection
     * and a single prepared statement, and returns the sum of the update counts.
     */
    protected int deleteConsumedEventsByKeys(List<Long> toDelete)
            throws EventPersistenceDeleteException {

        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
            		 "deleteConsumedEventsByKeys",
                    "Entry: toDelete=" + toDelete);
        }

        Connection conn = null;
        PreparedStatement pstmt = null;
        int ret = 0;

        try {
            conn = getDataSource().getConnection();
            
            // Batch support is only logged at FINEST. The loop below executes each key on its own
            // and never uses JDBC batching.
            if (getLogger().isLoggable(Level.FINEST))
            	getLogger().finest("Batch updates supported: "+(conn.getMetaData().supportsBatchUpdates()?"Yes":"No"));

            String sql = getSqlDeleteByKey();
            if (getLogger().isLoggable(Level.FINEST))
            	getLogger().logp(Level.FINEST, getLoggerName(),
            			 "deleteConsumedEventsByKeys","sql="+sql);
            pstmt = conn.prepareStatement(sql);

            // A null element fails with a NullPointerException when it is unboxed for setLong.
            // That exception is not an SQLException, so it escapes unwrapped after finally has
            // closed the resources.
            for (Long one : toDelete) {
                if (getLogger().isLoggable(Level.FINEST))
                	getLogger().logp(Level.FINEST, getLoggerName(),
                			 "deleteConsumedEventsByKeys","Deleting event with key = \""+one+"\"");
                pstmt.setLong(1, one);
                long start=System.nanoTime();
                // Keys with no matching row add 0. For example, keys [5, 7, 9] where only 5 and 7
                // exist return 2.
                ret+=pstmt.executeUpdate();
                // System.nanoTime gives nanoseconds, so each duration added is a nanosecond
                // difference; start 1,000,000 and finish 3,500,000 add 2,500,000. The duration is
                // recorded once per key, while the delete count below is incremented once per
                // call, whatever the list size.
                long finish=System.nanoTime();
                // Update PMI with time of deletions.
                getDurationDeletes().add(finish-start);
            }

            // Update PMI with # of deletions.
            getCountDeletes().increment();
            
        } catch (SQLException e) {
            // Every FFDC call in this class passes a probe id that no other call here uses, so a
            // report points to exactly one catch block.
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "deleteConsumedEventsByKeys", "0011", this, 
                    new Object[]{toDelete});
            if (getLogger().isLoggable(Level.SEVERE)) 
                getLogger().logp(Level.SEVERE, getLoggerName(),
                        "deleteConsumedEventsByKeys", "CWMRT6714E",
                        new Object[]{getSchemaName(), getTableName(), toDelete, StringUtil.stringify(e)});
            if (getLogger().isLoggable(Level.FINE)) 
                getLogger().logp(Level.FINE, getLoggerName(),
                		 "deleteConsumedEventsByKeys", "Stack", e);
            // The SQLException is wrapped after logging. Deletes that ran before the failing key
            // have already been executed on this connection.
            throw new EventPersistenceDeleteException(e);
        } finally {
            // Closes the statement and then the connection on every path, including after the
            // exception is rethrown.
            cleanupJDBCResources(conn, pstmt);
        }
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
            		 "deleteConsumedEventsByKeys",
                    "Exit: ret=" + ret);
        }
        return ret;
    }


    /**
     * {@inheritDoc}
     */
    public int deleteConsumedEventWithReturn(PersistedEvent toDelete) 
            throws EventPersistenceDeleteException {

        // Deletes one row by the key of the given event and returns the update count; 0 means no
        // row had that key.
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
            		 "deleteConsumedEvent(PersistedEvent)",
                    "Entry: toDelete=" + toDelete);
        }

        Connection conn = null;
        PreparedStatement pstmt = null;
        int ret = 0;

        try {
            conn = getDataSource().getConnection();
            
            if (getLogger().isLoggable(Level.FINEST))
            	getLogger().finest("Batch updates supported: "+(conn.getMetaData().supportsBatchUpdates()?"Yes":"No"));

            String sql = getSqlDeleteByKey();
            if (getLogger().isLoggable(Level.FINEST))
            	getLogger().logp(Level.FINEST, getLoggerName(),
            			 "deleteConsumedEvent(PersistedEvent)","sql="+sql);
            pstmt = conn.prepareStatement(sql);

            if (getLogger().isLoggable(Level.FINEST))
            	getLogger().logp(Level.FINEST, getLoggerName(),
            			 "deleteConsumedEvent(PersistedEvent)",
            			 "Deleting event with key = \""+toDelete.getKey()+"\"");
            // toDelete must not be null, since getKey is called on it. A NullPointerException here
            // is not caught by the SQLException handler.
            pstmt.setLong(1, toDelete.getKey());
            
            long start=System.nanoTime();
            // Only executeUpdate is timed, not connection setup or statement preparation.
            ret=pstmt.executeUpdate();
            long finish=System.nanoTime();
            // Update PMI with time of deletions.
            getDurationDeletes().add(finish-start);

            // Update PMI with # of deletions.
            getCountDeletes().increment();
            
        } catch (SQLException e) {
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "deleteConsumedEvent(PersistedEvent)", "0021", this, 
                    new Object[]{toDelete});
            if (getLogger().isLoggable(Level.SEVERE)) 
                getLogger().logp(Level.SEVERE, getLoggerName(),
                        "deleteConsumedEvent(PersistedEvent)", "CWMRT6714E",
                        new Object[]{getSchemaName(), getTableName(), toDelete, StringUtil.stringify(e)});
            if (getLogger().isLoggable(Level.FINE)) 
                getLogger().logp(Level.FINE, getLoggerName(),
                		 "deleteConsumedEvent(PersistedEvent)", "Stack", e);
            throw new EventPersistenceDeleteException(e);
        } finally {
            cleanupJDBCResources(conn, pstmt);
        }
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
            		 "deleteConsumedEvent(PersistedEvent)",
                    "Exit: ret=" + ret);
        }
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    public int deleteConsumedEventWithReturn(Long toDelete) 
            throws EventPersistenceDeleteException {

        // Same delete as the PersistedEvent overload, but keyed directly by a Long.
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
            		 "deleteConsumedEvent(Long)",
                    "Entry: toDelete=" + toDelete);
        }

        Connection conn = null;
        PreparedStatement pstmt = null;
        int ret = 0;

        try {
            conn = getDataSource().getConnection();
            
            if (getLogger().isLoggable(Level.FINEST))
            	getLogger().finest("Batch updates supported: "+(conn.getMetaData().supportsBatchUpdates()?"Yes":"No"));

            String sql = getSqlDeleteByKey();
            if (getLogger().isLoggable(Level.FINEST))
            	getLogger().logp(Level.FINEST, getLoggerName(),
            			 "deleteConsumedEvent(Long)","sql="+sql);
            pstmt = conn.prepareStatement(sql);

            if (getLogger().isLoggable(Level.FINEST))
            	getLogger().logp(Level.FINEST, getLoggerName(),
            			 "deleteConsumedEvent(Long)",
            			 "Deleting event with key = \""+toDelete+"\"");
            // Auto-unboxing means a null key throws NullPointerException, which propagates
            // unwrapped after finally has closed the resources.
            pstmt.setLong(1, toDelete);
            
            long start=System.nanoTime();
            ret=pstmt.executeUpdate();
            long finish=System.nanoTime();
            // Update PMI with time of deletions.
            getDurationDeletes().add(finish-start);

            // Update PMI with # of deletions.
            getCountDeletes().increment();
            
        } catch (SQLException e) {
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "deleteConsumedEvent(Long)", "0031", this, 
                    new Object[]{toDelete});
            if (getLogger().isLoggable(Level.SEVERE)) 
                getLogger().logp(Level.SEVERE, getLoggerName(),
                        "deleteConsumedEvent(Long)", "CWMRT6714E",
                        new Object[]{getSchemaName(), getTableName(), toDelete, StringUtil.stringify(e)});
            if (getLogger().isLoggable(Level.FINE)) 
                getLogger().logp(Level.FINE, getLoggerName(),
                		 "deleteConsumedEvent(Long)", "Stack", e);
            throw new EventPersistenceDeleteException(e);
        } finally {
            cleanupJDBCResources(conn, pstmt);
        }
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
            		 "deleteConsumedEvent(Long)",
                    "Exit: ret=" + ret);
        }
        return ret;
    }


    /**
     * {@inheritDoc}
     */
    public void insertEvent(String event, String queueID, long version, String xctId)
            throws EventPersistenceCreateException {

        // The entry trace logs the whole event text at FINER, and the FFDC data below includes it
        // too.
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger()
                    .logp(Level.FINER, getLoggerName(), "insertEvent", "Entry: event=" + event
                            + " queueID=" + queueID + " version=" + version+" xctId="+xctId);
        }

        // Checked before a connection is opened, so a null event costs no database work.
        if (event == null) {
            throw new EventPersistenceCreateException(
                    "Incoming event may not be null.");
        }

        Connection conn = null;
        PreparedStatement pstmt = null;

        try {
            // The connection is opened before the event is encoded, so finally closes it even when
            // encoding fails.
            conn = getDataSource().getConnection();

            // The payload is always stored as UTF-8 bytes in the blob column, whatever its length.
            // Because every Java platform must support UTF-8, the UnsupportedEncodingException
            // branch below is kept only to satisfy the checked exception.
            byte [] arrayContainer=event.getBytes("UTF-8");
            String sql = getSqlCreate(arrayContainer);
            if (getLogger().isLoggable(Level.FINEST))
            	getLogger().logp(Level.FINEST, getLoggerName(),
            			 "insertEvent","sql="+sql);
            pstmt = conn.prepareStatement(sql);

            // Parameter positions must follow the insert column list: version, queue id, payload
            // and XCT id.
            pstmt.setLong(1, version);
            pstmt.setString(2, queueID);
            pstmt.setBytes(3,arrayContainer);
            // A missing XCT id is bound as an explicit SQL NULL of type VARCHAR, which some
            // drivers require instead of setString(null).
            if (xctId==null)
                pstmt.setNull(4, Types.VARCHAR);
            else
                pstmt.setString(4, xctId);

            long start=System.nanoTime();
            // The update count is not checked, and the generated ID is not read back, so the
            // caller does not learn the new row's key from this method.
            pstmt.executeUpdate();
            long finish=System.nanoTime();
            // Update PMI with time of inserts.
            getDurationInserts().add(finish-start);

            // Update PMI with # of inserts.
            getCountInserts().increment();

        } catch (SQLException e) {
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "insertEvent", "0041", this, 
                    new Object[]{event, queueID, Long.valueOf(version), xctId});
            if (getLogger().isLoggable(Level.SEVERE)) 
                getLogger().logp(Level.SEVERE, getLoggerName(),
                        "insertEvent", "CWMRT6711E",
                        new Object[]{getSchemaName(), getTableName(), Long.valueOf(version), queueID, StringUtil.stringify(e)});
            if (getLogger().isLoggable(Level.FINE)) 
                getLogger().logp(Level.FINE, getLoggerName(),
                		 "insertEvent", "Stack", e);
            throw new EventPersistenceCreateException(e);
        } catch (UnsupportedEncodingException e) {
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "insertEvent", "0042", this, 
                    new Object[]{event, queueID, Long.valueOf(version), xctId});
            if (getLogger().isLoggable(Level.SEVERE)) 
                getLogger().logp(Level.SEVERE, getLoggerName(),
                        "insertEvent", "CWMRT6711E",
                        new Object[]{getSchemaName(), getTableName(), Long.valueOf(version), queueID, StringUtil.stringify(e)});
            if (getLogger().isLoggable(Level.FINE)) 
                getLogger().logp(Level.FINE, getLoggerName(),
                		 "insertEvent", "Stack", e);
            throw new EventPersistenceCreateException(e);
        } finally {
            cleanupJDBCResources(conn, pstmt);
        }

        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
            		 "insertEvent", "Exit");
        }

    }


    /**
     * {@inheritDoc}
     */
	@Override
    public void insertEvent(String event, String queueID, long version)
			throws EventPersistenceCreateException {
		// Stores the event with no XCT id, so XCT_ID is written as NULL.
		this.insertEvent(event, queueID, version, null);
	}
    
    /**
     * {@inheritDoc}
     */
    public List<PersistedEvent> retrieveConsumedEvents(long version, String queueID)
            throws EventPersistenceRetrieveException, EventPersistenceUpdateException {

        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "retrieveConsumedEvents()",
                    "Entry: version=" + version + " queueID=" + queueID);
        }

        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            conn = getDataSource().getConnection();

            // Returns the rows already flagged as consumed for the version and queue, in ID order.
            // It records no statistics and changes no flags.
            String sql = getSqlRetrieveConsumed();
            if (getLogger().isLoggable(Level.FINEST))
            	getLogger().logp(Level.FINEST, getLoggerName(),
            			 "retrieveConsumedEvents()","sql="+sql);
            pstmt = conn.prepareStatement(sql);

            pstmt.setLong(1, version);
            pstmt.setString(2, queueID);

            // Every matching row is read into the list; there is no limit on the count here.
            rs = pstmt.executeQuery();
            List<PersistedEvent> ret = new LinkedList<PersistedEvent>();

            while (rs.next()) {
                // The payload bytes are read while the row is current, so the returned events stay
                // usable after the result set is closed in finally.
                ret.add(getPersistedEvent(rs));
            }

            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "retrieveConsumedEvents()",
                        "Exit: ret=" + ret);
            }
            // Returning from inside try still runs finally, which closes the result set, the
            // statement and the connection.
            return ret;

        } catch (SQLException e) {
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "retrieveConsumedEvents()", "0051", this, 
                    new Object[]{Long.valueOf(version), queueID});
            if (getLogger().isLoggable(Level.SEVERE)) 
                getLogger().logp(Level.SEVERE, getLoggerName(),
                        "retrieveConsumedEvents()", "CWMRT6712E",
                        new Object[]{getSchemaName(), getTableName(), Long.valueOf(version), queueID, StringUtil.stringify(e)});
            if (getLogger().isLoggable(Level.FINE)) 
                getLogger().logp(Level.FINE, getLoggerName(),
                		 "retrieveConsumedEvents()", "Stack", e);
            throw new EventPersistenceRetrieveException(e);

        } finally {
            cleanupJDBCResources(conn, pstmt, rs);
        }
    }

    /**
     * {@inheritDoc}
     */
    public PersistedEvent retrieveEventByKey(
            long key_) throws EventPersistenceRetrieveException {

        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "retrieveEventByKey()",
                    "Entry: key=" + key_);
        }

        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            conn = getDataSource().getConnection();

            // The SQL exception log below fills the version and queue slots of its message with
            // empty strings, because a key lookup has neither.
            String sql = getSqlRetrieveByKey();
            if (getLogger().isLoggable(Level.FINEST))
            	getLogger().logp(Level.FINEST, getLoggerName(),
            			 "retrieveEventByKey()","sql="+sql);
            pstmt = conn.prepareStatement(sql);

            pstmt.setLong(1, key_);

            // The timing covers only executeQuery; reading the blob afterwards is not included in
            // the duration.
            long start=System.nanoTime();
            rs = pstmt.executeQuery();
            long finish=System.nanoTime();
            // Update PMI with time of gets.
            getDurationGetByKey().add(finish-start);

            // Update PMI with # of gets.
            getCountGetByKey().increment();

            // Only the first row is read. When there is none, the method returns null rather than
            // throwing.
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
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "retrieveEventByKey()", "0061", this, 
                    new Object[]{Long.valueOf(key_)});
            if (getLogger().isLoggable(Level.SEVERE)) 
                getLogger().logp(Level.SEVERE, getLoggerName(),
                        "retrieveEventByKey()", "CWMRT6712E",
                        new Object[]{getSchemaName(), getTableName(), "", "", StringUtil.stringify(e)});
            if (getLogger().isLoggable(Level.FINE)) 
                getLogger().logp(Level.FINE, getLoggerName(),
                		 "retrieveEventByKey()", "Stack", e);
            throw new EventPersistenceRetrieveException(e);

        } finally {
            cleanupJDBCResources(conn, pstmt, rs);
        }
    }

    /**
     * {@inheritDoc}
     */
    public List<PersistedEvent> retrieveUnconsumedEvents(long version,
            String queueID, int maxToConsume) throws EventPersistenceRetrieveException, 
            			EventPersistenceUpdateException {
       
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
                    "retrieveUnconsumedEvents()", "Entry: version=" + version
                            + " queueID=" + queueID+" maxToConsume="+maxToConsume);
        }

        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            // Opens the query through the result-set variant and then takes over ownership of its
            // connection, statement and result set, which this method's finally closes.
            DBResults results=retrieveUnconsumedEventsWithResultSet(version, queueID, maxToConsume);
            conn=results.getConnection();
            pstmt=results.getPreparedStatement();
            rs=results.getResultSet();

            List<PersistedEvent> ret = new LinkedList<PersistedEvent>();

            int count = 0;

            // Stops after maxToConsume events. For example, with five matching rows and
            // maxToConsume 3, the events with the three lowest keys are returned; a value of 0 or
            // less returns an empty list.
            while (rs.next() && count < maxToConsume) {
                ++count;
                // getPersistedEvent throws EventPersistenceRetrieveException, which is not caught
                // here; it propagates after finally has closed the resources.
                ret.add(getPersistedEvent(rs));
            }
            
            // Marks exactly the returned events as consumed, on the same connection that read
            // them, while the result set is still open. Rows beyond maxToConsume keep their flag
            // at 0 for a later call.
            retrieveUnconsumedEventsCompleteUpdate(results.getConnection(), version, queueID, ret);

            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEvents()",
                        "Exit: ret=" + ret);
            }
            return ret;

        } catch (SQLException e) {
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "retrieveUnconsumedEvents()", "0071", this, 
                    new Object[]{Long.valueOf(version), queueID, Integer.valueOf(maxToConsume)});
            if (getLogger().isLoggable(Level.SEVERE)) 
                getLogger().logp(Level.SEVERE, getLoggerName(),
                        "retrieveUnconsumedEvents()", "CWMRT6712E",
                        new Object[]{StringUtil.stringify(e)});
            if (getLogger().isLoggable(Level.FINE)) 
                getLogger().logp(Level.FINE, getLoggerName(),
                		 "retrieveUnconsumedEvents()", "Stack", e);
            throw new EventPersistenceRetrieveException(e);

        } finally {
            cleanupJDBCResources(conn, pstmt, rs);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void retrieveUnconsumedEventsCompleteUpdate(Connection conn, long version,String queueID, List toMarkConsumed)
                            throws EventPersistenceUpdateException {
        // Accepts a raw List of PersistedEvent objects or Long keys, turns it into keys and flags
        // each row as consumed using the caller's connection. The connection stays open for the
        // caller.
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
                    "retrieveUnconsumedEventsCompleteUpdate()", "Entry: version=" + version
                            + " queueID=" + queueID + " toMarkConsumed="+toMarkConsumed);
        }
     
        // A null or empty list is only traced; no SQL runs and no exception is thrown.
        if (toMarkConsumed==null || toMarkConsumed.isEmpty()) {
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", 
                        "Exit.  null or empty");
            }
        }
        else {
	        List<Long> newArg=null;
	        // As in deleteConsumedEventsWithReturn, the first element alone decides the list's
	        // type, so a mixed list fails with a ClassCastException that is not wrapped.
	        Object entry0 = toMarkConsumed.get(0);
	        if (entry0 instanceof PersistedEvent) {
	        	newArg=new ArrayList<Long>(toMarkConsumed.size());
	        	for(PersistedEvent pe: (List <PersistedEvent>)toMarkConsumed) {
	        		newArg.add(pe.getKey());
	        	}
	        }
	        else if (entry0 instanceof Long) {
	        	// Unchecked alias to the caller's list; no copy is made.
	        	newArg=toMarkConsumed;  // just an alias, type is known
	        }
	        else {
	            if (getLogger().isLoggable(Level.FINER)) {
	                getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()", 
	                        "Exit.  Unknown list.");
	            }
	            // An unknown element type is rejected before any update runs.
	            throw new EventPersistenceUpdateException("List was of an unexpected type: "+entry0.getClass().getName());
	        }
	        
	        // From here on the list always holds Long keys.
	        retrieveUnconsumedEventsCompleteUpdateByKeys( conn, version, queueID, newArg);
	        	
	        if (getLogger().isLoggable(Level.FINER)) {
	            getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()",
	                    "Exit");
	        }
        }

    }
    
    /**
     * Runs the guarded update once per key on the given connection. Keys that are already
     * consumed, or that belong to another version or queue, match nothing and are skipped
     * silently.
     */
    private void retrieveUnconsumedEventsCompleteUpdateByKeys(Connection conn, long version,String queueID, List <Long> toMarkConsumed)
                throws EventPersistenceUpdateException {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
                    "retrieveUnconsumedEventsCompleteUpdate()", "Entry: version=" + version
                            + " queueID=" + queueID + " toMarkConsumed="+toMarkConsumed);
        }
     
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
        	String sql = getSqlUpdateUnconsumed();
        	if (getLogger().isLoggable(Level.FINEST)) {
        		getLogger().logp(Level.FINEST, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()",
        			"sql="+sql);
        	}
        	// A single prepared statement is reused for all keys, and all three parameters are
        	// bound again on each pass.
        	pstmt = conn.prepareStatement(sql);
        	
	        for(Long mark: toMarkConsumed) {
	        	if (getLogger().isLoggable(Level.FINEST)) {
	        		getLogger().logp(Level.FINEST, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()",
	            			"marking="+mark);
	        	}
	            pstmt.setLong(1, version);
	            pstmt.setString(2, queueID);
	            pstmt.setLong(3, mark);
	            // The update count is ignored, so a key that matched no row raises no error.
	            pstmt.executeUpdate();
	            
	        }
	        if (getLogger().isLoggable(Level.FINER)) {
	            getLogger().logp(Level.FINER, getLoggerName(), "retrieveUnconsumedEventsCompleteUpdate()",
	                    "Exit");
	        }
        }
        catch (SQLException e) {
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "retrieveUnconsumedEventsCompleteUpdate()", "0081", this, 
                    new Object[]{conn, Long.valueOf(version), queueID, toMarkConsumed});
            if (getLogger().isLoggable(Level.SEVERE)) 
                getLogger().logp(Level.SEVERE, getLoggerName(),
                        "retrieveUnconsumedEventsCompleteUpdate()", "CWMRT6712E",
                        new Object[]{StringUtil.stringify(e)});
            if (getLogger().isLoggable(Level.FINE)) 
                getLogger().logp(Level.FINE, getLoggerName(),
                		 "retrieveUnconsumedEventsCompleteUpdate()", "Stack", e);
            throw new EventPersistenceUpdateException(e);
        }
        finally {
            // Passing null for the connection closes only the statement and leaves the caller's
            // connection open. The result set is always null here.
            cleanupJDBCResources(null, pstmt, rs);
        }
    }

    /**
     * {@inheritDoc}
     * 
     */
    public DBResults retrieveUnconsumedEventsWithResultSet(long version, String queueID, int maxToConsume)
    		throws EventPersistenceRetrieveException {

        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), 
            		"retrieveUnconsumedEventsWithResultSet()",
                    "Entry: version=" + version + " queueID=" + queueID+" maxToConsume="+maxToConsume);
        }

        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        // Tracks whether the JDBC resources were handed to the caller; finally closes them only
        // when they were not.
        boolean successfulExit=false;
        try {
            conn = getDataSource().getConnection();

            String sql = getSqlRetrieveUnconsumed();
            if (getLogger().isLoggable(Level.FINEST))
            	getLogger().logp(Level.FINEST, getLoggerName(),
            			 "retrieveUnconsumedEventsWithResultSet()","sql="+sql);
            pstmt = conn.prepareStatement(sql);

            // maxToConsume is only logged in this method; the result set holds every matching row,
            // and the caller applies the limit while reading.
            pstmt.setLong(1, version);
            pstmt.setString(2, queueID);

            long start=System.nanoTime();
            rs = pstmt.executeQuery();
            long finish=System.nanoTime();
            // Update PMI with time of gets.
            getDurationGetBatch().add(finish-start);

            // Update PMI with # of gets.
            getCountGetBatch().increment();

            // The returned DBResults owns the open connection, statement and result set. The
            // caller must close all three, as retrieveUnconsumedEvents does in its finally block.
            DBResults ret=new DBResults(conn, pstmt, rs);
            
            // Set only after every step that can throw has succeeded, so an SQLException still
            // leads finally to close the resources.
            successfulExit=true;
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), 
                		"retrieveUnconsumedEventsWithResultSet()",
                        "Exit: ret=" + ret);
            }
            return ret;

        } catch (SQLException e) {
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "retrieveUnconsumedEventsWithResultSet()", "0091", this, 
                    new Object[]{Long.valueOf(version), queueID, Integer.valueOf(maxToConsume)});
            if (getLogger().isLoggable(Level.SEVERE)) 
                getLogger().logp(Level.SEVERE, getLoggerName(),
                        "retrieveUnconsumedEventsWithResultSet()", "CWMRT6712E",
                        new Object[]{StringUtil.stringify(e)});
            if (getLogger().isLoggable(Level.FINE)) 
                getLogger().logp(Level.FINE, getLoggerName(),
                		 "retrieveUnconsumedEventsWithResultSet()", "Stack", e);
            throw new EventPersistenceRetrieveException(e);

        } finally {
            // On success the caller owns the JDBC resources.
            if (!successfulExit)
                cleanupJDBCResources(conn, pstmt, rs);
        }
		
	}
	
    /**
     * Resets the observed flag of all events of the given version.
     */
    public void resetAllObserved(long version) throws EventPersistenceUpdateException {

        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "resetAllObserved()",
                    "Entry: version=" + version);
        }

        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            // The update count is ignored, and no statistic is recorded for a reset.
            conn = getDataSource().getConnection();

            String sql = getSqlResetAllObserved();
            if (getLogger().isLoggable(Level.FINEST))
            	getLogger().logp(Level.FINEST, getLoggerName(),
            			 "resetAllObserved()","sql="+sql);
            pstmt = conn.prepareStatement(sql);

            pstmt.setLong(1, version);
            // Binds only the version, so the reset reaches flagged rows in every queue of that
            // version.
            pstmt.executeUpdate();

        } catch (SQLException e) {
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "resetAllObserved()", "0001", this, 
                    new Object[]{Long.valueOf(version)});
            if (getLogger().isLoggable(Level.SEVERE)) 
                getLogger().logp(Level.SEVERE, getLoggerName(),
                        "resetAllObserved()", "CWMRT6712E",
                        new Object[]{getSchemaName(), getTableName(), Long.valueOf(version), "", StringUtil.stringify(e)});
            if (getLogger().isLoggable(Level.FINE)) 
                getLogger().logp(Level.FINE, getLoggerName(),
                		 "resetAllObserved()", "Stack", e);
            throw new EventPersistenceUpdateException(e);
        } finally {
            cleanupJDBCResources(conn, pstmt);
        }
    }

    /**
     * Reads the payload of the result set's current row, so the caller must already have moved the
     * cursor onto a row with next().
     */
    public byte[] getEvent(ResultSet rs) throws SQLException {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
            		 "getEvent(ResultSet resultSet)","Entry");
        }

        String ret=null;
        // Looked up by column name, so the query must select PAYLOAD_BLOB. A SQL NULL there would
        // leave blob null.
        Blob blob=rs.getBlob(COL_PAYLOAD_BLOB);
        // Read the whole payload; the blob must only be accessed while the statement is still open.
        byte [] blobBytes=blob.getBytes(1, (int)blob.length());

        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "getEvent(ResultSet resultSet)","Exit");
        }

        return blobBytes;
    }

    /**
     * Builds a {@link PersistedEvent} from the current row of the result set.
     * 
     * @param rs
     * @throws EventPersistenceRetrieveException 
     */
    public PersistedEvent getPersistedEvent(ResultSet rs) throws EventPersistenceRetrieveException {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), 
            		"getPersistedEvent(ResultSet resultSet)","Entry");
        }

        PersistedEvent returnedEvent=null;
        try {
            // The blob is read first and then ID and XCT_ID, all from the same current row. Any
            // SQLException is recorded with FFDC and wrapped as a retrieve exception.
            byte [] payload=getEvent(rs);
            returnedEvent=new PersistedEvent(
                    Long.valueOf(rs.getLong(COL_KEY)),
                    rs.getString(COL_XCT_ID),
                    payload);
        } catch (SQLException e) {
            FFDCFilter.processException(e, this.getClass().getName(),
                    "0002", this, new Object[] { rs });
            throw new EventPersistenceRetrieveException(e);
        }

        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), 
            		"getPersistedEvent(ResultSet resultSet)","Exit: ret="+returnedEvent);
        }

        return returnedEvent;
    }

    /**
     * Returns the DataSource fixed in the constructor. Every operation gets its connection through
     * this method, so a subclass can override it to supply another source.
     */
    public synchronized DataSource getDataSource() {
        return dataSource;
    }
    
    /**
     * Closes a connection and prepared statement, catching and logging any resulting exceptions.
     * @param conn The connection to close.
     * @param pstmt The prepared statement to close.
     */
    protected void cleanupJDBCResources(Connection conn, PreparedStatement pstmt) {
    	// Same as the three-argument form with no result set.
    	cleanupJDBCResources( conn, pstmt, null);
    }

    /**
     * Closes a connection, prepared statement, and result set, catching and logging any resulting exceptions.
     * @param conn The connection to close.
     * @param pstmt The prepared statement to close.
     * @param rs The result set to close.
     */
    protected void cleanupJDBCResources(Connection conn, PreparedStatement pstmt, ResultSet rs) {
        // Closes in the order result set, statement, connection. Each close has its own try block,
        // so a failure in one still lets the others run.
        try {
            if (rs != null)
                rs.close();
        } catch (Exception e) {
            // Failures while closing are only recorded with FFDC and never rethrown, so cleanup
            // cannot hide an exception already propagating from the caller.
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "cleanupJDBCResources", "0024", this, 
                    new Object[]{conn, pstmt, rs});
        }
        try {
            if (pstmt != null)
                pstmt.close();
        } catch (Exception e) {
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "cleanupJDBCResources", "0025", this, 
                    new Object[]{conn, pstmt, rs});
        }
        try {
            // A null argument is skipped. This lets callers pass null for a connection they do not
            // own, as the marking step does.
            if (conn != null)
                conn.close();
        } catch (Exception e) {
            FFDCFilter.processException(e, getLoggerName() + "::" +
                    "cleanupJDBCResources", "0026", this, 
                    new Object[]{conn, pstmt, rs});
        }
    }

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
     * Method to get the SQL create statement. The payload is always stored in the
     * "PAYLOAD_BLOB" column.
     * 
     * @param arrayContainer
     * @return The SQL insert statement.
     */
    public String getSqlCreate(byte [] arrayContainer) {
        // Returns the same insert statement for every payload, so all payloads go to PAYLOAD_BLOB.
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().exiting(getLoggerName(), "getSqlCreate", sqlCreateOverLimit);
        }
        return sqlCreateOverLimit;
    }

    /**
     * Method to get the SQL delete statement.
     * 
     * @return The SQL delete statement
     */
    public String getSqlDeleteByKey() {
        // Each SQL getter logs only when FINER is enabled, so the string concatenation is skipped
        // otherwise. Each returns the text formatted in the constructor.
        if (getLogger().isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, getLoggerName(), 
            		"getSqlDeleteByKey","Exit: ret="+ sqlDeleteByKey);
        }
        return sqlDeleteByKey;
    }

    /**
     * Method to get the SQL statement to retrieve an event based on the key passed in.
     * 
     * @return The SQL statement used to retrieve an event based on its key.
     */
    public String getSqlRetrieveByKey() {
        if (getLogger().isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, getLoggerName(),
            		 "getSqlRetrieveByKey","Exit: ret="+ sqlRetrieveByKey);
        }
        return sqlRetrieveByKey;
    }

    /**
     * Method to get the SQL statement to retrieve all events that have been processed (i.e. have an
     * observed flag set to 1.) bounded by the version and queue id.
     * 
     * @return The SQL statement retrieve all events that have been processed.
     */
    public String getSqlRetrieveConsumed() {
        if (getLogger().isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, getLoggerName(),
            		"getSqlRetrieveConsumed","Exit: ret="+ sqlRetrieveConsumed);
        }
        return sqlRetrieveConsumed;
    }

    /**
     * Method to get the SQL statement to retrieve all events that have not been processed yet (i.e.
     * have an observed flag set to 0.) bounded by the version and queue id.
     * 
     * @return The SQL statement to retrieve all events that have not been processed yet.
     */
    public String getSqlRetrieveUnconsumed() {
        if (getLogger().isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, getLoggerName(),
            		 "getSqlRetrieveUnconsumed","Exit: ret="+ sqlRetrieveUnconsumed);
        }
        return sqlRetrieveUnconsumed;
    }

    /**
     * Method to get the update SQL statement to set the observed flag to true for an unprocessed
     * record.
     * 
     * @return The SQL statement.
     */
    public String getSqlUpdateUnconsumed() {
        if (getLogger().isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, getLoggerName(),
            		 "getSqlUpdateUnconsumed","Exit: ret="+ sqlUpdateUnconsumed);
        }
        return sqlUpdateUnconsumed;
    }

    /**
     * Method to get the update SQL statement to reset all observed flags to false for a particular
     * version
     * 
     * @return The SQL statement.
     */
    public String getSqlResetAllObserved() {
        if (getLogger().isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, getLoggerName(),
            		 "getSqlResetAllObserved","Exit: ret="+ sqlResetAllObserved);
        }
        return sqlResetAllObserved;
    }

    public String toString() {
        // Shows only the class name and the schema. With schema MON the result is
        // {classname=<class name>,schema=MON,}, including the trailing comma.
        return "{classname="+getClass().getName()+","+
                "schema="+schemaName+","+
                "}";
        
    }

	public String getTableName() {
		return this.tableName;
	}

	@Override
	public void deleteConsumedEvent(PersistedEvent toDelete) 
        throws EventPersistenceDeleteException {
		
		// Discards the returned count; callers who need it use deleteConsumedEventWithReturn.
		deleteConsumedEventWithReturn(toDelete);
		return;
	}

	@Override
	/**
	 * {@inheritDoc}
	 */
	public void deleteConsumedEvent(Long toDelete) 
            throws EventPersistenceDeleteException {
		
		// Same as the PersistedEvent overload, keyed by Long, and a null key fails in the same way
		// as in deleteConsumedEventWithReturn(Long).
		deleteConsumedEventWithReturn(toDelete);
		return;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void deleteConsumedEvents(List toDelete)
			throws EventPersistenceDeleteException {
		// Discards the total; an empty or null list does nothing, and a list of an unknown type
		// still throws EventPersistenceDeleteException.
		deleteConsumedEventsWithReturn(toDelete);
		return;
	}

}
