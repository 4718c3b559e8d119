/*
 * Supplies one KPI's target value and some of its range bounds as XsDecimal values, reading them
 * from a KpiBean that is loaded lazily and cached in an instance field. Every getter checks a
 * shared needs-refresh flag first, refreshes the bean and clears the flag if it is set, then reads
 * either the bean's target or one bound of a range found by its exact range id. A range id with no
 * match is passed to MCExceptionHandler and then ends the call with StopFurtherExecutionException.
 * A null target or bound goes to a different handler method, and the getter then returns whatever
 * that leaves in its result. Entry and exit are traced at FINEST, and values read from the bean
 * are traced at FINER.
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
 * Holds one cached KpiBean for the KPI and exposes six getters: the target, the start and end of
 * the acceptable and warning ranges, and the start of the attention range. All six share the bean
 * field and its refresh flag, so the first getter called in an instance pays for the refresh and
 * the rest reuse the same bean.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
                implements AcceptRequest_KPI_Context {

  /**
   * Resolved from the runtime class, so a subclass's FINER value messages are logged under the
   * subclass's name. Only the FINER value traces use it as the source class.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Used as the source-class argument for the FINEST entry and exit traces and passed to every
   * MCExceptionHandler call, so handler output is tagged with this string rather than with
   * CLASSNAME.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

  /**
   * Static, so every instance shares one logger; the second argument names the resource bundle
   * that java.util.logging uses to localize messages logged through this logger.
   */
  private static Logger logger = Logger
                  .getLogger(
                                  "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
                                  "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * KPI K_Total_No_Of_Inactive_Patient_In_CO KPIContext provider methods.
   */
  private KpiBean K_Total_No_Of_Inactive_Patient_In_COKpiBean = null;
  /**
   * Starts true so that the first getter call on a new instance triggers a refresh; every getter
   * clears it after refreshing. It is a boxed Boolean that the if statements unbox, so it must
   * never be set to null.
   */
  private Boolean K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh = true;

  /**
   * Returns the KPI's target from the cached bean, wrapped as an XsDecimal. A present target such
   * as 42.5 comes back as an XsDecimal holding 42.5. A null target is passed to the target-null
   * handler, and if that handler returns normally this method returns null.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_Target_43()
                  throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CO_Target_43()";
    // The guard keeps the trace message from being built when FINEST is off.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME,
                      "getK_Total_No_Of_Inactive_Patient_In_CO_Target_43()",
                      "Entry");
    }
    // The flag is cleared only after the refresh returns, so if the refresh throws, the flag stays
    // true and the next getter call tries again. The code after this block calls getTarget() on
    // the bean without a null check, so the refresh must leave the bean non-null.
    if (this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_CO();
      this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh = false;
    }
    // ret stays null on every path except a non-null target.
    XsDecimal ret = null;
    BigDecimal value = null;

    /*
     * Extracting the value of K_Total_No_Of_Inactive_Patient_In_CO_Target_43
     * BigDecimal value
     */

    /*
     * Obtain the target value from the KPI bean
     */
    value = this.K_Total_No_Of_Inactive_Patient_In_COKpiBean
                    .getTarget();
    // Only a non-null BigDecimal is wrapped; the null case is routed to the handler instead of
    // being converted.
    if (value != null) {
      // Conversion from BigDecimal object to XsDecimal.
      // BEGIN CODE_BLOCK_OF_CONVERSION:
      // BigDecimal value -> XsDecimal ret
      if (logger.isLoggable(WsLevel.FINER)) {
        logger
                        .logp(
                                        WsLevel.FINER,
                                        this.CLASSNAME,
                                        "getK_Total_No_Of_Inactive_Patient_In_CO_Target_43()",
                                        "KPI Value received from KPI Bean=" + value);
      }
      // XsDecimal is built straight from the BigDecimal the bean returned, with no rounding or
      // scaling at this point.
      ret = new XsDecimal(value);
      // END CODE_BLOCK_OF_CONVERSION
    } else {
      // The execution information describes the whole KPI, using its display name and its id,
      // because no range is involved when the target is read.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
                      getKPIContextDefinitionExecutionInformation(),
                      "Total Inactive Patients in CO",
                      "Total_No._of_Inactive_Patient_in_CO");
      KpiAccessException e = new KpiAccessException(
                      "KPI target value was null");
      // Unlike the missing-range path in the range getters, no exception is thrown here. Whether
      // control comes back depends on the handler, and if it does, ret is still null.
      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
                      execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    // String concatenation turns a null ret into the text "null", so the exit trace also records
    // the null case.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
                      .logp(WsLevel.FINEST, LOGGER_NAME,
                                      "getK_Total_No_Of_Inactive_Patient_In_CO_Target_43()",
                                      "Exit:" + ret);
    }
    return ret;
  }

  /**
   * Returns the start value of the range whose id ends in "acceptable". It scans the bean's range
   * list for that exact id, stops the call if no range matches, and otherwise wraps the range's
   * start value as XsDecimal.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_KR_Acceptable_258_KS_StartValue_129()
                  throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Acceptable_258_KS_StartValue_129()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
                      .logp(WsLevel.FINEST, LOGGER_NAME,
                                      "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Acceptable_258_KS_StartValue_129()",
                                      "Entry");
    }
    // This is the same lazy-refresh step as in the target getter. It must come before
    // getKpiRangeBeans() so the list is read from a loaded bean.
    if (this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_CO();
      this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh = false;
    }
    /* Obtaining the KpiRangeBeans from the KpiBean */
    List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_COKpiBean
                    .getKpiRangeBeans();

    /*
     * Iterating over the list of KpiRangeBeans to get the KpiRangeBean with the
     * required ID.
     */
    KpiRangeBean kpiRangeBean = null;
    // A null list is treated the same as a list with no matching id, so both lead to the stop path
    // below.
    if (kpiRangeBeans != null) {
      // The scan is linear and the first match wins. For a list with ids ".../warning",
      // ".../acceptable" and ".../acceptable", the second entry is taken and the third is never
      // examined.
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // The match is exact and case-sensitive, with getKpiRangeId() as the receiver. Every range
        // bean visited before a match must therefore have a non-null id.
        if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Total_No._of_Inactive_Patient_in_CO/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    /*
     * If the KpiRangeBean for the required KpiRangeID is not present, the
     * failure is handled and further execution is stopped
     */
    if (kpiRangeBean == null) {
      // The range-level information wraps the KPI-level information, and the range name and id are
      // both "acceptable", so the handler can report which range was missing.
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                      getKPIContextDefinitionExecutionInformation(),
                      "Total Inactive Patients in CO",
                      "Total_No._of_Inactive_Patient_in_CO");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                      kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // The handler is told about the failure before the throw, so reporting happens even though
      // the exception that follows ends the call.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                      e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // Every missing range ends here, so a caller never gets null back because of a missing
      // range; it gets null only from the value-null path below.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    /*
     * Extracting the value of K_Total_No_Of_Inactive_Patient_In_CO_
     * KR_Acceptable_258_KS_StartValue_129 BigDecimal value
     */

    /*
     * If the KPI Range bean can be obtained, the KPI value is obtained and a
     * corresponding XsDecimal value is returned.
     */
    value = kpiRangeBean.getStartValue();
    // The range bean exists at this point, but its start value may still be null and is checked
    // separately.
    if (value != null) {
      // Conversion from BigDecimal object to XsDecimal.
      // BEGIN CODE_BLOCK_OF_CONVERSION:
      // BigDecimal value -> XsDecimal ret
      if (logger.isLoggable(WsLevel.FINER)) {
        logger
                        .logp(
                                        WsLevel.FINER,
                                        this.CLASSNAME,
                                        "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Acceptable_258_KS_StartValue_129()",
                                        "KPI Value received from KPI Bean=" + value);
      }
      // For a start value of 10, the result is an XsDecimal holding 10.
      ret = new XsDecimal(value);
      // END CODE_BLOCK_OF_CONVERSION
    } else {
      // The information passed here is KPI-level only, with no KPIRangeExecutionInformation. A
      // null bound is therefore reported without naming which range it came from, unlike the
      // missing-range report above.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
                      getKPIContextDefinitionExecutionInformation(),
                      "Total Inactive Patients in CO",
                      "Total_No._of_Inactive_Patient_in_CO");
      KpiAccessException e = new KpiAccessException(
                      "KPI range value was null");
      // If this handler returns normally, ret is still null and the method returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                      execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
                      .logp(WsLevel.FINEST, LOGGER_NAME,
                                      "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Acceptable_258_KS_StartValue_129()",
                                      "Exit:" + ret);
    }
    return ret;
  }

  /**
   * Returns the end value of the range whose id ends in "acceptable". The lookup, the stop path
   * and the null handling are the same as in the acceptable start getter; only getEndValue()
   * replaces getStartValue().
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_KR_Acceptable_258_ES_EndValue_129()
                  throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Acceptable_258_ES_EndValue_129()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
                      .logp(WsLevel.FINEST, LOGGER_NAME,
                                      "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Acceptable_258_ES_EndValue_129()",
                                      "Entry");
    }
    // The refresh uses the same shared flag, so if the start getter already ran in this instance,
    // this call reuses the bean it loaded.
    if (this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_CO();
      this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh = false;
    }
    /* Obtaining the KpiRangeBeans from the KpiBean */
    List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_COKpiBean
                    .getKpiRangeBeans();

    /*
     * Iterating over the list of KpiRangeBeans to get the KpiRangeBean with the
     * required ID.
     */
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // The id is the same one the acceptable start getter matches, so both getters read bounds
        // from the same range bean.
        if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Total_No._of_Inactive_Patient_in_CO/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    /*
     * If the KpiRangeBean for the required KpiRangeID is not present, the
     * failure is handled and further execution is stopped
     */
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                      getKPIContextDefinitionExecutionInformation(),
                      "Total Inactive Patients in CO",
                      "Total_No._of_Inactive_Patient_in_CO");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                      kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                      e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // The call stops here when the acceptable range is absent, exactly as it does for the start
      // value.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    /*
     * Extracting the value of K_Total_No_Of_Inactive_Patient_In_CO_
     * KR_Acceptable_258_ES_EndValue_129 BigDecimal value
     */

    /*
     * If the KPI Range bean can be obtained, the KPI value is obtained and a
     * corresponding XsDecimal value is returned.
     */
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      // Conversion from BigDecimal object to XsDecimal.
      // BEGIN CODE_BLOCK_OF_CONVERSION:
      // BigDecimal value -> XsDecimal ret
      if (logger.isLoggable(WsLevel.FINER)) {
        logger
                        .logp(
                                        WsLevel.FINER,
                                        this.CLASSNAME,
                                        "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Acceptable_258_ES_EndValue_129()",
                                        "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
      // END CODE_BLOCK_OF_CONVERSION
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
                      getKPIContextDefinitionExecutionInformation(),
                      "Total Inactive Patients in CO",
                      "Total_No._of_Inactive_Patient_in_CO");
      KpiAccessException e = new KpiAccessException(
                      "KPI range value was null");
      // A null end value goes to the range-value-null handler; if that handler returns, the method
      // returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                      execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
                      .logp(WsLevel.FINEST, LOGGER_NAME,
                                      "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Acceptable_258_ES_EndValue_129()",
                                      "Exit:" + ret);
    }
    return ret;
  }

  /**
   * Returns the start value of the range whose id ends in "warning". It uses the same lookup, stop
   * path and null handling as the acceptable getters, with "warning" as both the range name and
   * the range id in the failure report.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_KR_Warning_260_KS_StartValue_130()
                  throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Warning_260_KS_StartValue_130()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
                      .logp(WsLevel.FINEST, LOGGER_NAME,
                                      "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Warning_260_KS_StartValue_130()",
                                      "Entry");
    }
    // This is the same shared refresh check; the bean refreshed here is the one all six getters
    // read.
    if (this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_CO();
      this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh = false;
    }
    /* Obtaining the KpiRangeBeans from the KpiBean */
    List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_COKpiBean
                    .getKpiRangeBeans();

    /*
     * Iterating over the list of KpiRangeBeans to get the KpiRangeBean with the
     * required ID.
     */
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Only the last path segment differs from the acceptable lookup, and a near miss such as
        // ".../Warning" would not match and would lead to the stop path.
        if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Total_No._of_Inactive_Patient_in_CO/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    /*
     * If the KpiRangeBean for the required KpiRangeID is not present, the
     * failure is handled and further execution is stopped
     */
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                      getKPIContextDefinitionExecutionInformation(),
                      "Total Inactive Patients in CO",
                      "Total_No._of_Inactive_Patient_in_CO");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                      kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                      e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // A missing warning range ends the call even if the acceptable range is present, because
      // each getter looks up only its own id.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    /*
     * Extracting the value of K_Total_No_Of_Inactive_Patient_In_CO_
     * KR_Warning_260_KS_StartValue_130 BigDecimal value
     */

    /*
     * If the KPI Range bean can be obtained, the KPI value is obtained and a
     * corresponding XsDecimal value is returned.
     */
    value = kpiRangeBean.getStartValue();
    // A present warning range with a null start value is reported through the value-null handler,
    // not through the missing-range handler.
    if (value != null) {
      // Conversion from BigDecimal object to XsDecimal.
      // BEGIN CODE_BLOCK_OF_CONVERSION:
      // BigDecimal value -> XsDecimal ret
      if (logger.isLoggable(WsLevel.FINER)) {
        logger
                        .logp(
                                        WsLevel.FINER,
                                        this.CLASSNAME,
                                        "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Warning_260_KS_StartValue_130()",
                                        "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
      // END CODE_BLOCK_OF_CONVERSION
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
                      getKPIContextDefinitionExecutionInformation(),
                      "Total Inactive Patients in CO",
                      "Total_No._of_Inactive_Patient_in_CO");
      KpiAccessException e = new KpiAccessException(
                      "KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                      execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
                      .logp(WsLevel.FINEST, LOGGER_NAME,
                                      "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Warning_260_KS_StartValue_130()",
                                      "Exit:" + ret);
    }
    return ret;
  }

  /**
   * Returns the end value of the range whose id ends in "warning". It matches the same id as the
   * warning start getter and differs from it only in calling getEndValue().
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_KR_Warning_260_ES_EndValue_130()
                  throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Warning_260_ES_EndValue_130()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
                      .logp(WsLevel.FINEST, LOGGER_NAME,
                                      "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Warning_260_ES_EndValue_130()",
                                      "Entry");
    }
    // Clearing the flag here also spares the other getters a refresh until something sets the flag
    // back to true.
    if (this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_CO();
      this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh = false;
    }
    /* Obtaining the KpiRangeBeans from the KpiBean */
    List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_COKpiBean
                    .getKpiRangeBeans();

    /*
     * Iterating over the list of KpiRangeBeans to get the KpiRangeBean with the
     * required ID.
     */
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // The first range with this id supplies the end value, just as it supplies the start value
        // in the warning start getter, so both bounds come from one bean.
        if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Total_No._of_Inactive_Patient_in_CO/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    /*
     * If the KpiRangeBean for the required KpiRangeID is not present, the
     * failure is handled and further execution is stopped
     */
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                      getKPIContextDefinitionExecutionInformation(),
                      "Total Inactive Patients in CO",
                      "Total_No._of_Inactive_Patient_in_CO");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                      kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                      e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // The call stops whenever no range has the warning id, including when the bean's range list
      // is null.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    /*
     * Extracting the value of K_Total_No_Of_Inactive_Patient_In_CO_
     * KR_Warning_260_ES_EndValue_130 BigDecimal value
     */

    /*
     * If the KPI Range bean can be obtained, the KPI value is obtained and a
     * corresponding XsDecimal value is returned.
     */
    value = kpiRangeBean.getEndValue();
    // Only a non-null end value is converted; a null one falls through to the handler below.
    if (value != null) {
      // Conversion from BigDecimal object to XsDecimal.
      // BEGIN CODE_BLOCK_OF_CONVERSION:
      // BigDecimal value -> XsDecimal ret
      if (logger.isLoggable(WsLevel.FINER)) {
        logger
                        .logp(
                                        WsLevel.FINER,
                                        this.CLASSNAME,
                                        "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Warning_260_ES_EndValue_130()",
                                        "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
      // END CODE_BLOCK_OF_CONVERSION
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
                      getKPIContextDefinitionExecutionInformation(),
                      "Total Inactive Patients in CO",
                      "Total_No._of_Inactive_Patient_in_CO");
      KpiAccessException e = new KpiAccessException(
                      "KPI range value was null");
      // The report carries KPI-level information only. If this handler returns normally, the
      // method returns null.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                      execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
                      .logp(WsLevel.FINEST, LOGGER_NAME,
                                      "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Warning_260_ES_EndValue_130()",
                                      "Exit:" + ret);
    }
    return ret;
  }

  /**
   * Returns the start value of the range whose id ends in "attention". No getter here returns an
   * attention end value, so this range's upper bound is not exposed by this class.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_KR_Attention_262_KS_StartValue_131()
                  throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Attention_262_KS_StartValue_131()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
                      .logp(WsLevel.FINEST, LOGGER_NAME,
                                      "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Attention_262_KS_StartValue_131()",
                                      "Entry");
    }
    // This is the same lazy refresh shared with the other getters, and it must run before the
    // bean's range list is read.
    if (this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_CO();
      this.K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh = false;
    }
    /* Obtaining the KpiRangeBeans from the KpiBean */
    List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_COKpiBean
                    .getKpiRangeBeans();

    /*
     * Iterating over the list of KpiRangeBeans to get the KpiRangeBean with the
     * required ID.
     */
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // The match is exact on the full attention id. The first match wins, and any later
        // duplicate ids are ignored.
        if (currentKpiRangeBean.getKpiRangeId().equals(
                        "/HealthcarePayer/Total_No._of_Inactive_Patient_in_CO/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    /*
     * If the KpiRangeBean for the required KpiRangeID is not present, the
     * failure is handled and further execution is stopped
     */
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
                      getKPIContextDefinitionExecutionInformation(),
                      "Total Inactive Patients in CO",
                      "Total_No._of_Inactive_Patient_in_CO");
      // The range name and id are both "attention", so a missing-range report from this getter
      // names the attention range.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                      kpiExecInfo, "attention", "attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
                      e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // As in the other range getters, a missing range always ends the call and never produces a
      // null result.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    /*
     * Extracting the value of K_Total_No_Of_Inactive_Patient_In_CO_
     * KR_Attention_262_KS_StartValue_131 BigDecimal value
     */

    /*
     * If the KPI Range bean can be obtained, the KPI value is obtained and a
     * corresponding XsDecimal value is returned.
     */
    value = kpiRangeBean.getStartValue();
    // A null start value on a range that was found is handled separately from a missing range.
    if (value != null) {
      // Conversion from BigDecimal object to XsDecimal.
      // BEGIN CODE_BLOCK_OF_CONVERSION:
      // BigDecimal value -> XsDecimal ret
      if (logger.isLoggable(WsLevel.FINER)) {
        logger
                        .logp(
                                        WsLevel.FINER,
                                        this.CLASSNAME,
                                        "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Attention_262_KS_StartValue_131()",
                                        "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
      // END CODE_BLOCK_OF_CONVERSION
    } else {
      // The report again names only the KPI, so the handler cannot tell from it which range held
      // the null value.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(
                      getKPIContextDefinitionExecutionInformation(),
                      "Total Inactive Patients in CO",
                      "Total_No._of_Inactive_Patient_in_CO");
      KpiAccessException e = new KpiAccessException(
                      "KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
                      execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger
                      .logp(WsLevel.FINEST, LOGGER_NAME,
                                      "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Attention_262_KS_StartValue_131()",
                                      "Exit:" + ret);
    }
    // The result is either an XsDecimal holding the attention start value, or null if the
    // value-null handler returned normally.
    return ret;
  }
}
