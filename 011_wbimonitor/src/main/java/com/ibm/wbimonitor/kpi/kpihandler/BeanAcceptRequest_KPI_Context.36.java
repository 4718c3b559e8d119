/*
 * Serves the numbers of two inactive-patient KPIs, labelled "Oregon Inactive Patients" and
 * "Connecticut Inactive Patients", to model logic as XsDecimal values. Each public getter first
 * makes sure the matching KpiBean has been loaded once through kpiAccess, then reads either the
 * KPI value, its target, or the start or end of a named range. The two bean fields and their
 * refresh flags are shared state across all getters of the same KPI, so whichever getter runs
 * first triggers the load. A missing bean or range is reported to MCExceptionHandler and then
 * aborts with StopFurtherExecutionException. A missing value is reported the same way, but the
 * getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * Every getter follows the same pattern: load the bean lazily, pick the field, wrap it in
 * XsDecimal, and report through MCExceptionHandler when something is absent.
 */
public class BeanAcceptRequest_KPI_Context
  extends
    BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

  /**
   * Used as the source-class argument of the FINER "value received" traces, while entry and exit
   * traces use LOGGER_NAME instead.
   */
  private final String CLASSNAME = this.getClass().getName();

  /**
   * Passed both as the source class of entry and exit traces and as the name handed to
   * MCExceptionHandler on each failure.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
  /**
   * A single logger is shared by all instances, and its resource bundle supplies localized runtime
   * messages.
   */
  private static Logger logger =
    Logger
      .getLogger(
        "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
        "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Source of refreshed KPI beans for refreshK_Inactive_Patient_Ratio_In_CT. Nothing in this class
   * assigns it, so it must be set before the first refresh runs.
   */
  protected KpiAccess kpiAccess = null;

  /**
   * Cached bean read by both OR range getters; only refreshK_Inactive_Patient_Ratio_In_OR is
   * expected to fill it.
   */
  private KpiBean K_Inactive_Patient_Ratio_In_ORKpiBean = null;
  /**
   * Starts true so that the first OR getter loads the bean. No code in this class sets it back to
   * true, so later calls on the same instance reuse the cached bean.
   */
  private Boolean K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh = true;

  /**
   * Cached CT bean; it starts null and is replaced by each refreshK_Inactive_Patient_Ratio_In_CT
   * call.
   */
  private KpiBean K_Inactive_Patient_Ratio_In_CTKpiBean = null;
  /**
   * Shared by all four CT getters, so only the first of them to run pays for the refresh.
   */
  private Boolean K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh = true;

  /**
   * Returns the start of the OR "attention" range. A missing range aborts the call, and a range
   * without a start value yields null.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_OR_KR_Attention_88_KS_StartValue_44()
    throws OMRuntimeException {
    final String METHOD =
      "getK_Inactive_Patient_Ratio_In_OR_KR_Attention_88_KS_StartValue_44()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
        WsLevel.FINEST,
        LOGGER_NAME,
        METHOD,
        "Entry");
    }

    // The refresh has to run before the bean is dereferenced below, because the bean field is null
    // until it is loaded.
    if (K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh) {
      // refresh the kpi
      refreshK_Inactive_Patient_Ratio_In_OR();
      // The flag is cleared only after the refresh returns normally. If the refresh throws, the
      // flag stays true and the next call tries again.
      K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;

    // A null list is treated like a list with no matching entry, and both end in the missing-range
    // branch.
    List<KpiRangeBean> kpiRangeBeans =
      K_Inactive_Patient_Ratio_In_ORKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Matching is an exact string comparison on the full range path. If two ranges share the
        // id, the first one in list order wins.
        if (currentKpiRangeBean
          .getKpiRangeId()
          .equals(
            "/HealthcarePayer/Inactive_Patient_ratio_in_OR/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // The range information names both the range id and its display name as "attention", so the
    // handler can report which range was missing.
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo =
        new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Oregon Inactive Patients",
          "Inactive_Patient_ratio_in_OR");
      KPIRangeExecutionInformation execInfo =
        new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
      KpiAccessException e =
        new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler
        .handleKpiRangeBeanAccessFailureThrowable(
          this.getConfig(),
          e,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // Since I have already handled the exception, I want to further stop execution
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // For example, a range stored as 0.10 to 0.25 yields a start value of 0.10 here, which is
    // returned wrapped as an XsDecimal.
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
          WsLevel.FINER,
          CLASSNAME,
          METHOD,
          "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      // Only KPI-level information is built here, not range-level information. If the handler
      // returns normally, the caller receives null instead of an exception.
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Oregon Inactive Patients",
          "Inactive_Patient_ratio_in_OR");
      KpiAccessException e =
        new KpiAccessException("KPI range value was null");
      MCExceptionHandler
        .handleKpiRangeValueNullThrowable(
          this.getConfig(),
          e,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // ret initialised to null, so return null
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    // The result is null only when the range existed but had no start value.
    return ret;

  }

  /**
   * Mirrors the start-value getter for the same "attention" range, but reads getEndValue. In the
   * 0.10 to 0.25 example it returns 0.25.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_OR_KR_Attention_88_ES_EndValue_44()
    throws OMRuntimeException {
    final String METHOD =
      "getK_Inactive_Patient_Ratio_In_OR_KR_Attention_88_ES_EndValue_44()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
        WsLevel.FINEST,
        LOGGER_NAME,
        METHOD,
        "Entry");
    }

    // Shares the refresh flag with the start-value getter, so calling both triggers only one
    // refresh.
    if (K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh) {
      // refresh the kpi
      refreshK_Inactive_Patient_Ratio_In_OR();
      K_Inactive_Patient_Ratio_In_ORKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;

    // The lookup is repeated on every call because only the bean is cached, not the range that was
    // found.
    List<KpiRangeBean> kpiRangeBeans =
      K_Inactive_Patient_Ratio_In_ORKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        if (currentKpiRangeBean
          .getKpiRangeId()
          .equals(
            "/HealthcarePayer/Inactive_Patient_ratio_in_OR/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // This abort path is identical to the start-value getter's, so both getters fail the same way
    // when the range is absent.
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo =
        new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Oregon Inactive Patients",
          "Inactive_Patient_ratio_in_OR");
      KPIRangeExecutionInformation execInfo =
        new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
      KpiAccessException e =
        new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler
        .handleKpiRangeBeanAccessFailureThrowable(
          this.getConfig(),
          e,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // Since I have already handled the exception, I want to further stop execution
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // An end value can be null while the start value is present, so each getter checks its own
    // field.
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
          WsLevel.FINER,
          CLASSNAME,
          METHOD,
          "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      // If the handler returns, null flows through to the exit trace and the return statement.
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Oregon Inactive Patients",
          "Inactive_Patient_ratio_in_OR");
      KpiAccessException e =
        new KpiAccessException("KPI range value was null");
      MCExceptionHandler
        .handleKpiRangeValueNullThrowable(
          this.getConfig(),
          e,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // ret initialised to null, so return null
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    // A non-null result always wraps the end value read on this call from the cached bean.
    return ret;

  }

  /**
   * Refreshes the KPI bean for Inactive_Patient_ratio_in_CT.
   */
  public void refreshK_Inactive_Patient_Ratio_In_CT()
    throws OMRuntimeException {
    // The trailing space is part of the method label used in the traces.
    final String METHOD = "refreshK_Inactive_Patient_Ratio_In_CT() ";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
        WsLevel.FINEST,
        LOGGER_NAME,
        METHOD,
        "Entry");
    }

    try {
      // The current bean is passed in and replaced by the result. On the first refresh this passes
      // the field's initial null.
      K_Inactive_Patient_Ratio_In_CTKpiBean =
        kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_CTKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // The catch names the SPI exception by its full name because the simple name
      // KpiAccessException is imported for a different class. Here the handler receives the SPI
      // exception itself.
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Connecticut Inactive Patients",
          "Inactive_Patient_ratio_in_CT");
      MCExceptionHandler
        .handleKpiBeanRefreshAccessFailureThrowable(
          this.getConfig(),
          e,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // Since i have already handled the exception, I want to further stop execution
      throw new StopFurtherExecutionException(e);
    }

    // A refresh that returns null is treated as a failure and aborts. This means the getters that
    // follow never dereference a null CT bean after a successful refresh.
    if (K_Inactive_Patient_Ratio_In_CTKpiBean == null) {
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Connecticut Inactive Patients",
          "Inactive_Patient_ratio_in_CT");
      KpiAccessException e =
        new KpiAccessException("KPI Bean was null");
      MCExceptionHandler
        .handleKpiBeanRefreshAccessFailureThrowable(
          this.getConfig(),
          e,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // Since I have already handled the exception, I want to further stop execution
      throw new StopFurtherExecutionException(e);
    }

    // The trace always names the CT KPI path, because this method refreshes only that bean.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        METHOD,
        "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_CT");
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

  }

  /**
   * Returns the current CT KPI value, or null after reporting when the bean has no value.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_CT()
    throws OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_CT()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
        WsLevel.FINEST,
        LOGGER_NAME,
        METHOD,
        "Entry");
    }

    // This check is repeated in each CT getter, so any of them can be called first.
    if (K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh) {
      // refresh the kpi
      refreshK_Inactive_Patient_Ratio_In_CT();
      K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // fetch the value of the kpi
    value = K_Inactive_Patient_Ratio_In_CTKpiBean.getKpiValue();
    // A null value does not abort the call; it is reported through handleKpiValueNullThrowable and
    // then yields null.
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
          WsLevel.FINER,
          CLASSNAME,
          METHOD,
          "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      // The label strings match those used in the CT refresh, so all CT failures report under the
      // same KPI names.
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Connecticut Inactive Patients",
          "Inactive_Patient_ratio_in_CT");
      KpiAccessException e =
        new KpiAccessException("KPI value was null");
      MCExceptionHandler
        .handleKpiValueNullThrowable(
          this.getConfig(),
          e,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // ret initialised to null, so return null
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;

  }

  /**
   * Same flow as the value getter, but it reads getTarget and reports a missing target with its
   * own handler method.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_CT_Target_15()
    throws OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_CT_Target_15()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
        WsLevel.FINEST,
        LOGGER_NAME,
        METHOD,
        "Entry");
    }

    if (K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh) {
      // refresh the kpi
      refreshK_Inactive_Patient_Ratio_In_CT();
      K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // fetch the target of the kpi
    value = K_Inactive_Patient_Ratio_In_CTKpiBean.getTarget();
    // Only the target is checked here; the KPI value itself is not required for this getter to
    // succeed.
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
          WsLevel.FINER,
          CLASSNAME,
          METHOD,
          "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      // If the handler returns, the method returns null to signal that there is no target.
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Connecticut Inactive Patients",
          "Inactive_Patient_ratio_in_CT");
      KpiAccessException e =
        new KpiAccessException("KPI target value was null");
      MCExceptionHandler
        .handleKpiTargetValueNullThrowable(
          this.getConfig(),
          e,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // ret initialised to null, so return null
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;

  }

  /**
   * Reads the start of the CT "acceptable" range, using the same lookup and failure rules as the
   * OR "attention" getters.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_CT_KR_Acceptable_90_KS_StartValue_45()
    throws OMRuntimeException {
    final String METHOD =
      "getK_Inactive_Patient_Ratio_In_CT_KR_Acceptable_90_KS_StartValue_45()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
        WsLevel.FINEST,
        LOGGER_NAME,
        METHOD,
        "Entry");
    }

    if (K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh) {
      // refresh the kpi
      refreshK_Inactive_Patient_Ratio_In_CT();
      K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;

    List<KpiRangeBean> kpiRangeBeans =
      K_Inactive_Patient_Ratio_In_CTKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // The id must match the "acceptable" path exactly. An "attention" range on the same KPI
        // would not satisfy this lookup.
        if (currentKpiRangeBean
          .getKpiRangeId()
          .equals(
            "/HealthcarePayer/Inactive_Patient_ratio_in_CT/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // An empty list, a null list, or no matching id all abort here with
    // StopFurtherExecutionException, after the failure has been reported.
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo =
        new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Connecticut Inactive Patients",
          "Inactive_Patient_ratio_in_CT");
      KPIRangeExecutionInformation execInfo =
        new KPIRangeExecutionInformation(
          kpiExecInfo,
          "acceptable",
          "acceptable");
      KpiAccessException e =
        new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler
        .handleKpiRangeBeanAccessFailureThrowable(
          this.getConfig(),
          e,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // Since I have already handled the exception, I want to further stop execution
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // This reads from the bean cached by the first CT refresh, so changes made later in the source
    // are not seen by this instance.
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
          WsLevel.FINER,
          CLASSNAME,
          METHOD,
          "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Connecticut Inactive Patients",
          "Inactive_Patient_ratio_in_CT");
      KpiAccessException e =
        new KpiAccessException("KPI range value was null");
      MCExceptionHandler
        .handleKpiRangeValueNullThrowable(
          this.getConfig(),
          e,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // ret initialised to null, so return null
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;

  }

  /**
   * Counterpart of the acceptable-range start getter. For a range of 0.00 to 0.05 it returns 0.05.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_CT_KR_Acceptable_90_ES_EndValue_45()
    throws OMRuntimeException {
    final String METHOD =
      "getK_Inactive_Patient_Ratio_In_CT_KR_Acceptable_90_ES_EndValue_45()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
        WsLevel.FINEST,
        LOGGER_NAME,
        METHOD,
        "Entry");
    }

    if (K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh) {
      // refresh the kpi
      refreshK_Inactive_Patient_Ratio_In_CT();
      K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;

    List<KpiRangeBean> kpiRangeBeans =
      K_Inactive_Patient_Ratio_In_CTKpiBean.getKpiRangeBeans();
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // The list is scanned again rather than reusing the result of the start-value getter.
        if (currentKpiRangeBean
          .getKpiRangeId()
          .equals(
            "/HealthcarePayer/Inactive_Patient_ratio_in_CT/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo =
        new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Connecticut Inactive Patients",
          "Inactive_Patient_ratio_in_CT");
      KPIRangeExecutionInformation execInfo =
        new KPIRangeExecutionInformation(
          kpiExecInfo,
          "acceptable",
          "acceptable");
      KpiAccessException e =
        new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler
        .handleKpiRangeBeanAccessFailureThrowable(
          this.getConfig(),
          e,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // Since I have already handled the exception, I want to further stop execution
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // A null end value is reported but is not fatal, so callers must handle a null return.
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
          WsLevel.FINER,
          CLASSNAME,
          METHOD,
          "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Connecticut Inactive Patients",
          "Inactive_Patient_ratio_in_CT");
      KpiAccessException e =
        new KpiAccessException("KPI range value was null");
      MCExceptionHandler
        .handleKpiRangeValueNullThrowable(
          this.getConfig(),
          e,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      // ret initialised to null, so return null
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    // The result is non-null only when the range was found and its end value was set.
    return ret;

  }

}
