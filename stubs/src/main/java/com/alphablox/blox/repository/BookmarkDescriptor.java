/* Stand-in for the OLAP reporting engine's description of a bookmark: the name, owner blox and visibility it is saved under. */
package com.alphablox.blox.repository;

public class BookmarkDescriptor {

    private String name;
    private String bloxName;
    private String description;
    private String visibility;
    private short modifyMode;
    private boolean overwriteable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBloxName() {
        return bloxName;
    }

    public void setBloxName(String bloxName) {
        this.bloxName = bloxName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setModifyMode(short modifyMode) {
        this.modifyMode = modifyMode;
    }

    public void setOverwriteable(boolean overwriteable) {
        this.overwriteable = overwriteable;
    }
}
