/*
 * Serves one monitor model's KPI context with numbers read from two cached KPI beans. The FL bean
 * supplies the start and end of its attention range. The ID bean supplies its current value, its
 * target, and the start and end of its acceptable range. Each getter checks that KPI's
 * needs-refresh flag, refreshes the bean once, clears the flag, then reads one number and wraps it
 * as an XsDecimal. A range that cannot be found is reported through MCExceptionHandler and stops
 * execution with StopFurtherExecutionException, while a null number is reported and returned as
 * null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * The getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation calls used in
 * every error report are inherited, since this class does not declare them.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {
  /**
   * Runtime class name, so FINER messages name a subclass when one is in use; FINEST entry and
   * exit messages use the fixed LOGGER_NAME instead.
   */
  private final String CLASSNAME = this.getClass().getName();
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
  /**
   * Shared by all instances; the second argument names the resource bundle the logger uses to look
   * up message text.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
  /**
   * Must be non-null before refreshK_Total_Rejected_Claims_In_ID runs, since that method calls
   * refreshKpiValueTargetRanges on it directly.
   */
  protected KpiAccess kpiAccess = null;
  /**
   * Cached bean for the FL KPI; the two FL range getters read its range list right after the
   * refresh block and need it to be non-null by then.
   */
  private KpiBean K_Total_Rejected_Claims_In_FLKpiBean = null;
  /**
   * True until the first FL refresh returns; a Boolean wrapper that is unboxed in each if test, so
   * it must never be set to null.
   */
  private Boolean K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh = true;
  /**
   * Replaced, not changed in place, by each ID refresh with the bean kpiAccess returns; it starts
   * null, so the first refresh passes null in.
   */
  private KpiBean K_Total_Rejected_Claims_In_IDKpiBean = null;
  /**
   * Shared by the four ID getters, so whichever runs first triggers the refresh and the rest reuse
   * the cached bean.
   */
  private Boolean K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh = true;

  
  /**
   * Returns the start of the FL KPI's attention range, or null if that range has no start value.
   */
  public XsDecimal getK_Total_Rejected_Claims_In_FL_KR_Attention_144_KS_StartValue_72() throws OMRuntimeException {
    final String METHOD = "getK_Total_Rejected_Claims_In_FL_KR_Attention_144_KS_StartValue_72()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
    // The flag is cleared only after the refresh returns; if the refresh throws, the flag stays
    // true and the next getter call tries again.
    if (K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh){
      // refresh the bean
      refreshK_Total_Rejected_Claims_In_FL();
      K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh=false;
    }
    //find the range bean  
    List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_FLKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null; 
    if (kpiRangeBeans != null) {
      // Linear scan that keeps the first range whose id equals the attention path exactly, so
      // later duplicates are ignored; a null list or no match leaves kpiRangeBean null. Example:
      // for the list [".../FL/acceptable", ".../FL/attention"] it skips index 0 and stops at index
      // 1.
      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
          // equals is called on the range id, so each range bean in the list needs a non-null id.
          if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_FL/attention")) {
            kpiRangeBean=currentKpiRangeBean;
            break; // found the one we want
          }
        }   
    }
    // A missing range is fatal, unlike a missing value below: the failure is reported first with
    // the KPI and range names, then execution stops.
    if (kpiRangeBean==null) {
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total_Rejected_Claims_In_FL",
          "Total_Rejected_Claims_In_FL" );
      // Nests the KPI-level information inside range-level information so the report names both
      // the KPI and the attention range.
      com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(
          kpiExecInfo,
          "attention",
           "attention");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Range Bean was null");
      // The handler runs before the throw so the failure is recorded even though the exception
      // ends this call.
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
      // Wraps the KpiAccessException, so callers see StopFurtherExecutionException with the
      // original exception as its cause.
      throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    }
    XsDecimal ret = null; 
    BigDecimal value = null;
    value= kpiRangeBean.getStartValue();
    // A null start value is not fatal: it is reported with KPI-level information only, without the
    // range, and the method returns null.
    if (value!=null){
      if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
      // Example: a start value of 10 is logged at FINER and returned as an XsDecimal holding 10.
      ret = new XsDecimal(value);
    } else {
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total_Rejected_Claims_In_FL",
          "Total_Rejected_Claims_In_FL" );
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI range value was null");
      // No throw follows, so execution continues to the exit log with ret still null.
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo, null,getCurrentEvent(), logger, LOGGER_NAME );
      //return null which shows that value is missing 
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:"+ret);
    return ret;
  }

  /**
   * Returns the end of the FL KPI's attention range, following the same refresh, lookup and null
   * rules as the start getter.
   */
  public XsDecimal getK_Total_Rejected_Claims_In_FL_KR_Attention_144_ES_EndValue_72() throws OMRuntimeException {
    final String METHOD = "getK_Total_Rejected_Claims_In_FL_KR_Attention_144_ES_EndValue_72()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
    if (K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh){
      // refresh the bean
      refreshK_Total_Rejected_Claims_In_FL();
      K_Total_Rejected_Claims_In_FLKpiBeanNeedsRefresh=false;
    }
    //find the range bean  
    List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_FLKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null; 
    if (kpiRangeBeans != null) {
      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
          if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_FL/attention")) {
            kpiRangeBean=currentKpiRangeBean;
            break; // found the one we want
          }
        }   
    }
    if (kpiRangeBean==null) {
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total_Rejected_Claims_In_FL",
          "Total_Rejected_Claims_In_FL" );
      com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(
          kpiExecInfo,
          "attention",
           "attention");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Range Bean was null");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    }
    XsDecimal ret = null; 
    BigDecimal value = null;
    // Only this read differs from the start getter; the lookup, the fatal missing-range path and
    // the null-value path are the same.
    value= kpiRangeBean.getEndValue();
    if (value!=null){
      if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
      ret = new XsDecimal(value);
    } else {
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total_Rejected_Claims_In_FL",
          "Total_Rejected_Claims_In_FL" );
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI range value was null");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo, null,getCurrentEvent(), logger, LOGGER_NAME );
      //return null which shows that value is missing 
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:"+ret);
    return ret;
  }

  
/**
 * Asks kpiAccess for fresh value, target and range data for the ID KPI and stores the returned
 * bean. A KpiAccessException from the call and a null result are both reported through
 * handleKpiBeanRefreshAccessFailureThrowable and end in StopFurtherExecutionException, so a normal
 * return leaves a non-null bean. Being public, a direct call replaces the cached bean without
 * touching the needs-refresh flag.
 */
public void refreshK_Total_Rejected_Claims_In_ID() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    final String METHOD = "refreshK_Total_Rejected_Claims_In_ID() ";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
     try {
      //refresh the KPI bean using KPI access
      K_Total_Rejected_Claims_In_IDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_IDKpiBean);  
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
      // The caught exception is the spi KpiAccessException, a different class from the
      // server-common KpiAccessException created below for the null case.
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total_Rejected_Claims_In_ID",
          "Total_Rejected_Claims_In_ID" );
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(), logger, LOGGER_NAME );
     
      //On exception - fail
      throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    }   
    // A null return would leave every ID getter without a bean to read, so it is treated like an
    // access failure.
    if (K_Total_Rejected_Claims_In_IDKpiBean== null){
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total_Rejected_Claims_In_ID",
          "Total_Rejected_Claims_In_ID" );
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Bean was null");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo, null,getCurrentEvent(), logger, LOGGER_NAME );
      throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    }
    // Logs the KPI path only after both failure checks have passed.
    if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/ProcessClaim/Total_Rejected_Claims_In_ID");
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit");
  }
 /**
  * Returns the ID KPI's current value, or null if the bean has none.
  */
 public XsDecimal getK_Total_Rejected_Claims_In_ID() throws OMRuntimeException {
    final String METHOD = "getK_Total_Rejected_Claims_In_ID()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
    // Same lazy-refresh rule as the range getters; after the first successful refresh, later calls
    // read the cached bean without contacting kpiAccess.
    if (K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh){
      // refresh the bean
      refreshK_Total_Rejected_Claims_In_ID();
      K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh=false;
    }

    XsDecimal ret = null; 
    BigDecimal value = null;
    // The bean is non-null here because the flag is cleared only after a refresh that returned
    // normally, and such a refresh never leaves it null.
    value= K_Total_Rejected_Claims_In_IDKpiBean.getKpiValue();
    if (value!=null){
      if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
      ret = new XsDecimal(value);
    } else {
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total_Rejected_Claims_In_ID",
          "Total_Rejected_Claims_In_ID" );
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI value was null");
      // Uses the value-specific handler and, like the range getters, returns null instead of
      // stopping execution.
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo, null,getCurrentEvent(), logger, LOGGER_NAME );
      //return null which shows that value is missing 
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:"+ret);
    return ret;
  }
 /**
  * Returns the ID KPI's target, with the same refresh and null handling as the value getter but
  * reported through the target-specific handler.
  */
 public XsDecimal getK_Total_Rejected_Claims_In_ID_Target_41() throws OMRuntimeException {
  final String METHOD = "getK_Total_Rejected_Claims_In_ID_Target_41()";
  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
  if (K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh){
    // refresh the bean
    refreshK_Total_Rejected_Claims_In_ID();
    K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh=false;
  }  
  XsDecimal ret = null; 
  BigDecimal value = null;
  // Read straight from the bean; targets are not part of the range list, so no lookup is needed.
  value= K_Total_Rejected_Claims_In_IDKpiBean.getTarget();
  if (value!=null){
    if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
    ret = new XsDecimal(value);
  } else {
    com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
      new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Total_Rejected_Claims_In_ID",
        "Total_Rejected_Claims_In_ID" );
    com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI target value was null");
    com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo, null,getCurrentEvent(), logger, LOGGER_NAME );
    //return null which shows that value is missing 
  }
  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:"+ret);
  return ret;
}
 /**
  * Returns the start of the ID KPI's acceptable range; the lookup matches the acceptable path of
  * the ID KPI, not an attention range.
  */
 public XsDecimal getK_Total_Rejected_Claims_In_ID_KR_Acceptable_146_KS_StartValue_73() throws OMRuntimeException {
    final String METHOD = "getK_Total_Rejected_Claims_In_ID_KR_Acceptable_146_KS_StartValue_73()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
    if (K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh){
      // refresh the bean
      refreshK_Total_Rejected_Claims_In_ID();
      K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh=false;
    }
    //find the range bean  
    List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_IDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null; 
    if (kpiRangeBeans != null) {
      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
          // Example: for the list [".../ID/acceptable", ".../ID/acceptable"] the first entry
          // matches and the second is never examined.
          if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_ID/acceptable")) {
            kpiRangeBean=currentKpiRangeBean;
            break; // found the one we want
          }
        }   
    }
    // The report built below names the acceptable range, so a failure here can be told apart from
    // a missing FL attention range.
    if (kpiRangeBean==null) {
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total_Rejected_Claims_In_ID",
          "Total_Rejected_Claims_In_ID" );
      com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(
          kpiExecInfo,
          "acceptable",
           "acceptable");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Range Bean was null");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    }
    XsDecimal ret = null; 
    BigDecimal value = null;
    value= kpiRangeBean.getStartValue();
    // A null start value is reported and returned as null, the same as in the FL range getters.
    if (value!=null){
      if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
      ret = new XsDecimal(value);
    } else {
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total_Rejected_Claims_In_ID",
          "Total_Rejected_Claims_In_ID" );
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI range value was null");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo, null,getCurrentEvent(), logger, LOGGER_NAME );
      //return null which shows that value is missing 
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:"+ret);
    return ret;
  }

  /**
   * Returns the end of the ID KPI's acceptable range, following the same refresh, lookup and null
   * rules as its start getter.
   */
  public XsDecimal getK_Total_Rejected_Claims_In_ID_KR_Acceptable_146_ES_EndValue_73() throws OMRuntimeException {
    final String METHOD = "getK_Total_Rejected_Claims_In_ID_KR_Acceptable_146_ES_EndValue_73()";
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
    if (K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh){
      // refresh the bean
      refreshK_Total_Rejected_Claims_In_ID();
      K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh=false;
    }
    //find the range bean  
    List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_IDKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null; 
    if (kpiRangeBeans != null) {
      for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
          if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_ID/acceptable")) {
            kpiRangeBean=currentKpiRangeBean;
            break; // found the one we want
          }
        }   
    }
    if (kpiRangeBean==null) {
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total_Rejected_Claims_In_ID",
          "Total_Rejected_Claims_In_ID" );
      com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(
          kpiExecInfo,
          "acceptable",
           "acceptable");
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI Range Bean was null");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
      throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    }
    XsDecimal ret = null; 
    BigDecimal value = null;
    // Only this read differs from the acceptable start getter.
    value= kpiRangeBean.getEndValue();
    if (value!=null){
      if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
      ret = new XsDecimal(value);
    } else {
      com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo =
        new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
          getKPIContextDefinitionExecutionInformation(),
          "Total_Rejected_Claims_In_ID",
          "Total_Rejected_Claims_In_ID" );
      com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException( "KPI range value was null");
      com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo, null,getCurrentEvent(), logger, LOGGER_NAME );
      //return null which shows that value is missing 
    }
    // ret is null here only when the end value was null; a missing range has already thrown above.
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit:"+ret);
    return ret;
  }

  
}
