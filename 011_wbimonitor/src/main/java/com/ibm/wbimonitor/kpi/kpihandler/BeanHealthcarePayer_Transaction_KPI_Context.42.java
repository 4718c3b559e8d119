/*
 * Serves the target and the start and end values of the acceptable, warning and attention ranges
 * of the Request_ratio_in_MI KPI, each as an XsDecimal taken from one cached KpiBean. Every getter
 * first checks a shared refresh flag, calls refreshK_Request_Ratio_In_MI when it is set and then
 * clears it, so after one successful refresh later calls reuse the same bean. Range getters scan
 * the bean's range list for one fixed range ID and stop execution with
 * StopFurtherExecutionException when none matches. Null values are passed to MCExceptionHandler
 * along with execution information naming the KPI, and the getter then returns whatever ret holds.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
                  implements HealthcarePayer_Transaction_KPI_Context {

  /**
   * Taken from the runtime class, so a subclass would report its own name; it is used as the
   * source class only in the FINER value-trace messages.
   */
  final private String CLASSNAME = this.getClass().getName();
  /**
   * Source-class label for the FINEST entry and exit traces and the name handed to
   * MCExceptionHandler with each failure; because it differs from CLASSNAME, the two trace levels
   * report different source names.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
  /**
   * One static logger shared by all instances, created with the runtime message bundle so that
   * messages logged through it can be resolved against that bundle.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
          "com.ibm.wbimonitor.server.common.runtimeMessages");

  // The KPI Bean for the Request_ratio_in_MI KPI
  private KpiBean K_Request_Ratio_In_MIKpiBean = null;
  // Set while the KPI Bean has to be reloaded before its next use
  private Boolean K_Request_Ratio_In_MIKpiBeanNeedsRefresh = true;

  /**
   * Returns the KPI target as an XsDecimal, refreshing the shared bean first if the flag is set; a
   * null target is reported to the exception handler instead of being wrapped.
   */
  public XsDecimal getK_Request_Ratio_In_MI_Target_127() throws OMRuntimeException {
    final String METHOD = "getK_Request_Ratio_In_MI_Target_127()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // The refresh runs before the flag is cleared, so if refreshK_Request_Ratio_In_MI throws, the
    // flag stays set and the next getter call retries the reload. Every getter opens with this
    // same check-refresh-clear sequence, so whichever one is called first does the reload for all
    // of them.
    if (K_Request_Ratio_In_MIKpiBeanNeedsRefresh) {
      // Refresh the KPI Bean.
      refreshK_Request_Ratio_In_MI();

      // Nothing in these getters sets the flag back to true, so once cleared it stays cleared for
      // this instance.
      K_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    // Reads from whatever bean is in K_Request_Ratio_In_MIKpiBean; these getters do not assign
    // that field themselves, so its content depends on the refresh step above.
    value = K_Request_Ratio_In_MIKpiBean.getTarget();

    // Only a non-null BigDecimal is wrapped; for example, a target of 0.85 comes back as an
    // XsDecimal holding 0.85.
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }

      ret = new XsDecimal(value);
    } else {
      // The KPI bean returned a null KPI target value.  Handle the error
      // condition through the Model Logic Exception Handler.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
         getKPIContextDefinitionExecutionInformation(), "Michigan Requests", "Request_ratio_in_MI");
      KpiAccessException e = new KpiAccessException("KPI target value was null");
      // The execution information names the KPI context "Michigan Requests" and the KPI
      // Request_ratio_in_MI so the handler can report which value was missing. Nothing is thrown
      // here, so if the handler returns, ret is still null and null is returned.
      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,
       LOGGER_NAME);
    }

    // The exit trace prints ret, which shows null when the target was missing and the handler
    // returned.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  /**
   * Returns the start value of the range whose ID is
   * /HealthcarePayer/Request_ratio_in_MI/acceptable, after the same refresh step as the target
   * getter.
   */
  public XsDecimal getK_Request_Ratio_In_MI_KR_Acceptable_750_KS_StartValue_375() throws OMRuntimeException {
    final String METHOD = "getK_Request_Ratio_In_MI_KR_Acceptable_750_KS_StartValue_375()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    if (K_Request_Ratio_In_MIKpiBeanNeedsRefresh) {
      // Refresh the KPI Bean.
      refreshK_Request_Ratio_In_MI();

      K_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;
    // The list is raw, so each element is cast to KpiRangeBean; an element of any other type would
    // raise ClassCastException.
    List kpiRangeBeans = K_Request_Ratio_In_MIKpiBean.getKpiRangeBeans();

    if (kpiRangeBeans != null) {
      // Linear scan that stops at the first range whose ID equals the fixed path exactly,
      // including case. For example, if the list holds .../warning and then .../acceptable, the
      // first is skipped and the loop breaks on the second, so any later duplicate is not looked
      // at.
      for (Iterator it = kpiRangeBeans.iterator(); it.hasNext(); ) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();

        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MI/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // Reached both when the bean has no range list and when no ID matched. The handler is called
    // to report the failure, and the StopFurtherExecutionException after it keeps the getter from
    // reading a value from a null range.
    if (kpiRangeBean == null) {
      // The KPI range bean was null.  Handle that possibility.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(), "Michigan Requests", "Request_ratio_in_MI");
      // Range-level information is built on top of the KPI information, with the range name
      // "acceptable" passed for both of its string arguments.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
       kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
       getCurrentEvent(), logger, LOGGER_NAME);
      // Execution cannot continue without the range bean.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    // Only the start value is read here. The end-value getter repeats the whole lookup instead of
    // sharing a found range, so each call does its own scan.
    value = kpiRangeBean.getStartValue();

    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }

      // The wrapped value keeps the BigDecimal passed in; no rounding or scaling happens in this
      // method.
      ret = new XsDecimal(value);
    }
    else {
      // The KPI bean returned a null KPI range value.  Handle the error
      // condition through the Model Logic Exception Handler.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(), "Michigan Requests", "Request_ratio_in_MI");

      KpiAccessException e = new KpiAccessException("KPI range value was null");

      // Unlike the missing-range case, a null start value does not throw after the handler. The
      // execution information built here names only the KPI, not the range, and null is returned
      // if the handler returns.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
       logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  /**
   * Same lookup as the acceptable start-value getter, but reads getEndValue from the matched
   * range; together the two give the bounds of the acceptable range.
   */
  public XsDecimal getK_Request_Ratio_In_MI_KR_Acceptable_750_ES_EndValue_375() throws OMRuntimeException {
    final String METHOD = "getK_Request_Ratio_In_MI_KR_Acceptable_750_ES_EndValue_375()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    if (K_Request_Ratio_In_MIKpiBeanNeedsRefresh) {
      // Refresh the KPI Bean.
      refreshK_Request_Ratio_In_MI();

      K_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;
    List kpiRangeBeans = K_Request_Ratio_In_MIKpiBean.getKpiRangeBeans();

    if (kpiRangeBeans != null) {
      for (Iterator it = kpiRangeBeans.iterator(); it.hasNext(); ) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();

        // This ID has to stay the same as the one in the acceptable start-value getter, or the two
        // bounds could come from different ranges.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MI/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      // The KPI range bean was null.  Handle that possibility.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(), "Michigan Requests", "Request_ratio_in_MI");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
       kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // The failure is reported with the same acceptable labels as the start-value getter, so a
      // missing range shows up the same way from either bound.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
       getCurrentEvent(), logger, LOGGER_NAME);
      // Execution cannot continue without the range bean.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    value = kpiRangeBean.getEndValue();

    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }

      // Wraps the end value as received from the range bean, with no check against the start
      // value.
      ret = new XsDecimal(value);
    }
    else {
      // The KPI bean returned a null KPI range value.  Handle the error
      // condition through the Model Logic Exception Handler.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(), "Michigan Requests", "Request_ratio_in_MI");

      KpiAccessException e = new KpiAccessException("KPI range value was null");

      // A null end value is reported but not thrown, so this getter can return null for the bound.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
       logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  /**
   * Start value of the warning range, found by the ID
   * /HealthcarePayer/Request_ratio_in_MI/warning; otherwise the flow matches the acceptable
   * getters.
   */
  public XsDecimal getK_Request_Ratio_In_MI_KR_Warning_752_KS_StartValue_376() throws OMRuntimeException {
    final String METHOD = "getK_Request_Ratio_In_MI_KR_Warning_752_KS_StartValue_376()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    if (K_Request_Ratio_In_MIKpiBeanNeedsRefresh) {
      // Refresh the KPI Bean.
      refreshK_Request_Ratio_In_MI();

      K_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;
    List kpiRangeBeans = K_Request_Ratio_In_MIKpiBean.getKpiRangeBeans();

    if (kpiRangeBeans != null) {
      for (Iterator it = kpiRangeBeans.iterator(); it.hasNext(); ) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();

        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MI/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      // The KPI range bean was null.  Handle that possibility.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(), "Michigan Requests", "Request_ratio_in_MI");
      // Labels this failure as the warning range so the handler's report points at it rather than
      // at acceptable.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
       kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
       getCurrentEvent(), logger, LOGGER_NAME);
      // Execution cannot continue without the range bean.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    // Same start-value read as in the acceptable getter, applied to the matched warning range.
    value = kpiRangeBean.getStartValue();

    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }

      ret = new XsDecimal(value);
    }
    else {
      // The KPI bean returned a null KPI range value.  Handle the error
      // condition through the Model Logic Exception Handler.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(), "Michigan Requests", "Request_ratio_in_MI");

      KpiAccessException e = new KpiAccessException("KPI range value was null");

      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
       logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  /**
   * End value of the warning range. It rescans the list with the same warning ID, so both warning
   * bounds come from the first range carrying that ID.
   */
  public XsDecimal getK_Request_Ratio_In_MI_KR_Warning_752_ES_EndValue_376() throws OMRuntimeException {
    final String METHOD = "getK_Request_Ratio_In_MI_KR_Warning_752_ES_EndValue_376()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    if (K_Request_Ratio_In_MIKpiBeanNeedsRefresh) {
      // Refresh the KPI Bean.
      refreshK_Request_Ratio_In_MI();

      K_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;
    List kpiRangeBeans = K_Request_Ratio_In_MIKpiBean.getKpiRangeBeans();

    if (kpiRangeBeans != null) {
      for (Iterator it = kpiRangeBeans.iterator(); it.hasNext(); ) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();

        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MI/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      // The KPI range bean was null.  Handle that possibility.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(), "Michigan Requests", "Request_ratio_in_MI");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
       kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
       getCurrentEvent(), logger, LOGGER_NAME);
      // Execution cannot continue without the range bean.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    // Reads the upper bound of the matched warning range; a null here follows the handler path
    // below instead of throwing.
    value = kpiRangeBean.getEndValue();

    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }

      ret = new XsDecimal(value);
    }
    else {
      // The KPI bean returned a null KPI range value.  Handle the error
      // condition through the Model Logic Exception Handler.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(), "Michigan Requests", "Request_ratio_in_MI");

      KpiAccessException e = new KpiAccessException("KPI range value was null");

      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
       logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    return ret;
  }

  /**
   * Start value of the attention range, matched by the ID
   * /HealthcarePayer/Request_ratio_in_MI/attention, after the same shared refresh step.
   */
  public XsDecimal getK_Request_Ratio_In_MI_KR_Attention_754_KS_StartValue_377() throws OMRuntimeException {
    final String METHOD = "getK_Request_Ratio_In_MI_KR_Attention_754_KS_StartValue_377()";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    if (K_Request_Ratio_In_MIKpiBeanNeedsRefresh) {
      // Refresh the KPI Bean.
      refreshK_Request_Ratio_In_MI();

      K_Request_Ratio_In_MIKpiBeanNeedsRefresh = false;
    }

    KpiRangeBean kpiRangeBean = null;
    List kpiRangeBeans = K_Request_Ratio_In_MIKpiBean.getKpiRangeBeans();

    if (kpiRangeBeans != null) {
      for (Iterator it = kpiRangeBeans.iterator(); it.hasNext(); ) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) it.next();

        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MI/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // A missing attention range stops execution in the same way as the other ranges, with
    // "attention" passed for both range labels.
    if (kpiRangeBean == null) {
      // The KPI range bean was null.  Handle that possibility.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(), "Michigan Requests", "Request_ratio_in_MI");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
       kpiExecInfo, "attention", "attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,
       getCurrentEvent(), logger, LOGGER_NAME);
      // Execution cannot continue without the range bean.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    value = kpiRangeBean.getStartValue();

    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      }

      ret = new XsDecimal(value);
    }
    else {
      // The KPI bean returned a null KPI range value.  Handle the error
      // condition through the Model Logic Exception Handler.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(), "Michigan Requests", "Request_ratio_in_MI");

      KpiAccessException e = new KpiAccessException("KPI range value was null");

      // A null start value is reported without throwing, so the caller receives null if the
      // handler returns.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),
       logger, LOGGER_NAME);
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }

    // ret is either the wrapped start value or null after a reported null value; a missing range
    // always throws before reaching this line.
    return ret;
  }

}
