package com.ibm.wbimonitor.lifecycle.spi.beans;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleVersionDate;

import java.io.Serializable;

/**
 * Integration state of one model version. The target state, replacement version date and
 * integration status can change after construction; the other fields cannot.
 */
public class LifecycleIntegrationBean implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";

	// We Must Set The Serial UID
	private static final long serialVersionUID = 5817145938841036670L;

    // Model ID
    private String modelID = null;
    // Version Date
    private long versionDate = 0;
    // Initial State
    private String initialState = null;
	// Target state
	private String targetState = null;
	// Replacement Version Date
    private long replacementVersionDate = 0;
	// Integration status
	private String integrationStatus = null;

    /**
     * Constructor For LifecycleIntegrationBean
     *
     * @param modelID Model ID
     * @param versionDate Version Date
     * @param initialState Initial State
     * @param targetState	Target state
     * @param replacementVersionDate Replacement Version Date
     * @param integrationStatus Integration Status
     */
    public LifecycleIntegrationBean(String modelID, long versionDate, String initialState, String targetState, long replacementVersionDate, String integrationStatus) {

		// Keep Instance Information
		this.modelID = modelID;
		this.versionDate = versionDate;
		this.initialState = initialState;
		this.targetState = targetState;
		this.replacementVersionDate = replacementVersionDate;
		this.integrationStatus = integrationStatus;
    }
    /**
     * Constructor For LifecycleIntegrationBean
     *
     * @param modelID Model ID
     * @param versionDate Version Date
     * @param initialState Initial State
     */
    public LifecycleIntegrationBean(String modelID, long versionDate, String initialState) {

		// Keep Instance Information
		this.modelID = modelID;
		// targetState and integrationStatus stay null and replacementVersionDate stays 0. In
		// toString, LifecycleVersionDate.format turns that 0 into an empty field.
		this.versionDate = versionDate;
		this.initialState = initialState;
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
     * Get Initial State
     */
    public String getInitialState() {
    	return initialState;
    }
    /**
     * Get Target State
     */
    public String getTargetState() {
    	return targetState;
    }
    /**
     * Set Target State
     * @param state
     */
    public void setTargetState(String state) {
    	this.targetState = state;
    }
    /**
     * Get Replacement Version Date
     */
    public long getReplacementVersionDate() {
    	return replacementVersionDate;
    }
    /**
     * Set Replacement Version Date
     * @param replacementVersionDate
     */
    public void setReplacementVersionDate(long replacementVersionDate) {
    	this.replacementVersionDate = replacementVersionDate;
    }
	/**
	 * Get Integration Status
	 */
	public String getIntegrationStatus() {
		return integrationStatus;
	}
	/**
	 * Set Integration Status
	 */
	public void setIntegrationStatus(String integrationStatus) {
		this.integrationStatus = integrationStatus;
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
					   "][" + initialState +
					   "][" + targetState +
					   "][" + LifecycleVersionDate.format(replacementVersionDate) +
					   "][" + integrationStatus +"]";

		// Return
		return asRet;
    }
    /**
     * Get Hash Code.
     * 
     * @return The hash code as An Integer
     */
    public int hashCode() {
    	// Only modelID and versionDate feed the hash, so the settable fields can change without
    	// moving the bean in a hashed collection. A null modelID hashes the same as "".
    	return (modelID == null ? "" : modelID).hashCode() + new Long(versionDate).hashCode();
    }
    /**
     * Defines Overridden Equals Method For LifecycleIntegrationBean Comparisons
     *
     * @param obj The Lifecycle Integration Bean Instance
     * @return A Boolean Of Whether The Two Objects Are Equal
     */
    public boolean equals(Object obj) {
    	if (obj instanceof LifecycleIntegrationBean) {
    		LifecycleIntegrationBean lab = (LifecycleIntegrationBean) obj;
    		// All six fields take part, including the settable ones. Changing the target state or
    		// status therefore changes equality, though not the hash.
    		return isEqual(modelID, lab.modelID)
    		    && versionDate == lab.versionDate
    			&& isEqual(initialState, lab.initialState)
    		    && isEqual(targetState, lab.targetState)
    			&& replacementVersionDate == lab.replacementVersionDate
    		    && isEqual(integrationStatus, lab.integrationStatus);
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
    	// Null and "" match each other. Any other pair must match exactly.
    	return (ths == null || "".equals(ths)) && (that == null || "".equals(that))
   			|| ths != null && that != null && that.equals(ths);
    }
}
