/* Stand-in for the OLAP engine's cube: its definition, kept by the engine once saved; its data is read from its tables on each query. */
package com.alphablox.blox.repository;

import com.alphablox.blox.ServerBloxException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Cube {

    /** The engine's saved cubes, by name. */
    private static final Map<String, Cube> SAVED = new ConcurrentHashMap<String, Cube>();

    private final CubeDefinition definition;
    private boolean started;

    public Cube(CubeDefinition definition) {
        this.definition = definition;
    }

    public String getName() {
        return definition.getName();
    }

    /** The saved cube of that name, or null. */
    public static Cube saved(String name) {
        return SAVED.get(name);
    }

    /** The engine's saved cubes. */
    public static java.util.Collection<Cube> saved() {
        return SAVED.values();
    }

    public CubeDefinition getDefinition() {
        return definition;
    }

    /** The definition of the named cube of the cube views document; a document that does not define it is reported. */
    public static CubeDefinition createCubeDefinition(String dataSourceName, String cvMetaData, String schemaName,
            String cubeName, boolean useRepository, List messages) throws ServerBloxException {
        try {
            return new CubeDefinition(cvMetaData, cubeName);
        } catch (Exception e) {
            messages.add(e.toString());
            throw new ServerBloxException("Cube " + cubeName + " is not defined by its cube views: " + e);
        }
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
        SAVED.put(getName(), this);
    }

    /** The engine forgets the saved cube. */
    public void delete() {
        SAVED.remove(getName(), this);
    }

    /** The engine caches no cube data (each query reads its tables), so there is nothing to refresh. */
    public void refreshData() {
    }

    /** The engine caches no cube data, so there is nothing to reload. */
    public void reload() throws ServerBloxException {
    }
}
