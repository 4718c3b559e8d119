package com.ibm.wbimonitor.observationmgr.runtime.modellogic;

/**
 * SituationReference
 * Used to keep track of references of object instances to each other.  There can be
 * references from one instance to another in the same context instance, or to an instance
 * in another context instance.
 * An elementId is used to define which element within the instance object has the reference.
 */
public class SituationReference {
    public static final String COPYRIGHT = "(C) Copyright Example Software 2005, 2007.";

    private BaseMonitoringContextInterface fInstance;
    /**
     * This is 0 when the one-argument constructor is used.
     */
    private int fElementId;
    private String fReferenceId;

    /**
     * constructor
     * @param instance instance containing the reference
     */
    public SituationReference(BaseMonitoringContextInterface instance) {
        fInstance = instance;
    }
    
    /**
     * constructor
     * @param instance instance containing the reference
     * @param elementId id of the element in the instance that contains the reference
     */
    public SituationReference(BaseMonitoringContextInterface instance, int elementId) {
        this(instance);
        fElementId = elementId;
        // The reference id is built only here. The one-argument constructor leaves it null, and
        // the setters do not rebuild it. For example, an instance printing as "ctx1" with element
        // 2 gives "ctx12". instance must not be null, or toString() throws NullPointerException.
        this.fReferenceId = ""+fInstance.toString()+this.fElementId+"";
    }

    /* (non-Javadoc)
     * get the instance object
     */
    public BaseMonitoringContextInterface getInstance() {
        return fInstance;
    }

    /* (non-Javadoc)
     * get the element id of the reference
     */
    public int getElementId() {
        return fElementId;
    }

    /**
     * Set the instance object
     * @param instance the instance object
     */
    public void setInstance(BaseMonitoringContextInterface instance) {
        fInstance = instance;
    }

    /**
     * Set the element id
     * @param elementId the element.
     */
    public void setElementId(int elementId) {
        fElementId = elementId;
    }
    
    /**
     * Get the ID for this reference, built from the instance and the element id.
     * @return the reference ID.
     */
    public String getReferenceId() {
        return fReferenceId;
    }
    
    /**
     * convert the members of this reference object to a string
     * @return a string with the reference object details
     */
    public String toString() {
        // Only the element id is printed, not the instance.
        return "{elementId=" + fElementId + "}";
    }
}
