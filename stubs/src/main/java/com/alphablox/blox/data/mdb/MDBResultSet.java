/* Stand-in for the OLAP engine's multidimensional result set. */
package com.alphablox.blox.data.mdb;

public class MDBResultSet {

    private final Cells cells = new Cells();

    public Cells getCells() {
        return cells;
    }

    /**
     * The axis of that name ("rows", "columns", "slicer"), or null when the result set has none:
     * the stand-in engine lays no dimensions on axes.
     */
    public Axis getAxis(String name) {
        return null;
    }
}
