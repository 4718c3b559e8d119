/*
 * Stand-in for the OLAP reporting engine's UI model: a menu of menu items.
 */
package com.alphablox.blox.uimodel.core;

public class Menu extends ComponentContainer {

    public Menu() {
    }

    public Menu(String name) {
        super(name);
    }

    /** Removes the item of that name. */
    public void remove(String name) {
        Component item = findInContainer(name);
        if (item != null) {
            remove(item);
        }
    }
}
