/*
 * Declares the accessors through which callers read a set of KPI values held by a monitoring
 * context, together with each KPI's target and the start and end values of its named ranges. The
 * members repeat in one block per KPI. Each block has a refresh method, a value getter, a target
 * getter, a StartValue/EndValue getter pair for each range, and a get/set pair for a Boolean
 * "KpiBeanNeedsRefresh" flag. Every refresh method and every XsDecimal getter declares
 * OMRuntimeException, while the flag accessors declare no exception. The interface holds no state
 * itself, so whatever links refresh, the getters and the flag lives in the implementing classes.
 */
package com.ibm.wbimonitor.kpi;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

/**
 * Implementers must supply every accessor below on top of whatever BaseMonitoringContextInterface
 * already requires. Adding or renaming a KPI here therefore breaks every implementing class until
 * it is updated to match.
 */
public interface BaseAcceptRequest_KPI_Context extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface {

	//-- Start Context Accessors --


	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_KR_Attention_448_KS_StartValue_224() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * This getter pairs with the StartValue getter just above it through the shared suffix 224.
	 * Match start and end getters by that trailing number: here both are 224, while the next
	 * range's pair (MS Acceptable) both end in 225.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_KR_Attention_448_ES_EndValue_224() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * Returns a boxed Boolean, so the type allows null. A caller that unboxes the result straight
	 * into a primitive boolean would throw NullPointerException on a null.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh();
	/**
	 * Takes a boxed Boolean, so null is a legal argument at the type level. Unlike the KPI
	 * getters, this setter declares no checked or runtime exception in its signature.
	 */
	public void setK_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh( Boolean value );

	/**
	 * Starts the MS block, which follows the full pattern: refresh, value, target, then three
	 * ranges. Nothing in this interface orders refresh against the getters or ties it to the MS
	 * flag; that link exists only by name.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_MS() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	/**
	 * Declared to throw OMRuntimeException, so reading a KPI value is not a plain field read at
	 * the contract level. Callers in loops should expect the call can fail.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The target getter's suffix number rises by one per KPI in declaration order. MS uses 75, MO
	 * uses 76, and so on up to 89 for the accepted-request KPI.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_Target_75() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * Each range has two numbers in its name: an identifier after the range name (450) and a bound
	 * suffix (225). The Start and End getters share both numbers, which is how a pair is
	 * recognised.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_KR_Acceptable_450_KS_StartValue_225() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_KR_Acceptable_450_ES_EndValue_225() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The Warning range identifier is two above Acceptable (452 against 450), and the bound suffix
	 * is one above (226 against 225). That step repeats across the three-range blocks that follow.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_KR_Warning_452_KS_StartValue_226() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_KR_Warning_452_ES_EndValue_226() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * Attention is the third and last range in this block. With Acceptable and Warning, it gives
	 * six bound getters returning XsDecimal.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_KR_Attention_454_KS_StartValue_227() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_KR_Attention_454_ES_EndValue_227() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The MS flag has the same boxed Boolean shape as the MN one. Each KPI carries its own flag,
	 * so setting one block's flag leaves every other flag alone.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The MO block repeats the MS layout exactly. Only its target number (76), its range
	 * identifiers (456, 458, 460) and its bound suffixes (228 to 230) differ.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_MO() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	/**
	 * The value getter returns XsDecimal, the same type as the target and the bounds. A value can
	 * therefore be compared against them without a conversion step in between.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_Target_76() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * Worked pairing: the Acceptable range here uses identifier 456 and suffix 228 on both the
	 * start and the end getter. Warning moves to 458/229 and Attention to 460/230.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_KR_Acceptable_456_KS_StartValue_228() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_KR_Acceptable_456_ES_EndValue_228() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_KR_Warning_458_KS_StartValue_229() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_KR_Warning_458_ES_EndValue_229() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_KR_Attention_460_KS_StartValue_230() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_KR_Attention_460_ES_EndValue_230() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The MO refresh flag follows the same boxed get/set pattern as the other KPI flags.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The MT block keeps the three-range layout, with target 77, range identifiers 462 to 466 and
	 * bound suffixes 231 to 233.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_MT() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_Target_77() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * Each Start/End pair in this block shares a suffix: 231 for Acceptable, 232 for Warning, 233
	 * for Attention.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_KR_Acceptable_462_KS_StartValue_231() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_KR_Acceptable_462_ES_EndValue_231() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_KR_Warning_464_KS_StartValue_232() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_KR_Warning_464_ES_EndValue_232() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_KR_Attention_466_KS_StartValue_233() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_KR_Attention_466_ES_EndValue_233() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * Flag accessor for MT; it is boxed, so null must be handled on read.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The SC block follows the same layout, with target 78, range identifiers 468 to 472 and bound
	 * suffixes 234 to 236.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_SC() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_Target_78() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * Acceptable bounds for SC share suffix 234. Reading a StartValue with one suffix and an
	 * EndValue with another would mix two different ranges.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_KR_Acceptable_468_KS_StartValue_234() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_KR_Acceptable_468_ES_EndValue_234() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_KR_Warning_470_KS_StartValue_235() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_KR_Warning_470_ES_EndValue_235() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_KS_StartValue_236() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_ES_EndValue_236() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * SC flag, declared separately from every other KPI's flag.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The SD block has target 79, range identifiers 474 to 478 and bound suffixes 237 to 239.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_SD() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_Target_79() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The SD Acceptable start and end getters share suffix 237, Warning uses 238 and Attention
	 * uses 239.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_KR_Acceptable_474_KS_StartValue_237() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_KR_Acceptable_474_ES_EndValue_237() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_KR_Warning_476_KS_StartValue_238() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_KR_Warning_476_ES_EndValue_238() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_KR_Attention_478_KS_StartValue_239() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_KR_Attention_478_ES_EndValue_239() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * SD flag getter; it returns boxed Boolean like the others.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The TN block has target 80, range identifiers 480 to 484 and bound suffixes 240 to 242. It
	 * is the last three-range block before the overall inactive-patient KPI.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_TN() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_Target_80() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * Both TN Acceptable bound getters end in 240; Warning ends in 241 and Attention in 242.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_KR_Acceptable_480_KS_StartValue_240() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_KR_Acceptable_480_ES_EndValue_240() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_KR_Warning_482_KS_StartValue_241() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_KR_Warning_482_ES_EndValue_241() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_KR_Attention_484_KS_StartValue_242() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_KR_Attention_484_ES_EndValue_242() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * TN flag accessor pair; the setter accepts null by type.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh( Boolean value );

	/**
	 * This overall KPI has no state suffix and only two ranges, Low and High, where the per-state
	 * blocks have Acceptable, Warning and Attention. Code that walks the three-range pattern will
	 * not find those getters here.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	/**
	 * Same XsDecimal value getter shape as the per-state KPIs. It declares OMRuntimeException as
	 * well.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * Its target number is 81, which sits between TN's 80 and WV's 82, following declaration
	 * order.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_Target_81() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * Unlike most ranges in this file, the Low and High names carry no range identifier before KS,
	 * only the bound suffix 243. The pair is still matched by that shared suffix.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_KR_Low_KS_StartValue_243() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_KR_Low_ES_EndValue_243() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The High range's start and end getters share suffix 244.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_KR_High_KS_StartValue_244() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_KR_High_ES_EndValue_244() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The flag name drops the "_In_" part, so it is KpiBeanNeedsRefresh directly after "Patient".
	 */
	public Boolean getK_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The WV block returns to the three-range layout, with target 82, range identifiers 490 to 494
	 * and bound suffixes 245 to 247.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_WV() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_Target_82() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The WV Acceptable pair shares suffix 245; Warning uses 246 and Attention uses 247.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_KR_Acceptable_490_KS_StartValue_245() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_KR_Acceptable_490_ES_EndValue_245() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_KR_Warning_492_KS_StartValue_246() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_KR_Warning_492_ES_EndValue_246() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_KR_Attention_494_KS_StartValue_247() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_KR_Attention_494_ES_EndValue_247() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * WV flag; it is boxed Boolean.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The WY block has target 83, range identifiers 496 to 500 and bound suffixes 248 to 250.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_WY() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_Target_83() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The WY Acceptable bounds share suffix 248, and the next two ranges step to 249 and 250.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_KR_Acceptable_496_KS_StartValue_248() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_KR_Acceptable_496_ES_EndValue_248() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_KR_Warning_498_KS_StartValue_249() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_KR_Warning_498_ES_EndValue_249() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_KR_Attention_500_KS_StartValue_250() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WY_KR_Attention_500_ES_EndValue_250() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * WY flag getter and setter, declared with the same shape as the other KPI flags.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Inactive_Patient_In_WYKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The WI block has target 84, range identifiers 502 to 506 and bound suffixes 251 to 253.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_WI() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_Target_84() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The WI Acceptable pair shares suffix 251; Warning and Attention follow at 252 and 253.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_KR_Acceptable_502_KS_StartValue_251() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_KR_Acceptable_502_ES_EndValue_251() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_KR_Warning_504_KS_StartValue_252() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_KR_Warning_504_ES_EndValue_252() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_KR_Attention_506_KS_StartValue_253() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WI_KR_Attention_506_ES_EndValue_253() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * WI flag accessor; handle null on unboxing.
	 */
	public Boolean getK_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Inactive_Patient_In_WIKpiBeanNeedsRefresh( Boolean value );

	/**
	 * This KPI declares only refresh, a value getter and a flag, with no target or range getters.
	 * A caller cannot obtain bounds for it through this interface.
	 */
	public void refreshK_Total_Request() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	/**
	 * Returns the request total as XsDecimal. It declares OMRuntimeException like the other value
	 * getters.
	 */
	public XsDecimal getK_Total_Request() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The request-total flag follows the same boxed pattern as the other flags.
	 */
	public Boolean getK_Total_RequestKpiBeanNeedsRefresh();
	public void setK_Total_RequestKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The active-patient KPI uses the two-range Low/High layout like the overall inactive KPI. Its
	 * ranges, however, carry identifiers (508, 510) before the bound suffix.
	 */
	public void refreshK_Total_No_Of_Active_Patient() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Active_Patient() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * Target number 85 continues the sequence after WI's 84.
	 */
	public XsDecimal getK_Total_No_Of_Active_Patient_Target_85() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The Low range uses identifier 508 and suffix 254 on both its start and end getters.
	 */
	public XsDecimal getK_Total_No_Of_Active_Patient_KR_Low_508_KS_StartValue_254() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Active_Patient_KR_Low_508_ES_EndValue_254() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The High range uses identifier 510 and suffix 255 on both its getters.
	 */
	public XsDecimal getK_Total_No_Of_Active_Patient_KR_High_510_KS_StartValue_255() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Active_Patient_KR_High_510_ES_EndValue_255() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * Flag for the active-patient KPI.
	 */
	public Boolean getK_Total_No_Of_Active_PatientKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Active_PatientKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The ratio KPIs return to three ranges, Acceptable, Warning and Attention. The TX block uses
	 * target 86, identifiers 512 to 516 and bound suffixes 256 to 258.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_TX() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	public XsDecimal getK_Inactive_Patient_Ratio_In_TX() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_TX_Target_86() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The TX Acceptable pair shares suffix 256; Warning uses 257 and Attention uses 258.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_TX_KR_Acceptable_512_KS_StartValue_256() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_TX_KR_Acceptable_512_ES_EndValue_256() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_TX_KR_Warning_514_KS_StartValue_257() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_TX_KR_Warning_514_ES_EndValue_257() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_TX_KR_Attention_516_KS_StartValue_258() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_TX_KR_Attention_516_ES_EndValue_258() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * TX ratio flag accessor pair.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_TXKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The UT ratio block has target 87, identifiers 518 to 522 and bound suffixes 259 to 261.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_UT() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	public XsDecimal getK_Inactive_Patient_Ratio_In_UT() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_UT_Target_87() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The UT Acceptable start and end getters share suffix 259, and the next ranges use 260 and
	 * 261.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_UT_KR_Acceptable_518_KS_StartValue_259() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_UT_KR_Acceptable_518_ES_EndValue_259() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_UT_KR_Warning_520_KS_StartValue_260() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_UT_KR_Warning_520_ES_EndValue_260() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_UT_KR_Attention_522_KS_StartValue_261() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_UT_KR_Attention_522_ES_EndValue_261() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * UT ratio flag, with the same boxed Boolean shape as the others.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_UTKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The VT ratio block has target 88, identifiers 524 to 528 and bound suffixes 262 to 264.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_VT() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	public XsDecimal getK_Inactive_Patient_Ratio_In_VT() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_VT_Target_88() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The VT Acceptable pair shares suffix 262; Warning uses 263 and Attention uses 264.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_VT_KR_Acceptable_524_KS_StartValue_262() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_VT_KR_Acceptable_524_ES_EndValue_262() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_VT_KR_Warning_526_KS_StartValue_263() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_VT_KR_Warning_526_ES_EndValue_263() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_VT_KR_Attention_528_KS_StartValue_264() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Inactive_Patient_Ratio_In_VT_KR_Attention_528_ES_EndValue_264() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * VT ratio flag getter and setter.
	 */
	public Boolean getK_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh();
	public void setK_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The accepted-request KPI uses two ranges, Low and High, with target 89, identifiers 530 and
	 * 532 and bound suffixes 265 and 266.
	 */
	public void refreshK_Total_No_Of_Accepted_Request() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	public XsDecimal getK_Total_No_Of_Accepted_Request() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Accepted_Request_Target_89() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * The Low bounds share suffix 265, and the High bounds below share 266.
	 */
	public XsDecimal getK_Total_No_Of_Accepted_Request_KR_Low_530_KS_StartValue_265() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Accepted_Request_KR_Low_530_ES_EndValue_265() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Accepted_Request_KR_High_532_KS_StartValue_266() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	public XsDecimal getK_Total_No_Of_Accepted_Request_KR_High_532_ES_EndValue_266() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
	/**
	 * Flag for the accepted-request KPI.
	 */
	public Boolean getK_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh();
	public void setK_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh( Boolean value );

	/**
	 * The NY ratio declares only a refresh method and a value getter. It has no target, range or
	 * flag accessors in this interface.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_NY() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

	/**
	 * Returns the NY ratio as XsDecimal and declares OMRuntimeException, matching the other value
	 * getters.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NY() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException;


	//-- End Context Accessors --

}
