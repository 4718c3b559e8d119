/* Stand-in for the OLAP engine's result cell. */
package com.alphablox.blox.data.mdb;

public class Cell {
    private Tuple[] tuples = new Tuple[0];


    private final String value;

    public Cell(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public Cell(String value, Tuple[] tuples) {
        this(value);
        this.tuples = tuples;
    }

    /** The tuple of the cell on that axis (0: columns, 1: rows). */
    public Tuple getTuple(int axis) {
        return tuples[axis];
    }
}
