/*
 * Exposes one KPI's current value, its target, and the start and end bounds of its "acceptable"
 * and "warning" ranges as XsDecimal results. Each getter first makes sure the shared KpiBean has
 * been loaded through the inherited refresh call, guarded by a flag so the load happens once per
 * instance, and then reads a BigDecimal from the bean or from one of its range beans. A null value
 * is reported to MCExceptionHandler along with execution information naming the KPI, and the
 * getter returns null if the handler returns normally. A missing range bean is reported the same
 * way and then aborts with StopFurtherExecutionException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Bean-backed implementation of AcceptRequest_KPI_Context. All six getters share one cached
 * KpiBean and one refresh flag, so whichever getter runs first pays the load cost for the rest.
 */
public class BeanAcceptRequest_KPI_Context
  extends BaseBeanAcceptRequest_KPI_Context
  implements AcceptRequest_KPI_Context
{
  /**
   * Uses the runtime class, so a subclass would log under its own name; it is the source class for
   * the FINER value messages, while entry and exit traces use LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();

  /**
   * Passed as the source class in entry and exit traces and handed to MCExceptionHandler with each
   * reported failure.
   */
  private String LOGGER_NAME =
      "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

  /**
   * Static, so every instance shares it; the resource bundle lets the logger resolve message keys.
   */
  private static Logger logger =
      Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
          "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Starts null, and every getter dereferences it directly after the refresh step, so the refresh
   * must leave it non-null or the getters fail with NullPointerException.
   */
  private KpiBean K_Total_No_Of_Inactive_Patient_In_NJKpiBean = null;
  /**
   * Boxed Boolean that starts true, so the first call to any getter triggers the refresh; the
   * getters then clear it and reuse the same bean data on later calls.
   */
  private Boolean K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh = true;



  /**
   * Returns the KPI's current value from the bean, or null after the null case has been handed to
   * the exception handler.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NJ()";
    // The level check skips building the trace string when FINEST is off.
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Refresh the KPI Bean if required
    if (K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh) {
      // The flag is cleared only after this call returns, so if the refresh throws, the next
      // getter call tries again.
      this.refreshK_Total_No_Of_Inactive_Patient_In_NJ();
      K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;

    BigDecimal value = null;
    // Reads the value from whatever bean the refresh left in the field; no range lookup is needed
    // for the plain value.
    value = K_Total_No_Of_Inactive_Patient_In_NJKpiBean.getKpiValue();

    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
            + value);
      ret = new XsDecimal(value);
    } else {
      // The display name and the id-style name identify the KPI in the handler's report.
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      // Reports the null through the value-specific handler entry; if it returns, ret stays null
      // and is returned.
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    // A null result here means the bean had no value and the handler did not throw.
    return ret;
  }



  /**
   * Same flow as the value getter, but reads the bean's target instead of its current value.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_Target_94()
      throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NJ_Target_94()";
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Refresh the KPI Bean if required
    if (K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh) {
      this.refreshK_Total_No_Of_Inactive_Patient_In_NJ();
      K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;

    BigDecimal value = null;
    value = K_Total_No_Of_Inactive_Patient_In_NJKpiBean.getTarget();

    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
            + value);
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
      // The target case uses a separate handler entry from the value case, so the two can be
      // handled differently.
      KpiAccessException e = new KpiAccessException("KPI target value was null");
      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }

  /*
   * ----------------------------------------------------------------- Get Range Bean based
   * on the Range Id ---------------------------------------------------------------
   */

  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Acceptable_558_KS_StartValue_279()
      throws OMRuntimeException {

    // Returns the start bound of the "acceptable" range. It first finds the range bean by id, and
    // stops execution outright when no range matches.
    final String METHOD =
        "getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Acceptable_558_KS_StartValue_279()";

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Refresh the KPI Bean if required
    if (K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh) {
      this.refreshK_Total_No_Of_Inactive_Patient_In_NJ();
      K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh = false;
    }

    // Get Range Bean
    KpiRangeBean kpiRangeBean = null;

    // The range beans come from the cached KPI bean, so every range getter sees the same list
    // after the single refresh.
    List<KpiRangeBean> kpiRangeBeans =
        K_Total_No_Of_Inactive_Patient_In_NJKpiBean.getKpiRangeBeans();

    // A null list is treated like an empty one: the loop is skipped and the lookup falls through
    // to the not-found branch.
    if (kpiRangeBeans != null) {
      // Linear search that keeps the first bean whose id equals the full path exactly. For
      // example, with ids ".../warning" then ".../acceptable", the second one is picked.
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        if (currentKpiRangeBean.getKpiRangeId().equals(
            "/HealthcarePayer/Total_No._of_Inactive_Patient_in_NJ/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // No range matched, either because the list was null or empty or because no id equalled the
    // path.
    if (kpiRangeBean == null) {
      // Range Bean is null
      KPIExecutionInformation kpiExecInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
      // Wraps the KPI-level information with the range name so the report identifies which range
      // was missing.
      KPIRangeExecutionInformation execInfo =
        new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // Unlike the null-value cases, the missing range always ends in a throw, even if the handler
      // returns normally.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      // stop further execution
      throw new StopFurtherExecutionException(e);
    }
    // else, Range Bean is not null, so get the StartValue from the range Bean

    XsDecimal ret = null;

    BigDecimal value = null;
    // The range bean is known to be non-null here, so only its start bound can be missing.
    value = kpiRangeBean.getStartValue();

    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
            + value);
      ret = new XsDecimal(value);
    } else {
      // Only KPI-level information is built here, not range-level, so the report does not name the
      // range whose bound was null.
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }

  /*
   * ----------------------------------------------------------------- Get Range Bean based
   * on the Range Id ---------------------------------------------------------------
   */

  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Acceptable_558_ES_EndValue_279()
      throws OMRuntimeException {

    // Returns the end bound of the "acceptable" range, using the same lookup and failure handling
    // as the start-bound getter.
    final String METHOD =
        "getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Acceptable_558_ES_EndValue_279()";

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Refresh the KPI Bean if required
    if (K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh) {
      this.refreshK_Total_No_Of_Inactive_Patient_In_NJ();
      K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh = false;
    }

    // Get Range Bean
    KpiRangeBean kpiRangeBean = null;

    // Same search key as the acceptable start getter; both bounds come from one range bean.
    List<KpiRangeBean> kpiRangeBeans =
        K_Total_No_Of_Inactive_Patient_In_NJKpiBean.getKpiRangeBeans();

    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        if (currentKpiRangeBean.getKpiRangeId().equals(
            "/HealthcarePayer/Total_No._of_Inactive_Patient_in_NJ/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      // Range Bean is null
      KPIExecutionInformation kpiExecInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
      KPIRangeExecutionInformation execInfo =
        new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      // stop further execution
      throw new StopFurtherExecutionException(e);
    }
    // else, Range Bean is not null, so get the EndValue from the range Bean

    XsDecimal ret = null;

    BigDecimal value = null;
    // The end bound is read from the same matched bean; a null end is reported separately from a
    // null start.
    value = kpiRangeBean.getEndValue();

    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
            + value);
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }

  /*
   * ----------------------------------------------------------------- Get Range Bean based
   * on the Range Id ---------------------------------------------------------------
   */

  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Warning_560_KS_StartValue_280()
      throws OMRuntimeException {

    // Returns the start bound of the "warning" range, using the same steps as the acceptable
    // getters but a different range id.
    final String METHOD =
        "getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Warning_560_KS_StartValue_280()";

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Refresh the KPI Bean if required
    if (K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh) {
      this.refreshK_Total_No_Of_Inactive_Patient_In_NJ();
      K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh = false;
    }

    // Get Range Bean
    KpiRangeBean kpiRangeBean = null;

    List<KpiRangeBean> kpiRangeBeans =
        K_Total_No_Of_Inactive_Patient_In_NJKpiBean.getKpiRangeBeans();

    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Only the last path segment differs from the acceptable lookup; the id must still match
        // the whole string exactly.
        if (currentKpiRangeBean.getKpiRangeId().equals(
            "/HealthcarePayer/Total_No._of_Inactive_Patient_in_NJ/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      // Range Bean is null
      KPIExecutionInformation kpiExecInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
      // Names the "warning" range in the report of the missing bean.
      KPIRangeExecutionInformation execInfo =
        new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      // stop further execution
      throw new StopFurtherExecutionException(e);
    }
    // else, Range Bean is not null, so get the StartValue from the range Bean

    XsDecimal ret = null;

    BigDecimal value = null;
    // Start bound of the warning range; a null here goes to the range-value handler and leads to a
    // null return if the handler returns.
    value = kpiRangeBean.getStartValue();

    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
            + value);
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    return ret;
  }

  /*
   * ----------------------------------------------------------------- Get Range Bean based
   * on the Range Id ---------------------------------------------------------------
   */

  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Warning_560_ES_EndValue_280()
      throws OMRuntimeException {

    // Returns the end bound of the "warning" range. Together with the start getter, it gives both
    // ends of the warning band from one matched bean.
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NJ_KR_Warning_560_ES_EndValue_280()";

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Refresh the KPI Bean if required
    if (K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh) {
      this.refreshK_Total_No_Of_Inactive_Patient_In_NJ();
      K_Total_No_Of_Inactive_Patient_In_NJKpiBeanNeedsRefresh = false;
    }

    // Get Range Bean
    KpiRangeBean kpiRangeBean = null;

    List<KpiRangeBean> kpiRangeBeans =
        K_Total_No_Of_Inactive_Patient_In_NJKpiBean.getKpiRangeBeans();

    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // The search repeats per call rather than being cached, so each bound getter scans the
        // range list on its own.
        if (currentKpiRangeBean.getKpiRangeId().equals(
            "/HealthcarePayer/Total_No._of_Inactive_Patient_in_NJ/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      // Range Bean is null
      KPIExecutionInformation kpiExecInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
      KPIRangeExecutionInformation execInfo =
        new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
          null, getCurrentEvent(), logger, LOGGER_NAME);
      // stop further execution
      throw new StopFurtherExecutionException(e);
    }
    // else, Range Bean is not null, so get the EndValue from the range Bean

    XsDecimal ret = null;

    BigDecimal value = null;
    // End bound of the warning range, read after the not-found case has already thrown.
    value = kpiRangeBean.getEndValue();

    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
            + value);
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
          getCurrentEvent(), logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    // Null here only when the end bound was null and the handler returned instead of throwing.
    return ret;
  }

}
