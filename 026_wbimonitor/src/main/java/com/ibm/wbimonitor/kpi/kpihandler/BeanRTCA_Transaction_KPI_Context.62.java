/*
 * Supplies threshold and value figures for two ratio KPIs, each getter reading a BigDecimal from a
 * cached KPI bean and returning it wrapped as an XsDecimal. Each KPI's bean is fetched lazily: the
 * first getter for a KPI calls its refresh method and then clears that KPI's needs-refresh flag,
 * so later getters on the same object reuse the bean. The Washington getters scan the bean's range
 * list for a fixed range id and read that range's start or end value, while the Wyoming getters
 * read the bean's own value or target. Problems are reported through MCExceptionHandler with
 * execution information naming the KPI, and for ranges the range as well. A missing bean or range
 * also throws StopFurtherExecutionException, whereas a null value makes the getter return null
 * once the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Every failure path passes getConfig(), getCurrentEvent(), the logger and LOGGER_NAME to
 * MCExceptionHandler, so reports from all getters carry the same context alongside the
 * KPI-specific execution information.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {

   /**
    * Taken from getClass(), so an instance of a subclass logs its own class name in the FINER
    * value messages, while entry and exit traces use the fixed LOGGER_NAME string instead.
    */
   private final String CLASSNAME = this.getClass().getName();
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
   /**
    * Static, so one logger is shared by every instance; the second argument names the resource
    * bundle used for message lookup.
    */
   private static Logger logger = Logger.getLogger(
          "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context"
         ,"com.ibm.wbimonitor.server.common.runtimeMessages");

   // KPI Access Management object
   protected KpiAccess kpiAccess = null;
   /**
    * Cached bean whose range list all four Washington getters search; it is only read after the
    * needs-refresh check in each getter.
    */
   private KpiBean K_Ratio_Washington_ClaimsKpiBean = null;
   /**
    * Starts true so the first Washington getter refreshes the bean; it is set to false only after
    * the refresh call returns normally, so a refresh that throws is attempted again on the next
    * call.
    */
   private Boolean K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh = true;
   /**
    * Replaced on each refresh by whatever kpiAccess returns; the current value, null before the
    * first refresh, is what gets passed in.
    */
   private KpiBean K_Ratio_Wyoming_ClaimsKpiBean = null;
   /**
    * Same lazy-refresh rule as the Washington flag, shared by the value getter and the target
    * getter.
    */
   private Boolean K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh = true;


   /**
    * getK_Ratio_Washington_Claims_KR_Warning_454_KS_StartValue_227()
    * (XsDecimal)
    * @return
    * Ratio_Washington_Claims:warning -- KS
    */
   public XsDecimal getK_Ratio_Washington_Claims_KR_Warning_454_KS_StartValue_227() throws OMRuntimeException {
      String METHOD = "getK_Ratio_Washington_Claims_KR_Warning_454_KS_StartValue_227()";
      if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
      // The refresh runs at most once per object while it succeeds, so the warning, attention,
      // value and target getters after the first one reuse the cached bean without another access
      // call.
      if (K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh) {
         refreshK_Ratio_Washington_Claims();
         K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh = false;
      }
      KpiRangeBean kpiRangeBean = null;
      // A null list is treated like a list with no matching range and leads to the range-missing
      // path below.
      List<KpiRangeBean> kpiRangeBeans = K_Ratio_Washington_ClaimsKpiBean.getKpiRangeBeans();
      if (kpiRangeBeans != null) {
         Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
         KpiRangeBean currentKpiRangeBean;
         // Linear scan in list order, where the first bean whose id equals the path wins; for
         // example, with ranges ".../attention" then ".../warning" the loop checks two beans and
         // stops on the second.
         OuterLoop:
         while (iter.hasNext()) {
            currentKpiRangeBean = iter.next();
            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Washington_Claims/warning")) {
               kpiRangeBean = currentKpiRangeBean;
               break OuterLoop;
            }
         }
      }
      // With no matching range there is nothing to read, so the failure is reported with the range
      // name "warning" and execution stops by exception rather than by returning null.
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Washington_Claims", "Ratio_Washington_Claims");
         KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
         KpiAccessException e =
            new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null,
               getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }

      XsDecimal ret = null;
      BigDecimal value = null;
      // The warning range's start value; the end-value getter below reads the same range's
      // getEndValue instead.
      value = kpiRangeBean.getStartValue();
      // A null start value does not stop execution: the handler is told, ret stays null, and null
      // is returned unless the handler itself throws.
      if (value != null) {


         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER
               , CLASSNAME
               , METHOD
               , "KPI Value received from KPI Bean="+value);
         }
         // The BigDecimal is wrapped unchanged, so a range start of 0.75 comes back as an
         // XsDecimal holding 0.75.
         ret = new XsDecimal(value);
      } else {
         // Unlike the missing-range case, this report carries only KPI-level execution information
         // and no range name.
         KPIExecutionInformation execInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Washington_Claims", "Ratio_Washington_Claims");
         KpiAccessException e =
            new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
                         getCurrentEvent(), logger, LOGGER_NAME);
      }
      // On the null-value path this traces "Exit:null", which separates a missing value from a
      // real one in FINEST logs.
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
      }


      return ret;
   }
   
   /**
    * getK_Ratio_Washington_Claims_KR_Warning_454_ES_EndValue_227()
    * (XsDecimal)
    * @return
    * Ratio_Washington_Claims:warning -- ES
    */
   public XsDecimal getK_Ratio_Washington_Claims_KR_Warning_454_ES_EndValue_227() throws OMRuntimeException {
      String METHOD = "getK_Ratio_Washington_Claims_KR_Warning_454_ES_EndValue_227()";
      if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
      // Shares the Washington flag and bean with the other three range getters, so whichever of
      // them runs first performs the refresh.
      if (K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh) {
         refreshK_Ratio_Washington_Claims();
         K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh = false;
      }
      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Ratio_Washington_ClaimsKpiBean.getKpiRangeBeans();
      if (kpiRangeBeans != null) {
         Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
         KpiRangeBean currentKpiRangeBean;
         OuterLoop:
         while (iter.hasNext()) {
            currentKpiRangeBean = iter.next();
            // Matches the same warning range as the start-value getter, so both bounds come from
            // one range bean.
            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Washington_Claims/warning")) {
               kpiRangeBean = currentKpiRangeBean;
               break OuterLoop;
            }
         }
      }
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Washington_Claims", "Ratio_Washington_Claims");
         KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
         KpiAccessException e =
            new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null,
               getCurrentEvent(), logger, LOGGER_NAME);
         // Same stop-by-exception rule as the start getter when the warning range is absent.
         throw new StopFurtherExecutionException(e);
      }

      XsDecimal ret = null;
      BigDecimal value = null;
      // End value of the warning range; on a null end value the getter returns null once the
      // handler returns.
      value = kpiRangeBean.getEndValue();
      if (value != null) {


         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER
               , CLASSNAME
               , METHOD
               , "KPI Value received from KPI Bean="+value);
         }
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Washington_Claims", "Ratio_Washington_Claims");
         KpiAccessException e =
            new KpiAccessException("KPI range value was null");
         // The null end value is reported with the same handler as a null start value.
         MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
                         getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
      }


      return ret;
   }
   
   /**
    * getK_Ratio_Washington_Claims_KR_Attention_456_KS_StartValue_228()
    * (XsDecimal)
    * @return
    * Ratio_Washington_Claims:attention -- KS
    */
   public XsDecimal getK_Ratio_Washington_Claims_KR_Attention_456_KS_StartValue_228() throws OMRuntimeException {
      String METHOD = "getK_Ratio_Washington_Claims_KR_Attention_456_KS_StartValue_228()";
      if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
      // The refresh check is repeated in every getter because any of them may be the first called
      // on this object.
      if (K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh) {
         refreshK_Ratio_Washington_Claims();
         K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh = false;
      }
      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Ratio_Washington_ClaimsKpiBean.getKpiRangeBeans();
      if (kpiRangeBeans != null) {
         Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
         KpiRangeBean currentKpiRangeBean;
         OuterLoop:
         while (iter.hasNext()) {
            currentKpiRangeBean = iter.next();
            // Only the range id differs from the warning getters; a bean list holding only the
            // warning range sends this getter to the missing-range path.
            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Washington_Claims/attention")) {
               kpiRangeBean = currentKpiRangeBean;
               break OuterLoop;
            }
         }
      }
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Washington_Claims", "Ratio_Washington_Claims");
         KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
         KpiAccessException e =
            new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null,
               getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }

      XsDecimal ret = null;
      BigDecimal value = null;
      // Start value of the attention range, with the same null handling as the warning getters.
      value = kpiRangeBean.getStartValue();
      if (value != null) {


         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER
               , CLASSNAME
               , METHOD
               , "KPI Value received from KPI Bean="+value);
         }
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Washington_Claims", "Ratio_Washington_Claims");
         KpiAccessException e =
            new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
                         getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
      }


      return ret;
   }
   
   /**
    * getK_Ratio_Washington_Claims_KR_Attention_456_ES_EndValue_228()
    * (XsDecimal)
    * @return
    * Ratio_Washington_Claims:attention -- ES
    */
   public XsDecimal getK_Ratio_Washington_Claims_KR_Attention_456_ES_EndValue_228() throws OMRuntimeException {
      String METHOD = "getK_Ratio_Washington_Claims_KR_Attention_456_ES_EndValue_228()";
      if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
      // Fourth user of the shared Washington flag; once any range getter has refreshed
      // successfully, this one skips straight to the scan.
      if (K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh) {
         refreshK_Ratio_Washington_Claims();
         K_Ratio_Washington_ClaimsKpiBeanNeedsRefresh = false;
      }
      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Ratio_Washington_ClaimsKpiBean.getKpiRangeBeans();
      if (kpiRangeBeans != null) {
         Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
         KpiRangeBean currentKpiRangeBean;
         OuterLoop:
         while (iter.hasNext()) {
            currentKpiRangeBean = iter.next();
            // Same attention id as the start getter above, so both of its bounds come from the
            // same range bean.
            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Washington_Claims/attention")) {
               kpiRangeBean = currentKpiRangeBean;
               break OuterLoop;
            }
         }
      }
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Washington_Claims", "Ratio_Washington_Claims");
         KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
         KpiAccessException e =
            new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null,
               getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }

      XsDecimal ret = null;
      BigDecimal value = null;
      // End value of the attention range; a null here is reported but not thrown, so null may be
      // returned.
      value = kpiRangeBean.getEndValue();
      if (value != null) {


         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER
               , CLASSNAME
               , METHOD
               , "KPI Value received from KPI Bean="+value);
         }
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Washington_Claims", "Ratio_Washington_Claims");
         KpiAccessException e =
            new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
                         getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
      }


      return ret;
   }
   
   /**
    * refreshK_Ratio_Wyoming_Claims()
    *
    * Refreshes the KPI Bean that contains the Thresholds data for the K_Ratio_Wyoming_Claims KPI
    * with the key "K_Ratio_Wyoming_Claims".
    */
   public void refreshK_Ratio_Wyoming_Claims() throws OMRuntimeException {
      String METHOD = "refreshK_Ratio_Wyoming_Claims() ";
      if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
      try {
         // kpiAccess is dereferenced here, so it must be assigned before any Wyoming getter first
         // runs; the previous bean is handed in and the returned bean replaces it.
         K_Ratio_Wyoming_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Wyoming_ClaimsKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
         // The access exception from the spi package is reported with KPI-level information and
         // then wrapped in StopFurtherExecutionException, so the caller's needs-refresh flag stays
         // true.
         KPIExecutionInformation execInfo =
               new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims", "Ratio_Wyoming_Claims");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo, null,
               getCurrentEvent(), logger, LOGGER_NAME);
         
         throw new StopFurtherExecutionException(e);
      }
      // A refresh that returns no bean is treated like a failed access, because both Wyoming
      // getters read from this bean right after refreshing.
      if (K_Ratio_Wyoming_ClaimsKpiBean == null) {
         KPIExecutionInformation execInfo =
               new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims", "Ratio_Wyoming_Claims");
         KpiAccessException e =
               new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo, null,
               getCurrentEvent(), logger, LOGGER_NAME);
         
         throw new StopFurtherExecutionException(e);
      }
      // Traces the KPI path at FINER only after the bean has been replaced and checked for null.
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER
               , CLASSNAME
               , METHOD
         , "Refreshed KPI Bean="+"/ProcessClaim/Ratio_Wyoming_Claims");
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
   }
   
   /**
    * getK_Ratio_Wyoming_Claims()
    * (XsDecimal)
    * @return
    * Returns the monitored value of the K_Ratio_Wyoming_Claims KPI with the key "K_Ratio_Wyoming_Claims".
    */
   public XsDecimal getK_Ratio_Wyoming_Claims() throws OMRuntimeException {
      String METHOD = "getK_Ratio_Wyoming_Claims()";
      if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
      XsDecimal ret = null;
               
      // Shared with the target getter, so calling the value getter first and the target getter
      // second refreshes only once.
      if (K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh) {
         refreshK_Ratio_Wyoming_Claims();
         K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh = false;
      }
      BigDecimal value = null;
      // Reads the bean's monitored value rather than a range bound; no range list is consulted for
      // this KPI.
      value = K_Ratio_Wyoming_ClaimsKpiBean.getKpiValue();
      if (value != null) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER
            ,CLASSNAME
            ,METHOD
               ,"KPI Value received from KPI Bean=" + value);
          }
          ret = new XsDecimal(value);
      } else {
          // A null KPI value goes to handleKpiValueNullThrowable and does not throw here, so the
          // method falls through to return null.
          KPIExecutionInformation execInfo =
              new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims", "Ratio_Wyoming_Claims");
          KpiAccessException e =
              new KpiAccessException("KPI value was null");
          MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, execInfo, null,
              getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
      }
      return ret;
   }
   
   /**
    * getK_Ratio_Wyoming_Claims_Target_102()
    * (XsDecimal)
    * @return
    * Returns the value of the target for the K_Ratio_Wyoming_Claims  KPI with the key "K_Ratio_Wyoming_Claims".
    */
   public XsDecimal getK_Ratio_Wyoming_Claims_Target_102() throws OMRuntimeException {
      String METHOD = "getK_Ratio_Wyoming_Claims_Target_102()";
      if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
      // If the value getter already refreshed successfully, this check is skipped and the same
      // bean supplies the target.
      if (K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh) {
         refreshK_Ratio_Wyoming_Claims();
         K_Ratio_Wyoming_ClaimsKpiBeanNeedsRefresh = false;
      }

      XsDecimal ret = null;
      BigDecimal value = null;
      // The target comes from the same bean as the value, so both reflect the same refresh.
      value = K_Ratio_Wyoming_ClaimsKpiBean.getTarget();
      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER
               , CLASSNAME
               , METHOD
               , "KPI Value received from KPI Bean="+value);
         }
         ret = new XsDecimal(value);
      } else {
         // A null target is reported through handleKpiTargetValueNullThrowable, distinct from the
         // null-value handler, and ret stays null.
         KPIExecutionInformation execInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Wyoming_Claims", "Ratio_Wyoming_Claims");
         KpiAccessException e =
            new KpiAccessException("KPI target value was null");
         MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig(), e, execInfo, null,
                         getCurrentEvent(), logger, LOGGER_NAME);
      }
      
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
      }
      // Returns the wrapped target, or null when the target was missing and the handler returned
      // normally.
      return ret;
   }
}
