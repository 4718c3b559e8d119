/*
 * Stand-in for the OLAP reporting engine's UI model: the grid of a grid blox.
 */
package com.alphablox.blox.uimodel;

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
}
