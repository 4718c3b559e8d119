/* Stand-in for the OLAP reporting engine's axis of a multidimensional result set: the dimensions laid on it. */
package com.alphablox.blox.data.mdb;

public class Axis {

    private final Dimension[] dimensions;

    public Axis(Dimension[] dimensions) {
        this.dimensions = dimensions;
    }

    public int getDimensionCount() {
        return dimensions.length;
    }

    public Dimension getDimension(int index) {
        return dimensions[index];
    }
}
