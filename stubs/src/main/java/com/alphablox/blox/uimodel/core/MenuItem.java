/*
 * Stand-in for the OLAP reporting engine's UI model: an item of a menu.
 */
package com.alphablox.blox.uimodel.core;

public class MenuItem extends Component {

    /** A line between two groups of items. */
    public static MenuItem separator() {
        return new MenuItem(null, "-");
    }

    public MenuItem(String name, String title) {
        super(name);
        setTitle(title);
    }
}
