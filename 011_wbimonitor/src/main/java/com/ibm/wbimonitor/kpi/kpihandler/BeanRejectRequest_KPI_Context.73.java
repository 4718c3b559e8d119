/*
 * Serves KPI figures to model logic as XsDecimal values, reading them from KpiBean objects that
 * the refresh methods fetch lazily and then cache per KPI. The four IA getters share one cached
 * bean. Each picks a range bean out of it by exact range id and returns that range's start or end
 * value. The three KS members share a second cached bean, whose value and target are read
 * directly. Each getter refreshes only while its KPI's NeedsRefresh flag is true and clears the
 * flag afterwards, so the first call fetches and later calls reuse the bean until the flag is set
 * true again. A missing bean or range is reported through MCExceptionHandler and then thrown as
 * StopFurtherExecutionException, while a null numeric value is only reported.
 */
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
 * Instances hold per-KPI cache state, so a bean fetched by one getter is seen by every other
 * getter of the same KPI on the same instance.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

   // Usual infrastructure values
   private final String CLASSNAME = this.getClass().getName();
   
   /**
    * Used as the source class in Entry/Exit trace records and in every MCExceptionHandler call,
    * while value-level FINER records use CLASSNAME instead, so a filter on one of these names will
    * not catch both kinds of record.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

   /**
    * Shared by all instances; the second argument names the resource bundle that java.util.logging
    * attaches to this logger for localized messages.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); 

   // API for accessing KPI data
   protected KpiAccess kpiAccess = null;

   /**
    * Cached bean for the IA KPI; every IA getter dereferences it right after the refresh check, so
    * it has to be non-null once that check has passed.
    */
   private KpiBean K_Reject_Request_Ratio_In_IAKpiBean = null;
   /**
    * True until an IA getter completes a refresh; because it is cleared only after the refresh
    * returns, a refresh that throws leaves it true and the next call tries again.
    */
   private Boolean K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh = true;
   
   /**
    * Cached bean for the KS KPI, null until refreshK_Reject_Request_Ratio_In_KS stores what
    * kpiAccess returns; that method throws rather than leave it null.
    */
   private KpiBean K_Reject_Request_Ratio_In_KSKpiBean = null;
   /**
    * Same lazy-refresh flag as the IA one, shared by both KS getters, so whichever of them runs
    * first performs the only fetch.
    */
   private Boolean K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh = true;
   
   /**
    * Returns the start value of the IA warning range: refreshes the IA bean on first use, searches
    * the bean's range list for the one whose id equals the warning path, and wraps that range's
    * BigDecimal start value in an XsDecimal.
    */
   public XsDecimal getK_Reject_Request_Ratio_In_IA_KR_Warning_1492_KS_StartValue_746() throws OMRuntimeException {
      final String METHOD = "getK_Reject_Request_Ratio_In_IA_KR_Warning_1492_KS_StartValue_746()";
      
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // Lazy fetch: only the first call on this instance, or one made after the flag is set true
      // again, goes to the refresh; the flag is cleared only when the refresh returns without
      // throwing.
      if (K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh) {
         refreshK_Reject_Request_Ratio_In_IA();
         K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh = false;
      }
      // Get the kpiRange bean from the kpiBean.
      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_IAKpiBean.getKpiRangeBeans();
      // Search list of KpiRangeBeans for correct KpiRangeBean.
      if (kpiRangeBeans != null) {
         // Linear search that stops at the first exact, case-sensitive id match. Example: with
         // ranges [.../acceptable, .../warning] the first iteration misses and the second assigns
         // the warning range; a null list skips the loop and is handled as not found.
         for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IA/warning")) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      // if we didn't find the KpiRangeBean, then raise error.
      if (kpiRangeBean == null) {
         // A missing range is treated as unrecoverable: the failure goes to MCExceptionHandler
         // with KPI and range identifiers for reporting, and StopFurtherExecutionException is then
         // thrown whatever the handler did.
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Rejected Requests", "Reject_request_ratio_in_IA");
         KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
         KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, kpiRangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(kpiAccessException);
      }
      XsDecimal ret = null;
      BigDecimal bigDecimalValue = null;
      // A range that is present may still lack a start value; that case is reported below but not
      // thrown here.
      bigDecimalValue = kpiRangeBean.getStartValue();
      if (bigDecimalValue != null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
         ret = new XsDecimal(bigDecimalValue);
      } else {
         // Reported through handleKpiRangeValueNullThrowable with KPI-level context only, with no
         // range details; if the handler returns, ret stays null and null goes back to the caller.
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Rejected Requests", "Reject_request_ratio_in_IA");
         KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
   
      return ret;
   }

   /**
    * Same lookup as the warning start-value getter, but reads getEndValue() from the warning
    * range; it shares the IA bean and refresh flag, so whichever IA getter runs first does the
    * only fetch.
    */
   public XsDecimal getK_Reject_Request_Ratio_In_IA_KR_Warning_1492_ES_EndValue_746() throws OMRuntimeException {
      final String METHOD = "getK_Reject_Request_Ratio_In_IA_KR_Warning_1492_ES_EndValue_746()";
      
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      if (K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh) {
         refreshK_Reject_Request_Ratio_In_IA();
         K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh = false;
      }
      // Get the kpiRange bean from the kpiBean.
      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_IAKpiBean.getKpiRangeBeans();
      // Search list of KpiRangeBeans for correct KpiRangeBean.
      if (kpiRangeBeans != null) {
         for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IA/warning")) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      // if we didn't find the KpiRangeBean, then raise error.
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Rejected Requests", "Reject_request_ratio_in_IA");
         KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
         KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, kpiRangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(kpiAccessException);
      }
      XsDecimal ret = null;
      BigDecimal bigDecimalValue = null;
      // End value of the same range; a null here takes the null-value branch below and yields null
      // if the handler returns.
      bigDecimalValue = kpiRangeBean.getEndValue();
      if (bigDecimalValue != null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
         ret = new XsDecimal(bigDecimalValue);
      } else {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Rejected Requests", "Reject_request_ratio_in_IA");
         KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
   
      return ret;
   }

   /**
    * Returns the start value of the IA acceptable range, using the same cached bean and search as
    * the warning getters but matching the acceptable range id.
    */
   public XsDecimal getK_Reject_Request_Ratio_In_IA_KR_Acceptable_1494_KS_StartValue_747() throws OMRuntimeException {
      final String METHOD = "getK_Reject_Request_Ratio_In_IA_KR_Acceptable_1494_KS_StartValue_747()";
      
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      if (K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh) {
         refreshK_Reject_Request_Ratio_In_IA();
         K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh = false;
      }
      // Get the kpiRange bean from the kpiBean.
      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_IAKpiBean.getKpiRangeBeans();
      // Search list of KpiRangeBeans for correct KpiRangeBean.
      if (kpiRangeBeans != null) {
         for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IA/acceptable")) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      // if we didn't find the KpiRangeBean, then raise error.
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Rejected Requests", "Reject_request_ratio_in_IA");
         // The range name given to the handler follows the range searched, so reports name the
         // acceptable range rather than the warning one.
         KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
         KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, kpiRangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(kpiAccessException);
      }
      XsDecimal ret = null;
      BigDecimal bigDecimalValue = null;
      bigDecimalValue = kpiRangeBean.getStartValue();
      if (bigDecimalValue != null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
         ret = new XsDecimal(bigDecimalValue);
      } else {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Rejected Requests", "Reject_request_ratio_in_IA");
         KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
   
      return ret;
   }

   /**
    * Returns the end value of the IA acceptable range; apart from the id searched and the use of
    * getEndValue(), the flow matches the other three IA getters.
    */
   public XsDecimal getK_Reject_Request_Ratio_In_IA_KR_Acceptable_1494_ES_EndValue_747() throws OMRuntimeException {
      final String METHOD = "getK_Reject_Request_Ratio_In_IA_KR_Acceptable_1494_ES_EndValue_747()";
      
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      if (K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh) {
         refreshK_Reject_Request_Ratio_In_IA();
         K_Reject_Request_Ratio_In_IAKpiBeanNeedsRefresh = false;
      }
      // Get the kpiRange bean from the kpiBean.
      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_IAKpiBean.getKpiRangeBeans();
      // Search list of KpiRangeBeans for correct KpiRangeBean.
      if (kpiRangeBeans != null) {
         for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_IA/acceptable")) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      // if we didn't find the KpiRangeBean, then raise error.
      if (kpiRangeBean == null) {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Rejected Requests", "Reject_request_ratio_in_IA");
         KPIRangeExecutionInformation kpiRangeExecutionInformation = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
         KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), kpiAccessException, kpiRangeExecutionInformation, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(kpiAccessException);
      }
      XsDecimal ret = null;
      BigDecimal bigDecimalValue = null;
      bigDecimalValue = kpiRangeBean.getEndValue();
      if (bigDecimalValue != null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
         ret = new XsDecimal(bigDecimalValue);
      } else {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Iowa Rejected Requests", "Reject_request_ratio_in_IA");
         KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
   
      return ret;
   }

   /**
    * Fetches the KS bean through kpiAccess and replaces the cached one. It is public, so a caller
    * can force a reload, but it does not touch the NeedsRefresh flag; the getters clear that flag
    * themselves after calling it.
    */
   public void refreshK_Reject_Request_Ratio_In_KS() throws OMRuntimeException {
      final String METHOD = "refreshK_Reject_Request_Ratio_In_KS() ";
      
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      
      try {
         // The current bean, null on the first call, is passed in, and the returned bean replaces
         // it.
         K_Reject_Request_Ratio_In_KSKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_KSKpiBean);
      } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kpiAccessException) {
         // An access failure from the SPI layer is reported and rethrown wrapped in
         // StopFurtherExecutionException, so the assignment above does not happen and the
         // previously cached bean stays as it was.
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(kpiAccessException);
      }
      // A null result would make the KS getters fail when they dereference the bean, so it is
      // treated as a refresh failure and stops execution the same way.
      if (K_Reject_Request_Ratio_In_KSKpiBean == null) {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");
         KpiAccessException kpiAccessException = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(kpiAccessException);
      }
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_KS");
      
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
   }

   /**
    * Returns the current KS KPI value, refreshing the KS bean on first use; unlike the IA getters
    * there is no range search, and the value is read straight from the bean.
    */
   public XsDecimal getK_Reject_Request_Ratio_In_KS() throws OMRuntimeException {
      final String METHOD = "getK_Reject_Request_Ratio_In_KS()";
      
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // Cleared only after the refresh returns, so a refresh that threw is retried on the next
      // call to either KS getter.
      if (K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh) {
         refreshK_Reject_Request_Ratio_In_KS();
         K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      BigDecimal bigDecimalValue = null;
      // Once a refresh has succeeded the bean is non-null, because the refresh throws otherwise; a
      // null value is reported through handleKpiValueNullThrowable and null is returned if the
      // handler returns.
      bigDecimalValue = K_Reject_Request_Ratio_In_KSKpiBean.getKpiValue();
      if (bigDecimalValue != null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
         ret = new XsDecimal(bigDecimalValue);
      } else {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");
         KpiAccessException kpiAccessException = new KpiAccessException("KPI value was null");
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
   
      return ret;
   }

   /**
    * Returns the KS target from the same cached bean as getK_Reject_Request_Ratio_In_KS, so
    * calling both costs one refresh.
    */
   public XsDecimal getK_Reject_Request_Ratio_In_KS_Target_252() throws OMRuntimeException {
      final String METHOD = "getK_Reject_Request_Ratio_In_KS_Target_252()";
      
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      if (K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh) {
         refreshK_Reject_Request_Ratio_In_KS();
         K_Reject_Request_Ratio_In_KSKpiBeanNeedsRefresh = false;
      }
      XsDecimal ret = null;
      BigDecimal bigDecimalValue = null;
      // A missing target goes to the target-specific handler, handleKpiTargetValueNullThrowable,
      // so reports can tell it apart from a missing KPI value; ret then stays null.
      bigDecimalValue = K_Reject_Request_Ratio_In_KSKpiBean.getTarget();
      if (bigDecimalValue != null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
         ret = new XsDecimal(bigDecimalValue);
      } else {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Kansas Rejected Requests", "Reject_request_ratio_in_KS");
         KpiAccessException kpiAccessException = new KpiAccessException("KPI target value was null");
         MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kpiAccessException, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
   
      return ret;
   }

}
