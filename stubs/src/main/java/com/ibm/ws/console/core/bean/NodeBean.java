/* Stand-in for the admin console's node row of a selection list: node name, product version, cell. */
package com.ibm.ws.console.core.bean;

public class NodeBean {

    private final String node;
    private final String version;
    private final String cell;

    public NodeBean(String node, String version, String cell) {
        this.node = node;
        this.version = version;
        this.cell = cell;
    }

    public String getNode() {
        return node;
    }

    public String getVersion() {
        return version;
    }

    public String getCell() {
        return cell;
    }
}
