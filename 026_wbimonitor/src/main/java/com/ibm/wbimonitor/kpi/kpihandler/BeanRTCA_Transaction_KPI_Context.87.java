/*
 * Serves decimal KPI figures to callers as XsDecimal: current values, targets, and the start and
 * end of a KPI's "high" range, each read from a KpiBean cached in a field. Each KPI's refresh
 * method hands its bean to kpiAccess.refreshKpiValueTargetRanges and stores the bean that comes
 * back. Each getter checks that KPI's needs-refresh flag, refreshes once, clears the flag and then
 * reads the cached bean, so getters of one KPI share one refresh. A failed refresh, a null bean or
 * a missing range is reported through MCExceptionHandler and then aborts with
 * StopFurtherExecutionException. A null value is only reported, and if the handler returns, the
 * getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Per-KPI sections each pair a cached KpiBean with getters that convert BigDecimal fields of that
 * bean into XsDecimal, and with error reporting that passes execution information built from
 * getKPIContextDefinitionExecutionInformation().
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context
    implements RTCA_Transaction_KPI_Context {

  /**
   * PACKAGE VARIABLES/ CONSTANTS
   */
  private final String CLASSNAME = getClass().getName();
  /**
   * Passed as the source-class argument of entry and exit traces and of every MCExceptionHandler
   * call, while the FINER value messages use CLASSNAME instead.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

  /**
   * Static, so one logger is shared by every instance; the second argument names the resource
   * bundle used to localize its messages.
   */
  private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Every refresh method dereferences this without a null check, so it must be assigned before the
   * first refresh or getter call, or that call fails with a NullPointerException.
   */
  protected KpiAccess kpiAccess = null;

  /** Metric context instance variables */

  // -----------------------------------------------------------------------------------------
  // ----------------------------
  // | Begin K_Total_Claims_In_WY
  // |
  // -----------------------------------------------------------------------------------------

  private KpiBean K_Total_Claims_In_WYKpiBean = null;
  /**
   * Starts true so the first getter call for this KPI triggers a refresh; getters set it false
   * only after the refresh returns normally, so a refresh that throws leaves it true and the next
   * call retries.
   */
  private Boolean K_Total_Claims_In_WYKpiBeanNeedsRefresh = true;
  /**
   * Shared by getK_Total_Dental_Claims and getK_Total_Dental_Claims_Target_126; whichever runs
   * first performs the refresh and the other reads the same bean.
   */
  private KpiBean K_Total_Dental_ClaimsKpiBean = null;
  private Boolean K_Total_Dental_ClaimsKpiBeanNeedsRefresh = true;

  /**
   * Returns the start value of the "/ProcessClaim/Total_Claims_In_WY/high" range as an XsDecimal,
   * refreshing the KPI bean first if its flag is still set.
   */
  public XsDecimal getK_Total_Claims_In_WY_KR_High_556_KS_StartValue_278()
      throws OMRuntimeException {
    final String METHOD = "getK_Total_Claims_In_WY_KR_High_556_KS_StartValue_278()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    XsDecimal ret = null;

    // Refresh before any read, so the bean dereferenced below is the one loaded by
    // refreshK_Total_Claims_In_WY rather than the initial null.
    if (K_Total_Claims_In_WYKpiBeanNeedsRefresh) {
      refreshK_Total_Claims_In_WY();
      K_Total_Claims_In_WYKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;
    // Dereferenced without a null check, relying on the refresh above having left a non-null bean.
    List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_WYKpiBean.getKpiRangeBeans();

    // Look up the "high" range of the KPI
    if (kpiRangeBeans != null) {
      // Linear search by exact range id: the first match wins, and a null list or no match leaves
      // kpiRangeBean null.
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        if (currentKpiRangeBean.getKpiRangeId().equals(
            "/ProcessClaim/Total_Claims_In_WY/high")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // A missing range is reported with both KPI and range execution information and then always
    // aborts, so this method never returns null because of a missing range.
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY",
          "Total_Claims_In_WY");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
          kpiExecInfo, "high", "high");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      // Throwing after the handler call keeps execution from reaching the value read below with a
      // null range bean.
      throw new StopFurtherExecutionException(e);
    }

    BigDecimal value = null;
    // The only line that differs from the end-value getter below; everything else in the two
    // methods is the same.
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      // A null start value is reported with KPI-level information only, not the range information
      // used for a missing range, and nothing is thrown here.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY",
          "Total_Claims_In_WY");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    // Null only when the range value was null and the handler returned without throwing.
    return ret;
  }

  /**
   * Same lookup, refresh and error handling as the start-value getter above, but returns the end
   * value of the "high" range.
   */
  public XsDecimal getK_Total_Claims_In_WY_KR_High_556_ES_EndValue_278()
      throws OMRuntimeException {
    final String METHOD = "getK_Total_Claims_In_WY_KR_High_556_ES_EndValue_278()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    XsDecimal ret = null;

    if (K_Total_Claims_In_WYKpiBeanNeedsRefresh) {
      refreshK_Total_Claims_In_WY();
      K_Total_Claims_In_WYKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;
    List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_WYKpiBean.getKpiRangeBeans();

    // Look up the "high" range of the KPI
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        if (currentKpiRangeBean.getKpiRangeId().equals(
            "/ProcessClaim/Total_Claims_In_WY/high")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY",
          "Total_Claims_In_WY");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
          kpiExecInfo, "high", "high");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    BigDecimal value = null;
    // Reads the range's end value; a null here takes the report-only branch and can lead to a null
    // return.
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WY",
          "Total_Claims_In_WY");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  // -----------------------------------------------------------------------------------------
  // ---------------------------
  // | End K_Total_Claims_In_WY
  // |
  // -----------------------------------------------------------------------------------------

  // -----------------------------------------------------------------------------------------
  // ----------------------------
  // | Begin K_Total_Dental_Claims
  // |
  // -----------------------------------------------------------------------------------------

  public void refreshK_Total_Dental_Claims() throws OMRuntimeException {
    // Replaces the cached Dental Claims bean with one whose value, target and ranges have been
    // refreshed through kpiAccess; getters call this once via their flag.
    final String METHOD = "refreshK_Total_Dental_Claims() ";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      // The current bean, null on the first call, is passed in and the field is overwritten with
      // whatever bean comes back.
      K_Total_Dental_ClaimsKpiBean = kpiAccess
          .refreshKpiValueTargetRanges(K_Total_Dental_ClaimsKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total Dental Claims",
          "Total_Dental_Claims");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // The caught exception is the SPI KpiAccessException, a different class from the imported
      // one constructed elsewhere; after reporting, it is wrapped so execution stops.
      throw new StopFurtherExecutionException(e);
    }

    // A null result is reported as a refresh failure, like an exception, so a normal return always
    // leaves the field non-null, which the getters rely on.
    if (K_Total_Dental_ClaimsKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total Dental Claims",
          "Total_Dental_Claims");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "Refreshed KPI Bean=/ProcessClaim/Total_Dental_Claims");
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Returns the current Dental Claims KPI value; for example, on a first call the flag is true,
   * the bean is refreshed, the flag is cleared, and a bean value of 42 comes back as XsDecimal 42.
   */
  public XsDecimal getK_Total_Dental_Claims() throws OMRuntimeException {
    final String METHOD = "getK_Total_Dental_Claims()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    XsDecimal ret = null;

    // When the target getter ran first, this flag is already false and the bean it loaded is
    // reused without another refresh.
    if (K_Total_Dental_ClaimsKpiBeanNeedsRefresh) {
      refreshK_Total_Dental_Claims();
      K_Total_Dental_ClaimsKpiBeanNeedsRefresh = false;
    }

    BigDecimal value = null;
    // Reads the KPI value itself, not the target or a range bound.
    value = K_Total_Dental_ClaimsKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      // A null value is reported through handleKpiValueNullThrowable without throwing here, so if
      // the handler returns, ret stays null.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total Dental Claims",
          "Total_Dental_Claims");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  /**
   * Returns the target of the Dental Claims KPI from the same cached bean used by
   * getK_Total_Dental_Claims.
   */
  public XsDecimal getK_Total_Dental_Claims_Target_126() throws OMRuntimeException {
    final String METHOD = "getK_Total_Dental_Claims_Target_126()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    XsDecimal ret = null;

    if (K_Total_Dental_ClaimsKpiBeanNeedsRefresh) {
      refreshK_Total_Dental_Claims();
      K_Total_Dental_ClaimsKpiBeanNeedsRefresh = false;
    }

    BigDecimal value = null;
    // Reads the target rather than the KPI value; that and the handler called on null are the only
    // differences from the value getter.
    value = K_Total_Dental_ClaimsKpiBean.getTarget();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total Dental Claims",
          "Total_Dental_Claims");
      // A null target goes to handleKpiTargetValueNullThrowable, a different handler from the one
      // used for a null KPI value.
      KpiAccessException e = new KpiAccessException("KPI target value was null");
      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  // -----------------------------------------------------------------------------------------
  // ---------------------------
  // | End K_Total_Dental_Claims
  // |
  // -----------------------------------------------------------------------------------------

  // -----------------------------------------------------------------------------------------
  // ----------------------------
  // | Begin K_Total_Medicare_Claims
  // |
  // -----------------------------------------------------------------------------------------

  private KpiBean K_Total_Medicare_ClaimsKpiBean = null;
  private Boolean K_Total_Medicare_ClaimsKpiBeanNeedsRefresh = true;

  /**
   * Same refresh-and-verify sequence as the Dental Claims refresh, applied to the Medicare Claims
   * bean and its execution information.
   */
  public void refreshK_Total_Medicare_Claims() throws OMRuntimeException {
    final String METHOD = "refreshK_Total_Medicare_Claims() ";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      // Overwrites the cached Medicare bean with the bean returned by refreshKpiValueTargetRanges.
      K_Total_Medicare_ClaimsKpiBean = kpiAccess
          .refreshKpiValueTargetRanges(K_Total_Medicare_ClaimsKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total Medicare Claims",
          "Total_Medicare_Claims");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // Treating a null result as a failure guarantees the Medicare getters never read from a null
    // bean after a normal return.
    if (K_Total_Medicare_ClaimsKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total Medicare Claims",
          "Total_Medicare_Claims");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "Refreshed KPI Bean=/ProcessClaim/Total_Medicare_Claims");
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Returns the current Medicare Claims KPI value, refreshing the shared bean only on the first
   * call while the flag is set.
   */
  public XsDecimal getK_Total_Medicare_Claims() throws OMRuntimeException {
    final String METHOD = "getK_Total_Medicare_Claims()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    XsDecimal ret = null;

    if (K_Total_Medicare_ClaimsKpiBeanNeedsRefresh) {
      refreshK_Total_Medicare_Claims();
      K_Total_Medicare_ClaimsKpiBeanNeedsRefresh = false;
    }

    BigDecimal value = null;
    // Dereferenced directly because a refresh that returns normally never leaves this field null.
    value = K_Total_Medicare_ClaimsKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total Medicare Claims",
          "Total_Medicare_Claims");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  /**
   * Returns the Medicare Claims target; if getK_Total_Medicare_Claims ran first, no refresh
   * happens here.
   */
  public XsDecimal getK_Total_Medicare_Claims_Target_127() throws OMRuntimeException {
    final String METHOD = "getK_Total_Medicare_Claims_Target_127()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    XsDecimal ret = null;

    if (K_Total_Medicare_ClaimsKpiBeanNeedsRefresh) {
      refreshK_Total_Medicare_Claims();
      K_Total_Medicare_ClaimsKpiBeanNeedsRefresh = false;
    }

    BigDecimal value = null;
    // Null targets are reported through handleKpiTargetValueNullThrowable and can lead to a null
    // return.
    value = K_Total_Medicare_ClaimsKpiBean.getTarget();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
            "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total Medicare Claims",
          "Total_Medicare_Claims");
      KpiAccessException e = new KpiAccessException("KPI target value was null");
      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  // -----------------------------------------------------------------------------------------
  // ---------------------------
  // | End K_Total_Medicare_Claims
  // |
  // -----------------------------------------------------------------------------------------

  // -----------------------------------------------------------------------------------------
  // ----------------------------
  // | Begin K_Total_Individual_Claims
  // |
  // -----------------------------------------------------------------------------------------

  private KpiBean K_Total_Individual_ClaimsKpiBean = null;

  /**
   * Refreshes the Individual Claims bean through kpiAccess each time it is called; no
   * needs-refresh flag is checked or set here.
   */
  public void refreshK_Total_Individual_Claims() throws OMRuntimeException {
    final String METHOD = "refreshK_Total_Individual_Claims() ";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      // The current bean, null until the first refresh, is passed in and replaced by the returned
      // bean.
      K_Total_Individual_ClaimsKpiBean = kpiAccess
          .refreshKpiValueTargetRanges(K_Total_Individual_ClaimsKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total Individual Claims",
          "Total_Individual_Claims");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // As with the other refresh methods, a null result is reported and then aborts, so the field
    // is non-null after any normal return.
    if (K_Total_Individual_ClaimsKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(), "Total Individual Claims",
          "Total_Individual_Claims");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
          execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
          "Refreshed KPI Bean=/ProcessClaim/Total_Individual_Claims");
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

}
