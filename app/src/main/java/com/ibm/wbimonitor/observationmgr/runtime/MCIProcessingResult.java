/*
 * Holds the outcome for one instance ID on one table: whether it was attempted, succeeded, hit a
 * soft exception or is ready for delete. It also keeps the exception and a list of child results,
 * which MCDefinitionProcessingResult.terminate sets. The getters and setters do no checks. The
 * defaults mean not attempted and not successful, with mciID -1.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class MCIProcessingResult implements Serializable {

    public static final String COPYRIGHT = 
    	"(C) Copyright IBM Corporation 2007.";
    
    private static final long serialVersionUID = 7829384358100247528L;
    /**
     * -1 means no instance ID was set, as in entries made by createException.
     */
    private long mciID = -1;
    private String mcDefinitionID = null;
    private Throwable exception = null;
    private boolean attempted = false;
    private boolean successful = false;
    private boolean readyforDelete = false;
    private String schemaName = null;
    /**
     * Table name that processed matches together with mciID when merging reports.
     */
    private String dTableName = null;
    /**
     * Child results; setMciIDs stores the given list itself in place of this default.
     */
    private List<MCIProcessingResult> mciIDs = new LinkedList<MCIProcessingResult>();
    private boolean softException = false;
    
    /**
     * Prints the table as schema.table, showing "null" for unset parts. It recurses into the
     * children through the list's toString.
     */
    public String toString(){
        
        StringBuffer b = new StringBuffer();
        b.append("[mciID=" + mciID + ", mcDefID=" + mcDefinitionID
            + ", attempted=" + attempted);
        b.append(", success=" + successful
            + ", readyForDelete=" + readyforDelete);
        b.append(", DCL table=" + schemaName + "." + dTableName);
        b.append(", exception=" + exception);
        b.append(", softException=" + softException
                + ", children=" + mciIDs);
        b.append("]");
        
        return b.toString();
    }

    public boolean isAttempted() {
        return attempted;
    }

    public void setAttempted(boolean attempted) {
        this.attempted = attempted;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public long getMciID() {
        return mciID;
    }

    public void setMciID(long mciID) {
        this.mciID = mciID;
    }

    public boolean isReadyforDelete() {
        return readyforDelete;
    }

    public void setReadyforDelete(boolean readyforDelete) {
        this.readyforDelete = readyforDelete;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public String getMcDefinitionID() {
        return mcDefinitionID;
    }

    public void setMcDefinitionID(String mcDefinitionID) {
        this.mcDefinitionID = mcDefinitionID;
    }

    public boolean isSoftException() {
        return softException;
    }

    public void setSoftException(boolean softException) {
        this.softException = softException;
    }

    public List<MCIProcessingResult> getMciIDs() {
        return mciIDs;
    }

    public void setMciIDs(List<MCIProcessingResult> mciIDs) {
        this.mciIDs = mciIDs;
    }
    
    public String getTableName() {
        return dTableName;
    }

    public void setTableName(String name) {
        this.dTableName = name;
    }
    
    public String getSchemaName() {
        return schemaName;
    }
    
    public void setSchemaName(String name) {
        this.schemaName = name;
    }
}
