/* Stand-in for the OLAP engine's result cell. */
package com.alphablox.blox.data.mdb;

public class Cell {

    private final String value;

    public Cell(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
