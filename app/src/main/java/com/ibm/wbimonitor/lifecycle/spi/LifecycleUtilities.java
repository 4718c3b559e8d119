package com.ibm.wbimonitor.lifecycle.spi;

import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManagerFactory;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleApplicationNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBeanFactory;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.LifecycleAccess;
import com.ibm.wbimonitor.repository.beans.RepositoryModelBean;
import com.ibm.wbimonitor.repository.beans.RepositoryStepBean;
import com.ibm.wbimonitor.repository.beans.RepositoryVersionBean;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * <code>LifecycleUtilities</code> provides a number of static support
 * functions used by various parts of the lifecycle service. Methods that
 * read or update the lifecycle repository only do so when running in a
 * server process with monitor enabled --
 * <ul><lh>Specific methods:</lh>
 * <li><em>isStartable</em> -- returns <code>true</code> if an application version
 *     has completed the orchestration steps, is active or in recovery, and has
 *     no stop requested. Returns <code>false</code> outside a server process.
 *     </li>
 * <li><em>isDMSEnabled</em> -- returns <code>true</code> if the DMS script step of
 *     an application version is complete. Returns <code>false</code> outside a
 *     server process.
 *     </li>
 * <li><em>isDraining</em> -- returns <code>true</code> if an application version is
 *     draining its event queue. Returns <code>false</code> outside a server process.
 *     </li>
 * <li><em>isNoMoreCreate</em> -- returns <code>true</code> if an application version
 *     is in a no-more-create state. Returns <code>false</code> outside a server process.
 *     </li>
 * <li><em>getGeneralProperties</em> -- returns the general properties of an
 *     application version. Returns empty properties outside a server process.
 *     </li>
 * <li><em>setGeneralProperties</em> -- stores the general properties of an
 *     application version.
 *     </li>
 * <li><em>signalEventQueueDrained</em> -- marks the drain-queue processing of an
 *     application version as complete and notifies the lifecycle services MBean.
 *     </li>
 * <li><em>requestStop</em> -- sets the stop-requested flag of an application version
 *     and notifies the lifecycle services MBean.
 *     </li>
 * <li><em>confirmStop</em> -- clears the stop-requested flag of an application version.
 *     </li>
 * <li><em>setApplicationUpdate</em> -- sets the application-update flag of the version
 *     belonging to an application.
 *     </li>
 * <li><em>isVersion</em> -- returns <code>true</code> if a version is registered for
 *     the specified application. Returns <code>false</code> outside a server process.
 *     </li>
 * <li><em>listVersionNumbers</em> -- returns the version numbers of a model.
 *     Returns <code>null</code> outside a server process.
 *     </li>
 * <li><em>getApplication</em> -- returns the application name of a model version.
 *     Returns <code>null</code> outside a server process.
 *     </li>
 * <li><em>getSchema</em> -- returns the schema of a model.
 *     Returns <code>null</code> outside a server process.
 *     </li>
 * <li><em>getModelVersionFromAppName</em> -- returns the monitor model ID and version
 *     for an application that is a monitor model, or empty properties otherwise.
 *     </li>
 * <li><em>getMonitorSIBusName</em> -- returns the name of the monitor SI bus of the cell,
 *     or <code>null</code> when no admin service is available.
 *     </li>
 * <li><em>isServerProcess</em> -- returns <code>true</code> if an admin service is available.
 *     </li>
 * <li><em>isDevelopmentMode</em> -- returns <code>true</code> if the current process is an
 *     unmanaged process and the lifecycle services MBean reports development mode.
 *     </li>
 * </ul>
 * @see com.ibm.wbimonitor.repository.DataAccessException
 * @see com.ibm.wbimonitor.repository.LifecycleAccess
 * @see com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean
 */
public class LifecycleUtilities {

    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2009.";

    // name of the class for logging
    private static final String className = LifecycleUtilities.class.getName();

    // logger for the class
    private static final Logger log = Logger.getLogger( className );

    /**
     * Repository flag columns hold shorts compared against these constants: 1 means set, 0 means
     * cleared.
     */
    private static final short SHORT_0 = 0;
    private static final short SHORT_1 = 1;

    /**
     * Returns <code>true</code> if an application with modelID <em>modelID</em>
     * is ready to be started, and <code>false</code> if it is not. An application 
     * is startable when:
     * <ol><li>it has completed the orchestration steps,</li> 
     *     <li>it is active or in recovery, and</li>
     *     <li>no stop has been requested</li>
     * </ol>
     * Returns <code>false</code> when not running in a server process with monitor enabled.
     * 
     * @param modelID the modelID of the application that will be started.
     * @param versionDate the version date of the application that will be started.
     * @return <code>true</code> if the application is ready to be started,
     *         <code>false</code> if it is not.
     * @throws IllegalArgumentException if parameters are malformed
     *         or missing (including <code>""</code>).
     * @throws DataAccessException if a database error occurs.
     * @throws LifecycleVersionNotFoundException if the specified model ID and version date
     *         are not registered in the database.
     * 
     * @see com.ibm.wbimonitor.repository.DataAccessException
     */
    public static boolean isStartable( String modelID, long versionDate ) 
        throws IllegalArgumentException, LifecycleVersionNotFoundException, DataAccessException {
        return isStartableWithReason( modelID, versionDate ) == null;
    }

    /**
     * Like <code>isStartable</code>, but returns <code>null</code> when the version is startable
     * and otherwise the reason it is not.
     */
    public static String isStartableWithReason( ModelVersionId id ) 
        throws IllegalArgumentException, LifecycleVersionNotFoundException, DataAccessException {
        return isStartableWithReason( id.getModelId(), id.getModelVersion() );
    }

    private static String isStartableWithReason( String modelID, long versionDate ) 
        throws IllegalArgumentException, LifecycleVersionNotFoundException, DataAccessException {
        
        // The isLoggable guard avoids building the argument array and boxing the version date when
        // FINER tracing is off.
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "isStartable( String, long )", 
                new Object[]{ modelID, new Long( versionDate ) } );
        }
        String reason = null;
        
        LifecycleAccess access = null;
        
        try {
            // modelID must be 1 to 128 characters and versionDate must be 0 or more; 0 is allowed.
            // These checks sit inside the try, so a rejected argument also gets an FFDC record
            // before it is rethrown.
            if( modelID == null || "".equals( modelID ) || modelID.length() > 128 ) {
                throw new IllegalArgumentException( String.format( "modelID=%s", toQuotedString( modelID ) ) );
            }
            if( versionDate < 0 ) {
                throw new IllegalArgumentException( String.format( "versionDate=%d", versionDate ) );
            }
            // A missing admin service and a disabled monitor both yield false without touching the
            // database. The logged reason reads isServerProcess=false in either case.
            if( !isServerProcess() || !ProfileUtil.isMonitorEnabled() ) {
                reason = "isServerProcess=false";
            }
            else {
                
                access = getLifecycleAccess();

                RepositoryModelBean model = access.getRepositoryModel( modelID );
                
                if( model == null ) {
                    throw new LifecycleModelNotFoundException( modelID );
                }

                RepositoryVersionBean version = access.getRepositoryVersion( modelID, versionDate );
                
                if( version == null ) {
                    throw new LifecycleVersionNotFoundException( modelID, versionDate );
                }
                
                RepositoryStepBean[] steps = access.getRepositorySteps( modelID, versionDate );
                
                if( steps == null ) {
                    throw new LifecycleStepNotFoundException( modelID, versionDate, "*" );
                }
                
                // finished with database in any case 
                access.closeConnection();
                // Clearing the reference after the explicit close keeps the finally block from
                // closing the connection a second time. A non-null access in finally therefore
                // means an exception left the connection open. All checks below use the beans
                // already read, so the database is not needed past this point.
                access = null;

                // check different error conditions, then 
                // startable if all steps are complete, the version is active
                // or in recovery, and no stop has been requested
                reason =
                    !isComplete(   steps, "register" )                 ? "isComplete( STEP_REGISTER )=false" : 
                    !isComplete(   steps, "install" )                  ? "isComplete( STEP_INSTALL )=false" : 
                    !isComplete(   steps, "createSchema" )             ? "isComplete( STEP_CREATE_SCHEMA )=false" : 
                    !isComplete(   steps, "configCEIDist" )            ? "isComplete( STEP_CONFIG_CEI_DIST )=false" : 
                    !isComplete(   steps, "rebootCEI" )                ? "isComplete( STEP_REBOOT_CEI )=false" : 
                    !isActive( version ) && !isRecovery( model, version ) ? "isActive=false && isRecovery=false" : 
                    isStopRequested( version )                         ? "isStopRequested=true" : 
                    null;
            }
        }
        catch( IllegalArgumentException x) {
            // Each catch site passes its own probe ID, so FFDC records show where the exception
            // was caught. The call arguments are attached as data before the exception is
            // rethrown.
            FFDCFilter.processException( x, className, "101", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "102", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( LifecycleStepNotFoundException x ) {
            FFDCFilter.processException( x, className, "103", new Object[]{ modelID, new Long( versionDate ) } );
            // A missing step is reported as a missing version, so callers only handle the
            // exception types this method declares. The original exception is kept as the cause.
            throw new LifecycleVersionNotFoundException( modelID, versionDate, x );
        }
        catch( LifecycleVersionNotFoundException x ) {
            FFDCFilter.processException( x, className, "104", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( LifecycleModelNotFoundException x ) {
            FFDCFilter.processException( x, className, "105", new Object[]{ modelID, new Long( versionDate ) } );
            // A missing model is likewise reported as a missing version, with the original
            // exception kept as the cause.
            throw new LifecycleVersionNotFoundException( modelID, versionDate, x );
        }
        finally {
            // This branch runs only when an exception left the connection open. Every successful
            // path closes it and clears the reference first.
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "isStartable( String, long )", 
                ( reason == null ? "true" : "false [" + reason + "]"  ) );
        }
        
        return reason;
    }

    // return value of isComplete column
    private static boolean isComplete( RepositoryStepBean[] steps, String stepName ) {
        // Only the first step whose name matches is read, so a later duplicate name never changes
        // the answer. A step name that is absent counts as incomplete rather than raising an
        // error.
        for( RepositoryStepBean step : steps ) {
            if( stepName.equals( step.getStepName() ) ) {
                return ( step.getIsComplete() != null ) && ( step.getIsComplete() == SHORT_1 );
            }
        }
        return false;
    }

    // true if the current state is one of the active states
    private static boolean isActive( RepositoryVersionBean version ) {
        String state = version.getCurrentState();
        // The two NMC states count as active here, so a version in a no-more-create state still
        // passes the active check in isStartable.
        return "active".equals( state ) ||
               "activeBypass".equals( state ) ||
               "activeNMC".equals( state ) ||
               "activeBypassNMC".equals( state );
    }

    // true if the model is integrated in recovery mode and the version targets an active state
    private static boolean isRecovery( RepositoryModelBean model, RepositoryVersionBean version ) {
        String target = version.getTargetState();
        // Only the "active" and "activeBypass" targets qualify. The no-more-create targets do not,
        // even in recovery mode.
        return "Recovery".equals( model.getIntegrationType() ) && 
               ( "active".equals( target ) || "activeBypass".equals( target ) );
    }

    // true if the stop-requested flag is set
    private static boolean isStopRequested( RepositoryVersionBean version ) {
        // A null flag counts as no stop requested, and so does any value other than 1.
        Short stopRequested = version.getIsStopRequested();
        return ( stopRequested != null ) && ( stopRequested == SHORT_1 );
    }

    /**
     * Returns <code>true</code> if the DMS script step of the application with
     * modelID <em>modelID</em> is complete, and <code>false</code> if it is not.
     * Returns <code>false</code> when not running in a server process with monitor enabled.
     * 
     * @param modelID the modelID of the application.
     * @param versionDate the version date of the application.
     * @return <code>true</code> if the DMS script step is complete,
     *         <code>false</code> if it is not.
     * @throws IllegalArgumentException if parameters are malformed
     *         or missing (including <code>""</code>).
     * @throws DataAccessException if a database error occurs.
     * @throws LifecycleStepNotFoundException if the DMS script step is not registered.
     * 
     * @see com.ibm.wbimonitor.repository.DataAccessException
     */
    public static boolean isDMSEnabled( String modelID, long versionDate ) 
        throws IllegalArgumentException, LifecycleStepNotFoundException, DataAccessException {
        
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "isDMSEnabled( String, long )", 
                new Object[]{ modelID, new Long( versionDate ) } );
        }
        boolean result = false;
        
        LifecycleAccess access = null;
        
        try {
            if( modelID == null || "".equals( modelID ) || modelID.length() > 128) {
                throw new IllegalArgumentException( String.format( "modelID=%s", toQuotedString( modelID ) ) );
            }
            if( versionDate < 0 ) {
                throw new IllegalArgumentException( String.format( "versionDate=%d", versionDate ) );
            }
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                access = getLifecycleAccess();

                RepositoryStepBean step = access.getRepositoryStep( modelID, versionDate, "createDMS" );
                
                if( step == null ) {
                    throw new LifecycleStepNotFoundException( modelID, versionDate, "createDMS" );
                }
                
                // finished with database in any case 
                access.closeConnection();
                access = null;

                // A null completion flag counts as incomplete. Unlike isComplete, a missing step
                // raises LifecycleStepNotFoundException instead of returning false.
                result = ( step.getIsComplete() != null ) && ( step.getIsComplete() == SHORT_1 );
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "106", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "107", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( LifecycleStepNotFoundException x ) {
            FFDCFilter.processException( x, className, "108", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "isDMSEnabled( String, long )", 
                Boolean.valueOf( result ) );
        }
        return result;
    }
    
    /**
     * Returns <code>true</code> if an application with modelID <em>modelID</em>
     * is in the <em>draining</em> state, and <code>false</code> if it is 
     * not. An application version is draining when its integration status is
     * "DrainQueue".
     * @param modelID the modelID of the application.
     * @param versionDate the version date of the application.
     * @return <code>true</code> if the application is draining,
     *         <code>false</code> if it is not.
     * @throws IllegalArgumentException if parameters are malformed
     *         or missing (including <code>""</code>).
     * @throws DataAccessException if a database error occurs.
     * @throws LifecycleVersionNotFoundException if the specified model ID and version date
     *         are not registered in the database.
     * 
     * @see com.ibm.wbimonitor.repository.DataAccessException
     */
    public static boolean isDraining( String modelID, long versionDate ) 
        throws IllegalArgumentException, LifecycleVersionNotFoundException, DataAccessException {
        
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "isDraining( String, long )", 
                new Object[]{ modelID, new Long( versionDate ) } );
        }
        boolean result = false;
        
        LifecycleAccess access = null;
        
        try {
            if( modelID == null || "".equals( modelID ) || modelID.length() > 128) {
                throw new IllegalArgumentException( String.format( "modelID=%s", toQuotedString( modelID ) ) );
            }
            if( versionDate < 0 ) {
                throw new IllegalArgumentException( String.format( "versionDate=%d", versionDate ) );
            }
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                access = getLifecycleAccess();

                RepositoryVersionBean version = access.getRepositoryVersion( modelID, versionDate );
                
                if( version == null ) {
                    throw new LifecycleVersionNotFoundException( modelID, versionDate );
                }
                
                // finished with database in any case 
                access.closeConnection();
                access = null;

                // Only the exact status "DrainQueue" counts. Once signalEventQueueDrained has
                // moved it to "DrainQueueComplete", this returns false.
                result = "DrainQueue".equals( version.getIntegrationStatus() );
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "109", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "110", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( LifecycleVersionNotFoundException x ) {
            FFDCFilter.processException( x, className, "111", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "isDraining( String, long )", 
                Boolean.valueOf( result ) );
        }
        return result;
    }

    /**
     * Returns <code>true</code> if an application with modelID <em>modelID</em>
     * is in a no-more-create state ("activeNMC" or "activeBypassNMC"), and 
     * <code>false</code> if it is not.
     * @param modelID the modelID of the application.
     * @param versionDate the version date of the application.
     * @return <code>true</code> if the application is in a no-more-create state,
     *         <code>false</code> if it is not.
     * @throws IllegalArgumentException if parameters are malformed
     *         or missing (including <code>""</code>).
     * @throws DataAccessException if a database error occurs.
     * @throws LifecycleVersionNotFoundException if the specified model ID and version date
     *         are not registered in the database.
     * 
     * @see com.ibm.wbimonitor.repository.DataAccessException
     */
    public static boolean isNoMoreCreate( String modelID, long versionDate ) 
        throws IllegalArgumentException, LifecycleVersionNotFoundException, DataAccessException {
        
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "isNoMoreCreate( String, long )", 
                new Object[]{ modelID, new Long( versionDate ) } );
        }
        boolean result = false;
        
        LifecycleAccess access = null;
        
        try {
            if( modelID == null || "".equals( modelID ) || modelID.length() > 128 ) {
                throw new IllegalArgumentException( String.format( "modelID=%s", toQuotedString( modelID ) ) );
            }
            if( versionDate < 0 ) {
                throw new IllegalArgumentException( String.format( "versionDate=%d", versionDate ) );
            }
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                
                access = getLifecycleAccess();

                RepositoryVersionBean version = access.getRepositoryVersion( modelID, versionDate );
                
                if( version == null ) {
                    throw new LifecycleVersionNotFoundException( modelID, versionDate );
                }
                
                // finished with database in any case 
                access.closeConnection();
                access = null;

                String state = version.getCurrentState();
                // These two states are a subset of the states isActive accepts, so a
                // no-more-create version is also active.
                result = "activeNMC".equals( state ) ||
                         "activeBypassNMC".equals( state );
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "112", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "113", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( LifecycleVersionNotFoundException x ) {
            FFDCFilter.processException( x, className, "114", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "isNoMoreCreate( String, long )", 
                Boolean.valueOf( result ) );
        }
        return result;
    }

    /**
     * Returns the general properties stored for an application with modelID <em>modelID</em>,
     * or empty properties if none are stored or not running in a server process with monitor enabled.
     * @param modelID the modelID of the application.
     * @param versionDate the version date of the application.
     * @throws IllegalArgumentException if parameters are malformed or missing (including <code>""</code>).
     * @throws DataAccessException if a database error occurs.
     * @throws LifecycleVersionNotFoundException if the specified model ID and version date are not
     *           registered in the database, or the stored properties cannot be read.
     * 
     * @see com.ibm.wbimonitor.repository.DataAccessException
     */
    public static Properties getGeneralProperties( String modelID, long versionDate ) 
        throws IllegalArgumentException, LifecycleVersionNotFoundException, DataAccessException, IOException {
        
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "getGeneralProperties( String, long )", 
                new Object[]{ modelID, new Long( versionDate ) } );
        }
        // The result starts empty, so empty properties are returned when no server process is
        // running, the monitor is disabled, or nothing is stored.
        Properties result = new Properties();
        
        LifecycleAccess access = null;
        
        try {
            if( modelID == null || "".equals( modelID ) || modelID.length() > 128) {
                throw new IllegalArgumentException( String.format( "modelID=%s", toQuotedString( modelID ) ) );
            }
            if( versionDate < 0 ) {
                throw new IllegalArgumentException( String.format( "versionDate=%d", versionDate ) );
            }
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                access = getLifecycleAccess();

                RepositoryVersionBean version = access.getRepositoryVersion( modelID, versionDate );
                
                if( version == null ) {
                    throw new LifecycleVersionNotFoundException( modelID, versionDate );
                }
                
                // finished with database in any case 
                access.closeConnection();
                access = null;

                byte[] serialProps = version.getGeneralProperties();
                
                if( serialProps != null ) {
                    // The bytes are in the Properties.store format written by
                    // setGeneralProperties. A null column leaves the result empty. A malformed
                    // stream surfaces as IOException and is converted below.
                    result.load( new ByteArrayInputStream( serialProps ) );
                }
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "115", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "116", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( IOException x ) {
            FFDCFilter.processException( x, className, "117", new Object[]{ modelID, new Long( versionDate ) } );
            // Unreadable stored properties are reported as LifecycleVersionNotFoundException with
            // the IOException as cause. So callers do not get a raw IOException from this point
            // despite the throws clause.
            throw new LifecycleVersionNotFoundException( modelID, versionDate, x );
        }
        catch( LifecycleVersionNotFoundException x ) {
            FFDCFilter.processException( x, className, "118", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "getGeneralProperties( String, long )", 
                result );
        }
        
        return result;
    }

    /**
     * Sets the general properties for an application with modelID <em>modelID</em> and 
     * version date <em>versionDate</em>. If the <em>props</em> argument is <code>null</code>,
     * the general properties of the application are set to the empty property table (not null).
     * @param modelID the modelID of the application.
     * @param versionDate the version date of the application.
     * @param props properties for the application, may be <code>null</code>.
     * @throws IllegalArgumentException if parameters are malformed
     *         or missing (including <code>""</code>).
     * @throws DataAccessException if a database error occurs.
     * @throws LifecycleVersionNotFoundException if the specified model ID and version date
     *         are not registered in the database, or the properties cannot be written.
     * 
     * @see com.ibm.wbimonitor.repository.DataAccessException
     */
    public static void setGeneralProperties( String modelID, long versionDate, Properties props ) 
        throws IllegalArgumentException, LifecycleVersionNotFoundException, DataAccessException, IOException {
        
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "setGeneralProperties( String, long, Properties )", 
                new Object[]{ modelID, new Long( versionDate ), props } );
        }
        
        LifecycleAccess access = null;
        
        try {
            if( modelID == null || "".equals( modelID ) || modelID.length() > 128) {
                throw new IllegalArgumentException( String.format( "modelID=%s", toQuotedString( modelID ) ) );
            }
            if( versionDate < 0 ) {
                throw new IllegalArgumentException( String.format( "versionDate=%d", versionDate ) );
            }
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                access = getLifecycleAccess();

                // Auto-commit is switched off so the existence check and the update run in one
                // transaction that only commit makes durable. If an exception is thrown before
                // commit, the finally block closes the connection without committing.
                access.setAutoCommit( false );
                
                if( !access.isRepositoryVersion( modelID, versionDate ) ) {
                    throw new LifecycleVersionNotFoundException( modelID, versionDate );
                }
                
                if ( props == null ) {
                    // A null argument stores an empty table, so a later getGeneralProperties
                    // returns empty properties rather than a null column.
                    props = new Properties();
                }
                
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                
                // store with a null comment still writes a timestamp comment line before the
                // entries. load skips comment lines, so getGeneralProperties reads back the same
                // keys and values.
                props.store( stream, null );
                
                // This fresh bean carries only the key and the serialized properties. No other
                // column value is set on the bean passed to addOrUpdateRepositoryVersion.
                RepositoryVersionBean version = new RepositoryVersionBean( modelID, versionDate );
                version.setGeneralProperties( stream.toByteArray() );
                
                access.addOrUpdateRepositoryVersion( version );                
                access.commit();
            
                access.closeConnection();
                access = null;
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "119", new Object[]{ modelID, new Long( versionDate ), props } );
            throw x;
        }
        catch( SQLException x ) {
           // setAutoCommit and commit report SQLException. It is wrapped so callers see only
           // DataAccessException for database failures.
           FFDCFilter.processException( x, className, "120", new Object[]{ modelID, new Long( versionDate ), props } );
           throw new DataAccessException( x );
        }
       catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "121", new Object[]{ modelID, new Long( versionDate ), props } );
            throw x;
        }
        catch( IOException x ) {
            FFDCFilter.processException( x, className, "122", new Object[]{ modelID, new Long( versionDate ), props } );
            throw new LifecycleVersionNotFoundException( modelID, versionDate, x );
        }
        catch( LifecycleVersionNotFoundException x ) {
            FFDCFilter.processException( x, className, "123", new Object[]{ modelID, new Long( versionDate ), props } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "setGeneralProperties( String, long, Properties )" );
        }        
    }
    
    /**
     * Marks the drain-queue processing of an application version as complete. If the
     * version's integration status is "DrainQueue", it is changed to "DrainQueueComplete"
     * and the lifecycle services MBean is notified.
     * @param modelID the modelID of the application.
     * @param versionDate the version date of the application.
     * @throws IllegalArgumentException if parameters are malformed
     *         or missing (including <code>""</code>).
     * @throws DataAccessException if a database error occurs.
     * @throws LifecycleVersionNotFoundException if the specified model ID and version date
     *         are not registered in the database.
     * 
     * @see com.ibm.wbimonitor.repository.DataAccessException
     */
    public static void signalEventQueueDrained( String modelID, long versionDate ) 
        throws IllegalArgumentException, LifecycleVersionNotFoundException, DataAccessException {
        
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "signalEventQueueDrained( String, long )", 
                new Object[]{ modelID, new Long( versionDate ) } );
        }
        boolean isDraining = false;
        LifecycleAccess access = null;
        
        // These checks sit outside the try, so an invalid argument here is thrown without an FFDC
        // record, unlike in the other methods. The IllegalArgumentException catch below only sees
        // exceptions raised inside the try.
        if( modelID == null || "".equals( modelID ) || modelID.length() > 128) {
            throw new IllegalArgumentException( String.format( "modelID=%s", toQuotedString( modelID ) ) );
        }
        if( versionDate < 0 ) {
            throw new IllegalArgumentException( String.format( "versionDate=%d", versionDate ) );
        }
        try {
            
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                access = getLifecycleAccess();

                access.setAutoCommit( false );
                
                RepositoryVersionBean version = access.getRepositoryVersion( modelID, versionDate );
                
                if( version == null ) {
                    throw new LifecycleVersionNotFoundException( modelID, versionDate );
                }
                
                // The status only moves from DrainQueue to DrainQueueComplete. Any other status
                // leaves the row untouched, commits nothing and sends no notification. A repeated
                // call therefore finds DrainQueueComplete and does nothing.
                if( "DrainQueue".equals( version.getIntegrationStatus() ) ) {
                    
                    // A fresh bean holding only the key and the new status is written, rather than
                    // the bean just read.
                    version = new RepositoryVersionBean( modelID, versionDate ); 
                    version.setIntegrationStatus( "DrainQueueComplete" );

                    access.addOrUpdateRepositoryVersion( version );                    
                    access.commit();
                    isDraining = true;
                }
                
                access.closeConnection();
                access = null;
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "124", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( SQLException x ) {
           FFDCFilter.processException( x, className, "125", new Object[]{ modelID, new Long( versionDate ) } );
           throw new DataAccessException( x );
        }
        catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "126", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( LifecycleVersionNotFoundException x ) {
            FFDCFilter.processException( x, className, "127", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        // notify only after the database update has been committed
        if( isDraining ) {
            // The MBean is called after the finally block has closed the connection. A null MBean
            // skips the notification without error, and the database update stays committed either
            // way.
            LifecycleServicesMBean mbean = getServicesMBean();

            if( mbean != null ) {
                mbean.signalEventQueueDrained( modelID, versionDate );
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "signalEventQueueDrained( String, long )" );
        }
    }
    
    /**
     * requestStop sets the stop-requested flag of an application version in the
     * database and then notifies the lifecycle services MBean.
     *  
     * @param modelID the 1-128 character name of the model/application of this version
     * @param versionDate the non-negative creation date of the model/application version.
     * @throws IllegalArgumentException if parameters are malformed or missing 
     *         (including <code>""</code>).
     * @throws DataAccessException if a database error occurs.
     * @throws LifecycleVersionNotFoundException if the specified model ID and version date
     *         are not registered in the database.
     * 
     * @see com.ibm.wbimonitor.repository.DataAccessException
     */
    public static void requestStop( String modelID, long versionDate )
        throws IllegalArgumentException, DataAccessException, LifecycleVersionNotFoundException
    {
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "requestStop( String, long )", 
                new Object[]{ modelID, new Long( versionDate ) } );
        } 
        LifecycleAccess access = null;
        
        try {
            if( modelID == null || "".equals( modelID ) || modelID.length() > 128) {
                throw new IllegalArgumentException( String.format( "modelID=%s", toQuotedString( modelID ) ) );
            }
            if( versionDate < 0 ) {
                throw new IllegalArgumentException( String.format( "versionDate=%d", versionDate ) );
            }
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                access = getLifecycleAccess();

                access.setAutoCommit( false );
                
                // Existence is checked inside the same transaction before the flag is written, so
                // an unknown version never gets a row written here.
                if( !access.isRepositoryVersion( modelID, versionDate ) ) {
                    throw new LifecycleVersionNotFoundException( modelID, versionDate );
                }
                
                RepositoryVersionBean version = new RepositoryVersionBean( modelID, versionDate );
                version.setIsStopRequested( Short.valueOf( SHORT_1 ) );
                
                access.addOrUpdateRepositoryVersion( version );
                access.commit();

                access.closeConnection();
                access = null;
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "128", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( SQLException x ) {
           FFDCFilter.processException( x, className, "129", new Object[]{ modelID, new Long( versionDate ) } );
           throw new DataAccessException( x );
        }
       catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "130", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( LifecycleVersionNotFoundException x ) {
            FFDCFilter.processException( x, className, "131", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        // The notification runs after the connection is closed and does not depend on the database
        // branch. With an admin service present but the monitor disabled, no row is written, yet
        // the MBean is still told. Without an admin service, getServicesMBean returns null and
        // nothing is sent.
        LifecycleServicesMBean mbean = getServicesMBean();
        
        if( mbean != null ) {
            mbean.requestStop( modelID, versionDate );
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "requestStop( String, long )" );
        } 
    }

    /**
     * <code>confirmStop</code> clears the stop-requested flag of an application version
     * in the database.
     * @param modelID the modelID of the application.
     * @param versionDate the version date of the application.
     * @throws IllegalArgumentException if parameters are malformed or missing
     * @throws LifecycleVersionNotFoundException if the specified model ID and version date
     *         are not registered in the database.
     * @throws DataAccessException if a database error occurs.
     */
    public static void confirmStop( String modelID, long versionDate ) 
        throws IllegalArgumentException, LifecycleVersionNotFoundException, DataAccessException {
    
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "confirmStop( String, long )", 
                new Object[]{ modelID, new Long( versionDate ) } );
        } 
        LifecycleAccess access = null;
        
        try {
            if( modelID == null || "".equals( modelID ) || modelID.length() > 128) {
                throw new IllegalArgumentException( String.format( "modelID=%s", toQuotedString( modelID ) ) );
            }
            if( versionDate < 0 ) {
                throw new IllegalArgumentException( String.format( "versionDate=%d", versionDate ) );
            }
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                access = getLifecycleAccess();

                access.setAutoCommit( false );
                
                if( !access.isRepositoryVersion( modelID, versionDate ) ) {
                    throw new LifecycleVersionNotFoundException( modelID, versionDate );
                }

                RepositoryVersionBean version = new RepositoryVersionBean( modelID, versionDate );
                // Clearing writes 0 rather than null, and isStopRequested reads both as no stop
                // requested. Unlike requestStop, no MBean notification follows.
                version.setIsStopRequested( Short.valueOf( SHORT_0 ) );

                access.addOrUpdateRepositoryVersion( version );                
                access.commit();

                access.closeConnection();
                access = null;
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "132", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( SQLException x ) {
           FFDCFilter.processException( x, className, "133", new Object[]{ modelID, new Long( versionDate ) } );
           throw new DataAccessException( x );
        }
       catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "134", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( LifecycleVersionNotFoundException x ) {
            FFDCFilter.processException( x, className, "135", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "confirmStop( String, long )" );
        } 
    }
    
    /**
     * Sets the application-update flag of the version that belongs to the application
     * with name <em>application</em>.
     * @param application 1-64 character application name 
     * @param updating the new value of the application-update flag
     * @throws IllegalArgumentException if the application name is malformed or missing
     * @throws DataAccessException if a database error occurs.
     * @throws LifecycleApplicationNotFoundException if no version is registered for the application
     */
    public static void setApplicationUpdate( String application, boolean updating )
        throws IllegalArgumentException, DataAccessException, LifecycleApplicationNotFoundException {
        
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "setApplicationUpdate( String, boolean )", 
                new Object[]{ application, Boolean.valueOf( updating ) } );
        } 
        LifecycleAccess access = null;
        
        try {
            // Application names must be 1 to 64 characters, half the modelID limit.
            if( application == null || "".equals( application ) || application.length() > 64 ) {
                throw new IllegalArgumentException( String.format( "application=%s", toQuotedString( application ) ) );
            }
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                access = getLifecycleAccess();

                access.setAutoCommit( false );
                
                // The version is found by application name. Its model ID and version date become
                // the key of the update bean, so the caller never supplies them.
                RepositoryVersionBean current = access.getRepositoryVersion( application );
                
                if( current == null ) {
                    throw new LifecycleApplicationNotFoundException( application );
                }
                
                RepositoryVersionBean version = new RepositoryVersionBean( current.getModelId(), current.getVersion() ); 
                // The boolean is stored as 1 for true and 0 for false, matching the other flag
                // columns.
                version.setApplicationUpdate( Short.valueOf( updating ? SHORT_1 : SHORT_0 ) );
                
                access.addOrUpdateRepositoryVersion( version );                
                access.commit();
                
                access.closeConnection();
                access = null;
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "136", new Object[]{ application, Boolean.valueOf( updating ) } );
            throw x;
        }
        catch( SQLException x ) {
           FFDCFilter.processException( x, className, "137", new Object[]{ application, Boolean.valueOf( updating ) } );
           throw new DataAccessException( x );
        }
       catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "138", new Object[]{ application, Boolean.valueOf( updating ) } );
            throw x;
        }
        catch( LifecycleApplicationNotFoundException x ) {
            FFDCFilter.processException( x, className, "139", new Object[]{ application, Boolean.valueOf( updating ) } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
               className, 
               "setApplicationUpdate( String, boolean )" );
        }
    }

    /**
     * Returns <code>true</code> if a version is registered for the specified application,
     * and <code>false</code> if not.
     * @param applicationName which name to find version for
     * @return <code>true</code> if an application version exists, <code>false</code> if it does not
     * @throws IllegalArgumentException if applicationName is null or its length is not between 1 and 64
     * @throws DataAccessException if a database error occurs.
     * 
     * @see com.ibm.wbimonitor.repository.DataAccessException
     */
    public static boolean isVersion( String applicationName )
        throws IllegalArgumentException, DataAccessException {
       
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "isVersion( String )", 
                new Object[]{ applicationName } );
        }
        LifecycleAccess access = null;
        boolean result = false;
        
        try {
            if( applicationName == null || 
                "".equals( applicationName ) || 
                applicationName.length() > 64) {
                
                throw new IllegalArgumentException( String.format( "application=%s", toQuotedString( applicationName ) ) );
            }
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                access = getLifecycleAccess();

                // An unknown application gives false rather than an exception.
                result = access.isRepositoryVersion( applicationName );
                
                access.closeConnection();
                access = null;
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "140", new Object[]{ applicationName } );
            throw x;
        }
        catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "141", new Object[]{ applicationName } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "isVersion( String )",
                Boolean.valueOf( result ) );
        }
        
        return result;
    }

    /**
     * Returns the version numbers of all versions of the model in the repository,
     * or <code>null</code> when not running in a server process with monitor enabled.
     * @param modelID the modelID of the model
     * @return all versions known, in the repository, of application with id modelID
     * @throws IllegalArgumentException if modelID is null or empty
     * @throws DataAccessException if a database error occurs.
     */
    public static long[] listVersionNumbers( String modelID ) 
        throws DataAccessException {
        
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "listVersionNumbers( String )", 
                modelID );
        }
        long[] result = null;
        LifecycleAccess access = null;
        
        try {
            // Only null and empty are rejected here. The 128-character limit applied by the other
            // modelID checks is not applied.
            if( modelID == null || "".equals( modelID ) ) {
                throw new IllegalArgumentException( String.format( "modelID=%s", toQuotedString( modelID ) ) );
            }
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                access = getLifecycleAccess();

                // Outside a server process, or with the monitor disabled, the result stays null
                // rather than an empty array.
                result = access.getAllVersionsOfModel( modelID );
                                
                access.closeConnection();
                access = null;
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "0001", new Object[]{ modelID } );
            throw x;
        }
        catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "0002", new Object[]{ modelID } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "listVersionNumbers( String )", 
                result );
        }
        return result;
    }

    /**
     * Returns the application name stored for a specific model version.
     * @param modelID the modelID of the model
     * @param versionDate the version date of the model
     * @return the application name for the version
     * @throws IllegalArgumentException if either of the arguments are invalid
     * @throws DataAccessException if a database error occurs.
     * @throws LifecycleVersionNotFoundException if the version is not registered in the database.
     */
    public static String getApplication( String modelID, long versionDate ) 
        throws IllegalArgumentException, LifecycleVersionNotFoundException, DataAccessException {
        
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "getApplication( String, long )", 
                new Object[]{ modelID, new Long( versionDate ) } );
        }
        String result = null;
        LifecycleAccess access = null;
        
        try {
            if( modelID == null || "".equals( modelID ) || modelID.length() > 128 ) {
                throw new IllegalArgumentException( String.format( "modelID=%s", toQuotedString( modelID ) ) );
            }
            if( versionDate < 0 ) {
                throw new IllegalArgumentException( String.format( "versionDate=%d", versionDate ) );
            }
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                access = getLifecycleAccess();

                RepositoryVersionBean version = access.getRepositoryVersion( modelID, versionDate );
                
                if( version == null ) {
                    throw new LifecycleVersionNotFoundException( modelID, versionDate );
                }

                // The connection is closed before the bean is read, since the application name is
                // already held in the bean.
                access.closeConnection();
                access = null;

                result = version.getApplication();
                
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "142", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "143", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        catch( LifecycleVersionNotFoundException x ) {
            FFDCFilter.processException( x, className, "144", new Object[]{ modelID, new Long( versionDate ) } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
               className, 
               "getApplication( String, long )",
               result );
        }
        
        return result;
    }
    
    /**
     * Returns the schema stored for the model with specified modelID.
     * @param modelID which model to get schema for
     * @return schema for the model in question
     * @throws IllegalArgumentException if the argument is malformed or missing
     * @throws DataAccessException if a database error occurs.
     * @throws LifecycleModelNotFoundException if no version entry is found for this model
     */
    public static String getSchema( String modelID ) 
        throws IllegalArgumentException, LifecycleModelNotFoundException, DataAccessException {
    
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "getSchema( String )", 
                new Object[]{ modelID } );
        }
        String result = null;
        LifecycleAccess access = null;
        
        try {
            if( modelID == null || "".equals( modelID ) || modelID.length() > 128) {
                throw new IllegalArgumentException( String.format( "modelID=%s", toQuotedString( modelID ) ) );
            }
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                access = getLifecycleAccess();

                // the schema is read from the version entry with version date 0
                RepositoryVersionBean version = access.getRepositoryVersion( modelID, 0L );

                // A missing version-0 entry is reported as a missing model, not a missing version.
                if( version == null ) {
                    throw new LifecycleModelNotFoundException( modelID );
                }

                access.closeConnection();
                access = null;

                result = version.getSchema();
                
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "145", new Object[]{ modelID } );
            throw x;
        }
        catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "146", new Object[]{ modelID } );
            throw x;
        }
        catch( LifecycleModelNotFoundException x ) {
            FFDCFilter.processException( x, className, "147", new Object[]{ modelID } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "getSchema( String )", 
                result );
        }

        return result;
    }
    
    /**
     * Returns <code>true</code> if an admin service is available in the current process,
     * and <code>false</code> otherwise.
     * @return <code>true</code> if an admin service is available, <code>false</code> otherwise.
     */
    public static boolean isServerProcess() {
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "isServerProcess()" );
        }
        // No admin service from the factory is taken to mean the current process is not a server
        // process. Every repository method relies on this check to skip the database.
        boolean result =  AdminServiceFactory.getAdminService() != null;
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "isServerProcess()",
                Boolean.valueOf( result ) );
        }
        
        return result;
    }

    /**
     * Returns the name of the monitor SI bus of the current cell.
     * @return the bus name, or <code>null</code> if no admin service is available.
     */
    public static String getMonitorSIBusName() {
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "getMonitorSIBusName()" );
        }
        String result = null;
        
        AdminService admin = AdminServiceFactory.getAdminService();
        
        if( admin != null ) {
            // For example, a cell named "cellA" gives "MONITOR.cellA.Bus".
            result = String.format( "MONITOR.%s.Bus", admin.getCellName() );
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "getMonitorSIBusName()",
                result );
        }
        
        return result;
    }
    
    /**
     * Returns <code>true</code> if running in an unmanaged process and 
     * the lifecycle services MBean reports development mode, and <code>false</code> if not.
     * @return <code>true</code> if (running unmanaged and) development mode is
     * reported, <code>false</code> otherwise.
     */
    public static boolean isDevelopmentMode() {
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "isDevelopmentMode()" );
        }
        boolean result = false;
        
        // The isServerProcess check guarantees the second getAdminService call is non-null. Only
        // "UnManagedProcess" qualifies. Any other process type gets false without querying the
        // MBean.
        if( isServerProcess() && 
            "UnManagedProcess".equals( AdminServiceFactory.getAdminService().getProcessType() ) ) {
    
            LifecycleServicesMBean mbean = getServicesMBean();
            
            if( mbean != null ) {
                result = mbean.isDevelopmentMode();
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
                className, 
                "isDevelopmentMode()",
                Boolean.valueOf( result ) );
        }
        
        return result;
    }
    
    /**
     * Returns the version date in its string form, yyyy-MM-dd'T'HH:mm:ss in GMT.
     * @see LifecycleVersionDate#format(long)
     */
    public static String formatVersionDate( long versionDate ) {
        return LifecycleVersionDate.format( versionDate );
    }

    /**
     * Returns the version date in its string form, read in the given locale.
     * @see LifecycleVersionDate#format(long, Locale)
     */
    public static String formatVersionDate( long versionDate, Locale locale ) {
        return LifecycleVersionDate.format( versionDate, locale );
    }

    /**
     * Exposes the given JNDI name as a resource reference of the current thread
     * until <code>endDBContext</code> is called.
     */
    public static void beginDBContext( String jndiName ) {
        LifecycleDBContext.begin( jndiName );
    }

    /**
     * Ends the context begun by <code>beginDBContext</code>.
     */
    public static void endDBContext() {
        LifecycleDBContext.end();
    }

    /**
     * Returns the monitor install root, the setting mon.install.root.
     */
    public static String getMonitorRoot() {
        return System.getProperty( "mon.install.root" );
    }

    /**
     * Returns the installed monitor version of the profile.
     */
    public static String getMonitorVersion() {
        return ProfileUtil.getMonitorVersion();
    }

    /**
     * Returns <code>true</code> if monitor runs as the unit test environment,
     * the setting com.ibm.wbimonitor.lifecycle.UTE.
     */
    public static boolean isMonitorUTE() {
        return Boolean.getBoolean( "com.ibm.wbimonitor.lifecycle.UTE" );
    }

    /**
     * Returns <code>true</code> if the CEI server must be rebooted by hand to take
     * a changed configuration, the setting com.ibm.wbimonitor.CEIServerRebootRequired.
     */
    public static boolean isCEIServerRebootRequired() {
        return Boolean.getBoolean( "com.ibm.wbimonitor.CEIServerRebootRequired" );
    }

    /**
     * Returns the name of the CEI server application, or the text <code>"null"</code> when none is configured, which the
     * callers take for no application to restart.
     */
    public static String getCEIApplicationName() {
        return String.valueOf( System.getProperty( LifecycleConstants.KEY_CEI_APP_NAME, LifecycleConstants.DFT_CEI_APP_NAME ));
    }

    /**
     * Returns the name of the current cell, or <code>null</code> if no admin service is available.
     */
    public static String getWASCellName() {
        AdminService admin = AdminServiceFactory.getAdminService();
        return admin == null ? null : admin.getCellName();
    }

    /**
     * Returns the lifecycle version that the specified application implements,
     * or <code>null</code> if the application is no monitor model.
     */
    public static LifecycleVersionBean listVersion( String application )
        throws SQLException, NamingException {
        LifecycleRepositoryManager mgr = getRepositoryManager();
        try {
            return mgr.listVersion( application );
        }
        finally {
            mgr.disconnect();
        }
    }

    /**
     * Returns the model (the .mm file) of the specified model version.
     */
    public static byte[] getModel( String modelID, long versionDate )
        throws LifecycleVersionNotFoundException, SQLException, IOException, NamingException {
        LifecycleRepositoryManager mgr = getRepositoryManager();
        try {
            return mgr.getModel( modelID, versionDate );
        }
        finally {
            mgr.disconnect();
        }
    }

    // get a lifecycle repository manager
    private static LifecycleRepositoryManager getRepositoryManager()
        throws SQLException, NamingException {
        beginDBContext( "jdbc/mon/RepositoryDatabase" );
        try {
            return LifecycleRepositoryManagerFactory.getInstance();
        }
        finally {
            endDBContext();
        }
    }

    // get a lifecycle access object!
    private static LifecycleAccess getLifecycleAccess() 
        throws DataAccessException {
        
        LifecycleAccess result = null;
        
        try {
            // The context is begun before LifecycleAccess is created and ended after it, using the
            // same JNDI name for both. An SQLException from these calls is wrapped as
            // DataAccessException.
            LifecycleDBContext.begin( "jdbc/wbm/MonitorDatabase" );
            
            try {
                result = new LifecycleAccess( "jdbc/wbm/MonitorDatabase" );
            }
            finally {
                LifecycleDBContext.end();
            }
        }
        catch( SQLException x ) {
            FFDCFilter.processException( x, LifecycleUtilities.class.getName(), "0003" );
            throw new DataAccessException( x );
        }
        
        return result;
    }
    
    /**
     * Returns null when there is no admin service or when the lookup throws anything. The
     * exception is recorded through FFDC only. Every caller checks for null and skips the MBean
     * call.
     */
    public static LifecycleServicesMBean getServicesMBean() {
        
        LifecycleServicesMBean result = null;
        
        try {
            AdminService admin = AdminServiceFactory.getAdminService();
            
            if( admin != null ) {
                // A managed process reaches the MBean through the deployment manager's admin
                // client. Any other process type uses the factory's default lookup.
                result = "ManagedProcess".equals( admin.getProcessType() ) ?
                  LifecycleServicesMBeanFactory.getMBean( admin.getDeploymentManagerAdminClient() ) : 
                  LifecycleServicesMBeanFactory.getMBean();
            }
        }
        catch( Exception x ) {
            // the result stays null on failure
            FFDCFilter.processException( x, className, "148" );
        }
      
        if( log.isLoggable( Level.FINEST ) ) {
            log.logp( Level.FINEST, className, "getServicesMBean()", "result=" + result );
        }
        return result;
    }
    
    // quoted string helper function
    private static String toQuotedString( String input ) {
        // For example, null gives null, "" gives "\"\"" and abc gives "\"abc\"". This keeps an
        // empty argument distinguishable from a null one in the exception message.
        return input == null ? "null" : String.format( "\"%s\"", input );
    }

    /**
     * Returns Monitor MODEL_ID and MODEL_Version (in a <code>Properties</code>)
     * for the "monitor" model that is implemented as the specified application.
     * @return the model ID and formatted version, or empty properties if the
     *         application is not a monitor model.
     */
    public static Properties getModelVersionFromAppName( String application ) 
        throws IllegalArgumentException, DataAccessException {
    
        if (log.isLoggable( Level.FINER )) {
            log.entering( 
                className, 
                "getModelVersionFromAppName( String )", 
                new Object[]{ application } );
        }
        Properties result = new Properties();
        LifecycleAccess access = null;
        
        try {
            if( application == null || "".equals( application ) || application.length() > 64) {
                throw new IllegalArgumentException( String.format( "application=%s", toQuotedString( application ) ) );
            }
            if( isServerProcess() && ProfileUtil.isMonitorEnabled() ) {
                access = getLifecycleAccess();

                // An application with no version row is treated as not being a monitor model. The
                // result then stays empty instead of raising an exception. MODEL_ID and
                // MODEL_Version are always set together or not at all.
                RepositoryVersionBean version = access.getRepositoryVersion( application );
                
                if( version == null ) {
                    log.logp( Level.FINEST, className, "getModelVersionFromAppName( String )", 
                              "Application [" + application + "] is not a monitor model" );
                }
                else {
                    String modelID = version.getModelId();
                    long versionDate = version.getVersion();

                    result.setProperty( 
                      "MODEL_ID", 
                      modelID );

                    result.setProperty( 
                      "MODEL_Version", 
                      LifecycleVersionDate.format( versionDate ) );
                }
                
                access.closeConnection();
                access = null;
            }
        }
        catch( IllegalArgumentException x) {
            FFDCFilter.processException( x, className, "149", new Object[]{ application } );
            throw x;
        }
        catch( DataAccessException x ) {
            FFDCFilter.processException( x, className, "150", new Object[]{ application } );
            throw x;
        }
        finally {
            if( access != null ) { 
                // close the connection if it is still open
                access.closeConnection();
                access = null;
            }
        }
        
        if (log.isLoggable( Level.FINER )) {
            log.exiting( 
               className, 
               "getModelVersionFromAppName( String )",
               result );
        }
        
        return result;
    }    
}
