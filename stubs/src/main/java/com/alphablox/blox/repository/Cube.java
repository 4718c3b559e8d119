/* Stand-in for the OLAP engine's cube: its definition, reloaded from its tables on request. */
package com.alphablox.blox.repository;

import com.alphablox.blox.ServerBloxException;

public class Cube {

    private final CubeDefinition definition;

    public Cube(CubeDefinition definition) {
        this.definition = definition;
    }

    public CubeDefinition getDefinition() {
        return definition;
    }

    /** The stand-in engine caches no cube data, so there is nothing to reload. */
    public void reload() throws ServerBloxException {
    }
}
