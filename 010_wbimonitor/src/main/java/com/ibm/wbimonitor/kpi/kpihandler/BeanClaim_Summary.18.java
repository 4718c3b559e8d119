package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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
 * Serves the values of two KPIs, plus the start and end bounds of two ranges of the auto-claims
 * KPI. Each KPI bean is fetched through kpiAccess at most once per instance, unless a fetch fails,
 * in which case the next read tries again.
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary  {
   /**
    * getClass() gives the runtime class, so a subclass would log under its own name here.
    */
   private final String CLASSNAME = this.getClass().getName();
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
   
   // shared by all instances of this class
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");
   /**
    * This must be set before the first getter call on an instance, because each refresh
    * dereferences it without a null check.
    */
   protected KpiAccess kpiAccess = null;
   // list the kpi beans and definitions that this executable requires
   private KpiBean K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean = null;
   /**
    * These flags start true, so every new instance refreshes each KPI bean on its first read. The
    * flags are boxed Booleans, which are unboxed when tested in the getters.
    */
   private Boolean K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;
   private KpiBean K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean = null;
   private Boolean K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = true;

   /**
    *  K_Total_Paid_Claims_Of_Umbrella_Insurance 
    **/
   public void refreshK_Total_Paid_Claims_Of_Umbrella_Insurance() throws OMRuntimeException {
      // Initialize the method name
      final String METHOD = "refreshK_Total_Paid_Claims_Of_Umbrella_Insurance() ";
      // The level check keeps the logging call from running when FINEST tracing is off.
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      // update the kpi bean
      try {
         // The returned bean replaces the field outright, so a null result must be caught before
         // any getter dereferences it. That check follows the catch block.
         K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) { // remap KPI exception to an OM runtime exception
         // K_Total_Paid_Claims_Of_Umbrella_InsuranceKPI_EE. User exception. Total Paid Umbrella Claims
         // Handle the exception on the current execution context
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         // The failure has already been reported to the handler. This exception then ends the
         // current execution so the getter never reads the bean.
         throw new StopFurtherExecutionException(e);
      }
      // A refresh that returns no bean is treated like an access failure. It is reported and
      // execution stops, because every getter would otherwise fail on the null field.
      if(K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean == null) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
         KpiAccessException e = new KpiAccessException("KPI Bean was null");
         // this is an internal error. We return to the original (KPI refresh) executable a runtime exception
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         // This uses the same path as an access exception: report first, then stop execution.
         throw new StopFurtherExecutionException(e);
      } else {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Paid_Claims_of_Umbrella_Insurance");
         }
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
   } // end K_Total_Paid_Claims_Of_Umbrella_Insurance
   
   /**
    *  K_Total_Paid_Claims_Of_Umbrella_Insurance [0] -  
    **/
   public XsDecimal getK_Total_Paid_Claims_Of_Umbrella_Insurance() throws OMRuntimeException {
      // Initialize the method name
      final String METHOD = "getK_Total_Paid_Claims_Of_Umbrella_Insurance()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      // If this is the first access in this Module Method execution, refresh the KPI Bean with the KPI values
      if (K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh) {
         // The first read of this KPI on this instance fetches fresh values. Later reads reuse the
         // stored bean.
         refreshK_Total_Paid_Claims_Of_Umbrella_Insurance();
         // The flag is cleared only after the refresh returns normally. If the refresh throws
         // StopFurtherExecutionException, the flag stays true, so the next call on this instance
         // tries the refresh again instead of reading a stale or null bean.
         K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBeanNeedsRefresh = false;
      }
      
      // try to get the value from the KpiBean and handle the exception if the value comes null
      XsDecimal ret = null; // return value for failure is null
      BigDecimal value = null;
      // The field is non-null here, because a null refresh result throws before the flag is
      // cleared.
      value = K_Total_Paid_Claims_Of_Umbrella_InsuranceKpiBean.getKpiValue();
      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         }
         // Wraps the value unchanged for the model code. A zero is passed on as a real value; only
         // null counts as missing.
         ret = new XsDecimal(value);
      } else {
         // handle the exception in case of null. We return control to the invoking executable and pass a null value to MM
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Paid Umbrella Claims", "Total_Paid_Claims_of_Umbrella_Insurance");
         KpiAccessException e = new KpiAccessException("KPI value was null");
         // Unlike a missing bean, a null value does not stop execution here. The handler is
         // notified and the method falls through to return null.
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      }
      // This is null exactly when the bean held no value. Callers must accept a null XsDecimal.
      return ret;
   } // end getK_Total_Paid_Claims_Of_Umbrella_Insurance
   
   /**
    *  [0] -  K_Total_Submitted_Claims_Of_Auto_Insurance-&lt;Warning&gt;-start
    **/
   public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Warning_56_KS_StartValue_28() throws OMRuntimeException {
      // Initialize the method name
      final String METHOD = "getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Warning_56_KS_StartValue_28()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      // If this is the first access in this Module Method execution, refresh the KPI Bean with the KPI values
      if (K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
         refreshK_Total_Submitted_Claims_Of_Auto_Insurance();
         // This flag is shared by all four Warning and Attention getters. Whichever of them runs
         // first does the single refresh, and the other three read the same bean without
         // refreshing again.
         K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
      }
      
      // Search the kpi range for the warning kpi range target
      KpiRangeBean kpiRangeBean = null; // target kpi range
      List<KpiRangeBean> kpiRangeBeans = null;
      // This bean is the one stored by the refresh, and all four range getters read ranges from
      // it.
      kpiRangeBeans = K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
      // A null range list is handled the same way as a list without the Warning range. Both leave
      // kpiRangeBean null and stop execution below.
      if (kpiRangeBeans != null) {
         for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            // The range ID must match exactly, including case. The first match wins, so any later
            // range with the same ID is never read.
            if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Auto_Insurance/Warning")) {
               kpiRangeBean = currentKpiRangeBean; 
               break; // from for
            }
         } // end for
      }
      // Without the range, neither bound can be read, so this stops execution. A null bound below
      // only yields a null return.
      if (kpiRangeBean == null) { // failed to get the KPI range bean
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
         // this is an internal error. We return to the original (KPI refresh) executable a runtime exception
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         // Throwing here means the getter never returns for a missing range, unlike a missing
         // value.
         throw new StopFurtherExecutionException(e);
      }
      
      // try to get the value from the KpiRangeBean and handle the exception if the value comes null
      XsDecimal ret = null; // return value for failure is null
      BigDecimal value = null;
      value = kpiRangeBean.getStartValue();
      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         }
         ret = new XsDecimal(value);
      } else {
         // handle the exception in case of null. We return control to the invoking executable and pass a null value to MM
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
         KpiAccessException e = new KpiAccessException("KPI range value was null");
         // The range was found but its start bound is empty. This is reported, and null is
         // returned without stopping execution.
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      }
      // This is null when the Warning range exists but has no start value.
      return ret;
   } // end getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Warning_56_KS_StartValue_28
   
   /**
    *  [0] -  K_Total_Submitted_Claims_Of_Auto_Insurance-&lt;Warning&gt;-end
    **/
   public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Warning_56_ES_EndValue_28() throws OMRuntimeException {
      // Initialize the method name
      final String METHOD = "getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Warning_56_ES_EndValue_28()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      // If this is the first access in this Module Method execution, refresh the KPI Bean with the KPI values
      if (K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
         // This is the same shared refresh as in the other range getters. It runs only if none of
         // them has run yet on this instance.
         refreshK_Total_Submitted_Claims_Of_Auto_Insurance();
         K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
      }
      
      // Search the kpi range for the warning kpi range target
      KpiRangeBean kpiRangeBean = null; // target kpi range
      List<KpiRangeBean> kpiRangeBeans = null;
      kpiRangeBeans = K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
      if (kpiRangeBeans != null) {
         for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Auto_Insurance/Warning")) {
               kpiRangeBean = currentKpiRangeBean; 
               break; // from for
            }
         } // end for
      }
      if (kpiRangeBean == null) { // failed to get the KPI range bean
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
         // this is an internal error. We return to the original (KPI refresh) executable a runtime exception
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      
      // try to get the value from the KpiRangeBean and handle the exception if the value comes null
      XsDecimal ret = null; // return value for failure is null
      BigDecimal value = null;
      // This reads the same Warning range as the start getter, but takes its end bound.
      value = kpiRangeBean.getEndValue();
      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         }
         ret = new XsDecimal(value);
      } else {
         // handle the exception in case of null. We return control to the invoking executable and pass a null value to MM
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
         KpiAccessException e = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      }
      return ret;
   } // end getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Warning_56_ES_EndValue_28
   
   /**
    *  [0] -  K_Total_Submitted_Claims_Of_Auto_Insurance-&lt;Attention&gt;-start
    **/
   public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Attention_58_KS_StartValue_29() throws OMRuntimeException {
      // Initialize the method name
      final String METHOD = "getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Attention_58_KS_StartValue_29()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      // If this is the first access in this Module Method execution, refresh the KPI Bean with the KPI values
      if (K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
         // This uses the same refresh check as the Warning getters, because both ranges come from
         // one bean.
         refreshK_Total_Submitted_Claims_Of_Auto_Insurance();
         K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
      }
      
      // Search the kpi range for the attention kpi range target
      KpiRangeBean kpiRangeBean = null; // target kpi range
      List<KpiRangeBean> kpiRangeBeans = null;
      kpiRangeBeans = K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
      if (kpiRangeBeans != null) {
         for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Auto_Insurance/Attention")) {
               kpiRangeBean = currentKpiRangeBean; 
               break; // from for
            }
         } // end for
      }
      if (kpiRangeBean == null) { // failed to get the KPI range bean
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
         // this is an internal error. We return to the original (KPI refresh) executable a runtime exception
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      
      // try to get the value from the KpiRangeBean and handle the exception if the value comes null
      XsDecimal ret = null; // return value for failure is null
      BigDecimal value = null;
      // This reads the start bound of the Attention range. A null bound returns null, while a
      // missing range stops execution above.
      value = kpiRangeBean.getStartValue();
      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         }
         ret = new XsDecimal(value);
      } else {
         // handle the exception in case of null. We return control to the invoking executable and pass a null value to MM
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
         KpiAccessException e = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      }
      return ret;
   } // end getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Attention_58_KS_StartValue_29
   
   /**
    *  [0] -  K_Total_Submitted_Claims_Of_Auto_Insurance-&lt;Attention&gt;-end
    **/
   public XsDecimal getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Attention_58_ES_EndValue_29() throws OMRuntimeException {
      // Initialize the method name
      final String METHOD = "getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Attention_58_ES_EndValue_29()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      // If this is the first access in this Module Method execution, refresh the KPI Bean with the KPI values
      if (K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
         // This uses the same refresh check as the Warning getters, because both ranges come from
         // one bean.
         refreshK_Total_Submitted_Claims_Of_Auto_Insurance();
         K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
      }
      
      // Search the kpi range for the attention kpi range target
      KpiRangeBean kpiRangeBean = null; // target kpi range
      List<KpiRangeBean> kpiRangeBeans = null;
      kpiRangeBeans = K_Total_Submitted_Claims_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
      if (kpiRangeBeans != null) {
         for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Total_Submitted_Claims_of_Auto_Insurance/Attention")) {
               kpiRangeBean = currentKpiRangeBean; 
               break; // from for
            }
         } // end for
      }
      if (kpiRangeBean == null) { // failed to get the KPI range bean
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
         // this is an internal error. We return to the original (KPI refresh) executable a runtime exception
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      
      // try to get the value from the KpiRangeBean and handle the exception if the value comes null
      XsDecimal ret = null; // return value for failure is null
      BigDecimal value = null;
      // This reads the end bound of the Attention range. A null bound returns null, while a
      // missing range stops execution above.
      value = kpiRangeBean.getEndValue();
      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         }
         ret = new XsDecimal(value);
      } else {
         // handle the exception in case of null. We return control to the invoking executable and pass a null value to MM
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Auto Claims", "Total_Submitted_Claims_of_Auto_Insurance");
         KpiAccessException e = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      }
      return ret;
   } // end getK_Total_Submitted_Claims_Of_Auto_Insurance_KR_Attention_58_ES_EndValue_29
   
} //end class BeanClaim_Summary
