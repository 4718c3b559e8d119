/*
 * Keeps, for one Accept Claim KPI context, a set of per-KPI "needs refresh" flags, each stored in
 * its own Boolean field. The KPIs are accepted-claim counts by state, an overall total, and totals
 * and percentages for the dental, Medicare, group and individual categories. Every flag starts as
 * true, so a newly built instance reports every KPI as due for refresh until a caller clears the
 * flag through its setter. Callers read and change the flags only through the public accessors,
 * which add no logic of their own. A single static execution-information object, created once per
 * class, is handed back by the definition-information getter.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;

/**
 * Adds the refresh flags and the definition-information getter on top of the base class and the
 * Accept_Claim_KPI_Context interface. No method here reads one flag to decide another. Whatever
 * sequence of setting, reading and clearing the flags is required lives with the callers, not in
 * this class.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context {

    /**
     * True is autoboxed into a Boolean when the field is initialised, so the flag is never null
     * unless a setter later stores null. Each instance holds its own copy of every flag, so
     * clearing a flag on one context object leaves the same flag on any other instance untouched.
     */
    private Boolean K_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh = true;

    /**
     * These flags use full state names, while a second group further down uses two-letter codes.
     * The two groups are separate fields, so a setter in one group never changes the matching flag
     * in the other.
     */
    private Boolean K_Missouri_Accepted_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_Montana_Accepted_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_Nevada_Accepted_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_New_Mexico_Accepted_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_North_Corolina_Accepted_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_North_Dakota_Accepted_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_Oregon_Accepted_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_Utah_Accepted_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_Washington_Accepted_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh = true;

    /**
     * The two-letter "Total_Accepted_Claims_In" flags cover more states than the full-name group.
     * AK, AL, AZ, CA, CO, FL and ID appear only here, while the other codes (MN, MO, MT, NC, ND,
     * NV, NM, OR, UT, WA, WY) each also have a full-name flag above.
     */
    private Boolean K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh = true;

    /**
     * The overall total flag and the category flags below are independent of all the per-state
     * flags. Marking a state flag for refresh does not mark this total, and the reverse is also
     * true, so a caller that changes data feeding several KPIs must set each affected flag itself.
     */
    private Boolean K_Total_Accepted_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Dental_ClaimsKpiBeanNeedsRefresh = true;

    /**
     * A percentage flag and the total flag for the same category are separate fields. If a change
     * to the dental total also means the dental percentage must be recomputed, the caller has to
     * set both flags, because nothing here links them.
     */
    private Boolean K_Percentage_Of_Accepted_Dental_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_Percentage_Of_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_Percentage_Of_Accepted_Group_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Group_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_Total_Accepted_Individual_ClaimsKpiBeanNeedsRefresh = true;

    private Boolean K_Percentage_Of_Accepted_Individual_ClaimsKpiBeanNeedsRefresh = true;

    /**
     * Stores the given reference as is, with no check. Passing null is accepted, and the field
     * then holds null instead of true or false.
     */
    public void setK_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Returns the stored Boolean itself, which is true on a fresh instance. If null was stored
     * through the setter, null comes back, and a caller that unboxes it to boolean, for example in
     * an if condition, gets a NullPointerException.
     */
    public Boolean getK_Missouri_Accepted_ClaimsKpiBeanNeedsRefresh() {
        return K_Missouri_Accepted_ClaimsKpiBeanNeedsRefresh;
    }

    /**
     * Like every setter here, this is an unsynchronised write to a non-volatile field. If one
     * thread sets a flag while another reads it, the reader is not guaranteed to see the new value
     * unless the callers synchronise between themselves.
     */
    public void setK_Missouri_Accepted_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Missouri_Accepted_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Montana_Accepted_ClaimsKpiBeanNeedsRefresh() {
        return K_Montana_Accepted_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Montana_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Montana_Accepted_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Nevada_Accepted_ClaimsKpiBeanNeedsRefresh() {
        return K_Nevada_Accepted_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Nevada_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Nevada_Accepted_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_New_Mexico_Accepted_ClaimsKpiBeanNeedsRefresh() {
        return K_New_Mexico_Accepted_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_New_Mexico_Accepted_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_New_Mexico_Accepted_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Reads the North Carolina full-name flag. Its counterpart in the two-letter group is the NC
     * field, which is set and read through its own accessors.
     */
    public Boolean getK_North_Corolina_Accepted_ClaimsKpiBeanNeedsRefresh() {
        return K_North_Corolina_Accepted_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_North_Corolina_Accepted_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_North_Corolina_Accepted_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_North_Dakota_Accepted_ClaimsKpiBeanNeedsRefresh() {
        return K_North_Dakota_Accepted_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_North_Dakota_Accepted_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_North_Dakota_Accepted_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Oregon_Accepted_ClaimsKpiBeanNeedsRefresh() {
        return K_Oregon_Accepted_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Oregon_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Oregon_Accepted_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Utah_Accepted_ClaimsKpiBeanNeedsRefresh() {
        return K_Utah_Accepted_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Utah_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Utah_Accepted_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Washington_Accepted_ClaimsKpiBeanNeedsRefresh() {
        return K_Washington_Accepted_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Washington_Accepted_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Washington_Accepted_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh() {
        return K_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Returns the AK total flag. This state has no full-name flag in this class, so this field is
     * the only refresh marker for it.
     */
    public Boolean getK_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh = newValue;
    }

    /**
     * The MN total flag is separate from the Minnesota full-name flag declared at the top. Setting
     * this one to false still leaves the Minnesota flag at its own value, which is true on a new
     * instance.
     */
    public Boolean getK_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Reports whether the overall accepted-claims total is marked for refresh. The value is simply
     * whatever was last stored: true from construction, or the last value passed to the matching
     * setter, null included.
     */
    public Boolean getK_Total_Accepted_ClaimsKpiBeanNeedsRefresh() {
        return K_Total_Accepted_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_Accepted_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Dental_ClaimsKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Dental_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Dental_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Dental_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Reads the dental percentage flag only. The dental total has its own getter, so a caller that
     * decides on refresh using this value alone will not notice a pending refresh of the total.
     */
    public Boolean getK_Percentage_Of_Accepted_Dental_ClaimsKpiBeanNeedsRefresh() {
        return K_Percentage_Of_Accepted_Dental_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Percentage_Of_Accepted_Dental_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Percentage_Of_Accepted_Dental_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Percentage_Of_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh() {
        return K_Percentage_Of_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Percentage_Of_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Percentage_Of_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    /**
     * The group percentage flag is declared before the group total flag, the reverse of the order
     * used for the dental and Medicare pairs. Declaration order has no effect on behaviour,
     * because every flag is read and written only by name.
     */
    public Boolean getK_Percentage_Of_Accepted_Group_ClaimsKpiBeanNeedsRefresh() {
        return K_Percentage_Of_Accepted_Group_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Percentage_Of_Accepted_Group_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Percentage_Of_Accepted_Group_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Group_ClaimsKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Group_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Group_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Group_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Accepted_Individual_ClaimsKpiBeanNeedsRefresh() {
        return K_Total_Accepted_Individual_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Total_Accepted_Individual_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Total_Accepted_Individual_ClaimsKpiBeanNeedsRefresh = newValue;
    }

    /**
     * This is the last of the per-KPI getters and behaves like the others: no default is
     * substituted, so null is returned if null was stored.
     */
    public Boolean getK_Percentage_Of_Accepted_Individual_ClaimsKpiBeanNeedsRefresh() {
        return K_Percentage_Of_Accepted_Individual_ClaimsKpiBeanNeedsRefresh;
    }

    public void setK_Percentage_Of_Accepted_Individual_ClaimsKpiBeanNeedsRefresh(
            Boolean newValue) {
        this.K_Percentage_Of_Accepted_Individual_ClaimsKpiBeanNeedsRefresh = newValue;
    }

/**
 * Static and final, so this object is built once when the class is initialised and is shared by
 * every instance, rather than created per context object. The constructor takes two string
 * arguments, passed here exactly as written: a name containing a space and an identifier using
 * underscores.
 */
private static final KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation = 
    new KPIContextDefinitionExecutionInformation("Accept Claim_KPI_Context", "Accept_Claim_KPI_Context");

/**
 * <p>Gets the {@link KPIContextDefinitionExecutionInformation} for the
 * KPI Context definition that this class implements</p>
 */
    public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation() { 
        // Returns the same shared static reference on every call and for every instance, without
        // creating a new object or copying it. Two calls, even on different instances, therefore
        // give back the identical object.
        return kpiContextDefinitionExecutionInformation;
    }
}
