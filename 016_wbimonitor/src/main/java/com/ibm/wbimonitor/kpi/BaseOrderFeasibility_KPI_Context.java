/*
 * Defines the contract a monitoring context offers for the order feasibility KPIs, adding KPI
 * access to BaseMonitoringContextInterface. Each of the eighteen KPIs has the same four members: a
 * refresh method, a getter returning an XsDecimal, and a get/set pair for a Boolean
 * KpiBeanNeedsRefresh flag. The six availability KPIs (the five Percentage_Of_ ones and
 * Combined_Resource_Availability) also expose a target and start and end values for three ranges
 * named Low Range, Warning and Normal Range. The signatures tie the flag to neither refresh nor
 * get, so any call order comes from the implementing class.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

/**  An interface that serves as the APIs for the Context object for the
 * context "Order Feasibility KPI".
 */
public interface BaseOrderFeasibility_KPI_Context extends BaseMonitoringContextInterface
{


    /**
     * Takes no arguments and returns nothing, so a caller reads any recomputed value through the
     * matching getter; it is declared to throw OMRuntimeException.
     */
    public void refreshK_Wireless_Total_Resource_Orders() 
        throws OMRuntimeException;


    /**
     * Reading a KPI value also declares OMRuntimeException, so callers must handle failure on
     * reads as well as on refreshes.
     */
    public XsDecimal getK_Wireless_Total_Resource_Orders() 
        throws OMRuntimeException;

    /**
     * The flag is a Boolean object, not a primitive, so this can return null as well as true or
     * false; unboxing a null result in a condition throws NullPointerException.
     */
    public Boolean getK_Wireless_Total_Resource_OrdersKpiBeanNeedsRefresh();
    /**
     * Accepts null as well as true and false. Like every flag accessor here, it declares no
     * exception, unlike the refresh and value methods.
     */
    public void setK_Wireless_Total_Resource_OrdersKpiBeanNeedsRefresh(Boolean value);


    public void refreshK_VOIP_Total_Resource_Orders() 
        throws OMRuntimeException;


    public XsDecimal getK_VOIP_Total_Resource_Orders() 
        throws OMRuntimeException;

    public Boolean getK_VOIP_Total_Resource_OrdersKpiBeanNeedsRefresh();
    public void setK_VOIP_Total_Resource_OrdersKpiBeanNeedsRefresh(Boolean value);


    public void refreshK_Percentage_Of_Wireless_Resource_Availability() 
        throws OMRuntimeException;


    public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability() 
        throws OMRuntimeException;

    /**
     * The target is a separate XsDecimal from the KPI value. This KPI's target getter is the only
     * one without a numeric suffix; the other five end in _12 to _16.
     */
    public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_Target() 
        throws OMRuntimeException;


    /**
     * Start of the Low Range. Pair it with the ES_EndValue getter of the same range. These
     * signatures do not say whether either end is inclusive.
     */
    public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_KR_Low_Range_KS_StartValue() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_KR_Low_Range_ES_EndValue() 
        throws OMRuntimeException;
    
    /**
     * Warning bounds share the suffix _29 on both start and end, so pair start with end by that
     * suffix, not by position.
     */
    public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_KR_Warning_KS_StartValue_29() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_KR_Warning_ES_EndValue_29() 
        throws OMRuntimeException;
    
    /**
     * The Normal Range bounds use suffix _30, continuing from _29 for Warning.
     */
    public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_KR_Normal_Range_KS_StartValue_30() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_KR_Normal_Range_ES_EndValue_30() 
        throws OMRuntimeException;
    



    /**
     * There is one needs-refresh flag per KPI, not one per target or range getter.
     */
    public Boolean getK_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh();
    public void setK_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh(Boolean value);


    /**
     * Available-order counts come in five per-channel variants (Wireless, VOIP, DSL, Phone,
     * DigitalTV), each with its own refresh, getter and flag.
     */
    public void refreshK_Wireless_Available_Resource_Orders() 
        throws OMRuntimeException;


    public XsDecimal getK_Wireless_Available_Resource_Orders() 
        throws OMRuntimeException;

    public Boolean getK_Wireless_Available_Resource_OrdersKpiBeanNeedsRefresh();
    public void setK_Wireless_Available_Resource_OrdersKpiBeanNeedsRefresh(Boolean value);


    public void refreshK_VOIP_Available_Resource_Orders() 
        throws OMRuntimeException;


    public XsDecimal getK_VOIP_Available_Resource_Orders() 
        throws OMRuntimeException;

    public Boolean getK_VOIP_Available_Resource_OrdersKpiBeanNeedsRefresh();
    public void setK_VOIP_Available_Resource_OrdersKpiBeanNeedsRefresh(Boolean value);


    public void refreshK_DSL_Available_Resource_Orders() 
        throws OMRuntimeException;


    public XsDecimal getK_DSL_Available_Resource_Orders() 
        throws OMRuntimeException;

    public Boolean getK_DSL_Available_Resource_OrdersKpiBeanNeedsRefresh();
    public void setK_DSL_Available_Resource_OrdersKpiBeanNeedsRefresh(Boolean value);


    public void refreshK_Phone_Available_Resource_Orders() 
        throws OMRuntimeException;


    public XsDecimal getK_Phone_Available_Resource_Orders() 
        throws OMRuntimeException;

    public Boolean getK_Phone_Available_Resource_OrdersKpiBeanNeedsRefresh();
    public void setK_Phone_Available_Resource_OrdersKpiBeanNeedsRefresh(Boolean value);


    public void refreshK_DigitalTV_Available_Resource_Orders() 
        throws OMRuntimeException;


    public XsDecimal getK_DigitalTV_Available_Resource_Orders() 
        throws OMRuntimeException;

    public Boolean getK_DigitalTV_Available_Resource_OrdersKpiBeanNeedsRefresh();
    public void setK_DigitalTV_Available_Resource_OrdersKpiBeanNeedsRefresh(Boolean value);


    /**
     * This channel-less count is declared apart from the five per-channel available counts. Its
     * own refresh and flag mean that, by signature, refreshing it does not touch them.
     */
    public void refreshK_Available_Resource_Orders() 
        throws OMRuntimeException;


    public XsDecimal getK_Available_Resource_Orders() 
        throws OMRuntimeException;

    public Boolean getK_Available_Resource_OrdersKpiBeanNeedsRefresh();
    public void setK_Available_Resource_OrdersKpiBeanNeedsRefresh(Boolean value);


    public void refreshK_Combined_Resource_Availability() 
        throws OMRuntimeException;


    /**
     * Of the six KPIs with targets and ranges, this is the only one that is not a Percentage_Of_
     * KPI.
     */
    public XsDecimal getK_Combined_Resource_Availability() 
        throws OMRuntimeException;

    /**
     * The target carries suffix _12, so its name differs from the Percentage_Of_Wireless target
     * pattern.
     */
    public XsDecimal getK_Combined_Resource_Availability_Target_12() 
        throws OMRuntimeException;


    /**
     * Range names here carry one number and bounds a second: Low Range_62 pairs KS_StartValue_31
     * with ES_EndValue_31, Warning_64 uses _32, and Normal Range_66 uses _33.
     */
    public XsDecimal getK_Combined_Resource_Availability_KR_Low_Range_62_KS_StartValue_31() 
        throws OMRuntimeException;
    public XsDecimal getK_Combined_Resource_Availability_KR_Low_Range_62_ES_EndValue_31() 
        throws OMRuntimeException;
    
    /**
     * Warning start for the combined KPI; its end value is the _32 getter below.
     */
    public XsDecimal getK_Combined_Resource_Availability_KR_Warning_64_KS_StartValue_32() 
        throws OMRuntimeException;
    public XsDecimal getK_Combined_Resource_Availability_KR_Warning_64_ES_EndValue_32() 
        throws OMRuntimeException;
    
    public XsDecimal getK_Combined_Resource_Availability_KR_Normal_Range_66_KS_StartValue_33() 
        throws OMRuntimeException;
    public XsDecimal getK_Combined_Resource_Availability_KR_Normal_Range_66_ES_EndValue_33() 
        throws OMRuntimeException;
    



    public Boolean getK_Combined_Resource_AvailabilityKpiBeanNeedsRefresh();
    public void setK_Combined_Resource_AvailabilityKpiBeanNeedsRefresh(Boolean value);


    public void refreshK_Percentage_Of_DSL_Resource_Availability() 
        throws OMRuntimeException;


    public XsDecimal getK_Percentage_Of_DSL_Resource_Availability() 
        throws OMRuntimeException;

    /**
     * DSL target, suffix _13.
     */
    public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_Target_13() 
        throws OMRuntimeException;


    /**
     * DSL ranges follow the same scheme: Low Range_68 with _34, Warning_70 with _35, Normal
     * Range_72 with _36.
     */
    public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_KR_Low_Range_68_KS_StartValue_34() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_KR_Low_Range_68_ES_EndValue_34() 
        throws OMRuntimeException;
    
    public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_KR_Warning_70_KS_StartValue_35() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_KR_Warning_70_ES_EndValue_35() 
        throws OMRuntimeException;
    
    public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_KR_Normal_Range_72_KS_StartValue_36() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_DSL_Resource_Availability_KR_Normal_Range_72_ES_EndValue_36() 
        throws OMRuntimeException;
    



    public Boolean getK_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh();
    public void setK_Percentage_Of_DSL_Resource_AvailabilityKpiBeanNeedsRefresh(Boolean value);


    public void refreshK_Percentage_Of_Phone_Resource_Availability() 
        throws OMRuntimeException;


    public XsDecimal getK_Percentage_Of_Phone_Resource_Availability() 
        throws OMRuntimeException;

    /**
     * Phone target, suffix _14.
     */
    public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_Target_14() 
        throws OMRuntimeException;


    /**
     * Phone ranges: Low Range_74 with _37, Warning_76 with _38, Normal Range_78 with _39.
     */
    public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_KR_Low_Range_74_KS_StartValue_37() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_KR_Low_Range_74_ES_EndValue_37() 
        throws OMRuntimeException;
    
    public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_KR_Warning_76_KS_StartValue_38() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_KR_Warning_76_ES_EndValue_38() 
        throws OMRuntimeException;
    
    public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_KR_Normal_Range_78_KS_StartValue_39() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_Phone_Resource_Availability_KR_Normal_Range_78_ES_EndValue_39() 
        throws OMRuntimeException;
    



    public Boolean getK_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh();
    public void setK_Percentage_Of_Phone_Resource_AvailabilityKpiBeanNeedsRefresh(Boolean value);


    public void refreshK_Percentage_Of_DigitalTV_Resource_Availability() 
        throws OMRuntimeException;


    public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability() 
        throws OMRuntimeException;

    /**
     * DigitalTV target, suffix _15.
     */
    public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_Target_15() 
        throws OMRuntimeException;


    /**
     * DigitalTV ranges: Low Range_80 with _40, Warning_82 with _41, Normal Range_84 with _42.
     */
    public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Low_Range_80_KS_StartValue_40() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Low_Range_80_ES_EndValue_40() 
        throws OMRuntimeException;
    
    public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Warning_82_KS_StartValue_41() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Warning_82_ES_EndValue_41() 
        throws OMRuntimeException;
    
    public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Normal_Range_84_KS_StartValue_42() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Normal_Range_84_ES_EndValue_42() 
        throws OMRuntimeException;
    



    public Boolean getK_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh();
    public void setK_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh(Boolean value);


    public void refreshK_Percentage_Of_VOIP_Resource_Availability() 
        throws OMRuntimeException;


    public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability() 
        throws OMRuntimeException;

    /**
     * VOIP target, suffix _16.
     */
    public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_Target_16() 
        throws OMRuntimeException;


    /**
     * VOIP ranges: Low Range_86 with _43, Warning_88 with _44, Normal Range_90 with _45. A new KPI
     * of this kind would need names continuing these sequences.
     */
    public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_KR_Low_Range_86_KS_StartValue_43() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_KR_Low_Range_86_ES_EndValue_43() 
        throws OMRuntimeException;
    
    public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_KR_Warning_88_KS_StartValue_44() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_KR_Warning_88_ES_EndValue_44() 
        throws OMRuntimeException;
    
    public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_KR_Normal_Range_90_KS_StartValue_45() 
        throws OMRuntimeException;
    public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability_KR_Normal_Range_90_ES_EndValue_45() 
        throws OMRuntimeException;
    



    public Boolean getK_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh();
    public void setK_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh(Boolean value);


    /**
     * Together with Wireless and VOIP above, DSL, Phone and DigitalTV complete five per-channel
     * total-order KPIs, each with its own refresh, getter and flag.
     */
    public void refreshK_DSL_Total_Resource_Orders() 
        throws OMRuntimeException;


    public XsDecimal getK_DSL_Total_Resource_Orders() 
        throws OMRuntimeException;

    public Boolean getK_DSL_Total_Resource_OrdersKpiBeanNeedsRefresh();
    public void setK_DSL_Total_Resource_OrdersKpiBeanNeedsRefresh(Boolean value);


    public void refreshK_Phone_Total_Resource_Orders() 
        throws OMRuntimeException;


    public XsDecimal getK_Phone_Total_Resource_Orders() 
        throws OMRuntimeException;

    public Boolean getK_Phone_Total_Resource_OrdersKpiBeanNeedsRefresh();
    public void setK_Phone_Total_Resource_OrdersKpiBeanNeedsRefresh(Boolean value);


    public void refreshK_DigitalTV_Total_Resource_Orders() 
        throws OMRuntimeException;


    public XsDecimal getK_DigitalTV_Total_Resource_Orders() 
        throws OMRuntimeException;

    public Boolean getK_DigitalTV_Total_Resource_OrdersKpiBeanNeedsRefresh();
    public void setK_DigitalTV_Total_Resource_OrdersKpiBeanNeedsRefresh(Boolean value);


    /**
     * A channel-less total declared apart from the five per-channel totals, with its own refresh
     * and flag.
     */
    public void refreshK_Total_Orders_For_Resource() 
        throws OMRuntimeException;


    public XsDecimal getK_Total_Orders_For_Resource() 
        throws OMRuntimeException;

    public Boolean getK_Total_Orders_For_ResourceKpiBeanNeedsRefresh();
    public void setK_Total_Orders_For_ResourceKpiBeanNeedsRefresh(Boolean value);




    /**
     * Takes no argument, so it can only set the flag to true. Nothing in this interface sets it
     * back, and it declares OMRuntimeException.
     */
    public void setIsReadyForDeletionWrapperToTrue()
    throws OMRuntimeException;

    /**
     * Returns the StaticMCInstanceMetadata for this context. Unlike the KPI getters, it declares
     * no exception.
     */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata();


}

// eof
