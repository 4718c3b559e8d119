/*
 * Stand-in for the OLAP reporting engine's UI model: a cell of a grid, with its value and components.
 */
package com.alphablox.blox.uimodel.core.grid;

import com.alphablox.blox.uimodel.core.ComponentContainer;

public class GridCell extends ComponentContainer {

    private String value;
    GridRow row;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public GridRow getRow() {
        return row;
    }

    public Grid getGrid() {
        return row == null ? null : row.grid;
    }

    /** A cell is enclosed by its grid. */
    protected ComponentContainer enclosing() {
        return getGrid();
    }

    public GridColumn getColumn() {
        return new GridColumn(null, row == null ? -1 : row.indexOf(this), getGrid());
    }

    /** Whether the cell is in a header row. */
    public boolean isColumnHeader() {
        return row != null && row.isHeader();
    }

    protected void render(StringBuilder out) {
        if (size() == 0 && value != null) {
            out.append(value);
        }
        super.render(out);
    }

    public boolean isRowHeader() {
        return row != null && row.indexOf(this) == 0;
    }
}
