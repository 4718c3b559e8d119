/*
 * Collects the outcome of processing one event against one definition ID. Per-instance results
 * build up in a single list, and processed merges repeat reports for the same instance ID and
 * table. The definition-level exception, correlation value and success and retry flags are kept
 * alongside. Each method that takes a Throwable overwrites the single definition-level exception,
 * so the last reported failure wins. Because the class is Serializable, the list and every
 * element, including any Throwable, must be serializable for the result to be serialized.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class MCDefinitionProcessingResult implements Serializable {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

    private static final long serialVersionUID = -1411814309543897124L;

    
    private String mcDefinitionID = null;


    private String eventID = null;
    
    private Throwable exception = null;
    
    private List<MCIProcessingResult> mciIDs = new LinkedList<MCIProcessingResult>();
    
    /**
     * Changed only through setSuccessfullyProcessed; the constructor leaves it false.
     */
    private boolean successfullyProcessed = false;
    
    /**
     * Stays -1 until finishedCorrelation stores a value.
     */
    private int correlation = -1;
    
    /**
     * Changed only through setRetryNeeded; the constructor leaves it false.
     */
    private boolean retryNeeded = false;

    public MCDefinitionProcessingResult(String mcDefID,
                               String eventID) {
        mcDefinitionID = mcDefID;
        this.eventID = eventID;
    }
    
    public void finishedCorrelation(int correlation) {
        this.correlation = correlation;
    }
    
    /**
     * Records the failure at definition level only; no per-instance entry is added.
     */
    public void failedCorrelation(Throwable t) {
        exception = t;
    }
    

    /**
     * Appends an entry that is attempted but not successful, with mciID left at -1 and no
     * definition ID or table.
     */
    public void createException (Throwable t){
    	MCIProcessingResult mcir = new MCIProcessingResult();
        mcir.setAttempted(true);
        mcir.setException(t);
        mciIDs.add(mcir);
        exception = t;
    }
    
    /**
     * Always appends a new soft-exception entry, even if one already exists for this ID and table;
     * it is not marked successful.
     */
    public void foundException(long mciID, Throwable t, String schema, String table ){
        MCIProcessingResult mcir = new MCIProcessingResult();
        mcir.setAttempted(true);
        mcir.setException(t);
        mcir.setSoftException(true);
        mcir.setMciID(mciID);
        mcir.setMcDefinitionID(mcDefinitionID);
        mcir.setSchemaName(schema);
        mcir.setTableName(table);
        mciIDs.add(mcir);
        exception = t;
    }
    
    /**
     * Searches linearly for an entry with the same ID and table and OR-merges into it. It becomes
     * successful once any non-soft report arrives and soft once any soft report arrives; e.g.
     * soft=true then soft=false leaves both flags true. Otherwise a new entry is appended with
     * successful set to !softException.
     */
    public void processed(long mciID, boolean softException, String schema, String table) {
       //find the matching MCIID with table
    	MCIProcessingResult mcRes = null;
      for (int i=0; i<mciIDs.size(); i++)
      {
    	  MCIProcessingResult tempRes = mciIDs.get(i);
    	  if ((tempRes.getMciID() == mciID )&& tempRes.getTableName().equals(table)) {
    		  mcRes = tempRes;
    		  break;
    	  }
      }
        if (mcRes!= null) {
            mcRes.setAttempted(true);
            mcRes.setSuccessful(mcRes.isSuccessful() | !softException);
            mcRes.setSoftException(mcRes.isSoftException() | softException);
        }
        else {
            MCIProcessingResult mcir = new MCIProcessingResult();
            mcir.setAttempted(true);
            mcir.setSuccessful(!softException);
            mcir.setMciID(mciID);
            mcir.setMcDefinitionID(mcDefinitionID);
            mcir.setSoftException(softException);
            mcir.setSchemaName(schema);
            mcir.setTableName(table);
            mciIDs.add(mcir);
        }
    }
    
    /**
     * Appends an entry that is successful and ready for delete, carrying the given child results;
     * it uses the mcdID argument rather than this result's own definition ID and never merges with
     * an existing entry.
     */
    public void terminate(long mciID,
                          String mcdID,
                          LinkedList<MCIProcessingResult> collection, 
                          String schema, 
                          String table ) {
        MCIProcessingResult mcir = new MCIProcessingResult();
        mcir.setAttempted(true);
        mcir.setSuccessful(true);
        mcir.setMciID(mciID);
        mcir.setMcDefinitionID(mcdID);
        mcir.setReadyforDelete(true);
        mcir.setMciIDs(collection);
        mcir.setSchemaName(schema);
        mcir.setTableName(table);
        mciIDs.add(mcir);
    }
    
    /**
     * Each entry is printed through the list's toString, which calls each element's toString.
     */
    public String toString() {
        StringBuffer b = new StringBuffer();
        
        b.append("[mcDefID=" + mcDefinitionID
                 + ", eventID=" + eventID);
        
        b.append(", successfullyProcessed="
                 + successfullyProcessed
                 + ", retryNeeded=" + retryNeeded);
        
        b.append(", exception=" + exception);
        
        b.append(", correlation=" + correlation
                 + ", MCIs=" + mciIDs);
        
        b.append("]");
        
        return b.toString();
    }
    
    public String getEventID() {
        return eventID;
    }
    
    /**
     * @param eventID
     *            The eventID to set.
     */
    public void setEventID(String eventID) {
        this.eventID = eventID;
    }
    
    /**
     * @return Returns the exception.
     */
    public Throwable getException() {
        return exception;
    }
    
    /**
     * @return Returns the mcDefinitionID.
     */
    public String getMcDefinitionID() {
        return mcDefinitionID;
    }
    
    /**
     * @return Returns the mciIDs.
     */
    public List<MCIProcessingResult> getMCIIDsProcessed() {
        // Returns the same live list as getMciIDs, so caller changes affect this result.
        return mciIDs;
    }
    
    /**
     * @return Returns the successfullyProcessed.
     */
    public boolean wasSuccessfullyProcessed() {
        return successfullyProcessed;
    }
    
    /**
     * @param successfullyProcessed
     *            The successfullyProcessed to set.
     */
    public void setSuccessfullyProcessed(boolean successfullyProcessed) {
        this.successfullyProcessed = successfullyProcessed;
    }
    
    /**
     * @param t
     *            The exception to set.
     */
    public void setException(Throwable t) {
        exception = t;
    }
    
    /**
     * @return Returns the mciIDs.
     */
    public List<MCIProcessingResult> getMciIDs() {
        return mciIDs;
    }
    
    /**
     * @param mciIDs
     *            The mciIDs to set.
     */
    public void setMciIDs(List<MCIProcessingResult> mciIDs) {
        // Replaces the list; later recording methods append to the new one.
        this.mciIDs = mciIDs;
    }
    
    public boolean isRetryNeeded() {
        return retryNeeded;
    }
    
    public void setRetryNeeded(boolean retryNeeded) {
        this.retryNeeded = retryNeeded;
    }
}
