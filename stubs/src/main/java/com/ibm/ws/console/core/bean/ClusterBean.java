/* Stand-in for the admin console's cluster row of a selection list: cluster name and cell. */
package com.ibm.ws.console.core.bean;

public class ClusterBean {

    private final String cluster;
    private final String cell;

    public ClusterBean(String cluster, String cell) {
        this.cluster = cluster;
        this.cell = cell;
    }

    public String getCluster() {
        return cluster;
    }

    public String getCell() {
        return cell;
    }
}
