/* Stand-in for the process server's deployment environment (topology) model: a component deployed to a topology role, with its data sources and authentication aliases. */
package com.ibm.websphere.models.config.wbi.nd.topology.instance;

import org.eclipse.emf.common.util.EList;

public interface WBIComponent extends WBIBaseElement {

    /** The name of the role the component is mapped to. */
    String getTopologyRole();

    EList<WBIAuthAlias> getAuthAliases();

    EList<WBIDataSrc> getDataSrc();
}
