/*
 * Deploys the messaging engine component of a topology by filling a parameter map and running one
 * admin command through the session. configure finds the component's topology role and deployment
 * target, names either the cluster or the server with a node, then reads the first data source
 * definition to create its JDBC provider, data source and authentication alias. Any value that
 * step leaves null or blank falls back to the class defaults before the command runs. Only a
 * failure of the admin command itself is raised as a WBINDConfigException; failures while setting
 * up the data source are recorded and passed over.
 */
package com.ibm.wbimonitor.deployment.environment.command;

import com.ibm.nws.ffdc.FFDCFilter;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbiserver.nd.topology.TopologyDefinitionMgr;
import com.ibm.wbiserver.nd.topology.commands.base.WBIComponentBaseCmd;
import com.ibm.wbiserver.nd.topology.exceptions.WBINDConfigException;
import com.ibm.wbiserver.nd.topology.utils.TopologyUtil;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIAuthAlias;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBICluster;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIComponent;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIDBProvider;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIDataSrc;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIDeploymentTarget;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBINode;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBITopology;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBITopologyRole;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

import org.eclipse.emf.common.util.EList;

public class MessagingEngineCommand extends WBIComponentBaseCmd
{
	public static final String COPYRIGHT = "Copyright Example Vendor 2009.";
	private static final String CLASS_NAME = MessagingEngineCommand.class.getName();
	private final static Logger logger = Logger.getLogger(CLASS_NAME);

	// Command parameter names - must match those in the command script

	private static final String PARAMETER_NAME_CLUSTER                  = "cluster";
	/**
	 * These keys go into params, and the map is handed to the admin command as it stands, so
	 * renaming a key changes the argument that the command receives.
	 */
	private static final String PARAMETER_NAME_SERVER                   = "server";
	private static final String PARAMETER_NAME_NODE                     = "node";
	private static final String PARAMETER_NAME_DATASTORE                = "dataStore";
	private static final String PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE= "createDefaultDatasource";
	private static final String PARAMETER_NAME_DATASOURCE_JNDI_NAME     = "datasourceJndiName";
	private static final String PARAMETER_NAME_DATASOURCE_AUTH_ALIAS    = "datasourceAuthAlias";
	private static final String PARAMETER_NAME_DATABASE_SCHEMA          = "databaseSchema";
	private static final String PARAMETER_NAME_CREATE_TABLES            = "createTables";

	// Default parameter  values.

	private static final String PARAMETER_DEFAULT_DATASOURCE_JNDI_NAME = "jdbc/wbm/MonitorMEDatabase";
	/**
	 * Together with the JNDI name above, these defaults are used whenever the topology gives no
	 * value for the matching setting, or only a blank one.
	 */
	private static final String PARAMETER_DEFAULT_DATASOURCE_AUTH_ALIAS = "Monitor_JDBC_Alias";
	private static final String PARAMETER_DEFAULT_DATABASE_SCHEMA = "MONME00";

	// The wsadmin command that is used to deploy the MessagingEngine component
	private static final String COMMAND_NAME =  "wbmDeployMessagingEngine";

	@Override
	public boolean configure(WBITopology topDef, TopologyDefinitionMgr tdm)
		throws WBINDConfigException
	{
		final String METHOD_NAME = "configure";
		logger.entering(CLASS_NAME, METHOD_NAME, new Object[] { topDef, tdm });

		// Get the target deployment objects
		WBIComponent     wbic = (WBIComponent) getTopElement();
		String           roleName = wbic.getTopologyRole();
		logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Component {0} ({1}) is mapped to topology role ''{2}''.",
		              new Object[] {wbic.getId(), wbic.getName(), roleName});
		// The role is looked up by the name stored on the component, and its deployment target
		// decides which target keys are sent.
		WBITopologyRole  role = TopologyUtil.getRoleByName(topDef, roleName);
		WBIDeploymentTarget target = role.getDeploymentTarget();
		logConfigStart(logger, wbic.getName(), target.getName());
		// LinkedHashMap keeps insertion order, so the logged parameter list shows the target keys
		// first and then the data store settings in the order they are put.
		Map<String, Object> params = new LinkedHashMap<String, Object>();

		// A cluster target is sent by name alone; a server target also needs a node, taken from
		// the role's first node, so such a role must list at least one node or get(0) throws.
		if (target instanceof WBICluster)
		{
			params.put(PARAMETER_NAME_CLUSTER, target.getName());
		}
		else
		{
			params.put(PARAMETER_NAME_SERVER, target.getName());
			EList<WBINode> nodes = role.getNodes();
			params.put(PARAMETER_NAME_NODE, nodes.get(0).getName());
		}

		// These two flags have the same values for every run of this command, whatever the
		// topology says.
		params.put(PARAMETER_NAME_DATASTORE, Boolean.TRUE);
		params.put(PARAMETER_NAME_CREATE_DEFAULT_DATASOURCE, Boolean.FALSE);

		// Now, find the data source information for this ME instance

		String datasourceJndiName = null;
		// Each of these stays null if its step below is skipped or throws, and that null is what
		// lets the default checks after the try block take over.
		String authAlias = null;
		String dbSchema = null;
		Boolean createTables = null;

		// Any Throwable from the data source steps is recorded and not rethrown, so configuration
		// goes on and the defaults are used for whatever was not set yet.
		try
		{
			EList<WBIDataSrc> dataSrcList = wbic.getDataSrc();
			if (dataSrcList != null)
			{
				if (dataSrcList.size() > 0)
				{
					if (dataSrcList.size() > 1)
					{
						logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "More than one data source definition found. Only using the first one.");
					}
					WBIDataSrc dataSrc = dataSrcList.get(0);


					// Schema and createTable are read before any config object is created, so they
					// are kept even if provider, data source or alias creation later throws.
					dbSchema = dataSrc.getSchemaName();
					createTables = dataSrc.getCreateTable();

					WBIDBProvider dbProvider = dataSrc.getProvider();
					if (dbProvider != null)
					{
						// The data source is created against the provider's new config object and
						// at the provider's scope. Its JNDI name is then read back from the
						// created config object through the session, not taken from the
						// definition.
						ObjectName dbProviderObjectName = createJdbcProvider(dbProvider);
						if (dbProviderObjectName != null)
						{
							ObjectName dataSource = createDataSource(
									dataSrc,
									dbProviderObjectName,
									dbProvider.getScope());
							if (dataSource != null)
							{
								datasourceJndiName = TopologyUtil.getDatasourceJndiName(session, dataSource);
							}
							else
							{
								logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "The data source configuration object is null.");
							}
						}
						else
						{
							logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "The database provider configuration object is null.");
						}
					}
					else
					{
						logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "The database provider definition is null.");
					}

					// The alias name is used only when createAuthAlias returns a config object; if
					// it returns null, the default alias is passed instead.
					WBIAuthAlias authAliasDef = dataSrc.getAuthAlias();
					if (authAliasDef != null)
					{
						ObjectName authAliasConfig = createAuthAlias(authAliasDef);
						if (authAliasConfig != null)
						{
							authAlias = authAliasDef.getName();
						}
						else
						{
							logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "The authentication alias configuration object is null.");
						}
					}
					else
					{
						logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "The authentication alias definition is null.");
					}
				}
				else
				{
					logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "The list of data source definitions is empty.");
				}
			}
			else
			{
				logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "The list of data source definitions is null.");
			}
		}
		catch(Throwable e)
		{
			// First-failure data capture
			FFDCFilter.processException(e, CLASS_NAME + "." + METHOD_NAME,
					"0160", wbic);
		}

		// Check to ensure that the values we collected are non-empty.  If they are null or empty, then
		// we will use the default values embedded in this class instead.

		if (datasourceJndiName == null || datasourceJndiName.trim().length() == 0)
		{
			datasourceJndiName = PARAMETER_DEFAULT_DATASOURCE_JNDI_NAME;
		}
		if (authAlias == null || authAlias.trim().length() == 0)
		{
			authAlias = PARAMETER_DEFAULT_DATASOURCE_AUTH_ALIAS;
		}
		// Blank counts as empty here: a schema name of three spaces trims to length 0 and is
		// replaced by the default schema.
		if (dbSchema == null || dbSchema.trim().length() == 0) {
			dbSchema = PARAMETER_DEFAULT_DATABASE_SCHEMA;
		}
		if (createTables == null)
		{
			// If the data source did not specify a value, we'll assume the tables
			// do not need to be created.
			createTables = Boolean.FALSE;
		}

		// Set the parameters on the command.

		params.put(PARAMETER_NAME_DATASOURCE_JNDI_NAME, datasourceJndiName);
		params.put(PARAMETER_NAME_DATASOURCE_AUTH_ALIAS, authAlias);
		params.put(PARAMETER_NAME_DATABASE_SCHEMA, dbSchema);
		params.put(PARAMETER_NAME_CREATE_TABLES, createTables);

		// Execute the command.
		logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
				"{0} will be invoked with the following parameters: {1}",
				new Object[] {COMMAND_NAME, params});
		// Unlike the data source steps, a failure here stops configuration: it is recorded and
		// then rethrown as the exception that logConfigException returns.
		try
		{
			WBIAdminCmdUtil.invokeAdminCmd(COMMAND_NAME, params, getSession());
		}
		catch (WBIConfigException e)
		{
			// First-failure data capture
			FFDCFilter.processException(e, CLASS_NAME, "0078", this);
			throw logConfigException(logger, wbic.getName(), e);
		}
		logger.exiting(CLASS_NAME, METHOD_NAME, true);
		// Reached on every path that does not throw, so the result is always true.
		return true;
	}
}
