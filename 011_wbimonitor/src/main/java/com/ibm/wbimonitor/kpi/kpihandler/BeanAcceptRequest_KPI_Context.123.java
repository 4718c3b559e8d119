/*
 * Serves the current value, target and range bounds of two inactive-patient KPIs, MN and MS, as
 * XsDecimal values. Each getter first checks its KPI's NeedsRefresh flag and, if set, reloads the
 * cached KpiBean through kpiAccess before reading from it. Range getters scan the cached bean's
 * KpiRangeBean list for one fixed range id and return that range's start or end value. Failures
 * are reported through MCExceptionHandler with execution information built from the context. A
 * missing bean or range also throws StopFurtherExecutionException, while a null value, target or
 * bound is only reported, and null is returned if the handler returns normally.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Relies on getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation, called
 * without qualification, to build every failure report.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{
   /**
    * Resolved at runtime through getClass, so a subclass logs under its own name; used as the
    * source class only in the FINER value messages.
    */
   private final String CLASSNAME = getClass().getName();
   /**
    * Used as the source class in the FINEST entry and exit messages and passed to every
    * MCExceptionHandler call in this class.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
   /**
    * Static, so all instances share it; the second argument names the resource bundle used for
    * localized runtime messages.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
   /**
    * Must be assigned before any refresh runs; while it is null, the refresh call throws
    * NullPointerException, which the catch for the SPI KpiAccessException does not intercept.
    */
   protected KpiAccess kpiAccess = null;
   /**
    * Cached bean for the MN KPI; it is replaced only by
    * refreshK_Total_No_Of_Inactive_Patient_In_MN, which the MN getters call while the flag below
    * is true.
    */
   private KpiBean K_Total_No_Of_Inactive_Patient_In_MNKpiBean = null;
   /**
    * Starts true, so the first MN getter call loads the bean; after that, MN getters reuse the
    * cached bean until the flag is set true again.
    */
   private Boolean K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh = true;
   /**
    * Cached bean for the MS KPI; replaced only in refreshK_Total_No_Of_Inactive_Patient_In_MS, so
    * it stays null until the first MS getter call.
    */
   private KpiBean K_Total_No_Of_Inactive_Patient_In_MSKpiBean = null;
   /**
    * One flag is shared by all MS getters, so whichever of them runs first performs the refresh
    * for the others.
    */
   private Boolean K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh = true;
   /**
     * M_K_Total_No_Of_Inactive_Patient_In_MN_KR_Attention_448_KS_StartValue_224
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_KR_Attention_448_KS_StartValue_224() throws OMRuntimeException{
         String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MN_KR_Attention_448_KS_StartValue_224()";
         if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         // Refresh for this KPI has been preformed for this event so no update required
         if (K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh)
         {
             // The flag is cleared only after this call returns, so if the refresh throws, the
             // flag stays true and the next call retries the refresh.
             refreshK_Total_No_Of_Inactive_Patient_In_MN();
             // Refresh has been completed no need to refresh again for this event
             K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh = false;
         }
         // Get the range for this KPI
         List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MNKpiBean.getKpiRangeBeans();
         // Stays null if the list is null, empty, or holds no range with the wanted id; all three
         // cases take the same failure path below.
         KpiRangeBean kpiRangeBean = null;
         if (kpiRangeBeans != null)
         {
        	 for(Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
             {
             	KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
             	// The first range whose id matches exactly wins and later duplicates are ignored.
             	// For example, ranges with ids ending "/acceptable" and "/attention" skip the
             	// first and select the second. A range with a null id throws NullPointerException
             	// here.
             	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MN/attention"))
             	{
             		kpiRangeBean = currentKpiRangeBean;
             		break;
             	}
             }
         }
         // Unlike a null bound below, a missing range is both reported and aborts the method, so
         // callers never receive a result from a range that does not exist.
         if (kpiRangeBean == null)
         {
        	 // The KPI-level information carries the display name and the id; the range-level
        	 // information wraps it and adds the "attention" range.
        	 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
        	 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
	         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
	  				 e, 
	  				 execInfo,
	  				 null,
	  				 getCurrentEvent(),
	  				 logger,
	  				 LOGGER_NAME);
		     throw new StopFurtherExecutionException(e);
         }
         // Remains null unless the bound exists, and it is returned as null if the null-value
         // handler returns without throwing.
         XsDecimal ret = null;
         // Storage for the KPI value
         BigDecimal value = null;
         // Get the value for the particular range
         value = kpiRangeBean.getStartValue();
         // Value Exists
         if (value != null)
         {
            if (logger.isLoggable(java.util.logging.Level.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            // Wraps the BigDecimal unchanged; a start value of 12.5 is returned as an XsDecimal
            // holding 12.5.
            ret = new XsDecimal(value);
         }
         else
         {
        	 // Only KPI-level information is built here, not range information. Nothing is thrown
        	 // in this branch, so execution continues to return ret as null if the handler
        	 // returns.
        	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
 	         KpiAccessException e = new KpiAccessException("KPI range value was null");
 	         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
 	  				 e, 
 	  				 execInfo,
 	  				 null,
 	  				 getCurrentEvent(),
 	  				 logger,
 	  				 LOGGER_NAME);
         }
         if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
         // Returns null only when the range exists but its start value is null and the handler did
         // not throw.
         return ret;
    }
    
    /**
     * M_K_Total_No_Of_Inactive_Patient_In_MN_KR_Attention_448_ES_EndValue_224
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MN_KR_Attention_448_ES_EndValue_224() throws OMRuntimeException{
         // Same steps as the start-value getter above, except that the selected range's end value
         // is read instead.
         String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MN_KR_Attention_448_ES_EndValue_224()";
         if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         // Refresh for this KPI has been preformed for this event so no update required
         if (K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh)
         {
             // The refresh is shared with the start-value getter through the same flag, so calling
             // both after one refresh reads both bounds from the same bean.
             refreshK_Total_No_Of_Inactive_Patient_In_MN();
             // Refresh has been completed no need to refresh again for this event
             K_Total_No_Of_Inactive_Patient_In_MNKpiBeanNeedsRefresh = false;
         }
         // Get the range for this KPI
         List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MNKpiBean.getKpiRangeBeans();
         // Null when the list is null, empty or has no "attention" range, which leads to the abort
         // below.
         KpiRangeBean kpiRangeBean = null;
         if (kpiRangeBeans != null)
         {
        	 for(Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
             {
             	KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
             	// Same exact, first-match lookup as the start-value getter, so both bounds always
             	// come from the same range bean.
             	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MN/attention"))
             	{
             		kpiRangeBean = currentKpiRangeBean;
             		break;
             	}
             }
         }
         // Reports the missing range and throws, so the end-value read below always has a range
         // bean.
         if (kpiRangeBean == null)
         {
        	 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
        	 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
	         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
	  				 e, 
	  				 execInfo,
	  				 null,
	  				 getCurrentEvent(),
	  				 logger,
	  				 LOGGER_NAME);
		     throw new StopFurtherExecutionException(e);
         }
         XsDecimal ret = null;
         // Storage for the KPI value
         BigDecimal value = null;
         // Get the value for the particular range
         value = kpiRangeBean.getEndValue();
         // Value Exists
         if (value != null)
         {
            if (logger.isLoggable(java.util.logging.Level.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            // Example: an end value of 20 becomes an XsDecimal holding 20.
            ret = new XsDecimal(value);
         }
         else
         {
        	 // A null end value is reported but not thrown; the method then returns null if the
        	 // handler returns.
        	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
 	         KpiAccessException e = new KpiAccessException("KPI range value was null");
 	         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
 	  				 e, 
 	  				 execInfo,
 	  				 null,
 	  				 getCurrentEvent(),
 	  				 logger,
 	  				 LOGGER_NAME);
         }
         if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
         return ret;
    }
    
    /**
     * Method : refreshK_Total_No_Of_Inactive_Patient_In_MS()
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_MS() throws OMRuntimeException
    {
         String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_MS() ";
         if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         try
         {
        	 // Passes the current cached bean, which is null before the first refresh, and
        	 // replaces the cache with whatever is returned.
        	 K_Total_No_Of_Inactive_Patient_In_MSKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_MSKpiBean);
         } 
         catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
         {
        	 // The caught exception is the SPI KpiAccessException, a different class from the
        	 // server KpiAccessException created elsewhere here; it is reported and then wrapped
        	 // so processing stops.
        	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MS", "Total_No._of_Inactive_Patient_in_MS");
   			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
		  				 											e, 
		  				 											execInfo,
		  				 											null,
		  				 											getCurrentEvent(),
		  				 											logger,
		  				 											LOGGER_NAME);
   			 // Throwing here leaves the getter's NeedsRefresh flag true, because the getter clears
   			 // it only after this method returns.
   			 throw new StopFurtherExecutionException(e);
         }
         // A null result counts as a refresh failure, which ensures that once this method returns,
         // every MS getter can dereference the cached bean.
         if (K_Total_No_Of_Inactive_Patient_In_MSKpiBean == null)
         {
        	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MS", "Total_No._of_Inactive_Patient_in_MS");
      	     KpiAccessException e = new KpiAccessException("KPI Bean was null");
      	     MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
   	  				 e, 
   	  				 execInfo,
   	  				 null,
   	  				 getCurrentEvent(),
   	  				 logger,
   	  				 LOGGER_NAME);
      	     throw new StopFurtherExecutionException(e);
         }
         // Logs the fixed MS KPI path, not anything read from the bean.
         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,  METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Inactive_Patient_in_MS");
         if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    
    
    
    /**
     * M_K_Total_No_Of_Inactive_Patient_In_MS
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS() throws OMRuntimeException{
         // Reads the KPI's current value, as opposed to the target or a range bound read by the
         // other MS getters.
         String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MS()";
         if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         // Refresh for this KPI has been preformed for this event so no update required
         if (K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh)
         {
             // Cleared after a successful refresh, so later MS getters skip kpiAccess until the
             // flag is set true again.
             refreshK_Total_No_Of_Inactive_Patient_In_MS();
             // Refresh has been completed no need to refresh again for this event
             K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh = false;
         }
         // Returned as null only when the bean has no value and the handler returns normally.
         XsDecimal ret = null;
         // Storage for the KPI value
         BigDecimal value = null;
         // Get the KPI Value
         value = K_Total_No_Of_Inactive_Patient_In_MSKpiBean.getKpiValue();
         // Value Exists
         if (value != null)
         {
            if (logger.isLoggable(java.util.logging.Level.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            // Example: a KPI value of 7 becomes an XsDecimal holding 7.
            ret = new XsDecimal(value);
         }
         else
         {
        	 // Uses the value-null handler rather than the range or target variants, so the report
        	 // identifies which part of the bean was missing.
        	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MS", "Total_No._of_Inactive_Patient_in_MS");
 	         KpiAccessException e = new KpiAccessException("KPI value was null");
 	         MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), 
 	  				 e, 
 	  				 execInfo,
 	  				 null,
 	  				 getCurrentEvent(),
 	  				 logger,
 	  				 LOGGER_NAME);
         }
         if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
         // May return null, so callers must handle a null result.
         return ret;
    }
    
    /**
     * M_K_Total_No_Of_Inactive_Patient_In_MS_Target_75
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_Target_75() throws OMRuntimeException{
         // Returns the KPI's target rather than its current value; both come from the same cached
         // MS bean.
         String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MS_Target_75()";
         if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         // Refresh for this KPI has been preformed for this event so no update required
         if (K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh)
         {
             refreshK_Total_No_Of_Inactive_Patient_In_MS();
             // Refresh has been completed no need to refresh again for this event
             K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh = false;
         }
         // Stays null unless the bean carries a target.
         XsDecimal ret = null;
         // Storage for the KPI value
         BigDecimal value = null;
         // Get the Target Value
         value = K_Total_No_Of_Inactive_Patient_In_MSKpiBean.getTarget();
         // Value Exists
         if (value != null)
         {
            if (logger.isLoggable(java.util.logging.Level.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            // Example: a target of 75.0 is returned as an XsDecimal holding 75.0.
            ret = new XsDecimal(value);
         }
         else
         {
        	 // A missing target is reported through the target-specific handler; no exception is
        	 // thrown here, so null is returned if the handler returns.
        	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MS", "Total_No._of_Inactive_Patient_in_MS");
 	         KpiAccessException e = new KpiAccessException("KPI target value was null");
 	         MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), 
 	  				 e, 
 	  				 execInfo,
 	  				 null,
 	  				 getCurrentEvent(),
 	  				 logger,
 	  				 LOGGER_NAME);
         }
         if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
         // May return null when no target is set.
         return ret;
    }
    
    /**
     * M_K_Total_No_Of_Inactive_Patient_In_MS_KR_Acceptable_450_KS_StartValue_225
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MS_KR_Acceptable_450_KS_StartValue_225() throws OMRuntimeException{
         // Looks up the "acceptable" range of the MS KPI, following the same steps as the MN range
         // getters.
         String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MS_KR_Acceptable_450_KS_StartValue_225()";
         if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
         // Refresh for this KPI has been preformed for this event so no update required
         if (K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh)
         {
             // The refresh is shared with the other MS getters through one flag, so the range list
             // comes from the same bean snapshot as the value and target.
             refreshK_Total_No_Of_Inactive_Patient_In_MS();
             // Refresh has been completed no need to refresh again for this event
             K_Total_No_Of_Inactive_Patient_In_MSKpiBeanNeedsRefresh = false;
         }
         // Get the range for this KPI
         List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MSKpiBean.getKpiRangeBeans();
         // Null if the MS bean has no ranges or none with the "acceptable" id.
         KpiRangeBean kpiRangeBean = null;
         if (kpiRangeBeans != null)
         {
        	 for(Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();)
             {
             	KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
             	// Exact string match on the MS KPI's "acceptable" id; the first match wins, and a
             	// range with a null id throws NullPointerException.
             	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MS/acceptable"))
             	{
             		kpiRangeBean = currentKpiRangeBean;
             		break;
             	}
             }
         }
         // Reports the missing range with "acceptable" range information and stops further
         // execution.
         if (kpiRangeBean == null)
         {
        	 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MS", "Total_No._of_Inactive_Patient_in_MS");
        	 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
	         KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	         MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
	  				 e, 
	  				 execInfo,
	  				 null,
	  				 getCurrentEvent(),
	  				 logger,
	  				 LOGGER_NAME);
		     throw new StopFurtherExecutionException(e);
         }
         // Remains null when the range's start value is missing and the handler returns normally.
         XsDecimal ret = null;
         // Storage for the KPI value
         BigDecimal value = null;
         // Get the value for the particular range
         value = kpiRangeBean.getStartValue();
         // Value Exists
         if (value != null)
         {
            if (logger.isLoggable(java.util.logging.Level.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
            // Example: a start value of 0 becomes an XsDecimal holding 0.
            ret = new XsDecimal(value);
         }
         else
         {
        	 // Reported with KPI-level information only, with no throw, so the method returns null
        	 // if the handler returns.
        	 KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MS", "Total_No._of_Inactive_Patient_in_MS");
 	         KpiAccessException e = new KpiAccessException("KPI range value was null");
 	         MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
 	  				 e, 
 	  				 execInfo,
 	  				 null,
 	  				 getCurrentEvent(),
 	  				 logger,
 	  				 LOGGER_NAME);
         }
         if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
         // Non-null only when the "acceptable" range exists and has a start value.
         return ret;
    }
    
   
}
