/*
 * Stand-in for the OLAP reporting engine's UI model: a column of a grid.
 */
package com.alphablox.blox.uimodel.core.grid;

public class GridColumn {

    private final String name;
    private final int index;

    public GridColumn(String name) {
        this(name, -1);
    }

    GridColumn(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
