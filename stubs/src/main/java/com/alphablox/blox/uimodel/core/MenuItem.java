/*
 * Stand-in for the OLAP reporting engine's UI model: an item of a menu.
 */
package com.alphablox.blox.uimodel.core;

public class MenuItem extends Component {

    public MenuItem(String name, String title) {
        super(name);
        setTitle(title);
    }
}
