/*
 * Pairs a monitoring context instance with an element id and an output flag, and builds a
 * reference id by appending the element id to the instance's string form.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

/**
 * This class is used to track a generated situation to the element (prediction or situation)
 * that initiated the evaluation.
 */

public class SituationReference
{
    public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor Inc. 2005. All rights reserved."
            + "  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

    private BaseMonitoringContextInterface fInstance;
    /**
     * Stays null when only the one-argument constructor is used.
     */
    private String fReferenceId;
    private int fElementId;
    private boolean fElementOutput;

    public SituationReference(BaseMonitoringContextInterface instance)
    { 
    	this.fInstance = instance;
    }

    public SituationReference(BaseMonitoringContextInterface instance, int elementId)
    {
    	this(instance);
    	this.fElementId = elementId;
        // For example, an instance whose toString() is "ctx" with element id 7 gives "ctx7"; a
        // null instance throws NullPointerException here.
        fReferenceId = fInstance.toString() + fElementId;
    }

    public SituationReference(BaseMonitoringContextInterface instance, int elementId, boolean hasOutput)
    {
    	this(instance, elementId);
    	// Defaults to false when either shorter constructor is used.
    	fElementOutput = hasOutput;
    }

    public BaseMonitoringContextInterface getInstance()
    {
        return fInstance;
    }

    public int getElementId()
    {
        return fElementId;
    }

	/**
	 * Neither setter recomputes fReferenceId, so it keeps the value built at construction.
	 */
	public void setInstance(BaseMonitoringContextInterface instance) {
		this.fInstance = instance;
	}
	public void setElementId(int elementId) {
		this.fElementId = elementId;
	}

	public boolean getElementOutput() { return fElementOutput; }
	
	public String getReferenceId() { return fReferenceId; }
}
