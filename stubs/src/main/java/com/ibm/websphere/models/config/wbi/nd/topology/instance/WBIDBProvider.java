/* Stand-in for the process server's deployment environment (topology) model: the JDBC provider of a data source, at a configuration scope (containment path). */
package com.ibm.websphere.models.config.wbi.nd.topology.instance;

public interface WBIDBProvider extends WBIBaseElement {

    String getScope();

    void setScope(String scope);
}
