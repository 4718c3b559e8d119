/*
 * Stand-in for the OLAP reporting engine's UI model: a list that shows several entries at once
 * (a drop-down list opened as a box).
 */
package com.alphablox.blox.uimodel.core;

public class ListBox extends DropDownList {

    private int displayedSelections;
    private boolean multipleSelect;

    public ListBox(String name) {
        super(name);
    }

    /** How many entries the box shows. */
    public void setDisplayedSelections(int displayedSelections) {
        this.displayedSelections = displayedSelections;
    }

    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }
}
