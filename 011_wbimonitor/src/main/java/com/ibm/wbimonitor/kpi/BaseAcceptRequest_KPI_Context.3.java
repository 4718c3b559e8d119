/*
 * Declares the context contract that monitoring model logic uses to read a family of KPI values,
 * all as XsDecimal: inactive-patient ratios keyed by two-letter suffixes, one accept-request
 * ratio, and inactive-patient totals keyed by two-letter suffixes. Each KPI repeats one pattern: a
 * void refresh method, a getter for the current value, a getter for its target, three named ranges
 * (Acceptable, Warning, Attention) each exposed as a separate start getter and end getter, and a
 * Boolean needs-refresh flag with its setter. Because it extends BaseMonitoringContextInterface,
 * an implementer must also meet that base contract. Every refresh and XsDecimal getter declares
 * OMRuntimeException, while the flag accessors declare none.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

/** 
 * Accessors and refresh hooks for the inactive-patient and accept-request KPI values.
 */
public interface BaseAcceptRequest_KPI_Context
                                                          extends
                                                          BaseMonitoringContextInterface
{

    /**
     * Current value of the MA ratio KPI. The accessors for this KPI begin with this getter. It is
     * the only KPI here with no refresh method declared, so a caller holding only this interface
     * has no way to ask for the MA value to be recomputed.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_MA() throws OMRuntimeException;

    /**
     * The target is a separate getter from the value. No method in this interface compares the
     * two, so any comparison of value against target is left to the caller.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_MA_Target_30() throws OMRuntimeException;

    /**
     * Each range is split into two getters, one for its start and one for its end. A caller that
     * needs the whole Acceptable range must call both, and each call may throw on its own.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_MA_KR_Acceptable_180_KS_StartValue_90() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MA_KR_Acceptable_180_ES_EndValue_90() throws OMRuntimeException;

    /**
     * The Warning range follows the same start and end split as Acceptable. Its numeric suffixes
     * advance by one step from the Acceptable pair (180 to 182 in the range part, 90 to 91 in the
     * value part). New ranges should keep that sequence to stay aligned with the rest of the
     * interface.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_MA_KR_Warning_182_KS_StartValue_91() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MA_KR_Warning_182_ES_EndValue_91() throws OMRuntimeException;

    /**
     * The Attention range is the third and last range for each KPI. In every group that has
     * ranges, the order is Acceptable, then Warning, then Attention.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_MA_KR_Attention_184_KS_StartValue_92() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MA_KR_Attention_184_ES_EndValue_92() throws OMRuntimeException;

    /**
     * Reads the needs-refresh flag for the MA KPI. The boxed Boolean return type allows null as
     * well as true and false. This interface does not say how a null value should be read, so
     * callers should not assume it means false.
     */
    public Boolean getK_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh();
    
    /**
     * Stores the needs-refresh flag for the MA KPI. Nothing in this interface ties the flag to any
     * getter or refresh method. Setting it only records state; it does not trigger a refresh.
     */
    public void setK_Inactive_Patient_Ratio_In_MAKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * Refresh for the MI KPI returns nothing. Callers that want the updated figure must call the
     * matching getter afterwards, so the safe order is refresh first, then get.
     */
    public void refreshK_Inactive_Patient_Ratio_In_MI() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MI() throws OMRuntimeException;

    /**
     * Target method suffixes rise by one per KPI in declaration order: 30 for MA, 31 here, and on
     * up to 45 for the last KPI. Keep that sequence when adding or reordering KPIs.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_MI_Target_31() throws OMRuntimeException;

    /**
     * The range suffixes for MI continue the running count from MA. MA ends at 184 and 92, and MI
     * starts at 186 and 93, so the numbering is shared across the whole interface rather than
     * restarting for each KPI.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_MI_KR_Acceptable_186_KS_StartValue_93() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MI_KR_Acceptable_186_ES_EndValue_93() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MI_KR_Warning_188_KS_StartValue_94() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MI_KR_Warning_188_ES_EndValue_94() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MI_KR_Attention_190_KS_StartValue_95() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MI_KR_Attention_190_ES_EndValue_95() throws OMRuntimeException;

    /**
     * The same needs-refresh flag pattern as MA, applied to the MI KPI. Each KPI keeps its own
     * flag, so setting one never changes another.
     */
    public Boolean getK_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh();
    
    public void setK_Inactive_Patient_Ratio_In_MIKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * The MN group repeats the MI layout exactly: refresh, value, target, three start and end
     * pairs, then the flag pair.
     */
    public void refreshK_Inactive_Patient_Ratio_In_MN() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MN() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MN_Target_32() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MN_KR_Acceptable_192_KS_StartValue_96() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MN_KR_Acceptable_192_ES_EndValue_96() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MN_KR_Warning_194_KS_StartValue_97() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MN_KR_Warning_194_ES_EndValue_97() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MN_KR_Attention_196_KS_StartValue_98() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MN_KR_Attention_196_ES_EndValue_98() throws OMRuntimeException;

    /**
     * MN's flag getter returns a boxed Boolean like every other flag getter here, so null handling
     * applies the same way.
     */
    public Boolean getK_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh();
    
    public void setK_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * The MS group follows the same refresh-then-get order as the other groups.
     */
    public void refreshK_Inactive_Patient_Ratio_In_MS() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MS() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MS_Target_33() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MS_KR_Acceptable_198_KS_StartValue_99() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MS_KR_Acceptable_198_ES_EndValue_99() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MS_KR_Warning_200_KS_StartValue_100() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MS_KR_Warning_200_ES_EndValue_100() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MS_KR_Attention_202_KS_StartValue_101() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MS_KR_Attention_202_ES_EndValue_101() throws OMRuntimeException;

    public Boolean getK_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh();
    
    public void setK_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * The MO group uses target suffix 34 and range suffixes 204 to 208 and 102 to 104, continuing
     * the shared numbering.
     */
    public void refreshK_Inactive_Patient_Ratio_In_MO() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MO() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MO_Target_34() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MO_KR_Acceptable_204_KS_StartValue_102() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MO_KR_Acceptable_204_ES_EndValue_102() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MO_KR_Warning_206_KS_StartValue_103() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MO_KR_Warning_206_ES_EndValue_103() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MO_KR_Attention_208_KS_StartValue_104() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MO_KR_Attention_208_ES_EndValue_104() throws OMRuntimeException;

    public Boolean getK_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh();
    
    public void setK_Inactive_Patient_Ratio_In_MOKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * The MT group is the seventh inactive-patient ratio KPI declared in this interface.
     */
    public void refreshK_Inactive_Patient_Ratio_In_MT() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MT() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MT_Target_35() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MT_KR_Acceptable_210_KS_StartValue_105() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MT_KR_Acceptable_210_ES_EndValue_105() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MT_KR_Warning_212_KS_StartValue_106() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MT_KR_Warning_212_ES_EndValue_106() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MT_KR_Attention_214_KS_StartValue_107() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_MT_KR_Attention_214_ES_EndValue_107() throws OMRuntimeException;

    public Boolean getK_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh();
    
    public void setK_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * The PA group keeps the same member order as the earlier ratio groups. Implementations of
     * this interface must supply every one of these members.
     */
    public void refreshK_Inactive_Patient_Ratio_In_PA() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_PA() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_PA_Target_36() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_PA_KR_Acceptable_216_KS_StartValue_108() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_PA_KR_Acceptable_216_ES_EndValue_108() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_PA_KR_Warning_218_KS_StartValue_109() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_PA_KR_Warning_218_ES_EndValue_109() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_PA_KR_Attention_220_KS_StartValue_110() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_PA_KR_Attention_220_ES_EndValue_110() throws OMRuntimeException;

    public Boolean getK_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh();
    
    public void setK_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * RI is the last of the eight ratio KPIs keyed by two-letter suffix. Its range suffixes end at
     * 226 and 113, and the accept-request group continues from there.
     */
    public void refreshK_Inactive_Patient_Ratio_In_RI() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_RI() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_RI_Target_37() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_RI_KR_Acceptable_222_KS_StartValue_111() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_RI_KR_Acceptable_222_ES_EndValue_111() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_RI_KR_Warning_224_KS_StartValue_112() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_RI_KR_Warning_224_ES_EndValue_112() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_RI_KR_Attention_226_KS_StartValue_113() throws OMRuntimeException;

    public XsDecimal getK_Inactive_Patient_Ratio_In_RI_KR_Attention_226_ES_EndValue_113() throws OMRuntimeException;

    public Boolean getK_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh();
    
    public void setK_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * The accept-request ratio is the only KPI here with no two-letter suffix. Apart from that, it
     * follows the full pattern of refresh, value, target, three ranges and flag.
     */
    public void refreshK_Accept_Request_Ratio() throws OMRuntimeException;

    public XsDecimal getK_Accept_Request_Ratio() throws OMRuntimeException;

    /**
     * Target suffix 38 sits between RI's 37 and TX's 39, so this KPI is counted in the same
     * sequence as the others.
     */
    public XsDecimal getK_Accept_Request_Ratio_Target_38() throws OMRuntimeException;

    public XsDecimal getK_Accept_Request_Ratio_KR_Acceptable_228_KS_StartValue_114() throws OMRuntimeException;

    public XsDecimal getK_Accept_Request_Ratio_KR_Acceptable_228_ES_EndValue_114() throws OMRuntimeException;

    public XsDecimal getK_Accept_Request_Ratio_KR_Warning_230_KS_StartValue_115() throws OMRuntimeException;

    public XsDecimal getK_Accept_Request_Ratio_KR_Warning_230_ES_EndValue_115() throws OMRuntimeException;

    public XsDecimal getK_Accept_Request_Ratio_KR_Attention_232_KS_StartValue_116() throws OMRuntimeException;

    public XsDecimal getK_Accept_Request_Ratio_KR_Attention_232_ES_EndValue_116() throws OMRuntimeException;

    /**
     * This flag is separate from every per-suffix flag, so marking the accept-request KPI for
     * refresh leaves the others unchanged.
     */
    public Boolean getK_Accept_Request_RatioKpiBeanNeedsRefresh();
    
    public void setK_Accept_Request_RatioKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * The inactive-patient total KPIs start here. Each is still declared as an XsDecimal, not as
     * an integer type, so callers read totals through the same decimal type as the ratios.
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_TX() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_Target_39() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_KR_Acceptable_234_KS_StartValue_117() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_KR_Acceptable_234_ES_EndValue_117() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_KR_Warning_236_KS_StartValue_118() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_KR_Warning_236_ES_EndValue_118() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_KR_Attention_238_KS_StartValue_119() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_KR_Attention_238_ES_EndValue_119() throws OMRuntimeException;

    /**
     * Flag pair for the TX total, with the same boxed Boolean semantics as the ratio flags.
     */
    public Boolean getK_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh();
    
    public void setK_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * The UT total repeats the TX layout. Its range suffixes continue at 240 to 244 and 120 to
     * 122.
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_UT() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_Target_40() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_KR_Acceptable_240_KS_StartValue_120() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_KR_Acceptable_240_ES_EndValue_120() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_KR_Warning_242_KS_StartValue_121() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_KR_Warning_242_ES_EndValue_121() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_KR_Attention_244_KS_StartValue_122() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_KR_Attention_244_ES_EndValue_122() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh();
    
    public void setK_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * The AZ total follows the same refresh, value, target, ranges and flag order.
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_AZ() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_Target_41() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Acceptable_246_KS_StartValue_123() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Acceptable_246_ES_EndValue_123() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Warning_248_KS_StartValue_124() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Warning_248_ES_EndValue_124() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Attention_250_KS_StartValue_125() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ_KR_Attention_250_ES_EndValue_125() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh();
    
    public void setK_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * The CA total continues the shared suffix count, with target 42.
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_CA() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_Target_42() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_KR_Acceptable_252_KS_StartValue_126() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_KR_Acceptable_252_ES_EndValue_126() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_KR_Warning_254_KS_StartValue_127() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_KR_Warning_254_ES_EndValue_127() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_KR_Attention_256_KS_StartValue_128() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CA_KR_Attention_256_ES_EndValue_128() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh();
    
    public void setK_Total_No_Of_Inactive_Patient_In_CAKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * The CO total. Each start getter and its matching end getter share one value suffix, for
     * example both use 129 for the Acceptable range.
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_CO() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_Target_43() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_KR_Acceptable_258_KS_StartValue_129() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_KR_Acceptable_258_ES_EndValue_129() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_KR_Warning_260_KS_StartValue_130() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_KR_Warning_260_ES_EndValue_130() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_KR_Attention_262_KS_StartValue_131() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_KR_Attention_262_ES_EndValue_131() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh();
    
    public void setK_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * The VT total is the last KPI declared with the complete set of range and flag accessors.
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_VT() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VT() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VT_Target_44() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VT_KR_Acceptable_264_KS_StartValue_132() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VT_KR_Acceptable_264_ES_EndValue_132() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VT_KR_Warning_266_KS_StartValue_133() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VT_KR_Warning_266_ES_EndValue_133() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VT_KR_Attention_268_KS_StartValue_134() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VT_KR_Attention_268_ES_EndValue_134() throws OMRuntimeException;

    public Boolean getK_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh();
    
    public void setK_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh(Boolean flag);    
    
    /**
     * For the VA total, the interface declares only the refresh, value and target members. No
     * range getters or needs-refresh flag accessors exist for this KPI here, so callers must not
     * expect them through this type.
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_VA() throws OMRuntimeException;

    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA() throws OMRuntimeException;

    /**
     * Target suffix 45 closes the target sequence that began at 30, for 16 KPI targets in all.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_Target_45() throws OMRuntimeException;

}
