/*
 * Installs an enterprise application from an EAR under the server install root onto a target
 * server or cluster, unless the cell already has it, and then prepares what that application needs
 * at the target. validate resolves the target scope into the shared target field and checks that
 * the monitor bus has a member with a messaging engine and that the cell has the monitor emitter
 * factory profile. execute calls validate first, then relies on target for the role mapping, the
 * JMS resources and the emitter factory profiles. Each resource is looked up before it is created,
 * so a second run adds only what is missing. Failures are caught in execute and stored in the
 * command result instead of being thrown.
 */
package com.ibm.wbimonitor.admin.command;

import com.ibm.wbimonitor.server.configutil.Application;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.Cluster;
import com.ibm.wbimonitor.server.configutil.EJBModule;
import com.ibm.wbimonitor.server.configutil.EmitterFactoryProfile;
import com.ibm.wbimonitor.server.configutil.EventBusTransmissionProfile;
import com.ibm.wbimonitor.server.configutil.EventInfrastructureProvider;
import com.ibm.wbimonitor.server.configutil.Node;
import com.ibm.wbimonitor.server.configutil.SIBus;
import com.ibm.wbimonitor.server.configutil.SIBusDestinationReliability;
import com.ibm.wbimonitor.server.configutil.SIBusJMSActivationSpecification;
import com.ibm.wbimonitor.server.configutil.SIBusJMSConnectionFactoryReliability;
import com.ibm.wbimonitor.server.configutil.SIBusJMSQueue;
import com.ibm.wbimonitor.server.configutil.SIBusJMSQueueConnectionFactory;
import com.ibm.wbimonitor.server.configutil.SIBusMessagingEngine;
import com.ibm.wbimonitor.server.configutil.SIBusQueueDestination;
import com.ibm.wbimonitor.server.configutil.Server;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.configutil.interfaces.ApplicationMappingTarget;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.websphere.management.application.AppManagement;
import com.ibm.websphere.management.application.client.AppDeploymentException;
import com.ibm.websphere.management.application.client.AppDeploymentTask;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Installs the event emitter services application on a server or cluster and
 * creates the JMS resources and emitter factories it needs.
 */
public class DeployEventEmitterServicesCommand extends AbstractAdminCommand {

    public static final String COPYRIGHT =
            "Copyright IBM Corporation 2009."; 

    /** Util logger config */
    private static final String CLASS_NAME = DeployEventEmitterServicesCommand.class.getName();
    /**
     * The logger is bound to a message bundle, so keys such as CWMTC0122E passed to logp are
     * resolved through that bundle when the record is formatted.
     */
    private static final Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.admin.command.nls.Messages");    
    
    // SIBus Destinations
    private static final String ERROR_QUEUE_SIB_DESTINATION_NAME =
            "MonitorEventEmitterErrorQueue";
    
    // JMS Queue Connection Factories
    private static final String ERROR_QUEUE_CONNECTION_FACTORY_NAME =
            "MonitorEmitterErrorQConnFactory";
    /**
     * JNDI binding given to the error queue connection factory, and only when no factory with
     * ERROR_QUEUE_CONNECTION_FACTORY_NAME exists at the target scope yet.
     */
    private static final String ERROR_QUEUE_CONNECTION_FACTORY_JNDI_NAME =
            "jms/MonitorEventEmitter/ErrorQConnFactory";
    /**
     * Shares its text with the bus destination name, but it names a separate object: a JMS queue
     * at the target scope that points at the bus destination on the messaging engine.
     */
    private static final String ERROR_QUEUE_JMS_QUEUE_NAME =
        "MonitorEventEmitterErrorQueue";
    private static final String ERROR_QUEUE_JMS_QUEUE_JNDI_NAME =
        "jms/MonitorEventEmitter/ErrorQueue";
    
    /**
     * Bus destination that the input JMS queue points at; its exception destination is set to the
     * error destination when it is created.
     */
    private static final String INPUT_QUEUE_SIB_DESTINATION_NAME =
            "MonitorEventEmitterQueue";
    
    /**
     * Looked up and created at the target scope, not on the messaging engine.
     */
    private static final String INPUT_QUEUE_CONNECTION_FACTORY_NAME =
        "MonitorEmitterQueueConnFactory";
    private static final String INPUT_QUEUE_CONNECTION_FACTORY_JNDI_NAME =
        "jms/MonitorEventEmitter/QueueConnFactory";
    
    /**
     * JMS queue that the activation specification uses as its destination.
     */
    private static final String INPUT_QUEUE_JMS_QUEUE_NAME =
            "MonitorEventEmitterQueue";
    private static final String INPUT_QUEUE_JMS_QUEUE_JNDI_NAME =
        "jms/MonitorEventEmitter/Queue";
    
    /**
     * The activation specification is first looked up by this name, then by
     * JMS_ACTIVATION_SPEC_JNDI_NAME, and created under this name only if both lookups fail.
     */
    private static final String JMS_ACTIVATION_SPEC_NAME =
            "MonitorEventEmitterActivationSpec";
    private static final String JMS_ACTIVATION_SPEC_JNDI_NAME =
        "jms/MonitorEventEmitter/ActivationSpec";
    
    // WBI Emitter Factory Profiles
    private static final String REST_EMITTER_FACTORY_NAME =
        "EmitterFactoryForREST";
    /**
     * Existing REST emitter factory profiles are matched on this JNDI name before the name lookup
     * is tried.
     */
    private static final String REST_EMITTER_FACTORY_JNDI_NAME =
        "com/ibm/monitor/EmitterFactoryForREST";
    
    private static final String JMS_EMITTER_FACTORY_NAME =
        "EmitterFactory";
    /**
     * Matched the same way as the REST JNDI name, on the JMS factory's separate search pass.
     */
    private static final String JMS_EMITTER_FACTORY_JNDI_NAME =
        "com/ibm/monitor/EmitterFactory";
    
    /**
     * Cell-scope profile that must already exist: validate fails without it, and its synchronous
     * emitter profile is copied into every factory created here.
     */
    private static final String MONITOR_EMITTER_FACTORY_PROFILE_NAME =
        "MonitorEmitterFactory";
    /**
     * Used only to fill the text of the validation message when the monitor profile is missing.
     */
    private static final String MONITOR_EMITTER_FACTORY_PROFILE_JNDI_NAME =
        "com/ibm/monitor/MonitorEmitterFactory";
    
    /**
     * Relative path, resolved against the was.install.root system property when installing.
     */
    private static final String EAR_FILE_NAME = "installableApps.wbm/EmitterServices.ear";
    
    /**
     * Application name used to tell whether the EAR is already installed in the cell.
     */
    private static final String EAR_APPLICATION_NAME = "IBM_WBM_EMITTER_SERVICES";
    
    // Role for mapping security for us
    private static final String ROLE_NAME_EVENT_EMITTERS = "eventemitters";

    
    // The target of the command.
    Scope target;

    
	/**
	 *	Constructor from command metadata
	 */
	public DeployEventEmitterServicesCommand(CommandMetadata metadata)
	{
		super(metadata);
	}
	
	
	/**
	 *	Constructor from command data
	 *	@param commandData
	 *	@throws CommandNotFoundException
	 */
	public DeployEventEmitterServicesCommand(CommandData commandData) throws CommandNotFoundException
	{
		// Whichever constructor is used, target stays null until validate runs.
		super(commandData);
	}

	
	/** 
	 * Validate all input parameters. 
	 */
	public void validate() throws CommandValidationException
	{
        // Exiting is logged only on success; any thrown validation exception skips it.
        logger.entering(CLASS_NAME, "validate");
		// Call super to do base validate
		super.validate();
		
		// Helper failures surface as WBMManagementException and are wrapped below, so callers only
		// ever see CommandValidationException from this method.
		try
		{
		    // Validate target bus target was refactored to helper because it
		    // was a common routine.
		    target = BusinessMonitorCommandHelper.validateTargetParameters(this);
		    
		    // WBM specific validation
            // Validate the monitor sib bus
            String busName = BusinessMonitorCommandHelper.getMonitorBusName(this.getConfigSession());
            // The bus is looked up at cell scope, using the name read from the current
            // configuration session.
            SIBus bus = target.getCell().getSIBus(busName);
            if (null == bus) {
                logger.logp(Level.SEVERE, CLASS_NAME, "validate", "CWMTC0122E", busName);
                throw new CommandValidationException(Messages.getString("CWMTC0122E", busName));
            }else
            {
                // A bus with no members can host no queue destinations, so the command stops here
                // rather than later in createJMSResources.
                if (bus.listAllSIBusMembers().size()==0) {
                    logger.logp(Level.SEVERE, CLASS_NAME, "validate", "CWMTC0123E", busName);
                    throw new CommandValidationException(Messages.getString("CWMTC0123E", busName));
                }
                // Only the first member's engines are checked because createJMSResources takes
                // get(0) of the members and get(0) of that member's engines; this check keeps
                // those calls in range.
                if (bus.listAllSIBusMembers().get(0).listAllSIBusMessagingEngines().size()==0) {
                    logger.logp(Level.SEVERE, CLASS_NAME, "validate", "CWMTC0123E", busName);
                    throw new CommandValidationException(Messages.getString("CWMTC0123E", busName));
                }
            }
            // Validate the existence of the default emitter factory used by WBM
            EmitterFactoryProfile emitterFactoryProfile = 
                target.getCell().getEventInfrastructureProvider().getEmitterFactoryProfile(MONITOR_EMITTER_FACTORY_PROFILE_NAME);
            // The monitor profile is fetched from the cell-scope provider, so a copy defined only
            // at a narrower scope does not satisfy this check.
            if (null == emitterFactoryProfile)
            {
                String msg = Messages.getString("CWMTC0133E", MONITOR_EMITTER_FACTORY_PROFILE_JNDI_NAME );
                logger.logp(
                        Level.SEVERE, 
                        CLASS_NAME, 
                        "validate", 
                        "CWMTC0133E", 
                        MONITOR_EMITTER_FACTORY_PROFILE_JNDI_NAME );
                throw new CommandValidationException(msg);
            }
            
		}catch( WBMManagementException e){
		    // Records first-failure data with a probe id before converting the exception.
		    FFDCFilter.processException(e, CLASS_NAME, "074", this);
		    throw new CommandValidationException(e, e.getMessage());
        }

	    // Reached only when every check passed and target holds the resolved scope.
	    logger.exiting(CLASS_NAME, "validate");
	}

	
	/** 
	 * Execute the command 
	 */
	public void execute()
	{
		logger.entering(CLASS_NAME, "execute");
		// Every caught failure is stored in this result, and the result is always set on the
		// command, so execute never throws these exceptions.
		CommandResultImpl result = new CommandResultImpl();
        try
        {    
            // validate is run again here and reassigns target, so every later step sees the scope
            // it resolved and checked.
            validate();
            Cell cell = target.getCell();
            
            Application application = null;
            // The raw list is cast through List to get a typed loop; the labeled break ends the
            // search at the first application with the expected name.
            loop: for(Application app : (List<Application>) (List) cell.listAllApplications())
            {
                if(EAR_APPLICATION_NAME.equals(app.getName()))
                {
                    application = app;
                    break loop;
                }
            }
            
            // If the app doesn't exist, then install it.
            if (application == null)
            {
                // Writes out the current configuration before the helper installs the application.
                cell.persist();
                installEventEmitterServicesApplication();
                // Configuration objects loaded before the install do not show the new application,
                // so the cell is closed and loaded again, and target is then found again by name
                // inside the new cell.
                cell.closeAndLeaveWASResources();
                // Get a fresh copy of the config after the install.
                cell = Cell.getCell(cell.getCfgConn(), getConfigSession());
                // A cluster is found again by its name; any other target is handled as a server,
                // which is found through its parent node because servers are looked up per node.
                if (target instanceof Cluster){
                    Cluster mCluster = (Cluster)target;
                    target = cell.getCluster(mCluster.getName());
                } else {
                    Server mServer = (Server)target;
                    Node mNode = mServer.getParent();
                    mNode = cell.getNode(mNode.getName());
                    target = mNode.getServer(mServer.getName());
                }
                // Repeats the search in the reloaded cell, so application now refers to the
                // freshly installed copy.
                for (Application app : (List<Application>) (List) cell.listAllApplications())
                {
                    if(EAR_APPLICATION_NAME.equals(app.getName()))
                    {
                        application = app;
                        break;
                    }
                }
            }
            // Look for EJB modules mapped to anything other than what we're
            // deploying to and log a warning for each such target.
            List<ApplicationMappingTarget> unintendedMappings = new ArrayList<ApplicationMappingTarget>();
            // Walks every EJB module of the application and gathers the targets it is mapped to.
            for (EJBModule module : (List<EJBModule>) (List) application.listAllEjbModules())
            {
                for (ApplicationMappingTarget target : (List<ApplicationMappingTarget>) (List) module.listTargets()) 
                {
                    // The loop variable hides the field, hence this.target. The contains check
                    // gives one warning per foreign target: two modules both mapped to cluster B
                    // while the command targets cluster A yield a single warning for B.
                    if (!this.target.equals(target) && !unintendedMappings.contains(target))
                        unintendedMappings.add(target);
                }
            }
            
            // These warnings are only informational; nothing is removed from the other targets.
            for (ApplicationMappingTarget target : unintendedMappings)
            {
                // Each warning carries the application name and the configuration scope of the
                // other target.
                logger.logp(
                    Level.WARNING,
                    CLASS_NAME, 
                    "execute", 
                    "CWMTC0146W", 
                    new Object [] {EAR_APPLICATION_NAME, target.getScope().getWASScope() });
            }

            //Map the all-authenticated-users group to the role we defined in the ear file
            mapUsersToRole(application);
            
            // Create all of the JMS resources that we need
            createJMSResources();
            
            // create WBI Emitter Factories for the target scope so that WBM can use them
            createEmitterFactories();
            
            // Save
            cell.persist();
            
        }catch (CommandValidationException e) {
            // A validation failure is stored unchanged. Because createJMSResources persists on its
            // own, a later failure in createEmitterFactories still leaves the JMS resources saved.
            FFDCFilter.processException(e, CLASS_NAME, "0147", this);
            result.setException(e);
        }catch (WBMManagementException e) {
            // Only the message is kept when a WBMManagementException is converted to
            // CommandException; the cause is not attached.
            FFDCFilter.processException(e, CLASS_NAME, "0151", this);
            result.setException(new CommandException(e.getMessage()));
        }catch (BusinessMonitorCommandException e) {
            // Handled like WBMManagementException: only the message carries over into the
            // CommandException.
            FFDCFilter.processException(e, CLASS_NAME, "0155", this);
            result.setException(new CommandException(e.getMessage()));
        }catch (IOException e) {
            // IOException, AdminException and AppDeploymentException are stored in the result as
            // they are.
            FFDCFilter.processException(e, CLASS_NAME, "0159", this);
            result.setException(e);
        }catch (AdminException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0163", this);
            result.setException(e);
        }catch (AppDeploymentException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0167", this);
            result.setException(e);
        }
        // Set result and return
        setCommandResult(result);
        // Logs the result object even when it holds an exception.
        logger.exiting(CLASS_NAME, "execute", result);
	}


    /**
     * Install the event emitter services application on the target.
     * @throws BusinessMonitorCommandException
     * @throws IOException
     */
    private void installEventEmitterServicesApplication() throws BusinessMonitorCommandException, IOException
    {
        logger.entering(CLASS_NAME, "installDashboardsForMobileDevicesApplication");
        // EAR location is the install root plus EAR_FILE_NAME, for example root /opt/was gives
        // /opt/was/installableApps.wbm/EmitterServices.ear.
        File dashboardsForMobileDevicesEarFile = new File(
                                                  new File(System.getProperty("was.install.root")), EAR_FILE_NAME);
        logger.logp(java.util.logging.Level.FINER, CLASS_NAME,
                "installDashboardsForMobileDevicesApplication",
                "{0} at {1}", new Object[] { EAR_APPLICATION_NAME, dashboardsForMobileDevicesEarFile.getCanonicalPath() }); //$NON-NLS-1$        
        // Options handed unchanged to the helper that installs the application.
        Hashtable<String,Object> installOptions = new Hashtable<String,Object>();
        // Requests EJB deployment during install; the empty options table leaves every EJB deploy
        // setting at its default.
        installOptions.put("deployejb", true);
        installOptions.put("deployejb.options", new Hashtable<String,Object>());
        // The canonical path is passed, so the helper gets an absolute path with relative segments
        // removed.
        BusinessMonitorCommandHelper.installApplication(dashboardsForMobileDevicesEarFile.getCanonicalPath(), target, installOptions);
        logger.exiting(CLASS_NAME, "installDashboardsForMobileDevicesApplication");
    }
    
    /**
     * Grants all authenticated users the role 'eventemitters' in the
     * installed application.
     * @param app
     */
    private void mapUsersToRole(Application app)
        throws WBMManagementException, AdminException, AppDeploymentException
    {

        logger.entering(CLASS_NAME, "mapUsersToRole",  app );
        // AppManagement is obtained through the application's own configuration connection, so
        // reads and writes go to the same configuration.
        AppManagement manager = app.getCfgConn().getAppManagement();
        
        // The client locale is the only option, so task data is returned in this JVM's default
        // locale.
        Hashtable<String, Object> options = new Hashtable<String, Object>(
             Collections.singletonMap("app.client.locale",
                                  Locale.getDefault()));
        // Passing the same session id to getApplicationInfo and setApplicationInfo keeps the read
        // and the write in one workspace session.
        String sessionID = app.getSession().toString();
        // Returns every deployment task of the installed application; only one of them is changed
        // below.
        Vector<AppDeploymentTask> taskData = manager.getApplicationInfo(app.getName(), options, sessionID);
        
        for (AppDeploymentTask task : taskData)
        {
             // Only the MapRolesToUsers task is edited, and the outer loop stops once that task
             // has been written back.
             if (task.getName().equals("MapRolesToUsers")) { //$NON-NLS-1$

                 // Column positions are found by header name, so the code does not depend on the
                 // column order.
                 String[] colNames = task.getColumnNames();
                 // Find the role name and all-authenticated-users columns
                 int roleNameColumn = -1, allowAllUsersColumn = -1;
                 // Scans every header; after the loop each index holds the position of its column,
                 // or -1 if the header was not present.
                 for (int c = 0; c < colNames.length; c++) {
                     if ("role".equals(colNames[c])) { //$NON-NLS-1$
                         roleNameColumn = c;
                     } else if ("role.all.auth.user".equals(colNames[c])) { //$NON-NLS-1$
                         allowAllUsersColumn = c;
                     }
                 }  
                 
                 // Row 0 holds the column names; role rows start at index 1.
                 String[][] tasks = task.getTaskData();
                 for (int t = 1; t < tasks.length; t++) // Ignore the top line describing the column names
                 {
                     // Only the first row whose role is eventemitters is changed; the rows of all
                     // other roles keep their current mappings.
                     if(ROLE_NAME_EVENT_EMITTERS.equals(tasks[t][roleNameColumn]))
                     {
                         logger.logp(Level.FINE, CLASS_NAME, "mapUsersToRole", "Mapping ''{0}'' role to all authenticated in application's realm." , tasks[t][roleNameColumn]);
                         // Sets the all-authenticated-users flag for this role to the string value
                         // used in this task's data.
                         tasks[t][allowAllUsersColumn] = "AppDeploymentOption.Yes";  // $NON-NLS-1$
                         break;
                     }
                     
                     
                 }
                 // The edited array is stored back on the task before the whole task vector is
                 // submitted.
                 task.setTaskData(tasks);
                 
                 // Submits the full task vector, including every unchanged task, under the same
                 // application name, options and session.
                 manager.setApplicationInfo(app.getName(), options, sessionID, taskData);
                 break;
            }
        }
       logger.exiting(CLASS_NAME, "mapUsersToRole" );
    }
    
    /**
     * Creates the necessary set of JMS resources to enable runtime operation 
     * of the emitter SSB.
     * @throws WBMManagementException 
     */
    private void createJMSResources() throws WBMManagementException
    {          
        // Look up the monitor sib bus
        String busName = BusinessMonitorCommandHelper.getMonitorBusName(getConfigSession());

        // validate has already checked that this bus exists and that its first member has at least
        // one engine.
        SIBus bus = target.getCell().getSIBus(busName);
        
        // Use the first messaging engine of the first bus member
        SIBusMessagingEngine messagingEngine = bus.listAllSIBusMembers().get(0).listAllSIBusMessagingEngines().get(0);
        
        // Create persistent error queue
        SIBusQueueDestination spBusErrorQueue = messagingEngine.getSIBusQueueDestination(ERROR_QUEUE_SIB_DESTINATION_NAME);
        // Created only when missing; an existing destination keeps its description and reliability
        // as they are.
        if (null == spBusErrorQueue)
        {
            spBusErrorQueue = messagingEngine.createSIBusQueueDestination(ERROR_QUEUE_SIB_DESTINATION_NAME);
            spBusErrorQueue.setDescription(Messages.getString("DESCRIPTION.EMITTER.SERVICE.ERROR.QUEUE.DESTINATION"));
            // Assured persistent reliability is set on the error destination when it is created.
            spBusErrorQueue.setReliability(SIBusDestinationReliability.ASSURED_PERSISTENT);
        }
        
        // Create persistent input queue
        SIBusQueueDestination spBusInputQueue = messagingEngine.getSIBusQueueDestination(INPUT_QUEUE_SIB_DESTINATION_NAME);
        // The error destination is resolved first because the input destination refers to it by
        // name.
        if (null == spBusInputQueue)
        {
            spBusInputQueue = messagingEngine.createSIBusQueueDestination(INPUT_QUEUE_SIB_DESTINATION_NAME);
            spBusInputQueue.setDescription(Messages.getString("DESCRIPTION.EMITTER.SERVICE.INPUT.QUEUE.DESTINATION"));
            spBusInputQueue.setReliability(SIBusDestinationReliability.ASSURED_PERSISTENT);
            // Undeliverable input messages are routed to the error destination; an input
            // destination that already existed keeps whatever exception destination it had.
            spBusInputQueue.setExceptionDestination(spBusErrorQueue.getName());
        }
        
        // Create error queue connection factory
        SIBusJMSQueueConnectionFactory errorQueueConnectionFactory = target.getSIBusJMSQueueConnectionFactory(ERROR_QUEUE_CONNECTION_FACTORY_NAME);
        // Connection factories, JMS queues and the activation specification live at the target
        // scope, while the bus destinations live on the messaging engine.
        if (null == errorQueueConnectionFactory)
        {
            errorQueueConnectionFactory = target.createSIBusJMSQueueConnectionFactory(ERROR_QUEUE_CONNECTION_FACTORY_NAME);
            errorQueueConnectionFactory.setDescription(Messages.getString("DESCRIPTION.EMITTER.SERVICE.ERROR.QUEUE.CONNECTION.FACTORY"));
            errorQueueConnectionFactory.setJndiName(ERROR_QUEUE_CONNECTION_FACTORY_JNDI_NAME);
            // The bus inter-engine auth alias is reused, so the factory authenticates with the
            // same alias as the bus engines.
            errorQueueConnectionFactory.setAuthAlias(bus.getInterEngineAuthAlias());
            errorQueueConnectionFactory.setBus(bus);
            // Non-persistent messages use express reliability, and persistent messages, on the
            // next line, use reliable reliability.
            errorQueueConnectionFactory.setNonPersistentReliability(SIBusJMSConnectionFactoryReliability.ExpressNonPersistent);
            errorQueueConnectionFactory.setPersistentReliability( SIBusJMSConnectionFactoryReliability.ReliablePersistent);
        }
        
        // Create input queue connection factory
        SIBusJMSQueueConnectionFactory queueConnectionFactory = target.getSIBusJMSQueueConnectionFactory(INPUT_QUEUE_CONNECTION_FACTORY_NAME);
        if (null == queueConnectionFactory)
        {
            // Created with the same settings as the error factory apart from its name, description
            // and JNDI binding.
            queueConnectionFactory = target.createSIBusJMSQueueConnectionFactory(INPUT_QUEUE_CONNECTION_FACTORY_NAME);
            queueConnectionFactory.setDescription(Messages.getString("DESCRIPTION.EMITTER.SERVICE.INPUT.QUEUE.CONNECTION.FACTORY"));
            queueConnectionFactory.setJndiName(INPUT_QUEUE_CONNECTION_FACTORY_JNDI_NAME);
            queueConnectionFactory.setBus(bus);
            queueConnectionFactory.setAuthAlias(bus.getInterEngineAuthAlias());
            queueConnectionFactory.setNonPersistentReliability(SIBusJMSConnectionFactoryReliability.ExpressNonPersistent);
            queueConnectionFactory.setPersistentReliability( SIBusJMSConnectionFactoryReliability.ReliablePersistent);
        }
        
        // Create the input queue                                                     
        SIBusJMSQueue inputQueue = target.getSIBusJMSQueue(INPUT_QUEUE_JMS_QUEUE_NAME);
        // Each JMS queue is looked up by name at the target scope before one is created.
        if (null == inputQueue)
        {
            inputQueue = target.createSIBJMSQueue(INPUT_QUEUE_JMS_QUEUE_NAME);
            inputQueue.setDescription(Messages.getString("DESCRIPTION.EMITTER.SERVICE.INPUT.QUEUE"));
            inputQueue.setJndiName(INPUT_QUEUE_JMS_QUEUE_JNDI_NAME);
            // Binds the JMS queue to the input bus destination resolved above, whether that
            // destination already existed or was just created.
            inputQueue.setDestination(spBusInputQueue);
            // The sending application decides persistence, and read-ahead follows the connection
            // setting.
            inputQueue.setDeliveryMode(SIBusJMSQueue.DeliveryMode.Application);
            inputQueue.setReadAhead(SIBusJMSQueue.ReadAhead.AsConnection);
        }
        
        // Create the error queue                                                     
        SIBusJMSQueue errorQueue = target.getSIBusJMSQueue(ERROR_QUEUE_JMS_QUEUE_NAME);
        // The error JMS queue gets the same delivery mode and read-ahead as the input queue, but
        // points at the error destination.
        if (null ==errorQueue)
        {
            errorQueue = target.createSIBJMSQueue(ERROR_QUEUE_JMS_QUEUE_NAME);
            errorQueue.setDescription(Messages.getString("DESCRIPTION.EMITTER.SERVICE.ERROR.QUEUE"));
            errorQueue.setJndiName(ERROR_QUEUE_JMS_QUEUE_JNDI_NAME);
            errorQueue.setDestination(spBusErrorQueue);
            errorQueue.setDeliveryMode(SIBusJMSQueue.DeliveryMode.Application);
            errorQueue.setReadAhead(SIBusJMSQueue.ReadAhead.AsConnection);
        }
        
        // Create the activation spec. Find the first one with the jndi name we expect in case
        // there are multiple instances with different names. If none found create new one with 
        // the same name as this command
        SIBusJMSActivationSpecification activationSpec = 
        		target.getSIBusJMSActivationSpecification(JMS_ACTIVATION_SPEC_NAME);
        // The second lookup by JNDI name finds a spec saved under another name, for example one
        // named X bound to jms/MonitorEventEmitter/ActivationSpec, which is then reused with its
        // settings untouched.
        if (null == activationSpec)
        {
            // Takes the first spec in list order whose JNDI name matches.
            List<SIBusJMSActivationSpecification> activationSpecs = target.listAllSIBusJMSActivationSpecifications();
            for (SIBusJMSActivationSpecification as : activationSpecs)
        	{
        		if(JMS_ACTIVATION_SPEC_JNDI_NAME.equals(as.getJndiName()))
        		{
        			activationSpec = as;
        			break;
        		}
        	}
        }
        if (null == activationSpec)
        {
        	// A new spec is made only when neither lookup found one, and it gets this command's
        	// spec name.
        	activationSpec = target.createSIBusJMSActivationSpecification(JMS_ACTIVATION_SPEC_NAME);
        	activationSpec.setDescription(Messages.getString("DESCRIPTION.EMITTER.SERVICE.ACTIVATION.SPECIFICATION"));
        	activationSpec.setJndiName(JMS_ACTIVATION_SPEC_JNDI_NAME);
        	// Each message is acknowledged automatically when delivered, and the durable
        	// subscription home is the same engine that hosts the destinations.
        	activationSpec.setAcknowledgeMode(SIBusJMSActivationSpecification.AcknowledgeMode.AUTO_ACKNOWLEDGE);
        	activationSpec.setBus(bus);
        	activationSpec.setAuthAlias(bus.getInterEngineAuthAlias());
        	activationSpec.setDurableSubscriptionHome(messagingEngine);
        	// Batch size 1 and concurrency 1 make the endpoint take one message at a time through
        	// a single instance.
        	activationSpec.setMaxBatchSize(1);
        	activationSpec.setMaxConcurrency(1);
        	// Subscriptions are non-durable and read-ahead is left at its default.
        	activationSpec.setSubscriptionDurability(SIBusJMSActivationSpecification.SubscriptionDurability.NON_DURABLE);
        	activationSpec.setReadAhead(SIBusJMSActivationSpecification.ReadAhead.DEFAULT);
        	activationSpec.setShareDataSourceWithCMP(false);
        	// Points at the input JMS queue, whether that queue existed already or was created in
        	// this call.
        	activationSpec.setDestination(inputQueue);
        }

        // Save the configuration
        target.getCell().persist();
	}
	
    /**
     * Creates the REST and JMS emitter factory profiles at the target scope
     * if they don't exist yet.
     * @throws WBMManagementException 
     */
    private void createEmitterFactories() throws WBMManagementException
    {
        // Get the event infrastructure provider of the target
        EventInfrastructureProvider wePr = target.getEventInfrastructureProvider();
        
        // WBM Default profiles for synchronous reference
        EventBusTransmissionProfile monitorSyncProfile = getMonitorEventBusTransmissionProfile();
        
        // Create the Rest emitter factory at the scope of the command
        
        EmitterFactoryProfile emf = null; 
        // Search for an existing factory
        for (EmitterFactoryProfile ef : (List<EmitterFactoryProfile>) (List) wePr.listAllEmitterFactoryProfiles()) {
            // The first pass matches on JNDI name among the target's own profiles, so a profile
            // saved under another name but with this binding is reused.
            if(REST_EMITTER_FACTORY_JNDI_NAME.equals(ef.getJndiName())){
                emf = ef;
                break;
            }
        }
        // The name lookup is tried only when no profile at the target has the REST JNDI name.
        if(null == emf){
            // Get the factory instead. It could be within parent scope
            emf = wePr.getEmitterFactoryProfile(REST_EMITTER_FACTORY_NAME);
        }
        // A new profile is created at the target scope only when both lookups failed; existing
        // profiles are left as they are.
        if (null == emf) {
            emf = 
                wePr.createEmitterFactoryProfile(REST_EMITTER_FACTORY_NAME);
            emf.setDescription(Messages.getString("DESCRIPTION.EMITTER.SERVICE.REST.EMITTER.FACTORY")); 
            emf.setJndiName(REST_EMITTER_FACTORY_JNDI_NAME); 
            // New factories prefer synchronous emission through the monitor's synchronous profile,
            // with event filtering turned off.
            emf.setPreferredSynchronousEmission(Boolean.TRUE);
            emf.setSynchronousEmitterProfile(monitorSyncProfile);
            emf.setEventFilteringEnabled(Boolean.FALSE);
        } 
        
        // Create the JMS emitter factory at the scope of the command
        emf = null; 
        // Search for an existing factory
        for (EmitterFactoryProfile ef : (List<EmitterFactoryProfile>) (List) wePr.listAllEmitterFactoryProfiles()) {
            // Same two-pass search as for the REST factory, now matching the JMS factory's JNDI
            // name.
            if(JMS_EMITTER_FACTORY_JNDI_NAME.equals(ef.getJndiName())){
                emf = ef;
                break;
            }
        }
        // The name lookup runs only when the JNDI search found nothing.
        if(null == emf){
            // Get the factory instead. It could be within parent scope
            emf = wePr.getEmitterFactoryProfile(JMS_EMITTER_FACTORY_NAME);
        }
        // Created with the same emission and filtering settings as the REST factory; only the
        // name, description and JNDI name differ.
        if (null == emf) {
            
            emf = 
                wePr.createEmitterFactoryProfile(JMS_EMITTER_FACTORY_NAME); 
            emf.setDescription(Messages.getString("DESCRIPTION.EMITTER.SERVICE.JMS.EMITTER.FACTORY")); 
            emf.setJndiName( JMS_EMITTER_FACTORY_JNDI_NAME); 
            emf.setPreferredSynchronousEmission(Boolean.TRUE);
            // Both new factories share one synchronous emitter profile object, taken from the
            // cell's monitor factory.
            emf.setSynchronousEmitterProfile(monitorSyncProfile);
            emf.setEventFilteringEnabled(Boolean.FALSE);
        } 
    }


    /**
     * @return the synchronous emitter profile of the cell's monitor emitter factory
     * @throws WBMManagementException 
     */
    private EventBusTransmissionProfile getMonitorEventBusTransmissionProfile() throws WBMManagementException
    {
        // Always the cell-scope provider, not the target's, which is where validate checked for
        // the monitor profile.
        EventInfrastructureProvider busUsedInTasksProvider =
            target.getCell().getEventInfrastructureProvider();
        
        // validate confirmed this profile exists; if it is removed afterwards, mef is null here.
        EmitterFactoryProfile mef = 
            busUsedInTasksProvider.getEmitterFactoryProfile( 
                MONITOR_EMITTER_FACTORY_PROFILE_NAME);
        // Returns the monitor factory's synchronous profile itself, which then becomes the
        // synchronous profile of each new factory.
        return mef.getSynchronousEmitterProfile();        
    }
}
