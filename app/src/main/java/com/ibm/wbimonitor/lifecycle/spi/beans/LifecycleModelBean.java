package com.ibm.wbimonitor.lifecycle.spi.beans;

import java.io.Serializable;

/**
 * A model ID with its integration status.
 */
public class LifecycleModelBean implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";

	// We Must Set The Serial UID
	private static final long serialVersionUID = 6549390202318566092L;

    // Model ID
    private String modelID = null;

	// integration status
	private String integrationStatus = null;

    /**
     * Constructor For LifecycleModelBean
     *
     * @param modelID Model ID
     * @param integrationStatus Integration State
     */
    public LifecycleModelBean(String modelID, String integrationStatus) {

		// Keep Instance Information
		this.modelID = modelID;
		this.integrationStatus = integrationStatus;
    }

    /**
     * Constructor For LifecycleModelBean
     *
     * @param modelID Model ID
     */
    public LifecycleModelBean(String modelID) {

		// Keep Instance Information
		this.modelID = modelID;
    }

    /**
     * Get Model ID
     */
    public String getModelID() {
    	return modelID;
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
    	// The hash uses modelID alone. A null modelID hashes the same as "".
    	return (modelID == null ? "" : modelID).hashCode();
    }

    /**
     * Defines Overridden Equals Method For LifecycleModelBean Comparisons
     *
     * @param obj The Lifecyle Model Bean Instance
     * @return A Boolean Of Whether The Two Objects Are Equal
     */
    public boolean equals(Object obj) {
    	if (obj instanceof LifecycleModelBean) {
    		LifecycleModelBean lmb = (LifecycleModelBean) obj;
    		// integrationStatus takes part, so the same model with two statuses gives unequal
    		// beans that share a hash.
    		return isEqual(modelID, lmb.modelID)
    		    && isEqual(integrationStatus, lmb.integrationStatus);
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
