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
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIDeploymentTarget;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBINode;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBITopology;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBITopologyRole;
import com.ibm.websphere.models.datatype.DatatypePackage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;

/**
 * Configures one Alphablox component by building a parameter map from the topology and passing it
 * to wbmDeployAlphabloxService through WBIAdminCmdUtil in the current session. The command runs
 * whether or not the admin credentials alias is present.
 */
public class AlphabloxCommand extends WBIComponentBaseCmd {
	/** Copyright statement. */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	/** Name of the class. */
	private static final String CLASS_NAME = AlphabloxCommand.class.getName();

	/** Standard java logger. */
	private static final Logger logger = Logger.getLogger(CLASS_NAME);
		
	/**
	 * Only an auth alias whose name equals this string exactly, case included, supplies the
	 * WebSphere admin user and password.
	 */
	private static final String ALPHABLOX_AUTH_ALIAS = "MonitorAlphabloxWASAlias";
	private static final String PARAMETER_NAME_CLUSTER = "cluster";
	private static final String PARAMETER_NAME_SERVER = "server";
	private static final String PARAMETER_NAME_NODE = "node";
	private static final String PARAMETER_WAS_ADMIN_USER_ID = "wasName";
	private static final String PARAMETER_WAS_ADMIN_USER_PASSWORD = "wasPassword";
	
	/** Admin command to invoke. */
	private static final String COMMAND_NAME = "wbmDeployAlphabloxService";
	
	
	/**
     * Configure the Alphablox administration command, for the Alphablox
     * deployment environment, using the appropriate configuration parameters
     * from the topology to populate the parameters of the command.
     *
     * @return  Returns true or false to define whether the administration
     *          command was executed successfully.
     */
    @Override
    public boolean configure(final WBITopology topology, final TopologyDefinitionMgr topDefMgr) throws WBINDConfigException {

        // Initialize the method's name for logging
        // and then log an entering method statement
        // that includes the parameters to the method.
        final String METH_NAME = "configure";
        logger.entering(CLASS_NAME, METH_NAME, new Object[] {topology, topDefMgr});

        // Retrieve the logical definition for this component.
        final WBIComponent component = (WBIComponent) getTopElement();
        final String compName = component.getName(); // For logging purposes.

        // Retrieve the name of the topology role for this component.
        final String role = component.getTopologyRole();
        logger.logp(Level.FINE, CLASS_NAME, METH_NAME, "Component {0} ({1}) is " +
                        "mapped to topology role ''{2}''.", new Object[] {component.getId(), component.getName(), role});

        // Retrieve the definition of the topology role for this component.
        final WBITopologyRole topologyRole = TopologyUtil.getRoleByName(topology, role);

        // Retrieve the deployment target for this component so that its name
        // can be included when logging the start of this configuration.
        final WBIDeploymentTarget deployTarget = topologyRole.getDeploymentTarget();

        // Log a statement about configuring this component for deployment.
        logConfigStart(logger, compName, deployTarget.getName());

        // ==========================================================
        // Define the parameters to be included during the invocation
        // of the DeployAlphabloxService administration command.
        // ==========================================================
        Map<String, Object> params = new LinkedHashMap<String, Object>();

        // Define the parameter that indicates what the command will be
        // targeted at, whether a cluster or a server and node.
        if (deployTarget instanceof WBICluster) {
            // A cluster target sends only the cluster parameter, and server and node are left out
            // of the map.
            final String targetName = deployTarget.getName();
            params.put(PARAMETER_NAME_CLUSTER, targetName);

        } else {
            // It's not a cluster and therefore must be a node.
            // Since we have a node, we must have a server.
            final String serverName = deployTarget.getName();
            // Any target that is not a cluster is sent as a server, with the node taken from the
            // first entry of the role's node list. That list must not be empty, or get(0) throws
            // before the command is invoked.
            params.put(PARAMETER_NAME_SERVER, serverName);

            // Retrieve the nodes of the topology role for this component.
            EList wbmNodes = topologyRole.getNodes();

            // We are most likely dealing with at least one
            // node here, so we will use the first node.
            WBINode domainNode = (WBINode) wbmNodes.get(0);
            // Add the node name to the command parameters.
            params.put(PARAMETER_NAME_NODE, domainNode.getName());			

        }
        
        // Attempt to find the authentication alias so that the resultant
		// set of parameters can have WebSphere administration credentials
		// associated with them.
		WBIAuthAlias authAlias = null;
		// A null alias list is handled like a list without the named alias. The first alias with a
		// matching name wins, and later duplicates are ignored.
		EList authAliases = component.getAuthAliases();
		logger.logp(Level.FINEST, CLASS_NAME, METH_NAME, "Component {0} has " +
				"the following auth aliases defined: {1}", new Object[] {component.getName(), authAliases});
		if (authAliases != null) {
			for (Object currAliasObj : authAliases) {
				WBIAuthAlias currAlias = (WBIAuthAlias) currAliasObj;
				if (ALPHABLOX_AUTH_ALIAS.equals(currAlias.getName())) {
					authAlias = currAlias;
					// Log a message indicating that we found an alias.
					logger.logp(Level.FINE, CLASS_NAME, METH_NAME, "Authentication " +
							"alias named {0} found on component {1}", new Object[] {authAlias.getName(), component.getName()});
					break;
				}
			}
		}
		
		// Check to see whether we were able to retrieve the authentication
		// alias containing the username and password for the WebSphere
		// administrator.
		if (authAlias != null) {
			// Retrieve the values from the authentication alias.
			final String userName = authAlias.getUserName();
			final String userPassword = authAlias.getPassword();
			
			// Add the username and password as parameters to the map of
			// parameters that will be used during the command invocation.
			// Thw username should be stored verbatim.
			params.put(PARAMETER_WAS_ADMIN_USER_ID, userName);
			
			// The password for the WebSphere administrator is converted
			// through the password datatype before it is stored for use
			// with the DeployAlphabloxService command.
			Object password = DatatypePackage.eINSTANCE.getDatatypeFactory()
				.createFromString(DatatypePackage.eINSTANCE.getPassword(), userPassword);
			// The command receives the toString() of the EMF password datatype value, not the raw
			// string held by the alias.
			String encodedPassword = password.toString();
			params.put(PARAMETER_WAS_ADMIN_USER_PASSWORD, encodedPassword);
			
		} else {
			// We were not able to find an authentication alias in which
			// the username and password for the WebSphere administrator
			// were stored. The alias is treated as optional, so only an
			// informational statement is logged.
			final String aliasName = ALPHABLOX_AUTH_ALIAS;
			// Without the alias the command still runs, only with no wasName or wasPassword
			// parameters in the map.
			logger.logp(Level.FINE, CLASS_NAME, METH_NAME, "Authentication " +
					"alias named {0} was not found on component {1}", new Object[] {aliasName, compName});
		}
		
		// Log the invocation of the Alphablox command, with the password
		// masked, and then invoke it with the set of parameters to use.
		Map<String, Object> loggedParams = new LinkedHashMap<String, Object>(params);
		// Logging works on a copy, so the mask never replaces the password in the map handed to
		// the command. LinkedHashMap keeps insertion order, so the log lists the parameters in the
		// order they were added.
		if (loggedParams.containsKey(PARAMETER_WAS_ADMIN_USER_PASSWORD)) {
			loggedParams.put(PARAMETER_WAS_ADMIN_USER_PASSWORD, "********");
		}
		logger.logp(Level.FINE, CLASS_NAME, METH_NAME, "{0} will be invoked " +
				"with the following parameters: {1}", new Object[] {COMMAND_NAME, loggedParams});
        try {
            // A WBIConfigException from the invocation is recorded through FFDC and rethrown as
            // the exception built by logConfigException.
            WBIAdminCmdUtil.invokeAdminCmd(COMMAND_NAME, params, getSession());
        } catch (WBIConfigException ex) {
            FFDCFilter.processException(ex, CLASS_NAME, "0078", this);
            throw logConfigException(logger, compName, ex);
        }

        // Indicate that the configuration was successful and
        // that the component's administration command has been
        // executed.
        logger.exiting(CLASS_NAME, METH_NAME, Boolean.valueOf(true));
        // Reaching this line means invokeAdminCmd returned without throwing. True is the only
        // value this method ever returns.
        return true;
    }

}
