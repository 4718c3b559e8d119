/* Stand-in for the process server's deployment environment framework: the manager of a deployment environment definition. */
package com.ibm.wbiserver.nd.topology;

public interface TopologyDefinitionMgr {

    /** The manager of the environment's roles. */
    WBIBaseElementMgr getRoleMgr();
}
