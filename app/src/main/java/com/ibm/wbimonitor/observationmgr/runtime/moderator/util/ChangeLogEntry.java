/*
 * Holds one change-log row (a monitoring-instance id, its delete-ready flag, and the schema and
 * table it lives in) and gives it value equality, so repeated rows collapse to one inside a hash
 * set.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

public class ChangeLogEntry{
    public static final String COPYRIGHT =
	"(C) Copyright IBM Corporation 2007.";

    private long mcInstanceID = -1;
    private boolean readyForDelete = false;
    private String schemaName = null;    
    private String tableName = null;
    
    public ChangeLogEntry(long mcInstanceID, boolean readyForDelete, String schemaName, String tableName){
	super();
	this.mcInstanceID = mcInstanceID;
	this.readyForDelete = readyForDelete;
	this.schemaName = schemaName;
	this.tableName = tableName;
		
    }
    
    public boolean equals(Object other){
	
	boolean answer = false;
	
	if (other instanceof ChangeLogEntry){
	    ChangeLogEntry otherEntry = (ChangeLogEntry) other;
	    
	    // Two entries are equal only when all four fields match.
	    if (this.mcInstanceID == otherEntry.mcInstanceID && 
		    this.readyForDelete == otherEntry.readyForDelete &&
		    this.schemaName.equals(otherEntry.schemaName) && 
		    this.tableName.equals(otherEntry.tableName)){
		answer = true; 
	    };
	}
	return answer;
    }
    
    public int hashCode(){
	// The hash uses only the id and flag (for example, id 7 with true hashes the string
	// "7::true"), so entries that differ just in schema or table share a bucket yet stay unequal.
	return (this.mcInstanceID + "::" + this.readyForDelete).hashCode();
    }
    
    public String toString(){
	return "" + mcInstanceID + "|" + readyForDelete + "|" + schemaName + "|" + tableName;
    }
    
    public long getMcInstanceID() { return mcInstanceID; }
    public boolean isReadyForDelete() { return readyForDelete; }
    public String getSchemaName() { return schemaName; }
    public String getTableName() { return tableName; }
}
