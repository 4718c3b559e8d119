/*
 * Exposes one message row through typed getters and setters, each reading or writing the column at
 * the matching MessageTable index. Setters go through GenericRow.set, so text is cut to the column
 * limits set in MessageTable, such as 1024 characters for the description.
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.impl.Constants;

import java.sql.Timestamp;

public class Message extends GenericRow implements Constants {
    public static final String COPYRIGHT = "Copyright Example Vendor 2008.";
    
    Message(AbstractTable table) {
        super(table);
    }
    /**
     * The owning item's id, which forms the composite key together with the sequence.
     */
    public String getId() {
        return (String)get(MessageTable.I_ITEM_ID);
    }
    
    public void setId(String id) {
        set(MessageTable.I_ITEM_ID,id);
    }
   
    /**
     * A row whose sequence was never set reads as 0 instead of failing on unboxing.
     */
    public int getSeq() {
        Integer seq  = (Integer)get(MessageTable.I_SEQUENCE);
        if (seq==null) {
            return 0;
        }
        return (seq).intValue();
    }
    
    /**
     * The int is boxed to Integer, the type getSeq casts back to.
     */
    public void setSeq(int seq) {
        set(MessageTable.I_SEQUENCE,seq);
    }
   
        
    public String getMsgId() {
        return (String)get(MessageTable.I_MESSAGE_ID);
    }
    
    public void setMsgId(String msgId){
        set(MessageTable.I_MESSAGE_ID,msgId);
    }
    
    public String getDescription(){
        return (String)get(MessageTable.I_MESSAGE_DESCRIPTION);
    }

    public void setDescription(String description){
        set(MessageTable.I_MESSAGE_DESCRIPTION,description );
    }

    public String getResource(){
        return (String)get(MessageTable.I_MESSAGE_RESOURCE);
    }

    public void setResource(String res){
        set(MessageTable.I_MESSAGE_RESOURCE, res);
    }
    
    public String getLocation () {
        return (String)get(MessageTable.I_MESSAGE_LOCATION);
    }
    
    public void setLocation(String loc){
        set(MessageTable.I_MESSAGE_LOCATION, loc);
    }

    public String getFolder() {
        return (String)get(MessageTable.I_MESSAGE_FOLDER);
    }
    
    public void setFolder(String fol){
        set(MessageTable.I_MESSAGE_FOLDER,fol);
    }
    
    /**
     * Reads the MSG_STR column, which set limits to 63 characters.
     */
    public String getChar() {
        return (String)get(MessageTable.I_MESSAGE_CHARACTER);
    }
    
    public void setChar(String ch){
        set(MessageTable.I_MESSAGE_CHARACTER,ch);
    }
    
    public String getTag () {
        return (String)get(MessageTable.I_MESSAGE_TAG);
    }
    
    public void setTag(String tag){
        set(MessageTable.I_MESSAGE_TAG, tag);
    }
    
    public String getSeverity () {
        return (String)get(MessageTable.I_MESSAGE_SEVERITY);
    }
    
    /**
     * Severity is cut to 15 characters by set.
     */
    public void setSeverity(String severity){
        set(MessageTable.I_MESSAGE_SEVERITY, severity);
    }

    public Timestamp getTime () {
        return (Timestamp)get(MessageTable.I_MESSAGE_TIME);
    }
    
    /**
     * Time has a limit of 0, so set stores the Timestamp unchanged.
     */
    public void setTime(Timestamp time){
        set(MessageTable.I_MESSAGE_TIME, time);
    }


}
