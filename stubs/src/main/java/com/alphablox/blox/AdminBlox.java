/* Stand-in for the OLAP engine's administration component. The engine keeps the cubes and the data sources that are
   saved; the lookup of a data source it does not keep reports the name as not found. */
package com.alphablox.blox;

import com.alphablox.blox.repository.Cube;
import com.alphablox.blox.repository.CubeDefinition;
import com.alphablox.blox.repository.DataSource;

public class AdminBlox {

    private final java.util.List<Cube> cubes = new java.util.ArrayList<Cube>();

    public Cube getCube(String name) throws ServerBloxNotFoundException {
        Cube cube = Cube.saved(name);
        if (cube == null) {
            throw new ServerBloxNotFoundException("Cube " + name + " is not defined");
        }
        return cube;
    }

    public Cube createCube(CubeDefinition definition) {
        Cube cube = new Cube(definition);
        cubes.add(cube);
        return cube;
    }

    /** The cubes this blox created. */
    public Cube[] getCubes() {
        return cubes.toArray(new Cube[0]);
    }

    /** Ends the blox: it forgets its cubes. */
    public void deleteBlox() {
        cubes.clear();
    }

    public DataSource getDataSource(String name) throws ServerBloxNotFoundException {
        DataSource dataSource = DataSource.saved(name);
        if (dataSource == null) {
            throw new ServerBloxNotFoundException("Data source " + name + " is not defined");
        }
        return dataSource;
    }

    public DataSource createDataSource(String name) {
        return new DataSource(name);
    }
}
