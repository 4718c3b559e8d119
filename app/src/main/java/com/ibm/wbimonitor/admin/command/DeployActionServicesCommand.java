package com.ibm.wbimonitor.admin.command;

import com.ibm.wbimonitor.server.configutil.Application;
import com.ibm.wbimonitor.server.configutil.AuthenticationAlias;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.ConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.DistributionQueue;
import com.ibm.wbimonitor.server.configutil.EJBModule;
import com.ibm.wbimonitor.server.configutil.EmitterFactoryProfile;
import com.ibm.wbimonitor.server.configutil.EventBusTransmissionProfile;
import com.ibm.wbimonitor.server.configutil.EventGroupProfile;
import com.ibm.wbimonitor.server.configutil.EventGroupProfileList;
import com.ibm.wbimonitor.server.configutil.EventInfrastructureProvider;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.SIBus;
import com.ibm.wbimonitor.server.configutil.SIBusJMSQueue;
import com.ibm.wbimonitor.server.configutil.SIBusJMSQueueConnectionFactory;
import com.ibm.wbimonitor.server.configutil.SIBusMember;
import com.ibm.wbimonitor.server.configutil.SIBusMessagingEngine;
import com.ibm.wbimonitor.server.configutil.SIBusQueueDestination;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.configutil.interfaces.ApplicationMappingTarget;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;
import javax.management.QueryExp;

/**
 * This command will take care of defining the necessary resources to support
 * action services including the EJB.
 * 
 */
public class DeployActionServicesCommand extends AbstractAdminCommand {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$

    private final static String CLASS_NAME = DeployActionServicesCommand.class.getName();
    /**
     * Message keys such as CWMTC0122E passed to logp are resolved through this resource bundle.
     */
    private final static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.admin.command.nls.Messages"); //$NON-NLS-1$

    /**
     * The names of the optional parameters used to specify the target server,
     * node or cluster.
     */
    protected static final String PARAMETER_NAME_TARGET_SERVER = "server"; //$NON-NLS-1$
    protected static final String PARAMETER_NAME_TARGET_NODE = "node"; //$NON-NLS-1$
    protected static final String PARAMETER_NAME_TARGET_CLUSTER = "cluster"; //$NON-NLS-1$

    /**
     * The name of the JMS queue that will be defined
     */
    private final static String JMS_QUEUE_NAME = "Action Services Queue"; //$NON-NLS-1$

    /**
     * The JNDI name of the JMS queue
     */
    private static final String JMS_QUEUE_JNDI_NAME = "jms/ActionManager/Queue"; //$NON-NLS-1$

    /**
     * The JNDI and logical name of the JMS queue connection factory
     */
    private static final String JMS_QUEUE_CONNECTION_FACTORY_JNDI_NAME = "jms/ActionManager/QueueConnFactory"; //$NON-NLS-1$
    /**
     * The logical name is used only when the factory is created. Existing factories are found by
     * the JNDI name above.
     */
    private static final String JMS_QUEUE_CONNECTION_FACTORY_NAME = "Action Services QueueConnFactory"; //$NON-NLS-1$

    /**
     * The name and JNDI name of the JMS activation specification
     */
    private static final String JMS_ACTIVATION_SPEC_NAME = "Action Services ActivationSpec"; //$NON-NLS-1$
    /**
     * Reruns detect an existing spec by this JNDI name only. Changing it makes a second spec get
     * created, while changing the logical name does not.
     */
    private static final String JMS_ACTIVATION_SPEC_JNDI_NAME = "jms/ActionManager/ActivationSpec"; //$NON-NLS-1$

    /**
     * Default name of the SIB destination for the Action Services
     */
    private static final String SIB_QUEUE_DESTINATION_NAME = "ActionManagerQueueDestination"; //$NON-NLS-1$

    /**
     * The name of the file that contains the EAR application with the action
     * services ejb
     */
    private static final String EAR_FILE_NAME = "installableApps.wbm/monactionmgr.ear"; //$NON-NLS-1$

    /**
     * The application name that the ear file will be installed as
     */
    private static final String EAR_APPLICATION_NAME = "IBM_WBM_ACTIONSERVICES"; //$NON-NLS-1$

    /**
     * The JNDI name for the MonitorEmitterFactory Cell scope object.
     */
    private static final String CEI_MONITOR_EMITTER_FACTORY_JNDI_NAME = "com/ibm/monitor/MonitorEmitterFactory"; //$NON-NLS-1$

    /**
     * The name of the event group profile this command will define.
     */
    private static final String CEI_EVENT_GROUP_PROFILE_NAME = "Action Services Group Profile"; //$NON-NLS-1$

    /**
     * The value for the event selector string.
     * 
     * <pre>
     * CommonBaseEvent[extendedDataElements/@name = 'BusinessSituationName']
     * </pre>
     */
    private final static String CEI_EVENT_SELECTOR_STRING_ATTRIBUTE_VALUE = "CommonBaseEvent[extendedDataElements/@name = 'BusinessSituationName']"; //$NON-NLS-1$

    /**
     * The value to persists events as for the event group profile.
     */
    private final static Boolean CEI_EVENT_GROUP_PROFILE_PERSIST_EVENTS = Boolean.TRUE;

    /**
     * ConfigServiceConnection to the server where the operation will be done
     */
    private ConfigServiceConnection configServiceConnection = new LocalConfigServiceConnection();

    /**
     * The target for this command. This holds the validated target scope.
     */
    private Scope target = null;

    /**
     * Constructor for command metadata.
     * 
     * @param metadata
     */
    public DeployActionServicesCommand(CommandMetadata metadata) {
        super(metadata);
    }

    /**
     * Constructor for command data.
     * 
     * @param data
     * @throws CommandNotFoundException
     */
    public DeployActionServicesCommand(CommandData data) throws CommandNotFoundException {
        super(data);
    }

    /**
     * Validates the target parameters.
     */
    @Override
    public void validate() throws CommandValidationException {
        // The framework's own parameter checks run first, and the target checks run only if they
        // pass.
        logger.entering(CLASS_NAME, "validate"); //$NON-NLS-1$
        super.validate();
        validateTarget();
        logger.exiting(CLASS_NAME, "validate"); //$NON-NLS-1$
    }

    /**
     * Validates the target parameters ensuring that the server, cluster and
     * node are all valid values.
     * 
     * @throws InvalidParameterNameException
     */
    private void validateTarget() throws InvalidParameterNameException, CommandValidationException {
        logger.entering(CLASS_NAME, "validateTarget"); //$NON-NLS-1$
        // Validate the parameters
        try {
            // Only the validated scope is stored. It is used later for the mapping check and as
            // the install target.
            target = BusinessMonitorCommandHelper.validateTargetParameters(this);
        } catch (WBMManagementException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0120", this);
            // The management exception is rethrown as a validation failure so that callers of
            // validate see the framework's exception type.
            throw new CommandValidationException(e.getMessage());
        }

        logger.exiting(CLASS_NAME, "validateTarget"); //$NON-NLS-1$
    }

    /**
     * The main execution of the command should do at a high level.
     * 
     * <ol>
     * <li>Ensure that the service integration bus for monitoring exists.</li>
     * <li>Ensure that a bus member with a messaging engine exists for the
     * bus.</li>
     * <li>Check whether the SIB destination for the action services exist, ours
     * is based on a queue destination, this will create that.</li>
     * <li>Check if the JMS queue defined to provide the bridge to the SIB
     * destination exists, create it if it does not.</li>
     * <li>Check is the JMS queue connection factory factory exists, if not,
     * create it. Otherwise update it to use the default authentication alias
     * for the SIB.</li>
     * <li>Check if the JMS activation spec exists, if it does not, create it.</li>
     * <li>If the event group profile for action services does not exist, create
     * it.</li>
     * <li>If the distribution queue for the action services event group profile
     * does not exist, create it.</li>
     * <li>Install the action services application if it is not installed.</li>
     * </ol>
     */
    public void execute() {
        logger.entering(CLASS_NAME, "execute"); //$NON-NLS-1$

        // Create the result of this command.
        CommandResultImpl result = new CommandResultImpl();

        // validate() runs again here, whether or not the framework already called it, so that
        // target is set before the mapping check and the install below read it. Its
        // CommandValidationException is caught at the bottom and stored in the result rather than
        // thrown.
        try {
            // First make sure the parameter values are valid.
            validate();

            // First get the cell we are operating on.
            Cell cell = Cell.getCell(configServiceConnection, getConfigSession());

            // Get the service integration bus for monitoring.
            String busName = BusinessMonitorCommandHelper.getMonitorBusName(getConfigSession());
            // The monitor bus must already exist; this command never creates it.
            SIBus sibus = cell.getSIBus(busName);
            if (sibus == null) {
                logger.logp(Level.SEVERE, CLASS_NAME, "execute", "CWMTC0122E", busName); //$NON-NLS-1$ //$NON-NLS-2$
                throw new BusinessMonitorCommandException(Messages.getString("CWMTC0122E", busName)); //$NON-NLS-1$
            }

            // Check to see if a bus member already exists for monitoring, the
            // easy way is to check for messaging engine, if one exists then
            // there is a bus member.
            SIBusMessagingEngine messagingEngine = null;
            // Only the first bus member and that member's first messaging engine are considered.
            // That engine becomes the owner of any queue destination this command has to create.
            if (sibus.listAllSIBusMembers().size() > 0) {
                SIBusMember member = sibus.listAllSIBusMembers().get(0);
                if (member.listAllSIBusMessagingEngines().size() > 0) {
                    logger.logp(Level.FINER, CLASS_NAME, "execute", "The service integration bus named {0} has at least one messaging engine defined.", sibus.getName()); //$NON-NLS-1$ //$NON-NLS-2$
                    messagingEngine = member.listAllSIBusMessagingEngines().get(0);
                }
            }

            // If no messaging engine exists we are in bad shape, we need one.
            if (messagingEngine == null) {
                logger.logp(Level.SEVERE, CLASS_NAME, "execute", "CWMTC0123E", sibus.getName()); //$NON-NLS-1$ //$NON-NLS-2$
                throw new BusinessMonitorCommandException(Messages.getString("CWMTC0123E", sibus.getName())); //$NON-NLS-1$
            }

            // Check to see if the command was already run, if the queue
            // destination for action services is already defined, use it.
            // Otherwise we'll create it.
            SIBusQueueDestination actionServicesQueueDestination = null;
            // Finding the destination takes a walk over every member and every engine, not just
            // the default engine picked above. The labeled break stops at the first destination
            // with the fixed name, so a rerun reuses it wherever it lives.
            outerForLoop: for (SIBusMember busMember : (List<SIBusMember>) (List) sibus.listAllSIBusMembers()) {
                innerForLoop: for (SIBusMessagingEngine engine : (List<SIBusMessagingEngine>) (List) busMember.listAllSIBusMessagingEngines()) {
                    for (SIBusQueueDestination queueDestination : (List<SIBusQueueDestination>) (List) engine.listAllSIBusQueueDestinations()) {
                        if (SIB_QUEUE_DESTINATION_NAME.equals(queueDestination.getName())) {
                            actionServicesQueueDestination = queueDestination;
                            logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0124I", actionServicesQueueDestination.getName()); //$NON-NLS-1$ //$NON-NLS-2$
                            break outerForLoop;
                        }
                    }
                }
            }
            // An existing destination on a different engine is still used; the mismatch only
            // raises a warning, and nothing is moved or recreated.
            if (actionServicesQueueDestination != null) {
                // Check that our default messaging engine is also the owner of
                // the queue destination.
                if (!((SIBusMessagingEngine) (Object) actionServicesQueueDestination.getParent()).equals(messagingEngine)) {
                    logger.logp(Level.WARNING, CLASS_NAME, "execute", "The service integration bus named {0} has more than one messaging engine defined.", sibus.getName()); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
            if (actionServicesQueueDestination == null) {
                logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0125I"); //$NON-NLS-1$ //$NON-NLS-2$
                // Create the queue destination on the messaging engine.
                actionServicesQueueDestination = messagingEngine.createSIBusQueueDestination(SIB_QUEUE_DESTINATION_NAME);
                // Need to fill in some additional details before moving on.
                actionServicesQueueDestination.setDescription(Messages.getString("DESCRIPTION.ACTION.SERVICES.QUEUE.DESTINATION")); //$NON-NLS-1$
            }

            // Create the JMS queue definition for the action services
            // destination only if it does not already exist.
            SIBusJMSQueue actionServicesJMSQueue = null;
            // An existing queue is matched by JNDI name only. Its logical name and its destination
            // are not compared or changed.
            for (SIBusJMSQueue jmsQueue : (List<SIBusJMSQueue>) (List) cell.listAllSIBusJMSQueues()) {
                if (JMS_QUEUE_JNDI_NAME.equals(jmsQueue.getJndiName())) {
                    logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0126I", jmsQueue.getJndiName()); //$NON-NLS-1$ //$NON-NLS-2$
                    actionServicesJMSQueue = jmsQueue;
                    break;
                }
            }
            if (actionServicesJMSQueue == null) {
                logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0127I"); //$NON-NLS-1$ //$NON-NLS-2$
                // The queue is created with its logical name; its JNDI name, which is the key used
                // for lookups on reruns, is set right after.
                actionServicesJMSQueue = cell.createSIBJMSQueue(JMS_QUEUE_NAME);
                // Now we need to fill some additional simple attributes on the
                // JMS queue, the logical name is already set.
                actionServicesJMSQueue.setJndiName(JMS_QUEUE_JNDI_NAME);
                actionServicesJMSQueue.setDescription(Messages.getString("DESCRIPTION.ACTION.SERVICES.JMS.QUEUE")); //$NON-NLS-1$
                // Set the queue destination we created.
                actionServicesJMSQueue.setDestination(actionServicesQueueDestination);
            }

            // Check for an existing JMS queue connection factory that matches
            // the ones being created by this command, if one exists, update
            // its authentication alias, otherwise create it.
            SIBusJMSQueueConnectionFactory actionServicesQueueConnectionFactory = null;
            for (SIBusJMSQueueConnectionFactory queueConnectionFactory : (List<SIBusJMSQueueConnectionFactory>) (List) cell.listAllSIBusJMSQueueConnectionFactories()) {
                if (JMS_QUEUE_CONNECTION_FACTORY_JNDI_NAME.equals(queueConnectionFactory.getJndiName())) {
                    logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0128I", queueConnectionFactory.getJndiName()); //$NON-NLS-1$ //$NON-NLS-2$
                    actionServicesQueueConnectionFactory = queueConnectionFactory;
                    break;
                }
            }
            if (actionServicesQueueConnectionFactory == null) {
                logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0129I"); //$NON-NLS-1$ //$NON-NLS-2$
                // A new factory is bound to the monitor bus and given the bus's inter-engine
                // alias.
                actionServicesQueueConnectionFactory = cell.createSIBusJMSQueueConnectionFactory(JMS_QUEUE_CONNECTION_FACTORY_NAME);
                actionServicesQueueConnectionFactory.setBus(sibus);
                actionServicesQueueConnectionFactory.setJndiName(JMS_QUEUE_CONNECTION_FACTORY_JNDI_NAME);
                actionServicesQueueConnectionFactory.setAuthAlias(sibus.getInterEngineAuthAlias());
            }
            // If the authentication alias has not yet been set, set it now to
            // the same as the bus.
            if (actionServicesQueueConnectionFactory.getAuthAlias() == null) {
                actionServicesQueueConnectionFactory.setAuthAlias(sibus.getInterEngineAuthAlias());
            }

            // If we have an existing connection factory that is using a
            // different auth alias than the default for the bus, shift it over
            // to the default.
            if (actionServicesQueueConnectionFactory.getAuthAlias() != sibus.getInterEngineAuthAlias()) {
                // After this block the factory always holds the bus's inter-engine alias, whatever
                // alias it had before.
                AuthenticationAlias existingAuthAlias = actionServicesQueueConnectionFactory.getAuthAlias();
                logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0132I", //$NON-NLS-1$ //$NON-NLS-2$
                        new Object[] { actionServicesQueueConnectionFactory.getName(), existingAuthAlias.getAlias(), sibus.getInterEngineAuthAlias().getAlias() });
                actionServicesQueueConnectionFactory.setAuthAlias(sibus.getInterEngineAuthAlias());
            }

            // Create the activation spec
            ObjectName activationSpec = null;

            // Persist the data before adding the activation spec.
            cell.persist();

            // Query the cell configuration for all objects of type
            // "J2CActivationSpec" and look for ours by JNDI name.
            ObjectName type = ConfigServiceHelper.createObjectName(null, "J2CActivationSpec", null); //$NON-NLS-1$
            // The activation spec query and create below go straight to the ConfigService rather
            // than through the Cell wrapper. That is why the wrapper's pending changes are
            // persisted just before this point.
            ObjectName configCell = cell.getRealConfigObject();
            // A null query expression applies no filter, so every J2CActivationSpec under the cell
            // comes back. Our spec is then picked out by its JNDI name alone.
            QueryExp queryExp = null;
            ConfigService cs = cell.getCfgConn().getConfigService();
            ObjectName[] j2cActivationSpecs = cs.queryConfigObjects(getConfigSession(), configCell, type, queryExp);
            for (ObjectName originalActivationSpec : j2cActivationSpecs) {
                // The jndiName attribute may come back null. The comparison calls equals on the
                // constant so that a null value is simply no match.
                String jndiName = (String) cs.getAttribute(getConfigSession(), originalActivationSpec, "jndiName"); //$NON-NLS-1$
                if (JMS_ACTIVATION_SPEC_JNDI_NAME.equals(jndiName)) {
                    logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0130I", JMS_ACTIVATION_SPEC_JNDI_NAME); //$NON-NLS-1$ //$NON-NLS-2$
                    activationSpec = originalActivationSpec;
                    break;
                }
            }

            // An existing spec found by JNDI name is left exactly as it is. The bus, destination,
            // alias and sizes below apply only when a new spec is created.
            if (activationSpec == null) {
                logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0131I"); //$NON-NLS-1$ //$NON-NLS-2$
                // Create the command to ask configuration manager to create the
                // new activation spec. Note that this will return the
                // ObjectName of the newly created Activation Spec if the
                // command was successful.
                cell.persist();
                Map<String, Object> createActivationSpecCommandFields = new HashMap<String, Object>();

                createActivationSpecCommandFields.put("jndiName", JMS_ACTIVATION_SPEC_JNDI_NAME); //$NON-NLS-1$
                createActivationSpecCommandFields.put("name", JMS_ACTIVATION_SPEC_NAME); //$NON-NLS-1$
                createActivationSpecCommandFields.put("busName", sibus.getName()); //$NON-NLS-1$
                createActivationSpecCommandFields.put("destinationJndiName", actionServicesJMSQueue.getJndiName()); //$NON-NLS-1$
                // By this point the factory's alias has been forced to the bus's inter-engine
                // alias. So the new spec authenticates with that same alias.
                createActivationSpecCommandFields.put("authenticationAlias", actionServicesQueueConnectionFactory.getAuthAlias().getAlias()); //$NON-NLS-1$
                // Both the batch size and the concurrency of the new spec are fixed at 10.
                createActivationSpecCommandFields.put("maxBatchSize", new Integer(10)); //$NON-NLS-1$
                createActivationSpecCommandFields.put("maxConcurrency", new Integer(10)); //$NON-NLS-1$
                // Run the command against the cell.
                ObjectName jmsActivationSpec = cell.getCfgConn().executeAdminCommand(getConfigSession(), "createSIBJMSActivationSpec", ObjectName.class, createActivationSpecCommandFields, cell.getRealConfigObject()); //$NON-NLS-1$

            }

            // Get the event infrastructure provider, this is used for all CEI
            // definitions.
            EmitterFactoryProfile monitorEmitterFactoryProfile = null;
            // Search the event infrastructure providers for the Monitor event
            // emitter factory, if found, set it.
            emitterFactoryProfileSearchLoop: for (EventInfrastructureProvider eventInfrastructureProvider : (List<EventInfrastructureProvider>) (List) cell.listAllEventInfrastructureProviders()) {
                // The labeled break makes the first profile with the Monitor JNDI name win, across
                // all providers.
                for (EmitterFactoryProfile emitterFactoryProfile : (List<EmitterFactoryProfile>) (List) eventInfrastructureProvider.listAllEmitterFactoryProfiles()) {
                    if (CEI_MONITOR_EMITTER_FACTORY_JNDI_NAME.equals(emitterFactoryProfile.getJndiName())) {
                        // Found a valid emitter factory profile to search for.
                        logger.logp(Level.FINER, CLASS_NAME, "execute", "Monitor event emitter factory found.");
                        monitorEmitterFactoryProfile = emitterFactoryProfile;
                        break emitterFactoryProfileSearchLoop;
                    }
                }
            }
            // Nothing else on the CEI side can be set up without this emitter factory, so its
            // absence ends the command with CWMTC0133E.
            if (monitorEmitterFactoryProfile == null) {
                logger.logp(Level.SEVERE, CLASS_NAME, "execute", "CWMTC0133E", CEI_MONITOR_EMITTER_FACTORY_JNDI_NAME);
                throw new BusinessMonitorCommandException(Messages.getString("CWMTC0133E", CEI_MONITOR_EMITTER_FACTORY_JNDI_NAME));
            }

            // Create the event group profile for action services.
            EventBusTransmissionProfile eventBusTransmissionProfile = monitorEmitterFactoryProfile.getSynchronousEmitterProfile();

            // Unlikely, but this is possible if the sync event emitter has not
            // been created. Since it does not exist, log a severe error and
            // throw an exception.
            if (eventBusTransmissionProfile == null) {
                logger.logp(Level.SEVERE, CLASS_NAME, "execute", "CWMTC0150E");
                throw new BusinessMonitorCommandException(Messages.getString("CWMTC0150E"));
            }

            // The event group profile list comes from the provider at the synchronous emitter's
            // EJB scope. It is not taken from the provider where the emitter factory profile was
            // found.
            Scope emitterEJBScope = (Scope) eventBusTransmissionProfile.getEmitterEJBScope();
            // Only the first event group profile list of that provider is searched and added to.
            // An empty list throws an unchecked exception, which is not among those caught below.
            EventGroupProfileList eventGroupProfileList = emitterEJBScope.getEventInfrastructureProvider().listAllEventGroupProfileLists().get(0);

            EventGroupProfile actionServicesEventGroupProfile = null;
            // Find any existing event group profile for the action services.
            for (EventGroupProfile eventGroupProfile : (List<EventGroupProfile>) (List) eventGroupProfileList.listAllEventGroupProfiles()) {
                if (CEI_EVENT_GROUP_PROFILE_NAME.equals(eventGroupProfile.getName())) {
                    logger.logp(Level.FINER, CLASS_NAME, "execute", "Existing event group profile for action services found.");
                    actionServicesEventGroupProfile = eventGroupProfile;
                    break;
                }
            }

            // An existing profile keeps its own selector string and persist setting. These values
            // are only applied to a profile created here.
            if (actionServicesEventGroupProfile == null) {
                logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0134I");
                actionServicesEventGroupProfile = eventGroupProfileList.createEventGroupProfile(CEI_EVENT_GROUP_PROFILE_NAME);
                // Set the values for the basic event group profile attributes.
                actionServicesEventGroupProfile.setEventSelectorString(CEI_EVENT_SELECTOR_STRING_ATTRIBUTE_VALUE);
                actionServicesEventGroupProfile.setPersistEvents(CEI_EVENT_GROUP_PROFILE_PERSIST_EVENTS);
            }

            // Distribution queue used to route the events over to the
            // action services.
            DistributionQueue actionServicesDistributionQueue = null;

            // Check for an existing queue pointing to the same
            // destination.
            for (DistributionQueue distributionQueue : (List<DistributionQueue>) (List) actionServicesEventGroupProfile.listAllDistributionQueues()) {
                // A distribution queue with no JMS queue cannot be matched, so it is skipped with
                // a warning.
                SIBusJMSQueue distributionQueueJMSQueue = distributionQueue.getJMSQueue();
                // The getJMSQueue method may return null, in that case log a
                // warning and skip this distribution queue.
                if (distributionQueueJMSQueue == null) {
                    logger.logp(Level.WARNING, CLASS_NAME, "execute", "CWMTC0120W", actionServicesEventGroupProfile.getName());
                    continue;
                }
                // The comparison is by object identity against the JMS queue picked earlier. The
                // loop does not break on a match, so if several queues match, the last one is
                // used.
                if (distributionQueueJMSQueue == actionServicesJMSQueue) {
                    logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0135I");
                    actionServicesDistributionQueue = distributionQueue;
                }
            }

            // If we did not find an existing distribution queue, create a new
            // one.
            if (actionServicesDistributionQueue == null) {
                logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0136I");
                actionServicesDistributionQueue = actionServicesEventGroupProfile.createDistributionQueue(actionServicesJMSQueue);
                actionServicesDistributionQueue.setQueueConnectionFactory(actionServicesQueueConnectionFactory);
            }

            // In this case the action services distribution queue should
            // exist, check if the queue connection factory to use is still set
            // correctly or not.
            SIBusJMSQueueConnectionFactory distributionQueueQueueConnectionFactory = actionServicesDistributionQueue.getJMSQueueConnectionFactory();
            // A missing factory is reported first and then repaired by the check below.
            if (distributionQueueQueueConnectionFactory == null) {
                logger.logp(Level.WARNING, CLASS_NAME, "execute", "CWMTC0119W", actionServicesEventGroupProfile.getName());
            }
            // Whether the queue was found or created, this leaves it pointing at the action
            // services connection factory. Any other factory it held is replaced.
            if ((distributionQueueQueueConnectionFactory == null) || (distributionQueueQueueConnectionFactory != actionServicesQueueConnectionFactory)) {
                logger.logp(Level.INFO, CLASS_NAME, "execute", "Updating the referenced queue connection factory on the action services distribution queue definintion.");
                actionServicesDistributionQueue.setQueueConnectionFactory(actionServicesQueueConnectionFactory);
            }

            // Find the action services EJB, if it exists, validate the
            // deployment target. If it does not exist, install it.

            Application actionServicesEJBApplication = null;
            // There is no break in this loop, so if several applications share the name, the last
            // one listed is used.
            for (Application application : (List<Application>) (List) cell.listAllApplications()) {
                if (EAR_APPLICATION_NAME.equals(application.getName())) {
                    actionServicesEJBApplication = application;
                    logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0137I", EAR_APPLICATION_NAME);
                }
            }
            // Changes are persisted before the install, which runs outside this Cell. The cell is
            // then reopened on the same connection so that the new application can be found.
            if (actionServicesEJBApplication == null) {
                // Save any changes made up to this point.
                cell.persist();

                // In this case the application does not exist, we need to
                // install the EJB.

                logger.logp(Level.INFO, CLASS_NAME, "execute", "CWMTC0138I", EAR_APPLICATION_NAME);
                installActionServicesApplication();

                // Close and re-open the cell and locate the action services
                // EJB again.
                cell.closeAndLeaveWASResources();
                // From here on, cell is the reopened instance, and the final persist acts on it.
                cell = Cell.getCell(cell.getCfgConn(), getConfigSession());
                // Locate the action services application again.
                for (Application application : (List<Application>) (List) cell.listAllApplications()) {
                    if (EAR_APPLICATION_NAME.equals(application.getName())) {
                        actionServicesEJBApplication = application;
                    }
                }
            }
            // If the application was found, check the target mapping.
            if (actionServicesEJBApplication != null) {
                List<ApplicationMappingTarget> mappedTargets = new ArrayList<ApplicationMappingTarget>();
                for (EJBModule ejbModule : (List<EJBModule>) (List) actionServicesEJBApplication.listAllEjbModules()) {
                    for (ApplicationMappingTarget applicationMappingTarget : (List<ApplicationMappingTarget>) (List) ejbModule.listTargets()) {
                        // This gathers every distinct mapping target other than the validated
                        // target. Each one is only warned about, and no module is remapped.
                        if (!target.equals(applicationMappingTarget) && !mappedTargets.contains(applicationMappingTarget)) {
                            mappedTargets.add(applicationMappingTarget);
                        }
                    }
                }
                for (ApplicationMappingTarget applicationMappingTarget : mappedTargets) {
                    // Log a warning if the target mapping for the EJB is
                    // different from what we expected.
                    logger.logp(Level.WARNING, CLASS_NAME, "execute", //$NON-NLS-1$
                            "At least one module in the {0} application is mapped to {1}", //$NON-NLS-1$
                            new Object[] { EAR_APPLICATION_NAME, applicationMappingTarget.getScope().getWASScope() });
                }
            }

            // We're done. Save the results.
            cell.persist();
        } catch (WBMManagementException e) {
            // Every checked failure is recorded in the result instead of being thrown. Changes
            // already persisted by earlier steps stay in place.
            FFDCFilter.processException(e, CLASS_NAME, "433", this);
            result.setException(new CommandException(e.getMessage()));
        } catch (BusinessMonitorCommandException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0437", this);
            result.setException(new CommandException(e.getMessage()));
        } catch (IOException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0441", this);
            result.setException(e);
        } catch (CommandValidationException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0445", this);
            result.setException(e);
        } catch (ConfigServiceException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0449", this);
            result.setException(e);
        } catch (ConnectorException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0453", this);
            result.setException(e);
        }
        // The result is set on both success and the caught failures. An unchecked exception skips
        // this line.
        setCommandResult(result);
        logger.exiting(CLASS_NAME, "execute"); //$NON-NLS-1$
    }

    /**
     * Installs the application for the Action Services EJB
     * 
     * @throws BusinessMonitorCommandException
     * @throws IOException
     */
    private void installActionServicesApplication() throws BusinessMonitorCommandException, IOException {
        logger.entering(CLASS_NAME, "installActionServicesApplication"); //$NON-NLS-1$

        // The was.install.root system property must be set; new File with a null path throws
        // NullPointerException. The EAR path is resolved relative to that root.
        File earFile = new File(new File(System.getProperty("was.install.root")), EAR_FILE_NAME); //$NON-NLS-1$
        logger.logp(Level.FINER, CLASS_NAME, "installActionServicesApplication", "{0} at {1}", new Object[] { EAR_APPLICATION_NAME, earFile.getCanonicalPath() }); //$NON-NLS-1$ //$NON-NLS-2$

        // Construct the install options, we are going to deploy the EJBs.
        Map<String, Object> appOptions = new HashMap<String, Object>();
        if (!appOptions.containsKey("deployejb")) {
            // Indicates that we should deploy the EJBs during install
            appOptions.put("deployejb", Boolean.TRUE);
        }
        if (!appOptions.containsKey("deployejb.options")) {
            // Currently nothing is specified for the deployejb options.
            appOptions.put("deployejb.options", new Hashtable<String, Object>());
        }

        // The application is installed to the target validated earlier, so validate must have run
        // first.
        BusinessMonitorCommandHelper.installApplication(earFile.getCanonicalPath(), target, appOptions);

        logger.exiting(CLASS_NAME, "installActionServicesApplication"); //$NON-NLS-1$
    }
}
