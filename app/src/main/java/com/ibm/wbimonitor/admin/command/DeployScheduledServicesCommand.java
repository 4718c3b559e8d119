/*
 * Makes sure the data-services enterprise application is installed on the command's target scope.
 * It warns about any other targets that the application's EJB modules are mapped to. It then
 * creates a scheduler configuration under the first scheduler provider at that scope, unless one
 * with the expected JNDI name already exists. validate resolves the command parameters into the
 * shared field target, which execute and both private helpers read, so validate must run before
 * them; execute calls it itself. Failures are reported to FFDC and stored on the command result
 * instead of being thrown.
 */
package com.ibm.wbimonitor.admin.command;

import com.ibm.wbimonitor.server.configutil.Application;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.EJBModule;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.configutil.interfaces.ApplicationMappingTarget;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.AttributeList;
import javax.management.ObjectName;

/**
 * Deploys the scheduled services.
 */
public class DeployScheduledServicesCommand extends AbstractAdminCommand
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$
    
    private static final String CLASS_NAME = DeployScheduledServicesCommand.class.getName(); 
    /**
     * Uses the same bundle name as Messages.RESOURCE_BUNDLE_NAME, so message keys passed to logp,
     * such as the mapping warning, are resolved and formatted from that bundle.
     */
    private static final Logger logger = Logger.getLogger(CLASS_NAME,
            "com.ibm.wbimonitor.admin.command.nls.Messages"); //$NON-NLS-1$
    /**
     * Relative path, resolved against the was.install.root system property when installing.
     */
    private static final String EAR_FILE_NAME = "installableApps.wbm/MonitorDataServices.ear";
    /**
     * An installed application counts as present only when its name equals this string exactly.
     */
    private static final String EAR_APPLICATION_NAME = "IBM_WBM_DATA_SERVICES";
    
    /**
     * Null until validate succeeds; afterwards it holds the scope to install and configure, and
     * its session is reused for every config-service query in createDataServicesScheduler.
     */
    Scope target = null;
    
    
    public DeployScheduledServicesCommand(CommandMetadata metadata) {
        super(metadata);
    }
    
    /**
     * Constructor. 
     * 
     * @param data
     */
    public DeployScheduledServicesCommand(CommandData data) throws CommandNotFoundException {
        super(data);
    }

    /* (non-Javadoc)
     * @see com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand#validate()
     */
    @Override
    public void validate() throws CommandValidationException {
        logger.entering(CLASS_NAME, "validate"); //$NON-NLS-1$
        super.validate();

        try {
            // The helper reads this command's parameters and returns the resolved scope; its
            // checked failure is rethrown as the validation exception the framework expects.
            target = BusinessMonitorCommandHelper.validateTargetParameters(this);
        }
        catch(WBMManagementException e) {
            FFDCFilter.processException(e, CLASS_NAME, "074", this); //$NON-NLS-1$
            throw new CommandValidationException(e, e.getMessage());
        }
        
        logger.exiting(CLASS_NAME, "validate");           //$NON-NLS-1$
    }

    /* (non-Javadoc)
     * @see com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand#execute()
     */
    @Override
    public void execute() {
        logger.entering(CLASS_NAME, "execute"); //$NON-NLS-1$

        // Always handed to setCommandResult at the end, carrying the exception when any step
        // failed.
        CommandResultImpl result = new CommandResultImpl();
        
        try { 
            // Run again here so target is set before it is used, whether or not the framework
            // already validated.
            validate();
            Cell config = Cell.getCell(new LocalConfigServiceConnection(), getConfigSession());
            // See if the data services application is already installed.
            Application i = null;
            // Linear search by name; the first match wins and i stays null if none matches.
            for(Iterator<Application> iterator = config.listAllApplications().iterator(); iterator.hasNext(); ) {
                Application application = iterator.next();
                if(EAR_APPLICATION_NAME.equals(application.getName())) {
                    i = application;
                    break;
                }
            }
            
            if(i == null) {
                // Install the application.
                config.persist();
                installScheduledServicesApplication();
                config.closeAndLeaveWASResources();
                config = Cell.getCell(config.getCfgConn(), getConfigSession());
                for(Iterator<Application> iterator = config.listAllApplications().iterator(); iterator.hasNext(); ) {
                    Application application = iterator.next();
                    if(EAR_APPLICATION_NAME.equals(application.getName())) {
                        i = application;
                        break;
                    }
                }
            }
            
            // Verify that all mapped targets are as specified in the command.
            // If not print a warning.
            List<ApplicationMappingTarget> targets = new ArrayList<ApplicationMappingTarget>();
            // Collects each distinct mapping target, across all EJB modules, that differs from the
            // requested target; contains keeps duplicates out.
            for(Iterator<EJBModule> iterator = i.listAllEjbModules().iterator(); iterator.hasNext(); ) {
                EJBModule module = iterator.next();
                for(Iterator<ApplicationMappingTarget> targetIter = module.listTargets().iterator(); targetIter.hasNext(); ) {
                    ApplicationMappingTarget t = targetIter.next();
                    // Example: modules A and B both map to cluster C while the command targets
                    // server S, so C is added once and one warning is logged.
                    if(!target.equals(t) && !targets.contains(t)) {
                        targets.add(t);
                    }
                }
            }

            for(ApplicationMappingTarget t : targets) {
                // The message key equals Messages.WARNING_APPLICATION_MAPPED_TO_OTHER_TARGET; its
                // arguments are the application name and the other target's scope.
                logger.logp(Level.WARNING, CLASS_NAME, "execute", "CWMTC0146W", new Object[]{
                    EAR_APPLICATION_NAME, t.getScope().getWASScope()
                });
            }
            
            // Saved before the scheduler step so that the application and mapping state is
            // persisted even if scheduler creation throws.
            config.persist();

            // Now create the scheduler.
            createDataServicesScheduler();
            config.persist();
        }
        catch(CommandValidationException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0147", this); //$NON-NLS-1$
            result.setException(e);
        }
        catch(WBMManagementException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0151", this); //$NON-NLS-1$
            result.setException(new CommandException(e.getMessage()));
        }
        catch(BusinessMonitorCommandException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0155", this); //$NON-NLS-1$
            result.setException(new CommandException(e.getMessage()));
        }
        catch(IOException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0159", this); //$NON-NLS-1$
            result.setException(e);
        }
        catch(ConfigServiceException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0163", this); //$NON-NLS-1$
            result.setException(e);
        }
        catch(ConnectorException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0167", this); //$NON-NLS-1$
            result.setException(e);
        }
            
        setCommandResult(result);
        logger.exiting(CLASS_NAME, "execute", result); //$NON-NLS-1$
    }


    private void installScheduledServicesApplication() throws BusinessMonitorCommandException, IOException, ConfigServiceException, ConnectorException, WBMManagementException {
        logger.entering(CLASS_NAME, "installScheduledServicesApplication");             //$NON-NLS-1$

        // The EAR is located under the installation root; getCanonicalPath below resolves any
        // relative segments and can throw IOException.
        File is = new File(new File(System.getProperty("was.install.root")),EAR_FILE_NAME);

        String fileLocation = is.getCanonicalPath();        
        logger.logp(Level.FINER, CLASS_NAME, "installScheduledServicesApplication", "{0} at {1}",
                new Object[] {EAR_APPLICATION_NAME, fileLocation});
        
        // Asks the install helper to run EJB deployment, with an empty table of deployment
        // options.
        Hashtable<String,Object> installOptions = new Hashtable<String,Object>();
        installOptions.put("deployejb", true); //$NON-NLS-1$
        installOptions.put("deployejb.options", //$NON-NLS-1$
                new Hashtable<String,Object>());
                        
        BusinessMonitorCommandHelper.installApplication(fileLocation, target, installOptions);
        logger.exiting(CLASS_NAME, "installScheduledServicesApplication"); //$NON-NLS-1$        
    }
    
    
    /**
     * Returns the existing or newly created scheduler's ObjectName. It returns null when there is
     * no scheduler provider at the target scope or no monitor service in the configuration.
     */
    private Object createDataServicesScheduler() throws WBMManagementException, ConfigServiceException, ConnectorException {
    	logger.entering(CLASS_NAME, "createDataServicesScheduler");
    	Session session = target.getSession();
        ObjectName schedulerProviderQuery = ConfigServiceHelper.createObjectName(null, "SchedulerProvider", null);
        ObjectName targetObject = target.getScope().getRealConfigObject();
        
        ObjectName[] schedulerProviders =  
        	getConfigService().queryConfigObjects(session, targetObject, schedulerProviderQuery, null);
        logger.logp(Level.FINE, CLASS_NAME, "createDataServicesScheduler", "Number SchedulerProvider found: {0}", schedulerProviders.length);
        ObjectName schedulerProvider = null;
        if(schedulerProviders.length > 0) {
            // When several providers exist, only the first one returned is used.
            schedulerProvider = schedulerProviders[0];
        }

        if(schedulerProvider != null) {
	        logger.logp(Level.FINER, CLASS_NAME, "createDataServicesScheduler", 
	        		"Using: " + ConfigServiceHelper.getDisplayName(schedulerProvider) + " " + ConfigServiceHelper.getObjectLocation(schedulerProvider));
	        
	        // Need to get the monitor schema qualifier.
	        ObjectName monitorServiceQuery = ConfigServiceHelper.createObjectName(null, "MonitorService", null);
	        // A null scope searches the whole configuration; only the first monitor service is
	        // used.
	        ObjectName[] monitorServices = getConfigService().queryConfigObjects(session, null, monitorServiceQuery, null);
	        if(monitorServices.length == 0) {
	        	logger.logp(Level.FINER, CLASS_NAME, "createDataServicesScheduler", "No monitor service found.");
	        	logger.exiting(CLASS_NAME, "createDataServicesScheduler");
	        	return null;
	        }
	        logger.logp(Level.FINER, CLASS_NAME, "createDataServicesScheduler", "{0} monitor service(s) found.", monitorServices.length);
	        ObjectName monitorService = monitorServices[0];

	        String schemaQualifier = getConfigService().getAttribute(session, monitorService, "schemaQualifier").toString();
	        logger.logp(Level.FINER, CLASS_NAME, "createDataServicesScheduler", "Monitor schema qualifier is {0}.", schemaQualifier);
	        
	        String name = "DataServicesScheduler";
	        String jndiName = "sched/wbm/DataServicesScheduler";
	        String description = "Data Services Scheduler";
	        String category = "retry";
	        String schedulerDatasourceJndiName = "jdbc/wbm/MonitorDatabase";
	        String schedulerDatasourceAlias = "Monitor_JDBC_Alias";
	        // Example: a schema qualifier of MON gives table prefix MON.MONSCHED_, so the
	        // scheduler tables live in the monitor schema.
	        String tablePrefix = schemaQualifier + ".MONSCHED_";
	        Integer pollInterval = 60;
	        String workManagerInfoJNDIName = "wm/wbm/DataServicesWorkManager";
	        Boolean useAdminRoles = Boolean.FALSE;
	      
	        String type = "SchedulerConfiguration";
	        // See if the scheduler configuration already exists
	        ObjectName schedulerQuery = ConfigServiceHelper.createObjectName(null, "SchedulerConfiguration", null);
	        // Only schedulers under the chosen provider are checked, and a match is decided by
	        // jndiName alone. Running the command again therefore finds the scheduler it created
	        // earlier instead of adding a second one.
	        ObjectName[] schedulers = getConfigService().queryConfigObjects(session, schedulerProvider, schedulerQuery, null);
	        ObjectName scheduler = null;
	        for(ObjectName candidate : schedulers) {
	        	Object currentJNDIName = getConfigService().getAttribute(session, candidate, "jndiName");
	        	if(jndiName.equals(currentJNDIName)) {
	        		scheduler = candidate;
	        		logger.logp(Level.FINER, CLASS_NAME, "createDataServicesScheduler", "Existing scheduler configuration found.");
	        		break;
	        	}
	        }
	        if(scheduler == null) {
	        	logger.logp(Level.FINER, CLASS_NAME, "createDataServicesScheduler", "No existing scheduler configuration found.");
	        	
	        	AttributeList attributes = new AttributeList();

	        	ConfigServiceHelper.setAttributeValue(attributes, "name", name);
	            ConfigServiceHelper.setAttributeValue(attributes, "jndiName", jndiName);
	            ConfigServiceHelper.setAttributeValue(attributes, "description", description);
	            ConfigServiceHelper.setAttributeValue(attributes, "category", category);
	            ConfigServiceHelper.setAttributeValue(attributes, "datasourceJNDIName", schedulerDatasourceJndiName);
	            ConfigServiceHelper.setAttributeValue(attributes, "datasourceAlias", schedulerDatasourceAlias);
	            ConfigServiceHelper.setAttributeValue(attributes, "tablePrefix", tablePrefix);
	            ConfigServiceHelper.setAttributeValue(attributes, "pollInterval", pollInterval);
	            ConfigServiceHelper.setAttributeValue(attributes, "workManagerInfoJNDIName", workManagerInfoJNDIName);
	            ConfigServiceHelper.setAttributeValue(attributes, "useAdminRoles", useAdminRoles);

	            logger.logp(Level.FINER, CLASS_NAME, "createDataServicesScheduler", "Creating scheduler configuration for monitor.");
	 
	            // Creates the scheduler as a child of the provider with the attribute list built
	            // above; saving it is left to the caller's later persist.
	            scheduler =  getConfigService().createConfigData(session, schedulerProvider, type, type, attributes);
	        }
    
	        logger.exiting(CLASS_NAME, "createDataServicesScheduler", scheduler);
	        return scheduler;
        }
        
        // Reached only when no provider was found; no scheduler is created.
        logger.logp(Level.FINER, CLASS_NAME, "createDataServicesScheduler", "No schedule provider found at " + ConfigServiceHelper.getObjectLocation(targetObject));
    	logger.exiting(CLASS_NAME, "createDataServicesScheduler");
        
    	return null;  
        
    }
}
