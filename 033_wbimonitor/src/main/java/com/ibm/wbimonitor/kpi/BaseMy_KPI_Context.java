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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;

import java.util.List;

/*
 * Monitoring context = My KPI Context Logical 
 * MCDefinitionName = My KPI Context
 * MCDefinitionId   = My_KPI_Context
 */

public interface BaseMy_KPI_Context extends BaseMonitoringContextInterface
{

    
    /**
     * Handles a time event for this monitoring context.
     */
    public void onOM_OnTimeEventEntry(EventWrapper event ,MCInstanceProcessingResult mcInstanceResult)
    throws OMRuntimeException;   

	/**
	 * Each time-based trigger has five methods: trigger, set and get of the last evaluation, and
	 * get and set of the next evaluation time. The trigger returns an XsBoolean, the same type
	 * setLastEvaluation stores. startSRs and stopSRs are passed together with the instance result.
	 */
	public XsBoolean triggerT_Declined_Order_Trigger( 
			List<SituationReference> startSRs, List<SituationReference> stopSRs, MCInstanceProcessingResult mcInstanceResult)throws OMRuntimeException;
/**
 * Pairs with getLastEvaluationT_Declined_Order_Trigger; both use XsBoolean.
 */
public void setLastEvaluationT_Declined_Order_Trigger( XsBoolean value)throws OMRuntimeException;;
    /**
     * Returns the last evaluation result of the time based trigger 't Declined Order Trigger'.
     */
    public XsBoolean getLastEvaluationT_Declined_Order_Trigger()throws OMRuntimeException;;
    /**
     * Returns the next time the time based trigger 't Declined Order Trigger' will be evaluated.
     * @return nextEvaluation The next evaluation time
     */
    public XsDateTime getNextEvalTime_1T_Declined_Order_Trigger()throws OMRuntimeException;;
    /**
     * Sets the next time the time based trigger 't Declined Order Trigger' will be evaluated.
     * @param nextEvaluation The next evaluation time
     */
    public void setNextEvalTime_1T_Declined_Order_Trigger(XsDateTime nextEvaluation)throws OMRuntimeException;;
    /**
     * Handle the Time Based Trigger 'T_Order_Fulfillment_Timer_Trigger'
     */

	public XsBoolean triggerT_Order_Fulfillment_Timer_Trigger( 
			List<SituationReference> startSRs, List<SituationReference> stopSRs, MCInstanceProcessingResult mcInstanceResult)throws OMRuntimeException;
/**
 * Same five-method set as the declined order trigger, with the same parameter and return types.
 */
public void setLastEvaluationT_Order_Fulfillment_Timer_Trigger( XsBoolean value)throws OMRuntimeException;;
    /**
     * Returns the last evaluation result of the time based trigger 't Order Fulfillment Timer Trigger'.
     */
    public XsBoolean getLastEvaluationT_Order_Fulfillment_Timer_Trigger()throws OMRuntimeException;;
    /**
     * Returns the next time the time based trigger 't Order Fulfillment Timer Trigger' will be evaluated.
     * @return nextEvaluation The next evaluation time
     */
    public XsDateTime getNextEvalTime_1T_Order_Fulfillment_Timer_Trigger()throws OMRuntimeException;;
    /**
     * Sets the next time the time based trigger 't Order Fulfillment Timer Trigger' will be evaluated.
     * @param nextEvaluation The next evaluation time
     */
    public void setNextEvalTime_1T_Order_Fulfillment_Timer_Trigger(XsDateTime nextEvaluation)throws OMRuntimeException;;
   
    /**
     * Each KPI has a refresh method, a value getter and a needs-refresh flag pair. Some KPIs also
     * have a target and range start and end getters.
     */
    public void refreshK_Average_Order_Fulfillment_KPI_August_2006() 
       throws OMRuntimeException;
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006() 
        throws OMRuntimeException;
    /**
     * Target suffixes count across the interface: none here, then _Target_1, _Target_2 and
     * _Target_3 on the later KPIs in declaration order.
     */
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_Target() 
        throws OMRuntimeException;
    /**
     * Range getter suffixes are a running counter across the whole interface, not the day number.
     * Day_1 has none, Day_2 ends in _1 and Day_5 in _4, and the next KPI's ranges continue at _5
     * through _10.
     */
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_1_KS_StartValue()
        throws OMRuntimeException;
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_1_ES_EndValue() 
        throws OMRuntimeException;
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_2_KS_StartValue_1()
        throws OMRuntimeException;
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_2_ES_EndValue_1() 
        throws OMRuntimeException;
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_3_KS_StartValue_2()
        throws OMRuntimeException;
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_3_ES_EndValue_2() 
        throws OMRuntimeException;
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_4_KS_StartValue_3()
        throws OMRuntimeException;
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_4_ES_EndValue_3() 
        throws OMRuntimeException;
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_5_KS_StartValue_4()
        throws OMRuntimeException;
    public XsDuration getK_Average_Order_Fulfillment_KPI_August_2006_KR_Day_5_ES_EndValue_4() 
        throws OMRuntimeException;
    /**
     * The flag is Boolean, not boolean, so it can be null, and unboxing it on read would then
     * throw NullPointerException.
     */
    public Boolean getK_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh();
    /**
     * The flag accessors declare no exception, unlike refresh and the value getters, which declare
     * OMRuntimeException.
     */
    public void setK_Average_Order_Fulfillment_KPI_August_2006KpiBeanNeedsRefresh(Boolean value); 
    /**
     * Order count and ship count have no target or range getters.
     */
    public void refreshK_Order_Count_KPI() 
       throws OMRuntimeException;
    /**
     * The value type here is XsDecimal, while the order fulfillment KPI uses XsDuration for its
     * value, target and ranges.
     */
    public XsDecimal getK_Order_Count_KPI() 
        throws OMRuntimeException;
    public Boolean getK_Order_Count_KPIKpiBeanNeedsRefresh();
    public void setK_Order_Count_KPIKpiBeanNeedsRefresh(Boolean value); 
    public void refreshK_Ship_Count_KPI() 
       throws OMRuntimeException;
    public XsDecimal getK_Ship_Count_KPI() 
        throws OMRuntimeException;
    public Boolean getK_Ship_Count_KPIKpiBeanNeedsRefresh();
    public void setK_Ship_Count_KPIKpiBeanNeedsRefresh(Boolean value); 
    public void refreshK_Percent_Of_Orders_Approved_KPI() 
       throws OMRuntimeException;
    public XsDecimal getK_Percent_Of_Orders_Approved_KPI() 
        throws OMRuntimeException;
    public XsDecimal getK_Percent_Of_Orders_Approved_KPI_Target_1() 
        throws OMRuntimeException;
    public XsDecimal getK_Percent_Of_Orders_Approved_KPI_KR_Low_Range_KS_StartValue_5()
        throws OMRuntimeException;
    public XsDecimal getK_Percent_Of_Orders_Approved_KPI_KR_Low_Range_ES_EndValue_5() 
        throws OMRuntimeException;
    public XsDecimal getK_Percent_Of_Orders_Approved_KPI_KR_High_Range_KS_StartValue_6()
        throws OMRuntimeException;
    public XsDecimal getK_Percent_Of_Orders_Approved_KPI_KR_High_Range_ES_EndValue_6() 
        throws OMRuntimeException;
    public Boolean getK_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh();
    public void setK_Percent_Of_Orders_Approved_KPIKpiBeanNeedsRefresh(Boolean value); 
    /**
     * Every method for this KPI shares this exact stem, including the trailing underscores.
     */
    public void refreshK_Average_Order_Price_KPI__X0028_Dollars_X0029_() 
       throws OMRuntimeException;
    public XsDecimal getK_Average_Order_Price_KPI__X0028_Dollars_X0029_() 
        throws OMRuntimeException;
    public XsDecimal getK_Average_Order_Price_KPI__X0028_Dollars_X0029__Target_2() 
        throws OMRuntimeException;
    public XsDecimal getK_Average_Order_Price_KPI__X0028_Dollars_X0029__KR_Low_Range_14_KS_StartValue_7()
        throws OMRuntimeException;
    public XsDecimal getK_Average_Order_Price_KPI__X0028_Dollars_X0029__KR_Low_Range_14_ES_EndValue_7() 
        throws OMRuntimeException;
    public XsDecimal getK_Average_Order_Price_KPI__X0028_Dollars_X0029__KR_High_Range_16_KS_StartValue_8()
        throws OMRuntimeException;
    public XsDecimal getK_Average_Order_Price_KPI__X0028_Dollars_X0029__KR_High_Range_16_ES_EndValue_8() 
        throws OMRuntimeException;
    public Boolean getK_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh();
    public void setK_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh(Boolean value); 
    public void refreshK_Declined_Order_KPI() 
       throws OMRuntimeException;
    public XsDecimal getK_Declined_Order_KPI() 
        throws OMRuntimeException;
    public XsDecimal getK_Declined_Order_KPI_Target_3() 
        throws OMRuntimeException;
    public XsDecimal getK_Declined_Order_KPI_KR_Low_Range_18_KS_StartValue_9()
        throws OMRuntimeException;
    public XsDecimal getK_Declined_Order_KPI_KR_Low_Range_18_ES_EndValue_9() 
        throws OMRuntimeException;
    public XsDecimal getK_Declined_Order_KPI_KR_High_Range_20_KS_StartValue_10()
        throws OMRuntimeException;
    public XsDecimal getK_Declined_Order_KPI_KR_High_Range_20_ES_EndValue_10() 
        throws OMRuntimeException;
    public Boolean getK_Declined_Order_KPIKpiBeanNeedsRefresh();
    public void setK_Declined_Order_KPIKpiBeanNeedsRefresh(Boolean value); 
    /**
     * Sets the isReadyForDeletion flag on the wrapper to true.
     */
    public void setIsReadyForDeletionWrapperToTrue()
    throws OMRuntimeException;
    /**
    * Returns static metadata for this monitoring context instance.
    *
    * @return static metadata for this monitoring context instance
    */
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
}
