package com.ibm.wbimonitor.lifecycle;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleAlphabloxConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleIntegrationBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleStepBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.LifecycleDataAccessManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManagerFactory;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelExistsException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionExistsException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionIntegrationException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminClientFactory;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class LifecycleServices
{
    private static final Logger log = Logger.getLogger( className, "com.ibm.wbimonitor.lifecycle.i18n.messages" ); //$NON-NLS-1$

    private DataSource ds = null;

    /**
     * Determine if schema was created or upgraded for a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     */
    boolean isSchemaCreated( String modelID, long versionDate )
	throws LifecycleStepNotFoundException, SQLException
    {
	// In the UTE there is no datamart, so only the state schema is checked. Elsewhere both schemas
	// must exist.
	boolean created = true;
	if ( !LifecycleUtilities.isMonitorUTE() )
	    created = isDatamartSchemaCreated( modelID, versionDate );
	return created && isStateSchemaCreated( modelID, versionDate );
    }

    /**
     * Get the model repository manager.
     */
    private LifecycleRepositoryManager getRepositoryManager()
	throws NamingException, SQLException
    {
	LifecycleRepositoryManager mgr = null;
	// With no injected data source, the repository is found through the named JNDI resource, and
	// that context must be ended once the manager is obtained. An injected data source bypasses
	// the lookup.
	if ( ds == null ) {
	    LifecycleUtilities.beginDBContext( "jdbc/mon/RepositoryDatabase" ); //$NON-NLS-1$
	    mgr = LifecycleRepositoryManagerFactory.getInstance();
	    LifecycleUtilities.endDBContext();
	}
	else {
	    mgr = LifecycleRepositoryManagerFactory.getInstance( ds );
	}
	return mgr;
    }

    /**
     * Determine if the model already exists in the model repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     */
    private boolean isRegistered( String modelID, LifecycleRepositoryManager mgr )
	throws SQLException
    {
	// A null list of IDs is treated as an unregistered model. Matching is exact and
	// case-sensitive.
	String modelIDs[] = mgr.getModelIDs();
	if ( modelIDs != null ) {
	    for ( int i = 0; i < modelIDs.length; i++ ) {
		if ( modelID.equals( modelIDs[i] ) )
		    return true;
	    }
	}
	return false;
    }

    /**
     * Determine if the version of the model exists in the model repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     */
    private boolean isRegistered( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleModelNotFoundException, SQLException
    {
	// A null list of dates is treated as an unregistered version.
	long versionDates[] = mgr.getVersionDates( modelID );
	if ( versionDates != null ) {
	    for ( int i = 0; i < versionDates.length; i++ ) {
		if ( versionDate == versionDates[i] )
		    return true;
	    }
	}
	return false;
    }

    /**
     * Determine if the version date for the version of the model is valid.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     */
    private boolean isVersionDateValid( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleModelNotFoundException, SQLException
    {
	// A new version date must be positive and strictly later than every registered date. With 100
	// and 200 registered, 200 is rejected and 201 is accepted. When no dates are registered, any
	// positive value passes.
	if ( versionDate <= 0 )
	    return false;
	long versionDates[] = mgr.getVersionDates( modelID );
	if ( versionDates != null ) {
	    for ( int i = 0; i < versionDates.length; i++ ) {
		if ( versionDate <= versionDates[i] )
		    return false;
	    }
	}
	return true;
    }

    /**
     * Register a model in the model repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private void register( String modelID, LifecycleRepositoryManager mgr )
	throws SQLException, LifecycleModelExistsException, LifecycleModelNotFoundException
    {
	// register the model
	mgr.addModel( modelID );
	// set an initial integration status
	String status = "Consistent"; //$NON-NLS-1$
	// A new model starts "Consistent", so isIntegrationActive reports no integration in progress
	// until the status is changed.
	mgr.setIntegrationStatus( modelID, status );
	// set the name of the CEI cell
	String cellName = LifecycleUtilities.getWASCellName();
	mgr.setCEICell( modelID, cellName );
	// set the default event group profile list name
	String listName = "Event groups list"; //$NON-NLS-1$
	mgr.setCEIEventGroupProfileListName( modelID, listName );
    }

    /**
     * Register a version of the model in the model repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param model
     * 		Model to be registered.
     * @param application
     * 		Application generated using the model.
     * @param diagrams
     * 		Dimensional diagrams generated using the model.
     * @param mgr
     * 		Model repository manager.
     */
    private void register( String modelID, long versionDate, byte[] model, String application, byte[] diagrams,
	LifecycleRepositoryManager mgr )
	throws IOException, SQLException, LifecycleVersionExistsException, LifecycleVersionNotFoundException,
	    LifecycleStepNotFoundException
    {
	// register the version of the model
	mgr.addVersion( modelID, versionDate );
	// set the model xml
	mgr.setModel( modelID, versionDate, model );
	// set the application files
	mgr.setApplication( modelID, versionDate, application );
	// set the dimensional diagram files
	mgr.setDiagrams( modelID, versionDate, diagrams );
	// set initial state, integration status, and stop requested flag
	String defaultState = "inactive"; //$NON-NLS-1$
	// Every new version starts "inactive" with status "Consistent" and no stop request. This
	// matches the states createIntegration expects to see.
	mgr.setCurrentState( modelID, versionDate, defaultState );
	String defaultStatus = "Consistent"; //$NON-NLS-1$
	mgr.setIntegrationStatus( modelID, versionDate, defaultStatus );
	mgr.setStopRequested( modelID, versionDate, false );
	// set the initial model (and "global") properties
	Properties props = new Properties();
	props.setProperty( "MON_BatchEventSize", "100" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "MON_OnTimeSituationInterval", "1" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_InDoubtEventsResolutionChecking", "true" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_StopOnNoCorrelationException", "false" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_StopOnOneCorrelationException", "false" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_StopOnMultipleCorrelationException", "false" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_StopOnNoParentException", "true" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_StopOnMultipleParentException", "true" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_IgnoreRuntimeExceptions", "false" ); //$NON-NLS-1$ //$NON-NLS-2$
	props.setProperty( "EH_StopOnNumberOutOfRangeException", "false" ); //$NON-NLS-1$ //$NON-NLS-2$

	// These defaults are written once at registration. Later edits go through the property update
	// steps.
	mgr.setGeneralProperties( modelID, versionDate, props );
	// set initial lifecycle step descriptions
	mgr.addStep( modelID, versionDate, "register" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "install" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "runDSG" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "createSchema" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "createDMS" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "importDB2Cube" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "createAbxCube" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "enableDashboards" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "updateCEIConfig" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "configCEIDist" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "rebootCEI" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "disableDashboards" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "update" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "updateModelProps" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "updateVersionProps" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "removeAbxCube" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "uninstall" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "unregister" ); //$NON-NLS-1$
	mgr.addStep( modelID, versionDate, "purge" ); //$NON-NLS-1$
	// as appropriate, flag selected installation steps as already completed
	if ( LifecycleUtilities.isMonitorUTE() ) {
	    mgr.setComplete( modelID, versionDate, "createDMS", true ); //$NON-NLS-1$
	    mgr.setComplete( modelID, versionDate, "importDB2Cube", true ); //$NON-NLS-1$
	    mgr.setComplete( modelID, versionDate, "createAbxCube", true ); //$NON-NLS-1$
	}
	// When the platform needs no CEI server reboot, the reboot step is pre-completed so it never
	// blocks activation.
	if ( !LifecycleUtilities.isCEIServerRebootRequired() )
	    mgr.setComplete( modelID, versionDate, "rebootCEI", true ); //$NON-NLS-1$
    }

    /**
     * Determine if any version of the model is installed in the repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     */
    private boolean isInstalled( String modelID, LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, LifecycleModelNotFoundException, SQLException
    {
	// True if any registered version has completed its install step. A null date list means none
	// is installed.
	long versionDates[] = mgr.getVersionDates( modelID );
	if ( versionDates != null ) {
	    for ( int i = 0; i < versionDates.length; i++ ) {
		if ( isInstalled( modelID, versionDates[i], mgr ) )
		    return true;
	    }
	}
	return false;
    }

    /**
     * Determine if a version of the model is installed in the repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     */
    private boolean isInstalled( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	// Installation is judged only by the "install" step's completion flag.
	return mgr.isComplete( modelID, versionDate, "install" ); //$NON-NLS-1$
    }

    /**
     * Determine if the DSG step is done for a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    boolean isDSGRun( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException,SQLException
    {
	return mgr.isComplete( modelID, versionDate, "runDSG" ); //$NON-NLS-1$
    }

    /**
     * Refresh the create schema step from the run times of the state and
     * datamart schema DDL.
     */
    private LifecycleStepBean refreshCreateSchemaStep( LifecycleStepBean bean )
    {
	// A null bean is returned as null.
	if ( bean!=null ) {
	    String modelID  = bean.getModelID();
	    long versionDate = bean.getVersionDate();
	    // The state schema DDL run time decides completion. Without it the bean is returned
	    // unchanged. In a full, non-UTE install the datamart DDL must also have run. The datamart
	    // time then becomes the success time. If the datamart DDL is missing, the state run time
	    // is recorded as a failure and the step is marked incomplete.
	    Timestamp ts = getStateDDLRun( modelID, versionDate );
	    if ( ts != null ) {
		bean.setLastSuccessRunTime( new java.util.Date(ts.getTime()) );
		bean.setComplete( true );
		bean.setUserID( "anonymous" ); //$NON-NLS-1$
		bean.setMonitorVersion(LifecycleUtilities.getMonitorVersion());
		if ( !LifecycleUtilities.isMonitorUTE() ) {
		    Timestamp datamartTs = getDatamartDDLRun( modelID, versionDate );
		    if ( datamartTs != null )
			bean.setLastSuccessRunTime( new java.util.Date(datamartTs.getTime()) );
		    else {
			bean.setLastFailRunTime( new java.util.Date(ts.getTime()) );
			bean.setLastSuccessRunTime( null );
			bean.setComplete( false );
		    }
		}
	    }
	}
	return bean;
    }

    /**
     * Determine if the DMS has been created for a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isDMSCreated( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	return mgr.isComplete( modelID, versionDate, "createDMS" ); //$NON-NLS-1$
    }

    /**
     * Determine if the new DB2 Cube has been defined in DB2 Cube Views for a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isDB2CubeDefined( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	return mgr.isComplete( modelID, versionDate, "importDB2Cube" ); //$NON-NLS-1$
    }

    /**
     * Determine if the Alphablox Cube has been created for a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isAlphabloxCubeCreated( String modelID, long versionDate, LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	return mgr.isComplete( modelID, versionDate, "createAbxCube" ); //$NON-NLS-1$
    }

    /**
     * Configure the cube views of an Alphablox Cube.
     * 
     * @param config
     * 		Configuration for the Alphablox server.
     * @param cubeName
     * 		Name of the cube.
     */
    private LifecycleResultsBean createAlphabloxCube( LifecycleAlphabloxConfigBean config,
	String cubeName )
	throws ConnectorException
    {
	LifecycleResultsBean result = null;
	ABXConfigMBeanProxy proxy = getABXConfigMBean( config );
	if ( proxy != null ) {
	    int status = proxy.configureCubeViews( cubeName );
	    // A zero status from the MBean maps to result 1, and any other value maps to -1.
	    result = new LifecycleResultsBean( (status==0)?1L:-1L );
	}
	else
	    result = LifecycleHelper.logABXConfigMBeanNotFound( log, className,
		"createAlphabloxCube( LifecycleAlphabloxConfigBean, String )" ); //$NON-NLS-1$
	return result;
    }

    /**
     * Remove an Alphablox Cube.
     * 
     * @param config
     * 		Configuration for the Alphablox server.
     * @param cubeName
     * 		Name of the Alphablox Cube to be removed.
     */
    private LifecycleResultsBean removeAlphabloxCube( LifecycleAlphabloxConfigBean config,
	String cubeName )
	throws ConnectorException
    {
	LifecycleResultsBean result = null;
	ABXConfigMBeanProxy proxy = getABXConfigMBean( config );
	if ( proxy != null ) {
	    int status = proxy.removeCubeViews( cubeName );
	    result = new LifecycleResultsBean( (status==0)?1L:-1L );
	}
	else
	    result = LifecycleHelper.logABXConfigMBeanNotFound( log, className,
		"removeAlphabloxCube( LifecycleAlphabloxConfigBean, String )" ); //$NON-NLS-1$
	return result;
    }

    /**
     * Get the ABXConfigMBean for the Alphablox server; null unless the
     * configuration uses a remote connection.
     * 
     * @param config
     * 		Configuration for the Alphablox server.
     */
    private ABXConfigMBeanProxy getABXConfigMBean( LifecycleAlphabloxConfigBean config )
	throws ConnectorException
    {
	// The level check avoids building the config string when FINEST is off.
	if ( log.isLoggable( Level.FINEST ) )
	    log.logp( Level.FINEST, className,
		"getABXConfigMBean( LifecycleAlphabloxConfigBean )", "config=" + config ); //$NON-NLS-1$ //$NON-NLS-2$
	ABXConfigMBeanProxy proxy = null;
	// A proxy is built only for a remote connection. For a local configuration this returns null,
	// and callers log that the MBean was not found.
	if ( config.isRemoteConnection() ) {
	    Properties props = new Properties();
	    props.setProperty( "type", "RMI" ); //$NON-NLS-1$ //$NON-NLS-2$
	    props.setProperty( "host", config.getHost() ); //$NON-NLS-1$
	    props.setProperty( "port", Integer.toString( config.getPort() ) ); //$NON-NLS-1$
	    // Credentials are placed in the connection properties only when the connection is secure.
	    if ( config.isSecureConnection() ) {
		props.setProperty( "securityEnabled", //$NON-NLS-1$
		    "true" ); //$NON-NLS-1$
		props.setProperty( "username", config.getUserID() ); //$NON-NLS-1$
		props.setProperty( "password", config.getPassword() ); //$NON-NLS-1$

	    }
	    else
		props.setProperty( "securityEnabled", //$NON-NLS-1$
		    "false" ); //$NON-NLS-1$
	    // This can throw ConnectorException, which propagates to the create and remove cube
	    // callers.
	    AdminClient client = AdminClientFactory.createAdminClient( props );
	    proxy = ABXConfigMBeanProxy.getMBean( client );
	}
	return proxy;
    }

    /**
     * Determine if the CEI distribution has been configured for a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isCEIDistributionConfigured( String modelID, long versionDate,
	LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	return mgr.isComplete( modelID, versionDate, "configCEIDist" ); //$NON-NLS-1$
    }

    /**
     * Determine if the CEI server have been rebooted for the installation of
     * a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isCEIServerRebooted( String modelID, long versionDate,
	LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	return mgr.isComplete( modelID, versionDate, "rebootCEI" ); //$NON-NLS-1$
    }

    /**
     * Determine if the dashboards for the version of the model have been enabled.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isDashboardsEnabled( String modelID, long versionDate,
	LifecycleRepositoryManager mgr )
	throws LifecycleStepNotFoundException, SQLException
    {
	return mgr.isComplete( modelID, versionDate, "enableDashboards" ); //$NON-NLS-1$
    }

    /**
     * Determine if an integration is in progress for the model, i.e. its
     * integration status is not consistent.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isIntegrationActive(String modelID,
	    LifecycleRepositoryManager mgr )throws LifecycleModelNotFoundException, SQLException
    {
    	// Any status other than "Consistent", including null, counts as an integration in
    	// progress.
    	return !("Consistent" //$NON-NLS-1$
				.equals(mgr.getIntegrationStatus( modelID )));
	}
    
    
    /**
     * Determine if the current state of a version of the model allows integration
     * processing to occur.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param targetState
     * 		Target state for the version of the model.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isIntegrationAllowed( String modelID, long versionDate,
	String targetState, LifecycleRepositoryManager mgr )
	throws LifecycleVersionNotFoundException, LifecycleModelNotFoundException, SQLException
    {
    	// Integration is allowed when the model's status is "Consistent". If it is not, the only
    	// exception is a request for "inactiveRecoverable" on a version that is targeting "active"
    	// and whose own status is "DrainQueue".
    	return !isIntegrationActive(modelID, mgr ) ||
				("inactiveRecoverable" //$NON-NLS-1$
					.equals(targetState) && "active" //$NON-NLS-1$
					.equals(mgr.getTargetState(modelID, versionDate))
					&& "DrainQueue" //$NON-NLS-1$
							.equals(mgr.getIntegrationStatus( modelID,
									versionDate )));
    }

    /**
     * Determine if the model repository indicates that the CEI server must be rebooted.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isCEIServerRebootNeeded( String modelID, LifecycleRepositoryManager mgr )
	throws LifecycleModelNotFoundException, SQLException
    {
	// The reboot need is read only from the model-level status "NeedCEIReboot", not from any
	// version's step flags.
	return "NeedCEIReboot" //$NON-NLS-1$
		.equals(mgr.getIntegrationStatus( modelID ));
    }

    /**
     * Verify that the CEI resources defined in the model repository for a version of the model
     * are valid and that no others conflict with them.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private void validateCEIConfig( String modelID, long versionDate,
	LifecycleRepositoryManager mgr )
	throws LifecycleVersionIntegrationException, LifecycleModelNotFoundException, SQLException
    {
	LifecycleCEIConfigBean ceiConfig = mgr.getCEIConfig( modelID );
	// A model without a CEI configuration fails before any CEI session is opened.
	if ( ceiConfig == null )
	    throw new LifecycleVersionIntegrationException(
		modelID, versionDate, "LifecycleCEIConfigBean=null" ); //$NON-NLS-1$
	try {
	    // An invalid configuration and a management failure both surface as
	    // LifecycleVersionIntegrationException. The management failure keeps its original cause.
	    if ( !MMIntegrationManager.getCEIConfigurationSession( modelID,
		    mgr ).isValidConfiguration( modelID, versionDate ) ) {
		throw new LifecycleVersionIntegrationException(
		    modelID, versionDate,
		    "LifecycleCEIConfigBean=" + ceiConfig.toString() ); //$NON-NLS-1$
	    }
	}
	catch ( MMManagementException e ) {
	    throw new LifecycleVersionIntegrationException(
		modelID, versionDate, e.toString(), e );
	}
    }

    /**
     * Create an array of integration beans which can be used to change the integration status
     * of a version of the model.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param targetState
     * 		Target state for the version of the model.
     * @param mgr
     * 		Model repository manager.
     */
    private LifecycleIntegrationBean[] createIntegration( String modelID,
	long versionDate, String targetState, LifecycleRepositoryManager mgr )
	throws LifecycleModelNotFoundException, LifecycleVersionNotFoundException,
	    LifecycleVersionIntegrationException, LifecycleStepNotFoundException, SQLException
    {
	// verify the current state - allow certain transitions only
	String currentState = mgr.getCurrentState( modelID, versionDate );
	// Only certain state transitions are accepted. From "inactive" the target may be "active", or
	// "inactiveRecoverable" but only when this version's integration status is "DrainQueue". From
	// "active" the target may be "inactive", "activeNMC" or "inactiveRecoverable". From
	// "activeNMC" only "inactive" is accepted. "inactiveRecoverable", null or any other current
	// state always throws.
	if ( "inactive".equals( currentState ) ) { //$NON-NLS-1$
	    if ( !"active".equals( targetState ) && //$NON-NLS-1$
		(!"inactiveRecoverable".equals( targetState ) || //$NON-NLS-1$
		!"DrainQueue" //$NON-NLS-1$
				.equals(mgr.getIntegrationStatus( modelID, versionDate ))) ) {
		throw new LifecycleVersionIntegrationException(
		    modelID, versionDate, "currentState=\"" + "inactive" + //$NON-NLS-1$ //$NON-NLS-2$
		    "\" targetState=\"" + targetState + "\"" ); //$NON-NLS-1$ //$NON-NLS-2$
	    }
	    // An inactive version cannot be integrated while a newer version is installed. For
	    // example, with versions 100 and 200 where 200 is installed, integrating 100 throws and
	    // reports 200.
	    long versionDates[] = mgr.getVersionDates(modelID);
	    if ( versionDates != null ) {
		for ( int i=0; i<versionDates.length; i++ ) {
		    long dt = versionDates[i];
		    if ( dt>versionDate && isInstalled(modelID, dt, mgr) )
			throw new LifecycleVersionIntegrationException( modelID, versionDate,
			    "versionDate=" + dt + " [" + LifecycleUtilities.formatVersionDate(dt) + "]" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	    }
	}
	else if ( "active".equals( currentState ) ) { //$NON-NLS-1$
	    if ( !"inactive".equals( targetState ) && //$NON-NLS-1$
	    				!"activeNMC".equals( targetState ) //$NON-NLS-1$
			&& !"inactiveRecoverable" //$NON-NLS-1$
				.equals(targetState) ) {
		throw new LifecycleVersionIntegrationException(
		    modelID, versionDate, "currentState=\"" + "active" + //$NON-NLS-1$ //$NON-NLS-2$
		    "\" targetState=\"" + targetState + "\"" ); //$NON-NLS-1$ //$NON-NLS-2$
	    }
	}
	else if ( "activeNMC".equals( currentState ) ) { //$NON-NLS-1$
	    if ( !"inactive".equals( targetState ) ) { //$NON-NLS-1$
		throw new LifecycleVersionIntegrationException(
		    modelID, versionDate, "currentState=\"" + "activeNMC" + //$NON-NLS-1$ //$NON-NLS-2$
		    "\" targetState=\"" + targetState + "\"" ); //$NON-NLS-1$ //$NON-NLS-2$
	    }
	}
	else if ( "inactiveRecoverable".equals( currentState ) ) { //$NON-NLS-1$
	    throw new LifecycleVersionIntegrationException(
		modelID, versionDate, "currentState=\"" + "inactiveRecoverable" + //$NON-NLS-1$ //$NON-NLS-2$
		"\" targetState=\"" + targetState + "\"" ); //$NON-NLS-1$ //$NON-NLS-2$
	}
	else
	    throw new LifecycleVersionIntegrationException(
		modelID, versionDate, "currentState=" + ((currentState==null)?"null":"\"" + currentState + "\"") ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	// get the pertinent integration beans and change their values
	LifecycleIntegrationBean beans[] = mgr.listIntegration( modelID );
	// A null integration list is an error, but an empty array returns an empty result without
	// error.
	if ( beans == null )
	    throw new LifecycleVersionIntegrationException( modelID, versionDate,
		"LifecycleIntegrationBean=null" ); //$NON-NLS-1$
	// Every integration bean of the model is returned, not only this version's. The bean whose
	// version date matches gets the requested target state. The rules below then adjust other
	// beans by their initial state.
	for ( int i = 0; i < beans.length; i++ ) {
	    LifecycleIntegrationBean bean = beans[i];
	    if ( bean.getVersionDate() == versionDate )
		bean.setTargetState( targetState );
	    String initialState = bean.getInitialState();
	    // A version that is already active becomes "activeNMC" when another activation is
	    // requested, so it is not left as a second plain "active" version.
	    if ( "active".equals( initialState ) ) { //$NON-NLS-1$
		if ( "active".equals( targetState ) ) //$NON-NLS-1$
		    bean.setTargetState( "activeNMC" ); //$NON-NLS-1$
	    }
	    else if ( "inactiveRecoverable".equals( initialState ) ) { //$NON-NLS-1$
		// A recoverable version is retired to "inactive" and points at this version as its
		// replacement. If the request is itself "inactiveRecoverable", its target is cleared to
		// null.
		if ( "active".equals( targetState ) ) { //$NON-NLS-1$
		    bean.setTargetState( "inactive" ); //$NON-NLS-1$
		    bean.setReplacementVersionDate( versionDate );
		}
		else if ( "inactiveRecoverable".equals( targetState ) ) //$NON-NLS-1$
		    bean.setTargetState( null );
	    }
	}
	return beans;
    }

    /**
     * Determine if any version of the model is active (i.e., integrated) in the repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isActive( String modelID, LifecycleRepositoryManager mgr )
	throws LifecycleModelNotFoundException, LifecycleVersionNotFoundException, SQLException
    {
	// True if any version is active. A null date list gives false.
	long versionDates[] = mgr.getVersionDates( modelID );
	if ( versionDates != null ) {
	    for ( int i = 0; i < versionDates.length; i++ ) {
		if ( isActive( modelID, versionDates[i], mgr ) )
		    return true;
	    }
	}
	return false;
    }

    /**
     * Determine if a version of the model is active (i.e., integrated) in the repository.
     * 
     * @param modelID
     * 		ID of the model to process.
     * @param versionDate
     * 		Version date of the model to process.
     * @param mgr
     * 		Model repository manager.
     */
    private boolean isActive( String modelID, long versionDate,
	LifecycleRepositoryManager mgr )
	throws LifecycleVersionNotFoundException, SQLException
    {
	String currentState = mgr.getCurrentState( modelID, versionDate );
	// Both "active" and "activeNMC" count as integrated.
	return "active".equals( currentState ) || //$NON-NLS-1$
	    "activeNMC".equals( currentState ); //$NON-NLS-1$
    }

    /**
     * Disconnect from the model repository and/or state database, rolling back
     * the changes first if requested.
     * 
     * @param methodName
     * 		Name of the method being executed, used for logging.
     * @param rollback
     * 		True/false flag indicating whether the changes need to be rolled back.
     * @param result
     * 		Results bean to be updated with any error messages that might result.
     * @param mgr
     * 		Data access manager to be disconnected.
     */
    private void disconnect( String methodName, boolean rollback,
	LifecycleResultsBean result, LifecycleDataAccessManager mgr )
    {
	// A null manager is ignored. Rollback, when requested, must come before disconnect so the
	// uncommitted changes are discarded rather than left pending.
	if ( mgr != null ) {
	    try {
		if ( rollback ) {
		    if ( log.isLoggable( Level.FINE ) )
			log.logp( Level.FINE, className, methodName,
			    "LifecycleRepositoryManager rollback" ); //$NON-NLS-1$
		    mgr.rollback();
		}
		mgr.disconnect();
	    }
	    catch ( SQLException e ) {
		FFDCFilter.processException( e, className, "345", this ); //$NON-NLS-1$
		LifecycleHelper.logNoDisconnectException( log, className, methodName, e );
		if ( result != null ) {
		    String msg = LifecycleMessages.getMessage( "LC0002", e.toString() ); //$NON-NLS-1$
		    result.addMsg( msg );
		}
	    }
	}
    }
}
