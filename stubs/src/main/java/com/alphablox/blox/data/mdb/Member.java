/* Stand-in for the OLAP engine's member of a dimension. */
package com.alphablox.blox.data.mdb;

public class Member {
    private final Dimension dimension;
    private final Member parent;
    private final String uniqueName;
    private final String displayName;
    private final int generationLevel;

    public Member(Dimension dimension, Member parent, String uniqueName, String displayName, int generationLevel) {
        this.dimension = dimension;
        this.parent = parent;
        this.uniqueName = uniqueName;
        this.displayName = displayName;
        this.generationLevel = generationLevel;
    }

    public Dimension getDimension() {
        return dimension;
    }

    public Member getParent() {
        return parent;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getGenerationLevel() {
        return generationLevel;
    }

    /** The members of the dimension whose parent this member is. */
    public Member[] getChildren() throws com.alphablox.blox.DataBloxBadConnectionException, com.alphablox.blox.MDBDataException {
        java.util.List<Member> children = new java.util.ArrayList<Member>();
        for (Level level : dimension.levels) {
            for (Member m : level.getMembers()) {
                if (m.getParent() == this) {
                    children.add(m);
                }
            }
        }
        return children.toArray(new Member[0]);
    }
}
