package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Holds one cached KpiBean per KPI and exposes the start and end values of its named ranges as
 * XsDecimal. The KS getters share one lazy refresh: the first call refreshes the KS bean, and
 * later calls reuse it until the flag below is set true again.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

  // Logger info 
  private final String CLASSNAME = getClass().getName();
  /**
   * Used as the source-class argument of the entry and exit trace records. The FINER value records
   * use CLASSNAME instead, so the two kinds of record carry different source names.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:"; //$NON-NLS-1$

  /* 
   * Initialize logger.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", //$NON-NLS-1$
          "com.ibm.wbimonitor.server.common.runtimeMessages");//$NON-NLS-1$ 

  //KPI Access object
  protected KpiAccess kpiAccess = null;

  //Cache one KpiBean for each KPI in this context
  private KpiBean K_Total_No_Of_Reject_Request_In_KSKpiBean = null;
  /**
   * Starts true so that the first range getter refreshes the KS bean before reading it. Each
   * getter sets it to false only after the refresh returns, so a refresh that throws leaves it
   * true and the next call tries again.
   */
  private Boolean K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh = true;
  /**
   * Starts null and is passed to refreshKpiValueTargetRanges as it is. The KS range getters never
   * read it.
   */
  private KpiBean K_Total_No_Of_Reject_Request_In_KYKpiBean = null;

  /** 
   *
   * Access the kpi range "acceptable" of the kpi "/HealthcarePayer/Total_No._of_Reject_Request_in_KS".
   * @return An XsDecimal created with the value of the targetRange getEndValue() accessor if one exists
   * @throws OMRuntimeException if a problem occurs while attempting to access the targetRange.     
   *
   */

  public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_KR_Acceptable_1730_ES_EndValue_865() throws OMRuntimeException {
    String METHOD = "getK_Total_No_Of_Reject_Request_In_KS_KR_Acceptable_1730_ES_EndValue_865()"; //$NON-NLS-1$

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Acceptable_1730_ES_EndValue_865()", "Entry"); //$NON-NLS-1$
    }
    KpiRangeBean kpiRangeBean;

    if (K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh) {

      refreshK_Total_No_Of_Reject_Request_In_KS();
      // Must stay after the refresh call. If it moved before the call, a failed refresh would mark
      // the bean as fresh and later getters would read a null or stale KS bean.
      K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh = false;

    }

    /*******************************************
     * Need to find the KPI Range Bean
     * if not found, throw an exception indicating that the range was not found
     *******************************************/

    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_KSKpiBean.getKpiRangeBeans();
    kpiRangeBean = null;
    // A null range list is treated like a list with no match. Either way kpiRangeBean stays null
    // and the not-found branch below runs.
    if (kpiRangeBeans != null) {

      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {

        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        // The match is exact and case-sensitive against the full range path. The first match wins
        // and any later bean with the same id is ignored.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_KS/acceptable"))

        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }

    }

    // The handler is called for reporting, but this method always throws afterwards, so a missing
    // range never returns null.
    if (kpiRangeBean == null) {

      // could not find the KPI Range Bean,  throw an exception indicating that the range was not found
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
              "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS");
      // The range id and the display name are both passed as "acceptable".
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
      KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, getCurrentEvent(), logger,
              LOGGER_NAME);
      throw new StopFurtherExecutionException(t);
    }

    // A range that exists but has no end value is reported through the handler and then returns
    // null, not an exception. Callers must accept a null result.
    XsDecimal ret = null;
    BigDecimal value = null;
    // The acceptable range is read only for its end value. Its start value is not exposed here.
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      // The guard keeps the string concatenation off the hot path when FINER is disabled.
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Acceptable_1730_ES_EndValue_865()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
      }
      // Wraps the BigDecimal from the bean, which is non-null at this point.
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
              "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS");
      KpiAccessException t = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      // ret stays null
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Acceptable_1730_ES_EndValue_865()", "Exit:" + ret); //$NON-NLS-1$

    }
    return ret;
  }

  /** 
   *
   * Access the kpi range "warning" of the kpi "/HealthcarePayer/Total_No._of_Reject_Request_in_KS".
   * @return An XsDecimal created with the value of the targetRange getStartValue() accessor if one exists
   * @throws OMRuntimeException if a problem occurs while attempting to access the targetRange.     
   *
   */

  public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_KR_Warning_1732_KS_StartValue_866() throws OMRuntimeException {
    // Same lookup as the acceptable getter, but for the start value of the "warning" range. A
    // missing range throws, and a null start value returns null after it is reported.
    String METHOD = "getK_Total_No_Of_Reject_Request_In_KS_KR_Warning_1732_KS_StartValue_866()"; //$NON-NLS-1$

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Warning_1732_KS_StartValue_866()", "Entry"); //$NON-NLS-1$
    }
    KpiRangeBean kpiRangeBean;

    if (K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh) {

      refreshK_Total_No_Of_Reject_Request_In_KS();
      K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh = false;

    }

    /*******************************************
     * Need to find the KPI Range Bean
     * if not found, throw an exception indicating that the range was not found
     *******************************************/

    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_KSKpiBean.getKpiRangeBeans();
    kpiRangeBean = null;
    if (kpiRangeBeans != null) {

      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {

        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        // Must match the range path used by the other warning getter, because both read the same
        // bean.
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_KS/warning"))

        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }

    }

    if (kpiRangeBean == null) {

      // could not find the KPI Range Bean,  throw an exception indicating that the range was not found
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
              "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
      KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, getCurrentEvent(), logger,
              LOGGER_NAME);
      throw new StopFurtherExecutionException(t);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // Reads the start value, while the getter below reads the end value of the same range.
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Warning_1732_KS_StartValue_866()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
              "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS");
      KpiAccessException t = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      // ret stays null
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Warning_1732_KS_StartValue_866()", "Exit:" + ret); //$NON-NLS-1$

    }
    return ret;
  }

  /** 
   *
   * Access the kpi range "warning" of the kpi "/HealthcarePayer/Total_No._of_Reject_Request_in_KS".
   * @return An XsDecimal created with the value of the targetRange getEndValue() accessor if one exists
   * @throws OMRuntimeException if a problem occurs while attempting to access the targetRange.     
   *
   */

  public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_KR_Warning_1732_ES_EndValue_866() throws OMRuntimeException {
    // Same as the warning start getter, except that it returns the range's end value.
    String METHOD = "getK_Total_No_Of_Reject_Request_In_KS_KR_Warning_1732_ES_EndValue_866()"; //$NON-NLS-1$

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Warning_1732_ES_EndValue_866()", "Entry"); //$NON-NLS-1$
    }
    KpiRangeBean kpiRangeBean;

    if (K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh) {

      refreshK_Total_No_Of_Reject_Request_In_KS();
      K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh = false;

    }

    /*******************************************
     * Need to find the KPI Range Bean
     * if not found, throw an exception indicating that the range was not found
     *******************************************/

    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_KSKpiBean.getKpiRangeBeans();
    kpiRangeBean = null;
    if (kpiRangeBeans != null) {

      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {

        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_KS/warning"))

        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }

    }

    if (kpiRangeBean == null) {

      // could not find the KPI Range Bean,  throw an exception indicating that the range was not found
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
              "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
      KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, getCurrentEvent(), logger,
              LOGGER_NAME);
      throw new StopFurtherExecutionException(t);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // The end value is checked on its own, so a range can yield a start value and a null end value
    // or the reverse.
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Warning_1732_ES_EndValue_866()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
              "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS");
      KpiAccessException t = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      // ret stays null
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Warning_1732_ES_EndValue_866()", "Exit:" + ret); //$NON-NLS-1$

    }
    return ret;
  }

  /** 
   *
   * Access the kpi range "attention" of the kpi "/HealthcarePayer/Total_No._of_Reject_Request_in_KS".
   * @return An XsDecimal created with the value of the targetRange getStartValue() accessor if one exists
   * @throws OMRuntimeException if a problem occurs while attempting to access the targetRange.     
   *
   */

  public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_KR_Attention_1734_KS_StartValue_867() throws OMRuntimeException {
    // Reads the start value of the "attention" range. A missing range throws
    // StopFurtherExecutionException, and a null value returns null after it is reported.
    String METHOD = "getK_Total_No_Of_Reject_Request_In_KS_KR_Attention_1734_KS_StartValue_867()"; //$NON-NLS-1$

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Attention_1734_KS_StartValue_867()", "Entry"); //$NON-NLS-1$
    }
    KpiRangeBean kpiRangeBean;

    if (K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh) {

      refreshK_Total_No_Of_Reject_Request_In_KS();
      K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh = false;

    }

    /*******************************************
     * Need to find the KPI Range Bean
     * if not found, throw an exception indicating that the range was not found
     *******************************************/

    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_KSKpiBean.getKpiRangeBeans();
    kpiRangeBean = null;
    if (kpiRangeBeans != null) {

      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {

        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_KS/attention"))

        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }

    }

    if (kpiRangeBean == null) {

      // could not find the KPI Range Bean,  throw an exception indicating that the range was not found
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
              "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
      KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, getCurrentEvent(), logger,
              LOGGER_NAME);
      throw new StopFurtherExecutionException(t);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    // The start value of the attention range is returned unchanged. Nothing here compares it with
    // the warning or acceptable bounds.
    value = kpiRangeBean.getStartValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Attention_1734_KS_StartValue_867()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
              "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS");
      KpiAccessException t = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      // ret stays null
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Attention_1734_KS_StartValue_867()", "Exit:" + ret); //$NON-NLS-1$

    }
    return ret;
  }

  /** 
   *
   * Access the kpi range "attention" of the kpi "/HealthcarePayer/Total_No._of_Reject_Request_in_KS".
   * @return An XsDecimal created with the value of the targetRange getEndValue() accessor if one exists
   * @throws OMRuntimeException if a problem occurs while attempting to access the targetRange.     
   *
   */

  public XsDecimal getK_Total_No_Of_Reject_Request_In_KS_KR_Attention_1734_ES_EndValue_867() throws OMRuntimeException {
    // Reads the end value of the "attention" range, with the same failure handling as the start
    // getter.
    String METHOD = "getK_Total_No_Of_Reject_Request_In_KS_KR_Attention_1734_ES_EndValue_867()"; //$NON-NLS-1$

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Attention_1734_ES_EndValue_867()", "Entry"); //$NON-NLS-1$
    }
    KpiRangeBean kpiRangeBean;

    if (K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh) {

      refreshK_Total_No_Of_Reject_Request_In_KS();
      K_Total_No_Of_Reject_Request_In_KSKpiBeanNeedsRefresh = false;

    }

    /*******************************************
     * Need to find the KPI Range Bean
     * if not found, throw an exception indicating that the range was not found
     *******************************************/

    List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_KSKpiBean.getKpiRangeBeans();
    kpiRangeBean = null;
    if (kpiRangeBeans != null) {

      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {

        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_KS/attention"))

        {
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }

    }

    if (kpiRangeBean == null) {

      // could not find the KPI Range Bean,  throw an exception indicating that the range was not found
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
              "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
      KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, getCurrentEvent(), logger,
              LOGGER_NAME);
      throw new StopFurtherExecutionException(t);
    }

    XsDecimal ret = null;
    BigDecimal value = null;
    value = kpiRangeBean.getEndValue();
    if (value != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Attention_1734_ES_EndValue_867()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
      }
      ret = new XsDecimal(value);
    } else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
              "Total Reject Requests in KS", "Total_No._of_Reject_Request_in_KS");
      KpiAccessException t = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      // ret stays null
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_KS_KR_Attention_1734_ES_EndValue_867()", "Exit:" + ret); //$NON-NLS-1$

    }
    return ret;
  }

  /**
   * <br><b>Refreshes the KPIBean for "/HealthcarePayer/Total_No._of_Reject_Request_in_KY" and its ranges.</b>
   *
   * @throws OMRuntimeException - if a problem occurs during the refresh of the KPI bean targets.
   */
  public void refreshK_Total_No_Of_Reject_Request_In_KY() throws OMRuntimeException {
    // Refreshes the KY bean and its target ranges in place. Any failure is reported through the
    // handler and then ends processing with StopFurtherExecutionException.
    String METHOD = "refreshK_Total_No_Of_Reject_Request_In_KY() "; //$NON-NLS-1$

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Reject_Request_In_KY() ", "Entry"); //$NON-NLS-1$
    }

    try {
      // The field is overwritten with whatever the refresh returns, so a null result replaces the
      // old bean and is caught by the check below.
      K_Total_No_Of_Reject_Request_In_KYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_KYKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
              "Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
              LOGGER_NAME);
      // The caught type is the SPI KpiAccessException, not the server one that this class creates
      // for its own failures. The original SPI exception is wrapped as the cause.
      throw new StopFurtherExecutionException(e);
    }

    // check to see if the bean is set to null 
    if (K_Total_No_Of_Reject_Request_In_KYKpiBean == null) {

      // A refresh that returns null without throwing is treated as a failure, just like an access
      // exception.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
              "Total Reject Requests in KY", "Total_No._of_Reject_Request_in_KY");
      // This is the server-side KpiAccessException, made only so the handler and the thrown
      // StopFurtherExecutionException have a cause to carry.
      KpiAccessException t = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), t, execInfo, null, getCurrentEvent(), logger,
              LOGGER_NAME);
      throw new StopFurtherExecutionException(t);
    }

    // Logged only after both failure paths are ruled out, so this record means the KY bean is
    // non-null.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Reject_Request_In_KY() ", "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_KY"); //$NON-NLS-1$

    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Reject_Request_In_KY() ", "Exit"); //$NON-NLS-1$
    }
  }

}
