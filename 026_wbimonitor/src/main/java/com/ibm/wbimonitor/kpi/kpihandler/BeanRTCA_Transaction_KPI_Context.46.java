/*
 * Serves numbers for two monitored KPIs to the code that evaluates this context. Four getters
 * return the start and end values of the warning and attention ranges of the California ratio KPI,
 * and two return the current value and the target of the Colorado ratio KPI. Each KPI's bean is
 * fetched lazily: the first getter that needs it runs the matching refresh and clears that KPI's
 * needs-refresh flag, and every later getter reuses the cached bean. A missing bean or range is
 * reported to MCExceptionHandler and ends execution with StopFurtherExecutionException. A null
 * number is reported and turned into a null return.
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
 * Each California getter repeats one pattern with a different range id and a different end of the
 * range. The Colorado getters read fields straight off the bean, since they need no range lookup.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context
{
   
   /**
    * Runtime class name, used as the source class in the FINER value logs; entry and exit traces
    * use LOGGER_NAME instead.
    */
   private final String   CLASSNAME     = this.getClass().getName();

   private String         LOGGER_NAME   = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";                             //$NON-NLS-1$
   /**
    * Shared by all instances; the second argument names the resource bundle the logger uses to
    * localize its messages.
    */
   static private Logger  logger        = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");                                               

   /**
    * Used by the Colorado refresh to reload the bean. It must be set before the first Colorado
    * getter runs, or the refresh call throws NullPointerException.
    */
   protected KpiAccess kpiAccess = null;
   

   /**
    * Cached California bean, null until refreshK_Ratio_California_Claims is called; each
    * California getter dereferences it right after that call.
    */
   private KpiBean K_Ratio_California_ClaimsKpiBean = null;
   /**
    * Starts true so the first California getter refreshes; this boxed Boolean is unboxed in each
    * if test.
    */
   private Boolean K_Ratio_California_ClaimsKpiBeanNeedsRefresh = true;
   

   private KpiBean K_Ratio_Coloroda_ClaimsKpiBean = null;
   /**
    * Same lazy-refresh rule for the Colorado bean; it is cleared only after
    * refreshK_Ratio_Coloroda_Claims returns normally.
    */
   private Boolean K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh = true;
   
   
   /**
    * Returns the start of the California warning range. For example, a warning range stored as 0.2
    * to 0.5 yields an XsDecimal of 0.2.
    */
   public XsDecimal getK_Ratio_California_Claims_KR_Warning_382_KS_StartValue_191 
      () throws OMRuntimeException
   {
      
      final String METHOD = "getK_Ratio_California_Claims_KR_Warning_382_KS_StartValue_191()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // The flag is cleared after the refresh call, not before, so if the refresh throws, the flag
      // stays true and the next getter tries again.
      if (K_Ratio_California_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Ratio_California_Claims();
         K_Ratio_California_ClaimsKpiBeanNeedsRefresh = false;
      }


      KpiRangeBean kpiRangeBean = null;
      // A null list is treated like a list without the wanted id and ends in the not-found branch
      // below.
      List<KpiRangeBean> kpiRangeBeans = K_Ratio_California_ClaimsKpiBean.getKpiRangeBeans();
      if (kpiRangeBeans != null) {
          Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
          while (iter.hasNext()) {
            KpiRangeBean currentKpiRangeBean = iter.next();
            // Linear scan that stops at the first range whose id matches. With ranges
            // [.../attention, .../warning] it skips the first and picks the second, and any later
            // range with the same id is ignored.
            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_California_Claims/warning")) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
        }
      }
      
      // With no range there is no value to read, so the handler is told which KPI and which range
      // ("warning") failed, and the throw then stops further execution.
      if (kpiRangeBean == null) {
          final KPIExecutionInformation  kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                  "Ratio_California_Claims", 
                  "Ratio_California_Claims");
          final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning" );
          
          KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(t);
      }
      
      XsDecimal ret = null;
      BigDecimal value = null;
      
      
      // Only the start of the range is read here; the matching end-value getter differs only in
      // this call.
      value = kpiRangeBean.getStartValue();
      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         ret = new XsDecimal(value);
      } else {
          // A null start value goes to a separate handler, with a KPI execution record but no
          // range record. The method itself does not throw and returns null.
          final KPIExecutionInformation  kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                  "Ratio_California_Claims", 
                  "Ratio_California_Claims");
          KpiAccessException t = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }


      // Logs the returned value, which shows as "null" when the value was missing.
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
   }

   /**
    * Same lookup as the warning start getter, but returns the range's end value; with the 0.2 to
    * 0.5 example it yields 0.5.
    */
   public XsDecimal getK_Ratio_California_Claims_KR_Warning_382_ES_EndValue_191 
      () throws OMRuntimeException
   {
      
      final String METHOD = "getK_Ratio_California_Claims_KR_Warning_382_ES_EndValue_191()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      if (K_Ratio_California_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Ratio_California_Claims();
         K_Ratio_California_ClaimsKpiBeanNeedsRefresh = false;
      }


      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Ratio_California_ClaimsKpiBean.getKpiRangeBeans();
      if (kpiRangeBeans != null) {
          Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
          while (iter.hasNext()) {
            KpiRangeBean currentKpiRangeBean = iter.next();
            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_California_Claims/warning")) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
        }
      }
      
      if (kpiRangeBean == null) {
          final KPIExecutionInformation  kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                  "Ratio_California_Claims", 
                  "Ratio_California_Claims");
          final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning" );
          
          KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(t);
      }
      
      XsDecimal ret = null;
      BigDecimal value = null;
      
      
      // This call is the only line that differs from the start-value twin, so any change to the
      // lookup or error handling must be made in all four California getters.
      value = kpiRangeBean.getEndValue();
      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         ret = new XsDecimal(value);
      } else {
          final KPIExecutionInformation  kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                  "Ratio_California_Claims", 
                  "Ratio_California_Claims");
          KpiAccessException t = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }


      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
   }

   /**
    * Start of the California attention range. It is identical to the warning getters except for
    * the range id and the name put into the range execution record.
    */
   public XsDecimal getK_Ratio_California_Claims_KR_Attention_384_KS_StartValue_192 
      () throws OMRuntimeException
   {
      
      final String METHOD = "getK_Ratio_California_Claims_KR_Attention_384_KS_StartValue_192()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      if (K_Ratio_California_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Ratio_California_Claims();
         K_Ratio_California_ClaimsKpiBeanNeedsRefresh = false;
      }


      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Ratio_California_ClaimsKpiBean.getKpiRangeBeans();
      if (kpiRangeBeans != null) {
          Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
          while (iter.hasNext()) {
            KpiRangeBean currentKpiRangeBean = iter.next();
            // Matches only the attention id, so a bean holding just a warning range falls through
            // to the not-found branch.
            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_California_Claims/attention")) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
        }
      }
      
      if (kpiRangeBean == null) {
          final KPIExecutionInformation  kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                  "Ratio_California_Claims", 
                  "Ratio_California_Claims");
          final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention" );
          
          KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(t);
      }
      
      XsDecimal ret = null;
      BigDecimal value = null;
      
      
      value = kpiRangeBean.getStartValue();
      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         ret = new XsDecimal(value);
      } else {
          final KPIExecutionInformation  kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                  "Ratio_California_Claims", 
                  "Ratio_California_Claims");
          KpiAccessException t = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }


      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
   }

   /**
    * End of the California attention range; it shares the cached bean and refresh flag with the
    * other three California getters.
    */
   public XsDecimal getK_Ratio_California_Claims_KR_Attention_384_ES_EndValue_192 
      () throws OMRuntimeException
   {
      
      final String METHOD = "getK_Ratio_California_Claims_KR_Attention_384_ES_EndValue_192()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      if (K_Ratio_California_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Ratio_California_Claims();
         K_Ratio_California_ClaimsKpiBeanNeedsRefresh = false;
      }


      KpiRangeBean kpiRangeBean = null;
      List<KpiRangeBean> kpiRangeBeans = K_Ratio_California_ClaimsKpiBean.getKpiRangeBeans();
      if (kpiRangeBeans != null) {
          Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
          while (iter.hasNext()) {
            KpiRangeBean currentKpiRangeBean = iter.next();
            if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_California_Claims/attention")) {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
        }
      }
      
      if (kpiRangeBean == null) {
          final KPIExecutionInformation  kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                  "Ratio_California_Claims", 
                  "Ratio_California_Claims");
          final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention" );
          
          KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
          MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          throw new StopFurtherExecutionException(t);
      }
      
      XsDecimal ret = null;
      BigDecimal value = null;
      
      
      // Reads the end of the attention range; a null here is reported but does not stop execution.
      value = kpiRangeBean.getEndValue();
      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         ret = new XsDecimal(value);
      } else {
          final KPIExecutionInformation  kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                  "Ratio_California_Claims", 
                  "Ratio_California_Claims");
          KpiAccessException t = new KpiAccessException("KPI range value was null");
          MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }


      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
   }

   /**
    * Asks kpiAccess for a fresh Colorado bean, passing in the current one, which is null on the
    * first call, and stores the result in the cached field.
    */
   public void refreshK_Ratio_Coloroda_Claims 
      () throws OMRuntimeException
   {
      final String METHOD ="refreshK_Ratio_Coloroda_Claims() ";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      try
      {
         // The returned bean replaces the field; if this call throws, the field keeps its previous
         // value.
         K_Ratio_Coloroda_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Coloroda_ClaimsKpiBean);
      }
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae)
      {
          final KPIExecutionInformation  kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                  "Ratio_Colorado_Claims", 
                  "Ratio_Coloroda_Claims");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), kae, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          // The spi KpiAccessException is reported and then wrapped, so callers see
          // StopFurtherExecutionException for both failure paths.
          throw new StopFurtherExecutionException(kae);
      }   
      // A null result is the second failure path. The imported KpiAccessException is built here so
      // the handler gets the same kind of report as for a thrown error.
      if (K_Ratio_Coloroda_ClaimsKpiBean == null)
      {
          final KPIExecutionInformation  kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                  "Ratio_Colorado_Claims", 
                  "Ratio_Coloroda_Claims");
          
          KpiAccessException t = new KpiAccessException("KPI Bean was null");
          MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
          // Throwing here keeps the getters from dereferencing a null bean right after the refresh
          // returns.
          throw new StopFurtherExecutionException(t);
         
      }
      else 
      {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Ratio_Coloroda_Claims");
      }
      
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      
   }

   /**
    * Returns the Colorado KPI's current value wrapped as an XsDecimal, or null when the bean holds
    * no value.
    */
   public XsDecimal getK_Ratio_Coloroda_Claims 
      () throws OMRuntimeException
   {
      
      final String METHOD = "getK_Ratio_Coloroda_Claims()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      // The first call refreshes and later calls reuse the bean, since none of these methods sets
      // the flag back to true.
      if (K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Ratio_Coloroda_Claims();
         K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh = false;
      }

      XsDecimal ret = null;
      
      BigDecimal value = null;
      
      // Reads the value directly from the bean, with no range list to search as in the California
      // getters.
      value = K_Ratio_Coloroda_ClaimsKpiBean.getKpiValue();
      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
         ret = new XsDecimal(value);
      } else {
          final KPIExecutionInformation  kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                  "Ratio_Colorado_Claims", 
                  "Ratio_Coloroda_Claims");
          KpiAccessException t = new KpiAccessException("KPI value was null");
          // A null value goes to handleKpiValueNullThrowable and, unlike a missing bean, does not
          // raise StopFurtherExecutionException here.
          MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
   }

   /**
    * Returns the target stored on the Colorado bean, using the same cached bean and refresh flag
    * as getK_Ratio_Coloroda_Claims.
    */
   public XsDecimal getK_Ratio_Coloroda_Claims_Target_90 
      () throws OMRuntimeException
   {
      
      final String METHOD = "getK_Ratio_Coloroda_Claims_Target_90()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

      if (K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Ratio_Coloroda_Claims();
         K_Ratio_Coloroda_ClaimsKpiBeanNeedsRefresh = false;
      }


      XsDecimal ret = null;
      BigDecimal value = null;
      
      
      // Reads the target from the already refreshed bean; a null target is handled in the else
      // branch.
      value = K_Ratio_Coloroda_ClaimsKpiBean.getTarget();
      if (value != null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
         ret = new XsDecimal(value);
      } else {
          final KPIExecutionInformation  kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
                  "Ratio_Colorado_Claims", 
                  "Ratio_Coloroda_Claims");
          KpiAccessException t = new KpiAccessException("KPI target value was null");
          // A missing target is reported through its own handler, and the method then returns
          // null.
          MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), t, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }


      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
      return ret;
   }

}
