/*
 * Declares what a monitoring context must provide for one event entry point, one trigger with its
 * stored last evaluation and next evaluation time, and a set of decimal KPI values grouped by area
 * code. Most area groups follow the same pattern: a refresh method, a getter for the KPI value, a
 * target getter, start and end getters for Acceptable, Warning and Attention ranges, and a Boolean
 * NeedsRefresh getter and setter. The trigger's XsBoolean result type matches the type of the
 * last-evaluation accessors. Implementations also take on BaseMonitoringContextInterface. Every
 * method except the NeedsRefresh accessors declares OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;

import java.util.List;

/*
 * Monitoring context of the BaseAcceptRequest KPIs. Declares the event entry and trigger
 * methods, and the KPI accessors and refresh operations for the inactive patient ratio
 * values across the listed areas.
 */
public interface BaseAcceptRequest_KPI_Context
extends BaseMonitoringContextInterface {

     /**
      * Handles one incoming event, passed in its EventWrapper, together with the processing result
      * of the previous instance step. It returns void, so the caller gets nothing back from this
      * call; any effect can show only in the objects passed in or in the context's own state.
      */
     public void onOM_OnTimeEventEntry(EventWrapper parameterEntryContext, MCInstanceProcessingResult lastInstanceProcessingResult)
		throws OMRuntimeException;
     /**
      * Takes two SituationReference lists, current and last, plus a processing result, and returns
      * an XsBoolean. The interface sets no rule that either list is non-null or non-empty, so an
      * implementation has to handle both cases itself. It declares the plain java.util.List type,
      * so no particular list class can be assumed.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_InactivePatient(List<com.ibm.wbimonitor.server.modellogic.SituationReference> currentSituations, List<com.ibm.wbimonitor.server.modellogic.SituationReference> lastSituations, MCInstanceProcessingResult trigInfo)
		throws OMRuntimeException;
     /**
      * Takes the same XsBoolean type the trigger returns, so a trigger result can be stored here
      * as is, with no conversion.
      */
     public void setLastEvaluationT_InactivePatient(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean accessorValue)
		throws OMRuntimeException;
     /**
      * Reads back the value given to the setter above. Before any set, the result is whatever
      * initial value the implementation holds; the interface does not define it.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_InactivePatient()
		throws OMRuntimeException;
     /**
      * The trailing _1 belongs to the name and must be kept exactly when calling or implementing
      * this method. The value is an XsDateTime, not a Java date type.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getNextEvalTime_1T_InactivePatient()
		throws OMRuntimeException;
     /**
      * Pairs with the getter above and takes the same XsDateTime type, so a value that was read
      * can be written back unchanged.
      */
     public void setNextEvalTime_1T_InactivePatient(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime accessorValue)
		throws OMRuntimeException;
     
     /**
      * Takes no arguments and returns nothing. The interface does not tie this call to the
      * NeedsRefresh flag further down, so whether a refresh reads or clears that flag is up to the
      * implementation.
      */
     public void refreshK_Inactive_Patient_Ratio_In_VA()
		throws OMRuntimeException;
     /**
      * Returns the area's KPI value as an XsDecimal. The interface does not say whether it must be
      * called after the refresh above.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_VA()
		throws OMRuntimeException;
     /**
      * The target getter for the first area has no numeric suffix. Later areas number it by their
      * position in this interface, counting this area as 0: WA is _1, WV is _2, and so on.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_VA_Target()
		throws OMRuntimeException;
     /**
      * Area VA's Acceptable range has no suffix on its start and end getters, and Warning and
      * Attention use _1 and _2. The next area continues from _3, so a range's suffix is 3 × area
      * position plus 0, 1 or 2.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_VA_KR_Acceptable_KS_StartValue()
		throws OMRuntimeException;
     /**
      * Start and end are separate XsDecimal getters. The interface does not require start to be at
      * most end, or that the Acceptable, Warning and Attention ranges stay apart.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_VA_KR_Acceptable_ES_EndValue()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_VA_KR_Warning_KS_StartValue_1()
		throws OMRuntimeException;
     /**
      * The start and end getters of one range share the same trailing number, here _1, so a
      * mismatched pair of numbers points to two different ranges.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_VA_KR_Warning_ES_EndValue_1()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_VA_KR_Attention_KS_StartValue_2()
		throws OMRuntimeException;
     /**
      * Completes the six range bounds for VA: start and end for each of three ranges, with the
      * Attention pair ending in _2.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_VA_KR_Attention_ES_EndValue_2()
		throws OMRuntimeException;
     
     /**
      * Returns a boxed Boolean, so null is possible. Unboxing a null result into a boolean throws
      * NullPointerException, so callers that test it directly must allow for null.
      */
     public Boolean getK_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh();
     /**
      * Unlike the value getters and refresh methods, this flag getter and setter declare no
      * exception. The parameter is a boxed Boolean, so null can be passed.
      */
     public void setK_Inactive_Patient_Ratio_In_VAKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Starts the group for the second area, WA, whose members follow the same order as the VA
      * group above.
      */
     public void refreshK_Inactive_Patient_Ratio_In_WA()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WA()
		throws OMRuntimeException;
     /**
      * Target_1 comes from area position 1. For area n the target suffix is n, so WA is 1 and OR,
      * at position 14, is 14.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WA_Target_1()
		throws OMRuntimeException;
     /**
      * The label numbers inside the name also follow the area position n: Acceptable is 6n,
      * Warning 6n+2 and Attention 6n+4. For WA, n is 1, giving 6, 8 and 10, and the range suffixes
      * run from 3 to 5.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WA_KR_Acceptable_6_KS_StartValue_3()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WA_KR_Acceptable_6_ES_EndValue_3()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WA_KR_Warning_8_KS_StartValue_4()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WA_KR_Warning_8_ES_EndValue_4()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WA_KR_Attention_10_KS_StartValue_5()
		throws OMRuntimeException;
     /**
      * WA's Attention pair ends with suffix 5, which is 3 × 1 + 2. That matches the rule given for
      * VA.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WA_KR_Attention_10_ES_EndValue_5()
		throws OMRuntimeException;
     
     /**
      * Same boxed-Boolean rules as VA's flag. Each area has its own pair of flag accessors, so
      * setting one area's flag says nothing about another area.
      */
     public Boolean getK_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh();
     public void setK_Inactive_Patient_Ratio_In_WAKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Area WV is at position 2, so its target is _2, its labels are 12, 14 and 16, and its range
      * suffixes run from 6 to 8.
      */
     public void refreshK_Inactive_Patient_Ratio_In_WV()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WV()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WV_Target_2()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WV_KR_Acceptable_12_KS_StartValue_6()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WV_KR_Acceptable_12_ES_EndValue_6()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WV_KR_Warning_14_KS_StartValue_7()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WV_KR_Warning_14_ES_EndValue_7()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WV_KR_Attention_16_KS_StartValue_8()
		throws OMRuntimeException;
     /**
      * WV's last range pair ends with suffix 8, which is 3 × 2 + 2.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WV_KR_Attention_16_ES_EndValue_8()
		throws OMRuntimeException;
     
     public Boolean getK_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh();
     public void setK_Inactive_Patient_Ratio_In_WVKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Area WI is at position 3: target _3, labels 18, 20 and 22, and range suffixes 9 to 11.
      */
     public void refreshK_Inactive_Patient_Ratio_In_WI()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WI()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WI_Target_3()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WI_KR_Acceptable_18_KS_StartValue_9()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WI_KR_Acceptable_18_ES_EndValue_9()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WI_KR_Warning_20_KS_StartValue_10()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WI_KR_Warning_20_ES_EndValue_10()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WI_KR_Attention_22_KS_StartValue_11()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WI_KR_Attention_22_ES_EndValue_11()
		throws OMRuntimeException;
     
     /**
      * Read and written separately from the WI refresh method. Callers that depend on the flag
      * must keep the two in step themselves, because the interface does not link them.
      */
     public Boolean getK_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh();
     public void setK_Inactive_Patient_Ratio_In_WIKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Area WY is at position 4: target _4, labels 24, 26 and 28, and range suffixes 12 to 14.
      */
     public void refreshK_Inactive_Patient_Ratio_In_WY()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WY()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WY_Target_4()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WY_KR_Acceptable_24_KS_StartValue_12()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WY_KR_Acceptable_24_ES_EndValue_12()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WY_KR_Warning_26_KS_StartValue_13()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WY_KR_Warning_26_ES_EndValue_13()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WY_KR_Attention_28_KS_StartValue_14()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_WY_KR_Attention_28_ES_EndValue_14()
		throws OMRuntimeException;
     
     public Boolean getK_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh();
     public void setK_Inactive_Patient_Ratio_In_WYKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Area AZ is at position 5: labels 6 × 5 = 30, 32 and 34, and range suffixes 3 × 5 = 15
      * through 17.
      */
     public void refreshK_Inactive_Patient_Ratio_In_AZ()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AZ()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AZ_Target_5()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AZ_KR_Acceptable_30_KS_StartValue_15()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AZ_KR_Acceptable_30_ES_EndValue_15()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AZ_KR_Warning_32_KS_StartValue_16()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AZ_KR_Warning_32_ES_EndValue_16()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AZ_KR_Attention_34_KS_StartValue_17()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AZ_KR_Attention_34_ES_EndValue_17()
		throws OMRuntimeException;
     
     public Boolean getK_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh();
     public void setK_Inactive_Patient_Ratio_In_AZKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Area CA is at position 6: target _6, labels 36, 38 and 40, and range suffixes 18 to 20.
      */
     public void refreshK_Inactive_Patient_Ratio_In_CA()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CA()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CA_Target_6()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CA_KR_Acceptable_36_KS_StartValue_18()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CA_KR_Acceptable_36_ES_EndValue_18()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CA_KR_Warning_38_KS_StartValue_19()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CA_KR_Warning_38_ES_EndValue_19()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CA_KR_Attention_40_KS_StartValue_20()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CA_KR_Attention_40_ES_EndValue_20()
		throws OMRuntimeException;
     
     /**
      * Same boxed Boolean, with no exception declared. A null returned here is not the same as
      * false until the caller decides how to treat it.
      */
     public Boolean getK_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh();
     public void setK_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Area CO is at position 7: target _7, labels 42, 44 and 46, and range suffixes 21 to 23.
      */
     public void refreshK_Inactive_Patient_Ratio_In_CO()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CO()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CO_Target_7()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CO_KR_Acceptable_42_KS_StartValue_21()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CO_KR_Acceptable_42_ES_EndValue_21()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CO_KR_Warning_44_KS_StartValue_22()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CO_KR_Warning_44_ES_EndValue_22()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CO_KR_Attention_46_KS_StartValue_23()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_CO_KR_Attention_46_ES_EndValue_23()
		throws OMRuntimeException;
     
     public Boolean getK_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh();
     public void setK_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Area AL is at position 8: target _8, labels 48, 50 and 52, and range suffixes 24 to 26.
      */
     public void refreshK_Inactive_Patient_Ratio_In_AL()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AL()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AL_Target_8()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AL_KR_Acceptable_48_KS_StartValue_24()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AL_KR_Acceptable_48_ES_EndValue_24()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AL_KR_Warning_50_KS_StartValue_25()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AL_KR_Warning_50_ES_EndValue_25()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AL_KR_Attention_52_KS_StartValue_26()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AL_KR_Attention_52_ES_EndValue_26()
		throws OMRuntimeException;
     
     public Boolean getK_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh();
     public void setK_Inactive_Patient_Ratio_In_ALKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Area AK is at position 9: target _9, labels 54, 56 and 58, and range suffixes 27 to 29.
      */
     public void refreshK_Inactive_Patient_Ratio_In_AK()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AK()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AK_Target_9()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AK_KR_Acceptable_54_KS_StartValue_27()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AK_KR_Acceptable_54_ES_EndValue_27()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AK_KR_Warning_56_KS_StartValue_28()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AK_KR_Warning_56_ES_EndValue_28()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AK_KR_Attention_58_KS_StartValue_29()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_AK_KR_Attention_58_ES_EndValue_29()
		throws OMRuntimeException;
     
     public Boolean getK_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh();
     public void setK_Inactive_Patient_Ratio_In_AKKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Area NC is at position 10: target _10, labels 60, 62 and 64, and range suffixes 30 to 32.
      */
     public void refreshK_Inactive_Patient_Ratio_In_NC()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_NC()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_NC_Target_10()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_NC_KR_Acceptable_60_KS_StartValue_30()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_NC_KR_Acceptable_60_ES_EndValue_30()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_NC_KR_Warning_62_KS_StartValue_31()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_NC_KR_Warning_62_ES_EndValue_31()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_NC_KR_Attention_64_KS_StartValue_32()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_NC_KR_Attention_64_ES_EndValue_32()
		throws OMRuntimeException;
     
     public Boolean getK_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh();
     public void setK_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Area ND is at position 11: target _11, labels 66, 68 and 70, and range suffixes 33 to 35.
      */
     public void refreshK_Inactive_Patient_Ratio_In_ND()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_ND()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_ND_Target_11()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_ND_KR_Acceptable_66_KS_StartValue_33()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_ND_KR_Acceptable_66_ES_EndValue_33()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_ND_KR_Warning_68_KS_StartValue_34()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_ND_KR_Warning_68_ES_EndValue_34()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_ND_KR_Attention_70_KS_StartValue_35()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_ND_KR_Attention_70_ES_EndValue_35()
		throws OMRuntimeException;
     
     public Boolean getK_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh();
     public void setK_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Area OH is at position 12: target _12, labels 72, 74 and 76, and range suffixes 36 to 38.
      */
     public void refreshK_Inactive_Patient_Ratio_In_OH()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OH()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OH_Target_12()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OH_KR_Acceptable_72_KS_StartValue_36()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OH_KR_Acceptable_72_ES_EndValue_36()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OH_KR_Warning_74_KS_StartValue_37()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OH_KR_Warning_74_ES_EndValue_37()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OH_KR_Attention_76_KS_StartValue_38()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OH_KR_Attention_76_ES_EndValue_38()
		throws OMRuntimeException;
     
     public Boolean getK_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh();
     public void setK_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Area OK is at position 13: target _13, labels 78, 80 and 82, and range suffixes 39 to 41.
      */
     public void refreshK_Inactive_Patient_Ratio_In_OK()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OK()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OK_Target_13()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OK_KR_Acceptable_78_KS_StartValue_39()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OK_KR_Acceptable_78_ES_EndValue_39()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OK_KR_Warning_80_KS_StartValue_40()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OK_KR_Warning_80_ES_EndValue_40()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OK_KR_Attention_82_KS_StartValue_41()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OK_KR_Attention_82_ES_EndValue_41()
		throws OMRuntimeException;
     
     /**
      * OK's flag accessors follow the same boxed-Boolean, no-exception form as the earlier areas.
      */
     public Boolean getK_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh();
     public void setK_Inactive_Patient_Ratio_In_OKKpiBeanNeedsRefresh(final Boolean p_isKpiBeanAlreadyUpdated);
     /**
      * Area OR is at position 14: target _14, Acceptable label 84 with suffix 42, and Warning
      * label 86 with suffix 43.
      */
     public void refreshK_Inactive_Patient_Ratio_In_OR()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OR()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OR_Target_14()
		throws OMRuntimeException;
     /**
      * Gives OR's Acceptable range bounds, found by the same rule: 3 × 14 = 42 for the suffix and
      * 6 × 14 = 84 for the label.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OR_KR_Acceptable_84_KS_StartValue_42()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OR_KR_Acceptable_84_ES_EndValue_42()
		throws OMRuntimeException;
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OR_KR_Warning_86_KS_StartValue_43()
		throws OMRuntimeException;
     /**
      * Returns the end of OR's Warning range, suffix 43. Like every getter here, it returns an
      * XsDecimal and declares OMRuntimeException.
      */
     public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Inactive_Patient_Ratio_In_OR_KR_Warning_86_ES_EndValue_43()
		throws OMRuntimeException;
     
}
