/* Stand-in for the process server's deployment environment framework: the manager of components. */
package com.ibm.wbiserver.nd.topology;

public interface WBIComponentMgr extends WBIBaseElementMgr {

    /** The ids of the roles that the pattern maps the component to. */
    String[] getPatternRoleFor(String componentId, String patternId);

    TopologyDefinitionMgr getTopDefMgr();
}
