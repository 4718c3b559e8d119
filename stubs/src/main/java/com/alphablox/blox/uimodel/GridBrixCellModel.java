/*
 * Stand-in for the OLAP reporting engine's UI model: a data cell of a grid blox.
 */
package com.alphablox.blox.uimodel;

import com.alphablox.blox.uimodel.core.grid.GridCell;

public class GridBrixCellModel extends GridCell {
}
