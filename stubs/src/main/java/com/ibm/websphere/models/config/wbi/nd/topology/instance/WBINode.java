/* Stand-in for the process server's deployment environment (topology) model: a node of a role. */
package com.ibm.websphere.models.config.wbi.nd.topology.instance;

public interface WBINode extends WBIBaseElement {
}
