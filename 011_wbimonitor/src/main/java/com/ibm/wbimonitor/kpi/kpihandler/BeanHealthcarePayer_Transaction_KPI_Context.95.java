/*
 * Serves one KPI's current value, its target and the start and end of its named ranges as
 * XsDecimal values, reading them from KPI beans that are fetched through kpiAccess. Each getter
 * checks a per-KPI refresh flag, refreshes the cached bean on first use and then reads from the
 * cached copy. Range getters also search the bean's range list for a fixed range id. A refresh
 * failure or a missing range is reported through MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A null value is reported through the handler, and the getter
 * returns null once the handler returns.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are not declared
 * here, so they come from the base class or the interface; every failure report depends on them.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context
{
   /**
    * Uses the runtime class, so a subclass's FINER value messages carry the subclass name, while
    * Entry and Exit messages always use LOGGER_NAME.
    */
   private final String CLASSNAME = this.getClass().getName();
   /**
    * Passed as the source class for Entry and Exit traces and to every MCExceptionHandler call, so
    * handler output carries this same name.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
   
   /**
    * Static, so all instances share one logger, which is bound to the runtimeMessages resource
    * bundle.
    */
   private static Logger        		logger         = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
   
   /**
    * Must be assigned before the first MN getter runs, because refreshK_Total_No_Of_Request_In_MN
    * dereferences it and a null here ends in a NullPointerException.
    */
   protected KpiAccess kpiAccess = null;
   
   /**
    * Cached bean for the MI KPI; the range getters below read it only after the MI refresh call
    * has run.
    */
   private KpiBean K_Total_No_Of_Request_In_MIKpiBean = null;
   /**
    * Starts true so the first getter loads the bean; nothing shown sets it back to true, so later
    * reads reuse the cached bean.
    */
   private Boolean K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh = true;

   /**
    * Returns the start boundary of the MI "attention" range.
    */
   @Override
   public XsDecimal getK_Total_No_Of_Request_In_MI_KR_Attention_988_KS_StartValue_494() throws OMRuntimeException {
      final String METHOD = "getK_Total_No_Of_Request_In_MI_KR_Attention_988_KS_StartValue_494()";
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

      // The bean is loaded lazily, once, by whichever MI getter runs first.
      if(K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh)
      {
         refreshK_Total_No_Of_Request_In_MI();
         // Cleared only after the refresh returns normally; if the refresh throws, the flag stays
         // true and the next call tries again.
         K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh = false;
      }

      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MIKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      // A null range list is handled like a list with no match and leads to the failure branch
      // below.
      if(kpiRangeBeans!=null)
      {
         for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
         {
            // Exact string match, and the first match wins. With ranges ".../attention" and
            // ".../acceptable", the loop stops at the first one.
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MI/attention"))
            {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }

      // A missing range is fatal, unlike a missing value: the caller cannot get a result for a
      // range that does not exist.
      if(kpiRangeBean == null)
      {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MI","Total_No._of_Request_in_MI");
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
         
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         // Thrown after the handler returns, so execution stops even if the handler only logs.
         throw new StopFurtherExecutionException(e);
      }
      
      XsDecimal ret = null;
      BigDecimal value = null;

      
      value = kpiRangeBean.getStartValue();   
   
      // When the start value is null, the failure is reported but nothing is thrown, so the method
      // returns null.
      if(value != null)
      {
         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
         ret = new XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MI","Total_No._of_Request_in_MI");               
         KpiAccessException e  = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      // Logs "Exit:null" when the value was missing.
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

      return ret;
   }

   /**
    * Same lookup as the start-value getter, but returns the end boundary of the MI "attention"
    * range.
    */
   @Override
   public XsDecimal getK_Total_No_Of_Request_In_MI_KR_Attention_988_ES_EndValue_494() throws OMRuntimeException {
      final String METHOD = "getK_Total_No_Of_Request_In_MI_KR_Attention_988_ES_EndValue_494()";
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

      // Shares the same flag and bean as the other MI getter, so at most one refresh happens
      // across both.
      if(K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh)
      {
         refreshK_Total_No_Of_Request_In_MI();
         K_Total_No_Of_Request_In_MIKpiBeanNeedsRefresh = false;
      }

      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MIKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if(kpiRangeBeans!=null)
      {
         for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
         {
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MI/attention"))
            {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }

      if(kpiRangeBean == null)
      {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MI","Total_No._of_Request_in_MI");
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
         
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      
      XsDecimal ret = null;
      BigDecimal value = null;

      
      // The end value is read from the same range object that the start getter finds.
      value = kpiRangeBean.getEndValue();   
   
      if(value != null)
      {
         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
         ret = new XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MI","Total_No._of_Request_in_MI");               
         KpiAccessException e  = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

      return ret;
   }

   /**
    * Cached bean for the MN KPI, shared by its value, target and range getters.
    */
   private KpiBean K_Total_No_Of_Request_In_MNKpiBean = null;
   /**
    * Same one-time lazy refresh rule as the MI flag.
    */
   private Boolean K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh = true;

   /**
    * Refreshes the KPI bean with its value, target and ranges.
    */
   public void refreshK_Total_No_Of_Request_In_MN() throws OMRuntimeException 
   {
      final String METHOD = "refreshK_Total_No_Of_Request_In_MN() ";
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
      try 
      {
         // Passes the current bean (null on the first call) and replaces it with whatever comes
         // back, so the field holds the latest result.
         K_Total_No_Of_Request_In_MNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_MNKpiBean);
      } 
      catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
      {
         // An access failure is reported with the MN KPI details and then stops execution, so a
         // getter never reads a bean that failed to refresh.
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MN","Total_No._of_Request_in_MN");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
       
      // A null result with no exception is treated the same as a failure, so every caller can
      // dereference the bean once this method returns.
      if(K_Total_No_Of_Request_In_MNKpiBean == null)
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MN","Total_No._of_Request_in_MN");
         KpiAccessException e = new KpiAccessException("KPI Bean was null");
         MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }

      
      // Logged only when the refresh succeeds and the bean is non-null.
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Request_in_MN");
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
   }
   
   /**
    * Returns the MN KPI's current value.
    */
   @Override
   public XsDecimal getK_Total_No_Of_Request_In_MN() throws OMRuntimeException {
      final String METHOD = "getK_Total_No_Of_Request_In_MN()";
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

      // The first MN getter to run triggers the refresh; the others reuse the bean.
      if(K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh)
      {
         refreshK_Total_No_Of_Request_In_MN();
         K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh = false;
      }

      XsDecimal ret = null;
      BigDecimal value = null;

      
      // Reads the KPI value itself, not a target or range field.
      value = K_Total_No_Of_Request_In_MNKpiBean.getKpiValue();   
   
      // A null value is reported as a value-null case, not a range-null case, then null is
      // returned.
      if(value != null)
      {
         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
         ret = new XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MN","Total_No._of_Request_in_MN");
         KpiAccessException e = new KpiAccessException("KPI value was null");
         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

      return ret;
   }

   /**
    * Returns the MN KPI's target.
    */
   @Override
   public XsDecimal getK_Total_No_Of_Request_In_MN_Target_167() throws OMRuntimeException {
      final String METHOD = "getK_Total_No_Of_Request_In_MN_Target_167()";
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

      if(K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh)
      {
         refreshK_Total_No_Of_Request_In_MN();
         K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh = false;
      }

      XsDecimal ret = null;
      BigDecimal value = null;

      
      // A null target goes to the target-specific handler below, and the method still returns
      // null.
      value = K_Total_No_Of_Request_In_MNKpiBean.getTarget();   
   
      if(value != null)
      {
         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
         ret = new XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MN","Total_No._of_Request_in_MN");
         KpiAccessException e = new KpiAccessException("KPI target value was null");
         MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

      return ret;
   }

   /**
    * Returns the start boundary of the MN "acceptable" range.
    */
   @Override
   public XsDecimal getK_Total_No_Of_Request_In_MN_KR_Acceptable_990_KS_StartValue_495() throws OMRuntimeException {
      final String METHOD = "getK_Total_No_Of_Request_In_MN_KR_Acceptable_990_KS_StartValue_495()";
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

      if(K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh)
      {
         refreshK_Total_No_Of_Request_In_MN();
         K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh = false;
      }

      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MNKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if(kpiRangeBeans!=null)
      {
         for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
         {
            // Looks for the id ".../Total_No._of_Request_in_MN/acceptable"; a range with any other
            // id, or with different letter case, is skipped.
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MN/acceptable"))
            {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }

      if(kpiRangeBean == null)
      {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MN","Total_No._of_Request_in_MN");
         // The range details name "acceptable" so the handler can report which range was missing.
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
         
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      
      XsDecimal ret = null;
      BigDecimal value = null;

      
      // The start value is wrapped only when it is non-null; otherwise the range-value-null
      // handler is called.
      value = kpiRangeBean.getStartValue();   
   
      if(value != null)
      {
         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
         ret = new XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MN","Total_No._of_Request_in_MN");               
         KpiAccessException e  = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

      return ret;
   }

   /**
    * Returns the end boundary of the MN "acceptable" range, found the same way as its start.
    */
   @Override
   public XsDecimal getK_Total_No_Of_Request_In_MN_KR_Acceptable_990_ES_EndValue_495() throws OMRuntimeException {
      final String METHOD = "getK_Total_No_Of_Request_In_MN_KR_Acceptable_990_ES_EndValue_495()";
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

      if(K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh)
      {
         refreshK_Total_No_Of_Request_In_MN();
         K_Total_No_Of_Request_In_MNKpiBeanNeedsRefresh = false;
      }

      List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MNKpiBean.getKpiRangeBeans();
      KpiRangeBean kpiRangeBean = null;
      if(kpiRangeBeans!=null)
      {
         for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
         {
            if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_MN/acceptable"))
            {
               kpiRangeBean = currentKpiRangeBean;
               break;
            }
         }
      }

      // With no matching range, this throws before any value is read.
      if(kpiRangeBean == null)
      {
         KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MN","Total_No._of_Request_in_MN");
         KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
         
         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
         throw new StopFurtherExecutionException(e);
      }
      
      XsDecimal ret = null;
      BigDecimal value = null;

      
      // Reads the end boundary of the matched range, then wraps it only when it is non-null.
      value = kpiRangeBean.getEndValue();   
   
      if(value != null)
      {
         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
         ret = new XsDecimal(value);
      }
      else
      {
         KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in MN","Total_No._of_Request_in_MN");               
         KpiAccessException e  = new KpiAccessException("KPI range value was null");
         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
      }
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

      return ret;
   }

}
