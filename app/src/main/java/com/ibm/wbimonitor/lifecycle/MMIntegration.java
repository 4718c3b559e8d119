package com.ibm.wbimonitor.lifecycle;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleConstants;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.observationmgr.spi.CEIConfigurationSession;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;

import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * This abstract class provides the common functionality of the MM to Runtime integration.
 */
public abstract class MMIntegration implements LifecycleConstants {
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006."; //$NON-NLS-1$
    static final String myClassName = MMIntegration.class.getName();
    /**
     * This logger is shared with all subclasses and is named after MMIntegration, not after the
     * subclass.
     */
    protected static Logger  log = Logger.getLogger( myClassName, "com.ibm.wbimonitor.lifecycle.i18n.messages" ); //$NON-NLS-1$

    protected LifecycleServices lcServices = null;

    /* FRID is the Failure Recovery ID.  The MM to Runtime integration may encounter failures at
     * certain failure points.  Each FRID identifies one of these failure points.
     */

    /** An unknown failure. */
    public static final int      FRID_UNKNOWN                   = 0;
    /** Refresh the CEI configuration. */
    public static final int      FRID_CEI_CONFIG                = 1;
    /** Drain the event queue. */
    public static final int      FRID_DRAIN_QUEUE               = 2;
    /** The event queue has been drained. */
    public static final int      FRID_EVENT_QUEUE_DRAINED       = 3;
    /** MCVID update. */
    public static final int      FRID_MCVID_UPDATE              = 4;
    /** JMS Binding of Queues. */
    public static final int      FRID_BIND_JMS                  = 5;
    /** Re-try entire integration again. */
    public static final int      FRID_RESTART_INTEGRATION       = 6;
    /** OMV to queue recovery. */
    public static final int      FRID_OMV_TO_QUEUE_RECOVERY     = 7;
    /** Recover the queue. */
    public static final int      FRID_RECOVER_QUEUE             = 8;

    // Display names of the FRIDs, for printing out info on the failure points.
    private static Hashtable fridMap = new Hashtable();
    static {
	// Every FRID constant needs an entry here. A missing one is shown by getFridAsString as
	// NOT_DEFINED(n).
	fridMap.put( new Integer( FRID_UNKNOWN ), "Unknown" );
	fridMap.put( new Integer( FRID_CEI_CONFIG ), "CEIConfiguration" );
	fridMap.put( new Integer( FRID_DRAIN_QUEUE ), "DrainQueue" );
	fridMap.put( new Integer( FRID_EVENT_QUEUE_DRAINED ), "EventQueueDrained" );
	fridMap.put( new Integer( FRID_MCVID_UPDATE ), "McvidUpdate" );
	fridMap.put( new Integer( FRID_BIND_JMS ), "BindJMS" );
	fridMap.put( new Integer( FRID_RESTART_INTEGRATION ), "RestartIntegration" );
	fridMap.put( new Integer( FRID_OMV_TO_QUEUE_RECOVERY ), "OmvToQueueRecovery" );
	fridMap.put( new Integer( FRID_RECOVER_QUEUE ), "RecoverQueue" );
    }

    /** The current failure point. */
    public int frid = MMIntegration.FRID_UNKNOWN;

    /** Parms used to help with recovery */
    public Object[] fridParms = null;

    public MMIntegration() {
        // The services reference is read once at construction. A later create or delete of the
        // services is not seen by this instance.
        lcServices = LifecycleServices.getLifecycleServices();
    }

    /**
     * This method can be re-defined by the subclass, to plug-in a re-start mechanism.
     * The default implementation only logs the call.
     *
     * @param modelID is the model id that's on the way back
     * @param delay is a delay in milli-seconds that is to elapse before the restart.
     */
    public void restartIntegration( String modelID, long delay ) {

        // There is no isLoggable guard, so the message string and elapsed-time formatting are
        // built even when FINE is off.
        log.logp( Level.FINE, myClassName,  "restartIntegration", "Default 'restartIntegration' method called. No further action will be taken.  modelID: '" + modelID + "'   Delay: " + MMIntegrationManager.formatElapsedTime( delay ) );


    }

    /**
     * Get the Failure Recovery ID.
     *
     * @return an int that represents what part of the MM to Runtime integration code
     * failed.
     */
    public int getFrid() {
	return( this.frid );
    }

    /**
     * Get the given FRID value as a human-readable string.
     *
     * @return a display-ready string.
     */
    public String getFridAsString( int fridID ) {
	// The map is static and shared by all instances. An unknown ID returns null here; for example,
	// 9 yields "NOT_DEFINED(9)".
	String rc = (String)(this.fridMap.get( new Integer( fridID )));

	if( null == rc ) {
	    rc = "NOT_DEFINED(" + fridID + ")";
	}

	return( rc );
    }

    /**
     * Get the current FRID value as a human-readable string.
     *
     * @return a display-ready string.
     */
    public String getFridAsString() {
	return( this.getFridAsString( this.getFrid() ) );
    }

    /**
     * Convenience method to log an exception if it's not null, and then restart the integration
     * after one minute's time.
     *
     * @param e is the exception that occurred.
     * @param sourceClass is the name of the class where the exception occurred.
     * @param sourceMethod is the name of the method where the exception occurred.
     * @param restart if true then this method wants the integration to restart again after one minute's time.
     * @param modelID is the id of the Model that has completed its integration process.
     */
    public void logAndRestartIntegration( Exception e, String sourceClass, String sourceMethod, boolean restart, String modelID ) {
        // A null exception logs nothing and schedules no restart, even when restart is true.
        if( e != null ) {
            if( restart ) {
                // 60000 ms is one minute. The same value is logged and passed as the delay, so
                // keep the two in step. With the default restartIntegration no restart actually
                // happens.
                log.logp( Level.SEVERE, sourceClass, sourceMethod, "LC0651", new Object[]{ MMIntegrationManager.formatElapsedTime( 60000L ), modelID, MMIntegrationManager.getStackTrace( e )  });

                this.restartIntegration( modelID, 60000L );
            } else {
                log.logp( Level.SEVERE, sourceClass, sourceMethod, "LC0652", new Object[]{ modelID, MMIntegrationManager.getStackTrace( e )});
            }
        }
    }

    /**
     * Reloads the CEI configuration if the CEI server supports programmatic re-configuration.
     * 
     * @param modelID_ - the modelID as a String.
     * @param session_ a CEI Configuration Session
     * @return <code>true</code> if the CEI configuration was reloaded. If the CEI server needs to be
     * manually restarted, or the reload failed, <code>false</code> is returned.
     */
    public boolean restartCEIServer( String modelID_, CEIConfigurationSession session_ ){
        
        final String methodName = "restartCEIServer";
        boolean restarted = false;
        if( log.isLoggable( Level.FINER )) log.entering( myClassName, methodName );

        // Determine if the CEI server can be reconfigured here or if it must
        // be manually re-booted by the user.
        boolean isCEIServerRebootRequired = LifecycleUtilities.isCEIServerRebootRequired();
        // When a reboot is required, session_ is not used and the method returns false.
        if( isCEIServerRebootRequired ){
            if (log.isLoggable( Level.FINE )) log.logp(Level.FINE, myClassName, methodName, "The Lifecycle configuration indicates that the CEI Server does not support programatic re-configuration. The CEI server will need to be manualy re-booted." );
        } else {
            if (log.isLoggable( Level.FINE )) log.logp(Level.FINE, myClassName, methodName, "The Lifecycle configuration indicates that the CEI Server supports programatic re-configuration. The CEI server does not need to be re-booted. Instead, it will be automatically reconfigured now." );
            try {
                String ceiServer = LifecycleUtilities.getCEIApplicationName();
                // A configured name equal to the text "null", in any case, is passed as an empty
                // array rather than as a one-element array.
                session_.reloadCEIConfig( ceiServer.equalsIgnoreCase( "null") ? new String[]{} : new String[]{ ceiServer });
                // This is set only after the reload returns. An MMManagementException is logged as
                // a warning and leaves the result false, while other exceptions propagate to the
                // caller.
                restarted = true;
            } catch( MMManagementException e ) {
                log.logp(Level.WARNING, myClassName, methodName, "LC0851", new Object[]{ modelID_, MMIntegrationManager.getStackTrace( e )});
            }
        }

        if( log.isLoggable( Level.FINER )) log.exiting( myClassName, methodName );
        return restarted;
    }

    /**
     * Rolls back and disconnects the given repository connection, if any, on an error path.
     * A failure to do so is logged and otherwise ignored.
     */
    protected static void releaseConnection(LifecycleRepositoryManager aDAO) {
        if (aDAO != null) {
            try {
                try {
                    aDAO.rollback();
                } finally {
                    aDAO.disconnect();
                }
            } catch (Exception anE) {
                log.logp(Level.FINE, myClassName, "releaseConnection",
                        "Repository connection could not be disconnected: " + anE);
            }
        }
    }
}
