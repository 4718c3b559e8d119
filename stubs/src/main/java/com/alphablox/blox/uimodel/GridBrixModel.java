/*
 * Stand-in for the OLAP reporting engine's UI model: the grid of a grid blox.
 */
package com.alphablox.blox.uimodel;

import com.alphablox.blox.data.mdb.MDBResultSet;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.Grid;

public class GridBrixModel extends Grid {

    private boolean cellBordersVisible;

    /** Whether the grid has data rows under its header row. */
    public boolean isDataAvailable() {
        return getRowCount() > 1;
    }

    public void setCellBordersVisible(boolean cellBordersVisible) {
        this.cellBordersVisible = cellBordersVisible;
    }

    /** The cells the user selected; the stand-in engine has no client to select cells. */
    public GridCell[] getSelectedCells() {
        return new GridCell[0];
    }

    /** The result set cell at the grid cell's position (data cells after the header row and column). */
    public Object findGridBrixCell(MDBResultSet rs, GridCell cell) {
        return rs.getCells().getCell(cell.getRow().getIndex() - 1, cell.getColumn().getIndex() - 1);
    }
}
