/*
 * Defines the message table as a singleton. The definition holds the schema-qualified name, eleven
 * columns and their length limits, a composite key of item id and sequence, and a foreign key from
 * ITEM_ID to the item table's ID. Message rows are created against this definition.
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.impl.Constants;
import com.ibm.wbimonitor.util.ProfileUtil;

public class MessageTable extends AbstractTable<Message> implements Constants  {
    public static final String COPYRIGHT = "Copyright Example Vendor 2008.";

    public static MessageTable instance = new MessageTable();
    
    /**
     * Each I_ index is its column's position in the columns array, which Message accessors and
     * stored values rely on.
     */
    static final String ITEM_ID    = "ITEM_ID";         static final int I_ITEM_ID          = 0;
    static final String SEQUENCE   = "SEQ";             static final int I_SEQUENCE         = 1;
    static final String MESSAGE_ID = "ID";              static final int I_MESSAGE_ID       = 2;
        
    private static final String MESSAGE_DESCRIPTION = "description";
    static final int I_MESSAGE_DESCRIPTION          = 3;
        
    private static final String MESSAGE_RESOURCE    = "MSG_RESOURCE";
    static final int I_MESSAGE_RESOURCE             = 4;
    
    private static final String MESSAGE_LOCATION    = "LOCATION";
    static final int I_MESSAGE_LOCATION             = 5;
        
    private static final String MESSAGE_FOLDER      = "FOLDER";
    static final int I_MESSAGE_FOLDER               = 6;
            
    private static final String MESSAGE_CHARACTER   = "MSG_STR";
    static final int I_MESSAGE_CHARACTER            = 7;
            
    private static final String MESSAGE_TAG         = "TAG";
    static final int I_MESSAGE_TAG                  = 8;
  
    private static final String MESSAGE_SEVERITY    = "SEVERITY";
    static final int I_MESSAGE_SEVERITY             = 9;
            
    private static final String MESSAGE_TIME        = "TIME";
    static final int I_MESSAGE_TIME                 = 10;

    protected void init() {
        String schema = ProfileUtil.getSchemaQualifier();
        TABLE_NAME = schema + ".D2D_MESSAGE";
        columns = new String[] {ITEM_ID, SEQUENCE, MESSAGE_ID, MESSAGE_DESCRIPTION,
                MESSAGE_RESOURCE, MESSAGE_LOCATION, MESSAGE_FOLDER,MESSAGE_CHARACTER,
                MESSAGE_TAG, MESSAGE_SEVERITY, MESSAGE_TIME};
        // Limits line up with columns one by one, and 0 means no cutting (used for SEQ and TIME).
        // The array must match columns in length, or GenericRow.set cuts nothing.
        columnLength = new int[]{255,0,63,1024,255,63,255,63,63,15,0};
        // Both key columns lead the column list, in the order GenericRow.update binds them.
        keyColumns = new String[] {ITEM_ID, SEQUENCE};
        foreign_keys = new ForeignKey[]{new ForeignKey(ITEM_ID, ItemTable.ITEM_ID, this)};
    }
    
    private MessageTable(){
        init();
    }

    public Message createRow() {
        return new Message(this);
    }
    
}
