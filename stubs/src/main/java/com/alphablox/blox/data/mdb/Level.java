/* Stand-in for the OLAP engine's level of a dimension with its members. */
package com.alphablox.blox.data.mdb;

public class Level {
    private final Member[] members;

    public Level(Member[] members) {
        this.members = members;
    }

    public Member[] getMembers() {
        return members;
    }
}
