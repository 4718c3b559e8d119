/*
 * Serves the numeric bounds of named ranges of one KPI, "Total Reject Requests in UT", as
 * XsDecimal values: each getter returns the start or the end of the "acceptable", "warning" or
 * "attention" range. Every getter follows the same path. The first getter call on an object runs
 * the refresh step and clears a shared flag, so later calls reuse the same KpiBean. Each getter
 * then scans that bean's range list for one fixed range id; if none matches, it reports the
 * failure through MCExceptionHandler and aborts with StopFurtherExecutionException. Otherwise it
 * converts the chosen BigDecimal bound. A null bound is also reported through MCExceptionHandler,
 * but the getter itself then returns null instead of throwing.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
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
 * A KPI Context which provides accessors for the KPI ranges associated with
 * the context.
 */
public class BeanRejectRequest_KPI_Context
      extends BaseBeanRejectRequest_KPI_Context
      implements RejectRequest_KPI_Context
{

   /**
    * Runtime class name taken per instance from getClass(), so a subclass instance logs under its
    * own name; it is the source class only of the FINER value records below.
    */
   private final String CLASSNAME = this.getClass().getName();
   /**
    * Source-class label, ending in a colon, for the entry and exit trace records; it is also the
    * logger name handed to MCExceptionHandler on failures. Because it differs from CLASSNAME, one
    * call can log under two source names.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:"; //$NON-NLS-1$
   /**
    * Shared by all instances; the second argument names the resource bundle the logger uses to
    * localize its messages.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",  "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$ //$NON-NLS-2$


   /**
    * KPI bean whose range list every getter searches. It starts null, and each getter dereferences
    * it right after the refresh step, so it must be set by then or the call fails with a
    * NullPointerException.
    */
   private KpiBean K_Total_No_Of_Reject_Request_In_UTKpiBean = null;
   /**
    * Lazy-refresh flag shared by all getters: true until the first getter call completes the
    * refresh, then false. It is private and only ever cleared here, so every later call on this
    * object reuses the bean obtained the first time.
    */
   private Boolean K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh = true;

   /**
    * Returns the start bound of the "acceptable" range. Example: if the bean lists ranges with ids
    * ending in "/warning" then "/acceptable", the loop skips the first and matches the second, and
    * a start value of 0 comes back as an XsDecimal of 0. A missing range throws; a null start
    * value is reported and yields null.
    */
   public XsDecimal getK_Total_No_Of_Reject_Request_In_UT_KR_Acceptable_1568_KS_StartValue_784() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
   {
      final String METHOD = "getK_Total_No_Of_Reject_Request_In_UT_KR_Acceptable_1568_KS_StartValue_784()";

      // Guarding with isLoggable avoids building the trace record when FINEST tracing is off.
      if(logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Acceptable_1568_KS_StartValue_784()","Entry"); //$NON-NLS-1$ //$NON-NLS-2$
      // The flag is cleared only after refresh returns, so if refresh throws, the next getter call
      // runs it again.
      if (K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh)
      {
         refreshK_Total_No_Of_Reject_Request_In_UT();
         K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh = false;
      }
      // A null list is treated the same as a list that lacks the wanted range.
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_UTKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null)
      {
         // Linear search where the first bean with the exact, case-sensitive id wins and any later
         // duplicates are ignored. Every range bean's id must be non-null, since equals is called
         // on it.
         for(Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
         {
            KpiRangeBean currentKpiRangeBean = iterator.next();
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_UT/acceptable")) //$NON-NLS-1$
            {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      // Reached with null when the list is null, when it is empty, and when no id matched.
      if (kpiRangeBean == null)
      {
         // The range-level execution info built next nests this KPI-level info, so the failure
         // report names both the KPI and the range.
         KPIExecutionInformation kpiExecInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                        "Total Reject Requests in UT", //$NON-NLS-1$
                                        "Total_No._of_Reject_Request_in_UT"); //$NON-NLS-1$
         KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo,
                                             "acceptable", //$NON-NLS-1$
                                             "acceptable"); //$NON-NLS-1$
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
         // The failure is reported with the config and the current event before aborting, because
         // the caller receives only the exception.
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
         execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         // Thrown after reporting; the KpiAccessException is passed along so it travels with the
         // stop signal.
         throw new StopFurtherExecutionException(e);
      }

      XsDecimal ret = null;
      BigDecimal value = null;

      value = kpiRangeBean.getStartValue();
      // A range that exists but has no start bound is a separate failure from a missing range and
      // goes to a different handler method.
      if (value != null)
      {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Acceptable_1568_KS_StartValue_784()",  //$NON-NLS-1$  
               "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
         // The XsDecimal is built from the BigDecimal as received, with no scaling or rounding in
         // this method.
         ret = new XsDecimal(value);
      }
      else
      {
         // Unlike the missing-range case, only KPI-level info is built here, so this report
         // carries no range name.
         KPIExecutionInformation execInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                        "Total Reject Requests in UT", //$NON-NLS-1$
                                        "Total_No._of_Reject_Request_in_UT"); //$NON-NLS-1$
         KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
         // No throw follows this call. If the handler returns normally, ret stays null, the method
         // returns null, and the FINEST exit record reads "Exit:null".
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
         execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Acceptable_1568_KS_StartValue_784()", "Exit:"+ret); //$NON-NLS-1$ //$NON-NLS-2$
      return ret;
   }

   /**
    * Returns the end bound of the same "acceptable" range, with the same refresh, search and
    * reporting steps as the start getter but reading getEndValue.
    */
   public XsDecimal getK_Total_No_Of_Reject_Request_In_UT_KR_Acceptable_1568_ES_EndValue_784() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
   {
      final String METHOD = "getK_Total_No_Of_Reject_Request_In_UT_KR_Acceptable_1568_ES_EndValue_784()";

      if(logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Acceptable_1568_ES_EndValue_784()","Entry"); //$NON-NLS-1$ //$NON-NLS-2$
      // If any getter has already run on this object, the flag is false and the bean loaded then
      // is reused.
      if (K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh)
      {
         refreshK_Total_No_Of_Reject_Request_In_UT();
         K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh = false;
      }
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_UTKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null)
      {
         for(Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
         {
            KpiRangeBean currentKpiRangeBean = iterator.next();
            // Same id as in the start getter, so both "acceptable" bounds come from one range
            // bean.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_UT/acceptable")) //$NON-NLS-1$
            {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      if (kpiRangeBean == null)
      {
         KPIExecutionInformation kpiExecInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                        "Total Reject Requests in UT", //$NON-NLS-1$
                                        "Total_No._of_Reject_Request_in_UT"); //$NON-NLS-1$
         KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo,
                                             "acceptable", //$NON-NLS-1$
                                             "acceptable"); //$NON-NLS-1$
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
         execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         // Aborts the caller's work here; the end value is never read when the range is absent.
         throw new StopFurtherExecutionException(e);
      }

      XsDecimal ret = null;
      BigDecimal value = null;

      // The end bound can be null even when the start bound is not; each getter checks only its
      // own value.
      value = kpiRangeBean.getEndValue();
      if (value != null)
      {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Acceptable_1568_ES_EndValue_784()",  //$NON-NLS-1$  
               "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
         ret = new XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                        "Total Reject Requests in UT", //$NON-NLS-1$
                                        "Total_No._of_Reject_Request_in_UT"); //$NON-NLS-1$
         KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
         // If the handler returns, this getter hands null to its caller while the start getter may
         // still return a number.
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
         execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Acceptable_1568_ES_EndValue_784()", "Exit:"+ret); //$NON-NLS-1$ //$NON-NLS-2$
      return ret;
   }

   /**
    * Returns the start bound of the "warning" range. Lookup and error handling match the
    * "acceptable" getters, with "warning" as the range name in the missing-range report.
    */
   public XsDecimal getK_Total_No_Of_Reject_Request_In_UT_KR_Warning_1570_KS_StartValue_785() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
   {
      final String METHOD = "getK_Total_No_Of_Reject_Request_In_UT_KR_Warning_1570_KS_StartValue_785()";

      if(logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Warning_1570_KS_StartValue_785()","Entry"); //$NON-NLS-1$ //$NON-NLS-2$
      if (K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh)
      {
         refreshK_Total_No_Of_Reject_Request_In_UT();
         K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh = false;
      }
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_UTKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null)
      {
         for(Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
         {
            KpiRangeBean currentKpiRangeBean = iterator.next();
            // An id ending in "/acceptable" does not match here; only the exact "/warning" id
            // does.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_UT/warning")) //$NON-NLS-1$
            {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      if (kpiRangeBean == null)
      {
         KPIExecutionInformation kpiExecInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                        "Total Reject Requests in UT", //$NON-NLS-1$
                                        "Total_No._of_Reject_Request_in_UT"); //$NON-NLS-1$
         KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo,
                                             "warning", //$NON-NLS-1$
                                             "warning"); //$NON-NLS-1$
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
         execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         // Same stop signal as the other getters, so a missing "warning" range ends execution just
         // as a missing "acceptable" range does.
         throw new StopFurtherExecutionException(e);
      }

      XsDecimal ret = null;
      BigDecimal value = null;

      value = kpiRangeBean.getStartValue();
      if (value != null)
      {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Warning_1570_KS_StartValue_785()",  //$NON-NLS-1$  
               "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
         // Example: a warning start value of 5 becomes an XsDecimal of 5 and is logged first at
         // FINER under CLASSNAME.
         ret = new XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                        "Total Reject Requests in UT", //$NON-NLS-1$
                                        "Total_No._of_Reject_Request_in_UT"); //$NON-NLS-1$
         KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
         execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Warning_1570_KS_StartValue_785()", "Exit:"+ret); //$NON-NLS-1$ //$NON-NLS-2$
      return ret;
   }

   /**
    * Returns the end bound of the "warning" range, read from the same bean as the warning start
    * bound.
    */
   public XsDecimal getK_Total_No_Of_Reject_Request_In_UT_KR_Warning_1570_ES_EndValue_785() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
   {
      final String METHOD = "getK_Total_No_Of_Reject_Request_In_UT_KR_Warning_1570_ES_EndValue_785()";

      if(logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Warning_1570_ES_EndValue_785()","Entry"); //$NON-NLS-1$ //$NON-NLS-2$
      if (K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh)
      {
         refreshK_Total_No_Of_Reject_Request_In_UT();
         K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh = false;
      }
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_UTKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null)
      {
         for(Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
         {
            KpiRangeBean currentKpiRangeBean = iterator.next();
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_UT/warning")) //$NON-NLS-1$
            {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      if (kpiRangeBean == null)
      {
         KPIExecutionInformation kpiExecInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                        "Total Reject Requests in UT", //$NON-NLS-1$
                                        "Total_No._of_Reject_Request_in_UT"); //$NON-NLS-1$
         KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo,
                                             "warning", //$NON-NLS-1$
                                             "warning"); //$NON-NLS-1$
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
         execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         // Thrown only after the handler has reported the failure under the "warning" range name.
         throw new StopFurtherExecutionException(e);
      }

      XsDecimal ret = null;
      BigDecimal value = null;

      // Reads the upper bound of the same "warning" bean that the start getter found.
      value = kpiRangeBean.getEndValue();
      if (value != null)
      {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Warning_1570_ES_EndValue_785()",  //$NON-NLS-1$  
               "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
         ret = new XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                        "Total Reject Requests in UT", //$NON-NLS-1$
                                        "Total_No._of_Reject_Request_in_UT"); //$NON-NLS-1$
         KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
         // Returns null to the caller if the handler does not throw, just as the other getters do
         // for a null bound.
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
         execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Warning_1570_ES_EndValue_785()", "Exit:"+ret); //$NON-NLS-1$ //$NON-NLS-2$
      return ret;
   }

   /**
    * Returns the start bound of the "attention" range, with the same refresh, lookup and reporting
    * steps as the other getters.
    */
   public XsDecimal getK_Total_No_Of_Reject_Request_In_UT_KR_Attention_1572_KS_StartValue_786() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
   {
      final String METHOD = "getK_Total_No_Of_Reject_Request_In_UT_KR_Attention_1572_KS_StartValue_786()";

      if(logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Attention_1572_KS_StartValue_786()","Entry"); //$NON-NLS-1$ //$NON-NLS-2$
      if (K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh)
      {
         refreshK_Total_No_Of_Reject_Request_In_UT();
         K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh = false;
      }
      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_UTKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if (kpiRangeBeans != null)
      {
         for(Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
         {
            KpiRangeBean currentKpiRangeBean = iterator.next();
            // Example: with ranges acceptable, warning and attention in that order, the loop runs
            // three times and breaks on the third.
            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_UT/attention")) //$NON-NLS-1$
            {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }
      if (kpiRangeBean == null)
      {
         KPIExecutionInformation kpiExecInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                        "Total Reject Requests in UT", //$NON-NLS-1$
                                        "Total_No._of_Reject_Request_in_UT"); //$NON-NLS-1$
         KPIRangeExecutionInformation execInfo =
            new KPIRangeExecutionInformation(kpiExecInfo,
                                             "attention", //$NON-NLS-1$
                                             "attention"); //$NON-NLS-1$
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
         execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         // As in the other getters, reporting comes first and the throw follows, so no value is
         // read for a missing "attention" range.
         throw new StopFurtherExecutionException(e);
      }

      XsDecimal ret = null;
      BigDecimal value = null;

      // Only the start value is read here, so a null end value on the same bean does not affect
      // this result.
      value = kpiRangeBean.getStartValue();
      if (value != null)
      {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Attention_1572_KS_StartValue_786()",  //$NON-NLS-1$  
               "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
         ret = new XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo =
            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                        "Total Reject Requests in UT", //$NON-NLS-1$
                                        "Total_No._of_Reject_Request_in_UT"); //$NON-NLS-1$
         KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
         // If the handler returns normally, execution continues to the exit trace and returns
         // null.
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
         execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if(logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_UT_KR_Attention_1572_KS_StartValue_786()", "Exit:"+ret); //$NON-NLS-1$ //$NON-NLS-2$
      return ret;
   }

}
