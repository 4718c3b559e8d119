/* Stand-in for the process server's deployment environment (topology) model: an authentication alias a component defines. */
package com.ibm.websphere.models.config.wbi.nd.topology.instance;

public interface WBIAuthAlias extends WBIBaseElement {

    void setName(String name);

    String getUserName();

    void setUserName(String userName);

    String getPassword();

    void setPassword(String password);

    void setDescription(String description);

    /** The id of the component the alias belongs to. */
    void setComponent(String componentId);
}
