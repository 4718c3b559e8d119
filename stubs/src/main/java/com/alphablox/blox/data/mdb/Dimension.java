/* Stand-in for the OLAP engine's cube dimension with its levels. */
package com.alphablox.blox.data.mdb;

public class Dimension {
    private final String uniqueName;
    private final int type;
    final Level[] levels;

    public Dimension(String uniqueName, int type, Level[] levels) {
        this.uniqueName = uniqueName;
        this.type = type;
        this.levels = levels;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    /** The last part of the unique name: "Route" for "[cube].[Route]". */
    public String getDisplayName() {
        return uniqueName.substring(uniqueName.lastIndexOf(".[") + 2, uniqueName.length() - 1);
    }

    public int getType() {
        return type;
    }

    public Level[] getLevels() throws com.alphablox.util.NotFoundException, com.alphablox.util.BadConnectionException {
        return levels;
    }

    /** The members of the dimension's first level. */
    public Member[] getRootMembers() throws com.alphablox.blox.DataBloxBadConnectionException, com.alphablox.blox.MDBDataException {
        return levels.length == 0 ? new Member[0] : levels[0].getMembers();
    }
}
