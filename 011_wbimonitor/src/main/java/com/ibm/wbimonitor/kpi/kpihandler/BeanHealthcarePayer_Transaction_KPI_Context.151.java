/*
 * Holds one refresh flag per KPI bean for a fixed set of KPIs: 14 named K_Request_Ratio_In_* and
 * 31 named K_Total_No_Of_Request_In_*. Every flag starts as true. Each flag is a private boxed
 * Boolean with a getter that returns it and a setter that overwrites it. No method here reads one
 * flag to change another, and nothing resets a flag after it is read, so a flag changes only when
 * a caller invokes its own setter. The only state is these fields on a single instance; the
 * inherited state of the base class is not touched here.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;

/**
 * Adds only per-KPI refresh flags and their accessors to the inherited context. Since no
 * constructor is declared, the compiler-supplied one calls the base class's no-argument
 * constructor and then runs the field initializers below, so every flag is true once construction
 * finishes.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

    //refresh flags of the KPI beans
    private Boolean K_Request_Ratio_In_LAKpiBeanNeedsRefresh = true;
    private Boolean K_Request_Ratio_In_MEKpiBeanNeedsRefresh = true;
    private Boolean K_Request_Ratio_In_MDKpiBeanNeedsRefresh = true;
    private Boolean K_Request_Ratio_In_MAKpiBeanNeedsRefresh = true;
    private Boolean K_Request_Ratio_In_MIKpiBeanNeedsRefresh = true;
    private Boolean K_Request_Ratio_In_MNKpiBeanNeedsRefresh = true;
    private Boolean K_Request_Ratio_In_MSKpiBeanNeedsRefresh = true;
    private Boolean K_Request_Ratio_In_MOKpiBeanNeedsRefresh = true;
    private Boolean K_Request_Ratio_In_MTKpiBeanNeedsRefresh = true;
    private Boolean K_Request_Ratio_In_PAKpiBeanNeedsRefresh = true;
    private Boolean K_Request_Ratio_In_RIKpiBeanNeedsRefresh = true;
    private Boolean K_Request_Ratio_In_SCKpiBeanNeedsRefresh = true;
    private Boolean K_Request_Ratio_In_SDKpiBeanNeedsRefresh = true;
    private Boolean K_Request_Ratio_In_TNKpiBeanNeedsRefresh = true;
    /**
     * Total-request group, 31 flags, also starting true. Some two-letter suffixes here (LA, ME,
     * MD, MA, MI and MN) repeat suffixes from the ratio group above, but each is a separate field.
     * Clearing the ratio LA flag leaves the total-request LA flag true.
     */
    private Boolean K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh = true;
    /**
     * Shares its suffix with K_Request_Ratio_In_LAKpiBeanNeedsRefresh, but the two flags are read
     * and written through different accessors, and this class never keeps them in step.
     */
    private Boolean K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh = true;
    /**
     * Last declared flag. No collection or loop covers the flags, so a new KPI needs its own field
     * here plus its own getter and setter pair below.
     */
    private Boolean K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh = true;

    /**
     * Returns the stored reference unchanged. The type is Boolean, not boolean, so if a setter was
     * passed null this returns null. A caller that unboxes the result, for example in an if
     * condition, would then get a NullPointerException, whereas Boolean.TRUE.equals(value) reads
     * it without that risk.
     */
    public Boolean getK_Request_Ratio_In_LAKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_LAKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_LAKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_LAKpiBeanNeedsRefresh(Boolean newValue) {
        // Stores the argument exactly as given, with no null check and no effect on any other
        // flag. A later call overwrites an earlier one, so the last setter call wins.
        this.K_Request_Ratio_In_LAKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Reading does not clear the flag. Repeated calls return the same value until
     * setK_Request_Ratio_In_MEKpiBeanNeedsRefresh stores a new one.
     */
    public Boolean getK_Request_Ratio_In_MEKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_MEKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_MEKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_MEKpiBeanNeedsRefresh(Boolean newValue) {
        // Writes only the ratio flag for ME; the total-request flag with the same suffix has its
        // own setter further down.
        this.K_Request_Ratio_In_MEKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Request_Ratio_In_MDKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_MDKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_MDKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_MDKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Request_Ratio_In_MDKpiBeanNeedsRefresh = newValue;
    }

    /**
     * The initializer's literal true is autoboxed through Boolean.valueOf, so until a setter runs
     * this returns the shared Boolean.TRUE instance.
     */
    public Boolean getK_Request_Ratio_In_MAKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_MAKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_MAKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_MAKpiBeanNeedsRefresh(Boolean newValue) {
        // Setting the same value twice is harmless: the assignment simply repeats, and nothing
        // counts or records the change.
        this.K_Request_Ratio_In_MAKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Request_Ratio_In_MIKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_MIKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_MIKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_MIKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Request_Ratio_In_MIKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Request_Ratio_In_MNKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_MNKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_MNKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_MNKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Request_Ratio_In_MNKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Plain field read with no computation or side effect, so calling it any number of times
     * leaves the flag as it was.
     */
    public Boolean getK_Request_Ratio_In_MSKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_MSKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_MSKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_MSKpiBeanNeedsRefresh(Boolean newValue) {
        // Storing false here is the only way to mark the MS ratio KPI bean as not needing a
        // refresh; the flag goes back to true only if a caller sets it again.
        this.K_Request_Ratio_In_MSKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Request_Ratio_In_MOKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_MOKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_MOKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_MOKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Request_Ratio_In_MOKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Request_Ratio_In_MTKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_MTKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_MTKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_MTKpiBeanNeedsRefresh(Boolean newValue) {
        // If a caller passes new Boolean(true) rather than Boolean.TRUE, a later getter result
        // compared with == against Boolean.TRUE is false even though the value is true. Comparing
        // with equals, or unboxing a non-null result, tests the value instead.
        this.K_Request_Ratio_In_MTKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Request_Ratio_In_PAKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_PAKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_PAKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_PAKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Request_Ratio_In_PAKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Request_Ratio_In_RIKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_RIKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_RIKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_RIKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Request_Ratio_In_RIKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Works like every other getter here: true from construction, then whatever the last call to
     * the matching setter stored, possibly null.
     */
    public Boolean getK_Request_Ratio_In_SCKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_SCKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_SCKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_SCKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Request_Ratio_In_SCKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Request_Ratio_In_SDKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_SDKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_SDKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_SDKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Request_Ratio_In_SDKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Request_Ratio_In_TNKpiBeanNeedsRefresh() {
        return K_Request_Ratio_In_TNKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Request_Ratio_In_TNKpi should be refreshed.
     */
    public void setK_Request_Ratio_In_TNKpiBeanNeedsRefresh(Boolean newValue) {
        // Last setter of the ratio group. The total-request accessors that follow use the same
        // single-assignment pattern on their own fields.
        this.K_Request_Ratio_In_TNKpiBeanNeedsRefresh = newValue;
    }

    /**
     * First accessor of the total-request group; it reads only
     * K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh and is unaffected by any ratio flag.
     */
    public Boolean getK_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_AZKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_AZKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_CAKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh(Boolean newValue) {
        // Replaces the CA flag reference. Passing null leaves the field null, and the matching
        // getter then returns null rather than a default of true or false.
        this.K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_COKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_COKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_COKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_COKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_VTKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_VTKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_VAKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_VAKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Worked case: on a new instance this returns true; after
     * setK_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh(false) it returns false; after a further
     * call with true it returns true again.
     */
    public Boolean getK_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_WAKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_ALKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_AKKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_NCKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh(Boolean newValue) {
        // Writes the NC flag only. The total-request flags sit next to each other but are not
        // grouped in any structure, so clearing them all takes 31 separate setter calls.
        this.K_Total_No_Of_Request_In_NCKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_NDKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_NDKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_OHKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_OHKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_OKKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_OKKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_ORKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_ORKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Returns the CT flag as stored; no other KPI's state is consulted, so the flags cannot be
     * derived from one another.
     */
    public Boolean getK_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_CTKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_CTKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_DEKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_DEKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_DCKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_DCKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_FLKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh(Boolean newValue) {
        // As with each setter here, the new value is visible to the matching getter as soon as
        // this call returns on the same thread.
        this.K_Total_No_Of_Request_In_FLKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_GAKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_HIKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_HIKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_IDKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_IDKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_ILKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_IAKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_IAKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Returns the IN flag reference. Callers that need a primitive should treat a null result
     * explicitly before unboxing.
     */
    public Boolean getK_Total_No_Of_Request_In_INKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_INKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_INKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_INKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_KSKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_KSKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_KYKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_KYKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Reads the total-request LA flag, not the ratio LA flag returned by
     * getK_Request_Ratio_In_LAKpiBeanNeedsRefresh; the two can hold different values.
     */
    public Boolean getK_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_LAKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_LAKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_MEKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh(Boolean newValue) {
        // Writes the total-request ME flag only; the ratio ME flag set through
        // setK_Request_Ratio_In_MEKpiBeanNeedsRefresh keeps its own value.
        this.K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_MDKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_MDKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_MAKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_MAKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_MIKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh(Boolean newValue) {
        this.K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Getter for the last declared flag; like the others, it returns true until the matching
     * setter below stores another value.
     */
    public Boolean getK_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh;
    }

    /**
     * Sets whether K_Total_No_Of_Request_In_MNKpi should be refreshed.
     */
    public void setK_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh(Boolean newValue) {
        // Final setter in the class. Like the other 44, it assigns one field and returns, leaving
        // every other flag and all inherited state unchanged.
        this.K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh = newValue;
    }

}
