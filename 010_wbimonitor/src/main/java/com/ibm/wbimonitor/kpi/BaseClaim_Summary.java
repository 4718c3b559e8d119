/*
 * Declares the contract for a monitoring-context type that extends BaseMonitoringContextInterface
 * with one method taking an EventWrapper, five trigger groups and twenty KPI groups, with all
 * values passed as XsBoolean, XsDateTime or XsDecimal. Each trigger group pairs an evaluation
 * method, which receives two SituationReference lists and a processing result, with accessors for
 * its last evaluation and its next evaluation time. Each KPI group pairs a void refresh method
 * with a value getter, a target getter, start and end value getters per range, and a boxed Boolean
 * needs-refresh flag. The interface fixes no call order among these methods; any such order lives
 * in implementing classes.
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
 * Every method here except the needs-refresh accessors and getStaticMCInstanceMetadata lists
 * OMRuntimeException in its throws clause. Code that calls value getters, refreshes, triggers or
 * the deletion setter has to allow for that exception, while flag reads and writes declare none.
 */
public interface BaseClaim_Summary extends
		BaseMonitoringContextInterface {

    /**
     * Returns nothing, so any outcome of handling the event reaches the caller only through
     * resultsHolder, a thrown OMRuntimeException, or later reads of this instance's accessors. It
     * is the only method in this interface that takes an EventWrapper.
     */
    public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult resultsHolder) throws OMRuntimeException;
    
	/**
	 * Returns the trigger outcome as XsBoolean. It receives two separate SituationReference lists,
	 * situationReferenceList and additionalSituationReferences, plus processingResult, so
	 * situations and processing effects can be reported through the arguments rather than the
	 * return value. Callers should pass lists the implementation may add to.
	 */
	public XsBoolean triggerT_Too_Many_Paid_Claims_Trigger( List<SituationReference> situationReferenceList, List<SituationReference> additionalSituationReferences, MCInstanceProcessingResult processingResult) throws OMRuntimeException ;

    /**
     * Stores an XsBoolean beside the trigger, separate from the value the evaluation method
     * returns. The evaluation result and this stored value can therefore differ until something
     * writes the new result here.
     */
    public void setLastEvaluationT_Too_Many_Paid_Claims_Trigger(XsBoolean value)  throws OMRuntimeException ;
    
    /**
     * Nothing in the interface constrains reading this before any set. What an unset value returns
     * is decided by the implementing class, so callers should not assume a non-null XsBoolean.
     */
    public XsBoolean getLastEvaluationT_Too_Many_Paid_Claims_Trigger()  throws OMRuntimeException ;

    /**
     * Every trigger in this interface carries the _1 suffix on its next evaluation time accessors.
     * Code that builds these method names from a trigger name has to include it.
     */
    public XsDateTime getNextEvalTime_1T_Too_Many_Paid_Claims_Trigger()  throws OMRuntimeException ;
    
    /**
     * The evaluation method takes no time argument. A new next evaluation time reaches this state
     * only through this setter or through whatever an implementation does inside the evaluation.
     */
    public void setNextEvalTime_1T_Too_Many_Paid_Claims_Trigger(XsDateTime value)  throws OMRuntimeException ;
    /**
     * Second trigger group. It has the same five-method shape as the one above: evaluation with
     * two reference lists and a processing result, last evaluation get and set, and next
     * evaluation time get and set.
     */
    public XsBoolean triggerT_Too_Many_Submitted_Claims_Alert_Trigger( List<SituationReference> situationReferenceList, List<SituationReference> additionalSituationReferences, MCInstanceProcessingResult processingResult) throws OMRuntimeException ;

    public void setLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger(XsBoolean value)  throws OMRuntimeException ;
    
    public XsBoolean getLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger()  throws OMRuntimeException ;

    public XsDateTime getNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger()  throws OMRuntimeException ;
    
    public void setNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger(XsDateTime value)  throws OMRuntimeException ;
    /**
     * Third trigger group. Its evaluation signature matches the others exactly, so a caller can
     * evaluate every trigger with the same pair of lists and the same processing result if it
     * chooses.
     */
    public XsBoolean triggerT_Average_Claims_Amount_Alert_Trigger( List<SituationReference> situationReferenceList, List<SituationReference> additionalSituationReferences, MCInstanceProcessingResult processingResult) throws OMRuntimeException ;

    public void setLastEvaluationT_Average_Claims_Amount_Alert_Trigger(XsBoolean value)  throws OMRuntimeException ;
    
    public XsBoolean getLastEvaluationT_Average_Claims_Amount_Alert_Trigger()  throws OMRuntimeException ;

    public XsDateTime getNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger()  throws OMRuntimeException ;
    
    public void setNextEvalTime_1T_Average_Claims_Amount_Alert_Trigger(XsDateTime value)  throws OMRuntimeException ;
    /**
     * Fourth trigger group. Like the others, it keeps its last outcome as XsBoolean and its
     * schedule as XsDateTime, with no integer or plain Java date types in these signatures.
     */
    public XsBoolean triggerT_Highest_Claim_Amount_Alert_Trigger( List<SituationReference> situationReferenceList, List<SituationReference> additionalSituationReferences, MCInstanceProcessingResult processingResult) throws OMRuntimeException ;

    public void setLastEvaluationT_Highest_Claim_Amount_Alert_Trigger(XsBoolean value)  throws OMRuntimeException ;
    
    public XsBoolean getLastEvaluationT_Highest_Claim_Amount_Alert_Trigger()  throws OMRuntimeException ;

    public XsDateTime getNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger()  throws OMRuntimeException ;
    
    public void setNextEvalTime_1T_Highest_Claim_Amount_Alert_Trigger(XsDateTime value)  throws OMRuntimeException ;
    /**
     * Last of the five trigger groups. Each group here has exactly the same five methods, so
     * keeping the pattern means adding all five when another trigger is introduced.
     */
    public XsBoolean triggerT_Total_Claim_Amount_Alert_Trigger( List<SituationReference> situationReferenceList, List<SituationReference> additionalSituationReferences, MCInstanceProcessingResult processingResult) throws OMRuntimeException ;

    public void setLastEvaluationT_Total_Claim_Amount_Alert_Trigger(XsBoolean value)  throws OMRuntimeException ;
    
    public XsBoolean getLastEvaluationT_Total_Claim_Amount_Alert_Trigger()  throws OMRuntimeException ;

    public XsDateTime getNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger()  throws OMRuntimeException ;
    
    public void setNextEvalTime_1T_Total_Claim_Amount_Alert_Trigger(XsDateTime value)  throws OMRuntimeException ;
    /**
	 * Average claims amount of umbrella insurance
	 */
	public void refreshK_Average_Claims_Amount_Of_Umbrella_Insurance()  throws OMRuntimeException ;

    /**
     * Returns the KPI value as XsDecimal. The refresh method above returns void, so a recomputed
     * value becomes visible to callers only through this getter.
     */
    public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance()  throws OMRuntimeException ;

    /**
     * The target is exposed through its own getter, separate from the value. Comparing value and
     * target is left to callers, since the interface declares no method that does it.
     */
    public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_Target_5()  throws OMRuntimeException ;
 
    /**
     * The Acceptable range has one start getter and one end getter. The Warning and Attention
     * ranges below follow the same start-then-end pairing, giving this KPI three ranges.
     */
    public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Acceptable_KS_StartValue()  throws OMRuntimeException ;

    /**
     * The interface does not enforce that a range's start is below its end, or that ranges do not
     * overlap or leave gaps. Code that classifies a value must handle whatever these getters
     * return.
     */
    public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Acceptable_ES_EndValue()  throws OMRuntimeException ;

    /**
     * Warning range bounds. Like every other range getter here, they return XsDecimal and declare
     * OMRuntimeException, so reading a bound can fail in the same way as reading the value.
     */
    public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Warning_KS_StartValue_1()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Warning_ES_EndValue_1()  throws OMRuntimeException ;

    /**
     * Attention range bounds, the third range for this KPI. Some KPIs further down have only
     * Acceptable and Warning, so code that loops over ranges cannot assume three.
     */
    public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_KS_StartValue_2()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_ES_EndValue_2()  throws OMRuntimeException ;

	/**
	 * Boxed Boolean, so the flag can hold null as well as true and false, and callers unboxing it
	 * must handle null. Unlike the value and range getters, this accessor declares no exception.
	 */
	public Boolean getK_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh();
	/**
	 * Nothing in the interface links setting this flag to calling
	 * refreshK_Average_Claims_Amount_Of_Umbrella_Insurance. Any rule that a true flag must be
	 * followed by a refresh lives in callers or implementations.
	 */
	public void setK_Average_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Average claims amount of auto insurance.
	 */
	public void refreshK_Average_Claims_Amount_Of_Auto_Insurance()  throws OMRuntimeException ;

    /**
     * This group follows the same pattern: void refresh, then an XsDecimal value getter. Its range
     * getters carry numeric parts in their names that differ from those of the umbrella group, so
     * the names cannot be derived from the KPI name alone.
     */
    public XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_Target_6()  throws OMRuntimeException ;
 
    public XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_6_KS_StartValue_3()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_6_ES_EndValue_3()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Warning_8_KS_StartValue_4()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Warning_8_ES_EndValue_4()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Attention_10_KS_StartValue_5()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Attention_10_ES_EndValue_5()  throws OMRuntimeException ;

	/**
	 * Same boxed-flag rule as the other KPIs: it may be null and declares no exception, and the
	 * interface does not tie it to the refresh call.
	 */
	public Boolean getK_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh();
	public void setK_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Total claims amount of auto insurance
	 */
	public void refreshK_Total_Claims_Amount_Of_Auto_Insurance()  throws OMRuntimeException ;

    /**
     * Total amount for this KPI, again as XsDecimal with three ranges: Acceptable, Warning and
     * Attention, each with a start and an end getter.
     */
    public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_Target_7()  throws OMRuntimeException ;
 
    public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_12_KS_StartValue_6()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_12_ES_EndValue_6()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Warning_14_KS_StartValue_7()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Warning_14_ES_EndValue_7()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Attention_16_KS_StartValue_8()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Auto_Insurance_KR_Attention_16_ES_EndValue_8()  throws OMRuntimeException ;

	public Boolean getK_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh();
	public void setK_Total_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Average claims amount
	 */
	public void refreshK_Average_Claims_Amount()  throws OMRuntimeException ;

    /**
     * This KPI has no insurance qualifier in its name and keeps the same three-range layout. Its
     * value getter, like the others, returns XsDecimal and may throw OMRuntimeException.
     */
    public XsDecimal getK_Average_Claims_Amount()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Target_2()  throws OMRuntimeException ;
 
    public XsDecimal getK_Average_Claims_Amount_KR_Acceptable_18_KS_StartValue_9()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_KR_Acceptable_18_ES_EndValue_9()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_KR_Warning_20_KS_StartValue_10()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_KR_Warning_20_ES_EndValue_10()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_KR_Attention_22_KS_StartValue_11()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_KR_Attention_22_ES_EndValue_11()  throws OMRuntimeException ;

	public Boolean getK_Average_Claims_AmountKpiBeanNeedsRefresh();
	public void setK_Average_Claims_AmountKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Total claims amount of home insurance
	 */
	public void refreshK_Total_Claims_Amount_Of_Home_Insurance()  throws OMRuntimeException ;

    /**
     * Home insurance total amount. Three ranges follow, each with a start and an end getter.
     */
    public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_Target_9()  throws OMRuntimeException ;
 
    public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_KR_Acceptable_24_KS_StartValue_12()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_KR_Acceptable_24_ES_EndValue_12()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_KR_Warning_26_KS_StartValue_13()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_KR_Warning_26_ES_EndValue_13()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_KR_Attention_28_KS_StartValue_14()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Home_Insurance_KR_Attention_28_ES_EndValue_14()  throws OMRuntimeException ;

	public Boolean getK_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh();
	public void setK_Total_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Total paid claims
	 */
	public void refreshK_Total_Paid_Claims()  throws OMRuntimeException ;

    /**
     * This KPI group has only Acceptable and Warning ranges and no Attention getters, so code that
     * walks every KPI's ranges must allow for two or three.
     */
    public XsDecimal getK_Total_Paid_Claims()  throws OMRuntimeException ;

    /**
     * The only target getter in this interface without a numeric suffix in its name. Code that
     * expects a suffixed name, as on every other target getter, will not find this one.
     */
    public XsDecimal getK_Total_Paid_Claims_Target()  throws OMRuntimeException ;
 
    public XsDecimal getK_Total_Paid_Claims_KR_Acceptable_30_KS_StartValue_15()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_KR_Acceptable_30_ES_EndValue_15()  throws OMRuntimeException ;

    /**
     * Warning is the last range for this KPI. No Attention start or end getter exists for it.
     */
    public XsDecimal getK_Total_Paid_Claims_KR_Warning_32_KS_StartValue_16()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_KR_Warning_32_ES_EndValue_16()  throws OMRuntimeException ;

	/**
	 * Flag accessors for this two-range KPI have the same shape as those for three-range KPIs. The
	 * flag does not reveal how many ranges a KPI has.
	 */
	public Boolean getK_Total_Paid_ClaimsKpiBeanNeedsRefresh();
	public void setK_Total_Paid_ClaimsKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Highest amount of a home insurance
	 */
	public void refreshK_Highest_Amount_Of_Home_Insurance()  throws OMRuntimeException ;

    /**
     * Another two-range KPI, with Acceptable and Warning only. Its value is an XsDecimal like the
     * amount and count KPIs, so the return type does not distinguish maxima from totals.
     */
    public XsDecimal getK_Highest_Amount_Of_Home_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_Of_Home_Insurance_Target_11()  throws OMRuntimeException ;
 
    public XsDecimal getK_Highest_Amount_Of_Home_Insurance_KR_Acceptable_34_KS_StartValue_17()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_Of_Home_Insurance_KR_Acceptable_34_ES_EndValue_17()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_Of_Home_Insurance_KR_Warning_36_KS_StartValue_18()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_Of_Home_Insurance_KR_Warning_36_ES_EndValue_18()  throws OMRuntimeException ;

	public Boolean getK_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh();
	public void setK_Highest_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * total paid claims of home insurance
	 */
	public void refreshK_Total_Paid_Claims_Of_Home_Insurance()  throws OMRuntimeException ;

    /**
     * Two-range KPI, with Acceptable and Warning bounds only.
     */
    public XsDecimal getK_Total_Paid_Claims_Of_Home_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_Of_Home_Insurance_Target_12()  throws OMRuntimeException ;
 
    public XsDecimal getK_Total_Paid_Claims_Of_Home_Insurance_KR_Acceptable_38_KS_StartValue_19()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_Of_Home_Insurance_KR_Acceptable_38_ES_EndValue_19()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_Of_Home_Insurance_KR_Warning_40_KS_StartValue_20()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_Of_Home_Insurance_KR_Warning_40_ES_EndValue_20()  throws OMRuntimeException ;

	public Boolean getK_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh();
	public void setK_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Total claim amount
	 */
	public void refreshK_Total_Claims_Amount()  throws OMRuntimeException ;

    /**
     * Three-range KPI. Its target getter ends in _4, which again shows that the suffixes follow no
     * order visible in this interface.
     */
    public XsDecimal getK_Total_Claims_Amount()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Target_4()  throws OMRuntimeException ;
 
    public XsDecimal getK_Total_Claims_Amount_KR_Acceptable_42_KS_StartValue_21()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_KR_Acceptable_42_ES_EndValue_21()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_KR_Warning_44_KS_StartValue_22()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_KR_Warning_44_ES_EndValue_22()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_KR_Attention_46_KS_StartValue_23()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_KR_Attention_46_ES_EndValue_23()  throws OMRuntimeException ;

	public Boolean getK_Total_Claims_AmountKpiBeanNeedsRefresh();
	public void setK_Total_Claims_AmountKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Average claims amount of home insurance
	 */
	public void refreshK_Average_Claims_Amount_Of_Home_Insurance()  throws OMRuntimeException ;

    /**
     * Three-range KPI, with Acceptable, Warning and Attention bounds.
     */
    public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_Target_14()  throws OMRuntimeException ;
 
    public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_KR_Acceptable_48_KS_StartValue_24()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_KR_Acceptable_48_ES_EndValue_24()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_KR_Warning_50_KS_StartValue_25()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_KR_Warning_50_ES_EndValue_25()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_KR_Attention_52_KS_StartValue_26()  throws OMRuntimeException ;

    public XsDecimal getK_Average_Claims_Amount_Of_Home_Insurance_KR_Attention_52_ES_EndValue_26()  throws OMRuntimeException ;

	public Boolean getK_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh();
	public void setK_Average_Claims_Amount_Of_Home_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Total submitted claims of auto insurance
	 */
	public void refreshK_Total_Submitted_Claims_Of_Auto_Insurance()  throws OMRuntimeException ;

    /**
     * Counts are returned as XsDecimal here too, not as an integer type, so callers handle
     * submitted-claim counts with the same decimal type as amounts. This KPI has three ranges.
     */
    public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_Target_15()  throws OMRuntimeException ;
 
    public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Acceptable_54_KS_StartValue_27()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Acceptable_54_ES_EndValue_27()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Warning_56_KS_StartValue_28()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Warning_56_ES_EndValue_28()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Attention_58_KS_StartValue_29()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Attention_58_ES_EndValue_29()  throws OMRuntimeException ;

	public Boolean getK_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh();
	public void setK_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Total paid claims of umbrella insurance
	 */
	public void refreshK_Total_Paid_Claims_Of_Umbrella_Insurance()  throws OMRuntimeException ;

    /**
     * Two-range KPI; no Attention getters are declared.
     */
    public XsDecimal getK_Total_Paid_Claims_Of_Umbrella_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_Of_Umbrella_Insurance_Target_16()  throws OMRuntimeException ;
 
    public XsDecimal getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Acceptable_60_KS_StartValue_30()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Acceptable_60_ES_EndValue_30()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Warning_62_KS_StartValue_31()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_Of_Umbrella_Insurance_KR_Warning_62_ES_EndValue_31()  throws OMRuntimeException ;

	public Boolean getK_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh();
	public void setK_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Highest amount of an umbrella insurance.
	 */
	public void refreshK_Highest_Amount_Of_Umbrella_Insurance()  throws OMRuntimeException ;

    /**
     * Two-range KPI; only Acceptable and Warning bounds exist.
     */
    public XsDecimal getK_Highest_Amount_Of_Umbrella_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_Of_Umbrella_Insurance_Target_17()  throws OMRuntimeException ;
 
    public XsDecimal getK_Highest_Amount_Of_Umbrella_Insurance_KR_Acceptable_64_KS_StartValue_32()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_Of_Umbrella_Insurance_KR_Acceptable_64_ES_EndValue_32()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_Of_Umbrella_Insurance_KR_Warning_66_KS_StartValue_33()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_Of_Umbrella_Insurance_KR_Warning_66_ES_EndValue_33()  throws OMRuntimeException ;

	public Boolean getK_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh();
	public void setK_Highest_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Total paid claims of auto insurance
	 */
	public void refreshK_Total_Paid_Claims_Of_Auto_Insurance()  throws OMRuntimeException ;

    /**
     * Two-range KPI, following the same layout as the other paid-claims groups.
     */
    public XsDecimal getK_Total_Paid_Claims_Of_Auto_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_Of_Auto_Insurance_Target_18()  throws OMRuntimeException ;
 
    public XsDecimal getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Acceptable_68_KS_StartValue_34()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Acceptable_68_ES_EndValue_34()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Warning_70_KS_StartValue_35()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Warning_70_ES_EndValue_35()  throws OMRuntimeException ;

	public Boolean getK_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh();
	public void setK_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Total submitted claims
	 */
	public void refreshK_Total_Submitted_Claims()  throws OMRuntimeException ;

    /**
     * Two-range KPI, with Acceptable and Warning only.
     */
    public XsDecimal getK_Total_Submitted_Claims()  throws OMRuntimeException ;

    /**
     * Target getter with suffix _1, even though this KPI group appears far down the interface. The
     * suffix gives no position within it.
     */
    public XsDecimal getK_Total_Submitted_Claims_Target_1()  throws OMRuntimeException ;
 
    public XsDecimal getK_Total_Submitted_Claims_KR_Acceptable_72_KS_StartValue_36()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_KR_Acceptable_72_ES_EndValue_36()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_KR_Warning_74_KS_StartValue_37()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_KR_Warning_74_ES_EndValue_37()  throws OMRuntimeException ;

	public Boolean getK_Total_Submitted_ClaimsKpiBeanNeedsRefresh();
	public void setK_Total_Submitted_ClaimsKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Highest amount of a claim.
	 */
	public void refreshK_Highest_Amount()  throws OMRuntimeException ;

    /**
     * Two-range KPI, with Acceptable and Warning bounds only.
     */
    public XsDecimal getK_Highest_Amount()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_Target_3()  throws OMRuntimeException ;
 
    public XsDecimal getK_Highest_Amount_KR_Acceptable_76_KS_StartValue_38()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_KR_Acceptable_76_ES_EndValue_38()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_KR_Warning_78_KS_StartValue_39()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_KR_Warning_78_ES_EndValue_39()  throws OMRuntimeException ;

	public Boolean getK_Highest_AmountKpiBeanNeedsRefresh();
	public void setK_Highest_AmountKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Total claims amount of umbrella insurance
	 */
	public void refreshK_Total_Claims_Amount_Of_Umbrella_Insurance()  throws OMRuntimeException ;

    /**
     * Three-range KPI, with Acceptable, Warning and Attention bounds.
     */
    public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_Target_21()  throws OMRuntimeException ;
 
    public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Acceptable_80_KS_StartValue_40()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Acceptable_80_ES_EndValue_40()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Warning_82_KS_StartValue_41()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Warning_82_ES_EndValue_41()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_84_KS_StartValue_42()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Claims_Amount_Of_Umbrella_Insurance_KR_Attention_84_ES_EndValue_42()  throws OMRuntimeException ;

	public Boolean getK_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh();
	public void setK_Total_Claims_Amount_Of_Umbrella_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Highest amount of an auto insurance
	 */
	public void refreshK_Highest_Amount_Of_Auto_Insurance()  throws OMRuntimeException ;

    /**
     * Two-range KPI.
     */
    public XsDecimal getK_Highest_Amount_Of_Auto_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_Of_Auto_Insurance_Target_22()  throws OMRuntimeException ;
 
    public XsDecimal getK_Highest_Amount_Of_Auto_Insurance_KR_Acceptable_86_KS_StartValue_43()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_Of_Auto_Insurance_KR_Acceptable_86_ES_EndValue_43()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_Of_Auto_Insurance_KR_Warning_88_KS_StartValue_44()  throws OMRuntimeException ;

    public XsDecimal getK_Highest_Amount_Of_Auto_Insurance_KR_Warning_88_ES_EndValue_44()  throws OMRuntimeException ;

	public Boolean getK_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh();
	public void setK_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Total submitted claims of home insurance
	 */
	public void refreshK_Total_Submitted_Claims_Of_Home_Insurance()  throws OMRuntimeException ;

    /**
     * Three-range KPI.
     */
    public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_Target_23()  throws OMRuntimeException ;
 
    public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Acceptable_90_KS_StartValue_45()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Acceptable_90_ES_EndValue_45()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Warning_92_KS_StartValue_46()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Warning_92_ES_EndValue_46()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Attention_94_KS_StartValue_47()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Home_Insurance_KR_Attention_94_ES_EndValue_47()  throws OMRuntimeException ;

	public Boolean getK_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh();
	public void setK_Total_Submitted_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh( Boolean var );
	/**
	 * Total submitted claims of umbrella insurance
	 */
	public void refreshK_Total_Submitted_Claims_Of_Umbrella_Insurance()  throws OMRuntimeException ;

    /**
     * Three-range KPI, the last KPI group. Its Attention getters carry the highest numeric
     * suffixes in the interface.
     */
    public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_Target_24()  throws OMRuntimeException ;
 
    public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Acceptable_96_KS_StartValue_48()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Acceptable_96_ES_EndValue_48()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Warning_98_KS_StartValue_49()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Warning_98_ES_EndValue_49()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Attention_100_KS_StartValue_50()  throws OMRuntimeException ;

    public XsDecimal getK_Total_Submitted_Claims_Of_Umbrella_Insurance_KR_Attention_100_ES_EndValue_50()  throws OMRuntimeException ;

	public Boolean getK_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh();
	/**
	 * The last of the forty needs-refresh accessors, two for each of the twenty KPIs. None of them
	 * declares OMRuntimeException.
	 */
	public void setK_Total_Submitted_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh( Boolean var );
 
	/**
	 * Takes no argument and only offers a change to true. This interface declares no getter or
	 * reset for that state, so what reads it and whether it can return to false are up to the
	 * implementing class.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException ;
	
	// metadata retrieval
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();
	}
