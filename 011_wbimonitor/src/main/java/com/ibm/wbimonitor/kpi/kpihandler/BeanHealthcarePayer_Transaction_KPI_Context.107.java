/*
 * Gives rule code read access to two KPIs, total requests in TN and in TX, as XsDecimal values:
 * the TX KPI's current value and target, the start and end of its "acceptable" range, and the
 * start and end of the TN KPI's "attention" range. Each getter first checks a per-KPI Boolean flag
 * and refreshes the bean once, on the first read after the instance is built, then reuses that
 * bean for later reads. Range getters scan the bean's range list for one fixed range id. A missing
 * bean or range is reported to MCExceptionHandler and then raised as
 * StopFurtherExecutionException. A null value is reported, and null is returned if the handler
 * returns.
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
        implements HealthcarePayer_Transaction_KPI_Context {
   /**
    * Runtime class name, used as the source class only for the FINER "KPI Value received"
    * messages. Entry and exit traces use LOGGER_NAME instead.
    */
   final private String CLASSNAME = this.getClass().getName() ;
   /**
    * Source-class label for FINEST entry and exit traces. It is also passed to every
    * MCExceptionHandler call. It differs from the logger's own name by its trailing colon.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:" ;
   /**
    * Shared by all instances and bound to the runtime message bundle. Every trace is guarded by
    * isLoggable, so message strings are built only when the level is enabled.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages") ;
   /**
    * Must be assigned before refreshK_Total_No_Of_Request_In_TX runs, because that method calls it
    * without a null check.
    */
   protected KpiAccess kpiAccess = null ;
   /**
    * Bean read by the two TN "attention" range getters after refreshK_Total_No_Of_Request_In_TN
    * has run.
    */
   private KpiBean K_Total_No_Of_Request_In_TNKpiBean = null ;
   /**
    * Starts true, so the first TN read triggers a refresh. This class never sets it back to true,
    * so later reads reuse the same bean.
    */
   private Boolean K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh = true ;
   /**
    * Starts null and is handed to refreshKpiValueTargetRanges. Each refresh replaces it with the
    * bean that call returns.
    */
   private KpiBean K_Total_No_Of_Request_In_TXKpiBean = null ;
   /**
    * Same one-shot refresh flag as the TN one, shared by all four TX getters. A refresh done by
    * any one of them serves the other three.
    */
   private Boolean K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh = true ;


   /**
    * Returns the lower bound of the TN KPI's "attention" range. The steps are: lazy refresh, find
    * the range by id, then wrap its start value.
    */
   public XsDecimal getK_Total_No_Of_Request_In_TN_KR_Attention_1042_KS_StartValue_521() throws OMRuntimeException {
      final String METHOD = "getK_Total_No_Of_Request_In_TN_KR_Attention_1042_KS_StartValue_521()" ;
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry") ;
      }

      // First, ensure the KPI has been refreshed
      if (K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh) {
         refreshK_Total_No_Of_Request_In_TN() ;
         // Cleared only after the refresh returns normally. If the refresh throws, the flag stays
         // true and the next call retries it.
         K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh = false ;
      }

      // Get the range required
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_TNKpiBean.getKpiRangeBeans() ;
      // Stays null unless a range with the exact id is found. The null check below relies on that.
      KpiRangeBean kpiRangeBean = null ;

      // A null range list is handled like a list without the range: it falls through to the
      // failure path below.
      if (kpiRangeBeans != null) {
         Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator() ;
         KpiRangeBean currentKpiRangeBean ;
         while (iterator.hasNext()) {
            currentKpiRangeBean = iterator.next() ;
            // Exact, case-sensitive match on the full range id path. If two ranges share the id,
            // the first in list order wins.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_TN/attention")) {
               kpiRangeBean = currentKpiRangeBean ;
               break ;
            }
         }
      }

      // If the range was not found then we cannot return a value
      if (kpiRangeBean == null) {
         // The KPI display name and id are used to build the context reported to the handler. The
         // range context below also names the range.
         KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TN",
                                                                                       "Total_No._of_Request_in_TN") ;
         KPIRangeExecutionInformation kpiRangeExecutionInformation =  new KPIRangeExecutionInformation(kpiExecutionInformation, "attention", "attention") ;
         com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null") ;
         // The handler is called first so the failure is recorded. The exception thrown next then
         // ends this and any later rule evaluation for the event, so no null is ever returned for
         // a missing range.
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, kpiRangeExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
         // Throw an exception to halt any further execution of the runtime rules
         throw new StopFurtherExecutionException(kpiAccessException) ;
      }


      // Build the return object
      XsDecimal ret = null ;
      BigDecimal value = null ;
      // BigDecimal start value of the matched range. For example, a start of 10 comes back as an
      // XsDecimal wrapping 10.
      value = kpiRangeBean.getStartValue() ;
      if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
             logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_TN_KR_Attention_1042_KS_StartValue_521()", "KPI Value received from KPI Bean=" + value) ;
          }
          ret = new XsDecimal(value) ;
      }
      else {
         // A null bound is reported through the range-value handler, but unlike a missing range
         // this method does not throw here.
         KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TN",
                                                                                       "Total_No._of_Request_in_TN") ;
         com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null") ;
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret) ;
      }
      // Null here means the range existed but had no value for this bound, and the handler
      // returned without throwing.
      return ret ;
   }


   /**
    * Same lookup as the start-value getter for the same "attention" range, but returns its upper
    * bound from getEndValue.
    */
   public XsDecimal getK_Total_No_Of_Request_In_TN_KR_Attention_1042_ES_EndValue_521() throws OMRuntimeException {
      final String METHOD = "getK_Total_No_Of_Request_In_TN_KR_Attention_1042_ES_EndValue_521()" ;
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry") ;
      }

      // First, ensure the KPI has been refreshed
      if (K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh) {
         refreshK_Total_No_Of_Request_In_TN() ;
         K_Total_No_Of_Request_In_TNKpiBeanNeedsRefresh = false ;
      }

      // Get the range required
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_TNKpiBean.getKpiRangeBeans() ;
      KpiRangeBean kpiRangeBean = null ;

      if (kpiRangeBeans != null) {
         Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator() ;
         KpiRangeBean currentKpiRangeBean ;
         while (iterator.hasNext()) {
            currentKpiRangeBean = iterator.next() ;
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_TN/attention")) {
               kpiRangeBean = currentKpiRangeBean ;
               break ;
            }
         }
      }

      // If the range was not found then we cannot return a value
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TN",
                                                                                       "Total_No._of_Request_in_TN") ;
         KPIRangeExecutionInformation kpiRangeExecutionInformation =  new KPIRangeExecutionInformation(kpiExecutionInformation, "attention", "attention") ;
         com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null") ;
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, kpiRangeExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
         // Throw an exception to halt any further execution of the runtime rules
         throw new StopFurtherExecutionException(kpiAccessException) ;
      }


      // Build the return object
      XsDecimal ret = null ;
      BigDecimal value = null ;
      // End value of the matched range. For a range from 10 to 20 this returns 20, while the
      // start-value getter returns 10.
      value = kpiRangeBean.getEndValue() ;
      if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
             logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_TN_KR_Attention_1042_ES_EndValue_521()", "KPI Value received from KPI Bean=" + value) ;
          }
          ret = new XsDecimal(value) ;
      }
      else {
         KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TN",
                                                                                       "Total_No._of_Request_in_TN") ;
         com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null") ;
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret) ;
      }
      return ret ;
   }

   /**
    * Swaps the TX bean for the one kpiAccess returns, so the value, target and ranges are current.
    * Any failure is reported and then turned into StopFurtherExecutionException, so callers never
    * see a null or stale-failed bean.
    */
   public void refreshK_Total_No_Of_Request_In_TX() throws OMRuntimeException {
      final String METHOD = "refreshK_Total_No_Of_Request_In_TX() " ;

      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry") ;
      }

      // Get a reference to the associated KPI Bean from the KPI Access
      try {
         // The current bean is passed in and replaced. On the first call it is still null, since
         // the field starts that way.
         K_Total_No_Of_Request_In_TXKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_TXKpiBean) ;
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessException) {
         // Only the service-layer KpiAccessException is caught. The handler then gets KPI context
         // naming "Total Requests in TX".
         KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX",
                                                                                       "Total_No._of_Request_in_TX") ;
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
         // Wrapping the caught exception stops further rule execution while keeping the original
         // failure as the cause.
         throw new StopFurtherExecutionException(kpiAccessException) ;
      }

      // Check for null KPI Bean
      if (K_Total_No_Of_Request_In_TXKpiBean == null) {
         // A refresh that returns null is treated as a failure too. Otherwise every TX getter
         // would fail when it dereferences the bean.
         KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX",
                                                                                       "Total_No._of_Request_in_TX") ;
         com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null") ;
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
         throw new StopFurtherExecutionException(kpiAccessException) ;
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         // Trace text carries the KPI's full path id, not its display name.
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_TX") ;
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit") ;
      }
   }


   /**
    * Returns the TX KPI's current value straight from the bean, with no range lookup.
    */
   public XsDecimal getK_Total_No_Of_Request_In_TX() throws OMRuntimeException {
      final String METHOD = "getK_Total_No_Of_Request_In_TX()" ;
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry") ;
      }

      // First, ensure the KPI has been refreshed
      if (K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh) {
         refreshK_Total_No_Of_Request_In_TX() ;
         K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh = false ;
      }

      // Build the return object
      XsDecimal ret = null ;
      BigDecimal value = null ;
      // The value comes from the bean as last refreshed. Because the flag stays cleared
      // afterwards, repeated calls return the same figure.
      value = K_Total_No_Of_Request_In_TXKpiBean.getKpiValue() ;
      if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
             logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_TX()", "KPI Value received from KPI Bean=" + value) ;
          }
          ret = new XsDecimal(value) ;
      }
      else {
         KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX",
                                                                                       "Total_No._of_Request_in_TX") ;
         com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI value was null") ;
         // A null KPI value uses a separate handler from range or target failures. After it
         // returns, ret is still null and is returned as is.
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kpiAccessException, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret) ;
      }
      return ret ;
   }


   /**
    * Returns the TX KPI's target from the same refreshed bean as the current value.
    */
   public XsDecimal getK_Total_No_Of_Request_In_TX_Target_176() throws OMRuntimeException {
      final String METHOD = "getK_Total_No_Of_Request_In_TX_Target_176()" ;
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry") ;
      }

      // First, ensure the KPI has been refreshed
      if (K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh) {
         refreshK_Total_No_Of_Request_In_TX() ;
         K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh = false ;
      }

      // Build the return object
      XsDecimal ret = null ;
      BigDecimal value = null ;
      // The target is read from the bean itself, not from a range.
      value = K_Total_No_Of_Request_In_TXKpiBean.getTarget() ;
      if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
             logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_TX_Target_176()", "KPI Value received from KPI Bean=" + value) ;
          }
          ret = new XsDecimal(value) ;
      }
      else {
         KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX",
                                                                                       "Total_No._of_Request_in_TX") ;
         com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI target value was null") ;
         // A null target is reported through the target-specific handler. The method then returns
         // null rather than throwing.
         MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kpiAccessException, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret) ;
      }
      return ret ;
   }


   /**
    * Returns the lower bound of the TX KPI's "acceptable" range, using the same lookup and failure
    * rules as the TN attention getters.
    */
   public XsDecimal getK_Total_No_Of_Request_In_TX_KR_Acceptable_1044_KS_StartValue_522() throws OMRuntimeException {
      final String METHOD = "getK_Total_No_Of_Request_In_TX_KR_Acceptable_1044_KS_StartValue_522()" ;
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry") ;
      }

      // First, ensure the KPI has been refreshed
      if (K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh) {
         refreshK_Total_No_Of_Request_In_TX() ;
         K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh = false ;
      }

      // Get the range required
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_TXKpiBean.getKpiRangeBeans() ;
      KpiRangeBean kpiRangeBean = null ;

      if (kpiRangeBeans != null) {
         Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator() ;
         KpiRangeBean currentKpiRangeBean ;
         while (iterator.hasNext()) {
            currentKpiRangeBean = iterator.next() ;
            // The id names the "acceptable" range of the TX KPI, so an "attention" range on this
            // KPI would not match.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_TX/acceptable")) {
               kpiRangeBean = currentKpiRangeBean ;
               break ;
            }
         }
      }

      // If the range was not found then we cannot return a value
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX",
                                                                                       "Total_No._of_Request_in_TX") ;
         // Range context reported for a missing "acceptable" range, built on top of the TX KPI
         // context.
         KPIRangeExecutionInformation kpiRangeExecutionInformation =  new KPIRangeExecutionInformation(kpiExecutionInformation, "acceptable", "acceptable") ;
         com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null") ;
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, kpiRangeExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
         // Throw an exception to halt any further execution of the runtime rules
         throw new StopFurtherExecutionException(kpiAccessException) ;
      }


      // Build the return object
      XsDecimal ret = null ;
      BigDecimal value = null ;
      // For an acceptable range from 0 to 50, this returns XsDecimal 0.
      value = kpiRangeBean.getStartValue() ;
      if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
             logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_TX_KR_Acceptable_1044_KS_StartValue_522()", "KPI Value received from KPI Bean=" + value) ;
          }
          ret = new XsDecimal(value) ;
      }
      else {
         KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX",
                                                                                       "Total_No._of_Request_in_TX") ;
         com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null") ;
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret) ;
      }
      return ret ;
   }


   /**
    * Returns the upper bound of the TX KPI's "acceptable" range, mirroring the start-value getter
    * above it.
    */
   public XsDecimal getK_Total_No_Of_Request_In_TX_KR_Acceptable_1044_ES_EndValue_522() throws OMRuntimeException {
      final String METHOD = "getK_Total_No_Of_Request_In_TX_KR_Acceptable_1044_ES_EndValue_522()" ;
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry") ;
      }

      // First, ensure the KPI has been refreshed
      if (K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh) {
         refreshK_Total_No_Of_Request_In_TX() ;
         K_Total_No_Of_Request_In_TXKpiBeanNeedsRefresh = false ;
      }

      // Get the range required
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_TXKpiBean.getKpiRangeBeans() ;
      KpiRangeBean kpiRangeBean = null ;

      if (kpiRangeBeans != null) {
         Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator() ;
         KpiRangeBean currentKpiRangeBean ;
         while (iterator.hasNext()) {
            currentKpiRangeBean = iterator.next() ;
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_TX/acceptable")) {
               kpiRangeBean = currentKpiRangeBean ;
               break ;
            }
         }
      }

      // If the range was not found then we cannot return a value
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX",
                                                                                       "Total_No._of_Request_in_TX") ;
         KPIRangeExecutionInformation kpiRangeExecutionInformation =  new KPIRangeExecutionInformation(kpiExecutionInformation, "acceptable", "acceptable") ;
         com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null") ;
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, kpiRangeExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
         // Throw an exception to halt any further execution of the runtime rules
         throw new StopFurtherExecutionException(kpiAccessException) ;
      }


      // Build the return object
      XsDecimal ret = null ;
      BigDecimal value = null ;
      // For the same 0-to-50 range, this returns XsDecimal 50.
      value = kpiRangeBean.getEndValue() ;
      if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
             logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Request_In_TX_KR_Acceptable_1044_ES_EndValue_522()", "KPI Value received from KPI Bean=" + value) ;
          }
          ret = new XsDecimal(value) ;
      }
      else {
         KPIExecutionInformation kpiExecutionInformation = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Requests in TX",
                                                                                       "Total_No._of_Request_in_TX") ;
         com.ibm.wbimonitor.server.common.exception.KpiAccessException kpiAccessException = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI range value was null") ;
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecutionInformation, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret) ;
      }
      // Null only when the range was found but its end value was null and the handler did not
      // throw.
      return ret ;
   }

}
