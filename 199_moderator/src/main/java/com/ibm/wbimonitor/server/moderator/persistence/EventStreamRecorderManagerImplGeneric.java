/*
 * Records the event stream of one monitoring model version in the PROCESSED_EVENTS table over
 * JDBC, so each consumed event can be followed through processing and later purged. When an event
 * is consumed, a row is inserted and tagged with a consumption batch id, which
 * markConsumptionAsValid later flips to valid. The processing calls then update that same row,
 * found by event id and model version, with the outcome, server, thread, batch, run mode and an
 * expiry timestamp in epoch milliseconds. markAsTerminated flags every row of a hierarchy
 * instance, and removeAll and removeAllExpired delete rows either by hierarchy instance or by age.
 * Every method that executes SQL first returns without doing anything when event stream recording
 * is off, then opens its own connection from getDataSource and hands the connection and statement
 * to cleanupJDBCResources in a finally block.
 */
package com.ibm.wbimonitor.server.moderator.persistence;

import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerCreateException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerRemoveException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerUpdateException;
import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.server.common.persistence.PersistenceManagerDatabaseType;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.logging.Level;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Every statement this class executes binds the model version from getMonitoringModelVersion, so
 * one instance reads and writes only the rows of its own version, apart from the correlated
 * subqueries of the expiry deletes.
 */
class EventStreamRecorderManagerImplGeneric extends AbstractPersistenceManager implements EventStreamRecorder {

    public static final String COPYRIGHT = "Copyright Acme Software 2008, 2010.";
    
    /**
     * JNDI name given to the superclass constructor together with the data source; the short
     * constructor passes null as that data source.
     */
    private static final String FRAGMENT_ENTRY_DATASOURCE_JNDI = "jdbc/wbm/MonitorDatabase";
    
    // database metadata
    protected static final String COLUMN_MONITORING_MODEL_VERSION    = "VERSIONID";
    /**
     * Column names. The three expiry delete patterns and the insert pattern spell their column
     * names out literally instead of using these constants, so renaming a constant here changes
     * only the other statements.
     */
    protected static final String COLUMN_EVENT_PERSISTENCE_KEY       = "GIID";
    protected static final String COLUMN_HIERARCHICAL_INSTANCE_ID    = "HIID";
    protected static final String COLUMN_ASSIGNED_SEQUENCE_NUMBER    = "ASS_INDEX";
    protected static final String COLUMN_EVENT_SEQUENCE_NUMBER       = "EVENT_INDEX";
    protected static final String COLUMN_EVENT                       = "EVENT";
    protected static final String COLUMN_CONSUMPTION_BATCH_ID        = "CONSUMPTION_BATCH_ID";
    /**
     * The insert does not write this flag; markConsumptionAsValid sets it to 1 for a whole
     * consumption batch of this model version.
     */
    protected static final String COLUMN_IS_CONSUMPTION_VALID        = "IS_CONSUMPTION_VALID";
    protected static final String COLUMN_PROCESSING_SERVER_ID        = "PROCESSING_SERVER_ID";
    protected static final String COLUMN_PROCESSING_THREAD_ID        = "PROCESSING_THREAD_ID";
    protected static final String COLUMN_PROCESSING_SUCCESSFUL       = "PROCESSING_SUCCESSFUL";
    protected static final String COLUMN_PROCESSING_TIME             = "PROCESSING_TIME";
    protected static final String COLUMN_PROCESSING_RUN_MODE         = "PROCESSING_RUN_MODE";
    protected static final String COLUMN_FAULT_MESSAGE               = "FAULT_MESSAGE";
    protected static final String COLUMN_FAULT_EXCEPTION             = "FAULT_EXCEPTION";
    protected static final String COLUMN_PROCESSING_BATCH_ID         = "PROCESSING_BATCH_ID";
    /**
     * Set to 1 by markAsTerminated for the rows of a HIID; only the terminated-and-expired delete
     * tests it.
     */
    protected static final String COLUMN_IS_TERMINATED               = "TERMINATED";                                                        
    /**
     * The processing updates write 0 or 1 here depending on run mode, and markProcessingAsValid
     * sets it to 1 for a whole processing batch.
     */
    protected static final String COLUMN_IS_PROCESSING_VALID         = "IS_PROCESSING_VALID";
    /**
     * Filled with System.currentTimeMillis() when processing is recorded, so it holds the moment
     * of processing rather than a future deadline. The insert leaves it unset, and the expiry
     * deletes compare it against now minus a time-to-live.
     */
    protected static final String COLUMN_EXPIRY_TIME                 = "EXPIRY_TIME";
    
    /**
     * Every pattern puts {0} in front of this name, and the constructor replaces {0} with the
     * schema name, inside the subqueries too.
     */
    protected static final String TABLE_NAME                         = "PROCESSED_EVENTS";
        
    // remove events of a HIID, regardless of validity
    // : model version
    // : HIID
    private static final String DELETE_PATTERN =  
        // no projection needed, we're deleting all events which have matching HIIDs
        "DELETE FROM {0}." + TABLE_NAME +
        // just the model version
        " WHERE ((" + COLUMN_MONITORING_MODEL_VERSION + "=?) AND (" + 
        // and matching HIID
        COLUMN_HIERARCHICAL_INSTANCE_ID + "=?))";
    
    // Removes expired events of terminated HIIDs, as long as no event of the
    // same HIID is still without expiry time and the latest expiry time of the
    // HIID lies before the given time.
    private static final String DELETE_TERMINATED_AND_EXPIRED_PATTERN =
        "DELETE FROM {0}." + TABLE_NAME + " AS f WHERE (" +
        "(f.VERSIONID = ?)" +
        " AND (f.EXPIRY_TIME < ?)" +
        " AND (f.TERMINATED = 1)" +
        // no event of the same HIID without expiry time
        " AND ((SELECT count(g.GIID) FROM {0}." + TABLE_NAME + " AS g WHERE ((g.HIID = f.HIID) AND (g.EXPIRY_TIME is null)) ) = 0)" +
        // all events of the same HIID are expired
        " AND ((SELECT max(h.EXPIRY_TIME) FROM {0}." + TABLE_NAME + " AS h WHERE (h.HIID = f.HIID)) < ?)" +
        ")"; 
    
    // Removes expired events, as long as no event of the same HIID is still
    // without expiry time and the latest expiry time of the HIID lies before
    // the given time.
    private static final String DELETE_EXPIRED_PATTERN =
        "DELETE FROM {0}." + TABLE_NAME + " AS f WHERE (" +
        "(f.VERSIONID = ?)" +
        " AND (f.EXPIRY_TIME < ?)" +
        // no event of the same HIID without expiry time
        " AND ((SELECT count(g.GIID) FROM {0}." + TABLE_NAME + " AS g WHERE ((g.HIID = f.HIID) AND (g.EXPIRY_TIME is null)) ) = 0)" +
        // all events of the same HIID are expired
        " AND ((SELECT max(h.EXPIRY_TIME) FROM {0}." + TABLE_NAME + " AS h WHERE (h.HIID = f.HIID)) < ?)" +
        ")"; 
    
    // delete all rows ...
    // ... which are expired
    // ... which have a NULL HIID
    private static final String DELETE_EXPIRED_NULL_HIID_PATTERN =
        "DELETE FROM {0}." + TABLE_NAME + " AS f WHERE (" +
        "(f.VERSIONID = ?)" +
        " AND (f.EXPIRY_TIME < ?)" +
        " AND (f.HIID is null)" +
        " )"; 

    // insert into cache table
    private static final String INSERT_CONSUMED_PATTERN  = 
      "INSERT INTO {0}."+ TABLE_NAME + " (" +
        "VERSIONID, "          + "GIID, " + "HIID, " + 
        "ASS_INDEX, " + "EVENT_INDEX, " + "EVENT, " + 
        "CONSUMPTION_BATCH_ID) " +        
      "VALUES (?, ?, ?, ?, ?, ?, ?)";

    // mark cached events as valid
    private static final String MAKE_PROCESSING_VALID_PATTERN =  
      "UPDATE {0}." + TABLE_NAME + " SET " + COLUMN_IS_PROCESSING_VALID + "=1" +
      " WHERE ((" + COLUMN_PROCESSING_BATCH_ID + "=?)" +
              " AND (" + COLUMN_MONITORING_MODEL_VERSION + "=?))";

    // mark cached events as valid
    private static final String MAKE_CONSUMPTION_VALID_PATTERN =  
      "UPDATE {0}." + TABLE_NAME + " SET " + COLUMN_IS_CONSUMPTION_VALID + "=1" +
      " WHERE ((" + COLUMN_CONSUMPTION_BATCH_ID + "=?)" +
              " AND (" + COLUMN_MONITORING_MODEL_VERSION + "=?))";

    // update events to mark as processed
    private static final String PROCESSING_SUCCEEDED_PATTERN = 
      "UPDATE {0}." + TABLE_NAME + " SET " +
        // validity flag
        COLUMN_IS_PROCESSING_VALID       + "=?, " +
        COLUMN_EXPIRY_TIME               + "=?, " +
        COLUMN_PROCESSING_SERVER_ID      + "=?, " +
        COLUMN_PROCESSING_THREAD_ID      + "=?, " +
        COLUMN_PROCESSING_BATCH_ID       + "=?, " +
        COLUMN_PROCESSING_RUN_MODE       + "=?, " +
        COLUMN_PROCESSING_TIME           + "=CURRENT TIMESTAMP, " +
        COLUMN_PROCESSING_SUCCESSFUL     + "=1 " +
      "WHERE ((" + COLUMN_EVENT_PERSISTENCE_KEY + "=?)" + " AND (" + COLUMN_MONITORING_MODEL_VERSION + "=?))";
     
    // update event to mark execution as not-successful
    private static final String PROCESSING_FAILED_PATTERN = 
      "UPDATE {0}." + TABLE_NAME + " SET " +
        // validity flag
        COLUMN_IS_PROCESSING_VALID       + "=?, " +
        COLUMN_EXPIRY_TIME               + "=?, " +
        COLUMN_PROCESSING_SERVER_ID      + "=?, " +
        COLUMN_PROCESSING_THREAD_ID      + "=?, " +
        COLUMN_PROCESSING_BATCH_ID       + "=?, " +
        COLUMN_PROCESSING_RUN_MODE       + "=?, " +
        COLUMN_PROCESSING_TIME           + "=CURRENT TIMESTAMP, " +
        COLUMN_FAULT_MESSAGE             + "=?, " +
        COLUMN_FAULT_EXCEPTION           + "=?, " +
        // mark as not successfully processed
        COLUMN_PROCESSING_SUCCESSFUL     + "=0 " +
      "WHERE ((" + COLUMN_EVENT_PERSISTENCE_KEY + "=?)" +  
        " AND (" + COLUMN_MONITORING_MODEL_VERSION + "=?))"; 

    /**
     * Flags the rows of one HIID within the model version as terminated, which makes them
     * candidates for the terminated-and-expired delete once their expiry times have passed.
     */
    private static final String MARK_AS_TERMINATED_PATTERN = 
        "UPDATE {0}." + TABLE_NAME + " SET " + 
        // setclause
        COLUMN_IS_TERMINATED + "=1 " + 
        // where-clause
        "WHERE ((" + COLUMN_HIERARCHICAL_INSTANCE_ID + "=?) AND (" + COLUMN_MONITORING_MODEL_VERSION + "=?))";
    
    /**
     * Assigns a new consumption batch id to one event, selected by GIID and model version.
     */
    private static final String UPDATE_BATCH_ID_PATTERN = 
        "UPDATE {0}." + TABLE_NAME + " SET " +
        COLUMN_CONSUMPTION_BATCH_ID + "=? " + 
        "WHERE ((" + COLUMN_EVENT_PERSISTENCE_KEY + "=?) AND (" + COLUMN_MONITORING_MODEL_VERSION + "=?))";
    
    // filled-in sql's
    private final String updateBatchID;
    /**
     * Complete SQL texts, each built once from its pattern in the constructor and returned
     * unchanged by its getter.
     */
    private final String consumed;
    private final String delete;
    private final String deleteTerminatedAndExpired;
    private final String deleteExpired;
    private final String deleteExpiredNullHIID;
    private final String makeConsumptionValid;
    private final String makeProcessingValid;   
    private final String processingSucceeded;
    private final String processingFailed;
    private final String markAsTerminated;
    
    /**
     * Delegates with a null data source; the superclass also receives the JNDI name constant and
     * decides how the data source is obtained.
     */
    public EventStreamRecorderManagerImplGeneric(
        ModelVersionInfo monitoringInstanceVersionedId, String monitorConfigurationName)  throws NamingException{
        this(null, monitoringInstanceVersionedId, monitorConfigurationName);
    }

    public EventStreamRecorderManagerImplGeneric(
      DataSource dataSource,
      ModelVersionInfo monitoringInstanceVersionedId,
      String monitorConfigurationName)  throws NamingException{
        // getSchemaName is read once per pattern below and the results are final, so a schema
        // change after construction does not reach these statements.
        super(dataSource, monitoringInstanceVersionedId, monitorConfigurationName, FRAGMENT_ENTRY_DATASOURCE_JNDI);
        // MessageFormat replaces every {0} with the schema name. None of the patterns contains a
        // single quote, which MessageFormat would treat as a quoting character and drop.
        updateBatchID = MessageFormat.format(UPDATE_BATCH_ID_PATTERN, getSchemaName());
        consumed = MessageFormat.format(INSERT_CONSUMED_PATTERN, getSchemaName());
        delete = MessageFormat.format(DELETE_PATTERN, getSchemaName());
        deleteTerminatedAndExpired = MessageFormat.format(DELETE_TERMINATED_AND_EXPIRED_PATTERN, getSchemaName());
        deleteExpired = MessageFormat.format(DELETE_EXPIRED_PATTERN, getSchemaName());
        deleteExpiredNullHIID = MessageFormat.format(DELETE_EXPIRED_NULL_HIID_PATTERN, getSchemaName());
        makeConsumptionValid = MessageFormat.format(MAKE_CONSUMPTION_VALID_PATTERN, getSchemaName());
        makeProcessingValid = MessageFormat.format(MAKE_PROCESSING_VALID_PATTERN, getSchemaName());
        processingSucceeded = MessageFormat.format(PROCESSING_SUCCEEDED_PATTERN, getSchemaName());
        processingFailed = MessageFormat.format(PROCESSING_FAILED_PATTERN, getSchemaName());
        markAsTerminated = MessageFormat.format(MARK_AS_TERMINATED_PATTERN, getSchemaName());
    }

    @Override
    public PersistenceManagerDatabaseType getDatabaseType() {
      return PersistenceManagerDatabaseType.JDBC;
    }

    @Override
    public String getPersistenceManagerName() {
      return "Event Stream Recorder";
    }
    
    /**
     * Inserts one row for a newly consumed event, keyed by model version and the entry's display
     * key, and tags it with the consumption batch. The consumption validity flag is left for
     * markConsumptionAsValid to set later. The entry is not checked for an existing row
     * beforehand, so each call adds its own row.
     */
    public void consumed(FragmentEntry entry, long batchId) 
      throws PersistenceManagerCreateException
    {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().exiting(getLoggerName(), "consumed",
              "Entry: fragment=" + entry + " batchID=" + batchId);
        }
        
        // Returns before any connection is opened when recording is off, so callers need no check
        // of their own and no row is written.
        if( !getConfig().getCapabilityConfig().isEventStreamRecordingEnabled() ){
            if( getLogger().isLoggable(Level.FINER)) {
                getLogger().logp( Level.FINER, getLoggerName(), "consumed", "Exit: not enabled.");
            }
            return;
        }
        
        Connection connection = null;
        PreparedStatement statement = null;
    
        try {
            connection = getDataSource().getConnection();
            statement = 
              connection.prepareStatement(getSQLInsertConsumed());
        
            // The parameter order follows the INSERT column list: version, GIID, HIID, ASS_INDEX,
            // EVENT_INDEX, EVENT, CONSUMPTION_BATCH_ID.
            statement.setLong(1, getMonitoringModelVersion());
            statement.setString(2, entry.getEventDisplayKey());
            // A missing hierarchy instance id is stored as SQL NULL. Such rows are matched only by
            // the null-HIID expiry delete, not by the HIID-based deletes.
            if( entry.getHierarchyInstanceID() == null ) {
              statement.setNull(3, Types.VARCHAR);
            }
            else {
              statement.setString(3, entry.getHierarchyInstanceID());
            }
            statement.setLong(4, entry.getAssignedSequenceIndex() );
            // The event sequence index is an object and may be null; in that case it is written as
            // NULL with a VARCHAR type hint.
            if( entry.getEventSequenceIndex() == null) {
              statement.setNull(5, Types.VARCHAR );
            }
            else {
              statement.setString(5, entry.getEventSequenceIndex() );
            }
            
            // getEvent must not return null, because its length is read two lines below.
            byte[] event = entry.getEvent();
            InputStream s = new ByteArrayInputStream( event ); 
  
            // Passing the byte count lets the driver stream exactly the event bytes into the EVENT
            // column.
            statement.setBinaryStream(6,s,event.length);
            statement.setLong(7, batchId );
            
        
            statement.executeUpdate();

            if( getLogger().isLoggable(Level.FINER)) {
                getLogger().exiting(getLoggerName(), "consumed", "Exit" );
            }
        } 
        catch (SQLException e) {
            // The failure goes to FFDC with the entry and batch id as data, is logged at SEVERE
            // (with the stack at FINE) and is rethrown wrapped, so the caller sees only the
            // persistence exception type.
            FFDCFilter.processException(e,
              getLoggerName() + "::" + "consumed", "0001", this,
                new Object[] {entry, batchId});
  
            if( getLogger().isLoggable(Level.SEVERE) ){
              LoggingUtil.logp(getLogger(), Level.SEVERE,
                getLoggerName(), "consumed", "CWMRT0084E",
                new Object[] { 
                    StringUtil.stringify(e)});
            }
            
            if( getLogger().isLoggable(Level.FINE) ){
              getLogger().logp( Level.FINE, getLoggerName(), "consumed", "Stack", e );
            }
            
            throw new PersistenceManagerCreateException(e);
        }
        finally {
          // The connection and statement reach cleanupJDBCResources even when getConnection,
          // prepareStatement or executeUpdate throws. Either of them may still be null at that
          // point.
          cleanupJDBCResources(connection, statement);
        }                
    }
    
    /**
     * Sets IS_CONSUMPTION_VALID to 1 on every row of this model version that was inserted under
     * the given consumption batch id. It must therefore run after the consumed calls of that
     * batch; rows consumed later under the same id stay unflagged until it runs again. A batch id
     * with no rows updates nothing and raises no error.
     */
    public void markConsumptionAsValid( long batchId ) throws PersistenceManagerUpdateException {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().exiting(getLoggerName(), "markConsumptionAsValid",
              "Entry: batchID=" + batchId);
        }
        
        if( !getConfig().getCapabilityConfig().isEventStreamRecordingEnabled() ){
            if( getLogger().isLoggable(Level.FINER)) {
                getLogger().logp( Level.FINER, getLoggerName(), "markConsumptionAsValid", "Exit: not enabled.");
            }
            return;
        }
        
        Connection connection = null;
        PreparedStatement statement = null;
    
        try {
            connection = getDataSource().getConnection();
            
            String sql = getSQLMakeConsumptionValid();

            if( getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp( Level.FINEST, getLoggerName(), "markConsumptionAsValid", "sql=" + sql );
            }

            statement = connection.prepareStatement(sql);
                        
            // Bound in WHERE-clause order: the consumption batch id first, then the model version.
            statement.setLong(1, batchId);
            statement.setLong(2, getMonitoringModelVersion());
            statement.executeUpdate();
            
            if( getLogger().isLoggable(Level.FINER)) {
                getLogger().exiting(getLoggerName(), "markConsumptionAsValid", "Exit" );
            }
        } 
        catch (SQLException e) {
            FFDCFilter.processException(e,
               getLoggerName() + "::" + "markConsumptionAsValid", "0011", this,
                new Object[] { batchId } );
  
            if( getLogger().isLoggable(Level.SEVERE) ){
              LoggingUtil.logp(getLogger(), Level.SEVERE,
                getLoggerName(), "markConsumptionAsValid", "CWMRT0086E",
                new Object[] {
                  StringUtil.stringify(e)});
            }

            if( getLogger().isLoggable(Level.FINE) ){
              getLogger().logp( Level.FINE, getLoggerName(), "markConsumptionAsValid",
                "Stack", e );
            }
            
            // Update failures are wrapped as PersistenceManagerUpdateException after being
            // reported to FFDC and logged at SEVERE.
            throw new PersistenceManagerUpdateException(e);
        }
        finally {
            cleanupJDBCResources(connection, statement);
        }        
        
    }
    
    /**
     * Sets IS_PROCESSING_VALID to 1 for every row of this model version whose PROCESSING_BATCH_ID
     * equals the given id. This completes the SMP path, where processingSucceeded and
     * processingFailed first write 0 and record the batch id. The match uses the processing batch
     * column written by those updates, not the consumption batch.
     */
    public void markProcessingAsValid( long batchId ) throws PersistenceManagerUpdateException {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "markProcessingAsValid(Collection<String>)",
              "Entry: batchID=" + batchId);
        }
        
        if( !getConfig().getCapabilityConfig().isEventStreamRecordingEnabled() ){
            if( getLogger().isLoggable(Level.FINER)) {
                getLogger().logp( Level.FINER, getLoggerName(), "markProcessingAsValid(Collection<String>)", "Exit: not enabled.");
            }
            return;
        }
        
        Connection connection = null;
        PreparedStatement statement = null;
    
        try {
            connection = getDataSource().getConnection();
            
            String sql = getSQLMakeProcessingValid();

            if( getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp( Level.FINEST, getLoggerName(), "markProcessingAsValid(Collection<String>)", "sql=" + sql );
            }
            
            statement = connection.prepareStatement( sql );
                        
            // Bound in WHERE-clause order: the processing batch id first, then the model version.
            statement.setLong(1, batchId);
            statement.setLong(2, getMonitoringModelVersion());
            statement.executeUpdate();
            
            if( getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, getLoggerName(), "markProcessingAsValid(Collection<String>)",
                  "Exit" );
            }
        } 
        catch (SQLException e) {
            FFDCFilter.processException(e,
               getLoggerName() + "::" + "markProcessingAsValid(Collection<String>)", "0021",
                 this, new Object[] {batchId});
    
            if( getLogger().isLoggable(Level.SEVERE) ){
              LoggingUtil.logp(getLogger(), Level.SEVERE,
                getLoggerName(), "markProcessingAsValid(Collection<String>)", "CWMRT0086E",
                new Object[] {
                  StringUtil.stringify(e)});
            }

            if( getLogger().isLoggable(Level.FINE) ){
              getLogger().logp( Level.FINE, getLoggerName(), "markProcessingAsValid(Collection<String>)",
                "Stack", e );
            }
            
            throw new PersistenceManagerUpdateException(e);
        }
        finally {
            cleanupJDBCResources(connection, statement);
        }
    }
    
    
    /**
     * Records the same failure for each fragment through the single-fragment method, which opens
     * one connection and runs one update per fragment. An SQLException on one fragment stops the
     * loop, so later fragments get no failure record. An empty collection does nothing.
     */
    public void processingFailed(Collection<FragmentEntry> fragments, String serverId, String threadId, 
      String message, Throwable exception, long batchId, ModelVersionProcessingStrategy processingMode) throws PersistenceManagerUpdateException {
      for( FragmentEntry fragment: fragments ){
        processingFailed( fragment, serverId, threadId, message, exception, batchId, processingMode );
      }
    } 

    /**
     * Updates the row of one event, found by its display key and the model version, with
     * processing outcome 0, the fault message, the processing context and an expiry time of now.
     * The row's age for removeAllExpired is counted from this moment.
     */
    public void processingFailed(FragmentEntry fragment, String serverId, String threadId, 
        String message, Throwable exception, long batchId, ModelVersionProcessingStrategy processingMode)
        throws PersistenceManagerUpdateException
    {
      if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp( Level.FINER, getLoggerName(), "processingFailed", "Entry: server="
              + serverId + " thread=" + threadId + " message=" + message + " error="
              + exception + " batch=" + batchId + " processingModeForThisTran="+processingMode );
        }
        
        if( !getConfig().getCapabilityConfig().isEventStreamRecordingEnabled() ){
            if( getLogger().isLoggable(Level.FINER)) {
                getLogger().logp( Level.FINER, getLoggerName(), "processingFailed", "Exit: not enabled.");
            }
            return;
        }
        
        Connection connection = null;
        PreparedStatement statement = null;
    
        try {
            connection = getDataSource().getConnection();
            
            String sql = getSQLProcessingFailed();

            if( getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, getLoggerName(), "processingFailed", "sql=" + sql );
            }
                        
            statement = connection.prepareStatement(sql);
                                    
           // The run mode decides the validity flag. SMP writes 0, so the row stays invalid until
           // markProcessingAsValid runs for the batch, while SERIAL_MT, SERIAL_ST, PARALLEL_MT and
           // RESUBMISSION write 1 at once. For example, an SMP failure in batch 7 is stored with
           // flag 0 and turns to 1 only when markProcessingAsValid(7) is called. processingMode
           // must not be null, since switching on a null enum throws NullPointerException.
           switch( processingMode ) {
               /****************************************************
                * SMP mode - processing is not yet marked as valid
                ****************************************************/
               case SMP:
                   statement.setLong(1, 0);
                   break;
               /****************************************************
                * Other modes - processing is marked as valid right away
                ****************************************************/
               case SERIAL_MT:
               case SERIAL_ST:
               case PARALLEL_MT:
               case RESUBMISSION:
                   statement.setLong(1, 1);
                   break;
               default:
                   break;
           }

           // EXPIRY_TIME receives the current epoch milliseconds from this JVM's clock, while
           // PROCESSING_TIME comes from the database's CURRENT TIMESTAMP.
           statement.setLong(2, System.currentTimeMillis());
           statement.setString(3, serverId );
           statement.setString(4, threadId );
           statement.setLong(5, batchId);
           // Concatenating with an empty string stores the enum constant's toString form.
           statement.setString(6, processingMode+"");
           statement.setString(7,message);
           // FAULT_EXCEPTION is written as NULL. The Throwable argument appears only in the entry
           // log line and in the FFDC data.
           statement.setNull(8,Types.BLOB);
           // Parameters 9 and 10 select the row: the event's display key, which consumed stored as
           // GIID, and the model version. If no row matches, nothing is updated and no error is
           // raised.
           statement.setString(9, fragment.getEventDisplayKey());
           statement.setLong(10, getMonitoringModelVersion());
           statement.executeUpdate();
            
           if( getLogger().isLoggable(Level.FINER)) {
               getLogger().logp( Level.FINER, getLoggerName(), "processingFailed", "Exit");
           }
        } 
        catch (SQLException e) {
            FFDCFilter.processException(e,
               getLoggerName() + "::" + "processingFailed", "0031", this,
                new Object[] { fragment, serverId, threadId, message, exception, batchId,
                      processingMode });
  
            if( getLogger().isLoggable(Level.SEVERE) ){
              LoggingUtil.logp(getLogger(), Level.SEVERE,
                getLoggerName(), "processingFailed", "CWMRT0086E",
                new Object[] { StringUtil.stringify(e)});
            }
            
            if( getLogger().isLoggable(Level.FINE) ){
              getLogger().logp( Level.FINE, getLoggerName(), "processingFailed",
                "Stack", e );
            }
            
            throw new PersistenceManagerUpdateException(e);
        }
        finally {
            cleanupJDBCResources(connection, statement);
        }
    }

    /**
     * Short form that records success with empty strings as the server and thread ids.
     */
    public void processingSucceeded( String eventID, long batchId, ModelVersionProcessingStrategy processingMode )
      throws PersistenceManagerUpdateException {
      processingSucceeded(eventID, "", "", batchId, processingMode);
    }

    /**
     * Loops over the fragments like the failure variant: each fragment opens its own connection,
     * an exception stops the loop partway, and an empty collection does nothing.
     */
    public void processingSucceeded( Collection<FragmentEntry> fragments, String serverId, String threadId, long batchId, ModelVersionProcessingStrategy processingMode )
    throws PersistenceManagerUpdateException {
      for( FragmentEntry fragment: fragments ){
        processingSucceeded( fragment, serverId, threadId, batchId, processingMode );
      }
    }

  /**
   * Uses the fragment's display key as the event id, which is the same value consumed wrote into
   * GIID.
   */
  public void processingSucceeded(FragmentEntry fragment, String serverId, String threadId, long batchId, ModelVersionProcessingStrategy processingMode )
      throws PersistenceManagerUpdateException
  {
      processingSucceeded( fragment.getEventDisplayKey(), serverId, threadId, batchId, processingMode );
  }
    
  /**
   * Updates the row found by event id and model version with processing outcome 1, the processing
   * context and an expiry time of now. No fault columns are written here, so values left by an
   * earlier failure record of the same row stay in place.
   */
  public void processingSucceeded(String eventID, String serverId, String threadId, long batchId, ModelVersionProcessingStrategy processingMode ) throws PersistenceManagerUpdateException
  {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "processingSucceeded", "Entry: eventID=" + eventID
                    + " server=" + serverId + " thread="
                    + threadId + " batch=" + batchId +" processingModeForThisTran="+processingMode);
        }
        
        if( !getConfig().getCapabilityConfig().isEventStreamRecordingEnabled() ){
            if( getLogger().isLoggable(Level.FINER)) {
                getLogger().logp( Level.FINER, getLoggerName(), "processingSucceeded", "Exit: not enabled.");
            }
            return;
        }
        
        Connection connection = null;
        PreparedStatement statement = null;
    
        try {
            connection = getDataSource().getConnection();
            
            String sql = getSQLProcessingSucceeded();

            if( getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, getLoggerName(), "processingSucceeded", "sql=" + sql );
            }
                        
            statement = connection.prepareStatement(sql);
            
            // Same validity rule as processingFailed: SMP writes 0 and waits for
            // markProcessingAsValid, the other listed modes write 1. A null mode throws
            // NullPointerException here, before anything is bound.
            switch( processingMode ) {
                /****************************************************
                 * SMP mode - processing is not yet marked as valid
                 ****************************************************/
                case SMP:
                    statement.setLong(1, 0);
                    break;
                /****************************************************
                 * Other modes - processing is marked as valid right away
                 ****************************************************/
                case SERIAL_MT:
                case SERIAL_ST:
                case PARALLEL_MT:
                case RESUBMISSION:
                    statement.setLong(1, 1);
                    break;
                default:
                    break;
            }

            statement.setLong(2, System.currentTimeMillis());
            statement.setString(3, serverId );
            statement.setString(4, threadId );
            statement.setLong(5, batchId);
            statement.setString(6, processingMode+"");
            // Parameters 7 and 8 match the WHERE clause: GIID first, then the model version.
            statement.setString(7, eventID );
            statement.setLong(8, getMonitoringModelVersion());
            
            statement.executeUpdate();
            
            if( getLogger().isLoggable(Level.FINER)) {
                getLogger().logp( Level.FINER, getLoggerName(), "processingSucceeded", "Exit.");
            }
        } 
        catch (SQLException e) {
            FFDCFilter.processException(e,
               getLoggerName() + "::" + "processingSucceeded", "0041", this,
                new Object[] { eventID, serverId, threadId, batchId, processingMode });
    
            if( getLogger().isLoggable(Level.SEVERE) ){
              LoggingUtil.logp(getLogger(), Level.SEVERE,
                getLoggerName(), "processingSucceeded", "CWMRT0086E",
                new Object[] {StringUtil.stringify(e)});
            }

            if( getLogger().isLoggable(Level.FINE) ){
              getLogger().logp( Level.FINE, getLoggerName(), "processingSucceeded",
                "Stack", e );
            }
            
            throw new PersistenceManagerUpdateException(e);
        }
        finally {
            cleanupJDBCResources(connection, statement);
        }
  }
    
  /**
   * Deletes every row of each given HIID within this model version, whatever its validity,
   * termination or expiry state. One prepared statement is reused, and each HIID gets its own
   * executeUpdate, so an empty collection executes nothing. An SQLException stops at the failing
   * HIID and leaves the remaining ones in place.
   */
  public void removeAll(Collection<String> hierarchyInstanceIDs) 
  throws PersistenceManagerRemoveException 
  {
     if (getLogger().isLoggable(Level.FINER)) {
          getLogger().logp(Level.FINER, getLoggerName(), "removeAll(Collection<String>)", "Entry: hiids=" + hierarchyInstanceIDs);
     }
      
     if( !getConfig().getCapabilityConfig().isEventStreamRecordingEnabled() ){
         if( getLogger().isLoggable(Level.FINER)) {
               getLogger().logp( Level.FINER, getLoggerName(), "removeAll(Collection<String>)", "Exit: not enabled.");
         }
         return;
     }
      
      Connection connection = null;
      PreparedStatement statement = null;
  
      try {
          connection = getDataSource().getConnection();
          
          if( getLogger().isLoggable(Level.FINEST )) {
              // Only reports whether the driver supports batch updates; the deletes below still
              // run as separate executeUpdate calls, not as a JDBC batch.
              getLogger().finest( "Batch updates supported: " + (connection.getMetaData().supportsBatchUpdates()? "Yes" : "No")); 
          }
          
          String sql = getSQLDelete();

          if( getLogger().isLoggable(Level.FINEST )) {
              getLogger().logp(Level.FINEST, getLoggerName(), "removeAll(Collection<String>)", "sql=" + sql );
          }
                          
          statement = connection.prepareStatement(sql);

          // A bound parameter keeps its value across executions of the same PreparedStatement, so
          // the version is set once outside the loop.
          statement.setLong(1, getMonitoringModelVersion());
          
          // delete the events of each HIID separately
          for( String hierarchyInstanceID: hierarchyInstanceIDs ) {
              if( getLogger().isLoggable(Level.FINEST ) ) {
                  getLogger().logp(WsLevel.FINEST, getLoggerName(), "removeAll(Collection<String>)",
                      "Deleting events with HIID = \""+hierarchyInstanceID+"\"");
              }
              // A null element binds SQL NULL, and HIID = NULL matches no row, so this method
              // cannot remove rows that have no HIID.
              statement.setString(2, hierarchyInstanceID);
              statement.executeUpdate();
          }
          
          if( getLogger().isLoggable(Level.FINER)) {
              getLogger().logp(Level.FINER, getLoggerName(), "removeAll(Collection<String>)", "Exit." );
          }
      } 
      catch (SQLException e) {
          FFDCFilter.processException(e, 
              getLoggerName() + "::" + "removeAll(Collection<String>)", "0051", this, 
                  new Object[] { hierarchyInstanceIDs });
          
          if( getLogger().isLoggable(Level.SEVERE) ){
              LoggingUtil.logp(getLogger(), Level.SEVERE,
                  getLoggerName(), "removeAll(Collection<String>)", "CWMRT0086E",
                  new Object[] { StringUtil.stringify(e)});
          }
          if( getLogger().isLoggable(Level.FINE) ){
              getLogger().logp( Level.FINE, getLoggerName(), "removeAll(Collection<String>)",
                  "Stack", e );
          }
          
          throw new PersistenceManagerRemoveException(e);
      }
      finally {
          cleanupJDBCResources(connection, statement);
      }
  }

    /**
     * Sets TERMINATED to 1 on every existing row of the HIID in this model version, which makes
     * those rows eligible for the terminated-and-expired delete once their expiry times lie before
     * the cutoff. Rows inserted for the HIID after this call are not flagged. Only the HIID and
     * the version are bound.
     */
    public void markAsTerminated(String hiid, Calendar terminationCompleteTime )
    throws PersistenceManagerUpdateException {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "markAsTerminated", "Entry: hiid=" + hiid);
        }
        
        if( !getConfig().getCapabilityConfig().isEventStreamRecordingEnabled() ){
            if( getLogger().isLoggable(Level.FINER)) {
                getLogger().logp( Level.FINER, getLoggerName(), "markAsTerminated", "Exit: not enabled.");
            }
            return;
        }
        
        Connection connection = null;
        PreparedStatement statement = null;
    
        try {
            connection = getDataSource().getConnection();
            
            String sql = getSQLMarkAsTerminated();

            if( getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, getLoggerName(), "markAsTerminated", "sql=" + sql );
            }
            
            statement = connection.prepareStatement(sql);
            
            // Bound in WHERE-clause order: the HIID first, then the model version. A null hiid
            // matches no row.
            statement.setString(1, hiid);
            statement.setLong(2, getMonitoringModelVersion());
            
            statement.executeUpdate();
            
            if( getLogger().isLoggable(Level.FINER)) {
                getLogger().logp( Level.FINER, getLoggerName(), "markAsTerminated", "Exit.");
            }
        } 
        catch (SQLException e) {
            FFDCFilter.processException(e,
               getLoggerName() + "::" + "markAsTerminated", "0061", this,
                new Object[] { hiid, terminationCompleteTime });
    
            if( getLogger().isLoggable(Level.SEVERE) ){
              LoggingUtil.logp(getLogger(), Level.SEVERE,
                getLoggerName(), "markAsTerminated", "CWMRT0086E",
                new Object[] {StringUtil.stringify(e)});
            }

            if( getLogger().isLoggable(Level.FINE) ){
              getLogger().logp( Level.FINE, getLoggerName(), "markAsTerminated",
                "Stack", e );
            }
            
            throw new PersistenceManagerUpdateException(e);
        }
        finally {
            cleanupJDBCResources(connection, statement);
        }
      
    }
    
  /**
   * Purges old rows of this model version with two statements on one connection: first the rows
   * chosen by the configured time-to-live rule, then expired rows that have no HIID. When both
   * time-to-live settings are negative, nothing is deleted at all.
   */
  public void removeAllExpired() 
  throws PersistenceManagerRemoveException 
  {
    if (getLogger().isLoggable(Level.FINER)) {
          getLogger().logp( Level.FINER, getLoggerName(), "RemoveException()", "Entry.");
      }
      
      if( !getConfig().getCapabilityConfig().isEventStreamRecordingEnabled() ){
          if( getLogger().isLoggable(Level.FINER)) {
            getLogger().logp( Level.FINER, getLoggerName(), "RemoveException()", "Exit: not enabled.");
          }
          return;
      }
      
      // sql stays null, and expiryTime stays at Long.MAX_VALUE, unless one of the time-to-live
      // settings is zero or more.
      String sql = null;
      long expiryTime = Long.MAX_VALUE;
      
      // The time-to-live after termination takes precedence: when it is zero or more, only
      // terminated HIIDs are purged and the plain time-to-live is never consulted. For example,
      // with now = 1,000,000 and a setting of 60,000, the cutoff is 940,000, so a row processed at
      // 930,000 qualifies while one processed at 950,000 does not.
      if( getConfig().getModeratorTuningConfig().getEventStreamRecordingTimeToLiveAfterTermination() >= 0L) {
          // remove terminated instances
          sql = getSQLDeleteTerminatedAndExpired();
          expiryTime =  System.currentTimeMillis() - getConfig().getModeratorTuningConfig().getEventStreamRecordingTimeToLiveAfterTermination();
      }
      else if( getConfig().getModeratorTuningConfig().getEventStreamRecordingTimeToLive() >= 0L ) {
          // remove expired instances
          sql = getSQLDeleteExpired();
          // Reached only when the termination setting is negative; this rule purges by age whether
          // or not the HIID was terminated.
          expiryTime = System.currentTimeMillis() - getConfig().getModeratorTuningConfig().getEventStreamRecordingTimeToLive();
      }

      // With both settings negative the method returns before opening a connection, so even the
      // null-HIID delete is skipped.
      if( sql == null ) {
          if( getLogger().isLoggable(Level.FINER)) {
              getLogger().logp( Level.FINER, getLoggerName(), "RemoveException()", "Exit without removing");
          }
          return;
      }

      Connection connection = null;
      PreparedStatement statement = null;

      try {
          connection = getDataSource().getConnection();

          if( getLogger().isLoggable(Level.FINEST) ){
              getLogger().logp( Level.FINEST, getLoggerName(), "RemoveException()", "sql="+ sql );
          }
          if( getLogger().isLoggable(Level.FINEST) ){
              getLogger().logp( Level.FINEST, getLoggerName(), "RemoveException()", "expiryTime="+ expiryTime );
          }
          statement = connection.prepareStatement(sql);

          // The same cutoff is bound to parameter 2, the row's own EXPIRY_TIME, and to parameter
          // 3, the latest EXPIRY_TIME of its HIID. Together with the count of rows without an
          // expiry time, this means a single unprocessed event keeps every row of its HIID. The
          // subqueries match by HIID alone.
          statement.setLong(1, getMonitoringModelVersion());
          statement.setLong(2,expiryTime);
          statement.setLong(3,expiryTime);

          statement.executeUpdate();
          // The first statement is closed here because the variable is reassigned below, and the
          // finally block only receives the second statement.
          statement.close();

          // Rows with a NULL HIID never pass the first delete: HIID = NULL is unknown in SQL, so
          // the max subquery finds no rows, yields NULL, and the comparison with the cutoff fails.
          // That is why they need this separate delete on expiry time alone.
          sql = getSQLDeleteExpiredNullHIID();
          
          if( getLogger().isLoggable(Level.FINEST) ){
              getLogger().logp( Level.FINEST, getLoggerName(), "RemoveException()", "sql="+ sql );
          }
          if( getLogger().isLoggable(Level.FINEST) ){
              getLogger().logp( Level.FINEST, getLoggerName(), "RemoveException()", "expiryTime="+ expiryTime );
          }
          statement = connection.prepareStatement(sql);

          // Only the version and the cutoff are bound. No TERMINATED test applies here, even when
          // the termination setting chose the first statement and therefore the cutoff.
          statement.setLong(1, getMonitoringModelVersion());
          statement.setLong(2,expiryTime);

          statement.executeUpdate();

          if( getLogger().isLoggable(Level.FINER)) {
              getLogger().logp( Level.FINER, getLoggerName(), "RemoveException()", "Exit.");
          }
      } 
      catch (SQLException e) {
          // FFDC receives no extra data here. The failure is logged with its own message key and
          // rethrown as PersistenceManagerRemoveException.
          FFDCFilter.processException(e,
              getLoggerName() + "::" + "RemoveException()", "0071", this);

          if( getLogger().isLoggable(Level.SEVERE) ){
              LoggingUtil.logp(getLogger(), Level.SEVERE,
                  getLoggerName(), "RemoveException()", "CWMRT0087E",
                  new Object[] { StringUtil.stringify(e)});
          }

          if( getLogger().isLoggable(Level.FINE) ){
              getLogger().logp( Level.FINE, getLoggerName(), "RemoveException()",
                "Stack", e );
          }

          throw new PersistenceManagerRemoveException(e);
      }
      finally {
          cleanupJDBCResources(connection, statement);
      }
  }
  
  /**
   * Each getter logs the finished SQL at FINER and returns the string built in the constructor.
   * Being protected, any of them can be overridden to supply different SQL without changing the
   * JDBC code above. This one takes two parameters: the model version, then the HIID.
   */
  protected String getSQLDelete(){
    if( getLogger().isLoggable(Level.FINER)) {
      getLogger().exiting( getLoggerName(), "getSQLDelete()", delete );
    }
    return delete;
  }
  
  /**
   * Three parameters: the version, the per-row cutoff and the HIID-wide cutoff, bound in that
   * order by removeAllExpired.
   */
  protected String getSQLDeleteTerminatedAndExpired(){
    if( getLogger().isLoggable(Level.FINER)) {
      getLogger().exiting( getLoggerName(), "getSQLDeleteTerminatedAndExpired()", deleteTerminatedAndExpired );
    }
    return deleteTerminatedAndExpired;
  }

  /**
   * Takes the same three parameters as the terminated variant but has no TERMINATED test.
   */
  protected String getSQLDeleteExpired(){
    if( getLogger().isLoggable(Level.FINER)) {
      getLogger().exiting( getLoggerName(), "getSQLDeleteExpired()", deleteExpired );
    }
    return deleteExpired;
  }

  /**
   * Two parameters: the version, then the cutoff.
   */
  protected String getSQLDeleteExpiredNullHIID(){
    if( getLogger().isLoggable(Level.FINER)) {
      getLogger().exiting( getLoggerName(), "getSQLDeleteExpiredNullHIID()", deleteExpiredNullHIID );
    }
    return deleteExpiredNullHIID;
  }

  /**
   * Seven parameters, in the column order bound by consumed.
   */
  protected String getSQLInsertConsumed(){
    if( getLogger().isLoggable(Level.FINER)) {
      getLogger().exiting( getLoggerName(), "getSQLInsertConsumed", consumed );
    }
    return consumed;
  }
  
  /**
   * Two parameters: the processing batch id, then the version.
   */
  protected String getSQLMakeProcessingValid(){
    if( getLogger().isLoggable(Level.FINER)) {
      getLogger().exiting( getLoggerName(), "getSQLMakeProcessingValid()", makeProcessingValid );
    }
    return makeProcessingValid;
  }
  
  /**
   * Two parameters: the consumption batch id, then the version.
   */
  protected String getSQLMakeConsumptionValid(){
    if( getLogger().isLoggable(Level.FINER)) {
      getLogger().exiting( getLoggerName(), "getSQLMakeConsumptionValid()", makeConsumptionValid );
    }
    return makeConsumptionValid;
  }
  
  /**
   * Eight parameters: validity, expiry, server, thread, batch and run mode, followed by GIID and
   * version.
   */
  protected String getSQLProcessingSucceeded(){
    if( getLogger().isLoggable(Level.FINER)) {
      getLogger().exiting( getLoggerName(), "getSQLProcessingSucceeded()", processingSucceeded );
    }
    return processingSucceeded;
  }
  
  /**
   * Ten parameters: the same as the success form, plus the fault message and exception placed
   * before the two key columns.
   */
  protected String getSQLProcessingFailed(){
    if( getLogger().isLoggable(Level.FINER)) {
      getLogger().exiting( getLoggerName(), "getSQLProcessingFailed()", processingFailed );
    }
    return processingFailed;
  }
  
  /**
   * Two parameters: the HIID, then the version.
   */
  protected String getSQLMarkAsTerminated(){
    if( getLogger().isLoggable(Level.FINER)) {
      getLogger().exiting( getLoggerName(), "getSQLMarkAsTerminated()", markAsTerminated );
    }
    return markAsTerminated;
  }

  /**
   * Three parameters: the new consumption batch id, the GIID, then the version.
   */
  protected String getSQLUpdateBatchID() {
    if( getLogger().isLoggable(Level.FINER)) {
      getLogger().exiting( getLoggerName(), "getSQLUpdateBatchID", updateBatchID );
    }
    return updateBatchID;
  }
}
