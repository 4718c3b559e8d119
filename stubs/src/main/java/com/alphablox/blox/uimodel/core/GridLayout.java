/*
 * Stand-in for the OLAP reporting engine's UI model: a layout of a component container in columns.
 */
package com.alphablox.blox.uimodel.core;

public class GridLayout {

    private final int columns;

    public GridLayout(int columns) {
        this.columns = columns;
    }
}
