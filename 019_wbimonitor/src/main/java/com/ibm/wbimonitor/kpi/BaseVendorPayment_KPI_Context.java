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

/**
 * A monitoring context instance for the vendor payment KPIs.
 *
 * Gives access to the KPI values, their targets and key ranges,
 * the time triggers and the lifecycle state of the instance.
 */
public interface BaseVendorPayment_KPI_Context extends BaseMonitoringContextInterface {
	/**
	 * Handles an incoming 'OM_OnTimeEventEntry' event for this context instance.
	 *
	 * @param event the incoming event
	 * @param processingResult collects the result of processing the event
	 * @throws OMRuntimeException
	 */
		public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult processingResult)
		throws OMRuntimeException
		;

	/**
	 * Evaluates the time trigger 'T_SWIFT_Rejected_Payments_Trigger'.
	 * 
	 * @return the evaluation result of the time trigger
	 */
		public XsBoolean triggerT_SWIFT_Rejected_Payments_Trigger(
				final List<SituationReference> situationReferences,
				final List<SituationReference> contextualSituationReferences,
				final MCInstanceProcessingResult processingResult
		)
		throws OMRuntimeException
		;
	/**
	 * Set the last evaluation result of time trigger 'T_SWIFT_Rejected_Payments_Trigger'
	 */
	public void setLastEvaluationT_SWIFT_Rejected_Payments_Trigger(final XsBoolean ts)
	throws OMRuntimeException
	;


	/**
	 * Get the last evaluation result of time trigger 'T_SWIFT_Rejected_Payments_Trigger'
	 */
	public XsBoolean getLastEvaluationT_SWIFT_Rejected_Payments_Trigger()
	throws OMRuntimeException
	;


	/**
	 * Get the next evaluation time of time trigger 'T_SWIFT_Rejected_Payments_Trigger'.
	 * 
	 * @return The next evaluation time
	*/
	public XsDateTime  getNextEvalTime_1T_SWIFT_Rejected_Payments_Trigger()
	throws OMRuntimeException
	;

	/**
	 * Set the next evaluation time of time trigger 'T_SWIFT_Rejected_Payments_Trigger'
	 */
	public void setNextEvalTime_1T_SWIFT_Rejected_Payments_Trigger(final XsDateTime evalTime)
	throws OMRuntimeException
	;

	/**
	 * Evaluates the time trigger 'T_SEPA_Rejected_Payments_Trigger'.
	 * 
	 * @return the evaluation result of the time trigger
	 */
		public XsBoolean triggerT_SEPA_Rejected_Payments_Trigger(
				final List<SituationReference> situationReferences,
				final List<SituationReference> contextualSituationReferences,
				final MCInstanceProcessingResult processingResult
		)
		throws OMRuntimeException
		;
	/**
	 * Set the last evaluation result of time trigger 'T_SEPA_Rejected_Payments_Trigger'
	 */
	public void setLastEvaluationT_SEPA_Rejected_Payments_Trigger(final XsBoolean ts)
	throws OMRuntimeException
	;


	/**
	 * Get the last evaluation result of time trigger 'T_SEPA_Rejected_Payments_Trigger'
	 */
	public XsBoolean getLastEvaluationT_SEPA_Rejected_Payments_Trigger()
	throws OMRuntimeException
	;


	/**
	 * Get the next evaluation time of time trigger 'T_SEPA_Rejected_Payments_Trigger'.
	 * 
	 * @return The next evaluation time
	*/
	public XsDateTime  getNextEvalTime_1T_SEPA_Rejected_Payments_Trigger()
	throws OMRuntimeException
	;

	/**
	 * Set the next evaluation time of time trigger 'T_SEPA_Rejected_Payments_Trigger'
	 */
	public void setNextEvalTime_1T_SEPA_Rejected_Payments_Trigger(final XsDateTime evalTime)
	throws OMRuntimeException
	;

	/**
	 * Refresh the KPI value for 'K_Number_Of_Transactions_CN'
	 */
	public void refreshK_Number_Of_Transactions_CN()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Number_Of_Transactions_CN'
	 */
	public XsDecimal getK_Number_Of_Transactions_CN()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Number_Of_Transactions_CN kpi's bean needs refresh
	 */
	public Boolean getK_Number_Of_Transactions_CNKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Number_Of_Transactions_CN kpi's bean needs refresh
	 */
	public void setK_Number_Of_Transactions_CNKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Number_Of_Transactions_US'
	 */
	public void refreshK_Number_Of_Transactions_US()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Number_Of_Transactions_US'
	 */
	public XsDecimal getK_Number_Of_Transactions_US()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Number_Of_Transactions_US kpi's bean needs refresh
	 */
	public Boolean getK_Number_Of_Transactions_USKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Number_Of_Transactions_US kpi's bean needs refresh
	 */
	public void setK_Number_Of_Transactions_USKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Total_Number_Of_Transactions'
	 */
	public void refreshK_Total_Number_Of_Transactions()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Total_Number_Of_Transactions'
	 */
	public XsDecimal getK_Total_Number_Of_Transactions()
	throws OMRuntimeException
	;
	/**
	 * Returns the Target value for 'K_Total_Number_Of_Transactions'
	 */
	public XsDecimal getK_Total_Number_Of_Transactions_Target()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_Low_Range' for the KPI 'K_Total_Number_Of_Transactions'
	 */
	public XsDecimal getK_Total_Number_Of_Transactions_KR_Low_Range_KS_StartValue()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_Low_Range' for the KPI 'K_Total_Number_Of_Transactions'
	 */
	public XsDecimal getK_Total_Number_Of_Transactions_KR_Low_Range_ES_EndValue()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_Normal_Range' for the KPI 'K_Total_Number_Of_Transactions'
	 */
	public XsDecimal getK_Total_Number_Of_Transactions_KR_Normal_Range_KS_StartValue_1()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_Normal_Range' for the KPI 'K_Total_Number_Of_Transactions'
	 */
	public XsDecimal getK_Total_Number_Of_Transactions_KR_Normal_Range_ES_EndValue_1()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Total_Number_Of_Transactions kpi's bean needs refresh
	 */
	public Boolean getK_Total_Number_Of_TransactionsKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Total_Number_Of_Transactions kpi's bean needs refresh
	 */
	public void setK_Total_Number_Of_TransactionsKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Total_Payment_Amount'
	 */
	public void refreshK_Total_Payment_Amount()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Total_Payment_Amount'
	 */
	public XsDecimal getK_Total_Payment_Amount()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Total_Payment_Amount kpi's bean needs refresh
	 */
	public Boolean getK_Total_Payment_AmountKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Total_Payment_Amount kpi's bean needs refresh
	 */
	public void setK_Total_Payment_AmountKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Percentage_Of_Transactions_CN'
	 */
	public void refreshK_Percentage_Of_Transactions_CN()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Percentage_Of_Transactions_CN'
	 */
	public XsDecimal getK_Percentage_Of_Transactions_CN()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Percentage_Of_Transactions_CN kpi's bean needs refresh
	 */
	public Boolean getK_Percentage_Of_Transactions_CNKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Percentage_Of_Transactions_CN kpi's bean needs refresh
	 */
	public void setK_Percentage_Of_Transactions_CNKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Average_Payment_Amount'
	 */
	public void refreshK_Average_Payment_Amount()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Average_Payment_Amount'
	 */
	public XsDecimal getK_Average_Payment_Amount()
	throws OMRuntimeException
	;
	/**
	 * Returns the Target value for 'K_Average_Payment_Amount'
	 */
	public XsDecimal getK_Average_Payment_Amount_Target_1()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_Low_Range_4' for the KPI 'K_Average_Payment_Amount'
	 */
	public XsDecimal getK_Average_Payment_Amount_KR_Low_Range_4_KS_StartValue_2()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_Low_Range_4' for the KPI 'K_Average_Payment_Amount'
	 */
	public XsDecimal getK_Average_Payment_Amount_KR_Low_Range_4_ES_EndValue_2()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_Medium_Range' for the KPI 'K_Average_Payment_Amount'
	 */
	public XsDecimal getK_Average_Payment_Amount_KR_Medium_Range_KS_StartValue_3()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_Medium_Range' for the KPI 'K_Average_Payment_Amount'
	 */
	public XsDecimal getK_Average_Payment_Amount_KR_Medium_Range_ES_EndValue_3()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_High_Range' for the KPI 'K_Average_Payment_Amount'
	 */
	public XsDecimal getK_Average_Payment_Amount_KR_High_Range_KS_StartValue_4()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_High_Range' for the KPI 'K_Average_Payment_Amount'
	 */
	public XsDecimal getK_Average_Payment_Amount_KR_High_Range_ES_EndValue_4()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Average_Payment_Amount kpi's bean needs refresh
	 */
	public Boolean getK_Average_Payment_AmountKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Average_Payment_Amount kpi's bean needs refresh
	 */
	public void setK_Average_Payment_AmountKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Percentage_Of_Transactions_US'
	 */
	public void refreshK_Percentage_Of_Transactions_US()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Percentage_Of_Transactions_US'
	 */
	public XsDecimal getK_Percentage_Of_Transactions_US()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Percentage_Of_Transactions_US kpi's bean needs refresh
	 */
	public Boolean getK_Percentage_Of_Transactions_USKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Percentage_Of_Transactions_US kpi's bean needs refresh
	 */
	public void setK_Percentage_Of_Transactions_USKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Total_Payment_Amount_By_Million'
	 */
	public void refreshK_Total_Payment_Amount_By_Million()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Total_Payment_Amount_By_Million'
	 */
	public XsDecimal getK_Total_Payment_Amount_By_Million()
	throws OMRuntimeException
	;
	/**
	 * Returns the Target value for 'K_Total_Payment_Amount_By_Million'
	 */
	public XsDecimal getK_Total_Payment_Amount_By_Million_Target_2()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_Low_Range_10' for the KPI 'K_Total_Payment_Amount_By_Million'
	 */
	public XsDecimal getK_Total_Payment_Amount_By_Million_KR_Low_Range_10_KS_StartValue_5()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_Low_Range_10' for the KPI 'K_Total_Payment_Amount_By_Million'
	 */
	public XsDecimal getK_Total_Payment_Amount_By_Million_KR_Low_Range_10_ES_EndValue_5()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_Medium_Range_12' for the KPI 'K_Total_Payment_Amount_By_Million'
	 */
	public XsDecimal getK_Total_Payment_Amount_By_Million_KR_Medium_Range_12_KS_StartValue_6()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_Medium_Range_12' for the KPI 'K_Total_Payment_Amount_By_Million'
	 */
	public XsDecimal getK_Total_Payment_Amount_By_Million_KR_Medium_Range_12_ES_EndValue_6()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_High_Range_14' for the KPI 'K_Total_Payment_Amount_By_Million'
	 */
	public XsDecimal getK_Total_Payment_Amount_By_Million_KR_High_Range_14_KS_StartValue_7()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_High_Range_14' for the KPI 'K_Total_Payment_Amount_By_Million'
	 */
	public XsDecimal getK_Total_Payment_Amount_By_Million_KR_High_Range_14_ES_EndValue_7()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Total_Payment_Amount_By_Million kpi's bean needs refresh
	 */
	public Boolean getK_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Total_Payment_Amount_By_Million kpi's bean needs refresh
	 */
	public void setK_Total_Payment_Amount_By_MillionKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Average_Payment_Amount_In_USD'
	 */
	public void refreshK_Average_Payment_Amount_In_USD()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Average_Payment_Amount_In_USD'
	 */
	public XsDecimal getK_Average_Payment_Amount_In_USD()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Average_Payment_Amount_In_USD kpi's bean needs refresh
	 */
	public Boolean getK_Average_Payment_Amount_In_USDKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Average_Payment_Amount_In_USD kpi's bean needs refresh
	 */
	public void setK_Average_Payment_Amount_In_USDKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_SEPA_Rejected_Payments'
	 */
	public void refreshK_SEPA_Rejected_Payments()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_SEPA_Rejected_Payments'
	 */
	public XsDecimal getK_SEPA_Rejected_Payments()
	throws OMRuntimeException
	;
	/**
	 * Returns the Target value for 'K_SEPA_Rejected_Payments'
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_Target_3()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_Normal_Range_16' for the KPI 'K_SEPA_Rejected_Payments'
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_KR_Normal_Range_16_KS_StartValue_8()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_Normal_Range_16' for the KPI 'K_SEPA_Rejected_Payments'
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_KR_Normal_Range_16_ES_EndValue_8()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_Medium_Range_18' for the KPI 'K_SEPA_Rejected_Payments'
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_KR_Medium_Range_18_KS_StartValue_9()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_Medium_Range_18' for the KPI 'K_SEPA_Rejected_Payments'
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_KR_Medium_Range_18_ES_EndValue_9()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_Warning_Range' for the KPI 'K_SEPA_Rejected_Payments'
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_KR_Warning_Range_KS_StartValue_10()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_Warning_Range' for the KPI 'K_SEPA_Rejected_Payments'
	 */
	public XsDecimal getK_SEPA_Rejected_Payments_KR_Warning_Range_ES_EndValue_10()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_SEPA_Rejected_Payments kpi's bean needs refresh
	 */
	public Boolean getK_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_SEPA_Rejected_Payments kpi's bean needs refresh
	 */
	public void setK_SEPA_Rejected_PaymentsKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Number_Of_Transactions_GB'
	 */
	public void refreshK_Number_Of_Transactions_GB()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Number_Of_Transactions_GB'
	 */
	public XsDecimal getK_Number_Of_Transactions_GB()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Number_Of_Transactions_GB kpi's bean needs refresh
	 */
	public Boolean getK_Number_Of_Transactions_GBKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Number_Of_Transactions_GB kpi's bean needs refresh
	 */
	public void setK_Number_Of_Transactions_GBKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_SWIFT_Rejected_Payments'
	 */
	public void refreshK_SWIFT_Rejected_Payments()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_SWIFT_Rejected_Payments'
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments()
	throws OMRuntimeException
	;
	/**
	 * Returns the Target value for 'K_SWIFT_Rejected_Payments'
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_Target_4()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_Normal_Range_22' for the KPI 'K_SWIFT_Rejected_Payments'
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_KR_Normal_Range_22_KS_StartValue_11()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_Normal_Range_22' for the KPI 'K_SWIFT_Rejected_Payments'
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_KR_Normal_Range_22_ES_EndValue_11()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_Medium_Range_24' for the KPI 'K_SWIFT_Rejected_Payments'
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_KR_Medium_Range_24_KS_StartValue_12()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_Medium_Range_24' for the KPI 'K_SWIFT_Rejected_Payments'
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_KR_Medium_Range_24_ES_EndValue_12()
	throws OMRuntimeException
	;
	/**
	 * Returns the start value of key range 'KR_Warning_Range_26' for the KPI 'K_SWIFT_Rejected_Payments'
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_KR_Warning_Range_26_KS_StartValue_13()
	throws OMRuntimeException
	;
	/**
	 * Returns the end value of key range 'KR_Warning_Range_26' for the KPI 'K_SWIFT_Rejected_Payments'
	 */
	public XsDecimal getK_SWIFT_Rejected_Payments_KR_Warning_Range_26_ES_EndValue_13()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_SWIFT_Rejected_Payments kpi's bean needs refresh
	 */
	public Boolean getK_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_SWIFT_Rejected_Payments kpi's bean needs refresh
	 */
	public void setK_SWIFT_Rejected_PaymentsKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Percentage_Of_Transactions_GB'
	 */
	public void refreshK_Percentage_Of_Transactions_GB()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Percentage_Of_Transactions_GB'
	 */
	public XsDecimal getK_Percentage_Of_Transactions_GB()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Percentage_Of_Transactions_GB kpi's bean needs refresh
	 */
	public Boolean getK_Percentage_Of_Transactions_GBKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Percentage_Of_Transactions_GB kpi's bean needs refresh
	 */
	public void setK_Percentage_Of_Transactions_GBKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Accepted_Transaction_CN'
	 */
	public void refreshK_Accepted_Transaction_CN()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Accepted_Transaction_CN'
	 */
	public XsDecimal getK_Accepted_Transaction_CN()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Accepted_Transaction_CN kpi's bean needs refresh
	 */
	public Boolean getK_Accepted_Transaction_CNKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Accepted_Transaction_CN kpi's bean needs refresh
	 */
	public void setK_Accepted_Transaction_CNKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Accepted_Transaction_GB'
	 */
	public void refreshK_Accepted_Transaction_GB()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Accepted_Transaction_GB'
	 */
	public XsDecimal getK_Accepted_Transaction_GB()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Accepted_Transaction_GB kpi's bean needs refresh
	 */
	public Boolean getK_Accepted_Transaction_GBKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Accepted_Transaction_GB kpi's bean needs refresh
	 */
	public void setK_Accepted_Transaction_GBKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Accepted_Transaction_US'
	 */
	public void refreshK_Accepted_Transaction_US()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Accepted_Transaction_US'
	 */
	public XsDecimal getK_Accepted_Transaction_US()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Accepted_Transaction_US kpi's bean needs refresh
	 */
	public Boolean getK_Accepted_Transaction_USKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Accepted_Transaction_US kpi's bean needs refresh
	 */
	public void setK_Accepted_Transaction_USKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Rejected_Transaction_CN'
	 */
	public void refreshK_Rejected_Transaction_CN()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Rejected_Transaction_CN'
	 */
	public XsDecimal getK_Rejected_Transaction_CN()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Rejected_Transaction_CN kpi's bean needs refresh
	 */
	public Boolean getK_Rejected_Transaction_CNKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Rejected_Transaction_CN kpi's bean needs refresh
	 */
	public void setK_Rejected_Transaction_CNKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Rejected_Transaction_GB'
	 */
	public void refreshK_Rejected_Transaction_GB()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Rejected_Transaction_GB'
	 */
	public XsDecimal getK_Rejected_Transaction_GB()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Rejected_Transaction_GB kpi's bean needs refresh
	 */
	public Boolean getK_Rejected_Transaction_GBKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Rejected_Transaction_GB kpi's bean needs refresh
	 */
	public void setK_Rejected_Transaction_GBKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Rejected_Transaction_US'
	 */
	public void refreshK_Rejected_Transaction_US()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Rejected_Transaction_US'
	 */
	public XsDecimal getK_Rejected_Transaction_US()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Rejected_Transaction_US kpi's bean needs refresh
	 */
	public Boolean getK_Rejected_Transaction_USKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Rejected_Transaction_US kpi's bean needs refresh
	 */
	public void setK_Rejected_Transaction_USKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Value_Of_Vendor_Payment_CN'
	 */
	public void refreshK_Value_Of_Vendor_Payment_CN()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Value_Of_Vendor_Payment_CN'
	 */
	public XsDecimal getK_Value_Of_Vendor_Payment_CN()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Value_Of_Vendor_Payment_CN kpi's bean needs refresh
	 */
	public Boolean getK_Value_Of_Vendor_Payment_CNKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Value_Of_Vendor_Payment_CN kpi's bean needs refresh
	 */
	public void setK_Value_Of_Vendor_Payment_CNKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Value_Of_Vendor_Payment_GB'
	 */
	public void refreshK_Value_Of_Vendor_Payment_GB()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Value_Of_Vendor_Payment_GB'
	 */
	public XsDecimal getK_Value_Of_Vendor_Payment_GB()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Value_Of_Vendor_Payment_GB kpi's bean needs refresh
	 */
	public Boolean getK_Value_Of_Vendor_Payment_GBKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Value_Of_Vendor_Payment_GB kpi's bean needs refresh
	 */
	public void setK_Value_Of_Vendor_Payment_GBKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Value_Of_Vendor_Payment_US'
	 */
	public void refreshK_Value_Of_Vendor_Payment_US()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Value_Of_Vendor_Payment_US'
	 */
	public XsDecimal getK_Value_Of_Vendor_Payment_US()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Value_Of_Vendor_Payment_US kpi's bean needs refresh
	 */
	public Boolean getK_Value_Of_Vendor_Payment_USKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Value_Of_Vendor_Payment_US kpi's bean needs refresh
	 */
	public void setK_Value_Of_Vendor_Payment_USKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Average_TrunAround_Time_For_Payment_Approval'
	 */
	public void refreshK_Average_TrunAround_Time_For_Payment_Approval()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Average_TrunAround_Time_For_Payment_Approval'
	 */
	public XsDuration getK_Average_TrunAround_Time_For_Payment_Approval()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Average_TrunAround_Time_For_Payment_Approval kpi's bean needs refresh
	 */
	public Boolean getK_Average_TrunAround_Time_For_Payment_ApprovalKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Average_TrunAround_Time_For_Payment_Approval kpi's bean needs refresh
	 */
	public void setK_Average_TrunAround_Time_For_Payment_ApprovalKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Value_Of_Payments_Awaiting_Approval'
	 */
	public void refreshK_Value_Of_Payments_Awaiting_Approval()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Value_Of_Payments_Awaiting_Approval'
	 */
	public XsDecimal getK_Value_Of_Payments_Awaiting_Approval()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Value_Of_Payments_Awaiting_Approval kpi's bean needs refresh
	 */
	public Boolean getK_Value_Of_Payments_Awaiting_ApprovalKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Value_Of_Payments_Awaiting_Approval kpi's bean needs refresh
	 */
	public void setK_Value_Of_Payments_Awaiting_ApprovalKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Volume_Of_Payment_Awaiting_Approval'
	 */
	public void refreshK_Volume_Of_Payment_Awaiting_Approval()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Volume_Of_Payment_Awaiting_Approval'
	 */
	public XsDecimal getK_Volume_Of_Payment_Awaiting_Approval()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Volume_Of_Payment_Awaiting_Approval kpi's bean needs refresh
	 */
	public Boolean getK_Volume_Of_Payment_Awaiting_ApprovalKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Volume_Of_Payment_Awaiting_Approval kpi's bean needs refresh
	 */
	public void setK_Volume_Of_Payment_Awaiting_ApprovalKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Accepted_Transaction_Value_CN'
	 */
	public void refreshK_Accepted_Transaction_Value_CN()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Accepted_Transaction_Value_CN'
	 */
	public XsDecimal getK_Accepted_Transaction_Value_CN()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Accepted_Transaction_Value_CN kpi's bean needs refresh
	 */
	public Boolean getK_Accepted_Transaction_Value_CNKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Accepted_Transaction_Value_CN kpi's bean needs refresh
	 */
	public void setK_Accepted_Transaction_Value_CNKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Accepted_Transaction_Value_GB'
	 */
	public void refreshK_Accepted_Transaction_Value_GB()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Accepted_Transaction_Value_GB'
	 */
	public XsDecimal getK_Accepted_Transaction_Value_GB()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Accepted_Transaction_Value_GB kpi's bean needs refresh
	 */
	public Boolean getK_Accepted_Transaction_Value_GBKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Accepted_Transaction_Value_GB kpi's bean needs refresh
	 */
	public void setK_Accepted_Transaction_Value_GBKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Accepted_Transaction_Value_US'
	 */
	public void refreshK_Accepted_Transaction_Value_US()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Accepted_Transaction_Value_US'
	 */
	public XsDecimal getK_Accepted_Transaction_Value_US()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Accepted_Transaction_Value_US kpi's bean needs refresh
	 */
	public Boolean getK_Accepted_Transaction_Value_USKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Accepted_Transaction_Value_US kpi's bean needs refresh
	 */
	public void setK_Accepted_Transaction_Value_USKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Rejected_Transaction_Value_CN'
	 */
	public void refreshK_Rejected_Transaction_Value_CN()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Rejected_Transaction_Value_CN'
	 */
	public XsDecimal getK_Rejected_Transaction_Value_CN()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Rejected_Transaction_Value_CN kpi's bean needs refresh
	 */
	public Boolean getK_Rejected_Transaction_Value_CNKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Rejected_Transaction_Value_CN kpi's bean needs refresh
	 */
	public void setK_Rejected_Transaction_Value_CNKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Rejected_Transaction_Value_GB'
	 */
	public void refreshK_Rejected_Transaction_Value_GB()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Rejected_Transaction_Value_GB'
	 */
	public XsDecimal getK_Rejected_Transaction_Value_GB()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Rejected_Transaction_Value_GB kpi's bean needs refresh
	 */
	public Boolean getK_Rejected_Transaction_Value_GBKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Rejected_Transaction_Value_GB kpi's bean needs refresh
	 */
	public void setK_Rejected_Transaction_Value_GBKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Refresh the KPI value for 'K_Rejected_Transaction_Value_US'
	 */
	public void refreshK_Rejected_Transaction_Value_US()
	throws OMRuntimeException
	;

	/**
	 * Return the KPI value for 'K_Rejected_Transaction_Value_US'
	 */
	public XsDecimal getK_Rejected_Transaction_Value_US()
	throws OMRuntimeException
	;
	/**
	 * Returns whether the K_Rejected_Transaction_Value_US kpi's bean needs refresh
	 */
	public Boolean getK_Rejected_Transaction_Value_USKpiBeanNeedsRefresh()
	;

	/**
	 * Sets whether the K_Rejected_Transaction_Value_US kpi's bean needs refresh
	 */
	public void setK_Rejected_Transaction_Value_USKpiBeanNeedsRefresh(final Boolean isDirty)
	;
	/**
	 * Marks this context instance as ready for deletion.
	 */
	public void setIsReadyForDeletionWrapperToTrue()
	throws OMRuntimeException
	;
	
	/**
	 * Returns the static metadata of this context instance.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
}
