/* Stand-in for the OLAP engine's administration component. The stand-in engine keeps no cubes or
   data sources: each lookup reports the name as not found, and what is created is handed back
   without being stored. */
package com.alphablox.blox;

import com.alphablox.blox.repository.Cube;
import com.alphablox.blox.repository.CubeDefinition;
import com.alphablox.blox.repository.DataSource;

public class AdminBlox {

    public Cube getCube(String name) throws ServerBloxNotFoundException {
        throw new ServerBloxNotFoundException("Cube " + name + " is not defined");
    }

    public Cube createCube(CubeDefinition definition) {
        return new Cube(definition);
    }

    public DataSource getDataSource(String name) throws ServerBloxNotFoundException {
        throw new ServerBloxNotFoundException("Data source " + name + " is not defined");
    }

    public DataSource createDataSource(String name) {
        return new DataSource(name);
    }
}
