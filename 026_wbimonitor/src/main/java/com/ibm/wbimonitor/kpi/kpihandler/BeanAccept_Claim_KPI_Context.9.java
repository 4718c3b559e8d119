/*
 * Serves KPI numbers for one monitoring context to the model logic: the value and first target of
 * Texas_Accepted_Claims, and for Total_Accepted_Claims_In_TX its value, the start and end of its
 * low range and the start of its high range. Each KPI has a cached KpiBean and a needs-refresh
 * flag. The first getter to touch a KPI refreshes its bean and clears the flag, so later getters
 * read the same cached bean. A missing bean or range is reported to MCExceptionHandler and ends
 * the run with StopFurtherExecutionException. A null value is only reported, and is passed back as
 * null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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

// Reads KPI values, targets and range bounds for the Accept Claim context and
// refreshes their KPI beans when needed.
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements
    Accept_Claim_KPI_Context {

  /**
   * Runtime class name, so a subclass logs under its own name; used as the source class on FINER
   * value traces, while entry and exit traces use LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();
  
  /**
   * Source-class label for entry and exit traces; it is also handed to MCExceptionHandler together
   * with the shared logger.
   */
  private String LOGGER_NAME =
    "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";

  /**
   * Shared by all instances and tied to the runtimeMessages resource bundle; every trace call
   * checks isLoggable first, so message strings are built only when that level is on.
   */
  private static Logger logger =
    Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context",
      "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Source of refreshed KPI beans; it must be assigned before the first refresh, because
   * refreshK_Total_Accepted_Claims_In_TX calls it directly.
   */
  protected KpiAccess kpiAccess = null;
  	// KPI Metrics
  	
  	// Metric name = Texas_Accepted_Claims
  		private KpiBean K_Texas_Accepted_ClaimsKpiBean = null;
  		/**
  		 * Starts true so the first getter of this KPI loads the bean; the getters set it false
  		 * only after the refresh call returns, so a refresh that throws leaves it true and the
  		 * next getter tries again.
  		 */
  		private Boolean K_Texas_Accepted_ClaimsKpiBeanNeedsRefresh = true;
  	
  	// Metric name = Total_Accepted_Claims_In_TX
  		private KpiBean K_Total_Accepted_Claims_In_TXKpiBean = null;
  		/**
  		 * Shared by the value getter and all three range getters, so one refresh serves all of
  		 * them; nothing in this class sets it back to true, so the getters refresh at most once
  		 * per instance.
  		 */
  		private Boolean K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh = true;
  	

  /**
   * Returns the current Texas_Accepted_Claims value from the cached bean, refreshing it first if
   * needed. A bean value of 12.5 comes back as an XsDecimal holding 12.5; a null value is reported
   * to the handler and, if the handler returns instead of throwing, the method returns null.
   */
  public XsDecimal getK_Texas_Accepted_Claims() throws OMRuntimeException {
    final String METHOD = "getK_Texas_Accepted_Claims()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // The bean is dereferenced right after this block, so the refresh must leave a non-null bean
    // in K_Texas_Accepted_ClaimsKpiBean.
    if (K_Texas_Accepted_ClaimsKpiBeanNeedsRefresh) {
      refreshK_Texas_Accepted_Claims();
      K_Texas_Accepted_ClaimsKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    value = K_Texas_Accepted_ClaimsKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
            + value);
      }
      ret = new XsDecimal(value);
    }
    else {
      // The execution info names the KPI so the handler can say which KPI had no value; ret stays
      // null on this path.
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Texas Accepted Claims", "Texas_Accepted_Claims");

      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
    	  LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }

  /**
   * Same flow as getK_Texas_Accepted_Claims, but it reads the bean's target, and a null target
   * goes to the target-specific handler. Both methods share one bean and one flag, so whichever
   * runs first does the single refresh.
   */
  public XsDecimal getK_Texas_Accepted_Claims_Target_1() throws OMRuntimeException {
    final String METHOD = "getK_Texas_Accepted_Claims_Target_1()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if (K_Texas_Accepted_ClaimsKpiBeanNeedsRefresh) {
      refreshK_Texas_Accepted_Claims();
      K_Texas_Accepted_ClaimsKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    value = K_Texas_Accepted_ClaimsKpiBean.getTarget();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
            + value);
      }
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Texas Accepted Claims", "Texas_Accepted_Claims");

      KpiAccessException e = new KpiAccessException("KPI target value was null");
      MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
    	  LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }

  /**
   * Replaces the cached bean with the one kpiAccess returns for it; on the first call the bean
   * passed in is still null. An access exception and a null result are both reported as a refresh
   * failure and then raised as StopFurtherExecutionException, so a normal return always leaves a
   * non-null bean. Clearing the needs-refresh flag is left to the callers.
   */
  public void refreshK_Total_Accepted_Claims_In_TX() throws OMRuntimeException {
    final String METHOD = "refreshK_Total_Accepted_Claims_In_TX() ";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    try {
      K_Total_Accepted_Claims_In_TXKpiBean =
        kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_TXKpiBean);
    }
    catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // Report the access failure, then stop further execution
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Total_Accepted_Claims_In_TX", "Total_Accepted_Claims_In_TX");

      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // Wrapping the caught exception keeps it as the cause for whoever handles the stop.
      throw new StopFurtherExecutionException(e);
    }

    // A null result is treated like an access failure, which keeps the getters from dereferencing
    // a null bean.
    if (K_Total_Accepted_Claims_In_TXKpiBean == null) {
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Total_Accepted_Claims_In_TX", "Total_Accepted_Claims_In_TX");

      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
    	  LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    else {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
    		"Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_TX");
    	}
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * Value getter for Total_Accepted_Claims_In_TX; same flow as the Texas value getter, but it
   * relies on refreshK_Total_Accepted_Claims_In_TX, which throws rather than leaving a null bean.
   */
  public XsDecimal getK_Total_Accepted_Claims_In_TX() throws OMRuntimeException {
    final String METHOD = "getK_Total_Accepted_Claims_In_TX()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if (K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh) {
      refreshK_Total_Accepted_Claims_In_TX();
      K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    value = K_Total_Accepted_Claims_In_TXKpiBean.getKpiValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
            + value);
      }
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Total_Accepted_Claims_In_TX", "Total_Accepted_Claims_In_TX");

      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
    	  LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }

  /**
   * Returns the start of the range whose id is /ProcessClaim/Total_Accepted_Claims_In_TX/low.
   * Unlike a null value, a missing range is fatal: it is reported and
   * StopFurtherExecutionException is thrown.
   */
  public XsDecimal getK_Total_Accepted_Claims_In_TX_KR_Low_4_KS_StartValue_2() throws OMRuntimeException {
    final String METHOD = "getK_Total_Accepted_Claims_In_TX_KR_Low_4_KS_StartValue_2()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if (K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh) {
      refreshK_Total_Accepted_Claims_In_TX();
      K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_TXKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    // A null list is handled like a list with no match. The scan takes the first range whose id
    // matches exactly, so a later range with the same id is never read, and every range id it
    // reaches must be non-null because equals is called on it.
    if (kpiRangeBeans != null) {
      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_TX/low")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Total_Accepted_Claims_In_TX", "Total_Accepted_Claims_In_TX");
      // Adds the range name to the KPI info so the report points at the low range, not just the
      // KPI.
      KPIRangeExecutionInformation execInfo =
        new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");

      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo,
        null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
            + value);
      }
      ret = new XsDecimal(value);
    }
    else {
      // A null start bound is only reported, not fatal; this execution info names just the KPI,
      // not the range.
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Total_Accepted_Claims_In_TX", "Total_Accepted_Claims_In_TX");

      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
    	  LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }

  /**
   * Same lookup and error paths as the low start getter, but it returns the low range's end. For a
   * low range from 0 to 10, this returns 10 and the start getter returns 0.
   */
  public XsDecimal getK_Total_Accepted_Claims_In_TX_KR_Low_4_ES_EndValue_2() throws OMRuntimeException {
    final String METHOD = "getK_Total_Accepted_Claims_In_TX_KR_Low_4_ES_EndValue_2()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if (K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh) {
      refreshK_Total_Accepted_Claims_In_TX();
      K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_TXKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_TX/low")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Total_Accepted_Claims_In_TX", "Total_Accepted_Claims_In_TX");
      KPIRangeExecutionInformation execInfo =
        new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");

      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo,
        null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
            + value);
      }
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Total_Accepted_Claims_In_TX", "Total_Accepted_Claims_In_TX");

      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
    	  LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }

  /**
   * Looks up /ProcessClaim/Total_Accepted_Claims_In_TX/high and returns its start value. A missing
   * high range stops execution; a null start is reported and, if the handler returns, gives null.
   */
  public XsDecimal getK_Total_Accepted_Claims_In_TX_KR_High_6_KS_StartValue_3() throws OMRuntimeException {
    final String METHOD = "getK_Total_Accepted_Claims_In_TX_KR_High_6_KS_StartValue_3()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    if (K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh) {
      refreshK_Total_Accepted_Claims_In_TX();
      K_Total_Accepted_Claims_In_TXKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_TXKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        // The id must match exactly, case included, so a range id ending in /High would not be
        // found and would stop execution.
        if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_TX/high")) {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if (kpiRangeBean == null) {
      KPIExecutionInformation kpiExecInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Total_Accepted_Claims_In_TX", "Total_Accepted_Claims_In_TX");
      KPIRangeExecutionInformation execInfo =
        new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");

      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo,
        null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
            + value);
      }
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo =
        new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
          "Total_Accepted_Claims_In_TX", "Total_Accepted_Claims_In_TX");

      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
    	  LOGGER_NAME);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    }
    return ret;
  }
}
