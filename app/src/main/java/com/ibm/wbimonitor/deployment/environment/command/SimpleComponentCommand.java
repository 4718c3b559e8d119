/*
 * Holds the shared deployment flow for components whose admin command needs only a target.
 * configure finds the component's topology role and deployment target, puts either a cluster name
 * or a server name plus node into an ordered map, and runs the command that the subclass names.
 * The map keys come from protected getters rather than straight from the constants. A failure of
 * the command is recorded and rethrown as a WBINDConfigException; otherwise configure returns
 * true.
 */
package com.ibm.wbimonitor.deployment.environment.command;

import com.ibm.nws.ffdc.FFDCFilter;
import com.ibm.wbi.utils.configservice.WBIAdminCmdUtil;
import com.ibm.wbi.utils.configservice.WBIConfigException;
import com.ibm.wbiserver.nd.topology.TopologyDefinitionMgr;
import com.ibm.wbiserver.nd.topology.commands.base.WBIComponentBaseCmd;
import com.ibm.wbiserver.nd.topology.exceptions.WBINDConfigException;
import com.ibm.wbiserver.nd.topology.utils.TopologyUtil;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBICluster;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIComponent;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIDeploymentTarget;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBINode;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBITopology;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBITopologyRole;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;

public abstract class SimpleComponentCommand extends WBIComponentBaseCmd
{
	public static final String COPYRIGHT = "Copyright Example Vendor 2009.";
	private static final String CLASS_NAME = SimpleComponentCommand.class.getName();
	private final static Logger logger = Logger.getLogger(CLASS_NAME);

	// Command parameter names - must match those in the command script

	private static final String PARAMETER_NAME_CLUSTER                  = "cluster";
	private static final String PARAMETER_NAME_SERVER                   = "server";
	private static final String PARAMETER_NAME_NODE                     = "node";

	/**
	 * configure reads the keys through these getters, so a subclass can override one to send a
	 * different argument name and still reuse the rest of the flow.
	 */
	protected String getParameterName_Cluster()
	{
		return PARAMETER_NAME_CLUSTER;
	}

	protected String getParameterName_Node()
	{
		return PARAMETER_NAME_NODE;
	}

	protected String getParameterName_Server()
	{
		return PARAMETER_NAME_SERVER;
	}

	/**
	 * Called twice per configure, once for the log message and once for the invocation, so it must
	 * give the same name both times or the log will not match what ran.
	 */
	protected abstract String getAdminCommandName();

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
		WBITopologyRole  role = TopologyUtil.getRoleByName(topDef, roleName);
		WBIDeploymentTarget target = role.getDeploymentTarget();
		logConfigStart(logger, wbic.getName(), target.getName());
		Map<String, Object> params = new LinkedHashMap<String, Object>();

		// A cluster target is sent by name alone; a server target also sends the role's first
		// node, so such a role must list at least one node or get(0) throws.
		if (target instanceof WBICluster)
		{
			params.put(getParameterName_Cluster(), target.getName());
		}
		else
		{
			params.put(getParameterName_Server(), target.getName());
			EList<WBINode> nodes = role.getNodes();
			params.put(getParameterName_Node(), nodes.get(0).getName());
		}

		// Execute the command.
		logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
				"{0} will be invoked with the following parameters: {1}",
				new Object[] {getAdminCommandName(), params});
		// The parameter map is passed as built, and the run is tied to this command's session
		// through getSession.
		try
		{
			WBIAdminCmdUtil.invokeAdminCmd(getAdminCommandName(), params, getSession());
		}
		catch (WBIConfigException e)
		{
			// First-failure data capture
			FFDCFilter.processException(e, CLASS_NAME, "0078", this);
			throw logConfigException(logger, wbic.getName(), e);
		}
		logger.exiting(CLASS_NAME, METHOD_NAME, true);
		// Reached only when the command did not throw, so the result is always true.
		return true;
	}
}
