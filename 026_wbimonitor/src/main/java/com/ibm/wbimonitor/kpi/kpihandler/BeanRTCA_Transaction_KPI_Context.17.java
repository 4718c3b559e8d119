/*
 * Serves decimal values for two KPIs, Colorado and Florida rejected claims, by reading KpiBean
 * objects that are fetched through the kpiAccess field. Each getter first checks that KPI's
 * needs-refresh flag, refreshes the bean if the flag is set, clears the flag, and then reads the
 * KPI value, its target, or the start or end of one named range. When a bean or range cannot be
 * found, the problem is reported to MCExceptionHandler and a StopFurtherExecutionException stops
 * the evaluation. When the value read is null, the problem is reported to the handler, and if the
 * handler returns, the getter returns null. kpiAccess must be set before the first getter runs,
 * because a refresh calls it.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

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
 * A concrete implementation of a KPI Handler bean class.
 */

public class BeanRTCA_Transaction_KPI_Context extends com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context
                                 implements com.ibm.wbimonitor.kpi.kpihandler.RTCA_Transaction_KPI_Context {
   // Class and logger info
   private final String CLASSNAME = this.getClass().getName();
   /**
    * Used as the source-class argument for the entry and exit traces. The value traces use
    * CLASSNAME instead, so the two kinds of trace lines carry different class names.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:"; 
   /**
    * Static, so every instance shares one logger. The second argument names the resource bundle
    * that the logger uses to resolve messages.
    */
   private static Logger logger = Logger.getLogger(
          "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
          "com.ibm.wbimonitor.server.common.runtimeMessages");
   
   // Variable to store KpiAccess object
   protected KpiAccess kpiAccess = null;

   // KPI Beans
   private KpiBean K_Colorado_Rejected_ClaimsKpiBean = null;
   /**
    * Starts true, so the first getter for this KPI triggers a refresh. The field is private, and
    * this class only ever sets it to false, so later reads on the same object reuse the bean
    * loaded by that first refresh.
    */
   private Boolean K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh = true;
   /**
    * Null until the first refresh. The current value is passed into refreshKpiValueTargetRanges
    * and replaced by whatever that call returns.
    */
   private KpiBean K_Florida_Rejected_ClaimsKpiBean = null;
   private Boolean K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh = true;

   /*
    * getK_Colorado_Rejected_Claims_KR_Attention_252_KS_StartValue_126
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Colorado_Rejected_Claims_KR_Attention_252_KS_StartValue_126() throws OMRuntimeException
   {
	  // Method name passed to the entry and exit traces.
	  final String METHOD = "getK_Colorado_Rejected_Claims_KR_Attention_252_KS_StartValue_126()";
      if (logger.isLoggable(WsLevel.FINEST)) {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
      }
      // The flag is cleared only after the refresh returns. If the refresh throws, the flag stays
      // true and the next call tries again.
      if (K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Colorado_Rejected_Claims();
         K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh = false;
      }

	  // Get KPI bean target ranges
	  List<KpiRangeBean> kpiRangeBeans = K_Colorado_Rejected_ClaimsKpiBean.getKpiRangeBeans();
	
	  // Search for the KPI range bean with the range ID.
	  KpiRangeBean kpiRangeBean = null;
	  // A null range list is handled like an empty one: the search finds nothing and control
	  // reaches the not-found branch below.
	  if (kpiRangeBeans != null){
		  // Uses a raw Iterator, so each element has to be cast back to KpiRangeBean.
		  for (Iterator i = kpiRangeBeans.iterator(); i.hasNext(); ){
			  KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
			  // Matches on the full range ID path, and the first bean with that exact ID wins. For
			  // example, a range whose ID is only "attention" would not match.
			  if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Colorado_Rejected_Claims/attention")){
				  kpiRangeBean = currentKpiRangeBean;
				  break;
			  }
		  }
	  }
	
	  // If a KPI range bean wasn't found then throw an exception
	  if(kpiRangeBean==null) 
	  {
		  // Builds the report context from the KPI context definition, the KPI's display name and
		  // the KPI's ID. It is then wrapped with the range's name and ID so the handler can tell
		  // which range was missing.
		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Colorado Rejected Claims","Colorado_Rejected_Claims");
		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
		  // Thrown whatever the handler did, so a caller never receives a value when the range is
		  // absent.
		  throw new StopFurtherExecutionException(e);
	  }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
	  BigDecimal value  = null;

	  // Retrieve the KPI range start value
	  value = kpiRangeBean.getStartValue();
	  // A null start value does not throw here. It is reported, and ret stays null.
	  if (value != null)
	  {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Colorado_Rejected_Claims_KR_Attention_252_KS_StartValue_126()",
               new StringBuilder().append("KPI Value received from KPI Bean=").append(value).toString()); //$NON-NLS-1$
         }
         // Wraps the BigDecimal in the expression-layer decimal type that callers expect.
         ret = new XsDecimal(value);
	  }
	  else
	  {
		 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Colorado Rejected Claims","Colorado_Rejected_Claims");
		 KpiAccessException e = new KpiAccessException("KPI range value was null");
		 // This report carries only KPI-level information, not the range-level wrapper used in the
		 // not-found case.
		 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
	  }
	  // The exit trace prints ret, which shows "null" when the value was missing.
	  if (logger.isLoggable(WsLevel.FINEST)) {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
      }
	  return ret;
   }

   /*
    * getK_Colorado_Rejected_Claims_KR_Attention_252_ES_EndValue_126
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Colorado_Rejected_Claims_KR_Attention_252_ES_EndValue_126() throws OMRuntimeException
   {
	  // Same steps as the start-value getter for this range, except that the end of the range is
	  // read.
	  final String METHOD = "getK_Colorado_Rejected_Claims_KR_Attention_252_ES_EndValue_126()";
      if (logger.isLoggable(WsLevel.FINEST)) {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
      }
      // Shares the Colorado flag with the start-value getter, so whichever of the two runs first
      // performs the only refresh.
      if (K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Colorado_Rejected_Claims();
         K_Colorado_Rejected_ClaimsKpiBeanNeedsRefresh = false;
      }

	  // Get KPI bean target ranges
	  List<KpiRangeBean> kpiRangeBeans = K_Colorado_Rejected_ClaimsKpiBean.getKpiRangeBeans();
	
	  // Search for the KPI range bean with the range ID.
	  KpiRangeBean kpiRangeBean = null;
	  if (kpiRangeBeans != null){
		  for (Iterator i = kpiRangeBeans.iterator(); i.hasNext(); ){
			  KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
			  // Looks up the same "attention" range as the start-value getter.
			  if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Colorado_Rejected_Claims/attention")){
				  kpiRangeBean = currentKpiRangeBean;
				  break;
			  }
		  }
	  }
	
	  // If a KPI range bean wasn't found then throw an exception
	  if(kpiRangeBean==null) 
	  {
		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Colorado Rejected Claims","Colorado_Rejected_Claims");
		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
	      // Evaluation stops here even if the handler returned normally.
	      throw new StopFurtherExecutionException(e);
	  }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
	  BigDecimal value  = null;

	  // Retrieve the KPI range end value
	  value = kpiRangeBean.getEndValue();
	  // A null end value is reported, and the method returns null if the handler returns.
	  if (value != null)
	  {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Colorado_Rejected_Claims_KR_Attention_252_ES_EndValue_126()",
               new StringBuilder().append("KPI Value received from KPI Bean=").append(value).toString()); //$NON-NLS-1$
         }
         ret = new XsDecimal(value);
	  }
	  else
	  {
		 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Colorado Rejected Claims","Colorado_Rejected_Claims");
		 KpiAccessException e = new KpiAccessException("KPI range value was null");
		 // Reports through the range-value handler, the same one the start getter uses.
		 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
	  }
	  if (logger.isLoggable(WsLevel.FINEST)) {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
      }
	  return ret;
   }

   /*
    * refreshK_Florida_Rejected_Claims
    */
   public void refreshK_Florida_Rejected_Claims() throws OMRuntimeException
   {
     // Refreshes the Florida bean. Every Florida getter calls this the first time it finds the
     // Florida flag set.
     final String METHOD = "refreshK_Florida_Rejected_Claims() ";
     if (logger.isLoggable(WsLevel.FINEST)) {
   	 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
     }
     try
     {
        // Passes the current bean, which is null on the first call, and stores the returned bean
        // in its place.
        K_Florida_Rejected_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Florida_Rejected_ClaimsKpiBean);
     }
     catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
     {
    	// A checked access failure from the KPI service is reported and then rethrown as
    	// StopFurtherExecutionException, so callers do not have to handle the service's exception
    	// type.
    	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
        throw new StopFurtherExecutionException(e);
     }
     // The service can return null without throwing. That outcome is treated as the same failure
     // as an exception.
     if (K_Florida_Rejected_ClaimsKpiBean == null)
     {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");

        // This is the server-side KpiAccessException type imported at the top, not the
        // service-layer type caught above. It exists only to carry the message to the handler.
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
        throw new StopFurtherExecutionException(e);
     }
     // Records which KPI path was refreshed.
     if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Florida_Rejected_Claims"); //$NON-NLS-1$
     }
     if (logger.isLoggable(WsLevel.FINEST)) {
  	 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
     }
   }


   /*
    * getK_Florida_Rejected_Claims
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Florida_Rejected_Claims() throws OMRuntimeException
   {
      // Returns the current value of the Florida KPI itself, not a range bound or the target.
      final String METHOD = "getK_Florida_Rejected_Claims()";
      if (logger.isLoggable(WsLevel.FINEST)) {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
      }
      // Uses the same Florida flag as the target and range getters, so a refresh here also serves
      // those getters on this object.
      if (K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Florida_Rejected_Claims();
         K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh = false;
      }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
	  BigDecimal value  = null;


      // Retrieve the KPI value
      value = K_Florida_Rejected_ClaimsKpiBean.getKpiValue();
      // A null KPI value goes to the value-specific handler, and the method returns null if the
      // handler returns.
      if (value != null)
      {
    	 if (logger.isLoggable(WsLevel.FINER)) {
             logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                new StringBuilder().append("KPI Value received from KPI Bean=").append(value).toString()); //$NON-NLS-1$
          }
         // The XsDecimal returned here wraps the bean's BigDecimal value.
         ret = new XsDecimal(value);
      }
      else
      {
     	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
     	 KpiAccessException e = new KpiAccessException("KPI value was null");
     	 MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
      }
	  return ret;
   }


   /*
    * getK_Florida_Rejected_Claims_Target
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Florida_Rejected_Claims_Target_68() throws OMRuntimeException
   {
	  // Returns the Florida target value, taken from the same bean that the value getter reads.
	  final String METHOD = "getK_Florida_Rejected_Claims_Target_68()";
      if (logger.isLoggable(WsLevel.FINEST)) {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
      }
      // If the value getter already ran on this object, this check is skipped and the refreshed
      // bean is reused.
      if (K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Florida_Rejected_Claims();
         K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh = false;
      }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
	  BigDecimal value  = null;

      // Retrieve the KPI target value
      value = K_Florida_Rejected_ClaimsKpiBean.getTarget();
      // A null target has its own handler, separate from the one used for a null KPI value.
      if (value != null)
      {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
               new StringBuilder().append("KPI Value received from KPI Bean=").append(value).toString()); //$NON-NLS-1$
         }
         ret = new XsDecimal(value);
      }
      else
      {
    	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
    	 KpiAccessException e = new KpiAccessException("KPI target value was null");
    	 // If the handler returns, ret is still null and is returned.
    	 MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
      }
      return ret;
   }


   /*
    * getK_Florida_Rejected_Claims_KR_Acceptable_254_KS_StartValue_127
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Florida_Rejected_Claims_KR_Acceptable_254_KS_StartValue_127() throws OMRuntimeException
   {
	  // Reads the start of the Florida "acceptable" range. The lookup follows the same rules as
	  // the Colorado "attention" getters.
	  final String METHOD = "getK_Florida_Rejected_Claims_KR_Acceptable_254_KS_StartValue_127()";
      if (logger.isLoggable(WsLevel.FINEST)) {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
      }
      // Shares the Florida flag, so at most one refresh happens across all Florida getters on this
      // object.
      if (K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Florida_Rejected_Claims();
         K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh = false;
      }

	  // Get KPI bean target ranges
	  List<KpiRangeBean> kpiRangeBeans = K_Florida_Rejected_ClaimsKpiBean.getKpiRangeBeans();
	
	  // Search for the KPI range bean with the range ID.
	  KpiRangeBean kpiRangeBean = null;
	  // A null list leads to the not-found branch.
	  if (kpiRangeBeans != null){
		  for (Iterator i = kpiRangeBeans.iterator(); i.hasNext(); ){
			  KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
			  // The match needs the full path with the "acceptable" suffix.
			  if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Florida_Rejected_Claims/acceptable")){
				  kpiRangeBean = currentKpiRangeBean;
				  break;
			  }
		  }
	  }
	
	  // If a KPI range bean wasn't found then throw an exception
	  if(kpiRangeBean==null) 
	  {
		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
		  // Range-level context for the report, naming the "acceptable" range.
		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
		  // Stops further evaluation after reporting.
		  throw new StopFurtherExecutionException(e);
	  }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
	  BigDecimal value  = null;

	  // Retrieve the KPI range start value
	  value = kpiRangeBean.getStartValue();
	  // A null start is reported rather than thrown.
	  if (value != null)
	  {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Florida_Rejected_Claims_KR_Acceptable_254_KS_StartValue_127()",
               new StringBuilder().append("KPI Value received from KPI Bean=").append(value).toString()); //$NON-NLS-1$
         }
         // The returned XsDecimal wraps the start value.
         ret = new XsDecimal(value);
	  }
	  else
	  {
		 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
		 KpiAccessException e = new KpiAccessException("KPI range value was null");
		 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
	  }
	  if (logger.isLoggable(WsLevel.FINEST)) {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
      }
	  return ret;
   }

   /*
    * getK_Florida_Rejected_Claims_KR_Acceptable_254_ES_EndValue_127
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Florida_Rejected_Claims_KR_Acceptable_254_ES_EndValue_127() throws OMRuntimeException
   {
	  // Same steps as the start getter above, but reads the end of the "acceptable" range.
	  final String METHOD = "getK_Florida_Rejected_Claims_KR_Acceptable_254_ES_EndValue_127()";
      if (logger.isLoggable(WsLevel.FINEST)) {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
      }
      // Refreshes only if no Florida getter has yet refreshed on this object.
      if (K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh)
      {
         refreshK_Florida_Rejected_Claims();
         K_Florida_Rejected_ClaimsKpiBeanNeedsRefresh = false;
      }

	  // Get KPI bean target ranges
	  List<KpiRangeBean> kpiRangeBeans = K_Florida_Rejected_ClaimsKpiBean.getKpiRangeBeans();
	
	  // Search for the KPI range bean with the range ID.
	  KpiRangeBean kpiRangeBean = null;
	  if (kpiRangeBeans != null){
		  for (Iterator i = kpiRangeBeans.iterator(); i.hasNext(); ){
			  KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
			  // Looks up the same "acceptable" range ID as the start getter.
			  if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Florida_Rejected_Claims/acceptable")){
				  kpiRangeBean = currentKpiRangeBean;
				  break;
			  }
		  }
	  }
	
	  // If a KPI range bean wasn't found then throw an exception
	  if(kpiRangeBean==null) 
	  {
		  KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
		  KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
		  KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		  MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
	      // Thrown after the handler reports the missing range.
	      throw new StopFurtherExecutionException(e);
	  }

      com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
	  BigDecimal value  = null;

	  // Retrieve the KPI range end value
	  value = kpiRangeBean.getEndValue();
	  // A null end value is reported, and ret stays null.
	  if (value != null)
	  {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Florida_Rejected_Claims_KR_Acceptable_254_ES_EndValue_127()",
               new StringBuilder().append("KPI Value received from KPI Bean=").append(value).toString()); //$NON-NLS-1$
         }
         ret = new XsDecimal(value);
	  }
	  else
	  {
		 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Florida Rejected Claims","Florida_Rejected_Claims");
		 KpiAccessException e = new KpiAccessException("KPI range value was null");
		 // Reports through the range-value handler.
		 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
	  }
	  if (logger.isLoggable(WsLevel.FINEST)) {
    	  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret); //$NON-NLS-1$
      }
	  // Returns null only when the end value was null and the handler returned normally.
	  return ret;
   }

}
