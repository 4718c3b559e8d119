/*
 * Supplies decimal KPI values, targets and range boundaries to KPI context evaluation, reading
 * them from KpiBean objects obtained through kpiAccess. Each getter checks a per-bean refresh
 * flag, calls the matching refresh method once, clears the flag, and then reads a value, a target,
 * or a named range's start or end value from the cached bean, wrapping the BigDecimal in an
 * XsDecimal. Two beans are cached in instance fields and shared by all getters for the same KPI.
 * Failures go to MCExceptionHandler with execution information naming the KPI. A missing bean or
 * range then stops execution, while a null value goes to a handler and, if that returns, the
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

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{
  /**
   * Runtime class name, used as the source class only in the FINER value messages; entry and exit
   * traces use LOGGER_NAME instead.
   */
  private final String CLASSNAME = this.getClass().getName();
  
  /**
   * Passed as the source class for entry and exit traces and to every MCExceptionHandler call, so
   * failures are reported under this fixed name rather than the runtime class.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
  /**
   * Static logger shared by all instances and bound to the runtimeMessages resource bundle; every
   * trace call is guarded by isLoggable so message strings are only built when that level is
   * enabled.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /**
   * Source of refreshed KPI beans; it starts as null, so it must be assigned before any refresh
   * runs, or the refresh call throws a NullPointerException.
   */
  protected KpiAccess kpiAccess = null;

  /**
   * Cached bean read by the ME range getters; they dereference it right after the refresh step, so
   * that step must leave it non-null.
   */
  private KpiBean K_Total_No_Of_Inactive_Patient_In_MEKpiBean = null;
  /**
   * Starts true so the first getter for this KPI forces a refresh; cleared only after the refresh
   * returns, so a refresh that throws leaves it true and the next getter retries.
   */
  private Boolean K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh = true;
  private KpiBean K_Total_No_Of_Inactive_Patient_In_MDKpiBean = null;
  /**
   * Same lazy-refresh flag for the MD bean, shared by the value, target and range getters, so
   * whichever of them runs first does the single refresh.
   */
  private Boolean K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh = true;

  /**
   * Returns the start value of the ME bean's attention range, refreshing the bean first if this is
   * the first access since the flag was set.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_KR_Attention_424_KS_StartValue_212() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ME_KR_Attention_424_KS_StartValue_212()";
    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    }
    if(this.K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh){
      this.refreshK_Total_No_Of_Inactive_Patient_In_ME();
      this.K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh = false;
    }
    // The range list may be null; that case falls through with kpiRangeBean still null and is
    // treated the same as a list with no matching range.
    java.util.List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_MEKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if(kpiRangeBeans != null){
      for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
        // Linear scan matching the full range id exactly; the first match wins, so a duplicate id
        // later in the list is never used.
        if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ME/attention")){
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    // Reached when no range matched. The failure is reported with both KPI and range execution
    // information before the stop exception is thrown, so the handler sees the context before
    // execution is aborted.
    if(kpiRangeBean == null){
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
    // Start boundary of the range; the end-value getter below is identical except that it reads
    // getEndValue.
    value = kpiRangeBean.getStartValue();

    //There is no way for thie kpiRangeBean to get a value of null.
    if (value != null) {
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
    else {
      // Null range value: unlike the missing-range case, no exception is thrown here, so if the
      // handler returns normally ret stays null and null is returned.
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    }
    return ret;
  }

  /**
   * Returns the end value of the same attention range, using the same refresh-once, exact-id
   * lookup and failure handling as the start-value getter.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ME_KR_Attention_424_ES_EndValue_212() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ME_KR_Attention_424_ES_EndValue_212()";
    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    }
    if(this.K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh){
      this.refreshK_Total_No_Of_Inactive_Patient_In_ME();
      this.K_Total_No_Of_Inactive_Patient_In_MEKpiBeanNeedsRefresh = false;
    }
    java.util.List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_MEKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if(kpiRangeBeans != null){
      for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
        if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ME/attention")){
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if(kpiRangeBean == null){
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
    // The only difference from the start-value getter; for a range with start 10 and end 20 this
    // returns 20 where the other returns 10.
    value = kpiRangeBean.getEndValue();

    //There is no way for thie kpiRangeBean to get a value of null.
    if (value != null) {
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
    else {
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ME", "Total_No._of_Inactive_Patient_in_ME");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    }
    return ret;
  }

  /**
   * Replaces the cached MD bean with a refreshed one; on the first call the field is still null
   * and that null is what gets passed in.
   */
  public void refreshK_Total_No_Of_Inactive_Patient_In_MD() throws OMRuntimeException {
    final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_MD() ";
    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    }

    try {
      // The returned bean overwrites the field, so later getters read whatever object kpiAccess
      // returns rather than mutating the old one.
      K_Total_No_Of_Inactive_Patient_In_MDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_MDKpiBean);
    }
    catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // The library exception is passed to the handler as is, then wrapped so callers stop
      // evaluating this KPI context.
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MD", "Total_No._of_Inactive_Patient_in_MD");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null, getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    // A refresh that succeeds but yields no bean is treated as an access failure, which protects
    // the getters that dereference the field unchecked.
    if(K_Total_No_Of_Inactive_Patient_In_MDKpiBean == null){
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MD", "Total_No._of_Inactive_Patient_in_MD");
      KpiAccessException e = new KpiAccessException("KPI Bean was null");
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }

    if(logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Inactive_Patient_in_MD");
    }
    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
    }
  }

  /**
   * Returns the MD KPI's current value; a null value is reported through
   * handleKpiValueNullThrowable and then yields null if the handler returns.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MD()";
    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    }
    // Calling refresh only when the flag is set means repeated getter calls read the same cached
    // value instead of fetching it again each time.
    if(this.K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh){
      this.refreshK_Total_No_Of_Inactive_Patient_In_MD();
      this.K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;

    // The field is non-null here because the refresh method throws rather than leaving it null,
    // and the flag is cleared only after that succeeds.
    value = K_Total_No_Of_Inactive_Patient_In_MDKpiBean.getKpiValue();
    
    if (value != null) {
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
      ret = new XsDecimal(value);
    }
    else {
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MD", "Total_No._of_Inactive_Patient_in_MD");
      KpiAccessException e = new KpiAccessException("KPI value was null");
      MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    }
    return ret;
  }

  /**
   * Returns the MD KPI's target from the same cached bean as the value getter, so both reflect one
   * refresh.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_Target_71() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MD_Target_71()";
    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    }
    if(this.K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh){
      this.refreshK_Total_No_Of_Inactive_Patient_In_MD();
      this.K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;
    // Target is read directly from the bean, not from a range; a null target uses the
    // target-specific handler and no stop exception is thrown.
    value = K_Total_No_Of_Inactive_Patient_In_MDKpiBean.getTarget();
    if (value != null) {
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
    else {
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MD", "Total_No._of_Inactive_Patient_in_MD");
      KpiAccessException e = new KpiAccessException("KPI target value was null");
      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }
    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    }
    return ret;
  }

  /**
   * Returns the start value of the MD bean's acceptable range, following the same lookup and
   * failure steps as the ME attention-range getters.
   */
  public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MD_KR_Acceptable_426_KS_StartValue_213() throws OMRuntimeException {
    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MD_KR_Acceptable_426_KS_StartValue_213()";
    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    }
    if(this.K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh){
      this.refreshK_Total_No_Of_Inactive_Patient_In_MD();
      this.K_Total_No_Of_Inactive_Patient_In_MDKpiBeanNeedsRefresh = false;
    }
    java.util.List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_MDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;
    if(kpiRangeBeans != null){
      for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans){
        // Id differs from the ME lookup in both the KPI segment and the range name; a mismatch in
        // either leaves kpiRangeBean null and triggers the stop below.
        if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MD/acceptable")){
          kpiRangeBean = currentKpiRangeBean;
          break;
        }
      }
    }
    if(kpiRangeBean == null){
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MD", "Total_No._of_Inactive_Patient_in_MD");
      // Range execution information names acceptable, so a failure report identifies which range
      // of this KPI was missing.
      KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
      KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    
    XsDecimal ret = null;
    BigDecimal value = null;
    // Only the start boundary is available for this range here; no matching end-value getter is
    // defined in this class.
    value = kpiRangeBean.getStartValue();

    //There is no way for thie kpiRangeBean to get a value of null.
    if (value != null) {
      if(logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, this.CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        ret = new XsDecimal(value);
      }
    else {
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MD", "Total_No._of_Inactive_Patient_in_MD");
      KpiAccessException e = new KpiAccessException("KPI range value was null");
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    }

    if(logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
    }
    // Non-null whenever the range had a start value; null only if the value-null handler returned
    // without throwing.
    return ret;
  }

}
