/* Stand-in for the OLAP engine's data layout component of a present blox. */
package com.alphablox.blox;

public class DataLayoutBlox {
    private boolean visible = true;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
