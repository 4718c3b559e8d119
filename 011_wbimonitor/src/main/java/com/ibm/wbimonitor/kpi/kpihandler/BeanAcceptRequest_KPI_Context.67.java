/*
 * Supplies values for two inactive-patient ratio KPIs (PA and RI) through the
 * AcceptRequest_KPI_Context interface: the RI current value and target, and the start or end value
 * of named ranges such as attention, acceptable and warning. Each getter first checks a per-KPI
 * needs-refresh flag, refreshes that KPI's cached KpiBean if the flag is set, clears the flag, and
 * then reads from the cached bean. A failed or null refresh, or a range id not found in the bean,
 * is reported through MCExceptionHandler and then ends processing with
 * StopFurtherExecutionException. A null value is only reported, and unless the handler throws, the
 * getter returns null. The two KPIs share only the logger and kpiAccess.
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
 * Every failure report is built from getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation(), so these must be usable before any getter that
 * can fail is called.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
    AcceptRequest_KPI_Context {
  // Data members
  private final String  CLASSNAME = this.getClass().getName();

  // Loggers
  private String LOGGER_NAME =  "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler." + 
                                "BeanAcceptRequest_KPI_Context" + ":";
  /**
   * The static logger is bound to the runtimeMessages resource bundle. Its name is LOGGER_NAME
   * without the trailing colon.
   */
  private static Logger logger  = Logger.getLogger(
                                  "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler." + 
                                  "BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

  //KPI Beans from KPIAccess used in getter and refresh methods
  protected KpiAccess       kpiAccess                                = null;

  /**
   * Cached PA bean. The PA getter dereferences it straight after
   * refreshK_Inactive_Patient_Ratio_In_PA, so that refresh must leave it non-null.
   */
  private KpiBean            K_Inactive_Patient_Ratio_In_PAKpiBean                           = null;

  /**
   * Starts true so the first PA read refreshes. The getter clears it only after the refresh
   * returns, so a refresh that throws leaves it set and the next call tries again.
   */
  private Boolean               K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh                   = true;

  /**
   * Cached RI bean, replaced on each refreshK_Inactive_Patient_Ratio_In_RI call. It is null until
   * the first refresh, and that refresh passes the null in.
   */
  private KpiBean            K_Inactive_Patient_Ratio_In_RIKpiBean                           = null;

  /**
   * Shared by all four RI getters. Whichever of them runs first performs the single refresh, and
   * the others then read the same cached bean.
   */
  private Boolean               K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh                   = true;

  /**
   * Returns the end value of the PA attention range. It finds the range by its full id in the
   * bean's range list and wraps the BigDecimal as XsDecimal.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_PA_KR_Attention_220_ES_EndValue_110() throws OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_PA_KR_Attention_220_ES_EndValue_110()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Get the KPI structure. Refresh only when flagged as needing it.
    if(K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh) {
      // The flag is cleared on the next line only if this call returns normally. An exception
      // skips the clear.
      refreshK_Inactive_Patient_Ratio_In_PA();
      K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh = false;
    }
    
    // Now get the value from the cache
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_PAKpiBean.getKpiRangeBeans();
    // Linear scan that keeps the first range whose id equals the full path exactly. For example,
    // with ranges [acceptable, attention], the first is skipped and the loop breaks on the second.
    KpiRangeBean kpiRangeBean = null;
    // A null range list is handled like a list without a match: kpiRangeBean stays null and the
    // failure branch below runs.
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_PA/attention")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    // A missing range cannot produce a value, so it is treated as fatal. The report carries both
    // the KPI and the range name, and processing then stops.
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Pennsylvania Inactive Patients", "Inactive_Patient_ratio_in_PA");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // kpiRangeBean is null. Create an MC exception report and throw StopFurtherExecutionException
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                                                                  null, getCurrentEvent(), logger, LOGGER_NAME);
      // Wraps the common KpiAccessException so callers see the cause inside the stop signal.
      throw new StopFurtherExecutionException(e);
    }

    //kpiRangeBean will not be null here
    XsDecimal ret = null;
    BigDecimal value = null;
    // Only the end value is read. The start value of the same range is ignored here.
    value = kpiRangeBean.getEndValue();
    // A null end value leads to a report instead of a throw, and ret stays null.
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
      }
      // Built only from a non-null BigDecimal. For example, an end value of 0.40 comes back as an
      // XsDecimal of 0.40.
      ret =  new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Pennsylvania Inactive Patients", "Inactive_Patient_ratio_in_PA");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // Unlike the missing-range branch, no StopFurtherExecutionException is thrown here, so
      // execution reaches the exit trace and returns null unless the handler throws.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                                                              null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      // The exit trace prints ret, which makes a null result visible at FINEST.
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    }
    return ret;
  }

  /**
   * Asks kpiAccess for fresh value, target and range data for the RI KPI and stores the returned
   * bean. Both an access failure and a null result are reported and then stop processing.
   */
  public void refreshK_Inactive_Patient_Ratio_In_RI() throws OMRuntimeException {
    final String METHOD = "refreshK_Inactive_Patient_Ratio_In_RI() ";
    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Refresh KPI structure
    try {
      // The current bean, null on first use, is passed in and replaced by the returned one. If the
      // call throws, the assignment never happens and the previous bean is kept.
      K_Inactive_Patient_Ratio_In_RIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_RIKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
      //Log exception
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
                                                  null, getCurrentEvent(), logger, LOGGER_NAME);
      // Throw a StopFurtherExecutionException 
      throw new StopFurtherExecutionException(e);
    }
    // The field has already been overwritten at this point, so after a null result it stays null.
    // The calling getter's flag also stays set, so the next read retries the refresh.
    if (K_Inactive_Patient_Ratio_In_RIKpiBean == null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
          "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
      // No exception exists in this case, so one is created to give the report and the stop signal
      // a cause.
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      //Log exception
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,
                                                  null, getCurrentEvent(), logger, LOGGER_NAME);
      // Throw a StopFurtherExecutionException 
      throw new StopFurtherExecutionException(e);
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      // Logged under CLASSNAME at FINER, separate from the FINEST entry and exit traces.
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_RI");
    }
    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }


  /**
   * Returns the RI KPI's current value from the cached bean. Unlike the range getters, no range
   * lookup is involved.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_RI() throws OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_RI()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Get the KPI structure. Refresh only when flagged as needing it.
    if(K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh) {
      // A refresh that fails or returns null throws before the flag is cleared. The dereference
      // below is therefore reached only with a non-null bean from the refresh.
      refreshK_Inactive_Patient_Ratio_In_RI();
      K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh = false;
    }
    
    // Now get the value from the cache
    XsDecimal ret = null;
    BigDecimal value = null;
    // Reads the KPI value itself, not a target or range bound.
    value = K_Inactive_Patient_Ratio_In_RIKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
      }
      ret =  new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
      // The message names the value, which tells this report apart from the target and range
      // reports that use their own handler methods.
      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,
                                                          null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    }
    return ret;
  }


  /**
   * Same flow as the RI value getter, but it reads the KPI's target.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_RI_Target_37() throws OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_RI_Target_37()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Get the KPI structure. Refresh only when flagged as needing it.
    if(K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh) {
      // Shares the RI flag, so if another RI getter has already refreshed, this one reuses that
      // bean without calling kpiAccess.
      refreshK_Inactive_Patient_Ratio_In_RI();
      K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh = false;
    }
    
    // Now get the value from the cache
    XsDecimal ret = null;
    BigDecimal value = null;
    // A KPI with no target defined would give null here, which leads to the report branch and a
    // null return.
    value = K_Inactive_Patient_Ratio_In_RIKpiBean.getTarget();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
      }
      ret =  new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
      KpiAccessException e = new KpiAccessException("KPI target value was null");
      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,
                                                                  null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    }
    return ret;
  }


  /**
   * Returns the start value of the RI acceptable range, located by exact id in the cached bean.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_RI_KR_Acceptable_222_KS_StartValue_111() throws OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_RI_KR_Acceptable_222_KS_StartValue_111()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Get the KPI structure. Refresh only when flagged as needing it.
    if(K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh) {
      refreshK_Inactive_Patient_Ratio_In_RI();
      K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh = false;
    }
    
    // Now get the value from the cache
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_RIKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Only the first range with this id is used. A duplicate id later in the list is never
        // reached.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_RI/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
      // The range name is passed twice, matching how the other range getters build their execution
      // information.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // kpiRangeBean is null. Create an MC exception report and throw StopFurtherExecutionException
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                                                                  null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    //kpiRangeBean will not be null here
    XsDecimal ret = null;
    BigDecimal value = null;
    // Reads the start bound. The end-value getter that follows repeats this lookup and reads the
    // other bound.
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
      }
      ret =  new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                                                              null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    }
    return ret;
  }


  /**
   * Returns the end value of the RI acceptable range. The list is scanned again instead of reusing
   * the result of the start-value getter.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_RI_KR_Acceptable_222_ES_EndValue_111() throws OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_RI_KR_Acceptable_222_ES_EndValue_111()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Get the KPI structure. Refresh only when flagged as needing it.
    if(K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh) {
      refreshK_Inactive_Patient_Ratio_In_RI();
      K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh = false;
    }
    
    // Now get the value from the cache
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_RIKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Uses the same id as the start-value getter, so both bounds come from the same
        // KpiRangeBean.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_RI/acceptable")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // kpiRangeBean is null. Create an MC exception report and throw StopFurtherExecutionException
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                                                                  null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    //kpiRangeBean will not be null here
    XsDecimal ret = null;
    BigDecimal value = null;
    // For example, an acceptable range of 0.00 to 0.10 gives 0.10 here and 0.00 from the
    // start-value getter.
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
      }
      ret =  new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                                                              null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    }
    return ret;
  }


  /**
   * Returns the start value of the RI warning range, following the same refresh, lookup and report
   * steps as the acceptable-range getters.
   */
  public XsDecimal getK_Inactive_Patient_Ratio_In_RI_KR_Warning_224_KS_StartValue_112() throws OMRuntimeException {
    final String METHOD = "getK_Inactive_Patient_Ratio_In_RI_KR_Warning_224_KS_StartValue_112()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    // Get the KPI structure. Refresh only when flagged as needing it.
    if(K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh) {
      refreshK_Inactive_Patient_Ratio_In_RI();
      K_Inactive_Patient_Ratio_In_RIKpiBeanNeedsRefresh = false;
    }
    
    // Now get the value from the cache
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_RIKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
        // Only the last path segment differs from the acceptable lookup, so a bean holding only
        // the acceptable range fails this match and stops processing.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_RI/warning")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }

    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
      // Reports the range as warning, so a failure here can be told apart from an acceptable-range
      // failure on the same KPI.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      // kpiRangeBean is null. Create an MC exception report and throw StopFurtherExecutionException
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
                                                                  null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    //kpiRangeBean will not be null here
    XsDecimal ret = null;
    BigDecimal value = null;
    // A warning range without a start bound yields null, which is reported but not thrown.
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
      }
      ret =  new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Rhode Island Inactive Patients", "Inactive_Patient_ratio_in_RI");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      // Uses the range-value handler rather than the KPI-value handler, because the null came from
      // a range bound.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
                                                              null, getCurrentEvent(), logger, LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    }
    // Null here means the start value was missing and the handler did not throw.
    return ret;
  }


}
