/* Stand-in for the OLAP engine's cube definition: the fact (measure) table the cube is built on. */
package com.alphablox.blox.repository;

public class CubeDefinition {

    private final String measureTableName;

    public CubeDefinition(String measureTableName) {
        this.measureTableName = measureTableName;
    }

    public String getMeasureTableName() {
        return measureTableName;
    }
}
