package com.ibm.wbimonitor.observationmgr.runtime;

/**
 * Referenced object holder for OnCorrelationSituations.  Old and New exrpessions can hold a reference
 * to an OnCorrelation situation's "value".  This way when an expreession is evaluated object from
 * the OnCorrelation is actually returned.
 */
public class SituationReference 
{
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006.";
    
    private BaseMonitoringContextInterface fInstance;
    private int fElementId;
    /** Whether an imported observation model's map runs its expression (its metric changed), false unless given. */
    private boolean fElementOutput;
    
    //For use with in the Binding objects and the ReferenceManager
    private String fReferenceId;
    
    /**
     * Constuctor for an OnCorrelation Situation Reference.
     * @param mc - Monitoring Context instance
     */
    public SituationReference(BaseMonitoringContextInterface mc) {
        fInstance = mc;
    }
    
    /**
     * Constuctor for an OnCorrelation Situation Reference.
     * @param mc - Monitoring Context instance
     * @param id - the element id from the OnCorrelation node from the model.
     */
    public SituationReference(BaseMonitoringContextInterface mc, int id) {
        // Only this constructor sets fReferenceId, as the instance's toString() followed by the
        // id, so "mc" and 7 give "mc7". The one-argument constructor leaves it null. A null mc
        // throws NullPointerException here.
        this(mc);
        fElementId = id;
        fReferenceId = fInstance.toString() + fElementId;
    }
    
    /** A map reference of an imported observation model's context, with whether the map runs its expression. */
    public SituationReference(BaseMonitoringContextInterface mc, int id, boolean output) {
        this(mc, id);
        fElementOutput = output;
    }

    public boolean getElementOutput() {
        return fElementOutput;
    }

    public BaseMonitoringContextInterface getInstance(){
        return fInstance;
    }
    
    public int getElementId(){
        return fElementId;
    }
    
    /**
     * Does not rebuild fReferenceId, which keeps the value made from the constructor's instance
     * and id. setElementId behaves the same way.
     */
    public void setInstance(BaseMonitoringContextInterface inst){
        fInstance = inst;
    }
    
    public void setElementId(int id){
        fElementId = id;
    }
    
    /**
     * Reference Id for use with the ReferenceManager.  Also used in the Binding objects.
     * @return string representing a reference to this object.
     */
    public String getReferenceId(){
        return fReferenceId;
    }
    
    /**
     * Returns String representing the element id.
     * @return String representing the element id.
     */
    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append("{");
        b.append("elementId=");
        b.append(fElementId);
        b.append("}");
        return b.toString();
    }

}
