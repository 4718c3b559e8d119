/*
 * Supplies decimal readings of one KPI to a KPI context: its current value, its target, and the
 * start and end limits of its acceptable and warning ranges. Every getter shares one cached
 * KpiBean and a needs-refresh flag. The first getter to run calls
 * refreshK_Total_No_Of_Request_In_RI, which fetches the bean through kpiAccess, and later getters
 * read that cached bean without fetching again. Range getters search the bean's range list for a
 * fixed range id before reading a limit. A missing bean or range is reported to MCExceptionHandler
 * and ends execution with StopFurtherExecutionException, while a missing number is reported and
 * the getter returns null if the handler returns.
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

// Accessors that refresh the KPI bean for the total number of requests in RI and read
// its value, target and acceptable/warning range limits.
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

  /**
   * Taken from getClass() at run time, so a subclass logs under its own name; used as the source
   * class of the FINER messages, while the entry and exit traces use LOGGER_NAME.
   */
  private final String CLASSNAME = getClass().getName();
  
  /**
   * Passed as the source class in the FINEST entry and exit traces and handed to every
   * MCExceptionHandler call, so reported failures carry this name.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
  
  /**
   * One static logger is shared by all instances and bound to the runtimeMessages resource bundle;
   * every log call below is guarded by isLoggable, so message strings are built only when that
   * level is enabled.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages"); 

  /**
   * Starts null and refresh dereferences it with no check, so it must be assigned before the first
   * getter or refresh runs, or a NullPointerException results.
   */
  protected KpiAccess kpiAccess = null;
  
  /**
   * Cached bean read by every getter; it stays null until the first refresh and is passed back
   * into refreshKpiValueTargetRanges on each later refresh.
   */
  private KpiBean K_Total_No_Of_Request_In_RIKpiBean = null;
  /**
   * Starts true, and a getter clears it only after refresh returns normally. If refresh throws, it
   * stays true and the next getter retries; nothing shown sets it back to true.
   */
  private Boolean K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh = true;
  
  /**
   * Replaces the cached bean with a fresh one and throws StopFurtherExecutionException on failure.
   * It does not touch the needs-refresh flag, so a direct call always fetches again.
   */
  public void refreshK_Total_No_Of_Request_In_RI() 
  		  throws OMRuntimeException { 
    final String METHOD = "refreshK_Total_No_Of_Request_In_RI() ";
    
    if(logger.isLoggable(WsLevel.FINEST)){
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    try {
      // On the first call the argument is the still-null field; the returned object is cast to
      // KpiBean and overwrites the cache.
      K_Total_No_Of_Request_In_RIKpiBean = (KpiBean)kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_RIKpiBean);
    } catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException exception) {
      // Names the KPI by display name and id so the handler can say which KPI failed to refresh.
      final KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Total Requests in RI",
        "Total_No._of_Request_in_RI");
    
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
          getConfig(),
          exception,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      
      // Throwing here skips the flag reset in the calling getter, so the refresh is attempted
      // again on the next read.
      throw new StopFurtherExecutionException(exception) ;
    }
    
    // Process KPI bean access response Errors
    if (K_Total_No_Of_Request_In_RIKpiBean == null) {
      final KPIExecutionInformation execInfo = new KPIExecutionInformation(
        getKPIContextDefinitionExecutionInformation(),
        "Total Requests in RI",
        "Total_No._of_Request_in_RI");
      final KpiAccessException exception = new KpiAccessException("KPI Bean was null");
      
      MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
          getConfig(),
          exception,
          execInfo,
          null,
          getCurrentEvent(),
          logger,
          LOGGER_NAME);
      
      throw new StopFurtherExecutionException(exception) ;
    }
    // Reached only when the fetch succeeded and returned a bean.
    if (logger.isLoggable(WsLevel.FINER)){  
      logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_RI");
    }

    if(logger.isLoggable(WsLevel.FINEST)){
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }
          
  /**
   * Returns the KPI's current value as an XsDecimal, refreshing the shared bean first if no getter
   * has done so yet.
   */
  public XsDecimal getK_Total_No_Of_Request_In_RI()
   throws OMRuntimeException{
   final String METHOD = "getK_Total_No_Of_Request_In_RI()";
   if(logger.isLoggable(WsLevel.FINEST)){
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
   }
   
   // Trace: on the first getter call the flag is true, so refresh runs, the bean is cached and the
   // flag becomes false; a second call to any getter skips straight to reading the cached bean.
   if(K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh) {
     refreshK_Total_No_Of_Request_In_RI();
     K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh = false;
   }
   XsDecimal ret = null;
   BigDecimal value = null;
   // The bean here was set by a successful refresh, so its value, target and ranges all come from
   // the same fetch.
   value= K_Total_No_Of_Request_In_RIKpiBean.getKpiValue();

   // If the value is null, report it to the exception handler
   if (value != null) {
     if (logger.isLoggable(WsLevel.FINER)) {
       logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
     }
     final java.math.BigDecimal tmpValue = (java.math.BigDecimal)value;
     ret = new XsDecimal(tmpValue);
   } else {
     // A missing value is not fatal in this method: it is reported to the value-null handler and
     // nothing is thrown, so ret stays null and null is returned unless the handler itself throws.
     final KPIExecutionInformation execInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(),
       "Total Requests in RI",
       "Total_No._of_Request_in_RI");
     final KpiAccessException exception = new KpiAccessException("KPI value was null");
     MCExceptionHandler.handleKpiValueNullThrowable(
         getConfig(),
         exception,
         execInfo,
         null,
         getCurrentEvent(),
         logger,
         LOGGER_NAME);
   }
   if(logger.isLoggable(WsLevel.FINEST)){
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + ":" + ret);
   }
   return ret;
  }
  
                
  /**
   * Returns the KPI's target as an XsDecimal; it follows the same lazy refresh and null handling
   * as the value getter but reads getTarget.
   */
  public XsDecimal getK_Total_No_Of_Request_In_RI_Target_172()
   throws OMRuntimeException{
   final String METHOD = "getK_Total_No_Of_Request_In_RI_Target_172()";
   if(logger.isLoggable(WsLevel.FINEST)){
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
   }
   
   if(K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh) {
     refreshK_Total_No_Of_Request_In_RI();
     K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh = false;
   }
   XsDecimal ret = null;
   BigDecimal value = null;
   value= K_Total_No_Of_Request_In_RIKpiBean.getTarget();

   // If the value is null, report it to the exception handler
   if (value != null) {
     if (logger.isLoggable(WsLevel.FINER)) {
       logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
     }
     final java.math.BigDecimal tmpValue = (java.math.BigDecimal)value;
     ret = new XsDecimal(tmpValue);
   } else {
     final KPIExecutionInformation execInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(),
       "Total Requests in RI",
       "Total_No._of_Request_in_RI");
     final KpiAccessException exception = new KpiAccessException("KPI target value was null");
     // Uses the target-specific handler, so a null target is reported apart from a null value.
     MCExceptionHandler.handleKpiTargetValueNullThrowable(
         getConfig(),
         exception,
         execInfo,
         null,
         getCurrentEvent(),
         logger,
         LOGGER_NAME);
   }
   if(logger.isLoggable(WsLevel.FINEST)){
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + ":" + ret);
   }
   return ret;
  }
  
                          
  /**
   * Returns the start limit of the range with id ending in /acceptable, after the shared lazy
   * refresh.
   */
  public XsDecimal getK_Total_No_Of_Request_In_RI_KR_Acceptable_1020_KS_StartValue_510()
   throws OMRuntimeException{
   final String METHOD = "getK_Total_No_Of_Request_In_RI_KR_Acceptable_1020_KS_StartValue_510()";
   if(logger.isLoggable(WsLevel.FINEST)){
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
   }
   
   if(K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh) {
     refreshK_Total_No_Of_Request_In_RI();
     K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh = false;
   }
   // A null list is treated the same as a list with no matching range.
   List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_RIKpiBean.getKpiRangeBeans();
   KpiRangeBean kpiRangeBean = null;
   if (kpiRangeBeans != null) {
     // Linear search with an exact, case-sensitive id comparison; the first match wins and later
     // duplicates are ignored.
     for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
       KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
       if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_RI/acceptable")) {
         kpiRangeBean = currentKpiRangeBean;
         break;
       }
     }
   }
   // Unlike a missing number, a missing range is fatal: it is reported and then
   // StopFurtherExecutionException is thrown.
   if (kpiRangeBean == null) {
     final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(),
       "Total Requests in RI",
       "Total_No._of_Request_in_RI");
     // Wraps the KPI details and adds the range name and id, both acceptable, so the handler can
     // name the missing range.
     final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
       (KPIExecutionInformation)(kpiExecInfo),
     "acceptable",
     "acceptable");
     final KpiAccessException exception = new KpiAccessException("KPI Range Bean was null");
     MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
         getConfig(),
         exception,
         execInfo,
         null,
         getCurrentEvent(),
         logger,
         LOGGER_NAME);
     
     throw new StopFurtherExecutionException(exception) ;
   } 
   XsDecimal ret = null;
   BigDecimal value = null;
   // Only the range bean's start value is read here; the end value getter repeats the same search.
   value= kpiRangeBean.getStartValue();

   // If the value is null, report it to the exception handler
   if (value != null) {
     if (logger.isLoggable(WsLevel.FINER)) {
       logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
     }
     final java.math.BigDecimal tmpValue = (java.math.BigDecimal)value;
     ret = new XsDecimal(tmpValue);
   } else {
     final KPIExecutionInformation execInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(),
       "Total Requests in RI",
       "Total_No._of_Request_in_RI");
     final KpiAccessException exception = new KpiAccessException("KPI range value was null");
     // A null limit goes to the range-value handler and the method returns null if that handler
     // returns.
     MCExceptionHandler.handleKpiRangeValueNullThrowable(
         getConfig(),
         exception,
         execInfo,
         null,
         getCurrentEvent(),
         logger,
         LOGGER_NAME);
   }
   if(logger.isLoggable(WsLevel.FINEST)){
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + ":" + ret);
   }
   return ret;
  }
  
                          
  /**
   * Returns the end limit of the acceptable range; it repeats the search above and differs only in
   * reading getEndValue.
   */
  public XsDecimal getK_Total_No_Of_Request_In_RI_KR_Acceptable_1020_ES_EndValue_510()
   throws OMRuntimeException{
   final String METHOD = "getK_Total_No_Of_Request_In_RI_KR_Acceptable_1020_ES_EndValue_510()";
   if(logger.isLoggable(WsLevel.FINEST)){
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
   }
   
   if(K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh) {
     refreshK_Total_No_Of_Request_In_RI();
     K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh = false;
   }
   List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_RIKpiBean.getKpiRangeBeans();
   KpiRangeBean kpiRangeBean = null;
   if (kpiRangeBeans != null) {
     for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
       KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
       if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_RI/acceptable")) {
         kpiRangeBean = currentKpiRangeBean;
         break;
       }
     }
   }
   if (kpiRangeBean == null) {
     final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(),
       "Total Requests in RI",
       "Total_No._of_Request_in_RI");
     final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
       (KPIExecutionInformation)(kpiExecInfo),
     "acceptable",
     "acceptable");
     final KpiAccessException exception = new KpiAccessException("KPI Range Bean was null");
     MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
         getConfig(),
         exception,
         execInfo,
         null,
         getCurrentEvent(),
         logger,
         LOGGER_NAME);
     
     throw new StopFurtherExecutionException(exception) ;
   } 
   XsDecimal ret = null;
   BigDecimal value = null;
   // Start and end come from the same range bean, so both reflect the one cached fetch.
   value= kpiRangeBean.getEndValue();

   // If the value is null, report it to the exception handler
   if (value != null) {
     if (logger.isLoggable(WsLevel.FINER)) {
       logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
     }
     final java.math.BigDecimal tmpValue = (java.math.BigDecimal)value;
     ret = new XsDecimal(tmpValue);
   } else {
     final KPIExecutionInformation execInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(),
       "Total Requests in RI",
       "Total_No._of_Request_in_RI");
     final KpiAccessException exception = new KpiAccessException("KPI range value was null");
     // Same range-value handling as for the start limit; ret stays null when the end limit is
     // missing.
     MCExceptionHandler.handleKpiRangeValueNullThrowable(
         getConfig(),
         exception,
         execInfo,
         null,
         getCurrentEvent(),
         logger,
         LOGGER_NAME);
   }
   if(logger.isLoggable(WsLevel.FINEST)){
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + ":" + ret);
   }
   return ret;
  }
  
                          
  /**
   * Returns the start limit of the range with id ending in /warning, using the same search and
   * failure rules as the acceptable range getters.
   */
  public XsDecimal getK_Total_No_Of_Request_In_RI_KR_Warning_1022_KS_StartValue_511()
   throws OMRuntimeException{
   final String METHOD = "getK_Total_No_Of_Request_In_RI_KR_Warning_1022_KS_StartValue_511()";
   if(logger.isLoggable(WsLevel.FINEST)){
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
   }
   
   if(K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh) {
     refreshK_Total_No_Of_Request_In_RI();
     K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh = false;
   }
   List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_RIKpiBean.getKpiRangeBeans();
   KpiRangeBean kpiRangeBean = null;
   if (kpiRangeBeans != null) {
     for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
       KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
       // Only the warning id matches here, so an acceptable range with the same limits is never
       // picked up.
       if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_RI/warning")) {
         kpiRangeBean = currentKpiRangeBean;
         break;
       }
     }
   }
   if (kpiRangeBean == null) {
     final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(),
       "Total Requests in RI",
       "Total_No._of_Request_in_RI");
     // The range name and id passed to the handler are warning, so a failure points at that range.
     final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
       (KPIExecutionInformation)(kpiExecInfo),
     "warning",
     "warning");
     final KpiAccessException exception = new KpiAccessException("KPI Range Bean was null");
     MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
         getConfig(),
         exception,
         execInfo,
         null,
         getCurrentEvent(),
         logger,
         LOGGER_NAME);
     
     throw new StopFurtherExecutionException(exception) ;
   } 
   XsDecimal ret = null;
   BigDecimal value = null;
   // Reads the warning range's start value from the bean cached by the first refresh.
   value= kpiRangeBean.getStartValue();

   // If the value is null, report it to the exception handler
   if (value != null) {
     if (logger.isLoggable(WsLevel.FINER)) {
       logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
     }
     final java.math.BigDecimal tmpValue = (java.math.BigDecimal)value;
     ret = new XsDecimal(tmpValue);
   } else {
     final KPIExecutionInformation execInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(),
       "Total Requests in RI",
       "Total_No._of_Request_in_RI");
     final KpiAccessException exception = new KpiAccessException("KPI range value was null");
     MCExceptionHandler.handleKpiRangeValueNullThrowable(
         getConfig(),
         exception,
         execInfo,
         null,
         getCurrentEvent(),
         logger,
         LOGGER_NAME);
   }
   if(logger.isLoggable(WsLevel.FINEST)){
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + ":" + ret);
   }
   return ret;
  }
  
                          
  /**
   * Returns the end limit of the warning range; it differs from the start getter only in reading
   * getEndValue.
   */
  public XsDecimal getK_Total_No_Of_Request_In_RI_KR_Warning_1022_ES_EndValue_511()
   throws OMRuntimeException{
   final String METHOD = "getK_Total_No_Of_Request_In_RI_KR_Warning_1022_ES_EndValue_511()";
   if(logger.isLoggable(WsLevel.FINEST)){
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
   }
   
   if(K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh) {
     refreshK_Total_No_Of_Request_In_RI();
     K_Total_No_Of_Request_In_RIKpiBeanNeedsRefresh = false;
   }
   List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_RIKpiBean.getKpiRangeBeans();
   KpiRangeBean kpiRangeBean = null;
   if (kpiRangeBeans != null) {
     for (Iterator iter = kpiRangeBeans.iterator(); iter.hasNext();) {
       KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
       if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_RI/warning")) {
         kpiRangeBean = currentKpiRangeBean;
         break;
       }
     }
   }
   // If no range has the warning id, execution stops here after the handler has been told which
   // range was missing.
   if (kpiRangeBean == null) {
     final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(),
       "Total Requests in RI",
       "Total_No._of_Request_in_RI");
     final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
       (KPIExecutionInformation)(kpiExecInfo),
     "warning",
     "warning");
     final KpiAccessException exception = new KpiAccessException("KPI Range Bean was null");
     MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
         getConfig(),
         exception,
         execInfo,
         null,
         getCurrentEvent(),
         logger,
         LOGGER_NAME);
     
     throw new StopFurtherExecutionException(exception) ;
   } 
   XsDecimal ret = null;
   BigDecimal value = null;
   // Reads the warning range's end value; a null here is reported below rather than thrown.
   value= kpiRangeBean.getEndValue();

   // If the value is null, report it to the exception handler
   if (value != null) {
     if (logger.isLoggable(WsLevel.FINER)) {
       logger.logp(WsLevel.FINER,CLASSNAME,METHOD, "KPI Value received from KPI Bean=" + value);
     }
     final java.math.BigDecimal tmpValue = (java.math.BigDecimal)value;
     ret = new XsDecimal(tmpValue);
   } else {
     final KPIExecutionInformation execInfo = new KPIExecutionInformation(
       getKPIContextDefinitionExecutionInformation(),
       "Total Requests in RI",
       "Total_No._of_Request_in_RI");
     final KpiAccessException exception = new KpiAccessException("KPI range value was null");
     MCExceptionHandler.handleKpiRangeValueNullThrowable(
         getConfig(),
         exception,
         execInfo,
         null,
         getCurrentEvent(),
         logger,
         LOGGER_NAME);
   }
   if(logger.isLoggable(WsLevel.FINEST)){
     logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + ":" + ret);
   }
   // Null only when the end limit was missing and the handler returned without throwing.
   return ret;
  }
  
                
}
