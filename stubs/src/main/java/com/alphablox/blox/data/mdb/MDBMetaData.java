/* Stand-in for the OLAP engine's metadata of a multidimensional data source: its cubes. */
package com.alphablox.blox.data.mdb;

public class MDBMetaData {
    private final Cube[] cubes;

    public MDBMetaData(Cube[] cubes) {
        this.cubes = cubes;
    }

    public Cube[] getCubes() throws com.alphablox.blox.DataBloxBadConnectionException {
        return cubes;
    }

    /** The dimension of that unique name in any cube, or null. */
    public Dimension resolveDimension(String uniqueName) throws com.alphablox.blox.DataBloxBadConnectionException, com.alphablox.blox.MDBDataException {
        for (Cube cube : cubes) {
            for (Dimension d : cube.getDimensions()) {
                if (d.getUniqueName().equals(uniqueName)) {
                    return d;
                }
            }
        }
        return null;
    }
}
