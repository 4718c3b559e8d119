/*
 * Stand-in for the OLAP reporting engine's UI model: a grid of rows of cells.
 */
package com.alphablox.blox.uimodel.core.grid;

import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Grid extends ComponentContainer {

    private List<GridRow> rows = new ArrayList<GridRow>();
    private final List<GridColumn> columns = new ArrayList<GridColumn>();
    private boolean fixedScrollbarPosition;
    private String selectedCellThemeClass;

    public Grid() {
    }

    public Grid(String name) {
        super(name);
    }

    public void addColumn(GridColumn column) {
        columns.add(column);
    }

    public void deleteColumn(int index) {
        if (index < columns.size()) {
            columns.remove(index);
        }
        for (GridRow row : rows) {
            row.removeCell(index);
        }
    }

    public void addRow(GridRow row) {
        insertRow(rows.size(), row);
    }

    public void insertRow(int index, GridRow row) {
        row.grid = this;
        rows.add(index, row);
    }

    public void deleteRow(GridRow row) {
        if (rows.remove(row)) {
            row.grid = null;
        }
    }

    public void deleteRow(int index) {
        deleteRow(rows.get(index));
    }

    /** The column at index, over the rows of this grid. */
    public GridColumn getColumn(int index) {
        return new GridColumn(null, index, this);
    }

    public GridRow getRow(int index) {
        return rows.get(index);
    }

    public int getRowCount() {
        return rows.size();
    }

    /** The number of columns: the declared ones, or the cells of the widest row. */
    public int getColumnCount() {
        int count = columns.size();
        for (GridRow row : rows) {
            count = Math.max(count, row.getCellCount());
        }
        return count;
    }

    public GridCell getCell(int row, int column) {
        return rows.get(row).getCell(column);
    }

    public Iterator rowIterator() {
        return new ArrayList<GridRow>(rows).iterator();
    }

    /** The components of the grid's cells are in its tree too. */
    protected void collect(Class type, List<Component> found) {
        super.collect(type, found);
        for (GridRow row : rows) {
            for (Iterator cells = row.iterator(); cells.hasNext();) {
                GridCell cell = (GridCell) cells.next();
                if (type.isInstance(cell)) {
                    found.add(cell);
                }
                found.addAll(cell.searchForAllComponents(type));
            }
        }
    }

    int indexOf(GridRow row) {
        return rows.indexOf(row);
    }

    public void clear() {
        super.clear();
        rows.clear();
        columns.clear();
    }

    public void setFixedScrollbarPosition(boolean fixedScrollbarPosition) {
        this.fixedScrollbarPosition = fixedScrollbarPosition;
    }

    public void setSelectedCellThemeClass(String selectedCellThemeClass) {
        this.selectedCellThemeClass = selectedCellThemeClass;
    }

    protected void render(StringBuilder out) {
        if (!isVisible()) {
            return;
        }
        for (GridRow row : rows) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < row.getCellCount(); i++) {
                StringBuilder cell = new StringBuilder();
                row.getCell(i).render(cell);
                if (i > 0) {
                    line.append(" | ");
                }
                line.append(cell.toString().trim().replace('\n', ' '));
            }
            out.append(line).append('\n');
        }
    }
}
