/*
 * Deploys the event service onto a server or cluster as one step of an admin task command, then
 * adjusts its messaging and event settings. validate resolves the target scope and two boolean
 * options into fields, and executeStep reads those fields. executeStep runs deployEventService and
 * may move the event queue and topic destinations to a separately chosen bus-member scope,
 * pointing the event JMS connection factories at that scope's messaging endpoints. It then may
 * switch off the event data store, re-applies emitter scopes and, unless disabled, enables the
 * event infrastructure service on each server under the target. Private helpers expand clusters
 * into member servers to collect endpoint URIs, ports and destination names. Checked failures are
 * recorded on the step result and copied to the task command's result rather than thrown.
 */
package com.ibm.wbimonitor.admin.command;

import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.Cluster;
import com.ibm.wbimonitor.server.configutil.ClusterMember;
import com.ibm.wbimonitor.server.configutil.EventBusTransmissionProfile;
import com.ibm.wbimonitor.server.configutil.EventInfrastructureProvider;
import com.ibm.wbimonitor.server.configutil.SIBus;
import com.ibm.wbimonitor.server.configutil.SIBusJMSQueueConnectionFactory;
import com.ibm.wbimonitor.server.configutil.SIBusMessagingEngine;
import com.ibm.wbimonitor.server.configutil.Server;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.configutil.interfaces.ApplicationMappingTarget;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandStep;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.AttributeList;
import javax.management.ObjectName;

/**
 * State reaches executeStep from validate through the three protected fields, so executeStep
 * depends on validate having run first on the same instance.
 */
public class DeployEventServiceTaskCommandEventServiceStep extends
        AbstractCommandStep {

    public static final String COPYRIGHT = "Copyright Example Vendor 2009.";

    private final static String CLASS_NAME =
        DeployEventServiceTaskCommandEventServiceStep.class.getName();
    private final static Logger logger =
        Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.admin.command.nls.Messages");
    
    /**
     * Name of the admin command that deploys the event service; the COMMAND_ARG_ keys below are
     * the parameter names passed to it.
     */
    public final static String COMMAND_DEPLOY_EVENT_SERVICE  = "deployEventService";

    public final static String COMMAND_ARG_CLUSTER_NAME  = "clusterName";
    public final static String COMMAND_ARG_SERVER_NAME   = "serverName";
    public final static String COMMAND_ARG_NODE_NAME     = "nodeName";
    /**
     * Receives the negation of the disabled option, so an omitted option deploys the service
     * enabled.
     */
    public final static String COMMAND_ARG_ENABLE_EVENT_SERVICE = "enable";
    
    /**
     * Step parameter names read in validate; the enableDataStore name is also used as the
     * attribute name written on the EventServerProfile.
     */
    public static final String PARAMETER_NAME_DISABLE_EVENT_SERVICE  = "disabled";
    public static final String PARAMETER_NAME_ENABLE_DATASTORE       = "enableDataStore";

    /**
     * Suffixes joined to the scope's names by getEventServiceSIBDestinationName to build per-scope
     * destination names.
     */
    private static final String DESTINATION_NAME_CEI_QUEUE = "CommonEventInfrastructureQueueDestination";
    private static final String DESTINATION_NAME_CEI_TOPIC = "CommonEventInfrastructureTopicDestination";
    /**
     * Admin commands used to repoint the event connection factories at the destination scope's
     * messaging endpoints.
     */
    private static final String COMMAND_SI_BUS_JMS_CONNECTION_FACTORY_MODIFY = "modifySIBJMSConnectionFactory";
    private static final String COMMAND_SI_BUS_JMS_CONNECTION_FACTORY_LIST = "listSIBJMSConnectionFactories";
    
    /**
     * Resolved in validate; executeStep treats every scope that is not a Server as a Cluster and
     * casts it, so only those two types get through without a ClassCastException.
     */
    protected Scope             target            = null;
    /**
     * Both are non-null after validate; executeStep unboxes them, so it throws
     * NullPointerException if validate has not run.
     */
    protected Boolean           disabled          = null;
    protected Boolean           enableDataStore   = null;
    
    public DeployEventServiceTaskCommandEventServiceStep(
            AbstractTaskCommand taskCmd, CommandMetadata cMetadata) {
        super(taskCmd, cMetadata);
    }

    public DeployEventServiceTaskCommandEventServiceStep(
            AbstractTaskCommand taskCmd, CommandData cData)
            throws CommandNotFoundException {
        super(taskCmd, cData);
    }

    @Override
    public void validate() throws CommandValidationException {
        logger.entering(CLASS_NAME, "validate");
        super.validate();
        
        try {
            // Converting the helper's failure into a validation error rejects the command before
            // any configuration is changed.
            target = BusinessMonitorCommandHelper.validateTargetParameters(this);
        } catch (WBMManagementException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0496", this);
            throw new CommandValidationException(e.getMessage());
        }

        //
        // Determine if we have a disabled event service
        //
        disabled = (Boolean) getParameter(PARAMETER_NAME_DISABLE_EVENT_SERVICE);
        
        logger.logp(Level.FINE, CLASS_NAME, "validate", "Command parameter {0} = {1}", 
                new Object[] { PARAMETER_NAME_DISABLE_EVENT_SERVICE, disabled});

        // An omitted option defaults to false, meaning the event service is deployed enabled.
        if (disabled == null) {
            disabled = Boolean.FALSE;

            logger.logp(Level.FINE, CLASS_NAME, "validate", "Command parameter {0} set to default value of {1}.", 
                    new Object[] { PARAMETER_NAME_DISABLE_EVENT_SERVICE, disabled});
        } 
        
        //
        // Should the event data store be enabled?
        //
        enableDataStore = (Boolean) getParameter(PARAMETER_NAME_ENABLE_DATASTORE);
        
        logger.logp(Level.FINE, CLASS_NAME, "validate", "Command parameter {0} = {1}", 
                new Object[] { PARAMETER_NAME_ENABLE_DATASTORE, enableDataStore});
        
        // An omitted option defaults to false, which makes executeStep switch the data store off
        // on the event server profile.
        if (enableDataStore == null) {
            enableDataStore = Boolean.FALSE;

            logger.logp(Level.FINE, CLASS_NAME, "validate", "Command parameter {0} set to default value of {1}.", 
                    new Object[] { PARAMETER_NAME_ENABLE_DATASTORE, enableDataStore});
        } 

        logger.exiting(CLASS_NAME, "validate");
    }

    @Override
    protected void executeStep() {
        logger.entering(CLASS_NAME, "executeStep");
        super.executeStep();

        // Collects any checked exception raised below so the step can report it instead of
        // throwing.
        CommandResultImpl result = new CommandResultImpl();

        try {
            Cell cell = target.getCell();
            boolean createdBusMember = false;
           
            //
            // Look up the event service SI bus.
            //
            SIBus sibus = cell.getSIBus(BusinessMonitorCommandHelper.getEventServiceSIBusName(getConfigSession()));
            // The flag ends up true only when the bus exists and the target is already one of its
            // members; when it stays false, the relocation block below removes the target from the
            // bus.
            if (sibus!=null)
            {
    			// Check whether the target is already a bus member
    			if(sibus.getSIBusMember(target)!=null)
    				createdBusMember = true;     
            }			
			// Persist the results.
            cell.persist();
            // Stay null unless the destinations are moved to a different scope below.
            String sibDestinationQueue=null;
            String sibDestinationTopic=null;

            // Define the parameters for the 'deployEventService' command.
            Map<String, Object> parameters = new HashMap<String, Object>();
            // Server targets are named by server and node; anything else is passed as a cluster
            // name.
            if (target instanceof Server) {
                Server server = (Server) target;
                parameters.put(COMMAND_ARG_SERVER_NAME, server.getName());
                parameters.put(COMMAND_ARG_NODE_NAME, server.getParent().getName());
            } else {
                parameters.put(COMMAND_ARG_CLUSTER_NAME, ((Cluster) target).getName());
            }
            parameters.put(COMMAND_ARG_ENABLE_EVENT_SERVICE, !disabled);

            //
            // Deploy the EventService application.
            //
            logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "{0} parameters: {1}",
                    new Object[] { COMMAND_DEPLOY_EVENT_SERVICE, parameters });

            // Runs on the step's config session, so its changes join the same pending
            // configuration as the rest of this step.
            ObjectName objectName =
                cell.getCfgConn().executeAdminCommand(getConfigSession(), COMMAND_DEPLOY_EVENT_SERVICE, ObjectName.class, parameters, null);

            logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "{0} result: {1}",
                    new Object[] { COMMAND_DEPLOY_EVENT_SERVICE, objectName });

            // Determine the scope requested for the event service bus member
            Scope existingDestinationScope = target;
            // When the task's bus-member step is specified, its own target parameters give the
            // scope that should host the destinations; otherwise the target is used and the
            // relocation block below is skipped.
            CommandStep createNewBusTopic = taskCmd.getCommandStep(
            		BusinessMonitorTaskCommandStep.STEP_DEPLOY_EVENT_SERVICE_BUS_MEMBER.getName());
            existingDestinationScope = BusinessMonitorCommandHelper.isStepSpecified(createNewBusTopic)? 
            		BusinessMonitorCommandHelper.validateTargetParameters(createNewBusTopic):existingDestinationScope;
            // Relocation: delete the per-target queue and topic destinations, remove the target
            // from the bus if it was not a member before, recreate both destinations on the chosen
            // scope, then repoint the event connection factories. Example: target cluster C1 with
            // bus-member server s1 on node n1 gives C1.CommonEventInfrastructureQueueDestination
            // and C1.CommonEventInfrastructureTopicDestination, both recreated on n1/s1.
            if(!existingDestinationScope.equals(target))
            {
            	// persist the deployEventService command
            	target.getCell().persist();
            	// Names come from target, not from the destination scope, so the recreated
            	// destinations keep the names of the deleted ones.
            	sibDestinationQueue = getEventServiceSIBQueueDestinationName(target);
            	sibDestinationTopic = getEventServiceSIBTopicDestinationName(target);
                Map<String, Object> destParameters = new HashMap<String, Object>();
                destParameters.put("bus", sibus.getName());
                destParameters.put("name", sibDestinationQueue);
                
                logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "{0} parameters: {1}",
                        new Object[] { "deleteSIBDestination", destParameters });
                
                // Deletes the queue destination by bus and name; the topic destination is deleted
                // the same way next.
                objectName = this.target.getCfgConn().executeAdminCommand(
                		getConfigSession(),"deleteSIBDestination",ObjectName.class, 
                		destParameters, null);
                
                logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "{0} result: {1}",
                        new Object[] { "deleteSIBDestination", objectName });

                destParameters.clear();
                destParameters.put("bus", sibus.getName());
                destParameters.put("name", sibDestinationTopic);
                
                logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "{0} parameters: {1}",
                        new Object[] { "deleteSIBDestination", destParameters });
                
                objectName = this.target.getCfgConn().executeAdminCommand(
                		getConfigSession(),"deleteSIBDestination",ObjectName.class, 
                		destParameters, null);
                
                logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "{0} result: {1}",
                        new Object[] { "deleteSIBDestination", objectName });


                // Only a target that was not already a bus member before this step is removed from
                // the bus.
                if(!createdBusMember)
                {
                	destParameters.clear();
                    destParameters.put("bus", sibus.getName());
                    if(target instanceof Server)
                    {
                    	destParameters.put("server", ((Server)target).getName());
                    	destParameters.put("node", ((Server)target).getParent().getName());
                    	           		
                    }
                    else
                    	destParameters.put("cluster", ((Cluster)target).getName());

                    logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "{0} parameters: {1}",
                            new Object[] { "removeSIBusMember", destParameters });
                    
                    objectName = this.target.getCfgConn().executeAdminCommand(
                    		getConfigSession(),"removeSIBusMember",ObjectName.class, 
                    		destParameters, null);
                    
                    logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "{0} result: {1}",
                            new Object[] { "removeSIBusMember", objectName });

                }
            	
                // Takes the first messaging engine of the bus member at the destination scope;
                // that scope must already be a bus member with at least one engine, or this line
                // throws.
                SIBusMessagingEngine me = sibus.getSIBusMember(existingDestinationScope).listAllSIBusMessagingEngines().get(0);
    			// Create the queue destination and persist the results.                    
                me.createSIBusQueueDestination(sibDestinationQueue).getCell().persist();
    			
    			// create a SIBTopicSpace in the bus for this particular profile
    			destParameters.clear();
                destParameters.put("bus", sibus.getName());
                destParameters.put("name", sibDestinationTopic);
                // The topic space is created on the destination scope, named as a server and node
                // or as a cluster, mirroring the parameter building for deployEventService.
                if(existingDestinationScope instanceof Server)
                {
                	destParameters.put("server", ((Server)existingDestinationScope).getName());
                	destParameters.put("node", ((Server)existingDestinationScope).getParent().getName());
                	           		
                }
                else
                	destParameters.put("cluster", ((Cluster)existingDestinationScope).getName());

                destParameters.put("type", "TopicSpace");

                logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "{0} parameters: {1}",
                        new Object[] { "createSIBDestination", destParameters });
                
                
                objectName = this.target.getCfgConn().executeAdminCommand(
                		getConfigSession(),"createSIBDestination",ObjectName.class, 
                		destParameters, null);
                
                logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "{0} result: {1}",
                        new Object[] { "createSIBDestination", objectName });
                
                // update the JMS ConnectionFactory for events
                List<String> list = getProviderEndpoints(existingDestinationScope);
                // Stays null when no endpoint port was found, and that null is then sent as
                // providerEndPoints.
                String endpoints = null;
                // Get a comma separated list of endpoints (maintaining current order)
                if (list.size() > 0) {
                    // Joins with commas and no spaces, e.g. [h1:p1:BootstrapSecureMessaging,
                    // h1:p2:BootstrapBasicMessaging] becomes
                    // h1:p1:BootstrapSecureMessaging,h1:p2:BootstrapBasicMessaging.
                    StringBuilder nameBuffer = new StringBuilder();
                    boolean comma = false;
                    for (String name : list) {
                        if (comma) {
                            nameBuffer.append(",");
                        }
                        nameBuffer.append(name);
                        comma = true;
                    }
                    endpoints = nameBuffer.toString();
                }
               
                
                // update external events queue with the providerEndPoints
                SIBusJMSQueueConnectionFactory eiQueueConnectionFactory = null;
                // Factories are searched under the target, not the destination scope; the loop
                // does not break, so when several share the JNDI name the last one listed is used.
                for (SIBusJMSQueueConnectionFactory cf : (List<SIBusJMSQueueConnectionFactory>) (List) target.listAllSIBusJMSQueueConnectionFactories()) 
                {
                    if ("jms/cei/EventQueueConnectionFactory".equals(cf.getJndiName())) 
                    {
                       eiQueueConnectionFactory = cf;
                    }
                }

                if (eiQueueConnectionFactory != null) {
                	
                    Map<String, Object> connFactoryParams = new HashMap<String, Object>();
                    connFactoryParams.put("providerEndPoints", endpoints);

                    logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "{0} parameters: {1}",
                            new Object[] { COMMAND_SI_BUS_JMS_CONNECTION_FACTORY_MODIFY, connFactoryParams });

                    // Targets the factory's underlying config object, so only providerEndPoints
                    // changes on it.
                    ObjectName cfobjectName = this.target.getCfgConn().executeAdminCommand(
                    		getConfigSession(),COMMAND_SI_BUS_JMS_CONNECTION_FACTORY_MODIFY,ObjectName.class, 
                    		connFactoryParams, eiQueueConnectionFactory.getRealConfigObject());

                    logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "{0} result: {1}",
                            new Object[] { COMMAND_SI_BUS_JMS_CONNECTION_FACTORY_MODIFY, cfobjectName });

                }
                
                // update all events topic connection factory with the providerEndPoints
                Map<String, Object> attributes = new HashMap<String, Object>();
                attributes.put("type", "topic");
                
                // Lists only topic-type connection factories defined at the target's scope.
                ObjectName[] connFactoryObjectNames = this.target.getCfgConn().executeAdminCommand(
                		getConfigSession(),COMMAND_SI_BUS_JMS_CONNECTION_FACTORY_LIST,ObjectName[].class, 
                		attributes, target.getRealConfigObject());

                
                if(connFactoryObjectNames != null){
                	
                	
                	ObjectName allEventsQueueObjectName = null;
                    // Search through the objects and find the one with the correct name.
                    for (ObjectName objName : connFactoryObjectNames) {
                    	// The JNDI name is read through the configuration service for each listed
                    	// factory; as above, the last match is kept.
                    	if("jms/cei/notification/AllEventsTopicConnectionFactory".equals(target.getCfgConn().getConfigService().getAttribute(getConfigSession(), objName, "jndiName"))){
                    		allEventsQueueObjectName = objName;
                    	}
                    }
                    
                    if(allEventsQueueObjectName!=null){
                    	attributes.clear();
                        Map<String, Object> connFactoryParamsAllEventsQ = new HashMap<String, Object>();
                        connFactoryParamsAllEventsQ.put("providerEndPoints", endpoints);

                        logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "{0} parameters: {1}",
                                new Object[] { COMMAND_SI_BUS_JMS_CONNECTION_FACTORY_MODIFY, connFactoryParamsAllEventsQ });

                        // Updates the all-events topic factory with the same endpoint string as
                        // the queue factory; its result is not logged.
                        this.target.getCfgConn().executeAdminCommand(
                        		getConfigSession(),COMMAND_SI_BUS_JMS_CONNECTION_FACTORY_MODIFY,ObjectName.class, 
                        		connFactoryParamsAllEventsQ, allEventsQueueObjectName);                                                        

                    }                       
                }
            }

            //
            // If configured to disable the Event Infrastructure Data Store,
            // then set the enableDataStore field in the EventServerProfile.
            //
            if (!enableDataStore) {
                
                // Persists pending cell changes before the direct configuration service query and
                // update that follow.
                cell.persist();
                
                ObjectName EventServerProfileQuery = 
                    ConfigServiceHelper.createObjectName(null, "EventServerProfile");
                
                ObjectName targetObjName = this.target.getRealConfigObject();
                
                // Query is scoped to the target's config object, so only event server profiles
                // under the target are found.
                ObjectName[] profiles = 
                    getConfigService().queryConfigObjects(getConfigSession(), targetObjName, EventServerProfileQuery, null);
                
                logger.logp(Level.FINER, CLASS_NAME, "executeStep", "Event server profiles: " + Arrays.toString(profiles));
                
                // Assumes at least one profile; with none, indexing the empty array throws.
                ObjectName eventProfile = profiles[0];
                
                AttributeList attrs = new AttributeList();
                // Reuses the parameter name as the profile attribute name, setting the data store
                // off.
                ConfigServiceHelper.setAttributeValue(attrs, PARAMETER_NAME_ENABLE_DATASTORE, Boolean.FALSE);

                cell.getCfgConn().getConfigService().setAttributes(getConfigSession(), eventProfile, attrs);
            }

            //
            // Set the emitter scope attribute of the event bus transmission profile
            //
            EventInfrastructureProvider eip = target.getEventInfrastructureProvider();

            // A missing provider is only logged, and the step continues.
            if (eip != null) {
                
                if (logger.isLoggable(Level.FINEST)) { 
                    logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "eventInfrastructureProvider=" + eip);
                }
                
                // Each transmission profile of the provider is visited in turn.
                for (EventBusTransmissionProfile ebtp : (List<EventBusTransmissionProfile>) (List) eip.listAllEventBusTransmissionProfiles()) {
                    
                    if (logger.isLoggable(Level.FINEST)) { 
                        logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "try to set the app mapping target");
                    }
                    
                    // This local variable named target shadows the field inside the loop, so the
                    // scope set below is the one just read from the same profile.
                    ApplicationMappingTarget target = ebtp.getEmitterEJBScope();
                    
                    if (target != null) {
                        
                        if (logger.isLoggable(Level.FINEST)) { 
                            logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "setting the app mapping target");
                        }

                        // Profiles without an emitter scope are skipped and only logged.
                        ebtp.setEmitterEJBScope(target);

                    } else {
                    
                        if (logger.isLoggable(Level.FINEST)) { 
                            logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "set failed, no target found");
                        }
                    }
                }

            } else {
                
                if (logger.isLoggable(Level.FINEST)) { 
                    logger.logp(Level.FINEST, CLASS_NAME, "executeStep", "somehow the eventInfrastructureProvider is missing");
                }
            }

            // Persist the results from setting the emitter Scope
            cell.persist();
            
            //
            // If configured to enable the Event Service, then enable the 
            // EventInfrastructureService on all event servers.
            //
            if (!disabled) {
                // Runs last, after the final persist, so the enable settings stay pending in the
                // config session.
                enableEventInfrastructureService(target);
            }
            
        } catch (WBMManagementException e) {
            // Only WBMManagementException is wrapped in a CommandException; the other checked
            // exceptions are stored as they are, and unchecked ones such as ClassCastException are
            // not caught here.
            FFDCFilter.processException(e, CLASS_NAME, "0180", this);
            result.setException(new CommandException(e.getMessage()));
        } catch (ConfigServiceException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0184", this);
            result.setException(e);
        } catch (ConnectorException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0188", this);
            result.setException(e);
        } catch (CommandNotFoundException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0270", this);
            result.setException(e);
        } catch (CommandValidationException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0274", this);
            result.setException(e);
        }
        
        // The step result is always set; when it holds an exception, the exception and the step
        // result are also copied to the task command's result so the whole task reports the
        // failure.
        setCommandResult(result);
        
        if (result.getException() != null) {
            ((CommandResultImpl) taskCmd.getResult()).setException(result.getException());
            ((CommandResultImpl) taskCmd.getResult()).setResult(result);
        }

        logger.exiting(CLASS_NAME, "executeStep", result);
    }

    /**
     * Enable the EventInfrastructure service on all of the event servers that are at/below the given scope.
     */
    private void enableEventInfrastructureService(Scope scope) throws ConfigServiceException, ConnectorException, WBMManagementException {
        logger.entering(CLASS_NAME, "enableEventInfrastructureService", scope);

        // A cluster is expanded into member servers, each looked up on its node by the member's
        // name, and each is enabled in member order.
        if (scope instanceof Cluster) {
            for (ClusterMember member : (List<ClusterMember>) (List) ((Cluster) scope).listAllClusterMembers()) {
                enableEventInfrastructureService(member.getNode().getServer(member.getName()));
            }
        } else if (scope instanceof Server) {
            enableEventInfrastructureService((Server) scope);
        } else {
            // Any other scope type stops the step with an unchecked exception that executeStep
            // does not catch.
            throw new IllegalArgumentException("Server or Cluster expected");
        }

        logger.exiting(CLASS_NAME, "enableEventInfrastructureService");
    }

    private void enableEventInfrastructureService(Server server)
            throws ConfigServiceException, ConnectorException, WBMManagementException {
        logger.entering(CLASS_NAME, "enableEventInfrastructureService", server);

        // Finds the EventInfrastructureService config objects under the given server.
        ObjectName infIDMQuery = ConfigServiceHelper.createObjectName(null, "EventInfrastructureService");
        ObjectName serverObjectName = server.getRealConfigObject();
        ObjectName[] infrastructureServices = 
                getConfigService().queryConfigObjects(getConfigSession(), serverObjectName, infIDMQuery, null);
        logger.logp(Level.FINER, CLASS_NAME, "enableEventInfrastructureService", 
                "Event Infrastructure Services: " + Arrays.toString(infrastructureServices));
        // Assumes the server has at least one such service and enables only the first returned.
        ObjectName infrastructureService = infrastructureServices[0];

        // Set the enable parameter to true
        AttributeList attrs = new AttributeList();
        // Sets the enable attribute to true; the change stays pending in the step's config
        // session.
        ConfigServiceHelper.setAttributeValue(attrs, "enable", Boolean.TRUE);
        server.getCfgConn().getConfigService().setAttributes(getConfigSession(), infrastructureService, attrs);

        logger.exiting(CLASS_NAME, "enableEventInfrastructureService");
    }

    private List<String> getProviderEndpoints(Scope scope) throws WBMManagementException, 
        ConfigServiceException, ConnectorException {
    	// Cluster results keep member order, with each member contributing its secure URI before
    	// its basic one.
    	List<String> uris = new ArrayList<String>();

        if (scope instanceof Cluster) {
            for (ClusterMember member : (List<ClusterMember>) (List) ((Cluster) scope).listAllClusterMembers()) {
                uris.addAll(getProviderEndpoints(member.getNode().getServer(member.getName())));
            }
        } else {
            // Any non-cluster scope is cast to Server here.
            uris.addAll(getProviderEndpoints((Server) scope));
        }

        return uris;
    }


    private List<String> getProviderEndpoints(Server server) throws WBMManagementException, 
        ConfigServiceException, ConnectorException {

    	// Example: node hostname h1 with secure port p1 and basic port p2 gives
    	// [h1:p1:BootstrapSecureMessaging, h1:p2:BootstrapBasicMessaging]; an endpoint with no
    	// port found is left out, so the list may be empty.
    	List<String> uris = new ArrayList<String>();

        // Determine the hostname for this server node
        String hostname = server.getParent().getHostname();

        // Create a URI for the secure endpoint (if there is one)
        Integer secureEndPointPort = getTCPEndPointPort("SIB_ENDPOINT_SECURE_ADDRESS", server);
        
        if (secureEndPointPort != null) {
            StringBuilder uriBuilder = new StringBuilder();
            uriBuilder.append(hostname).append(":");
            uriBuilder.append(String.valueOf(secureEndPointPort)).append(":");
            uriBuilder.append("BootstrapSecureMessaging");

            uris.add(uriBuilder.toString());
        }

        // Create a URI for the normal endpoint
        Integer nonSecureEndPointPort = getTCPEndPointPort("SIB_ENDPOINT_ADDRESS", server);
        
        if (nonSecureEndPointPort != null) {
            StringBuilder uriBuilder = new StringBuilder();
            uriBuilder.append(hostname).append(":");
            uriBuilder.append(String.valueOf(nonSecureEndPointPort)).append(":");
            uriBuilder.append("BootstrapBasicMessaging");

            uris.add(uriBuilder.toString());
        }

        return uris;
    }

    private Integer getTCPEndPointPort(String epName, Server server)
    throws ConfigServiceException, ConnectorException, WBMManagementException {
    	logger.entering(CLASS_NAME, "getTCPEndPointPort");

    	// Lists the server's TCP inbound channels and picks the one whose endPointName equals
    	// epName.
    	ConfigService cs = server.getCfgConn().getConfigService();
    	ObjectName tcpInboundQuery = ConfigServiceHelper.createObjectName(null,
    	"TCPInboundChannel");
    	ObjectName serverObjectName = server.getRealConfigObject();
    	ObjectName[] tcpChannels = cs.queryConfigObjects(getConfigSession(), serverObjectName,
    	tcpInboundQuery, null);

    	// Search for a TCPInboundChannel with a matching channel name.
    	ObjectName tcpInboundChannel = null;
    	// Stops at the first matching channel; if none matches, the method returns null.
    	for (ObjectName channel : tcpChannels) {
    	Object channelName = cs.getAttribute(getConfigSession(), channel,
    	"endPointName");
    	if (epName.equals(channelName)) {
    	tcpInboundChannel = channel;
    	break;
    	}
    	}       

    	// Call the getTCPEndPoint command.
    	ObjectName tcpEndPoint = null;
    	Integer port = null;
    	if (tcpInboundChannel != null) {			
    		// Runs getTCPEndPoint with the channel as target and no parameters to find the
    		// channel's endpoint.
    		tcpEndPoint = server.getCfgConn().executeAdminCommand(getConfigSession(),
    		"getTCPEndPoint",
    		ObjectName.class,
    		null,
    		tcpInboundChannel);

    		if (tcpEndPoint != null) {
    			ObjectName endpoint = null;
    			// Get the endpoint attribute.            
    			Object endPointObj = cs.getAttribute(getConfigSession(), tcpEndPoint, "endPoint");              
    			// The endPoint attribute may come back as an AttributeList or as an ObjectName;
    			// both forms are turned into an ObjectName.
    			if (endPointObj instanceof AttributeList) {
    				endpoint = ConfigServiceHelper.createObjectName((AttributeList)endPointObj);                
    			} else {
    				endpoint = (ObjectName) endPointObj;
    			}

    			// Get the port number
    			if (endpoint != null ) {
    				// The port attribute is read and cast to Integer.
    				port = (Integer)getConfigService().getAttribute(getConfigSession(), endpoint, "port");
    			}
    		}
    	}

    	logger.exiting(CLASS_NAME, "getTCPEndPointPort", port);
    	// Null when the channel, its endpoint or the endpoint object is missing, which tells
    	// getProviderEndpoints to skip that URI.
    	return port;
    }
    
    private String getEventServiceSIBQueueDestinationName(Scope scope) throws WBMManagementException {
    	return getEventServiceSIBDestinationName(scope,DESTINATION_NAME_CEI_QUEUE);
    }
    
    private String getEventServiceSIBTopicDestinationName(Scope scope) throws WBMManagementException {
    	return getEventServiceSIBDestinationName(scope,DESTINATION_NAME_CEI_TOPIC);
    }

    /**
     * Cluster scopes give "cluster.suffix" and server scopes give "node.server.suffix", e.g.
     * n1.s1.CommonEventInfrastructureQueueDestination; the names are passed as arguments, not as
     * pattern text.
     */
    private String getEventServiceSIBDestinationName(Scope scope,String name)
    throws WBMManagementException {
    	logger.entering(CLASS_NAME, "getEventServiceSIBDestinationName", new Object[]{ scope,name});
    	String answer = null;
    	
    	if (scope instanceof Cluster) {
    		answer = MessageFormat.format("{0}.{1}", ((Cluster) scope).getName(),name);
    	} else {
    		answer = MessageFormat.format("{0}.{1}.{2}", ((Server) scope).getParent().getName(), ((Server)scope).getName(),name);
    	}
    	logger.exiting(CLASS_NAME, "getEventServiceSIBDestinationName", answer);
    	return answer;
    }
}
