/* Stand-in for the process server's deployment environment (topology) model: a deployment environment, its pattern, roles and components. */
package com.ibm.websphere.models.config.wbi.nd.topology.instance;

import org.eclipse.emf.common.util.EList;

public interface WBITopology extends WBIBaseElement {

    WBIBaseElement getPattern();

    EList<WBITopologyRole> getRoles();

    EList<WBIComponent> getComponents();
}
