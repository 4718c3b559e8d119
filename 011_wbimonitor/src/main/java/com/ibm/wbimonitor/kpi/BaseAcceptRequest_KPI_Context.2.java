/*
 * Declares a monitoring-context contract that, for each of a run of two-letter region groups,
 * exposes a decimal KPI reading, its target, the start and end bounds of three named ranges, and a
 * Boolean refresh flag with a getter and setter. Every group repeats the same shape, and the
 * interface itself declares no state shared between groups. Every XsDecimal accessor and every
 * refresh method declares OMRuntimeException, while the flag getters and setters declare none.
 * Because it extends BaseMonitoringContextInterface, implementers must supply those inherited
 * members too.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

/**
 * Declares accessors and refresh operations for the inactive patient ratio KPI values
 * and their threshold ranges, one group per region code.
 */
public interface BaseAcceptRequest_KPI_Context extends BaseMonitoringContextInterface {

	/**
	 * Start bound of the OR group's Attention range. Like every bound here it comes back as
	 * XsDecimal and declares OMRuntimeException, so code that reads a bound while classifying a
	 * reading must be ready for that exception.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_OR_KR_Attention_88_KS_StartValue_44() throws OMRuntimeException;
	/**
	 * End bound paired with the start above. Nothing in the interface requires the start to be
	 * below the end, or the Attention range to stay clear of the other ranges, so comparisons
	 * against these bounds must not assume an ordering.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_OR_KR_Attention_88_ES_EndValue_44() throws OMRuntimeException;
	/**
	 * The OR group's refresh flag. The return type is the Boolean wrapper, so the contract permits
	 * null, and unboxing a null into a primitive boolean throws NullPointerException; testing with
	 * Boolean.TRUE.equals or an explicit null check avoids that.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh();
	/**
	 * Setter for the same flag. It takes a Boolean and declares no exception, so callers can pass
	 * null.
	 */
	public void setK_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh(Boolean p1);

	/* (CT) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_CT() throws OMRuntimeException;
	/**
	 * Current KPI reading for CT. This getter and refreshK_Inactive_Patient_Ratio_In_CT are
	 * separate members, and the interface fixes no order between them. Whether a get sees fresh
	 * data without a prior refresh therefore depends on the implementation.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_CT() throws OMRuntimeException;
	/**
	 * Target for CT, exposed separately from the reading so a caller can compare the two. The
	 * interface states no rule about how target and reading relate.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_CT_Target_15() throws OMRuntimeException;

	/**
	 * The six bound getters that follow form three start/end pairs, named Acceptable, Warning and
	 * Attention. To place the CT reading in one range a caller needs both members of a pair. For
	 * example, with a Warning start of 0.2 and end of 0.4, a reading of 0.3 falls between them,
	 * while 0.5 falls outside that pair.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_CT_KR_Acceptable_90_KS_StartValue_45() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_CT_KR_Acceptable_90_ES_EndValue_45() throws OMRuntimeException;
	/**
	 * Warning pair for CT. It is read independently of the Acceptable pair above, and each call
	 * may throw, so a classifier that reads all six bounds can fail partway through.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_CT_KR_Warning_92_KS_StartValue_46() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_CT_KR_Warning_92_ES_EndValue_46() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_CT_KR_Attention_94_KS_StartValue_47() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_CT_KR_Attention_94_ES_EndValue_47() throws OMRuntimeException;
	/**
	 * Flag for the CT group. It is a plain get/set pair separate from
	 * refreshK_Inactive_Patient_Ratio_In_CT, so setting it through this interface does not by
	 * itself call that refresh.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh(Boolean p1);

	/* (DE) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_DE() throws OMRuntimeException;
	/**
	 * Reading for DE; the same contract as CT, with its own group of eleven members: refresh,
	 * reading, target, six bounds and the flag pair.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_DE() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_DE_Target_16() throws OMRuntimeException;

	/**
	 * Acceptable pair for DE. Renaming any of these getters breaks every caller and implementer,
	 * because the group is matched only by name.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_DE_KR_Acceptable_96_KS_StartValue_48() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_DE_KR_Acceptable_96_ES_EndValue_48() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_DE_KR_Warning_98_KS_StartValue_49() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_DE_KR_Warning_98_ES_EndValue_49() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_DE_KR_Attention_100_KS_StartValue_50() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_DE_KR_Attention_100_ES_EndValue_50() throws OMRuntimeException;
	/**
	 * Flag getter for DE; like the others it may return null under the Boolean wrapper type.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh(Boolean p1);

	/* (DC) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_DC() throws OMRuntimeException;
	/**
	 * Reading for DC. It is obtained apart from the target below, so a comparison of the two takes
	 * two calls, each able to throw.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_DC() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_DC_Target_17() throws OMRuntimeException;

	public XsDecimal getK_Inactive_Patient_Ratio_In_DC_KR_Acceptable_102_KS_StartValue_51() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_DC_KR_Acceptable_102_ES_EndValue_51() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_DC_KR_Warning_104_KS_StartValue_52() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_DC_KR_Warning_104_ES_EndValue_52() throws OMRuntimeException;
	/**
	 * Attention pair for DC. These bounds are independent values, with no declared link to the
	 * Warning pair.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_DC_KR_Attention_106_KS_StartValue_53() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_DC_KR_Attention_106_ES_EndValue_53() throws OMRuntimeException;
	/**
	 * Flag pair for DC, with no exception declared, unlike the getters above.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_DCKpiBeanNeedsRefresh(Boolean p1);

	/* (FL) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_FL() throws OMRuntimeException;
	/**
	 * Reading for FL. Adding a member to this or any group forces every implementing class to
	 * supply it before it compiles.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_FL() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_FL_Target_18() throws OMRuntimeException;

	public XsDecimal getK_Inactive_Patient_Ratio_In_FL_KR_Acceptable_108_KS_StartValue_54() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_FL_KR_Acceptable_108_ES_EndValue_54() throws OMRuntimeException;
	/**
	 * Warning pair for FL, read as two separate XsDecimal calls.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_FL_KR_Warning_110_KS_StartValue_55() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_FL_KR_Warning_110_ES_EndValue_55() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_FL_KR_Attention_112_KS_StartValue_56() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_FL_KR_Attention_112_ES_EndValue_56() throws OMRuntimeException;
	/**
	 * FL flag getter; unbox with care, since null is allowed by the type.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh(Boolean p1);

	/* (GA) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_GA() throws OMRuntimeException;
	/**
	 * Reading for GA, refreshed through refreshK_Inactive_Patient_Ratio_In_GA, which, like every
	 * refresh here, declares OMRuntimeException and returns nothing, so a caller learns of failure
	 * only through the exception.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_GA() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_GA_Target_19() throws OMRuntimeException;

	/**
	 * Acceptable pair for GA. Because the three pairs are separate getters, nothing stops two
	 * ranges from covering the same value; a classifier must pick which to test first.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_GA_KR_Acceptable_114_KS_StartValue_57() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_GA_KR_Acceptable_114_ES_EndValue_57() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_GA_KR_Warning_116_KS_StartValue_58() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_GA_KR_Warning_116_ES_EndValue_58() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_GA_KR_Attention_118_KS_StartValue_59() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_GA_KR_Attention_118_ES_EndValue_59() throws OMRuntimeException;
	/**
	 * GA flag accessors, matched to this group only by the region code in their names.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_GAKpiBeanNeedsRefresh(Boolean p1);

	/* (HI) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_HI() throws OMRuntimeException;
	/**
	 * Reading for HI, with the same shape as the groups above.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_HI() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_HI_Target_20() throws OMRuntimeException;

	public XsDecimal getK_Inactive_Patient_Ratio_In_HI_KR_Acceptable_120_KS_StartValue_60() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_HI_KR_Acceptable_120_ES_EndValue_60() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_HI_KR_Warning_122_KS_StartValue_61() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_HI_KR_Warning_122_ES_EndValue_61() throws OMRuntimeException;
	/**
	 * Attention pair for HI. Read both ends before comparing, since either call may throw.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_HI_KR_Attention_124_KS_StartValue_62() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_HI_KR_Attention_124_ES_EndValue_62() throws OMRuntimeException;
	/**
	 * HI flag getter; the Boolean result may be null.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_HIKpiBeanNeedsRefresh(Boolean p1);

	/* (ID) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_ID() throws OMRuntimeException;
	/**
	 * Reading for ID. Its target, bounds and flag below form one group sharing only the naming
	 * pattern.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ID() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_ID_Target_21() throws OMRuntimeException;

	public XsDecimal getK_Inactive_Patient_Ratio_In_ID_KR_Acceptable_126_KS_StartValue_63() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_ID_KR_Acceptable_126_ES_EndValue_63() throws OMRuntimeException;
	/**
	 * Warning pair for ID.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ID_KR_Warning_128_KS_StartValue_64() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_ID_KR_Warning_128_ES_EndValue_64() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_ID_KR_Attention_130_KS_StartValue_65() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_ID_KR_Attention_130_ES_EndValue_65() throws OMRuntimeException;
	/**
	 * ID flag pair. Setting it here does not reach any other group's flag.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_IDKpiBeanNeedsRefresh(Boolean p1);

	/* (IL) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_IL() throws OMRuntimeException;
	/**
	 * Reading for IL. A caller comparing regions needs a separate call per group, since the
	 * interface offers no lookup by code.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IL() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IL_Target_22() throws OMRuntimeException;

	/**
	 * Acceptable pair for IL.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IL_KR_Acceptable_132_KS_StartValue_66() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IL_KR_Acceptable_132_ES_EndValue_66() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IL_KR_Warning_134_KS_StartValue_67() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IL_KR_Warning_134_ES_EndValue_67() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IL_KR_Attention_136_KS_StartValue_68() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IL_KR_Attention_136_ES_EndValue_68() throws OMRuntimeException;
	/**
	 * IL flag getter; handle a possible null before unboxing.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_ILKpiBeanNeedsRefresh(Boolean p1);

	/* (IN) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_IN() throws OMRuntimeException;
	/**
	 * Reading for IN, paired with refreshK_Inactive_Patient_Ratio_In_IN.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IN() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IN_Target_23() throws OMRuntimeException;

	public XsDecimal getK_Inactive_Patient_Ratio_In_IN_KR_Acceptable_138_KS_StartValue_69() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IN_KR_Acceptable_138_ES_EndValue_69() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IN_KR_Warning_140_KS_StartValue_70() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IN_KR_Warning_140_ES_EndValue_70() throws OMRuntimeException;
	/**
	 * Attention pair for IN. Like all bounds, no ordering against the other pairs is declared.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IN_KR_Attention_142_KS_StartValue_71() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IN_KR_Attention_142_ES_EndValue_71() throws OMRuntimeException;
	/**
	 * IN flag pair, with no declared exception.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_INKpiBeanNeedsRefresh(Boolean p1);

	/* (IA) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_IA() throws OMRuntimeException;
	/**
	 * Reading for IA.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IA() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IA_Target_24() throws OMRuntimeException;

	public XsDecimal getK_Inactive_Patient_Ratio_In_IA_KR_Acceptable_144_KS_StartValue_72() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IA_KR_Acceptable_144_ES_EndValue_72() throws OMRuntimeException;
	/**
	 * Warning pair for IA, read as two calls.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_IA_KR_Warning_146_KS_StartValue_73() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IA_KR_Warning_146_ES_EndValue_73() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IA_KR_Attention_148_KS_StartValue_74() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_IA_KR_Attention_148_ES_EndValue_74() throws OMRuntimeException;
	/**
	 * IA flag getter; the Boolean type permits null.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_IAKpiBeanNeedsRefresh(Boolean p1);

	/* (KS) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_KS() throws OMRuntimeException;
	/**
	 * Reading for KS. The letters KS inside range getter names across all groups are part of those
	 * names and are separate from this group's code.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_Target_25() throws OMRuntimeException;

	/**
	 * Acceptable pair for KS; note this group's bound names contain KS twice.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_KR_Acceptable_150_KS_StartValue_75() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_KR_Acceptable_150_ES_EndValue_75() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_KR_Warning_152_KS_StartValue_76() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_KR_Warning_152_ES_EndValue_76() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_KR_Attention_154_KS_StartValue_77() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_KS_KR_Attention_154_ES_EndValue_77() throws OMRuntimeException;
	/**
	 * KS flag pair.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_KSKpiBeanNeedsRefresh(Boolean p1);

	/* (KY) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_KY() throws OMRuntimeException;
	/**
	 * Reading for KY.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KY() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_KY_Target_26() throws OMRuntimeException;

	public XsDecimal getK_Inactive_Patient_Ratio_In_KY_KR_Acceptable_156_KS_StartValue_78() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_KY_KR_Acceptable_156_ES_EndValue_78() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_KY_KR_Warning_158_KS_StartValue_79() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_KY_KR_Warning_158_ES_EndValue_79() throws OMRuntimeException;
	/**
	 * Attention pair for KY.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_KY_KR_Attention_160_KS_StartValue_80() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_KY_KR_Attention_160_ES_EndValue_80() throws OMRuntimeException;
	/**
	 * KY flag getter; guard against null before using it as a primitive.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_KYKpiBeanNeedsRefresh(Boolean p1);

	/* (LA) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_LA() throws OMRuntimeException;
	/**
	 * Reading for LA.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_LA() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_LA_Target_27() throws OMRuntimeException;

	public XsDecimal getK_Inactive_Patient_Ratio_In_LA_KR_Acceptable_162_KS_StartValue_81() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_LA_KR_Acceptable_162_ES_EndValue_81() throws OMRuntimeException;
	/**
	 * Warning pair for LA.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_LA_KR_Warning_164_KS_StartValue_82() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_LA_KR_Warning_164_ES_EndValue_82() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_LA_KR_Attention_166_KS_StartValue_83() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_LA_KR_Attention_166_ES_EndValue_83() throws OMRuntimeException;
	/**
	 * LA flag pair, matched to refreshK_Inactive_Patient_Ratio_In_LA only by name.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_LAKpiBeanNeedsRefresh(Boolean p1);

	/* (ME) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_ME() throws OMRuntimeException;
	/**
	 * Reading for ME.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ME() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_ME_Target_28() throws OMRuntimeException;

	/**
	 * Acceptable pair for ME.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_ME_KR_Acceptable_168_KS_StartValue_84() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_ME_KR_Acceptable_168_ES_EndValue_84() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_ME_KR_Warning_170_KS_StartValue_85() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_ME_KR_Warning_170_ES_EndValue_85() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_ME_KR_Attention_172_KS_StartValue_86() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_ME_KR_Attention_172_ES_EndValue_86() throws OMRuntimeException;
	/**
	 * ME flag getter; may return null under the wrapper type.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_MEKpiBeanNeedsRefresh(Boolean p1);

	/* (MD) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_MD() throws OMRuntimeException;
	/**
	 * Reading for MD, refreshed through refreshK_Inactive_Patient_Ratio_In_MD.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_Target_29() throws OMRuntimeException;

	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_KR_Acceptable_174_KS_StartValue_87() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_KR_Acceptable_174_ES_EndValue_87() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_KR_Warning_176_KS_StartValue_88() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_KR_Warning_176_ES_EndValue_88() throws OMRuntimeException;
	/**
	 * Attention pair for MD; each end may throw OMRuntimeException independently.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_KR_Attention_178_KS_StartValue_89() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_KR_Attention_178_ES_EndValue_89() throws OMRuntimeException;
	/**
	 * MD flag pair, which, like every flag here, declares no exception.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh(Boolean p1);

	/* (MA) KPI Methods */

	public void refreshK_Inactive_Patient_Ratio_In_MA() throws OMRuntimeException;
}
