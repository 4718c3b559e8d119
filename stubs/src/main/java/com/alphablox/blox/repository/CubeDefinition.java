/* Stand-in for the OLAP engine's cube definition: the fact (measure) table the cube is built on. */
package com.alphablox.blox.repository;

public class CubeDefinition {

    private final String measureTableName;
    private boolean cubeEnabled;

    public CubeDefinition(String measureTableName) {
        this.measureTableName = measureTableName;
    }

    public String getMeasureTableName() {
        return measureTableName;
    }

    public void setCubeEnabled(boolean enabled) {
        cubeEnabled = enabled;
    }

    public boolean isCubeEnabled() {
        return cubeEnabled;
    }
}
