/* Stand-in for the OLAP reporting engine's UI model: a titled frame around a group of components. */
package com.alphablox.blox.uimodel.core;

public class GroupBox extends ComponentContainer {

    public GroupBox(String name) {
        super(name);
    }

    public GroupBox(String name, String title) {
        super(name);
        setTitle(title);
    }
}
