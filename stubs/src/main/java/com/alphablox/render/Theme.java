/*
 * Stand-in for the OLAP reporting engine's rendering theme.
 */
package com.alphablox.render;

public class Theme {

    private final String name;

    public Theme(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
