package com.ibm.wbimonitor.deployment.environment.command;

import com.ibm.nws.ffdc.FFDCFilter;
import com.ibm.wbimonitor.deployment.environment.util.DeploymentEnvironmentHelper;
import com.ibm.wbiserver.nd.topology.TopologyDefinitionMgr;
import com.ibm.wbiserver.nd.topology.commands.base.WBIComponentBaseCmd;
import com.ibm.wbiserver.nd.topology.exceptions.WBINDConfigException;
import com.ibm.wbiserver.nd.topology.utils.TopologyUtil;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandResult;
import com.ibm.websphere.management.cmdframework.CommandStep;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.InvalidParameterValueException;
import com.ibm.websphere.management.cmdframework.TaskCommand;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIAuthAlias;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBICluster;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIComponent;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIDBProvider;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIDataSrc;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIDeploymentTarget;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBINode;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBITopology;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBITopologyRole;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

import org.eclipse.emf.common.util.EList;

/**
 * Command to invoke the DeployCEIEventService administration command. This class
 * overrides a single method and leverages logic in the parent class to prepare
 * and kick off the admin command.
 */
public class CEIEventServiceCommand extends WBIComponentBaseCmd {

	/** Copyright statement. */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	/** Name of the class. */
	private static final String CLASS_NAME = CEIEventServiceCommand.class
			.getName();

	/** Standard java logger. */
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	/** Command parameter for specifying the name of a cluster. */
	private static final String PARAMETER_NAME_CLUSTER = "cluster";

	/** Command parameter for the name of the server. */
	private static final String PARAMETER_NAME_SERVER = "server";

	/** Local constant for the name of the node parameter. */
	private static final String PARAMETER_NAME_NODE = "node";

	/** Indicator for whether to create the default data source. */
	private static final String PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE = "createDefaultDatasource";

	/** Name of the datasource JNDI name property */
	private static final String PARAMETER_NAME_DATASOURCE_JNDI_NAME = "datasourceJndiName";

	/** Name of the datasource authentication alias name property */
	private static final String PARAMETER_NAME_DATASOURCE_AUTH_ALIAS = "datasourceAuthAlias";

	/** Name of the database schema name property */
	private static final String PARAMETER_NAME_DATABASE_SCHEMA = "databaseSchema";

	/**
	 * Name of the parameter used to indicate whether tables should be created
	 * during the configuration of the bus member.
	 */
	private static final String PARAMETER_NAME_CREATE_TABLES = "createTables";

	/** Name of the parameter for the CEI JMS authentication alias user ID. */
	private static final String PARAMETER_NAME_JMS_AUTH_ALIAS_USER = "user";

	/** Name of the parameter for the CEI JMS authentication alias password. */
	private static final String PARAMETER_NAME_JMS_AUTH_ALIAS_PASSWORD = "password";

	/** Default data source JNDI name */
	private static final String PARAMETER_DEFAULT_DATASOURCE_JNDI_NAME = "jdbc/wbm/MonitorMEDatabase";

	/** Default data source authentication alias name */
	private static final String PARAMETER_DEFAULT_DATASOURCE_AUTH_ALIAS = "Monitor_JDBC_Alias";

	/** Default database schema, used during table creation. */
	private static final String PARAMETER_DEFAULT_DATABASE_SCHEMA = "MONCM00";

	/**
	 * Default name of the CEI JMS authentication alias that contains the
	 * username and password for the WebSphere administrator user ID.
	 */
	private static final String CEI_JMS_AUTH_ALIAS = "CommonEventInfrastructureJMSAuthAlias";

	/** Admin command to invoke. */
	private static final String COMMAND_NAME = "wbmDeployCEIEventService";

	/**
	 * Configure the Common Event Infrastructure (CEI) administration command,
	 * for the pre-requisite CEI message broker, using the appropriate
	 * configuration parameters from the topology to populate the parameters of
	 * the command.
	 *
	 * @return Returns true or false to define whether the administration command
	 *         was executed successfully.
	 */
	@Override
	public boolean configure(final WBITopology topology,
			final TopologyDefinitionMgr topDefMgr) throws WBINDConfigException {

		// Initialize the method's name for logging
		// and then log an entering method statement
		final String METH_NAME = "configure";
		// Fills up to three steps of a single wbmDeployCEIEventService task command: eventService,
		// busMember and, only when the CEI JMS alias exists, jmsAuthAlias. The command is then run
		// once in the current configuration session. The result is true only when a command result
		// is present and reports success.
		logger.entering(CLASS_NAME, METH_NAME);

		// Initialize a variable to define whether this configuration attempt
		// was successful.
		boolean success = false;

		// Each command framework or connector exception caught after this block is recorded
		// through FFDC and rethrown through logConfigException, so those failures never come back
		// as false. Exceptions of other types leave the method unchanged.
		try {
			// Retrieve the logical definition for this component.
			final WBIComponent component = (WBIComponent) getTopElement();

			// Retrieve the name of the topology role for this component.
			final String cmdTopRole = component.getTopologyRole();
			logger.logp(Level.FINE, CLASS_NAME, METH_NAME,
					"Component {0} ({1}) is "
							+ "mapped to topology role ''{2}''.", new Object[] {
							component.getId(), component.getName(), cmdTopRole });

			// Retrieve the definition of the topology role for this component.
			final WBITopologyRole cmdTopologyRole = TopologyUtil.getRoleByName(
					topology, cmdTopRole);

			// Retrieve the deployment target for this command so that its name
			// can
			// be included when logging the start of this configuration.
			final WBIDeploymentTarget cmdDeployTarget = cmdTopologyRole
					.getDeploymentTarget();

			// Log a statement about configuring this component for deployment.
			logConfigStart(logger, component.getName(), cmdDeployTarget
					.getName());

			// ==========================================================
			// Define the parameters to be included during the invocation
			// of the DeployCEIEventService administration command.
			// ==========================================================
			TaskCommand deployCEIEventSvcCmd = (TaskCommand) CommandMgr
					.getCommandMgr().createCommand(COMMAND_NAME);

			// Retrieve and populate the event service command step
			CommandStep evntSvcCmdStep = deployCEIEventSvcCmd
					.getCommandStep("eventService");

			// Define the parameter that indicates what the command will be
			// targeted at, whether a cluster or a server and node.
			if (cmdDeployTarget instanceof WBICluster) {
				final String targetName = cmdDeployTarget.getName();
				// A cluster target gets only the cluster parameter. Server and node are set only
				// for non-cluster targets.
				evntSvcCmdStep.setParameter(PARAMETER_NAME_CLUSTER, targetName);
			} else {
				// It's not a cluster and therefore must be a node. Since we
				// have a
				// node, we must have a server.
				final String serverName = cmdDeployTarget.getName();
				// The node is the first entry of the role's node list. An empty list makes get(0)
				// throw IndexOutOfBoundsException, which is not among the caught types.
				evntSvcCmdStep.setParameter(PARAMETER_NAME_SERVER, serverName);

				// Retrieve and add the name of the node where Monitor resides.
				EList wbimanagerNodes = cmdTopologyRole.getNodes();
				// Get the first node in the list.
				WBINode domainNode = (WBINode) wbimanagerNodes.get(0);
				evntSvcCmdStep.setParameter(PARAMETER_NAME_NODE, domainNode
						.getName());
			}

			// The CEI event service is always created without a datastore.
			evntSvcCmdStep.setParameter("enableDataStore", false);

			// ==========================================================
			// Define the parameters of the busMember step of the
			// DeployCEIEventService administration command.
			// ==========================================================

			// Identifier of the messaging engine component in the topology.
			final String meIdForMB = "WBM_CEIEventServiceMessagingEngine";

			// Look up the messaging engine by its identifier.
			final WBIComponent msgEngineComp = TopologyUtil
					.getComponentById(topology, meIdForMB);

			// Retrieve the name of the topology role for this component.
			final String role = msgEngineComp.getTopologyRole();
			// The bus member is placed using the role of the component with the fixed id
			// WBM_CEIEventServiceMessagingEngine, not this component's role. That component must
			// be present in the topology, because its topology role is read without a null check.
			logger.logp(Level.FINE, CLASS_NAME, METH_NAME,
					"Component {0} ({1}) is "
							+ "mapped to topology role ''{2}''.", new Object[] {
							msgEngineComp.getId(), msgEngineComp.getName(),
							role });

			// Retrieve the definition of the topology role for this component.
			final WBITopologyRole msgEngineRole = TopologyUtil.getRoleByName(
					topology, role);

			// Retrieve the deployment target for this message engine for use
			// later.
			final WBIDeploymentTarget target = msgEngineRole
					.getDeploymentTarget();

			// Retrieve and populate the BusMember command step
			CommandStep busMemberCmdStep = deployCEIEventSvcCmd
					.getCommandStep("busMember");

			// Define the parameter that indicates what the command will be
			// targeted at, whether a cluster or a server and node.
			if (target instanceof WBICluster) {
				// It's a cluster, which is what the command is expecting.
				final String targetName = target.getName();
				// This is the same cluster-versus-server rule as in the eventService step, applied
				// here to the messaging engine's target.
				busMemberCmdStep.setParameter(PARAMETER_NAME_CLUSTER,
						targetName);
			} else {
				// It's not a cluster and therefore must be a node.
				// Since we have a node, we must have a server.
				final String serverName = target.getName();
				busMemberCmdStep
						.setParameter(PARAMETER_NAME_SERVER, serverName);

				// Retrieve and add the name of the node where CEI resides.
				EList wbimanagerNodes = msgEngineRole.getNodes();
				// Get the first node in the list.
				WBINode domainNode = (WBINode) wbimanagerNodes.get(0);
				busMemberCmdStep.setParameter(PARAMETER_NAME_NODE, domainNode
						.getName());
			}

			// Since we do not want the default database to be created, set
			// the createDefaultDatasource parameter equal to false.
			busMemberCmdStep.setParameter(
					PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE, false);

			// Set up the datastore related parameters
			String datasourceJndiName = null;
			// These four values stay null unless this component's first data source supplies them.
			// Whatever is still null or blank after the try block is replaced by a default below.
			String datasourceAuthAlias = null;
			String databaseSchema = null;
			Boolean createTables = null;

			// Any Throwable from reading the data source or creating the provider, data source or
			// alias is recorded through FFDC and swallowed. Configuration then continues with the
			// values set before the failure, and defaults fill the rest.
			try {
				//
				// Extract information from the event service settings (if any),
				// to use with the CEI bus member, if not found, default values
				// will be used.
				//
				// Retrieve the data source from the configuration model's
				// component entry.

				EList datasources = component.getDataSrc();

				if (datasources != null) {
					if (datasources.size() > 0) {

						// Extract the first data source, is there is one.
						if (datasources.size() > 1) {
							// Only datasources.get(0) is used. Further definitions are ignored
							// apart from this log entry.
							logger.logp(
									Level.FINE,
									CLASS_NAME,
									METH_NAME,
									"More than one data source definition found. Only using the first one.");
						}

						WBIDataSrc datasource = (WBIDataSrc) datasources.get(0);

						// Get schema name and create table flag from the
						// datasource object.
						databaseSchema = datasource.getSchemaName();
						// Schema and the create-table flag are taken from the data source even
						// when no provider is defined. A null flag later becomes false.
						createTables = datasource.getCreateTable();

						// Did we retrieve a database provider?
						// If not, the default data source will be
						// used. Otherwise we need to create a new data source.
						WBIDBProvider provider = datasource.getProvider();
						if (provider != null) {
							// The provider's scope is replaced with the messaging engine role's
							// scope before creation. The same scope is then passed when the data
							// source is created.
							provider.setScope(TopologyUtil
									.getScopeForRole(msgEngineRole));

							ObjectName prvdrConfig = createJdbcProvider(provider);
							if (prvdrConfig != null) {
								ObjectName dataSourceConfig = createDataSource(
										datasource, prvdrConfig, provider
												.getScope());

								if (dataSourceConfig != null) {
									// The JNDI name is read back from the data source just
									// created. If provider or data source creation returned null,
									// the name stays null and the default JNDI name is used.
									datasourceJndiName = TopologyUtil
											.getDatasourceJndiName(session,
													dataSourceConfig);
								} else {
									logger
											.logp(
													Level.FINE,
													CLASS_NAME,
													METH_NAME,
													"The data source configuration object is null.");
								}
							} else {
								logger.logp(Level.FINE, CLASS_NAME, METH_NAME,
										"The database provider configuration object is null.");
							}

						} else {
							logger
									.logp(
											Level.FINE,
											CLASS_NAME,
											METH_NAME,
											"The database provider definition is null.");
						}

						// if there is an authentication alias associated with
						// the data source create that alias.
						WBIAuthAlias alias = datasource.getAuthAlias();
						// The alias is handled even when no provider was found. Its name is used
						// only if createAuthAlias returned a config object, and otherwise the
						// default alias name applies.
						if (alias != null) {
							ObjectName authAliasConfig = createAuthAlias(alias);
							if (authAliasConfig != null) {
								datasourceAuthAlias = alias.getName();
							} else {
								logger
										.logp(
												Level.FINE,
												CLASS_NAME,
												METH_NAME,
												"The authentication alias configuration object is null.");
							}
						} else {
							logger.logp(Level.FINE, CLASS_NAME, METH_NAME,
									"The authentication alias definition is null.");
						}
					} else {
						logger
								.logp(Level.FINE, CLASS_NAME, METH_NAME,
										"The list of data source definitions is empty.");
					}
				} else {
					logger
							.logp(Level.FINE, CLASS_NAME, METH_NAME,
									"The list of data source definitions is null.");
				}

			} catch (Throwable e) {
				FFDCFilter.processException(e, CLASS_NAME + "." + METH_NAME,
						"0202", component);
			}

			// if any data store parameters are missing, use the defaults
			if (datasourceJndiName == null
					|| datasourceJndiName.trim().length() == 0) {
				// A blank value counts as missing. For example, "  " trims to length 0 and is
				// replaced by the default, the same as null.
				datasourceJndiName = PARAMETER_DEFAULT_DATASOURCE_JNDI_NAME;
				logger.logp(Level.FINE, CLASS_NAME, METH_NAME,
						"Using the default datasource JNDI name of {0}",
						PARAMETER_DEFAULT_DATASOURCE_JNDI_NAME);
			}

			if (datasourceAuthAlias == null
					|| datasourceAuthAlias.trim().length() == 0) {
				datasourceAuthAlias = PARAMETER_DEFAULT_DATASOURCE_AUTH_ALIAS;
				logger.logp(Level.FINE, CLASS_NAME, METH_NAME,
						"Using the default datasource authentication alias {0}",
						PARAMETER_DEFAULT_DATASOURCE_AUTH_ALIAS);
			}

			if (databaseSchema == null || databaseSchema.trim().length() == 0) {
				databaseSchema = PARAMETER_DEFAULT_DATABASE_SCHEMA;
				logger.logp(Level.FINE, CLASS_NAME, METH_NAME,
						"Using the default database schema of {0}",
						PARAMETER_DEFAULT_DATABASE_SCHEMA);
			}

			// Tables are created only when the data source explicitly sets the flag. Null becomes
			// Boolean.FALSE through autoboxing.
			if (createTables == null) {
				createTables = false;
			}

			// All four datastore parameters are always set on the busMember step, each from the
			// data source or from the defaults above.
			busMemberCmdStep.setParameter(PARAMETER_NAME_DATASOURCE_JNDI_NAME,
					datasourceJndiName);
			busMemberCmdStep.setParameter(PARAMETER_NAME_DATASOURCE_AUTH_ALIAS,
					datasourceAuthAlias);
			busMemberCmdStep.setParameter(PARAMETER_NAME_DATABASE_SCHEMA,
					databaseSchema);
			busMemberCmdStep.setParameter(PARAMETER_NAME_CREATE_TABLES,
					createTables);

			// Attempt to find the CEI JMS authentication alias so that the
			// user ID and password it holds can be passed to the
			// jmsAuthAlias command step.
			WBIAuthAlias authAlias = null;
			// A null alias list counts as having no aliases. The first alias named exactly
			// CommonEventInfrastructureJMSAuthAlias wins, and later duplicates are ignored.
			if (component.getAuthAliases() != null) {
				logger.logp(Level.FINEST, CLASS_NAME, METH_NAME,
						"Component {0} has "
								+ "the following auth aliases defined: {1}",
						new Object[] { component.getName(),
								component.getAuthAliases() });
				for (Object currAliasObj : component.getAuthAliases()) {
					WBIAuthAlias currAlias = (WBIAuthAlias) currAliasObj;
					if (CEI_JMS_AUTH_ALIAS.equals(currAlias.getName())) {
						authAlias = currAlias;
						// Log a message indicating that we found an alias.
						logger.logp(Level.FINE, CLASS_NAME, METH_NAME,
								"Authentication "
										+ "alias named {0} found on component {1}",
								new Object[] { authAlias.getName(),
										component.getName() });
						break;
					}
				}
			}

			// Check to see whether we were able to retrieve the authentication
			// alias containing the username and password .
			if (authAlias != null) {
				// Create and retrieve the JMS authentication alias command step
				CommandStep jmsAuthCmdStep = deployCEIEventSvcCmd
						.getCommandStep("jmsAuthAlias");

				// Retrieve the values from the authentication alias.
				final String userName = authAlias.getUserName();
				// The jmsAuthAlias step is filled only in this branch. Otherwise its parameters
				// are never set.
				final String userPassword = authAlias.getPassword();

				// Add the username and password as parameters to the map of
				// parameters that will be used during the command invocation.
				// We should store the username verbatim.
				jmsAuthCmdStep.setParameter(PARAMETER_NAME_JMS_AUTH_ALIAS_USER,
						userName);

				// The stored password is decoded before it is passed to the
				// DeployCEIEventService command.
				String encodedPassword = DeploymentEnvironmentHelper
						.decodeString(userPassword);
				// The password parameter receives the result of
				// DeploymentEnvironmentHelper.decodeString applied to the stored value. The user
				// name is passed verbatim.
				jmsAuthCmdStep.setParameter(
						PARAMETER_NAME_JMS_AUTH_ALIAS_PASSWORD, encodedPassword);
			} else {
				// We were not able to find an authentication alias in which
				// the username and password for the WebSphere administrator
				// were stored. The alias is treated as optional, so only an
				// informational statement is logged.
				final String aliasName = CEI_JMS_AUTH_ALIAS;
				// Without the alias the command still executes, with no user or password on the
				// jmsAuthAlias step.
				logger.logp(Level.FINE, CLASS_NAME, METH_NAME,
						"Authentication "
								+ "alias named {0} was not found on component {1}",
						new Object[] { aliasName, component.getName() });
			}

			// ==========================================================
			// Finished setting parameter values.
			// ==========================================================

			// Log the invocation of the command and then do just
			// that, executing it of course.
			logger.logp(Level.FINE, CLASS_NAME, METH_NAME, "{0} will be "
					+ "invoked with the following parameters: {1}",
					new Object[] { COMMAND_NAME,
							Arrays.toString(deployCEIEventSvcCmd
									.listCommandSteps()) });

			// The command must run within the current configuration session.
			deployCEIEventSvcCmd.setConfigSession(getSession());

			deployCEIEventSvcCmd.execute();

			// Check the results of the command and mark whether the command
			// was successful.
			final CommandResult cmdResult = deployCEIEventSvcCmd
					.getCommandResult();
			// A missing result is treated the same as an unsuccessful one. Both leave success
			// false without throwing.
			if (cmdResult != null) {
				// If the command was successful then return a value of true.
				if (cmdResult.isSuccessful()) {
					success = true;
				}
			}
		} catch (InvalidParameterValueException ex) {
			// Each handler records the exception through FFDC under its own probe identifier, then
			// throws what logConfigException returns.
			FFDCFilter.processException(ex, CLASS_NAME + "." + METH_NAME,
					"0127", this);
			// The component is fetched again from getTopElement() because the local variable is
			// scoped to the try block.
			throw logConfigException(logger, ((WBIComponent) getTopElement()).getName(), ex);
		} catch (InvalidParameterNameException ex) {
			FFDCFilter.processException(ex, CLASS_NAME + "." + METH_NAME,
					"0130", this);
			throw logConfigException(logger, ((WBIComponent) getTopElement()).getName(), ex);
		} catch (CommandNotFoundException ex) {
			FFDCFilter.processException(ex, CLASS_NAME + "." + METH_NAME,
					"0133", this);
			throw logConfigException(logger, ((WBIComponent) getTopElement()).getName(), ex);
		} catch (CommandException ex) {
			FFDCFilter.processException(ex, CLASS_NAME + "." + METH_NAME,
					"0136", this);
			throw logConfigException(logger, ((WBIComponent) getTopElement()).getName(), ex);
		} catch (ConnectorException ex) {
			FFDCFilter.processException(ex, CLASS_NAME + "." + METH_NAME,
					"0139", this);
			throw logConfigException(logger, ((WBIComponent) getTopElement()).getName(), ex);
		}

		// Indicate whether the configuration was successful and
		// that the component's administration command has been executed.
		logger.exiting(CLASS_NAME, METH_NAME, Boolean.valueOf(success));
		// False here means the command executed but gave no result or reported no success.
		return success;
	}

}
