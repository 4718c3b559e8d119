/*
 * Represents one property row of three columns (item id, name and value), read and written by
 * position; setValueg sets the value column.
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.impl.Constants;

public class MetaData extends GenericRow implements Constants {
    public static final String COPYRIGHT = "Copyright Example Vendor 2008.";
    public MetaData(AbstractTable table) {
        super(table);
    }
    
    public String getId() {
        return (String)get(0);
    }

    public String getName() {
        return(String)get(1);
    }
    
    public void setName(String name) {
        set(1, name);}

    public String getValue() {
        return(String)get(2);
    }
    
    public void setValueg(String value) {
        set(2,value); 
    }
}
