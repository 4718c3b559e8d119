/* Stand-in for the OLAP engine's multidimensional result set. */
package com.alphablox.blox.data.mdb;

public class MDBResultSet {

    private final Cells cells = new Cells();

    public Cells getCells() {
        return cells;
    }
}
