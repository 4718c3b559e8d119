/* Stand-in for the process server's deployment environment (topology) model: the server or cluster a role is deployed to. */
package com.ibm.websphere.models.config.wbi.nd.topology.instance;

public interface WBIDeploymentTarget extends WBIBaseElement {
}
