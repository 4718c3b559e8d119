/* Stand-in for the process server's deployment environment (topology) model: a role of the environment, deployed to a cluster or a server on its nodes. */
package com.ibm.websphere.models.config.wbi.nd.topology.instance;

import org.eclipse.emf.common.util.EList;

public interface WBITopologyRole extends WBIBaseElement {

    WBIDeploymentTarget getDeploymentTarget();

    EList<WBINode> getNodes();
}
