/*
 * Stand-in for the OLAP reporting engine's UI model: a row of a grid.
 */
package com.alphablox.blox.uimodel.core.grid;

import com.alphablox.blox.uimodel.core.Component;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GridRow extends Component {

    private List<GridCell> cells = new ArrayList<GridCell>();
    private boolean header;
    Grid grid;

    public void add(GridCell cell) {
        cell.row = this;
        cells.add(cell);
    }

    public GridCell getCell(int index) {
        return cells.get(index);
    }

    int getCellCount() {
        return cells.size();
    }

    int indexOf(GridCell cell) {
        return cells.indexOf(cell);
    }

    void removeCell(int index) {
        if (index < cells.size()) {
            cells.remove(index);
        }
    }

    /** The row's place in its grid. */
    public int getIndex() {
        return grid == null ? -1 : grid.indexOf(this);
    }

    public Iterator iterator() {
        return new ArrayList<GridCell>(cells).iterator();
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /** A copy of the row and its cells, outside any grid. */
    public Object clone() throws CloneNotSupportedException {
        GridRow copy = (GridRow) super.clone();
        copy.grid = null;
        copy.cells = new ArrayList<GridCell>();
        for (GridCell cell : cells) {
            copy.add((GridCell) cell.clone());
        }
        return copy;
    }
}
