/*
 * Lazily loads KPI figures for two KPIs from cached KpiBean objects and returns each figure as an
 * XsDecimal. On first use, a getter calls the matching refresh method and then clears that KPI's
 * needs-refresh flag, so later getters on the same instance reuse the cached bean's value, target
 * and ranges without fetching again. Range getters scan the bean's range list for one exact range
 * id and read that range's start or end value. A missing bean or range is reported to
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException. A null value is
 * also reported, but the getter then returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation supply the context
 * that is passed with each error report below.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

  /**
   * Runtime class name, used as the source class for FINER value and refresh messages; entry and
   * exit traces use LOGGER_NAME instead.
   */
  private final String CLASSNAME = this.getClass().getName();
  /**
   * Source class label for FINEST entry and exit traces, and the logger name handed to
   * MCExceptionHandler; unlike the logger's own name, it ends in a colon.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
                           
  /**
   * Shared by all instances; the second argument names the resource bundle from which localized
   * runtime messages are looked up.
   */
  private static Logger  logger = Logger.getLogger( "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages" );
    
  /**
   * KPI service used by the OK refresh; it starts null, so it has to be assigned before
   * refreshK_Total_No_Of_Inactive_Patient_In_OK runs, or that call fails with a
   * NullPointerException.
   */
  protected KpiAccess kpiAccess = null;


  /**
   * Cached OH bean; both OH range getters read it directly after calling
   * refreshK_Total_No_Of_Inactive_Patient_In_OH, so they share one snapshot.
   */
  private KpiBean K_Total_No_Of_Inactive_Patient_In_OHKpiBean = null;
  /**
   * Stays true until an OH getter's refresh call returns normally; a refresh that throws leaves it
   * true, so the next getter tries again.
   */
  private Boolean K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh = true;



    
  /**
   * Cached OK bean, replaced by the result of each OK refresh; it is null before the first
   * refresh, and that null is what gets passed to refreshKpiValueTargetRanges on the first call.
   */
  private KpiBean K_Total_No_Of_Inactive_Patient_In_OKKpiBean = null;
  /**
   * Guards the OK refresh the same way the OH flag does: it is cleared only after
   * refreshK_Total_No_Of_Inactive_Patient_In_OK returns normally, and nothing here sets it back to
   * true.
   */
  private Boolean K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh = true;






  /**
   * Returns the start value of the OH "attention" range. For example, if the bean holds ranges
   * with ids ending "/acceptable" and then "/attention", the loop skips the first and stops on the
   * second.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_KR_Attention_316_KS_StartValue_158() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Attention_316_KS_StartValue_158()";
    if(logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

    // The refresh runs before any bean access, so the first call on an instance loads the bean and
    // later calls skip straight to the range search.
    if(K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_OH();
      K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh = false;
    }

      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_OHKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
    // A null range list is handled like a list without the wanted range, and ends in the not-found
    // branch below.
    if (kpiRangeBeans != null) {
        Iterator iterator = kpiRangeBeans.iterator();
	    while (iterator.hasNext()) {
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
            // Matching is an exact, case-sensitive comparison of the full range id, and if ids
            // repeat the first match wins.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OH/attention")) {
                kpiRangeBean = currentKpiRangeBean;
                break;
            }
          }
    }
       
    // A missing range is fatal: the failure is reported with both KPI and range details, and
    // execution stops instead of returning null.
    if (kpiRangeBean ==null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OH", "Total_No._of_Inactive_Patient_in_OH");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); 
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      // Thrown even when the handler returns normally, so a caller never gets a result for a range
      // that was not found.
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    final String CALLING_METHOD = "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Attention_316_KS_StartValue_158()";
    BigDecimal value = null;

    // The start value is used as is; nothing checks it against the end value.
    value = kpiRangeBean.getStartValue();   
    // Unlike a missing range, a null value does not throw here; after the handler returns, ret
    // stays null and null is returned.
    if (value != null) {
      if(logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, CALLING_METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OH", "Total_No._of_Inactive_Patient_in_OH");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }

    // The exit trace includes the returned value, so it shows "null" when the value was missing.
    if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);

    return ret;
  }



  /**
   * Same search as the start-value getter, over the same cached OH bean and "attention" range, but
   * it reads the end value; the two methods differ only in that call and in their trace names.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_KR_Attention_316_ES_EndValue_158() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Attention_316_ES_EndValue_158()";
    if(logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

    if(K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_OH();
      K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh = false;
    }

      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_OHKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
        Iterator iterator = kpiRangeBeans.iterator();
	    while (iterator.hasNext()) {
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OH/attention")) {
                kpiRangeBean = currentKpiRangeBean;
                break;
            }
          }
    }
       
    if (kpiRangeBean ==null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OH", "Total_No._of_Inactive_Patient_in_OH");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); 
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    final String CALLING_METHOD = "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Attention_316_ES_EndValue_158()";
    BigDecimal value = null;

    // If the matched range has a null end value, it is reported through
    // handleKpiRangeValueNullThrowable, and the method returns null once that call returns.
    value = kpiRangeBean.getEndValue();   
    if (value != null) {
      if(logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, CALLING_METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OH", "Total_No._of_Inactive_Patient_in_OH");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }

    if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);

    return ret;
  }
    
  /**
   * Passes the current OK bean to refreshKpiValueTargetRanges and keeps the bean it returns. A
   * service exception and a null result are both reported through
   * handleKpiBeanRefreshAccessFailureThrowable and then stop execution, so on normal return the
   * field is non-null. This method leaves the needs-refresh flag alone; the getters that call it
   * clear the flag.
   */
  public void refreshK_Total_No_Of_Inactive_Patient_In_OK() throws OMRuntimeException {
    final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_OK() ";
    if(logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    
    try { 
      K_Total_No_Of_Inactive_Patient_In_OKKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_OKKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {  
      // Reports the checked KpiAccessException from the spi package, a different type from the
      // server-side KpiAccessException that the other failure paths in this class create.
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    // A null result is treated the same as a service failure, so the getters that follow can use
    // the bean without a null check.
    if (K_Total_No_Of_Inactive_Patient_In_OKKpiBean ==null) {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    // Logged only after both failure checks pass, so this message means the field holds the bean
    // just returned by the service.
    if(logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_OK");

    if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    return;
  };

  /**
   * Returns the current OK KPI value; a null value goes to handleKpiValueNullThrowable, and null
   * is returned once the handler returns.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OK()";
    if(logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    if (K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_OK();
      K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    final String CALLING_METHOD = "getK_Total_No_Of_Inactive_Patient_In_OK()";
    BigDecimal value = null;
    // The bean is non-null here, because the refresh either stored a non-null bean or threw; on
    // later calls the bean from the earlier refresh is reused, so the value may come from that
    // refresh.
    value = K_Total_No_Of_Inactive_Patient_In_OKKpiBean.getKpiValue();

    if (value != null) {
      if(logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, CALLING_METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }

    if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

    return ret;
  }
    
  /**
   * Reads the OK target from the same cached bean as the value, so after one refresh both figures
   * come from the same snapshot.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_Target_53() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OK_Target_53()";
    if(logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    if (K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_OK();
      K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh = false;
    }

    XsDecimal ret = null;
    final String CALLING_METHOD = "getK_Total_No_Of_Inactive_Patient_In_OK_Target_53()";
    BigDecimal value = null;
    value = K_Total_No_Of_Inactive_Patient_In_OKKpiBean.getTarget();


    
    if (value !=null) {
      if(logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, CALLING_METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null");
      // A null target has its own handler method, separate from the value and range handlers; if
      // that handler returns, the method returns null.
      MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }

    if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    
    return ret;
  };


  /**
   * Start value of the OK "acceptable" range; it uses the same search as the OH getters, but over
   * the OK bean and the id ending in "/acceptable".
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_OK_KR_Acceptable_318_KS_StartValue_159() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Acceptable_318_KS_StartValue_159()";
    if(logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    if (K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh) {
      refreshK_Total_No_Of_Inactive_Patient_In_OK();
      K_Total_No_Of_Inactive_Patient_In_OKKpiBeanNeedsRefresh = false;
    }

      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_OKKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
    if (kpiRangeBeans != null) {
        Iterator iterator = kpiRangeBeans.iterator();
	    while (iterator.hasNext()) {
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
            // The full id, including the KPI segment, must match, so a range named "acceptable" on
            // a different KPI is not picked up.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OK/acceptable")) {
                kpiRangeBean = currentKpiRangeBean;
                break;
            }
          }
    }
       
    // Range-level failures wrap the KPI-level execution info in KPIRangeExecutionInformation, so
    // the report names both the KPI and the range; the null-value branch below uses only the
    // KPI-level info.
    if (kpiRangeBean ==null) {
      KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); 
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    final String CALLING_METHOD = "getK_Total_No_Of_Inactive_Patient_In_OK_KR_Acceptable_318_KS_StartValue_159()";
    BigDecimal value = null;

    value = kpiRangeBean.getStartValue();   
    if (value != null) {
      if(logger.isLoggable(WsLevel.FINER) ) logger.logp(WsLevel.FINER, CLASSNAME, CALLING_METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OK", "Total_No._of_Inactive_Patient_in_OK");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null");
      // A null start value is reported but not thrown, so once the handler returns, this getter
      // returns null, the same as the OH range getters.
      MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    }

    if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
    
    return ret;
  };

}
