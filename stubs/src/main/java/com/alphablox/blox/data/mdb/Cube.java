/* Stand-in for the OLAP engine's cube of a data source's metadata. */
package com.alphablox.blox.data.mdb;

public class Cube {
    private final String name;
    private final Dimension[] dimensions;

    public Cube(String name, Dimension[] dimensions) {
        this.name = name;
        this.dimensions = dimensions;
    }

    public String getName() {
        return name;
    }

    public Dimension[] getDimensions() throws com.alphablox.blox.DataBloxBadConnectionException, com.alphablox.blox.MDBDataException {
        return dimensions;
    }
}
