/*
 * Lazily loads KPI beans for the two inactive-patient KPIs and hands back their value, target or
 * range start and end values as XsDecimal. Each getter first checks a per-KPI refresh flag and, on
 * the first call, refreshes the cached bean before reading it. Later calls on the same instance
 * reuse that cached bean. Range getters search the bean's range list for one fixed range id, and a
 * missing bean or range is reported through MCExceptionHandler and ends execution with
 * StopFurtherExecutionException. A missing number is reported too, but the getter then returns
 * null rather than throwing.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implements the AcceptRequest_KPI_Context getters over beans from KpiAccess; getConfig,
 * getCurrentEvent and the execution-information supplier come from the base class and are passed
 * to every failure report.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
  implements AcceptRequest_KPI_Context {

  /**
   * Runtime class name, so a subclass instance logs under its own name; used only as the source
   * class of the FINER value messages.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Source-class string for entry and exit traces and the logger name handed to
   * MCExceptionHandler; the trailing colon is part of the value, so it is not the same string as
   * the logger's own name.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
  /**
   * Shared by all instances and bound to the runtimeMessages resource bundle, so message keys
   * logged through it are resolved from that bundle.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
                                                  "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Must be assigned before any MT getter triggers a refresh, since
   * refreshK_Total_No_Of_Inactive_Patient_In_MT calls it without a null check.
   */
  protected KpiAccess kpiAccess = null;

  /**
   * Cached bean for the MO KPI; it is filled by refreshK_Total_No_Of_Inactive_Patient_In_MO, which
   * the MO getters call before they dereference it.
   */
  private KpiBean K_Total_No_Of_Inactive_Patient_In_MOKpiBean = null;
  /**
   * Starts true so the first MO getter refreshes; the flag is cleared only after the refresh
   * returns normally, so a refresh that throws leaves it true and the next call retries.
   */
  private Boolean K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh = true;
  /**
   * Starts null and is passed into refreshKpiValueTargetRanges on the first refresh, then replaced
   * by whatever bean that call returns.
   */
  private KpiBean K_Total_No_Of_Inactive_Patient_In_MTKpiBean = null;
  private Boolean K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh = true;

  // Get the start value of the attention range for the Total_No._of_Inactive_Patient_in_MO KPI
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_KR_Attention_460_KS_StartValue_230() throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Attention_460_KS_StartValue_230()";
    if ( logger.isLoggable(WsLevel.FINEST) ) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Lazy load: both MO range getters share this one flag, so calling the start getter and then
    // the end getter refreshes once, not twice.
    if (K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_MO();
      K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MOKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    // A null range list is handled the same way as a list with no match: kpiRangeBean stays null
    // and the failure branch below runs.
    if (kpiRangeBeans != null) {
      Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
      while (iterator.hasNext()) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        // Exact, case-sensitive match on the full range id; the first matching entry wins and any
        // later duplicates are ignored.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MO/attention")) {
           kpiRangeBean = currentKpiRangeBean;
           break;
        }
      }
    }

    // No matching range is treated as fatal: the failure is reported with both KPI and range
    // identifiers, then StopFurtherExecutionException stops further processing.
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                        "Total Inactive Patients in MO",
                                                                        "Total_No._of_Inactive_Patient_in_MO");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention",
                                                                               "attention");
      KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
      // The null argument fills a parameter of the handler that this class never supplies in any
      // call.
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null,
                                                                  getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(kae);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // Reads the range start; the end getter below runs the same lookup and differs only in reading
    // getEndValue.
    value = kpiRangeBean.getStartValue();
    // A null start value is reported but not thrown here, so if the handler returns normally ret
    // stays null and the caller receives null.
    if (value == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                     "Total Inactive Patients in MO",
                                                                     "Total_No._of_Inactive_Patient_in_MO");
      KpiAccessException kae = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, execInfo, null,
                                                          getCurrentEvent(), logger, LOGGER_NAME);
    } else {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "KPI Value received from KPI Bean=" + value);
      }
      // Wraps the BigDecimal unchanged; for example a start value of 10.5 comes back as an
      // XsDecimal holding 10.5.
      ret = new XsDecimal(value);
    }
    // Exit trace shows ret, printing null when the value was missing and the handler did not
    // throw.
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                  "Exit:" + ret);
    }
    return ret;
  }

  // Get the end value of the attention range for the Total_No._of_Inactive_Patient_in_MO KPI
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MO_KR_Attention_460_ES_EndValue_230() throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MO_KR_Attention_460_ES_EndValue_230()";
    if ( logger.isLoggable(WsLevel.FINEST) ) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Same shared flag as the start getter, so whichever MO range getter runs first pays for the
    // refresh.
    if (K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_MO();
      K_Total_No_Of_Inactive_Patient_In_MOKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MOKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
      while (iterator.hasNext()) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        // Looks for the same attention range id as the start getter, so start and end always come
        // from one range entry.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MO/attention")) {
           kpiRangeBean = currentKpiRangeBean;
           break;
        }
      }
    }

    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                        "Total Inactive Patients in MO",
                                                                        "Total_No._of_Inactive_Patient_in_MO");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention",
                                                                               "attention");
      KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null,
                                                                  getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(kae);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // Only the chosen field differs from the start getter; a null end value follows the same
    // report-then-return-null path.
    value = kpiRangeBean.getEndValue();
    if (value == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                     "Total Inactive Patients in MO",
                                                                     "Total_No._of_Inactive_Patient_in_MO");
      KpiAccessException kae = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, execInfo, null,
                                                          getCurrentEvent(), logger, LOGGER_NAME);
    } else {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                  "Exit:" + ret);
    }
    return ret;
  }

// Refresh the KPI beans and range beans for the Total_No._of_Inactive_Patient_in_MT KPI
  public void refreshK_Total_No_Of_Inactive_Patient_In_MT() throws OMRuntimeException {
    // The trailing space inside METHOD is part of the string and appears in the entry and exit
    // trace records.
    String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_MT() ";
    if ( logger.isLoggable(WsLevel.FINEST) ) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      // Passes the current bean (null on the first call) and replaces the field with the result,
      // so the refreshed bean becomes the one every MT getter reads.
      K_Total_No_Of_Inactive_Patient_In_MTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_MTKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
      // This catch handles the SPI exception type, not the KpiAccessException imported at the top;
      // both paths in this method report through handleKpiBeanRefreshAccessFailureThrowable.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                     "Total Inactive Patients in MT",
                                                                     "Total_No._of_Inactive_Patient_in_MT");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae, execInfo, null,
                                                                    getCurrentEvent(), logger, LOGGER_NAME);
      // Wraps the SPI exception so callers only have to deal with StopFurtherExecutionException.
      throw new StopFurtherExecutionException(kae);
    }
    // A refresh that returns null is treated like a failed refresh, so a successful return from
    // this method leaves the MT field non-null for the getters.
    if (K_Total_No_Of_Inactive_Patient_In_MTKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                     "Total Inactive Patients in MT",
                                                                     "Total_No._of_Inactive_Patient_in_MT");
      KpiAccessException kae = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae, execInfo, null,
                                                                    getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(kae);
    }
    // Logs the KPI id string rather than the bean contents, so this trace does not show the
    // refreshed values.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
        "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Inactive_Patient_in_MT");
    }

    if ( logger.isLoggable(WsLevel.FINEST) ) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  // Get the value of the Total_No._of_Inactive_Patient_in_MT KPI for a context instance
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT() throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MT()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // The value, target and acceptable-range getters all share this flag, so only the first of
    // them to run triggers refreshKpiValueTargetRanges.
    if (K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_MT();
      K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh = false;
    }
  
    XsDecimal ret = null;
    BigDecimal value = null;
    // Reads the current KPI value from the cached bean; nothing in this class refreshes it again
    // after the first load.
    value = K_Total_No_Of_Inactive_Patient_In_MTKpiBean.getKpiValue();
    // Uses the value-specific handler; as with ranges, the method then returns null if that
    // handler does not throw.
    if (value == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                     "Total Inactive Patients in MT",
                                                                     "Total_No._of_Inactive_Patient_in_MT");
      KpiAccessException kae = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kae, execInfo, null,
                                                     getCurrentEvent(), logger, LOGGER_NAME);
    } else {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "KPI Value received from KPI Bean=" + value);
      }
      // For example a bean value of 42 yields an XsDecimal of 42 with the BigDecimal's scale kept.
      ret = new XsDecimal(value);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                  "Exit:" + ret);
    }
    return ret;
  }

  // Get the target value of the Total_No._of_Inactive_Patient_in_MT KPI
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_Target_77() throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MT_Target_77()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Reuses the bean loaded by an earlier MT getter when the flag is already false.
    if (K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_MT();
      K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // Target comes from the same cached bean as the KPI value, so both reflect the same refresh.
    value = K_Total_No_Of_Inactive_Patient_In_MTKpiBean.getTarget();
    if (value == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                     "Total Inactive Patients in MT",
                                                                     "Total_No._of_Inactive_Patient_in_MT");
      KpiAccessException kae = new KpiAccessException("KPI target value was null");
      // Target-specific handler; a null target returns null after reporting unless the handler
      // throws.
      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kae, execInfo, null,
                                                           getCurrentEvent(), logger, LOGGER_NAME);
    } else {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
              "Exit:" + ret);
    }
    return ret;
  }

  // Get the start value of the acceptable range for the Total_No._of_Inactive_Patient_in_MT KPI
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MT_KR_Acceptable_462_KS_StartValue_231() throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MT_KR_Acceptable_462_KS_StartValue_231()";
    if ( logger.isLoggable(WsLevel.FINEST) ) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Shares the MT refresh flag, so range data is loaded together with the value and target in
    // one refresh call.
    if (K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_MT();
      K_Total_No_Of_Inactive_Patient_In_MTKpiBeanNeedsRefresh = false;
    }

    // Range beans come from the same refreshKpiValueTargetRanges result, so no separate fetch is
    // needed for ranges.
    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MTKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
      while (iterator.hasNext()) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        // Matches the acceptable range id of the MT KPI; a list holding only other ranges leads to
        // the failure branch.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MT/acceptable")) {
           kpiRangeBean = currentKpiRangeBean;
           break;
        }
      }
    }

    // The range identifiers passed in are acceptable and acceptable, matching the range being
    // looked up.
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                        "Total Inactive Patients in MT",
                                                                        "Total_No._of_Inactive_Patient_in_MT");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable",
                                                                               "acceptable");
      KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kae, execInfo, null,
                                                                  getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(kae);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // Only the start value of the acceptable range is read in this class.
    value = kpiRangeBean.getStartValue();
    if (value == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                                                     "Total Inactive Patients in MT",
                                                                     "Total_No._of_Inactive_Patient_in_MT");
      KpiAccessException kae = new KpiAccessException("KPI range value was null");
      // Reported with KPI-level execution information only, unlike the missing-range report above,
      // which also names the range.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kae, execInfo, null,
                                                          getCurrentEvent(), logger, LOGGER_NAME);
    } else {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                    "KPI Value received from KPI Bean=" + value);
      }
      ret = new XsDecimal(value);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                  "Exit:" + ret);
    }
    // Returns null when the start value was missing and the handler did not throw; callers must
    // allow for that.
    return ret;
  }

}
