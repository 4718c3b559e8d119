/*
 * Declares what a monitoring context exposes for a family of decimal KPIs. Each KPI has a current
 * value, a target, and start and end boundaries for three ranges named acceptable, warning and
 * attention, all returned as XsDecimal. Each KPI also has a Boolean needs-refresh flag with a
 * getter and setter, and a no-argument refresh method. The interface holds no state; flags and
 * values live in the implementing class, which must also meet BaseMonitoringContextInterface, and
 * the declarations impose no call order between refresh, the flag and the getters.
 */
package com.ibm.wbimonitor.kpi;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

/*
 * Accessors, refresh methods and needs-refresh flags for the inactive-patient KPIs,
 * covering their targets and their acceptable, warning and attention thresholds.
 */
public interface BaseAcceptRequest_KPI_Context extends BaseMonitoringContextInterface {
	
	/**
	 * Start and end getters for the VA KPI's three ranges. The interface does not say whether an
	 * end value is inclusive, or whether the ranges may overlap or leave gaps. A caller that sorts
	 * a value into acceptable, warning or attention must take those rules from the implementation.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_KR_Acceptable_270_KS_StartValue_135() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_KR_Acceptable_270_ES_EndValue_135() throws OMRuntimeException;
	/**
	 * Warning-range pair for VA. Both boundaries end in 136, just as both acceptable boundaries
	 * end in 135, so a start and its matching end always share one suffix.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_KR_Warning_272_KS_StartValue_136() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_KR_Warning_272_ES_EndValue_136() throws OMRuntimeException;
	/**
	 * Attention-range pair for VA, suffix 137, which completes the three consecutive suffixes 135,
	 * 136 and 137 for this KPI's six boundaries.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_KR_Attention_274_KS_StartValue_137() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VA_KR_Attention_274_ES_EndValue_137() throws OMRuntimeException;

	
	
	
	/**
	 * The return type is a boxed Boolean, so an implementation may return null. Writing if
	 * (getX()) unboxes the value and throws NullPointerException on null. Compare with
	 * Boolean.TRUE unless the implementation is known never to return null.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh() ;
	/**
	 * Takes a Boolean, so null can be passed as well as true or false. What null means is left to
	 * the implementation.
	 */
	public void setK_Total_No_Of_Inactive_Patient_In_VAKpiBeanNeedsRefresh(Boolean aFlag) ;
	/**
	 * Refresh for the WA KPI sits after the VA flag pair and before the WA getters. Java gives
	 * member order no meaning, so match a refresh method to its KPI by the name, not by where it
	 * sits.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_WA() throws OMRuntimeException ;
	
	
	/**
	 * Current WA value. The signature does not say whether it reflects the last refresh call or is
	 * worked out on each call, so do not assume that refresh must come first.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA() throws OMRuntimeException ;
	/**
	 * WA target. The trailing number is part of the method name and differs for each KPI (46 here,
	 * 47 for AL), so callers and implementations must spell it exactly.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_Target_46() throws OMRuntimeException;
	/**
	 * WA boundaries follow the same pairing as VA. Acceptable start and end both use 138, warning
	 * uses 139 and attention uses 140. When a range is added or renamed, keep each start/end pair
	 * on one shared suffix.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_KR_Acceptable_276_KS_StartValue_138() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_KR_Acceptable_276_ES_EndValue_138() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_KR_Warning_278_KS_StartValue_139() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_KR_Warning_278_ES_EndValue_139() throws OMRuntimeException;
	/**
	 * Attention pair for WA. Like every boundary getter here, it can throw OMRuntimeException, so
	 * code that reads all six boundaries in a row can fail partway through.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_KR_Attention_280_KS_StartValue_140() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WA_KR_Attention_280_ES_EndValue_140() throws OMRuntimeException;

	
	
	
	/**
	 * Needs-refresh flag for WA, boxed like the others, so the same null caution applies.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh() ;
	public void setK_Total_No_Of_Inactive_Patient_In_WAKpiBeanNeedsRefresh(Boolean aFlag) ;
	/**
	 * Refresh for AL, placed just after the WA flag setter. It declares OMRuntimeException like
	 * every refresh method in this interface.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_AL() throws OMRuntimeException ;
	
	
	/**
	 * Current AL value. The target and boundaries below use suffixes 47 and 141 to 143.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL() throws OMRuntimeException ;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_Target_47() throws OMRuntimeException;
	/**
	 * The AL range names carry 282, 284 and 286, stepping by two, while the boundary suffixes 141,
	 * 142 and 143 step by one. Both numbers must match exactly for each getter.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_KR_Acceptable_282_KS_StartValue_141() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_KR_Acceptable_282_ES_EndValue_141() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_KR_Warning_284_KS_StartValue_142() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_KR_Warning_284_ES_EndValue_142() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_KR_Attention_286_KS_StartValue_143() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AL_KR_Attention_286_ES_EndValue_143() throws OMRuntimeException;

	
	
	
	/**
	 * AL needs-refresh flag. Only the flag getters and setters in this interface lack a throws
	 * clause. Every value, target, boundary and refresh method declares OMRuntimeException.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh() ;
	public void setK_Total_No_Of_Inactive_Patient_In_ALKpiBeanNeedsRefresh(Boolean aFlag) ;
	/**
	 * Refresh for AK.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_AK() throws OMRuntimeException ;
	
	
	/**
	 * Current AK value, with target suffix 48 and boundary suffixes 144 to 146.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK() throws OMRuntimeException ;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_Target_48() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_KR_Acceptable_288_KS_StartValue_144() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_KR_Acceptable_288_ES_EndValue_144() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_KR_Warning_290_KS_StartValue_145() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_KR_Warning_290_ES_EndValue_145() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_KR_Attention_292_KS_StartValue_146() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AK_KR_Attention_292_ES_EndValue_146() throws OMRuntimeException;

	
	
	
	/**
	 * AK needs-refresh flag. A null return still fails when it is unboxed.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh() ;
	public void setK_Total_No_Of_Inactive_Patient_In_AKKpiBeanNeedsRefresh(Boolean aFlag) ;
	
	
	/**
	 * Refresh for the ratio KPI. Unlike the count KPIs around it, its name has no two-letter
	 * suffix, so name-based lookups that expect one will miss it.
	 */
	public void refreshK_Inactive_Patient_Ratio() throws OMRuntimeException ;
	
	
	/**
	 * Ratio value, read through the same XsDecimal type as the counts, so the same comparison code
	 * for targets and thresholds can serve it.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio() throws OMRuntimeException ;
	public XsDecimal getK_Inactive_Patient_Ratio_Target_49() throws OMRuntimeException;
	/**
	 * Ratio boundaries use suffixes 147, 148 and 149, in the same start/end pairing as the counts.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_KR_Acceptable_294_KS_StartValue_147() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_KR_Acceptable_294_ES_EndValue_147() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_KR_Warning_296_KS_StartValue_148() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_KR_Warning_296_ES_EndValue_148() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_KR_Attention_298_KS_StartValue_149() throws OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_KR_Attention_298_ES_EndValue_149() throws OMRuntimeException;

	
	
	
	/**
	 * Ratio needs-refresh flag. The refresh method that follows belongs to NC, not to the ratio.
	 */
	public Boolean getK_Inactive_Patient_RatioKpiBeanNeedsRefresh() ;
	public void setK_Inactive_Patient_RatioKpiBeanNeedsRefresh(Boolean aFlag) ;
	/**
	 * Refresh for NC.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_NC() throws OMRuntimeException ;
	
	
	/**
	 * Current NC value, with target 50 and boundary suffixes 150 to 152.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC() throws OMRuntimeException ;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_Target_50() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_KR_Acceptable_300_KS_StartValue_150() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_KR_Acceptable_300_ES_EndValue_150() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_KR_Warning_302_KS_StartValue_151() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_KR_Warning_302_ES_EndValue_151() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_KR_Attention_304_KS_StartValue_152() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NC_KR_Attention_304_ES_EndValue_152() throws OMRuntimeException;

	
	
	
	/**
	 * NC needs-refresh flag.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh() ;
	public void setK_Total_No_Of_Inactive_Patient_In_NCKpiBeanNeedsRefresh(Boolean aFlag) ;
	/**
	 * Refresh for ND.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_ND() throws OMRuntimeException ;
	
	
	/**
	 * Current ND value, with target 51 and boundary suffixes 153 to 155.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND() throws OMRuntimeException ;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_Target_51() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_KR_Acceptable_306_KS_StartValue_153() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_KR_Acceptable_306_ES_EndValue_153() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_KR_Warning_308_KS_StartValue_154() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_KR_Warning_308_ES_EndValue_154() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_KR_Attention_310_KS_StartValue_155() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_KR_Attention_310_ES_EndValue_155() throws OMRuntimeException;

	
	
	
	/**
	 * ND needs-refresh flag.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh() ;
	public void setK_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh(Boolean aFlag) ;
	/**
	 * Refresh for OH.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_OH() throws OMRuntimeException ;
	
	
	/**
	 * Current OH value, with target 52 and boundary suffixes 156 to 158.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH() throws OMRuntimeException ;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_Target_52() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_KR_Acceptable_312_KS_StartValue_156() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_KR_Acceptable_312_ES_EndValue_156() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_KR_Warning_314_KS_StartValue_157() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_KR_Warning_314_ES_EndValue_157() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_KR_Attention_316_KS_StartValue_158() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_KR_Attention_316_ES_EndValue_158() throws OMRuntimeException;

	
	
	
	/**
	 * OH needs-refresh flag.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh() ;
	public void setK_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh(Boolean aFlag) ;
	/**
	 * Refresh for OK.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_OK() throws OMRuntimeException ;
	
	
	/**
	 * Current OK value, with target 53 and boundary suffixes 159 to 161.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK() throws OMRuntimeException ;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_Target_53() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_KR_Acceptable_318_KS_StartValue_159() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_KR_Acceptable_318_ES_EndValue_159() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_KR_Warning_320_KS_StartValue_160() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_KR_Warning_320_ES_EndValue_160() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_KR_Attention_322_KS_StartValue_161() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_KR_Attention_322_ES_EndValue_161() throws OMRuntimeException;

	
	
	
	/**
	 * OK needs-refresh flag.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh() ;
	public void setK_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh(Boolean aFlag) ;
	/**
	 * Refresh for OR.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_OR() throws OMRuntimeException ;
	
	
	/**
	 * Current OR value, with target 54 and boundary suffixes 162 to 164.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR() throws OMRuntimeException ;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_Target_54() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_KS_StartValue_162() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_KR_Acceptable_324_ES_EndValue_162() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_KS_StartValue_163() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_KR_Warning_326_ES_EndValue_163() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_KR_Attention_328_KS_StartValue_164() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OR_KR_Attention_328_ES_EndValue_164() throws OMRuntimeException;

	
	
	
	/**
	 * OR needs-refresh flag.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh() ;
	public void setK_Total_No_Of_Inactive_Patient_In_ORKpiBeanNeedsRefresh(Boolean aFlag) ;
	/**
	 * Refresh for PA.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_PA() throws OMRuntimeException ;
	
	
	/**
	 * Current PA value, with target 55 and boundary suffixes 165 to 167.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA() throws OMRuntimeException ;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_Target_55() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_KR_Acceptable_330_KS_StartValue_165() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_KR_Acceptable_330_ES_EndValue_165() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_KR_Warning_332_KS_StartValue_166() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_KR_Warning_332_ES_EndValue_166() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_KR_Attention_334_KS_StartValue_167() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_KR_Attention_334_ES_EndValue_167() throws OMRuntimeException;

	
	
	
	/**
	 * PA needs-refresh flag.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh() ;
	public void setK_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh(Boolean aFlag) ;
	/**
	 * Refresh for RI.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_RI() throws OMRuntimeException ;
	
	
	/**
	 * Current RI value, with target 56 and boundary suffixes 168 to 170.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI() throws OMRuntimeException ;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_Target_56() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_KR_Acceptable_336_KS_StartValue_168() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_KR_Acceptable_336_ES_EndValue_168() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_KR_Warning_338_KS_StartValue_169() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_KR_Warning_338_ES_EndValue_169() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_KR_Attention_340_KS_StartValue_170() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_RI_KR_Attention_340_ES_EndValue_170() throws OMRuntimeException;

	
	
	
	/**
	 * RI needs-refresh flag.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh() ;
	public void setK_Total_No_Of_Inactive_Patient_In_RIKpiBeanNeedsRefresh(Boolean aFlag) ;
	/**
	 * Refresh for CT.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_CT() throws OMRuntimeException ;
	
	
	/**
	 * Current CT value, with target 57 and boundary suffixes 171 to 173.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT() throws OMRuntimeException ;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_Target_57() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_KR_Acceptable_342_KS_StartValue_171() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_KR_Acceptable_342_ES_EndValue_171() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_KR_Warning_344_KS_StartValue_172() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_KR_Warning_344_ES_EndValue_172() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_KR_Attention_346_KS_StartValue_173() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CT_KR_Attention_346_ES_EndValue_173() throws OMRuntimeException;

	
	
	
	/**
	 * CT needs-refresh flag.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh() ;
	public void setK_Total_No_Of_Inactive_Patient_In_CTKpiBeanNeedsRefresh(Boolean aFlag) ;
	/**
	 * Refresh for DE.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_DE() throws OMRuntimeException ;
	
	
	/**
	 * Current DE value, with target 58 and boundary suffixes 174 to 176.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE() throws OMRuntimeException ;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_Target_58() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_KR_Acceptable_348_KS_StartValue_174() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_KR_Acceptable_348_ES_EndValue_174() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_KR_Warning_350_KS_StartValue_175() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_KR_Warning_350_ES_EndValue_175() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_KR_Attention_352_KS_StartValue_176() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DE_KR_Attention_352_ES_EndValue_176() throws OMRuntimeException;

	
	
	
	/**
	 * DE needs-refresh flag.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh() ;
	public void setK_Total_No_Of_Inactive_Patient_In_DEKpiBeanNeedsRefresh(Boolean aFlag) ;
	/**
	 * Refresh for DC.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_DC() throws OMRuntimeException ;
	
	
	/**
	 * Current DC value, with target 59 and boundary suffixes 177 to 179.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC() throws OMRuntimeException ;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_Target_59() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_KR_Acceptable_354_KS_StartValue_177() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_KR_Acceptable_354_ES_EndValue_177() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_KR_Warning_356_KS_StartValue_178() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_KR_Warning_356_ES_EndValue_178() throws OMRuntimeException;
	/**
	 * DC attention pair, the last boundary getters declared here. Because this is an interface,
	 * adding or renaming any getter forces every implementing class to change with it.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_KR_Attention_358_KS_StartValue_179() throws OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_DC_KR_Attention_358_ES_EndValue_179() throws OMRuntimeException;

	
	
	
	/**
	 * DC needs-refresh flag getter. Null can be returned here as with the other boxed flags.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh() ;
	/**
	 * DC needs-refresh flag setter, the last member. No refresh method follows it, unlike most
	 * other flag setters here.
	 */
	public void setK_Total_No_Of_Inactive_Patient_In_DCKpiBeanNeedsRefresh(Boolean aFlag) ;
	
	
	

	


}
