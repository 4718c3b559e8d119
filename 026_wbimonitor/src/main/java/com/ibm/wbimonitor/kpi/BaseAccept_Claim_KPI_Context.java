/*
 * Declares what a monitoring context must offer for a set of decimal KPIs about accepted claims:
 * per-state figures, per-state totals, and overall, dental, Medicare, group and individual
 * figures. Every KPI is reached through the same four members: a refresh method, a getter
 * returning an XsDecimal, and a getter and setter for a Boolean needs-refresh flag. Beside those
 * four, each KPI adds a single target getter, four KR_Low and KR_High start and end value getters,
 * or both. The flag pairs give callers and implementations per-KPI Boolean state that both can
 * read and write, and the interface does not fix the order of refresh, flag and value calls. Two
 * closing members concern deletion readiness and static instance metadata.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

/**
 * Inherits the members of BaseMonitoringContextInterface, so an implementing class must meet both
 * contracts at once. The abstract keyword on the interface and on each method is implicit in Java
 * and adds no behaviour.
 */
public abstract interface BaseAccept_Claim_KPI_Context extends BaseMonitoringContextInterface
{
  /**
   * Starts the only KPI group here that declares both a target getter and the KR_Low/KR_High range
   * getters. That gives this KPI seven methods ahead of its flag pair, against four or six for
   * every other group.
   */
  public abstract void refreshK_Percentage_Of_Accepted_Claims()
    throws OMRuntimeException;

  /**
   * Returns an XsDecimal object rather than a primitive, so the signature does not rule out a null
   * result. Whether the value reflects the latest refresh call is left to the implementing class.
   */
  public abstract XsDecimal getK_Percentage_Of_Accepted_Claims()
    throws OMRuntimeException;

  /**
   * This is the only target getter without a numeric suffix. The next one, on the Texas KPI, is
   * _1, and the suffixes then rise by one per target, in declaration order, up to _30.
   */
  public abstract XsDecimal getK_Percentage_Of_Accepted_Claims_Target()
    throws OMRuntimeException;

  /**
   * Range bounds come as start/end pairs: KR_Low_KS_StartValue goes with KR_Low_ES_EndValue, and
   * the KR_High pair below has the same shape. That makes four getters for every KPI that has
   * ranges.
   */
  public abstract XsDecimal getK_Percentage_Of_Accepted_Claims_KR_Low_KS_StartValue()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Percentage_Of_Accepted_Claims_KR_Low_ES_EndValue()
    throws OMRuntimeException;

  /**
   * This KR_High pair is the first range getter with a trailing suffix, _1. Range suffixes keep
   * counting across KPIs, one per pair, so Total_Accepted_Claims_In_TX continues with _2 and _3.
   */
  public abstract XsDecimal getK_Percentage_Of_Accepted_Claims_KR_High_KS_StartValue_1()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Percentage_Of_Accepted_Claims_KR_High_ES_EndValue_1()
    throws OMRuntimeException;

  /**
   * Returns a boxed Boolean, so null is possible at the type level. Writing if
   * (ctx.getK_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh()) throws NullPointerException
   * during unboxing when null comes back, so compare with Boolean.TRUE.equals when null is
   * possible.
   */
  public abstract Boolean getK_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh();

  /**
   * Accepts a Boolean that may be null. Unlike the refresh, value and bound getters, neither flag
   * accessor declares OMRuntimeException, and the same holds for every flag pair in this
   * interface.
   */
  public abstract void setK_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Texas KPI group: a refresh, a value getter, one target getter and the flag pair, with no range
   * getters.
   */
  public abstract void refreshK_Texas_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Texas_Accepted_Claims()
    throws OMRuntimeException;

  /**
   * The Texas target suffix is _1 even though it is the second target getter in declaration order,
   * because the first target getter has no suffix.
   */
  public abstract XsDecimal getK_Texas_Accepted_Claims_Target_1()
    throws OMRuntimeException;

  /**
   * Has the same boxed-Boolean null caveat as the first flag getter, so unboxing it directly fails
   * on null.
   */
  public abstract Boolean getK_Texas_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Texas_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range-only KPI group. It has no target getter, only the four KR_Low/KR_High start and end
   * getters between its value getter and its flag pair.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_TX()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_TX()
    throws OMRuntimeException;

  /**
   * In names such as KR_Low_4 … _2 and KR_High_6 … _3, the middle number is twice the trailing
   * one. That holds for every range getter from here down to the WY group, for example KR_Low_84 …
   * _42.
   */
  public abstract XsDecimal getK_Total_Accepted_Claims_In_TX_KR_Low_4_KS_StartValue_2()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_TX_KR_Low_4_ES_EndValue_2()
    throws OMRuntimeException;

  /**
   * The High pair here uses trailing suffix _3, one above the Low pair's _2, following the
   * one-per-pair counting used by all range getters.
   */
  public abstract XsDecimal getK_Total_Accepted_Claims_In_TX_KR_High_6_KS_StartValue_3()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_TX_KR_High_6_ES_EndValue_3()
    throws OMRuntimeException;

  /**
   * This flag pair belongs to the TX range group only. Each KPI has its own pair, so setting one
   * flag leaves the others untouched at the interface level.
   */
  public abstract Boolean getK_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * New York KPI group with a target getter only. Its target suffix is _2, the third target getter
   * in declaration order.
   */
  public abstract void refreshK_New_York_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_New_York_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_New_York_Accepted_Claims_Target_2()
    throws OMRuntimeException;

  public abstract Boolean getK_New_York_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_New_York_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range-only group whose pairs use _4 and _5 (KR_Low_8 and KR_High_10), continuing directly from
   * the Total_Accepted_Claims_In_TX suffixes.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_NY()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NY()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NY_KR_Low_8_KS_StartValue_4()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NY_KR_Low_8_ES_EndValue_4()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NY_KR_High_10_KS_StartValue_5()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NY_KR_High_10_ES_EndValue_5()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_NYKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Tennessee KPI group with a target getter only, suffix _3.
   */
  public abstract void refreshK_Tennessee_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Tennessee_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Tennessee_Accepted_Claims_Target_3()
    throws OMRuntimeException;

  public abstract Boolean getK_Tennessee_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Tennessee_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range-only group with pairs KR_Low_12 … _6 and KR_High_14 … _7, continuing the sequence from
   * the NY group.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_TN()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_TN()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_TN_KR_Low_12_KS_StartValue_6()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_TN_KR_Low_12_ES_EndValue_6()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_TN_KR_High_14_KS_StartValue_7()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_TN_KR_High_14_ES_EndValue_7()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_TNKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * The Alaska KPI opens an unbroken run of target-only groups, Alaska through Wyoming, whose
   * target suffixes go from _4 to _21 in declaration order.
   */
  public abstract void refreshK_Alaska_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Alaska_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Alaska_Accepted_Claims_Target_4()
    throws OMRuntimeException;

  public abstract Boolean getK_Alaska_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Alaska_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Alabama target-only group, target suffix _5.
   */
  public abstract void refreshK_Alabama_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Alabama_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Alabama_Accepted_Claims_Target_5()
    throws OMRuntimeException;

  public abstract Boolean getK_Alabama_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Alabama_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Arizona target-only group, target suffix _6.
   */
  public abstract void refreshK_Arizona_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Arizona_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Arizona_Accepted_Claims_Target_6()
    throws OMRuntimeException;

  public abstract Boolean getK_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Arizona_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * California target-only group, target suffix _7.
   */
  public abstract void refreshK_California_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_California_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_California_Accepted_Claims_Target_7()
    throws OMRuntimeException;

  public abstract Boolean getK_California_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_California_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Colorado target-only group, target suffix _8.
   */
  public abstract void refreshK_Colorado_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Colorado_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Colorado_Accepted_Claims_Target_8()
    throws OMRuntimeException;

  public abstract Boolean getK_Colorado_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Colorado_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Florida target-only group, target suffix _9.
   */
  public abstract void refreshK_Florida_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Florida_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Florida_Accepted_Claims_Target_9()
    throws OMRuntimeException;

  public abstract Boolean getK_Florida_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Florida_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Idaho target-only group, target suffix _10.
   */
  public abstract void refreshK_Idaho_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Idaho_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Idaho_Accepted_Claims_Target_10()
    throws OMRuntimeException;

  public abstract Boolean getK_Idaho_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Idaho_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Minnesota target-only group, target suffix _11.
   */
  public abstract void refreshK_Minnesota_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Minnesota_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Minnesota_Accepted_Claims_Target_11()
    throws OMRuntimeException;

  public abstract Boolean getK_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Minnesota_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Missouri target-only group, target suffix _12.
   */
  public abstract void refreshK_Missouri_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Missouri_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Missouri_Accepted_Claims_Target_12()
    throws OMRuntimeException;

  public abstract Boolean getK_Missouri_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Missouri_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Montana target-only group, target suffix _13.
   */
  public abstract void refreshK_Montana_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Montana_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Montana_Accepted_Claims_Target_13()
    throws OMRuntimeException;

  public abstract Boolean getK_Montana_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Montana_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Nevada target-only group, target suffix _14.
   */
  public abstract void refreshK_Nevada_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Nevada_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Nevada_Accepted_Claims_Target_14()
    throws OMRuntimeException;

  public abstract Boolean getK_Nevada_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Nevada_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * New_Mexico target-only group, target suffix _15.
   */
  public abstract void refreshK_New_Mexico_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_New_Mexico_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_New_Mexico_Accepted_Claims_Target_15()
    throws OMRuntimeException;

  public abstract Boolean getK_New_Mexico_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_New_Mexico_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * These method names use the spelling North_Corolina, so callers and implementations must match
   * it exactly. The target suffix is _16.
   */
  public abstract void refreshK_North_Corolina_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_North_Corolina_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_North_Corolina_Accepted_Claims_Target_16()
    throws OMRuntimeException;

  public abstract Boolean getK_North_Corolina_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_North_Corolina_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * North_Dakota target-only group, target suffix _17.
   */
  public abstract void refreshK_North_Dakota_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_North_Dakota_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_North_Dakota_Accepted_Claims_Target_17()
    throws OMRuntimeException;

  public abstract Boolean getK_North_Dakota_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_North_Dakota_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Oregon target-only group, target suffix _18.
   */
  public abstract void refreshK_Oregon_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Oregon_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Oregon_Accepted_Claims_Target_18()
    throws OMRuntimeException;

  public abstract Boolean getK_Oregon_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Oregon_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Utah target-only group, target suffix _19.
   */
  public abstract void refreshK_Utah_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Utah_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Utah_Accepted_Claims_Target_19()
    throws OMRuntimeException;

  public abstract Boolean getK_Utah_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Utah_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Washington target-only group, target suffix _20.
   */
  public abstract void refreshK_Washington_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Washington_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Washington_Accepted_Claims_Target_20()
    throws OMRuntimeException;

  public abstract Boolean getK_Washington_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Washington_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Wyoming closes the run of state target groups with suffix _21. Target numbering picks up again
   * at _22 on Total_Accepted_Claims.
   */
  public abstract void refreshK_Wyoming_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Wyoming_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Wyoming_Accepted_Claims_Target_21()
    throws OMRuntimeException;

  public abstract Boolean getK_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Wyoming_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Opens a run of range-only groups, AK through WY, none of which has a target getter. This one
   * uses KR_Low_16 … _8 and KR_High_18 … _9.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_AK()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AK()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AK_KR_Low_16_KS_StartValue_8()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AK_KR_Low_16_ES_EndValue_8()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AK_KR_High_18_KS_StartValue_9()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AK_KR_High_18_ES_EndValue_9()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_AKKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_20 … _10 and KR_High_22 … _11.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_AL()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AL()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AL_KR_Low_20_KS_StartValue_10()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AL_KR_Low_20_ES_EndValue_10()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AL_KR_High_22_KS_StartValue_11()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AL_KR_High_22_ES_EndValue_11()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_ALKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_24 … _12 and KR_High_26 … _13.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_AZ()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AZ()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AZ_KR_Low_24_KS_StartValue_12()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AZ_KR_Low_24_ES_EndValue_12()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AZ_KR_High_26_KS_StartValue_13()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_AZ_KR_High_26_ES_EndValue_13()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_AZKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_28 … _14 and KR_High_30 … _15.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_CA()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_CA()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_CA_KR_Low_28_KS_StartValue_14()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_CA_KR_Low_28_ES_EndValue_14()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_CA_KR_High_30_KS_StartValue_15()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_CA_KR_High_30_ES_EndValue_15()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_CAKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_32 … _16 and KR_High_34 … _17.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_CO()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_CO()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_CO_KR_Low_32_KS_StartValue_16()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_CO_KR_Low_32_ES_EndValue_16()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_CO_KR_High_34_KS_StartValue_17()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_CO_KR_High_34_ES_EndValue_17()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_36 … _18 and KR_High_38 … _19.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_FL()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_FL()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_FL_KR_Low_36_KS_StartValue_18()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_FL_KR_Low_36_ES_EndValue_18()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_FL_KR_High_38_KS_StartValue_19()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_FL_KR_High_38_ES_EndValue_19()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_40 … _20 and KR_High_42 … _21.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_ID()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_ID()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_ID_KR_Low_40_KS_StartValue_20()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_ID_KR_Low_40_ES_EndValue_20()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_ID_KR_High_42_KS_StartValue_21()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_ID_KR_High_42_ES_EndValue_21()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_44 … _22 and KR_High_46 … _23.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_MN()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MN()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MN_KR_Low_44_KS_StartValue_22()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MN_KR_Low_44_ES_EndValue_22()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MN_KR_High_46_KS_StartValue_23()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MN_KR_High_46_ES_EndValue_23()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_48 … _24 and KR_High_50 … _25.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_MO()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MO()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MO_KR_Low_48_KS_StartValue_24()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MO_KR_Low_48_ES_EndValue_24()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MO_KR_High_50_KS_StartValue_25()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MO_KR_High_50_ES_EndValue_25()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_MOKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_52 … _26 and KR_High_54 … _27.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_MT()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MT()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MT_KR_Low_52_KS_StartValue_26()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MT_KR_Low_52_ES_EndValue_26()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MT_KR_High_54_KS_StartValue_27()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_MT_KR_High_54_ES_EndValue_27()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_MTKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_56 … _28 and KR_High_58 … _29.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_NC()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NC()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NC_KR_Low_56_KS_StartValue_28()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NC_KR_Low_56_ES_EndValue_28()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NC_KR_High_58_KS_StartValue_29()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NC_KR_High_58_ES_EndValue_29()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_60 … _30 and KR_High_62 … _31.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_ND()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_ND()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_ND_KR_Low_60_KS_StartValue_30()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_ND_KR_Low_60_ES_EndValue_30()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_ND_KR_High_62_KS_StartValue_31()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_ND_KR_High_62_ES_EndValue_31()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Declared before the NM group, although the run is otherwise in alphabetical order of
   * abbreviation. Its suffixes, KR_Low_64 … _32 and KR_High_66 … _33, follow declaration order,
   * not the alphabet.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_NV()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NV()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NV_KR_Low_64_KS_StartValue_32()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NV_KR_Low_64_ES_EndValue_32()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NV_KR_High_66_KS_StartValue_33()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NV_KR_High_66_ES_EndValue_33()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_NVKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_68 … _34 and KR_High_70 … _35, one step after the NV group declared just
   * above.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_NM()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NM()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NM_KR_Low_68_KS_StartValue_34()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NM_KR_Low_68_ES_EndValue_34()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NM_KR_High_70_KS_StartValue_35()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_NM_KR_High_70_ES_EndValue_35()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_NMKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_72 … _36 and KR_High_74 … _37.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_OR()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_OR()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_OR_KR_Low_72_KS_StartValue_36()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_OR_KR_Low_72_ES_EndValue_36()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_OR_KR_High_74_KS_StartValue_37()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_OR_KR_High_74_ES_EndValue_37()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_ORKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_76 … _38 and KR_High_78 … _39.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_UT()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_UT()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_UT_KR_Low_76_KS_StartValue_38()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_UT_KR_Low_76_ES_EndValue_38()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_UT_KR_High_78_KS_StartValue_39()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_UT_KR_High_78_ES_EndValue_39()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_UTKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Range pairs KR_Low_80 … _40 and KR_High_82 … _41.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_WA()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_WA()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_WA_KR_Low_80_KS_StartValue_40()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_WA_KR_Low_80_ES_EndValue_40()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_WA_KR_High_82_KS_StartValue_41()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_WA_KR_High_82_ES_EndValue_41()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_WAKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Last range group, with the highest range suffixes in the interface: KR_Low_84 … _42 and
   * KR_High_86 … _43.
   */
  public abstract void refreshK_Total_Accepted_Claims_In_WY()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_WY()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_WY_KR_Low_84_KS_StartValue_42()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_WY_KR_Low_84_ES_EndValue_42()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_WY_KR_High_86_KS_StartValue_43()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_In_WY_KR_High_86_ES_EndValue_43()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Claims_In_WYKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * From here on the groups are target-only again. Target suffixes resume at _22 and end at _30 on
   * the last KPI.
   */
  public abstract void refreshK_Total_Accepted_Claims()
    throws OMRuntimeException;

  /**
   * Like every value getter here, returns an XsDecimal and declares OMRuntimeException, so callers
   * of a refresh or getter must be ready for that exception type as well as for a possibly null
   * object.
   */
  public abstract XsDecimal getK_Total_Accepted_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Claims_Target_22()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Dental total, target-only, suffix _23.
   */
  public abstract void refreshK_Total_Accepted_Dental_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Dental_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Dental_Claims_Target_23()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Dental_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Dental_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Unlike Percentage_Of_Accepted_Claims, this percentage KPI has only a target getter (_24) and
   * no range getters.
   */
  public abstract void refreshK_Percentage_Of_Accepted_Dental_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Percentage_Of_Accepted_Dental_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Percentage_Of_Accepted_Dental_Claims_Target_24()
    throws OMRuntimeException;

  public abstract Boolean getK_Percentage_Of_Accepted_Dental_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Percentage_Of_Accepted_Dental_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Medicare total, target-only, suffix _25.
   */
  public abstract void refreshK_Total_Accepted_Medicare_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Medicare_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Medicare_Claims_Target_25()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Medicare percentage, target-only, suffix _26.
   */
  public abstract void refreshK_Percentage_Of_Accepted_Medicare_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Percentage_Of_Accepted_Medicare_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Percentage_Of_Accepted_Medicare_Claims_Target_26()
    throws OMRuntimeException;

  public abstract Boolean getK_Percentage_Of_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Percentage_Of_Accepted_Medicare_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * The group percentage (_27) is declared before the group total (_28), the reverse of the dental
   * and Medicare order. The suffixes follow declaration order, not a total-then-percentage
   * pattern.
   */
  public abstract void refreshK_Percentage_Of_Accepted_Group_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Percentage_Of_Accepted_Group_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Percentage_Of_Accepted_Group_Claims_Target_27()
    throws OMRuntimeException;

  public abstract Boolean getK_Percentage_Of_Accepted_Group_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Percentage_Of_Accepted_Group_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Group total, target-only, suffix _28.
   */
  public abstract void refreshK_Total_Accepted_Group_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Group_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Group_Claims_Target_28()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Group_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Group_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Individual total, target-only, suffix _29.
   */
  public abstract void refreshK_Total_Accepted_Individual_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Individual_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Total_Accepted_Individual_Claims_Target_29()
    throws OMRuntimeException;

  public abstract Boolean getK_Total_Accepted_Individual_ClaimsKpiBeanNeedsRefresh();

  public abstract void setK_Total_Accepted_Individual_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Last KPI group, individual percentage, with the highest target suffix, _30.
   */
  public abstract void refreshK_Percentage_Of_Accepted_Individual_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Percentage_Of_Accepted_Individual_Claims()
    throws OMRuntimeException;

  public abstract XsDecimal getK_Percentage_Of_Accepted_Individual_Claims_Target_30()
    throws OMRuntimeException;

  public abstract Boolean getK_Percentage_Of_Accepted_Individual_ClaimsKpiBeanNeedsRefresh();

  /**
   * Last of the needs-refresh setters. Like the others it declares no exception and accepts null.
   */
  public abstract void setK_Percentage_Of_Accepted_Individual_ClaimsKpiBeanNeedsRefresh(Boolean needsRefresh);

  /**
   * Takes no argument, so callers cannot choose the value written. No matching getter or reverse
   * setter is declared here, and unlike the needs-refresh accessors it declares
   * OMRuntimeException.
   */
  public abstract void setIsReadyForDeletionWrapperToTrue()
    throws OMRuntimeException;

  /**
   * Apart from the needs-refresh accessors, this is the only method in the interface without a
   * throws clause.
   */
  public abstract StaticMCInstanceMetadata getStaticMCInstanceMetadata();
}
