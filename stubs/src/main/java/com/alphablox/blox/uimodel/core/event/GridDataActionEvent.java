/*
 * Stand-in for the OLAP reporting engine's UI model: an action (such as a sort) on cells of a data grid.
 */
package com.alphablox.blox.uimodel.core.event;

import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.grid.GridCell;

public class GridDataActionEvent extends ModelEvent {

    private final String actionName;
    private final GridCell[] gridCells;

    public GridDataActionEvent(Component component, String actionName, GridCell[] gridCells) {
        super(component);
        this.actionName = actionName;
        this.gridCells = gridCells;
    }

    public String getActionName() {
        return actionName;
    }

    public GridCell[] getGridCells() {
        return gridCells;
    }
}
