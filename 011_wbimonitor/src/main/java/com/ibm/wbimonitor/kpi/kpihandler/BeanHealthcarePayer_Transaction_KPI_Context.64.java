/*
 * Serves two KPIs to model logic as XsDecimal values: for the AL KPI, the start and end values of
 * its warning and attention ranges, and for the AK KPI, its current value and its target. Each
 * KPI's bean is loaded lazily. The first getter for a KPI runs that KPI's refresh, clears a
 * per-KPI flag and caches the bean in a field, so later getters reuse it without another lookup.
 * Range getters scan the bean's range list for a fixed range id. A missing bean or range is
 * reported to MCExceptionHandler and then aborts with StopFurtherExecutionException, while a null
 * numeric value is only reported, and the getter then returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

public class BeanHealthcarePayer_Transaction_KPI_Context
  extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

  /**
   * Resolved from the runtime class, so a subclass logs its FINER messages under its own name,
   * while the FINEST entry and exit messages always use LOGGER_NAME.
   */
  private final String CLASSNAME = this.getClass().getName();
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

  /**
   * Static logger shared by all instances and bound to the runtime message bundle. Every log call
   * is guarded by isLoggable, so message strings are only concatenated when that level is enabled.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Source of KPI beans. It starts null and must be assigned before the first AK getter runs,
   * because the AK refresh calls refreshKpiValueTargetRanges on it.
   */
  protected KpiAccess kpiAccess=null;

  /**
   * Cached AL bean. The range getters dereference it directly after the refresh step, so it must
   * be non-null once its flag has been cleared.
   */
  private KpiBean K_Total_No_Of_Request_In_ALKpiBean = null;
  /**
   * Stays true until the first AL refresh returns normally. A refresh that throws leaves it true,
   * so the next getter tries again.
   */
  private Boolean K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh = true;
  /**
   * Cached AK bean, replaced on each refresh by whatever refreshKpiValueTargetRanges returns. The
   * value and target getters read from it.
   */
  private KpiBean K_Total_No_Of_Request_In_AKKpiBean = null;
  /**
   * Follows the same lazy-refresh contract as the AL flag, but for the AK bean. It is shared by
   * both AK getters, so only the first of them to run triggers the refresh.
   */
  private Boolean K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh = true;

public XsDecimal getK_Total_No_Of_Request_In_AL_KR_Warning_848_KS_StartValue_424() throws OMRuntimeException
{
  // Returns the start value of the AL warning range. The steps are: refresh if needed, find the
  // range by id, stop if it is absent, and convert the BigDecimal to XsDecimal.
  final String METHOD="getK_Total_No_Of_Request_In_AL_KR_Warning_848_KS_StartValue_424()";
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
  }
  // The flag is cleared only after the refresh returns, so a failed refresh is retried on the next
  // call instead of leaving a stale or null bean marked as fresh.
  if(K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh) {
    this.refreshK_Total_No_Of_Request_In_AL(); 
    K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh=false;
  }
  // If the bean carries no range list, this is null, the search loop is skipped, and the method
  // takes the missing-range path below.
  List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ALKpiBean.getKpiRangeBeans();
  KpiRangeBean kpiRangeBean = null;

  if (kpiRangeBeans != null) {
  Iterator iter = kpiRangeBeans.iterator();
    while(iter.hasNext()) {
      KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
      // Matches on the full range path. The break means the first range with this id wins, and any
      // later duplicate in the list is ignored.
      if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AL/warning") ) {
        kpiRangeBean = currentKpiRangeBean;
        break;
      }
    }
  }
  
  // An absent range is fatal. The handler receives both KPI-level and range-level names, and
  // StopFurtherExecutionException is thrown with the KpiAccessException as its cause.
  if (kpiRangeBean == null)
  {
    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AL", "Total_No._of_Request_in_AL"); 
    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    
    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    throw new StopFurtherExecutionException(e);
  }
  
  BigDecimal value = null;
  XsDecimal ret =null;    
  // For example, a warning range running from 10 to 20 makes this getter return XsDecimal(10).
  value = kpiRangeBean.getStartValue();
  if (value != null)
  {
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
    }
    ret = new XsDecimal(value);    
  }
  else // value was null
  {
    // A null start value goes to a different handler, with only KPI-level information and no range
    // details. Nothing is thrown here, so ret stays null and is returned unless the handler itself
    // throws.
    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AL", "Total_No._of_Request_in_AL"); 
    KpiAccessException e = new KpiAccessException("KPI range value was null");    
    MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
  }
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
  }
  return ret;
}


public XsDecimal getK_Total_No_Of_Request_In_AL_KR_Warning_848_ES_EndValue_424() throws OMRuntimeException
{
  // Same lookup as the warning start getter, but it returns the range's end value, so a warning
  // range from 10 to 20 yields 20.
  final String METHOD="getK_Total_No_Of_Request_In_AL_KR_Warning_848_ES_EndValue_424()";
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
  }
  if(K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh) {
    this.refreshK_Total_No_Of_Request_In_AL(); 
    K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh=false;
  }
  List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ALKpiBean.getKpiRangeBeans();
  KpiRangeBean kpiRangeBean = null;

  if (kpiRangeBeans != null) {
  Iterator iter = kpiRangeBeans.iterator();
    while(iter.hasNext()) {
      KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
      if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AL/warning") ) {
        kpiRangeBean = currentKpiRangeBean;
        break;
      }
    }
  }
  
  if (kpiRangeBean == null)
  {
    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AL", "Total_No._of_Request_in_AL"); 
    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    
    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    throw new StopFurtherExecutionException(e);
  }
  
  BigDecimal value = null;
  XsDecimal ret =null;    
  // This is the only step that differs from the warning start getter. The null check below applies
  // to the end value.
  value = kpiRangeBean.getEndValue();
  if (value != null)
  {
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
    }
    ret = new XsDecimal(value);    
  }
  else // value was null
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AL", "Total_No._of_Request_in_AL"); 
    KpiAccessException e = new KpiAccessException("KPI range value was null");    
    MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
  }
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
  }
  return ret;
}


public XsDecimal getK_Total_No_Of_Request_In_AL_KR_Attention_850_KS_StartValue_425() throws OMRuntimeException
{
  // Returns the start value of the AL attention range. The lookup and failure handling match the
  // warning getters, but the range id and the names given to KPIRangeExecutionInformation are
  // "attention".
  final String METHOD="getK_Total_No_Of_Request_In_AL_KR_Attention_850_KS_StartValue_425()";
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
  }
  if(K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh) {
    this.refreshK_Total_No_Of_Request_In_AL(); 
    K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh=false;
  }
  List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ALKpiBean.getKpiRangeBeans();
  KpiRangeBean kpiRangeBean = null;

  if (kpiRangeBeans != null) {
  Iterator iter = kpiRangeBeans.iterator();
    while(iter.hasNext()) {
      KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
      // The id differs from the warning getters only in its last path segment, so a range missing
      // under this id fails even if a warning range exists.
      if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AL/attention") ) {
        kpiRangeBean = currentKpiRangeBean;
        break;
      }
    }
  }
  
  if (kpiRangeBean == null)
  {
    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AL", "Total_No._of_Request_in_AL"); 
    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    
    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    throw new StopFurtherExecutionException(e);
  }
  
  BigDecimal value = null;
  XsDecimal ret =null;    
  value = kpiRangeBean.getStartValue();
  if (value != null)
  {
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
    }
    ret = new XsDecimal(value);    
  }
  else // value was null
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AL", "Total_No._of_Request_in_AL"); 
    KpiAccessException e = new KpiAccessException("KPI range value was null");    
    MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
  }
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
  }
  return ret;
}


public XsDecimal getK_Total_No_Of_Request_In_AL_KR_Attention_850_ES_EndValue_425() throws OMRuntimeException
{
  // Returns the end value of the AL attention range through the same refresh, search and null
  // handling as the other range getters.
  final String METHOD="getK_Total_No_Of_Request_In_AL_KR_Attention_850_ES_EndValue_425()";
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
  }
  if(K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh) {
    this.refreshK_Total_No_Of_Request_In_AL(); 
    K_Total_No_Of_Request_In_ALKpiBeanNeedsRefresh=false;
  }
  List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ALKpiBean.getKpiRangeBeans();
  KpiRangeBean kpiRangeBean = null;

  if (kpiRangeBeans != null) {
  Iterator iter = kpiRangeBeans.iterator();
    while(iter.hasNext()) {
      KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iter.next();
      if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_AL/attention") ) {
        kpiRangeBean = currentKpiRangeBean;
        break;
      }
    }
  }
  
  if (kpiRangeBean == null)
  {
    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AL", "Total_No._of_Request_in_AL"); 
    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");

    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    
    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
    throw new StopFurtherExecutionException(e);
  }
  
  BigDecimal value = null;
  XsDecimal ret =null;    
  // For an attention range from 20 to 30, this reads 30. A null end value goes to the null-value
  // path below rather than throwing.
  value = kpiRangeBean.getEndValue();
  if (value != null)
  {
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
    }
    ret = new XsDecimal(value);    
  }
  else // value was null
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AL", "Total_No._of_Request_in_AL"); 
    KpiAccessException e = new KpiAccessException("KPI range value was null");    
    MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
  }
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
  }
  return ret;
}


public void refreshK_Total_No_Of_Request_In_AK() throws OMRuntimeException
{
  // Reloads the AK bean. It passes the currently cached bean, which is null on the first call, and
  // stores the result. On normal return the cached bean is non-null, because every failure path
  // throws.
  final String METHOD="refreshK_Total_No_Of_Request_In_AK() ";
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
  }
  try {
    // The exception caught below is the SPI's KpiAccessException, named in full because the
    // imported KpiAccessException is a different server-side type. It is passed to the handler and
    // wrapped as the cause.
    K_Total_No_Of_Request_In_AKKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_AKKpiBean); 
  } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
  
      KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AK", "Total_No._of_Request_in_AK"); 
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
  }
  
  // A refresh that returns null without throwing is treated like a failed one, so the value and
  // target getters can read the bean without checking it for null.
  if (K_Total_No_Of_Request_In_AKKpiBean == null)
  {
    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AK", "Total_No._of_Request_in_AK");
    KpiAccessException e = new KpiAccessException("KPI Bean was null");
    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME);
    throw new StopFurtherExecutionException(e);
  }
  if (logger.isLoggable(WsLevel.FINER))
  {
    // Logged only after the bean is known to be non-null, so this message indicates a successful
    // refresh.
    logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_AK");
  } 
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
  }
}



// KPI Context: Get Single Method Definition Instance Value for K_Total_No_Of_Request_In_AK
public XsDecimal getK_Total_No_Of_Request_In_AK() throws OMRuntimeException
{
  // Returns the current value of the AK KPI. It refreshes on first use and converts the bean's
  // BigDecimal value into an XsDecimal.
  final String METHOD="getK_Total_No_Of_Request_In_AK()";
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
  }
  // After this step the AK bean is non-null, because refreshK_Total_No_Of_Request_In_AK throws
  // StopFurtherExecutionException on both of its failure paths.
  if(K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh) {
    this.refreshK_Total_No_Of_Request_In_AK(); 
    K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh=false;
  }
  
  BigDecimal value = null;
  XsDecimal ret =null;    
  // For example, a bean value of 42 produces XsDecimal(42). The FINER message below records the
  // raw BigDecimal.
  value = K_Total_No_Of_Request_In_AKKpiBean.getKpiValue();
  if (value != null)
  {
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
    }
    ret = new XsDecimal(value);
  }
  else // value was null
  {
    // Unlike a missing bean, a null KPI value is only reported through
    // handleKpiValueNullThrowable. If the handler returns normally, the method goes on to return
    // null.
    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AK", "Total_No._of_Request_in_AK");
    KpiAccessException e = new KpiAccessException("KPI value was null");
    MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo,  null, getCurrentEvent(), logger, LOGGER_NAME );
  }
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
  }
  return ret;
}

// KPI Context: Get Single Method Definition Instance Value for K_Total_No_Of_Request_In_AK_Target_144
public XsDecimal getK_Total_No_Of_Request_In_AK_Target_144() throws OMRuntimeException
{
  // Returns the AK target through the same refresh-then-read flow as the value getter, but reading
  // getTarget.
  final String METHOD="getK_Total_No_Of_Request_In_AK_Target_144()";
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
  }
  // Because the flag is shared, calling the value getter and then this one costs only one
  // refreshKpiValueTargetRanges call. Both getters read from the same cached bean.
  if(K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh) {
    this.refreshK_Total_No_Of_Request_In_AK(); 
    K_Total_No_Of_Request_In_AKKpiBeanNeedsRefresh=false;
  }
  
  BigDecimal value = null;
  XsDecimal ret =null;    
  value = K_Total_No_Of_Request_In_AKKpiBean.getTarget();
  if (value != null)
  {
    if(logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
    }
    ret = new XsDecimal(value);    
  }
  else // value was null
  {
    // A null target is reported through handleKpiTargetValueNullThrowable rather than the
    // value-null handler. The method then returns null unless that handler throws.
    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in AK", "Total_No._of_Request_in_AK");
    KpiAccessException e =  new KpiAccessException("KPI target value was null");    
    MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo,   null, getCurrentEvent(), logger, LOGGER_NAME);
  }
  if(logger.isLoggable(WsLevel.FINEST)){
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
  }
  return ret;
}

}
