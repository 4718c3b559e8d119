/*
 * Stand-in for the OLAP reporting engine's filter of a grid: it may change the grid model,
 * then each cell, before the grid is rendered.
 */
package com.alphablox.blox.uimodel.tags;

import com.alphablox.blox.DataViewBlox;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.grid.GridCell;

public interface IGridFilter {

    void gridFilter(DataViewBlox blox, GridBrixModel model) throws Exception;

    void cellFilter(DataViewBlox blox, GridCell cell) throws Exception;
}
