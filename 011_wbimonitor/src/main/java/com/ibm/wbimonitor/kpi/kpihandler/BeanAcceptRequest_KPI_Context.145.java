/*
 * Supplies a KPI context with decimal readings from two monitored KPIs: the current value, the
 * target and range boundaries, each wrapped as an XsDecimal. Every getter first checks that KPI's
 * NeedsRefresh flag. On the first call it runs the KPI's refresh, which asks kpiAccess for a
 * populated KpiBean, and then clears the flag so later getters on the same instance reuse the
 * cached bean. Range getters then scan the bean's range list for a fixed range id. A missing bean
 * or range is reported through MCExceptionHandler and ends processing with
 * StopFurtherExecutionException, while a null number inside a found bean is reported and gives a
 * null result.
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

/**
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are inherited, and
 * every failure report below passes their results to MCExceptionHandler.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
   
   /**
    * Resolved from the runtime class, so an instance of a subclass logs under its own name. The
    * FINER value messages use this as the source class, while entry and exit traces use
    * LOGGER_NAME.
    */
   private final String CLASSNAME = this.getClass().getName();
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:"; //$NON-NLS$ 
    
   /**
    * Static, so all instances share one logger; the second argument names the resource bundle that
    * holds its localized messages.
    */
   private static Logger logger = 
      Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS$
   
   /**
    * Starts null and must be assigned before the first getter triggers a refresh, because
    * refreshK_Total_No_Of_Inactive_Patient_In_NE calls it with no null check.
    */
   protected KpiAccess kpiAccess = null;
   
   /**
    * Cached bean for the New York ratio KPI, read by the three getters that follow after their
    * refresh check.
    */
   private KpiBean K_Inactive_Patient_Ratio_In_NYKpiBean = null;
   /**
    * Starts true so the first getter loads the bean. It is cleared only after the refresh returns
    * normally, so a refresh that throws leaves it true and the next getter tries again.
    */
   private Boolean K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh = true;
   
   /**
    * Null until the first refresh, and that null is what the first refresh passes to
    * refreshKpiValueTargetRanges.
    */
   private KpiBean K_Total_No_Of_Inactive_Patient_In_NEKpiBean = null;
   /**
    * Same lazy-load rule as the New York flag: set true at construction, cleared only after a
    * successful refresh.
    */
   private Boolean K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh = true;
         
   /**
    * Returns the end boundary of the warning range of the New York ratio KPI, or null when that
    * boundary is unset and the handler does not throw.
    */
   public XsDecimal getK_Inactive_Patient_Ratio_In_NY_KR_Warning_536_ES_EndValue_268 () 
      throws OMRuntimeException {
   
      final String METHOD = "getK_Inactive_Patient_Ratio_In_NY_KR_Warning_536_ES_EndValue_268()"; //$NON-NLS$
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS$
      }
      // Refresh happens at most once per instance. After the flag is cleared, later calls read the
      // cached bean even if the stored values have changed since.
      if (K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh) {
         this.refreshK_Inactive_Patient_Ratio_In_NY();
         K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh = false;
      }
      List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NYKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null) {
         for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            // Exact, case-sensitive id match, and the first match wins. With ranges [attention,
            // warning] the loop skips index 0 and stops at index 1.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NY/warning")) { //$NON-NLS$
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      // Reached both when the bean has no range list and when no range carries the id, and both
      // cases are reported the same way.
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New York Inactive Patients", "Inactive_Patient_ratio_in_NY"); //$NON-NLS$
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning"); //$NON-NLS$
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS$ 
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         // Thrown after the handler runs, so the caller stops here whatever the handler did with
         // the report.
         throw new StopFurtherExecutionException(e);
      }

      XsDecimal ret = null;
      BigDecimal value = null;
      value = kpiRangeBean.getEndValue();

      // A found range with no end value is not fatal in this method: it is reported, ret stays
      // null, and null is returned unless the handler throws.
      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS$
         }
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New York Inactive Patients", "Inactive_Patient_ratio_in_NY"); //$NON-NLS$
         KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS$ 
         MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         // In the null-value case this trace prints "Exit:null".
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS$
      }
      return ret;
   }
   
   /**
    * Returns the start boundary of the attention range of the New York ratio KPI. Paired with the
    * end-value getter below, it bounds that band; each method does its own scan of the range list.
    */
   public XsDecimal getK_Inactive_Patient_Ratio_In_NY_KR_Attention_538_KS_StartValue_269 () 
      throws OMRuntimeException {
      
      final String METHOD = "getK_Inactive_Patient_Ratio_In_NY_KR_Attention_538_KS_StartValue_269()"; //$NON-NLS$
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS$
      }
      if (K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh) {
         this.refreshK_Inactive_Patient_Ratio_In_NY();
         K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh = false;
      }
      List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NYKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null) {
         for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NY/attention")) { //$NON-NLS$
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New York Inactive Patients", "Inactive_Patient_ratio_in_NY"); //$NON-NLS$
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); //$NON-NLS$
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS$ 
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      
      XsDecimal ret = null;
      BigDecimal value = null;
      // Reads the start value, whereas the warning and attention end getters read getEndValue from
      // a range found the same way.
      value = kpiRangeBean.getStartValue();

      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS$
         }
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New York Inactive Patients", "Inactive_Patient_ratio_in_NY"); //$NON-NLS$
         KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS$ 
         MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS$
      }
      return ret;
   }
   
   /**
    * Returns the end boundary of the same attention range that the start getter above finds, using
    * the same id and the same failure handling.
    */
   public XsDecimal getK_Inactive_Patient_Ratio_In_NY_KR_Attention_538_ES_EndValue_269 () 
      throws OMRuntimeException {
   
      final String METHOD = "getK_Inactive_Patient_Ratio_In_NY_KR_Attention_538_ES_EndValue_269()"; //$NON-NLS$
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS$
      }
      if (K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh) {
         this.refreshK_Inactive_Patient_Ratio_In_NY();
         K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh = false;
      }
      List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NYKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null) {
         for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NY/attention")) { //$NON-NLS$
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New York Inactive Patients", "Inactive_Patient_ratio_in_NY"); //$NON-NLS$
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention"); //$NON-NLS$
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS$ 
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }

      XsDecimal ret = null;
      BigDecimal value = null;
      value = kpiRangeBean.getEndValue();

      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS$
         }
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "New York Inactive Patients", "Inactive_Patient_ratio_in_NY"); //$NON-NLS$
         KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS$ 
         MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS$
      }
      return ret;
   }
   
   /**
    * Reloads the value, target and ranges of the New England total KPI into the cached bean. It
    * either leaves a non-null bean or reports and throws, and the getters rely on that when they
    * dereference the bean right after calling it.
    */
   public void refreshK_Total_No_Of_Inactive_Patient_In_NE () throws OMRuntimeException {
      final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_NE() "; //$NON-NLS$
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS$
      }
      try {
         // Passes the current bean, null on the first call, and replaces the cache with whatever
         // comes back.
         K_Total_No_Of_Inactive_Patient_In_NEKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_NEKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NE", "Total_No._of_Inactive_Patient_in_NE"); //$NON-NLS$
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         // The original SPI exception is wrapped, so its cause travels with the stop signal.
         throw new StopFurtherExecutionException(e);
      }
      // A null return without an exception is treated as an access failure and stops execution
      // just like a thrown one.
      if (K_Total_No_Of_Inactive_Patient_In_NEKpiBean == null) {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NE", "Total_No._of_Inactive_Patient_in_NE"); //$NON-NLS$
         KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS$ 
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      if (logger.isLoggable(WsLevel.FINER)){
          logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_NE"); //$NON-NLS$
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS$
      }
   }
   
   /**
    * Returns the current value of the New England total KPI. Unlike the range getters it needs no
    * list scan, because the value sits on the bean itself.
    */
   public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE () throws OMRuntimeException {
   
      final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NE()"; //$NON-NLS$
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS$
      }
      if (K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh) {
         this.refreshK_Total_No_Of_Inactive_Patient_In_NE();
         K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      BigDecimal value = null;
      // No null check on the bean here: reaching this line means the refresh either succeeded now
      // or succeeded on an earlier call.
      value = K_Total_No_Of_Inactive_Patient_In_NEKpiBean.getKpiValue();

      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS$
         }
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NE", "Total_No._of_Inactive_Patient_in_NE"); //$NON-NLS$
         KpiAccessException e = new KpiAccessException("KPI value was null"); //$NON-NLS$ 
         MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS$
      }
      return ret;
   }

   /**
    * Returns the target of the New England total KPI from the same cached bean as the value
    * getter. A null target is reported through the target-specific handler and gives null.
    */
   public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_Target_91 () 
      throws OMRuntimeException {
   
      final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NE_Target_91()"; //$NON-NLS$
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS$
      }
      // Shares the flag with the value getter, so whichever of the New England getters runs first
      // performs the single refresh.
      if (K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh) {
         this.refreshK_Total_No_Of_Inactive_Patient_In_NE();
         K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh = false;
      }

      XsDecimal ret = null;
      BigDecimal value = null;
      value = K_Total_No_Of_Inactive_Patient_In_NEKpiBean.getTarget();

      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS$
         }
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NE", "Total_No._of_Inactive_Patient_in_NE"); //$NON-NLS$
         KpiAccessException e = new KpiAccessException("KPI target value was null"); //$NON-NLS$ 
         MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS$
      }
      return ret;
   }

   
   /**
    * Returns the start boundary of the acceptable range of the New England total KPI. If the range
    * list lacks that id, execution stops. If the range exists but has no start value, the method
    * reports it and returns null.
    */
   public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NE_KR_Acceptable_540_KS_StartValue_270 () 
      throws OMRuntimeException {
      
      final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NE_KR_Acceptable_540_KS_StartValue_270()"; //$NON-NLS$
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS$
      }
      if (K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh) {
         this.refreshK_Total_No_Of_Inactive_Patient_In_NE();
         K_Total_No_Of_Inactive_Patient_In_NEKpiBeanNeedsRefresh = false;
      }
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NEKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null) {
         for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
            // The id includes the path segment of the KPI it belongs to, so a range with the same
            // name under another KPI does not match.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_NE/acceptable")) { //$NON-NLS$
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NE", "Total_No._of_Inactive_Patient_in_NE"); //$NON-NLS$
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); //$NON-NLS$
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS$ 
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }

      XsDecimal ret = null;
      BigDecimal value = null;
      // The New England KPI exposes only this acceptable start boundary here. No other range of
      // this KPI is read by this class.
      value = kpiRangeBean.getStartValue();

      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS$
         }
         ret = new XsDecimal(value);
      } else {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in NE", "Total_No._of_Inactive_Patient_in_NE"); //$NON-NLS$
         KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS$ 
         MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);  //$NON-NLS$
      }
      return ret;
   }
   
}
