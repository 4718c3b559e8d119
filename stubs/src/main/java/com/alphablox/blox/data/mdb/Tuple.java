/* Stand-in for the OLAP engine's tuple of a result axis: one member per dimension of the axis. */
package com.alphablox.blox.data.mdb;

public class Tuple {
    private final TupleMember[] members;

    public Tuple(TupleMember[] members) {
        this.members = members;
    }

    public TupleMember[] getMembers() {
        return members;
    }
}
