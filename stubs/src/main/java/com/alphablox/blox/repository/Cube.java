/* Stand-in for the OLAP engine's cube: its definition, reloaded from its tables on request. */
package com.alphablox.blox.repository;

import com.alphablox.blox.ServerBloxException;

import java.util.List;

public class Cube {

    private final CubeDefinition definition;
    private boolean started;

    public Cube(CubeDefinition definition) {
        this.definition = definition;
    }

    /** The cube's name: its fact table. */
    public String getName() {
        return definition.getMeasureTableName();
    }

    public CubeDefinition getDefinition() {
        return definition;
    }

    /**
     * A definition of the cube on the fact table of the model's cube views. The stand-in engine
     * reads no cube view metadata, so the cube name stands for its fact table.
     */
    public static CubeDefinition createCubeDefinition(String dataSourceName, String cvMetaData, String schemaName,
            String cubeName, boolean useRepository, List messages) {
        return new CubeDefinition(cubeName);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() throws ServerBloxException {
        started = definition.isCubeEnabled();
    }

    public void stop() {
        started = false;
    }

    public void save() throws ServerBloxException {
    }

    /** The stand-in engine caches no cube data, so there is nothing to refresh. */
    public void refreshData() {
    }

    /** The stand-in engine caches no cube data, so there is nothing to reload. */
    public void reload() throws ServerBloxException {
    }
}
