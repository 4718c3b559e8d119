/*
 * Holds 22 independent "needs refresh" flags, one per rejected-claims KPI bean, alongside what the
 * class inherits from BaseBeanRejected_Claim_KPI_Context. It also holds one execution-information
 * object shared by the whole class. Each flag is a Boolean field that starts as true and has its
 * own getter and setter. A setter writes only its own field, and a getter reads it back, so no
 * flag ever changes another. Callers can read and write the flags in any order. The only shared
 * state across instances is the static execution information, which is built once with the context
 * name.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;

// Per-KPI "needs refresh" flags for the rejected claims KPIs, with their getters and setters,
// and the static execution information for this context.
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context
{
    
    
    /**
     * The thirteen fields from here through the WY flag share the Total_Rejected_Claims_In_ prefix
     * and differ only by suffix. Because each one starts as true, a freshly constructed object
     * reports every KPI bean as needing a refresh until a setter clears it.
     */
    private Boolean K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh = true;
    /**
     * This unsuffixed total flag is separate from the thirteen suffixed flags above. Clearing it
     * leaves them all still true, and clearing any of them leaves this one unchanged.
     */
    private Boolean K_Total_Rejected_ClaimsKpiBeanNeedsRefresh = true;
    /**
     * From here to the last field, the flags come in Total and Percentage pairs for Dental,
     * Medicare, Group and Individual. The two flags of a pair are distinct fields, so each must be
     * set on its own.
     */
    private Boolean K_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh = true;
    private Boolean K_Percentage_Of_Rejected_Dental_ClaimsKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh = true;
    private Boolean K_Percentage_Of_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Group_ClaimsKpiBeanNeedsRefresh = true;
    private Boolean K_Percentage_Of_Rejected_Group_ClaimsKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_Individual_ClaimsKpiBeanNeedsRefresh = true;
    private Boolean K_Percentage_Of_Rejected_Individual_ClaimsKpiBeanNeedsRefresh = true;
    
    
    /**
     * Returns the stored Boolean reference unchanged. Before any setter call, that is the
     * autoboxed true from the field initializer. After a setter has stored null, it returns null,
     * and a caller that unboxes the result to boolean would then throw NullPointerException.
     */
    public Boolean getK_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh;
        
    }
    
    
    /**
     * Assigns the argument with no check, so null, true and false are all stored as given. Calling
     * it twice with the same value has no further effect. Every setter below follows this same
     * pattern for its own field only.
     */
    public void setK_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Claims_In_MOKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    /**
     * Each getter in this run reads just its matching suffixed field. For example, after
     * setK_Total_Rejected_Claims_In_MTKpiBeanNeedsRefresh(false), this still returns true.
     */
    public Boolean getK_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Claims_In_NCKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Claims_In_NDKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Claims_In_NMKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Claims_In_NVKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Claims_In_WAKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Claims_In_WYKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    /**
     * Reports only the unsuffixed total flag, with no check of the suffixed flags. It returns true
     * while any of those are false, and false while they are still true, depending on how each was
     * last set.
     */
    public Boolean getK_Total_Rejected_ClaimsKpiBeanNeedsRefresh(){
        return K_Total_Rejected_ClaimsKpiBeanNeedsRefresh;
        
    }
    
    
    /**
     * Updating the total does not cascade. A caller that marks every rejected-claims bean as
     * refreshed must call this setter and each of the thirteen suffixed setters separately.
     */
    public void setK_Total_Rejected_ClaimsKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_ClaimsKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    /**
     * Reads the Dental percentage flag alone. After
     * setK_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh(false) on a new object, this still
     * returns the initial true.
     */
    public Boolean getK_Percentage_Of_Rejected_Dental_ClaimsKpiBeanNeedsRefresh(){
        return K_Percentage_Of_Rejected_Dental_ClaimsKpiBeanNeedsRefresh;
        
    }
    
    
    /**
     * Setting this to false leaves the Dental total flag as it was. Worked through: starting from
     * a new object, the two Dental flags become true and false respectively.
     */
    public void setK_Percentage_Of_Rejected_Dental_ClaimsKpiBeanNeedsRefresh(Boolean newValue){
        K_Percentage_Of_Rejected_Dental_ClaimsKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Percentage_Of_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh(){
        return K_Percentage_Of_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Percentage_Of_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh(Boolean newValue){
        K_Percentage_Of_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    /**
     * The Group pair works like the Dental and Medicare pairs. This getter reads the total flag,
     * and the percentage flag has its own accessor below.
     */
    public Boolean getK_Total_Rejected_Group_ClaimsKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Group_ClaimsKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Group_ClaimsKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Group_ClaimsKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Percentage_Of_Rejected_Group_ClaimsKpiBeanNeedsRefresh(){
        return K_Percentage_Of_Rejected_Group_ClaimsKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Percentage_Of_Rejected_Group_ClaimsKpiBeanNeedsRefresh(Boolean newValue){
        K_Percentage_Of_Rejected_Group_ClaimsKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    public Boolean getK_Total_Rejected_Individual_ClaimsKpiBeanNeedsRefresh(){
        return K_Total_Rejected_Individual_ClaimsKpiBeanNeedsRefresh;
        
    }
    
    
    public void setK_Total_Rejected_Individual_ClaimsKpiBeanNeedsRefresh(Boolean newValue){
        K_Total_Rejected_Individual_ClaimsKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    /**
     * Returns the last of the 22 flags. As with the others, it yields whatever its setter last
     * stored, or true if that setter was never called.
     */
    public Boolean getK_Percentage_Of_Rejected_Individual_ClaimsKpiBeanNeedsRefresh(){
        return K_Percentage_Of_Rejected_Individual_ClaimsKpiBeanNeedsRefresh;
        
    }
    
    
    /**
     * Final setter. Passing Boolean.TRUE marks the Individual percentage bean for refresh again
     * after it has been cleared.
     */
    public void setK_Percentage_Of_Rejected_Individual_ClaimsKpiBeanNeedsRefresh(Boolean newValue){
        K_Percentage_Of_Rejected_Individual_ClaimsKpiBeanNeedsRefresh=newValue;
        
    }
    
    
    //----------------------------
    // Kpi context execution information for KpiContext Rejected_Claim_KPI_Context
    //----------------------------
    private final static KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation =
    	new KPIContextDefinitionExecutionInformation("Rejected_Claim_KPI_Context", "Rejected_Claim_KPI_Context");
   	
    
    //----------------------------
    // Getter to retrieve the execution information for this KpiContext
    //----------------------------
    public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation() {
     // Returns the one static instance, created when the class is initialized with
     // "Rejected_Claim_KPI_Context" as both constructor arguments. Every object of this class
     // therefore hands back the same reference, never a per-instance copy. This differs from the
     // refresh flags, which each instance holds separately.
     return kpiContextDefinitionExecutionInformation;
    }
}
