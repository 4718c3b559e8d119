package com.ibm.wbimonitor.lifecycle;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.datamart.LifecycleDatamartManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.datamart.LifecycleDatamartManagerFactory;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.state.LifecycleStateManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.state.LifecycleStateManagerFactory;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;
import java.security.PrivilegedExceptionAction;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Every public operation is synchronized on the instance, so only one lifecycle operation runs at
 * a time per instance. Methods catch their expected checked exceptions, log them and report
 * failure through the return value instead of throwing.
 */
public class LifecycleServices {

    /** The Logger for this class. */
    private static final Logger log = Logger.getLogger( LifecycleServices.className,
                                                       "com.ibm.wbimonitor.lifecycle.i18n.messages" );

    /**
     * Read the general properties for a registered version of an observation model.
     *
     * <p>If any failure occurs, the appropriate error message is logged and
     * null is returned.
     *
     * @param modelID                  whose general properties are to be returned.
     * @param versionDate              whose general properties are to be returned.
     *
     * @return  general properties, or null if a failure is encountered.
     */
    public synchronized Properties readVersionGeneralProperties( String modelID, long versionDate ) {
        // The guard avoids building the argument array and boxing versionDate when FINER tracing
        // is off.
        if ( log.isLoggable( Level.FINER ) ) {
            log.entering( className, "readVersionGeneralProperties( String, long )", new Object[] {modelID, new Long( versionDate )} );
        }
        Properties             properties = null;
        LifecycleRepositoryManager rManager = null;
        try {
            // Arguments are checked before any repository connection is opened, so bad input never
            // acquires a connection.
            if (( modelID == null ) || ( modelID.equals( "" )))
                throw new IllegalArgumentException( "modelID=" + (( modelID == null ) ? "null" : "\"\"" ));
            if ( versionDate < 0 )
                throw new IllegalArgumentException( "versionDate=" + versionDate );
            
            rManager = getRepositoryManager();
            // An unregistered version is reported as not found, and null is returned.
            if ( ! isRegistered( modelID, versionDate, rManager ))
                throw new LifecycleVersionNotFoundException( modelID, versionDate );

            properties = rManager.getGeneralProperties( modelID, versionDate );
        }
        catch ( IllegalArgumentException ex ) {
            // Each catch site passes its own FFDC probe id; new sites need unused ids so FFDC
            // records stay distinguishable.
            FFDCFilter.processException( ex, className, "311", this );
            LifecycleHelper.logIllegalArgumentException( log, className, "readVersionGeneralProperties( String, long )", ex );
        }
        catch ( LifecycleVersionNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "312", this );
            LifecycleHelper.logVersionNotFoundException( log, className, "readVersionGeneralProperties( String, long )", ex );
        }
        catch ( LifecycleModelNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "313", this );
            LifecycleHelper.logModelNotFoundException( log, className, "readVersionGeneralProperties( String, long )", ex );
        }
        catch ( NamingException  ex ) {
            FFDCFilter.processException( ex, className, "314", this );
            LifecycleHelper.logNoAccessException( log, className, "readVersionGeneralProperties( String, long )", ex );
        }
        catch ( SQLException  ex ) {
            FFDCFilter.processException( ex, className, "315", this );
            LifecycleHelper.logNoAccessException( log, className, "readVersionGeneralProperties( String, long )", ex );
        }

        // The read opens no transaction, so false is passed; rManager may still be null here when
        // validation or the connection failed.
        disconnect( "readVersionGeneralProperties( String, long )", false, null, rManager );
        rManager = null;

        if ( log.isLoggable( Level.FINER ) ) {
            log.exiting( className, "readVersionGeneralProperties( String, long )", properties );
        }
        return properties;
    }


    /**
     * Update the general properties that pertain to a registered version of an
     * observation model.
     *
     * <p>A step failure record is committed before the update and replaced by a
     * step success record once the new properties have been committed.  If any
     * failure occurs, the appropriate error message is logged and the uncommitted
     * changes are rolled back when disconnecting.  A version notification is sent
     * in either case.
     *
     * @param modelID             whose properties are to be updated.
     * @param versionDate         whose properties are to be updated.
     * @param newProperties       are the updated properties.
     * @param userid              of the authenticated user on whose behalf the
     *                            update request is being processed.
     *
     * @return  LifecycleResultsBean with information about the result of the
     *          attempted update.
     */
    public synchronized LifecycleResultsBean applyVersionGeneralProperties( String     modelID,
                                                                            long       versionDate,
                                                                            Properties newProperties,
                                                                            String     userid
                                                                            ) {
        if ( log.isLoggable( Level.FINER ) ) {
            log.entering( className,
                          "applyVersionGeneralProperties( String, long, Properties, String )",
                          new Object[] {modelID, new Long( versionDate ), newProperties, userid} );
        }
        LifecycleResultsBean         results = null;
        LifecycleRepositoryManager   rManager = null;
        boolean                      wasAutoCommit = false;
        try {
            if (( modelID == null ) || ( modelID.equals( "" )))
                throw new IllegalArgumentException( "modelID=" + (( modelID == null ) ? "null" : "\"\"" ));
            if ( versionDate < 0 )
                throw new IllegalArgumentException( "versionDate=" + versionDate );
            
            rManager = getRepositoryManager();
            if ( ! isRegistered( modelID, versionDate, rManager ))
                throw new LifecycleVersionNotFoundException( modelID, versionDate );

            // Auto-commit is switched off only after validation and the registration check pass;
            // earlier failures reach disconnect with wasAutoCommit still false and no transaction
            // to roll back.
            rManager.setAutoCommit( false );
            wasAutoCommit = true;  //Tells disconnect that a local transaction is open.

            // The failure record is committed on its own before the properties are touched, so if
            // the property update or the later success record fails, the version is left recorded
            // as failed for "updateVersionProps" rather than showing no outcome.
            LifecycleHelper.updateStepFailed( modelID,
                                              versionDate,
                                              "updateVersionProps", userid,
                                              rManager );
            rManager.commit();

            rManager.setGeneralProperties( modelID, versionDate, newProperties );
            // The new properties are committed before the success record is written, so a
            // committed success record always follows committed properties and never precedes
            // them.
            rManager.commit();

            LifecycleHelper.updateStepSucceeded( modelID,
                                                 versionDate,
                                                 "updateVersionProps", userid,
                                                 rManager );
            rManager.commit();
            // Cleared only after the third commit, so any exception thrown after setAutoCommit(
            // false ) reaches disconnect with true, and the uncommitted work is rolled back there.
            wasAutoCommit = false;
            results = LifecycleHelper.logStepCompleted( log,
                                                        className,
                                                        "applyVersionGeneralProperties( String, long, Properties, String )",
                                                        null,  //No message to log.
                                                        modelID,
                                                        versionDate,
                                                        "updateVersionProps", userid );
        }
        catch ( IllegalArgumentException ex ) {
            FFDCFilter.processException( ex, className, "316", this );
            results = LifecycleHelper.logIllegalArgumentException( log, className, "applyVersionGeneralProperties( String, long, Properties, String )", ex );            
        }
        catch ( LifecycleStepNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "317", this );
            results = LifecycleHelper.logStepNotFoundException( log, className, "applyVersionGeneralProperties( String, long, Properties, String )", ex );
        }
        catch ( LifecycleVersionNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "318", this );
            results = LifecycleHelper.logVersionNotFoundException( log, className, "applyVersionGeneralProperties( String, long, Properties, String )", ex );
        }
        catch ( LifecycleModelNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "319", this );
            results = LifecycleHelper.logModelNotFoundException( log, className, "applyVersionGeneralProperties( String, long, Properties, String )", ex );
        }
        catch ( NamingException  ex ) {
            FFDCFilter.processException( ex, className, "320", this );
            results = LifecycleHelper.logNoAccessException( log, className, "applyVersionGeneralProperties( String, long, Properties, String )", ex );
        }
        catch ( SQLException  ex ) {
            FFDCFilter.processException( ex, className, "321", this );
            results = LifecycleHelper.logNoAccessException( log, className, "applyVersionGeneralProperties( String, long, Properties, String )", ex );
        }

        // Disconnect runs before the notification, so listeners are told of the outcome only after
        // the transaction has been committed or rolled back.
        disconnect( "applyVersionGeneralProperties( String, long, Properties, String )", wasAutoCommit, results, rManager );
        rManager = null;

        // The notification is sent on success and on every caught failure; results then carries
        // the logged outcome of whichever path was taken.
        LifecycleNotifier.sendVersionNotification( modelID, versionDate, results, "mon.updateVersionProps" );
        
        if ( log.isLoggable( Level.FINER ) ) {
            log.exiting( className, "applyVersionGeneralProperties( String, long, Properties, String )", results );
        }
        return results;
    }


    /**
     * Start the application of an installed version of an observation model.
     *
     * @param modelID     whose application is to be started.
     * @param versionDate        whose application is to be started.
     *
     * @return an object that indicates whether or not the start operation was successful.
     */
    @SuppressWarnings("unchecked")
    public synchronized LifecycleResultsBean start( String modelID, long versionDate ) {
        if ( log.isLoggable( Level.FINER ) ) {
            log.entering( className, "start( String, long )", new Object[] {modelID, new Long( versionDate )} );
        }
        LifecycleResultsBean       bean = null;
        LifecycleRepositoryManager rManager = null;
        // Declared final so the anonymous PrivilegedExceptionAction below can capture it; it is
        // assigned only inside the installed branch, which is the only place it is read.
        final String               application;
        try {
            if (( modelID == null ) || ( modelID.equals( "" )))
                throw new IllegalArgumentException( "modelID=" + (( modelID == null ) ? "null" : "\"\"" ));
            if ( versionDate < 0 )
                throw new IllegalArgumentException( "versionDate=" + versionDate );

            rManager = getRepositoryManager();
            if ( ! isRegistered( modelID, versionDate, rManager ))
                throw new LifecycleVersionNotFoundException( modelID, versionDate );

            // A registered but not installed version is not an error; it yields a "start not
            // allowed" result, and a notification is still sent.
            if ( isInstalled( modelID, versionDate, rManager )) {
                application = rManager.getApplication( modelID, versionDate );
                // A missing application name for an installed version is reported through the
                // IllegalArgumentException path, the same as a bad argument, not as a start
                // failure.
                if (( application == null ) || ( application.equals( "" )))
                    throw new IllegalArgumentException( "application=" + (( application == null ) ? "null" : "\"\"" ));
                
                // startApplication runs under the system identity via runAsSystem rather than the
                // caller's; any exception it raises is rethrown here and reaches the generic
                // Exception handler as a start failure.
                ContextManagerFactory.getInstance().runAsSystem(new PrivilegedExceptionAction() {
                    public Object run() throws Exception {
                        return AppManagementProxy.getJMXProxyForServer().startApplication(application, null, null);
                    }
                });
                
                bean = LifecycleHelper.logStartCompleted( log,
                        className,
                        "start( String, long )",
                        modelID,
                        versionDate );
            }
            else
                bean = LifecycleHelper.logStartNotAllowed( log, className, "start( String, long )", modelID, versionDate );
        }
        catch ( IllegalArgumentException ex ) {
            FFDCFilter.processException( ex, className, "322", this );
            bean = LifecycleHelper.logIllegalArgumentException( log, className, "start( String, long )", ex );
        }
        catch ( LifecycleModelNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "323", this );
            bean = LifecycleHelper.logModelNotFoundException( log, className, "start( String, long )", ex );
        }
        catch ( LifecycleVersionNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "324", this );
            bean = LifecycleHelper.logVersionNotFoundException( log, className, "start( String, long )", ex );
        }
        catch ( NamingException  ex ) {
            FFDCFilter.processException( ex, className, "325", this );
            bean = LifecycleHelper.logNoAccessException( log, className, "start( String, long )", ex );
        }
        catch ( SQLException  ex ) {
            FFDCFilter.processException( ex, className, "326", this );
            bean = LifecycleHelper.logNoAccessException( log, className, "start( String, long )", ex );
        }
        catch ( Exception  ex ) {
            FFDCFilter.processException( ex, className, "327", this );
            bean = LifecycleHelper.logStartFailed( log, className, "start( String, long )", modelID, versionDate, ex );
        }

        // No transaction is opened by start, so nothing needs rolling back on disconnect.
        disconnect( "start( String, long )", false, bean, rManager );
        rManager = null;

        LifecycleNotifier.sendVersionNotification( modelID, versionDate, bean, "mon.start" );
        
        if ( log.isLoggable( Level.FINER ) ) {
            log.exiting( className, "start( String, long )", bean );
        }
        return bean;
    }


    /**
     * Stop the application of an installed version of an observation model.
     *
     * @param modelID     whose application is to be stopped.
     * @param versionDate        whose application is to be stopped.
     *
     * @return an object that indicates whether or not the stop operation was successful.
     */
    @SuppressWarnings("unchecked")
    public synchronized LifecycleResultsBean stop( String modelID, long versionDate ) {
        if ( log.isLoggable( Level.FINER ) ) {
            log.entering( className, "stop( String, long )", new Object[] {modelID, new Long( versionDate )} );
        }
        LifecycleResultsBean       bean = null;
        LifecycleRepositoryManager rManager = null;
        final String               application;
        try {
            if (( modelID == null ) || ( modelID.equals( "" )))
                throw new IllegalArgumentException( "modelID=" + (( modelID == null ) ? "null" : "\"\"" ));
            if ( versionDate < 0 )
                throw new IllegalArgumentException( "versionDate=" + versionDate );

            rManager = getRepositoryManager();
            if ( ! isRegistered( modelID, versionDate, rManager ))
                throw new LifecycleVersionNotFoundException( modelID, versionDate );

            // Mirrors start: a registered but not installed version yields a "stop not allowed"
            // result without raising an exception.
            if ( isInstalled( modelID, versionDate, rManager )) {
                application = rManager.getApplication( modelID, versionDate );
                if (( application == null ) || ( application.equals( "" )))
                    throw new IllegalArgumentException( "application=" + (( application == null ) ? "null" : "\"\"" ));
                
                // stopApplication runs under the system identity; failures reach the generic
                // Exception handler as a stop failure.
                ContextManagerFactory.getInstance().runAsSystem(new PrivilegedExceptionAction() {
                    public Object run() throws Exception {
                        return AppManagementProxy.getJMXProxyForServer().stopApplication(application, null, null);
                    }
                });
                
                bean = LifecycleHelper.logStopCompleted( log,
                        className,
                        "stop( String, long )",
                        modelID,
                        versionDate );
            }
            else
                bean = LifecycleHelper.logStopNotAllowed( log, className, "stop( String, long )", modelID, versionDate );
        }
        catch ( IllegalArgumentException ex ) {
            FFDCFilter.processException( ex, className, "328", this );
            bean = LifecycleHelper.logIllegalArgumentException( log, className, "stop( String, long )", ex );
        }
        catch ( LifecycleModelNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "329", this );
            bean = LifecycleHelper.logModelNotFoundException( log, className, "stop( String, long )", ex );
        }
        catch ( LifecycleVersionNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "330", this );
            bean = LifecycleHelper.logVersionNotFoundException( log, className, "stop( String, long )", ex );
        }
        catch ( NamingException  ex ) {
            FFDCFilter.processException( ex, className, "331", this );
            bean = LifecycleHelper.logNoAccessException( log, className, "stop( String, long )", ex );
        }
        catch ( SQLException  ex ) {
            FFDCFilter.processException( ex, className, "332", this );
            bean = LifecycleHelper.logNoAccessException( log, className, "stop( String, long )", ex );
        }
        catch ( Exception  ex ) {
            FFDCFilter.processException( ex, className, "333", this );
            bean = LifecycleHelper.logStopFailed( log, className, "stop( String, long )", modelID, versionDate, ex );
        }

        disconnect( "stop( String, long )", false, bean, rManager );
        rManager = null;

        LifecycleNotifier.sendVersionNotification( modelID, versionDate, bean, "mon.stop" );
        
        if ( log.isLoggable( Level.FINER ) ) {
            log.exiting( className, "stop( String, long )", bean );
        }
        return bean;
    }


    /**
     * Request that the specified version of an observation model be stopped.
     * The request is queued as a stop request task; if no queue is available,
     * an error message is logged instead.
     *
     * @param modelID     whose version is to be stopped.
     * @param versionDate        of the version to be stopped.
     */
    public synchronized void requestStop( String modelID, long versionDate ) {
        if ( log.isLoggable( Level.FINER ) ) {
            log.entering( className, "requestStop( String, long )", new Object[] {modelID, new Long( versionDate )} );
        }
        try {
            if (( modelID == null ) || ( modelID.equals( "" )))
                throw new IllegalArgumentException( "modelID=" + (( modelID == null ) ? "null" : "\"\"" ));
            if ( versionDate < 0 )
                throw new IllegalArgumentException( "versionDate=" + versionDate );

            // The queue may be unavailable, in which case getQBatch returns null and is handled
            // below.
            QueueBatchJ2EE qBatch = LifecycleQueues.getQBatch();
            if ( qBatch != null ) {
                // Only a stop request task is queued here; the stop itself happens when the queue
                // runs the task, not in this call.
                qBatch.enqueue( new LifecycleStopRequestTask( modelID, versionDate ));

                if ( log.isLoggable( Level.INFO )) {
                    log.logp( Level.INFO, className, "requestStop( String, long )",
                              "LC0101",
                              new Object[] { modelID, LifecycleUtilities.formatVersionDate( versionDate ) } );
                }
            }
            else
                if ( log.isLoggable( Level.SEVERE )) {
                    log.logp( Level.SEVERE, className, "requestStop( String, long )",
                              "LC0156",
                              new Object[] {modelID, LifecycleUtilities.formatVersionDate( versionDate )} );
                }
        }
        catch ( IllegalArgumentException ex ) {
            FFDCFilter.processException( ex, className, "334", this );
            LifecycleHelper.logIllegalArgumentException( log, className, "requestStop( String, long )", ex );
        }
        
        // Sent even when validation failed, so modelID may be null or empty here, and results is
        // always null for this operation.
        LifecycleNotifier.sendVersionNotification( modelID, versionDate, null, "mon.requestStop" );
        
        if ( log.isLoggable( Level.FINER ) ) {
            log.exiting( className, "requestStop( String, long )" );
        }
        return;
    }


    /**
     * Signal the MMIntegrationManager that the input event queue of the specified
     * version of an observation model has drained.
     *
     * @param modelID     whose event queue has drained.
     * @param versionDate        whose event queue has drained.
     */
    public synchronized void signalEventQueueDrained( String modelID, long versionDate ) {
        if ( log.isLoggable( Level.FINER ) ) {
            log.entering( className, "signalEventQueueDrained( String, long )", new Object[] {modelID, new Long( versionDate )} );
        }
        try {
            if (( modelID == null ) || ( modelID.equals( "" )))
                throw new IllegalArgumentException( "modelID=" + (( modelID == null ) ? "null" : "\"\"" ));
            if ( versionDate < 0 )
                throw new IllegalArgumentException( "versionDate=" + versionDate );

            if ( log.isLoggable( Level.INFO )) {
                log.logp( Level.INFO, className, "signalEventQueueDrained( String, long )", 
                          "LC0102",
                          new Object[] { modelID, LifecycleUtilities.formatVersionDate( versionDate ) } );
            }

            // Signalled only after both arguments pass validation.
            MMIntegrationManager.eventQueueDrained( modelID, versionDate );
        }
        catch ( IllegalArgumentException ex ) {
            FFDCFilter.processException( ex, className, "335", this );
            LifecycleHelper.logIllegalArgumentException( log, className, "signalEventQueueDrained( String, long )", ex );
        }
        
        // Sent even when validation failed and MMIntegrationManager was never signalled.
        LifecycleNotifier.sendVersionNotification( modelID, versionDate, null, "mon.queueDrained" );
        
        if ( log.isLoggable( Level.FINER ) ) {
            log.exiting( className, "signalEventQueueDrained( String, long )" );
        }
        return;
    }


    /**
     * Get the number of active monitoring contexts associated with the specified
     * modelID/versionDate.
     *
     * @param modelID associated with the versionDate.
     * @param versionDate of interest.
     *
     * @return  the number of active monitoring contexts, or -1 if an error occurs.
     */
    public synchronized int countActiveMCIs( String modelID, long versionDate ) {
        final String methodName = "countActiveMCIs( String, long )";
        if ( log.isLoggable( Level.FINER )) {
            log.entering( className, methodName );
        }
        LifecycleStateManager stateManager = null;
        int count = 0;
        
        try {
            InitialContext ctx = new InitialContext();
            
            // Monitoring context metadata comes from the repository database, while the active
            // counts below come from the state database.
            DataSource source = (DataSource) ctx.lookup( "jdbc/mon/RepositoryDatabase" );
            RepositoryAccess repos = new RepositoryAccess(source);
            
            // The begin/end pair brackets the factory call so the state manager is created against
            // the state database data source.
            LifecycleUtilities.beginDBContext("jdbc/mon/StateDatabase");
            stateManager = LifecycleStateManagerFactory.getInstance();
            LifecycleUtilities.endDBContext();
        
            /*
             * Sum the active instances of every monitoring context of the matching root observation model
             */
            ObservationModelID[] rootobmIDs = repos.getRootObservationModelIDs();
            
            if (rootobmIDs.length == 0) {
                // Returns 0, not -1, when no root models exist; the finally block still
                // disconnects, but the FINER exit trace below is skipped on this path.
                return count;
            }
            
            MonitorContextID[] mcIDs = null;
            
            for(int i=0;i<rootobmIDs.length;i++) {                
                // Root observation model full ids carry a leading slash and are compared without
                // regard to case, e.g. modelID "Orders" matches "/orders". Every matching root
                // adds to the same count.
                if (rootobmIDs[i].getFullId().equalsIgnoreCase("/" + modelID)) {              
                    mcIDs = repos.getMonitoringContexts(rootobmIDs[i].getFullId(), versionDate);
                    
                    // Each matched root's contexts are looked up for this versionDate only.
                    int total = mcIDs.length;                
                    if (total > 0) {                                                
                        for(int j=0;j<total;j++) {
                            // Each monitoring context has its own state table, so the count is the
                            // sum over all of them for this versionDate; e.g. contexts with 3 and
                            // 5 active instances give 8.
                            count += stateManager.getActiveMCICount(repos.getStateMCTbName(mcIDs[j].getId()), versionDate);                             
                        }
                    } else {
                        if (log.isLoggable(Level.FINEST)) {
                            log.logp(Level.FINEST, className, methodName, "No monitoring contexts associated with modelID " + modelID + ".");
                        }
                    }
                }
            }
            
            // mcIDs stays null only when no root id matched, since a matched root's array is
            // dereferenced just above.
            if (mcIDs == null) {
                if (log.isLoggable(Level.FINEST)) {
                    log.logp(Level.FINEST, className, methodName, "No root observation model matched modelID " + modelID + ".");
                }
            }    
        }
        catch ( NamingException ex ) {
            FFDCFilter.processException( ex, className, "336", this );
            LifecycleHelper.logNoAccessException( log, className, methodName, ex );
            // -1 marks a failure so callers can tell it from a genuine count of 0; any partial sum
            // gathered before the exception is discarded.
            count = -1;
        }
        catch ( SQLException ex ) {
            FFDCFilter.processException( ex, className, "337", this );
            LifecycleHelper.logNoAccessException( log, className, methodName, ex );
            count = -1;
        }
        catch ( Exception ex ) {
            FFDCFilter.processException( ex, className, "338", this );
            if ( log.isLoggable( Level.SEVERE )) {
                log.logp( Level.SEVERE, className, methodName, "Exception encountered.", ex );
            }
            count = -1;
        }
        finally {
            // Runs on every path, including the early return and failures before stateManager was
            // assigned, when stateManager is still null.
            LifecycleHelper.disconnect( log, className, methodName, false, null, stateManager );
        }
        if ( log.isLoggable( Level.FINER )) {
            log.exiting( className, methodName );
        }
        return count;
    }
    
    /**
     * Get the latest time that the state database DDL was executed for this version of the model.
     *
     * @param modelID
     * @param versionDate
     *
     * @return  the latest execution time of the DDL, or null if the DDL
     *          has not yet been created or a failure occurs.
     */
    Timestamp getStateDDLRun( String modelID, long versionDate ) {
        Timestamp        ts = null;
        LifecycleStateManager manager       = null;
        try {
            LifecycleUtilities.beginDBContext( "jdbc/mon/StateDatabase" );
            manager = LifecycleStateManagerFactory.getInstance();
            LifecycleUtilities.endDBContext();
            
            ts = manager.getDDLRun( modelID, versionDate);
        }
        catch ( LifecycleVersionNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "339", this );
            LifecycleHelper.logVersionNotFoundException( log, className, "getStateDDLRun( String, long )", ex );
        }
        catch ( NamingException  ex ) {
            FFDCFilter.processException( ex, className, "340", this );
            LifecycleHelper.logNoAccessException( log, className, "getStateDDLRun( String, long )", ex );
        }
        catch ( SQLException  ex ) {
            FFDCFilter.processException( ex, className, "341", this );
            LifecycleHelper.logNoAccessException( log, className, "getStateDDLRun( String, long )", ex );
        }
        // Disconnect only when a manager was obtained; a failure inside the factory call leaves it
        // null.
        if(manager != null) {
            disconnect( "getStateDDLRun( String, long )", false, null, manager );
            manager = null;
        }
        return ts;
    }
    
    /**
     * Get the latest time that the datamart database DDL was executed for this version of the model.
     *
     * @param modelID
     * @param versionDate
     *
     * @return  the latest execution time of the DDL, or null if the DDL
     *          has not yet been created or a failure occurs.
     */
    Timestamp getDatamartDDLRun( String modelID, long versionDate ) {
        Timestamp        ts = null;
        LifecycleDatamartManager manager       = null;
        try {
            // Brackets the factory call so the datamart manager is bound to the datamart data
            // source.
            LifecycleUtilities.beginDBContext( "jdbc/mon/DatamartDatabase" );
            manager = LifecycleDatamartManagerFactory.getInstance();
            LifecycleUtilities.endDBContext();
            
            ts = manager.getDDLRun( modelID, versionDate);
        }
        catch ( LifecycleVersionNotFoundException ex ) {
            FFDCFilter.processException( ex, className, "342", this );
            LifecycleHelper.logVersionNotFoundException( log, className, "getDatamartDDLRun( String, long )", ex );
        }
        catch ( NamingException  ex ) {
            FFDCFilter.processException( ex, className, "343", this );
            LifecycleHelper.logNoAccessException( log, className, "getDatamartDDLRun( String, long )", ex );
        }
        catch ( SQLException  ex ) {
            FFDCFilter.processException( ex, className, "344", this );
            LifecycleHelper.logNoAccessException( log, className, "getDatamartDDLRun( String, long )", ex );
        }
        // Same rule as for the state manager: disconnect only a manager that was actually
        // obtained.
        if(manager != null) {
            disconnect( "getDatamartDDLRun( String, long )", false, null, manager );
            manager = null;
        }
        return ts;
    }
    
    /**
     * Return true if the state database schema has been created for the specified version.
     *
     * @param modelID
     * @param versionDate
     */
    boolean isStateSchemaCreated( String modelID, long versionDate ) {
        // A failed lookup also returns null, so a database error is reported here the same as a
        // schema that has not been created.
        Timestamp ddl = getStateDDLRun( modelID, versionDate );
        return ( ddl != null );
    }
    
    /**
     * Return true if the datamart database schema has been created for the specified version.
     *
     * @param modelID
     * @param versionDate
     */
    boolean isDatamartSchemaCreated( String modelID, long versionDate ) {
        // As with the state schema, a failure to read the DDL time is reported as not created.
        Timestamp ddl = getDatamartDDLRun( modelID, versionDate );
        return ( ddl != null );
    }
}
