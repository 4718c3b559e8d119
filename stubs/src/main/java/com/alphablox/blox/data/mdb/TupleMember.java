/* Stand-in for the OLAP engine's member of a result tuple. */
package com.alphablox.blox.data.mdb;

public class TupleMember extends Member {
    public TupleMember(Dimension dimension, Member parent, String uniqueName, String displayName, int generationLevel) {
        super(dimension, parent, uniqueName, displayName, generationLevel);
    }
}
