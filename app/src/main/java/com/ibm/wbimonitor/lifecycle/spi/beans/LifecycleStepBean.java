package com.ibm.wbimonitor.lifecycle.spi.beans;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleVersionDate;

import java.io.Serializable;
import java.util.Date;

/**
 * One lifecycle step of a model version. The user ID is accepted but never stored.
 */
public class LifecycleStepBean implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";

	// We Must Set The Serial UID
	private static final long serialVersionUID = 5212806347215859315L;

    // Model ID
    private String modelID = null;
    // Version Date
    private long versionDate = -1;
    // Step Name
    private String stepName = null;
    // Last Successful Run Time (Or Null)
    private Date lastSuccessRunTime = null;
    // Last Failed Run Time (Or Null)
    private Date lastFailRunTime = null;
    // Complete?
    private boolean complete = false;
    // Monitor Version
    private String monitorVersion = null;

	// Result object
	private LifecycleResultsBean result = null;

    /**
     * Constructor For LifecycleStepBean
     *
     * @param modelID Model ID
     * @param versionDate Version Date
     * @param stepName - String
     * @param lastSuccessRunTime - Date and Time
     * @param lastFailRunTime - Date and Time
     * @param complete - Whether the step is complete
     * @param userID - Ignored
     * @param monitorVersion - Monitor Version
     */
    public LifecycleStepBean(String modelID, long versionDate, String stepName, Date lastSuccessRunTime, Date lastFailRunTime, boolean complete, String userID, String monitorVersion) {

		// Keep Instance Information
		this.modelID = modelID;
		// userID is dropped, and getUserID always returns null.
		this.versionDate = versionDate;
		this.stepName = stepName;
		this.lastSuccessRunTime = lastSuccessRunTime;
		this.lastFailRunTime = lastFailRunTime;
		this.complete = complete;
		this.monitorVersion = monitorVersion;
    }
    /**
     * Constructor For LifecycleStepBean
     *
     * @param modelID Model ID
     * @param versionDate Version Date
     * @param stepName - String
     * @param lastSuccessRunTime - Date and Time
     * @param lastFailRunTime - Date and Time
     * @param complete - Whether the step is complete
     * @param monitorVersion - Monitor Version
     * @param result- Result bean
     */
    public LifecycleStepBean(String modelID, long versionDate, String stepName, Date lastSuccessRunTime, Date lastFailRunTime, boolean complete, String monitorVersion, LifecycleResultsBean result) {

		// Keep Instance Information
		this.modelID = modelID;
		this.versionDate = versionDate;
		this.stepName = stepName;
		this.lastSuccessRunTime = lastSuccessRunTime;
		this.lastFailRunTime = lastFailRunTime;
		this.complete = complete;
		this.monitorVersion = monitorVersion;
		this.result = result;
    }
    /**
     * Constructor For LifecycleStepBean
     *
     * @param modelID Model ID
     * @param versionDate Version Date
     * @param stepName - String
     */
    public LifecycleStepBean(String modelID, long versionDate, String stepName) {

		// Keep Instance Information
		this.modelID = modelID;
		// The run times, monitorVersion and result stay null, and complete stays false.
		this.versionDate = versionDate;
		this.stepName = stepName;
    }

    /**
     * Get Model ID
     */
    public String getModelID() {
    	return modelID;
    }
    /**
     * Get Version Date
     */
    public long getVersionDate() {
    	return versionDate;
    }
    /**
     * Get Step Name
     */
    public String getStepName() {
    	return stepName;
    }
    /**
     * Get Last Successful Run Time
     */
    public Date getLastSuccessRunTime() {
    	return lastSuccessRunTime;
    }
    /**
     * Set Last Successful Run Time
     */
    public void setLastSuccessRunTime(Date lastSuccessRunTime) {
    	this.lastSuccessRunTime = lastSuccessRunTime;
    }
    /**
     * Get Last Failed Run Time
     */
    public Date getLastFailRunTime() {
    	return lastFailRunTime;
    }
    /**
     * Set Last Failed Run Time
     */
    public void setLastFailRunTime(Date lastFailRunTime) {
    	this.lastFailRunTime = lastFailRunTime;
    }
    /**
     * Get Is Complete?
     */
    public boolean isComplete() {
    	return complete;
    }
    /**
     * Set Is Complete?
     */
    public void setComplete(boolean complete) {
    	this.complete = complete;
    }
    /**
     * Get User ID (Always Null)
     */
    public String getUserID() {
    	// Always null. Neither the constructor argument nor setUserID stores a user ID.
    	return null;
    }
    /**
     * Set User ID (Ignored)
     */
    public void setUserID(String userID) {
    }
    /**
     * Get Monitor Version
     */
    public String getMonitorVersion() {
    	return monitorVersion;
    }
    /**
     * Set Monitor Version
     */
    public void setMonitorVersion(String monitorVersion) {
    	this.monitorVersion = monitorVersion;
    }
    /**
     * Get Step Results
     */
    public LifecycleResultsBean getResult() {
    	return result;
    }
    /**
     * Set Step Results
     */
    public void setResult(LifecycleResultsBean result) {
    	this.result = result;
    }
    /**
     * Dump
     *
     * @return The Formatted String
     */
    public String toString() {

		// The String
		String asRet = "[" + modelID +
					   "][" + LifecycleVersionDate.format(versionDate) +
					   "][" + stepName +
					   "][" + lastSuccessRunTime +
					   "][" + lastFailRunTime +
					   "][" + complete +
					   "][" + monitorVersion + "]" +
					   "[" + result + "]";

		// Return
		return asRet;
    }
    /**
     * Get Hash Code.
     * 
     * @return The hash code as An Integer
     */
    public int hashCode() {
    	// The hash uses modelID, versionDate and stepName. A null string hashes the same as "".
    	return (modelID == null ? "" : modelID).hashCode() + new Long(versionDate).hashCode()
    	    + (stepName == null ? "" : stepName).hashCode();
    }
    /**
     * Defines Overridden Equals Method For LifecycleStepBean Comparisons
     *
     * @param obj The Lifecycle Step Bean Instance
     * @return A Boolean Of Whether The Two Objects Are Equal
     */
    public boolean equals(Object obj) {
    	if (obj instanceof LifecycleStepBean) {
    		LifecycleStepBean lab = (LifecycleStepBean) obj;
    		// The run times, completion flag and result all take part. LifecycleResultsBean
    		// compares by identity, so two steps are equal only if they share the same result
    		// instance or both have none.
    		return isEqual(modelID, lab.modelID)
    		    && versionDate == lab.versionDate
    		    && isEqual(stepName, lab.stepName)
    			&& isEqual(lastSuccessRunTime, lab.lastSuccessRunTime)
    			&& isEqual(lastFailRunTime, lab.lastFailRunTime)
    			&& complete == lab.complete
    		    && isEqual(monitorVersion, lab.monitorVersion)
    		    && isEqual(result, lab.result);
    	}
    	return false;
    }
    /**
     * Utility Test For The Equality Of Two Strings (Null And Empty Are Equal)
     *
     * @param ths The This String
     * @param that The That String
     * @return A Boolean Of Whether The Two Objects Are Equal
     */
    private boolean isEqual(String ths, String that) {
    	// Chosen for the String-typed fields by overload resolution. Null and "" count as equal
    	// here.
    	return (ths == null || "".equals(ths)) && (that == null || "".equals(that))
   			|| ths != null && that != null && that.equals(ths);
    }
    /**
     * Utility Test For The Equality Of Two Objects
     *
     * @param ths The This Object
     * @param that The That Object
     * @return A Boolean Of Whether The Two Objects Are Equal
     */
    private boolean isEqual(Object ths, Object that) {
    	// Used for the Date and result fields. Null matches only null, and Date values compare by
    	// millisecond instant.
    	return ths == null && that == null
   			|| ths != null && that != null && that.equals(ths);
    }

}
