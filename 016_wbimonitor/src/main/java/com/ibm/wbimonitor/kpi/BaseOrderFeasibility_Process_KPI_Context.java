/*
 * Declares the contract for one monitoring-context instance that holds a large set of decimal KPIs
 * named for orders, split by service line and by two-letter regional codes. It has an event entry
 * point, five trigger evaluators, one KPI quartet per measured value, and two lifecycle methods at
 * the end. Each trigger pairs an evaluate method with a stored last-evaluation XsBoolean and a
 * stored next-evaluation XsDateTime. Each KPI pairs an XsDecimal getter and a void refresh with a
 * boxed Boolean needs-refresh flag and its setter, so a refreshed value can be read back only
 * through the getter. Some KPIs also expose a target and start and end values for two or three
 * named ranges.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

import java.util.List;

/**
 * Every member below is an abstract method, so any concrete implementer must supply all of them as
 * well as whatever BaseMonitoringContextInterface adds; adding a method here breaks every
 * implementer until it is filled in. The interface holds no fields and no default methods, so all
 * state named here, such as last evaluations, next evaluation times and refresh flags, must live
 * in the implementing object.
 */
public interface BaseOrderFeasibility_Process_KPI_Context extends BaseMonitoringContextInterface
{
    /**
     * Event entry point of the interface. It returns nothing, so everything a caller learns from
     * handling the EventWrapper comes back through the MCInstanceProcessingResult it passes in,
     * which the caller must create before the call. A failure surfaces as OMRuntimeException;
     * whether the result object was partly filled before the throw is not fixed by this signature.
     */
    public abstract void onOM_OnTimeEventEntry (EventWrapper eventWrapper, MCInstanceProcessingResult returnValue) throws OMRuntimeException;

    /**
     * First of five trigger evaluators, each followed by the same four accessors. The method takes
     * two SituationReference lists, one named triggerList and one named cancelList, plus the
     * shared processing result, and returns an XsBoolean. The caller supplies both lists, so any
     * entries added to them during evaluation are visible to the caller afterwards.
     */
    public abstract XsBoolean triggerT_Wireless_Fulfilled_Orders_Percentage_Trigger (List<SituationReference> triggerList, List<SituationReference> cancelList, MCInstanceProcessingResult returnValue) throws OMRuntimeException;

    /**
     * Stores an XsBoolean outcome for the Wireless trigger. Together with the getter below it
     * gives the implementer a place to keep a previous outcome between calls, so one evaluation
     * can be compared with the next.
     */
    public abstract void setLastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger (XsBoolean lastEvaluation) throws OMRuntimeException;

    /**
     * Reads back whatever XsBoolean was last stored by the setter above; before any store, the
     * value depends entirely on how the implementer initialises it.
     */
    public abstract XsBoolean getLastEvaluationT_Wireless_Fulfilled_Orders_Percentage_Trigger () throws OMRuntimeException;

    /**
     * The _1 in this name belongs to the method name itself and is kept as it stands. The method
     * returns an XsDateTime rather than a duration, so callers compare it against a clock instead
     * of counting down.
     */
    public abstract XsDateTime getNextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger () throws OMRuntimeException;

    /**
     * Stores the next evaluation time for the Wireless trigger. Nothing here checks that the value
     * lies in the future, so a caller can set a time that has already passed.
     */
    public abstract void setNextEvalTime_1T_Wireless_Fulfilled_Orders_Percentage_Trigger (XsDateTime nextEval) throws OMRuntimeException;

    /**
     * Same five-method shape as the Wireless trigger above, for the DSL trigger. Keeping the
     * shapes aligned means a caller can drive all five triggers with one routine that differs only
     * in which methods it calls.
     */
    public abstract XsBoolean triggerT_DSL_Fulfilled_Orders_Percentage_Trigger (List<SituationReference> triggerList, List<SituationReference> cancelList, MCInstanceProcessingResult returnValue) throws OMRuntimeException;

    /**
     * Stores the DSL trigger's last outcome; it is kept separately from the Wireless one, so
     * evaluating one trigger never changes another's stored state through this contract.
     */
    public abstract void setLastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger (XsBoolean lastEvaluation) throws OMRuntimeException;

    /**
     * Getter for the DSL last-evaluation value; it declares OMRuntimeException like the setter, so
     * even a plain read can fail.
     */
    public abstract XsBoolean getLastEvaluationT_DSL_Fulfilled_Orders_Percentage_Trigger () throws OMRuntimeException;

    /**
     * Next evaluation time for the DSL trigger, held independently of the other four triggers'
     * times.
     */
    public abstract XsDateTime getNextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger () throws OMRuntimeException;

    /**
     * Setter for the DSL next evaluation time; it takes an XsDateTime, and no null check is
     * implied by the signature.
     */
    public abstract void setNextEvalTime_1T_DSL_Fulfilled_Orders_Percentage_Trigger (XsDateTime nextEval) throws OMRuntimeException;

    /**
     * DigitalTV trigger evaluator, the third of the five, with the same parameters and XsBoolean
     * return as the first two.
     */
    public abstract XsBoolean triggerT_DigitalTV_Fulfilled_Orders_Percentage_Trigger (List<SituationReference> triggerList, List<SituationReference> cancelList, MCInstanceProcessingResult returnValue) throws OMRuntimeException;

    /**
     * Keeps the DigitalTV trigger's last XsBoolean outcome between evaluations.
     */
    public abstract void setLastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger (XsBoolean lastEvaluation) throws OMRuntimeException;

    /**
     * Reads the stored DigitalTV last outcome.
     */
    public abstract XsBoolean getLastEvaluationT_DigitalTV_Fulfilled_Orders_Percentage_Trigger () throws OMRuntimeException;

    /**
     * Returns the stored next evaluation time for the DigitalTV trigger.
     */
    public abstract XsDateTime getNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger () throws OMRuntimeException;

    /**
     * Replaces the DigitalTV next evaluation time; a later call overwrites an earlier one, because
     * only one value per trigger is exposed.
     */
    public abstract void setNextEvalTime_1T_DigitalTV_Fulfilled_Orders_Percentage_Trigger (XsDateTime nextEval) throws OMRuntimeException;

    /**
     * Phone trigger evaluator; like the others it returns its verdict and writes any side results
     * through the lists and the processing result.
     */
    public abstract XsBoolean triggerT_Phone_Fulfilled_Orders_Percentage_Trigger (List<SituationReference> triggerList, List<SituationReference> cancelList, MCInstanceProcessingResult returnValue) throws OMRuntimeException;

    /**
     * Phone trigger last outcome setter, kept apart from the other triggers' values.
     */
    public abstract void setLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger (XsBoolean lastEvaluation) throws OMRuntimeException;

    /**
     * Phone trigger last outcome getter.
     */
    public abstract XsBoolean getLastEvaluationT_Phone_Fulfilled_Orders_Percentage_Trigger () throws OMRuntimeException;

    /**
     * Phone trigger next evaluation time getter.
     */
    public abstract XsDateTime getNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger () throws OMRuntimeException;

    /**
     * Phone trigger next evaluation time setter; because only one time is stored per trigger, each
     * trigger has at most one pending evaluation time here.
     */
    public abstract void setNextEvalTime_1T_Phone_Fulfilled_Orders_Percentage_Trigger (XsDateTime nextEval) throws OMRuntimeException;

    /**
     * VOIP trigger evaluator, the last of the five; after it come the KPI quartets, which follow a
     * separate pattern.
     */
    public abstract XsBoolean triggerT_VOIP_Fulfilled_Orders_Percentage_Trigger (List<SituationReference> triggerList, List<SituationReference> cancelList, MCInstanceProcessingResult returnValue) throws OMRuntimeException;

    /**
     * Stores the VOIP trigger's last outcome.
     */
    public abstract void setLastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger (XsBoolean lastEvaluation) throws OMRuntimeException;

    /**
     * Reads the VOIP trigger's last outcome.
     */
    public abstract XsBoolean getLastEvaluationT_VOIP_Fulfilled_Orders_Percentage_Trigger () throws OMRuntimeException;

    /**
     * Reads the VOIP trigger's next evaluation time.
     */
    public abstract XsDateTime getNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger () throws OMRuntimeException;

    /**
     * Writes the VOIP trigger's next evaluation time; this ends the trigger section, and no later
     * method refers back to triggers.
     */
    public abstract void setNextEvalTime_1T_VOIP_Fulfilled_Orders_Percentage_Trigger (XsDateTime nextEval) throws OMRuntimeException;

    /**
     * First KPI quartet: getter, refresh, flag getter and flag setter. The getter returns
     * XsDecimal and declares OMRuntimeException, so even reading a KPI can fail. This KPI has no
     * target or range accessors.
     */
    public abstract XsDecimal getK_All_Fulfilled_Orders () throws OMRuntimeException;

    /**
     * Refresh returns void, so its effect reaches a caller only through the next
     * getK_All_Fulfilled_Orders call. The order refresh-then-get is therefore the only way to
     * observe a refreshed value through this interface.
     */
    public abstract void refreshK_All_Fulfilled_Orders () throws OMRuntimeException;

    /**
     * The flag is a boxed Boolean, so it can be null as well as true or false. Writing if
     * (getK_All_Fulfilled_OrdersKpiBeanNeedsRefresh()) unboxes it, which throws
     * NullPointerException on null; compare with Boolean.TRUE.equals(...) if null is possible.
     * Unlike the value methods, the flag methods declare no OMRuntimeException.
     */
    public abstract Boolean getK_All_Fulfilled_OrdersKpiBeanNeedsRefresh();

    /**
     * Sets the needs-refresh flag for this KPI. Passing null is allowed by the type and produces
     * the third state described above.
     */
    public abstract void setK_All_Fulfilled_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Start of the VOIP regional block. Regional codes such as CA are used only as they appear in
     * method names; the interface gives them no other meaning. The Percentage counterpart of this
     * Orders KPI is not next to it; it appears in the later cluster that starts with
     * getK_VOIP_CA_Percentage.
     */
    public abstract XsDecimal getK_VOIP_CA_Orders () throws OMRuntimeException;

    /**
     * Refresh for the VOIP CA Orders KPI; as with every refresh here, read the result through
     * getK_VOIP_CA_Orders afterwards.
     */
    public abstract void refreshK_VOIP_CA_Orders () throws OMRuntimeException;

    /**
     * Needs-refresh flag for VOIP CA Orders; it is a boxed Boolean, so null is a possible value.
     */
    public abstract Boolean getK_VOIP_CA_OrdersKpiBeanNeedsRefresh();

    /**
     * Each regional KPI has its own flag, so marking this one leaves the flags of the matching
     * Percentage KPI and of every other region unchanged.
     */
    public abstract void setK_VOIP_CA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP WA Orders; its Percentage partner, getK_VOIP_WA_Percentage, appears much later, after
     * the NM Percentage quartet.
     */
    public abstract XsDecimal getK_VOIP_WA_Orders () throws OMRuntimeException;

    /**
     * Refresh for VOIP WA Orders.
     */
    public abstract void refreshK_VOIP_WA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP WA Orders.
     */
    public abstract Boolean getK_VOIP_WA_OrdersKpiBeanNeedsRefresh();

    /**
     * Flag setter for VOIP WA Orders.
     */
    public abstract void setK_VOIP_WA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NM Orders; its Percentage partner sits in the later cluster, directly after
     * getK_VOIP_CA_Percentage.
     */
    public abstract XsDecimal getK_VOIP_NM_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NM_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NM Orders; null-safe comparison applies as for every flag here.
     */
    public abstract Boolean getK_VOIP_NM_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NM_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP AZ Orders; getK_VOIP_AZ_Percentage follows the WA Percentage quartet in the later
     * cluster.
     */
    public abstract XsDecimal getK_VOIP_AZ_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_AZ_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP AZ Orders.
     */
    public abstract Boolean getK_VOIP_AZ_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_AZ_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MN Orders; its Percentage partner is the last one in the later cluster, just before the
     * NY quartets.
     */
    public abstract XsDecimal getK_VOIP_MN_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MN_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MN Orders.
     */
    public abstract Boolean getK_VOIP_MN_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MN_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MO Orders; getK_VOIP_MO_Percentage sits just before the MN Percentage quartet.
     */
    public abstract XsDecimal getK_VOIP_MO_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MO_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MO Orders.
     */
    public abstract Boolean getK_VOIP_MO_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MO_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NC Orders; its Percentage partner follows the AZ Percentage quartet in the later
     * cluster.
     */
    public abstract XsDecimal getK_VOIP_NC_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NC_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NC Orders.
     */
    public abstract Boolean getK_VOIP_NC_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NC_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP FL Orders, the last of the eight Orders KPIs whose Percentage partners are moved to the
     * later cluster.
     */
    public abstract XsDecimal getK_VOIP_FL_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_FL_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP FL Orders.
     */
    public abstract Boolean getK_VOIP_FL_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_FL_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP TN Orders. From here on, the VOIP Orders and Percentage quartets for a code sit next to
     * each other until the relocated cluster.
     */
    public abstract XsDecimal getK_VOIP_TN_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_TN_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP TN Orders.
     */
    public abstract Boolean getK_VOIP_TN_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_TN_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP TN Percentage is a separate KPI with its own refresh and flag. Nothing in this
     * interface ties it to the TN Orders KPI, so refreshing one does not, through this contract,
     * refresh the other.
     */
    public abstract XsDecimal getK_VOIP_TN_Percentage () throws OMRuntimeException;

    /**
     * Refresh for VOIP TN Percentage; a caller that needs both TN values up to date calls both
     * refresh methods.
     */
    public abstract void refreshK_VOIP_TN_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP TN Percentage.
     */
    public abstract Boolean getK_VOIP_TN_PercentageKpiBeanNeedsRefresh();

    /**
     * Flag setter for VOIP TN Percentage.
     */
    public abstract void setK_VOIP_TN_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP WI Orders, first of an adjacent Orders and Percentage pair.
     */
    public abstract XsDecimal getK_VOIP_WI_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_WI_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP WI Orders.
     */
    public abstract Boolean getK_VOIP_WI_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_WI_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP WI Percentage, returned as XsDecimal like every KPI here; the scale of the value is not
     * fixed by the signature.
     */
    public abstract XsDecimal getK_VOIP_WI_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_WI_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP WI Percentage.
     */
    public abstract Boolean getK_VOIP_WI_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_WI_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP WV Orders.
     */
    public abstract XsDecimal getK_VOIP_WV_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_WV_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP WV Orders.
     */
    public abstract Boolean getK_VOIP_WV_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_WV_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP WV Percentage.
     */
    public abstract XsDecimal getK_VOIP_WV_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_WV_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP WV Percentage.
     */
    public abstract Boolean getK_VOIP_WV_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_WV_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP VA Orders.
     */
    public abstract XsDecimal getK_VOIP_VA_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_VA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP VA Orders.
     */
    public abstract Boolean getK_VOIP_VA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_VA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP VA Percentage.
     */
    public abstract XsDecimal getK_VOIP_VA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_VA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP VA Percentage.
     */
    public abstract Boolean getK_VOIP_VA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_VA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP VT Orders.
     */
    public abstract XsDecimal getK_VOIP_VT_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_VT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP VT Orders.
     */
    public abstract Boolean getK_VOIP_VT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_VT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP VT Percentage.
     */
    public abstract XsDecimal getK_VOIP_VT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_VT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP VT Percentage.
     */
    public abstract Boolean getK_VOIP_VT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_VT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP SD Orders.
     */
    public abstract XsDecimal getK_VOIP_SD_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_SD_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP SD Orders.
     */
    public abstract Boolean getK_VOIP_SD_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_SD_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP SD Percentage.
     */
    public abstract XsDecimal getK_VOIP_SD_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_SD_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP SD Percentage.
     */
    public abstract Boolean getK_VOIP_SD_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_SD_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP SC Orders.
     */
    public abstract XsDecimal getK_VOIP_SC_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_SC_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP SC Orders.
     */
    public abstract Boolean getK_VOIP_SC_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_SC_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP SC Percentage.
     */
    public abstract XsDecimal getK_VOIP_SC_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_SC_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP SC Percentage.
     */
    public abstract Boolean getK_VOIP_SC_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_SC_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP RI Orders.
     */
    public abstract XsDecimal getK_VOIP_RI_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_RI_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP RI Orders.
     */
    public abstract Boolean getK_VOIP_RI_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_RI_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP RI Percentage.
     */
    public abstract XsDecimal getK_VOIP_RI_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_RI_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP RI Percentage.
     */
    public abstract Boolean getK_VOIP_RI_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_RI_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP PA Orders.
     */
    public abstract XsDecimal getK_VOIP_PA_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_PA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP PA Orders.
     */
    public abstract Boolean getK_VOIP_PA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_PA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP PA Percentage.
     */
    public abstract XsDecimal getK_VOIP_PA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_PA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP PA Percentage.
     */
    public abstract Boolean getK_VOIP_PA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_PA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP OK Orders.
     */
    public abstract XsDecimal getK_VOIP_OK_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_OK_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP OK Orders.
     */
    public abstract Boolean getK_VOIP_OK_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_OK_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP OK Percentage.
     */
    public abstract XsDecimal getK_VOIP_OK_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_OK_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP OK Percentage.
     */
    public abstract Boolean getK_VOIP_OK_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_OK_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP OH Orders.
     */
    public abstract XsDecimal getK_VOIP_OH_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_OH_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP OH Orders.
     */
    public abstract Boolean getK_VOIP_OH_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_OH_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP OH Percentage.
     */
    public abstract XsDecimal getK_VOIP_OH_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_OH_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP OH Percentage.
     */
    public abstract Boolean getK_VOIP_OH_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_OH_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NJ Orders.
     */
    public abstract XsDecimal getK_VOIP_NJ_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NJ_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NJ Orders.
     */
    public abstract Boolean getK_VOIP_NJ_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NJ_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NJ Percentage.
     */
    public abstract XsDecimal getK_VOIP_NJ_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NJ_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NJ Percentage.
     */
    public abstract Boolean getK_VOIP_NJ_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NJ_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NH Orders.
     */
    public abstract XsDecimal getK_VOIP_NH_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NH_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NH Orders.
     */
    public abstract Boolean getK_VOIP_NH_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NH_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NH Percentage.
     */
    public abstract XsDecimal getK_VOIP_NH_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NH_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NH Percentage.
     */
    public abstract Boolean getK_VOIP_NH_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NH_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NE Orders.
     */
    public abstract XsDecimal getK_VOIP_NE_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NE_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NE Orders.
     */
    public abstract Boolean getK_VOIP_NE_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NE_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NE Percentage.
     */
    public abstract XsDecimal getK_VOIP_NE_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NE_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NE Percentage.
     */
    public abstract Boolean getK_VOIP_NE_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NE_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MS Orders.
     */
    public abstract XsDecimal getK_VOIP_MS_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MS_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MS Orders.
     */
    public abstract Boolean getK_VOIP_MS_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MS_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MS Percentage.
     */
    public abstract XsDecimal getK_VOIP_MS_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MS_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MS Percentage.
     */
    public abstract Boolean getK_VOIP_MS_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MS_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MI Orders.
     */
    public abstract XsDecimal getK_VOIP_MI_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MI_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MI Orders.
     */
    public abstract Boolean getK_VOIP_MI_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MI_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MI Percentage.
     */
    public abstract XsDecimal getK_VOIP_MI_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MI_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MI Percentage.
     */
    public abstract Boolean getK_VOIP_MI_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MI_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MA Orders.
     */
    public abstract XsDecimal getK_VOIP_MA_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MA Orders.
     */
    public abstract Boolean getK_VOIP_MA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MA Percentage.
     */
    public abstract XsDecimal getK_VOIP_MA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MA Percentage.
     */
    public abstract Boolean getK_VOIP_MA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MD Orders.
     */
    public abstract XsDecimal getK_VOIP_MD_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MD_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MD Orders.
     */
    public abstract Boolean getK_VOIP_MD_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MD_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MD Percentage.
     */
    public abstract XsDecimal getK_VOIP_MD_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MD_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MD Percentage.
     */
    public abstract Boolean getK_VOIP_MD_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MD_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP ME Orders.
     */
    public abstract XsDecimal getK_VOIP_ME_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_ME_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP ME Orders.
     */
    public abstract Boolean getK_VOIP_ME_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_ME_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP ME Percentage.
     */
    public abstract XsDecimal getK_VOIP_ME_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_ME_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP ME Percentage.
     */
    public abstract Boolean getK_VOIP_ME_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_ME_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP LA Orders.
     */
    public abstract XsDecimal getK_VOIP_LA_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_LA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP LA Orders.
     */
    public abstract Boolean getK_VOIP_LA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_LA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP LA Percentage.
     */
    public abstract XsDecimal getK_VOIP_LA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_LA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP LA Percentage.
     */
    public abstract Boolean getK_VOIP_LA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_LA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP KY Orders.
     */
    public abstract XsDecimal getK_VOIP_KY_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_KY_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP KY Orders.
     */
    public abstract Boolean getK_VOIP_KY_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_KY_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP KY Percentage.
     */
    public abstract XsDecimal getK_VOIP_KY_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_KY_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP KY Percentage.
     */
    public abstract Boolean getK_VOIP_KY_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_KY_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP KS Orders.
     */
    public abstract XsDecimal getK_VOIP_KS_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_KS_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP KS Orders.
     */
    public abstract Boolean getK_VOIP_KS_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_KS_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP KS Percentage.
     */
    public abstract XsDecimal getK_VOIP_KS_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_KS_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP KS Percentage.
     */
    public abstract Boolean getK_VOIP_KS_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_KS_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP IA Orders.
     */
    public abstract XsDecimal getK_VOIP_IA_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_IA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP IA Orders.
     */
    public abstract Boolean getK_VOIP_IA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_IA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP IA Percentage.
     */
    public abstract XsDecimal getK_VOIP_IA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_IA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP IA Percentage.
     */
    public abstract Boolean getK_VOIP_IA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_IA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP IN Orders.
     */
    public abstract XsDecimal getK_VOIP_IN_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_IN_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP IN Orders.
     */
    public abstract Boolean getK_VOIP_IN_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_IN_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP IN Percentage.
     */
    public abstract XsDecimal getK_VOIP_IN_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_IN_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP IN Percentage.
     */
    public abstract Boolean getK_VOIP_IN_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_IN_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP IL Orders.
     */
    public abstract XsDecimal getK_VOIP_IL_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_IL_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP IL Orders.
     */
    public abstract Boolean getK_VOIP_IL_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_IL_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP IL Percentage.
     */
    public abstract XsDecimal getK_VOIP_IL_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_IL_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP IL Percentage.
     */
    public abstract Boolean getK_VOIP_IL_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_IL_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP HI Orders.
     */
    public abstract XsDecimal getK_VOIP_HI_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_HI_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP HI Orders.
     */
    public abstract Boolean getK_VOIP_HI_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_HI_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP HI Percentage.
     */
    public abstract XsDecimal getK_VOIP_HI_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_HI_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP HI Percentage.
     */
    public abstract Boolean getK_VOIP_HI_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_HI_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP GA Orders.
     */
    public abstract XsDecimal getK_VOIP_GA_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_GA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP GA Orders.
     */
    public abstract Boolean getK_VOIP_GA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_GA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP GA Percentage.
     */
    public abstract XsDecimal getK_VOIP_GA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_GA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP GA Percentage.
     */
    public abstract Boolean getK_VOIP_GA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_GA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP DC Orders.
     */
    public abstract XsDecimal getK_VOIP_DC_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_DC_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP DC Orders.
     */
    public abstract Boolean getK_VOIP_DC_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_DC_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP DC Percentage.
     */
    public abstract XsDecimal getK_VOIP_DC_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_DC_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP DC Percentage.
     */
    public abstract Boolean getK_VOIP_DC_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_DC_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP DE Orders.
     */
    public abstract XsDecimal getK_VOIP_DE_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_DE_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP DE Orders.
     */
    public abstract Boolean getK_VOIP_DE_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_DE_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP DE Percentage.
     */
    public abstract XsDecimal getK_VOIP_DE_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_DE_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP DE Percentage.
     */
    public abstract Boolean getK_VOIP_DE_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_DE_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP CT Orders.
     */
    public abstract XsDecimal getK_VOIP_CT_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_CT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP CT Orders.
     */
    public abstract Boolean getK_VOIP_CT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_CT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP CT Percentage.
     */
    public abstract XsDecimal getK_VOIP_CT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_CT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP CT Percentage.
     */
    public abstract Boolean getK_VOIP_CT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_CT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP AK Orders.
     */
    public abstract XsDecimal getK_VOIP_AK_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_AK_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP AK Orders.
     */
    public abstract Boolean getK_VOIP_AK_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_AK_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP AK Percentage.
     */
    public abstract XsDecimal getK_VOIP_AK_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_AK_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP AK Percentage.
     */
    public abstract Boolean getK_VOIP_AK_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_AK_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP AL Orders.
     */
    public abstract XsDecimal getK_VOIP_AL_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_AL_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP AL Orders.
     */
    public abstract Boolean getK_VOIP_AL_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_AL_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP AL Percentage.
     */
    public abstract XsDecimal getK_VOIP_AL_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_AL_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP AL Percentage.
     */
    public abstract Boolean getK_VOIP_AL_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_AL_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP ND Orders.
     */
    public abstract XsDecimal getK_VOIP_ND_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_ND_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP ND Orders.
     */
    public abstract Boolean getK_VOIP_ND_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_ND_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP ND Percentage.
     */
    public abstract XsDecimal getK_VOIP_ND_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_ND_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP ND Percentage.
     */
    public abstract Boolean getK_VOIP_ND_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_ND_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP CO Orders.
     */
    public abstract XsDecimal getK_VOIP_CO_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_CO_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP CO Orders.
     */
    public abstract Boolean getK_VOIP_CO_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_CO_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP CO Percentage.
     */
    public abstract XsDecimal getK_VOIP_CO_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_CO_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP CO Percentage.
     */
    public abstract Boolean getK_VOIP_CO_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_CO_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP WY Orders.
     */
    public abstract XsDecimal getK_VOIP_WY_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_WY_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP WY Orders.
     */
    public abstract Boolean getK_VOIP_WY_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_WY_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP WY Percentage.
     */
    public abstract XsDecimal getK_VOIP_WY_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_WY_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP WY Percentage.
     */
    public abstract Boolean getK_VOIP_WY_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_WY_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MT Orders.
     */
    public abstract XsDecimal getK_VOIP_MT_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MT Orders.
     */
    public abstract Boolean getK_VOIP_MT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MT Percentage.
     */
    public abstract XsDecimal getK_VOIP_MT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MT Percentage.
     */
    public abstract Boolean getK_VOIP_MT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP UT Orders.
     */
    public abstract XsDecimal getK_VOIP_UT_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_UT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP UT Orders.
     */
    public abstract Boolean getK_VOIP_UT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_UT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP UT Percentage.
     */
    public abstract XsDecimal getK_VOIP_UT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_UT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP UT Percentage.
     */
    public abstract Boolean getK_VOIP_UT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_UT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP OR Orders.
     */
    public abstract XsDecimal getK_VOIP_OR_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_OR_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP OR Orders.
     */
    public abstract Boolean getK_VOIP_OR_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_OR_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP OR Percentage.
     */
    public abstract XsDecimal getK_VOIP_OR_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_OR_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP OR Percentage.
     */
    public abstract Boolean getK_VOIP_OR_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_OR_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP ID Orders.
     */
    public abstract XsDecimal getK_VOIP_ID_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_ID_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP ID Orders.
     */
    public abstract Boolean getK_VOIP_ID_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_ID_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP ID Percentage.
     */
    public abstract XsDecimal getK_VOIP_ID_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_ID_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP ID Percentage.
     */
    public abstract Boolean getK_VOIP_ID_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_ID_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NV Orders.
     */
    public abstract XsDecimal getK_VOIP_NV_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NV_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NV Orders.
     */
    public abstract Boolean getK_VOIP_NV_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NV_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NV Percentage, the last adjacent VOIP pair before the relocated Percentage cluster.
     */
    public abstract XsDecimal getK_VOIP_NV_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NV_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NV Percentage.
     */
    public abstract Boolean getK_VOIP_NV_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NV_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Start of the relocated cluster: the Percentage quartets for CA, NM, WA, AZ, NC, FL, MO and
     * MN, whose Orders quartets open the VOIP block. Someone searching for a code's partner should
     * look here rather than next to its Orders KPI.
     */
    public abstract XsDecimal getK_VOIP_CA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_CA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP CA Percentage.
     */
    public abstract Boolean getK_VOIP_CA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_CA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NM Percentage; its Orders partner is getK_VOIP_NM_Orders near the top of the VOIP
     * block.
     */
    public abstract XsDecimal getK_VOIP_NM_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NM_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NM Percentage.
     */
    public abstract Boolean getK_VOIP_NM_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NM_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP WA Percentage; it appears after NM here, although WA Orders comes before NM Orders, so
     * the two halves of the pairs are not in the same order.
     */
    public abstract XsDecimal getK_VOIP_WA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_WA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP WA Percentage.
     */
    public abstract Boolean getK_VOIP_WA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_WA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP AZ Percentage.
     */
    public abstract XsDecimal getK_VOIP_AZ_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_AZ_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP AZ Percentage.
     */
    public abstract Boolean getK_VOIP_AZ_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_AZ_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NC Percentage.
     */
    public abstract XsDecimal getK_VOIP_NC_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NC_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NC Percentage.
     */
    public abstract Boolean getK_VOIP_NC_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NC_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP FL Percentage.
     */
    public abstract XsDecimal getK_VOIP_FL_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_FL_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP FL Percentage.
     */
    public abstract Boolean getK_VOIP_FL_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_FL_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MO Percentage.
     */
    public abstract XsDecimal getK_VOIP_MO_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MO_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MO Percentage.
     */
    public abstract Boolean getK_VOIP_MO_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MO_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP MN Percentage, which closes the relocated cluster.
     */
    public abstract XsDecimal getK_VOIP_MN_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_MN_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP MN Percentage.
     */
    public abstract Boolean getK_VOIP_MN_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_MN_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NY Orders, followed by its Percentage.
     */
    public abstract XsDecimal getK_VOIP_NY_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NY_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NY Orders.
     */
    public abstract Boolean getK_VOIP_NY_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NY_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP NY Percentage.
     */
    public abstract XsDecimal getK_VOIP_NY_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_NY_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP NY Percentage.
     */
    public abstract Boolean getK_VOIP_NY_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_NY_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP TX Percentage is declared before VOIP TX Orders, the reverse of the NY pair just above;
     * a search for the Orders member should therefore look below this one.
     */
    public abstract XsDecimal getK_VOIP_TX_Percentage () throws OMRuntimeException;

    public abstract void refreshK_VOIP_TX_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for VOIP TX Percentage.
     */
    public abstract Boolean getK_VOIP_TX_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_TX_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP TX Orders, which ends the VOIP regional block.
     */
    public abstract XsDecimal getK_VOIP_TX_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_TX_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP TX Orders.
     */
    public abstract Boolean getK_VOIP_TX_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_TX_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * First KPI with target and range accessors. Besides the usual getter and refresh, it exposes
     * a target and start and end values for three ranges named Low_Range, Warning and
     * Normal_Range. Its value suffixes run none, _1 and _2, and that numbering continues across
     * later KPIs rather than restarting for each one.
     */
    public abstract XsDecimal getK_Combined_Fulfilled_Orders () throws OMRuntimeException;

    /**
     * Refresh for the combined KPI. The target and range getters below have no refresh of their
     * own, and nothing here ties them to this refresh.
     */
    public abstract void refreshK_Combined_Fulfilled_Orders () throws OMRuntimeException;

    /**
     * Target getter. It is the only target without a numeric suffix; the next KPI with a target
     * uses Target_1, the one after that Target_2, and so on up to Target_10.
     */
    public abstract XsDecimal getK_Combined_Fulfilled_Orders_Target () throws OMRuntimeException;

    /**
     * Start value of the Low_Range range. All range bounds are plain XsDecimal getters, so the
     * interface does not require start to be at most end or ranges to be disjoint.
     */
    public abstract XsDecimal getK_Combined_Fulfilled_Orders_KR_Low_Range_KS_StartValue () throws OMRuntimeException;

    /**
     * End value of the Low_Range range, paired with the start value above.
     */
    public abstract XsDecimal getK_Combined_Fulfilled_Orders_KR_Low_Range_ES_EndValue () throws OMRuntimeException;

    /**
     * Start value of the Warning range; the _1 suffix is shared with its end value below, so each
     * start and end pair carries one suffix number.
     */
    public abstract XsDecimal getK_Combined_Fulfilled_Orders_KR_Warning_KS_StartValue_1 () throws OMRuntimeException;

    /**
     * End value of the Warning range.
     */
    public abstract XsDecimal getK_Combined_Fulfilled_Orders_KR_Warning_ES_EndValue_1 () throws OMRuntimeException;

    /**
     * Start value of the Normal_Range range, with suffix _2, the last value suffix used by this
     * KPI.
     */
    public abstract XsDecimal getK_Combined_Fulfilled_Orders_KR_Normal_Range_KS_StartValue_2 () throws OMRuntimeException;

    /**
     * End value of the Normal_Range range.
     */
    public abstract XsDecimal getK_Combined_Fulfilled_Orders_KR_Normal_Range_ES_EndValue_2 () throws OMRuntimeException;

    /**
     * Flag getter for the combined KPI. It is declared after the target and range getters, so for
     * ranged KPIs the flag pair ends the group instead of following the refresh.
     */
    public abstract Boolean getK_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh();

    /**
     * Flag setter for the combined KPI; there are no separate flags for the target or ranges.
     */
    public abstract void setK_Combined_Fulfilled_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Total orders KPI, with the plain quartet and no target or ranges.
     */
    public abstract XsDecimal getK_Total_Orders () throws OMRuntimeException;

    public abstract void refreshK_Total_Orders () throws OMRuntimeException;

    /**
     * Flag getter for the total orders KPI.
     */
    public abstract Boolean getK_Total_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Total_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV fulfilled orders, a plain quartet without targets or ranges.
     */
    public abstract XsDecimal getK_DigitalTV_Fulfilled_Orders () throws OMRuntimeException;

    public abstract void refreshK_DigitalTV_Fulfilled_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV fulfilled orders.
     */
    public abstract Boolean getK_DigitalTV_Fulfilled_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DigitalTV_Fulfilled_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV fulfilled percentage, a ranged KPI with three ranges, the same shape as the
     * combined KPI. Its range names carry even numbers and its values carry suffixes: Low_Range_6
     * with _3, Warning_8 with _4, Normal_Range_10 with _5. In each case the range number is twice
     * the value suffix, for example 2 × 3 = 6.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders () throws OMRuntimeException;

    /**
     * Refresh for DigitalTV fulfilled percentage.
     */
    public abstract void refreshK_Percentage_Of_Fulfilled_DigitalTV_Orders () throws OMRuntimeException;

    /**
     * Target_1, the second target in the file after the combined KPI's unsuffixed one.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_Target_1 () throws OMRuntimeException;

    /**
     * Start value of Low_Range_6, suffix _3.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Low_Range_6_KS_StartValue_3 () throws OMRuntimeException;

    /**
     * End value of Low_Range_6.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Low_Range_6_ES_EndValue_3 () throws OMRuntimeException;

    /**
     * Start value of Warning_8, suffix _4.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Warning_8_KS_StartValue_4 () throws OMRuntimeException;

    /**
     * End value of Warning_8.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Warning_8_ES_EndValue_4 () throws OMRuntimeException;

    /**
     * Start value of Normal_Range_10, suffix _5.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Normal_Range_10_KS_StartValue_5 () throws OMRuntimeException;

    /**
     * End value of Normal_Range_10.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DigitalTV_Orders_KR_Normal_Range_10_ES_EndValue_5 () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV fulfilled percentage.
     */
    public abstract Boolean getK_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh();

    /**
     * Flag setter for DigitalTV fulfilled percentage.
     */
    public abstract void setK_Percentage_Of_Fulfilled_DigitalTV_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Received DigitalTV order number, a ranged KPI with two ranges and no Warning range. The
     * numbering continues from the previous KPI: Target_2, Low_Range_12 with _6, Normal_Range_14
     * with _7.
     */
    public abstract XsDecimal getK_Received_DigitalTV_Order_Number () throws OMRuntimeException;

    /**
     * Refresh for received DigitalTV order number.
     */
    public abstract void refreshK_Received_DigitalTV_Order_Number () throws OMRuntimeException;

    /**
     * Target_2 getter.
     */
    public abstract XsDecimal getK_Received_DigitalTV_Order_Number_Target_2 () throws OMRuntimeException;

    /**
     * Start value of Low_Range_12, suffix _6; 2 × 6 = 12 matches the range number.
     */
    public abstract XsDecimal getK_Received_DigitalTV_Order_Number_KR_Low_Range_12_KS_StartValue_6 () throws OMRuntimeException;

    /**
     * End value of Low_Range_12.
     */
    public abstract XsDecimal getK_Received_DigitalTV_Order_Number_KR_Low_Range_12_ES_EndValue_6 () throws OMRuntimeException;

    /**
     * Start value of Normal_Range_14, suffix _7. With only two ranges, the numbering moves on by
     * two range numbers and two value suffixes before the next ranged KPI.
     */
    public abstract XsDecimal getK_Received_DigitalTV_Order_Number_KR_Normal_Range_14_KS_StartValue_7 () throws OMRuntimeException;

    /**
     * End value of Normal_Range_14.
     */
    public abstract XsDecimal getK_Received_DigitalTV_Order_Number_KR_Normal_Range_14_ES_EndValue_7 () throws OMRuntimeException;

    /**
     * Flag getter for received DigitalTV order number.
     */
    public abstract Boolean getK_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh();

    /**
     * Flag setter for received DigitalTV order number.
     */
    public abstract void setK_Received_DigitalTV_Order_NumberKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV CA Orders, first of six regional DigitalTV codes: CA, TX, MT, UT, AZ and NM. Each
     * is declared with its Orders quartet directly before its Percentage quartet.
     */
    public abstract XsDecimal getK_DigitalTV_CA_Orders () throws OMRuntimeException;

    public abstract void refreshK_DigitalTV_CA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV CA Orders.
     */
    public abstract Boolean getK_DigitalTV_CA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DigitalTV_CA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV CA Percentage.
     */
    public abstract XsDecimal getK_DigitalTV_CA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DigitalTV_CA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV CA Percentage.
     */
    public abstract Boolean getK_DigitalTV_CA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DigitalTV_CA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV TX Orders.
     */
    public abstract XsDecimal getK_DigitalTV_TX_Orders () throws OMRuntimeException;

    public abstract void refreshK_DigitalTV_TX_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV TX Orders.
     */
    public abstract Boolean getK_DigitalTV_TX_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DigitalTV_TX_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV TX Percentage.
     */
    public abstract XsDecimal getK_DigitalTV_TX_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DigitalTV_TX_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV TX Percentage.
     */
    public abstract Boolean getK_DigitalTV_TX_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DigitalTV_TX_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV MT Orders.
     */
    public abstract XsDecimal getK_DigitalTV_MT_Orders () throws OMRuntimeException;

    public abstract void refreshK_DigitalTV_MT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV MT Orders.
     */
    public abstract Boolean getK_DigitalTV_MT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DigitalTV_MT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV MT Percentage.
     */
    public abstract XsDecimal getK_DigitalTV_MT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DigitalTV_MT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV MT Percentage.
     */
    public abstract Boolean getK_DigitalTV_MT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DigitalTV_MT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV UT Orders.
     */
    public abstract XsDecimal getK_DigitalTV_UT_Orders () throws OMRuntimeException;

    public abstract void refreshK_DigitalTV_UT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV UT Orders.
     */
    public abstract Boolean getK_DigitalTV_UT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DigitalTV_UT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV UT Percentage.
     */
    public abstract XsDecimal getK_DigitalTV_UT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DigitalTV_UT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV UT Percentage.
     */
    public abstract Boolean getK_DigitalTV_UT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DigitalTV_UT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV AZ Orders.
     */
    public abstract XsDecimal getK_DigitalTV_AZ_Orders () throws OMRuntimeException;

    public abstract void refreshK_DigitalTV_AZ_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV AZ Orders.
     */
    public abstract Boolean getK_DigitalTV_AZ_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DigitalTV_AZ_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV AZ Percentage.
     */
    public abstract XsDecimal getK_DigitalTV_AZ_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DigitalTV_AZ_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV AZ Percentage.
     */
    public abstract Boolean getK_DigitalTV_AZ_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DigitalTV_AZ_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV NM Orders, the last DigitalTV regional code.
     */
    public abstract XsDecimal getK_DigitalTV_NM_Orders () throws OMRuntimeException;

    public abstract void refreshK_DigitalTV_NM_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV NM Orders.
     */
    public abstract Boolean getK_DigitalTV_NM_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DigitalTV_NM_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DigitalTV NM Percentage.
     */
    public abstract XsDecimal getK_DigitalTV_NM_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DigitalTV_NM_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DigitalTV NM Percentage.
     */
    public abstract Boolean getK_DigitalTV_NM_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DigitalTV_NM_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL fulfilled percentage, with three ranges: Target_3, Low_Range_16 with _8, Warning_18 with
     * _9, Normal_Range_20 with _10. It is declared before the DSL fulfilled orders KPI, the
     * reverse of the DigitalTV order.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DSL_Orders () throws OMRuntimeException;

    /**
     * Refresh for DSL fulfilled percentage.
     */
    public abstract void refreshK_Percentage_Of_Fulfilled_DSL_Orders () throws OMRuntimeException;

    /**
     * Target_3 getter.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DSL_Orders_Target_3 () throws OMRuntimeException;

    /**
     * Start value of Low_Range_16, suffix _8.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Low_Range_16_KS_StartValue_8 () throws OMRuntimeException;

    /**
     * End value of Low_Range_16.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Low_Range_16_ES_EndValue_8 () throws OMRuntimeException;

    /**
     * Start value of Warning_18, suffix _9.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Warning_18_KS_StartValue_9 () throws OMRuntimeException;

    /**
     * End value of Warning_18.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Warning_18_ES_EndValue_9 () throws OMRuntimeException;

    /**
     * Start value of Normal_Range_20, suffix _10.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Normal_Range_20_KS_StartValue_10 () throws OMRuntimeException;

    /**
     * End value of Normal_Range_20.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_DSL_Orders_KR_Normal_Range_20_ES_EndValue_10 () throws OMRuntimeException;

    /**
     * Flag getter for DSL fulfilled percentage.
     */
    public abstract Boolean getK_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh();

    /**
     * Flag setter for DSL fulfilled percentage.
     */
    public abstract void setK_Percentage_Of_Fulfilled_DSL_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL fulfilled orders, a plain quartet.
     */
    public abstract XsDecimal getK_DSL_Fulfilled_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_Fulfilled_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL fulfilled orders.
     */
    public abstract Boolean getK_DSL_Fulfilled_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_Fulfilled_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Received DSL order number, with two ranges: Target_4, Low_Range_22 with _11, Normal_Range_24
     * with _12.
     */
    public abstract XsDecimal getK_Received_DSL_Order_Number () throws OMRuntimeException;

    /**
     * Refresh for received DSL order number.
     */
    public abstract void refreshK_Received_DSL_Order_Number () throws OMRuntimeException;

    /**
     * Target_4 getter.
     */
    public abstract XsDecimal getK_Received_DSL_Order_Number_Target_4 () throws OMRuntimeException;

    /**
     * Start value of Low_Range_22, suffix _11.
     */
    public abstract XsDecimal getK_Received_DSL_Order_Number_KR_Low_Range_22_KS_StartValue_11 () throws OMRuntimeException;

    /**
     * End value of Low_Range_22.
     */
    public abstract XsDecimal getK_Received_DSL_Order_Number_KR_Low_Range_22_ES_EndValue_11 () throws OMRuntimeException;

    /**
     * Start value of Normal_Range_24, suffix _12.
     */
    public abstract XsDecimal getK_Received_DSL_Order_Number_KR_Normal_Range_24_KS_StartValue_12 () throws OMRuntimeException;

    /**
     * End value of Normal_Range_24.
     */
    public abstract XsDecimal getK_Received_DSL_Order_Number_KR_Normal_Range_24_ES_EndValue_12 () throws OMRuntimeException;

    /**
     * Flag getter for received DSL order number.
     */
    public abstract Boolean getK_Received_DSL_Order_NumberKpiBeanNeedsRefresh();

    /**
     * Flag setter for received DSL order number.
     */
    public abstract void setK_Received_DSL_Order_NumberKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Received VOIP order number, with two ranges: Target_5, Low_Range_26 with _13,
     * Normal_Range_28 with _14.
     */
    public abstract XsDecimal getK_Received_VOIP_Order_Number () throws OMRuntimeException;

    /**
     * Refresh for received VOIP order number.
     */
    public abstract void refreshK_Received_VOIP_Order_Number () throws OMRuntimeException;

    /**
     * Target_5 getter.
     */
    public abstract XsDecimal getK_Received_VOIP_Order_Number_Target_5 () throws OMRuntimeException;

    /**
     * Start value of Low_Range_26, suffix _13.
     */
    public abstract XsDecimal getK_Received_VOIP_Order_Number_KR_Low_Range_26_KS_StartValue_13 () throws OMRuntimeException;

    /**
     * End value of Low_Range_26.
     */
    public abstract XsDecimal getK_Received_VOIP_Order_Number_KR_Low_Range_26_ES_EndValue_13 () throws OMRuntimeException;

    /**
     * Start value of Normal_Range_28, suffix _14.
     */
    public abstract XsDecimal getK_Received_VOIP_Order_Number_KR_Normal_Range_28_KS_StartValue_14 () throws OMRuntimeException;

    /**
     * End value of Normal_Range_28.
     */
    public abstract XsDecimal getK_Received_VOIP_Order_Number_KR_Normal_Range_28_ES_EndValue_14 () throws OMRuntimeException;

    /**
     * Flag getter for received VOIP order number.
     */
    public abstract Boolean getK_Received_VOIP_Order_NumberKpiBeanNeedsRefresh();

    /**
     * Flag setter for received VOIP order number.
     */
    public abstract void setK_Received_VOIP_Order_NumberKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP fulfilled percentage, with three ranges: Target_6, Low_Range_30 with _15, Warning_32
     * with _16, Normal_Range_34 with _17.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders () throws OMRuntimeException;

    /**
     * Refresh for VOIP fulfilled percentage.
     */
    public abstract void refreshK_Percentage_Of_Fulfilled_VOIP_Orders () throws OMRuntimeException;

    /**
     * Target_6 getter.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_Target_6 () throws OMRuntimeException;

    /**
     * Start value of Low_Range_30, suffix _15.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Low_Range_30_KS_StartValue_15 () throws OMRuntimeException;

    /**
     * End value of Low_Range_30.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Low_Range_30_ES_EndValue_15 () throws OMRuntimeException;

    /**
     * Start value of Warning_32, suffix _16.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Warning_32_KS_StartValue_16 () throws OMRuntimeException;

    /**
     * End value of Warning_32.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Warning_32_ES_EndValue_16 () throws OMRuntimeException;

    /**
     * Start value of Normal_Range_34, suffix _17.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Normal_Range_34_KS_StartValue_17 () throws OMRuntimeException;

    /**
     * End value of Normal_Range_34.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_VOIP_Orders_KR_Normal_Range_34_ES_EndValue_17 () throws OMRuntimeException;

    /**
     * Flag getter for VOIP fulfilled percentage.
     */
    public abstract Boolean getK_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh();

    /**
     * Flag setter for VOIP fulfilled percentage.
     */
    public abstract void setK_Percentage_Of_Fulfilled_VOIP_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * VOIP fulfilled orders, a plain quartet declared after its percentage KPI.
     */
    public abstract XsDecimal getK_VOIP_Fulfilled_Orders () throws OMRuntimeException;

    public abstract void refreshK_VOIP_Fulfilled_Orders () throws OMRuntimeException;

    /**
     * Flag getter for VOIP fulfilled orders.
     */
    public abstract Boolean getK_VOIP_Fulfilled_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_VOIP_Fulfilled_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Received Phone order number, with two ranges: Target_7, Low_Range_36 with _18,
     * Normal_Range_38 with _19.
     */
    public abstract XsDecimal getK_Received_Phone_Order_Number () throws OMRuntimeException;

    /**
     * Refresh for received Phone order number.
     */
    public abstract void refreshK_Received_Phone_Order_Number () throws OMRuntimeException;

    /**
     * Target_7 getter.
     */
    public abstract XsDecimal getK_Received_Phone_Order_Number_Target_7 () throws OMRuntimeException;

    /**
     * Start value of Low_Range_36, suffix _18.
     */
    public abstract XsDecimal getK_Received_Phone_Order_Number_KR_Low_Range_36_KS_StartValue_18 () throws OMRuntimeException;

    /**
     * End value of Low_Range_36.
     */
    public abstract XsDecimal getK_Received_Phone_Order_Number_KR_Low_Range_36_ES_EndValue_18 () throws OMRuntimeException;

    /**
     * Start value of Normal_Range_38, suffix _19.
     */
    public abstract XsDecimal getK_Received_Phone_Order_Number_KR_Normal_Range_38_KS_StartValue_19 () throws OMRuntimeException;

    /**
     * End value of Normal_Range_38.
     */
    public abstract XsDecimal getK_Received_Phone_Order_Number_KR_Normal_Range_38_ES_EndValue_19 () throws OMRuntimeException;

    /**
     * Flag getter for received Phone order number.
     */
    public abstract Boolean getK_Received_Phone_Order_NumberKpiBeanNeedsRefresh();

    /**
     * Flag setter for received Phone order number.
     */
    public abstract void setK_Received_Phone_Order_NumberKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone fulfilled orders, a plain quartet.
     */
    public abstract XsDecimal getK_Phone_Fulfilled_Orders () throws OMRuntimeException;

    public abstract void refreshK_Phone_Fulfilled_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Phone fulfilled orders.
     */
    public abstract Boolean getK_Phone_Fulfilled_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Phone_Fulfilled_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone fulfilled percentage, with three ranges: Target_8, Low_Range_40 with _20, Warning_42
     * with _21, Normal_Range_44 with _22.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders () throws OMRuntimeException;

    /**
     * Refresh for Phone fulfilled percentage.
     */
    public abstract void refreshK_Percentage_Of_Fulfilled_Phone_Orders () throws OMRuntimeException;

    /**
     * Target_8 getter.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_Target_8 () throws OMRuntimeException;

    /**
     * Start value of Low_Range_40, suffix _20.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Low_Range_40_KS_StartValue_20 () throws OMRuntimeException;

    /**
     * End value of Low_Range_40.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Low_Range_40_ES_EndValue_20 () throws OMRuntimeException;

    /**
     * Start value of Warning_42, suffix _21.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Warning_42_KS_StartValue_21 () throws OMRuntimeException;

    /**
     * End value of Warning_42.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Warning_42_ES_EndValue_21 () throws OMRuntimeException;

    /**
     * Start value of Normal_Range_44, suffix _22.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Normal_Range_44_KS_StartValue_22 () throws OMRuntimeException;

    /**
     * End value of Normal_Range_44.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Phone_Orders_KR_Normal_Range_44_ES_EndValue_22 () throws OMRuntimeException;

    /**
     * Flag getter for Phone fulfilled percentage.
     */
    public abstract Boolean getK_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh();

    /**
     * Flag setter for Phone fulfilled percentage.
     */
    public abstract void setK_Percentage_Of_Fulfilled_Phone_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Received Wireless order number, with two ranges: Target_9, Low_Range_46 with _23,
     * Normal_Range_48 with _24.
     */
    public abstract XsDecimal getK_Received_Wireless_Order_Number () throws OMRuntimeException;

    /**
     * Refresh for received Wireless order number.
     */
    public abstract void refreshK_Received_Wireless_Order_Number () throws OMRuntimeException;

    /**
     * Target_9 getter.
     */
    public abstract XsDecimal getK_Received_Wireless_Order_Number_Target_9 () throws OMRuntimeException;

    /**
     * Start value of Low_Range_46, suffix _23.
     */
    public abstract XsDecimal getK_Received_Wireless_Order_Number_KR_Low_Range_46_KS_StartValue_23 () throws OMRuntimeException;

    /**
     * End value of Low_Range_46.
     */
    public abstract XsDecimal getK_Received_Wireless_Order_Number_KR_Low_Range_46_ES_EndValue_23 () throws OMRuntimeException;

    /**
     * Start value of Normal_Range_48, suffix _24.
     */
    public abstract XsDecimal getK_Received_Wireless_Order_Number_KR_Normal_Range_48_KS_StartValue_24 () throws OMRuntimeException;

    /**
     * End value of Normal_Range_48.
     */
    public abstract XsDecimal getK_Received_Wireless_Order_Number_KR_Normal_Range_48_ES_EndValue_24 () throws OMRuntimeException;

    /**
     * Flag getter for received Wireless order number.
     */
    public abstract Boolean getK_Received_Wireless_Order_NumberKpiBeanNeedsRefresh();

    /**
     * Flag setter for received Wireless order number.
     */
    public abstract void setK_Received_Wireless_Order_NumberKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless fulfilled orders, a plain quartet.
     */
    public abstract XsDecimal getK_Wireless_Fulfilled_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_Fulfilled_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless fulfilled orders.
     */
    public abstract Boolean getK_Wireless_Fulfilled_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_Fulfilled_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless fulfilled percentage, the last ranged KPI: Target_10, Low_Range_50 with _25,
     * Warning_52 with _26, Normal_Range_54 with _27. The rule that the range number is twice the
     * value suffix still holds, since 2 × 27 = 54.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders () throws OMRuntimeException;

    /**
     * Refresh for Wireless fulfilled percentage.
     */
    public abstract void refreshK_Percentage_Of_Fulfilled_Wireless_Orders () throws OMRuntimeException;

    /**
     * Target_10 getter, the highest target suffix in the interface.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders_Target_10 () throws OMRuntimeException;

    /**
     * Start value of Low_Range_50, suffix _25.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Low_Range_50_KS_StartValue_25 () throws OMRuntimeException;

    /**
     * End value of Low_Range_50.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Low_Range_50_ES_EndValue_25 () throws OMRuntimeException;

    /**
     * Start value of Warning_52, suffix _26.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Warning_52_KS_StartValue_26 () throws OMRuntimeException;

    /**
     * End value of Warning_52.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Warning_52_ES_EndValue_26 () throws OMRuntimeException;

    /**
     * Start value of Normal_Range_54, suffix _27, the last value suffix used.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Normal_Range_54_KS_StartValue_27 () throws OMRuntimeException;

    /**
     * End value of Normal_Range_54.
     */
    public abstract XsDecimal getK_Percentage_Of_Fulfilled_Wireless_Orders_KR_Normal_Range_54_ES_EndValue_27 () throws OMRuntimeException;

    /**
     * Flag getter for Wireless fulfilled percentage.
     */
    public abstract Boolean getK_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh();

    /**
     * Flag setter for Wireless fulfilled percentage.
     */
    public abstract void setK_Percentage_Of_Fulfilled_Wireless_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL CA Orders, the first DSL regional KPI. The DSL regional block continues much further
     * down, after the Phone and Wireless blocks.
     */
    public abstract XsDecimal getK_DSL_CA_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_CA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL CA Orders.
     */
    public abstract Boolean getK_DSL_CA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_CA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL CA Percentage.
     */
    public abstract XsDecimal getK_DSL_CA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_CA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL CA Percentage.
     */
    public abstract Boolean getK_DSL_CA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_CA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL TX Percentage is declared before DSL TX Orders.
     */
    public abstract XsDecimal getK_DSL_TX_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_TX_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL TX Percentage.
     */
    public abstract Boolean getK_DSL_TX_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_TX_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL TX Orders. After this quartet the file moves to Phone, and the remaining DSL codes
     * resume with getK_DSL_AK_Orders.
     */
    public abstract XsDecimal getK_DSL_TX_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_TX_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL TX Orders.
     */
    public abstract Boolean getK_DSL_TX_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_TX_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone TX Percentage, declared before Phone TX Orders. The Phone regional codes are TX, CA,
     * MT, UT, AZ and NM.
     */
    public abstract XsDecimal getK_Phone_TX_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Phone_TX_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Phone TX Percentage.
     */
    public abstract Boolean getK_Phone_TX_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Phone_TX_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone TX Orders.
     */
    public abstract XsDecimal getK_Phone_TX_Orders () throws OMRuntimeException;

    public abstract void refreshK_Phone_TX_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Phone TX Orders.
     */
    public abstract Boolean getK_Phone_TX_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Phone_TX_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone CA Percentage, also declared before its Orders quartet.
     */
    public abstract XsDecimal getK_Phone_CA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Phone_CA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Phone CA Percentage.
     */
    public abstract Boolean getK_Phone_CA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Phone_CA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone CA Orders.
     */
    public abstract XsDecimal getK_Phone_CA_Orders () throws OMRuntimeException;

    public abstract void refreshK_Phone_CA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Phone CA Orders.
     */
    public abstract Boolean getK_Phone_CA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Phone_CA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone MT Orders; from here the Phone pairs list Orders first.
     */
    public abstract XsDecimal getK_Phone_MT_Orders () throws OMRuntimeException;

    public abstract void refreshK_Phone_MT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Phone MT Orders.
     */
    public abstract Boolean getK_Phone_MT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Phone_MT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone MT Percentage.
     */
    public abstract XsDecimal getK_Phone_MT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Phone_MT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Phone MT Percentage.
     */
    public abstract Boolean getK_Phone_MT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Phone_MT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone UT Orders.
     */
    public abstract XsDecimal getK_Phone_UT_Orders () throws OMRuntimeException;

    public abstract void refreshK_Phone_UT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Phone UT Orders.
     */
    public abstract Boolean getK_Phone_UT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Phone_UT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone UT Percentage.
     */
    public abstract XsDecimal getK_Phone_UT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Phone_UT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Phone UT Percentage.
     */
    public abstract Boolean getK_Phone_UT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Phone_UT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone AZ Orders.
     */
    public abstract XsDecimal getK_Phone_AZ_Orders () throws OMRuntimeException;

    public abstract void refreshK_Phone_AZ_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Phone AZ Orders.
     */
    public abstract Boolean getK_Phone_AZ_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Phone_AZ_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone AZ Percentage.
     */
    public abstract XsDecimal getK_Phone_AZ_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Phone_AZ_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Phone AZ Percentage.
     */
    public abstract Boolean getK_Phone_AZ_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Phone_AZ_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone NM Orders, the last Phone regional code.
     */
    public abstract XsDecimal getK_Phone_NM_Orders () throws OMRuntimeException;

    public abstract void refreshK_Phone_NM_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Phone NM Orders.
     */
    public abstract Boolean getK_Phone_NM_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Phone_NM_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Phone NM Percentage.
     */
    public abstract XsDecimal getK_Phone_NM_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Phone_NM_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Phone NM Percentage.
     */
    public abstract Boolean getK_Phone_NM_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Phone_NM_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless CA Orders, start of the Wireless regional block.
     */
    public abstract XsDecimal getK_Wireless_CA_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_CA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless CA Orders.
     */
    public abstract Boolean getK_Wireless_CA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_CA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless CA Percentage.
     */
    public abstract XsDecimal getK_Wireless_CA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_CA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless CA Percentage.
     */
    public abstract Boolean getK_Wireless_CA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_CA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Start of a run of Wireless Percentage quartets for WA, NM, AZ, MN, MO, NC and FL whose
     * Orders quartets come after the NY and TX entries below.
     */
    public abstract XsDecimal getK_Wireless_WA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_WA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless WA Percentage.
     */
    public abstract Boolean getK_Wireless_WA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_WA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NM Percentage; its Orders partner follows getK_Wireless_WA_Orders.
     */
    public abstract XsDecimal getK_Wireless_NM_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NM_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NM Percentage.
     */
    public abstract Boolean getK_Wireless_NM_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NM_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless AZ Percentage.
     */
    public abstract XsDecimal getK_Wireless_AZ_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_AZ_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless AZ Percentage.
     */
    public abstract Boolean getK_Wireless_AZ_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_AZ_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MN Percentage.
     */
    public abstract XsDecimal getK_Wireless_MN_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MN_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MN Percentage.
     */
    public abstract Boolean getK_Wireless_MN_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MN_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MO Percentage.
     */
    public abstract XsDecimal getK_Wireless_MO_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MO_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MO Percentage.
     */
    public abstract Boolean getK_Wireless_MO_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MO_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NC Percentage.
     */
    public abstract XsDecimal getK_Wireless_NC_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NC_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NC Percentage.
     */
    public abstract Boolean getK_Wireless_NC_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NC_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless FL Percentage, the last of the run whose Orders are declared later.
     */
    public abstract XsDecimal getK_Wireless_FL_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_FL_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless FL Percentage.
     */
    public abstract Boolean getK_Wireless_FL_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_FL_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NY Orders. Its Percentage partner is separated from it by the TX Percentage
     * quartet.
     */
    public abstract XsDecimal getK_Wireless_NY_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NY_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NY Orders.
     */
    public abstract Boolean getK_Wireless_NY_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NY_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless TX Percentage, declared between the NY Orders and NY Percentage quartets. Its
     * Orders partner follows the FL Orders quartet.
     */
    public abstract XsDecimal getK_Wireless_TX_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_TX_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless TX Percentage.
     */
    public abstract Boolean getK_Wireless_TX_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_TX_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NY Percentage.
     */
    public abstract XsDecimal getK_Wireless_NY_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NY_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NY Percentage.
     */
    public abstract Boolean getK_Wireless_NY_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NY_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless WA Orders, the first of the deferred Orders quartets, in the same code order as
     * their Percentage run above.
     */
    public abstract XsDecimal getK_Wireless_WA_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_WA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless WA Orders.
     */
    public abstract Boolean getK_Wireless_WA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_WA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NM Orders.
     */
    public abstract XsDecimal getK_Wireless_NM_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NM_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NM Orders.
     */
    public abstract Boolean getK_Wireless_NM_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NM_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless AZ Orders.
     */
    public abstract XsDecimal getK_Wireless_AZ_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_AZ_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless AZ Orders.
     */
    public abstract Boolean getK_Wireless_AZ_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_AZ_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MN Orders.
     */
    public abstract XsDecimal getK_Wireless_MN_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MN_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MN Orders.
     */
    public abstract Boolean getK_Wireless_MN_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MN_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MO Orders.
     */
    public abstract XsDecimal getK_Wireless_MO_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MO_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MO Orders.
     */
    public abstract Boolean getK_Wireless_MO_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MO_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NC Orders.
     */
    public abstract XsDecimal getK_Wireless_NC_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NC_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NC Orders.
     */
    public abstract Boolean getK_Wireless_NC_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NC_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless FL Orders.
     */
    public abstract XsDecimal getK_Wireless_FL_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_FL_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless FL Orders.
     */
    public abstract Boolean getK_Wireless_FL_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_FL_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless TX Orders, the partner of the TX Percentage quartet above.
     */
    public abstract XsDecimal getK_Wireless_TX_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_TX_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless TX Orders.
     */
    public abstract Boolean getK_Wireless_TX_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_TX_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless TN Orders. From here the Wireless Orders and Percentage quartets for a code sit
     * next to each other.
     */
    public abstract XsDecimal getK_Wireless_TN_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_TN_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless TN Orders.
     */
    public abstract Boolean getK_Wireless_TN_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_TN_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless TN Percentage.
     */
    public abstract XsDecimal getK_Wireless_TN_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_TN_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless TN Percentage.
     */
    public abstract Boolean getK_Wireless_TN_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_TN_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless WI Orders.
     */
    public abstract XsDecimal getK_Wireless_WI_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_WI_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless WI Orders.
     */
    public abstract Boolean getK_Wireless_WI_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_WI_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless WI Percentage.
     */
    public abstract XsDecimal getK_Wireless_WI_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_WI_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless WI Percentage.
     */
    public abstract Boolean getK_Wireless_WI_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_WI_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless WV Orders.
     */
    public abstract XsDecimal getK_Wireless_WV_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_WV_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless WV Orders.
     */
    public abstract Boolean getK_Wireless_WV_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_WV_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless WV Percentage.
     */
    public abstract XsDecimal getK_Wireless_WV_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_WV_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless WV Percentage.
     */
    public abstract Boolean getK_Wireless_WV_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_WV_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless VA Orders.
     */
    public abstract XsDecimal getK_Wireless_VA_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_VA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless VA Orders.
     */
    public abstract Boolean getK_Wireless_VA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_VA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless VA Percentage.
     */
    public abstract XsDecimal getK_Wireless_VA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_VA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless VA Percentage.
     */
    public abstract Boolean getK_Wireless_VA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_VA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless VT Orders.
     */
    public abstract XsDecimal getK_Wireless_VT_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_VT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless VT Orders.
     */
    public abstract Boolean getK_Wireless_VT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_VT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless VT Percentage.
     */
    public abstract XsDecimal getK_Wireless_VT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_VT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless VT Percentage.
     */
    public abstract Boolean getK_Wireless_VT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_VT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless SD Orders.
     */
    public abstract XsDecimal getK_Wireless_SD_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_SD_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless SD Orders.
     */
    public abstract Boolean getK_Wireless_SD_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_SD_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless SD Percentage.
     */
    public abstract XsDecimal getK_Wireless_SD_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_SD_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless SD Percentage.
     */
    public abstract Boolean getK_Wireless_SD_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_SD_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless SC Orders.
     */
    public abstract XsDecimal getK_Wireless_SC_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_SC_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless SC Orders.
     */
    public abstract Boolean getK_Wireless_SC_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_SC_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless SC Percentage.
     */
    public abstract XsDecimal getK_Wireless_SC_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_SC_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless SC Percentage.
     */
    public abstract Boolean getK_Wireless_SC_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_SC_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless RI Orders.
     */
    public abstract XsDecimal getK_Wireless_RI_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_RI_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless RI Orders.
     */
    public abstract Boolean getK_Wireless_RI_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_RI_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless RI Percentage.
     */
    public abstract XsDecimal getK_Wireless_RI_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_RI_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless RI Percentage.
     */
    public abstract Boolean getK_Wireless_RI_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_RI_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless PA Orders.
     */
    public abstract XsDecimal getK_Wireless_PA_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_PA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless PA Orders.
     */
    public abstract Boolean getK_Wireless_PA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_PA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless PA Percentage.
     */
    public abstract XsDecimal getK_Wireless_PA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_PA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless PA Percentage.
     */
    public abstract Boolean getK_Wireless_PA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_PA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless OK Orders.
     */
    public abstract XsDecimal getK_Wireless_OK_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_OK_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless OK Orders.
     */
    public abstract Boolean getK_Wireless_OK_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_OK_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless OK Percentage.
     */
    public abstract XsDecimal getK_Wireless_OK_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_OK_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless OK Percentage.
     */
    public abstract Boolean getK_Wireless_OK_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_OK_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless OH Orders.
     */
    public abstract XsDecimal getK_Wireless_OH_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_OH_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless OH Orders.
     */
    public abstract Boolean getK_Wireless_OH_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_OH_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless OH Percentage.
     */
    public abstract XsDecimal getK_Wireless_OH_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_OH_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless OH Percentage.
     */
    public abstract Boolean getK_Wireless_OH_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_OH_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NJ Orders.
     */
    public abstract XsDecimal getK_Wireless_NJ_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NJ_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NJ Orders.
     */
    public abstract Boolean getK_Wireless_NJ_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NJ_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NJ Percentage.
     */
    public abstract XsDecimal getK_Wireless_NJ_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NJ_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NJ Percentage.
     */
    public abstract Boolean getK_Wireless_NJ_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NJ_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NH Orders.
     */
    public abstract XsDecimal getK_Wireless_NH_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NH_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NH Orders.
     */
    public abstract Boolean getK_Wireless_NH_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NH_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NH Percentage.
     */
    public abstract XsDecimal getK_Wireless_NH_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NH_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NH Percentage.
     */
    public abstract Boolean getK_Wireless_NH_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NH_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NE Orders.
     */
    public abstract XsDecimal getK_Wireless_NE_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NE_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NE Orders.
     */
    public abstract Boolean getK_Wireless_NE_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NE_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NE Percentage.
     */
    public abstract XsDecimal getK_Wireless_NE_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NE_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NE Percentage.
     */
    public abstract Boolean getK_Wireless_NE_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NE_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MS Orders.
     */
    public abstract XsDecimal getK_Wireless_MS_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MS_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MS Orders.
     */
    public abstract Boolean getK_Wireless_MS_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MS_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MS Percentage.
     */
    public abstract XsDecimal getK_Wireless_MS_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MS_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MS Percentage.
     */
    public abstract Boolean getK_Wireless_MS_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MS_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MI Orders.
     */
    public abstract XsDecimal getK_Wireless_MI_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MI_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MI Orders.
     */
    public abstract Boolean getK_Wireless_MI_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MI_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MI Percentage.
     */
    public abstract XsDecimal getK_Wireless_MI_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MI_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MI Percentage.
     */
    public abstract Boolean getK_Wireless_MI_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MI_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MA Orders.
     */
    public abstract XsDecimal getK_Wireless_MA_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MA Orders.
     */
    public abstract Boolean getK_Wireless_MA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MA Percentage.
     */
    public abstract XsDecimal getK_Wireless_MA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MA Percentage.
     */
    public abstract Boolean getK_Wireless_MA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MD Orders.
     */
    public abstract XsDecimal getK_Wireless_MD_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MD_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MD Orders.
     */
    public abstract Boolean getK_Wireless_MD_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MD_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MD Percentage.
     */
    public abstract XsDecimal getK_Wireless_MD_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MD_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MD Percentage.
     */
    public abstract Boolean getK_Wireless_MD_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MD_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless ME Orders.
     */
    public abstract XsDecimal getK_Wireless_ME_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_ME_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless ME Orders.
     */
    public abstract Boolean getK_Wireless_ME_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_ME_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless ME Percentage.
     */
    public abstract XsDecimal getK_Wireless_ME_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_ME_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless ME Percentage.
     */
    public abstract Boolean getK_Wireless_ME_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_ME_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless LA Orders.
     */
    public abstract XsDecimal getK_Wireless_LA_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_LA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless LA Orders.
     */
    public abstract Boolean getK_Wireless_LA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_LA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless LA Percentage.
     */
    public abstract XsDecimal getK_Wireless_LA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_LA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless LA Percentage.
     */
    public abstract Boolean getK_Wireless_LA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_LA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless KY Orders.
     */
    public abstract XsDecimal getK_Wireless_KY_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_KY_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless KY Orders.
     */
    public abstract Boolean getK_Wireless_KY_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_KY_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless KY Percentage.
     */
    public abstract XsDecimal getK_Wireless_KY_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_KY_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless KY Percentage.
     */
    public abstract Boolean getK_Wireless_KY_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_KY_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless KS Orders.
     */
    public abstract XsDecimal getK_Wireless_KS_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_KS_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless KS Orders.
     */
    public abstract Boolean getK_Wireless_KS_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_KS_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless KS Percentage.
     */
    public abstract XsDecimal getK_Wireless_KS_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_KS_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless KS Percentage.
     */
    public abstract Boolean getK_Wireless_KS_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_KS_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless IA Orders.
     */
    public abstract XsDecimal getK_Wireless_IA_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_IA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless IA Orders.
     */
    public abstract Boolean getK_Wireless_IA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_IA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless IA Percentage.
     */
    public abstract XsDecimal getK_Wireless_IA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_IA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless IA Percentage.
     */
    public abstract Boolean getK_Wireless_IA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_IA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless IN Orders.
     */
    public abstract XsDecimal getK_Wireless_IN_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_IN_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless IN Orders.
     */
    public abstract Boolean getK_Wireless_IN_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_IN_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless IN Percentage.
     */
    public abstract XsDecimal getK_Wireless_IN_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_IN_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless IN Percentage.
     */
    public abstract Boolean getK_Wireless_IN_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_IN_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless IL Orders.
     */
    public abstract XsDecimal getK_Wireless_IL_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_IL_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless IL Orders.
     */
    public abstract Boolean getK_Wireless_IL_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_IL_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless IL Percentage.
     */
    public abstract XsDecimal getK_Wireless_IL_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_IL_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless IL Percentage.
     */
    public abstract Boolean getK_Wireless_IL_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_IL_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless HI Orders.
     */
    public abstract XsDecimal getK_Wireless_HI_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_HI_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless HI Orders.
     */
    public abstract Boolean getK_Wireless_HI_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_HI_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless HI Percentage.
     */
    public abstract XsDecimal getK_Wireless_HI_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_HI_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless HI Percentage.
     */
    public abstract Boolean getK_Wireless_HI_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_HI_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless GA Orders.
     */
    public abstract XsDecimal getK_Wireless_GA_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_GA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless GA Orders.
     */
    public abstract Boolean getK_Wireless_GA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_GA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless GA Percentage.
     */
    public abstract XsDecimal getK_Wireless_GA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_GA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless GA Percentage.
     */
    public abstract Boolean getK_Wireless_GA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_GA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless DC Orders.
     */
    public abstract XsDecimal getK_Wireless_DC_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_DC_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless DC Orders.
     */
    public abstract Boolean getK_Wireless_DC_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_DC_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless DC Percentage.
     */
    public abstract XsDecimal getK_Wireless_DC_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_DC_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless DC Percentage.
     */
    public abstract Boolean getK_Wireless_DC_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_DC_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless DE Orders.
     */
    public abstract XsDecimal getK_Wireless_DE_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_DE_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless DE Orders.
     */
    public abstract Boolean getK_Wireless_DE_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_DE_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless DE Percentage.
     */
    public abstract XsDecimal getK_Wireless_DE_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_DE_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless DE Percentage.
     */
    public abstract Boolean getK_Wireless_DE_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_DE_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless CT Orders.
     */
    public abstract XsDecimal getK_Wireless_CT_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_CT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless CT Orders.
     */
    public abstract Boolean getK_Wireless_CT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_CT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless CT Percentage.
     */
    public abstract XsDecimal getK_Wireless_CT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_CT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless CT Percentage.
     */
    public abstract Boolean getK_Wireless_CT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_CT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless AK Orders.
     */
    public abstract XsDecimal getK_Wireless_AK_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_AK_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless AK Orders.
     */
    public abstract Boolean getK_Wireless_AK_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_AK_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless AK Percentage.
     */
    public abstract XsDecimal getK_Wireless_AK_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_AK_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless AK Percentage.
     */
    public abstract Boolean getK_Wireless_AK_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_AK_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless AL Orders.
     */
    public abstract XsDecimal getK_Wireless_AL_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_AL_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless AL Orders.
     */
    public abstract Boolean getK_Wireless_AL_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_AL_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless AL Percentage.
     */
    public abstract XsDecimal getK_Wireless_AL_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_AL_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless AL Percentage.
     */
    public abstract Boolean getK_Wireless_AL_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_AL_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless ND Orders.
     */
    public abstract XsDecimal getK_Wireless_ND_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_ND_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless ND Orders.
     */
    public abstract Boolean getK_Wireless_ND_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_ND_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless ND Percentage.
     */
    public abstract XsDecimal getK_Wireless_ND_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_ND_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless ND Percentage.
     */
    public abstract Boolean getK_Wireless_ND_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_ND_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless CO Orders.
     */
    public abstract XsDecimal getK_Wireless_CO_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_CO_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless CO Orders.
     */
    public abstract Boolean getK_Wireless_CO_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_CO_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless CO Percentage.
     */
    public abstract XsDecimal getK_Wireless_CO_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_CO_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless CO Percentage.
     */
    public abstract Boolean getK_Wireless_CO_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_CO_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless WY Orders.
     */
    public abstract XsDecimal getK_Wireless_WY_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_WY_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless WY Orders.
     */
    public abstract Boolean getK_Wireless_WY_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_WY_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless WY Percentage.
     */
    public abstract XsDecimal getK_Wireless_WY_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_WY_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless WY Percentage.
     */
    public abstract Boolean getK_Wireless_WY_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_WY_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MT Orders.
     */
    public abstract XsDecimal getK_Wireless_MT_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MT Orders.
     */
    public abstract Boolean getK_Wireless_MT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless MT Percentage.
     */
    public abstract XsDecimal getK_Wireless_MT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_MT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless MT Percentage.
     */
    public abstract Boolean getK_Wireless_MT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_MT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless UT Orders.
     */
    public abstract XsDecimal getK_Wireless_UT_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_UT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless UT Orders.
     */
    public abstract Boolean getK_Wireless_UT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_UT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless UT Percentage.
     */
    public abstract XsDecimal getK_Wireless_UT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_UT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless UT Percentage.
     */
    public abstract Boolean getK_Wireless_UT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_UT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NV Orders; in the Wireless block NV comes before OR and ID, whereas in the VOIP
     * block it comes after them.
     */
    public abstract XsDecimal getK_Wireless_NV_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NV_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NV Orders.
     */
    public abstract Boolean getK_Wireless_NV_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NV_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless NV Percentage.
     */
    public abstract XsDecimal getK_Wireless_NV_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_NV_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless NV Percentage.
     */
    public abstract Boolean getK_Wireless_NV_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_NV_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless OR Orders.
     */
    public abstract XsDecimal getK_Wireless_OR_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_OR_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless OR Orders.
     */
    public abstract Boolean getK_Wireless_OR_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_OR_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless OR Percentage.
     */
    public abstract XsDecimal getK_Wireless_OR_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_OR_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless OR Percentage.
     */
    public abstract Boolean getK_Wireless_OR_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_OR_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless ID Orders, the last Wireless regional code.
     */
    public abstract XsDecimal getK_Wireless_ID_Orders () throws OMRuntimeException;

    public abstract void refreshK_Wireless_ID_Orders () throws OMRuntimeException;

    /**
     * Flag getter for Wireless ID Orders.
     */
    public abstract Boolean getK_Wireless_ID_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_ID_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Wireless ID Percentage.
     */
    public abstract XsDecimal getK_Wireless_ID_Percentage () throws OMRuntimeException;

    public abstract void refreshK_Wireless_ID_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for Wireless ID Percentage.
     */
    public abstract Boolean getK_Wireless_ID_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_Wireless_ID_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * The DSL regional block resumes here, after its CA and TX quartets near the DSL ranged KPIs.
     * Its order is the least regular in the file, so search each DSL code by name rather than by
     * position; every DSL code that has an Orders quartet here also has a Percentage quartet
     * somewhere in this block.
     */
    public abstract XsDecimal getK_DSL_AK_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_AK_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL AK Orders.
     */
    public abstract Boolean getK_DSL_AK_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_AK_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL AL Orders, declared before its AK and AL Percentage partners.
     */
    public abstract XsDecimal getK_DSL_AL_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_AL_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL AL Orders.
     */
    public abstract Boolean getK_DSL_AL_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_AL_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NY Percentage; its Orders partner is much further down, after the HI Orders quartet.
     */
    public abstract XsDecimal getK_DSL_NY_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_NY_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL NY Percentage.
     */
    public abstract Boolean getK_DSL_NY_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NY_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL AK Percentage.
     */
    public abstract XsDecimal getK_DSL_AK_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_AK_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL AK Percentage.
     */
    public abstract Boolean getK_DSL_AK_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_AK_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL AL Percentage.
     */
    public abstract XsDecimal getK_DSL_AL_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_AL_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL AL Percentage.
     */
    public abstract Boolean getK_DSL_AL_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_AL_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL CO Orders; its Percentage follows the FL Percentage quartet near the end.
     */
    public abstract XsDecimal getK_DSL_CO_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_CO_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL CO Orders.
     */
    public abstract Boolean getK_DSL_CO_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_CO_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL CT Orders; its Percentage follows CO Percentage near the end.
     */
    public abstract XsDecimal getK_DSL_CT_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_CT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL CT Orders.
     */
    public abstract Boolean getK_DSL_CT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_CT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL DC Orders; its Percentage follows CT Percentage near the end.
     */
    public abstract XsDecimal getK_DSL_DC_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_DC_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL DC Orders.
     */
    public abstract Boolean getK_DSL_DC_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_DC_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL WA Orders; its Percentage follows WY Percentage further down.
     */
    public abstract XsDecimal getK_DSL_WA_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_WA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL WA Orders.
     */
    public abstract Boolean getK_DSL_WA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_WA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NM Orders; its Percentage follows WA Percentage.
     */
    public abstract XsDecimal getK_DSL_NM_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_NM_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL NM Orders.
     */
    public abstract Boolean getK_DSL_NM_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NM_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MN Orders; its Percentage follows MO Percentage.
     */
    public abstract XsDecimal getK_DSL_MN_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_MN_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL MN Orders.
     */
    public abstract Boolean getK_DSL_MN_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MN_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MO Orders; its Percentage follows NM Percentage.
     */
    public abstract XsDecimal getK_DSL_MO_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_MO_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL MO Orders.
     */
    public abstract Boolean getK_DSL_MO_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MO_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NC Orders; its Percentage follows MN Percentage.
     */
    public abstract XsDecimal getK_DSL_NC_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_NC_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL NC Orders.
     */
    public abstract Boolean getK_DSL_NC_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NC_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL TN Orders, directly followed by its Percentage.
     */
    public abstract XsDecimal getK_DSL_TN_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_TN_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL TN Orders.
     */
    public abstract Boolean getK_DSL_TN_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_TN_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL TN Percentage.
     */
    public abstract XsDecimal getK_DSL_TN_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_TN_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL TN Percentage.
     */
    public abstract Boolean getK_DSL_TN_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_TN_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL WI Orders.
     */
    public abstract XsDecimal getK_DSL_WI_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_WI_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL WI Orders.
     */
    public abstract Boolean getK_DSL_WI_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_WI_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL WI Percentage.
     */
    public abstract XsDecimal getK_DSL_WI_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_WI_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL WI Percentage.
     */
    public abstract Boolean getK_DSL_WI_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_WI_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL WV Orders; its Percentage follows NV Percentage further down.
     */
    public abstract XsDecimal getK_DSL_WV_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_WV_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL WV Orders.
     */
    public abstract Boolean getK_DSL_WV_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_WV_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL GA Orders.
     */
    public abstract XsDecimal getK_DSL_GA_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_GA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL GA Orders.
     */
    public abstract Boolean getK_DSL_GA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_GA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL GA Percentage.
     */
    public abstract XsDecimal getK_DSL_GA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_GA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL GA Percentage.
     */
    public abstract Boolean getK_DSL_GA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_GA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL ND Orders.
     */
    public abstract XsDecimal getK_DSL_ND_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_ND_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL ND Orders.
     */
    public abstract Boolean getK_DSL_ND_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_ND_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL ND Percentage.
     */
    public abstract XsDecimal getK_DSL_ND_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_ND_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL ND Percentage.
     */
    public abstract Boolean getK_DSL_ND_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_ND_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL WY Orders; its Percentage follows HI Percentage.
     */
    public abstract XsDecimal getK_DSL_WY_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_WY_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL WY Orders.
     */
    public abstract Boolean getK_DSL_WY_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_WY_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MI Orders.
     */
    public abstract XsDecimal getK_DSL_MI_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_MI_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL MI Orders.
     */
    public abstract Boolean getK_DSL_MI_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MI_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MI Percentage.
     */
    public abstract XsDecimal getK_DSL_MI_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_MI_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL MI Percentage.
     */
    public abstract Boolean getK_DSL_MI_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MI_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MA Orders.
     */
    public abstract XsDecimal getK_DSL_MA_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_MA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL MA Orders.
     */
    public abstract Boolean getK_DSL_MA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MA Percentage.
     */
    public abstract XsDecimal getK_DSL_MA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_MA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL MA Percentage.
     */
    public abstract Boolean getK_DSL_MA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MD Orders.
     */
    public abstract XsDecimal getK_DSL_MD_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_MD_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL MD Orders.
     */
    public abstract Boolean getK_DSL_MD_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MD_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MD Percentage.
     */
    public abstract XsDecimal getK_DSL_MD_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_MD_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL MD Percentage.
     */
    public abstract Boolean getK_DSL_MD_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MD_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL ME Orders.
     */
    public abstract XsDecimal getK_DSL_ME_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_ME_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL ME Orders.
     */
    public abstract Boolean getK_DSL_ME_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_ME_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL ME Percentage.
     */
    public abstract XsDecimal getK_DSL_ME_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_ME_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL ME Percentage.
     */
    public abstract Boolean getK_DSL_ME_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_ME_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL LA Orders.
     */
    public abstract XsDecimal getK_DSL_LA_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_LA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL LA Orders.
     */
    public abstract Boolean getK_DSL_LA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_LA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL LA Percentage.
     */
    public abstract XsDecimal getK_DSL_LA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_LA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL LA Percentage.
     */
    public abstract Boolean getK_DSL_LA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_LA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL KY Orders.
     */
    public abstract XsDecimal getK_DSL_KY_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_KY_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL KY Orders.
     */
    public abstract Boolean getK_DSL_KY_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_KY_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL KY Percentage.
     */
    public abstract XsDecimal getK_DSL_KY_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_KY_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL KY Percentage.
     */
    public abstract Boolean getK_DSL_KY_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_KY_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL KS Orders.
     */
    public abstract XsDecimal getK_DSL_KS_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_KS_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL KS Orders.
     */
    public abstract Boolean getK_DSL_KS_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_KS_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL KS Percentage.
     */
    public abstract XsDecimal getK_DSL_KS_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_KS_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL KS Percentage.
     */
    public abstract Boolean getK_DSL_KS_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_KS_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL IA Orders.
     */
    public abstract XsDecimal getK_DSL_IA_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_IA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL IA Orders.
     */
    public abstract Boolean getK_DSL_IA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_IA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL IA Percentage.
     */
    public abstract XsDecimal getK_DSL_IA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_IA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL IA Percentage.
     */
    public abstract Boolean getK_DSL_IA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_IA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL IN Orders.
     */
    public abstract XsDecimal getK_DSL_IN_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_IN_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL IN Orders.
     */
    public abstract Boolean getK_DSL_IN_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_IN_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL IN Percentage.
     */
    public abstract XsDecimal getK_DSL_IN_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_IN_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL IN Percentage.
     */
    public abstract Boolean getK_DSL_IN_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_IN_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL IL Orders.
     */
    public abstract XsDecimal getK_DSL_IL_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_IL_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL IL Orders.
     */
    public abstract Boolean getK_DSL_IL_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_IL_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL IL Percentage.
     */
    public abstract XsDecimal getK_DSL_IL_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_IL_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL IL Percentage.
     */
    public abstract Boolean getK_DSL_IL_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_IL_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL HI Orders; its Percentage is separated from it by the NY Orders quartet.
     */
    public abstract XsDecimal getK_DSL_HI_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_HI_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL HI Orders.
     */
    public abstract Boolean getK_DSL_HI_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_HI_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NY Orders, the partner of the NY Percentage quartet near the start of this block.
     */
    public abstract XsDecimal getK_DSL_NY_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_NY_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL NY Orders.
     */
    public abstract Boolean getK_DSL_NY_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NY_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL HI Percentage.
     */
    public abstract XsDecimal getK_DSL_HI_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_HI_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL HI Percentage.
     */
    public abstract Boolean getK_DSL_HI_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_HI_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL WY Percentage, first of a run of deferred Percentage quartets for WY, WA, NM, MO, MN and
     * NC whose Orders appear earlier in this block.
     */
    public abstract XsDecimal getK_DSL_WY_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_WY_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL WY Percentage.
     */
    public abstract Boolean getK_DSL_WY_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_WY_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL WA Percentage.
     */
    public abstract XsDecimal getK_DSL_WA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_WA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL WA Percentage.
     */
    public abstract Boolean getK_DSL_WA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_WA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NM Percentage.
     */
    public abstract XsDecimal getK_DSL_NM_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_NM_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL NM Percentage.
     */
    public abstract Boolean getK_DSL_NM_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NM_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MO Percentage.
     */
    public abstract XsDecimal getK_DSL_MO_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_MO_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL MO Percentage.
     */
    public abstract Boolean getK_DSL_MO_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MO_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MN Percentage.
     */
    public abstract XsDecimal getK_DSL_MN_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_MN_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL MN Percentage.
     */
    public abstract Boolean getK_DSL_MN_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MN_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NC Percentage, which ends the deferred run.
     */
    public abstract XsDecimal getK_DSL_NC_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_NC_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL NC Percentage.
     */
    public abstract Boolean getK_DSL_NC_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NC_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MT Orders; adjacent Orders and Percentage pairs resume here.
     */
    public abstract XsDecimal getK_DSL_MT_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_MT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL MT Orders.
     */
    public abstract Boolean getK_DSL_MT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MT Percentage.
     */
    public abstract XsDecimal getK_DSL_MT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_MT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL MT Percentage.
     */
    public abstract Boolean getK_DSL_MT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL UT Orders.
     */
    public abstract XsDecimal getK_DSL_UT_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_UT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL UT Orders.
     */
    public abstract Boolean getK_DSL_UT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_UT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL UT Percentage.
     */
    public abstract XsDecimal getK_DSL_UT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_UT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL UT Percentage.
     */
    public abstract Boolean getK_DSL_UT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_UT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL OR Orders.
     */
    public abstract XsDecimal getK_DSL_OR_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_OR_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL OR Orders.
     */
    public abstract Boolean getK_DSL_OR_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_OR_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL OR Percentage.
     */
    public abstract XsDecimal getK_DSL_OR_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_OR_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL OR Percentage.
     */
    public abstract Boolean getK_DSL_OR_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_OR_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL ID Orders.
     */
    public abstract XsDecimal getK_DSL_ID_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_ID_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL ID Orders.
     */
    public abstract Boolean getK_DSL_ID_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_ID_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL ID Percentage.
     */
    public abstract XsDecimal getK_DSL_ID_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_ID_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL ID Percentage.
     */
    public abstract Boolean getK_DSL_ID_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_ID_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NV Orders.
     */
    public abstract XsDecimal getK_DSL_NV_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_NV_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL NV Orders.
     */
    public abstract Boolean getK_DSL_NV_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NV_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NV Percentage.
     */
    public abstract XsDecimal getK_DSL_NV_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_NV_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL NV Percentage.
     */
    public abstract Boolean getK_DSL_NV_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NV_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL WV Percentage, the partner of the WV Orders quartet declared well before it.
     */
    public abstract XsDecimal getK_DSL_WV_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_WV_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL WV Percentage.
     */
    public abstract Boolean getK_DSL_WV_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_WV_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL VA Orders.
     */
    public abstract XsDecimal getK_DSL_VA_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_VA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL VA Orders.
     */
    public abstract Boolean getK_DSL_VA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_VA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL VA Percentage.
     */
    public abstract XsDecimal getK_DSL_VA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_VA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL VA Percentage.
     */
    public abstract Boolean getK_DSL_VA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_VA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL VT Orders.
     */
    public abstract XsDecimal getK_DSL_VT_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_VT_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL VT Orders.
     */
    public abstract Boolean getK_DSL_VT_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_VT_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL VT Percentage.
     */
    public abstract XsDecimal getK_DSL_VT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_VT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL VT Percentage.
     */
    public abstract Boolean getK_DSL_VT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_VT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL SD Orders.
     */
    public abstract XsDecimal getK_DSL_SD_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_SD_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL SD Orders.
     */
    public abstract Boolean getK_DSL_SD_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_SD_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL SD Percentage.
     */
    public abstract XsDecimal getK_DSL_SD_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_SD_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL SD Percentage.
     */
    public abstract Boolean getK_DSL_SD_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_SD_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL SC Orders.
     */
    public abstract XsDecimal getK_DSL_SC_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_SC_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL SC Orders.
     */
    public abstract Boolean getK_DSL_SC_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_SC_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL SC Percentage.
     */
    public abstract XsDecimal getK_DSL_SC_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_SC_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL SC Percentage.
     */
    public abstract Boolean getK_DSL_SC_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_SC_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL RI Orders.
     */
    public abstract XsDecimal getK_DSL_RI_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_RI_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL RI Orders.
     */
    public abstract Boolean getK_DSL_RI_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_RI_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL RI Percentage.
     */
    public abstract XsDecimal getK_DSL_RI_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_RI_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL RI Percentage.
     */
    public abstract Boolean getK_DSL_RI_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_RI_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL PA Orders.
     */
    public abstract XsDecimal getK_DSL_PA_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_PA_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL PA Orders.
     */
    public abstract Boolean getK_DSL_PA_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_PA_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL PA Percentage.
     */
    public abstract XsDecimal getK_DSL_PA_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_PA_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL PA Percentage.
     */
    public abstract Boolean getK_DSL_PA_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_PA_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL OK Orders.
     */
    public abstract XsDecimal getK_DSL_OK_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_OK_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL OK Orders.
     */
    public abstract Boolean getK_DSL_OK_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_OK_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL OK Percentage.
     */
    public abstract XsDecimal getK_DSL_OK_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_OK_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL OK Percentage.
     */
    public abstract Boolean getK_DSL_OK_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_OK_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL OH Orders.
     */
    public abstract XsDecimal getK_DSL_OH_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_OH_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL OH Orders.
     */
    public abstract Boolean getK_DSL_OH_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_OH_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL OH Percentage.
     */
    public abstract XsDecimal getK_DSL_OH_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_OH_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL OH Percentage.
     */
    public abstract Boolean getK_DSL_OH_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_OH_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NJ Orders.
     */
    public abstract XsDecimal getK_DSL_NJ_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_NJ_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL NJ Orders.
     */
    public abstract Boolean getK_DSL_NJ_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NJ_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NJ Percentage.
     */
    public abstract XsDecimal getK_DSL_NJ_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_NJ_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL NJ Percentage.
     */
    public abstract Boolean getK_DSL_NJ_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NJ_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NH Orders.
     */
    public abstract XsDecimal getK_DSL_NH_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_NH_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL NH Orders.
     */
    public abstract Boolean getK_DSL_NH_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NH_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NH Percentage.
     */
    public abstract XsDecimal getK_DSL_NH_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_NH_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL NH Percentage.
     */
    public abstract Boolean getK_DSL_NH_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NH_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NE Orders.
     */
    public abstract XsDecimal getK_DSL_NE_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_NE_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL NE Orders.
     */
    public abstract Boolean getK_DSL_NE_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NE_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL NE Percentage.
     */
    public abstract XsDecimal getK_DSL_NE_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_NE_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL NE Percentage.
     */
    public abstract Boolean getK_DSL_NE_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_NE_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MS Orders.
     */
    public abstract XsDecimal getK_DSL_MS_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_MS_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL MS Orders.
     */
    public abstract Boolean getK_DSL_MS_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MS_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL MS Percentage.
     */
    public abstract XsDecimal getK_DSL_MS_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_MS_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL MS Percentage.
     */
    public abstract Boolean getK_DSL_MS_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_MS_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL FL Percentage, declared before its FL Orders quartet, which comes after DE Orders below.
     */
    public abstract XsDecimal getK_DSL_FL_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_FL_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL FL Percentage.
     */
    public abstract Boolean getK_DSL_FL_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_FL_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL CO Percentage, the partner of the CO Orders quartet near the start of this block; CT and
     * DC follow in the same way.
     */
    public abstract XsDecimal getK_DSL_CO_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_CO_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL CO Percentage.
     */
    public abstract Boolean getK_DSL_CO_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_CO_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL CT Percentage.
     */
    public abstract XsDecimal getK_DSL_CT_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_CT_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL CT Percentage.
     */
    public abstract Boolean getK_DSL_CT_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_CT_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL DC Percentage.
     */
    public abstract XsDecimal getK_DSL_DC_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_DC_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL DC Percentage.
     */
    public abstract Boolean getK_DSL_DC_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_DC_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL AZ Percentage; its Orders quartet is the very last KPI in the interface.
     */
    public abstract XsDecimal getK_DSL_AZ_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_AZ_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL AZ Percentage.
     */
    public abstract Boolean getK_DSL_AZ_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_AZ_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL DE Orders, followed by FL Orders and then DE Percentage, so DE's two halves are not
     * adjacent.
     */
    public abstract XsDecimal getK_DSL_DE_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_DE_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL DE Orders.
     */
    public abstract Boolean getK_DSL_DE_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_DE_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL FL Orders.
     */
    public abstract XsDecimal getK_DSL_FL_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_FL_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL FL Orders.
     */
    public abstract Boolean getK_DSL_FL_OrdersKpiBeanNeedsRefresh();

    public abstract void setK_DSL_FL_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL DE Percentage.
     */
    public abstract XsDecimal getK_DSL_DE_Percentage () throws OMRuntimeException;

    public abstract void refreshK_DSL_DE_Percentage () throws OMRuntimeException;

    /**
     * Flag getter for DSL DE Percentage.
     */
    public abstract Boolean getK_DSL_DE_PercentageKpiBeanNeedsRefresh();

    public abstract void setK_DSL_DE_PercentageKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * DSL AZ Orders, the final KPI quartet; new KPIs can be added anywhere, because nothing in the
     * interface depends on where a method is declared.
     */
    public abstract XsDecimal getK_DSL_AZ_Orders () throws OMRuntimeException;

    public abstract void refreshK_DSL_AZ_Orders () throws OMRuntimeException;

    /**
     * Flag getter for DSL AZ Orders.
     */
    public abstract Boolean getK_DSL_AZ_OrdersKpiBeanNeedsRefresh();

    /**
     * Flag setter for DSL AZ Orders, the last needs-refresh setter.
     */
    public abstract void setK_DSL_AZ_OrdersKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Takes no argument and only sets to true. No method here sets the state back or reads it, so
     * through this interface the call is one-way. It declares OMRuntimeException, so the call can
     * fail.
     */
    public abstract void setIsReadyForDeletionWrapperToTrue () throws OMRuntimeException;

    /**
     * Returns the instance's StaticMCInstanceMetadata. Unlike most value getters here it declares
     * no OMRuntimeException, so callers need no handler for that exception at this call.
     */
    public abstract StaticMCInstanceMetadata getStaticMCInstanceMetadata ();

}
