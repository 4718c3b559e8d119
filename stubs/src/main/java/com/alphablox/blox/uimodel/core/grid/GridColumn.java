/*
 * Stand-in for the OLAP reporting engine's UI model: a column of a grid.
 */
package com.alphablox.blox.uimodel.core.grid;

public class GridColumn {

    private final String name;
    private final int index;
    private Grid grid;

    public GridColumn() {
        this(null, -1);
    }

    public GridColumn(String name) {
        this(name, -1);
    }

    GridColumn(String name, int index) {
        this.name = name;
        this.index = index;
    }

    GridColumn(String name, int index, Grid grid) {
        this(name, index);
        this.grid = grid;
    }

    public int getIndex() {
        return index;
    }

    /** The first column holds the row headers. */
    public boolean isHeader() {
        return index == 0;
    }

    /** The column's cell in that row of its grid. */
    public GridCell getCell(int row) {
        return grid.getRow(row).getCell(index);
    }

    /** The number of cells in the column: the rows of its grid. */
    public int size() {
        return grid.getRowCount();
    }

    /** The column's cell in that row. */
    public Object get(int row) {
        return getCell(row);
    }
}
