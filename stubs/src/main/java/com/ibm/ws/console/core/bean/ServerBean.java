/* Stand-in for the admin console's server row of a selection list: server name, its node, product version. */
package com.ibm.ws.console.core.bean;

public class ServerBean {

    private final String server;
    private final String node;
    private final String version;

    public ServerBean(String server, String node, String version) {
        this.server = server;
        this.node = node;
        this.version = version;
    }

    public String getServer() {
        return server;
    }

    public String getNode() {
        return node;
    }

    public String getVersion() {
        return version;
    }
}
