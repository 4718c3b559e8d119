/*
 * Holds one row of ContentTable and reads or writes its item id and project interchange bytes at
 * the column indexes that ContentTable defines.
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.impl.Constants;

/**
 * 
 * Content row. Contains the project interchange document for a single deployed item.
 */
public class Content extends GenericRow implements Constants {
    public static final String COPYRIGHT = "Copyright Example Corporation 2008.";
    
    public Content(AbstractTable at) {
        super(at);
    }
    
    public String getId(){
        return (String) get(ContentTable.I_ITEM_ID);
    }
    
    public void setId(String id) {
        set(ContentTable.I_ITEM_ID, id);
    }
    
    /**
     * The cast holds for rows loaded by getRow, which turns a Blob column into a byte[].
     */
    public byte[] getPI(){
        return (byte[]) get(ContentTable.I_CONTENT_PI);
    }
    
    public void setPI(byte[] content){
        set(ContentTable.I_CONTENT_PI, content);
    }

}
