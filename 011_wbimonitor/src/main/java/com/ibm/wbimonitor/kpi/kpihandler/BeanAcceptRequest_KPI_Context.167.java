/*
 * Holds one Boolean refresh flag per KPI of the AcceptRequest KPI context, each read and written
 * through its own plain getter and setter, and returns one shared execution-information object
 * that labels the context. Every flag starts as true, so a newly built instance reports every KPI
 * bean as needing refresh until a caller clears the flags one at a time through the setters. Each
 * accessor reads or writes only its own field, and nothing here links one flag to another, so any
 * order in which flags are set or checked is up to the code that uses the class. The label object
 * is static and final: it is built once when the class loads and shared by every instance.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;

/**
 * The serial warning is raised only for serializable classes, so instances are serializable
 * through the supertype chain. With no serialVersionUID declared here, the runtime derives one
 * from the class shape. Adding, removing or renaming a flag field changes that derived value, and
 * streams written before such a change then fail to read back.
 */
@SuppressWarnings("serial")
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
    
    /**
     * All 33 flags follow one pattern: a wrapper Boolean set to true when the instance is
     * constructed, so a fresh instance treats every KPI as stale. Because the type is Boolean
     * rather than boolean, a setter can store null. A caller that unboxes the getter's result in
     * an if or a logical expression would then get a NullPointerException.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh = true;
    /**
     * This name has no _In_ suffix, unlike its neighbours. It is a separate flag with its own
     * accessor pair, not a combined flag for the suffixed inactive-patient flags around it, and
     * setting it changes none of them.
     */
    private Boolean K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh = true;
    /**
     * The total-request, active-patient and accepted-request flags share the same default of true.
     * They are set independently of the suffixed inactive-patient flags.
     */
    private Boolean K_Total_RequestKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh = true;
    /**
     * Ratio flags are separate fields from the count flags with the same suffix. For example,
     * clearing the NY count flag leaves the NY ratio flag true, because no setter touches a second
     * field.
     */
    private Boolean K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh = true;
    private Boolean K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh = true;
    private Boolean K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh = true;
    private Boolean K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh = true;
    private Boolean K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh = true;
    private Boolean K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh = true;
    private Boolean K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = true;
    private Boolean K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh = true;
    private Boolean K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh = true;
    private Boolean K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh = true;
    private Boolean K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh = true;
    private Boolean K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh = true;
    private Boolean K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh = true;
    

    /**
     * Returns the stored reference itself with no default substituted. After a call to the
     * matching setter with null, this returns null rather than true.
     */
    public Boolean getK_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh;
    }

    /**
     * Overwrites the flag with whatever is passed, including null. It does no check and has no
     * effect on any other flag, and every setter below behaves the same way.
     */
    public void setK_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Bean introspection derives a property name from the text after get and set. The getter and
     * setter must keep the same suffix to stay one read-write property, so renaming one without
     * the other splits them.
     */
    public Boolean getK_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh = newValue;
    }

    /**
     * As with every getter here, the value is true until something calls the matching setter. That
     * holds even if the KPI it names has never been computed.
     */
    public Boolean getK_Total_RequestKpiBeanNeedsRefresh() {
        return K_Total_RequestKpiBeanNeedsRefresh;
    }

    public void setK_Total_RequestKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_RequestKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Active_PatientKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Active_PatientKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh() {
        return K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh;
    }

    public void setK_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh(Boolean newValue) {
        K_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh() {
        return K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh;
    }

    public void setK_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh(Boolean newValue) {
        K_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh() {
        return K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh;
    }

    public void setK_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh(Boolean newValue) {
        K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Separate from the total-request flag: marking accepted requests as fresh does not mark total
     * requests as fresh, and the reverse is also true.
     */
    public Boolean getK_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh = newValue;
    }

    /**
     * The NY ratio getter. It reads only its own field, never the NY count flag, so the two can
     * disagree, for example ratio true while count false.
     */
    public Boolean getK_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh() {
        return K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh;
    }

    public void setK_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh(Boolean newValue) {
        K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh = newValue;
    }

    /**
     * The NY count getter, the counterpart of the NY ratio getter above. Both must be cleared
     * separately for a caller to see both as fresh.
     */
    public Boolean getK_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh() {
        return K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh;
    }

    public void setK_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh(Boolean newValue) {
        K_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh() {
        return K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh;
    }

    public void setK_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh(Boolean newValue) {
        K_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh() {
        return K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh;
    }

    public void setK_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh(Boolean newValue) {
        K_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh() {
        return K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh;
    }

    public void setK_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh(Boolean newValue) {
        K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh() {
        return K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh;
    }

    public void setK_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh(Boolean newValue) {
        K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh() {
        return K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh;
    }

    public void setK_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh(Boolean newValue) {
        K_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh() {
        return K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh;
    }

    public void setK_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh(Boolean newValue) {
        K_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh() {
        return K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh;
    }

    public void setK_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh(Boolean newValue) {
        K_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh = newValue;
    }

    /**
     * This is the last accessor pair. A new flag needs its own field with an initial value, plus a
     * getter and setter following the same naming, or it will default to null rather than true.
     */
    public Boolean getK_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh() {
        return K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh;
    }

    public void setK_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh(Boolean newValue) {
        K_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh = newValue;
    }

    
        
    /**
     * Built once per class load from two fixed strings: one with spaces, and one with underscores
     * that matches the interface name. Static fields are not written by Java serialization, so a
     * deserialized instance refers to this same object as every other instance does.
     */
    private static final KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation = new KPIContextDefinitionExecutionInformation( "AcceptRequest KPI Context", "AcceptRequest_KPI_Context" );

    
        
    /**
     * Returns the shared static object itself, not a copy, so every instance gives back the
     * identical reference. If that object holds state that can change, a change made through any
     * instance is seen by all of them.
     */
    public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation() {
        return kpiContextDefinitionExecutionInformation;
    }

    
}
