/*
 * Stand-in for the OLAP reporting engine's UI model: a toolbar.
 */
package com.alphablox.blox.uimodel.core;

public class Toolbar extends ComponentContainer {

    public Toolbar(String name) {
        super(name);
    }
}
