package com.ibm.wbimonitor.admin.command;

import com.ibm.wbimonitor.server.configutil.AuthenticationAlias;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.Cluster;
import com.ibm.wbimonitor.server.configutil.ClusterMember;
import com.ibm.wbimonitor.server.configutil.DataSource;
import com.ibm.wbimonitor.server.configutil.JDBCProvider;
import com.ibm.wbimonitor.server.configutil.Node;
import com.ibm.wbimonitor.server.configutil.SIBus;
import com.ibm.wbimonitor.server.configutil.SIBusMember;
import com.ibm.wbimonitor.server.configutil.SIBusMessagingEngine;
import com.ibm.wbimonitor.server.configutil.Server;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandStep;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Deploy a bus member into a target, see class DeployEventServiceTaskCommand for the parameter values.
 * 
 * @see DeployEventServiceTaskCommand
 */
public class DeployEventServiceTaskCommandBusMemberStep extends AbstractCommandStep {
    /** Copyright notice */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$

    /** The class name of this class, used for trace */
    private static final String CLASS_NAME = DeployEventServiceTaskCommandBusMemberStep.class.getName();

    /** Trace logger */
    private static final Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.admin.command.nls.Messages");

    /** Parameter value message text */
    private static final String MSG_PARAMETER_VALUE = "Parameter {0} = {1}";

    /** Parameter name of the target server */
    public static final String PARAMETER_NAME_TARGET_SERVER = "server";

    public static final String PARAMETER_NAME_TARGET_NODE = "node";

    public static final String PARAMETER_NAME_TARGET_CLUSTER = "cluster";

    /** Should the default relational database be used? */
    public static final String PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE = "createDefaultDatasource";

    /**
     * Name of the existing datasource's JNDI name parameter. It is required and looked up when
     * createDefaultDatasource is false or absent.
     */
    public static final String PARAMETER_NAME_DATASOURCE_JNDI_NAME = "datasourceJndiName";

    /**
     * Name of the authentication alias parameter. It is required when no default datasource is
     * created, and the alias must exist in the cell's security configuration.
     */
    public static final String PARAMETER_NAME_DATASOURCE_AUTH_ALIAS = "datasourceAuthAlias";

    /**
     * Name of the schema parameter. A non-blank value is required when no default datasource is
     * created.
     */
    public static final String PARAMETER_NAME_DATABASE_SCHEMA_NAME = "databaseSchema";

    /**
     * Name of the table-creation parameter. It is optional, defaults to false, and is rejected
     * together with createDefaultDatasource.
     */
    public static final String PARAMETER_NAME_CREATE_TABLES = "createTables";

    /** Reference to the task command */
    private final DeployEventServiceTaskCommand deployEventServiceTaskCommand;

    /** Target of the deployment. null until target is validated. */
    private Scope target = null;

    /** Should we create a new datasource or use an existing? */
    private Boolean createDefaultDatasource = null;

    /**
     * Message store datasource. Set by validateDatasourceJNDIName(). null until validateDatasourceJNDIName() has been called
     */
    private DataSource messageStoreDataSource = null;

    /**
     * Message store authentication alias. Set by validateDatasourceAuthenticationAlias. null until
     * validateDatasourceAuthenticationAlias() has been called
     */
    private AuthenticationAlias messageStoreAuthenticationAlias = null;

    /** Message store Schema name */
    private String messageStoreSchemaName = null;

    /** Create message store tables automatically? */
    private Boolean createMessageStoreTables = null;

    /**
     * Constructor
     * 
     * @param command Framework command object passed to constructor
     * @param metadata CommandMetadata of this step
     */
    public DeployEventServiceTaskCommandBusMemberStep(AbstractTaskCommand command, CommandMetadata metadata) {
        super(command, metadata);
        // The cast requires the task to be a DeployEventServiceTaskCommand; any other
        // AbstractTaskCommand throws ClassCastException. validate needs the cast to reach the
        // task's event-service step.
        this.deployEventServiceTaskCommand = (DeployEventServiceTaskCommand) command;
    }

    /**
     * Constructor. This constructor will be used by the framework, when a saved command task is loaded from a file on input.
     * 
     * @param command Framework command object passed to constructor
     * @param cmdData Framework CommandData passed to constructor
     * @throws CommandNotFoundException Command not found
     */
    public DeployEventServiceTaskCommandBusMemberStep(AbstractTaskCommand command, CommandData cmdData)
            throws CommandNotFoundException {
        super(command, cmdData);
        // The cast follows the same rule as in the other constructor.
        this.deployEventServiceTaskCommand = (DeployEventServiceTaskCommand) command;
    }

    /**
     * Validation arguments
     * <p>
     * Verify
     * <ul>
     * <li>Validates arguments passed in by the caller, during initialization of the object</li>
     * <li>Validates JNDI name specified by the caller. The step will look for this JNDI name in the cell
     * nodes/clusters/servers and if such a JNDI name exists, this will be the name of the default datasource to be used by the
     * Event Service datastore.</li>
     * </ul>
     * </p>
     * 
     * @exception CommandValidationException Thrown by members of the command framework
     */
    @Override
    public void validate() throws CommandValidationException {
        logger.entering(CLASS_NAME, "validate");

        // Perform framework validation (this populates the command-step's Parameter list). If it throws
        // an exception, there is no point in proceeding further
        super.validate();

        // There are two paths. If this step has its own parameters, the target and database
        // settings come from them. Otherwise the target is taken from the task's event-service
        // step and a default datasource is forced.
        if (BusinessMonitorCommandHelper.isStepSpecified(this)) {
            // All parameters have been specified for this step.
            validateTarget();
            // Order matters here. validateDatabaseParameters reads target for the cluster check
            // and for the JNDI and alias lookups, so validateTarget must run first.
            validateDatabaseParameters();
        } else {
            // Tasks command parameters have been specified for this step. Verify that this parameter
            // does reference a server (not a cluster):
            {
                try {
                    // Verify that the task command parameters are valid
                    CommandStep commandStep = deployEventServiceTaskCommand.getCommandStep(BusinessMonitorTaskCommandStep.STEP_DEPLOY_EVENT_SERVICE_EVENT_SERVICE.getName());

                    // Here the target comes from the task-level event-service step, not from this
                    // step's own parameters.
                    Scope scope = BusinessMonitorCommandHelper.validateTargetParameters(commandStep);
                    // This step makes a single server a bus member, so a cluster scope taken from
                    // the task step is rejected with CWMTC0147E.
                    if (scope instanceof Cluster) {
                        // Serious problem if the target scope is a cluster because this is a step for a cluster member. This
                        // should not have happened!
                        logger.logp(Level.SEVERE, CLASS_NAME, "validate", "CWMTC0147E", getName());
                        throw new CommandValidationException(Messages.getString("CWMTC0147E", getName()));
                    }

                    this.target = scope;
                    // On this path there is no JNDI name, alias or schema, so a default datasource
                    // is the only choice. The other message-store fields stay null, and
                    // executeStep does not read them when this flag is true.
                    this.createDefaultDatasource = true;

                } catch (CommandNotFoundException e) {
                    FFDCFilter.processException(e, CLASS_NAME, "119");
                    throw new CommandValidationException(e, e.getMessage());
                } catch (WBMManagementException e) {
                    FFDCFilter.processException(e, CLASS_NAME, "123");
                    throw new CommandValidationException(e.getMessage());
                }
            }
        }

        logger.exiting(CLASS_NAME, "validate");
    }

    /**
     * Validates arguments passed in by the caller, during initialization of the object.
     * 
     * @throws CommandValidationException Thrown when an error is found
     */
    private void validateTarget() throws CommandValidationException {
        logger.entering(CLASS_NAME, "validateTarget");

        try {
            this.target = BusinessMonitorCommandHelper.validateTargetParameters(this);
        } catch (WBMManagementException e) {
            FFDCFilter.processException(e, CLASS_NAME, "119");
            throw new CommandValidationException(e, e.getMessage());
        }

        logger.exiting(CLASS_NAME, "validateTarget");
    }

    /**
     * Validate JNDI name and authentication alias specified by the caller. The step will look for the JNDI name in the cell
     * nodes/clusters/servers and if such a JNDI name exists (and an authentication alias has been specified), this will be the
     * name of the default datasource to be used by the Event Service datastore.
     * 
     * @throws CommandValidationException Thrown when an error is found
     */
    private void validateDatabaseParameters() throws CommandValidationException {
        logger.entering(CLASS_NAME, "validateDatabaseParameters");

        /** Bus member messaging engine parameter: createDefaultDatasource: should we create a datasource automatically? */
        Boolean paramCreateDefaultDatasource = (Boolean) this.getParameter(PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE);
        logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseParameters", MSG_PARAMETER_VALUE, new Object[] {
                PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE, paramCreateDefaultDatasource});

        /** Bus member messaging engine parameter: datasourceJndiName */
        String paramDatasourceJndiName = (String) this.getParameter(PARAMETER_NAME_DATASOURCE_JNDI_NAME);
        logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseParameters", MSG_PARAMETER_VALUE, new Object[] {
                PARAMETER_NAME_DATASOURCE_JNDI_NAME, paramDatasourceJndiName});

        /** Bus member messaging engine parameter: datasourceAuthAlias */
        String paramDatasourceAuthAlias = (String) this.getParameter(PARAMETER_NAME_DATASOURCE_AUTH_ALIAS);
        logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseParameters", MSG_PARAMETER_VALUE, new Object[] {
                PARAMETER_NAME_DATASOURCE_AUTH_ALIAS, paramDatasourceAuthAlias});

        /** Bus member messaging engine parameter: databaseSchema */
        String paramDatabaseSchema = (String) this.getParameter(PARAMETER_NAME_DATABASE_SCHEMA_NAME);
        logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseParameters", MSG_PARAMETER_VALUE, new Object[] {
                PARAMETER_NAME_DATABASE_SCHEMA_NAME, paramDatabaseSchema});

        /** Bus member messaging engine parameter: createTables */
        Boolean paramCreateTables = (Boolean) this.getParameter(PARAMETER_NAME_CREATE_TABLES);
        logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseParameters", MSG_PARAMETER_VALUE, new Object[] {
                PARAMETER_NAME_CREATE_TABLES, paramCreateTables});

        // If no value was specified for createDefaultDatasource at this step, an existing datasource is used
        if (paramCreateDefaultDatasource == null) {
            this.createDefaultDatasource = false;
        } else {
            this.createDefaultDatasource = paramCreateDefaultDatasource.booleanValue();
        }

        // With a default datasource, setting jndi name, alias, schema or createTables conflicts.
        // CWMTC0105E names the first one found, in that order. A cluster target is rejected
        // separately with CWMTC0106E.
        if (this.createDefaultDatasource) {
            // Sanity check on other parameters
            if (paramDatasourceJndiName != null) {
                String msg = Messages.getString("CWMTC0105E", PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE,
                        PARAMETER_NAME_DATASOURCE_JNDI_NAME);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);
            } else if (paramDatasourceAuthAlias != null) {
                String msg = Messages.getString("CWMTC0105E", PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE,
                        PARAMETER_NAME_DATASOURCE_AUTH_ALIAS);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);
            } else if (paramDatabaseSchema != null) {
                String msg = Messages.getString("CWMTC0105E", PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE,
                        PARAMETER_NAME_DATABASE_SCHEMA_NAME);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);
            } else if (paramCreateTables != null) {
                String msg = Messages.getString("CWMTC0105E", PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE,
                        PARAMETER_NAME_CREATE_TABLES);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);
            } else if (target instanceof Cluster) {
                String msg = Messages.getString("CWMTC0106E", PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);
            }
        } else {
            // A blank or whitespace-only value counts as missing. For example, "  " fails with
            // CWMTC0107E.
            if (paramDatasourceJndiName == null || paramDatasourceJndiName.trim().length() == 0) {
                String msg = Messages.getString("CWMTC0107E", PARAMETER_NAME_DATASOURCE_JNDI_NAME);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);
            }

            // The lookup runs before the alias check, so an unknown JNDI name is reported even
            // when the alias is also missing.
            validateDatasourceJNDIName(paramDatasourceJndiName);

            if (paramDatasourceAuthAlias == null || paramDatasourceAuthAlias.trim().length() == 0) {
                String msg = Messages.getString("CWMTC0107E", PARAMETER_NAME_DATASOURCE_AUTH_ALIAS);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);
            }

            validateDatasourceAuthenticationAlias(paramDatasourceAuthAlias);

            if (paramDatabaseSchema == null || paramDatabaseSchema.trim().length() == 0) {
                String msg = Messages.getString("CWMTC0107E", PARAMETER_NAME_DATABASE_SCHEMA_NAME);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseParameters", msg);
                throw new CommandValidationException(msg);
            }

            // The schema is stored as given, untrimmed. Only the emptiness check trims it.
            this.messageStoreSchemaName = paramDatabaseSchema;

            // An absent createTables means the message store tables are not created.
            if (paramCreateTables == null) {
                this.createMessageStoreTables = false;
            } else {
                this.createMessageStoreTables = paramCreateTables;
            }
        }

        logger.exiting(CLASS_NAME, "validateDatabaseParameters");
    }

    /**
     * Validate JNDI name specified by the caller. The step will look for this JNDI name in the cell nodes/clusters/servers and if
     * such a JNDI name exists, this will be the name of the default datasource to be used by the Event Service datastore.
     * 
     * @throws CommandValidationException Thrown when an error is found
     */
    private void validateDatasourceJNDIName(String jndiName) throws CommandValidationException {
        // The search order is cluster, then server, then the server's node, then the cell, and the
        // first match wins. A cluster target skips the server and node levels. If nothing matches,
        // CWMTC0108E is thrown and messageStoreDataSource stays null.
        logger.entering(CLASS_NAME, "validateDatabaseJNDIName");

        try {
            Cell cell = target.getCell();

            // Search level 1: search the cluster (if target is a cluster)
            if (target instanceof Cluster) {
                Cluster cluster = (Cluster) target;

                logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                        "Looking for JDBC datasource {0} on cluster {1}.", new Object[] {jndiName,
                                target.getUniqueAttributeValue()});

                for (Iterator<?> i = cluster.listAllJDBCProviders().iterator(); i.hasNext();) {
                    JDBCProvider provider = (JDBCProvider) i.next();

                    logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                            "Examining JDBC provider {0}({1}) on cluster {2}.", new Object[] {provider.getName(),
                                    provider.getDescription(), target.getUniqueAttributeValue()});

                    for (Iterator<?> j = provider.listAllDataSources().iterator(); j.hasNext();) {
                        DataSource datasource = (DataSource) j.next();

                        // If the JNDI name matches now, we found our datasource
                        if (datasource.getJndiName().equals(jndiName)) {
                            logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                                    "Found JDBC datasource {0} on cluster {1}.", new Object[] {jndiName, target.getUniqueAttributeValue()});
                            messageStoreDataSource = datasource;
                            // This break leaves only the datasource loop. The null check below
                            // then stops the provider loop.
                            break;
                        }
                    }

                    if (messageStoreDataSource != null) {
                        break;
                    }
                }
            }

            // Search level 2: search the server (if deployment target is a server)
            if (this.messageStoreDataSource == null && target instanceof Server) {
                Server server = (Server) target;

                logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                        "Looking for JDBC datasource {0} on server {1} on node {2}.", new Object[] {jndiName, server.getName(),
                                ((Node) (Object) server.getParent()).getName()});

                for (Iterator<?> i = server.listAllJDBCProviders().iterator(); i.hasNext();) {
                    JDBCProvider provider = (JDBCProvider) i.next();

                    logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                            "Examining JDBC provider {0}({1}) on server {2} on node {3}.", new Object[] {provider.getName(),
                                    provider.getDescription(), server.getName(), ((Node) (Object) server.getParent()).getName()});

                    for (Iterator<?> j = provider.listAllDataSources().iterator(); j.hasNext();) {
                        DataSource datasource = (DataSource) j.next();

                        // If the JNDI name matches now, we found our datasource
                        if (datasource.getJndiName().equals(jndiName)) {
                            logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                                    "Found JDBC datasource {0} on server {1} on node {2}.", new Object[] {jndiName, server,
                                            ((Node) (Object) server.getParent()).getName()});
                            messageStoreDataSource = datasource;
                            break;
                        }
                    }

                    if (messageStoreDataSource != null) {
                        break;
                    }
                }
            }

            // Search level 3: search the node of the server (if deployment target is a server)
            if (this.messageStoreDataSource == null && target instanceof Server) {
                // The server's parent is cast to Node, so a parent of any other type throws
                // ClassCastException.
                Node node = (Node) (Object) ((Server) target).getParent();

                logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName", "Looking for JDBC datasource {0} on node {1}.",
                        new Object[] {jndiName, node.getName()});

                for (Iterator<?> i = node.listAllJDBCProviders().iterator(); i.hasNext();) {
                    JDBCProvider provider = (JDBCProvider) i.next();

                    logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName",
                            "Examining JDBC provider {0}({1}) on node {2}.",
                            new Object[] {provider.getName(), provider.getDescription(), node.getName()});

                    for (Iterator<?> j = provider.listAllDataSources().iterator(); j.hasNext();) {
                        DataSource datasource = (DataSource) j.next();

                        // If the JNDI name matches now, we found our datasource
                        if (datasource.getJndiName().equals(jndiName)) {
                            logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName", "Found JDBC datasource {0} on node {1}.",
                                    new Object[] {jndiName, node.getName()});
                            messageStoreDataSource = datasource;
                            break;
                        }
                    }

                    if (messageStoreDataSource != null) {
                        break;
                    }
                }
            }

            // Search level 4: search cell
            if (messageStoreDataSource == null) {
                logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName", "Looking for JDBC datasource {0} on cell {1}.",
                        new Object[] {jndiName, cell.getName()});

                for (Iterator<?> i = cell.listAllJDBCProviders().iterator(); i.hasNext();) {
                    JDBCProvider provider = (JDBCProvider) i.next();

                    logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName", "Examining JDBC provider {0}({1}) on cell {2}.",
                            new Object[] {provider.getName(), provider.getDescription(), cell.getName()});

                    for (Iterator<?> j = provider.listAllDataSources().iterator(); j.hasNext();) {
                        DataSource datasource = (DataSource) j.next();

                        // If the JNDI name matches now, we found our datasource
                        if (datasource.getJndiName().equals(jndiName)) {
                            logger.logp(Level.FINE, CLASS_NAME, "validateDatabaseJNDIName", "Found JDBC datasource {0} on cell {1}.",
                                    new Object[] {jndiName, cell.getName()});
                            messageStoreDataSource = datasource;
                            break;
                        }
                    }

                    if (messageStoreDataSource != null) {
                        break;
                    }
                }
            }

            if (messageStoreDataSource == null) {
                String msg = Messages.getString("CWMTC0108E", jndiName);
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatabaseJNDIName", msg);
                throw new CommandValidationException(msg);
            } else {
                // We found a datasource
                logger.logp(Level.INFO, CLASS_NAME, "validateDatabaseJNDIName", "CWMTC0109I", jndiName);
            }
        } catch (WBMManagementException e) {
            // Configuration errors become validation errors with the cause kept. No FFDC record is
            // written here.
            throw new CommandValidationException(e, e.getMessage());
        }

        logger.exiting(CLASS_NAME, "validateDatabaseJNDIName");
    }

    /**
     * Validate authentication alias specified by the caller.
     * 
     * @throws CommandValidationException Thrown when an error is found
     */
    private void validateDatasourceAuthenticationAlias(String authAlias) throws CommandValidationException {
        logger.entering(CLASS_NAME, "validateDatasourceAuthenticationAlias");

        try {
            // Look up the authentication alias in the security configuration of the cell
            messageStoreAuthenticationAlias = target.getCell().getSecurity().getAuthenticationAlias(authAlias);

            if (messageStoreAuthenticationAlias == null) {
                logger.logp(Level.SEVERE, CLASS_NAME, "validateDatasourceAuthenticationAlias", "CWMTC0110E",
                        authAlias);
                throw new CommandValidationException(Messages.getString("CWMTC0110E", authAlias));
            } else {
                logger.logp(Level.INFO, CLASS_NAME, "validateDatasourceAuthenticationAlias", "CWMTC0111I", messageStoreAuthenticationAlias.getAlias());
            }
        } catch (WBMManagementException e) {
            throw new CommandValidationException(e, e.getMessage());
        }

        logger.exiting(CLASS_NAME, "validateDatasourceAuthenticationAlias");
    }

    /**
     * Perform this step
     * <p>
     * Find the bus for the deployment target. After a bus has been found (or created), create a messaging engine.
     * </p>
     */
    @Override
    protected void executeStep() {
        // This relies on validate having set target and createDefaultDatasource, which are null
        // before then. Any exception from that ends in the catch below.
        logger.entering(CLASS_NAME, "executeStep");

        try {
            // Get the target cell
            Cell cell = target.getCell();

            // Get the bus name we want to use
            String busName = BusinessMonitorCommandHelper.getEventServiceSIBusName(getConfigSession());

            logger.logp(Level.FINE, CLASS_NAME, "executeStep", "Looking for CEI bus named {0}.", busName);

            // The bus is per cell. The first deployment creates it, and later deployments reuse
            // it.
            SIBus bus = cell.getSIBus(busName);

            // If the bus we want is not there, create it
            if (bus == null) {
                logger.logp(Level.INFO, CLASS_NAME, "executeStep", "CWMTC0112I", busName);

                bus = cell.createSIBus(busName);
                // The description is set only on a newly created bus, so an existing bus keeps its
                // own description.
                bus.setDescription(Messages.getString("DESCRIPTION.EVENT.SERVICE.BUS")); //$NON-NLS-1$
            }

            SIBusMember busMember = null;

            // Any non-cluster target is cast to Server. Another scope type throws
            // ClassCastException, which is recorded on the command result.
            if (target instanceof Cluster) {
                busMember = bus.getSIBusMember((Cluster) target);
            } else {
                busMember = bus.getSIBusMember((Server) target);
            }

            // A target that is already a bus member is reused, so repeating the command does not
            // add a second member.
            if (busMember == null) {
                if (target instanceof Cluster) {
                    Cluster cluster = (Cluster) target;

                    logger.logp(Level.INFO, CLASS_NAME, "executeStep", "CWMTC0113I", new Object[] {cluster.getName(),
                            busName});

                    busMember = bus.createSIBusMember(cluster);
                } else {
                    Server server = (Server) target;

                    logger.logp(Level.INFO, CLASS_NAME, "executeStep", "CWMTC0114I", new Object[] {server.getName(),
                            ((Node) (Object) server.getParent()).getName(), busName});

                    busMember = bus.createSIBusMember(server);
                }

                // The member list is fetched twice, only to trace its size and contents.
                logger.logp(Level.FINER, CLASS_NAME, "executeStep", "Bus {0} has {1,number} bus members: {2}", new Object[] {bus.getName(),
                        Integer.valueOf(bus.listAllSIBusMembers().size()), bus.listAllSIBusMembers()});
            }

            // If there are no messaging engines defined for this bus member, then create one. Existing messaging
            // engines are left alone and expected to be set up already.
            if (busMember.listAllSIBusMessagingEngines().size() == 0) {
                SIBusMessagingEngine messagingEngine = busMember.createSIBusMessagingEngine();

                // See if we're using a custom datasource for the event store
                if (createDefaultDatasource) {
                    messagingEngine.setCreateDefaultDatasource(createDefaultDatasource);
                } else {
                    // This is reached only when validateDatabaseParameters took its
                    // existing-datasource branch. That branch sets all four fields or throws.
                    messagingEngine.setDatasourceJndiName(messageStoreDataSource.getJndiName());
                    messagingEngine.setAuthAlias(messageStoreAuthenticationAlias);
                    messagingEngine.setSchemaName(messageStoreSchemaName);
                    messagingEngine.setCreateTables(createMessageStoreTables);
                }

                // The SIB service is enabled on every server that can host the engine: the member
                // server itself, or each cluster member's server.
                if (busMember.getServer() != null) {
                    busMember.getServer().setSIBusServiceEnabled(Boolean.TRUE);
                } else {
                    Cluster cluster = busMember.getCluster();

                    for (Iterator<?> i = cluster.listAllClusterMembers().iterator(); i.hasNext();) {
                        ClusterMember clusterMember = (ClusterMember) i.next();
                        // A cluster member's name is used as the server name on that member's
                        // node.
                        Server server = clusterMember.getNode().getServer(clusterMember.getName());

                        server.setSIBusServiceEnabled(Boolean.TRUE);
                    }
                }
            }

            // Persist configuration changes. Even if no changes were made, this is harmless
            cell.persist();
        } catch (Throwable t) {
            // Every failure, including runtime errors, is stored on the command result instead of
            // propagating, and cell.persist is skipped. The cast assumes the framework supplies a
            // CommandResultImpl.
            CommandResultImpl result = (CommandResultImpl) getCommandResult();

            result.setException(t);
            t.printStackTrace();
        }

        logger.exiting(CLASS_NAME, "executeStep");
    }
}
