/*
 * Records one foreign-key link: a column of the owning table, the column it points at in the
 * referenced table, and the owning table itself (MessageTable passes itself as parent).
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.impl.Constants;

public class ForeignKey implements Constants {
    public static final String COPYRIGHT = "Copyright Example Vendor 2008.";
    private Table parent;
    private String myCol;
    private String referringCol;
    
    protected ForeignKey(String myCol, String referringCol, Table parent) {
        this.parent       = parent;
        this.myCol        = myCol;
        this.referringCol = referringCol;
    }
    
    public Table getParent() {
        return parent;
    }
    
    public String getMyCol() {
        return myCol;
    }
    public String getReferringCol() {
        return referringCol;
    }
}
