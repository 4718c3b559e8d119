/*
 * Declares the contract a monitoring context must meet to expose a set of decimal KPIs grouped by
 * two-letter code, split into inactive-patient totals and inactive-patient ratios. Most groups
 * follow the same order: a void refresh method, the KPI value getter, a target getter, three
 * start/end getter pairs named Acceptable, Warning and Attention, and a get/set pair for a per-KPI
 * Boolean needs-refresh flag. All decimal reads return XsDecimal and declare OMRuntimeException.
 * The interface holds no state or bodies, so any order between refreshing, reading and flag
 * handling is left to implementers and callers.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

/**
 * Extending BaseMonitoringContextInterface means an implementer must provide those inherited
 * members as well as every abstract method declared here; there are no default bodies, so adding,
 * renaming or removing any signature breaks every implementing class and every caller at compile
 * time.
 */
public interface BaseAcceptRequest_KPI_Context extends BaseMonitoringContextInterface {

    // NY

  XsDecimal getK_Inactive_Patient_Ratio_In_NY_Target_90() throws OMRuntimeException;

  /**
   * Range bounds use XsDecimal, the same type as the KPI value and target, so a caller can compare
   * a value against a start and end without converting types; whether a bound is inclusive is not
   * fixed by this interface and must be taken from the implementation.
   */
  XsDecimal getK_Inactive_Patient_Ratio_In_NY_KR_Acceptable_534_KS_StartValue_267() throws OMRuntimeException;

  /**
   * The start and end getters of one band share their trailing number, as _267 here and on the
   * line above, so that number is the reliable way to pair them when adding or renaming bands.
   */
  XsDecimal getK_Inactive_Patient_Ratio_In_NY_KR_Acceptable_534_ES_EndValue_267() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NY_KR_Warning_536_KS_StartValue_268() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NY_KR_Warning_536_ES_EndValue_268() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NY_KR_Attention_538_KS_StartValue_269() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NY_KR_Attention_538_ES_EndValue_269() throws OMRuntimeException;

    /**
     * The flag is a Boolean wrapper rather than a primitive, so it can be null; unboxing it
     * straight into a boolean condition would throw NullPointerException, and a test such as
     * Boolean.TRUE.equals(flag) treats null the same as false.
     */
    Boolean getK_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh();
    /**
     * The parameter is also a wrapper, so null is accepted by the signature; nothing in this
     * interface links the flag to a refresh call or clears it, so any caller that sets it must
     * also arrange for it to be reset.
     */
    void setK_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Returning void means refresh gives no result to its caller; any effect on the KPI can only be
   * observed through the matching getter declared next, so callers that need a current value read
   * it after this call, not before.
   */
  void refreshK_Total_No_Of_Inactive_Patient_In_NE() throws OMRuntimeException;

  /**
   * The value getter declares OMRuntimeException just like refresh, so a plain read can fail too
   * and callers must not assume that a successful refresh makes the following get safe from that
   * exception.
   */
  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE() throws OMRuntimeException;

  // NE

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_Target_91() throws OMRuntimeException;

  /**
   * The Acceptable, Warning and Attention getters for this KPI end in _270, _271 and _272, one
   * trailing number per band, while the infix numbers 540, 542 and 544 step by two; matching these
   * when copying a block keeps the start and end of each band paired correctly.
   */
  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_KR_Acceptable_540_KS_StartValue_270() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_KR_Acceptable_540_ES_EndValue_270() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_KS_StartValue_271() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_KR_Warning_542_ES_EndValue_271() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_KS_StartValue_272() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_KR_Attention_544_ES_EndValue_272() throws OMRuntimeException;

    /**
     * Flag accessors take the KPI name plus KpiBeanNeedsRefresh as their suffix, with no
     * underscore before it; keeping that exact spelling matters because the link between a flag
     * and its KPI exists only through the names.
     */
    Boolean getK_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh();
    void setK_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * The refresh and value getter for a KPI are declared before the two-letter comment that labels
   * that KPI's group, so each label sits between a KPI's getters and its target, not above its
   * refresh method.
   */
  void refreshK_Total_No_Of_Inactive_Patient_In_NH() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH() throws OMRuntimeException;

  // NH

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_Target_92() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_KR_Acceptable_546_KS_StartValue_273() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_KR_Acceptable_546_ES_EndValue_273() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_KR_Warning_548_KS_StartValue_274() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_KR_Warning_548_ES_EndValue_274() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_KR_Attention_550_KS_StartValue_275() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NH_KR_Attention_550_ES_EndValue_275() throws OMRuntimeException;

    Boolean getK_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh();
    /**
     * Like every flag setter here, this declares no exception, unlike the decimal getters, so
     * updating the flag cannot raise OMRuntimeException through this signature.
     */
    void setK_Total_No_Of_Inactive_Patient_In_NHKpiBeanNeedsRefresh(Boolean needsRefresh);

  void refreshK_Total_No_Of_Inactive_Patient_In_NV() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV() throws OMRuntimeException;

  // NV

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_Target_93() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_KR_Acceptable_552_KS_StartValue_276() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_KR_Acceptable_552_ES_EndValue_276() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_KR_Warning_554_KS_StartValue_277() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_KR_Warning_554_ES_EndValue_277() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_KR_Attention_556_KS_StartValue_278() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_KR_Attention_556_ES_EndValue_278() throws OMRuntimeException;

    Boolean getK_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh();
    void setK_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * The NJ total and the NJ ratio further down are separate KPIs with separate refresh methods,
   * value getters and flags; refreshing one does nothing through this interface to the other.
   */
  void refreshK_Total_No_Of_Inactive_Patient_In_NJ() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ() throws OMRuntimeException;

  // NJ

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_Target_94() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Acceptable_558_KS_StartValue_279() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Acceptable_558_ES_EndValue_279() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Warning_560_KS_StartValue_280() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Warning_560_ES_EndValue_280() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Attention_562_KS_StartValue_281() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Attention_562_ES_EndValue_281() throws OMRuntimeException;

    Boolean getK_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh();
    void setK_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Refresh methods exist per KPI with no bulk variant, so a caller wanting every KPI current must
   * call each one individually.
   */
  void refreshK_Total_No_Of_Inactive_Patient_In_NM() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM() throws OMRuntimeException;

  // NM

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_Target_95() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_KR_Acceptable_564_KS_StartValue_282() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_KR_Acceptable_564_ES_EndValue_282() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_KR_Warning_566_KS_StartValue_283() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_KR_Warning_566_ES_EndValue_283() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_KR_Attention_568_KS_StartValue_284() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NM_KR_Attention_568_ES_EndValue_284() throws OMRuntimeException;

    Boolean getK_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh();
    void setK_Total_No_Of_Inactive_Patient_In_NMKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * The total for NY is declared here while the NY ratio group opens the interface; the two names
   * differ only in Total_No_Of_Inactive_Patient versus Inactive_Patient_Ratio, so picking the
   * wrong one compiles cleanly but reads a different KPI.
   */
  void refreshK_Total_No_Of_Inactive_Patient_In_NY() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY() throws OMRuntimeException;

  // NY

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_Target_96() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_KR_Acceptable_570_KS_StartValue_285() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_KR_Acceptable_570_ES_EndValue_285() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_KR_Warning_572_KS_StartValue_286() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_KR_Warning_572_ES_EndValue_286() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_KR_Attention_574_KS_StartValue_287() throws OMRuntimeException;

  XsDecimal getK_Total_No_Of_Inactive_Patient_In_NY_KR_Attention_574_ES_EndValue_287() throws OMRuntimeException;

    Boolean getK_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh();
    void setK_Total_No_Of_Inactive_Patient_In_NYKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Ratio KPIs share the exact group layout of the totals, so code written against one group can
   * be copied to another by changing only the KPI name and the numbered suffixes.
   */
  void refreshK_Inactive_Patient_Ratio_In_NE() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NE() throws OMRuntimeException;

  // NE

  XsDecimal getK_Inactive_Patient_Ratio_In_NE_Target_97() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NE_KR_Acceptable_576_KS_StartValue_288() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NE_KR_Acceptable_576_ES_EndValue_288() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NE_KR_Warning_578_KS_StartValue_289() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NE_KR_Warning_578_ES_EndValue_289() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NE_KR_Attention_580_KS_StartValue_290() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NE_KR_Attention_580_ES_EndValue_290() throws OMRuntimeException;

    Boolean getK_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh();
    void setK_Inactive_Patient_Ratio_In_NEKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * For the NV ratio, the band suffixes run _291 to _293 and the target is _98; keeping these
   * distinct from the NV total's _276 to _278 and _93 avoids mixing the bounds of the two NV KPIs.
   */
  void refreshK_Inactive_Patient_Ratio_In_NV() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NV() throws OMRuntimeException;

  // NV

  XsDecimal getK_Inactive_Patient_Ratio_In_NV_Target_98() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NV_KR_Acceptable_582_KS_StartValue_291() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NV_KR_Acceptable_582_ES_EndValue_291() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NV_KR_Warning_584_KS_StartValue_292() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NV_KR_Warning_584_ES_EndValue_292() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NV_KR_Attention_586_KS_StartValue_293() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NV_KR_Attention_586_ES_EndValue_293() throws OMRuntimeException;

    Boolean getK_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh();
    void setK_Inactive_Patient_Ratio_In_NVKpiBeanNeedsRefresh(Boolean needsRefresh);

  void refreshK_Inactive_Patient_Ratio_In_NH() throws OMRuntimeException;

  /**
   * Every value getter returns XsDecimal for both totals and ratios, so the type alone says
   * nothing about scale; a caller comparing a ratio with a total gets a valid comparison that
   * carries no meaning.
   */
  XsDecimal getK_Inactive_Patient_Ratio_In_NH() throws OMRuntimeException;

  // NH

  XsDecimal getK_Inactive_Patient_Ratio_In_NH_Target_99() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_KS_StartValue_294() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NH_KR_Acceptable_588_ES_EndValue_294() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NH_KR_Warning_590_KS_StartValue_295() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NH_KR_Warning_590_ES_EndValue_295() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NH_KR_Attention_592_KS_StartValue_296() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NH_KR_Attention_592_ES_EndValue_296() throws OMRuntimeException;

    Boolean getK_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh();
    void setK_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh(Boolean needsRefresh);

  void refreshK_Inactive_Patient_Ratio_In_NJ() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NJ() throws OMRuntimeException;

  // NJ

  XsDecimal getK_Inactive_Patient_Ratio_In_NJ_Target_100() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NJ_KR_Acceptable_594_KS_StartValue_297() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NJ_KR_Acceptable_594_ES_EndValue_297() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NJ_KR_Warning_596_KS_StartValue_298() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NJ_KR_Warning_596_ES_EndValue_298() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NJ_KR_Attention_598_KS_StartValue_299() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NJ_KR_Attention_598_ES_EndValue_299() throws OMRuntimeException;

    Boolean getK_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh();
    void setK_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * All three bands declare their own start and end, so nothing in the signatures forces bands to
   * be contiguous or non-overlapping; a caller classifying a value should check each band rather
   * than assume one band's end equals the next band's start.
   */
  void refreshK_Inactive_Patient_Ratio_In_NM() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NM() throws OMRuntimeException;

  // NM

  XsDecimal getK_Inactive_Patient_Ratio_In_NM_Target_101() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NM_KR_Acceptable_600_KS_StartValue_300() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NM_KR_Acceptable_600_ES_EndValue_300() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NM_KR_Warning_602_KS_StartValue_301() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NM_KR_Warning_602_ES_EndValue_301() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NM_KR_Attention_604_KS_StartValue_302() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_NM_KR_Attention_604_ES_EndValue_302() throws OMRuntimeException;

    Boolean getK_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh();
    void setK_Inactive_Patient_Ratio_In_NMKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * SC, SD and TN appear only as ratio groups in this interface, with no total counterparts, so
   * code that iterates totals and ratios in pairs must handle these three on their own.
   */
  void refreshK_Inactive_Patient_Ratio_In_SC() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SC() throws OMRuntimeException;

  // SC

  XsDecimal getK_Inactive_Patient_Ratio_In_SC_Target_102() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SC_KR_Acceptable_606_KS_StartValue_303() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SC_KR_Acceptable_606_ES_EndValue_303() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SC_KR_Warning_608_KS_StartValue_304() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SC_KR_Warning_608_ES_EndValue_304() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SC_KR_Attention_610_KS_StartValue_305() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SC_KR_Attention_610_ES_EndValue_305() throws OMRuntimeException;

    Boolean getK_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh();
    void setK_Inactive_Patient_Ratio_In_SCKpiBeanNeedsRefresh(Boolean needsRefresh);

  void refreshK_Inactive_Patient_Ratio_In_SD() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SD() throws OMRuntimeException;

  // SD

  XsDecimal getK_Inactive_Patient_Ratio_In_SD_Target_103() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SD_KR_Acceptable_612_KS_StartValue_306() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SD_KR_Acceptable_612_ES_EndValue_306() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SD_KR_Warning_614_KS_StartValue_307() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SD_KR_Warning_614_ES_EndValue_307() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SD_KR_Attention_616_KS_StartValue_308() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_SD_KR_Attention_616_ES_EndValue_308() throws OMRuntimeException;

    Boolean getK_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh();
    void setK_Inactive_Patient_Ratio_In_SDKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * TN is the last KPI group; its bands end in _309 to _311 and its target in _104, the highest
   * numbers used here, which is the place to continue from when a group is appended.
   */
  void refreshK_Inactive_Patient_Ratio_In_TN() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_TN() throws OMRuntimeException;

  // TN

  XsDecimal getK_Inactive_Patient_Ratio_In_TN_Target_104() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_TN_KR_Acceptable_618_KS_StartValue_309() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_TN_KR_Acceptable_618_ES_EndValue_309() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_TN_KR_Warning_620_KS_StartValue_310() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_TN_KR_Warning_620_ES_EndValue_310() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_TN_KR_Attention_622_KS_StartValue_311() throws OMRuntimeException;

  XsDecimal getK_Inactive_Patient_Ratio_In_TN_KR_Attention_622_ES_EndValue_311() throws OMRuntimeException;

    /**
     * These final flag accessors follow the same wrapper rules as the others: null is a legal
     * value both in and out.
     */
    Boolean getK_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh();
    void setK_Inactive_Patient_Ratio_In_TNKpiBeanNeedsRefresh(Boolean needsRefresh);

    /**
     * Taking no argument, this method can only move the deletion marker one way, and its declared
     * OMRuntimeException means a caller must be prepared for that change to fail.
     */
    void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;

    /**
     * This getter declares no exception, like the flag accessors, so reading the static instance
     * metadata can happen where OMRuntimeException is not caught.
     */
    StaticMCInstanceMetadata getStaticMCInstanceMetadata();


}
