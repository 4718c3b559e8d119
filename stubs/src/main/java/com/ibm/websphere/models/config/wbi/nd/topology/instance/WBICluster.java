/* Stand-in for the process server's deployment environment (topology) model: a cluster deployment target. */
package com.ibm.websphere.models.config.wbi.nd.topology.instance;

public interface WBICluster extends WBIDeploymentTarget {
}
