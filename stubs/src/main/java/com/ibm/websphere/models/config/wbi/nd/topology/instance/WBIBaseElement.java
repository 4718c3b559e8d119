/* Stand-in for the process server's deployment environment (topology) model: an element of a deployment environment. */
package com.ibm.websphere.models.config.wbi.nd.topology.instance;

public interface WBIBaseElement {

    String getId();

    String getName();
}
