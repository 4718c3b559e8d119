/* Stand-in for the process server's deployment environment (topology) model: a data source a component defines. */
package com.ibm.websphere.models.config.wbi.nd.topology.instance;

public interface WBIDataSrc extends WBIBaseElement {

    String getSchemaName();

    Boolean getCreateTable();

    WBIDBProvider getProvider();

    WBIAuthAlias getAuthAlias();
}
